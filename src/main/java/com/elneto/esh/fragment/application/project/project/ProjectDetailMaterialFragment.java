/*
 * Shows a paged, pull-to-refresh list of project material entries and opens a detail screen for a
 * tapped row. initView wires the XListView to an adapter and registers this fragment as its
 * listener. onJustDoIt, onRefresh and onLoadMore set pageIndex and then call loadData, which sends
 * one GET and handles the reply in callbacks. The callbacks fill the shared materials list, and
 * the click handler reads from it. setProjectId must be called before any load; otherwise string
 * concatenation puts the text null into the projectId query parameter.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.materialplan.ProjectMaterialPlanDetailActivity;
import com.elneto.esh.adapter.application.project.materialplan.ProjectMaterialAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailMaterialFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Rows shown by the adapter and read by the click handler. A page-1 reply replaces the
     * contents, and later pages append to them.
     */
    private List<ProjectMaterialBean.ResultValueBean> materials = new ArrayList<>();
    XListView list_view;
    private ProjectMaterialAdapter materialAdapter;
    /**
     * Sent as the pageSize query parameter on every request.
     */
    private int pageSize = 10;
    /**
     * 1-based page being requested. It is reset to 1 on refresh and on first show, and raised by
     * one on each load-more.
     */
    private int pageIndex = 1;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail_material;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                 Intent intent = new Intent(mContext, ProjectMaterialPlanDetailActivity.class);
                                                 // List positions are one above indexes into
                                                 // materials, so a tap at position 1 reads
                                                 // materials.get(0). That entry's ID goes to the
                                                 // detail screen under key "id".
                                                 intent.putExtra("id", materials.get(position - 1).getID());
                                                 startActivity(intent);
                                             }
                                         }
        );
    }

    @Override
    public void initView() {
        // Pull-to-refresh is on from the start. Load-more starts off and is only enabled in
        // onSuccess once materials holds at least one row.
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        materialAdapter = new ProjectMaterialAdapter(mContext);
        list_view.setAdapter(materialAdapter);
    }

    @Override
    public void onJustDoIt(boolean justDoIt) {
        super.onJustDoIt(justDoIt);
        // Only a true flag starts a fresh load from page 1 behind the loading dialog. False just
        // passes through to the base class.
        if (justDoIt) {
            showLoadDialog();
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // pageIndex advances before the request is sent. Two quick load-mores therefore send page
        // 2 and then page 3. The page-2 reply then sees requestPage 2 against pageIndex 3 and is
        // dropped.
        pageIndex++;
        loadData();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadData(){
        // Captured so that onSuccess can tell whether a refresh or another load-more moved
        // pageIndex while this request was in flight.
        final int requestPage = pageIndex;
        // searchKey and condition are sent empty. pageSize and pageIndex pick the slice, and
        // projectId limits results to one project.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryPurchasePlansUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&searchKey=&condition=&projectId=" + projectId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the list is hidden and the empty page shown. The view is null-checked
                // because the unbinder may have cleared list_view before the reply arrives.
                if (ex != null && list_view != null) {
                    list_view.setVisibility(View.GONE);
                    showEmptyView();//数据初始化异常显示缺省页面
                }
            }

            @Override
            public void onFinished() {
                // Stopping both bars here ends whichever spinner, refresh or load-more, started
                // this request.
                super.onFinished();
                hideLoadingDialog();
                materialAdapter.notifyDataSetChanged();//刷新listView
                if (list_view != null) {
                    list_view.stopRefresh();//重置下拉刷新栏
                    list_view.stopLoadMore();//重置上拉加载栏
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page other than the current pageIndex is dropped. Only the
                // first page clears the list; later pages are added to the end.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    materials.clear();
                }
                Gson gson = new Gson();
                ProjectMaterialBean projectApproveBean = gson.fromJson(result, ProjectMaterialBean.class);
                // ResultCode -1 on a later page shows the no-more-data toast. On page 1 the same
                // code gives no toast; the empty page appears only if no rows end up in the list.
                if (pageIndex != 1 && projectApproveBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                materials.addAll(projectApproveBean.getResultValue());
                // With no rows, load-more is switched off, so the user can only pull down to
                // refresh. Any row switches it back on for the next page.
                if (materials == null || materials.size() == 0) {
                    showEmptyView();//数据初始化异常显示缺省页面
                    list_view.setPullLoadEnable(false);//只有上拉刷新，没数据后禁掉要加载更多
                } else {
                    hideEmptyView();//隐藏空白页面
                    list_view.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(true);//有数据后开启下一页的开关
                }
                // The adapter is handed the same materials list object on every reply.
                materialAdapter.setData(materials);
            }
        });
    }
}
