/*
 * A form that submits a rectification for one quality-safety check, whose id arrives as the "id"
 * intent extra. The user enters a description and a remark, adds up to four photos from the camera
 * or an album picker, and adds attachment files. Each photo and file is uploaded as soon as it is
 * picked, and the server paths it returns are collected in imagePaths and filePaths. submitRectify
 * later posts those paths with the text as one JSON body. While a photo is being picked or
 * uploaded, processingImage blocks new picks. addListneer uses the adapters that initView creates,
 * so initView must run first.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeLookCheckBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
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

public class ProjectQualitySafeCheckActivity extends BaseAnnotationActivity {
    /**
     * These fields are package-visible so the view binder can assign them.
     */
    ScrollEditText et_des;
    ScrollEditText et_remark;
    MyGridView gridview_image;
    MyGridView gridview_file;
    Button btn;
    TitleLayout tl;
    /**
     * Sent as QualitySecurityID when the rectification is submitted.
     */
    private String checkId;
    private AlertDialog pickDialog;
    /**
     * This request code, together with REQUEST_CAMERA_CODE and CHOOSE_FILE_REQUEST_CODE, lets
     * onActivityResult tell the three pickers apart.
     */
    private static final int IMG_SELECT_CODE = 2000;
    private GridImageAdapterFault imageAdapter;
    private String photoName;
    /**
     * Holds server paths returned by uploads, not local files. The same list feeds the image grid,
     * the image viewer and the submitted body.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Holds local paths that are queued for the next image upload. The upload's onFinished empties
     * it.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    final private int maxImages = 4; // 最大图片数
    /**
     * Set when the camera or album is launched. It is reset when an image upload finishes, when
     * compression fails, or when a picker returns a non-OK result.
     */
    private boolean processingImage = false; // 图片处理中标志
    private GridSelectFileAdapter fileAdapter;
    //上传附件
    private int maxFiles = 4;
    /**
     * Each entry has the form "localFileName|serverPath" and is sent as-is with the submission.
     */
    private List<String> filePaths = new ArrayList<>();

    /**
     * Holds the local path of the file now being uploaded. Its names are paired by index with the
     * server paths in the response.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private RxPermissions permissions;

    @Override
    public void addListneer() {
        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> imagePaths) {

            }
        });
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> imagePaths) {
                // Hides the grid once the last image is deleted. A null list falls to the else
                // branch and leaves the grid visible.
                if (imagePaths != null && imagePaths.size() == 0) {
                    gridview_image.setVisibility(View.GONE);
                } else {
                    gridview_image.setVisibility(View.VISIBLE);
                }
            }
        });
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the viewer on the whole uploaded list, starting at the tapped index.
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imagePaths);// 图片列表
                intent.putExtra("Position", position);// 当前点击的urls索引位置
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Created here so every later permission request can use it.
        permissions = new RxPermissions(this);
        checkId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing goes back to the main screen and finishes this one.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        //将焦点移到编辑框
        et_des.requestFocus();
        et_des.setFocusableInTouchMode(true);
        et_des.setFocusable(true);
        et_des.setCursorVisible(true);
        // Requesting focus on the remark after the description means the remark box ends up
        // holding focus.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        // Both adapters exist only from here on, and the listeners in addListneer depend on them.
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);

        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { // 处理返回结果
        // An album result queues and rotates every returned path, then uploads the whole batch in
        // one request. A rotation IOException is only logged, and that path is still uploaded. A
        // non-OK result from any picker only clears processingImage.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMG_SELECT_CODE && resultCode == RESULT_OK && null != data) {
            ArrayList<Image> mImageList = data
                    .getParcelableArrayListExtra("images");
            if (mImageList != null) {
                for (int i = 0; i < mImageList.size(); i++) {
                    pendingImagePaths.add(mImageList.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext,mImageList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingImagePaths);
            }
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {
            // The camera app wrote the photo to this file, whose name takePhoto kept in photoName.
            // The upload starts only from the compression callback.
            File file = new File(Constants.picturesDirectory, photoName);
            showLoadingDialog();
            compressImage(file);
        } else if (requestCode == CHOOSE_FILE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Turns the returned content Uri into a file path. An empty result means it could not
            // be resolved, and the pick is dropped without a message.
            String result = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(result)) {
                return;
            }
            File file = new File(result);
            // The limit is 8 × 1024 × 1024 = 8,388,608 bytes. A 9,000,000-byte file is rejected
            // with a toast and nothing is uploaded.
            if (file.length() > 1024f * 1024f * 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(result)) {
                // Each pick replaces the list with a one-element list, so each upload request
                // carries one file.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(result);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0)
                    uploadFiles(selectedFilePaths);
            }
        } else if (resultCode != RESULT_OK) {
            // 用户取消操作时重置标志
            processingImage = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_qualitysafe_check;
    }

    /**
     * One handler serves all three bound clickable views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.takePhoto:
                showPickDialog();
                break;
            case R.id.btn:
                // Submitting needs a non-empty description and at least one uploaded photo. The
                // remark and the attachments are optional.
                if (TextUtils.isEmpty(et_des.getText().toString())) {
                    showToast("请输入整改说明");
                    return;
                }
                if (imagePaths.size() == 0) {
                    showToast("请选择整改后照片");
                    return;
                }
                // A second guard against rapid clicks, in addition to the binder's debouncing
                // listener.
                if (CommonUtil.isNotRapidClick()) {
                    submitRectify();
                }
                break;
            case R.id.chooseFile:
                // Checks the attachment count before any permission prompt. chooseFile repeats the
                // check after permission is granted.
                if (filePaths.size() >= maxFiles) {
                    showToast("附件最大选择数" + maxFiles);
                    return;
                }
                chooseFile();
                break;
        }
    }

    /**
     * 上传附件
     */
    private void uploadFiles(ArrayList<String> selectedFilePaths) {
        // The parameters match those in uploadImages except fileType, which is 0 here and 1 there.
        // correlationId is sent empty.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_excl, Toast.LENGTH_SHORT).show();
        FileUploadUtils uploadUtils = new FileUploadUtils();
        Map<String, Object> pramMap = new HashMap<>();
        pramMap.put("organizationId", getPreferences().getOrganizationId());
        pramMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        pramMap.put("userId", getPreferences().getUserId());
        pramMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        pramMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        pramMap.put("correlationId", "");
        pramMap.put("fileType", 0);
        pramMap.put("type", 300);
        uploadUtils.upload(selectedFilePaths, pramMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog on every outcome, because onFinished is the shared
                // completion hook.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A ResultCode of 0 only means the request was accepted, so each per-file
                        // result is still checked below.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean filesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePath = new ArrayList<>();
                            for (int i = 0; i < filesBean.getResultValue().size(); i++) {
                                // The first failing entry stops the loop, and only the paths
                                // before it are kept. For results [ok, fail, ok], only the first
                                // path is kept.
                                if (filesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(filesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filePath.add(filesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(filesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(filesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int i = 0; i < filePath.size(); i++) {
                                StringBuffer stringBuffer = new StringBuffer();
                                // Pairs the i-th server path with the i-th local name, joined by
                                // "|". With one file per request this is a single entry.
                                stringBuffer.append(FileUtils.getFileName(ProjectQualitySafeCheckActivity.this.selectedFilePaths.get(i))).append("|").append(filePath.get(i));
                                filePaths.add(stringBuffer.toString());
                            }
                            fileAdapter.setData(filePaths);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.uploading_excl_fail));
                    }
                    // Runs after any non-null response, including a nonzero ResultCode or a JSON
                    // parse failure.
                    ProjectQualitySafeCheckActivity.this.selectedFilePaths.clear();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) { // 请求异常后的回调方法
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    showToast(getString(R.string.uploading_excl_fail));
                }
            }
        });
    }

    private void dismissPickDialog() {
        if (pickDialog != null && pickDialog.isShowing()) {
            pickDialog.dismiss();
            // Dropping the reference means the next showPickDialog call builds a fresh dialog.
            pickDialog = null;
        }
    }

    private void submitRectify() {
        // The button stays unclickable until onFinished re-enables it, so a slow request cannot be
        // sent twice.
        btn.setClickable(false);
        showLoadingDialog();
        ProjectQualitySafeLookCheckBean.ResultValueBean resultValueBean = new ProjectQualitySafeLookCheckBean.ResultValueBean();
        resultValueBean.setQualitySecurityID(checkId);
        resultValueBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        resultValueBean.setServiceNetWorkID(getPreferences().getServiceNetworkId());
        resultValueBean.setServiceNetworkType(getPreferences().getServiceNetworkType());
        resultValueBean.setUserid(getPreferences().getUserId());
        // Both lists hold server paths from earlier uploads, not local files.
        resultValueBean.setUploadImgs(imagePaths);
        resultValueBean.setUploadFiles(filePaths);
        resultValueBean.setRectifyDescription(et_des.getText().toString());
        resultValueBean.setRemark(et_remark.getText().toString());
        HttpRequestUtils.httpPostJson(ConstantValue.createQualitySecurityRectifyUrl, new Gson().toJson(resultValueBean), new HttpCommonCallBackListener() {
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
                    // On success the screen closes. On a nonzero code ErrorMsg is shown. An
                    // unparsable reply is only logged and the screen stays open.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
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
            }

        });
    }

    private void requestCameraPermission() {
        // requestEach emits one result per permission, so each denied permission shows its own
        // toast. The camera opens on the CAMERA grant event alone, whatever the storage result is.
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(com.elneto.esh.R.string.cancel_camera), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        takePhoto();
                    }
                });
    }

    /**
     * Builds a two-action dialog. Each action dismisses the dialog first, then refuses to continue
     * while an image is in progress or when four photos are already uploaded.
     */
    private void showPickDialog() {
        View v = LayoutInflater.from(this)
                .inflate(R.layout.common_selectphoto_dialog, null);
        v.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPickDialog();
                if (processingImage) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                // This is the count of free slots. With 3 photos num is 1 and the camera may open;
                // with 4 num is 0 and the limit toast is shown.
                int num = 4 - imagePaths.size();
                if (num > 0) {
                    requestCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        v.findViewById(R.id.selectPhotoFromAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPickDialog();
                if (processingImage) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                int num = 4 - imagePaths.size(); // 可添加数量
                if (num > 0) {
                    permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(getApplicationContext(), getString(com.elneto.esh.R.string.cancel_photo),
                                            Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext,
                                            AlbumSelectActivity.class);
                                    // Lets the album pick only the free slots: with 1 photo
                                    // uploaded the limit is 3.
                                    intent.putExtra("limit", 4 - imagePaths.size()); // 最多选择图片数
                                    startActivityForResult(intent, IMG_SELECT_CODE);
                                    // The flag is set only after the album is launched, so a
                                    // denied permission leaves picking open.
                                    processingImage = true;
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        pickDialog = new AlertDialog.Builder(this).create();
        pickDialog.setCanceledOnTouchOutside(true);
        pickDialog.setView(v);
        pickDialog.show();
    }

    // 调用系统相机拍照
    private static final int REQUEST_CAMERA_CODE = 8192;

    private void takePhoto() {
        // The timestamped name is kept in a field so onActivityResult can find the same file after
        // the camera returns.
        photoName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String storageState = Environment.getExternalStorageState();
        // Nothing happens unless external storage is mounted. In that case processingImage is not
        // set either.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) { // 创建照片的存储目录
                    Constants.picturesDirectory.mkdirs();
                }
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                File cameraFile = new File(Constants.picturesDirectory,
                        photoName); // 给新照的照片文件命名
                // The camera writes its output to the Uri that FileUriHelper builds for
                // cameraFile, not into the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileUriHelper.getUriForFile(this, cameraFile));
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
                processingImage = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 压缩图片
    private void compressImage(File file) {
        // Compresses the photo into a new file named with the current time. onSuccess receives
        // that file, and onError clears the dialog and the flag.
        Luban.get(this) // 使用鲁班进行图片压缩
                .load(file) // 传入要压缩的图片
                .putGear(Luban.THIRD_GEAR) // 设定压缩档次
                .setFilename(System.currentTimeMillis() + "") // 设置图片名
                .setCompressListener(new OnCompressListener() { // 设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) { // 压缩成功后调用，返回压缩后的图片文件
                        // Rotates the compressed file, queues it, and uploads the queue.
                        // onFinished emptied the queue after the previous upload, so it normally
                        // holds just this photo.
                        rotateBitmap(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) { // 当压缩过程出现问题时调用
                        hideLoadingDialog();
                        processingImage = false; // 重置标志
                    }
                }).launch();
    }

    // 上传拍摄得到的图片
    private void uploadImages(ArrayList<String> paths) {
        // Uploads the queued local images with fileType 1. The server paths it returns are
        // appended to imagePaths.
        Toast.makeText(this,
                R.string.uploading_hint, Toast.LENGTH_SHORT).show();
        FileUploadUtils uploadUtils = new FileUploadUtils();
        Map<String, Object> pramMap = new HashMap<>();
        pramMap.put("organizationId", getPreferences().getOrganizationId());
        pramMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        pramMap.put("userId", getPreferences().getUserId());
        pramMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        pramMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        pramMap.put("correlationId", "");
        pramMap.put("fileType", 1);
        pramMap.put("type", 300);
        uploadUtils.upload(paths, pramMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Empties the queue and clears the flag on every outcome, so the next pick starts
                // with an empty queue.
                pendingImagePaths.clear();
                processingImage = false; // 重置标志
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean filesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePath = new ArrayList<>();
                            for (int i = 0; i < filesBean.getResultValue().size(); i++) {
                                if (filesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(filesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filePath.add(filesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(filesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(filesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            // Appends the accepted server paths and refreshes the grid, which
                            // becomes visible once it has any entry.
                            imagePaths.addAll(filePath);
                            imageAdapter.setData(imagePaths);
                            if (imagePaths != null && imagePaths.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pendingImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.uploading_excl_fail));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) { // 请求异常后的回调方法
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    showToast(getString(R.string.uploading_excl_fail));
                }
            }

        });
    }

    // 校正拍照存在角度的图片的方向,即：旋转
    private void rotateBitmap(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static final int CHOOSE_FILE_REQUEST_CODE = 4659;

    private void chooseFile() {
        // The storage permission is requested before opening the system chooser. A denial shows a
        // toast and opens nothing.
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (!permission.granted) {
                Toast.makeText(this, getString(R.string.cancel_external_storage),
                        Toast.LENGTH_SHORT).show();
            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Checks again, after the permission prompt, how many of the maxFiles slots are
                // free.
                int num = maxFiles - filePaths.size();
                if (num > 0) {
                    // Lets the user pick any openable file of any MIME type through the system
                    // chooser.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(
                            Intent.createChooser(intent, "选择文件"),
                            CHOOSE_FILE_REQUEST_CODE);
                } else {
                    showToast("已超出最多上传数量");
                }
            }
        });

    }
}
