/*
 * Lets a user assign a work order to one principal staff member, any number of synergetic staff
 * and a remark, then posts all of it as JSON. initData reads the work order id and flags from the
 * launching intent. In edit mode it posts to the re-dispatch endpoint and first loads the existing
 * assignment to fill the form. Two picker activities are started for result with separate request
 * codes, and onActivityResult writes their picks into principalPerson and synergeticPersons. That
 * shared state is sent back to both pickers as extras and is read by the confirm step, which only
 * submits once a principal with a staff id is set.
 */
package com.elneto.esh.activity.accessory;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.dispatch.DispatchOrderInfo;
import com.elneto.esh.domain.dispatch.StaffInfo;
import com.elneto.esh.domain.dispatch.WorkerInfoResult;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单派工界面
 **/

public class DispatchOrderActivity extends BaseAnnotationActivity implements View.OnClickListener {

    //工单id
    private String workOrderId;
    //是否已派工，重新派工
    private boolean isEdited;
    /**
     * Read from the launching intent and passed on unchanged to both picker activities and to
     * intent2Main.
     */
    private boolean isFragmentIndexOrder;

    /**
     * Set once in initData from isEdited, so new dispatches and re-dispatches share submitDispatch
     * and differ only in the endpoint.
     */
    private String dispatchUrl;

    //人员选择请求码
    private final int staffRequestCode = 10001;
    //协同人员选择请求码
    private final int synergeticRequestCode = 10002;

    /**
     * These views are bound in initView and written by onActivityResult and by the edit-mode
     * lookup.
     */
    private TextView principalNameView;
    private TextView synergeticNamesView;
    private EditText remarkEdit;

    //负责人
    private StaffInfo principalPerson;
    //协同人
    private ArrayList<StaffInfo> synergeticPersons = new ArrayList<>();
    /**
     * initData writes the title into this view, so initView must have bound it before initData
     * runs.
     */
    private TextView titleView;

    /**
     * Left empty because every click listener is attached in initView.
     */
    @Override
    public void addListneer() {

    }

    /**
     * Reads the intent extras, picks the endpoint and title, and in edit mode starts loading the
     * current assignment.
     */
    @Override
    public void initData() {

        // Missing extras fall back to false, so a plain launch is treated as a new dispatch.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);

        //获取工单id
        workOrderId = getIntent().getStringExtra("workOrderId");

        //是否编辑，重新派工
        isEdited = getIntent().getBooleanExtra("isEdited",false);
        // For example, isEdited true gives the re-dispatch endpoint and the title 重新派工; otherwise
        // it is the dispatch endpoint and 工单派工.
        if (isEdited){
            dispatchUrl = "http://service.example/api/WorkOrder/ReDispatch";
            titleView.setText("重新派工");
        }else {
            dispatchUrl = "http://service.example/api/WorkOrder/Dispatch";
            titleView.setText("工单派工");
        }

        // Without editing there is nothing to load, so the loading dialog is hidden at once; in
        // edit mode it stays up until the lookup's onFinished hides it.
        if (isEdited){
            loadDispatchInfo(workOrderId);
        }else {
            hideLoadingDialog();
        }

    }

    @Override
    public void initView() {

        // Both buttons and both selection rows send their clicks to onClick, which tells them
        // apart by view id.
        findViewById(R.id.iv_fragment_workerorederinstallation_return).setOnClickListener(this);
        findViewById(R.id.ibtn_fragment_workerorederinstallation_return).setOnClickListener(this);
        findViewById(R.id.layout_activity_dispatchorder_selectprincipalperson).setOnClickListener(this);
        findViewById(R.id.layout_activity_dispatchorder_selectprsynergeticersons).setOnClickListener(this);
        findViewById(R.id.btn_fragment_dispatchorder_confirm).setOnClickListener(this);

        principalNameView = (TextView) findViewById(R.id.tv_activity_dispatchorder_principalpersonname);
        synergeticNamesView = (TextView) findViewById(R.id.tv_activity_dispatchorder_synergeticpersonname);
        remarkEdit = (EditText) findViewById(R.id.et_fragment_workerorederinstallation_barcode);

        titleView = (TextView) findViewById(R.id.tv_fragment_workerordercall_serverstation);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatchorder;
    }

