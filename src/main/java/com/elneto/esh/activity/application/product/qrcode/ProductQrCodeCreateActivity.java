/*
 * Collects a batch size, a numbering rule and, for any rule other than "1", a number prefix, then
 * posts them as one JSON request to create product QR codes. initData fills a two-entry rule list.
 * Tapping the rule row opens a single-choice dialog whose confirm button copies the chosen key
 * into numberBuildType and shows or hides the prefix row. Tapping the button checks the inputs
 * before submitCreate sends them. The button stays unclickable until the request finishes, and a
 * ResultCode of 0 closes the screen.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductQrCodeCreateActivity extends BaseAnnotationActivity {
    EditText et_num;//生成数量
    TextView tv_plan_type;//选择规则
    LinearLayout ll_code_head;
    EditText et_code_head;//编号前缀
    Button btn;
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter ruleAdapter;
    private List<KeyValueBean> ruleList = new ArrayList<>();
    private String numberBuildType;//编号规则代码 系统生成 自定义规则
    /**
     * Holds the row tapped in the open dialog, or -1 when no row has been tapped since the dialog
     * opened or was last confirmed.
     */
    private int selectedIndex;
    private String planTypeName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_qr_code_create;
    }

    @Override
    public void initData() {
        // An empty key matches neither rule, so both entries start unchecked and no rule is
        // preselected.
        initRuleList("");
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
    }

    /**
     * This handler is shared by the submit button and the rule row, and the view binder routes
     * both to it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String num = et_num.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    showToast("请输入生成数量");
                    return;
                } else {
                    // Accepts 1 to 1000 inclusive, so "0" and "1001" are rejected while "1000"
                    // passes.
                    if (Integer.valueOf(num) > 1000 || Integer.valueOf(num) < 1) {
                        showToast("生成数量在1和1000之间");
                        return;
                    }
                }
                // numberBuildType is assigned only when a rule is confirmed, in the same step that
                // sets this label's text, so this check runs before it is read.
                if (TextUtils.isEmpty(tv_plan_type.getText().toString())) {
                    showToast("请选择编号规则");
                    return;
                }
                // Only rule "1" may leave the prefix empty; any other key needs a non-empty
                // prefix.
                if (!numberBuildType.equals("1")) {
                    if (TextUtils.isEmpty(et_code_head.getText().toString())) {
                        showToast("编号前缀不能为空");
                        return;
                    }
                }
                if (CommonUtil.isNotRapidClick()) {
                    submitCreate();
                }
                break;
            case R.id.ll_rule:
                showSelectDialog(ruleList, "编号规则");
                break;
        }
    }

    /**
     * The guard makes a repeated cancel or confirm on a closed dialog do nothing, and the
     * reference is cleared only after dismissing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Rule "1" is always added first, so index 0 holds key "1" and index 1 holds key "2".
     */
    private void initRuleList(String typeKey) {
        ruleList.clear();
        KeyValueBean rule = new KeyValueBean();
        rule.setKey("1");
        rule.setValue("系统生成");
        KeyValueBean rule2 = new KeyValueBean();
        rule2.setKey("2");
        rule2.setValue("自定义规则");
        if (typeKey.equals("1")) {
            rule.setChecked(true);
            rule2.setChecked(false);
        } else if (typeKey.equals("2")) {
            rule2.setChecked(true);
            rule.setChecked(false);
        }
        ruleList.add(rule);
        ruleList.add(rule2);
    }

    private void showSelectDialog(final List<KeyValueBean> list, String title) {
        // This is reset on every open, so pressing confirm without tapping a row changes nothing.
        selectedIndex = -1;
        // The content view is set after show, and the child views are then looked up through the
        // dialog's window.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        ruleAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_address_select);
        ListView dialogListView = dialog.getWindow().findViewById(R.id.lv_dialog);
        TextView confirmTv = dialog.getWindow().findViewById(R.id.tv_dialog_confirm);
        TextView tv_title = dialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView noData = dialog.getWindow().findViewById(R.id.tv_dialog_nodata);
        // With an empty list, the no-data text replaces the list view.
        if (list.size() > 0) {
            noData.setVisibility(View.GONE);
            dialogListView.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
            dialogListView.setVisibility(View.GONE);
            noData.setText("您还没有添加数据");
        }
        tv_title.setText(title);
        dialogListView.setAdapter(ruleAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // After a tap, the entry's key and label are copied and it becomes the only
                // checked entry, so reopening the dialog shows it checked.
                if (selectedIndex != -1) {
                    numberBuildType = list.get(selectedIndex).getKey();
                    planTypeName = list.get(selectedIndex).getValue();
                    tv_plan_type.setText(planTypeName);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                    // Choosing key "2" shows the prefix row, while choosing "1" hides it.
                    if (!numberBuildType.equals("1")) {
                        ll_code_head.setVisibility(View.VISIBLE);
                    } else {
                        ll_code_head.setVisibility(View.GONE);
                    }
                }
            }
        });
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap only marks row i in the adapter's selected map after initViewMap and
                // redraws; the choice is applied only when confirm is pressed.
                ruleAdapter.initViewMap(list);
                ruleAdapter.getSelectedMap().put(i, true);
                ruleAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });
    }

    private void submitCreate() {
        // The button is disabled here and enabled again in onFinished, so repeated taps cannot
        // send a second batch while one is pending.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("BatchSize", et_num.getText().toString());
        map.put("NumberBuildType", numberBuildType);
        // The prefix field's text is sent for every rule, even when its row is hidden.
        map.put("NumberPrefix", et_code_head.getText().toString());
        map.put("ExportType", "1");
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("UserId", getPreferences().getUserId());
        // The ids come from stored preferences, and ExportType is always "1".
        HttpRequestUtils.httpPostJson(ConstantValue.batchCreateCustomerProductQRCodeUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // On ResultCode 0 a toast is shown and the screen closes; any other code shows
                    // the server's ErrorMsg.
                    if (ResultCode == 0) {
                        showToast("成功");
                        finish();
                        return;
                    }
                    String ErrorMsg = jsonObject.getString("ErrorMsg");
                    showToast(ErrorMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
