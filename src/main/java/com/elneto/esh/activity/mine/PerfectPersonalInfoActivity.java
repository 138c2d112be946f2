/*
 * Shows and edits the signed-in user's profile (name, title, phone, email, WeChat, gender) and
 * avatar. onCreate builds the views and then loads the profile by GET to fill the fields. The
 * title bar's right text validates phone and email, posts the fields, and on success saves them to
 * Preferences and closes. The avatar row opens a dialog whose camera and album choices first ask
 * for permissions. A camera photo is compressed, rotated and uploaded, while album picks go
 * through CropHelper, and a crop result with a bitmap is shown, saved and uploaded. imagePath
 * carries the chosen file into uploadHeadImage, whose success stores and shows the server path.
 */
package com.elneto.esh.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.UserInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.img.CropHelper;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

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
 * 个人信息
 */
public class PerfectPersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Gender is sent as "1" when maleButton is checked and "2" in every other case.
     */
    private RadioButton maleButton, femaleButton;
    /**
     * A TextView filled from the server profile; its text is what submitInfo sends as the phone
     * number and must pass isMobile.
     */
    private TextView telephoneView;
    private EditText nameInput, titleInput, emailInput, wechatInput;
    private RoundedImageView headImageView;
    /**
     * Avatar source dialog, rebuilt on each open and dismissed before the camera or album starts.
     */
    private Dialog dialog;
    /**
     * Shown only on a first-time permission request, and dismissed inside the permission callback.
     */
    private Dialog permissionDialog;
    /**
     * Local file that uploadHeadImage sends. The compression and crop-save paths set it just
     * before each upload starts.
     */
    private String imagePath = "";
    private RxPermissions rxPermissions;
    private Preferences preferences;
    private TitleLayout titleLayout;
    private RelativeLayout avatarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 进入时的切换动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_perfect_personal_info);
        // initView must come first, because it creates preferences and progressBar, which the load
        // below uses.
        initView();

        if (CommonUtil.isNetworkAvailable(this)) {
            loadUserInfo(preferences.getUserId());
        } else {
            // Offline, only a toast is shown and the fields stay empty.
            Toast.makeText(this, R.string.network_graavily, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads every field and checks the phone before the email. Email is optional: an empty one
     * passes, while "abc" is rejected with a toast. Only after both checks pass is the update
     * posted.
     */
    private void submitInfo() {
        String serviceManName = nameInput.getText().toString();
        String titile = titleInput.getText().toString();
        String tel = telephoneView.getText().toString();
        String serviceManID = preferences.getUserId();
        String email = emailInput.getText().toString();
        String wechat = wechatInput.getText().toString();
        String sex;
        if (maleButton.isChecked()) {
            sex = "1";
        } else {
            sex = "2";
        }
        LogUtils.log("TAG", "sex-input:" + sex);

        if (!CommonUtil.isMobile(tel)) {
            CommonUtil.showToastText(getApplicationContext(), "手机号码无效");
        } else if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
            CommonUtil.showToastText(getApplicationContext(), "请输入正确的邮箱");
        } else {
            // Hidden again by updateUserInfo's onFinished.
            progressBar.setVisibility(View.VISIBLE);
            updateUserInfo(serviceManName, titile, tel, serviceManID, email, wechat, sex);
        }
    }

    /**
     * Shows the progress bar before uploading; the upload's onFinished hides it.
     */
    private void startHeadImageUpload() {
        progressBar.setVisibility(View.VISIBLE);
        uploadHeadImage();
    }

    private void initView() {
        // preferences is created here and not at declaration, since onCreate reads the user id
        // from it right after this call.
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(getApplication());
        nameInput = (EditText) findViewById(R.id.perfect_info_activity_edit_text_name);
        titleInput = (EditText) findViewById(R.id.perfect_info_activity_edit_text_title);

        titleLayout = ((TitleLayout) findViewById(R.id.tl));
        // Close is hidden and does nothing; the right text triggers submitInfo.
        titleLayout.setCloseVisible(false).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                submitInfo();
            }
        });

        telephoneView = (TextView) findViewById(R.id.perfect_info_activity_edit_text_nick_name);
        emailInput = (EditText) findViewById(R.id.perfect_info_activity_edit_text_email);
        wechatInput = (EditText) findViewById(R.id.perfect_info_activity_edit_text_wechat);
        headImageView = (RoundedImageView) findViewById(R.id.perfect_info_activity_image_view_avata);
        // CropHelper is given the pictures directory plus imageFileName, which starts with a
        // slash.
        cropHelper = new CropHelper(this, Constants.picturesDirectory+ imageFileName);
        avatarLayout = (RelativeLayout) findViewById(R.id.perfect_info_activity_image_view_avata_layout);
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
            }
        });

        // Contact-us goes to this activity's onClick, which opens ChangeTelActivity.
        findViewById(R.id.perfect_info_activity_text_view_contact_us).setOnClickListener(PerfectPersonalInfoActivity.this);
        maleButton = (RadioButton) findViewById(R.id.perfect_info_activity_radio_male);
        femaleButton = (RadioButton) findViewById(R.id.perfect_info_activity_radio_female);
        // progressBar is used by every request callback, so it must be set before any request
        // starts.
        progressBar = (ProgressBar) findViewById(R.id.perfect_info_activity_progress_bar);
    }

    @Override
    public void finish() {
        super.finish();
        // 退出时的切换动画
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Handles results from the camera and from CropHelper's steps. The request code picks the
     * step, and each step either uploads or passes the intent on to CropHelper.
     */
    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 and results other than RESULT_OK are dropped before the switch; codes not
        // listed below have no effect.
        if (requestCode == 0 || resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 8192:
                //照相的请求码
                compressImage(new File(Constants.picturesDirectory, cameraFileName));
                break;
            case 2108:// 裁剪完成后显示并上传头像
                if (data != null) {
                    // Nothing happens unless the crop result carries a bitmap under the "data"
                    // extra.
                    if (data.getParcelableExtra("data") != null) {
                        Bitmap bitmap = data.getParcelableExtra("data");
                        headImageView.setImageBitmap(bitmap);
                        // imagePath must be set before startHeadImageUpload, which uploads
                        // whatever path it holds; nothing is uploaded when the file was not saved.
                        if (cropHelper.saveCropped(data, FileUtils.getPicturesPath() + imageFileName)) {
                            imagePath = FileUtils.getPicturesPath() + imageFileName;
                            startHeadImageUpload();
                        }
                    }
                }
                break;
            case 2107:
                // Results for codes 2107 and 2106 are passed unchanged to CropHelper's
                // cropCaptured and cropPicked.
                cropHelper.cropCaptured(data);//传递data
                break;
            case 2106:
                cropHelper.cropPicked(data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Serves the contact-us link and the two rows of the avatar dialog, which showAvatarDialog
        // wires to this listener.
        switch (v.getId()) {
            case R.id.perfect_info_activity_text_view_contact_us:
                Intent intent = new Intent();
                intent.setClass(PerfectPersonalInfoActivity.this, ChangeTelActivity.class);
                startActivity(intent);

                break;
            case R.id.perfect_order_activity_d_layout_open_camera:
                requestCameraPermission();
                break;
            case R.id.perfect_order_activity_d_layout_open_photo:
                requestStoragePermission();
                break;
        }
    }

    /**
     * An IOException is only printed, so the file is still uploaded as it is.
     */
    private void rotateImageIfNeeded(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(PerfectPersonalInfoActivity.this, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadUserInfo(String userId) {
        String url = ConstantValue.getUserUrl + userId;

        LogUtils.log("TAG", "userUrl:" + url);
        // The success path only fills fields; progressBar is hidden in onFinished.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "userInfo:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success, and the whole response is then parsed by Gson
                    // into UserInfo. Any other code shows a failure toast and leaves the fields as
                    // they were.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                        fillUserInfo(userInfo);
                    } else {
                        Toast.makeText(PerfectPersonalInfoActivity.this, R.string.get_user_info_failed, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called only after the server accepts the update. It copies the values currently in the
     * fields, with gender mapped the same way as submitInfo.
     */
    private void saveLocalPreferences() {
        preferences.setUserName(nameInput.getText().toString());
        preferences.setEmail(emailInput.getText().toString());
        preferences.setUserPhoneNumber(telephoneView.getText().toString());
        preferences.setWechat(wechatInput.getText().toString());
        preferences.setTitle(titleInput.getText().toString());

        if (maleButton.isChecked()) {
            preferences.setSex("1");
        } else {
            preferences.setSex("2");
        }
    }

    private CropHelper cropHelper;
    /**
     * Starts with a slash because it is appended to directory paths.
     */
    private String imageFileName = "/eshouhou_user.png";
    private ProgressBar progressBar;

    private void showAvatarDialog() {
        // A new dialog is built on each tap. Both rows route to onClick, which starts the
        // permission requests.
        dialog = new Dialog(this, R.style.leaf_blue_dialog);
        dialog.setContentView(R.layout.leaf_dialog_chocie_photo_layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.perfect_order_activity_d_layout_open_photo).setOnClickListener(this);
        dialog.findViewById(R.id.perfect_order_activity_d_layout_open_camera).setOnClickListener(this);
        dialog.show();
    }

    /**
     * Set to a fresh timestamped name for each capture and read back when the camera result
     * arrives.
     */
    private String cameraFileName;

    /**
     * 打开系统相机
     */
    private void openCamera() {
        // The dialog is dismissed and the file named before the storage check. If external storage
        // is not mounted, the method returns without starting the camera or telling the user.
        if (dialog != null) {
            dialog.dismiss();
        }
        cameraFileName="camera_order_" + System.currentTimeMillis() + ".jpg";
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {//创建父文件
                Constants.picturesDirectory.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file's Uri is passed as EXTRA_OUTPUT, so the camera writes the full image into
            // that file instead of returning only a thumbnail.
            Uri outPutFileUri= FileUriHelper.getUriForFile(PerfectPersonalInfoActivity.this,new File(Constants.picturesDirectory, cameraFileName));
            intent.putExtra(MediaStore.EXTRA_OUTPUT,outPutFileUri);
            startActivityForResult(intent, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 申请相机权限后，启动拍照
     */
    @SuppressLint("CheckResult")
    private void  requestCameraPermission() {

        // requestEach emits one Permission per name, so the callback runs twice: once for CAMERA
        // and once for WRITE_EXTERNAL_STORAGE. The camera opens only on a granted CAMERA emission.
        // For example, if camera is granted and storage denied, the camera opens and a denial
        // toast still shows. The first-time flag is cleared only when the camera is granted, so
        // after a denial the explanation dialog appears again next time.
        if(getPreferences().isFirstMainCamer()){
            permissionDialog =  DialogUtils.showPermissionDialog(PerfectPersonalInfoActivity.this, false, 2);
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Permission permission) throws Exception {
                            if (!permission.granted) {
                                Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.notice_photo_permission),Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    openCamera();
                                    getPreferences().clearFirstMainCamer();
                                }
                            }
                            permissionDialog.dismiss();
                        }
                    });
        }else {
            // Same flow without the explanation dialog once the first-time flag has been cleared.
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Permission permission) throws Exception {
                            if (!permission.granted) {
                                Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.notice_photo_permission),Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    openCamera();
                                }
                            }
                        }
                    });
        }
    }
    /**
     * 申请存储权限后，打开图库
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermission() {

        // A single permission means a single emission. On grant the avatar dialog closes and the
        // album opens. The first-time flag is cleared only on grant.
        if(getPreferences().isFirstMainStorage()){
            permissionDialog =  DialogUtils.showPermissionDialog(PerfectPersonalInfoActivity.this, false, 3);
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Permission permission) throws Exception {
                            if (!permission.granted) {
                                Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.notice_storage_permission),Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    cropHelper.pickFromAlbum();
                                    getPreferences().clearFirstMainStorage();
                                }
                            }
                            permissionDialog.dismiss();
                        }
                    });
        }else {
            rxPermissions
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Permission permission) throws Exception {
                            if (!permission.granted) {
                                Toast.makeText(PerfectPersonalInfoActivity.this, getString(R.string.notice_storage_permission),Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    cropHelper.pickFromAlbum();
                                }
                            }
                        }
                    });
        }
    }



    /**
     * Compresses with Luban at THIRD_GEAR into a timestamp-named file. onSuccess rotates the
     * result, stores its path in imagePath and starts the upload. onError is empty, so a failed
     * compression uploads nothing and shows nothing.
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
                        rotateImageIfNeeded(file);
                        imagePath = file.getAbsolutePath();
                        startHeadImageUpload();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * The fields are put into a map and sent by Gson as a JSON body, with ID holding the user id.
     * The progress bar is hidden in onFinished whatever the outcome.
     */
    private void updateUserInfo(String serviceManName, String titile, String tel, String serviceManID, String email, String wechat, String sex) {
        Map<String, Object> params = new HashMap<>();
        params.put("Name", serviceManName);
        params.put("Gender", sex);
        params.put("Titile", titile);
        params.put("WeChat", wechat);
        params.put("Email", email);
        params.put("TelNumber", tel);
        params.put("ID", serviceManID);
        String url = ConstantValue.changeServicePersonUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG", "修改信息result：" + result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(PerfectPersonalInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // Preferences are written before finish, while the field views still
                            // hold the submitted values.
                            saveLocalPreferences();
                            finish();
                        } else {
                            Toast.makeText(PerfectPersonalInfoActivity.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uploads the single file at imagePath, together with the ids read from preferences.
     * correlationId is the user id.
     */
    private void uploadHeadImage() {
        Toast.makeText(this, R.string.start_upload, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        params.put("correlationId", preferences.getUserId());
        params.put("fileType", 1);
        params.put("type", 20);
        ArrayList<String> filepaths = new ArrayList<>();
        filepaths.add(imagePath);
        fileUploadUtils.upload(filepaths,
                params,
                ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if(ex !=null){
                            CommonUtil.showGlobalToast(getString(R.string.operation_fail_try_plz));
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String s) {
                    super.onSuccess(s);
                    if (s != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                Gson gson = new Gson();
                                BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(s, BaseUploadFilesBean.class);
                                List<String> imagePaths = new ArrayList<>();
                                // Walks the per-file results. Each Result 0 adds its FilePath and
                                // shows its TipsMsg, or a success toast when there is none. The
                                // first non-zero Result shows its Message and stops the walk. For
                                // example, results 0, 1, 0 keep only the first path, toast the
                                // second's message and never read the third.
                                for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                    if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                        imagePaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                        if(!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())){
                                            CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                        }else {
                                            Toast.makeText(PerfectPersonalInfoActivity.this,"上传头像成功", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                        break;
                                    }
                                }
                                // 没有上传成功的文件时不更新头像
                                if (!imagePaths.isEmpty()) {
                                    // Only the first accepted path becomes the avatar. It is
                                    // stored under "userImage" and then loaded into the image
                                    // view.
                                    preferences.setString("userImage", imagePaths.get(0));
                                    HttpRequestUtils.bindImageDefault(headImageView,imagePaths.get(0));
                                }
                            }else {
                                // A missing ErrorMsg makes getString throw, and the catch below
                                // then shows the generic failure toast.
                                CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonUtil.showGlobalToast(getString(R.string.operation_fail_try_plz));
                        }
                    }
                }
                });
    }

    private void fillUserInfo(UserInfo userInfo) {
        nameInput.setText(userInfo.getResultValue().getName());
        titleInput.setText(userInfo.getResultValue().getTitile());
        telephoneView.setText(userInfo.getResultValue().getTelephone());
        emailInput.setText(userInfo.getResultValue().getEmail());
        wechatInput.setText(userInfo.getResultValue().getWeChat());
        // Gender 1 checks male and 2 checks female; any other value leaves both buttons as they
        // were.
        if (userInfo.getResultValue().getGender() == 1) {
            maleButton.setChecked(true);
        } else if (userInfo.getResultValue().getGender() == 2) {
            femaleButton.setChecked(true);
        }
        // The avatar is loaded from the server's head image path after the text fields are filled.
        HttpRequestUtils.bindImageDefault(headImageView, userInfo.getResultValue().getHeadImg());
    }
}
