/*
 * A plain BaseAdapter for the work-order list. Each row shows the pending-state name on a coloured
 * badge, the customer, number, address, service category with mode, current action time, and a
 * new-order icon. Rows reuse their child views through a NewTaskViewHolder stored in the view tag.
 * A row tap opens WorkOrderDetailActivity with the order id, state and both index flags, and for
 * an unread order it also posts a read-state update. Only a reply with ResultCode 0 sets isReaded
 * on the items with that id and redraws the list. setWorkOrders replaces the whole list and
 * redraws.
 */
package com.elneto.esh.adapter.workorder;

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
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setWorkOrders is called; getCount then reports 0.
     */
    private List<WorkOrderItemDetail> workOrders;
    private boolean isFragmentIndex;
    /**
     * Passed unchanged to the detail screen in the click intent.
     */
    private boolean isFragmentIndexOrder;
    /**
     * Built from the context in the constructor; it supplies the user id sent with read-state
     * updates.
     */
    private Preferences preferences;

    public WorkOrderAdapter(Context context) {
        this.context = context;
        this.preferences = new Preferences(context);
    }

    @Override
    public int getCount() {
        if (workOrders != null) {
            return workOrders.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Only valid once setWorkOrders has given a list that holds index i.
        return workOrders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids do not follow an order when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        NewTaskViewHolder viewHolder;
        // The first use of a row inflates the layout and caches its child views in the tag; a
        // recycled view reuses them without calling findViewById again.
        if (view == null) {
            viewHolder = new NewTaskViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the root of
            // work_order_item are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.work_order_item, null);
            viewHolder.stateName = (TextView) view.findViewById(R.id.tv_state_name);
            viewHolder.actionTime = (TextView) view.findViewById(R.id.tv_action_time);
            viewHolder.serviceCategory = (TextView) view.findViewById(R.id.tv_service_category);
            viewHolder.stateIcon = (ImageView) view.findViewById(R.id.iv_state_icon);
            viewHolder.number = (TextView) view.findViewById(R.id.tv_number);
            viewHolder.customerName = (TextView) view.findViewById(R.id.tv_customer_name);
            viewHolder.address = (TextView) view.findViewById(R.id.tv_address);
            viewHolder.container = (LinearLayout) view.findViewById(R.id.ll_root);
            view.setTag(viewHolder);
        } else {
            viewHolder = (NewTaskViewHolder) view.getTag();
        }
        bindPendState(position, viewHolder);
        viewHolder.customerName.setText(workOrders.get(position).getCustomerName());
        viewHolder.number.setText(workOrders.get(position).getNumber());
        // A null or empty address shows a placeholder message instead.
        if (TextUtils.isEmpty(workOrders.get(position).getAddress())){
            viewHolder.address.setText("暂无客户地址信息");
        }else {
            viewHolder.address.setText(workOrders.get(position).getAddress());
        }

        // 显示新工单图标：仅在isFragmentIndex为true且工单未读时显示
        if (isFragmentIndex && !workOrders.get(position).getIsReaded()) {
            viewHolder.stateIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.stateIcon.setVisibility(View.GONE);
        }

        // A non-blank mode is appended in full-width brackets, so category "A" with mode "B"
        // becomes "A（B）". A mode that is blank after trimming shows the category alone.
        if (!TextUtils.isEmpty(workOrders.get(position).getServiceMode().trim())) {
            viewHolder.serviceCategory.setText(workOrders.get(position).getServiceCategory() + "（" + workOrders.get(position).getServiceMode() + "）");
        } else {
            viewHolder.serviceCategory.setText(workOrders.get(position).getServiceCategory());
        }

        String currentActionTime = workOrders.get(position).getCurrentActionTime();
        viewHolder.actionTime.setText(currentActionTime);

        // A new listener is set on each bind and reads workOrders when tapped, so it follows the
        // data now at this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, WorkOrderDetailActivity.class);
                intent.putExtra("workOrderId", workOrders.get(position).getID());
                intent.putExtra("state", workOrders.get(position).getState());
                // Both flags are sent with the values they have at tap time.
                intent.putExtra("isFragmentIndex", isFragmentIndex);
                intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
                context.startActivity(intent);

                // 更新工单已读状态
                // Only unread orders trigger the server call. The row stays unread locally until
                // the server confirms.
                if (!workOrders.get(position).getIsReaded()) {
                    updateReadState(workOrders.get(position).getID(), workOrders.get(position).getState());
                }
            }
        });

        return view;
    }

    /**
     * 设置isFragmentIndex（用于控制新工单图标显示）
     */
    public void setIsFragmentIndex(boolean isFragmentIndex) {
        this.isFragmentIndex = isFragmentIndex;
    }

    public void setWorkOrders(List<WorkOrderItemDetail> workOrders) {
        // The list reference is stored as given; updateReadState later writes isReaded into these
        // same items.
        this.workOrders = workOrders;
        notifyDataSetChanged();
    }

    /**
     * 绑定PendName和PendClass
     *
     * @param i
     * @param viewHolder
     */
    private void bindPendState(int i, NewTaskViewHolder viewHolder) {
        // The badge background is used as a GradientDrawable so that its fill colour can be set
        // per row.
        GradientDrawable drawable = (GradientDrawable) viewHolder.stateName.getBackground();
        viewHolder.stateName.setText(workOrders.get(i).getPendStateName());
        if (drawable != null) {
            // mutate() makes this drawable's state separate, so recolouring one row does not
            // change others that share the background.
            drawable.mutate();
        }
        // getPendStateClass must be a colour string that Color.parseColor accepts, such as
        // "#FF0000". A bad string or a missing background is caught and ignored, and the badge
        // keeps its earlier colour.
        try {
            drawable.setColor(Color.parseColor(workOrders.get(i).getPendStateClass()));
        } catch (Exception e) {

        }
    }

    /**
     * Holds one row's child views and is stored as that row view's tag.
     */
    class NewTaskViewHolder {
        TextView actionTime;
        TextView number;
        TextView customerName;
        TextView address;
        TextView stateName;
        TextView serviceCategory;
        ImageView stateIcon;
        LinearLayout container;

    }

    /**
     * 更新工单已读状态
     *
     * @param workOrderId 工单ID
     * @param state       工单状态
     */
    private void updateReadState(final String workOrderId, int state) {
        // The request body is JSON built from the map, for example
        // {"workOrderID":"…","userID":"…","State":"2"}, with the state sent as a string.
        String httpUrl = ConstantValue.changeReadStateUrl;
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", workOrderId);
        params.put("userID", preferences.getUserId());
        params.put("State", state + "");
        Gson gson = new Gson();
        String paramsJson = gson.toJson(params);

        HttpRequestUtils.httpPostJson(httpUrl, paramsJson, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // A reply that is not JSON, or has no ResultCode, throws JSONException and is
                    // handled in the catch below.
                    JSONObject json = new JSONObject(result);
                    int code = json.getInt("ResultCode");
                    // ResultCode 0 means success. Only then is the clicked row marked read and
                    // the list redrawn so the icon disappears; other codes and errors leave the
                    // row unread.
                    if (code == 0) {
                        if (workOrders != null) {
                            // Matching is done by id rather than position, so every item with that
                            // id is updated even if the list was replaced after the tap.
                            for (WorkOrderItemDetail item : workOrders) {
                                if (TextUtils.equals(item.getID(), workOrderId)) {
                                    item.setIsReaded(true);
                                }
                            }
                        }
                        // The redraw runs getView again, which hides the new-order icon for rows
                        // that are now read.
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A malformed response leaves the row unread.
                    e.printStackTrace();
                }
            }
        });
    }

}
