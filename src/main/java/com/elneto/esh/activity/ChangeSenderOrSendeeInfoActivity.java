/*
 * Lets the user edit the name, phone, area and street address of either the sender or the
 * receiver, selected by the "type" extra, and stores the result through the setters on
 * LogisticsSendActivity.a. initView reads the type and sets the title, and initData then loads the
 * current values for that type, so initView has to run first. Typing in the name field queries the
 * server for matching contacts and shows them in a list; picking one fills all four fields. The
 * area can come from a district picker or a map address picker, both returning through
 * onActivityResult, and saveContact writes the values and closes only when none of them is empty.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.elneto.esh.activity.workorder.ChooseAddressActivity;
import com.elneto.esh.activity.workorder.SelectCicyInfoDialogActivity;
import com.elneto.esh.adapter.LogisticsContactAdpter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.LogisticsContactBean;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

//修改寄件人收件人信息页面
public class ChangeSenderOrSendeeInfoActivity extends BaseAnnotationActivity {

    TextView mTextTitle;
    RelativeLayout mRlArea;

    EditText mEditName;
    EditText mEditPhone;

    //区域
    TextView mTextArea;
    //详细地址
    EditText mEditLocation;
    ListView list_view;

    /**
     * Read from the "type" extra with -1 as default; any value other than 1 is handled as the
     * receiver, and it is also sent as the type parameter of the contact search.
     */
    private int contactType;//1.寄件人 2.收件人
    /**
     * 地图定位地址结果
     */
    private MapGeoResultInfo geoResult;
    /**
     * Passed into the district picker and replaced by the districtInfo it returns; also filled
     * from a parsed area string or from a map result.
     */
    private DistrictInfo districtInfo;
    /**
     * From the "isFragmentIndexOrder" extra, defaulting to false, and passed to intent2Main when
     * mainView is clicked.
     */
    private boolean fragmentIndexOrder;

    /**
     * 获取行政区域(省市区列表)的请求码
     */
    private final int districtRequestCode = 1008;//区域
    /**
     * onActivityResult tells the district picker's result (1008) from the map address picker's
     * result (1007) by these codes.
     */
    private final int addressRequestCode = 1007;//地址

    private String latitude = "";
    private String longitude = "";
    private boolean firstLocation = true;
    /**
     * 默认国家代号,中国大陆
     */
    private final String defaultCountryCode = "+86";
    private String countryCode;
    private LogisticsContactAdpter adapter;
    /**
     * Results of the last successful search; item clicks read this list by position.
     */
    private List<LogisticsContactBean.ResultValueBean> contacts = new ArrayList<>();
    /**
     * Set when a contact is picked, together with selectedName, so the text change caused by
     * filling mEditName does not start another search.
     */
    private boolean selectionMade = false;
    private String selectedName;


    /**
     * Copies up to three parts into districtInfo in province, city, district order; parts that are
     * missing keep earlier values, so {"A","B"} sets province and city and leaves the old
     * district.
     */
    private void setDistrictInfo(String[] adrress) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (adrress.length > 0) {
            districtInfo.setProvince(adrress[0]);//省
        }
        if (adrress.length > 1) {
            districtInfo.setCity(adrress[1]);//市
        }
        if (adrress.length > 2) {
            districtInfo.setDistrict(adrress[2]);//区
        }
    }

    /**
     * 根据"省-市-区"格式的区域字符串更新省、市、区/县
     */
    private void setMapArea(String s) {

        if (!TextUtils.isEmpty(s)) {
            // Splitting on "-" turns "P-C-D" into three parts; a string without "-" yields one
            // part, and then only the province is set.
            String[] adrress = s.split("-");

            setDistrictInfo(adrress);
            // A map result is built from the area only when none exists yet, so one already
            // returned by the address picker is left untouched.
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (adrress.length > 0) {
                    addressDetail.province = adrress[0];//省
                }
                if (adrress.length > 1) {
                    addressDetail.city = adrress[1];//市
                }
                if (adrress.length > 2) {
                    addressDetail.district = adrress[2];//区
                }
                geoResult.setAddressDetail(addressDetail);
            }

        }
    }

    /**
     * 根据地图定位结果更新省、市、区/县及详细地址
     */
    private void updateDistrict(MapGeoResultInfo geoResult) {
        // Expects geoResult to have address details, which onActivityResult checks before calling;
        // the semantic description becomes the district's address.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
        districtInfo.setCity(geoResult.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResult.getSematicDescription());
    }

    @Override
    public void addListneer() {
        // Each edit of the name may start a contact search, and the results list is hidden when
        // the text is empty.
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 如果已经选择过了，就不再触发搜索
                if (s.toString().equals(selectedName) && selectionMade) {
                    return;
                }

                // 重置选择标志
                selectionMade = false;

                // Text set while the field does not have focus never starts a search.
                if (s.length() == 0 || !mEditName.hasFocus()) {
                    list_view.setVisibility(View.GONE);
                    return;
                }
                String name = s.toString();
                searchContacts(name);
            }
        });
        list_view.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A contact without an area is not applied, as saveContact would reject
                        // the empty area; the list is hidden either way.
                        list_view.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(contacts.get(position).getArea())) {
                            CommonUtil.showToastText(mContext, "联系人资料不全,请手动填写");
                            return;
                        }
                        // The flag and name are set before setText so the watcher, which this
                        // setText triggers, sees them and skips the search.
                        selectionMade = true;
                        selectedName = contacts.get(position).getName();  // 记录已选择的姓名
                        mEditName.setText(selectedName);
                        mEditPhone.setText(contacts.get(position).getTelephone());
                        mTextArea.setText(contacts.get(position).getArea());
                        mEditLocation.setText(contacts.get(position).getAddress());

                    }
                });
    }

    @Override
    public void initData() {
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // Any type other than 1 loads the receiver values; a non-empty stored area is also parsed
        // into districtInfo and, if none exists, a map result.
        if (contactType == 1) {
            mEditName.setText(LogisticsSendActivity.a.getSendManName());
            mEditPhone.setText(LogisticsSendActivity.a.getSendManMobile());
            mEditLocation.setText(LogisticsSendActivity.a.getSendManPrintStreet());
            mTextArea.setText(LogisticsSendActivity.a.getSendManPrintArea());

            if (!TextUtils.isEmpty(LogisticsSendActivity.a.getSendManPrintArea())) {
                setMapArea(LogisticsSendActivity.a.getSendManPrintArea());
            }
        } else {
            mEditName.setText(LogisticsSendActivity.a.getRecManName());
            mEditPhone.setText(LogisticsSendActivity.a.getRecManMobile());
            mEditLocation.setText(LogisticsSendActivity.a.getRecManPrintStreet());
            mTextArea.setText(LogisticsSendActivity.a.getRecManPrintArea());
            if (!TextUtils.isEmpty(LogisticsSendActivity.a.getRecManPrintArea())) {
                setMapArea(LogisticsSendActivity.a.getRecManPrintArea());
            }
        }


    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter = new LogisticsContactAdpter(mContext);
        list_view.setAdapter(adapter);
        // A missing extra gives -1, which selects the receiver title here and the receiver values
        // in initData.
        contactType = getIntent().getIntExtra("type", -1);
        if (contactType == 1) {
            mTextTitle.setText("修改寄件人");
        } else {
            mTextTitle.setText("修改收件人");
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Result code -1 is Activity.RESULT_OK. A new district clears the coordinates and the map
        // result's location, so a point from an earlier map pick is not kept with the new area.
        if (requestCode == districtRequestCode && resultCode == -1) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String stringExtra = data.getStringExtra("Data");
            latitude = "";
            longitude = "";
            mTextArea.setText(stringExtra);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        }
        if (requestCode == addressRequestCode && resultCode == -1) {


            // The map picker's result under "Data" replaces geoResult as a whole; districtInfo is
            // updated only when the result carries address details.
            MapGeoResultInfo result = data.getParcelableExtra("Data");
            geoResult = result;
            if (result != null && result.getAddressDetail() != null) {
                updateDistrict(geoResult);
            }
            firstLocation = false;
            if (result != null) {

                if (result.getLocation() != null) {
                    // Coordinates become strings by joining with an empty string, so a latitude of
                    // 31.2 is stored as "31.2".
                    latitude = ("" + result.getLocation().latitude);
                    longitude = ("" + result.getLocation().longitude);
                }

                // With countryCode empty or "+86", the area shows "province-city-district", for
                // example "P-C-D", but only when the address detail's countryCode is 0; any other
                // country code blanks the area.
                if (TextUtils.isEmpty(countryCode) || "+86".equals(countryCode)) {
                    //所在的省、市、区/县，目前仅国内显示
                    MapGeoResultInfo.AddressComponent addressDetail = result.getAddressDetail();
                    if (addressDetail != null) {
                        if (addressDetail.countryCode == 0) {
                            String s = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                            mTextArea.setText(s);
                        }
                    }
                } else {
                    mTextArea.setText("");
                }

                // For address countryCode 0 the street field gets only the semantic description,
                // with the cursor moved to its end; otherwise the area is cleared and province,
                // city, district and description are joined with spaces into the street field.
                if (result.getAddressDetail() != null && result.getAddressDetail().countryCode == 0) {
                    //国内：仅显示这个
                    mEditLocation.setText(result.getSematicDescription());
                    if (!TextUtils.isEmpty(result.getSematicDescription())) {
                        mEditLocation.setSelection(result.getSematicDescription().length());
                    }
                } else {
                    mTextArea.setText("");
                    //国际：显示省、市、区及详细地址
                    MapGeoResultInfo.AddressComponent addressDetail = result.getAddressDetail();
                    if (addressDetail != null) {
                        String s = addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + result.getSematicDescription();
                        mEditLocation.setText(s);
                    } else {
                        mEditLocation.setText(result.getSematicDescription());
                    }
                }

            }

        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_sender_or_sendee_info;
    }


    public void onViewClicked(View view) {
        // Each clickable id from the binder lands here; the two pickers report back to
        // onActivityResult under their request codes.
        switch (view.getId()) {
            case R.id.closeView:
                finish();
                break;
            case R.id.mainView:
                intent2Main(fragmentIndexOrder);
                break;
            case R.id.rl_area:
                Intent intent = new Intent(ChangeSenderOrSendeeInfoActivity.this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
                break;
            case R.id.ll_select:
                startActivityForResult(new Intent(this, ChooseAddressActivity.class), addressRequestCode);
                break;
            case R.id.save_view:
                saveContact();
                break;


        }
    }

    /**
     * 查询联系人
     * type	联系人类别 1 寄件人 2 收件人
     * serviceNetworkId	服务网点id
     * receivingNetWorkId	收件网点id
     * logisticsOption	运输类型id
     * serviceNetworkType	服务网点类型 用户所属网点类型
     * seachKey	搜索的关键字
     *
     * @param searchText 搜索的关键字
     */
    private void searchContacts(String searchText) {
        // The query combines the service space and network ids from preferences, the receiving
        // network and logistics option from LogisticsSendActivity.a, the contact type and the
        // typed keyword.
        String url = ConstantValue.getExpressPersonnelUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&receivingNetWorkId=" + LogisticsSendActivity.a.getReceivingNetWorkID() + "&logisticsOption=" + LogisticsSendActivity.a.getLogisticsOption() + "&type=" + contactType + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&seachKey=" + searchText;

        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                // Old results are cleared before parsing, so a response with no resultValue leaves
                // the list empty and hidden.
                contacts.clear();
                LogisticsContactBean info = gson.fromJson(result, LogisticsContactBean.class);
                List<LogisticsContactBean.ResultValueBean> resultValue = info.getResultValue();
                if (resultValue != null && resultValue.size() != 0) {
                    contacts.addAll(resultValue);
                    list_view.setVisibility(View.VISIBLE);

                } else {
                    list_view.setVisibility(View.GONE);
                }
                // The list is handed to the adapter even when it is empty.
                adapter.a(contacts);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only hides the list; contacts still holds the earlier results.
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

    /**
     * Checks name, phone, area and street in that order and stops with a toast at the first empty
     * one; only when all four are present are they written for the chosen type.
     */
    private void saveContact() {
        String name = mEditName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToastText(this, "姓名不能为空");
            return;
        }
        String phone = mEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToastText(this, "联系电话不能为空");
            return;
        }
        String area = mTextArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            CommonUtil.showToastText(this, "区域不能为空");
            return;
        }

        String locatin = mEditLocation.getText().toString();
        if (TextUtils.isEmpty(locatin)) {
            CommonUtil.showToastText(this, "详细地址不能为空");
            return;
        }
        if (contactType == 1) {
            mTextTitle.setText("修改寄件人");
            LogisticsSendActivity.a.setSendManName(name);
            LogisticsSendActivity.a.setSendManMobile(phone);
            LogisticsSendActivity.a.setSendManPrintArea(area);
            LogisticsSendActivity.a.setSendManPrintStreet(locatin);
        } else {
            mTextTitle.setText("修改收件人");
            LogisticsSendActivity.a.setRecManName(name);
            LogisticsSendActivity.a.setRecManMobile(phone);
            LogisticsSendActivity.a.setRecManPrintArea(area);
            LogisticsSendActivity.a.setRecManPrintStreet(locatin);

        }
        // Closes with RESULT_OK and an empty intent, so no edited values travel in the result
        // itself.
        setResult(-1, new Intent());
        finish();

    }
}
