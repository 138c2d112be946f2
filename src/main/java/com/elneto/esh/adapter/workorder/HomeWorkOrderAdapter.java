/*
 * Binds a list of work orders to the rows of a ListView and opens a detail screen when a row is
 * tapped. Callers pass in the orders and a list of field settings through setters that refresh the
 * list. The field settings choose which order attributes fill up to four icon rows under the order
 * number. Each getView call reuses or builds a row holder, colours the state badge, fills the
 * rows, shows or hides the unread marker and sets a click handler. Tapping an unread order also
 * posts a read-state change to the server, and a reply with ResultCode 0 flags the matching orders
 * as read and redraws the list.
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
import com.elneto.esh.domain.home.OrderFieldSettingsListBean;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two replaceable lists, the orders and the field settings, and two flags that are copied
 * into the detail screen's intent. Replacing either list redraws the visible rows at once. The
 * flag setters do not redraw, so the flags take effect on the next bind or the next tap.
 */
public class HomeWorkOrderAdapter extends BaseAdapter {
    /**
     * Used to inflate row layouts, to build Preferences and to start the detail activity. It is
     * expected to be an Activity context, because on Android startActivity from a non-Activity
     * context without FLAG_ACTIVITY_NEW_TASK throws.
     */
    private Context context;
    /**
     * Null until setWorkOrderItems runs, and getCount reports zero rows while it is null. The list
     * is held by reference and read both at bind time and at click time, so a tap uses whatever
     * list is current when it fires.
     */
    private List<WorkOrderItemDetail> workOrderItems;
    /**
     * Reassigned on every getView call, so after a pass over the visible rows it refers to the
     * adapter of the last row bound. Each row's ExpendListView keeps its own instance.
     */
    private HomeWorkOrderChildAdapter childAdapter;
    /**
     * Controls the unread marker: a row shows it only when this flag is true and the order is
     * unread. The value is also passed to the detail screen.
     */
    private boolean isFragmentIndex;//工单列表是否在首页
    /**
     * Read only when a row is tapped, where it is passed on as an intent extra. It has no effect
     * on how rows are drawn.
     */
    private boolean isFragmentIndexOrder;
    /**
     * Built in the constructor from the same context. It is used only to read the user id that is
     * sent with the read-state request.
     */
    private Preferences preferences;
    /**
     * Starts as an empty list, so rows use the two-row default of customer name and address until
     * setFieldSettings supplies settings. A null passed to that setter gives the same default.
     */
    private List<OrderFieldSettingsListBean> fieldSettings = new ArrayList<>();

    /**
     * Only the context and the preferences are set here. Rows appear only after setWorkOrderItems
     * supplies a list, and the default field layout is used until setFieldSettings is called.
     */
    public HomeWorkOrderAdapter(Context context) {
        this.context = context;
        preferences = new Preferences(context);
    }

    /**
     * Returns zero for a null list and the list size otherwise. The ListView never asks for
     * positions at or beyond this count.
     */
    @Override
    public int getCount() {
        return workOrderItems != null ? workOrderItems.size() : 0;
    }

    /**
     * Reads the list directly. Positions come from the ListView and are below getCount, which is
     * zero while the list is null, so this is reached only after a list has been set.
     */
    @Override
    public Object getItem(int i) {
        return workOrderItems.get(i);
    }

