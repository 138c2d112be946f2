/*
 * Quotation screen for one work order. initData reads the work order id and flags from the
 * launching intent, attaches adapters for accessories, service fee items and other fee items, and
 * loads the current quotation over HTTP. Each adapter reports list changes through the listeners
 * set in addListneer, which recompute that subtotal and rewrite every price label through
 * refreshPrices. The accessory, service and other rows open picker screens whose results replace
 * the lists in onActivityResult, and the remind row round-trips three channel flags through
 * ServicePriceRemindActivity. submit builds a new ResultValueBean from the loaded quotation plus
 * the current edits and posts it as JSON.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ServiceItemActivity;
import com.elneto.esh.activity.common.ServicePriceOtherActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.workorder.ServicePriceAccessoryAdapter;
import com.elneto.esh.adapter.workorder.ServicePriceOtherAdapter;
import com.elneto.esh.adapter.workorder.ServicePriceSelectServiceAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.ServicePriceBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报价界面
 */

public class ServicePriceActivity extends BaseAnnotationActivity {
    /**
     * Package-private so ServicePriceActivity$$ViewBinder can assign these directly; they are null
     * before binding and again after unbind.
     */
    ExpendListView mLvAccessory;
    ExpendListView mLvService;
    ExpendListView mLvOther;
    TextView mTvAllPrice;
    EditText editPriceSubmit;
    TitleLayout tl;
    Button btn_submit;
    EditText edit;
    TextView tv_remind;

    TextView tv_accessory_price;
    TextView tv_service_price;
    TextView tv_other_price;

    private ServicePriceAccessoryAdapter accessoryAdapter;       //配件适配器
    private ServicePriceSelectServiceAdapter selectServiceAdapter;  //服务项目适配器
    private ServicePriceOtherAdapter otherServiceAdapter;        //其他服务项目适配器
    /**
     * Each subtotal is rebuilt from zero by its calculate method and summed as float price times
     * count.
     */
    private float accessoryPrice;//配件合计
    private float servicePrice;//服务合计
    private float otherPrice;//其他合计

    Preferences preferences;
    private ServicePriceBean servicePriceBean;
    private List<CeShiBean> remindItems = new ArrayList<>();

