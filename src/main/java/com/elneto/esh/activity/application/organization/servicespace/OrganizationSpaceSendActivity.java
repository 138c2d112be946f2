/*
 * Confirms deletion of the selected space data types with an SMS validation code. initData reads
 * the "list" extra, shows the administrator's masked phone number and collects the type ids.
 * Tapping tv_code posts to sendValidCodeUrl, and on ResultCode 0 a Handler counts the label down
 * once per second. Tapping btn posts the entered code and the ids to deleteSpaceDataUrl, and the
 * activity finishes on ResultCode 0.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicespace.OrganizationServiceSpaceDataTypeListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

//organization_space_send
public class OrganizationSpaceSendActivity extends BaseAnnotationActivity {

    /**
     * Seconds left before a new code can be requested, decremented by the handler and reset to 60
     * when it reaches zero.
     */
    private int countdownSeconds = 60;
    /**
     * Rebuilt in initData from the received beans and sent as SpaceDataTypeList.
     */
    private ArrayList<Integer> dataTypeIds = new ArrayList<>();
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Shared by the handler's check and by onFinished's hasMessages test; the handler reposts with
     * the literal 100, which equals it.
     */
    private final int countdownMessageWhat = 100;
    /**
     * Created during construction on the main thread, so handleMessage runs there and can update
     * tv_code.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == countdownMessageWhat) {
                // Starting at 60, the first tick shows 59 at once and each later tick comes one
                // second after the last. The tick at 59 seconds shows 0, and the next one finds 0,
                // resets the count and makes the label clickable again.
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    tv_code.setText(countdownSeconds + "秒后重发");
                    // Each tick schedules the next, so while counting exactly one tick is queued.
                    countdownHandler.sendEmptyMessageDelayed(100, 1000);
                } else {
                    countdownSeconds = 60;
                    tv_code.setClickable(true);
                    tv_code.setText("获取验证码");
                }
            }
        }
    };
    private ArrayList<OrganizationServiceSpaceDataTypeListBean.ResultValueBean> selectedDataTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.organization_space_send;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The caller must supply an ArrayList under "list", because the loop below dereferences
        // it.
        selectedDataTypes = (ArrayList<OrganizationServiceSpaceDataTypeListBean.ResultValueBean>) intent.getSerializableExtra("list");
        tv_phone.setText("点击“获取验证码”按钮，系统将给服务空间管理员【" + CommonUtil.maskPhone(getPreferences().getUserPhoneNumber()) + "】发送手机验证码，正确输入验证码才能删除。");
        // Cleared first so that running initData again does not duplicate ids.
        dataTypeIds.clear();
        for (int i = 0; i < selectedDataTypes.size(); i++) {
            dataTypeIds.add(selectedDataTypes.get(i).getServiceNetWorkDataType());
        }

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        hideLoadingDialog();
    }

    @OnClick({R.id.tv_code, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                requestValidCode();
                break;
            case R.id.btn:
                // An empty code is rejected locally without a request.
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showToast("请输入验证码");
                    return;
                }
                // The request is sent only when CommonUtil.isNotRapidClick returns true.
                if (CommonUtil.isNotRapidClick()) {
                    submitDeleteWithCode();
                }

                break;
        }
    }


    /**
     * deleteSpaceDataUrl
     */
    private void submitDeleteWithCode() {
        // Disabled until onFinished re-enables it, which blocks duplicate submissions while a
        // request is pending.
        btn.setClickable(false);
        showLoadingDialog();
        // A raw Map lets string, id and list values share one JSON object, and Gson writes
        // dataTypeIds as a JSON array under the server's key names.
        Map map = new HashMap();
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("UserID", getPreferences().getUserId());
        map.put("ValidCode", et_code.getText().toString());
        map.put("SpaceDataTypeList", dataTypeIds);
        String json = new Gson().toJson(map);

        HttpRequestUtils.httpPostJson(ConstantValue.deleteSpaceDataUrl, json, new HttpCommonCallBackListener() {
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
                    hideLoadingDialog();
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing ResultCode makes getInt throw and lands in the catch, with no
                    // toast.
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Zero means the deletion succeeded, and any other code is reported as a wrong
                    // validation code.
                    if (resultCode == 0) {
                        showToast("删除成功");
                        finish();
                    } else {
                        showToast("请输入正确的验证码");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                }


            }


        });

    }

    /**
     * sendValidCodeUrl
     */

    private void requestValidCode() {

        Map map = new HashMap();
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("UserID", getPreferences().getUserId());
        String json = new Gson().toJson(map);
        // Disabled before posting so a second tap cannot send another request.
        tv_code.setClickable(false);
        HttpRequestUtils.httpPostJson(ConstantValue.sendValidCodeUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // A running countdown always has a tick queued, so the label stays disabled.
                // Otherwise, as after a failed or rejected send, it becomes clickable again.
                if (!countdownHandler.hasMessages(countdownMessageWhat)) {
                    tv_code.setClickable(true);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    hideLoadingDialog();
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // The label is disabled while the request is pending and the countdown
                        // starts only once the server accepts it. On failure the label is made
                        // clickable again so the user can retry.
                        tv_code.setClickable(false);
                        // The first tick is posted without delay, so the label shows 59 right
                        // away.
                        countdownHandler.sendEmptyMessage(countdownMessageWhat);
                    } else {
                        showToast("验证码发送失败，请稍后重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                }


            }


        });
    }

}
