/*
 * Shows a service network's data report: a ranked list and a paged, sortable lock table, both
 * limited to one date range. A preset radio button, or a confirmed custom range, sets
 * reportTimeType and the title date texts, and then reloadData starts both requests. Each request
 * builds its query from preferences, those title dates and the current type, page and sort fields.
 * requestTableData's success callback rebuilds the LockTableNewView for page 1 and appends rows on
 * load-more. A header tap goes through sortByColumn, which records the sort key and direction in
 * the header cells and fetches page 1 again.
 */
package com.elneto.esh.activity.application.datareport.netreport;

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
 * Function：网点数据报表
 */

public class DataReportNetActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener{

    /**
     * The view fields below are package-private so the view binder can assign them, and they are
     * null after its unbinder runs.
     */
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
     * Today's date from DateUtils.getToday(). It is set once in initData and is the end date
     * of every preset range.
     */
    private String currentDate;
    /**
     * Holds the id of whichever date input opened the picker. onDateChanged2 reads it to decide
     * which input gets the picked date.
     */
    private int pickedDateViewId;
    /**
     * This value is sent as dataType with the rank request. rg_rank sets it to 1 through 4.
     */
    private int rankType = 1;
    /**
     * This value is sent as dataType with the table request. radio_group2 sets it to 1 for rb12
     * and 2 for rb22.
     */
    private int tableDataType = 1;
    /**
     * Sent with both requests. The start value 2 matches the rb1 branch. The other presets set 6,
     * 8 or 10, and a confirmed custom range sets 12.
     */
    private int reportTimeType = 2;
    /**
     * This is the 1-based table page, sent with pageSize=20. onLoadMore increments it, the error
     * callback undoes a failed increment, and every range, type or sort change resets it to 1.
     */
    private int pageIndex = 1;

    /**
     * Row 0 holds the header cells and every later row holds one data row. The LockTableNewView
     * renders this same list, so it is changed in place and passed back on load-more.
     */
    private ArrayList<ArrayList<LockViewBean>> tableRows = new ArrayList<ArrayList<LockViewBean>>();// 数据源

