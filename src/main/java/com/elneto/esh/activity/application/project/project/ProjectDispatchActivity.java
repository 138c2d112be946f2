/*
 * Loads a project dispatch record from the server, lets the user edit its dates, manager, teams,
 * notes and attachments, and posts it back. The "isEdit" intent extra picks the title, the submit
 * URL and the upload correlation id. loadDispatchDetail fills dispatchBean and then the views
 * through fillViews. onViewClicked either changes views directly or starts child screens whose
 * results onActivityResult merges into dispatchBean, the manager lists or fileList. Most handlers
 * read dispatchBean, which is set only after the detail request succeeds. Attachments are picked
 * through the system chooser after the storage permission is granted, checked for size, uploaded,
 * and stored as "name|serverPath" entries.
 */
package com.elneto.esh.activity.application.project.project;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectDispatchAdapter;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;
import com.elneto.esh.domain.application.project.project.ProjectDispatchBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-private because the generated ViewBinder assigns them and nulls them
 * on unbind.
 */
public class ProjectDispatchActivity extends BaseAnnotationActivity {
    TextView tv_project_name;
    TextView tv_project_address;
    TextView tv_data_start;
    TextView tv_data_end;
    TextView tv_date;
    TextView tv_project_person;
    ScrollEditText et_other_remark;
    ScrollEditText et_content;
    ExpendListView list_view;
    MyGridView gridview_file;

    Button btn;
    TitleLayout tl;
    /**
     * Read from the launching intent; it selects the title, the submit endpoint and the
     * correlationId sent with uploads.
     */
    private boolean isEdit;
    private String projectId;

