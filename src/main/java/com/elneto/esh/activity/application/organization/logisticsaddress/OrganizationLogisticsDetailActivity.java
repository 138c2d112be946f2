/*
 * Shows one logistics address fetched from the server by addressId, lets the user edit its
 * contact, phone, area and address and post them back, and offers a title-bar menu to set it as
 * default, delete it, or open the edit screen. initData reads addressId from the launching Intent,
 * initView builds the popup and two dialogs, and addListneer wires them. Each onPostResume reloads
 * the detail, which stores resultValue, fills the views and rebuilds the menu entries. The save,
 * delete and set-default requests each finish the activity when the response carries ResultCode 0.
 */
package com.elneto.esh.activity.application.organization.logisticsaddress;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationLogisticsDetailActivity extends BaseAnnotationActivity {


    /**
     * Assigned by the view binder and set back to null when it unbinds.
     */
    TextView et_name;
    TextView et_address;
    TextView et_phone;
    TextView tvConstractArea;
    TitleLayout tl;
    Button btn;
    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;
    private DeleteDialog setDefaultDialog;
    /**
     * Last detail loaded from the server; it stays null until the first successful load, and save
     * is refused while it is null.
     */
    private OrganizationLogisticsDetailBean.ResultValueBean resultValue;
    /**
     * Request code checked in onActivityResult; results with any other code are ignored by this
     * class.
     */
    private final int requestCode = 1008;
    /**
     * Menu labels shown in the popup; setOperation compares the tapped label against the same
     * literals, so both places must use identical text.
     */
    private List<String> moreOperations = new ArrayList<>();
    /**
     * Id of the shown address, sent in the detail URL and as ID in the delete and set-default
     * requests.
     */
    private String addressId = "";
    /**
     * Province, city and district parsed from the area text, or returned through onActivityResult.
     */
    private DistrictInfo districtInfo;



    /**
     * Dispatches by label text rather than by index because the list changes with the default
     * flag: for a default address position 0 is edit, while for a non-default one it is
     * set-default.
     */
    private void setOperation(int position) {
        String s = moreOperations.get(position);
        if ("删除".equals(s)) {
            // The isShowing check stops a second tap from re-showing an open dialog; confirming it
            // calls deleteAddress through the listener set in addListneer.
            if (deleteDialog != null &&
                    !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该地址吗?");
            }
        } else if ("设为默认".equals(s)) {
            if (setDefaultDialog != null &&
                    !setDefaultDialog.isShowing()) {
                setDefaultDialog.show();
                setDefaultDialog.setTexts("您确认要把该地址设置为默认吗?", "确定");
            }
        } else if ("编辑".equals(s)) {
            // Opens the create screen with this addressId; when the user comes back, onPostResume
            // reloads the detail.
            Intent intent = new Intent(mContext, OrganizationLogisticsCreateActivity.class);
            intent.putExtra("addressId", addressId);
            startActivity(intent);
        }
    }

    /**
     * Dereferences the popup and dialogs built in initView, so initView must run first or these
     * calls throw NullPointerException.
     */
    @Override
    public void addListneer() {
        //更多操作
        listPopupWindow.setOnItemClickListener(this::setOperation);
        //删除地址
        deleteDialog.setOnDeleteItemClickListener(this::deleteAddress);
        //设为默认
        setDefaultDialog.setOnDeleteItemClickListener(this::setDefaultAddress);
    }

    @Override
    public void initData() {
        addressId = getIntent().getStringExtra("addressId");
    }

    @Override
    public void initView() {
        // The close button goes to MainActivity with fragment_type 3 instead of only finishing,
        // and the third right icon opens the operations popup.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // A fresh adapter is set on every open so the popup reflects the current
                // moreOperations; the y offset is 10dp converted to pixels.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });
        // Created after the title listeners are attached, which is fine because those listeners
        // read these fields only when tapped.
        listPopupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        setDefaultDialog = new DeleteDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1008 with RESULT_OK; the returned text replaces the shown area, and
        // that text is what a save posts as ConsigneeArea.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                districtInfo = (DistrictInfo) data.getParcelableExtra("districtInfoFlag");
                String Data = data.getStringExtra("Data");
                tvConstractArea.setText(Data);


            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so edits made on the create screen appear on return; a successful
        // load also overwrites anything typed but not saved.
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onViewClicked(View view) {
        // Only the save button has a case, so clicks routed from the area row do nothing here.
        switch (view.getId()) {
            case R.id.btn:
                String name = et_name.getText().toString();
                String ConsigneeArea = tvConstractArea.getText().toString();
                String ConsigneeAddress = et_address.getText().toString();
                String ConsigneeNumber = et_phone.getText().toString();
                // Checks run in this order and stop at the first failure with a toast: contact
                // present, phone present, phone valid, area present, address present.
                if (TextUtils.isEmpty(name)) {
                    showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(ConsigneeNumber)) {
                    showToast("请输入收货电话");
                    return;
                }
                // The number passes if either the fixed-line or the mobile check accepts it.
                if (!CommonUtil.isFixedPhone(ConsigneeNumber) && !CommonUtil.isMobile(ConsigneeNumber)) {
                    showToast("收货电话格式不正确");
                    return;
                }

                if (TextUtils.isEmpty(ConsigneeArea)) {
                    showToast("收货区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(ConsigneeAddress)) {
                    showToast("收货人地址不能为空");
                    return;
                }
                // The request needs the loaded record's ID, so nothing is sent until loadDetail
                // has succeeded; it returns without a message.
                if (resultValue == null) {
                    return;
                }
                // Disabled to block duplicate submissions; onFinished re-enables it whatever the
                // outcome.
                btn.setClickable(false);
                showLoadingDialog();
                Map<String, Object> map = new HashMap<>();
                // ID comes from the loaded record, while delete and set-default send addressId
                // from the Intent.
                map.put("ID", resultValue.getID());
                map.put("Consignee", name);
                map.put("ConsigneeNumber", ConsigneeNumber);
                map.put("ConsigneeArea", ConsigneeArea);
                map.put("ConsigneeAddress", ConsigneeAddress);
                map.put("UserID", getPreferences().getUserId());

                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());//空间
                map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//网络
                HttpRequestUtils.httpPostJson(ConstantValue.editNetworkAddressUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {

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
                            // ResultCode 0 means saved; any other code shows the server's ErrorMsg
                            // and keeps the screen open for correction.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("保存成功");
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

        }
    }


    private void loadDetail() {
        // Sends the space, network, network type and user ids from preferences, plus addressId, as
        // query parameters.
        String url = ConstantValue.getNetworkAddressUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&addressId=" + addressId;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {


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

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationLogisticsDetailBean bean = new Gson().fromJson(result, OrganizationLogisticsDetailBean.class);
                // Assigned only when ResultCode is 0, together with the views and menu refresh;
                // otherwise the server's ErrorMsg is shown.
                if (bean.getResultCode() == 0) {//返回结果没错
                    resultValue = bean.getResultValue();
                    fillViews();
                    updateMoreOperations();
                } else {
                    showToast(bean.getErrorMsg());
                }

            }
        });
    }

    /**
     * Rebuilds the menu from resultValue: a default address gets only the edit entry, and a
     * non-default one gets set-default, edit and delete in that order, so a default address can be
     * neither deleted nor set again.
     */
    private void updateMoreOperations() {
        moreOperations.clear();
        if (!resultValue.isIsDefaulted()) {//不是默认地址，才可设为默认
            moreOperations.add("设为默认");

        }
        moreOperations.add("编辑");

        if (!resultValue.isIsDefaulted()) {//不是默认地址，才可以删除
            moreOperations.add("删除");
        }
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * Posts addressId with the user, network and space ids; on ResultCode 0 the activity finishes,
     * otherwise it stays open with a failure toast, and a JSON parse error is only logged.
     */
    private void setDefaultAddress() {

        String url = ConstantValue.setDefaultNetworkAddressUrl;
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ID", addressId);

        map.put("UserID", getPreferences().getUserId());

        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("设置默认成功");
                        finish();
                    } else {
                        showToast("设置默认失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends the same payload as setDefaultAddress to the delete endpoint, with success and failure
     * toasts taken from string resources.
     */
    private void deleteAddress() {

        String url = ConstantValue.deleteNetworkAddressUrl;
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ID", addressId);

        map.put("UserID", getPreferences().getUserId());

        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_logistics_detail;
    }

    /**
     * Copies the loaded record into the four views, then parses the area so that districtInfo
     * matches the text shown.
     */
    private void fillViews() {
        et_name.setText(resultValue.getConsignee());
        et_phone.setText(resultValue.getConsigneeNumber());
        tvConstractArea.setText(resultValue.getConsigneeArea());
        et_address.setText(resultValue.getConsigneeAddress());
        parseArea(resultValue.getConsigneeArea());
    }

    /**
     * 填充省市县
     */
    private void fillDistrict(String[] s) {
        // Reuses an existing districtInfo, so a part missing from s keeps its earlier value:
        // loading "A-B" after "X-Y-Z" gives province A, city B, district Z.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (s.length > 0) {
            districtInfo.setProvince(s[0]);
        }
        if (s.length > 1) {
            districtInfo.setCity(s[1]);
        }
        if (s.length > 2) {
            districtInfo.setDistrict(s[2]);
        }
    }

    /**
     * 解析省市县
     */
    private void parseArea(String address) {
        if (!TextUtils.isEmpty(address)) {
            // Splits on hyphens, so "P-C-D" gives province P, city C and district D; parts beyond
            // the third are ignored, and an empty or null area leaves districtInfo unchanged.
            String[] s = address.split("-");
            fillDistrict(s);
        }
    }
}
