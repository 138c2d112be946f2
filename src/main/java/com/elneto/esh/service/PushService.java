/*
 * Subclasses the JPush SDK's JCommonService and adds nothing of its own.
 */
package com.elneto.esh.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
