/*
 * Searches the user's project tasks by keyword and shows the matches in a paged list. A submitted
 * query is stored and goes through startSearch, which resets to page 1 and calls loadTasks. The
 * request's callback appends the results to taskList, hands that list to the adapter, and switches
 * between the search prompt area, the list and the empty view. Reaching the list end calls
 * onLoadMore, which fetches the next page with the stored keyword. Clearing the search text
 * empties the list and brings the prompt area back.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.application.project.task.ProjectMyTaskAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的项目任务搜索
 */
public class MyTaskSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * These fields are filled by MyTaskSearchActivity$$ViewBinder by name and id, so renaming one
     * means changing the binder too.
     */
    @BindView(R.id.simpleSearchView)
    SimpleSearchView simpleSearchView;
    //xlistview
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.llSearchOrder)
    LinearLayout llSearchOrder;
    //adapter
    private ProjectMyTaskAdapter taskAdapter;
    //加载中
    private boolean isLoading;
    //任务数据源
    private List<ProjectTaskBean.ResultValueBean> taskList = new ArrayList<>();
    //页标
    private int pageIndex = 1;
    //关键词
    private String searchKeyword = "";


    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_task_search;
    }

    @Override
    public void initView() {
        // This activity requests nothing here; the list stays empty until a query is submitted.
        hideLoadingDialog();

        list_view.setXListViewListener(this); //传入监听
        // Both gestures start off; load-more is switched on only after a search returns at least
        // one task.
        list_view.setPullRefreshEnable(false);  //是否有下拉刷新
        list_view.setPullLoadEnable(false);    //是否有加载更多

        taskAdapter = new ProjectMyTaskAdapter(this);
        list_view.setAdapter(taskAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                // The clicked position is one above its index in taskList, so position 1 opens the
                // first task, whose ID is passed as the "id" extra.
                intent.putExtra("id", taskList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        //监听搜索点击
        simpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query;
                startSearch(searchKeyword);
                return false;
            }

        });
        //监听搜索输入框删除时的回调
        simpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query resets to page 1 and empties the shared list, so the adapter
                // shows nothing and the prompt area replaces the list.
                llSearchOrder.setVisibility(View.VISIBLE);
                list_view.setVisibility(View.GONE);
                pageIndex = 1;
                hideEmptyView();
                //清空已搜索数据
                taskList.clear();
                taskAdapter.setData(taskList);
            }
        });
        //监听当搜索文字改变的回调
        simpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied text triggers this reset; pageIndex is left as it is here, but
                // startSearch sets it back to 1 before the next request anyway.
                if (s != null && s.length() == 0) {
                    llSearchOrder.setVisibility(View.VISIBLE);
                    list_view.setVisibility(View.GONE);
                    hideEmptyView();
                    //清空已搜索数据
                    taskList.clear();
                    taskAdapter.setData(taskList);
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    //点击listview下拉
    @Override
    public void onRefresh() {

    }

    //点击listview上推
    @Override
    public void onLoadMore() {
        // isLoading blocks a second page request while one is pending, and onFinished clears it.
        // Example: after a search pageIndex is 1, so the first load-more asks for page 2 with
        // searchKeyword.
        if (!isLoading) {
            isLoading = true;
            pageIndex++;
            loadTasks(searchKeyword);
        }
    }


    /**
     * 开始搜索刷新数据
     *
     * @param key
     */
    private void startSearch(String key) {
        // A null or empty keyword only shows a toast and sends no request.
        if (TextUtils.isEmpty(key)) {
            showToast("搜索内容不能为空");
        } else {
            hideKeyboard19();
            // Load-more is turned off so the previous results cannot be extended while page 1 of
            // the new search is loading.
            list_view.setPullLoadEnable(false);
            // With page 1, onSuccess clears taskList before adding, so new results replace the old
            // ones instead of being appended.
            pageIndex = 1;
            showLoadingDialog();//展示加载条
            loadTasks(key);
        }
    }


    /**
     * 从网络加载集合记录数据
     */
    private void loadTasks(final String key) {
        // The keyword is URL-encoded into the query string; startdate and enddate are sent
        // empty.
        HttpRequestUtils.httpGet(ConstantValue.getTaskBySearchKeyUrl + getPreferences().getServiceSpaceId()
                        + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&reportTimeType=1" +
                        "&searchKey=" + Uri.encode(key) + "&typeName=totalcount" +
                        "&startdate=&enddate=&pageSize=20&pageIndex=" + pageIndex
                , new HttpCommonCallBackListener() {
                    // The request carries the stored space, user and network ids, the encoded
                    // keyword and pageIndex with a page size of 20; an error here only shows the
                    // error toast.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showToastErr();//提示
                    }

                    @Override
                    public void onFinished() {
                        // Cleanup sits here, not in onSuccess, so isLoading, the dialog, the
                        // adapter data and the list's loading state are reset whichever way the
                        // request ended.
                        super.onFinished();
                        isLoading = false;
                        hideLoadingDialog();//隐藏加载条
                        taskAdapter.setData(taskList);//装入数据

                        list_view.stopRefreshAndLoad();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try { // 将json转化成map
                                // A body that is not JSON or has no ResultCode throws
                                // JSONException and ends in the error toast below.
                                JSONObject jsonObject = new JSONObject(result);
                                // On ResultCode 0 the same body is parsed again with Gson into
                                // ProjectTaskBean to get the task list.
                                if (jsonObject.getInt("ResultCode") == 0) { //返回值成功
                                    if (pageIndex == 1) {
                                        taskList.clear();
                                    }
                                    //json转对象
                                    List<ProjectTaskBean.ResultValueBean> taskBeans = new Gson().fromJson(result, ProjectTaskBean.class).getResultValue();

                                    // An empty or missing page is not an error: it shows the
                                    // no-more-data toast and leaves taskList as it was, so earlier
                                    // pages stay visible.
                                    if (taskBeans != null && taskBeans.size() > 0) {
                                        taskList.addAll(taskBeans);
                                    } else {
                                        showToast(R.string.no_more_data);
                                    }
                                    // Example: a first search with no hits leaves taskList empty,
                                    // so the empty view shows and load-more stays off; with 20
                                    // hits the list shows and load-more is enabled for page 2.
                                    if (taskList.size() <= 0) {

                                        llSearchOrder.setVisibility(View.GONE);
                                        list_view.setVisibility(View.GONE);
                                        showEmptyView();//请求没数据时,显示空页面
                                        list_view.setPullLoadEnable(false);

                                    } else {
                                        hideEmptyView();
                                        list_view.setPullLoadEnable(true);
                                        llSearchOrder.setVisibility(View.GONE);
                                        list_view.setVisibility(View.VISIBLE);
                                    }
                                } else if (jsonObject.getInt("ResultCode") == 0 || !isLoading) {
                                    llSearchOrder.setVisibility(View.VISIBLE);
                                    list_view.setVisibility(View.GONE);

                                } else {
                                    showToast(R.string.no_more_data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToastErr();//提示
                            }

                        }

                    }
                });
    }

    /**
     * 隐藏搜索框的键盘
     */
    private void hideKeyboard19() {
        //Context.INPUT_METHOD_SERVICE输入法服务
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏搜索框的键盘
        imm.hideSoftInputFromWindow(simpleSearchView.getEdit_searchInput().getWindowToken(), 0); // 强制隐藏键盘

    }

}
