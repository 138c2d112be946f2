/*
 * Screen for creating or editing a customer contact: it fills a form from intent extras, lets the
 * user pick an area and a map address in child activities, checks the input and posts it as JSON
 * to the server. onCreate wires the views first, then fills the form, then attaches the address
 * watcher, so prefilled text does not wipe stored coordinates. The child-activity results, the
 * address watcher and the submit step all read and write the same fields: district, geoResult,
 * latitude, longitude and the isManualAddressEdit flag. The owning customer's dial code decides
 * whether mainland area picking and mobile-or-fixed phone rules apply, or whether the phone only
 * has to be digits and dashes. A server ResultCode of 0 closes the screen; any other code shows
 * the server's ErrorMsg.
 */
package com.elneto.esh.activity.application.customer.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateConstractsActivity extends BaseActivity implements View.OnClickListener, CityPickerPopWindow.CityPickListener {
    private EditText nameEdit, titleEdit, phoneEdit, mailEdit, addressEdit, remarkEdit;
    private TextView areaView, dialView;
    private RadioGroup genderGroup;
    private RadioButton maleRadio, femaleRadio;
    private Button submitButton;
    /**
     * Read from the intent; it sets the title, turns on area parsing when filling the form, and
     * picks the edit or the create URL when submitting.
     */
    private boolean editMode;
    private TitleLayout titleLayout;
    /**
     * The existing contact passed in, if any; it fills the form, gives the ID sent back on submit,
     * and supplies the customer when no customer message was passed.
     */
    private ConstractInfo constractInfo;
    /**
     * The owning customer; its dial code switches the area picker and the phone format check, and
     * when it is null the area picker is refused and the format check is skipped.
     */
    private CustomerInfo.CustomerMessage customerMessage;
    private final String defaultDial = "+86";
    /**
     * Kept so onActivityResult can apply the same dial rules without reading customerMessage
     * again.
     */
    private String customerDial;
    private Preferences preferences;
    /**
     * Stays 1 unless the group listener sees the second button checked, so a contact with neither
     * button checked is still sent as 1.
     */
    private int gender = 1;   //1为男，2为女
    /**
     * Last known map result; it may hold only parsed area names and no location.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Request codes that tell onActivityResult whether a result came from the address screen or
     * from the area picker.
     */
    private final int addressRequestCode = 1007;
    private final int districtRequestCode = 1008;
    /**
     * Passed to the area picker so it opens at the current choice; filled from the parsed area
     * text, the map result or the picker's own result.
     */
    private DistrictInfo district;
    /**
     * One-shot flag: set to false just before the code writes addressEdit, so the watcher skips
     * clearing coordinates once and then sets itself back to true.
     */
    private boolean isManualAddressEdit = true;
    /**
     * An empty string means no coordinate; buildContractInfo sends "0" in that case.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Needs initView to have run, since it writes into the views and checks radio buttons whose
     * group listener must already be set.
     */
    private void initData() {
        editMode = getIntent().getBooleanExtra("editConstractFlag", false);
        constractInfo = getIntent().getParcelableExtra("constractsInfoFlag");
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        if (customerMessage != null) {
            customerDial = customerMessage.getDial();
            // An empty or "+86" dial shows "+86"; any other dial is shown as it is, for example
            // "+1".
            if (TextUtils.isEmpty(customerMessage.getDial()) || defaultDial.equals(customerMessage.getDial())) {
                dialView.setText(defaultDial);
            } else {
                dialView.setText(customerMessage.getDial());
            }
        }

        // Only a non-empty, non-default dial changes the area hint and shows the dial view.
        if (customerMessage != null && !TextUtils.isEmpty(customerMessage.getDial()) && !defaultDial.equals(customerMessage.getDial())) {
            areaView.setHint(getString(R.string.string_disable_choose_city_no_china_address));
            dialView.setVisibility(View.VISIBLE);
        }

        if (editMode) {
            titleLayout.setTitle("编辑联系人");
        } else {
            titleLayout.setTitle("新建联系人");
        }

        // The address text is set here before initAddressWatcher runs in onCreate, so the stored
        // latitude and longitude copied just above are kept.
        if (constractInfo != null) {
            latitude = constractInfo.getLatitude();
            longitude = constractInfo.getLongitude();
            int genderType = constractInfo.getGender();
            // Checking a button fires the group listener, which also updates gender; any gender
            // other than 1 or 2 leaves both buttons as they are and gender stays 1.
            if (genderType == 1) {
                maleRadio.setChecked(true);
                femaleRadio.setChecked(false);
            } else if (genderType == 2) {
                maleRadio.setChecked(false);
                femaleRadio.setChecked(true);
            }
            nameEdit.setText(constractInfo.getName());
            nameEdit.setSelection(constractInfo.getName().length());
            phoneEdit.setText(constractInfo.getTelephone());
            mailEdit.setText(constractInfo.getMail());
            addressEdit.setText(constractInfo.getAddress());
            areaView.setText(constractInfo.getArea());
            titleEdit.setText(constractInfo.getTitle());
            remarkEdit.setText(constractInfo.getRemark());

            // In edit mode a stored area such as "P-C-D" is split back into district and
            // geoResult, and the stored address becomes the map description.
            if (editMode) {
                if (!TextUtils.isEmpty(constractInfo.getArea())) {
                    parseAddressText(constractInfo.getArea());
                }
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                geoResult.setSematicDescription(constractInfo.getAddress());
            }
        }
    }

    /**
     * Splits on "-", the same separator onActivityResult uses to build the area text; "A-B" sets
     * province A and city B and leaves the district part untouched.
     */
    private void parseAddressText(String address) {
        if (!TextUtils.isEmpty(address)) {
            String[] split = address.split("-");
            fillDistrict(split);

            // Address parts are copied into geoResult only when it was null; an existing result
            // keeps its own parts.
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (split.length > 0) {
                    addressDetail.province = split[0];
                }
                if (split.length > 1) {
                    addressDetail.city = split[1];
                }
                if (split.length > 2) {
                    addressDetail.district = split[2];
                }
                geoResult.setAddressDetail(addressDetail);
            }
        }
    }

    /**
     * Typing in the address box means the text no longer matches a picked map point, so the
     * location and coordinates are dropped.
     */
    private void initAddressWatcher() {
        addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The description follows the typed text so geoResult stays in step with the box.
                if (isManualAddressEdit) {
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        if (editable != null) {
                            geoResult.setSematicDescription(editable.toString());
                        }
                    }
                    latitude = "";
                    longitude = "";
                } else {
                    isManualAddressEdit = true;
                }

                // After any change geoResult is non-null, though it may have no location.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            }
        });
    }

    /**
     * Binds the form views and click handlers; the area and address rows open child activities and
     * the ensure button submits.
     */
    private void initView() {
        preferences = new Preferences(this);
        titleLayout = findViewById(R.id.tl_create_contracts_title_layout);
        titleLayout.setCloseVisible(true);
        dialView = findViewById(R.id.tv_contracts_dial);
        submitButton = findViewById(R.id.btn_create_contracts_ensure);
        nameEdit = findViewById(R.id.et_create_contracts_name);
        titleEdit = findViewById(R.id.et_create_contracts_title);
        phoneEdit = findViewById(R.id.et_create_contracts_phone);
        mailEdit = findViewById(R.id.et_create_contracts_mail);
        areaView = findViewById(R.id.et_create_contracts_area);
        addressEdit = findViewById(R.id.et_create_contracts_address);
        genderGroup = findViewById(R.id.rg_create_contracts_gender);
        remarkEdit = findViewById(R.id.et_create_contracts_remark);
        maleRadio = findViewById(R.id.rb_create_contracts_man);
        femaleRadio = findViewById(R.id.rb_create_contracts_famale);
        findViewById(R.id.rl_create_contracts_address).setOnClickListener(this);
        findViewById(R.id.ll_create_contracts_area).setOnClickListener(this);
        findViewById(R.id.btn_create_contracts_ensure).setOnClickListener(this);
        // Only the two known buttons change gender; any other id leaves the previous value.
        genderGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_create_contracts_man:
                    gender = 1;
                    break;
                case R.id.rb_create_contracts_famale:
                    gender = 2;
                    break;
            }
        });
    }

    /**
     * Reuses the existing district object and overwrites only the parts present in the array, so
     * missing parts keep their earlier values.
     */
    private void fillDistrict(String[] split) {
        if (district == null) {
            district = new DistrictInfo();
        }
        if (split.length > 0) {
            district.setProvince(split[0]);
        }
        if (split.length > 1) {
            district.setCity(split[1]);
        }
        if (split.length > 2) {
            district.setDistrict(split[2]);
        }
    }


    /**
     * Only RESULT_OK results with one of the two request codes are handled; cancelled results
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            MapGeoResultInfo result = data.getParcelableExtra("Data");
            geoResult = result;
            fillDistrictFromGeo(geoResult);
            // Cleared before addressEdit is written below, so the watcher keeps the coordinates
            // taken from this result.
            isManualAddressEdit = false;
            if (result != null) {
                if (result.getLocation() != null) {
                    latitude = "" + result.getLocation().latitude;
                    longitude = "" + result.getLocation().longitude;
                }
                // The area is shown as "province-city-district" only for an empty or default dial
                // and a countryCode of 0; for example P, C and D give "P-C-D".
                if (TextUtils.isEmpty(customerDial) || defaultDial.equals(customerDial)) {
                    MapGeoResultInfo.AddressComponent addressDetail = result.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String area = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        areaView.setText(area);
                    }
                } else {
                    areaView.setText("");
                }

                // A countryCode of 0 puts only the map description in the address box; any other
                // code clears the area and joins the parts with spaces, so P, C, D and X give "P C
                // D X".
                if (result.getAddressDetail().countryCode == 0) {
                    /*
                        详细地址
                     */
                    addressEdit.setText(result.getSematicDescription());
                    if (!TextUtils.isEmpty(result.getSematicDescription())) {
                        addressEdit.setSelection(result.getSematicDescription().length());
                    }


                } else {
                    /*
                        详细地址
                     */
                    areaView.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = result.getAddressDetail();
                    if (addressDetail != null) {
                        String fullAddress = addressDetail.province +
                                " " + addressDetail.city +
                                " " + addressDetail.district +
                                " " + result.getSematicDescription();
                        addressEdit.setText(fullAddress);
                    } else {
                        addressEdit.setText(result.getSematicDescription());
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == Activity.RESULT_OK) {
            // A new area replaces the district and clears the coordinates and the map location,
            // since the old point may lie outside the chosen area.
            district = data.getParcelableExtra("districtInfoFlag");
            String districtDetail = data.getStringExtra("Data");

            latitude = "";
            longitude = "";
            areaView.setText(districtDetail);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        }
    }

    /**
     * Handles the address row, the area row and the ensure button; other views are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_create_contracts_address:
                /*
                    详细地址
                 */
                Intent addressIntent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(addressIntent, addressRequestCode);
                break;
            // Because && binds before ||, the toast shows when there is no customer or when the
            // dial is non-empty and not "+86"; a dial of "+1" is refused, an empty dial opens the
            // picker.
            case R.id.ll_create_contracts_area:
                /*
                    选择区域
                 */
                if (customerMessage == null || !TextUtils.isEmpty(customerMessage.getDial())
                        && !defaultDial.equals(customerMessage.getDial())) {
                    Toast.makeText(this, getString(R.string.string_disable_choose_city_no_china_address), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", district);
                    startActivityForResult(intent, districtRequestCode);
                }
                break;
            // Checks run in order and the first failure shows a toast and returns: name, phone,
            // phone format, then mail.
            case R.id.btn_create_contracts_ensure:
                /*
                    确定
                 */
                /*
                    所有的提交必须检查联系人姓名
                 */
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast.makeText(this, R.string.string_contract_name_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                /*
                    所有的提交必须检查手机号
                 */
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    Toast.makeText(this, R.string.string_customer_phone_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                /*
                    手机号检查
                 */
                if (customerMessage != null) {
                    // The phone format is checked only when a customer was passed; without one any
                    // non-empty phone passes.
                    String phone = phoneEdit.getText().toString();
                    // Which check applies depends on the dial: CommonUtil.isNumericWithDash for a non-default
                    // code, CommonUtil.isMobileOrFixedPhone for an empty or +86 code.
                    if (!TextUtils.isEmpty(customerMessage.getDial())
                            && !defaultDial.equals(customerMessage.getDial())
                            && !CommonUtil.isNumericWithDash(phone)) {
                        Toast.makeText(this, R.string.string_customer_phone_format_tips, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(customerMessage.getDial())
                            || defaultDial.equals(customerMessage.getDial())) {
                        if (!CommonUtil.isMobileOrFixedPhone(phone)) {
                            Toast.makeText(this, R.string.string_customer_phone_format_tips, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                /*
                    邮箱检查
                 */
                if (!TextUtils.isEmpty(mailEdit.getText().toString()) &&
                        !CommonUtil.isEmail(mailEdit.getText().toString())) {
                    Toast.makeText(this, R.string.string_mail_format_tips, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only when every check passed; an empty mail is allowed, a non-empty one
                // must pass CommonUtil.isEmail.
                ContractsInfo.ResultValueEntity contractInfo = buildContractInfo();

                // The contact is built before this guard, but it is sent only when
                // CommonUtil.isNotRapidClick returns true.
                if (CommonUtil.isNotRapidClick()) {
                    submitContract(contractInfo);
                }
                break;
        }
    }

    /**
     * The button stays unclickable until onFinished, which blocks a second post while a request is
     * running.
     */
    private void submitContract(ContractsInfo.ResultValueEntity contractInfo) {
        submitButton.setClickable(false);
        // editMode chooses between ConstantValue.editCustomerContactUrl and ConstantValue.createCustomerContactUrl; the body is the entity
        // serialised by Gson.
        HttpRequestUtils.httpPostJson(editMode ? ConstantValue.editCustomerContactUrl : ConstantValue.createCustomerContactUrl,
                new Gson().toJson(contractInfo),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        submitButton.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // Only ResultCode 0 counts as success and closes the screen; the toast
                            // text depends on editMode.
                            if (resultCode == 0) {
                                if (editMode) {
                                    Toast.makeText(CreateConstractsActivity.this, R.string.string_contracts_edit_success, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(CreateConstractsActivity.this, R.string.string_contracts_create_success, Toast.LENGTH_SHORT).show();
                                }
                                finish();
                            } else {
                                // Any other code shows the server's ErrorMsg and leaves the form
                                // open for another try.
                                String errorMsg = jsonObject.getString("ErrorMsg");
                                Toast.makeText(CreateConstractsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks these keys, is only
                            // printed; no toast is shown.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the form and the shared fields into a new entity; it also writes "0" back into empty
     * latitude and longitude fields.
     */
    private ContractsInfo.ResultValueEntity buildContractInfo() {
        ContractsInfo.ResultValueEntity contractInfo = new ContractsInfo.ResultValueEntity();

        // Customer identity comes from the customer message first and from the existing contact
        // second; with neither, both stay unset.
        if (customerMessage != null) {
            contractInfo.setCustomerID(customerMessage.getID());
            contractInfo.setCustomeName(customerMessage.getName());
        } else if (constractInfo != null) {
            contractInfo.setCustomerID(constractInfo.getCustomerID());
            contractInfo.setCustomeName(constractInfo.getCustomerName());
        }

        contractInfo.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        // A cleared or never-set coordinate is sent as "0"; for example a typed address after a
        // map pick sends "0" and "0".
        if (TextUtils.isEmpty(latitude)) {
            latitude = "0";
        }
        if (TextUtils.isEmpty(longitude)) {
            longitude = "0";
        }
        contractInfo.setLatitude(latitude);
        contractInfo.setLongitude(longitude);

        // Only an existing contact gives an ID, which the edit request needs.
        if (constractInfo != null) {
            contractInfo.setID(constractInfo.getID());
        }

        contractInfo.setGender(gender);
        contractInfo.setName(nameEdit.getText().toString());
        contractInfo.setTelephone(phoneEdit.getText().toString());
        contractInfo.setAddress(addressEdit.getText().toString());
        contractInfo.setArea(areaView.getText().toString());
        contractInfo.setTitle(titleEdit.getText().toString());
        contractInfo.setMail(mailEdit.getText().toString());
        contractInfo.setRemark(remarkEdit.getText().toString());
        return contractInfo;
    }

    /**
     * The order matters: views before data so setText and setChecked have targets, and data before
     * the watcher so prefilled text does not clear coordinates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contracts);
        initView();
        initData();
        initAddressWatcher();
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void onCityPicked(String cityName) {
    }

    /**
     * Copies the map result's province, city, district and description into district, reusing the
     * existing object when there is one.
     */
    private void fillDistrictFromGeo(MapGeoResultInfo geoResult) {
        if (district == null) {
            district = new DistrictInfo();
        }
        district.setProvince(geoResult.getAddressDetail().getProvince());
        district.setCity(geoResult.getAddressDetail().getCity());
        district.setDistrict(geoResult.getAddressDetail().getDistrict());
        district.setAddress(geoResult.getSematicDescription());
    }
}
