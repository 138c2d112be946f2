/*
 * Shows one customer contact's details and lets the user edit the contact, dial the number or
 * delete the contact. onCreate builds the views, then reads the customer and contact from the
 * intent and attaches the delete confirmation. onResume, which runs after onCreate and again on
 * each return, asks the server for the user's permissions to show or hide the edit and delete
 * buttons, and reloads the contact by ID so that changes made on the edit screen appear.
 * Confirming the dialog posts the contact ID and closes the screen on success. A phone number gets
 * the customer's dial code in front of it unless the code is empty or equals dialPrefix.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.application.customer.contact.ConstractInfoResult;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstractsInfoDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView areaView;
    private TextView mailView;
    private TextView titleView;
    private TextView genderView;
    private TextView remarkView;
    private TextView editButton;
    private Button deleteButton;
    private ConstractInfo contractInfo;
    private ProgressBar progressBar;
    private DeleteDialog deleteDialog;
    private CustomerInfo.CustomerMessage customerMessage;
    private Preferences preferences;
    private LinearLayout contentLayout;
    private ImageView emptyImage;
    /**
     * A customer whose dial code equals this value gets no prefix, either on screen or in the dial
     * URI.
     */
    private String dialPrefix = "+86";

    /**
     * The extra keys must match those used by the launching screen; onClick passes the same keys
     * on to the edit screen.
     */
    private void initData() {
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        contractInfo = getIntent().getParcelableExtra("constractsInfoFlag");
    }

    private void initView() {
        // Preferences must exist before onResume calls loadPermissions, which is why it is created
        // here in onCreate's first step.
        preferences = new Preferences(this);
        deleteDialog = new DeleteDialog(this);
        contentLayout = (LinearLayout) findViewById(R.id.lay_field_base_info);
        emptyImage = (ImageView) findViewById(R.id.emptyImage);
        nameView = (TextView) findViewById(R.id.textView_name);
        titleView = (TextView) findViewById(R.id.textView_title);
        phoneView = (TextView) findViewById(R.id.textView_phone);
        mailView = (TextView) findViewById(R.id.textView_mail);
        areaView = (TextView) findViewById(R.id.textView_area);
        addressView = (TextView) findViewById(R.id.textView_address);
        deleteButton = (Button) findViewById(R.id.button_del);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        editButton = (TextView) findViewById(R.id.btn_edit);
        genderView = (TextView) findViewById(R.id.textView_sex);
        remarkView = (TextView) findViewById(R.id.textView_bZ);
        editButton.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.button_eval).setOnClickListener(this);
        // This is the same view as deleteButton, whose visibility loadPermissions sets.
        findViewById(R.id.button_del).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                // The current contact is passed with the edit flag; when that screen closes,
                // onResume reloads this contact.
                Intent intent = new Intent(this, CreateNewConstractsActivity.class);
                intent.putExtra("constractsInfoFlag", contractInfo);
                intent.putExtra("editConstractFlag", true);
                intent.putExtra("customerItemFalg", customerMessage);
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.button_eval:
                if (contractInfo != null) {
                    String phoneNum = "";
                    if (customerMessage != null) {
                        // For example, dial code "+1" and telephone "5551234" give "tel:
                        // +15551234", while an empty or "+86" code gives "tel: 5551234".
                        // ACTION_DIAL only opens the dialer and does not place the call.
                        if (!TextUtils.isEmpty(customerMessage.getDial()) && !dialPrefix.equals(customerMessage.getDial())) {
                            phoneNum = "tel: " + customerMessage.getDial() + contractInfo.getTelephone();
                        } else {
                            phoneNum = "tel: " + contractInfo.getTelephone();
                        }
                    } else {
                        phoneNum = "tel: " + contractInfo.getTelephone();
                    }
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNum));
                    startActivity(dialIntent);
                }
                break;
            case R.id.button_del:
                // The guard keeps a second tap from re-showing an already open dialog.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除该联系人吗？");
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constracts_detail);
        // initView must run first, because bindDeleteAction uses the dialog created there.
        initView();
        initData();
        //绑定删除数据的
        bindDeleteAction();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (deleteDialog != null) {
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询权限
        loadPermissions(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"));
        // With no contact from the intent nothing is loaded, and the fields keep the layout's
        // text.
        if (contractInfo != null) {
            loadContact(contractInfo.getID());
        }
    }

    /**
     * 删除联系人
     *
     * @param contactId
     */
    private void deleteContact(String contactId) {
        // The request body is JSON holding only the ContactID parameter.
        String url = "https://app.service.example/newapi/Customer/DeleteCustomerContact";
        LogUtils.log("TAG", "删除联系人url：" + url);
        LogUtils.log("TAG", "删除联系人contactID：" + contactId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("ContactID", contactId);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and after error alike, so the spinner always hides.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Failures are only logged, and the user sees no message.
                LogUtils.log("ConstractsInfoDetailAct", "deleteCustomerContact:" + ex.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ConstractsInfoDetailAct", "deleteCustomerContact:" + result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means the delete succeeded; finishing returns to the previous
                    // screen.
                    if (resultCode == 0) {
                        Toast.makeText(ConstractsInfoDetailActivity.this, R.string.delete_constract_info_success, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ConstractsInfoDetailActivity.this, R.string.delete_constract_info_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed, so the screen stays open with no
                    // feedback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 在删除对话框上绑定确认删除的操作
     */
    private void bindDeleteAction() {
        // Runs when the user confirms in the dialog; the null check covers the case where no
        // contact was passed in.
        deleteDialog.setOnDeleteItemClickListener(() -> {
            if (contractInfo != null) {
                deleteContact(contractInfo.getID());
            }
        });
    }


    private void showContractInfo(ConstractInfo contractInfo) {
        if (contractInfo != null) {
            // When the name or remark is empty the view is left unchanged, whereas address, area,
            // mail and title get placeholder text.
            if (!TextUtils.isEmpty(contractInfo.getName())) {
                nameView.setText(contractInfo.getName());
            }
            // Gender code 1 maps to 男, 2 to 女, and any other value to 未知.
            int gender = contractInfo.getGender();
            if (gender == 1) {
                genderView.setText("男");
            } else if (gender == 2) {
                genderView.setText("女");
            } else {
                genderView.setText("未知");
            }
            if (!TextUtils.isEmpty(contractInfo.getTelephone())) {
                if (customerMessage != null) {
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        if (!dialPrefix.equals(customerMessage.getDial())) {
                            // The on-screen number has a space between code and number, unlike the
                            // dial URI; for example "+1 5551234".
                            String phone = customerMessage.getDial() + " " + contractInfo.getTelephone();
                            phoneView.setText(phone.trim());
                        } else {
                            phoneView.setText(contractInfo.getTelephone());
                        }
                    } else {
                        phoneView.setText(contractInfo.getTelephone());
                    }
                } else {
                    phoneView.setText(contractInfo.getTelephone());
                }

            }
            if (!TextUtils.isEmpty(contractInfo.getAddress())) {
                addressView.setText(contractInfo.getAddress());
            } else {
                addressView.setText("暂无地址信息");
            }
            if (!TextUtils.isEmpty(contractInfo.getArea())) {
                areaView.setText(contractInfo.getArea());
            } else {
                areaView.setText("暂无区域信息");
            }
            if (!TextUtils.isEmpty(contractInfo.getMail())) {
                mailView.setText(contractInfo.getMail());
            } else {
                mailView.setText("暂无邮箱信息");
            }
            if (!TextUtils.isEmpty(contractInfo.getTitle())) {
                titleView.setText(contractInfo.getTitle());
            } else {
                titleView.setText("暂无职位信息");
            }
            if (!TextUtils.isEmpty(contractInfo.getRemark())) {
                remarkView.setText(contractInfo.getRemark());
            }
        }

    }

    /**
     * 加载联系人
     *
     * @param contactId
     */
    private void loadContact(String contactId) {
        progressBar.setVisibility(View.VISIBLE);
        String url = "https://app.service.example/newapi/Customer/GetCustomerContact?contactId=" + contactId;
        LogUtils.log("TAG", "联系人url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ConstractsInfoDetailAct", "getConstract联系人:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On success the whole response is parsed again with Gson, and the server's
                    // contact replaces the field, so edit, dial and delete then use the fresh
                    // data.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ConstractInfoResult contractResult = gson.fromJson(result, ConstractInfoResult.class);

                        contractInfo = contractResult.getResultValue();
                        contentLayout.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);
                        showContractInfo(contractInfo);
                    } else {
                        // A non-zero code hides the details, shows the empty image and displays
                        // the server's ErrorMsg text.
                        contentLayout.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                        jsonObject = new JSONObject(result);
                        String errorMessage = jsonObject.getString("ErrorMsg");
                        Toast.makeText(ConstractsInfoDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This override's body is empty, so this screen does nothing when the base class calls the
     * hook.
     */
    @Override
    protected void launchLogin() {

    }

    /**
     * 加载权限
     *
     * @param userId          用户Id
     * @param serviceSpaceId  服务空间Id
     */
    private void loadPermissions(String userId, String serviceSpaceId) {
        // The service space id comes from the "ServiceSpaceID" preference key, read by the caller
        // in onResume.
        String url = "https://app.service.example/newapi/ServicePerson/GetCustomerPermissions?serviceSpaceId=" + serviceSpaceId + "&userId=" + userId;
        LogUtils.log("ConstractsInfoDetailAct", "CustomerPermissionsUrl-url:" + url);

        // This request runs alongside loadContact, so the delete decision uses whichever contact
        // is current when the response arrives.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ConstractsInfoDetailAct", "CustomerPermissions:" + result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // With a non-zero code, both buttons keep their current visibility.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        CustomerPermissions permissions = gson.fromJson(result, CustomerPermissions.class);
                        CustomerPermissions.ResultValueEntity resultValue = permissions.getResultValue();
                        if (resultValue.getCanEditContact()) {
                            editButton.setVisibility(View.VISIBLE);
                        } else {
                            editButton.setVisibility(View.GONE);
                        }
                        // A main contact is never deletable. When there is no contact at all, the
                        // delete button's visibility is left unchanged.
                        if (resultValue.getCanDeleteContact()) {
                            //不是主联系人可以删除
                            if (contractInfo != null) {
                                if (contractInfo.isMain()) {
                                    deleteButton.setVisibility(View.GONE);
                                } else {
                                    deleteButton.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            deleteButton.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
