/*
 * Lets the user edit either the sender or the receiver contact of the logistics record held in the
 * static CallCenterShopSaledLogisticeSendActivity.logisticsInfo; the "type" extra picks which,
 * with 1 for sender and anything else for receiver. initView reads the type and sets up the title
 * and the suggestion list, then initData prefills the form from the shared record. Typing a name
 * runs a server search whose hits fill a drop-down, and picking a hit copies its fields into the
 * form. The area row and the location icon open picker activities, whose results come back through
 * onActivityResult to update the area text, the address, the coordinates and districtInfo.
 * saveContact checks the four fields, writes them back into the shared record and finishes with
 * RESULT_OK.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.adapter.common.LogisticsContactAdpter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.LogisticsContactBean;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class CallCenterSaledChangeSenderOrSendeeIfnfoActivity extends BaseAnnotationActivity {

    private LogisticsContactAdpter contactAdapter;
    private int operationType;
    /**
     * The two request codes tell the picker results apart in onActivityResult, so they must
     * differ.
     */
    private final int districtRequestCode = 1008;
    private final int addressRequestCode = 1007;
    /**
     * Holds the current province, city, district and address. It is passed to the district picker
     * as its starting value and rebuilt from the prefilled area text or from the address chooser.
     */
    private DistrictInfo districtInfo;
    /**
     * Holds the last address chooser result, or one that fillAddressFromText builds from the
     * prefilled area text.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Coordinates are kept as strings. They are set from the chooser's location and reset to empty
     * when an area is picked by hand.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * When this is empty or "+86", the address chooser may write a dash-joined area into
     * mTextArea.
     */
    private String countryCode;
    private boolean locationPending = true;
    private final String defaultCountryCode = "+86";
    /**
     * 是否是从首页工单跳转过来的
     */
    private boolean fromFragmentIndexOrder;
    @BindView(R.id.rl_area)
    RelativeLayout mRlArea;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.text_area)
    TextView mTextArea;
    @BindView(R.id.edit_location)
    EditText mEditLocation;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Backs the suggestion adapter. A successful search replaces its contents, and item clicks
     * index into it by position.
     */
    private List<LogisticsContactBean.ResultValueBean> contacts = new ArrayList<>();
    /**
     * Together with contactSelected, this stops a new search when the name changes because a
     * suggestion was picked.
     */
    private String selectedName;
    private boolean contactSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_saled_change_sender_or_sendee_info;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromFragmentIndexOrder);
            }
        });
        contactAdapter = new LogisticsContactAdpter(mContext);
        list_view.setAdapter(contactAdapter);
        // The "type" extra defaults to -1, and like any value other than 1 it selects receiver
        // mode.
        operationType = getIntent().getIntExtra("type", -1);
        if (operationType == 1) {
            tl.setTitle("修改寄件人");
        } else {
            tl.setTitle("修改收件人");
        }
    }

    @Override
    public void addListneer() {
        mEditName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG", "beforeTextChanged" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Picking a suggestion calls setText on the name, which fires this watcher, and
                // this guard stops that from starting another search. Any other edit clears the
                // flag, so later edits search again.
                if (s.toString().equals(selectedName) && contactSelected) {
                    return;
                } else {
                    contactSelected = false;
                }
                // Empty text, or text set while the field is not focused, hides the suggestions
                // instead of searching.
                if (s.length() == 0 || !mEditName.hasFocus()) {
                    list_view.setVisibility(View.GONE);
                } else {
                    String key = s.toString();
                    searchContacts(key);
                }
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_view.setVisibility(View.GONE);
                // A contact without an area is refused with a toast and leaves the form as it was,
                // so a picked suggestion always carries an area text.
                if (TextUtils.isEmpty(contacts.get(position).getArea())) {
                    CommonUtil.showToastText(mContext, "联系人资料不全,请手动填写");
                    return;
                } else {
                    contactSelected = true;
                }
                // selectedName is set before setText, so the watcher sees matching text with
                // contactSelected already true and skips the search.
                selectedName = contacts.get(position).getName();
                mEditName.setText(selectedName);
                mEditPhone.setText(contacts.get(position).getTelephone());
                mTextArea.setText(contacts.get(position).getArea());
                mEditLocation.setText(contacts.get(position).getAddress());
            }
        });
    }

    @Override
    public void initData() {
        fromFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // This relies on initView having already read operationType. If it has not, the field is
        // still 0 and the receiver branch runs.
        if (operationType == 1) {// 修改寄件人信息
            mEditName.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getSendManName());
            mEditPhone.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getSendManMobile());
            mEditLocation.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getSendManPrintStreet());
            mTextArea.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getSendManPrintArea());
            // A stored area in "province-city-district" form seeds districtInfo and geoResult, so
            // the district picker opens on it.
            if (!TextUtils.isEmpty(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getSendManPrintArea())) {
                fillAddressFromText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getSendManPrintArea());
            }
        } else {        //修改收件人信息
            mEditName.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getRecManName());
            mEditPhone.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getRecManMobile());
            mEditLocation.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getRecManPrintStreet());
            mTextArea.setText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getRecManPrintArea());
            if (!TextUtils.isEmpty(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getRecManPrintArea())) {
                fillAddressFromText(CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getRecManPrintArea());
            }
        }
    }

    @OnClick({R.id.rl_area, R.id.btn_submit,R.id.iv_locationAdress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                // The current districtInfo goes out as the starting selection, under the same key
                // that the result uses.
                Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
                break;
            case R.id.iv_locationAdress:
                startActivityForResult(new Intent(this,ChooseAddressActivity.class),addressRequestCode);
                break;
            case R.id.btn_submit:
                saveContact();
                break;
        }
    }

    /**
     * 根据关键字搜索联系人
     *
     * @param key
     */
    private void searchContacts(String key) {
        // The query carries the user, the service network and its type, the receiving network and
        // the logistics option from the shared record, with operationType sent as type and the
        // typed key sent as seachKey.
        HttpRequestUtils.httpGet(ConstantValue.getExpressPersonnelUrl + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&receivingNetWorkId=" +
                        CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getReceivingNetWorkID()
                        + "&logisticsOption=" + CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getLogisticsOption() + "&type=" +
                        operationType + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&seachKey=" + key,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The list is cleared before parsing, so a null or empty resultValue
                        // leaves it empty and hidden. The adapter is refreshed in both cases.
                        contacts.clear();
                        Gson gson = new Gson();
                        LogisticsContactBean orderInfoBean = gson.fromJson(result,
                                LogisticsContactBean.class);
                        List<LogisticsContactBean.ResultValueBean> resultValue = orderInfoBean.getResultValue();
                        if (resultValue != null && resultValue.size() != 0) {
                            contacts.addAll(resultValue);
                            list_view.setVisibility(View.VISIBLE);
                        } else {
                            list_view.setVisibility(View.GONE);
                        }
                        contactAdapter.setData(contacts);
                    }

                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // On error only the drop-down is hidden, and contacts keep their previous
                        // entries.
                        list_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With a district picker result, the area text is replaced, the coordinates are cleared
        // and any geoResult location is dropped, so no earlier point stays paired with the newly
        // picked area.
        if (requestCode == districtRequestCode && resultCode == Activity.RESULT_OK) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String string = data.getStringExtra("Data");
            latitude = "";
            longitude = "";
            mTextArea.setText(string);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        }
        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            geoResult = data.getParcelableExtra("Data");
            // districtInfo is updated from the chosen result before the form fields are filled in.
            applyGeoResult(geoResult);
            locationPending = false;
            if (geoResult != null) {
                if (geoResult.getLocation() != null) {
                    latitude = "" + geoResult.getLocation().latitude;
                    longitude = "" + geoResult.getLocation().longitude;
                }
                // If countryCode is empty or "+86" and the detail's countryCode is 0, the area
                // becomes province, city and district joined by dashes, such as "P-C-D", the same
                // form that fillAddressFromText splits. Any other countryCode clears the area.
                if (TextUtils.isEmpty(countryCode) || "+86".equals(countryCode)) {
                    MapGeoResultInfo.AddressComponent detail = geoResult.getAddressDetail();
                    if (detail != null && detail.countryCode == 0) {
                        String addressDistrict = detail.province + "-" + detail.city + "-" + detail.district;
                        mTextArea.setText(addressDistrict);
                    }
                } else {
                    mTextArea.setText("");
                }
                // When the detail's countryCode is 0, the semantic description becomes the address
                // and the cursor moves to its end. Otherwise the area is cleared and the province,
                // city, district and description are joined with spaces in the address field, so
                // the whole location sits in one field.
                if (geoResult.getAddressDetail() != null && geoResult.getAddressDetail().countryCode == 0) {
                    mEditLocation.setText(geoResult.getSematicDescription());
                    if (!TextUtils.isEmpty(geoResult.getSematicDescription())) {
                        mEditLocation.setSelection(geoResult.getSematicDescription().length());
                    }

                } else {
                    mTextArea.setText("");
                    String addressDistrict;
                    MapGeoResultInfo.AddressComponent detail = geoResult.getAddressDetail();
                    if (detail != null) {
                        addressDistrict = detail.province + " " + detail.city + " " + detail.district + " " + geoResult.getSematicDescription();
                        mEditLocation.setText(addressDistrict);
                    } else {
                        mEditLocation.setText(geoResult.getSematicDescription());
                    }
                }
            }
        }
    }

    /**
     * The text is split on "-". For example, "P-C-D" gives province P, city C and district D;
     * fewer parts fill only the leading levels, and any extra parts are ignored. geoResult is
     * built only when none exists, so an earlier chooser result is kept.
     */
    private void fillAddressFromText(String addressDistrict) {
        if (!TextUtils.isEmpty(addressDistrict)) {
            final String[] parts = addressDistrict.split("-");
            setDistrictParts(parts);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                // A new result may lack a detail, so one is created when needed before the parts
                // are copied in.
                MapGeoResultInfo.AddressComponent detail = geoResult.getAddressDetail();
                if (detail == null) {
                    detail = new MapGeoResultInfo.AddressComponent();
                }
                if (parts.length > 0) {
                    detail.province = parts[0];
                }
                if (parts.length > 1) {
                    detail.city = parts[1];
                }
                if (parts.length > 2) {
                    detail.district = parts[2];
                }
                geoResult.setAddressDetail(detail);
            }
        }
    }

    /**
     * districtInfo is created on demand, and only as many levels are overwritten as there are
     * parts. For example, "P" alone sets the province and leaves the city and district as they
     * were.
     */
    private void setDistrictParts(String[] parts) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (parts.length > 0) {
            districtInfo.setProvince(parts[0]);
        }
        if (parts.length > 1) {
            districtInfo.setCity(parts[1]);
        }
        if (parts.length > 2) {
            districtInfo.setDistrict(parts[2]);
        }
    }

    /**
     * Overwrites the districtInfo fields from the geo result on every address chooser result. The
     * province, city and district are only written when the result has an address detail.
     */
    private void applyGeoResult(MapGeoResultInfo geoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (geoResultInfo.getAddressDetail() != null) {
            districtInfo.setProvince(geoResultInfo.getAddressDetail().getProvince());
            districtInfo.setCity(geoResultInfo.getAddressDetail().getCity());
            districtInfo.setDistrict(geoResultInfo.getAddressDetail().getDistrict());
        }
        // The address description is written even when the result has no address detail.
        districtInfo.setAddress(geoResultInfo.getSematicDescription());
    }

    private void saveContact() {
        String name = mEditName.getText().toString();
        String phone = mEditPhone.getText().toString();
        String area = mTextArea.getText().toString();
        String location = mEditLocation.getText().toString();
        // The checks run in the order name, phone, area, location. The first empty field shows its
        // toast and aborts without touching the shared record. A field of spaces is not empty, so
        // it passes.
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToastText(this, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToastText(this, "联系电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(area)) {
            CommonUtil.showToastText(this, "区域不能为空");
            return;
        }
        if (TextUtils.isEmpty(location)) {
            CommonUtil.showToastText(this, "详细地址不能为空");
            return;
        }
        // The values go into the static shared record, which is how the calling screen sees the
        // change.
        if (operationType == 1) {
            tl.setTitle("修改寄件人");
            // 改寄件人
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setSendManName(name);
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setSendManMobile(phone);
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setSendManPrintArea(area);
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setSendManPrintStreet(location);
        } else {
            tl.setTitle("修改收件人");
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setRecManName(name);
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setRecManMobile(phone);
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setRecManPrintArea(area);
            CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setRecManPrintStreet(location);
        }
        // The result intent carries no data, so the caller must read the shared record.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
