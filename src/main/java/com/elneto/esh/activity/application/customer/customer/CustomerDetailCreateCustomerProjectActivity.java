/*
 * Builds a server-defined form for a customer project and posts the filled values back. initData
 * reads ids from the intent and fetches the field definitions. The response is appended to
 * fieldItems, and buildFieldViews creates views by field type. Shown views go into
 * mLlDeviceFileForm, and the views are registered in inputViews, selectViews and allViews. Pickers
 * started with startActivityForResult return in onActivityResult, which writes display and submit
 * text into the views and cross-fills related fields such as coordinates, contact, area, address
 * and telephone. Images and files are uploaded first, and the returned paths are stored as JSON in
 * a view's submit text. On submit, every view in allViews is validated in order, and its submit ID
 * and submit text are posted as a key/value pair.
 */
package com.elneto.esh.activity.application.customer.customer;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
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

public class CustomerDetailCreateCustomerProjectActivity extends BaseAnnotationActivity {


    /**
     * Created only when a field of type 29 arrives, and null otherwise. onActivityResult writes
     * the chosen network's name and ID into it.
     */
    private SelectItemViewNew serviceNetView;
    LinearLayout mLlDeviceFileForm;
    TextView tv_title;
    TitleLayout tl;

    /**
     * The scan-capable input for a type 15 field. The 0xf0f0 result writes the scanned text into
     * it, moves the cursor to the end and copies the text into the submit text.
     */
    private ItemInputViewNew qrCodeInput;
    private SelectItemViewNew maintainStaffView;
    private MaintainEmployee selectedMaintainStaff;
    private ServiceNetInfo selectedServiceNet;
    private SelectItemViewNew customerView;
    private SelectItemViewNew projectView;
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew longitudeView;
    private SelectItemViewNew productView;
    /**
     * The dial code treated as the default. Only with this code does the district picker open and
     * the Area field keep its value, and telephone values are then checked with isPhoneNumber
     * instead of isNumeric.
     */
    private String defaultDial = "+86";
    /**
     * Set from a type 32 field's stored key or from a chosen customer, where an empty dial falls
     * back to defaultDial. While it is empty, the district picker refuses to open.
     */
    private String customerDial;
    /**
     * The single type 26 view. Its right icon switches between automatic and manual entry in edit
     * mode.
     */
    private ItemInputViewNew toggleInputView;
    /**
     * When true, validateField requires the type 26 view to have submit text. A new form flips it
     * once to true during building. Edit mode starts at false and flips it on every tap of the
     * right icon.
     */
    private boolean editToggle;
    private SelectItemViewNew contactView;
    /**
     * Used both to format dates picked in showDatePicker and to parse a view's current text when
     * the picker reopens. For example, a picked date becomes text like "2020-01-31" in that
     * pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Never added to the layout. It carries the contact's ID under submit ID "ContactID", so the
     * ID is submitted next to the visible contact name.
     */
    private SelectItemViewNew contactIdView;
    Button btn_deviceFileSubmit;
    /**
     * The intent extra read in initView. When true, stored field values are pre-filled, and the
     * record ID is sent on submit.
     */
    public static String IS_EDIT_KEY = "is_edit";
    private String customerId;
    private String recordId;
    private RxPermissions rxPermissions;
    private boolean isEditMode;
    /**
     * A new timestamped name is made on each openCamera call. The 8192 result rebuilds the photo's
     * File from this name inside Constants.picturesDirectory.
     */
    private String cameraPhotoName;
    /**
     * Shared by the image source dialog and the single and multiple select dialogs. Opening one
     * overwrites the reference, and dismissDialog closes whichever is current.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter singleSelectAdapter;
    private DialogMultipleSelectAdapter multiSelectAdapter;
    /**
     * Passed to the product picker as the current key. In edit mode it is seeded with only the
     * stored key.
     */
    private KeyValueBean.ObjArrayEntity selectedProduct;
    /**
     * Replaced with a one-element list before each file upload. uploadFiles reads the file names
     * from it by the same index as the returned URLs, and it is cleared after a response is
     * parsed.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();
    /**
     * The ID of the file or scan field whose picker is open. The 4659 file result and the 0xf0f2
     * scan result use it to find their target view and their entry in fileValues or textValues.
     */
    private String currentFileFieldId;
    /**
     * Set when the camera or album is launched and cleared in the image upload's onFinished, or
     * when the pick is cancelled or the photo cannot be compressed. While true, both choices in
     * the image source dialog refuse to start another pick.
     */
    private boolean uploading = false;
    /**
     * Field index of the image view whose icon was clicked. uploadImages attaches results to the
     * image view whose viewID matches it.
     */
    private int selectedImageIndex;
    private SelectItemViewNew districtView;
    /**
     * Shared location state. The address picker replaces it, applyAddressString and the edit-mode
     * Address value seed it, and the Address text listener clears its location when the user edits
     * the text.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Local image paths collected for one upload, from either the album or the compressed camera
     * photo. uploadImages' onFinished empties it, so each pick uploads only its own images.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The server's field definitions in response order. Every view stores its index here through
     * setViewID, and click handlers look back into this list by that index.
     */
    private List<DeviceFileItemInfo> fieldItems = new ArrayList<>();
    /**
     * Telephone and Address inputs are located through this list by submit ID when a customer,
     * project, contact or dial code fills them.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    /**
     * Searched for the view whose submit ID is "Area" when a customer or contact fills the area.
     */
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    /**
     * Defines what is submitted and the order of validation. Some builders register a view only
     * when the field is shown, while the maintain, coordinate, district, contact, scan and file
     * builders register it even when hidden, so hidden values are still validated and sent.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    private ContractsInfo.ResultValueEntity selectedContract;
    private DistrictInfo districtInfo;
    /**
     * The position tapped in the single select dialog, or -1 for none. Confirm and cancel reset it
     * to -1, so a later dialog does not reuse an earlier pick.
     */
    private int selectedOptionIndex = -1;
    private final int REQUEST_SERVICE_NET = 1004;//选择服务网
    private int projectRequestCode  = 10005;
    /**
     * A copy of the clicked image view's current list, taken on each icon click.
     * remainingImageSlots counts against it.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * The per-field image cap. For example, with 3 images already in the view, remainingImageSlots
     * returns 1 and the album is opened with a limit of 1.
     */
    private final int MAX_IMAGES = 4;

    private final int addressRequestCode = 1007;
     private String projectId;

