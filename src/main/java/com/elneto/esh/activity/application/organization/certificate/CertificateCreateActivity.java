/*
 * Shows a form for creating or editing a staff certificate and posts it as JSON to an add or an
 * edit endpoint. initData picks the mode from the staffCertificateId extra. With an id, it fetches
 * the record, copies it into certificateBean and fills the form; without one, it starts as type 2
 * with an optional preset staff member. Clicks arrive through onViewClicked, which opens pickers,
 * dialogs and other activities whose results return to onActivityResult and update both the views
 * and certificateBean. Picked or photographed images are rotated, camera shots compressed, then
 * uploaded, and the returned server paths fill imagePaths, which the grid shows and submit reads.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseStaffSingleActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.organization.certificate.CertificateDetailBean;
import com.elneto.esh.domain.application.organization.certificate.ChooseCertificateBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述：编辑证书
 */

public class CertificateCreateActivity extends BaseAnnotationActivity {

    //region 布局初始化
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_staff)
    TextView tv_staff;//人员
    @BindView(R.id.tv_certificate)
    TextView tv_certificate;//证书模板
    @BindView(R.id.tv_date)
    TextView tv_date;//获得日期
    @BindView(R.id.tv_type)
    TextView tv_type;//证书类型
    @BindView(R.id.et_remark)
    ScrollEditText et_remark;//证书备注
    @BindView(R.id.et_name)
    EditText et_name;//证书名称
    @BindView(R.id.et_code)
    EditText et_code;//证书编号
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;//证书开始日期
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;//证书截止日期
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_certificate)
    LinearLayout ll_certificate;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    private RxPermissions rxPermissions;
    private AlertDialog dialog;
    /**
     * File name of the pending camera shot; it is saved in instance state so the result handler
     * can still find the photo if the activity is recreated while the camera is open.
     */
    private String cameraImageName;
    /**
     * Used both to format picked dates and to parse a label's text back when its picker opens, so
     * every date label holds text in this pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Decides which fields submit requires, which rows are visible, and whether the end-date row
     * accepts taps.
     */
    private int certificateType;//证书类型（1，系统证书，2，线下证书）
    private GridImageAdapter imageAdapter;//图片的展示
    /**
     * getStringExtra in initData overwrites this default and may give null; every check uses
     * TextUtils.isEmpty, which treats null and empty alike.
     */
    private String staffCertificateId = "";//证书列表进入进行修改的Id
    /**
     * Passed with the start date to DateUtils.addYears to fill the end date for type 1; it comes
     * from the chosen template.
     */
    private int periodType;//证书模板有效期
    /**
     * When non-empty, the staff row refuses to open the staff picker.
     */
    private String staffId;//人员编辑不能修改
    private String staffName;//人员名称
    /**
     * Request body for submit; it starts empty for a new record and is replaced as a whole by the
     * server's record in edit mode.
     */
    private CertificateDetailBean.ResultValueBean certificateBean = new CertificateDetailBean.ResultValueBean();
    /**
     * These codes match results in onActivityResult; the album and camera use the literal codes
     * 2000 and 8192 instead.
     */
    private final int staffRequestCode = 4709;//请求人员Code
    private final int certificateRequestCode = 4708;//请求证书
    //endregion


    //region 数据初始化
    private List<KeyValueBean> typeList = new ArrayList<>();//证书类型选择的List
    private DialogKeyValueSelectAdapter typeAdapter;//证书类型的Adapter
    /**
     * -1 means no row is picked in the open type dialog; it is reset when the dialog opens and
     * after a confirm.
     */
    private int selectedTypeIndex = -1;//证书类型选择的index
    private String typeName;//证书类型的名称
    /**
     * Set when the camera or album is launched and cleared when an upload finishes, compression
     * fails, or a non-OK result arrives; while set, both photo-dialog buttons refuse to start
     * another pick.
     */
    private boolean isProcessingImage = false;
    /**
     * Every limit check subtracts imagePaths.size() from this, so once one image is uploaded the
     * photo row and both dialog buttons refuse more.
     */
    private final int imageLimit = 1;
    /**
     * Server file paths of uploaded images, shown in the grid; submit sends only the first entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Local file paths waiting for the current upload; the upload's onFinished empties it.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    //endregion

    @Override
    public void addListneer() {
        // Needs imageAdapter, which initView creates, so this must run after initView.
        imageAdapter.setOnImageDeleteListener(new GridImageAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(List<String> selectedPics) {
            }
        });
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        staffCertificateId = getIntent().getStringExtra("staffCertificateId");
        staffId = getIntent().getStringExtra("staffId");
        staffName = getIntent().getStringExtra("staffName");
        // A non-empty id means edit mode: the record is fetched, and the loading dialog stays up
        // until that request finishes.
        if (!TextUtils.isEmpty(staffCertificateId)) {
            loadCertificateDetail();
            tl.setTitle("编辑证书");
        } else {
            // Create mode makes no network call, so the loading dialog is dismissed at once.
            hideLoadingDialog();
            // New records default to type 2, matching the option the type list below marks as
            // checked.
            certificateType = 2;
            if (!TextUtils.isEmpty(staffId)) {
                certificateBean.setStaffID(staffId);
                tv_staff.setText(staffName);
            }
        }
        // The type list always starts with key 2 checked; in edit mode the type row refuses to
        // open, so the list is only shown when creating.
        initTypeList("2");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate_create;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file name so the result handler can rebuild the photo's path after the
        // activity is recreated.
        outState.putString("cameraImageName", cameraImageName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImageName = savedInstanceState.getString("cameraImageName");
    }

    @Override
    public void initView() {
        // Gives the remark box the initial focus with a visible cursor.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        // imagePaths is handed to the adapter, and each later change to it is followed by
        // notifyDataSetChanged.
        imageAdapter = new GridImageAdapter(imagePaths, mContext);
        imageAdapter.setShowDelete(true);
        gridview_image.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回的人员选择
        if (requestCode == staffRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The picker is expected to return its item under the extra "data" as this
            // Serializable type; the staff id goes into the request body and the name into the
            // label.
            OrganizationPersonListBean.ResultValueBean staffBean = (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            tv_staff.setText(staffBean.getName());
            certificateBean.setStaffID(staffBean.getStaffID());
        } else if (requestCode == certificateRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            //返回的证书模板
            ChooseCertificateBean.ResultValueBean temp = (ChooseCertificateBean.ResultValueBean) data.getSerializableExtra("data");
            // Storing the template id, showing its name and keeping its period lets the start-date
            // picker compute the end date for type 1.
            certificateBean.setCertificateID(temp.getID());
            tv_certificate.setText(temp.getName());
            //记录有效期时间
            periodType = temp.getPeriodType();
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            // Request 2000 is the album; each returned path is queued and rotated in place, then
            // the whole queue is uploaded in one request.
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
                //显示加载的对话框
                showLoadingDialog();
                // onFinished of the upload clears pendingImagePaths and the processing flag.
                uploadImages(pendingImagePaths);
            }
        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            // The camera wrote to the file named in openCamera, so the path is rebuilt from that
            // name; data is not checked because the photo goes to the output file.
            File file = new File(Constants.picturesDirectory, cameraImageName);
            showLoadingDialog();
            compressAndUploadImage(file);
        } else {
            // Any non-OK result, including a cancelled camera or album, releases the image flag so
            // the user can pick again.
            if (resultCode != Activity.RESULT_OK) {
                isProcessingImage = false;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in a fixed order and stop at the first failure with a toast; break
                // leaves the switch without submitting. For example, type 2 with empty name and
                // number only asks for the name.
                if (!TextUtils.isEmpty(tv_staff.getText().toString())) {
                    if (certificateType == 2 && TextUtils.isEmpty(et_name.getText().toString())) {
                        showToast("请输入证书名称");
                        break;
                    }
                    if (certificateType == 2 && TextUtils.isEmpty(et_code.getText().toString())) {
                        showToast("请输入证书编号");
                        break;
                    }
                    if (certificateType == 1 && TextUtils.isEmpty(tv_certificate.getText().toString())) {
                        showToast("请选择证书");
                        break;
                    }
                    if (TextUtils.isEmpty(tv_date_start.getText().toString())) {
                        showToast("请选择证书开始日期");
                        break;
                    }
                    if (TextUtils.isEmpty(tv_date_end.getText().toString())) {
                        showToast("请选择证书截止日期");
                        break;
                    }
                    if (certificateType == 2 && imagePaths.size() == 0) {
                        showToast("请上传证书");
                        break;
                    }
                    // Account context from preferences and the form values are copied into
                    // certificateBean just before sending, so earlier edits to the fields are
                    // always picked up.
                    certificateBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                    certificateBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                    certificateBean.setUserID(getPreferences().getUserId());
                    certificateBean.setServiceNetworkType(getPreferences().getServiceNetworkType());
                    certificateBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
                    certificateBean.setRemark(et_remark.getText().toString());
                    certificateBean.setStartTime(tv_date_start.getText().toString());
                    certificateBean.setEndTime(tv_date_end.getText().toString());
                    // Type 2 takes name and number from the text fields and the first uploaded
                    // image; type 1 takes the name from the chosen template label.
                    if (certificateType == 2) {
                        certificateBean.setImageUrl(imagePaths.get(0));
                        certificateBean.setName(et_name.getText().toString());
                        certificateBean.setNumber(et_code.getText().toString());
                    }
                    if (certificateType == 1) {
                        certificateBean.setName(tv_certificate.getText().toString());
                    }
                    certificateBean.setType(certificateType);
                    // Guards against quick repeated submits, alongside the button being made
                    // unclickable while the request runs.
                    if (CommonUtil.isNotRapidClick()) {
                        submitForm();
                    }
                } else {
                    showToast("请选择人员");
                }
                break;
            case R.id.ll_staff://选择人员
                // A staff id passed in by the caller fixes the person, so the picker only opens
                // when none was given.
                if (TextUtils.isEmpty(staffId)) {
                    Intent intent = new Intent(this, ChooseStaffSingleActivity.class);
                    startActivityForResult(intent, staffRequestCode);
                } else {
                    showToast("人员不能编辑");
                }
                break;
            case R.id.ll_date_start://证书开始日期
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext);
                // For type 1, picking a start date also sets the end date from DateUtils.addYears
                // with periodType; a failure there is caught and leaves the end label unchanged.
                datePickerDialog1.setOnDateChangeListener((date) -> {
                    tv_date_start.setText(dateFormat.format(date));
                    if (certificateType == 1) {
                        try {
                            tv_date_end.setText(DateUtils.addYears(dateFormat.format(date), periodType));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                datePickerDialog1.setDisplayText(true, getString(R.string.confirm));
                // Opens at the date already shown; an empty or unparseable label throws
                // ParseException, which is caught so the picker still opens.
                try {
                    datePickerDialog1.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog1.show();
                break;
            case R.id.ll_date_end://证书截止日期
                // Type 1 end dates come only from the start date plus the template period, so this
                // row ignores taps.
                if (certificateType == 1) {
                    break;
                }
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext);
                datePickerDialog2.setOnDateChangeListener((date) -> tv_date_end.setText(dateFormat.format(date)));
                datePickerDialog2.setDisplayText(true, getString(R.string.confirm));
                try {
                    datePickerDialog2.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog2.show();
                break;
            case R.id.ll_date://获得日期
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                datePickerDialog.setOnDateChangeListener((date) -> tv_date.setText(dateFormat.format(date)));
                datePickerDialog.setDisplayText(true, getString(R.string.confirm));
                try {
                    datePickerDialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.ll_type://证书类型
                // The type can only be chosen while creating; in edit mode it stays as loaded.
                if (TextUtils.isEmpty(staffCertificateId)) {
                    showTypeSelectDialog(typeList, "证书类型");
                } else {
                    showToast("证书类型不能修改");
                }
                break;
            case R.id.ll_photo:
                // Opens the photo dialog only while fewer than imageLimit images are uploaded.
                if (imageLimit - imagePaths.size() > 0) {
                    showPhotoPicker();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_certificate://证书选择
                startActivityForResult(new Intent(this, ChooseCertificateModelActivity.class), certificateRequestCode);
                break;
        }
    }

    /**
     * 初始化证书类型
     */
    private void initTypeList(String type) {
        // Rebuilds the two fixed options on each call; a type other than "1" or "2" sets neither
        // checked flag.
        typeList.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("系统证书");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("线下证书");
        if (type.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        } else if (type.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        typeList.add(keyValueBean1);
        typeList.add(keyValueBean2);
    }

    private void checkCameraPermission() {
        // requestEach emits once per permission, and only the camera grant opens the camera; a
        // denied storage permission shows the toast but does not stop a granted camera.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.qx_camera), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });
    }

    private void showPhotoPicker() {
        View pictureDialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_select_picture, null);
        // Camera option; each option closes the dialog first, then rechecks the processing flag
        // and the limit before starting anything.
        pictureDialogContentView.findViewById(R.id.ll_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                if (imageLimit - imagePaths.size() > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限");
                }
            }
        });
        pictureDialogContentView.findViewById(R.id.tv_item_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后");
                    return;
                }
                if (imageLimit - imagePaths.size() > 0) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.album_qx), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    // Passes the remaining slots; with imageLimit 1 and the check
                                    // above, this is always 1.
                                    intent.putExtra("limit", imageLimit - imagePaths.size());
                                    startActivityForResult(intent, 2000);
                                    // Set after the album launches so a second pick cannot start
                                    // before its images are uploaded.
                                    isProcessingImage = true;
                                }
                            });
                } else {
                    showToast("照片数量已达上限");
                }
            }
        });
        // Stored in the shared dialog field so dismissDialog can close it from either option.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(pictureDialogContentView);
        dialog.show();
    }

    /**
     * 切换成线下证书显示的内容
     */
    private void showOfflineFields() {
        // Type 2 shows name, number and photo rows and hides the template row; showSystemFields
        // does the reverse.
        ll_name.setVisibility(View.VISIBLE);
        ll_code.setVisibility(View.VISIBLE);
        ll_photo.setVisibility(View.VISIBLE);
        gridview_image.setVisibility(View.VISIBLE);
        ll_certificate.setVisibility(View.GONE);
    }

    /**
     * 切换成系统证书显示的内容
     */
    private void showSystemFields() {
        ll_name.setVisibility(View.GONE);
        ll_code.setVisibility(View.GONE);
        ll_photo.setVisibility(View.GONE);
        gridview_image.setVisibility(View.GONE);
        ll_certificate.setVisibility(View.VISIBLE);
    }

    /**
     * 填充界面
     */
    private void fillForm() {
        // certificateType comes from the loaded record, so submit validation and row visibility
        // follow the record's type.
        tv_staff.setText(certificateBean.getStaffName());
        certificateType = certificateBean.getType();
        if (certificateBean.getType() == 1) {
            tv_type.setText("系统证书");
            showSystemFields();
        } else {
            tv_type.setText("线下证书");
            showOfflineFields();
        }
        tv_certificate.setText(certificateBean.getCertificateName());
        tv_date.setText(certificateBean.getStartTime());
        et_remark.setText(certificateBean.getRemark());
        et_name.setText(certificateBean.getCertificateName());
        et_code.setText(certificateBean.getNumber());
        tv_date_start.setText(certificateBean.getStartTime());
        tv_date_end.setText(certificateBean.getEndTime());
        // Replaces any images with the stored certificate's image URL, so an edited record passes
        // the type 2 image check without a new upload.
        imagePaths.clear();
        imagePaths.add(certificateBean.getCertificateImageUrl());
        imageAdapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // A timestamp name gives each shot a fresh file; it is stored before launch so the result
        // handler and saved state can find it.
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage nothing launches and the processing flag stays unset.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 启动相机并指定照片的输出路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraImageName)));
                startActivityForResult(intent, 8192);
                // Set only after a successful launch; an exception skips it, so the flag is not
                // left set with no result coming.
                isProcessingImage = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // The button stays unclickable during the request and is re-enabled in onFinished whatever
        // the outcome.
        showLoadingDialog();
        btn.setClickable(false);
        // An empty staffCertificateId means create mode, so the add endpoint is used; otherwise
        // the edit endpoint.
        String url = TextUtils.isEmpty(staffCertificateId) ? ConstantValue.addStaffCertificateUrl : ConstantValue.editStaffCertificateUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(certificateBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 is success and closes the screen; any other code shows the
                    // server's ErrorMsg and leaves the form open for another try.
                    if (resultCode == 0) {
                        finish();
                        showToast("成功");
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shared by both dialogs; clearing the field after dismissing lets the next dialog be created
     * fresh.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Rotation failure is only logged, so the upload still goes ahead with the file as it is.
     */
    private void rotateImage(File imageFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showTypeSelectDialog(List<KeyValueBean> list, String title) {
        // Resetting the index means a confirm without tapping a row changes nothing.
        selectedTypeIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView, and its views are then looked up in the
        // dialog's window, which now holds the custom layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        typeAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.dialog_item_list_view);
        final ListView listView = (ListView) dialog
                .getWindow().findViewById(R.id.lv_dialog);
        TextView tv_dialog_title = (TextView) dialog
                .getWindow().findViewById(R.id.tv_dialog_title_1);
        TextView tv_confirm = (TextView) dialog
                .getWindow().findViewById(R.id.tv_confirm);
        TextView tv_empty = (TextView) dialog
                .getWindow().findViewById(R.id.tv_dialog_empty);
        // An empty list shows the empty-text label in place of the list.
        if (list.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加数据");
        }
        tv_dialog_title.setText(title);
        listView.setAdapter(typeAdapter);
        dialog.getWindow().findViewById(R.id.tv_cacel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedTypeIndex != -1) {
                    // The selected key is parsed as a number, so keys must be numeric strings;
                    // initTypeList supplies "1" and "2".
                    certificateType = Integer.valueOf(list.get(selectedTypeIndex).getKey());
                    typeName = list.get(selectedTypeIndex).getValue();
                    tv_type.setText(typeName);
                    // Only the confirmed option keeps its check, so reopening the dialog shows the
                    // last choice.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedTypeIndex).setChecked(true);
                    selectedTypeIndex = -1;
                    if (certificateType == 1) {
                        showSystemFields();
                    } else {
                        showOfflineFields();
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The tapped row is marked in the adapter's selection map and remembered in
                // selectedTypeIndex; it takes effect only when confirm is pressed.
                typeAdapter.initViewMap(list);
                typeAdapter.getSelectedMap().put(position, true);
                typeAdapter.notifyDataSetChanged();
                selectedTypeIndex = position;
            }
        });
    }

    /**
     * 加载证书的详细
     */
    private void loadCertificateDetail() {
        // The query string carries the account context from preferences plus the record id.
        String url = ConstantValue.getStaffCertificateUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&staffCertificateId=" + staffCertificateId
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load shows no message; onFinished still hides the loading dialog,
                // leaving the form empty.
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
                CertificateDetailBean t = new Gson().fromJson(result, CertificateDetailBean.class);
                // A body that parses to null or has no ResultValue shows the generic error and
                // leaves the form unfilled.
                if (t == null || t.getResultValue() == null) {
                    showErrToast();
                    return;
                }
                // Replaces the request body as a whole, so submit sends the server's record plus
                // the edited fields.
                certificateBean = t.getResultValue();
                fillForm();
            }
        });

    }

    /**
     * 压缩图片后上传
     */
    private void compressAndUploadImage(File file) {
        // Compression runs asynchronously; the compressed copy, not the camera file, is rotated,
        // queued and uploaded.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        rotateImage(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        // 上传拍照的图片
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No upload follows a compression failure, so the loading dialog and the
                        // processing flag are released here.
                        hideLoadingDialog();
                        isProcessingImage = false;
                        showToast(getString(R.string.upload_file_failed));
                    }
                }).launch();
    }

    private void uploadImages(ArrayList<String> paths) {
        // Built from the shared preferences context; the upload list is the whole pending queue
        // passed in.
        Toast.makeText(CertificateCreateActivity.this, R.string.please_wait, Toast.LENGTH_SHORT).show();
        FileUploadUtils utils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());// 用户id
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());// 用户服务网点id
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());// 用户服务网点类型
        // Edit mode ties the upload to the record id; create mode sends an empty id.
        if (!TextUtils.isEmpty(staffCertificateId)) {
            map.put("correlationId", staffCertificateId);
        } else {
            map.put("correlationId", "");
        }
        map.put("fileType", 1);
        map.put("type", 425);
        utils.upload(paths, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.upload_file_failed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the queue and the processing flag are always
                // released once the request ends.
                hideLoadingDialog();
                // 清空待上传列表
                pendingImagePaths.clear();
                isProcessingImage = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject;
                try {
                    if (result != null) {
                        jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> netList = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                // Per-file results are read in order; the first nonzero result
                                // shows its message and stops the loop, keeping only the paths
                                // before it. With three results where the second fails, only the
                                // first path is added.
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                netList.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            // New server paths are appended and the grid refreshed; the grid is
                            // made visible once it holds any image.
                            imagePaths.addAll(netList);
                            imageAdapter.notifyDataSetChanged();
                            if (imagePaths != null && imagePaths.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A rejected upload empties the queue and shows the server's ErrorMsg;
                            // imagePaths is left unchanged.
                            pendingImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                    // A response that is not valid JSON, or lacks ResultCode, is reported as a
                    // failed upload.
                    showToast(getString(R.string.upload_file_failed));
                }
            }
        });
    }
}
