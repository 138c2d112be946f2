/*
 * A bottom dialog offering three labelled choices and a cancel row. Each choice calls its own
 * listener method and then dismisses; cancel only dismisses. The text views are found in onCreate,
 * so setThreeTexts and setTwoTexts work only after the dialog has been created, for example once
 * it has been shown.
 */
package com.elneto.esh.view.popanddialog.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.elneto.esh.R;

/**
 * 底部弹出dialog，包含三个可选择的文本和一个取消按钮
 **/
public class BaseThreeBottomDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until onCreate runs; the text setters depend on these.
     */
    private TextView firstTextView;
    private TextView secondTextView;
    private TextView thirdTextView;
    /**
     * Divider hidden together with the third item by setTwoTexts.
     */
    private View thirdDivider;
    private OnItemClickListener itemClickListener;
    private Context context;

    public BaseThreeBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 设置item的点击事件
     *
     * @param listener 点击事件
     */

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_send_type_common:
                // With no listener set, a choice click does nothing and the dialog stays open.
                if (this.itemClickListener != null) {
                    itemClickListener.onFirstItemClick();
                    dismissIfShowing();
                }
                break;
            case R.id.choose_send_type_accessory:
                if (this.itemClickListener != null) {
                    itemClickListener.onSecondItemClick();
                    dismissIfShowing();
                }
                break;
            case R.id.choose_send_type_temp:
                if (this.itemClickListener != null) {
                    itemClickListener.onThirdItemClick();
                    dismissIfShowing();
                }
                break;
            // Cancel dismisses whether or not a listener is set.
            case R.id.choose_send_type_cancel:
                dismissIfShowing();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base_three_bottom);
        firstTextView = findViewById(R.id.choose_send_type_common);
        secondTextView = findViewById(R.id.choose_send_type_accessory);
        thirdTextView = findViewById(R.id.choose_send_type_temp);
        thirdDivider = findViewById(R.id.choose_send_type_line);
        firstTextView.setOnClickListener(this);
        secondTextView.setOnClickListener(this);
        thirdTextView.setOnClickListener(this);
        findViewById(R.id.choose_send_type_cancel).setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Full-width sheet of content height at the screen bottom, with a transparent window
        // background and a bottom animation.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.AnimBottom;
    }

    /**
     * 设置三个文本字符串
     *
     * @param firstText  第一个文本
     * @param secondText 第二个文本
     * @param thirdText  第三个文本
     */
    public void setThreeTexts(String firstText, String secondText, String thirdText) {
        firstTextView.setText(firstText);
        secondTextView.setText(secondText);
        thirdTextView.setText(thirdText);
    }

    /**
     * 隐藏第三个
     *
     * @param firstText  第一个文本
     * @param secondText 第二个文本
     */

    public void setTwoTexts(String firstText, String secondText) {
        firstTextView.setText(firstText);
        secondTextView.setText(secondText);
        // Hides the third option and its divider; nothing in this class makes them visible again.
        thirdTextView.setVisibility(View.GONE);
        thirdDivider.setVisibility(View.GONE);
    }


    /**
     * 若显示，则隐藏
     */
    public void dismissIfShowing() {
        // The isShowing check keeps dismiss from being called on a dialog that is not showing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * 选项被选中的事件处理
     */
    public interface OnItemClickListener {

        /**
         * 第一个选择项被点击时调用
         */
        void onFirstItemClick();

        /**
         * 第二个选择项被点击时调用
         */
        void onSecondItemClick();

        /**
         * 第三个选择项被点击时调用
         */
        void onThirdItemClick();
    }
}