    /**
     * Finishing after starting the login screen keeps the user from going back to this form.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    /**
     * Cancelled or unrelated results match neither branch, so the current selection stays as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == staffRequestCode && resultCode == Activity.RESULT_OK){//负责人选择结果
            if (data!=null){
                // If the extra is missing, principalPerson becomes null and the name view keeps
                // its old text, so confirm will ask for a principal again.
                principalPerson = data.getParcelableExtra("Data");
                if (principalPerson!=null){
                    principalNameView.setText(principalPerson.getName());
                }
            }
        }else if (requestCode == synergeticRequestCode && resultCode == Activity.RESULT_OK){//协同人选择结果
            if (data!=null){
                ArrayList<StaffInfo> mSynergeticPersons = data.getParcelableArrayListExtra("Data");
                StringBuilder sb = joinStaffNames(mSynergeticPersons);
                synergeticNamesView.setText(sb.toString());
                // Clearing first replaces the old selection with the returned list instead of
                // appending to it.
                synergeticPersons.clear();
                synergeticPersons.addAll(mSynergeticPersons);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_fragment_workerorederinstallation_return:
                // The back arrow only closes this screen, while the other button also calls
                // intent2Main with the flag before closing.
                finish();
                break;

            case R.id.ibtn_fragment_workerorederinstallation_return:
                intent2Main(isFragmentIndexOrder);
                finish();
                break;

            case R.id.layout_activity_dispatchorder_selectprincipalperson:
                // Both pickers get the same extras: work order id, flag, current principal and
                // current synergetic list.
                Intent intent = new Intent(DispatchOrderActivity.this, ChoosePrincipalPeopleActivity.class);
                intent.putExtra("workOrderId",workOrderId);
                intent.putExtra("isFragmentIndexOrder",isFragmentIndexOrder);
                intent.putExtra("staffInfoFlag",principalPerson);
                intent.putExtra("selectedStaffInfoFlag",synergeticPersons);
                startActivityForResult(intent,staffRequestCode);
                break;
            case R.id.layout_activity_dispatchorder_selectprsynergeticersons:
                Intent skipIntent = new Intent(DispatchOrderActivity.this,ChooseSynergeticPeopleActivity.class);
                skipIntent.putExtra("isFragmentIndexOrder",isFragmentIndexOrder);
                skipIntent.putExtra("selectedStaffInfoFlag",synergeticPersons);
                skipIntent.putExtra("workOrderId",workOrderId);
                skipIntent.putExtra("staffInfoFlag",principalPerson);
                startActivityForResult(skipIntent,synergeticRequestCode);
                break;

            case R.id.btn_fragment_dispatchorder_confirm:
                // Only the principal is required, and it needs a non-empty staff id; an empty
                // synergetic list is still submitted.
                if (principalPerson!=null && !TextUtils.isEmpty(principalPerson.getStaffID())){
                    DispatchOrderInfo info = new DispatchOrderInfo();
                    // The user and service network ids come from stored preferences, not from the
                    // form.
                    info.setUserID(getPreferences().getUserId());
                    info.setServiceNetworkID(getPreferences().getServiceNetworkId());
                    info.setWorkOrderID(workOrderId);
                    info.setRemark(remarkEdit.getText().toString());
                    info.setPrincipalPerson(principalPerson);
                    info.setSynergeticPersons(synergeticPersons);
                    // Gson names the JSON fields after the fields of DispatchOrderInfo, so
                    // renaming them changes the request body.
                    Gson gson = new Gson();
                    String json = gson.toJson(info);
                    submitDispatch(json);
                }else {
                    Toast.makeText(this, "请选择负责人", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //提交派工
    private void submitDispatch(String json) {
        // onFinished hides this dialog again, whether the request succeeds or fails.
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(dispatchUrl, json, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // ResultCode 0 closes the screen and shows a success toast; any other code shows
                // the server's ErrorMsg. If the JSON can't be parsed, only a stack trace is
                // printed.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0){
                        finish();
                        showToast("派工成功");
                    }else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查询派工信息
    private void loadDispatchInfo(String workOrderId) {
        // The work order id is appended to the query string exactly as it came from the intent.
        String url = "http://service.example/api/WorkOrder/GetDispatchServicePerson?workOrderId="+workOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // After the ResultCode check, Gson parses the whole response again into
                    // WorkerInfoResult to get the stored assignment.
                    if (resultCode == 0){
                        Gson gson = new Gson();
                        WorkerInfoResult workerInfoResult = gson.fromJson(result, WorkerInfoResult.class);
                        DispatchOrderInfo infoResultValue = workerInfoResult.getResultValue();

                        principalPerson = infoResultValue.getPrincipalPerson();
                        // The loaded names are added to whatever the list already holds.
                        synergeticPersons.addAll(infoResultValue.getSynergeticPersons());

                        // The loaded principal and joined synergetic names are shown, so the form
                        // opens with the current assignment filled in.
                        principalNameView.setText(principalPerson.getName());
                        StringBuilder sb = joinStaffNames(synergeticPersons);
                        synergeticNamesView.setText(sb.toString());

                        //回显备注
                        if (!TextUtils.isEmpty(infoResultValue.getRemark())){
                            remarkEdit.setText(infoResultValue.getRemark());
                            // Puts the cursor after the restored remark so typing continues at its
                            // end.
                            remarkEdit.setSelection(infoResultValue.getRemark().length());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //合并协同人员姓名为字符串
    @NonNull
    private StringBuilder joinStaffNames(ArrayList<StaffInfo> mSynergeticPersons) {
        // Names are joined with commas and no spaces: for example A, B and C give "A,B,C", one
        // name gives "A" with no comma, and an empty list gives an empty builder.
        StringBuilder sb = new StringBuilder();
        if (mSynergeticPersons.size()>0){
            for (int i = 0; i < mSynergeticPersons.size(); i++) {
                sb.append(mSynergeticPersons.get(i).getName());
                if (i<mSynergeticPersons.size()-1){
                    sb.append(",");
                }
            }
        }
        return sb;
    }

}
