/*
 * Shows one customer contact, found by the id in the launching intent, and lets the user dial it,
 * open the editor or delete it. Each onResume fetches the contact and binds it into the text
 * views. Only after that succeeds does it fetch the user's customer permissions, which decide
 * whether the title bar's right text (edit) and the delete button appear. Clicks on the call icon
 * and the button arrive through onViewClicked from the view binder. Deletion goes through a
 * confirmation DeleteDialog whose callback posts the contact id and finishes the screen on
 * success.
 */
package com.elneto.esh.activity.application.customer.contact;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.contact.ConstractInfo;
import com.elneto.esh.domain.application.customer.contact.ConstractInfoResult;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户联系人详情
 */

public class CustomerContactDetailActivity extends BaseAnnotationActivity {

    TextView tv_customer;
    TextView tv_name;
    TextView tv_sex;
    TextView tv_position;
    TextView tv_phone;
    TextView tv_mail;
    TextView tv_area;
    TextView tv_address;
    ImageView iv_callTel;
    TextView tv_remark;
    Button btn;
    TitleLayout tl;
    private String dialCode = "+86";
    /**
     * Null until the first successful load; the dial, edit and delete paths all read it.
     */
    private ConstractInfo contactInfo;
    private String contactId;
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contact_detail;
    }

    /**
     * Relies on deleteDialog already existing, which initView creates, so this must run after
     * initView.
     */
    @Override
    public void addListneer() {
        deleteDialog.setOnDeleteItemClickListener(() -> {
            deleteContact();
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // May be null if the caller sent no "id" extra; it is appended to the request URL as is.
        contactId = intent.getStringExtra("id");
    }

    @Override
    public void initView() {
        deleteDialog = new DeleteDialog(this);
        // The right text starts hidden and is only revealed by loadPermissions once edit
        // permission is confirmed.
        tl.setCloseVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close navigates to MainActivity with fragment_type 3 instead of just finishing
                // this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent(CustomerContactDetailActivity.this, CreateCustomerContactActivity.class);
                // Passes the currently loaded contact; if no load has succeeded yet this is null.
                intent.putExtra("constractsInfoFlag", contactInfo);
                intent.putExtra("editConstractFlag", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the edit screen shows the updated
        // contact.
        loadContactInfo();
    }

    private void loadContactInfo() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContactUrl + contactId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                try {
                    JSONObject object = new JSONObject(url);
                    // A ResultCode of 0 means success. Any other code shows the server's ErrorMsg
                    // and leaves the views and permissions untouched.
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        ConstractInfoResult constractInfoResult = new Gson().fromJson(url, ConstractInfoResult.class);
                        contactInfo = constractInfoResult.getResultValue();
                        bindContactInfo(contactInfo);
                        // Permissions are requested only after contactInfo is set, because the
                        // delete-button decision reads contactInfo.isMain().
                        loadPermissions();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadPermissions() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerPermissionsUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                try {
                    JSONObject object = new JSONObject(url);
                    int resultCode = object.getInt("ResultCode");
                    if (resultCode == 0) {
                        CustomerPermissions customerPermissions = new Gson().fromJson(url, CustomerPermissions.class);
                        CustomerPermissions.ResultValueEntity resultValueEntity = customerPermissions.getResultValue();

                        // Edit visibility is set on both branches, so a revoked permission hides
                        // the edit text again on the next resume.
                        if (resultValueEntity.getCanEditContact()) {
                            tl.setRightTextVisible(true);
                        } else {
                            tl.setRightTextVisible(false);
                        }

                        // The delete button shows only when deletion is allowed and the contact is
                        // not the main one. If contactInfo were null here, the button's current
                        // visibility would be kept.
                        if (resultValueEntity.getCanDeleteContact()) {
                            if (contactInfo != null) {
                                if (contactInfo.isMain()) {
                                    btn.setVisibility(View.GONE);
                                } else {
                                    btn.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            btn.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_callTel:
                if (contactInfo != null) {
                    // Dial code and number are joined with no separator, e.g. dial "+86" and
                    // telephone "12345" give "tel: +8612345". ACTION_DIAL only opens the dialer,
                    // so no call permission is needed.
                    String phonenummber = "tel: " + contactInfo.getDial() + contactInfo.getTelephone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phonenummber));
                    startActivity(intent);
                }
                break;
            case R.id.btn:
                // The isShowing check stops a second tap from re-showing an open dialog. The
                // message is set after show().
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认要删除该联系人吗？");
                }
                break;
        }
    }

    /**
     * Runs only from the dialog's confirm callback and expects contactInfo to have been loaded,
     * since its ID is the request body {"ContactID": id}.
     */
    private void deleteContact() {
        String url = ConstantValue.deleteCustomerContactUrl;
        Map<String, String> map = new HashMap<>();
        map.put("ContactID", contactInfo.getID());

        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.delete_contact_succeed);
                        // On success the screen closes, because the contact it displays no longer
                        // exists.
                        finish();
                    } else {
                        showToast(R.string.delete_contact_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindContactInfo(ConstractInfo contractInfo) {
        if (contractInfo == null) {
            return;
        }
        tv_customer.setText(contractInfo.getCustomerName());
        // Always true after the early return above; the gender mapping inside uses 1 and 2, and
        // any other value gets the third label.
        if (contractInfo != null) {
            if (!TextUtils.isEmpty(contractInfo.getName())) {
                tv_name.setText(contractInfo.getName());
            }
            int sex = contractInfo.getGender();
            if (sex == 1) {
                tv_sex.setText("男");
            } else if (sex == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("保密");
            }
        }
        if (!TextUtils.isEmpty(contractInfo.getTelephone())) {
            // Dial code and number are joined with a space, and trim drops the leading space when
            // the dial code is empty, e.g. "" and "12345" give "12345".
            String s = contractInfo.getDial() + " " + contractInfo.getTelephone();
            tv_phone.setText(s.trim());
        } else {
            // Cleared explicitly so a reload with no number does not leave the previous number
            // visible.
            tv_phone.setText("");
        }
        tv_address.setText(contractInfo.getAddress());
        tv_area.setText(contractInfo.getArea());
        tv_mail.setText(contractInfo.getMail());
        tv_position.setText(contractInfo.getTitle());
        tv_remark.setText(contractInfo.getRemark());

    }
}
