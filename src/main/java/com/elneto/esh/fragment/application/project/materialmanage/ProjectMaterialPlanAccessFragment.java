/*
 * Shows the bill-of-materials rows of one material plan as a paged list with pull-to-refresh. A
 * load runs when the tab becomes current while still on page 1, on pull-refresh (which goes back
 * to page 1) and on load-more (which asks for the next page). Each load goes through loadData,
 * which sends pageIndex with a page size of 20. A successful reply either replaces or extends the
 * shared items list, and load-more is switched on only after rows arrive. setPlanId should be
 * called before the first load, since planId goes into the request as it stands.
 */
package com.elneto.esh.fragment.application.project.materialmanage;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.materialplan.ProjectMaterialManageDetailBomAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialManageDetailBomBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ProjectMaterialPlanAccessFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    private ProjectMaterialManageDetailBomAdapter adapter;
    /**
     * One-based number of the last requested page. onRefresh resets it to 1, onLoadMore raises it,
     * and a failed later page lowers it again.
     */
    private int pageIndex = 1;
    private String planId;

    private List<ProjectMaterialManageDetailBomBean.ResultValueBean> items = new
            ArrayList<ProjectMaterialManageDetailBomBean.ResultValueBean>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_plan_access;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        adapter = new ProjectMaterialManageDetailBomAdapter(mContext);
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(true);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isCurrentTabIndex) {
        super.onJustDoIt(isCurrentTabIndex);
        // Only loads while pageIndex is 1, so coming back to this tab after paging further keeps
        // the list as it is instead of reloading.
        if (isCurrentTabIndex && pageIndex == 1) {
            showLoadDialog();
            items.clear();
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the URL below carries the new page; e.g. from page 1, a
        // load-more asks for pageIndex=2.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
    /**
     * 按页加载计划的物料清单
     */
    private void loadData() {
        // Snapshot of the page this request is for, compared with pageIndex in onSuccess, since
        // pageIndex may have changed by then; e.g. a page-2 reply arriving after a refresh reset
        // pageIndex to 1 is ignored.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue
                .getAccessoryPurchasePlanBomsUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&planId=" + planId + "&pageSize=20&pageIndex=" + pageIndex, new
                HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed first page leaves nothing to show, so the empty view appears
                        // and load-more stays off.
                        if (pageIndex == 1) {
                            showEmptyView();
                            if (list_view != null) {
                                list_view.setPullLoadEnable(false);
                            }
                        } else {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again; e.g. a failed page 3 returns pageIndex to 2.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        if (list_view != null) {
                            list_view.stopRefreshAndLoad();
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A response for a page other than the current pageIndex is dropped.
                        // Page 1 replaces the collected rows; later pages are appended to them.
                        if (requestPage != pageIndex) {
                            return;
                        }
                        if (pageIndex == 1) {
                            items.clear();
                        }
                        ProjectMaterialManageDetailBomBean bean = new Gson().fromJson
                                (result, ProjectMaterialManageDetailBomBean.class);
                        if (bean.getResultCode() == 0) {
                            items.addAll(bean.getResultValue());
                            if (items.size() == 0) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                adapter.setData(items);
                                list_view.setPullLoadEnable(true);
                            }
                        } else {
                            // A non-zero code on page 1 means there is nothing to show. On a later
                            // page it is taken as the end of the list: a toast shows, the rows
                            // already shown stay and load-more is left on.
                            if (pageIndex == 1) {
                                showEmptyView();
                                list_view.setPullLoadEnable(false);
                            } else {
                                showToast(R.string.all_list_bottom);
                                list_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }
                        }
                    }
                });
    }
}
