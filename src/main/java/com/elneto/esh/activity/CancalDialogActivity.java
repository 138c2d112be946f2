/*
 * Dialog-style screen that asks for a cancellation reason and returns it to the caller as the
 * "cancalReson" extra with RESULT_OK; the close icon finishes without a result. Touching outside
 * the window does not dismiss it, and touching empty space hides the soft keyboard.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;

/**
 * 描述：取消原因
 */
public class CancalDialogActivity extends Activity implements View.OnClickListener {

    private EditText cancalReson;

    @Override
    public void finish() {
        // overridePendingTransition has to run after super.finish so the custom exit animation
        // replaces the default one; every exit path here, including the close icon, goes through
        // it.
        super.finish();
        //设置退出动画,在finish之后调用
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_img:
                finish();
                break;
            case R.id.ok_btn:
                String reason = cancalReson.getText().toString();
                LogUtils.log("TAG", "ss:" + reason);
                // TextUtils.isEmpty does not trim, so a reason made only of spaces is accepted and
                // returned.
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(this, R.string.toast_cancal, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cancalReson", reason);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //点击外部空白区域,组件不会消失
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_cacel_dialog);
        findViewById(R.id.close_img).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
        cancalReson = (EditText) findViewById(R.id.dialog_content);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // onTouchEvent only receives touches that no child view handled, so an ACTION_DOWN on
        // empty dialog area closes the keyboard of the focused field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
