/*
 * Lets the user edit either the sender or the recipient of an allocation shipment, reading from
 * and writing to the shared static AllocationSendActivity.logistics. initView reads the "type"
 * extra into allocationType and sets the title, and initData branches on that value to prefill the
 * form. Typing a name triggers a server search whose matches fill list_view; picking one fills all
 * four fields. The area picker and the map address picker answer through onActivityResult, where
 * they update districtInfo, mapGeoResult and the coordinates. Submit checks that every field is
 * filled, copies the values into logistics, returns RESULT_OK and finishes.
 */
package com.elneto.esh.activity.allocation;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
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

/**
 * 调拨单修改寄件人或者收件人信息
 */
public class AllocationChangeSenderOrSendeeInfoActivity extends BaseAnnotationActivity {
    //type为1是修改寄件人，其他为收件人
    private int allocationType;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult to tell the area
     * picker's reply from the address picker's.
     */
    private final int districtRequestCode = 1008;// 所在地、行政区域选择
    /**
     * Either replaced wholesale by the address picker's result or, when still null, built from the
     * saved area string in setMapArea.
     */
    private MapGeoResultInfo mapGeoResult;// 地图地址的bean
    /**
     * Handed to the area picker as its starting selection and replaced by whatever it returns.
     */
    private DistrictInfo districtInfo;
    private final int addressRequestCode = 1007;// 地址选择
    private boolean isFragmentIndexOrder;
    private LogisticsContactAdpter contactAdapter;
    /**
     * Together with isContactSelected, lets afterTextChanged recognise the text it wrote itself
     * after a contact was picked.
     */
    private String selectedName;

    private String latitude = "";// 地址的纬度
    private String longitude = "";// 地址的经度
    TextView mTextTitle;
    RelativeLayout mRlArea;
    EditText mEditName;
    EditText mEditPhone;
    TextView mTextArea;
    EditText mEditLocation;
    ListView list_view;
    /**
     * Compared in onActivityResult; an empty value or the default code counts as a domestic
     * address.
     */
    private String areaCode;
    private boolean locationPending = true;// 表示等待定位
    private final String defaultCountryCode = "+86";// 默认是中国的国家地区码
    /**
     * Shared with contactAdapter as its item list; each search clears and refills it, and item
     * clicks index into it by position.
     */
    private List<LogisticsContactBean.ResultValueBean> contactList = new ArrayList<>();
    private boolean isContactSelected = false;


    /**
     * 解析区域数据
     */
    private void setDistrictInfo(String[] area) {
        // Created lazily, so an area string or a map result can fill it even if no picker has run
        // yet.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        // Each part is copied only if present: "A-B" sets province A and city B and leaves any
        // earlier district untouched.
        if (area.length > 0) {
            districtInfo.setProvince(area[0]);
        }
        if (area.length > 1) {
            districtInfo.setCity(area[1]);
        }
        if (area.length > 2) {
            districtInfo.setDistrict(area[2]);
        }
    }

