/*
 * Shows the user's past work orders, one page at a time, in a list that loads more when pulled up.
 * onCreate wires the views and requests page 1. loadWorkOrders checks the network, then
 * requestHistoryOrders sends an HTTP GET whose callback parses the JSON and replaces or appends to
 * workOrders, which DynamicAdapter reads directly. The fields pageIndex and isLoadingMore are
 * shared between onLoadMore and that callback, and decide which page is fetched and whether the
 * response replaces the list or is appended to it. Empty, offline and error cases show emptyView
 * with different icons.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.common.SpaceWorkOrderList;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryWorkOrderActivity extends BaseActivity implements View.OnClickListener,
        XListView.IXListViewListener {
    private XListView listView;
    /**
     * Set by onLoadMore and read by the callback to choose between appending and replacing.
     * onFinished clears it afterwards.
     */
    private boolean isLoadingMore;
    private DynamicAdapter adapter;
    /**
     * One-based page number, advanced after each response that parses. Example: the first load
     * fetches page 1 and leaves pageIndex at 2, so the first pull-up asks for page 2, which holds
     * the next 20 rows.
     */
    int pageIndex = 1;
    int pageSize = 20;

    /**
     * Stays null until the first successful response. The adapter is attached only at that point,
     * so getCount never runs before the list exists.
     */
    private List<WorkOrderItemDetail> workOrders;//页面展示数据

    //空数据时整个视图，视图的提示内容，视图的提示图片
    private LinearLayout emptyView;
    private TextView emptyTextView;
    private ImageView emptyImageView;

    private Preferences preferences;
    private ProgressBar loadingBar;

    //标记，是否刷新。0：不需要刷新；1：需要刷新
    int refreshOnResume = 0;


    @Override
    protected void launchLogin() {
        startActivity(new Intent(HistoryWorkOrderActivity.this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-out animation on every close, including the back button.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ibBack:// 返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation for this screen.
        overridePendingTransition(R.anim.push_home_top_in, R.anim.push_home_bottom_out);
        setContentView(R.layout.activity_history_work_order);
        loadingBar = (ProgressBar) findViewById(R.id.probar);
        findViewById(R.id.ibBack).setOnClickListener(this);
        listView = (XListView) findViewById(R.id.listView);
        emptyView = (LinearLayout) findViewById(R.id.asw_empty_view);
        emptyTextView = (TextView) findViewById(R.id.asw_empty_text_tv);
        emptyImageView = (ImageView) findViewById(R.id.asw_empty_img);
        preferences = new Preferences(getApplicationContext());
        // Pull-up loading is on and pull-down refresh is off, so onLoadMore is the only list
        // gesture that sends a request.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        // Created here but attached to the list only in the success callback.
        adapter = new DynamicAdapter();
        // isLoadingMore is still false here, so this first response replaces the list.
        loadWorkOrders(pageIndex, pageSize);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The flag is set before the request so that the callback appends the page instead of
        // replacing the list.
        isLoadingMore = true;
        loadWorkOrders(pageIndex, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume == 1) {
            onRefresh();
        }
    }

    private void stopListLoading() {
        // Resets both the header and footer loading states and sets the refresh-time label from
        // the gxsj string.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(getResources()
                .getString(R.string.gxsj));
    }

    private void loadWorkOrders(int pageIndex, int pageSize) {
        if (!CommonUtil.isNetworkAvailable(getApplicationContext())) {
            // When there is no network, shows the empty view with the Wi-Fi icon, turns off
            // pull-up loading and hides the progress bar. It returns before any request is sent.
            emptyView.setVisibility(View.VISIBLE);
            listView.setPullLoadEnable(false);
            loadingBar.setVisibility(View.GONE);
            emptyImageView.setImageResource(R.drawable.status_wifi_icon);
            CommonUtil.showToastText(getApplicationContext(), "网络连接不上");
            return;
        }
        String userID = preferences.getUserId();
        requestHistoryOrders(userID, pageIndex, pageSize);
    }

    private void requestHistoryOrders(String userID, int pageIndex, int pageSize) {
        // The query carries the ServiceSpaceID value from preferences, the user id and the paging
        // values.
        String url = "http://app.service.example/api/WorkOrder/HistoryWorkOrders?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID") + "&userID=" + userID + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        LogUtils.log("TAG", "历史工单-url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                LogUtils.log("TAG", "历史工单-url-data：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    // A ResultCode of 0 marks success. Only then is the whole body mapped by Gson
                    // to SpaceWorkOrderList, whose result value holds this page's orders.
                    if (obj.getInt("ResultCode") == 0) {
                        SpaceWorkOrderList bean = new Gson().fromJson(data, SpaceWorkOrderList.class);
                        // On a first load the page becomes the list and the adapter is attached.
                        // On a load-more the page is appended to the orders already shown.
                        if (!isLoadingMore) {
                            workOrders = bean.getResultValue();
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            List<WorkOrderItemDetail> moreData = bean.getResultValue();
                            workOrders.addAll(moreData);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-zero code during load-more is shown as "no more records". On a
                        // first load it shows the empty view with the no-message icon, and only if
                        // nothing is listed yet.
                        if (isLoadingMore) {
                            Toast.makeText(HistoryWorkOrderActivity.this, "没有更多的历史记录！", Toast.LENGTH_SHORT).show();
                        } else {
                            if (workOrders == null || workOrders.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setPullLoadEnable(false);
                                emptyImageView.setImageResource(R.drawable.webspecial_error_no_message_icon);
                            }
                        }
                    }
                    // The method's own pageIndex parameter hides the field, so the field is
                    // updated through the outer instance. This runs after any response that
                    // parses, whatever its ResultCode.
                    HistoryWorkOrderActivity.this.pageIndex++;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON shows the empty view only on a first load with
                    // nothing listed. It never hides rows that are already shown.
                    if (!isLoadingMore && (workOrders == null || workOrders.size() == 0)) {
                        emptyView.setVisibility(View.VISIBLE);
                        listView.setPullLoadEnable(false);
                        emptyImageView.setImageResource(R.drawable.webspecial_error_no_message_icon);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingBar.setVisibility(View.GONE);
                // Runs at the end of every callback: it hides the spinner, clears the load-more
                // flag and stops the list's loading animations.
                isLoadingMore = false;
                stopListLoading();
            }
        });
    }


    /**
     * Caches the four row TextViews in the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    class HistoryViewHolder {
        TextView stateView;
        TextView createTimeView;
        TextView customerNameView;
        TextView productInfoView;
    }

    public class DynamicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return workOrders.size();
        }

        @Override
        public Object getItem(int values) {
            // Returns the position itself, not the work order at that position.
            return values;
        }

        @Override
        public long getItemId(int values) {
            return values;
        }

        @Override
        public View getView(int values, View convertView, ViewGroup parent) {
            HistoryViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new HistoryViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_order_list, null);
                viewHolder.createTimeView = (TextView) convertView.findViewById(R.id.tv_create_time);
                viewHolder.productInfoView = (TextView) convertView.findViewById(R.id.tv_product_info);
                viewHolder.customerNameView = (TextView) convertView.findViewById(R.id.tv_customer_name);
                viewHolder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (HistoryViewHolder) convertView.getTag();
            }

            // Every field comes from the work order at this position, and the product line joins
            // the product name and service category with a colon.
            viewHolder.productInfoView.setText(workOrders.get(values).getProductName() + ":" + workOrders.get(values).getServiceCategory());
            viewHolder.customerNameView.setText(workOrders.get(values).getCustomerName());
            viewHolder.createTimeView.setText(workOrders.get(values).getCreateTime());
            int state = workOrders.get(values).getState();
            // Maps state codes 6 to 11 to status labels. Any other value leaves stateView as it
            // was.
            if (6 == state) {
                viewHolder.stateView.setText("已完工");
            } else if (7 == state) {
                viewHolder.stateView.setText("已结算");
            } else if (8 == state) {
                viewHolder.stateView.setText("已回访");
            } else if (9 == state) {
                viewHolder.stateView.setText("已关闭");
            } else if (10 == state) {
                viewHolder.stateView.setText("重新打开");
            } else if (11 == state) {
                viewHolder.stateView.setText("已取消");
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

    }


}
