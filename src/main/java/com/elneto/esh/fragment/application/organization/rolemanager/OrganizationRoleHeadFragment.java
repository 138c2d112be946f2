/*
 * Lists the roles requested with roleType=1 for the current service space and network, and opens
 * OrganizationRoleDetailActivity with the tapped role's id and name. initView attaches this
 * listener and the adapter to the list and turns off pull refresh and load more. When onJustDoIt
 * is passed true, it shows a loading dialog and sends the request. A successful reply replaces
 * roleList and either hands it to the adapter or shows the empty view, and onFinished stops the
 * list indicators and hides the dialog.
 */
package com.elneto.esh.fragment.application.organization.rolemanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.organization.rolemanager.OrganizationRoleDetailActivity;
import com.elneto.esh.adapter.application.organization.rolemanager.OrganizationRoleHomeListAdpter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.rolemanager.OrganizationRoleListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationRoleHeadFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Assigned by OrganizationRoleHeadFragment$$ViewBinder and set back to null when its unbinder
     * runs, which is why it is not private.
     */
    XListView list_view;
    /**
     * Replaced by each successful reply and read by the click handler, so taps map to the roles of
     * the latest reply.
     */
    private List<OrganizationRoleListBean.ResultValueBean> roleList = new ArrayList<>();
    private OrganizationRoleHomeListAdpter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_role;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new OrganizationRoleHomeListAdpter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, OrganizationRoleDetailActivity.class);
                // Row positions run one ahead of roleList, so row 1 opens roleList index 0.
                intent.putExtra("roleId", roleList.get(position - 1).getID());
                intent.putExtra("roleName", roleList.get(position - 1).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onJustDoIt(boolean isLoadedOnce) {
        super.onJustDoIt(isLoadedOnce);
        // Only a true flag loads the list; on false nothing happens beyond the base class call.
        if (isLoadedOnce) {
            showLoadDialog();
            loadRoleList();
        }
    }

    private void loadRoleList() {
        // roleType=1 is the only part that differs from OrganizationRoleNetFragment's request,
        // which sends 2.
        String url = ConstantValue.getRoleListUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&roleType=1";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                // Closes the dialog opened in onJustDoIt, along with the list's refresh and
                // load-more indicators.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        OrganizationRoleListBean rolelistBean = new Gson().fromJson(content, OrganizationRoleListBean.class);
                        // roleList is reassigned even when the count is zero, but only a non-empty
                        // list is passed to the adapter, so an empty reply leaves the adapter's
                        // earlier rows in it.
                        roleList = rolelistBean.getResultValue();
                        if (roleList != null && roleList.size() == 0) {
                            showEmptyView();
                        } else if (roleList != null && roleList.size() > 0) {
                            hideEmptyView();
                            adapter.setData(roleList);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
