/*
 * Shows a full-width dialog anchored to the bottom of the screen, with two text buttons and a
 * close icon. Button taps go to an optional OnItemClickListener, after which the dialog closes
 * itself. The views are looked up and wired in onCreate, which Dialog runs on the first show, so
 * setTexts only works after the dialog has been shown once. Tapping outside or pressing back also
 * closes it, without calling the listener.
 */
package com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elneto.esh.R;

public class AccessoryInStorageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView end,begin;

    //声明接口及其实例变量
    public interface OnItemClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Optional; when it is null, the two text buttons do nothing and the dialog stays open, while
     * the close icon still closes it.
     */
    private OnItemClickListener listener;

    /***
     * 接受监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AccessoryInStorageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.confirm_text:
                if (listener != null) {
                    listener.onCancel();
                    dismissIfShowing();
                }
                break;
            case R.id.cancel_text:
                if (listener != null) {
                    listener.onConfirm();
                    dismissIfShowing();
                }
                break;

            case R.id.iv_close:
                dismissIfShowing();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_tongke_dialog);
        // begin and end stay null until this point, so calling setTexts before the first show
        // throws NullPointerException.
        begin = (TextView) findViewById(R.id.confirm_text);
        end = (TextView) findViewById(R.id.cancel_text);
        begin.setOnClickListener(this);
        end.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        //让界面或者触摸取消dialog的显示
        setCancelable(true);
        setCanceledOnTouchOutside(true);
       //宽度填满，高度自适应
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        //dialog出现位置
        getWindow().setGravity(Gravity.BOTTOM);
        //透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getWindow().getAttributes().windowAnimations = R.style.dialogWindowAnim;
    }
    public void setTexts(String s1, String s2) {
        begin.setText(s1);
        end.setText(s2);
    }
    /**
     * dialog显示时将其关闭
     */
    public void dismissIfShowing() {
        // The guard makes a repeated call, or a call before the dialog is shown, do nothing.
        if (isShowing()) {
            dismiss();
        }
    }

}
