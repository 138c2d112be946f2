/*
 * Edits either the sender or the recipient of a logistics order held in the shared static
 * logisticsInfo, chosen by the intent's "type" extra, where 1 means sender. The fields are
 * prefilled from logisticsInfo. Typing a name queries the server for matching contacts shown in
 * list_view, and picking one fills all four fields. The area row and the location icon open picker
 * activities whose results, in onActivityResult, update districtInfo, geoResult and the text
 * fields. Submitting checks that name, phone, area and street are non-empty, writes them back into
 * logisticsInfo and finishes with RESULT_OK.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import static com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellLogisticsSendActivity.logisticsInfo;

import android.content.Intent;
import android.net.Uri;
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

public class AccessorySellChangeSenderOrSendeeIfnfoActivity extends BaseAnnotationActivity {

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

    //1 : sendMan   otherwise : receiver
    private int type;//是修改收件人的信息还是发件人的信息
    private DistrictInfo districtInfo;//区域选择中的信息
    /**
     * Last result from the address picker, or an object built from the area text by
     * fillAreaFromText when none exists yet.
     */
    private MapGeoResultInfo geoResult;
    private boolean isFragmentIndexOrder;
    private LogisticsContactAdpter adapter;
    private String selectedName;
    /**
     * The two request codes tell the district picker's result apart from the address picker's
     * result in onActivityResult.
     */
    private final int requestDistrict = 1008;
    private final int requestAddress = 1007;
    /**
     * Empty unless the last address pick carried a location; picking a district by hand resets
     * both.
     */
    private String latitude = "";
    private String longitude = "";
    private String countryCode;
    private final String defaultCountryCode = "+86";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receiver_info;
    }

    @Override
    public void addListneer() {
        // Drives the contact search: each edit of the name field may start a server query whose
        // results fill list_view.
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG", "beforeTextChanged" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting the name from a chosen contact fires this watcher too; contactSelected
                // is set before setText, so that echo is ignored and no new search starts.
                if (s.toString().equals(selectedName)&&contactSelected) {
                    return;
                }
                contactSelected = false;
                // An empty or unfocused name field hides the suggestions instead of searching, so
                // prefilling in initData does not trigger a query.
                if (s.length() == 0 || !mEditName.hasFocus()) {
                    list_view.setVisibility(View.GONE);
                    return;
                }
                String keyword = s.toString();
                searchContacts(keyword);
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_view.setVisibility(View.GONE);
                // A contact without an area is rejected with a toast and not copied, so the area
                // field is never left empty by a selection.
                if(TextUtils.isEmpty(contactList.get(position).getArea())){
                    CommonUtil.showToastText(mContext,"联系人资料不全,请手动填写");
                    return;
                }
                contactSelected = true;
                selectedName = contactList.get(position).getName();
                mEditName.setText(selectedName);
                mEditPhone.setText(contactList.get(position).getTelephone());
                mTextArea.setText(contactList.get(position).getArea());
                mEditLocation.setText(contactList.get(position).getAddress());
            }
        });
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        if (type == 1) {
            mEditName.setText(logisticsInfo.getSendManName());
            mEditPhone.setText(logisticsInfo.getSendManMobile());
            mEditLocation.setText(logisticsInfo.getSendManPrintStreet());
            mTextArea.setText(logisticsInfo.getSendManPrintArea());
            // Seeds districtInfo, and geoResult if it is null, from a saved
            // "province-city-district" string, so the district picker can open at that area.
            if (!TextUtils.isEmpty(logisticsInfo.getSendManPrintArea())) {
                fillAreaFromText(logisticsInfo.getSendManPrintArea());
            }
        } else {
            mEditName.setText(logisticsInfo.getRecManName());
            mEditPhone.setText(logisticsInfo.getRecManMobile());
            mEditLocation.setText(logisticsInfo.getRecManPrintStreet());
            mTextArea.setText(logisticsInfo.getRecManPrintArea());
            if (!TextUtils.isEmpty(logisticsInfo.getRecManPrintArea())) {
                fillAreaFromText(logisticsInfo.getRecManPrintArea());
            }
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
        adapter = new LogisticsContactAdpter(mContext);
        list_view.setAdapter(adapter);
        // A missing extra gives -1, which, like any value other than 1, selects the recipient.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            tl.setTitle("修改寄件人");
        } else {
            tl.setTitle("修改收件人");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestDistrict && resultCode == RESULT_OK) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String mResult = data.getStringExtra("Data");
            // A hand-picked district drops any coordinates and geoResult location from an earlier
            // map pick, so they are not kept with a different area.
            latitude = "";
            longitude = "";
            mTextArea.setText(mResult);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        }
        if (requestCode == requestAddress && resultCode == RESULT_OK) {
            geoResult = data.getParcelableExtra("Data");
            setDistrictFromGeo(geoResult);
            if (geoResult != null) {
                if (null != geoResult.getLocation()) {
                    latitude = "" + geoResult.getLocation().latitude;
                    longitude = "" + geoResult.getLocation().longitude;
                }
                // A non-empty country code other than "+86" clears the area. Otherwise the area is
                // rebuilt from the geo result when its countryCode is 0.
                if (!TextUtils.isEmpty(countryCode) && !defaultCountryCode.equals(countryCode)) {
                    mTextArea.setText("");
                } else {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        // Joins the parts with "-", for example "A-B-C", the same format
                        // fillAreaFromText splits.
                        String area = addressDetail.province + "-" + addressDetail.city
                                + "-" + addressDetail.district;
                        mTextArea.setText(area);
                    }
                }
                // With countryCode 0 only the semantic description goes into the street field, and
                // the cursor is moved to its end.
                if (geoResult.getAddressDetail().countryCode == 0) {
                    mEditLocation.setText(geoResult.getSematicDescription());
                    if (!TextUtils.isEmpty(geoResult.getSematicDescription())) {
                        mEditLocation.setSelection(geoResult.getSematicDescription().length());
                    }
                } else {
                    // For any other countryCode the area is cleared and the whole address, joined
                    // with spaces, goes into the street field instead.
                    mTextArea.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if (addressDetail != null) {
                        String location = addressDetail.province + " " + addressDetail.city
                                + " " + addressDetail.district
                                + " " + geoResult.getSematicDescription();
                        mEditLocation.setText(location);
                    } else {
                        mEditLocation.setText(geoResult.getSematicDescription());
                    }
                }
            }
        }
    }

    /**
     * Shared by the search callback, which refills it, and the item click listener, which reads it
     * by position; it is the same list given to the adapter, so positions match rows.
     */
    private List<LogisticsContactBean.ResultValueBean> contactList = new ArrayList<>();

    private void searchContacts(String keyword) {
        // GET query built from the user id, service network, receiving network, logistics option,
        // type, service network type and the URL-encoded keyword.
        HttpRequestUtils.httpGet(ConstantValue.getExpressPersonnelUrl
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&receivingNetWorkId=" + logisticsInfo.getReceivingNetWorkID() + "&logisticsOption=" + logisticsInfo.getLogisticsOption() + "&type=" + type + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&seachKey=" + Uri.encode(keyword), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Replies arrive out of order while the user types; a reply for a keyword that no
                // longer matches the field is dropped, so older results never replace newer ones.
                if (!keyword.equals(mEditName.getText().toString())) {
                    return;
                }
                contactList.clear();
                LogisticsContactBean bean = new Gson().fromJson(result, LogisticsContactBean.class);
                List<LogisticsContactBean.ResultValueBean> resultValue = bean.getResultValue();
                // A null or empty result hides the list, but the adapter is still given the
                // cleared list so it shows no leftover rows.
                if (resultValue == null || resultValue.size() == 0) {
                    list_view.setVisibility(View.GONE);
                } else {
                    contactList.addAll(resultValue);
                    list_view.setVisibility(View.VISIBLE);
                }
                adapter.setData(contactList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only hides the suggestions; contactList and the adapter keep
                // their previous contents.
                list_view.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.rl_area, R.id.btn_submit,R.id.iv_locationAdress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_area:
                Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                // Passes the current districtInfo, which may be null, so the picker can start from
                // the last choice.
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, requestDistrict);
                break;
            case R.id.iv_locationAdress:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), requestAddress);
                break;
            case R.id.btn_submit:
                saveAndFinish();
                break;
        }
    }

    /**
     * For example "A-B-C" gives parts {"A","B","C"}, setting province A, city B and district C;
     * "A-B" sets only province and city.
     */
    private void fillAreaFromText(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] parts = area.split("-");
            setDistrictParts(parts);
            // Only fills geoResult when none exists, so an address picked earlier is not replaced
            // by the parsed text.
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent component = geoResult.getAddressDetail();
                if (component == null) {
                    component = new MapGeoResultInfo.AddressComponent();
                }
                if (parts.length > 0) {
                    component.province = parts[0];
                }
                if (parts.length > 1) {
                    component.city = parts[1];
                }
                if (parts.length > 2) {
                    component.district = parts[2];
                }
                geoResult.setAddressDetail(component);
            }
        }
    }

    /**
     * Creates districtInfo on first use. Parts beyond the array length leave the matching fields
     * as they were.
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
     * True from choosing a contact until the name is next edited; read by the text watcher with
     * selectedName.
     */
    private boolean contactSelected = false;

    private void saveAndFinish() {
        String name = mEditName.getText().toString();
        String phone = mEditPhone.getText().toString();
        String area = mTextArea.getText().toString();
        String locationStreet = mEditLocation.getText().toString();
        // Fields are checked in the order name, phone, area, street; only the first empty one gets
        // a toast, and nothing is saved.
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
        if (TextUtils.isEmpty(locationStreet)) {
            CommonUtil.showToastText(this, "详细地址不能为空");
            return;
        }
        // Writes to the sender or recipient fields of the shared logisticsInfo according to type,
        // the same split used when prefilling.
        if (type == 1) {
            tl.setTitle("修改寄件人");
            logisticsInfo.setSendManName(name);
            logisticsInfo.setSendManMobile(phone);
            logisticsInfo.setSendManPrintArea(area);
            logisticsInfo.setSendManPrintStreet(locationStreet);
        } else {
            tl.setTitle("修改收件人");
            logisticsInfo.setRecManName(name);
            logisticsInfo.setRecManMobile(phone);
            logisticsInfo.setRecManPrintArea(area);
            logisticsInfo.setRecManPrintStreet(locationStreet);
        }
        // The result Intent carries no extras; the caller sees the changes through the shared
        // logisticsInfo.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Overwrites province, city, district and address in districtInfo from the address picker's
     * result, creating districtInfo if needed.
     */
    private void setDistrictFromGeo(MapGeoResultInfo result) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(result.getAddressDetail().getProvince());
        districtInfo.setCity(result.getAddressDetail().getCity());
        districtInfo.setDistrict(result.getAddressDetail().getDistrict());
        districtInfo.setAddress(result.getSematicDescription());
    }

}
