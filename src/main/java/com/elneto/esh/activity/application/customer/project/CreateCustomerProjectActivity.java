/*
 * Builds a customer-project create or edit form from field definitions fetched from the server,
 * then submits each registered field view's key and value as JSON. loadFields fetches the
 * definitions into fieldItems, and buildFieldViews turns each one into an input, select, image or
 * file view, recording them in inputViews, selectViews and allViews. Pickers for customer,
 * project, contact, address, area, product, staff and service network are started for result, and
 * onActivityResult writes each choice back into its view, often also filling related views such as
 * telephone, address, area and coordinates. Photos and files are uploaded as soon as they are
 * chosen, and only the returned server paths are kept as field values. On submit,
 * buildDeviceFileInfo validates allViews in order and submitForm posts the result to the create or
 * the edit URL.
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
import com.elneto.esh.activity.main.MainActivity;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * mLlDeviceFileForm, tl and btn_deviceFileSubmit are package-visible, so the view binder in this
 * package can assign them.
 */
public class CreateCustomerProjectActivity extends BaseAnnotationActivity {

    /**
     * Container that every shown field view is appended to, in field-definition order.
     */
    LinearLayout mLlDeviceFileForm;
    Button btn_deviceFileSubmit;
    TitleLayout tl;
    private RxPermissions rxPermissions;
    /**
     * While true, each edit to the Address input clears the submitted latitude and longitude.
     * Picker results set it to false, so the one text change caused by their own Address fill is
     * skipped, and the flag then goes back to true.
     */
    private boolean suppressAddressWatch = true;
    // 默认国际区号（中国）
    private String defaultDialCode = "+86";
    /**
     * Dial code taken from the chosen customer or from the dial-code field (type 32). "+86"
     * enables the area picker and mainland phone validation. Any other value, or null, switches
     * phone checks to digits only.
     */
    private String dialCode;
    /**
     * Date fields display and submit this year-month-day pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Name of the last photo requested from the camera. The 8192 result rebuilds the same path
     * under Constants.picturesDirectory from this name.
     */
    private String cameraFileName;
    /**
     * Set when a camera or album request starts. It is cleared on cancel, on compression error and
     * when an upload finishes. While it is set, the image-source dialog refuses a new request.
     */
    private boolean uploadingFlag = false;
    /**
     * Local image paths queued for uploadPhotos. The queue is cleared when each upload finishes.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();
    private String customerId;
    /**
     * Field definitions from the server, in response order. Views built from them store their
     * index here as the view ID.
     */
    private List<DeviceFileItemInfo> fieldItems = new ArrayList<>();
    /**
     * inputViews and selectViews are searched by submit ID so that one picker result can fill
     * linked fields such as Telephone, Address and Area.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    /**
     * The ordered list that buildDeviceFileInfo validates and submits. Some builders add to it
     * even when the field is hidden.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * True when the code field (type 26) must have a value. Each tap on its edit icon flips it in
     * create mode; building the field in edit mode sets it once.
     */
    private boolean toggled;
    /**
     * Read from the editExtraKey extra in initView. It switches field prefill, the upload
     * correlationId, the request URLs and the title.
     */
    private boolean isEdit;//编辑的时候有

    /**
     * Shared by the single-select, multi-select and image-source dialogs. dismissDialog and
     * onDestroy close whichever one is showing.
     */
    private AlertDialog dialog;
    /**
     * Index of the option tapped in the single-select dialog, or -1 when none is tapped. It is
     * reset on each open, close and apply.
     */
    private int selectedOptionIndex = -1;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Province, city and district passed to the area picker as its preselection. It is filled from
     * that picker, from an address pick, or from the stored area text.
     */
    private DistrictInfo districtInfo;
    private SelectItemViewNew productView;
    private SelectItemViewNew customerView;
    private SelectItemViewNew maintainStaffView;
    private SelectItemViewNew serviceNetView;
    /**
     * Hidden companion of contactView that carries the contact ID under the submit ID "ContactID".
     * It is never added to the layout.
     */
    private SelectItemViewNew contactIdView;
    private SelectItemViewNew projectView;
    private SelectItemViewNew contactView; //联系人
    private SelectItemViewNew areaView;//地区
    private SelectItemViewNew latitudeView;//纬度
    private SelectItemViewNew longitudeView;//经度
    private KeyValueBean.ObjArrayEntity selectedProduct;
    private ContractsInfo.ResultValueEntity contractInfo;

