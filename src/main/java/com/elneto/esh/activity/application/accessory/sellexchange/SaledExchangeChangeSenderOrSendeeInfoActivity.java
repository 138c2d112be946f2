/*
 * Edits either the sender or the recipient of a shipment, chosen by the "type" extra, and writes
 * the result into the static logisticsInfo held by SaledExchangeLogisticeSendActivity. initView
 * sets the title and the contact adapter and reads the type; initData then fills the fields from
 * that shared object and seeds districtInfo and geoResult from the dash-separated area text.
 * Typing a name queries a contacts endpoint and lists matches, and picking one fills all four
 * fields. The area can come from a district dialog or from an address chooser, both handled in
 * onActivityResult, and save validates the fields, writes them back and finishes with RESULT_OK.
 */
package com.elneto.esh.activity.application.accessory.sellexchange;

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

public class SaledExchangeChangeSenderOrSendeeInfoActivity extends BaseAnnotationActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.saled_exchange_activity_index_logistic_send_senders_edit;
    }

    /**
     * The view binder assigns these views on bind and nulls them on unbind.
     */
    TitleLayout tl;
    EditText mEditName;
    EditText mEditPhone;
    RelativeLayout mRlArea;
    TextView mTextArea;
    EditText mEditLocation;
    ListView list_view;

    /**
     * The default of -1, used when the extra is missing, falls into the recipient case like any
     * value other than 1.
     */
    private int infoType;//1-寄件人，否则收件人
    private boolean fromIndexOrder;
    private DistrictInfo districtInfo;
    /**
     * The two request codes differ, so onActivityResult can tell which picker returned.
     */
    private final int districtRequestCode = 1008;
    private final int addressRequestCode = 1007;
    private MapGeoResultInfo geoResult;
    /**
     * Coordinates are kept as text; they stay empty until a map result with a location arrives and
     * are reset when an area is picked by hand.
     */
    private String latitude = "", longitude = "";
    private String areaCode;
    private final String defaultAreaCode = "+86";
    private LogisticsContactAdpter contactAdapter;
    private List<LogisticsContactBean.ResultValueBean> contacts = new ArrayList<>();
    /**
     * This flag and selectedName together stop the setText done after picking a contact from
     * starting a new search.
     */
    private boolean nameSelected = false;
    private String selectedName;

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        contactAdapter = new LogisticsContactAdpter(mContext);
        list_view.setAdapter(contactAdapter);
        // initData reads infoType, so it depends on this line having run first.
        infoType = getIntent().getIntExtra("type", -1);
        if (infoType == 1) {
            tl.setTitle("修改寄件人");
        } else {
            tl.setTitle("修改收件人");
        }

    }

    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // When the area text is non-empty it is also parsed, so districtInfo and geoResult start
        // from the saved province, city and district.
        if(infoType == 1){//设置寄件人
            mEditName.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getSendManName());
            mEditPhone.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getSendManMobile());
            mEditLocation.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getSendManPrintStreet());
            mTextArea.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getSendManPrintArea());
            if(!TextUtils.isEmpty(SaledExchangeLogisticeSendActivity.logisticsInfo.getSendManPrintArea()))
                fillDistrictFromText(SaledExchangeLogisticeSendActivity.logisticsInfo.getSendManPrintArea());
        }else {//设置收件人
            mEditName.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getRecManName());
            mEditPhone.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getRecManMobile());
            mEditLocation.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getRecManPrintStreet());
            mTextArea.setText(SaledExchangeLogisticeSendActivity.logisticsInfo.getRecManPrintArea());
            if(!TextUtils.isEmpty(SaledExchangeLogisticeSendActivity.logisticsInfo.getRecManPrintArea()))
                fillDistrictFromText(SaledExchangeLogisticeSendActivity.logisticsInfo.getRecManPrintArea());
        }

    }

    @Override
    public void addListneer() {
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
                // Example: after picking "Li", setText("Li") arrives with nameSelected true and
                // returns; typing one more letter gives "Lin", which clears the flag and searches
                // again.
                if (s.toString().equals(selectedName) && nameSelected) {
                    return;
                } else {
                    nameSelected = false;
                }
                // Searching needs focus, so text set by code while the field is unfocused only
                // hides the list.
                if (s.length() != 0 && mEditName.hasFocus()) {
                    String searchKey = s.toString();
                    searchContacts(searchKey);
                } else {
                    list_view.setVisibility(View.GONE);
                }
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_view.setVisibility(View.GONE);
                // The list is hidden first, so an incomplete contact leaves the list closed and
                // the fields unchanged.
                if (TextUtils.isEmpty(contacts.get(position).getArea())) {
                    CommonUtil.showToastText(mContext, "联系人资料不全,请手动填写");
                    return;
                }
                // The flag is set before setText, because setText fires afterTextChanged straight
                // away and must find the flag already set.
                nameSelected = true;
                selectedName = contacts.get(position).getName();
                mEditName.setText(selectedName);
                mEditPhone.setText(contacts.get(position).getTelephone());
                mTextArea.setText(contacts.get(position).getArea());
                mEditLocation.setText(contacts.get(position).getAddress());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A manually picked area drops the previous map coordinates, so a stale
        // point is not kept with the new area.
        if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // Picking an area by hand replaces districtInfo with the dialog's copy and shows the
            // returned text as the area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String areaText = data.getStringExtra("Data");
            latitude = "";
            longitude = "";
            mTextArea.setText(areaText);
            if (geoResult != null)
                geoResult.setLocation(null);
        }

        // Because the two codes differ, at most one of the two branches runs for a single result.
        if (requestCode != addressRequestCode || resultCode != RESULT_OK) return;
        MapGeoResultInfo result = data.getParcelableExtra("Data");
        this.geoResult = result;
        // districtInfo is refilled from the map result before the area text is updated.
        fillDistrictFromGeo(geoResult);
        if (result != null) {
            if (result.getLocation() != null) {
                // Each double becomes text by string concatenation, for example 30.5 becomes
                // "30.5".
                latitude = result.getLocation().latitude + "";
                longitude = result.getLocation().longitude + "";
            }
            // Example: an empty areaCode with countryCode 0 and parts P, C and D shows "P-C-D",
            // the same dash form that fillDistrictFromText splits.
            if (TextUtils.isEmpty(areaCode) || defaultAreaCode.equals(areaCode)) {
                MapGeoResultInfo.AddressComponent addr = result.getAddressDetail();
                if (addr != null && addr.countryCode == 0) {
                    String province = addr.province;
                    String city = addr.city;
                    String dis = addr.district;
                    String text = province + "-" + city + "-" + dis;
                    mTextArea.setText(text);
                }

            } else {
                mTextArea.setText("");
            }
            // countryCode 0 puts only the description into the street field; any other value
            // clears the area and puts province, city, district and description, joined by spaces,
            // into the street field.
            if (result.getAddressDetail().countryCode == 0) {
                mEditLocation.setText(result.getSematicDescription());
                if (!TextUtils.isEmpty(result.getSematicDescription()))
                    mEditLocation.setSelection(result.getSematicDescription().length());
            } else {
                mTextArea.setText("");
                MapGeoResultInfo.AddressComponent addr = result.getAddressDetail();
                if (addr != null) {
                    String info = addr.province + " " +
                            addr.city + " " +
                            addr.district + " " +
                            result.getSematicDescription();
                    mEditLocation.setText(info);
                } else {
                    mEditLocation.setText(result.getSematicDescription());
                }
            }
        }
    }

    public void onViewClicked(View view) {
        // The three ids are the ones the view binder attaches click listeners to.
        switch (view.getId()) {
            case R.id.rl_activity_sell_exchange_save_edit_select_area:
                Intent districtDialog = new Intent(this, SelectCicyInfoDialogActivity.class);
                // The current districtInfo goes with the request; it may still be null if no area
                // has been filled or picked yet.
                districtDialog.putExtra("districtInfoFlag", districtInfo);
                this.startActivityForResult(districtDialog, districtRequestCode);
                break;
            case R.id.rl_title_bar_right_two:
                Intent addressDialog = new Intent(this, ChooseAddressActivity.class);
                this.startActivityForResult(addressDialog, addressRequestCode);
                break;
            case R.id.tv_activity_sell_exchange_type_save:
                saveContact();
                break;
        }
    }

    private void searchContacts(String key) {
        // The query string is built by concatenation: the type parameter is infoType, and the
        // search key is appended as typed.
        String path = ConstantValue.getExpressPersonnelUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&receivingNetWorkId=" + SaledExchangeLogisticeSendActivity.logisticsInfo.getReceivingNetWorkID()
                + "&logisticsOption=" + SaledExchangeLogisticeSendActivity.logisticsInfo.getLogisticsOption()
                + "&type=" + infoType
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&seachKey=" + key;
        HttpRequestUtils.httpGet(path, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The old matches are cleared before parsing, and the adapter gets this same list,
                // so the positions in onItemClick match the rows shown.
                contacts.clear();
                List<LogisticsContactBean.ResultValueBean> list = new Gson().fromJson(result, LogisticsContactBean.class).getResultValue();
                if (list != null && list.size() != 0) {
                    contacts.addAll(list);
                    list_view.setVisibility(View.VISIBLE);
                } else {
                    list_view.setVisibility(View.GONE);
                }
                contactAdapter.setData(contacts);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error only the list is hidden; contacts keeps the previous matches.
                list_view.setVisibility(View.GONE);
            }
        });
    }

    private void fillDistrictFromText(String areaText) {
        if (TextUtils.isEmpty(areaText)) {
            return;
        }
        // Example: "P-C-D" gives three parts, and "P-C" gives two, which leaves district
        // unchanged; split also drops trailing empty parts, so "P-C-" gives two as well.
        String[] addr = areaText.split("-");
        fillDistrictInfo(addr);

        // A geoResult that already exists, such as one from the map chooser, is left as it is;
        // only districtInfo is updated from the text.
        if (geoResult == null) {
            geoResult = new MapGeoResultInfo();
        } else {
            return;
        }

        MapGeoResultInfo.AddressComponent component = geoResult.getAddressDetail();
        if (component == null) {
            component = new MapGeoResultInfo.AddressComponent();
        }
        if (addr.length > 0) {
            component.province = addr[0];
        }
        if (addr.length > 1) {
            component.city = addr[1];
        }
        if (addr.length > 2) {
            component.district = addr[2];
        }
        geoResult.setAddressDetail(component);
    }

    private void fillDistrictInfo(String[] addr) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        // The length guards let short texts fill only the leading parts; parts after the third are
        // ignored, and fields not covered keep their earlier values.
        if (addr.length > 0) {
            districtInfo.setProvince(addr[0]);
        }
        if (addr.length > 1) {
            districtInfo.setCity(addr[1]);
        }
        if (addr.length > 2) {
            districtInfo.setDistrict(addr[2]);
        }
    }

    private void saveContact() {
        // The fields are checked in this order, and the first empty one shows its message and
        // stops the save.
        String saveName = mEditName.getText().toString();
        String savePhone = mEditPhone.getText().toString();
        String saveArea = mTextArea.getText().toString();
        String detailInfo = mEditLocation.getText().toString();
        if (TextUtils.isEmpty(saveName)) {
            CommonUtil.showToastText(this, "姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(savePhone)) {
            CommonUtil.showToastText(this, "联系电话不能为空");
            return;
        }
        if (TextUtils.isEmpty(saveArea)) {
            CommonUtil.showToastText(this, "区域不能为空");
            return;
        }
        if (TextUtils.isEmpty(detailInfo)) {
            CommonUtil.showToastText(this, "详细地址不能为空");
            return;
        }

        // The fields are written straight into the shared static object chosen by infoType.
        if (infoType == 1) {//设置寄件人
            tl.setTitle("修改寄件人");
            SaledExchangeLogisticeSendActivity.logisticsInfo.setSendManName(saveName);
            SaledExchangeLogisticeSendActivity.logisticsInfo.setSendManMobile(savePhone);
            SaledExchangeLogisticeSendActivity.logisticsInfo.setSendManPrintArea(saveArea);
            SaledExchangeLogisticeSendActivity.logisticsInfo.setSendManPrintStreet(detailInfo);
        } else {//设置收件人
            tl.setTitle("修改收件人");
            SaledExchangeLogisticeSendActivity.logisticsInfo.setRecManName(saveName);
            SaledExchangeLogisticeSendActivity.logisticsInfo.setRecManMobile(savePhone);
            SaledExchangeLogisticeSendActivity.logisticsInfo.setRecManPrintArea(saveArea);
            SaledExchangeLogisticeSendActivity.logisticsInfo.setRecManPrintStreet(detailInfo);
        }
        // The result intent carries no extras; the edited values travel only through the shared
        // logisticsInfo.
        setResult(RESULT_OK,new Intent());
        this.finish();
    }

    private void fillDistrictFromGeo(MapGeoResultInfo result) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        // All four districtInfo fields are overwritten, and the map result's description is used
        // as the address.
        districtInfo.setProvince(result.getAddressDetail().getProvince());
        districtInfo.setCity(result.getAddressDetail().getCity());
        districtInfo.setDistrict(result.getAddressDetail().getDistrict());
        districtInfo.setAddress(result.getSematicDescription());
    }

}
