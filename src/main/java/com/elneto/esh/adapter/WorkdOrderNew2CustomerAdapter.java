/*
 * Binds work order rows from the list given to setItems into recycled list rows, and handles taps
 * on them. Each row shows a state badge colored from the item's state class, customer, number,
 * product, address with a fallback text, an optional unread dot, service category and mode,
 * current action time, an urge count and a transfer icon. A tap opens WorkOrderDetailActivity with
 * the order ID, state and the two adapter flags, and for an unread order also posts a read-state
 * change to the server. The workOrderItems list is shared by getView, the click listener and the
 * asynchronous success callback, which marks the matching items read and refreshes the list.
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
import android.widget.LinearLayout;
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
 * 工单适配器
 */
public class WorkdOrderNew2CustomerAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to start the detail screen and to build the Preferences instance.
     */
    private Context context;
    /**
     * Null until setItems is called; it holds the caller's list itself, so flagging items as read
     * changes the caller's objects too.
     */
    private List<WorkOrderItemDetail> workOrderItems;
    /**
     * Read in getView for the unread dot and forwarded as the "isFragmentIndex" extra on click.
     */
    private boolean showUnread;
    /**
     * Only forwarded as the "isFragmentIndexOrder" extra when a row is clicked.
     */
    private boolean fragmentIndexOrder;
    /**
     * Supplies the user ID sent with the read-state request.
     */
    private Preferences preferences;
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");


    /**
     * No items are set here, so the list shows zero rows until setItems is called.
     */
    public WorkdOrderNew2CustomerAdapter(Context context) {
        this.context = context;
        preferences = new Preferences(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing, so the ListView can ask for a count
        // before data arrives.
        return workOrderItems != null ? workOrderItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return workOrderItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it does not follow an order when setItems swaps the
        // list.
        return position;
    }

    /**
     * A recycled row still carries the previous item's texts and visibilities, so every field
     * below is written on every call and each visibility check sets both the shown and the hidden
     * state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewTaskViewHolder viewHolder = null;
        View view = convertView;

        // Only a newly inflated row does the findViewById lookups; their results are cached in a
        // holder so later binds skip them.
        if (convertView == null) {
            viewHolder = new NewTaskViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.worklist_item, null);
            //状态
            viewHolder.pendStateName = (TextView) view.findViewById(R.id.item_tv_status);
            viewHolder.callCount = (TextView) view.findViewById(R.id.item_tv_customer);
            viewHolder.actionTime = (TextView) view.findViewById(R.id.item_tv_orderTime);
            viewHolder.productName = (TextView) view.findViewById(R.id.item_tv_ordertype);
            viewHolder.serviceCategory = (TextView) view.findViewById(R.id.item_tv_order_ws);
            viewHolder.transferIcon = (ImageView) view.findViewById(R.id.tranfer_icon);
            viewHolder.unreadDot = (ImageView) view.findViewById(R.id.item_frag_order2_unread_dot);
            viewHolder.orderNumber = (TextView) view.findViewById(R.id.item_tv_order_number);            //工单编号
            viewHolder.customerName = (TextView) view.findViewById(R.id.item_tv_custmorname);            //客户名称
            viewHolder.address = (TextView) view.findViewById(R.id.item_tv_custaddress);                //客户地址
            viewHolder.container = (LinearLayout) view.findViewById(R.id.line_container);


            // The holder rides on the row as its tag, which is how the else branch gets it back
            // for a recycled view.
            view.setTag(viewHolder);

        } else {
            viewHolder = (NewTaskViewHolder) convertView.getTag();
        }
        //工单状态
        bindStateView(position, viewHolder);
        //客户名称
        viewHolder.customerName.setText(workOrderItems.get(position).getCustomerName());
        //工单编号
        viewHolder.orderNumber.setText(workOrderItems.get(position).getNumber());
        // 保修产品名 + 型号
        if (TextUtils.isEmpty(workOrderItems.get(position).getProductType())) {
            // Without a product type only the name shows; otherwise name and type are joined by
            // one space, e.g. name "Heater" and type "A1" give "Heater A1".
            viewHolder.productName.setText(workOrderItems.get(position).getProductName());
        } else{
            viewHolder.productName.setText(workOrderItems.get(position).getProductName() + " " + workOrderItems.get(position).getProductType());
        }
        //客户地址
        if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
            // TextUtils.isEmpty treats null and "" alike, so both get this placeholder text.
            viewHolder.address.setText("暂无客户地址信息");
        } else {
            viewHolder.address.setText(workOrderItems.get(position).getAddress());
        }
        //未读
        if (showUnread && !workOrderItems.get(position).getIsReaded()) {
            // The dot needs both the adapter flag and an unread item; e.g. with showUnread false
            // even unread orders show no dot.
            viewHolder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unreadDot.setVisibility(View.GONE);
        }
        //服务方式
        if (!TextUtils.isEmpty(workOrderItems.get(position).getServiceMode().trim())) {
            // The mode is trimmed before the check, so a blank mode shows the category alone;
            // otherwise e.g. category "Repair" and mode "Home" give "Repair（Home）" with full-width
            // brackets.
            viewHolder.serviceCategory.setText(workOrderItems.get(position).getServiceCategory() + "（" + workOrderItems.get(position).getServiceMode() +"）");
        } else{
            viewHolder.serviceCategory.setText(workOrderItems.get(position).getServiceCategory());
        }
        //当前节点时间
        String actionTime = workOrderItems.get(position).getCurrentActionTime();
        // The server's time string is shown as given, with no reformatting.
        viewHolder.actionTime.setText(actionTime);
        //催单
        int callCount = workOrderItems.get(position).getCallCount();
        // A positive count shows e.g. 3 as "催单3次"; zero or less hides the label with INVISIBLE,
        // which keeps its space in the layout, unlike GONE.
        if (callCount > 0) {
            viewHolder.callCount.setVisibility(View.VISIBLE);
            viewHolder.callCount.setText("催单" + callCount + "次");

        } else {
            viewHolder.callCount.setVisibility(View.INVISIBLE);
        }
        //是否转派
        if (workOrderItems.get(position).getIsTransfered()) {
            viewHolder.transferIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.transferIcon.setVisibility(View.GONE);
        }

        //listView点击事件
        view.setOnClickListener(new View.OnClickListener() {

            // A fresh listener is set on each bind and captures this position, so the item is read
            // from the list at click time.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, WorkOrderDetailActivity.class);
                intent.putExtra("workOrderId", workOrderItems.get(position).getID());
                intent.putExtra("state", workOrderItems.get(position).getState());
                intent.putExtra("isFragmentIndex", showUnread);
                intent.putExtra("isFragmentIndexOrder", fragmentIndexOrder);
                // The detail screen is started before the read-state request, so the request does
                // not delay navigation.
                context.startActivity(intent);
                // The server is called only for orders not yet marked as read. The asynchronous
                // success callback finds the row to mark as read by its order ID.
                if (!workOrderItems.get(position).getIsReaded()) {
                    //改变读取状态
                    changeReadState(workOrderItems.get(position).getID(), workOrderItems.get(position).getState());
                }
            }
        });

        return view;
    }

    /**
     * Read only when a row is clicked, so a change takes effect on the next tap with no refresh.
     */
    public void setFragmentIndexOrder(boolean isFragmentIndexOrder){
        this.fragmentIndexOrder = isFragmentIndexOrder;
    }

    //设置是否显示未读小圆点
    public void setShowUnread(boolean showUnread) {
        // Calls no refresh; visible rows pick up the new value the next time they are bound.
        this.showUnread = showUnread;
    }


    /**
     * Replaces the whole list and redraws, so any earlier list is no longer read by getView or the
     * callbacks.
     */
    public void setItems(List<WorkOrderItemDetail> items) {
        workOrderItems = items;
        notifyDataSetChanged();
    }

    /**
     * The badge background must be a GradientDrawable or the cast throws; mutate gives this view
     * its own drawable state, so a color set here is not shared with other views using the same
     * drawable.
     */
    private void bindStateView(int position, NewTaskViewHolder holder) {
        GradientDrawable gd = (GradientDrawable) holder.pendStateName.getBackground().mutate();
        holder.pendStateName.setText(workOrderItems.get(position).getPendStateName());
        try {
            // A missing or unparseable color string throws and is caught below, leaving the badge
            // with the color it already has.
            gd.setColor(Color.parseColor(workOrderItems.get(position).getPendStateClass()));
        } catch (Exception e) {
            //颜色解析失败时保留默认背景
        }
    }


    /**
     * Caches the row's child views so each inflated row looks them up only once.
     */
    class NewTaskViewHolder {
        TextView pendStateName, callCount, actionTime, productName, serviceCategory, orderNumber, customerName, address;
        ImageView unreadDot, transferIcon;
        LinearLayout container;
    }


    /**
     * Sends workOrderID, userID and State as string values, e.g. state 2 becomes "2"; the result
     * arrives later on the callback, not on return.
     */
    private void changeReadState(final String workOrderId, int state) {
        Map<String, String> map = new HashMap<>();
        String url = "http://api.workorders.example/api/WorkOrder/ChangeReadState";
        LogUtils.log("TAG", "改变工单状态url：" + url);
        LogUtils.log("TAG", "改变工单状态orderId：" + workOrderId);
        LogUtils.log("TAG", "改变工单状态userID：" + preferences.getUserId());
        LogUtils.log("TAG", "改变工单状态State：" + state);
        map.put("workOrderID", workOrderId);
        map.put("userID", preferences.getUserId());
        map.put("State", state + "");

        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; the item stays unread, so a later tap sends the
                // request again.
                super.onError(ex, isOnCallback);
                LogUtils.log("TAG", "修改状态结果是onError：" + ex.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "修改状态结果是：" + result);
                try {
                    // A body that is not JSON, or lacks an integer ResultCode, throws
                    // JSONException, which is caught below and changes no item.
                    JSONObject jsonObject = new JSONObject(result);
                    int retultCode = jsonObject.getInt("ResultCode");

                    // ResultCode 0 is treated as success. Only then is the row with this order ID
                    // marked as read.
                    if (retultCode == 0 && workOrderItems != null) {
                        for (WorkOrderItemDetail item : workOrderItems) {
                            // Every item with a matching ID is flagged, so duplicate entries of
                            // one order all lose their dot; a null ID matches nothing.
                            if (workOrderId != null && workOrderId.equals(item.getID())) {
                                item.setIsReaded(true);
                            }
                        }
                        // Redraws so the dots for the newly read items disappear.
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
