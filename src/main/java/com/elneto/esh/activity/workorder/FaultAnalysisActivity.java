/*
 * Lets a user fill in and submit the fault analysis of a work order: fault category, description,
 * in- or out-of-warranty state, accessories, up to four photos and up to four file attachments.
 * initData loads the saved analysis over HTTP, and bindFaultAnalysis copies it into the views and
 * fields. Pickers started from onViewClicked return through onActivityResult, keyed by request
 * code. Chosen photos and files are uploaded at once, and the returned server paths are appended
 * to imageUrls and uploadFiles. submitFaultAnalysis posts everything to an edit or a create
 * endpoint and closes the screen when ResultCode is 0.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.workorder.FaultAccessoryAdapter;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.ImageUploadResult;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.FaultAnalysisBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The view fields are package-private so that the generated view binder in this package can assign
 * them.
 */
public class FaultAnalysisActivity extends BaseAnnotationActivity {
    LinearLayout ll_accessory;
    ExpendListView listAccessory;

    private FaultAccessoryAdapter accessoryAdapter;
    /**
     * Replaced wholesale by the loaded analysis and by the accessory picker's result. It is passed
     * back to the picker as the checked set and sent unchanged on submit.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();

    //图片选择相关
    MyGridView gridview_image;
    private GridImageAdapterFault imageAdapter;
    private AlertDialog dialog;
    private RxPermissions rxPermissions;
    /**
     * Set once the camera or album is launched. It is cleared by a cancelled result, a compression
     * error, or the end of an image upload. While it is set, both photo buttons refuse to start
     * another pick.
     */
    private boolean isProcessingImage = false; // 标记是否正在处理图片
    /**
     * Remaining slots are computed as maxImageCount minus imageUrls.size(); with 3 images already
     * uploaded, only 1 more can be picked.
     */
    private final int maxImageCount = 4;
    /**
     * Server URLs, both loaded and newly uploaded. The same list feeds the image grid, the detail
     * viewer and the submission.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Local paths queued for the next upload request. They are cleared when that request finishes,
     * so a finished batch is not sent again with the next photo.
     */
    private ArrayList<String> compressedImagePaths = new ArrayList<>();

    //文件选择相关
    MyGridView gridview_file;
    private GridSelectFileAdapter fileAdapter;
    private int maxFileCount = 4;
    /**
     * Newly uploaded entries take the form file name, a bar, then the returned server path. The
     * loaded analysis replaces the whole list.
     */
    private List<String> uploadFiles = new ArrayList<>();

    private Preferences preferences;
    private String workOrderId;
    private FaultAnalysisBean faultAnalysisBean;
    private String faultCategoryId;
    private String faultDescription;
    private String productCategoryId;
    private String guaranteedState; //0===未选择  1===保内  2===保外

    Button btn;
    ScrollEditText mEditText;
    TitleLayout tl;
    TextView mTextFaultCategory;
    TextView mTextRepairState;

    /**
     * Request code for the accessory picker, matched again in onActivityResult.
     */
    private final int chooseAccessoryRequestCode = 1002; //选择配件
    /**
     * Current fault category, passed to FaultCategoryActivity so it can show the existing choice.
     * It is recreated on every call to initRepairStateOptions.
     */
    private KeyValueBean selectedFaultCategory;
    Intent faultCategoryIntent;

    private DialogKeyValueSelectAdapter dialogAdapter;
    private List<KeyValueBean> repairStateOptions = new ArrayList<>(); // 在保状态字段集合
    /**
     * -1 means no row has been tapped in the currently open warranty dialog.
     */
    private int selectedStateIndex = -1;

