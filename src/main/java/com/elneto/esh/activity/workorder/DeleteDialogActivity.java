/*
 * Dialog-style screen that asks for a delete reason and hands it back to the caller. Touching
 * outside the dialog does not close it. Cancel finishes without setting a result. Confirm returns
 * RESULT_OK with the typed text under "deleteReson".
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elneto.esh.R;

public class DeleteDialogActivity extends Activity implements View.OnClickListener {
    private EditText reasonEditText;


    @Override
    public void finish() {
        super.finish();
        // The dialog exit animation plays on both cancel and confirm.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the two buttons can close the dialog, so the caller always gets either a cancel or
        // a reason.
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.delete_notification_reason);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        reasonEditText = (EditText) findViewById(R.id.et_reason);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // onTouchEvent receives only touches that no view consumed, so a press on empty space
        // hides the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//按下时收起软键盘
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // The reason may be empty; it is returned as typed, without trimming or checking.
                String reason = reasonEditText.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("deleteReson", reason);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
