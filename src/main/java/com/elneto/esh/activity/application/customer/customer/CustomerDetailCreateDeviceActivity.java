/*
 * Builds a product-record creation form at runtime from field definitions fetched for the
 * customer, then posts the collected values. initData calls loadDeviceFields, whose response fills
 * fileItems; buildFields then hands each definition to a builder chosen by filedType. Each builder
 * configures a view, registers it in allViews (and in inputViews or selectViews for cross-filling)
 * and attaches it to mLlDeviceFileForm when the field is shown. Pickers return through
 * onActivityResult, which fills the tapped field and copies related contact, address, area and
 * coordinate values. Photos and files upload first and are kept as JSON URL lists;
 * collectSubmitInfo validates allViews in order and submitDevice posts the result.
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

import butterknife.BindView;
import butterknife.OnClick;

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
 * The bound layout supplies only the form container, the title bar and the create button; every
 * field row is added to the container by the builders below.
 */
public class CustomerDetailCreateDeviceActivity extends BaseAnnotationActivity {

    @BindView(R.id.ll_device_file_form)
    LinearLayout mLlDeviceFileForm;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn_create)
    Button btn_create;

    private String projectId;//项目档案id
    private boolean isEdit;//是否是编辑档案
    private String customerId;//客户id
    /**
     * onActivityResult routes picker results by these request codes, so they must stay distinct
     * from the literal codes it also matches: 1001, 1002, 1006, 2000, 4659, 8192, 61680 and 61682.
     */
    private final int requestCodeServiceNet = 1004;
    private ServiceNetInfo serviceNetInfo;
    /**
     * Dial code treated as domestic. When dialCode equals it, the district picker opens, areas are
     * copied from customer and map results, and type-34 numbers are checked with isMobile. Any
     * other code, including null in the phone check, gives the foreign-area hint and the
     * digits-and-dashes check instead.
     */
    private String defaultDial = "+86";
    /**
     * Set from a picked customer, falling back to defaultDial, or from the key of a type-32 field.
     * It stays null until one of these runs, and while null the district picker refuses to open.
     */
    private String dialCode;
    private int requestCodeProject = 10005;

    /**
     * Copy of the tapped image view's current picture list, refreshed on each icon tap; it is used
     * only to work out how many more pictures may be added.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Example: with 4 allowed and 1 picture already in the field, remainingImageCount gives 3.
     * That value gates the photo dialog and is passed as the album limit.
     */
    private final int maxImageCount = 4;
    private RxPermissions rxPermissions;
    /**
     * Contact returned by the contact picker (request 1006). It is passed back to that picker as
     * the current choice the next time it opens.
     */
    private ContractsInfo.ResultValueEntity contractInfo;
    /**
     * Address result shared by the map picker, the InstallationAddress text listener and
     * fillDistrictFromText. Its location is cleared whenever the coordinates are reset.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Current district, passed to the district picker as its preselection. It is filled from that
     * picker, from a map result or from stored area text split on dashes.
     */
    private DistrictInfo districtInfo;
    private final int requestCodeAddress = 1007;
    private final int requestCodeDistrict = 1008;
    /**
     * Views of special field types, left null when the field list has none of that type.
     * onActivityResult checks most of them for null; the unchecked ones are reached only after
     * their own view started the picker.
     */
    private SelectItemViewNew customerItem;
    private SelectItemViewNew contactItem;
    private SelectItemViewNew contactIdItem;
    private SelectItemViewNew districtItem;
    private SelectItemViewNew serviceNetItem;
    private SelectItemViewNew latitudeItem;
    private SelectItemViewNew longitudeItem;
    private SelectItemViewNew maintainStaffItem;
    private SelectItemViewNew productItem;
    private SelectItemViewNew projectItem;
    /**
     * The type-15 QR input; results of request 61680, started by startQrScan, fill it.
     */
    private ItemInputViewNew scanInput;
    /**
     * The type-26 telephone input. In edit mode it starts disabled, and its right icon toggles it.
     */
    private ItemInputViewNew toggleInput;
    /**
     * Flipped by each tap on the telephone edit icon. validateView requires a telephone value only
     * while this is true.
     */
    private boolean editToggled;
    /**
     * While true, a text change in InstallationAddress clears latitude, longitude and the stored
     * location. Pickers that supply coordinates set it false, so the next text change keeps them;
     * the listener then sets it back to true.
     */
    private boolean suppressGeoReset = true;

    /**
     * Used for the date picker text and for warranty start parsing and end formatting. A start
     * date written in another pattern fails to parse and leaves the end date unchanged.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Name of the file the camera writes to. openCamera sets it, and the 8192 result rebuilds the
     * same path under Constants.picturesDirectory, so it must not change in between.
     */
    private String photoFileName;
    /**
     * View ID of the image view whose icon was clicked. uploadPhotos compares it with the view IDs
     * of the image views in allViews.
     */
    private int selectedImageIndex;
    /**
     * Set when the camera or album is launched. It is cleared on cancel, on compression failure,
     * or when uploadPhotos finishes; while set, both photo-dialog choices only show a retry toast.
     */
    private boolean uploading = false;

    /**
     * Local paths waiting for uploadPhotos. Album results and compressed camera photos append to
     * it, and the upload's onFinished empties it.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * Field definitions from the server. The index each builder receives, and the view ID it sets,
     * is the field's position in this list.
     */
    private List<DeviceFileItemInfo> fileItems = new ArrayList<>();
    /**
     * Registries of built views. allViews drives validation and the submitted field list in
     * insertion order. inputViews and selectViews are searched by submit ID when picks fill
     * Telephone, InstallationAddress, Area or WarrantyEnd.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * One reference shared by the photo, single-select and multi-select dialogs; dismissDialog
     * closes and clears whichever is showing.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * -1 means no row has been tapped in the single-select dialog. It is reset after confirm or
     * cancel, so a tap in one field's dialog cannot carry over to another field.
     */
    private int selectedOptionIndex = -1;
    /**
     * Example: with 8 allowed and 5 files attached, the icon tap computes 3 and opens the chooser;
     * with 8 attached it computes 0 and shows the over-limit toast.
     */
    private int maxFileCount = 8;//最多上传几个文件
    private ArrayList<String> selectedFilePaths = new ArrayList<>();//选择的文件路径
    /**
     * Also serves as the textValues key when a type-52 scan returns. It is set just before the
     * chooser or scanner opens and read when the result arrives.
     */
    private String selectedFileId;//选择的文件控件id
    private Map<String, String> textValues = new HashMap<>();//文本输入
    /**
     * Lists are keyed by field ID. Each list is written as JSON into the matching file view's
     * submit text.
     */
    private Map<String, ArrayList<CeShiBean>> fileSelections = new HashMap<>();//文件

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail_create_device;
    }

    @Override
    public void initData() {
        // Every permission request in this screen goes through this instance. The form is built
        // only after loadDeviceFields receives the field list.
        rxPermissions = new RxPermissions(this);
        // The request URL uses customerId, which initView reads from the intent.
        loadDeviceFields();
    }

    private final int requestCodeMaintain = 1003;

    private MaintainEmployee maintainEmployee;

    @Override
    public void initView() {

        projectId = getIntent().getStringExtra("projectId");
        // customerId can be replaced later by a customer pick (request 1001). isEdit makes the
        // builders prefill each view from the field's stored value.
        customerId = getIntent().getStringExtra("customerId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Closing from the title bar starts MainActivity; it does not just finish this screen.
        tl.setCloseVisible(true).setTitle("新建产品档案").setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same code startQrScan uses, so the matching branch below fills the type-15 QR input.
        int REQUEST_CAMERA_CODE = 61680;
        // A cancelled camera or album releases the photo dialog for the next pick.
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            uploading = false;
        }
        // Every other branch requires RESULT_OK, so a cancelled picker changes nothing else.
        if (requestCode == requestCodeServiceNet && resultCode == RESULT_OK) {
            // Kept so the service net picker opens on this net next time.
            serviceNetInfo = data.getParcelableExtra("Data");
            if (serviceNetInfo != null) {
                serviceNetItem.setSelectedText(serviceNetInfo.getName());
                serviceNetItem.setSubmitText(serviceNetInfo.getID());
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            KeyValueBean.ObjArrayEntity entry = data.getParcelableExtra("Data");
            if (entry != null) {
                productItem.setSelectedText(entry.getValue());
                productItem.setSubmitText(entry.getKey());
                // Kept so the product picker opens with this key preselected next time.
                productEntry = entry;
            }
        } else if (requestCode == requestCodeDistrict && resultCode == RESULT_OK) {
            // districtInfo goes back to the district picker as its preselection. The returned text
            // is used both as the shown and the submitted value.
            districtInfo = data.getParcelableExtra("districtInfoFlag");

            String info = data.getStringExtra("Data");
            if (districtItem != null) {
                districtItem.setSelectedText(info);
                districtItem.setSubmitText(info);
            }
            // A new district makes coordinates from an earlier address pick stale, so latitude,
            // longitude and the stored location are all cleared.
            if (latitudeItem != null) {
                latitudeItem.setSubmitText("");
            }
            if (longitudeItem != null) {
                longitudeItem.setSubmitText("");
            }
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                CustomerInfo.CustomerMessage entity = data.getParcelableExtra("Data");
                // The picked customer replaces customerId, which the contact and project pickers
                // and the submitted record use.
                customerId = entity.getID();
                dialCode = entity.getDial();
                // A customer without a dial code is treated as domestic: an empty code becomes
                // defaultDial, so the Area handling below copies the customer's area.
                if (TextUtils.isEmpty(dialCode)) {
                    dialCode = defaultDial;
                }
                customerItem.setSelectedText(entity.getName());
                customerItem.setSubmitText(entity.getID());
                // Cleared before the address input changes below, so the text listener keeps the
                // coordinates set here.
                suppressGeoReset = false;
                if (latitudeItem != null) {
                    latitudeItem.setSubmitText(entity.getLatitude());
                }
                if (longitudeItem != null) {
                    longitudeItem.setSubmitText(entity.getLongitude());
                }
                // A project chosen earlier belonged to the previous customer, so the project is
                // cleared.
                if (projectItem != null) {
                    projectItem.setSubmitText("");
                    projectItem.setSelectedText("");
                }

                for (int i = 0; i < inputViews.size(); i++) {
                    ItemInputViewNew view = inputViews.get(i);
                    if ("Telephone".equals(view.getSubmitID())) {
                        if (!TextUtils.isEmpty(entity.getDial())) {
                            // The dial prefix is shown with two trailing spaces as separation from
                            // the number.
                            view.setDialText(entity.getDial() + "  ");
                        } else {
                            view.setDialText(dialCode + "  ");
                        }
                        view.setInputText(entity.getTelephone());
                    } else if ("InstallationAddress".equals(view.getSubmitID())) {
                        view.setInputText(entity.getAddress());
                    }
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    SelectItemViewNew view = selectViews.get(i);
                    if ("Area".equals(view.getSubmitID())) {
                        // Domestic customers have their area copied in, and the hint depends on
                        // whether the field is required. Foreign ones get the area cleared and the
                        // foreign-area hint, which matches the district picker's refusal to open
                        // for a foreign code.
                        if (TextUtils.isEmpty(dialCode) || dialCode.equals(defaultDial)) {
                            if (view.isRequired()) {
                                view.setSelectedHintText(getString(R.string.unchoiced) + "(必填)");
                            } else {
                                view.setSelectedHintText(getString(R.string.unchoiced));
                            }
                            view.setSelectedText(entity.getArea());
                            view.setSubmitText(entity.getArea());
                        } else {
                            view.setSelectedHintText(getString(R.string.area_foreign));
                            view.setSelectedText("");
                            view.setSubmitText("");
                        }
                    }
                    // Fills the contact name and ID views from the customer's contact. It sits
                    // inside the loop, so it runs once per select view and not at all when
                    // selectViews is empty.
                    setContactFields(entity.getContactID(), entity.getContact());
                }
            }
        } else if (requestCode == requestCodeMaintain && resultCode == RESULT_OK) {
            //获取选择的维保员详情
            maintainEmployee = data.getParcelableExtra("Data");
            // The chosen staff member is also kept so the staff picker opens on them next time.
            if (maintainEmployee != null) {
                if (maintainStaffItem != null) {
                    maintainStaffItem.setSubmitText(maintainEmployee.getID());
                    maintainStaffItem.setSelectedText(maintainEmployee.getName());
                }
            }
        } else if (requestCode == requestCodeProject && resultCode == RESULT_OK) {
            // A project supplies location, contact, area, address and telephone together,
            // overwriting what an earlier customer pick wrote to these views.
            if (data != null) {
                CustomerProject project = data.getParcelableExtra("Data");
                if (project != null) {
                    projectItem.setSelectedText(project.getProjectName());
                    projectItem.setSubmitText(project.getID());
                }
                suppressGeoReset = false;
                if (latitudeItem != null) {
                    latitudeItem.setSubmitText(project.getLatitude());
                }
                if (longitudeItem != null) {
                    longitudeItem.setSubmitText(project.getLongitude());
                }
                if (contactIdItem != null) {
                    contactIdItem.setSubmitText(project.getContactID());
                }
                if (contactItem != null) {
                    contactItem.setSelectedText(project.getContact());
                    contactItem.setSubmitText(project.getContact());
                }
                if (districtItem != null) {
                    districtItem.setSelectedText(project.getArea());
                    districtItem.setSubmitText(project.getArea());
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    ItemInputViewNew view = inputViews.get(i);
                    if ("InstallationAddress".equals(view.getSubmitID())) {
                        view.setInputText(project.getAddress());
                        view.setSubmitText(project.getAddress());
                    } else if ("Telephone".equals(view.getSubmitID())) {
                        view.setInputText(project.getTelephone());
                        view.setSubmitText(project.getTelephone());
                    }
                }
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            if (data != null) {
                // setContactFields stores the contact's ID and name in the two contact views, and
                // fillFromContract copies its area, telephone and address.
                contractInfo = data.getParcelableExtra("Data");
                suppressGeoReset = false;
                if (latitudeItem != null) {
                    latitudeItem.setSubmitText(contractInfo.getLatitude());
                }
                if (longitudeItem != null) {
                    longitudeItem.setSubmitText(contractInfo.getLongitude());
                }
                if (contractInfo != null) {
                    setContactFields(contractInfo.getID(), contractInfo.getName());
                    fillFromContract();
                }
            }
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The scan result becomes both the shown and the submitted text, with the cursor
                // placed after its last character.
                String result = data.getStringExtra("result");
                scanInput.setInputText(result);
                scanInput.setSelection(result.length());
                scanInput.setSubmitText(result);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // The camera wrote to the file named by photoFileName. compressFile queues and uploads
            // the compressed copy from its success callback.
            File file = new File(Constants.picturesDirectory, photoFileName);
            hideLoadingDialog();
            compressFile(file);
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (data != null) {
                // Each picture is queued by path and passed to rotateImageIfNeeded before the
                // whole queue uploads. A rotation failure is only logged, and the picture still
                // uploads.
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                if (images != null) {
                    for (int index = 0; index < images.size(); index++) {
                        Image photo = images.get(index);
                        selectedImagePaths.add(photo.path);
                        try {
                            BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(index).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    showLoadingDialog();
                    uploadPhotos(selectedImagePaths);
                }
            }

        } else if (requestCode == requestCodeAddress && resultCode == RESULT_OK) {
            // fillDistrictFromGeo reads the address detail, which is why it runs only when that
            // detail exists.
            geoResult = data.getParcelableExtra("Data");
            if (geoResult != null) {
                if (geoResult.getAddressDetail() != null) {
                    fillDistrictFromGeo(geoResult);
                }
                suppressGeoReset = false;
                if (geoResult.getLocation() != null) {
                    if (latitudeItem != null) {
                        latitudeItem.setSubmitText(geoResult.getLocation().latitude + "");
                    }
                    if (longitudeItem != null) {
                        longitudeItem.setSubmitText(geoResult.getLocation().longitude + "");
                    }
                }

                // Runs only for a domestic or unset dial code; for a foreign code the area view is
                // left as it was. A component with countryCode 0 gives province-city-district, for
                // example A, B and C give A-B-C; any other result clears the area.
                if (TextUtils.isEmpty(dialCode) || defaultDial.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent component = geoResult.getAddressDetail();
                    if (component != null && component.countryCode == 0) {
                        String area = component.province + "-" + component.city + "-" + component.district;
                        if (districtItem != null) {
                            districtItem.setSelectedText(area);
                            districtItem.setSubmitText(area);
                        }
                    } else {
                        if (districtItem != null) {
                            districtItem.setSelectedText("");
                            districtItem.setSubmitText("");
                        }
                    }
                }
                // With countryCode 0 the address is the semantic description alone. With another
                // component it is prefixed by province, city and district separated by spaces.
                // Without a component it is again the description alone.
                for (int i = 0; i < inputViews.size(); i++) {
                    ItemInputViewNew view = inputViews.get(i);
                    if ("InstallationAddress".equals(view.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent component = geoResult.getAddressDetail();
                        if (component != null && component.countryCode == 0) {
                            view.setInputText(geoResult.getSematicDescription());
                        } else if (component != null) {
                            view.setInputText(component.province + " " + component.city + " " + component.district + " " + geoResult.getSematicDescription());
                        } else {
                            view.setInputText(geoResult.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // Request 61682 comes from a type-52 scan field, whose ID was stored in selectedFileId
            // before the scanner opened. An empty result changes nothing.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                textValues.remove(selectedFileId);
                textValues.put(selectedFileId, result);

                for (int i = 0; i < allViews.size(); i++) {
                    //扫码文本框控件
                    if (selectedFileId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew view = (ItemInputViewNew) allViews.get(i);
                        if (view == null) {
                            continue;
                        }
                        if (view.getSubmitID().equals(selectedFileId)) {
                            view.setInputText(textValues.get(selectedFileId));
                            view.setSubmitText(textValues.get(selectedFileId));
                            view.setSelection(textValues.get(selectedFileId).length());
                        }
                    }
                }

            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            // Size limit: bytes / 1,048,576 must not exceed 8. For example, 9,437,184 bytes gives
            // 9.0 and is rejected, while exactly 8,388,608 bytes gives 8.0 and passes. The path is
            // checked before the size.
            String path = FileHelper.getPath(this, uri);
            // A Uri that yields no file path ends the handling with no message.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File uriToFile = new File(path);
            //限文件大小
            float kb = 1024f;
            float mb = kb * kb;
            float fileSize = (float) uriToFile.length() / mb;
            if (fileSize > 8) {
                showToast("请选择8M以内的文件");
                return;//文件大于8M，进行拦截
            }
            if (!TextUtils.isEmpty(path)) {
                // Each pick uploads a single file. The list is rebuilt so that the names
                // uploadScanFiles gives its results come from this one path.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths == null || selectedFilePaths.size() == 0) {
                    return;
                }
                uploadScanFiles(selectedFilePaths);

            }
        }
    }

    /**
     * Uploads picked files with fileType 0, while photos use 1. Each returned URL is appended as a
     * CeShiBean, named after its local file, to the list for selectedFileId, and the file view is
     * refreshed from that list. Items stop at the first one with a non-zero Result. A list is
     * created for selectedFileId when fileSelections holds none yet.
     */
    private void uploadScanFiles(final ArrayList<String> filePaths) {

        // onFinished closes the loading dialog whether the upload succeeds or fails.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils uploadUtils = new FileUploadUtils();
        //表单内容，用于向服务器传递参数。
        Map<String, Object> keyValues = new HashMap<>();
        // Organization, space, user and network values come from stored preferences. correlationId
        // is an empty string in both edit and create modes.
        keyValues.put("organizationId", getPreferences().getOrganizationId());
        keyValues.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        keyValues.put("userId", getPreferences().getUserId());
        keyValues.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        keyValues.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            keyValues.put("correlationId", "");//自定义字段的唯一标识
        } else {
            keyValues.put("correlationId", "");//自定义字段的唯一标识
        }
        keyValues.put("fileType", 0);
        keyValues.put("type", 590);
        uploadUtils.upload(filePaths, keyValues, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        // A top-level ResultCode other than 0 shows the server's ErrorMsg and
                        // attaches no file.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> fileUrls = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    fileUrls.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }

                                }
                            }

                            // URL i is named after selectedFilePaths.get(i), so names follow
                            // upload order. For example, if the first item succeeds and the second
                            // fails, one entry is added, named after the first path.
                            for (int i = 0; i < fileUrls.size(); i++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                ceShiBean.setName(FileUtils.getFileName(selectedFilePaths.get(i)));
                                ceShiBean.setUrl(fileUrls.get(i));

                                if (fileSelections.get(selectedFileId) == null) {
                                    fileSelections.put(selectedFileId, new ArrayList<CeShiBean>());
                                }
                                fileSelections.get(selectedFileId).add(ceShiBean);
                            }
                            //选择文件
                            for (int i = 0; i < allViews.size(); i++) {

                                //选择文件类型的控件
                                if (selectedFileId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    //文件控件
                                    SelectFileViewNew fileView = (SelectFileViewNew) allViews.get(i);
                                    if (fileView == null) {
                                        continue;
                                    }
                                    if (fileView.getSubmitID().equals(selectedFileId)) {

                                        fileView.updateImages(fileSelections.get(selectedFileId));

                                        // The submit text is the field's whole list as a JSON
                                        // array with one object per file, not just the new upload.
                                        fileView.setSubmitText(new Gson().toJson(fileSelections.get(selectedFileId)));//保存json格式
                                    }
                                }
                            }

                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failed));
                    }
                    // Cleared after any non-null response, whether it succeeded or not.
                    selectedFilePaths.clear();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Only a toast is shown here; onFinished still closes the loading dialog.
                super.onError(throwable, isOnCallback);
                if (throwable != null) {
                    showToast(getString(R.string.upload_failed));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes any dialog still showing so that it does not outlive the destroyed activity's
        // window.
        super.onDestroy();
        dismissDialog();
    }

    @OnClick({R.id.btn_create})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_create) {
            // collectSubmitInfo returns null after showing a toast for the first invalid field; in
            // that case nothing is sent.
            DeviceFidleInfo submitInfo = collectSubmitInfo();
            if (submitInfo == null) {
                return;
            }
            submitDevice(submitInfo);
        }
    }

    private void loadDeviceFields() {
        // The customer ID is appended straight after the URL constant, followed by the space and
        // user IDs as query parameters. A null customerId is appended as the text null.
        String url = ConstantValue.getCustomerProductFieldsByCustomerUrl + customerId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // ResultCode 0 and isSuccess must both hold before the form is built. Any
                    // exception while parsing or building, including a null field list, ends in
                    // the generic error toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        BaseResponse<DeviceFileInfoResult> baseResponse = gson.fromJson(result, new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                        }.getType());
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            List<DeviceFileItemInfo> fields = baseResponse.getResultValue().getFields();
                            fileItems.addAll(fields);
                            buildFields();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    showErrToast();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void requestCameraPermission() {
        // requestEach emits one result per permission. The camera opens on the CAMERA grant, while
        // a denied storage permission shows the toast without stopping the camera.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (!permission.granted) {
                    Toast.makeText(CustomerDetailCreateDeviceActivity.this, getString(R.string.need_permission_camera_store), Toast.LENGTH_SHORT).show();
                } else {
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                }
            }
        });
    }

    //动态添加文件选择器
    private void addFileField(final int index) {
        // Builds a type-51 file field. Its submit text is a JSON array of attached files,
        // prefilled from the stored value and extended by uploads.
        final SelectFileViewNew selectFileView = new SelectFileViewNew(CustomerDetailCreateDeviceActivity.this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));

        selectFileView.setOnItemIconClickListener(new SelectFileViewNew.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                // Storage permission is requested on every icon tap. The chooser opens only after
                // the grant, and only while the field has room under maxFileCount.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                //记录当前操作项
                                selectedFileId = fileItems.get(index).getID();

                                // The field ID stored just above lets the 4659 result and
                                // uploadScanFiles attach the picked file to this field.
                                int maxCount = 0;
                                if (fileSelections.get(selectedFileId) == null) {
                                    maxCount = maxFileCount - 0;
                                } else {
                                    maxCount = maxFileCount - fileSelections.get(selectedFileId).size();
                                }
                                if (maxCount <= 0) {
                                    showToast("已超出最多上传数量");
                                    return;
                                }

                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Request 4659 routes the picked file to the size check and upload
                                // in onActivityResult.
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                            }
                        }
                    }
                });
            }
        });

        selectFileView.setOnImageListChangeListener(new SelectFileViewNew.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> selectList) {
                // Replaces the stored list in place with the view's list. This needs a list
                // already stored under this ID, which exists once the field was prefilled or a
                // file was uploaded.
                fileSelections.get(fileItems.get(index).getID()).clear();
                fileSelections.get(fileItems.get(index).getID()).addAll(selectList);

                selectFileView.setSubmitText(new Gson().toJson(selectList));//保存json格式
            }
        });

        selectFileView.setItemText(fileItems.get(index).getName());
        selectFileView.setItemTitleText(fileItems.get(index).getName());
        // The view ID is the field's index in fileItems.
        selectFileView.setViewID(index);

        String value = fileItems.get(index).getValue();

        if (!TextUtils.isEmpty(value)) {
            // The stored value is decoded twice: first into SelectValue, then its value string
            // into the list of files.
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {

                ArrayList<CeShiBean> _files = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (_files != null) {
                    fileSelections.put(fileItems.get(index).getID(), _files);
                    //回显文件
                    selectFileView.updateImages(fileSelections.get(fileItems.get(index).getID()));

                    selectFileView.setSubmitText(new Gson().toJson(fileSelections.get(fileItems.get(index).getID())));//保存json格式
                }

            } else {
                //没有值时放入一个空的list，提交内容为[]
                fileSelections.put(fileItems.get(index).getID(), new ArrayList<CeShiBean>());

                selectFileView.setSubmitText(new Gson().toJson(fileSelections.get(fileItems.get(index).getID())));//保存json格式
            }
        }
        // A required file field whose submit text is [] is rejected by validateView.
        selectFileView.setRequired(fileItems.get(index).isIsRequired());
        //为submit赋值
        selectFileView.setSubmitID(fileItems.get(index).getID());
        //添加直线分割线
        selectFileView.setShowBottomLine(true);
        //使用fileType区分文件图片类型
        selectFileView.setFiledType(fileItems.get(index).getFiledType());
        // Registered before the visibility check, so a hidden file field is still validated and
        // submitted.
        allViews.add(selectFileView);

        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(selectFileView);
        }
    }

    private void addImageField(final int index) {
        // Unlike file fields, an image field is registered only when shown, so a hidden image
        // field is neither validated nor submitted.
        final SelectImageViewNew selectImageView = new SelectImageViewNew(CustomerDetailCreateDeviceActivity.this);
        selectImageView.setOnItemIconClickListener((view, position) -> {
            // Records which image field the upload belongs to. index equals the view ID that
            // setupImageField sets, and uploadPhotos matches on it.
            selectedImageIndex = index;
            selectedImages.clear();
            selectedImages.addAll(selectImageView.getSelectImageList());
            // For example, with 4 pictures already in the field the count is 0, and only the limit
            // toast appears.
            if (remainingImageCount() > 0) {
                showPhotoDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.max_selection), Toast.LENGTH_SHORT).show();
            }
        });
        setupImageField(index, selectImageView);
        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(selectImageView);
            allViews.add(selectImageView);
        }
    }

    private void startQrScan() {
        int REQUEST_CAMERA_CODE = 61680;
        // The same code is matched in onActivityResult, which puts the scan into scanInput.
        startActivityForResult(new Intent(this, QrActivity.class), REQUEST_CAMERA_CODE);
    }

    //打开相机拍照
    private void openCamera() {
        //检查sd卡是否存在
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        // The file name is set before the storage check. Without mounted storage the method
        // returns without launching the camera, and uploading stays false.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            // The camera app writes to this Uri; the write-grant flag lets it write through the
            // Uri.
            Uri photoUri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, photoFileName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            // Set only after a successful launch; an exception is logged and leaves the photo
            // dialog usable.
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private SelectItemViewNew addSelectField(final int index) {
        // Generic select field used by buildFields for types 5, 6, 7, 9 and 10. A tap opens the
        // dialog for the field's type.
        final SelectItemViewNew selectItemView = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        setupSelectField(index, false, selectItemView);
        if (fileItems.get(index).getFiledType() == 16 && !TextUtils.isEmpty(dialCode) && !defaultDial.equals(dialCode)) {
            //filedType区域
            selectItemView.setSelectedHintText(getString(R.string.area_foreign));
        }
        selectItemView.setOnItemClickListener((view, position) -> {
            //关闭键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before any picker opens, so it does not cover the dialog.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            int filedType = fileItems.get(index).getFiledType();
            switch (filedType) {
                // Types 5, 6 and 9 share the single-select dialog, 7 opens the date picker and 10
                // the multi-select dialog. Any other type does nothing on tap.
                case 5:
                case 6:
                case 9:
                    showSingleSelectDialog(index, selectItemView);
                    break;
                case 7:
                    //时间控件
                    showDatePicker(selectItemView);
                    break;
                case 10:
                    //多选
                    showMultiSelectDialog(index, selectItemView);
                    break;
            }
        });
        // Hidden select fields are neither added to the form nor registered, so they are not
        // submitted.
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(selectItemView);
            selectViews.add(selectItemView);
            allViews.add(selectItemView);
        }
        return selectItemView;
    }

    private void addServiceNetField(int index) {
        // Opens the service net picker with the current net as preselection.
        serviceNetItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        serviceNetItem.setOnItemClickListener((view, position) -> {

            Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, requestCodeServiceNet);
        });
        setupSelectField(index, false, serviceNetItem);
        // In edit mode the stored key and name seed serviceNetInfo, so the picker first opens on
        // the saved net.
        if (isEdit) {
            //编辑时组装出对应的值

            String value = fileItems.get(index).getValue();

            CustomerField.SelectValueBean field = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (field != null) {
                if (serviceNetInfo == null) {
                    serviceNetInfo = new ServiceNetInfo();
                }
                serviceNetInfo.setID(field.getKey());
                serviceNetInfo.setName(field.getValue());
            }
        }
        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(serviceNetItem);
            selectViews.add(serviceNetItem);
            allViews.add(serviceNetItem);
        }
    }

    private void setDialFromField(int index) {
        // A type-32 field gets no view. Its key becomes dialCode and the prefix of every Telephone
        // input already built, so a Telephone field listed after it gets no prefix from here.
        String value = fileItems.get(index).getValue();
        CustomerField.SelectValueBean field = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
        // Gson returns null for a null or empty value, so nothing changes in that case.
        if (field != null) {
            dialCode = field.getKey();
            for (int i = 0; i < inputViews.size(); i++) {
                ItemInputViewNew view = inputViews.get(i);
                if ("Telephone".equals(view.getSubmitID())) {
                    view.setDialText(field.getKey() + "  ");
                }
            }
        }
    }

    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView view) {
        // Pairs the view's submit ID with its submit text; the shown text is not sent.
        DeviceFidleInfo.FieldInfo info = new DeviceFidleInfo.FieldInfo();
        info.setKey(view.getSubmitID());
        info.setValue(view.getSubmitText());
        return info;
    }

    private void addDistrictField(int index) {
        districtItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        // Needs a dial code first, and only the domestic code opens the district picker; a foreign
        // code shows the foreign-area toast.
        districtItem.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            } else {
                if (dialCode.equals(defaultDial)) {
                    Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(intent, requestCodeDistrict);
                } else {
                    Toast.makeText(mContext, getString(R.string.area_foreign), Toast.LENGTH_SHORT).show();
                }
            }
        });
        setupSelectField(index, false, districtItem);
        if (isEdit) {
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean field = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (field != null) {
                // Splits stored A-B-C area text to seed districtInfo and geoResult.
                fillDistrictFromText(field.getValue());
            }
        }
        // Also true while dialCode is still null, so the foreign hint shows unless a type-32 field
        // earlier in the list set the domestic code.
        if (!defaultDial.equals(dialCode)) {
            districtItem.setSelectedHintText(getString(R.string.area_foreign));
        }
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(districtItem);
        }
        // Registered even when hidden, so its value is still submitted.
        selectViews.add(districtItem);
        allViews.add(districtItem);
    }


    private void buildFields() {
        // Builds fields in list order, so position matters. dialCode is read by builders that run
        // after a type-32 field, yet that field prefixes only Telephone inputs built before it.
        // Types with no case get no view and are not submitted.
        for (int i = 0; i < fileItems.size(); i++) {
            int filedType = fileItems.get(i).getFiledType();
            switch (filedType) {
                // Text types: 1 and 34 are single-line, 2 and 35 multi-line, 3 whole numbers, 4
                // email and 8 decimals. setupTextField picks their length limits from these input
                // types.
                case 1:
                    addTextField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                    addTextField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    addTextField(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    addTextField(i, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5:
                    addSelectField(i);
                    break;
                case 6:
                    addSelectField(i);
                    break;
                case 7:
                    //时间
                    addSelectField(i);
                    break;
                case 8:
                    addTextField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9:
                    //下拉
                    addSelectField(i);
                    break;
                case 10:
                    //多选
                    addSelectField(i);
                    break;
                case 11:
                    // 客户
                    addCustomerField(i);
                    break;
                case 12:
                    //图片
                    addImageField(i);
                    break;
                case 14:
                    // 联系人
                    addContactField(i);
                    break;
                case 15:
                    // 二维码
                    addQrField(i);
                    break;
                case 16:
                    // 区域
                    addDistrictField(i);
                    break;
                case 26:
                    //手机号
                    addTelephoneField(i);
                    break;
                case 27:
                    //项目档案
                    addProjectField(i);//选择项目之后，需要对其他字段进行填充
                    break;
                case 28:
                    //产品
                    addProductField(i);
                    break;
                case 29:
                    //服务网点
                    addServiceNetField(i);
                    break;
                case 30:
                    //维保员
                    addMaintainField(i);
                    break;
                case 32:
                    //国际区号
                    setDialFromField(i);
                    break;
                case 34:
                    addTextField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    addTextField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 36:
                    //经度
                    addLongitudeField(i);
                    break;
                case 37:
                    // 纬度
                    addLatitudeField(i);
                    break;
                case 51:
                    //文件
                    addFileField(i);
                    break;
                case 52:
                    //扫码文本框
                    addScanTextField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
            }
        }

    }

    private void addContactField(final int index) {
        // Builds the visible contact name field together with a companion view whose submit ID is
        // ContactID. That companion is never added to the layout but is registered, so the
        // contact's ID is still submitted.
        contactItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        // The contact picker is scoped to customerId, so it refuses to open until a customer is
        // known.
        contactItem.setOnItemClickListener((view, position) -> {
            //需先选择客户
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(mContext, getString(R.string.no_select_customer), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlag, contractInfo);
                intent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                intent.setClass(mContext, ChooseContactActivity.class);
                // Request 1006 returns a contact whose name, ID, area, telephone and address fill
                // the form.
                startActivityForResult(intent, 1006);
            }
        });
        setupSelectField(index, false, contactItem);

        contactIdItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        String submitID = "ContactID";
        contactIdItem.setSubmitID(submitID);
        selectViews.add(contactIdItem);
        allViews.add(contactIdItem);

        // In edit mode the stored key goes to the ID view and the stored value to the name view.
        if (isEdit) {
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean selectValue = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (selectValue != null) {
                contactIdItem.setSelectedText(selectValue.getKey());
                contactIdItem.setSubmitText(selectValue.getKey());
                contactItem.setSubmitText(selectValue.getValue());
                contactItem.setSelectedText(selectValue.getValue());
            }
        }
        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(contactItem);
        }
        selectViews.add(contactItem);
        allViews.add(contactItem);
    }

    private int remainingImageCount() {
        return maxImageCount - selectedImages.size();
    }

    private DeviceFidleInfo collectSubmitInfo() {
        // Validates views in allViews order and stops at the first one that fails, so only that
        // field's toast appears. Otherwise each registered view becomes one key/value entry.
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        deviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        deviceFidleInfo.setUserID(getPreferences().getUserId());
        deviceFidleInfo.setCustomerID(customerId);
        List<DeviceFidleInfo.FieldInfo> fieldList = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView view = allViews.get(i);
            if (validateView(view)) {
                return null;
            }
            DeviceFidleInfo.FieldInfo unit = buildFieldInfo(view);
            fieldList.add(unit);
        }

        deviceFidleInfo.setCustomFields(fieldList);
        return deviceFidleInfo;
    }

    private String getSubmitUrl() {
        return ConstantValue.createCustomerProductUrl;
    }

    private void addProductField(int index) {
        // Opens the product picker, passing the current product key when there is one.
        productItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        productItem.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, ChooseProductActivity.class);
            if (productEntry != null) {
                intent.putExtra("productKeyFlag", productEntry.getKey());
            }
            startActivityForResult(intent, 1002);
        });
        setupSelectField(index, false, productItem);
        // In edit mode the stored key seeds productEntry, so the picker first opens on the saved
        // product.
        if (isEdit) {
            if (productEntry == null) {
                productEntry = new KeyValueBean.ObjArrayEntity();
            }
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean field = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (field != null) {
                productEntry.setKey(field.getKey());
            }
        }
        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(productItem);
            selectViews.add(productItem);
            allViews.add(productItem);
        }
    }

    private void addLongitudeField(int index) {
        // Has no click listener. Its submit text comes from customer, project, contact and map
        // picks, or the stored value in edit mode. Picking a district or typing an address clears
        // it.
        longitudeItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        setupSelectField(index, false, longitudeItem);
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeItem);
        }
        // Registered even when hidden, so the coordinate is submitted either way.
        selectViews.add(longitudeItem);
        allViews.add(longitudeItem);
    }

    private KeyValueBean.ObjArrayEntity productEntry;

    private void addTelephoneField(final int index) {
        // Type-26 telephone input. In edit mode it starts disabled showing a hint, and its right
        // icon switches between a disabled state and an enabled state with cleared text.
        toggleInput = new ItemInputViewNew(mContext);
        setupInputField(index, toggleInput);
        if (isEdit) {
            toggleInput.setShowRightView(true);
            toggleInput.setEnable(false);
            int iconRes = R.drawable.setting_edit;
            int hintColor = Color.parseColor("#333333");
            toggleInput.setRightImageSrc(iconRes);
            toggleInput.setInputHintText(getString(R.string.phone_num));
            toggleInput.setInputHintTextColor(hintColor);
            toggleInput.setOnRightViewClickListener(() -> {
                // The first tap enables input and clears the old number; the next disables it
                // again. validateView therefore requires a number only after an odd number of
                // taps.
                editToggled = !editToggled;
                if (toggleInput.isInputEnabled()) {
                    toggleInput.setEnable(false);
                    toggleInput.setInputHintText(getString(R.string.haed_phone_num));
                    toggleInput.setInputHintTextColor(hintColor);
                } else {
                    toggleInput.setInputHintText(getString(R.string.input_phone));
                    toggleInput.setInputHintTextColor(Color.parseColor("#999999"));
                    toggleInput.setInputText("");
                    toggleInput.setEnable(true);
                    toggleInput.setFocus(true);
                }
            });
        }
        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(toggleInput);
            inputViews.add(toggleInput);
            allViews.add(toggleInput);
        }
    }

    private void addLatitudeField(int index) {
        // Like longitude: filled by picks, cleared by district or address changes, and registered
        // even when hidden.
        latitudeItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        setupSelectField(index, false, latitudeItem);
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeItem);
        }
        selectViews.add(latitudeItem);
        allViews.add(latitudeItem);
    }

    private void addCustomerField(final int index) {
        customerItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        customerItem.setOnItemClickListener((view, position) -> {

            // The picker opens only when the stored value has an empty key; a stored key shows the
            // cannot-edit toast. A null or empty stored value makes the tap do nothing.
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean field = new Gson().fromJson(value, CustomerField.SelectValueBean.class);

            if (field != null) {
                if (TextUtils.isEmpty(field.getKey())) {//对应的是customer key字段，为空允许修改
                    Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, ChooseCustomerActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    showToast("客户不能编辑");
                }
            }
        });
        setupSelectField(index, false, customerItem);
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(customerItem);
            selectViews.add(customerItem);
            allViews.add(customerItem);
        }
    }

    private void addQrField(int index) {
        // Type-15 input with a scan icon on the right; the typed or scanned text is what gets
        // submitted.
        scanInput = new ItemInputViewNew(mContext);
        scanInput.setShowRightView(true);
        scanInput.setRightImageSrc(R.drawable.scan_b);
        setupInputField(index, scanInput);
        scanInput.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                // The scanner starts on the CAMERA grant, and its 61680 result fills this input.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(CustomerDetailCreateDeviceActivity.this, getString(R.string.need_permission_camera_store), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                startQrScan();
                            }
                        }
                    }
                });
            }
        });
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(scanInput);
            inputViews.add(scanInput);
            allViews.add(scanInput);
        }
    }

    private void submitDevice(DeviceFidleInfo deviceFidleInfo) {
        // The button stays unclickable until onFinished, so a second tap cannot send the record
        // twice while a request is in flight.
        showLoadingDialog();
        btn_create.setClickable(false);
        String url = getSubmitUrl();
        String submitData = new Gson().toJson(deviceFidleInfo);
        HttpRequestUtils.httpPostJson(url, submitData, new HttpCommonCallBackListener() {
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
                // On success a DeviceFileChanged flag is stored in preferences and the screen
                // finishes. Otherwise the server message is shown and the form stays as it was.
                BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                if (response.isSuccess()) {
                    Toast.makeText(mContext, getString(R.string.add_success), Toast.LENGTH_SHORT).show();
                    getPreferences().setBoolean("DeviceFileChanged", true);
                    finish();
                } else {
                    Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void fillFromContract() {
        // Copies the contact's area, telephone and address into the Area, Telephone and
        // InstallationAddress views. Unlike a customer pick, the area is copied whatever the dial
        // code.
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

    private void addScanTextField(final int index, int inputType, boolean multiline) {
        // Type-52 text input whose right icon opens the scanner with request 61682. It is
        // registered before the visibility check, so it is submitted even when hidden.
        final ItemInputViewNew itemInputView = new ItemInputViewNew(mContext);
        itemInputView.setItemTitleText(fileItems.get(index).getName());

        itemInputView.setInput(true);

        itemInputView.setShowRightView(true);

        String value = fileItems.get(index).getValue();

        // The stored value is JSON whose value member holds the text. That text is kept in
        // textValues under the field ID and shown in the input.
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                textValues.put(fileItems.get(index).getID(), selectValue.getValue());
                itemInputView.setInputText(textValues.get(fileItems.get(index).getID()));
            }
        }

        itemInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.need_permission_camera_store), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {

                                // selectedFileId is shared with the file fields; it tells the
                                // 61682 result which scan input to fill.
                                selectedFileId = fileItems.get(index).getID();
                                int REQUEST_CAMERA_CODE = 61682;
                                startActivityForResult(new Intent(CustomerDetailCreateDeviceActivity.this, QrActivity.class), REQUEST_CAMERA_CODE);

                            }
                        }
                    }
                });
            }
        });

        // The name-based hint set further down replaces this hint.
        itemInputView.setInputHintText("请扫码或手动输入");

        itemInputView.setSubmitID(fileItems.get(index).getID());
        itemInputView.setRequired(fileItems.get(index).isIsRequired());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fileItems.get(index).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + fileItems.get(index).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + fileItems.get(index).getName());
        }
        if (multiline) {
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(multiline);
        itemInputView.setShowBottomLine(true);
        itemInputView.setFiledType(fileItems.get(index).getFiledType());
        itemInputView.setViewID(index);
        itemInputView.setShowType(fileItems.get(index).getID());
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(itemInputView);
        }
    }

    /**
     * Returns true after showing a toast when the view must block submission. Type 26 is checked
     * only for emptiness, and only while editToggled is true. Other types go through the required,
     * image, file, email and phone checks in that order, and the first failure wins.
     */
    private boolean validateView(BaseView _v) {

        if (_v.getFiledType() == 26) {
            if (editToggled) {
                if (TextUtils.isEmpty(_v.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else {
            //过滤当前字段是必填项并且输入值为空
            if (_v.isRequired() && TextUtils.isEmpty(_v.getSubmitText())) {
                // For a required empty field, the toast wording depends on whether the view is an
                // input or a select view.
                if (_v.isInput()) {
                    //是否是输入框
                    Toast.makeText(this, getString(R.string.please_tip_hint, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.select_modify, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }
                return true;

            }

            if (_v.isRequired() && TextUtils.isEmpty(_v.getSubmitText()) && _v.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.select_modify, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // An image field with no pictures has the submit text [], which is not empty text, so
            // a required one is caught here.
            if (_v.isRequired() && "[]".equals(_v.getSubmitText()) && _v.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.select_modify, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // The same [] check for required file fields.
            if (_v != null && _v.isRequired() && _v.getSubmitText().equals("[]") && _v.getFiledType() == 51) {
                Toast.makeText(this, getString(R.string.select_modify, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }

            // Matches only views built with the text class and email variation, as buildFields
            // case 4 does. Any other flag on that input type would stop this check from running.
            if (_v.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                // A required email must match the email check; an optional one must match only
                // when it is filled in.
                if (_v.isRequired() && !CommonUtil.isEmail(_v.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.decimal_msg, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!_v.isRequired() && !TextUtils.isEmpty(_v.getSubmitText()) && !CommonUtil.isEmail(_v.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.decimal_msg, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }

            // 按国际区号校验号码格式
            if (_v.getFiledType() == 34 && !TextUtils.isEmpty(_v.getSubmitText())) {
                // Example: with dialCode equal to defaultDial, a type-34 value must pass isMobile.
                // With any other code, including null, it must pass isNumericWithDash instead.
                if (defaultDial.equals(dialCode) && !CommonUtil.isMobile(_v.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.decimal_msg, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!defaultDial.equals(dialCode) && !CommonUtil.isNumericWithDash(_v.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.decimal_msg, _v.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        return false;
    }

    private void addProjectField(int index) {
        // The project picker is scoped to the current customerId, which may still be null.
        projectItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        projectItem.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, CustomerProjectActivity.class);
            intent.putExtra(CustomerProjectActivity.CUSTOMER_ID_FLAG_EXTRA, customerId);
            startActivityForResult(intent, requestCodeProject);
        });
        setupSelectField(index, false, projectItem);
        if (fileItems.get(index).isShow()) {
            mLlDeviceFileForm.addView(projectItem);
            selectViews.add(projectItem);
            allViews.add(projectItem);
        }
    }

    private void fillDistrictFromText(String value) {
        // Example: A-B-C gives province A, city B and district C, while A-B sets only the first
        // two. geoResult is seeded only when none exists, so an earlier map result keeps its own
        // address.
        if (TextUtils.isEmpty(value))
            return;
        String[] zones = value.split("-");
        setDistrictParts(zones);
        if (geoResult == null) {
            geoResult = new MapGeoResultInfo();
            MapGeoResultInfo.AddressComponent component = geoResult.getAddressDetail();
            if (component == null) {
                component = new MapGeoResultInfo.AddressComponent();
            }
            if (zones.length > 0) {
                component.province = zones[0];
            }
            if (zones.length > 1) {
                component.city = zones[1];
            }
            if (zones.length > 2) {
                component.district = zones[2];
            }
            geoResult.setAddressDetail(component);
        }
    }

    private void setWarrantyEnd(String endDate) {
        // Writes the end date into every select view with submit ID WarrantyEnd; without such a
        // field nothing happens.
        for (int i = 0; i < selectViews.size(); i++) {
            if ("WarrantyEnd".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(endDate);
                selectViews.get(i).setSubmitText(endDate);
            }
        }
    }

    private void dismissDialog() {
        // The reference is cleared only when the dialog was showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showPhotoDialog() {
        // Both choices close the dialog first, then refuse while uploading is set, so only one
        // camera or album pick runs at a time.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_take_photo_layout, null);
        layout.findViewById(R.id.rl_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.uploading_please_retry), Toast.LENGTH_SHORT).show();
                } else {
                    requestCameraPermission();
                }
            }
        });
        layout.findViewById(R.id.rl_select_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.uploading_please_retry), Toast.LENGTH_SHORT).show();
                } else {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    // The album limit is the remaining room in this image field;
                                    // for example, 4 allowed with 1 present gives 3.
                                    intent.putExtra("limit", remainingImageCount());
                                    startActivityForResult(intent, 2000);
                                    uploading = true;
                                }
                            }
                        }
                    });

                }
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(layout);
        dialog.show();
    }

    private void addMaintainField(int index) {
        // Opens the staff picker with the current staff member as preselection.
        maintainStaffItem = new SelectItemViewNew(CustomerDetailCreateDeviceActivity.this);
        maintainStaffItem.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, maintainEmployee);
            startActivityForResult(intent, requestCodeMaintain);
        });
        if (isEdit) {
            //编辑时组装出对应的值
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean field = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            // In edit mode the stored key and name seed maintainEmployee, so the picker first
            // opens on the saved staff member.
            if (field != null) {
                maintainEmployee = new MaintainEmployee();
                maintainEmployee.setID(field.getKey());
                maintainEmployee.setName(field.getValue());
            }
        }
        setupSelectField(index, false, maintainStaffItem);
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(maintainStaffItem);
        }
        // Registered even when hidden, so the saved staff member is still submitted.
        selectViews.add(maintainStaffItem);
        allViews.add(maintainStaffItem);
    }

    private void setDistrictParts(String[] zones) {
        // Writes as many parts as the split produced, up to three; missing parts keep their
        // earlier values.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (zones.length > 0) {
            districtInfo.setProvince(zones[0]);
        }
        if (zones.length > 1) {
            districtInfo.setCity(zones[1]);
        }
        if (zones.length > 2) {
            districtInfo.setDistrict(zones[2]);
        }
    }

    /**
     * Maps the chosen period label to a Calendar field and amount: tag 2 is Calendar.MONTH and tag
     * 1 is Calendar.YEAR. A label not listed, including the no-warranty one, leaves the end date
     * unchanged.
     */
    private void applyWarrantyPeriod(String period) {
        int tag = 0;
        if ("无保修".equals(period)) {

        }

        if ("一个月".equals(period)) {
            tag = 2;
            shiftWarrantyStart(tag, 1);
        }
        if ("三个月".equals(period)) {
            tag = 2;
            shiftWarrantyStart(tag, 3);
        }
        if ("六个月".equals(period)) {
            tag = 2;
            shiftWarrantyStart(tag, 6);
        }
        if ("一年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 1);
        }
        if ("二年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 2);
        }
        if ("三年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 3);
        }
        if ("四年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 4);
        }
        if ("五年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 5);
        }
        if ("六年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 6);
        }
        if ("七年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 7);
        }
        if ("八年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 8);
        }
        if ("九年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 9);
        }
        if ("十年".equals(period)) {
            tag = 1;
            shiftWarrantyStart(tag, 10);
        }
        if ("终生".equals(period)) {
            tag = 1;
            // 终生保修按 100 年计算
            shiftWarrantyStart(tag, 100);
        }
    }

    private void showSingleSelectDialog(final int index, final SelectItemViewNew selectItemView) {

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> o_options = fileItems.get(index).getOptions();
        if (o_options.size() > 0) {
            for (KeyValueBean option : o_options) {
                if (option.getValue().equals(selectItemView.getSelectedText())) {
                    option.setChecked(true);
                } else {
                    option.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, o_options);
        // The content is set after show because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_select);
        TextView tv_title = dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_determine = dialog.getWindow().findViewById(R.id.tv_determine);

        tv_title.setText(fileItems.get(index).getName());
        listView.setAdapter(keyValueAdapter);

        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOptionIndex = -1;//重置数据
            }
        });

        // Confirm shows the tapped option's value and submits its key. With no tap (index -1) the
        // view keeps its previous choice.
        tv_determine.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (selectedOptionIndex != -1) {
                KeyValueBean optionValue = fileItems.get(index).getOptions().get(selectedOptionIndex);
                String optionName = optionValue.getValue();
                String key = fileItems.get(index).getOptions().get(selectedOptionIndex).getKey();
                selectItemView.setSelectedText(optionName);
                selectItemView.setSubmitText(key);
                selectedOptionIndex = -1;//这个值会对其他选择框产生影响，所以在选择之后立马释放

                // Choosing a warranty period recalculates WarrantyEnd from WarrantyStart.
                if ("WarrantyPeriod".equals(selectItemView.getSubmitID())) {
                    applyWarrantyPeriod(optionName);
                }
            }
        });

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // initViewMap resets the adapter's marks before the tapped row is marked, so one row
            // appears selected. The tapped option's checked flag is also set on the field's own
            // option list.
            keyValueAdapter.initViewMap(fileItems.get(index).getOptions());
            fileItems.get(index).getOptions().get(position).setChecked(true);
            keyValueAdapter.getSelectedMap().put(position, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedOptionIndex = position;
        });
    }

    private void setupImageField(int index, SelectImageViewNew selectImageView) {
        // The stored list value is a JSON array of picture URLs. When it decodes to null, setValue
        // receives the text null and the submit text is left unset.
        String value = fileItems.get(index).getListValue();
        List<String> _pictures = new Gson().fromJson(value, new TypeToken<List<String>>() {
        }.getType());
        selectImageView.setValue(new Gson().toJson(_pictures));
        if (_pictures != null) {
            selectImageView.updateImages(_pictures);
            selectImageView.setSubmitText(new Gson().toJson(_pictures));
        }
        selectImageView.setFiledType(fileItems.get(index).getFiledType());
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(fileItems.get(index).getFiledType());
        selectImageView.setImageResource(R.drawable.icon_add);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectImageView.setItemText(fileItems.get(index).getName());
        selectImageView.setItemTitleText(fileItems.get(index).getName());
        selectImageView.setViewID(index);
        selectImageView.setRequired(fileItems.get(index).isIsRequired());
        selectImageView.setSubmitID(fileItems.get(index).getID());
    }

    private void rotateImage(File imageFile) {
        try {
            // A rotation failure is only logged, and the file still uploads.
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setupSelectField(int index, boolean isInput, SelectItemViewNew selectItemView) {
        // In edit mode the stored value is shown and its key submitted. Every caller here passes
        // false for isInput.
        if (isEdit) {
            //编辑时回显对应的值
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean defaultItem = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (defaultItem != null) {
                selectItemView.setSelectedText(defaultItem.getValue());
                selectItemView.setSubmitText(defaultItem.getKey());
            }
        }

        if (fileItems.get(index).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.please_select_required, fileItems.get(index).getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.select_modify, fileItems.get(index).getName()));
        }

        selectItemView.setFiledType(fileItems.get(index).getFiledType());
        selectItemView.setInput(isInput);
        selectItemView.setItemText(fileItems.get(index).getName());
        selectItemView.setViewID(index);
        selectItemView.setTitleName(fileItems.get(index).getName());
        selectItemView.setRequired(fileItems.get(index).isIsRequired());
        selectItemView.setSubmitID(fileItems.get(index).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

    }

    private void setupInputField(int index, ItemInputViewNew itemInputView) {
        // Used by the telephone and QR inputs. Unlike setupTextField, it fixes the input type to
        // plain text and registers no length listener.
        itemInputView.setInput(true);
        itemInputView.setItemTitleText(fileItems.get(index).getName());
        if (isEdit) {
            //编辑时回显对应的值
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean defaultItem = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (defaultItem != null) {
                itemInputView.setInputText(defaultItem.getValue());
            }
        }
        itemInputView.setFiledType(fileItems.get(index).getFiledType());
        itemInputView.setSubmitID(fileItems.get(index).getID());
        itemInputView.setRequired(fileItems.get(index).isIsRequired());
        itemInputView.setTitleName(fileItems.get(index).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fileItems.get(index).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.input, fileItems.get(index).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, fileItems.get(index).getName()));
        }
        itemInputView.setInputType(InputType.TYPE_CLASS_TEXT);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(index);
        itemInputView.setShowType(fileItems.get(index).getID());

    }

    private ItemInputViewNew addTextField(int index, int inputType, boolean multiline) {
        ItemInputViewNew itemInputView = new ItemInputViewNew(mContext);
        setupTextField(index, inputType, multiline, itemInputView);
        // add address geo search
        if ("InstallationAddress".equals(fileItems.get(index).getID())) {
            // Only the text field with ID InstallationAddress gets the map search icon and the
            // text listener that ties edits to the coordinates.
            itemInputView.setRightImageSrc(R.drawable.customer_address_search);
            itemInputView.setShowRightView(true);
            itemInputView.setOnRightViewClickListener(() -> {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, requestCodeAddress);
            });
            // A typed change clears latitude, longitude and the stored location, and keeps the
            // text as the address description. A change right after a picker cleared
            // suppressGeoReset is skipped once and re-arms the listener.
            itemInputView.setOnTextChangeListener(text -> {
                if (suppressGeoReset) {
                    if (latitudeItem != null) {
                        latitudeItem.setSubmitText("");
                    }
                    if (longitudeItem != null) {
                        longitudeItem.setSubmitText("");
                    }
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(text);
                    }
                } else {
                    suppressGeoReset = true;
                }
                // geoResult is created only after a change, so the first change with no geoResult
                // records no description.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });
            if (isEdit) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }

                String value = fileItems.get(index).getValue();
                CustomerField.SelectValueBean field = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                if (field != null) {
                    geoResult.setSematicDescription(field.getValue());
                }
            }
        }
        // Hidden text fields are not registered, so they are not submitted.
        if (fileItems.get(index).isIsShow()) {
            mLlDeviceFileForm.addView(itemInputView);
            inputViews.add(itemInputView);
            allViews.add(itemInputView);
        }
        return itemInputView;

    }

    private void setupTextField(int index, int inputType, boolean multiline, ItemInputViewNew itemInputView) {
        // In create mode each text field gets a CustomerDeviceTextLengthListener for its index; in
        // edit mode the stored value is shown instead.
        itemInputView.setItemTitleText(fileItems.get(index).getName());

        itemInputView.setInput(true);

        itemInputView.setFiledType(fileItems.get(index).getFiledType());

        if (isEdit) {
            // 编辑模式下，如果文本框之前数据有值，进行回显
            String value = fileItems.get(index).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                itemInputView.setInputText(valueBean.getValue());
            }
        } else {
            itemInputView.setOnTextLengthChangeListener(new CustomerDeviceTextLengthListener(this, index));
        }

        itemInputView.setSubmitID(fileItems.get(index).getID());
        itemInputView.setRequired(fileItems.get(index).isIsRequired());
        itemInputView.setTitleName(fileItems.get(index).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fileItems.get(index).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.input, fileItems.get(index).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, fileItems.get(index).getName()));
        }
        // Multi-line fields allow 500 characters.
        if (multiline) {
            itemInputView.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // The limits compare the whole input type: 9 characters for type 3 (number class alone)
        // and 10 for type 8 (number with the decimal flag). Any other combination of flags gets no
        // limit here.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);
        }
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(multiline);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(index);
        itemInputView.setShowType(fileItems.get(index).getID());
    }

    /**
     * unit is a Calendar field constant. Calendar.add keeps the date valid, so a start on the 31st
     * plus one month lands on the last day of the next month. An unparsable start is logged, and
     * no end date is written.
     */
    private void shiftWarrantyStart(int unit, int interval) {
        for (int j = 0; j < allViews.size(); j++) {
            BaseView v = allViews.get(j);
            if ("WarrantyStart".equals(v.getSubmitID()) && !TextUtils.isEmpty(v.getSubmitText())) {
                String startDate = v.getSubmitText();
                try {
                    Date date = dateFormat.parse(startDate);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    c.add(unit, interval);
                    Date ed = c.getTime();
                    setWarrantyEnd(dateFormat.format(ed));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showDatePicker(final SelectItemViewNew select) {
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setOnDateChangeListener(date -> {
            select.setSelectedText(dateFormat.format(date));
            select.setSubmitText(dateFormat.format(date));
        });
        dialog.setDisplayText(true, getString(R.string.clear));
        try {
            // An empty or unparsable shown date is logged, and the picker opens without a preset
            // date.
            dialog.setDate(dateFormat.parse(select.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    private DialogMultipleSelectAdapter multipleSelectAdapter;

    private void showMultiSelectDialog(final int index, final SelectItemViewNew selectItemView) {
        // Checked flags live on the field's option objects. They persist between openings of the
        // dialog, and cancel keeps any toggles already made.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        final List<KeyValueBean> o_options = fileItems.get(index).getOptions();

        multipleSelectAdapter = new DialogMultipleSelectAdapter(o_options, mContext);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_select);
        TextView tv_title = dialog.getWindow().findViewById(R.id.tv_title);
        final TextView tv_determine = dialog.getWindow().findViewById(R.id.tv_determine);
        tv_title.setText(fileItems.get(index).getName());
        listView.setAdapter(multipleSelectAdapter);

        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());

        // Joins checked options in list order, values for display and keys for submission,
        // separated by commas. For example, A with key 1 and C with key 3 give A,C and 1,3; with
        // nothing checked both texts are empty.
        tv_determine.setOnClickListener(view -> {
            StringBuilder strValue = new StringBuilder();//选择的value
            StringBuilder keyValue = new StringBuilder();//选择的key
            List<KeyValueBean> result = new ArrayList<>();//选择的对象集合

            for (int i = 0; i < o_options.size(); i++) {//筛选哪些选项是被选中的
                if (o_options.get(i).isChecked()) {
                    result.add(o_options.get(i));
                }
            }

            for (int i = 0; i < result.size(); i++) {//拼接
                strValue.append(result.get(i).getValue());
                keyValue.append(result.get(i).getKey());
                if (i < result.size() - 1) {
                    strValue.append(",");
                    keyValue.append(",");
                }
            }

            selectItemView.setSelectedText(strValue.toString());
            selectItemView.setSubmitText(keyValue.toString());
            dismissDialog();
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter's boolean is unboxed, so its map must hold an entry for every row.
            boolean isChecked = multipleSelectAdapter.getSelectedMap().get(position);

            multipleSelectAdapter.getSelectedMap().put(position, !isChecked);
            o_options.get(position).setChecked(!isChecked);
            multipleSelectAdapter.notifyDataSetChanged();


        });
    }

    private void fillDistrictFromGeo(MapGeoResultInfo geo) {
        // Called only when the address detail exists; the description becomes the district's
        // address.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geo.getAddressDetail().getProvince());
        districtInfo.setCity(geo.getAddressDetail().getCity());
        districtInfo.setDistrict(geo.getAddressDetail().getDistrict());
        districtInfo.setAddress(geo.getSematicDescription());
    }

    private void setContactFields(String id, String name) {
        // Either view may be missing when the field list lacks a contact field, so each is checked
        // separately.
        if (contactIdItem != null) {
            contactIdItem.setSelectedText(id);
            contactIdItem.setSubmitText(id);
        }
        if (contactItem != null) {
            contactItem.setSelectedText(name);
            contactItem.setSubmitText(name);
        }
    }

    private void compressFile(File photoFile) {
        // Compresses with Luban at gear 3 under a time-based file name. Success rotates, queues
        // and uploads the compressed file; failure clears uploading and uploads nothing.
        Luban.get(this).load(photoFile).putGear(3).setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                rotateImage(file);
                selectedImagePaths.add(file.getAbsolutePath());
                uploadPhotos(selectedImagePaths);
            }

            @Override
            public void onError(Throwable e) {
                uploading = false;
                Toast.makeText(mContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
            }
        }).launch();

    }

    /**
     * Uploads with fileType 1. The target is the type-12 view whose view ID equals
     * selectedImageIndex. onFinished clears the queue and the uploading flag,
     * whatever the outcome.
     */
    private void uploadPhotos(final ArrayList<String> imagePaths) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils uploadUtils = new FileUploadUtils();
        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("organizationId", getPreferences().getOrganizationId());
        keyValues.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        keyValues.put("userId", getPreferences().getUserId());
        keyValues.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        keyValues.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            keyValues.put("correlationId", "");
        } else {
            keyValues.put("correlationId", "");
        }
        keyValues.put("fileType", 1);
        keyValues.put("type", 590);
        uploadUtils.upload(imagePaths, keyValues, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            // Only the first type-12 view whose view ID equals selectedImageIndex
                            // receives the URLs.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (allViews.get(i).getFiledType() == 12) {
                                    SelectImageViewNew selectImageView = (SelectImageViewNew) allViews.get(i);
                                    if (selectImageView == null) {
                                        continue;
                                    }
                                    if (selectImageView.getViewID() == selectedImageIndex) {
                                        applyUploadedImages(baseUploadFilesBean, selectImageView);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Emptied here on a server error and again in onFinished.
                            selectedImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean bool) {
                super.onError(throwable, bool);
                if (throwable != null) {
                    Toast.makeText(mContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                selectedImagePaths.clear();
                uploading = false;
            }
        });
    }

    /**
     * New URLs are added after the pictures already in the view, so 2 existing plus 1 uploaded
     * gives 3. Collection stops at the first failed item, and the combined list's JSON becomes
     * both value and submit text.
     */
    private void applyUploadedImages(BaseUploadFilesBean baseUploadFilesBean, SelectImageViewNew selectImageView) {
        List<String> fileUrls = new ArrayList<>();
        for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
            if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                break;
            } else {
                fileUrls.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());

                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                }
            }
        }

        List<String> _pictures = selectImageView.getSelectImageList();
        List<String> newList = new ArrayList<>();
        newList.addAll(_pictures);
        newList.addAll(fileUrls);
        selectImageView.updateImages(newList);
        selectImageView.setValue(new Gson().toJson(newList));
        selectImageView.setSubmitText(new Gson().toJson(newList));
    }
}