    //报价
    private String workOrderId; //工单id
    /**
     * Request code for the accessory picker; the service, other-fee and remind screens use the
     * literal codes 1005, 1006 and 1354, matched in onActivityResult.
     */
    private final int accessoryRequestCode = 1002;//选择配件请求码
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();  //配件集合
    /**
     * US symbols force '.' as the decimal separator, so the total written into mTvAllPrice can be
     * parsed back with Double.valueOf in submit; 12.5f formats as 12.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));  //数字格式化
    private boolean isEdited;           //是否编辑
    private String productCategoryId;   //产品种类
    private ArrayList<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();        //服务收费项集合
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();   //其他费用收费项集合
    /**
     * Chooses which fragment_type value the close button sends to MainActivity.
     */
    private boolean isFragmentIndexOrder; //是否来自首页工单

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_price;
    }

    @Override
    public void addListneer() {
        // Dereferences the three adapters, so it relies on initData having created them first.
        accessoryAdapter.setAddBeijianListener(new ServicePriceAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> list) {
                calculateAccessoryPrice(list);
            }
        });

        selectServiceAdapter.setOnServiceAddClickListener(new ServicePriceSelectServiceAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> list) {
                calculateServicePrice(list);
            }
        });
        otherServiceAdapter.setOnServiceAddClickListener(new ServicePriceOtherAdapter.onServiceAddClickListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> list) {
                calculateOtherPrice(list);
            }
        });
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);

        accessoryAdapter = new ServicePriceAccessoryAdapter(this);
        selectServiceAdapter = new ServicePriceSelectServiceAdapter(this);
        otherServiceAdapter = new ServicePriceOtherAdapter(this);

        mLvAccessory.setAdapter(accessoryAdapter);
        mLvService.setAdapter(selectServiceAdapter);
        mLvOther.setAdapter(otherServiceAdapter);

        preferences = new Preferences(this);
        // Runs after preferences is created because the request URL reads user and network ids
        // from it.
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Close opens MainActivity with fragment_type 1 when the flag is set and 2
                        // otherwise.
                        if (isFragmentIndexOrder) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("fragment_type", 1);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("fragment_type", 2);
                            startActivity(intent);
                        }
                    }
                });
    }

    //计算配件合计
    private void calculateAccessoryPrice(List<AccessoryItemDetail> accessoryItems) {
        // Reset before summing so repeated callbacks don't accumulate; items (price 20, count 2)
        // and (price 5.5, count 1) give 45.5.
        accessoryPrice = 0;
        for (int i = 0; i < accessoryItems.size(); i++) {
            accessoryPrice += accessoryItems.get(i).getPrice() * accessoryItems.get(i).getCount();
        }
        // Rewrites all four labels, not just this subtotal, so the grand total always follows the
        // latest list.
        refreshPrices();
    }

    //计算服务合计
    private void calculateServicePrice(List<OtherServiceItem.ServiceItem> serviceItems) {
        servicePrice = 0;
        for (int i = 0; i < serviceItems.size(); i++) {
            servicePrice += serviceItems.get(i).getPrice() * serviceItems.get(i).getCount();
        }
        refreshPrices();
    }

    //计算其他费用合计
    private void calculateOtherPrice(List<OtherServiceItem.ServiceItem> otherServiceItems) {
        otherPrice = 0;
        for (int i = 0; i < otherServiceItems.size(); i++) {
            otherPrice += otherServiceItems.get(i).getPrice() * otherServiceItems.get(i).getCount();
        }
        refreshPrices();
    }

    //刷新各项合计与总价
    private void refreshPrices() {
        tv_accessory_price.setText("¥" + priceFormat.format(accessoryPrice));
        tv_service_price.setText("¥" + priceFormat.format(servicePrice));
        tv_other_price.setText("¥" + priceFormat.format(otherPrice));
        // The total stays a bare number with no ¥ prefix because submit parses this text with
        // Double.valueOf; subtotals 45.5, 30 and 0 show 75.50.
        mTvAllPrice.setText(priceFormat.format(accessoryPrice + servicePrice + otherPrice));
    }

    //加载数据
    private void loadData() {
        // Query values are joined by plain string concatenation with no URL encoding.
        String url = ConstantValue.getServiceQuotationUrl + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson maps the whole response, and getResultValue is used without a check, so the
                // response must carry a result value.
                servicePriceBean = new Gson().fromJson(result, ServicePriceBean.class);

                accessories = servicePriceBean.getResultValue().getAccessorys();
                feeItems = servicePriceBean.getResultValue().getFeeItems();
                otherFeeItems = servicePriceBean.getResultValue().getOtherFeeItems();
                productCategoryId = servicePriceBean.getResultValue().getProductCategoryID();
                // Appending "" turns the favorable price into text whatever its numeric type.
                editPriceSubmit.setText(servicePriceBean.getResultValue().getFavorablePrice() + "");

                // A list missing from the response leaves that adapter untouched, while the field
                // itself takes the null value that later goes into picker intents and submit.
                if (accessories != null) {
                    accessoryAdapter.setItems(accessories);
                }
                if (feeItems != null) {
                    selectServiceAdapter.setItems(feeItems);
                }
                if (otherFeeItems != null) {
                    otherServiceAdapter.setItems(otherFeeItems);
                }
                refreshRemindText();
                edit.setText(servicePriceBean.getResultValue().getRemark());
            }
        });
    }

    //刷新提醒
    private void refreshRemindText() {
        // Labels are added in the order WeChat, mail, SMS; with no channel enabled the reminder
        // text is empty.
        String s = "";
        if (servicePriceBean.getResultValue().isIsEnabledWeChat()) {
            s = s + "微信提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledMail()) {
            s = s + "邮件提醒  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledSMS()) {
            s = s + "短信提醒";
        }
        tv_remind.setText(s);
    }

    /**
     * @param view 提交，选择配件，收费项目，其它费用，提醒
     */
    public void onViewClicked(View view) {
        // Each bound click target arrives here and is told apart by its view id.
        switch (view.getId()) {
            //提交
            case R.id.btn_submit:
                // Nothing can be submitted until loadData has succeeded and filled
                // servicePriceBean.
                if (servicePriceBean == null) {
                    return;
                }
                // A quote of only spaces is treated as empty.
                if (TextUtils.isEmpty(editPriceSubmit.getText().toString().trim())) {
                    showToast("请填写报价");
                    return;
                }
                if (CommonUtil.isNotRapidClick()) {
                    submit();
                }
                break;

            //选择配件
            case R.id.tv_accessory:
                Intent intent_accessory = new Intent(mContext, ChooseAccessoryActivity.class);
                // The current accessory list and work order id travel as extras; the picker's
                // answer comes back in onActivityResult under accessoryRequestCode.
                intent_accessory.putParcelableArrayListExtra("checkedAccessoryFlag", accessories);
                intent_accessory.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(intent_accessory, accessoryRequestCode);
                break;

            //服务收费项
            case R.id.tv_service:
                Intent intent_service = new Intent();
                intent_service.setClass(this, ServiceItemActivity.class);
                intent_service.putExtra("productCategoryIdFlag", productCategoryId);
                // feeItems is an ArrayList, so this resolves to the Serializable overload of
                // putExtra.
                intent_service.putExtra("serviceItemsFlag", feeItems);
                startActivityForResult(intent_service, 1005);
                break;

            //其他费用
            case R.id.tv_other:
                Intent intent_other = new Intent();
                intent_other.setClass(this, ServicePriceOtherActivity.class);
                intent_other.putExtra("productCategoryIdFlag", productCategoryId);
                intent_other.putExtra("serviceItemsFlag", otherFeeItems);
                startActivityForResult(intent_other, 1006);
                break;


            //提醒
            case R.id.rl_remind:
                // The reminder flags come from the loaded quotation, so the row does nothing
                // before loadData succeeds.
                if (servicePriceBean == null) {
                    return;
                }
                // Rebuilt on each tap in the fixed order WeChat, mail, SMS; onActivityResult reads
                // the returned list back by indexes 0, 1 and 2, so this order is the contract
                // between the two screens.
                remindItems.clear();
                CeShiBean remindBean_wx = new CeShiBean();
                remindBean_wx.setChecked(servicePriceBean.getResultValue().isIsEnabledWeChat());
                remindItems.add(remindBean_wx);

                CeShiBean remindBean_em = new CeShiBean();
                remindBean_em.setChecked(servicePriceBean.getResultValue().isIsEnabledMail());
                remindItems.add(remindBean_em);

                CeShiBean remindBean_sms = new CeShiBean();
                remindBean_sms.setChecked(servicePriceBean.getResultValue().isIsEnabledSMS());
                remindItems.add(remindBean_sms);

                Intent intent = new Intent();
                intent.setClass(this, ServicePriceRemindActivity.class);
                // remindItems is declared as List, so it is cast to pick the Serializable
                // overload.
                intent.putExtra("data", (Serializable) remindItems);
                startActivityForResult(intent, 1354);
                break;
            default:
                break;

        }
    }


    //提交
    private void submit() {
        // Clicking stays disabled until onFinished re-enables it, so a second post cannot start
        // while one is in flight.
        btn_submit.setClickable(false);
        showLoadingDialog();

        // A fresh bean is filled instead of reusing the loaded one; only the fields set below take
        // values from the screen, preferences or the loaded quotation.
        ServicePriceBean.ResultValueBean resultValueBean = new ServicePriceBean.ResultValueBean();
        resultValueBean.setID(servicePriceBean.getResultValue().getID());
        resultValueBean.setUserID(preferences.getUserId());
        resultValueBean.setServiceSpaceID(preferences.getServiceSpaceId());
        resultValueBean.setServiceNetworkID(preferences.getServiceNetworkId());
        resultValueBean.setWorkOrderID(workOrderId);
        resultValueBean.setAccessorys(accessories);
        resultValueBean.setFeeItems(feeItems);
        resultValueBean.setOtherFeeItems(otherFeeItems);
        resultValueBean.setRemark(edit.getText().toString().trim());

        // Reminder flags come from the loaded bean, which onActivityResult updates after the
        // remind screen returns.
        resultValueBean.setIsEnabledWeChat(servicePriceBean.getResultValue().isIsEnabledWeChat());
        resultValueBean.setIsEnabledMail(servicePriceBean.getResultValue().isIsEnabledMail());
        resultValueBean.setIsEnabledSMS(servicePriceBean.getResultValue().isIsEnabledSMS());
        // Both prices are parsed from displayed text: the quote the user typed and the total
        // refreshPrices wrote in plain 0.00 form.
        resultValueBean.setFavorablePrice(Double.valueOf(editPriceSubmit.getText().toString()));
        resultValueBean.setTotalPrice(Double.valueOf(mTvAllPrice.getText().toString()));

        String url = "";
        // isEdited from the launching intent selects the edit endpoint instead of the create
        // endpoint.
        if (isEdited) {
            url = ConstantValue.editServiceQuotationUrl;
        } else {
            url = ConstantValue.serviceQuotationUrl;
        }

        HttpRequestUtils.httpPostJson(url, new Gson().toJson(resultValueBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg
                    // and leaves the screen open for another try.
                    if (ResultCode == 0) {
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks ResultCode is only logged, and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is checked on its own and needs RESULT_OK plus non-null data, so a
        // cancelled picker leaves the current list unchanged.
        if (requestCode == accessoryRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                accessories = data.getParcelableArrayListExtra("Data");
                accessoryAdapter.setItems(accessories);
            }
        }

        if (requestCode == 1005 && resultCode == RESULT_OK) {
            if (data != null) {
                feeItems = data.getParcelableArrayListExtra("Data");
                selectServiceAdapter.setItems(feeItems);
            }
        }
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            if (data != null) {
                otherFeeItems = data.getParcelableArrayListExtra("Data");
                otherServiceAdapter.setItems(otherFeeItems);
            }
        }

        if (requestCode == 1354 && resultCode == RESULT_OK) {
            if (data != null) {
                // Entries are read by fixed positions 0, 1 and 2, matching the order built in
                // onViewClicked.
                List<CeShiBean> temp = (List) data.getSerializableExtra("data");

                servicePriceBean.getResultValue().setIsEnabledWeChat(temp.get(0).isChecked());
                servicePriceBean.getResultValue().setIsEnabledMail(temp.get(1).isChecked());
                servicePriceBean.getResultValue().setIsEnabledSMS(temp.get(2).isChecked());

                // Redraws the reminder label from the updated flags.
                refreshRemindText();
            }
        }
    }
}
