/*
 * Builds a product-record form from field definitions fetched for a project and customer, then
 * validates and posts the filled values. The field request's callback walks the list and picks a
 * builder per field type; each builder adds its view to the layout and usually to formViews, while
 * inputViews and selectViews serve as lookup lists for cross-field updates. Pickers are launched
 * with startActivityForResult, and onActivityResult writes their results back into the views and
 * into shared state such as dialCode, mapGeoResult, districtInfo and skipLocationReset. Images and
 * files are uploaded as soon as they are picked and the returned paths are kept as JSON submit
 * text. On the create button, buildDeviceInfo checks formViews in order and stops at the first
 * failure; otherwise submitDevice posts the record and finishes on success.
 */
package com.elneto.esh.activity.application.customer.project;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.ChooseMaintainStaffActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.ChooseProductActivity;
import com.elneto.esh.activity.common.ChooseServiceNetActivity;
import com.elneto.esh.activity.common.CustomerProjectActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.CustomerField;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.domain.workorder.DeviceFidleInfo;
import com.elneto.esh.domain.workorder.DeviceFileInfoResult;
import com.elneto.esh.domain.workorder.DeviceFileItemInfo;
import com.elneto.esh.domain.workorder.MaintainEmployee;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputViewNew;
import com.elneto.esh.view.form.SelectFileViewNew;
import com.elneto.esh.view.form.SelectImageViewNew;
import com.elneto.esh.view.form.SelectItemViewNew;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * mContext, getPreferences, showToast, showErrToast and the loading dialog calls are not declared
 * in this class and come from BaseAnnotationActivity.
 */
public class CustomerProjectCreateDeviceActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the companion view binder; mLlDeviceFileForm is the container that receives
     * every shown form view, in field-list order.
     */
    LinearLayout mLlDeviceFileForm;
    TitleLayout tl;
    Button btn_create;

    /**
     * 客户父页面传入
     */
    private String customerId;
    /**
     * Read from the launching intent; it is appended to the field-list request and sent as
     * ProjectID with the created record.
     */
    private String projectId;
    /**
     * When true, builders prefill views from each field's stored JSON value and some seed picker
     * state from it; when false, plain text inputs get a length listener instead and the editable
     * code input shows no edit toggle.
     */
    private boolean isEdit;

    /**
     * Compared with dialCode: only on a match does the area field open the region picker and a
     * type-34 value get checked as a phone number rather than as plain digits.
     */
    private String defaultDialCode = "+86";          //默认地址中国86电话前缀
    private RxPermissions rxPermissions;      //动态申请权限
    /**
     * Adapter of the single-select dialog, replaced each time that dialog opens.
     */
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Shared by the image-source, single-select and multi-select dialogs, so only the latest one
     * is tracked; dismissDialog closes it only when it is showing, and onDestroy calls it.
     */
    private AlertDialog dialog;

    /**
     * 表单控件
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    /**
     * Lookup list of select views searched by submit ID, for example Area and WarrantyEnd, when
     * another field's result must update them.
     */
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    /**
     * Views whose submit ID and submit text become the posted fields, in insertion order;
     * buildDeviceInfo validates exactly this list. A view can be here without being in the layout,
     * such as contactIdView or a hidden area field.
     */
    private ArrayList<BaseView> formViews = new ArrayList<>();

    /**
     * 公共数据
     */
    private List<DeviceFileItemInfo> fileItems = new ArrayList<>();
    /**
     * Adapter of the multi-select dialog; item clicks toggle its selected map together with the
     * options' checked flags.
     */
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Single pattern used to parse and format date picker values and the warranty start and end,
     * so WarrantyStart must hold text in this form for shiftWarrantyStart to compute anything.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 选择项键值对
     */
    private int selectedOptionIndex = -1;   //单选选择索引
    /**
     * Last chosen product; its key marks the current choice when the product picker opens. In edit
     * mode it is created and given the stored key.
     */
    private KeyValueBean.ObjArrayEntity productEntry;   //产品

    /**
     * Taken from a type-32 field's stored key or from a chosen customer; while empty the area
     * picker refuses to open, and only a value equal to defaultDialCode lets it open.
     */
    private String dialCode;        //电话区号
    /**
     * Set when the camera or album is launched, and cleared in uploadPhotos' onFinished, when
     * the picker returns without a result, or when compression fails.
     * While it is set, both picker buttons refuse with a toast.
     */
    private boolean isUploading = false;              //图片选择或上传中
    /**
     * Local image paths queued for the current photo upload; filled by compression or the album
     * result and cleared in uploadPhotos, both on a non-zero ResultCode and in onFinished.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();

    /**
     * 控件引用
     */
    private SelectItemViewNew areaSelectView;       // 地区选择
    /**
     * Companion of the contact field that carries the contact key under the submit ID ContactID;
     * it is never added to the layout but is always submitted.
     */
    private SelectItemViewNew contactIdView;        // 联系人ID
    /**
     * Receives REQ_QR_CODE results; each type-15 field built reassigns it, so scans go to the last
     * one.
     */
    private ItemInputViewNew qrInputView;           //二维码输入
    /**
     * Receives the chosen network; the network picker opens only from this view, so it exists
     * whenever that result arrives.
     */
    private SelectItemViewNew serviceNetView;       // 网点选择
    /**
     * Receives the chosen customer's name and ID; the customer picker opens only from this view.
     */
    private SelectItemViewNew customerSelectView;       // 客户选择
    /**
     * Emptied when a new customer is chosen and filled from the project picker, which opens only
     * from this view.
     */
    private SelectItemViewNew customerProjectView;      //客户项目
    /**
     * Holds the contact name as both shown and submit text; written by contact, customer and
     * project results.
     */
    private SelectItemViewNew contactSelectView;        //联系人选择
    /**
     * Reassigned by each type-26 field built; the edit-toggle listener works on whichever view
     * this holds when tapped.
     */
    private ItemInputViewNew editableInputView;      // 可解锁编辑的输入
    /**
     * Longitude and latitude views stay null unless types 36 and 37 are in the field list; every
     * writer checks for null first, and outside edit prefill they only ever get submit text.
     */
    private SelectItemViewNew longitudeView;        // 经度控件
    private SelectItemViewNew latitudeView;         // 纬度控件
    /**
     * Null unless a type-30 field exists; the staff result checks for it before writing.
     */
    private SelectItemViewNew maintainStaffView;    // 维保员工
    /**
     * The product picker opens only from this view, so it exists when REQUEST_PRODUCT_DEVICE
     * returns.
     */
    private SelectItemViewNew productSelectView;    // 产品选择控件
    /**
     * The fileItems index of the image field whose icon was clicked. uploadPhotos compares it with
     * the viewID of image views.
     */
    private int selectedImagePosition;


    /**
     * Reads the launch extras, with isEdit false when absent, and sets the title with the
     * right-hand text hidden.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        customerId = intent.getStringExtra("customerId");
        isEdit = intent.getBooleanExtra("isEdit", false);
        tl.setRightTextVisible(false).setTitle("新建产品档案");
    }

    /**
     * Permission-checking click handlers use rxPermissions, so it is created here before the field
     * request starts.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        loadFormFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * 创建产品档案
     */
    public void onViewClicked(View view) {
        // A null from buildDeviceInfo means a field failed validation and its toast was already
        // shown, so nothing is posted.
        if (view.getId() == R.id.btn_create) {
            DeviceFidleInfo deviceFidleInfo = buildDeviceInfo();
            if (deviceFidleInfo == null) {
                return;
            }
            submitDevice(deviceFidleInfo);
        }
    }

    /**
     * 获取表单数据
     */
    private void loadFormFields() {
        // The project id goes straight after the base URL, so that URL must already end with its
        // query key; the other ids follow as parameters. On success the fields are appended to
        // fileItems and the form is built; onFinished hides the loading dialog.
        String requestParamsUrl = ConstantValue.getCustomerProductFieldsByProjectUrl + projectId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&customerId=" + customerId
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(requestParamsUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A zero ResultCode on the raw JSON gates the typed parse; any other code
                    // shows the server's ErrorMsg, and any exception, including a missing
                    // ResultCode, shows the generic error toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        BaseResponse<DeviceFileInfoResult> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                        }.getType());
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            List<DeviceFileItemInfo> items = baseResponse.getResultValue().getFields();
                            // Builders refer to fields by their index in fileItems and keep that
                            // index in their listeners, so this list must not be reordered or
                            // shortened once the form is built.
                            fileItems.addAll(items);
                            buildFormFields();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    showErrToast();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 动态申请权限 - 相机权限
     */
    private void checkCameraPermission() {
        // requestEach reports each permission separately: any denial, including storage, shows the
        // camera toast, and only the CAMERA grant opens the camera, so it opens at most once per
        // request.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (!permission.granted) {
                    Toast.makeText(CustomerProjectCreateDeviceActivity.this,
                            getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                    openCamera();
                }
            }
        });
    }

    /**
     * Type-51 attachment field whose value is a JSON array of name and url entries kept in
     * fileValues under the field ID. The icon asks for storage, records the field ID for
     * uploadFiles, and opens the system file chooser only while slots remain, e.g. maxFileCount 8
     * with 3 stored gives 5. It is added to formViews even when hidden, so a required one is still
     * checked for the empty array.
     */
    private void addFileSelectField(final int i) {
        final SelectFileViewNew selectFileView = new SelectFileViewNew(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16.0F));
        selectFileView.setOnItemIconClickListener(new SelectFileViewNew.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // uploadFiles reads this ID to decide which field's list receives the
                            // uploaded file.
                            selectedFieldId = fileItems.get(i).getID();
                            //文件
                            int count;
                            if (fileValues.get(selectedFieldId) == null) {
                                count = maxFileCount - 0;
                            } else {
                                count = maxFileCount - fileValues.get(selectedFieldId).size();
                            }
                            if (count > 0) {
                                Intent intent = null;
                                // Any MIME type is accepted through a chooser; the pick comes back
                                // as SELECT_FILE_INTENT.
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), SELECT_FILE_INTENT);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    }
                });
            }
        });
        selectFileView.setOnImageListChangeListener(new SelectFileViewNew.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                // Mirrors the view's edited list into fileValues in place and re-serialises it as
                // the submit text.
                fileValues.get(fileItems.get(i).getID()).clear();
                fileValues.get(fileItems.get(i).getID()).addAll(list);
                selectFileView.setSubmitText(new Gson().toJson(list));

            }
        });
        selectFileView.setItemText(fileItems.get(i).getName());
        selectFileView.setItemTitleText(fileItems.get(i).getName());
        selectFileView.setViewID(i);
        // The stored value is JSON whose inner value is itself a JSON array of entries; an empty
        // inner value starts an empty list, which serialises as [] and so fails the required check
        // for type 51.
        String value = fileItems.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> list = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null) {
                    fileValues.put(fileItems.get(i).getID(), list);
                    selectFileView.updateImages(fileValues.get(fileItems.get(i).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(fileValues.get(fileItems.get(i).getID())));
                }
            } else {
                fileValues.put(fileItems.get(i).getID(), new ArrayList<CeShiBean>());
                selectFileView.setSubmitText(new Gson().toJson(fileValues.get(fileItems.get(i).getID())));
            }
        }
        selectFileView.setRequired(fileItems.get(i).isIsRequired());
        selectFileView.setSubmitID(fileItems.get(i).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(fileItems.get(i).getFiledType());
        formViews.add(selectFileView);
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(selectFileView);
        }
    }

    /**
     * Type-12 image field. The icon stores this field's index in selectedImagePosition, which
     * uploadPhotos matches against viewID, refills selectedImages from this view, and opens the
     * source dialog only while fewer than maxImages are shown, e.g. 4 shown with a limit of 4
     * toasts instead. A hidden image field is kept out of formViews and so is neither checked nor
     * posted.
     */
    private void addImageSelectField(final int i) {
        final SelectImageViewNew sivn = new SelectImageViewNew(this);
        sivn.setOnItemIconClickListener(new SelectImageViewNew.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                selectedImagePosition = i;
                // Refilling from the clicked view keeps the slot count per field instead of
                // carrying another field's images.
                selectedImages.clear();
                selectedImages.addAll(sivn.getSelectImageList());
                if ((maxImages - selectedImages.size()) > 0) {
                    showImagePicker();
                } else {
                    Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
        bindImageField(i, sivn);
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(sivn);
            formViews.add(sivn);
        }
    }

    /**
     * The scan result returns as REQ_QR_CODE and is written into qrInputView.
     */
    private void startQrScan() {
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, REQ_QR_CODE);
    }

    /**
     * Builds a millisecond-stamped jpg name under Constants.picturesDirectory, turns the file into
     * a content Uri and asks the camera app to write there. cameraFileName is kept so the
     * REQ_IMAGE_CAPTURE result can rebuild the same File.
     */
    private void openCamera() {
        cameraFileName = System.currentTimeMillis() + "";
        cameraFileName = "camera_receipt_" + cameraFileName + ".jpg";
        // Without mounted external storage it returns silently and leaves isUploading false.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            /**步骤一：创建存储照片的文件**/
            File path = Constants.picturesDirectory;
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, cameraFileName);
            /**步骤二：获取文件 Uri **/
            Uri imageUri = FileUriHelper.getUriForFile(this, file);
            /**步骤三：调取系统相机**/
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // The write grant lets the camera app write to a Uri owned by this app.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQ_IMAGE_CAPTURE);
            // Set only after the launch succeeds; an exception on the way is printed and leaves
            // the picker unlocked.
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared builder for types 5, 6, 7, 9 and 10; its click hides the keyboard, then picks the
     * dialog by field type. The view is returned whether or not it was shown.
     */
    private SelectItemViewNew addSelectItemField(final int i) {
        final SelectItemViewNew selectItemView = new SelectItemViewNew(this);
        bindSelectItem(i, false, selectItemView);
        //地区
        if (fileItems.get(i).getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
                selectItemView.setSelectedHintText(getString(R.string.area_not_needed_hint));
            }
        }
        selectItemView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Hides a keyboard left open by a text field so it does not sit over the dialog.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                switch (fileItems.get(i).getFiledType()) {
                    case 5:
                    case 6:
                        showSingleSelectDialog(i, selectItemView);
                        break;
                    case 7:
                        showDatePicker(selectItemView);
                        break;
                    case 9:
                        showSingleSelectDialog(i, selectItemView);
                        break;
                    case 10:
                        showMultiSelectDialog(i, selectItemView);
                        break;
                    default:
                        break;
                }
            }
        });
        // Hidden select fields stay out of formViews, so they are neither checked nor posted.
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(selectItemView);
            selectViews.add(selectItemView);
            formViews.add(selectItemView);
        }
        return selectItemView;
    }

    /**
     * 网点
     */
    private void addServiceNetField(final int i) {
        // Type-29 network field. Its click opens the network picker with the current serviceNet so
        // the picker can mark it; in edit mode serviceNet is created if needed and given the
        // stored key and name. Hidden ones are not posted.
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerProjectCreateDeviceActivity.this, ChooseServiceNetActivity.class);
                intent.putExtra("choosedServiceNetItemFlag", serviceNet);
                startActivityForResult(intent, REQUEST_SERVICE_NET);
            }
        });
        bindSelectItem(i, false, serviceNetView);
        if (isEdit) {
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                if (serviceNet == null) {
                    serviceNet = new ServiceNetInfo();
                }
                serviceNet.setID(selectValueBean.getKey());
                serviceNet.setName(selectValueBean.getValue());
            }
        }
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            formViews.add(serviceNetView);
        }
    }

    /**
     * Type 32 builds no view: it stores the stored key as dialCode and prefixes it, followed by
     * two spaces, on each input with submit ID Telephone. It only reaches inputs built earlier in
     * the field list, since it walks inputViews as they stand at that moment.
     */
    private void applyDialCodeField(int i) {
        String value = fileItems.get(i).getValue();
        CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
        if (selectValueBean != null) {
            dialCode = selectValueBean.getKey();
            for (ItemInputViewNew inputView : inputViews) {
                if ("Telephone".equals(inputView.getSubmitID())) {
                    inputView.setDialText(selectValueBean.getKey() + "  ");
                }
            }
        }
    }

    /**
     * Each posted field is just the view's submit ID and submit text.
     */
    private DeviceFidleInfo.FieldInfo toFieldInfo(BaseView baseView) {
        DeviceFidleInfo.FieldInfo val = new DeviceFidleInfo.FieldInfo();
        val.setKey(baseView.getSubmitID());
        val.setValue(baseView.getSubmitText());
        return val;
    }

    /**
     * 设置地区
     */
    private void addAreaField(final int i) {
        // Type-16 area field. Its click needs a dial code: an empty one asks for it,
        // defaultDialCode opens the region picker seeded with districtInfo, and any other code
        // shows the not-needed hint. It stays in both lists even when hidden, so customer, project
        // and address results can fill it and it is posted.
        areaSelectView = new SelectItemViewNew(this);
        areaSelectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(dialCode)) {
                    Toast.makeText(mContext, getString(R.string.choose_country_code_first),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialCode.equals(defaultDialCode)) {
                    Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(intent, requestDistrict);
                } else {
                    Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
                }
            }
        });
        bindSelectItem(i, false, areaSelectView);
        if (isEdit) {
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                // The stored region text seeds districtInfo and, when absent, mapGeoResult's
                // address detail.
                applyRegionText(selectValueBean.getValue());
            }
        }
        // Also true while dialCode is still null, so the hint shows until the default code
        // arrives.
        if (!defaultDialCode.equals(dialCode)) {
            areaSelectView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(areaSelectView);
        }
        selectViews.add(areaSelectView);
        formViews.add(areaSelectView);
    }

    /**
     * 判断表单item种类
     */
    private void buildFormFields() {
        // Builds one view per field in list order, choosing by field type; order matters for type
        // 32, which only reaches Telephone inputs built before it. The second argument of
        // addInputField is an InputType value: 1 is TYPE_CLASS_TEXT and 2 is TYPE_CLASS_NUMBER,
        // which bindTextInput also tests to set length limits.
        for (int i = 0; i < fileItems.size(); i++) {
            int type = fileItems.get(i).getFiledType();
            switch (type) {
                case 1://单行文本
                    addInputField(i, 1, false);
                    break;
                case 2://多行文本
                    addInputField(i, 1, true);
                    break;
                case 3://数字
                    addInputField(i, 2, false);
                    break;
                case 4://邮箱
                    // The bare email variation value is passed, which is exactly the value
                    // validateField compares getInputType with.
                    addInputField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 52://扫码文本
                    // Type 52 has its own builder, which keeps the value in textValues and
                    // receives scans through REQ_QR_TEXT_CODE.
                    addTextInputField(i, 1, false);
                    break;
                case 5:
                case 6:
                    addSelectItemField(i);
                    break;
                case 7: //日期选择
                    addSelectItemField(i);
                    break;
                case 8: //小数
                    addInputField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9:
                    addSelectItemField(i);
                    break;
                case 10:
                    addSelectItemField(i);
                    break;
                case 11:
                    addCustomerField(i);
                    break;
                case 12:
                    addImageSelectField(i);
                    break;
                case 14:
                    addContactField(i);
                    break;
                case 15:
                    addQrInputField(i);
                    break;
                case 16:
                    addAreaField(i);
                    break;
                case 26:
                    addEditableInputField(i);
                    break;
                case 27:
                    addCustomerProjectField(i);
                    break;
                case 28:
                    addProductField(i);
                    break;
                case 29:
                    addServiceNetField(i);
                    break;
                case 30://维保员工
                    addMaintainStaffField(i);
                    break;
                case 32://电话区号
                    applyDialCodeField(i);
                    break;
                case 34://电话
                    addInputField(i, 1, false);
                    break;
                case 35:
                    addInputField(i, 1, true);
                    break;
                case 36:
                    addLongitudeField(i);
                    break;
                case 37:
                    addLatitudeField(i);
                    break;
                case 51:
                    addFileSelectField(i);
                    break;
                // Unknown types build nothing and post nothing.
                default:
                    break;
            }
        }
    }

    /**
     * 联系人
     */
    private void addContactField(final int i) {
        // Type-14 contact field. Its click needs a customerId, from the launch intent or a chosen
        // customer, and gives the picker the customer, the current contact and the dial code. In
        // edit mode the stored key goes to contactIdView and the stored name to the visible view.
        contactSelectView = new SelectItemViewNew(this);
        contactSelectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //如果客户选择为空，不让选择联系人
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(mContext, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent contactIntent = new Intent();
                contactIntent.putExtra(ChooseContactActivity.contractFlag, customerId);
                contactIntent.putExtra(ChooseContactActivity.contractItemFlag, contractInfo);
                contactIntent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                contactIntent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(contactIntent, REQ_CONTACT);
            }
        });
        bindSelectItem(i, false, contactSelectView);
        // contactIdView is added to both lists before the visible view, so ContactID is posted
        // ahead of the contact name, whether or not the field is shown.
        contactIdView = new SelectItemViewNew(this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        formViews.add(contactIdView);
        if (isEdit) {
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                contactIdView.setSelectedText(selectValueBean.getKey());
                contactIdView.setSubmitText(selectValueBean.getKey());
                contactSelectView.setSubmitText(selectValueBean.getValue());
                contactSelectView.setSelectedText(selectValueBean.getValue());
            }
        }
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(contactSelectView);
        }
        selectViews.add(contactSelectView);
        formViews.add(contactSelectView);
    }

    /**
     * 图片选择器 剩余数量
     */
    private int remainingImageSlots() {
        // Counts free slots from the snapshot taken on the icon click, e.g. 4 minus 1 shown lets
        // the album return up to 3.
        return maxImages - selectedImages.size();
    }

    /**
     * @return 组装表单数据
     */
    private DeviceFidleInfo buildDeviceInfo() {
        // Fills the header ids from preferences plus projectId, then checks views in formViews
        // order; the first failing view returns null after its toast, so later views go unchecked
        // and no partial record is returned.
        DeviceFidleInfo mDeviceFidleInfo = new DeviceFidleInfo();
        mDeviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        mDeviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        mDeviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        mDeviceFidleInfo.setUserID(getPreferences().getUserId());
        mDeviceFidleInfo.setProjectID(projectId);
        List<DeviceFidleInfo.FieldInfo> customerFieldLst = new ArrayList<>();
        for (int i = 0; i < formViews.size(); i++) {
            BaseView baseView = formViews.get(i);
            if (validateField(baseView)) {
                return null;
            }
            DeviceFidleInfo.FieldInfo customerField = toFieldInfo(baseView);
            customerFieldLst.add(customerField);
        }
        mDeviceFidleInfo.setCustomFields(customerFieldLst);
        return mDeviceFidleInfo;
    }

    /**
     * 提交url
     */
    private String getSubmitUrl() {
        // One endpoint is used for posting the record regardless of isEdit.
        return ConstantValue.createCustomerProductUrl;
    }

    /**
     * 产品选择控件
     */
    private void addProductField(final int i) {
        // Type-28 product field; the click passes the current product key, if any, so the picker
        // can mark it. Hidden product fields are not posted.
        productSelectView = new SelectItemViewNew(this);
        productSelectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerProjectCreateDeviceActivity.this, ChooseProductActivity.class);
                if (null != productEntry) {
                    intent.putExtra("productKeyFlag", productEntry.getKey());
                }
                startActivityForResult(intent, REQUEST_PRODUCT_DEVICE);
            }
        });
        bindSelectItem(i, false, productSelectView);
        // In edit mode productEntry is created even when the value parses to null, so it can exist
        // without a key.
        if (isEdit) {
            if (productEntry == null) {
                productEntry = new KeyValueBean.ObjArrayEntity();
            }
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                productEntry.setKey(selectValueBean.getKey());
            }
        }
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(productSelectView);
            selectViews.add(productSelectView);
            formViews.add(productSelectView);
        }
    }

    /**
     * Type-26 code field. In edit mode it starts disabled with an auto-generate hint and an edit
     * icon; each tap flips telephoneEditing and switches the input between disabled and enabled,
     * emptied and focused. validateField requires a value for type 26 only while telephoneEditing
     * is true.
     */
    private void addEditableInputField(final int i) {
        editableInputView = new ItemInputViewNew(mContext);
        bindInputItem(i, editableInputView);
        if (isEdit) {
            editableInputView.setShowRightView(true);
            editableInputView.setEnable(false);
            editableInputView.setRightImageSrc(R.mipmap.icon_edit);
            editableInputView.setInputHintText(getString(R.string.code_auto_generate));
            editableInputView.setInputHintTextColor(Color.parseColor("#333333"));
            editableInputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    telephoneEditing = !telephoneEditing;
                    if (editableInputView.isInputEnabled()) {
                        editableInputView.setEnable(false);
                        editableInputView.setInputHintText(getString(R.string.code_auto_generate));
                        editableInputView.setInputHintTextColor(Color.parseColor("#333333"));
                    } else {
                        editableInputView.setInputHintText(getString(R.string.code_input_manually));
                        editableInputView.setInputHintTextColor(Color.parseColor("#999999"));
                        // Switching to manual entry empties the prefilled text before enabling the
                        // input.
                        editableInputView.setInputText("");
                        editableInputView.setEnable(true);
                        editableInputView.setFocus(true);

                    }
                }
            });
        }
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(editableInputView);
            inputViews.add(editableInputView);
            formViews.add(editableInputView);
        }
    }

    /**
     * 安装地点：纬度
     */
    private void addLatitudeField(final int i) {
        // Type-37 latitude field with no click handler: only address, customer, project and
        // contact results write it. It stays in both lists even when hidden so its value is
        // posted.
        latitudeView = new SelectItemViewNew(this);
        bindSelectItem(i, false, latitudeView);
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        formViews.add(latitudeView);
    }

    /**
     * 客户
     */
    private void addCustomerField(final int i) {
        // Type-11 customer field. The click re-reads the field's original value, not the current
        // choice: a stored key locks the customer with a toast, an empty key opens the customer
        // picker, and a value that parses to null does nothing.
        customerSelectView = new SelectItemViewNew(this);
        customerSelectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String value = fileItems.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    //已有客户时不能修改
                    if (!TextUtils.isEmpty(selectValueBean.getKey())) {
                        showToast("客户不能编辑");
                    } else {
                        startActivityForResult(new Intent(CustomerProjectCreateDeviceActivity.this, ChooseCustomerActivity.class), REQUEST_CUSTOMER);
                    }
                }
            }
        });
        bindSelectItem(i, false, customerSelectView);
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(customerSelectView);
            selectViews.add(customerSelectView);
            formViews.add(customerSelectView);
        }
    }

    /**
     * 二维码输入
     */
    private void addQrInputField(final int i) {
        // Type-15 field whose scan icon asks for camera and storage; only the CAMERA grant starts
        // the scanner and any denial shows the camera toast. Prefill and hints come from
        // bindInputItem.
        qrInputView = new ItemInputViewNew(mContext);
        qrInputView.setShowRightView(true);
        qrInputView.setRightImageSrc(R.mipmap.scanner_icon);
        bindInputItem(i, qrInputView);
        qrInputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                // rxPermissions is only set in initData, so a tap before that is ignored.
                if (null != rxPermissions) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (!permission.granted) {
                                        Toast.makeText(CustomerProjectCreateDeviceActivity.this,
                                                getString(R.string.camera_permission_denied),
                                                Toast.LENGTH_SHORT)
                                                .show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        startQrScan();
                                    }
                                }
                            });
                }
            }
        });
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(qrInputView);
            inputViews.add(qrInputView);
            formViews.add(qrInputView);
        }
    }

    /**
     * @param deviceFidleInfo 提交数据
     */
    private void submitDevice(DeviceFidleInfo deviceFidleInfo) {
        // Disables the button while the post runs and re-enables it in onFinished, so repeated
        // taps cannot send the record twice. On success it sets RefreshFlag in preferences and
        // finishes; otherwise the server's ErrorMsg is shown.
        btn_create.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(getSubmitUrl(), new Gson().toJson(deviceFidleInfo), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    Toast.makeText(mContext, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
                    getPreferences().setBoolean("RefreshFlag", true);
                    finish();
                } else {
                    Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors only reach the base listener; no toast is shown here.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_create.setClickable(true);
                hideLoadingDialog();
            }
        });
    }


    /**
     * 联系人信息带出
     */
    private void applyContractInfo() {
        // Copies the chosen contact's area, telephone and address into the views with submit IDs
        // Area, Telephone and InstallationAddress; views with other IDs are left alone.
        for (int i = 0; i < selectViews.size(); i++) {
            if ("Area".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(contractInfo.getArea());
                selectViews.get(i).setSubmitText(contractInfo.getArea());
            }
        }
        for (int i = 0; i < inputViews.size(); i++) {
            if ("Telephone".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contractInfo.getTelephone());
                inputViews.get(i).setSubmitText(contractInfo.getTelephone());
            } else if ("InstallationAddress".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contractInfo.getAddress());
                inputViews.get(i).setSubmitText(contractInfo.getAddress());
            }
        }
    }

    /**
     * 扫码或手动输入的文本
     */
    private void addTextInputField(final int i, int inputType, boolean multipleLine) {
        // Type-52 field for scanned or typed text. The stored inner value is cached in textValues
        // by field ID; the scan icon records selectedFieldId so the REQ_QR_TEXT_CODE result can
        // find this view in formViews. It is added to both lists even when hidden.
        final ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        inputView.setItemTitleText(fileItems.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String value = fileItems.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValueBean = new Gson().fromJson(value, SelectValue.class);
            if (selectValueBean != null) {
                textValues.put(fileItems.get(i).getID(), selectValueBean.getValue());
                inputView.setInputText(textValues.get(fileItems.get(i).getID()));
            }
        }
        inputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (null != rxPermissions) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (!permission.granted) {
                                        Toast.makeText(mContext,
                                                getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        selectedFieldId = fileItems.get(i).getID();
                                        Intent intent = new Intent(CustomerProjectCreateDeviceActivity.this, QrActivity.class);
                                        startActivityForResult(intent, REQ_QR_TEXT_CODE);
                                    }
                                }
                            });
                }
            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(fileItems.get(i).getID());
        inputView.setRequired(fileItems.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (fileItems.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + fileItems.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + fileItems.get(i).getName());
        }
        if (multipleLine) {
            // Multi-line adds TYPE_TEXT_FLAG_MULTI_LINE to the class, e.g. 1 becomes 0x20001.
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(multipleLine);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(fileItems.get(i).getFiledType());
        // viewID is the field's index in fileItems.
        inputView.setViewID(i);
        inputView.setShowType(fileItems.get(i).getID());
        inputViews.add(inputView);
        formViews.add(inputView);
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(inputView);
        }
    }

    /**
     * @param baseView 表单：字段校验
     */
    private boolean validateField(BaseView baseView) {
        // Returns true, after a toast naming the field, when the view fails; the caller then
        // stops. Type 26 only needs a value while manual editing is on. Other views are tested in
        // turn for an empty required value, required type-12 or type-51 lists that are the empty
        // JSON array, email format when required or when optional but filled, and a filled type-34
        // phone value.
        if (baseView.getFiledType() == 26) {
            if (telephoneEditing && TextUtils.isEmpty(baseView.getSubmitText())) {
                Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_tip_hint,
                        baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                // isInput chooses the please-enter message for text inputs and the please-select
                // message for pickers.
                if (baseView.isInput()) {
                    Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_tip_hint,
                            baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_select_tip,
                            baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText()) && baseView.getFiledType() == 12) {
                Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_select_tip,
                        baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 12) {
                Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_select_tip,
                        baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView != null && baseView.isRequired() && baseView.getSubmitText().equals("[]") && baseView.getFiledType() == 51) {
                Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_select_tip,
                        baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_tip_rightful,
                        baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_tip_rightful,
                        baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.getFiledType() == 34 && !TextUtils.isEmpty(baseView.getSubmitText())) {
                //如果为中国区号，判断是否为电话
                if (defaultDialCode.equals(dialCode)) {
                    if (!CommonUtil.isPhoneNumber(baseView.getSubmitText())) {
                        Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_tip_rightful,
                                baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    //如果为其他国家区号，判断是否为数字
                    if (!CommonUtil.isNumeric(baseView.getSubmitText())) {
                        Toast.makeText(CustomerProjectCreateDeviceActivity.this, getString(R.string.please_tip_rightful,
                                baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Type-36 longitude field, the counterpart of the latitude field: no click handler, written
     * only by results, and posted even when hidden.
     */
    private void addLongitudeField(final int i) {
        longitudeView = new SelectItemViewNew(this);
        bindSelectItem(i, false, longitudeView);
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        formViews.add(longitudeView);
    }

    /**
     * 客户项目选择控件
     */
    private void addCustomerProjectField(final int i) {
        // Type-27 project field; the picker is scoped by the current customerId, which a customer
        // choice can change. Hidden project fields are not posted.
        customerProjectView = new SelectItemViewNew(this);
        customerProjectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CustomerProjectActivity.class);
                intent.putExtra(CustomerProjectActivity.CUSTOMER_ID_FLAG_EXTRA, customerId);
                startActivityForResult(intent, requestCustomerProject);
            }
        });
        bindSelectItem(i, false, customerProjectView);
        if (fileItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(customerProjectView);
            selectViews.add(customerProjectView);
            formViews.add(customerProjectView);
        }
    }

    /**
     * @param regionValue 地区选择
     */
    private void applyRegionText(String regionValue) {
        // Splits hyphen-joined region text, e.g. A-B-C gives province A, city B and district C,
        // and shorter text leaves later parts unset. For non-empty text districtInfo is updated,
        // but mapGeoResult is only built from these parts when it does not exist yet, so an
        // existing result keeps its own address detail.
        if (!TextUtils.isEmpty(regionValue)) {
            String[] regionParts = regionValue.split("-");
            setDistrictParts(regionParts);
            if (mapGeoResult == null) {
                mapGeoResult = new MapGeoResultInfo();
                // A new result may carry no address detail, so one is created before the parts are
                // set.
                MapGeoResultInfo.AddressComponent addressDetail = mapGeoResult.getAddressDetail();
                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (regionParts.length > 0) {
                    addressDetail.province = regionParts[0];
                }
                if (regionParts.length > 1) {
                    addressDetail.city = regionParts[1];
                }
                if (regionParts.length > 2) {
                    addressDetail.district = regionParts[2];
                }
                mapGeoResult.setAddressDetail(addressDetail);
            }
        }
    }

    /**
     * 保修结束时间
     *
     * @param warrantyEndDate
     */
    private void setWarrantyEnd(String warrantyEndDate) {
        // Writes the date to every select view with submit ID WarrantyEnd, as both shown and
        // submit text.
        for (int j = 0; j < selectViews.size(); j++) {
            if ("WarrantyEnd".equals(selectViews.get(j).getSubmitID())) {
                selectViews.get(j).setSelectedText(warrantyEndDate);
                selectViews.get(j).setSubmitText(warrantyEndDate);
            }
        }
    }

    //关闭提示框
    private void dismissDialog() {
        // Nulls the field only when the dialog was showing.
        if (!(dialog == null) && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Source dialog with camera and album options; each option closes the dialog and refuses while
     * isUploading. The album path asks for storage, passes remainingImageSlots as the limit and
     * sets isUploading after launching; the camera path goes through checkCameraPermission.
     */
    private void showImagePicker() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_source, null);
        view.findViewById(R.id.ll_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {
                    checkCameraPermission();
                }
            }
        });
        view.findViewById(R.id.ll_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(),
                                                getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT)
                                                .show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext,
                                                AlbumSelectActivity.class);
                                        intent.putExtra("limit", remainingImageSlots());
                                        startActivityForResult(intent, REQ_ALBUM);
                                        isUploading = true;
                                    }
                                }
                            });
                }
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 维保员工
     */
    private void addMaintainStaffField(final int i) {
        // Type-30 staff field; the click passes the current maintainEmployee so the picker can
        // mark it. In edit mode a new maintainEmployee is built from the stored key and name.
        // Posted even when hidden.
        maintainStaffView = new SelectItemViewNew(this);
        maintainStaffView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerProjectCreateDeviceActivity.this, ChooseMaintainStaffActivity.class);
                intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, maintainEmployee);
                startActivityForResult(intent, requestMaintainStaff);
            }
        });
        if (isEdit) {
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                maintainEmployee = new MaintainEmployee();
                maintainEmployee.setID(selectValueBean.getKey());
                maintainEmployee.setName(selectValueBean.getValue());
            }
        }
        bindSelectItem(i, false, maintainStaffView);
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(maintainStaffView);
        }
        selectViews.add(maintainStaffView);
        formViews.add(maintainStaffView);
    }

    /**
     * 保存选择城市到缓存类 DistrictInfo
     */
    private void setDistrictParts(String[] regionParts) {
        // Copies up to three region parts into districtInfo, creating it if needed; missing parts
        // keep their earlier values.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (regionParts.length > 0) {
            districtInfo.setProvince(regionParts[0]);
        }
        if (regionParts.length > 1) {
            districtInfo.setCity(regionParts[1]);
        }
        if (regionParts.length > 2) {
            districtInfo.setDistrict(regionParts[2]);
        }
    }

    /**
     * 保修期
     *
     * @param warrantyPeriod
     */
    private void applyWarrantyPeriod(String warrantyPeriod) {
        // Maps a warranty label to a Calendar field and amount and shifts from the start date,
        // e.g. 三个月 adds three months and 一年 adds one year, while 终生 adds 100 years. Labels not
        // listed leave WarrantyEnd unchanged.
        if ("无保修".equals(warrantyPeriod)) {
        }
        if ("一个月".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.MONTH, 1);
        }
        if ("三个月".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.MONTH, 3);
        }
        if ("六个月".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.MONTH, 6);
        }
        if ("一年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 1);
        }
        if ("二年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 2);
        }
        if ("三年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 3);
        }
        if ("四年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 4);
        }
        if ("五年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 5);
        }
        if ("六年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 6);
        }
        if ("七年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 7);
        }
        if ("八年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 8);
        }
        if ("九年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 9);
        }
        if ("十年".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 10);
        }
        if ("终生".equals(warrantyPeriod)) {
            shiftWarrantyStart(Calendar.YEAR, 100);
        }
    }

    /**
     * 单选弹框
     */
    private void showSingleSelectDialog(final int i, final SelectItemViewNew selectItemView) {
        // Single-select dialog over the field's options, which must be non-null. Each option is
        // first checked only if its value equals the view's shown text, so the list opens on the
        // current choice. OK writes the picked option's value as shown text and key as submit
        // text, and for WarrantyPeriod also recomputes WarrantyEnd.
        dialog = new AlertDialog.Builder(mContext).create();
        // The custom layout is set on the window after show, and the dialog's views are then
        // looked up on that window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = fileItems.get(i).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean keyValueBean : options) {
                if (keyValueBean.getValue().equals(selectItemView.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_select_two);
        final ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list_select);
        final TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_dialogTitle);
        final TextView tv_btn_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_dialogSubmit);
        tv_title.setText(fileItems.get(i).getName());
        listView.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(dialog == null) && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        tv_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(dialog == null) && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // With no row tapped the index is still -1, so OK just closes the dialog and keeps
                // the old value.
                if (selectedOptionIndex != -1) {
                    String valueText = fileItems.get(i).getOptions().get(selectedOptionIndex).getValue();
                    String keyText = fileItems.get(i).getOptions().get(selectedOptionIndex).getKey();
                    selectItemView.setSelectedText(valueText);
                    selectItemView.setSubmitText(keyText);
                    //保修处理
                    if ("WarrantyPeriod".equals(selectItemView.getSubmitID())) {
                        applyWarrantyPeriod(valueText);
                    }
                    selectedOptionIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                keyValueAdapter.initViewMap(fileItems.get(i).getOptions());
                fileItems.get(i).getOptions().get(position).setChecked(true);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                // The tapped position is only applied to the view when OK is pressed.
                selectedOptionIndex = position;
            }
        });
    }


    /**
     * 绑定图片选择控件
     */
    private void bindImageField(int i, SelectImageViewNew selectImageView) {
        // The field's list value is a JSON array of image paths; it is re-serialised as the view's
        // value, and when present it fills the images and the submit text.
        String listValue = fileItems.get(i).getListValue();
        List<String> imageList = new Gson().fromJson(listValue, new TypeToken<List<String>>() {
        }.getType());
        selectImageView.setValue(new Gson().toJson(imageList));
        if (imageList != null) {
            selectImageView.updateImages(imageList);
            selectImageView.setSubmitText(new Gson().toJson(imageList));
        }
        selectImageView.setFiledType(fileItems.get(i).getFiledType());
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(fileItems.get(i).getFiledType());
        selectImageView.setImageResource(R.mipmap.add);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectImageView.setItemText(fileItems.get(i).getName());
        selectImageView.setItemTitleText(fileItems.get(i).getName());
        selectImageView.setViewID(i);
        selectImageView.setRequired(fileItems.get(i).isIsRequired());
        selectImageView.setSubmitID(fileItems.get(i).getID());
    }

    /**
     * 修正图片方向
     */
    private void fixImageRotation(File file) {
        try {
            // A rotation failure is printed and the caller uploads the file unchanged.
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件，上传
     *
     * @param listUrl
     */
    private void uploadFiles(final ArrayList<String> listUrl) {
        // Uploads the picked files with fileType 0 and the user's ids from preferences. On
        // ResultCode 0 the returned paths become name and url entries appended to the
        // selectedFieldId list, and the matching type-51 view is refreshed with its JSON submit
        // text. pendingFilePaths is cleared after any non-null response.
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> paramsTypeMap = new HashMap<>();
        paramsTypeMap.put("organizationId", getPreferences().getOrganizationId());
        paramsTypeMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsTypeMap.put("userId", getPreferences().getUserId());
        paramsTypeMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsTypeMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            paramsTypeMap.put("correlationId", "");
        } else {
            paramsTypeMap.put("correlationId", "");
        }
        paramsTypeMap.put("fileType", 0);//0文件，1图片
        paramsTypeMap.put("type", 590);
        fileUploadUtils.upload(listUrl, paramsTypeMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseResultValue = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePath = new ArrayList<>();
                            // Collection stops at the first entry with a non-zero Result after
                            // showing its message; paths gathered before it are still attached.
                            for (int i = 0; i < baseResultValue.getResultValue().size(); i++) {
                                if (baseResultValue.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseResultValue.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filePath.add(baseResultValue.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseResultValue.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseResultValue.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            // A field without a list yet gets one before entries are appended.
                            if (fileValues.get(selectedFieldId) == null) {
                                fileValues.put(selectedFieldId, new ArrayList<CeShiBean>());
                            }
                            for (int i = 0; i < filePath.size(); i++) {
                                CeShiBean value = new CeShiBean();
                                // Names come from pendingFilePaths at the same index as the
                                // returned paths, e.g. one picked file and one returned path make
                                // one entry.
                                value.setName(FileUtils.getFileName(pendingFilePaths.get(i)));
                                value.setUrl(filePath.get(i));
                                fileValues.get(selectedFieldId).add(value);
                            }
                            for (int viewIndex = 0; viewIndex < formViews.size(); viewIndex++) {
                                // Both the submit ID and type 51 must match before the view is
                                // cast to SelectFileViewNew.
                                if (selectedFieldId.equals(formViews.get(viewIndex).getSubmitID()) && formViews.get(viewIndex).getFiledType() == 51) {
                                    SelectFileViewNew selectImageView = (SelectFileViewNew) formViews.get(viewIndex);
                                    if (selectImageView != null && selectImageView.getSubmitID().equals(selectedFieldId)) {
                                        selectImageView.updateImages(fileValues.get(selectedFieldId));
                                        selectImageView.setSubmitText(new Gson().toJson(fileValues.get(selectedFieldId)));
                                    }
                                }
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                    pendingFilePaths.clear();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.upload_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 更新select view的选项数据
     */
    private void bindSelectItem(int i, boolean selectable, SelectItemViewNew selectItemView) {
        // Common select-view setup: in edit mode the stored value is shown and its key submitted,
        // and the hint marks required fields. Every caller passes false for selectable, so select
        // views report isInput false and get the please-select message from validateField.
        if (isEdit) {
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemView.setSelectedText(selectValueBean.getValue());
                selectItemView.setSubmitText(selectValueBean.getKey());
            }
        }
        if (fileItems.get(i).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.please_select_required, fileItems.get(i).getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.please_select_tip, fileItems.get(i).getName()));
        }
        selectItemView.setFiledType(fileItems.get(i).getFiledType());
        selectItemView.setInput(selectable);
        selectItemView.setItemText(fileItems.get(i).getName());
        selectItemView.setViewID(i);
        selectItemView.setTitleName(fileItems.get(i).getName());
        selectItemView.setRequired(fileItems.get(i).isIsRequired());
        selectItemView.setSubmitID(fileItems.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
    }

    /**
     * 绑定输入控件
     */
    private void bindInputItem(int i, ItemInputViewNew inputView) {
        // Setup shared by the QR and editable code inputs; it always sets TYPE_CLASS_TEXT and,
        // unlike bindTextInput, adds no length limit or listener.
        inputView.setInput(true);
        inputView.setItemTitleText(fileItems.get(i).getName());
        if (isEdit) {
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.setInputText(selectValueBean.getValue());
            }
        }
        inputView.setFiledType(fileItems.get(i).getFiledType());
        inputView.setSubmitID(fileItems.get(i).getID());
        inputView.setRequired(fileItems.get(i).isIsRequired());
        inputView.setTitleName(fileItems.get(i).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (fileItems.get(i).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, fileItems.get(i).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, fileItems.get(i).getName()));
        }
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);
        inputView.setShowType(fileItems.get(i).getID());
    }

    /**
     * input控件
     */
    private ItemInputViewNew addInputField(final int i, int inputType, boolean multipleLine) {
        // Text-like input builder. For the InstallationAddress field it adds a location icon that
        // opens the address picker and a watcher that clears coordinates on manual edits; in edit
        // mode the stored text becomes mapGeoResult's description. Hidden inputs are not posted.
        final ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        bindTextInput(i, inputType, multipleLine, inputView);
        //安装地点额外处理
        if ("InstallationAddress".equals(fileItems.get(i).getID())) {
            inputView.setRightImageSrc(R.mipmap.icon_address_location);
            inputView.setShowRightView(true);
            inputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), requestAddress);
                }
            });
            //手动修改地址时重置坐标，外部设值时跳过一次
            inputView.setOnTextChangeListener(new ItemInputViewNew.OnTextChangeListener() {
                @Override
                public void onTextChanged3(String s) {
                    // When the flag is true the change counts as a manual edit: coordinates and
                    // the stored location are cleared and the typed text becomes the description.
                    // When false, set by a result just before it writes this text, the change is
                    // let through and the flag returns to true, e.g. a chosen customer's address
                    // keeps the customer's coordinates.
                    if (skipLocationReset) {
                        if (null != latitudeView) {
                            latitudeView.setSubmitText("");
                        }
                        if (null != longitudeView) {
                            longitudeView.setSubmitText("");
                        }
                        if (mapGeoResult != null) {
                            mapGeoResult.setLocation(null);
                            mapGeoResult.setSematicDescription(s);
                        }
                    } else {
                        skipLocationReset = true;
                    }
                    // Makes sure later edits have a result to write the description into.
                    if (null == mapGeoResult) {
                        mapGeoResult = new MapGeoResultInfo();
                    }
                }
            });
            //编辑状态
            if (isEdit) {
                if (null == mapGeoResult) {
                    mapGeoResult = new MapGeoResultInfo();
                }
                String value = fileItems.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                mapGeoResult.setSematicDescription(selectValueBean.getValue());
            }
        }
        if (fileItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(inputView);
            inputViews.add(inputView);
            formViews.add(inputView);
        }
        return inputView;
    }

    /**
     * 绑定input控件
     */
    private void bindTextInput(int i, int inputType, boolean multipleLine, ItemInputViewNew inputView) {
        // Length limits follow the final input type: multi-line gives 500, TYPE_CLASS_NUMBER alone
        // 9 and decimal 10, and others keep the view's default. E.g. type 3 passes 2 and gets 9
        // characters, while type 2 passes 1 with multi-line and gets 500.
        inputView.setItemTitleText(fileItems.get(i).getName());
        inputView.setInput(true);
        inputView.setFiledType(fileItems.get(i).getFiledType());
        if (isEdit) {
            String value = fileItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.setInputText(selectValueBean.getValue());
            }
        } else {//文本长度限制，仅非编辑，添加长度监听
            // The length listener is attached only when creating; edit mode prefills the text
            // instead.
            inputView.setOnTextLengthChangeListener(new CreateDeviceTextLengthListener(CustomerProjectCreateDeviceActivity.this, i));
        }
        inputView.setSubmitID(fileItems.get(i).getID());
        inputView.setRequired(fileItems.get(i).isIsRequired());
        inputView.setTitleName(fileItems.get(i).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (fileItems.get(i).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, fileItems.get(i).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, fileItems.get(i).getName()));
        }
        if (multipleLine) {
            inputView.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == 2) {
            inputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputView.setInputLength(10);
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(multipleLine);
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);
        inputView.setShowType(fileItems.get(i).getID());
    }

    /**
     * 按起始时间计算保修结束时间
     *
     * @param field
     * @param amount
     */
    private void shiftWarrantyStart(int field, int amount) {
        // Reads the WarrantyStart view's submit text, adds the amount to the given Calendar field
        // and writes the result to WarrantyEnd. An empty start does nothing and an unparsable one
        // is printed and skipped. Calendar.add clamps to month ends, e.g. one month after the 31st
        // lands on the last day of a 30-day month.
        for (int j = 0; j < formViews.size(); j++) {
            BaseView view = formViews.get(j);
            if ("WarrantyStart".equals(view.getSubmitID())) {
                if (!TextUtils.isEmpty(view.getSubmitText())) {
                    String warrantyStartDate = view.getSubmitText();
                    try {
                        Date parse = dateFormat.parse(warrantyStartDate);
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(parse);
                        instance.add(field, amount);
                        Date endDate = instance.getTime();
                        String warrantyEndDate = dateFormat.format(endDate);
                        setWarrantyEnd(warrantyEndDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 日期选择
     */
    private void showDatePicker(final SelectItemViewNew selectItemView) {
        // Opens the picker on the view's current text; text that does not parse is printed and the
        // picker keeps its own starting date. A picked date is written in dateFormat as both shown
        // and submit text.
        DatePickerDialog datePicker = new DatePickerDialog(mContext);
        datePicker.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                selectItemView.setSelectedText(dateFormat.format(date));
                selectItemView.setSubmitText(dateFormat.format(date));
            }
        });
        datePicker.setDisplayText(true, getString(R.string.clear));
        try {
            datePicker.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show();
    }

    /**
     * 多选
     */
    private void showMultiSelectDialog(final int i, final SelectItemViewNew selectItemView) {
        // Multi-select dialog whose state lives on the options' checked flags and the adapter's
        // map. OK joins the checked options in list order with commas, values for display and keys
        // for submission, e.g. checked keys a and c give a,c; none checked gives empty text.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = fileItems.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_select_two);
        final ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list_select);
        final TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_dialogTitle);
        final TextView tv_btn_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_dialogSubmit);
        tv_title.setText(fileItems.get(i).getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder selectedText = new StringBuilder();
                StringBuilder submitText = new StringBuilder();
                List<KeyValueBean> selectedOptions = new ArrayList<>();
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).isChecked()) {
                        selectedOptions.add(options.get(i));
                    }
                }
                for (int i = 0; i < selectedOptions.size(); i++) {
                    selectedText.append(selectedOptions.get(i).getValue());
                    submitText.append(selectedOptions.get(i).getKey());
                    //增加逗号间隔符
                    if (i < (selectedOptions.size() - 1)) {
                        selectedText.append(",");
                        submitText.append(",");
                    }
                }
                selectItemView.setSelectedText(selectedText.toString());
                selectItemView.setSubmitText(submitText.toString());

                dismissDialog();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the adapter flag and the option's flag together so OK reads what the
                // list shows.
                boolean status = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !status);
                options.get(position).setChecked(!status);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置结果行政区
     */
    private void applyMapResult(MapGeoResultInfo results) {
        // Creates districtInfo if needed; province, city and district are copied only when an
        // address detail exists, but the description is always set as the address.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (results.getAddressDetail() != null) {
            districtInfo.setProvince(results.getAddressDetail().getProvince());
            districtInfo.setCity(results.getAddressDetail().getCity());
            districtInfo.setDistrict(results.getAddressDetail().getDistrict());
        }
        districtInfo.setAddress(results.getSematicDescription());
    }

    /**
     * 设置联系人选择
     */
    private void setContactValues(String key, String value) {
        // The key goes to the hidden ContactID view and the name to the visible one; either is
        // skipped when its field was not built.
        if (null != contactIdView) {
            contactIdView.setSelectedText(key);
            contactIdView.setSubmitText(key);
        }
        if (null != contactSelectView) {
            contactSelectView.setSelectedText(value);
            contactSelectView.setSubmitText(value);
        }
    }

    //压缩图片：使用系统相机拍摄返回数据
    private void compressAndUpload(File file) {
        // Compresses the photo, then fixes its rotation, then uploads it. A compression error
        // shows an error toast and unlocks the picker.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rotation is fixed on the compressed copy before its path is queued.
                        fixImageRotation(file);
                        selectedImagePaths.add(file.getAbsolutePath());
                        uploadPhotos(selectedImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isUploading = false;
                        showErrToast();
                    }
                }).launch();
    }


    /**
     * 图片，上传
     *
     * @param listUrl
     */
    private void uploadPhotos(final ArrayList<String> listUrl) {
        // Uploads the queued image paths with fileType 1. On ResultCode 0 the returned paths go to
        // the image view whose viewID equals selectedImagePosition; another code clears the queue
        // and shows ErrorMsg. onFinished hides the loading dialog, clears the queue and unlocks
        // the picker.
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> paramsTypeMap = new HashMap<>();
        paramsTypeMap.put("organizationId", getPreferences().getOrganizationId());
        paramsTypeMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsTypeMap.put("userId", getPreferences().getUserId());
        paramsTypeMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsTypeMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            paramsTypeMap.put("correlationId", "");
        } else {
            paramsTypeMap.put("correlationId", "");
        }
        paramsTypeMap.put("fileType", 1);//0文件，1图片
        paramsTypeMap.put("type", 590);
        fileUploadUtils.upload(listUrl, paramsTypeMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseResultValue = new Gson().fromJson(result, BaseUploadFilesBean.class);

                            // The upload result is applied only to the type-12 image view whose
                            // viewID equals selectedImagePosition.
                            for (int i = 0; i < formViews.size(); i++) {
                                if (formViews.get(i) instanceof SelectImageViewNew) {
                                    if (formViews.get(i).getFiledType() == 12) {
                                        SelectImageViewNew selectImageView = (SelectImageViewNew) formViews.get(i);
                                        if (selectImageView != null && selectImageView.getViewID() == selectedImagePosition) {
                                            applyUploadedImages(baseResultValue, selectImageView);
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            selectedImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                selectedImagePaths.clear();
                isUploading = false;
            }
        });
    }

    private void applyUploadedImages(BaseUploadFilesBean baseResultValue, SelectImageViewNew selectImageView) {
        // Collects returned paths up to the first failed entry and appends them after the view's
        // current images, e.g. 2 shown plus 1 uploaded gives 3; the combined list becomes both the
        // view's value and its submit text.
        List<String> filePath = new ArrayList<>();
        for (int i = 0; i < baseResultValue.getResultValue().size(); i++) {
            if (baseResultValue.getResultValue().get(i).getResult() != 0) {
                showToast(baseResultValue.getResultValue().get(i).getMessage());
                break;
            } else {
                filePath.add(baseResultValue.getResultValue().get(i).getFilePath());
                if (!TextUtils.isEmpty(baseResultValue.getResultValue().get(i).getTipsMsg())) {
                    showToast(baseResultValue.getResultValue().get(i).getTipsMsg());
                }
            }
        }
        List<String> lst = selectImageView.getSelectImageList();
        List<String> value = new ArrayList<>();
        value.addAll(lst);
        value.addAll(filePath);
        selectImageView.updateImages(value);
        selectImageView.setValue(new Gson().toJson(value));
        selectImageView.setSubmitText(new Gson().toJson(value));
    }

    /**
     * Routes each picker's result by request code; most branches also require RESULT_OK and write
     * into views and into shared state such as dialCode, mapGeoResult and skipLocationReset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // A cancelled camera or album returns no result, so the lock set at launch is released
        // here, before the branch checks.
        if ((requestCode == REQ_IMAGE_CAPTURE || requestCode == REQ_ALBUM) && resultCode != RESULT_OK) {
            isUploading = false;
        }
        if (requestCode == REQUEST_SERVICE_NET && resultCode == RESULT_OK) {
            // serviceNet is kept so the next open of the picker marks it.
            serviceNet = (ServiceNetInfo) resultIntent.getParcelableExtra("Data");
            if (null != serviceNet) {
                serviceNetView.setSelectedText(serviceNet.getName());
                serviceNetView.setSubmitText(serviceNet.getID());
            }
        } else if (requestCode == REQUEST_PRODUCT_DEVICE && resultCode == RESULT_OK) {
            //返回产品信息
            KeyValueBean.ObjArrayEntity selectedProductKey = resultIntent.getParcelableExtra("Data");
            if (null != selectedProductKey) {
                productSelectView.setSelectedText(selectedProductKey.getValue());
                productSelectView.setSubmitText(selectedProductKey.getKey());
                // Saved so the next product pick marks this product.
                productEntry = selectedProductKey;
            }
        } else if (requestCode == requestDistrict && resultCode == RESULT_OK) {
            //返回地址信息
            districtInfo = resultIntent.getParcelableExtra("districtInfoFlag");
            String district = resultIntent.getStringExtra("Data");
            if (null != areaSelectView) {
                areaSelectView.setSelectedText(district);
                areaSelectView.setSubmitText(district);
            }
            //重置坐标
            if (null != latitudeView) {
                latitudeView.setSubmitText("");
            }
            if (null != longitudeView) {
                longitudeView.setSubmitText("");
            }
            //重置location数据
            if (null != mapGeoResult) {
                mapGeoResult.setLocation(null);
            }
        } else if (requestCode == REQUEST_CUSTOMER && resultCode == RESULT_OK && resultIntent != null) {
            //返回客户信息
            CustomerInfo.CustomerMessage customerMessage = resultIntent.getParcelableExtra("Data");
            //重置客户ID
            customerId = customerMessage.getID();
            dialCode = customerMessage.getDial();
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            customerSelectView.setSelectedText(customerMessage.getName());
            customerSelectView.setSubmitText(customerMessage.getID());
            //跳过坐标重置
            skipLocationReset = false;
            if (null != latitudeView) {
                latitudeView.setSubmitText(customerMessage.getLatitude());
            }
            if (null != longitudeView) {
                longitudeView.setSubmitText(customerMessage.getLongitude());
            }
            //重置项目名称
            if (null != customerProjectView) {
                // A project chosen earlier is emptied when the customer changes.
                customerProjectView.setSubmitText("");
                customerProjectView.setSelectedText("");
            }
            //处理文本框
            for (ItemInputViewNew inputView : inputViews) {
                if ("Telephone".equals(inputView.getSubmitID())) { //电话带出
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        // The customer's dial is used when present; otherwise dialCode, which is
                        // then the default.
                        inputView.setDialText(customerMessage.getDial() + "  ");
                    } else {
                        inputView.setDialText(dialCode + "  ");
                    }
                    inputView.setInputText(customerMessage.getTelephone());
                } else if ("InstallationAddress".equals(inputView.getSubmitID())) {//安装地点
                    inputView.setInputText(customerMessage.getAddress());
                }
            }
            //处理选择框
            for (SelectItemViewNew selectItemView : selectViews) {
                if ("Area".equals(selectItemView.getSubmitID())) {//地区
                    // A non-default dial code empties the area and shows the not-needed hint;
                    // otherwise the area takes the customer's value and the hint is restored, with
                    // a required marker when needed.
                    if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                        selectItemView.setSelectedHintText(getString(R.string.area_not_needed_hint));
                        //清空之前选择值
                        selectItemView.setSelectedText("");
                        selectItemView.setSubmitText("");
                    } else {
                        if (selectItemView.isRequired()) {
                            selectItemView.setSelectedHintText(getString(R.string.unchoiced) + "(必填)");
                        } else {
                            selectItemView.setSelectedHintText(getString(R.string.unchoiced));
                        }
                        selectItemView.setSelectedText(customerMessage.getArea());
                        selectItemView.setSubmitText(customerMessage.getArea());
                    }
                }
                // Called inside the loop, so it runs once per select view with the same contact
                // values.
                setContactValues(customerMessage.getContactID(), customerMessage.getContact());

            }
        } else if (requestCode == requestMaintainStaff && resultCode == RESULT_OK) {
            //返回维保员工
            maintainEmployee = resultIntent.getParcelableExtra("Data");
            if (null != maintainEmployee) {
                if (null != maintainStaffView) {
                    maintainStaffView.setSubmitText(maintainEmployee.getID());
                    maintainStaffView.setSelectedText(maintainEmployee.getName());

                }
            }
        } else if (requestCode == requestCustomerProject && resultCode == RESULT_OK && resultIntent != null) {
            //返回项目
            CustomerProject customerProject = resultIntent.getParcelableExtra("Data");
            // Fills project, coordinates, contact, area, address and telephone from the chosen
            // project; the flag is lowered first so the address write keeps the project's
            // coordinates.
            if (customerProject != null) {
                customerProjectView.setSelectedText(customerProject.getProjectName());
                customerProjectView.setSubmitText(customerProject.getID());
            }
            //跳过坐标重置
            skipLocationReset = false;
            if (null != latitudeView) {
                latitudeView.setSubmitText(customerProject.getLatitude());
            }
            if (null != longitudeView) {
                longitudeView.setSubmitText(customerProject.getLongitude());
            }
            //联系人填充
            if (null != contactIdView) {
                contactIdView.setSubmitText(customerProject.getContactID());
            }
            if (null != contactSelectView) {
                contactSelectView.setSelectedText(customerProject.getContact());
                contactSelectView.setSubmitText(customerProject.getContact());
            }
            if (null != areaSelectView) {
                areaSelectView.setSelectedText(customerProject.getArea());
                areaSelectView.setSubmitText(customerProject.getArea());
            }
            //处理文本框
            for (ItemInputViewNew inputView : inputViews) {
                if ("InstallationAddress".equals(inputView.getSubmitID())) {//安装地点
                    inputView.setInputText(customerProject.getAddress());
                    inputView.setSubmitText(customerProject.getAddress());
                } else if ("Telephone".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerProject.getTelephone());
                    inputView.setSubmitText(customerProject.getTelephone());
                }
            }
        } else if (requestCode == REQ_CONTACT && resultCode == RESULT_OK && resultIntent != null) {
            // The chosen contact sets coordinates, then both contact views, then the area,
            // telephone and address views through applyContractInfo.
            contractInfo = resultIntent.getParcelableExtra("Data");
            //跳过坐标重置
            skipLocationReset = false;
            if (null != latitudeView) {
                latitudeView.setSubmitText(contractInfo.getLatitude());
            }
            if (null != longitudeView) {
                longitudeView.setSubmitText(contractInfo.getLongitude());
            }
            if (null != contractInfo) {
                setContactValues(contractInfo.getID(), contractInfo.getName());
                applyContractInfo();
            }
        } else if (requestCode == REQ_QR_CODE && resultCode == RESULT_OK && resultIntent != null) {
            String result = resultIntent.getStringExtra("result");
            // The scan is shown, the cursor moved to its end, and the text also stored as submit
            // text.
            qrInputView.setInputText(result);
            qrInputView.setSelection(result.length());
            qrInputView.setSubmitText(result);
        } else if (requestCode == REQ_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            //系统相机
            File file = new File(Constants.picturesDirectory, cameraFileName);
            hideLoadingDialog();
            compressAndUpload(file);
        } else if (requestCode == REQ_ALBUM && resultCode == RESULT_OK && resultIntent != null) {
            ArrayList<Image> bundle = resultIntent.getParcelableArrayListExtra("images");
            if (bundle != null) {
                for (int i = 0; i < bundle.size(); i++) {
                    // Each picked path is queued and rotated in place, then all are uploaded in
                    // one request.
                    selectedImagePaths.add(bundle.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, bundle.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadPhotos(selectedImagePaths);
            }
        } else if (requestCode == requestAddress && resultCode == RESULT_OK) {
            //经纬度地址
            mapGeoResult = resultIntent.getParcelableExtra("Data");
            // Applies a chosen address: coordinates when a location is present, the area only when
            // dialCode is empty or the default, then the installation address text. countryCode 0
            // gives province-city-district as the area and the bare description as the address;
            // any other code clears the area and puts province, city and district before the
            // description.
            applyMapResult(mapGeoResult);
            if (mapGeoResult != null) {
                skipLocationReset = false;//手动设值，不重置坐标
                //设置详细地址
                if (mapGeoResult.getLocation() != null) {
                    if (null != latitudeView) {
                        latitudeView.setSubmitText(mapGeoResult.getLocation().latitude + "");
                    }
                    if (null != longitudeView) {
                        longitudeView.setSubmitText(mapGeoResult.getLocation().longitude + "");
                    }
                }
                // 如果不为默认的86的话，就不重新绑定区域，用户需要手动选择
                if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {

                } else {
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResult.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        // E.g. parts P, C and D give P-C-D, the same hyphen form applyRegionText
                        // splits.
                        String region = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (null != areaSelectView) {
                            areaSelectView.setSelectedText(region);
                            areaSelectView.setSubmitText(region);
                        }
                    } else {
                        if (null != areaSelectView) {
                            areaSelectView.setSelectedText("");
                            areaSelectView.setSubmitText("");
                        }
                    }
                }
                for (ItemInputViewNew inputView : inputViews) {
                    if ("InstallationAddress".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = mapGeoResult.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            inputView.setInputText(mapGeoResult.getSematicDescription());
                        } else if (addressDetail != null) {
                            String fullAddress = addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + mapGeoResult.getSematicDescription();
                            inputView.setInputText(fullAddress);
                        } else {
                            inputView.setInputText(mapGeoResult.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == REQ_QR_TEXT_CODE && resultCode == RESULT_OK) {
            String result = resultIntent.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                // Stores the scan under selectedFieldId, then writes it to the type-52 view with
                // that submit ID and moves the cursor to the end; an empty result is ignored.
                textValues.remove(selectedFieldId);
                textValues.put(selectedFieldId, result);
                for (int i = 0; i < formViews.size(); i++) {
                    if (selectedFieldId.equals(formViews.get(i).getSubmitID())
                            && formViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew itemInputView = (ItemInputViewNew) formViews.get(i);
                        if (itemInputView != null && itemInputView.getSubmitID().equals(selectedFieldId)) {
                            itemInputView.setInputText(textValues.get(selectedFieldId));
                            itemInputView.setSubmitText(textValues.get(selectedFieldId));
                            itemInputView.setSelection(textValues.get(selectedFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == SELECT_FILE_INTENT && resultCode == RESULT_OK) {    ///文件
            if (null != resultIntent) {
                Uri uri = resultIntent.getData();
                // The content Uri is resolved to a path; an unresolved path becomes a File of
                // length 0, which passes the size check and is then dropped by the empty-path
                // check. Files above 8 × 1048576 bytes, that is 8 MiB, are refused.
                String filePath = FileHelper.getPath(this, uri);
                File file = new File(filePath == null ? "" : filePath);
                float length = file.length();
                // 限制8M
                if (length > 8 * 1048576) {
                    showToast("请选择8M以内的文件");
                } else {
                    if (!TextUtils.isEmpty(filePath)) {
                        // A fresh single-entry list replaces pendingFilePaths, so uploadFiles
                        // names entries from this pick only.
                        pendingFilePaths = new ArrayList<>();
                        pendingFilePaths.add(filePath);
                        if (pendingFilePaths != null && pendingFilePaths.size() != 0) {
                            uploadFiles(pendingFilePaths);
                        }
                    }
                }

            }
        }
    }

    /**
     * Snapshot of the clicked image view's images, used only to count free slots.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Request codes for the pickers; those checked in onActivityResult are all distinct, so each
     * result reaches exactly one branch.
     */
    private static final int REQ_IMAGE_CAPTURE = 0x2000;
    private static final int REQ_ALBUM = 0x07d0;
    private String cameraFileName;
    private static final int REQ_CONTACT = 0x3ee;
    private static final int REQ_QR_CODE = 0xF0F0;
    private static final int REQ_QR_TEXT_CODE = 0xF0F2;
    private static final int SELECT_FILE_INTENT = 4659;
    private static final int REQUEST_CUSTOMER = 1001;
    /**
     * Field ID of the last file or scan field tapped; uploadFiles and the REQ_QR_TEXT_CODE branch
     * use it to find their target view.
     */
    private String selectedFieldId;

    /**
     * Images allowed per image field.
     */
    private final int maxImages = 4;
    /**
     * Flipped by each tap on the editable code field's icon; while true, validateField requires a
     * type-26 value.
     */
    private boolean telephoneEditing;
    private final int requestAddress = 0x3ef;                //地址Code
    private final int requestDistrict = 1008;               //地区Code
    private final int requestMaintainStaff = 1003;          //维保员工Code
    /**
     * Latest address result, or a placeholder built by edit prefill, region text or typing; the
     * address watcher and the result branches update it.
     */
    private MapGeoResultInfo mapGeoResult;
    private ServiceNetInfo serviceNet;              //网点信息
    private static final int REQUEST_SERVICE_NET = 0x3ec;
    private final int requestServiceNet = 0x3ec;
    private static final int REQUEST_PRODUCT_DEVICE = 0x3ea;
    private int requestCustomerProject = 10005;          //客户项目请求Code
    /**
     * Region the region picker starts from; set from stored region text, address results and the
     * picker itself.
     */
    private DistrictInfo districtInfo;
    /**
     * Last chosen contact, passed back to the contact picker so it can mark it.
     */
    private ContractsInfo.ResultValueEntity contractInfo;
    /**
     * Last chosen staff member, passed back to the staff picker so it can mark it.
     */
    private MaintainEmployee maintainEmployee;
    /**
     * True by default, so address text changes clear coordinates; result branches set it false
     * just before writing an address so the next change keeps the coordinates they set.
     */
    private boolean skipLocationReset = true;
    /**
     * Attachments allowed per file field, checked before the file chooser opens.
     */
    private int maxFileCount = 8;
    /**
     * Paths of the file being uploaded; uploadFiles reads names from it by index.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>();

    private Map<String, String> textValues = new HashMap<>();  //扫码文本字段的值
    /**
     * Attachments per file field ID, serialised as that field's submit text.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();

    /**
     * The layout must contain ll_device_file_form, tl and btn_create, which the view binder
     * requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic_device_file;
    }

    /**
     * 界面事件监听添加
     */
    @Override
    public void addListneer() {



    }


}
