/*
 * Shows a product report screen with a bar chart and two paged, sortable tables, all filtered by
 * one date range. A period radio button, or a confirmed custom range, sets reportTimeType and the
 * title dates. refreshData then resets both page indexes and requests the chart and both tables,
 * and every request reads its range from tv_title_date_start and tv_title_date_end. Each table
 * keeps its own page index, sort key, sort order and row list: its first page builds a new table
 * view, and later pages push the grown list into the existing view. Header clicks change a table's
 * sort and reload its first page, and the category popup reloads only the second table.
 */
package com.elneto.esh.activity.application.datareport.productreport;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountNewTableBean;
import com.elneto.esh.domain.application.datareport.productreport.DataStatisticsProductFaultBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderBarBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.elneto.esh.view.popanddialog.application.datareport.productreport.DataReportSelectCategoryPopWindow;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableNewView;
import com.rmondjone.locktableview.LockViewBean;
import com.rmondjone.locktableview.R;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataReportProductActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    /**
     * Filled by the view binder. These fields are read here without null checks, so the code
     * assumes binding has already run.
     */
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;

    LinearLayout ll_date;
    TextView tv_filter;
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    TextView tv_date_start;
    TextView tv_date_end;
    TextView tv_rb4;

    BarChart bar_chart;

    LinearLayout ll_bar_no_data;

    LinearLayout mContentView;

    LinearLayout ll_no_data;

    LinearLayout contentView_service;

    LinearLayout ll_no_data_service;

    /**
     * Set once in initData and reused as the end date of every preset range.
     */
    private String today;
    /**
     * Recreated on each first-page load of its table. Later pages only call setTableDatas on it.
     */
    private LockTableNewView lockTableView, serviceLockTableView;

    private List<DataStatisticsProductFaultBean.ResultValueBean> categoryList = new ArrayList<>();
    /**
     * Stays empty until a category is picked. Only the second table's request sends it, as
     * productCategoryId. The popup listener compares against it so that picking the same category
     * again does not reload.
     */
    private String categoryId = "";
    /**
     * Sent with every request. 2 is also the value the rb1 branch sets; the other branches set 6,
     * 8, 10, or 12 for a confirmed custom range.
     */
    private int reportTimeType = 2;
    /**
     * Page indexes start at 1. In the success callbacks, page 1 means rebuild the table, and any
     * higher page means append to it.
     */
    private int pageIndex = 1;
    private int servicePageIndex = 1;
    LinearLayout view;
    //表格加载更多的RecyclerView
    private XRecyclerView tableRecyclerView, serviceRecyclerView;
    /**
     * Index 0 holds the header row and later entries hold data rows. The list grows page by page
     * and is handed to the matching table view.
     */
    private ArrayList<ArrayList<LockViewBean>> tableDatas = new ArrayList<>();
    private ArrayList<ArrayList<LockViewBean>> serviceTableDatas = new ArrayList<>();
    /**
     * An empty sort key means unsorted, and it chooses between the plain and sorted paths in the
     * success callback. Key and order are joined with a space in the sort parameter, so when both
     * are empty the parameter is a single space.
     */
    private String sortKey = "";
    private String sortOrder = "";
    private String serviceSortKey = "";
    private String serviceSortOrder = "";
    /**
     * Id of the date field whose picker is open, so the shared onDateChanged2 callback knows which
     * field to fill.
     */
    private int pickingDateViewId;
    private DataReportSelectCategoryPopWindow categoryPopWindow;

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_data_report_product;
    }

    @Override
    public void addListneer() {
        // Any radio choice resets the custom-range label to its normal look. Each preset branch
        // hides the custom date panel, copies its range into both the title and input fields, and
        // reloads everything.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                tv_rb4.setBackgroundResource(com.elneto.esh.R.drawable.bg_report_custom_time_normal);
                tv_rb4.setTextColor(getResources().getColor(com.elneto.esh.R.color.gray_999999));
                switch (checkedId) {
                    case com.elneto.esh.R.id.rb1:
                        // refreshData reads only the title dates, so calling it before the input
                        // fields are updated still sends the new range.
                        tv_title_date_start.setText(today);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 2;
                        refreshData();
                        tv_date_start.setText(today);
                        tv_date_end.setText(today);
                        break;
                    case com.elneto.esh.R.id.rb2:
                        // Each preset pairs a start date from DateUtils with today as the end.
                        String monday = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(monday);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 6;
                        tv_date_start.setText(monday);
                        tv_date_end.setText(today);
                        refreshData();
                        break;
                    case com.elneto.esh.R.id.rb3:
                        String mondayMonth = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(mondayMonth);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 8;
                        tv_date_start.setText(mondayMonth);
                        tv_date_end.setText(today);
                        refreshData();
                        break;
                    case com.elneto.esh.R.id.rb5:
                        String mondayYear = DateUtils.getYearStart();
                        tv_title_date_start.setText(mondayYear);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 10;
                        tv_date_start.setText(mondayYear);
                        tv_date_end.setText(today);
                        refreshData();
                        break;
                }
            }
        });

        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a radio was checked, clearCheck fires the radio listener above, which
                // restyles this label as normal. The selected style is therefore applied after
                // clearCheck, or it would be undone at once.
                radio_group.clearCheck();
                tv_rb4.setBackgroundResource(com.elneto.esh.R.drawable.bg_report_custom_time_selected);
                tv_rb4.setTextColor(getResources().getColor(com.elneto.esh.R.color.white));
                // Only toggles the custom date panel. The range takes effect when tv_btn is
                // tapped.
                if (ll_date.getVisibility() == View.VISIBLE) {
                    ll_date.setVisibility(View.GONE);
                } else {
                    ll_date.setVisibility(View.VISIBLE);
                }
            }
        });
        // categoryPopWindow is created in initView, so this registration must run after initView
        // or it meets a null field.
        categoryPopWindow.setOnCategorySelectListener(new DataReportSelectCategoryPopWindow.OnCategorySelectLsitener() {
            @Override
            public void onCategorySelected(String categoryId, String categoryName) {
                // Reloads only when the id differs; a repeated pick just rewrites the label. The
                // second table's paging and sort restart, so the new category begins at page 1,
                // unsorted.
                if(!TextUtils.equals(DataReportProductActivity.this.categoryId, categoryId)){
                    DataReportProductActivity.this.categoryId = categoryId;
                    servicePageIndex = 1;
                    serviceSortKey = "";
                    serviceSortOrder = "";
                    showLoadingDialog();
                    loadServiceTableData();
                }

                tv_filter.setText(categoryName);
            }
        });
    }

    @Override
    public void initData() {
        // today must be set before refreshData, because the titles written here are the dates
        // every request reads.
        today = DateUtils.getToday();
        tv_title_date_start.setText(today);
        tv_title_date_end.setText(today);
        refreshData();
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height so the content below starts under the
        // bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = statusBarHeight;
        view.setLayoutParams(linearParams);
        // Created here because addListneer registers a listener on it.
        categoryPopWindow = new DataReportSelectCategoryPopWindow(this);
        //初始化柱状图
        initBarChart();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.elneto.esh.R.id.iv_back:
                finish();
                break;
            case com.elneto.esh.R.id.tv_date_start:
            case com.elneto.esh.R.id.tv_date_end:
                // Stored before the dialog opens so the shared picker callback can tell which
                // field to fill.
                pickingDateViewId = view.getId();
                showDatePicker();
                break;
            case com.elneto.esh.R.id.tv_btn:
                // Both inputs must hold text, and only then is the range copied to the titles that
                // the requests read. For example, if either field is empty, a toast is shown and
                // nothing reloads.
                if (!TextUtils.isEmpty(tv_date_start.getText().toString()) && !TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    tv_title_date_start.setText(tv_date_start.getText().toString());
                    tv_title_date_end.setText(tv_date_end.getText().toString());
                    // 12 is the type sent with a confirmed custom range, together with its two
                    // dates.
                    reportTimeType = 12;
                    showLoadingDialog();
                    refreshData();
                } else {
                    showToast("自定义日期不能为空");
                    return;
                }
                break;
            case com.elneto.esh.R.id.tv_filter:
                // Preselects the current category in the popup before showing it next to
                // tv_filter.
                categoryPopWindow.setCheckedId(categoryId);
                categoryPopWindow.setTitle("请选择产品分类");
                categoryPopWindow.toggleAtLocation(tv_filter);
                break;
        }
    }


    /**
     * Requests one page of the second table: dataType=2, the selected category, 20 rows per page,
     * servicePageIndex, and serviceSortKey joined with serviceSortOrder. The callbacks below
     * rebuild or extend serviceTableDatas from the response.
     */
    private void loadServiceTableData() {
        //加载表格数据
        HttpRequestUtils.httpGet(ConstantValue.getProductTableUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&dataType=2" + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false&productCategoryId=" + categoryId +
                "&sort=" + serviceSortKey + " " + serviceSortOrder + "&pageSize=20" + "&pageIndex=" + servicePageIndex +
                "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On page 1 the empty view replaces the table. On a later page the index steps
                // back, so the next load-more asks for the same page again.
                if (servicePageIndex == 1) {
                    ll_no_data_service.setVisibility(View.VISIBLE);
                    contentView_service.setVisibility(View.GONE);
                } else {
                    servicePageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // serviceRecyclerView is set only after the first load-more, so a first-page load
                // has no footer to stop.
                if (serviceRecyclerView != null) {
                    serviceRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // A fresh, unsorted first page starts from an empty list. A sorted first page
                // keeps the list so its header row, with the states set by sortServiceTable,
                // survives.
                if (servicePageIndex == 1 && TextUtils.isEmpty(serviceSortKey)) {
                    serviceTableDatas.clear();
                }
                DataReportServiceCountNewTableBean dataReportDefaultTableBean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                // A result code of -1, or zero rows, means no data. The empty view shows only on
                // page 1, so an empty later page leaves the rows already loaded in place.
                if (dataReportDefaultTableBean.getResultCode() == -1 || dataReportDefaultTableBean.getResultValue().getRows().size() == 0) {
                    if (servicePageIndex == 1) {
                        ll_no_data_service.setVisibility(View.VISIBLE);
                        contentView_service.setVisibility(View.GONE);
                    }

                } else {
                    ll_no_data_service.setVisibility(View.GONE);
                    contentView_service.setVisibility(View.VISIBLE);

                    ArrayList<ArrayList<LockViewBean>> newTableDatas = new ArrayList<>();
                    ArrayList<LockViewBean> head = new ArrayList<>();
                    // Unsorted path: page 1 puts the response's header row first, and later pages
                    // add data rows only.
                    if (TextUtils.isEmpty(serviceSortKey)) {
                        if (servicePageIndex == 1) {
                            for (int k = 0; k < dataReportDefaultTableBean.getResultValue().getHead().size(); k++) {
                                head.add(dataReportDefaultTableBean.getResultValue().getHead().get(k));
                            }
                            newTableDatas.add(head);
                        }
                        //创建的集合用于存放单元格数组
                        for (int i = 0; i < dataReportDefaultTableBean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> lockViewBeans = new ArrayList<>();

                            for (int y = 0; y < dataReportDefaultTableBean.getResultValue().getRows().get(i).size(); y++) {
                                lockViewBeans.add(dataReportDefaultTableBean.getResultValue().getRows().get(i).get(y));
                            }
                            newTableDatas.add(lockViewBeans);
                        }

                        serviceTableDatas.addAll(newTableDatas);
                        if (servicePageIndex == 1) {
                            try {
                                // Gives the TotalCount header cell state 1, the same state
                                // sortServiceTable gives a column sorted descending. Any exception
                                // here, such as one from a header cell with no key, is swallowed
                                // and the table is still built.
                                for (int a = 0; a < serviceTableDatas.get(0).size(); a++) {
                                    if (serviceTableDatas.get(0).get(a).getKey().equals("TotalCount")) {
                                        serviceTableDatas.get(0).get(a).setState(1);
                                    }
                                }
                            } catch (Exception e) {

                            }

                            // Page 1 builds a new table view on the list; later pages hand the
                            // grown list to the existing view.
                            initServiceTable();
                        } else {
                            serviceLockTableView.setTableDatas(serviceTableDatas);
                        }
                    } else {
                        //排序后只保留表头，移除旧的数据行
                        if (servicePageIndex == 1) {
                            // Removes every row after the header. After each removal at index 1,
                            // l-- brings the loop back to index 1. For example, a header plus 20
                            // rows (size 21) shrinks one row at a time to size 1.
                            for (int l = 0; l < serviceTableDatas.size(); l++) {
                                if (l != 0) {
                                    serviceTableDatas.remove(l);
                                    l--;
                                }
                            }
                        }

                        // The sorted path never takes a header from the response; it reuses the
                        // header kept above.
                        for (int i = 0; i < dataReportDefaultTableBean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> lockViewBeans = new ArrayList<>();

                            for (int y = 0; y < dataReportDefaultTableBean.getResultValue().getRows().get(i).size(); y++) {
                                lockViewBeans.add(dataReportDefaultTableBean.getResultValue().getRows().get(i).get(y));
                            }
                            newTableDatas.add(lockViewBeans);
                        }

                        serviceTableDatas.addAll(newTableDatas);
                        if (servicePageIndex == 1) {
                            // On page 1 of a sort the table view is rebuilt on the header plus the
                            // new rows.
                            initServiceTable();
                        } else {
                            serviceLockTableView.setTableDatas(serviceTableDatas);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化图表状态
     */
    private void initBarChart() {
        //文字在下方
        XAxis xAxis = bar_chart.getXAxis();
        // Labels are tilted, and the bottom offset is raised, so the slanted labels have room
        // below the bars.
        xAxis.setLabelRotationAngle(-20f);//标签倾斜
        bar_chart.setExtraBottomOffset(3f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //y轴最小显示值为0
        bar_chart.getAxisLeft().setAxisMinimum(0);
        //隐藏右侧的值
        bar_chart.getAxisRight().setEnabled(false);
        //去掉图例
        bar_chart.getLegend().setEnabled(false);
        // A disabled Description hides the chart's corner text.
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);
        //设置X轴刻度每个相差1，消除X轴所有刻度相同的状况
        xAxis.setGranularity(1f);
        // The chart shows this text while it holds no data.
        bar_chart.setNoDataText("暂无数据");


    }


    private void initTable() {
        // Builds a new table view in mContentView from tableDatas, with the first row and first
        // column locked. It runs again on every first-page load of this table.
        lockTableView = new LockTableNewView(mContext, mContentView, tableDatas);
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(300) //最大列宽
                .setMinColumnWidth(60) //最小列宽
                .setColumnWidth(0, 100)
                .setColumnWidth(1, 100)
                .setColumnWidth(2, 100)
                .setMinRowHeight(20) //最小行高
                .setMaxRowHeight(60) //最大行高
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(com.elneto.esh.R.color.white) //表头背景色
                .setTableHeadTextColor(com.elneto.esh.R.color.gray_999999) //表头字体颜色
                .setTableContentTextColor(R.color.black) //单元格字体颜色
                .setCellPadding(10)
                .setNullableString("") //空值替换
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {

                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> arrayLists) {
                        // Advances the page before requesting, and onError steps it back if the
                        // request fails. The recycler is saved so that onFinished can end its
                        // load-more state.
                        pageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadTableData();
                        tableRecyclerView = xRecyclerView;

                    }

                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> arrayLists) {

                    }
                }).setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
            @Override
            public void onItemHeaderClick(View v, int colPostion) {
                // The column position goes to sortTable, which reads header cell colPostion + 1.
                sortTable(colPostion);
            }
        })
                .setOnItemSeletor(com.elneto.esh.R.color.white) //内容选中状态的背景色
                .show(); //显示表格
        // Pull-to-refresh is off, so load-more is the only way this table pages.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    private void initServiceTable() {
        // Same setup as initTable, but on contentView_service and serviceTableDatas, with its own
        // paging and sort handlers.
        serviceLockTableView = new LockTableNewView(mContext, contentView_service, serviceTableDatas);
        serviceLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(300) //最大列宽
                .setMinColumnWidth(60) //最小列宽
                .setColumnWidth(0, 100)
                .setColumnWidth(1, 100)
                .setColumnWidth(2, 100)
                .setMinRowHeight(20) //最小行高
                .setMaxRowHeight(60) //最大行高
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(com.elneto.esh.R.color.white) //表头背景色
                .setTableHeadTextColor(com.elneto.esh.R.color.gray_999999) //表头字体颜色
                .setTableContentTextColor(R.color.black) //单元格字体颜色
                .setCellPadding(10)
                .setNullableString("") //空值替换
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {

                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> arrayLists) {
                        // Same paging rules as the first table, applied to servicePageIndex and
                        // the second table's list.
                        servicePageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadServiceTableData();

                        serviceRecyclerView = xRecyclerView;

                    }

                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> arrayLists) {

                    }
                }).setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
            @Override
            public void onItemHeaderClick(View v, int colPostion) {
                sortServiceTable(colPostion);
            }
        })
                .setOnItemSeletor(com.elneto.esh.R.color.white) //内容选中状态的背景色
                .show(); //显示表格
        serviceLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        serviceLockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    private void showDatePicker() {
        // Each tap opens a new dialog whose callback is this activity's onDateChanged2.
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * Requests one page of the first table: dataType=1, no category filter, 20 rows per page,
     * pageIndex, and sortKey joined with sortOrder. It is the first table's copy of
     * loadServiceTableData, with the same paging, empty-state and sorting rules.
     */
    private void loadTableData() {
        //加载表格数据
        Log.e("getTableData", "getTableData: ");
        HttpRequestUtils.httpGet(ConstantValue.getProductTableUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&dataType=1" + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false" +
                "&sort=" + sortKey + " " + sortOrder + "&pageSize=20" + "&pageIndex=" + pageIndex +
                "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Failure on page 1 shows the empty view; on a later page the index steps back so
                // that page is retried.
                if (pageIndex == 1) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // tableRecyclerView exists only after the first load-more, so a first-page load
                // skips this step.
                if (tableRecyclerView != null) {
                    tableRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Only an unsorted first page clears the list. A sorted first page must keep its
                // header row.
                if (pageIndex == 1 && TextUtils.isEmpty(sortKey)) {
                    tableDatas.clear();
                }
                DataReportServiceCountNewTableBean dataReportDefaultTableBean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                // A result code of -1, or no rows, counts as no data; the empty view shows only
                // when this is page 1.
                if (dataReportDefaultTableBean.getResultCode() == -1 || dataReportDefaultTableBean.getResultValue().getRows().size() == 0) {
                    if (pageIndex == 1) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                    }

                } else {
                    ll_no_data.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    ArrayList<ArrayList<LockViewBean>> newTableDatas = new ArrayList<>();
                    ArrayList<LockViewBean> head = new ArrayList<>();
                    // Unsorted path: the header row is added from the response on page 1 only.
                    if (TextUtils.isEmpty(sortKey)) {

                        if (pageIndex == 1) {
                            for (int k = 0; k < dataReportDefaultTableBean.getResultValue().getHead().size(); k++) {
                                head.add(dataReportDefaultTableBean.getResultValue().getHead().get(k));
                            }
                            newTableDatas.add(head);
                        }
                        //创建的集合用于存放单元格数组
                        for (int i = 0; i < dataReportDefaultTableBean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> lockViewBeans = new ArrayList<>();

                            for (int y = 0; y < dataReportDefaultTableBean.getResultValue().getRows().get(i).size(); y++) {
                                lockViewBeans.add(dataReportDefaultTableBean.getResultValue().getRows().get(i).get(y));
                            }
                            newTableDatas.add(lockViewBeans);
                        }

                        tableDatas.addAll(newTableDatas);
                        if (pageIndex == 1) {
                            try {
                                // Marks the TotalCount header cell with state 1, the descending
                                // state in sortTable. Errors are swallowed so the table still
                                // shows.
                                for (int a = 0; a < tableDatas.get(0).size(); a++) {
                                    if (tableDatas.get(0).get(a).getKey().equals("TotalCount")) {
                                        tableDatas.get(0).get(a).setState(1);
                                    }
                                }
                            } catch (Exception e) {

                            }
                            initTable();
                        } else {
                            lockTableView.setTableDatas(tableDatas);
                        }
                    } else {
                        //排序后只保留表头，移除旧的数据行
                        if (pageIndex == 1) {
                            // Keeps only index 0: each removal is followed by l--, so index 1 is
                            // cleared again until only the header remains.
                            for (int l = 0; l < tableDatas.size(); l++) {
                                if (l != 0) {
                                    tableDatas.remove(l);
                                    l--;
                                }
                            }
                        }

                        for (int i = 0; i < dataReportDefaultTableBean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> lockViewBeans = new ArrayList<>();

                            for (int y = 0; y < dataReportDefaultTableBean.getResultValue().getRows().get(i).size(); y++) {
                                lockViewBeans.add(dataReportDefaultTableBean.getResultValue().getRows().get(i).get(y));
                            }
                            newTableDatas.add(lockViewBeans);
                        }

                        tableDatas.addAll(newTableDatas);
                        if (pageIndex == 1) {
                            initTable();
                        } else {
                            lockTableView.setTableDatas(tableDatas);
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets both page indexes, then fires the three requests. Sort keys and orders stay as they
     * were, so a new period keeps each table's current sort.
     */
    private void refreshData() {
        pageIndex = 1;
        servicePageIndex = 1;
        loadBarChartData();
        loadTableData();
        loadServiceTableData();
    }

    /**
     * Requests the chart data with dataType=1 and the title date range. It has no paging or sort,
     * and its onFinished also hides the loading dialog.
     */
    private void loadBarChartData() {
        //加载柱状图数据
        HttpRequestUtils.httpGet(ConstantValue.getProductBarUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=1&reportTimeType=" + reportTimeType +
                "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                bar_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderBarBean dataReportWorkOrderBarBean = new Gson().fromJson(result, DataReportWorkOrderBarBean.class);
                // A result code of -1, or an empty list, swaps the chart for the empty view.
                if (dataReportWorkOrderBarBean.getResultCode() == -1 || dataReportWorkOrderBarBean.getResultValue().getDataList().size() == 0) {
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                } else {
                    bar_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    setBarChartData(dataReportWorkOrderBarBean.getResultValue().getDataList());
                }
            }
        });
    }

    /**
     * Turns each list item into one bar at x equal to its index, with the item's value as height.
     * The x axis is labelled with the items' keys by index. For example, keys A and B with values
     * 4 and 7 give bars at x 0 and 1, labelled A and B.
     */
    private void setBarChartData(List<DataReportWorkOrderBarBean.ResultValueBean.DataListBean> dataBeans) {
        List<BarEntry> entries = new ArrayList<>();
        if (dataBeans != null) {
            for (int i = 0; i < dataBeans.size(); i++) {
                entries.add(new BarEntry(i, dataBeans.get(i).getValue()));

            }
        }

        XAxis xAxis = bar_chart.getXAxis();
        //设置X轴刻度每个相差1，消除X轴所有刻度相同的状况
        xAxis.setGranularity(1f);

        if (dataBeans != null) {
            String[] strArray = new String[dataBeans.size()];
            for (int i = 0; i < dataBeans.size(); i++) {
                strArray[i] = dataBeans.get(i).getKey();
            }
            xAxis.setValueFormatter(new XAxisValueFormatter(strArray));
        }
        //用BarData去存放
        BarData barData = new BarData();
        //单个柱状Set
        BarDataSet barDataSet = new BarDataSet(entries, "barchar");
        //设置柱状上数字为整数
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so a bar value of 3.7 is labelled 3.
                return "" + (int) value;
            }
        });
        barDataSet.setColor(Color.parseColor("#67b7dc"));
        //柱状上数字的大小
        barDataSet.setValueTextSize(12f);
        barData.addDataSet(barDataSet);
        //加载数据
        bar_chart.setData(barData);
        //刷新
        bar_chart.invalidate();
    }

    /**
     * 点击表头排序
     */
    private void sortTable(int columnIndex) {
        // Any sort restarts paging. The success callback then keeps the header and drops the old
        // rows.
        pageIndex = 1;
        // The header cell for a clicked column is columnIndex + 1, and the loop starts at 1, so
        // cell 0 keeps its state. The clicked cell cycles from 0 to 1 (desc), from 1 to 2 (asc),
        // and from 2 to 1 (desc); every other cell returns to 0. For example, clicking columnIndex
        // 2 when cell 3 is in state 1 sets it to 2 and sortOrder to asc.
        for (int i = 1; i < tableDatas.get(0).size(); i++) {
            if (i == columnIndex + 1) {
                if (tableDatas.get(0).get(columnIndex + 1).getState() == 0) {
                    tableDatas.get(0).get(columnIndex + 1).setState(1);
                    sortOrder = "desc";
                } else if (tableDatas.get(0).get(columnIndex + 1).getState() == 1) {
                    tableDatas.get(0).get(columnIndex + 1).setState(2);
                    sortOrder = "asc";
                } else {
                    tableDatas.get(0).get(columnIndex + 1).setState(1);
                    sortOrder = "desc";
                }
            } else {
                tableDatas.get(0).get(i).setState(0);
            }
        }
        // The key comes from the same header cell and is sent as the sort field.
        sortKey = tableDatas.get(0).get(columnIndex + 1).getKey();
        showLoadingDialog();
        loadTableData();
    }

    /**
     * 点击表头排序
     */
    private void sortServiceTable(int columnIndex) {
        // Same cycle as sortTable, applied to the second table's header row, sort fields and page
        // index.
        servicePageIndex = 1;
        for (int i = 1; i < serviceTableDatas.get(0).size(); i++) {
            if (i == columnIndex + 1) {
                if (serviceTableDatas.get(0).get(columnIndex + 1).getState() == 0) {
                    serviceTableDatas.get(0).get(columnIndex + 1).setState(1);
                    serviceSortOrder = "desc";
                } else if (serviceTableDatas.get(0).get(columnIndex + 1).getState() == 1) {
                    serviceTableDatas.get(0).get(columnIndex + 1).setState(2);
                    serviceSortOrder = "asc";
                } else {
                    serviceTableDatas.get(0).get(columnIndex + 1).setState(1);
                    serviceSortOrder = "desc";
                }
            } else {
                serviceTableDatas.get(0).get(i).setState(0);
            }
        }
        serviceSortKey = serviceTableDatas.get(0).get(columnIndex + 1).getKey();
        showLoadingDialog();
        loadServiceTableData();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The picked date is written to the input only. The title range and the data change
        // only when the range is confirmed or a radio is chosen.
        String dateString = FormatUtils.df1.format(date);
        // Only the field recorded in pickingDateViewId is written. Any other id leaves both fields
        // unchanged.
        switch (pickingDateViewId) {
            case com.elneto.esh.R.id.tv_date_start:
                tv_date_start.setText(dateString);
                break;

            case com.elneto.esh.R.id.tv_date_end:
                tv_date_end.setText(dateString);
                break;

            default:

                break;

        }
    }
}
