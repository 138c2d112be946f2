/*
 * Shows one exchange order fetched from the server and lets the user run the actions the server
 * allows on it. loadDetail runs on every onResume, parses the reply into detailBean and calls
 * bindData, which fills the texts and the goods and process lists, and also sets the title
 * overflow menu and the main button. Button and list clicks open other screens for the order,
 * while overflow entries open a confirmation dialog whose confirm callback posts a JSON request.
 * addListneer attaches callbacks to the popup and dialogs built in initView, so initView must run
 * first.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterOrderCustomerEditActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.sellexchange.SellExchangeGoodsAdapter;
import com.elneto.esh.adapter.application.accessory.sellexchange.SellExchangeProcessItemAdapter;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;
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

public class SaledExchangeDetailActivity extends BaseAnnotationActivity {

    /**
     * View fields are package-private so the companion ViewBinder can assign them; they stay null
     * until binding and are nulled again by unbind.
     */
    ScrollView scroll_view;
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
    TextView tv_customer_name;
    TextView tv_contact_name;
    TextView tv_contact_phone;
    TextView tv_logistics;
    TextView tv_area;
    TextView tv_address_customer;
    TextView tv_order_code;
    TextView tv_process;
    TextView tv_process_item;
    private SellExchangeGoodsAdapter goodsAdapter;
    private SellExchangeProcessItemAdapter processAdapter;
    ExpendListView list_view;
    ExpendListView list_view_process;
    LinearLayout ll_more;
    TextView tv_more;
    CheckBox cb_more;
    LinearLayout ll_goods_more;
    Button btn;

    /**
     * Read from the "id" intent extra; sent as OrderID in every action request and appended to the
     * detail URL.
     */
    private String orderId;
    /**
     * Latest successful server result; it stays null until the first load succeeds, so every
     * handler that reads it assumes a load has completed.
     */
    private SaledExchangeDetailBean.ResultValueBean detailBean;
    /**
     * One confirmation dialog per overflow action; addListneer wires each dialog's confirm
     * callback to its request method.
     */
    private DeleteDialog deleteOrderDialog;
    private DeleteDialog cancelOrderDialog;
    private DeleteDialog cancelInvoiceDialog;
    private DeleteDialog signForDialog;
    private ListPopupWindow listPopupWindow;
    /**
     * Entries of the title popup, cleared and refilled from detailBean on every bind.
     */
    private List<BaseActionBean> moreOperations = new ArrayList<>();
    /**
     * Process steps as last bound; the list tap handler indexes this by position, so it must hold
     * the same list that processAdapter shows.
     */
    private List<SaledExchangeDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();
    /**
     * When the goods list has more than two rows, holds its first two, which are the rows shown
     * while the list is collapsed.
     */
    private List<SaledExchangeDetailBean.ResultValueBean.DetailsBean> details = new ArrayList<>();
    /**
     * Set in bindData to 1 when getDetails has rows, otherwise 2; it picks the source list and the
     * adapter setter used by the expand toggle.
     */
    private int detailMode = 1;//1普通明细，2产品明细

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_detail;
    }

    @Override
    public void initData() {
        // If the extra is missing this is null, and string concatenation then puts "null" into the
        // detail URL.
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The overflow icon starts hidden, and updateMoreOperations shows it once the server
        // returns at least one other action; closing opens MainActivity with fragment_type 3.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Does nothing while the popup is open; the adapter is rebuilt on each open so it
                // shows the current moreOperations, and the popup drops 10dp below the icon.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    BaseOtherActionAdapter adapter = new BaseOtherActionAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext,
                            10f));
                }
            }
        });
        // The popup and the dialogs must exist before addListneer attaches callbacks to them.
        listPopupWindow = new ListPopupWindow(this);
        deleteOrderDialog = new DeleteDialog(this);
        cancelOrderDialog = new DeleteDialog(this);
        cancelInvoiceDialog = new DeleteDialog(this);
        signForDialog = new DeleteDialog(this);//代客签收

        goodsAdapter = new SellExchangeGoodsAdapter(this);
        list_view.setAdapter(goodsAdapter);

        processAdapter = new SellExchangeProcessItemAdapter(this);
        list_view_process.setAdapter(processAdapter);
    }

    @Override
    public void addListneer() {
        list_view_process.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only action codes 5, 6 and 4 open a screen, each passing detailBean's ID, under
                // "allocationId" for code 4 and under "id" for the others; any other code is
                // ignored.
                if (processes.get(position).getAction() == 5) {//查看收货
                    Intent intent = new Intent();
                    intent.putExtra("id", detailBean.getID());
                    intent.setClass(mContext, SaledExchangeLookReceviceGoodsActivity.class);
                    startActivity(intent);
                } else if (processes.get(position).getAction() == 6) {//查看入库
                    Intent intent = new Intent();
                    intent.putExtra("id", detailBean.getID());
                    intent.setClass(mContext, SaledExchangeLookInStorageActivity.class);
                    startActivity(intent);
                } else if (processes.get(position).getAction() == 4) {//查看物流
                    Intent intent = new Intent();
                    intent.putExtra("allocationId", detailBean.getID());
                    intent.setClass(mContext, SaledExchangeLookLogisticsActivity.class);
                    startActivity(intent);
                }
            }
        });
        // A popup position indexes moreOperations; each dialog's confirm starts its matching
        // request.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        deleteOrderDialog.setOnDeleteItemClickListener(() -> deleteOrder());
        cancelOrderDialog.setOnDeleteItemClickListener(() -> cancelOrder());
        cancelInvoiceDialog.setOnDeleteItemClickListener(() -> cancelInvoice());
        signForDialog.setOnDeleteItemClickListener(() -> signForOrder());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen refreshes after the user returns from any screen
        // it opened.
        loadDetail();
    }

    /**
     * Single click handler for every view the binder wires; it branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_more://展开更多
                // Checked means the full list is showing: in that case collapse back to the first
                // two rows, otherwise show every row from detailBean, then flip the box. For
                // example, with 5 rows the first click shows 5 and checks the box, and the second
                // click returns to 2 and unchecks it.
                if (cb_more.isChecked()) {
                    if (detailMode == 1) {
                        goodsAdapter.setData(details);
                    } else {
                        goodsAdapter.setDetails(details, 2);
                    }
                    tv_more.setText("展开");
                } else {
                    if (detailMode == 1) {
                        goodsAdapter.setDetails(detailBean.getDetails(), 1);
                    } else {
                        goodsAdapter.setDetails(detailBean.getProductDetails(), 2);
                    }
                    tv_more.setText("收回");
                }
                cb_more.setChecked(!cb_more.isChecked());
                break;
            case R.id.btn://下一步操作
                // Reachable only while btn is visible, which updateButton allows only when the
                // action list has at least one entry.
                handleAction();
                break;
            case R.id.ll_order://查看对应的退换货单
                Intent intent = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                intent.putExtra("id", detailBean.getSaledID());
                startActivity(intent);
                break;
            case R.id.img_state:
            case R.id.tv_process_detail://订单流程
                intent = new Intent(this, SaledExchangeProcessActivity.class);
                // The process list travels as a Serializable extra, so the list and its elements
                // must be serializable.
                intent.putExtra("bean", (Serializable) detailBean.getProcesses());
                intent.putExtra("id", detailBean.getID());
                startActivity(intent);
                break;
        }
    }

    private void setOperation(int position) {
        // Keys come from the server: 1 opens the customer edit screen, 2, 3, 6 and 7 each open
        // their confirmation dialog, and any other key shows an empty toast.
        String type = moreOperations.get(position).getKey();
        if ("1".equals(type)) {
            Intent intent = new Intent(this, CallCenterOrderCustomerEditActivity.class);
            intent.putExtra("id", detailBean.getID());
            startActivity(intent);
        } else if ("2".equals(type)) {//删除
            // Skipped while the dialog is already open, so a double tap does not reopen it.
            if (null != deleteOrderDialog && !deleteOrderDialog.isShowing()) {
                deleteOrderDialog.show();
                deleteOrderDialog.setMessage("您确认要删除客户订单吗?");
            }
        } else if ("3".equals(type)) {//取消
            if (null != cancelOrderDialog && !cancelOrderDialog.isShowing()) {
                cancelOrderDialog.show();
                cancelOrderDialog.setTexts("您确认要取消客户订单吗?", "确定");
            }
        } else if ("6".equals(type)) {//取消开票
            if (null != cancelInvoiceDialog && !cancelInvoiceDialog.isShowing()) {
                cancelInvoiceDialog.show();
                cancelInvoiceDialog.setTexts("您确认要取消开票吗?", "确定");
            }
        } else if ("7".equals(type)) {//代客户签收
            if (null != signForDialog && !signForDialog.isShowing()) {
                signForDialog.show();
                signForDialog.setTexts("您确认代客户签收吗?", "确定");
            }
        } else {
            showToast("");
        }
    }

    /**
     * 代客户签收
     */
    private void signForOrder() {
        // Like the other action requests, posts the order id together with the user, service
        // network and service space ids from preferences as one JSON object.
        String url = ConstantValue.signCustomerOrderUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("OrderID", orderId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        // The loading dialog shown above is hidden in onFinished.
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
                    JSONObject json = new JSONObject(result);
                    // ResultCode 0 is success; any other value shows the server's ErrorMsg, and a
                    // reply that isn't JSON or lacks these keys only logs a stack trace, with no
                    // toast.
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("代客户签收成功");
                        // Reloads so the state, button and menu reflect the signed order.
                        loadDetail();
                    } else {
                        String errorMsg = json.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateButton() {
        // Only the first server action drives the button: its value is the label and its key is
        // read by handleAction.
        if (detailBean.getActionList().size() == 0) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(detailBean.getActionList().get(0).getValue());
        }
    }

    private void handleAction() {
        // Keys 20, 19 and 21 each open a follow-up screen with orderId; any other key does
        // nothing.
        String action = detailBean.getActionList().get(0).getKey();
        if ("20".equals(action)) {//去入库
            Intent intent = new Intent(this, SaledExchangeInStorageActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if ("19".equals(action)) {//去收货
            Intent intent = new Intent(this, SaledExchangeReceiveGoodsActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if ("21".equals(action)) {//退货
            Intent intent = new Intent(this, SaledExchangeReturnGoodsActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        }
    }

    private void updateMoreOperations() {
        moreOperations.clear();
        if (!detailBean.getOtherActionList().isEmpty()) {
            moreOperations.addAll(detailBean.getOtherActionList());
        }
        // The icon is visible only when at least one entry exists.
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void bindData() {
        tv_code.setText(detailBean.getNumber());
        tv_state.setText(detailBean.getStateName());
        // The state label's background must be a GradientDrawable so its fill can be recoloured in
        // place.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground();
        // parseColor throws on a null or malformed color string; the exception is swallowed and
        // the badge keeps its current color.
        try {
            myGrad.setColor(Color.parseColor(detailBean.getStateClass()));
        } catch (Exception e) {
        }

        // The summary line uses the first process entry, so the server must send at least one
        // process.
        tv_process.setText(detailBean.getProcesses().get(0).getActionName() + "  " + detailBean.getProcesses()
                .get(0).getHandedTime());
        tv_process_item.setText(detailBean.getProcesses().get(0).getDescription());
        tv_customer_name.setText(detailBean.getCustomerName());
        tv_contact_name.setText(detailBean.getRecManName());
        tv_contact_phone.setText(detailBean.getRecManMobile());
        tv_logistics.setText(detailBean.getDeliveryTypeName());
        tv_area.setText(detailBean.getRecManPrintArea());
        tv_address_customer.setText(detailBean.getRecManPrintStreet());

        tv_order_code.setText(detailBean.getSaledNumber());
        tv_name.setText(detailBean.getCustomerName());
        tv_contact.setText(detailBean.getRecManName());
        tv_phone.setText(detailBean.getRecManMobile());
        // A null street is shown as nothing after the area.
        tv_address.setText(detailBean.getRecManPrintArea() + (detailBean.getRecManPrintStreet() == null ? "" : detailBean.getRecManPrintStreet()));

        // Goods rows come from getDetails when it has rows, otherwise from getProductDetails. More
        // than two rows shows the toggle and only the first two, so 5 rows show 2 until expanded;
        // two or fewer rows hide the toggle and show all of them.
        if (detailBean.getDetails().size() != 0) {
            detailMode = 1;
            if (detailBean.getDetails().size() > 2) {
                ll_more.setVisibility(View.VISIBLE);
                // subList returns a view backed by the bean's list, not a copy.
                details = detailBean.getDetails().subList(0, 2);
                goodsAdapter.setData(details);
            } else {
                ll_more.setVisibility(View.GONE);
                goodsAdapter.setData(detailBean.getDetails());
            }
        } else {
            detailMode = 2;
            if (detailBean.getProductDetails().size() > 2) {
                ll_more.setVisibility(View.VISIBLE);
                details = detailBean.getProductDetails().subList(0, 2);
                goodsAdapter.setDetails(details, 2);
            } else {
                ll_more.setVisibility(View.GONE);
                goodsAdapter.setDetails(detailBean.getProductDetails(), 2);
            }
        }
        // Every bind resets the list to the collapsed state.
        tv_more.setText("展开");
        cb_more.setChecked(false);

        processAdapter.setData(detailBean.getProcesses());
        // Kept so the process list tap handler indexes the same list the adapter shows.
        processes = detailBean.getProcesses();

        // Both calls read the new detailBean to refresh the overflow menu and the main button.
        updateMoreOperations();
        updateButton();
    }

    /**
     * 取消订单
     */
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
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("取消成功");
                        // On success the detail is reloaded to show the cancelled state.
                        loadDetail();
                    } else {
                        String errorMsg = json.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消开票
     */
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
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("取消成功");
                        loadDetail();
                    } else {
                        String errorMsg = json.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除订单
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
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        // A deleted order has nothing left to show, so the screen closes instead
                        // of reloading.
                        finish();
                    } else {
                        String errorMsg = json.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // orderId is appended directly to the base URL constant, followed by a userId query
        // parameter.
        String url = ConstantValue.getSaledDistUrl + orderId + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // This method shows no loading dialog itself; hiding here closes one still open,
                // if any.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed with Gson; ResultCode 0 means the result value is stored, the content
                // view shown and bound, and the empty view hidden.
                SaledExchangeDetailBean baseBean = new Gson().fromJson(result, SaledExchangeDetailBean.class);
                if (baseBean.getResultCode() == 0) {
                    detailBean = baseBean.getResultValue();
                    scroll_view.setVisibility(View.VISIBLE);
                    bindData();
                    hideEmptyView();
                } else {
                    // Code -2 also hides the content and calls showNoPerView; every non-zero code
                    // shows the server's ErrorMsg.
                    if (baseBean.getResultCode() == -2) {
                        showNoPerView();
                        scroll_view.setVisibility(View.GONE);
                    }
                    showToast(baseBean.getErrorMsg());
                }
            }
        });
    }
}
