/*
 * Lets the user pick one task of a project from a paged, searchable list and returns it to the
 * caller as the activity result. initData reads projectId from the launching intent and starts
 * loadTasks. Search submit, search clear, pull-to-refresh and load-more each set pageIndex and
 * searchKey and then call loadTasks again. The reply either replaces taskList (page 1) or appends
 * to it, and the whole list then goes to the adapter. Tapping a row sends that task back under the
 * key data and finishes.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectChooseTaskSingleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目中的某个任务项
 */

public class ProjectChooseTaskActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;

    TitleLayout tlayout;

    SimpleSearchView mSimpleSearchView;

    private ProjectChooseTaskSingleAdapter adapter;

    private int pageIndex = 1;//页码

    private String searchKey = "";//搜索信息

    /**
     * Shared by the row click handler and loadTasks, it holds every row loaded so far for the
     * current search, in page order.
     */
    private List<ProjectTaskBean.ResultValueBean> taskList = new ArrayList<>();

    private String projectId;

    @Override
    public void addListneer() {
        //列表单机
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击每一行数据后返回相关数据
                Intent intent = new Intent();
                // The row position is reduced by one before indexing taskList, so position 1
                // returns taskList element 0.
                intent.putExtra("data", (Serializable) taskList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        //搜索栏——清空列表，重新加载
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Resetting to page 1 makes the next successful reply clear taskList, so the
                // unfiltered list replaces the search results.
                pageIndex = 1;
                searchKey = "";
                loadTasks();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is read from the view rather than from the callback argument. An empty
                // query shows a toast and leaves pageIndex and the current list untouched,
                // although searchKey has already been overwritten with the empty text.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入内容");
                    return false;
                }
                pageIndex = 1;
                loadTasks();
                return false;
            }

        });
    }

    @Override
    public void initData() {
        projectId=getIntent().getStringExtra("projectId");
        loadTasks();
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
        list_view.setPullRefreshEnable(true);
        // Load-more starts disabled. loadTasks enables it only after a reply leaves taskList
        // non-empty, or after a later page returns a non-zero result code.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new ProjectChooseTaskSingleAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_choose_task;
    }


    @Override
    public void onLoadMore() {
        // pageIndex advances before loading, and onSuccess steps it back if the server answers the
        // new page with a non-zero result code. For example, 2 becomes 3, a failed page 3 returns
        // it to 2, and the next load-more asks for page 3 again.
        pageIndex++;
        loadTasks();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTasks();
    }

    private void loadTasks() {
        // The URL is built by plain concatenation, with searchKey encoded as a query value. The page size
        // is fixed at 20, so pageIndex 3 asks for rows 41 to 60.
        String url = ConstantValue.getTaskBySearchKeyUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()
                + "&userId="
                + getPreferences().getUserId()
                + "&searchKey="
                + Uri.encode(searchKey)
                + "&condition="
                + ""
                + "&projectId="
                + projectId
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;


        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // taskList is cleared before the result code is checked, so a page-1 reply with a
                // non-zero code leaves the adapter with an empty list.
                if (pageIndex == 1) {
                    taskList.clear();
                }
                Gson gson = new Gson();
                ProjectTaskBean bean =
                        gson.fromJson(result, ProjectTaskBean.class);
                if (bean.getResultCode() == 0) {
                    taskList.addAll(bean.getResultValue());
                    // Emptiness is judged on the accumulated list, so a later page with no rows
                    // still keeps load-more enabled if earlier pages had rows.
                    if (taskList == null || taskList.size() == 0) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        list_view.setPullLoadEnable(true);
                    }
                } else {
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                adapter.setData(taskList);
            }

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
        });
    }
}
