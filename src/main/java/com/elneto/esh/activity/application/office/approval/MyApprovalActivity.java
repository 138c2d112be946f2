/*
 * Two-tab screen for the user's approvals. initView adds both list fragments to one container and
 * hides the second, initData fills the indicator with the two tab labels, and addListneer switches
 * the visible fragment when a tab is tapped. Both fragments stay added for the screen's life, so
 * switching tabs only hides and shows them and each keeps the list it has loaded. initView must
 * run before initData and addListneer, which use the indicator and fragments it creates.
 */
package com.elneto.esh.activity.application.office.approval;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.application.office.approval.ForApprovalFragment;
import com.elneto.esh.fragment.application.office.approval.HadApprovedFragment;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我审批的: the approvals waiting for me (待审批) and the ones I have handled (已审批), one tab each.
 */
public class MyApprovalActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    FixedIndicatorView indicatorMyApproval;
    private FragmentManager fragmentManager;
    private ForApprovalFragment forApprovalFragment;
    private HadApprovedFragment hadApprovedFragment;
    /**
     * Index 0 is "待审批" and index 1 is "已审批", the order the indicator click switches on.
     */
    private List<StaffNum> staffNums = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_approval;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl = (TitleLayout) findViewById(R.id.tl);
        indicatorMyApproval = (FixedIndicatorView) findViewById(R.id.indicator_my_approval);
        tl.setTitle("我审批的");
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.blue_line), 5));
        forApprovalFragment = new ForApprovalFragment();
        hadApprovedFragment = new HadApprovedFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_my_approval, forApprovalFragment);
        transaction.add(R.id.container_my_approval, hadApprovedFragment);
        // The handled list starts hidden, so only the pending list shows when the screen opens,
        // matching the first tab.
        transaction.hide(hadApprovedFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        staffNums.add(new StaffNum(0, "待审批", true));
        staffNums.add(new StaffNum(0, "已审批"));
        indicatorMyApproval.setAdapter(new BaseIndicatorAdapter(this, staffNums));
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Position 0 maps to the pending list and any other position to the handled list;
                // with two labels that means exactly index 1.
                showFragment(position == 0 ? forApprovalFragment : hadApprovedFragment);
                // Returns false, leaving the indicator to carry on with its own handling of the
                // click.
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void showFragment(Fragment targetFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides both lists before showing the target, so whichever was visible gets hidden without
        // tracking which one it was.
        transaction.hide(forApprovalFragment);
        transaction.hide(hadApprovedFragment);
        transaction.show(targetFragment);
        transaction.commit();
    }
}
