/*
 * Screen for writing or editing a free-text dynamic entry on a customer product. initData reads
 * the product ID and an optional process ID from the intent. When a process ID is present, the
 * existing description is loaded into the remark field and saving goes to the edit URL; otherwise
 * saving goes to the create URL. The button checks that the text is not empty and then posts the
 * entry as JSON. A ResultCode of 0 closes the screen.
 */
package com.elneto.esh.activity.application.product.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductDetailProcessDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailCreateProcessActivity extends BaseAnnotationActivity {
    EditText et_remark;
    Button btn;

    private String customerProductId;
    private String processId;


    /**
     * 初始化事件
     */
    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail_create_process;
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // CustomerProductID is sent with every save. processId chooses between edit and create
        // mode, both here and in submitProcess.
        customerProductId = getIntent().getStringExtra("CustomerProductID");
        processId = getIntent().getStringExtra("processId");
        // An existing entry is fetched only in edit mode; in create mode the field starts empty.
        if (!TextUtils.isEmpty(processId)) {
            loadProcessDetail();
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        hideLoadingDialog();
        // Forces focus and a visible cursor onto the remark field so the user can type straight
        // away.
        et_remark.requestFocus();
        et_remark.setFocusable(true);
        et_remark.setFocusableInTouchMode(true);
        et_remark.setCursorVisible(true);//重新获得光标
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Empty text stops here with a toast. Text made only of spaces is not empty to
                // TextUtils, so it passes.
                if (TextUtils.isEmpty(et_remark.getText().toString())) {
                    showToast("请输入产品动态内容");
                    return;
                }
                // The tap is acted on only when CommonUtil.isNotRapidClick returns true; otherwise
                // it is dropped without a message.
                if (CommonUtil.isNotRapidClick()) {
                    submitProcess();
                }
                break;
        }
    }


    private void submitProcess() {
        // The button stays unclickable for the whole request and is made clickable again only in
        // onFinished, so a second save cannot be started meanwhile.
        btn.setClickable(false);
        showLoadingDialog();
        String url = "";
        // A non-empty processId selects the edit endpoint and also adds the ID field below; a null
        // or empty one selects create.
        if (!TextUtils.isEmpty(processId)) {
            url = ConstantValue.editCustomerProductProcessUrl;
        } else {
            url = ConstantValue.createCustomerProductProcessUrl;
        }
        Map<String, String> map = new HashMap<>();
        // The service space, user and service network IDs come from stored preferences. Remark is
        // always sent as an empty string, and the typed text goes in Description.
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("CustomerProductID", customerProductId);
        map.put("Description", et_remark.getText().toString());//描述
        map.put("HandlerID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("Remark", "");
        if (!TextUtils.isEmpty(processId)) {
            map.put("ID", processId);
        }
        String bodyString = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(url, bodyString, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 counts as success and finishes the screen. Any other code shows
                    // the server's ErrorMsg and keeps the text for another try. A body that is not
                    // JSON, or that lacks ResultCode, is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // onFinished is the only place that restores the button and hides the loading
                // dialog.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    private void loadProcessDetail() {
        // The query carries the process id together with the service space, service network,
        // network type and user taken from preferences.
        String url = ConstantValue.getCustomerProductProcessByIdUrl + "?id=" + processId +
                "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On success the whole body is parsed again with Gson, and only the
                    // description is put in the field. A non-zero ResultCode leaves the field
                    // unchanged and shows no message.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProductDetailProcessDetailBean processBean = new Gson().fromJson
                                (result, ProductDetailProcessDetailBean.class);
                        ProductDetailProcessDetailBean.ResultValueBean resultValueBean = processBean.getResultValue();
                        et_remark.setText(resultValueBean.getDescription());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
