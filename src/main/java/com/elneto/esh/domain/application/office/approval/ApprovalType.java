package com.elneto.esh.domain.application.office.approval;

/**
 * Describe: 审批类别
 */

public class ApprovalType {
}
