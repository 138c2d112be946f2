/*
 * Lets the user accept or decline a work order and post that decision to the server. onCreate
 * builds two fixed options (key "1" to accept, "0" to decline) and reads the order id and origin
 * flag from the intent. It then wires the clicks and requests the service modes for the service
 * space id stored in preferences. One selection dialog serves both rows, and isSelectingAccept
 * records which list it is showing. Submit checks the choices, shows the progress bar and posts
 * the form; the back-to-home button reopens MainActivity on the tab the user came from.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.KeyValueAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcceptOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 服务模式
     */
    String serviceModeId;
    /**
     * Holds the service modes offered in the dialog; it starts empty, so opening the service-mode
     * row before the list is filled shows a dialog with no rows.
     */
    List<KeyValueBean> serviceModeList = new ArrayList<>();
    /**
     * Starts at -1, before any service mode has been chosen.
     */
    int selectedServiceModeIndex = -1;

    /**
     * 选择对话框适配器
     */
    KeyValueAdapter dialogAdapter;
    /**
     * 选择受理true选择服务模式false
     */
    boolean isSelectingAccept;
    /**
     * Replaced on every showSelectDialog call, so it always refers to the dialog shown most
     * recently.
     */
    AlertDialog dialog;
    private List<KeyValueBean> acceptOptions = new ArrayList<>();
    /**
     * 受理
     */
    boolean isAccepted = true;
    /**
     * Sent as IsAccept; the default "1" equals the key of the accept option, so an untouched form
     * counts as accepted.
     */
    String acceptStatus = "1";
    /**
     * 不受理原因
     */
    private EditText etReason;
    /**
     * Chooses which MainActivity tab the back-to-home button opens: 1 when true, 2 otherwise.
     */
    private boolean isFromIndex;
    private Preferences preferences;
    private Button btnSubmit;
    private String workOrderId;//工单ID
    TextView tvTitle;
    TextView tvServiceMode;
    ProgressBar progressBar;
    RelativeLayout rlServiceMode;
    LinearLayout llContent;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in_two, R.anim.push_right_out_two);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The keys "1" and "0" are the values acceptStatus is compared against and sent as;
        // initView runs once per onCreate, so the list holds exactly these two entries.
        KeyValueBean accept = new KeyValueBean();
        accept.setKey("1");
        accept.setValue("受理");
        acceptOptions.add(accept);
        KeyValueBean reject = new KeyValueBean();
        reject.setKey("0");
        reject.setValue("不受理");
        acceptOptions.add(reject);

        // Must be created here, because onCreate reads ServiceSpaceID from it right after initView
        // returns.
        preferences = new Preferences(AcceptOrderActivity.this);
        workOrderId = getIntent().getStringExtra("WorkOrderID");
        //从首页过来flag为true,否则从我的工单过来
        isFromIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.rl_isAccept).setOnClickListener(this);
        findViewById(R.id.rl_serviceMode).setOnClickListener(this);
        findViewById(R.id.btn_returnIndex).setOnClickListener(this);
        tvServiceMode = findViewById(R.id.tv_serviceMode);
        tvTitle = findViewById(R.id.tv_title);
        etReason = findViewById(R.id.et_reason);
        btnSubmit = findViewById(R.id.btn_saveMachineRepair);//提交按钮
        progressBar = findViewById(R.id.progress_bar);
        // Same view that received the click listener above; it is kept here as a field.
        rlServiceMode = findViewById(R.id.rl_serviceMode);
        llContent = findViewById(R.id.ll_content);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is set before the layout is inflated; the matching exit animation is
        // set in finish().
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        setContentView(R.layout.activity_accept_order);
        // initView must run before the service-mode request, because it creates the preferences
        // object that supplies the service space id.
        initView();
        //获取服务模式
        loadServiceMode(preferences.getStringValue("ServiceSpaceID"));
    }

    /**
     * 加载服务模式
     *
     * @param serviceSpaceId 服务网点ID
     */
    private void loadServiceMode(String serviceSpaceId) {
        // The id is appended to the query string as-is, without encoding; a null id becomes the
        // text "null".
        String url = "http://203.0.113.10:8081/api/WorkOrder/GetServiceMode?serviceSpaceId=" + serviceSpaceId;
        // The request runs asynchronously and its response goes to a ServiceModeCallback that
        // holds this activity.
        HttpRequestUtils.get(url, new ServiceModeCallback(this));
    }

    /**
     * 提交受理
     */
    private void submitAccept(String workOrderId, String serviceModeId, String ueserId, String isAccept, String Remark) {
        // The progress bar is made visible before the request starts.
        progressBar.setVisibility(View.VISIBLE);
        // When the user declines, serviceModeId may still be null; HashMap accepts null values, so
        // the key is sent either way.
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("ServiceModelId", serviceModeId);
        params.put("UserID", ueserId);
        params.put("IsAccept", isAccept);
        params.put("Remark", Remark);
        String url = "http://203.0.113.10:8081/api/WorkOrder/Accept";
        HttpRequestUtils.post(url, params, new AcceptSubmitCallback(this));
    }

    /**
     * 显示选择对话框
     */
    private void showSelectDialog(String title, List<KeyValueBean> data) {
        // The dialog is shown before setContentView, because an AlertDialog installs its own
        // content when it is shown and would otherwise replace the custom layout.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // A new adapter is created on every call, so the dialog always lists exactly the data
        // passed in.
        dialogAdapter = new KeyValueAdapter(this, data);
        dialog.setContentView(R.layout.dialog_keyvalue);
        // The views come from the dialog window, because the layout was set on the dialog and not
        // on the activity.
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_dialogTitle);
        TextView tvConfirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        listView.setAdapter(dialogAdapter);
        // Each listener gets this activity and, for confirm and item click, the same list object
        // the dialog displays.
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new DialogCancelListener(this));
        tvConfirm.setOnClickListener(new DialogConfirmListener(this, data));
        listView.setOnItemClickListener(new DialogItemClickListener(this, data));
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one; finish() also plays the exit animation.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_returnIndex:
                // Both branches open MainActivity and differ only in fragment_type: 1 when the
                // user came from the home page, 2 otherwise.
                if (isFromIndex) {
                    Intent firstIntent = new Intent(AcceptOrderActivity.this, MainActivity.class);
                    firstIntent.putExtra("fragment_type", 1);
                    startActivity(firstIntent);
                } else {
                    Intent secondIntent = new Intent(AcceptOrderActivity.this, MainActivity.class);
                    secondIntent.putExtra("fragment_type", 2);
                    startActivity(secondIntent);
                }
                finish();
                break;
            case R.id.rl_isAccept:
                // The flag is set before the dialog opens, so the dialog listeners can tell which
                // list they are handling.
                isSelectingAccept = true;
                showSelectDialog("选择是否受理", acceptOptions);
                break;
            case R.id.rl_serviceMode:
                isSelectingAccept = false;
                showSelectDialog("请选择服务模式", serviceModeList);
                break;
            case R.id.btn_saveMachineRepair:
                // getText() returns an empty string when nothing is typed, so TextUtils.isEmpty
                // catches a blank reason.
                String reason = etReason.getText().toString();
                // The checks run in order and the first failure shows a toast and stops. For
                // example, if isAccepted is true and serviceModeId is null, the user sees
                // "请选择服务模式！" and no request is sent.
                if (TextUtils.isEmpty(acceptStatus)) {
                    Toast.makeText(AcceptOrderActivity.this, "请选择是否受理！", Toast.LENGTH_SHORT).show();
                } else if (isAccepted && TextUtils.isEmpty(serviceModeId)) {
                    Toast.makeText(AcceptOrderActivity.this, "请选择服务模式！", Toast.LENGTH_SHORT).show();
                } else if (!isAccepted && TextUtils.isEmpty(reason)) {
                    Toast.makeText(AcceptOrderActivity.this, "请输入不受理原因", Toast.LENGTH_SHORT).show();
                } else {
                    // The typed reason is sent as Remark even when the order is accepted.
                    submitAccept(workOrderId, serviceModeId, preferences.getUserId(), acceptStatus, reason);
                }
                break;
        }
    }
}
