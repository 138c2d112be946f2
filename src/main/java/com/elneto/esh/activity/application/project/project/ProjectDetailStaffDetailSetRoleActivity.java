/*
 * Lets the user pick several roles for one project member and submit them. initData splits the
 * intent's comma-joined role ids and "、"-joined role names into lists, then loadRoles fetches the
 * available roles and pre-checks every row whose ID is in roleIdList. Tapping a row toggles its
 * checked flag. The button handler rebuilds roleIds and roleNames from the checked rows, and
 * submitRole posts the ids. A ResultCode of 0 closes the screen; any other code shows the server's
 * ErrorMsg. netBeans is the single list that the adapter, the item-click handler and the load
 * callback all read and change.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目详情 设置成员角色
 */

public class ProjectDetailStaffDetailSetRoleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    /**
     * These three fields are filled by the view binder and set back to null by its unbind.
     */
    XListView xlist_view;
    TitleLayout tl;
    Button btn;


    //角色列表
    private ArrayList<NetSettlementChooseNetBean.ResultValueBean> netBeans = new ArrayList<>();
    private NetSettlementChooseNetAdapter adapter;
    /**
     * Holds the comma-joined role ids. It starts from the intent extra and is rebuilt from the
     * checked rows on submit; it is "" when there are none.
     */
    private String roleIds;
    /**
     * Holds the role names joined with "、", kept in step with roleIds.
     */
    private String roleNames;
    private List<String> roleIdList = new ArrayList<>();
    private List<String> roleNameList = new ArrayList<>();
    /**
     * Sent unchanged as the roleType query parameter in loadRoles; nothing in this class changes
     * it.
     */
    private int roleType = 3;
    private int position;
    private String projectId;
    private String projectMemberId;

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list row index is one ahead of netBeans, so tapping row 3 toggles
                // netBeans.get(2).
                netBeans.get(position - 1).setChecked(!netBeans.get(position - 1).isChecked());
                // The same list is pushed again so that the adapter redraws the toggled checkbox.
                adapter.setData(netBeans);
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra arrives as null and falls into the isEmpty branches below.
        roleIds = getIntent().getStringExtra("roleIds");
        roleNames = getIntent().getStringExtra("roleNames");
        projectId  = getIntent().getStringExtra("projectId");
        projectMemberId = getIntent().getStringExtra("projectMemberID");
        roleIdList.clear();
        if (TextUtils.isEmpty(roleIds))
            roleIds = "";
        else {
            // For example, "4,9" gives ["4","9"]. String.split drops trailing empty pieces, but
            // "4,,9" keeps an empty middle entry.
            String[] roleIdsSplit = roleIds.split(",");
            for (int i = 0; i < roleIdsSplit.length; i++) {
                roleIdList.add(roleIdsSplit[i]);
            }
        }
        if (TextUtils.isEmpty(roleNames))
            roleNames = "";
        else {
            // Names are split on "、", the same separator onViewClicked uses to join them.
            String[] roleNatmesSplit = roleNames.split("、");
            for (int i = 0; i < roleNatmesSplit.length; i++) {
                roleNameList.add(roleNatmesSplit[i]);
            }
        }

        position = getIntent().getIntExtra("position", 0);
        // loadRoles must run after roleIdList is filled, because its success callback uses that
        // list to pre-check rows.
        loadRoles();
    }

    /**
     * Both pull gestures are disabled in initView, so these callbacks have nothing to do.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void initView() {
        // The close action opens MainActivity instead of returning to the previous screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(false);
        xlist_view.setXListViewListener(this);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        // The adapter starts empty; the loadRoles callback and item clicks fill it through
        // setData.
        adapter = new NetSettlementChooseNetAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_staff_detail_set_role;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The dialog opened here is closed in submitRole's onFinished, or earlier on a
                // failed result.
                showLoadingDialog();
                roleIdList.clear();
                roleNameList.clear();

                // Both strings are reset so that if no row is checked, "" is submitted as RoleID.
                roleIds = "";
                roleNames = "";
                for (int i = 0; i < netBeans.size(); i++) {
                    if (netBeans.get(i).isChecked()) {
                        roleIdList.add(netBeans.get(i).getID());
                        roleNameList.add(netBeans.get(i).getName());
                    }
                }
                if (roleIdList.size() != 0) {
                    // For example, checked rows with IDs "3" and "8" and names A and B give
                    // roleIds "3,8" and roleNames "A、B".
                    roleIds = StringUtils.joinList(roleIdList, ",");
                    roleNames = StringUtils.joinList(roleNameList, "、");
                }
                submitRole();
                break;
            default:
                break;
        }
    }

    /**
     * 提交设置的角色
     */
    private void submitRole() {
        // The button stays unclickable until onFinished, so no second submit can start while one
        // is running.
        btn.setClickable(false);
        List<String> list = new ArrayList<>();
        // The member id goes in a one-element list, which Gson writes as a JSON array under
        // ProjectMemberID.
        list.add(projectMemberId);
        Map<String, Object> params = new HashMap<>();
        params.put("ProjectMemberID", list);
        params.put("RoleID", roleIds);
        params.put("ProjectID", projectId);
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());

        HttpRequestUtils.httpPostJson(ConstantValue.setProjectRoleUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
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
                    // getInt throws JSONException when ResultCode is missing or not numeric, and
                    // that leads to the catch below.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("提交成功");
                        // On success the screen closes without passing any result back to the
                        // caller.
                        finish();
                        return;
                    } else {
                        hideLoadingDialog();
                        showToast(jsonObject.getString("ErrorMsg"));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                    showToast("提交失败");
                }

            }
        });
    }

    /**
     * 获取角色
     */
    private void loadRoles() {
        // The service-space id is appended directly after getRolesUrl, and the other values follow
        // as &key=value pairs. None of them is URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getRolesUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&roleType=" + roleType, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NetSettlementChooseNetBean netSettlementChooseNetBean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                // A ResultCode of -1 only shows a toast; the response is still processed below.
                if (netSettlementChooseNetBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                // New rows are appended without clearing netBeans, so each load adds to the rows
                // already there. In this class loadRoles is only called from initData.
                netBeans.addAll(netSettlementChooseNetBean.getResultValue());
                if (netBeans == null || netBeans.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(false);
                }

                // For example, with roleIdList ["2"] and rows with IDs "1", "2" and "3", only the
                // row with ID "2" is checked. The break stops scanning the ids once a row has
                // matched.
                if (roleIdList != null){
                    for (int i = 0; i < netBeans.size(); i++) {
                        for (int j = 0; j < roleIdList.size(); j++) {
                            if (roleIdList.get(j).equals(netBeans.get(i).getID())) {
                                netBeans.get(i).setChecked(true);
                                break;
                            }
                        }
                    }
                }
                adapter.setData(netBeans);
            }

            // The loading dialog is hidden here, and the list's refresh and load-more indicators
            // are stopped.
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            // A failed request shows the empty view and keeps load-more disabled.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }
        });
    }
}