    /**
     * Uses the position as the id. Ids therefore follow list order and do not stay with an order
     * when the list is replaced or reordered.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds or reuses a row and rebinds every part of it from the order at this position. A
     * recycled row still carries the text, icons, row visibility and listener of the order it
     * showed before. For that reason every branch below sets the visibility of all four rows, and
     * the listener is replaced on every call.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        NewTaskViewHolder holder;
        // A null view means there is no row to recycle. A new row is inflated, its child views are
        // looked up once, and they are cached in a holder stored as the view's tag.
        if (view == null) {
            holder = new NewTaskViewHolder();
            // Inflated without a parent, so the row is not attached here. The ListView attaches
            // the returned view itself.
            view = LayoutInflater.from(context).inflate(R.layout.listitem_new_task, null);
            holder.pendStateText = (TextView) view.findViewById(R.id.pendStateText);
            holder.timeText = (TextView) view.findViewById(R.id.timeText);
            holder.serviceText = (TextView) view.findViewById(R.id.serviceText);
            holder.unreadIcon = (ImageView) view.findViewById(R.id.unread_photo_icon);
            holder.numberText = (TextView) view.findViewById(R.id.numberText);
            holder.childList = (ExpendListView) view.findViewById(R.id.child_list);

            holder.field1Text = (TextView) view.findViewById(R.id.field_1_text);
            holder.field2Text = (TextView) view.findViewById(R.id.field_2_text);
            holder.field3Text = (TextView) view.findViewById(R.id.field_3_text);
            holder.field4Text = (TextView) view.findViewById(R.id.field_4_text);

            holder.icon1 = (ImageView) view.findViewById(R.id.icon1);
            holder.icon2 = (ImageView) view.findViewById(R.id.icon2);
            holder.icon3 = (ImageView) view.findViewById(R.id.icon3);
            holder.icon4 = (ImageView) view.findViewById(R.id.icon4);

            holder.row1 = ((LinearLayout) view.findViewById(R.id.row1));
            holder.row2 = ((LinearLayout) view.findViewById(R.id.row2));
            holder.row3 = ((LinearLayout) view.findViewById(R.id.row3));
            holder.row4 = ((LinearLayout) view.findViewById(R.id.row4));
            // Storing the holder as the tag lets the else branch skip the findViewById lookups
            // when the same view is bound again.
            view.setTag(holder);
        } else {
            // The cast expects every recycled view to have come from this adapter and to carry a
            // NewTaskViewHolder tag.
            holder = (NewTaskViewHolder) view.getTag();
        }
        // Runs first on every bind, so the badge text and colour match this order even when the
        // view was recycled from another order.
        bindPendState(position, holder);

        // The order number is always set and is not one of the configurable field rows.
        holder.numberText.setText(workOrderItems.get(position).getNumber());

        //适配器
        childAdapter = new HomeWorkOrderChildAdapter(context);

        // A new HomeWorkOrderChildAdapter is attached on every bind and replaces any adapter the
        // recycled row's ExpendListView held. This method gives it no data.
        holder.childList.setAdapter(childAdapter);

        // Picks the layout from the number of field settings. Null or empty, and also more than
        // four, give customer name plus address. One to four settings show exactly that many rows,
        // in settings order. For example, three settings make rows 1 to 3 visible and set row 4 to
        // GONE.
        if (fieldSettings == null || fieldSettings.size() == 0) {
            //默认 顾客姓名  客户地址
            holder.row1.setVisibility(View.VISIBLE);
            holder.row2.setVisibility(View.VISIBLE);
            holder.row3.setVisibility(View.GONE);
            holder.row4.setVisibility(View.GONE);

            // The customer name is shown as supplied and has no placeholder when empty. Only the
            // address gets fallback text.
            holder.field1Text.setText(workOrderItems.get(position).getCustomerName());
            // Emptiness is tested with TextUtils.isEmpty, so both null and an empty string show
            // the placeholder.
            if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                holder.field2Text.setText("暂无客户地址信息");
            } else {
                holder.field2Text.setText(workOrderItems.get(position).getAddress());
            }

            // Both icons are set in this branch as well, so a recycled row that had showed other
            // fields loses their icons.
            holder.icon1.setImageResource(R.drawable.icon_assignment);
            holder.icon2.setImageResource(R.drawable.icon_customeradress1);
        } else if (fieldSettings.size() == 1) {
            // With one setting only row1 is visible. Rows 2 to 4 are set to GONE so values left
            // from a recycled row that had more settings stay hidden.
            holder.row1.setVisibility(View.VISIBLE);
            holder.row2.setVisibility(View.GONE);
            holder.row3.setVisibility(View.GONE);
            holder.row4.setVisibility(View.GONE);

            // Ten names are recognised: CustomerName, Contact, SubscribeServiceTime,
            // CustomerAddress, ProductName, Description, SerialNumber, CustomerProject (project
            // name), FaultCategory (category name) and FaultDescription. Each maps to one getter
            // and one icon. Every name except CustomerName also has a placeholder used when the
            // value is empty. Matching uses equals, so it is exact and case-sensitive. A name that
            // matches none leaves field1Text and icon1 untouched, so they keep the layout's values
            // or the values of a recycled row.
            if (fieldSettings.get(0).getFieldName().equals("CustomerName")) {
                holder.field1Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon1.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(0).getFieldName().equals("Contact")) {
                // For Contact the icon is set before the emptiness test, so it appears even when
                // the placeholder text is shown.
                holder.icon1.setImageResource(R.drawable.iocn_customercontacts);
                // Only the contact name is tested. An empty contact shows the placeholder even if
                // a contact number exists. A contact A with number 123 renders as A 123, joined by
                // one space.
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field1Text.setText("暂无联系人");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(0).getFieldName().equals("SubscribeServiceTime")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field1Text.setText("暂无预约时间");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
                holder.icon1.setImageResource(R.drawable.icon_subscribe_time);
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field1Text.setText("暂无客户地址信息");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon1.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(0).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field1Text.setText("暂无产品名称");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon1.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(0).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field1Text.setText("暂无服务请求");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(0).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field1Text.setText("暂无产品序列号");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon1.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field1Text.setText("暂无客户项目");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon1.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field1Text.setText("暂无故障类别");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon1.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field1Text.setText("暂无故障描述");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript1);
            }

        } else if (fieldSettings.size() == 2) {
            // Two settings fill rows 1 and 2 in list order. Setting 0 drives field1Text and icon1,
            // and setting 1 drives field2Text and icon2. For example, [ProductName, Contact] puts
            // the product name beside the products icon in row 1 and the contact with its number
            // in row 2.
            holder.row1.setVisibility(View.VISIBLE);
            holder.row2.setVisibility(View.VISIBLE);
            holder.row3.setVisibility(View.GONE);
            holder.row4.setVisibility(View.GONE);

            // Applies the same ten-way mapping as the single-setting case to the first setting,
            // writing to row 1.
            if (fieldSettings.get(0).getFieldName().equals("CustomerName")) {
                holder.field1Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon1.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(0).getFieldName().equals("Contact")) {
                holder.icon1.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field1Text.setText("暂无联系人");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(0).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon1.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field1Text.setText("暂无预约时间");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field1Text.setText("暂无客户地址信息");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon1.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(0).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field1Text.setText("暂无产品名称");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon1.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(0).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field1Text.setText("暂无服务请求");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript);

            } else if (fieldSettings.get(0).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field1Text.setText("暂无产品序列号");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon1.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field1Text.setText("暂无客户项目");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon1.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field1Text.setText("暂无故障类别");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon1.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field1Text.setText("暂无故障描述");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript1);
            }

            // Maps the second setting onto field2Text and icon2 in the same way. A repeated name,
            // such as CustomerName twice, simply shows the same value in both rows.
            if (fieldSettings.get(1).getFieldName().equals("CustomerName")) {
                holder.field2Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon2.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(1).getFieldName().equals("Contact")) {
                holder.icon2.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field2Text.setText("暂无联系人");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(1).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon2.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field2Text.setText("暂无预约时间");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(1).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field2Text.setText("暂无客户地址信息");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon2.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(1).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field2Text.setText("暂无产品名称");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon2.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(1).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field2Text.setText("暂无服务请求");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon2.setImageResource(R.drawable.icon_descript);

            } else if (fieldSettings.get(1).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field2Text.setText("暂无产品序列号");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon2.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(1).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field2Text.setText("暂无客户项目");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon2.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(1).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field2Text.setText("暂无故障类别");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon2.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(1).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field2Text.setText("暂无故障描述");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon2.setImageResource(R.drawable.icon_descript1);
            }
        } else if (fieldSettings.size() == 3) {
            // Three settings show rows 1 to 3 and hide row 4. The setting at index i fills field
            // i+1 and icon i+1.
            holder.row1.setVisibility(View.VISIBLE);
            holder.row2.setVisibility(View.VISIBLE);
            holder.row3.setVisibility(View.VISIBLE);
            holder.row4.setVisibility(View.GONE);

            if (fieldSettings.get(0).getFieldName().equals("CustomerName")) {
                holder.field1Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon1.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(0).getFieldName().equals("Contact")) {
                holder.icon1.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field1Text.setText("暂无联系人");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(0).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon1.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field1Text.setText("暂无预约时间");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field1Text.setText("暂无客户地址信息");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon1.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(0).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field1Text.setText("暂无产品名称");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon1.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(0).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field1Text.setText("暂无服务请求");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(0).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field1Text.setText("暂无产品序列号");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon1.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field1Text.setText("暂无客户项目");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon1.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field1Text.setText("暂无故障类别");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon1.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field1Text.setText("暂无故障描述");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript1);
            }

            // Maps the second of three settings onto row 2, using the same ten names, icons and
            // placeholders.
            if (fieldSettings.get(1).getFieldName().equals("CustomerName")) {
                holder.field2Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon2.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(1).getFieldName().equals("Contact")) {
                holder.icon2.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field2Text.setText("暂无联系人");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(1).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon2.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field2Text.setText("暂无预约时间");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(1).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field2Text.setText("暂无客户地址信息");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon2.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(1).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field2Text.setText("暂无产品名称");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon2.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(1).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field2Text.setText("暂无服务请求");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon2.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(1).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field2Text.setText("暂无产品序列号");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon2.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(1).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field2Text.setText("暂无客户项目");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon2.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(1).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field2Text.setText("暂无故障类别");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon2.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(1).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field2Text.setText("暂无故障描述");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon2.setImageResource(R.drawable.icon_descript1);
            }

            // Maps the third setting onto field3Text and icon3. An unrecognised name here leaves
            // row 3 visible with whatever text and icon it held before.
            if (fieldSettings.get(2).getFieldName().equals("CustomerName")) {
                holder.field3Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon3.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(2).getFieldName().equals("Contact")) {
                holder.icon3.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field3Text.setText("暂无联系人");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(2).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon3.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field3Text.setText("暂无预约时间");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(2).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field3Text.setText("暂无客户地址信息");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon3.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(2).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field3Text.setText("暂无产品名称");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon3.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(2).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field3Text.setText("暂无服务请求");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon3.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(2).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field3Text.setText("暂无产品序列号");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon3.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(2).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field3Text.setText("暂无客户项目");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon3.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(2).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field3Text.setText("暂无故障类别");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon3.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(2).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field3Text.setText("暂无故障描述");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon3.setImageResource(R.drawable.icon_descript1);
            }

        } else if (fieldSettings.size() == 4) {
            // Four settings are the most this adapter lays out. All four rows become visible, and
            // settings 0 to 3 map onto rows 1 to 4 in order.
            holder.row1.setVisibility(View.VISIBLE);
            holder.row2.setVisibility(View.VISIBLE);
            holder.row3.setVisibility(View.VISIBLE);
            holder.row4.setVisibility(View.VISIBLE);

            // Maps the first of four settings onto row 1, the same way as in the smaller cases.
            if (fieldSettings.get(0).getFieldName().equals("CustomerName")) {
                holder.field1Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon1.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(0).getFieldName().equals("Contact")) {
                holder.icon1.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field1Text.setText("暂无联系人");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(0).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon1.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field1Text.setText("暂无预约时间");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field1Text.setText("暂无客户地址信息");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon1.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(0).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field1Text.setText("暂无产品名称");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon1.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(0).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field1Text.setText("暂无服务请求");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(0).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field1Text.setText("暂无产品序列号");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon1.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(0).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field1Text.setText("暂无客户项目");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon1.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field1Text.setText("暂无故障类别");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon1.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(0).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field1Text.setText("暂无故障描述");
                } else {
                    holder.field1Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon1.setImageResource(R.drawable.icon_descript1);
            }

            // Maps the second of four settings onto row 2.
            if (fieldSettings.get(1).getFieldName().equals("CustomerName")) {
                holder.field2Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon2.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(1).getFieldName().equals("Contact")) {
                holder.icon2.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field2Text.setText("暂无联系人");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(1).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon2.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field2Text.setText("暂无预约时间");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(1).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field2Text.setText("暂无客户地址信息");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon2.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(1).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field2Text.setText("暂无产品名称");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon2.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(1).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field2Text.setText("暂无服务请求");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon2.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(1).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field2Text.setText("暂无产品序列号");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon2.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(1).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field2Text.setText("暂无客户项目");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon2.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(1).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field2Text.setText("暂无故障类别");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon2.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(1).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field2Text.setText("暂无故障描述");
                } else {
                    holder.field2Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon2.setImageResource(R.drawable.icon_descript1);
            }

            // Maps the third of four settings onto row 3.
            if (fieldSettings.get(2).getFieldName().equals("CustomerName")) {
                holder.field3Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon3.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(2).getFieldName().equals("Contact")) {
                holder.icon3.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field3Text.setText("暂无联系人");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(2).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon3.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field3Text.setText("暂无预约时间");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(2).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field3Text.setText("暂无客户地址信息");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon3.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(2).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field3Text.setText("暂无产品名称");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon3.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(2).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field3Text.setText("暂无服务请求");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon3.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(2).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field3Text.setText("暂无产品序列号");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon3.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(2).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field3Text.setText("暂无客户项目");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon3.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(2).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field3Text.setText("暂无故障类别");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon3.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(2).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field3Text.setText("暂无故障描述");
                } else {
                    holder.field3Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon3.setImageResource(R.drawable.icon_descript1);
            }

            // Maps the fourth setting onto field4Text and icon4. This is the only branch that
            // writes to row 4's views.
            if (fieldSettings.get(3).getFieldName().equals("CustomerName")) {
                holder.field4Text.setText(workOrderItems.get(position).getCustomerName());
                holder.icon4.setImageResource(R.drawable.icon_assignment);
            } else if (fieldSettings.get(3).getFieldName().equals("Contact")) {
                holder.icon4.setImageResource(R.drawable.iocn_customercontacts);
                if (TextUtils.isEmpty(workOrderItems.get(position).getContact())) {
                    holder.field4Text.setText("暂无联系人");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getContact() + " " + workOrderItems.get(position).getContactNumber());
                }
            } else if (fieldSettings.get(3).getFieldName().equals("SubscribeServiceTime")) {
                holder.icon4.setImageResource(R.drawable.icon_subscribe_time);
                if (TextUtils.isEmpty(workOrderItems.get(position).getSubscribeServiceTime())) {
                    holder.field4Text.setText("暂无预约时间");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getSubscribeServiceTime());
                }
            } else if (fieldSettings.get(3).getFieldName().equals("CustomerAddress")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                    holder.field4Text.setText("暂无客户地址信息");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getAddress());
                }
                holder.icon4.setImageResource(R.drawable.icon_customeradress1);
            } else if (fieldSettings.get(3).getFieldName().equals("ProductName")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProductName())) {
                    holder.field4Text.setText("暂无产品名称");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getProductName());
                }
                holder.icon4.setImageResource(R.drawable.icon_products);
            } else if (fieldSettings.get(3).getFieldName().equals("Description")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getDescription())) {
                    holder.field4Text.setText("暂无服务请求");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getDescription());
                }
                holder.icon4.setImageResource(R.drawable.icon_descript);
            } else if (fieldSettings.get(3).getFieldName().equals("SerialNumber")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getSerialNumber())) {
                    holder.field4Text.setText("暂无产品序列号");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getSerialNumber());
                }
                holder.icon4.setImageResource(R.drawable.icon_serialnumber);
            } else if (fieldSettings.get(3).getFieldName().equals("CustomerProject")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getProjectName())) {
                    holder.field4Text.setText("暂无客户项目");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getProjectName());
                }
                holder.icon4.setImageResource(R.drawable.icon_projectname);
            } else if (fieldSettings.get(3).getFieldName().equals("FaultCategory")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultCategoryName())) {
                    holder.field4Text.setText("暂无故障类别");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getFaultCategoryName());
                }
                holder.icon4.setImageResource(R.drawable.icon_faultcategory);
            } else if (fieldSettings.get(3).getFieldName().equals("FaultDescription")) {
                if (TextUtils.isEmpty(workOrderItems.get(position).getFaultDescription())) {
                    holder.field4Text.setText("暂无故障描述");
                } else {
                    holder.field4Text.setText(workOrderItems.get(position).getFaultDescription());
                }
                holder.icon4.setImageResource(R.drawable.icon_descript1);
            }
        } else {
            //字段多于4个时 同默认 顾客姓名  客户地址
            holder.row1.setVisibility(View.VISIBLE);
            // The settings are ignored here, not cut down to four. With six settings, the row
            // still shows only customer name and address, and rows 3 and 4 are hidden.
            holder.row2.setVisibility(View.VISIBLE);
            holder.row3.setVisibility(View.GONE);
            holder.row4.setVisibility(View.GONE);

            // As in the empty case, the name has no placeholder and the address falls back to
            // fixed text when empty.
            holder.field1Text.setText(workOrderItems.get(position).getCustomerName());
            if (TextUtils.isEmpty(workOrderItems.get(position).getAddress())) {
                holder.field2Text.setText("暂无客户地址信息");
            } else {
                holder.field2Text.setText(workOrderItems.get(position).getAddress());
            }

            holder.icon1.setImageResource(R.drawable.icon_assignment);
            holder.icon2.setImageResource(R.drawable.icon_customeradress1);
        }

        //工单列表在首页 并且
        if (isFragmentIndex && (!workOrderItems.get(position).getIsReaded())) {
            //是未读工单 新工单(未读工单)
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden marker takes no space. Setting the marker
            // in both branches clears one left on a recycled row, and outside the home list an
            // unread order shows no marker.
            holder.unreadIcon.setVisibility(View.GONE);
        }

        // The mode is tested after trimming, so a mode made only of spaces counts as absent. When
        // present, it is appended inside full-width parentheses and shown untrimmed. For example,
        // category Repair with mode Onsite shows Repair（Onsite）.
        if (!TextUtils.isEmpty(workOrderItems.get(position).getServiceMode().trim())) {
            holder.serviceText.setText(workOrderItems.get(position).getServiceCategory() + "（" + workOrderItems.get(position).getServiceMode() + "）");
        } else {
            holder.serviceText.setText(workOrderItems.get(position).getServiceCategory());
        }

        //更新时间
        String updateTime = workOrderItems.get(position).getCurrentActionTime();
        // The current action time string is shown as supplied, with no formatting or placeholder.
        holder.timeText.setText(updateTime);

        // The listener is replaced on each bind so that a recycled view opens the order now at
        // this position. It captures the position, not the order object, and reads workOrderItems
        // when clicked. If the list is swapped before the tap, the order at that index in the new
        // list is opened.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent that names WorkOrderDetailActivity, built from the adapter's
                // context.
                Intent intent = new Intent();
                intent.setClass(context, WorkOrderDetailActivity.class);
                // The order id, its state and both flags are passed under these string keys. The
                // receiving screen must read them under the same spelling.
                intent.putExtra("workOrderId", workOrderItems.get(position).getID());
                intent.putExtra("state", workOrderItems.get(position).getState());
                intent.putExtra("isFragmentIndex", isFragmentIndex);
                intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
                // The detail screen is started before the read request is sent, so opening it does
                // not wait on the network.
                context.startActivity(intent);
                // The local read flag changes only after a successful reply. Tapping the same
                // unread row again before that reply arrives sends a second request.
                if (!(workOrderItems.get(position).getIsReaded())) {
                    //并且是未读的工单  发通知服务端并标为已读
                    markWorkOrderRead(workOrderItems.get(position).getID(), workOrderItems.get(position).getState());
                }

            }
        });
        return view;
    }

    /**
     * Takes effect on the next tap. No redraw is needed because the flag is read only in the click
     * handler.
     */
    public void setFragmentIndexOrder(boolean isFragmentIndexOrder) {
        this.isFragmentIndexOrder = isFragmentIndexOrder;
    }

