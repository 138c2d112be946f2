/*
 * Fetches per-network rating counts for the stored service space and network over a date range and
 * shows them as a table whose header row and first column stay fixed. initData prepares the empty
 * view and defaults both dates to today, and setDateRange replaces them. Both paths go through
 * loadNetData, which raises requestGeneration so that callbacks from older requests do nothing. A
 * non-empty successful response becomes string rows, which showLockTable hands to a new
 * LockTableView in mContentView. A failure or an empty result shows the empty view and hides the
 * container.
 */
package com.elneto.esh.fragment.datastatistics;

import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.CustomerSatisfactionNetBean;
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
 * 新客户满意度 使用LockTableView
 *
 */
public class CustomerSatisfactionNetNewFragment extends BaseAnnotationFragment {
    private String startDate;
    private String endDate;
    /**
     * Raised before every request; a callback whose captured value differs belongs to an older
     * request and changes nothing. Example: initData sends request 1 and setDateRange sends
     * request 2. A late reply to request 1 then sees 1 != 2 and returns.
     */
    private int requestGeneration;
    /**
     * Column titles in display order. showLockTable fills each data row in this same order, so the
     * two must change together.
     */
    List<String> tableHeaders = Arrays.asList("组织名称", "客户评价数", "非常满意", "满意", "一般", "不满意", "非常不满意", "客户满意度");
    LinearLayout mContentView;

    @Override
    protected int getLayoutId() {
        // The app's own resources are written as com.elneto.esh.R because the plain R imported in
        // this file belongs to the LockTableView library.
        return com.elneto.esh.R.layout.fragment_customer_satisfaction_net_new;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // iv_emptyViewImage and tv_emptyViewText come from the base fragment. The logo is sized to
        // 50 dp, converted to pixels for the device.
        iv_emptyViewImage.setImageResource(com.elneto.esh.R.mipmap.logo_elneto);
        int emptyLogoSize = DisplayUtil.dip2px(mContext.getApplicationContext(), 50);
        iv_emptyViewImage.setLayoutParams(new LinearLayout.LayoutParams(emptyLogoSize, emptyLogoSize));
        tv_emptyViewText.setText("暂无数据");
        tv_emptyViewText.setVisibility(View.VISIBLE);
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();

        loadNetData();
    }

    private void loadNetData() {
        // The pre-increment stores the new value and captures it in one step, so this request
        // becomes the newest.
        final int generation = ++requestGeneration;
        HttpRequestUtils.httpGet(ConstantValue.CUSTOMER_SATISFACTION_NET_URL + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (generation != requestGeneration) {
                    return;
                }
                showEmptyView();
                mContentView.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden whether or not the reply is still current.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                CustomerSatisfactionNetBean customerSatisfactionNetBean = new Gson().fromJson(result, CustomerSatisfactionNetBean.class);
                // A result code of -1 or an empty list counts as no data.
                if (customerSatisfactionNetBean.getResultCode() == -1 || customerSatisfactionNetBean.getResultValue().size() == 0) {
                    showEmptyView();
                    mContentView.setVisibility(View.GONE);
                } else {
                    hideEmptyView();
                    mContentView.setVisibility(View.VISIBLE);
                    showLockTable(customerSatisfactionNetBean.getResultValue());
                }
            }
        });
    }

    private void showLockTable(List<CustomerSatisfactionNetBean.ResultValueBean> resultValue) {
        ArrayList<ArrayList<String>> mTableDatas = new ArrayList<>();

        // The header is copied into a new ArrayList because the LockTableView constructor takes
        // ArrayList rows, and the list from Arrays.asList is not one.
        ArrayList<String> header = new ArrayList<>();

        for (int k = 0; k < tableHeaders.size(); k++) {
            String s = tableHeaders.get(k);
            header.add(s);
        }
        mTableDatas.add(header);


        // One row per network, with eight cells matching tableHeaders: the name, the total, the
        // five counts from getCountLeve5 down to getCountLevel, and then the satisfaction text.
        // Counts become strings by appending an empty string.
        for (int h = 0; h < resultValue.size(); h++) {
            ArrayList<String> rowData = new ArrayList<>();
            rowData.add(resultValue.get(h).getServiceNetworkName());
            rowData.add(resultValue.get(h).getTotalCount() + "");
            rowData.add(resultValue.get(h).getCountLeve5() + "");
            rowData.add(resultValue.get(h).getCountLeve4() + "");
            rowData.add(resultValue.get(h).getCountLeve3() + "");
            rowData.add(resultValue.get(h).getCountLeve2() + "");
            rowData.add(resultValue.get(h).getCountLevel() + "");
            rowData.add(resultValue.get(h).getSatisfaction());
            mTableDatas.add(rowData);
        }

        // A new table is built over mContentView on every usable response.
        LockTableView mLockTableView = new LockTableView(mContext, mContentView, mTableDatas);

        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(40) //列最小宽度
                .setMinRowHeight(20)//行最小高度
                .setMaxRowHeight(60)//行最大高度
                .setTextViewSize(12) //单元格字体大小
                .setFristRowBackGroudColor(com.elneto.esh.R.color.table_head)//表头背景色
                .setTableHeadTextColor(com.elneto.esh.R.color.text_normal_color) //表头字体颜色
                .setTableContentTextColor(R.color.black)//单元格字体颜色
                .setCellPadding(10)//单元格内边距
                .setNullableString("")//空值替换值
                .setTableViewListener(new LockTableView.OnTableViewListener() { //设置横向或纵向滚动监听
                    // The scroll, edge, click and long-click listeners only log or do nothing;
                    // they change no state.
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
                .setOnItemClickListenter(new LockTableView.OnItemClickListenter() { //设置item的点击事件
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
                .setOnItemSeletor(com.elneto.esh.R.color.table_head)//设置Item的选中效果
                .show(); //显示表格
        // Pull-to-refresh and load-more are switched off on the table's scroll view once show()
        // has built it.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(false);
    }

    @Override
    public void initView() {
    }


    /**
     * 按新的日期范围重新加载数据
     *
     * @param startDateTemp 开始日期
     * @param endDateTemp   结束日期
     */
    public void setDateRange(String startDateTemp, String endDateTemp) {
        // The new dates replace the old ones, and loadNetData makes earlier replies stale, so the
        // table shows only this range.
        this.startDate = startDateTemp;
        this.endDate = endDateTemp;
        loadNetData();
    }
}
