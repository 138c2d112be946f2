/*
 * Shows a project data report screen made of a card grid, a bar chart, a three-series line chart
 * and a paged, sortable table, each filled from an HTTP GET. The user picks a time range with
 * quick-range radio buttons or with a custom start and end chosen in a date dialog and confirmed.
 * The range goes into the two title date views and a reportTimeType code, and refreshAll then
 * reloads every panel from them. Table paging and sorting share pageIndex, sortKey, sortOrder and
 * tableData among the request callback, the load-more listener and sortByColumn. Each request's
 * onFinished hides the loading dialog.
 */
package com.elneto.esh.activity.application.datareport.project;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountNewTableBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderBarBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderLineBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableNewView;
import com.rmondjone.locktableview.LockViewBean;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own date listener. showDatePicker registers it on each dialog, and
 * onDateChanged2 receives the picked date.
 */
public class DataReportProjectActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {
/**
 * Set once in initData from DateUtils. The quick-range buttons reuse it as the end of every range,
 * so it does not advance while the screen stays open.
 */
private String today;

    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted with FormatUtils.df1, the same text form that is later copied into
        // the title dates and sent as startDate and endDate.
        String dateNow = FormatUtils.df1.format(date);
        // clickedDateViewId is set in onViewClicked just before the dialog opens, so it records
        // which picker field opened this dialog.
        switch (clickedDateViewId) {

            case R.id.tv_date_start:
                // The title dates are what every request reads. They change only when tv_confirm
                // is pressed.
                tv_date_start.setText(dateNow);
                break;

            case R.id.tv_date_end:
                tv_date_end.setText(dateNow);
                break;
        }
    }

    @Override
    public void addListneer() {
        // Each quick range follows the same steps. It sets both title dates first, hides the
        // custom date row, sets reportTimeType, calls refreshAll, and restores tv_rb4's unselected
        // look.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        tv_date_start.setText(today);
                        tv_date_end.setText(today);
                        // The titles must be set before refreshAll, because the URLs it builds
                        // take startDate and endDate from these views at call time.
                        tv_title_date_start.setText(today);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);

                        // Codes sent as reportTimeType: 2 here, 6 for rb2, 8 for rb3, 10 for rb5,
                        // and 12 for a confirmed custom range. Any later panel reload, such as
                        // loadBarData from radio_group2, reuses the current value.
                        reportTimeType = 2;
                        refreshAll();
                        tv_rb4.setBackgroundResource(R.drawable.mtrl_btn_transparent_bg);
                        tv_rb4.setTextColor(getResources().getColor(R.color.branch_bg));
                        break;
                    case R.id.rb2:
                        String mondayOfToday = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(mondayOfToday);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);

                        reportTimeType = 6;
                        refreshAll();
                        tv_rb4.setBackgroundResource(R.drawable.mtrl_btn_transparent_bg);
                        tv_rb4.setTextColor(getResources().getColor(R.color.branch_bg));
                        //自定义选择日期
                        tv_date_start.setText(mondayOfToday);
                        tv_date_end.setText(today);
                        break;
                    case R.id.rb3:
                        String thisMonthStart = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(thisMonthStart);
                        tv_title_date_end.setText(today);
                        ll_date.setVisibility(View.GONE);

                        reportTimeType = 8;
                        refreshAll();
                        tv_rb4.setBackgroundResource(R.drawable.mtrl_btn_transparent_bg);
                        tv_rb4.setTextColor(getResources().getColor(R.color.branch_bg));
                        //自定义选择日期
                        tv_date_start.setText(thisMonthStart);
                        tv_date_end.setText(today);
                        break;
                    case R.id.rb5:
                        String yearStart = DateUtils.getYearStart();
                        tv_title_date_start.setText(yearStart);
                        tv_title_date_end.setText(today);

                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 10;
                        refreshAll();
                        tv_rb4.setBackgroundResource(R.drawable.mtrl_btn_transparent_bg);
                        tv_rb4.setTextColor(getResources().getColor(R.color.branch_bg));
                        //自定义选择日期
                        tv_date_start.setText(yearStart);
                        tv_date_end.setText(today);
                        break;
                }
            }
        });
        // tv_rb4 is a plain TextView, not a radio button, so its selected look is set by hand here
        // and undone by every quick-range case.
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearCheck reports a checked id of -1 to the listener above, which has no case
                // for it, so no reload happens. The grid keeps showing the last loaded range until
                // tv_confirm is pressed.
                radio_group.clearCheck();

                tv_rb4.setBackgroundResource(R.drawable.mtrl_btn_purple_bg);
                tv_rb4.setTextColor(getResources().getColor(R.color.purple));
                // Each tap toggles the custom date row, so a second tap hides it without changing
                // the range.
                if(ll_date.getVisibility() == View.VISIBLE){
                    ll_date.setVisibility(View.GONE);
                } else{
                    ll_date.setVisibility(View.VISIBLE);
                }
            }
        });

        // This group changes only dataType, so only the bar chart is reloaded. The cards, line
        // chart and table keep their data.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb12:
                        rb12.setChecked(true);
                        dataType = 1;
                        loadBarData();
                        break;
                    case R.id.rb22:
                        rb22.setChecked(true);
                        dataType = 2;
                        loadBarData();
                        break;
                }
            }
        });
    }


    /**
     * All view fields are filled by the ViewBinder before use and nulled again by its unbinder.
     */
    MyGridView grid_view;
    BarChart bar_chart;
    LineChart line_chart;
    RadioGroup radio_group;

    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    LinearLayout ll_bar_no_data;
    LinearLayout ll_line_no_data;
    /**
     * Spacer whose height initView sets to the status bar height.
     */
    LinearLayout view;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    TextView tv_rb4;
    LinearLayout ll_date;
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    TextView tv_date_start;
    TextView tv_date_end;
    LinearLayout ll_no_data;
    LinearLayout mContentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_work_order;
    }

    @Override
    public void initData() {
        // Starts on a single-day range of today with the default reportTimeType 2, which is the
        // same code rb1 sets.
        today = DateUtils.getToday();
        tv_title_date_start.setText(today);
        tv_title_date_end.setText(today);
        refreshAll();
    }

    @Override
    public void initView() {
        // The spacer's LayoutParams are cast to LinearLayout.LayoutParams, so it must sit directly
        // inside a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);

        // The adapter must exist before any card response arrives, because loadCardData's success
        // callback calls setData on it.
        workOrderAdapter = new DataReportWorkOrderAdapter(this);
        workOrderAdapter.setHighlightPosition(0);
        grid_view.setAdapter(workOrderAdapter);

        initBarChart();
        initLineChart();
    }

    /**
     * Current time-range code sent with every request. It starts at 2, the single-day code, to
     * match initData.
     */
    private int reportTimeType = 2;
    /**
     * Sent only by loadBarData. It is 1 for rb12 and 2 for rb22.
     */
    private int dataType = 1;

    /**
     * Target of the four click bindings made by the ViewBinder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Both picker fields must hold text. An empty one shows a toast and leaves the
                // current range and data unchanged.
                if(TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())){
                    showToast("自定义日期不能为空");
                    return;
                }
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                // The custom range is sent with code 12 and whatever start and end were picked.
                // The start is not compared with the end.
                reportTimeType = 12;
                refreshAll();
                break;
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                clickedDateViewId = view.getId();
                showDatePicker();
                break;
        }
    }
    /**
     * Id of the picker view whose dialog is open. It is 0 until a picker is first clicked.
     */
    private int clickedDateViewId;

    /**
     * Fires four independent requests whose responses can arrive in any order. Each updates only
     * its own panel.
     */
    private void refreshAll() {
        // Resetting the page makes the table response rebuild from page 1 instead of appending to
        // the old range's rows.
        pageIndex = 1;
        loadCardData();
        loadLineData();
        loadBarData();
        loadTableData();
    }

    private List<LockViewBean> tableHead;

    private void loadLineData() {
        // The URL is built by string concatenation with no encoding, so the date texts and
        // preference values go into the query as they are.
        String url = ConstantValue.getProjectLineUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" +
                tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString() + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderLineBean bean = new Gson().fromJson(result, DataReportWorkOrderLineBean.class);
                // The no-data panel replaces the chart when the result code is -1, when no series
                // come back, or when the first series has no points. Only the first series is
                // checked, because setLineData takes its point count from it.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0 ) {
                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                } else if(bean.getResultValue().get(0).getDataList() == null || bean.getResultValue().get(0).getDataList().size() ==0){
                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                }else {
                    line_chart.setVisibility(View.VISIBLE);
                    ll_line_no_data.setVisibility(View.GONE);
                    setLineData(bean.getResultValue());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request the no-data panel is shown instead of the chart.
                line_chart.setVisibility(View.GONE);
                ll_line_no_data.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * 1-based page of the table, requested 20 rows at a time. It is reset by refreshAll and
     * sortByColumn and incremented by load-more.
     */
    private int pageIndex = 1;

    private LockTableNewView lockTableView;
    /**
     * Rows shown by the table. Row 0 is the header row, whose cells carry the sort state, and
     * every later row is data.
     */
    private ArrayList<ArrayList<LockViewBean>> tableData = new ArrayList<>();

    private void loadTableData() {
        // sort is built as sortKey, a space, then sortOrder. For example it becomes "TotalCount
        // desc", or a single space when no column has been sorted.
        String url = ConstantValue.getProjectTableUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + tableDataType + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false&pageSize=20&pageIndex=" + pageIndex + "&sort=" + (sortKey + " " + sortOrder) + "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // xRecyclerView is set only after the first load-more, so the first page skips
                // this. Calling loadMoreComplete ends the table's loading footer whether the page
                // succeeded or failed.
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                }
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The table is cleared only on an unsorted first page. A sorted first page keeps
                // row 0 so the header's sort marks survive, and its data rows are removed further
                // down.
                if (pageIndex == 1 && TextUtils.isEmpty(sortKey)) {
                    tableData.clear();
                }

                DataReportServiceCountNewTableBean bean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                // An empty or failed later page changes nothing, so rows already loaded stay on
                // screen.
                if (bean.getResultCode() == -1 || bean.getResultValue().getRows().size() == 0 ) {
                    if (pageIndex == 1) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                    }
                } else {
                    tableHead = bean.getResultValue().getHead();
                    ll_no_data.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);


                    ArrayList<ArrayList<LockViewBean>> ds = new ArrayList<ArrayList<LockViewBean>>();
                    // In the unsorted path, page 1 rebuilds the header from the response. Later
                    // pages append data rows only.
                    if (TextUtils.isEmpty(sortKey)) {
                        if (pageIndex == 1) {
                            ArrayList<LockViewBean> head = new ArrayList<>();
                            for (int j = 0; j < bean.getResultValue().getHead().size(); j++) {
                                head.add(bean.getResultValue().getHead().get(j));
                            }
                            ds.add(head);
                        }
                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> item = new ArrayList<>();

                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                item.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            ds.add(item);
                        }

                        tableData.addAll(ds);
                        if (pageIndex == 1) {
                            try{
                                // Marks the header cell keyed TotalCount with state 1, the state
                                // sortByColumn uses for descending. Any exception during the scan
                                // is swallowed so the table is still built.
                                for(int i = 0 ; i < tableData.get(0).size(); i++){
                                    if(tableData.get(0).get(i).getKey().equals("TotalCount")){
                                        tableData.get(0).get(i).setState(1);
                                    }
                                }
                            }
                            catch (Exception e){

                            }

                            // Page 1 always builds a new table view over tableData. Later pages
                            // only push the grown list into the existing view.
                            initTable();
                        } else {

                            lockTableView.setTableDatas(tableData);
                        }

                    } else {
                        // In the sorted path, the header built on the unsorted first load is
                        // reused. The response's head is not copied into tableData here.
                        if (pageIndex == 1) {

                            // Keeps only row 0. Stepping i back after each removal stays on index
                            // 1, so for example 41 rows (header plus 40) shrink to 1.
                            for (int i = 0; i < tableData.size(); i++) {
                                if (i != 0) {
                                    tableData.remove(i);
                                    i -= 1;
                                }
                            }
                        }

                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> item = new ArrayList<>();

                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                item.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            ds.add(item);
                        }

                        tableData.addAll(ds);
                        if (pageIndex == 1) {

                            initTable();
                        } else {

                            lockTableView.setTableDatas(tableData);
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed first page shows the no-data panel. A failed later page steps pageIndex
                // back, so the next load-more asks for the same page again.
                if (pageIndex == 1) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Called once from initView. The left axis starts at 0, the right axis, legend and description
     * are hidden, and x labels are tilted by -20 degrees.
     */
    private void initBarChart() {

        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setLabelRotationAngle(-20f);
        bar_chart.setExtraBottomOffset(3f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        bar_chart.getAxisLeft().setAxisMinimum(0f);
        bar_chart.getAxisRight().setEnabled(false);
        bar_chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);
        // A granularity of 1 keeps the x steps on whole numbers, so each label lines up with an
        // integer entry index that setBarData maps to a key.
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");

    }

    /**
     * Called once from initView. The extra top, left and right offsets leave room for the
     * top-centred horizontal legend and the edge labels.
     */
    private void initLineChart() {
        line_chart.setDrawBorders(false);
        line_chart.setExtraTopOffset(20f);
        line_chart.setExtraLeftOffset(10f);
        line_chart.setExtraRightOffset(28f);
        line_chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        line_chart.getAxisLeft().setAxisMinimum(0f);
        line_chart.getAxisRight().setEnabled(false);
        Legend legend = line_chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        Description description = new Description();
        description.setEnabled(false);
        line_chart.setDescription(description);
        line_chart.setNoDataText("暂无数据");
    }

    private void initTable() {
        // Built anew on every first page, with mContentView as the container and the shared
        // tableData list as the rows. Its listeners write back into pageIndex, xRecyclerView and
        // the sort fields.
        lockTableView = new LockTableNewView(mContext, mContentView, tableData);
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setColumnWidth(0, 120)//设置第列的宽度数组  下标从0开始
                .setColumnWidth(1, 100)
                .setColumnWidth(2, 120)
                .setColumnWidth(3, 120)
                .setColumnWidth(10, 100)
                .setColumnWidth(11, 100)
                .setMinRowHeight(20) //行最小高度
                .setMaxRowHeight(60)//行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.purple) //表头背景色
                .setTableHeadTextColor(R.color.branch_bg) //表头字体颜色
                .setTableContentTextColor(com.rmondjone.locktableview.R.color.black) //单元格字体颜色
                .setCellPadding(10)
                .setNullableString("")
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> tableDatas) {
                        // The page is advanced before the request is made, because loadTableData
                        // reads pageIndex when it builds the URL. The onError callback steps it
                        // back if that page fails.
                        pageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadTableData();
                        // Stored so the table request's onFinished can call loadMoreComplete on
                        // this list.
                        DataReportProjectActivity.this.xRecyclerView = xRecyclerView;
                    }

                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> tableDatas) {
                    }
                })//设置刷新回调
                .setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
                    @Override
                    public void onItemHeaderClick(View view, int position) {
                        // The header position is passed as is. sortByColumn adds 1 to it when it
                        // indexes the header row.
                        sortByColumn(position);
                    }
                })//设置表头点击监听
                .setOnItemSeletor(R.color.purple) //设置点击某一项的颜色
                .show(); //显示表格
        // Only load-more paging is used. Pull to refresh is turned off, which is why onRefresh is
        // empty.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    /**
     * Always 1 here, and sent as the table request's dataType parameter.
     */
    private int tableDataType = 1;
    /**
     * Header key of the sorted column. While it is empty, page 1 rebuilds the whole table
     * including the header.
     */
    private String sortKey = "";
    private String sortOrder = "";
    private XRecyclerView xRecyclerView;

    private DataReportWorkOrderAdapter workOrderAdapter;

    /**
     * A new dialog is made for each click. Its result goes to onDateChanged2, which uses
     * clickedDateViewId to pick the target field.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * Expects at least three series, each with at least as many points as the first, because
     * indexes 0 to 2 are read at every point of series 0.
     */
    private void setLineData(List<DataReportWorkOrderLineBean.ResultValueBean> resultValue) {
        List<Entry> entries1 = new ArrayList<>();
        List<Entry> entries2 = new ArrayList<>();
        List<Entry> entries3 = new ArrayList<>();
        if (resultValue != null) {
            // Point i sits at x = i in all three sets, so the same x value in every set refers to
            // the same key of series 0.
            for (int i = 0; i < resultValue.get(0).getDataList().size(); i++) {
                entries1.add(new Entry(i, resultValue.get(0).getDataList().get(i).getValue()));
                entries2.add(new Entry(i, resultValue.get(1).getDataList().get(i).getValue()));
                entries3.add(new Entry(i, resultValue.get(2).getDataList().get(i).getValue()));
            }
        }

        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        if (resultValue != null) {
            // Labels are the keys of series 0 only. Index i of titles is the label for x = i.
            String[] titles = new String[resultValue.get(0).getDataList().size()];

            for (int i = 0; i < resultValue.get(0).getDataList().size(); i++) {
                titles[i] = resultValue.get(0).getDataList().get(i).getKey();
            }
            // Requests about three x labels, however many points there are.
            xAxis.setLabelCount(3);
            xAxis.setValueFormatter(new XAxisValueFormatter(titles));
        }


        // The three sets differ only in colour and title, and each title comes from its series.
        LineDataSet lineDataSet1 = new LineDataSet(entries1, resultValue.get(0).getTitle());
        lineDataSet1.setLineWidth(1.5f);//线宽
        lineDataSet1.setCircleRadius(4.5f);//显示的圆形大小
        lineDataSet1.setCircleColor(Color.parseColor("#67b7dc"));//圆形的颜色
        lineDataSet1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//曲线的平滑度
        lineDataSet1.setColor(Color.parseColor("#67b7dc"));//线的颜色
        lineDataSet1.setFillAlpha(127);//区域透明度
        LineDataSet lineDataSet2 = new LineDataSet(entries2, resultValue.get(1).getTitle());
        lineDataSet2.setLineWidth(1.5f);//线宽
        lineDataSet2.setCircleRadius(4.5f);//显示的圆形大小
        lineDataSet2.setCircleColor(Color.parseColor("#fdd400"));//圆形的颜色
        lineDataSet2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//曲线的平滑度
        lineDataSet2.setColor(Color.parseColor("#fdd400"));//线的颜色
        lineDataSet2.setFillAlpha(127);//区域透明度
        LineDataSet lineDataSet3 = new LineDataSet(entries3, resultValue.get(2).getTitle());
        lineDataSet3.setLineWidth(1.5f);//线宽
        lineDataSet3.setCircleRadius(4.5f);//显示的圆形大小
        lineDataSet3.setCircleColor(Color.parseColor("#84b761"));//圆形的颜色
        lineDataSet3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//曲线的平滑度
        lineDataSet3.setColor(Color.parseColor("#84b761"));//线的颜色
        lineDataSet3.setFillAlpha(127);//区域透明度

        LineData lineData = new LineData(lineDataSet1, lineDataSet2, lineDataSet3);
        line_chart.setNoDataText("暂无数据");
        line_chart.setData(lineData);
        line_chart.invalidate();
    }

    /**
     * Sends the same range and network filters as the other panels, but without isOnlySelf's
     * sibling isOnlyNotEmpty.
     */
    private void loadCardData() {
        String url = ConstantValue.getProjectCardUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" +
                tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString() + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false";
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderCardBean bean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // A failed or empty result leaves the cards as they were, so a new range with no
                // cards still shows the previous range's values.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0 ) {

                } else{
                    workOrderAdapter.setData(bean.getResultValue());
                }


            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * The only request that sends dataType, so radio_group2 changes affect this chart alone.
     */
    private void loadBarData() {
        String url = ConstantValue.getProjectBarUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + dataType + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" +
                tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderBarBean bean = new Gson().fromJson(result, DataReportWorkOrderBarBean.class);
                // The no-data panel replaces the chart when the result code is -1 or the data list
                // is empty.
                if (bean.getResultCode() == -1 || bean.getResultValue().getDataList().size() == 0 ) {
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                } else {
                    bar_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    setBarData(bean.getResultValue().getDataList());
                }
            }


            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                bar_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Cycles the clicked column's header state between 1 (desc) and 2 (asc). A state of 0 also
     * goes to 1, and every other column after the first is reset to 0. It then reloads page 1 with
     * the new sort.
     */
    private void sortByColumn(int position) {
        pageIndex = 1;
        // The loop starts at 1, so header cell 0 is never reset. The clicked cell is position + 1,
        // so for example position 2 updates cell 3.
        for (int i = 1; i < tableData.get(0).size(); i++) {
            if (i == position + 1) {
                // For example, a first click on a column at state 0 sets it to 1 and sends desc, a
                // second click sets 2 and sends asc, and a third click sets 1 again.
                if (tableData.get(0).get(position + 1).getState() == 0) {
                    tableData.get(0).get(position + 1).setState(1);    //降序
                    sortOrder = "desc";
                } else if (tableData.get(0).get(position + 1).getState() == 1) {
                    tableData.get(0).get(position + 1).setState(2);    //升序
                    sortOrder = "asc";
                } else {
                    tableData.get(0).get(position + 1).setState(1);    //降序
                    sortOrder = "desc";
                }
            } else {
                tableData.get(0).get(i).setState(0);
            }
        }
        // The key is read after the loop, so it always comes from the clicked cell. loadTableData
        // then sends it as the sort field.
        sortKey = tableData.get(0).get(position + 1).getKey();
        showLoadingDialog();
        loadTableData();

    }


    /**
     * Builds one bar per item, with x equal to its list index and its key as the label at that
     * index.
     */
    private void setBarData(List<DataReportWorkOrderBarBean.ResultValueBean.DataListBean> dataList) {
        List<BarEntry> entries = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                entries.add(new BarEntry(i, dataList.get(i).getValue()));
            }
        }

        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setGranularity(1f);

        if (dataList != null) {
            String[] titles = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                titles[i] = dataList.get(i).getKey();
            }
            xAxis.setValueFormatter(new XAxisValueFormatter(titles));
        }


        BarData data = new BarData();
        BarDataSet barDataSet = new BarDataSet(entries, "barchar");
        // Bar labels show the value cast to int, which drops the fraction, so 3.7 is shown as "3"
        // and -2.9 as "-2".
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        barDataSet.setColor(Color.parseColor("#67b7dc"));
        barDataSet.setValueTextSize(12);
        data.addDataSet(barDataSet);

        bar_chart.setData(data);
        bar_chart.invalidate();
    }
}
