/*
 * Builds and submits a call-center customer order. Picker screens started for results fill in the
 * customer, contact, address, district, goods and invoice, and onActivityResult routes each result
 * by its request code into the fields and views. The goods adapter's callback and the discount
 * field's text watcher keep goodsPrice, discountAmount and chargeAmount in step with the two price
 * labels. When the submit button is tapped, onViewClicked checks the inputs, copies the form into
 * orderBean, and submitOrder posts it as JSON, finishing the screen when the server returns
 * ResultCode 0.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderCreateGoodsAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterGoodsRightBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateBean;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterCustomerOrderCreateActivity extends BaseAnnotationActivity {

    /**
     * These view fields are assigned by the generated ViewBinder and nulled again when it unbinds,
     * so they are only usable while the bindings are in place.
     */
    TextView tv_customer;
    TextView tv_dial;
    TextView tv_contact;
    TextView tv_type;
    TextView tv_is_propety;
    EditText et_phone;
    EditText et_address;
    EditText et_remark;
    EditText et_price;
    TextView tvConstractArea;
    TextView tv_price_goods;
    TextView tv_price_should;
    ExpendListView lv_goods;
    TitleLayout tl;
    Button btn;

    //国家区划
    private final int districtRequestCode = 0x1008;
    /**
     * Province, city and district picked so far. It is created lazily by setDistrictFromArray or
     * setDistrictFromGeo and passed back to the district picker as its starting value.
     */
    private DistrictInfo districtInfo;

    /**
     * The type-selection dialog that is currently open, or null once dismissDialog has closed it.
     */
    private AlertDialog dialog;

    //手机区号
    private final String defaultDialCode = "+86";
    /**
     * Dial code of the chosen customer. "+86" makes the screen treat the customer as domestic: the
     * area comes from the customer or address, the district picker is allowed, and the phone must
     * pass the mobile check.
     */
    private String dialCode = defaultDialCode;
    private final int addressRequestCode = 0x1007;
    /**
     * The last result from the address picker. The district branch of onActivityResult clears its
     * location.
     */
    private MapGeoResultInfo geoResult;

    //客户
    private String customerId = "";
    /**
     * Empty until a customer is picked. The contact picker refuses to open while customerId is
     * empty.
     */
    private String customerName = "";
    //联系人
    private String contactId = "";
    private String contactName = "";

    //类型
    private String orderType = "1";
    private List<KeyValueBean> typeOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Row tapped in the open type dialog, or -1 when no row has been tapped since the dialog
     * opened.
     */
    private int selectedTypeIndex = -1;

    /**
     * The goods returned by the goods picker, which replace this list wholesale. An empty list
     * blocks submission.
     */
    private List<CallCenterGoodsRightBean.ResultValueBean> goodsList = new ArrayList<>();
    private CallCenterOrderCreateGoodsAdapter goodsAdapter;

    //创建订单的实体
    private CallCenterOrderCreateBean orderBean = new CallCenterOrderCreateBean();
    //发票信息
    private CallCenterOrderCreateInvoiceBean invoiceBean = new CallCenterOrderCreateInvoiceBean();

    /**
     * The contact picked for the current customer. It is reset to null whenever a new customer is
     * chosen and handed to the contact picker as its preselected item.
     */
    private ContractsInfo.ResultValueEntity contract;

    /**
     * goodsPrice is the sum of price times count over the checked goods, discountAmount must stay
     * below it, and chargeAmount is the difference kept as a decimal string.
     */
    private float goodsPrice = 0.0f;
    private float discountAmount = 0.0f; //优惠
    private String chargeAmount = "0";

    /**
     * 0 means no invoice; any other value comes from the invoice picker's "state" extra.
     */
    private int invoiceState = 0;

    /**
     * This uses goodsAdapter, so initView must already have created the adapter when it is called.
     */
    @Override
    public void addListneer() {
        // Each change to the checked goods recomputes the goods total and the amount due.
        goodsAdapter.setAddClickListener(new CallCenterOrderCreateGoodsAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAdd(List<CallCenterGoodsRightBean.ResultValueBean> checkedMaps) {
                refreshGoodsTotal(checkedMaps);
            }
        });

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                try {
                    if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals("0")) {
                        discountAmount = Float.valueOf(s.toString());
                        if (discountAmount >= goodsPrice) {
                            showToast("优惠金额必须小于商品金额");
                            discountAmount = 0.0f;
                            // setText re-enters this watcher with "0", which takes the else
                            // branch. The outer call then goes on and shows 100.0 minus 0.0.
                            et_price.setText(0 + "");
                        }
                        // Both floats go through their decimal strings, so the subtraction works
                        // on the printed digits. For example, "100.5" minus "20.25" gives "80.25".
                        BigDecimal chargeAmountBig = new BigDecimal(goodsPrice + "");
                        BigDecimal discountAmountBig = new BigDecimal(discountAmount + "");
                        chargeAmount = chargeAmountBig.subtract(discountAmountBig) + "";
                        tv_price_should.setText(chargeAmount + "");
                    } else {
                        discountAmount = 0.0f;
                        tv_price_should.setText(goodsPrice + "");
                    }
                } catch (Exception ex) {

                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_order_create;
    }

    @Override
    public void initData() {
        // Starts with key "1" checked, matching the initial orderType.
        buildTypeOptions("1");
    }

    @Override
    public void initView() {
        // The title's close action opens MainActivity with the extra fragment_type set to 3, and
        // does not finish this screen itself.
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The adapter is created here, before addListneer attaches its callback.
        goodsAdapter = new CallCenterOrderCreateGoodsAdapter(this);
        lv_goods.setAdapter(goodsAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            geoResult = data.getParcelableExtra("Data");
            // The district is filled from the geocoded address before the null check that follows.
            setDistrictFromGeo(geoResult);

            if (null != geoResult) {
                // For a default or empty dial code and a domestic result (countryCode 0), the area
                // is "province-city-district", for example "A-B-C". Any other dial code clears the
                // area.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if (addressDetail != null && 0 == addressDetail.countryCode) {
                        String areaContact = addressDetail.province +
                                "-" + addressDetail.city + "-" + addressDetail.district;
                        tvConstractArea.setText(areaContact);
                    }
                } else {
                    tvConstractArea.setText("");
                }

                // For a domestic result the address is only the semantic description, with the
                // cursor moved to its end. For a foreign result the area is cleared and the
                // address becomes province, city, district and description joined by spaces.
                if (0 == geoResult.getAddressDetail().countryCode) {
                    et_address.setText(geoResult.getSematicDescription());
                    if (!TextUtils.isEmpty(geoResult.getSematicDescription())) {
                        et_address.setSelection(geoResult.getSematicDescription().length());
                    }
                } else {
                    tvConstractArea.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if (addressDetail != null) {
                        String cantactAddress = addressDetail.province + " " +
                                addressDetail.city + " " +
                                addressDetail.district + " " +
                                geoResult.getSematicDescription();
                        et_address.setText(cantactAddress);
                    } else {
                        et_address.setText(geoResult.getSematicDescription());
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // The district picker returns both the structured district and the display text. The
            // text replaces the area label, and the earlier address pick's location is cleared.
            districtInfo = (DistrictInfo) data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            this.tvConstractArea.setText(area);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 4371 && resultCode == RESULT_OK) {
            if (null == data) return;
            CustomerInfo.CustomerMessage item = data.getParcelableExtra("Data");
            // Picking a customer overwrites the dial code, contact, phone and contact ids, and
            // drops any previously picked contact. An empty dial code falls back to "+86".
            customerId = item.getID();
            customerName = item.getName();
            dialCode = item.getDial();
            if (TextUtils.isEmpty(dialCode))
                dialCode = "+86";
            tv_customer.setText(item.getName());
            tv_dial.setText(item.getDial());
            tv_contact.setText(item.getContact());
            et_phone.setText(item.getTelephone());

            contactId = item.getContactID();
            contactName = item.getContact();
            contract = null;

            // Only a "+86" customer fills the area and address. The area is split on "-", so
            // "A-B-C" sets province A, city B and district C, and shorter strings set fewer parts.
            if ("+86".equals(dialCode)) {
                tvConstractArea.setText(item.getArea());
                //联系地址
                et_address.setText(item.getAddress());
                String area = item.getArea();
                setDistrictFromArray(area.split("-"));

            } else {
                tvConstractArea.setText("");
            }
        } else if (requestCode == 4627 && resultCode == RESULT_OK && data != null) {
            // The returned list replaces goodsList, and the adapter is given the same list
            // instance.
            goodsList = (List<CallCenterGoodsRightBean.ResultValueBean>) data.getSerializableExtra("Data");
            goodsAdapter.setGoodsList(goodsList);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            contract = data.getParcelableExtra("Data");
            if (null != contract) {
                // A picked contact overrides the customer's default contact name and id, and
                // fillContractInfo copies its area, phone and address into the form.
                contactName = contract.getName();
                contactId = contract.getID();
                fillContractInfo();
            }
        } else if (requestCode == 4614 && resultCode == RESULT_OK) {
            if (null == data) {
                return;
            }
            String state = data.getStringExtra("state");
            String content = data.getStringExtra("content");
            invoiceBean = (CallCenterOrderCreateInvoiceBean) data.getSerializableExtra("data");
            // State "0" shows "否" and leaves orderBean's invoice unchanged. Any other state shows
            // the picker's content text and stores the invoice on orderBean. Submission sets the
            // invoice again in both cases.
            invoiceState = Integer.valueOf(state);
            if (invoiceState == 0) {
                tv_is_propety.setText("否");
            } else {
                tv_is_propety.setText(content);
                orderBean.setInvoice(invoiceBean);
            }
        }
    }

    /**
     * Every clickable view bound by the ViewBinder arrives here. The branches either start a
     * picker with the request code that onActivityResult matches, or open the type dialog, or
     * validate and submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择客户
            case R.id.ll_customer:
                Intent customerIntent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(customerIntent, 4371);
                break;
            //选择联系人
            case R.id.ll_contact:
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.pls_select_customer_first);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlag, contract);
                intent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                intent.setClass(mContext, ChooseContactActivity.class);

                startActivityForResult(intent, 1006);
                break;
            //选择类型
            case R.id.ll_type:
                showTypeDialog(typeOptions, "类型");
                break;
            case R.id.tv_district:
                // The district picker opens only for "+86" customers, starting from the current
                // districtInfo.
                if ("+86".equals(dialCode)) {
                    Intent intent_district = new Intent(this, SelectCicyInfoDialogActivity.class);
                    intent_district.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(intent_district, districtRequestCode);
                } else {
                    showToast(R.string.notdomestic);
                }
                break;
            case R.id.ll_choose_address:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), addressRequestCode);
                break;
            case R.id.tv_goods:
                Intent goodsIntent = new Intent(this,CallCenterOrderGoodsChooseServiceActivity.class);
                goodsIntent.putExtra("type", orderType);
                // The current selection is passed so that the goods picker can show it as checked.
                goodsIntent.putExtra("checkList", (Serializable) goodsList);
                startActivityForResult(goodsIntent, 4627);

                break;
            case R.id.tv_invoice:
                Intent invoiceIntent = new Intent(this, CallCenterCustomerOrderCreateChooseInvoiceActivity.class);
                invoiceIntent.putExtra("data", invoiceBean);
                invoiceIntent.putExtra("state", "" + invoiceState);
                invoiceIntent.putExtra("customerId", customerId);
                startActivityForResult(invoiceIntent, 4614);
                break;
            case R.id.btn:
                // The checks run in order and the first failure shows a toast and returns:
                // customer, contact, phone present, phone format, then at least one good. A
                // non-empty dial code other than "+86" accepts digits with dashes; otherwise the
                // phone must pass the mobile check.
                if (TextUtils.isEmpty(tv_customer.getText().toString())) {
                    showToast("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                    showToast("请选择联系人");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast(R.string.msg_phone_input);
                    return;
                }
                String phone = et_phone.getText().toString();
                if (!TextUtils.isEmpty(dialCode) && !"+86".equals(dialCode)) {
                    if (!CommonUtil.isNumericWithDash(phone)) {
                        Toast.makeText(this, R.string.msg_phone_invalide, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!CommonUtil.isMobile(phone)) {
                    Toast.makeText(this, R.string.msg_phone_invalide, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (goodsList.isEmpty()) {
                    showToast("请选择商品");
                    return;
                }
                // orderBean is filled from the views, so the amounts sent are the exact texts of
                // the two price labels. The fields are written even when the rapid-click guard
                // then skips submitOrder.
                orderBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                orderBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
                orderBean.setCreateID(getPreferences().getUserId());

                orderBean.setCustomerID(customerId);
                orderBean.setContactID(contactId);
                orderBean.setContactName(contactName);
                orderBean.setContactTelephone(et_phone.getText().toString());
                orderBean.setArea(tvConstractArea.getText().toString());
                orderBean.setAddress(et_address.getText().toString());
                orderBean.setType(orderType);
                orderBean.setDetails(goodsList);
                orderBean.setAmount(tv_price_goods.getText().toString());
                orderBean.setDiscountAmount(discountAmount + "");
                orderBean.setChargeAmount(tv_price_should.getText().toString());
                orderBean.setInvoiceState(invoiceState);
                orderBean.setInvoice(invoiceBean);
                orderBean.setRemark(et_remark.getText().toString());

                if (CommonUtil.isNotRapidClick()) {
                    submitOrder();
                }
                break;
        }
    }

    private void dismissDialog() {
        // Clearing the reference after dismiss lets the next showTypeDialog build a fresh dialog.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void buildTypeOptions(String type) {
        // Rebuilds the three options in key order "1", "2", "3", so list index equals key minus
        // one. Only the option whose key equals type is checked; any other type leaves setChecked
        // uncalled on all three.
        typeOptions.clear();
        KeyValueBean service = new KeyValueBean();
        service.setKey("1");
        service.setValue("服务");
        KeyValueBean materials = new KeyValueBean();
        materials.setKey("2");
        materials.setValue("配件");
        KeyValueBean product = new KeyValueBean();
        product.setKey("3");
        product.setValue("产品");
        if (type.equals("1")) {
            service.setChecked(true);
            materials.setChecked(false);
            product.setChecked(false);
        } else if (type.equals("2")) {
            materials.setChecked(true);
            service.setChecked(false);
            product.setChecked(false);
        } else if (type.equals("3")) {
            product.setChecked(true);
            materials.setChecked(false);
            service.setChecked(false);
        }
        typeOptions.add(service);
        typeOptions.add(materials);
        typeOptions.add(product);
    }

    private void fillContractInfo() {
        // Copies the picked contact's name, area, phone and address over what the customer pick
        // had filled in.
        tv_contact.setText(contract.getName());
        tvConstractArea.setText(contract.getArea());
        et_phone.setText(contract.getTelephone());
        et_address.setText(contract.getAddress());
    }

    //刷新商品列表的金额字段
    private void refreshGoodsTotal(List<CallCenterGoodsRightBean.ResultValueBean> checkedMaps) {
        // Starts from zero on every call. Example: two goods at price 10 with count 3 and price 5
        // with count 2 give 40.0. A nonzero discount that is not below the new total is reset to 0
        // before the amounts are recomputed.
        goodsPrice = 0.0f;
        for (int i = 0; i < checkedMaps.size(); i++) {
            goodsPrice += checkedMaps.get(i).getPrice() * checkedMaps.get(i).getCount();//计算总价
        }
        if (discountAmount > 0 && discountAmount >= goodsPrice) {
            showToast("优惠金额必须小于商品金额");
            discountAmount = 0.0f;
            et_price.setText(0 + "");
        }
        //商品金额
        tv_price_goods.setText(goodsPrice + "");
        BigDecimal chargeAmountBig = new BigDecimal(goodsPrice + "");
        BigDecimal discountAmountBig = new BigDecimal(discountAmount + "");
        chargeAmount = chargeAmountBig.subtract(discountAmountBig) + "";
        //应付金额
        tv_price_should.setText(chargeAmount + "");
    }

    private void setDistrictFromArray(String[] districts) {
        // Missing parts leave the matching fields of an existing districtInfo unchanged.
        if (null == districtInfo) {
            districtInfo = new DistrictInfo();
        }

        if (districts.length > 0) {
            districtInfo.setProvince(districts[0]);
        }
        if (districts.length > 1) {
            districtInfo.setCity(districts[1]);
        }
        if (districts.length > 2) {
            districtInfo.setDistrict(districts[2]);
        }
    }

    private void setDistrictFromGeo(MapGeoResultInfo geoResultInfo) {
        // Overwrites province, city, district and address from the geocoded result.
        if (null == districtInfo) {
            districtInfo = new DistrictInfo();
        }

        districtInfo.setProvince(geoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(geoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResultInfo.getSematicDescription());
    }

    private void showTypeDialog(final List<KeyValueBean> options, String title) {
        // Starts at -1, so confirming without tapping a row changes nothing.
        selectedTypeIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueSelectAdapter(this, options);
        // The custom layout is set after show(), because AlertDialog installs its own content when
        // it is first shown.
        dialog.setContentView(R.layout.activity_common_dialog_withouttitle);
        ListView lv = dialog.getWindow().findViewById(R.id.lv);
        TextView titleView = dialog.getWindow().findViewById(R.id.dialog_title);
        final TextView confirmTv = dialog.getWindow().findViewById(R.id.btnSubmit);
        TextView tvNoData = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data);
        if (options.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }

        titleView.setText(title);
        lv.setAdapter(keyValueAdapter);

        dialog.getWindow().findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then the chosen key and label are applied. Only
                // the chosen option stays checked in options, which is the shared typeOptions list
                // when called from onViewClicked.
                dismissDialog();
                if (selectedTypeIndex != -1) {
                    orderType = options.get(selectedTypeIndex).getKey();
                    tv_type.setText(options.get(selectedTypeIndex).getValue());
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedTypeIndex).setChecked(true);
                    selectedTypeIndex = -1;
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the adapter's selection map to the options before marking the tapped row,
                // so one row is shown as selected at a time.
                keyValueAdapter.initViewMap(options);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedTypeIndex = position;
            }
        });
    }


    /**
     * @Description: 提交订单
     */
    private void submitOrder() {
        // The button stays unclickable, and the loading dialog stays up, until onFinished restores
        // them.
        btn.setClickable(false);
        showLoadingDialog();

        Gson gson = new Gson();
        // The whole orderBean is serialised by Gson as the JSON body of the create-order request.
        String json = gson.toJson(orderBean);
        HttpRequestUtils.httpPostJson(ConstantValue.createCustomerOrderUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject resultJson;
                try {
                    resultJson = new JSONObject(result);
                    int resultCode = resultJson.getInt("ResultCode");
                    // ResultCode 0 finishes the screen and shows the success toast; any other code
                    // shows the server's ErrorMsg. A body that cannot be parsed only prints the
                    // stack trace.
                    switch (resultCode) {
                        case 0:
                            finish();
                            showToast("创建成功");
                            break;
                        default:
                            showToast(resultJson.getString("ErrorMsg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }
}
