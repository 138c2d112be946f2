/*
 * Shows one customer order to call-center staff and lets them act on it. initData reads the order
 * id from the intent. initView sets up the title bar, the action popup, four confirmation dialogs
 * and the goods adapter, and addListneer then wires those objects, so it needs initView to have
 * run first. Every onResume calls loadOrderDetail, which stores the response in orderDetail and
 * redraws the screen through bindOrderData. The cancel-order, cancel-invoice and sign-for requests
 * reload the order on success, while delete closes the screen. The title bar's third button lists
 * the server-provided actions kept in moreOperations, and setOperation dispatches the chosen one
 * by its key.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderGoodsRemoveAdapter;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterShopOrderDetailActivity extends BaseAnnotationActivity {

    /**
     * The view fields are package-private because the view binder assigns them directly; they are
     * set before use and nulled again on unbind.
     */
    TitleLayout tl;
    TextView tv_code;
    TextView tv_state;
    TextView tv_name;
    TextView tv_contact;
    TextView tv_phone;
    TextView tv_address;
    TextView tv_goods_type;
    TextView tv_price;
    TextView tv_price_discount;
    TextView tv_price_realy_tv;
    TextView tv_price_realy;
    TextView tv_invoice;
    TextView tv_from;
    TextView tv_person_create;
    TextView tv_date_create;
    TextView tv_des;
    TextView tv_price_type;
    TextView tv_price_date;
    TextView tv_pay_detail;
    TextView tv_process;
    TextView tv_process_item;
    TextView tv_goods_all_remove;
    TextView tv_more;
    CheckBox cb_more;
    TextView tv_accessory_saled;
    RelativeLayout rl_exchange;
    RelativeLayout rl_accessory_saled;
    ExpendListView list_view;
    ScrollView scroll_view;
    LinearLayout ll_goods_more;
    LinearLayout ll_more;

    /**
     * Rebuilt from the server response on every load; popup positions index into this list, so its
     * order must match the adapter built from it.
     */
    private List<BaseActionBean> moreOperations = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Each action has its own dialog so that its confirm button can be wired once, in addListneer,
     * to a fixed request.
     */
    private DeleteDialog deleteDialog;
    private DeleteDialog cancelOrderDialog;
    private DeleteDialog cancelInvoiceDialog;
    private DeleteDialog signForDialog;
    private CallCenterOrderGoodsRemoveAdapter goodsAdapter;

    private String orderId;
    /**
     * Null until the first successful load; the click handlers and setOperation dereference it
     * without a check.
     */
    private CallCenterOrderDetailBean.ResultValueBean orderDetail;
    /**
     * Holds the collapsed goods rows, meaning the first two when the order has more than two
     * lines; the expand toggle switches back to this list.
     */
    private List<CallCenterOrderDetailBean.ResultValueBean.DetailsBean> displayedDetails = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_order_detail;
    }

    @Override
    public void addListneer() {
        // The index is the tapped row, and it matches moreOperations because the popup's adapter
        // is built from that list.
        listPopupWindow.setOnItemClickListener(index -> {
            setOperation(index);
        });
        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteOrder();
        });
        cancelOrderDialog.setOnDeleteItemClickListener(() -> {
            cancelOrder();
        });
        cancelInvoiceDialog.setOnDeleteItemClickListener(() -> {
            cancelInvoice();
        });
        signForDialog.setOnDeleteItemClickListener(() -> {
            requestSignFor();
        });
    }

    @Override
    public void initData() {
        // The order id from the "id" extra is used in the detail URL and in the body of every
        // action request.
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setRight3Image(R.mipmap.mord_list)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing goes to the main screen with fragment_type 3 instead of only
                        // finishing this one.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Shows the popup only when it is not already showing; a fresh adapter is
                        // built each time so the rows reflect the latest moreOperations.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            BaseOtherActionAdapter mAdapter = new BaseOtherActionAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(mAdapter);
                            // The 10dp vertical offset is converted to pixels for the current
                            // screen density.
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10f));
                        }
                    }
                });

        // Assigned after the title-bar listener is registered; this is fine because the listener
        // reads the field only when tapped.
        listPopupWindow = new ListPopupWindow(this);

        deleteDialog = new DeleteDialog(this);
        cancelOrderDialog = new DeleteDialog(this);
        cancelInvoiceDialog = new DeleteDialog(this);
        signForDialog = new DeleteDialog(this);

        goodsAdapter = new CallCenterOrderGoodsRemoveAdapter(this);
        list_view.setAdapter(goodsAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the edit, invoice or goods-removal
        // screens shows the server's current state.
        loadOrderDetail();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_all_remove:

                // The isAll flag is true here; the removal screen receives the order id, not the
                // loaded detail.
                Intent intent = new Intent(this, CallCenterShopOrderDetailRemoveGoodsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAll", true);
                startActivity(intent);
                break;

            case R.id.img_state:
            case R.id.tv_process_detail:
                Intent processIntent = new Intent(this, CallCenterShopOrderProcessActivity.class);
                // The list must be Serializable at runtime for the extra; the cast only satisfies
                // the compiler.
                processIntent.putExtra("bean", (Serializable) orderDetail.getProcesses());
                startActivity(processIntent);
                break;
            case R.id.rl_exchange:
                // A null or empty list shows a toast and stops, so no screen opens.
                if (orderDetail.getSaledOrders() == null || orderDetail.getSaledOrders().size() == 0) {
                    showToast("暂无商城退换单");
                    return;
                }
                Intent exchangeIntent = new Intent(mContext, CallCenterOrderLookExchangeActivity.class);
                exchangeIntent.putExtra("data", (Serializable) orderDetail.getSaledOrders());
                startActivity(exchangeIntent);

                break;

            case R.id.rl_accessory_saled:
                if (orderDetail.getDists() == null || orderDetail.getDists().size() == 0) {
                    showToast("暂无备件销售单");
                    return;
                }
                Intent accessorySellIntent = new Intent(mContext, AccessorySellDetailActivity.class);
                // Only the first entry's ID is passed on, even when there are several.
                accessorySellIntent.putExtra("id", orderDetail.getDists().get(0).getID());
                startActivity(accessorySellIntent);

                break;
            case R.id.rl_invoice:

                // Only invoice states 1 and 2 open the invoice screen; any other value shows a
                // toast.
                if (orderDetail.getInvoiceState() != 1
                        && orderDetail.getInvoiceState() != 2) {
                    showToast("暂无开票信息");
                    return;
                }

                Intent invoiceIntent = new Intent(mContext, CallCenterOrderLookInvoiceActivity.class);
                // The order id comes from the first goods line, not from the orderId field.
                invoiceIntent.putExtra("id", orderDetail.getDetails().get(0).getOrderID());
                startActivity(invoiceIntent);

                break;
            case R.id.rl_pay_detail:

                if (TextUtils.isEmpty(orderDetail.getTradeNo())) {
                    showToast("暂无交易流水");
                    return;
                }

                Intent payDetailIntent = new Intent(mContext, CallCenterOrderPayDetailActivity.class);
                // With no parent id, the first line's order id is used; otherwise the parent's id
                // is used. For example, an order with parent "P1" opens the pay detail for "P1".
                if (TextUtils.isEmpty(orderDetail.getParentID())) {
                    payDetailIntent.putExtra("id", orderDetail.getDetails().get(0).getOrderID());
                } else {
                    payDetailIntent.putExtra("id", orderDetail.getParentID());
                }
                startActivity(payDetailIntent);

                break;
            case R.id.ll_more:

                // A checked cb_more means the list is expanded. For example, with 5 lines the list
                // starts at 2 rows; a tap shows all 5 and checks the box, and the next tap returns
                // to 2.
                if (cb_more.isChecked()) {// 此时为展开更多状态
                    goodsAdapter.setData(displayedDetails);
                    tv_more.setText("展开");
                } else {
                    goodsAdapter.setData(orderDetail.getDetails());
                    tv_more.setText("收回");
                }
                cb_more.setChecked(!cb_more.isChecked());
                break;
        }
    }

    private void requestSignFor() {
        String url = ConstantValue.signCustomerOrderUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        // Each of the four action requests sends the same body of OrderID, UserID,
        // ServiceNetworkID and ServiceSpaceID, serialized to JSON with Gson.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the loading dialog shown above
                // is always hidden.
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means success; any other code shows the server's ErrorMsg.
                    if (ResultCode == 0) {

                        showToast("代客户签收成功");
                        loadOrderDetail();

                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 设置更多按钮
    private void updateMoreOperations() {
        // Cleared and refilled so that actions from an earlier load do not remain.
        moreOperations.clear();
        if (!orderDetail.getOtherActionList().isEmpty()) {
            moreOperations.addAll(orderDetail.getOtherActionList());
        }
        for (int i = 0; i < moreOperations.size(); i++) {
            // Actions keyed "8" are dropped from the menu.
            if (moreOperations.get(i).getKey().equals("8")) {
                moreOperations.remove(i);
            }
        }
        // The title bar's menu button is hidden when no actions remain.
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    // 显示数据
    private void bindOrderData() {

        tv_code.setText(orderDetail.getNumber());
        tv_state.setText(orderDetail.getStateName());
        // This cast requires the state label's background to be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
        // An unparseable color string is ignored, and the badge keeps its previous color.
        try {
            drawable.setColor(Color.parseColor(orderDetail.getStateClass()));
        } catch (Exception e) {
        }
        // Shows the first step of the first process group, with its action name and time separated
        // by two spaces.
        tv_process.setText(orderDetail.getProcesses().get(0).getProcesses().get(0).getActionName() + "  " + orderDetail.getProcesses().get(0).getProcesses().get(0).getHandedTime());
        tv_process_item.setText(orderDetail.getProcesses().get(0).getProcesses().get(0).getDescription());
        tv_name.setText(orderDetail.getCustomerName());
        tv_contact.setText(orderDetail.getContactName());
        tv_phone.setText(orderDetail.getContactTelephone());
        // Area and address are joined with no separator.
        tv_address.setText(orderDetail.getArea() + orderDetail.getAddress());
        tv_goods_type.setText("（" + orderDetail.getGoodsTypeName() + "）");

        // With more than two lines, only the first two are shown and the toggle appears. For
        // example, 3 lines give a subList view of rows 0 and 1.
        if (orderDetail.getDetails().size() > 2) {
            ll_more.setVisibility(View.VISIBLE);
            displayedDetails = orderDetail.getDetails().subList(0, 2);
            goodsAdapter.setData(displayedDetails);
        } else {
            ll_more.setVisibility(View.GONE);
            goodsAdapter.setData(orderDetail.getDetails());
        }

        // The toggle is reset to collapsed after every load, matching the two-row list set above.
        tv_more.setText("展开");
        cb_more.setChecked(false);

        tv_price.setText("¥ " + orderDetail.getAmount());
        tv_price_discount.setText("¥ " + orderDetail.getDiscountAmount());

        // State 1 shows the charge amount under the payable label; every other state shows the
        // paid amount.
        if (orderDetail.getState() == 1) {
            tv_price_realy_tv.setText("应付金额");
            tv_price_realy.setText("¥ " + orderDetail.getChargeAmount());
        } else {
            tv_price_realy_tv.setText("实付金额");
            tv_price_realy.setText("¥ " + orderDetail.getPayAmount());
        }

        tv_invoice.setText(orderDetail.getInvoiceStateName());
        tv_pay_detail.setText(orderDetail.getTradeNo());
        tv_from.setText(orderDetail.getChannelName());
        tv_person_create.setText(orderDetail.getCreateName());
        tv_date_create.setText(orderDetail.getCreateTime());
        tv_des.setText(orderDetail.getRemark());
        // 收款日期
        tv_price_date.setText(orderDetail.getPaySuccessTime());
        tv_price_type.setText(orderDetail.getPayTypeName());

        // When dists is null, the previous text stays.
        if (orderDetail.getDists() != null) {
            tv_accessory_saled.setText(orderDetail.getDists().get(0).getNumber());
        }

        // The exchange row shows whenever the list is non-null, even when it is empty; in that
        // case the click handler shows a toast.
        if (orderDetail.getSaledOrders() != null) {
            rl_exchange.setVisibility(View.VISIBLE);
        } else {
            rl_exchange.setVisibility(View.GONE);
        }

        // Type 1 hides the accessory-sale row; every other type shows it.
        if (orderDetail.getType() == 1) {
            rl_accessory_saled.setVisibility(View.GONE);
        } else {
            rl_accessory_saled.setVisibility(View.VISIBLE);
        }

        // Run last because both depend on action lists in the freshly stored orderDetail.
        updateMoreOperations();
        updateGoodsAllRemoveVisibility();
    }

    private void updateGoodsAllRemoveVisibility() {
        // The remove-all button shows only when the order's action list is non-empty.
        if (orderDetail.getActionList().size() != 0) {
            tv_goods_all_remove.setVisibility(View.VISIBLE);
        } else {
            tv_goods_all_remove.setVisibility(View.GONE);
        }
    }

    // 取消订单
    private void cancelOrder() {

        String url = ConstantValue.cancelCustomerOrderUrl;
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure here shows its own fixed message instead of the generic error toast.
                showToast("取消失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("取消成功");
                        loadOrderDetail();

                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 取消开票
    private void cancelInvoice() {

        String url = ConstantValue.cancelInvoiceUrl;
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {

                        showToast("取消成功");
                        loadOrderDetail();

                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a delete request for the order; on success the screen finishes instead of reloading,
     * because there is no order left to show.
     */
    private void deleteOrder() {

        String url = ConstantValue.deleteCustomerOrderUrl;
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(R.string.delete_failed);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();

                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //加载订单详情
    private void loadOrderDetail() {
        // A GET request whose URL appends the order id and then a userId parameter to the base
        // address.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerOrderUrl + orderId + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        // The whole response is parsed into the bean; only ResultCode 0 replaces
                        // orderDetail and redraws.
                        CallCenterOrderDetailBean callCenterOrderDetailBean = new Gson().fromJson(result, CallCenterOrderDetailBean.class);
                        if (callCenterOrderDetailBean.getResultCode() == 0) {

                            orderDetail = callCenterOrderDetailBean.getResultValue();
                            scroll_view.setVisibility(View.VISIBLE);
                            bindOrderData();

                            hideEmptyView();
                        } else {
                            // Code -2 calls showNoPerView and hides the content; other failure
                            // codes keep whatever content was shown before and only show a toast.
                            if (callCenterOrderDetailBean.getResultCode() == -2) {
                                showNoPerView();
                                scroll_view.setVisibility(View.GONE);
                            }
                            showToast(callCenterOrderDetailBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // onFinished also hides the dialog, so this call covers only the error
                        // path running before it.
                        hideLoadingDialog();
                    }
                });
    }

    // 处理更多操作的点击
    private void setOperation(int index) {
        // The key from the chosen entry selects the branch; the entry's value is used only as a
        // title for invoice creation.
        String key = moreOperations.get(index).getKey();
        switch (key) {
            // Keys "4" and "5" open the same invoice screen and differ only in the title passed
            // in.
            case "4":
                Intent invoiceIntent = new Intent(this, CallCenterInvoiceCreateActivity.class);
                invoiceIntent.putExtra("id", orderId);
                invoiceIntent.putExtra("customerId", orderDetail.getCustomerID());
                invoiceIntent.putExtra("title", moreOperations.get(index).getValue());
                startActivity(invoiceIntent);
                break;
            case "5":
                Intent intent1 = new Intent(this, CallCenterInvoiceCreateActivity.class);
                intent1.putExtra("id", orderId);
                intent1.putExtra("customerId", orderDetail.getCustomerID());
                intent1.putExtra("title", moreOperations.get(index).getValue());
                startActivity(intent1);
                break;
            case "1":// 编辑
                Intent intent = new Intent(this, CallCenterOrderCustomerEditActivity.class);
                // The edit screen receives the loaded detail's ID, not the orderId field.
                intent.putExtra("id", orderDetail.getID());
                startActivity(intent);
                break;
            case "2":// 删除
                // Shows the dialog only when it exists and is not already showing; its confirm
                // button calls deleteOrder.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除客户订单吗?");
                }
                break;
            case "3":// 取消订单
                if (cancelOrderDialog != null && !cancelOrderDialog.isShowing()) {
                    cancelOrderDialog.show();
                    cancelOrderDialog.setTexts("您确认要取消客户订单吗?", "确定");
                }
                break;

            case "6":// 取消开票
                if (cancelInvoiceDialog != null && !cancelInvoiceDialog.isShowing()) {
                    cancelInvoiceDialog.show();
                    cancelInvoiceDialog.setTexts("您确认要取消开票吗?", "确定");
                }
                break;
            case "7":// 代客户签收
                if (signForDialog != null && !signForDialog.isShowing()) {
                    signForDialog.show();
                    signForDialog.setTexts("您确认代客户签收吗?", "确定");
                }
                break;
            default:
                // An unknown key shows a toast with an empty message.
                showToast("");
                break;
        }
    }

}
