/*
 * Screen for creating or editing one project cost record. initData reads the intent extras and
 * calls loadDetail, which fetches the record from the server for both new and edit cases; the
 * response becomes costBean, and fillForm copies it into the views, the cost type options and the
 * attachment grid. Project, task and staff are picked in other activities through
 * startActivityForResult, and onActivityResult writes the chosen ids and labels back into fields.
 * Attachments go through a permission request, a system file chooser, an upload, and are kept as
 * "name|serverPath" strings. The submit button validates the form, writes all values into the
 * loaded costBean, and posts it as JSON to the create or edit endpoint.
 */
package com.elneto.esh.activity.application.project.cost;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.materialplan.MateriaManageChooseProjectActivity;
import com.elneto.esh.activity.application.project.project.ProjectChooseTaskActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectChooseStaffWithProjectOrTaskActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.cost.ProjectCostCreateBean;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.domain.application.project.project.ProjectChooseStaffWithTaskBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 项目管理-新建费用页面
 */
public class ProjectCostCreateActivity extends BaseAnnotationActivity {

    EditText et_title;
    EditText et_content;
    EditText et_remark;
    EditText et_amount_budget;
    EditText et_amount;
    TextView tv_project_name;
    TextView tv_task_name;
    TextView tv_staff_name;
    TextView tv_type;
    TextView tv_date_start;
    Button btn;
    MyGridView gridview_file;
    TitleLayout tlayout;

    /**
     * Used both to format the date chosen in the picker and to parse the current label so that the
     * picker can start on it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Chooses the edit endpoint over the create one, blocks changing the project, and decides
     * whether uploads carry recordId as correlationId.
     */
    private boolean isEdit;
    private String recordId;
    /**
     * Comes from the loadDetail response; submit writes the form into this object, so a submit
     * depends on that load having produced a bean.
     */
    private ProjectCostCreateBean.ResultValueBean costBean;

    private String projectId;
    /**
     * Starts as an empty string rather than null because the task is optional. The value is still
     * sent to the staff picker and in the submitted bean.
     */
    private String taskId = "";
    private String staffId;
    private String costTypeId;
    private DialogKeyValueSelectAdapter selectAdapter;
    private AlertDialog selectDialog;
    private List<KeyValueBean> costTypeData = new ArrayList<>();

    /**
     * The row tapped in the open selection dialog; -1 means no row is pending.
     */
    private int selectedIndex = -1;

