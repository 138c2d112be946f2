/*
 * Shows an accessory report by product as a grid of summary cards, a bar chart and a paged,
 * sortable table, each filled by its own HTTP GET built from the stored preferences, the date
 * range and the report time type. initView sets up the adapters and chart, initData sets today as
 * the range and starts all three loads, and the radio group listeners and updateDateRange
 * re-request with a new chart type, table type or range. The table state (pageIndex, sortKey,
 * sortOrder and tableData with its header row at index 0) is shared by loadTableData, the
 * load-more callback and sortByColumn. Page 1 rebuilds the table view, later pages append rows and
 * push them to it, and a response for a page that is no longer current is dropped.
 */
package com.elneto.esh.fragment.application.datareport.accessoryreport;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.datareport.accessoryreport.DataReportAccessoryAdapter;
import com.elneto.esh.adapter.application.datareport.accessoryreport.DataReportAccessoryTableAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountNewTableBean;
import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountTableBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderBarFloatBean;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableNewView;
import com.rmondjone.locktableview.LockViewBean;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:配件报表框架Fragment-商品视图
 */

public class DataReportAccessoryProductFragment extends BaseAnnotationFragment {
    // 报表时间类型
    private int reportTimeType = 2;
    // 表格数据类型
    private int tableDataType = 1;
    // 图表数据类型
    private int chartDataType = 1;
    /**
     * Empty means unsorted; both are joined with a space into the sort parameter, so an unsorted
     * request sends a single space.
     */
    private String sortKey = "";
    private String sortOrder = "";
    /**
     * 1-based table page: raised by load-more, reset to 1 by a table tab, a sort or a new date
     * range, and captured by each request to detect stale responses.
     */
    private int pageIndex = 1;

    BarChart bar_chart; // 柱状图
    LinearLayout ll_bar_no_data; // 图表无数据视图
    RadioGroup radio_group2; // 柱状图分段控制
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;
    RadioButton rb42;
    MyGridView grid_view; // 报表GridView
    private DataReportAccessoryAdapter accessoryAdapter; // 报表适配器
    RadioGroup radio_group5; // 表格分段控制
    RadioButton rb51;
    RadioButton rb52;
    RadioButton rb53;
    RadioButton rb54;
    LinearLayout ll_table_no_data; // 表格无数据视图
    LinearLayout mContentView; // 表格父视图
    private LockTableNewView lockTableView; // 表格控件
    /**
     * Set only by the load-more callback, so it stays null until the first load-more; the table
     * request's onFinished uses it to end the loading-more state.
     */
    private XRecyclerView tableRecyclerView;
    private DataReportAccessoryTableAdapter tableAdapter; // 表格适配器
    /**
     * Index 0 is the header row; its cells' state records the sort mark that sortByColumn cycles
     * (0 none, 1 descending, 2 ascending).
     */
    private ArrayList<ArrayList<LockViewBean>> tableData = new ArrayList<>();
    private List<List<DataReportServiceCountTableBean.ResultValueBean.RowsBean>> rowCache = new ArrayList<>();
    private String startDate;
    private String endDate;

    @Override
    public void initView() {
        // 初始化适配器
        accessoryAdapter = new DataReportAccessoryAdapter(mContext);
        grid_view.setAdapter(accessoryAdapter); // 绑定适配器

        // Axis, legend and description settings are applied once here; showBarChart only replaces
        // the data and the labels.
        setupBarChart();  // 设置图表
        tableAdapter = new DataReportAccessoryTableAdapter(mContext); // 初始化表格适配器
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_accessory_product;
    }

    @Override
    public void initData() {
        // 获取当前开始结束日期
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();

        // The three requests run independently, so their results can arrive in any order and each
        // one hides the loading dialog when it finishes.
        loadAllData(); // 加载所有数据
    }

