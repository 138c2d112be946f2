/*
 * Builds an approval form from a server template, collects field values, images and staff, and
 * posts the result as JSON. onCreate binds the views, reads the template from the intent and
 * fetches its field list. createFieldViews then adds one view per field to llCreateOrder and
 * records it in formViews, whose positions match the field positions in fieldItems. The date,
 * choice, staff, album and camera pickers write their results back into those views, and
 * onActivityResult routes returned data by request code. Images are compressed or rotated, then
 * uploaded, and the server paths become the image field's value. Tapping the title bar's right
 * text validates every form view and the approver list, then submits.
 */
package com.elneto.esh.activity.application.office.approval;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;
import com.elneto.esh.domain.application.office.approval.CreateApprovalInfo;
import com.elneto.esh.domain.application.office.approval.CreateApprovalItem;
import com.elneto.esh.domain.application.office.approval.CreateApprovalItemResult;
import com.elneto.esh.domain.application.office.approval.FieldValue;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputView;
import com.elneto.esh.view.form.SelectImageView;
import com.elneto.esh.view.form.SelectItemView;
import com.elneto.esh.view.popanddialog.application.office.approval.ItemTextView;
import com.elneto.esh.view.popanddialog.application.office.approval.SelectApprovalStaff;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CreateApprovalActivity extends BaseActivity {
    /**
     * This caps the images per image field. The chooser compares it with
     * selectedImagePaths.size(), so with 3 images stored only 1 more may be picked.
     */
    private final int maxImageCount = 4;
    /**
     * Request code for the staff picker opened from type-10 form fields. Its result fills the
     * field at pendingStaffViewIndex.
     */
    private final int staffRequestCode = 10000;
    /**
     * Request codes for the two SelectApprovalStaff pickers. onActivityResult appends their
     * results to chaosonStaffs or shenpiStaffs respectively.
     */
    private final int chaosonRequestCode = 11111;
    private final int shenpiRequestCode = 11112;
    /**
     * These are assigned by CreateApprovalActivity$$ViewBinder and stay null until
     * ButterKnife.bind runs in onCreate.
     */
    LinearLayout llCreateOrder;
    ScrollView scrollowView;
    Button btnCreateApproval;
    LinearLayout llSubmit;
    ProgressBar progressBarCreateApproval;
    ImageView ivCreateApproval;
    SelectApprovalStaff mApprovalShenpiPerson;
    SelectApprovalStaff mApprovalChaosonPerson;
    private Preferences preferences;
    private ApprovalTemplate approvalTemplate;
    /**
     * Holds one entry per created form view, in field order. Index i is the view for fieldItems
     * index i, and both pendingStaffViewIndex and currentImageViewId rely on that match.
     */
    private ArrayList<BaseView> formViews = new ArrayList<>();
    private List<CreateApprovalItem.FieldItem> fieldItems = new ArrayList<>();
    /**
     * Staff shown in mApprovalChaosonPerson and sent as the CC list. Only the add/delete listeners
     * and onActivityResult change it.
     */
    private ArrayList<ApprovalStaff> chaosonStaffs = new ArrayList<>();
    /**
     * Staff shown in mApprovalShenpiPerson and sent as the approver list. A submit is refused
     * while this list is empty.
     */
    private ArrayList<ApprovalStaff> shenpiStaffs = new ArrayList<>();
    /**
     * Local files of the current batch waiting for upload. The album or camera result fills it. It
     * is cleared when the upload finishes or when the server rejects it.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    /**
     * Replaced by each staff-picker result for a type-10 field. The field view keeps its own copy
     * through setStaffInfo.
     */
    private ArrayList<ApprovalStaff> selectedStaffs = new ArrayList<>();
    /**
     * Index of the option tapped in the single-choice dialog, or -1 when none is tapped. The
     * confirm button applies it only when it is not -1.
     */
    private int selectedOptionIndex = -1;
    /**
     * The same yyyy-MM-dd pattern formats the chosen date for display, submission and value. It
     * also parses a field's current text back into the picker.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Name of the file the camera writes into. openCamera sets it, and the camera branch of
     * onActivityResult reads it back.
     */
    private String cameraFileName;
    /**
     * Holds whichever dialog opened last: the photo chooser or a select dialog. Each new dialog
     * overwrites it.
     */
    private AlertDialog dialog;
    private RxPermissions rxPermissions;
    private TitleLayout titleLayout;
    /**
     * Server paths of the image field last tapped. The four-image limit and the joined field value
     * are both computed from this list.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Form position of the staff field whose picker is open. It stays -1 until a staff field is
     * tapped.
     */
    private int pendingStaffViewIndex = -1;
    /**
     * True from the start of uploadImages until its callback finishes. While it is set, both
     * chooser buttons refuse a new pick.
     */
    private boolean uploading=false;

    /**
     * Reads the template passed in the intent. When the template is absent, the title is left
     * unchanged, no template is fetched, and submissions and uploads carry an empty template ID.
     */
    private void initData() {
        approvalTemplate = getIntent().getParcelableExtra("createApproalTempleFlag");
        preferences = new Preferences(this);
        if (approvalTemplate != null) {
            titleLayout.setTitle(approvalTemplate.getName());
        }
    }

    /**
     * This must run after ButterKnife.bind, because it touches mApprovalShenpiPerson. It must also
     * run before initData, which sets the title on the titleLayout looked up here.
     */
    private void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(CreateApprovalActivity.this, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Validation walks formViews in order and stops at the first failing field,
                // showing a toast. The approver check runs only after every field has passed.
                hideKeyboard(titleLayout);
                List<FieldValue> fieldValues = new ArrayList<>();
                LogUtils.log("CreateApprovalActivity", "createViewList:" + formViews.size());
                for (BaseView baseView : formViews) {
                    // A required field with an empty value stops the submit. Input views prompt
                    // the user to enter the caption, and other views prompt them to choose it.
                    if (baseView != null && baseView.isRequired() && TextUtils.isEmpty(baseView.getValue())) {
                        if (baseView.isInput()) {
                            Toast.makeText(getApplicationContext(), "请输入" + baseView.getCaption(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "请选择" + baseView.getCaption(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && baseView.isRequired()) {
                        if (!CommonUtil.isEmail(baseView.getValue())) {
                            Toast.makeText(getApplicationContext(), "请输入正确的" + baseView.getCaption(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && baseView.isRequired()==false) {
                        if (!TextUtils.isEmpty(baseView.getValue())){
                            if (!CommonUtil.isEmail(baseView.getValue())) {
                                Toast.makeText(getApplicationContext(), "请输入正确的" + baseView.getCaption(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // Every view that passes adds one caption, type and value entry in form order,
                    // including display-only type-11 items.
                    FieldValue fieldValue = new FieldValue();
                    fieldValue.setCaption(baseView.getCaption());
                    fieldValue.setFiledType(baseView.getFiledType());
                    fieldValue.setValue(baseView.getValue());
                    fieldValues.add(fieldValue);
                }
                CreateApprovalInfo createApprovalInfo = new CreateApprovalInfo();
                // Without a template, the request carries an empty template ID instead of failing.
                createApprovalInfo.setTemplateID(approvalTemplate != null ? approvalTemplate.getID() : "");
                createApprovalInfo.setServiceSpaceID(preferences.getServiceSpaceId());
                createApprovalInfo.setServiceNetworkID(preferences.getServiceNetworkId());
                createApprovalInfo.setOriginatorID(preferences.getUserId());
                // At least one approver is required, while the CC list may be empty.
                if (shenpiStaffs.size() <= 0) {
                    Toast.makeText(getApplicationContext(), "请选择审批人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request gets copies built by copyStaffList, not the lists that back the two
                // staff views.
                List<ApprovalStaff> chaosongList = copyStaffList(chaosonStaffs);
                List<ApprovalStaff> shenpiList = copyStaffList(shenpiStaffs);
                createApprovalInfo.setApprovalCCList(chaosongList);
                createApprovalInfo.setApproverList(shenpiList);
                createApprovalInfo.setFieldValues(fieldValues);
                LogUtils.log("CreateApprovalActivity", "createApproval-Json:" + new Gson().toJson(createApprovalInfo));
                // The whole CreateApprovalInfo is serialised with Gson, and that string becomes
                // the request body.
                submitApproval(new Gson().toJson(createApprovalInfo));
            }
        });
        rxPermissions = new RxPermissions(this);
        mApprovalShenpiPerson.setShowNextImg(true);
    }

    /**
     * 跳转到登录页面
     */
    @Override
    protected void launchLogin() {
        // finish() removes this screen once the login screen has been started.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code. Every branch also requires RESULT_OK, so a cancelled
        // picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 如果返回码是可以用的
        if (requestCode == shenpiRequestCode && resultCode == RESULT_OK && data != null) {
            // The approver picker's selection is appended to shenpiStaffs rather than replacing
            // it. No duplicate check happens here, and the view is redrawn from the whole list.
            ArrayList<ApprovalStaff> arrayList = data.getParcelableArrayListExtra("Data");
            LogUtils.log("CreateApprovalActivity", "ApprovalStaff:" + arrayList.get(0).getName() + "");
            shenpiStaffs.addAll(arrayList);
            mApprovalShenpiPerson.setStaffList(shenpiStaffs);
        } else if (requestCode == chaosonRequestCode && resultCode == RESULT_OK && data != null) {
            // The CC picker follows the same flow: its selection is appended to chaosonStaffs and
            // the view is redrawn from the whole list.
            ArrayList<ApprovalStaff> arrayList = data.getParcelableArrayListExtra("Data");
            chaosonStaffs.addAll(arrayList);
            mApprovalChaosonPerson.setStaffList(chaosonStaffs);
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK && data != null) {
            // Unlike the approver and CC lists, a staff field's selection replaces the previous
            // one each time.
            ArrayList<ApprovalStaff> arrayList = data.getParcelableArrayListExtra("Data");
            selectedStaffs.clear();
            selectedStaffs.addAll(arrayList);
            // Names are joined with commas, so staff A and B give "A,B". That text becomes both
            // the field's value and its shown text.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                builder.append(arrayList.get(i).getName());
                if (i < arrayList.size() - 1) {
                    builder.append(",");
                }
            }
            // 如果之前记录了用户选择的索引
            if (pendingStaffViewIndex != -1) {
                // The lookup relies on the formViews position matching the field position stored
                // when the field was tapped. The type and class check keeps any other kind of view
                // from being overwritten.
                BaseView baseView = formViews.get(pendingStaffViewIndex);
                // 判断控件类型是否正确并更新
                if (baseView.getFiledType() == 10 && baseView instanceof SelectItemView) {
                    SelectItemView selectItemView = (SelectItemView) baseView;
                    selectItemView.setValue(builder.toString());
                    selectItemView.setStaffInfo(arrayList);
                    selectItemView.setSelectedText(builder.toString());
                }
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    pendingImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(CreateApprovalActivity.this, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // All queued paths go to the server in one upload batch.
                progressBarCreateApproval.setVisibility(View.VISIBLE);
                uploadImages(pendingImagePaths);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            File imageFile = new File(Constants.picturesDirectory, cameraFileName);
            progressBarCreateApproval.setVisibility(View.VISIBLE);
            compressImage(imageFile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The layout must be set before ButterKnife.bind can find views,
        // binding must come before initView and bindStaffListeners use them, and initData must
        // read approvalTemplate before the template is requested.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_approval);
        ButterKnife.bind(this);
        initView();
        initData();
        bindStaffListeners();
        if (approvalTemplate != null) {
            requestTemplate(approvalTemplate.getID());
        }
    }

    private void requestTemplate(String templateId) {

        // Fetches the template's field list from a URL made by appending templateId. onCreate
        // calls this once.
        String createTempleUrl = ConstantValue.getApprovalTemplateUrl + templateId;
        LogUtils.log("CreateApprovalActivity", "create-createTempleUrl:" + createTempleUrl);
        HttpRequestUtils.httpGet(createTempleUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBarCreateApproval.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("CreateApprovalActivity", "create-ApprovalTemplates:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 marks success. Any other code shows the server's ErrorMsg and
                    // leaves the form without fields.
                    if (resultCode == 0) {
                        LogUtils.log("CreateApprovalActivity", "create-ApprovalTemplates:" + s);
                        CreateApprovalItemResult createApprovalItemResult = new Gson().fromJson(s, CreateApprovalItemResult.class);
                        List<CreateApprovalItem.FieldItem> fieldItems = createApprovalItemResult.getResultValue().getFieldList();
                        // fieldItems must be filled before createFieldViews runs, because that
                        // method walks the whole list. A parse failure or missing key lands in the
                        // catch below and only prints the stack trace.
                        CreateApprovalActivity.this.fieldItems.addAll(fieldItems);
                        createFieldViews();
                    } else {
                        Toast.makeText(CreateApprovalActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 图片选择对话框操作
     */
    private void showPhotoChooser() {
        // Both buttons follow the same steps: dismiss the dialog, refuse while an upload runs,
        // then check the remaining slots. With 3 of 4 images stored, countRemain is 1 and the pick
        // goes on. With 4 stored it is 0 and the limit toast shows.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_submit_img, null);
        view.findViewById(R.id.dialog_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                LogUtils.log("TAG", "onFinished-take:" + uploading);
                if (uploading) {
                    Toast.makeText(CreateApprovalActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                int countRemain = maxImageCount - selectedImagePaths.size();
                if (countRemain > 0) {
                    // requestEach emits one Permission per requested permission. So the camera
                    // opens on the CAMERA grant alone, whatever the storage result, and each
                    // denied permission shows its own toast.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    //提示保存拍照权限
                                    Toast.makeText(getApplicationContext(), getString(R.string.file_permission_disallowed), Toast.LENGTH_SHORT).show();
                                } else {
                                    //打开相机
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        openCamera();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(CreateApprovalActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                }
            }
        });

        view.findViewById(R.id.dialog_select_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                LogUtils.log("TAG", "onFinished-select:" + uploading);
                if (uploading) {
                    Toast.makeText(CreateApprovalActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                int countRemain = maxImageCount - selectedImagePaths.size();
                if (countRemain > 0) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    //提示保存拍照权限
                                    Toast.makeText(getApplicationContext(), getString(R.string.file_permission_near), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(CreateApprovalActivity.this, AlbumSelectActivity.class);
                                        // The album screen gets the remaining count as its limit,
                                        // e.g. 4 - 1 = 3 when one image is already stored.
                                        intent.putExtra("limit", maxImageCount - selectedImagePaths.size());
                                        startActivityForResult(intent, 2000);
                                    }
                                }
                            });
                } else {
                    Toast.makeText(CreateApprovalActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The dialog is kept in the shared field so that dismissDialog can close it from the
        // button handlers.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    private void openCamera() {
        // The timestamped name gives each shot a new file, and it is set before the storage check.
        // When external storage is not mounted, the method returns without opening the camera.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        try {
            // The pictures folder is created when missing, so the camera has a place to write its
            // file.
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(
                    CreateApprovalActivity.this, new File(Constants.picturesDirectory, cameraFileName)));
            // The result returns to onActivityResult with code 8192. Any exception while building
            // the intent is only printed.
            startActivityForResult(intent, 8192);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交审批
     */
    private void submitApproval(String JsonString) {
        // Posts the JSON body. ResultCode 0 closes the screen and shows a success toast. Any other
        // code shows the server's ErrorMsg and keeps the form open for another try.
        String createApprovalUrl = ConstantValue.createApprovalSheetUrl;
        LogUtils.log("CreateApprovalActivity", "createApprovalUrl:" + createApprovalUrl);
        progressBarCreateApproval.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(createApprovalUrl, JsonString, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network error is only logged here. The progress bar is hidden in onFinished.
                LogUtils.log("CreateApprovalActivity", "createApproval-onError:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBarCreateApproval.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("CreateApprovalActivity", "createApproval-onSuccess:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        finish();
                        Toast.makeText(CreateApprovalActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateApprovalActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wires the add and delete actions of both staff views. Each add passes the current list to
     * ChooseStaffActivity, and each delete removes the entry at the tapped position and redraws
     * the view.
     */
    private void bindStaffListeners() {
        mApprovalShenpiPerson.setOnAddStaffListener(new SelectApprovalStaff.OnAddStaffListener() {
            @Override
            public void onAddStaff(int position) {
                Intent intent = new Intent(CreateApprovalActivity.this, ChooseStaffActivity.class);
                intent.putParcelableArrayListExtra("selectedApprovalStaffFlag", shenpiStaffs);
                // The approver picker is opened with the single-select flag set to true. The CC
                // picker below passes no such flag.
                intent.putExtra("isSingleSelectedFlag", true);
                intent.putExtra("isRemoveStaffFlag", true);
                startActivityForResult(intent, shenpiRequestCode);
            }
        });
        mApprovalShenpiPerson.setOnDeleteStaffListener(new SelectApprovalStaff.OnDeleteStaffListener() {
            @Override
            public void onDeleteStaff(int position) {
                // The size check only guards against an empty list. position must still fall
                // inside the list for remove to succeed.
                if (shenpiStaffs.size() != 0) {
                    shenpiStaffs.remove(position);
                    mApprovalShenpiPerson.setStaffList(shenpiStaffs);
                    LogUtils.log("CreateApprovalActivity", "onDeleteStaff-position:" + shenpiStaffs.size());
                }
            }
        });
        mApprovalChaosonPerson.setOnAddStaffListener(new SelectApprovalStaff.OnAddStaffListener() {
            @Override
            public void onAddStaff(int position) {
                Intent intent = new Intent(CreateApprovalActivity.this, ChooseStaffActivity.class);
                intent.putParcelableArrayListExtra("selectedApprovalStaffFlag", chaosonStaffs);
                intent.putExtra("isRemoveStaffFlag", true);
                startActivityForResult(intent, chaosonRequestCode);
            }
        });
        mApprovalChaosonPerson.setOnDeleteStaffListener(new SelectApprovalStaff.OnDeleteStaffListener() {
            @Override
            public void onDeleteStaff(int position) {
                if (chaosonStaffs.size() != 0) {
                    chaosonStaffs.remove(position);
                    mApprovalChaosonPerson.setStaffList(chaosonStaffs);
                    LogUtils.log("CreateApprovalActivity", "onDeleteStaff-position:" + chaosonStaffs.size());
                }
            }
        });
    }

    /**
     * Builds a type-9 image field whose view ID is its field index. uploadImages later reaches it
     * through currentImageViewId to write upload results back.
     */
    private void createSelectImageView(final int position) {
        LogUtils.log("CreateApprovalActivity", "createSelectImageView:" + fieldItems.get(position).getCaption());
        final SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setViewID(position);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectImageView.setSelectImageContent(fieldItems.get(position).getDescription());
        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int index) {
                // selectedImagePaths holds the images of one image field at a time. Tapping a
                // different image field reloads it from that field's images, so the four-image
                // count and the uploaded list follow that field.
                if (currentImageViewId != position) {
                    selectedImagePaths.clear();
                    selectedImagePaths.addAll(selectImageView.getSelectImageList());
                }
                currentImageViewId = position;
                showPhotoChooser();
            }
        });
        selectImageView.setOnImageListChangeListener(new SelectImageView.OnImageListChangeListener() {
            @Override
            public void onImagesChanged(List<String> paths) {
                // When the view reports a changed list, selectedImagePaths is replaced by it and
                // the value becomes the comma-joined paths, so two paths give "p1,p2". An empty
                // list yields an empty value, which a required field then fails in validation.
                LogUtils.log("TAG", "images:" + paths.size());
                selectedImagePaths.clear();
                selectedImagePaths.addAll(paths);
                StringBuilder builder = new StringBuilder();
                if (selectedImagePaths.size() > 0) {
                    for (int i = 0; i < selectedImagePaths.size(); i++) {
                        builder.append(selectedImagePaths.get(i));
                        if (i < selectedImagePaths.size() - 1) {
                            builder.append(",");
                        }
                    }
                    LogUtils.log("CreateApprovalActivity", "iamge-path:" + builder.toString());
                }
                selectImageView.setValue(builder.toString());
            }
        });
        selectImageView.setCaption(fieldItems.get(position).getCaption());
        selectImageView.setFiledType(fieldItems.get(position).getFiledType());
        selectImageView.setItemText(fieldItems.get(position).getCaption());
        selectImageView.setViewID(position);
        selectImageView.setRequered(fieldItems.get(position).isIsRequired());
        selectImageView.setSubmitID(fieldItems.get(position).getID());
        selectImageView.setShowBottomLine(true);
        // The view is added to the layout and to formViews together, which keeps formViews
        // positions aligned with fieldItems.
        llCreateOrder.addView(selectImageView);
        formViews.add(selectImageView);
    }

    private void createFieldViews() {
        // Maps each server field type to a view builder. Types 1 to 4 and 6 get input views, with
        // type 2 multi-line. Types 5, 7 and 8 get select views for a date, a single choice and a
        // multiple choice. Type 9 gets images, type 10 staff, and type 11 display text. Any other
        // type adds no view.
        for (int i = 0; i < fieldItems.size(); i++) {
            int fieldType = fieldItems.get(i).getFiledType();
            switch (fieldType) {
                case 1:
                    createItemInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                    createItemInputView(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    createItemInputView(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    createItemInputView(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5:
                    createSelectItemView(i);
                    break;
                case 6:
                    // Decimal input combines TYPE_CLASS_NUMBER (0x2) with TYPE_NUMBER_FLAG_DECIMAL
                    // (0x2000), giving 0x2002.
                    createItemInputView(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 7:
                    createSelectItemView(i);
                    break;
                case 8:
                    createSelectItemView(i);
                    break;
                case 9:
                    createSelectImageView(i);
                    break;
                case 10:
                    createStaffSelectView(i);
                    break;
                case 11:
                    createItemTextView(i);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 单选对话框逻辑
     */
    private void showSingleSelectDialog(int position, SelectItemView selectItemView) {
        // Resetting the index means that confirming without tapping an option leaves the field as
        // it was.
        selectedOptionIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // show() runs before setContentView, because an AlertDialog installs its own content when
        // it is first shown and would replace a layout set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Options arrive as one comma-separated string, so "A,B,C" gives three rows. The row equal
        // to the field's current text starts checked.
        String optionString = fieldItems.get(position).getOptions();   //获取data
        final List<KeyValueBean> beans = new ArrayList<>();
        String selectedText = selectItemView.getSelectedText();   //已经选中的值
        if (!TextUtils.isEmpty(optionString)) {
            String[] split = optionString.split(",");
            for (String s : split) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setValue(s);
                if (!TextUtils.isEmpty(selectedText)) {
                    if (s.equals(selectedText)) {
                        keyValueBean.setChecked(true);
                    }
                }
                beans.add(keyValueBean);
            }
        }
        final DialogKeyValueSelectAdapter adapter = new DialogKeyValueSelectAdapter(this, beans);
        dialog.setContentView(R.layout.dialog_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tvTitle);
        TextView tvRight = (TextView) dialog.getWindow().findViewById(R.id.tvRight);
        tvTitle.setText(fieldItems.get(position).getCaption());
        listView.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.tvLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (selectedOptionIndex != -1) {
                    // The shown text, submit text and value all receive the chosen option string.
                    selectItemView.setSelectedText(beans.get(selectedOptionIndex).getValue());  //是否要加下单位
                    selectItemView.setSubmitText(beans.get(selectedOptionIndex).getValue());
                    selectItemView.setValue(beans.get(selectedOptionIndex).getValue());
                    selectedOptionIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row in both the beans and the adapter's selection map, and
                // remembers its index. Only the confirm button writes the choice to the field.
                adapter.initViewMap(beans);

                beans.get(position).setChecked(true);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();

                selectedOptionIndex = position;
            }
        });
    }

    /**
     * Shared builder for types 5, 7 and 8. The click handler reads the field's type again to open
     * the date picker, the single-choice dialog or the multi-choice dialog.
     */
    private SelectItemView createSelectItemView(final int position) {
        final SelectItemView selectItemView = new SelectItemView(this);
        selectItemView.setItemText(fieldItems.get(position).getCaption());
        selectItemView.setInput(false);
        selectItemView.setViewID(position);
        // A required field gets the （必填） suffix on its hint. The staff and input builders apply
        // the same rule.
        if (fieldItems.get(position).isIsRequired()) {
            selectItemView.setSelectedHintText(fieldItems.get(position).getDescription() + "（必填）");
        } else {
            selectItemView.setSelectedHintText(fieldItems.get(position).getDescription());
        }
        selectItemView.setFiledType(fieldItems.get(position).getFiledType());
        selectItemView.setCaption(fieldItems.get(position).getCaption());
        selectItemView.setRequired(fieldItems.get(position).isIsRequired());
        selectItemView.setSubmitID(fieldItems.get(position).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        selectItemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before any picker opens, but only when a focused view
                // with a window token exists.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                int fieldType = fieldItems.get(position).getFiledType();
                switch (fieldType) {
                    case 5:
                        showDatePicker(selectItemView);
                        break;
                    case 7:
                        showSingleSelectDialog(position, selectItemView);
                        break;
                    case 8:
                        showMultipleSelectDialog(position, selectItemView);
                        break;
                }
            }
        });
        llCreateOrder.addView(selectItemView);
        formViews.add(selectItemView);
        return selectItemView;
    }

    /**
     * 收起键盘
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Uses the given view's window token, so that view must be attached to the window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
    }

    /**
     * 创建选择员工的View
     *
     * @param position
     */
    private void createStaffSelectView(final int position) {
        // Builds a type-10 field. A tap records its field index in pendingStaffViewIndex and opens
        // ChooseStaffActivity with the staff already stored on the view and the remove flag set to
        // false. onActivityResult writes the result back.
        final SelectItemView staffView = new SelectItemView(this);
        staffView.setCaption(fieldItems.get(position).getCaption());
        staffView.setFiledType(fieldItems.get(position).getFiledType());
        staffView.setItemText(fieldItems.get(position).getCaption());
        staffView.setInput(false);
        staffView.setViewID(position);
        staffView.setRequired(fieldItems.get(position).isIsRequired());
        staffView.setSelectedTextColor(Color.BLACK);
        staffView.setShowBottomLine(true);
        staffView.setItemTextSize(DensityUtil.dip2px(this, 15));
        staffView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fieldItems.get(position).isIsRequired()) {
            staffView.setSelectedHintText(fieldItems.get(position).getDescription() + "（必填）");
        } else {
            staffView.setSelectedHintText(fieldItems.get(position).getDescription());
        }
        // 监听员工选择
        staffView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                pendingStaffViewIndex = position;
                if (staffView != null) {
                    ArrayList<ApprovalStaff> staffList = staffView.getStaffInfo();
                    Intent intent = new Intent(CreateApprovalActivity.this, ChooseStaffActivity.class);
                    intent.putParcelableArrayListExtra("selectedApprovalStaffFlag", staffList);
                    intent.putExtra("isRemoveStaffFlag", false);
                    startActivityForResult(intent, staffRequestCode);
                }
            }
        });
        // If addView throws, the error is only logged. The view is still added to formViews, which
        // keeps its positions aligned with fieldItems.
        try {
            llCreateOrder.addView(staffView);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("TAG", "ll_createOrder-Exception:" + e.getMessage());
        }
        formViews.add(staffView);
    }

    /**
     * 复制审批人员列表，用于提交
     *
     * @param sourceList
     * @return
     */
    private List<ApprovalStaff> copyStaffList(List<ApprovalStaff> sourceList) {
        // Builds new objects for the request. StaffID, StaffName and StaffHeadImg take the
        // source's ID, Name and HeadImg, and the checked flag is copied. The source lists are only
        // read, so the staff views keep their own objects.
        List<ApprovalStaff> toList = new ArrayList<>();
        for (ApprovalStaff source : sourceList) {
            ApprovalStaff to = new ApprovalStaff();
            to.setChecked(source.isChecked());
            to.setStaffID(source.getID());
            to.setStaffName(source.getName());
            to.setStaffHeadImg(source.getHeadImg());
            toList.add(to);
        }
        return toList;
    }

    /**
     * 创建文本展示项
     *
     * @param i
     */
    private void createItemTextView(int i) {
        // Type-11 display item whose caption is used as both title and body text. Like other views
        // it goes into formViews, so it is validated and submitted with its caption, type and
        // value.
        ItemTextView itemTextView = new ItemTextView(this);
        itemTextView.setItemTitleText(fieldItems.get(i).getCaption());
        itemTextView.setSubmitID(fieldItems.get(i).getID());
        itemTextView.setRequired(fieldItems.get(i).isIsRequired());
        itemTextView.setCaption(fieldItems.get(i).getCaption());
        itemTextView.setFiledType(fieldItems.get(i).getFiledType());
        itemTextView.setTextContent(fieldItems.get(i).getCaption());
        itemTextView.setViewID(i);
        itemTextView.setShowType(fieldItems.get(i).getID());
        llCreateOrder.addView(itemTextView);
        formViews.add(itemTextView);
    }

    /**
     * 创建常规输入框
     *
     * @param position
     * @param inputType
     * @param isMultiLine
     */
    private ItemInputView createItemInputView(final int position, int inputType, boolean isMultiLine) {
        // Builds the text, number, email and decimal fields. The caller's input type is applied as
        // given, with the multi-line flag OR'd in only when isMultiLine is true.
        final ItemInputView itemInputView = new ItemInputView(this);
        itemInputView.setItemTitleText(fieldItems.get(position).getCaption());
        itemInputView.setInput(true);
        itemInputView.setSubmitID(fieldItems.get(position).getID());
        itemInputView.setRequired(fieldItems.get(position).isIsRequired());
        itemInputView.setCaption(fieldItems.get(position).getCaption());
        itemInputView.setFiledType(fieldItems.get(position).getFiledType());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(this, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(this, 14));
        if (fieldItems.get(position).isIsRequired()) {
            itemInputView.setInputHintText(fieldItems.get(position).getDescription() + "（必填）");
        } else {
            itemInputView.setInputHintText(fieldItems.get(position).getDescription());
        }
        if (isMultiLine) {
            // For type 2 this gives TYPE_CLASS_TEXT (0x1) | TYPE_TEXT_FLAG_MULTI_LINE (0x20000) =
            // 0x20001.
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        LogUtils.log("TAG", "inputType--:" + inputType);
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(isMultiLine);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(position);
        itemInputView.setShowType(fieldItems.get(position).getID());
        llCreateOrder.addView(itemInputView);
        formViews.add(itemInputView);
        return itemInputView;
    }

    /**
     * Form position of the image field last tapped, -1 until one is tapped. While it is -1, upload
     * results update selectedImagePaths but no view.
     */
    private int currentImageViewId = -1;

    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        // Nulls the field after dismissing, so later checks see no open dialog. A dialog that is
        // not showing is left as it is.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 旋转图片
     *
     * @param source
     */
    private void fixImageRotation(File source) {
        try {
            // Runs on the compressed camera file. An IOException is only printed, and the file is
            // uploaded as it is.
            BitmapDegreeUtils.rotateImageIfNeeded(this, source.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示时间选择对话框
     */
    private void showDatePicker(SelectItemView selectItemView) {
        DatePickerDialog datePicker = new DatePickerDialog(this);
        datePicker.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                // The chosen date is formatted with the yyyy-MM-dd pattern and stored as the shown
                // text, submit text and value.
                selectItemView.setSelectedText(dateFormat.format(date));
                selectItemView.setSubmitText(dateFormat.format(date));
                selectItemView.setValue(dateFormat.format(date));
            }
        });
        datePicker.setDisplayText(true, "选择日期");
        try {
            // Preloads the picker with the field's current date. When that text does not parse,
            // the ParseException is printed and the picker opens with its own default.
            datePicker.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show();
    }

    /**
     * 多选对话框逻辑
     */
    private void showMultipleSelectDialog(int position, SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(this).create();
        // As in the single-choice dialog, show() comes before setContentView so the custom layout
        // is not replaced.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        String optionString = fieldItems.get(position).getOptions();   //获取data
        final List<KeyValueBean> beans = new ArrayList<>();
        String selectedText = selectItemView.getSelectedText();   //已经选中的值
        List<String> itemSelectedList = null;
        // The field's current text is split on commas, and each option equal to one of the parts
        // starts checked. So text "A,C" with options "A,B,C" checks A and C.
        if (!TextUtils.isEmpty(selectedText)) {
            itemSelectedList = Arrays.asList(selectedText.split(","));
        }
        if (!TextUtils.isEmpty(optionString)) {
            String[] split = optionString.split(",");
            for (String s : split) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setValue(s);
                if (itemSelectedList != null && itemSelectedList.size() > 0) {
                    for (String selectedValue : itemSelectedList) {
                        if (s.equals(selectedValue)) {
                            keyValueBean.setChecked(true);
                        }
                    }
                }
                beans.add(keyValueBean);
            }
        }
        final DialogMultipleSelectAdapter adapter = new DialogMultipleSelectAdapter(beans, this);
        dialog.setContentView(R.layout.dialog_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tvTitle);
        TextView tvRight = (TextView) dialog.getWindow().findViewById(R.id.tvRight);
        tvTitle.setText(fieldItems.get(position).getCaption());
        listView.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.tvLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                //判断multipleSelectedMap中有多少条数据被选中了
                StringBuilder builder = new StringBuilder();
                // Checked options are joined in option order, not tap order, so with B and C
                // checked the value is "B,C". With none checked the field is set to an empty
                // string, which clears it.
                List<KeyValueBean> selectedList = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    if (beans.get(i).isChecked()) {
                        selectedList.add(beans.get(i));
                    }
                }
                for (int j = 0; j < selectedList.size(); j++) {
                    builder.append(selectedList.get(j).getValue());
                    if (j < selectedList.size() - 1) {
                        builder.append(",");
                    }
                }
                LogUtils.log("CreateApprovalActivity", "builderValue:" + builder.toString());
                selectItemView.setSelectedText(builder.toString());
                selectItemView.setSubmitText(builder.toString());
                selectItemView.setValue(builder.toString());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.log("CreateApprovalActivity", "onItemClick-position:" + position);
                //HashMap保存点击状态
                boolean isSelected = adapter.getSelectedMap().get(position);
                adapter.getSelectedMap().put(position, !isSelected);
                beans.get(position).setChecked(!isSelected);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 鲁班照片压缩
     */
    private void compressImage(File imageFile) {
        // Compresses the camera photo with Luban under a timestamp file name. On success the
        // output is rotated, queued and uploaded. On error the progress bar is hidden, a failure
        // toast is shown and nothing is uploaded.
        Luban.get(this)
                .load(imageFile)
                .putGear(3)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageRotation(file);
                        //掉用上传图片
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBarCreateApproval.setVisibility(View.GONE);
                        Toast.makeText(CreateApprovalActivity.this, R.string.submit_img_failed, Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }


    /**
     * 批量上传图片
     *
     * @param imagePaths
     */
    private void uploadImages(ArrayList<String> imagePaths) {
        // Uploads the whole list in one request. The parameters are the stored organization,
        // space, user and network values plus the template ID, which is empty when there is no
        // template.
        Toast.makeText(this, R.string.submit_img, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        uploading = true;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", getPreferences().getOrganizationId());
        paramsMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsMap.put("userId", getPreferences().getUserId());
        paramsMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (approvalTemplate!=null){
            paramsMap.put("correlationId", approvalTemplate.getID());
        }else {
            paramsMap.put("correlationId", "");
        }
        paramsMap.put("fileType", 1);
        paramsMap.put("type", 360);
        fileUploadUtils.upload(imagePaths, paramsMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("CreateApprovalActivity", "onError:" + ex.getMessage());
                if (ex != null) {
                    Toast.makeText(CreateApprovalActivity.this, R.string.submit_img_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBarCreateApproval.setVisibility(View.GONE);
                // Clearing the queue and the flag lets the next pick start a fresh batch and
                // re-enables the chooser buttons.
                pendingImagePaths.clear();
                uploading = false;
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                LogUtils.log("CreateApprovalActivity", "iamge-onSuccess:" + s);
                if (s != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {  //表示上传成功
                            BaseUploadFilesBean baseUploadFilesItemBean = new Gson().fromJson(s, BaseUploadFilesBean.class);
                            List<String> filePathList = new ArrayList<>();
                            // Per-file results are read in order and reading stops at the first
                            // failure. For results ok, failed, ok, only the first path is kept and
                            // the failure's message is shown.
                            for (int i = 0; i < baseUploadFilesItemBean.getResultValue().size(); i++) {
                                if (baseUploadFilesItemBean.getResultValue().get(i).getResult() == 0) {
                                    filePathList.add(baseUploadFilesItemBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesItemBean.getResultValue().get(i).getTipsMsg())){
                                        CommonUtil.showGlobalToast(baseUploadFilesItemBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    CommonUtil.showGlobalToast(baseUploadFilesItemBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // New server paths are appended to the paths already stored for the
                            // current field. The combined list is joined with commas for the
                            // field's value.
                            selectedImagePaths.addAll(filePathList);
                            StringBuilder builder = new StringBuilder();
                            if (selectedImagePaths.size() > 0) {
                                for (int i = 0; i < selectedImagePaths.size(); i++) {
                                    builder.append(selectedImagePaths.get(i));
                                    if (i < selectedImagePaths.size() - 1) {
                                        builder.append(",");
                                    }
                                }
                                LogUtils.log("CreateApprovalActivity", "iamge-path:" + builder.toString());
                            }
                            // Only a type-9 SelectImageView at currentImageViewId is updated,
                            // relying on formViews sharing positions with fieldItems.
                            if (currentImageViewId != -1) {
                                BaseView baseView = formViews.get(currentImageViewId);
                                if (baseView.getFiledType() == 9 && baseView instanceof SelectImageView) {
                                    SelectImageView imageView = (SelectImageView) baseView;
                                    imageView.setValue(builder.toString());
                                    imageView.updateImages(selectedImagePaths);
                                }
                            }
                        } else {
                            //上传失败
                            pendingImagePaths.clear();
                            Toast.makeText(CreateApprovalActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A response that cannot be read as JSON shows the generic upload-failure
                        // toast. Nothing is added to the field in that case.
                        Toast.makeText(CreateApprovalActivity.this, R.string.submit_img_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
