/*
 * Hosts the pending and processed lists of sales returns and exchanges as two fragments, switched
 * by a two-tab indicator, and a filter popup whose choices are pushed to both fragments. initView
 * sets up the title bar, the indicator style and the fragments, reusing tagged ones that the
 * fragment manager still holds. initData fills the tab labels and fetches filter options over
 * HTTP; the filter icon is shown only after a successful response. addListneer uses filterPop,
 * which initView creates. On submit the post bean is turned into JSON, and a comma-joined label
 * string is built from the chosen types, states and dates. Both strings then go to each fragment.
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
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeFilterBean;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeFilterPostBean;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeSaledExchangeNoReviewFragment;
import com.elneto.esh.fragment.home.HomeSaledExchangeReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.sellexchange.SaledExchangeFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @描述 销售退换
 */
public class HomeSaledExchangeActivity extends BaseAnnotationActivity {
    TitleLayout          tl;
    FrameLayout          containerMyApproval;
    FixedIndicatorView   indicatorMyApproval;
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeSaledExchangeNoReviewFragment noReviewFragment;
    private HomeSaledExchangeReviewFragment   reviewFragment;
    private FragmentManager                   fragmentManager;
    /**
     * Tab entries for the indicator. Index 0 is the pending tab and index 1 the processed tab,
     * matching the positions handled in the click listener.
     */
    private List<StaffNum>                    statusItems         = new ArrayList<>();
    private SaledExchangeFilterPop            filterPop;
    /**
     * Filter options from the server. This is null until loadFilterData succeeds, and it is handed
     * to the popup each time the filter icon is tapped.
     */
    private SaledExchangeFilterBean.ResultValueBean filterResult;
    /**
     * JSON of the last submitted filter. An empty string means no filter; both fragments receive
     * it on submit and on reset.
     */
    private String                            filterJson          = "";
    private List<CallCenterAdviceBean.ResultValueBean> callCenterAdvices = new ArrayList<>();
    /**
     * Rebuilt on every submit, in this order: types, then states, then the date label.
     */
    private List<String>                               filterLabels      = new ArrayList<>();
    private SaledExchangeFilterPostBean                filterPost;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_accessory_sell;
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Position 0 shows the pending fragment and 1 the processed one; any other
                // position changes nothing.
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
        filterPop.setOnSubmitClickListener(new SaledExchangeFilterPop.OnSubmitClickListener() {//接受筛选返回的数据

            @Override
            public void onSubmit(SaledExchangeFilterPostBean postBean, SaledExchangeFilterPostBean resultBean) {
                filterPost = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // When postBean is null, filterJson keeps its previous value, so the fragments get
                // the earlier filter JSON with the new labels.
                if (filterPost != null) {
                    callCenterAdvices.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(postBean);
                }
                filterLabels.clear();
                if (resultBean.getTypelist() != null && resultBean.getTypelist().size() != 0) {
                    for (int i = 0; i < resultBean.getTypelist().size(); i++) {
                        filterLabels.add(resultBean.getTypelist().get(i));
                    }
                }
                if (resultBean.getStatelist() != null && resultBean.getStatelist().size() != 0) {
                    for (int i = 0; i < resultBean.getStatelist().size(); i++) {
                        filterLabels.add(resultBean.getStatelist().get(i));
                    }
                }
                // With both dates set, the label reads "创建日期：A至B". With only one set, it shows
                // that date alone. With neither, no date label is added.
                if (!TextUtils.isEmpty(resultBean.getCreatetime1()) && !TextUtils.isEmpty(resultBean.getCreatetime2())) {
                    filterLabels.add("创建日期：" + resultBean.getCreatetime1() + "至" + resultBean.getCreatetime2());
                } else if (!TextUtils.isEmpty(resultBean.getCreatetime1()) && TextUtils.isEmpty(resultBean.getCreatetime2())) {
                    filterLabels.add("创建日期：" + resultBean.getCreatetime1());
                } else if (TextUtils.isEmpty(resultBean.getCreatetime1()) && !TextUtils.isEmpty(resultBean.getCreatetime2())) {
                    filterLabels.add("创建日期：" + resultBean.getCreatetime2());
                }
                // Labels are joined with a trailing comma, which is then cut. For example, ["x",
                // "y"] gives "x,y," and then "x,y". The pending fragment gets applyCondition and
                // the processed one applyFilter.
                if (filterLabels.size() != 0) {
                    String labels = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        labels += filterLabels.get(i) + ",";
                    }
                    if (labels.endsWith(",")) {
                        labels = labels.substring(0, labels.length() - 1);
                    }
                    noReviewFragment.applyCondition(filterJson, labels);
                    reviewFragment.applyFilter(filterJson, labels);
                } else {
                    reviewFragment.applyFilter(filterJson, "");
                    noReviewFragment.applyCondition(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        statusItems.add(new StaffNum(0, "待处理", true));
        statusItems.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, statusItems);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // The filter icon stays hidden from initView until this request succeeds.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new SaledExchangeFilterPop(this);
        // Tapping the filter icon first passes the latest filterResult to the popup, then toggles
        // it anchored to the title bar.
        tl.setTitle("销售退换").setRightTextVisible(false)
                .setRight3Image(R.mipmap.filter).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setResultValue(filterResult);
                        filterPop.toggle(tl);
                    }
                });
        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.divider_indicator));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));
        fragmentManager = getSupportFragmentManager();
        // Looks up the tags given in setupFragments, so fragments kept by the manager are reused
        // rather than added again. If either one is missing, both are created and added.
        noReviewFragment = (HomeSaledExchangeNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeSaledExchangeReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeSaledExchangeNoReviewFragment();
            reviewFragment = new HomeSaledExchangeReviewFragment();
            setupFragments();
        } else {
            switchFragment(noReviewFragment);
        }
    }

    /**
     * 跳转到登录页面
     */
    @Override
    protected void launchLogin() {
        // finish removes this screen, so going back from login does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFilterData() {
        // The service space id is appended straight onto the base URL constant, followed by the
        // network id, user id and network type as query parameters.
        String url = ConstantValue.getSaledDistFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden whether the request succeeds or fails.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // Only ResultCode 0 updates filterResult and reveals the icon. Parse
                        // errors are printed and ignored, leaving both as they were.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            SaledExchangeFilterBean filterBean = gson.fromJson(result, SaledExchangeFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            tl.setRight3Visible(true);//只有有筛选数据才显示筛选按钮
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Both fragments share one container. Each is hidden as it is added, then the pending one is
     * shown, so only the pending list is visible at start.
     */
    private void setupFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }

    /**
     * Clears the filter JSON and sends empty conditions to both fragments. The request started by
     * loadFilterData is asynchronous, so reset receives the filterResult already held, not the one
     * being fetched.
     */
    public void resetFilter() {
        loadFilterData();
        filterJson = "";
        filterPop.reset(filterResult);
        reviewFragment.applyFilter(filterJson, "");
        noReviewFragment.applyCondition(filterJson, "");
    }

    /**
     * Hiding both before showing the target leaves exactly one fragment visible. The target must
     * be one of the two added in setupFragments.
     */
    private void switchFragment(Fragment target) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(target);
        transaction.commit();
    }
}
