/*
 * Runs the network allocation screen. A two-tab indicator switches between a pending list fragment
 * and a processed list fragment, both stacked in one container. Title buttons open the create and
 * search screens and a filter popup. initView builds the title bar, the popup and the fragments;
 * addListneer wires the tab clicks and the popup's submit; initData fills the tab labels and
 * fetches the filter options. The options are cached in resultValue and handed to the popup each
 * time it opens. Each submit or reset gives both fragments the same filter JSON and label.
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
import com.elneto.esh.activity.application.accessory.netallocation.AllocationCreateActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationSearchActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseIndicatorAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationFilterBean;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationFilterResulter;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeAccessoryNetAllocationNoReviewFragment;
import com.elneto.esh.fragment.home.HomeAccessoryNetAllocationReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.AllocationSelectPopWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAccessoryNetAllocationActivity extends BaseAnnotationActivity {
    private FragmentManager fragmentManager;
    private HomeAccessoryNetAllocationNoReviewFragment noReviewFragment;
    private HomeAccessoryNetAllocationReviewFragment reviewFragment;
    private BaseIndicatorAdapter indicatorAdapter;
    /**
     * These three fields are package-visible and are not assigned here, because the view binder
     * writes them directly.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    /**
     * Tab entries. Their order, 0 then 1, must match the cases in the indicator click switch.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    /**
     * JSON of the last submitted filter. resetFilter sets it back to the empty string, which then
     * goes to both fragments.
     */
    private String filterJson = "";
    private AllocationFilterResulter filterResulter = new AllocationFilterResulter();
    private List<String> filterLabels = new ArrayList<>();
    /**
     * Filter options from the last request that returned ResultCode 0. It stays null until such a
     * response arrives, and it is what the popup receives when it opens.
     */
    private AllocationFilterBean.ResultValueBean resultValue;
    private AllocationSelectPopWindow selectPopWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        selectPopWindow = new AllocationSelectPopWindow(this);
        tl.setTitle("网点调拨")
                .setBackVisible(false)
                .setRight1Image(R.mipmap.create).setRight2Image(R.mipmap.activity_search)
                .setRight3Image(R.mipmap.maintenance_process_filter_btn).setRightTextVisible(false)
                .setRight2Visible(true)
                .setRight3Visible(true)
                .setOnRight1Listener(new TitleLayout.OnRight1Listener() {
                    @Override
                    public void onRight1Click() {
                        startActivity(new Intent(mContext, AllocationCreateActivity.class));
                    }
                }).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                startActivity(new Intent(mContext, AllocationSearchActivity.class));
            }

        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The popup is given the cached options on every toggle, so options that arrive
                // after an earlier open still reach it.
                selectPopWindow.setFilterBean(resultValue);
                selectPopWindow.toggleAtAnchor(tl);
            }
        });
        indicatorMyApproval.setShowDividers(2);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(HomeAccessoryNetAllocationActivity.this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.gary_line));
        // 设置滚动条的样式
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.blue_line), 5));
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager may already hold the fragments
        // under these tags. Reusing them keeps duplicates from being stacked in the container.
        noReviewFragment = (HomeAccessoryNetAllocationNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeAccessoryNetAllocationReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        // If either tag is missing, fresh instances are made for both and then added by
        // setupFragments.
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeAccessoryNetAllocationNoReviewFragment();
            reviewFragment = new HomeAccessoryNetAllocationReviewFragment();
            setupFragments();
        } else {
            // Restored fragments are not re-added here; showFragment hides both and shows the
            // pending one.
            showFragment(noReviewFragment);
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(HomeAccessoryNetAllocationActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void addListneer() {

        // Positions follow the order of staffNums in initData: 0 shows the pending list and 1 the
        // processed list. Any other position changes nothing.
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

        // selectPopWindow is created in initView, so this must run after initView.
        selectPopWindow.setSubmitListener(new AllocationSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(AllocationFilterResulter copy, AllocationFilterResulter filterResulter) {
                // The first argument is stored and serialized into filterJson. The labels are
                // built from the second argument, whose name hides the field of the same name.
                HomeAccessoryNetAllocationActivity.this.filterResulter = copy;
                if (selectPopWindow != null && selectPopWindow.isShowing())
                    selectPopWindow.dismiss();

                // When copy is null, filterJson keeps its previous value and that value is sent
                // again.
                if (HomeAccessoryNetAllocationActivity.this.filterResulter != null)
                    filterJson = new Gson().toJson(copy);

                // Labels are rebuilt from scratch on every submit, in this order: type, product
                // type, state, requesting network ids, then the date.
                filterLabels.clear();

                if (filterResulter.getType() != null && filterResulter.getType().size() != 0) {
                    for (int i = 0; i < filterResulter.getType().size(); i++) {
                        filterLabels.add(filterResulter.getType().get(i));
                    }
                }

                if (filterResulter.getProducttype() != null && filterResulter.getProducttype().size() != 0) {
                    for (int i = 0; i < filterResulter.getProducttype().size(); i++) {
                        filterLabels.add(filterResulter.getProducttype().get(i));
                    }
                }

                if (filterResulter.getState() != null && filterResulter.getState().size() != 0) {
                    for (int i = 0; i < filterResulter.getState().size(); i++) {
                        filterLabels.add(filterResulter.getState().get(i));
                    }
                }

                // Only null is checked here; an empty list adds nothing, because the loop does not
                // run.
                if (filterResulter.getRequestnetworkids() != null ) {
                    for (int i = 0; i < filterResulter.getRequestnetworkids().size(); i++) {
                        filterLabels.add(filterResulter.getRequestnetworkids().get(i));
                    }
                }

                // Three date cases: both dates give one label with start and end joined, a start
                // alone gives a label with just the start, and an end alone gives a label with
                // just the end. With neither date, no label is added.
                if (!TextUtils.isEmpty(filterResulter.getStartdate()) && !TextUtils.isEmpty(filterResulter.getEnddate())) {
                    filterLabels.add("创建日期：" + filterResulter.getStartdate() + "至" + filterResulter.getEnddate());
                } else if (!TextUtils.isEmpty(filterResulter.getStartdate()) && TextUtils.isEmpty(filterResulter.getEnddate())) {
                    filterLabels.add("创建日期：" + filterResulter.getStartdate());
                } else if (TextUtils.isEmpty(filterResulter.getStartdate()) && !TextUtils.isEmpty(filterResulter.getEnddate())) {
                    filterLabels.add("创建日期：" + filterResulter.getEnddate());
                }

                // Each label gets a trailing comma, and the last one is cut off. For example,
                // ["A","B"] builds "A,B," and then "A,B". An empty list sends "" instead.
                if (filterLabels.size() != 0) {
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label += filterLabels.get(i) + ",";
                    }
                    if (label.endsWith(","))
                        label = label.substring(0, label.length() - 1);

                    // Both fragments receive the same pair, so the two tabs stay filtered alike.
                    noReviewFragment.filterByCondition(filterJson, label);
                    reviewFragment.filterByCondition(filterJson, label);
                } else {
                    noReviewFragment.filterByCondition(filterJson, "");
                    reviewFragment.filterByCondition(filterJson, "");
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

        // The options are fetched here once at start, and again each time resetFilter runs.
        loadFilterData();
    }

    private void loadFilterData() {
        // The preference values are read on every call, so a changed space, user or network is
        // picked up by the next request.
        String url = ConstantValue.getAllocationFilterUrl +
                "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Only a ResultCode of 0 replaces resultValue. A missing or non-numeric code
                // throws JSONException, which is caught and printed, and the cache is left as it
                // was.
                if (t != null) {
                    try {
                        JSONObject object = new JSONObject(t);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            AllocationFilterBean accessoryOkSignBean = new Gson().fromJson(t, AllocationFilterBean.class);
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
        // Both fragments are added under the tags that initView looks up. Within one commit both
        // are hidden and then the pending one is shown, so only it ends up visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_my_approval, noReviewFragment, "noReviewFragment");
        transaction.hide(noReviewFragment);
        transaction.add(R.id.container_my_approval, reviewFragment, "reviewFragment");
        transaction.hide(reviewFragment);
        transaction.show(noReviewFragment);
        transaction.commit();
    }

    /**
     * Clears the filter in the popup and in both fragments, and starts a new fetch of the filter
     * options.
     */
    public void resetFilter() {
        loadFilterData();
        filterJson = "";
        // loadFilterData only starts the request, so the popup is reset with the options cached
        // before this call, not with the new response.
        selectPopWindow.resetFilter(resultValue);
        reviewFragment.filterByCondition(filterJson, "");
        noReviewFragment.filterByCondition(filterJson, "");
    }

    /**
     * targetFragment must be one of the two added fragments. Hiding both first leaves exactly that
     * one visible after the commit.
     */
    private void showFragment(Fragment targetFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(targetFragment);
        transaction.commit();
    }
}
