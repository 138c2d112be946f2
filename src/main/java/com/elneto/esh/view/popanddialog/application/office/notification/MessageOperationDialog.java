/*
 * Shows a confirmation dialog anchored to the bottom of the screen, with a confirm button and a
 * cancel button. The constructor inflates the layout and routes both buttons to onClick. onCreate
 * then sizes the window to full width at the bottom with a transparent background. A caller
 * registers an OnOperationClickListener, which hears about confirmation only.
 */
package com.elneto.esh.view.popanddialog.application.office.notification;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.elneto.esh.R;

public class MessageOperationDialog extends Dialog implements View.OnClickListener {

    private View contentView;
    private OnOperationClickListener operationClickListener;

    public MessageOperationDialog(Context context) {
        // Theme id 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public MessageOperationDialog(Context context, int themeResId) {
        super(context, themeResId);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_message_operation, null);
        contentView.findViewById(R.id.comfirm).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        // The no-title feature has to be requested before setContentView; Android throws if it
        // comes after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    public void setOperationClickListener(OnOperationClickListener operationClickListener) {
        this.operationClickListener = operationClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comfirm:
                // The listener runs before dismissal, and a dialog with no listener still closes
                // on confirm.
                if (operationClickListener != null) {
                    operationClickListener.onConfirm();
                }
                if (isShowing()) {
                    dismiss();
                }
                break;
            // Cancel only dismisses and never reaches the listener.
            case R.id.cancel:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnOperationClickListener {
        void onConfirm();
    }
}
