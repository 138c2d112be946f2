/*
 * Lets the signed-in user view and edit their profile. onCreate builds the views, then loads the
 * current values from the server into the form when a network is available. Saving checks the
 * phone and email, posts every field, and on success writes the form to Preferences and closes.
 * Choosing an avatar goes through a picker dialog, a permission request on the camera path and
 * CropHelper, and a cropped result arriving in onActivityResult starts an upload at once.
 * preferences, created in initView, supplies the user id for every request.
 */
package com.elneto.esh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.UserInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.interfaces.UploadSuccessListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.CropHelper;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善个人信息页
 */
public class PerfectPersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameInput, titleInput, emailInput, wechatInput;
    /**
     * The phone field is a TextView, so submitForm sends whatever fillForm loaded; the number is
     * changed through ChangeTelActivity instead.
     */
    private TextView phoneInput;
    private RadioButton maleButton, femaleButton;

    /**
     * A new dialog is built on each showPhotoDialog call, and both pick paths dismiss it before
     * continuing.
     */
    private Dialog pickerDialog;

    private RoundedImageView avatarView;
    /**
     * Stays empty until a cropped image arrives in onActivityResult, and uploadAvatar sends
     * whatever path is stored here.
     */
    private String imagePath = "";

    private RxPermissions rxPermissions;
    private ProgressBar progressBar;

    /**
     * Joined to Constants.c for CropHelper and to the pictures path for the upload, so both paths
     * end in the same file name.
     */
    private String avatarFileName = "/app_user.png";
    private CropHelper cropHelper;

    private RelativeLayout avatarLayout;

    /**
     * Built in initView, so it is available to every method that runs after onCreate.
     */
    private Preferences preferences;

    /**
     * Every exit goes through here, including the back button, launchLogin and a successful save,
     * so each one plays the slide-right animation.
     */
    @Override
    public void finish() {
        super.finish();
        //关闭窗体动画显示
        this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        // Finishing this screen means Back from the login screen does not return to the profile
        // form.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 显示弹窗提示可供选择的图片来源
     */
    private void showPhotoDialog() {
        pickerDialog = new Dialog(this, R.style.DialogStyle);
        pickerDialog.setContentView(R.layout.item_create_dynamic_device_file);
        pickerDialog.setCanceledOnTouchOutside(true);

        // Both buttons report to this activity's onClick, which tells them apart by view id.
        pickerDialog.findViewById(R.id.photo_from_gallery).setOnClickListener(this);
        pickerDialog.findViewById(R.id.take_photo).setOnClickListener(this);


        pickerDialog.show();
    }

    /**
     * 请求CAMERA权限
     */
    private void requestCamera() {
        // requestEach emits one Permission per name, so the consumer runs twice. Only the CAMERA
        // result can lead to takePhoto, and each denied permission shows its own toast, so denying
        // both shows the toast twice.
        rxPermissions.requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals("android.permission.CAMERA")) {
                            takePhoto();
                        }
                    }
                });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // pickerDialog is null only if showPhotoDialog has never run.
        if (pickerDialog != null)
            pickerDialog.dismiss();

        cropHelper.b();

    }

    /**
     * 从相册中获取图片
     */
    private void pickFromAlbum() {
        if (pickerDialog != null)
            pickerDialog.dismiss();

        cropHelper.a();
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // Validate the form
        String name = nameInput.getText().toString();
        String title = titleInput.getText().toString();

        String phone = phoneInput.getText().toString();

        String userId = preferences.getUserId();

        String email = emailInput.getText().toString();

        String wechat = wechatInput.getText().toString();

        // Any state other than male being checked sends "2", including neither button being
        // checked.
        String sex = maleButton.isChecked() ? "1" : "2" ;
        LogUtils.log("TAG","sex-input:" + sex);

        // The phone must pass CommonUtil.isMobile. The email is optional, so an empty one skips
        // isEmail and is accepted, while name, title and WeChat are sent unchecked.
        if (!CommonUtil.isMobile(phone)) {
            CommonUtil.showToastText(getApplicationContext(), "手机号码无效！");
            return;
        }

        if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
            CommonUtil.showToastText(getApplicationContext(), "请输入正确的邮箱！");
            return ;
        }

        // Start uploading data task
        progressBar.setVisibility(View.VISIBLE);
        updateUserInfo(name,title,phone,userId,email,wechat,sex);

    }

    /*
    上传头像
     */
    private void uploadAvatar(String userId) {
        Map<String, String> param = new HashMap<>();
        // The user id goes under the key "userID" here, while updateUserInfo sends it as "ID".
        param.put("userID", userId);

        FileUploadUtils mFileUploadUtils = new FileUploadUtils();
        mFileUploadUtils.a(imagePath, "http://app.example/newapi/ServicePerson/UpdateHeadImage", param, new UploadSuccessListener() {

            @Override
            public void a(String result) {
                // The progress bar is hidden as soon as the callback runs, before the result is
                // examined.
                progressBar.setVisibility(View.GONE);
                LogUtils.log("TGA","上传图片成功：" + result);
                // A null result skips parsing and shows no toast.
                if (result != null) {

                    try {
                        JSONObject resultObject = new JSONObject(result);
                        int resultCode = resultObject.getInt("ResultCode");

                        // On ResultCode 0, the returned ResultValue is stored as "userImage". Any
                        // other code shows a generic connection-error toast, and a body that is
                        // not JSON is only logged.
                        if (resultCode == 0) {
                            preferences.setString("userImage", resultObject.getString("ResultValue"));
                            Toast.makeText(PerfectPersonalInfoActivity.this, "上传头像成功！", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(PerfectPersonalInfoActivity.this, "服务器连接异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /*
        将姓名、邮箱、手机号、微信、职称、性别保存至preferences
     */
    private void saveToPreferences() {
        // Reads the form views again instead of the values that were sent, so anything typed while
        // the request was in flight is what gets stored.
        preferences.setUserName(nameInput.getText().toString());
        preferences.setEmail(emailInput.getText().toString());
        preferences.setUserPhoneNumber(phoneInput.getText().toString());
        preferences.setWechat(wechatInput.getText().toString());
        preferences.setTitle(titleInput.getText().toString());
        preferences.setSex(maleButton.isChecked() ? "1" : "2");

    }

    /**
     * Must run after setContentView, because every findViewById depends on that layout, and before
     * loadUserInfo, which reads preferences.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(getApplication());

        nameInput = (EditText) findViewById(R.id.input_name);
        titleInput = this.findViewById(R.id.input_title);
        phoneInput = this.findViewById(R.id.input_phone);
        emailInput = this.findViewById(R.id.input_email);
        wechatInput = (EditText) findViewById(R.id.input_wechat);

        avatarView = (RoundedImageView) findViewById(R.id.user_avatar);
        cropHelper = new CropHelper(this, Constants.c + avatarFileName);

        avatarLayout = (RelativeLayout) findViewById(R.id.avatar_layout);
        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(this);
        // ChangeTelActivity is opened without a result request, and the form is reloaded only in
        // onCreate, so a changed number does not show here on return.
        findViewById(R.id.rel_update_mobile).setOnClickListener(this);
        findViewById(R.id.save_profile).setOnClickListener(this);

        maleButton = this.findViewById(R.id.male_btn);
        femaleButton = this.findViewById(R.id.female_btn);

        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back://返回

                finish();
                break;
            case R.id.rel_update_mobile://修改手机号码
                intent = new Intent();
                intent.setClass(this, ChangeTelActivity.class);
                startActivity(intent);
                break;
            case R.id.save_profile://保存修改
                submitForm();
                break;

            // take_photo and photo_from_gallery belong to pickerDialog's layout, but they arrive
            // here because showPhotoDialog registered this activity as their listener.
            case R.id.take_photo://拍照
                requestCamera();
                break;

            case R.id.photo_from_gallery://从相册获取
                pickFromAlbum();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //窗体启动动画显示
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // The layout must be set before initView looks up its views.
        setContentView(R.layout.activity_perfect_personal_info);

        initView();

        // Without a network, the form stays unfilled and only a toast is shown.
        if(CommonUtil.isNetworkAvailable(this)) {
            loadUserInfo(preferences.getUserId());
        } else {
            Toast.makeText(this, R.string.noNet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns early for every request code, so a cancelled crop keeps the
        // old avatar and imagePath.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case 2106://拍摄照片之后获取数据
                cropHelper.b(data);
                break;

            case 2107://从相册中选取头像之后获取数据
                cropHelper.c(data);

                break;

            case 2108://裁剪后取得数据
                // Only a result that carries a "data" parcelable goes on. The bitmap is shown at
                // once, handed with the target path to cropHelper, and imagePath is set before
                // startAvatarUpload so uploadAvatar sends the new path.
                if (data != null && data.getParcelableExtra("data") != null) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    avatarView.setImageBitmap(bitmap);
                    cropHelper.a(data, FileUtils.getPicturesPath() + avatarFileName);
                    imagePath = FileUtils.getPicturesPath() + avatarFileName;
                    startAvatarUpload(preferences.getUserId());
                }
                break;
        }
    }

    private void startAvatarUpload(String userId) {
        // The bar shown here is hidden again in uploadAvatar's callback.
        progressBar.setVisibility(View.VISIBLE);
        uploadAvatar(userId);
    }


    private void loadUserInfo(String userId) {
        // The user id is appended to the query string without encoding.
        String userUrl = "http://app.example/newapi/ServicePerson/GetUser?userID=" + userId;
        LogUtils.log("TAG", "userUrl:" + userUrl);
        HttpRequestUtils.httpGet(userUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("TAG","userInfo:" + result);
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");

                    // On ResultCode 0, the same body is parsed again by Gson into UserInfo; any
                    // other code shows a failure toast.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                        fillForm(userInfo);
                    } else {
                        Toast.makeText(PerfectPersonalInfoActivity.this, R.string.get_user_info_failed, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void fillForm(UserInfo userInfo) {
        nameInput.setText(userInfo.getResultValue().getName());
        titleInput.setText(userInfo.getResultValue().getTitile());
        phoneInput.setText(userInfo.getResultValue().getTelephone());
        emailInput.setText(userInfo.getResultValue().getEmail());
        wechatInput.setText(userInfo.getResultValue().getWeChat());
        // Gender 1 checks male and 2 checks female; any other value leaves both buttons as they
        // were.
        if (userInfo.getResultValue().getGender() == 1) {
            maleButton.setChecked(true);
        } else if (userInfo.getResultValue().getGender() == 2) {
            femaleButton.setChecked(true);
        }
        HttpRequestUtils.c(avatarView, userInfo.getResultValue().getHeadImg());

    }

    private void updateUserInfo(String name, String title,String telephone, String userId, String email, String wechat, String sex) {
        // Keys are sent exactly as written, so the title goes under "Titile", the same spelling as
        // the UserInfo getter that fillForm reads it from.
        Map<String, String> params = new HashMap<>();
        params.put("Name", name);
        params.put("Gender", sex);
        params.put("Titile", title);
        params.put("WeChat", wechat);
        params.put("Email", email);
        params.put("TelNumber", telephone);
        params.put("ID", userId);

        HttpRequestUtils.httpPostJson("http://app.example/newapi/ServicePerson/ChangeServicePerson", params, new HttpCommonCallBackListener() {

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
                        JSONObject resultObject = new JSONObject(result);
                        int resultCode = resultObject.getInt("ResultCode");
                        // Local preferences change only after the server confirms with ResultCode
                        // 0. Other codes show the save-failed toast and keep the screen open for
                        // another try.
                        if (resultCode == 0) {
                            Toast.makeText(PerfectPersonalInfoActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                            saveToPreferences();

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
}
