/*
 * Feedback screen: the user picks one feedback type from a horizontal list loaded from the server,
 * types some text, and can attach pictures from the camera or the album before everything is
 * posted as JSON. A picture request goes from the picker dialog through a permission request to
 * the camera or album activity and comes back in onActivityResult. There the picture is rotated
 * (camera shots are compressed first), queued in pendingPaths and uploaded. The server paths that
 * come back replace the grid's add tile and are copied into uploadImages, which submit sends. The
 * isUploading flag blocks both pickers while a pick or an upload is in progress.
 */
package com.elneto.esh.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.mine.FaceBackAdapter;
import com.elneto.esh.adapter.mine.FaceBackImgAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.mine.FaceBackBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈页面
 */
public class FacebackActivity extends BaseAnnotationActivity implements View.OnClickListener {
    RecyclerView mRecyclerView;
    TitleLayout tl;
    private FaceBackAdapter typeAdapter;
    private List<FaceBackBean.ResultValueBean> feedbackTypes;
    private String feedbackType = "";
    private EditText contentEdit;
    private MyGridView imageGrid;
    Button btn_submit;
    private FaceBackImgAdapter imageAdapter;
    /**
     * Grid contents: server paths of uploaded pictures, followed by the Integer drawable id of the
     * add tile while fewer than maxImageCount entries are present. The item click handler and the
     * upload callback both expect the add tile to be the last entry.
     */
    private ArrayList<Object> imageList = new ArrayList<Object>();
    private final int maxImageCount = 4;
    /**
     * Server paths sent as ImgList on submit. Its size, not the grid's, decides how many more
     * pictures the pickers still allow.
     */
    private ArrayList<Object> uploadImages = new ArrayList<Object>();


    /**
     * File name the camera writes into Constants.picturesDirectory. openCamera sets it, and
     * onActivityResult reads it back when request 8192 returns.
     */
    private String cameraFileName;
    /**
     * True from the moment a camera or album activity is started until the upload or compression
     * callback finishes. While it is set, both picker buttons only show a toast.
     */
    private boolean isUploading = false;
    private RxPermissions rxPermissions;
    private android.app.Dialog permissionDialog;
    // 选择拍照或相册的对话框
    private AlertDialog pickerDialog;
    /**
     * Local file paths waiting to be uploaded. They come from an album result or a compressed
     * camera shot, and are cleared when the upload finishes or the server rejects it.
     */
    private ArrayList<String> pendingPaths = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


