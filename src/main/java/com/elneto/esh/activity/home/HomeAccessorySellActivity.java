/*
 * Shows spare-part sales records on two tabs, pending and processed, each a fragment held in one
 * container, with a fixed indicator whose taps hide one fragment and show the other. A filter
 * popup opened from the title bar gets its options from a server request. On submit, the chosen
 * criteria are serialized to JSON and summarized as a comma-joined label, and both fragments
 * receive the same pair through applyCondition. addListneer dereferences filterPop and both
 * fragments, so initView must have run before it, and reload clears the filter and sends both
 * fragments an empty condition.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellFilterBean;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellFilterPostBean;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeAccessorySellNoReviewFragment;
import com.elneto.esh.fragment.home.HomeAccessorySellReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.accessorysell.AccessorySellFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 备件销售
 */
public class HomeAccessorySellActivity extends BaseAnnotationActivity {

    /**
     * Filled in by the generated ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.indicator_my_approval)
    FixedIndicatorView indicatorMyApproval;
    @BindView(R.id.container_my_approval)
    FrameLayout containerMyApproval;
    @BindView(R.id.tl)
    TitleLayout tl;

    private BaseIndicatorAdapter indicatorAdapter; // 指示器适配器
    /**
     * Two tabs; the list order gives the indicator positions that the click switch maps to
     * fragments.
     */
    private List<StaffNum> staffNums = new ArrayList<>(); // 指示器tab类

    // Fragment管理器
    private FragmentManager fragmentManager;

    private HomeAccessorySellNoReviewFragment noReviewFragment; // 未审核列表
    private HomeAccessorySellReviewFragment reviewFragment; // 已审核列表

    private AccessorySellFilterPostBean filterPostBean; // 筛选条件

