/*
 * Edits either the sender or the recipient of the shipment held in
 * LogisticsSendActivity.logisticsResult, chosen by the "type" extra (1 for sender, anything else
 * for recipient). initView sets the title and list adapter and reads mType, and initData copies
 * the chosen party's stored name, phone, area and street into the form. saveContact writes the
 * validated form back and finishes with RESULT_OK. Typing a name queries matching contacts and
 * shows them in list_view, and picking one fills the form. The area row and location icon open
 * pickers whose results arrive in onActivityResult and update mDistrictInfo, mGeoResult and the
 * area and address fields.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class ChangeSenderOrSendeeInfoActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    TextView mTextTitle;
    RelativeLayout mRlArea;
    EditText mEditName;
    EditText mEditPhone;
    TextView mTextArea;
    EditText mEditLocation;
    private int mType;
    private DistrictInfo mDistrictInfo;
    private MapGeoResultInfo mGeoResult;
    ListView list_view;
    private LogisticsContactAdpter mContactAdapter;
    /**
     * Request codes that let onActivityResult tell the area picker's result from the address
     * picker's.
     */
    private final int mAreaRequestCode = 1008;
    private final int mAddressRequestCode = 1007;
    private final String mDefaultCountryCode = "+86";
    /**
     * Starts empty, and onActivityResult treats empty the same as mDefaultCountryCode.
     */
    private String mCountryCode = "";
    private String mSelectedName;
    private List<LogisticsContactBean.ResultValueBean> mContacts = new ArrayList<>();
    /**
     * Together with mSelectedName, marks that the name field holds a name just filled in from a
     * picked contact.
     */
    private boolean mContactSelected = false;
    private boolean mIsFragmentIndexOrder;
    /**
     * Keyword of the most recent search; responses for any other keyword are dropped.
     */
    private String mLatestKeyword;
    @Override
    public void addListneer() {
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Filling the form from a picked contact changes the name text, and this return
                // stops that change from starting a new search and reopening the list.
                if (s.toString().equals(mSelectedName) && mContactSelected) {
                    return;
                }
                // Any other edit means the name no longer comes from a picked contact.
                mContactSelected = false;
                // Empty text, or a change made while the name field is not focused, hides the list
                // instead of searching.
                if (s.length() == 0 || !mEditName.hasFocus()) {
                    list_view.setVisibility(View.GONE);
                } else {
                    String keyword = s.toString();
                    searchContacts(keyword);
                }
            }
        });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_view.setVisibility(View.GONE);
                // A contact without an area is not applied, and the toast tells the user that the
                // contact's details are incomplete and must be filled in by hand.
                if (TextUtils.isEmpty(mContacts.get(position).getArea())) {
                    CommonUtil.showToastText(mContext, "联系人资料不全,请手动填写");
                } else {
                    // The flag and name are set before setText so afterTextChanged recognises the
                    // fill and skips searching.
                    mContactSelected = true;
                    mSelectedName = mContacts.get(position).getName();
                    mEditName.setText(mSelectedName);
                    mEditPhone.setText(mContacts.get(position).getTelephone());
                    mTextArea.setText(mContacts.get(position).getArea());
                    mEditLocation.setText(mContacts.get(position).getAddress());
                }
            }
        });
    }

    @Override
    public void initData() {
        // Read here and passed to intent2Main when the title bar is closed.
        mIsFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        // Relies on initView having already set mType, otherwise the recipient branch is taken.
        if (mType == 1) {
            mEditName.setText(LogisticsSendActivity.logisticsResult.getSendManName());
            mEditPhone.setText(LogisticsSendActivity.logisticsResult.getSendManMobile());
            mEditLocation.setText(LogisticsSendActivity.logisticsResult.getSendManPrintStreet());
            mTextArea.setText(LogisticsSendActivity.logisticsResult.getSendManPrintArea());
            // A stored area is also split into mDistrictInfo and mGeoResult, so later picks start
            // from it.
            if (!TextUtils.isEmpty(LogisticsSendActivity.logisticsResult.getSendManPrintArea())) {
                fillAddressFromText(LogisticsSendActivity.logisticsResult.getSendManPrintArea());
            }
        } else {
            mEditName.setText(LogisticsSendActivity.logisticsResult.getRecManName());
            mEditPhone.setText(LogisticsSendActivity.logisticsResult.getRecManMobile());
            mEditLocation.setText(LogisticsSendActivity.logisticsResult.getRecManPrintStreet());
            mTextArea.setText(LogisticsSendActivity.logisticsResult.getRecManPrintArea());
            if (!TextUtils.isEmpty(LogisticsSendActivity.logisticsResult.getRecManPrintArea())) {
                fillAddressFromText(LogisticsSendActivity.logisticsResult.getRecManPrintArea());
            }
        }

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(mIsFragmentIndexOrder);
            }
        });
        mContactAdapter = new LogisticsContactAdpter(mContext);
        list_view.setAdapter(mContactAdapter);
        // Defaults to -1 when absent, and like any value other than 1 this selects recipient mode.
        mType = getIntent().getIntExtra("type", -1);
        if (mType == 1) {
            mTextTitle.setText("修改寄件人");
        } else {
            mTextTitle.setText("修改收件人");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_sender_or_sendee_info;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Area picker result: takes the chosen district and display text, and drops the location
        // of any earlier map result so it is not kept with the new area.
        if (requestCode == mAreaRequestCode && resultCode == RESULT_OK) {
            mDistrictInfo = data.getParcelableExtra("districtInfoFlag");
            String stringResult = data.getStringExtra("Data");
            mTextArea.setText(stringResult);
            if (mGeoResult != null) {
                mGeoResult.setLocation(null);
            }
        }
        if (requestCode == mAddressRequestCode && resultCode == RESULT_OK) {
            // Address picker result: the returned value replaces mGeoResult even when it is null.
            MapGeoResultInfo info = data.getParcelableExtra("Data");
            mGeoResult = info;
            if (mGeoResult != null && mGeoResult.getAddressDetail() != null) {
                applyGeoResult(mGeoResult);
            }
            if (mGeoResult != null) {
                mGeoResult.getLocation();
                // With mCountryCode empty or equal to the default, the area becomes
                // province-city-district (P, C, D gives "P-C-D") only when the component exists
                // with countryCode 0; any other mCountryCode clears the area.
                if (TextUtils.isEmpty(mCountryCode) || mDefaultCountryCode.equals(mCountryCode)) {
                    MapGeoResultInfo.AddressComponent component = mGeoResult.getAddressDetail();
                    if (component != null && component.countryCode == 0) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(component.province).append("-").append(component.city)
                                .append("-").append(component.district);
                        mTextArea.setText(builder.toString());
                    }
                } else {
                    mTextArea.setText("");
                }
                // With countryCode 0, only the semantic description goes in the address field,
                // with the cursor at its end. Otherwise the area is cleared and the field gets "P
                // C D desc" joined with spaces, or just the description when there is no
                // component.
                if (mGeoResult.getAddressDetail() != null && mGeoResult.getAddressDetail().countryCode == 0) {
                    mEditLocation.setText(mGeoResult.getSematicDescription());
                    if (!TextUtils.isEmpty(mGeoResult.getSematicDescription())) {
                        mEditLocation.setSelection(mGeoResult.getSematicDescription().length());
                    }
                } else {
                    mTextArea.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = mGeoResult.getAddressDetail();
                    if (addressDetail != null) {
                        StringBuilder provinceNameBuilder = new StringBuilder();
                        provinceNameBuilder.append(addressDetail.province).append(" ")
                                .append(addressDetail.city).append(" ")
                                .append(addressDetail.district).append(" ")
                                .append(mGeoResult.getSematicDescription());
                        mEditLocation.setText(provinceNameBuilder.toString());
                    } else {
                        mEditLocation.setText(mGeoResult.getSematicDescription());
                    }
                }
            }
        }
    }

    public void onViewClicked(View view) {
        // Dispatches the three clicks wired by the view binder, using the view id.
        switch (view.getId()) {
            case R.id.btn_submit:
                saveContact();
                break;
            case R.id.iv_locationAdress:
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, mAddressRequestCode);
                break;
            case R.id.rl_area:
                Intent areaintent = new Intent(this, SelectCicyInfoDialogActivity.class);
                // Sends the current district, possibly null, under the same key its result is read
                // back from.
                areaintent.putExtra("districtInfoFlag", mDistrictInfo);
                startActivityForResult(areaintent, mAreaRequestCode);
                break;
        }
    }

    /**
     * Fetches contacts matching the typed name. Each qualifying text change sends a request, and
     * the response to the latest one replaces mContacts.
     */
    private void searchContacts(String s) {
        // The query is built from preferences, the shared logistics result, mType and the typed
        // keyword, all appended to the base URL.
        String url = ConstantValue.getExpressPersonnelUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&receivingNetWorkId=" + LogisticsSendActivity.logisticsResult.getReceivingNetWorkID()
                + "&logisticsOption=" + LogisticsSendActivity.logisticsResult.getLogisticsOption()
                + "&type=" + mType
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&seachKey=" + s;
        // Recorded before the request so that only the newest keyword's response is applied.
        mLatestKeyword = s;
        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An older response that arrives after a newer keyword was typed is ignored; for
                // example, results for "Li" are dropped once "Lin" has been searched.
                if (!s.equals(mLatestKeyword)) {
                    return;
                }
                // The list is cleared before parsing and the adapter always gets mContacts, so an
                // empty result leaves an empty, hidden list.
                mContacts.clear();
                LogisticsContactBean bean = new Gson().fromJson(result, LogisticsContactBean.class);
                List<LogisticsContactBean.ResultValueBean> resultValue = bean.getResultValue();
                if (resultValue == null || resultValue.size() == 0) {
                    list_view.setVisibility(View.GONE);
                } else {
                    mContacts.addAll(resultValue);
                    list_view.setVisibility(View.VISIBLE);
                }
                mContactAdapter.setData(mContacts);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure for the latest keyword hides the list, while stale failures are
                // ignored.
                if (!s.equals(mLatestKeyword)) {
                    return;
                }
                list_view.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // Splits an area of the form "province-city-district" into the district info and the geo result.
    private void fillAddressFromText(String area) {
        // For example, "A-B-C" gives province A, city B and district C. "A-B" sets only the
        // province and city, and any parts after the third are ignored.
        if (!TextUtils.isEmpty(area)) {
            String[] split = area.split("-");
            applyDistrictParts(split);
            // An existing geo result is kept unchanged; a new one is built from the parts only
            // when none exists.
            if (mGeoResult == null) {
                mGeoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = mGeoResult.getAddressDetail();
                // A fresh MapGeoResultInfo may carry no component, so one is created here.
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
                mGeoResult.setAddressDetail(addressDetail);
            }
        }
    }

    /**
     * Creates the district info if it is missing and overwrites only the fields whose parts are
     * present, leaving the others unchanged.
     */
    private void applyDistrictParts(String[] parts) {
        if (mDistrictInfo == null) {
            mDistrictInfo = new DistrictInfo();
        }
        if (parts.length > 0) {
            mDistrictInfo.setProvince(parts[0]);
        }
        if (parts.length > 1) {
            mDistrictInfo.setCity(parts[1]);
        }
        if (parts.length > 2) {
            mDistrictInfo.setDistrict(parts[2]);
        }
    }

    private void saveContact() {
        String name = mEditName.getText().toString();
        String phone = mEditPhone.getText().toString();
        String area = mTextArea.getText().toString();
        String location = mEditLocation.getText().toString();
        // Checks run in the order name, phone, area, detailed address. The first empty field shows
        // its must-not-be-empty toast, and nothing is saved.
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToastText(this, "姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToastText(this, "联系电话不能为空");
            return;
        } else if (TextUtils.isEmpty(area)) {
            CommonUtil.showToastText(this, "区域不能为空");
            return;
        } else if (TextUtils.isEmpty(location)) {
            CommonUtil.showToastText(this, "详细地址不能为空");
            return;
        }
        // Writes to the same shared object that initData read from, so the edits stay visible
        // through LogisticsSendActivity.logisticsResult after this screen finishes.
        if (mType == 1) {
            mTextTitle.setText("修改寄件人");
            LogisticsSendActivity.logisticsResult.setSendManName(name);
            LogisticsSendActivity.logisticsResult.setSendManMobile(phone);
            LogisticsSendActivity.logisticsResult.setSendManPrintArea(area);
            LogisticsSendActivity.logisticsResult.setSendManPrintStreet(location);
        } else {
            mTextTitle.setText("修改收件人");
            LogisticsSendActivity.logisticsResult.setRecManName(name);
            LogisticsSendActivity.logisticsResult.setRecManMobile(phone);
            LogisticsSendActivity.logisticsResult.setRecManPrintArea(area);
            LogisticsSendActivity.logisticsResult.setRecManPrintStreet(location);
        }
        // The result intent carries no extras, because the data travels through the shared object.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Called only when result has an address component. It copies the province, city and district
     * and uses the semantic description as the district's address.
     */
    private void applyGeoResult(MapGeoResultInfo result) {
        if (mDistrictInfo == null) {
            mDistrictInfo = new DistrictInfo();
        }
        mDistrictInfo.setProvince(result.getAddressDetail().getProvince());
        mDistrictInfo.setCity(result.getAddressDetail().getCity());
        mDistrictInfo.setDistrict(result.getAddressDetail().getDistrict());
        mDistrictInfo.setAddress(result.getSematicDescription());

    }
}
