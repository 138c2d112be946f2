/*
 * Shows shop returns and exchanges in two tabs, pending and processed, with one fragment for each
 * tab stacked in one container. initData builds the tab entries and requests filter options from
 * the server. When that request returns ResultCode 0, the options are stored in filterResult and
 * the filter icon in the title bar is shown. The icon opens a filter popup. Submitting it turns
 * the chosen filter into JSON, joins readable labels with commas, and hands both to the two
 * fragments. addListneer uses filterPop and the fragments created in initView, so initView must
 * run before it.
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
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledFilterBean;
import com.elneto.esh.domain.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeFilterPostBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeCallCenterShopReturnExchangeNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCallCenterShopReturnExchangeReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.shopreturnexchange.CallCenterReturnExchangeFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商城退换货列表
 */
public class HomeCallCenterShopReturnExchangeActivity extends BaseAnnotationActivity {

    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    /**
     * Tab entries in display order: index 0 is pending and index 1 is processed, matching the
     * cases in the tab click handler.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private HomeCallCenterShopReturnExchangeNoReviewFragment noReviewFragment;//待处理
    private HomeCallCenterShopReturnExchangeReviewFragment reviewFragment;//已处理
    private FragmentManager fragmentManager;
    /**
     * Empty until a filter is submitted, and set back to empty by resetFilter. The fragments
     * receive it unchanged.
     */
    private String filterJson = "";
    private BaseIndicatorAdapter indicatorAdapter;

