/*
 * Collects a contact for a customer, either a new one or one passed in through the intent, and
 * posts it as JSON to a create or an edit endpoint. initData fills the form from the passed
 * contact. The address, district and customer pickers report back through onActivityResult, which
 * rewrites the shared geoResult, districtInfo, coordinates and dialCode. A TextWatcher on the
 * address field clears the coordinates on hand edits, and the watchAddressChanges flag lets a
 * picker result fill that field without the clearing. onViewClicked validates the form, then
 * buildEntity takes a snapshot that submitContact sends, closing the screen when ResultCode is
 * zero.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.ChooseAddressActivity;
import com.elneto.esh.activity.workorder.SelectCicyInfoDialogActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.ConstractInfo;
import com.elneto.esh.domain.ContractsInfo;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建联系人
 */

public class CreateCustomerContactActivity extends BaseAnnotationActivity {


    /**
     * Assigned by the companion ViewBinder, which can write them directly because they have
     * package access.
     */
    EditText et_name;
    EditText edit_position;

    EditText et_phone;
    EditText et_mail;

    TextView tvConstractArea;

    EditText et_address;
    TextView tv_title;

    TextView tv_customer;

    TextView tv_dial;
    EditText et_remark;
    /**
     * Looked up by hand in initView, unlike the bound fields above.
     */
    private RadioGroup genderGroup;
    private RadioButton maleButton, femaleButton;


    /**
     * Contact passed under "constractsInfoFlag". When present it fills the form, chooses the phone
     * rule and supplies the ID sent with the save.
     */
    private ConstractInfo contractInfo;

    //编辑模式，默认新建模式
    private boolean editMode;

    /**
     * Province, city and district currently chosen. It is handed to the district picker and
     * rebuilt from address, district, customer or stored-area results.
     */
    private DistrictInfo districtInfo;

    /**
     * Last address-picker result, or an empty one created on demand. Its location is dropped
     * whenever the address text or the district changes by hand.
     */
    private MapGeoResultInfo geoResult;

    /**
     * Dialling code of the passed contact or the chosen customer. It stays null until one of those
     * sets it, so the district picker will not open before then. "+86" is the domestic case.
     */
    private String dialCode;
    private final String defaultDial = "+86";

    /**
     * 1 for rb_male and 2 for rb_female, the same codes initData reads from the contact. Starts at
     * 1.
     */
    private int gender = 1;
    //地址搜索requestcode
    private final int addressRequestCode = 1007;

    //地区选择地址requestcode
    private final int districtRequestCode = 1008;

    /**
     * False only between receiving an address-picker result and the watcher seeing the text that
     * result wrote, so that one change made by the code keeps the new coordinates.
     */
    private boolean watchAddressChanges = true;

    /**
     * Kept as strings, where an empty pair means no known position. Filled from the stored contact
     * or the picker's location, and blanked when the address or district is changed by hand.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Empty until a contact or a customer supplies them. Saving is blocked while the customer
     * label is empty.
     */
    private String customerId = "";
    private String customerName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_customer_contact;
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        genderGroup = (RadioGroup) findViewById(R.id.gender_group);
        maleButton = (RadioButton) findViewById(R.id.rb_male);
        femaleButton = (RadioButton) findViewById(R.id.rb_female);

