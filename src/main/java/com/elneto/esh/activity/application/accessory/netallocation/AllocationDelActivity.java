/*
 * Dialog-style screen that asks for a deletion reason and returns it. Cancel closes without
 * setting a result. OK returns the typed text as the "deleteReson" extra with RESULT_OK. A touch
 * on the screen hides the soft keyboard.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elneto.esh.R;

/**
 * 分配---》删除
 */
public class AllocationDelActivity extends Activity implements View.OnClickListener {

    private EditText reasonInput;

    @Override
    public void finish() {
        // Each call to finish, from either button, plays the dialog enter and exit animation pair
        // in place of the default transition.
        super.finish();
        overridePendingTransition(R.anim.dialog_enter,
                R.anim.dialog_exit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvOk:
                // The text is returned exactly as typed, so an empty field yields an empty reason
                // string.
                String reson =reasonInput.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("deleteReson",reson);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not dismiss it, so the user has to press one of the two
        // buttons.
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.alert_network_complete_choose);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvOk).setOnClickListener(this);
        reasonInput = (EditText) findViewById(R.id.et_input);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager im = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Only a touch-down hides the keyboard, and only when a focused view exists and has a
        // window token.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),2);
            }
        }
        return super.onTouchEvent(event);
    }
}