    private CallCenterReturnExchangeFilterPop filterPop;
    /**
     * Holds the popup's post bean from the most recent submit.
     */
    private CallCenterShopReturnExchangeFilterPostBean filterPostBean;

    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();
    /**
     * Null until loadFilterData succeeds. It is handed to the popup each time the popup opens and
     * when the filter is reset.
     */
    private CallCenterSaledFilterBean.ResultValueBean filterResult;
    /**
     * Rebuilt from scratch on every submit, so labels from an earlier filter never carry over.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_call_center_shop_return_exchange;
    }

    @Override
    public void initData() {
        // Only the first entry gets the extra true argument. If this order changes, the position
        // cases in addListneer must change too.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));

        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new CallCenterReturnExchangeFilterPop(this);
        // The filter icon starts hidden and is only made visible by a successful loadFilterData.
        // Each click first gives the popup the latest filterResult, then toggles the popup with
        // the title bar as its argument.
        tl.setTitle("商城退换").setBackVisible(false).setRight3Image(R.mipmap.icon_dept_filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterResult);
                filterPop.toggle(tl);
            }
        });
        // Draws dividers between tab items, inset by 15 dp, plus a colored scroll bar of height 5.
        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.gray_8ed), 5));
        noReviewFragment = new HomeCallCenterShopReturnExchangeNoReviewFragment();
        reviewFragment = new HomeCallCenterShopReturnExchangeReviewFragment();
        fragmentManager = getSupportFragmentManager();
        // Needs fragmentManager and both fragments to be set, which the three lines above do.
        initFragments();
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                // Positions 0 and 1 follow the staffNums order. Any other position does nothing.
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
        filterPop.setOnSubmitClickListener(new CallCenterReturnExchangeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterShopReturnExchangeFilterPostBean postBean, CallCenterShopReturnExchangeFilterPostBean showBean) {
                // postBean is what gets serialized for the server. showBean is used only to build
                // the labels shown to the user.
                filterPostBean = postBean;//提交给后台的Bean
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                String newJson = null;
                // If postBean is null, filterJson keeps its previous value, so the fragments get
                // the old filter together with the new labels.
                if (filterPostBean != null) {
                    adviceList.clear();
                    newJson = new Gson().toJson(postBean);
                    filterJson = newJson;
                }
                filterLabels.clear();
                // Type labels come first, then state labels, then at most one date label. That is
                // the order they take in the condition string.
                if (showBean.getTypelist() != null && showBean.getTypelist().size() != 0) {
                    for (int i = 0; i < showBean.getTypelist().size(); i++) {
                        filterLabels.add(showBean.getTypelist().get(i));
                    }
                }
                if (showBean.getStatelist() != null && showBean.getStatelist().size() != 0) {
                    for (int i = 0; i < showBean.getStatelist().size(); i++) {
                        filterLabels.add(showBean.getStatelist().get(i));
                    }
                }
                // With start A and end B the label reads 创建日期：A至B. With only one of them set, that
                // single value follows the prefix. With neither set, no date label is added.
                if (!TextUtils.isEmpty(showBean.getCreatetime1()) && !TextUtils.isEmpty(showBean.getCreatetime2())) {
                    filterLabels.add("创建日期：" + showBean.getCreatetime1() + "至" + showBean.getCreatetime2());
                } else if (!TextUtils.isEmpty(showBean.getCreatetime1()) && TextUtils.isEmpty(showBean.getCreatetime2())) {
                    filterLabels.add("创建日期：" + showBean.getCreatetime1());
                } else if (TextUtils.isEmpty(showBean.getCreatetime1()) && !TextUtils.isEmpty(showBean.getCreatetime2())) {
                    filterLabels.add("创建日期：" + showBean.getCreatetime2());
                }
                // Each label is appended followed by a comma, and the one trailing comma is then
                // removed. For example, labels X and Y become "X,Y".
                if (filterLabels.size() != 0) {
                    String conditionStr = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        conditionStr = conditionStr + filterLabels.get(i) + ",";
                    }
                    if (conditionStr.endsWith(",")) {
                        conditionStr = conditionStr.substring(0, conditionStr.length() - 1);
                    }
                    // The pending fragment takes the filter through applyFilter and the processed
                    // fragment through applyCondition. Both get the same JSON and the same label
                    // string.
                    noReviewFragment.applyFilter(filterJson, conditionStr);

                    reviewFragment.applyCondition(filterJson, conditionStr);
                } else {
                    // With no labels, both fragments still get the current filterJson, but with an
                    // empty label string.
                    reviewFragment.applyCondition(filterJson, "");
                    noReviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        // Finishing after starting the login screen means Back does not return to this activity.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFilterData() {
        // The space id is appended straight after getSaledOrderFilterUrl, so that constant must
        // end ready for its value. Network id, user id and network type follow as further query
        // parameters.
        HttpRequestUtils.httpGet(ConstantValue.getSaledOrderFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                        getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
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
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                                int ResultCode = jsonObject.getInt("ResultCode");
                                // Only ResultCode 0 stores the filter options and shows the filter
                                // icon. Other codes and parse errors leave both unchanged, and an
                                // exception is only printed.
                                if (ResultCode == 0) {
                                    CallCenterSaledFilterBean bean = new Gson().fromJson(result, CallCenterSaledFilterBean.class);
                                    filterResult = bean.getResultValue();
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
     * Adds both fragments to the same container and hides both, then shows the pending one. All of
     * this is one commit, so the screen opens on the first tab.
     */
    private void initFragments() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container_my_approval, noReviewFragment);
        fragmentTransaction.hide(noReviewFragment);
        fragmentTransaction.add(R.id.container_my_approval, reviewFragment);
        fragmentTransaction.hide(reviewFragment);
        fragmentTransaction.show(noReviewFragment);
        fragmentTransaction.commit();
    }

    /**
     * Requests the filter options again, clears filterJson, resets the popup with the current
     * filterResult, and sends both fragments an empty filter and an empty label string.
     */
    public void resetFilter() {
        loadFilterData();
        filterJson = "";
        filterPop.resetFilter(filterResult);
        reviewFragment.applyCondition(filterJson, "");
        noReviewFragment.applyFilter(filterJson, "");
    }

    /**
     * Hides both fragments before showing the target, so exactly one is visible even when the
     * target was already showing.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(noReviewFragment);
        fragmentTransaction.hide(reviewFragment);
        fragmentTransaction.show(targetFragment);
        fragmentTransaction.commit();
    }
}