        // Keeps gender in step with the radio buttons. Any other id leaves it unchanged.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_male) {
                    gender = 1;
                } else if (checkedId == R.id.rb_female) {
                    gender = 2;
                }
            }
        });

    }

    @Override
    public void addListneer() {
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A hand edit drops the picked location and makes the typed text the description,
                // so the saved address and coordinates cannot disagree.
                if (watchAddressChanges) {
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        if (s != null) {
                            geoResult.setSematicDescription(s.toString());
                        }
                    }

                    latitude = "";
                    longitude = "";
                } else {
                    // The skipped change was the picker's own text. Setting the flag back means
                    // the next edit clears the coordinates again.
                    watchAddressChanges = true;
                }

                // Makes sure geoResult exists for later writes even before any picker result
                // arrives.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            }
        });
    }

    @Override
    public void initData() {
        editMode = getIntent().getBooleanExtra("editConstractFlag", false);
        contractInfo = getIntent().getParcelableExtra("constractsInfoFlag");
        if (contractInfo != null) {
            dialCode = contractInfo.getDial();
            // An empty dial and "+86" both count as domestic and show "+86". Any other code, for
            // example "+852", is shown unchanged.
            if (TextUtils.isEmpty(contractInfo.getDial()) || defaultDial.equals(contractInfo.getDial())) {
                dialCode = defaultDial;
                tv_dial.setText(defaultDial);
            } else {
                tv_dial.setText(contractInfo.getDial());
            }

        }

        if (contractInfo != null) {
            // A foreign code shows the dial label and swaps in the area hint, because the district
            // picker only serves "+86".
            if (!TextUtils.isEmpty(contractInfo.getDial()) && !defaultDial.equals(contractInfo.getDial())) {
                tvConstractArea.setHint(getString(R.string.hintLocalization));
                tv_dial.setVisibility(View.VISIBLE);

            }
        }
        if (editMode) {
            tv_title.setText("编辑联系人");
        } else {
            tv_title.setText("新建联系人");
        }
        if (contractInfo != null) {
            latitude = contractInfo.getLatitude();
            longitude = contractInfo.getLongitude();

            // Only 1 and 2 change the radios. Any other value leaves both buttons as laid out.
            int gender_type = contractInfo.getGender();

            if (gender_type == 1) {
                maleButton.setChecked(true);
                femaleButton.setChecked(false);
            } else if (gender_type == 2) {
                maleButton.setChecked(false);
                femaleButton.setChecked(true);
            }

            customerId = contractInfo.getCustomerID();
            customerName = contractInfo.getCustomerName();
            tv_customer.setText(contractInfo.getCustomerName());
            et_name.setText(contractInfo.getName());
            et_name.setSelection(contractInfo.getName().length());
            et_phone.setText(contractInfo.getTelephone());
            et_mail.setText(contractInfo.getMail());
            et_address.setText(contractInfo.getAddress());
            tvConstractArea.setText(contractInfo.getArea());
            edit_position.setText(contractInfo.getTitle());
            et_remark.setText(contractInfo.getRemark());
            // In edit mode the stored area, for example "P-C-D", is split into districtInfo and
            // geoResult, and the stored address becomes geoResult's description.
            if (editMode) {
                if (!TextUtils.isEmpty(contractInfo.getArea())) {
                    setMapArea(contractInfo.getArea());
                }
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }

                geoResult.setSematicDescription(contractInfo.getAddress());
            }
        }
    }

    /**
     * Splits a "province-city-district" string on '-'. For example, "P-C-D" gives three parts,
     * while "P-C" fills only province and city. The address components go into geoResult only when
     * it is still null, so an existing result is left as it was.
     */
    private void setMapArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] addresses = area.split("-");

            setDistrictInfo(addresses);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();

                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }

                if (addresses.length > 0) {
                    addressDetail.province = addresses[0];
                }

                if (addresses.length > 1) {
                    addressDetail.city = addresses[1];
                }
                if (addresses.length > 2) {
                    addressDetail.district = addresses[2];
                }
                geoResult.setAddressDetail(addressDetail);
            }
        }
    }

    /**
     * Fills districtInfo level by level from the array. A level missing from the array keeps
     * whatever districtInfo already held.
     */
    private void setDistrictInfo(String[] array) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        if (array.length > 0) {
            districtInfo.setProvince(array[0]);
        }
        if (array.length > 1) {
            districtInfo.setCity(array[1]);
        }
        if (array.length > 2) {
            districtInfo.setDistrict(array[2]);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            MapGeoResultInfo mapGeoResultInfo = data.getParcelableExtra("Data");

            // A new address result replaces geoResult entirely, even when the result is null.
            this.geoResult = mapGeoResultInfo;

            if (mapGeoResultInfo != null && mapGeoResultInfo.getAddressDetail() != null) {
                updateDistrict(geoResult);
            }

            // Set before the address field is rewritten below, so the watcher keeps the
            // coordinates just read.
            watchAddressChanges = false;

            if (mapGeoResultInfo != null) {


                if (mapGeoResultInfo.getLocation() != null) {
                    // The doubles become strings by concatenation, so 22.5 gives "22.5".
                    latitude = mapGeoResultInfo.getLocation().latitude + "";
                    longitude = mapGeoResultInfo.getLocation().longitude + "";
                }

                // With a foreign dial code the area label is cleared. Otherwise a result with
                // countryCode 0 is shown as "province-city-district".
                if (!TextUtils.isEmpty(dialCode) && !defaultDial.equals(dialCode)) {
                    tvConstractArea.setText("");
                } else {
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                    if (addressDetail != null) {
                        if (addressDetail.countryCode == 0) {
                            String area = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                            tvConstractArea.setText(area);
                        }
                    }
                }

                // For countryCode 0 the address is the description alone, with the cursor moved to
                // its end. Other results clear the area and prefix province, city and district
                // with spaces, for example "P C D Street 1".
                if (mapGeoResultInfo.getAddressDetail() != null && mapGeoResultInfo.getAddressDetail().countryCode == 0) {
                    et_address.setText(mapGeoResultInfo.getSematicDescription());

                    if (!TextUtils.isEmpty(mapGeoResultInfo.getSematicDescription())) {
                        et_address.setSelection(mapGeoResultInfo.getSematicDescription().length());
                    }
                } else {
                    tvConstractArea.setText("");

                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();

                    if (addressDetail != null) {
                        String tvArea = addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + mapGeoResultInfo.getSematicDescription();
                        et_address.setText(tvArea);
                    } else {
                        et_address.setText(mapGeoResultInfo.getSematicDescription());
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {//地区省市区信息
            // The district picker returns both the structured districtInfo and a ready-made label
            // under "Data".
            this.districtInfo = data.getParcelableExtra("districtInfoFlag");

            String tvArea = data.getStringExtra("Data");

            // A new district cancels any coordinates from an earlier address pick.
            latitude = "";
            longitude = "";

            tvConstractArea.setText(tvArea);

            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 1113 && resultCode == RESULT_OK && data != null) {//选择客户
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");

            customerId = customerMessage.getID();
            customerName = customerMessage.getName();
            dialCode = customerMessage.getDial();

            // An empty customer dial counts as "+86".
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDial;
            }

            tv_customer.setText(customerName);
            tv_dial.setText(customerMessage.getDial());
            // Only a domestic customer copies its area and address into the form and districtInfo.
            // A foreign one clears the area and leaves the address as it was.
            if (defaultDial.equals(dialCode)) {
                tvConstractArea.setText(customerMessage.getArea());
                et_address.setText(customerMessage.getAddress());
                if (!TextUtils.isEmpty(customerMessage.getArea())) {
                    setDistrictInfo(customerMessage.getArea().split("-"));
                }
            } else {
                tvConstractArea.setText("");
            }

        }
    }


    /**
     * One handler for the six bound buttons, which picks the action by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                closeActivity();
                break;
            case R.id.homeButton:
                Intent main_intent = new Intent(this, MainActivity.class);
                main_intent.putExtra("fragment_type", 3);
                startActivity(main_intent);
                break;
            case R.id.addressButton://地址
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.customerButton://选择客户
                // In edit mode the owning customer is fixed, so the customer picker is refused.
                if (editMode) {
                    showToast("所属客户不能编辑");
                    return;
                }

                Intent customerIntent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(customerIntent, 1113);
                break;
            case R.id.districtButton:
                // Opens only for "+86". With a null dialCode, before any contact or customer, this
                // shows the hint instead.
                if (defaultDial.equals(dialCode)) {
                    Intent districtIntent = new Intent(this, SelectCicyInfoDialogActivity.class);
                    districtIntent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(districtIntent, districtRequestCode);
                } else {
                    showToast(R.string.hintLocalization);
                }
                break;

            case R.id.btn_create:
                // The checks run in order and stop at the first failure with a toast: customer,
                // name, phone, then phone format and email.
                if (TextUtils.isEmpty(tv_customer.getText().toString())) {
                    showToast("请选择所属客户");
                    return;
                }

                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast(R.string.toastContractNameEmpty);
                    return;
                }

                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast(R.string.toastContractPhoneEmpty);
                    return;
                }

                // Phone format is checked only when a contact was passed in. Its dial picks the
                // rule: digits with dashes for foreign codes, a mobile number for empty or "+86".
                if (contractInfo != null) {
                    String phone = et_phone.getText().toString();
                    if (!TextUtils.isEmpty(contractInfo.getDial()) && !defaultDial.equals(contractInfo.getDial())) {
                        if (!CommonUtil.isNumericWithDash(phone)) {
                            Toast.makeText(this, R.string.toastPhoneError, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (TextUtils.isEmpty(contractInfo.getDial()) || defaultDial.equals(contractInfo.getDial())) {
                        if (!CommonUtil.isMobile(phone)) {
                            Toast.makeText(this, R.string.toastPhoneError, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Email is optional, and only a non-empty value is validated.
                if (!TextUtils.isEmpty(et_mail.getText().toString()) && (!CommonUtil.isEmail(et_mail.getText().toString()))) {
                    Toast.makeText(this, R.string.toastEmailError, Toast.LENGTH_SHORT).show();
                    return;
                }

                submitContact(buildEntity());
                break;

            default:
                break;
        }

    }

    /**
     * Copies the picker's province, city, district and description into districtInfo. The caller
     * has already checked that the address detail is present.
     */
    private void updateDistrict(MapGeoResultInfo mapGeoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        districtInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResultInfo.getSematicDescription());
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Takes a snapshot of the fields and text views in a request entity. The ID is set only when a
     * contact was passed in, so a new contact goes without one.
     */
    @NonNull
    private ContractsInfo.ResultValueEntity buildEntity() {
        ContractsInfo.ResultValueEntity resultValueEntity = new ContractsInfo.ResultValueEntity();
        resultValueEntity.setCustomerID(customerId);
        resultValueEntity.setCustomeName(customerName);
        resultValueEntity.setServiceSpaceID(getPreferences().getServiceSpaceId());
        resultValueEntity.setLatitude(latitude);
        resultValueEntity.setLongitude(longitude);

        if (contractInfo != null) {
            resultValueEntity.setID(contractInfo.getID());
        }

        resultValueEntity.setGender(gender);
        resultValueEntity.setName(et_name.getText().toString());
        resultValueEntity.setTelephone(et_phone.getText().toString());
        resultValueEntity.setAddress(et_address.getText().toString());
        resultValueEntity.setArea(tvConstractArea.getText().toString());
        resultValueEntity.setTitle(edit_position.getText().toString());
        resultValueEntity.setMail(et_mail.getText().toString());
        resultValueEntity.setRemark(et_remark.getText().toString());
        return resultValueEntity;
    }

    private void submitContact(ContractsInfo.ResultValueEntity resultValueEntity) {
        String url = editMode ? "https://app.contacts.example/newapi/Customer/EditCustomerContact"
                : "https://app.contacts.example/newapi/Customer/CreateCustomerContact";
        // Gson turns the whole entity into the JSON body.
        String data = new Gson().toJson(resultValueEntity);
        HttpRequestUtils.httpPostJson(url, data, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // ResultCode 0 means success: a toast that matches the mode, then the screen
                    // closes. Any other code shows the server's ErrorMsg and keeps the form open.
                    if (jsonObject.getInt("ResultCode") == 0) {

                        if (editMode) {
                            Toast.makeText(CreateCustomerContactActivity.this, R.string.toastEdit, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateCustomerContactActivity.this, R.string.toastCreate, Toast.LENGTH_SHORT).show();
                        }

                        closeActivity();
                    } else {
                        String message = jsonObject.getString("ErrorMsg");
                        Toast.makeText(CreateCustomerContactActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
