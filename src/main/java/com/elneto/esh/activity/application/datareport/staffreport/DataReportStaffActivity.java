/*
 * Shows staff statistics under a time-range filter: a ranking list and a paged, sortable table,
 * both fetched by HTTP GET and parsed with Gson. Every request reads its range from the two title
 * date views, so each filter writes those views and the shared fields (reportTimeType, rankType,
 * tableDataType, pageIndex, sortKey, sortOrder) before calling reloadData or one loader. A rank
 * response replaces the adapter data. Table responses accumulate in tableRows, whose row 0 is the
 * header; page 1 rebuilds the table view, later pages push the grown list into it.
 */
package com.elneto.esh.activity.application.datareport.staffreport;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.activity.application.datareport.explain.DataReportExplainActivity;
import com.elneto.esh.adapter.application.datareport.staffreport.DataReportStaffRankAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.datareport.accessoryreport.DataReportServiceCountNewTableBean;
import com.elneto.esh.domain.application.datareport.productreport.DataStatisticsProductFaultBean;
import com.elneto.esh.domain.application.datareport.staffreport.DataReportRankBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StatusBarUtil;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.google.gson.Gson;
import com.rmondjone.locktableview.LockTableNewView;
import com.rmondjone.locktableview.LockViewBean;
import com.rmondjone.locktableview.R;
import com.rmondjone.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives picked dates through onDateChanged2 as the date picker's listener.
 */
