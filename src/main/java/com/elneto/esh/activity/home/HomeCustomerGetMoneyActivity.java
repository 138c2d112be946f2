/*
 * Presents two tabs, each a fragment stacked in one container and switched by hiding and showing.
 * initView builds the filter popup, the title bar and the fragments, reusing any fragments the
 * FragmentManager still holds by tag. initData fills the tab labels and starts loading filter
 * options; when they arrive, the title's filter icon appears. Submitting the popup turns its
 * selections into a JSON filter plus a comma-joined label and passes both to each fragment, and
 * refreshData clears that filter. addListneer uses filterPop, so initView must run before it.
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

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterPostBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeCustomerGetMoneyNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCustomerGetMoneyReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlementform.CustomerSettlementFormFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCustomerGetMoneyActivity extends BaseAnnotationActivity {

    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private BaseIndicatorAdapter indicatorAdapter;
    private HomeCustomerGetMoneyNoReviewFragment noReviewFragment;
    private HomeCustomerGetMoneyReviewFragment reviewFragment;
    /**
     * These tags let initView find fragments the FragmentManager restored, instead of adding
     * second copies.
     */
    private static final String TAG_NO_REVIEW = "noReviewFragment";
    private static final String TAG_REVIEW = "reviewFragment";
    private FragmentManager fragmentManager;
    private List<StaffNum> staffNums = new ArrayList<>();

    private CustomerSettlementFormFilterPop filterPop;
    /**
     * Filter options from the server. This is null until loadFilterData succeeds, and is passed to
     * the popup each time it opens.
     */
    private CustomerSettlementFormFilterBean.ResultValueBean filterResult;
    private CustomerSettlementFormFilterPostBean filterPostBean;
    /**
     * JSON of the last submitted checkbox filter, passed to both fragments; empty means no filter.
     */
    private String filterJson = "";
    private List<CustomerSettlementFormBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Display labels rebuilt on every submit and joined into the text sent to the fragments with
     * filterJson.
     */
    private List<String> selectedFilters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_customer_get_money;
    }

    @Override
    public void addListneer() {
        // Position 0 is the first entry added to staffNums in initData and position 1 the second;
        // any other position changes nothing.
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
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
        filterPop.setOnSubmitClickListener(new CustomerSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFormFilterPostBean checkBoxPostBean, CustomerSettlementFormFilterPostBean dateCheckBoxPostBean) {
                //数据传值
                filterPostBean = checkBoxPostBean;
                // The popup is dismissed before the labels are built, whether or not anything was
                // selected.
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                // A null checkbox bean leaves filterJson at its previous value, so the fragments
                // get the earlier filter together with the new labels.
                if (filterPostBean != null) {
                    resultList.clear();
                    //数据传值
                    filterJson = new Gson().toJson(checkBoxPostBean);
                }
                // Labels come from the date bean in a fixed order: categories, service staff,
                // guarantee states, statement states, then at most one creation-date label.
                selectedFilters.clear();
                if (dateCheckBoxPostBean.getCategorylist() != null && dateCheckBoxPostBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < dateCheckBoxPostBean.getCategorylist().size(); i++) {
                        selectedFilters.add(dateCheckBoxPostBean.getCategorylist().get(i));
                    }
                }
                if (dateCheckBoxPostBean.getServicestafflist() != null && dateCheckBoxPostBean.getServicestafflist().size() != 0) {
                    for (int i = 0; i < dateCheckBoxPostBean.getServicestafflist().size(); i++) {
                        selectedFilters.add(dateCheckBoxPostBean.getServicestafflist().get(i));
                    }
                }
                if (dateCheckBoxPostBean.getGuaranteedstate() != null && dateCheckBoxPostBean.getGuaranteedstate().size() != 0) {
                    for (int i = 0; i < dateCheckBoxPostBean.getGuaranteedstate().size(); i++) {
                        selectedFilters.add(dateCheckBoxPostBean.getGuaranteedstate().get(i));
                    }
                }
                if (dateCheckBoxPostBean.getStatementstates() != null && dateCheckBoxPostBean.getStatementstates().size() != 0) {
                    for (int i = 0; i < dateCheckBoxPostBean.getStatementstates().size(); i++) {
                        selectedFilters.add(dateCheckBoxPostBean.getStatementstates().get(i));
                    }
                }
                // Two dates give one range label, a single date gives a label with just that date,
                // and no dates add nothing.
                if (!TextUtils.isEmpty(dateCheckBoxPostBean.getStartdate()) && !TextUtils.isEmpty(dateCheckBoxPostBean.getEnddate())) {
                    selectedFilters.add("创建日期：" + dateCheckBoxPostBean.getStartdate() + "至" + dateCheckBoxPostBean.getEnddate());
                } else if (!TextUtils.isEmpty(dateCheckBoxPostBean.getStartdate()) && TextUtils.isEmpty(dateCheckBoxPostBean.getEnddate())) {
                    selectedFilters.add("创建日期：" + dateCheckBoxPostBean.getStartdate());
                } else if (TextUtils.isEmpty(dateCheckBoxPostBean.getStartdate()) && !TextUtils.isEmpty(dateCheckBoxPostBean.getEnddate())) {
                    selectedFilters.add("创建日期：" + dateCheckBoxPostBean.getEnddate());
                }
                // For example, labels A and B build "A,B," and the trailing comma is cut to give
                // "A,B". With no labels, both fragments get an empty label.
                if (selectedFilters.size() != 0) {
                    String selectedFiltersString = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        selectedFiltersString += selectedFilters.get(i) + ",";
                    }
                    if (selectedFiltersString.endsWith(",")) {
                        selectedFiltersString = selectedFiltersString.substring(0, selectedFiltersString.length() - 1);
                    }
                    noReviewFragment.applyFilter(filterJson, selectedFiltersString);
                    reviewFragment.applyFilter(filterJson, selectedFiltersString);
                } else {
                    reviewFragment.applyFilter(filterJson, "");
                    noReviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // The order of these two entries fixes the positions the indicator listener switches on.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        // Filter options are requested at once; the filter icon stays hidden until a successful
        // response.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The popup must exist before addListneer registers its submit listener and before the
        // filter icon can be tapped.
        filterPop = new CustomerSettlementFormFilterPop(this);
        tl.setTitle("客户收款").setRightTextVisible(false).setRight3Image(R.mipmap.iconfont_shaixuan).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The current filter options are passed on each tap, so options loaded after
                // startup or by refreshData reach the popup.
                filterPop.setFilterBean(filterResult);
                filterPop.toggleShowAt(tl);
            }
        });
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.vertical_separator));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.red_main), 5));
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager may still hold the fragments under their tags. They are
        // reused only when both are found.
        noReviewFragment = (HomeCustomerGetMoneyNoReviewFragment) fragmentManager.findFragmentByTag(TAG_NO_REVIEW);
        reviewFragment = (HomeCustomerGetMoneyReviewFragment) fragmentManager.findFragmentByTag(TAG_REVIEW);
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeCustomerGetMoneyNoReviewFragment();
            reviewFragment = new HomeCustomerGetMoneyReviewFragment();
            setupFragments();
        } else {
            showFragment(noReviewFragment);
        }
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

    private void loadFilterData() {
        // The query values are read from stored preferences and appended as they are.
        String getCustomerStatementOrderFilters = ConstantValue.getCustomerStatementOrderFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(getCustomerStatementOrderFilters, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is hidden whether the request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 replaces filterResult and shows the icon; other codes
                        // and parse errors keep the previous options.
                        if (resultCode == 0) {
                            CustomerSettlementFormFilterBean filterBean = new Gson().fromJson(result, CustomerSettlementFormFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs from initView after both fragments are newly created; showFragment later works on the
     * same two instances.
     */
    private void setupFragments() {
        // All five steps commit as one transaction, so both fragments are added and only
        // noReviewFragment ends up visible. The commit is carried out asynchronously.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_my_approval, noReviewFragment, TAG_NO_REVIEW);
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, TAG_REVIEW);
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }

    public void refreshData() {
        // loadFilterData returns before its response arrives, so resetFilter below gets the
        // options held before this reload.
        loadFilterData();
        filterJson = "";
        filterPop.resetFilter(filterResult);
        // Because filterJson was cleared first, both fragments get an empty filter and an empty
        // label.
        reviewFragment.applyFilter(filterJson, "");
        noReviewFragment.applyFilter(filterJson, "");
    }

    /**
     * Called only with noReviewFragment or reviewFragment, from the tab listener, and with
     * noReviewFragment when the restored fragments are reused, as the tabs start on the first.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both before showing one keeps exactly one visible, whichever was shown before.
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(fragment);
        transaction.commit();
    }

}