    @Override
    public void addListneer() {
        // 图表分段控制监听
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // chartDataType becomes the dataType parameter of the bar request; only the chart
                // reloads, while the cards and table keep their data.
                switch (checkedId) {
                    case R.id.rb12:
                        rb12.setChecked(true);
                        chartDataType = 1;
                        loadBarChart(); // 加载图表
                        break;
                    case R.id.rb22:
                        rb22.setChecked(true);
                        chartDataType = 2;
                        loadBarChart(); // 加载图表
                        break;
                    case R.id.rb32:
                        chartDataType = 3;
                        loadBarChart(); // 加载图表
                        break;
                    case R.id.rb42:
                        rb42.setChecked(true);
                        chartDataType = 4;
                        loadBarChart(); // 加载图表
                        break;
                }
            }
        });
        // 表格分段控制监听
        radio_group5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each table tab resets the page to 1 and clears the sort, so its first response
                // clears tableData and rebuilds the table with a fresh header.
                switch (checkedId) {
                    case R.id.rb51:
                        showLoadDialog();

                        rb51.setChecked(true);
                        tableDataType = 1;
                        pageIndex = 1;
                        sortKey = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                    case R.id.rb52:
                        showLoadDialog();

                        rb52.setChecked(true);
                        tableDataType = 2;
                        pageIndex = 1;
                        sortKey = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                    case R.id.rb53:
                        showLoadDialog();

                        rb53.setChecked(true);
                        tableDataType = 3;
                        pageIndex = 1;
                        sortKey = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                    case R.id.rb54:
                        showLoadDialog();

                        rb54.setChecked(true);
                        tableDataType = 4;
                        pageIndex = 1;
                        sortKey = "";
                        sortOrder = "";
                        loadTableData();
                        break;

                }
            }
        });
    }

    /**
     * 初始化图表
     */
    private void setupBarChart() {
        XAxis topAxis = bar_chart.getXAxis();
        // The negative angle tilts long x labels so neighbouring keys overlap less.
        topAxis.setLabelRotationAngle(-20);
        bar_chart.setExtraBottomOffset(3.0f);//设置X轴label与底部的距离
        topAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bar_chart.getAxisLeft().setAxisMinimum(0);//设置Y轴的最小值
        bar_chart.getAxisRight().setEnabled(false);//设置Y右不可见

        Legend legend = bar_chart.getLegend();
        legend.setEnabled(false);//不显示图例

        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);

        topAxis.setGranularity(1f);//最小的X轴刻度而不管缩放程度
        bar_chart.setNoDataText("暂无数据");
    }

    /**
     * 创建表格视图
     */
    private void createLockTable() {
        // A new table view is built over the shared tableData list for every first-page response;
        // later pages only call setTableDatas on this instance.
        lockTableView = new LockTableNewView(mContext, mContentView, tableData);
        lockTableView
                .setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setColumnWidth(0, 100) //设置列宽度
                .setColumnWidth(1, 100)
                .setColumnWidth(2, 100)
                .setMinRowHeight(30) //行最小高度
                .setMaxRowHeight(100) //行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.white) //表头背景色
                .setTableHeadTextColor(R.color.gray_999999) //表头字体颜色
                .setTableContentTextColor(com.rmondjone.locktableview.R.color.black) //单元格字体颜色
                .setCellPadding(10) //设置单元格内边距
                .setNullableString("") //空值替换值
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> tableDatas) {
                        // The page is raised before the request is sent; the request captures this
                        // value, and if it fails the error handler steps it back.
                        pageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadTableData();
                        // Remembered so the table request's onFinished can call loadMoreComplete
                        // on the list that triggered it.
                        tableRecyclerView = xRecyclerView;
                    }

                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> tableDatas) {

                    }
                })
                .setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
                    @Override
                    public void onItemHeaderClick(View view, int position) {
                        // The position is passed unchanged; sortByColumn adds 1 to reach the
                        // matching header cell, which skips the first column.
                        sortByColumn(position);
                    }
                }) //表头点击监听实现
                .setOnItemSeletor(R.color.white) //设置选中项颜色
                .show(); //显示表格
        // With pull-to-refresh off and onRefresh empty, load-more is the only way the table
        // fetches further pages.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    /**
     * 加载所有数据
     */
    private void loadAllData() {
        loadCardData(); // 加载卡片数据
        loadBarChart(); // 加载柱状图
        loadTableData(); // 加载表格数据
    }

    /**
     * 加载表格数据
     */
    private void loadTableData() {
        // The page size is fixed at 20, and the sort parameter carries key and order, e.g.
        // "TotalCount desc".
        String getAccessoryTableNetUrl = ConstantValue.getAccessoryTableUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&accessoryType=2" +
                "&dataType=" + tableDataType +
                "&reportTimeType=" + reportTimeType +
                "&isOnlySelf=false" +
                "&isOnlyNotEmpty=false" +
                "&pageSize=20" +
                "&sort=" + sortKey + " " + sortOrder +
                "&pageIndex=" + pageIndex +
                "&startDate=" + startDate +
                "&endDate=" + endDate;
        // Both handlers compare this with the current pageIndex, so a reply for an older page is
        // ignored, e.g. a page 3 reply arriving after a sort has reset the page to 1.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(getAccessoryTableNetUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                // A failed first page shows the empty view, while a failed later page steps back
                // so the next load-more asks for the same page again, e.g. a failed page 3 leaves
                // pageIndex at 2.
                if (pageIndex == 1) {
                    ll_table_no_data.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();

                // Runs after both success and error, so the dialog and the load-more state are
                // always closed.
                hideLoadingDialog();
                if (tableRecyclerView != null) {
                    tableRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    rowCache.clear();
                }

                // Unsorted, page 1 clears everything, including the header, because the header is
                // re-added from the response; when sorted, the header is kept so its sort marks
                // survive and only data rows are removed below.
                if (pageIndex == 1 && TextUtils.isEmpty(sortKey)) {
                    tableData.clear();
                }

                DataReportServiceCountNewTableBean bean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                // A result code of -1 or an empty row list counts as no data; on a later page that
                // leaves the table and pageIndex unchanged.
                if (bean.getResultCode() != -1 && bean.getResultValue().getRows().size() != 0) {
                    ll_table_no_data.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);

                    ArrayList<ArrayList<LockViewBean>> tableNewData = new ArrayList<>();
                    ArrayList<LockViewBean> rowNewData = new ArrayList<>();

                    // 看是否包含排序，不包含，直接添加 包含先清空之前的数据
                    if (TextUtils.isEmpty(sortKey)) {
                        // 添加表头
                        if (pageIndex == 1) {
                            for (int i = 0; i < bean.getResultValue().getHead().size(); i++) {
                                rowNewData.add(bean.getResultValue().getHead().get(i));
                            }
                            tableNewData.add(rowNewData); //第一行表头
                        }

                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> rowData = new ArrayList<>();
                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                rowData.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            tableNewData.add(rowData);
                        }

                        tableData.addAll(tableNewData);

                        // On an unsorted first page the TotalCount header cell gets state 1, the
                        // descending mark; any exception while marking is swallowed so table
                        // creation still runs.
                        if (pageIndex == 1) {
                            try {
                                for (int i = 0; i < tableData.get(0).size(); i++) {
                                    if (tableData.get(0).get(i).getKey().equals("TotalCount")) {
                                        tableData.get(0).get(i).setState(1);
                                    }
                                }
                            } catch (Exception ex) {

                            }


                            // 创建表格
                            createLockTable();
                        } else {
                            lockTableView.setTableDatas(tableData);
                        }
                    } else {
                        // 排序后，先把表格之前的数据先清除
                        if (pageIndex == 1) {
                            // Stepping i back after each removal keeps it at 1 until only the
                            // header is left, e.g. a header plus 40 rows ends with size 1.
                            for (int i = 0; i < tableData.size(); i++) {
                                if (i != 0) { // 0位为表头，保留
                                    tableData.remove(i);
                                    i--;
                                }
                            }
                        }
                        // Sorted responses contribute rows only, and the header already at index 0
                        // is reused.
                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> rowData = new ArrayList<>();
                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                rowData.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            tableNewData.add(rowData);
                        }

                        tableData.addAll(tableNewData);

                        if (pageIndex == 1) {
                            // 创建表格
                            createLockTable();
                        } else {
                            lockTableView.setTableDatas(tableData);
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        ll_table_no_data.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 加载报表卡片数据
     */
    private void loadCardData() {
        // The card request does not depend on the page, the sort or the table and chart types.
        String getAccessoryCardNetUrl = ConstantValue.getAccessoryCardUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&startDate=" + startDate +
                "&endDate=" + endDate +
                "&reportTimeType=" + reportTimeType +
                "&accessoryType=2" +
                "&isOnlySelf=false";
        HttpRequestUtils.httpGet(getAccessoryCardNetUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request the grid is emptied rather than left showing the previous
                // range's cards.
                accessoryAdapter.setData(new ArrayList<>());
            }

            @Override
            public void onFinished() {
                super.onFinished();

                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                DataReportWorkOrderCardBean bean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // A result code of -1 or an empty list both leave the grid with no cards.
                if (bean.getResultCode() != -1 && bean.getResultValue().size() != 0) {
                    accessoryAdapter.setData(bean.getResultValue());
                } else {
                    accessoryAdapter.setData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 加载图表
     */
    private void loadBarChart() {
        // The dialog opened here is closed in this request's onFinished.
        showLoadDialog();
        String getAccessoryBarNetUrl = ConstantValue.getAccessoryBarUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&dataType=" + chartDataType +
                "&accessoryType=2" +
                "&reportTimeType=" + reportTimeType +
                "&isOnlySelf=false" +
                "&isOnlyNotEmpty=false" +
                "&startDate=" + startDate +
                "&endDate=" + endDate;
        HttpRequestUtils.httpGet(getAccessoryBarNetUrl, new HttpCommonCallBackListener() {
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

                DataReportWorkOrderBarFloatBean bean = new Gson().fromJson(result, DataReportWorkOrderBarFloatBean.class);
                // A result code of -1 or an empty data list hides the chart and shows the empty
                // view instead.
                if (bean.getResultCode() != -1 && bean.getResultValue().getDataList().size() != 0) {
                    bar_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showBarChart(bean.getResultValue().getDataList());
                } else {
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * position counts header cells without the first column, so the clicked cell is position + 1.
     * It cycles 0 to 1 (desc), 1 to 2 (asc) and 2 back to 1, and every other cell from index 1 on
     * resets to 0. For example, position 1 with cell 2 at state 1 becomes state 2 and sortOrder
     * asc.
     */
    private void sortByColumn(int position) {
        pageIndex = 1;
        for (int i = 1; i < tableData.get(0).size(); i++) {
            if (i == (position + 1)) {
                if (tableData.get(0).get(position + 1).getState() == 0) {
                    tableData.get(0).get(position + 1).setState(1);
                    sortOrder = "desc";  // 降序
                } else if (tableData.get(0).get(position + 1).getState() == 1) {
                    tableData.get(0).get(position + 1).setState(2);
                    sortOrder = "asc"; // 升序
                } else {
                    tableData.get(0).get(position + 1).setState(1);
                    sortOrder = "desc";  // 降序
                }
            } else {
                tableData.get(0).get(i).setState(0);
            }
        }

        // The sort key is the clicked header cell's key, read after its state has been updated.
        sortKey = tableData.get(0).get(position + 1).getKey();

        showLoadDialog();
        // Because the page is now 1 and sortKey is non-empty, the response keeps the header and
        // replaces all data rows.
        loadTableData(); // 重新加载数据
    }

    /**
     * 显示图表
     */
    private void showBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> dataList) {
        List<BarEntry> entries = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // Each entry's x value is its list index, which XAxisValueFormatter maps back to
                // the key at the same index in groupValues.
                entries.add(new BarEntry(i, Float.valueOf(dataList.get(i).getValue())));
            }
        }

        XAxis topAxis = bar_chart.getXAxis();
        topAxis.setGranularity(1f);//最小的X轴刻度而不管缩放程度
        if (dataList != null) {
            String[] groupValues = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                groupValues[i] = dataList.get(i).getKey();
            }
            topAxis.setValueFormatter(new XAxisValueFormatter(groupValues));
        }

        BarData data = new BarData();
        BarDataSet dataSet = new BarDataSet(entries, "barchar");
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar labels are truncated to whole numbers, e.g. 12.7 shows as "12".
                return (int) value + "";
            }
        });
        dataSet.setColor(Color.parseColor("#67b7dc"));
        dataSet.setValueTextSize(12);//设置数据字体大小

        data.addDataSet(dataSet);

        bar_chart.setData(data);

        bar_chart.invalidate();//刷新图表
    }

    /**
     * 更新选中的时间范围并重新加载数据
     */
    public void updateDateRange(String startDate, String endDate, int reportTimeType) {
        // A new range resets the page to 1 but keeps the current sort and the chart and table
        // types.
        this.startDate = startDate;
        this.endDate = endDate;
        this.reportTimeType = reportTimeType;
        pageIndex = 1;
        loadAllData(); // 加载所有数据
    }
}