    /**
     * Serialized filter sent to the fragments; it stays "" until a submit with a non-null topPost
     * and goes back to "" in reload.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> filterResults = new ArrayList<CallCenterAdviceBean.ResultValueBean>();
    private AccessorySellFilterPop filterPop;
    private AccessorySellFilterBean.ResultValueBean filterResult;
    /**
     * Human-readable labels for the current filter, rebuilt from scratch on every submit.
     */
    private List<String> selectedFilters = new ArrayList<String>();


    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {

                // Position 0 is the pending tab and 1 the processed tab; any other position
                // changes nothing.
                switch (position) {
                    case 0:
                        showFragment(noReviewFragment);
                        break;
                    case 1:
                        showFragment(reviewFragment);
                        break;
                }
                return false;
            }
        });
        filterPop.setOnSubmitClickListener(new AccessorySellFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessorySellFilterPostBean topPost, AccessorySellFilterPostBean postFilter) {
                // When topPost is null, the check below leaves filterJson at its previous value,
                // while the labels are still rebuilt from postFilter.
                filterPostBean = topPost;
                if (filterPop != null) {

                    if (filterPop.isShowing())
                        filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    filterResults.clear();
                    filterJson = new Gson().toJson(topPost);
                }
                selectedFilters.clear();
                // Each selected state is copied in order as its own label; a null or empty list
                // adds none.
                if (postFilter.getStatelist() != null && postFilter.getStatelist().size() != 0) {

                    for (int i = 0; i < postFilter.getStatelist().size(); i++) {
                        selectedFilters.add(postFilter.getStatelist().get(i));
                    }
                }
                // Adds at most one date label: with start A and end B it reads 创建日期：A至B, with only
                // one side set it shows that single date, and with neither nothing is added.
                if (!TextUtils.isEmpty(postFilter.getCreatetime1()) && !TextUtils.isEmpty(postFilter.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + postFilter.getCreatetime1() + "至" + postFilter.getCreatetime2());

                } else if (!TextUtils.isEmpty(postFilter.getCreatetime1()) && TextUtils.isEmpty(postFilter.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + postFilter.getCreatetime1());

                } else if (TextUtils.isEmpty(postFilter.getCreatetime1()) && !TextUtils.isEmpty(postFilter.getCreatetime2())) {
                    selectedFilters.add("创建日期：" + postFilter.getCreatetime2());

                }
                // Joins the labels with commas and drops the trailing one, e.g. [x, y] gives
                // "x,y," and then "x,y".
                String status = "";
                if (selectedFilters.size() != 0) {
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        status += selectedFilters.get(i) + ",";
                    }
                    if (status.endsWith(",")) {

                        status = status.substring(0, status.length() - 1);
                    }
                    // Both tabs get the same JSON and label; with no labels, the else branch still
                    // passes filterJson but sends "" as the label.
                    noReviewFragment.applyCondition(filterJson, status);
                    reviewFragment.applyCondition(filterJson, status);
                } else {

                    reviewFragment.applyCondition(filterJson, "");
                    noReviewFragment.applyCondition(filterJson, "");
                }

            }
        });
    }


    @Override
    public void initData() {
        // 设置指示器
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(HomeAccessorySellActivity.this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        // Starts the options request; the filter button stays hidden until it succeeds.
        loadFilterOptions();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new AccessorySellFilterPop(this);
        // The filter button starts hidden and is made visible only by a successful options load,
        // where filterResult is set first.
        tl.setTitle("备件销售")
                .setRightTextVisible(false)
                .setRight3Image(R.mipmap.filter)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {

                        // The latest options are handed to the popup on every tap, so a load that
                        // finished after the popup was built still reaches it.
                        filterPop.setFilterResult(filterResult);
                        filterPop.toggle(tl);
                    }
                });

        // 设置指示器分割线
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 设置指示器分割线的padding
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        // 设置指示器分割线的样式
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.divider_indicator));
        // Selected-tab underline in the main color with a height of 5.
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));

        // 初始化fragment
        // Both fragments must exist before initFragments adds them and before the click and submit
        // listeners use them.
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager may already hold fragments under
        // these tags; reusing them avoids adding a second pair into the container. If either is
        // missing, both are created and added afresh.
        noReviewFragment = (HomeAccessorySellNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeAccessorySellReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeAccessorySellNoReviewFragment();
            reviewFragment = new HomeAccessorySellReviewFragment();
            initFragments();
        } else {
            // Restored fragments keep their saved hidden state, so the pending tab is shown
            // explicitly.
            showFragment(noReviewFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_accessory_sell;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    // 获取筛选项
    private void loadFilterOptions() {
        // The service space id goes straight after the base URL, followed by network id, user id
        // and network type as named query parameters, all read from stored preferences.
        String url = ConstantValue.getOrderDistFilterUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog here rather than in onSuccess, which returns early on a
                // null result.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if (result == null) {
                    return;
                }
                try {
                    JSONObject open = new JSONObject(result);
                    int resultCode = open.getInt("ResultCode");

                    // Only ResultCode 0 stores the options and reveals the filter button. Any
                    // other code, unparseable JSON or a missing ResultCode leaves both as they
                    // were, with the exception printed.
                    if (resultCode == 0) {
                        AccessorySellFilterBean filterBean = new Gson().fromJson(result,
                                AccessorySellFilterBean.class);
                        filterResult = filterBean.getResultValue();
                        tl.setRight3Visible(true);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

        });
    }

    /**
     * 初始化 2 个fragment
     */
    private void initFragments() {
        // 开启fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 将两个fragment添加进容器
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        // All steps commit as one transaction: both fragments are added and hidden, then the
        // pending one is shown, so only it is visible.
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }

    /**
     * Refreshes the options, clears filterJson and resets the popup, then sends both fragments an
     * empty condition; reset receives whatever filterResult holds when it is called.
     */
    public void reload() {
        loadFilterOptions();
        filterJson = "";
        filterPop.reset(filterResult);
        reviewFragment.applyCondition(filterJson, "");
        noReviewFragment.applyCondition(filterJson, "");
    }


    /**
     * 点击indicator时切换fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both before showing the target leaves exactly one tab visible, whichever one was
        // shown before.
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(fragment);
        transaction.commit();
    }
}
