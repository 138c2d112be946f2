/*
 * Binds work orders to list rows and opens the detail screen on tap. getView reuses rows through a
 * NewTaskViewHolder kept as the view tag. It fills the status badge, customer, number, product,
 * address, service type, action time, and reminder and transfer badges from the order at the given
 * position, then installs a click listener. A tap starts WorkOrderDetailActivity and, for an
 * unread order, hands that order object to changeReadState. changeReadState marks the object read
 * when the server returns ResultCode 0 and then redraws the rows. showUnread is read while binding
 * and on click; fragmentIndexOrder is read only on click.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单列表适配器
 */

public class WorkdOrderAdapter extends BaseAdapter {

    /**
     * Only forwarded to the detail screen as the isFragmentIndexOrder extra.
     */
    private boolean fragmentIndexOrder;
    private Context context;
    /**
     * Held by reference, so the read flag set on an order object after a successful request
     * appears in its row once the rows are rebound.
     */
    private List<WorkOrderItemDetail> workOrders;
    /**
     * Supplies the user id sent with each read-state request.
     */
    private Preferences preferences;
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public WorkdOrderAdapter(Context context, List<WorkOrderItemDetail> workOrders) {
        this.context = context;
        this.workOrders = workOrders;
        preferences = new Preferences(context);
    }

    //未读标识
    private boolean showUnread;

    /**
     * Controls both the unread icon and the isFragmentIndex extra sent on click. Rows already
     * drawn reflect a change only after they are bound again.
     */
    public void setShowUnread(boolean showUnread) {
        this.showUnread = showUnread;
    }

    @Override
    public int getCount() {
        return workOrders.size();
    }

    @Override
    public Object getItem(int i) {
        return workOrders.get(i);
    }

    /**
     * Row ids are positions, so they do not follow an order when the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final NewTaskViewHolder holder;
        View mView;
        // With nothing to recycle, the layout is inflated and its children are looked up once and
        // kept in the holder tag for later reuse.
        if (view == null) {
            mView = LayoutInflater.from(context).inflate(R.layout.this_order_list_item11, null);
            holder = new NewTaskViewHolder();
            holder.pendState = mView.findViewById(R.id.pend_state_name);
            holder.callCount = mView.findViewById(R.id.call_count);
            holder.actionTime = mView.findViewById(R.id.action_time);
            holder.productName = mView.findViewById(R.id.order_product);
            holder.serviceCategory = (TextView) mView.findViewById(R.id.content_service_category);
            holder.transferIcon = mView.findViewById(R.id.transferIcon);
            holder.unreadIcon = mView.findViewById(R.id.unreadIcon);
            holder.orderNumber = mView.findViewById(R.id.order_number);
            holder.customerName = mView.findViewById(R.id.customer_name);
            holder.address = mView.findViewById(R.id.address_name);
            mView.setTag(holder);
        } else {
            mView = view;
            holder = (NewTaskViewHolder) view.getTag();
        }
        //设置状态
        setOrderState(position, holder);
        //客户名称
        holder.customerName.setText(workOrders.get(position).getCustomerName());
        //订单编号
        holder.orderNumber.setText(workOrders.get(position).getNumber());
        //产品名称 + 品类
        if (TextUtils.isEmpty(workOrders.get(position).getProductType())) {
            // TextUtils.isEmpty covers both null and "". In that case only the product name shows;
            // otherwise name "Washer" and type "X1" give "Washer X1".
            holder.productName.setText(workOrders.get(position).getProductName());
        } else {
            holder.productName.setText(workOrders.get(position).getProductName() + " " + workOrders.get(position).getProductType());
        }
        //地址
        if (TextUtils.isEmpty(workOrders.get(position).getAddress())) {
            // Placeholder for a null or empty address. Both branches set text, so recycled rows
            // never show a stale address.
            holder.address.setText("暂无客户地址信息");
        } else {
            holder.address.setText(workOrders.get(position).getAddress());
        }
        //未读标签
        if (showUnread && workOrders.get(position).getIsReaded() != true) {
            // The icon shows only when showUnread is on and the read flag is anything but true;
            // otherwise it is hidden.
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.GONE);
        }
        //设置服务类型
        if (!TextUtils.isEmpty(workOrders.get(position).getServiceMode().trim())) {
            // The mode is appended in full-width parentheses only when it is non-blank after
            // trimming: "Repair" and "Onsite" give "Repair（Onsite）".
            holder.serviceCategory.setText(workOrders.get(position).getServiceCategory() + "（" + workOrders.get(position).getServiceMode() + "）");
        } else {
            holder.serviceCategory.setText(workOrders.get(position).getServiceCategory());
        }
        //设置工单最近的操作时间
        String actionTime = workOrders.get(position).getCurrentActionTime();
        // The action time is displayed exactly as the order holds it.
        holder.actionTime.setText(actionTime);
        LogUtils.log("TAG","首页时间1："+actionTime);
        //催单标识
        int count = workOrders.get(position).getCallCount();
        // A count of 2 shows "催单2次". Zero or less hides the badge with INVISIBLE, which keeps its
        // space in the layout.
        if (count > 0) {
            holder.callCount.setVisibility(View.VISIBLE);
            holder.callCount.setText("催单" + count + "次");
        } else {
            holder.callCount.setVisibility(View.INVISIBLE);
        }
        //转单标识
        if (workOrders.get(position).getIsTransfered()) {
            // The transfer badge is hidden with GONE, so it frees its space when absent.
            holder.transferIcon.setVisibility(View.VISIBLE);
        } else {
            holder.transferIcon.setVisibility(View.GONE);
        }
        // Rebinding replaces the listener, so a recycled row acts on the order now at this
        // position. The list is read again at click time.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, WorkOrderDetailActivity.class);
                intent.putExtra("workOrderId", workOrders.get(position).getID());
                intent.putExtra("state", workOrders.get(position).getState());
                intent.putExtra("isFragmentIndex", showUnread);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                // The detail screen starts before the read-state request, which is sent only for
                // an order not yet marked read.
                context.startActivity(intent);
                //改变后台工单已读状态
                if (workOrders.get(position).getIsReaded() != true)
                    changeReadState(workOrders.get(position));
            }
        });
        return mView;
    }

    /**
     * Caches a row's child views so that recycled rows skip view lookups.
     */
    class NewTaskViewHolder {
        TextView customerName;
        TextView productName;
        TextView serviceCategory;//服务类型
        TextView actionTime;

