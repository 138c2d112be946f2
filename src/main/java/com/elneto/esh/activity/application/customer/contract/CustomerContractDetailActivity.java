/*
 * Shows one customer contract: a header of text fields, four tabbed fragments, and a title-bar
 * menu of actions that depends on the contract's status and the user's permissions. initView
 * creates the dialogs, popup, fragment manager and tabs, and initData reads the contract id and
 * adds the fragments. Each onResume clears the menu and runs a chain of requests:
 * loadContractDetail fills the header and status, then loadPermissions fetches permissions, and
 * refreshMoreOperations rebuilds the menu. A menu pick goes through setOperation, which either
 * opens another screen or opens a dialog whose confirmation calls deleteContract or
 * terminateContract.
 */
package com.elneto.esh.activity.application.customer.contract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.elneto.esh.domain.application.customer.contract.CustomerContractDetailBean;
import com.elneto.esh.fragment.application.customer.contract.ContractDeviceFragment;
import com.elneto.esh.fragment.application.customer.contract.ContractFileFragment;
import com.elneto.esh.fragment.application.customer.contract.ContractPlanFragment;
import com.elneto.esh.fragment.application.customer.contract.CustomerContractDetailFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.popanddialog.application.customer.contract.ContractStopDialog;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 客户合同详情界面
 */
