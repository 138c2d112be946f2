/*
 * Edits one service space whose id arrives in the launching intent. loadServiceSpace fetches the
 * space into serviceSpace and fills the image, name and description views, and the save button
 * posts the whole bean back as JSON. A new logo comes from the album picker (request 2000) or the
 * camera (request 8192). Both routes go through onActivityResult, which sends camera photos
 * through compression first, and then pass the image through the rotation helper before
 * uploadImage sends imagePath. A successful upload only changes the shown image and serviceSpace's
 * logo locally, so the new logo reaches the server with the next save.
 */
package com.elneto.esh.activity.home;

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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.organization.servicespace.OrganizationServiceSpaceBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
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

/**
 * 修改服务交换空间
 */

public class ExchangeSpaceEditActivity extends BaseAnnotationActivity {
    RoundedImageView img;
    EditText et_name;
    EditText et_business;
    TitleLayout tl;
    Button btn;
    /**
     * Null until loadServiceSpace succeeds; while null, save stops with a toast and an upload
     * skips setting the logo.
     */
    private OrganizationServiceSpaceBean.ResultValueBean serviceSpace;
    /**
     * Path of the file to upload, set from the album result or the compressed camera file and read
     * by uploadImage.
     */
    private String imagePath = "";
    private RxPermissions permissions;
    /**
     * The image-source chooser; dismissDialog resets it to null after closing it.
     */
    private AlertDialog dialog;
    /**
     * Set in openCamera and used in onActivityResult to rebuild the same File under
     * Constants.picturesDirectory, since the camera result carries no path.
     */
    private String cameraFileName;
    /**
     * Id of the space being edited, taken from the intent; sent in the load URL and as the
     * upload's correlationId.
     */
    private String serviceSpaceId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_space_edit;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Built here, before any click can reach showImageChooser or requestCameraPermission,
        // which both use it.
        permissions = new RxPermissions(ExchangeSpaceEditActivity.this);
        serviceSpaceId = getIntent().getStringExtra("serviceSpaceId");
        loadServiceSpace();
    }

    @Override
    public void initView() {
        // Closing from the title bar starts MainActivity rather than just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: the picker is started with limit 1, and if several images did come back,
        // imagePath would end as the last one, since each pass overwrites it.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            //图片选择返回的数据
            List<Image> images = data.getParcelableArrayListExtra("images");
            // The upload starts only when the images extra is present; otherwise the screen stays
            // as it was.
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    imagePath = images.get(i).path;
                    //根据旋转角度，生成旋转后的图片
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImage();
            }
        }
        // Camera result: the photo was written to the file named by cameraFileName, so it is
        // rebuilt from that name rather than read from data, then compressed, rotated and
        // uploaded.
        if (requestCode == 8192) {
            if (resultCode == RESULT_OK) {
                File takenFile = new File(Constants.picturesDirectory, cameraFileName);
                showLoadingDialog();
                compressImage(takenFile);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("服务空间名称不能为空");
                    return;
                }
                if (serviceSpace == null) {
                    showToast("失败");
                    return;
                }
                // Clicks stay disabled until onFinished, so a second tap can't send another save
                // while this one is in flight.
                btn.setClickable(false);
                showLoadingDialog();
                // The loaded bean is changed in place and posted whole, so fields not edited here,
                // including a logo set by uploadImage, go back to the server as they are.
                serviceSpace.setName(name);
                serviceSpace.setDescription(et_business.getText().toString());
                HttpRequestUtils.httpPostJson(ConstantValue.editOrganizationServiceSpaceUrl, new Gson().toJson(serviceSpace), new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        btn.setClickable(true);
                        hideLoadingDialog();
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 means saved and closes the screen; any other code keeps
                            // the screen open for another try.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            case R.id.rl_img:
                //显示选择拍照或本地图片上传
                showImageChooser();
                break;
        }
    }

    /**
     * 关闭dilaog
     */
    private void dismissDialog() {
        // Clearing the field after dismiss makes later calls do nothing until showImageChooser
        // builds a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        // The organization, user and network values come from stored preferences, while
        // correlationId is the space id from the intent; fileType, type and subType are fixed
        // values sent as they are.
        Map<String, Object> fileParameter = new HashMap<>(16);
        fileParameter.put("organizationId", getPreferences().getOrganizationId());
        fileParameter.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        fileParameter.put("userId", getPreferences().getUserId());
        fileParameter.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        fileParameter.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        fileParameter.put("correlationId", serviceSpaceId);
        fileParameter.put("fileType", 1);
        fileParameter.put("type", 30);
        fileParameter.put("subType", 1);
        final ArrayList<String> urlLists = new ArrayList<>();
        // Exactly one path is uploaded per call.
        urlLists.add(imagePath);
        fileUploadUtils.upload(urlLists, fileParameter, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Without an exception object no toast is shown; only the base handler runs.
                if (ex != null) {
                    showToast(getString(R.string.upload_failure));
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
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> newIamges = new ArrayList<>();
                            // Walks the per-file results in order, keeping each path whose Result
                            // is 0 and stopping at the first failed entry with its message.
                            // Example: results [ok 'a.jpg', failed] give newIamges ['a.jpg'] plus
                            // the failure toast.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                    newIamges.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // Only the first successful path is used: it is shown in img and, if
                            // the space has loaded, becomes its logo for the next save.
                            if (!newIamges.isEmpty()) {
                                HttpRequestUtils.loadImage(img, newIamges.get(0));
                                if (serviceSpace != null) {
                                    serviceSpace.setLogo(newIamges.get(0));
                                }
                            }
                        } else {
                            // A non-zero top-level code shows the server's ErrorMsg instead of the
                            // per-file messages.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                }
            }
        });
    }

    private void loadServiceSpace() {
        // The space id is appended straight after the URL constant, then the user id as staffId.
        HttpRequestUtils.httpGet(ConstantValue.getServiceSpaceUrlByOrganization + serviceSpaceId + "&staffId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // ResultCode is not checked here. A non-null ResultValue is taken as the space and
                // shown.
                OrganizationServiceSpaceBean serviceSpaceBean = new Gson().fromJson(result, OrganizationServiceSpaceBean.class);
                serviceSpace = serviceSpaceBean.getResultValue();
                if (serviceSpace != null) {
                    showServiceSpace();
                }
            }
        });
    }

    private void requestCameraPermission() {
        // requestEach emits one result per permission, so the camera opens only on the CAMERA
        // grant, and each denied permission shows its own toast.
        permissions.requestEach(Manifest.
                permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            //直接打开相机
                            openCamera();
                        }
                    } else if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 展示图片上传的选择弹窗
     */
    private void showImageChooser() {

        View uploadDialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_source, null);
        View cameraLayout = uploadDialogLayout.findViewById(R.id.camera_layout);
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is dismissed first in both branches, so it is gone whatever the
                // permission outcome.
                dismissDialog();
                requestCameraPermission();
            }
        });
        View photoLayout = uploadDialogLayout.findViewById(R.id.photo_layout);
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // The album picker is limited to one image and answers through
                                    // onActivityResult with request 2000.
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    intent.putExtra("limit", 1);
                                    startActivityForResult(intent, 2000);
                                }
                            } else if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // A new dialog is built on each call and stored in dialog, so dismissDialog closes this
        // one.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(uploadDialogLayout);
        dialog.show();
    }

    private void showServiceSpace() {
        // Fills the form from serviceSpace; called only after a load returned a non-null space.
        HttpRequestUtils.bindImage(img,serviceSpace.getLogo());
        et_name.setText(serviceSpace.getName());
        et_business.setText(serviceSpace.getDescription());
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // The time in milliseconds keeps each capture's file name distinct. The name is stored
        // before the storage check, so an unmounted card returns with the name set but no camera
        // started.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        //获取sd卡状态
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            //新建文件夹
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            //意图请求相机，返回路径在对应的方法onActivityResult（）里面
            Intent intent_photo = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes the full photo to this URI instead of returning it in the result
            // intent.
            intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName)));
            startActivityForResult(intent_photo, 8192);
        } catch (Exception e) {
            // Any failure while preparing or launching the camera is only printed; no camera opens
            // and no message is shown.
            e.printStackTrace();
        }
    }

    private void fixImageOrientation(File file) {
        //根据旋转角度，生成旋转后的图片
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Luban compresses the photo at THIRD_GEAR into a file named by the current time. On success
     * that file is rotated if needed and becomes imagePath for uploadImage; on failure the loading
     * dialog is hidden and a failure toast shown.
     */
    private void compressImage(File file) {
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageOrientation(file);
                        imagePath = file.getAbsolutePath();
                        uploadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast(getString(R.string.upload_failure));
                    }
                }).launch();

    }
}
