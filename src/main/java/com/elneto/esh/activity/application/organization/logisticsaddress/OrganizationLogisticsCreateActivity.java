/*
 * Shows a form to create or edit a consignee address for the user's service network and submits it
 * as JSON. initData reads an "addressId" extra. When it is present, loadAddressDetail fetches the
 * record and fillViews copies it into the inputs and into districtInfo; otherwise the form starts
 * empty. The area picker is launched with requestCode, and its reply updates districtInfo and the
 * area text. On submit, onViewClicked validates the inputs, then posts to the create URL when
 * addressDetail has no ID and to the edit URL when it has one, finishing on ResultCode 0.
 */
package com.elneto.esh.activity.application.organization.logisticsaddress;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationLogisticsCreateActivity extends BaseAnnotationActivity {

    /**
     * These view fields are assigned by the view binder and set back to null when it unbinds.
     */
    TextView et_name;
    EditText et_address;
    TextView et_phone;
    TextView tvConstractArea;
    TitleLayout tl;
    Button btn;
    /**
     * The same code is passed to startActivityForResult and checked in onActivityResult to
     * recognise the picker's reply.
     */
    private final int requestCode = 1008;
    /**
     * Null until the user picks an area or a loaded address fills it, and it is sent to the picker
     * as an extra.
     */
    private DistrictInfo districtInfo;
    private String addressId = "";
    /**
     * Its ID decides between create and edit on submit: a null ID selects the create URL and
     * leaves the ID key out of the body.
     */
    private OrganizationLogisticsDetailBean.ResultValueBean addressDetail = new OrganizationLogisticsDetailBean.ResultValueBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_logistics_create;
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both lead
        // to create mode.
        addressId = getIntent().getStringExtra("addressId");
        if (!TextUtils.isEmpty(addressId)) {
            loadAddressDetail();
            tl.setTitle("编辑地址");
        } else {
            // In create mode nothing is loaded, so the loading dialog is hidden at once; in edit
            // mode the request callbacks hide it.
            hideLoadingDialog();
            tl.setTitle("新建地址");
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this request is used, so a cancelled pick leaves the area and
        // districtInfo unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // The picker returns the district object under the key it was sent with, and the
            // display text under "Data".
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String areaStr = data.getStringExtra("Data");
            tvConstractArea.setText(areaStr);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String name = et_name.getText().toString();
                String area = tvConstractArea.getText().toString();
                String address = et_address.getText().toString();
                String phone = et_phone.getText().toString();
                // The checks run in order: name, phone present, phone format, area, address. The
                // first failure shows a toast and stops, and a phone passes when either the
                // fixed-line or the mobile check accepts it.
                if (TextUtils.isEmpty(name)) {
                    showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入收货电话");
                    return;
                }
                if (!CommonUtil.isFixedPhone(phone) && !CommonUtil.isMobile(phone)) {
                    showToast("收货电话格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    showToast("收货区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("收货人地址不能为空");
                    return;
                }

                // Disabling the button before the request blocks repeat submits until onFinished
                // re-enables it.
                btn.setClickable(false);
                showLoadingDialog();
                Map<String, String> map = new HashMap<>();
                // The same null test on the ID decides whether the ID key is sent and which URL is
                // chosen.
                if (addressDetail.getID() != null)
                    map.put("ID", addressDetail.getID());
                map.put("Consignee", name);
                map.put("ConsigneeNumber", phone);
                map.put("ConsigneeArea", area);
                map.put("ConsigneeAddress", address);
                // The user, space and network identifiers come from stored preferences rather than
                // from the form.
                map.put("UserID", getPreferences().getUserId());
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
                HttpRequestUtils.httpPostJson(addressDetail.getID() == null ? ConstantValue.createNetworkAddressUrl : ConstantValue.editNetworkAddressUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 finishes the activity; any other code shows the
                            // server's ErrorMsg and keeps the form open for another try.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                if (addressDetail.getID() == null) {
                                    showToast("新建成功");
                                } else {
                                    showToast("编辑成功");
                                }
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            case R.id.pick_area:
                // districtInfo, possibly null, is passed so the picker receives the previous
                // selection.
                Intent districtIntent = new Intent(OrganizationLogisticsCreateActivity.this, SelectCicyInfoDialogActivity.class);
                districtIntent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(districtIntent, requestCode);
                break;
        }
    }

    private void loadAddressDetail() {
        // The service space id is appended directly to getNetworkAddressUrl with no separator, and
        // the remaining parameters follow as named query pairs.
        HttpRequestUtils.httpGet(ConstantValue.getNetworkAddressUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&addressId=" + addressId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationLogisticsDetailBean bean = new Gson().fromJson(result, OrganizationLogisticsDetailBean.class);
                // addressDetail is replaced whatever the ResultCode, while the inputs are filled
                // only when the code is 0.
                addressDetail = bean.getResultValue();
                if (bean.getResultCode() == 0) {
                    fillViews();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Besides filling the inputs, this rebuilds districtInfo from the stored area string so a
     * later pick starts from the loaded area.
     */
    private void fillViews() {
        et_name.setText(addressDetail.getConsignee());
        et_phone.setText(addressDetail.getConsigneeNumber());
        tvConstractArea.setText(addressDetail.getConsigneeArea());
        et_address.setText(addressDetail.getConsigneeAddress());
        applyAreaText(addressDetail.getConsigneeArea());
    }

    // The area text has the form "province-city-district".
    private void applyAreaText(String areaStr) {
        // A null or empty area leaves districtInfo as it was, which is still null if nothing was
        // picked.
        if (TextUtils.isEmpty(areaStr)) {
            return;
        }
        String[] parts = areaStr.split("-");
        applyDistrictParts(parts);
    }

    /**
     * For example, "A-B-C" sets province A, city B and district C, while "A-B" sets only province
     * and city and keeps any earlier district.
     */
    private void applyDistrictParts(String[] parts) {
        // An existing selection is updated in place; otherwise a new object is created so a loaded
        // area still reaches the picker.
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
}
