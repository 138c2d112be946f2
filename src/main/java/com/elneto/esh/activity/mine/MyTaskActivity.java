/*
 * Shows the stored user's project tasks as a paged pull-to-refresh list, filtered by one of four
 * quick-category tabs and by a date range, with a row of per-category counts above it. initView
 * builds the tab adapter and the list adapter that addListneer and initData then use, so it has to
 * run before both. Each filter change (tab, date radio button, or a custom range returned by
 * HomePageDataChooseDateActivity) updates shared fields such as typeName, reportTimeType,
 * startDate and endDate, resets pageIndex to 1 and reloads. Date changes also reload the counts,
 * but tab changes don't, since the counts URL carries no typeName. loadTasks tags each request
 * with an increasing id so only the newest response updates the list, and it lowers pageIndex
 * again when a later page fails.
 */
package com.elneto.esh.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.task.ProjectTaskDetailActivity;
import com.elneto.esh.activity.home.HomePageDataChooseDateActivity;
import com.elneto.esh.adapter.application.project.task.ProjectMyTaskAdapter;
import com.elneto.esh.adapter.home.MyOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.domain.home.HomePendWorkCountBean;
import com.elneto.esh.domain.workorder.MyOrderStaticBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 项目任务
 */
public class MyTaskActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Package-private so the generated MyTaskActivity$$ViewBinder in the same package can assign
     * and clear these view fields.
     */
    TitleLayout tl;
    RecyclerView recycle_view;//上方快捷列表
    TextView tv_rb4;
    TextView tv_create_count;
    TextView tv_total_count;
    TextView tv_lead_count;
    TextView tv_nolead_count;
    XListView list_view;
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    ImageView iv_empty;
    /**
     * Request code that links the custom-date launch in tv_rb4's click handler to the result
     * handled in onActivityResult.
     */
    private final int dateRequestCode = 0x1061;

    /**
     * Four tab entries built by initTabs; orderAdapter's click positions index into this list, and
     * the clicked entry's type becomes typeName.
     */
    private List<HomePendWorkCountBean.ResultValueBean> tabItems = new ArrayList<>();
    /**
     * Latest counts from loadCounts, read by position in showCounts; null until the first
     * successful response.
     */
    private List<MyOrderStaticBean.ResultValueBean> countItems;

    private MyOrderAdapter orderAdapter;

    /**
     * Date filter sent to both endpoints: 2 for today (the default), 3 for yesterday, 8 for this
     * month, or the value the date picker returns for a custom range.
     */
    private int reportTimeType = 2;
    /**
     * Page of the task list, counting from 1; set to 1 on every filter change or refresh and
     * raised by onLoadMore.
     */
    private int pageIndex;
    /**
     * Id of the newest task request; loadTasks increments it, and any response carrying an older
     * id is ignored.
     */
    private int taskRequestId;
    private String typeName = "TotalCount";
    /**
     * Both stay empty until a custom range is picked, so until then both URLs carry an empty
     * startdate and enddate.
     */
    private String startDate = "";
    private String endDate = "";

    private ProjectMyTaskAdapter projectTaskAdapter;
    private List<ProjectTaskBean.ResultValueBean> taskList = new ArrayList<>();
    /**
     * Label of the active date filter, sent to the date picker as "name" and replaced by the name
     * the picker returns.
     */
    private String dateName = "今天";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void addListneer() {
        //列表
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectTaskDetailActivity.class);
                // position is shifted down by one before indexing taskList, so clicking position 1
                // opens the first task; that task's ID goes to the detail screen as "id".
                intent.putExtra("id", taskList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        orderAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps a single selection: every flag is cleared, the clicked one is set, and the
                // whole list goes back to the adapter to redraw.
                for (int i = 0; i < tabItems.size(); i++) {
                    tabItems.get(i).setChecked(false);
                }
                tabItems.get(position).setChecked(true);
                orderAdapter.setItems(tabItems);

                // Only the task list reloads from page 1; the counts don't depend on typeName.
                typeName = tabItems.get(position).getType();
                showLoadingDialog();
                pageIndex = 1;
                loadTasks();
            }
        });

        //日期筛选切换
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch acts only when its button is now checked: it sets the date filter
                // and its label, returns the custom-date chip to its normal look, and reloads
                // counts and tasks from page 1.
                switch (checkedId) {
                    //今天
                    case R.id.rb1:
                        if (rb1.isChecked()) {
                            reportTimeType = 2;
                            dateName = "今天";
                            //自定义时间背景恢复
                            tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_normal);
                            tv_rb4.setTextColor(getResources().getColor(R.color.gray_828D9F));
                            showLoadingDialog();
                            pageIndex = 1;
                            loadCounts();
                            loadTasks();
                            break;
                        }
                        //未选中时继续判断昨天
                    //昨天
                    case R.id.rb2:
                        if (rb2.isChecked()) {
                            reportTimeType = 3;
                            dateName = "昨天";
                            //自定义时间背景恢复
                            tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_normal);
                            tv_rb4.setTextColor(getResources().getColor(R.color.gray_828D9F));
                            showLoadingDialog();
                            pageIndex = 1;
                            loadCounts();
                            loadTasks();
                        }
                        break;
                    //本月
                    case R.id.rb3:
                        if (rb3.isChecked()) {
                            reportTimeType = 8;
                            dateName = "本月";
                            //自定义时间背景恢复
                            tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_normal);
                            tv_rb4.setTextColor(getResources().getColor(R.color.gray_828D9F));
                            showLoadingDialog();
                            pageIndex = 1;
                            loadCounts();
                            loadTasks();
                        }
                        break;
                }
            }
        });
        //自定义日期
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label and range are passed to the picker; its result comes back
                // through onActivityResult under dateRequestCode.
                Intent intent = new Intent(mContext, HomePageDataChooseDateActivity.class);
                intent.putExtra("name", dateName);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivityForResult(intent, dateRequestCode);
            }
        });
    }

    @Override
    public void initData() {
        // Counts and tasks are requested side by side once the tabs are built; both callbacks call
        // hideLoadingDialog in onFinished.
        showLoadingDialog();
        pageIndex = 1;
        //快捷栏目
        initTabs();
        //状态统计
        loadCounts();
        //任务列表
        loadTasks();
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.search).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {//搜索
                Intent intent = new Intent(mContext, MyTaskSearchActivity.class);
                startActivity(intent);
            }
        });
        //快捷分类列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(manager);
        orderAdapter = new MyOrderAdapter(mContext);
        recycle_view.setAdapter(orderAdapter);

        //任务列表
        projectTaskAdapter = new ProjectMyTaskAdapter(this);
        //下拉刷新控制
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off; after each response, loadTasks decides whether paging can
        // continue.
        list_view.setPullLoadEnable(false);
        list_view.setAdapter(projectTaskAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reportTimeType falls back to 8 when the picker sends no value.
        if (requestCode == dateRequestCode && resultCode == Activity.RESULT_OK) {//日期选择
            String name = data.getStringExtra("name");
            reportTimeType = data.getIntExtra("reportTimeType", 8);
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            dateName = name;
            showLoadingDialog();
            pageIndex = 1;
            loadCounts();
            loadTasks();

            //清空一个状态选择，
            radio_group.clearCheck();
            //自定义时间背景
            tv_rb4.setBackgroundResource(R.drawable.bg_task_custom_time_selected);
            tv_rb4.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onLoadMore() {
        // Raises the page before loading; if that page fails, onFinished in loadTasks lowers
        // pageIndex again, so the next pull asks for the same page.
        pageIndex++;
        loadTasks();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the task list; the counts keep their last values.
        pageIndex = 1;
        loadTasks();
    }

    /**
     * 任务状态统计
     */
    private void loadCounts() {
        // startdate and enddate stay empty strings until a custom range has been chosen.
        String url = ConstantValue.getTaskStaticByUserIdUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&reportTimeType=" + reportTimeType +
                "&startdate=" + startDate + "&enddate=" + endDate;
        HttpRequestUtils.httpGet(url,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Counts are shown only when ResultCode is 0; any parse error, including
                        // fewer than four entries reaching showCounts, is caught below and
                        // printed.
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int result_code = jsonObject.getInt("ResultCode");
                                if (result_code == 0) {
                                    MyOrderStaticBean bean = new Gson().fromJson(result, MyOrderStaticBean.class);
                                    countItems = bean.getResultValue();
                                    //显示统计
                                    showCounts();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs whether the request succeeded or not, so the dialog is always
                        // dismissed.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 加载快捷分类
     */
    private void initTabs() {
        // Rebuilds the four fixed tabs with the first one checked; each type is sent unchanged as
        // typeName when its tab is clicked.
        tabItems.clear();
        for (int i = 0; i < 4; i++) {
            HomePendWorkCountBean.ResultValueBean bean = new HomePendWorkCountBean.ResultValueBean();
            if (i == 0) {
                bean.setName("全部");
                bean.setType("totalcount");
                bean.setChecked(true);
            } else if (i == 1) {
                bean.setName("我负责的");
                bean.setType("leadercount");
                bean.setChecked(false);
            } else if (i == 2) {
                bean.setName("我协同的");
                bean.setType("noleadercount");
                bean.setChecked(false);
            } else if (i == 3) {
                bean.setName("我创建的");
                bean.setType("createcount");
                bean.setChecked(false);
            }
            tabItems.add(bean);
        }
        orderAdapter.setItems(tabItems);
    }

    /**
     * 显示状态统计
     */
    private void showCounts() {
        // Positions map to total, lead, no-lead and create in that order, so the server list has
        // to hold at least four entries in this order.
        tv_total_count.setText(countItems.get(0).getValue());
        tv_lead_count.setText(countItems.get(1).getValue());
        tv_nolead_count.setText(countItems.get(2).getValue());
        tv_create_count.setText(countItems.get(3).getValue());
    }

    /**
     * 任务列表
     */
    private void loadTasks() {
        String url = ConstantValue.getTaskListByUserIdUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&reportTimeType=" + reportTimeType +
                "&typeName=" + typeName + "&startdate=" + startDate + "&enddate=" + endDate +
                "&pageSize=20&pageIndex=" + pageIndex;
        // Page and id are captured now, since pageIndex and taskRequestId can change before the
        // response arrives.
        final int requestPage = pageIndex;
        final int requestId = ++taskRequestId;
        HttpRequestUtils.httpGet(url,
                new HttpCommonCallBackListener() {
                    // Set only after a response with ResultCode 0 has been parsed and appended;
                    // onFinished uses it to tell whether this page loaded.
                    private boolean pageLoaded;

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A newer loadTasks call has started since this one, and only that newer
                        // response may change the list. For example, request 4 from a tab switch
                        // that returns after request 5 from a refresh is dropped.
                        if (requestId != taskRequestId) {
                            return;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (pageIndex == 1) {
                            taskList.clear();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int result_code = jsonObject.getInt("ResultCode");
                            if (result_code == 0) {
                                ProjectTaskBean bean = new Gson().fromJson(result, ProjectTaskBean.class);
                                taskList.addAll(bean.getResultValue());
                                pageLoaded = true;

                                if (taskList.isEmpty()) {
                                    if (pageIndex == 1) {
                                        list_view.setPullLoadEnable(false);
                                        iv_empty.setVisibility(View.VISIBLE);
                                    } else {
                                        list_view.setPullLoadEnable(true);
                                        iv_empty.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Load-more stays on only while a page comes back full. For
                                    // example, 12 rows turns it off, while 20 rows turns it on and
                                    // the next pull asks for the next page.
                                    list_view.setPullLoadEnable(bean.getResultValue().size() >= 20);
                                    iv_empty.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-zero ResultCode keeps the rows already listed; on page 1
                                // that list was just cleared, so the empty image shows.
                                if (pageIndex == 1) {
                                    iv_empty.setVisibility(View.VISIBLE);
                                    list_view.setPullLoadEnable(false);
                                } else {
                                    iv_empty.setVisibility(View.GONE);
                                    list_view.setPullLoadEnable(true);
                                }
                            }
                            //数据刷新
                            projectTaskAdapter.setData(taskList);
                        } catch (Exception e) {
                            // A parsing failure leaves pageLoaded false, so onFinished can lower
                            // the page again.
                            e.printStackTrace();
                            if (pageIndex == 1) {
                                iv_empty.setVisibility(View.VISIBLE);
                                list_view.setPullLoadEnable(false);
                            }
                            projectTaskAdapter.setData(taskList);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Rollback example: onLoadMore moves pageIndex from 2 to 3; if page 3
                        // fails and no newer request has started, pageIndex goes back to 2 and the
                        // next pull asks for page 3 again. Page 1 is never rolled back.
                        if (!pageLoaded && requestPage > 1 && requestId == taskRequestId) {
                            pageIndex = requestPage - 1;
                        }
                        //下拉刷新,上拉加载控制
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                        hideLoadingDialog();
                    }
                });
    }
}
