/*
 * Lets the user pick any number of a project's tasks from a paged, searchable list, then returns
 * the picked IDs and captions to the caller. initData seeds the selection from the intent and
 * calls loadTasks. Each loadTasks call requests one page of 20 using searchKey and pageIndex,
 * appends the results to taskList, and re-marks tasks whose IDs are in checkedIds. Item clicks
 * toggle a task in the parallel checkedIds and checkedNames lists. The title bar's right text
 * returns both lists with RESULT_OK. Search submit, clearing the search box and pull-to-refresh
 * all go back to page 1 before loading.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectChooseTaskSingleCheckAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectTaskCreateChooseBeforeTaskActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.rl_search_title)
    LinearLayout rlSearchTitle;
    @BindView(R.id.mListProductFile)
    XListView mListProductFile;
    @BindView(R.id.tl)
    TitleLayout tl;
    private ProjectChooseTaskSingleCheckAdapter adapter;
    /**
     * Set by onLoadMore and cleared by onRefresh; onFinished reads it to choose which list
     * indicator to stop.
     */
    private boolean loadingMore;
    /**
     * 1-based page sent with each request; it is incremented before a load-more request and
     * decremented when that page fails.
     */
    private int pageIndex = 1;
    private List<ProjectTaskBean.ResultValueBean> taskList = new ArrayList<>();//总任务列表
    private List<ProjectTaskBean.ResultValueBean> pendingTaskList = new ArrayList<>();
    /**
     * Sent URL-encoded with every request; reset to empty on refresh and when the search box is
     * cleared.
     */
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_create_choose_task;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent i = new Intent();
                // Both ArrayLists go in as Serializable extras, and their indices stay aligned, so
                // the caller can pair each ID with its name.
                i.putExtra("Data", checkedIds);
                i.putExtra("nameData", checkedNames);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        adapter = new ProjectChooseTaskSingleCheckAdapter(this);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        // Load-more starts off and is switched on in loadTasks only after a page comes back
        // non-empty.
        mListProductFile.setPullLoadEnable(false);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchTasks(searchKey);
                return false;
            }
        });
        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchTasks(mSimpleSearchView.getQueryText());
                return false;
            }
        });
        // Clearing the search box drops the filter and reloads from page 1 with an emptied list.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            taskList.clear();
            loadTasks();
        });
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are offset by one from taskList indices, so tapping position 3
                // toggles taskList.get(2).
                if (checkedIds.size() == 0){//没选中前置任务，直接添加
                    taskList.get(position-1).setChecked(true);
                    checkedIds.add(taskList.get(position-1).getID());
                    checkedNames.add(taskList.get(position-1).getCaption());
                    adapter.setData(taskList);
                }else {//已经有选择的前置任务
                    // Linear search of the selection; on a match the task is unchecked, removed at
                    // the same index from both parallel lists, and the method returns so it is not
                    // added back below.
                    for (int i = 0; i < checkedIds.size(); i++) {
                        if (taskList.get(position - 1).getID().equals(checkedIds.get(i))) {//判断此时点击的item是否已经选择，若已经被选择了，则取消选中，且将id移除
                            taskList.get(position - 1).setChecked(false);
                            checkedIds.remove(i);
                            checkedNames.remove(i);
                            adapter.setData(taskList);
                            return;
                        }
                    }
                    //能够走到这里则说明checkedIds中不包含点击的item的ID
                    taskList.get(position - 1).setChecked(true);
                    checkedIds.add(taskList.get(position-1).getID());
                    checkedNames.add(taskList.get(position-1).getCaption());
                    adapter.setData(taskList);
                }
            }
        });
    }

    private List<String> checkedIdList = new ArrayList<>();
    private List<String> nameList;
    private ArrayList<String> checkedIds = new ArrayList<>();//选中的ID
    private ArrayList<String> checkedNames = new ArrayList<>();//选中的名称
    private String mCustomerIdFlag;
    private String projectId;
    @Override
    public void initData() {
        mCustomerIdFlag = getIntent().getStringExtra("mCustomerIdFlag");
        projectId = getIntent().getStringExtra("projectId");
        //获取已经选取的ID
        checkedIdList = (List<String>) getIntent().getSerializableExtra("checked_device_flag");
        nameList = (List<String>) getIntent().getSerializableExtra("nameList");
        // Names are copied together with IDs so that both lists start aligned by index.
        if (checkedIdList != null) {
            checkedIds.addAll(checkedIdList);
            checkedNames.addAll(nameList);
        }
        // The first load uses page 1 and an empty searchKey.
        loadTasks();
    }


    @Override
    public void onLoadMore() {
        loadingMore = true;
        pageIndex++;
        loadTasks();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        searchKey = "";
        loadingMore = false;
        loadTasks();
    }

    /**
     * 加载任务
     */
    private void loadTasks() {
        // Only searchKey is URL-encoded; the page size is fixed at 20, so a third load-more
        // request sends pageIndex=3 for tasks 41 to 60.
        HttpRequestUtils.httpGet(ConstantValue.getTaskBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&condition=&projectId=" + projectId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // On page 1 the old list is cleared here, so the results replace it instead of
                // being appended.
                if (pageIndex == 1) {//首页
                    taskList.clear();
                }
                ProjectTaskBean entity = new Gson().fromJson(result, ProjectTaskBean.class);
                if (entity.getResultCode() == 0) {
                    taskList.addAll(entity.getResultValue());
                    // An empty page turns off load-more; the empty view appears only when nothing
                    // is loaded at all. For example, an empty page 3 after 40 tasks keeps those 40
                    // on screen.
                    if (entity.getResultValue().size() == 0) {
                        if (taskList.size() == 0) {
                            showEmptyView();
                        }
                        mListProductFile.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        mListProductFile.setPullLoadEnable(true);
                    }
                } else {
                    // For a nonzero result code past page 1, the increment is undone. If page 3
                    // fails, pageIndex drops back to 2, and the next load-more asks for page 3
                    // again.
                    if (pageIndex == 1) {
                        showEmptyView();
                        mListProductFile.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        mListProductFile.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                adapter.setData(taskList);
                // Re-applies the check flag from checkedIds to every loaded task, so selections
                // survive paging, search and refresh.
                markChecked();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Undoes the load-more increment so the same page is requested again; page 1 is
                // never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Stops the indicator that matches how the request was started.
                if (loadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }
            }
        });
    }

    //标记选中过的任务
    private void markChecked() {
        // For each task, every selected ID is compared; a task is only ever set checked here,
        // never unchecked.
        for (ProjectTaskBean.ResultValueBean bean: taskList) {
            for (String s : checkedIds) {
                if (bean.getID().equals(s)){
                    bean.setChecked(true);
                }
            }
        }
        adapter.setData(taskList);
    }

    private void searchTasks(String keyword) {
        // An empty keyword only shows a toast and leaves the current list and filter unchanged.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(mContext, mContext.getString(R.string.no_input_search_error_data), Toast.LENGTH_SHORT).show();
        } else {
            searchKey = keyword;
            hideKeyboard10();
            // The list is cleared and the page reset before loading, so onSuccess treats the
            // results as a fresh first page.
            taskList.clear();
            pageIndex = 1;
            loadTasks();//根据文字进行搜索
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard10() {
        // With no context there is nothing to hide; otherwise the keyboard is dismissed using the
        // search input's window token.
        if (mContext != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }
}
