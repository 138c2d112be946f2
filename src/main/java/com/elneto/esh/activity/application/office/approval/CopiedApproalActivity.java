/*
 * Shows the approvals copied to the user on one screen. The layout gives the title bar and a
 * container, and initView fills that container with a single AllCopiedApprovedFragment, which does
 * all the loading itself.
 */
package com.elneto.esh.activity.application.office.approval;

import android.content.Intent;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.application.office.approval.AllCopiedApprovedFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * 抄送我的: the approvals copied to me, listed by AllCopiedApprovedFragment, which marks one read
 * when it is opened.
 */
public class CopiedApproalActivity extends BaseAnnotationActivity {
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copied_approal;
    }

    @Override
    public void initView() {
        // Hides the base class's loading dialog at once, since this screen loads nothing of its
        // own.
        hideLoadingDialog();
        tl = (TitleLayout) findViewById(R.id.tl);
        tl.setTitle("抄送我的");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_copied_approval, new AllCopiedApprovedFragment())
                .commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        // Opens login and finishes this screen, so Back from login does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
