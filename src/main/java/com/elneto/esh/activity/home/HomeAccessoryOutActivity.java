/*
 * Runs the outbound review screen. Pending and processed tabs switch between two list fragments
 * stacked in one container, and a single title button toggles a filter popup. initView sets up the
 * title bar, the popup and the fragments; addListneer wires the tab clicks and the popup's submit;
 * initData fills the tabs and fetches the filter options. The options are cached in resultValue
 * and passed to the popup each time it opens. Each submit turns the popup's conditions into a JSON
 * string and a comma-joined label, and both fragments receive the same pair.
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
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeAccessoryOutNoReviewFragment;
import com.elneto.esh.fragment.home.HomeAccessoryOutReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryoutwarehouse.AccessoryOutStorageFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAccessoryOutActivity extends BaseAnnotationActivity {
    private FragmentManager fragmentManager;
    private HomeAccessoryOutNoReviewFragment noReviewFragment;
    private HomeAccessoryOutReviewFragment reviewFragment;

    private BaseIndicatorAdapter indicatorAdapter;
    /**
     * These three fields are package-visible and are not assigned here, because the view binder
     * writes them directly.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    /**
     * Tab entries. Their order must match the cases 0 and 1 in the indicator click switch.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private List<String> filterLabels = new ArrayList<>();
    private AccessoryInstorageFilterBean.ResultValueBean resultValue;//缓存--总条件
    private AccessoryInStorageFilterPostBean filterPostBean;//缓存--筛选弹窗提交的条件
    /**
     * JSON of the last submitted filter. resetFilter returns it to the empty string.
     */
    private String filterJson = "";
    private AccessoryOutStorageFilterPop filterPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new AccessoryOutStorageFilterPop(HomeAccessoryOutActivity.this);
        tl.setTitle("出库审核")
                .setBackVisible(false)
                .setRight3Image(R.mipmap.activity_search)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // resultValue stays null until a request returns ResultCode 0, and it is
                        // handed over again on each toggle.
                        filterPop.setFilterResult(resultValue);
                        filterPop.toggle(tl);
                    }
                });
        indicatorMyApproval.setShowDividers(2);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(HomeAccessoryOutActivity.this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.gary_line));
        // 设置滚动条的样式
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.blue_line), 5));
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may still hold the fragments under
        // these tags. Reusing them avoids adding duplicates to the container.
        noReviewFragment = (HomeAccessoryOutNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeAccessoryOutReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        // If either tag is missing, fresh instances are made for both and then added by
        // setupFragments.
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeAccessoryOutNoReviewFragment();
            reviewFragment = new HomeAccessoryOutReviewFragment();
            setupFragments();
        } else {
            // Restored fragments are not re-added here; showFragment hides both and shows the
            // pending one.
            showFragment(noReviewFragment);
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(HomeAccessoryOutActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void addListneer() {
        // Position 0 shows the pending list and 1 the processed list, matching the order of
        // staffNums. Other positions change nothing.
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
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

        // filterPop is created in initView, so this must run after initView.
        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean filterPostBean, AccessoryInStorageFilterPostBean filterPostBean2) {
                // The first argument is stored and serialized. The labels are built from the
                // second argument, filterPostBean2.
                HomeAccessoryOutActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing())
                    filterPop.dismiss();

                // When the first argument is null, filterJson keeps its previous value and that
                // value is sent again.
                if (HomeAccessoryOutActivity.this.filterPostBean != null)
                    filterJson = new Gson().toJson(filterPostBean);

                // Labels are rebuilt on every submit, in this order: warehouses, categories, then
                // the date.
                filterLabels.clear();

                if (filterPostBean2.getWarehouselist() != null && filterPostBean2.getWarehouselist().size() != 0) {
                    for (int i = 0; i < filterPostBean2.getWarehouselist().size(); i++) {
                        filterLabels.add(filterPostBean2.getWarehouselist().get(i));
                    }
                }

                if (filterPostBean2.getCategorylist() != null && filterPostBean2.getCategorylist().size() != 0) {
                    for (int i = 0; i < filterPostBean2.getCategorylist().size(); i++) {
                        filterLabels.add(filterPostBean2.getCategorylist().get(i));
                    }
                }

                // With both dates, the label joins start and end. With one date, the label holds
                // just that date. With neither date, no label is added.
                if (!TextUtils.isEmpty(filterPostBean2.getStartdate()) && !TextUtils.isEmpty(filterPostBean2.getEnddate())) {
                    filterLabels.add("创建日期：" + filterPostBean2.getStartdate() + "至" + filterPostBean2.getEnddate());
                } else if (!TextUtils.isEmpty(filterPostBean2.getStartdate()) && TextUtils.isEmpty(filterPostBean2.getEnddate())) {
                    filterLabels.add("创建日期：" + filterPostBean2.getStartdate());
                } else if (TextUtils.isEmpty(filterPostBean2.getStartdate()) && !TextUtils.isEmpty(filterPostBean2.getEnddate())) {
                    filterLabels.add("创建日期：" + filterPostBean2.getEnddate());
                }

                // Each label is followed by a comma, and the last comma is removed. For example,
                // ["W1","C2"] becomes "W1,C2". An empty list sends "".
                if (filterLabels.size() != 0) {
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label += filterLabels.get(i) + ",";
                    }
                    if (label.endsWith(","))
                        label = label.substring(0, label.length() - 1);

                    // Both fragments get identical arguments, so the two tabs stay filtered alike.
                    noReviewFragment.applyFilter(filterJson, label);
                    reviewFragment.applyFilter(filterJson, label);
                } else {
                    noReviewFragment.applyFilter(filterJson, "");
                    reviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both counts start at 0. Only the first entry passes the extra true.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));

        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // The options are fetched here at start, and again on each resetFilter.
        loadFilterData();
    }

    private void loadFilterData() {
        // The space id is appended directly after the base URL, and the network id follows as a
        // named parameter. Both are read from the preferences on every call.
        String url = ConstantValue.getExportStockFilterUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // The loading dialog is hidden once the request finishes, in addition to the hide
                // at the start of initView.
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Only a ResultCode of 0 replaces resultValue. A missing or non-numeric code
                // throws JSONException, which is caught and printed, and the cache is left
                // unchanged.
                if (t != null) {
                    try {
                        JSONObject object = new JSONObject(t);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            AccessoryInstorageFilterBean accessoryOkSignBean = new Gson().fromJson(t, AccessoryInstorageFilterBean.class);
                            resultValue = accessoryOkSignBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setupFragments() {
        // Adds both fragments under the tags initView searches for. In the same commit both are
        // hidden and the pending one is shown.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }

    /**
     * Clears the filter in the popup and in both fragments, and starts a new fetch of the options.
     */
    public void resetFilter() {
        loadFilterData();
        filterJson = "";
        // loadFilterData only starts the request, so the popup is reset with the options cached
        // before this call.
        filterPop.reset(resultValue);
        reviewFragment.applyFilter(filterJson, "");
        noReviewFragment.applyFilter(filterJson, "");
    }

    /**
     * targetFragment must be one of the two added fragments. Hiding both first leaves only that
     * one visible.
     */
    private void showFragment(Fragment targetFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(targetFragment);
        transaction.commit();
    }
}
