/*
 * Shows a service-count performance report for a date range as three parts: a grid of summary
 * cards, a three-series line chart, and a paged, sortable table with a locked header row. loadAll
 * sends three independent GET requests, all built from the stored preferences, startDate, endDate
 * and reportTimeType. initData starts them with today's date and refresh restarts them with a new
 * range. The table state is shared by loadTableData, the tab listener, load-more and sortByColumn:
 * pageIndex, dataType, sortKey, sortOrder and tableDatas. Row 0 of tableDatas is the header, and
 * its cell states drive sorting.
 */
package com.elneto.esh.fragment.application.datareport.performancereport;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elneto.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountNewTableBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderLineBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableNewView;
import com.rmondjone.locktableview.LockViewBean;
import com.rmondjone.locktableview.R;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础服务量 绩效评分报表
 */
public class DataReportServiceCountFragment extends BaseAnnotationFragment {
    /**
     * These view fields are package-visible so the companion view binder can assign them on bind
     * and null them on unbind.
     */
    LinearLayout ll_no_data;
    LineChart line_chart;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;
    RadioButton rb42;
    LinearLayout ll_line_no_data;
    MyGridView grid_view;
    /**
     * Feeds grid_view; loadCardData replaces its data on every response, including with an empty
     * list.
     */
    private DataReportWorkOrderAdapter workOrderAdapter;
    /**
     * Header cell key of the sorted column. An empty string means unsorted and selects the
     * unsorted branch in onSuccess.
     */
    private String sortKey;
    private String sortOrder;

    private String startDate;
    private String endDate;
    /**
     * Sent as reportTimeType on all three requests. It starts at 2 and is replaced by refresh's
     * calendarType.
     */
    private int reportTimeType = 2;
    /**
     * One-based page of 20 rows. It is reset to 1 by tab changes, sorting and refresh, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Values 1 to 4, chosen by the four tab buttons. Only the table request sends it.
     */
    private int dataType = 1;
    /**
     * Built by initTable whenever page 1 arrives. Later pages only push the grown tableDatas into
     * it.
     */
    private LockTableNewView lockTableView;
    /**
     * Row 0 is the header and the following rows are data rows accumulated across pages. The table
     * view renders this same list.
     */
    private ArrayList<ArrayList<LockViewBean>> tableDatas = new ArrayList<>();
    /**
     * Captured in onLoadMore so the table request's onFinished can end the load-more indicator. It
     * stays null until the first load-more.
     */
    private XRecyclerView recyclerView;
    LinearLayout mContentView;

