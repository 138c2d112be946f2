/*
 * Screen where a user approves or rejects one project work-hour entry. initData builds two fixed
 * options, reads the entry id from the intent and fetches the audit record into resultValue.
 * Tapping the result row opens a selection dialog, and its confirm stores the chosen key in
 * approveResult and shows the option's label. Tapping the button fills resultValue with that
 * result, the comment text and the ids kept in preferences, then posts it as JSON and closes the
 * screen when the server reports success.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourAuditBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//项目工时审核
public class ProjectWorkHourAuditActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.et_approval_content)
    EditText et_approval_content;
    @BindView(R.id.tv_approval_result)
    TextView tv_approval_result;
    /**
     * Stays null until loadAuditData gets ResultCode 0, and the submit branch refuses to send
     * while it is null.
     */
    private ProjectWorkHourAuditBean.ResultValueBean resultValue;
    /**
     * Holds key "1" and key "2" after initApproveOptions; the dialog changes their checked flags
     * in place.
     */
    private List<KeyValueBean> approveOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter optionAdapter;
    private AlertDialog alertDialog;
    /**
     * -1 means no row has been tapped in the current dialog; the value is reset when the dialog
     * opens and after a confirm.
     */
    private int selectedOptionIndex = -1;
    /**
     * Key of the confirmed option, parsed to an integer on submit; it stays null until a confirm
     * is made with a row tapped.
     */
    private String approveResult;
    /**
     * Read from the intent extra "id"; it goes into the load url and into the submitted record.
     */
    private String workHourId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_workhour_audit;
    }

    @Override
    public void initView() {
        // The close button starts MainActivity rather than just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // Options are built before loading, so the dialog works even if the load fails; the empty
        // type leaves both flags untouched.
        initApproveOptions("");
        // Must be set before loadAuditData, which puts it in the url; if the extra is absent,
        // string concatenation writes "null" there.
        workHourId = getIntent().getStringExtra("id");
        loadAuditData();
    }

    @Override
    public void addListneer() {
    }

    @OnClick({R.id.btn,R.id.rl_approval_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_result:
                showApproveDialog(approveOptions, "审核结果");
                break;
            case R.id.btn:
                // The selection is checked before the record, so with neither present the user is
                // asked to choose a result first.
                if(TextUtils.isEmpty(approveResult)){
                    showToast("请选择审核结果");
                }else if(resultValue == null){
                    showToast("审核数据加载失败");
                }else{
                    // The key string becomes the integer result, for example "2" gives 2.
                    resultValue.setApproveResult(Integer.valueOf(approveResult));
                    resultValue.setApproveDesc(et_approval_content.getText().toString());
                    // The space, network and approver ids are taken from preferences at submit
                    // time and overwrite the values in the loaded record.
                    resultValue.setServiceSpaceID(getPreferences().getServiceSpaceId());
                    resultValue.setServiceNetworkID(getPreferences().getServiceNetworkId());
                    resultValue.setProjectWorkHourID(workHourId);
                    resultValue.setApproveID(getPreferences().getUserId());
                    submitAudit();
                }
                break;
        }
    }

    //关闭弹框
    private void dismissDialog() {
        // The guard lets this be called when no dialog is open; clearing the field means the next
        // showApproveDialog builds a fresh dialog.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 设置审核选项
     */
    private void initApproveOptions(String type) {
        approveOptions.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("通过");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("不通过");
        // Only "1" or "2" set the checked flags; any other type, such as the "" passed from
        // initData, leaves setChecked uncalled.
        if (type.equals("1")) {
            bean1.setChecked(true);
            bean2.setChecked(false);
        } else if (type.equals("2")) {
            bean2.setChecked(true);
            bean1.setChecked(false);
        }
        approveOptions.add(bean1);
        approveOptions.add(bean2);
    }

    /**
     * 提交审核
     */
    private void submitAudit(){
        String url = ConstantValue.auditProjectWorkHourUrl;
        // The button stays unclickable until onFinished, so a second tap cannot post again while
        // the request is running.
        btn.setClickable(false);
        showLoadingDialog();
        // The whole resultValue is serialised, so the fields loaded from the server are sent back
        // along with the edited ones.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(resultValue), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // ResultCode 0 closes the screen; any other code shows ErrorMsg and keeps the
                    // screen open so the user can retry. A body that cannot be parsed is only
                    // printed.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    }
                    else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示审核选择框
     */
    private void showApproveDialog(final List<KeyValueBean> options, String hint) {
        // Reset so that a tap made in an earlier opening of the dialog cannot be confirmed in this
        // one.
        selectedOptionIndex = -1;
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(ProjectWorkHourAuditActivity.this, options);
        alertDialog.setContentView(R.layout.dialog_select);
        // Views are looked up through the dialog's window, because the select layout is set on the
        // dialog itself.
        ListView lv = alertDialog.getWindow().findViewById(R.id.lv);
        TextView dialog_tv_title = alertDialog.getWindow().findViewById(R.id.dialog_tv_title);
        TextView dialogTvConfirm = alertDialog.getWindow().findViewById(R.id.dialog_tv_confirm);
        TextView tv_empty = alertDialog.getWindow().findViewById(R.id.tv_empty);
        // An empty option list shows placeholder text in place of the list.
        if (options.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加数据");
        }
        dialog_tv_title.setText(hint);
        lv.setAdapter(optionAdapter);
        alertDialog.getWindow().findViewById(R.id.dialog_iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        dialogTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; a confirm with no row tapped only closes it and keeps
                // the earlier choice.
                dismissDialog();
                if (selectedOptionIndex != -1) {
                    //保存选择
                    approveResult = options.get(selectedOptionIndex).getKey();
                    //赋值
                    tv_approval_result.setText(options.get(selectedOptionIndex).getValue());
                    // All flags are cleared before the chosen one is set, so exactly one option
                    // stays checked. For example, confirming row 1 stores "2" and checks only the
                    // second option.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedOptionIndex).setChecked(true);
                    selectedOptionIndex = -1;
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is marked in the adapter's selection map and the list is
                // redrawn; the choice takes effect only on confirm.
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }

    /**
     * 请求审核数据信息
     */
    private void loadAuditData(){
        // The service space id follows the base url with no key of its own, and the other values
        // are added as named query parameters.
        String url = ConstantValue.getProjectWorkHourAuditUrl + getPreferences().getServiceSpaceId() + "&workHourId=" + workHourId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // On success the whole body is parsed into the bean, but only its ResultValue
                    // is kept, for later submission.
                    if(jsonObject.getInt("ResultCode")==0){
                        ProjectWorkHourAuditBean bean = new Gson().fromJson(json,ProjectWorkHourAuditBean.class);
                        ProjectWorkHourAuditActivity.this.resultValue = bean.getResultValue();
                        onAuditLoaded();
                    }else{
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 审核数据获取成功
     */
    private void onAuditLoaded(){

    }
}
