/*
 * Collects a network-outlet settlement submission: a payment method chosen from a fixed list of
 * four, a remark, and the record id taken from the launching intent, posted together as JSON.
 * initData fills the pay-type list and reads the id. Tapping the result row opens a single-choice
 * dialog whose confirm sets payType and the shown label. Tapping the button validates both inputs
 * and then submits. While the request runs the button is unclickable and a loading dialog shows;
 * onFinished restores both.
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
 * 网点结算，网点提交账户结算明细
 */
public class NetSettlementOverActivity extends BaseAnnotationActivity {


    EditText et_content;
    TitleLayout tl;
    TextView tv_approval_result;
    Button btn;
    /**
     * Position tapped in the open dialog, or -1 before any tap; it is reset on each dialog open
     * and after confirm, so an earlier choice never carries over.
     */
    private int selectedIndex = -1;
    private DialogKeyValueSelectAdapter adapter;
    private List<KeyValueBean> payTypes = new ArrayList<>();
    /**
     * Key of the confirmed payment method, one of "1" to "4" from initPayTypes; it stays null
     * until a confirm, and while null the submit is refused.
     */
    private String payType;
    private AlertDialog dialog;
    /**
     * Record id from the launching intent's "id" extra, sent as ID in the submit body; it is null
     * if the extra was not supplied.
     */
    private String id;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        initPayTypes();
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close opens MainActivity with fragment_type 3 rather than just finishing this
                // screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_over;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in order: payment method, then remark, then the rapid-click guard;
                // only the first failing check shows a toast, and nothing is sent.
                if (TextUtils.isEmpty(payType)) {
                    showToast("请选择结账方式");
                } else if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请输入结账说明");
                } else if (CommonUtil.isNotRapidClick()){
                    submitSettlement();
                }
                break;
            // 选择结账方式
            case R.id.ll_result:
                showPayTypeDialog(payTypes, "结账方式");
                break;
        }
    }

    /**
     * 网点结账——提交结账信息
     */
    private void submitSettlement() {
        String url = ConstantValue.payMentNetWorkStatementUrl;
        // The button is disabled before the request so repeated taps cannot post again; onFinished
        // makes it clickable again.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        params.put("Remark", et_content.getText().toString());
        params.put("PayMentType", payType);
        // Sent as an empty string because this screen collects no voucher images.
        params.put("VoucherImgPathArray", "");
        params.put("OperatorID", getPreferences().getUserId());
        // The map is serialized as one flat JSON object, e.g.
        // {"ID":"...","Remark":"...","PayMentType":"3","VoucherImgPathArray":"","OperatorID":"..."}.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {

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
                    JSONObject jsonObj = new JSONObject(result);
                    int resultCode = jsonObj.getInt("ResultCode");
                    // ResultCode 0 means the settlement was accepted and closes the page. Any
                    // other code shows the server's ErrorMsg and keeps the input. Unparseable JSON
                    // is logged and a toast asks the user to check the result before retrying.
                    if (resultCode == 0) {
                        showToast("结账成功");
                        finish();
                    } else {
                        String errorMsg = jsonObj.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("提交结果未知,请核实结算记录后再操作");
                }
            }
        });

    }

    /**
     * 关闭弹框
     */
    private void dismissDialog() {
        // The guard lets both cancel and confirm call this without failing once the dialog is
        // gone; clearing the reference leaves the next showPayTypeDialog to build a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    private void initPayTypes() {
        // The list is cleared first so calling this again does not duplicate the four entries;
        // their keys 1 to 4 are the values payType can take.
        payTypes.clear();
        KeyValueBean configBean = new KeyValueBean();
        configBean.setKey("1");
        configBean.setValue("支付宝");

        KeyValueBean configBean2 = new KeyValueBean();
        configBean2.setKey("2");
        configBean2.setValue("微信");

        KeyValueBean configBean3 = new KeyValueBean();
        configBean3.setKey("3");
        configBean3.setValue("现金");

        KeyValueBean configBean4 = new KeyValueBean();
        configBean4.setKey("4");
        configBean4.setValue("对公转账");
        payTypes.add(configBean);
        payTypes.add(configBean2);
        payTypes.add(configBean3);
        payTypes.add(configBean4);

    }

    /**
     * 单选对话框
     */
    private void showPayTypeDialog(final List<KeyValueBean> items, String title) {
        // Reset so a tap made in an earlier dialog cannot be confirmed in this one.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView, so popupdialog replaces content the dialog
        // has already installed, and the views below can then be found in its window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        this.adapter = new DialogKeyValueSelectAdapter(mContext, items);
        dialog.setContentView(R.layout.popupdialog);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_content);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tvEmpty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);
        // An empty items list shows tv_empty instead of the list; payTypes as filled by
        // initPayTypes has four entries, so the list is shown.
        if (items.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        tvTitle.setText(title);

        listView.setAdapter(this.adapter);

        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener((View v) -> dismissDialog());

        tvConfirm.setOnClickListener((View v) -> {
            dismissDialog();
            // Confirm without a tap only closes the dialog and leaves any earlier payType and
            // label unchanged.
            if (selectedIndex != -1) {
                payType = items.get(selectedIndex).getKey();
                tv_approval_result.setText(items.get(selectedIndex).getValue());
                // Every bean's checked flag is cleared and then only the confirmed one is set;
                // e.g. confirming index 2 marks the entry with key "3" and sets payType to "3".
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                }
                items.get(selectedIndex).setChecked(true);
                selectedIndex = -1;
            }

        });
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id1) -> {
            // select
            adapter.initViewMap(items);
            adapter.getSelectedMap().put(position, true);
            adapter.notifyDataSetChanged();
            selectedIndex = position;
        });
    }

}
