/*
 * Shows accessory in-storage review records in two tabs, pending and processed, each a fragment in
 * one shared container switched by hide and show. initView creates the filter pop-up, a title bar
 * whose filter icon is visible from the start, and the fragments; initData fills the indicator and
 * requests filter options; addListneer uses filterPop and both fragments, so it needs initView
 * first. A submitted filter becomes a JSON string and a comma-joined label that both fragments
 * receive through applyFilter, and reset clears it on both.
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
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeAccessoryInNoReviewFragment;
import com.elneto.esh.fragment.home.HomeAccessoryInReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件入库审核列表
 *
 */

public class HomeAccessoryInActivity extends BaseAnnotationActivity {
    /**
     * Filled by the view binder, which is why these fields are package-visible rather than
     * private.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private FragmentManager fragmentManager;//显示每个item对应的fragment
    /**
     * Position 0 of the indicator shows this fragment and position 1 the processed one, matching
     * the label order in initData.
     */
    private HomeAccessoryInNoReviewFragment noReviewFragment;//待处理
    private HomeAccessoryInReviewFragment reviewFragment;//已处理
    private List<InStorageListBean.ResultValueBean> inStorageList = new ArrayList<>();
    /**
     * Null until loadFilterData sees ResultCode 0; every filter-icon click hands its current value
     * to the pop-up.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterResult;//配件入库筛选条件
    private AccessoryInStorageFilterPop filterPop;
    private AccessoryInStorageFilterPostBean filterPostBean;
    private List<String> selectedConditions = new ArrayList<>();
    /**
     * Empty means no filter; a null submitted bean leaves the previous JSON in place.
     */
    private String filterJson = "";//筛选条件

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_waiting_review;
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Only positions 0 and 1 switch fragments; any other position changes nothing
                // here.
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

        //筛选按钮
        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean bean, AccessoryInStorageFilterPostBean filterNameBean) {
                filterPostBean = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // Only a non-null bean replaces filterJson and clears inStorageList; otherwise
                // both keep their contents.
                if (filterPostBean != null) {
                    //清空列表
                    inStorageList.clear();
                    filterJson = new Gson().toJson(bean);
                }

                // Labels are rebuilt from empty on every submit, in order warehouses, categories,
                // then at most one date entry.
                selectedConditions.clear();
                if (filterNameBean.getWarehouselist() != null && filterNameBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < filterNameBean.getWarehouselist().size(); i++) {
                        selectedConditions.add(filterNameBean.getWarehouselist().get(i));
                    }
                }
                if (filterNameBean.getCategorylist() != null && filterNameBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < filterNameBean.getCategorylist().size(); i++) {
                        selectedConditions.add(filterNameBean.getCategorylist().get(i));
                    }
                }
                // Both dates yield the prefix with "start至end"; a single date yields just that
                // date; no dates add no entry.
                if (!TextUtils.isEmpty(filterNameBean.getStartdate()) && !TextUtils.isEmpty(filterNameBean.getEnddate())) {
                    String s = "创建日期：" + filterNameBean.getStartdate() + "至" + filterNameBean.getEnddate();
                    selectedConditions.add(s);
                } else if (!TextUtils.isEmpty(filterNameBean.getStartdate()) && TextUtils.isEmpty(filterNameBean.getEnddate())) {
                    String s = "创建日期：" + filterNameBean.getStartdate();
                    selectedConditions.add(s);
                } else if (TextUtils.isEmpty(filterNameBean.getStartdate()) && !TextUtils.isEmpty(filterNameBean.getEnddate())) {
                    String s = "创建日期：" + filterNameBean.getEnddate();
                    selectedConditions.add(s);
                }

                String strFilter = "";
                // Joins with commas and removes the last one: ["W1", "C2"] gives "W1,C2," then
                // "W1,C2".
                if (selectedConditions.size() != 0) {
                    for (int i = 0; i < selectedConditions.size(); i++) {
                        strFilter = strFilter + selectedConditions.get(i) + ",";
                    }
                    if (strFilter.endsWith(",")) {
                        strFilter = strFilter.substring(0, strFilter.length() - 1);
                    }

                    // Both tabs get the same JSON and label so their lists stay filtered alike.
                    noReviewFragment.applyFilter(filterJson, strFilter);
                    reviewFragment.applyFilter(filterJson, strFilter);
                } else {
                    noReviewFragment.applyFilter(filterJson, "");
                    reviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {


        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));


        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        //设置适配器
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // Filter options are requested here; until a success response arrives filterResult stays
        // null.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        // Created before addListneer runs, since that method registers the submit callback on it.
        filterPop = new AccessoryInStorageFilterPop(this);
        // The icon is visible at once, so a click before the options load passes filterResult to
        // setResultValue while it is still null.
        tl.setTitle("入库审核").setRightTextVisible(false).setRight3Image(R.mipmap.map_filter_02).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);
                filterPop.toggleAtLocation(tl);
            }
        });


        //设置分割线
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.divider_verticle));
        //设置滚动条
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.blue_325aec), 5));
        fragmentManager = getSupportFragmentManager();
        // Tag lookup lets a recreated activity reuse fragments the FragmentManager restored,
        // avoiding a second copy in the container; if either is missing both are rebuilt.
        noReviewFragment = (HomeAccessoryInNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeAccessoryInReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeAccessoryInNoReviewFragment();
            reviewFragment = new HomeAccessoryInReviewFragment();
            initFragments();
        } else {
            showFragment(noReviewFragment);
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish removes this screen so it is not left under the login screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 加载筛选数据
     */
    private void loadFilterData() {
        // The service space id goes straight after the base URL, followed by the network id as
        // another query parameter.
        String shareUrl = ConstantValue.getEnterStockFilterUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();

        HttpRequestUtils.httpGet(shareUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Any ResultCode other than 0, a null body, or unparsable JSON leaves filterResult
                // unchanged; a JSONException is only printed.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        switch (resultCode) {
                            case 0:
                                AccessoryInstorageFilterBean bean = new Gson().fromJson(result, AccessoryInstorageFilterBean.class);
                                filterResult = bean.getResultValue();
                                break;
                            default:
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //初始化fragment，添加到transaction
    private void initFragments() {
        // Both fragments are added under the tags initView looks up, hidden, then pending is
        // shown, all in a single commit so the screen opens on the pending tab.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }


    /**
     * 重置筛选条件
     */
    public void reset(){
        // filterPop.reset gets whatever filterResult holds when this runs, whether or not the new
        // request has answered; both fragments are then sent an empty filter and label.
        loadFilterData();
        filterJson = "";
        filterPop.reset(filterResult);
        reviewFragment.applyFilter(filterJson,"");
        noReviewFragment.applyFilter(filterJson,"");
    }

    //隐藏其他fragment，显示当前fragment
    private void showFragment(Fragment fragment) {
        // Hiding both before showing the target works whichever fragment was visible, and hidden
        // fragments keep their state.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);

        transaction.show(fragment);
        transaction.commit();
    }
}
