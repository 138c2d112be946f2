/*
 * Lets the user approve or reject an approval sheet passed in through the intent: they pick one of
 * two options in a dialog, may type a remark, and submit it as an HTTP POST. onCreate binds the
 * views, reads the ApprovalInfo extra and shows its template name, then builds the option list.
 * Tapping a dialog row only records selectedOptionIndex; the dialog's confirm button copies that
 * choice into isAgree and the result label. Submit checks isAgree and approvalInfo before posting,
 * and the response's ResultCode decides whether the screen closes.
 */
package com.elneto.esh.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.approval.ApprovalInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApproveApprovalOrderActivity extends BaseActivity {

    ImageView ivApprovalBacks;
    ImageView ivCloseOrderReview;
    TextView tvApprovalTitle;
    RelativeLayout rlApproveOrder;
    TextView tvIsQualified;
    TextView tvApprovalResult;
    RelativeLayout rlApprovalType;
    EditText editApprovalRemark;
    LinearLayout llInput;
    Button btnApprovalSubmit;
    LinearLayout llApprovalStatus;
    ProgressBar progressBarApproval;
    ImageView ivApprovalNodata;


    /**
     * Holds two entries with keys "1" and "0". The key is what ends up in isAgree and is sent as
     * IsAgree; the value is the label shown in the list and in tvApprovalResult.
     */
    private List<KeyValueBean> approvalOptions = new ArrayList<>();
    /**
     * -1 means no row has been tapped yet. The dialog never resets this field, so reopening the
     * dialog and confirming without tapping reuses the last tapped index.
     */
    private int selectedOptionIndex = -1;
    private AlertDialog approvalDialog;
    private DialogKeyValueSelectAdapter approvalTypeAdapter;
    private Preferences preferences;
    private ApprovalInfo approvalInfo;
    /**
     * Stays null until a choice is confirmed in the dialog; the empty check in onViewClicked
     * blocks submission until then.
     */
    private String isAgree;

    private void initApprovalOptions() {
        KeyValueBean bean = new KeyValueBean();
        bean.setKey("1");
        bean.setValue("同意");
        approvalOptions.add(bean);
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("0");
        bean1.setValue("不同意");
        approvalOptions.add(bean1);
    }

    private void initData() {
        // The extra may be absent. The title then keeps its layout text, and submit shows the
        // parameter-error toast instead of posting.
        approvalInfo = getIntent().getParcelableExtra("approvalInfoFlag");
        if (approvalInfo != null) {
            tvApprovalTitle.setText(approvalInfo.getTemplateName());
        }
    }

    private void initView() {
        preferences = new Preferences(this);
    }

    @Override
    protected void launchLogin() {
        // Finishing after starting login removes this screen from the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_approval_order);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // initData needs tvApprovalTitle bound. preferences from initView is only read at submit.
        ButterKnife.bind(this);
        initView();
        initData();
        initApprovalOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (approvalDialog != null && approvalDialog.isShowing()) {
            approvalDialog.dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivApprovalBacks:
                finish();
                break;
            case R.id.rlApprovalType:
                showApprovalTypeDialog("选择是否同意");
                break;
            case R.id.btnApprovalSubmit:
                // The keyboard is hidden whatever the validation outcome.
                hideKeyboard(view);
                if (TextUtils.isEmpty(isAgree)) {
                    Toast.makeText(this, "请选择是否同意", Toast.LENGTH_SHORT).show();
                } else if (approvalInfo == null) {
                    Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                } else {
                    submitApproval();
                }
                break;
            case R.id.ivCloseOrderReview:
                // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the
                // activities above it, including this one, are cleared.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showApprovalTypeDialog(String text) {
        // A new dialog and adapter are built on every open. show() comes before setContentView
        // because AlertDialog installs its own layout when first shown, which would replace
        // content set earlier.
        approvalDialog = new AlertDialog.Builder(this).create();
        approvalDialog.show();
        approvalDialog.setCanceledOnTouchOutside(false);
        approvalTypeAdapter = new DialogKeyValueSelectAdapter(this, approvalOptions);

        approvalDialog.setContentView(R.layout.dialog_key_value_select);
        // Lookups go through the dialog's window because the layout was set on it, not on the
        // activity.
        ListView lvwKeyValueTypeDialog = (ListView) approvalDialog.getWindow().findViewById(R.id.lv_key_value_type);
        final TextView tvKeyValueTypeTitle = (TextView) approvalDialog.getWindow().findViewById(R.id.tv_key_value_type_title);
        TextView tvKeyValueTypeYes = (TextView) approvalDialog.getWindow().findViewById(R.id.tv_key_value_type_yes);

        lvwKeyValueTypeDialog.setAdapter(approvalTypeAdapter);
        tvKeyValueTypeTitle.setText(text);

        //窗体点击取消事件
        approvalDialog.getWindow().findViewById(R.id.tv_key_value_type_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (approvalDialog != null && approvalDialog.isShowing()) {
                    approvalDialog.dismiss();
                }
            }
        });

        //窗体点击确定事件
        tvKeyValueTypeYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (approvalDialog != null && approvalDialog.isShowing()) {
                    approvalDialog.dismiss();
                }
                // Confirming without any tapped row just closes the dialog and leaves isAgree
                // unchanged. For example, tapping the second row sets the index to 1, and
                // confirming then sets isAgree to "0" and shows that option's label.
                if (selectedOptionIndex != -1) {
                    isAgree = approvalOptions.get(selectedOptionIndex).getKey();
                    tvApprovalResult.setText(approvalOptions.get(selectedOptionIndex).getValue());
                }

            }
        });

        //给列表视图元素添加单击事件
        lvwKeyValueTypeDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // All rows are unchecked and then the tapped one is marked, so only one row shows
                // as checked; notifyDataSetChanged redraws the list.
                approvalTypeAdapter.clearSelection(approvalOptions);
                approvalTypeAdapter.getCheckedStates().put(position, true);

                approvalTypeAdapter.notifyDataSetChanged();

                selectedOptionIndex = position;
            }
        });
    }

    private void submitApproval() {
        String url = "http://app.approval-api.example/newapi/Approval/ApprovalApprovalSheet";

        LogUtils.log("ApproveApprovalOrderAct", "approvalApprovalSheet:" + url);
        // The progress bar stays visible until the onFinished callback hides it.
        progressBarApproval.setVisibility(View.VISIBLE);


        Map<String, String> params = new HashMap<>();
        // ApprovalID comes from the intent's ApprovalInfo and StaffID from preferences. IsAgree is
        // "1" or "0". ApprovalOpinion may be an empty string because the remark is optional.
        params.put("ApprovalID", approvalInfo.getID());
        params.put("StaffID", preferences.getUserId());
        params.put("IsAgree", isAgree);
        params.put("ApprovalOpinion", editApprovalRemark.getText().toString());

        LogUtils.log("ApproveApprovalOrderAct", "ApprovalID:" + approvalInfo.getID());
        LogUtils.log("ApproveApprovalOrderAct", "StaffID:" + preferences.getUserId());

        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                progressBarApproval.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("ApproveApprovalOrderAct", "onSuccess-result:" + s);
                try {
                    // ResultCode 0 shows a success toast and closes the screen; any other code
                    // shows the server's ErrorMsg and keeps the screen open. A non-JSON body or a
                    // missing key throws, and the catch then reports the result as unknown rather
                    // than as failed.
                    JSONObject json = new JSONObject(s);
                    int code = json.getInt("ResultCode");
                    if (code == 0) {
                        Toast.makeText(ApproveApprovalOrderActivity.this, "审批成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ApproveApprovalOrderActivity.this, json.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ApproveApprovalOrderActivity.this, "审批结果未知，请稍后查看", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Hides the soft keyboard, using the clicked view's window token.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
