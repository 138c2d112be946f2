/*
 * Shows the role manager home. An indicator with one or two tabs switches between a head-role
 * fragment and a network-role fragment in one container, and a create image opens
 * OrganizationRoleCreateActivity with a title for the current tab. Both fragments are added once
 * and afterwards only hidden or shown, so each keeps its state across switches. currentTab records
 * the last tab tapped and chooses the create title.
 */
package com.elneto.esh.activity.application.organization.rolemanager;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.application.organization.rolemanager.OrganizationRoleHeadFragment;
import com.elneto.esh.fragment.application.organization.rolemanager.OrganizationRoleNetFragment;
import com.elneto.esh.R;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class OrganizationRoleHomeActivity extends BaseAnnotationActivity {


    /*角色管理主页界面*/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_role_home;
    }

    private FragmentManager fragmentManager;
    private OrganizationRoleNetFragment netFragment;
    private OrganizationRoleHeadFragment headFragment;
    private IndicatorViewUtil indicatorUtil;
    FixedIndicatorView accessoryIndicator;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Starts at 0 to match the head fragment that initFragments shows first.
     */
    private int currentTab = 0;   /*tabIndex，默认进来时总部角色*/
    TitleLayout tl;
    ImageView img_create;       /*创建角色按钮*/

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
        // fragmentManager must be set before initFragments or switchFragment use it.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData() {
        tabTitles.add("总部角色");
        // The second tab is added only when the stored EditionName equals 企业版. Otherwise position
        // 1 never appears and the network fragment stays hidden.
        if ("企业版".equals(getPreferences()
                .getStringValue("EditionName"))) {    /*如果是企业版，才显示网点角色*/
            tabTitles.add("网点角色");
        }
        indicatorUtil = new IndicatorViewUtil(mContext, accessoryIndicator, tabTitles);
        indicatorUtil.setupIndicator();


        initFragments();

    }

    @Override
    public void addListneer() {
        //创建角色
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrganizationRoleCreateActivity.class); /*创建角色activity*/
                //Tab等于0为总部角色，Tab等于一为网点角色
                if (currentTab == 0) {
                    intent.putExtra("title", "创建总部角色");
                } else {
                    intent.putExtra("title", "创建网点角色");
                }
                startActivity(intent);    /*根据创建网点还是总部，传递标题*/
            }
        });
        accessoryIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position) {
                    // Positions other than 0 and 1 leave both currentTab and the shown fragment
                    // unchanged.
                    case 0:
                        currentTab = 0;
                        switchFragment(headFragment);
                        break;
                    case 1:
                        currentTab = 1;
                        switchFragment(netFragment);
                        break;
                }
                return false;
            }
        });
    }

    private void initFragments() {
        headFragment = new OrganizationRoleHeadFragment();
        netFragment = new OrganizationRoleNetFragment();

        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        // Both fragments are added to beiJianContainer and hidden, then the head fragment is
        // shown, so the first visible tab matches currentTab 0.
        mTransaction.add(R.id.beiJianContainer, headFragment);
        mTransaction.hide(headFragment);
        mTransaction.add(R.id.beiJianContainer, netFragment);
        mTransaction.hide(netFragment);
        mTransaction.show(headFragment);
        mTransaction.commit();
    }

    private void switchFragment(Fragment to) {
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        // Hiding both fragments before showing the target means the code never has to know which
        // one is currently visible.
        mTransaction.hide(headFragment);
        mTransaction.hide(netFragment);
        mTransaction.show(to);
        mTransaction.commit();
    }
}
