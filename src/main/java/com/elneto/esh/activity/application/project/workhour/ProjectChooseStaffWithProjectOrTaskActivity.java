/*
 * Lets the user pick one staff member for a project and task, and returns the choice to the
 * calling screen. initData reads projectId and taskId from the intent and loads page 1. Pull
 * refresh, search submit and clearing the query each reset pageIndex to 1 and reload, while load
 * more advances the page. Each successful response either replaces staffList on page 1 or appends
 * to it, and then hands the list to the adapter. Tapping a row returns that bean under data with
 * RESULT_OK and finishes.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectChooseStaffWithTaskSingleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectChooseStaffWithTaskBean;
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

public class ProjectChooseStaffWithProjectOrTaskActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TitleLayout tlayout;
    SimpleSearchView mSimpleSearchView;
    /**
     * Page number sent with each request. A value of 1 makes the success callback rebuild
     * staffList instead of extending it.
     */
    private int pageIndex = 1;
    /**
     * An empty string means no filter; the value is URL-encoded when the query is built.
     */
    private String searchKey = "";
    private ProjectChooseStaffWithTaskSingleAdapter staffAdapter;
    /**
     * Holds every loaded page in order; the click listener reads rows from it by list position.
     */
    private List<ProjectChooseStaffWithTaskBean.ResultValueBean> staffList = new ArrayList<>();
    private String projectId;
    private String taskId;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //处理返回
                Intent intent = new Intent();
                // Subtracting one maps list rows to staffList, so position 1 returns
                // staffList.get(0). The bean is cast to Serializable so it can be put in the
                // intent.
                intent.putExtra("data", (Serializable) staffList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query resets both the page and the key before reloading, so the
                // full unfiltered list comes back from page 1.
                pageIndex = 1;
                searchKey = "";
                loadStaffList();
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The key is read from the view's getQueryText, not from the callback argument s.
                searchKey = mSimpleSearchView.getQueryText();
                // searchKey is assigned before this check, so an empty submit still clears it. No
                // request is sent, but the next refresh or page loads unfiltered.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入内容");
                } else {
                    pageIndex = 1;
                    loadStaffList();
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Both ids are read before the first request because loadStaffList puts them into the
        // query.
        projectId = getIntent().getStringExtra("projectId");
        taskId = getIntent().getStringExtra("taskId");
        loadStaffList();
    }

    @Override
    public void initView() {

        // setCloseVisible returns the TitleLayout, so the close listener is attached in the same
        // chain; closing starts MainActivity.
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        list_view.setPullRefreshEnable(true);
        // Load more starts off, and the success callback switches it on once a page returns rows.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        staffAdapter = new ProjectChooseStaffWithTaskSingleAdapter(ProjectChooseStaffWithProjectOrTaskActivity.this);
        list_view.setAdapter(staffAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_choose_staff_with_project_or_task;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStaffList();

    }

    @Override
    public void onLoadMore() {
        // Incremented before loadStaffList reads it, so the request asks for the next page.
        pageIndex++;
        loadStaffList();
    }

    /**
     * 加载Staff列表数据
     */
    private void loadStaffList() {
        // The query carries a fixed page size of 20 and empty condition and type parameters. Of
        // the values sent, only searchKey is URL-encoded.
        HttpRequestUtils.httpGet(ConstantValue.getProjectMemberBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() +
                "&searchKey=" + Uri.encode(searchKey) + "&condition=&projectId=" + projectId + "&taskId=" + taskId + "&type=&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // On failure the empty view is shown and load more is turned off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls run after every request, whichever gesture started it, so
                // neither indicator is left spinning.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page 1 replaces the list; later pages are appended to what is already there.
                if (pageIndex == 1) {
                    staffList.clear();
                }
                ProjectChooseStaffWithTaskBean projectStaffChooseSingleBean = new Gson().fromJson(result, ProjectChooseStaffWithTaskBean.class);
                if (projectStaffChooseSingleBean.getResultCode() == 0) {
                    staffList.addAll(projectStaffChooseSingleBean.getResultValue());
                    // The empty view depends on the whole list; load-more stays on only while
                    // the newly returned page has rows.
                    if (staffList == null || staffList.size() == 0) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        // For example, with 40 rows loaded and page 3 returning none, the empty
                        // view stays hidden and load more turns off.
                        list_view.setPullLoadEnable(!projectStaffChooseSingleBean.getResultValue().isEmpty());
                    }
                } else {
                    // A nonzero result code on page 1 leaves nothing to show. On later pages it is
                    // treated as no more data, a toast is shown and load more stays on.
                    if (pageIndex == 1) {
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    } else {
                        showToast(R.string.no_more_data);
                        list_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                // Runs at the end of every successful response, including nonzero codes, so the
                // adapter is given the current staffList each time.
                staffAdapter.setData(staffList);
            }
        });

    }
}
