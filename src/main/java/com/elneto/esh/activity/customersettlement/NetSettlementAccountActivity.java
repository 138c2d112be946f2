/*
 * Lets a user record a reconciliation verdict and an explanation for one record, identified by the
 * "id" intent extra. The verdict is picked from a dialog listing the two options built by
 * initResultOptions. Confirming a tapped row stores its key in checkResult and shows its label.
 * Submit requires both a verdict and non-empty text; submitCheck then posts them with the user id
 * and closes the screen on success. selectedIndex holds the row tapped in the open dialog until
 * confirm uses it.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSettlementAccountActivity extends BaseAnnotationActivity {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_approval_result)
    TextView tv_approval_result;
    /**
     * Two fixed options, key "1" first and key "0" second; confirming a row sets their checked
     * flags so that only that row is checked.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<>();
    private AlertDialog resultDialog;
    private DialogKeyValueSelectAdapter dialogAdapter;
    private String recordId;
    /**
     * -1 means no row has been tapped in the currently open dialog.
     */
    private int selectedIndex = -1;
    /**
     * Key of the confirmed option, "1" or "0"; it stays null until a row is confirmed, and submit
     * is refused while it is empty.
     */
    private String checkResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_account;
    }

    @Override
    public void initData() {
        initResultOptions();
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // No request starts when the screen opens, so the loading dialog is hidden here.
        hideLoadingDialog();
    }

    @OnClick({R.id.back_view, R.id.home_view, R.id.cancel_view, R.id.result_select_view, R.id.submit_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
            case R.id.cancel_view:
                finish();
                break;
            case R.id.home_view:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.result_select_view:
                showResultDialog(resultOptions, "对账结果");
                break;
            case R.id.submit_view:
                // A missing verdict is reported before missing text, and either one stops the
                // submit.
                if (TextUtils.isEmpty(checkResult)) {
                    showToast("请选择对账结果");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请输入对账说明");
                    return;
                }
                submitCheck();
                break;

        }

    }

    private void submitCheck() {
        String url = ConstantValue.checkNetWorkStatementUrl;
        showLoadingDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ID", recordId);
        param.put("CheckDes", et_content.getText().toString());
        // CheckResult is sent as a boolean: key "1" becomes true and key "0" becomes false.
        param.put("CheckResult", "1".equals(checkResult));
        param.put("userId", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, param, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog shown at the top of this method once the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("对账成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is logged and shows a failure toast without
                    // closing the screen.
                    e.printStackTrace();
                    showToast("对账失败");
                }
            }
        });
    }

    private void showResultDialog(List<KeyValueBean> options, String tittle) {
        // Clears any tap left from an earlier opening, so confirming without a fresh tap changes
        // nothing.
        selectedIndex = -1;
        // The dialog is shown before setContentView, and its custom layout's views are then found
        // through the dialog's window.
        resultDialog = new AlertDialog.Builder(mContext).create();
        resultDialog.show();
        resultDialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        resultDialog.setContentView(R.layout.dialog_key_value_select_items);
        ListView listView = (ListView) resultDialog.getWindow().findViewById(R.id.listview);
        TextView tv_title = (TextView) resultDialog.getWindow().findViewById(R.id.title);
        TextView tv_confirm = (TextView) resultDialog.getWindow().findViewById(R.id.confirm);
        TextView tv_hint = (TextView) resultDialog.getWindow().findViewById(R.id.hint);
        // With no options, the hint text takes the place of the list.
        if (options.size() > 0) {
            tv_hint.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        tv_title.setText(tittle);
        listView.setAdapter(dialogAdapter);
        resultDialog.getWindow().findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm always closes the dialog, but only a tapped row updates checkResult, the
                // label and the checked flags. For example, tapping the second row and confirming
                // sets checkResult to "0".
                dismissDialog();
                if (selectedIndex != -1) {
                    checkResult = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the adapter's previous selection and marks only the tapped position, so
                // one row appears selected at a time.
                dialogAdapter.clearSelection(options);
                dialogAdapter.getCheckedStates().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }


    private void dismissDialog() {
        // Only a dialog that is still showing is dismissed and its reference dropped; otherwise
        // the reference is kept.
        if (resultDialog != null) {
            if (resultDialog.isShowing()) {
                resultDialog.dismiss();
                resultDialog = null;
            }
        }
    }

    private void initResultOptions() {
        // Clearing first keeps the list at exactly two entries if this runs again.
        resultOptions.clear();
        KeyValueBean value = new KeyValueBean();
        value.setKey("1");
        value.setValue("平账");
        KeyValueBean loginType = new KeyValueBean();
        loginType.setKey("0");
        loginType.setValue("不平");
        resultOptions.add(value);
        resultOptions.add(loginType);
    }

    @Override
    public void addListneer() {

    }
}
