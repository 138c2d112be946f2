/*
 * Screen where a user approves or rejects one project cost entry. initData builds the two fixed
 * result options, reads the cost id from the launching intent and fetches the audit record over
 * HTTP into auditBean. Tapping the result row opens a single-choice dialog, and its confirm button
 * sets approvalResult and the result label. Submit checks the choice, requires a description for a
 * rejection and requires a loaded record. It then fills auditBean with the choice, the text and
 * ids from preferences, and posts it as JSON. Both requests read a JSON reply in which ResultCode
 * 0 means success and ErrorMsg holds the failure text.
 */
package com.elneto.esh.activity.application.project.cost;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourAuditBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectCostAuditActivity extends BaseAnnotationActivity {
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.et_approval_content)
    EditText et_approval_content;
    @BindView(R.id.tv_approval_result)
    TextView tv_approval_result;
    /**
     * Record returned by loadAuditData, null until that request succeeds; submit refuses to run
     * while it is null.
     */
    private ProjectWorkHourAuditBean.ResultValueBean auditBean;
    /**
     * Two options with keys "1" and "2". The same list backs the dialog, so checked flags set on
     * confirm carry over to the next time the dialog opens.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<>();
    private AlertDialog dialog;
    /**
     * Row tapped in the open dialog, or -1 when none. It is reset on each dialog open and after a
     * confirm.
     */
    private int selectedIndex = -1;
    private DialogKeyValueSelectAdapter adapter;
    /**
     * Key of the confirmed option, null until the user confirms a choice, and parsed to an int on
     * submit.
     */
    private String approvalResult;
    private String projectCostId;

    @Override
    protected int getLayoutId() {
        return R.layout.project_cost_audit_activity;
    }

    @Override
    public void initData() {
        // An empty string matches neither key, so neither option starts checked.
        initOptions("");
        projectCostId = getIntent().getStringExtra("id");
        loadAuditData();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close starts MainActivity with a new intent, and nothing here finishes this
                // screen.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
    }

    @OnClick({R.id.btn, R.id.select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in this order: result chosen, description present for a rejection,
                // then record loaded. The first check that fails shows its toast and stops.
                if (TextUtils.isEmpty(approvalResult)) {
                    showToast("请选择审核结果");
                    return;
                }
                // A rejection needs a description
                if ("2".equals(approvalResult)) {
                    if (TextUtils.isEmpty(et_approval_content.getText().toString())) {
                        showToast("请输入审核描述");
                        return;
                    }
                }
                if (auditBean == null) {
                    showToast("审核数据未加载");
                    return;
                }
                // approvalResult is only ever set from an option key, "1" or "2", so it parses to
                // 1 or 2.
                auditBean.setApproveResult(Integer.valueOf(approvalResult));
                // The description is sent even when it is empty on an approval.
                auditBean.setApproveDesc(et_approval_content.getText().toString());
                auditBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                auditBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
                auditBean.setProjectCostManagementID(projectCostId);
                auditBean.setApproveID(getPreferences().getUserId());
                submitAudit();
                break;
            case R.id.ll_result:
                showSelectDialog(resultOptions, "审核处理");
                break;

        }
    }

    /**
     * The reference is cleared only when a showing dialog was dismissed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void initOptions(String value) {
        // Clearing first means repeated calls never leave more than two options.
        resultOptions.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("通过");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("不通过");
        // "1" or "2" checks that option and unchecks the other. Any other value leaves both flags
        // as KeyValueBean sets them by default.
        if (value.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (value.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        resultOptions.add(keyValueBean1);
        resultOptions.add(keyValueBean2);
    }

    private void submitAudit() {
        String url = ConstantValue.auditProjectCostManagementUrl;
        // Blocks repeat submits until onFinished makes the button clickable again.
        btn.setClickable(false);
        showLoadingDialog();
        // Gson serializes the whole bean, including fields that came from the load response.
        String text = new Gson().toJson(auditBean);
        HttpRequestUtils.httpPostJson(url, text, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Re-enables the button and hides the loader that was shown before the post.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    // ResultCode 0 shows a toast and closes the screen. Any other code shows the
                    // server's ErrorMsg. Unparseable JSON is only logged, and the screen stays
                    // open.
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
        });
    }

    // Single-choice dialog; the picked item is only applied on confirm
    private void showSelectDialog(List<KeyValueBean> keyValueBeanList, String dialogTitle) {
        // Reset so that a tap left over from an earlier dialog is not applied.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(ProjectCostAuditActivity.this).create();
        // Shown before setContentView so that the custom layout replaces the default dialog
        // content instead of being overwritten when the dialog is created.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(ProjectCostAuditActivity.this, keyValueBeanList);
        dialog.setContentView(R.layout.dialog_select_all);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_dialog_policy);
        TextView title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.btn_confirm);
        TextView empty = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_policy_empty);
        // An empty list hides the list view and shows the placeholder text instead.
        if (keyValueBeanList.size() > 0) {
            empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            empty.setText("您还没有添加数据");
        }
        title.setText(dialogTitle);
        listView.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // A tap sets selectedIndex, and confirming with no tap changes nothing.
                if (selectedIndex != -1) {
                    approvalResult = keyValueBeanList.get(selectedIndex).getKey();
                    tv_approval_result.setText(keyValueBeanList.get(selectedIndex).getValue());
                    // For example, confirming row 1 sets approvalResult to "2" and the label to
                    // that row's text, then unchecks row 0 and checks row 1.
                    for (int i = 0; i < keyValueBeanList.size(); i++) {
                        keyValueBeanList.get(i).setChecked(false);
                    }
                    keyValueBeanList.get(selectedIndex).setChecked(true);
                    selectedIndex=-1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the adapter's selection map and then marks only the tapped row, which
                // makes the list single-choice. The choice takes effect only on confirm.
                adapter.initViewMap(keyValueBeanList);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });

    }


    private void loadAuditData() {
        // The query combines the base URL with the cost id and the space, user, network and
        // network-type values from preferences.
        String url = ConstantValue.getProjectCostManagementAuditUrl + getPreferences().getServiceSpaceId() + "&costId=" +
                projectCostId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog whenever the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String text) {
                super.onSuccess(text);
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // On success the text is parsed again by Gson into a typed bean, and only
                        // its ResultValue is kept.
                        ProjectWorkHourAuditBean projectWorkHourAuditBeans = new Gson().fromJson(text, ProjectWorkHourAuditBean.class);
                        auditBean = projectWorkHourAuditBeans.getResultValue();
                    } else {
                        // On failure auditBean stays null, so a later submit shows the not-loaded
                        // toast.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
