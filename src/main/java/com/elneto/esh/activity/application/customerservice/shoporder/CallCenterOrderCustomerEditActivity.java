/*
 * Edits the customer, contact, phone, area, address and remark of one call-center order. initData
 * takes the order id from the "id" extra, and loadOrderDetail fetches the order; on success
 * fillOrderInfo copies it into the views and into customerId, contactId and contactName, and seeds
 * districtInfo and geoResult from the area text. The contact picker (request 1006), the address
 * picker and the district picker each return through onActivityResult and overwrite fields. The
 * submit button validates the input, writes the fields back into orderDetail and posts that whole
 * object as JSON through submitOrder.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 呼叫中心--客户信息
 */
public class CallCenterOrderCustomerEditActivity extends BaseAnnotationActivity {

    TitleLayout tl;

    TextView tv_customer;
    TextView tv_dial;
    TextView tv_contact;
    EditText et_phone;
    EditText et_address;
    EditText et_remark;
    TextView tvConstractArea;
    Button btn;

    /**
     * Stays null until loadOrderDetail succeeds with ResultCode 0; the submit branch of
     * onViewClicked writes into it and posts it whole.
     */
    private CallCenterOrderDetailBean.ResultValueBean orderDetail;


    /**
     * Holds the last address-picker result, or a stub built by setAreaFromText that holds only
     * province, city and district; a district pick clears its location.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Passed to the district picker as its starting value; filled from the order's area text or an
     * address pick, and replaced by the district picker's result.
     */
    private DistrictInfo districtInfo;
    private final int districtRequestCode = 0x1008;
    private final String defaultCountryCode = "+86";
    /**
     * Any value other than defaultCountryCode is treated as abroad: the area picker is refused,
     * the area text is cleared, and the phone is checked with CommonUtil.isNumericWithDash instead of
     * CommonUtil.isMobileOrFixedPhone.
     */
    private String countryCode = "+86";

    private final int addressRequestCode = 0x1007;
    /**
     * Empty until the order loads; both the submit branch and the contact branch refuse to go on
     * while it is empty.
     */
    private String customerId = "";
    private String addressDesc = "";
    private String orderId = "";
    private String contactId = "";
    private String contactName = "";
    /**
     * Last contact returned by the contact picker; it is passed back to that picker as the current
     * item and is null until a contact has been picked.
     */
    private ContractsInfo.ResultValueEntity contract;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_customer_edit;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");

        loadOrderDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 1, and this screen is not
                // finished.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch also needs RESULT_OK, so a cancelled picker leaves all fields unchanged.
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            geoResult = data.getParcelableExtra("Data");
            setDistrictFromGeo(geoResult);//记录地址信息
            if (geoResult != null) {
                // At home the area becomes province-city-district, for example "A-B-C" from
                // province A, city B and district C, but only when the address detail's
                // countryCode field is 0.
                if (!TextUtils.isEmpty(countryCode) && !defaultCountryCode.equals(countryCode)) {
                    //国外情况下
                    tvConstractArea.setText("");
                } else {
                    MapGeoResultInfo.AddressComponent address = geoResult.getAddressDetail();
                    if (address != null) {
                        if (address.countryCode == 0) {
                            String provinceAddress = address.province + "-" + address.city + "-" + address.district;
                            tvConstractArea.setText(provinceAddress);
                        }
                    }
                }
                // The address text depends on the geo result's own countryCode field. With 0,
                // et_address gets getSematicDescription and the cursor moves to its end; with any
                // other value the area is cleared and the address becomes province, city, district
                // and description joined by spaces.
                if (geoResult.getAddressDetail().countryCode == 0) {
                    et_address.setText(geoResult.getSematicDescription());
                    if (!TextUtils.isEmpty(geoResult.getSematicDescription()))
                        et_address.setSelection(geoResult.getSematicDescription().length());
                } else {
                    tvConstractArea.setText("");
                    MapGeoResultInfo.AddressComponent address = geoResult.getAddressDetail();
                    if (address != null) {
                        String addressStr = address.province + " " + address.city + " " + address.district + " " + geoResult.getSematicDescription();

                        et_address.setText(addressStr);
                    } else {
                        et_address.setText(geoResult.getSematicDescription());

                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // The district picker returns a DistrictInfo under districtInfoFlag and the display
            // text under Data; geoResult keeps its address but loses its location.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String districtStr = data.getStringExtra("Data");
            tvConstractArea.setText(districtStr);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picked contact replaces contactId, contactName and contract, and
                // fillContractInfo then overwrites the contact, area, phone and address views but
                // not the remark.
                ContractsInfo.ResultValueEntity contractsInfo = data.getParcelableExtra("Data");
                contactId = contractsInfo.getID();
                contactName = contractsInfo.getName();
                contract = contractsInfo;
                if (contract != null) {
                    fillContractInfo();
                }
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The checks run in this order: customer, contact, phone present, phone format.
                // The first failure shows a toast and returns before orderDetail is changed.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                    showToast("请选择联系人");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast(R.string.input_contact_phone);
                    return;
                }
                String phone = et_phone.getText().toString();
                // An empty countryCode counts as home here and gets the isMobileOrFixedPhone
                // check.
                if (!TextUtils.isEmpty(this.countryCode) && !defaultCountryCode.equals(this.countryCode)) {
                    if (!CommonUtil.isNumericWithDash(phone)) {
                        Toast.makeText(CallCenterOrderCustomerEditActivity.this, R.string.phone_format_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (!CommonUtil.isMobileOrFixedPhone(phone)) {
                    Toast.makeText(CallCenterOrderCustomerEditActivity.this, R.string.phone_format_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The area is sent as the text shown, so it may be province-city-district, the
                // district picker's text, a contact's area or empty; customer fields keep their
                // loaded values.
                orderDetail.setContactID(contactId);
                orderDetail.setContactName(contactName);
                orderDetail.setContactTelephone(et_phone.getText().toString());
                orderDetail.setArea(tvConstractArea.getText().toString());
                orderDetail.setAddress(et_address.getText().toString());
                orderDetail.setRemark(et_remark.getText().toString());
                orderDetail.setOperatorID(getPreferences().getUserId());

                submitOrder();

                break;

            case R.id.rl_contract:
                // The contact picker needs the customer id and also gets the current contact and
                // countryCode; its result comes back under request code 1006.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.choose_customer_first);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlag, contract);
                intent.putExtra(ChooseContactActivity.nationDialFlag, countryCode);
                intent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent, 1006);
                break;
            case R.id.rl_customer:
                showToast("客户不能编辑");
                break;

            case R.id.iv_address:
                Intent addressIntent = new Intent(CallCenterOrderCustomerEditActivity.this, ChooseAddressActivity.class);
                startActivityForResult(addressIntent, addressRequestCode);
                break;

            case R.id.rl_district:
                // Only the default code opens the district picker, so an empty countryCode is
                // refused here.
                if (defaultCountryCode.equals(countryCode)) {
                    Intent districtIntent = new Intent(CallCenterOrderCustomerEditActivity.this, SelectCicyInfoDialogActivity.class);
                    districtIntent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(districtIntent, districtRequestCode);
                } else {

                    //不支持海外区域选择
                    showToast(R.string.area_not_needed_hint);
                }
                break;
        }
    }


    /**
     * 设置区域信息
     *
     * @param areaString 区域字符串：省-市-区
     */
    private void setAreaFromText(String areaString) {
        // A null or empty area changes nothing. The text is split on '-', so "A-B-C" gives
        // province A, city B and district C; fewer parts fill fewer levels, and any parts after
        // the third are ignored.
        if (!TextUtils.isEmpty(areaString)) {
            String[] temp = areaString.split("-");
            setDistrictParts(temp);
            // A geoResult that already exists, for example from an address pick, is kept as it is;
            // only a missing one gets a stub built from the parts.
            if (this.geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (temp.length > 0) {
                    addressComponent.province = temp[0];
                }
                if (temp.length > 1) {
                    addressComponent.city = temp[1];
                }
                if (temp.length > 2) {
                    addressComponent.district = temp[2];
                }
                geoResult.setAddressDetail(addressComponent);
            }
        }

    }

    /**
     * 填充联系人相关数据
     */
    private void fillContractInfo() {
        tv_contact.setText(contract.getName());
        tvConstractArea.setText(contract.getArea());
        et_phone.setText(contract.getTelephone());
        et_address.setText(contract.getAddress());
    }

    private void fillOrderInfo() {
        // The submit and contact branches read these three values instead of orderDetail, so they
        // must be set here.
        customerId = orderDetail.getCustomerID();
        contactId = orderDetail.getContactID();
        contactName = orderDetail.getContactName();

        tv_customer.setText(orderDetail.getCustomerName());
        tv_contact.setText(orderDetail.getContactName());
        et_phone.setText(orderDetail.getContactTelephone());
        tvConstractArea.setText(orderDetail.getArea());
        et_address.setText(orderDetail.getAddress());
        et_remark.setText(orderDetail.getRemark());

        // Parses the loaded area so that the district picker and geoResult start from the order's
        // province, city and district.
        setAreaFromText(orderDetail.getArea());
    }

    private void setDistrictParts(String[] temp) {
        // Creates districtInfo on first use and overwrites only the levels present in temp, so a
        // two-part area keeps any older district value.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        if (temp.length > 0) {
            districtInfo.setProvince(temp[0]);
        }
        if (temp.length > 1) {
            districtInfo.setCity(temp[1]);
        }
        if (temp.length > 2) {
            districtInfo.setDistrict(temp[2]);
        }
    }

    private void setDistrictFromGeo(MapGeoResultInfo mapGeoResultInfo) {
        // Unlike setDistrictParts, this overwrites all three levels and also the address, taking
        // them from the geo result.
        if (this.districtInfo == null) {
            this.districtInfo = new DistrictInfo();
        }
        this.districtInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        this.districtInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        this.districtInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        this.districtInfo.setAddress(mapGeoResultInfo.getSematicDescription());
    }

    private void loadOrderDetail(){
        // The order id is appended straight after the URL constant, and a missing "id" extra is
        // appended as the text null.
        HttpRequestUtils.httpGet(ConstantValue.getEditCustomerByCustomerOrderIdUrl + orderId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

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

                CallCenterOrderDetailBean callCenterOrderDetailBean = new Gson().fromJson(result, CallCenterOrderDetailBean.class);
                // Only ResultCode 0 loads the order; otherwise the server's ErrorMsg is shown and
                // the fields stay blank.
                if (callCenterOrderDetailBean.getResultCode() == 0) {
                    orderDetail = callCenterOrderDetailBean.getResultValue();
                    fillOrderInfo();
                } else {
                    showToast(callCenterOrderDetailBean.getErrorMsg());
                }
            }
        });
    }

    private void submitOrder() {
        // The button stays unclickable until onFinished turns it back on, which blocks a second
        // submit while this post is in flight.
        btn.setClickable(false);

        showLoadingDialog();

        // The whole orderDetail object is serialized, so loaded fields that this screen does not
        // edit are sent back unchanged.
        HttpRequestUtils.httpPostJson(ConstantValue.editCustomerByCustomerOrderIdUrl, new Gson().toJson(orderDetail), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();

                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success the screen closes and then the toast shows. A reply that is not
                    // JSON or has no ResultCode only prints the stack trace and leaves the screen
                    // open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("成功");
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
