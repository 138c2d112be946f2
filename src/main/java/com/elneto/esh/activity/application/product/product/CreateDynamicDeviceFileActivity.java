/*
 * Builds a device-file form at runtime from field definitions fetched from the server, lets the
 * user fill it in, and posts the values to a create or edit endpoint. loadFormFields fetches the
 * definitions into deviceFields, and addFormFields turns each one into a text input, selector,
 * image view or file view by its field type, adds it to mLlDeviceFileForm and records it in
 * inputViews, selectViews and allViews. Pickers, the camera, the album, QR scans and uploads
 * report back through onActivityResult or upload callbacks, which write values into those views by
 * submit ID. On the create button, collectFormData validates each view in allViews and submitForm
 * sends their submit IDs and texts as JSON.
 */
package com.elneto.esh.activity.application.product.product;

import android.Manifest;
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
import com.elneto.esh.domain.application.product.product.ProductInfo;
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
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * 新建/编辑设备档案
 */
public class CreateDynamicDeviceFileActivity extends BaseAnnotationActivity {

    private SelectItemViewNew productSelector;
    /**
     * productId and customerId start from the product extra. customerId is replaced when a
     * customer is picked, and the contact and project pickers use it. customerDial holds the dial
     * code that decides whether Area can be picked and how phone fields are checked.
     */
    private String productId, customerId, customerDial;
    LinearLayout mLlDeviceFileForm;
    private SelectItemViewNew projectSelector;
    /**
     * Set from the editFlagExtra flag. In edit mode the builders prefill views from each field's
     * stored value, uploads use productId as correlationId, the form URL includes productId, and
     * the form is submitted to the edit URL.
     */
    private boolean editMode;
    /**
     * Intent extra key for editMode; callers put a boolean under it.
     */
    public static String editFlagExtra = "createDevieFileIsEditFlag";
    /**
     * Field definitions in the order the server sent them. Each builder gets an index into this
     * list and its listeners keep reading the definition through that index, so the list must not
     * be reordered or refilled after addFormFields.
     */
    private List<DeviceFileItemInfo> deviceFields = new ArrayList<>();
    /**
     * Only the text inputs that are registered; the telephone, address and mirrored-field lookups
     * search this list.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();//输入框视图集合
    /**
     * Only the selectors that are registered; setWarrantyEndDate and the Area and contact updates
     * search this list.
     */
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();//选择视图集合
    /**
     * Every view that collectFormData validates and submits, in insertion order. Some builders
     * register hidden fields and others do not, so whether a hidden field is sent depends on its
     * type.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();//所有视图集合
    /**
     * One reference shared by the single-choice, multiple-choice and image-source dialogs. Opening
     * a dialog replaces it, and dismissDialog dismisses it and nulls it.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Row tapped in the single-choice dialog, or -1 for none. It is reset to -1 after Yes with a
     * choice or after No, so the next dialog starts with nothing chosen.
     */
    private int selectedOption = -1;
    private ProductInfo product;
    /**
     * Last chosen product; its key is passed to ChooseProductActivity as productKeyFlag so the
     * picker can preselect it.
     */
    private KeyValueBean.ObjArrayEntity productEntity;
    private SelectItemViewNew serviceNetSelector;
    private ServiceNetInfo serviceNet;
    /**
     * Request codes for startActivityForResult. onActivityResult matches these and also the
     * literal codes 1001, 1002, 1006, 2000, 4659, 8192, 61680 and 61682.
     */
    private final int serviceNetRequest = 1004;
    private int projectRequest = 10005;
    private ContractsInfo.ResultValueEntity contract;
    private SelectItemViewNew contactSelector;
    private SelectItemViewNew customerSelector;
    private final int maintainStaffRequest = 1003;
    /**
     * Name of the file the camera writes under Constants.picturesDirectory. takePhoto sets it, and
     * the 8192 result reads it back.
     */
    private String cameraFileName;
    /**
     * Copy of the tapped image field's current images; getPhotoLimit uses its size to cap the
     * album pick.
     */
    private List<String> selectedImages = new ArrayList<>();
    private SelectItemViewNew maintainStaffSelector;
    /**
     * Field index of the image field whose add icon was tapped. uploadPhotos compares it with each
     * image view's view ID, which bindImageField set to the same index.
     */
    private int selectedImageIndex;
    /**
     * Image limit per image field. With one image already shown, getPhotoLimit returns 3.
     */
    private final int maxImages = 4;
    private ItemInputViewNew qrInput;
    private final int mapRequest = 1007;
    private RxPermissions permissions;
    private MapGeoResultInfo geoResult;
    private ItemInputViewNew warrantyInput;
    private MaintainEmployee maintainEmployee;
    Button btn_create;
    TitleLayout tl;
    /**
     * customerDial is compared with this. Area can be picked only when the two are equal. When
     * they differ, the type-34 phone check uses isNumericWithDash instead of isMobile.
     */
    private String defaultDial = "+86";
    private Preferences preferences;
    /**
     * Limit on attached files per file field. With 8 already stored, the file picker is not
     * opened.
     */
    private int maxUploadCount = 8;
    /**
     * Shared pattern used to show picked dates and to parse WarrantyStart. Date fields must hold
     * text in this pattern for the warranty end to be computed.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Companion of contactSelector that carries the contact's ID under submit ID ContactID. It is
     * never added to the layout but is still validated and submitted.
     */
    private SelectItemViewNew contactIdView;
    /**
     * Local paths of the file upload in progress. uploadFiles names each returned entry after the
     * path at the same position, and the list is cleared once a response body arrives.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>();
    /**
     * Text of each scan field (type 52) by field ID, from the stored value or the last scan.
     */
    private Map<String, String> textValues = new HashMap<>();
    /**
     * Attached files for each file field (type 51) by field ID. Each list is written as JSON into
     * that view's submit text.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();
    /**
     * ID of the scan or file field that launched the scanner or file chooser. The 61682 and 4659
     * results find their field through it, so it is set before those activities start.
     */
    private String currentFieldId;
    /**
     * Flipped by the warranty field's edit icon. While it is true, validateField requires the
     * warranty field to be filled.
     */
    private boolean warrantyEditing;
    /**
     * Province, city and district given to the district chooser. It is filled from a district
     * pick, a map pick or the stored area.
     */
    private DistrictInfo district;
    private final int districtRequest = 1008;
    private SelectItemViewNew areaSelector;
    /**
     * True from launching the album or camera until the photo upload finishes or the pick ends
     * without one; while set, another pick is blocked.
     */
    private boolean uploading = false;
    /**
     * Photo paths waiting for the current upload; onFinished in uploadPhotos clears it.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    /**
     * latitudeView is built for field type 37 and longitudeView for type 36. Neither has a click
     * action. Their submit texts are filled by customer, project, contact and map picks, and
     * cleared when the place changes.
     */
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew longitudeView;
    /**
     * When true, editing the installation address clears the coordinates. Handlers that set
     * coordinates and then the address together set it to false, so the text change that follows
     * keeps the coordinates; the address listener then sets it back to true.
     */
    private boolean resetLocationOnTextChange = true;

    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        preferences = new Preferences(this);
        // productItemFlag carries the product being edited. In edit mode collectFormData reads its
        // ID, and getProductFormUrl uses productId taken from it.
        product = getIntent().getParcelableExtra("productItemFlag");
        if (product != null) {
            productId = product.getID();
            customerId = product.getCustomerID();
        }
        // The form is built when the field request completes, not during this call.
        loadFormFields();
    }

    @Override
    public void initView() {
        // This is the only place editMode is set; loadFormFields, every builder, the uploads and
        // the submit read it afterwards.
        editMode = getIntent().getBooleanExtra(editFlagExtra, false);
        String createTitle = editMode ? getString(R.string.edit_device_file) :
                getString(R.string.create_device_file);
        tl.setTitle(createTitle).setRightTextVisible(false);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic_device_file;
    }

    /**
     * Handles each result by its request code, and at most one branch runs. The cancel check for
     * camera (8192) and album (2000) runs before the branches, so a pick that returns without
     * RESULT_OK clears uploading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            // A cancelled camera or album returns without an upload, so another pick is allowed.
            uploading = false;
        }
        // serviceNet is kept so the next ChooseServiceNetActivity launch gets the current choice.
        // The name is shown and the ID is submitted.
        if (requestCode == serviceNetRequest && resultCode == RESULT_OK) {
            ServiceNetInfo info = data.getParcelableExtra("Data");
            serviceNet = info;
            if (info != null) {
                serviceNetSelector.setSelectedText(info.getName());
                serviceNetSelector.setSubmitText(info.getID());
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            KeyValueBean.ObjArrayEntity entity = data.getParcelableExtra("Data");
            if (entity != null) {
                productSelector.setSelectedText(entity.getValue());
                productSelector.setSubmitText(entity.getKey());
                productEntity = entity;
            }
        } else if (requestCode == districtRequest && resultCode == RESULT_OK) {
            district = data.getParcelableExtra("districtInfoFlag");
            String result = data.getStringExtra("Data");
            if (areaSelector != null) {
                areaSelector.setSelectedText(result);
                areaSelector.setSubmitText(result);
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
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customerItem = data.getParcelableExtra("Data");
            LogUtils.log("gton", "onActivityResult:" + customerItem.getName());
            customerId = customerItem.getID();
            customerDial = customerItem.getDial();
            // A customer without a dial code is treated as having defaultDial.
            if (TextUtils.isEmpty(customerDial)) {
                customerDial = defaultDial;
            }
            customerSelector.setSelectedText(customerItem.getName());
            customerSelector.setSubmitText(customerItem.getID());
            // Set to false so the address change made below does not clear the coordinates copied
            // here.
            resetLocationOnTextChange = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerItem.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customerItem.getLongitude());
            }
            if (projectSelector != null) {
                projectSelector.setSubmitText("");
                projectSelector.setSelectedText("");
            }
            // Telephone gets a dial-code prefix: the customer's own code, or customerDial, which
            // holds defaultDial when the customer has none.
            for (ItemInputViewNew input : inputViews) {
                if ("Telephone".equals(input.getSubmitID())) {
                    if (!TextUtils.isEmpty(customerItem.getDial())) {
                        input.setDialText(customerItem.getDial() + "  ");
                    } else {
                        input.setDialText(customerDial + "  ");
                    }
                    input.setInputText(customerItem.getTelephone());
                } else if ("InstallationAddress".equals(input.getSubmitID())) {
                    input.setInputText(customerItem.getAddress());
                }
            }
            for (SelectItemViewNew select : selectViews) {
                if ("Area".equals(select.getSubmitID())) {
                    // For a dial code other than defaultDial, Area is blanked and its hint says no
                    // area is needed. Otherwise the required or optional hint is restored and the
                    // customer's area is shown and submitted.
                    if (!TextUtils.isEmpty(customerDial) && !customerDial.equals(defaultDial)) {
                        select.setSelectedHintText(getString(R.string.area_not_needed_hint));
                        select.setSelectedText("");
                        select.setSubmitText("");
                    } else {
                        if (select.isRequired()) {
                            select.setSelectedHintText(getString(R.string.unchoiced) + "(必填)");
                        } else {
                            select.setSelectedHintText(getString(R.string.unchoiced));
                        }
                        select.setSelectedText(customerItem.getArea());
                        select.setSubmitText(customerItem.getArea());
                    }
                }
                // This runs once for each entry in selectViews with the same arguments, so the
                // contact views end up holding the customer's contact ID and name.
                setContact(customerItem.getContactID(), customerItem.getContact());

            }

        } else if (requestCode == maintainStaffRequest && resultCode == RESULT_OK) {
            MaintainEmployee info = data.getParcelableExtra("Data");
            maintainEmployee = info;
            if (info != null && maintainStaffSelector != null) {
                maintainStaffSelector.setSubmitText(info.getID());
                maintainStaffSelector.setSelectedText(info.getName());
            }

        } else if (requestCode == projectRequest && resultCode == RESULT_OK && data != null) {
            CustomerProject project = data.getParcelableExtra("Data");
            if (project != null) {
                projectSelector.setSelectedText(project.getProjectName());
                projectSelector.setSubmitText(project.getID());
            }
            resetLocationOnTextChange = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(project.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(project.getLongitude());
            }
            // The contact ID goes to the ContactID companion; contactSelector shows and submits
            // the contact's name.
            if (contactIdView != null) {
                contactIdView.setSubmitText(project.getContactID());
            }
            if (contactSelector != null) {
                contactSelector.setSelectedText(project.getContact());
                contactSelector.setSubmitText(project.getContact());
            }
            if (areaSelector != null) {
                areaSelector.setSelectedText(project.getArea());
                areaSelector.setSubmitText(project.getArea());
            }
            for (ItemInputViewNew item : inputViews) {
                if ("InstallationAddress".equals(item.getSubmitID())) {
                    item.setInputText(project.getAddress());
                    item.setSubmitText(project.getAddress());
                } else if ("Telephone".equals(item.getSubmitID())) {
                    item.setInputText(project.getTelephone());
                    item.setSubmitText(project.getTelephone());
                }
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            ContractsInfo.ResultValueEntity contract = data.getParcelableExtra("Data");
            this.contract = contract;
            resetLocationOnTextChange = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(contract.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(contract.getLongitude());
            }
            if (this.contract != null) {
                setContact(this.contract.getID(), this.contract.getName());
                fillContactFields();
            }
        } else if (requestCode == 61680 && resultCode == RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("result");// 扫描结果并显示
            qrInput.setInputText(scanResult);
            qrInput.setSelection(scanResult.length());
            qrInput.setSubmitText(scanResult);

        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            File cameraFile = new File(Constants.picturesDirectory, cameraFileName);
            showLoadingDialog();
            compressAndUpload(cameraFile);

        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Image> selectImageList = data.getParcelableArrayListExtra(
                        "images");//选中的图片集合
                if (selectImageList != null) {
                    for (int i = 0; i < selectImageList.size(); i++) {
                        pendingImagePaths.add(selectImageList.get(i).path);

                        try {
                            BitmapDegreeUtils.rotateImageIfNeeded(mContext,
                                    selectImageList.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    showLoadingDialog();
                    uploadPhotos(pendingImagePaths);
                }

            }

        } else if (requestCode == mapRequest && resultCode == RESULT_OK) {
            MapGeoResultInfo result = data.getParcelableExtra("Data");
            geoResult = result;
            fillDistrictFromMap(geoResult);
            if (result != null) {
                resetLocationOnTextChange = false;
                if (result.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(result.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(result.getLocation().longitude + "");
                    }
                }

                // Area is taken from the map only when the dial code is empty or equals
                // defaultDial. With countryCode 0 it becomes province-city-district joined by
                // hyphens, for example A, B, C gives "A-B-C", the form restoreDistrict splits.
                // Otherwise Area is blanked.
                if (TextUtils.isEmpty(customerDial) || defaultDial.equals(customerDial)) {
                    MapGeoResultInfo.AddressComponent addrDetail = result.getAddressDetail();
                    if (addrDetail != null && addrDetail.countryCode == 0) {
                        String province = addrDetail.province;
                        String city = addrDetail.city;
                        String district = addrDetail.district;
                        String full = province + "-" + city + "-" + district;
                        if (areaSelector != null) {
                            areaSelector.setSelectedText(full);
                            areaSelector.setSubmitText(full);
                        }
                    } else {
                        if (areaSelector != null) {
                            areaSelector.setSelectedText("");
                            areaSelector.setSubmitText("");
                        }
                    }
                }
                // Address text: with countryCode 0 only the semantic description is used; with any
                // other code the province, city and district come first, separated by spaces; with
                // no address detail, only the description.
                for (ItemInputViewNew input : inputViews) {
                    if ("InstallationAddress".equals(input.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addrDetail = result.getAddressDetail();
                        if (addrDetail != null && addrDetail.countryCode == 0) {
                            input.setInputText(result.getSematicDescription());
                        } else if (addrDetail != null) {
                            input.setInputText(addrDetail.province + " " + addrDetail.city + " " + addrDetail.district + " " + result.getSematicDescription());
                        } else {
                            input.setInputText(result.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                textValues.remove(currentFieldId);
                textValues.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew inputView = (ItemInputViewNew) allViews.get(i);
                        if (inputView != null && inputView.getSubmitID().equals(currentFieldId)) {
                            inputView.setInputText(textValues.get(currentFieldId));
                            inputView.setSubmitText(textValues.get(currentFieldId));
                            inputView.setSelection(textValues.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String path = FileHelper.getPath(this, uri);
            long size = TextUtils.isEmpty(path) ? 0 : new File(path).length();
            if (size > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // A new list holding only this path, so each pick uploads a single file.
                pendingFilePaths = new ArrayList<>();
                pendingFilePaths.add(path);
                if (pendingFilePaths == null || pendingFilePaths.size() == 0) {
                    return;
                }
                uploadFiles(pendingFilePaths);
            }
        }
    }

    /**
     * Copies the map result's province, city, district and semantic description into district,
     * creating it on first use, so the district chooser opens on the mapped place. Does nothing
     * when the result or its address detail is null.
     */
    private void fillDistrictFromMap(MapGeoResultInfo result) {
        if (result == null || result.getAddressDetail() == null) {
            return;
        }
        if (district == null) {
            district = new DistrictInfo();
        }
        district.setProvince(result.getAddressDetail().getProvince());
        district.setCity(result.getAddressDetail().getCity());
        district.setDistrict(result.getAddressDetail().getDistrict());
        district.setAddress(result.getSematicDescription());
    }

    /**
     * Uploads local files for the field in currentFieldId. On success the returned paths become
     * CeShiBean entries that are appended to that field's list in fileValues and pushed to the
     * matching type-51 view.
     */
    private void uploadFiles(final ArrayList<String> pathList) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", productId);
        } else {
            params.put("correlationId", "");
        }
        // The parameters match uploadPhotos except fileType, which is 0 here and 1 there.
        // correlationId is productId in edit mode and empty otherwise.
        params.put("fileType", 0);
        params.put("type", 590);
        fileUploadUtils.upload(pathList, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                if (throwable != null) {
                    showToast(getString(R.string.upload_failure));
                }

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            //拿到文件后追加到视图上
                            BaseUploadFilesBean resultBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> mList = new ArrayList<>();
                            //筛选状态码
                            for (int i = 0; i < resultBean.getResultValue().size(); i++) {
                                if (resultBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(resultBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    mList.add(resultBean.getResultValue().get(i).getFilePath());
                                }
                                if (!TextUtils.isEmpty(resultBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(resultBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            //显示文件
                            for (int i = 0; i < mList.size(); i++) {

                                CeShiBean bean = new CeShiBean();
                                bean.setName(FileUtils.getFileName(pendingFilePaths.get(i)));
                                bean.setUrl(mList.get(i));
                                // Creates the list for currentFieldId when addFileField stored none.
                                if (fileValues.get(currentFieldId) == null) {
                                    fileValues.put(currentFieldId, new ArrayList<>());
                                }
                                fileValues.get(currentFieldId).add(bean);
                            }
                            // Each type-51 view with submit ID currentFieldId gets the whole list
                            // and its JSON as submit text.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileViewNew file = (SelectFileViewNew) allViews.get(i);
                                    if (file != null && file.getSubmitID().equals(currentFieldId)) {
                                        file.updateImages(fileValues.get(currentFieldId));
                                        file.setSubmitText(new Gson().toJson(fileValues.get(currentFieldId)));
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
                    // This runs for any non-null body, whether the upload succeeded, failed or did
                    // not parse, so the next pick starts from an empty list.
                    pendingFilePaths.clear();
                }

            }
        });
    }

    /**
     * Compresses the camera photo with Luban under a timestamped name, fixes its rotation, queues
     * it and uploads it. If compression fails, the loading dialog is closed and uploading is
     * cleared so another pick is allowed.
     */
    private void compressAndUpload(File cameraFile) {

        Luban.get(this).load(cameraFile)//传人要压缩的图片
                .putGear(3)    //设定压缩档次
                .setFilename("" + System.currentTimeMillis())//缓存压缩图片名字
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rotation is fixed on the compressed copy, which is the file that gets
                        // uploaded.
                        fixPhotoRotation(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadPhotos(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        uploading = false;
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();    //启动压缩


    }

    /**
     * Rotates the file in place when needed. An IOException is only logged, and the caller still
     * queues the file.
     */
    private void fixPhotoRotation(File cameraFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, cameraFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the queued photos as resource files (fileType 1) and appends the returned URLs to
     * the image field that was tapped. onFinished clears the queue and uploading, which allows the
     * camera and album again.
     */
    private void uploadPhotos(ArrayList<String> pathList) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", productId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);

        params.put("type", 590);
        fileUploadUtils.upload(pathList, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                if (throwable != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                pendingImagePaths.clear();
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            //拿到图片后追加到视图上
                            BaseUploadFilesBean resultBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            // The URLs are applied to the type-12 view whose view ID, its field
                            // index, is selectedImageIndex, the field whose image icon was tapped.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (allViews.get(i).getFiledType() == 12) {
                                    SelectImageViewNew imageView = (SelectImageViewNew) allViews.get(i);
                                    if (imageView != null && imageView.getViewID() == selectedImageIndex) {
                                        applyUploadedImages(resultBean, imageView);
                                        // Returning at the first match means only one image view
                                        // receives the URLs.
                                        return;
                                    }
                                }
                            }
                        } else {
                            pendingImagePaths.clear();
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
     * Filters results the same way as uploadFiles: accepted paths up to the first non-zero result.
     * The new URLs are appended after the view's existing images, and the JSON list is set as both
     * value and submit text. With two images shown and two accepted, the field holds four.
     */
    private void applyUploadedImages(BaseUploadFilesBean resultBean, SelectImageViewNew imageView) {
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < resultBean.getResultValue().size(); i++) {
            if (resultBean.getResultValue().get(i).getResult() != 0) {
                showToast(resultBean.getResultValue().get(i).getMessage());
                break;
            }
            mList.add(resultBean.getResultValue().get(i).getFilePath());
            if (!TextUtils.isEmpty(resultBean.getResultValue().get(i).getTipsMsg())) {
                showToast(resultBean.getResultValue().get(i).getTipsMsg());
            }
        }
        List<String> selectImageList = imageView.getSelectImageList();
        List<String> allImages = new ArrayList<>();
        allImages.addAll(selectImageList);
        allImages.addAll(mList);
        imageView.updateImages(allImages);
        imageView.setValue(new Gson().toJson(allImages));
        imageView.setSubmitText(new Gson().toJson(allImages));

    }

    private String getCreateUrl() {
        return editMode ? ConstantValue.editCustomerProductUrl : ConstantValue.createCustomerProductUrl;
    }

    /**
     * The service-space ID is appended directly to getCustomerProductFieldsUrl, so that constant
     * must end with a parameter name and "=". The network and user IDs follow as query parameters.
     */
    private String getFormUrl() {
        return ConstantValue.getCustomerProductFieldsUrl + preferences.getServiceSpaceId() + "&serviceNetworkId="
                + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&userId=" + preferences.getUserId();
    }

    /**
     * Fetches the field definitions and builds the form. editMode is read here and is set only in
     * initView, so the URL choice depends on initView having run first. Definitions are appended
     * to deviceFields, so a second successful call would add every field again.
     */
    private void loadFormFields() {
        String url = editMode ? getProductFormUrl() : getFormUrl();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                BaseResponse<DeviceFileInfoResult> result = gson.fromJson(response, new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                }.getType());
                // A response that is not successful adds no fields, leaving the form empty; the
                // loading dialog is still hidden in onFinished.
                if (result != null && result.isSuccess()) {
                    List<DeviceFileItemInfo> dynamicFieldItemList = result.getResultValue().getFields();
                    deviceFields.addAll(dynamicFieldItemList);
                    addFormFields();
                }
            }
        });
    }

    /**
     * Same as getFormUrl plus productId, so each returned field carries the product's current
     * value for prefilling.
     */
    private String getProductFormUrl() {
        return ConstantValue.getEditCustomerProductFieldsUrl + preferences.getServiceSpaceId() + "&serviceNetworkId="
                + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&userId=" + preferences.getUserId() + "&productId=" + productId;
    }

    /**
     * Validation runs before the rapid-click check, so a tap on an invalid form always shows its
     * toast; only a valid form goes through isNotRapidClick and is sent.
     */
    public void onViewClicked(View view) {
        if (view.getId() != R.id.btn_create) {
            return;
        }
        DeviceFidleInfo createDeviceFiledInfo = collectFormData();
        if (createDeviceFiledInfo == null) {
            return;
        }
        if (CommonUtil.isNotRapidClick()) {
            submitForm(createDeviceFiledInfo);
        }
    }

    /**
     * The button is disabled while the request runs and enabled again in onFinished. On success,
     * setCreateNewProduct(true) is saved in preferences and the screen closes; otherwise the
     * server's error message is shown.
     */
    private void submitForm(DeviceFidleInfo createDeviceFiledInfo) {
        btn_create.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(getCreateUrl(), new Gson().toJson(createDeviceFiledInfo), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_create.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {

                    if (editMode) {
                        Toast.makeText(mContext, getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getString(R.string.create_success),
                                Toast.LENGTH_SHORT).show();
                    }
                    preferences.setCreateNewProduct(true);
                    finish();
                } else {
                    Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Dismisses a choice or image-source dialog that is still showing, so it does not outlive the
     * activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * dialog is set to null only if it was showing. A dialog that was already dismissed keeps its
     * reference until the next dialog replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Calls a builder for each definition's field type, passing its index into deviceFields. Types
     * with no case get no view and are not submitted. Types 1, 2, 34 and 35 share the text
     * builder, with 2 and 35 multi-line; 3 and 8 are numeric; 5, 6, 7, 9 and 10 are selectors
     * whose tap depends on the type. Builders run in list order, so a type-32 dial field prefixes
     * only the telephone inputs built before it.
     */
    private void addFormFields() {
        for (int i = 0; i < deviceFields.size(); i++) {
            // 根据字段类型生成对应的表单控件
            switch (deviceFields.get(i).getFiledType()) {
                case 1:
                    addInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                    addInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    addInputField(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    addInputField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5:
                    addSingleSelectField(i);
                    break;
                case 6:
                    addSingleSelectField(i);
                    break;
                case 7:
                    addSingleSelectField(i);
                    break;
                case 8:
                    addInputField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9:
                    addSingleSelectField(i);
                    break;
                case 10:
                    addSingleSelectField(i);
                    break;
                case 11:
                    addCustomerField(i);
                    break;
                case 12:
                    addImageField(i);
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
                    addWarrantyToggleField(i);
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
                case 30:
                    addMaintainStaffField(i);
                    break;
                case 32:
                    addDialCodeField(i);
                    break;
                case 34:
                    addInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    addInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 36:
                    addLocationField(i);
                    break;
                case 37:
                    addLocationSelectField(i);
                    break;
                case 51:
                    addFileField(i);
                    break;
                case 52:
                    addScanInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the contact selector and its hidden ContactID companion. The picker requires a
     * customer first and receives the current contract and customerDial. Both views are registered
     * even when the field is hidden, and the companion is added first, so ContactID comes before
     * the contact in the request.
     */
    private void addContactField(final int index) {
        contactSelector = new SelectItemViewNew(this);
        contactSelector.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(mContext, getString(R.string.choose_customer_first),
                        Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlag, contract);
                intent.putExtra(ChooseContactActivity.nationDialFlag, customerDial);
                intent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent, 1006);
            }
        });
        bindSelectField(index, false, contactSelector);
        contactIdView = new SelectItemViewNew(this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        allViews.add(contactIdView);
        // In edit mode the stored key is the contact ID and the value is the name. bindSelectField
        // set the selector to submit the key; this switches it to submit the name, which is also
        // what setContact submits after a pick.
        if (editMode) {
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                contactIdView.setSelectedText(bean1.getKey());
                contactIdView.setSubmitText(bean1.getKey());
                contactSelector.setSubmitText(bean1.getValue());
                contactSelector.setSelectedText(bean1.getValue());
            }
        }
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(contactSelector);
        }
        selectViews.add(contactSelector);
        allViews.add(contactSelector);
    }

    /**
     * Builds the latitude view for field type 37. It is registered for submission even when the
     * field is hidden.
     */
    private void addLocationSelectField(final int index) {
        latitudeView = new SelectItemViewNew(this);
        bindSelectField(index, false, latitudeView);
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Longitude counterpart for field type 36, registered the same way.
     */
    private void addLocationField(final int index) {
        longitudeView = new SelectItemViewNew(this);
        bindSelectField(index, false, longitudeView);
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Opens the project picker for the current customerId. Only a shown project field is added and
     * registered, so a hidden one is not submitted.
     */
    private void addCustomerProjectField(final int index) {
        projectSelector = new SelectItemViewNew(this);
        projectSelector.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, CustomerProjectActivity.class);
            intent.putExtra(CustomerProjectActivity.CUSTOMER_ID_FLAG_EXTRA, customerId);
            startActivityForResult(intent, projectRequest);
        });
        bindSelectField(index, false, projectSelector);
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(projectSelector);
            selectViews.add(projectSelector);
            allViews.add(projectSelector);
        }
    }

    /**
     * Builds a selector whose tap hides the keyboard, then opens a single-choice dialog for types
     * 5, 6 and 9, a date picker for 7, or a multiple-choice dialog for 10. Only a shown field is
     * added and registered.
     */
    private SelectItemViewNew addSingleSelectField(final int index) {
        final SelectItemViewNew selector = new SelectItemViewNew(this);
        bindSelectField(index, false, selector);
        if (deviceFields.get(index).getFiledType() == 16) {
            //区域
            if (!TextUtils.isEmpty(customerDial) && !defaultDial.equals(customerDial)) {
                selector.setSelectedHintText(getString(R.string.area_not_needed_hint));
            }
        }
        selector.setOnItemClickListener((view, position) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

            }
            switch (deviceFields.get(index).getFiledType()) {
                case 5:
                case 6:
                case 9://单选
                    showSingleChoiceDialog(index, selector);
                    break;
                case 7://日期
                    showDatePicker(selector);
                    break;
                case 10://多选
                    showMultipleChoiceDialog(index, selector);
                    break;
            }
        });
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(selector);
            selectViews.add(selector);
            allViews.add(selector);
        }
        return selector;
    }

    /**
     * Type 32 builds no view. It sets customerDial from the stored key and prefixes the telephone
     * inputs that already exist, so the Area hint and phone checks use this code only for fields
     * built after it or checked later.
     */
    private void addDialCodeField(final int index) {
        String value = deviceFields.get(index).getValue();
        CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
        if (bean1 != null) {
            customerDial = bean1.getKey();
            for (ItemInputViewNew input : inputViews) {
                if ("Telephone".equals(input.getSubmitID())) {
                    input.setDialText(bean1.getKey() + "  ");
                }
            }

        }
    }

    /**
     * Area can be picked only after a dial code is set, and only when it equals defaultDial; the
     * district chooser opens from district. In edit mode the stored value is split to rebuild
     * district and geoResult. The view is registered even when hidden.
     */
    private void addAreaField(final int index) {
        areaSelector = new SelectItemViewNew(this);
        areaSelector.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(customerDial)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first),
                        Toast.LENGTH_SHORT).show();
            } else {
                if (customerDial.equals(defaultDial)) {
                    Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", district);
                    startActivityForResult(intent, districtRequest);
                } else {
                    Toast.makeText(mContext, getString(R.string.area_not_needed_hint),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        bindSelectField(index, false, areaSelector);
        if (editMode) {
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                restoreDistrict(bean1.getValue());
            }
        }
        // The not-needed hint is shown whenever customerDial differs from defaultDial at build
        // time, including when no dial code has been set yet.
        if (!defaultDial.equals(customerDial)) {
            areaSelector.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(areaSelector);
        }
        selectViews.add(areaSelector);
        allViews.add(areaSelector);
    }

    /**
     * Splits a stored area on hyphens into province, city and district, the form the map branch
     * writes; "A-B" sets only province and city. geoResult is built from these parts only when
     * none exists yet, so an earlier map result is kept.
     */
    private void restoreDistrict(String fullAddress) {
        if (TextUtils.isEmpty(fullAddress)) {
            return;
        }
        String[] parts = fullAddress.split("-");
        setDistrictParts(parts);
        if (geoResult == null) {
            geoResult = new MapGeoResultInfo();
            MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
            if (addressDetail == null) {
                addressDetail = new MapGeoResultInfo.AddressComponent();
            }
            if (parts.length > 0) {
                addressDetail.province = parts[0];
            }
            if (parts.length > 1) {
                addressDetail.city = parts[1];
            }
            if (parts.length > 2) {
                addressDetail.district = parts[2];
            }
            geoResult.setAddressDetail(addressDetail);
        }
    }

    /**
     * Copies up to three parts into district and leaves missing parts as they were, creating
     * district on first use.
     */
    private void setDistrictParts(String[] addressArr) {
        if (district == null) {
            district = new DistrictInfo();
        }
        if (addressArr.length > 0) {
            district.setProvince(addressArr[0]);
        }
        // 当保存地址为：四川 南充这样的地址时：增加判断处理
        if (addressArr.length > 1) {
            district.setCity(addressArr[1]);
        }
        // 当保存地址为：四川 南充这样的地址时：增加判断处理
        if (addressArr.length > 2) {
            district.setDistrict(addressArr[2]);
        }
    }

    /**
     * Opens a date picker and writes the picked date in dateFormat as both shown and submitted
     * text. If the current text is empty or not in that pattern, the parse fails, the error is
     * logged and setDate is skipped.
     */
    private void showDatePicker(SelectItemViewNew selectItem) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        datePickerDialog.setOnDateChangeListener(date -> {
            selectItem.setSelectedText(dateFormat.format(date));
            selectItem.setSubmitText(dateFormat.format(date));
        });
        datePickerDialog.setDisplayText(true, getString(R.string.clear));
        try {
            datePickerDialog.setDate(dateFormat.parse(selectItem.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * Options whose value equals the selector's current text are marked checked, so the dialog
     * opens on the present choice. Tapping a row stores it in selectedOption. Yes shows the
     * option's value, submits its key, and for WarrantyPeriod recomputes the warranty end. No, or
     * Yes with no row tapped, leaves the selector unchanged.
     */
    private void showSingleChoiceDialog(final int index, final SelectItemViewNew selector) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        List<KeyValueBean> options = deviceFields.get(index).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean option : options) {
                // Matching is by shown value, not by key, so two options with the same value would
                // both be marked.
                if (option.getValue().equals(selector.getSelectedText())) {
                    option.setChecked(true);
                } else {
                    option.setChecked(false);
                }

            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_select_two);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv_select);
        TextView tvName = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView yesTv = (TextView) dialog.getWindow().findViewById(R.id.dialog_btn_yes);
        dialog.getWindow().findViewById(R.id.dialog_btn_no).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOption = -1;
            }
        });
        yesTv.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (selectedOption != -1) {
                String selectedText = deviceFields.get(index).getOptions().get(selectedOption).getValue();
                String selectedValue = deviceFields.get(index).getOptions().get(selectedOption).getKey();
                selector.setSelectedText(selectedText);
                selector.setSubmitText(selectedValue);
                if ("WarrantyPeriod".equals(selector.getSubmitID())) {
                    applyWarrantyPeriod(selectedText);
                }
                selectedOption = -1;
            }

        });
        tvName.setText(deviceFields.get(index).getName());
        lv.setAdapter(keyValueAdapter);
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            keyValueAdapter.initViewMap(deviceFields.get(index).getOptions());
            deviceFields.get(index).getOptions().get(position).setChecked(true);
            keyValueAdapter.getSelectedMap().put(position, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedOption = position;

        });


    }

    /**
     * Finds the Calendar unit and amount for the chosen period label and passes them to
     * addMonthsToWarrantyStart. Labels with half years use MONTH with the total count, for example
     * 18 for one year and six months, whole years use YEAR, and the lifetime label adds 100 years.
     * A label that matches nothing, such as the no-warranty one, leaves WarrantyEnd unchanged.
     */
    private void applyWarrantyPeriod(String selectedText) {
        "无保修".equals(selectedText);
        if ("一个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 1);
        }
        if ("三个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 3);
        }
        if ("六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 6);
        }
        if ("一年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 1);
        }
        if ("一年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 18);
        }
        if ("二年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 2);
        }
        if ("二年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 30);
        }
        if ("三年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 3);
        }
        if ("三年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 42);
        }
        if ("四年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 4);
        }
        if ("四年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 54);
        }
        if ("五年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 5);
        }
        if ("五年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 66);
        }
        if ("六年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 6);
        }
        if ("六年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 78);
        }
        if ("七年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 7);
        }
        if ("七年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 90);
        }
        if ("八年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 8);
        }
        if ("八年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 102);
        }
        if ("九年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 9);
        }
        if ("九年六个月".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.MONTH, 114);
        }
        if ("十年".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 10);
        }
        if ("终生".equals(selectedText)) {
            addMonthsToWarrantyStart(Calendar.YEAR, 100);
        }

    }

    /**
     * Each tap flips the row's checked state in both the adapter map and the option. Yes joins the
     * checked options' values and keys with commas, in list order, as shown and submitted text:
     * two checked options give "v1,v2" and "k1,k2", and none gives empty strings. Check marks are
     * stored on the shared options, so ticks made before No are still there when the dialog opens
     * again.
     */
    private void showMultipleChoiceDialog(final int index, final SelectItemViewNew selectItem) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        List<KeyValueBean> options = deviceFields.get(index).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_select_two);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv_select);
        TextView tvName = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView yesTv = (TextView) dialog.getWindow().findViewById(R.id.dialog_btn_yes);
        dialog.getWindow().findViewById(R.id.dialog_btn_no).setOnClickListener(v -> {
            dismissDialog();
        });
        yesTv.setOnClickListener(v -> {
            StringBuilder names = new StringBuilder();
            StringBuilder values = new StringBuilder();

            List<KeyValueBean> mList = new ArrayList<>();

            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isChecked()) {
                    mList.add(options.get(i));
                }
            }
            for (int i = 0; i < mList.size(); i++) {
                names.append(mList.get(i).getValue());
                values.append(mList.get(i).getKey());
                if (i < mList.size() - 1) {
                    names.append(",");
                    values.append(",");
                }
            }
            selectItem.setSelectedText(names.toString());
            selectItem.setSubmitText(values.toString());
            dismissDialog();
        });
        tvName.setText(deviceFields.get(index).getName());
        lv.setAdapter(multipleSelectAdapter);
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            boolean isChecked = (boolean) multipleSelectAdapter.getSelectedMap().get(position);
            // 两次点击，实现状态互换
            multipleSelectAdapter.getSelectedMap().put(position, !isChecked);
            options.get(position).setChecked(!isChecked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Builds a text input through bindInputView. For InstallationAddress it adds a map-pick icon
     * and a listener that clears the coordinates when the address is edited by hand. Only a shown
     * field is registered.
     */
    private ItemInputViewNew addInputField(final int index, int inputType, boolean isNumber) {
        ItemInputViewNew dynamicInput = new ItemInputViewNew(mContext);
        bindInputView(index, inputType, isNumber, dynamicInput);
        if ("InstallationAddress".equals(deviceFields.get(index).getID())) {
            dynamicInput.setRightImageSrc(R.mipmap.icon_address_location);
            dynamicInput.setShowRightView(true);
            dynamicInput.setOnRightViewClickListener(() -> startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), mapRequest));
            dynamicInput.setOnTextChangeListener(text -> {
                LogUtils.log("gton", "TextChange-text:" + text);
                // The first text change after a pick finds the flag false, keeps the coordinates
                // and sets the flag back to true. Any later change clears the coordinates and
                // stores the typed text as geoResult's description.
                if (resetLocationOnTextChange) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(text);
                    }
                } else {
                    resetLocationOnTextChange = true;
                }

                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }

            });
            // In edit mode the stored address becomes geoResult's description.
            if (editMode) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String value = deviceFields.get(index).getValue();
                CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                if (bean1 != null) {
                    geoResult.setSematicDescription(bean1.getValue());
                }
            }

        }
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(dynamicInput);
            inputViews.add(dynamicInput);
            allViews.add(dynamicInput);
        }
        return dynamicInput;
    }

    /**
     * Sets up an input from its definition. In edit mode the stored value is shown. In create mode
     * a listener copies typed text into another input's submit text: FamesStation into
     * FaMesStation, ModelSpecification into ModelandSpecification, and ProductSN into
     * MachineNumber. The target is looked up on each change, so it can be built before or after
     * this input.
     */
    private void bindInputView(final int index, int inputType, boolean isNumber, ItemInputViewNew dynamicInput) {
        dynamicInput.setItemTitleText(deviceFields.get(index).getName());//控件标题
        dynamicInput.setInput(true);//文本输入控件
        dynamicInput.setFiledType(deviceFields.get(index).getFiledType());
        if (editMode) {
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                dynamicInput.setInputText(bean1.getValue());
            }
        } else {
            // 同步关联字段的提交值
            dynamicInput.setOnTextChangeListener(new ItemInputViewNew.OnTextChangeListener() {
                @Override
                public void onTextChanged3(String s) {
                    ItemInputViewNew inputView = null;
                    if ("FamesStation".equals(deviceFields.get(index).getID())) {
                        for (ItemInputViewNew itemInput : inputViews) {
                            if ("FaMesStation".equals(itemInput.getSubmitID())) {
                                inputView = itemInput;
                                break;
                            }
                        }
                        if (inputView != null) {
                            inputView.setSubmitText(s);
                        }
                    } else if ("ModelSpecification".equals(deviceFields.get(index).getID())) {
                        for (ItemInputViewNew itemInput : inputViews) {
                            if ("ModelandSpecification".equals(itemInput.getSubmitID())) {
                                inputView = itemInput;
                                break;
                            }
                        }
                        if (inputView != null) {
                            inputView.setSubmitText(s);
                        }
                    } else if ("ProductSN".equals(deviceFields.get(index).getID())) {
                        for (ItemInputViewNew itemInput : inputViews) {
                            if ("MachineNumber".equals(itemInput.getSubmitID())) {
                                inputView = itemInput;
                                break;
                            }
                        }
                        if (inputView != null) {
                            inputView.setSubmitText(s);
                        }
                    }
                }
            });
        }
        dynamicInput.setSubmitID(deviceFields.get(index).getID());//上传ID
        dynamicInput.setRequired(deviceFields.get(index).isIsRequired());//是否必填
        dynamicInput.setTitleName(deviceFields.get(index).getName());//标题
        dynamicInput.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        dynamicInput.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (deviceFields.get(index).isIsRequired()) {
            dynamicInput.setInputHintText(getString(R.string.please_input_required, deviceFields.get(index).getName()));
        } else {
            dynamicInput.setInputHintText(getString(R.string.please_tip_hint, deviceFields.get(index).getName()));
        }
        // When isNumber is true, the input becomes multi-line with a 500-character limit.
        if (isNumber) {
            dynamicInput.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // Length limits are 9 for plain numbers and 10 for decimals. These checks see the type
        // after the multi-line flag is added, so a multi-line input never matches them.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            dynamicInput.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            dynamicInput.setInputLength(10);
        }
        dynamicInput.setInputType(inputType);//输入类型
        dynamicInput.setMultipleInput(isNumber);//多行输入
        dynamicInput.setShowBottomLine(true);
        dynamicInput.setViewID(index);
        dynamicInput.setShowType(deviceFields.get(index).getID());
    }

    /**
     * Builds a type-52 input with a scan icon. The stored value is parsed as SelectValue, cached
     * in textValues and shown. Once the camera permission is granted, currentFieldId is set and
     * QrActivity starts with 61682, whose result returns to this field. The view is registered
     * even when hidden.
     */
    private void addScanInputField(final int index, int inputType, boolean isNumber) {
        ItemInputViewNew dynamicInput = new ItemInputViewNew(mContext);
        dynamicInput.setItemTitleText(deviceFields.get(index).getName());//控件标题
        dynamicInput.setInput(true);//文本输入控件
        dynamicInput.setShowRightView(true);
        String value = deviceFields.get(index).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                textValues.put(deviceFields.get(index).getID(), selectValue.getValue());
                dynamicInput.setInputText(textValues.get(deviceFields.get(index).getID()));
            }
        }
        dynamicInput.setOnRightViewClickListener(() -> {
            if (permissions != null) {
                // requestEach reports each permission separately: the scanner starts on the camera
                // grant, and a denial of either permission shows the camera toast.
                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    currentFieldId = deviceFields.get(index).getID();
                                    startActivityForResult(new Intent(CreateDynamicDeviceFileActivity.this, QrActivity.class), 61682);
                                }
                            } else {
                                Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        dynamicInput.setInputHintText("请扫码或手动输入");
        dynamicInput.setSubmitID(deviceFields.get(index).getID());//上传ID
        dynamicInput.setRequired(deviceFields.get(index).isIsRequired());//是否必填
        dynamicInput.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        dynamicInput.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (deviceFields.get(index).isIsRequired()) {
            dynamicInput.setInputHintText("请输入" + deviceFields.get(index).getName() + "（必填）");
        } else {
            dynamicInput.setInputHintText("请输入" + deviceFields.get(index).getName());
        }
        if (isNumber) {
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        dynamicInput.setInputType(inputType);//输入类型
        dynamicInput.setMultipleInput(isNumber);//多行输入
        dynamicInput.setShowBottomLine(true);
        dynamicInput.setFiledType(deviceFields.get(index).getFiledType());
        dynamicInput.setViewID(index);
        dynamicInput.setShowType(deviceFields.get(index).getID());
        inputViews.add(dynamicInput);
        allViews.add(dynamicInput);
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(dynamicInput);
        }
    }

    /**
     * In create mode the warranty input starts disabled with an auto-calculate hint. Each tap on
     * the edit icon flips warrantyEditing and switches between manual entry (enabled, cleared,
     * focused) and auto mode (disabled, cleared). Only a shown field is registered.
     */
    private void addWarrantyToggleField(final int index) {
        warrantyInput = new ItemInputViewNew(mContext);
        bindInputField(index, warrantyInput);
        if (!editMode) {
            warrantyInput.setShowRightView(true);
            warrantyInput.setEnable(false);
            warrantyInput.setRightImageSrc(R.mipmap.icon_edit);
            warrantyInput.setInputHintText(getString(R.string.warranty_auto_calculate));
            warrantyInput.setInputHintTextColor(Color.parseColor("#333333"));
            warrantyInput.setOnRightViewClickListener(() -> {
                warrantyEditing = !warrantyEditing;
                if (warrantyInput.isInputEnabled()) {
                    warrantyInput.setEnable(false);
                    warrantyInput.setInputText("");
                    warrantyInput.setInputHintText(getString(R.string.warranty_auto_calculate));
                    warrantyInput.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    warrantyInput.setInputHintText(getString(R.string.warranty_input_manually));
                    warrantyInput.setInputHintTextColor(Color.parseColor("#999999"));
                    warrantyInput.setInputText("");
                    warrantyInput.setEnable(true);
                    warrantyInput.setFocus(true);
                }
            });
        } else {
            // In edit mode there is no edit icon, and this single flip makes warrantyEditing true,
            // so validateField always requires the field.
            warrantyEditing = !warrantyEditing;
        }
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(warrantyInput);
            inputViews.add(warrantyInput);
            allViews.add(warrantyInput);
        }
    }

    /**
     * Type-15 input with a scanner icon; the result of request 61680 fills qrInput. Only a shown
     * field is registered.
     */
    private void addQrInputField(final int index) {
        qrInput = new ItemInputViewNew(mContext);
        qrInput.setShowRightView(true);
        qrInput.setRightImageSrc(R.mipmap.scanner_icon);
        bindInputField(index, qrInput);
        qrInput.setOnRightViewClickListener(() -> {
            if (permissions != null) {
                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    startQrScan();
                                }
                            } else {
                                Toast.makeText(this, getString(R.string.camera_permission_denied),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(qrInput);
            inputViews.add(qrInput);
            allViews.add(qrInput);
        }
    }

    private void startQrScan() {//扫描二维码
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    private void addProductField(final int index) {
        productSelector = new SelectItemViewNew(this);
        productSelector.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ChooseProductActivity.class);
            if (productEntity != null) {
                intent.putExtra("productKeyFlag", productEntity.getKey());
            }
            startActivityForResult(intent, 1002);
        });

        bindSelectField(index, false, productSelector);

        // In edit mode productEntity gets only the stored key, which is all the picker needs to
        // preselect the current product.
        if (editMode) {
            if (productEntity == null) {
                productEntity = new KeyValueBean.ObjArrayEntity();
            }
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                productEntity.setKey(bean1.getKey());
            }
        }
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(productSelector);
            selectViews.add(productSelector);
            allViews.add(productSelector);
        }
    }

    private void addMaintainStaffField(final int index) {
        maintainStaffSelector = new SelectItemViewNew(this);
        maintainStaffSelector.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, maintainEmployee);
            startActivityForResult(intent, this.maintainStaffRequest);
        });

        // In edit mode a MaintainEmployee is rebuilt from the stored key and value so the picker
        // opens on the current staff member. The view is registered even when hidden.
        if (editMode) {
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                maintainEmployee = new MaintainEmployee();
                maintainEmployee.setID(bean1.getKey());
                maintainEmployee.setName(bean1.getValue());
            }
        }
        bindSelectField(index, false, maintainStaffSelector);
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(maintainStaffSelector);
        }
        selectViews.add(maintainStaffSelector);
        allViews.add(maintainStaffSelector);
    }

    private void addServiceNetField(final int index) {
        serviceNetSelector = new SelectItemViewNew(this);
        serviceNetSelector.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNet);
            startActivityForResult(intent, serviceNetRequest);
        });
        bindSelectField(index, false, serviceNetSelector);
        // In edit mode serviceNet is rebuilt from the stored key and value so the picker opens on
        // the current network. Only a shown field is registered.
        if (editMode) {
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                if (serviceNet == null) {
                    serviceNet = new ServiceNetInfo();
                }
                serviceNet.setID(bean1.getKey());
                serviceNet.setName(bean1.getValue());
            }
        }
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(serviceNetSelector);
            selectViews.add(serviceNetSelector);
            allViews.add(serviceNetSelector);
        }
    }

    /**
     * Only a shown customer field is registered; bindSelectField prefills it in edit mode.
     */
    private void addCustomerField(final int index) {
        customerSelector = new SelectItemViewNew(this);//客户选择器
        customerSelector.setOnItemClickListener((view, position) -> {
            // The customer picker opens only while the stored value is empty or has an empty key;
            // once a customer is stored, it cannot be changed here.
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 == null || TextUtils.isEmpty(bean1.getKey())) {
                startActivityForResult(new Intent(this, ChooseCustomerActivity.class), 1001);
            } else {
                showToast("客户不能编辑");
            }
        });
        bindSelectField(index, false, customerSelector);
        if (deviceFields.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(customerSelector);
            selectViews.add(customerSelector);
            allViews.add(customerSelector);
        }
    }

    /**
     * Builds a type-51 file view. After storage permission, its add icon sets currentFieldId and
     * opens a system file chooser while fewer than maxUploadCount files are stored. Removing files
     * in the view replaces the stored list and the submit text. The view is registered even when
     * hidden.
     */
    private void addFileField(int index) {
        SelectFileViewNew fileView = new SelectFileViewNew(this);
        fileView.setShowBottomLine(true);//底部边线
        fileView.setInput(false);//非输入控件
        fileView.setItemTextSize(DensityUtil.dip2px(CreateDynamicDeviceFileActivity.this, 16));
        fileView.setOnItemIconClickListener(new SelectFileViewNew.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentFieldId = deviceFields.get(index).getID();
                                    // With 3 files stored, 8 − 3 = 5 more are allowed; with none
                                    // stored, 8.
                                    int num = fileValues.get(currentFieldId) == null ? maxUploadCount - 0 : maxUploadCount - fileValues.get(currentFieldId).size();
                                    if (num > 0) {
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");//设置类型，这里是任意类型
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                                    } else {
                                        showToast("已超出最多上传数量");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        fileView.setOnImageListChangeListener(new SelectFileViewNew.OnImageListChangeListener() {

            @Override
            public void onImageListChanged(List<CeShiBean> mImgList) {
                fileValues.get(deviceFields.get(index).getID()).clear();
                fileValues.get(deviceFields.get(index).getID()).addAll(mImgList);
                fileView.setSubmitText(new Gson().toJson(mImgList));
            }
        });
        fileView.setItemText(deviceFields.get(index).getName());//文字描述
        fileView.setItemTitleText(deviceFields.get(index).getName());
        fileView.setViewID(index);
        String value = deviceFields.get(index).getValue();
        // A stored JSON list of CeShiBean is restored. A stored value with an empty inner value
        // gives an empty list submitted as "[]". A missing value stores nothing, so the first
        // upload creates the list.
        if (!TextUtils.isEmpty(value)) {
            SelectValue bean1 = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(bean1.getValue())) {
                List<CeShiBean> imgList = (List<CeShiBean>) new Gson().fromJson(bean1.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (imgList != null) {
                    // The cast holds because Gson builds an ArrayList for a List type token.
                    fileValues.put(deviceFields.get(index).getID(), (ArrayList<CeShiBean>) imgList);
                    fileView.updateImages(fileValues.get(deviceFields.get(index).getID()));
                    fileView.setSubmitText(new Gson().toJson(fileValues.get(deviceFields.get(index).getID())));
                }
            } else {
                fileValues.put(deviceFields.get(index).getID(), new ArrayList<>());
                fileView.setSubmitText(new Gson().toJson(fileValues.get(deviceFields.get(index).getID())));
            }
        }
        fileView.setRequired(deviceFields.get(index).isIsRequired());//是否必填
        fileView.setSubmitID(deviceFields.get(index).getID());//上传ID
        fileView.setShowBottomLine(true);
        fileView.setFiledType(deviceFields.get(index).getFiledType());
        allViews.add(fileView);
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(fileView);
        }
    }

    /**
     * Tapping the add icon stores this field's index in selectedImageIndex and copies its images
     * into selectedImages, then offers camera or album while fewer than maxImages are shown. Only
     * a shown field is registered, so uploadPhotos can match only shown image views.
     */
    private void addImageField(final int index) {
        SelectImageViewNew imageView = new SelectImageViewNew(this);//图片控件
        imageView.setOnItemIconClickListener((view, position) -> {

            selectedImageIndex = index;

            selectedImages.clear();
            selectedImages.addAll(imageView.getSelectImageList());
            if (maxImages - selectedImages.size() > 0) {
                showImagePickerDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT).show();
            }
        });
        bindImageField(index, imageView);
        if (deviceFields.get(index).isShow()) {
            mLlDeviceFileForm.addView(imageView);
            allViews.add(imageView);
        }
    }

    /**
     * Images are restored from getListValue, a JSON array of strings, not from getValue as other
     * fields are. setValue always receives the JSON, which Gson writes as "null" when nothing is
     * stored; the submit text is set only for a non-null list.
     */
    private void bindImageField(final int i, SelectImageViewNew imageView) {
        String value = deviceFields.get(i).getListValue();
        List<String> values = new Gson().fromJson(value, new TypeToken<List<String>>() {
        }.getType());
        imageView.setValue(new Gson().toJson(values));
        if (values != null) {
            imageView.updateImages(values);
            imageView.setSubmitText(new Gson().toJson(values));
        }
        imageView.setFiledType(deviceFields.get(i).getFiledType());
        imageView.setShowBottomLine(true);//底部边线
        imageView.setInput(false);//图片控件
        imageView.setFiledType(deviceFields.get(i).getFiledType());
        imageView.setImageResource(R.mipmap.add_img);//添加图片
        imageView.setItemTextSize(DensityUtil.dip2px(CreateDynamicDeviceFileActivity.this, 15));
        imageView.setItemText(deviceFields.get(i).getName());//文字描述
        imageView.setItemTitleText(deviceFields.get(i).getName());
        imageView.setViewID(i);
        imageView.setRequired(deviceFields.get(i).isIsRequired());//是否必填
        imageView.setSubmitID(deviceFields.get(i).getID());//上传ID
    }

    /**
     * Both choices dismiss the dialog and do nothing but warn while uploading is true. The album
     * choice asks for storage permission and opens AlbumSelectActivity limited to getPhotoLimit;
     * the camera choice goes through requestCameraPermission. The dialog is kept in dialog so
     * dismissDialog and onDestroy can close it.
     */
    private void showImagePickerDialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_source, null);
        TextView cameraTxt = dialogView.findViewById(R.id.camera_tv);
        TextView importpicTv = dialogView.findViewById(R.id.importpic_tv);

        cameraTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCameraPermission();
            }
        });
        importpicTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    intent.putExtra("limit", getPhotoLimit());
                                    startActivityForResult(intent, 2000);
                                    // uploading is set right after launch so another tap cannot
                                    // open a second picker; the cancel check in onActivityResult
                                    // clears it.
                                    uploading = true;
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Free slots for the tapped field: with one image shown, 4 − 1 = 3.
     */
    private int getPhotoLimit() {//可选图片数量
        return maxImages - selectedImages.size();
    }

    /**
     * requestEach reports each permission separately: the camera opens on the camera grant, and a
     * denial of either permission shows the camera toast.
     */
    private void requestCameraPermission() {
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            takePhoto();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Asks the camera to write a timestamped JPEG into Constants.picturesDirectory through a
     * content URI and grants it write access. Without mounted external storage it returns before
     * launching, and uploading stays false. Any exception is logged, and the camera is not
     * started.
     */
    private void takePhoto() {
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            File file = new File(Constants.picturesDirectory, cameraFileName);
            Uri uri = FileUriHelper.getUriForFile(CreateDynamicDeviceFileActivity.this, file);
            //跳转到调用系统相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared setup for the QR and warranty inputs. It works like bindInputView but is always plain
     * text, with no length limit and no mirroring listener.
     */
    private void bindInputField(final int index, ItemInputViewNew dynamicInput) {
        dynamicInput.setInput(true);//文本输入控件
        dynamicInput.setItemTitleText(deviceFields.get(index).getName());
        if (editMode) {
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                dynamicInput.setInputText(bean1.getValue());
            }
        }
        dynamicInput.setFiledType(deviceFields.get(index).getFiledType());
        dynamicInput.setSubmitID(deviceFields.get(index).getID());//上传ID
        dynamicInput.setRequired(deviceFields.get(index).isIsRequired());//是否必填
        dynamicInput.setTitleName(deviceFields.get(index).getName());//标题
        dynamicInput.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        dynamicInput.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (deviceFields.get(index).isIsRequired()) {
            dynamicInput.setInputHintText(getString(R.string.please_input_required, deviceFields.get(index).getName()));
        } else {
            dynamicInput.setInputHintText(getString(R.string.please_tip_hint, deviceFields.get(index).getName()));
        }
        dynamicInput.setInputType(InputType.TYPE_CLASS_TEXT);//输入类型
        dynamicInput.setShowBottomLine(true);
        dynamicInput.setViewID(index);
        dynamicInput.setShowType(deviceFields.get(index).getID());
    }

    /**
     * 给表单序列化数据
     *
     * @return 返回api请求参数
     */
    private DeviceFidleInfo collectFormData() {
        DeviceFidleInfo createDeviceFiledInfo = new DeviceFidleInfo();
        createDeviceFiledInfo.setServiceSpaceID(preferences.getServiceSpaceId());
        createDeviceFiledInfo.setServiceNetworkType(preferences.getServiceNetworkType());
        createDeviceFiledInfo.setServiceNetworkID(preferences.getServiceNetworkId());
        createDeviceFiledInfo.setUserID(preferences.getUserId());
        // In edit mode the product's ID identifies the record being changed.
        if (editMode) {
            createDeviceFiledInfo.setID(product.getID());
        }
        List<DeviceFidleInfo.FieldInfo> values = new ArrayList<>();

        // Views are checked in allViews order, and the first failure returns null after its toast,
        // so one problem is shown at a time. Each view that passes adds its submit ID and submit
        // text.
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            if (validateField(baseView)) return null;
            DeviceFidleInfo.FieldInfo valueBean = buildFieldInfo(baseView);
            values.add(valueBean);
        }
        createDeviceFiledInfo.setCustomFields(values);
        return createDeviceFiledInfo;
    }

    /**
     * Returns true, after a toast, when a view must block the submit. Warranty (type 26) is
     * checked only while warrantyEditing is true. Any other view fails when it is required and
     * empty; when a required image (12) or file (51) list is "[]"; when an email-type input is not
     * a valid address (required, or optional and not empty); or when a non-empty type-34 phone
     * fails its dial-code check.
     */
    private boolean validateField(BaseView baseView) {
        if (baseView.getFiledType() == 26) {
            if (warrantyEditing && TextUtils.isEmpty(baseView.getSubmitText())) {
                Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_tip_hint, baseView.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                if (baseView.isInput()) {
                    Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_tip_hint, baseView.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_select_tip, baseView.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText()) && baseView.getFiledType() == 12) {

                Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_select_tip, baseView.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 12) {
                Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_select_tip, baseView.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 51) {
                Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_select_tip, baseView.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText())
                    && !CommonUtil.isEmail(baseView.getSubmitText())) {
                Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.getFiledType() == 34 && !TextUtils.isEmpty(baseView.getSubmitText())) {
                if (defaultDial.equals(customerDial) && !CommonUtil.isMobile(baseView.getSubmitText())) {
                    Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!defaultDial.equals(customerDial) && !CommonUtil.isNumericWithDash(baseView.getSubmitText())) {
                    Toast.makeText(CreateDynamicDeviceFileActivity.this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * For each view submitting WarrantyStart, parses its text with dateFormat, adds num units of
     * type, and writes the result to WarrantyEnd. An empty or unparsable start leaves the end
     * unchanged. Calendar.add clamps the day when the target month is shorter, so a start on the
     * 31st plus one month lands on that month's last day.
     */
    private void addMonthsToWarrantyStart(int type, int num) {
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            if ("WarrantyStart".equals(baseView.getSubmitID())) {
                if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                    String timeText = baseView.getSubmitText();
                    try {
                        Date date = dateFormat.parse(timeText);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(type, num);
                        Date newDate = calendar.getTime();
                        setWarrantyEndDate(dateFormat.format(newDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Searches only selectViews, so WarrantyEnd is updated only when its view is a registered
     * selector; the date is both shown and submitted.
     */
    private void setWarrantyEndDate(String text) {
        for (int i = 0; i < selectViews.size(); i++) {
            if ("WarrantyEnd".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(text);
                selectViews.get(i).setSubmitText(text);
            }
        }
    }

    /**
     * Pairs a view's submit ID with its submit text; selectors submit keys even though they show
     * values.
     */
    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView baseView) {
        DeviceFidleInfo.FieldInfo valueBean = new DeviceFidleInfo.FieldInfo();
        valueBean.setKey(baseView.getSubmitID());
        valueBean.setValue(baseView.getSubmitText());
        return valueBean;
    }


    /**
     * Copies the picked contact's area, telephone and address into the matching views as both
     * shown and submitted text. contract must be set before this is called.
     */
    private void fillContactFields() {
        for (int i = 0; i < selectViews.size(); i++) {
            if ("Area".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(contract.getArea());
                selectViews.get(i).setSubmitText(contract.getArea());
            }
        }

        for (int i = 0; i < inputViews.size(); i++) {
            if ("Telephone".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contract.getTelephone());
                inputViews.get(i).setSubmitText(contract.getTelephone());
            } else if ("InstallationAddress".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contract.getAddress());
                inputViews.get(i).setSubmitText(contract.getAddress());
            }
        }
    }

    /**
     * The ID goes to the ContactID companion and the name to contactSelector, each as shown and
     * submitted text; a view is skipped when its field was not built.
     */
    private void setContact(String ContactID, String Contact) {
        if (contactIdView != null) {
            contactIdView.setSelectedText(ContactID);
            contactIdView.setSubmitText(ContactID);
        }
        if (contactSelector != null) {
            contactSelector.setSelectedText(Contact);
            contactSelector.setSubmitText(Contact);
        }
    }

    /**
     * Common setup for selectors. In edit mode the stored JSON key/value pair is shown by its
     * value and submitted by its key. Every caller passes false for isInputView, so validateField
     * shows the please-select toast for an empty required selector.
     */
    private void bindSelectField(final int index, boolean isInputView, SelectItemViewNew selectView) {
        //判断是否为编辑状态，填充原有的数据
        if (editMode) {
            String value = deviceFields.get(index).getValue();
            CustomerField.SelectValueBean bean1 = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean1 != null) {
                selectView.setSelectedText(bean1.getValue());
                selectView.setSubmitText(bean1.getKey());

            }
        }
        if (deviceFields.get(index).isIsRequired()) {
            selectView.setSelectedHintText(getString(R.string.please_select_required, deviceFields.get(index).getName()));
        } else {
            selectView.setSelectedHintText(getString(R.string.please_select_tip, deviceFields.get(index).getName()));
        }
        selectView.setFiledType(deviceFields.get(index).getFiledType());
        selectView.setInput(isInputView);
        selectView.setItemText(deviceFields.get(index).getName());//文字描述
        selectView.setViewID(index);
        selectView.setTitleName(deviceFields.get(index).getName());//标题
        selectView.setRequired(deviceFields.get(index).isIsRequired());//是否必填
        selectView.setSubmitID(deviceFields.get(index).getID());//上传ID
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

}
