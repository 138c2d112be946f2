/*
 * Count stepper whose value lives in num and stays at least minnum, because every write goes
 * through setNum, which clamps and redraws the text. Button taps and typing go through changeNum,
 * which reports to the listener only when the clamped value differs from the old one. settingNum
 * keeps the text watcher from treating setNum's own setText as typing.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Count stepper: a minus button, the count (typed or stepped) and a plus button. The count never
 * goes below the minimum; every change made by the user is reported to OnNumChangeListener.
 * setNum shows a count without reporting it.
 */
public class AddAndSubView extends LinearLayout implements View.OnClickListener {

    private int num;
    private int minnum;
    /**
     * True only while setNum rewrites the text.
     */
    private boolean settingNum;
    private Button subButton;
    private Button addButton;
    private EditText numText;
    private OnNumChangeListener onNumChangeListener;

    public interface OnNumChangeListener {
        void onNumChange(View view, int num);
    }

    public AddAndSubView(Context context) {
        this(context, 0, 0);
    }

    /**
     * Reads no attributes; minnum stays 0 and the count starts at 0.
     */
    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setNum(0);
    }

    public AddAndSubView(Context context, int num, int minnum) {
        super(context);
        // Set before setNum so the first count is already clamped: num 0 with minnum 1 shows 1.
        this.minnum = minnum;
        initViews(context);
        setNum(num);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = new Button(context);
        subButton.setText("-");
        addButton = new Button(context);
        addButton.setText("+");
        numText = new EditText(context);
        numText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numText.setGravity(Gravity.CENTER);
        numText.setMinEms(2);
        addView(subButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(addButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        numText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped so the user can clear the field to type; num keeps its old
                // value meanwhile.
                if (settingNum || TextUtils.isEmpty(s)) {
                    return;
                }
                int typed;
                try {
                    typed = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as a number beyond int range, falls back to
                    // minnum.
                    typed = minnum;
                }
                // A typed value below the minimum is clamped and the text rewritten: typing 0 with
                // minnum 1 shows 1.
                changeNum(typed);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Minus at the minimum is clamped back by setNum, so nothing is reported.
        changeNum(v == addButton ? num + 1 : num - 1);
    }

    private void changeNum(int newNum) {
        int old = num;
        setNum(newNum);
        // Example: minnum 1, num 1, tap minus → setNum(0) clamps to 1, equal to old, so no
        // callback.
        if (num != old && onNumChangeListener != null) {
            onNumChangeListener.onNumChange(this, num);
        }
    }

    public void setNum(int num) {
        this.num = Math.max(num, minnum);
        settingNum = true;
        numText.setText(String.valueOf(this.num));
        // Moves the cursor to the end so further typing appends.
        numText.setSelection(numText.getText().length());
        settingNum = false;
    }

    public void setMinnum(int minnum) {
        this.minnum = minnum;
        // Re-clamps the current count under the new minimum without notifying the listener.
        setNum(num);
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
}
