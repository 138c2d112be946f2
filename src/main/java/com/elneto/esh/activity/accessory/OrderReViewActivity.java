/*
 * Lets a reviewer mark a work order as qualified or not qualified, add audit comments and post the
 * audit. initData builds a fixed two-entry option list with keys "1" and "0". Tapping the
 * qualified row opens a single-choice dialog over that list; picking an entry stores its key in
 * isQualified and shows its label. Confirm posts the work order id, key, comments and user id, but
 * only after a choice has been made.
 */
package com.elneto.esh.activity.accessory;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工单复评界面
 **/

public class OrderReViewActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private EditText auditCommentsEdit;
    /**
     * A new dialog and adapter are built on every tap of the qualified row, and onDestroy
     * dismisses the dialog if it is still showing.
     */
    private AlertDialog optionDialog;
    private DialogKeyValueSelectAdapter optionAdapter;
    private TextView resultView;

    //工单id
    private String workOrderId;
    private boolean isFragmentIndexOrder;

    //是否合格
    private String isQualified;
    private List<KeyValueBean> qualifiedOptions = new ArrayList<>();

    /**
     * Appends without clearing, so it must run only once; initData is its only caller.
     */
    private void initQualifiedOptions(){
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("合格");
        qualifiedOptions.add(keyValueBean);

        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("0");
        keyValueBean1.setValue("不合格");
        qualifiedOptions.add(keyValueBean1);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

        // The extra key here is "workOrderID", with capital ID, so launchers must use that exact
        // spelling.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        initQualifiedOptions();

    }

    @Override
    public void initView() {

        // Nothing is loaded on this screen, so the loading dialog is hidden as soon as the views
        // are set up.
        hideLoadingDialog();

        findViewById(R.id.iv_activity_orderreview_return).setOnClickListener(this);
        findViewById(R.id.img_at).setOnClickListener(this);

        findViewById(R.id.btn_fragment_orderreview_confirm).setOnClickListener(this);

        findViewById(R.id.layout_activity_orderreview_isqualified).setOnClickListener(this);

        auditCommentsEdit = (EditText) findViewById(R.id.tv_activity_orderreview_auditcomments);

        resultView = (TextView) findViewById(R.id.tv_activity_orderreview_isqualified);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderreview;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.iv_activity_orderreview_return:
                finish();
                break;

            case R.id.img_at:
                // Goes to the main screen with the flag and then closes this one.
                intent2Main(isFragmentIndexOrder);
                finish();
                break;

            case R.id.layout_activity_orderreview_isqualified:
                String title = "选择是否合格";
                showAuditDialog(title);

                break;

            case R.id.btn_fragment_orderreview_confirm:
                // Comments may be empty, but the qualified choice is required.
                if (!TextUtils.isEmpty(isQualified)){
                    submitAudit();
                }else {
                    showToast("请选择是否合格");
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from staying attached to a destroyed activity.
        if (optionDialog!=null && optionDialog.isShowing()){
            optionDialog.dismiss();
        }
    }

    private void submitAudit(){
        // All values are sent as strings, so IsQualified goes out as "1" or "0".
        Map<String,String> params = new HashMap<>();
        params.put("WorkOrderID",workOrderId);
        params.put("IsQualified",isQualified);
        params.put("AuditComments",auditCommentsEdit.getText().toString());
        params.put("UserID",getPreferences().getUserId());
        HttpRequestUtils.httpPostJson("http://service.example/api/WorkOrder/Audit", params, new HttpCommonCallBackListener(){

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // ResultCode 0 shows a toast and closes the screen; any other code shows ErrorMsg.
                // Parse errors are caught and only printed.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0){
                        showToast("审核完成");
                        finish();
                    }else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * The dialog is shown before setContentView, and its views are then found through its window.
     */
    private void showAuditDialog(String title) {

        optionDialog = new AlertDialog.Builder(this).create();
        optionDialog.show();
        // Touching outside does not close it, so the user must pick an option, press cancel or tap
        // the close icon.
        optionDialog.setCanceledOnTouchOutside(false);

        optionAdapter = new DialogKeyValueSelectAdapter(this,qualifiedOptions);

        optionDialog.setContentView(R.layout.dialog_select);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.lv_dialog_select);
        TextView titleView = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_select_title);
        TextView cancelBtn = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_select_cancel);

        titleView.setText(title);
        listView.setAdapter(optionAdapter);

        //关闭对话框
        optionDialog.getWindow().findViewById(R.id.iv_dialog_select_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionDialog !=null && optionDialog.isShowing()){
                    optionDialog.dismiss();
                }
            }
        });

        // Cancel and close only dismiss the dialog and leave isQualified unchanged.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionDialog !=null && optionDialog.isShowing()){
                    optionDialog.dismiss();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing all checked states before marking the tapped row keeps the choice
                // single. For example, tapping position 1 sets isQualified to "0" and shows 不合格,
                // and the dialog stays open.
                optionAdapter.clearSelection(qualifiedOptions);

                optionAdapter.getCheckedStates().put(position,true);
                optionAdapter.notifyDataSetChanged();

                isQualified = qualifiedOptions.get(position).getKey();
                resultView.setText(qualifiedOptions.get(position).getValue());
            }
        });

    }

}