    /**
     * 显示地图显示的结果
     */
    private void setMapArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            // The saved area is a dash-joined string, so "A-B-C" yields province A, city B,
            // district C.
            String[] areaStr = area.split("-");
            setDistrictInfo(areaStr);
            // A map result is built only when none exists, so an address already returned by the
            // picker is kept, while districtInfo is still updated above.
            if (mapGeoResult == null) {
                mapGeoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = mapGeoResult.getAddressDetail();
                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (areaStr.length > 0) {
                    addressDetail.province = areaStr[0];
                }
                if (areaStr.length > 1) {
                    addressDetail.city = areaStr[1];
                }
                if (areaStr.length > 2) {
                    addressDetail.district = areaStr[2];
                }
                mapGeoResult.setAddressDetail(addressDetail);
            }
        }
    }


    /**
     * Copies province, city, district and the semantic description into districtInfo; it expects a
     * result whose address component is non-null.
     */
    private void updateDistrict(MapGeoResultInfo addressDetail) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(addressDetail.getAddressDetail().getProvince());
        districtInfo.setCity(addressDetail.getAddressDetail().getCity());
        districtInfo.setDistrict(addressDetail.getAddressDetail().getDistrict());
        districtInfo.setAddress(addressDetail.getSematicDescription());
    }

    @Override
    public void addListneer() {
        //输入姓名，自动匹配
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG", "beforeTextChanged" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG", "onTextChanged" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "onTextChanged" + s.toString());
                // The setText in the item click fires this watcher with the picked name; returning
                // here keeps that from starting a new search and reopening the list.
                if (s.toString().equals(selectedName) && isContactSelected) {
                    return;
                }
                // Any other edit clears the flag, so typing the same name again later does search.
                isContactSelected = false;
                if (s.length() == 0 || !mEditName.hasFocus()) {
                    list_view.setVisibility(View.GONE);
                } else {
                    String contact = s.toString();
                    // A GET request is issued on every change of a non-empty, focused name field.
                    searchContacts(contact);
                }
            }
        });


        //选择匹配到的联系人
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                list_view.setVisibility(View.GONE);
                // A contact with no area is rejected with a toast, so the form never gets a name
                // and phone without the area that submit requires.
                if (!TextUtils.isEmpty(contactList.get(position).getArea())) {
                    // The flag and selectedName are set before setText so the watcher sees them
                    // when it fires.
                    isContactSelected = true;
                    selectedName = contactList.get(position).getName();
                    mEditName.setText(selectedName);
                    mEditPhone.setText(contactList.get(position).getTelephone());
                    mTextArea.setText(contactList.get(position).getArea());
                    mEditLocation.setText(contactList.get(position).getAddress());
                } else {
                    CommonUtil.showToastText(mContext, "联系人资料不全,请手动填写");
                }
            }
        });




    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        //设置寄件人还是收件人信息
        if (allocationType == 1) {
            mEditName.setText(AllocationSendActivity.logistics.getSendManName());
            mEditPhone.setText(AllocationSendActivity.logistics.getSendManMobile());
            mEditLocation.setText(AllocationSendActivity.logistics.getSendManPrintStreet());
            mTextArea.setText(AllocationSendActivity.logistics.getSendManPrintArea());
            // setMapArea repeats the emptiness check, so this guard only skips a call that would
            // have done nothing.
            if (!TextUtils.isEmpty(AllocationSendActivity.logistics.getSendManPrintArea())) {
                setMapArea(AllocationSendActivity.logistics.getSendManPrintArea());
            }
        } else {
            mEditName.setText(AllocationSendActivity.logistics.getRecManName());
            mEditPhone.setText(AllocationSendActivity.logistics.getRecManMobile());
            mEditLocation.setText(AllocationSendActivity.logistics.getRecManPrintStreet());
            mTextArea.setText(AllocationSendActivity.logistics.getRecManPrintArea());
            if (!TextUtils.isEmpty(AllocationSendActivity.logistics.getRecManPrintArea())) {
                setMapArea(AllocationSendActivity.logistics.getRecManPrintArea());
            }
        }


    }


    @Override
    public void initView() {
        hideLoadingDialog();

        contactAdapter = new LogisticsContactAdpter(mContext);
        list_view.setAdapter(contactAdapter);


        // A missing extra gives -1, which like any value other than 1 selects the recipient.
        allocationType = getIntent().getIntExtra("type", -1);
        if (allocationType == 1) {
            mTextTitle.setText("修改寄件人");
        } else {
            mTextTitle.setText("修改收件人");
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_change_sender_info;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //区域选择
        if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            latitude = "";
            longitude = "";

            mTextArea.setText(area);
            if (mapGeoResult != null) {
                mapGeoResult.setLocation(null);
            }
        }


        if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            MapGeoResultInfo addressDetail = data.getParcelableExtra("Data");
            mapGeoResult = addressDetail;
            updateDistrict(addressDetail);
            // 选择地址或搜索地址返回地址时不需要再定位
            locationPending = false;
            if (addressDetail != null) {
                if (addressDetail.getLocation() != null) {
                    latitude = addressDetail.getLocation().latitude + "";
                    longitude = addressDetail.getLocation().longitude + "";
                }

                // For a domestic address (area code empty or the default), the area text is
                // rebuilt as "province-city-district" only when countryCode is 0; a foreign area
                // code blanks it.
                if (TextUtils.isEmpty(areaCode) || defaultCountryCode.equals(areaCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail_country = addressDetail.getAddressDetail();
                    if (addressDetail_country != null && addressDetail_country.countryCode == 0) {
                        String area = addressDetail_country.province + "-" + addressDetail_country.city
                                + "-" + addressDetail_country.district;

                        mTextArea.setText(area);
                    }
                } else {
                    mTextArea.setText("");
                }
                // 不是中国则填入全部地址
                if (addressDetail.getAddressDetail().countryCode == 0) {
                    mEditLocation.setText(addressDetail.getSematicDescription());
                    if (!TextUtils.isEmpty(addressDetail.getSematicDescription())) {
                        mEditLocation.setSelection(addressDetail.getSematicDescription()
                                .length());// 移动光标
                    }
                } else {
                    mTextArea.setText("");

                    MapGeoResultInfo.AddressComponent addressDetail_area = addressDetail.getAddressDetail();

                    if (addressDetail_area != null) {
                        String detail = addressDetail_area.province + " " + addressDetail_area.city + " "
                                + addressDetail_area.district + " "
                                + addressDetail.getSematicDescription();
                        mEditLocation.setText(detail);
                    } else {
                        mEditLocation.setText(addressDetail.getSematicDescription());
                    }
                }
            }
        }


    }

    /**
     * Receives clicks from all five views that the binder wires up; the area and address cases
     * open pickers whose replies arrive in onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_main:
                intent2Main(isFragmentIndexOrder);
                break;
            case R.id.rl_area:
                Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                // The current districtInfo, which may still be null, preselects the picker.
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
                break;
            case R.id.iv_location:
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, addressRequestCode);
                break;
            case R.id.text_submit:
                saveContactInfo();
                break;
        }
    }


    /**
     * 根据关键字搜索联系人
     */
    private void searchContacts(String key) {


        // type passes allocationType as is, so the search sees 1 for the sender and any other
        // value for the recipient. The key is URL-encoded.
        String url = ConstantValue.getExpressPersonnelUrl + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&receivingNetWorkId=" + AllocationSendActivity.logistics.getReceivingNetWorkID() +
                "&logisticsOption=" + AllocationSendActivity.logistics.getLogisticsOption() +
                "&type=" + allocationType +// 1寄件人
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&seachKey=" + Uri.encode(key);
        // The callback updates list_view directly, so results are shown as soon as a reply
        // arrives.
        HttpRequestUtils.httpGet(url, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The list is cleared first so rows from a previous search never mix with the new
                // ones.
                contactList.clear();
                Gson gson = new Gson();
                LogisticsContactBean logisticsContactBean = gson.fromJson(result, LogisticsContactBean.class);

                List<LogisticsContactBean.ResultValueBean> resultValue = logisticsContactBean.getResultValue();

                if (resultValue == null || resultValue.size() == 0) {
                    list_view.setVisibility(View.GONE);
                } else {
                    contactList.addAll(resultValue);
                    list_view.setVisibility(View.VISIBLE);
                }

                // The adapter gets the same list instance even when empty, so stale rows disappear
                // and item positions line up with contactList.
                contactAdapter.setItems(contactList);


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the list is only hidden; contactList keeps its previous
                // entries.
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
     * 保存联系人信息
     */
    private void saveContactInfo() {
        String name = mEditName.getText().toString();
        String phone = mEditPhone.getText().toString();
        String area = mTextArea.getText().toString();
        String detailLocation = mEditLocation.getText().toString();

        // Fields are checked in the order name, phone, area, street; the first empty one shows a
        // toast and stops the save.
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

        if (TextUtils.isEmpty(detailLocation)) {
            CommonUtil.showToastText(this, "详细地址不能为空");
            return;
        }


        // allocationType picks which half of the shared logistics object receives the four values.
        if (allocationType == 1) {
            mTextTitle.setText("修改寄件人");

            AllocationSendActivity.logistics.setSendManName(name);
            AllocationSendActivity.logistics.setSendManMobile(phone);
            AllocationSendActivity.logistics.setSendManPrintArea(area);
            AllocationSendActivity.logistics.setSendManPrintStreet(detailLocation);
        } else {
            mTextTitle.setText("修改收件人");

            AllocationSendActivity.logistics.setRecManName(name);
            AllocationSendActivity.logistics.setRecManMobile(phone);
            AllocationSendActivity.logistics.setRecManPrintArea(area);
            AllocationSendActivity.logistics.setRecManPrintStreet(detailLocation);
        }
        // The result intent carries no extras; the edited values are passed only through the
        // static logistics object.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
