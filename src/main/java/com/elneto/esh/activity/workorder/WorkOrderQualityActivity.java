/*
 * Builds, validates and submits a quality-check form for one work order, using a field list that
 * the server sends. loadFormFields fetches the fields, and buildFieldViews turns each one into a
 * form view chosen by its numeric type. Every built view goes into allViews, which buildSubmitInfo
 * walks to validate the form and collect key/value pairs before submitForm posts them as JSON.
 * Pickers, the QR scanner, the camera, the album and the file choosers are started with request
 * codes. Their results come back through onActivityResult, which writes into the matching view's
 * display and submit text. Images and files are uploaded first, and only the server paths that
 * come back are stored in the form.
 */
package com.elneto.esh.activity.workorder;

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
import com.elneto.esh.activity.application.customer.customer.ChooseNationsActivity;
import com.elneto.esh.activity.application.project.project.ProjectCreateEditDocActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskCreateChooseBeforeTaskActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskCreateChooseStaffActivity;
import com.elneto.esh.activity.application.project.task.ProjectTaskCreateChooseStaffSingleActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseCustomerFlagActivity;
import com.elneto.esh.activity.common.ChooseServiceNetActivity;
import com.elneto.esh.activity.common.DeviceMultipleActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.customer.customer.CustomerLabel;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;
import com.elneto.esh.domain.application.project.task.ProjectTaskChooseStaffBean;
import com.elneto.esh.domain.base.BaseFieldsResultValueBean;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.CustomerField;
import com.elneto.esh.domain.workorder.CustomerFieldInfo;
import com.elneto.esh.domain.workorder.MaintainEmployee;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.NationInfo;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.CreateProductMoreView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputViewNew;
import com.elneto.esh.view.form.SelectFileView;
import com.elneto.esh.view.form.SelectFileViewNewStr;
import com.elneto.esh.view.form.SelectImageView;
import com.elneto.esh.view.form.SelectItemViewNew;
import com.elneto.esh.view.form.WorkOrderFaultAccessoryView;
import com.elneto.esh.view.popanddialog.application.project.ProjectSelectDocumentView;
import com.elneto.esh.view.popanddialog.workorder.ShowTextView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * State in the fields below is shared between the view builders, their click listeners and
 * onActivityResult. A chooser started from one field depends on currentFieldId or
 * currentImageIndex still naming that field when its result arrives. Each view holds its field's
 * ID as submit ID, and whatever the view's submit text contains at submit time is sent unchanged.
 */