    /**
     * Both sort strings start empty rather than null, because they are concatenated into the URL
     * and tested with TextUtils.isEmpty.
     */
    public DataReportServiceCountFragment(){
        sortKey = "";
        sortOrder = "";
    }

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.fragment_data_report_service_count;
    }

    @Override
    public void addListneer() {
        // Every tab reloads only the table, from page 1 with sorting cleared. The cards and chart
        // keep the current range's data.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case com.elneto.esh.R.id.rb12:
                    {
                        pageIndex=1;
                        showLoadDialog();
                        rb12.setChecked(true);
                        dataType = 1;
                        sortKey="";
                        sortOrder = "";
                        loadTableData();
                    }
                    break;
                    case com.elneto.esh.R.id.rb22:
                    {
                        showLoadDialog();
                        pageIndex=1;
                        rb22.setChecked(true);
                        dataType = 2 ;
                        sortKey="";
                        sortOrder = "";
                        loadTableData();
                    }
                    break;
                    case com.elneto.esh.R.id.rb32:
                    {
                        showLoadDialog();
                        pageIndex=1;
                        rb32.setChecked(true);
                        dataType = 3;
                        sortKey="";
                        sortOrder = "";
                        loadTableData();
                    }
                    break;
                    case com.elneto.esh.R.id.rb42:
                    {
                        showLoadDialog();
                        pageIndex=1;
                        dataType = 4;
                        sortKey="";
                        sortOrder = "";
                        rb42.setChecked(true);
                        loadTableData();
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Start and end are the same day, so the first load covers a single day.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadAll();
    }

    @Override
    public void initView() {
        workOrderAdapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(workOrderAdapter);
        initChart();
    }

    private void loadTableData()
    {
        // Snapshot of the page this request asks for. For example, a page-2 request is still
        // pending when a tab tap resets pageIndex to 1; its late response has requestPage 2, does
        // not match 1, and is dropped.
        final int requestPage = pageIndex;
        // The sort parameter is the key and the order joined by a space, for example "TotalCount
        // desc". Each request asks for 20 rows.
        HttpRequestUtils.httpGet(
                ConstantValue.getPerformanceTableByServiceCountUrl +
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId="+
                        getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType="+
                        getPreferences().getServiceNetworkType() +
                        "&reportTimeType=" +
                        reportTimeType +
                        "&dataType=" +
                        dataType +
                        "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" +
                        startDate +
                        "&endDate=" +
                        endDate +
                        "&sort=" +
                        sortKey+
                        " "+
                        sortOrder+
                        "&pageSize=20"+
                        "&pageIndex="+
                        pageIndex, new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable e, boolean isOnTokenInvalid) {
                        super.onError(e, isOnTokenInvalid);
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // A failed first page swaps the table for the empty placeholder. A failed
                        // later page rolls pageIndex back, so the next load-more asks for the same
                        // page again: page 3 fails, pageIndex goes 3 to 2, and load-more raises it
                        // to 3 again.
                        if (pageIndex == 1) {
                            if (ll_no_data != null) {
                                ll_no_data.setVisibility(View.VISIBLE);
                            }
                            if (mContentView != null) {
                                mContentView.setVisibility(View.GONE);
                            }
                        } else {
                            pageIndex--;
                        }
                    }
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        if (recyclerView != null)
                        {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPage != pageIndex) {
                            return;
                        }

                        // Only an unsorted first page empties everything. A sorted first page
                        // keeps the header row, whose states show the sort, and trims the rest
                        // further down.
                        if (pageIndex == 1 && TextUtils.isEmpty(sortKey)) {
                            tableDatas.clear();
                        }
                        DataReportServiceCountNewTableBean countTableBean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                        // Result code -1 or zero rows counts as no data; the else branch handles
                        // it.
                        if (countTableBean.getResultCode() != -1 && countTableBean.getResultValue().getRows().size() != 0) {
                            ll_no_data.setVisibility(View.GONE);
                            mContentView.setVisibility(View.VISIBLE);
                            ArrayList<ArrayList<LockViewBean>> tempDatas = new ArrayList<>();
                            if (TextUtils.isEmpty(sortKey))
                            {
                                // Only the first unsorted page carries a header into tableDatas.
                                // Later pages append body rows only.
                                if (pageIndex == 1) {
                                    ArrayList<LockViewBean> head = new ArrayList<>();
                                    for (int i = 0; i < countTableBean.getResultValue().getHead().size(); i++) {
                                        head.add(countTableBean.getResultValue().getHead().get(i));
                                    }
                                    tempDatas.add(head);
                                }
                                for (int i = 0; i < countTableBean.getResultValue().getRows().size(); i++) {
                                    ArrayList<LockViewBean> bodys = new ArrayList<>();
                                    for (int j = 0; j < countTableBean.getResultValue().getRows().get(i).size(); j++) {
                                        bodys.add(countTableBean.getResultValue().getRows().get(i).get(j));
                                    }
                                    tempDatas.add(bodys);
                                }
                                tableDatas.addAll(tempDatas);
                                // Gives the TotalCount header cell state 1, the same state
                                // sortByColumn sets for descending. A first tap on that column
                                // therefore moves it to state 2 and sends asc.
                                if (pageIndex == 1) {
                                    try {
                                        for (int i = 0; i < tableDatas.get(0).size(); i++) {
                                            if (tableDatas.get(0).get(i).getKey().equals("TotalCount"))
                                            {
                                                tableDatas.get(0).get(i).setState(1);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                    // A first page builds a fresh table over tableDatas. Later
                                    // pages hand the enlarged list to the existing table.
                                    initTable();
                                } else {
                                    lockTableView.setTableDatas(tableDatas);
                                }
                            }
                            else
                            {
                                // Deletes every row after the header. Stepping i back after each
                                // removal re-tests the same index: with 4 rows, index 1 is removed
                                // three times until only row 0 remains.
                                if (pageIndex == 1) {
                                    // 保留表头，清除其余行
                                    for (int i = 0; i <tableDatas.size(); i++)
                                    {
                                        if(i!= 0)
                                        {
                                            tableDatas.remove(i);
                                            i--;
                                        }
                                    }
                                 }
                                for (int i = 0; i < countTableBean.getResultValue().getRows().size(); i++) {
                                    ArrayList<LockViewBean> bodys = new ArrayList<>();
                                    for (int j = 0; j < countTableBean.getResultValue().getRows().get(i).size(); j++) {
                                        bodys.add(countTableBean.getResultValue().getRows().get(i).get(j));
                                    }
                                    tempDatas.add(bodys);
                                }
                                tableDatas.addAll(tempDatas);
                                if (pageIndex == 1) {
                                    // Rebuilds the table from the kept header plus the first
                                    // sorted page.
                                    initTable();
                                } else {
                                    lockTableView.setTableDatas(tableDatas);
                                }
                            }

                        } else {
                            // An empty later page leaves the rows already shown in place.
                            if (pageIndex == 1) {
                                ll_no_data.setVisibility(View.VISIBLE);
                                mContentView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * One-time chart styling, applied once from initView before any data arrives: the y axis
     * starts at 0, there is no right axis, the legend is centred at the top, and the description
     * label is off.
     */
    private void initChart() {
        line_chart.setDrawBorders(false);
        line_chart.setExtraTopOffset(20f);
        line_chart.setExtraLeftOffset(10f);
        line_chart.setExtraRightOffset(28f);
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = line_chart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = line_chart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend legend = line_chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        Description description = new Description();
        description.setEnabled(false);
        line_chart.setDescription(description);
        line_chart.setNoDataText("暂无数据");
    }

    /**
     * Creates a new table inside mContentView on each page-1 response, with the first row and
     * first column locked. Unqualified R here is the table library's resource class, so the
     * content colour comes from that library while app colours are written out in full.
     */
    private void initTable() {
        lockTableView = new LockTableNewView(mContext, mContentView, tableDatas);
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setColumnWidth(1, 100)
                .setColumnWidth(2, 100)
                .setMinRowHeight(20) //行最小高度
                .setMaxRowHeight(60) //行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(com.elneto.esh.R.color.white) //表头背景色
                .setTableHeadTextColor(com.elneto.esh.R.color.gray_999999) //表头字体颜色
                .setTableContentTextColor(R.color.black) //单元格字体颜色
                .setCellPadding(10)
                .setNullableString("")
                .setTableViewListener(new LockTableNewView.OnTableViewListener() {
                    @Override
                    public void onTableViewScrollChange(int x, int y) {
                    }
                })
                .setTableViewRangeListener(new LockTableNewView.OnTableViewRangeListener() {
                    @Override
                    public void onLeft(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最左边");
                    }

                    @Override
                    public void onRight(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最右边");
                    }
                })
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> tableDatas) {
                        // The page is raised before the request so loadTableData reads the new
                        // value. The recycler view is kept so onFinished can call loadMoreComplete
                        // on it.
                        pageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadTableData();
                        recyclerView = xRecyclerView;
                    }

                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> tableDatas) {
                        //不刷新
                    }
                })
                .setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
                    @Override
                    public void onItemHeaderClick(View view, int ColumnPosition) {
                        //列排序
                        sortByColumn(ColumnPosition);
                    }
                })
                .setOnItemClickListenter(new LockTableNewView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("点击事件", "" + position);
                    }
                })
                .setOnItemLongClickListenter(new LockTableNewView.OnItemLongClickListenter() {
                    @Override
                    public void onItemLongClick(View view, int position) {
                        Log.e("长按事件", "" + position);
                    }
                })
                .setOnItemSeletor(com.elneto.esh.R.color.white) //设置item的背景色
                .show();
        // Pull-to-refresh is switched off because onRefresh does nothing. Load-more stays on and
        // drives the paging.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);    //禁止下拉刷新
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);    //设置加载更多
    }

    /**
     * The chart request sends neither dataType nor paging, so tab changes and sorting do not
     * reload it.
     */
    private void loadLineChart() {
        HttpRequestUtils.httpGet(
                ConstantValue.getPerformanceLineByServiceCountUrl +
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId="+
                        getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType="+
                        getPreferences().getServiceNetworkType() +
                        "&reportTimeType=" +
                        reportTimeType +
                        "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" +
                        startDate +
                        "&endDate=" +
                        endDate, new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable e, boolean isOnTokenInvalid) {
                        super.onError(e, isOnTokenInvalid);
                        line_chart.setVisibility(View.GONE);
                        ll_line_no_data.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        DataReportWorkOrderLineBean lineBean = new Gson().fromJson(result, DataReportWorkOrderLineBean.class);
                        if (lineBean.getResultCode() != -1 && lineBean.getResultValue().size() != 0) {
                            // Only the first series is checked. drawLineChart reads series 0, 1
                            // and 2 and takes the point count from series 0, so the response must
                            // carry three series at least that long.
                            if (lineBean.getResultValue().get(0).getDataList() != null && lineBean.getResultValue().get(0).getDataList().size() != 0) {
                                line_chart.setVisibility(View.VISIBLE);
                                ll_line_no_data.setVisibility(View.GONE);
                                drawLineChart(lineBean.getResultValue());
                            } else {
                                line_chart.setVisibility(View.GONE);
                                ll_line_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            line_chart.setVisibility(View.GONE);
                            ll_line_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * The three requests run independently, and their responses may arrive in any order. Each one
     * updates only its own view.
     */
    private void loadAll() {
        loadCardData();
        loadLineChart();
        loadTableData();
    }

    /**
     * Card totals for the range. This request sends no dataType, page or sort.
     */
    private void loadCardData() {
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceCardByServiceCountUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId="+
                getPreferences().getServiceNetworkId() +
                "&serviceNetworkType="+
                getPreferences().getServiceNetworkType() +
                "&startDate=" +
                startDate +
                "&endDate=" +
                endDate +
                "&reportTimeType=" +
                reportTimeType +
                "&isOnlySelf=false", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnTokenInvalid) {
                super.onError(e, isOnTokenInvalid);
                // A failed request also empties the grid, so cards from the previous range do not
                // linger.
                workOrderAdapter.setData(new ArrayList<>());
            }
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderCardBean workOrderCardBean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // Errors and empty results clear the previous range's cards.
                if (workOrderCardBean.getResultCode() != -1 && workOrderCardBean.getResultValue().size() != 0) {
                    workOrderAdapter.setData(workOrderCardBean.getResultValue());
                } else {
                    workOrderAdapter.setData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Header cell ColumnPosition + 1 is the clicked one; for example, ColumnPosition 0 toggles
     * cell 1. Cell 0 is never touched, and every other cell from 1 onward is reset to state 0. The
     * clicked cell cycles 0 to 1 (desc), 1 to 2 (asc), and 2 back to 1 (desc). Its key becomes
     * sortKey and page 1 is reloaded.
     */
    private void sortByColumn(int ColumnPosition)
    {
        pageIndex = 1;
        for (int i = 1; i < tableDatas.get(0).size(); i++)
        {
             if(i == ColumnPosition +1)
             {
                 if(tableDatas.get(0).get(ColumnPosition +1).getState() == 0)
                 {
                     tableDatas.get(0).get(ColumnPosition +1).setState(1);
                     sortOrder = "desc";
                 }
                 else if(tableDatas.get(0).get(ColumnPosition +1).getState() == 1)
                 {
                     tableDatas.get(0).get(ColumnPosition +1).setState(2);
                     sortOrder = "asc";
                 }
                 else
                 {
                     tableDatas.get(0).get(ColumnPosition +1).setState(1);
                     sortOrder = "desc";
                 }
             }
             else
             {
                 tableDatas.get(0).get(i).setState(0);
             }
        }
        // Read after the loop so the key comes from the same cell whose state was just changed.
        sortKey = tableDatas.get(0).get(ColumnPosition + 1).getKey();
        showLoadDialog();
        loadTableData();
    }

    /**
     * Each point i gets x = i in all three series. The x-axis labels are the keys of series 0,
     * shown through XAxisValueFormatter: seven points give x 0 to 6, labelled dates[0] to
     * dates[6].
     */
    private void drawLineChart(List<DataReportWorkOrderLineBean.ResultValueBean> lineList)
    {
        List<Entry> yVals1 = new ArrayList<>();
        List<Entry> yVals2 = new ArrayList<>();
        List<Entry> yVals3 = new ArrayList<>();
        if (lineList != null) {
            for (int i = 0; i < lineList.get(0).getDataList().size(); i++) {
                yVals1.add(new Entry(i, lineList.get(0).getDataList().get(i).getValue()));
                yVals2.add(new Entry(i, lineList.get(1).getDataList().get(i).getValue()));
                yVals3.add(new Entry(i, lineList.get(2).getDataList().get(i).getValue()));
            }
        }
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, which index into dates. At most about
        // three labels are drawn.
        xAxis.setGranularity(1f);
        if (lineList != null) {
            String[] dates = new String[lineList.get(0).getDataList().size()];
            for (int i = 0; i < lineList.get(0).getDataList().size(); i++) {
                dates[i] = lineList.get(0).getDataList().get(i).getKey();
            }
            xAxis.setLabelCount(3);
            xAxis.setValueFormatter(new XAxisValueFormatter(dates));
        }
        // 创建数据集
        LineDataSet set1 = new LineDataSet(yVals1, lineList.get(0).getTitle());
        set1.setLineWidth(1.5f);//dataLineWidth
        set1.setCircleRadius(4.5f);//数据折点大小dataCircleRadius
        set1.setCircleColor(Color.parseColor("#67b7dc"));  //数据折点颜色dataCircleColor
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setColor(Color.parseColor("#67b7dc"));  //dataLineColor
        set1.setFillAlpha(127);

        LineDataSet set2 = new LineDataSet(yVals2, lineList.get(1).getTitle());
        set2.setLineWidth(1.5f);//dataLineWidth
        set2.setCircleRadius(4.5f);//数据折点大小dataCircleRadius
        set2.setCircleColor(Color.parseColor("#fdd400"));  //数据折点颜色dataCircleColor
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set2.setColor(Color.parseColor("#fdd400"));  //dataLineColor
        set2.setFillAlpha(127);

        LineDataSet set3 = new LineDataSet(yVals3, lineList.get(2).getTitle());
        set3.setLineWidth(1.5f);//dataLineWidth
        set3.setCircleRadius(4.5f);//数据折点大小dataCircleRadius
        set3.setCircleColor(Color.parseColor("#84b761"));  //数据折点颜色dataCircleColor
        set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set3.setColor(Color.parseColor("#84b761"));  //dataLineColor
        set3.setFillAlpha(127);

        // The three data sets replace any earlier data. invalidate redraws the chart with it.
        LineData data = new LineData(set1, set2, set3);
        //没有数据时文字显示
        line_chart.setNoDataText("暂无数据");
        line_chart.setData(data);
        line_chart.invalidate();
    }

    /**
     * Restarts all three loads for the new range from page 1. dataType and the current sort stay
     * as they are, so a sorted table keeps its header row on reload.
     */
    public void refresh(String start, String end, int calendarType) {
        pageIndex = 1;
        this.startDate = start;
        this.endDate = end;
        this.reportTimeType = calendarType;
        loadAll();
    }
}