    /**
     * Stays null until the detail request returns ResultCode 0; the whole object is sent as JSON
     * on submit.
     */
    private ProjectDispatchBean.ResultValueBean dispatchBean;
    private ProjectDispatchAdapter teamAdapter;
    /**
     * The same "yyyy-MM-dd" pattern formats picked dates and parses the current text to preset the
     * picker.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private GridSelectFileAdapter fileAdapter;
    /**
     * Checked both before the picker opens and again in the permission callback.
     */
    private int maxFileCount = 4;
    /**
     * Replaced by the loaded record's list in fillViews; each successful upload appends to it.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Rebuilt with one path per pick; the upload callback reads it by index and clears it
     * afterwards.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    /**
     * 权限获取
     */
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_dispatch;
    }

    @Override
    public void initView() {
        // Closing the title bar starts MainActivity rather than just finishing this screen.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        et_other_remark.requestFocus();
        et_other_remark.setFocusableInTouchMode(true);
        et_other_remark.setFocusable(true);
        et_other_remark.setCursorVisible(true);

        et_content.requestFocus();
        et_content.setFocusableInTouchMode(true);
        et_content.setFocusable(true);
        et_content.setCursorVisible(true);

        // Created here and used by pickFile to ask for the storage permission.
        rxPermissions = new RxPermissions(this);

        teamAdapter = new ProjectDispatchAdapter(mContext);
        list_view.setAdapter(teamAdapter);

        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        // projectId goes into the detail query and, when editing, becomes the upload
        // correlationId.
        projectId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            tl.setTitle("修改派案");
        } else {
            tl.setTitle("项目派案");
        }

        loadDispatchDetail();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectDispatchEditTeamActivity.class);
                // The index is remembered so the edited team returned later replaces this entry in
                // place.
                selectedTeamIndex = position;
                intent.putExtra("bean", (Serializable) dispatchBean.getProjectTeamList().get(position));
                // The whole team list goes along with the tapped team, so the edit screen can see
                // the other teams too.
                intent.putExtra("list", (Serializable) dispatchBean.getProjectTeamList());
                startActivityForResult(intent, editTeamRequestCode);
            }
        });

        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> newPaths) {
            }
        });
    }

    private String projectManagerId;
    private String projectManagerName;

    /**
     * Runs only from a successful detail load; it copies each loaded value into its view and seeds
     * the manager lists.
     */
    private void fillViews() {
        //项目信息
        tv_project_name.setText(dispatchBean.getProjectName());
        tv_project_address.setText(dispatchBean.getFullAddress());
        //派案时间
        tv_data_start.setText(dispatchBean.getPlanStartDate());
        tv_data_end.setText(dispatchBean.getPlanEndDate());
        tv_date.setText(dispatchBean.getDuration());
        //项目经理
        tv_project_person.setText(dispatchBean.getProjectManagerName());
        projectManagerId = dispatchBean.getProjectManagerID();
        projectManagerName = dispatchBean.getProjectManagerName();
        // Seeds managerIdList and managerNameList, so the manager chooser opens with the current
        // selection checked.
        parseManagerIds();
        //备注
        et_other_remark.setText(dispatchBean.getOtherAgreements());
        et_content.setText(dispatchBean.getRemark());
        //班组
        teamAdapter.setData(dispatchBean.getProjectTeamList());
        //附件
        fileList = dispatchBean.getUploadFileList();
        fileAdapter.setData(fileList);
    }

    /**
     * Click entry point for every view wired by the ViewBinder; it branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn://提交
                // Teams are checked in list order, service network first and leader second; the
                // first gap shows a toast naming that team's disciplines and stops the submit
                // before the manager check.
                for (int i = 0; i < dispatchBean.getProjectTeamList().size(); i++) {
                    if (TextUtils.isEmpty(dispatchBean.getProjectTeamList().get(i).getServiceNetWorkID())) {
                        showToast(dispatchBean.getProjectTeamList().get(i).getConstructionDisciplineNames() + "班组的服务商不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(dispatchBean.getProjectTeamList().get(i).getLeaderID())) {
                        showToast(dispatchBean.getProjectTeamList().get(i).getConstructionDisciplineNames() + "班组的负责人不能为空");
                        return;
                    }
                }

                if (TextUtils.isEmpty(tv_project_person.getText().toString())) {
                    showToast("请选择项目经理");
                    return;
                }

                // Screen values are copied into the bean only here, just before the request, so
                // edits made in the views are not in the bean until submit.
                dispatchBean.setPlanStartDate(tv_data_start.getText().toString());
                dispatchBean.setPlanEndDate(tv_data_end.getText().toString());
                dispatchBean.setDuration(tv_date.getText().toString());
                dispatchBean.setOtherAgreements(et_other_remark.getText().toString());
                dispatchBean.setRemark(et_content.getText().toString());

                // The current user id is written as both the user and the creator of the dispatch.
                dispatchBean.setUserID(getPreferences().getUserId());
                dispatchBean.setCreateID(getPreferences().getUserId());

                submitDispatch();
                break;
            case R.id.ll_add_team://添加班组信息
                // Adding a team passes the existing list; the 1061 result appends the new team.
                Intent toEditTeam = new Intent(getApplication(), ProjectDispatchEditTeamActivity.class);
                toEditTeam.putExtra("list", (Serializable) dispatchBean.getProjectTeamList());
                startActivityForResult(toEditTeam, 1061);
                break;
            case R.id.ll_add_file:
                // For example, with 4 attachments already present the toast shows and no picker
                // opens.
                if (fileList.size() >= maxFileCount) {
                    showToast("附件最大选择数4");
                    return;
                }
                pickFile();
                break;
            case R.id.ll_data_start://开始时间
                DatePickerDialog selectDate = new DatePickerDialog(mContext);
                // A picked date is written as yyyy-MM-dd text and the duration is recomputed at
                // once.
                selectDate.setOnDateChangeListener(date -> {
                    tv_data_start.setText(dateFormat.format(date));
                    updateDuration();
                });
                selectDate.setDisplayText(true, getString(R.string.text_quit));
                try {
                    // Presets the picker with the date already shown; empty or unparseable text
                    // raises ParseException, which is caught so the picker still opens.
                    selectDate.setDate(dateFormat.parse(tv_data_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                selectDate.show();
                break;
            case R.id.ll_data_end://结束时间
                DatePickerDialog endDate = new DatePickerDialog(mContext);
                endDate.setOnDateChangeListener(date -> {
                    tv_data_end.setText(dateFormat.format(date));
                    updateDuration();
                });
                endDate.setDisplayText(true, getString(R.string.text_quit));
                try {
                    endDate.setDate(dateFormat.parse(tv_data_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.show();
                break;
            case R.id.ll_choose_manager:
                // The same id and name lists are passed under two key pairs, as both the checked
                // staff and the checked network entries.
                Intent toService = new Intent(this, ProjectChooseServiceStaffActivity.class);
                toService.putExtra("title", "选择项目经理");
                toService.putExtra("checkIdList", (Serializable) managerIdList);
                toService.putExtra("checkNetIdList", (Serializable) managerIdList);
                toService.putExtra("nameList", (Serializable) managerNameList);
                toService.putExtra("netNameList", (Serializable) managerNameList);
                // The chooser returns ids under "Data" and names under "nameData", handled in
                // onActivityResult.
                startActivityForResult(toService, chooseManagerRequestCode);
                break;
            default:
                break;
        }
    }

    private void loadDispatchDetail() {
        // The service space id is appended directly after the base URL constant, and the other
        // values follow as &key=value pairs.
        HttpRequestUtils.httpGet(ConstantValue.getProjectDispatchUrl + getPreferences().getServiceSpaceId() + "&projectId=" + projectId + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success and after failure, so the loading dialog is always
                // hidden.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means success; any other code shows the server's ErrorMsg and
                    // leaves dispatchBean unset.
                    if (ResultCode == 0) {
                        ProjectDispatchBean dispatchDetailBean = new Gson().fromJson(result, ProjectDispatchBean.class);
                        dispatchBean = dispatchDetailBean.getResultValue();
                        fillViews();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据加载失败");
                    finish();
                }
            }
        });
    }

    private void submitDispatch() {
        // The submit button is disabled until onFinished re-enables it, so a second request cannot
        // start while one is pending.
        btn.setClickable(false);
        showLoadingDialog();
        // isEdit picks the edit or create endpoint; the body is the whole dispatchBean serialized
        // by Gson.
        HttpRequestUtils.httpPostJson(isEdit ? ConstantValue.editProjectDispatchUrl : ConstantValue.projectDispatchUrl, new Gson().toJson(dispatchBean), new HttpCommonCallBackListener() {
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        // The screen closes only when the server accepts the dispatch; an error
                        // keeps the user's input on screen.
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("提交失败");
                }
            }
        });
    }

    /**
     * Request codes that route child-screen results in onActivityResult, together with the literal
     * codes 1061 for adding a team and 4659 for picking a file.
     */
    private final int editTeamRequestCode = 0x1001; //编辑

    private int selectedTeamIndex;

    private final int chooseManagerRequestCode = 0x1011;

    /**
     * Parallel lists where index i of the ids matches index i of the names; updateManagerDisplay
     * joins them back into the bean.
     */
    private List<String> managerIdList = new ArrayList<>();//项目经理Id集合
    private List<String> managerNameList = new ArrayList<>();//项目经理名称集合

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data, so a cancelled child screen leaves all
        // state unchanged.
        if (requestCode == editTeamRequestCode && resultCode == RESULT_OK && data != null) {//编辑班组
            ProjectCreateTeamBean teamBean = (ProjectCreateTeamBean) data.getSerializableExtra("data");
            // Replaces the team at the remembered index and refreshes the adapter from the bean's
            // list.
            dispatchBean.getProjectTeamList().set(selectedTeamIndex, teamBean);
            teamAdapter.setData(dispatchBean.getProjectTeamList());
        } else if (requestCode == chooseManagerRequestCode && resultCode == RESULT_OK && data != null) {
            List<String> strings = (List<String>) data.getSerializableExtra("Data");
            List<String> nameList = (List<String>) data.getSerializableExtra("nameData");
            // An empty selection clears the manager in both lists, the view and the bean.
            if (strings.size() == 0) {
                managerIdList.clear();
                managerNameList.clear();

                projectManagerId = "";
                projectManagerName = "";
                tv_project_person.setText(projectManagerName);
                dispatchBean.setProjectManagerID(projectManagerId);
                dispatchBean.setProjectManagerName(projectManagerName);
            } else {
                managerIdList.clear();
                managerNameList.clear();

                // Names are taken by the same index as ids, so nameList must be at least as long
                // as the id list.
                for (int i = 0; i < strings.size(); i++) {
                    managerIdList.add(strings.get(i));
                    managerNameList.add(nameList.get(i));
                }

                updateManagerDisplay();
            }
        } else if (requestCode == 1061 && resultCode == RESULT_OK && data != null) {//添加班组
            ProjectCreateTeamBean teamBean = (ProjectCreateTeamBean) data.getSerializableExtra("data");
            dispatchBean.getProjectTeamList().add(teamBean);
            teamAdapter.setData(dispatchBean.getProjectTeamList());
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {//选择文件
            String filePath;
            // Resolves the returned content Uri to a file path; no path means the pick is ignored.
            filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File file = new File(filePath);
            long fileSize = file.length();
            // The limit is 8 * 1024 * 1024 = 8,388,608 bytes; a larger file shows a toast and is
            // not uploaded.
            if (fileSize > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                // The field is replaced with a one-element list because the upload callback reads
                // names from this field, not from its parameter.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(filePath);
                if (selectedFilePaths == null || selectedFilePaths.size() == 0) {
                    return;
                }
                uploadFiles(selectedFilePaths);
            }
        }
    }

    /**
     * Splits the server's ids on an ASCII comma and its names on a full-width comma, the same
     * separators updateManagerDisplay writes. It appends to the lists without clearing them first.
     */
    private void parseManagerIds() {
        if (!TextUtils.isEmpty(projectManagerId)) {
            String[] ids = projectManagerId.split(",");
            for (int i = 0; i < ids.length; i++) {
                managerIdList.add(ids[i]);
            }
            String[] names = projectManagerName.split("，");
            for (int i = 0; i < names.length; i++) {
                managerNameList.add(names[i]);
            }
        }
    }

    /**
     * Called from both date listeners, so tv_date follows any change to either date; its text is
     * copied into the bean on submit.
     */
    private void updateDuration() {
        if (!TextUtils.isEmpty(tv_data_start.getText().toString()) && !TextUtils.isEmpty(tv_data_end.getText().toString())) {
            int duration = DateUtils.getDaysBetween(tv_data_start.getText().toString(), tv_data_end.getText()
                    .toString());
            // The shown duration is DateUtils.getDaysBetween's result plus one. It is recomputed only when both
            // the start and end text are non-empty; otherwise tv_date keeps its last value.
            tv_date.setText((duration + 1) + "");
        }
    }

    /**
     * Joins the parallel lists; for example ids [a, b] and names [X, Y] show "X，Y" and store ID
     * "a,b" and name "X，Y" in the bean. The loop runs over the id list.
     */
    private void updateManagerDisplay() {
        StringBuilder showBuilder = new StringBuilder();
        StringBuilder idBuilder = new StringBuilder();
        for (int i = 0; i < managerIdList.size(); i++) {
            showBuilder.append(managerNameList.get(i));
            idBuilder.append(managerIdList.get(i));
            if (i < managerIdList.size() - 1) {
                showBuilder.append("，");
                idBuilder.append(",");
            }
        }
        tv_project_person.setText(showBuilder.toString());
        dispatchBean.setProjectManagerID(idBuilder.toString());
        dispatchBean.setProjectManagerName(showBuilder.toString());
    }

    /**
     * 选择文件
     */
    private void pickFile() {
        // requestEach emits one result per requested permission; a denial only shows a toast.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted)
                            Toast.makeText(ProjectDispatchActivity.this, getString(R.string.text_Permissions_failed), Toast.LENGTH_SHORT).show();
                        else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//授权读写成功
                            // Capacity is checked again because the permission prompt may have
                            // taken time; the chooser accepts any MIME type and only openable
                            // content, and its result returns under 4659.
                            if (maxFileCount - fileList.size() > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    }
                });
    }

    /**
     * Uploads the given paths with the user and network ids from preferences; type 250 and
     * fileType 0 are fixed values in the request.
     */
    private void uploadFiles(final ArrayList<String> selectedFilePaths) {
        showLoadingDialog();
        Toast.makeText(this, R.string.text_submit, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // An edit links the file to the existing project id; a new dispatch sends an empty
        // correlationId.
        if (isEdit) {
            params.put("correlationId", projectId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 250);

        fileUploadUtils.upload(selectedFilePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The upload-failed toast shows only when an exception is given.
                if (ex != null)
                    showToast(getString(R.string.uploadFile));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();
                            // Stops at the first entry with a nonzero result and shows its
                            // message; entries before it are still added.
                            for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
                                if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                //上传返回的文件路径
                                filePaths.add(uploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            //处理显示
                            for (int i = 0; i < filePaths.size(); i++) {
                                // Pairs the i-th server path with the file name of the i-th local
                                // path by index, producing an entry of the form "name|serverPath".
                                StringBuffer sb = new StringBuffer().append(FileUtils.getFileName(ProjectDispatchActivity.this.selectedFilePaths.get(i))).append("|")
                                        .append(filePaths.get(i));
                                fileList.add(sb.toString());
                            }
                            fileAdapter.setData(fileList);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.uploadFile));
                    }
                    // Whenever a result arrives, the selection is cleared even when parsing fails,
                    // so the next pick starts empty.
                    ProjectDispatchActivity.this.selectedFilePaths.clear();
                }
            }
        });
    }

}
