/*
 * Shows a report of three parts, each filled by its own HTTP GET: cards in a grid, a pie chart and
 * a paged, sortable table. Every request URL is built from the stored preferences plus shared
 * query state (startDate, endDate, reportTimeType), and the table adds dataType, pageIndex,
 * sortField and sortOrder. Radio buttons, header clicks, load-more and updateQuery change that
 * state and then reload; the table's response handler uses pageIndex and sortField to decide
 * whether to rebuild or append. The callbacks use workOrderAdapter and the pie chart set up in
 * initView, so initView must have run before any response arrives.
 */
package com.elneto.esh.fragment.application.datareport.performancereport;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataReportServiceEfficiencyFragment extends BaseAnnotationFragment {
    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.ll_bar_no_data)
    LinearLayout ll_bar_no_data;
    @BindView(R.id.radio_group2)
    RadioGroup radio_group2;
    @BindView(R.id.rb_12)
    RadioButton rb12;
    @BindView(R.id.rb_22)
    RadioButton rb22;
    @BindView(R.id.mContentView)
    LinearLayout mContentView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.icon_card)
    ImageView icon_card;
    @BindView(R.id.icon_table)
    ImageView icon_table;
    /**
     * This holds the header cells of the latest non-empty table response, which icon_table reads
     * to build its explanation list.
     */
    private List<LockViewBean> tableHead;
    /**
     * This is null until the first card response and is replaced on each successful one.
     */
    private DataReportWorkOrderCardBean cardBean;
    /**
     * This is created on every first-page load by setupLockTable; later pages only pass it the
     * grown tableData.
     */
    private LockTableNewView lockTableView;
    private DataReportWorkOrderAdapter workOrderAdapter;
    private String startDate;
    private String endDate;
    private int reportTimeType = 2;
    /**
     * The table page is one-based. Load-more increments it, while a radio change, a sort or
     * updateQuery resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * This is set to 1 or 2 by the radio buttons and is sent only with the table request.
     */
    private int dataType = 1;

    /**
     * Row 0 is the header row, whose cells carry sort states 0, 1 or 2; every later row is one
     * data row, with pages appended in order.
     */
    private ArrayList<ArrayList<LockViewBean>> tableData = new ArrayList<>();
    /**
     * When this is empty the table is unsorted, and that emptiness chooses the branch taken in the
     * table's onSuccess.
     */
    private String sortField = "";
    private String sortOrder = "";
    /**
     * 表格控件
     */
    private XRecyclerView xRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_service_efficiency;
    }

    @Override
    public void initData() {
        // The first load covers only today, from today to today, until updateQuery changes the
        // range.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadAll();
    }

    @Override
    public void initView() {
        workOrderAdapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(workOrderAdapter);
        setupPieChart();
    }

    private void loadTableData() {
        // The page number is captured at request time so that callbacks can drop a response that
        // no longer matches. For example, if load-more raises pageIndex to 3 and a tab switch
        // resets it to 1, the late page-3 reply returns early.
        final int requestPage = pageIndex;
        // The sort parameter is the field and the order joined by a space, for example "TotalCount
        // desc"; when unsorted it is just the space. Pages hold 20 rows.
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceTableByServiceEfficiencyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&reportTimeType=" + reportTimeType + "&dataType=" +
                dataType + "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" + startDate + "&endDate=" + endDate + "&sort=" + sortField + " " + sortOrder + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestPage != pageIndex) {
                    return;
                }
                // A failed first page shows the empty state. A failed later page steps pageIndex
                // back, so the next load-more asks for the same page again.
                if (pageIndex == 1) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                } else {
                    pageIndex = pageIndex - 1;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs after both success and error, so the loading dialog and the load-more
                // spinner always stop; xRecyclerView stays null until the first load-more.
                hideLoadingDialog();
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // Only an unsorted first page clears everything, header included. The sorted
                // branch below keeps row 0 so that its sort states survive.
                if (pageIndex == 1 && TextUtils.isEmpty(sortField)) {
                    tableData.clear();
                }
                Gson gson = new Gson();
                DataReportServiceCountNewTableBean bean = gson.fromJson(result, DataReportServiceCountNewTableBean.class);
                // A result code of -1 or zero rows shows the empty state only on page 1; an empty
                // later page leaves the rows already shown in place.
                if (bean.getResultCode() != -1 && bean.getResultValue().getRows().size() != 0) {
                    tableHead = bean.getResultValue().getHead();
                    ll_no_data.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    ArrayList<ArrayList<LockViewBean>> dataTemp = new ArrayList<>();
                    ArrayList<LockViewBean> headTemp = new ArrayList<>();
                    if (TextUtils.isEmpty(sortField)) {
                        // The header row is prepended only on page 1, so later pages append data
                        // rows alone.
                        if (pageIndex == 1) {
                            for (int j = 0; j < bean.getResultValue().getHead().size(); j++) {
                                headTemp.add(bean.getResultValue().getHead().get(j));
                            }
                            dataTemp.add(headTemp);
                        }
                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> temp = new ArrayList<>();
                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                temp.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            dataTemp.add(temp);
                        }
                        tableData.addAll(dataTemp);
                        // On a fresh unsorted load, the TotalCount header cell gets state 1, the
                        // state that sortByColumn pairs with "desc". Any exception while doing
                        // this is ignored so that the table is still built.
                        if (pageIndex == 1) {
                            try {
                                for (int n = 0; n < tableData.get(0).size(); n++) {
                                    if (tableData.get(0).get(n).getKey().equals("TotalCount")) {
                                        tableData.get(0).get(n).setState(1);
                                    }
                                }
                            } catch (Exception e) {

                            }
                            setupLockTable();
                        } else {
                            lockTableView.setTableDatas(tableData);
                        }
                    } else {
                        // This removes every row except index 0. The i-- undoes the shift caused
                        // by each removal, so a list of 4 rows shrinks to the header alone.
                        if (pageIndex == 1) {
                            for (int i = 0; i < tableData.size(); i++) {
                                if (i != 0) {
                                    tableData.remove(i);
                                    i--;
                                }
                            }
                        }
                        for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                            ArrayList<LockViewBean> temp = new ArrayList<>();
                            for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                                temp.add(bean.getResultValue().getRows().get(i).get(j));
                            }
                            dataTemp.add(temp);
                        }
                        tableData.addAll(dataTemp);
                        if (pageIndex == 1) {
                            // The table is rebuilt from the kept header and the new rows, so the
                            // header keeps the sort arrow states set by sortByColumn.
                            setupLockTable();
                        } else {
                            lockTableView.setTableDatas(tableData);
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * This only configures the chart once from initView; loadPieData and setPieData supply the
     * data later.
     */
    private void setupPieChart() {
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(true);
        pie_chart.setRotationEnabled(true);
        pie_chart.setRotationAngle(30);
        pie_chart.setUsePercentValues(false);
    }

    private void setupLockTable() {
        // The table is drawn inside mContentView with its first row and column locked; the first
        // row is tableData's header row.
        lockTableView = new LockTableNewView(mContext, mContentView, tableData);
        lockTableView.setLockFristColumn(true)
                .setLockFristRow(true)
                .setMaxColumnWidth(100)
                .setMinColumnWidth(40)
                .setMinRowHeight(20)
                .setMaxRowHeight(60)
                .setTextViewSize(12)
                .setFristRowBackGroudColor(R.color.table_head)
                .setTableHeadTextColor(R.color.beijing2)
                .setTableContentTextColor(com.rmondjone.locktableview.R.color.black)
                .setCellPadding(10)
                .setNullableString("").setTableViewListener(new LockTableNewView.OnTableViewListener() {
            @Override
            public void onTableViewScrollChange(int x, int y) {

            }
        }).setTableViewRangeListener(new LockTableNewView.OnTableViewRangeListener() {
            @Override
            public void onLeft(HorizontalScrollView view) {
                Log.e("滚动边界", "滚动到最左边");
            }

            @Override
            public void onRight(HorizontalScrollView view) {
                Log.e("滚动边界", "滚动到最右边");
            }
        }).setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
            @Override
            public void onLoadMore(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> mDatas) {
                // The page is advanced before the request, and the onError branch undoes this when
                // the page fails. The list view is kept so that onFinished can end its loading
                // state.
                pageIndex = pageIndex + 1;
                Log.e("getTableData", "onLoadMore: " + pageIndex);
                loadTableData();
                DataReportServiceEfficiencyFragment.this.xRecyclerView = xRecyclerView;
            }

            @Override
            public void onRefresh(XRecyclerView xRecyclerView, ArrayList<ArrayList<LockViewBean>> mDatas) {

            }
        }).setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
            @Override
            public void onItemHeaderClick(View v, int col) {
                // The header index passed here is turned into a tableData column by sortByColumn.
                sortByColumn(col);
            }
        })
                .setOnItemClickListenter(new LockTableNewView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Log.e("点击事件", position + "");
                    }
                })
                .setOnItemLongClickListenter(new LockTableNewView.OnItemLongClickListenter() {
                    @Override
                    public void onItemLongClick(View v, int position) {
                        Log.e("长按事件", position + "");
                    }
                })
                .setOnItemSeletor(R.color.table_head).show();
        // Pull-to-refresh is off, so new data arrives only through load-more paging or a full
        // reload.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    private void loadPieData() {
        // The pie request fixes dataType=1 and isOnlyNotEmpty=true, so the radio buttons never
        // change the chart. It is not paged.
        HttpRequestUtils.httpGet(ConstantValue.getPerformancePieByServiceEfficiencyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&reportTimeType=" + reportTimeType + "&dataType=1&isOnlySelf=false&isOnlyNotEmpty=true&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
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
                Gson gson = new Gson();
                DataReportWorkOrderPieBean bean = gson.fromJson(result, DataReportWorkOrderPieBean.class);
                // A result code of -1 or an empty list hides the chart and shows its no-data view
                // in place of it.
                if (bean.getResultCode() != -1 && bean.getResultValue().getDataList().size() != 0) {
                    pie_chart.setVisibility(View.VISIBLE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    setPieData(bean.getResultValue().getDataList());

                } else {
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The three requests are independent and may finish in any order. Only the table reads
     * pageIndex, so callers reset it before calling this.
     */
    private void loadAll() {
        loadCardData();
        loadPieData();
        loadTableData();
    }

    /**
     * On failure or an empty result the adapter is cleared of the previous cards. cardBean is
     * replaced on every success and is later read by the card explanation icon.
     */
    private void loadCardData() {
        // The card request carries neither dataType nor paging, so only a date or time-type change
        // alters the cards.
        HttpRequestUtils.httpGet(ConstantValue.getPerformanceCardByServiceEfficiencyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                workOrderAdapter.setData(new ArrayList<>());
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                cardBean = gson.fromJson(result, DataReportWorkOrderCardBean.class);
                // An empty list clears the grid rather than leaving stale cards from an earlier
                // range.
                if (cardBean.getResultCode() != -1 && cardBean.getResultValue().size() != 0) {
                    workOrderAdapter.setData(cardBean.getResultValue());
                } else {
                    workOrderAdapter.setData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Each value string is parsed to a float both for its slice and for the running total that the
     * percentage labels use. For example, "30" and "10" give a total of 40, and the first slice is
     * labelled 30 with StringUtils.toPercent(30, 40). A non-numeric value makes Float.valueOf
     * throw.
     */
    private void setPieData(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> dataListBeans) {
        List<PieEntry> lables = new ArrayList<>();
        float total = 0;
        if (dataListBeans == null) {
            lables = null;
            pie_chart.setNoDataText("暂无数据");
        } else {
            for (int i = 0; i < dataListBeans.size(); i++) {
                lables.add(new PieEntry(Float.valueOf(dataListBeans.get(i).getValue()), dataListBeans.get(i).getKey()));
                total = total + Float.valueOf(dataListBeans.get(i).getValue());
            }
        }
        PieDataSet dataSet = new PieDataSet(lables, "");

        ArrayList<Integer> colors = new ArrayList<>();
        // MPAndroidChart reuses the colour list cyclically when there are more slices than
        // colours.
        for (int c : Constants.chartColors) {
            colors.add(c);
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        float finalTotal = total;
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so a slice of 12.7 is labelled "12", while its percentage is
                // still computed from the unrounded value.
                String result = (int) value + "";
                result = result + "(" + StringUtils.toPercent(value, finalTotal) + ")";
                return result;
            }
        });
        data.setValueTextSize(12f);
        dataSet.setSliceSpace(2f);
        dataSet.setHighlightEnabled(true);
        // Values are drawn outside their slices and entry labels inside them, in black.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pie_chart.setDrawHoleEnabled(false);
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.black));
        pie_chart.setData(data);
        pie_chart.invalidate();
    }

    @Override
    public void addListneer() {
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either button resets paging and sorting and then reloads only the table; the
                // cards and the pie chart do not depend on dataType.
                switch (checkedId) {
                    case R.id.rb_12:
                        showLoadDialog();
                        pageIndex = 1;
                        rb12.setChecked(true);
                        dataType = 1;
                        sortField = "";
                        sortOrder = "";
                        loadTableData();
                        break;
                    case R.id.rb_22:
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
        icon_card.setOnClickListener(v -> {
            // Before the first card response there is nothing to explain, so the click does
            // nothing.
            if (cardBean == null || cardBean.getResultValue() == null) {
                return;
            }
            List<CeShiBean> ceShiBeans = new ArrayList<>();
            ceShiBeans.clear();
            for (int i = 0; i < cardBean.getResultValue().size(); i++) {
                // Only cards with a non-empty first description are listed; an empty list still
                // opens the explanation screen.
                if (!TextUtils.isEmpty(cardBean.getResultValue().get(i).getDescription1())) {
                    CeShiBean bean = new CeShiBean();
                    bean.setName(cardBean.getResultValue().get(i).getName());
                    bean.setDescription1(cardBean.getResultValue().get(i).getDescription1());
                    bean.setDescription2(cardBean.getResultValue().get(i).getDescription2());
                    ceShiBeans.add(bean);
                }
            }
            Intent intent = new Intent(mContext, DataReportExplainActivity.class);
            // ArrayList is Serializable; its CeShiBean elements must be too for the extra to be
            // written.
            intent.putExtra("list", (Serializable) ceShiBeans);
            startActivity(intent);
        });
        icon_table.setOnClickListener(v -> {
            List<CeShiBean> ceShiBeans1 = new ArrayList<>();
            ceShiBeans1.clear();
            // tableHead stays null until a table response with rows arrives.
            if (tableHead == null) return;
            for (int i = 0; i < tableHead.size(); i++) {
                if (!TextUtils.isEmpty(tableHead.get(i).getDescription1())) {
                    CeShiBean bean = new CeShiBean();
                    // Here the entry's name is the header's display value, whereas the card branch
                    // uses the card's name.
                    bean.setName(tableHead.get(i).getValue());
                    bean.setDescription1(tableHead.get(i).getDescription1());
                    bean.setDescription2(tableHead.get(i).getDescription2());
                    ceShiBeans1.add(bean);
                }
            }
            Intent intent = new Intent(mContext, DataReportExplainActivity.class);
            intent.putExtra("list", (Serializable) ceShiBeans1);
            startActivity(intent);
        });
    }

    /**
     * The header index col is one less than the tableData column, so col 0 addresses header cell 1
     * and cell 0 is never sorted. The clicked cell cycles 0 to 1 (desc), 1 to 2 (asc) and 2 back
     * to 1, and every other cell is reset to 0. For example, col 2 in state 0 sets cell 3 to 1 and
     * sends sortField = cell 3's key with "desc". tableData must already hold the header row.
     */
    private void sortByColumn(int col) {
        pageIndex = 1;
        for (int i = 1; i < tableData.get(0).size(); i++) {
            if (i == col + 1) {
                if (tableData.get(0).get(col + 1).getState() == 0) {//降序
                    tableData.get(0).get(col + 1).setState(1);
                    sortOrder = "desc";
                } else if (tableData.get(0).get(col + 1).getState() == 1) {//升序
                    tableData.get(0).get(col + 1).setState(2);
                    sortOrder = "asc";
                } else {
                    tableData.get(0).get(col + 1).setState(1);
                    sortOrder = "desc";
                }
            } else {
                tableData.get(0).get(i).setState(0);
            }
        }
        // The key sent to the server comes from the header cell itself, not from its display text.
        sortField = tableData.get(0).get(col + 1).getKey();
        showLoadDialog();
        loadTableData();
    }

    /**
     * 界面刷新
     *
     * @param startDate
     * @param endDate
     */
    public void updateQuery(String startDate, String endDate, int reportTimeType) {
        // This changes the dates and the time type but keeps dataType and any active sort. A
        // sorted table therefore reloads through the branch that keeps the header's sort states.
        pageIndex = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        this.reportTimeType = reportTimeType;
        loadAll();
    }
}
