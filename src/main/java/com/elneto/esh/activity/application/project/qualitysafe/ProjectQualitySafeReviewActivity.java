/*
 * Screen for recording a follow-up review of a quality/safety record, whose id comes from the "id"
 * intent extra. initData loads the record into reviewBean and shows its check-stage and
 * after-stage images read-only. Photos from the album or camera pass through pendingImagePaths
 * into uploadImages, and the returned server paths collect in uploadImgs. Attachments pass through
 * selectedFilePaths into uploadAttachments and collect in uploadFiles as "name|serverPath".
 * submitReview copies both lists, the chosen solved state and the two text fields into reviewBean
 * and posts it as JSON. The imageProcessing flag blocks new image picks while a pick or upload is
 * in flight.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.workorder.GridImageNoDelAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.project.qualitysafe.ProjectQualitySafeReviewBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProjectQualitySafeReviewActivity extends BaseAnnotationActivity {
    ScrollEditText et_des;
    ScrollEditText et_remark;
    MyGridView gridview_image;
    MyGridView gridview_file;
    Button btn;
    TextView tv_state;
    TitleLayout tl;
    MyGridView gridview_image_before;
    MyGridView gridview_image_after;
    /**
     * Editable grid showing uploadImgs, the server paths of photos added on this screen.
     */
    private GridImageAdapterFault imageAdapter;
    /**
     * Read-only grids for the record's existing check-stage and after-stage images. Their delete
     * icons are hidden in initView.
     */
    private GridImageNoDelAdapterFault beforeImageAdapter;
    private GridImageNoDelAdapterFault afterImageAdapter;
    private RxPermissions rxPermissions;
    /**
     * Set by openCamera and read again when request code 8192 returns, to locate the captured
     * file.
     */
    private String photoFileName;//拍照返回的原图路径
    /**
     * Set when the album picker or camera is launched. Cleared when the upload finishes, when
     * compression fails, or when any activity result comes back without RESULT_OK.
     */
    private boolean imageProcessing = false;//照片正在处理中
    //付件
    private GridSelectFileAdapter fileAdapter;//文件
    private String reviewId;
    /**
     * The remaining photo slots are maxImageCount minus uploadImgs.size(). For example, with 3
     * images uploaded, one slot is left.
     */
    private final int maxImageCount = 4; //最大发送图片数量
    private ArrayList<String> uploadImgs = new ArrayList<>();//从服务器获取的数据

    /**
     * Local paths waiting to be sent. uploadImages clears it in onFinished, so each batch is sent
     * once.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();//待上传的图片的地址

    private int maxFileCount = 4; //最大上传附件数量
    /**
     * Entries have the form "localFileName|serverPath". They are shown by fileAdapter and sent
     * as-is in submitReview.
     */
    private List<String> uploadFiles = new ArrayList<>();
    /**
     * Local paths of the attachment currently being uploaded. Cleared once the server replies.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Two options: key "1" (solved) and key "2" (unsolved). The checked flags record the current
     * choice.
     */
    private List<KeyValueBean> stateOptions = new ArrayList<>();
    /**
     * Row tapped in the open state dialog, or -1 when nothing has been tapped. The choice only
     * applies on confirm.
     */
    private int selectedOptionIndex = -1;
    /**
     * Key of the chosen option. It starts as "1" to match initStateOptions("1") and becomes the
     * boolean isSolved in submitReview.
     */
    private String solvedState = "1";

    private ArrayList<String> beforeImages = new ArrayList<>();//从服务器获取的数据
    private ArrayList<String> afterImages = new ArrayList<>();//从服务器获取的数据

    /**
     * Null until loadReviewDetail succeeds. submitReview refuses to post while it is null.
     */
    private ProjectQualitySafeReviewBean.ResultValueBean reviewBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_quality_safe_review;
    }

    @Override
    public void addListneer() {
        // addListneer uses adapters created in initView, so initView must have run before it.
        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> newImages) {

            }
        });
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {

            @Override
            public void onImageDeleted(List<String> currentImages) {
                if (currentImages != null) {
                    int size = currentImages.size();

                }
            }
        });
        //点击查看大图
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the whole list plus the tapped index so the detail screen can open at
                // that image. uploadImgs is the same list the adapter displays, so the positions
                // match.
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", uploadImgs);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
        //点击查看大图
        gridview_image_before.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", beforeImages);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
        //点击查看大图
        gridview_image_after.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", afterImages);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Marks "solved" as checked so the dialog's initial state agrees with solvedState's
        // default of "1".
        initStateOptions("1");
        rxPermissions = new RxPermissions(this);
        // reviewId is used as qualitySecurityId in the detail URL, as correlationId in both upload
        // forms, and as the record id on submit.
        reviewId = getIntent().getStringExtra("id");
        loadReviewDetail();

    }

    @Override
    public void initView() {
        // Closing goes to MainActivity and finishes this screen, rather than simply going back.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                });
        et_des.requestFocus();
        et_des.setFocusableInTouchMode(true);
        et_des.setFocusable(true);
        et_des.setCursorVisible(true);
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        //初始化图片文件显示adapter
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
        //初始化文件附件显示Adapter
        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);

        beforeImageAdapter = new GridImageNoDelAdapterFault(this);
        // These grids show images that already belong to the record, so deleting is disabled.
        beforeImageAdapter.setDeleteVisible(false);
        gridview_image_before.setAdapter(beforeImageAdapter);

        afterImageAdapter = new GridImageNoDelAdapterFault(this);
        afterImageAdapter.setDeleteVisible(false);
        gridview_image_after.setAdapter(afterImageAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the request code used by the album picker in showAddImageDialog.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            //添加图片
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    // Each picked path is queued and rotated upright in place before the whole
                    // batch is uploaded. A rotation failure is only logged, and the image is still
                    // queued.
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
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            //拍照
            File photoFile = new File(Constants.picturesDirectory, photoFileName);
            // 8192 is the camera request code from openCamera. The file is rebuilt from the same
            // directory and photoFileName that were given to the camera.
            showLoadingDialog();
            compressAndUpload(photoFile);
        } else if (requestCode == 4659 && resultCode == RESULT_OK &&
                data != null) {
            // 4659 is chooseFile's request code. The returned content Uri is turned into a
            // filesystem path, and an unresolvable Uri is ignored.
            String filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) return;
            File file = new File(filePath);
            // The limit is 8 * 1024 * 1024 = 8,388,608 bytes. A 9 MB file is rejected with a toast
            // before any upload.
            if (file.length() > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                // A fresh single-element list is used, so each chosen file is uploaded on its own.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(filePath);
                if (selectedFilePaths == null || selectedFilePaths.size() == 0) {
                    return;
                }
                uploadAttachments(selectedFilePaths);
            }
        } else if (resultCode != RESULT_OK) {
            // A cancelled album or camera result would otherwise leave imageProcessing set and
            // block further picks.
            imageProcessing = false;
        }
    }

    /**
     * Handles the four views wired up by the ViewBinder, dispatching on their ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // submitReview runs only when CommonUtil.isNotRapidClick returns true.
                // submitReview also disables the button itself.
                if (CommonUtil.isNotRapidClick()) {

                    submitReview();
                }
                break;
            case R.id.ll_add_image:

                showAddImageDialog();
                break;
            case R.id.ll_add_files:
                // The attachment limit is checked here and again in chooseFile after permission is
                // granted.
                if (uploadFiles.size() >= maxFileCount) {
                    showToast("附件最大选择数4");
                } else {
                    //选择文件
                    chooseFile();
                }
                break;
            case R.id.ll_state:
                showStateDialog(stateOptions, "问题是否解决");

                break;
        }
    }

    /**
     * 上传文件附件
     */

    private void uploadAttachments(final ArrayList<String> files) {
        // The loading dialog is hidden in onFinished, whatever the outcome.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploadingfile, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        // Same form as uploadImages except fileType 0, and the result is routed to uploadFiles
        // instead of uploadImgs.
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        map.put("correlationId", reviewId);
        map.put("fileType", 0);
        map.put("type", 310);
        fileUploadUtils.upload(files, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.pleaserefileuploadfile));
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
                        JSONObject object = new JSONObject(result);
                        // ResultCode 0 means the request succeeded. Each item then carries its own
                        // Result, and the first non-zero one stops the loop, so filePaths holds
                        // only the items before that failure.
                        if (object.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean bean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();
                            for (int i = 0; i < bean.getResultValue().size(); i++) {
                                if (bean.getResultValue().get(i).getResult() != 0) {
                                    showToast(bean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filePaths.add(bean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(bean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            // Server paths are paired with local names by index. For example,
                            // local "/sdcard/a.pdf" with server path "p" becomes "a.pdf|p".
                            for (int i = 0; i < filePaths.size(); i++) {
                                StringBuffer sbbuf = new StringBuffer();
                                sbbuf.append(FileUtils.getFileName(selectedFilePaths.get(i))).append("|").append(filePaths.get(i));
                                uploadFiles.add(sbbuf.toString());
                            }
                            fileAdapter.setData(uploadFiles);
                        } else {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.pleaserefileuploadfile));
                    }
                    // Cleared after any non-null reply, whether success, server error or parse
                    // failure.
                    selectedFilePaths.clear();
                }
            }
        });
    }

    /**
     * Rebuilds the list from scratch each call, so calling it again does not add duplicate
     * options.
     */
    private void initStateOptions(String id) {
        stateOptions.clear();
        KeyValueBean whbean = new KeyValueBean();
        whbean.setKey("1");
        whbean.setValue("已解决");
        KeyValueBean check_passbean = new KeyValueBean();
        check_passbean.setKey("2");
        check_passbean.setValue("未解决");
        if (id.equals("1")) {
            whbean.setChecked(true);
            check_passbean.setChecked(false);
        } else if (id.equals("2")) {
            check_passbean.setChecked(true);
            whbean.setChecked(false);
        }
        stateOptions.add(whbean);
        stateOptions.add(check_passbean);
    }

    private void loadReviewDetail() {
        // The serviceSpaceId is appended directly after the base constant, followed by further
        // "&name=value" pairs, so the constant must already end with the first query parameter's
        // name.
        String url = ConstantValue.getCreateQualitySecurityCheckUrl + getPreferences().getServiceSpaceId() + "&qualitySecurityId=" + reviewId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed straight into the bean, without the ResultCode check used
                // elsewhere.
                ProjectQualitySafeReviewBean bean = new Gson().fromJson(result, ProjectQualitySafeReviewBean.class);
                reviewBean = bean.getResultValue();
                // The grid is hidden when the record has no check-stage images. Otherwise it is
                // filled from beforeImages.
                beforeImages.addAll(reviewBean.getCheckUploadImgs());
                if (beforeImages.size() == 0) {
                    gridview_image_before.setVisibility(View.GONE);
                } else {
                    gridview_image_before.setVisibility(View.VISIBLE);
                    beforeImageAdapter.setData(beforeImages);
                }
                // Same handling for the after-stage images.
                afterImages.addAll(reviewBean.getAfterUploadImgs());
                if (afterImages.size() == 0) {
                    gridview_image_after.setVisibility(View.GONE);
                } else {
                    gridview_image_after.setVisibility(View.VISIBLE);
                    afterImageAdapter.setData(afterImages);
                }


            }
        });
    }

    private void submitReview() {
        // Guards against submitting before the detail load has filled reviewBean.
        if (reviewBean == null) {
            showErrToast();
            return;
        }
        // The button stays disabled until onFinished re-enables it, so a second post cannot start
        // while one is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        reviewBean.setQualitySecurityID(reviewId);
        // Key "1" becomes true and any other key becomes false. For example, choosing "未解决" (key
        // "2") sends isSolved false.
        reviewBean.setIsSolved(solvedState.equals("1") ? true : false);
        reviewBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        reviewBean.setServiceNetWorkID(getPreferences().getServiceNetworkId());
        reviewBean.setUserid(getPreferences().getUserId());
        reviewBean.setCreateID(getPreferences().getUserId());
        // The upload lists are set by reference. Everything else reviewBean received from the
        // detail load is also serialized into the post.
        reviewBean.setUploadImgs(uploadImgs);
        reviewBean.setUploadFiles(uploadFiles);
        reviewBean.setDescription(et_des.getText().toString());
        reviewBean.setRemark(et_remark.getText().toString());
        HttpRequestUtils.httpPostJson(ConstantValue.createQualitySecurityCheckUrl, new Gson().toJson(reviewBean), new HttpCommonCallBackListener() {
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

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        // The screen closes only on ResultCode 0. Otherwise the server's ErrorMsg
                        // is shown and the user can retry.
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 权限检查
     **/
    private void checkCameraPermission() {
        // requestEach emits one result per permission. Any denial shows a toast, and the camera
        // opens on the CAMERA grant. So if CAMERA is granted but storage is denied, the camera
        // still opens and the toast also appears.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.thenoaccesspermission), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        //相机权限获取成功
                        openCamera();
                    }
                });
    }

    private void showAddImageDialog() {

        // In this dialog layout, id ll_add_image is the camera option and tv_pic is the album
        // option.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_add_image, null);
        inflate.findViewById(R.id.ll_add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it is closed even when the pick is refused.
                dismissDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后！");
                } else {
                    if (maxImageCount - uploadImgs.size() > 0) {
                        checkCameraPermission();
                    } else {
                        showToast("照片数量已达上限！");
                    }
                }
            }
        });
        inflate.findViewById(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后！");
                } else {
                    if (maxImageCount - uploadImgs.size() > 0) {
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(permission -> {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.caninaccesstheaccessstoragepermission), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                        // The picker limit is the number of free slots. For
                                        // example, 4 - 1 uploaded = 3 more images.
                                        intent.putExtra("limit", maxImageCount - uploadImgs.size());
                                        startActivityForResult(intent, 2000);
                                        // The flag is set only once the picker has actually been
                                        // launched.
                                        imageProcessing = true;
                                    }
                                });
                    } else {
                        showToast("照片数量已达上限！");
                    }
                }
            }
        });
        // The dialog is stored in the shared field so dismissDialog can close it from either
        // option.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(inflate);
        dialog.show();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // A timestamped name gives each capture its own file.
        photoFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // When external storage is not mounted, nothing is launched and imageProcessing stays
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                //创建文件目录
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File picFile = new File(Constants.picturesDirectory, photoFileName);
                // The camera writes the full-size image to this file instead of returning a
                // thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, picFile));
                //打开相机
                startActivityForResult(intent, 8192);
                imageProcessing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showStateDialog(List<KeyValueBean> mDataList, String title) {
        // The index is reset on each open, so an earlier unconfirmed tap cannot carry over.
        selectedOptionIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // show is called before setContentView, so the custom layout replaces the dialog's default
        // content. The views are looked up in the window afterwards.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueSelectAdapter(this, mDataList);
        dialog.setContentView(R.layout.dialog_normal);
        ListView lv_data = (ListView) dialog.getWindow().findViewById(R.id.lv_data);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);
        // An empty option list shows the placeholder text instead of the list.
        if (mDataList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            lv_data.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            lv_data.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加数据");
        }
        tv_title.setText(title);
        lv_data.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Confirming without tapping a row leaves solvedState and the label unchanged.
                if (selectedOptionIndex != -1) {
                    solvedState = mDataList.get(selectedOptionIndex).getKey();
                    tv_state.setText(mDataList.get(selectedOptionIndex).getValue());
                    // The checked flags are moved to the confirmed row, so reopening the dialog
                    // shows the new choice.
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setChecked(false);
                    }
                    mDataList.get(selectedOptionIndex).setChecked(true);
                    selectedOptionIndex = -1;
                }
            }
        });
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is marked in the adapter's selection map and redrawn. Only
                // selectedOptionIndex decides what confirm applies.
                keyValueAdapter.initViewMap(mDataList);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }

    /**
     * 校正图片角度，使图片变正
     */
    private void fixImageRotation(File imageFile) {
        // A rotation failure is only logged, and the file is uploaded as it is.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        // The field is nulled after dismissing, so later calls do nothing until a new dialog is
        // created.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /***
     * 选择文件
     */
    private void chooseFile() {

        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.noaccessstoragepermission), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        // The free attachment slots are rechecked after the permission callback,
                        // before the picker opens.
                        int maxFileSize = maxFileCount - uploadFiles.size();
                        if (maxFileSize > 0) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                        } else {
                            showToast("已超出最多上传数量");
                        }

                    }
                });

    }

    /**
     * 压缩后上传图片
     */
    private void compressAndUpload(File photoFile) {
        // Luban compresses the photo asynchronously at THIRD_GEAR and writes a new file named by
        // timestamp. The upload starts from onSuccess.
        Luban.get(this).load(photoFile)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The rotation is fixed on the compressed output, which is the file that
                        // gets uploaded.
                        fixImageRotation(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, uploadImages never runs, so the loading dialog and
                        // imageProcessing must be reset here.
                        hideLoadingDialog();
                        imageProcessing = false;
                    }
                }).launch();
    }

    /**
     * 多张图片上传
     *
     * @param imagePaths 图片路径
     */
    private void uploadImages(ArrayList<String> imagePaths) {
        Toast.makeText(this, R.string.uploadingpicture, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        map.put("correlationId", reviewId);
        // fileType 1 is the only form difference from uploadAttachments.
        map.put("fileType", 1);
        map.put("type", 310);
        fileUploadUtils.upload(imagePaths, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.pleaserefileuploadfile));
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The queue and the processing flag are reset whatever the outcome, so a failed
                // batch is not resent and picking is unblocked.
                pendingImagePaths.clear();
                imageProcessing = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean bean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();
                            for (int i = 0; i < bean.getResultValue().size(); i++) {
                                if (bean.getResultValue().get(i).getResult() != 0) {
                                    showToast(bean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filePaths.add(bean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(bean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            // Only items before the first per-item failure are appended.
                            // uploadImgs only grows on this screen.
                            uploadImgs.addAll(filePaths);
                            imageAdapter.setData(uploadImgs);
                            // Makes the grid visible once at least one image has been uploaded.
                            if (uploadImgs != null && uploadImgs.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }

                        } else {
                            pendingImagePaths.clear();
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.pleaserefileuploadfile));
                    }
                }
            }
        });
    }
}
