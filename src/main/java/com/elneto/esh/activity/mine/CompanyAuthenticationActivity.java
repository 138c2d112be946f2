/*
 * Lets the user review and edit an enterprise profile, attach an image to it, and submit the
 * result. initData creates the permission helper and fetches the profile by user id; its callback
 * stores enterpriseInfo, and fillForm copies it into the edit texts. An image comes from a dialog
 * that offers the camera (request 8192, followed by Luban compression) or the album screen
 * (request 2000). Both routes end in uploadImage, which sends imagePath with ids from preferences
 * and shows the first accepted server path in img. Submit validates the fields, writes them into
 * the same enterpriseInfo object, and posts it as JSON, so it needs that fetch to have succeeded
 * first.
 */
package com.elneto.esh.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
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

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fields annotated with BindView are assigned by the companion ViewBinder during binding and
 * nulled on unbind, so they are usable only between those two calls.
 */
public class CompanyAuthenticationActivity extends BaseAnnotationActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_web)
    EditText et_web;
    @BindView(R.id.et_industry)
    EditText et_industry;
    @BindView(R.id.et_business)
    EditText et_business;
    @BindView(R.id.et_year)
    EditText et_year;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_area_regist)
    EditText et_area_regist;
    @BindView(R.id.et_header)
    EditText et_header;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    private AlertDialog dialog;
    /**
     * Path of the image to upload next. It starts empty and is replaced by an album selection or a
     * compressed camera photo before uploadImage reads it.
     */
    private String imagePath = "";
    /**
     * The profile returned by the fetch. Submit edits it in place, so fields the form does not
     * show are posted back exactly as the server sent them.
     */
    private EnterpriseBean.ResultValueBean enterpriseInfo;
    private RxPermissions permissions;
    /**
     * Set by openCamera and read again in onActivityResult to locate the captured photo, so both
     * must see the same name.
     */
    private String cameraFileName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_authentication;
    }

    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        loadEnterpriseInfo();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing starts MainActivity; this screen is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the album request sent from the picker dialog, and the result carries the chosen
        // images under "images".
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                // With the album limit of 1 there is a single entry. If more came back, every file
                // would be rotated and the last path would become imagePath.
                for (int i = 0; i < images.size(); i++) {
                    imagePath = images.get(i).path;
                    try {
                        // A failed rotation is only logged, and the upload still goes ahead with
                        // the unrotated file.
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImage();
            }
        }
        // 8192 is the camera capture from openCamera. The photo is
        // compressed first, and its upload starts only from the compression callback.
        if (requestCode == 8192 && resultCode == RESULT_OK) {
            // Rebuilds the path that openCamera passed to the camera as EXTRA_OUTPUT, instead of
            // reading the result intent, which this branch does not check.
            File nvalidatePicturesturesFile = new File(Constants.picturesDirectory, cameraFileName);
            showLoadingDialog();
            compressImage(nvalidatePicturesturesFile);

        }
    }

    private void compressImage(File file) {
        // Luban writes a compressed copy whose name is the current time in milliseconds. Only that
        // copy continues to upload.
        Luban.get(this).load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The copy is rotated before its path is stored and uploaded. The loading
                        // dialog shown in onActivityResult stays up until uploadImage's onFinished
                        // hides it.
                        rotateImage(file);
                        imagePath = file.getAbsolutePath();
                        uploadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a compression failure nothing is uploaded, so the dialog is hidden
                        // here instead.
                        hideLoadingDialog();
                        showToast(getString(R.string.image_analysis_failed));
                    }
                }).launch();
    }

    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.pickImage, R.id.btn})
    public void onViewClicked(View view) {
        // Each branch either returns or breaks, so a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.pickImage:
                showPickerDialog();
                break;
            case R.id.btn:
                // Required fields are checked in order, and the first empty one stops submission
                // with a toast. The website may be empty but must pass CommonUtil.isUrl when
                // filled, and the invoice title is never checked.
                String name = et_name.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("名称不能为空");
                    return;
                }
                String website = et_web.getText().toString();
                if (!TextUtils.isEmpty(website)) {
                    if (!CommonUtil.isUrl(website)) {
                        showToast("请输入正确的网站地址");
                        return;
                    }
                }
                String industry = et_industry.getText().toString();
                if (TextUtils.isEmpty(industry)) {
                    showToast("所属行业不能为空");
                    return;
                }
                String business = et_business.getText().toString();
                if (TextUtils.isEmpty(business)) {
                    showToast("主营业务不能为空");
                    return;
                }
                String year = et_year.getText().toString();
                if (TextUtils.isEmpty(year)) {
                    showToast("经营年限不能为空");
                    return;
                }
                String num = et_num.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    showToast("员工人数不能为空");
                    return;
                }

                String area = et_area.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    showToast("经营地址不能为空");
                    return;
                }
                String areaRegist = et_area_regist.getText().toString();
                if (TextUtils.isEmpty(areaRegist)) {
                    showToast("注册地址不能为空");
                    return;
                }
                String head = et_header.getText().toString();
                // Stays disabled until onFinished re-enables it, so a second submit cannot start
                // while one request is in flight.
                btn.setClickable(false);
                showLoadingDialog();
                // The form values overwrite the fetched object in place, so the posted JSON also
                // carries every other field the server returned, including the image path.
                enterpriseInfo.setName(name);
                enterpriseInfo.setWebsite(website);
                enterpriseInfo.setIndustryIDs(industry);
                enterpriseInfo.setBusiness(business);
                enterpriseInfo.setYears(year);
                enterpriseInfo.setStaffCount(num);
                enterpriseInfo.setAddress(area);
                enterpriseInfo.setRegistAddress(areaRegist);
                enterpriseInfo.setInvoiceTitle(head);
                HttpRequestUtils.httpPostJson(ConstantValue.editEnterpriseUrl, new Gson().toJson(enterpriseInfo), new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int ResultCode = jsonObject.getInt("ResultCode");
                            // ResultCode 0 means the server accepted the profile and the screen
                            // closes. Any other code keeps the form open for another try.
                            if (ResultCode == 0) {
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

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }
                });
                break;
        }
    }
    /**
     * Nulls the field after dismissing, so the next showPickerDialog builds a new dialog. A dialog
     * closed by an outside tap stays in the field until showPickerDialog replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void uploadImage() {
        // Nothing checks imagePath here; it must already name the file to send.
        Toast.makeText(this, R.string.image_processing, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        // The ids come from stored preferences, and correlationId reuses the organization id.
        // fileType, type and subType are fixed values for this kind of upload.
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        map.put("correlationId", getPreferences().getOrganizationId());
        map.put("fileType", 1);
        map.put("type", 10);
        map.put("subType", 2);
        ArrayList<String> files = new ArrayList<>();
        files.add(imagePath);
        fileUploadUtils.upload(files, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        if (ResultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(json, BaseUploadFilesBean.class);
                            List<String> list = new ArrayList<>();
                            // Walks the per-file results in order. An accepted entry adds its
                            // server path and may show a tip, while the first rejected entry shows
                            // its message and ends the loop. With one file sent, list ends up
                            // holding either one path or none.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                    list.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // nothing to show when the first file was rejected
                            if (!list.isEmpty()) {
                                HttpRequestUtils.loadImage(img, list.get(0));
                            }
                        } else {
                            // When the overall result fails, the server's ErrorMsg is shown
                            // instead of any per-file message.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.image_analysis_failed));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The toast appears only when an exception is passed, but onFinished still hides
                // the dialog.
                if (ex != null) {
                    showToast(getString(R.string.image_analysis_failed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so every upload ends with the loading dialog
                // hidden.
                hideLoadingDialog();
            }

        });
    }

    private void loadEnterpriseInfo() {
        // The user id is appended directly to the URL as the lookup key.
        HttpRequestUtils.httpGet(ConstantValue.getEnterpriseUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The reply is parsed straight into EnterpriseBean, and fillForm runs only after
                // enterpriseInfo has been assigned.
                EnterpriseBean enterpriseBean = new Gson().fromJson(json, EnterpriseBean.class);
                enterpriseInfo = enterpriseBean.getResultValue();
                fillForm();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure, enterpriseInfo stays null and the empty view is shown instead of the
                // filled form.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
    private void requestCameraPermission() {
        // requestEach emits one result per permission. Only a camera grant opens the camera, and
        // each denial shows the same toast, so denying both shows it twice.
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                if (permission.name.equals(Manifest.permission.CAMERA)) {
                    openCamera();
                }
            } else {
                Toast.makeText(CompanyAuthenticationActivity.this, getString(R.string.not_open_camera), Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void showPickerDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.picture_picker, null);
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker button closes the dialog first, so it is gone whether or not the
                // permission is then granted.
                dismissDialog();
                requestCameraPermission();

            }
        });
        view.findViewById(R.id.btn_picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent startIntent = new Intent(mContext, AlbumSelectActivity.class);
                            startIntent.putExtra("limit", 1);//限制选择数量
                            // The album screen answers in onActivityResult under request code
                            // 2000.
                            startActivityForResult(startIntent, 2000);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.not_open_file), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // A fresh dialog is built each time around the inflated picker view, and tapping outside
        // it cancels the choice.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    private void fillForm() {
        // Copies each fetched profile value into its field so editing starts from the server's
        // current data, and loads the stored license image into img.
        HttpRequestUtils.bindImage(img, enterpriseInfo.getLicenseImg());
        et_web.setText(enterpriseInfo.getWebsite());
        et_name.setText(enterpriseInfo.getName());
        et_industry.setText(enterpriseInfo.getIndustryIDs());
        et_business.setText(enterpriseInfo.getBusiness());
        et_year.setText(enterpriseInfo.getYears());
        et_num.setText(enterpriseInfo.getStaffCount());
        et_area.setText(enterpriseInfo.getAddress());
        et_area_regist.setText(enterpriseInfo.getRegistAddress());
        et_header.setText(enterpriseInfo.getInvoiceTitle());
    }

    private void openCamera() {
        // The timestamped name is stored in the field so onActivityResult can rebuild the same
        // file after the camera returns.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the method returns silently: no camera opens and no
        // message is shown.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Constants.picturesDirectory, cameraFileName);
            // The camera app writes the photo to the URI that FileUriHelper returns for
            // picturesDirectory/cameraFileName.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(CompanyAuthenticationActivity.this, file));
            startActivityForResult(openCameraIntent, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