    @Override
    public void addListneer() {
        // The adapter passes its list after a deletion. A one-entry list clears uploadImages.
        // Otherwise the last entry is removed, and that same list object becomes uploadImages, so
        // later changes to it show up in both places.
        imageAdapter.setOnImageDeleteListener(new FaceBackImgAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<Object> imagePaths) {
                if (imagePaths.size() == 1) {
                    uploadImages.clear();
                } else {
                    imagePaths.remove(imagePaths.size() - 1);
                    uploadImages = (ArrayList<Object>) imagePaths;
                }
            }
        });
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last cell opens the picker, and only when that cell holds an
                // Integer drawable id, meaning it is the add tile and not an uploaded picture.
                if (position == imageList.size() - 1 && imageList.get(position) instanceof Integer) {
                    showImagePicker();
                }
            }
        });
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        loadFeedbackTypes();
    }

    @Override
    public void initView() {
        tl.setTitle("意见反馈").setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(true);
            }
        });
        contentEdit = (EditText) findViewById(R.id.edt_content);
        imageGrid = (MyGridView) findViewById(R.id.myGridView);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        //设置适配器
        imageList.clear();
        // The grid starts with only the add tile. The upload callback removes it and adds it back
        // around every batch of new server paths.
        imageList.add(R.drawable.icon_default_add_photo);
        imageAdapter = new FaceBackImgAdapter(this);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.setData(imageList);
        //设置适配器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        typeAdapter = new FaceBackAdapter(mContext);
        mRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new FaceBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single choice: every type is unchecked and then only the tapped one is checked.
                // The adapter is refreshed with the whole list, and the key is stored for submit's
                // empty check.
                for (int i = 0; i < feedbackTypes.size(); i++) {
                    feedbackTypes.get(i).setIsChecked(false);
                }
                feedbackTypes.get(position).setIsChecked(true);
                typeAdapter.setData(feedbackTypes);
                feedbackType = feedbackTypes.get(position).getKey();
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gets no upload callback, so the pickers are unblocked here and blocked
        // again only when an upload starts.
        isUploading = false;
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // This local list of picked images shadows the grid field imageList, so the grid is
            // not changed until the upload succeeds.
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    pendingPaths.add(imageList.get(i).path);
                    try {
                        // Each picked file is rotated in place before upload. A failed rotation is
                        // only logged, and the file is still queued.
                        BitmapDegreeUtils.rotateImageIfNeeded(FacebackActivity.this, imageList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                isUploading = true;
                showLoadingDialog();
                // The whole pendingPaths queue goes out in one upload request, and isUploading
                // stays true until that request finishes.
                uploadPendingImages(pendingPaths);
            }
        }
        if (requestCode == 8192 && resultCode == RESULT_OK) {
            // The camera wrote its picture to the file that openCamera named, so the same
            // directory and cameraFileName rebuild its path.
            File imgFile = new File(Constants.picturesDirectory, cameraFileName);
            isUploading = true;
            showLoadingDialog();
            // Camera shots are compressed first. The compression callback then rotates the result
            // and starts the upload.
            compressImage(imgFile);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in order — type, then text, then the rapid-click guard — so only the first
        // missing field is reported.
        if (TextUtils.isEmpty(feedbackType)) {
            showToast("请选择反馈类型");
            return;
        }
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入要反馈的内容");
            return;
        }
        // Only a call that passes the rapid-click guard sends the request, so a double tap does
        // not post the feedback twice.
        if (CommonUtil.isNotRapidClick()) {
            submitFeedback(content);
        }
    }

    /**
     * 加载反馈类型
     */
    private void loadFeedbackTypes() {
        HttpRequestUtils.httpGet(ConstantValue.getFeedbackTypesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // Only ResultCode 0 fills the type list. Any other code, or malformed JSON,
                    // leaves the list empty and nothing selectable.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        FaceBackBean faceBackBean = new Gson().fromJson(t, FaceBackBean.class);
                        feedbackTypes = faceBackBean.getResultValue();
                        typeAdapter.setData(feedbackTypes);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 检查相机访问权限
     */
    private void checkCameraPermission() {
        // On the first camera use an explanatory permission dialog is shown as well. The stored
        // first-use flag is cleared only after the camera permission is granted.
        if (getPreferences().isFirstMainCamer()) {

            permissionDialog = DialogUtils.showPermissionDialog(FacebackActivity.this,
                    false, 2);
            // requestEach emits one result per requested permission. The camera opens only on a
            // granted CAMERA result, and a denied permission of either kind shows a toast.
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Permission permission) -> {
                        if (!permission.granted) {
                            Toast.makeText(FacebackActivity.this,
                                    getString(R.string.camera_permission_declined_text),
                                    Toast.LENGTH_SHORT).show();
                        } else if (permission.name
                                .equals(Manifest.permission.CAMERA)) {
                            openCamera();
                            getPreferences().clearFirstMainCamer();
                        }
                        // Runs for each emitted result, so the explanatory dialog is dismissed
                        // after the first one.
                        permissionDialog.dismiss();
                    });

        } else {
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Permission permission) -> {
                        if (!permission.granted) {
                            Toast.makeText(FacebackActivity.this,
                                    getString(R.string.camera_permission_declined_text),
                                    Toast.LENGTH_SHORT).show();
                        } else if (permission.name
                                .equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    });
        }
    }

    /**
     * 展示选择图片的框
     */
    private void showImagePicker() {
        View view = LayoutInflater.from(FacebackActivity.this).inflate(R.layout.dialog_pictures, null);
        view.findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPickerDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                // Free slots are counted from uploadImages. With four server paths the difference
                // is zero, and only the limit toast appears.
                if (maxImageCount - uploadImages.size() > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限");
                }
            }
        });
        view.findViewById(R.id.photo_lib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPickerDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                if (maxImageCount - uploadImages.size() > 0) {
                    if (getPreferences().isFirstMainStorage()) {
                        permissionDialog = DialogUtils.showPermissionDialog(mContext,
                                false, 3);
                        rxPermissions
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Permission permission) -> {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(),
                                                getString(R.string.no_storage_permission),
                                                Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                        // The album may return at most the free slots. For
                                        // example, with one uploaded picture the limit is 4 - 1 =
                                        // 3.
                                        intent.putExtra("limit", maxImageCount - uploadImages.size());
                                        FacebackActivity.this.startActivityForResult(intent, 2000);
                                        // Set only after the album activity starts, so a denied
                                        // permission leaves the pickers usable.
                                        isUploading = true;
                                        getPreferences().clearFirstMainStorage();
                                    }
                                    permissionDialog.dismiss();
                                });
                    } else {
                        rxPermissions
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Permission permission) -> {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(),
                                                getString(R.string.no_storage_permission),
                                                Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                        intent.putExtra("limit", maxImageCount - uploadImages.size());
                                        FacebackActivity.this.startActivityForResult(intent, 2000);
                                        isUploading = true;
                                    }
                                });
                    }
                } else {
                    showToast("照片数量已达上限");
                }
            }
        });
        pickerDialog = new AlertDialog.Builder(this).create();
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setView(view);
        pickerDialog.show();
    }

    /**
     * 打开相机去拍照
     */
    private void openCamera() {
        String state = android.os.Environment.getExternalStorageState();
        // The name is generated before the mount check, so it changes even when no camera activity
        // is started.
        cameraFileName = "camera_order_" + System.currentTimeMillis()
                + ".jpg";
        if (!state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File out = new File(Constants.picturesDirectory,
                    cameraFileName);
            // The camera app writes straight to this file through EXTRA_OUTPUT, which is why the
            // result intent is not read for request 8192.
            Uri uri = FileUriHelper.getUriForFile(this, out);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 8192);
            // Set after startActivityForResult so that a failure to start the camera leaves the
            // pickers unblocked.
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismiss图片选择框
     */
    private void dismissPickerDialog() {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            // The dialog reference is dropped, so each showImagePicker call builds a new dialog.
            pickerDialog = null;
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback(String content) {
        // The button stays disabled until onFinished runs. That blocks a second post while the
        // request is pending.
        btn_submit.setClickable(false);
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("Name", getPreferences().getUserName());
        map.put("TelNumber", getPreferences().getUserPhoneNumber());
        map.put("Content", content);
        map.put("Type", feedbackType);
        // ImgList carries the server paths copied from the grid, or is empty when no picture was
        // uploaded.
        map.put("ImgList", uploadImages);
        HttpRequestUtils.httpPostJson(ConstantValue.createFacebackUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("反馈成功");
                    } else {
                        showToast("反馈失败");
                    }
                    // The screen closes whenever the reply parses, whether feedback succeeded or
                    // failed. Only unparseable JSON keeps the user on the screen.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("反馈失败");
                }
            }
        });

    }

    private void fixImageRotation(File imgFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imgFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传待上传的图片
     *
     * @param paths 图片的本地路径
     */
    private void uploadPendingImages(ArrayList<String> paths) {
        Toast.makeText(this, R.string.hints_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils mFileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId",
                getPreferences()
                        .getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        params.put("correlationId", "");
        params.put("fileType", 1);
        params.put("type", 760);
        mFileUploadUtils.upload(paths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // A failure toast appears only when a throwable is passed. onFinished still resets
                // the queue and the flag.
                if (throwable != null) {
                    showToast(getString(R.string.upload_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Clearing the queue here keeps paths that were already sent from going out again
                // with the next pick.
                pendingPaths.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean imgListBean = new Gson().fromJson(t, BaseUploadFilesBean.class);
                            List<String> tempImgs = new ArrayList<>();
                            // 获取拍照图片后端返回的地址
                            for (int i = 0; i < imgListBean.getResultValue().size(); i++) {
                                if (imgListBean.getResultValue().get(i).getResult() == 0) {
                                    tempImgs.add(imgListBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(imgListBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(imgListBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(imgListBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // Removes the add tile before appending. For example, two pictures
                            // plus the tile (3 entries) and two new paths give 4 entries.
                            // uploadImages gets all 4, and no tile is added back, because 4 is not
                            // below maxImageCount.
                            imageList.remove(imageList.size() - 1);
                            imageList.addAll(tempImgs);
                            uploadImages.clear();
                            for (int i = 0; i < imageList.size(); i++) {
                                uploadImages.add(imageList.get(i));
                            }
                            if (imageList.size() < maxImageCount) {
                                imageList.add(R.drawable.icon_default_add_photo);
                            }
                            imageAdapter.setData(imageList);
                            if (imageList != null && imageList.size() > 0) {
                                imageGrid.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // When the whole upload is rejected, the grid and uploadImages stay as
                            // they were.
                            pendingPaths.clear();
                            String s = jsonObject.getString("ErrorMsg");
                            showToast(s);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }

                }
            }
        });
    }

    private void compressImage(File imgFile) {
        // Compresses at the library's third gear setting into a file named by the current time in
        // milliseconds. The file that comes out is what gets rotated and uploaded, not the camera
        // original.
        Luban.get(this).load(imgFile).putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageRotation(file);
                        pendingPaths.add(file.getAbsolutePath());
                        uploadPendingImages(pendingPaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No upload starts after a failed compression, so the dialog and flag are
                        // reset here; otherwise the pickers would stay blocked.
                        hideLoadingDialog();
                        isUploading = false;
                        showToast(getString(R.string.upload_failure));
                    }
                }).launch();
    }

}
