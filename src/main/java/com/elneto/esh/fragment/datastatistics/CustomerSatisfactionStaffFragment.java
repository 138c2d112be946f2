/*
 * Shows per-staff customer satisfaction counts for a date range as a table with a locked header
 * row and first column. initData sets up the empty-state view and loads today's figures, and
 * setDateRange stores a new range and loads again. Each load sends one HTTP GET and parses the
 * JSON reply with Gson. It then either shows the empty view or fills mContentView through
 * fillTable. requestGeneration is shared by all loads, so only the reply to the latest request
 * changes the screen.
 */
package com.elneto.esh.fragment.datastatistics;

import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.CustomerSatisfactionStaffBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.rmondjone.locktableview.DisplayUtil;
import com.rmondjone.locktableview.LockTableView;
import com.rmondjone.locktableview.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 客户满意度统计（员工）
 */

public class CustomerSatisfactionStaffFragment extends BaseAnnotationFragment {

    LinearLayout mContentView;
    private String startDate;
    private String endDate;
    /**
     * Numbers each load. Callbacks compare the number they captured with the current one. For
     * example, if setDateRange runs twice, loads 1 and 2 are started, and a late reply to load 1
     * sees 1 != 2 and is ignored.
     */
    private int requestGeneration;

    /**
     * The header row's eight titles are name, review count, the five rating levels from very
     * satisfied to very dissatisfied, and satisfaction. fillTable writes each staff row's cells in
     * this same order.
     */
    List<String> headerTitles = Arrays.asList("姓名", "客户评价数", "非常满意", "满意", "一般", "不满意", "非常不满意", "客户满意度");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_satisfaction_staff;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The empty-state image is set to 50 dp square, converted to pixels for the current screen
        // density.
        iv_emptyViewImage.setImageResource(R.mipmap.icon_empty_other);
        int size = DisplayUtil.dip2px(mContext.getApplicationContext(), 50);
        iv_emptyViewImage.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        tv_emptyViewText.setText("暂无数据");
        tv_emptyViewText.setVisibility(View.VISIBLE);

        // Before any range is chosen, both ends of the range are today, so the first load covers a
        // single day.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadSatisfaction();
    }

    private void loadSatisfaction() {
        // Pre-increment gives this request a number newer than any earlier one, and the callbacks
        // below capture it.
        final int generation = ++requestGeneration;
        // The query string is built by plain concatenation, with the service space id appended
        // directly to the base URL and the other values added as named parameters. Nothing is
        // URL-encoded, so the dates must already be in the form the server expects.
        HttpRequestUtils.httpGet(ConstantValue.CUSTOMER_SATISFACTION_STAFF_URL + this.getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + this.getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + this.getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A reply to an older request is dropped, so it cannot overwrite a table built for
                // a newer range.
                if (generation != requestGeneration) {
                    return;
                }
                CustomerSatisfactionStaffBean bean = new Gson().fromJson(result, CustomerSatisfactionStaffBean.class);
                // A result code of -1 or an empty list counts as no data: the empty view is shown
                // and the table container is hidden.
                if (bean.getResultCode() == -1 || bean.getResultValue().size() == 0) {
                    showEmptyView();
                    mContentView.setVisibility(View.GONE);
                } else {
                    hideEmptyView();
                    mContentView.setVisibility(View.VISIBLE);
                    fillTable(bean.getResultValue());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                // A failed current request is shown the same way as an empty result.
                showEmptyView();
                mContentView.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs without the generation check, so a stale request finishing also hides
                // the loading dialog.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Builds a list of string rows: row 0 holds the header titles, and each staff member adds one
     * row of eight cells. Counts are turned into text, so a totalCount of 3 becomes "3". A new
     * LockTableView is created on mContentView each time data arrives.
     */
    private void fillTable(List<CustomerSatisfactionStaffBean.ResultValueBean> resultValue) {
        //填充数据
        ArrayList<ArrayList<String>> mList = new ArrayList<>();
        ArrayList<String> title_list = new ArrayList<>();
        for (int i = 0; i < headerTitles.size(); i++) {
            title_list.add(headerTitles.get(i));
        }
        mList.add(title_list);
        for (int m = 0; m < resultValue.size(); m++) {
            ArrayList<String> list = new ArrayList<>();
            list.add(resultValue.get(m).getStaffName());
            list.add(resultValue.get(m).getTotalCount() + "");
            list.add(resultValue.get(m).getCountLeve5() + "");
            list.add(resultValue.get(m).getCountLeve4() + "");
            list.add(resultValue.get(m).getCountLeve3() + "");
            list.add(resultValue.get(m).getCountLeve2() + "");
            list.add(resultValue.get(m).getCountLevel() + "");
            list.add(resultValue.get(m).getSatisfaction());
            mList.add(list);
        }

        LockTableView mLockTableView = new LockTableView(mContext, mContentView, mList);
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setMinRowHeight(20)//行最小高度
                .setMaxRowHeight(60)//行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(com.elneto.esh.R.color.mtrl_bottom_nav_colored_ripple_color)//表头背景色
                .setTableHeadTextColor(com.elneto.esh.R.color.design_default_color_secondary_variant) //表头字体颜色
                .setTableContentTextColor(R.color.black)  //单元格字体颜色
                .setCellPadding(10)//设置全局单元格内边距
                .setNullableString("") //空值替换值
                .setTableViewListener(new LockTableView.OnTableViewListener() {
                    @Override
                    public void onTableViewScrollChange(int x, int y) {
                    }
                })
                .setTableViewRangeListener(new LockTableView.OnTableViewRangeListener() {
                    @Override
                    public void onLeft(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最左边");
                    }

                    @Override
                    public void onRight(HorizontalScrollView view) {
                        Log.e("滚动边界", "滚动到最右边");
                    }
                })
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                    @Override
                    public void onItemClick(View item, int position) {
                        Log.e("点击事件", position + "");
                    }
                })
                .setOnItemLongClickListenter(new LockTableView.OnItemLongClickListenter() {
                    @Override
                    public void onItemLongClick(View item, int position) {
                        Log.e("长按事件", position + "");
                    }
                })
                .setOnItemSeletor(com.elneto.esh.R.color.mtrl_bottom_nav_colored_ripple_color)
                .show(); //显示表格
        // The table's own scroll view has pull-to-refresh and load-more turned off, so the only
        // way to reload is setDateRange.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    /**
     * Replaces the range and reloads right away. The strings are used as given in the query.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        loadSatisfaction();
    }

    @Override
    public void addListneer() {

    }

}
