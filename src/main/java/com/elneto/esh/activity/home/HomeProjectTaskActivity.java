/*
 * Shows a paged list of tasks fetched from the server and opens a task's detail screen when a row
 * is tapped. The list is narrowed by a search key, a JSON filter condition, and a sort field and
 * direction, all held in fields. Every reload goes through loadTasks, which builds the request URL
 * from those fields and pageIndex. Callers set pageIndex to 1 to start over, while onLoadMore
 * raises it to append the next page. initView creates sortPop and filterPop, and addListneer uses
 * both, so initView has to run before addListneer.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectCreateChooseTypeActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.adapter.application.project.task.ProjectMyTaskAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectTaskFilterBean;
import com.elneto.esh.domain.application.customer.project.ProjectTaskFilterPostBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.elneto.esh.view.popanddialog.application.project.ProjectTaskFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeProjectTaskActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Holds the rows shown so far across all loaded pages; the adapter receives this same list on
     * each successful load.
     */
    private List<ProjectTaskBean.ResultValueBean> taskList = new ArrayList<>();
    private ProjectMyTaskAdapter projectTaskAdapter;

    /**
     * searchKey and filterCondition start empty, so the first request asks for unfiltered data;
     * both are URL-encoded when sent.
     */
    private String searchKey = "";
    private String filterCondition = "";
    /**
     * One-based page number. Every fresh query resets it to 1, and on page 1 the server result
     * replaces the list instead of being appended.
     */
    private int pageIndex = 1;
    private String type;
    private String viewId;

    private List<String> selectedLabels = new ArrayList<>();

    /**
     * Filter options from loadFilterOptions; stays null until that request returns ResultCode 0.
     */
    private ProjectTaskFilterBean.ResultValueBean filterBean;

    private ProjectTaskFilterPostBean filterPostBean;
    private ProjectTaskFilterPop filterPop;

    private KnowledgeSelectSortPop sortPop;
    private List<BaseFilter> sortFilters = new ArrayList<>();

    /**
     * Sort key and direction ("asc" or "desc") sent as the sort and direction query parameters;
     * initData sets their defaults.
     */
    private String sortField = "";
    private String sortDirection = "";


    @Override
    public void addListneer() {
        // Only the first selected key is used as sortField. A null list just closes the pop and
        // leaves the sort unchanged.
        sortPop.setSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onItemSelected(List<String> list, List<String> sortNameList, boolean isAsc) {
                dismissSortPop();
                if (list!=null){
                    sortField=list.get(0);
                    if(isAsc){
                        sortDirection="asc";
                    }else{
                        sortDirection="desc";
                    }
                    showLoadingDialog();
                    // A new sort order restarts at page 1; onSuccess then replaces the list rather
                    // than appending to it.
                    pageIndex=1;
                    loadTasks();
                }

            }

            @Override
            public void onDismiss() {
                dismissSortPop();

            }
        });


        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                // The tapped position is shifted down by one before indexing taskList, so row
                // position 1 opens taskList.get(0).
                intent.putExtra("id", taskList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                submitSearch();
                // Returning false leaves the submit event for SimpleSearchView to handle as well.
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                taskList.clear();
                showLoadingDialog();
                loadTasks();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field by hand has the same effect as the delete action: the search
                // key is cleared and page 1 reloads.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        taskList.clear();
                        showLoadingDialog();
                        loadTasks();

                    }
                }
            }
        });

        filterPop.setOnSubmitClickListener(new ProjectTaskFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProjectTaskFilterPostBean a, ProjectTaskFilterPostBean b) {
                // a is the filter that gets sent to the server, serialized below into
                // filterCondition; b supplies only the labels shown above the list.
                filterPostBean = a;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                if (filterPostBean != null) {
                    taskList.clear();
                    filterCondition = new Gson().toJson(a);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadTasks();
                }

                // The labels are rebuilt from b each time, categories first and then states, so a
                // filter left out of this submit disappears from the display.
                selectedLabels.clear();
                if (b.getCategorylist() != null && b.getCategorylist().size() != 0) {
                    for (int i = 0; i < b.getCategorylist().size(); i++) {
                        selectedLabels.add(b.getCategorylist().get(i));
                    }
                }

                if (b.getStatelist() != null && b.getStatelist().size() != 0) {
                    for (int i = 0; i < b.getStatelist().size(); i++) {
                        selectedLabels.add(b.getStatelist().get(i));
                    }
                }

                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);

                    // Joins the labels with commas and trims the last one; categories ["A"] and
                    // states ["B"] give "A,B".
                    String show = "";
                    for (int j = 0; j < selectedLabels.size(); j++) {
                        show = show + selectedLabels.get(j) + ",";
                    }
                    if (show.endsWith(",")) {
                        show = show.substring(0, show.length() - 1);
                        tv_show.setText(show);
                    } else {
                        tv_show.setText(show);
                    }
                } else {
                    ll_show.setVisibility(View.GONE);

                }


            }
        });


    }

    @Override
    public void initData() {
        // All three extras come from the launching Intent. type and viewId are sent unencoded with
        // every task request.
        viewId = getIntent().getStringExtra("viewId");
        type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        tl.setTitle(name);
        loadFilterOptions();
        // With "PlanEndDate" the first entry is checked, so sortField starts as "PlanEndDate" in
        // descending order.
        initSortFilters("PlanEndDate");
        //默认计划时间降序
        sortField=sortFilters.get(0).getKey();
        sortDirection="desc";
        loadTasks();

    }

    @Override
    public void initView() {
        // sortPop and filterPop are created here because addListneer attaches listeners to both.
        sortPop=new KnowledgeSelectSortPop(mContext);

        // The filter icon starts hidden; loadFilterOptions makes it visible only after filter
        // options have loaded.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.menu_cost_net).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The latest filter options are passed in on every open, so options that
                        // arrive late still reach the pop.
                        filterPop.setResultValue(filterBean);
                        filterPop.toggleAtAnchor(tl);
                    }

                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one row; onSuccess and onError switch
        // it after each request.
        list_view.setPullLoadEnable(false);
        projectTaskAdapter = new ProjectMyTaskAdapter(this);
        list_view.setAdapter(projectTaskAdapter);


        filterPop = new ProjectTaskFilterPop(this);
        // The state section of the filter pop is hidden on this screen.
        filterPop.setStateVisible(false);
        // The project's 我的任务 (ProjectMyTaskActivity) sets this layout too; its views stay hidden here.
        findViewById(R.id.title_layout).setVisibility(View.GONE);
        findViewById(R.id.search_view).setVisibility(View.GONE);
        findViewById(R.id.img_sort).setVisibility(View.GONE);
        ((View) findViewById(R.id.rl_select_category).getParent()).setVisibility(View.GONE);
        findViewById(R.id.indicatorr).setVisibility(View.GONE);
        findViewById(R.id.img_first_data).setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        // If this page fails, onError moves pageIndex back, so the next load-more asks for the
        // same page again.
        pageIndex++;
        loadTasks();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_my_task;
    }

    @OnClick({R.id.img_create, R.id.sort_button, R.id.reset_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                Intent intent = new Intent(mContext, ProjectCreateChooseTypeActivity.class);
                startActivity(intent);
                break;

            case R.id.reset_button:
                showLoadingDialog();
                // Reset clears only the filter; searchKey and the sort order are kept. The filter
                // options are also requested again.
                taskList.clear();
                filterCondition = "";
                pageIndex = 1;
                loadTasks();
                loadFilterOptions();
                filterPop.reset(filterBean);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.sort_button:
                sortPop.updateFilters(sortFilters);
                // A second tap on the sort button closes the pop instead of opening it again.
                if(!sortPop.isShowing()){
                    sortPop.showAsDropDown(ll_search);
                }else{
                    dismissSortPop();
                }
                break;
            default:
                break;
        }
    }


    private void submitSearch() {
        // A blank submit shows a hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.searchkey_no);
        } else {
            pageIndex = 1;
            taskList.clear();
            showLoadingDialog();
            loadTasks();
        }
    }

    private void loadTasks() {
        // Builds a GET URL from the preferences' space, network and user ids plus the current
        // query state. The page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getTaskPendUrl +
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&userId=" + getPreferences().getUserId() +
                        "&searchKey=" + Uri.encode(searchKey) +
                        "&condition=" + Uri.encode(filterCondition) +
                        "&type=" + type +
                        "&sort=" + sortField +
                        "&direction=" + sortDirection +
                        "&viewId=" + viewId +

                        "&pageSize=20" +
                        "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {


                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs after success or failure, so the loading dialog and the list's
                        // refresh and load-more indicators are always stopped.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Rolling back keeps pageIndex on the last page that loaded; going from
                        // page 3 back to 2 means the next onLoadMore requests page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (taskList.isEmpty()) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        // Clearing here as well as in the callers makes a pull-to-refresh replace
                        // the list instead of duplicating rows.
                        if (pageIndex == 1) {
                            taskList.clear();
                        }
                        ProjectTaskBean projectTaskBean = new Gson().fromJson(result, ProjectTaskBean.class);

                        // A later page returning ResultCode -1 is reported as having no more data;
                        // its rows are still added below.
                        if (pageIndex != 1 && projectTaskBean.getResultCode() == -1) {
                            showToast(R.string.no_more_data);
                        }
                        taskList.addAll(projectTaskBean.getResultValue());
                        // Load-more is switched on only while the list has rows, and the empty
                        // view is shown otherwise.
                        if (taskList == null || taskList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        projectTaskAdapter.setData(taskList);

                    }

                });
    }

    private void loadFilterOptions() {
        HttpRequestUtils.httpGet(ConstantValue.getTaskFilterUrl +
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&userId=" + getPreferences().getUserId()
                , new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();

                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Only ResultCode 0 stores the options and shows the filter icon. Any
                        // other code, or JSON that fails to parse, leaves filterBean as it was.
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int resultcode = jsonObject.getInt("ResultCode");
                                if (resultcode == 0) {
                                    //表示接口请求是成功
                                    ProjectTaskFilterBean resultBean = new Gson().fromJson(result, ProjectTaskFilterBean.class);
                                    filterBean = resultBean.getResultValue();
                                    tl.setRight3Visible(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                });
    }

    public void dismissSortPop(){
        if(sortPop!=null){
            sortPop.dismiss();
        }
    }
    /**
     * Rebuilds the two fixed sort choices and checks the one matching key; for any other key,
     * neither choice is marked.
     */
    private void initSortFilters(String key) {
        sortFilters.clear();
        BaseFilter item1 = new BaseFilter();
        item1.setKey("PlanEndDate");
        item1.setValue("计划完成时间");
        BaseFilter item2 = new BaseFilter();
        item2.setKey("TaskCategoryID");
        item2.setValue("按任务模版");
        if (key.equals("PlanEndDate")) {
            item1.setChecked(true);
            item2.setChecked(false);
        } else if (key.equals("TaskCategoryID")) {
            item2.setChecked(true);
            item1.setChecked(false);
        }
        sortFilters.add(item1);
        sortFilters.add(item2);
    }
}
