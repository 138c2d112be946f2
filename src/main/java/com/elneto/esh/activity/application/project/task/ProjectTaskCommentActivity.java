/*
 * Shows the comments on one project task and lets the user post a new comment. A comment can carry
 * text, mentioned staff and up to four uploaded attachments. initData reads the task and project
 * ids from the launching intent, requests the comment list and starts an empty post bean. Taps are
 * dispatched in onViewClicked, and the staff picker and file chooser report back through
 * onActivityResult. Each picked file is uploaded at once, and the returned server path is kept in
 * uploadFilePaths as a "name|path" entry. After a successful post, those entries, the text and the
 * post bean are all reset.
 */
package com.elneto.esh.activity.application.project.task;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.task.ProjectTaskCommentAdapter;
import com.elneto.esh.adapter.application.project.task.ProjectTaskCommentSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskCommentBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskCommentPostBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目任务评论
 */

public class ProjectTaskCommentActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These five views are assigned by ProjectTaskCommentActivity$$ViewBinder and are null again
     * after it unbinds.
     */
    XListView xlist_view;
    ExpendListView list_view_file;
    TitleLayout tl;
    EditText et;
    TextView tv_sub;

    /**
     * taskId comes from the "id" intent extra and is used in the comment query, the post body and
     * as the upload correlationId.
     */
    private String taskId;
    private String projectId;
    /**
     * The same list instance is cleared and refilled on each load and handed to the adapter.
     */
    private List<ProjectTaskCommentBean.ResultValueBean> comments = new ArrayList<>();
    private ProjectTaskCommentAdapter commentAdapter;
    /**
     * Mentioned staff build up on this bean between picks; it is replaced by a fresh bean after
     * each successful post.
     */
    private ProjectTaskCommentPostBean postBean;
    /**
     * Request code for the staff picker; the file chooser uses 0x1233, and onActivityResult tells
     * the two results apart by these codes.
     */
    private final int chooseStaffRequestCode = 0x1011;

    private ProjectTaskCommentSelectFileAdapter fileAdapter;
    private RxPermissions permissions;
    /**
     * maxFileCount is checked both before opening the chooser and inside the permission callback.
     */
    private int maxFileCount = 4;//最大上传数
    /**
     * Each entry has the form "fileName|serverPath"; an empty list plus empty text blocks
     * submitting.
     */
    private List<String> uploadFilePaths = new ArrayList<>();//上传的文件路径
    /**
     * Holds the local paths of the upload in progress, in the same order as the server paths
     * returned, so upload results can be paired by index.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_comment;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }

    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        taskId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("projectid");
        loadComments();
        postBean=new ProjectTaskCommentPostBean();
        postBean.setReminderStaffArray(new ArrayList<>());
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        hideLoadingDialog();
        commentAdapter = new ProjectTaskCommentAdapter(mContext);
        xlist_view.setXListViewListener(this);
        // 隐藏底部加载更多
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(commentAdapter);
        fileAdapter = new ProjectTaskCommentSelectFileAdapter(this);
        list_view_file.setAdapter(fileAdapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Staff picker result: the chosen person is added as a mention in the text and as a
        // reminder on the post bean.
        if (requestCode == chooseStaffRequestCode && resultCode == RESULT_OK && data != null) {
            OrganizationPersonListBean.ResultValueBean staff= (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            // For example, text "ok" plus staff named Li becomes "ok@Li ".
            et.setText(et.getText().toString()+"@"+staff.getName()+" ");
            // The cursor goes to length minus one, which is just before the trailing space that
            // was appended.
            et.setSelection(et.getText().toString().length()-1);
            // Picking the same person twice adds two reminder entries, because nothing checks for
            // duplicates.
            ProjectTaskCommentPostBean.ReminderStaffArrayBean reminderStaffArrayBean=new ProjectTaskCommentPostBean.ReminderStaffArrayBean();
            reminderStaffArrayBean.setKey(staff.getStaffID());
            reminderStaffArrayBean.setValue(staff.getName());
            postBean.getReminderStaffArray().add(reminderStaffArrayBean);
            return;
        }
        if (requestCode == 0x1233 && resultCode == RESULT_OK && data != null) {
            // The content Uri is turned into a file path; an empty result means the file cannot be
            // read by path and is ignored.
            String path = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            // The limit is 8 * 1024 * 1024 = 8,388,608 bytes; a file of exactly that size passes
            // and one byte more is rejected.
            if (file.length() > 8 * 1024 * 1024) {//8M
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // A fresh single-item list is used, so index 0 in the upload result matches this
                // path.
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
            case R.id.img_at:
             // The picker gets both the task id and the project id, and its result comes back
             // under chooseStaffRequestCode.
             Intent intent=new Intent(this,ProjectTaskCommentChooseStaffActivity.class);
             intent.putExtra("parentTaskId",taskId);
             intent.putExtra("projectid",projectId);
             startActivityForResult(intent,chooseStaffRequestCode);
                break;
            case R.id.img_file:
                // With four attachments already uploaded, the chooser is not opened.
                if (uploadFilePaths.size() >= maxFileCount) {
                    showToast("附件最大选择数4");
                    return;
                }
                openFileChooser();
                break;
            case R.id.tv_sub:
                // Text alone, attachments alone or both are accepted; only the case with neither
                // is refused.
                if (TextUtils.isEmpty(et.getText().toString())&&uploadFilePaths.size()==0) {
                    showToast("评论内容不能为空");
                    return;
                }
                // Identity fields are filled in at send time, while reminder staff were added to
                // the bean earlier as they were picked.
                postBean.setServiceSpaceId(getPreferences().getServiceSpaceId());
                postBean.setServiceNetworkId(getPreferences().getServiceNetworkId());
                postBean.setServiceNetworkType(getPreferences().getServiceNetworkType());
                postBean.setUserId(getPreferences().getUserId());
                postBean.setCreateID(getPreferences().getUserId());
                postBean.setProjectTaskID(taskId);
                postBean.setUploadFileList(uploadFilePaths);
                postBean.setContent(et.getText().toString());
                postComment();
                break;
            default:
        }
    }
    private void openFileChooser() {
        // requestEach emits one result per permission, so the callback runs once here, for the
        // storage permission.
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                //  权限 开始
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {//授权成功
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // The remaining slots are checked again because this callback runs
                            // later, after the permission answer.
                            if ((maxFileCount - uploadFilePaths.size()) > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 0x1233);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.pleause_open_permission), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadComments() {
        // The service space id is appended directly after the base URL, and the other values
        // follow as &key=value pairs ending with taskId.
        HttpRequestUtils.httpGet(ConstantValue.getTaskCommentUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&taskId=" + taskId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before parsing, so a failed result leaves it empty rather
                // than showing old comments.
                comments.clear();
                ProjectTaskCommentBean ptcb = new Gson().fromJson(result, ProjectTaskCommentBean.class);
                // ResultCode 0 means success; any other code shows the empty view.
                if (ptcb.getResultCode() == 0) {
                    comments.addAll(ptcb.getResultValue());
                    commentAdapter.setData(comments);
                    hideEmptyView();
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void postComment() {
        showLoadingDialog();
        // The submit view stays unclickable until onFinished, so a second post cannot start while
        // one is pending.
        tv_sub.setClickable(false);
        HttpRequestUtils.httpPostJson(ConstantValue.addTaskCommentUrl, new Gson().toJson(postBean), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    int resultCode = json.getInt("ResultCode");
                    if (resultCode == 0) {
                        // After a successful post, the list is reloaded from the server, and the
                        // text, attachments and mentions are reset for the next comment.
                        loadComments();
                        et.setText("");
                        uploadFilePaths.clear();
                        fileAdapter.setData(uploadFilePaths);
                        postBean=new ProjectTaskCommentPostBean();
                        postBean.setReminderStaffArray(new ArrayList<>());
                    } else {
                        // On a nonzero code, the server's ErrorMsg is shown and the draft is kept
                        // so the user can retry.
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                tv_sub.setClickable(true);
                hideLoadingDialog();
            }
        });
    }


    /**
     * 上传文件
     */
    private void uploadFiles(ArrayList<String> paths) {
        showLoadingDialog();
        Toast.makeText(this, R.string.file_upload, Toast.LENGTH_SHORT).show();
        FileUploadUtils fut = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // correlationId ties the uploaded files to this task; fileType and type are sent as fixed
        // values.
        params.put("correlationId", taskId);
        params.put("fileType", 0);
        params.put("type", 220);
        fut.upload(paths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int resultCode = json.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean bufb = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();
                            // The loop stops at the first item with a nonzero result, so only the
                            // paths of items before it are kept.
                            for (int i = 0; i < bufb.getResultValue().size(); i++) {
                                if (bufb.getResultValue().get(i).getResult() != 0) {
                                    showToast(bufb.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filePaths.add(bufb.getResultValue().get(i).getFilePath());
                                    // A successful item can still carry a tips message, which is
                                    // shown without dropping the file.
                                    if (!TextUtils.isEmpty(bufb.getResultValue().get(i).getTipsMsg())) {
                                        showToast(bufb.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            // The i-th server path is paired with the i-th local path; for a local
                            // file a.pdf and server path p, the entry is FileUtils.getFileName of
                            // the local path, then "|", then p.
                            for (int i = 0; i < filePaths.size(); i++) {
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(FileUtils.getFileName(selectedFilePaths.get(i))).append("|").append(filePaths.get(i));
                                uploadFilePaths.add(stringBuffer.toString());
                            }
                            fileAdapter.setData(uploadFilePaths);
                        } else {
                            showToast(json.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.file_upload_failed));
                    }
                    // The selection is cleared once a non-null response has been handled, whether
                    // the upload succeeded or failed.
                    selectedFilePaths.clear();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a non-null error shows the failure toast; onFinished hides the loading
                // dialog in every case.
                if (ex != null) {
                    showToast(getString(R.string.file_upload_failed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
