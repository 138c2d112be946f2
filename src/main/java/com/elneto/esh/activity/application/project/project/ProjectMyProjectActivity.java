/*
 * Shows a paged list of projects for a view id taken from the launching intent, narrowed by a tab
 * range, a search key, a filter condition in JSON and a sort field and direction. All of these are
 * fields that loadProjects reads when it builds its GET query. Tabs, search, sort, filter, reset,
 * pull-to-refresh, onResume and the "BACK_ACTIVITY" event set pageIndex to 1 and reload, while
 * load-more increments it. A first page replaces projectList and later pages are appended to it.
 * Two separate requests fetch the filter options, which reveal the title bar's filter button, and
 * the create permission, which shows or hides the create button.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.project.ProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectFilterBean;
import com.elneto.esh.domain.application.customer.project.ProjectFilterPostBean;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.domain.application.project.project.ProjectPermissionsBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.elneto.esh.view.popanddialog.application.project.ProjectFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectMyProjectActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * The view fields are package-visible so the view binder can assign them.
     */
    XListView list_view;
    TextView tv_show;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    LinearLayout ll_search;
    TitleLayout tl;
    FixedIndicatorView indicator;
    /**
     * Rows shown by the adapter; a successful or failed first-page load clears them, and later
     * pages are appended.
     */
    private List<ProjectBean.ResultValueBean> projectList = new ArrayList<>();
    private ProjectAdapter adapter;
    /**
     * An empty string means no search; the value is URL-encoded when it is put into the query.
     */
    private String searchKey = "";
    private String viewId;//项目视图Id
    /**
     * Stays "" for the "all" tab; tabs 1 to 3 set it to "10", "20" and "30", which are sent as
     * they are.
     */
    private String range = "";//范围
    private String condition = "";//筛选条件封装json
    /**
     * 1-based, and each request asks for 20 rows per page.
     */
    private int pageIndex = 1;//页码
    private ProjectFilterPop filterPop;
    private List<String> selectedLabels = new ArrayList<>();
    private ProjectFilterPostBean postFilter;
    /**
     * Stays null until loadFilterData succeeds; it is handed to the filter pop on opening and on
     * reset.
     */
    private ProjectFilterBean.ResultValueBean filterResult;//filter对象

    private KnowledgeSelectSortPop sortPop;
    /**
     * Holds exactly two entries after initSortFilters: index 0 is "Name" and index 1 is
     * "CreateTime", an order initData relies on.
     */
    private List<BaseFilter> sortFilters = new ArrayList<>();
    private String sortField = "";// 排序字段
    private String sortDirection = ""; // desc为从大到小，asc则反之

    @Override
    public void initData() {
        viewId = getIntent().getStringExtra("viewId");
        // Paired with the unregister in onDestroy, so onMessageEvent receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
        if ("AllProject".equals(viewId)) {
            tl.setTitle("全部项目");
        }
        //加载筛选信息
        loadFilterData();
        //加载排序
        initSortFilters("CreateTime");
        // Index 1 is the "CreateTime" entry, which initSortFilters("CreateTime") has just marked
        // checked, so the default order is newest created first.
        sortField = sortFilters.get(1).getKey();
        sortDirection = "desc";
        //加载权限
        loadPermissions();
    }

    /**
     * A single handler for the create, sort and reset views, each wired to it by the view binder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                Intent intent = new Intent(mContext, ProjectCreateChooseTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_sort:
                // The same sortFilters list is passed on every opening, and the selection listener
                // does not change it.
                sortPop.updateFilters(sortFilters);
                if (!sortPop.isShowing()) {
                    sortPop.showAsDropDown(ll_search);
                } else {
                    dismissSortPop();
                }
                break;
            // Reset clears the filter condition and reloads both the list and the filter options.
            // Because loadFilterData is asynchronous, filterPop.reset still receives the
            // filterResult from the previous load.
            case R.id.iv_reset:
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadProjects();
                loadFilterData();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorUtil;

    @Override
    public void initView() {
        sortPop = new KnowledgeSelectSortPop(mContext);
        // The filter button starts hidden; loadFilterData reveals it only after it has set
        // filterResult.
        tl.setRightTextVisible(false)
                .setRight3Image(R.mipmap.filter)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setFilterData(filterResult);
                        filterPop.toggle(tl);
                    }
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new ProjectAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new ProjectFilterPop(this);
        // The order of these titles must match the positions handled by the tab click switch.
        tabTitles.add("全部");
        tabTitles.add("我负责的");
        tabTitles.add("我参与的");
        tabTitles.add("我创建的");
        indicatorUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorUtil.setupIndicator();
    }

    @Override
    public void addListneer() {
        // Each tab sets its range and returns to page 1, while the search key, filter condition
        // and sort stay as they are.
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position) {
                    case 0:
                        //全部
                        pageIndex = 1;
                        range = "";
                        showLoadingDialog();
                        loadProjects();
                        break;
                    case 1:
                        //我负责的
                        pageIndex = 1;
                        range = "10";
                        showLoadingDialog();
                        loadProjects();
                        break;
                    case 2:
                        //我参与的
                        pageIndex = 1;
                        range = "20";
                        showLoadingDialog();
                        loadProjects();
                        break;
                    case 3:
                        //我创建的
                        pageIndex = 1;
                        range = "30";
                        showLoadingDialog();
                        loadProjects();
                        break;
                }
                return false;
            }
        });
        sortPop.setSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onItemSelected(List<String> selectedNames, List<String> selectedIds,boolean ascending) {
                // The pop is dismissed before the selection is read, and a null selectedNames
                // leaves the sort unchanged.
                dismissSortPop();
                if (selectedNames != null) {
                    // The first entry of selectedNames becomes the sort field, so a non-empty list
                    // is assumed.
                    sortField = selectedNames.get(0);
                    if (ascending){
                        sortDirection = "asc";
                    }else {
                        sortDirection = "desc";
                    }
                    showLoadingDialog();
                    pageIndex = 1;
                    loadProjects();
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
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // Click positions are offset by one from projectList, so position 1 opens
                // projectList[0].
                intent.putExtra("id", projectList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted empty query only shows the hint through search(); it does not
                // reload.
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing through the delete control and emptying the text (below) both reset
                // searchKey and reload page 1.
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadProjects();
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
                // Only an empty box triggers a reload, so typing sends no requests until it is
                // submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProjects();
                }
            }
        });

        //filterPop筛选确定完成
        filterPop.setOnSubmitClickListener(new ProjectFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProjectFilterPostBean filter, ProjectFilterPostBean projectLabelPostBean) {
                postFilter = filter;
                //关闭popWindow
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null filter skips the reload, but the label strip below is still rebuilt from
                // projectLabelPostBean, which is assumed non-null.
                if (postFilter != null) {
                    condition = new Gson().toJson(filter);
                    //加载项目列表
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProjects();
                }

                // The labels are rebuilt from scratch on each submit: categories first, then
                // states.
                selectedLabels.clear();
                //添加选中的项目类型数据到顶部，取消选中则删除
                if (projectLabelPostBean.getCategorylist() != null && projectLabelPostBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < projectLabelPostBean.getCategorylist().size(); i++) {
                        selectedLabels.add(projectLabelPostBean.getCategorylist().get(i));
                    }
                }

                //添加选中的项目阶段数据到顶部，取消选中则删除
                if (projectLabelPostBean.getStatelist() != null && projectLabelPostBean.getStatelist().size() != 0) {
                    for (int i = 0; i < projectLabelPostBean.getStatelist().size(); i++) {
                        selectedLabels.add(projectLabelPostBean.getStatelist().get(i));
                    }
                }

                //显示选中数据.若选中的label为空则隐藏掉ll_show，否则截取output字符串中最后的“,”，再赋值给tv_show并显示控件
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String output = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        output += selectedLabels.get(i) + ",";
                    }
                    if (output.endsWith(",")) {
                        output = output.substring(0, output.length() - 1);
                    }
                    tv_show.setText(output);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_my_project;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; onError steps it back if the load fails.
        pageIndex++;
        loadProjects();
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProjects();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display too, which makes this the initial load, and again on every
        // return to the activity.
        pageIndex = 1;
        loadProjects();
    }

    //获取项目视图权限接口
    private void loadPermissions() {
        HttpRequestUtils.httpGet(ConstantValue.getProjectManagePermissionsUrl + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 changes the create button; otherwise it keeps the
                    // visibility it already had.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProjectPermissionsBean bean = new Gson().fromJson(result, ProjectPermissionsBean.class);
                        if (bean.getResultValue().isCanCreate()) {
                            img_create.setVisibility(View.VISIBLE);//是否有创建权限：是否显示创建按钮
                        } else {
                            img_create.setVisibility(View.GONE);//是否有创建权限：是否显示创建按钮
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadProjects();
        }
    }

    //通过viewId加载项目视图列表接口
    private void loadProjects() {
        // Every query parameter comes from fields, but only searchKey is encoded. For example, the
        // second tab with the default sort on page 1 adds
        // "&range=10&sort=CreateTime&direction=desc&pageSize=20&pageIndex=1".
        HttpRequestUtils.httpGet(ConstantValue.getProjectBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&range="
                + range + "&condition=" + condition + "&sort=" + sortField + "&direction=" + sortDirection
                + "&viewId=" + viewId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both pull indicators are stopped after every request, whatever the outcome.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before parsing so that a new first page replaces the old
                // rows rather than adding to them.
                if (pageIndex == 1) {
                    projectList.clear();
                }
                ProjectBean bean = new Gson().fromJson(result, ProjectBean.class);
                // ResultCode -1 on a later page is reported as no more data, and its result value
                // is still appended.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                projectList.addAll(bean.getResultValue());
                // projectList is never null here, so only its size decides: load-more is enabled
                // whenever any row is shown.
                if (projectList == null || projectList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(projectList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed first page empties the list; a failed later page keeps the rows already
                // shown and steps the page number back so the same page is requested again.
                if (pageIndex == 1) {
                    projectList.clear();
                    adapter.setData(projectList);
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * 加载项目筛选数据（过滤）
     */
    private void loadFilterData() {
        HttpRequestUtils.httpGet(ConstantValue.getProjectFilterUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parse errors and any other exceptions are only printed; filterResult then keeps
                // its earlier value and the filter button its earlier visibility.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            ProjectFilterBean bean = new Gson().fromJson(result, ProjectFilterBean.class);
                            filterResult = bean.getResultValue();//赋值给filterResult
                            // The filter button is revealed only after filterResult is set, so the
                            // title bar's click handler receives loaded data.
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // EventBus 回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread; any other message text is ignored, and getMessage() is
        // assumed non-null.
        if (event.getMessage().equals("BACK_ACTIVITY")) {
            pageIndex = 1;
            loadProjects();
        }
    }

    public void dismissSortPop() {
        // The null check covers calls made before initView has created the pop.
        if (sortPop != null) {
            sortPop.dismiss();
        }
    }

    //初始化排序条件
    private void initSortFilters(String condition) {
        // Cleared first so repeated calls still leave exactly two entries.
        sortFilters.clear();
        BaseFilter filter1 = new BaseFilter();
        filter1.setKey("Name");
        filter1.setValue("项目名称");
        BaseFilter filter2 = new BaseFilter();
        filter2.setKey("CreateTime");
        filter2.setValue("按创建时间");
        if (condition.equals("Name")) {
            filter1.setChecked(true);
            filter2.setChecked(false);
        } else if (condition.equals("CreateTime")) {
            filter2.setChecked(true);
            filter1.setChecked(false);
        }
        sortFilters.add(filter1);
        sortFilters.add(filter2);
    }
}