    private DataReportStaffRankAdapter rankAdapter;
    private LockTableNewView tableView;
    private XRecyclerView tableRecyclerView;
    /**
     * Set only from a rank response with a non-empty data list, so icon_rank can always read the
     * first entry.
     */
    private DataReportRankBean.ResultValueBean rankResult;
    /**
     * An empty value means unsorted. requestTableData's success callback picks its branch from
     * this value, and sortByColumn fills it from a header cell key.
     */
    private String sortField = "";
    /**
     * Holds desc or asc from sortByColumn. It is joined to sortField with a space in the sort
     * parameter.
     */
    private String sortDirection = "";
    /**
     * Stays null until a table response with rows arrives, and until then icon_table does nothing.
     */
    private List<LockViewBean> headerCells;

    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_data_report_net;
    }

    @Override
    public void addListneer() {
        // Every check change, including the -1 that clearCheck reports, first resets tv_rb4 to its
        // unselected style. Ids with no case below get only that reset.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tv_rb4.setBackgroundResource(com.elneto.esh.R.drawable.bg_report_custom_time_normal);
                tv_rb4.setTextColor(getResources().getColor(com.elneto.esh.R.color.gray_999999));
                switch (checkedId) {
                    case com.elneto.esh.R.id.rb1: // rb1
                        // The title dates are set before reloadData because both requests read
                        // their startDate and endDate from these texts. The custom inputs are then
                        // filled with the same range afterwards.
                        tv_title_date_start.setText(currentDate);
                        tv_title_date_end.setText(currentDate);
                        // The custom date panel is hidden whenever a preset range is chosen.
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 2;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(currentDate);
                        tv_date_end.setText(currentDate);
                        break;
                    case com.elneto.esh.R.id.rb2: // rb2
                        // For this preset, the range runs from DateUtils.getMondayOfToday() to
                        // today.
                        String lastDate = DateUtils.getMondayOfToday();
                        tv_title_date_start.setText(lastDate);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 6;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(lastDate);
                        tv_date_end.setText(currentDate);
                        break;
                    case com.elneto.esh.R.id.rb3: // rb3
                        // For this preset, the range runs from DateUtils.getThisMonthStart() to
                        // today.
                        String currentWeek = DateUtils.getThisMonthStart();
                        tv_title_date_start.setText(currentWeek);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 8;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(currentWeek);
                        tv_date_end.setText(currentDate);
                        break;
                    case com.elneto.esh.R.id.rb5: // rb5
                        // For this preset, the range runs from DateUtils.getYearStart() to today.
                        String lastWeek = DateUtils.getYearStart();
                        tv_title_date_start.setText(lastWeek);
                        tv_title_date_end.setText(currentDate);
                        ll_date.setVisibility(View.GONE);
                        reportTimeType = 10;
                        pageIndex = 1;
                        reloadData();
                        tv_date_start.setText(lastWeek);
                        tv_date_end.setText(currentDate);
                        break;
                }
            }
        });
        // Clicking tv_rb4 only toggles the custom date panel and requests nothing. Data is
        // reloaded when tv_btn confirms the range.
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearCheck must run before the selected style is applied. It fires radio_group's
                // listener, which resets tv_rb4 to its normal style.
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
        // Changing the rank type re-requests only the rank list, and keeps the current date range
        // and table state.
        rg_rank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case com.elneto.esh.R.id.rb_rank1: // rb_rank1
                        rb_rank1.setChecked(true);
                        rankType = 1;
                        requestRankData();
                        break;
                    case com.elneto.esh.R.id.rb_rank2: // rb_rank2
                        rb_rank2.setChecked(true);
                        rankType = 2;
                        requestRankData();
                        break;
                    case com.elneto.esh.R.id.rb_rank3: // rb_rank3
                        rb_rank3.setChecked(true);
                        rankType = 3;
                        requestRankData();
                        break;
                    case com.elneto.esh.R.id.rb_rank4: // rb_rank4
                        rb_rank4.setChecked(true);
                        rankType = 4;
                        requestRankData();
                        break;
                }
            }
        });
        // Switching table data type clears the sort and goes back to page 1. Because sortField is
        // then empty on page 1, the success callback clears tableRows and rebuilds the table with
        // a fresh header.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case com.elneto.esh.R.id.rb12: // rb12
                        showLoadingDialog();
                        pageIndex = 1;
                        tableDataType = 1;
                        sortField = "";
                        sortDirection = "";
                        requestTableData();// 请求表格数据
                        rb12.setChecked(true);
                        mContentView.setVisibility(View.VISIBLE);
                        break;
                    case com.elneto.esh.R.id.rb22: // rb22
                        showLoadingDialog();
                        pageIndex = 1;
                        tableDataType = 2;
                        sortField = "";
                        sortDirection = "";
                        rb22.setChecked(true);
                        requestTableData();// 请求表格数据
                        mContentView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Only header cells with a non-empty description1 are passed on. For example, a six-cell
        // header in which two cells carry descriptions opens the explain screen with two entries.
        icon_table.setOnClickListener(v -> {
            if (headerCells == null) {
                return;
            }
            ArrayList<CeShiBean> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < headerCells.size(); i++) {
                if (!TextUtils.isEmpty(headerCells.get(i).getDescription1())) {
                    CeShiBean ceShiBean = new CeShiBean();
                    ceShiBean.setName(headerCells.get(i).getValue());
                    ceShiBean.setDescription1(headerCells.get(i).getDescription1());
                    ceShiBean.setDescription2(headerCells.get(i).getDescription2());
                    list.add(ceShiBean);
                }
            }
            Intent intent = new Intent(mContext, DataReportExplainActivity.class);
            intent.putExtra("list", list);
            startActivity(intent);
        });
        // The explain screen gets one entry: the rank title plus the descriptions of the first
        // data item.
        icon_rank.setOnClickListener(v -> {
            if (rankResult == null) {
                return;
            }
            ArrayList<CeShiBean> list = new ArrayList<>();
            list.clear();
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName(rankResult.getTitle());
            ceShiBean.setDescription1(rankResult.getDataList().get(0).getDescription1());
            ceShiBean.setDescription2(rankResult.getDataList().get(0).getDescription2());
            list.add(ceShiBean);
            Intent intent = new Intent(mContext, DataReportExplainActivity.class);
            intent.putExtra("list", list);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // currentDate must be set here before any preset listener uses it. Seeding the titles with
        // today makes the first reloadData ask for today with reportTimeType 2.
        currentDate = DateUtils.getToday();
        tv_title_date_start.setText(currentDate);
        tv_title_date_end.setText(currentDate);
        reloadData();
    }

    @Override
    public void initView() {
        // The spacer view is sized to the status bar height so that the content below starts under
        // the status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        view.setLayoutParams(layoutParams);
        rankAdapter = new DataReportStaffRankAdapter(this);
        rankAdapter.setShowHeadImg(false);
        list_view.setAdapter(rankAdapter);
    }

    /**
     * This shared click handler receives the four views bound by the view binder, and it tells
     * them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.elneto.esh.R.id.iv_back: // 返回
                finish();
                break;
            case com.elneto.esh.R.id.tv_btn: // 确认自定义日期
                // Both custom inputs must hold a date. The titles are copied from them because the
                // requests read only the title texts.
                if (!TextUtils.isEmpty(tv_date_start.getText().toString()) && !TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    tv_title_date_start.setText(tv_date_start.getText().toString());
                    tv_title_date_end.setText(tv_date_end.getText().toString());
                    reportTimeType = 12;
                    pageIndex = 1;
                    reloadData();
                } else {
                    showToast("自定义日期不能为空");
                }
                break;
            case com.elneto.esh.R.id.tv_date_end: // tv_date_end
            case com.elneto.esh.R.id.tv_date_start: // tv_date_start
                // The picker callback has no view argument, so the clicked input's id is stored
                // here for onDateChanged2.
                pickedDateViewId = view.getId();
                showDatePicker();
                break;
        }
    }

    /**
     * The picked date comes back through onDateChanged2, because this activity registers itself as
     * the dialog's listener.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    /**
     * The query is built by appending strings. The service space id is appended straight after the
     * prefix, and the dates come from the title texts.
     */
    private void requestRankData() {
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkRankUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + tv_title_date_start.getText().toString()
                + "&endDate=" + tv_title_date_end.getText().toString()
                + "&reportTimeType=" + reportTimeType
                + "&dataType=" + rankType
                + "&isOnlySelf=false", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden whether the request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportRankBean timeBean = new Gson().fromJson(result, DataReportRankBean.class);
                // A -1 result code or an empty data list leaves both rankResult and the adapter's
                // current rows unchanged.
                if (timeBean.getResultCode() != -1 && timeBean.getResultValue().getDataList().size() != 0) {
                    rankResult = timeBean.getResultValue();
                    rankAdapter.setData(timeBean.getResultValue().getDataList());
                }
            }
        });
    }

    private void requestTableData() {
        // The sort value is sortField, a space, then sortDirection. For example, TotalCount and
        // desc give sort=TotalCount desc, and an unsorted request sends a single space.
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkTableUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + tableDataType
                + "&reportTimeType=" + reportTimeType
                + "&isOnlySelf=false"
                + "&isOnlyNotEmpty=false"
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex
                + "&sort=" + sortField + (" ") + sortDirection
                + "&startDate=" + tv_title_date_start.getText().toString()
                + "&endDate=" + tv_title_date_end.getText().toString(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed first page swaps the table for the no-data panel.
                if (pageIndex == 1) {
                    ll_no_data.setVisibility(View.VISIBLE);
                    mContentView.setVisibility(View.GONE);
                } else {
                    // The next load-more asks for the failed page again.
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // tableRecyclerView is set only by the first onLoadMore, so before any load-more
                // there is no scroll view to notify.
                if (tableRecyclerView != null) {
                    tableRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only an unsorted first page starts over from an empty list. A sorted first page
                // keeps row 0 so the header's sort states survive.
                if (pageIndex == 1 && TextUtils.isEmpty(sortField)) {
                    tableRows.clear();
                }
                DataReportServiceCountNewTableBean timeBean = new Gson().fromJson(result, DataReportServiceCountNewTableBean.class);
                // A response is used only if its code is not -1 and it has at least one row.
                // Otherwise the code falls through to the no-data handling.
                if (timeBean.getResultCode() != -1 && timeBean.getResultValue().getRows().size() != 0) {
                    headerCells = timeBean.getResultValue().getHead();
                    ll_no_data.setVisibility(View.GONE);
                    mContentView.setVisibility(View.VISIBLE);
                    // 表格行数据
                    ArrayList<ArrayList<LockViewBean>> rowBeans = new ArrayList<ArrayList<LockViewBean>>();
                    // 临时
                    ArrayList<LockViewBean> temp = null;
                    // 临时
                    List<LockViewBean> temp2 = null;
                    // In unsorted mode, page 1 adds the header as row 0 before its rows and later
                    // pages add rows only. For example, two pages of 20 rows leave tableRows with
                    // 1 + 20 + 20 = 41 entries.
                    if (TextUtils.isEmpty(sortField)) {
                        if (pageIndex == 1) {
                            // 加载表头
                            temp2 = new ArrayList<LockViewBean>();
                            for (int j = 0; j < timeBean.getResultValue().getHead().size(); j++) {
                                temp2.add(timeBean.getResultValue().getHead().get(j));
                            }
                            rowBeans.add((ArrayList<LockViewBean>) temp2);
                        }
                        // 加载表格
                        for (int j = 0; j < timeBean.getResultValue().getRows().size(); j++) {
                            temp = new ArrayList<LockViewBean>();
                            for (int k = 0; k < timeBean.getResultValue().getRows().get(j).size(); k++) {
                                temp.add(timeBean.getResultValue().getRows().get(j).get(k));
                            }
                            rowBeans.add(temp);
                        }
                        tableRows.addAll(rowBeans);
                        if (pageIndex == 1) {
                            try {
                                // A header cell keyed TotalCount is given state 1, the state that
                                // sortByColumn pairs with desc. A missing header row is caught and
                                // ignored.
                                for (int i = 0; i < tableRows.get(0).size(); i++) {
                                    if (tableRows.get(0).get(i).getKey().equals("TotalCount")) {
                                        tableRows.get(0).get(i).setState(1);
                                    }
                                }
                            } catch (Exception e) {
                            }
                            // 第一页时重新生成表格
                            buildTable();
                        } else {
                            // 加载更多时刷新表格数据
                            tableView.setTableDatas(tableRows);
                        }
                    } else {
                        // 保留表头，移除其余行
                        if (pageIndex == 1) {
                            // Every row after the header is removed. The i-- keeps i at 1, so a
                            // list of 21 rows loses index 1 twenty times and ends with only the
                            // header.
                            for (int i = 0; i < tableRows.size(); i++) {
                                if (i != 0) {
                                    tableRows.remove(i);
                                    i--;
                                }
                            }
                        }
                        // 加载表格
                        for (int j = 0; j < timeBean.getResultValue().getRows().size(); j++) {
                            temp = new ArrayList<LockViewBean>();
                            for (int k = 0; k < timeBean.getResultValue().getRows().get(j).size(); k++) {
                                temp.add(timeBean.getResultValue().getRows().get(j).get(k));
                            }
                            rowBeans.add(temp);
                        }
                        tableRows.addAll(rowBeans);
                        // A sorted first page still rebuilds the table, using the kept header with
                        // its updated sort states.
                        if (pageIndex == 1) {
                            // 第一页时重新生成表格
                            buildTable();
                        } else {
                            // 加载更多时刷新表格数据
                            tableView.setTableDatas(tableRows);
                        }
                    }
                } else {
                    // A response with no rows or a -1 code shows the no-data panel only on page 1.
                    // On a later page, the rows already shown stay on screen.
                    if (pageIndex == 1) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        mContentView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new LockTableNewView in mContentView over the shared tableRows. Load-more
     * then updates that instance through setTableDatas.
     */
    private void buildTable() {
        //必须写在设置表格数据后面，这里才开始生成表格
        tableView = new LockTableNewView(mContext, mContentView, tableRows);
        tableView
                // 设置首列是否固定
                .setLockFristColumn(true)
                // 设置首行是否固定
                .setLockFristRow(true)
                // 设置最大列宽
                .setMaxColumnWidth(100).setMinColumnWidth(40)
                // 设置相应的列宽
                .setColumnWidth(0, 100)
                // 行高
                .setMinRowHeight(20).setMaxRowHeight(60)
                // 字体大小
                .setTextViewSize(12)
                // 设置表头背景色
                .setFristRowBackGroudColor(com.elneto.esh.R.color.white)
                // 表头文字颜色
                .setTableHeadTextColor(com.elneto.esh.R.color.gray_999999)
                // 内容文字颜色
                .setTableContentTextColor(R.color.black)
                // 内容边距
                .setCellPadding(10)
                // 设置空值
                .setNullableString("")
                .setOnLoadingListener(new LockTableNewView.OnLoadingListener() {
                    @Override
                    public void onLoadMore(XRecyclerView tableScrollView, ArrayList<ArrayList<LockViewBean>> allDatas) {
                        // pageIndex is incremented before the request so that the query asks for
                        // the next page. The scroll view is kept so the request's onFinished can
                        // end the loading state.
                        pageIndex++;
                        Log.e("getTableData", "onLoadMore: " + pageIndex);
                        requestTableData();
                        tableRecyclerView = tableScrollView;
                    }

                    @Override
                    public void onRefresh(XRecyclerView tableScrollView, ArrayList<ArrayList<LockViewBean>> allDatas) {

                    }
                })
                // 表头的点击事件
                .setOnItemHeaderClickListenter(new LockTableNewView.OnItemHeaderClickListenter() {

                    @Override
                    public void onItemHeaderClick(View v, int pos) {
                        // sortByColumn treats pos as an index over the columns after the first and
                        // reads header cell pos + 1.
                        sortByColumn(pos);
                    }
                })
                // 选中某行的数据的颜色
                .setOnItemSeletor(com.elneto.esh.R.color.white).show(); //显示表格
        // Pull-to-refresh is turned off, which matches the empty onRefresh, and only load-more
        // paging stays on.
        tableView.getTableScrollView().setPullRefreshEnabled(false);
        tableView.getTableScrollView().setLoadingMoreEnabled(true);
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        // Both requests read the same title dates and reportTimeType. Every caller sets pageIndex
        // to 1 before calling this method.
        requestRankData();
        requestTableData();
    }

    /**
     * 表头点击排序
     *
     * @param pos 点击列
     */
    private void sortByColumn(int pos) {
        // Header cells from index 1 onward are updated. The tapped cell cycles 0→1 (desc), 1→2
        // (asc) and 2→1 (desc), and every other cell goes back to 0. For example, tapping pos 2
        // three times gives desc, asc, then desc on cell 3.
        pageIndex = 1;
        for (int i = 1; i < tableRows.get(0).size(); i++) {
            if (i == pos + 1) {
                if (tableRows.get(0).get(pos + 1).getState() == 0) {
                    tableRows.get(0).get(pos + 1).setState(1);
                    sortDirection = "desc";
                } else if (tableRows.get(0).get(pos + 1).getState() == 1) {
                    tableRows.get(0).get(pos + 1).setState(2);
                    sortDirection = "asc";
                } else {
                    tableRows.get(0).get(pos + 1).setState(1);
                    sortDirection = "desc";
                }
            } else {
                tableRows.get(0).get(i).setState(0);
            }
        }
        // The tapped cell's key becomes the sort field. Because it is non-empty, the page-1
        // response takes the sorted branch and keeps this header row.
        sortField = tableRows.get(0).get(pos + 1).getKey();
        showLoadingDialog();
        requestTableData();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted with FormatUtils.df1, and any other stored id leaves both inputs
        // unchanged.
        String s = FormatUtils.df1.format(date);
        // Picking a date changes only the input. The title dates, which every request reads,
        // change when the range is confirmed.
        switch (pickedDateViewId) {
            case com.elneto.esh.R.id.tv_date_start: // tv_date_start
                tv_date_start.setText(s);
                break;
            case com.elneto.esh.R.id.tv_date_end: // tv_date_end
                tv_date_end.setText(s);
                break;
        }
    }
}
