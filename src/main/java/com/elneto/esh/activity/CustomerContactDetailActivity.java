/*
 * Shows one customer contact, loaded by the "id" intent extra, with call, edit and delete actions.
 * Each onResume starts two independent GETs: one for permissions, which controls the edit link and
 * the delete button, and one for the contact itself. Either request may finish first, so both
 * callbacks work out the delete button's visibility from canDeleteContact and contact, and
 * whichever finishes second settles it. Views come from the generated binder, clicks arrive in
 * onViewClicked, and delete confirmations are routed through the DeleteDialog wired in
 * addListneer.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.ConstractInfo;
import com.elneto.esh.domain.ConstractInfoResult;
import com.elneto.esh.domain.CustomerPermissions;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DeleteDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人详情
 */
public class CustomerContactDetailActivity extends BaseAnnotationActivity {

    /**
     * These view fields are package-private because the generated binder assigns them directly and
     * nulls them on unbind.
     */
    TextView tv_customer;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_mail;
    TextView tv_area;
    TextView tv_address;
    ImageView iv_callTel;
    TextView tv_remark;
    TextView tv_sex;
    TextView tv_position;
    Button btn;
    TextView tv_edit;
    private String contactId;
    private DeleteDialog deleteDialog;
    /**
     * Null until loadContact succeeds. Delete, dial and edit all read it.
     */
    private ConstractInfo contact;
    private String dialCode = "+86";
    /**
     * Stays false until permissions load. loadContact reads it to decide whether it may show the
     * delete button.
     */
    private boolean canDeleteContact;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contact_detail;
    }

//    删除联系人
    private void deleteContact() {
        Map<String, String> deleteParams = new HashMap<>();
        deleteParams.put("ContactID", contact.getID());
        String deleteCustomerContactUrl = "http://api.service.example/newapi/Customer/DeleteCustomerContact";
        // The loading dialog shown here is hidden in onFinished.
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(deleteCustomerContactUrl, deleteParams, new HttpCommonCallBackListener() {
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
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 shows the success toast and closes the screen. Any other code
                    // shows the failure toast and stays.
                    if (resultCode == 0) {
                        Toast.makeText(CustomerContactDetailActivity.this, R.string.delete_success, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(CustomerContactDetailActivity.this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void addListneer() {
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDeleteClick() {

                deleteContact();
            }
        });
    }

    @Override
    public void initData() {
        // The ID is read from the "id" extra and used as the contactId query parameter in
        // loadContact.
        contactId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    private void loadPermissions() {
        // Permissions are scoped by the service space ID and user ID stored in preferences.
        String url = "http://api.service.example/newapi/ServicePerson/GetCustomerPermissions?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String url) {
                super.onSuccess(url);

                try {
                    JSONObject jsonObject = new JSONObject(url);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        CustomerPermissions customerPermissions = gson.fromJson(url, CustomerPermissions.class);
                        CustomerPermissions.ResultValueEntity permission = customerPermissions.getResultValue();
                        // The edit link is shown only when the permission allows editing the
                        // contact.
                        if (permission.getCanEditContact()) {
                            tv_edit.setVisibility(View.VISIBLE);
                        } else {
                            tv_edit.setVisibility(View.GONE);
                        }

                        // Stored so that loadContact can apply the same rule if the contact
                        // arrives after the permissions.
                        canDeleteContact = permission.getCanDeleteContact();
                        if (canDeleteContact) {
                            // If the contact has not loaded yet, the button is left as it is and
                            // loadContact sets it later. A main contact never gets the delete
                            // button, even with permission.
                            if (contact != null) {
                                if (contact.isMain()) {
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

    /**
     * Hides the loading dialog when the request ends, but does not show one itself.
     */
    private void loadContact() {
        String contactUrl = "http://api.service.example/newapi/Customer/GetCustomerContact?contactId=" + contactId;

        HttpRequestUtils.httpGet(contactUrl, new HttpCommonCallBackListener() {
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
                        Gson gson = new Gson();
                        ConstractInfoResult constractInfoResult = gson.fromJson(url, ConstractInfoResult.class);
                        contact = constractInfoResult.getResultValue();
                        showContact(contact );
                        if (contact != null && canDeleteContact) {
                            // The same rule as in loadPermissions. Example: delete is allowed and
                            // contact.isMain() is true, so the button is GONE. If delete is
                            // allowed and the contact is not main, it is VISIBLE.
                            btn.setVisibility(contact.isMain() ? View.GONE : View.VISIBLE);
                        }
                    } else {
                        // Any non-zero code shows the server's ErrorMsg. If that key is missing,
                        // getString throws and the catch below only prints it.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadPermissions();
        loadContact();
    }

    /**
     * Dispatches on the clicked view's ID. Only IDs listed in a case do anything.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setTip("您确认要删除该联系人吗？");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_callTel:
                if (contact != null) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. The URI joins the dial code and telephone with no separator.
                    String telUrl = "tel: " + contact.getDial() + contact.getTelephone();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(telUrl)));
                }
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(this, CreateCustomerContactActivity.class);
                // Passes the loaded contact with editConstractFlag true, so the create screen
                // opens for editing.
                intent.putExtra("constractsInfoFlag", contact);
                intent.putExtra("editConstractFlag", true);
                startActivity(intent);
                break;
            case R.id.iv_home:
                Intent intent1=new Intent(this,MainActivity.class);
                // MainActivity is started with fragment_type 3.
                intent1.putExtra("fragment_type",3);
                startActivity(intent1);
                break;
        }
    }
    /**
     * Does nothing for a null contact. Each optional field either gets its value or, where an else
     * branch exists, a placeholder text. An empty name leaves the previous text unchanged.
     */
    private void showContact(ConstractInfo contact) {
        if (contact == null) {
            return;
        }
        tv_customer.setText(contact.getCustomerName());
        if (contact != null) {
            if (!TextUtils.isEmpty(contact.getName())) {
                tv_name.setText(contact.getName());
            }
            int sex = contact.getGender();
            // Gender 1 and 2 get their own labels, and every other value, including 0, gets the
            // third label.
            if (sex == 1) {
                tv_sex.setText("男");
            } else if (sex == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("保密");
            }

        }
        if (!TextUtils.isEmpty(contact.getTelephone())) {
            // The dial code and telephone are joined with a space and then trimmed. Example: dial
            // "+86" and phone "123" give "+86 123", while an empty dial code gives " 123", which
            // is trimmed to "123".
            String phone = contact.getDial() + " " + contact.getTelephone();
            tv_phone.setText(phone.trim());
        } else {
            tv_phone.setText("暂无联系电话");
        }
        if (!TextUtils.isEmpty(contact.getAddress())) {
            tv_address.setText(contact.getAddress());
        } else {
            tv_address.setText("暂无详细地址信息");
        }
        if (!TextUtils.isEmpty(contact.getArea())) {
            tv_area.setText(contact.getArea());
        } else {
            tv_area.setText("暂无区域信息");
        }
        if (!TextUtils.isEmpty(contact.getMail())) {
            tv_mail.setText(contact.getMail());
        } else {
            tv_mail.setText("暂无邮箱信息");
        }
        if (!TextUtils.isEmpty(contact.getTitle())) {
            tv_position.setText(contact.getTitle());
        } else {
            tv_position.setText("暂无职位信息");
        }
        if (!TextUtils.isEmpty(contact.getRemark())) {
            tv_remark.setText(contact.getRemark());
        } else {
            tv_remark.setText("暂无备注信息");
        }
    }
}
