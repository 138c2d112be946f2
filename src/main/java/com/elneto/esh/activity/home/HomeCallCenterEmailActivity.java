/*
 * Presents call-center emails in two tabs, pending and processed, each a fragment in one shared
 * container, switched by hiding one and showing the other. The title bar's filter button stays
 * hidden until loadFilter fetches the filter options into filterResult, and tapping it hands those
 * options to a popup. On submit, the popup's post bean is serialized to filterJson and its
 * selections are joined into a readable summary. Both values go to both fragments through
 * applyCondition. addListneer registers on filterPop and the fragments, so it needs initView to
 * have run first; refresh reloads the options and clears the condition on both tabs.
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
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEamilFilterPostBean;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailBean;
import com.elneto.esh.domain.application.customerservice.customeremail.CallCenterEmailFilterBean;
import com.elneto.esh.domain.common.StaffNum;
import com.elneto.esh.fragment.home.HomeCallCenterEmailNoReviewFragment;
import com.elneto.esh.fragment.home.HomeCallCenterEmailReviewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.customerservice.customeremail.CallCenterEmailFilterPop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCallCenterEmailActivity extends BaseAnnotationActivity {
    /**
     * Filled in by the generated ViewBinder from the layout and set back to null by its unbinder.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    private FragmentManager fragmentManager;
    private HomeCallCenterEmailNoReviewFragment noReviewFragment;
    private HomeCallCenterEmailReviewFragment reviewFragment;
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private List<CallCenterEmailBean.ResultValueBean> emailList = new ArrayList<>();
    /**
     * Filter options from the server; null until loadFilter's first successful response, and
     * replaced only by a later success.
     */
    private CallCenterEmailFilterBean.ResultValueBean filterResult;
    private CallCenterEamilFilterPostBean filterPostBean;
    private CallCenterEmailFilterPop filterPop;
    /**
     * Serialized filter passed to the fragments; the empty string means no filter, and refresh
     * restores it.
     */
    private String filterJson = "";
    /**
     * Scratch list for the summary text, cleared and rebuilt on every submit.
     */
    private List<String> filterTexts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Same layout resource as the order screen; it must contain the three ids the ViewBinder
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
        // Asynchronous, so filterResult stays null and the filter button stays hidden until the
        // response arrives.
        loadFilter();

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new CallCenterEmailFilterPop(this);
        // The filter button starts hidden and only a ResultCode 0 response in loadFilter makes it
        // visible, so a tap always finds filterResult already set.
        tl.setBackVisible(false)
                .setRight3Image(R.mipmap.filter).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setFilterData(filterResult);
                        filterPop.setCustomerVisible(false);
                        filterPop.showAt(tl);
                    }
                });
        indicatorMyApproval.setShowDividers(2);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.divider_indicator));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));//设置低栏颜色和高度

        fragmentManager = getSupportFragmentManager();
        // The FragmentManager restores tagged fragments after the activity is recreated, so
        // looking them up first avoids adding a second pair to the container; if either tag is
        // missing, both are created and added anew.
        noReviewFragment = (HomeCallCenterEmailNoReviewFragment) fragmentManager.findFragmentByTag("noReviewFragment");
        reviewFragment = (HomeCallCenterEmailReviewFragment) fragmentManager.findFragmentByTag("reviewFragment");
        if (noReviewFragment == null || reviewFragment == null) {
            noReviewFragment = new HomeCallCenterEmailNoReviewFragment();
            reviewFragment = new HomeCallCenterEmailReviewFragment();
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



        filterPop.setOnSubmitClickListener(new CallCenterEmailFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterEamilFilterPostBean filterPostBean, CallCenterEamilFilterPostBean resultPostBean) {
                HomeCallCenterEmailActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) filterPop.dismiss();
                // A null post bean leaves filterJson at its previous value, so the fragments
                // receive the earlier filter again.
                if (HomeCallCenterEmailActivity.this.filterPostBean != null) {
                    emailList.clear();
                    filterJson = new Gson().toJson(filterPostBean);
                }

                filterTexts.clear();
                // Only the first customer id reaches the summary, while every selected state is
                // listed after it.
                if (resultPostBean.getCustomerids() != null && resultPostBean.getCustomerids().size() != 0) {
                    filterTexts.add(resultPostBean.getCustomerids().get(0));
                }
                if (resultPostBean.getState() != null && resultPostBean.getState().size() != 0) {
                    for (int i = 0; i < resultPostBean.getState().size(); i++) {
                        filterTexts.add(resultPostBean.getState().get(i));
                    }
                }

                // The service-date label reads start至end when both bounds are set and shows just
                // the one bound when only one is; it is left out when neither is set.
                if (!TextUtils.isEmpty(resultPostBean.getStartdate()) && !TextUtils.isEmpty(resultPostBean.getEnddate())) {
                    filterTexts.add("服务日期：" + resultPostBean.getStartdate() + "至" + resultPostBean.getEnddate());
                } else if (!TextUtils.isEmpty(resultPostBean.getStartdate()) && TextUtils.isEmpty(resultPostBean.getEnddate())) {
                    filterTexts.add("服务日期：" + resultPostBean.getStartdate());
                } else if (TextUtils.isEmpty(resultPostBean.getStartdate()) && !TextUtils.isEmpty(resultPostBean.getEnddate())) {
                    filterTexts.add("服务日期：" + resultPostBean.getEnddate());
                }

                // Each item gets a trailing comma and the last comma is trimmed, so customer A
                // with states X and Y gives "A,X,Y".
                if (filterTexts.size() != 0) {
                    String filterText = "";
                    for (int i = 0; i < filterTexts.size(); i++) {
                        filterText = filterText + filterTexts.get(i) + ",";
                    }
                    if (filterText.endsWith(",")) {
                        filterText = filterText.substring(0, filterText.length() - 1);
                    }
                    // Both tabs receive the same condition, so switching tabs keeps the same
                    // filter.
                    noReviewFragment.applyCondition(filterJson, filterText);
                    reviewFragment.applyCondition(filterJson, filterText);
                } else {
                    // The summary is empty here, but filterJson may still carry the submitted
                    // filter.
                    noReviewFragment.applyCondition(filterJson, "");
                    reviewFragment.applyCondition(filterJson, "");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取筛选条件
    private void loadFilter() {
        // The service space id is appended straight onto the base URL, so that constant must end
        // with its parameter name; the other values follow as named query parameters.
        String url = ConstantValue.getCustomerMailFilterUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the loading dialog is dismissed either way.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // Only ResultCode 0 updates filterResult; malformed JSON or a missing
                    // ResultCode throws inside the try and is printed and ignored.
                    if (result != null) {
                        JSONObject object = new JSONObject(result);
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            CallCenterEmailFilterBean callCenterEmailFilterBean = new Gson().fromJson(result, CallCenterEmailFilterBean.class);
                            filterResult = callCenterEmailFilterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupFragments() {
        // Adds both fragments under the tags initView looks up, hides both, then shows the pending
        // one, all in a single commit so only one is ever visible.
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
        // currently shown.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(noReviewFragment);
        transaction.hide(reviewFragment);
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * loadFilter returns before its response arrives, so reset receives the filterResult from the
     * previous load; the new options reach the popup only on the next filter tap. filterPostBean
     * and filterTexts are left as they are.
     */
    public void refresh() {
        loadFilter();
        filterJson = "";
        filterPop.reset(filterResult);
        reviewFragment.applyCondition(filterJson, "");
        noReviewFragment.applyCondition(filterJson, "");
    }

    @Override
    protected void launchLogin() {
        // Finishing this activity keeps it off the back stack behind the login screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
