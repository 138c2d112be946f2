/*
 * Shows one contact of a customer, lets the user dial it, and lets the user edit or delete it when
 * allowed. The customer and contact are read from the launching intent. Each onResume refetches
 * the contact by ID, fills the text views, and then requests the current user's permissions to
 * decide whether the title's edit text and the delete button are shown. Editing hands both objects
 * to CreateConstractsActivity in edit mode, and the reload in onResume picks up the edited values
 * on return. Deleting needs a dialog confirmation, posts the contact ID, and finishes the activity
 * on success.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.app.Dialog;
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
import com.elneto.esh.activity.application.customer.contact.CreateConstractsActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.application.customer.contact.ConstractInfoResult;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 客户联系人详情
 */

public class CustomerDetailContactDetailActivity extends BaseActivity implements View.OnClickListener {

    private TitleLayout titleLayout;
    private ProgressBar progressBar;
    private Preferences preferences;
    /**
     * Confirmation dialog built in initView; deleteContact attaches its delete callback, and
     * onDestroy dismisses it if it is still open.
     */
    private DeleteDialog deleteDialog;
    /**
     * Shown after a successful load and hidden in favour of errorImage when the server returns a
     * non-zero ResultCode.
     */
    private LinearLayout contentLayout;
    private ImageView errorImage;
    /**
     * Visibility is decided in loadPermissions from the delete permission and whether the contact
     * is the main one.
     */
    private Button deleteButton;
    //姓名
    private TextView nameText;
    //职务
    private TextView titleText;
    //电话
    private TextView telephoneText;
    //电子邮箱
    private TextView mailText;
    //区域
    private TextView areaText;
    //详细地址
    private TextView addressText;
    /**
     * Starts as the intent's copy and is replaced by the server's copy after each successful load,
     * so later edit, dial and delete actions use the fresh data.
     */
    private ConstractInfo contractInfo;
    private CustomerInfo.CustomerMessage customerMessage;
    private TextView genderText;
    private TextView remarkText;
    /**
     * Dial code treated as the default: a customer dial equal to it, or empty, adds no prefix to
     * the shown or dialed number.
     */
    private String defaultDialCode = "+86";

    //获取传递的客户信息及联系人信息
    private void initData() {
        // The extra keys must match the ones the starting screen uses and the ones passed on to
        // the edit screen. Either value can be null if absent, which the later null checks allow
        // for.
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        contractInfo = getIntent().getParcelableExtra("constractsInfoFlag");
    }

    private void initView() {
        preferences = new Preferences(this);
        deleteDialog = new DeleteDialog(this);
        contentLayout= (LinearLayout) findViewById(R.id.ll_content);
        errorImage= (ImageView) findViewById(R.id.iv_error);
        genderText= (TextView) findViewById(R.id.tv_gender);
        remarkText= (TextView) findViewById(R.id.tv_remark);
        nameText = (TextView) findViewById(R.id.tv_name);
        titleText = (TextView) findViewById(R.id.tv_title);
        telephoneText = (TextView) findViewById(R.id.tv_telephone);
        mailText = (TextView) findViewById(R.id.tv_mail);
        areaText = (TextView) findViewById(R.id.tv_area);
        addressText = (TextView) findViewById(R.id.tv_address);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        // The right text starts visible, so the edit action shows until a permission response
        // hides it. The close listener does nothing.
        titleLayout.setCloseVisible(false).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Reads contractInfo when clicked rather than when the listener is built, so it
                // passes the most recently loaded copy.
                Intent intent = new Intent(CustomerDetailContactDetailActivity.this, CreateConstractsActivity.class);
                intent.putExtra("constractsInfoFlag", contractInfo);
                // The key and the other two extras are the ones initData reads, so the edit screen
                // receives data in the same format.
                intent.putExtra("editConstractFlag", true);//标识是编辑联系人，不是新增
                intent.putExtra("customerItemFalg", customerMessage);
                startActivity(intent);
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        // Both the dial icon and the delete button are handled by onClick.
        findViewById(R.id.iv_contact).setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //拨打电话
            case R.id.iv_contact:
                // Without a contact there is no number to dial, so the click is ignored.
                if (contractInfo == null)
                    return;
                String telphone;
                //customerMessage不为空且dial不为空且dial不是"+86"才加上dial
                if (customerMessage != null && !TextUtils.isEmpty(customerMessage.getDial()) && !defaultDialCode.equals(customerMessage.getDial())) {
                    telphone = "tel: " + customerMessage.getDial() + contractInfo.getTelephone();
                } else {
                    telphone = "tel: " + contractInfo.getTelephone();
                }
                // ACTION_DIAL opens the dialer with the number filled in without placing the call,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telphone));
                startActivity(intent);
                break;
            //删除
            case R.id.btn_delete:
                // The isShowing check keeps repeated taps from reopening a dialog that is already
                // open.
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
        setContentView(R.layout.activity_customer_detail_contact_detail);
        // initView must run before deleteContact because the listener is set on the dialog created
        // in initView.
        initView();
        initData();
        deleteContact();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing an open dialog before the activity goes away avoids Android's leaked-window
        // error.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on every return, for example from the edit screen. It
        // uses the ID of the last loaded copy.
        if (contractInfo != null)
            loadContactDetail(contractInfo.getID());
    }

