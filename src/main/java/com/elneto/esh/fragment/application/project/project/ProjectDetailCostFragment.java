/*
 * Shows a project's costs as a paged XListView and opens a cost's detail screen when a row is
 * tapped. Loading starts from onJustDoIt when isLoadFirstPage is true, or from the list's
 * pull-to-refresh and load-more callbacks. Each of these sets pageIndex and then calls loadCosts,
 * which builds a GET URL from the stored preferences, projectId and the paging values. The
 * response callbacks replace the rows for page 1, append them for later pages, and switch between
 * the list and the empty view. projectId is appended as it is, so before setProjectId is called
 * the query carries the text null.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.cost.ProjectCostDetailActivity;
import com.elneto.esh.adapter.application.project.cost.ProjectCostAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.cost.ProjectCostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailCostFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {

    /**
     * Set by the view binder and nulled on unbind, which is why the response callbacks check it
     * for null.
     */
    XListView list_view;

    private ProjectCostAdapter adapter;
    private List<ProjectCostBean.ResultValueBean> costItems = new ArrayList<>();
    /**
     * Rows asked for per request; page numbers start at 1.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail_cost;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectCostDetailActivity.class);
                // the list's pull-to-refresh header shifts positions by one
                intent.putExtra("id", costItems.get(position - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Pull-to-refresh is on, and load-more stays off until onSuccess has at least one row.
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new ProjectCostAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isLoadFirstPage) {
        super.onJustDoIt(isLoadFirstPage);
        // When isLoadFirstPage is false only the superclass runs and no request is made.
        if (isLoadFirstPage){
            showLoadDialog();
            pageIndex=1;
            loadCosts();
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request; onError moves it back, so a failed page
        // is asked for again with the same number.
        pageIndex++;
        loadCosts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCosts();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadCosts() {
        String url = ConstantValue.getProjectCostManagementBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&searchKey=&condition=&projectId=" + projectId
                + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex;
        // Keeps the page this request was made for, so onSuccess can compare it with pageIndex
        // once the response arrives. Example: page 2 is requested, then a refresh sets pageIndex
        // to 1; the late page-2 response sees 2 != 1 and is dropped.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes onLoadMore's increment; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (ex!=null&&list_view!=null){
                    list_view.setVisibility(View.GONE);
                    showEmptyView();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                if (list_view!=null){
                    // Both indicators are stopped because this one callback serves refresh and
                    // load-more alike.
                    list_view.stopLoadMore();
                    list_view.stopRefresh();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page other than the current pageIndex is dropped.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex==1){
                    costItems.clear();
                }
                ProjectCostBean bean = new Gson().fromJson(result, ProjectCostBean.class);
                // A result code of -1 on a later page only adds the no-more-data toast; rows
                // already shown stay.
                if (pageIndex!=1&&bean.getResultCode()==-1){
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    costItems.addAll(bean.getResultValue());
                }
                // Load-more is enabled only while at least one row is held.
                if (costItems==null||costItems.size()==0){
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }else {
                    hideEmptyView();
                    list_view.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(true);
                }
                // The adapter is handed the same list object on every response.
                adapter.setData(costItems);
            }
        });
    }
}
