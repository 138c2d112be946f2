/*
 * Shows one customer contract with four tabbed fragments and a "more" menu of contract actions.
 * The contract id comes from the launching intent and is passed to all four fragments. On every
 * resume the screen loads the contract detail. A successful detail load records the server-side ID
 * and status and then requests permissions. The permissions reply rebuilds the menu. Menu entries
 * open the edit, renewal or new-plan screens, or confirm dialogs for delete and terminate. Those
 * dialogs post to the server; terminating reloads the detail, and deleting closes the screen.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ContractPermissionsBean;
import com.elneto.esh.domain.customerconstact.CustomerContractDetailBean;
import com.elneto.esh.fragment.fragmenthelp.ContractDeviceFragment;
import com.elneto.esh.fragment.fragmenthelp.ContractFileFragment;
import com.elneto.esh.fragment.fragmenthelp.ContractPlanFragment;
import com.elneto.esh.fragment.fragmenthelp.CustomerContractDetailFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.ContractStopDialog;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerContractDetailActivity extends BaseAnnotationActivity {


    FixedIndicatorView indicator;
    ImageView iv_more;
    TextView tv_name;
    TextView tv_info;
    TextView tv_address;
    TextView tv_state;
    private DeleteDialog deleteDialog;//删除弹窗
    private ContractStopDialog stopDialog;//终止合同弹窗
    private ListPopupWindow morePopup;
    private IndicatorViewUtil indicatorViewUtil;
    private List<String> tabTitles = new ArrayList<>();
    private CustomerContractDetailFragment detailFragment;
    private ContractDeviceFragment deviceFragment;
    private ContractPlanFragment planFragment;
    private ContractFileFragment fileFragment;
    /**
     * Id from the launching intent; the fragments and the edit, renewal and new-plan screens
     * receive this value.
     */
    private String contractId = "";
    private FragmentManager fragmentManager;
    private List<String> moreOperations = new ArrayList<>();
    /**
     * Null until the first permissions request succeeds; updateMoreMenu reads it only from that
     * success path.
     */
    private ContractPermissionsBean.ResultValueBean permissions;
    /**
     * ID returned in the contract detail, set in showContractInfo; delete and terminate send this
     * value, so they depend on a completed detail load.
     */
    private String contractID;
    /**
     * Status from the last detail load; values 4 and 5 hide menu entries in updateMoreMenu.
     */
    private int contractStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    /**
     * Uses indicator, morePopup, deleteDialog and stopDialog, so initView must have created them
     * first.
     */
    @Override
    public void addListneer() {
        // Tab positions follow the tabTitles order from initView: detail, plan, device, file. Any
        // other position leaves the current fragment showing.
        indicator.setOnIndicatorItemClickListener((clickItemView, position) -> {
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(planFragment);
                    break;
                case 2:
                    showFragment(deviceFragment);
                    break;
                case 3:
                    showFragment(fileFragment);
                    break;
            }
            return false;
        });

        morePopup.setOnItemClickListener(position -> {
            onMoreItemClick(position);
        });

        deleteDialog.setOnConfirmListener(() -> {
            deleteContract();
        });

        // The reason text chosen in the stop dialog is sent unchanged as TerminateReason.
        stopDialog.setOnStopItemClickListener(new ContractStopDialog.OnStopItemClickListener() {
            @Override
            public void onStopItemClick(String Reason) {
                terminateContract(Reason);
            }
        });
    }


    @Override
    public void initData() {
        // initFragments uses fragmentManager, which initView sets, so initView must run before
        // this method.
        contractId = getIntent().getStringExtra("contractId");
        initFragments();
    }

    @Override
    public void initView() {
        tabTitles.add("详细资料");
        tabTitles.add("回款计划");
        tabTitles.add("关联设备");
        tabTitles.add("合同附件");

        deleteDialog = new DeleteDialog(this);
        stopDialog = new ContractStopDialog(this);
        morePopup = new ListPopupWindow(this);
        fragmentManager = getSupportFragmentManager();
        // The titles must be added before this line, because the indicator is built from the list
        // at this point.
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.setupIndicator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is emptied until the permissions reply rebuilds it. A tap on "more" before then
        // opens an empty list.
        moreOperations.clear();
        // Runs on every resume, so status or permission changes made on the edit or renewal
        // screens are reflected on return.
        loadContractDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.iv_more:
                // The adapter is rebuilt on each opening so the popup shows the current
                // moreOperations. A tap while the popup is already showing does nothing.
                if (morePopup != null && !morePopup.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(this, moreOperations);
                    morePopup.setAdapter(adapter);
                    morePopup.showAsDropDown(iv_more, DensityUtil.dip2px(mContext, -52), 15);

                }
                break;
        }
    }

    //获取权限对象
    public ContractPermissionsBean.ResultValueBean getPermissions() {
        return permissions;
    }

    //终止顾客合同
    private void terminateContract(String Reason) {
        // On ResultCode 0 the detail is reloaded, which refreshes status and permissions and so
        // the menu. Other codes only show a toast. A non-JSON reply is logged.
        String url = ConstantValue.terminateCustomerContractUrl;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", contractID);
        params.put("UserID", getPreferences().getUserId());
        params.put("TerminateReason", Reason);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("终止成功");
                        loadContractDetail();
                    } else {
                        showToast("终止失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除顾客合同
    private void deleteContract() {
        String url = ConstantValue.deleteCustomerContractUrl;
        // The loading dialog is hidden in onFinished. On ResultCode 0 the activity finishes
        // because the contract no longer exists.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ContractID", contractID);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //加载顾客合同信息
    private void loadContractDetail() {
        // Query values are appended directly, so the base URL must end just before the contract id
        // value.
        String url = ConstantValue.getCustomerContractUrl + contractId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The detail step is the first link of a chain: on ResultCode 0 it fills the
                // header, records the status and then loads permissions. The loading dialog is
                // hidden there or on failure here.
                CustomerContractDetailBean bean = new Gson().fromJson(result, CustomerContractDetailBean.class);
                if (bean.getResultCode() == 0) {
                    showContractInfo(bean.getResultValue());
                    // The status is stored before loadPermissions so that updateMoreMenu sees the
                    // new value.
                    contractStatus = bean.getResultValue().getContractStatus();
                    loadPermissions();
                } else {
                    showToast(bean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    private void loadPermissions() {
        HttpRequestUtils.httpGet(ConstantValue.getContractPermissionsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // The loading dialog is hidden here whether permissions succeed or fail,
                        // ending the detail-then-permissions chain.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // On a non-zero code permissions and the menu keep their previous
                            // state, which after onResume is an empty menu.
                            if (resultCode == 0) {
                                ContractPermissionsBean bean = new Gson().fromJson(result, ContractPermissionsBean.class);
                                permissions = bean.getResultValue();
                                updateMoreMenu();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Actions are matched by label, so each string here must equal the one added in
     * updateMoreMenu.
     */
    private void onMoreItemClick(int position) {
        String name = moreOperations.get(position);
        Intent intent;
        if ("编辑客户合同".equals(name)) {
            intent = new Intent(this, CreateCustomerContractActivity.class);
            intent.putExtra("title", "编辑客户合同");
            intent.putExtra("contractId", contractId);
            startActivity(intent);
        } else if ("删除客户合同".equals(name)) {
            // The dialog is shown before setting its message, and only if it is not already
            // visible.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该客户合同吗？");
            }
        } else if ("新增回款计划".equals(name)) {
            intent = new Intent(this, CreateReturnPlanActivity.class);
            intent.putExtra("contractId", contractId);
            startActivity(intent);
        } else if ("续签客户合同".equals(name)) {
            intent = new Intent(this, CreateCustomerContractActivity.class);
            intent.putExtra("title", "续签客户合同");
            intent.putExtra("contractId", contractId);
            intent.putExtra("renewal", true);
            startActivity(intent);
        } else if ("终止客户合同".equals(name)) {
            if (stopDialog != null && !stopDialog.isShowing()) {
                stopDialog.show();
                stopDialog.setTitleText("终止客户合同");
            }
        }
    }

    //根据条件显示更多操作菜单
    private void updateMoreMenu() {
        // Example: status 4 with every permission true gives new plan, renewal and delete. Status
        // 5 gives only delete. No entries hides the more icon.
        moreOperations.clear();
        // A new plan needs both the create and the view permission for plans.
        if (contractStatus != 5 && permissions.isCanCreateReceivablesPlan() && permissions.isCanViewReceivablesPlan()) {
            moreOperations.add("新增回款计划");
        }
        if (contractStatus != 5 && permissions.isCanCreateContract()) {
            moreOperations.add("续签客户合同");
        }
        // Edit and terminate are added or left out together.
        if (contractStatus != 5 && contractStatus != 4 && permissions.isCanEditContract()) {
            moreOperations.add("编辑客户合同");
            moreOperations.add("终止客户合同");
        }
        // Delete depends only on the permission, never on the status.
        if (permissions.isCanDeleteContract()) {
            moreOperations.add("删除客户合同");
        }
        if (moreOperations.size() != 0) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }
    }

    private void showContractInfo(CustomerContractDetailBean.ResultValueBean resultValueBean) {
        // Sets the ID that delete and terminate send; tv_state is not updated here.
        contractID = resultValueBean.getID();
        tv_name.setText(resultValueBean.getContractName());
        tv_info.setText("所属客户：" + resultValueBean.getCustomerName());
        tv_address.setText("合同编号：" + resultValueBean.getContractNumber());
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        detailFragment = new CustomerContractDetailFragment();
        deviceFragment = new ContractDeviceFragment();
        planFragment = new ContractPlanFragment();
        fileFragment = new ContractFileFragment();

        detailFragment.setContractId(contractId);
        deviceFragment.setContractId(contractId);
        planFragment.setContractId(contractId);
        fileFragment.setContractId(contractId);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Drops any fragment already held in fr_layout, such as one the manager restored after
        // recreation, so only the four new instances occupy the container.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fr_layout) {
                transaction.remove(restored);
            }
        }
        // All four are added hidden, and then the detail tab is shown in the same commit, so it
        // starts as the only visible tab.
        transaction
                .add(R.id.fr_layout, detailFragment)
                .hide(detailFragment)
                .add(R.id.fr_layout, planFragment)
                .hide(planFragment)
                .add(R.id.fr_layout, deviceFragment)
                .hide(deviceFragment)
                .add(R.id.fr_layout, fileFragment)
                .hide(fileFragment)
                .show(detailFragment).commit();
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        // Hiding all four before showing the chosen one leaves exactly one visible, whichever tab
        // was visible before.
        fragmentManager.beginTransaction().hide(detailFragment).hide(deviceFragment).hide(planFragment).hide(fileFragment)
                .show(fragment).commit();
    }
}
