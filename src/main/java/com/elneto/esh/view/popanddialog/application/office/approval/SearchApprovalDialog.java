package com.elneto.esh.view.popanddialog.application.office.approval;

import android.app.Dialog;
import android.content.Context;

/**
 * Search dialog of the approval list. The list screens search through SearchApproalPopupWindow;
 * this dialog is only created by them.
 */
public class SearchApprovalDialog extends Dialog {

    public SearchApprovalDialog(Context context) {
        super(context);
    }
}
