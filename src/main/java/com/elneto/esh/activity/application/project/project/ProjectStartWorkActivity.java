/*
 * Shows a project's start-work form: initData loads the detail for the project id passed in the
 * intent and fills the project name, entry date and remark. Tapping the date row opens a date
 * picker that writes a yyyy-MM-dd string back into the date field. Submit copies the date, remark
 * and user id onto the loaded bean and posts the whole bean as JSON, then closes on success. The
 * bean in workValue is shared by loading and submitting, so submit is refused until a load has set
 * it.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectStartWorkBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectStartWorkActivity extends BaseAnnotationActivity {
    /**
     * These view fields are package-visible so that the binder class in this package can assign
     * and clear them.
     */
    TextView tv_project_name;
    TextView tv_data_start;
    ScrollEditText et_content;
    Button btn;
    TitleLayout tl;
    /**
     * The same pattern formats the picked date for display and parses the field text back when the
     * picker opens, so both sides agree on the format.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read from the "id" extra and sent as the projectId query parameter.
     */
    private String workId;
    /**
     * Stays null until a detail load returns ResultCode 0; submit checks for this.
     */
    private ProjectStartWorkBean.ResultValueBean workValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_start_work;
    }

    /**
     * 填充表单
     */
    private void fillForm() {
        // Copies the loaded values into the form, so user edits start from the server's current
        // values.
        tv_project_name.setText(workValue.getProjectName());
        tv_data_start.setText(workValue.getEntryDate());
        et_content.setText(workValue.getRemark());
    }

    @Override
    public void initData() {
        workId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initView() {
        // Requests focus and shows the cursor in the remark field when the screen opens.
        et_content.requestFocus();
        et_content.setFocusableInTouchMode(true);
        et_content.setFocusable(true);
        et_content.setCursorVisible(true);
        tl.setCloseVisible(true);
        // Unlike the back path, closing opens the main screen without finishing this activity.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // An empty date blocks submit before the loaded bean is checked or changed.
                if (TextUtils.isEmpty(tv_data_start.getText().toString())) {
                    showToast("请选择实际开工时间");
                    return;
                }
                // Overwrites three fields on the loaded bean. Until the detail reply has loaded,
                // only a toast is shown, and what the user entered stays in the form.
                if (workValue == null) {
                    showToast("数据加载失败");
                    return;
                }
                workValue.setEntryDate(tv_data_start.getText().toString());
                workValue.setRemark(et_content.getText().toString());
                workValue.setUserID(getPreferences().getUserId());
                submitWork();
                break;
            case R.id.ll_date_start:
                DatePickerDialog timePickerDialog = new DatePickerDialog(mContext);
                // The picked date is formatted and written back to the text field, which is what
                // submit later reads.
                timePickerDialog.setOnDateChangeListener(date -> tv_data_start.setText(dateFormat.format(date)));
                timePickerDialog.setDisplayText(true, getString(R.string.clear));
                // An empty field, such as before the first load, makes parse throw; the exception
                // is caught and the dialog opens without a preset date.
                try {
                    timePickerDialog.setDate(dateFormat.parse(tv_data_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                timePickerDialog.show();
                break;
        }
    }

    private void submitWork() {
        // The button stays unclickable and the loading dialog stays shown until onFinished, which
        // blocks double submits.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.projectStartUrl, new Gson().toJson(workValue),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 closes the screen; any other code keeps the form open
                            // with the server message.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("成功");
                                finish();
                            } else {
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A transport error shows no message here; onFinished still restores the
                        // button and dialog.
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs whatever the result, so a failed submit can be retried.
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }
                });
    }


    /**
     * 得到实体数据
     */
    private void loadDetail() {
        // serviceSpaceId is appended directly to getProjectStartUrl, and the other values follow
        // as &key=value pairs, with workId sent as projectId.
        HttpRequestUtils.httpGet(ConstantValue.getProjectStartUrl + getPreferences().getServiceSpaceId() +
                "&projectId=" + workId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences()
                .getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // Only a zero ResultCode sets workValue and fills the form; otherwise the bean
                    // stays null and submit is refused.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectStartWorkBean workBean = gson.fromJson(result, ProjectStartWorkBean.class);
                        workValue = workBean.getResultValue();
                        fillForm();

                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("加载失败");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the detail request ends, whether it succeeded or
                // not.
                hideLoadingDialog();
            }
        });

    }

}
