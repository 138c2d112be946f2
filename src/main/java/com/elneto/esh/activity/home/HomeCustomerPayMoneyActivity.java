/*
 * Shows customer settlements as two tabs, pending and processed, each a fragment hosted in one
 * container, with a filter popup behind a title-bar button. initView builds the popup and either
 * creates both fragments or picks up copies restored by tag. initData fills the tab indicator and
 * requests the filter options. addListneer, which dereferences the popup, maps tab clicks to
 * switchFragment and turns each popup submit into filter JSON plus a comma-joined summary, which
 * it hands to both fragments. The filter button is revealed only once the options request returns
 * ResultCode 0, and refreshData clears the filter and reloads the options.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeCustomerPayMoneyNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCustomerPayMoneyReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 客户结算
 */
public class HomeCustomerPayMoneyActivity extends BaseAnnotationActivity {

    private HomeCustomerPayMoneyNoReviewFragment noReviewFragment;//未审
    private HomeCustomerPayMoneyReviewFragment reviewFragment;//已审
    /**
     * Tab labels for the indicator. Index 0 is pending and index 1 is processed, matching the
     * positions handled in the click listener.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;//指示器的适配器对象
    private FragmentManager fragmentManager;
    private CustomerSettlementFilterPop filterPop;
    private CustomerSettlementFilterPostBean filterPostBean;
    /**
     * Stays empty until a submit arrives with a non-null category bean. It keeps its last value
     * when a later submit has none, and refreshData resets it.
     */
    private String filterJson = "";
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    /**
     * Filter options from the server. This is null until the first successful load and is handed
     * to the popup each time it opens.
     */
    private CustomerSettlementFilterBean.ResultValueBean filterResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_customer_pay_money;
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                // Positions other than 0 and 1 fall through without switching.
                switch (position) {
                    case 0:
                        switchFragment(noReviewFragment);
                        break;
                    case 1:
                        switchFragment(reviewFragment);
                        break;
                }
                return false;
            }
        });
        filterPop.setSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean cagetoryBean, CustomerSettlementFilterPostBean publicBean) {
                // Only the category bean becomes the request filter; publicBean supplies just the
                // labels for the summary built below.
                filterPostBean = cagetoryBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    adviceList.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(cagetoryBean);
                }
                // The label list is rebuilt from scratch on each submit, so earlier selections
                // never carry over.
                selectedConditions.clear();
                // Only the first customer in the list is added as a label.
                if (!(publicBean.getCustomerlist() == null || publicBean.getCustomerlist().size() == 0)) {
                    selectedConditions.add(publicBean.getCustomerlist().get(0));
                }
                if (publicBean.getProlist() != null) {
                    for (int i = 0; i < publicBean.getProlist().size(); i++) {
                        selectedConditions.add(publicBean.getProlist().get(i));
                    }
                }
                // Unlike the lists above, publicBean and its category list are dereferenced
                // without a null check, so both must be non-null here.
                if (!publicBean.getCategorylist().isEmpty()) {
                    for (int i = 0; i < publicBean.getCategorylist().size(); i++) {
                        selectedConditions.add(publicBean.getCategorylist().get(i));
                    }
                }
                // With start A and end B this adds one label, 创建时间：A至B. If only one date is set,
                // it appears alone after the prefix; with neither, no date label is added.
                if (!TextUtils.isEmpty(publicBean.getStartdate()) && !TextUtils.isEmpty(publicBean.getEnddate())) {
                    selectedConditions.add("创建时间：" + publicBean.getStartdate() + "至" + publicBean.getEnddate());
                } else if (!TextUtils.isEmpty(publicBean.getStartdate()) && TextUtils.isEmpty(publicBean.getEnddate())) {
                    selectedConditions.add("创建时间：" + publicBean.getStartdate());
                } else if (TextUtils.isEmpty(publicBean.getStartdate()) && !TextUtils.isEmpty(publicBean.getEnddate())) {
                    selectedConditions.add("创建时间：" + publicBean.getEnddate());
                }
                // Example: labels X and Y become "X,Y,", and the trailing comma is then cut to
                // give "X,Y".
                if (selectedConditions.size() != 0) {
                    String conditionString = "";
                    for (int i = 0; i < selectedConditions.size(); i++) {
                        conditionString += selectedConditions.get(i) + ",";
                    }
                    if (conditionString.endsWith(",")) {
                        conditionString = conditionString.substring(0, conditionString.length() - 1);
                    }
                    noReviewFragment.filterByCondition(filterJson, conditionString);
                    reviewFragment.setFilter(filterJson, conditionString);
                } else {
                    // With no labels the summary is empty, but filterJson is still passed, so a
                    // category filter can stay active without any summary text.
                    noReviewFragment.filterByCondition(filterJson, "");
                    reviewFragment.setFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        // Starts the options request; the filter button stays hidden until it succeeds.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new CustomerSettlementFilterPop(this);
        // The filter button starts hidden; loadFilterData shows it only after a ResultCode of 0.
        tl.setTitle("客户结算").setRight3Visible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The popup is given the current options each time it opens, so a reload is picked
                // up on the next open.
                filterPop.setFilterData(filterResult);
                filterPop.toggleAtAnchor(tl);
            }
        });
        indicatorMyApproval.setShowDividers(2);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(this.getResources().getDrawable(R.drawable.divider_frament));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.tab), 5));
        //初始化Fragment
        // The fragments must exist before initFragments runs, and before any tab click or filter
        // submit, since those call into them directly.
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold both fragments
        // under these tags. Reusing them avoids adding a second copy of each.
        noReviewFragment = (HomeCustomerPayMoneyNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeCustomerPayMoneyReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        // If either fragment is missing, both are created anew and added together by
        // initFragments.
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeCustomerPayMoneyNoReviewFragment();
            reviewFragment = new HomeCustomerPayMoneyReviewFragment();
            initFragments();
        } else {
            // Restored fragments are already added, so only the pending tab needs to be shown.
            switchFragment(noReviewFragment);
        }
    }

    /**
     * Finishing after starting the login screen removes this activity from the back stack.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void loadFilterData() {
        // The query carries the service space, network id, user id and network type from the
        // stored preferences.
        String url = ConstantValue.getCustomerStatementFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog once the request completes.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is ignored, leaving filterResult and the hidden button as they were.
                if (result == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    int resultCode = obj.getInt("ResultCode");
                    // Any other ResultCode, or a body that fails to parse, leaves the filter
                    // button in its previous state. Parse errors are only printed.
                    if (resultCode == 0) {
                        CustomerSettlementFilterBean filterBean = new Gson().fromJson(result, CustomerSettlementFilterBean.class);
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
     * Adds both fragments under the tags that initView looks up, hides both and shows the pending
     * one, all in a single commit.
     */
    private void initFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();

    }

    /**
     * Reloads the options, drops the current filter and tells both fragments to reload without it.
     * The popup is reset with whatever filterResult holds at this moment. filterPop and both
     * fragments must already exist, so this must not run before initView.
     */
    public void refreshData() {
        loadFilterData();
        filterJson = "";
        filterPop.resetFilter(filterResult);
        reviewFragment.setFilter(filterJson, "");
        noReviewFragment.filterByCondition(filterJson, "");
    }

    /**
     * Hiding both fragments before showing the target keeps exactly one tab visible. Both
     * fragments must already be added to the manager.
     */
    private void switchFragment(Fragment toFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(toFragment);
        transaction.commit();

    }

    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();
    /**
     * Summary labels gathered from the last popup submit.
     */
    private List<String> selectedConditions = new ArrayList<>();
}
