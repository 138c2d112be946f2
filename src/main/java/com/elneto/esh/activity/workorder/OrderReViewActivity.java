/*
 * Submits an audit verdict (合格 or 不合格) and a free-text comment for one work order. The verdict
 * comes from a two-item dialog that writes the tapped item's key straight into auditResult. Submit
 * refuses to post until that key is set, then sends work order id, verdict, comment and user id as
 * JSON and finishes the screen when the server returns ResultCode 0. Closing through the title bar
 * passes fromFragmentIndex to intent2Main before finishing.
 */
package com.elneto.esh.activity.workorder;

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
import com.elneto.esh.activity.launch.LoginActivity;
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

import org.json.JSONObject;

/**
 * 工单审核
 */

public class OrderReViewActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private TitleLayout titleLayout;
    private EditText commentEdit;
    private TextView resultText;
    private DialogKeyValueSelectAdapter selectAdapter;
    private boolean fromFragmentIndex;//是否是Main的首页进入
    private AlertDialog dialog;
    private List<KeyValueBean> options=new ArrayList<>();
    /**
     * Null until a dialog pick stores "1" or "0"; the submit check depends on that.
     */
    private String auditResult;
    private String workOrderId;
    private Button submitButton;//提交
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_review;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Read under the key "workOrderID", so callers must use that exact spelling.
        workOrderId = getIntent().getStringExtra("workOrderID");
        fromFragmentIndex=getIntent().getBooleanExtra("isFragmentIndexOrder",false);

        initOptions();

    }

    @Override
    public void initView() {
        // All click listeners are registered here; addListneer is left empty.
        titleLayout=findViewById(R.id.titleLayout);
        submitButton=findViewById(R.id.btn_submit);
        titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromFragmentIndex);
                finish();
            }
        });
        hideLoadingDialog();
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.layout_result).setOnClickListener(this);
        commentEdit=findViewById(R.id.et_comment);
        resultText=findViewById(R.id.tv_result);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Example: pressing submit before choosing leaves auditResult null, so a toast is
                // shown and nothing is sent.
                if(TextUtils.isEmpty(auditResult)){
                    showToast("请选择是否合格");
                    return;
                }
                if(CommonUtil.isNotRapidClick()) {
                    submitReview();
                }
                break;
            case R.id.layout_result:
                showResultDialog("选择是否合格");
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a selection dialog still showing when the activity is destroyed, so its window
        // does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 工单 审核
     */
    private void submitReview() {
        // The button stays unclickable until onFinished, blocking a second audit post while one is
        // in flight.
        submitButton.setClickable(false);
        showLoadingDialog();
        String url=ConstantValue.auditWorkOrderUrl;
        Map<String,String> map=new HashMap<>();
        map.put("WorkOrderID",workOrderId);
        map.put("IsQualified",auditResult);
        // The comment may be empty; it is sent exactly as typed.
        map.put("AuditComments",commentEdit.getText().toString());
        map.put("UserID",getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Any failure, including a null response, ends in the catch with a message shown.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ResultCode") == 0) {
                            showToast("审核完成");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("审核结果未知，请刷新后确认");
                }
            }
        });
    }

    /**
     * Entry order only affects display here, since auditResult takes the key of whichever item is
     * tapped.
     */
    private void initOptions() {
        KeyValueBean keyValueBean=new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("合格");
        options.add(keyValueBean);

        KeyValueBean keyValueBean1=new KeyValueBean();
        keyValueBean1.setKey("0");
        keyValueBean1.setValue("不合格");
        options.add(keyValueBean1);
    }

    private void showResultDialog(String title){
        // Rebuilt on every open; the close icon and dismiss text hide it without changing
        // auditResult.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.layout_dialog_selectuser_new);
        ListView listResult = (ListView) dialog.getWindow().findViewById(R.id.list);
        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView customLayout = (TextView) dialog.getWindow().findViewById(R.id.dismiss);
        titleTv.setText(title);
        listResult.setAdapter(selectAdapter);

        dialog.getWindow().findViewById(R.id.closeImg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        customLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        listResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A pick rebuilds the adapter's selection map, marks position i, stores its key as
                // auditResult and shows its label; the dialog is left open.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                auditResult=options.get(i).getKey();
                resultText.setText(options.get(i).getValue());
            }
        });
    }
}
