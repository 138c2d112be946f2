/*
 * Screen for customer settlement with two tabs, pending and settled, each a fragment kept in one
 * container and switched by hiding and showing. initData fetches filter options from the server,
 * and on success the title's filter icon appears; tapping it opens a filter pop filled with those
 * options. Submitting the pop turns the chosen filter into JSON plus a comma-joined label summary
 * and passes both to both fragments, while resetFilter sends them an empty filter. addListneer and
 * initData use the pop, indicator and fragments that initView creates, so initView has to run
 * first.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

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
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.application.settlement.CustomerSettlementDoFragment;
import com.elneto.esh.fragment.application.settlement.CustomerSettlementNoFragment;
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
public class CustomerSettlementActivity extends BaseAnnotationActivity{
    /**
     * Package-private so the view binder can assign these from the layout.
     */
    TitleLayout tl;
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    private BaseIndicatorAdapter indicatorAdapter;
    private FragmentManager fragmentManager;
    /**
     * Index 0 and 1 here line up with the positions handled in the indicator click switch.
     */
    private List<StaffNum> statusList = new ArrayList<>();//页面状态菜单
    private CustomerSettlementFilterPop filterPop;//筛选pop
    private CustomerSettlementFilterBean.ResultValueBean filterResult;//筛选数据
    private CustomerSettlementFilterPostBean filterPostBean;//筛选数据


    /**
     * Empty means no filter; set on submit, cleared by resetFilter, and passed unchanged to both
     * fragments.
     */
    private String filterJson = "";//筛选条件提交用json数据
    private CustomerSettlementDoFragment doFragment;
    private CustomerSettlementNoFragment noFragment;
    /**
     * Cleared on each submit that carries a filter; nothing in this class adds to it.
     */
    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();//投诉建议，筛选信息更改之后清除
    /**
     * Rebuilt from scratch on every submit, then joined into the summary text sent to the
     * fragments.
     */
    private List<String> filterLabels = new ArrayList<>();//筛选条件tab用数据
    @Override
    public void addListneer() {
        // Position 0 shows the pending fragment and position 1 the settled one; other positions
        // change nothing.
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position) {
                    case 0:
                        switchFragment(noFragment);
                        break;
                    case 1:
                        switchFragment(doFragment);
                        break;
                }
                return false;
            }
        });
        filterPop.setSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean filterPostBean, CustomerSettlementFilterPostBean filterPostBeanCopy) {
                // Stored even when null, but filterJson is only rebuilt for a non-null filter, so
                // a null submit keeps the previous JSON.
                CustomerSettlementActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                if (filterPostBean != null) {
                    adviceList.clear();//刷新筛选
                    filterJson = new Gson().toJson(filterPostBean);
                }
                // Labels are taken from the copy bean, not from the bean that is serialized.
                filterLabels.clear();

                // Only the first customer is shown as a label, even if several are chosen.
                if (filterPostBeanCopy.getCustomerlist() != null) {

                    if (filterPostBeanCopy.getCustomerlist().size() != 0) {
                        filterLabels.add(filterPostBeanCopy.getCustomerlist().get(0));
                    }
                }
                if (filterPostBeanCopy.getProlist() != null)
                    for (int i = 0; i < filterPostBeanCopy.getProlist().size(); i++) {
                        filterLabels.add(filterPostBeanCopy.getProlist().get(i));
                    }

                if (!filterPostBeanCopy.getCategorylist().isEmpty()) {
                    for (int i = 0; i < filterPostBeanCopy.getCategorylist().size(); i++) {
                        filterLabels.add(filterPostBeanCopy.getCategorylist().get(i));
                    }
                }

                // Both dates give "创建时间：A至B"; only one gives "创建时间：" plus that date; neither adds
                // no label.
                if (!TextUtils.isEmpty(filterPostBeanCopy.getStartdate()) && !TextUtils.isEmpty(filterPostBeanCopy.getEnddate()))
                    filterLabels.add("创建时间：" + filterPostBeanCopy.getStartdate() + "至" + filterPostBeanCopy.getEnddate());
                else if (!TextUtils.isEmpty(filterPostBeanCopy.getStartdate()) && TextUtils.isEmpty(filterPostBeanCopy.getEnddate())) {
                    filterLabels.add("创建时间：" + filterPostBeanCopy.getStartdate());
                } else if (TextUtils.isEmpty(filterPostBeanCopy.getStartdate()) && !TextUtils.isEmpty(filterPostBeanCopy.getEnddate())) {
                    filterLabels.add("创建时间：" + filterPostBeanCopy.getEnddate());
                }
                // Example: labels "X" and "Y" build "X,Y,", and the trailing comma is cut to give
                // "X,Y".
                String filterStr = "";
                if (filterLabels.size() != 0) {
                    for (int i = 0; i < filterLabels.size(); i++) {
                        filterStr += filterLabels.get(i) + ",";
                    }
                    if (filterStr.endsWith(",")) {
                        filterStr = filterStr.substring(0, filterStr.length() - 1);
                    }

                    // Both fragments get the same JSON and text; with no labels the text is empty
                    // while filterJson may still hold the last filter.
                    noFragment.filterByCondition(filterJson, filterStr);
                    doFragment.applyFilter(filterJson, filterStr);
                } else {
                    doFragment.applyFilter(filterJson, "");
                    noFragment.filterByCondition(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Index 0 is pending (待结算) and index 1 settled (已结算), matching noFragment and doFragment
        // in the click handler.
        statusList.add(new StaffNum(0, "待结算", true));
        statusList.add(new StaffNum(0, "已结算"));
        indicatorAdapter = new BaseIndicatorAdapter(this, statusList);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        loadFilterData();//加载筛选数据
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Created here because addListneer attaches the submit listener to it.
        filterPop = new CustomerSettlementFilterPop(this);
        // The filter icon is set but hidden; loadFilterData shows it only after the options load.
        tl.setTitle("客户结算").setRightTextVisible(false).setRight3Image(R.mipmap.icon_title_filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {

                // The pop gets the latest filterResult on each open, so it reflects the most
                // recent successful load.
                filterPop.setFilterData(filterResult);
                filterPop.toggleAtAnchor(tl);
            }
        });
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.main_indicator_item_middle_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this,R.color.blue), 5));
        /**
         * 初始化各个fragment
         */
        noFragment = new CustomerSettlementNoFragment();
        doFragment = new CustomerSettlementDoFragment();
        // Kept for initFragments and switchFragment, which both build transactions on it.
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.online_assess_main;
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
        // The space id is appended straight after the base constant, which therefore carries the
        // first parameter name; the other values follow as named query parameters.
        HttpRequestUtils.httpGet( ConstantValue. getCustomerStatementFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // Only ResultCode 0 is handled; any other code leaves filterResult
                                // and the icon unchanged, and a missing key throws into the catch
                                // below.
                                int code = json.getInt("ResultCode");
                                if (code == 0) {
                                    CustomerSettlementFilterBean bean = new Gson().fromJson(result, CustomerSettlementFilterBean.class);
                                    filterResult = bean.getResultValue();
                                    // The filter icon becomes usable only once there is data to
                                    // fill the pop.
                                    tl.setRight3Visible(true);
                                }
                            } catch (Exception e) {
                                // Parse failures are only printed; the previous filterResult stays
                                // in place.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initFragments() {
        // Both fragments are added to one container and hidden, then the pending one is shown;
        // switching later only hides or shows, so neither is recreated.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.container_my_approval, noFragment);
        ft.hide(noFragment);
        ft.add(R.id.container_my_approval, doFragment);
        ft.hide(doFragment);
        ft.show(noFragment);
        ft.commit();
    }

    /**
     * 重置筛选条件
     */
    public void resetFilter() {
        // The reload is asynchronous, so the filterResult passed to the pop below is the value
        // held before this request returns.
        loadFilterData();//刷新数据
        filterJson = "";
        filterPop.resetFilter(filterResult);
        // Both fragments receive an empty JSON and an empty label text, the same as a submit with
        // no filter.
        doFragment.applyFilter(filterJson, "");
        noFragment.filterByCondition(filterJson, "");
    }


    /**
     * 切换fragment
     *
     * @param f
     */
    private void switchFragment(Fragment f) {
        // Hiding both before showing the target works whichever fragment is visible; f must be one
        // of the two added in initFragments.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(noFragment);
        ft.hide(doFragment);
        ft.show(f);
        ft.commit();
    }

}