    /**
     * Type 15 scan field, filled by the scanner result under request code 61680.
     */
    private ItemInputViewNew qrInputView;
    /**
     * Type 26 code field whose manual entry is switched on and off; see toggled.
     */
    private ItemInputViewNew hintToggleInputView;
    //当前操作的字段id
    private String currentFileFieldId;
    //客户项目id
    private String projectId;
    //客户项目记录id
    private String recordId;
    //选择的服务网点
    private ServiceNetInfo serviceNet;
    /**
     * Request codes pair each started activity with its branch in onActivityResult. Some codes are
     * written there as literals: 1001, 1002, 1006, 2000, 8192, 61680, 61682 and 0x1233.
     */
    private final int maintainRequestCode = 1003;
    private final int serviceNetRequestCode = 1004;
    private int projectRequestCode = 10005;
    //选中的人员
    private MaintainEmployee maintainEmployee;
    //点击的图片控件id
    private int clickedImageIndex;
    /**
     * Snapshot of the tapped image field's current images, used only to count the remaining slots.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Limit per image field. With 3 images already shown, remainingImageCount gives 1, and the
     * album picker receives limit 1.
     */
    private final int maxImageCount = 4;
    private final int addressRequestCode = 1007;
    private final int districtRequestCode = 1008;
    /**
     * Last address result. The Address input and the edit prefill also create an empty one, so its
     * description can follow typed text.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Limit per file field. addFileField compares it with the number of entries stored in
     * fileItemsMap.
     */
    private int maxUploadCount = 8;
    /**
     * Paths of the file upload in flight. onSuccess takes each uploaded item's display name from
     * this list by index.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>();
    /**
     * Scanned or stored text for each type 52 field, keyed by field ID.
     */
    private Map<String, String> scanResults = new HashMap<>();
    /**
     * Uploaded file entries (name and server URL) for each type 51 field, keyed by field ID. The
     * JSON of an entry list is that field's submitted value.
     */
    private Map<String, ArrayList<CeShiBean>> fileItemsMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_g11_create_project;
    }

    @Override
    public void initData() {
        // Field click listeners request camera and storage permissions through this instance.
        rxPermissions = new RxPermissions(this);
        // projectId goes into the edit-fields URL and the upload correlationId. recordId becomes
        // the submitted ID when editing.
        projectId = getIntent().getStringExtra("projectId");
        recordId = getIntent().getStringExtra("id");
        // Fetches the field definitions. The form is built only if that request succeeds.
        loadFields();
    }

    @Override
    public void initView() {
        // The close button starts MainActivity with fragment_type 3. This activity is not finished
        // here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        // Callers pass a boolean under editExtraKey. A missing extra means create mode.
        isEdit = getIntent().getBooleanExtra(editExtraKey, false);
        String title = "新建客户项目";
        if (isEdit) {
            title = "编辑客户项目";
        }
        tl.setTitle(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera (8192) or album (2000) request releases the upload lock, so a new
        // photo can be requested.
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            uploadingFlag = false;
        }
        // Service network result: shows the name, submits the ID, and keeps the object so the next
        // pick opens with it preselected.
        if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            serviceNet = data.getParcelableExtra("Data");
            if (serviceNet != null) {
                serviceNetView.setSelectedText(serviceNet.getName());
                serviceNetView.setSubmitText(serviceNet.getID());
            }
        } else if (requestCode == maintainRequestCode && resultCode == RESULT_OK) {
            // The kept employee is passed back to the staff chooser the next time it opens.
            maintainEmployee = data.getParcelableExtra("Data");
            if (maintainEmployee != null) {
                if (maintainStaffView != null) {
                    maintainStaffView.setSubmitText(maintainEmployee.getID());
                    maintainStaffView.setSelectedText(maintainEmployee.getName());
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The product is kept so the next product-picker open receives its key as
            // productKeyFlag.
            KeyValueBean.ObjArrayEntity product = data.getParcelableExtra("Data");
            if (product != null) {
                // 显示产品
                productView.setSelectedText(product.getValue());
                productView.setSubmitText(product.getKey());
                selectedProduct = product;
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {

            // Choosing a new area clears the submitted latitude and longitude and drops the stored
            // location. The same area string is both shown and submitted.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String Data = data.getStringExtra("Data");
            if (areaView != null) {
                areaView.setSelectedText(Data);
                areaView.setSubmitText(Data);
            }
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {//从chooseCustomerActivity返回的数据
            // Customer result: stores the ID for the later contact and project pickers, and takes
            // the customer's dial code, falling back to "+86" when it is empty.
            CustomerInfo.CustomerMessage customerInfo = (CustomerInfo.CustomerMessage) data.getParcelableExtra("Data");
            customerId = customerInfo.getID();
            dialCode = customerInfo.getDial();
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            customerView.setSelectedText(customerInfo.getName());
            customerView.setSubmitText(customerInfo.getID());
            //重置所有值
            suppressAddressWatch =false;
            if(latitudeView!=null){
                latitudeView.setSubmitText(customerInfo.getLatitude());
            }
            if(longitudeView!=null){
                longitudeView.setSubmitText(customerInfo.getLongitude());
            }
            // A previously chosen project is cleared when the customer changes.
            if(projectView!=null){
                projectView.setSubmitText("");
                projectView.setSelectedText("");
            }

            // Telephone gets the dial prefix followed by two spaces, e.g. "+86  ", then the
            // customer's number. Address gets the customer's address.
            for (ItemInputViewNew inputView : inputViews) {
                if ("Telephone".equals(inputView.getSubmitID())) {
                    if (!TextUtils.isEmpty(customerInfo.getDial())) {
                        inputView.setDialText(customerInfo.getDial() + "  ");
                    } else {
                        inputView.setDialText(dialCode + "  ");
                    }
                    inputView.setInputText(customerInfo.getTelephone());
                } else if ("Address".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerInfo.getAddress());
                }
            }
            for (SelectItemViewNew selectView : selectViews) {
                if ("Area".equals(selectView.getSubmitID())) {
                    // With a foreign dial code, the area is emptied and its hint says none is
                    // needed. Otherwise the hint is restored (marked required when the field is
                    // required), and the customer's area is shown and submitted.
                    if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                        selectView.setSelectedHintText(getString(R.string.area_not_needed_hint));//提示输入
                        selectView.setSelectedText("");//展示的时显示全路径
                        selectView.setSubmitText("");
                    } else {

                        if (selectView.isRequired()) {
                            selectView.setSelectedHintText(getString(R.string.unchoiced) + "(必填)");//提示输入
                        } else {
                            selectView.setSelectedHintText(getString(R.string.unchoiced));//提示输入
                        }
                        selectView.setSelectedText(customerInfo.getArea());//展示的时显示全路径
                        selectView.setSubmitText(customerInfo.getArea());
                    }
                }
                // Writes the customer's contact ID into the hidden ID view and the contact name
                // into the contact view.
                setContactValues(customerInfo.getContactID(), customerInfo.getContact());
            }
        } else if (requestCode == projectRequestCode && resultCode == RESULT_OK && data != null) {//从客户项目界面返回
            // Project result: copies the project's coordinates, contact, area, address and
            // telephone into their views.
            CustomerProject customerProject = (CustomerProject) data.getParcelableExtra("Data");
            if (customerProject != null) {
                projectView.setSelectedText(customerProject.getProjectName());
                projectView.setSubmitText(customerProject.getID());
            }
            //重置所有值
            suppressAddressWatch =false;
            if(latitudeView!=null){
                latitudeView.setSubmitText(customerProject.getLatitude());
            }
            if(longitudeView!=null){
                longitudeView.setSubmitText(customerProject.getLongitude());
            }
            if(contactIdView!=null){
                contactIdView.setSubmitText(customerProject.getContactID());
            }
            if(contactView!=null){
                contactView.setSelectedText(customerProject.getContact());
                contactView.setSubmitText(customerProject.getContact());
            }
            if(areaView!=null){
                areaView.setSelectedText(customerProject.getArea());
                areaView.setSubmitText(customerProject.getArea());
            }
            for (ItemInputViewNew inputView : inputViews) {
                if ("Address".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerProject.getAddress());
                    inputView.setSubmitText(customerProject.getAddress());
                } else if ("Telephone".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerProject.getTelephone());
                    inputView.setSubmitText(customerProject.getTelephone());
                }
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {//联系人
            // Contact result: copies the contact's coordinates, ID and name, then fillFromContract
            // copies its area, telephone and address.
            contractInfo = data.getParcelableExtra("Data");
            suppressAddressWatch =false;
            if(latitudeView!=null){
                latitudeView.setSubmitText(contractInfo.getLatitude());
            }
            if(longitudeView!=null){
                longitudeView.setSubmitText(contractInfo.getLongitude());
            }
            if (contractInfo != null) {
                setContactValues(contractInfo.getID(), contractInfo.getName());
                fillFromContract();
            }
        } else if (requestCode == 61680 && resultCode == RESULT_OK && data != null) {
            // Result of the type 15 scanner started by openQrScanner. The text is shown with the
            // cursor at its end and is also submitted.
            String result = data.getStringExtra("result");
            // 显示在输入框中
            qrInputView.setInputText(result);
            qrInputView.setSelection(result.length());
            qrInputView.setSubmitText(result);
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {//拍照结果回调
            // Rebuilds the file the camera wrote from cameraFileName, then compresses it before
            // upload.
            File filePath = new File(Constants.picturesDirectory, cameraFileName);
            hideLoadingDialog();
            compressAndUpload(filePath);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {//从相册里选择后的结果回调
            // Each chosen path is queued and passed to BitmapDegreeUtils.rotateImageIfNeeded. A
            // failure there is only logged. All queued paths then go out in one upload request.
            ArrayList<Image> list = data.getParcelableArrayListExtra("images");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    selectedImagePaths.add(list.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, list.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadPhotos(selectedImagePaths);

            }
        } else if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            // Address result: applyGeoInfo copies the region into districtInfo, then the
            // coordinates, the area and the Address text are filled.
            geoResult = data.getParcelableExtra("Data");
            applyGeoInfo(geoResult);
            if (geoResult != null) {
                suppressAddressWatch = false;
                if(geoResult.getLocation()!=null){
                    if(latitudeView!=null){
                        latitudeView.setSubmitText(geoResult.getLocation().latitude+"");
                    }
                    if(longitudeView!=null){
                        longitudeView.setSubmitText(geoResult.getLocation().longitude+"");
                    }
                }
                // The area is derived only when the dial code is default or unset. countryCode 0
                // builds "province-city-district", e.g. parts P, C and D give "P-C-D". Any other
                // country clears the area.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                    if (addressComponent != null && addressComponent.countryCode == 0) {
                        String area = addressComponent.province + "-" + addressComponent.city + "-" + addressComponent.district;
                        if (areaView != null) {
                            areaView.setSelectedText(area);
                            areaView.setSubmitText(area);
                        }
                    } else {
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }
                }
                // For countryCode 0, the Address text is the description alone. For other
                // countries, the region names are prefixed with spaces, e.g. "P C D desc". With no
                // address component, only the description is used.
                for (ItemInputViewNew inputView : inputViews) {
                    if ("Address".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                        if (addressComponent != null && addressComponent.countryCode == 0) {
                            String address = geoResult.getSematicDescription();
                            inputView.setInputText(address);
                        } else {
                            if (addressComponent != null) {
                                String address = addressComponent.province + " " + addressComponent.city + " "
                                        + addressComponent.district + " " + geoResult.getSematicDescription();
                                inputView.setInputText(address);
                            } else {
                                inputView.setInputText(geoResult.getSematicDescription());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // Result of a type 52 field's scanner. currentFileFieldId, set when that field's icon
            // was tapped, selects the field whose text, submitted value and cursor are updated.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                scanResults.remove(currentFileFieldId);
                scanResults.put(currentFileFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFileFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew inputView = (ItemInputViewNew) allViews.get(i);
                        if (inputView != null && inputView.getSubmitID().equals(currentFileFieldId)) {
                            inputView.setInputText(scanResults.get(currentFileFieldId));
                            inputView.setSubmitText(scanResults.get(currentFileFieldId));
                            inputView.setSelection(scanResults.get(currentFileFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 0x1233 && resultCode == RESULT_OK && data != null) {//选择文件后上传
            // 0x1233 equals 4659, the code addFileField starts the file chooser with. The content
            // URI is resolved to a path; the method returns if that yields nothing.
            String url = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Size in MB from bytes: e.g. 9437184 / 1024 / 1024 = 9.0, which exceeds 8, so that
            // file is refused with a toast.
            float fieldSize = (float) new File(url).length() / 1024 / 1024;
            if (fieldSize > 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(url)) {
                // A fresh one-item list, so onSuccess can name the upload by index 0.
                pendingFilePaths = new ArrayList<>();
                pendingFilePaths.add(url);
                if (pendingFilePaths != null && pendingFilePaths.size() != 0) {
                    uploadScanFiles(pendingFilePaths);
                }
            }
        }
    }

    /**
     * Uploads picked files for the current type 51 field as fileType 0, and appends the returned
     * entries to that field's list.
     */
    private void uploadScanFiles(ArrayList<String> selectedImages) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // correlationId is projectId when editing and empty when creating.
        if (isEdit) {
            params.put("correlationId", projectId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 600);
        fileUploadUtils.upload(selectedImages, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> filepaths = new ArrayList<>();
                            // Results are taken in order until the first one with a non-zero
                            // Result; its message is shown and the rest are skipped. A tips
                            // message on an accepted item is shown as well.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                    filepaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                } else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            // Each accepted server path is paired by index with the file name of
                            // the local path and appended to the field's list, which is created on
                            // first use.
                            for (int i = 0; i < filepaths.size(); i++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                ceShiBean.setName(FileUtils.getFileName(pendingFilePaths.get(i)));
                                ceShiBean.setUrl(filepaths.get(i));
                                if (fileItemsMap.get(currentFileFieldId) == null) {
                                    fileItemsMap.put(currentFileFieldId, new ArrayList<CeShiBean>());
                                }
                                fileItemsMap.get(currentFileFieldId).add(ceShiBean);
                            }
                            // Only the type 51 view whose submit ID is currentFileFieldId is
                            // refreshed. Its submitted value becomes the JSON of the field's whole
                            // list.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFileFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileViewNew selectFileViewNew = (SelectFileViewNew) allViews.get(i);
                                    if (selectFileViewNew != null && selectFileViewNew.getSubmitID().equals(currentFileFieldId)) {
                                        selectFileViewNew.updateImages(fileItemsMap.get(currentFileFieldId));
                                        selectFileViewNew.setSubmitText(new Gson().toJson(fileItemsMap.get(currentFileFieldId)));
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
                    // Cleared after any non-null response is handled, whether the upload succeeded
                    // or not.
                    pendingFilePaths.clear();
                }
            }
        });
    }


    /**
     * Same upload as uploadScanFiles, but with fileType 1. A successful result goes to the image
     * field whose view ID is clickedImageIndex.
     */
    private void uploadPhotos(ArrayList<String> selectedImages) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", projectId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 600);
        fileUploadUtils.upload(selectedImages, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                // Clearing the queue and the lock here runs after both success and failure, so the
                // next photo starts a fresh request.
                selectedImagePaths.clear();
                uploadingFlag = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                            // Finds the first type 12 view whose view ID equals clickedImageIndex.
                            // Other image fields are not touched.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (allViews.get(i).getFiledType() == 12) {
                                    SelectImageViewNew imageView = (SelectImageViewNew) allViews.get(i);
                                    if (imageView != null && imageView.getViewID() == clickedImageIndex) {
                                        applyUploadedImages(baseUploadFilesBean, imageView);
                                        return;
                                    }
                                }
                            }

                        } else {
                            // An error result drops the queued paths.
                            selectedImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Copies the address result's province, city, district and description into districtInfo, so
     * the area picker opens on that region. Requires a result whose getAddressDetail is not null.
     */
    private void applyGeoInfo(MapGeoResultInfo geoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(geoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResultInfo.getSematicDescription());
    }

    /**
     * Appends the accepted server paths to the view's current list, then stores the combined list
     * as both the view's value and its submission. E.g. current ["a"] plus accepted ["b","c"]
     * gives ["a","b","c"]. Acceptance stops at the first item with a non-zero Result.
     */
    private void applyUploadedImages(BaseUploadFilesBean baseUploadFilesBean, SelectImageViewNew imageView) {
        List<String> filepaths = new ArrayList<>();
        for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
            if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                filepaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
            } else {
                showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                break;
            }
            if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
            }
        }
        List<String> ids = imageView.getSelectImageList();
        List<String> allIds = new ArrayList<>();
        allIds.addAll(ids);
        allIds.addAll(filepaths);
        imageView.updateImages(allIds);
        imageView.setValue(new Gson().toJson(allIds));
        imageView.setSubmitText(new Gson().toJson(allIds));
    }

    /**
     * Compresses a camera photo with Luban at gear 3 under a timestamp file name. On success, the
     * compressed file is rotated if needed, queued and uploaded. On error, the upload lock is
     * released and a failure toast is shown.
     */
    private void compressAndUpload(File imageFile) {

        Luban.get(this)
                .load(imageFile)                     //传人要压缩的图片
                .putGear(3)      //设定压缩档次
                .setFilename("" + System.currentTimeMillis())    //设置压缩后的图片名字
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        rotateBitmap(file);
                        selectedImagePaths.add(file.getAbsolutePath());
                        uploadPhotos(selectedImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadingFlag = false;
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();//启动压缩
    }

    /**
     * An IOException from rotation is only logged, and the caller carries on with the file as it
     * is.
     */
    private void rotateBitmap(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ID goes into the hidden ContactID view and the name into the visible contact view. Each
     * write is skipped if that field was not built.
     */
    private void setContactValues(String id, String name) {
        if (contactIdView != null) {
            contactIdView.setSelectedText(id);
            contactIdView.setSubmitText(id);
        }
        if (contactView != null) {
            contactView.setSelectedText(name);
            contactView.setSubmitText(name);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still showing as the activity is destroyed.
        dismissDialog();
    }

    @Override
    public void addListneer() {

    }

    /**
     * Only the submit button is routed here by the view binder. A null build result means
     * validation failed and has already shown a message.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_deviceFileSubmit:
                DeviceFidleInfo deviceFidleInfo = buildDeviceFileInfo();
                if (deviceFidleInfo == null) {
                    return;
                }
                submitForm(deviceFidleInfo);
                break;
        }
    }

    /**
     * The button stays unclickable until the request finishes, so it cannot be submitted twice
     * meanwhile. On success, the NeedRefresh preference is set to true and the activity finishes;
     * otherwise the server's error message is shown.
     */
    private void submitForm(DeviceFidleInfo deviceFidleInfo) {
        final String url;
        if (isEdit) {//编辑
            url = ConstantValue.editCustomerProjectUrl;
        } else {
            url = ConstantValue.createCustomerProjectUrl;
        }
        btn_deviceFileSubmit.setClickable(false);
        showLoadingDialog();
        Gson gson = new Gson();
        String json = gson.toJson(deviceFidleInfo);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_deviceFileSubmit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaseResponse response = gson.fromJson(result, BaseResponse.class);
                if (response.isSuccess()) {
                    if (isEdit) {
                        showToast(R.string.edit_success);
                    } else {
                        showToast(R.string.create_success);
                    }
                    getPreferences().setBoolean("NeedRefresh", true);
                    finish();
                } else {
                    showToast(response.getErrorMsg());
                }
            }
        });
    }

    //创建表单项目
    private DeviceFidleInfo buildDeviceFileInfo() {
        // Wraps the user's service context and one key/value pair per entry of allViews, in list
        // order. The first view that fails validateView aborts the whole build with null, so
        // nothing is sent. Views registered while hidden are included.
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        deviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        deviceFidleInfo.setUserID(getPreferences().getUserId());
        // recordId, not projectId, identifies the record being edited.
        if (isEdit) {
            deviceFidleInfo.setID(recordId);
        }
        List<DeviceFidleInfo.FieldInfo> fieldInfos = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            if (validateView(baseView)) return null;
            DeviceFidleInfo.FieldInfo fieldInfo = toFieldInfo(baseView);
            fieldInfos.add(fieldInfo);
        }
        deviceFidleInfo.setCustomFields(fieldInfos);
        return deviceFidleInfo;
    }

    /**
     * Returns true after showing a toast when the view's value is not acceptable. Checks run in
     * this order: the code field (26), only when manual entry is on; required empty values;
     * required file fields whose list is "[]"; email format; phone format (34) when filled.
     */
    private boolean validateView(BaseView baseView) {
        if (baseView.getFiledType() == 26) {
            if (toggled && TextUtils.isEmpty(baseView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                // Input views ask the user to enter a value; select, image and file views ask the
                // user to choose one.
                if(baseView.isInput()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            // A file field with no uploads submits "[]", which is not empty text, so it needs this
            // separate check.
            if (baseView != null && baseView.isRequired() && baseView.getSubmitText().equals("[]") && baseView.getFiledType() == 51) {//文件没有上传的情况下
                Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // Only the email case of addInputField uses this exact input type. A required email
            // must match; an optional one is checked only when filled.
            if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView.isRequired()) {
                if (!CommonUtil.isEmail(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !baseView.isRequired()) {
                if (TextUtils.isEmpty(baseView.getSubmitText())) {
                    return false;
                } else {
                    if (!CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
            // Phone: "+86" requires CommonUtil.isPhoneNumber. Any other or missing dial code only
            // requires digits.
            if (baseView.getFiledType() == 34) {
                if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                    if (defaultDialCode.equals(dialCode)) {
                        if (!CommonUtil.isPhoneNumber(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        if (!CommonUtil.isNumeric(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The key is the field ID the view was built with. The value is the view's submitted text,
     * which for select views is the option key or the chosen ID.
     */
    private DeviceFidleInfo.FieldInfo toFieldInfo(BaseView baseView) {
        DeviceFidleInfo.FieldInfo fieldInfo = new DeviceFidleInfo.FieldInfo();
        fieldInfo.setKey(baseView.getSubmitID());
        fieldInfo.setValue(baseView.getSubmitText());
        return fieldInfo;
    }


    /**
     * 构建字段
     */
    private void buildFieldViews() {
        // Builds views in definition order. Order matters: type 32 updates only Telephone views
        // already built, and area hints read dialCode as it stands when they are built. Types not
        // listed here get no view and are not submitted.
        for (int i = 0; i < fieldItems.size(); i++) {

            switch (fieldItems.get(i).getFiledType()) {
                // Types 1 (text), 2 (multi-line text), 3 (integer), 8 (decimal), 4 (email), 34
                // (phone) and 35 (multi-line text) all go through addInputField.
                case 1:
                    //普通输入框
                    addInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 3:
                    //整型输入框
                    addInputField(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 2:
                    addInputField(i, InputType.TYPE_CLASS_TEXT, true);

                    break;
                // Types 5, 6 and 9 (single choice), 7 (date) and 10 (multiple choice) share one
                // builder that branches on the type when the view is tapped.
                case 5:
                case 6:
                case 9:
                    //下拉框
                    addDateOrOptionField(i);
                    break;
                case 7:
                    //时间
                    addDateOrOptionField(i);
                    break;
                case 15://扫描输入
                    addQrInputField(i);
                    break;
                case 28://产品
                    addProductField(i);
                    break;
                case 11://客户
                    addCustomerField(i);
                    break;
                case 8://小数输入框
                    addInputField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 4://电子邮箱
                    addInputField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 10://多选
                    addDateOrOptionField(i);
                    break;
                case 30://维护人员
                    addMaintainStaffField(i);
                    break;
                case 12:
                    addImageField(i);
                    break;
                case 14:
                    addContactField(i);
                    break;
                case 16:
                    addAreaField(i);
                    break;
                case 34://手机号码
                    addInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    addInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 36://经度
                    addLongitudeField(i);
                    break;
                case 37://纬度
                    addLatitudeField(i);
                    break;
                case 32://国际区号
                    // Builds no view; it only sets dialCode and the Telephone prefix.
                    applyDialCode(i);
                    break;
                case 29:
                    addServiceNetField(i);//服务网点
                    break;
                case 27:
                    addCustomerProjectField(i);//客户项目
                    break;
                case 26:
                    addRemarkField(i);
                    break;
                case 51:
                    addFileField(i);
                    break;
                case 52:
                    addScanInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
            }

        }
    }


    /**
     * Project picker filtered by the current customerId. The field is registered and submitted
     * only when shown.
     */
    private void addCustomerProjectField(final int i) {
        projectView = new SelectItemViewNew(this);
        projectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                Intent intent = new Intent(mContext, CustomerProjectActivity.class);
                intent.putExtra(CustomerProjectActivity.CUSTOMER_ID_FLAG_EXTRA, customerId);
                startActivityForResult(intent, projectRequestCode);
            }
        });
        bindSelectField(i, false, projectView);
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(projectView);
            selectViews.add(projectView);
            allViews.add(projectView);
        }
    }

    /**
     * Service network picker. In edit mode, the stored key and value seed serviceNet, so the
     * chooser opens with that network.
     */
    private void addServiceNetField(final int i) {
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                Intent intent = new Intent(mContext, ChooseServiceNetActivity.class);
                intent.putExtra("choosedServiceNetItemFlag", serviceNet);
                startActivityForResult(intent, serviceNetRequestCode);
            }
        });
        bindSelectField(i, false, serviceNetView);
        if (isEdit) {//编辑
            String selectObject = fieldItems.get(i).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                if (serviceNet == null) {
                    serviceNet = new ServiceNetInfo();
                }
                serviceNet.setID(selectValueBean.getKey());
                serviceNet.setName(selectValueBean.getValue());
            }
        }

        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            allViews.add(serviceNetView);
        }
    }

    /**
     * Maintenance staff picker. Unlike most pickers, it is registered, validated and submitted
     * even when hidden.
     */
    private void addMaintainStaffField(final int i) {
        maintainStaffView = new SelectItemViewNew(this);
        maintainStaffView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                Intent intent = new Intent(mContext, ChooseMaintainStaffActivity.class);
                intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, maintainEmployee);
                startActivityForResult(intent, maintainRequestCode);
            }
        });

        // Edit mode seeds maintainEmployee from the stored key and name, so the chooser opens with
        // that employee.
        if (isEdit) {//编辑
            String selectObject = fieldItems.get(i).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                maintainEmployee = new MaintainEmployee();
                maintainEmployee.setID(selectValueBean.getKey());
                maintainEmployee.setName(selectValueBean.getValue());
            }
        }
        bindSelectField(i, false, maintainStaffView);
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(maintainStaffView);
        }
        selectViews.add(maintainStaffView);
        allViews.add(maintainStaffView);

    }

    /**
     * Latitude holder with no click action. It is filled by customer, project, contact and address
     * results, and cleared by area changes and Address typing. It is always submitted, even when
     * hidden.
     */
    private void addLatitudeField(final int i) {
        latitudeView = new SelectItemViewNew(this);
        bindSelectField(i, false, latitudeView);
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Longitude holder, handled exactly like the latitude one.
     */
    private void addLongitudeField(final int i) {
        longitudeView = new SelectItemViewNew(this);
        bindSelectField(i, false, longitudeView);
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    private void addContactField(final int i) {
        contactView = new SelectItemViewNew(this);
        contactView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {

                // The contact picker needs a chosen customer first. It receives the customer ID,
                // the current contact and the dial code.
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(mContext, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                    intent.putExtra(ChooseContactActivity.contractItemFlag, contractInfo);
                    intent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                    intent.setClass(mContext, ChooseContactActivity.class);
                    startActivityForResult(intent, 1006);
                }
            }
        });
        bindSelectField(i, false, contactView);
        // Hidden ID view, placed before contactView in allViews, so ContactID is submitted just
        // ahead of the contact name.
        contactIdView = new SelectItemViewNew(this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        allViews.add(contactIdView);
        // Edit mode shows the stored key as the contact ID and the stored value as the contact
        // name.
        if(isEdit) {//编辑
            String selectObject = fieldItems.get(i).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                contactIdView.setSelectedText(selectValueBean.getKey());
                contactIdView.setSubmitText(selectValueBean.getKey());
                contactView.setSubmitText(selectValueBean.getValue());
                contactView.setSelectedText(selectValueBean.getValue());
            }
        }
        if(fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(contactView);
        }
        selectViews.add(contactView);
        allViews.add(contactView);
    }

    private void addAreaField(final int i) {
        areaView = new SelectItemViewNew(this);
        areaView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                // No dial code yet: asks for a country code first. "+86": opens the region picker
                // with the current districtInfo. Any other code: shows that no area is needed.
                if (TextUtils.isEmpty(dialCode)) {
                    Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
                } else {
                    if (dialCode.equals(defaultDialCode)) {
                        Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                        intent.putExtra("districtInfoFlag", districtInfo);
                        startActivityForResult(intent, districtRequestCode);
                    } else {
                        Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        bindSelectField(i, false, areaView);
        // Edit mode turns the stored area text into districtInfo and, if none exists yet, into an
        // address result.
        if (isEdit) {//编辑
            String selectObject = fieldItems.get(i).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                applyAddressString(selectValueBean.getValue());
            }
        }

        // Any dial code other than "+86", including none yet, gets the not-needed hint.
        if (!defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.area_not_needed_hint));//提示输入
        }
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(areaView);
        }
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    /**
     * Splits a stored "province-city-district" string, e.g. "P-C-D", into districtInfo and, if
     * there is no address result yet, into a new geoResult's address component. Fewer parts set
     * fewer levels; "P-C" leaves the district unset.
     */
    private void applyAddressString(String addressText) {
        if (!TextUtils.isEmpty(addressText)) {
            String[] segments = addressText.split("-");
            applyDistrict(segments);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent address = geoResult.getAddressDetail();
                if (address == null) {
                    address = new MapGeoResultInfo.AddressComponent();
                }
                if (segments.length > 0) {
                    address.province = segments[0];
                }
                if (segments.length > 1) {
                    address.city = segments[1];
                }
                if (segments.length > 2) {
                    address.district = segments[2];
                }
                geoResult.setAddressDetail(address);
            }
        }
    }

    /**
     * Fills the districtInfo levels present in segments, creating districtInfo if needed. Levels
     * that are missing keep their previous values.
     */
    private void applyDistrict(String[] segments) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (segments.length > 0) {
            districtInfo.setProvince(segments[0]);
        }
        if (segments.length > 1) {
            districtInfo.setCity(segments[1]);
        }
        if (segments.length > 2) {
            districtInfo.setDistrict(segments[2]);
        }
    }

    /**
     * Builds a text-type field; the Address field also gets a location icon and a text watcher.
     * The view is returned whether or not it is shown, but only a shown view is registered and
     * submitted.
     */
    private ItemInputViewNew addInputField(final int position, int inputTypeText, boolean isMultiline) {
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        applyInputFieldStyle(position, inputTypeText, isMultiline, inputView);
        if ("Address".equals(fieldItems.get(position).getID())) {
            inputView.setRightImageSrc(R.mipmap.icon_address_location);
            inputView.setShowRightView(true);// 地址搜索
            inputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), addressRequestCode);
                }
            });
            // Typing in Address clears the latitude and longitude, and the address result keeps
            // the typed text without a location. A picker fill skips this once through
            // suppressAddressWatch.
            inputView.setOnTextChangeListener(s -> {
                if (suppressAddressWatch) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(s);
                    }
                } else {
                    suppressAddressWatch = true;
                }
                // Ensures an address result exists after any Address text change.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });
            // Edit mode seeds the address result's description from the stored value.
            if (isEdit) {//编辑
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String selectObject = fieldItems.get(position).getValue();
                Gson gson = new Gson();
                CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    geoResult.setSematicDescription(selectValueBean.getValue());
                }
            }
        }

        if (fieldItems.get(position).isIsShow()) {

            mLlDeviceFileForm.addView(inputView);
            inputViews.add(inputView);
            allViews.add(inputView);
        }
        return inputView;
    }

    /**
     * Sets the title, type, prefill and limits of an input field. Edit mode fills in the stored
     * value; create mode instead attaches a CreateProjectTextLengthListener for this position.
     */
    private void applyInputFieldStyle(int position, int inputTypeText, boolean isMultiline, ItemInputViewNew inputView) {
        inputView.setItemTitleText(fieldItems.get(position).getName());
        inputView.setInput(true);
        inputView.setFiledType(fieldItems.get(position).getFiledType());
        if (isEdit) {//编辑
            String selectObject = fieldItems.get(position).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.setInputText(selectValueBean.getValue());
            }
        } else {
            inputView.setOnTextLengthChangeListener(new CreateProjectTextLengthListener(this, position));
        }

        inputView.setSubmitID(fieldItems.get(position).getID());
        inputView.setRequired(fieldItems.get(position).isIsRequired());
        inputView.setTitleName(fieldItems.get(position).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (fieldItems.get(position).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, fieldItems.get(position).getName()));//提示输入
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, fieldItems.get(position).getName()));//提示输入
        }
        // 最长输入
        if (isMultiline) {
            inputView.setInputLength(500);
            inputTypeText = inputTypeText | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // Integers are limited to 9 characters and decimals to 10. The multi-line flag makes the
        // type match neither, so multi-line fields keep the 500 limit.
        if(inputTypeText==InputType.TYPE_CLASS_NUMBER){
            inputView.setInputLength(9);
        }else if((inputTypeText==(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL))){
            inputView.setInputLength(10);
        }
        inputView.setInputType(inputTypeText);
        inputView.setMultipleInput(isMultiline);
        inputView.setShowBottomLine(true);
        inputView.setViewID(position);
        inputView.setShowType(fieldItems.get(position).getID());
    }

    /**
     * Scan field (type 15) whose icon opens the scanner, after permission checks.
     */
    private void addQrInputField(final int i) {
        qrInputView = new ItemInputViewNew(mContext);
        qrInputView.setShowRightView(true);
        qrInputView.setRightImageSrc(R.mipmap.scanner_icon);
        bindInputField(i, qrInputView);
        qrInputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    // requestEach emits once per permission: a denial of either one shows the
                    // toast, and only the CAMERA grant opens the scanner.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (!permission.granted) {
                                Toast.makeText(CreateCustomerProjectActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                openQrScanner();
                            }
                        }
                    });
                }
            }
        });
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(qrInputView);
            inputViews.add(qrInputView);
            allViews.add(qrInputView);
        }
    }

    /**
     * 打开二维码扫描
     */
    private void openQrScanner() {
        startActivityForResult(new Intent(this, QrActivity.class), 61680);
    }

    /**
     * Code field (type 26). In create mode it starts disabled with an auto-generate hint, and its
     * edit icon switches manual entry on and off. In edit mode there is no icon, and toggled
     * becomes true, so a value is required.
     */
    private void addRemarkField(final int i) {

        hintToggleInputView = new ItemInputViewNew(mContext);
        bindInputField(i, hintToggleInputView);

        if (!isEdit) {
            hintToggleInputView.setShowRightView(true);

            hintToggleInputView.setEnable(false);
            hintToggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            hintToggleInputView.setInputHintText(getString(R.string.project_code_auto_generate));
            hintToggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            hintToggleInputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    // 选择是否开启
                    toggled = !toggled;
                    // Switching off clears the text, so an empty value is submitted in auto mode.
                    // Switching on clears the text, then enables and focuses the input.
                    if (hintToggleInputView.isInputEnabled()) {
                        hintToggleInputView.setEnable(false);
                        hintToggleInputView.setInputText("");
                        hintToggleInputView.setInputHintText(getString(R.string.project_code_auto_generate));
                        hintToggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
                    } else {
                        hintToggleInputView.setInputHintText(getString(R.string.project_code_input_manually));
                        hintToggleInputView.setInputHintTextColor(Color.parseColor("#999999"));
                        hintToggleInputView.setInputText("");
                        hintToggleInputView.setEnable(true);
                        hintToggleInputView.setFocus(true);
                    }
                }
            });
        } else {
            toggled = !toggled;
        }
        if (fieldItems.get(i).isShow()) {

            mLlDeviceFileForm.addView(hintToggleInputView);
            inputViews.add(hintToggleInputView);
            allViews.add(hintToggleInputView);
        }
    }

    /**
     * Shared setup for the scan (15) and code (26) fields: title, edit prefill, submit ID,
     * required hint, plain text type and view ID.
     */
    private void bindInputField(final int i, ItemInputViewNew inputView) {
        inputView.setInput(true);
        inputView.setItemTitleText(fieldItems.get(i).getName());
        if (isEdit) {//编辑
            String selectObject = fieldItems.get(i).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.setInputText(selectValueBean.getValue());
            }
        }
        inputView.setFiledType(fieldItems.get(i).getFiledType());
        inputView.setSubmitID(fieldItems.get(i).getID());
        inputView.setRequired(fieldItems.get(i).isIsRequired());
        inputView.setTitleName(fieldItems.get(i).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (fieldItems.get(i).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, fieldItems.get(i).getName()));//提示输入
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, fieldItems.get(i).getName()));//提示输入
        }

        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);
        inputView.setShowType(fieldItems.get(i).getID());
    }

    /**
     * Product picker. The kept selectedProduct supplies the preselected key to the chooser.
     */
    private void addProductField(final int i) {
        productView = new SelectItemViewNew(this);
        productView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                Intent intent = new Intent(mContext, ChooseProductActivity.class);
                if (selectedProduct != null) {
                    intent.putExtra("productKeyFlag", selectedProduct.getKey());
                }
                startActivityForResult(intent, 1002);
            }
        });
        bindSelectField(i, false, productView);
        // Edit mode keeps only the stored key in selectedProduct, so the picker receives it as
        // productKeyFlag.
        if (isEdit) {//编辑
            if (selectedProduct == null) {
                selectedProduct = new KeyValueBean.ObjArrayEntity();
            }
            String selectObject = fieldItems.get(i).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectedProduct.setKey(selectValueBean.getKey());
            }
        }
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(productView);
            selectViews.add(productView);
            allViews.add(productView);
        }
    }

    /**
     * Shared setup for select views. Prefill depends on this.isEdit; the isEdit parameter only
     * sets the view's input flag, and every caller passes false. Stored edit values are JSON with
     * a key and a value: the value is shown, the key submitted, and the key of a CustomerID field
     * also becomes customerId.
     */
    private void bindSelectField(final int i, boolean isEdit, SelectItemViewNew taiTouNew) {
        if (this.isEdit) {//编辑
            String selectObject = fieldItems.get(i).getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                taiTouNew.setSelectedText(selectValueBean.getValue());//展示的时显示全路径
                taiTouNew.setSubmitText(selectValueBean.getKey());//提交的时好提交id
                if ("CustomerID".equals(fieldItems.get(i).getID())) {
                    customerId = selectValueBean.getKey();
                }
            }
        }
        if (fieldItems.get(i).isIsRequired()) {
            taiTouNew.setSelectedHintText(getString(R.string.please_select_required, fieldItems.get(i).getName()));//提示输入
        } else {
            taiTouNew.setSelectedHintText(getString(R.string.please_select_tip, fieldItems.get(i).getName()));//提示输入
        }
        taiTouNew.setFiledType(fieldItems.get(i).getFiledType());
        taiTouNew.setInput(isEdit);
        taiTouNew.setItemText(fieldItems.get(i).getName());
        taiTouNew.setViewID(i);
        taiTouNew.setTitleName(fieldItems.get(i).getName());
        taiTouNew.setRequired(fieldItems.get(i).isIsRequired());
        taiTouNew.setSubmitID(fieldItems.get(i).getID());
        taiTouNew.setSelectedTextColor(Color.parseColor("#000000"));
        taiTouNew.setShowBottomLine(true);
        taiTouNew.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        taiTouNew.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
    }

    /**
     * Customer picker that opens only while the stored value's key is empty, so an existing
     * customer is not replaced. If the stored value parses to null, a tap does nothing.
     */
    private void addCustomerField(final int i) {
        customerView = new SelectItemViewNew(this);
        customerView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                String selectObject = fieldItems.get(i).getValue();
                Gson gson = new Gson();
                CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    if (TextUtils.isEmpty(selectValueBean.getKey())) {
                        startActivityForResult(new Intent(CreateCustomerProjectActivity.this, ChooseCustomerActivity.class), 1001);
                    } else {
                        //已有客户时不能修改
                        showToast("客户不能编辑");
                    }
                }
            }
        });
        bindSelectField(i, false, customerView);
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(customerView);
            selectViews.add(customerView);
            allViews.add(customerView);
        }
    }

    /**
     * 从联系人中把地区、地址和电话同步过来
     */
    private void fillFromContract() {
        // Views are matched by submit ID, so fields with other IDs are left unchanged.
        for (int i = 0; i < selectViews.size(); i++) {
            if ("Area".equals(selectViews.get(i).getSubmitID())) {

                selectViews.get(i).setSelectedText(contractInfo.getArea());//展示的时显示全路径
                selectViews.get(i).setSubmitText(contractInfo.getArea());
            }
        }
        for (int i = 0; i < inputViews.size(); i++) {
            if ("Telephone".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contractInfo.getTelephone());
                inputViews.get(i).setSubmitText(contractInfo.getTelephone());
            } else if ("Address".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contractInfo.getAddress());
                inputViews.get(i).setSubmitText(contractInfo.getAddress());
            }
        }
    }

    /**
     * Takes the dial code from the key of the field's stored value, and puts it, followed by two
     * spaces, before the Telephone views already built.
     */
    private void applyDialCode(final int i) {
        String selectObject = fieldItems.get(i).getValue();
        Gson gson = new Gson();
        CustomerField.SelectValueBean selectValueBean = gson.fromJson(selectObject, CustomerField.SelectValueBean.class);
        if (selectValueBean != null) {
            dialCode = selectValueBean.getKey();
            for (ItemInputViewNew inputViewNew : inputViews) {
                if ("Telephone".equals(inputViewNew.getSubmitID())) {
                    inputViewNew.setDialText(selectValueBean.getKey() + "  ");
                }
            }
        }
    }

    private SelectItemViewNew addDateOrOptionField(final int position) {

        final SelectItemViewNew taiTouNew = new SelectItemViewNew(this);
        bindSelectField(position, false, taiTouNew);
        if (fieldItems.get(position).getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
                taiTouNew.setSelectedHintText(getString(R.string.area_not_needed_hint));
            }
        }
        taiTouNew.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int id) {
                // Hides the keyboard before any picker or dialog opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                switch (fieldItems.get(position).getFiledType()) {
                    case 5:
                    case 6:
                    case 9:
                        //单选
                        showSingleSelectDialog(position, taiTouNew);
                        break;
                    case 7:
                        //时间
                        showDatePicker(taiTouNew);
                        break;
                    case 10:
                        showMultiSelectDialog(position, taiTouNew);
                        break;
                }
            }
        });

        if (fieldItems.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(taiTouNew);
            selectViews.add(taiTouNew);
            allViews.add(taiTouNew);
        }
        return taiTouNew;
    }

    /**
     * Multi-select dialog over the field's options. The options' checked flags stay in fieldItems
     * between openings. Confirm joins the checked options in list order: e.g. checked (k1, Red)
     * and (k3, Blue) show "Red,Blue" and submit "k1,k3". With none checked, both become empty.
     */
    private void showMultiSelectDialog(final int position, final SelectItemViewNew taiTouNew) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> appTypeList = fieldItems.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(appTypeList, mContext);
        dialog.setContentView(R.layout.dialog_select_two);
        ListView lvDialog = (ListView) dialog.getWindow().findViewById(R.id.customAlertDialo_lv);
        TextView tvHint = (TextView) dialog.getWindow().findViewById(R.id.customAlertDialo_tv_title);
        TextView tvSuccess = (TextView) dialog.getWindow().findViewById(R.id.customAlertDialo_tv_success);
        tvHint.setText(fieldItems.get(position).getName());
        lvDialog.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.customAlertDialo_tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder selectedText = new StringBuilder();
                StringBuilder selectedValues = new StringBuilder();
                List<KeyValueBean> selectedList = new ArrayList<>();
                for (int i = 0; i < appTypeList.size(); i++) {
                    if (appTypeList.get(i).isChecked()) {
                        selectedList.add(appTypeList.get(i));
                    }
                }
                for (int j = 0; j < selectedList.size(); j++) {
                    selectedText.append(selectedList.get(j).getValue());
                    selectedValues.append(selectedList.get(j).getKey());
                    if (j < selectedList.size() - 1) {
                        selectedText.append(",");
                        selectedValues.append(",");
                    }
                }
                taiTouNew.setSelectedText(selectedText.toString());
                taiTouNew.setSubmitText(selectedValues.toString());
                dismissDialog();

            }
        });
        lvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped row both in the adapter's map and on the option itself.
                Boolean check = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !check);
                appTypeList.get(position).setChecked(!check);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The picked date is formatted with dateFormat for both display and submission. The current
     * text seeds the picker; empty or unparsable text is only logged, and the picker keeps its own
     * default.
     */
    private void showDatePicker(final SelectItemViewNew taiTouNew) {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {

                taiTouNew.setSelectedText(dateFormat.format(date));
                taiTouNew.setSubmitText(dateFormat.format(date));
            }
        });
        datePickerDialog.setDisplayText(true, getString(R.string.clear));
        try {
            datePickerDialog.setDate(dateFormat.parse(taiTouNew.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * Marks as checked the option whose value equals the displayed text. Tapping a row clears all
     * marks through initViewMap and checks that row. Confirm applies the row's value and key;
     * nothing changes if no row was tapped since the dialog opened.
     */
    private void showSingleSelectDialog(final int position, final SelectItemViewNew taiTouNew) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectedOptionIndex = -1;
        final List<KeyValueBean> appTypeList = fieldItems.get(position).getOptions();
        if (appTypeList.size() > 0) {
            for (KeyValueBean keyValueBean : appTypeList) {
                if (keyValueBean.getValue().equals(taiTouNew.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, appTypeList);
        dialog.setContentView(R.layout.dialog_select_two);
        ListView lvDialog = (ListView) dialog.getWindow().findViewById(R.id.customAlertDialo_lv);
        TextView tvHint = (TextView) dialog.getWindow().findViewById(R.id.customAlertDialo_tv_title);
        TextView tvSuccess = (TextView) dialog.getWindow().findViewById(R.id.customAlertDialo_tv_success);
        tvHint.setText(fieldItems.get(position).getName());
        lvDialog.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.customAlertDialo_tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (selectedOptionIndex != -1) {
                    String value = fieldItems.get(position).getOptions().get(selectedOptionIndex).getValue();
                    String key = fieldItems.get(position).getOptions().get(selectedOptionIndex).getKey();
                    taiTouNew.setSelectedText(value);
                    taiTouNew.setSubmitText(key);
                    selectedOptionIndex = -1;
                }
            }
        });
        lvDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                keyValueAdapter.initViewMap(fieldItems.get(position).getOptions());
                fieldItems.get(position).getOptions().get(i).setChecked(true);
                keyValueAdapter.getSelectedMap().put(i, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedOptionIndex = i;
            }
        });
    }

    /**
     * The field is set to null only when the dialog was showing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Type 52 field that accepts typed or scanned text. Any stored value is parsed as JSON in both
     * modes and cached in scanResults. The field is registered and submitted even when hidden.
     */
    private void addScanInputField(final int i, int inputTypeText, boolean isMultiline) {

        final ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        inputView.setItemTitleText(fieldItems.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String selectObject = fieldItems.get(i).getValue();
        if (!TextUtils.isEmpty(selectObject)) {
            Gson gson = new Gson();
            SelectValue selectValueBean = gson.fromJson(selectObject, SelectValue.class);
            if (selectValueBean != null) {
                scanResults.put(fieldItems.get(i).getID(), selectValueBean.getValue());
                inputView.setInputText(scanResults.get(fieldItems.get(i).getID()));
            }
        }
        inputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                // Remembers which field this scan belongs to, for the 61682
                                // result.
                                currentFileFieldId = fieldItems.get(i).getID();
                                startActivityForResult(new Intent(CreateCustomerProjectActivity.this, QrActivity.class), 61682);
                            }
                        }
                    });
                }
            }
        });

        inputView.setInputHintText("请扫码或手动输入");

        inputView.setSubmitID(fieldItems.get(i).getID());
        inputView.setRequired(fieldItems.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (fieldItems.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + fieldItems.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + fieldItems.get(i).getName());

        }
        if (isMultiline) {
            inputTypeText = inputTypeText | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        inputView.setInputType(inputTypeText);
        inputView.setMultipleInput(isMultiline);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(fieldItems.get(i).getFiledType());
        inputView.setViewID(i);
        inputView.setShowType(fieldItems.get(i).getID());
        inputViews.add(inputView);
        allViews.add(inputView);
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(inputView);
        }
    }

    /**
     * 动态添加文件
     */
    private void addFileField(final int i) {
        // File list field (type 51) holding at most maxUploadCount entries. Its value is the JSON
        // list of those entries.
        SelectFileViewNew selectFileViewNew = new SelectFileViewNew(this);
        selectFileViewNew.setShowBottomLine(true);
        selectFileViewNew.setInput(false);
        selectFileViewNew.setItemTextSize(DensityUtil.dip2px(this, 16.0F));
        selectFileViewNew.setOnItemIconClickListener((view, id) -> {
            //申请存储权限
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (!permission.granted) {
                            // Oups permission denied
                            Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentFileFieldId = fieldItems.get(i).getID();
                            // E.g. 8 allowed with 3 stored leaves 5. With 8 stored, 0 remain, and
                            // the chooser is not opened.
                            int remainingCount = maxUploadCount - (fileItemsMap.get(currentFileFieldId) == null ? 0 : fileItemsMap.get(currentFileFieldId).size());
                            if (remainingCount <= 0) {
                                showToast("已超出最多上传数量");
                            } else {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                            }
                        }
                    });
        });
        // Removing entries in the view replaces the stored list and resubmits its JSON.
        selectFileViewNew.setOnImageListChangeListener((selectImageList)->{
            fileItemsMap.get(fieldItems.get(i).getID()).clear();
            fileItemsMap.get(fieldItems.get(i).getID()).addAll(selectImageList);
            selectFileViewNew.setSubmitText(new Gson().toJson(selectImageList));
        });
        selectFileViewNew.setItemText(fieldItems.get(i).getName());
        selectFileViewNew.setItemTitleText(fieldItems.get(i).getName());
        selectFileViewNew.setViewID(i);
        String selectObject = fieldItems.get(i).getValue();
        // An empty inner stored value starts an empty list that submits "[]". A filled one is
        // parsed as a JSON list of entries.
        if (!TextUtils.isEmpty(selectObject)) {
            Gson gson = new Gson();
            SelectValue selectValueBean = gson.fromJson(selectObject, SelectValue.class);
            if (!TextUtils.isEmpty(selectValueBean.getValue())) {
                ArrayList<CeShiBean> ceShiBeans = new Gson().fromJson(selectValueBean.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (ceShiBeans != null) {
                    fileItemsMap.put(fieldItems.get(i).getID(), ceShiBeans);
                    selectFileViewNew.updateImages(fileItemsMap.get(fieldItems.get(i).getID()));
                    selectFileViewNew.setSubmitText(new Gson().toJson(fileItemsMap.get(fieldItems.get(i).getID())));
                }
            } else {
                fileItemsMap.put(fieldItems.get(i).getID(), new ArrayList<CeShiBean>());
                selectFileViewNew.setSubmitText(new Gson().toJson(fileItemsMap.get(fieldItems.get(i).getID())));
            }
        }

        selectFileViewNew.setRequired(fieldItems.get(i).isIsRequired());
        selectFileViewNew.setSubmitID(fieldItems.get(i).getID());
        selectFileViewNew.setShowBottomLine(true);
        selectFileViewNew.setFiledType(fieldItems.get(i).getFiledType());
        allViews.add(selectFileViewNew);
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(selectFileViewNew);
        }
    }

    /**
     * 添加图片
     */
    private void addImageField(int i) {
        SelectImageViewNew selectImageViewNew = new SelectImageViewNew(this);
        selectImageViewNew.setOnItemIconClickListener((view, id) -> {
            // Records which image field was tapped, so uploadPhotos can find it, and snapshots its
            // images to count the remaining slots.
            clickedImageIndex = id;
            selectedImages.clear();
            selectedImages.addAll(selectImageViewNew.getSelectImageList());
            if (remainingImageCount() > 0) {
                showImageSourceDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT).show();
            }
        });
        bindImageField(i, selectImageViewNew);
        // Only a shown image field is registered, so a hidden one is not validated, not submitted
        // and not updated by uploads.
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(selectImageViewNew);
            allViews.add(selectImageViewNew);
        }
    }

    /**
     * 绑定图片
     */
    private void bindImageField(int i, SelectImageViewNew selectImageViewNew) {
        // The image list is read from getListValue, not getValue, as a JSON array of server paths.
        String selectObject = fieldItems.get(i).getListValue();
        Gson gson = new Gson();
        List<String> ceShiBeans = (List<String>) gson.fromJson(selectObject, new TypeToken<List<String>>() {
        }.getType());
        selectImageViewNew.setValue(new Gson().toJson(ceShiBeans));
        if (ceShiBeans != null) {

            selectImageViewNew.updateImages(ceShiBeans);
            selectImageViewNew.setSubmitText(new Gson().toJson(ceShiBeans));
        }
        selectImageViewNew.setFiledType(fieldItems.get(i).getFiledType());
        selectImageViewNew.setShowBottomLine(true);
        selectImageViewNew.setInput(false);
        selectImageViewNew.setFiledType(fieldItems.get(i).getFiledType());
        selectImageViewNew.setImageResource(R.mipmap.add);
        selectImageViewNew.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectImageViewNew.setItemText(fieldItems.get(i).getName());
        selectImageViewNew.setViewID(i);
        selectImageViewNew.setRequered(fieldItems.get(i).isIsRequired());
        selectImageViewNew.setSubmitID(fieldItems.get(i).getID());
    }

    /**
     * 显示图片选择界面.
     */
    private void showImageSourceDialog() {
        // Offers the camera or the album; both options refuse while uploadingFlag is set. The
        // album request passes the remaining slots as its limit and sets the lock itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_source, null);
        view.findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploadingFlag) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {
                    requestCameraPermission();
                }
            }
        });
        view.findViewById(R.id.choose_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploadingFlag) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    // Oups permission denied
                                    Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    int remainingCount = remainingImageCount();
                                    intent.putExtra("limit", remainingCount);
                                    startActivityForResult(intent, 2000);
                                    // The lock is set as soon as the album opens; a cancelled
                                    // result clears it in onActivityResult.
                                    uploadingFlag = true;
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
     * Only the CAMERA grant starts the camera. A denial of either permission shows a toast.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        // Oups permission denied
                        Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        takePhoto();
                    }

                });
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The name is chosen before the storage check, and it is read back when the 8192 result
        // arrives.
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        // 检查SD卡是否存在且可写入
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            // 创建目录
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            // 照片文件
            File photoImage = new File(Constants.picturesDirectory, cameraFileName);
            // FileUriHelper supplies the URI the camera writes to. The intent flag grants write
            // access to that URI.
            Uri photoUri = FileUriHelper.getUriForFile(this, photoImage);
            // 启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // 设置为可写
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            // 上传状态
            uploadingFlag = true;
        } catch (Exception e) {
            // A failure is only logged, and the upload lock stays unset.
            e.printStackTrace();
        }
    }

    /**
     * Counts against the snapshot taken when the image field was tapped, e.g. 4 - 1 = 3.
     */
    private int remainingImageCount() {
        return maxImageCount - selectedImages.size();
    }

    /**
     * Fetches the field definitions and builds the form on success. The edit URL additionally
     * carries projectId. A network error or an unparsable response shows the generic error toast;
     * a non-zero ResultCode shows the server's message.
     */
    private void loadFields() {
        String url = buildFieldsUrl();
        if (isEdit) {//编辑
            url = buildEditFieldsUrl();
        }

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                        }.getType());
                        if (response != null && response.isSuccess()) {
                            DeviceFileInfoResult deviceFileInfoResult = (DeviceFileInfoResult) response.getResultValue();
                            List<DeviceFileItemInfo> result1 = deviceFileInfoResult.getFields();
                            // Appends to fieldItems. View indices are positions in this list.
                            fieldItems.addAll(result1);
                            buildFieldViews();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    showErrToast();
                }
            }
        });
    }

    private String buildEditFieldsUrl() {
        // The service space ID is appended directly after the base constant, followed by the
        // network, user and projectId query parameters.
        return ConstantValue.getEditCustomerProjectFieldsByServiceSpaceUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&projectId=" + projectId;

    }

    private String buildFieldsUrl() {
        // Same as the edit URL, with a different base constant and without projectId.
        return ConstantValue.getEditCustomerProjectFieldsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId();
    }

    /**
     * Key of the boolean extra read in initView. Callers set it to true to open the form in edit
     * mode.
     */
    public static String editExtraKey = "is_edit";
}
