/*
 * Shows a small dialog-style screen that asks for the reason a work order is cancelled. Complete
 * returns a non-empty reason under the "cancalReson" extra with RESULT_OK. An empty reason only
 * shows a tip, and Cancel closes the screen without a result.
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.elneto.esh.R;

public class CancalDialogActivity extends Activity implements View.OnClickListener {
    private EditText reasonEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close it, so only the two buttons end the screen.
        this.setFinishOnTouchOutside(false);
        this.setContentView(R.layout.dialog_cancel);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvComplete).setOnClickListener(this);
        reasonEdit = (EditText) findViewById(R.id.edtReason);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent only receives touches that no child view consumed. The keyboard is hidden
        // on the press, using the focused view's window token when there is one.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //点击空白位置 隐藏软键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvComplete:
                String reason = reasonEdit.getText().toString();
                if(TextUtils.isEmpty(reason)){
                    Toast.makeText(this, R.string.cancal_workorder_reason_empty_tip ,Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cancalReson",reason);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() on every exit path, including both buttons, so the screen
        // always closes with the fade animations.
        this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}