    /**
     * Replaces the settings list by reference and redraws the visible rows so the new layout
     * applies at once. Null is accepted and treated like an empty list.
     */
    public void setFieldSettings(List<OrderFieldSettingsListBean> fieldSettings) {
        this.fieldSettings = fieldSettings;
        notifyDataSetChanged();
    }

    /**
     * Changes only the flag. Rows already drawn keep their marker state until the next bind, so
     * call this before setWorkOrderItems or redraw afterwards.
     */
    public void setFragmentIndex(boolean fragmentIndex) {
        isFragmentIndex = fragmentIndex;
    }

    /**
     * Replaces the list by reference. Passing null empties the view, because getCount then returns
     * zero. The read-state callback also walks this field, so it updates whichever list is current
     * when the reply arrives.
     */
    public void setWorkOrderItems(List<WorkOrderItemDetail> workOrderItems) {
        this.workOrderItems = workOrderItems;
        notifyDataSetChanged();
    }

    /**
     * Sets the badge text from getPendStateName and tints its background with the colour string
     * from getPendStateClass. The string is read by Color.parseColor, which accepts forms such as
     * #RRGGBB or #AARRGGBB; for example, #3366CC gives an opaque tint with those components. The
     * row's background must be a GradientDrawable for the cast to succeed.
     */
    private void bindPendState(int position, NewTaskViewHolder holder) {
        GradientDrawable drawable = (GradientDrawable) holder.pendStateText.getBackground();
        holder.pendStateText.setText(workOrderItems.get(position).getPendStateName());
        // mutate gives this view its own drawable state. Without it, setColor on one row would
        // also recolour other rows whose backgrounds came from the same resource.
        drawable.mutate();
        try {
            // parseColor throws for a string it cannot read. The catch then leaves the drawable
            // with the colour it last had, which on a recycled row is the previous order's colour.
            drawable.setColor(Color.parseColor(workOrderItems.get(position).getPendStateClass()));
        } catch (Exception e) {
            // 颜色格式无效时保持原背景
        }
    }

