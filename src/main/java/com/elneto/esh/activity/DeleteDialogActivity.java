/*
 * Dialog-styled screen that asks for a deletion reason and hands it back to the caller. Commit
 * returns the typed text, possibly empty, under the extra "deleteReson" with RESULT_OK. Tapping
 * R.id.view closes the screen without a result, so the caller sees RESULT_CANCELED. Touches
 * outside the window do not close it, and a touch that reaches the activity hides the keyboard.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;

public class DeleteDialogActivity extends Activity implements View.OnClickListener {
    private EditText reasonInput;

    @Override
    public void finish() {
        super.finish();
        // Applies the custom exit animation on both close paths.
        overridePendingTransition(R.anim.fade_in, R.anim.push_down_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                finish();
                break;
            case R.id.dnf_act_commit_btn:
                String input = reasonInput.getText().toString();
                LogUtils.log("TAG", "ss:" + input);
                Intent intent = new Intent();
                intent.putExtra("deleteReson", input);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window must not dismiss it; only the two views wired below close it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.delete_notification_reason);
        findViewById(R.id.view).setOnClickListener(this);
        findViewById(R.id.dnf_act_commit_btn).setOnClickListener(this);
        // 理由输入框
        reasonInput = findViewById(R.id.deleted_notification_reason_et);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Only touches that no view consumed reach here. On ACTION_DOWN they hide the focused
        // view's keyboard, and the event is still passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
