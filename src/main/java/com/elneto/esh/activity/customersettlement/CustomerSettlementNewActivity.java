/*
 * Hosts two settlement fragments in tabs that share one filter. loadFilter fetches the filter
 * options, which are shown in a popup. Submitting the popup stores the selection as a JSON
 * condition, writes a summary to both fragments through setConditionText, and passes the condition
 * to whichever tab is current. Selecting a tab and each successful options load also push the
 * stored condition, so each fragment receives the condition string held by this activity.
 */
package com.elneto.esh.activity.customersettlement;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.fragment.fragmenthelp.CustomerSettlementOneFragment;
import com.elneto.esh.fragment.fragmenthelp.CustomerSettlementTwoFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户结算(tab页）
 */

public class CustomerSettlementNewActivity extends BaseAnnotationActivity {
    TabLayout tabLayout;
    ViewPager mViewPager;
    ImageView img_choose;
    private CustomerSettlementOneFragment oneFragment;
    private CustomerSettlementTwoFragment twoFragment;
    /**
     * Pager pages in tab order: index 0 is oneFragment and index 1 is twoFragment, matching the
     * values of currentTab.
     */
    List<Fragment> fragments = new ArrayList<>();
    private CustomerSettlementFilterPop filterPop;
    private CustomerSettlementFilterBean.ResultValueBean filterResult;
    private List<String> conditionList = new ArrayList<>();
    private String condition = "";
    private CustomerSettlementFilterPostBean filterPostBean;
    /**
     * Index of the selected tab. It starts at 0, so refreshCurrentTab targets the first fragment
     * until another tab is selected.
     */
    private int currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_new;
    }

    @Override
    public void initView() {
        initFragments();
        filterPop = new CustomerSettlementFilterPop(this);
    }

    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void addListneer() {
        //TabLayout Tab切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the new position before refreshCurrentTab reads it.
                currentTab = tab.getPosition();
                refreshCurrentTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //筛选框点击监听
        filterPop.setSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean temFilterPost, CustomerSettlementFilterPostBean filterSummaryBean) {
                filterPostBean = temFilterPost;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                Gson gson = new Gson();
                // Submitting a filter stores the condition, updates the tip text and reloads the
                // current tab. The other tab receives the condition when it is selected or the
                // filter options reload.
                condition = gson.toJson(temFilterPost);
                showFilterSummary(filterSummaryBean);
                refreshCurrentTab();
            }
        });
    }

    /**
     * Handles clicks on the back icon and the filter icon wired by the view binder. The popup is
     * given the latest options before each toggle.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_group:
                finish();
                break;

            case R.id.img_choose:
                filterPop.setFilterData(filterResult);
                filterPop.toggleAtAnchor(img_choose);
                break;
        }
    }

    /**
     * Both fragments get the same tip text, so the summary shows whichever tab is current.
     * showFilterSummary passes an empty string when no filter is chosen.
     */
    public void setConditionText(String conditionText) {
        oneFragment.showTip(conditionText);
        twoFragment.showTip(conditionText);
    }

    /**
     * Reloads the filter options and resets the popup. resetFilter receives filterResult as it is
     * now, because loadFilter only replaces it when its response arrives.
     */
    public void refresh() {
        loadFilter();
        filterPop.resetFilter(filterResult);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        oneFragment = new CustomerSettlementOneFragment();
        twoFragment = new CustomerSettlementTwoFragment();
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        // getCount and getItem read the fragments list, so the pager shows the two fragments added
        // above, in that order.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int pos) {
                return fragments.get(pos);
            }
        };

        mViewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, which supplies no page titles. The
        // titles are therefore set only after this call.
        tabLayout.setupWithViewPager(mViewPager);
        // 设置预加载的页面个数
        mViewPager.setOffscreenPageLimit(2);
        tabLayout.getTabAt(0).setText(" 客户结算1 ");
        tabLayout.getTabAt(1).setText(" 客户结算2 ");
    }

    /**
     * 当tab被选中时，刷新页面
     */
    private void refreshCurrentTab() {
        // Tab 0 is asked to filter, while tab 1 is only handed the condition. Any other position
        // is ignored.
        switch (currentTab) {
            case 0:
                oneFragment.filterByCondition(condition);
                break;

            case 1:
                twoFragment.setCondition(condition);
                break;
        }
    }

    private void loadFilter() {
        String url = ConstantValue.getCustomerStatementFilterByUserUrl + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The result code is checked with JSONObject first. Only code 0 maps the
                        // body with Gson and enables img_choose; otherwise filterResult keeps its
                        // previous value.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            CustomerSettlementFilterBean checkFilterBean = gson.fromJson(
                                    result, CustomerSettlementFilterBean.class);
                            filterResult = checkFilterBean.getResultValue();
                            img_choose.setClickable(true);
                            // A successful options load also applies the stored condition to the
                            // first fragment, whichever tab is current.
                            oneFragment.filterByCondition(condition);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog once the options request ends.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 根据筛选项显示提示文案
     */
    private void showFilterSummary(CustomerSettlementFilterPostBean postBean) {
        // Uses the same summary rules as the list screen: the first customer only, then all
        // products and categories, then a creation-date label from whichever dates are set,
        // comma-joined with no trailing comma. The text goes to both fragments as their tip
        // instead of to a bar in this activity.
        conditionList.clear();
        //客户结算，筛选项添加客户名称
        if (postBean.getCustomerlist() != null && postBean.getCustomerlist().size() != 0) {
            conditionList.add(postBean.getCustomerlist().get(0));
        }
        if (postBean.getProlist() != null) {
            for (int i = 0; i < postBean.getProlist().size(); i++) {
                conditionList.add(postBean.getProlist().get(i));
            }
        }
        if (!postBean.getCategorylist().isEmpty()) {
            for (int i = 0; i < postBean.getCategorylist().size(); i++) {
                conditionList.add(postBean.getCategorylist().get(i));
            }
        }
        if (!TextUtils.isEmpty(postBean.getStartdate())
                && !TextUtils.isEmpty(postBean.getEnddate())) {
            conditionList.add("创建日期：" + postBean.getStartdate() + "至" + postBean.getEnddate());
        } else if (!TextUtils.isEmpty(postBean.getStartdate())
                && TextUtils.isEmpty(postBean.getEnddate())) {
            conditionList.add("创建日期：" + postBean.getStartdate());
        } else if (TextUtils.isEmpty(postBean.getStartdate())
                && !TextUtils.isEmpty(postBean.getEnddate())) {
            conditionList.add("创建日期：" + postBean.getEnddate());
        }

        if (conditionList.size() != 0) {
            String temConditionStr = "";
            for (int i = 0; i < conditionList.size(); i++) {
                temConditionStr += conditionList.get(i) + ",";
            }
            if (temConditionStr.endsWith(",")) {
                temConditionStr = temConditionStr.substring(0, temConditionStr.length() - 1);
            }
            setConditionText(temConditionStr);
        } else {
            setConditionText("");
        }
    }
}
