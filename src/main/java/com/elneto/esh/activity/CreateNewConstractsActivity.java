/*
 * Screen for creating a new contact for a customer or editing an existing one, then posting it as
 * JSON to the create or edit endpoint. onCreate binds the views, fills them from the intent extras
 * (edit flag, existing contact, owning customer), and only then installs the address watcher. The
 * address picker (request 1007) and area picker (request 1008) report back through
 * onActivityResult, which updates the shared geoResult, districtInfo, latitude and longitude
 * state. On confirm, onClick validates the input, buildContractEntity gathers fields and shared
 * state into an entity, and submitContract posts it and closes the screen when ResultCode is 0.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.workorder.ChooseAddressActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 新建联系人
 */
public class CreateNewConstractsActivity extends BaseActivity implements View.OnClickListener, CityPickerPopWindow.CityPickListener {

    /**
     * A customer dial code that is empty or equal to this value counts as domestic: the area
     * picker is allowed, the phone must pass isMobile, and picked areas are written as
     * province-city-district.
     */
    private final String defaultDialCode ="+86";

    @Override
    protected void launchLogin() {

    }

    private TextView dialCodeView;
    private ImageView chooseAddressView;
    private TextView headerView;

    private EditText nameEdit;
    private EditText titleEdit;
    private EditText telephoneEdit;
    private EditText mailEdit;
    private TextView areaView;
    private EditText addressEdit;
    private RadioGroup genderGroup;
    private EditText remarkEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private LinearLayout containerLayout;
    /**
     * Copied from the customer in initData and checked again in onActivityResult; it stays null
     * when no customer extra is passed, which onActivityResult also treats as domestic.
     */
    private String dialCode;

    /**
     * Owning customer from the intent. When it is null, the customer ID and name are not sent,
     * phone format checks are skipped, and the area picker refuses to open.
     */
    private CustomerInfo.CustomerMessage customerMessage;
    /**
     * Only chooses the header text, the success toast and whether submitContract calls the edit or
     * the create URL; the contact ID is sent whenever contractInfo is non-null.
     */
    private boolean editMode;

    private ConstractInfo contractInfo;

    private Preferences preferences;
    /**
     * 1 for male and 2 for female, kept in sync by the RadioGroup listener; stays 1 if a loaded
     * contact has any other gender value.
     */
    private int gender =1;
    /**
     * Last geocoded address, from the address picker or built from the stored area. The address
     * watcher and area picker clear its location once the coordinates no longer match.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Province, city and district handed to the area picker as its starting selection and replaced
     * by whatever that picker returns.
     */
    private DistrictInfo districtInfo;


    /**
     * Request codes 1007 and 1008 must differ so onActivityResult can tell the address result from
     * the area result.
     */
    private final int chooseAddressRequest = 1007;
    @Override
    public void onCityPicked(String cityInfo) {

    }

    private void closeActivity(){
        this.finish();
    }

    @NonNull
    private ContractsInfo.ResultValueEntity buildContractEntity() {
        // Every text field is read as typed, so empty optional fields go out as empty strings.
        // latitude and longitude are empty strings once the user edits the address or picks an
        // area.
        ContractsInfo.ResultValueEntity valueEntity =new ContractsInfo.ResultValueEntity();
        if (customerMessage!=null){
            valueEntity.setCustomerID(customerMessage.getID());
            valueEntity.setCustomeName(customerMessage.getName());
        }
        // The service space comes from stored preferences under this key, not from the intent.
        valueEntity.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        valueEntity.setLatitude(latitude);
        valueEntity.setLongitude(longitude);
        if (contractInfo!=null){
            valueEntity.setID(contractInfo.getID());
        }
        valueEntity.setGender(gender);
        valueEntity.setName(nameEdit.getText().toString());
        valueEntity.setTelephone(telephoneEdit.getText().toString());
        valueEntity.setAddress(addressEdit.getText().toString());
        valueEntity.setArea(areaView.getText().toString());
        valueEntity.setTitle(titleEdit.getText().toString());
        valueEntity.setMail(mailEdit.getText().toString());
        valueEntity.setRemark(remarkEdit.getText().toString());
        return valueEntity;
    }

