/*
 * Lets the user create or edit a customer contact. initData fills the form from an optional
 * contact passed in the intent. The user then picks a customer, a map address and an area through
 * three child screens, whose results arrive in onActivityResult. The submit button validates the
 * form, builds an entity from the fields and posts it as JSON. The steps share the dial prefix,
 * the selected coordinates, the district and the geo result: picking an address sets the
 * coordinates, while typing in the address field or picking an area clears them. The edit flag
 * from the intent chooses the title, locks the customer choice and selects the edit or create
 * endpoint.
 */
package com.elneto.esh.activity.application.customer.contact;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateCustomerContactActivity extends BaseAnnotationActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.edit_position)
    EditText edit_position;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.tvConstractArea)
    TextView tvConstractArea;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_dial)
    TextView tv_dial;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    private RadioGroup genderGroup;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    /**
     * Read from the intent in initData; true means editing an existing contact rather than
     * creating one.
     */
    private boolean editFlag;
    /**
     * The contact passed in for editing or prefilling, or null for a blank form; its ID, when
     * present, is sent with the submitted entity.
     */
    private ConstractInfo constractInfo;
    /**
     * District preselected in the area picker; it is filled from the chosen address, from the
     * customer's area or from the picker's own result.
     */
    private DistrictInfo district;
    /**
     * Dial prefix of the current contact or customer; when it differs from defaultDial, the area
     * picker is refused and the area text is cleared.
     */
    private String dial;
    private final String defaultDial = "+86";

    /**
     * 1 for the male button and 2 for the female button, as set by the group listener; starts at
     * 1.
     */
    private int gender = 1;
    private final int addressRequestCode = 1007;
    private final int areaRequestCode = 1008;
    /**
     * False only between returning from the address picker and the next change to the address
     * text, so that the refill does not clear the picked coordinates.
     */
    private boolean userAddressInput = true;
    /**
     * Coordinates are kept as strings, and an empty string means none; buildContactEntity sends
     * "0" in that case.
     */
    private String latitude = "";
    private String longitude = "";
    private String customerId = "";
    private String customerName = "";
    /**
     * Holds the last picked address or the contact's saved area and address; its location is set
     * to null whenever the coordinates are cleared.
     */
    private MapGeoResultInfo geoResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_customer_contract;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing from the title bar opens the main activity with fragment_type 3 rather than only
        // finishing this screen.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                });

        genderGroup = findViewById(R.id.gender_group);
        maleRadio = findViewById(R.id.male_radio_b);
        femaleRadio = findViewById(R.id.female_radio_b);

        // Any other checked id, such as -1 after the check is cleared, leaves gender unchanged.
        genderGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.male_radio_b:
                    gender = 1;
                    break;
                case R.id.female_radio_b:
                    gender = 2;
                    break;
            }
        });
    }

    @Override
    public void initData() {
        editFlag = getIntent().getBooleanExtra("editConstractFlag", false);
        constractInfo = getIntent().getParcelableExtra("constractsInfoFlag");

        if(constractInfo != null){
            dial = constractInfo.getDial();
            // An empty prefix, or one equal to defaultDial, is normalised to defaultDial, so dial
            // is never left empty on this path.
            if(!TextUtils.isEmpty(constractInfo.getDial()) && !defaultDial.equals(constractInfo.getDial())){
                tv_dial.setText(constractInfo.getDial());
            }else {
                dial = defaultDial;
                tv_dial.setText(defaultDial);
            }
        }

        // A non-default prefix also shows the dial label and changes the area hint, which matches
        // the area click refusing to open the picker.
        if(constractInfo != null && !TextUtils.isEmpty(constractInfo.getDial()) && !defaultDial.equals(constractInfo.getDial())){
            tvConstractArea.setHint(getString(R.string.not_china_area_edit_alert));
            tv_dial.setVisibility(View.VISIBLE);
        }

        if (editFlag) {
            tl.setTitle("编辑联系人");
        } else {
            tl.setTitle("新建联系人");
        }
        if (constractInfo != null) {
            latitude = constractInfo.getLatitude();
            longitude = constractInfo.getLongitude();
            // This local shadows the gender field; the field changes only when setChecked fires
            // the RadioGroup listener.
            int gender = constractInfo.getGender();
            if(gender == 1){
                maleRadio.setChecked(true);
                femaleRadio.setChecked(false);
            } else if(gender == 2){
                maleRadio.setChecked(false);
                femaleRadio.setChecked(true);
            }
            customerId = constractInfo.getCustomerID();
            customerName = constractInfo.getCustomerName();
            tv_customer.setText(constractInfo.getCustomerName());
            et_name.setText(constractInfo.getName());
            // Places the cursor after the prefilled name.
            et_name.setSelection(constractInfo.getName().length());
            et_phone.setText(constractInfo.getTelephone());
            et_mail.setText(constractInfo.getMail());
            et_address.setText(constractInfo.getAddress());
            tvConstractArea.setText(constractInfo.getArea());
            edit_position.setText(constractInfo.getTitle());
            et_remark.setText(constractInfo.getRemark());
            // When editing, the saved area is parsed into the district and the geo result, so
            // later pickers and the address field start from the saved values.
            if(editFlag){
                if(!TextUtils.isEmpty(constractInfo.getArea())){
                    initGeoFromArea(constractInfo.getArea());
                }
                if(geoResult == null){
                    geoResult = new MapGeoResultInfo();
                }
                geoResult.setSematicDescription(constractInfo.getAddress());
            }
        }
    }

    @Override
    public void addListneer() {
        // Each change to the address text clears the coordinates and the geo location, except the
        // one refill after an address pick, which only resets the flag. For example, picking an
        // address sets the coordinates, the refill keeps them, and any later keystroke empties
        // them again.
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //手动修改地址时清除已选定位；选择地址后回填的那一次修改则跳过
                if(userAddressInput){
                    if(geoResult != null){
                        geoResult.setLocation(null);
                        if(s != null){
                            geoResult.setSematicDescription(s.toString());
                        }
                    }
                    latitude = "";
                    longitude = "";
                }else {
                    userAddressInput = true;
                }
                // Ensures a geo result exists afterwards, even if the text changed before any
                // address was picked.
                if(geoResult == null){
                    geoResult = new MapGeoResultInfo();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == addressRequestCode && resultCode == RESULT_OK){
            MapGeoResultInfo geoResult = data.getParcelableExtra("Data");
            this.geoResult = geoResult;
            if(geoResult != null && geoResult.getAddressDetail() != null){
                setDistrictFromGeo(this.geoResult);
            }
            // Set before the address text is refilled below, so that the refill's afterTextChanged
            // keeps the coordinates just taken.
            userAddressInput = false;
            if(geoResult != null){
                if(geoResult.getLocation() != null){
                    latitude = "" + geoResult.getLocation().latitude;
                    longitude = "" + geoResult.getLocation().longitude;
                }

                // A non-default dial prefix blanks the area; otherwise a countryCode of 0 gives an
                // area such as "P-C-D" from province P, city C and district D.
                if(!TextUtils.isEmpty(dial) && !defaultDial.equals(dial)){
                    tvConstractArea.setText("");
                } else {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if(addressDetail != null){
                        if(addressDetail.countryCode == 0){
                            //0 for China
                            String address = addressDetail.province + "-"
                                    + addressDetail.city + "-"
                                    + addressDetail.district;
                            tvConstractArea.setText(address);
                        }
                    }
                }

                // For countryCode 0 the address field gets only the semantic description, with the
                // cursor at its end. Otherwise the area is cleared and the address gets province,
                // city, district and description joined by spaces, for example "P C D Street 1".
                // When there is no address detail, it gets the description alone.
                if(geoResult.getAddressDetail() != null && geoResult.getAddressDetail().countryCode == 0){
                    //0 for China
                    et_address.setText(geoResult.getSematicDescription());
                    if(!TextUtils.isEmpty(geoResult.getSematicDescription())){
                        et_address.setSelection(geoResult.getSematicDescription().length());
                    }
                }else {
                    tvConstractArea.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if(addressDetail != null){
                        String address = addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + geoResult.getSematicDescription();
                        et_address.setText(address);
                    }else {
                        et_address.setText(geoResult.getSematicDescription());
                    }
                }
            }
        }else if(requestCode == areaRequestCode && resultCode == RESULT_OK){
            // Area picker result: the chosen area replaces the area text and the district, and
            // because it carries no point, the coordinates and the geo location are cleared.
            district = data.getParcelableExtra("districtInfoFlag");
            String displayStr = data.getStringExtra("Data");
            latitude = "";
            longitude = "";
            tvConstractArea.setText(displayStr);
            if(geoResult != null){
                geoResult.setLocation(null);
            }
        }else if(requestCode == 1113 && resultCode == RESULT_OK){
            // Customer picker result; 1113 is the request code used by the customer click.
            if(data == null){
                return;
            }
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            customerId = customerMessage.getID();
            customerName = customerMessage.getName();
            // An empty customer prefix falls back to defaultDial, so only customers with another
            // prefix skip the area and address prefill below.
            dial = customerMessage.getDial();
            if(TextUtils.isEmpty(dial)){
                dial = defaultDial;
            }
            tv_customer.setText(customerName);
            tv_dial.setText(customerMessage.getDial());
            if(defaultDial.equals(dial)){
                tvConstractArea.setText(customerMessage.getArea());
                et_address.setText(customerMessage.getAddress());
                if(!TextUtils.isEmpty(customerMessage.getArea())){
                    // The area is split on hyphens, so "A-B-C" becomes province A, city B and
                    // district C; fewer parts set fewer fields.
                    String[] areaParts = customerMessage.getArea().split("-");
                    setDistrictFromParts(areaParts);
                }
            }else {
                tvConstractArea.setText("");
            }
        }
    }

    /**
     * A single handler for the four views bound by the view binder; each case is chosen by the
     * clicked view's id.
     */
    @OnClick({R.id.btn, R.id.customer, R.id.address, R.id.area})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn:
                // The checks run in the order customer, name, phone, and stop with a toast at the
                // first empty field.
                if (TextUtils.isEmpty(tv_customer.getText().toString())) {
                    showToast("请选择所属客户");
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast(R.string.please_enter_name1);
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast(R.string.please_input_phone);
                    return;
                }

                // The phone format is checked only when a contact was passed in. A non-default
                // prefix on that contact allows digits with dashes; otherwise the number must pass
                // the mobile check.
                if(constractInfo != null){
                    String phone = et_phone.getText().toString();
                    if(!TextUtils.isEmpty(constractInfo.getDial()) && !defaultDial.equals(constractInfo.getDial())){
                        if(!CommonUtil.isNumericWithDash(phone)){
                            Toast.makeText(this, R.string.phone_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else {
                        if(!CommonUtil.isMobile(phone)){
                            Toast.makeText(this, R.string.phone_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Mail is optional and is checked only when something was typed.
                if (!TextUtils.isEmpty(et_mail.getText().toString())
                        && !CommonUtil.isEmail(et_mail.getText().toString())) {
                    Toast.makeText(this, R.string.mail_format_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                ContractsInfo.ResultValueEntity valueEntity = buildContactEntity();
                //提交到服务器
                if(CommonUtil.isNotRapidClick()){
                    // Submits only when isNotRapidClick allows it, on top of the view's debouncing
                    // and the button being made unclickable during the request.
                    submitContact(valueEntity);
                }
                break;
            case R.id.customer:
                // In edit mode the owning customer is fixed, so the picker is not opened.
                if (editFlag) {
                    showToast("所属客户不能编辑");
                    return;
                }
                intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1113);
                break;
            case R.id.address:
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.area:
                // The area picker opens only for the default dial prefix and is seeded with the
                // current district. dial is null until initData sets it or a customer is picked,
                // and that case also gets the refusal toast.
                if(defaultDial.equals(dial)){
                    intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", district);
                    startActivityForResult(intent, areaRequestCode);
                }else {
                    showToast(R.string.not_china_area_edit_alert);
                }
                break;
        }
    }

    /**
     * Parses a saved area such as "A-B-C" into the district. Only when no geo result exists yet
     * does it also build a new one whose address detail holds those parts.
     */
    private void initGeoFromArea(String area){
        if(!TextUtils.isEmpty(area)){
            String[] parts = area.split("-");
            setDistrictFromParts(parts);

            if(geoResult == null){
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if(addressComponent == null){
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if(parts.length > 0){
                    addressComponent.province = parts[0];
                }
                if(parts.length > 1){
                    addressComponent.city = parts[1];
                }
                if(parts.length > 2){
                    addressComponent.district = parts[2];
                }
                geoResult.setAddressDetail(addressComponent);
            }
        }
    }


    private void finishPage() {
        finish();
    }

    private void setDistrictFromParts(String[] parts){
        if(district == null){
            district = new DistrictInfo();
        }
        if(parts.length > 0){
            district.setProvince(parts[0]);
        }
        if(parts.length > 1){
            district.setCity(parts[1]);
        }
        if(parts.length > 2){
            district.setDistrict(parts[2]);
        }
    }

    //提交新建或编辑的联系人
    private void submitContact(ContractsInfo.ResultValueEntity resultValueEntity) {
        // The button stays unclickable and the loading dialog stays shown until onFinished
        // restores both.
        btn.setClickable(false);
        showLoadingDialog();
        Gson gson = new Gson();
        String contactInfoJson = gson.toJson(resultValueEntity);
        // editFlag chooses the edit or create endpoint; the request body is the entity serialised
        // with Gson.
        HttpRequestUtils.httpPostJson(editFlag ? ConstantValue.editCustomerContactUrl : ConstantValue.createCustomerContactUrl, contactInfoJson, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn.setClickable(true);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // ResultCode 0 means success: a toast that depends on the mode, then the
                    // screen closes. Any other code shows the server's ErrorMsg and keeps the form
                    // for another try. A body that is not JSON or lacks these keys is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        if (editFlag) {
                            Toast.makeText(CreateCustomerContactActivity.this, R.string.edit_contact_success_alert, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateCustomerContactActivity.this, R.string.add_contact_success, Toast.LENGTH_SHORT).show();
                        }
                        finishPage();
                    } else {
                        Toast.makeText(CreateCustomerContactActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the selected customer, the coordinates, the gender and the form's text into a new
     * entity; the ID is set only when a contact was passed in.
     */
    private ContractsInfo.ResultValueEntity buildContactEntity() {
        ContractsInfo.ResultValueEntity resultValueEntity = new ContractsInfo.ResultValueEntity();
        resultValueEntity.setCustomerID(customerId);
        resultValueEntity.setCustomeName(customerName);
        resultValueEntity.setServiceSpaceID(getPreferences().getServiceSpaceId());
        // Empty coordinates become "0"; the assignment writes back to the fields, so they stay "0"
        // afterwards.
        if (TextUtils.isEmpty(latitude)) {
            latitude = "0";
        }
        if (TextUtils.isEmpty(longitude)) {
            longitude = "0";
        }
        resultValueEntity.setLatitude(latitude);
        resultValueEntity.setLongitude(longitude);

        if (constractInfo != null) {
            resultValueEntity.setID(constractInfo.getID());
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

    /**
     * Copies the province, city, district and semantic description from a geo result; the caller
     * has already checked that its address detail is not null.
     */
    private void setDistrictFromGeo(MapGeoResultInfo mapGeoResultInfo){
        if(district == null){
            district = new DistrictInfo();
        }
        district.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        district.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        district.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        district.setAddress(mapGeoResultInfo.getSematicDescription());
    }


}
