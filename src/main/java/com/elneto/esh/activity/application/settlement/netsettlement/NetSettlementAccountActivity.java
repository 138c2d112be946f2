/*
 * Lets the user record the result of reconciling a network report. The user picks "balanced" or
 * "not balanced" in a list dialog and types an explanation. Both are then posted as JSON with the
 * record id, taken from the "id" extra, and the current user id. initData builds the two options
 * and reads the id, and initView makes the title's close action open MainActivity. A tap in the
 * dialog is held in selectedIndex and is copied to checkResult and the result label only when the
 * user presses OK. The submit button checks both inputs, and a ResultCode of 0 closes the screen.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 网点报表对账Activity
 */
public class NetSettlementAccountActivity extends BaseAnnotationActivity {

    /**
     * These fields have package access so that the binder can assign them, and they are null again
     * after unbind.
     */
    TextView tv_approval_result;
    EditText et_content;
    TitleLayout tl;
    Button btn;

    /**
     * Holds two options, key "1" and then key "0". Their checked flags stay on these same objects
     * from one dialog opening to the next.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<>();
    private AlertDialog resultDialog;
    private String recordId;
    private DialogKeyValueSelectAdapter adapter;
    /**
     * -1 means no row has been tapped in the current dialog. It is reset when the dialog opens and
     * after OK applies the tap.
     */
    private int selectedIndex = -1;
    /**
     * Holds the key of the confirmed option. It stays null until the user presses OK after tapping
     * a row, and submission is refused while it is empty.
     */
    private String checkResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_account;
    }

    @Override
    public void initData() {
        fillResultOptions();
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close action opens MainActivity with fragment_type 3, and this activity is
                // not finished here.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    /**
     * The binder routes clicks on both btn and rl_result to this method, and the view id tells
     * them apart.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_result:
                showSelectDialog(resultOptions, "对账结果");
                break;
            case R.id.btn:
                // Checks run in this order: result chosen, explanation not empty, then the
                // rapid-click guard. For example, with a result chosen but an empty explanation,
                // only the explanation toast appears and no request is sent.
                if (TextUtils.isEmpty(checkResult)) {
                    showToast("请选择对账结果");
                } else {
                    if (TextUtils.isEmpty(et_content.getText().toString())) {
                        showToast("请输入对账说明");
                    } else {
                        // This guard adds to the binder's debouncing against repeated taps.
                        if (CommonUtil.isNotRapidClick()) {
                            submitCheck();
                        }
                    }
                }
                break;
        }
    }

    private void submitCheck() {
        // The button stays unclickable until onFinished restores it, so a second submit cannot
        // start while this request is pending.
        btn.setClickable(false);
        String url = ConstantValue.checkNetWorkStatementUrl;
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ID", recordId);
        map.put("CheckDes", et_content.getText().toString());
        // key "1" stands for a balanced account
        map.put("CheckResult", "1".equals(checkResult));
        map.put("OperatorID", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the disabled button and the loading dialog that were set up before the
                // request.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int result = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes the screen. Any other code shows the server's ErrorMsg
                    // and keeps the form. A response that is not valid JSON is logged and told to
                    // the user as a failed check.
                    if (result == 0) {
                        showToast("对账成功");
                        finish();
                    } else {
                        // getString throws JSONException if ErrorMsg is absent, so that case also
                        // ends in the catch and shows the failure toast.
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("对账失败");
                }
            }
        });
    }

    /**
     * Dismiss the result selection dialog
     */
    private void dismissResultDialog() {
        // The reference is dropped only when the dialog was showing, and a dialog that is not
        // showing is left as it is.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
            resultDialog = null;
        }
    }

    /**
     * Fill the check result options
     */
    private void fillResultOptions() {
        // Clearing first keeps a repeat call from adding the options twice.
        resultOptions.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("平账");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("0");
        keyValueBean2.setValue("不平");
        resultOptions.add(keyValueBean1);
        resultOptions.add(keyValueBean2);
    }

    /**
     * Show the selection dialog
     */
    private void showSelectDialog(final List<KeyValueBean> options, String topTitle) {
        // Each opening starts with no pending tap, so pressing OK without tapping a row leaves the
        // earlier result unchanged.
        selectedIndex = -1;
        // show() comes before setContentView because AlertDialog installs its own content when it
        // is first shown, and that would replace a layout set earlier.
        resultDialog = new AlertDialog.Builder(mContext).create();
        resultDialog.show();
        resultDialog.setCanceledOnTouchOutside(false);
        // A new adapter is made for each opening, over the same options list.
        adapter = new DialogKeyValueSelectAdapter(mContext, options);
        resultDialog.setContentView(R.layout.layout_dialog_key_value);
        ListView list = resultDialog.getWindow().findViewById(R.id.list);
        TextView tv_top_title = resultDialog.getWindow().findViewById(R.id.tv_top_title);
        TextView btnBottomOk = resultDialog.getWindow().findViewById(R.id.operate_dialog_btn_ok);
        TextView layout_default = resultDialog.getWindow().findViewById(R.id.layout_default);

        // An empty option list shows the layout_default placeholder instead of the list.
        if (options.size() > 0) {
            layout_default.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        } else {
            layout_default.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }

        tv_top_title.setText(topTitle);
        list.setAdapter(adapter);
        resultDialog.getWindow().findViewById(R.id.operate_dialog_btn_cancle).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissResultDialog();
            }
        });
        btnBottomOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes first, and then any tapped row is applied. For example,
                // tapping row 1 (key "0") and pressing OK sets checkResult to "0", shows that
                // option's value in the label, and leaves only options[1] checked.
                dismissResultDialog();
                if (selectedIndex != -1) {
                    checkResult = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
                    // Clearing every flag before setting one leaves exactly one option checked in
                    // the shared list.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A tap resets the adapter's selection map from the options, marks this position
                // and records it. Nothing is applied until OK is pressed, and Cancel throws the
                // tap away.
                adapter.initViewMap(options);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });

    }

}