    /**
     * Chooses the edit endpoint instead of the create endpoint when submitting.
     */
    private boolean isEdited;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fault_analysis;
    }

    @Override
    public void initData() {
        // Must run before loadFaultAnalysis, because it creates selectedFaultCategory, which
        // bindFaultAnalysis and the category result both write to. Passing "" leaves both options
        // unchecked.
        initRepairStateOptions(""); //初始化在保状态项
        rxPermissions = new RxPermissions(this);    //权限初始化
        // Used in the load URL, in the accessory picker extras and in the submitted record.
        workOrderId = getIntent().getStringExtra("workOrderID");
        preferences = new Preferences(this);
        isEdited = getIntent().getBooleanExtra("isEdited", false);  //是否是已经编辑过的
        loadFaultAnalysis();
    }

    @Override
    public void initView() {
        // Closing the title bar goes back to MainActivity with fragment_type 1 and finishes this
        // screen instead of just popping it.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener(){
            @Override
            public void onClose() {
                faultCategoryIntent = new Intent(mContext, MainActivity.class);
                faultCategoryIntent.putExtra("fragment_type", 1);
                startActivity(faultCategoryIntent);
                finish();
            }
        });
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);
        imageAdapter = new GridImageAdapterFault(this);

        gridview_image.setAdapter(imageAdapter);
        fileAdapter = new GridSelectFileAdapter(this);

        gridview_file.setAdapter(fileAdapter);
        accessoryAdapter=new FaultAccessoryAdapter(this);
        listAccessory.setAdapter(accessoryAdapter);
    }

    @Override
    public void addListneer() {
        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> paths) {


            }
        });
        accessoryAdapter.setAddBeijianListener(new FaultAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onAccessoriesChanged(ArrayList<AccessoryItemDetail> accessoryList) {

            }
        });
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> paths) {
                if (paths != null) {
                    int imageSize = paths.size();
                }
            }
        });
        // Any tap opens the full-screen viewer over the whole imageUrls list, starting at the
        // tapped position.
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detail = new Intent(mContext, ImageDetailActivity.class);
                detail.putExtra("ImageUrlList", imageUrls);
                detail.putExtra("Position", position);
                startActivity(detail);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same upload endpoint is used for images and for file attachments.
        final String type = ConstantValue.uploadResourceFilesUrl;
        // 1007 is the request code used when FaultCategoryActivity is started.
        if (requestCode == 1007 && resultCode == RESULT_OK && data != null) { //选择故障类别回调
            KeyValueBean faultCategory = data.getParcelableExtra("Data");
            if (faultCategory != null) {
                mTextFaultCategory.setText(faultCategory.getValue()); // 设置故障类别名称
                faultCategoryId = faultCategory.getKey(); // 设置故障类别ID
                // The shared bean is updated as well, so reopening the picker shows the new
                // choice.
                selectedFaultCategory.setKey(faultCategoryId);
                selectedFaultCategory.setChecked(true); // 设置为选中状态
                selectedFaultCategory.setValue(faultCategory.getValue());// 设置故障类别名称
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK && null != data) {  //选择照片完成回调
            // Album photos are rotated in place and queued without compression. A rotation failure
            // is only logged, and the photo is still uploaded. Picking two images, for example,
            // sends both paths in one request.
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    compressedImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(compressedImagePaths,type);
            }
        } else if (requestCode == chooseAccessoryRequestCode && resultCode == RESULT_OK && data != null) {  //选择配件回调
            ArrayList<AccessoryItemDetail> bjflList = data.getParcelableArrayListExtra("Data");
            // A null or empty result leaves the current accessories untouched, so the picker
            // cannot clear the list this way.
            if (bjflList != null && bjflList.size() > 0) {
                accessoryList.clear();
                accessoryList=bjflList;
                accessoryAdapter.setItems(accessoryList);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            File imageurl = new File(Constants.picturesDirectory, cameraImageName);
            showLoadingDialog();
            compressImage(imageurl);
        } else if (requestCode == 4659 && resultCode == RESULT_OK && null != data) {  //选择文件回调
            Uri uri = data.getData();
            String filePath = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File file = new File(filePath);
            // 8 * 1024 * 1024 is 8,388,608 bytes; larger files are rejected before any upload.
            if (file.length() > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            // A fresh one-element list is used because the upload callback pairs each returned
            // path, by index, with this list to get the display name.
            pendingFilePaths = new ArrayList<>();
            pendingFilePaths.add(filePath);
            if (pendingFilePaths != null && pendingFilePaths.size() != 0) {
                uploadFiles(pendingFilePaths,type);
            }
        }
        // This check runs after the branches above: a cancelled camera or album result ends
        // processing. Successful results leave the flag set for the upload callbacks to clear.
        if ((requestCode == 2000 || requestCode == 8192) && resultCode != RESULT_OK) {
            // 取消拍照或选图时解除处理中标记
            isProcessingImage = false;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_accessory://配件
                Intent ToAccessoryListIntent = new Intent(mContext, ChooseAccessoryActivity.class);
                // The current accessories are sent so the picker can pre-check them.
                ToAccessoryListIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                ToAccessoryListIntent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(ToAccessoryListIntent, chooseAccessoryRequestCode);
                break;
            case R.id.textFaultCategory://选择故障类别
                faultCategoryIntent = new Intent(mContext, FaultCategoryActivity.class);
                faultCategoryIntent.putExtra("productCategoryIdFlag", productCategoryId);
                faultCategoryIntent.putExtra(FaultCategoryActivity.itemFlag, selectedFaultCategory);
                startActivityForResult(faultCategoryIntent, 1007);
                break;
            case R.id.textRepairState://在保状态
                showRepairStateDialog(repairStateOptions, "在保状态");
                break;
            case R.id.btn_PhotoGraph://点击从相机相册选择照片
                showAddPhotoDialog();
                break;
            case R.id.btnFile://加附件
                // The file count is checked here and again in chooseFile after the permission is
                // granted. With 4 attachments, neither check lets the picker open.
                if (uploadFiles.size() >= maxFileCount) {
                    showToast("附件最大选择数4");
                    return;
                }
                chooseFile();
                break;
            case R.id.btn://提交故障分类
                // Validation runs in order: category, then description, then warranty state. The
                // first failure shows a toast and stops the submission.
                if (TextUtils.isEmpty(faultCategoryId)) {
                    showToast("请选择故障类别");
                    return;
                } else {
                    // The description is read from the editor at submit time, overwriting the
                    // value loaded from the server.
                    faultDescription = mEditText.getText().toString();
                    if (TextUtils.isEmpty(faultDescription)) {
                        showToast("请输入故障描述");
                        return;
                    }
                    // Only "0" blocks the submission. Comparing against the literal avoids a null
                    // dereference when no state was loaded.
                    if ("0".equals(guaranteedState)) {
                        showToast("请选择保内保外");
                    } else {
                        if (CommonUtil.isNotRapidClick()) {
                            submitFaultAnalysis();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the two options with keys "1" and "2". Only a matching argument checks one of them,
     * so "" or "0" leaves both unchecked. The argument must not be null. The method also replaces
     * selectedFaultCategory with a fresh, empty bean.
     */
    private void initRepairStateOptions(String repairWarrantyState) {
        repairStateOptions.clear();
        KeyValueBean repairableBean = new KeyValueBean();
        repairableBean.setKey("1");
        repairableBean.setValue("保内");

        KeyValueBean scrappedBean = new KeyValueBean();
        scrappedBean.setKey("2");
        scrappedBean.setValue("保外");

        if (repairWarrantyState.equals("1")) {
            repairableBean.setChecked(true);
            scrappedBean.setChecked(false);
        } else if (repairWarrantyState.equals("2")) {
            scrappedBean.setChecked(true);
            repairableBean.setChecked(false);
        }
        repairStateOptions.add(repairableBean);
        repairStateOptions.add(scrappedBean);
        selectedFaultCategory = new KeyValueBean();
    }

    private void loadFaultAnalysis() {
        // workOrderId is appended directly after the base URL, followed by userId,
        // serviceNetworkId and serviceNetworkType as further query parameters.
        String url = ConstantValue.getFaultAnalysisByWorkOrderIdUrl + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The loaded lists replace the local fields instead of being merged, and those
                // same list objects are handed to the adapters and later appended to by uploads.
                faultAnalysisBean = new Gson().fromJson(result, FaultAnalysisBean.class);
                productCategoryId=faultAnalysisBean.getResultValue().getProductCategoryID();
                accessoryList=faultAnalysisBean.getResultValue().getAccessorys();
                accessoryAdapter.setItems(accessoryList);
                uploadFiles=faultAnalysisBean.getResultValue().getUploadFiles();
                fileAdapter.setData(uploadFiles);
                imageUrls=faultAnalysisBean.getResultValue().getUploadImgs();
                imageAdapter.setData(imageUrls);
                bindFaultAnalysis(faultAnalysisBean.getResultValue());
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }
        });
    }

    private void submitFaultAnalysis() {
        // A null bean means the load never succeeded, and the submission needs its record ID.
        if (faultAnalysisBean == null) {
            showErrToast();
            return;
        }
        // The button stays disabled until onFinished re-enables it, so a second submission cannot
        // start while one is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        // A new bean is built instead of editing the loaded one. Only the record ID comes from the
        // load; the user and network IDs come from preferences.
        FaultAnalysisBean.ResultValueBean upLoadFaultAnalysis=new FaultAnalysisBean.ResultValueBean();
        upLoadFaultAnalysis.setID(faultAnalysisBean.getResultValue().getID());
        upLoadFaultAnalysis.setServiceSpaceID(preferences.getServiceSpaceId());
        upLoadFaultAnalysis.setServiceNetworkID(preferences.getServiceNetworkId());
        upLoadFaultAnalysis.setUserID(preferences.getUserId());
        upLoadFaultAnalysis.setWorkOrderID(workOrderId);
        upLoadFaultAnalysis.setAccessorys(accessoryList);
        upLoadFaultAnalysis.setUploadFiles(uploadFiles);
        upLoadFaultAnalysis.setUploadImgs(imageUrls);
        upLoadFaultAnalysis.setDescription(faultDescription);
        upLoadFaultAnalysis.setFaultCategoryID(faultCategoryId);
        upLoadFaultAnalysis.setGuaranteedState(guaranteedState);
        String url;
        if (isEdited) {
            url = ConstantValue.editFaultAnalysisUrl;
        } else {
            url = ConstantValue.faultAnalysisUrl;
        }
        HttpRequestUtils.httpPostJson(url, upLoadFaultAnalysis, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On ResultCode 0 the screen closes. Any other code shows the server's
                    // ErrorMsg and keeps the screen open. Unparsable JSON is only logged.
                    if (resultCode == 0) {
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
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 在点击照相时，检查权限
     */
    private void checkCameraPermission() {
        // requestEach emits one result per permission. The camera opens only on the CAMERA grant,
        // and each denied permission shows its own toast, so denying both shows two.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(FaultAnalysisActivity.this, getString(R.string.require_permission), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Set by openCamera and read in onActivityResult to locate the captured file.
     */
    private String cameraImageName;

    private void showAddPhotoDialog() {
        View addPhotoDialogView = LayoutInflater.from(this).inflate(R.layout.photo_add_item_dialog, null);
        addPhotoDialogView.findViewById(R.id.btn_PhotoGraph).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed first, so it closes even when the action is refused.
                dismissDialog();
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                // For example, with 4 images already present selectCount is 0, and the limit toast
                // is shown.
                int selectCount = maxImageCount - imageUrls.size();
                if (selectCount > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        addPhotoDialogView.findViewById(R.id.btn_AlbumSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                int selectCount = maxImageCount - imageUrls.size();
                if (selectCount > 0) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (permission.granted) {
                                    if (permission.name
                                            .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                        // The limit is recomputed when the permission is granted,
                                        // using the current count of uploaded images.
                                        intent.putExtra("limit", maxImageCount - imageUrls.size());
                                        startActivityForResult(intent, 2000);
                                        isProcessingImage = true;
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.require_storage_permission), Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(addPhotoDialogView);
        dialog.show();
    }

    private void openCamera() {
        // The timestamp keeps each capture under its own file name in the pictures directory.
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage nothing happens, and isProcessingImage stays false.
        boolean sdIsExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdIsExist) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The content Uri goes out as EXTRA_OUTPUT, so the camera app writes the full
                // image to this file.
                Uri uri = FileUriHelper.getUriForFile(FaultAnalysisActivity.this,
                        new File(Constants.picturesDirectory, cameraImageName));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, 8192);
                // The flag is set only after the camera starts; if an exception is thrown first,
                // it is just logged and the flag stays false.
                isProcessingImage = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ArrayList<String> pendingFilePaths = new ArrayList<>();

    private void chooseFile() {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
            if (permission.granted) {
                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The count is rechecked because the permission callback may run after the
                    // list has changed.
                    if ((maxFileCount - uploadFiles.size() > 0)) {
                        //选择手机上添加入口
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any MIME type is accepted; CATEGORY_OPENABLE limits results to content
                        // that can be opened as a stream.
                        intent.setType("*/*");//无类型限制
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                    } else {
                        showToast("已超出最多上传数量");
                    }
                }
            } else {
                Toast.makeText(FaultAnalysisActivity.this, getString(R.string.permission_read), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shared by the photo dialog and the warranty dialog, since both use the same dialog field. It
     * nulls the field after dismissing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void uploadFiles(ArrayList<String> filePaths,String  uploadUrl) {
        showLoadingDialog(); // 显示加载进度条
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(filePaths, uploadUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            ImageUploadResult loadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            List<String> responseFilePaths = loadResult.getResultValue();
                            // Returned paths are paired with pendingFilePaths by index. Each entry
                            // is FileUtils.getFileName of the local path, a bar, then the returned
                            // path.
                            for (int i = 0; i < responseFilePaths.size(); i++) {
                                StringBuffer uploadFilePath = new StringBuffer();
                                uploadFilePath.append(FileUtils.getFileName(pendingFilePaths.get(i))).append("|").append(responseFilePaths.get(i));
                                uploadFiles.add(uploadFilePath.toString());
                            }
                            fileAdapter.setData(uploadFiles);
                        } else {
                            showToast(getString(R.string.image_upload_error));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Pending paths are cleared after any non-null response, whether or not it
                    // parsed or reported success.
                    pendingFilePaths.clear();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.image_upload_error));
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Shows no loading dialog itself; callers show it before calling. It sends every path queued
     * in filePaths as one request.
     */
    private void uploadImages(ArrayList<String> filePaths,String  uploadUrl) {
        Toast.makeText(this, R.string.uploading_images, Toast.LENGTH_SHORT).show();

        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(filePaths,uploadUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            List<String> responseImageUrls = imageUploadResult.getResultValue();

                            // New URLs are appended, so images uploaded earlier stay in the grid
                            // and in the submission.
                            imageUrls.addAll(responseImageUrls);
                            imageAdapter.setData(imageUrls);

                            if (imageUrls != null && imageUrls.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            compressedImagePaths.clear();
                            showToast(getString(R.string.image_upload_error));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.image_upload_error));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Clearing here covers success, server error and network failure. Resetting the
                // flag lets the photo buttons start a new pick.
                compressedImagePaths.clear(); // 清除压缩后的图片路径
                isProcessingImage = false;
            }
        });
    }

    private void compressImage(File imageFile) {
        final String type = ConstantValue.uploadResourceFilesUrl;
        // The compressed copy gets a timestamp file name, so the camera original is left as it is.
        Luban.get(this).load(imageFile).putGear(3).setFilename("" + System.currentTimeMillis()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Rotation is fixed on the compressed file before it is queued and uploaded.
                fixImageDegree(file);
                compressedImagePaths.add(file.getAbsolutePath());
                uploadImages(compressedImagePaths,type);


            }

            @Override
            public void onError(Throwable e) {
                // A compression failure ends processing without any upload, so the user can retry.
                hideLoadingDialog();
                isProcessingImage = false;
            }
        }).launch();
    }



    private void bindFaultAnalysis(FaultAnalysisBean.ResultValueBean resultValueBean) {
        // Accessory visibility comes from the loaded record. The caller passes that same record as
        // resultValueBean.
        if(faultAnalysisBean.getResultValue().isHasAccessory()){
            ll_accessory.setVisibility(View.VISIBLE);
            listAccessory.setVisibility(View.VISIBLE);
        } else {
            ll_accessory.setVisibility(View.GONE);
            listAccessory.setVisibility(View.GONE);
        }
        guaranteedState = resultValueBean.getGuaranteedState();
        if ("0".equals(guaranteedState)) {
            mTextRepairState.setText("");
        } else {
            // "1" shows the in-warranty label, and any other value shows the out-of-warranty
            // label.
            mTextRepairState.setText(guaranteedState.equals("1") ? "保内" : "保外");
            // This also recreates selectedFaultCategory, which is why the category is applied
            // further below and not before this call.
            initRepairStateOptions(guaranteedState);
        }

        mTextFaultCategory.setText(resultValueBean.getFaultCategoryName());
        faultCategoryId = resultValueBean.getFaultCategoryID();
        faultDescription = resultValueBean.getDescription();
        mEditText.setText(faultDescription);
        // The selection is seeded only when a category was loaded, so the picker opens without a
        // preset choice otherwise.
        if (!TextUtils.isEmpty(faultCategoryId)) {
            selectedFaultCategory.setKey(faultCategoryId);
            selectedFaultCategory.setValue(resultValueBean.getFaultCategoryName());
            selectedFaultCategory.setChecked(true);
        }
    }

    private void fixImageDegree(File imageFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 在保状态Dialog选择器，点击取消时不改变已选项
    private void showRepairStateDialog(List<KeyValueBean> options, String title) {
        // Reset so that a tap from an earlier, cancelled dialog is not applied by this dialog's
        // confirm.
        selectedStateIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView, so the custom layout replaces the alert's own
        // content in an already created window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);

        //添加自定义布局
        dialog.setContentView(R.layout.key_value_select_dialog_form);
        ListView repairStateListView = dialog.getWindow().findViewById(R.id.lv_SelectList);
        TextView dialogTitle = dialog.getWindow().findViewById(R.id.dialogTitle);
        TextView dialogConfirm = dialog.getWindow().findViewById(R.id.dialogConfirm);
        TextView dialogEmptyShow = dialog.getWindow().findViewById(R.id.dialogEmptyShow);
        if (options.size() > 0) {
            dialogEmptyShow.setVisibility(View.GONE);
            repairStateListView.setVisibility(View.VISIBLE);
        } else {
            dialogEmptyShow.setVisibility(View.VISIBLE);
            repairStateListView.setVisibility(View.GONE);
            dialogEmptyShow.setText("您还没有添加在保状态");
        }
        dialogTitle.setText(title);
        repairStateListView.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.diallogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Only applies when a row was tapped. All options are unchecked before the chosen
                // one is checked, so the next dialog opens with it marked. Tapping row 1, for
                // example, sets guaranteedState to "2".
                if (selectedStateIndex != -1) {
                    guaranteedState = options.get(selectedStateIndex).getKey();
                    mTextRepairState.setText(options.get(selectedStateIndex).getValue());
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedStateIndex).setChecked(true); // 更新已选项
                    selectedStateIndex = -1;
                }
            }
        });
        repairStateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's map is rebuilt from the options before the tapped position is
                // marked, so only one row shows as selected.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedStateIndex = position;
            }
        });
    }
}
