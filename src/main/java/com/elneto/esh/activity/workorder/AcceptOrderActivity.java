/*
 * Lets the user accept or decline a work order and submit that choice. initData loads the order's
 * current acceptance state, service-mode options and remark from the server, and the response
 * fills the mode list, builds the two accept/decline options and pre-selects the saved values.
 * Tapping the status row or the mode row opens a single-choice list dialog. Its confirm button
 * writes the chosen key into acceptValue or serviceModeId and toggles whether the mode row or the
 * reason box is visible. Submit validates those fields and posts them, with IDs from the loaded
 * result, to the accept or edit endpoint, and it closes the screen when the server reports
 * success.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.AcceptBean;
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

public class AcceptOrderActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Package-visible because the view binder assigns tl and et_remark directly and nulls them on
     * unbind.
     */
    TitleLayout tl;

    /**
     * 服务方式选项
     */
    private List<KeyValueBean> modeOptions = new ArrayList<>();

    /**
     * 状态选项
     */
    private List<KeyValueBean> statusOptions = new ArrayList<>();

    /**
     * 服务方式文本
     */
    private TextView modeText;

    /**
     * 状态文本
     */
    private TextView statusText;

    /**
     * 工单ID
     */
    private String workOrderId;

    /**
     * 选中状态索引值
     */
    private int statusSelectedIndex = -1;

    /**
     * 选中服务方式索引
     */
    private int modeSelectedIndex = -1;

    /**
     * 是否选择状态
     */
    private boolean selectingStatus;
    /**
     * Shared by both dialogs: each time a dialog opens it replaces this adapter, and the
     * item-click handlers mark the tapped row through it.
     */
    private DialogKeyValueSelectAdapter selectAdapter;
    /**
     * Holds whichever selection dialog was opened last, so the cancel and confirm handlers dismiss
     * that one.
     */
    private AlertDialog dialog;

    /**
     * 是否受理
     */
    private String acceptValue = "1";

    /**
     * 受理返回值
     */
    private AcceptBean.ResultValueBean resultValue;
    private RelativeLayout modeLayout;
    private LinearLayout reasonLayout;
    private EditText reasonEdit;
    private Button submitButton;
    /**
     * Mirrors acceptValue as a boolean, true for key "1" and false for key "0". The submit checks
     * use it to require a service mode when accepting or a reason when declining.
     */
    private boolean accepted = true;
    /**
     * Set either from the loaded result or from the mode dialog's confirm. It stays null until one
     * of them supplies a value, and while it is null an accepting submit is blocked.
     */
    private String serviceModeId;
    private boolean fromFragmentIndex;
    /**
     * When true, submit posts to editAcceptUrl instead of acceptUrl.
     */
    private boolean edited;
    EditText et_remark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_order;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // 跳转主界面
                        intent2Main(fromFragmentIndex);
                        finish();
                    }
                });

        // workOrderId is used both in the load URL and in the submit body.
        workOrderId = getIntent().getStringExtra("WorkOrderID");
        edited = getIntent().getBooleanExtra("isEdited", false);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // The status row, the mode row and the submit button share this activity's onClick, which
        // branches on the view id.
        findViewById(R.id.rlStatus).setOnClickListener(this);
        findViewById(R.id.rlMode).setOnClickListener(this);
        modeText = (TextView) findViewById(R.id.txt_mode);
        statusText = (TextView) findViewById(R.id.txt_status);
        reasonEdit = (EditText) findViewById(R.id.edt_reason);
        submitButton = (Button) findViewById(R.id.bt_submit);
        // modeLayout is the same rlMode row registered above; keeping a reference lets the status
        // logic hide or show the whole row.
        modeLayout = (RelativeLayout) findViewById(R.id.rlMode);
        reasonLayout = (LinearLayout) findViewById(R.id.llReason);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // The screen's option lists stay empty until this request succeeds.
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlStatus:
                // selectingStatus is set before the dialog opens so the status dialog's confirm
                // handler knows which field to update.
                selectingStatus = true;
                showStatusDialog("选择是否受理", statusOptions);
                break;
            case R.id.rlMode:
                selectingStatus = false;
                showModeDialog("请选择服务模式", modeOptions);
                break;
            case R.id.bt_submit:
                // The checks run in order, and only the first one that fails shows a toast: a
                // missing accept choice, then a missing mode when accepting, then an empty reason
                // when declining. For example, accepted=false with serviceModeId null and reason
                // "x" passes, because the mode is only required when accepting.
                String reason = reasonEdit.getText().toString();
                if (TextUtils.isEmpty(acceptValue)) {
                    showToast("请选择是否受理！");
                } else if (accepted && TextUtils.isEmpty(serviceModeId)) {
                    showToast("请选择服务模式！");
                } else if (!accepted && TextUtils.isEmpty(reason)) {
                    showToast("请输入不受理原因");
                } else {
                    // Submission happens only when CommonUtil.isNotRapidClick returns true;
                    // otherwise the tap is silently ignored.
                    if (CommonUtil.isNotRapidClick()) {
                        submit(serviceModeId, acceptValue, reason);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化状态选项
     */
    private void initStatusOptions(int isAccept) {
        // Builds the two fixed choices, key "1" for accept and key "0" for decline, and pre-checks
        // the one that matches the server's isAccept.
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("受理");

        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("0");
        keyValueBean1.setValue("不受理");

        // Any value other than 1 is treated as declined. For example, isAccept 0 sets accepted to
        // false and acceptValue to "0", hides the mode row and shows the reason box, so a later
        // submit needs a reason rather than a mode. With 1, acceptValue keeps its current value,
        // which starts as "1".
        if(isAccept == 1){
            keyValueBean.setChecked(true);
            keyValueBean1.setChecked(false);
            accepted = true;
        }else{
            keyValueBean.setChecked(false);
            keyValueBean1.setChecked(true);
            accepted = false;
            acceptValue = "0";
            modeLayout.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.VISIBLE);
        }
        // Added in this order, so index 0 is accept and index 1 is decline in the status dialog.
        statusOptions.add(keyValueBean);
        statusOptions.add(keyValueBean1);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // getAcceptUrl has workOrderId appended directly, followed by the user and service-network
        // query parameters read from preferences.
        String params = ConstantValue.getAcceptUrl + workOrderId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                // Cleared first so that a repeated load replaces the mode options rather than
                // adding to them.
                modeOptions.clear();
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonResult = new JSONObject(result);
                        // Only ResultCode 0 updates the screen; any other code leaves all state
                        // unchanged and shows nothing. A JSONException is printed and otherwise
                        // ignored in the same way.
                        if (jsonResult.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AcceptBean acceptBean = gson.fromJson(result, AcceptBean.class);
                            // Kept for submit, which reads WorkProcessID and ID from it.
                            resultValue = acceptBean.getResultValue();
                            List<AcceptBean.ResultValueBean.OptionDataBean> optionDatas = acceptBean.getResultValue().getOptionData();
                            if (optionDatas != null && optionDatas.size() != 0) {
                                // Each OptionData entry becomes a key/value pair, with ID as the
                                // key and Name as the value. They keep the server's order, which
                                // is also the row order in the mode dialog.
                                for (int i = 0; i < optionDatas.size(); i++) {
                                    KeyValueBean keyValueBean = new KeyValueBean();
                                    keyValueBean.setKey(optionDatas.get(i).getID());
                                    keyValueBean.setValue(optionDatas.get(i).getName());
                                    modeOptions.add(keyValueBean);
                                }
                            }

                            // Called after the mode list is built. It pre-selects the status and
                            // may hide the mode row.
                            initStatusOptions(acceptBean.getResultValue().getIsAccept());
                            // Marks as checked the mode whose key equals the server's
                            // ServiceModeId, so the mode dialog opens with it highlighted; every
                            // entry with that key is marked.
                            if(!TextUtils.isEmpty(acceptBean.getResultValue().getServiceModeId())){
                                for(int i=0;i<modeOptions.size();i++){
                                    if(acceptBean.getResultValue().getServiceModeId().equals(modeOptions.get(i).getKey())){
                                        modeOptions.get(i).setChecked(true);
                                    }
                                }
                            }

                            // Copying the saved mode into serviceModeId lets an already-accepted
                            // order be resubmitted without reopening the mode dialog.
                            if(!TextUtils.isEmpty(resultValue.getServiceModeId())){
                                modeText.setText(resultValue.getServiceModeName());
                                serviceModeId = resultValue.getServiceModeId();
                            }
                            et_remark.setText(resultValue.getDescribe());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                // The loading dialog is hidden whatever the outcome of the request.
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 提交信息
     *
     * @param serviceModeId 服务方式ID
     * @param isAccept      是否受理
     * @param reason        原因
     */
    private void submit(String serviceModeId, String isAccept, final String reason) {
        // The button stays unclickable until onFinished re-enables it, so another tap cannot start
        // a second post while one is pending.
        submitButton.setClickable(false);
        showLoadingDialog();
        String params = edited ? ConstantValue.editAcceptUrl : ConstantValue.acceptUrl;
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        // serviceNetworkType is sent as a string, produced by concatenating it with "".
        bodyParams.put("serviceNetworkType", "" + getPreferences().getServiceNetworkType());
        bodyParams.put("WorkOrderID", workOrderId);
        bodyParams.put("userId", getPreferences().getUserId());
        // The decline reason is sent as Remark, while the separate remark box is sent as Describe.
        // When accepting, Remark carries whatever the hidden reason box holds.
        bodyParams.put("Remark", reason);
        bodyParams.put("IsAccept", isAccept);
        bodyParams.put("ServiceModeId", serviceModeId);
        // The name is taken from the displayed text, which loadData or the mode dialog sets
        // together with serviceModeId.
        bodyParams.put("ServiceModeName", modeText.getText().toString());
        // resultValue is set by a successful loadData, and it is read here without a check.
        bodyParams.put("WorkProcessID", resultValue.getWorkProcessID());
        bodyParams.put("ID", resultValue.getID());
        bodyParams.put("Describe",et_remark.getText().toString());
        HttpRequestUtils.httpPostJson(params, new Gson().toJson(bodyParams), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Request errors only show a generic error toast; onFinished still restores the
                // button.
                showErrToast();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Success closes the screen without setting a result. Otherwise the
                        // server's ErrorMsg is shown and the form stays open for another try.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            finish();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 展示服务方式列表弹窗
     *
     * @param dialogTitle 标题
     * @param options     服务方式列表
     */
    private void showModeDialog(String dialogTitle, final List<KeyValueBean> options) {
        // The custom dialog_select layout is set after show(), and its views are then looked up
        // through the dialog's window.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Touches outside are ignored, so only cancel or confirm close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_select);
        ListView gridView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvSure = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        tvTitle.setText(dialogTitle);
        gridView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without tapping a row is allowed only when a mode is already chosen,
                // and then the old mode stays. With no tap and no prior mode, the toast appears
                // and the dialog stays open.
                if (modeSelectedIndex == -1 && TextUtils.isEmpty(serviceModeId)) {
                    showToast("请选择服务模式");
                    return;
                }
                // For example, a tap on row 2 sets serviceModeId and modeText from options[2]. The
                // index is then reset to -1 so the next dialog opens with no pending tap.
                if (modeSelectedIndex != -1) {
                    serviceModeId = options.get(modeSelectedIndex).getKey();
                    modeText.setText(options.get(modeSelectedIndex).getValue());
                }
                modeSelectedIndex = -1;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // initViewMap(options) runs before row i is put into the adapter's selected map,
                // and notifyDataSetChanged redraws the list. The tapped index only takes effect
                // when the user confirms.
                selectAdapter.initViewMap(options);
                options.get(i).setChecked(true);
                selectAdapter.getSelectedMap().put(i, true); //修改map的值保存状态
                selectAdapter.notifyDataSetChanged();
                modeSelectedIndex = i;
            }
        });
    }

    /**
     * 展示状态列表弹窗
     *
     * @param dialogTitle 标题
     * @param options     状态列表
     */
    private void showStatusDialog(String dialogTitle, final List<KeyValueBean> options) {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_select);
        ListView gridView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvSure = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        tvTitle.setText(dialogTitle);
        gridView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, and the choice is applied only if a row was tapped, so
                // confirming without a tap keeps the previous status.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (selectingStatus) {
                    if (statusSelectedIndex != -1) {
                        acceptValue = options.get(statusSelectedIndex).getKey();
                        statusText.setText(options.get(statusSelectedIndex).getValue());
                        // Key "0" hides the mode row and shows the reason box, and key "1" does
                        // the reverse; this switches what the submit checks require.
                        if ("0".equals(options.get(statusSelectedIndex).getKey())) {
                            modeLayout.setVisibility(View.GONE);
                            reasonLayout.setVisibility(View.VISIBLE);
                            accepted = false;
                        } else {
                            accepted = true;
                            modeLayout.setVisibility(View.VISIBLE);
                            reasonLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (statusSelectedIndex != -1) {
                        serviceModeId = options.get(statusSelectedIndex).getKey();
                        modeText.setText(options.get(statusSelectedIndex).getValue());
                    }
                }
                // Reset on every confirm so a stale tap does not carry into the next opening of
                // the dialog.
                statusSelectedIndex = -1;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                selectAdapter.initViewMap(options);
                options.get(i).setChecked(true);
                selectAdapter.getSelectedMap().put(i, true); //修改map的值保存状态
                selectAdapter.notifyDataSetChanged();
                statusSelectedIndex = i;
            }
        });
    }
}
