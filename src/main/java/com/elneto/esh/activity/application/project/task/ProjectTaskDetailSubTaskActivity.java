/*
 * Pages through the sub-tasks of the task given by the "id" extra, 20 per request, and opens the
 * detail screen of a tapped sub-task. onResume, onRefresh and onLoadMore share the pageIndex
 * state: each one sets it and calls loadItems. The success callback clears itemList for page 1,
 * appends the page's results and refreshes the adapter. Load-more is switched on only after a
 * response leaves items in the list. An error shows the empty view and switches load-more off.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourCreateActivity;
import com.elneto.esh.adapter.application.project.task.ProjectTaskAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 子任务
 */

public class ProjectTaskDetailSubTaskActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    ImageView img_create;
    TitleLayout tl;

    private ProjectTaskAdapter adapter;
    /**
     * A page number starting at 1 and sent as pageIndex; page 1 means the list is rebuilt from
     * scratch.
     */
    private int pageIndex = 1;
    /**
     * Holds every loaded page in order. Click positions index into this list, so it has to match
     * the adapter's data.
     */
    private List<ProjectTaskBean.ResultValueBean> itemList = new ArrayList<>();
    private String taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_detail_sub_task;
    }

    @Override
    public void initData() {
        // Nothing is loaded here. onResume reloads from the first page, so the list is
        // fetched again on every return to this screen.
        taskId = getIntent().getStringExtra("id");

    }

    @Override
    public void initView() {

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load finds items; the success callback turns it on then.
        list_view.setPullLoadEnable(false);

        adapter = new ProjectTaskAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表第一项是下拉刷新头部，位置需减一
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                intent.putExtra("id", itemList.get(position - 1).getID());
                startActivity(intent);

            }
        });

    }

    @Override
    public void onLoadMore() {
        // Pages hold 20 items each. After a refresh, the third load-more requests pageIndex=4,
        // which is items 61 to 80.
        pageIndex++;
        loadItems();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog shown here is hidden in onFinished of the request started below.
        showLoadingDialog();
        pageIndex = 1;
        loadItems();
    }

    /**
     * Only img_create is bound to this method; any other id falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_create:
                intent = new Intent(ProjectTaskDetailSubTaskActivity.this, ProjectWorkHourCreateActivity.class);
                intent.putExtra("isEdit", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取子任务
     */
    private void loadItems() {
        HttpRequestUtils.httpGet(ConstantValue.getTaskBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&parentTaskId=" + taskId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared only when a page-1 response arrives, so the old rows stay
                // visible until the refresh returns.
                if (pageIndex == 1) {
                    itemList.clear();
                }
                ProjectTaskBean abnorList = new Gson().fromJson(result, ProjectTaskBean.class);
                // ResultCode -1 on any page after the first shows the no-more-data toast; the
                // result value is still appended below.
                if (pageIndex != 1 && abnorList.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                itemList.addAll(abnorList.getResultValue());

                if (itemList == null || itemList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    // Every response that leaves items in the list switches load-more back on,
                    // including one that reported no more data.
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(itemList);
            }
        });
    }
}
