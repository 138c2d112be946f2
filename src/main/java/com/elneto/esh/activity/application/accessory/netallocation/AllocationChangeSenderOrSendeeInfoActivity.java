/*
 * Edits either the sender or the recipient of the shipment held in the shared static
 * AllocationSendActivity.logisticsResult, chosen by the integer 'type' intent extra (1 for sender,
 * anything else for recipient). The name, phone, area and street fields start from that object.
 * Typing a name queries the contact search URL and lists matches below, and picking one fills the
 * form. The area comes from SelectCicyInfoDialogActivity and the street from
 * ChooseAddressActivity, whose results arrive in onActivityResult and keep districtInfo and
 * geoResult in step with the text. Saving requires all four fields to be non-empty, writes them
 * back to logisticsResult and finishes with RESULT_OK.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.app.Activity;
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

/**
 * 修改寄件人及收件人信息
 */

public class AllocationChangeSenderOrSendeeInfoActivity extends BaseAnnotationActivity {

    /**
     * Package-visible so the generated ViewBinder in this package can assign them; that binder's
     * unbind sets them back to null.
     */
    RelativeLayout mRlArea;
    EditText mEditName;
    EditText mEditPhone;
    TextView mTextArea;
    EditText mEditLocation;
    ListView list_view;
    TitleLayout tl;


    private int requestType;//1,代表寄件人;其他,代表收件人
    private boolean fromIndexOrder;//是否由首页工单模块过来的
    /**
     * Request code for the area picker; onActivityResult compares it with addressRequestCode
     * (1007) to tell the two picker results apart.
     */
    private final int districtRequestCode = 1008;

    /**
     * Structured province, city and district selection, sent to the area picker and rebuilt from
     * the prefilled area text, the picker's reply or the address chosen on the map.
     */
    private DistrictInfo districtInfo;
    private LogisticsContactAdpter contactAdapter;  //联系人数据适配器


    @Override
    public void initData() {
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        // Branches on requestType, which initView reads from the 'type' extra. A non-empty area is
        // also split into districtInfo and geoResult, so the structured address matches the text
        // shown.
        if (requestType == 1) {//寄件人
            mEditName.setText(AllocationSendActivity.logisticsResult.getSendManName());
            mEditPhone.setText(AllocationSendActivity.logisticsResult.getSendManMobile());
            mEditLocation.setText(AllocationSendActivity.logisticsResult.getSendManPrintStreet());
            mTextArea.setText(AllocationSendActivity.logisticsResult.getSendManPrintArea());
            // 预填地址结构
            if (!TextUtils.isEmpty(AllocationSendActivity.logisticsResult.getSendManPrintArea())) {
                fillAddressFromText(AllocationSendActivity.logisticsResult.getSendManPrintArea());
            }
        } else {//收件人
            mEditName.setText(AllocationSendActivity.logisticsResult.getRecManName());
            mEditPhone.setText(AllocationSendActivity.logisticsResult.getRecManMobile());
            mEditLocation.setText(AllocationSendActivity.logisticsResult.getRecManPrintStreet());
            mTextArea.setText(AllocationSendActivity.logisticsResult.getRecManPrintArea());
            if (!TextUtils.isEmpty(AllocationSendActivity.logisticsResult.getRecManPrintArea())) {
                fillAddressFromText(AllocationSendActivity.logisticsResult.getRecManPrintArea());
            }
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button leaves this flow through intent2Main, passing the
        // 'isFragmentIndexOrder' flag read in initData.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        contactAdapter = new LogisticsContactAdpter(mContext);
        list_view.setAdapter(contactAdapter);
        // A missing 'type' extra gives -1, which every requestType check here treats as the
        // recipient.
        requestType = getIntent().getIntExtra("type", -1);

        if (requestType == 1) {
            tl.setTitle("修改寄件人");
        } else {
            tl.setTitle("修改收件人");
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
                Log.e("TAG", "onTextChanged" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "onTextChanged" + s.toString());

                // 如果是通过点击下拉框设置的文本，则不再触发搜索
                if (s.toString().equals(selectedContactName) && suppressSearch) {
                    return;
                }
                // Any other change clears the flag, so a later edit back to the same name searches
                // again.
                suppressSearch = false;

                // An empty field hides the list, as does a change made while the field lacks
                // focus; otherwise every change sends a fresh search with the whole current text.
                if (s.length() == 0 || !mEditName.hasFocus()) {
                    list_view.setVisibility(View.GONE);
                } else {
                    String keyword = s.toString();
                    searchContacts(keyword);
                }

            }
        }); //联系人输入监听

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击联系人下拉列表条目
                list_view.setVisibility(View.GONE);
                // position indexes contactList, the same list handed to the adapter, so it matches
                // the tapped row. A contact without an area is refused with a toast and fills
                // nothing.
                if (TextUtils.isEmpty(contactList.get(position).getArea())) {         // 联系人资料不全,需要手动修改
                    CommonUtil.showToastText(mContext, "联系人资料不全,请手动填写");
                    return;
                }

