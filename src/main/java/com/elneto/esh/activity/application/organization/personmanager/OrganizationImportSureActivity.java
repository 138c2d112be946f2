/*
 * Lets the user confirm a batch of service personnel for import, give each person a network and a
 * role, and submit the batch. The add view opens OrganizationImportHomeActivity with the current
 * list. A list returned under homeRequestCode replaces servicePersonList, and rows without a
 * network get one from fromBean or, when it is null, from the stored preferences. Tapping a row's
 * network or role opens a chooser for that position, and the chosen value is written back into the
 * same list before the adapter is refreshed. Submit checks that each row has a network and a role,
 * posts the whole list as JSON and closes the screen on ResultCode 0.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.organization.common.OrganizationChooseNetActivity;
import com.elneto.esh.activity.application.organization.common.OrganizationChooseRoleActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.personmanager.OrganizationImportSureListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationImportListBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 服务人员
 * 导入确认
 * */
public class OrganizationImportSureActivity extends BaseAnnotationActivity {
    /**
     * These views are set by the ViewBinder and become null after unbind.
     */
    ListView list_view;
    TitleLayout tl;
    Button btn;

    private OrganizationImportSureListAdapter listAdapter;
    /**
     * Three request codes tell onActivityResult where a result came from, so their values must
     * stay different.
     */
    private final int chooseNetRequestCode = 0x1001;
    private final int chooseRoleRequestCode = 0x1011;
    /**
     * This is the network passed in by the caller. When it is null, the values stored in
     * preferences fill empty rows instead.
     */
    private CeShiBean fromBean;
    private final int homeRequestCode = 4899;
    /**
     * Shared state: onActivityResult replaces and edits this list, the adapter shows it and
     * submitImport sends it. It starts empty so the size check on submit works before anyone is
     * chosen.
     */
    private ArrayList<OrganizationImportListBean.ResultValueBean> servicePersonList = new ArrayList<>();

    @Override
    public void addListneer() {
        // listAdapter is created in initView, so this must run after initView or it fails on a
        // null adapter.
        listAdapter.setItemClickListener(new OrganizationImportSureListAdapter.onSureItemClick() {
            @Override
            public void onRoleClick(int position) {
                // A role can only be chosen once the row has a network, because the role chooser
                // receives the row's role type.
                if (TextUtils.isEmpty(servicePersonList.get(position).getServiceNetworkID())) {
                    showToast("\'请选择所属网点");
                    return;
                }
                //角色
                NetSettlementChooseNetBean.ResultValueBean netSettlementChooseService = new NetSettlementChooseNetBean.ResultValueBean();
                netSettlementChooseService.setID(servicePersonList.get(position).getRoleID());
                Intent intent = new Intent(mContext, OrganizationChooseRoleActivity.class);
                intent.putExtra("fromBean", netSettlementChooseService);
                intent.putExtra("type", servicePersonList.get(position).getRoleType());
                // The position goes to the chooser and comes back with the result, so the answer
                // updates the same row.
                intent.putExtra("position", position);
                startActivityForResult(intent, chooseRoleRequestCode);
            }

            @Override
            public void onNetworkClick(int position) {
                NetSettlementChooseNetBean.ResultValueBean netSettlementChooseService = new NetSettlementChooseNetBean.ResultValueBean();
                netSettlementChooseService.setID(servicePersonList.get(position).getServiceNetworkID());
                netSettlementChooseService.setName(servicePersonList.get(position).getServiceNetworkName());
                netSettlementChooseService.setType(servicePersonList.get(position).getServiceNetworkType());
                //网点
                Intent intent = new Intent(mContext, OrganizationChooseNetActivity.class);
                intent.putExtra("fromBean", netSettlementChooseService);
                intent.putExtra("position", position);
                startActivityForResult(intent, chooseNetRequestCode);
            }
        });
    }

    @Override
    public void initData() {
        // This value may be null, which switches onActivityResult to the defaults stored in
        // preferences.
        fromBean = (CeShiBean) getIntent().getSerializableExtra("fromBean");
    }

