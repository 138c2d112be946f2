/*
 * Shows a paged, pull-to-refresh list of one project's quality and safety entries and opens a
 * detail screen for a tapped row. onJustDoIt, onRefresh and onLoadMore set pageIndex and call
 * loadData. loadData sends a GET and, on success, merges the reply into qualityItems, which the
 * adapter shows and the click handler reads. Replies for a page that is no longer current are
 * ignored. setProjectId must be called before loading; otherwise string concatenation sends the
 * text null as projectId.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity;
import com.elneto.esh.adapter.application.project.qualitysafe.ProjectQualityAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualityBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailQualitySafeFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Rows behind the adapter and the click handler. Page 1 replaces them, and later pages append.
     */
    private List<ProjectQualityBean.ResultValueBean> qualityItems = new ArrayList<>();
    XListView list_view;
    private ProjectQualityAdapter qualityAdapter;
    /**
     * 1-based page number. It returns to 1 on refresh and first show, and goes up by one per
     * load-more.
     */
    private int pageIndex = 1;
    private String projectId;

    @Override
    protected int getLayoutId() {
        // Reuses the material fragment's layout resource, which supplies the list_view id that the
        // ViewBinder requires.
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
                                                 Intent intent = new Intent(mContext, ProjectQualitySafeDetailActivity.class);
                                                 // List positions are one above indexes, so position
                                                 // 1 opens qualityItems.get(0), passing its ID under
                                                 // key "id".
                                                 intent.putExtra("id", qualityItems.get(position - 1).getID());
                                                 startActivity(intent);
                                             }
                                         }
        );
    }

    @Override
    public void initView() {
        // Refresh is on from the start. Load-more stays off until a reply leaves at least one row
        // in qualityItems.
        list_view.setAutoLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        qualityAdapter = new ProjectQualityAdapter(mContext);
        list_view.setAdapter(qualityAdapter);
    }

    @Override
    public void onJustDoIt(boolean justDoIt) {
        super.onJustDoIt(justDoIt);
        // A true flag reloads from page 1 behind the loading dialog. False does nothing beyond the
        // base class.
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
        // Incrementing before the request means two quick load-mores ask for pages 2 and 3. The
        // page-2 reply is then dropped as stale.
        pageIndex++;
        loadData();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadData() {
        // Remembered so onSuccess can detect that pageIndex changed while this request was
        // pending.
        final int requestPage = pageIndex;
        // The page size is fixed at 20 in the query, and searchKey and condition are sent empty.
        HttpRequestUtils.httpGet(ConstantValue.getQualitySecuritysUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&searchKey=&condition=&projectId=" + projectId + "&pageSize=" + 20 + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Failure hides the list and shows the empty page. The null check covers a view
                // already cleared by the unbinder.
                if (ex != null && list_view != null) {
                    list_view.setVisibility(View.GONE);
                    showEmptyView();//数据初始化异常显示缺省页面
                }
            }

            @Override
            public void onFinished() {
                // Both pull bars are stopped here so whichever spinner started this request ends.
                super.onFinished();
                hideLoadingDialog();
                qualityAdapter.notifyDataSetChanged();//刷新listView
                if (list_view != null) {
                    list_view.stopRefresh();//重置下拉刷新栏
                    list_view.stopLoadMore();//重置上拉加载栏
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page other than the current pageIndex is dropped. Only page 1
                // clears the list; later pages append to it.
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    qualityItems.clear();
                }
                Gson gson = new Gson();
                ProjectQualityBean projectApproveBean = gson.fromJson(result, ProjectQualityBean.class);
                // ResultCode -1 on any page after the first shows the no-more-data toast. Page 1
                // relies on the empty-page branch instead.
                if (pageIndex != 1 && projectApproveBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                qualityItems.addAll(projectApproveBean.getResultValue());
                // No rows disables load-more, leaving only pull-down refresh. Any rows re-enable
                // it for the next page.
                if (qualityItems == null || qualityItems.size() == 0) {
                    showEmptyView();//数据初始化异常显示缺省页面
                    list_view.setPullLoadEnable(false);//只有上拉刷新，没数据后禁掉要加载更多
                } else {
                    hideEmptyView();//隐藏空白页面
                    list_view.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(true);//有数据后开启下一页的开关
                }
                // The same qualityItems list object is passed to the adapter after every accepted
                // reply.
                qualityAdapter.setData(qualityItems);
            }
        });
    }
}
