/*
 * Shows the service-satisfaction performance report for one date range: a grid of summary cards, a
 * pie chart and a paged, sortable table with a locked header row and first column. loadData sends
 * three independent GET requests, for cards, pie and table. Each request is built from preference
 * values plus the stored date range and report time type, and each callback fills its own view or
 * shows a no-data panel. The table callbacks share pageIndex, dataType, sortField, sortOrder and
 * tableRows, whose row 0 is the header. A radio change, a header tap or setQueryParams resets
 * pageIndex to 1 and reloads, while load-more increments it. tableRequestSeq lets only the newest
 * table response change anything.
 */
package com.elneto.esh.fragment.application.datareport.performancereport;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.datareport.explain.DataReportExplainActivity;
import com.elneto.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountNewTableBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderPieBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.MyGridView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableNewView;
import com.rmondjone.locktableview.LockViewBean;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 绩效报表 - 服务满意
 */
public class DataReportServiceSatisfactionFragment extends BaseAnnotationFragment {

    /**
     * Both ends are set to today by initData and replaced by setQueryParams. They are sent
     * unchanged in all three request URLs.
     */
    private String startDate;
    private String endDate;
    /**
     * Sent as reportTimeType in every request. It starts at 2 and is changed only through
     * setQueryParams.
     */
    private int reportTimeType = 2;
    /**
     * One-based page number; the page size is fixed at 20 in the URL. Page 1 rebuilds the table,
     * and higher pages append rows to it.
     */
    private int pageIndex = 1;
    /**
     * Increased by every table request. Only the response of the latest request is applied.
     */
    private int tableRequestSeq = 0;
    /**
     * Set to 1 by rb12 and to 2 by rb22. Only the table request sends it; the pie request always
     * sends dataType=1.
     */
    private int dataType = 1;
    private DataReportWorkOrderAdapter adapter;
    //锁定表格的控件
    private LockTableNewView lockTableView;
    private XRecyclerView recyclerView;
    /**
     * Header cells from the last table response that had rows. The value is null until then, and
     * while it is null the description icon does nothing.
     */
    private List<LockViewBean> headerCells;
    /**
     * Rows handed to the table view. Index 0 holds the header row once a first page has arrived,
     * and sortByColumn reads and changes the sort state there.
     */
    private ArrayList<ArrayList<LockViewBean>> tableRows = new ArrayList<>();
    /**
     * An empty sortField means unsorted. The request then sends "&sort= " with only the joining
     * space.
     */
    private String sortField = "";
    private String sortOrder = "";

    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.ll_bar_no_data)
    LinearLayout ll_bar_no_data;
    @BindView(R.id.mContentView)
    LinearLayout mContentView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.radio_group2)
    RadioGroup radio_group2;
    @BindView(R.id.rb12)
    RadioButton rb12;
    @BindView(R.id.rb22)
    RadioButton rb22;
    @BindView(R.id.icon_table)
    ImageView icon_table;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_work_order;
    }

    /**
     * Both radio cases reset the page and clear the sort, then reload only the table; the cards
     * and pie chart stay as they are. Clearing the sort sends page 1 through the unsorted path,
     * which rebuilds the header for the new data type.
     */
    @Override
    public void addListneer() {
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb12:
                        showLoadDialog();
                        pageIndex = 1;
                        rb12.setChecked(true);
                        dataType = 1;
                        sortField = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                    case R.id.rb22:
                        showLoadDialog();
                        pageIndex = 1;
                        rb22.setChecked(true);
                        dataType = 2;
                        sortField = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                }
            }
        });
        //点击图标查看表头说明
        icon_table.setOnClickListener(view -> {
            ArrayList<CeShiBean> list = new ArrayList<>();
            list.clear();
            // Returns until a table response with rows has supplied a header.
            if (headerCells == null) return;
            for (int i = 0; i < headerCells.size(); i++){
                if (!TextUtils.isEmpty(headerCells.get(i).getDescription1())){
                    CeShiBean ceShiBean = new CeShiBean();
                    ceShiBean.setName(headerCells.get(i).getValue());
                    ceShiBean.setDescription1(headerCells.get(i).getDescription1());
                    ceShiBean.setDescription2(headerCells.get(i).getDescription2());
                    list.add(ceShiBean);
                }
            }
            Intent intent = new Intent(mContext,DataReportExplainActivity.class);
            intent.putExtra("list",list);
            startActivity(intent);
        });
    }

    /**
     * Defaults the range to a single day, today to today, then starts all three loads.
     */
    @Override
    public void initData() {
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadData();
    }

    /**
     * The adapter must exist before loadCardData's callbacks call adapter.setData. The pie chart
     * is styled once here, and setPieData later supplies its data.
     */
    @Override
    public void initView() {
        adapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(adapter);
        setupPieChart();
    }

    private void loadTableData() {
        // The counter is incremented before sending, and the captured copy is compared in the
        // callbacks. Example: a radio tap sends request 3, then a header tap sends 4. If the
        // response to 3 arrives after that, it is ignored because tableRequestSeq is already 4.
        final int requestSeq = ++tableRequestSeq;
        // The base URL is followed directly by the service space id, so it must end with that
        // query key. The sort value is the field and the order joined by a space, for example
        // "TotalCount desc".
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceTableByServiceEvaluateUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&reportTimeType=" + reportTimeType + "&dataType=" + dataType + "&isOnlySelf=false&isOnlyNotEmpty=false"
                + "&startDate=" + startDate + "&endDate=" + endDate + "&sort=" + sortField + " " + sortOrder
                + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Drops superseded responses before any shared state is touched. onError does the
                // same.
                if (requestSeq != tableRequestSeq) {
                    return;
                }
                // Only an unsorted first page starts from an empty list. The sorted path instead
                // keeps row 0 and removes the rows after it.
                if (pageIndex == 1 && TextUtils.isEmpty(sortField)) {
                    tableRows.clear();
                }
                DataReportServiceCountNewTableBean rankingBean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                // A result code of -1 or zero rows shows the no-data panel, but only on page 1. On
                // a later page it returns with the loaded rows left in place. For an unsorted
                // first page, tableRows has already been cleared at this point.
                if (rankingBean.getResultCode() == -1 || rankingBean.getResultValue().getRows().size() == 0) {
                    if (pageIndex == 1) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    // Kept so that the description icon can list explanations for the current
                    // columns.
                    headerCells = rankingBean.getResultValue().getHead();
                }
                ll_no_data.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                ArrayList<ArrayList<LockViewBean>> pageRows = new ArrayList<>();
                ArrayList<LockViewBean> headerRow = new ArrayList<>();
                // In the unsorted path, page 1 puts the header row first, so tableRows becomes
                // header plus data rows. Later pages add only data rows.
                if (TextUtils.isEmpty(sortField)) {
                    if (pageIndex == 1) {
                        for (int j = 0; j < rankingBean.getResultValue().getHead().size(); j++) {
                            headerRow.add(rankingBean.getResultValue().getHead().get(j));
                        }
                        pageRows.add(headerRow);
                    }
                    for (int i = 0; i < rankingBean.getResultValue().getRows().size(); i++) {
                        ArrayList<LockViewBean> row = new ArrayList<>();
                        for (int j = 0; j < rankingBean.getResultValue().getRows().get(i).size(); j++) {
                            row.add(rankingBean.getResultValue().getRows().get(i).get(j));
                        }
                        pageRows.add(row);
                    }
                    tableRows.addAll(pageRows);
                    // On page 1, the TotalCount header cell gets state 1, the state that
                    // sortByColumn pairs with sortOrder "desc". Any exception, such as a null key,
                    // is swallowed so that the table is still built.
                    if (pageIndex == 1) {
                        try {
                            for (int m = 0; m < tableRows.get(0).size(); m++) {
                                if (tableRows.get(0).get(m).getKey().equals("TotalCount")) {
                                    tableRows.get(0).get(m).setState(1);
                                }
                            }
                        } catch (Exception e) {

                        }
                        // Page 1 creates a new table view. Later pages push the grown list through
                        // setTableDatas.
                        setupTable();
                    } else
                        lockTableView.setTableDatas(tableRows);
                } else {
                    // The sorted path reuses the existing header row, whose cell states
                    // sortByColumn has just set. On page 1 it removes every row after index 0.
                    // Example: [H,a,b] becomes [H,b] after removing index 1, then i drops to 0 and
                    // steps back to 1, so b is removed and [H] is left.
                    if (pageIndex == 1) {
                        for (int i = 0; i < tableRows.size(); i++) {
                            if (i != 0) {
                                tableRows.remove(i);
                                i--;
                            }
                        }
                    }
                    // The header in this response is not copied into the table. Only data rows are
                    // appended after the kept header.
                    for (int i = 0; i < rankingBean.getResultValue().getRows().size(); i++) {
                        ArrayList<LockViewBean> row = new ArrayList<>();
                        for (int j = 0; j < rankingBean.getResultValue().getRows().get(i).size(); j++) {
                            row.add(rankingBean.getResultValue().getRows().get(i).get(j));
                        }
                        pageRows.add(row);
                    }
                    tableRows.addAll(pageRows);
                    if (pageIndex == 1) {
                        // The table is rebuilt from the trimmed and refilled list, so the first
                        // sorted page replaces the earlier rows on screen.
                        setupTable();
                    } else
                        lockTableView.setTableDatas(tableRows);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestSeq != tableRequestSeq) {
                    return;
                }
                // A failed first page shows the no-data panel. A failed later page rolls pageIndex
                // back, so the next load-more asks for the same page again. For example, if page 3
                // fails, pageIndex returns to 2 and the next load-more requests 3.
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
                if (recyclerView != null)
                    recyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * 设置图表样式
     */
    private void setupPieChart() {
        // 无数据时的提示文字
        pie_chart.setNoDataText("暂无数据");
        // 隐藏默认获取的描述
        Description desc = new Description();
        desc.setText("");
        pie_chart.setDescription(desc);
        // The legend is enabled so that slice colours can be matched to keys, because each entry
        // carries its key as the label.
        pie_chart.getLegend().setEnabled(true);
        // 设置是否可以手动旋转
        pie_chart.setRotationEnabled(true);
        // 设置起始角度
        pie_chart.setRotationAngle(30f);
        //比例
        pie_chart.setUsePercentValues(false);
    }

    private void setupTable() {
        // Each call creates a new table view inside mContentView from tableRows. This happens on
        // every first-page table response.
        lockTableView = new LockTableNewView(mContext, mContentView, tableRows);
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setMinRowHeight(20)//行最小高度
                .setMaxRowHeight(60)//行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head_bg)//表头背景色
                .setTableHeadTextColor(R.color.red4) //表头字体颜色
                .setTableContentTextColor(com.rmondjone.locktableview.R.color.black) //单元格字体颜色
                .setCellPadding(10)//单元格内边距
                .setNullableString("")//空值替换值
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
                    @Override
                    public void onRefresh(XRecyclerView mRefreshLayout, ArrayList<ArrayList<LockViewBean>> tableDatas) {
                    }

                    @Override
                    public void onLoadMore(XRecyclerView mRefreshLayout, ArrayList<ArrayList<LockViewBean>> tableDatas) {
                        // The page number advances before the request. The XRecyclerView is stored
                        // so that onFinished can end its loading state.
                        pageIndex++;
                        loadTableData();
                        recyclerView = mRefreshLayout;
                    }
                }).setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
            @Override
            public void onItemHeaderClick(View v, int col) {
                // sortByColumn reads header cell col + 1, so col 0 refers to the second header
                // cell, the one after the locked first column.
                sortByColumn(col);
            }
        })
                .setOnItemSeletor(R.color.table_head_bg)
                .show(); //显示表格
        // The scroll view is configured after show, with pull-to-refresh turned off and load-more
        // turned on.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    private void loadPieChart() {
        // This request always asks for dataType=1 with isOnlyNotEmpty=true, so the radio buttons
        // never change the chart.
        HttpRequestUtils.httpGet(ConstantValue.getPerformancePieByServiceEvaluateUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&reportTimeType=" + reportTimeType
                        + "&dataType=1&isOnlySelf=false&isOnlyNotEmpty=true" + "&startDate=" + startDate + "&endDate=" + endDate,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        DataReportWorkOrderPieBean dataReportWorkOrderPieBean = new Gson().fromJson(result, DataReportWorkOrderPieBean.class);
                        // A result code of -1 or an empty data list swaps the chart for the bar
                        // no-data panel. Only a non-empty list reaches setPieData.
                        if (dataReportWorkOrderPieBean.getResultCode() == -1 || dataReportWorkOrderPieBean.getResultValue().getDataList().size() == 0) {
                            pie_chart.setVisibility(View.GONE);
                            ll_bar_no_data.setVisibility(View.VISIBLE);
                            return;
                        }
                        pie_chart.setVisibility(View.VISIBLE);
                        ll_bar_no_data.setVisibility(View.GONE);
                        setPieData(dataReportWorkOrderPieBean.getResultValue().getDataList());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        pie_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // All three loads hide the same dialog, so whichever request finishes
                        // first hides it.
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Starts three requests in a row with no dependency between them. Each callback handles only
     * its own view.
     */
    private void loadData() {
        loadCardData();
        loadPieChart();
        loadTableData();
    }

    /**
     * Cycles the tapped header cell's state 0→1 (desc), 1→2 (asc) and 2→1 (desc), and resets every
     * other cell from index 1 onward to 0. Index 0, the locked first column, is never changed.
     * Example: tapping col 2 changes cell 3 from 0 to 1 with "desc", and a second tap changes it
     * to 2 with "asc". The method requires tableRows to hold the header row, with col + 1 inside
     * it.
     */
    private void sortByColumn(int col) {
        pageIndex = 1;
        for (int i = 1; i < tableRows.get(0).size(); i++) {
            if (i != col + 1) {
                tableRows.get(0).get(i).setState(0);
            } else {
                if (tableRows.get(0).get(col + 1).getState() == 0) {
                    tableRows.get(0).get(col + 1).setState(1);
                    sortOrder = "desc";
                } else if (tableRows.get(0).get(col + 1).getState() == 1) {
                    tableRows.get(0).get(col + 1).setState(2);
                    sortOrder = "asc";
                } else {
                    tableRows.get(0).get(col + 1).setState(1);
                    sortOrder = "desc";
                }
            }
        }
        // The cell's key becomes the sort field. Because pageIndex is now 1 and sortField is
        // non-empty, the reload takes the sorted first-page path.
        sortField = tableRows.get(0).get(col + 1).getKey();
        showLoadDialog();
        loadTableData();
    }

    /**
     * Fills the card grid. A result code of -1, an empty result or an error all give the adapter
     * an empty list, so stale cards are cleared.
     */
    private void loadCardData() {
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceCardByServiceEvaluateUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate
                        + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        DataReportWorkOrderCardBean dataReportWorkOrderCardBean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                        if (dataReportWorkOrderCardBean.getResultCode() == -1 || dataReportWorkOrderCardBean.getResultValue().size() == 0) {
                            adapter.setData(new ArrayList<>());
                            return;
                        }
                        adapter.setData(dataReportWorkOrderCardBean.getResultValue());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        adapter.setData(new ArrayList<>());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 设置饼状图数据
     *
     * @param listBeans 饼状图 dataList
     */
    private void setPieData(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> listBeans) {
        // Each slice value is parsed from its string with Float.valueOf, and sum accumulates the
        // total used for percentages. The only caller passes a non-empty list, so the null branch
        // is not reached from there.
        List<PieEntry> entries = new ArrayList<>();
        float sum = 0;
        if (listBeans == null) {
            entries = null;
            pie_chart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < listBeans.size(); i++) {
                entries.add(new PieEntry(Float.valueOf(listBeans.get(i).getValue()), listBeans.get(i).getKey()));
                sum += Float.valueOf(listBeans.get(i).getValue());
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : Constants.chartColors) {
            colors.add(c);
        }
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // An effectively final copy of the total, so the formatter below can read it.
        float finalSum = sum;
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label is the value truncated to an int, for example 30.0 becomes "30",
                // followed in parentheses by StringUtils.toPercent(value, total).
                String count = "" + (int) value;
                return count + "(" + StringUtils.toPercent(value, finalSum) + ")";
            }
        });
        pieData.setValueTextSize(12f);
        // 设置每块之前的间距
        dataSet.setSliceSpace(2f);
        dataSet.setHighlightEnabled(true);
        // 折线起点的偏移百分比
        dataSet.setValueLinePart1OffsetPercentage(80f);
        //第一段折线的长度占半径长度的比例
        dataSet.setValueLinePart1Length(0.2f);
        //第二段折线的长度占半径长度的比例
        dataSet.setValueLinePart2Length(0.4f);
        //折线颜色
        dataSet.setValueLineColor(Color.LTGRAY);
        //设置文字的位置在圆外部
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //关闭中间的圆
        pie_chart.setDrawHoleEnabled(false);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.black));
        // Data is set after all styling, and invalidate redraws the chart with it.
        pie_chart.setData(pieData);
        pie_chart.invalidate();
    }

    /**
     * Lets the host change the date range and time type, then reloads all three parts from page 1.
     * dataType and the current sort are kept, so with a sort active the table reload takes the
     * sorted path and keeps the existing header.
     */
    public void setQueryParams(String startDate, String endDate, int reportTimeType) {
        pageIndex = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        this.reportTimeType = reportTimeType;
        loadData();
    }
}
