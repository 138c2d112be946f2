/*
 * Form screen for creating or editing one staff work-hour record. initData reads the record id,
 * project id and edit flag from the intent and calls loadWorkHour; the GET response becomes
 * workHourBean and, on success, fills the form and the list of work-hour types. Row clicks open
 * chooser activities under request codes 1007, 1017 and 1027, a type dialog, or date pickers.
 * Chooser results return through onActivityResult, which also clears the choices that depend on
 * the one just made. Submitting checks the required fields, copies the form into workHourBean and
 * posts it as JSON to the edit or create URL, depending on isEdit. The fields projectId, taskId,
 * staffId and workHourTypeId hold the ids behind the names shown in the text views.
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
import com.elneto.esh.activity.application.project.materialplan.MateriaManageChooseProjectActivity;
import com.elneto.esh.activity.application.project.project.ProjectChooseTaskActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.domain.application.project.project.ProjectChooseStaffWithTaskBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourCreateBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectWorkHourCreateActivity extends BaseAnnotationActivity {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_hour)
    EditText et_hour;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_staff_name)
    TextView tv_staff_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.tv_hour_name)
    TextView tv_hour_name;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tlayout)
    TitleLayout tlayout;
    /**
     * An empty string means a new record; it is sent as the Id query value of both GET requests.
     */
    private String recordId;//ID
    private String projectId;//项目ID，选中后不为空
    private String staffId;
    /**
     * Starts as an empty string, so that submitting and the staff chooser send "" when no task was
     * chosen.
     */
    private String taskId = "";//任务ID可选
    /**
     * Set either from the loaded record in fillForm or from the confirm action of the type dialog;
     * it is submitted as WorkHourTypeID.
     */
    private String workHourTypeId;//工时类型
    /**
     * Besides choosing the submit URL, it blocks the project picker.
     */
    private boolean isEdit;//新建编辑判断
    /**
     * The same pattern formats picked dates into the date rows and parses that text back when a
     * picker opens, so the two always agree.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DialogKeyValueSelectAdapter selectAdapter;
    private AlertDialog dialog;
    /**
     * Filled from the load response in fillForm and shared with the type dialog; the checked flags
     * set on its items persist between openings.
     */
    private List<KeyValueBean> workHourTypeList = new ArrayList<>();
    /**
     * Assigned from every load response, even one with a nonzero result code; the submit branch
     * writes the form into it and then serializes it whole.
     */
    private ProjectWorkHourCreateBean.ResultValueBean workHourBean;
    /**
     * The value -1 means no row has been tapped in the currently open type dialog.
     */
    private int selectedIndex = -1;
    private boolean projectPreset;//项目预设，从项目里的创建，选中项目之后不允许修改了

    @Override
    public void initData() {
        recordId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("projectId");
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        // A missing extra becomes "" so that the URL ends in "Id=" rather than "Id=null"; which
        // title is shown depends on whether an id was passed.
        if (TextUtils.isEmpty(recordId)){
            recordId = "";
            tlayout.setTitle("新建人员工时");
        }else {
            tlayout.setTitle("编辑人员工时");
        }
        if (TextUtils.isEmpty(projectId)){
            projectId = "";
        }else {
            // A project passed in from outside is fixed for this form: the project row refuses
            // clicks.
            projectPreset = true;
            // Whenever a project is preset the title reads "new", which overrides the edit title
            // set above.
            tlayout.setTitle("新建人员工时");
        }
        // The load runs for both new and existing records; it supplies the type list and the
        // time-unit label either way.
        loadWorkHour();
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close button opens MainActivity; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results that carry data are handled; a cancelled chooser leaves the form
        // as it was.
        if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {
            ProjectBean.ResultValueBean projectBean = (ProjectBean.ResultValueBean) data.getSerializableExtra("data");
            projectId = projectBean.getID();
            tv_project_name.setText(projectBean.getName());
            // A new project invalidates the task and staff chosen under the old one, so both are
            // cleared, and the time-unit label is fetched again for the new project.
            taskId = "";
            tv_task_name.setText("");
            staffId = "";
            tv_staff_name.setText("");
            refreshTimeType();
        }else if (requestCode == 1017 && resultCode == RESULT_OK && data != null){
            ProjectTaskBean.ResultValueBean taskBean = (ProjectTaskBean.ResultValueBean) data.getSerializableExtra("data");
            taskId = taskBean.getID();
            tv_task_name.setText(taskBean.getCaption());
            // The staff chooser is filtered by task, so changing the task clears the staff choice.
            staffId = "";
            tv_staff_name.setText("");
        }else if (requestCode == 1027 && resultCode == RESULT_OK && data != null){
            ProjectChooseStaffWithTaskBean.ResultValueBean taskBean = (ProjectChooseStaffWithTaskBean.ResultValueBean) data.getSerializableExtra("data");
            // The staff id is read from StaffID, not from the record's own ID.
            staffId = taskBean.getStaffID();
            tv_staff_name.setText(taskBean.getName());
        }
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_workhour_create;
    }

    @OnClick({R.id.btn, R.id.rl_project, R.id.rl_task, R.id.rl_staff, R.id.rl_type, R.id.rl_date_start, R.id.rl_date_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The checks run in this order and stop at the first empty field with a toast.
                // They test the displayed texts, not the ids; task, content and remark are
                // optional.
                if (TextUtils.isEmpty(et_title.getText().toString())){
                    showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(tv_project_name.getText().toString())){
                    showToast("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(tv_staff_name.getText().toString())){
                    showToast("请选择人员");
                    return;
                }
                if (TextUtils.isEmpty(tv_type.getText().toString())){
                    showToast("请选择工时类型");
                    return;
                }
                if (TextUtils.isEmpty(tv_date_start.getText().toString())){
                    showToast("请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tv_date_end.getText().toString())){
                    showToast("结束日期");
                    return;
                }
                if (TextUtils.isEmpty(et_hour.getText().toString())){
                    showToast("请输入工作时长");
                    return;
                }
                workHourBean.setCaption(et_title.getText().toString());
                workHourBean.setProjectID(projectId);
                workHourBean.setProjectName(tv_project_name.getText().toString());
                workHourBean.setProjectTaskID(taskId);
                workHourBean.setProjectTaskName(tv_task_name.getText().toString());
                workHourBean.setStaffID(staffId);
                workHourBean.setStaffName(tv_staff_name.getText().toString());
                workHourBean.setWorkHourTypeID(workHourTypeId);
                workHourBean.setWorkHourTypeName(tv_type.getText().toString());
                workHourBean.setServiceNetWorkName(tv_type.getText().toString());
                workHourBean.setDescription(et_content.getText().toString());
                workHourBean.setStartDate(tv_date_start.getText().toString());
                workHourBean.setEndDate(tv_date_end.getText().toString());
                // The hours text is parsed as a Double: "7.5" is stored as 7.5, while text such as
                // "." throws NumberFormatException, which shows the same toast as an empty field
                // and stops the submit.
                try {
                    workHourBean.setWorkingHours(Double.valueOf(et_hour.getText().toString()));
                } catch (NumberFormatException e) {
                    showToast("请输入工作时长");
                    return;
                }
                workHourBean.setRemark(et_remark.getText().toString());
                // The creator, service space and network come from the stored preferences, not
                // from the form.
                workHourBean.setCreateID(getPreferences().getUserId());
                workHourBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                workHourBean.setServiceNetWorkID(getPreferences().getServiceNetworkId());
                submitWorkHour();
                break;
            case R.id.rl_project:
                // The project cannot be changed while editing or when it was passed in by the
                // caller.
                if (isEdit || projectPreset){
                    showToast("编辑不能选择项目");
                    return;
                }
                Intent intent = new Intent(this, MateriaManageChooseProjectActivity.class);
                startActivityForResult(intent, 1007);
                break;
            case R.id.rl_task:
                intent = new Intent(mContext, ProjectChooseTaskActivity.class);
                intent.putExtra("projectId",projectId);
                startActivityForResult(intent,1017);
                break;
            case R.id.rl_staff:
                // Staff can only be chosen within a project; taskId is passed as well, and it is
                // "" when no task is set.
                if (TextUtils.isEmpty(projectId)){
                    showToast("请选择项目");
                    return;
                }
                intent = new Intent(mContext, ProjectChooseStaffWithProjectOrTaskActivity.class);
                intent.putExtra("projectId",projectId);
                intent.putExtra("taskId",taskId);
                startActivityForResult(intent,1027);
                break;
            case R.id.rl_type:
                showKeyValueDialog(workHourTypeList,"工时类型");
                break;
            case R.id.rl_date_start:
                DatePickerDialog datePicker = new DatePickerDialog(mContext);
                datePicker.setOnDateChangeListener((date) -> tv_date_start.setText(dateFormat.format(date)));
                datePicker.setDisplayText(true, this.getString(R.string.confirm));
                // Preselects the date already shown; when the row is still empty the parse throws
                // ParseException, which is only logged, and the picker opens on its own default
                // date.
                try {
                    datePicker.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker.show();
                break;
            case R.id.rl_date_end:
                datePicker = new DatePickerDialog(mContext);
                datePicker.setOnDateChangeListener((date) -> tv_date_end.setText(dateFormat.format(date)));
                datePicker.setDisplayText(true, this.getString(R.string.confirm));
                try {
                    datePicker.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePicker.show();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the loaded record into the views and also restores the ids behind the shown names, so
     * that an unchanged form submits the same ids.
     */
    private void fillForm() {
        et_title.setText(workHourBean.getCaption());
        tv_project_name.setText(workHourBean.getProjectName());
        tv_task_name.setText(workHourBean.getProjectTaskName());
        tv_staff_name.setText(workHourBean.getStaffName());
        tv_type.setText(workHourBean.getWorkHourTypeName());
        workHourTypeId = workHourBean.getWorkHourTypeID();
        et_content.setText(workHourBean.getDescription());
        tv_date_start.setText(workHourBean.getStartDate());
        tv_date_end.setText(workHourBean.getEndDate());
        // String concatenation turns the number into text, for example 7.5 becomes "7.5".
        et_hour.setText(workHourBean.getWorkingHours()+"");
        tv_hour_name.setText("工作时长("+workHourBean.getTimeTypeName()+")");
        et_remark.setText(workHourBean.getRemark());
        projectId = workHourBean.getProjectID();
        // A null task id is normalised to "", matching the field's default.
        taskId = workHourBean.getProjectTaskID() == null ? "" : workHourBean.getProjectTaskID();
        staffId = workHourBean.getStaffID();
        // The type dialog offers exactly the types returned by this response; the list is appended
        // to, not replaced.
        workHourTypeList.addAll(workHourBean.getWorkHourTypeData());
    }

    /**
     *获取工时填写项
     */
    private void loadWorkHour() {
        // The query values are appended to the base URL as they stand; with a new record and no
        // preset project, both projectId and Id are empty.
        String url = ConstantValue.getProjectWorkHourEditUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() +"&projectId="+projectId + "&Id=" + recordId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ProjectWorkHourCreateBean taskBean = gson.fromJson(result, ProjectWorkHourCreateBean.class);
                // The result is stored before the result code is checked; only a zero code fills
                // the form, while any other code shows the server's ErrorMsg.
                workHourBean = taskBean.getResultValue();
                if (taskBean.getResultCode() == 0) {
                    fillForm();
                } else {
                    showToast(taskBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 刷新工作时长的计时类型
     */
    private void refreshTimeType() {
        // Sends the same request as loadWorkHour, but with the newly chosen projectId. Only the
        // time type is taken from the reply, so the values already in the form are kept.
        String url = ConstantValue.getProjectWorkHourEditUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() +"&projectId="+projectId + "&Id=" + recordId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                ProjectWorkHourCreateBean taskBean = gson.fromJson(result, ProjectWorkHourCreateBean.class);
                if (taskBean.getResultCode() == 0) {
                    tv_hour_name.setText("工作时长("+taskBean.getResultValue().getTimeTypeName()+")");
                    // workHourBean is null if the first load has not yet answered; in that case
                    // only the label is updated.
                    if (workHourBean != null) {
                        workHourBean.setTimeType(taskBean.getResultValue().getTimeType());
                    }
                } else {
                    showToast(taskBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 提交工时
     */
    private void submitWorkHour() {
        // The button stays unclickable until onFinished, so a request still in flight cannot be
        // submitted twice.
        btn.setClickable(false);
        showLoadingDialog();
        // isEdit selects the endpoint, and the body is the whole bean serialized by Gson,
        // including fields that came from the load response.
        HttpRequestUtils.httpPostJson(isEdit?ConstantValue.editProjectWorkHourUrl:ConstantValue.createProjectWorkHourUrl, new Gson().toJson(workHourBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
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
                    // The reply is read with JSONObject, not Gson; a reply without ResultCode
                    // raises JSONException, which is only logged, so the screen stays open.
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 关闭键值对弹窗
     */
    private void dismissDialog() {
        // Checking null and isShowing lets this be called repeatedly; clearing the reference
        // afterwards makes a later call a no-op.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示键值对弹窗
     */
    private void showKeyValueDialog(List<KeyValueBean> keyValueBeanList, String title) {
        // Each opening starts with no pending selection, even if a type was chosen earlier.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView, so the custom layout replaces the content
        // that AlertDialog installs when it is first shown.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, keyValueBeanList);
        dialog.setContentView(R.layout.dialog_custom_type);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView_show);
        TextView textView_title = (TextView) dialog.getWindow().findViewById(R.id.textView_title);
        TextView textView_yes = (TextView) dialog.getWindow().findViewById(R.id.textView_yes);
        TextView textView_hide = (TextView) dialog.getWindow().findViewById(R.id.textView_hide);
        // An empty list hides the list view and shows a message, so confirming then changes
        // nothing because selectedIndex stays -1.
        if (keyValueBeanList.size() > 0) {
            textView_hide.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            textView_hide.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            textView_hide.setText("您还没有添加数据");
        }
        textView_title.setText(title);
        listView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.imageView_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        textView_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always closes the dialog; only when a row was tapped does it copy that
                // item's key and value and leave that item as the only checked one.
                dismissDialog();
                if (selectedIndex != -1) {
                    workHourTypeId = keyValueBeanList.get(selectedIndex).getKey();
                    tv_type.setText(keyValueBeanList.get(selectedIndex).getValue());
                    for (int i = 0; i < keyValueBeanList.size(); i++) {
                        keyValueBeanList.get(i).setChecked(false);
                    }
                    keyValueBeanList.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping only marks the row and records its position; tv_type and workHourTypeId
                // change only when confirm is pressed.
                selectAdapter.initViewMap(keyValueBeanList);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
