/*
 * Shows the signed-in user's work orders for a chosen time span. A horizontal strip of six status
 * filters picks the status type, radio buttons rb1 to rb3 or a date-picker screen opened from
 * tv_rb4 pick the time span, and each choice reloads a paged order list and, for time changes, the
 * six per-status counts. Both loads build GET URLs from the same shared fields (reportTimeType,
 * typeName, startDate, endDate, pageIndex), so a field must be set before the load is started.
 * initView must run before initData and addListneer, because both use the adapters that initView
 * creates.
 */
package com.elneto.esh.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.HomePageDataChooseDateActivity;
import com.elneto.esh.adapter.home.MyOrderAdapter;
import com.elneto.esh.adapter.workorder.WorkOrderAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.home.HomePendWorkCountBean;
import com.elneto.esh.domain.workorder.MyOrderStaticBean;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the pull-to-refresh and load-more listener for list_orderIndex.
 */
public class MyOrderActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    TitleLayout tl;
    RecyclerView recycle_view;
    TextView tv_rb4;
    TextView tv_total_count;
    TextView tv_report_count;
    TextView tv_noreport_count;
    TextView tv_cancel_count;
    TextView tv_lead_count;
    TextView tv_nolead_count;
    XListView list_orderIndex;
    RadioGroup radio_group;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    ImageView iv_emptyViewImage;
    /**
     * Holds the six status filters; set up in initView and filled by initFilters.
     */
    private MyOrderAdapter myOrderAdapter;//recylerAdapter
    /**
     * Shows orderItems in list_orderIndex.
     */
    private WorkOrderAdapter workOrderAdapter;//listAdapter
    /**
     * 1-based page of the order list; each request sends it with pageSize 20.
     */
    private int pageIndex;
    /**
     * Counter raised for each list request, so a callback can tell whether it belongs to the
     * newest request.
     */
    private int listRequestId;
    /**
     * Per-status counts from the server, read by index 0 to 5 in updateCounts.
     */
    private List<MyOrderStaticBean.ResultValueBean> orderStatics;
    /**
     * Tags the date-picker request; onActivityResult compares it through this. because its
     * parameter shadows the field.
     */
    private final int requestCode = 4193;
    /**
     * The six filter beans; the checked one decides typeName.
     */
    private List<HomePendWorkCountBean.ResultValueBean> filterItems = new ArrayList<>();
    /**
     * Starts at 2, the value rb1 sets, and is sent with both the list and the counts request.
     */
    private int reportTimeType = 2;//时间类型
    /**
     * Starts as the type of filter 0, which initFilters marks checked.
     */
    private String typeName = "TotalCount";//状态类型
    /**
     * Empty until the date picker returns a range; rb1 to rb3 change only reportTimeType, so these
     * keep the last picker values and are sent with every request.
     */
    private String startDate = "", endDate = "";
    private List<WorkOrderItemDetail> orderItems = new ArrayList<>();
    /**
     * Sent to the date picker as "name" and replaced by the name it returns.
     */
    private String dateLabel="今天";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_workorder;
    }

    @Override
    public void addListneer() {
        // A filter tap marks only that item checked, pushes the list back to the adapter and
        // reloads page 1 of the list. Counts are not reloaded because their URL does not include
        // typeName.
        myOrderAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int i = 0; i < filterItems.size(); i++) {
                    filterItems.get(i).setChecked(false);
                }
                filterItems.get(position).setChecked(true);
                myOrderAdapter.setItems(filterItems);
                typeName = filterItems.get(position).getType();
                showLoadingDialog();
                pageIndex = 1;
                loadOrderList();
            }
        });

        // Each preset sets the time type and label, restores tv_rb4 to its unselected look and
        // reloads both counts and page 1 of the list.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        if (rb1.isChecked()) {
                            reportTimeType = 2;
                            dateLabel="今天";
                            tv_rb4.setBackgroundResource(R.drawable.bg_myorder_tv);
                            tv_rb4.setTextColor(getResources().getColor(R.color.mytheme));
                            // 加载数据
                            showLoadingDialog();
                            pageIndex = 1;
                            loadOrderStatics();
                            loadOrderList();
                            break;
                        }
                        // rb1 not checked: falls through to the rb2 check
                    case R.id.rb2:
                        if (rb2.isChecked()) {
                            reportTimeType = 3;
                            dateLabel="昨天";
                            tv_rb4.setBackgroundResource(R.drawable.bg_myorder_tv);
                            tv_rb4.setTextColor(getResources().getColor(R.color.mytheme));
                            // 加载数据
                            showLoadingDialog();
                            pageIndex = 1;
                            loadOrderStatics();
                            loadOrderList();
                        }
                        break;
                    // rb3 selects type 8, the same default onActivityResult uses when the picker
                    // returns no type.
                    case R.id.rb3:
                        if (rb3.isChecked()) {
                            reportTimeType = 8;
                            dateLabel="本月";
                            tv_rb4.setBackgroundResource(R.drawable.bg_myorder_tv);
                            tv_rb4.setTextColor(getResources().getColor(R.color.mytheme));
                            // 加载数据
                            showLoadingDialog();
                            pageIndex = 1;
                            loadOrderStatics();
                            loadOrderList();
                        }
                        break;
                    //选择的开始和结束的内容需保存 回带的时候需要，需要加载数据
                }
            }
        });

        // tv_rb4 sits outside the radio group and opens the date picker with the current label and
        // range; the result arrives in onActivityResult.
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, HomePageDataChooseDateActivity.class);
                intent.putExtra("name",dateLabel);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivityForResult(intent, requestCode);
            }
        });

    }

    @Override
    public void initData() {
        // The dialog opened here is hidden by whichever of the two requests finishes first.
        showLoadingDialog();
        pageIndex = 1;
        // Must precede loadOrderStatics so the filter strip exists, and needs myOrderAdapter from
        // initView.
        initFilters();
        loadOrderStatics();
        loadOrderList();
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false).setTitle(R.string.workorder_center).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext, MyWorkOrderSearchActivity.class);
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_view.setLayoutManager(linearLayoutManager);
        myOrderAdapter = new MyOrderAdapter(mContext);
        recycle_view.setAdapter(myOrderAdapter);
        workOrderAdapter = new WorkOrderAdapter(MyOrderActivity.this);
        list_orderIndex.setXListViewListener(this);
        list_orderIndex.setPullRefreshEnable(true);
        list_orderIndex.setPullLoadEnable(false);
        list_orderIndex.setAdapter(workOrderAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a cancelled picker, change nothing.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            // Falls back to 8 when the picker sends no reportTimeType.
            reportTimeType = data.getIntExtra("reportTimeType", 8);
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            dateLabel=name;
            showLoadingDialog();
            pageIndex = 1;
            loadOrderStatics();
            loadOrderList();

            // Clearing the group fires the checked-change listener with id -1, which matches no
            // case, so no second reload starts.
            radio_group.clearCheck();
            // tv_rb4 takes the checked look in place of the cleared radio buttons.
            tv_rb4.setBackgroundResource(R.drawable.bg_myorder_tv_check);
            tv_rb4.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onLoadMore() {
        // If this page fails, onFinished moves pageIndex back so the next pull asks for the same
        // page again.
        pageIndex++;
        loadOrderList();
    }

    @Override
    public void onRefresh() {
        // Page 1 replaces orderItems when its response arrives.
        pageIndex = 1;
        loadOrderList();
    }

    private void loadOrderList() {
        String url = ConstantValue.getWorkOrderListByUserIdUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&reportTimeType=" + reportTimeType
                + "&typeName=" + typeName + "&startdate=" + startDate + "&enddate=" + endDate +
                "&pageSize=20&pageIndex=" + pageIndex;
        // Captured so callbacks use the page and request this call made, even if pageIndex or
        // listRequestId change before the response.
        final int requestPage = pageIndex;
        final int requestId = ++listRequestId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // Set only when onSuccess parses a ResultCode 0 response for this request.
            private boolean pageLoaded;

            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back a failed later page. Example: pageIndex 3 fails, so pageIndex becomes
                // 2 and the next onLoadMore asks for 3 again. This depends on onSuccess having run
                // before onFinished, and it is skipped when a newer request has started.
                if (!pageLoaded && requestPage > 1 && requestId == listRequestId) {
                    pageIndex = requestPage - 1;
                }
                // Runs for every request, including ones a newer request has replaced.
                list_orderIndex.stopRefresh();
                list_orderIndex.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response from an older request is ignored, so a late page cannot mix into the
                // list of a newer filter.
                if (requestId != listRequestId) {
                    return;
                }
                // The clear happens before parsing, so a failed page 1 leaves the list empty.
                if (requestPage == 1) {
                    orderItems.clear();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int ResultCode = object.getInt("ResultCode");
                    if (ResultCode == 0) {
                        SpaceWorkOrderList orderList = new Gson().fromJson(result, SpaceWorkOrderList.class);
                        // Items build up across pages: after pages 1 and 2 of 20 each, orderItems
                        // holds 40.
                        orderItems.addAll(orderList.getResultValue());
                        pageLoaded = true;

                        if (orderItems.isEmpty()) {
                            if (requestPage == 1) {
                                list_orderIndex.setPullLoadEnable(false);
                                iv_emptyViewImage.setVisibility(View.VISIBLE);
                            } else {
                                list_orderIndex.setPullLoadEnable(true);
                                iv_emptyViewImage.setVisibility(View.GONE);
                            }
                        } else {
                            // The check uses this page's size. A page with fewer than 20 items
                            // turns load-more off; a full page of 20 keeps it on.
                            if (orderList.getResultValue().size() < 20)
                                list_orderIndex.setPullLoadEnable(false);
                            else
                                list_orderIndex.setPullLoadEnable(true);

                            iv_emptyViewImage.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero ResultCode on page 1 shows the empty image; on a later page,
                        // load-more stays on and onFinished rolls pageIndex back, so the page can
                        // be retried.
                        if (requestPage == 1) {
                            iv_emptyViewImage.setVisibility(View.VISIBLE);
                            list_orderIndex.setPullLoadEnable(false);
                        } else {
                            iv_emptyViewImage.setVisibility(View.GONE);
                            list_orderIndex.setPullLoadEnable(true);
                        }
                    }

                    // Passes the whole accumulated list to the adapter each time.
                    workOrderAdapter.setWorkOrders(orderItems);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse error only page 1 changes the empty-image and load-more state; a
                    // later page just shows the items already held.
                    if (requestPage == 1) {
                        iv_emptyViewImage.setVisibility(View.VISIBLE);
                        list_orderIndex.setPullLoadEnable(false);
                    }
                    workOrderAdapter.setWorkOrders(orderItems);
                }
            }
        });
    }

    private void initFilters() {
        // Clearing first means a repeat call still yields exactly six items.
        filterItems.clear();
        // The six types are sent as typeName, and their order matches the six count fields filled
        // in updateCounts.
        for (int i = 0; i < 6; i++) {
            HomePendWorkCountBean.ResultValueBean item = new HomePendWorkCountBean.ResultValueBean();
            if (i == 0) {
                item.setName("全部");
                item.setType("TotalCount");
                item.setChecked(true);
            } else if (i == 1) {
                item.setName("已完成");
                item.setType("ReportCount");
                item.setChecked(false);
            } else if (i == 2) {
                item.setName("未完成");
                item.setType("NoReportCount");
                item.setChecked(false);
            } else if (i == 3) {
                item.setName("已取消");
                item.setType("CancledCount");
                item.setChecked(false);
            } else if (i == 4) {
                item.setName("我负责的");
                item.setType("LeaderCount");
                item.setChecked(false);
            } else if (i == 5) {
                item.setName("我协同的");
                item.setType("NoLeaderCount");
                item.setChecked(false);
            }
            filterItems.add(item);
        }
        myOrderAdapter.setItems(filterItems);
    }

    private void updateCounts() {
        // Assumes orderStatics holds at least six entries in filter order; fewer throw
        // IndexOutOfBoundsException, which the try in loadOrderStatics catches, leaving some
        // counts unchanged.
        tv_total_count.setText(orderStatics.get(0).getValue());
        tv_report_count.setText(orderStatics.get(1).getValue());
        tv_noreport_count.setText(orderStatics.get(2).getValue());
        tv_cancel_count.setText(orderStatics.get(3).getValue());
        tv_lead_count.setText(orderStatics.get(4).getValue());
        tv_nolead_count.setText(orderStatics.get(5).getValue());
    }

    private void loadOrderStatics() {
        // Uses the same time fields as the list URL but no typeName or paging, so one call returns
        // counts for all statuses.
        String url = ConstantValue.getWorkOrderStaticByUserIdUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&reportTimeType=" +
                reportTimeType + "&startdate=" + startDate + "&enddate=" + endDate;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the shared loading dialog even if the list request is still running.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        int ResultCode = object.getInt("ResultCode");
                        // A non-zero ResultCode leaves orderStatics and the shown counts as they
                        // were.
                        if (ResultCode == 0) {
                            MyOrderStaticBean bean = new Gson().fromJson(result, MyOrderStaticBean.class);
                            orderStatics = bean.getResultValue();
                            updateCounts();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
