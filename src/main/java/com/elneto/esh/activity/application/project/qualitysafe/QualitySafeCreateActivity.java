/*
 * Screen for creating or editing a quality and safety rectification record with title, content,
 * remark, discipline, project, deadline and up to four photos. initData reads the id, projectId
 * and isEdit extras, and a non-empty id or projectId triggers loadDetail. loadDetail fetches the
 * record into createBean, and fillViews copies it into the form. Photos come from the camera
 * (request 8192, compressed first) or the album (request 2000). They are uploaded by uploadImages,
 * which appends the returned server paths to imageUrls; the grid shows that list and submit sends
 * it. On submit the form is validated, copied into createBean and posted as JSON to the create or
 * edit URL, depending on isEdit.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.activity.application.project.materialplan.MateriaManageChooseProjectActivity;
import com.elneto.esh.activity.application.project.project.ProjectChooseSpecialtyActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.domain.application.project.qualitysafe.QualitySafeCreateBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.DatePickerDialog;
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
import org.xutils.common.Callback;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 质量安全现场整改
 */
public class QualitySafeCreateActivity extends BaseAnnotationActivity {

    /**
     * Left package-private because the generated view binder assigns these fields directly.
     */
    EditText et_title;
    EditText et_content;
    EditText et_remark;
    TextView tv_discipline;
    TextView tv_date;
    TextView tv_project_name;
    MyGridView gridview_image;
    Button btn;
    TitleLayout tlayout;
    private RxPermissions rxPermissions;
    private String projectId;
    private String recordId;
    private String disciplineNumber;
    /**
     * Set when a projectId arrives with the intent; onViewClicked then refuses to open the project
     * chooser.
     */
    private boolean isProjectLocked;
    /**
     * The same pattern formats the picked deadline into tv_date and parses it back to preset the
     * picker, so the text is always yyyy-MM-dd or empty.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private boolean isEdit;
    /**
     * Request body for submit; loadDetail replaces the whole object, and the discipline chooser
     * updates two of its fields immediately.
     */
    private QualitySafeCreateBean.ResultValueBean createBean = new QualitySafeCreateBean.ResultValueBean();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_safe_create;
    }

    @Override
    public void addListneer() {
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> deleteImage) {
                if (deleteImage != null) {
                    deleteImage.size();
                }
            }
        });
        // imageAdapter is given imageUrls itself, so the tapped position indexes the same list
        // passed to the viewer.
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * Three cases: an id means edit mode with a detail load; no id but a projectId loads once with
     * an empty Id to prefill and locks the project; neither only hides the loading dialog.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        recordId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("projectId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (!TextUtils.isEmpty(recordId)) {
            tlayout.setTitle("编辑质量安全");
            loadDetail();
        } else {
            tlayout.setTitle("新建质量安全");
            // Normalised to an empty string so the Id query parameter and the upload correlationId
            // never carry a null.
            recordId = "";
            hideLoadingDialog();
        }
        //选择项目后，项目就不能改了
        if (TextUtils.isEmpty(projectId)) {
            projectId = "";
        } else {
            isProjectLocked = true;
            // Skipped when an id is present because the edit branch above already called
            // loadDetail.
            if (TextUtils.isEmpty(recordId)) {
                loadDetail();
            }
        }

    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // addListneer dereferences imageAdapter, so it depends on initView having run first.
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
    }

    //学科专业
    private final int disciplineRequestCode = 4113;

    /**
     * Dispatches on request code: 2000 album, 8192 camera, disciplineRequestCode for discipline,
     * 1007 for project.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Each selected path is queued and rotated in place before the whole batch is uploaded
            // in one request.
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    pendingImagePaths.add(imageList.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingImagePaths);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // The camera returns no data; the photo is found by the name openCamera stored in
            // cameraPhotoName.
            File path = new File(Constants.picturesDirectory, cameraPhotoName);
            showLoadingDialog();
            compressAndUpload(path);
        } else if (requestCode == disciplineRequestCode && resultCode == RESULT_OK && data != null) {
            BaseKeyValueBean baseKeyValueBean = (BaseKeyValueBean) data.getSerializableExtra("data");
            tv_discipline.setText(baseKeyValueBean.getValue());
            disciplineNumber = baseKeyValueBean.getKey();
            createBean.setConstructionDisciplineNumber(baseKeyValueBean.getKey());
            createBean.setConstructionDisciplineName(baseKeyValueBean.getValue());
        } else if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {
            ProjectBean.ResultValueBean chooseInspection = (ProjectBean.ResultValueBean) data.getSerializableExtra("data");
            // The new projectId is also what the discipline chooser receives, so choosing the
            // project before the discipline narrows that list.
            projectId = chooseInspection.getID();
            tv_project_name.setText(chooseInspection.getName());
        } else if (resultCode != RESULT_OK) {
            isProcessing = false;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only title, project and deadline are required; discipline, content, remark and
                // photos may be empty.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(tv_project_name.getText().toString())) {
                    showToast("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择整改截止日期");
                    return;
                }
                createBean.setTitle(et_title.getText().toString());
                // Discipline values are copied again here because loadDetail may have replaced
                // createBean after they were chosen.
                createBean.setConstructionDisciplineNumber(disciplineNumber);
                createBean.setConstructionDisciplineName(tv_discipline.getText().toString());
                createBean.setDescription(et_content.getText().toString());
                createBean.setRectifyEndDate(tv_date.getText().toString());
                createBean.setRemark(et_remark.getText().toString());
                createBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                createBean.setServiceNetWorkID(getPreferences().getServiceNetworkId());
                createBean.setCreateID(getPreferences().getUserId());
                createBean.setUserid(getPreferences().getUserId());
                createBean.setProjectID(projectId);
                createBean.setProjectName(tv_project_name.getText().toString());
                // imageUrls holds server paths from uploads or the loaded record, never local file
                // paths.
                createBean.setCheckUploadImgs(imageUrls);
                submitData();
                break;
            case R.id.ll_photo://添加照片
                showImageChooser();
                break;
            case R.id.ll_discipline://学科专业
                Intent intent = new Intent(mContext, ProjectChooseSpecialtyActivity.class);
                intent.putExtra("projectId", projectId);
                startActivityForResult(intent, disciplineRequestCode);
                break;
            case R.id.ll_project_name://选择项目
                // A project cannot be changed when editing a record or when it was passed in by
                // the caller.
                if (isEdit || isProjectLocked) {
                    showToast("项目不能修改");
                    return;
                }
                startActivityForResult(new Intent(this, MateriaManageChooseProjectActivity.class), 1007);
                break;
            case R.id.rl_date://截止整改时间
                DatePickerDialog dialog = new DatePickerDialog(mContext);
                dialog.setOnDateChangeListener(date -> {
                    tv_date.setText(dateFormat.format(date));
                });
                dialog.setDisplayText(true, getString(R.string.clear));
                // An empty tv_date makes parse throw; the exception is only printed, so the picker
                // opens on its own default date.
                try {
                    dialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.show();
                break;
        }
    }

    /**
     * Builds the query by appending values straight after the base URL, whose first value is the
     * service space id, and sends projectId and recordId with it.
     */
    private void loadDetail() {
        HttpRequestUtils.httpGet(ConstantValue.getQualitySecurityEditUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                        + "&projectId=" + projectId
                        + "&Id=" + recordId
                , new Callback.CommonCallback<String>() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed load closes the screen only when editing an existing record; a
                        // prefill load for a new record fails quietly.
                        if (!TextUtils.isEmpty(recordId)) {
                            showToast("加载失败");
                            finish();
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        // Runs after success or error, so the loading dialog shown by the base
                        // screen is always dismissed.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The local variable shadows the field; the field is then replaced by the
                        // server's result value, discarding earlier edits.
                        QualitySafeCreateBean createBean = new Gson().fromJson(result, QualitySafeCreateBean.class);
                        QualitySafeCreateActivity.this.createBean = createBean.getResultValue();
                        fillViews();
                    }
                });
    }

    private void submitData() {
        // The button stays disabled until onFinished, so a slow request cannot be submitted twice.
        btn.setClickable(false);
        showLoadingDialog();
        String json = new Gson().toJson(createBean);
        String url = isEdit ? ConstantValue.editQualitySecurityUrl : ConstantValue.createQualitySecurityUrl;
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 closes the screen; any other code shows the server's
                    // ErrorMsg and keeps the form open.
                    if (resultCode == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkCameraPermission() {
        // requestEach emits once per permission: any denial shows a toast, and the camera opens
        // only on a granted CAMERA emission. For example, camera granted with storage denied still
        // opens the camera and also shows the toast.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });
    }

    private AlertDialog chooserDialog;
    private String cameraPhotoName;
    private GridImageAdapterFault imageAdapter;
    private boolean isProcessing = false;
    /**
     * Caps uploaded photos: with 1 already in imageUrls, the album is given a limit of 3.
     */
    private final int maxImageCount = 4;
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Builds the camera/album chooser; both options close the dialog first, then refuse while an
     * upload is running or when the cap is reached.
     */
    private void showImageChooser() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_source, null);
        view.findViewById(R.id.ll_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooser();
                if (isProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if (maxImageCount - imageUrls.size() > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        view.findViewById(R.id.ll_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChooser();
                if (isProcessing) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                if (maxImageCount - imageUrls.size() > 0) {
                    rxPermissions
                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    intent.putExtra("limit", maxImageCount - imageUrls.size());
                                    startActivityForResult(intent, 2000);
                                    // Set only after the album launch, so a denied permission
                                    // leaves picking enabled.
                                    isProcessing = true;
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        chooserDialog = new AlertDialog.Builder(this).create();
        chooserDialog.setCanceledOnTouchOutside(true);
        chooserDialog.setView(view);
        chooserDialog.show();
    }

    /**
     * imageUrls is cleared first so a reload replaces the photo list instead of appending to it.
     */
    private void fillViews() {
        imageUrls.clear();
        // projectId and disciplineNumber are read back from the record so a later submit resends
        // the stored values.
        projectId = createBean.getProjectID();
        disciplineNumber = createBean.getConstructionDisciplineNumber();
        et_title.setText(createBean.getTitle());
        tv_project_name.setText(createBean.getProjectName());
        tv_discipline.setText(createBean.getConstructionDisciplineName());
        et_content.setText(createBean.getDescription());
        tv_date.setText(createBean.getRectifyEndDate());
        et_remark.setText(createBean.getRemark());
        imageUrls.addAll(createBean.getCheckUploadImgs());
        imageAdapter.setData(imageUrls);
    }

    private void openCamera() {
        // A timestamped name keeps each capture in its own file; onActivityResult rebuilds the
        // path from this field.
        cameraPhotoName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String status = Environment.getExternalStorageState();
        // Without mounted external storage it returns silently and isProcessing stays false.
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is handed to the camera through a content Uri, and EXTRA_OUTPUT makes the
            // camera write the full image to it.
            Uri infoUri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraPhotoName));

            intent.putExtra(MediaStore.EXTRA_OUTPUT, infoUri);
            startActivityForResult(intent, 8192);
            // Set only after the capture activity starts, so an exception here does not block
            // later picks.
            isProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local files waiting for upload; shared by the album and camera paths and cleared when an
     * upload finishes.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();

    private void dismissChooser() {
        if (chooserDialog != null && chooserDialog.isShowing()) {
            chooserDialog.dismiss();
            // The reference is dropped so the next showImageChooser builds a fresh dialog.
            chooserDialog = null;
        }
    }

    private void correctImageOrientation(File file) {                    //处理图片角度
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads every queued path in one request, tagged with the user's organisation, service space
     * and network; correlationId links the files to the record only in edit mode.
     */
    private void uploadImages(ArrayList<String> filePath) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", recordId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 290);
        fileUploadUtils.upload(filePath, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null)
                    showToast(getString(R.string.upload_failure));
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs after success or failure, so the queue is always emptied and photo picking
                // re-enabled.
                pendingImagePaths.clear();
                isProcessing = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null)
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> stringList = new ArrayList<>();
                            // Stops at the first file whose Result is non-zero and shows its
                            // message. For results [0, 0, 1, 0], the first two paths are kept and
                            // the fourth is ignored.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {

                                } else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                stringList.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            imageUrls.addAll(stringList);
                            imageAdapter.setData(imageUrls);
                            // The grid is shown once at least one photo exists.
                            if (imageUrls != null && imageUrls.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            pendingImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
            }
        });
    }

    /**
     * Compresses the camera photo with Luban under a timestamp name, fixes the orientation of the
     * compressed copy, then queues and uploads it.
     */
    private void compressAndUpload(File file) {
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File compressFile) {
                        correctImageOrientation(compressFile);
                        pendingImagePaths.add(compressFile.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends processing here, because uploadImages and its
                        // onFinished never run.
                        hideLoadingDialog();
                        isProcessing = false;
                    }
                }).launch();
    }
}
