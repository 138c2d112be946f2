/*
 * Screen for reporting an exception on a work order. It loads the order's earlier report, lets the
 * user pick an exception category in a dialog, type a reason and attach up to four photos, and
 * then posts the report. initView must run before addListneer and before loadOrderDetail's
 * callback, because they use descriptionEdit and imageAdapter, which initView creates. Photos go
 * from showPhotoPicker through a permission request to the camera (request 8192) or the album
 * (request 2000), then to onActivityResult, then to compression for camera shots only, and then to
 * uploadImages. uploadImages adds the server paths to imageList, which submitOrder sends as
 * ImgList. isUploading blocks the picker from the moment a camera or album screen is launched
 * until the upload finishes, compression fails or the result is not OK.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.workorder.DialogExceptionAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.workorder.WorkOrderExceptionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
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

public class WorkOrderExceptionActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * These four views are package-visible so the generated ViewBinder can assign them.
     * descriptionEdit is not bound there; initView looks it up instead.
     */
    TitleLayout tl;
    private EditText descriptionEdit;
    Button btn_submit;
    MyGridView gridview_image;
    TextView text_fault_category;

    /**
     * 弹窗
     */
    private AlertDialog photoDialog;

    private AlertDialog categoryDialog ;

    /**
     * The adapter is rebuilt over optionData each time the category dialog opens.
     */
    private DialogExceptionAdapter categoryAdapter ;
    /**
     * 选中索引
     */
    private int selectedIndex=-1;
    /**
     * faultType holds the chosen category ID, which is sent as Type; submit refuses to continue
     * while it is empty. It starts from the loaded report and changes only on a confirmed dialog
     * choice.
     */
    private String faultType;
    private String faultTypeName;
    /**
     * 是否是索引进入
     */
    private boolean isFragmentIndexOrder = false;
    /**
     * 工单ID
     */
    private String workOrderId;
    /**
     * 权限请求
     */
    private RxPermissions rxPermissions;
    /**
     * 拍照上传处理相关
     */
    private boolean isUploading = false;
    private GridImageAdapterFault imageAdapter;
    /**
     * Free slots are maxImages minus imageList.size(); for example, 3 uploaded images leave 1
     * slot, and 4 leave none, which shows the limit toast.
     */
    private final int maxImages = 4;
    /**
     * Holds the server file paths returned by successful uploads. Each batch appends to it, and it
     * is sent unchanged as ImgList.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Local paths of the batch being uploaded. The upload's onFinished clears it, so the next
     * batch starts empty.
     */
    private ArrayList<String> pendingPaths = new ArrayList<>();  // 待上传路径集合
    private WorkOrderExceptionBean exceptionBean;
    /**
     * Category options from the loaded report. It stays null until loadOrderDetail succeeds.
     */
    private List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> optionData;
    /**
     * Set in openCamera and read in onActivityResult to find the captured file. The millisecond
     * timestamp in the name gives each shot its own file.
     */
    private String cameraFileName;

    /**
     * 设置启动的layout
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return com.elneto.esh.R.layout.activity_workorderexception;
    }

    /**
     * 添加监听器
     */
    @Override
    public void addListneer() {
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs after every edit and only shows a toast once the text reaches 200
                // characters; nothing here cuts the text.
                if (s != null && s.length() >= 200) {
                    Toast.makeText(WorkOrderExceptionActivity.this, R.string.Workorder_too_much_length, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 监听图片删除
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> remainingImages) {
                if (remainingImages != null) {
                    int remainingCount = remainingImages.size();
                }
            }
        });

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // The permission helper is created here for the picker's later camera and storage
        // requests.
        rxPermissions = new RxPermissions(this);

        loadOrderDetail();

    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {

        // The listener reads isFragmentIndexOrder when the button is clicked, so it sees the
        // intent value read a few lines below.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {

                intent2Main(isFragmentIndexOrder);

            }
        });

        Intent intent = getIntent();
        isFragmentIndexOrder = intent.getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = intent.getStringExtra("workOrderId");

        // The ViewBinder does not bind this field, so it must be found here before addListneer
        // attaches its watcher.
        descriptionEdit = (EditText) findViewById(R.id.descriptionEdit);

        findViewById(R.id.ll_fault_category).setOnClickListener(this);

        // The ViewBinder only stores btn_submit, so its click is routed here to this activity's
        // onClick.
        findViewById(R.id.btn_submit).setOnClickListener(this);

        // addListneer and uploadImages both use this adapter, so it must be created here first.
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
    }

    @Override
    protected void launchLogin() {

        // Calling finish after starting login removes this screen, so going back does not return
        // to it.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

        finish();

    }

    /**
     * 处理选图和拍照返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The album result uses request 2000, the code the album picker passes to
        // startActivityForResult. Each path is queued and rotated in place before the whole batch
        // is uploaded. A failed rotation is only logged, and that photo is still uploaded.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    pendingPaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext,images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingPaths);
            }

        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {
            File file = new File(Constants.picturesDirectory, cameraFileName);
            showLoadingDialog();
            compressAndUpload(file);

        } else if (resultCode != Activity.RESULT_OK) {
            isUploading = false;
        }

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

        // This handles the category row and the submit button registered in initView. The camera
        // row reaches onViewClicked through the ViewBinder instead.
        switch (v.getId()) {
            case R.id.ll_fault_category:
                showCategoryDialog();
                break;
            case R.id.btn_submit: // 提交

                // Submitting is tried only when the network is available; otherwise a toast is
                // shown.
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {// 网络良好
                        submit();
                } else
                    CommonUtil.showToastText(getApplicationContext(), "网络连接不上");

                break;

        }

    }


    /**
     * The ViewBinder's debounced listener calls this for the ll_camera_photo row.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_camera_photo:
                showPhotoPicker();
                break;
        }
    }


    /**
     * 加载异常信息
     */
    private void loadOrderDetail() {
        // The query string joins the order ID with the user and service-network values from
        // preferences. onFinished hides the loading dialog whether the call succeeds or fails.
        HttpRequestUtils.httpGet(ConstantValue.getReportExceptionUrl + workOrderId + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()

                , new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }


                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        // If the reply has no resultValue, a toast is shown and optionData and
                        // faultType stay unset.
                        exceptionBean = new Gson().fromJson(result, WorkOrderExceptionBean.class);
                        if (exceptionBean == null || exceptionBean.getResultValue() == null) {
                            showToast("加载异常数据失败");
                            return;
                        }

                        // The category and the description are prefilled from the earlier report
                        // for this order.
                        optionData = exceptionBean.getResultValue().getOptionData();

                        faultTypeName = exceptionBean.getResultValue().getTypeName();
                        faultType = exceptionBean.getResultValue().getType();
                        text_fault_category.setText(faultTypeName);
                        descriptionEdit.setText(exceptionBean.getResultValue().getAbnormalMsg());

                    }
                });

    }

    /**
     * 提交
     */
    private void submit() {

        // Checks run in a fixed order, description first and then category, so only the first
        // missing input is reported.
        String descriptionStr = descriptionEdit.getText().toString();
        if (TextUtils.isEmpty(descriptionStr)) {
            showToast("请输入上报原因");
            return;
        }
        if (TextUtils.isEmpty(faultType)) {
            showToast("请选择异常类别");
            return;
        }

        // isNotRapidClick blocks a quick second submit. submitOrder also disables the button until
        // the request finishes.
        if (CommonUtil.isNotRapidClick()) {
            submitOrder(workOrderId, getPreferences().getStringValue("ServiceNetworkID") /* 服务网点ID */, descriptionStr, getPreferences().getUserId());
        }

    }

    private void checkCameraPermission() {
        // requestEach emits one result per permission, so accept runs once for CAMERA and once for
        // storage. The camera opens only on the CAMERA grant, and a denial of either permission
        // shows the storage-permission toast.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) // ask single or multiple permission once
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {

                            if (permission.name.equals(Manifest.permission.CAMERA)) {

                                openCamera();

                            }

                        } else {

                            Toast.makeText(WorkOrderExceptionActivity.this, getString(R.string.permission_storage), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * 选择照片
     */
    private void showPhotoPicker() {
        // Both option handlers close the dialog first, then check isUploading, and then check
        // whether free slots remain.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_popup, null);

        view.findViewById(R.id.ll_camera_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                int remainingCount = maxImages - imageList.size();
                if (remainingCount > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限！");

                }
            }
        });

        view.findViewById(R.id.tv_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (isUploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                int remainingCount = maxImages - imageList.size();
                if (remainingCount > 0) {
                    // The album path asks only for storage. On a grant it opens
                    // AlbumSelectActivity with limit set to the free slots; for example, 1 stored
                    // image gives a limit of 3. It marks the screen busy after launching.
                    rxPermissions.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                            intent.putExtra("limit", maxImages - imageList.size());
                                            startActivityForResult(intent, 2000);
                                            isUploading = true;
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.permission_DCIM), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        // A new dialog is built on every call. dismissPhotoDialog drops the reference when the
        // dialog closes.
        photoDialog = new AlertDialog.Builder(this).create();
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.setView(view);
        photoDialog.show();

    }


    /**
     * 展示异常类别选择框
     *
     */

    private void showCategoryDialog() {

        // The pending row choice is reset, and the option matching the current faultType is marked
        // checked, so the list opens showing the current category.
        selectedIndex = -1;
        if (optionData != null) {
            for (WorkOrderExceptionBean.ResultValueBean.OptionDataBean option : optionData) {
                option.setChecked(TextUtils.equals(option.getID(), faultType));
            }
        }
        categoryDialog = new AlertDialog.Builder(mContext).create();
        categoryDialog.show();
        categoryDialog.setCanceledOnTouchOutside(false);
        final String[] nums = new String[3];
        nums[0] = "a";
        nums[1] = "b";
        nums[2] = "c";

        categoryAdapter = new DialogExceptionAdapter(mContext, optionData);

        categoryDialog.setContentView(R.layout.dialog_exceptioncategory);
        ListView listView = (ListView) categoryDialog.getWindow().findViewById(R.id.category_list); //显示选择异常列表
        TextView cancel = (TextView) categoryDialog.getWindow().findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) categoryDialog.getWindow().findViewById(R.id.tv_confirm);

        // The tv_cancel view is given the dialog's title text, while closing is wired to the
        // separate view with ID cancel.
        cancel.setText("异常类别");
        listView.setAdapter(categoryAdapter);


        // Cancel closes the dialog and discards the row choice, so faultType keeps its earlier
        // value.
        categoryDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(v -> {
            if (categoryDialog != null && categoryDialog.isShowing()) {
                categoryDialog.dismiss();
                selectedIndex = -1;
            }
        });
        // Confirm always closes the dialog, but it changes faultType, faultTypeName and the label
        // only when a row was clicked. Pressing confirm without a click keeps the earlier
        // category.
        confirm.setOnClickListener(v -> {
            if (categoryDialog != null && categoryDialog.isShowing()) {
                categoryDialog.dismiss();
            }
            if (selectedIndex != -1) {
                faultType = optionData.get(selectedIndex).getID();
                faultTypeName = optionData.get(selectedIndex).getName();
                text_fault_category.setText(faultTypeName);
                selectedIndex = -1;
            }
        });
        // Selection is single-choice: every option is unchecked, the clicked one is checked, and
        // the list is redrawn. Nothing is committed until confirm.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < optionData.size(); i++) {
                optionData.get(i).setChecked(false);
            }
            optionData.get(position).setChecked(true);
            categoryAdapter.notifyDataSetChanged();
            selectedIndex = position;
        });

    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // If external storage is not mounted, the method returns without launching the camera and
        // without setting isUploading.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {


            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }

            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera app write the full image to this file, which
            // onActivityResult later reads by the same name. isUploading is set only when the
            // launch does not throw.
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName)));
            startActivityForResult(imageCaptureIntent, 8192);
            isUploading = true;

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 提交工单异常
     *
     * @param workOrderId
     * @param ServiceNetworkID
     * @param desc
     * @param uId
     */
    private void submitOrder(String workOrderId, String ServiceNetworkID, String desc, String uId) {
        // The button is disabled and the loading dialog shown here; onFinished restores both after
        // success or failure.
        btn_submit.setClickable(false);
        showLoadingDialog();
        // Gson turns this raw map into the JSON body. ImgList carries the uploaded server paths,
        // not local files.
        Map map = new HashMap();
        map.put("workOrderID", workOrderId);
        map.put("UserID", uId);
        map.put("ServiceNetworkID", ServiceNetworkID);

        // When the earlier report has an ID, both that ID and its WorkProcessID are sent, so the
        // server gets the earlier report's IDs again. Both fields depend on the same ID check.
        if (!TextUtils.isEmpty(exceptionBean.getResultValue().getID())) {//本次传ID为上次的异常上报ID
            map.put("ID", exceptionBean.getResultValue().getID());
        }

        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        if (!TextUtils.isEmpty(exceptionBean.getResultValue().getID())) {//本次传的WorkProcessID 为上次的
            map.put("WorkProcessID", exceptionBean.getResultValue().getWorkProcessID());
        }

        map.put("Type", faultType);
        map.put("TypeName", faultTypeName);
        map.put("AbnormalMsg", descriptionEdit.getText().toString());
        map.put("ImgList", imageList);
        HttpRequestUtils.httpPostJson(ConstantValue.reportExceptionUrl, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                        JSONObject data = new JSONObject(result);
                        // Any ResultCode other than -1 counts as success and closes the screen,
                        // while -1 shows the server's ErrorMsg. A reply that is not valid JSON
                        // shows the failure toast, and a null result does nothing.
                        if (data.getInt("ResultCode") != -1) {
                            if (isFragmentIndexOrder) {
                                finish();

                            } else {
                                finish();

                            }
                        } else {

                            showToast(data.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("提交失败");
                    }

                }
            }

        });

    }

    // 统一隐藏弹窗逻辑
    private void dismissPhotoDialog() {
        // The reference is dropped after dismissing, and nothing happens when no dialog is
        // showing.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    /**
     * 修正图片方向
     *
     * @param file
     */
    private void rotateImage(File file) {
        // Rotation errors are only logged here, so the caller goes on to queue and upload the file
        // anyway.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded( mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 上传文件实现
     *
     * @param paths
     */
    private void uploadImages(ArrayList<String> paths) {
        // The form fields carry the organization, space, user and network IDs from preferences,
        // with the work order ID as correlationId. fileType and type are fixed values.
        Toast.makeText(this, R.string.Online_upload, Toast.LENGTH_SHORT).show();
        FileUploadUtils fup = new FileUploadUtils();
        Map map = new HashMap();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        map.put("correlationId", workOrderId);
        map.put("fileType", 1);
        map.put("type", 131);
        fup.upload(paths, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                if (ex != null) {
                    showToast(getString(R.string.Picture_upload_failure));
                }
            }

            // onFinished runs after both success and error. It hides the loading dialog, empties
            // the batch and unblocks the picker.
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                pendingPaths.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // With ResultCode 0, per-file results are read in order, and the loop
                        // stops at the first file whose Result is not 0, after showing its
                        // message. For example, if the second of three files fails, only the first
                        // path is kept. Each kept file's TipsMsg is also shown.
                        if (object.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean bean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> urls = new ArrayList<>();
                            for (int i = 0; i < bean.getResultValue().size(); i++) {
                                if (bean.getResultValue().get(i).getResult() != 0) {
                                    showToast(bean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                urls.add(bean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(bean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            // The new paths are appended, the adapter gets the whole list, and the
                            // grid is shown once it holds any image.
                            imageList.addAll(urls);
                            imageAdapter.setData(imageList);
                            if (imageList != null && imageList.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pendingPaths.clear();
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.Picture_upload_failure));
                    }
                }
            }
        });
    }

    /**
     * 压缩实现
     *
     * @param file
     */
    private void compressAndUpload(File file) {
        // The captured file is compressed at gear 3 under a timestamp name. On success the
        // compressed file is rotated, queued and uploaded. On error the loading dialog is hidden,
        // the busy flag cleared and a failure toast shown.
        Luban.get(this)
                .load(file)
                .putGear(3)  // 压缩级别
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        rotateImage(file);
                        pendingPaths.add(file.getAbsolutePath());
                        uploadImages(pendingPaths);

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        isUploading = false;
                        showToast(getString(R.string.Picture_upload_failure));
                    }
                }).launch();
    }

}