public class CustomerContractDetailActivity extends BaseAnnotationActivity {
    /**
     * Tab order here must match the position switch in addListneer: 0 details, 1 plan, 2 devices,
     * 3 attachments.
     */
    private List<String> tabTitles = new ArrayList<>();
    private DeleteDialog deleteDialog;
    private ContractStopDialog stopDialog;
    private FragmentManager fragmentManager;
    private CustomerContractDetailFragment customerContractDetailFragment;
    private ContractPlanFragment contractPlanFragment;
    private ContractDeviceFragment contractDeviceFragment;
    private ContractFileFragment contractFileFragment;
    private ListPopupWindow listPopupWindow;
    /**
     * Replaced in initData by the intent extra and passed to every fragment. It is the id used in
     * the detail URL and in the edit, renew and add-plan intents.
     */
    private String contractId = "";
    /**
     * Null until loadPermissions gets ResultCode 0. refreshMoreOperations reads it, and other
     * classes can reach it through getPermissions.
     */
    private ContractPermissionsBean.ResultValueBean permissions;
    /**
     * Status from the last detail load. Value 5 blocks add-plan, renew, edit and terminate; value
     * 4 blocks edit and terminate.
     */
    private int contractStatus;
    private IndicatorViewUtil indicatorViewUtil;
    /**
     * ID field from the detail response, set in bindContractDetail. Delete and terminate send this
     * value, not contractId, so it is null until a detail load succeeds.
     */
    private String contractDetailId;
    /**
     * Shared by refreshMoreOperations, which fills it, the popup adapter, which displays it, and
     * setOperation, which reads the item at the clicked position.
     */
    private List<String> moreOperations = new ArrayList<>();//更多操作
    /**
     * The view binder assigns these fields directly and needs them non-private.
     */
    FixedIndicatorView indicator;
    TitleLayout tl;
    TextView tv_code;
    TextView tv_name_customer;
    TextView tv_name_contract;
    TextView tv_price;
    TextView tv_state;
    TextView tv_type;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contract_detail_layout;
    }


    @Override
    public void addListneer() {
       // Uses indicator, listPopupWindow, deleteDialog and stopDialog, which initView creates, so
       // this method must run after initView.
       indicator.setOnIndicatorItemClickListener((clickItemView, position) -> {
               // Each tab position maps to one of the four fragments that setupFragments added.
               // Positions outside 0 to 3 leave the visible fragment as it is.
               switch (position) {
                   case 0:
                       showFragment(customerContractDetailFragment);
                       break;
                   case 1:
                       showFragment(contractPlanFragment);
                       break;
                   case 2:
                       showFragment(contractDeviceFragment);
                       break;
                   case 3:
                       showFragment(contractFileFragment);
                       break;
                }
               return false;
       });
        // The popup position is an index into moreOperations, because the adapter shown in
        // onRight3Click is built from that list.
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setOperation(position);
            }
        });


        // Deletion starts only after the dialog is confirmed.
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteContract();
            }
        });



        // The reason text typed in the stop dialog becomes TerminateReason in the terminate
        // request.
        stopDialog.setOnStopItemClickListener(new ContractStopDialog.OnStopItemClickListener() {
            @Override
            public void onStopConfirmed(String stopContent) {
                terminateContract(stopContent);
            }
        });

    }

    @Override
    public void initData() {
        // Read before setupFragments, so every fragment receives this id.
        contractId = getIntent().getStringExtra("contractId");
        // Depends on fragmentManager, which is assigned in initView, so initView must already have
        // run.
        setupFragments();

    }

    @Override
    public void initView() {

        // The menu button starts hidden. refreshMoreOperations shows it once at least one action
        // is allowed.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list)
                .setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // Sends the user to the main screen with a fragment_type extra of 3, rather than
                // just finishing this activity.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                //显示更多操作列表
                if (listPopupWindow != null) {
                    // Ignores a second tap while the popup is open.
                    if (!listPopupWindow.isShowing()) {
                        // A new adapter is made on every opening, so the popup reflects the latest
                        // contents of moreOperations.
                        MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                        listPopupWindow.setAdapter(adapter);
                        // Drops down under the button, with the 10dp offset converted to pixels
                        // for the current screen density.
                        listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                    }
                }
            }
        });

        // Four titles, one per fragment, in the same order as the tab switch.
        tabTitles.add("详细资料");
        tabTitles.add("回款计划");
        tabTitles.add("关联设备");
        tabTitles.add("合同附件");

        // The dialogs and popup must exist before addListneer attaches listeners to them.
        deleteDialog = new DeleteDialog(this);
        stopDialog = new ContractStopDialog(this);
        listPopupWindow = new ListPopupWindow(this);
        fragmentManager = getSupportFragmentManager();

        indicatorViewUtil = new IndicatorViewUtil(mContext,indicator,tabTitles);
        indicatorViewUtil.setupIndicator();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the menu before reloading, so entries from the previous state are not shown
        // while the new requests run.
        moreOperations.clear();
        // Running on every resume refreshes the header and menu after returning from the edit,
        // renew or add-plan screens.
        loadContractDetail();//加载合同详情

    }

    /**
     * 加载合同详情
     */
    private void loadContractDetail() {
        // The contract id goes straight after the base URL, followed by query parameters for user
        // and service network taken from preferences.
        String url = ConstantValue.getCustomerContractUrl + contractId +
                "&userId="+getPreferences().getUserId()+
                "&serviceNetworkId="+getPreferences().getServiceNetworkId()+
                "&serviceNetworkType="+getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Hides any loading dialog on a network error. On success the dialog is hidden in
                // the else branch, or in loadPermissions' onFinished.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CustomerContractDetailBean detailBean = new Gson().fromJson(result, CustomerContractDetailBean.class);

                // Only ResultCode 0 fills the header and moves on to permissions. Any other code
                // shows the server's error message and stops the chain.
                if (detailBean.getResultCode() == 0) {
                    bindContractDetail(detailBean.getResultValue());
                    // Saved before loadPermissions, because refreshMoreOperations filters the menu
                    // by this status.
                    contractStatus = detailBean.getResultValue().getContractStatus();

                    //加载权限操作
                    loadPermissions();
                } else {
                    showToast(detailBean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 加载权限操作
     */
    private void loadPermissions() {
        // Permissions are requested per service space, user and service network, not per contract.
        String url = ConstantValue.getContractPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hidden in onFinished, so it is hidden whether the request succeeds or fails.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {

                    JSONObject jObject = new JSONObject(result);
                    // The code is read with JSONObject before the full Gson parse. A missing
                    // ResultCode throws JSONException and leaves permissions and the menu
                    // unchanged.
                    int resultCode = jObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        ContractPermissionsBean balanceBean = new Gson().fromJson(result, ContractPermissionsBean.class);

                        // Refreshing the menu only on code 0 keeps it empty, as onResume left it,
                        // if the permission call fails.
                        permissions = balanceBean.getResultValue();
                        refreshMoreOperations();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载fragment
     */
    private void setupFragments() {
        // Four new instances are made on each call, and each one gets the same contract id.
        customerContractDetailFragment = new CustomerContractDetailFragment();
        contractDeviceFragment = new ContractDeviceFragment();
        contractPlanFragment = new ContractPlanFragment();
        contractFileFragment = new ContractFileFragment();

        customerContractDetailFragment.setContractId(contractId);
        contractDeviceFragment.setContractId(contractId);
        contractPlanFragment.setContractId(contractId);
        contractFileFragment.setContractId(contractId);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // After the activity is recreated, the fragment manager has already restored earlier
        // fragments into this container. Removing them first stops a second set being stacked on
        // top.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl_knowledge_layout) {
                transaction.remove(restored);
            }
        }
        // All four are added and hidden in one transaction, then the details fragment is shown, so
        // tab 0 appears first.
        transaction.add(R.id.fl_knowledge_layout, customerContractDetailFragment);
        transaction.hide(customerContractDetailFragment);
        transaction.add(R.id.fl_knowledge_layout, contractPlanFragment);
        transaction.hide(contractPlanFragment);
        transaction.add(R.id.fl_knowledge_layout, contractDeviceFragment);
        transaction.hide(contractDeviceFragment);
        transaction.add(R.id.fl_knowledge_layout, contractFileFragment);
        transaction.hide(contractFileFragment);
        transaction.show(customerContractDetailFragment);
        transaction.commit();
    }

    /**
     * 更新更多操作列表
     */
    private void refreshMoreOperations() {
        // Cleared first so repeated calls do not add duplicate entries.
        moreOperations.clear();
        //新增回款计划
        if (contractStatus != 5 && permissions.isCanCreateReceivablesPlan()){
            if (permissions.isCanViewReceivablesPlan()){
                moreOperations.add("新增回款计划");
            }
        }
        //续签客户合同
        if (contractStatus != 5 && permissions.isCanCreateContract()) {
            moreOperations.add("续签客户合同");
        }
        //编辑客户合同/终止客户合同
        if (contractStatus != 5 && contractStatus != 4 && permissions.isCanEditContract()) {
            moreOperations.add("编辑客户合同");
            moreOperations.add("终止客户合同");
        }
        //删除客户合同
        if (permissions.isCanDeleteContract()) {
            moreOperations.add("删除客户合同");
        }

        // The menu button is hidden when no action is allowed, so the popup cannot open on an
        // empty list.
        if (moreOperations.size() != 0){
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * 执行选中的更多操作
     */
    private void setOperation(int index) {
        // Matches by label text, not by position, because the list changes with status and
        // permissions. Example: with all permissions and status 4 the list is add-plan, renew,
        // delete, so index 2 is delete.
        String item = moreOperations.get(index);
        if ("编辑客户合同".equals(item)) {
            Intent editIntent = new Intent(this, CreateCustomerContractActivity.class);
            editIntent.putExtra("title", "编辑客户合同");
            editIntent.putExtra("contractId", contractId);
            this.startActivity(editIntent);
        } else if ("删除客户合同".equals(item)) {
            // Skipped while the dialog is already open, so repeated taps do not show it twice.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                // The message is set after show() is called.
                deleteDialog.setMessage("您确认要删除该客户合同吗？");
            }
        } else if ("新增回款计划".equals(item)) {
            Intent addIntent = new Intent(this, CreateReturnPlanActivity.class);
            addIntent.putExtra("contractId",contractId);
            this.startActivity(addIntent);
        } else if ("续签客户合同".equals(item)) {
            Intent editIntent = new Intent(this, CreateCustomerContractActivity.class);
            editIntent.putExtra("title", "续签客户合同");
            editIntent.putExtra("contractId", contractId);
            // Opens the same screen as edit, but with a renewal flag and a different title.
            editIntent.putExtra("renewal", true);
            this.startActivity(editIntent);
        } else if ("终止客户合同".equals(item)) {
            if (stopDialog != null && !stopDialog.isShowing()) {
                stopDialog.show();
                stopDialog.setMessage("终止客户合同");
            }
        }
    }

    /**
     * 删除合同
     */
    private void deleteContract() {
        String url = ConstantValue.deleteCustomerContractUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // Uses contractDetailId from the detail response. It is null if no detail load has
        // succeeded.
        params.put("ContractID",contractDetailId);
        params.put("UserID",getPreferences().getUserId());
        params.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        String jsonParamsStr = new Gson().toJson(params);

        HttpRequestUtils.httpPostJson(url, jsonParamsStr, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jObject = new JSONObject(result);
                    int resultCode = jObject.getInt("ResultCode");
                    // On success the screen closes. On failure it stays open and shows a failure
                    // message.
                    if (resultCode == 0) {
                        showToast(R.string.msg_delete_success);
                        finish();
                    } else {
                        showToast(R.string.msg_delete_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取权限
     */
    public ContractPermissionsBean.ResultValueBean getPermissions() {
        // Returns null until loadPermissions has stored a ResultCode 0 response.
        return permissions;
    }

    /**
     * 绑定详情信息
     */
    private void bindContractDetail(CustomerContractDetailBean.ResultValueBean resultValue) {

        // Stored here so that delete and terminate requests send the ID from the latest response.
        contractDetailId = resultValue.getID();

        tv_name_customer.setText(resultValue.getContractName());//设置合同名称
        tv_name_contract.setText("所属客户：" + resultValue.getCustomerName());//设置合同所属客户
        tv_code.setText("合同编号：" + resultValue.getContractNumber());//设置合同编号
        tv_type.setText("合同类型：" + resultValue.getContractTypeName());//设置合同类型
        tv_price.setText("合同金额：" + CommonUtil.formatDouble(resultValue.getContractAmount()) + " 元");//设置合同金额
        tv_state.setText( resultValue.getContractStatusStr());//设置合同状态
        // The status color comes from the response as a color string. If the background is not a
        // GradientDrawable or the string cannot be parsed, the exception is swallowed and the
        // badge keeps its current color.
        try {
            GradientDrawable gradientDrawable = (GradientDrawable) tv_state.getBackground();
            gradientDrawable.setColor(Color.parseColor(resultValue.getContractStatusClass()));
        } catch (Exception e) {
        }

    }

    /**
     * 终止合同
     */
    private void terminateContract(String stopContent) {
        String url = ConstantValue.terminateCustomerContractUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        // Terminate sends the detail ID under the key ID and the space id from preferences. Delete
        // instead uses ContractID and ServiceNetworkID.
        params.put("ID",contractDetailId);
        params.put("UserID",getPreferences().getUserId());
        params.put("TerminateReason", stopContent);
        params.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        String jsonParamsStr = new Gson().toJson(params);

        HttpRequestUtils.httpPostJson(url, jsonParamsStr, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jObject = new JSONObject(result);
                    int resultCode = jObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast( "终止成功");
                        // Reloads the detail so the new status, badge color and status-filtered
                        // menu replace the old ones. refreshMoreOperations clears the list itself,
                        // so no duplicates build up.
                        loadContractDetail();
                    } else {
                        showToast( "终止失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides all four fragments before showing the chosen one, so exactly one is visible at a
        // time.
        transaction.hide(customerContractDetailFragment);
        transaction.hide(contractDeviceFragment);
        transaction.hide(contractPlanFragment);
        transaction.hide(contractFileFragment);
        // Showing after hiding in the same transaction leaves the chosen fragment visible, even
        // when it is the one already on screen.
        transaction.show(fragment);
        transaction.commit();
    }

}
