/*
 * Shows a service-quality performance report in three parts: summary cards in a grid, a pie chart,
 * and a paged, sortable table with a locked first row and column. initData sets both dates to
 * today, and loadAll sends the card, pie and table HTTP requests. updateDateRange resets the page
 * and reloads all three for a new range. pageIndex, dataType, sortKey, sortOrder and tableData are
 * shared by loadTableData, the radio buttons, header clicks and load-more. The first page builds
 * the table view, and later pages append rows to it.
 */
package com.elneto.esh.fragment.application.datareport.performancereport;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.rmondjone.locktableview.R;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DataReportServiceQualityFragment extends BaseAnnotationFragment {
    /**
     * These view fields are set by the view binder and nulled on unbind, so they are only usable
     * between the two.
     */
    MyGridView grid_view;
    PieChart pie_chart;
    LinearLayout ll_bar_no_data;
    LinearLayout mContentView;
    LinearLayout ll_no_data;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    ImageView icon_table;
    /**
     * Both dates are copied as-is into every request URL.
     */
    private String startDate, endDate;
    private DataReportWorkOrderAdapter adapter;
    private LockTableNewView lockTableView;

    /**
     * pageIndex starts at 1 and counts table pages of 20 rows. dataType is 1 or 2 depending on
     * whether rb12 or rb22 is selected. reportTimeType keeps 2 until updateDateRange replaces it.
     */
    private int reportTimeType = 2, pageIndex = 1, dataType = 1;
    /**
     * Row 0 is the header row. Later entries are data rows in display order, built up across
     * pages.
     */
    private ArrayList<ArrayList<LockViewBean>> tableData = new ArrayList<>();
    /**
     * An empty sortKey means no column sort. When it is set, the request sends the key, a space
     * and the order, e.g. "&sort=TotalCount desc".
     */
    private String sortKey = "", sortOrder = "";
    /**
     * Only known after the first load-more call, which is why onFinished checks it for null.
     */
    private XRecyclerView recyclerView;//table组件中的刷新控件

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.fragment_data_report_service_quality;
    }

    @Override
    public void initData() {
        // Same day at both ends, so the first load covers today only.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadAll();
    }

    /**
     * Header cells from the last non-empty table response. It stays null until one arrives, and
     * the info icon checks for that.
     */
    private List<LockViewBean> head;

    @Override
    public void addListneer() {
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Either tab restarts at page 1 and drops any column sort before reloading. Only
                // the table reloads; cards and pie are left as they are.
                switch (id) {
                    case com.elneto.esh.R.id.rb12:
                        showLoadDialog();
                        pageIndex = 1;
                        rb12.setChecked(true);
                        dataType = 1;
                        sortKey = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                    case com.elneto.esh.R.id.rb22:
                        showLoadDialog();
                        pageIndex = 1;
                        rb22.setChecked(true);
                        dataType = 2;
                        sortKey = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                }
            }
        });

        icon_table.setOnClickListener(v -> {
            // 表头尚未加载时没有可说明的内容
            if (head == null) {
                return;
            }
            ArrayList<CeShiBean> list = new ArrayList<>();
            list.clear();
            // Only header columns with a first description get an entry, so columns without
            // explanation text are left out of the explain screen.
            for (int i = 0; i < head.size(); i++) {
                if (!TextUtils.isEmpty(head.get(i).getDescription1())) {
                    CeShiBean ceShiBean = new CeShiBean();
                    ceShiBean.setName(head.get(i).getValue());
                    ceShiBean.setDescription1(head.get(i).getDescription1());
                    ceShiBean.setDescription2(head.get(i).getDescription2());
                    list.add(ceShiBean);
                }
            }
            Intent intent = new Intent(mContext, DataReportExplainActivity.class);
            // The list travels as a Serializable extra, so each CeShiBean must itself be
            // serializable for the intent to be delivered.
            intent.putExtra("list", list);
            startActivity(intent);
        });
    }

    @Override
    public void initView() {
        // loadCards fills this adapter later through setData.
        adapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(adapter);

        initPieChart();
    }

    /**
     * 加载表格
     */
    private void loadTableData() {
        // requestPage records which page this request was for. Both callbacks drop the response if
        // pageIndex has moved since, e.g. a page-3 reply arriving after a header click reset
        // pageIndex to 1.
        final int requestPage = pageIndex;
        // The page size is fixed at 20. With no sort, both sort parts are empty and only the
        // separating space is sent.
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceTableByServiceQualityUrl +
                        getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&reportTimeType=" + reportTimeType + "&dataType=" + dataType +
                        "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" + startDate + "&endDate=" + endDate + "&sort=" + sortKey + " " + sortOrder + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // Only a failed first page switches to the empty view. A failed later page
                        // leaves the rows already shown and steps the page counter back.
                        if (pageIndex == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            mContentView.setVisibility(View.GONE);
                        } else {
                            // Stepping back lets the next load-more ask for the same page again.
                            // For example, if page 3 fails, pageIndex returns to 2 and the next
                            // scroll requests 3.
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs on success and failure alike. loadMoreComplete ends the table
                        // list's loading-more indicator once a load-more has happened.
                        hideLoadingDialog();
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPage != pageIndex) {
                            return;
                        }
                        // An unsorted page 1 starts from an empty table. Sorted loads keep row 0
                        // so the header's sort states survive.
                        if (pageIndex == 1 && TextUtils.isEmpty(sortKey)) {
                            tableData.clear();
                        }
                        DataReportServiceCountNewTableBean dataReportServiceCountNewTableBean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);

                        // A result code of -1 or zero rows counts as no data. On later pages this
                        // leaves the table unchanged.
                        if (dataReportServiceCountNewTableBean.getResultCode() != -1 && dataReportServiceCountNewTableBean.getResultValue().getRows().size() != 0) {
                            head = dataReportServiceCountNewTableBean.getResultValue().getHead();
                            ll_no_data.setVisibility(View.GONE);
                            mContentView.setVisibility(View.VISIBLE);
                            ArrayList<ArrayList<LockViewBean>> testTempList = new ArrayList<>();
                            ArrayList<LockViewBean> testList = new ArrayList<>();
                            // In the unsorted branch the header row is only added on page 1, ahead
                            // of its rows.
                            if (TextUtils.isEmpty(sortKey)) {
                                if (pageIndex == 1) {
                                    for (int i = 0; i < dataReportServiceCountNewTableBean.getResultValue().getHead().size(); i++) {
                                        testList.add(dataReportServiceCountNewTableBean.getResultValue().getHead().get(i));
                                    }
                                    testTempList.add(testList);
                                }
                                for (int i = 0; i < dataReportServiceCountNewTableBean.getResultValue().getRows().size(); i++) {
                                    ArrayList<LockViewBean> testList2 = new ArrayList<>();
                                    for (int j = 0; j < dataReportServiceCountNewTableBean.getResultValue().getRows().get(i).size(); j++) {
                                        testList2.add(dataReportServiceCountNewTableBean.getResultValue().getRows().get(i).get(j));
                                    }
                                    testTempList.add(testList2);
                                }

                                tableData.addAll(testTempList);
                                if (pageIndex == 1) {
                                    // 默认按 TotalCount 列标记排序状态
                                    try {
                                        for (int i = 0; i < tableData.get(0).size(); i++) {
                                            if (tableData.get(0).get(i).getKey().equals("TotalCount")) {
                                                tableData.get(0).get(i).setState(1);
                                            }
                                        }
                                    } catch (Exception ex) {
                                    }

                                    // Each page-1 load creates a new LockTableNewView in
                                    // mContentView, replacing the previous one.
                                    buildTable();
                                } else {
                                    // Later pages hand over the whole accumulated list, not only
                                    // the new rows.
                                    lockTableView.setTableDatas(tableData);
                                }
                            } else {
                                // Keeps only the header row. After each remove, i-- counters the
                                // shift, e.g. [H,a,b] loses a, then b, ending as [H].
                                if (pageIndex == 1) {
                                    for (int i = 0; i < tableData.size(); i++) {
                                        if (i != 0) {
                                            tableData.remove(i);
                                            i--;
                                        }
                                    }
                                }
                                for (int i = 0; i < dataReportServiceCountNewTableBean.getResultValue().getRows().size(); i++) {
                                    ArrayList<LockViewBean> testList2 = new ArrayList<>();
                                    for (int j = 0; j < dataReportServiceCountNewTableBean.getResultValue().getRows().get(i).size(); j++) {
                                        testList2.add(dataReportServiceCountNewTableBean.getResultValue().getRows().get(i).get(j));
                                    }
                                    testTempList.add(testList2);
                                }

                                // The new rows follow the header kept above, or the rows already
                                // shown on later pages.
                                tableData.addAll(testTempList);
                                if (pageIndex == 1) {
                                    buildTable();
                                } else {
                                    lockTableView.setTableDatas(tableData);
                                }
                            }
                        } else if (pageIndex == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            mContentView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * One-time chart settings. fillPieChart supplies the data and per-load styling.
     */
    private void initPieChart() {
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(true);
        pie_chart.setRotationEnabled(true);
        pie_chart.setRotationAngle(30);
        pie_chart.setUsePercentValues(false);
    }


    /**
     * 表格展示相关代码
     */
    private void buildTable() {
        // The table is drawn into mContentView from tableData, with row 0 and column 0 locked, as
        // set below.
        lockTableView = new LockTableNewView(
                mContext,
                mContentView, tableData);

        lockTableView
                .setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setMinRowHeight(20)//行最小高度
                .setMaxRowHeight(60)//行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(com.elneto.esh.R.color.white)//表头背景色
                .setTableHeadTextColor(com.elneto.esh.R.color.gray_999999)//表头字体颜色
                .setTableContentTextColor(R.color.black)//单元格字体颜色
                .setCellPadding(10)//单元格内边距
                .setNullableString("")//空值替换值
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> allDatas) {
                        // pageIndex is raised before the request, so loadTableData sends the new
                        // page and captures it as requestPage.
                        pageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadTableData();
                        // Kept so onFinished can end this list's loading-more indicator.
                        recyclerView = xRecyclerView;
                    }

                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> allDatas) {

                    }
                })
                .setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
                    @Override
                    public void onItemHeaderClick(View v, int position) {
                        // position does not count the locked first column, so sortByColumn reads
                        // header cell position + 1.
                        sortByColumn(position);
                    }
                })
                .setOnItemSeletor(com.elneto.esh.R.color.white)//设置item选中背景色
                .show(); //显示表格
        // Pull-to-refresh is off, so only load-more fetches further pages.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    /**
     * 加载饼状图数据
     */
    private void loadPieData() {

        // The pie always asks for dataType=1 and isOnlyNotEmpty=true, whichever table tab is
        // selected.
        HttpRequestUtils.httpGet(ConstantValue.getPerformancePieByServiceQualityUrl +
                        getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&reportTimeType=" + reportTimeType + "&dataType=1" +
                        "&isOnlySelf=false&isOnlyNotEmpty=true&startDate=" + startDate + "&endDate=" + endDate,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        pie_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        DataReportWorkOrderPieBean dataReportWorkOrderPieBean = new Gson().fromJson(result, DataReportWorkOrderPieBean.class);
                        // A result code of -1 or an empty list hides the chart and shows the
                        // no-data view.
                        if (dataReportWorkOrderPieBean.getResultCode() != -1 && dataReportWorkOrderPieBean.getResultValue().getDataList().size() != 0) {
                            pie_chart.setVisibility(View.VISIBLE);
                            ll_bar_no_data.setVisibility(View.GONE);
                            //展示饼状图
                            fillPieChart(dataReportWorkOrderPieBean.getResultValue().getDataList());
                        } else {
                            pie_chart.setVisibility(View.GONE);
                            ll_bar_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 加载所有数据
     */
    private void loadAll() {
        // Three independent requests, each updating only its own views, so their replies can
        // arrive in any order.
        loadCards();
        loadPieData();
        loadTableData();
    }


    /***
     * 表头点击排序
     *
     * @param position 点击的列（不含第一列）
     */
    private void sortByColumn(int position) {
        pageIndex = 1;
        // Starts at 1 to skip the first header cell. The clicked column cycles from state 0 or 2
        // to 1 (desc), and from 1 to 2 (asc); every other column goes to 0. For example, clicking
        // TotalCount, already at 1 after page 1, sends asc; clicking again sends desc.
        for (int i = 1; i < tableData.get(0).size(); i++) {
            if (i == position + 1) {
                if (tableData.get(0).get(position + 1).getState() == 0) {
                    tableData.get(0).get(position + 1).setState(1);
                    sortOrder = "desc";
                } else if (tableData.get(0).get(position + 1).getState() == 1) {
                    tableData.get(0).get(position + 1).setState(2);
                    sortOrder = "asc";
                } else {
                    tableData.get(0).get(position + 1).setState(1);
                    sortOrder = "desc";
                }
            } else {
                tableData.get(0).get(i).setState(0);
            }
        }
        // A non-empty sortKey makes loadTableData take its sorted branch and keep the header row.
        sortKey = tableData.get(0).get(position + 1).getKey();
        showLoadDialog();
        loadTableData();
    }

    /**
     * 加载card数据
     */
    private void loadCards() {
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceCardByServiceQualityUrl + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate +
                        "&reportTimeType=" + reportTimeType + "&isOnlySelf=false",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request empties the grid.
                        adapter.setData(new ArrayList<>());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        DataReportWorkOrderCardBean dataReportWorkOrderCardBean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                        // An error code or an empty card list clears the cards already shown.
                        if (dataReportWorkOrderCardBean.getResultCode() != -1 && dataReportWorkOrderCardBean.getResultValue().size() != 0) {
                            adapter.setData(dataReportWorkOrderCardBean.getResultValue());
                        } else {
                            adapter.setData(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * 填充饼状图
     *
     * @param dataList 图表数据
     */
    private void fillPieChart(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> dataList) {
        List<PieEntry> entries = new ArrayList<>();
        // total is the sum of all slice values. Each label shows a value followed by
        // StringUtils.toPercent(value, total), e.g. values 3 and 1 give total 4.
        float total = 0;
        // A null list leaves the data set without entries and shows the no-data text.
        if (dataList == null) {
            entries = null;
            pie_chart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                // Each value is parsed with Float.valueOf and labelled with its key, and the same
                // parsed value goes into total.
                entries.add(new PieEntry(Float.valueOf(dataList.get(i).getValue()), dataList.get(i).getKey()));
                total += Float.valueOf(dataList.get(i).getValue());
            }
        }
        PieDataSet dataset = new PieDataSet(entries, "");
        List<Integer> colors = new ArrayList<Integer>();
        // Slices take colors from Constants.chartColors in order, and the chart reuses them in
        // turn if there are more slices than colors.
        for (int c : Constants.chartColors)
            colors.add(c);
        dataset.setColors(colors);

        PieData data = new PieData(dataset);
        data.setDrawValues(true);  //显示数值
        // The formatter needs an effectively final copy of the running total.
        float finalTotal = total;
        data.setValueFormatter(new ValueFormatter() {   //设置 pieChart 图表上文字的显示格式
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so 2.7 shows as 2 before the percentage.
                String letf = (int) value + "";
                String right = "(" + StringUtils.toPercent(value, finalTotal) + ")";
                return letf + right;
            }
        });
        data.setValueTextSize(12); //在饼状图中实体字体大小

        dataset.setSliceSpace(2f); //设置各扇区之间的距离
        dataset.setHighlightEnabled(true); //设置选中是否扩大显示
        dataset.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);// 数值显示在扇区外

        //pieChart属性设置
        pie_chart.setDrawHoleEnabled(false); //不绘制中心空洞
        pie_chart.setEntryLabelColor(getResources().getColor(com.elneto.esh.R.color.gray_333333));//设置 pieChart 图表上文字的颜色
        pie_chart.setData(data);
        pie_chart.invalidate();
    }

    /**
     * 更新报表的日期
     *
     * @param startDate
     * @param endDate
     * @param reportTimeType
     */
    public void updateDateRange(String startDate, String endDate, int reportTimeType) {
        // The page is reset before loadAll so the table fetches page 1 and replaces old rows. Any
        // column sort and the selected tab are kept.
        pageIndex = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        this.reportTimeType = reportTimeType;
        loadAll();
    }
}
