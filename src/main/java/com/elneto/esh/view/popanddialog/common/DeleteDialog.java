/*
 * Confirmation dialog for a delete action. onCreate inflates dialog_delete and wires the cancel
 * and confirm views to onClick. A confirm tap is forwarded to an OnDeleteItemClickListener, and
 * then the dialog is dismissed. The text setters write into views that are only looked up in
 * onCreate, so they work once the dialog has been created, for example by show().
 */
package com.elneto.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.utils.DensityUtil;

public class DeleteDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for the side-padding conversion in onCreate, where DensityUtil.dip2px needs a Context.
     */
    private Context context;
    private TextView messageView;//删除提示文本框
    private TextView confirmView;//确认文本框

    private OnDeleteItemClickListener listener;

    public DeleteDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnDeleteItemClickListener(OnDeleteItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty text is ignored, so the layout's text or an earlier call's text stays.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel only closes the dialog; the listener is not told.
            case R.id.tv_delete_objection:
                dismissIfShowing();
                break;
            case R.id.tv_delete_affirm:
                // With no listener set, a confirm tap neither calls back nor dismisses, so the
                // dialog stays open.
                if (listener != null) {
                    listener.onDelete();
                    dismissIfShowing();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can't be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        findViewById(R.id.tv_delete_objection).setOnClickListener(this);
        findViewById(R.id.tv_delete_affirm).setOnClickListener(this);
        messageView = (TextView) findViewById(R.id.tv_delete_msg);
        confirmView = (TextView) findViewById(R.id.tv_delete_affirm);
        setCancelable(true);
        // Back press cancels the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // An all-zero ARGB colour is fully transparent, so only the layout's own background is
        // drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000000));
        // A padding of 20 on each side, converted by DensityUtil.dip2px, insets the full-width
        // window from the screen edges.
        getWindow().getDecorView().setPadding(DensityUtil.dip2px(context, 20.0F), 0, DensityUtil.dip2px(context, 20.0F), 0);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setMessageResId(int messageId) {
        if (!TextUtils.isEmpty(messageId + "")) {
            messageView.setText(messageId);
        }
    }

    /**
     * The confirm label changes only when the message is non-empty; with an empty message neither
     * view changes.
     */
    public void setTexts(String meassage, String confirm) {
        if (!TextUtils.isEmpty(meassage)) {
            messageView.setText(meassage);
            confirmView.setText(confirm);
        }
    }

    /**
     * Empty or null labels are ignored, leaving the current confirm text.
     */
    public void setConfirmText(String confirm) {
        if (!TextUtils.isEmpty(confirm)) {
            confirmView.setText(confirm);
        }
    }

    private void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * Called on the confirm tap, before the dialog is dismissed.
     */
    public interface OnDeleteItemClickListener {
        void onDelete();
    }
}
