/*
 * Shows one receivables plan as a header plus two tabs: a detail fragment and a return-order
 * fragment, both keyed by the plan id from the intent. initView must run before initData, because
 * initFragments uses the fragment manager that initView sets. Each resume, and each refresh event
 * while resumed, calls loadReturnManagerDetail. On success it fills the header and records status,
 * then chains loadContractPermissions. That call rebuilds menuItems and shows or hides the more
 * button. The more popup lists menuItems: one choice opens CreateReturnOrderActivity, the other
 * asks for confirmation and posts a delete that closes the screen on success.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.fragmenthelp.ReturnManagerDetailBean;
import com.elneto.esh.fragment.fragmenthelp.ReturnManagerDetailFragment;
import com.elneto.esh.fragment.fragmenthelp.ReturnOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnManagerDetailActivity extends BaseAnnotationActivity {

    /**
     * The view fields are filled by the view binder and are null again after it unbinds.
     */
    FixedIndicatorView indicator;
    ImageView iv_more;
    TextView tv_name;
    TextView tv_info;
    TextView tv_address;
    TextView tv_state;
    /**
     * Read from the intent extra and used both as the fragments' id and in the request URLs.
     */
    private String receivablesPlanId;
    private FragmentManager fragmentManager;
    private IndicatorViewUtil indicatorViewUtil;
    /**
     * Order matters: index 0 and 1 match the indicator positions handled in addListneer.
     */
    private List<String> tabTitles = new ArrayList<>();
    private ReturnManagerDetailFragment returnManagerDetailFragment; //返款管理详情
    private ReturnOrderFragment returnOrderFragment; //回款单
    private ListPopupWindow morePopupWindow;
    /**
     * The same list feeds the popup adapter and the lookup in performMoreOperation, so popup
     * positions index it directly.
     */
    private List<String> menuItems = new ArrayList<>();
    /**
     * Default 0 until a detail load succeeds; updateMoreButtonVisibility compares it with 3.
     */
    private int status;
    /**
     * Null until a permission request succeeds, so getContractPermissions can return null.
     */
    private ContractPermissionsBean.ResultValueBean contractPermissions;
    /**
     * True between onResume and onPause; it decides whether a refresh event reloads at once.
     */
    private boolean isActivityResumed;

    @Override
    public void initView() {
        tabTitles.add("详细资料");
        tabTitles.add("回款单");
        deleteDialog = new DeleteDialog(ReturnManagerDetailActivity.this);
        fragmentManager = getSupportFragmentManager();
        // tabTitles must be filled before the indicator util is built from them.
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();
        morePopupWindow = new ListPopupWindow(this);
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        receivablesPlanId = intent.getStringExtra("receivablesPlanId");
        initFragments();
    }

    private void initFragments() {
        returnManagerDetailFragment = new ReturnManagerDetailFragment();
        returnOrderFragment = new ReturnOrderFragment();
        // The same plan id is handed to both fragments.
        returnManagerDetailFragment.setBillId(receivablesPlanId);
        returnOrderFragment.setContractId(receivablesPlanId);
        // Both fragments go into one container and are hidden, then the detail one is shown, so
        // tab 0 starts visible. Later tab switches only hide and show, so neither fragment is
        // re-created.
        fragmentManager.beginTransaction()
                .add(R.id.flt_return_manager, returnManagerDetailFragment)
                .hide(returnManagerDetailFragment)
                .add(R.id.flt_return_manager, returnOrderFragment)
                .hide(returnOrderFragment)
                .show(returnManagerDetailFragment)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_manager_detail;
    }

    public ContractPermissionsBean.ResultValueBean getContractPermissions() {
        return contractPermissions;
    }

    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener((clickItemView, position) -> {
            // Any position other than 0 or 1 leaves the visible fragment unchanged.
            switch (position) {
                case 0:
                    switchFragment(returnManagerDetailFragment);
                    break;
                case 1:
                    switchFragment(returnOrderFragment);
                    break;
            }
            return false;
        });
        //弹窗监听
        morePopupWindow.setOnItemClickListener(position -> {
            // The position indexes menuItems, the same list given to the popup adapter.
            performMoreOperation(position);
        });
        // Deletion starts only from the dialog's confirm action.
        deleteDialog.setOnConfirmListener(() -> {
            deleteReceivablesPlan();
        });
    }

    private DeleteDialog deleteDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if (message.equals("Return_Manager_Detail_Activity_refresh")) {
            // Clears the menu and reloads the detail, then the permissions. When not resumed,
            // onResume does this on return.
            if (isActivityResumed) {
                // The menu is emptied before reloading, so stale options are not offered while the
                // new permissions are still loading.
                menuItems.clear();
                loadReturnManagerDetail();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityResumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityResumed = true;
        // Reloading on every resume picks up changes made in screens started from here, such as a
        // newly created return order.
        menuItems.clear();
        loadReturnManagerDetail(); //获取回款详情
    }

    /**
     * 删除回款计划
     */
    private void deleteReceivablesPlan() {
        String mUrl = ConstantValue.deleteReceivablesPlanUrl;
        // The loading dialog is hidden in onFinished, whatever the response.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ReceivablesPlanID", receivablesPlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(mUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means success: toast and close. Any other code only shows a
                    // failure toast and keeps the screen open.
                    if (resultCode == 0) {
                        showToast(R.string.details_delete);
                        finish();
                    } else {
                        showToast(R.string.delete_no_finish);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadReturnManagerDetail() {
        // The plan id is appended straight to the base URL.
        HttpRequestUtils.httpGet(ConstantValue.getReceivablesPlanUrl + receivablesPlanId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ReturnManagerDetailBean returnManagerDetailBean = new Gson().fromJson(result, ReturnManagerDetailBean.class);
                if (returnManagerDetailBean.getResultCode() == 0) {
                    showDetail(returnManagerDetailBean.getResultValue());
                    // status must be stored before loadContractPermissions, because the menu built
                    // from the permissions reads it.
                    status = returnManagerDetailBean.getResultValue().getStatus();
                    //获取合同权限
                    loadContractPermissions();
                } else {
                    showToast(returnManagerDetailBean.getErrorMsg());
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }
        });

    }

    private void loadContractPermissions() {
        // The service space id is appended directly to the base URL, followed by the userId and
        // serviceNetworkId query parameters.
        String url = ConstantValue.getContractPermissionsUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A nonzero code leaves contractPermissions and the more button as they were.
                    if (resultCode == 0) {
                        ContractPermissionsBean permissionsBean = new Gson().fromJson(result, ContractPermissionsBean.class);
                        contractPermissions = permissionsBean.getResultValue();
                        updateMoreButtonVisibility();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateMoreButtonVisibility() {
        menuItems.clear();
        // Example: with status 3, edit allowed and delete allowed, only the delete label is added
        // and the button stays visible. With status 3 and delete not allowed, the list is empty
        // and the button is GONE.
        if (status != 3 && contractPermissions.isCanEditReceivablesPlan()) {
            menuItems.add("新增回款单");
        }
        if (contractPermissions.isCanDeleteReceivablesPlan()) {
            menuItems.add("删除回款计划");
        }
        if (menuItems.size() != 0) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }
    }

    //用tab的方法
    private void switchFragment(Fragment fragment) {
        // Hiding both fragments before showing the chosen one leaves exactly one visible, whatever
        // was shown before.
        fragmentManager.beginTransaction()
                .hide(returnManagerDetailFragment)
                .hide(returnOrderFragment)
                .show(fragment)
                .commit();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_home:
                Intent homeIntent = new Intent(ReturnManagerDetailActivity.this, MainActivity.class);
                homeIntent.putExtra("fragment_type", 3);
                startActivity(homeIntent);
                break;
            case R.id.iv_more:
                // A popup that is already showing is left alone; otherwise a fresh adapter is
                // built from the current menuItems on each open.
                if (morePopupWindow != null && !morePopupWindow.isShowing()) {
                    MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(ReturnManagerDetailActivity.this, menuItems);
                    morePopupWindow.setAdapter(moreOperationAdapter);
                    // The x offset is -52 dp converted to pixels; the y offset is 15 pixels.
                    morePopupWindow.showAsDropDown(iv_more, DensityUtil.dip2px(mContext, -52.0f), 15);
                }
                break;
        }
    }

    private void performMoreOperation(int position) {
        // Matching on the label rather than the position is needed because the first label is
        // absent when status is 3 or editing is not allowed, so position 0 can mean either action.
        String menuItem = menuItems.get(position);
        if ("新增回款单".equals(menuItem)) {
            Intent intent = new Intent(this, CreateReturnOrderActivity.class);
            intent.putExtra("receivablesPlanId", receivablesPlanId);
            startActivity(intent);
        } else if ("删除回款计划".equals(menuItem)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setContentText("您确认要删除该回款计划吗？");
            }
        }
    }

    /**
     * 显示基本信息
     */
    private void showDetail(ReturnManagerDetailBean.ResultValueBean resultValue) {
        // tv_state is not set in this method.
        tv_name.setText(resultValue.getCustomerContractName());
        tv_info.setText("所属客户：" + resultValue.getCustomerName());
        tv_address.setText("回款编号：" + resultValue.getReceivablesNum());
    }
}
