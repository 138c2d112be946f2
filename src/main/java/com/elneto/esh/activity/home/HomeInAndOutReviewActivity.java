/*
 * Shows in/out-stock review records in two tabs, pending and processed, with each tab a fragment
 * stacked in one container, and lets the user filter both tabs at once. initView builds the filter
 * pop, title bar, indicator style and fragments. addListneer attaches to that pop, so initView
 * must run before it. initData fills the tabs and fetches the filter options, which are kept in
 * resultValue and reveal the filter icon. A submitted filter becomes a JSON string plus a
 * comma-joined label, and both fragments receive the same pair through applyCondition.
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
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeInAndOutReviewFragment;
import com.elneto.esh.fragment.home.HomeInAndOutReviewNoReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.inandoutaudit.InAndOutReviewFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：出入库审核
 */
public class HomeInAndOutReviewActivity extends BaseAnnotationActivity {
    /**
     * Filled by the generated ViewBinder, so these fields stay package-visible and are null after
     * unbinding.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    /**
     * Tab entries in display order. Index 0 (pending) and index 1 (processed) match the positions
     * the indicator listener handles.
     */
    private List<StaffNum> staffList = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeInAndOutReviewNoReviewFragment noReviewFragment;
    private HomeInAndOutReviewFragment reviewFragment;
    private FragmentManager fragmentManager;
    private InAndOutReviewFilterPop filterPop;
    private AccessoryInStorageFilterPostBean postBean;
    /**
     * JSON of the last submitted filter, or empty before any submit and after refresh. Every
     * applyCondition call passes it.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit, to produce the label string passed to both fragments.
     */
    private List<String> selectedFilters = new ArrayList<>();//选中的条件集合
    /**
     * Filter options from the server. Stays null until a response with ResultCode 0 parses, and is
     * handed to the pop whenever it opens or resets.
     */
    private AccessoryInstorageFilterBean.ResultValueBean resultValue;