    /**
     * Must run after initView because it writes into the bound views, and before
     * initAddressWatcher so that filling the address field here does not clear the loaded
     * coordinates.
     */
    private void initData() {
        editMode = getIntent().getBooleanExtra("editConstractFlag",false);
        contractInfo = (ConstractInfo) getIntent().getParcelableExtra("constractsInfoFlag");
        customerMessage = (CustomerInfo.CustomerMessage) getIntent().getParcelableExtra("customerItemFalg");
        if (customerMessage!=null){
            dialCode = customerMessage.getDial();
            // The label shows the default code both for an empty dial code and for the default
            // code itself. dialCode keeps the raw value, possibly empty.
            if(TextUtils.isEmpty(customerMessage.getDial())|| defaultDialCode.equals(customerMessage.getDial())) {
                dialCodeView.setText(defaultDialCode);
            }else {
                dialCodeView.setText(customerMessage.getDial());
            }
        }
        // Only foreign customers get the manual area hint and a visible dial code label.
        if (customerMessage!=null &&!TextUtils.isEmpty(customerMessage.getDial())&& !defaultDialCode.equals(customerMessage.getDial())){
            areaView.setHint(getString(R.string.hint_enter_area));
            dialCodeView.setVisibility(View.VISIBLE);
        }
        if (editMode){
            headerView.setText("编辑联系人");
        }else {
            headerView.setText("新建联系人");
        }
        if (contractInfo!=null){
            latitude = contractInfo.getLatitude();
            longitude = contractInfo.getLongitude();
            // Checking a radio button fires the group listener registered in initView, so this
            // also sets the gender field. That is why initView must run first.
            int genderInt = contractInfo.getGender();
            if (genderInt==1){
                maleRadio.setChecked(true);
                femaleRadio.setChecked(false);
            }else if (genderInt==2){
                maleRadio.setChecked(false);
                femaleRadio.setChecked(true);
            }
            nameEdit.setText(contractInfo.getName());
            nameEdit.setSelection((contractInfo.getName().length()));
            telephoneEdit.setText(contractInfo.getTelephone());
            mailEdit.setText(contractInfo.getMail());
            addressEdit.setText(contractInfo.getAddress());
            areaView.setText(contractInfo.getArea());
            titleEdit.setText(contractInfo.getTitle());
            remarkEdit.setText(contractInfo.getRemark());
            // In edit mode the stored area, for example "P-C-D", is split back into districtInfo
            // and geoResult so the pickers start from the saved place, and the stored address
            // becomes the geo description.
            if (editMode){
                if (!TextUtils.isEmpty(contractInfo.getArea())){
                    setMapArea(contractInfo.getArea());
                }
                if (geoResult==null){
                    geoResult = new MapGeoResultInfo();
                }
                geoResult.setSematicDescription(contractInfo.getAddress());
            }
        }
    }

