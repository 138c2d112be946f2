/*
 * Lets the user choose a principal staff member, optional collaborating staff and a remark for a
 * work order, then posts them as JSON. initData picks one of three modes from intent extras, and
 * each mode fixes the submit URL. In snatch mode the current user is the fixed principal. In
 * re-dispatch mode the current assignment is loaded from the server first. Otherwise it is a fresh
 * dispatch. Two picker activities are started for a result, and their selections come back through
 * onActivityResult into principalPerson and synergeticPersons. The save button packs both into a
 * DispatchOrderInfo. initData writes to titleLayout and nameView, so it relies on the views being
 * looked up in initView first.
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.StaffInfo;
import com.elneto.esh.domain.workorder.DispatchOrderInfo;
import com.elneto.esh.domain.workorder.WorkerInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DispatchOrderActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private TitleLayout titleLayout;
    private TextView nameView;
    private TextView synergeticNamesView;
    private EditText remarkView;
    private Button submitButton;
    private boolean fromFragmentIndex;//判断从哪里进来
    private String workOrderId;
    /**
     * Set once in initData from the mode, and read by submitDispatch as the POST target.
     */
    private String requestUrl;
    /**
     * Stays null until snatch mode, a picker result or the re-dispatch load sets it; save refuses
     * a null principal or one with an empty staff ID.
     */
    private StaffInfo principalPerson;
    /**
     * Passed to both pickers as the current collaborator selection; its contents are replaced in
     * place when a pick comes back.
     */
    private ArrayList<StaffInfo> synergeticPersons = new ArrayList<>();
    /**
     * The two request codes tell onActivityResult which picker returned.
     */
    private final int principalRequestCode = 10001;
    private final int synergeticRequestCode = 10002;
    private boolean isEdited;
    private boolean isSnatch;

    @Override
    public void initData() {
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isSnatch = getIntent().getBooleanExtra("isSnatch", false);
        // Snatch and fresh-dispatch modes hide the loading dialog here at once; re-dispatch leaves
        // it up until loadDispatchInfo's onFinished.
        if (isSnatch) {
            requestUrl = ConstantValue.snatchWorkUrl;
            titleLayout.setTitle("我要接单");
            StaffInfo staffInfo = new StaffInfo();
            staffInfo.setStaffID(getPreferences().getUserId());
            staffInfo.setName(getPreferences().getUserName());
            principalPerson = staffInfo;
            nameView.setText(principalPerson.getName());
            hideLoadingDialog();
        } else {
            if (isEdited) {
                requestUrl = ConstantValue.reDispatchUrl;
                titleLayout.setTitle("重新派工");
                //请求数据
                loadDispatchInfo(workOrderId);
            } else {
                requestUrl = ConstantValue.dispatchUrl;
                titleLayout.setTitle("工单派工");
                hideLoadingDialog();
            }
        }
    }

    @Override
    public void initView() {
        titleLayout = findViewById(R.id.title);
        submitButton = findViewById(R.id.bt_save);
        titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing goes back to the main screen, using fromFragmentIndex to choose where,
                // and then ends this activity.
                intent2Main(fromFragmentIndex);
                finish();
            }
        });
        findViewById(R.id.rl_duty_person).setOnClickListener(this);
        findViewById(R.id.rl_synergic_person).setOnClickListener(this);
        findViewById(R.id.bt_save).setOnClickListener(this);
        nameView = findViewById(R.id.tv_name);
        synergeticNamesView = findViewById(R.id.tv_synergic_person);
        remarkView = findViewById(R.id.et_remark);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_order_layout;
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK with a non-null intent is applied, so a cancelled pick keeps the earlier
        // selection.
        if (requestCode == principalRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            principalPerson = intent.getParcelableExtra("Data");
            // The name label is refreshed only when the "Data" extra held a staff member.
            if (principalPerson != null) {
                nameView.setText(principalPerson.getName());
            }
        } else if (requestCode == synergeticRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            ArrayList<StaffInfo> tempSynergeticPersons = intent.getParcelableArrayListExtra("Data");
            // The label is built from the returned list before the field is updated; for example,
            // picking A and B shows "A,B".
            StringBuilder stringBuilder = joinStaffNames(tempSynergeticPersons);
            synergeticNamesView.setText(stringBuilder.toString());
            // Clearing before addAll makes the new pick replace the earlier collaborators instead
            // of appending to them.
            synergeticPersons.clear();
            synergeticPersons.addAll(tempSynergeticPersons);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_synergic_person:
                Intent intent2SynergeticActivity = new Intent(this, WorkOrderChooseSynergyActivity.class);
                // Both pickers receive the principal and the collaborators, so each one knows the
                // other selection.
                intent2SynergeticActivity.putExtra("selectedStaffInfoFlag", synergeticPersons);
                intent2SynergeticActivity.putExtra("workOrderId", workOrderId);
                intent2SynergeticActivity.putExtra("staffInfoFlag", principalPerson);
                startActivityForResult(intent2SynergeticActivity, synergeticRequestCode);
                break;
            case R.id.rl_duty_person:
                // In snatch mode the principal is the logged-in user and cannot be changed;
                // tapping only shows a toast.
                if (isSnatch) {
                    showToast("不能编辑");
                } else {
                    Intent intent2PrincipalActivity = new Intent(this, WorkOrderChoosePrincipalActivity.class);
                    intent2PrincipalActivity.putExtra("workOrderId", workOrderId);
                    intent2PrincipalActivity.putExtra("staffInfoFlag", principalPerson);
                    intent2PrincipalActivity.putExtra("selectedStaffInfoFlag", synergeticPersons);
                    startActivityForResult(intent2PrincipalActivity, principalRequestCode);
                }
                break;
            case R.id.bt_save:
                // A principal with a non-empty staff ID is the one required field; collaborators
                // and the remark may be empty.
                if (principalPerson == null || TextUtils.isEmpty(principalPerson.getStaffID())) {
                    Toast.makeText(DispatchOrderActivity.this, "请选择负责人", Toast.LENGTH_SHORT).show();
                } else {
                    DispatchOrderInfo dispatchOrderInfo = new DispatchOrderInfo();
                    dispatchOrderInfo.setUserID(getPreferences().getUserId());
                    dispatchOrderInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
                    dispatchOrderInfo.setWorkOrderID(workOrderId);
                    dispatchOrderInfo.setRemark(remarkView.getText().toString());
                    dispatchOrderInfo.setPrincipalPerson(principalPerson);
                    dispatchOrderInfo.setSynergeticPersons(synergeticPersons);
                    // The request is built only when CommonUtil.isNotRapidClick returns true,
                    // which filters repeated taps on save.
                    if (CommonUtil.isNotRapidClick()) {
                        String dispatchStr = new Gson().toJson(dispatchOrderInfo);
                        submitDispatch(dispatchStr);
                    }
                }
                break;
        }
    }

    /**
     * 提交派工信息到后台
     */
    private void submitDispatch(String mDispatchString) {
        // The button stays unclickable until onFinished re-enables it, so a second submit cannot
        // start while one is in flight.
        submitButton.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(requestUrl, mDispatchString, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String resultStr) {
                super.onSuccess(resultStr);
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    int result = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes the screen and shows a success toast; any other code
                    // shows the server's ErrorMsg and keeps the form open.
                    if (result == 0) {
                        finish();
                        showToast("成功");
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {

                    // Unparseable responses are only logged; the form stays as it is.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 异步加载派工信息
     */
    private void loadDispatchInfo(String workOrderId) {
        // The work order ID is appended directly to the base URL with no encoding.
        HttpRequestUtils.httpGet(ConstantValue.getDispatchServicePersonUrl + workOrderId, new HttpCommonCallBackListener() {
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
            public void onSuccess(String resultStr) {
                super.onSuccess(resultStr);
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    int result = jsonObject.getInt("ResultCode");
                    // On ResultCode 0 the whole response is parsed again with Gson to read the
                    // current principal, collaborators and remark into the form fields.
                    if (result == 0) {
                        Gson gson = new Gson();
                        WorkerInfoResult dispatchOrderInfoResult = gson.fromJson(resultStr, WorkerInfoResult.class);
                        DispatchOrderInfo dispatchOrderInfo = dispatchOrderInfoResult.getResultValue();
                        principalPerson = dispatchOrderInfo.getPrincipalPerson();
                        synergeticPersons.addAll(dispatchOrderInfo.getSynergeticPersons());
                        nameView.setText(principalPerson.getName());
                        StringBuilder stringBuilder = joinStaffNames(synergeticPersons);
                        //显示协同人
                        synergeticNamesView.setText(stringBuilder.toString());
                        //显示备注信息
                        if (!TextUtils.isEmpty(dispatchOrderInfo.getRemark())) {
                            remarkView.setText(dispatchOrderInfo.getRemark());
                            // Moves the cursor to the end of the prefilled remark so typing
                            // continues after it.
                            remarkView.setSelection(dispatchOrderInfo.getRemark().length());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Joins names with a comma between them and none trailing: [A, B, C] gives "A,B,C", and an
     * empty list gives "". The list must not be null.
     */
    private StringBuilder joinStaffNames(ArrayList<StaffInfo> synergeticPersons) {
        StringBuilder stringBuilder = new StringBuilder();
        if (synergeticPersons.size() > 0) {
            for (int i = 0; i < synergeticPersons.size(); i++) {
                stringBuilder.append(synergeticPersons.get(i).getName());
                if (i < synergeticPersons.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder;
    }
}