    @Override
    public void addListneer() {
        // Only positions 0 and 1 switch fragments; any other position does nothing here.
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                if (position == 0) {
                    showFragment(noReviewFragment);
                } else if (position == 1) {
                    showFragment(reviewFragment);
                }
                return false;
            }
        });
        filterPop.setOnSubmitClickListener(new InAndOutReviewFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean filterBean, AccessoryInStorageFilterPostBean selectFilter) {
                postBean = filterBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null filterBean leaves filterJson at its previous value, so the earlier filter
                // JSON is sent again.
                if (postBean != null) {
                    adviceList.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(filterBean);
                }
                //筛选条件集合
                selectedFilters.clear();
                // Warehouse, category and state entries are appended in that order, each string as
                // it stands. Null or empty lists add nothing.
                if (selectFilter.getWarehouselist() != null && selectFilter.getWarehouselist().size() != 0) {//配件仓库
                    for (int i = 0; i < selectFilter.getWarehouselist().size(); i++) {
                        selectedFilters.add(selectFilter.getWarehouselist().get(i));
                    }
                }
                if (selectFilter.getCategorylist() != null && selectFilter.getCategorylist().size() != 0) {//配件性质
                    for (int i = 0; i < selectFilter.getCategorylist().size(); i++) {
                        selectedFilters.add(selectFilter.getCategorylist().get(i));
                    }
                }
                if (selectFilter.getStatelist() != null && selectFilter.getStatelist().size() != 0) {//配件状态
                    for (int i = 0; i < selectFilter.getStatelist().size(); i++) {
                        selectedFilters.add(selectFilter.getStatelist().get(i));
                    }
                }
                // Date label: with both ends set it reads "创建日期：A至B". With only one end set, just
                // that date follows the prefix, without saying which end it is. With neither set,
                // no date entry is added.
                if (!TextUtils.isEmpty(selectFilter.getStartdate()) && !TextUtils.isEmpty(selectFilter.getEnddate())) {//创建日期
                    selectedFilters.add("创建日期：" + selectFilter.getStartdate() + "至" + selectFilter.getEnddate());
                } else if (!TextUtils.isEmpty(selectFilter.getStartdate()) && TextUtils.isEmpty(selectFilter.getEnddate())) {
                    selectedFilters.add("创建日期：" + selectFilter.getStartdate());
                } else if (TextUtils.isEmpty(selectFilter.getStartdate()) && !TextUtils.isEmpty(selectFilter.getEnddate())) {
                    selectedFilters.add("创建日期：" + selectFilter.getEnddate());
                }
                // Joins the entries with commas and drops the trailing one. For example, [W1, C2]
                // builds "W1,C2," and then becomes "W1,C2".
                if (selectedFilters.size() != 0) {
                    String selectCondition = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        selectCondition += selectedFilters.get(i) + ",";
                    }
                    if (selectCondition.endsWith(",")) {
                        selectCondition = selectCondition.substring(0, selectCondition.length() - 1);
                    }
                    noReviewFragment.applyCondition(filterJson, selectCondition);
                    reviewFragment.applyCondition(filterJson, selectCondition);
                } else {
                    //加载全部出入库记录
                    reviewFragment.applyCondition(filterJson, "");
                    noReviewFragment.applyCondition(filterJson, "");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain indicator_my_approval, container_my_approval and tl, because the
        // binder requires all three.
        return R.layout.activity_home_accessory_sell;
    }

    @Override
    public void initData() {
        staffList.add(new StaffNum(0, "待处理", true));
        staffList.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffList);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        // Requests the filter options; the filter icon stays hidden until this succeeds.
        loadFilterData();
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this one, so Back does not return here.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Created here because addListneer and the title click both call into it directly; if
        // addListneer ran before initView it would throw.
        filterPop = new InAndOutReviewFilterPop(this);
        // The filter icon starts hidden. Each click hands the pop the current options before
        // toggling it at the title bar.
        tl.setTitle("出入库审核").setBackVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(resultValue);
                filterPop.toggleAt(tl);
            }
        });
        indicatorMyApproval.setShowDividers(2);
        // Divider padding is given as 15 dip and converted to pixels for the screen density.
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.divider_indicator));
        indicatorMyApproval.setScrollBar(new ColorBar(HomeInAndOutReviewActivity.this, ContextCompat.getColor(HomeInAndOutReviewActivity.this, R.color.main_color), 5));
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager brings back fragments under these
        // tags. Reusing them avoids adding a second copy of each.
        noReviewFragment = (HomeInAndOutReviewNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeInAndOutReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        // If either tag is missing, both fragments are made new and added. Otherwise the restored
        // pair is kept and the pending tab is shown.
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeInAndOutReviewNoReviewFragment();
            reviewFragment = new HomeInAndOutReviewFragment();
            initFragments();
        } else {
            showFragment(noReviewFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取筛选条件数据
     */
    private void loadFilterData() {
        HttpRequestUtils.httpGet(ConstantValue.getEnterStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the request completes.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only ResultCode 0 stores the options and reveals the filter icon. Other
                        // codes, a null result, or JSON that fails to parse leave resultValue and
                        // the icon unchanged; parse errors are only printed.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            AccessoryInstorageFilterBean filterBean = gson.fromJson(result, AccessoryInstorageFilterBean.class);
                            resultValue = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments go into the same container under the tags looked up in initView. Hiding
        // both and then showing pending in one commit leaves only the pending tab visible.
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }

    //重置刷新
    public void refresh() {
        // resetFilter receives whatever resultValue holds at this point, since the reloaded
        // options arrive through the callback. Then the filter JSON is cleared, and both fragments
        // reload with no filter and an empty label.
        loadFilterData();
        filterJson = "";
        filterPop.resetFilter(resultValue);
        reviewFragment.applyCondition(filterJson, "");
        noReviewFragment.applyCondition(filterJson, "");
    }

    /**
     * 根据点击下标，选择fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // Hides both fragments and shows the chosen one in one transaction, so exactly one is
        // visible whichever tab was active.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(fragment);
        transaction.commit();
    }
}