    private void initView() {
        preferences = new Preferences(this);
        dialCodeView = this.findViewById(R.id.tv_dialCode);
        chooseAddressView = this.findViewById(R.id.iv_chooseAddress);
        headerView = this.findViewById(R.id.tv_headTitleName);
        containerLayout = this.findViewById(R.id.ll_SW);
        nameEdit =this.findViewById(R.id.et_constractname);
        titleEdit = this.findViewById(R.id.et_constarctTitle);
        telephoneEdit = this.findViewById(R.id.et_constractTelephone);
        mailEdit = this.findViewById(R.id.et_email);
        areaView = this.findViewById(R.id.tv_area);
        addressEdit = this.findViewById(R.id.aet_customerAddress);
        genderGroup = (RadioGroup) this.findViewById(R.id.rg_gender);
        remarkEdit = (EditText) this.findViewById(R.id.et_constractRemark);
        maleRadio = (RadioButton) this.findViewById(R.id.rb_male);
        femaleRadio = (RadioButton) this.findViewById(R.id.rb_female);
        this.findViewById(R.id.iv_chooseAddress).setOnClickListener(this);
        this.findViewById(R.id.tv_workOrderTime).setOnClickListener(this);
        this.findViewById(R.id.btn_back).setOnClickListener(this);
        this.findViewById(R.id.btn_confirm_nocanceled).setOnClickListener(this);
        // Only the two known button IDs change gender; any other checked ID leaves the previous
        // value.
        genderGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_male:
                    gender = 1;
                    break;
                case R.id.rb_female:
                    gender = 2;
                    break;
            }
        });

    }

    /**
     * Fills only as many levels as the array has: a two-part area such as "P-C" sets province and
     * city and leaves the district as it was.
     */
    private void setDistrictInfo(String[] areaArray) {
        if (districtInfo == null){
            districtInfo = new DistrictInfo();
        }
        if (areaArray.length>0){
            districtInfo.setProvince(areaArray[0]); //省
        }
        if (areaArray.length>1){
            districtInfo.setCity(areaArray[1]);//市
        }
        if (areaArray.length>2){
            districtInfo.setDistrict(areaArray[2]);//县
        }
    }
    
    /**
     * Reverses the "province-city-district" format written in onActivityResult. An empty string
     * changes nothing.
     */
    private void setMapArea(String areaStr){
        if (!TextUtils.isEmpty(areaStr)){
            String areaArray[] = areaStr.split("-");
            setDistrictInfo(areaArray);
            // The address detail is built only when no geoResult exists yet. Otherwise only
            // districtInfo is updated from the split parts.
            if (geoResult == null){
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                if (addressDetail == null){
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (areaArray.length >0 ){
                    addressDetail.province = areaArray[0];
                }
                if (areaArray.length >1 ){
                    addressDetail.city = areaArray[1];
                }
                if (areaArray.length >2 ){
                    addressDetail.district = areaArray[2];
                }
                geoResult.setAddressDetail(addressDetail);
            }
        }
    }
    /**
     * Copies the picked geocode into districtInfo so a later area picker opens at the same place.
     * The description becomes the district address even when there is no address detail.
     */
    private void updateDistrict(MapGeoResultInfo info){
        if (districtInfo == null){
            districtInfo = new DistrictInfo();
        }
        if (info.getAddressDetail() != null) {
            districtInfo.setProvince(info.getAddressDetail().getProvince());
            districtInfo.setCity(info.getAddressDetail().getCity());
            districtInfo.setDistrict(info.getAddressDetail().getDistrict());
        }
        districtInfo.setAddress(info.getSematicDescription());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first, so a cancelled picker leaves every field and all
        // shared state untouched.
        if (requestCode == chooseAddressRequest && resultCode == Activity.RESULT_OK) {
            // The new result replaces geoResult even when it is null.
            MapGeoResultInfo  geoResultInfo = data != null ? data.getParcelableExtra("Data") : null;
            geoResult = geoResultInfo;
            if (geoResultInfo != null) {
                updateDistrict(geoResult);
            }
            // The address field is set programmatically in every branch below, and this flag makes
            // the address watcher skip clearing the new coordinates once. The watcher then sets it
            // back to true.
            fromUserInput = false;
            if (geoResultInfo != null){
                // Coordinates are stored as strings by concatenation. A result without a location
                // keeps the previous latitude and longitude.
                if (geoResultInfo.getLocation()!=null) {
                    latitude = geoResultInfo.getLocation().latitude+"";
                    longitude = geoResultInfo.getLocation().longitude+"";
                }

                // Domestic customers get the area filled automatically, but only for a domestic
                // geocode (countryCode 0). For example, province P, city C and district D give
                // "P-C-D". Foreign customers always have the area cleared.
                if (TextUtils.isEmpty(dialCode)|| defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressComponent = geoResultInfo.getAddressDetail();
                    if (addressComponent != null && addressComponent.countryCode == 0) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(addressComponent.province)
                                .append("-")
                                .append(addressComponent.city)
                                .append("-")
                                .append(addressComponent.district);
                        areaView.setText(builder.toString());
                    }
                }else {
                    areaView.setText("");
                }

                // For a domestic geocode the address field takes only the description, with the
                // cursor at its end. Otherwise the area is cleared and the address becomes
                // province, city, district and description joined by spaces, for example "P C D
                // street".
                if (geoResultInfo.getAddressDetail() != null && geoResultInfo.getAddressDetail().countryCode == 0) {
                    addressEdit.setText(geoResultInfo.getSematicDescription());
                    if (!TextUtils.isEmpty(geoResultInfo.getSematicDescription())){
                        addressEdit.setSelection(geoResultInfo.getSematicDescription().length());
                    }

                } else {
                    areaView.setText("");
                    MapGeoResultInfo.AddressComponent addressComponent = geoResultInfo.getAddressDetail();
                    if (addressComponent != null) {
                        StringBuilder address = new StringBuilder();
                        address.append(addressComponent.province)
                               .append(" ")
                               .append(addressComponent.city)
                               .append(" ")
                               .append(addressComponent.district)
                               .append(" ")
                               .append(geoResultInfo.getSematicDescription());
                        addressEdit.setText(address.toString());
                    } else {
                        addressEdit.setText(geoResultInfo.getSematicDescription());
                    }

                }

            }
        } else if (requestCode == chooseAreaRequest && resultCode == Activity.RESULT_OK) {
            // An area pick replaces districtInfo outright and clears both coordinates and the geo
            // location, since the old point may lie outside the new area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String pickValue = data.getStringExtra("Data");
            LogUtils.log("CreateNewConstractsActi", "pickValue：" + pickValue);

            latitude = "" ;
            longitude = "";

            areaView.setText(pickValue);
            if (geoResult!=null){
                geoResult.setLocation(null);
            }



        }
    }

    private final int chooseAreaRequest = 1008;
    /**
     * True means the next address change came from typing. onActivityResult sets it to false just
     * before it writes the field itself.
     */
    private boolean fromUserInput =true;
    /**
     * Coordinates travel as strings, and an empty string means no known position. Both are set
     * from the loaded contact or the address picker, and cleared by typing or by an area pick.
     */
    private String latitude="" ;
    private String longitude="";
    @Override
    public void onClick(View v) {
        // Confirm runs its checks in order and stops at the first failure with a toast: name,
        // phone, phone format, then optional email.
        switch (v.getId()) {
            case R.id.btn_confirm_nocanceled:
                if (TextUtils.isEmpty(nameEdit.getText().toString())){
                    Toast.makeText(this,getString(R.string.contractsNameNotNull),Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(telephoneEdit.getText().toString())){
                    Toast.makeText(this,getString(R.string.enter_phone_hint),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Phone format is only checked when a customer is present. Foreign dial codes
                // accept mobile or fixed numbers, while empty or default codes accept only mobile
                // numbers.
                if (customerMessage!=null) {
                    String phoneNumber = telephoneEdit.getText().toString();
                    if (!TextUtils.isEmpty(customerMessage.getDial())&& !defaultDialCode.equals(customerMessage.getDial()) && !CommonUtil.isMobileOrFixedPhone(phoneNumber)){
                        Toast.makeText(this, getString(R.string.phone_is_invalid_check), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ((TextUtils.isEmpty(customerMessage.getDial())||defaultDialCode.equals(customerMessage.getDial()))  && !CommonUtil.isMobile(phoneNumber)) {
                        Toast.makeText(this, getString(R.string.phone_is_invalid_check), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Email is optional; only a non-empty value has to pass the format check.
                if (!TextUtils.isEmpty(mailEdit.getText().toString())&&!CommonUtil.isEmail(mailEdit.getText().toString())){
                    Toast.makeText(this, getString(R.string.emial_is_invalid_check), Toast.LENGTH_SHORT).show();
                    return;
                }
                ContractsInfo.ResultValueEntity valueEntity = buildContractEntity();
                LogUtils.log("CreateNewConstractsActi","valueEntity-Json:"+new Gson().toJson(valueEntity));
                submitContract(valueEntity);
                break;
            case R.id.iv_chooseAddress:
                Intent intent = new Intent(CreateNewConstractsActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent, chooseAddressRequest);
                break;
            case R.id.tv_workOrderTime:
                // The area picker opens only for a domestic customer and is seeded with the
                // current districtInfo. Foreign customers, or a missing customer, get the
                // manual-entry hint as a toast instead.
                if (customerMessage!=null&&(TextUtils.isEmpty(customerMessage.getDial())||defaultDialCode.equals(customerMessage.getDial()))){
                    Intent areaIntent = new Intent(CreateNewConstractsActivity.this, SelectCicyInfoDialogActivity.class);
                    areaIntent.putExtra("districtInfoFlag",districtInfo );
                    startActivityForResult(areaIntent, chooseAreaRequest);
                }else {
                    Toast.makeText(this,getString(R.string.hint_enter_area),Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_back:
                this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_constracts_layout);
        // Order matters: views must exist before initData fills them, and the watcher comes last
        // so that filling the address does not count as user input.
        initView();
        initData();
        initAddressWatcher();
    }

    /**
     * 地址编辑监听
     */
    private void initAddressWatcher() {
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed edit makes the stored point stale, so the location and coordinates are
                // dropped and the description follows the new text. A programmatic edit only
                // re-arms the flag.
                if (fromUserInput) {
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        if (s != null) {
                            geoResult.setSematicDescription(s.toString());
                        }
                    }
                    latitude = "";
                    longitude = "";
                } else {
                    fromUserInput = true;
                }
                // An empty geoResult is created so later edits always have one to update.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }

            }
        });
    }

    /**
     * Posts the entity's JSON to the edit or create URL chosen by editMode. The server reply
     * decides whether the screen closes.
     */
    private void submitContract(ContractsInfo.ResultValueEntity valueEntity) {
        String request_url;
        if (editMode){
            request_url= "https://app.service.example/newapi/Customer/EditCustomerContact";
        }else {
            request_url= "https://app.service.example/newapi/Customer/CreateCustomerContact";
        }

        LogUtils.log("CreateNewConstractsActi","createCustomerContact-url:"+request_url);

        LogUtils.log("CreateNewConstractsActi","createCustomerContact-entity:"+new Gson().toJson(valueEntity));
        HttpRequestUtils.httpPostJson(request_url, new Gson().toJson(valueEntity), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CreateNewConstractsActi","createCustomerContact-result:"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means success: a mode-specific toast is shown and the screen
                    // finishes. Any other code shows the server's ErrorMsg and keeps the form open
                    // for another try.
                    if (resultCode==0){
                        if (editMode){
                            Toast.makeText(CreateNewConstractsActivity.this,getString(R.string.edit_client_success),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(CreateNewConstractsActivity.this,getString(R.string.create_contracts_success),Toast.LENGTH_SHORT).show();
                        }
                        closeActivity();
                    }else {
                        Toast.makeText(CreateNewConstractsActivity.this,jsonObject.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or that lacks ResultCode, is only printed,
                    // and the screen stays open without a message.
                    e.printStackTrace();
                }
            }
        });
    }
}
