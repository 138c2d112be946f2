/*
 * Lists the projects linked to a supplier in pages of 20, with pull-to-refresh and load-more, and
 * opens ProjectDetailActivity for a tapped project. onJustDoIt, onRefresh and onLoadMore set
 * pageIndex and call loadProjects. loadProjects rebuilds the condition JSON from supplierId each
 * time and sends the request. Its callback merges each reply into projectList and hands that list
 * to the adapter. setSupplierId must run before a load, because supplierId goes into both the
 * query and the condition.
 */
package com.elneto.esh.fragment.application.organization.suppier;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.project.project.ProjectDetailActivity;
import com.elneto.esh.adapter.application.organization.supplier.SuppierDetailProjectFragmentAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：供应商详情项目列表
 */

public class SuppierDetailProjectFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Id
     */
    private String supplierId;
    private List<ProjectBean.ResultValueBean> projectList = new ArrayList<>();

    private int pageSize = 20;
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_detail_course;
    }

    @Override
    public void initData() {

    }
    private String conditionJson;

    private SuppierDetailProjectFragmentAdapter adapter;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // position - 1 turns the list's row index into a projectList index, since the list
                // counts one row before the first project. For example, row 1 opens
                // projectList[0].
                intent.putExtra("id", projectList.get(position - 1).getID());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initView() {
        // Auto-load and pull-load start off. onSuccess turns pull-load on once projectList has
        // rows.
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new SuppierDetailProjectFragmentAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean canJustDoIt) {
        super.onJustDoIt(canJustDoIt);
        if (canJustDoIt) {
            showLoadDialog();
            // projectList is not cleared here. The page-1 reply clears it in onSuccess, so the old
            // rows stay visible until that reply arrives.
            pageIndex = 1;
            loadProjects();
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadProjects();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProjects();
    }

    XListView list_view;

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * 加载供应商项目
     */
    private void loadProjects() {
        // Captures the page number, because pageIndex may move before the reply comes back.
        final int requestPage = pageIndex;

        // The condition JSON carries the supplier ID both as correlationid and as supplierId.
        CeShiBean ceShiBean=new CeShiBean();
        ceShiBean.setCorrelationid(supplierId);
        ceShiBean.setSupplierId(supplierId);
        Gson gson2=new Gson();
        conditionJson=gson2.toJson(ceShiBean);
        // Sends an empty searchKey, projectListType 2, and the page size and index, along with
        // scope values from preferences.
        HttpRequestUtils.httpGet(ConstantValue.getProjectListUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() +
                "&searchKey="+"&condition="+conditionJson+"&supplierId=" + supplierId + "&projectListType=2" + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error shows the empty view and hides the list only when no project is shown
                // yet. A later success makes the list visible again.
                if (null != ex && projectList.size() == 0) {
                    list_view.setVisibility(View.GONE);
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Refreshes the list after each request, then stops both pull indicators.
                adapter.notifyDataSetChanged();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A later page's reply that arrives after a reset to page 1 is dropped.
                if (requestPage > pageIndex) {
                    return;
                }
                list_view.setVisibility(View.VISIBLE);
                // Page 1 replaces all rows and later pages append. For example, page 2 adds up to
                // 20 rows after the first 20.
                if (requestPage == 1) {
                    projectList.clear();
                }
                Gson gson = new Gson();
                ProjectBean projectBean = gson.fromJson(result, ProjectBean.class);
                // ResultCode -1 on a page after the first shows the no-more-data message, and the
                // rows already listed stay.
                if (requestPage != 1 && projectBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (null != projectBean.getResultValue()) {
                    projectList.addAll(projectBean.getResultValue());
                }
                // Pull-load is on whenever any project is listed, and off when none are.
                if (projectList == null || projectList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(projectList);
            }
        });
    }
}
