/*
 * Lets the user pick a customer and then one of that customer's contacts, then posts a request
 * that links the mail id from the launch intent to that pair. The customer and contact pickers are
 * started for result with request codes 1001 and 1002. onActivityResult copies their choices into
 * customerId, contactId and the text views. onViewClicked enforces the order: picking a contact
 * and submitting are both refused until a customer is set. linkEmailToCustomer makes the button
 * unclickable while the request runs and closes the screen when ResultCode is 0.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关联客户
 */
public class CallCenterEmailLinkCustomerActivity extends BaseAnnotationActivity {
    TextView tv_customer;
    TextView tv_contact;
    TitleLayout tl;
    Button btn;
    private String mailId;
    /**
     * Starts as an empty string, so the TextUtils.isEmpty checks report "no customer" until the
     * picker returns one.
     */
    private String customerId="";
    private String customerName;

    private String contactId;
    private String contactName;

    /**
     * Passed to the contact picker as the dial code. Nothing in this class changes it.
     */
    private  String phoneAreaCode="+86";
    /**
     * Kept so that reopening the contact picker passes in the current choice. It is reset to null
     * whenever the customer changes.
     */
    private ContractsInfo.ResultValueEntity selectedContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_email_link_customer;
    }

    @Override
    public void initData() {
        // Read once here and sent as MailID. It is null if the intent has no such extra.
        mailId = getIntent().getStringExtra("mailID");
        tl.setTitle(getIntent().getStringExtra("title"));

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 3 and does not call finish on this
                // screen.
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

        // Handles the customer picker's result. A cancelled pick or missing data leaves the
        // current selection unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customerInfo = data.getParcelableExtra("Data");
            customerId = customerInfo.getID();
            customerName = customerInfo.getName();

            tv_customer.setText(customerName);
            // A new customer brings its own contact name and id, so these replace the previous
            // contact and selectedContact is dropped.
            tv_contact.setText(customerInfo.getContact());
            contactId = customerInfo.getContactID();
            selectedContact = null;


        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            // Only the contact changes here. customerId keeps the value chosen earlier.
            selectedContact = data.getParcelableExtra("Data");
            contactId = selectedContact.getID();
            contactName = selectedContact.getName();

            tv_contact.setText(contactName);
        }


    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn: // link button
                // The customer is checked first. Example: with customerId "" and contactId null,
                // the user gets the prompt to choose a customer.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                } else if (TextUtils.isEmpty(contactId)) {
                    showToast("请选择联系人");
                }else {
                    linkEmailToCustomer();
                }

                break;
            case R.id.ll_contact: // contact picker
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                } else {
                    Intent contactIntent = new Intent(this, ChooseContactActivity.class);
                    // Passes customerId so the contact picker knows which customer's contacts to
                    // offer.
                    contactIntent.putExtra(ChooseContactActivity.contractFlag, customerId);
                    contactIntent.putExtra(ChooseContactActivity.contractItemFlag, selectedContact);
                    contactIntent.putExtra(ChooseContactActivity.nationDialFlag, phoneAreaCode);
                    startActivityForResult(contactIntent, 1002);
                }
                break;
            case R.id.ll_customer: // customer picker
                Intent intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    private void linkEmailToCustomer() {
        // The button is made unclickable before the request so repeated taps do not post again.
        // onFinished makes it clickable again after success or error.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.relationCustomerMailCustomerUrl;
        Map<String, String> map = new HashMap<>();
        map.put("MailID", mailId);
        map.put("CustomerID", customerId);
        map.put("CustomerContactID", contactId);
        // The network, space and user ids come from stored preferences, not from anything chosen
        // on this screen.
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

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
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        finish();
                        showToast("关联成功");
                    } else {
                        // A non-zero ResultCode shows the server's ErrorMsg and keeps the screen
                        // open, so the user can submit again.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
