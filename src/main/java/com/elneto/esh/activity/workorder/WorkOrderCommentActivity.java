/*
 * Shows a paged list of comments on one work order and lets the user post a comment with
 * @-mentioned staff and up to four uploaded attachments, or delete a comment after confirming.
 * initData reads the work order id from the intent and starts the first page load. onViewClicked
 * submits postBean, opens a staff chooser, or opens a file picker. Results from the chooser and
 * picker come back through onActivityResult, which records mentions in postBean or uploads the
 * picked file. Uploads add "name|serverPath" entries to attachmentPaths, which the submit sends. A
 * successful submit or delete resets pageIndex to 1 and reloads the comments.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.task.ProjectTaskCommentSelectFileAdapter;
import com.elneto.esh.adapter.workorder.WorkOrderCommentAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.workorder.WorkOrderCommentBean;
import com.elneto.esh.domain.workorder.WorkOrderCommentPostBean;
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

public class WorkOrderCommentActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{

    /**
     * These views are filled by the view binder and set back to null when it unbinds.
     */
    XListView xlist_view;
    ExpendListView list_view_file;
    TitleLayout tl;
    EditText et;
    TextView tv_sub;


    private RxPermissions rxPermissions;
    private String workOrderId;

    /**
     * Collects every page loaded so far. It is cleared only when a page-1 response arrives, so the
     * old list stays on screen until the reload returns.
     */
    private List<WorkOrderCommentBean.ResultValueBean> comments = new ArrayList<>();
    private WorkOrderCommentAdapter commentAdapter;

    private AlertDialog dialog;

    //选择人员相关参数
    private final int requestCodeChooseStaff = 0x1011;
    //上传文件
    private ArrayList<String> selectedFilePaths = new ArrayList<>();//上传的文件
    /**
     * Limits the size of attachmentPaths. onViewClicked and chooseFile both check it before
     * opening the picker.
     */
    private int maxFileCount = 4;
    private ProjectTaskCommentSelectFileAdapter selectFileAdapter;
    /**
     * Each entry is "localFileName|serverPath". The submit sends the same list object, and it is
     * cleared only after a successful submit.
     */
    private List<String> attachmentPaths = new ArrayList<>();//所有已上传完成的文件

    /**
     * The page number starts at 1. onLoadMore increments it, a failed load rolls it back, and a
     * successful submit or delete resets it to 1.
     */
    private int pageIndex = 1;

    /**
     * Collects mentions between submits. Only a successful submit replaces it, so mentions stay in
     * place after a failed submit.
     */
    private WorkOrderCommentPostBean postBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_comment;
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        workOrderId = getIntent().getStringExtra("workOrderID");
        // The callbacks of loadComments use commentAdapter and xlist_view, so initView must have
        // run before the first response arrives.
        loadComments();
        postBean = new WorkOrderCommentPostBean();
        // The reminder list must not be null, because onActivityResult adds to it directly.
        postBean.setReminderStaffArray(new ArrayList<WorkOrderCommentPostBean.ReminderStaffArrayBean>());
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close button opens MainActivity instead of just finishing this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });

        hideLoadingDialog();

        commentAdapter = new WorkOrderCommentAdapter(mContext);
        commentAdapter.setKeyword(getPreferences().getUserId());
        xlist_view.setXListViewListener(this);
        // Load-more stays off until a page that returns comments turns it on in loadComments.
        xlist_view.setPullLoadEnable(false);
        //禁用掉下拉刷新
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setAdapter(commentAdapter);


        selectFileAdapter = new ProjectTaskCommentSelectFileAdapter(this);
        list_view_file.setAdapter(selectFileAdapter);
    }

    @Override
    public void addListneer() {

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The adapter reports a list position, and confirmDelete uses it as an index into
        // comments.
        commentAdapter.setDeleteListener(new WorkOrderCommentAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                confirmDelete(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeChooseStaff && resultCode == RESULT_OK){
            //选择人员
            if (data != null){
                // The staff chooser must return its selection as a Serializable extra named
                // "data".
                OrganizationPersonListBean.ResultValueBean bean = (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");

                // For example, text "hi" with the name Ann becomes "hi@Ann " (7 characters), and
                // the cursor goes to index 6, just before the trailing space.
                et.setText(et.getText().toString()+"@"+bean.getName()+" ");
                et.setSelection(et.getText().toString().length() - 1);


                WorkOrderCommentPostBean.ReminderStaffArrayBean reminderStaffArrayBean = new WorkOrderCommentPostBean.ReminderStaffArrayBean();
                reminderStaffArrayBean.setKey(bean.getStaffID());
                reminderStaffArrayBean.setValue(bean.getName());
                // The mention is recorded separately from the text, so it is still sent if the
                // user later erases "@Ann" from the field.
                postBean.getReminderStaffArray().add(reminderStaffArrayBean);

            }
        } else if (requestCode == 0x1233 && resultCode == RESULT_OK){
            //选择文件

            if (data != null){
                // This is the result of the picker started in chooseFile with the same request
                // code.
                Uri uri = data.getData();
                String filePath = FileHelper.getPath(this, uri);
                // The limit is 8 × 1024 × 1024 = 8,388,608 bytes. A larger file is rejected here,
                // before any upload starts.
                if (filePath != null && new File(filePath).length() > 1024 * 1024 * 8){
                    showToast("请选择8M以内的文件");
                    return;
                }
                if (!TextUtils.isEmpty(filePath)){

                    // A new list is made for each pick, so each upload sends exactly one file.
                    // uploadFiles later matches the server paths to this list by index.
                    selectedFilePaths = new ArrayList<>();
                    selectedFilePaths.add(filePath);

                    if (selectedFilePaths != null && selectedFilePaths.size() != 0){
                        uploadFiles(selectedFilePaths);
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // If this load fails, onError in loadComments steps pageIndex back so the same page is
        // requested next time.
        pageIndex ++;
        loadComments();
    }

    @Override
    public void onRefresh() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sub) {
            // A comment can be sent with no text if at least one attachment has been uploaded.
            if (TextUtils.isEmpty(et.getText().toString()) && attachmentPaths.size() == 0){
                showToast("评论内容不能为空");
                return;
            }
            // The user and network context comes from preferences on every submit, not when the
            // bean is created.
            postBean.setServiceSpaceId(getPreferences().getServiceSpaceId());
            postBean.setServiceNetworkId(getPreferences().getServiceNetworkId());
            postBean.setServiceNetworkType(getPreferences().getServiceNetworkType());
            postBean.setUserId(getPreferences().getUserId());
            postBean.setCreateID(getPreferences().getUserId());
            postBean.setWorkOrderID(workOrderId);

            postBean.setUploadFileList(attachmentPaths);
            postBean.setContent(et.getText().toString());
            submitComment();
        } else if (id == R.id.img_at) {
            Intent intent = new Intent(WorkOrderCommentActivity.this,WorkOrderCommentChooseStaffActivity.class);
            intent.putExtra("workOrderID",workOrderId);
            startActivityForResult(intent,requestCodeChooseStaff);
        } else if (id == R.id.img_file) {
            // This check gives early feedback. chooseFile checks the remaining room again after
            // the permission prompt.
            if (attachmentPaths.size() >= maxFileCount){
                showToast("附件最大选择数4");
            } else {
                chooseFile();
            }
        }
    }
    private void loadComments() {
        // Each page holds 20 comments. The user and network values are added to the query string
        // on every request.
        HttpRequestUtils.httpGet(ConstantValue.getCommentUrl+workOrderId + "&userId=" +
                getPreferences().getUserId() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +  getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Clearing the list only for page 1 makes a reload replace it, while later pages
                // are added to the end.
                if (pageIndex == 1){
                    comments.clear();
                }
                WorkOrderCommentBean value = new Gson().fromJson(json,WorkOrderCommentBean.class);
                if (value.getResultCode() == 0){
                    comments.addAll(value.getResultValue());
                    // Load-more is turned on only when the combined list has at least one comment.
                    if (comments.size() == 0){
                        showEmptyView();
                        xlist_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        xlist_view.setPullLoadEnable(true);
                    }
                } else {
                    // A failed page 1 shows the empty view. A failure on a later page keeps the
                    // comments already loaded.
                    if (pageIndex == 1){
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                }
                commentAdapter.setData(comments);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // For example, if page 3 fails, pageIndex goes back to 2, so the next onLoadMore
                // asks for page 3 again. Page 1 is never lowered.
                if (pageIndex > 1){
                    pageIndex --;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs on both success and error, so the loading dialog and the list's
                // refresh and load-more indicators are always stopped.
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }
        });

    }

    /**
     * 提交评论
     */
    private void submitComment(){
        showLoadingDialog();
        // The submit button stays disabled until onFinished, which blocks duplicate posts while a
        // request is running.
        tv_sub.setClickable(false);
        HttpRequestUtils.httpPostJson(ConstantValue.addCommentUrl, new Gson().toJson(postBean), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("ResultCode") == 0){
                        // Reloading from page 1 shows the new comment, and the success path of
                        // loadComments clears the old list.
                        pageIndex = 1;
                        loadComments();
                        et.setText("");
                        attachmentPaths.clear();
                        selectFileAdapter.setData(attachmentPaths);
                        // A fresh bean with an empty reminder list keeps mentions from carrying
                        // over to the next comment.
                        postBean = new WorkOrderCommentPostBean();
                        postBean.setReminderStaffArray(new ArrayList<WorkOrderCommentPostBean.ReminderStaffArrayBean>());
                        hideKeyboard(et);
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                tv_sub.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    private void chooseFile() {

        // requestEach emits one Permission result per requested permission. Only write-storage is
        // requested here.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.write_permissions_error), Toast.LENGTH_SHORT).show();
                    }else{

                        if(permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){


                            // The remaining room is recalculated here because an upload may have
                            // finished while the permission prompt was open.
                            int limit = maxFileCount - attachmentPaths.size();
                            if(limit > 0){
                                //单选文件
                                Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                fileIntent.setType("*/*");//无类型限制
                                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                                // This request code must match the file branch in
                                // onActivityResult.
                                startActivityForResult(Intent.createChooser(fileIntent, "选择文件"), 0x1233);
                            } else {
                                showToast("已超出最多上传数量");
                            }


                        }

                    }
                });
    }

    /**
     * 确认是否删除
     */
    private void confirmDelete(final int  index){
        View viewConfirm = LayoutInflater.from(mContext).inflate(R.layout.layout_confirm_dialog, null);

        TextView tv_title = viewConfirm.findViewById(R.id.tv_title);
        TextView tv_content =viewConfirm.findViewById(R.id.tv_content);
        tv_title.setText("提示");
        tv_content.setText("你确定要删除吗？");
        viewConfirm.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        viewConfirm.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The id is read from comments when the user confirms, using the position reported
                // by the adapter.
                deleteComment(comments.get(index).getID());
            }
        });
        // The dialog is stored in a field so both button listeners can dismiss it. Each call
        // replaces the previous dialog.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(viewConfirm);//自定义布局应该在这里添加，要在dialog.show()的前面
        dialog.show();
    }

    /**
     * 上传文件
     */
    private void uploadFiles(final ArrayList<String> files) {
        // The loading dialog is hidden in onFinished, whatever the result of the upload.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploadWaiting, Toast.LENGTH_SHORT).show();
        FileUploadUtils manager = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId",getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType",getPreferences().getServiceNetworkType());
        params.put("fileType", 0);
        params.put("type", 220);

        manager.upload(files, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.uploadFail));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if(resultCode == 0){
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(json, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();
                            // The loop stops at the first item whose Result is not 0, but server
                            // paths already collected from earlier items are still attached.
                            for(int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++){
                                if(baseUploadFilesBean.getResultValue().get(i).getResult() != 0){
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }else{
                                    filePaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())){
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }

                            // Each server path is paired with the local name at the same index.
                            // For example, a picked file "report.pdf" stored on the server at path
                            // p is added as "report.pdf|p".
                            for(int i=0;i<filePaths.size();i++) {
                                StringBuffer filePathBuffer = new StringBuffer();
                                filePathBuffer.append(FileUtils.getFileName(selectedFilePaths.get(i))).append("|").append(filePaths.get(i));
                                attachmentPaths.add(filePathBuffer.toString());
                            }
                            // The attachment list view is refreshed from the shared list, which
                            // also feeds the next submit.
                            selectFileAdapter.setData(attachmentPaths);



                        }else{
                            String errorMsg = jsonObject.getString("ErrorMsg");
                            showToast(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.uploadFail));
                    }
                    // The pending local paths are cleared after any response that is not null,
                    // whether the upload succeeded or failed.
                    selectedFilePaths.clear();
                }
            }
        });
    }

    private void deleteComment(String id){
        showLoadingDialog();
        Map<String,String> params = new HashMap<>();
        // The request body is a JSON object holding only the comment's ID.
        params.put("ID",id);

        HttpRequestUtils.httpPostJson(ConstantValue.deleteCommentUrl, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);

                if (json != null){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("ResultCode") == 0){
                            showToast("删除成功");
                            // After a delete, the list is rebuilt from page 1 instead of removing
                            // the row locally.
                            pageIndex = 1;
                            loadComments();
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
                hideLoadingDialog();
            }
        });
    }
}
