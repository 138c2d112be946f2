/*
 * Lets a user write a work log for one work order, attach up to four photos and submit both to the
 * server. Photos come from the album picker or the camera. Each batch is queued in
 * pendingImagePaths and uploaded at once through uploadImages, and the returned server paths are
 * added to uploadedImagePaths, which feeds the grid and the ImgList of the submitted log.
 * isUploading is set when the album or camera is launched and cleared on cancel, on upload finish
 * or on compression failure; while it is set, no new photo can be picked. Submitting sends the
 * text, the uploaded paths and user data as one JSON POST and closes the screen on success.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WorkLogActivity extends BaseAnnotationActivity {
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.edt_content)
    EditText mEditText;
    @BindView(R.id.tv_date)
    TextView mTextCurrentDate;
    @BindView(R.id.tv_user_name)
    TextView mTextUserName;
    @BindView(R.id.title_layout)
    TitleLayout tl;
    @BindView(R.id.gridview_images)
    MyGridView gridview_image;

    private GridImageAdapterFault imageAdapter;
    private boolean isFromIndex;
    private RxPermissions rxPermissions;
    private String workOrderId;
    private String photoFileName;

    private AlertDialog photoDialog;
    private Preferences preferences;

    /**
     * True from the launch of the album or camera until the resulting upload ends, the user
     * cancels, or compression fails; the photo dialog refuses new picks while it is set.
     */
    private boolean isUploading = false;

    /**
     * Cap on uploaded photos; the free slots are maxImageCount minus uploadedImagePaths.size(),
     * e.g. 4 - 1 = 3 passed to the album as its limit.
     */
    private final int maxImageCount = 4;
    /**
     * Server file paths of successfully uploaded photos; these, not local paths, are shown in the
     * grid and sent as ImgList.
     */
    private ArrayList<String> uploadedImagePaths = new ArrayList<>();
    /**
     * Local paths of the batch being uploaded; cleared in the upload's onFinished so the next
     * batch starts empty.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_log;
    }

    @Override
    public void initData() {
        // Read under the key workOrderId; used as the upload correlationId and as workOrderID in
        // the log.
        workOrderId = getIntent().getStringExtra("workOrderId");
        rxPermissions = new RxPermissions(WorkLogActivity.this);
        isFromIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        preferences = new Preferences(this);
        //显示当前日期
        Date date = new Date();
        // Today's date is formatted as year, month and day with unit characters for the header.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        mTextCurrentDate.setText(sdf.format(date));
        mTextUserName.setText("填写人员：" + preferences.getUserName());
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                if (isFromIndex) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
    }

    @Override
    public void addListneer() {
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> photos) {
                if (photos != null) {
                    photos.size();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: each chosen path is queued and rotated in place by BitmapDegreeUtils, then
        // the whole pending list is uploaded. A rotation IOException is only logged, and the path
        // stays queued.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    pendingImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingImagePaths);
            }
        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // Camera result: the file is rebuilt from photoFileName, set in takePhoto, because the
            // result intent is not read here.
            File file = new File(Constants.picturesDirectory, photoFileName);
            showLoadingDialog();
            compressAndUpload(file);
        } else if (resultCode != Activity.RESULT_OK) {
            isUploading = false;
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String content = mEditText.getText().toString();
                // Empty text is rejected with a toast; isNotRapidClick then guards against
                // submitting twice from quick taps.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "请填写工作日志", Toast.LENGTH_SHORT).show();
                } else {
                    if (CommonUtil.isNotRapidClick()) {
                        submitWorkLog(content);
                    }
                }
                break;
            case R.id.tv_buy:
                showPhotoChoiceDialog();
                break;
        }
    }

    /**
     * Only dismisses a dialog that is showing, and drops the reference so it is not reused.
     */
    private void dismissDialog() {
        if ((photoDialog != null) && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    private void requestCameraPermission() {
        // requestEach emits one result per permission. Only the CAMERA grant starts takePhoto, so
        // with both granted the camera opens once. Any denied permission, storage included, shows
        // the camera-forbidden toast.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.
                WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                if (permission.name.equals(Manifest.permission.CAMERA)) {
                    takePhoto();
                }
            } else {
                Toast.makeText(WorkLogActivity.this, getString(R.string.video_camera_permission_forbid_message),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showPhotoChoiceDialog() {
        View dView = LayoutInflater.from(WorkLogActivity.this).inflate(R.layout.dialog_photo, null);
        // Inside the dialog layout, tv_buy is the camera choice and tv_ref below opens the album.
        // Both close the dialog first and check isUploading and the photo limit before going on.
        dView.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if ((maxImageCount - uploadedImagePaths.size()) > 0) {
                    requestCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        dView.findViewById(R.id.tv_ref).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if ((maxImageCount - uploadedImagePaths.size()) > 0) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                        // The limit is computed once permission is granted; for
                                        // example, with 2 photos already uploaded the album allows
                                        // 2 more.
                                        intent.putExtra("limit", maxImageCount - uploadedImagePaths.size());
                                        startActivityForResult(intent, 2000);
                                        // Set after launch, so onActivityResult or the upload
                                        // callbacks are what clear it.
                                        isUploading = true;
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string
                                            .album_permission_forbid_tips), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        photoDialog = new AlertDialog.Builder(WorkLogActivity.this).create();
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.setView(dView);
        photoDialog.show();
    }

    private void takePhoto() {
        // Kept in a field because onActivityResult rebuilds the File from this name; the timestamp
        // keeps names distinct.
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the method returns before launching anything, leaving
        // isUploading unchanged.
        if (!state.equals(Environment.MEDIA_MOUNTED))
            return;
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // FileUriHelper turns the target file into a URI that the camera app writes the image
            // to.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, photoFileName)));
            startActivityForResult(intent, 8192);
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadImages(ArrayList<String> paths) {
        Toast.makeText(this, R.string.photo_upload_ing, Toast.LENGTH_SHORT).show();
        FileUploadUtils ut = new FileUploadUtils();
        // Upload form: user and organization values from preferences, the work order as
        // correlationId, and fixed fileType, type and subtype codes sent as they are.
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        params.put("correlationId", workOrderId);//工单id
        params.put("fileType", 1);
        params.put("type", 100);
        params.put("subtype", 54);
        ut.upload(paths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The failure toast is shown only when an exception object is passed.
                if (ex != null) {
                    showToast(getString(R.string.photo_upload_failed));
                }
            }

            @Override
            public void onFinished() {
                // Once the request ends, this clears the pending batch and isUploading and hides
                // the dialog, so the next photo can be picked.
                super.onFinished();
                hideLoadingDialog();
                pendingImagePaths.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean beans = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> pictureAddrs = new ArrayList<>();
                            // Per-file results are read in order. The first one with a non-zero
                            // Result shows its message and stops the loop, so later files are not
                            // kept. Example: Results 0, 0, 1, 0 keep only the first two paths.
                            for (int i = 0; i < beans.getResultValue().size(); i++) {
                                if (beans.getResultValue().get(i).getResult() == 0) {
                                    pictureAddrs.add(beans.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(beans.getResultValue().get(i).getTipsMsg())) {
                                        showToast(beans.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(beans.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // Appends to earlier uploads and redraws the grid, which stays hidden
                            // until at least one path exists.
                            uploadedImagePaths.addAll(pictureAddrs);
                            imageAdapter.setData(uploadedImagePaths);
                            if (uploadedImagePaths != null && uploadedImagePaths.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A batch-level error drops the pending paths and shows the server's
                            // ErrorMsg.
                            pendingImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.photo_upload_failed));
                    }
                }
            }
        });
    }


    /**
     * Rotates the file in place through BitmapDegreeUtils; an IOException is only logged, and the
     * file is uploaded as it is.
     */
    private void fixImageDegree(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void submitWorkLog(String content) {
        // The button stays disabled until onFinished re-enables it, blocking further taps while
        // the request runs.
        btn_submit.setClickable(false);
        showLoadingDialog();
        Map<String, Object> mReqParamsMap = new HashMap<>();
        mReqParamsMap.put("workOrderID", workOrderId);
        // WorkProcessID is sent as an empty string, and ImgList carries the server paths from
        // uploadedImagePaths, not local files.
        mReqParamsMap.put("WorkProcessID", "");
        mReqParamsMap.put("StaffID", preferences.getUserId());
        mReqParamsMap.put("Content", content);
        mReqParamsMap.put("CreateTime", DateUtils.getCurrentDateTime());
        mReqParamsMap.put("ImgList", uploadedImagePaths);
        // ServiceNetworkID comes from the preferences string value stored under that key.
        mReqParamsMap.put("ServiceNetworkID", preferences.getStringValue("ServiceNetworkID"));
        HttpRequestUtils.httpPostJson(ConstantValue.reportServiceLogUrl, new Gson().toJson(mReqParamsMap), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int resultCode = obj.getInt("ResultCode");
                        // Only ResultCode -1 counts as failure. Any other value, e.g. 0 or 2,
                        // shows the success toast and closes the screen.
                        if (resultCode != -1) {
                            CommonUtil.showToastText(mContext, "提交成功");
                            finish();
                        } else {
                            CommonUtil.showToastText(mContext, obj.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; onFinished still re-enables the button.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void compressAndUpload(final File file) {
        // Luban compresses the camera photo at gear 3 into a new file named by the current time;
        // that compressed file, not the original, is rotated and uploaded.
        Luban.get(this).load(file).putGear(3).setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File f) {
                        fixImageDegree(f);
                        pendingImagePaths.add(f.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No upload runs after a compression failure, so the dialog and
                        // isUploading are reset here instead of in the upload callbacks.
                        hideLoadingDialog();
                        isUploading = false;
                    }
                }).launch();
    }
}
