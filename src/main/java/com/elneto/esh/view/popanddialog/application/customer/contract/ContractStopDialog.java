/*
 * Modal dialog that asks for a reason before a contract is stopped and passes the typed text to a
 * caller-supplied listener. The layout is inflated and its views are looked up in onCreate, which
 * runs on the first show, so setMessage only has a view to write to after show has been called.
 * Cancel simply closes the dialog. Confirm first checks that the reason is not empty, then calls
 * onStopConfirmed and closes.
 */
package com.elneto.esh.view.popanddialog.application.customer.contract;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.utils.DensityUtil;

public class ContractStopDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnStopItemClickListener stopItemClickListener;
    private TextView messageView;
    /**
     * Holds the reason the user types; it is read only when the confirm button is pressed.
     */
    private EditText reasonInput;

    public interface OnStopItemClickListener {
        void onStopConfirmed(String reason);
    }

    public ContractStopDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnStopItemClickListener(OnStopItemClickListener listener) {
        this.stopItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteDialogCancel:
                dismissIfShowing();
                break;
            case R.id.deleteDialogConfirm:
                // An empty reason shows a short toast and returns early, so the dialog stays open
                // for correction.
                if (TextUtils.isEmpty(reasonInput.getText().toString())) {
                    Toast.makeText(context, "请输入终止原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a listener, a non-empty reason is neither reported nor followed by a
                // dismiss.
                if (stopItemClickListener != null) {
                    stopItemClickListener.onStopConfirmed(reasonInput.getText().toString());
                    dismissIfShowing();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_contract_stop);
        this.findViewById(R.id.deleteDialogCancel).setOnClickListener(this);
        this.findViewById(R.id.deleteDialogConfirm).setOnClickListener(this);
        messageView = (TextView) findViewById(R.id.deleteDialogMessage);
        reasonInput = (EditText) findViewById(R.id.contractStopReasonInput);
        this.setCancelable(true);
        // Back press can still close the dialog, but a tap outside it does nothing.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        this.getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the layout's own background and shape show, instead
        // of the default dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The 20dp horizontal padding on the decor view, together with the MATCH_PARENT width
        // below, makes the dialog span the screen minus a 20dp margin on each side.
        this.getWindow().getDecorView().setPadding(DensityUtil.dip2px(this.context, 20.0F), 0, DensityUtil.dip2px(this.context, 20.0F), 0);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setMessage(String string) {
        // Null or empty text keeps whatever message the layout already shows.
        if (!TextUtils.isEmpty(string)) {
            messageView.setText(string);
        }
    }

    private void dismissIfShowing() {
        if (this.isShowing()) this.dismiss();
    }
}
