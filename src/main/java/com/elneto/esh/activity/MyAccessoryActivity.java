/*
 * Hosts the user's product, accessory, application and approval lists as four fragments stacked in
 * one container, switched by hiding all of them and showing one. initView binds the views and
 * creates the popup and the dialog. initData then sets up the tab indicator, creates or recovers
 * the fragments, requests the bad-accessory count for a tab label and wires the listeners.
 * initData depends on objects built in initView, so that order is required. The more-operation
 * popup opens use-detail screens, and the dialog opens screens that create get or return accessory
 * records.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.app.MainApplication;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.AccessoryResult;
import com.elneto.esh.fragment.accessory.MyAccessoryApplicationFragment;
import com.elneto.esh.fragment.accessory.MyAccessoryFragment;
import com.elneto.esh.fragment.accessory.MyApprovalFragment;
import com.elneto.esh.fragment.accessory.MyProductFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.ListPopupWindow;
import com.elneto.esh.view.MyAccessoryDialog;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView myProductTab;
    private TextView myAccessoryTab;
    private View productIndicator;
    private View accessoryIndicator;
    private FragmentManager fragmentManager;
    private MyAccessoryFragment accessoryFragment;
    private MyProductFragment productFragment;
    private MyAccessoryApplicationFragment applicationFragment;
    private MyApprovalFragment approvalFragment;
    private FixedIndicatorView indicatorView;
    private IndicatorViewUtil indicatorUtil;
    private MyAccessoryDialog operationDialog;
    private ListPopupWindow morePopupWindow;
    private ImageView moreButton;
    /**
     * Titles handed to IndicatorViewUtil; tab positions reported by the indicator are mapped to
     * fragments in initListeners.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Order matters here: popup position 0 opens accessory use details and position 1 opens
     * product use details.
     */
    private List<String> moreOperationTitles = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accessory;
    }

    @Override
    public void initData() {
        tabTitles.add("我的产品");
        tabTitles.add("我的配件");
        tabTitles.add("我的申请");
        moreOperationTitles.add("配件领用明细");
        moreOperationTitles.add("产品领用明细");
        // tabTitles is filled above before it is passed in, and indicatorView must already have
        // been found in initView.
        indicatorUtil = new IndicatorViewUtil(mContext, indicatorView, tabTitles);
        indicatorUtil.setupIndicator();
        initFragments();
        loadBadAccessoryCount();
        initListeners();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        MainApplication.getInstance().addActivity(this);
        morePopupWindow = new ListPopupWindow(this);
        operationDialog = new MyAccessoryDialog(this);
        backButton = (ImageView) findViewById(R.id.iv_back);
        myProductTab = (TextView) findViewById(R.id.tv_my_product);
        myAccessoryTab = (TextView) findViewById(R.id.tv_my_accessory);
        productIndicator = findViewById(R.id.view_product);
        accessoryIndicator = findViewById(R.id.view_accessory);
        indicatorView = (FixedIndicatorView) findViewById(R.id.layout_indicator);
        findViewById(R.id.iv_more).setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.iv_more_operation);
        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        myProductTab.setOnClickListener(this);
        myAccessoryTab.setOnClickListener(this);
        // Must be set here because initFragments, called from initData, reads it.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_my_product:
                // These two tabs only swap the indicator bar colours, blue for the selected tab
                // and grey for the other; they do not change the visible fragment.
                productIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue));
                accessoryIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_grey));
                break;
            case R.id.tv_my_accessory:
                accessoryIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_blue));
                productIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.color_grey));
                break;
            case R.id.iv_more_operation:
                // The isShowing check keeps a second tap from reopening an open popup, and a fresh
                // adapter is built on each opening. The popup is shifted left by 52 dp converted
                // to pixels and down by 15 pixels.
                if (morePopupWindow != null && !morePopupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(MyAccessoryActivity.this, moreOperationTitles);
                    morePopupWindow.setAdapter(adapter);
                    morePopupWindow.showAsDropDown(moreButton, DensityUtil.dip2px(mContext, -52), 15);
                }
                break;
            case R.id.iv_more:
                if (operationDialog != null && !operationDialog.isShowing()) {
                    operationDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here detaches any visible popup or dialog so it does not stay attached to the
        // destroyed activity's window.
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
        }
        if (operationDialog != null && operationDialog.isShowing()) {
            operationDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListeners() {
        // Popup positions follow moreOperationTitles: 0 opens AccessoryUseDetailActivity, 1 opens
        // ProductUseDetailActivity, and any other position does nothing.
        morePopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(mContext, AccessoryUseDetailActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(mContext, ProductUseDetailActivity.class);
                        startActivity(intent1);
                        break;
                }
            }
        });
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Indicator positions 0 to 3 map to the product, accessory, application and
                // approval fragments, and other positions are ignored.
                switch (position) {
                    case 0:
                        showFragment(productFragment);
                        break;
                    case 1:
                        showFragment(accessoryFragment);
                        break;
                    case 2:
                        showFragment(applicationFragment);
                        break;
                    case 3:
                        showFragment(approvalFragment);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        operationDialog.setOnMyAccessoryItemClickListener(new MyAccessoryDialog.OnMyAccessoryItemClickListener() {
            @Override
            public void onCreateGetAccessory() {
                Intent intent = new Intent(mContext, CreateGetAccessoryActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCreateReturnAccessory() {
                Intent intent = new Intent(mContext, CreateReturnAccessoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载废品配件数量
     */
    private void loadBadAccessoryCount() {
        // The request carries the stored ServiceSpaceID value and the user id as query parameters.
        String requestUrl = "http://app.service.example/api/WorkOrder/BadAccessorys?serviceSpaceId="
                + getPreferences().getStringValue("ServiceSpaceID") + "&userId=" + getPreferences().getUserId();
        // Without a network connection the request is skipped and the tab keeps its layout text.
        if (CommonUtil.isNetworkAvailable(mContext)) {
            HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String resultJson) {
                    super.onSuccess(resultJson);
                    try {
                        JSONObject jsonObject = new JSONObject(resultJson);
                        // The list is parsed only when ResultCode is 0; otherwise, or on malformed
                        // JSON, the label is left unchanged and the JSONException is only printed.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            List accessoryResults = new Gson().fromJson(resultJson, AccessoryResult.class).getResultValue();
                            // The label shows the number of entries in ResultValue; for example,
                            // three entries give 废品（3）.
                            myAccessoryTab.setText("废品（" + accessoryResults.size() + "）");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initFragments() {
        // When the activity is recreated, the fragment manager may already hold the tagged
        // fragments, so they are looked up by tag rather than added again, which would stack
        // duplicates in fl_content.
        productFragment = (MyProductFragment) fragmentManager.findFragmentByTag("product");
        if (productFragment != null) {
            accessoryFragment = (MyAccessoryFragment) fragmentManager.findFragmentByTag("accessory");
            applicationFragment = (MyAccessoryApplicationFragment) fragmentManager.findFragmentByTag("application");
            approvalFragment = (MyApprovalFragment) fragmentManager.findFragmentByTag("approval");
            // After recovery, showFragment hides all four and makes the product fragment the
            // visible one.
            showFragment(productFragment);
            return;
        }
        accessoryFragment = new MyAccessoryFragment();
        productFragment = new MyProductFragment();
        applicationFragment = new MyAccessoryApplicationFragment();
        approvalFragment = new MyApprovalFragment();
        // All four are added in one transaction, each hidden right after it is added, and then the
        // product fragment is shown, so only one is visible at start.
        fragmentManager.beginTransaction()
                .add(R.id.fl_content, productFragment, "product").hide(productFragment)
                .add(R.id.fl_content, accessoryFragment, "accessory").hide(accessoryFragment)
                .add(R.id.fl_content, applicationFragment, "application").hide(applicationFragment)
                .add(R.id.fl_content, approvalFragment, "approval").hide(approvalFragment)
                .show(productFragment)
                .commit();
    }

    private void showFragment(Fragment fragmentShow) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding all four before showing the target works for any of them, including the one
        // already shown; every one of the four fields must already be set by initFragments.
        transaction.hide(productFragment)
                .hide(accessoryFragment)
                .hide(applicationFragment)
                .hide(approvalFragment)
                .show(fragmentShow);
        // commit is asynchronous, so the switch takes effect when the main thread next runs
        // pending transactions.
        transaction.commit();
    }
}