    /**
     * Caches the child views of one inflated row so that rebinding a recycled row needs no
     * findViewById calls. Each rowN is the container that is shown or hidden, and fieldN and iconN
     * inside it are filled from the Nth field setting.
     */
    class NewTaskViewHolder {

        TextView pendStateText;//当前工单状态

        /**
         * Shown only for unread orders when the list is on the home screen.
         */
        ImageView unreadIcon;

        TextView timeText;//工单更新时间

        TextView serviceText;//服务请求类别

        TextView numberText;//工单编号

        TextView field1Text;
        TextView field2Text;
        TextView field3Text;
        TextView field4Text;

        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;

        LinearLayout row1;
        LinearLayout row2;
        LinearLayout row3;
        LinearLayout row4;

        /**
         * Gets a new HomeWorkOrderChildAdapter on every bind.
         */
        ExpendListView childList;

    }

    /**
     * 更改工单阅读状态
     */
    private void markWorkOrderRead(final String id, int currState) {
        // Sends a JSON body to ConstantValue.changeReadStateUrl. The reply only updates the rows
        // whose order ID matches id.
        String url = ConstantValue.changeReadStateUrl;
        // The body is a flat map of three string values. Gson turns it into a JSON object with
        // keys workOrderID, userID and State, each value quoted. HashMap gives no fixed key order.
        Map<String, String> params = new HashMap<>();
        params.put("workOrderID", id);
        // The user id is read from Preferences when the request is built, so it is whoever is
        // stored at that moment.
        params.put("userID", preferences.getUserId());
        // The int state is sent as its decimal string; for example, 3 becomes "3".
        params.put("State", currState + "");
        Gson gson = new Gson();
        String json = gson.toJson(params);

        // The callback runs once the request completes. id is final so the anonymous class can
        // capture it for the matching loop below.
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {

            // Only the superclass handling runs here. No retry is made, so the next tap on the
            // same unread row sends the request again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure changes nothing locally. The order stays unread.
                super.onError(ex, isOnCallback);
            }

            // The reply must be a JSON object with an integer ResultCode. getInt throws
            // JSONException when the key is missing or not numeric, and that lands in the catch
            // below.
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");

                    // Only ResultCode 0 changes local state. Any other code leaves the order
                    // unread and shows nothing to the user.
                    if (code == 0) {
                        // The row is found by order ID in the current list, so a later tap
                        // or a reloaded list does not change which order is flagged.
                        for (WorkOrderItemDetail item : workOrderItems) {
                            // TextUtils.equals compares without throwing when either id is null.
                            // Every row with this id is flagged, so all copies of one order in the
                            // list are marked.
                            if (TextUtils.equals(item.getID(), id)) {
                                item.setIsReaded(true);
                            }
                        }
                        // The refresh then hides the unread marker for this row.
                        // 刷新列表
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON only has its stack trace logged. The list and
                    // the read flags stay as they were.
                    e.printStackTrace();
                }
            }
        });
    }
}
