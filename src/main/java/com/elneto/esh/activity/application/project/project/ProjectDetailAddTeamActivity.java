/*
 * Loads a project's dispatch record, lets the user edit its dates, remarks, teams and attachments,
 * and posts the whole record back. initData reads the project id and requests the record; the
 * response fills dispatch, which later steps edit in place. Tapping a team row or the add button
 * opens a team editor for result, and the returned bean replaces or extends the team list before
 * the adapter redraws. Picked files are uploaded one at a time and appended to fileList as
 * name|url strings. Submit checks that each team has a provider and a leader, copies the form into
 * dispatch and sends it as JSON.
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
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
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
 * Fields without modifiers are assigned by the generated binder, so they must stay non-private.
 */
public class ProjectDetailAddTeamActivity extends BaseAnnotationActivity {

    /**
     * 标题栏
     */
    TitleLayout tl;
    /**
     * 按钮
     */
    Button btn;
    /**
     * 项目名称
     */
    TextView tv_project_name;
    /**
     * 地址
     */
    TextView tv_project_address;
    /**
     * 开始时间
     */
    TextView tv_data_start;
    /**
     * 结束时间
     */
    TextView tv_data_end;
    /**
     * 时长
     */
    TextView tv_date;
    /**
     * 项目负责人
     */
    TextView tv_project_person;
    /**
     * 其他约定
     */
    ScrollEditText et_other_remark;
    /**
     * 备注
     */
    ScrollEditText et_content;
    /**
     * 班组列表
     */
    ExpendListView list_view;
    /**
     * 班组适配器
     */
    private ProjectDispatchAdapter dispatchAdapter;
    /**
     * 文件列表
     */
    MyGridView gridview_file;
    /**
     * 文件列表
     */
    private GridSelectFileAdapter fileAdapter;
    /**
     * 是否编辑
     */
    private boolean isEdit;
    /**
     * One yyyy-MM-dd pattern serves both directions: formatting a picked Date into the text fields
     * and parsing the text back when a picker opens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until loadProjectDetail succeeds; the submit branch returns early while it is still
     * null.
     */
    private ProjectDispatchBean.ResultValueBean dispatch;
    /**
     * Checked before asking for permission and again once permission is granted.
     */
    private int maxFileCount = 4;//最大可以上传的文件数量
    //文件列表
    private List<String> fileList = new ArrayList<String>();
    /**
     * Paths in the current upload, indexed to match the URLs the server returns; replaced on each
     * pick and cleared after the upload response.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private RxPermissions permissions;//存储权限
    /**
     * Row index of the team sent to the editor, so the bean that comes back replaces that same
     * row.
     */
    private int editPosition;
    private String projectId;
    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_project_detail_add_team;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped team and the whole list to the editor; the index is saved
                // before the call because the result arrives in a later callback.
                Intent intent = new Intent(mContext, ProjectDispatchEditTeamActivity.class);
                editPosition = position;
                intent.putExtra("bean", dispatch.getProjectTeamList().get(position));
                intent.putExtra("list", (Serializable) dispatch.getProjectTeamList());
                startActivityForResult(intent, editTeamRequest);
            }
        });
        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> photos) {
            }
        });
    }

    @Override
    public void initData() {
        // projectId goes into the detail request URL; isEdit falls back to false when the extra is
        // missing.
        projectId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            tl.setTitle("添加班组");
        } else {
            tl.setTitle("添加班组");
        }
        // The team and file lists stay empty until this asynchronous load fills dispatch and calls
        // showProjectDetail.
        loadProjectDetail();
    }

    @Override
    public void initView() {

        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing the title bar opens MainActivity rather than only finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        et_other_remark.requestFocus();
        et_other_remark.setFocusableInTouchMode(true);
        et_other_remark.setFocusable(true);
        et_other_remark.setCursorVisible(true);

        // Both editors request focus one after the other, so the second one ends up holding it.
        et_content.requestFocus();
        et_content.setFocusableInTouchMode(true);
        et_content.setFocusable(true);
        et_content.setCursorVisible(true);

        // fileAdapter is created here and addListneer sets a listener on it, so initView must run
        // before addListneer.
        permissions = new RxPermissions(this);
        dispatchAdapter = new ProjectDispatchAdapter(mContext);
        list_view.setAdapter(dispatchAdapter);
        fileAdapter = new GridSelectFileAdapter(ProjectDetailAddTeamActivity.this);
        gridview_file.setAdapter(fileAdapter);
    }

    /**
     * Each request code pairs a startActivityForResult call with its branch in onActivityResult;
     * adding a team uses 1061 and picking a file uses 4659 as literals.
     */
    private final int editTeamRequest = 0x1001;
    private final int selectPersonRequest = 0x1011;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch also requires RESULT_OK and non-null data, so a cancelled child screen
        // changes nothing.
        if (requestCode == editTeamRequest && resultCode == RESULT_OK && data != null) {
            ProjectCreateTeamBean bean = (ProjectCreateTeamBean) data.getSerializableExtra("data");
            // Replaces the row at editPosition in place, then gives the same list back to the
            // adapter so it redraws.
            dispatch.getProjectTeamList().set(editPosition, bean);
            dispatchAdapter.setData(dispatch.getProjectTeamList());
        } else if (requestCode == selectPersonRequest && resultCode == RESULT_OK && data != null) {
            OrganizationPersonListBean.ResultValueBean bean = (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            tv_project_person.setText(bean.getName());
            // Both the id and the name are stored, so the submitted JSON carries the new manager
            // and the label matches it.
            dispatch.setProjectManagerID(bean.getStaffID());
            dispatch.setProjectManagerName(bean.getName());
        } else if (requestCode == 1061 && resultCode == RESULT_OK && data != null) {
            // 添加班组返回
            ProjectCreateTeamBean bean = (ProjectCreateTeamBean) data.getSerializableExtra("data");
            // New teams are appended at the end, after the teams loaded from the server.
            dispatch.getProjectTeamList().add(bean);
            dispatchAdapter.setData(dispatch.getProjectTeamList());
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            // 选择文件返回
            String path = FileHelper.getPath(ProjectDetailAddTeamActivity.this, data.getData());
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            float size = file.length();
            // 8388608 is 8 × 1024 × 1024 bytes, matching the 8M limit in the toast; a file of
            // exactly that size is still accepted.
            if (size > 8388608) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // A fresh one-element list is built for each pick, so each upload sends one file
                // and its index 0 lines up with the first returned URL.
                selectedFiles = new ArrayList<>();
                selectedFiles.add(path);
                if (selectedFiles != null && selectedFiles.size() != 0) {
                    uploadFiles(selectedFiles);
                }
            }
        }
    }

    public void onViewClicked(View view) {
        // Every bound click view shares this handler; the id chooses the action and otherClickView
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_date_start: // 选择开始日期
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                // A picked date is written as yyyy-MM-dd, and the duration is then recomputed from
                // both fields.
                datePickerDialog.setOnDateChangeListener(date -> {
                    tv_data_start.setText(dateFormat.format(date));
                    updateDuration();
                });
                datePickerDialog.setDisplayText(true, getString(R.string.ok));
                // Preselects the date already shown; if the text is empty or not in yyyy-MM-dd,
                // parse throws and setDate is skipped.
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_data_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.ll_data_end: // 选择结束日期
                datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener(date -> {
                    tv_data_end.setText(dateFormat.format(date));
                    updateDuration();
                });
                datePickerDialog.setDisplayText(true, getString(R.string.ok));
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_data_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.btn:
                if (dispatch == null) {
                    break;
                }
                // Stops at the first team missing a provider id, or failing that a leader id, and
                // names it by its discipline names; nothing is submitted until every team passes
                // both checks.
                for (int i = 0; i < dispatch.getProjectTeamList().size(); i++) {
                    if (TextUtils.isEmpty(dispatch.getProjectTeamList().get(i).getServiceNetWorkID())) {
                        showToast(dispatch.getProjectTeamList().get(i).getConstructionDisciplineNames() + "班组的服务商不能为空");
                        return;
                    } else if (TextUtils.isEmpty(dispatch.getProjectTeamList().get(i).getLeaderID())) {
                        showToast(dispatch.getProjectTeamList().get(i).getConstructionDisciplineNames() + "班组的负责人不能为空");
                        return;
                    }
                }
                // Form values are copied into dispatch only after validation passes, and both user
                // fields take the current user's id.
                dispatch.setPlanStartDate(tv_data_start.getText().toString());
                dispatch.setPlanEndDate(tv_data_end.getText().toString());
                dispatch.setDuration(tv_date.getText().toString());
                dispatch.setOtherAgreements(et_other_remark.getText().toString());
                dispatch.setRemark(et_content.getText().toString());
                dispatch.setUserID(getPreferences().getUserId());
                dispatch.setCreateID(getPreferences().getUserId());
                submit();
                break;
            case R.id.addTeam:
                // Passes the current team list to the editor; the new bean comes back under 1061
                // and is appended.
                Intent intent = new Intent(getApplication(), ProjectDispatchEditTeamActivity.class);
                intent.putExtra("list", (Serializable) dispatch.getProjectTeamList());
                startActivityForResult(intent, 1061);
                break;
            case R.id.addFile:
                // With 4 or more entries already listed, the picker is not opened.
                if (fileList.size() >= ProjectDetailAddTeamActivity.this.maxFileCount) {
                    showToast("附件最大选择数4");
                } else {
                    chooseFile();
                }
                break;
            case R.id.otherClickView:
                break;
        }
    }

    private void loadProjectDetail() {
        HttpRequestUtils.httpGet(ConstantValue.getProjectBatchesDispatchUrl + getPreferences().getServiceSpaceId() + "&projectId=" + projectId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 means success; any other code shows ErrorMsg and leaves
                    // dispatch unset, while unparseable JSON shows a toast and closes the screen.
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectDispatchBean bean = gson.fromJson(result, ProjectDispatchBean.class);
                        dispatch = bean.getResultValue();
                        showProjectDetail();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据加载失败");
                    finish();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // The button is disabled before the request and made clickable again only in onFinished,
        // so a second submit can't start while this one is pending.
        btn.setClickable(false);
        showLoadingDialog();
        String url = "";
        if (isEdit) {
            url = ConstantValue.projectBatchesDispatchUrl;
        } else {
            url = ConstantValue.projectBatchesDispatchUrl;
        }
        // The entire dispatch object, teams included, becomes the request body.
        String json = new Gson().toJson(dispatch);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On success the screen closes; a server error keeps it open and shows the
                    // message.
                    if (object.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("提交失败");
                }
            }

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
        });
    }

    private void updateDuration() {
        // Needs both dates; with either empty the duration text is left as it was.
        if (TextUtils.isEmpty(tv_data_start.getText().toString()) || TextUtils.isEmpty(tv_data_end.getText().toString())) {
            return;
        }
        int day = DateUtils.getDaysBetween(tv_data_start.getText().toString(), tv_data_end.getText().toString());
        // Adds one so both end days count: if getDaysBetween returns 2 for the two dates, the
        // field shows 3.
        tv_date.setText(day + 1 + "");
    }

    private void showProjectDetail() {
        tv_project_name.setText(dispatch.getProjectName());
        tv_project_address.setText(dispatch.getFullAddress());
        tv_data_start.setText(dispatch.getPlanStartDate());
        tv_data_end.setText(dispatch.getPlanEndDate());
        tv_date.setText(dispatch.getDuration());
        tv_project_person.setText(dispatch.getProjectManagerName());
        et_other_remark.setText(dispatch.getOtherAgreements());
        et_content.setText(dispatch.getRemark());
        for (int i = 0; i < dispatch.getProjectTeamList().size(); i++) {
            // Teams that came from the server are marked with setBefore(true) before display;
            // teams appended later in onActivityResult are not marked.
            dispatch.getProjectTeamList().get(i).setBefore(true);
        }
        dispatchAdapter.setData(dispatch.getProjectTeamList());
        // fileList now refers to the list returned by getUploadFileList, so later uploads append
        // to that list.
        fileList = dispatch.getUploadFileList();
        fileAdapter.setData(fileList);
    }

    /**
     * 选择文件
     */
    private void chooseFile() {
        // requestEach emits one result per requested permission; the picker opens only when
        // storage access is granted.
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // Rechecks the file limit at grant time before opening the picker.
                            if (ProjectDetailAddTeamActivity.this.maxFileCount - fileList.size() > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Any MIME type may be picked, limited to openable content; the
                                // result returns under 4659.
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 上传文件
     *
     * @param filePaths 文件地址集合
     */
    private void uploadFiles(ArrayList<String> filePaths) {
        showLoadingDialog();
        Toast.makeText(ProjectDetailAddTeamActivity.this, R.string.upload_ing, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> stringStringMap = new HashMap<>();
        // Form fields sent with the file identify the user's organization, space and network;
        // correlationId is empty in both branches, and fileType and type are 0.
        stringStringMap.put("organizationId", getPreferences().getOrganizationId());
        stringStringMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        stringStringMap.put("userId", getPreferences().getUserId());
        stringStringMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        stringStringMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            stringStringMap.put("correlationId", "");
        } else {
            stringStringMap.put("correlationId", "");
        }
        stringStringMap.put("fileType", 0);
        stringStringMap.put("type", 0);
        fileUploadUtils.upload(filePaths, stringStringMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null)
                    showToast(getString(R.string.upload_error));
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
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean bean = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> fileUrlList = new ArrayList<String>();
                            // Collects URLs in server order and stops at the first entry whose
                            // Result is not 0, so entries after a failure are dropped.
                            for (int i = 0; i < bean.getResultValue().size(); i++) {
                                if (bean.getResultValue().get(i).getResult() == 0) {
                                    fileUrlList.add(bean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(bean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(bean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // Pairs the i-th returned URL with the i-th selected path, giving an
                            // entry such as a.pdf|url for a picked file a.pdf.
                            for (int i = 0; i < fileUrlList.size(); i++) {
                                StringBuffer fileToBuffer = new StringBuffer();
                                fileToBuffer.append(FileUtils.getFileName(selectedFiles.get(i)));
                                fileToBuffer.append("|");
                                fileToBuffer.append(fileUrlList.get(i));
                                fileList.add(fileToBuffer.toString());
                            }
                            // Gives the adapter the grown list so the new attachment shows.
                            fileAdapter.setData(fileList);
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_error));
                    }
                    // Runs after any non-null response, including a server error code or a JSON
                    // failure.
                    selectedFiles.clear();
                }
            }
        });
    }
}