                // 先打开抑制标记，再设置文本，避免触发搜索
                suppressSearch = true;
                selectedContactName = contactList.get(position).getName();
                mEditName.setText(selectedContactName);
                mEditPhone.setText(contactList.get(position).getTelephone());
                // The area is copied as text only; districtInfo and geoResult keep their earlier
                // values.
                mTextArea.setText(contactList.get(position).getArea());
                mEditLocation.setText(contactList.get(position).getAddress());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_person_modification;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 地址相关结果回调
        if (requestCode == districtRequestCode) {
            // 在SelectCicyInfoDialog选择后回调
            if (resultCode == Activity.RESULT_OK) {
                // The picker's structured choice comes back under districtInfoFlag and its display
                // text under Data; replacing districtInfo means a reopened picker is sent this
                // latest choice.
                districtInfo = data.getParcelableExtra("districtInfoFlag");
                String address = data.getStringExtra("Data");
                latitude = "";
                longitude = "";
                mTextArea.setText(address);
                // 区域已更改，清空原有定位坐标
                if (geoResult != null) {
                    geoResult.setLocation(null);
                }
            }
        }

        // A cancelled address pick does not return RESULT_OK and leaves every field unchanged.
        if (requestCode == addressRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                MapGeoResultInfo geoResult = data.getParcelableExtra("Data");
                // 保存选定的地址并同步到区域信息
                this.geoResult = geoResult;
                // districtInfo takes province, city, district and the semantic description from
                // the chosen address, so the next area picker call carries the map choice.
                setDistrictFromGeo(geoResult);
                locationPending = false; // 地址选择完成

                if (geoResult != null) {
                    if (geoResult.getLocation() != null) {
                        // Coordinates are kept as strings by concatenation, e.g. latitude 22.5
                        // becomes "22.5"; with no location the earlier strings remain.
                        latitude = geoResult.getLocation().latitude + "";
                        longitude = geoResult.getLocation().longitude + "";
                    }

                    // 国内地址把省市区填入区域；其他国家码清空区域
                    if (TextUtils.isEmpty(countryCode) || "+86".equals(countryCode)) {
                        MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                        if (addressComponent != null && addressComponent.countryCode == 0) {
                            String address = addressComponent.province + "-" + addressComponent.city + "-" + addressComponent.district;
                            mTextArea.setText(address);
                        }
                    } else {
                        mTextArea.setText("");
                    }

                    // 回显详细地址
                    if (geoResult.getAddressDetail().countryCode == 0) {
                        mEditLocation.setText(geoResult.getSematicDescription());
                        if (!TextUtils.isEmpty(geoResult.getSematicDescription())) {
                            mEditLocation.setSelection(geoResult.getSematicDescription().length()); //设置光标位置
                        }
                    } else {//海外地址
                        // For other countries the area is emptied and the street field holds
                        // province, city, district and description joined by single spaces.
                        mTextArea.setText("");
                        MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                        if (addressComponent != null) {
                            String address = addressComponent.province + " " + addressComponent.city + " " + addressComponent.district + " " + geoResult.getSematicDescription();
                            mEditLocation.setText(address);
                        } else {
                            mEditLocation.setText(geoResult.getSematicDescription());
                        }


                    }
                }
            }
        }
    }


    /**
     * Called by the generated binder for its three clickable views and switched on the view id.
     * Both pickers are started for a result, and their request codes decide which branch of
     * onActivityResult handles the reply.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveContactInfo();
                break;
            case R.id.rl_area://选择区域
                Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                // The current districtInfo, which may still be null when no area was prefilled or
                // picked, is sent under the same key the picker's result is read from.
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
                break;
            case R.id.choose_address://选择详细地址
                Intent addressIntent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(addressIntent, addressRequestCode);
                break;

        }
    }

    //联系人数据
    private List<LogisticsContactBean.ResultValueBean> contactList = new ArrayList<>();
    /**
     * selectedContactName and suppressSearch work as a pair: both are set when a list row is
     * picked, then checked and cleared by the name field's watcher.
     */
    private String selectedContactName;
    private boolean suppressSearch = false;

    /**
     * Builds a GET query from the user id, service network, receiving network, logistics option,
     * requestType and network type; the keyword goes through Uri.encode so spaces and non-ASCII
     * text stay valid in the query string.
     */
    private void searchContacts(String keyword) {
        HttpRequestUtils.httpGet(ConstantValue.getExpressPersonnelUrl + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&receivingNetWorkId=" + AllocationSendActivity.logisticsResult.getReceivingNetWorkID() + "&logisticsOption=" + AllocationSendActivity.logisticsResult.getLogisticsOption()
                + "&type=" + requestType + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&seachKey=" + Uri.encode(keyword), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // contactList is cleared before parsing and handed to the adapter on every
                // success, so the list shows only the newest reply; a null or empty resultValue
                // hides the list and gives the adapter an empty list.
                contactList.clear();
                Gson gson = new Gson();
                LogisticsContactBean contactBean = gson.fromJson(result, LogisticsContactBean.class);
                List<LogisticsContactBean.ResultValueBean> resultValue = contactBean.getResultValue();
                if (resultValue == null || resultValue.size() == 0) {
                    list_view.setVisibility(View.GONE);
                } else {
                    contactList.addAll(resultValue);
                    list_view.setVisibility(View.VISIBLE);
                }
                contactAdapter.setData(contactList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only hides the list; no message is shown.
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

    private MapGeoResultInfo geoResult;
    private String latitude = "";
    private String longitude = "";
    private boolean locationPending = true;  //尚未选择详细地址的标记
    private final int addressRequestCode = 1007;
    private final String countryCallingCode ="+86";//默认为中国的国家码
    private String countryCode;
    //将“省-市-区”文本填充进地址结构
    private void fillAddressFromText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Example: "A-B-C" gives three parts for province, city and district, while text with no
        // dash gives one part, used as the province alone.
        String[] parts = text.split("-");
        setDistrictFromParts(parts);
        // geoResult is built only when none exists yet, so an address already chosen on the map
        // keeps its detail; districtInfo, in contrast, is updated on every call.
        if (geoResult == null) {
            geoResult = new MapGeoResultInfo();
            MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
            if (addressComponent == null) {
                addressComponent = new MapGeoResultInfo.AddressComponent();
            }
            if (parts.length > 0) {
                addressComponent.province = parts[0];
            }
            if (parts.length > 1) {
                addressComponent.city = parts[1];
            }
            if (parts.length > 2) {
                addressComponent.district = parts[2];
            }
            geoResult.setAddressDetail(addressComponent);
        }
    }

    /**
     * Copies at most the first three parts into districtInfo; extra parts are ignored, and when
     * fewer are present the remaining fields keep their earlier values.
     */
    private void setDistrictFromParts(String[] parts) {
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

    //校验并保存联系人信息
    private void saveContactInfo() {
        // Checks run in form order and stop at the first empty field with its own toast, so a tap
        // shows at most one message; text made only of spaces is not empty for TextUtils.isEmpty
        // and passes.
        String name = mEditName.getText().toString();
        String phone = mEditPhone.getText().toString();
        String area = mTextArea.getText().toString();
        String location = mEditLocation.getText().toString();

        if (TextUtils.isEmpty(name)) {
            CommonUtil.showToastText(AllocationChangeSenderOrSendeeInfoActivity.this, "姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            CommonUtil.showToastText(AllocationChangeSenderOrSendeeInfoActivity.this, "联系电话不能为空");
            return;
        }

        if (TextUtils.isEmpty(area)) {
            CommonUtil.showToastText(AllocationChangeSenderOrSendeeInfoActivity.this, "区域不能为空");
            return;
        }

        if (TextUtils.isEmpty(location)) {
            CommonUtil.showToastText(AllocationChangeSenderOrSendeeInfoActivity.this, "详细地址不能为空");
            return;
        }
        // Only the four text values are written back; coordinates, districtInfo and geoResult stay
        // in this activity.
        if (requestType == 1) {//寄件人
            tl.setTitle("修改寄件人");
            AllocationSendActivity.logisticsResult.setSendManName(name);
            AllocationSendActivity.logisticsResult.setSendManMobile(phone);
            AllocationSendActivity.logisticsResult.setSendManPrintArea(area);
            AllocationSendActivity.logisticsResult.setSendManPrintStreet(location);

        } else {//收件人
            tl.setTitle("修改收件人");
            AllocationSendActivity.logisticsResult.setRecManName(name);
            AllocationSendActivity.logisticsResult.setRecManMobile(phone);
            AllocationSendActivity.logisticsResult.setRecManPrintArea(area);
            AllocationSendActivity.logisticsResult.setRecManPrintStreet(location);
        }
        // The result intent carries no extras: the edited values reach the caller through the
        // shared static logisticsResult.
        setResult(Activity.RESULT_OK, new Intent());
        finish();

    }

    //用选定的地址对象更新DistrictInfo
    private void setDistrictFromGeo(MapGeoResultInfo geoResult) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        // Unlike setDistrictFromParts, this sets all three district fields and the address from
        // the chosen map result in a single call.
        districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
        districtInfo.setCity(geoResult.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResult.getSematicDescription());
    }


}