    /**
     * The per-field cap on attached files, checked against the size of that field's list in
     * fileValues before the chooser opens.
     */
    private int MAX_FILES = 8;
    /**
     * The current text of each type 52 scan field, keyed by field ID. It is seeded from the stored
     * value and overwritten by each scan.
     */
    private Map<String, String> textValues = new HashMap<>();
    /**
     * The uploaded files of each type 51 field, keyed by field ID. The list's JSON is what the
     * file view submits.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();
    private final int districtRequestCode = 1008;
    private final int REQUEST_MAINTAIN_STAFF = 1003;

    /**
     * customerId has to be read before loadFormFields, because buildInfoUrl puts it into the
     * request. The field definitions are fetched once per creation of the activity.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        projectId = getIntent().getStringExtra("projectId");
        recordId = getIntent().getStringExtra("id");
        customerId = getIntent().getStringExtra("customerId");
        loadFormFields();
    }

    @Override
    public void addListneer() {

    }


    @Override
    public void initView() {
        // The close action starts MainActivity with fragment_type 3. This activity does not call
        // finish here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // Read here but used later, when buildFieldViews runs inside the field request's callback,
        // to decide whether stored values are pre-filled.
        isEditMode = getIntent().getBooleanExtra(IS_EDIT_KEY, false);
        tv_title.setText("新建客户项目");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_g11_create_project;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera (8192) and album (2000) launches set uploading to true. A cancelled or failed
        // return clears it, so the image source dialog accepts a new pick.
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            uploading = false;
        }
        if (requestCode == REQUEST_SERVICE_NET && resultCode == RESULT_OK) {
            ServiceNetInfo serviceNetValue = data.getParcelableExtra("Data");
            selectedServiceNet = serviceNetValue;
            if (selectedServiceNet != null) {
                serviceNetView.setSelectedText(serviceNetValue.getName());
                serviceNetView.setSubmitText(serviceNetValue.getID());
            }
        } else if (requestCode == REQUEST_MAINTAIN_STAFF && resultCode == RESULT_OK) {
            MaintainEmployee maintainEmployeeValue = data.getParcelableExtra("Data");
            selectedMaintainStaff = maintainEmployeeValue;
            if (selectedMaintainStaff != null) {
                if (maintainStaffView != null) {
                    maintainStaffView.setSubmitText(selectedMaintainStaff.getID());
                    maintainStaffView.setSelectedText(selectedMaintainStaff.getName());
                }
            }
        } else if (requestCode == 1002 && (resultCode == RESULT_OK)) {
            KeyValueBean.ObjArrayEntity productValue = data.getParcelableExtra("Data");
            if (productValue != null) {
                productView.setSelectedText(productValue.getValue());
                productView.setSubmitText(productValue.getKey());
                selectedProduct = productValue;
            }
        } else if (requestCode == districtRequestCode && (resultCode == RESULT_OK)) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String result = data.getStringExtra("Data");
            if (districtView != null) {
                districtView.setSelectedText(result);
                districtView.setSubmitText(result);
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
        } else if (requestCode == 1001 && (resultCode == RESULT_OK)
                && data != null) {
            CustomerInfo.CustomerMessage customer = data
                    .getParcelableExtra("Data");
            customerId = customer.getID();
            customerDial = customer.getDial();
            if (TextUtils.isEmpty(customerDial)) {
                customerDial = defaultDial;
            }
            customerView.setSelectedText(customer.getName());
            customerView.setSubmitText(customer.getID());

            // The Address text listener skips one change while this flag is false and then sets it
            // back to true. If filling the Address input below fires that listener, the
            // coordinates copied here survive.
            geoResetEnabled = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(customer.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customer.getLongitude());
            }
            // Any project chosen earlier is cleared, because the project picker is keyed by
            // customerId and that has just changed.
            if (projectView != null) {
                projectView.setSubmitText("");
                projectView.setSelectedText("");
            }
            // The Telephone input gets the customer's dial as a prefix, falling back to
            // customerDial, followed by two spaces. The Address input gets the customer's address.
            for (ItemInputViewNew itemInputView : inputViews) {
                if ("Telephone".equals(itemInputView.getSubmitID())) {
                    if (!TextUtils.isEmpty(customer.getDial())) {
                        itemInputView.setDialText(customer.getDial() + "  ");
                    } else {
                        itemInputView.setDialText(customerDial + "  ");
                    }
                    itemInputView.setInputText(customer.getTelephone());
                } else if ("Address".equals(itemInputView.getSubmitID())) {
                    itemInputView.setInputText(customer.getAddress());
                }
            }
            // Area is kept only for an empty or default dial. For another dial, the area is
            // blanked and the hint says no area is needed. setContactText sits inside this loop,
            // so it runs once per select view with the same values.
            for (SelectItemViewNew selectView : selectViews) {
                if ("Area".equals(selectView.getSubmitID())) {
                    if (TextUtils.isEmpty(customerDial) || customerDial.equals(defaultDial)) {
                        if (selectView.isRequired()) {
                            selectView.setSelectedHintText(getString(R.string.unchoiced)
                                    + "(必填)");
                        } else {
                            selectView.setSelectedHintText(getString(R.string.unchoiced));
                        }
                        selectView.setSelectedText(customer.getArea());
                        selectView.setSubmitText(customer.getArea());
                    } else {
                        selectView.setSelectedHintText(getString(R.string.area_not_needed_hint));
                        selectView.setSelectedText("");
                        selectView.setSubmitText("");

                    }

                }
                setContactText(customer.getContactID(), customer.getContact());
            }

        } else if (requestCode == projectRequestCode
                && (resultCode == RESULT_OK)
                && data != null) {
            CustomerProject customerProject = data
                    .getParcelableExtra("Data");
            if (customerProject != null) {
                projectView.setSelectedText(customerProject.getProjectName());
                projectView.setSubmitText(customerProject.getID());
            }
            // Prevents the Address listener from wiping the project's coordinates, as in the
            // customer branch.
            geoResetEnabled = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerProject.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customerProject.getLongitude());
            }
            if (contactIdView != null) {
                contactIdView.setSubmitText(customerProject.getContactID());
            }
            if (contactView != null) {
                contactView.setSelectedText(customerProject.getContact());
                contactView.setSubmitText(customerProject.getContact());
            }
            if (districtView != null) {
                districtView.setSelectedText(customerProject.getArea());
                districtView.setSubmitText(customerProject.getArea());
            }
            for (ItemInputViewNew itemInputView : inputViews) {
                if ("Address".equals(itemInputView.getSubmitID())) {
                    itemInputView.setInputText(customerProject.getAddress());
                    itemInputView.setSubmitText(customerProject.getAddress());
                } else if ("Telephone".equals(itemInputView.getSubmitID())) {
                    itemInputView.setInputText(customerProject.getTelephone());
                    itemInputView.setSubmitText(customerProject.getTelephone());
                }
            }
        } else if (requestCode == 1006 && (resultCode == RESULT_OK)
                && data != null) {
            ContractsInfo.ResultValueEntity contractItem = data
                    .getParcelableExtra("Data");
            selectedContract = contractItem;
            geoResetEnabled = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(contractItem.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(contractItem.getLongitude());
            }
            if (selectedContract != null) {
                setContactText(selectedContract.getID(), selectedContract.getName());
                fillFromContract();
            }
        } else if (requestCode == 0xf0f0 && resultCode == RESULT_OK && data != null) {
            String barCode = data.getStringExtra("result");
            qrCodeInput.setInputText(barCode);
            qrCodeInput.setSelection(barCode.length());
            qrCodeInput.setSubmitText(barCode);
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            File photoFile = new File(Constants.picturesDirectory, cameraPhotoName);
            hideLoadingDialog();
            compressImage(photoFile);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images == null) {
                return;
            }
            for (int i = 0; i < images.size(); i++) {
                imagePaths.add(images.get(i).path);
                try {
                    BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            showLoadingDialog();
            uploadImages(imagePaths);
        } else if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            MapGeoResultInfo geoResult = (MapGeoResultInfo) data.getParcelableExtra("Data");
            this.geoResult = geoResult;
            applyGeoResult(this.geoResult);
            if (geoResult != null) {
                geoResetEnabled = false;
                if (geoResult.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(geoResult.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(geoResult.getLocation().longitude + "");
                    }

                }
                // The district is derived only for an empty or default dial. With countryCode 0,
                // province "A", city "B" and district "C" give "A-B-C". Any other code, or a
                // missing address component, blanks the district.
                if (TextUtils.isEmpty(customerDial) || defaultDial.equals(customerDial)) {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String result = addressDetail.province + "-" + addressDetail.city + "-"
                                + addressDetail.district;
                        if (districtView != null) {
                            districtView.setSelectedText(result);
                            districtView.setSubmitText(result);
                        }
                    } else {
                        if (districtView != null) {
                            districtView.setSelectedText("");
                            districtView.setSubmitText("");
                        }
                    }
                }
                // With countryCode 0 the Address input gets only the semantic description.
                // Otherwise, when the address component is present, "province city district " is
                // put in front of the description.
                for (ItemInputViewNew itemInputView : inputViews) {
                    if ("Address".equals(itemInputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            itemInputView.setInputText(geoResult.getSematicDescription());
                        } else {
                            if (addressDetail != null) {
                                itemInputView.setInputText(addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + geoResult.getSematicDescription());
                            } else {
                                itemInputView.setInputText(geoResult.getSematicDescription());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 0xf0f2 && resultCode == RESULT_OK) {
            String barCode = data.getStringExtra("result");
            if (!TextUtils.isEmpty(barCode)) {
                textValues.remove(currentFileFieldId);
                textValues.put(currentFileFieldId, barCode);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFileFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew itemInputViewNew = (ItemInputViewNew) allViews.get(i);
                        if (itemInputViewNew != null && itemInputViewNew.getSubmitID().equals(currentFileFieldId)) {
                            itemInputViewNew.setInputText(textValues.get(currentFileFieldId));
                            itemInputViewNew.setSubmitText(textValues.get(currentFileFieldId));
                            itemInputViewNew.setSelection(textValues.get(currentFileFieldId).length());

                        }
                    }
                }
            }
        } else if (requestCode == 4659 && (resultCode == RESULT_OK)
                && data != null) {
            String filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            File file = new File(filePath);
            if (file.length() > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                // selectedFiles is replaced, not appended to, so uploadFiles pairs this one path
                // with the single URL returned.
                selectedFiles = new ArrayList<>();
                selectedFiles.add(filePath);
                if (selectedFiles != null && selectedFiles.size() != 0) {
                    uploadFiles(selectedFiles);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog that is still showing when the activity goes away.
        dismissDialog();
    }

    /**
     * buildSubmitInfo returns null after validateField has already shown a toast for the first
     * invalid field, so nothing is posted then.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_deviceFileSubmit) {
            DeviceFidleInfo deviceFidleInfo = buildSubmitInfo();
            if (deviceFidleInfo == null) {
                return;
            }
            submitDeviceFile(deviceFidleInfo);
        }
    }


    /**
     * requestEach emits one Permission per requested permission. The camera opens only on the
     * CAMERA grant, and each denied permission shows its own toast, so denying both shows two
     * toasts.
     */
    private void requestCameraPermission() {
        rxPermissions
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                openCamera();
                            }
                        } else {
                            Toast.makeText(
                                    CustomerDetailCreateCustomerProjectActivity.this,
                                    getString(R.string.camera_permission_denied),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Counts against the snapshot taken on the last icon click, not against the live view, so it
     * reflects the view that was clicked.
     */
    private int remainingImageSlots() {
        return MAX_IMAGES - selectedImagePaths.size();
    }

    /**
     * The preference values and customerId are joined onto the URL without encoding. A null
     * customerId becomes the text "null" through Java string concatenation.
     */
    private String buildInfoUrl() {
        return ConstantValue.getCustomerProjectFieldsByCustomerUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId + "&userId=" + getPreferences().getUserId();
    }

    /**
     * On ResultCode 0 the response is parsed into DeviceFileInfoResult, and its fields are
     * appended to fieldItems before the views are built. Any other code shows the server's
     * ErrorMsg. buildFieldViews runs inside the try, so an exception while building views also
     * ends in the generic error toast.
     */
    private void loadFormFields() {
        HttpRequestUtils.httpGet(buildInfoUrl(), new HttpCommonCallBackListener() {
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
                        BaseResponse<DeviceFileInfoResult> baseResponse = gson.fromJson(result,
                                new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                                }.getType());
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            List<DeviceFileItemInfo> fields = baseResponse.getResultValue().getFields();
                            fieldItems.addAll(fields);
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


    /**
     * Maps each field type to a builder and passes the field's index, which builders store as the
     * view ID. Types 1 and 34 are single-line text, 2 and 35 multi-line, 3 uses input type 2 with
     * a 9-character limit, 4 uses 32, and 8 uses 8194 with a 10-character limit. Types without a
     * case get no view and are not submitted.
     */
    private void buildFieldViews() {
        for (int i = 0; i < fieldItems.size(); i++) {
            switch (fieldItems.get(i).getFiledType()) {
                case 1:
                    addTextInputField(i, 1, false);
                    break;
                case 2:
                    addTextInputField(i, 1, true);
                    break;
                case 3:
                    addTextInputField(i, 2, false);
                    break;
                case 4:
                    addTextInputField(i, 32, false);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                    addSelectField(i);
                    break;
                case 8:
                    addTextInputField(i, 8194, false);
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
                    addQrField(i);
                    break;
                case 16:
                    addDistrictField(i);
                    break;
                case 26:
                    addInputField(i);
                    break;
                case 27:
                    addProjectField(i);
                    break;
                case 28:
                    addProductField(i);
                    break;
                case 29:
                    addServiceNetField(i);
                    break;
                case 30:
                    addMaintainField(i);
                    break;
                case 32:
                    // Type 32 creates no view. It only sets customerDial, so its position in
                    // fieldItems matters for views built before and after it.
                    applyDialCode(i);
                    break;
                case 34:
                    addTextInputField(i, 1, false);
                    break;
                case 35:
                    addTextInputField(i, 1, true);
                    break;
                case 36:
                    addLongitudeField(i);
                    break;
                case 37:
                    addCoordinateField(i);
                    break;
                case 51:
                    addFileField(i);
                    break;
                case 52:
                    addScanInputField(i, 1, false);
                    break;
            }

        }
    }

    /**
     * Reads the stored key/value and takes the key as customerDial. The prefix is applied only to
     * Telephone inputs that are already in inputViews, so a Telephone field listed after this one
     * does not receive it here.
     */
    private void applyDialCode(int i) {
        String value = fieldItems.get(i).getValue();
        CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                CustomerField.SelectValueBean.class);
        if (selectValueBean != null) {
            customerDial = selectValueBean.getKey();
            for (ItemInputViewNew itemInputView : inputViews) {
                if ("Telephone".equals(itemInputView.getSubmitID())) {
                    itemInputView.setDialText(selectValueBean.getKey() + "  ");
                }
            }
        }
    }

    /**
     * In edit mode the stored key and value seed selectedServiceNet, so the picker opens with the
     * current choice. The view is registered only when the field is shown, so a hidden service
     * network field is neither validated nor submitted.
     */
    private void addServiceNetField(int i) {
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView
                .setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {

                        Intent intent = new Intent(
                                CustomerDetailCreateCustomerProjectActivity.this,
                                ChooseServiceNetActivity.class);
                        intent.putExtra(
                                "choosedServiceNetItemFlag",
                                selectedServiceNet);
                        startActivityForResult(intent, REQUEST_SERVICE_NET);
                    }
                });

        bindSelectField(i, false, serviceNetView);
        if (isEditMode) {
            String value = fieldItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                    CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                if (selectedServiceNet == null) {
                    selectedServiceNet = new ServiceNetInfo();
                }
                selectedServiceNet.setID(selectValueBean.getKey());
                selectedServiceNet.setName(selectValueBean.getValue());
            }
        }
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            allViews.add(serviceNetView);
        }
    }

    /**
     * Seeds selectedMaintainStaff from the stored value in edit mode. Unlike the service network
     * builder, it registers the view even when hidden, so a required hidden maintain field still
     * blocks submission while empty.
     */
    private void addMaintainField(int i) {
        maintainStaffView = new SelectItemViewNew(this);
        maintainStaffView
                .setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {

                        Intent intent = new Intent(
                                CustomerDetailCreateCustomerProjectActivity.this,
                                ChooseMaintainStaffActivity.class);
                        intent.putExtra(
                                ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG,
                                selectedMaintainStaff);
                        startActivityForResult(intent, REQUEST_MAINTAIN_STAFF);
                    }
                });
        if (isEditMode) {
            String value = fieldItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                    CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectedMaintainStaff = new MaintainEmployee();
                selectedMaintainStaff.setID(selectValueBean.getKey());
                selectedMaintainStaff.setName(selectValueBean.getValue());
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
     * In edit mode only the key is restored into selectedProduct, which is enough for the picker's
     * "productKeyFlag" extra.
     */
    private void addProductField(int i) {
        productView = new SelectItemViewNew(this);
        productView
                .setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(
                                CustomerDetailCreateCustomerProjectActivity.this,
                                ChooseProductActivity.class);
                        if (selectedProduct != null) {
                            intent.putExtra(
                                    "productKeyFlag",
                                    selectedProduct.getKey());
                        }
                        startActivityForResult(intent, 1002);
                    }
                });
        bindSelectField(i, false, productView);
        if (isEditMode) {
            if (selectedProduct == null) {
                selectedProduct = new KeyValueBean.ObjArrayEntity();
            }
            String value = fieldItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                    CustomerField.SelectValueBean.class);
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
     * The type 37 field becomes latitudeView. It has no click listener, so its submit text comes
     * only from customer, project, contact or map results and is cleared by Address edits or a new
     * district.
     */
    private void addCoordinateField(int i) {
        latitudeView = new SelectItemViewNew(this);
        bindSelectField(i, false, latitudeView);
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }


    /**
     * The type 36 field becomes longitudeView. It is filled and cleared the same way as
     * latitudeView.
     */
    private void addLongitudeField(int i) {
        longitudeView = new SelectItemViewNew(this);
        bindSelectField(i, false, longitudeView);
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);

    }

    /**
     * The project picker receives the current customerId. Choosing a project returns with
     * projectRequestCode and fills several related fields.
     */
    private void addProjectField(int i) {
        projectView = new SelectItemViewNew(this);
        projectView
                .setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        Intent currentIntent = new Intent(mContext, CustomerProjectActivity.class);
                        currentIntent.putExtra(CustomerProjectActivity.CUSTOMER_ID_FLAG_EXTRA, customerId);
                        startActivityForResult(currentIntent, projectRequestCode);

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
     * Reads the stored value at click time. Only a parsed value with an empty key opens the
     * customer picker, and a non-empty key shows a toast that the customer cannot be edited. When
     * the stored value parses to null, because Gson returns null for null or empty JSON, the click
     * does nothing.
     */
    private void addCustomerField(int i) {
        customerView = new SelectItemViewNew(this);
        customerView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String value = fieldItems.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                        CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    if (TextUtils.isEmpty(selectValueBean.getKey())) {
                        Intent intent = new Intent(
                                CustomerDetailCreateCustomerProjectActivity.this,
                                ChooseCustomerActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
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
     * Builds the visible contact-name view plus the hidden contactIdView with submit ID
     * "ContactID". The picker needs a customerId first and receives the current contact and
     * customerDial.
     */
    private void addContactField(int i) {

        contactView = new SelectItemViewNew(this);
        contactView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(mContext,
                            getString(R.string.choose_customer_first), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Intent customerIntent = new Intent();
                    customerIntent
                            .putExtra(ChooseContactActivity.contractFlag,
                                    customerId);
                    customerIntent
                            .putExtra(ChooseContactActivity.contractItemFlag,
                                    selectedContract);
                    customerIntent.putExtra(
                            ChooseContactActivity.nationDialFlag, customerDial);
                    customerIntent.setClass(mContext, ChooseContactActivity.class);
                    startActivityForResult(customerIntent, 1006);
                }

            }
        });

        bindSelectField(i, false, contactView);
        contactIdView = new SelectItemViewNew(this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        allViews.add(contactIdView);

        // Stored key and value split across the two views: the key (the ID) goes into
        // contactIdView, and the value (the name) goes into both texts of contactView.
        if (isEditMode) {
            String value = fieldItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                    CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                contactIdView.setSelectedText(selectValueBean.getKey());
                contactIdView.setSubmitText(selectValueBean.getKey());
                contactView.setSubmitText(selectValueBean.getValue());
                contactView.setSelectedText(selectValueBean.getValue());
            }
        }
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(contactView);
        }
        selectViews.add(contactView);
        allViews.add(contactView);

    }

    /**
     * The district picker opens only when customerDial equals defaultDial, and it receives
     * districtInfo to preselect the current area. An empty dial asks for a country code first, and
     * any other dial shows the no-area hint.
     */
    private void addDistrictField(int i) {
        districtView = new SelectItemViewNew(this);
        districtView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(customerDial)) {
                    Toast.makeText(mContext,
                            getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
                } else {
                    if (customerDial.equals(defaultDial)) {
                        Intent customerIntent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                        customerIntent
                                .putExtra(
                                        "districtInfoFlag",
                                        districtInfo);
                        startActivityForResult(customerIntent, districtRequestCode);
                    } else {
                        Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
        bindSelectField(i, false, districtView);
        if (isEditMode) {
            String value = fieldItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                    CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                applyAddressString(selectValueBean.getValue());
            }
        }
        // The hint is chosen from customerDial as it stands at build time. A null or different
        // dial gets the no-area hint, even if a later field or pick changes customerDial.
        if (!defaultDial.equals(customerDial)) {
            districtView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(districtView);
        }
        selectViews.add(districtView);
        allViews.add(districtView);
    }

    /**
     * Splits "province-city-district" on "-". For example, "A-B" sets province A and city B and
     * leaves the district untouched. geoResult is seeded from the parts only when no geoResult
     * exists yet.
     */
    private void applyAddressString(String value) {
        if (!TextUtils.isEmpty(value)) {
            String[] area = value.split("-");
            applyDistrictParts(area);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (area.length > 0) {
                    addressComponent.province = area[0];
                }
                if (area.length > 1) {
                    addressComponent.city = area[1];
                }
                if (area.length > 2) {
                    addressComponent.district = area[2];
                }
                geoResult.setAddressDetail(addressComponent);
            }
        }
    }

    /**
     * Assigns only as many parts as are present, so a shorter string keeps the earlier values for
     * the missing parts.
     */
    private void applyDistrictParts(String[] area) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (area.length > 0) {
            districtInfo.setProvince(area[0]);
        }
        if (area.length > 1) {
            districtInfo.setCity(area[1]);
        }
        if (area.length > 2) {
            districtInfo.setDistrict(area[2]);
        }
    }

    /**
     * Type 26 input. In edit mode it starts disabled with the auto-generate hint, and each tap of
     * the edit icon switches between that state and enabled manual entry, emptying the text either
     * way. editToggle flips on every tap, so after one tap a value becomes required.
     */
    private void addInputField(int i) {
        toggleInputView = new ItemInputViewNew(mContext);
        bindInputField(i, toggleInputView);
        if (isEditMode) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            toggleInputView.setInputHintText(getString(R.string.project_code_auto_generate));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    editToggle = !editToggle;
                    if (toggleInputView.isInputEnabled()) {
                        toggleInputView.setEnable(false);
                        toggleInputView.setInputText("");
                        toggleInputView.setInputHintText(getString(R.string.project_code_auto_generate));
                        toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
                    } else {
                        toggleInputView.setInputHintText(getString(R.string.project_code_input_manually));
                        toggleInputView.setInputHintTextColor(Color.parseColor("#999999"));
                        toggleInputView.setInputText("");
                        toggleInputView.setEnable(true);
                        toggleInputView.setFocus(true);
                    }
                }
            });
        } else {
            // In a new form, editToggle becomes true here, so validateField requires this field's
            // submit text when it is registered.
            editToggle = !editToggle;

        }
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(toggleInputView);
            inputViews.add(toggleInputView);
            allViews.add(toggleInputView);
        }
    }

    /**
     * Type 15 input with a scanner icon. The icon asks for camera and storage permissions and
     * starts QrActivity on the CAMERA grant. The view is registered only when the field is shown.
     */
    private void addQrField(int i) {
        qrCodeInput = new ItemInputViewNew(mContext);
        qrCodeInput.setShowRightView(true);
        qrCodeInput.setRightImageSrc(R.mipmap.scanner_icon);
        bindInputField(i, qrCodeInput);
        qrCodeInput.setOnRightViewClickListener(
                new ItemInputViewNew.OnRightViewClickListener() {
                    @Override
                    public void onRightViewClick() {
                        if (rxPermissions != null) {
                            rxPermissions.requestEach(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                                    startQrScan();
                                                }
                                            } else {
                                                Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }
                    }
                });
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(qrCodeInput);
            inputViews.add(qrCodeInput);
            allViews.add(qrCodeInput);
        }
    }

    /**
     * Type 52 input that can be scanned or typed. The stored value seeds textValues and the text.
     * A scan records this field's ID in currentFileFieldId before QrActivity starts, so the 0xf0f2
     * result finds this view. The view is registered even when hidden.
     */
    private void addScanInputField(int i, int inputType, boolean isMulti) {
        ItemInputViewNew itemInputViewNew = new ItemInputViewNew(mContext);
        itemInputViewNew.setItemTitleText(fieldItems.get(i).getName());
        itemInputViewNew.setInput(true);
        itemInputViewNew.setShowRightView(true);
        String value = fieldItems.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValueBean = new Gson().fromJson(value,
                    SelectValue.class);
            if (selectValueBean != null) {
                textValues.put(fieldItems.get(i).getID(), selectValueBean.getValue());
                itemInputViewNew.setInputText(textValues.get(fieldItems.get(i).getID()));
            }
        }
        itemInputViewNew.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    rxPermissions.requestEach(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            // The field ID is captured at grant time from the loop
                                            // index bound to this builder, so each scan input
                                            // routes its own result.
                                            currentFileFieldId = fieldItems.get(i).getID();
                                            startActivityForResult(new Intent(CustomerDetailCreateCustomerProjectActivity.this, QrActivity.class), 0xf0f2);
                                        }
                                    } else {
                                        Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        });
        itemInputViewNew.setInputHintText(
                "请扫码或手动输入");
        itemInputViewNew.setSubmitID(fieldItems.get(i).getID());
        itemInputViewNew.setRequired(fieldItems.get(i).isIsRequired());
        itemInputViewNew.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputViewNew.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(i).isIsRequired()) {
            itemInputViewNew.setInputHintText("请输入" + fieldItems.get(i).getName() + "（必填）");
        } else {
            itemInputViewNew.setInputHintText("请输入" + fieldItems.get(i).getName());
        }
        if (isMulti) {
            // For a multi-line field the flag is ORed in. For example, 1 | 131072 gives 131073.
            int TYPE_TEXT_FLAG_MULTI_LINE = 131072;
            inputType = inputType | TYPE_TEXT_FLAG_MULTI_LINE;
        }
        itemInputViewNew.setInputType(inputType);
        itemInputViewNew.setMultipleInput(isMulti);
        itemInputViewNew.setShowBottomLine(true);
        itemInputViewNew.setFiledType(fieldItems.get(i).getFiledType());
        itemInputViewNew.setViewID(i);
        itemInputViewNew.setShowType(fieldItems.get(i).getID());
        inputViews.add(itemInputViewNew);
        allViews.add(itemInputViewNew);
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(itemInputViewNew);
        }
    }

    /**
     * Writes the ID into the hidden contactIdView and the name into contactView. Either view may
     * be absent when its field was not built.
     */
    private void setContactText(String contractID, String name) {
        if (contactIdView != null) {
            contactIdView.setSelectedText(contractID);
            contactIdView.setSubmitText(contractID);
        }
        if (contactView != null) {
            contactView.setSelectedText(name);
            contactView.setSubmitText(name);

        }
    }


    /**
     * Copies the selected contact's area, telephone and address into every view with the matching
     * submit ID.
     */
    private void fillFromContract() {
        for (int j = 0; j < selectViews.size(); j++) {
            if ("Area".equals(selectViews.get(j).getSubmitID())) {
                selectViews.get(j).setSelectedText(selectedContract.getArea());
                selectViews.get(j).setSubmitText(selectedContract.getArea());
            }
        }
        for (int j = 0; j < inputViews.size(); j++) {
            if ("Telephone".equals(inputViews.get(j).getSubmitID())) {
                inputViews.get(j).setInputText(selectedContract.getTelephone());
                inputViews.get(j).setSubmitText(selectedContract.getTelephone());
            } else if ("Address".equals(inputViews.get(j).getSubmitID())) {
                inputViews.get(j).setInputText(selectedContract.getAddress());
                inputViews.get(j).setSubmitText(selectedContract.getAddress());
            }
        }
    }


    /**
     * Type 12 image field. The click records this field's index in selectedImageIndex and
     * snapshots its current images. The source dialog opens only while fewer than MAX_IMAGES
     * images are present.
     */
    private void addImageField(int i) {
        final SelectImageViewNew itemSelectImageView = new SelectImageViewNew(this);
        itemSelectImageView
                .setOnItemIconClickListener(new SelectImageViewNew.OnItemIconClickListener() {
                    @Override
                    public void onIconClick(View view, int position) {
                        selectedImageIndex = i;
                        selectedImagePaths.clear();
                        selectedImagePaths.addAll(itemSelectImageView.getSelectImageList());
                        if (remainingImageSlots() > 0) {
                            showImageSourceDialog();
                        } else {
                            Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        bindImageField(i, itemSelectImageView);

        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(itemSelectImageView);
            allViews.add(itemSelectImageView);
        }
    }

    /**
     * Type 51 file field. The icon needs storage permission, records the field ID in
     * currentFileFieldId and opens a system chooser for any type of openable file. The free slots
     * are MAX_FILES minus the files already held, for example 8 - 3 = 5, and zero slots show a
     * toast instead.
     */
    private void addFileField(int i) {
        final SelectFileViewNew itemImageView = new SelectFileViewNew(this);
        itemImageView.setShowBottomLine(true);
        itemImageView.setInput(false);
        itemImageView.setItemTextSize(DensityUtil.dip2px(this, 16));
        itemImageView.setOnItemIconClickListener(new SelectFileViewNew.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(
                                    Permission permission)
                                    throws Exception {
                                if (permission.granted) {
                                    if (permission.name
                                            .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        currentFileFieldId = fieldItems.get(i).getID();
                                        int filesCount = 0;
                                        if (fileValues.get(currentFileFieldId) == null) {
                                            filesCount = MAX_FILES - 0;
                                        } else {
                                            filesCount = MAX_FILES - (fileValues.get(currentFileFieldId)).size();
                                        }
                                        if (filesCount > 0) {
                                            Intent intent = new Intent(
                                                    Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(
                                                    intent, "选择文件"),
                                                    4659);
                                        } else {
                                            showToast("已超出最多上传数量");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext,
                                            getString(R.string.storage_permission_denied),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


            }
        });
        // When the view reports a changed list, the stored list for this field is replaced with
        // it, and its JSON becomes the submit text.
        itemImageView.setOnImageListChangeListener(
                new SelectFileViewNew.OnImageListChangeListener() {
                    @Override
                    public void onImageListChanged(List<CeShiBean> imageList) {
                        fileValues.get(fieldItems.get(i).getID()).clear();
                        fileValues.get(fieldItems.get(i).getID()).addAll(imageList);
                        itemImageView.setSubmitText(new Gson().toJson(imageList));

                    }
                }
        );
        itemImageView.setItemText(fieldItems.get(i).getName());
        itemImageView.setItemTitleText(fieldItems.get(i).getName());
        itemImageView.setViewID(i);
        // The stored value is a SelectValue whose own value is a JSON array of files. An empty
        // inner value gives an empty list, whose JSON "[]" is the submit text that validateField
        // treats as missing for a required type 51 field.
        String value = fieldItems.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValueBean = new Gson().fromJson(value,
                    SelectValue.class);
            if (!TextUtils.isEmpty(selectValueBean.getValue())) {
                List<CeShiBean> filesResult = new Gson().fromJson(selectValueBean.getValue(),
                        new TypeToken<List<CeShiBean>>() {
                        }.getType());
                if (filesResult != null) {
                    fileValues.put(fieldItems.get(i).getID(), (ArrayList<CeShiBean>) filesResult);
                    itemImageView.updateImages(fileValues.get(fieldItems.get(i).getID()));
                    itemImageView.setSubmitText(new Gson().toJson(fileValues.get(fieldItems.get(i).getID())));
                }
            } else {
                fileValues.put(fieldItems.get(i).getID(), new ArrayList<>());
                itemImageView.setSubmitText(new Gson().toJson(fileValues.get(fieldItems.get(i).getID())));
            }
        }
        itemImageView.setRequired(fieldItems.get(i).isIsRequired());
        itemImageView.setSubmitID(fieldItems.get(i).getID());
        itemImageView.setShowBottomLine(true);
        itemImageView.setFiledType(fieldItems.get(i).getFiledType());
        allViews.add(itemImageView);
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(itemImageView);
        }

    }

    /**
     * listValue is a JSON string array. Parsed images are shown and their JSON becomes the submit
     * text, which bindUploadedImages later extends with uploaded paths.
     */
    private void bindImageField(int i, SelectImageViewNew itemSelectImageView) {
        String listValue = fieldItems.get(i).getListValue();
        List<String> imageResult = new Gson().fromJson(listValue,
                new TypeToken<List<String>>() {
                }.getType());
        itemSelectImageView.setValue(new Gson().toJson(imageResult));
        if (imageResult != null) {
            itemSelectImageView.updateImages(imageResult);
            itemSelectImageView.setSubmitText(new Gson().toJson(imageResult));
        }

        itemSelectImageView.setFiledType(fieldItems.get(i).getFiledType());
        itemSelectImageView.setShowBottomLine(true);
        itemSelectImageView.setInput(false);
        // The view ID is this field's index, and uploadImages compares it with selectedImageIndex
        // to find where uploaded images go.
        itemSelectImageView.setFiledType(fieldItems.get(i).getFiledType());
        itemSelectImageView.setImageResource(R.mipmap.add);
        itemSelectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        itemSelectImageView.setItemText(fieldItems.get(i).getName());
        itemSelectImageView.setViewID(i);
        itemSelectImageView.setRequered(fieldItems.get(i).isIsRequired());
        itemSelectImageView.setSubmitID(fieldItems.get(i).getID());
    }

    /**
     * Starts true. Pickers set it to false before filling the Address text, and the Address text
     * listener restores it after skipping one change.
     */
    private boolean geoResetEnabled = true;

    /**
     * Builds a text input from bindTextInputField. The field with ID "Address" also gets a
     * location icon, which opens ChooseAddressActivity, and a text listener that keeps geoResult
     * in step with manual edits. The view is registered only when the field is shown.
     */
    private ItemInputViewNew addTextInputField(int i, int inputType, boolean isMul) {
        ItemInputViewNew itemInputViewNew = new ItemInputViewNew(mContext);
        bindTextInputField(i, inputType, isMul, itemInputViewNew);
        if ("Address".equals(fieldItems.get(i).getID())) {
            itemInputViewNew.setRightImageSrc(R.mipmap.icon_address_location);
            itemInputViewNew.setShowRightView(true);
            itemInputViewNew
                    .setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {

                        @Override
                        public void onRightViewClick() {
                            Intent intent = new Intent(mContext,
                                    ChooseAddressActivity.class);
                            startActivityForResult(intent, addressRequestCode);
                        }
                    });
            // A manual edit clears both coordinates and makes the typed text geoResult's semantic
            // description, because the old point no longer matches the text. When geoResetEnabled
            // is false, this change is skipped once and the flag goes back to true. geoResult is
            // created on the first change if it is missing.
            itemInputViewNew.setOnTextChangeListener(new ItemInputViewNew.OnTextChangeListener() {

                @Override
                public void onTextChanged3(String value) {
                    if (geoResetEnabled) {
                        if (latitudeView != null) {
                            latitudeView.setSubmitText("");
                        }
                        if (longitudeView != null) {
                            longitudeView.setSubmitText("");
                        }
                        if (geoResult != null) {
                            geoResult.setLocation(null);
                            geoResult.setSematicDescription(value);
                        }
                    } else {
                        geoResetEnabled = true;
                    }
                    if (geoResult == null) {
                        geoResult = new MapGeoResultInfo();
                    }
                }
            });
            // In edit mode the stored address becomes geoResult's semantic description, so it is
            // present before any edit.
            if (isEditMode) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String value = fieldItems.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                        CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    geoResult.setSematicDescription(selectValueBean.getValue());
                }
            }

        }
        if (fieldItems.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(itemInputViewNew);
            inputViews.add(itemInputViewNew);
            allViews.add(itemInputViewNew);
        }
        return itemInputViewNew;
    }

    /**
     * Used by the type 26 and type 15 inputs. The input type is fixed to TYPE_CLASS_TEXT, and
     * stored values are shown only in edit mode.
     */
    private void bindInputField(int i, ItemInputViewNew itemInputViewNew) {
        itemInputViewNew.setInput(true);
        itemInputViewNew.setItemTitleText(fieldItems.get(i).getName());
        if (isEditMode) {
            String value = fieldItems.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                    CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                itemInputViewNew.setInputText(selectValueBean.getValue());
            }
        }
        itemInputViewNew.setFiledType(fieldItems.get(i).getFiledType());
        itemInputViewNew.setSubmitID(fieldItems.get(i).getID());
        itemInputViewNew.setRequired(fieldItems.get(i).isIsRequired());
        itemInputViewNew.setTitleName(fieldItems.get(i).getName());
        itemInputViewNew.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputViewNew.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(i).isIsRequired()) {
            itemInputViewNew.setInputHintText(
                    getString(R.string.please_input_required, fieldItems.get(i).getName()));
        } else {
            itemInputViewNew.setInputHintText(
                    getString(R.string.please_tip_hint, fieldItems.get(i).getName()));
        }
        itemInputViewNew.setInputType(InputType.TYPE_CLASS_TEXT);
        itemInputViewNew.setShowBottomLine(true);
        itemInputViewNew.setViewID(i);
        itemInputViewNew.setShowType(fieldItems.get(i).getID());
    }

    /**
     * Shared setup for the numbered text types. In edit mode the stored value is shown. Otherwise
     * a CustomerProjectTextLengthListener built with this activity and the field index is
     * attached.
     */
    private void bindTextInputField(int filedIndex, int inputType, boolean isMul, ItemInputViewNew itemInputViewNew) {
        itemInputViewNew.setItemTitleText(fieldItems.get(filedIndex).getName());
        itemInputViewNew.setInput(true);
        itemInputViewNew.setFiledType(fieldItems.get(filedIndex).getFiledType());
        if (isEditMode) {
            String value = fieldItems.get(filedIndex).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(value,
                    CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                itemInputViewNew.setInputText(selectValueBean.getValue());
            }
        } else {
            itemInputViewNew.setOnTextLengthChangeListener(new CustomerProjectTextLengthListener(this, filedIndex));
        }

        itemInputViewNew.setSubmitID(fieldItems.get(filedIndex).getID());
        itemInputViewNew.setRequired(fieldItems.get(filedIndex).isIsRequired());
        itemInputViewNew.setTitleName(fieldItems.get(filedIndex).getName());
        itemInputViewNew.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputViewNew.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(filedIndex).isIsRequired()) {
            itemInputViewNew.setInputHintText(
                    getString(R.string.please_input_required, fieldItems.get(filedIndex).getName()));
        } else {
            itemInputViewNew.setInputHintText(
                    getString(R.string.please_tip_hint, fieldItems.get(filedIndex).getName()));
        }
        // Multi-line inputs are limited to 500 characters. Because the flag is ORed first, a
        // multi-line inputType no longer equals 2 or 8194, so the number limits below apply only
        // to single-line inputs. Type 3 gets 9 characters and type 8 gets 10.
        if (isMul) {
            itemInputViewNew.setInputLength(500);
            int TYPE_TEXT_FLAG_MULTI_LINE = 131072;
            inputType = inputType | TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == 2) {
            itemInputViewNew.setInputLength(9);
        } else if (inputType == 8194) {
            itemInputViewNew.setInputLength(10);
        }
        itemInputViewNew.setInputType(inputType);
        itemInputViewNew.setMultipleInput(isMul);
        itemInputViewNew.setShowBottomLine(true);
        itemInputViewNew.setViewID(filedIndex);
        itemInputViewNew.setShowType(fieldItems.get(filedIndex).getID());
    }

    /**
     * Used for types 5, 6, 7, 9 and 10. Types 5, 6 and 9 open the single select dialog, 10 the
     * multiple select dialog, and 7 the date picker. The view is registered only when the field is
     * shown.
     */
    private void addSelectField(int filedIndex) {
        final SelectItemViewNew itemInputViewNew = new SelectItemViewNew(this);
        bindSelectField(filedIndex, false, itemInputViewNew);
        if (fieldItems.get(filedIndex).getFiledType() == 16) {
            if (!TextUtils.isEmpty(customerDial) && !defaultDial.equals(customerDial)) {
                itemInputViewNew.setSelectedHintText(getString(R.string.area_not_needed_hint));
            }
        }
        itemInputViewNew
                .setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Closes the soft keyboard before a dialog opens over a focused input.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        int filedType = fieldItems.get(filedIndex).getFiledType();
                        switch (filedType) {
                            case 5:
                            case 6:
                                showSingleSelectDialog(filedIndex, itemInputViewNew);
                                break;
                            case 10:
                                showMultiSelectDialog(filedIndex, itemInputViewNew);
                                break;
                            case 9:
                                showSingleSelectDialog(filedIndex, itemInputViewNew);
                                break;
                            case 7:
                                showDatePicker(itemInputViewNew);
                                break;

                        }

                    }
                });
        if (fieldItems.get(filedIndex).isIsShow()) {
            mLlDeviceFileForm.addView(itemInputViewNew);
            selectViews.add(itemInputViewNew);
            allViews.add(itemInputViewNew);
        }
    }

    /**
     * Common setup for select views. In edit mode the stored value is shown as text and the stored
     * key becomes the submit text. A field with ID "CustomerID" also sets customerId from that
     * key, which the contact and project pickers then use.
     */
    private void bindSelectField(int deteailFieldFilesIndex, boolean isInput, SelectItemViewNew selectItemViewNew) {

        if (isEditMode) {
            String value = fieldItems.get(deteailFieldFilesIndex).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                selectItemViewNew.setSelectedText(valueBean.getValue());
                selectItemViewNew.setSubmitText(valueBean.getKey());
                if ("CustomerID".equals(fieldItems.get(deteailFieldFilesIndex).getID())) {
                    customerId = valueBean.getKey();
                }
            }
        }

        if (fieldItems.get(deteailFieldFilesIndex).isIsRequired()) {
            selectItemViewNew.setSelectedHintText(
                    getString(R.string.please_select_required,
                            fieldItems.get(deteailFieldFilesIndex).getName()));
        } else {
            selectItemViewNew.setSelectedHintText(
                    getString(R.string.please_select_tip,
                            fieldItems.get(deteailFieldFilesIndex).getName()));
        }
        selectItemViewNew.setFiledType(fieldItems.get(deteailFieldFilesIndex).getFiledType());
        selectItemViewNew.setInput(isInput);
        selectItemViewNew.setItemText(fieldItems.get(deteailFieldFilesIndex).getName());

        selectItemViewNew.setViewID(deteailFieldFilesIndex);

        selectItemViewNew.setTitleName(fieldItems.get(deteailFieldFilesIndex).getName());
        selectItemViewNew
                .setRequired(fieldItems.get(deteailFieldFilesIndex).isIsRequired());
        selectItemViewNew.setSubmitID(
                fieldItems.get(deteailFieldFilesIndex).getID());
        // Opaque black as an ARGB int.
        int blackCor = 0xff000000;
        selectItemViewNew.setSelectedTextColor(blackCor);
        selectItemViewNew.setShowBottomLine(true);
        selectItemViewNew.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemViewNew.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }


    /**
     * Returns without launching anything when external storage is not mounted, leaving uploading
     * false. The camera writes to a file Uri with write permission granted. uploading is set only
     * after the launch succeeds, and an exception is only logged.
     */
    private void openCamera() {
        cameraPhotoName = "camera_receipt_" + System.currentTimeMillis()
                + ".jpg";
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Uri imageUri = FileUriHelper.getUriForFile(this,
                    new File(Constants.picturesDirectory, cameraPhotoName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);

            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses request code 0xf0f0, which onActivityResult routes to the type 15 QR input.
     */
    private void startQrScan() {
        Intent intent = new Intent(CustomerDetailCreateCustomerProjectActivity.this, QrActivity.class);
        startActivityForResult(intent, 0xf0f0);
    }

    /**
     * The reference is cleared only when the dialog was showing. An already dismissed dialog keeps
     * its reference until the next one replaces it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Both choices dismiss the dialog first and then refuse while uploading is true. The album
     * choice needs storage permission and passes the remaining slot count as "limit". Tapping
     * outside closes the dialog.
     */
    private void showImageSourceDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_source, null);
        contentView.findViewById(R.id.select_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCameraPermission();
            }
        });
        contentView.findViewById(R.id.select_alubo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }

                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                intent.putExtra("limit", remainingImageSlots());
                                startActivityForResult(intent, 2000);
                                uploading = true;
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(contentView);
        dialog.show();
    }


    /**
     * Marks as checked the option whose value equals the view's current text. show() is called
     * before setContentView, so the custom layout replaces the dialog content and its views can be
     * looked up in the window. Tapping outside does not close it.
     */
    private void showSingleSelectDialog(final int currentFieldItemIndex, final SelectItemViewNew singleSelect) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> keyValueBeanList = fieldItems.get(currentFieldItemIndex).getOptions();
        if (keyValueBeanList.size() > 0) {
            for (KeyValueBean keyValueBean : keyValueBeanList) {
                if (keyValueBean.getValue().equals(singleSelect.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, keyValueBeanList);
        dialog.setContentView(R.layout.dialog_select_two);
        ListView selectLv = (ListView) dialog.getWindow().findViewById(th.corn.library.R.id.dialog_sex_list);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(th.corn.library.R.id.tv_title_dialog);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(th.corn.library.R.id.tv_dialog_sex_confirm);
        tv_title.setText(fieldItems.get(currentFieldItemIndex).getName());
        selectLv.setAdapter(singleSelectAdapter);
        dialog.getWindow().findViewById(th.corn.library.R.id.tv_dialog_sex_cancel).setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOptionIndex = -1;
            }
        });
        // Confirm closes the dialog and applies the tapped option's value as text and its key as
        // submit text. With no tap, the view keeps its earlier selection.
        tv_ok.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (selectedOptionIndex != -1) {
                String result = fieldItems.get(currentFieldItemIndex).getOptions().get(selectedOptionIndex).getValue();
                String resultKey = fieldItems.get(currentFieldItemIndex).getOptions().get(selectedOptionIndex).getKey();
                singleSelect.setSelectedText(result);
                singleSelect.setSubmitText(resultKey);
                selectedOptionIndex = -1;
            }
        });
        // Rebuilds the adapter's selection map from the options, then marks only the tapped
        // position and remembers it for confirm.
        selectLv.setOnItemClickListener((parent, view, position, id) -> {
            singleSelectAdapter.initViewMap(fieldItems.get(currentFieldItemIndex).getOptions());
            fieldItems.get(currentFieldItemIndex).getOptions().get(position).setChecked(true);
            singleSelectAdapter.getSelectedMap().put(position, true);
            singleSelectAdapter.notifyDataSetChanged();
            selectedOptionIndex = position;
        });

    }

    /**
     * Toggling an item flips both the adapter's map entry and the option bean's checked flag.
     * Cancel only closes the dialog, so toggles stay on the beans.
     */
    private void showMultiSelectDialog(final int index, final SelectItemViewNew selectView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> keyValueBeanList = fieldItems.get(index).getOptions();
        multiSelectAdapter = new DialogMultipleSelectAdapter(keyValueBeanList, mContext);
        dialog.setContentView(R.layout.dialog_select_two);
        ListView selectLv = (ListView) dialog.getWindow().findViewById(th.corn.library.R.id.dialog_sex_list);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(th.corn.library.R.id.tv_title_dialog);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(th.corn.library.R.id.tv_dialog_sex_confirm);
        tv_title.setText(fieldItems.get(index).getName());
        selectLv.setAdapter(multiSelectAdapter);
        dialog.getWindow().findViewById(th.corn.library.R.id.tv_dialog_sex_cancel).setOnClickListener(view -> {
            dismissDialog();
        });
        // Joins the checked options in list order. For example, checked options "X" with key 1 and
        // "Z" with key 3 give the text "X,Z" and the submit text "1,3". With none checked, both
        // become empty.
        tv_ok.setOnClickListener(view -> {
            StringBuilder itemsStr = new StringBuilder();
            StringBuilder itemsKey = new StringBuilder();
            List<KeyValueBean> selectKeyItems = new ArrayList<>();
            for (int i = 0; i < keyValueBeanList.size(); i++) {
                if (keyValueBeanList.get(i).isChecked()) {
                    selectKeyItems.add(keyValueBeanList.get(i));
                }
            }
            for (int i = 0; i < selectKeyItems.size(); i++) {
                itemsStr.append(selectKeyItems.get(i).getValue());
                itemsKey.append(selectKeyItems.get(i).getKey());
                if (i < selectKeyItems.size() - 1) {
                    itemsStr.append(",");
                    itemsKey.append(",");
                }
            }
            selectView.setSelectedText(itemsStr.toString());
            selectView.setSubmitText(itemsKey.toString());
            dismissDialog();
        });
        selectLv.setOnItemClickListener((parent, view, position, id) -> {
            boolean isChecked = multiSelectAdapter.getSelectedMap().get(position);
            multiSelectAdapter.getSelectedMap().put(position, !isChecked);
            keyValueBeanList.get(position).setChecked(!isChecked);
            multiSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The submit button stays unclickable until the request finishes either way. Success sets the
     * NeedRefresh preference and finishes the activity, and failure shows the server's ErrorMsg.
     */
    private void submitDeviceFile(DeviceFidleInfo deviceFidleInfo) {
        showLoadingDialog();
        btn_deviceFileSubmit.setClickable(false);
        HttpRequestUtils.httpPostJson(ConstantValue.createCustomerProjectUrl,
                new Gson().toJson(deviceFidleInfo), new HttpCommonCallBackListener() {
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
                        BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                        if (baseResponse.isSuccess()) {
                            showToast(R.string.create_success);
                            getPreferences().setBoolean("NeedRefresh", true);
                            finish();
                        } else {
                            showToast(baseResponse.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * Fills the context IDs from preferences plus customerId, and the record ID only in edit mode.
     * Views are checked in allViews order and validation stops at the first invalid one, so a
     * single toast names that field.
     */
    private DeviceFidleInfo buildSubmitInfo() {
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        deviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        deviceFidleInfo.setUserID(getPreferences().getUserId());
        deviceFidleInfo.setCustomerID(customerId);
        if (isEditMode) {
            deviceFidleInfo.setID(recordId);
        }
        List<DeviceFidleInfo.FieldInfo> fields = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView abstractInputView = allViews.get(i);
            if (validateField(abstractInputView)) return null;
            DeviceFidleInfo.FieldInfo fieldInfo = buildFieldInfo(abstractInputView);
            fields.add(fieldInfo);
        }
        deviceFidleInfo.setCustomFields(fields);
        return deviceFidleInfo;
    }

    /**
     * Returns true when the view is invalid, after showing a toast. Type 26 is checked only
     * against editToggle. Other views check required-but-empty, an empty required file list "[]"
     * for type 51, email format for inputs of type TYPE_TEXT_VARIATION_EMAIL_ADDRESS, and the type
     * 34 phone format.
     */
    private boolean validateField(BaseView abstractInputView) {
        if (abstractInputView.getFiledType() == 26) {
            if (editToggle && TextUtils.isEmpty(abstractInputView.getSubmitText())) {
                Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                        getString(R.string.please_tip_hint, abstractInputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (abstractInputView.isRequired() && TextUtils.isEmpty(abstractInputView.getSubmitText())) {
                if (abstractInputView.isInput()) {
                    Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                            getString(R.string.please_tip_hint, abstractInputView.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                            getString(R.string.please_select_tip, abstractInputView.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (abstractInputView != null && abstractInputView.isRequired() && abstractInputView.getSubmitText().equals("[]") && abstractInputView.getFiledType() == 51) {
                Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                        getString(R.string.please_select_tip, abstractInputView.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            } else if (abstractInputView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                if (abstractInputView.isRequired() && !CommonUtil.isEmail(abstractInputView.getSubmitText())) {
                    Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                            getString(R.string.please_tip_rightful, abstractInputView.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!abstractInputView.isRequired() && !TextUtils.isEmpty(abstractInputView.getSubmitText())) {
                    if (!CommonUtil.isEmail(abstractInputView.getSubmitText())) {
                        Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                                getString(R.string.please_tip_rightful, abstractInputView.getItemTitleText()),
                                Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
            // A filled type 34 value must pass isPhoneNumber under the default dial. Under any
            // other dial, including none, it only has to be numeric.
            if (abstractInputView.getFiledType() == 34) {
                if (!TextUtils.isEmpty(abstractInputView.getSubmitText())) {
                    if (defaultDial.equals(customerDial)) {
                        if (!CommonUtil.isPhoneNumber(abstractInputView.getSubmitText())) {
                            Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                                    getString(R.string.please_tip_rightful, abstractInputView.getItemTitleText()),
                                    Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        if (!CommonUtil.isNumeric(abstractInputView.getSubmitText())) {
                            Toast.makeText(CustomerDetailCreateCustomerProjectActivity.this,
                                    getString(R.string.please_tip_rightful, abstractInputView.getItemTitleText()),
                                    Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The submitted pair is the view's submit ID and submit text, not its displayed text. For
     * select views these differ, for example key versus label.
     */
    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView abstractInputView) {
        DeviceFidleInfo.FieldInfo fieldInfo = new DeviceFidleInfo.FieldInfo();
        fieldInfo.setKey(abstractInputView.getSubmitID());
        fieldInfo.setValue(abstractInputView.getSubmitText());
        return fieldInfo;
    }

    /**
     * Compresses with Luban's third gear under a timestamp file name. On success the compressed
     * file is rotated if needed, added to imagePaths and uploaded. On error uploading is cleared
     * so another pick is possible.
     */
    private void compressImage(File imageFile) {
        Luban.get(this)
                .load(imageFile)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        rotateImage(file);
                        imagePaths.add(file.getAbsolutePath());
                        uploadImages(imagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploading = false;
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }


    /**
     * A rotation failure is only logged, and the caller goes on with the file unchanged.
     */
    private void rotateImage(File imageFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads local paths with fileType 1 and type 600, plus the organization, service and user
     * IDs. The parameter shadows the field, and callers pass the field itself, so onFinished
     * empties the shared list and clears uploading after success or failure.
     */
    private void uploadImages(ArrayList<String> imagePaths) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils mFileUploadUtils = new FileUploadUtils();
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("organizationId", getPreferences().getOrganizationId());
        mMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        mMap.put("userId", getPreferences().getUserId());
        mMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        mMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEditMode) {
            mMap.put("correlationId", "");
        } else {
            mMap.put("correlationId", "");
        }
        mMap.put("fileType", 1);
        mMap.put("type", 600);
        mFileUploadUtils.upload(imagePaths, mMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                imagePaths.clear();
                uploading = false;

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseBeanMain = gson.fromJson(result,
                                    BaseUploadFilesBean.class);
                            // Only the first type 12 view whose view ID equals selectedImageIndex
                            // receives the uploaded images, so the results go to the field that
                            // was clicked.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (allViews.get(i).getFiledType() == 12) {
                                    final SelectImageViewNew imageView = (SelectImageViewNew) allViews.get(i);
                                    if (imageView != null && imageView.getViewID() == selectedImageIndex) {
                                        bindUploadedImages(baseBeanMain, imageView);
                                        break;
                                    }

                                }
                            }

                        } else {
                            imagePaths.clear();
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
     * Collects paths until the first item whose result is not 0. That item's message is shown, and
     * the paths gathered before it are kept. The new paths are appended to the view's current
     * images, and the combined list's JSON becomes both its value and its submit text.
     */
    private void bindUploadedImages(BaseUploadFilesBean mBaseBeanMain,
                                    SelectImageViewNew imageView) {
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < mBaseBeanMain.getResultValue().size(); i++) {
            if (mBaseBeanMain.getResultValue().get(i).getResult() != 0) {
                showToast(mBaseBeanMain.getResultValue().get(i).getMessage());
                break;
            }
            imageUrls.add(mBaseBeanMain.getResultValue().get(i)
                    .getFilePath());
            if (!TextUtils.isEmpty(mBaseBeanMain
                    .getResultValue().get(i).getTipsMsg())) {
                showToast(mBaseBeanMain.getResultValue().get(i)
                        .getTipsMsg());
            }
        }
        List<String> originalImages = imageView.getSelectImageList();
        List<String> newImages = new ArrayList<>();
        newImages.addAll(originalImages);
        newImages.addAll(imageUrls);
        imageView.updateImages(newImages);
        imageView.setValue(new Gson().toJson(newImages));
        imageView.setSubmitText(new Gson().toJson(newImages));
    }

    /**
     * Uploads with fileType 0 and type 600. Each returned URL is paired by index with
     * selectedFiles for its display name, so the two lists must stay aligned. Stopping at the
     * first failed item keeps a prefix of both.
     */
    private void uploadFiles(ArrayList<String> files) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils mFileUploadUtils = new FileUploadUtils();
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("organizationId", getPreferences().getOrganizationId());
        mMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        mMap.put("userId", getPreferences().getUserId());
        mMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        mMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEditMode) {
            mMap.put("correlationId", "");
        } else {
            mMap.put("correlationId", "");
        }
        mMap.put("fileType", 0);
        mMap.put("type", 600);
        mFileUploadUtils.upload(files, mMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                            BaseUploadFilesBean baseBeanMain = gson.fromJson(result,
                                    BaseUploadFilesBean.class);
                            List<String> fileUrList = new ArrayList<>();
                            for (int i = 0; i < baseBeanMain.getResultValue().size(); i++) {
                                if (baseBeanMain.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseBeanMain.getResultValue().get(i).getMessage());
                                    break;
                                }
                                fileUrList.add(baseBeanMain.getResultValue().get(i)
                                        .getFilePath());
                                if (!TextUtils.isEmpty(baseBeanMain
                                        .getResultValue().get(i).getTipsMsg())) {
                                    showToast(baseBeanMain.getResultValue().get(i)
                                            .getTipsMsg());
                                }
                            }
                            // Creates the field's list on first use, so a field without a stored
                            // value can still take uploads.
                            if (fileValues.get(currentFileFieldId) == null) {
                                fileValues.put(currentFileFieldId, new ArrayList<>());
                            }
                            for (int i = 0; i < fileUrList.size(); i++) {
                                CeShiBean ceShiModel = new CeShiBean();
                                ceShiModel.setName(FileUtils.getFileName(selectedFiles.get(i)));
                                ceShiModel.setUrl(fileUrList.get(i));
                                fileValues.get(currentFileFieldId).add(ceShiModel);
                            }
                            // The view whose submit ID matches currentFileFieldId and whose type
                            // is 51 gets the whole accumulated list and its JSON submit text.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFileFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileViewNew imageView = (SelectFileViewNew) allViews.get(i);
                                    if (imageView != null && imageView.getSubmitID().equals(currentFileFieldId)) {
                                        imageView.updateImages(fileValues.get(currentFileFieldId));
                                        imageView.setSubmitText(new Gson().toJson(fileValues.get(currentFileFieldId)));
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
                    // Cleared after any response body, whether it succeeded, was rejected or
                    // failed to parse.
                    selectedFiles.clear();
                }
            }
        });
    }

    /**
     * The picked date is written as both text and submit text in yyyy-MM-dd. When the current text
     * does not parse, for example while empty, the ParseException is only logged and the picker
     * opens on its own default date.
     */
    private void showDatePicker(final SelectItemViewNew view) {
        DatePickerDialog m = new DatePickerDialog(mContext);
        m.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                view.setSelectedText(dateFormat.format(date));
                view.setSubmitText(dateFormat.format(date));
            }
        });
        m.setDisplayText(true, getString(R.string.clear));
        try {
            Date date = dateFormat.parse(view.getSelectedText());
            m.setDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        m.show();

    }


    /**
     * Copies the picked province, city, district and semantic description into districtInfo, which
     * the district picker then receives. Returns early when there is no result or no address
     * component.
     */
    private void applyGeoResult(MapGeoResultInfo geoResult) {
        if (geoResult == null || geoResult.getAddressDetail() == null) {
            return;
        }
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
        districtInfo.setCity(geoResult.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResult.getSematicDescription());
    }

}
