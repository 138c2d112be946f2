/*
 * Lets a user view and edit their company's profile: name, short name, description, area, contact
 * person, phone, title, email and logo. initData fetches the current user's enterprise record into
 * enterpriseInfo, and fillForm copies it into the views. The submit button validates the form,
 * writes the values back into that same object and posts it as JSON. A new logo comes from a
 * picker dialog (camera or album), is optionally compressed, rotated and uploaded, and then the
 * record is fetched again to pick up the new logo. The area comes from a separate picker activity
 * via onActivityResult, with districtInfo carrying the province, city and district between visits.
 */
package com.elneto.esh.activity.mine;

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
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.mine.EnterpriseBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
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
 * 公司信息
 */

public class CompanyInfoActivity extends BaseAnnotationActivity {

    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_name_mini)
    EditText et_name_mini;
    @BindView(R.id.et_introduction)
    EditText et_introduction;
    @BindView(R.id.tv_constractArea)
    TextView tv_constractArea;
    @BindView(R.id.et_person)
    EditText et_person;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Name of the camera output file. It is set in openCamera and reused in onActivityResult to
     * find the captured photo.
     */
    private String photoFileName;
    /**
     * The photo picker dialog, kept so that dismissDialog can close it before a permission flow
     * starts.
     */
    private AlertDialog dialog;
    /**
     * Local path of the image to upload next, set from the album result or from the compressed
     * camera file.
     */
    private String imagePath = "";
    private DistrictInfo districtInfo;  //区域选择：省市区实体
    /**
     * Request code for the area picker, distinct from 2000 (album) and 8192 (camera) used
     * elsewhere.
     */
    private final int areaRequestCode = 1008;
    /**
     * Server enterprise record. loadEnterpriseInfo fills it, and both submit and loadLogo need it
     * to be non-null because they modify it in place.
     */
    private EnterpriseBean.ResultValueBean enterpriseInfo;

    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    public void initData() {
        // rxPermissions must exist before any photo option is tapped, so it is created here before
        // the record starts loading.
        rxPermissions = new RxPermissions(this);
        loadEnterpriseInfo();
    }

    @Override
    public void initView() {
        // The close listener and the right-text action both open other screens without finishing
        // this one. The right text leads to company authentication.
        tl
                .setBackVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        startActivity(new Intent(mContext, CompanyAuthenticationActivity.class));
                    }
                });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the album request from showPhotoPickerDialog.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // With the album limit set to 1 this list normally holds one entry. If there are
                // more, every entry goes through the rotation helper, but imagePath ends as the
                // last entry's path and only that file is uploaded.
                ArrayList<Image> imgPath = data.getParcelableArrayListExtra("images");
                if (imgPath != null) {
                    for (int i = 0; i < imgPath.size(); i++) {
                        imagePath = imgPath.get(i).path;
                        try {
                            // A rotation failure is printed and ignored, so the upload still goes
                            // ahead with the file as it is.
                            BitmapDegreeUtils.rotateImageIfNeeded(CompanyInfoActivity.this.mContext, imgPath.get(i).path);//相册
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Album images skip compression and go straight to upload.
                    showLoadingDialog();
                    uploadImages();
                }
            }
        }
        if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {//拍照
            // Rebuilds the same path that openCamera handed to the camera, so this step relies on
            // photoFileName still holding that name when the result returns.
            File file = new File(Constants.picturesDirectory, photoFileName);
            showLoadingDialog();
            compressAndUpload(file);
        }
        if (requestCode == areaRequestCode && resultCode == Activity.RESULT_OK) {
            // Keeps the picker's returned selection so the next visit starts from it. The Data
            // string is what gets shown and submitted; districtInfo itself is not sent.
            districtInfo = data.getParcelableExtra("districtInfoFlag");//省份城市对象
            String result = data.getStringExtra("Data");
            tv_constractArea.setText(result);
        }
    }

    @OnClick({R.id.btn, R.id.rl_constractArea, R.id.img_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
                showPhotoPickerDialog();
                break;
            case R.id.rl_constractArea:
                Intent intent = new Intent(CompanyInfoActivity.this, SelectCicyInfoDialogActivity.class);
                // Passing the current districtInfo lets the picker open on the existing selection.
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, areaRequestCode);
                break;
            case R.id.btn:
                // Checks run in field order and stop at the first failure, each with its own
                // toast; for example, an empty short name stops before area or phone are checked.
                // Introduction and title may be empty. Email may be empty, but if given it must
                // pass isEmail.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("名称不能为空");
                    return;
                }
                String name_mini = et_name_mini.getText().toString();
                if (TextUtils.isEmpty(name_mini)) {
                    showToast("公司简称不能为空");
                    return;
                }
                String introduction = et_introduction.getText().toString();
                String constractArea = tv_constractArea.getText().toString();
                if (TextUtils.isEmpty(constractArea)) {
                    showToast("所属区域不能为空");
                    return;
                }
                String person = et_person.getText().toString();
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(person)) {
                    showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("联系电话不能为空");
                    return;
                }
                // A phone number passes if it looks like either a fixed-line or a mobile number;
                // failing both checks rejects it.
                if (!CommonUtil.isFixedPhone(phone) && !CommonUtil.isMobile(phone)) {
                    showToast("联系电话格式不正确");
                    return;
                }
                String title = et_title.getText().toString();
                String email = et_email.getText().toString();
                if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
                    showToast("邮箱格式不正确");
                    return;
                }
                // Disabling the button blocks a second submit while the request runs; onFinished
                // re-enables it.
                btn.setClickable(false);
                showLoadingDialog();
                // Writes into the loaded record rather than a new object, so fields the form does
                // not show, such as the logo, are sent back as they were.
                enterpriseInfo.setName(name);
                enterpriseInfo.setShortName(name_mini);
                enterpriseInfo.setDescription(introduction);
                enterpriseInfo.setArea(constractArea);
                enterpriseInfo.setContact(person);
                enterpriseInfo.setContactNumber(phone);
                enterpriseInfo.setContactTitle(title);
                enterpriseInfo.setContactEmail(email);
                HttpRequestUtils.httpPostJson(ConstantValue.editEnterpriseUrl, new Gson().toJson(enterpriseInfo), new HttpCommonCallBackListener() {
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
                            int resultCode = jsonObject.getInt("ResultCode");
                            // ResultCode 0 means the edit was accepted and the screen closes. Any
                            // other code keeps the form open for another try.
                            if (resultCode == 0) {
                                showToast("提交成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("提交失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
        }
    }

    private void loadLogo() {
        // Fetches the same enterprise record as loadEnterpriseInfo but takes only the logo, so
        // unsaved edits in the form are not overwritten after an upload.
        HttpRequestUtils.httpGet(ConstantValue.getEnterpriseUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EnterpriseBean enterpriseBean = new Gson().fromJson(result, EnterpriseBean.class);
                // Updating the logo in enterpriseInfo lets a later submit carry the new logo path.
                enterpriseInfo.setLogo(enterpriseBean.getResultValue().getLogo());
                HttpRequestUtils.loadImage(img, enterpriseBean.getResultValue().getLogo());
            }
        });
    }

    private void dismissDialog() {
        // Nulling the field after dismissing makes repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 更改区域名称
     */
    private void applyAreaText(String address) {
        // An empty or null area leaves districtInfo as it was.
        if (!TextUtils.isEmpty(address)) {
            // The area text is split on hyphens; for example, "A-B-C" yields province A, city B
            // and district C.
            String[] split = address.split("-");
            setDistrictParts(split);
        }
    }

    private void loadEnterpriseInfo() {
        // The user id from preferences is appended directly to the base URL to select the record.
        HttpRequestUtils.httpGet(ConstantValue.getEnterpriseUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // A failed load shows the empty view and leaves enterpriseInfo null.
                showEmptyView();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                EnterpriseBean enterpriseBean = new Gson().fromJson(result, EnterpriseBean.class);
                // enterpriseInfo is replaced as a whole and then pushed into the views.
                enterpriseInfo = enterpriseBean.getResultValue();
                fillForm();
            }
        });
    }

    private void requestCameraPermission() {
        // requestEach emits one result per permission. Any denied permission shows the reminder
        // toast, and the camera opens whenever the CAMERA result is granted, even if storage was
        // refused.
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CompanyInfoActivity.this, getString(R.string.permission_camera_remind), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }

    private void showPhotoPickerDialog() {
        // Each of the dialog's two entries closes the dialog first and then starts its own
        // permission request.
        View view = LayoutInflater.from(CompanyInfoActivity.this.mContext).inflate(R.layout.photo_select, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                requestCameraPermission();
            }
        });
        view.findViewById(R.id.tv_select_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // The album needs only the storage permission. Once granted, the album opens with
                // a limit of one image under request code 2000.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.permission_storage_remind), Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(CompanyInfoActivity.this.mContext, AlbumSelectActivity.class);
                                    // 限制最多选择的图片张数
                                    intent.putExtra("limit", 1);
                                    startActivityForResult(intent, 2000);
                                }
                            }
                        });
            }
        });
        // The dialog is kept in a field so its entries can dismiss it; tapping outside it also
        // cancels it.
        this.dialog = new AlertDialog.Builder(CompanyInfoActivity.this.mContext).create();// 创建一个AlertDialog对话框
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setView(view);// 将自定义的布局文件设置给dialog
        this.dialog.show();//显示对话框
    }

    /**
     * 界面显示企业信息
     */
    private void fillForm() {
        HttpRequestUtils.bindImage(img, enterpriseInfo.getLogo());
        et_name.setText(enterpriseInfo.getName());
        et_name_mini.setText(enterpriseInfo.getShortName());
        et_introduction.setText(enterpriseInfo.getDescription());
        tv_constractArea.setText(enterpriseInfo.getArea());
        et_person.setText(enterpriseInfo.getContact());
        et_phone.setText(enterpriseInfo.getContactNumber());
        et_title.setText(enterpriseInfo.getContactTitle());
        et_email.setText(enterpriseInfo.getContactEmail());
        // Runs after the views are filled, so districtInfo matches the shown area when the picker
        // is next opened.
        applyAreaText(enterpriseInfo.getArea());
    }

    // 拍照
    private void openCamera() {
        // A timestamp gives each capture a distinct file name. The name is set before the storage
        // check, so a failed check still changes photoFileName but starts no camera.
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String sdCardState = Environment.getExternalStorageState();
        // Without mounted external storage the method returns quietly and no camera is launched.
        if (!sdCardState.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists())
                Constants.picturesDirectory.mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With this URI from FileUriHelper as EXTRA_OUTPUT, the camera app writes the full
            // image to the file rather than returning a thumbnail in the result Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(
                    this, new File(Constants.picturesDirectory, photoFileName)));
            startActivityForResult(intent, 8192);//采用ForResult打开
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分配省市区三级
     */
    private void setDistrictParts(String[] add) {
        // Created on first use, so an area loaded from the server seeds the picker even before the
        // user picks one.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        // Only the parts present are set; with "A-B", province and city change while an existing
        // district keeps its earlier value.
        if (add.length > 0) {
            districtInfo.setProvince(add[0]);
        }
        if (add.length > 1) {
            districtInfo.setCity(add[1]);
        }
        if (add.length > 2) {
            districtInfo.setDistrict(add[2]);
        }
    }

    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void uploadImages() {
        Toast.makeText(this, R.string.uploading_remind, Toast.LENGTH_SHORT).show();
        // The upload parameters come from the user's stored preferences, with correlationId set to
        // the organization id; the numeric type fields are fixed values.
        FileUploadUtils utils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        params.put("correlationId", getPreferences().getOrganizationId());
        params.put("fileType", 1);
        params.put("type", 10);
        params.put("subType", 1);
        ArrayList<String> files = new ArrayList<>();
        // Each call sends exactly one file, the current imagePath.
        files.add(imagePath);
        utils.upload(files, params,
                ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                                int resultCode = jsonObject.getInt("ResultCode");
                                // On ResultCode 0, each per-file result is checked. A result of 0
                                // collects the path and shows any tips message; any other result
                                // shows that file's message and stops checking further entries.
                                if (resultCode == 0) {
                                    BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                                    List<String> pathList = new ArrayList<>();
                                    for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {//0成功，1失败
                                        int ret = baseUploadFilesBean.getResultValue().get(i).getResult();
                                        if (ret == 0) {
                                            pathList.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                            if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                                showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                            }
                                        } else {
                                            showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                            break;
                                        }
                                    }
                                    // Whatever the per-file outcome, the record is fetched again
                                    // so the shown logo and enterpriseInfo follow the server.
                                    showLoadingDialog();
                                    loadLogo();
                                } else {
                                    // A nonzero top-level code shows the server's ErrorMsg text.
                                    showToast(jsonObject.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast(getString(R.string.uploading_failure_remind));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, boolean isOnCallback) {
                        super.onError(e, isOnCallback);
                        // A failure toast is shown only when an error object is supplied.
                        if (e != null) {
                            showToast(getString(R.string.uploading_failure_remind));
                        }
                    }
                });
    }


    private void compressAndUpload(File file) {
        // Luban compresses the captured photo at THIRD_GEAR into a file named after the current
        // time, then reports the outcome through the listener below.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {   // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rotation runs on the compressed copy, and that copy, not the original
                        // capture, becomes the upload path.
                        rotateImage(file);
                        imagePath = file.getAbsolutePath();
                        uploadImages();
                    }

                    @Override
                    public void onError(Throwable e) {   // TODO 当压缩过程出现问题时调用
                        e.printStackTrace();
                        // On compression failure, the loading dialog started in onActivityResult
                        // is closed and nothing is uploaded.
                        hideLoadingDialog();
                        showToast(getString(R.string.uploading_failure_remind));
                    }
                }).launch();    //启动压缩
    }
}
