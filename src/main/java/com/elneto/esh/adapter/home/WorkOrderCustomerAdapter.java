/*
 * Turns work orders into list rows and opens a detail screen when a row is tapped. getView fills a
 * cached NewTaskViewHolder from each WorkOrderItemDetail, and bindPendState tints the status
 * badge. A tap starts WorkOrderDetailActivity. For an unread order it also calls changeOrderState,
 * which posts the read flag to the server. On ResultCode 0 that call marks every order with the
 * same ID as read and refreshes the list. The two isFragment flags gate the unread dot and are
 * forwarded to the detail screen as extras.
 */
package com.elneto.esh.adapter.home;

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
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderCustomerAdapter extends BaseAdapter{

    private Context context;
    private List<WorkOrderItemDetail> orders;
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    private Preferences preferences;

    /**
     * Together with each order's read flag, this decides whether the unread dot shows. It is also
     * sent to the detail screen under the same key name.
     */
    private boolean isFragmentIndex;
    private boolean isFragmentIndexOrder;

    public WorkOrderCustomerAdapter(Context context,List<WorkOrderItemDetail> orders) {

        this.context = context;
        this.orders = orders;
        preferences = new Preferences(context);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID, so IDs are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NewTaskViewHolder newTaskViewHolder;

        // Inflates and looks up the views only when no recycled view is passed in. Otherwise it
        // reuses the holder stored in the view's tag.
        if (convertView == null) {

            newTaskViewHolder = new NewTaskViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.new_task_item, null);

            newTaskViewHolder.pendStateText = (TextView)convertView.findViewById(R.id.pend_state);
            newTaskViewHolder.callCountText = (TextView)convertView.findViewById(R.id.call_count);

            newTaskViewHolder.timeText = (TextView)convertView.findViewById(R.id.time);
            newTaskViewHolder.productText = (TextView)convertView.findViewById(R.id.product);
            newTaskViewHolder.serviceText = (TextView)convertView.findViewById(R.id.service);
            newTaskViewHolder.transferIcon = (ImageView) convertView.findViewById(R.id.icon_transer);
            newTaskViewHolder.unreadIcon = (ImageView) convertView.findViewById(R.id.icon_unread);
            newTaskViewHolder.numberText = (TextView)convertView.findViewById(R.id.number);
            newTaskViewHolder.customerName = (TextView)convertView.findViewById(R.id.tv_customer);
            newTaskViewHolder.addressText = (TextView)convertView.findViewById(R.id.address);//地址
            newTaskViewHolder.itemLayout = (LinearLayout)convertView.findViewById(R.id.item_layout);

            convertView.setTag(newTaskViewHolder);
        }else {
            newTaskViewHolder = (NewTaskViewHolder) convertView.getTag();
        }
        //接单状态
        bindPendState(position, newTaskViewHolder);

        //客户名称
        newTaskViewHolder.customerName.setText(orders.get(position).getCustomerName());
        //工单编号
        newTaskViewHolder.numberText.setText(orders.get(position).getNumber());
        //拼接产品名称加上型号，中间用空格间隔
        if (TextUtils.isEmpty(orders.get(position).getProductType())){
            // With no product type, only the name is shown. With name "A" and type "B" the text is
            // "A B".
            newTaskViewHolder.productText.setText(orders.get(position).getProductName());
        }else {
            newTaskViewHolder.productText.setText(orders.get(position).getProductName()+" "+
                    orders.get(position).getProductType());
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either shows the placeholder
        // text.
        if (TextUtils.isEmpty(orders.get(position).getAddress())) {
            newTaskViewHolder.addressText.setText("暂无客户地址信息");
        }else{
            newTaskViewHolder.addressText.setText(orders.get(position).getAddress());
        }

        //红点根据是否已读来显示
        if (isFragmentIndex && !orders.get(position).getIsReaded()){
            newTaskViewHolder.unreadIcon.setVisibility(View.VISIBLE);
        }else {
            newTaskViewHolder.unreadIcon.setVisibility(View.GONE);
        }

        //服务类型和服务模式
        if (!TextUtils.isEmpty(orders.get(position).getServiceMode().trim())){
            newTaskViewHolder.serviceText.setText(orders.get(position).getServiceCategory()+"（"+orders.get(position).getServiceMode()+"）");
        }else {
            newTaskViewHolder.serviceText.setText(orders.get(position).getServiceCategory());
        }
        String currentActionTime = orders.get(position).getCurrentActionTime();
        // The action time is shown exactly as received, with no formatting.
        newTaskViewHolder.timeText.setText(currentActionTime);
        LogUtils.log("TAG","首页时间1："+currentActionTime);

        //催单次数显示
        int callCount = orders.get(position).getCallCount();
        if (callCount>0){//大于0的显示，否则不显示
            newTaskViewHolder.callCountText.setVisibility(View.VISIBLE);
            newTaskViewHolder.callCountText.setText("催单"+callCount+"次");
        }else {
            // INVISIBLE, unlike the GONE used for the icons, keeps the badge's space in the row
            // layout.
            newTaskViewHolder.callCountText.setVisibility(View.INVISIBLE);
        }


        //调度图标是否显示
        if (orders.get(position).getIsTransfered()){
            newTaskViewHolder.transferIcon.setVisibility(View.VISIBLE);
        }else {
            newTaskViewHolder.transferIcon.setVisibility(View.GONE);
        }

        /**
         * 点击条目跳转到详情界面
         */
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, WorkOrderDetailActivity.class);
                // position is captured when the row is bound, but orders is read at click time.
                // The click therefore uses whatever item is at that index at the moment of the
                // tap.
                intent.putExtra("workOrderId", orders.get(position).getID());
                intent.putExtra("state", orders.get(position).getState());
                intent.putExtra("isFragmentIndex", isFragmentIndex);
                intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
                context.startActivity(intent);

                // Only unread orders trigger the server call.
                if (!orders.get(position).getIsReaded()){
                    // This runs after startActivity, so the detail screen opens whatever the
                    // request result is. A failed request leaves the order unread, and the next
                    // tap sends it again.
                    changeOrderState(orders.get(position).getID(),orders.get(position).getState());
                }
            }
        });
        return convertView;
    }

    //绑定接单状态
    private void bindPendState(int position, NewTaskViewHolder newTaskViewHolder) {
        LogUtils.log("TAG","首页setOrderState-"+orders.get(position).getID()+":"+orders.get(position).getPendState());

        // This assumes the badge's background is a GradientDrawable; its fill color is replaced
        // for each row.
        GradientDrawable myGrad = (GradientDrawable) newTaskViewHolder.pendStateText.getBackground();

        newTaskViewHolder.pendStateText.setText(orders.get(position).getPendStateName());
        // A missing or malformed color string is ignored by the empty catch. The badge then keeps
        // the color it already had, which on a recycled row is the previous row's color.
        try {
            myGrad.setColor(Color.parseColor(orders.get(position).getPendStateClass()));
        }catch (Exception e){}

    }

    /**
     * Caches the looked-up views in the convertView's tag so findViewById runs only once per
     * inflated row.
     */
    class NewTaskViewHolder{
        TextView customerName;
        TextView timeText;
        TextView productText;
        TextView serviceText;
        ImageView transferIcon;
        ImageView unreadIcon;
        TextView numberText;
        TextView addressText;//地址
        TextView pendStateText; //订单接单状态
        TextView callCountText; //催单次数
        LinearLayout itemLayout;
    }

    /**
     * 更改工单已读状态
     */
    private void changeOrderState(String orderId,int state) {

        // The body is a JSON object of three strings. For example, state 2 is sent as "State":"2"
        // together with the order ID and the stored user ID.
        String url = ConstantValue.changeReadStateUrl;
        Map<String,String> map = new HashMap<>();

        LogUtils.log("TAG","改变工单状态url："+url);
        LogUtils.log("TAG","改变工单状态orderId："+orderId);
        LogUtils.log("TAG","改变工单状态userID："+preferences.getUserId());
        LogUtils.log("TAG","改变工单状态State："+state);

        map.put("workOrderID",orderId);
        map.put("userID",preferences.getUserId());
        map.put("State",state+"");

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged. The local read flag stays false.
                super.onError(ex, isOnCallback);
                LogUtils.log("TAG","修改状态结果是onError："+ex.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG","修改状态结果是："+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 counts as success. The order whose id was sent is then
                    // marked read locally and the list refreshes. A body that is not JSON or has
                    // no ResultCode is only printed.
                    if (jsonObject.getInt("ResultCode")==0){
                        // Checks every order, so duplicates sharing the ID are all marked read
                        // before the single notifyDataSetChanged.
                        for (WorkOrderItemDetail order : orders) {
                            if (TextUtils.equals(orderId, order.getID())) {
                                order.setIsReaded(true);
                            }
                        }
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
