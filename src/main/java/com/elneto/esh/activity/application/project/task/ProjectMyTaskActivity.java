/*
 * Shows the user's project tasks either as a table list or as a board list split into four status
 * tabs, loading pages of 20 from the task search endpoint. Each user choice updates one piece of
 * shared query state, sets pageIndex to 1 and calls loadData. The choices are the scope tab,
 * status tab, search text, sort popup, view popup, filter popup and reset. The state they touch is
 * range, boardType, searchKey, sortKey/sortDirection, filterCondition and viewMode. loadData picks
 * loadBoardData or loadListData by viewMode. Both loaders fill the shared tasks list, replacing it
 * on page 1 and appending afterwards, then hand it to their adapter. initView must run before
 * addListneer, which uses the popups initView creates.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectCreateChooseTypeActivity;
import com.elneto.esh.adapter.application.project.task.ProjectMyTaskAdapter;
import com.elneto.esh.adapter.application.project.task.ProjectMyTaskBoardAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectTaskFilterBean;
import com.elneto.esh.domain.application.customer.project.ProjectTaskFilterPostBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.elneto.esh.view.popanddialog.application.project.ProjectTaskFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 描述： 项目的我的任务
 */

public class ProjectMyTaskActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Board status tabs; the tapped position selects boardType.
     */
    @BindView(R.id.indicator)
    FixedIndicatorView indicator;
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.list_view_board)
    XListView list_view_board;
    @BindView(R.id.title_layout)
    TitleLayout title_layout;
    @BindView(R.id.ll_borad)
    LinearLayout ll_borad;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.search_view)
    SimpleSearchView search_view;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.rl_select_category)
    RelativeLayout rl_select_category;
    @BindView(R.id.tv_select_category)
    TextView tv_select_category;
    @BindView(R.id.tv_select_state)
    TextView tv_select_state;
    /**
     * Used as an arrow toggle: unchecked while the view-mode popup is open, and checked again once
     * it closes.
     */
    @BindView(R.id.img_arrow)
    CheckBox img_arrow;
    /**
     * Same arrow behaviour as img_arrow, but for the sort popup.
     */
    @BindView(R.id.img_arrow_type)
    CheckBox img_arrow_type;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Scope tabs; the tapped position selects range.
     */
    @BindView(R.id.indicatorr)
    FixedIndicatorView indicatorr;
    private IndicatorViewUtil indicatorViewUtil;
    private List<String> stateTitles = new ArrayList<>();
    /**
     * 1-based page number sent with pageSize=20. When it is 1, the next response replaces tasks;
     * any larger value appends.
     */
    private int pageIndex = 1;
    private String searchKey = "";//搜索关键字
    private String filterCondition = "";//筛选条件
    /**
     * Holds the two sort options built by buildSortFilters; the first option's key becomes the
     * initial sortKey.
     */
    private List<BaseFilter> sortFilters = new ArrayList<>();
    /**
     * View-mode options whose IDs '1' and '2' become viewMode when picked.
     */
    private List<BaseFilter> viewFilters = new ArrayList<>();
    private String sortKey = "", sortDirection = "";//排序类型
    private KnowledgeSelectSortPop sortPop;
    private InventorySelectStatePop statePop;
    private int viewMode = 2;//视图类型--1:看板 2：表格
    private ProjectMyTaskBoardAdapter boardAdapter;
    // 看板类型--1:未开始 2：进行中 3：待审核 4：已完成
    private int boardType = 1;
    /**
     * Shared by both adapters. Whichever load ran last fills it, and item clicks in either list
     * index into it.
     */
    private List<ProjectTaskBean.ResultValueBean> tasks = new ArrayList<>();
    /**
     * The last submitted filter; its Gson JSON becomes filterCondition.
     */
    private ProjectTaskFilterPostBean filterPostBean;
    private ProjectTaskFilterPop taskFilterPop;
    /**
     * Label texts from the filter popup, joined with commas into tv_show.
     */
    private List<String> selectedLabels = new ArrayList<>();
    /**
     * Read from the launching intent and sent in both request URLs; the value 'AllTask' also
     * changes the title.
     */
    private String viewId;
    private ProjectMyTaskAdapter listAdapter;
    private List<String> viewTitles = new ArrayList<>();
    /**
     * Filter options returned by the server. It stays null until loadFilterOptions gets ResultCode
     * 0, and that is also when the filter button appears.
     */
    private ProjectTaskFilterBean.ResultValueBean filterResultValue;
    private String range = "";//范围,空:全部,10:我负责的,20:我协同的,30:我创建的

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_my_task;
    }

    @Override
    public void addListneer() {
        // Each scope tab resets to page 1 so the response replaces tasks, then sets range and
        // reloads in the current view mode. Positions map as 0 to '', 1 to '10', 2 to '20' and 3
        // to '30'.
        indicatorr.setOnIndicatorItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    pageIndex=1;
                    range="";
                    showLoadingDialog();
                    loadData();
                    break;
                case 1:
                    pageIndex=1;
                    range="10";
                    showLoadingDialog();
                    loadData();
                    break;
                case 2:
                    pageIndex=1;
                    range="20";
                    showLoadingDialog();
                    loadData();
                    break;
                case 3:
                    pageIndex=1;
                    range="30";
                    showLoadingDialog();
                    loadData();
                    break;
            }
            return false;
        });
        // Status tabs map positions 0 to 3 onto boardType 1 to 4. Only loadBoardData sends
        // boardType, and loadData still branches on viewMode, so in table mode a tap simply
        // reloads the list.
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position) {
                    case 0:
                        boardType = 1;
                        showLoadingDialog();
                        pageIndex = 1;
                        loadData();
                        break;
                    case 1:
                        boardType = 2;
                        showLoadingDialog();
                        pageIndex = 1;
                        loadData();
                        break;
                    case 2:
                        boardType = 3;
                        showLoadingDialog();
                        pageIndex = 1;
                        loadData();
                        break;
                    case 3:
                        boardType = 4;
                        showLoadingDialog();
                        pageIndex = 1;
                        loadData();
                        break;
                }
                return false;
            }
        });
        sortPop.setSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onItemSelected(List<String> keys, List<String> values, boolean direction) {
                dismissPopups();
                if (keys != null) {
                    sortKey = keys.get(0);
                    if (direction) {
                        sortDirection = "asc";
                    } else {
                        sortDirection = "desc";
                    }
                    tv_select_state.setText(values.get(0));
                    showLoadingDialog();
                    pageIndex = 1;
                    loadData();
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
                sortPop.dismiss();
                img_arrow_type.setChecked(true);
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter-view position minus one indexes tasks, so position 1 opens
                // tasks.get(0). The task ID travels as the 'id' extra.
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                intent.putExtra("id",tasks.get(position-1).getID());
                startActivity(intent);
            }
        });
        list_view_board.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same offset as the table list, because both lists read from tasks.
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                intent.putExtra("id",tasks.get(position-1).getID());
                startActivity(intent);
            }
        });
        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchTasks rejects an empty query with a toast and loads nothing.
                searchKey = query;
                searchTasks();
                return false;
            }
        });
        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops the keyword and reloads page 1; tasks is emptied before
                // the reload starts.
                searchKey = "";
                pageIndex = 1;
                tasks.clear();
                showLoadingDialog();
                loadData();
            }
        });
        search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a text length of zero triggers a reload here; any other edit waits for
                // submit.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        tasks.clear();
                        showLoadingDialog();
                        loadData();
                    }
                }
            }
        });
        taskFilterPop.setOnSubmitClickListener(new ProjectTaskFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProjectTaskFilterPostBean filterBean, ProjectTaskFilterPostBean labelBean) {
                // The popup returns two beans. filterBean drives the request as JSON in
                // filterCondition, while labelBean only supplies display text.
                filterPostBean = filterBean;
                if (taskFilterPop != null && taskFilterPop.isShowing()) {
                    taskFilterPop.dismiss();
                }
                // A null filterBean keeps the previous filterCondition and triggers no reload, but
                // the labels below are still rebuilt.
                if (filterPostBean != null) {
                    tasks.clear();
                    filterCondition = new Gson().toJson(filterBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();
                }
                // Labels are collected in the order category, priority, state and then joined. For
                // example, ['A'] and ['High'] give 'A,High,', and the trailing comma is cut to
                // leave 'A,High'.
                selectedLabels.clear();
                if (labelBean.getCategorylist() != null && labelBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < labelBean.getCategorylist().size(); i++) {
                        selectedLabels.add(labelBean.getCategorylist().get(i));
                    }
                }
                if (labelBean.getPrioritylist() != null && labelBean.getPrioritylist().size() != 0) {
                    for (int i = 0; i < labelBean.getPrioritylist().size(); i++) {
                        selectedLabels.add(labelBean.getPrioritylist().get(i));
                    }
                }
                if (labelBean.getStatelist() != null && labelBean.getStatelist().size() != 0) {
                    for (int i = 0; i < labelBean.getStatelist().size(); i++) {
                        selectedLabels.add(labelBean.getStatelist().get(i));
                    }
                }
                // With no labels the row is hidden rather than showing an empty string.
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String showText = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        showText += selectedLabels.get(i) + ",";
                    }
                    if (showText.endsWith(",")) {
                        showText = showText.substring(0, showText.length() - 1);
                    }
                    tv_show.setText(showText);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> type, List<String> value) {
                // type.get(0) holds the chosen view ID; an empty ID leaves viewMode and the label
                // unchanged.
                if (!TextUtils.isEmpty(type.get(0))) {
                    tv_select_category.setText(value.get(0));
                    viewMode = Integer.valueOf(type.get(0));
                    // viewMode 1 shows the board container; any other value shows the table.
                    if (viewMode == 1) {
                        ll_borad.setVisibility(View.VISIBLE);
                        list_view.setVisibility(View.GONE);
                    } else {
                        ll_borad.setVisibility(View.GONE);
                        list_view.setVisibility(View.VISIBLE);

                        // Only the table branch requests data here, restarting at page 1.
                        pageIndex = 1;
                        loadListData();

                    }
                } else {
                    type.clear();
                }
                dismissPopups();
                ProjectTaskFilterPostBean postBean = filterPostBean;
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
                img_arrow.setChecked(true);
            }


        });
    }

    @Override
    public void initData() {
        viewId= getIntent().getStringExtra("viewId");
        if("AllTask".equals(viewId)){
            title_layout.setTitle("全部任务");
        }
        buildSortFilters("PlanEndDate");
        buildViewFilters("2");
        // buildSortFilters must run first. Its first entry is always PlanEndDate, so sortKey
        // starts as 'PlanEndDate'.
        sortKey = sortFilters.get(0).getKey();
        sortDirection = "desc";
        loadFilterOptions();
        loadData();
    }

    @Override
    public void initView() {
        sortPop = new KnowledgeSelectSortPop(mContext);
        statePop = new InventorySelectStatePop(mContext);
        title_layout.setRightTextVisible(false).setRight3Image(R.mipmap.img_filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                  // Hands the popup the latest server options before toggling it under the title
                  // bar.
                  taskFilterPop.setResultValue(filterResultValue);
                  taskFilterPop.toggleAtAnchor(title_layout);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response yields at least one task.
        list_view.setPullLoadEnable(false);
        listAdapter = new ProjectMyTaskAdapter(this);
        list_view.setAdapter(listAdapter);
        list_view_board.setXListViewListener(this);
        list_view_board.setPullRefreshEnable(true);
        list_view_board.setPullLoadEnable(false);
        boardAdapter = new ProjectMyTaskBoardAdapter(this);
        list_view_board.setAdapter(boardAdapter);
        taskFilterPop = new ProjectTaskFilterPop(this);

        // Titles are in tab order; position n here becomes boardType n+1 in the status listener.
        stateTitles.add("未开始");
        stateTitles.add("进行中");
        stateTitles.add("待审核");
        stateTitles.add("已完成");
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, stateTitles);
        indicatorViewUtil.setupIndicator();

        // Order matches the range codes in the scope listener: '', '10', '20', '30'.
        viewTitles.add("全部");
        viewTitles.add("我负责的");
        viewTitles.add("我协同的");
        viewTitles.add("我创建的");
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicatorr, viewTitles);
        indicatorViewUtil.setupIndicator();
        // 首页's task list (HomeProjectTaskActivity) sets this layout too; its views stay hidden here.
        findViewById(R.id.tl).setVisibility(View.GONE);
        findViewById(R.id.mySimpleSearchView).setVisibility(View.GONE);
        findViewById(R.id.sort_button).setVisibility(View.GONE);
        findViewById(R.id.reset_button).setVisibility(View.GONE);

    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @OnClick({R.id.img_create, R.id.rl_select_category, R.id.rl_select_sort, R.id.img_sort, R.id.img_first_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, ProjectCreateChooseTypeActivity.class));
                break;
            case R.id.rl_select_category:
                // Options are handed over on every open so the popup shows the current checked
                // states.
                statePop.setStates(viewFilters);
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(rl_select_category);
                    img_arrow.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_sort://排序,显示在分类栏下方
                sortPop.updateFilters(sortFilters);
                if (!sortPop.isShowing()) {
                    sortPop.showAsDropDown(rl_select_category);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.img_sort://排序
                sortPop.updateFilters(sortFilters);
                if (!sortPop.isShowing()) {
                    sortPop.showAsDropDown(ll_search);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.img_first_data://重置筛选
                // Reset clears only filterCondition and the label row; searchKey, range, sort and
                // view mode stay as they are. Filter options are fetched again, and the popup is
                // reset from the options currently held.
                showLoadingDialog();
                tasks.clear();
                filterCondition = "";
                pageIndex = 1;
                loadData();
                loadFilterOptions();
                taskFilterPop.reset(filterResultValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    //表格视图请求任务列表
    private void loadListData() {
        // Sends the full query state in the URL. searchKey and filterCondition are URI-encoded
        // because they can hold spaces or JSON characters; the other values are inserted as they
        // are. Table requests carry range but not type.
        HttpRequestUtils.httpGet(
                ConstantValue.getTaskBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey)
                        + "&range=" + range + "&condition=" + Uri.encode(filterCondition) + "&sort=" + sortKey + "&direction=" + sortDirection + "&viewId="
                        + viewId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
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
                        ll_borad.setVisibility(View.GONE);
                        list_view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Page 1 replaces the list and later pages append. ResultCode -1 on a
                        // later page is reported to the user as having no more data.
                        if (pageIndex == 1) {
                            tasks.clear();
                        }
                        ProjectTaskBean taskBean = new Gson().fromJson(result, ProjectTaskBean.class);
                        if (pageIndex != 1 && taskBean.getResultCode() == -1) {
                            showToast(R.string.LoadCompleteNowhasNoData);
                        }
                        tasks.addAll(taskBean.getResultValue());
                        // Load-more is offered only while tasks is non-empty; an empty result
                        // shows the empty view instead.
                        if (tasks == null || tasks.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        listAdapter.setData(tasks);
                    }
                });
    }

    //筛选条件
    private void loadFilterOptions() {
        // ResultCode is read with JSONObject first, so only code 0 is parsed by Gson into
        // filterResultValue and reveals the filter button; other codes change neither. Parse
        // errors are caught and printed. onFinished hides the loading dialog, which also covers
        // the dialog shown by reset.
        HttpRequestUtils.httpGet(ConstantValue.getTaskFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            ProjectTaskFilterBean filterBean = new Gson().fromJson(result, ProjectTaskFilterBean.class);
                            filterResultValue = filterBean.getResultValue();
                            title_layout.setRight3Visible(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 根据搜索关键字请求任务
     */
    private void searchTasks() {
        // A non-empty keyword restarts at page 1 with tasks cleared, then reloads in the current
        // view mode.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.mustKnow);
        } else {
            pageIndex = 1;
            tasks.clear();
            showLoadingDialog();
            loadData();
        }
    }

    /**
     * 初始化排序条件
     */
    private void buildSortFilters(String sort) {
        // Rebuilds the two sort options on each call and checks the one whose key equals sort; for
        // example, 'TaskCategoryID' checks the second. Any other value leaves both checked flags
        // at BaseFilter's default.
        sortFilters.clear();

        BaseFilter planEndDate = new BaseFilter();
        planEndDate.setKey("PlanEndDate");
        planEndDate.setValue("计划完成时间");
        BaseFilter taskCategoryID = new BaseFilter();
        taskCategoryID.setKey("TaskCategoryID");
        taskCategoryID.setValue("按任务模版");

        if (sort.equals("PlanEndDate")) {
            planEndDate.setChecked(true);
            taskCategoryID.setChecked(false);
        } else if (sort.equals("TaskCategoryID")) {
            taskCategoryID.setChecked(true);
            planEndDate.setChecked(false);
        }

        sortFilters.add(planEndDate);
        sortFilters.add(taskCategoryID);
    }

    /**
     * 初始化视图条件
     */
    private void buildViewFilters(String type) {
        // Follows the same pattern for view modes: ID '1' is the board and '2' the table, and type
        // picks which one is checked.
        viewFilters.clear();

        BaseFilter knowledge = new BaseFilter();
        knowledge.setID("1");
        knowledge.setName("看板");
        BaseFilter share = new BaseFilter();
        share.setID("2");
        share.setName("表格");

        if (type.equals("1")) {
            knowledge.setChecked(true);
            share.setChecked(false);
        } else if (type.equals("2")) {
            share.setChecked(true);
            knowledge.setChecked(false);
        }

        viewFilters.add(knowledge);
        viewFilters.add(share);
    }

    /**
     * The single entry point for reloads. viewMode decides which request parameters are sent and
     * which list receives the data, so callers only set state and pageIndex.
     */
    private void loadData() {
        if (viewMode == 1) {
            loadBoardData();
        } else {
            loadListData();
        }
    }

    private void loadBoardData() {
        // Uses the same endpoint as the table request but sends type=boardType in place of range.
        HttpRequestUtils.httpGet(
                ConstantValue.getTaskBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey)
                        + "&condition=" + Uri.encode(filterCondition) + "&sort=" + sortKey + "&direction=" + sortDirection + "&type=" + boardType + "&viewId="
                        + viewId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                        list_view_board.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        list_view_board.stopRefresh();
                        list_view_board.stopLoadMore();
                        ll_borad.setVisibility(View.VISIBLE);
                        list_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (pageIndex == 1) {
                            tasks.clear();
                        }
                        ProjectTaskBean taskBean = new Gson().fromJson(result, ProjectTaskBean.class);
                        if (pageIndex != 1 && taskBean.getResultCode() == -1) {
                            showToast(R.string.LoadCompleteNowhasNoData);
                        }
                        tasks.addAll(taskBean.getResultValue());
                        if (tasks == null || tasks.size() == 0) {
                            showEmptyView();
                            list_view_board.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view_board.setPullLoadEnable(true);
                        }
                        boardAdapter.setData(tasks);
                    }
                });
    }


    /**
     * Closes whichever popup is open and re-checks its arrow. Popups that are closed or not yet
     * created are skipped, so this can be called at any time.
     */
    public void dismissPopups() {
        if (statePop!=null&&statePop.isShowing()){
            statePop.dismiss();
            img_arrow.setChecked(true);
        }
        if (sortPop!=null&&sortPop.isShowing()) {
            sortPop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }
}
