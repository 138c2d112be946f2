/*
 * Shows one service space record and lets the user edit its name, description, logo and two on/off
 * flags. onResume calls loadData, which fetches the record into serviceSpace, and bindViews fills
 * the form from it; when the record's isEdit flag is false the form becomes read-only and the edit
 * controls are hidden. Each switch posts its new state at once and then reloads, while the save
 * button posts the whole record back and closes the screen on success. A logo comes from the album
 * picker or the camera (camera output is compressed first), then uploadImages sends imagePath and
 * reloads so the new logo is shown.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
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
 * 描述：服务空间
 **/

public class OrganizationServiceSpaceActivity extends BaseAnnotationActivity {

    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ll_transfer)
    LinearLayout ll_transfer;
    @BindView(R.id.rl_manager)
    RelativeLayout rl_manager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_usertel)
    ImageView iv_usertel;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_own_name)
    TextView tv_own_name;
    @BindView(R.id.et_space)
    EditText et_space;
    @BindView(R.id.et_introduction)
    EditText et_introduction;
    @BindView(R.id.sw_accessory)
    SwitchCompat sw_accessory;
    @BindView(R.id.sw_settlement)
    SwitchCompat sw_settlement;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Null until the first loadData success and replaced on every reload. bindViews dereferences
     * it, and the click handlers ignore taps until it has been loaded.
     */
    private OrganizationServiceSpaceBean.ResultValueBean serviceSpace;
    /**
     * Path of the image to upload; set from the album result or the compressed camera file just
     * before uploadImages reads it.
     */
    private String imagePath = "";
    /**
     * Chosen in openCamera and saved in the instance state, because the camera result can arrive
     * after the activity has been recreated; onActivityResult rebuilds the file from
     * picturesDirectory plus this name.
     */
    private String cameraImageName;
    /**
     * Created in initData; both the camera and album options of the photo dialog rely on it.
     */
    private RxPermissions rxPermissions;
    /**
     * The photo source dialog; set in showChooseDialog and nulled by dismissChooseDialog.
     */
    private AlertDialog actionDialog;

    @Override
    protected int getLayoutId() {
        setTheme(R.style.AppTheme);
        return R.layout.event_spreee;
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false);
    }

    @Override
    public void addListneer() {
        sw_accessory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAccessory(isChecked);
            }
        });
        sw_settlement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateSettlement(isChecked);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onRestoreInstanceState.
        outState.putString("cameraImageName", cameraImageName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Gives null if no name was saved, which is the case when the camera was never opened.
        cameraImageName = savedInstanceState.getString("cameraImageName");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the album picker
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // AlbumSelectActivity is started with a limit of 1; if several images do come back,
            // each is rotated but only the last path is kept for upload.
            List<Image> paths = data.getParcelableArrayListExtra("images");
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    imagePath = paths.get(i).path;
                    try {
                        // A rotation failure is only logged, and the upload still goes ahead with
                        // the file as it is.
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, paths.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // uploadImages hides this dialog in its onFinished callback.
                showLoadingDialog();
                uploadImages();
            }
        }
        // result of the camera
        if (requestCode == 8192 && resultCode == RESULT_OK) {
            // This local shadows the imagePath field; compressAndUpload sets the field from the
            // compressed file instead.
            File imagePath = new File(Constants.picturesDirectory, cameraImageName);
            showLoadingDialog();
            // The loading dialog is hidden by compressAndUpload on a compression failure, or by
            // the upload otherwise.
            compressAndUpload(imagePath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the form after the transfer or data manager
        // screens, the picker or the camera return.
        loadData();
    }

    @OnClick({R.id.btn, R.id.ll_transfer, R.id.rl_manager, R.id.ll_edit})
    public void onViewClicked(View view) {
        if (serviceSpace == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_transfer:
                // Navigation and editing take effect only when the loaded record allows edits;
                // otherwise the tap does nothing.
                if (serviceSpace.isIsEdit()) {
                    Intent intent = new Intent(mContext, OrganizationTransferSpaceActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_manager:
                if (serviceSpace.isIsEdit()) {
                    Intent dataManagerIntent = new Intent(mContext, OrganizationServiceSpaceDataManagerActivity.class);
                    startActivity(dataManagerIntent);
                }
                break;
            case R.id.ll_edit:
                if (serviceSpace.isIsEdit()) {
                    showChooseDialog();
                }
                break;
            case R.id.btn:
                String et_spacestr = et_space.getText().toString();
                String et_introductionstr = et_introduction.getText().toString();
                // Only the name is required; an empty description is sent as an empty string.
                if (TextUtils.isEmpty(et_spacestr)) {
                    showToast("服务空间名称不能为空");
                    return;
                }
                // Disabled so a second tap cannot send a duplicate request; onFinished enables it
                // again.
                btn.setClickable(false);
                showLoadingDialog();
                // The edits are written into serviceSpace itself, so Gson sends the whole loaded
                // record, including its flags and logo, with the new name and description.
                serviceSpace.setName(et_spacestr);
                serviceSpace.setDescription(et_introductionstr);
                serviceSpace.setUserID(getPreferences().getUserId());
                Gson gson = new Gson();
                String object = gson.toJson(serviceSpace);
                HttpRequestUtils.httpPostJson(ConstantValue.editServiceSpaceUrl, object, new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // On success the screen closes, so no reload follows; any other
                            // ResultCode keeps the user on the form.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("操作成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("操作失败");
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged, with no toast to the user.
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends a body such as {"ID":5,"HasStatemented":true} for the current service space id. This
     * callback has no onFinished, so the loading dialog is hidden by the onFinished of the
     * loadData call that follows.
     */
    private void updateSettlement(boolean hasStatemented) {
        String url = ConstantValue.changeHasStatementedStateUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("ID", getPreferences().getServiceSpaceId());
        params.put("HasStatemented", hasStatemented);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Every result reloads, which rebinds the switch from the server and
                        // hides the loading dialog.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            loadData();
                        } else {
                            showToast("操作失败");
                            loadData();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        loadData();
                    }
                }
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                // A failed request reloads too, which sets the switch back to the value on the
                // server.
                super.onError(e, isOnCallback);
                loadData();
            }
        });
    }

    /**
     * getServiceSpaceUrl is concatenated directly with the id, so it must end with the query key
     * for that id. With space 12, network 3, type 1 and user 7, the URL ends in
     * 12&serviceNetworkId=3&serviceNetworkType=1&userId=7.
     */
    private void loadData() {
        HttpRequestUtils.httpGet(ConstantValue.getServiceSpaceUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable e, boolean isOnCallback) {
                        super.onError(e, isOnCallback);
                        // On failure serviceSpace keeps any record from an earlier load, so taps
                        // still act on that record.
                        showEmptyView();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        // Each success replaces serviceSpace with the record in this response and
                        // rebinds every view from it.
                        OrganizationServiceSpaceBean bean = new Gson().fromJson(response, OrganizationServiceSpaceBean.class);
                        serviceSpace = bean.getResultValue();
                        bindViews();
                    }
                });
    }

    private void showChooseDialog() {
        // Inflated with no parent; the dialog supplies one through setView.
        View photoDialog = LayoutInflater.from(mContext).inflate(R.layout.photo_choose_dialog, null);
        photoDialog.findViewById(R.id.layout_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the permission prompt so the two do not overlap.
                dismissChooseDialog();
                checkCameraPermission();
            }
        });
        photoDialog.findViewById(R.id.layout_pick_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooseDialog();
                // requestEach emits one result per requested permission; only storage is requested
                // here, so one result arrives.
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    // A limit of 1 asks the picker for a single image; request
                                    // code 2000 is the one onActivityResult checks for the album
                                    // result.
                                    intent.putExtra("limit", 1);
                                    startActivityForResult(intent, 2000);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.dont_have_read_permission_ts), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // A new dialog is built on every call, replacing any earlier reference.
        actionDialog = new AlertDialog.Builder(mContext).create();
        actionDialog.setCanceledOnTouchOutside(true);
        actionDialog.setView(photoDialog);
        actionDialog.show();
    }

    /**
     * Needs serviceSpace to be loaded. The read-only branch only hides and disables views and
     * never shows them again, so once a load returns isEdit false the form stays read-only for the
     * life of the activity.
     */
    private void bindViews() {
        HttpRequestUtils.bindImage(img, serviceSpace.getLogo());
        tv_name.setText(serviceSpace.getOrganizationName());
        et_space.setText(serviceSpace.getName());
        et_introduction.setText(serviceSpace.getDescription());
        tv_own_name.setText(serviceSpace.getSpaceAdminName());
        // setChecked calls the switch listener only when it changes the checked state, so a reload
        // that changes a flag posts that value back once, while a matching value posts nothing.
        sw_accessory.setChecked(serviceSpace.isHasAccessory());
        sw_settlement.setChecked(serviceSpace.isHasStatemented());
        if (!serviceSpace.isIsEdit()) {
            et_space.setFocusable(false);
            et_space.setEnabled(false);
            et_introduction.setFocusable(false);
            et_introduction.setEnabled(false);
            et_introduction.setHint("");
            iv_usertel.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            iv1.setVisibility(View.GONE);
        }
    }

    private void checkCameraPermission() {
        // requestEach emits CAMERA and storage separately. Only a CAMERA grant opens the camera,
        // and each denial shows its own toast, so denying both shows the toast twice.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(OrganizationServiceSpaceActivity.this, getString(R.string.dont_have_camera_permission_ts), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void openCamera() {
        // The name, such as camera_order_<millis>.jpg, is set before the storage check, so it is
        // replaced even when the method returns early.
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage the tap silently does nothing.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the photo to this file; onActivityResult rebuilds the same path
            // from cameraImageName.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraImageName)));
            startActivityForResult(cameraIntent, 8192);
        } catch (Exception e) {
            // Any failure here, including no app able to take a photo, is only logged, and the
            // user sees nothing.
            e.printStackTrace();
        }
    }

    /**
     * Mirrors updateSettlement with the HasAccessory key, for example
     * {"ID":5,"HasAccessory":false}; loadData's onFinished hides the loading dialog.
     */
    private void updateAccessory(boolean hasAccessory) {
        String url = ConstantValue.changeHasAccessoryStateUrl;
        Map<String, Object> params = new HashMap<>();
        params.put("ID", getPreferences().getServiceSpaceId());
        params.put("HasAccessory", hasAccessory);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(params), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // As in updateSettlement, every result reloads and rebinds the
                        // switch.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            loadData();
                        } else {
                            showToast("操作失败");
                            loadData();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        loadData();
                    }
                }
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                loadData();
            }
        });
    }

    /**
     * Uploads the single file at imagePath along with the ids and type fields in valueMap. The
     * reply carries a result for each file, and a top-level success reloads the record so the new
     * logo is shown.
     */
    private void uploadImages() {
        Toast.makeText(this, R.string.upload_loading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUpload = new FileUploadUtils();
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("organizationId", getPreferences().getOrganizationId());
        valueMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        valueMap.put("userId", getPreferences().getUserId());
        valueMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        valueMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        valueMap.put("correlationId", getPreferences().getServiceSpaceId());
        valueMap.put("fileType", 1);
        valueMap.put("type", 30);
        valueMap.put("subType", 1);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(imagePath);
        fileUpload.upload(strings, valueMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                // A null throwable gives no toast, though onFinished still hides the dialog.
                if (e != null) {
                    showToast(getString(R.string.upload_failed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A non-zero top-level ResultCode shows the server's ErrorMsg and does not
                        // reload.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(response, BaseUploadFilesBean.class);
                            List<String> imagePaths = new ArrayList<>();
                            // For each file, a Result of 0 counts as accepted and shows its
                            // TipsMsg when it has one; the first failed entry shows its Message
                            // and ends the loop.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                    imagePaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // The reload runs even when an entry failed, so the screen always
                            // reflects the server's current logo.
                            loadData();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failed));
                    }
                }
            }
        });
    }

    /**
     * 压缩并上传图片
     */
    private void compressAndUpload(File file) {
        // Luban compresses asynchronously at THIRD_GEAR into a file named after the current
        // millis, and reports through the listener.
        Luban.get(this).load(file).putGear(Luban.THIRD_GEAR).setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file1) {
                // The compressed copy is rotated in place before its path is handed to the upload.
                rotateImage(file1);
                imagePath = file1.getAbsolutePath();
                uploadImages();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog shown in onActivityResult is hidden here because no upload starts on
                // this path.
                hideLoadingDialog();
                showToast(getString(R.string.upload_failed));
            }
        }).launch();
    }

    /**
     * Errors are only logged, so the file is uploaded as it is.
     */
    private void rotateImage(File file1) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file1.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void dismissChooseDialog() {
        // Guards against a dialog that was never created or is already closed, and drops the
        // reference once it is dismissed.
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
            actionDialog = null;
        }
    }
}
