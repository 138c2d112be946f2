/*
 * A dialog-style screen that collects a free-text reason and returns it to the caller. Confirm
 * sends the text under deleteReson with RESULT_OK, and close finishes without setting a result.
 * Touches outside the window do not close it, and taps on empty space inside hide the keyboard.
 */
package com.elneto.esh.activity.allocation;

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

/**
 * 分单理由-删除原因
 */
public class AllocationDelActivity extends Activity implements View.OnClickListener {

    private EditText reasonEdit;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_rl:
                finish();
                break;
            case R.id.sure_rl:
                //收集数据，传至上一界面
                String reason = reasonEdit.getText().toString();
                LogUtils.log("TAG", "ss:" + reason);
                Intent intent = new Intent();
                intent.putExtra("deleteReson", reason);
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


        //触摸屏幕时不会dismiss
        setFinishOnTouchOutside(false);

        setContentView(R.layout.alert_network_complete_choose);

        findViewById(R.id.close_rl).setOnClickListener(this);
        findViewById(R.id.sure_rl).setOnClickListener(this);

        reasonEdit = (EditText) findViewById(R.id.content_layout);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only a down event that no view has consumed reaches here, so tapping empty space hides
        // the keyboard of whichever view has focus.
        if(event.getAction( ) == MotionEvent.ACTION_DOWN) {
            if(this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }



}