    /**
     * Attachment entries in "fileName|serverPath" form shown by fileAdapter. fillForm replaces
     * this list with the server's list, and its size is checked against maxFileCount before
     * picking.
     */
    private List<String> uploadFiles = new ArrayList<>();
    private GridSelectFileAdapter fileAdapter;
    /**
     * Local paths of the upload in progress. Their order matches the server paths returned by
     * uploadFiles, which pairs them by index.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private int maxFileCount = 4;
    private RxPermissions permissions;
    /**
     * Set when a projectId extra is given; the project row then refuses a new choice.
     */
    private boolean hasPresetProject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_cost_create;
    }

    @Override
    public void initData() {
        recordId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("projectId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        //获取Rxpermissions对象，用于创建文件所需权限的申请
        permissions = new RxPermissions(this);
        // An empty id is normalized to "", because a null concatenated into the loadDetail URL
        // would be sent as the text "null".
        if (TextUtils.isEmpty(recordId)) {
            recordId = "";
            tlayout.setTitle("新建费用管理");
        } else {
            tlayout.setTitle("编辑费用管理");
        }
        // A preset project also sets the title, and this runs after the recordId branch, so this
        // title wins.
        if (TextUtils.isEmpty(projectId)) {
            projectId = "";
        } else {
            tlayout.setTitle("新建费用管理");
            hasPresetProject = true;
        }
        // Called in both modes; the form values, the cost type options and costBean itself all
        // come from this response.
        loadDetail();
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void initView() {
        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);
        // Closing the title bar starts MainActivity instead of simply finishing this screen.
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    /**
     * Request codes 1007, 1017 and 1027 match the project, task and staff pickers started in
     * onViewClicked, and 4659 matches the file chooser in pickFile. Each picker returns its choice
     * as the serializable extra "data".
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1007 && resultCode == RESULT_OK) {
            if (data != null) {
                ProjectBean.ResultValueBean projectBean;
                projectBean = (ProjectBean.ResultValueBean) data.getSerializableExtra("data");
                projectId = projectBean.getID();
                tv_project_name.setText(projectBean.getName());
            }
        } else if (requestCode == 1017 && resultCode == RESULT_OK) {
            if (data != null) {
                ProjectTaskBean.ResultValueBean taskBean;
                taskBean = (ProjectTaskBean.ResultValueBean) data.getSerializableExtra("data");
                // The staff picker is started with the current taskId, so choosing a new task
                // clears any staff chosen for the previous one.
                taskId = taskBean.getID();
                tv_task_name.setText(taskBean.getCaption());
                //清空人员信息
                staffId = "";
                tv_staff_name.setText("");
            }
        } else if (requestCode == 1027 && resultCode == RESULT_OK) {
            if (data != null) {
                ProjectChooseStaffWithTaskBean.ResultValueBean staffBean;
                staffBean = (ProjectChooseStaffWithTaskBean.ResultValueBean) data.getSerializableExtra("data");
                staffId = staffBean.getStaffID();
                tv_staff_name.setText(staffBean.getName());
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            // The chooser returns a content URI that FileHelper turns into a file path; a path
            // that cannot be resolved ends the handling without a message.
            String path = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            float sizeSum = file.length();
            // The limit is 8 × 1024 × 1024 = 8,388,608 bytes; for example, a 9,000,000-byte file
            // is rejected before any upload starts.
            if (sizeSum > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // A fresh single-item list is used, so index 0 of the upload response lines up
                // with this path.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadFiles(selectedFilePaths);
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in form order, and the first empty field shows its message and stops
                // the submit. Task, description and remark are not required.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(tv_project_name.getText().toString())) {
                    showToast("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(tv_staff_name.getText().toString())) {
                    showToast("请选择人员");
                    return;
                }
                if (TextUtils.isEmpty(tv_type.getText().toString())) {
                    showToast("请选择费用类型");
                    return;
                }
                if (TextUtils.isEmpty(tv_date_start.getText().toString())) {
                    showToast("请选择发生日期");
                    return;
                }
                if (TextUtils.isEmpty(et_amount_budget.getText().toString())) {
                    showToast("请输入预算金额");
                    return;
                }
                if (TextUtils.isEmpty(et_amount.getText().toString())) {
                    showToast("请输入实际金额");
                    return;
                }
                // Values are written into the bean from loadDetail, so fields the form does not
                // touch keep what the server sent.
                costBean.setCaption(et_title.getText().toString());
                costBean.setProjectID(projectId);
                costBean.setProjectName(tv_project_name.getText().toString());
                costBean.setProjectTaskID(taskId);
                costBean.setProjectTaskName(tv_task_name.getText().toString());
                costBean.setStaffID(staffId);
                costBean.setStaffName(tv_staff_name.getText().toString());
                costBean.setCostTypeID(costTypeId);
                costBean.setCostTypeName(tv_type.getText().toString());
                costBean.setServiceNetWorkName(tv_type.getText().toString());
                costBean.setDescription(et_content.getText().toString());
                costBean.setStartDate(tv_date_start.getText().toString());
                costBean.setBudgetAmount(et_amount_budget.getText().toString());
                costBean.setAmount(et_amount.getText().toString());
                costBean.setUploadFiles(uploadFiles);
                // User, service space and network ids come from stored preferences rather than
                // from the form.
                costBean.setCreateID(getPreferences().getUserId());
                costBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                costBean.setServiceNetWorkID(getPreferences().getServiceNetworkId());
                costBean.setRemark(et_remark.getText().toString());
                submitForm();
                break;
            case R.id.ll_project_name:
                // The project cannot be changed in edit mode, nor when a project was passed in.
                if (isEdit) {
                    showToast("编辑不能选择项目");
                    return;
                }
                //已传入项目时直接显示该项目，不能再选择项目
                if (hasPresetProject) {
                    showToast("编辑不能选择项目");
                    return;
                }
                Intent projectIntent = new Intent(this, MateriaManageChooseProjectActivity.class);
                startActivityForResult(projectIntent, 1007);
                break;
            case R.id.ll_task_name:
                // The task picker receives projectId even when it is still "", because no project
                // is required at this point.
                Intent taskIntent = new Intent(mContext, ProjectChooseTaskActivity.class);
                taskIntent.putExtra("projectId", projectId);
                startActivityForResult(taskIntent, 1017);
                break;
            case R.id.ll_staff_name:
                // Staff can be chosen only after a project, since the staff picker is filtered by
                // projectId and taskId.
                if (TextUtils.isEmpty(projectId)) {
                    showToast("请选择项目");
                    return;
                }
                Intent staffIntent = new Intent(mContext, ProjectChooseStaffWithProjectOrTaskActivity.class);
                staffIntent.putExtra("projectId", projectId);
                staffIntent.putExtra("taskId", taskId);
                startActivityForResult(staffIntent, 1027);
                break;
            case R.id.ll_type:
                //选择费用类型
                showKeyValueDialog(costTypeData, "费用类型");
                break;
            case R.id.rl_date:
                // The picker starts on the date currently shown. An empty or unparsable label
                // throws ParseException, which is only printed, and the picker opens on its own
                // default date.
                DatePickerDialog picker = new DatePickerDialog(mContext);
                picker.setOnDateChangeListener(date -> tv_date_start.setText(dateFormat.format(date)));
                picker.setDisplayText(true, getString(R.string.common_click));
                try {
                    picker.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                picker.show();
                break;
            case R.id.ll_upload_file:
                // Four attachments are allowed; pickFile checks the count again after the
                // permission result.
                if (uploadFiles.size() >= maxFileCount) {
                    showToast("附件最大选择数4");
                    return;
                }
                pickFile();
                break;
        }
    }

    /**
     * Clearing the reference after dismissing means the next showKeyValueDialog always builds a
     * new dialog.
     */
    private void dismissSelectDialog() {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }

    private void loadDetail() {
        // The service space id is appended directly to the URL constant, followed by the named
        // parameters. projectId and recordId are "" on a new record because initData normalized
        // them.
        HttpRequestUtils.httpGet(ConstantValue.getProjectCostManagementEditUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&projectId=" + projectId
                + "&Id=" + recordId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden whether the request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                ProjectCostCreateBean bean = new Gson().fromJson(result, ProjectCostCreateBean.class);
                // costBean is replaced before the result code is checked. Only a zero code fills
                // the form; any other code shows ErrorMsg.
                costBean = bean.getResultValue();
                if (bean.getResultCode() == 0) {
                    fillForm();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    private void submitForm() {
        // The button stays unclickable until onFinished, which blocks a second submit while the
        // request is open.
        btn.setClickable(false);
        showLoadingDialog();
        String jsonData = new Gson().toJson(costBean);
        // isEdit decides between the edit and create endpoints; the same JSON body is sent to
        // either one.
        HttpRequestUtils.httpPostJson(isEdit?ConstantValue.editProjectCostManagementUrl:ConstantValue.createProjectCostManagementUrl,
                jsonData,
                new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 closes the screen. Any other code shows the server's
                    // ErrorMsg, and a malformed reply is only printed.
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
     * Copies the server record into the views and keeps its ids for submit. A null task id becomes
     * "" to match the default. The cost type options are appended to costTypeData, and the
     * attachment list object from the bean becomes the field that later uploads add to.
     */
    private void fillForm() {
        et_title.setText(costBean.getCaption());
        tv_project_name.setText(costBean.getProjectName());
        tv_task_name.setText(costBean.getProjectTaskName());
        tv_staff_name.setText(costBean.getStaffName());
        tv_type.setText(costBean.getCostTypeName());
        et_content.setText(costBean.getDescription());
        tv_date_start.setText(costBean.getStartDate());
        et_remark.setText(costBean.getRemark());
        et_amount_budget.setText(costBean.getBudgetAmount());
        et_amount.setText(costBean.getAmount());
        projectId = costBean.getProjectID();
        taskId = costBean.getProjectTaskID()==null?"":costBean.getProjectTaskID();
        staffId = costBean.getStaffID();
        costTypeId = costBean.getCostTypeID() + "";
        costTypeData.addAll(costBean.getCostTypeData());
        uploadFiles = costBean.getUploadFiles();
        fileAdapter.setData(uploadFiles);
    }

    /** 申请存储权限，获得权限后打开文件选择*/
    private void pickFile() {
        // requestEach emits one Permission per requested name. A denial shows a toast; a grant
        // opens the chooser only while there is still room for another file.
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) {
                    if (!permission.granted) {
                        Toast.makeText(ProjectCostCreateActivity.this, getString(R.string.common_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        int selectedCount = maxFileCount - uploadFiles.size();
                        if (selectedCount > 0) {
                            // Any MIME type is accepted, and the openable category limits the
                            // chooser to content that can be opened as a stream.
                            Intent target = new Intent(Intent.ACTION_GET_CONTENT);
                            target.setType("*/*");
                            target.addCategory(Intent.CATEGORY_OPENABLE);
                            Intent intent = Intent.createChooser(target, "选择文件");
                            startActivityForResult(intent, 4659);
                        } else {
                            showToast("已超出最多上传数量");
                        }
                    }
                }
            });
    }

    /**
     * Opens a list dialog of key/value options. A tapped row is only remembered in selectedIndex,
     * and the view with id cancel commits it to costTypeId and tv_type. The view
     * tv_dialog_search_cancel_btn only closes the dialog, and the title text goes into the view
     * with id confirm.
     */
    private void showKeyValueDialog(final List<KeyValueBean> datas, String title) {
        selectedIndex = -1;
        selectDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView so that its window exists when the custom
        // layout replaces its content.
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, datas);
        selectDialog.setContentView(R.layout.dialog_choose_listview);
        ListView listView = (ListView) selectDialog.getWindow().findViewById(R.id.new_common_listview);
        TextView confirm = (TextView) selectDialog.getWindow().findViewById(R.id.confirm);
        TextView cancel = (TextView) selectDialog.getWindow().findViewById(R.id.cancel);
        TextView textNull = (TextView) selectDialog.getWindow().findViewById(R.id.text_null);
        // An empty option list hides the list and shows the placeholder text instead.
        if (datas.size() > 0) {
            textNull.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            textNull.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            textNull.setText("您还没有数据");
        }
        confirm.setText(title);
        listView.setAdapter(selectAdapter);
        selectDialog.getWindow().findViewById(R.id.tv_dialog_search_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog();
                // On commit, every option's checked flag is reset and only the chosen one is
                // marked. The pending index returns to -1.
                if (selectedIndex != -1) {
                    costTypeId = datas.get(selectedIndex).getKey();
                    tv_type.setText(datas.get(selectedIndex).getValue());
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChecked(false);
                    }
                    datas.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's selection map is rebuilt so that only row i is highlighted; the
                // choice is not applied until commit.
                selectAdapter.initViewMap(datas);
                selectAdapter.getSelectedMap().put(i, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });

    }

    /**
     * Uploads the selected files as a multipart request with the account ids from preferences. In
     * edit mode the files are linked to recordId; a new record sends an empty correlationId.
     */
    private void uploadFiles(ArrayList<String> filePaths) {
        showLoadingDialog();
        Toast.makeText(this, R.string.file_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", recordId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 270);
        fileUploadUtils.upload(filePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The failure message is shown only when an exception object is passed in.
                if (ex != null) {
                    showToast(getString(R.string.file_upload_failed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This local list shadows the field and collects server paths in response order.
                // It stops at the first item with a non-zero Result, so the files before that item
                // are still kept.
                List<String> uploadFiles = new ArrayList<>();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean bean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            for (int i = 0; i < bean.getResultValue().size(); i++) {
                                if (bean.getResultValue().get(i).getResult() == 0) {
                                    uploadFiles.add(bean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(bean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(bean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // The k-th server path is paired with the k-th local path. For
                            // example, a local file whose name is "a.pdf", returned as path P, is
                            // stored as "a.pdf|P" and shown in the grid.
                            for (int k = 0; k < uploadFiles.size(); k++) {
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(FileUtils.getFileName(selectedFilePaths.get(k))).append("|").append(uploadFiles.get(k));
                                //文件名|服务器上的路径
                                ProjectCostCreateActivity.this.uploadFiles.add(stringBuffer.toString());
                            }
                            fileAdapter.setData(ProjectCostCreateActivity.this.uploadFiles);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.file_upload_failed));
                    }
                    // The pending local paths are cleared only when a response body arrived,
                    // whatever its result code.
                    selectedFilePaths.clear();
                }
            }
        });

    }

}
