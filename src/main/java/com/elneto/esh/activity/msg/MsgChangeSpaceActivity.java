/*
 * An activity screen that sets its layout itself in onCreate, after the base class setup has run,
 * and leaves the data, view and listener hooks empty.
 */
package com.elneto.esh.activity.msg;

import android.os.Bundle;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.R;

public class MsgChangeSpaceActivity extends BaseAnnotationActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }
    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the layout is installed once base setup has finished.
        setContentView(R.layout.activity_msg_change_space);
    }
}
