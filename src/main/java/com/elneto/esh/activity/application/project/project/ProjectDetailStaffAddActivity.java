/*
 * Collects staff for a project and submits them as new project members. The add-staff icon opens a
 * picker that receives the current list, and the returned list replaces staffList; entries with no
 * network get one from fromBean or, without it, from preferences. The adapter's role and team
 * callbacks open per-row pickers, and their results are written back into the matching row. The
 * network row sets netId. The button posts user, network, space, project and the whole staff list
 * as JSON and closes the screen on ResultCode 0.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.BaseChooseNetActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDetailStaffAddAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationImportListBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.common.BaseServiceNetListBean;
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

public class ProjectDetailStaffAddActivity extends BaseAnnotationActivity {
    ListView list_view;
    TitleLayout tlayout;
    Button btn;
    TextView tv_net;
    private String projectId;
    /**
     * The request codes tell onActivityResult which picker returned; the team picker uses the
     * literal 1017 instead of a field.
     */
    private final int staffRequestCode = 4899;
    private ArrayList<OrganizationImportListBean.ResultValueBean> staffList = new ArrayList<>();
    private ProjectDetailStaffAddAdapter adapter;
    private final int netRequestCode = 4097;
    private final int roleRequestCode = 4113;
    /**
     * When set, gives the network assigned to picked staff that lack one; when null, the stored
     * preferences are used instead.
     */
    private CeShiBean fromBean;
    /**
     * Row of the last team click. The team result is applied to this row, while the role result
     * carries its own position back.
     */
    private int selectedPosition;
    /**
     * Network chosen in the network picker; at submit, a null or empty value falls back to the
     * preference network id.
     */
    private String netId;

    @Override
    public void addListneer() {
        // Uses adapter, so it depends on initView having created it already.
        adapter.setItemClickListener(new ProjectDetailStaffAddAdapter.onSureItemClick() {
            @Override
            public void onRoleClick(int chooseRole) {
                NetSettlementChooseNetBean.ResultValueBean bean = new NetSettlementChooseNetBean.ResultValueBean();
                Intent intent = new Intent(mContext, ProjectDetailStaffAddChooseProjectRoleActivity.class);
                // Sends the row's current role ids and names, plus its index; the index is read
                // back from the result to find the row to update.
                intent.putExtra("roleIds", staffList.get(chooseRole).getProjectRoleID());
                intent.putExtra("roleNames", staffList.get(chooseRole).getProjectRoleName());
                intent.putExtra("position", chooseRole);
                startActivityForResult(intent, roleRequestCode);
            }

            @Override
            public void onTeamClick(int chooseTeam) {
                Intent intent = new Intent(mContext, ProjectDetailStaffAddChooseTeamActivity.class);
                // Stored before launch because the team result handler reads the row from this
                // field, not from the returned intent.
                selectedPosition = chooseTeam;
                intent.putExtra("projectId", projectId);
                intent.putExtra("position", chooseTeam);
                intent.putExtra("teamId", staffList.get(selectedPosition).getProjectTeamID());
                startActivityForResult(intent, 1017);
            }
        });
    }

    @Override
    public void initData() {
        fromBean = (CeShiBean) getIntent().getSerializableExtra("fromBean");
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // Closing from the title bar returns to MainActivity with fragment_type 3.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        adapter = new ProjectDetailStaffAddAdapter(mContext);
        list_view.setAdapter(adapter);
        // No request starts when the screen opens, so the loading dialog is hidden here.
        hideLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_staff_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == staffRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the full selection under "Data" as a serialized ArrayList.
                ArrayList<OrganizationImportListBean.ResultValueBean> dataList = (ArrayList<OrganizationImportListBean.ResultValueBean>) data.getSerializableExtra("Data");
                // A missing or empty result is ignored, so cancelling or picking nobody keeps the
                // current staff rather than clearing them.
                if (dataList != null && dataList.size() > 0) {
                    staffList = dataList;
                    // Example: with fromBean null, an entry with no ServiceNetworkID gets the
                    // preference network id, the stored NetworkName, and the preference network
                    // type as both network type and role type. Entries that already have a network
                    // are left untouched.
                    if (fromBean == null) {
                        for (int i = 0; i < staffList.size(); i++) {
                            if (TextUtils.isEmpty(staffList.get(i).getServiceNetworkID())) {
                                staffList.get(i).setServiceNetworkID(getPreferences().getServiceNetworkId());
                                staffList.get(i).setServiceNetworkName(getPreferences().getStringValue("NetworkName"));
                                staffList.get(i).setServiceNetworkType(getPreferences().getServiceNetworkType());
                                staffList.get(i).setRoleType(getPreferences().getServiceNetworkType());
                            }
                        }
                    } else {
                        // The same fill uses fromBean's id, name and type when a source network
                        // was passed in.
                        for (int i = 0; i < staffList.size(); i++) {
                            if (TextUtils.isEmpty(staffList.get(i).getServiceNetworkID())) {
                                staffList.get(i).setServiceNetworkID(fromBean.getID());
                                staffList.get(i).setServiceNetworkName(fromBean.getName());
                                staffList.get(i).setServiceNetworkType(fromBean.getType());
                                staffList.get(i).setRoleType(fromBean.getType());
                            }
                        }
                    }
                    adapter.setData(staffList);
                }
            }
        } else if (requestCode == netRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                BaseServiceNetListBean.ResultValueBean bean = (BaseServiceNetListBean.ResultValueBean) data.getSerializableExtra("data");
                // The chosen name is only displayed; the id kept in netId is what submit sends.
                tv_net.setText(bean.getName());
                netId = bean.getID();
            }
        } else if (requestCode == 1017 && resultCode == RESULT_OK) {
            if (data != null) {
                String teamId = data.getStringExtra("teamId");
                String teamName = data.getStringExtra("teamName");
                // The team id and name are written into both the team fields and the construction
                // discipline fields of the same row.
                staffList.get(selectedPosition).setProjectTeamID(teamId);
                staffList.get(selectedPosition).setConstructionDisciplineNumber(teamId);
                staffList.get(selectedPosition).setProjectTeamName(teamName);
                staffList.get(selectedPosition).setConstructionDisciplineName(teamName);
                adapter.setData(staffList);
            }
        } else if (requestCode == roleRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                String roleIds = data.getStringExtra("roleIds");
                String roleNames = data.getStringExtra("roleNames");
                // If the position extra is absent, it defaults to 0, so the first row would be the
                // one updated.
                int position = data.getIntExtra("position", 0);
                staffList.get(position).setProjectRoleID(roleIds);
                staffList.get(position).setProjectRoleName(roleNames);
                adapter.setData(staffList);
            }
        }
    }

    /**
     * One handler serves all three bound views, and the view id chooses the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Submit needs at least one staff entry; the toast asks the user to choose service
                // staff.
                if (staffList.size() == 0) {
                    showToast("请选择服务人员");
                } else {
                    if (CommonUtil.isNotRapidClick())
                        submit();
                }
                break;
            case R.id.img_accessory:
                Intent intent = new Intent(ProjectDetailStaffAddActivity.this, ProjectDetailStaffAddChooseStaffActivity.class);
                // The current staff list goes out under checked_device_flag, and the picker's
                // result comes back under "Data".
                intent.putExtra("checked_device_flag", staffList);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, staffRequestCode);
                break;
            case R.id.ll_net:
                Intent intentNet = new Intent(ProjectDetailStaffAddActivity.this, BaseChooseNetActivity.class);
                startActivityForResult(intentNet, netRequestCode);
                break;
        }
    }

    private void submit() {
        // The button stays disabled until onFinished makes it clickable again, which blocks a
        // second submit while this one is pending.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", TextUtils.isEmpty(netId) ? getPreferences().getServiceNetworkId() : netId);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ProjectID", projectId);
        // Gson serializes every staff bean, including the network, role and team values filled in
        // by the pickers above.
        params.put("ServicePersonList", staffList);
        String json = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(ConstantValue.createProjectMemberUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On success the screen finishes; otherwise the server's ErrorMsg is shown and
                    // the list stays for a retry.
                    if (resultCode == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that can't be parsed shows a generic submit-failed toast.
                    e.printStackTrace();
                    showToast("提交失败");
                }
            }
        });
    }
}
