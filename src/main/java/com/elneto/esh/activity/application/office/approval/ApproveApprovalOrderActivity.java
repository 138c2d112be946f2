/*
 * Lets the user agree or disagree with one approval item passed in through the launching Intent,
 * add a remark and send the decision to the server. onCreate binds the views, reads the item and
 * fills a fixed list of two options. Tapping the type row opens a dialog in which a tapped row is
 * recorded, but the choice is copied into isAgree only when the dialog's confirm button is
 * pressed. Submit checks that a choice and the item exist, then posts the item ID, the user's id,
 * the choice key and the remark as JSON. The button stays disabled and the progress bar visible
 * until the request finishes.
 */
package com.elneto.esh.activity.application.office.approval;

import android.content.Intent;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 审批审批单页面
 */
public class ApproveApprovalOrderActivity extends BaseActivity {
    /**
     * These fields are not private because the binder class assigns and clears them directly.
     */
    TextView tvIsQualified;
    TextView tvApprovalResult;
    RelativeLayout rlApprovalType;
    EditText editApprovalRemark;
    LinearLayout llInput;
    Button btnApprovalSubmit;
    LinearLayout llApprovalStatus;
    ProgressBar progressBarApproval;
    ImageView ivApprovalNodata;

    private TitleLayout titleLayout;

    private DialogKeyValueSelectAdapter dialogAdapter;
    private List<KeyValueBean> options = new ArrayList<>();
    /**
     * Index into options of the last row tapped in the dialog, or -1 before any tap. It is kept
     * across dialog openings, so confirming a reopened dialog without tapping reuses the earlier
     * pick.
     */
    private int selectedIndex = -1;
    private AlertDialog approvalDialog;
    private Preferences preferences;
    /**
     * Key of the confirmed option, "1" to agree or "0" to disagree, and null until the dialog's
     * confirm button is pressed with a row tapped.
     */
    private String isAgree;
    /**
     * Null when the Intent has no "approvalInfoFlag" extra; the title is then not set, and submit
     * stops with a parameter error.
     */
    private ApprovalInfo approvalInfo;

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_approval_order);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call installs.
        ButterKnife.bind(this);
        initView();
        initData();
        initOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the selection dialog if the activity is destroyed while the dialog is still
        // showing.
        if (approvalDialog != null && approvalDialog.isShowing()) {
            approvalDialog.dismiss();
        }
    }

    private void initData() {
        approvalInfo = getIntent().getParcelableExtra("approvalInfoFlag");
        if (approvalInfo != null)
            titleLayout.setTitle(approvalInfo.getTemplateName());
    }

    private void initView() {
        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(ApproveApprovalOrderActivity.this, MainActivity.class);
                        // With CLEAR_TOP, an existing MainActivity in the task is brought forward
                        // and the activities above it, including this one, are finished.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
        preferences = new Preferences(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlApprovalType://选择同意
                showApprovalDialog("选择是否同意");
                break;
            case R.id.btnApprovalSubmit:
                // The keyboard is hidden before any check, so it closes even when the submission
                // is refused.
                hideKeyboard(view);
                if (TextUtils.isEmpty(isAgree)) {
                    Toast.makeText(this, "请选择是否同意", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (approvalInfo == null) {
                    Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is a second guard against repeat taps, on top of the debounced listener and
                // the button being disabled during the request.
                if (CommonUtil.isNotRapidClick()) {
                    submitApproval();
                }
                break;
        }
    }

    private void submitApproval() {
        // The button stays unclickable until onFinished, so a tap during the request cannot send a
        // duplicate decision.
        btnApprovalSubmit.setClickable(false);
        String url = ConstantValue.approvalApprovalSheetUrl;
        LogUtils.log("ApproveApprovalOrderAct", "approvalApprovalSheet:" + url);
        progressBarApproval.setVisibility(View.VISIBLE);
        Map<String, Object> param = new HashMap<>();
        param.put("ApprovalID", approvalInfo.getID());
        param.put("StaffID", preferences.getUserId());
        param.put("IsAgree", isAgree);
        // An empty remark is sent as "". Agreeing with no remark gives IsAgree "1" and
        // ApprovalOpinion "".
        param.put("ApprovalOpinion", editApprovalRemark.getText().toString());
        LogUtils.log("ApproveApprovalOrderAct", "ApprovalID:" + approvalInfo.getID());
        LogUtils.log("ApproveApprovalOrderAct", "StaffID:" + preferences.getUserId());
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(param), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the disabled button and the visible progress bar set at the start of
                // submitApproval.
                btnApprovalSubmit.setClickable(true);
                progressBarApproval.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ApproveApprovalOrderAct", "onSuccess-result:" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // Only 0 counts as success and closes the screen. Any other code shows
                    // ErrorMsg and keeps the screen open for another try. A missing field or a
                    // non-JSON body tells the user the result is unknown.
                    int n = obj.getInt("ResultCode");
                    if (n == 0) {
                        Toast.makeText(ApproveApprovalOrderActivity.this, "审批成功", Toast.LENGTH_SHORT).show();
                        ApproveApprovalOrderActivity.this.finish();
                    } else
                        Toast.makeText(ApproveApprovalOrderActivity.this, obj.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ApproveApprovalOrderActivity.this, "审批结果未知，请稍后查看", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * List order sets the mapping from position to choice: position 0 is key "1" (agree) and
     * position 1 is key "0" (disagree).
     */
    private void initOptions() {
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("同意");
        options.add(keyValueBean);
        keyValueBean = new KeyValueBean();
        keyValueBean.setKey("0");
        keyValueBean.setValue("不同意");
        options.add(keyValueBean);
    }

    //关闭软键盘
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //显示审批选择dialog
    private void showApprovalDialog(String title) {
        // Each opening builds a new dialog and adapter over the same options list. show() comes
        // before setContentView so that the custom layout replaces the dialog's default content.
        approvalDialog = new AlertDialog.Builder(this).create();
        approvalDialog.show();
        approvalDialog.setCanceledOnTouchOutside(false);//点击外部不可取消
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        approvalDialog.setContentView(R.layout.approval_select_dialog);
        ListView approvalList = approvalDialog.getWindow().findViewById(R.id.approval_list);
        TextView resultText = approvalDialog.getWindow().findViewById(R.id.id_result);
        TextView submitButton = approvalDialog.getWindow().findViewById(R.id.id_submit);
        resultText.setText(title);
        approvalList.setAdapter(dialogAdapter);
        approvalDialog.getWindow().findViewById(R.id.id_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approvalDialog != null && approvalDialog.isShowing()) {
                    approvalDialog.dismiss();
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on confirm in every case, but isAgree and the shown text
                // change only when a row has been tapped.
                if (approvalDialog != null && approvalDialog.isShowing()) {
                    approvalDialog.dismiss();
                }
                // If no row has been tapped in this or any earlier dialog, confirming leaves the
                // previous choice, or none, in place.
                if (selectedIndex != -1) {
                    isAgree = options.get(selectedIndex).getKey();
                    tvApprovalResult.setText(options.get(selectedIndex).getValue());
                }
            }
        });
        approvalList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The selection map is rebuilt from options before the tapped position is set to
                // true, then the list is redrawn.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                // Only the position is stored here. isAgree is not set until confirm, so
                // cancelling after a tap leaves isAgree as it was while selectedIndex keeps the
                // new position.
                selectedIndex = position;
            }
        });
    }
}
