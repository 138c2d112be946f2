/*
 * Shows the accessory report by accessory: a grid of summary cards, a bar chart and a paged,
 * sortable table with a locked header, each filled by its own HTTP GET over the date range and
 * report time type held in the fragment. The response callbacks rely on the adapters and chart set
 * up in initView. initData sets both dates to today and loads all three. The two radio groups
 * change barDataType or dataType and reload just the chart or the table, while updateQuery
 * replaces the dates and reloads everything. The table callbacks share pageIndex, sortKey,
 * sortOrder and tableData with header-click sorting and load-more paging.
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
 * des:配件报表——配件维度
 */
public class DataReportAccessoryAccessoryFragment extends BaseAnnotationFragment {
    /**
     * These views are filled by the view binder and are null again after unbinding.
     */
    BarChart bar_chart;
    LinearLayout ll_bar_no_data;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;
    RadioButton rb42;
    MyGridView grid_view;
    RadioGroup radio_group5;
    RadioButton rb51;
    RadioButton rb52;
    RadioButton rb53;
    RadioButton rb54;
    LinearLayout ll_table_no_data;
    LinearLayout mContentView;
    private DataReportAccessoryAdapter gridAdapter;
    private DataReportAccessoryTableAdapter tableAdapter;
    /**
     * Both dates are sent as startDate and endDate by all three requests.
     */
    private String startDate, endDate;
    /**
     * reportTimeType is sent with every request. dataType selects the table's data and barDataType
     * the chart's; each starts at 1 and is set to 1 through 4 by the radio groups.
     */
    private int reportTimeType = 2;
    private int dataType = 1;
    private int barDataType = 1;
    private LockTableNewView lockTableView;
    /**
     * While sortKey is empty, the table is unsorted and each page-1 response supplies the header
     * row. Once it is set, the existing header row and its sort states are kept.
     */
    private String sortKey = "";
    private String sortOrder = "";
    /**
     * This is the page of 20 rows that the next table request fetches. It resets to 1 when the
     * filter, sort or dates change, and load more advances it.
     */
    private int pageIndex = 1;
    /**
     * This is the recycler that asked for load more; onFinished calls loadMoreComplete on it to
     * end its footer.
     */
    private XRecyclerView loadingView;
    /**
     * The header row sits at index 0, followed by the data rows of every loaded page. The lock
     * table is built on this list.
     */
    private ArrayList<ArrayList<LockViewBean>> tableData = new ArrayList<>();
    private List<List<DataReportServiceCountTableBean.ResultValueBean.RowsBean>> rowsCache=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_accessory;
    }

    @Override
    public void addListneer() {
        // Each chart option stores its code and refetches only the chart; the table keeps its
        // data.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1_2:
                        rb12.setChecked(true);
                        barDataType = 1;
                        loadBarChart();
                        break;
                    case R.id.rb2_2:
                        rb22.setChecked(true);
                        barDataType = 2;
                        loadBarChart();
                        break;
                    case R.id.rb3_2:
                        barDataType = 3;
                        loadBarChart();
                        break;
                    case R.id.rb4_2:
                        rb42.setChecked(true);
                        barDataType = 4;
                        loadBarChart();
                        break;
                }
            }
        });
        // Switching the table data type drops the sort and restarts at page 1, so the fresh
        // response replaces both header and rows. The loading dialog shown here is hidden by the
        // table request's onFinished.
        radio_group5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1_5:
                        showLoadDialog();
                        rb51.setChecked(true);
                        dataType=1;
                        pageIndex = 1;
                        sortKey="";sortOrder="";
                        loadTableData();
                        break;
                    case R.id.rb2_5:
                        showLoadDialog();
                        rb52.setChecked(true);
                        dataType=2;
                        pageIndex = 1;
                        sortKey="";sortOrder="";
                        loadTableData();
                        break;
                    case R.id.rb3_5:
                        showLoadDialog();
                        rb53.setChecked(true);
                        dataType=3;
                        pageIndex = 1;
                        sortKey="";sortOrder="";
                        loadTableData();
                        break;
                    case R.id.rb4_5:
                        showLoadDialog();
                        rb54.setChecked(true);
                        dataType=4;
                        pageIndex = 1;
                        sortKey="";sortOrder="";
                        loadTableData();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadAllData();
    }

    @Override
    public void initView() {
        // The response callbacks use the adapters and chart created here, so no load should start
        // before this runs.
        gridAdapter = new DataReportAccessoryAdapter(mContext);
        grid_view.setAdapter(gridAdapter);
        initBarChart();
        tableAdapter = new DataReportAccessoryTableAdapter(mContext);
    }

    /**
     * 初始化Bar柱状图
     */
    private void initBarChart() {
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setLabelRotationAngle(-20);//横坐标标签旋转角度
        bar_chart.setExtraBottomOffset(3);//底部额外偏移
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴的的绘制位置
        bar_chart.getAxisLeft().setAxisMinimum(0);
        bar_chart.getAxisRight().setEnabled(false);//删除右边Y轴
        bar_chart.getLegend().setEnabled(false);//去掉底部的数据标记
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);//去掉原点描述文字
        // Granularity 1 keeps axis labels on whole indices, so one bar never gets its label twice.
        xAxis.setGranularity(1f); //设置x轴的最小粒度（如果数据跨度较小，会出现x轴重复标签情况）
        bar_chart.setNoDataText("暂无数据");
    }
    /**
     * Builds a new table over tableData inside mContentView, with the first row and column locked.
     * It is called on every page-1 response, so a reset header or reset rows are shown. Pull
     * refresh is turned off and load more is on, which is why onRefresh does nothing.
     */
    private void initLockTable() {
        lockTableView = new LockTableNewView(mContext, mContentView, tableData);
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setMinRowHeight(30)//行最小高度
                .setMaxRowHeight(100)//行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head) //表头背景色
                .setTableHeadTextColor(R.color.white) //表头字体颜色
                .setTableContentTextColor(com.rmondjone.locktableview.R.color.black) //单元格字体颜色
                .setCellPadding(10)
                .setNullableString("")
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
                    @Override
                    public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> drawedItems) {
                        // The page advances before the request so its callback treats that page as
                        // current. If the request fails, onError steps it back.
                        pageIndex = pageIndex + 1;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadTableData();
                        // The recycler is remembered so that onFinished of this load can stop its
                        // footer.
                        loadingView = xRecyclerView;
                    }

                    @Override
                    public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> drawedItems) {

                    }
                })
                .setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
                    @Override
                    public void onItemHeaderClick(View view, int position) {
                        // The header position goes to sortByColumn, which adds 1 to it to index
                        // into the header row.
                        sortByColumn(position);
                    }
                }).setOnItemSeletor(R.color.table_head)
                .show();
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    /**
     * The three requests run independently, and each hides the loading dialog when it finishes.
     */
    private void loadAllData() {
        loadCards();
        loadBarChart();
        loadTableData();
    }

    private void loadTableData() {
        // The page is captured at send time. The callbacks compare it with pageIndex and drop a
        // response once a later request has moved on, e.g. a page-2 response arriving after load
        // more has already set pageIndex to 3.
        final int requestPage = pageIndex;
        // The page size is fixed at 20, and the sort is sent as the key and the order joined by a
        // space.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryTableUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&accessoryType=1&dataType=" + dataType + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false" +
                "&isOnlyNotEmpty=false&pageSize=" + "20" + "&sort=" + sortKey + " " + sortOrder + "&pageIndex=" + pageIndex + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                // A failure on page 1 shows the no-data view. On a later page the index steps
                // back: if page 3 fails, pageIndex returns to 2, so the next load more asks for
                // page 3 again.
                if (pageIndex == 1) {
                    ll_table_no_data.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                } else {
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // loadingView stays set after the first load more, so every later finish also
                // calls loadMoreComplete on it.
                if (loadingView != null) {
                    loadingView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                if (pageIndex == 1) {
                    rowsCache.clear();
                }
                // When a sort is active, the current header row keeps its arrow states, so only
                // the rows are cleared further down.
                if (pageIndex == 1&& TextUtils.isEmpty(sortKey)) {//只有第一页且没有排序时才清空重新赋值
                    tableData.clear();
                }
                Gson gson = new Gson();
                DataReportServiceCountNewTableBean bean = gson.fromJson(result, DataReportServiceCountNewTableBean.class);
                // A result code of -1 or zero rows counts as no data. On pages after the first,
                // this leaves the table as it was.
                if (bean.getResultCode() != -1 && bean.getResultValue().getRows().size() != 0) {
                    ll_table_no_data.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    ArrayList<ArrayList<LockViewBean>> arrayListList = new ArrayList<ArrayList<LockViewBean>>();
                    ArrayList<LockViewBean> LockViewBeanList;
                    // In unsorted mode, the page-1 response supplies the header row and later
                    // pages only append rows.
                    if (TextUtils.isEmpty(sortKey)) {
                        if (pageIndex == 1) {
                            LockViewBeanList = new ArrayList<>();
                            for (int i = 0; i < bean.getResultValue().getHead().size(); i++) {
                                LockViewBeanList.add(bean.getResultValue().getHead().get(i));
                            }
                            arrayListList.add(LockViewBeanList);
                        }
                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            LockViewBeanList = new ArrayList<>();
                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                LockViewBeanList.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            arrayListList.add(LockViewBeanList);
                        }
                        tableData.addAll(arrayListList);
                        if (pageIndex == 1) {//第一页时将TotalCount列标记为降序并创建表格
                            // The TotalCount header gets state 1, which sortByColumn treats as
                            // descending, to mark the default order. Any exception while looking
                            // for it is swallowed so the table is still built.
                            try {
                                for (int i = 0; i < tableData.get(0).size(); i++) {
                                    if (tableData.get(0).get(i).getKey().equals("TotalCount")) {
                                        tableData.get(0).get(i).setState(1);
                                    }
                                }
                            } catch (Exception ex) {
                            }
                            initLockTable();
                        } else {
                            lockTableView.setTableDatas(tableData);
                        }
                    } else {
                        // Removes every row after the header. After each remove, i drops back so
                        // index 1 is checked again until only the header remains.
                        if (pageIndex == 1) {//清空除第一行的所有数据
                            for (int i = 0; i < tableData.size(); i++) {
                                if (i != 0) {
                                    tableData.remove(i);
                                    i--;
                                }
                            }
                        }
                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            LockViewBeanList = new ArrayList<>();
                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                LockViewBeanList.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            arrayListList.add(LockViewBeanList);
                        }
                        tableData.addAll(arrayListList);
                        if (pageIndex == 1) {//第一页时重新创建表格
                            initLockTable();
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
     * Loads the card totals for the range. This request shows no loading dialog of its own, but it
     * hides the shared one when it finishes.
     */
    private void loadCards() {
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryCardUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences()
                .getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate + "&reportTimeType=" + reportTimeType
                + "&accessoryType=1&isOnlySelf=false",
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        gridAdapter.setData(new ArrayList<>());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        DataReportWorkOrderCardBean bean = gson.fromJson(result, DataReportWorkOrderCardBean.class);
                        // On error or an empty result, the card grid is cleared.
                        if (bean.getResultCode() != -1 && bean.getResultValue().size() != 0) {
                            gridAdapter.setData(bean.getResultValue());
                        } else {
                            gridAdapter.setData(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog for every chart reload, including radio changes.
     */
    private void loadBarChart() {
        showLoadDialog();
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryBarUrl + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + barDataType + "" +
                        "&accessoryType=1&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false" +
                        "" + "&startDate=" + startDate + "&endDate=" + endDate
                , new HttpCommonCallBackListener() {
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
                        Gson gson = new Gson();
                        DataReportWorkOrderBarFloatBean bean = gson.fromJson(result, DataReportWorkOrderBarFloatBean.class);
                        // A result code of -1 or an empty list hides the chart and shows the
                        // no-data view, the same as an error.
                        if (bean.getResultCode() != -1 && bean.getResultValue().getDataList().size() != 0) {
                            bar_chart.setVisibility(View.VISIBLE);
                            ll_bar_no_data.setVisibility(View.GONE);
                            showBarChart(bean.getResultValue().getDataList());
                        }else{
                            bar_chart.setVisibility(View.GONE);
                            ll_bar_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 列排序
     * @param columnPosition
     */
    private void sortByColumn(int columnPosition) {
        // Header click position p maps to header column p+1. That column cycles from state 0 to 1
        // (desc), from 1 to 2 (asc) and from 2 back to 1 (desc), so clicking the same column twice
        // sends desc and then asc. Every other column from index 1 resets to 0, and column 0 is
        // never changed.
        pageIndex = 1;
        for (int i = 1; i < tableData.get(0).size(); i++) {
            if (i == columnPosition + 1) {
                if (tableData.get(0).get(columnPosition + 1).getState() == 0) {
                    tableData.get(0).get(columnPosition + 1).setState(1);
                    sortOrder = "desc";
                } else if (tableData.get(0).get(columnPosition + 1).getState() == 1) {
                    tableData.get(0).get(columnPosition + 1).setState(2);
                    sortOrder = "asc";
                } else {
                    tableData.get(0).get(columnPosition + 1).setState(1);
                    sortOrder = "desc";
                }
            } else {
                tableData.get(0).get(i).setState(0);
            }
        }
        // The clicked column's key becomes the sort field. Page 1 of the sorted data then replaces
        // all rows under the current header.
        sortKey = tableData.get(0).get(columnPosition + 1).getKey();
        showLoadDialog();
        loadTableData();
    }

    /**
     * 显示柱状图
     */
    private void showBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> dataList) {
        // Bar i takes the i-th item's value parsed as a float, and label i is that item's key, so
        // bars and labels share index order.
        List<BarEntry> entries = new ArrayList<BarEntry>();//通过BarEntry来设置柱形
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                entries.add(new BarEntry(i, Float.valueOf(dataList.get(i).getValue())));
            }
        }
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setGranularity(1f); //设置x轴的最小粒度（如果数据跨度较小，会出现x轴重复标签情况）
        if (dataList != null) {
            String[] labels = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                labels[i] = dataList.get(i).getKey();
            }
            xAxis.setValueFormatter(new XAxisValueFormatter(labels));
        }
        BarData data = new BarData();
        BarDataSet barDataSet = new BarDataSet(entries, "barchar");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) { //格式化显示数据
                // Bar values are drawn truncated to whole numbers, e.g. 12.7 shows as 12.
                return "" + (int) value;
            }
        });
        barDataSet.setColor(Color.parseColor("#67b7dc"));
        barDataSet.setValueTextSize(12f);
        data.addDataSet(barDataSet);
        // invalidate redraws the chart with the new data set.
        bar_chart.setData(data);
        bar_chart.invalidate();
    }

    /**
     * 更新查询时间
     */
    public void updateQuery(String startDate, String endDate, int reportTimeType) {
        // Reloads cards, chart and table from page 1 using the current dataType, barDataType and
        // sort settings.
        this.startDate = startDate;
        pageIndex = 1;
        this.endDate = endDate;
        this.reportTimeType = reportTimeType;
        loadAllData();
    }
}
