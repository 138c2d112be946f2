/*
 * Dialog-style screen that collects one line of text. Confirm with non-empty text returns it as
 * "cancalReson" with RESULT_OK. Cancel finishes without a result. Tapping outside does not close
 * it, and touching the window hides the soft keyboard. Every finish plays a slide-out animation.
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

public class InventoryEditDialogActivity extends Activity implements View.OnClickListener{

    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog do not close it, so only the two buttons end it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_inventory_edit_dialog);

        findViewById(R.id.btn_cancal).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        editText= (EditText) findViewById(R.id.et_state_hand);
    }

    @Override
    public void finish() {
        super.finish();
        // Putting the animation inside finish() applies it to cancel, confirm and the default back
        // press alike.
        overridePendingTransition(R.anim.no_anim, R.anim.out_to_bottom);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancal:
                finish();
                break;
            case R.id.btn_confirm:
                String inputValue=editText.getText().toString();
                // An empty field keeps the dialog open with a toast; text of only spaces has a
                // length, so it passes this check.
                if (TextUtils.isEmpty(inputValue)) {
                    Toast.makeText(InventoryEditDialogActivity.this, "请输入附件名称", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("cancalReson", inputValue);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }

    }

    /**
     * onTouchEvent receives only touches no view consumed, so tapping the dialog background hides
     * the keyboard while taps on the field or buttons act normally.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //按下事件监听
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获得输入法管理器
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            //判断输入法是否打开，如果打开则关闭
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                //取消输入法显示
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event still goes to the default handling, so the touch is not reported as consumed
        // here.
        return super.onTouchEvent(event);
    }
}
