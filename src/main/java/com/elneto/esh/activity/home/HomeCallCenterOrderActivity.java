/*
 * Presents shop orders in two tabs, pending and processed, as two fragments in one container with
 * only the chosen one shown. initData starts two independent requests: loadFilter fills
 * filterResult with the filter options, and loadPermission shows the add button only when the
 * server allows order creation. The filter button opens a popup fed with filterResult. Its submit
 * serializes the post bean to filterJson, joins the chosen values into a summary, and passes both
 * to both fragments through showCondition. addListneer relies on initView having created filterPop
 * and the fragments; refresh reloads the options and clears both tabs' condition.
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
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterCustomerOrderCreateActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterPostBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderPerBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeCallCenterOrderNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCallCenterOrderReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.shoporder.CallCenterOrderFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCallCenterOrderActivity extends BaseAnnotationActivity {
    /**
     * Filled in by the generated ViewBinder and nulled again by its unbinder.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    private FragmentManager fragmentManager;
    private HomeCallCenterOrderNoReviewFragment noReviewFragment;
    private HomeCallCenterOrderReviewFragment reviewFragment;
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private CallCenterOrderFilterPop filterPop;
    /**
     * Filter options from the server; null until loadFilter succeeds, and because the filter
     * button is visible from the start, the popup may receive null.
     */
    private CallCenterOrderFilterBean.ResultValueBean filterResult;
    private CallCenterOrderFilterPostBean filterPostBean;
    /**
     * The empty string means no filter; set on submit from the popup's post bean and cleared by
     * refresh.
     */
    private String filterJson = "";
    private List<CallCenterOrderBean.ResultValueBean> orderList = new ArrayList<>();
    /**
     * Scratch list for the summary text, cleared and rebuilt on every submit.
     */
    private List<String> filterTexts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Same layout resource as the email screen; it must contain the three ids the ViewBinder
        // requires.
        return R.layout.activity_home_accessory_sell;
    }

    @Override
    public void initData() {
        // Entry order matters: addListneer maps index 0 to the pending fragment and index 1 to the
        // processed one.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        loadFilter();
        // Runs alongside loadFilter; neither waits for the other, and their callbacks update
        // different state.
        loadPermission();
    }

    @Override
    public void initView() {
        filterPop = new CallCenterOrderFilterPop(this);
        // The add button (Right2) starts hidden and only loadPermission can show it. The filter
        // button (Right3) is visible at once, so it can open before any options have loaded.
        tl.setTitle("商城订单").setBackVisible(false).setRight2Image(R.mipmap.add_bg).setRight2Visible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // Opens the order creation screen on top, leaving this activity
                        // underneath.
                        Intent intent = new Intent(mContext, CallCenterCustomerOrderCreateActivity.class);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The popup gets the current filterResult on every tap, so options that
                        // load after the first opening still reach it.
                        filterPop.setFilterBean(filterResult);
                        filterPop.toggle(tl);
                    }
                });
        indicatorMyApproval.setShowDividers(2);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.divider_indicator));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));//设置低栏颜色和高度
        fragmentManager = getSupportFragmentManager();
        // The FragmentManager restores tagged fragments after recreation, so looking them up first
        // avoids adding duplicates; if either tag is missing, both are created and added anew.
        noReviewFragment = (HomeCallCenterOrderNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeCallCenterOrderReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeCallCenterOrderNoReviewFragment();
            reviewFragment = new HomeCallCenterOrderReviewFragment();
            setupFragments();
        } else {
            // Restored fragments reopen on the pending tab, whichever tab was showing before.
            showFragment(noReviewFragment);
        }

    }

    @Override
    public void addListneer() {

        indicatorMyApproval.setOnIndicatorItemClickListener(new com.shizhefei.view.indicator.Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions other than 0 and 1 leave the visible fragment unchanged.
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

        filterPop.setOnSubmitClickListener(new CallCenterOrderFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterOrderFilterPostBean filterPostBean, CallCenterOrderFilterPostBean resultPostBean) {
                HomeCallCenterOrderActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) filterPop.dismiss();
                // A null post bean leaves filterJson at its previous value, so the fragments get
                // the earlier filter again.
                if (HomeCallCenterOrderActivity.this.filterPostBean != null) {
                    orderList.clear();
                    filterJson = new Gson().toJson(filterPostBean);
                }

                filterTexts.clear();
                // The summary lists the first customer id only, then every type, state, invoice
                // state and channel, in that order.
                if (resultPostBean.getCustomerids() != null && resultPostBean.getCustomerids().size() != 0) {
                    filterTexts.add(resultPostBean.getCustomerids().get(0));
                }
                if (resultPostBean.getType() != null && resultPostBean.getType().size() != 0) {
                    for (int i = 0; i < resultPostBean.getType().size(); i++) {
                        filterTexts.add(resultPostBean.getType().get(i));
                    }
                }
                if (resultPostBean.getState() != null && resultPostBean.getState().size() != 0) {
                    for (int i = 0; i < resultPostBean.getState().size(); i++) {
                        filterTexts.add(resultPostBean.getState().get(i));
                    }
                }
                if (resultPostBean.getInvoicestate() != null && resultPostBean.getInvoicestate().size() != 0) {
                    for (int i = 0; i < resultPostBean.getInvoicestate().size(); i++) {
                        filterTexts.add(resultPostBean.getInvoicestate().get(i));
                    }
                }
                if (resultPostBean.getChannel() != null && resultPostBean.getChannel().size() != 0) {
                    for (int i = 0; i < resultPostBean.getChannel().size(); i++) {
                        filterTexts.add(resultPostBean.getChannel().get(i));
                    }
                }
                // The creation-date label reads start至end when both bounds are set and shows the
                // single bound when only one is; it is omitted when neither is set.
                if (!TextUtils.isEmpty(resultPostBean.getStartdate()) && !TextUtils.isEmpty(resultPostBean.getEnddate())) {
                    filterTexts.add("创建日期：" + resultPostBean.getStartdate() + "至" + resultPostBean.getEnddate());
                } else if (!TextUtils.isEmpty(resultPostBean.getStartdate()) && TextUtils.isEmpty(resultPostBean.getEnddate())) {
                    filterTexts.add("创建日期：" + resultPostBean.getStartdate());
                } else if (TextUtils.isEmpty(resultPostBean.getStartdate()) && !TextUtils.isEmpty(resultPostBean.getEnddate())) {
                    filterTexts.add("创建日期：" + resultPostBean.getEnddate());
                }

                // Items are joined with commas and the trailing comma is trimmed, so customer A,
                // type T and channel C give "A,T,C".
                if (filterTexts.size() != 0) {
                    String filterText = "";
                    for (int i = 0; i < filterTexts.size(); i++) {
                        filterText = filterText + filterTexts.get(i) + ",";
                    }
                    if (filterText.endsWith(",")) {
                        filterText = filterText.substring(0, filterText.length() - 1);
                    }
                    // Both tabs get the same condition, so switching tabs keeps the filter.
                    noReviewFragment.showCondition(filterJson, filterText);
                    reviewFragment.showCondition(filterJson, filterText);
                } else {
                    // The summary is empty here, but filterJson may still hold the submitted
                    // filter.
                    noReviewFragment.showCondition(filterJson, "");
                    reviewFragment.showCondition(filterJson, "");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Only delegates to the base class; nothing reloads when the screen returns.
        super.onResume();
    }

    //获取筛选条件
    private void loadFilter() {
        // The space id is appended directly onto the base constant, which must end with its
        // parameter name; network id, user id and network type follow as named parameters, in the
        // same shape loadPermission uses.
        String url = ConstantValue.getCustomerOrderFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // Only ResultCode 0 replaces filterResult; parse failures are printed and
                    // ignored.
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            CallCenterOrderFilterBean callCenterOrderFilterBean = new Gson().fromJson(result, CallCenterOrderFilterBean.class);
                            filterResult = callCenterOrderFilterBean.getResultValue();

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadPermission() {
        // Unlike loadFilter, no ResultCode is checked, so the button follows isCanCreateOrder
        // whenever the body parses.
        String url = ConstantValue.getOrderPermissionsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        CallCenterOrderPerBean callCenterOrderPerBean = new Gson().fromJson(result, CallCenterOrderPerBean.class);
                        // If the body has no ResultValue, this call throws, the catch prints the
                        // exception, and the add button keeps its current visibility.
                        if (callCenterOrderPerBean.getResultValue().isCanCreateOrder()) {
                            tl.setRight2Visible(true);
                        } else {
                            tl.setRight2Visible(false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupFragments() {
        // Adds both fragments under the tags initView looks up, hides both and shows the pending
        // one, all in one commit.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerMyApproval.getId(), noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);
        transaction.add(containerMyApproval.getId(), reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }

    private void showFragment(Fragment fragment) {
        // Hides both fragments before showing the requested one, so it works whichever fragment is
        // currently visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * loadFilter is asynchronous, so resetFilter receives the previous filterResult; the new
     * options reach the popup on the next filter tap. loadPermission is not rerun, so the add
     * button keeps its state.
     */
    public void refresh() {
        loadFilter();
        filterJson = "";
        filterPop.resetFilter(filterResult);
        reviewFragment.showCondition(filterJson, "");
        noReviewFragment.showCondition(filterJson, "");
    }

    @Override
    protected void launchLogin() {
        // Finishing this activity keeps it off the back stack behind the login screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