        TextView pendState;//进度
        TextView callCount;//催单

        ImageView transferIcon;//转单
        ImageView unreadIcon;

        TextView orderNumber;//单号
        TextView address;
    }

    public void setFragmentIndexOrder(boolean fragmentIndexOrder) {
        this.fragmentIndexOrder = fragmentIndexOrder;
    }
    /**
     * 设置进度状态
     *
     * @param position
     * @param holder
     */
    private void setOrderState(int position, NewTaskViewHolder holder) {
        LogUtils.log("TAG", "首页setOrderState-" + workOrders.get(position).getID() + ":" + workOrders.get(position).getPendState());
        // mutate() keeps this colour change from spreading to other rows that share the same
        // background drawable. The badge background must be a GradientDrawable for the cast to
        // succeed.
        GradientDrawable bgShape = (GradientDrawable) holder.pendState.getBackground().mutate();
        holder.pendState.setText(workOrders.get(position).getPendStateName());
        try {
            // An unparseable colour string, empty or malformed, is silently ignored. The text
            // updates, and the background keeps the colour it already had.
            bgShape.setColor(Color.parseColor(workOrders.get(position).getPendStateClass()));
        } catch (Exception e) {

        }
    }

    /**
     * 更改工单状态为已读
     *
     * @param order the clicked order; it is marked as read when the server accepts the change
     */
    private void changeReadState(final WorkOrderItemDetail order) {
        String ID = order.getID();
        int state = order.getState();
        // Every value is sent as a string; state 3 is turned into "3" by + "".
        Map<String, String> params = new HashMap<>();
        String url = "http://app.example/api/WorkOrder/ChangeReadState";
        LogUtils.log("TAG", "改变工单状态url：" + url);
        LogUtils.log("TAG", "改变工单状态orderId：" + ID);
        LogUtils.log("TAG", "改变工单状态userID：" + preferences.getUserId());
        LogUtils.log("TAG", "改变工单状态State：" + state);
        params.put("workOrderID", ID);
        params.put("userID", preferences.getUserId());
        params.put("State", state + "");
        // Failures are only logged and the order keeps its unread flag, so clicking it again
        // repeats the request.
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("TAG", "修改状态结果是onError：" + ex.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "修改状态结果是：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A body that is not JSON, or that lacks a numeric ResultCode, raises
                    // JSONException. It is printed and nothing changes.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // Only this instance is marked read; other list entries with the same ID
                        // keep their flag.
                        order.setIsReaded(true);
                        // Redraws rows so the unread icon of this order disappears.
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
