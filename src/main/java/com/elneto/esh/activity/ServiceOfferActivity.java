/*
 * Builds a price quote for a work order from selected accessories and fee items, then saves it or
 * emails it. onCreate reads the extras and sets up adapters over the two selection lists. It then
 * starts four GET requests, for the stored quote, the accessory catalogue, the order's fee items
 * and the other fee items, each with a callback that receives this activity. Accessories are
 * picked in a full-screen popup and added on confirm; fee items are picked in a dialog. The two
 * totals are kept apart, and their sum is shown in totalText, whose text is sent as the quote
 * total.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.AccessoryAdapter;
import com.elneto.esh.adapter.AccessoryCategoryAdapter;
import com.elneto.esh.adapter.AccessoryItemAdapter;
import com.elneto.esh.adapter.FeeItemAdapter;
import com.elneto.esh.adapter.ServiceItemDialogAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.AccessoryCategory;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.OtherChargeItem;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.domain.ServiceOffer;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 报价
 */
@Deprecated
public class ServiceOfferActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Rebuilt by every showFeeDialog call.
     */
    AlertDialog serviceDialog;
    //已选配件适配器
    AccessoryAdapter accessoryAdapter;
    //项目适配器
    FeeItemAdapter feeAdapter;
    ServiceItemDialogAdapter serviceItemDialogAdapter;
    /**
     * Decides whether the home button opens MainActivity with fragment_type 1 or 2.
     */
    private boolean isFragmentIndexOrder;
    private String workOrderId;
    /**
     * Adapter over categoryAccessories, the item list of the category shown in the popup.
     */
    AccessoryItemAdapter accessoryItemAdapter;
    // 配件PopupWindow
    private PopupWindow accessoryPopup;

    /**
     * Accessories chosen for the quote. addAccessory skips IDs that are already present, and this
     * same list backs accessoryAdapter and is sent as the quote's accessories.
     */
    List<AccessoryItemDetail> selectedAccessories = new ArrayList<>();

    /**
     * Fee items chosen for the quote; this list backs feeAdapter and is sent as the quote's fee
     * items.
     */
    List<OtherServiceItem.ServiceItem> selectedFeeItems = new ArrayList<>();


    /**
     * The options offered by the service-fee dialog.
     */
    List<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();

    List<OtherChargeItem.ChargeItem> chargeItems = new ArrayList<>();

    /**
     * The catalogue grouped by category; showAccessoryPopup does nothing while it is empty and
     * marks entry 0 selected each time it opens.
     */
    List<AccessoryCategory.AccessoryInfo> accessoryCategories = new ArrayList<>();

    /**
     * Items of the category currently shown in the popup, starting with the first category.
     * addAccessory indexes into it with selectedAccessoryIndex.
     */
    List<AccessoryItemDetail> categoryAccessories;
    /**
     * Formats with two decimals; for example, 12.5 becomes "12.50".
     */
    private DecimalFormat priceFormat;

    private TextView accessoryButton;

    private TextView serviceFeeButton;

    private ExpendListView accessoryListView;

    private ExpendListView feeListView;

    private TextView totalText;

    ProgressBar progressBar;

    private Preferences preferences;
    /**
     * -1 means no accessory is picked; addAccessory resets it to -1 after an add.
     */
    int selectedAccessoryIndex = -1;
    //配件合价
    float accessoryTotal;

    /**
     * Created at declaration, so save and email work on its result value; getResultValue() must
     * not return null there.
     */
    ServiceOffer serviceOffer = new ServiceOffer();

    /**
     * Sum of the prices of the selected fee items, kept apart from accessoryTotal and added to it
     * for display.
     */
    private float serviceFeeTotal;

    /**
     * From the "customerId" extra; it is attached only to the emailed quote.
     */
    private String customerId;

    /**
     * Reads the extras and creates both adapters before bindAdapters, which sets change listeners
     * on them.
     */
    private void initView() {
        customerId = getIntent().getStringExtra("customerId");
        LogUtils.log("TAG", "customerId：" + customerId);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
        preferences = new Preferences(this);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        accessoryButton = (TextView) findViewById(R.id.tv_accessoryFee);
        serviceFeeButton = (TextView) findViewById(R.id.tv_serviceFee);
        accessoryListView = (ExpendListView) findViewById(R.id.ll_audit);
        feeListView = (ExpendListView) findViewById(R.id.lv_serviceFee);
        totalText = (TextView) findViewById(R.id.tv_total);
        findViewById(R.id.print).setOnClickListener(this);
        findViewById(R.id.et_sign_name).setOnClickListener(this);
        findViewById(R.id.sendEmail).setOnClickListener(this);
        findViewById(R.id.fullWebView).setOnClickListener(this);
        accessoryButton.setOnClickListener(this);
        serviceFeeButton.setOnClickListener(this);

        priceFormat = new DecimalFormat("0.00");

        feeAdapter = new FeeItemAdapter(this, selectedFeeItems);

        // The fee list is shown in editable mode.
        feeAdapter.setEditable(true);
        feeListView.setAdapter(feeAdapter);
        accessoryAdapter = new AccessoryAdapter(this, selectedAccessories);
        accessoryListView.setAdapter(accessoryAdapter);

        bindAdapters();
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_info_back_in, R.anim.activity_info_back_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ServiceOfferActivity.this, LoginActivity.class));
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_sign_name: //返回
                finish();
                break;

            case R.id.print: //保存
                // The total is read from the displayed text, such as "75.00", rather than
                // recomputed.
                String totalAmount = totalText.getText().toString();
                if (serviceOffer != null) {
                    serviceOffer.getResultValue().setAccessorys(selectedAccessories);
                    serviceOffer.getResultValue().setFeeItems(selectedFeeItems);
                    serviceOffer.getResultValue().setTotalAmount(totalAmount);
                    // The operator is the logged-in user id from preferences, and the work order
                    // comes from the extra.
                    serviceOffer.getResultValue().setOperatorID(preferences.getUserId());
                    serviceOffer.getResultValue().setWorkOrderID(workOrderId);
                    LogUtils.log("TAG", "报价json：" + new Gson().toJson(serviceOffer.getResultValue()));
                    saveStatement(serviceOffer.getResultValue());
                } else {
                    Toast.makeText(ServiceOfferActivity.this, "数据异常，请返回重试！", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fullWebView: //回主页
                // Home button: unlike the return button, it does not finish this activity.
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(ServiceOfferActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ServiceOfferActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                break;

            case R.id.tv_accessoryFee: //获取配件
                showAccessoryPopup();
                break;

            case R.id.sendEmail: //发送邮箱
                // Sets the same fields as save, plus the customer id and the service space name
                // stored in preferences.
                if (serviceOffer != null) {
                    String totalAmount1 = totalText.getText().toString();
                    serviceOffer.getResultValue().setAccessorys(selectedAccessories);
                    serviceOffer.getResultValue().setFeeItems(selectedFeeItems);
                    serviceOffer.getResultValue().setTotalAmount(totalAmount1);
                    serviceOffer.getResultValue().setOperatorID(preferences.getUserId());
                    serviceOffer.getResultValue().setWorkOrderID(workOrderId);

                    serviceOffer.getResultValue().setCustomerID(customerId);
                    serviceOffer.getResultValue().setServiceSpaceName(preferences.getStringValue("ServiceSpaceName"));
                    LogUtils.log("TAG", "发送客户：" + new Gson().toJson(serviceOffer.getResultValue()));
                    sendStatementEmail(serviceOffer.getResultValue());
                } else {
                    Toast.makeText(ServiceOfferActivity.this, "数据异常，请返回重试！", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_serviceFee: //选择服务费

                // The dialog offers serviceItems.
                showFeeDialog(serviceItems, "请选择服务费");

                break;

            //隐藏Popup
            case R.id.tv_dealWithInfo:
                // Popup cancel: it closes without adding anything.
                hideAccessoryPopup();
                break;

            //配件添加
            case R.id.tv_dealwithTime:
                // Popup confirm: it closes the popup and then adds the picked item from the
                // current category, if there is one.
                hideAccessoryPopup();
                addAccessory(categoryAccessories);

                // Clears the selected flag on every category; the next popup marks the first one
                // again.
                for (int i = 0; i < accessoryCategories.size(); i++) {
                    accessoryCategories.get(i).setSelected(false);
                }
                accessoryAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before the loads because they need workOrderId and preferences.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_info_in, R.anim.activity_info_out);
        setContentView(R.layout.activity_service_order);
        initView();
        loadStatement(workOrderId);
        loadAccessories();
        loadFeeItems();

        loadOtherFeeItems();
    }

    /**
     * Does nothing if the popup was never created or is already dismissed.
     */
    private void hideAccessoryPopup() {
        if (accessoryPopup != null && accessoryPopup.isShowing()) {
            accessoryPopup.dismiss();
        }
    }


    /**
     * 获取配件
     */
    private void loadAccessories() {
        // The catalogue is scoped to the service space id stored in preferences.
        String url = "http://203.0.113.10:8081/api/WorkOrder/Accessorys?serviceSpaceId=" + preferences.getStringValue("ServiceSpaceID");
        LogUtils.log("TAG", "all所有配件Url：" + url);
        HttpRequestUtils.get(url, new AccessoriesCallback(this));
    }

    /**
     * 获取工单的服务收费项目，首次加载
     */
    private void loadFeeItems() {
        // Fee items for this work order.
        String url = "http://203.0.113.10:8081/api/WorkOrder/FeeItems?workOrderID=" + workOrderId;
        LogUtils.log("TAG", "all获取服务项目用url：" + url);
        HttpRequestUtils.get(url, new FeeItemsCallback(this));
    }

    //加载其他收费项目
    private void loadOtherFeeItems() {
        // Other fee items for this work order.
        String url = "http://203.0.113.10:8081/api/WorkOrder/OtherFeeItems?workOrderID=" + workOrderId;

        LogUtils.log("TAG", "其他收费项目url：" + url);
        HttpRequestUtils.get(url, new OtherFeeItemsCallback(this));
    }

    /**
     * 增加配件
     *
     * @param plist
     */
    private void addAccessory(List<AccessoryItemDetail> plist) {

        // Nothing happens when no item is picked (-1) or when an accessory with the same ID is
        // already selected, so each accessory appears at most once.
        if (selectedAccessoryIndex == -1) {
            return;
        }

        for (int i = 0; i < selectedAccessories.size(); i++) {
            if (selectedAccessories.get(i).getID().equals(plist.get(selectedAccessoryIndex).getID())) {
                return;
            }
        }

        selectedAccessories.add(plist.get(selectedAccessoryIndex));

        accessoryAdapter.notifyDataSetChanged();

        // The total is cleared and then fully recomputed from the whole selected list.
        accessoryTotal = 0;
        updateAccessoryTotal(selectedAccessories);

        // The reset means a repeated confirm without a new pick adds nothing.
        selectedAccessoryIndex = -1;

    }


    /**
     * 统计配件总价
     *
     * @param plist
     */
    private void updateAccessoryTotal(List<AccessoryItemDetail> plist) {
        // Sums price times count. For example, 12.5 × 2 plus 30 × 1 gives 55; with a
        // serviceFeeTotal of 20, the display shows "75.00".
        accessoryTotal = 0;
        for (int i = 0; i < plist.size(); i++) {
            accessoryTotal += plist.get(i).getPrice() * plist.get(i).getCount();
        }

        totalText.setText("" + priceFormat.format(accessoryTotal + serviceFeeTotal));

    }


    /**
     * 显示选择配件的PopupWindow
     */
    private void showAccessoryPopup() {
        // The popup is not shown while the catalogue is empty, for example before it has loaded.
        if (accessoryCategories.isEmpty()) {
            return;
        }
        // A new popup is built on every call and replaces the earlier reference.
        accessoryPopup = new PopupWindow(this);
        accessoryPopup.setBackgroundDrawable(new ColorDrawable(0x77333333));
        accessoryPopup.setFocusable(true);
        accessoryPopup.setOutsideTouchable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_accessory_fee, null);
        accessoryPopup.setContentView(view);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_CertNames);
        titleTextView.setText("请选择材料费");
        TextView cancel = (TextView) view.findViewById(R.id.tv_dealWithInfo);
        TextView confirm = (TextView) view.findViewById(R.id.tv_dealwithTime);


        ListView listView_category = (ListView) view.findViewById(R.id.lv_category);
        ListView listView_accessory = (ListView) view.findViewById(R.id.line_appliedApproal);
        // Opens on the first category and shows its items in the right-hand list.
        accessoryCategories.get(0).setSelected(true);
        AccessoryCategoryAdapter adapter = new AccessoryCategoryAdapter(this, accessoryCategories);
        listView_category.setAdapter(adapter);
        listView_category.setSelection(0);
        categoryAccessories = accessoryCategories.get(0).getAccessoryList();
        accessoryItemAdapter = new AccessoryItemAdapter(this, categoryAccessories);
        listView_accessory.setAdapter(accessoryItemAdapter);
        listView_accessory.setOnItemClickListener(new CategoryAccessoryClickListener(this));
        // The category listener receives the category adapter and the item list view.
        listView_category.setOnItemClickListener(new CategoryClickListener(this, adapter, listView_accessory));
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // The popup fills the screen and is anchored at the bottom of the decor view.
        accessoryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        accessoryPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View parent = getWindow().getDecorView();
        accessoryPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 获取报价单
     *
     * @param workOrderId
     */
    private void loadStatement(String workOrderId) {
        // The query carries the work order id and the user id from preferences.
        String url = "http://203.0.113.10:8081/api/WorkOrder/GetStatementOrderTemp?workOrderId=" + workOrderId + "&userId=" + preferences.getUserId();
        LogUtils.log("TAG", "报价url：" + url);
        HttpRequestUtils.get(url, new StatementCallback(this));
    }

    /**
     * Adapter change listeners receive this activity.
     */
    private void bindAdapters() {
        accessoryAdapter.setChangeListener(new AccessoryChangeListener(this));
        feeAdapter.setChangeListener(new FeeItemChangeListener(this));
    }


    /**
     * 统计收费项目总价
     *
     * @param plist
     */
    final void updateFeeTotal(List<OtherServiceItem.ServiceItem> plist) {
        // Package-private. It sums price only, with no count; for example, 20 + 35.5 gives 55.5,
        // and with an accessoryTotal of 55 the display shows "110.50".
        serviceFeeTotal = 0;
        for (int i = 0; i < plist.size(); i++) {
            serviceFeeTotal += plist.get(i).getPrice();
        }

        totalText.setText("" + priceFormat.format(accessoryTotal + serviceFeeTotal));
    }


    /**
     * 选中收费项目监听
     *
     * @param plist
     */
    private void onFeeItemsChecked(List<OtherServiceItem.ServiceItem> plist) {

        // Syncs the selection with the check flags: a checked item is added if the list does not
        // already contain it (by equals), and an unchecked item is removed. The total is
        // recomputed afterwards.
        for (int i = 0; i < plist.size(); i++) {
            if (plist.get(i).isChecked()) {
                if (!selectedFeeItems.contains(plist.get(i))) {
                    selectedFeeItems.add(plist.get(i));
                }
            } else {
                selectedFeeItems.remove(plist.get(i));
            }
        }
        feeAdapter.notifyDataSetChanged();
        updateFeeTotal(selectedFeeItems);
    }


    /**
     * 移除选中的收费项目
     *
     * @param s
     */
    private void removeFeeItemById(String s) {
        // An empty or null id returns at once. The method removes entries whose ID matches but
        // does not refresh the adapter or the total itself.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (selectedFeeItems.size() > 0) {
            for (int i = 0; i < selectedFeeItems.size(); i++) {
                if (selectedFeeItems.get(i).getID().equals(s)) {
                    selectedFeeItems.remove(i);
                }
            }
        }
    }


    private void sendStatementEmail(ServiceOffer.ServiceOfferItem serviceOffer) {
        // Shows progress and then posts the result value serialized to JSON by Gson.
        progressBar.setVisibility(View.VISIBLE);

        HttpRequestUtils.postJson("http://203.0.113.10:8081/api/WorkOrder/SendStatementOrderEmail", new Gson().toJson(serviceOffer), new SendStatementCallback(this));
    }


    /**
     * 显示服务费用对话框
     *
     * @param items
     * @param title
     */
    private void showFeeDialog(List<OtherServiceItem.ServiceItem> items, String title) {

        // Follows the same show-then-setContentView order as the option dialog in the return-visit
        // screen.
        serviceDialog = new AlertDialog.Builder(ServiceOfferActivity.this).create();
        serviceDialog.show();
        serviceDialog.setCanceledOnTouchOutside(false);

        serviceItemDialogAdapter = new ServiceItemDialogAdapter(ServiceOfferActivity.this, items, false);

        serviceDialog.setContentView(R.layout.layout_service_item_dialog);
        ListView listView = (ListView) serviceDialog.getWindow().findViewById(R.id.lv_select);
        TextView titleText = (TextView) serviceDialog.getWindow().findViewById(R.id.socialize_text_view);
        TextView confirmBtn = (TextView) serviceDialog.getWindow().findViewById(R.id.socialize_image_view);
        titleText.setText(title);

        listView.setAdapter(serviceItemDialogAdapter);

        serviceDialog.getWindow().findViewById(R.id.spacer).findViewById(R.id.spacer).setOnClickListener(new ServiceItemDialogCloseListener(this));

        // The confirm and item listeners both receive the list being shown.
        confirmBtn.setOnClickListener(new ServiceItemConfirmListener(this, items));

        listView.setOnItemClickListener(new ServiceItemClickListener(this, items));
    }


    /**
     * Passes the object itself to HttpRequestUtils.post, whereas the email path serializes it to
     * JSON first.
     */
    private void saveStatement(ServiceOffer.ServiceOfferItem offerItem) {

        LogUtils.log("TAG", "提交报价url：" + "http://203.0.113.10:8081/api/WorkOrder/SaveStatementOrderTemp");
        HttpRequestUtils.post("http://203.0.113.10:8081/api/WorkOrder/SaveStatementOrderTemp", offerItem, new SaveStatementCallback(this));
    }

}