    //删除联系人
    private void deleteContact() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                // Uses whichever contact is loaded when the user confirms. If none is loaded,
                // confirming does nothing.
                if (contractInfo != null)
                    requestDeleteContact(contractInfo.getID());
            }
        });

    }

    //加载联系人详情信息
    private void loadContactDetail(String id) {
        // Hidden again in this request's onFinished callback.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContactUrl + id, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing ResultCode makes getInt throw. The exception is caught below and
                    // the views stay as they were.
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        ConstractInfoResult constractInfoResult = gson.fromJson(result, ConstractInfoResult.class);
                        // Permissions are requested only after this succeeds. On an error code the
                        // edit text and delete button keep their current visibility.
                        contractInfo = constractInfoResult.getResultValue();
                        contentLayout.setVisibility(View.VISIBLE);
                        errorImage.setVisibility(View.GONE);
                        fillContactInfo(contractInfo);
                        //是否能编辑、删除
                        String UserID = preferences.getUserId();
                        String ServiceSpaceID = preferences.getStringValue("ServiceSpaceID");
                        loadPermissions(UserID, ServiceSpaceID);
                    } else {
                        // The content is hidden before ErrorMsg is read, so even if that key is
                        // missing the error image still shows.
                        contentLayout.setVisibility(View.GONE);
                        errorImage.setVisibility(View.VISIBLE);
                        Toast.makeText(CustomerDetailContactDetailActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除联系人
    private void requestDeleteContact(String customerId) {
        String s = ConstantValue.deleteCustomerContactUrl;
        Map<String, String> map = new HashMap<>();
        // Sent as the JSON body {"ContactID": id}. The parameter holds the contact's ID despite
        // its name.
        map.put("ContactID", customerId);
        String json = new Gson().toJson(map);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(s, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Toast.makeText(CustomerDetailContactDetailActivity.this, R.string.delete_success, Toast.LENGTH_SHORT).show();
                        // The screen closes only on success. A failure shows a toast and leaves
                        // the contact displayed.
                        finish();
                    } else {
                        Toast.makeText(CustomerDetailContactDetailActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only passes the error up to the parent callback. The progress bar is still
                // hidden by onFinished.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Overridden with an empty body, so this screen does nothing when launchLogin is called.
     */
    @Override
    protected void launchLogin() {

    }

    //填充联系人信息到布局
    private void fillContactInfo(ConstractInfo info) {
        // A null contact leaves every view unchanged.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getName()))
                nameText.setText(info.getName());
            int gender = info.getGender();
            // 1 shows male, 2 shows female, and any other value, including 0, shows unknown.
            if (gender == 1) {
                genderText.setText("男");
            } else if (gender == 2) {
                genderText.setText("女");
            } else {
                genderText.setText("未知");
            }

            // An empty telephone leaves the previous text in place, unlike address, area, mail and
            // title, which are cleared. Example: dial "+1" and telephone "5551234" display "+1
            // 5551234".
            if (!TextUtils.isEmpty(info.getTelephone())) {//手机
                if (customerMessage != null) {
                    if (!TextUtils.isEmpty(customerMessage.getDial()) && !defaultDialCode.equals(customerMessage.getDial())) {
                        String phone = customerMessage.getDial() + " " + info.getTelephone();
                        telephoneText.setText(phone.trim());

                    } else {
                        telephoneText.setText(info.getTelephone());
                    }
                } else {
                    telephoneText.setText(info.getTelephone());
                }

            }
            // Empty values are set to "" so a value from an earlier load does not remain after a
            // reload.
            if (!TextUtils.isEmpty(info.getAddress())) {//详细地址
                addressText.setText(info.getAddress());
            } else {
                addressText.setText("");
            }
            if (!TextUtils.isEmpty(info.getArea())) {//区域
                areaText.setText(info.getArea());
            } else {
                areaText.setText("");
            }
            if (!TextUtils.isEmpty(info.getMail())) {//邮箱
                mailText.setText(info.getMail());
            } else {
                mailText.setText("");
            }
            if (!TextUtils.isEmpty(info.getTitle())) {//职务
                titleText.setText(info.getTitle());
            } else {
                titleText.setText("");
            }
            // An empty remark is not cleared, so earlier text stays.
            if (!TextUtils.isEmpty(info.getRemark())) {//备注
                remarkText.setText(info.getRemark());
            }
        }
    }

    //获取是否能编辑、删除权限
    private void loadPermissions(String customerId, String serviceSpaceId) {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerPermissionsUrl + "?serviceSpaceId=" + serviceSpaceId + "&userId=" + customerId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        Gson gson = new Gson();
                        CustomerPermissions customerPermissions = gson.fromJson(result, CustomerPermissions.class);
                        CustomerPermissions.ResultValueEntity resultValue = customerPermissions.getResultValue();
                        // The edit text is shown exactly when canEditContact is true, overriding
                        // the default set in initView.
                        if (resultValue.getCanEditContact()) {
                            titleLayout.setRightTextVisible(true);
                        } else {
                            titleLayout.setRightTextVisible(false);
                        }
                        // The main contact never shows the delete button, even with permission. If
                        // contractInfo is null the button's visibility is left as it was.
                        if (resultValue.getCanDeleteContact()) {
                            if (contractInfo != null)
                                if (contractInfo.isMain()) {
                                    deleteButton.setVisibility(View.GONE);
                                } else {
                                    deleteButton.setVisibility(View.VISIBLE);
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
