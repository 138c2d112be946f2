/*
 * Shows call-center service bookings in two tabs, pending and processed, each a fragment in one
 * container, with a filter popup and a create button. initView builds the title bar, the indicator
 * and the fragments. initData fills the tab labels and starts two HTTP requests: one stores the
 * filter options and reveals the filter icon, the other shows or hides the create button.
 * addListneer wires tab clicks to showFragment and turns a submitted filter into a JSON body plus
 * a comma-joined summary, which both fragments receive.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterBookingCreateActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterPostBean;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingPerBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeCallCenterBookingNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCallCenterBookingReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.servicebooking.CallCenterBookingFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCallCenterBookingActivity extends BaseAnnotationActivity {


    ImageView img_create;
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    private HomeCallCenterBookingNoReviewFragment noReviewFragment;
    private HomeCallCenterBookingReviewFragment reviewFragment;
    TitleLayout tl;
    private FragmentManager fragmentManager;
    /**
     * The order of these entries fixes the tab positions 0 and 1 that the indicator click listener
     * switches on.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    /**
     * Rebuilt on every filter submit to produce the comma-joined summary passed to both fragments.
     */
    private List<String> selectedFilters = new ArrayList<>();
    private CallCenterBookingFilterPop filterPop;
    /**
     * Gson form of the last submitted filter; empty means no filter, and refresh sets it back to
     * empty.
     */
    private String filterJson = "";
    /**
     * Filter options from the server; null until loadFilterOptions succeeds, and handed to the
     * popup each time the filter icon is clicked.
     */
    private CallCenterBookingFilterBean.ResultValueBean filterResultValue;
    private BaseIndicatorAdapter indicatorAdapter;
    private List<CallCenterBookingBean.ResultValueBean> bookingList = new ArrayList<>();
    private CallCenterBookingFilterPostBean filterPostBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_booking;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Created here, before addListneer attaches its submit listener, so initView has to run
        // first.
        filterPop = new CallCenterBookingFilterPop(this);
        // The filter icon starts hidden and only loadFilterOptions reveals it, once options
        // arrive, so it cannot be clicked before then.
        tl.setTitle("服务预约").setBackVisible(false).setRight3Image(R.mipmap.filter_blue).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {

            @Override
            public void onRight3Click() {
                // The popup gets the current options on every open, so options reloaded by refresh
                // apply on the next click.
                filterPop.setResultValue(filterResultValue);
                filterPop.setStateAreaVisible(false);
                filterPop.toggleAtAnchor(tl);

            }
        });
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.fragment_divder_vertical_transparent));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.toolbar_color), 5));
        fragmentManager = getSupportFragmentManager();
        // Looking up by tag finds fragments the manager already holds, for example after the
        // activity is recreated, so they are reused instead of being added twice.
        noReviewFragment = (HomeCallCenterBookingNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeCallCenterBookingReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        // If either tag is missing, both fragments are recreated and added together, so the two
        // fields stay a matching pair.
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeCallCenterBookingNoReviewFragment();
            reviewFragment = new HomeCallCenterBookingReviewFragment();
            initFragments();
        } else {
            showFragment(noReviewFragment);
        }

    }

    @Override
    public void initData() {
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        // Both requests report through callbacks; one changes the title bar's filter icon and the
        // other the create button.
        loadFilterOptions();//加载筛选的下拉选项
        loadCreatePermission();
    }

    @Override
    public void addListneer() {
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CallCenterBookingCreateActivity.class);
                startActivity(intent);
            }
        });


        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        // Positions match the order of staffNums; any other position does nothing.
                        showFragment(noReviewFragment);
                        break;
                    case 1:
                        showFragment(reviewFragment);
                        break;
                }
                return false;
            }
        });

        filterPop.setOnSubmitClickListener(new CallCenterBookingFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterBookingFilterPostBean bean, CallCenterBookingFilterPostBean showBean) {
                filterPostBean = bean;
                if(filterPop!=null){
                    if(filterPop.isShowing()){
                        filterPop.dismiss();
                    }
                }
                // When bean is null, filterJson keeps its previous value and bookingList is left
                // as it is; only the summary below is rebuilt.
                if(filterPostBean!=null){
                    bookingList.clear();
                    filterJson = new Gson().toJson(bean);
                }

                //刷新fragment的筛选数据

                selectedFilters.clear();
                String filters = "";
                // Only the first selected customer goes into the summary, while the category,
                // product, state and channel lists add every entry.
                if(showBean.getCustomerids()!=null&&showBean.getCustomerids().size()!=0){
                    selectedFilters.add(showBean.getCustomerids().get(0));
                }
                if(showBean.getCategoryids()!=null&&showBean.getCategoryids().size()!=0){
                    for (int i = 0; i < showBean.getCategoryids().size(); i++) {
                        selectedFilters.add(showBean.getCategoryids().get(i));
                    }
                }
                if(!TextUtils.isEmpty(showBean.getProcategoryid())){
                    selectedFilters.add(showBean.getProcategoryid());
                }
                if(showBean.getProductids()!=null&&showBean.getProductids().size()!=0){
                    for (int i = 0; i < showBean.getProductids().size(); i++) {
                        selectedFilters.add(showBean.getProductids().get(i));
                    }
                }
                if(showBean.getState()!=null&&showBean.getState().size()!=0){
                    for (int i = 0; i < showBean.getState().size(); i++) {
                        selectedFilters.add(showBean.getState().get(i));
                    }
                }
                if(showBean.getChannel()!=null&&showBean.getChannel().size()!=0){
                    for (int i = 0; i < showBean.getChannel().size(); i++) {
                        selectedFilters.add(showBean.getChannel().get(i));
                    }
                }
                // Dates become one entry: with start S and end E it reads "创建日期：S至E"; with only
                // one of them, just that date; with neither, nothing is added.
                if(!TextUtils.isEmpty(showBean.getStartdate())&&
                        !TextUtils.isEmpty(showBean.getEnddate())){
                    selectedFilters.add("创建日期："+showBean.getStartdate()+"至"+showBean.getEnddate());
                }else if(!TextUtils.isEmpty(showBean.getStartdate())&&TextUtils.isEmpty(showBean.getEnddate())){
                    selectedFilters.add("创建日期："+showBean.getStartdate());
                }else if(TextUtils.isEmpty(showBean.getStartdate())&&
                        !TextUtils.isEmpty(showBean.getEnddate())){
                    selectedFilters.add("创建日期："+showBean.getEnddate());
                }
                // Example: entries A, B and C build "A,B,C," and the trailing comma is then cut,
                // giving "A,B,C".
                if(selectedFilters.size()!=0){
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        filters += selectedFilters.get(i)+",";
                    }
                    if(filters.endsWith(",")){
                        filters = filters.substring(0,filters.length()-1);
                    }

                    // Both fragments get the same filter, so switching tabs shows results under
                    // the same conditions.
                    noReviewFragment.setFilter(filterJson,filters);
                    reviewFragment.setFilter(filterJson,filters);
                }else {

                    // With no entries the summary is empty, but filterJson is still passed on.
                    noReviewFragment.setFilter(filterJson,"");
                    reviewFragment.setFilter(filterJson,"");
                }

            }
        });

    }

    /**
     * 加载筛选的下拉选项
     */
    private void loadFilterOptions() {
        // The URL is the filter base URL followed by the service space id, then the service
        // network id, user id and network type as query parameters, all taken from stored
        // preferences.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerSubscribeFilterUrl
                +getPreferences().getServiceSpaceId()+"&serviceNetworkId="
                +getPreferences().getServiceNetworkId()+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+
                 getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only ResultCode 0 stores the options and reveals the filter
                                // icon; any other code, or a parse exception (caught and printed),
                                // leaves the icon as it was.
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    Gson mGson = new Gson();
                                    CallCenterBookingFilterBean bean = mGson.fromJson(response, CallCenterBookingFilterBean.class);
                                    filterResultValue = bean.getResultValue();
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
     * 是否有创建服务预约的权限
     */
    private void loadCreatePermission() {
        HttpRequestUtils.httpGet(ConstantValue.getSubscribePermissionsUrl
                +getPreferences().getServiceSpaceId()+"&serviceNetworkId="
                +getPreferences().getServiceNetworkId()+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+
                getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Gson mGson = new Gson();
                        CallCenterBookingPerBean homePerBean = mGson.fromJson(response, CallCenterBookingPerBean.class);
                        // The button follows the server flag on each successful reply, and
                        // ResultCode is not checked here; a parse exception, including a null
                        // result value, is caught and leaves the visibility unchanged.
                        if (homePerBean.getResultValue().isCanCreateSubscribe()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        // finish removes this screen, so going back from the login screen does not return here.
        Intent intent = new Intent(HomeCallCenterBookingActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化Fragment，默认显示待处理
     */
    private void initFragments() {
        // Both fragments are added to one container and hidden, then pending is shown, all in a
        // single commit, so only the pending fragment is visible at first.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 添加
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);

        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        // 默认显示待处理
        transaction.show(noReviewFragment);
        transaction.commit();
    }


    /**
     * Clears the filter: it restarts the options request, resets the popup with the options
     * already held, and sends an empty filter and an empty summary to both fragments. The request
     * answers through its callback, so reset works with the options from before the reload.
     */
    public void refresh() {
        loadFilterOptions();
        this.filterJson="";
        filterPop.reset(filterResultValue);
        reviewFragment.setFilter(filterJson,"");
        noReviewFragment.setFilter(filterJson,"");
    }

    /**
     * Hiding both fragments before showing the chosen one leaves exactly one visible, whichever
     * was shown before.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有fragment
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        // 显示当前fragment
        transaction.show(fragment);
        transaction.commit();
    }
}
