/*
 * Keeps the MsgSecretaryActivity passed to its constructor as a fixed target for item clicks from
 * a ListPopupMsgWindow popup.
 */
package com.elneto.esh.activity.msg;

import com.elneto.esh.view.popanddialog.msg.ListPopupMsgWindow;

public final class MsgSecretaryItemClickListener implements ListPopupMsgWindow.OnItemClickListener {
    private final MsgSecretaryActivity target;

    public MsgSecretaryItemClickListener(MsgSecretaryActivity target) {
        this.target = target;
    }

}