public class DataReportStaffActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    RadioGroup radio_group;
    RadioGroup radio_group2;
    RadioGroup rg_rank;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    RadioButton rb5;
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb_rank1;
    RadioButton rb_rank2;
    RadioButton rb_rank3;
    RadioButton rb_rank4;
    LinearLayout ll_date;
    TextView tv_title_date_start;
    TextView tv_title_date_end;
    TextView tv_date_start;
    TextView tv_date_end;
    LinearLayout ll_no_data;
    LinearLayout mContentView;
    ExpendListView list_view;
    ImageView icon_table;
    ImageView icon_rank;
    LinearLayout view;
    TextView tv_rb4;
    /**
     * Today's date, set once in initData and reused as the end of every preset range.
     */
    private String currentDate;
    /**
     * Id of the custom date field that opened the picker; onDateChanged2 writes the picked date
     * only into that field.
     */
    private int selectedDateViewId;
    /**
     * Backs list_view with the current ranking entries.
     */
    private DataReportStaffRankAdapter rankAdapter;
    /**
     * Created anew by buildTable on every page-1 table load; later pages only call setTableDatas
     * on it.
     */
    private LockTableNewView lockTableView;
    /**
     * The table's scroll view, captured on the first load-more, so it stays null until then and
     * onFinished skips it.
     */
    private XRecyclerView loadMoreView;
    private List<LockViewBean> headerCells;//表格标题
    /**
     * Kept from the last non-empty rank response; icon_rank uses its title and its first entry's
     * descriptions.
     */
    private DataReportRankBean.ResultValueBean rankResult;//排行榜的解释
    private List<DataStatisticsProductFaultBean.ResultValueBean> rankItems = new ArrayList<>();
    /**
     * Sent as dataType on rank requests; rb_rank1 to rb_rank4 set it to 1 to 4.
     */
    private int rankType = 1;//排行榜数据类型
    /**
     * Sent as dataType on table requests; rb12 sets 1, rb22 sets 2.
     */
    private int tableDataType = 1;//表格数据类型
    /**
     * Sent as reportTimeType on both requests: rb1 sets 2, rb2 6, rb3 8, rb5 10, and the search
     * button 12 for a custom range. Starts at 2, matching the today-to-today titles set in
     * initData.
     */
    private int reportTimeType = 2;
    /**
     * One-based table page, 20 rows each. Reset to 1 by every filter change and sort, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Row 0 holds the header cells once a page 1 has loaded without a sort; later rows are data in
     * load order.
     */
    private ArrayList<ArrayList<LockViewBean>> tableRows = new ArrayList<ArrayList<LockViewBean>>();//表格数据
    /**
     * Both empty means no column sort; sortByColumn sets the header key and "desc" or "asc".
     */
    private String sortKey = "", sortOrder = "";


    /**
     * Layout whose view ids the generated binder resolves.
     */
    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_data_report_staff;
    }

    /**
     * Installs every filter, tab and legend listener on the bound views.
     */
    @Override
    public void addListneer() {
        // Preset range buttons. Each one writes the title dates first, because the requests read
        // them, then reloads from page 1. Afterwards it copies the same dates into the custom
        // fields so they show the active range.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change in this group, including the clear issued by the custom label, first
                // restores the custom label to its unselected look.
                tv_rb4.setBackgroundResource(com.elneto.esh.R.drawable.bg_report_custom_time_normal);
                tv_rb4.setTextColor(getResources().getColor(com.elneto.esh.R.color.gray_999999));
                switch (checkedId) {
                    case com.elneto.esh.R.id.rb1:
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 2;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(currentDate);
                        tv_date_end.setText(currentDate);
                        break;
                    case com.elneto.esh.R.id.rb2:
                        String monday = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(monday);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 6;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(monday);
                        tv_date_end.setText(currentDate);
                        break;
                    case com.elneto.esh.R.id.rb3:
                        String scm = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(scm);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 8;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(scm);
                        tv_date_end.setText(currentDate);
                        break;
                    // rb4 has no case here; the custom range is chosen through tv_rb4 instead.
                    case com.elneto.esh.R.id.rb5:
                        String year = DateUtils.getYearStart();
                        tv_title_date_start.setText(year);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 10;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(year);
                        tv_date_end.setText(currentDate);
                        break;
                    // Reached with -1 when clearCheck empties the group; only the style reset
                    // above takes effect.
                    default:
                        break;
                }


            }
        });
        // The custom label toggles the custom date row. clearCheck runs first because it fires the
        // group listener, which resets this label's style. The selected style is set afterwards so
        // it is not undone.
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_group.clearCheck();
                tv_rb4.setBackgroundResource(com.elneto.esh.R.drawable.bg_report_custom_time_selected);
                tv_rb4.setTextColor(getResources().getColor(com.elneto.esh.R.color.white));
                if (ll_date.getVisibility() == View.VISIBLE) {
                    ll_date.setVisibility(View.GONE);
                } else {
                    ll_date.setVisibility(View.VISIBLE);
                }
            }
        });
        // Ranking tabs: each sets rankType and reloads only the rank list, keeping the current
        // range and table.
        rg_rank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case com.elneto.esh.R.id.rb_rank1:
                        rb_rank1.setChecked(true);
                        rankType = 1;
                        loadRankData();
                        break;
                    case com.elneto.esh.R.id.rb_rank2:
                        rb_rank2.setChecked(true);
                        rankType = 2;
                        loadRankData();
                        break;
                    case com.elneto.esh.R.id.rb_rank3:
                        rb_rank3.setChecked(true);
                        rankType = 3;
                        loadRankData();
                        break;
                    case com.elneto.esh.R.id.rb_rank4:
                        rb_rank4.setChecked(true);
                        rankType = 4;
                        loadRankData();
                        break;
                    default:
                        break;
                }
            }
        });
        // Table tabs: each switches tableDataType, drops any column sort and reloads the table
        // from page 1. The loading dialog shown here is hidden in the request's onFinished.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case com.elneto.esh.R.id.rb12:
                        showLoadingDialog();
                        pageIndex = 1;
                        tableDataType = 1;
                        sortKey = "";
                        sortOrder = "";
                        loadTableData();
                        rb12.setChecked(true);
                        mContentView.setVisibility(View.VISIBLE);
                        break;
                    case com.elneto.esh.R.id.rb22:
                        showLoadingDialog();
                        pageIndex = 1;
                        tableDataType = 2;
                        sortKey = "";
                        sortOrder = "";
                        rb22.setChecked(true);
                        loadTableData();
                        mContentView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        //点击表格图例
        icon_table.setOnClickListener(v -> {
            // Collects only the header cells that carry a first description, so columns without
            // one are left out of the explanation screen. Nothing opens before the first
            // successful table load, while headerCells is still null.
            ArrayList<CeShiBean> data = new ArrayList<>();
            data.clear();
            if (headerCells == null) return;
            for (int i = 0; i < headerCells.size(); i++) {
                if (!TextUtils.isEmpty(headerCells.get(i).getDescription1())) {
                    CeShiBean item = new CeShiBean();
                    item.setName(headerCells.get(i).getValue());
                    item.setDescription1(headerCells.get(i).getDescription1());
                    item.setDescription2(headerCells.get(i).getDescription2());
                    data.add(item);
                }
            }
            Intent intent = new Intent(mContext, DataReportExplainActivity.class);
            intent.putExtra("list", data);
            startActivity(intent);
        });
        //点击排行榜解释
        icon_rank.setOnClickListener(v -> {
            // Explains the ranking with its title and the first entry's two descriptions. Nothing
            // opens until a rank response has been stored.
            ArrayList<CeShiBean> data = new ArrayList<>();
            data.clear();
            CeShiBean item = new CeShiBean();
            if (rankResult == null) return;
            item.setName(rankResult.getTitle());
            item.setDescription1(rankResult.getDataList().get(0).getDescription1());
            item.setDescription2(rankResult.getDataList().get(0).getDescription2());
            data.add(item);
            Intent intent = new Intent(mContext, DataReportExplainActivity.class);
            intent.putExtra("list", data);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        // Both titles start on today, so the first requests cover a single day with reportTimeType
        // 2.
        currentDate = DateUtils.getToday();
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);
        //加载数据
        reloadData();
    }

    @Override
    public void initView() {
        // Sets the spacer view's height to the status bar height so content starts below it; this
        // assumes the spacer sits in a LinearLayout.
        int statusbarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = statusbarHeight;
        view.setLayoutParams(params);
        rankAdapter = new DataReportStaffRankAdapter(this);
        list_view.setAdapter(rankAdapter);
    }


    /**
     * Shared by the back arrow, the search button and the two custom date fields through the
     * generated bindings.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.elneto.esh.R.id.iv_back:
                finish();
                break;
            case com.elneto.esh.R.id.tv_btn:
                // The search uses the custom fields as the new range. Both must be non-empty,
                // otherwise a toast is shown and nothing reloads.
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("自定义日期不能为空");
                    return;
                }
                tv_title_date_start.setText(tv_date_start.getText().toString());
                tv_title_date_end.setText(tv_date_end.getText().toString());
                reportTimeType = 12;
                pageIndex = 1;
                reloadData();
                break;
            case com.elneto.esh.R.id.tv_date_start:
            case com.elneto.esh.R.id.tv_date_end:
                // Records which field to fill before the picker opens, since onDateChanged2
                // receives only the date.
                selectedDateViewId = view.getId();
                showDatePicker();
                break;
            default:
                break;
        }
    }

    //选择自定义日期
    private void showDatePicker() {
        // The picker calls back onDateChanged2 on this activity.
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * Fetches the ranking for the current network, title date range, reportTimeType and rankType.
     */
    private void loadRankData() {
        HttpRequestUtils.httpGet(ConstantValue.getStaffRankUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString() + "&reportTimeType=" + reportTimeType + "&dataType=" + rankType + "&isOnlySelf=false", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is hidden here whether the request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                DataReportRankBean bean = new Gson().fromJson(result, DataReportRankBean.class);
                // A result code of -1 or an empty list returns early. rankResult and the adapter
                // then keep whatever the previous response gave.
                if (bean.getResultCode() == -1 || bean.getResultValue().getDataList().size() == 0) {
                    return;
                }
                rankResult = bean.getResultValue();
                rankAdapter.setData(bean.getResultValue().getDataList());

            }
        });
    }


    /**
     * Fetches one page of 20 table rows. sort is sent as key, space, order, e.g. "TotalCount
     * desc", and is a lone space when no sort is set.
     */
    private void loadTableData() {
        HttpRequestUtils.httpGet(ConstantValue.getStaffTableUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + tableDataType + "&reportTimeType=" + reportTimeType +
                "&isOnlySelf=false&isOnlyNotEmpty=false&pageSize=20&pageIndex=" + pageIndex + "&sort=" + sortKey + " " + sortOrder
                + "&startDate=" + tv_title_date_start.getText().toString() + "&endDate=" + tv_title_date_end.getText().toString(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed first page replaces the table with the no-data view. A failed later
                // page steps pageIndex back so the next load-more asks for the same page again.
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
                // Ends the table's load-more indicator; loadMoreView is only set once load-more
                // has been used.
                if (loadMoreView != null) {
                    loadMoreView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only an unsorted first page discards old rows, header included. A sorted first
                // page instead trims the rows below the header further down.
                if (pageIndex == 1 && TextUtils.isEmpty(sortKey)) {
                    tableRows.clear();
                }
                DataReportServiceCountNewTableBean bean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                // An empty page after the first leaves the table as it is, so scrolling past the
                // last page adds nothing.
                if (bean.getResultCode() == -1 || bean.getResultValue().getRows().size() == 0) {
                    if (pageIndex == 1) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                    }
                    return;
                }
                headerCells = bean.getResultValue().getHead();
                ll_no_data.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                ArrayList<ArrayList<LockViewBean>> tableRows_a = new ArrayList<ArrayList<LockViewBean>>();
                ArrayList<LockViewBean> row = new ArrayList<LockViewBean>();
                // Unsorted path: page 1 puts the response's head row first, then every page
                // appends copies of its data rows.
                if (TextUtils.isEmpty(sortKey)) {
                    //第一次刷新的时候要刷新标题
                    if (pageIndex == 1) {
                        //列标题
                        for (int j = 0; j < bean.getResultValue().getHead().size(); j++) {
                            row.add(bean.getResultValue().getHead().get(j));
                        }
                        tableRows_a.add(row);
                    }
                    //每一行数据
                    for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                        ArrayList<LockViewBean> rows = new ArrayList<LockViewBean>();
                        for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                            rows.add(bean.getResultValue().getRows().get(i).get(j));
                        }
                        tableRows_a.add(rows);
                    }
                    tableRows.addAll(tableRows_a);
                    //第一次刷新的时候加载标题
                    if (pageIndex == 1) {
                        try {
                            // Marks the TotalCount column with state 1, the same state a first
                            // header tap gives, so the table opens showing that column as sorted.
                            // A failure while marking is ignored and the table is still built.
                            for (int i = 0; i < tableRows.get(0).size(); i++) {
                                if (tableRows.get(0).get(i).getKey().equals("TotalCount")) {
                                    tableRows.get(0).get(i).setState(1);
                                }
                            }
                        } catch (Exception e) {

                        }
                        buildTable();
                    } else {
                        // Later pages hand the whole accumulated list to the existing table.
                        lockTableView.setTableDatas(tableRows);
                    }
                } else {
                    // Sorted path: the header row, with the sort states set by sortByColumn, is
                    // reused rather than replaced by the response's head.
                    if (pageIndex == 1) {
                        //排序时只保留标题，其它数据清空
                        for (int i = 0; i < tableRows.size(); i++) {
                            // Deletes every row after index 0; stepping i back after each removal
                            // keeps i at 1. For example, [header, a, b] becomes [header, a], then
                            // [header].
                            if (i != 0) {
                                tableRows.remove(i);
                                i--;
                            }
                        }
                    }
                    //每一行数据
                    for (int i = 0; i < bean.getResultValue().getRows().size(); i++) {
                        ArrayList<LockViewBean> rows = new ArrayList<LockViewBean>();
                        for (int j = 0; j < bean.getResultValue().getRows().get(i).size(); j++) {
                            rows.add(bean.getResultValue().getRows().get(i).get(j));
                        }
                        tableRows_a.add(rows);
                    }
                    tableRows.addAll(tableRows_a);
                    // A sorted page 1 also rebuilds the table, so the reordered rows replace the
                    // old view.
                    if (pageIndex == 1) {
                        buildTable();
                    } else {
                        lockTableView.setTableDatas(tableRows);
                    }
                }


            }
        });
    }

    /**
     * Builds a new table into mContentView from tableRows; its first row and first column stay
     * fixed while the rest scrolls.
     */
    private void buildTable() {
        lockTableView = new LockTableNewView(mContext, mContentView, tableRows);
        lockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setColumnWidth(0, 120)//设置指定列宽
                .setColumnWidth(1, 100)//设置指定列宽
                .setMinRowHeight(20) //行最小高度
                .setMaxRowHeight(60) //行最大高度
                .setTextViewSize(12) //字体大小
                .setFristRowBackGroudColor(com.elneto.esh.R.color.white)//表头背景色
                .setTableHeadTextColor(com.elneto.esh.R.color.gray_999999) //表头字体颜色
                .setTableContentTextColor(R.color.black) //单元格字体颜色
                .setCellPadding(10) //设置单元格内边距
                .setNullableString("") //空值替换值
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {//设置加载事件
                    @Override
                    public void onRefresh(XRecyclerView mTableView, ArrayList<ArrayList<LockViewBean>> mTableDatas) {
                    }

                    @Override
                    public void onLoadMore(XRecyclerView mTableView, ArrayList<ArrayList<LockViewBean>> mTableDatas) {
                        // Requests the next page; the response appends to tableRows. The scroll
                        // view is stored so onFinished can end the loading indicator.
                        pageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        loadTableData();
                        loadMoreView = mTableView;
                    }
                }).setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {
                    @Override
                    public void onItemHeaderClick(View view, int index) {
                        // Header taps go to sortByColumn with the tapped index.
                        sortByColumn(index);
                    }
                })
                .setOnItemSeletor(com.elneto.esh.R.color.white)  //设置item按下颜色
                .show(); //显示表格

        // Only load-more is enabled; the onRefresh callback above is empty.
        lockTableView.getTableScrollView().setPullRefreshEnabled(false);
        lockTableView.getTableScrollView().setLoadingMoreEnabled(true);

    }

    /**
     * Both loaders read the same title range, so every range change refreshes the ranking and the
     * table together.
     */
    private void reloadData() {
        loadRankData();
        loadTableData();
    }

    //点击表头排序：切换该列的排序状态，重置其它列，并重新加载第一页
    private void sortByColumn(int index) {
        // The index from the table is shifted by one, so header column 0 is never sorted and
        // column index+1 is the target. The target column cycles 0 to 1 (desc), 1 to 2 (asc) and 2
        // back to 1 (desc); every other column from 1 on is reset to 0. Example: tapping index 0
        // three times sorts column 1 desc, then asc, then desc.
        pageIndex = 1;
        for (int j = 1; j < tableRows.get(0).size(); j++) {
            if (j == index + 1) {//点击的那一列

                if (tableRows.get(0).get(index + 1).getState() == 0) {
                    tableRows.get(0).get(index + 1).setState(1);
                    sortOrder = "desc";
                } else {
                    if (tableRows.get(0).get(index + 1).getState() == 1) {
                        tableRows.get(0).get(index + 1).setState(2);
                        sortOrder = "asc";
                    } else {
                        tableRows.get(0).get(index + 1).setState(1);
                        sortOrder = "desc";
                    }
                }
            } else {
                tableRows.get(0).get(j).setState(0);
            }
        }
        // The sort key is the tapped column's key. Page 1 then reloads through the sorted path in
        // loadTableData.
        sortKey = tableRows.get(0).get(index + 1).getKey();
        showLoadingDialog();
        loadTableData();
    }


    @Override
    public void onDateChanged2(Date date) {
        // Formats the date with the shared df1 pattern before showing it in a field.
        String format = FormatUtils.df1.format(date);
        // The picked date goes to the custom field only. The title, which rank and table requests
        // read, changes when the search button is pressed.
        switch (selectedDateViewId) {
            case com.elneto.esh.R.id.tv_date_start:
                tv_date_start.setText(format);
                break;
            case com.elneto.esh.R.id.tv_date_end:
                tv_date_end.setText(format);
                break;
        }
    }
}
