/*
 * Shows one project's start-work request and lets the user record an audit result and remark for
 * it. When the screen opens, it reads the project id from the intent, seeds two fixed result
 * options and fetches the audit record; the returned result value is both displayed and kept as
 * the object to submit. A list dialog picks the result, and confirming it stores the chosen key.
 * The submit click writes that key, the remark and the user id into the same loaded object, then
 * posts it as JSON and closes the screen on success.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectStartWorkAuditBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectStartWorkAuditActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    Button btn;
    EditText et_approval_content;
    TextView tv_approval_result;
    TextView tv_name;
    TextView tv_date;
    TextView et_remark;
    /**
     * Current selection dialog. dismissDialog sets it to null only if it is still showing.
     */
    private AlertDialog dialog;
    private List<KeyValueBean> approvalOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter dialogAdapter;
    // Item picked in the dialog list, applied only when confirmed
    private int selectedIndex = -1;
    /**
     * Key of the confirmed option, "1" or "2" from initOptions. It stays null until a choice is
     * confirmed, and submission is refused while it is empty.
     */
    private String auditResult;
    /**
     * Record loaded from the server. It is null until loadAuditInfo succeeds, and afterwards the
     * same object is reused as the submission body.
     */
    private ProjectStartWorkAuditBean.ResultValueBean resultValue;
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_start_work_audit;
    }

    @Override
    public void initData() {
        // Passing an empty string leaves both options unchecked, because it matches neither "1"
        // nor "2".
        initOptions("");
        // The project id must be read before loadAuditInfo runs, because the request query
        // includes it.
        projectId = getIntent().getStringExtra("id");
        loadAuditInfo();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title bar starts MainActivity; this activity is not finished
                // here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void addListneer() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Two guards stop submission: first when no result has been confirmed in the
                // dialog, then when the record failed to load, because the values below are
                // written into resultValue.
                if (TextUtils.isEmpty(auditResult)) {
                    showToast("请选择审核结果");
                    return;
                }
                if (resultValue == null) {
                    showToast("数据加载失败");
                    return;
                }
                // The key is parsed as a number. For example, confirming the second option gives
                // auditResult "2", which is stored as audit result 2.
                resultValue.setAuditResult(Integer.valueOf(auditResult));
                resultValue.setAuditRemark(et_approval_content.getText().toString());
                resultValue.setUserId(getPreferences().getUserId());
                submitAudit();
                break;
            case R.id.ll_result:
                showSelectDialog(approvalOptions, "审核结果");
                break;
        }
    }


    private void showProjectInfo() {
        // Called only after a successful load, so resultValue is non-null here.
        tv_name.setText(resultValue.getProjectName());
        tv_date.setText(resultValue.getRequestStartDate());
        et_remark.setText(resultValue.getDescription());
    }


    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    private void initOptions(String stringValue) {
        approvalOptions.clear();
        KeyValueBean kv1 = new KeyValueBean();
        kv1.setKey("1");
        kv1.setValue("合格");
        KeyValueBean kv2 = new KeyValueBean();
        kv2.setKey("2");
        kv2.setValue("不合格");
        // Marks at most one option as checked. Any other value leaves both checked flags unset
        // here.
        if (stringValue.equals("1")) {
            kv1.setChecked(true);
            kv2.setChecked(false);
        } else if (stringValue.equals("2")) {
            kv2.setChecked(true);
            kv1.setChecked(false);
        }
        approvalOptions.add(kv1);
        approvalOptions.add(kv2);
    }

    private void showSelectDialog(final List<KeyValueBean> options, String title) {
        // Resetting the index here means a pick made in an earlier, cancelled dialog is never
        // applied by this dialog's confirm.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(
                R.id.list_select);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(
                R.id.tv_dialogTitle);
        TextView tvConfirm = (TextView) dialog.getWindow().findViewById(
                R.id.tv_dialogSubmit);
        TextView tv_wushuju = (TextView) dialog.getWindow().findViewById(
                R.id.tv_infoTip);
        // An empty option list hides the list and shows placeholder text instead. With the two
        // fixed options, the list is shown.
        if (options.size() > 0) {
            tv_wushuju.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_wushuju.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_wushuju.setText("您还没有添加数据");
        }
        tvTitle.setText(title);
        listView.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialogcancal)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses the dialog first, then applies the pick only if an item was
                // tapped. If nothing was tapped, the previous result stays.
                dismissDialog();
                if (selectedIndex != -1) {
                    auditResult = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
                    // Every checked flag is cleared before the chosen one is set, so exactly one
                    // option is checked afterwards.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A tap only highlights the row and remembers its position. auditResult and the
                // checked flags change only when confirm is pressed.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }

        });
    }

    private void submitAudit() {
        String url = ConstantValue.projectStartAuditUrl;
        // The button stays unclickable for the length of the request and is restored in
        // onFinished, which blocks a second submission while one is pending.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url,
                new Gson().toJson(resultValue),
                new HttpCommonCallBackListener() {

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
                            // ResultCode 0 shows a success toast and closes the screen. Any other
                            // code shows the server's ErrorMsg, and a response that is not valid
                            // JSON shows a failure toast.
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                showToast("成功");
                                finish();
                            } else {
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("提交失败");
                        }
                    }
                });
    }

    private void loadAuditInfo() {
        // The service space id is appended directly to the base URL, followed by the remaining
        // parameters joined with "&", which come from preferences and projectId.
        String url = ConstantValue.getProjectStartAuditUrl + getPreferences().getServiceSpaceId() +
                "&projectId=" + projectId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url,
                new HttpCommonCallBackListener() {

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
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                // The full response is parsed a second time with Gson into the
                                // bean, and only its result value is kept.
                                ProjectStartWorkAuditBean bean = new Gson().fromJson(result, ProjectStartWorkAuditBean.class);
                                resultValue = bean.getResultValue();
                                showProjectInfo();
                            } else {
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("加载失败");
                        }
                    }
                });
    }
}
