/*
 * Shows a table of work-order statistics per service network for a date range. initView fills
 * DisplayUtil's screen fields; initData sets both dates to today, prepares the empty view and
 * calls requestData; setDateRange later swaps the range and requests again. Each reply is parsed
 * with Gson and either shows the empty view or, through showTable, fills mContentView with a
 * LockTableView. requestGeneration lets replies of superseded requests ignore themselves.
 */
package com.elneto.esh.fragment.datastatistics;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.datareport.ServiceCategoryStatisticBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;
import com.rmondjone.locktableview.DisplayUtil;
import com.rmondjone.locktableview.LockTableView;
import com.rmondjone.locktableview.R;

import java.util.ArrayList;
import java.util.List;

public class DataStatisticsServiceCountNetNewFragment extends BaseAnnotationFragment {

    /**
     * Container that showTable hands to LockTableView; it is assigned by the view binder and
     * hidden whenever a current reply has no data.
     */
    LinearLayout mContentView;
    private String startDate, endDate;
    /**
     * Incremented by each requestData call; callbacks compare their captured copy with it to learn
     * whether a newer request has started.
     */
    private int requestGeneration;

    /**
     * 一、显示的布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics_service_count_net_new;
    }

    /**
     * Writes the display metrics into DisplayUtil's static fields; they are process-wide, so each
     * call overwrites them for every reader.
     */
    private void initDisplayUtil() {
        DisplayMetrics dm;
        dm = getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(mContext.getApplicationContext(), dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(mContext.getApplicationContext(), dm.heightPixels);
    }

    /**
     * 二、初始化数据
     */
    @Override
    public void initData() {
        // The dates are assigned before requestData because the URL is built from startDate and
        // endDate, so the first load asks for today only.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        iv_emptyViewImage.setImageResource(R.mipmap.icon_empty_other);
        int p = DisplayUtil.dip2px(mContext.getApplicationContext(), 50);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(p, p);
        iv_emptyViewImage.setLayoutParams(linearParams);
        tv_emptyViewText.setText("暂无数据");
        tv_emptyViewText.setVisibility(View.VISIBLE);


        requestData();
    }

    /**
     * 三、监听事件
     * 请不要在这里初始化任何数据，数据请在方法二中完成
     */

    @Override
    public void addListneer() {


    }

    /**
     * 四、初始化控件
     */
    @Override
    public void initView() {
        initDisplayUtil();
    }

    /**
     * The base URL constant is followed directly by the service space id, then network id, network
     * type and both dates as query parameters.
     */
    private void requestData() {
        // Pre-increment, so the first request captures 1. If setDateRange runs before that reply
        // arrives, the new request captures 2, and the late reply for 1 is dropped in both onError
        // and onSuccess.
        final int generation = ++requestGeneration;
        String url = ConstantValue.getServiceCountByNetWorkUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate + "&endDate=" + endDate;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (generation != requestGeneration) {
                    return;
                }
                showEmptyView();
                mContentView.setVisibility(View.GONE);
            }



            // Not guarded by the generation check, so every request, stale or not, hides the
            // loading dialog when it ends.
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (generation != requestGeneration) {
                    return;
                }
                ServiceCategoryStatisticBean serviceCategoryStatisticBean = new Gson().fromJson(result, ServiceCategoryStatisticBean.class);
                // A result code of -1 or an empty result list both lead to the empty view; only a
                // non-empty list reaches showTable, which needs an element 0.
                if (serviceCategoryStatisticBean.getResultCode() == -1 || serviceCategoryStatisticBean.getResultValue().size() == 0) {
                    showEmptyView();
                    mContentView.setVisibility(View.GONE);
                } else {
                    hideEmptyView();
                    mContentView.setVisibility(View.VISIBLE);
                    showTable(serviceCategoryStatisticBean.getResultValue());
                }
            }


        });
    }

    /**
     * Builds LockTableView rows with row 0 as the header. Category headings come from the first
     * element, and each row appends its own counts in list order, so every element's category list
     * must line up with the first one.
     */
    private void showTable(List<ServiceCategoryStatisticBean.ResultValueBean> list) {
        ArrayList<ArrayList<String>> tableDatas = new ArrayList<>();
        ArrayList<String> tableTitle = new ArrayList<>();
        tableTitle.add("网点名称");
        tableTitle.add("工单总数");
        for (int i = 0; i < list.get(0).getServiceCategoryStatisticList().size(); i++) {
            tableTitle.add(list.get(0).getServiceCategoryStatisticList().get(i).getServiceCategoryID());
        }

        tableDatas.add(tableTitle);

        // Example: a first element with three categories gives a five-column header. A network
        // named A with total 7 and counts 2, 3, 2 becomes the row A, 7, 2, 3, 2; numbers become
        // strings by concatenation with "".
        for (int i = 0; i < list.size(); i++) {
            ArrayList<String> tableTD = new ArrayList<>();
            tableTD.add(list.get(i).getServiceNetworkName());
            tableTD.add(list.get(i).getTotalCount()+"");
            for (int j = 0; j < list.get(i).getServiceCategoryStatisticList().size(); j++) {
                tableTD.add(list.get(i).getServiceCategoryStatisticList().get(j).getCount()+"");
            }
            tableDatas.add(tableTD);
        }


        LockTableView mLockTableView = new LockTableView(
                mContext, mContentView, tableDatas);
        // Locking the first column and row keeps network names and the header visible while the
        // table scrolls; null cells show as an empty string.
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
            .setLockFristRow(true) //是否锁定第一行
            .setMaxColumnWidth(100) //列最大宽度
            .setMinColumnWidth(40) //列最小宽度
            .setMinRowHeight(20)//行最小高度
            .setMaxRowHeight(60)//行最大高度
            .setTextViewSize(12) //单元格字体大小
            .setFristRowBackGroudColor(com.elneto.esh.R.color.mtrl_bottom_nav_colored_ripple_color)//表头背景色
            .setTableHeadTextColor(com.elneto.esh.R.color.design_default_color_secondary_variant)//表头字体颜色
            .setTableContentTextColor(R.color.black)//单元格字体颜色
            .setCellPadding(10)//单元格Padding
            .setNullableString("")//空值替换
            .setTableViewListener(new LockTableView.OnTableViewListener() {
                @Override
                public void onTableViewScrollChange(int x, int y) {

                }
            })//设置滚动监听
            .setTableViewRangeListener(new LockTableView.OnTableViewRangeListener() {
                @Override
                public void onLeft(HorizontalScrollView view) {
                    Log.e("滚动边界", "滚动到最左边");
                }

                @Override
                public void onRight(HorizontalScrollView view) {
                    Log.e("滚动边界", "滚动到最右边");
                }
            })//设置横向滚动边界监听
            .setOnItemClickListenter(new LockTableView.OnItemClickListenter() {
                @Override
                public void onItemClick(View item, int position) {
                    Log.e("点击事件", position + "");
                }
            }) //设置点击监听
            .setOnItemLongClickListenter(new LockTableView.OnItemLongClickListenter() {
                @Override
                public void onItemLongClick(View item, int position) {
                    Log.e("长按事件", position + "");
                }
            })
            .setOnItemSeletor(com.elneto.esh.R.color.mtrl_bottom_nav_colored_ripple_color)//设置按下颜色
            .show(); //显示表格

        mLockTableView.getTableScrollView().setPullRefreshEnabled(false);//下拉刷新
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(true);//上拉加载

    }

    /**
     * Shows the loading dialog, stores the new range and starts a fresh request, which makes any
     * pending reply for an earlier range stale; onFinished hides the dialog.
     */
    public void setDateRange(String startDate, String endDate) {
        showLoadDialog();
        this.startDate = startDate;
        this.endDate = endDate;
        requestData();
    }
}