public class WorkOrderQualityActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    /**
     * Receives every field view whose show flag is set. Hidden views are never added here, but
     * they are still put in allViews, so they are still validated and submitted.
     */
    LinearLayout llCustomerForm;
    /**
     * submitForm makes this button unclickable while a submit request runs. It becomes clickable
     * again in the request's onFinished callback, whether the request succeeded or failed.
     */
    Button btn_createCustomerSubmit;

    /**
     * Read from the launching intent in initView. It is appended to the field-list URL, sent as
     * WorkOrderID on submit, and passed as correlationId with uploads in edit mode.
     */
    private String workOrderId;


    //多选下拉框
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Adapter of the single-choice dialog. It is rebuilt each time showSingleSelectDialog opens,
     * and that dialog's item-click handler reads its selection map.
     */
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * The single- or multi-select dialog most recently opened. Each open replaces it, and
     * dismissDialogs closes it but keeps the reference.
     */
    private AlertDialog dialog;

    private boolean isOptionalToggled; // 可切换输入字段的开关状态
    /**
     * Dismissed in onDestroy if it is still showing.
     */
    private CityPickerPopWindow cityPickerWindow;
    /**
     * The image-source dialog. dismissDialogs closes it and sets the reference to null, so each
     * showImagePickDialog call builds a new one.
     */
    private AlertDialog photoPickDialog;
    /**
     * Taken first from the intent. It is replaced by the value key of any field whose ID is
     * CustomerID when initSelectView builds that field. addProductField's chooser will not open
     * while it is empty.
     */
    private String customerId;
    private String categoryId;
    /**
     * Read from the intent. It decides whether builders pre-fill views from each field's stored
     * value, which URL submitForm posts to, and whether uploads carry workOrderId as
     * correlationId.
     */
    private boolean isEdited;
    /**
     * Created in initData before the form loads. The file, scan, camera and album listeners call
     * it without checking, except the scan listener, which checks for null.
     */
    private RxPermissions rxPermissions;
    // 数据
    private CustomerInfo.CustomerMessage customerMessage;

    /**
     * The current fault-category choice. It is passed to FaultCategoryActivity so that screen can
     * mark it, and it is overwritten from that screen's result. In edit mode its key and value
     * come from the field's stored value.
     */
    private KeyValueBean faultCategory = new KeyValueBean();

    // ==================== 标签 ====================
    private SelectItemViewNew labelView;

    // ==================== 数据 ====================
    private List<CustomerField> customFields = new ArrayList<>();

    // 输入 views
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    // 选择 views
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    // 所有 views
    private ArrayList<BaseView> allViews = new ArrayList<>();

    // ==================== 日期相关 ====================
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index of the option last tapped in the open single-select dialog, or -1 when none has been
     * tapped. Confirm applies it only when it is not -1.
     */
    private int pendingOptionIndex = -1;

    // ==================== 请求码 ====================
    private static final int REQUEST_CODE_LABEL = 1001;
    private static final int REQUEST_CODE_INPUT_INFO = 1011;
    /**
     * Request code for type-51 file picks. After the size check, the picked file goes to
     * uploadFileBeans.
     */
    private static final int REQUEST_CODE_FILE = 4145;
    /**
     * Request code for type-67 file picks. After the size check, the picked file goes to
     * uploadStringFiles.
     */
    private static final int REQUEST_CODE_FILE_1 = 4659;
    // 扫码字段的值
    private Map<String, String> fieldValueMap=new HashMap<>();
    // 存储文件url的map
    private Map<String, ArrayList<String>> fileUrlsMap = new HashMap<>();
    /**
     * Set to the field's ID by the file and scan click handlers just before they start their
     * chooser. The QR result and both file-upload callbacks use it to pick the map entry and the
     * view to update.
     */
    private String currentFieldId;

    // 存储文件beanmap
    private Map<String, ArrayList<CeShiBean>> fileBeansMap = new HashMap<>();

    /**
     * Its result sets nationDialCode, clears the address input and resets area hints before
     * updating the nation and dial-code views.
     */
    private static final int REQUEST_CODE_NATION_SELECT = 1002;
    private static final int REQUEST_CODE_STAFF_SELECT = 1003;
    private static final int REQUEST_CODE_EMPLOYEE_SELECT = 1013;
    private static final int REQUEST_CODE_BEFORE_TAST_SELECT = 1023;
    private static final int REQUEST_CODE_OTHER_STAFF_SELECT = 1033;
    /**
     * Request code for ChooseAccessoryActivity. Its result replaces selectedAccessories and the
     * accessory view's submit JSON.
     */
    private static final int REQUEST_CODE_ACCESSORI_SELECT = 1012;
    private static final int REQUEST_CODE_SERVICE_NET_SELECT = 1004;
    /**
     * Limit on files per file field, checked before the chooser opens. For example, 5 stored files
     * leave 8 - 5 = 3, so the chooser still opens.
     */
    private int maxFileCount = 8;

    // 国家区号
    private String nationDialCode = "+86";
    /**
     * Its result fills the Address input, the latitude and longitude views and, under the default
     * dial code, the area view.
     */
    private static final int REQUEST_CODE_ADDRESS_SELECT = 1006;

    /**
     * Its result sets the area text and clears both coordinates, because a hand-picked area no
     * longer matches the stored point.
     */
    private static final int REQUEST_CODE_CITY_SELECT = 1007;
    private ProjectSelectDocumentView documentView;
    /**
     * The list behind documentView. The document-editor result updates one entry by position and
     * reserialises the whole list as the submit text.
     */
    private List<ProjectCreateDocBean> documents = new ArrayList<>();
    private static final int REQUEST_CODE_DOC_EDIT = 1031;

    /**
     * Sent to ChooseServiceNetActivity as the current choice and replaced by that screen's result.
     * In edit mode it is pre-filled from the field's stored key and value.
     */
    private ServiceNetInfo serviceNetInfo;
    /**
     * These single-instance views are kept so that onActivityResult and cross-field logic can
     * reach them. Each stays null when the form has no field of that type, which is why the result
     * handlers check them for null.
     */
    private WorkOrderFaultAccessoryView faultAccessoryView;
    private SelectItemViewNew maintainEmployeeView;
    private SelectItemViewNew serviceNetView;
    private SelectItemViewNew faultCategoryView;
    private SelectItemViewNew mainStaffView;
    private SelectItemViewNew otherStaffView;
    private SelectItemViewNew beforeTaskView;
    private SelectItemViewNew areaView;
    private SelectItemViewNew customerView;
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew longitudeView;
    /**
     * The type-69 product view. Its submit text is the JSON of selectedProducts.
     */
    private CreateProductMoreView productView;
    /**
     * The type-26 view whose input switches between automatic and manual entry. isOptionalToggled
     * tracks which mode is on.
     */
    private ItemInputViewNew toggleInputView;
    private MaintainEmployee maintainEmployee;

    /**
     * Sent to the accessory chooser as the checked items. A non-empty chooser result replaces the
     * list object, and quantity edits rewrite its contents in place.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    /**
     * This is the view ID (the customFields index) from the image view's click callback.
     * uploadImages looks in allViews for the type-12 view whose view ID equals it, and attaches
     * the uploaded images there.
     */
    private int currentImageIndex;
    /**
     * A copy of the clicked image field's current images. It is used only by remainingImageSlots
     * and the click check to count free places.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Set after the camera or album is launched. It blocks a second pick from the image-source
     * dialog until the upload finishes, compression fails, or any result other than RESULT_OK
     * arrives.
     */
    private boolean isUploading = false;
    /**
     * Limit on images per image field. For example, 3 images leave 8 - 3 = 5 places for the album
     * picker.
     */
    private final int maxImageCount = 8;
    /**
     * Local image paths waiting for the next upload. Both the album and camera results append to
     * it. uploadImages clears it on a server error and in onFinished, so each upload starts from
     * an empty queue.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    /**
     * Set from the staff chooser's result, or in edit mode from the field's stored key and value.
     * It is passed to both staff choosers.
     */
    private ProjectTaskChooseStaffBean.ResultValueBean mainStaff;
    // 已选择的前置任务
    private List<String> beforeTaskIdList = new ArrayList<>();
    /**
     * Kept parallel to beforeTaskIdList, so index k in both lists refers to the same task.
     */
    private List<String> beforeTaskNameList = new ArrayList<>();
    // 已选择的其他执行人
    private List<String> otherStaffIdList = new ArrayList<>();
    /**
     * Kept parallel to otherStaffIdList, so index k in both lists refers to the same person.
     */
    private List<String> otherStaffNameList = new ArrayList<>();
    /**
     * Shared by the Address and Duration text listeners. The address result sets it to false just
     * before writing the chosen address into the Address input. The next text-change callback then
     * keeps the new coordinates and sets it back to true. While it is false, the Duration listener
     * also skips one recalculation and resets it.
     */
    private boolean suppressAddressTextChange = true;
    /**
     * Kept in the date format used by showDatePicker. It is set when a plan date is picked, and in
     * edit mode from the stored PlanStartDate and PlanEndDate values.
     */
    private String planStartDate;
    private String planEndDate;
    /**
     * The duration typed into the Duration input, rounded up, or derived from the two plan dates.
     */
    private int durationDays = 0;
    private String durationText;
    /**
     * The last address result, or one built from stored values. The Address text listener changes
     * its description and location as the user edits.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Passed to the city picker so it opens on the current area. It is filled from a prefilled
     * address, an address result or a city-picker result.
     */
    private DistrictInfo districtInfo;
    /**
     * Holds the one local path of the upload in progress. The upload callbacks pair its entries by
     * index with the returned server paths and then clear it.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList();
    private static final int REQUEST_CODE_PRODUCT_MULTY_SELECT = 4899;
    private ArrayList<ProductInfo> selectedProducts = new ArrayList<>();
    /**
     * Request code for QrActivity. Its "result" text is written into the scan field named by
     * currentFieldId.
     */
    private static final int REQUEST_CODE_PHONE = 61682;
    private static final int REQUEST_CODE_FAULT_CATEGORY_SELECT = 1017;
    /**
     * Set from the form-field response. It is passed to the fault-category chooser when that
     * chooser opens.
     */
    private String productCategoryId="";
    private final String dialCode="+86";
    /**
     * Set from the form-field response and sent as WorkProcessID on submit.
     */
    private String workProcessId="";

    /**
     * Listeners are attached to each field as its view is built, not here.
     */
    @Override
    public void addListneer() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LABEL && resultCode == RESULT_OK && data != null) {
            // Each returned label is turned into a key/value pair (ID to key, name to value) so
            // that setLabels can join names for display and IDs for submission.
            ArrayList<CustomerLabel> labelIDs =
                    data.getParcelableArrayListExtra("Data");
                labelView.setSubmitID("LabelIDs");
                List<KeyValueBean> selectedLabels = new ArrayList<>();
                for (CustomerLabel label : labelIDs) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setKey(label.getID());
                    keyValueBean.setValue(label.getName());
                    selectedLabels.add(keyValueBean);
                }
                setLabels(selectedLabels);
        } else if (requestCode == REQUEST_CODE_INPUT_INFO && resultCode == RESULT_OK && data != null) {
            ArrayList<CustomerLabel> labelIDs =
                    data.getParcelableArrayListExtra("Data");

        } else if (requestCode == 8192
                && resultCode == RESULT_OK) {
            // The camera wrote to the file that takePhoto named. The same directory and
            // photoFileName rebuild its path here. isUploading stays true until the upload
            // finishes or compression fails.
            File file = new File(Constants.picturesDirectory,
                    photoFileName);
            hideLoadingDialog();
            compressAndUpload(file);
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (data != null) {
                // Every picked image is queued and rotated in place before one upload call sends
                // the whole queue. For example, picking 3 images queues 3 paths and makes a single
                // uploadImages request.
                ArrayList<Image> imagePathList = data.getParcelableArrayListExtra("images");
                if (imagePathList != null) {
                    for (int i = 0; i < imagePathList.size(); i++) {
                        pendingImagePaths.add(imagePathList.get(i).path);
                        try {
                            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imagePathList.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    showLoadingDialog();
                    uploadImages(pendingImagePaths);
                }
            }

        } else if (requestCode == REQUEST_CODE_SERVICE_NET_SELECT && resultCode == RESULT_OK) {
            // The view shows the network name and submits its ID.
            serviceNetInfo = data.getParcelableExtra("Data");
            if (serviceNetInfo != null && serviceNetView != null) {
                serviceNetView.setSelectedText(serviceNetInfo.getName());
                serviceNetView.setSubmitText(serviceNetInfo.getID());
            }
        }else if (requestCode == REQUEST_CODE_FAULT_CATEGORY_SELECT && resultCode == RESULT_OK && data != null) {
            // The view and faultCategory are updated together, so the next chooser open sees this
            // choice marked as checked.
            KeyValueBean keyValueBean=data.getParcelableExtra("Data");
            if (keyValueBean!=null) {
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText(keyValueBean.getValue());
                    faultCategoryView.setSubmitText(keyValueBean.getKey());
                }
                faultCategory.setKey(keyValueBean.getKey());
                faultCategory.setChecked(true);
                faultCategory.setValue(keyValueBean.getValue());
            }
        } else if (requestCode == REQUEST_CODE_DOC_EDIT && resultCode == RESULT_OK) {
            // pos is the position that onFileClick sent to the editor. That entry's caption and
            // content are replaced, and the whole document list is re-serialised as the submit
            // text.
            String docName = data.getStringExtra("name");
            String docContent = data.getStringExtra("content");
            int pos = data.getIntExtra("pos", -1);
            documents.get(pos).setCaption(docName);
            documents.get(pos).setContent(docContent);
            documentView.setDocuments(documents);
            String utc = new Gson().toJson(documents);
            documentView.setSubmitText(utc);
        } else if (requestCode == REQUEST_CODE_STAFF_SELECT && resultCode == RESULT_OK) {
            //选择执行人返回
            mainStaff = (ProjectTaskChooseStaffBean.ResultValueBean) data.getSerializableExtra("Data");
            // The view shows the staff name and submits the staff ID.
            if (mainStaff != null) {
                if (mainStaffView != null) {
                    mainStaffView.setSubmitText(mainStaff.getStaffID());
                    mainStaffView.setSelectedText(mainStaff.getName());
                }
            }
        } else if (requestCode == REQUEST_CODE_EMPLOYEE_SELECT && resultCode == RESULT_OK) {
            //选择执行人返回
            maintainEmployee = data.getParcelableExtra("Data");
            if (maintainEmployee != null) {
                if (maintainEmployeeView != null) {
                    maintainEmployeeView.setSubmitText(maintainEmployee.getID());
                    maintainEmployeeView.setSelectedText(maintainEmployee.getName());
                }
            }
        } else if (requestCode == REQUEST_CODE_BEFORE_TAST_SELECT && resultCode == RESULT_OK) {
            //选择前置任务返回
            List<String> tqList = (List<String>) data.getSerializableExtra("Data");
            List<String> nameList = (List<String>) data.getSerializableExtra("nameData");
            // An empty ID list clears both lists and the view. Otherwise both lists are rebuilt
            // from the returned ID and name lists, paired by index, and refreshBeforeTaskDisplay
            // joins them again.
            if (tqList.size() == 0) {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                beforeTaskIds = "";
                beforeTaskNames = "";
                beforeTaskView.setSubmitText(beforeTaskIds);
                beforeTaskView.setSelectedText(beforeTaskNames);
            } else {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                for (int i = 0; i < tqList.size(); i++) {
                    beforeTaskIdList.add(tqList.get(i));
                    beforeTaskNameList.add(nameList.get(i));
                }
                refreshBeforeTaskDisplay();
            }
        } else if (requestCode == REQUEST_CODE_OTHER_STAFF_SELECT && resultCode == RESULT_OK) {
            //选择其他执行人返回
            List<String> idList = (List<String>) data.getSerializableExtra("Data");
            List<String> nameList = (List<String>) data.getSerializableExtra("nameData");
            // Same handling as the predecessor-task result: an empty list clears everything,
            // otherwise the paired lists are rebuilt and rejoined.
            if (idList.size() == 0) {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                otherStaffIds = "";
                otherStaffNames = "";
                otherStaffView.setSubmitText(otherStaffIds);
                otherStaffView.setSelectedText(otherStaffNames);
            } else {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                for (int i = 0; i < idList.size(); i++) {
                    otherStaffIdList.add(idList.get(i));
                    otherStaffNameList.add(nameList.get(i));
                }
                refreshOtherStaffDisplay();
            }
        } else if (requestCode == REQUEST_CODE_NATION_SELECT && resultCode == RESULT_OK) {
            NationInfo.NationNameInfo selectedNation =
                    data.getParcelableExtra("Data");

            if (selectedNation != null) {

                // A new nation makes the address stale, so the Address input is cleared and the
                // area hints are reset first. The nation view then shows "cn(name)" and submits
                // cn, and the dial-code view shows the code with a leading plus.
                // updatePhoneDialCodes then re-prefixes the phone inputs.
                nationDialCode = selectedNation.getDial();
                clearAddressInputs();
                resetAreaHints();

                if (nationView != null) {
                    nationView.setSelectedText(
                            selectedNation.getCn() + "(" + selectedNation.getName() + ")");
                    nationView.setSubmitText(selectedNation.getCn());
                }
                if (dialCodeView != null) {
                    dialCodeView.setSubmitText(selectedNation.getDial());
                    dialCodeView.setSelectedText("+" + selectedNation.getDial());
                }
                updatePhoneDialCodes();
            }

        } else if (requestCode == REQUEST_CODE_ADDRESS_SELECT && resultCode == RESULT_OK) {
            // 接收返回数据
            MapGeoResultInfo mapGeoResultInfo = data.getParcelableExtra("Data");
            // geoResult keeps the whole result. applyGeoResult copies province, city, district and
            // description into districtInfo, so the city picker opens on the same place.
            geoResult = mapGeoResultInfo;
            applyGeoResult(mapGeoResultInfo);

            if (mapGeoResultInfo != null) {
                suppressAddressTextChange = false;
                if (mapGeoResultInfo.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(mapGeoResultInfo.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(mapGeoResultInfo.getLocation().longitude + "");
                    }
                }
                // The area is filled only when the dial code is empty or "+86", and only when the
                // address detail's countryCode is 0; otherwise the area is cleared. For example,
                // province P, city C and district D give "P-C-D", the dash-separated form that
                // prefillAddress splits.
                if (TextUtils.isEmpty(nationDialCode) || "+86".equals(nationDialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String address = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (areaView != null) {
                            areaView.setSelectedText(address);
                            areaView.setSubmitText(address);
                        }
                    } else {
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }
                }
                // The Address input gets the description alone when countryCode is 0. For any
                // other code it gets province, city and district joined by spaces, followed by the
                // description. With no address detail it gets the description alone.
                for (ItemInputViewNew view : inputViews) {
                    if ("Address".equals(view.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            view.setInputText(mapGeoResultInfo.getSematicDescription());
                        } else if (addressDetail != null) {
                            view.setInputText(addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + mapGeoResultInfo.getSematicDescription());
                        } else {
                            view.setInputText(mapGeoResultInfo.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CITY_SELECT && resultCode == RESULT_OK) {
            //选择区域回掉，修改所属地区
            String area = data.getStringExtra("Data");
            // Picking an area by hand drops the coordinates in both views and in geoResult,
            // because they would no longer match the chosen area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (areaView != null) {
                areaView.setSubmitText(area);
                areaView.setSelectedText(area);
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
        }else if (requestCode == REQUEST_CODE_PHONE && resultCode == RESULT_OK) {
            // The scanned text replaces the stored value for currentFieldId. It then fills the
            // type-52 input with that ID and moves the cursor to the end. An empty scan result
            // changes nothing.
            String phone=data.getStringExtra("result");
            if (!TextUtils.isEmpty(phone)) {
                fieldValueMap.remove(currentFieldId);
                fieldValueMap.put(currentFieldId,phone);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew view = (ItemInputViewNew) allViews.get(i);
                        if (view != null && view.getSubmitID().equals(currentFieldId)) {
                            view.setInputText(fieldValueMap.get(currentFieldId));
                            view.setSubmitText(fieldValueMap.get(currentFieldId));
                            view.setSelection(fieldValueMap.get(currentFieldId).length());
                        }
                    }
                }
            }
        }else if (requestCode == REQUEST_CODE_FILE_1 && resultCode == RESULT_OK && data != null) {
            // 获取选中的文件
            Uri selectedFileUri = data.getData();
            // 使用选中的文件 URI 进行后续操作，例如上传到服务器或读取文件内容
            String path = FileHelper.getPath(this, selectedFileUri);
            if (TextUtils.isEmpty(path)) return;
            File file = new File(path);
            // 1024 * 1024 * 8 is 8,388,608 bytes. A larger file stops here with a toast, and
            // nothing is uploaded.
            if (file.length() > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }

            if (!TextUtils.isEmpty(path)) {
                // A new single-entry list is made each time, so uploadStringFiles pairs index 0 of
                // the server reply with this file's local name.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadStringFiles(selectedFilePaths);
                }
            }
        }else if (requestCode == REQUEST_CODE_FILE && resultCode == RESULT_OK && data != null) {
            // 获取选中的文件
            Uri selectedFileUri = data.getData();

            // 使用选中的文件 URI 进行后续操作，例如上传到服务器或读取文件内容
            String path = FileHelper.getPath(this, selectedFileUri);
            if (TextUtils.isEmpty(path)) return;
            File file = new File(path);
            // Same 8,388,608-byte limit as the string-file branch. A larger file shows a toast and
            // is not uploaded.
            if (file.length() > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }

            if (!TextUtils.isEmpty(path)) {
                // A new single-entry list again, so uploadFileBeans names the first returned URL
                // after this file.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadFileBeans(selectedFilePaths);
                }
            }
        } else if (requestCode == REQUEST_CODE_PRODUCT_MULTY_SELECT && resultCode == RESULT_OK && data != null) {
            // Only a non-empty result replaces the selection. An empty list keeps the products
            // chosen before.
            ArrayList<ProductInfo> products = data.getParcelableArrayListExtra("Data");
            if (products != null && products.size() > 0) {
                selectedProducts.clear();
                selectedProducts.addAll(products);
                productView.setProducts(selectedProducts);
                productView.setSubmitText(new Gson().toJson(selectedProducts));
            }
        } else if (requestCode == REQUEST_CODE_ACCESSORI_SELECT && resultCode == RESULT_OK && data != null) {
            // Only a non-empty result is applied. The returned list object becomes
            // selectedAccessories, and its JSON becomes the submit text.
            ArrayList<AccessoryItemDetail> accessoryItems = data.getParcelableArrayListExtra("Data");
            if (accessoryItems != null && accessoryItems.size() > 0) {
                selectedAccessories.clear();
                selectedAccessories = accessoryItems;
                faultAccessoryView.setAccessoryItems(selectedAccessories);
                faultAccessoryView.setSubmitText(new Gson().toJson(selectedAccessories));
            }
        } else if (resultCode != RESULT_OK) {
            isUploading = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any open select dialog, the image-source dialog and the city popup.
        super.onDestroy();
        dismissDialogs();
        dismissPopup();
    }

    /**
     * buildSubmitInfo returns null after the first failing field has shown its toast, and nothing
     * is posted in that case.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_createCustomerSubmit) {
            CustomerFieldInfo submitInfo = buildSubmitInfo();
            if (submitInfo == null) return;
            submitForm(submitInfo);
        }
    }

    // ==================== 图片字段 ====================

    private void addImageField(int i) {
        List<String> imageUrls = new ArrayList<>();

        SelectImageView view = new SelectImageView(this);
        view.setShowBottomLine(true);
        view.setInput(false);
        view.setFiledType(customFields.get(i).getFiledType());
        view.setImageResource(R.mipmap.add_img);
        view.setItemTextSize(DensityUtil.dip2px(this, 15));

        // listValue is a JSON array of image URLs. It is kept as the view's value and, when
        // non-empty, parsed to show thumbnails and used as the submit text. For example,
        // ["u1","u2"] shows two images and submits that same string.
        String listValue = customFields.get(i).getListValue();
        view.setValue(listValue);

        if (!TextUtils.isEmpty(listValue)) {
            List<String> urlList = new Gson().fromJson(listValue,
                    new TypeToken<List<String>>() {
                    }.getType());
            imageUrls.addAll(urlList);
            if (urlList != null) {
                view.updateImages(imageUrls);
                view.setSubmitText(listValue);
            }
        }

        view.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View v, int position) {
                // uploadImages matches currentImageIndex against each type-12 view's ID.
                // selectedImagePaths is refreshed from this view, so the free-place count covers
                // this field alone. With 3 images shown, 8 - 3 = 5 places remain and the source
                // dialog opens; with 8 shown, the limit toast appears instead.
                currentImageIndex = position;
                selectedImagePaths.clear();
                selectedImagePaths.addAll(view.getSelectImageList());
                int remaining = maxImageCount - selectedImagePaths.size();
                if (remaining > 0) {
                    showImagePickDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        view.setItemText(customFields.get(i).getName());
        view.setItemTitleText(customFields.get(i).getName());
        // The view ID is this field's index in customFields. uploadImages compares it with
        // currentImageIndex.
        view.setViewID(i);
        view.setRequired(customFields.get(i).isIsRequired());
        view.setSubmitID(customFields.get(i).getID());

        // A hidden image field is not placed in the layout but still joins allViews, so a required
        // one still fails validation while it holds "[]".
        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(view);
        }
        allViews.add(view);
    }

    /**
     * Accurate only after an icon click has refreshed selectedImagePaths for that field. The album
     * picker receives this number as its "limit".
     */
    private int remainingImageSlots() {
        return maxImageCount - selectedImagePaths.size();
    }

    // ==================== 表单方法 ====================

    private void loadFormFields() {
        // Requests this work order's field list, adding the service space, network, network type
        // and user from preferences. On ResultCode 0 it replaces customFields and builds the
        // views. productCategoryId and workProcessId are stored after building, which works
        // because they are read only when the fault-category chooser opens and on submit. Any
        // other code shows the server message and builds nothing. The loading dialog is hidden in
        // onFinished either way.
        HttpRequestUtils.httpGet(ConstantValue.getQualityCheckFieldsUrl + workOrderId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        BaseFieldsResultValueBean bean = new Gson().fromJson(result, BaseFieldsResultValueBean.class);
                        if (bean.getResultCode() == 0) {
                            List<CustomerField> fields = bean.getResultValue().getFields();
                            if (fields != null) {
                                customFields.clear();
                                customFields.addAll(fields);
                                buildFieldViews();
                                productCategoryId=bean.getResultValue().getProductCategoryID();
                                workProcessId=bean.getResultValue().getWorkProcessID();
                            }
                        } else {
                            showToast(bean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }

    private void buildFieldViews() {
        // Each field is dispatched by its type code, with index i passed so builders read name,
        // ID, flags and value from customFields. Types 30 and 63, and any code not listed, build
        // nothing, so they are neither shown nor submitted. Builders run in list order, so a step
        // that scans earlier views, such as resetAreaHints in addDialCodeField, sees only views
        // already built.
        for (int i = 0; i < customFields.size(); i++) {
            switch (customFields.get(i).getFiledType()) {
                case 1: // 文本输入
                    addInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2: // 多行文本输入
                    addInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3: // 数字输入
                    addInputField(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4: // 邮箱输入
                    addInputField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;

                case 5: // 单选
                    addSelectField(i);
                    break;
                case 6: // 单选
                    addSelectField(i);
                    break;
                case 7: // 日期
                    addSelectField(i);
                    break;

                case 8: // 小数输入
                    addInputField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9: // 单选
                    addSelectField(i);
                    break;
                case 10: // 多选
                    addSelectField(i);
                    break;
                case 11: // 客户
                    addCustomerField(i);
                    break;

                case 12: // 图片上传
                    addImageField(i);
                    break;

                case 60: // 前置任务
                    addBeforeTaskField(i);
                    break;

                case 25: // 国家
                    addNationField(i);
                    break;

                case 29: // 服务网选择
                    addServiceNetField(i);
                    break;

                case 30: // 不加进表单
                    break;
                case 31: // 标签
                    addLabelField(i);
                    break;
                case 32: // 区号
                    addDialCodeField(i);
                    break;
                case 70: // 故障分类
                    addFaultCategoryField(i);
                    break;

                case 34: // 手机号输入
                    addInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35: // 多行文本输入
                    addInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 37: // 纬度
                    addLatitudeField(i);
                    break;
                case 36: // 经度
                    addLongitudeField(i);
                    break;
                case 51: // 文件
                    addFileField(i);
                    break;

                case 54: // 单据
                    addDocumentField(i);
                    break;
                case 100: // 文本展示
                    addTextField(i);
                    break;
                case 63: // 不加进表单
                    break;
                case 69: // 产品
                    addProductField(i);
                    break;

                case 71: // 配件
                    addFaultAccessoryField(i);
                    break;


                case 62: // 多选（非编辑时）
                    addSelectField(i);
                    break;
                case 16: // 区域
                    addAreaField(i);
                    break;
                case 26: // 可切换输入
                    addToggleInputField(i);
                    break;
                case 57: // 主执行人
                    addMainStaffField(i);
                    break;
                case 58: // 其他执行人
                    addOtherStaffField(i);
                    break;
                case 67: // 文件（字符串列表）
                    addStringFileField(i);
                    break;
                case 52: // 扫码输入
                    addQrInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                default:
                    break;
            }
        }
    }

    private CustomerFieldInfo buildSubmitInfo() {
        // Copies the context IDs from preferences and the work-order and process IDs. It then
        // turns every view in allViews into a key/value pair, in list order. Validation stops at
        // the first failing view and returns null, so the user sees one toast at a time.
        CustomerFieldInfo submitInfo = new CustomerFieldInfo();
        submitInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        submitInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        submitInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        submitInfo.setUserID(getPreferences().getUserId());
        submitInfo.setWorkOrderID(workOrderId);
        submitInfo.setWorkProcessID(workProcessId);

        List<CustomerFieldInfo.FieldInfo> fields = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView view = allViews.get(i);
            if (validateField(view)) return null;
            CustomerFieldInfo.FieldInfo fieldInfo = toFieldInfo(view);
            fields.add(fieldInfo);
        }
        submitInfo.setCustomFields(fields);
        return submitInfo;
    }

    private void submitForm(CustomerFieldInfo submitInfo) {
        showLoadingDialog();
        btn_createCustomerSubmit.setClickable(false);
        // Edit mode posts to the edit URL and create mode to the create URL, with the same JSON
        // body.
        String url = isEdited ? ConstantValue.editQualityCheckUrl : ConstantValue.qualityCheckUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(submitInfo),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                        if (response.isSuccess()) {
                            if (isEdited) {
                                showToast(R.string.edit_success);
                            } else {
                                showToast(R.string.create_success);
                            }
                            // After a successful save the screen closes and a BACK_ACTIVITY
                            // MessageEvent goes to the default EventBus. A failure keeps the form
                            // open and shows the server message.
                            finish();
                            EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                        } else {
                            showToast(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn_createCustomerSubmit.setClickable(true);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 验证表单字段
     * 返回 true 表示验证失败（有错误）
     */
    private boolean validateField(BaseView view) {
        if (view == null) return false;

        // 可切换输入字段
        if (view.getFiledType() == 26) {
            // Type 26 is checked first and returns early. Its text is required only while
            // isOptionalToggled is true, that is, while manual entry is on; with automatic
            // generation an empty value passes.
            if (isOptionalToggled && TextUtils.isEmpty(view.getSubmitText())) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }

        // 统一社会信用代码
        if ("USCI".equals(view.getSubmitID())) {
            // An empty value fails only when the field is required. Any non-empty value must pass
            // CommonUtil.isIdCard, required or not.
            if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!TextUtils.isEmpty(view.getSubmitText()) && !CommonUtil.isIdCard(view.getSubmitText())) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }

        // 必填校验
        if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 51) {
            Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
            return true;
        }

        // File, string-file and image fields hold JSON arrays, so an empty choice is the literal
        // "[]" rather than an empty string. This check and its neighbours catch that for required
        // fields of types 51, 67 and 12.
        if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 67) {
            Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
            return true;
        }

        if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 12) {
            Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
            return true;
        }  // 固定电话
        // An empty number fails only when required. Under "+86" a value must pass isFixedPhone;
        // under any other code it must pass isNumericWithDash. This branch returns in every case,
        // so the generic required checks below never see FixedPhone.
        if ("FixedPhone".equals(view.getSubmitID())) {
            if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!TextUtils.isEmpty(view.getSubmitText()) && "+86".equals(nationDialCode) && !CommonUtil.isFixedPhone(view.getSubmitText())) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!TextUtils.isEmpty(view.getSubmitText()) && !"+86".equals(nationDialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }

        // 必填字段
        if (view.isRequired()) {
            // Input views must be non-empty. Required type-34 phone inputs are then checked
            // against the dial code, so a value with digits and dashes passes under any code other
            // than "+86". Selection views need only a non-empty submit text.
            if (view.isInput()) {
                // 输入类字段，必须填写
                if (TextUtils.isEmpty(view.getSubmitText())) {
                    Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }

                // 手机号校验
                if (view.getFiledType() == 34 && !TextUtils.isEmpty(view.getSubmitText())) {
                    if ("+86".equals(nationDialCode) && !CommonUtil.isMobile(view.getSubmitText())) {
                        Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (!"+86".equals(nationDialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                        Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            } else {
                // 选择类字段，必须选择
                if (TextUtils.isEmpty(view.getSubmitText())) {
                    Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else {
            // 非必填 - 邮箱格式校验
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && view != null && view.isRequired()
                    && !CommonUtil.isEmail(view.getSubmitText())) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // An optional email field is checked only when something was typed. Left empty, it
            // passes.
            if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && view != null && !view.isRequired()
                    && !TextUtils.isEmpty(view.getSubmitText())
                    && !CommonUtil.isEmail(view.getSubmitText())) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        return false;
    }

    private CustomerFieldInfo.FieldInfo toFieldInfo(BaseView view) {
        // The key is the field ID stored as submit ID. The value is the view's submit text as it
        // stands, so JSON-valued fields are sent as JSON strings inside the request JSON.
        CustomerFieldInfo.FieldInfo fieldInfo = new CustomerFieldInfo.FieldInfo();
        fieldInfo.setKey(view.getSubmitID());
        fieldInfo.setValue(view.getSubmitText());
        return fieldInfo;
    }

    // ==================== View 添加方法 ====================

    /**
     * 区号
     */
    private void addDialCodeField(int i) {
        // The stored dial code is read from the field's value JSON into nationDialCode before the
        // view is set up. In create mode the view shows "+86" with an empty submit text. Phone
        // prefixes and area hints are refreshed here only for views built earlier; fields built
        // later read nationDialCode themselves.
        dialCodeView = new SelectItemViewNew(this);
        String splitStr = customFields.get(i).getValue();
        CustomerField.SelectValueBean splitBean = new Gson().fromJson(splitStr, CustomerField.SelectValueBean.class);
        // 设置国家区号
        if (splitBean != null) {
            nationDialCode = splitBean.getValue();
        }


        initSelectView(i, false, dialCodeView);
        if (!isEdited) {
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText("+86");
        }
        updatePhoneDialCodes();
        resetAreaHints();
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectViews.add(dialCodeView);
        allViews.add(dialCodeView);
    }
    /**
     * 文件
     */
    private void addFileField(int i) {
        SelectFileView view = new SelectFileView(this);
        view.setShowBottomLine(true);
        view.setInput(false);
        view.setItemTextSize(DensityUtil.dip2px(this, 16));
        view.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view1, int position) {
                // requestEach emits one event per permission. The chooser starts only from the
                // granted WRITE_EXTERNAL_STORAGE event, after currentFieldId is set so the result
                // can be sent back to this field.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        currentFieldId = customFields.get(i).getID();
                                        // A field with no map entry counts as holding 0 files. For
                                        // example, 6 stored files leave 8 - 6 = 2, so the chooser
                                        // opens; at 8 the over-limit toast appears instead.
                                        int remaining = fileBeansMap.get(currentFieldId) == null ? maxFileCount - 0 : maxFileCount - fileBeansMap.get(currentFieldId).size();
                                        if (remaining > 0) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*"); // 允许选择所有文件类型
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE);
                                        } else {
                                            showToast("已超出最多上传数量");
                                        }
                                    }
                                }
                            }
                        });
            }
        });
        view.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> imagesList) {
                // A removal made in the view is copied into this field's list in place, and the
                // list is resubmitted as JSON.
                fileBeansMap.get(customFields.get(i).getID()).clear();
                fileBeansMap.get(customFields.get(i).getID()).addAll(imagesList);
                String fileUrl = new Gson().toJson(imagesList);
                view.setSubmitText(fileUrl);
            }
        });
        view.setItemText(customFields.get(i).getName());
        view.setItemTitleText(customFields.get(i).getName());
        view.setViewID(i);
        // The value is a JSON object whose value member is itself a JSON array of name/URL beans.
        // When that inner value is empty, the field starts with an empty list and submits "[]",
        // which validateField treats as nothing chosen.
        String utc = customFields.get(i).getValue();
        if (!TextUtils.isEmpty(utc)) {
            SelectValue selectValue = new Gson().fromJson(utc, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                List<CeShiBean> urls = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (urls != null) {
                    fileBeansMap.put(customFields.get(i).getID(), (ArrayList<CeShiBean>) urls);
                    view.updateImages(fileBeansMap.get(customFields.get(i).getID()));
                    view.setSubmitText(new Gson().toJson(fileBeansMap.get(customFields.get(i).getID())));
                }
            } else {
                fileBeansMap.put(customFields.get(i).getID(), new ArrayList<CeShiBean>());
                view.setSubmitText(new Gson().toJson(fileBeansMap.get(customFields.get(i).getID())));
            }
        } else {
            fileBeansMap.put(customFields.get(i).getID(), new ArrayList<CeShiBean>());
        }
        view.setRequired(customFields.get(i).isIsRequired());
        view.setSubmitID(customFields.get(i).getID());
        view.setShowBottomLine(true);
        view.setFiledType(customFields.get(i).getFiledType());
        allViews.add(view);
        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(view);
        }
    }

    /**
     * 文件（字符串列表）
     */
    private void addStringFileField(int i) {
        SelectFileViewNewStr view = new SelectFileViewNewStr(this);
        view.setShowBottomLine(true);
        view.setInput(false);
        view.setItemTextSize(DensityUtil.dip2px(this, 16));
        view.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view1, int position) {
                // Same permission flow as the type-51 file field, but the result comes back under
                // REQUEST_CODE_FILE_1 and is stored as strings.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        currentFieldId = customFields.get(i).getID();
                                        // The limit is counted against fileUrlsMap, so a field
                                        // with 8 stored entries shows the over-limit toast.
                                        int remaining = fileUrlsMap.get(currentFieldId) == null ? maxFileCount - 0 : maxFileCount - fileUrlsMap.get(currentFieldId).size();
                                        if (remaining > 0) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*"); // 允许选择所有文件类型
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_1);
                                        } else {
                                            showToast("已超出最多上传数量");
                                        }
                                    }
                                }
                            }
                        });
            }
        });

        view.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> imagesList) {
                // A removal made in the view is copied into this field's string list in place, and
                // the list is resubmitted as JSON.
                fileUrlsMap.get(customFields.get(i).getID()).clear();
                fileUrlsMap.get(customFields.get(i).getID()).addAll(imagesList);
                String fileUrl = new Gson().toJson(imagesList);
                view.setSubmitText(fileUrl);
            }
        });
        view.setItemText(customFields.get(i).getName());
        view.setItemTitleText(customFields.get(i).getName());
        view.setViewID(i);
        // listValue is a JSON array of strings, each a file name and a server path separated by a
        // pipe. An empty value starts the field at "[]".
        String utc = customFields.get(i).getListValue();
        if (!TextUtils.isEmpty(utc)) {
            List<String> urls = new Gson().fromJson(utc, new TypeToken<List<String>>() {
            }.getType());
            if (urls != null) {
                fileUrlsMap.put(customFields.get(i).getID(), (ArrayList<String>) urls);
                view.updateImages(fileUrlsMap.get(customFields.get(i).getID()));
                view.setSubmitText(new Gson().toJson(fileUrlsMap.get(customFields.get(i).getID())));
            } else {
                fileUrlsMap.put(customFields.get(i).getID(), new ArrayList<String>());
                view.setSubmitText(new Gson().toJson(fileUrlsMap.get(customFields.get(i).getID())));
            }
        } else {
            fileUrlsMap.put(customFields.get(i).getID(), new ArrayList<String>());
            view.setSubmitText(new Gson().toJson(fileUrlsMap.get(customFields.get(i).getID())));
        }
        view.setRequired(customFields.get(i).isIsRequired());
        view.setSubmitID(customFields.get(i).getID());
        view.setShowBottomLine(true);
        view.setFiledType(customFields.get(i).getFiledType());
        allViews.add(view);
        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(view);
        }
    }

    /**
     * 上传文件，结果以“文件名|路径”字符串保存
     */
    private void uploadStringFiles(ArrayList<String> filePaths) {
        // Posts the chosen local files along with the session IDs from preferences. correlationId
        // carries workOrderId only in edit mode. fileType is 0 here, while uploadImages sends 1.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdited) {
            map.put("correlationId", workOrderId);
        } else {
            map.put("correlationId", "");
        }
        map.put("fileType", 0);
        map.put("type", 120);
        fileUploadUtils.upload(filePaths, map, ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result == null) return;
                        JSONObject jsonObject1 = null;
                        try {
                            jsonObject1 = new JSONObject(result);
                            if (jsonObject1.getInt("ResultCode") == 0) {
                                BaseUploadFilesBean response = new Gson().fromJson(result, BaseUploadFilesBean.class);

                                List<String> selectFilePath = new ArrayList<>();
                                // Collects server paths in reply order and stops at the first
                                // entry whose Result is not 0, showing that entry's message. Tip
                                // messages are shown entry by entry without stopping.
                                for (int i = 0; i < response.getResultValue().size(); i++) {
                                    if (response.getResultValue().get(i).getResult() != 0) {
                                        showToast(response.getResultValue().get(i).getMessage());
                                        break;
                                    }
                                    selectFilePath.add(response.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(response.getResultValue().get(i).getTipsMsg())) {
                                        showToast(response.getResultValue().get(i).getTipsMsg());
                                    }
                                }

                                // Each collected path is paired by index with the local file at
                                // the same position in selectedFilePaths. It is stored as the file
                                // name, a pipe, then the server path. With one file picked, index
                                // 0 pairs that file's name with the first returned path.
                                for (int i = 0; i < selectFilePath.size(); i++) {
                                    StringBuffer utc= new StringBuffer();
                                    utc.append(FileUtils.getFileName(selectedFilePaths.get(i))).append("|").append(selectFilePath.get(i));
                                    fileUrlsMap.get(currentFieldId).add(utc.toString());
                                }
                                // Only the type-67 view whose submit ID equals currentFieldId is
                                // refreshed. Its submit text becomes the JSON of the updated list.
                                for (int i = 0; i < allViews.size(); i++) {
                                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 67) {
                                        SelectFileViewNewStr view = (SelectFileViewNewStr) allViews.get(i);
                                        if (view != null && view.getSubmitID().equals(currentFieldId)) {
                                            view.updateImages(fileUrlsMap.get(currentFieldId));
                                            view.setSubmitText(new Gson().toJson(fileUrlsMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            } else {
                                String resultMessage = jsonObject1.getString("ErrorMsg");
                                showToast(resultMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getString(R.string.upload_failure));
                        }
                        // Cleared after every parsed reply, success or error, so the next pick
                        // starts from an empty list.
                        selectedFilePaths.clear();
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
                        hideLoadingDialog();
                    }
                });

    }
    private void uploadFileBeans(ArrayList<String> filePaths) {
        // Sends the same request as uploadStringFiles. Here each result becomes a bean holding the
        // local file name and the server URL, appended under currentFieldId and shown in the
        // type-51 view with that ID.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdited) {
            map.put("correlationId", workOrderId);
        } else {
            map.put("correlationId", "");
        }
        map.put("fileType", 0);
        map.put("type", 120);
        fileUploadUtils.upload(filePaths, map, ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result == null) return;
                        JSONObject jsonObject1 = null;
                        try {
                            jsonObject1 = new JSONObject(result);
                            if (jsonObject1.getInt("ResultCode") == 0) {
                                BaseUploadFilesBean response = new Gson().fromJson(result, BaseUploadFilesBean.class);

                                List<String> selectFilePath = new ArrayList<>();
                                for (int i = 0; i < response.getResultValue().size(); i++) {
                                    if (response.getResultValue().get(i).getResult() != 0) {
                                        showToast(response.getResultValue().get(i).getMessage());
                                        break;
                                    }
                                    selectFilePath.add(response.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(response.getResultValue().get(i).getTipsMsg())) {
                                        showToast(response.getResultValue().get(i).getTipsMsg());
                                    }
                                }

                                // Names are paired by index with selectedFilePaths, in the same
                                // way as uploadStringFiles.
                                for (int i = 0; i < selectFilePath.size(); i++) {
                                    CeShiBean bean=new CeShiBean();
                                    bean.setName(FileUtils.getFileName(selectedFilePaths.get(i)));
                                    bean.setUrl(selectFilePath.get(i));
                                    fileBeansMap.get(currentFieldId).add(bean);
                                }

                                for (int i = 0; i < allViews.size(); i++) {
                                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                        SelectFileView view = (SelectFileView) allViews.get(i);
                                        if (view != null && view.getSubmitID().equals(currentFieldId)) {
                                            view.updateImages(fileBeansMap.get(currentFieldId));
                                            view.setSubmitText(new Gson().toJson(fileBeansMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            } else {
                                String resultMessage = jsonObject1.getString("ErrorMsg");
                                showToast(resultMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getString(R.string.upload_failure));
                        }
                        selectedFilePaths.clear();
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
                        hideLoadingDialog();
                    }
                });

    }
    /**
     * 扫码
     */
    private void addQrInputField(int i, int inputType, boolean isMulti) {
        // The value from the field's JSON is pre-filled in both create and edit mode and kept in
        // fieldValueMap. The right-hand icon asks for camera and storage access. Only the granted
        // CAMERA event opens the scanner, after currentFieldId records this field. The second hint
        // set below replaces the first.
        ItemInputViewNew view = new ItemInputViewNew(mContext);
        view.setItemTitleText(customFields.get(i).getName());
        view.setInput(true);
        view.setShowRightView(true);
        String utc = customFields.get(i).getValue();
        if (!TextUtils.isEmpty(utc)) {
            SelectValue selectValue = new Gson().fromJson(utc, SelectValue.class);
            if (selectValue != null) {
                fieldValueMap.put(customFields.get(i).getID(),selectValue.getValue());
                    view.setInputText(fieldValueMap.get(customFields.get(i).getID()));
            }
        }
        view.setOnRightViewClickListener(new ItemInputViewNew.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            currentFieldId = customFields.get(i).getID();
                                            Intent intent = new Intent(WorkOrderQualityActivity.this, QrActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_PHONE);

                                        }
                                    }
                                }
                            });
                }
            }
        });
        view.setInputHintText("请扫码或手动输入");
        view.setSubmitID(customFields.get(i).getID());
        view.setRequired(customFields.get(i).isIsRequired());
        view.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        view.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customFields.get(i).isIsRequired()) {
            view.setInputHintText("请输入" + customFields.get(i).getName() + "（必填）");
        } else {
            view.setInputHintText("请输入" + customFields.get(i).getName());
        }
        if (isMulti) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        view.setInputType(inputType);
        view.setMultipleInput(isMulti);
        view.setShowBottomLine(true);
        view.setFiledType(customFields.get(i).getFiledType());
        view.setViewID(i);
        view.setShowType(customFields.get(i).getID());

        inputViews.add(view);
        allViews.add(view);

        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(view);
        }
    }


    /**
     * 标签
     */
    private void addLabelField(int i) {
        // A click sends the label IDs already held in customerMessage, so the chooser can show
        // them as checked.
        labelView = new SelectItemViewNew(this);
        labelView.setOnItemClickListener((view, position) -> {
            Intent labelSelectIntent = new Intent(this, ChooseCustomerFlagActivity.class);
            if (customerMessage != null) {
                labelSelectIntent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            }
            startActivityForResult(labelSelectIntent, REQUEST_CODE_LABEL);
        });

        initSelectView(i, false, labelView);
        // listValue is a JSON array of key/value labels. setLabels shows the joined names and
        // submits the joined IDs, replacing what initSelectView set in edit mode.
        String utc = customFields.get(i).getListValue();
        ArrayList<KeyValueBean> keyValueBeanList = new Gson().fromJson(utc, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType());
        setLabels(keyValueBeanList);

        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(labelView);
        }
        selectViews.add(labelView);
        allViews.add(labelView);
    }

    /**
     * 服务网
     */
    private void addServiceNetField(int i) {
        // A click sends serviceNetInfo so the chooser can mark the current network.
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((view, position) -> {
            Intent serviceNetIntent = new Intent(this, ChooseServiceNetActivity.class);
            serviceNetIntent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(serviceNetIntent, REQUEST_CODE_SERVICE_NET_SELECT);
        });

        initSelectView(i, false, serviceNetView);
        // In edit mode serviceNetInfo is built from the stored key and value, so the first chooser
        // open already knows the current network.
        if (isEdited) {
            if (serviceNetInfo==null) {
                serviceNetInfo=new ServiceNetInfo();
            }
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                serviceNetInfo.setID(selectValueBean.getKey());
                serviceNetInfo.setName(selectValueBean.getValue());
            }
        }

        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * 单据
     */
    private void addDocumentField(int i) {
        // listValue is a JSON array of document beans. It is used unchanged as the initial submit
        // text and, when it parses, as the document list.
        documentView = new ProjectSelectDocumentView(this);
        documentView.setInput(false);
        documentView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        documentView.setOnFileClickListener(new ProjectSelectDocumentView.OnClickListener() {
            @Override
            public void onFileClick(int position) {
                // The tapped document and its position go to the editor. onActivityResult writes
                // the edit back into documents at that position.
                Intent intent = new Intent(mContext, ProjectCreateEditDocActivity.class);
                intent.putExtra("bean", (Serializable) documents.get(position));
                intent.putExtra("pos", position);
                startActivityForResult(intent, REQUEST_CODE_DOC_EDIT);
            }
        });
        String utc = customFields.get(i).getListValue();
        documentView.setSubmitText(utc);
        if (!TextUtils.isEmpty(utc)) {
            List<ProjectCreateDocBean> docList = new Gson().fromJson(utc, new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType());
            if (docList!= null) {
                documents.clear();
                documents.addAll(docList);
                documentView.setDocuments(documents);
            }
        }
        documentView.setFiledType(customFields.get(i).getFiledType());

        documentView.setItemText(customFields.get(i).getName());
        documentView.setViewID(i);
        documentView.setTitleName(customFields.get(i).getName());
        documentView.setRequired(customFields.get(i).isIsRequired());
        documentView.setSubmitID(customFields.get(i).getID());
        documentView.setSelectedTextColor(Color.BLACK);

        documentView.setShowBottomLine(true);
        documentView.setItemTextSize(DensityUtil.dip2px(this, 15));
        documentView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(documentView);
        }
        selectViews.add(documentView);
        allViews.add(documentView);
    }

    /**
     * 配件
     */
    private void addFaultAccessoryField(int i) {
        // listValue is a JSON array of accessory items, used unchanged as the initial submit text
        // and appended to selectedAccessories.
        faultAccessoryView = new WorkOrderFaultAccessoryView(this);
        faultAccessoryView.setInput(false);
        faultAccessoryView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag",selectedAccessories);
                startActivityForResult(intent, REQUEST_CODE_ACCESSORI_SELECT);
            }
        });
        String utc = customFields.get(i).getListValue();
        faultAccessoryView.setSubmitText(utc);
        if (!TextUtils.isEmpty(utc)) {
            ArrayList<AccessoryItemDetail> productInfo = new Gson().fromJson(utc, new TypeToken<List<AccessoryItemDetail>>() {}.getType());
            if (productInfo != null) {
                selectedAccessories.addAll(productInfo);
                faultAccessoryView.setAccessoryItems(selectedAccessories);
            }
        }
        // A quantity change replaces the contents of selectedAccessories and resubmits the list as
        // JSON.
        faultAccessoryView.setOnAccessoryNumChangeListener(new WorkOrderFaultAccessoryView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> list) {
                selectedAccessories.clear();
                selectedAccessories.addAll(list);
                faultAccessoryView.setSubmitText(new Gson().toJson(list));
            }
        });
        faultAccessoryView.setFiledType(customFields.get(i).getFiledType());
        faultAccessoryView.setItemText(customFields.get(i).getName());
        faultAccessoryView.setViewID(i);
        faultAccessoryView.setTitleName(customFields.get(i).getName());
        faultAccessoryView.setRequired(customFields.get(i).isIsRequired());
        faultAccessoryView.setSubmitID(customFields.get(i).getID());
        faultAccessoryView.setSelectedTextColor(Color.BLACK);

        faultAccessoryView.setShowBottomLine(true);
        faultAccessoryView.setItemTextSize(DensityUtil.dip2px(this, 15));
        faultAccessoryView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(faultAccessoryView);
        }
        selectViews.add(faultAccessoryView);
        allViews.add(faultAccessoryView);
    }

    /**
     * 文本
     */
    private void addTextField(int i) {
        // Display only. The textView field is replaced for each type-100 field, so it holds the
        // last one built; every one is still added to allViews.
        textView = new ShowTextView(this);

        String txt = customFields.get(i).getDisplayText();
        textView.setTextContent(txt);

        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(textView);
        }
        allViews.add(textView);
    }
    private ShowTextView textView;
    /**
     * 前置任务
     */
    private void addBeforeTaskField(int i) {
        // A click sends the current ID and name lists so the chooser can mark them. The result
        // rebuilds both lists in onActivityResult.
        beforeTaskView = new SelectItemViewNew(this);
        beforeTaskView.setOnItemClickListener((view, position) -> {
            Intent chooseStaffIntent = new Intent(this, ProjectTaskCreateChooseBeforeTaskActivity.class);
            chooseStaffIntent.putExtra("checked_device_flag", (Serializable) beforeTaskIdList);
            chooseStaffIntent.putExtra("nameList", (Serializable) beforeTaskNameList);
            startActivityForResult(chooseStaffIntent, REQUEST_CODE_BEFORE_TAST_SELECT);
        });
        // In edit mode the stored key holds comma-separated IDs and the value holds names
        // separated by full-width commas. prefillBeforeTasks splits them into the two lists.
        if (isEdited) {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                beforeTaskIds = selectValueBean.getKey();
                beforeTaskNames = selectValueBean.getValue();
                prefillBeforeTasks();
            }
        }
        initSelectView(i, false, beforeTaskView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(beforeTaskView);
        }
        selectViews.add(beforeTaskView);
        allViews.add(beforeTaskView);
    }

    /**
     * 主执行人
     */
    private void addMainStaffField(int i) {
        // A click sends the current main staff and the other-staff IDs, so the chooser knows both.
        mainStaffView = new SelectItemViewNew(this);
        mainStaffView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseStaffSingleActivity.class);
            intent.putExtra(ProjectTaskCreateChooseStaffSingleActivity.choosedMaintainEmployeeIdFlagKey, mainStaff);
            intent.putExtra("otherStaff", (Serializable) otherStaffIdList);
            startActivityForResult(intent, REQUEST_CODE_STAFF_SELECT);
        });
        if (isEdited) {
            String utc = customFields.get(i).getValue();
            // In edit mode mainStaff is rebuilt from the stored key (staff ID) and value (name).
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                mainStaff=new ProjectTaskChooseStaffBean.ResultValueBean();
                mainStaff.setStaffID(selectValueBean.getKey());
                mainStaff.setName(selectValueBean.getValue());
            }
        }
        initSelectView(i, false, mainStaffView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(mainStaffView);
        }
        selectViews.add(mainStaffView);
        allViews.add(mainStaffView);
    }

    /**
     * 故障分类
     */
    private void addFaultCategoryField(int i) {
        faultCategoryView = new SelectItemViewNew(this);
        // A click sends productCategoryId from the form response and the current faultCategory.
        faultCategoryView.setOnItemClickListener((view, position) -> {
            Intent dialogIntent=new Intent(this, FaultCategoryActivity.class);
            dialogIntent.putExtra("productCategoryIdFlag",productCategoryId);
            dialogIntent.putExtra(FaultCategoryActivity.itemFlag,faultCategory);
            startActivityForResult(dialogIntent, REQUEST_CODE_FAULT_CATEGORY_SELECT);
        });
        initSelectView(i, false, faultCategoryView);
        if (isEdited) {
            if (faultCategory==null) {
                faultCategory=new KeyValueBean();
            }
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                faultCategory.setKey(selectValueBean.getKey());
                faultCategory.setValue(selectValueBean.getValue());
            }
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(faultCategoryView);
        }
        selectViews.add(faultCategoryView);
        allViews.add(faultCategoryView);
    }

    /**
     * 其他执行人
     */
    private void addOtherStaffField(int i) {
        otherStaffView = new SelectItemViewNew(this);
        // A click sends the chosen IDs and names plus mainStaff. In edit mode the stored key and
        // value are split into the lists by splitOtherStaff.
        otherStaffView.setOnItemClickListener((view, position) -> {
            Intent chooseStaffIntent = new Intent(this, ProjectTaskCreateChooseStaffActivity.class);
            chooseStaffIntent.putExtra("checked_device_flag", (Serializable) otherStaffIdList);
            chooseStaffIntent.putExtra("nameList", (Serializable) otherStaffNameList);
            chooseStaffIntent.putExtra("mainStaff", mainStaff);
            startActivityForResult(chooseStaffIntent, REQUEST_CODE_OTHER_STAFF_SELECT);
        });
        initSelectView(i, false, otherStaffView);
        if (isEdited) {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                otherStaffIds = selectValueBean.getKey();
                otherStaffNames = selectValueBean.getValue();
                splitOtherStaff();
            }
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(otherStaffView);
        }
        selectViews.add(otherStaffView);
        allViews.add(otherStaffView);
    }

    /**
     * 区域
     */
    private void addAreaField(int i) {
        areaView = new SelectItemViewNew(this);
        // The area picker opens only under "+86" and starts from districtInfo. An empty dial code
        // asks for a country code first; any other code shows a hint that no area is needed.
        areaView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(nationDialCode)) {

                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            }else if (nationDialCode.equals("+86")){
                Intent selectAreaIntent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                selectAreaIntent.putExtra("districtInfoFlag",districtInfo);
                startActivityForResult(selectAreaIntent, REQUEST_CODE_CITY_SELECT);

            } else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();

            }
        });

        initSelectView(i, false, areaView);
        // In edit mode the stored value, in "province-city-district" form, seeds districtInfo and
        // geoResult through prefillAddress.
        if (isEdited) {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                prefillAddress(selectValueBean.getValue());
            }
        }
        if (!"+86".equals(nationDialCode)) {
            areaView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(areaView);
        }
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    /**
     * Splits on "-" and fills only the parts present. "A-B-C" gives province A, city B and
     * district C, while "A-B" leaves the district unset. geoResult is built only when none exists
     * yet, so an existing address result is kept.
     */
    private void prefillAddress(String address) {
        if (!(TextUtils.isEmpty(address))) {
            String[] addressArray = address.split("-");
            applyAddressParts(addressArray);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (addressArray.length > 0) {
                    addressComponent.province = addressArray[0];
                }
                if (addressArray.length > 1) {
                    addressComponent.city = addressArray[1];
                }
                if (addressArray.length > 2) {
                    addressComponent.district = addressArray[2];
                }
                geoResult.setAddressDetail(addressComponent);
            }
        }
    }

    /**
     * IDs are split on ASCII commas and names on full-width commas, the same separators
     * refreshBeforeTaskDisplay uses when joining. An empty ID string leaves both lists untouched.
     */
    private void prefillBeforeTasks() {
        if (!TextUtils.isEmpty(beforeTaskIds)) {
            String[] idArray = beforeTaskIds.split(",");
            for (int j = 0; j < idArray.length; j++) {
                beforeTaskIdList.add(idArray[j]);
            }
            String[] nameArray = beforeTaskNames.split("，");
            for (int j = 0; j < nameArray.length; j++) {
                beforeTaskNameList.add(nameArray[j]);
            }
        }
    }

    /**
     * Only inputs whose submit ID is Address are cleared. Clearing fires their text listener like
     * any other edit.
     */
    private void clearAddressInputs() {
        for (ItemInputViewNew view : inputViews) {
            if ("Address".equals(view.getSubmitID())) {
                view.setInputText("");
            }
        }
    }

    /**
     * 产品
     */
    private void addProductField(int i) {
        // The chooser needs a customer. customerId comes from the intent or from a CustomerID
        // field, so that field's value must already be read when the product button is tapped.
        productView = new CreateProductMoreView(this);
        productView.setInput(false);
        productView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.choose_customer_first);
                    return;
                }
                Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                intent.putExtra("checked_device_flag", selectedProducts);
                intent.putExtra("mCustomerIdFlag", customerId);

                startActivityForResult(intent, REQUEST_CODE_PRODUCT_MULTY_SELECT);
            }
        });
        // listValue is a JSON array of products, used unchanged as the initial submit text. An
        // empty value starts with a new empty list.
        String utc = customFields.get(i).getListValue();
        productView.setSubmitText(utc);
        if (!TextUtils.isEmpty(utc)) {
            ArrayList<ProductInfo> productInfo = new Gson().fromJson(utc, new TypeToken<List<ProductInfo>>() {
            }.getType());
            if (productInfo != null) {
                selectedProducts = productInfo;
                productView.setProducts(productInfo);
            }
        } else {
            selectedProducts = new ArrayList<>();
        }
        productView.setOnAccessoryNumChangeListener(new CreateProductMoreView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> list) {
                selectedProducts.clear();
                selectedProducts.addAll(list);
                productView.setSubmitText(new Gson().toJson(list));
            }
        });
        productView.setFiledType(customFields.get(i).getFiledType());
        productView.setItemText(customFields.get(i).getName());
        productView.setViewID(i);
        productView.setTitleName(customFields.get(i).getName());
        productView.setRequired(customFields.get(i).isIsRequired());
        productView.setSubmitID(customFields.get(i).getID());
        productView.setSelectedTextColor(Color.BLACK);

        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(productView);
        }
        selectViews.add(productView);
        allViews.add(productView);
    }

    /**
     * Both Telephone and FixedPhone inputs show the current dial code followed by two spaces.
     */
    private void updatePhoneDialCodes() {
        for (ItemInputViewNew view : inputViews) {
            if ("Telephone".equals(view.getSubmitID())) {
                applyDialCode(view);
            } else if ("FixedPhone".equals(view.getSubmitID())) {
                applyDialCode(view);
            }
        }
    }

    /**
     * Same separators as prefillBeforeTasks: ASCII commas for IDs and full-width commas for names.
     */
    private void splitOtherStaff() {
        if (!TextUtils.isEmpty(otherStaffIds)) {
            String[] idArray = otherStaffIds.split(",");
            for (int j = 0; j < idArray.length; j++) {
                otherStaffIdList.add(idArray[j]);
            }

            String[] nameArray = otherStaffNames.split("，");
            for (int j = 0; j < nameArray.length; j++) {
                otherStaffNameList.add(nameArray[j]);
            }
        }
    }

    private void dismissPopup() {
        if (cityPickerWindow != null && cityPickerWindow.isShowing()) {
            cityPickerWindow.dismiss();
        }
    }

    /**
     * Only the select view with submit ID Area is touched. A dial code that is neither empty nor
     * "+86" clears its text and value and shows the not-needed hint. Otherwise it gets the plain
     * unchosen hint, and its value is kept.
     */
    private void resetAreaHints() {
        for (SelectItemViewNew view : selectViews) {
            if ("Area".equals(view.getSubmitID())) {
                if (!TextUtils.isEmpty(nationDialCode) && !nationDialCode.equals("+86")) {
                    view.setSelectedHintText(getString(R.string.area_not_needed_hint));
                    view.setSelectedText("");
                    view.setSubmitText("");
                } else {
                    view.setSelectedHintText(getString(R.string.unchoiced));
                }
            }
        }
    }

    /**
     * Set by takePhoto and read again when the camera result arrives, so the result handler finds
     * the same file.
     */
    private String photoFileName;

    /**
     * Works only when external storage is mounted; otherwise nothing starts and isUploading is
     * left as it was. The picture directory is created if missing, and the camera is given a
     * content URI with write access for the target file.
     */
    private void takePhoto() {
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }

                File photoFile = new File(Constants.picturesDirectory, photoFileName);
                Uri fileUri = FileUriHelper.getUriForFile(this, photoFile);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                startActivityForResult(intent, 8192);
                // Set only after the camera has been started. Any failure in the try block skips
                // it.
                isUploading = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Both choices first close open dialogs, then refuse to start while isUploading is true. The
     * album path sets isUploading only after storage access is granted.
     */
    private void showImagePickDialog() {
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_source, null);

        dialog.findViewById(R.id.tv_select_photo).setOnClickListener(v -> {
            dismissDialogs();
            if (isUploading) {
                Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                return;
            }
            requestCameraPermissions();
        });

        dialog.findViewById(R.id.tv_select_album).setOnClickListener(v -> {
            dismissDialogs();
            if (isUploading) {
                Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                return;
            }
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                            // The album picker may return at most the free places counted for the
                            // clicked field.
                            intent.putExtra("limit", remainingImageSlots());
                            startActivityForResult(intent, 2000);
                            isUploading = true;
                        }
                    });
        });

        photoPickDialog = new AlertDialog.Builder(mContext).create();
        photoPickDialog.setCanceledOnTouchOutside(true);
        photoPickDialog.setView(dialog);
        photoPickDialog.show();
    }

    /**
     * Only photoPickDialog is set to null here; the select dialog reference stays until the next
     * dialog replaces it.
     */
    private void dismissDialogs() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (photoPickDialog != null && photoPickDialog.isShowing()) {
            photoPickDialog.dismiss();
            photoPickDialog = null;
        }
    }

    /**
     * Each denied permission shows its own toast.
     */
    private void requestCameraPermissions() {
        rxPermissions.requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            if (!permission.granted) {
                Toast.makeText(WorkOrderQualityActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                // requestEach emits one event per permission. Taking the photo only on the
                // CAMERA event launches the camera once per request rather than once for
                // each granted permission.
                takePhoto();
            }
        });
    }


    /**
     * In create mode the nation defaults to "中国" for both display and submit. In edit mode
     * initSelectView fills it from the stored value.
     */
    private void addNationField(int i) {
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, ChooseNationsActivity.class);
            startActivityForResult(intent, REQUEST_CODE_NATION_SELECT);
        });
        if (!isEdited) {
            nationView.setSelectedText("中国");
            nationView.setSubmitText("中国");
        }
        initSelectView(i, false, nationView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(nationView);
        }
        selectViews.add(nationView);
        allViews.add(nationView);
    }

    private SelectItemViewNew nationView;
    private SelectItemViewNew dialCodeView;

    /**
     * In create mode the input starts disabled, waiting for automatic generation, with an edit
     * icon on the right. In edit mode there is no icon, and the flag is flipped at build time,
     * which with one such field makes the stored value required.
     */
    private void addToggleInputField(int i) {
        toggleInputView = new ItemInputViewNew(mContext);
        initInputView(i, toggleInputView);
        if (!isEdited) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            toggleInputView.setInputHintText(getString(R.string.code_auto_generate));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(() -> {
                // Each tap flips isOptionalToggled and switches between disabled automatic mode
                // and enabled manual entry. Both directions empty the text, so a switch never
                // carries a half-typed value over.
                isOptionalToggled = !isOptionalToggled;
                if (toggleInputView.isInputEnabled()) {
                    toggleInputView.setEnable(false);
                    toggleInputView.setInputText("");
                    toggleInputView.setInputHintText(getString(R.string.code_auto_generate));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    toggleInputView.setInputHintText(getString(R.string.code_input_manually));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    toggleInputView.setInputText("");
                    toggleInputView.setEnable(true);
                    toggleInputView.setFocus(true);
                }
            });
        } else {
            isOptionalToggled = !isOptionalToggled;
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(toggleInputView);
        }
        inputViews.add(toggleInputView);
        allViews.add(toggleInputView);
    }

    /**
     * Input type is always plain text here, whatever the field type.
     */
    private void initInputView(int i, ItemInputViewNew view) {
        view.setInput(true);
        view.setFiledType(customFields.get(i).getFiledType());
        view.setItemTitleText(customFields.get(i).getName());
        if (isEdited) {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                view.setInputText(selectValueBean.getValue());
            }
        }

        view.setSubmitID(customFields.get(i).getID());
        view.setRequired(customFields.get(i).isIsRequired());
        view.setTitleName(customFields.get(i).getName());
        view.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        view.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customFields.get(i).isIsRequired()) {
            view.setInputHintText(getString(R.string.please_input_required, customFields.get(i).getName()));
        } else {
            view.setInputHintText(getString(R.string.please_tip_hint, customFields.get(i).getName()));
        }

        view.setInputType(InputType.TYPE_CLASS_TEXT);


        view.setShowBottomLine(true);
        view.setViewID(i);
        view.setShowType(customFields.get(i).getID());
    }

    /**
     * After the common setup, three field IDs get extra wiring. Address gets a location picker and
     * a text listener that drops stale coordinates. Telephone and FixedPhone get a dial-code
     * prefix. Duration gets a listener that recomputes PlanEndDate.
     */
    private void addInputField(int i, int inputType, boolean isMulti) {
        ItemInputViewNew view = new ItemInputViewNew(mContext);
        configureInputView(i, inputType, isMulti, view);

        String customKey = customFields.get(i).getID();
        if ("Address".equals(customKey)) {
            view.setRightImageSrc(R.mipmap.icon_address_location);
            view.setShowRightView(true);
            view.setOnRightViewClickListener(() -> {
                // The location picker's result is handled under REQUEST_CODE_ADDRESS_SELECT.
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS_SELECT);
            });
            view.setOnTextChangeListener(new ItemInputViewNew.OnTextChangeListener() {
                @Override
                public void onTextChanged3(String content) {
                    // 手动修改地址时清除经纬度；选择地址后的第一次回调跳过
                    if (suppressAddressTextChange) {
                        if (latitudeView != null) {
                            latitudeView.setSubmitText("");
                        }
                        if (longitudeView != null) {
                            longitudeView.setSubmitText("");
                        }
                        // When geoResult exists, typed text replaces its description and its
                        // location is dropped, so it no longer carries the old point.
                        if (geoResult != null) {
                            geoResult.setLocation(null);
                            geoResult.setSematicDescription(content);
                        }
                    } else {
                        suppressAddressTextChange = true;
                    }
                    // Any Address edit leaves a geoResult in place for later text changes and
                    // address results to update.
                    if (geoResult == null) {
                        geoResult = new MapGeoResultInfo();
                    }
                }
            });
            // In edit mode the stored address becomes geoResult's description.
            if (isEdited) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String utc = customFields.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    geoResult.setSematicDescription(selectValueBean.getValue());
                }
            }
        } else if ("Telephone".equals(view.getSubmitID())) {
            // The prefix uses nationDialCode as it is when this view is built.
            // updatePhoneDialCodes changes it later.
            view.setDialText(nationDialCode + "  ");
        } else if ("FixedPhone".equals(view.getSubmitID())) {
            view.setDialText(nationDialCode + "  ");
        } else if ("Duration".equals(customKey)) {
            // Recomputes PlanEndDate only when a start date is known.
            view.setOnTextChangeListener(new ItemInputViewNew.OnTextChangeListener() {
                @Override
                public void onTextChanged3(String content){
                    if (suppressAddressTextChange) {
                        int days = 0;
                        try {
                            // Rounds up. For example, "2.5" becomes 3 days, and addDays is asked
                            // for the start date plus 2. A duration of 0 asks for an offset of 0.
                            // Text that does not parse sets durationDays to 0 and durationText to
                            // empty.
                            days = (int) Math.ceil(Double.valueOf(content));
                            durationDays = days;
                            durationText=content;
                        } catch (Exception e) {
                            durationDays = 0;
                            durationText = "";
                        }
                        if (!TextUtils.isEmpty(planStartDate)){
                            for (SelectItemViewNew selectItemViewNew:selectViews){
                                if ("PlanEndDate".equals(selectItemViewNew.getSubmitID())){
                                    try {
                                        if (durationDays == 0){
                                            planEndDate = DateUtils.addDays(planStartDate, 0);
                                        }else {
                                            planEndDate = DateUtils.addDays(planStartDate, durationDays-1);
                                        }
                                        selectItemViewNew.setSelectedText(planEndDate);
                                        selectItemViewNew.setSubmitText(planEndDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else {
                        suppressAddressTextChange = true;
                    }
                }
            });
            if (isEdited) {
                String utc = customFields.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            }
        }

        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(view);
        }
        inputViews.add(view);
        allViews.add(view);
    }

    /**
     * Shared setup for typed inputs. In edit mode the stored value fills the text. Multi-line
     * inputs are capped at 500 characters, plain number inputs at 9 and decimal inputs at 10.
     */
    private void configureInputView(int i, int inputType, boolean isMultiLine, ItemInputViewNew view) {
        view.setItemTitleText(customFields.get(i).getName());
        view.setInput(true);
        view.setFiledType(customFields.get(i).getFiledType());
        if (isEdited) {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean!= null) {
                view.getFiledType();
                view.setInputText(selectValueBean.getValue());
            }
        } else {
            // Attached only in create mode.
            view.setOnTextLengthChangeListener(new WorkOrderQualityLengthListener(this, i));
        }
        view.setSubmitID(customFields.get(i).getID());
        view.setRequired(customFields.get(i).isIsRequired());
        view.setTitleName(customFields.get(i).getName());
        view.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        view.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (customFields.get(i).isIsRequired()) {
            view.setInputHintText(getString(R.string.please_input_required, customFields.get(i).getName()));
        } else {
            view.setInputHintText(getString(R.string.please_tip_hint, customFields.get(i).getName()));
        }
        // The multi-line flag is added before the number comparisons below, so only single-line
        // number and decimal inputs get the 9 and 10 caps.
        if (isMultiLine) {
            view.setInputLength(500);
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            view.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            view.setInputLength(10);
        }

        view.setInputType(inputType);
        view.setMultipleInput(isMultiLine);
        view.setShowBottomLine(true);
        view.setViewID(i);
        view.setShowType(customFields.get(i).getID());
    }

    /**
     * The click listener hides the soft keyboard, then opens the dialog for the field's type.
     * Types 5, 6 and 9 open single select, 10 opens multi select and 7 the date picker. Type 62
     * opens multi select only in create mode.
     */
    private void addSelectField(int i) {
        SelectItemViewNew view = new SelectItemViewNew(this);
        initItemView(i, view);
        if (customFields.get(i).getFiledType() == 16 && !TextUtils.isEmpty(nationDialCode) && !"+86".equals(nationDialCode)) {
            view.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        view.setOnItemClickListener((v, position) -> {
            //隐藏键盘
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // 根据类型处理
            switch (customFields.get(i).getFiledType()) {
                case 9:  // 单选
                case 5:
                case 6:
                    showSingleSelectDialog(i, view);
                    break;
                case 10: // 多选
                    showMultipleSelectDialog(i, view);
                    break;
                case 7:  // 日期
                    showDatePicker(view);
                    break;
                case 62: // 多选，编辑时不可修改
                    if (!isEdited) {
                        showMultipleSelectDialog(i, view);
                    }
                    break;
            }
        });
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(view);
        }
        selectViews.add(view);
        allViews.add(view);
    }

    /**
     * The customer field opens no chooser. A tap only shows a toast when a customer is already
     * stored.
     */
    private void addCustomerField(int i) {
        customerView = new SelectItemViewNew(this);
        customerView.setOnItemClickListener((view, position) -> {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null && !TextUtils.isEmpty(selectValueBean.getKey())) {
                showToast("客户不能编辑");
            }
        });

        initSelectView(i, false, customerView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(customerView);
        }
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * Read-only. The address and area results fill its submit text; the user never edits it.
     */
    private void addLatitudeField(int i) {
        latitudeView = new SelectItemViewNew(this);
        initSelectView(i, false, latitudeView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Read-only counterpart of the latitude view, filled and cleared together with it.
     */
    private void addLongitudeField(int i) {
        longitudeView = new SelectItemViewNew(this);
        initSelectView(i, false, longitudeView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * A picked date becomes yyyy-MM-dd text for both display and submit. Picking PlanStartDate or
     * PlanEndDate also updates the Duration input and the other plan date.
     */
    private void showDatePicker(SelectItemViewNew view) {
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                view.setSelectedText(dateFormat.format(date));
                view.setSubmitText(dateFormat.format(date));
                // 计划开始时间、结束时间日期计算
                if ("PlanStartDate".equals(view.getSubmitID())) {
                    planStartDate = dateFormat.format(date);
                    if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                        for (ItemInputViewNew inputViewNew : inputViews) {
                            if ("Duration".equals(inputViewNew.getSubmitID())) {
                                // When both dates are known, Duration becomes getDaysBetween plus
                                // one. For example, a result of 4 shows "5".
                                durationDays = DateUtils.getDaysBetween(planStartDate, planEndDate);
                                String days = durationDays + 1 + "";
                                inputViewNew.setSubmitText(days);
                                inputViewNew.setInputText(days);
                            }
                        }
                    }
                    // When a duration was typed, a new start date also moves PlanEndDate by
                    // durationDays minus one, as in the Duration listener.
                    if (!TextUtils.isEmpty(planStartDate)&&!TextUtils.isEmpty(durationText)){
                        for (SelectItemViewNew itemViewNew:selectViews){
                            if ("PlanEndDate".equals(itemViewNew.getSubmitID())){
                                try {
                                    if (durationDays == 0){
                                        planEndDate = DateUtils.addDays(planStartDate, 0);
                                    }else {
                                        planEndDate = DateUtils.addDays(planStartDate, durationDays-1);
                                    }
                                    itemViewNew.setSelectedText(planEndDate);
                                    itemViewNew.setSubmitText(planEndDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if ("PlanEndDate".equals(view.getSubmitID())) {
                    planEndDate = dateFormat.format(date);
                    if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                        for (ItemInputViewNew inputViewNew : inputViews) {
                            if ("Duration".equals(inputViewNew.getSubmitID())) {
                                durationDays = DateUtils.getDaysBetween(planStartDate, planEndDate);
                                String days = durationDays + 1 + "";
                                inputViewNew.setSubmitText(days);
                                inputViewNew.setInputText(days);
                            }
                        }
                    }
                }
            }
        });
        // Shows a clear button with the localised clear label.
        dialog.setDisplayText(true, getString(R.string.clear));
        try {
            // The picker starts on the view's current date. An empty or hint text fails to parse,
            // the exception is logged, and the picker keeps its default date.
            dialog.setDate(dateFormat.parse(view.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Marks the option whose display value equals the current selection. Confirming applies
     * pendingOptionIndex; opening, confirm and cancel reset it to -1. The options' checked flags
     * are changed in place on customFields.
     */
    private void showSingleSelectDialog(int i, SelectItemViewNew view) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Cleared on open, so a tap left over from an earlier dialog cannot be applied.
        pendingOptionIndex = -1;
        List<KeyValueBean> options = customFields.get(i).getOptions();
        if (options.size() > 0) {
            // An option is marked checked when its display value equals the view's text, so a
            // reopened dialog shows the current choice.
            for (KeyValueBean keyValueBean : options) {
                if (keyValueBean.getValue().equals(view.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_select_two);
        final ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv_key_value_options);
        final TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_value_select_label);
        final TextView tvConfirm = (TextView) dialog.getWindow().findViewById(R.id.tv_value_select_confirm);
        tvTitle.setText(customFields.get(i).getName());
        lv.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.tv_value_select_cancel).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                pendingOptionIndex = -1;
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // With nothing tapped, Confirm only closes the dialog and the view keeps its value.
            // Otherwise the view shows the option's value and submits its key.
            if (pendingOptionIndex != -1) {
                String selectedValue = customFields.get(i).getOptions().get(pendingOptionIndex).getValue();
                String selectedUtc = customFields.get(i).getOptions().get(pendingOptionIndex).getKey();
                view.setSelectedText(selectedValue);
                view.setSubmitText(selectedUtc);
                pendingOptionIndex = -1;

            }
        });
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            // initViewMap resets the adapter's selection from the options before the tapped row is
            // marked, so one row stays highlighted. The tapped option's checked flag is also set
            // on customFields.
            keyValueAdapter.initViewMap(customFields.get(i).getOptions());
            customFields.get(i).getOptions().get(position).setChecked(true);
            keyValueAdapter.getSelectedMap().put(position, true);
            keyValueAdapter.notifyDataSetChanged();
            pendingOptionIndex = position;
        });
    }

    /**
     * Toggles are written straight into the field's options, so they persist across reopenings
     * whether or not Confirm is pressed.
     */
    private void showMultipleSelectDialog(int i, SelectItemViewNew view) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = customFields.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_select_two);
        final ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv_key_value_options);
        final TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_value_select_label);
        TextView tvConfirm = (TextView) dialog.getWindow().findViewById(R.id.tv_value_select_confirm);

        tvTitle.setText(customFields.get(i).getName());
        lv.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_value_select_cancel).setOnClickListener(v -> dismissDialogs());
        // Joins checked options in list order. Values go to the display and keys to the submit
        // text, both separated by commas. For example, checked keys k1 and k3 with values A and C
        // show "A,C" and submit "k1,k3". With nothing checked, both become empty.
        tvConfirm.setOnClickListener(v -> {
            StringBuilder sb = new StringBuilder();
            StringBuilder sbId = new StringBuilder();
            List<KeyValueBean> selectedOptions = new ArrayList<>();
            for (int j = 0; j < options.size(); j++) {
                if (options.get(j).isChecked()) {
                    selectedOptions.add(options.get(j));
                }
            }
            for (int j = 0; j < selectedOptions.size(); j++) {
                sb.append(selectedOptions.get(j).getValue());
                sbId.append(selectedOptions.get(j).getKey());
                if (j < selectedOptions.size() - 1) {
                    sb.append(",");
                    sbId.append(",");
                }
            }
            view.setSelectedText(sb.toString());
            view.setSubmitText(sbId.toString());
            dismissDialogs();
        });
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            // Flips the adapter's flag for the row and the option's checked flag together, so the
            // confirm step sees the same state as the list.
            boolean isChecked = multipleSelectAdapter.getSelectedMap().get(position);
            multipleSelectAdapter.getSelectedMap().put(position, !isChecked);
            options.get(position).setChecked(!isChecked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * A non-empty list sets joined names as display text and joined IDs as submit text. An empty
     * or null list clears only the display text. The joined IDs, null for an empty list, are also
     * stored on customerMessage for the next chooser open.
     */
    private void setLabels(List<KeyValueBean> labels) {
        if (labels != null && labels.size() != 0) {
            labelView.setSelectedText(joinLabelNames(labels));
            labelView.setSubmitText(joinLabelIds(labels));
        } else {
            labelView.setSelectedText("");
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinLabelIds(labels));
        } else {
            customerMessage.setLabelIDs(joinLabelIds(labels));
        }
    }

    /**
     * In edit mode the stored value JSON fills display (value) and submit (key). In create mode
     * only hints are set. In both modes a CustomerID field's key becomes customerId. isInput is
     * false for every select view built here.
     */
    private void initSelectView(int i, boolean isInput, SelectItemViewNew view) {
        if (isEdited) {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                view.setSelectedText(selectValueBean.getValue());
                view.setSubmitText(selectValueBean.getKey());
                if ("CustomerID".equals(customFields.get(i).getID())) {
                    customerId = selectValueBean.getKey();
                }
            }
        } else {
            if (customFields.get(i).isIsRequired()) {
                view.setSelectedHintText(getString(R.string.please_select_required, customFields.get(i).getName()));
            } else {
                view.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(i).getName()));
            }
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null && "CustomerID".equals(customFields.get(i).getID())) {
                customerId = selectValueBean.getKey();
                view.setSubmitText(selectValueBean.getKey());
            }
        }
        view.setFiledType(customFields.get(i).getFiledType());
        view.setInput(isInput);
        view.setItemText(customFields.get(i).getName());
        view.setViewID(i);
        view.setTitleName(customFields.get(i).getName());
        view.setRequired(customFields.get(i).isIsRequired());
        view.setSubmitID(customFields.get(i).getID());
        view.setSelectedTextColor(Color.BLACK);
        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Like initSelectView, but used by addSelectField. In edit mode it also records PlanStartDate
     * and PlanEndDate, so date arithmetic works before any date is picked.
     */
    private void initItemView(int i, SelectItemViewNew view) {
        view.setItemText(customFields.get(i).getName());
        view.setInput(false);
        view.setViewID(i);
        view.setFiledType(customFields.get(i).getFiledType());

        if (isEdited) {
            String utc = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(utc, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                view.setSubmitText(selectValueBean.getKey());
                view.setSelectedText(selectValueBean.getValue());
            }
            if ("PlanStartDate".equals(customFields.get(i).getID())) {
                planStartDate = view.getSubmitText();
            }
            if ("PlanEndDate".equals(customFields.get(i).getID())) {
                planEndDate = view.getSubmitText();
            }
        }

        if (customFields.get(i).isIsRequired()) {
            view.setSelectedHintText(getString(R.string.please_select_required, customFields.get(i).getName()));
        } else {
            view.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(i).getName()));
        }

        view.setTitleName(customFields.get(i).getName());
        view.setRequired(customFields.get(i).isIsRequired());
        view.setSubmitID(customFields.get(i).getID());
        view.setSelectedTextColor(Color.BLACK);

        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_quality;
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        customerId = getIntent().getStringExtra("customerId");


        loadFormFields();
    }


    @Override
    public void initView() {
        // Reads the mode and the work-order ID from the launching intent.
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        workOrderId = getIntent().getStringExtra("workOrderId");
        // The close button starts MainActivity without finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent homeIntent = new Intent(mContext, MainActivity.class);
                startActivity(homeIntent);
            }
        });
    }

    /**
     * Compresses the camera photo with Luban and names the output after the current time. On
     * success the result is rotated, queued and uploaded. On failure isUploading is cleared so a
     * new pick can start.
     */
    private void compressAndUpload(File imageFile) {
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
                        fixImageOrientation(file);

                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable error) {
                        isUploading = false;
                    }
                }).launch();
    }
    /**
     * Rotation failures are logged and the image is uploaded as it is.
     */
    private void fixImageOrientation(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Uploads every queued image in one request, with the same session IDs and correlation rule as
     * the file uploads. On ResultCode 0 the paths go to the matching image view. Any other code
     * clears the queue and shows the server message.
     */
    private void uploadImages(ArrayList<String> paths) {
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadHelper = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdited) {
            params.put("correlationId", workOrderId);
        } else {
            params.put("correlationId", "");
        }
        // 1 here and 0 in both file uploads are the only difference in their parameters.
        params.put("fileType", 1);
        params.put("type", 120);

        fileUploadHelper.upload(paths, params, ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result == null) return;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                BaseUploadFilesBean response = new Gson().fromJson(result, BaseUploadFilesBean.class);
                                // Only the first type-12 view whose view ID equals
                                // currentImageIndex receives the images. If none match, the
                                // uploaded paths are not shown anywhere.
                                for (int i = 0; i < allViews.size(); i++) {
                                    if (allViews.get(i).getFiledType() == 12) {
                                        SelectImageView view = (SelectImageView) allViews.get(i);
                                        if (view != null && view.getViewID() == currentImageIndex) {
                                            applyUploadedImages(response, view);
                                            return;
                                        }
                                    }
                                }
                            } else {
                                pendingImagePaths.clear();
                                String errorMsg = jsonObject.getString("ErrorMsg");
                                showToast(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (ex != null) {
                            Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Runs after success or error. The queue is emptied and isUploading cleared,
                    // which lets the image-source dialog start a new pick.
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        pendingImagePaths.clear();
                        isUploading = false;
                    }
                });
    }

    /**
     * Collects server paths in reply order up to the first entry whose Result is not 0. It appends
     * them after the images the view already shows and stores the merged list as both value and
     * submit JSON. For example, 2 existing images plus 3 uploaded give a 5-entry array.
     */
    private void applyUploadedImages(BaseUploadFilesBean response, SelectImageView view) {
        List<String> selectedPaths = new ArrayList<>();
        for (int i = 0; i < response.getResultValue().size(); i++) {
            if (response.getResultValue().get(i).getResult() != 0) {
                showToast(response.getResultValue().get(i).getMessage());
                break;
            }
            selectedPaths.add(response.getResultValue().get(i).getFilePath());
            if (!TextUtils.isEmpty(response.getResultValue().get(i).getTipsMsg())) {
                showToast(response.getResultValue().get(i).getTipsMsg());
            }
        }
        // 合并已有图片
        List<String> previousImages = view.getSelectImageList();
        List<String> allImages = new ArrayList<>();
        allImages.addAll(previousImages);
        allImages.addAll(selectedPaths);
        view.updateImages(allImages);
        view.setValue(new Gson().toJson(allImages));
        view.setSubmitText(new Gson().toJson(allImages));
    }
    /**
     * Copies up to three split address parts into districtInfo, creating it if needed. Missing
     * parts leave the earlier values in place.
     */
    private void applyAddressParts(String[] parts) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (parts.length > 0) {
            districtInfo.setProvince(parts[0]);
        }
        if (parts.length > 1) {
            districtInfo.setCity(parts[1]);
        }
        if (parts.length > 2) {
            districtInfo.setDistrict(parts[2]);
        }
    }

    /**
     * Copies the address result's province, city, district and description into districtInfo, so
     * the city picker opens on the place just chosen.
     */
    private void applyGeoResult(MapGeoResultInfo mapGeoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResultInfo.getSematicDescription());
    }

    /**
     * Two spaces separate the code from the number in the phone input's prefix.
     */
    private void applyDialCode(ItemInputViewNew view) {
        view.setDialText(nationDialCode + "  ");
    }
    /**
     * Joined forms of the predecessor-task and other-staff choices. The ID strings use ASCII
     * commas and the name strings full-width commas, matching the prefill splitters.
     */
    private String beforeTaskIds,beforeTaskNames,otherStaffIds,otherStaffNames;
    /**
     * Joins the paired lists for display and submit. IDs [a, b] with names [X, Y] show "X，Y" and
     * submit "a,b".
     */
    private void refreshBeforeTaskDisplay() {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idBuilder = new StringBuilder();
        for (int k = 0; k < beforeTaskIdList.size(); k++) {
            nameBuilder.append(beforeTaskNameList.get(k));
            idBuilder.append(beforeTaskIdList.get(k));
            if (k < beforeTaskIdList.size() - 1) {
                nameBuilder.append("，");
                idBuilder.append(",");
            }
        }
        beforeTaskView.setSelectedText(nameBuilder.toString());
        beforeTaskView.setSubmitText(idBuilder.toString());
    }

    /**
     * Same joining as refreshBeforeTaskDisplay, applied to the other-staff lists.
     */
    private void refreshOtherStaffDisplay() {
        StringBuilder nameBuilder = new StringBuilder();
        StringBuilder idBuilder = new StringBuilder();
        for (int k = 0; k < otherStaffIdList.size(); k++) {
            nameBuilder.append(otherStaffNameList.get(k));
            idBuilder.append(otherStaffIdList.get(k));
            if (k < otherStaffIdList.size() - 1) {
                nameBuilder.append("，");
                idBuilder.append(",");
            }
        }
        otherStaffView.setSelectedText(nameBuilder.toString());
        otherStaffView.setSubmitText(idBuilder.toString());
    }
    /**
     * Appends each label name followed by "、", then removes the last character. Labels A and B
     * give "A、B". An empty or null list returns null.
     */
    private String joinLabelNames(List<KeyValueBean> labels) {
        StringBuilder roleNameBuilder = new StringBuilder();
        String joinedNames = null;
        if (labels != null && labels.size() != 0) {
            for (KeyValueBean labelBean : labels) {
                roleNameBuilder.append(labelBean.getValue());
                LogUtils.log("gton", "labelBuilder:" + labelBean.getValue());
                roleNameBuilder.append("、");
            }
            LogUtils.log("gton", "labelBuilder-:" + roleNameBuilder.toString());
            joinedNames = roleNameBuilder.substring(0, roleNameBuilder.toString().length() - 1);
        }
        return joinedNames;
    }
    /**
     * Same join for label keys. Keys 1 and 2 give "1、2", and an empty or null list returns null.
     */
    private String joinLabelIds(List<KeyValueBean> labels){
        StringBuilder labelBuilder = new StringBuilder();
        String joinedIds = null;
        if (labels != null && labels.size() != 0) {
            for (KeyValueBean labelBean : labels) {
                labelBuilder.append(labelBean.getKey());
                labelBuilder.append("、");

            }
            joinedIds = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return joinedIds;
    }
}
