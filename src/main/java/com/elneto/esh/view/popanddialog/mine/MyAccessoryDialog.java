/*
 * Shows a bottom-anchored, full-width sheet with two action rows and a cancel row, and forwards
 * the two actions to a listener. The layout and window settings are applied in onCreate, which the
 * Dialog runs on first show. Every row click goes through the single onClick handler, so the
 * listener may be set at any time before a click.
 */
package com.elneto.esh.view.popanddialog.mine;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elneto.esh.R;

public class MyAccessoryDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * May stay null, in which case tapping either action row does nothing at all.
     */
    private OnMyAccessoryItemClickListener itemClickListener;

    public MyAccessoryDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemClickListener(OnMyAccessoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operate:
                if (itemClickListener != null) {
                    itemClickListener.onFirstOptionClick();
                    // The dialog closes only after the callback returns, and only when a listener
                    // exists.
                    dismissIfShowing();
                }
                break;
            case R.id.tv_check:
                if (itemClickListener != null) {
                    itemClickListener.onSecondOptionClick();
                    dismissIfShowing();
                }
                break;
            case R.id.tv_cancel:
                // Cancel closes the dialog whether or not a listener is set.
                dismissIfShowing();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_my_accessory_bottom);
        findViewById(R.id.tv_operate).setOnClickListener(this);
        findViewById(R.id.tv_check).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // These window changes stretch the sheet across the screen, pin it to the bottom, make the
        // default frame transparent so the layout's own background shows, and apply the style's
        // enter and exit animations.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.CommonBottomDialog;
    }

    public void dismissIfShowing() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public interface OnMyAccessoryItemClickListener {
        void onFirstOptionClick();

        void onSecondOptionClick();
    }
}