    @Override
    public void initView() {

        // Closing the screen opens MainActivity with fragment_type 3 instead of just finishing
        // this activity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext,
                        MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        listAdapter = new OrganizationImportSureListAdapter(mContext);
        list_view.setAdapter(listAdapter);
        hideLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_personmanager_import_sure_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or with a result other than RESULT_OK, skip all three
        // branches and leave the list unchanged.
        if (requestCode == homeRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<OrganizationImportListBean.ResultValueBean> listTem = (ArrayList<OrganizationImportListBean.ResultValueBean>) data.getSerializableExtra("Data");
                // A missing or empty list leaves the current selection as it is, so choosing
                // nobody does not clear the screen.
                if (listTem != null && listTem.size() > 0) {
                    servicePersonList = listTem;
                    // Only rows with an empty network ID are filled; rows that already have a
                    // network keep it. For example, with fromBean null, a row without a network
                    // gets the stored network ID, the "NetworkName" value and the network type,
                    // and its role type is set to that same network type.
                    if (fromBean == null) {
                        for (int i = 0; i < servicePersonList.size(); i++) {
                            if (TextUtils.isEmpty(servicePersonList.get(i).getServiceNetworkID())) {
                                servicePersonList.get(i).setServiceNetworkID(getPreferences().getServiceNetworkId());
                                servicePersonList.get(i).setServiceNetworkName(getPreferences().getStringValue("NetworkName"));
                                servicePersonList.get(i).setServiceNetworkType(getPreferences().getServiceNetworkType());
                                servicePersonList.get(i).setRoleType(getPreferences().getServiceNetworkType());
                            }
                        }
                    } else {
                        for (int i = 0; i < servicePersonList.size(); i++) {
                            if (TextUtils.isEmpty(servicePersonList.get(i).getServiceNetworkID())) {
                                servicePersonList.get(i).setServiceNetworkID(fromBean.getID());
                                servicePersonList.get(i).setServiceNetworkName(fromBean.getName());
                                servicePersonList.get(i).setServiceNetworkType(fromBean.getType());
                                servicePersonList.get(i).setRoleType(fromBean.getType());
                            }
                        }
                    }
                    listAdapter.setData(servicePersonList);
                }
            }
        }

        if (requestCode == chooseNetRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                NetSettlementChooseNetBean.ResultValueBean netSettlementChooseService = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("data");
                // If the result has no position, it is applied to row 0.
                int position = data.getIntExtra("position", 0);
                servicePersonList.get(position).setServiceNetworkName(netSettlementChooseService.getName());
                servicePersonList.get(position).setServiceNetworkID(netSettlementChooseService.getID());
                servicePersonList.get(position).setServiceNetworkType(netSettlementChooseService.getType());
                // Changing the network sets the role type to the new network's type and clears the
                // role name and ID. The person must pick a role again, and submit refuses until
                // they do.
                servicePersonList.get(position).setRoleType(netSettlementChooseService.getType());
                servicePersonList.get(position).setRoleName("");
                servicePersonList.get(position).setRoleID("");
                listAdapter.setData(servicePersonList);
            }
        }
        if (requestCode == chooseRoleRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the role name and ID change; the row's network stays as it was.
                NetSettlementChooseNetBean.ResultValueBean netSettlementChooseService = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("data");
                int position = data.getIntExtra("position", 0);
                servicePersonList.get(position).setRoleName(netSettlementChooseService.getName());
                servicePersonList.get(position).setRoleID(netSettlementChooseService.getID());
                listAdapter.setData(servicePersonList);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //提交
                if (servicePersonList.size() == 0) {
                    showToast("请选择服务人员");
                    return;
                }
                // The check stops at the first row with a problem, network first and then role.
                // For example, if the second person has a network but no role, the toast names
                // that person and nothing is sent.
                for (int i = 0; i < servicePersonList.size(); i++) {
                    if (TextUtils.isEmpty(servicePersonList.get(i).getServiceNetworkID())) {
                        showToast("请对服务人员【" + servicePersonList.get(i).getName() + "】分配网点");
                        return;
                    }
                    if (TextUtils.isEmpty(servicePersonList.get(i).getRoleID())) {
                        showToast("请对服务人员【" + servicePersonList.get(i).getName() + "】分配角色");
                        return;
                    }
                }
                // Submission happens only when this check passes.
                if (CommonUtil.isNotRapidClick()) {
                    submitImport();
                }

                break;
            case R.id.add_view:
                //选择服务人员
                Intent intent = new Intent(getApplication(), OrganizationImportHomeActivity.class);
                // The current list is passed under "checked_device_flag", and the home screen's
                // answer replaces it when it comes back.
                intent.putExtra("checked_device_flag", servicePersonList);
                startActivityForResult(intent, homeRequestCode);
                break;
        }
    }

    private void submitImport() {
        // The button stays disabled until onFinished enables it again, which blocks a second
        // submit while the request is running.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // The user, network and space IDs sent at the top level come from preferences. Each person
        // in the list also carries their own network and role.
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServicePersonList", servicePersonList);
        HttpRequestUtils.httpPostJson(ConstantValue.importServicePersonUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // If ResultCode is not 0, the server's ErrorMsg is shown and the screen stays
                    // open. A response that cannot be parsed only prints the error; onFinished
                    // still hides the loading dialog.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
