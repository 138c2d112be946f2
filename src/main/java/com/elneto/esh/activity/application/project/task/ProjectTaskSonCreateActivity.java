/*
 * Builds a form for creating a sub-task from a field list fetched from the server. Each field's
 * numeric type picks the view to create, and every created view is appended to the shared views
 * list in field order. Pickers, scanners and upload callbacks return through onActivityResult or
 * HTTP listeners and write into those views. Each view keeps a shown text and a submit text; files
 * and images are stored as JSON arrays of server paths. On submit, the views are validated in
 * order, then each view's submit ID and submit text become one key/value pair, posted with the
 * project, task category and parent task IDs.
 */
package com.elneto.esh.activity.application.project.task;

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
import com.elneto.esh.activity.application.customer.customer.ChooseNationsActivity;
import com.elneto.esh.activity.application.project.project.ProjectCreateEditDocActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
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
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.CustomerField;
import com.elneto.esh.domain.workorder.CustomerFieldInfo;
import com.elneto.esh.domain.workorder.CustomerResult;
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
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Hosts the dynamic form. Hooks such as getLayoutId, initData and initView, and helpers such as
 * mContext, getPreferences, showToast and the loading dialog, come from the inherited base class
 * rather than from this file.
 */
public class ProjectTaskSonCreateActivity extends BaseAnnotationActivity {


    /**
     * Read from the "isEdit" extra. When true, views are prefilled from each field's stored Value
     * JSON, uploads send taskId as correlationId, and type-62 multi-selects cannot be reopened.
     */
    private boolean isEdit;
    TitleLayout tl;
    /**
     * Key of the CustomerID field, taken in bindSelectView in both modes; the product picker
     * refuses to open while it is empty.
     */
    private String customerId;
    /**
     * Domestic dial code. Comparing dialCode with it decides whether the district picker opens,
     * which hint the Area field shows, and which phone format rules validateView applies.
     */
    private final String defaultDialCode = "+86";
    /**
     * Holds the file path or paths being uploaded. The upload callbacks read the display name of
     * the i-th uploaded file from index i here, then clear the list.
     */
    private ArrayList<String> pendingFiles = new ArrayList<>();
    private ProjectSelectDocumentView documentView;

    /**
     * Single format for every date in the form: picker output, plan start and end dates, and
     * parsing the current text to preset the picker.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    Button btn_createCustomerSubmit;
    LinearLayout llCustomerForm;
    private String categoryId, taskCategoryId;
    /**
     * Submit ID of the field whose file picker or QR scanner was opened last. Scan and upload
     * results are routed to the view with this submit ID, so it must be set before the picker
     * starts.
     */
    private String currentFieldId;
    /**
     * Field definitions from the server. A field's index here is the position passed to the
     * add...View builders and becomes that view's view ID.
     */
    private List<CustomerField> fields = new ArrayList<>();
    /**
     * Text input views, searched by submit ID when the address, dial code or duration changes.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    /**
     * Select views, searched by submit ID for the Area and PlanEndDate fields.
     */
    private ArrayList<SelectItemViewNew> selectItemViews = new ArrayList<>();
    /**
     * Every built view in field order. buildCustomerFieldInfo validates and submits exactly this
     * list, so a view not added here is neither checked nor sent.
     */
    private ArrayList<BaseView> views = new ArrayList<>();
    private SelectItemViewNew customerView;
    private ShowTextView displayTextView;
    private CustomerInfo.CustomerMessage customerMessage;
    /**
     * Index of the option tapped in the single-select dialog; -1 means none, and confirming with
     * -1 leaves the view unchanged.
     */
    private int selectedOptionIndex = -1;
    private RxPermissions rxPermissions;
    private AlertDialog optionDialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private SelectItemViewNew staffView;
    /**
     * Main staff member. It is shown and submitted by staffView and passed to the other-staff
     * picker, so that picker knows who is already the main staff.
     */
    private ProjectTaskChooseStaffBean.ResultValueBean selectedMainStaff;
    private SelectItemViewNew maintainEmployeeView;
    private MaintainEmployee selectedMaintainEmployee;
    private SelectItemViewNew longitudeView;
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew areaView, otherStaffView, beforeTaskView;
    private SelectItemViewNew nationView;
    private SelectItemViewNew dialCodeView;
    private SelectItemViewNew labelsView;
    private CityPickerPopWindow cityPickerPopWindow;
    /**
     * Province, city and district last chosen. The district picker opens with it preselected; it
     * is filled from the address picker or from an edited Area value.
     */
    private DistrictInfo districtInfo;
    /**
     * Last address result. Its location is cleared whenever the address or district changes by
     * hand, so stale coordinates are not kept.
     */
    private MapGeoResultInfo selectedGeoResult;
    private ItemInputViewNew toggleInputView;
    private SelectItemViewNew serviceNetView;
    private ServiceNetInfo selectedServiceNet;
    /**
     * Value per type-52 field, keyed by field ID: the prefilled value at build time, or the
     * scanned text afterwards.
     */
    private Map<String, String> textValuesByField = new HashMap<>();

    /**
     * Per field ID, the "name|path" strings of the files uploaded to a type-67 view. The entry is
     * created when the view is built, and the change listener and upload callback both write to
     * it.
     */
    private Map<String, ArrayList<String>> filePathsByField = new HashMap<>();
    // Set by the toggle field; when true the toggle field's value is required
    private boolean checkRequired;

    /**
     * Request codes tell onActivityResult which picker returned. With the literal codes 2000 and
     * 61682 and the later fields, all codes used here are distinct, and a new picker needs a code
     * not already in use.
     */
    private final int labelRequestCode = 1001;
    private final int documentRequestCode = 1011;
    private final int nationRequestCode = 1002;
    private final int staffRequestCode = 1003;
    private final int maintainRequestCode = 1013;
    private final int beforeTaskRequestCode = 1023;
    private final int otherStaffRequestCode = 1033;
    private final int serviceNetRequestCode = 1004;
    /**
     * Cap on files per file field. Remaining slots are this minus the files already listed for
     * that field.
     */
    private int maxFileCount = 8;
    /**
     * Current dial code including "+". It starts domestic, is replaced by the dial code field's
     * stored value when built, and by the nation picker's dial afterwards.
     */
    private String dialCode = "+86";
    /**
     * Plan start and end dates as yyyy-MM-dd strings. They are kept outside the views so that
     * duration and end date can be recalculated from one another.
     */
    private String planStartDate;
    private String planEndDate;
    private final int addressRequestCode = 1006;
    private final int districtRequestCode = 1007;
    /**
     * Cleared before text is set in code so the next text-change callback of the Address or
     * Duration input skips its side effects. That callback then sets the flag back to true.
     */
    private boolean textChangeEnabled = true;
    /**
     * Document entries shown by documentView. The editor result writes back into the entry at the
     * returned position, and the whole list is then resubmitted as JSON.
     */
    private List<ProjectCreateDocBean> documentBeans = new ArrayList<>();
    private final int docEditRequestCode = 1031;
    /**
     * Copy of the images in the image view whose icon was tapped, used only to count the remaining
     * slots.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Position reported by the image view's icon click. After upload it is compared with each
     * type-12 image view's view ID to find where the new paths go.
     */
    private int selectedImagePos;
    /**
     * True from launching the camera or album until the upload finishes, compression fails or a
     * pick is cancelled. While true, the photo dialog refuses to start another pick.
     */
    private boolean isUploading = false;
    /**
     * Most images one image field may hold; the album picker gets whatever remains as its limit.
     */
    private final int maxImageCountLimit = 8;
    private AlertDialog bottomDialog;
    /**
     * File name generated in takePhoto. The camera result handler rebuilds the same path from it
     * in Constants.picturesDirectory.
     */
    private String cameraFileName;
    private final int cameraRequestCode = 8192;
    /**
     * Local image paths waiting to be uploaded. The upload's onFinished clears it, so each upload
     * batch starts empty.
     */
    private ArrayList<String> pendingCompressedPaths = new ArrayList<>();
    private String taskId;
    /**
     * Before-task IDs and names are parallel lists: index i of one matches index i of the other.
     * The joined strings hold the values stored with an edited task.
     */
    private List<String> beforeTaskIdList = new ArrayList<>();
    private List<String> beforeTaskNameList = new ArrayList<>();
    private String beforeTaskIds;
    private String beforeTaskNames;

    /**
     * Other-staff IDs and names, kept in parallel in the same way as the before-task lists.
     */
    private List<String> otherStaffIdList = new ArrayList<>();
    private List<String> otherStaffNameList = new ArrayList<>();
    private String otherStaffIds;
    private String otherStaffNames;
    private String projectId;
    /**
     * Layout holding the title bar, the form container and the submit button used below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_son_create;
    }

    /**
     * Creates the permission helper used by every picker and starts the field request. The form
     * views are built only when that request succeeds.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        // Customer passed by the caller; only its label IDs are used, to preselect labels in the
        // label picker.
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        loadCustomerFields();
    }

    /**
     * Reads the mode and the IDs that buildCustomerFieldInfo and the pickers send later: task
     * category, project and parent task.
     */
    @Override
    public void initView() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        taskCategoryId = getIntent().getStringExtra("taskCategoryID");
        projectId = getIntent().getStringExtra("projectId");
        taskId = getIntent().getStringExtra("taskId");
        // The close button starts MainActivity; this activity does not finish itself here.
        tl.setTitle("新建子任务").setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

    }

    @Override
    public void addListneer() {

    }

    /**
     * Dispatches a returned result by request code. Every branch before the last requires
     * RESULT_OK, so any cancelled or failed result falls through to the last branch. That branch
     * resets isUploading and releases the lock taken for a camera or album pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked labels are turned into key/value pairs so updateLabels can render and submit them
        // the same way as the labels prefilled from ListValue.
        if (requestCode == labelRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<CustomerLabel> labels = data.getParcelableArrayListExtra("Data");
            // Replaces the field's own ID, so after a pick the labels are submitted under the key
            // LabelIDs.
            labelsView.setSubmitID("LabelIDs");
            List<KeyValueBean> keyValueBeans = new ArrayList<KeyValueBean>();
            for (CustomerLabel label : labels) {
                KeyValueBean bean = new KeyValueBean();
                bean.setKey(label.getID());
                bean.setValue(label.getName());
                keyValueBeans.add(bean);
            }
            updateLabels(keyValueBeans);
        } else if (requestCode == documentRequestCode && resultCode == RESULT_OK && data != null) {
            data.getParcelableArrayListExtra("Data");
        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // Rebuilds the photo's path from the name saved in takePhoto. The camera wrote the
            // image there through the output URI.
            File cameraFile = new File(Constants.picturesDirectory, cameraFileName);
            // The loading dialog stays up until the upload's onFinished, or the compression error
            // callback, hides it.
            showLoadingDialog();
            compressAndUploadImage(cameraFile);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("images");
            if (selectedImages != null) {
                for (int i = 0; i < selectedImages.size(); i++) {
                    // Album images are queued as they are: rotated in place where needed, but not
                    // compressed like camera photos.
                    pendingCompressedPaths.add(selectedImages.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, selectedImages.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                // All album picks go up in one upload, together with anything already queued in
                // pendingCompressedPaths.
                uploadImages(pendingCompressedPaths);
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // Service net picker result: its ID is submitted and its name shown, and it is kept so
            // the picker opens preselected next time.
            selectedServiceNet = data.getParcelableExtra("Data");
            if (selectedServiceNet != null && serviceNetView != null) {
                serviceNetView.setSelectedText(selectedServiceNet.getName());
                serviceNetView.setSubmitText(selectedServiceNet.getID());
            }
        } else if (requestCode == docEditRequestCode && resultCode == RESULT_OK) {
            // The document editor returns the edited name and content with the list position it
            // was opened for, so the change lands on the same entry.
            String caption = data.getStringExtra("name");
            String content = data.getStringExtra("content");
            int pos = data.getIntExtra("pos", -1);
            documentBeans.get(pos).setCaption(caption);
            documentBeans.get(pos).setContent(content);
            // Both the rendered list and the submitted JSON are refreshed, keeping the view and
            // the submitted value in step.
            documentView.setDocuments(documentBeans);
            documentView.setSubmitText(new Gson().toJson(documentBeans));
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK) {
            // Single staff picker result: the staff ID is submitted and the name shown.
            selectedMainStaff = (ProjectTaskChooseStaffBean.ResultValueBean) data.getSerializableExtra("Data");
            if (selectedMainStaff != null && staffView != null) {
                staffView.setSubmitText(selectedMainStaff.getStaffID());
                staffView.setSelectedText(selectedMainStaff.getName());
            }
        } else if (requestCode == maintainRequestCode && resultCode == RESULT_OK) {
            // Maintain employee picker result; its ID is submitted and its name shown, as for the
            // main staff.
            selectedMaintainEmployee = data.getParcelableExtra("Data");
            if (selectedMaintainEmployee != null && maintainEmployeeView != null) {
                maintainEmployeeView.setSubmitText(selectedMaintainEmployee.getID());
                maintainEmployeeView.setSelectedText(selectedMaintainEmployee.getName());
            }
        }
        else if (requestCode == beforeTaskRequestCode && resultCode == RESULT_OK) {

            // "Data" carries the chosen task IDs and "nameData" their names, matched by index.
            List customerItemData = (List) data.getSerializableExtra("Data");
            List labelItemData = (List) data.getSerializableExtra("nameData");

            // An empty result clears both lists and the view; otherwise the lists are rebuilt and
            // refreshBeforeTaskText joins them into the shown and submitted text.
            if (customerItemData.size() == 0) {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                beforeTaskIds = "";
                beforeTaskNames = "";
                beforeTaskView.setSubmitText(beforeTaskIds);
                beforeTaskView.setSelectedText(beforeTaskNames);
            } else {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                for (int i = 0; i < customerItemData.size(); i++) {
                    ((List) beforeTaskIdList).add(customerItemData.get(i));
                    ((List) beforeTaskNameList).add(labelItemData.get(i));
                }
                refreshBeforeTaskText();
            }


        } else if (requestCode == otherStaffRequestCode && resultCode == RESULT_OK) {

            // Same handling as the before-task result, using the other-staff lists and view.
            List customerItemData = (List) data.getSerializableExtra("Data");
            List labelItemData = (List) data.getSerializableExtra("nameData");

            if (customerItemData.size() == 0) {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                otherStaffIds = "";
                otherStaffNames = "";
                otherStaffView.setSubmitText(otherStaffIds);
                otherStaffView.setSelectedText(otherStaffNames);
            } else {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                for (int i = 0; i < customerItemData.size(); i++) {
                    ((List) otherStaffIdList).add(customerItemData.get(i));
                    ((List) otherStaffNameList).add(labelItemData.get(i));
                }
                refreshOtherStaffText();
            }


        } else if (requestCode == nationRequestCode && resultCode == RESULT_OK) {
            NationInfo.NationNameInfo nationInfo = data.getParcelableExtra("Data");
            if (nationInfo != null) {
                // dialCode takes the nation's dial value with "+" in front, as dialCodeView shows
                // it. Area and phone rules compare dialCode with "+86".
                dialCode = "+" + nationInfo.getDial();
                // Changing the nation clears the address text, because it no longer fits the new
                // country, and resets the Area hint. For a non-domestic code the Area value is
                // cleared too.
                clearAddressInputs();
                refreshAreaHints();
                if (nationView != null) {
                    // The nation view shows "cn(name)" but submits only the cn value.
                    nationView.setSelectedText(nationInfo.getCn() + "(" + nationInfo.getName() + ")");
                    nationView.setSubmitText(nationInfo.getCn());
                }
                if (dialCodeView != null) {
                    // The dial code view submits the digits without "+" while showing them with
                    // it.
                    dialCodeView.setSubmitText(nationInfo.getDial());
                    dialCodeView.setSelectedText("+" + nationInfo.getDial());
                }
                // Telephone and FixedPhone inputs get the new prefix at once.
                refreshDialCodes();
            }
        } else if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            // Address picker result. Coordinates go to the latitude and longitude views, the area
            // to Area and the text to the Address input.
            MapGeoResultInfo geoResult = data.getParcelableExtra("Data");
            selectedGeoResult = geoResult;
            // districtInfo is updated first, so a later district pick opens at the picked
            // address's province, city and district.
            fillDistrictFromGeo(geoResult);

            if (geoResult != null) {
                // Setting the Address text below fires its text listener. With the flag cleared,
                // that listener skips clearing the coordinates set just here and only sets the
                // flag back.
                textChangeEnabled = false;
                if (geoResult.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(geoResult.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(geoResult.getLocation().longitude + "");
                    }
                }
                // Area is filled from the address only for the domestic dial code or an empty one,
                // and only when the result's countryCode is 0. Any other countryCode clears Area.
                if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail1 = geoResult.getAddressDetail();
                    if (addressDetail1 != null && addressDetail1.countryCode == 0) {
                        // With province A, city B and district C the area text is "A-B-C", the
                        // same form that setRegionFromText splits on "-" when editing.
                        String areaText = addressDetail1.province + "-" + addressDetail1.city + "-" + addressDetail1.district;
                        if (areaView != null) {
                            areaView.setSelectedText(areaText);
                            areaView.setSubmitText(areaText);
                        }
                    } else if (areaView != null) {
                        areaView.setSelectedText("");
                        areaView.setSubmitText("");
                    }
                }
                // A countryCode 0 address fills the Address input with the semantic description
                // alone. Otherwise province, city and district are space-joined in front of it,
                // and with no address detail the description is used alone.
                for (ItemInputViewNew inputViewNew : inputViews) {
                    if ("Address".equals(inputViewNew.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            inputViewNew.setInputText(geoResult.getSematicDescription());
                        } else if (addressDetail != null) {
                            inputViewNew.setInputText(addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + geoResult.getSematicDescription());
                        } else {
                            inputViewNew.setInputText(geoResult.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // The picked district name is both shown and submitted. districtInfo is kept so the
            // picker reopens at the same place.
            String districtName = data.getStringExtra("Data");
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (areaView != null) {
                areaView.setSubmitText(districtName);
                areaView.setSelectedText(districtName);
            }
            // A hand-picked district no longer matches the stored coordinates, so they are
            // cleared.
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (selectedGeoResult != null) {
                selectedGeoResult.setLocation(null);
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // QR scan result for the field in currentFieldId. An empty scan changes nothing.
            String scanResult = data.getStringExtra("result");
            if (!TextUtils.isEmpty(scanResult)) {
                textValuesByField.remove(currentFieldId);
                textValuesByField.put(currentFieldId, scanResult);
                // Only a type-52 view with the matching submit ID receives the text, with the
                // cursor placed after the last character.
                for (int i = 0; i < views.size(); i++) {
                    if (currentFieldId.equals(views.get(i).getSubmitID())) {
                        if (views.get(i).getFiledType() == 52) {
                            ItemInputViewNew inputViewNew = (ItemInputViewNew) views.get(i);
                            if (inputViewNew != null && inputViewNew.getSubmitID().equals(currentFieldId)) {
                                inputViewNew.setInputText(textValuesByField.get(currentFieldId));
                                inputViewNew.setSubmitText(textValuesByField.get(currentFieldId));
                                inputViewNew.setSelection(textValuesByField.get(currentFieldId).length());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == fileRequestCode && resultCode == RESULT_OK && data != null) {
            // File chosen for a type-67 field. A path that cannot be resolved ends the handling
            // with no message.
            String filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) return;
            File file = new File(filePath);
            float fileSize = (float) file.length();
            // 8 * 1024 * 1024 = 8388608 bytes; a larger file is rejected with a toast and not
            // uploaded.
            if (fileSize > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                // pendingFiles is replaced by a one-element list, so the upload callback pairs
                // index 0 with the first returned server path.
                pendingFiles = new ArrayList<>();
                pendingFiles.add(filePath);
                if (pendingFiles != null && pendingFiles.size() != 0) {
                    // Type-67 files are stored as "name|path" strings.
                    uploadFilesToStrings(pendingFiles);
                }
            }
        } else if (requestCode == fileRequestCode1 && resultCode == RESULT_OK && data != null) {
            // File chosen for a type-51 field; the same 8 MB limit applies.
            String filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) return;
            File file = new File(filePath);
            float fileSize = (float) file.length();
            if (fileSize > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                pendingFiles = new ArrayList<>();
                pendingFiles.add(filePath);
                if (pendingFiles != null && pendingFiles.size() != 0) {
                    // Type-51 files are stored as name/url beans instead of strings.
                    uploadFilesToBeans(pendingFiles);
                }
            }
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // Product picker result. An empty or missing list keeps the previous selection instead
            // of clearing it.
            List<ProductInfo> products = data.getParcelableArrayListExtra("Data");
            if (products != null && products.size() > 0) {
                selectedProducts.clear();
                selectedProducts.addAll(products);
                productsView.setProductList(selectedProducts);
                // The products are stored as JSON in the view's submit text.
                productsView.setSubmitText(new Gson().toJson(selectedProducts));
            }
        } else if (resultCode != RESULT_OK) {
            isUploading = false;
        }
    }

    /**
     * Closes any open option or photo dialog and the city popup when the activity is destroyed, so
     * none stays on screen after it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        dismissPopup();
    }

    /**
     * Submit handler. A null result means a view failed validation and has already shown its
     * toast, so nothing is posted.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_createCustomerSubmit) {
            CustomerFieldInfo customerFieldInfo = buildCustomerFieldInfo();
            if (customerFieldInfo == null) {
                return;
            }
            submitCustomerForm(customerFieldInfo);
        }
    }


    /**
     * Customer field, type 11. No picker is attached: tapping only warns that the customer cannot
     * be edited, and only when the stored value already has a key.
     */
    private void addCustomerSelectView(int position) {
        customerView = new SelectItemViewNew(this);
        customerView.setOnItemClickListener((view, pos) -> {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null && !TextUtils.isEmpty(customerField.getKey())) {
                showToast("客户不能编辑");
            }
        });
        // The key set here in bindSelectView for the CustomerID field becomes customerId, which
        // the product picker needs.
        bindSelectView(position, false, customerView);
        // Hidden fields are not laid out but still join views, so their values are still validated
        // and submitted.
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(customerView);
        }
        selectItemViews.add(customerView);
        views.add(customerView);
    }

    /**
     * File field, type 51, whose files are kept as name/url beans in fileBeansByField under the
     * field ID. Picks go through fileRequestCode1 and uploadFilesToBeans, and the view's list
     * changes are written back here.
     */
    private void addFileSelectView(final int position) {
        SelectFileView filesView = new SelectFileView(this);
        filesView.setShowBottomLine(true);
        filesView.setInput(false);
        filesView.setItemTextSize(DensityUtil.dip2px(this, 16));
        filesView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int i) {
                // Storage permission is requested on each tap. requestEach emits once for that one
                // permission, so at most one picker opens per tap.
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                                        // Set before the picker opens, so the upload result is
                                        // attached to this field and not to another file field.
                                        currentFieldId = fields.get(position).getID();
                                        // Remaining slots are 8 minus the files listed, for
                                        // example 5 after 3 uploads. At 8 files the count is 0 and
                                        // only the limit toast appears.
                                        int filenum = 0;
                                        if (fileBeansByField.get(currentFieldId) == null) {
                                            filenum = maxFileCount - 0;
                                        } else {
                                            filenum = maxFileCount - fileBeansByField.get(currentFieldId).size();
                                        }

                                        if (filenum > 0) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), fileRequestCode1);
                                        } else {
                                            showToast("已超出最多上传数量");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, getString(R.string.permission_storage),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        filesView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                // Relies on an entry for this field already existing in fileBeansByField. The entry
                // is created further down in this method.
                fileBeansByField.get(fields.get(position).getID()).clear();
                fileBeansByField.get(fields.get(position).getID()).addAll(list);
                // The submit text is rebuilt from the view's current list, so removals in the view
                // are submitted too.
                filesView.setSubmitText(new Gson().toJson((List) list));
            }
        });

        filesView.setItemText(fields.get(position).getName());
        filesView.setItemTitleText(fields.get(position).getName());
        filesView.setViewID(position);
        // An empty list is registered before any parsing, so the change listener and upload
        // callback find a list even when the field has no stored value.
        fileBeansByField.put(fields.get(position).getID(), new ArrayList<CeShiBean>());
        String filedValue = fields.get(position).getValue();
        if (!TextUtils.isEmpty(filedValue)) {
            // The stored Value is a JSON object whose value is itself a JSON array of name/url
            // beans, so it is parsed twice.
            SelectValue selectValue = new Gson().fromJson(filedValue, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                Type type = new TypeToken<List<CeShiBean>>() {
                }.getType();
                ArrayList<CeShiBean> ceshis = new Gson().fromJson(selectValue.getValue(), type);
                if (ceshis != null) {
                    fileBeansByField.put(fields.get(position).getID(), ceshis);
                    filesView.updateImages((List<CeShiBean>) fileBeansByField.get(fields.get(position).getID()));
                    filesView.setSubmitText(new Gson().toJson((List) fileBeansByField.get(fields.get(position).getID())));
                }
            } else {
                // A stored value with an empty inner value starts the field with "[]", the text
                // validateView treats as no files.
                fileBeansByField.put(fields.get(position).getID(), new ArrayList<CeShiBean>());
                filesView.setSubmitText(new Gson().toJson((List) fileBeansByField.get(fields.get(position).getID())));

            }
        }
        // Required flag and submit ID are set after the value, so validateView sees them together
        // with the submit text.
        filesView.setRequired(fields.get(position).isIsRequired());
        filesView.setSubmitID(fields.get(position).getID());

        filesView.setShowBottomLine(true);
        filesView.setFiledType(fields.get(position).getFiledType());
        views.add(filesView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(filesView);
        }
    }

    /**
     * Joins the other-staff lists: names with a full-width comma for display, IDs with "," for
     * submission. IDs a, b and names X, Y give "a,b" and "X，Y", the separators
     * buildOtherStaffLists splits on.
     */
    private void refreshOtherStaffText() {

        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < otherStaffIdList.size(); i++) {
            names.append(otherStaffNameList.get(i));
            ids.append(otherStaffIdList.get(i));
            if (i < otherStaffIdList.size() - 1) {
                names.append("，");
                ids.append(",");
            }
        }
        otherStaffView.setSelectedText(names.toString());
        otherStaffView.setSubmitText(ids.toString());
    }

    /**
     * Image field, type 12. ListValue is a JSON array of image paths; it is shown and kept
     * unchanged as the submit text until an upload appends new paths.
     */
    private void addImageSelectView(final int position) {
        List<String> allImages = new ArrayList<>();
        SelectImageView selectImage = new SelectImageView(this);
        selectImage.setShowBottomLine(true);
        selectImage.setInput(false);
        selectImage.setFiledType(fields.get(position).getFiledType());
        selectImage.setImageResource(R.mipmap.qita);
        selectImage.setItemTextSize(DensityUtil.dip2px(this, 15));
        // setValue keeps the raw JSON too; attachUploadedImages later updates value and submit
        // text together.
        String filedValue = fields.get(position).getListValue();
        selectImage.setValue(filedValue);
        if (!TextUtils.isEmpty(filedValue)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> parsedImages = new Gson().fromJson(filedValue, type);
            allImages.addAll(parsedImages);
            if (parsedImages != null) {
                selectImage.updateImages(allImages);
                selectImage.setSubmitText(filedValue);
            }
        }
        selectImage.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int pos) {
                // The click position and the view's current images are saved for the photo dialog,
                // the limit check and the upload callback that later finds this view.
                selectedImagePos = pos;
                selectedImagePaths.clear();
                selectedImagePaths.addAll(selectImage.getSelectImageList());
                // With 8 images the remainder is 0 and only the limit toast appears.
                int remainingImages = getRemainingImageSlots();
                if (remainingImages > 0) {
                    showImagePickDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        selectImage.setItemText(fields.get(position).getName());
        selectImage.setItemTitleText(fields.get(position).getName());
        selectImage.setViewID(position);
        selectImage.setRequired(fields.get(position).isIsRequired());
        selectImage.setSubmitID(fields.get(position).getID());
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(selectImage);
        }
        views.add(selectImage);
    }

    /**
     * Select field for types 5, 6, 7, 9, 10 and 62. A tap hides the keyboard, then opens the
     * dialog that matches the type: single-choice list, date picker or multi-choice list.
     */
    private SelectItemViewNew addSelectItemView(final int position) {
        SelectItemViewNew selectItem = new SelectItemViewNew(this);
        bindSelectViewBasic(position, selectItem);
        if (fields.get(position).getFiledType() == 16 && !TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
            selectItem.setSelectedHintText(getString(R.string.label_area_overseas));
        }
        selectItem.setOnItemClickListener((view, pos) -> {
            // The keyboard is hidden first so the dialog is not drawn under it.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            switch (fields.get(position).getFiledType()) {
                case 5:
                case 6:
                case 9:
                    showSingleSelectDialog(position, selectItem);
                    break;

                case 7:
                    showDatePicker(selectItem);
                    break;
                case 10:
                    showMultiSelectDialog(position, selectItem);
                    break;
                case 62:
                    // Multi-select fields of type 62 cannot be changed while editing
                    if (!isEdit) {
                        showMultiSelectDialog(position, selectItem);
                    }
                    break;
                default:
                    break;
            }
        });
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItem);
        }
        selectItemViews.add(selectItem);
        views.add(selectItem);
        return selectItem;
    }

    /**
     * Service net field, type 29. In edit mode the stored key and value are copied into
     * selectedServiceNet, so the picker opens with the current network selected.
     */
    private void addServiceNetView(final int position) {
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", selectedServiceNet);
            startActivityForResult(intent, serviceNetRequestCode);
        });
        bindSelectView(position, false, serviceNetView);
        if (isEdit) {
            if (selectedServiceNet == null) selectedServiceNet = new ServiceNetInfo();
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                selectedServiceNet.setID(customerField.getKey());
                selectedServiceNet.setName(customerField.getValue());
            }
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectItemViews.add(serviceNetView);
        views.add(serviceNetView);
    }

    /**
     * Document field, type 54. ListValue is a JSON list of document entries; tapping an entry
     * opens the editor with that entry and its position, and the result comes back under
     * docEditRequestCode.
     */
    private void addDocumentView(final int position) {
        documentView = new ProjectSelectDocumentView(this);
        documentView.setInput(false);
        documentView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        documentView.setOnFileClickListener(new ProjectSelectDocumentView.OnClickListener() {
            @Override
            public void onFileClick(int pos) {
                Intent in = new Intent(mContext, ProjectCreateEditDocActivity.class);
                in.putExtra("bean", (Serializable) documentBeans.get(pos));
                in.putExtra("pos", pos);
                startActivityForResult(in, docEditRequestCode);
            }
        });
        String filedValue = fields.get(position).getListValue();

        // The submit text starts as the raw stored JSON; after an edit it is replaced by the
        // re-serialised list.
        documentView.setSubmitText(filedValue);
        if (!TextUtils.isEmpty(filedValue)) {
            Type type = new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType();
            List<ProjectCreateDocBean> docs = new Gson().fromJson(filedValue, type);
            if (docs != null) {
                documentBeans.clear();
                documentBeans.addAll(docs);
                documentView.setDocuments(documentBeans);
            }
        }
        documentView.setFiledType(fields.get(position).getFiledType());
        documentView.setItemText(fields.get(position).getName());
        documentView.setViewID(position);
        documentView.setTitleName(fields.get(position).getName());
        documentView.setRequired(fields.get(position).isIsRequired());
        documentView.setSubmitID(fields.get(position).getID());
        documentView.setSelectedTextColor(Color.BLACK);
        documentView.setShowBottomLine(true);
        documentView.setItemTextSize(DensityUtil.dip2px(this, 15));
        documentView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(documentView);
        }
        selectItemViews.add(documentView);
        views.add(documentView);


    }

    /**
     * Display-only text, type 100, with the field's display text. It is still added to views, so
     * it passes through validation and submission with the rest.
     */
    private void addDisplayTextView(int position) {
        displayTextView = new ShowTextView(this);
        String displayText = fields.get(position).getDisplayText();
        displayTextView.setTextContent(displayText);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(displayTextView);
        }
        views.add(displayTextView);
    }

    /**
     * Before-task field, type 60. The picker receives the current IDs and names to preselect, plus
     * projectId, and returns under beforeTaskRequestCode.
     */
    private void addBeforeTaskView(final int position) {
        beforeTaskView = new SelectItemViewNew(this);
        beforeTaskView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseBeforeTaskActivity.class);
            intent.putExtra("checked_device_flag", (Serializable) beforeTaskIdList);
            intent.putExtra("nameList", (Serializable) beforeTaskNameList);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, beforeTaskRequestCode);
        });
        // In edit mode the stored key holds comma-joined IDs and the value full-width-comma-joined
        // names; buildBeforeTaskLists splits them into the parallel lists.
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                beforeTaskIds = customerField.getKey();
                beforeTaskNames = customerField.getValue();
                buildBeforeTaskLists();
            }
        }
        bindSelectView(position, false, beforeTaskView);

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(beforeTaskView);
        }
        selectItemViews.add(beforeTaskView);
        views.add(beforeTaskView);
    }

    /**
     * Area field, type 16. A tap with no dial code asks for a nation first. With the domestic code
     * it opens the district picker preset with districtInfo; with any other code it only shows the
     * overseas message.
     */
    private void addAreaView(final int position) {
        areaView = new SelectItemViewNew(this);
        areaView.setOnItemClickListener((view, pos) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.tip_select_nation_first), Toast.LENGTH_SHORT).show();
            } else if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.label_area_overseas), Toast.LENGTH_SHORT).show();
            }
        });
        bindSelectView(position, false, areaView);
        // An edited Area value such as "A-B-C" is split back into districtInfo and into a stub
        // address result.
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                setRegionFromText(customerField.getValue());
            }
        }
        // A non-domestic dial code replaces the hint so the field reads as overseas instead of
        // asking for a province.
        if (!defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.label_area_overseas));
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(areaView);
        }
        selectItemViews.add(areaView);
        views.add(areaView);
    }

    /**
     * Slots left in the tapped image field, for example 8 - 5 = 3. The same number is passed as
     * the album's limit.
     */
    private int getRemainingImageSlots() {
        return maxImageCountLimit - selectedImagePaths.size();
    }

    /**
     * Fetches the field list. Both URLs carry the service space, network and user from preferences
     * plus taskId; the create variant also appends empty projectId and categoryId parameters.
     */
    private void loadCustomerFields() {

        HttpRequestUtils.httpGet(isEdit ? ConstantValue.getSubTaskCreateFieldsUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&taskId=" + taskId
                        + "&userId=" + getPreferences().getUserId() :
                ConstantValue.getSubTaskCreateFieldsUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
        + "&userId=" + getPreferences().getUserId()+"&taskId="+ taskId

                        + "&projectId=" + "&categoryId="+""
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // buildFormViews appends to the layout and view lists without clearing
                        // them, so it is meant to run once per screen.
                        super.onSuccess(result);
                        BaseResponse<CustomerResult> customerFields = new Gson().fromJson(result, new TypeToken<BaseResponse<CustomerResult>>() {
                        }.getType());
                        // A response that does not parse leaves the form empty without a message;
                        // an unsuccessful one shows the server's error text.
                        if (customerFields != null) {
                            if (customerFields.isSuccess()) {
                                List<CustomerField> fields = customerFields.getResultValue().getFields();
                                if (fields != null) {
                                    ProjectTaskSonCreateActivity.this.fields.clear();
                                    ProjectTaskSonCreateActivity.this.fields.addAll(fields);
                                    buildFormViews();
                                }
                            } else {
                                Toast.makeText(mContext, customerFields.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the request body from preferences and intent extras, then adds one key/value per
     * view. The first view that fails validation stops the build and returns null, so fields are
     * checked in form order.
     */
    private CustomerFieldInfo buildCustomerFieldInfo() {
        CustomerFieldInfo fieldInfo = new CustomerFieldInfo();
        fieldInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        fieldInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        fieldInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        fieldInfo.setUserID(getPreferences().getUserId());
        if (isEdit) {
            // Create and edit mode send the same task category, project and parent task IDs.
            fieldInfo.setTaskCategoryID(taskCategoryId);
            fieldInfo.setProjectid(projectId);
            fieldInfo.setParentTaskID(taskId);
        } else {
            fieldInfo.setTaskCategoryID(taskCategoryId);
            fieldInfo.setProjectid(projectId);
            fieldInfo.setParentTaskID(taskId);
        }
        List<CustomerFieldInfo.FieldInfo> customFields = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            BaseView view = views.get(i);
            if (validateView(view)) {
                return null;
            }
            customFields.add(buildFieldInfo(view));
        }
        fieldInfo.setCustomFields(customFields);
        return fieldInfo;
    }


    /**
     * Requests camera, audio and storage permissions together; each denied permission shows its
     * own toast.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (permission.granted) {
                    // requestEach emits once per permission, so acting only on the CAMERA
                    // emission opens the camera once. If CAMERA is denied, the camera does
                    // not open even when CAMERA was granted.
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        takePhoto();
                    }
                } else {
                    Toast.makeText(ProjectTaskSonCreateActivity.this, getString(R.string.permission_camera),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Bottom choice between camera and album. Both choices close the dialog first and refuse to
     * start while an earlier pick or upload is running.
     */
    private void showImagePickDialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.pop_show_photo_from, null);
        dialogView.findViewById(R.id.photo_from_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (isUploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                } else {
                    requestCameraPermission();
                }
            }
        });
        dialogView.findViewById(R.id.photo_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (isUploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                } else {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            // The album limit is the image field's remaining
                                            // slots, so a pick cannot exceed 8 images in total.
                                            Intent albumIntent = new Intent(mContext, AlbumSelectActivity.class);
                                            albumIntent.putExtra("limit", getRemainingImageSlots());
                                            startActivityForResult(albumIntent, 2000);
                                            // The lock is taken after launching, and released by
                                            // the upload's onFinished or by a cancelled result.
                                            isUploading = true;
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.permission_read_external_storage),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }

            }
        });
        // Kept in a field so dismissDialogs can close it from onDestroy or from either choice.
        bottomDialog = new AlertDialog.Builder(mContext).create();
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setView(dialogView);
        bottomDialog.show();
    }

    /**
     * Toggle field, type 26. In create mode it starts disabled behind a switch image; each tap
     * flips checkRequired and the enabled state together and clears the text.
     */
    private void addToggleInputView(int position) {
        toggleInputView = new ItemInputViewNew(mContext);
        bindInputView(position, toggleInputView);
        if (!isEdit) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.switch_off);
            toggleInputView.setInputHintText(getString(R.string.label_order_plan_end));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(() -> {
                checkRequired = !checkRequired;
                // The enabled state decides the direction: an enabled input is disabled with the
                // off hint, a disabled one is enabled with the entry hint and focused. After the
                // first tap both checkRequired and the enabled state are on.
                if (toggleInputView.isInputEnabled()) {
                    toggleInputView.setEnable(false);
                    toggleInputView.setInputText("");
                    toggleInputView.setInputHintText(getString(R.string.label_order_plan_end));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    toggleInputView.setInputHintText(getString(R.string.label_order_plan_end_hint));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    toggleInputView.setInputText("");
                    toggleInputView.setEnable(true);
                    toggleInputView.setFocus(true);
                }
            });
        } else {
            // In edit mode there is no switch, and checkRequired is flipped once per type-26
            // field; with one such field it becomes true, so an empty value is refused.
            checkRequired = !checkRequired;

        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(toggleInputView);
        }
        inputViews.add(toggleInputView);
        views.add(toggleInputView);
    }

    private final int productRequestCode = 4899;
    /**
     * Products selected for the type-69 field, sent to the product picker as the current
     * selection.
     */
    private ArrayList<ProductInfo> selectedProducts = new ArrayList<>();
    private CreateProductMoreView productsView;

    /**
     * Product field, type 69. A tap requires customerId and opens the multi-product picker with
     * the current selection; changes in quantity rewrite both the list and the submitted JSON.
     */
    private void addProductsView(final int position) {
        productsView = new CreateProductMoreView(this);
        productsView.setInput(false);
        productsView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.choose_customer_first);
                } else {
                    Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    intent.putExtra("checked_device_flag", selectedProducts);
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, productRequestCode);
                }
            }
        });
        String filedValue = fields.get(position).getListValue();
        productsView.setSubmitText(filedValue);
        if (!TextUtils.isEmpty(filedValue)) {
            Type type = new TypeToken<List<ProductInfo>>() {
            }.getType();
            ArrayList<ProductInfo> productInfos = new Gson().fromJson(filedValue, type);
            if (productInfos != null) {
                // The parsed list becomes the selection, so later picks and quantity changes work
                // on the stored products.
                selectedProducts = productInfos;
                productsView.setProductList(productInfos);
            }
        } else {
            // No stored products starts an empty selection; the submit text keeps the empty stored
            // value until a pick.
            selectedProducts = new ArrayList<ProductInfo>();
        }
        productsView.setOnAccessoryNumChangeListener(new CreateProductMoreView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> skuList) {
                selectedProducts.clear();
                selectedProducts.addAll(skuList);
                productsView.setSubmitText(new Gson().toJson((List) skuList));
            }
        });

        productsView.setFiledType(fields.get(position).getFiledType());
        productsView.setItemText(fields.get(position).getName());
        productsView.setViewID(position);
        productsView.setTitleName(fields.get(position).getName());
        productsView.setRequired(fields.get(position).isIsRequired());
        productsView.setSubmitID(fields.get(position).getID());
        productsView.setSelectedTextColor(Color.BLACK);
        productsView.setShowBottomLine(true);
        productsView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productsView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(productsView);
        }
        selectItemViews.add(productsView);
        views.add(productsView);


    }

    /**
     * Latitude field, type 37, with no click action. It is set by the address picker and cleared
     * by a manual address edit or a district pick.
     */
    private void addLatitudeView(int position) {
        latitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, latitudeView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectItemViews.add(latitudeView);
        views.add(latitudeView);
    }

    /**
     * Splits the stored other-staff IDs on "," and names on the full-width comma into the parallel
     * lists. It appends without clearing and runs only when IDs exist. "a,b" with "X，Y" gives [a,
     * b] and [X, Y].
     */
    private void buildOtherStaffLists() {
        if (!TextUtils.isEmpty(otherStaffIds)) {
            String[] ids = otherStaffIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                otherStaffIdList.add(ids[i]);
            }
            String[] names = otherStaffNames.split("，");
            for (int i = 0; i < names.length; i++) {
                otherStaffNameList.add(names[i]);
            }
        }

    }

    /**
     * One submitted pair: the view's submit ID as key and its submit text as value, as stored,
     * with no change.
     */
    private CustomerFieldInfo.FieldInfo buildFieldInfo(BaseView view) {
        CustomerFieldInfo.FieldInfo fieldInfo = new CustomerFieldInfo.FieldInfo();
        fieldInfo.setKey(view.getSubmitID());
        fieldInfo.setValue(view.getSubmitText());
        return fieldInfo;
    }

    // Creates one form view per field, chosen by the field type
    private void buildFormViews() {
        // Types not listed here create no view, so such fields are neither shown nor submitted.
        for (int i = 0; i < fields.size(); i++) {
            switch (fields.get(i).getFiledType()) {
                case 1:
                case 34:
                case 101:
                    // Types 1, 34 and 101 are single-line text; addInputView makes type 101
                    // read-only, and validateView checks type 34 as a phone number when it is
                    // required.
                    addInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;

                case 2:
                case 35:
                    // Types 2 and 35 are multi-line text limited to 500 characters.
                    addInputView(i, InputType.TYPE_CLASS_TEXT, true);
                    break;

                case 3:
                    // Integer input limited to 9 characters.
                    addInputView(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;

                case 4:
                    // The email variation is passed on its own; validateView compares the input
                    // type with this exact value to find email fields.
                    addInputView(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;

                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 62:
                    addSelectItemView(i);
                    break;

                case 8:
                    // Decimal number limited to 10 characters.
                    addInputView(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;

                case 11:
                    addCustomerSelectView(i);
                    break;

                case 12:
                    addImageSelectView(i);
                    break;

                case 16:
                    addAreaView(i);
                    break;

                case 25:
                    addNationView(i);
                    break;

                case 26:
                    addToggleInputView(i);
                    break;

                case 29:
                    addServiceNetView(i);
                    break;

                case 31:
                    addLabelsView(i);
                    break;

                case 32:
                    addDialCodeView(i);
                    break;

                case 36:
                    addLongitudeView(i);
                    break;

                case 37:
                    addLatitudeView(i);
                    break;

                case 51:
                    addFileSelectView(i);
                    break;

                case 52:
                    // Type 52 is text that can also be filled by scanning a QR code.
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;

                case 54:
                    addDocumentView(i);
                    break;

                case 57:
                    addStaffView(i);
                    break;

                case 58:
                    addOtherStaffView(i);
                    break;

                case 60:
                    addBeforeTaskView(i);
                    break;

                case 63:
                    addMaintainEmployeeView(i);
                    break;

                case 67:
                    addDocumentFileView(i);
                    break;

                case 69:
                    addProductsView(i);
                    break;

                case 100:
                    addDisplayTextView(i);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Other-staff field, type 58. The picker receives the current IDs and names and the main staff
     * member, plus projectId.
     */
    private void addOtherStaffView(int position) {
        otherStaffView = new SelectItemViewNew(this);
        otherStaffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseStaffActivity.class);
            intent.putExtra("checked_device_flag", (Serializable) otherStaffIdList);
            intent.putExtra("nameList", (Serializable) otherStaffNameList);
            intent.putExtra("mainStaff", selectedMainStaff);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, otherStaffRequestCode);
        });
        bindSelectView(position, false, otherStaffView);
        // In edit mode the stored key and value are split into the parallel other-staff lists so
        // the picker opens preselected.
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {

                otherStaffIds = customerField.getKey();
                otherStaffNames = customerField.getValue();
                buildOtherStaffLists();

            }
        }

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(otherStaffView);
        }
        selectItemViews.add(otherStaffView);
        views.add(otherStaffView);
    }

    /**
     * Joins the before-task lists into the shown text with full-width commas and the submitted IDs
     * with ",", in the same form buildBeforeTaskLists splits.
     */
    private void refreshBeforeTaskText() {

        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < beforeTaskIdList.size(); i++) {
            names.append(beforeTaskNameList.get(i));
            ids.append(beforeTaskIdList.get(i));
            if (i < beforeTaskIdList.size() - 1) {
                names.append("，");
                ids.append(",");
            }
        }
        beforeTaskView.setSelectedText(names.toString());
        beforeTaskView.setSubmitText(ids.toString());
    }


    /**
     * Main staff field, type 57. The single-staff picker receives the current main staff and the
     * other-staff IDs, plus projectId.
     */
    private void addStaffView(int position) {
        staffView = new SelectItemViewNew(this);
        staffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseStaffSingleActivity.class);
            intent.putExtra(ProjectTaskCreateChooseStaffSingleActivity.choosedMaintainEmployeeIdFlagKey, selectedMainStaff);
            intent.putExtra("projectId", projectId);
            intent.putExtra("otherStaff", (Serializable) otherStaffIdList);

            startActivityForResult(intent, staffRequestCode);
        });
        // In edit mode a staff bean is built from the stored key and value, so the picker opens
        // with the current person selected.
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                selectedMainStaff = new ProjectTaskChooseStaffBean.ResultValueBean();
                selectedMainStaff.setStaffID(customerField.getKey());
                selectedMainStaff.setName(customerField.getValue());
            }
        }
        bindSelectView(position, false, staffView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(staffView);
        }
        selectItemViews.add(staffView);
        views.add(staffView);
    }

    /**
     * Maintain employee field, type 63. It uses the same single-staff picker and extra key as the
     * main staff field, but its own request code, so the result reaches its own branch.
     */
    private void addMaintainEmployeeView(int position) {
        maintainEmployeeView = new SelectItemViewNew(this);
        maintainEmployeeView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseStaffSingleActivity.class);
            intent.putExtra(ProjectTaskCreateChooseStaffSingleActivity.choosedMaintainEmployeeIdFlagKey, selectedMaintainEmployee);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, maintainRequestCode);
        });
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                selectedMaintainEmployee = new MaintainEmployee();
                selectedMaintainEmployee.setID(customerField.getKey());
                selectedMaintainEmployee.setName(customerField.getValue());
            }
        }
        bindSelectView(position, false, maintainEmployeeView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(maintainEmployeeView);
        }
        selectItemViews.add(maintainEmployeeView);
        views.add(maintainEmployeeView);
    }

    /**
     * Posts the form as JSON. The button stays unclickable until onFinished, so the form cannot be
     * posted again while a request is running.
     */
    private void submitCustomerForm(CustomerFieldInfo fieldInfo) {
        showLoadingDialog();
        btn_createCustomerSubmit.setClickable(false);
        // Create and edit mode use the same URL and show the same success message. On success the
        // activity finishes; on failure the server's error text is shown.
        HttpRequestUtils.httpPostJson(isEdit ? ConstantValue.createTaskUrl : ConstantValue.createTaskUrl, new Gson().toJson(fieldInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isServerError) {
                super.onError(throwable, isServerError);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_createCustomerSubmit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse base = new Gson().fromJson(result, BaseResponse.class);
                if (base.isSuccess()) {
                    if (isEdit) {
                        showToast(R.string.create_success);
                    } else {
                        showToast(R.string.create_success);
                    }
                    finish();
                } else {
                    showToast(base.getErrorMsg());
                }
            }
        });
    }

    /**
     * Updates the Area field after a dial code change. A non-domestic code clears its value and
     * shows the overseas hint; the domestic code restores the province hint and keeps any value.
     */
    private void refreshAreaHints() {
        for (SelectItemViewNew selectItemViewNew : selectItemViews) {
            if ("Area".equals(selectItemViewNew.getSubmitID())) {
                if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                    selectItemViewNew.setSelectedHintText(getString(R.string.label_area_overseas));
                    selectItemViewNew.setSelectedText("");
                    selectItemViewNew.setSubmitText("");
                } else {
                    selectItemViewNew.setSelectedHintText(getString(R.string.cp_hint_provice_choose));
                }
            }
        }
    }

    /**
     * Splits the stored before-task IDs on "," and names on the full-width comma into the parallel
     * lists, appending without clearing.
     */
    private void buildBeforeTaskLists() {
        if (!TextUtils.isEmpty(beforeTaskIds)) {
            String[] ids = beforeTaskIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                beforeTaskIdList.add(ids[i]);
            }
            String[] names = beforeTaskNames.split("，");
            for (int i = 0; i < names.length; i++) {
                beforeTaskNameList.add(names[i]);
            }
        }

    }

    /**
     * Longitude field, type 36; filled and cleared in the same places as latitude.
     */
    private void addLongitudeView(int position) {
        longitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, longitudeView);

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectItemViews.add(longitudeView);
        views.add(longitudeView);
    }

    /**
     * Labels field, type 31. ListValue is a JSON list of key/value pairs. The picker is
     * preselected from customerMessage's label IDs, which updateLabels keeps in step with the
     * view.
     */
    private void addLabelsView(final int position) {
        labelsView = new SelectItemViewNew(this);
        labelsView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ChooseCustomerFlagActivity.class);
            if (customerMessage != null) {
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            }
            startActivityForResult(intent, labelRequestCode);
        });
        bindSelectView(position, false, labelsView);
        String filedValue = fields.get(position).getListValue();
        List<KeyValueBean> keyValueBeans = new Gson().fromJson(filedValue, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType());


        updateLabels(keyValueBeans);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(labelsView);
        }
        selectItemViews.add(labelsView);
        views.add(labelsView);
    }

    /**
     * Scan-or-type field, type 52. The stored Value's inner value is shown. The right icon opens
     * the QR scanner once the camera permission is granted, with currentFieldId set so the result
     * returns here.
     */
    private void addTextInputView(final int position, final int inputType, boolean isMutilLine) {
        ItemInputViewNew input = new ItemInputViewNew(mContext);
        input.setItemTitleText(fields.get(position).getName());
        input.setInput(true);
        input.setShowRightView(true);
        String filedValue = fields.get(position).getValue();
        if (!TextUtils.isEmpty(filedValue)) {
            SelectValue selectValue = new Gson().fromJson(filedValue, SelectValue.class);
            if (selectValue != null) {
                textValuesByField.put(fields.get(position).getID(), selectValue.getValue());
                input.setInputText(textValuesByField.get(fields.get(position).getID()));
            }
        }
        input.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    // Only the CAMERA emission opens the scanner, so the storage
                                    // emission does not open it a second time.
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        currentFieldId = fields.get(position).getID();
                                        Intent intent = new Intent(ProjectTaskSonCreateActivity.this, QrActivity.class);
                                        startActivityForResult(intent, 61682);
                                    }
                                } else {
                                    Toast.makeText(mContext, getString(R.string.permission_camera),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        input.setInputHintText("请扫码或手动输入");
        input.setSubmitID(fields.get(position).getID());
        input.setRequired(fields.get(position).isIsRequired());
        input.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        input.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            // This hint, built from the field name and the required flag, replaces the generic one
            // set above.
            input.setInputHintText("请输入" + fields.get(position).getName() + "（必填）");
        } else {
            input.setInputHintText("请输入" + fields.get(position).getName());
        }
        input.setInputType(isMutilLine ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        input.setMultipleInput(isMutilLine);
        input.setShowBottomLine(true);
        input.setFiledType(fields.get(position).getFiledType());
        input.setViewID(position);
        input.setShowType(fields.get(position).getID());
        inputViews.add(input);
        views.add(input);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(input);
        }
    }

    /**
     * Document file field, type 67, whose files are kept as "name|path" strings in
     * filePathsByField. Picks go through fileRequestCode and uploadFilesToStrings.
     */
    private void addDocumentFileView(int position) {
        SelectFileViewNewStr filesView = new SelectFileViewNewStr(this);
        filesView.setShowBottomLine(true);
        filesView.setInput(false);
        filesView.setItemTextSize(DensityUtil.dip2px(this, 16));
        filesView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int i) {
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        currentFieldId = fields.get(position).getID();
                                        // Remaining slots are 8 minus the strings listed for the
                                        // field; at 0 only the limit toast appears.
                                        int filenum = 0;
                                        if (filePathsByField.get(currentFieldId) == null) {
                                            filenum = maxFileCount - 0;
                                        } else {
                                            filenum = maxFileCount - filePathsByField.get(currentFieldId).size();
                                        }
                                        if (filenum > 0) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), fileRequestCode);
                                        } else {
                                            showToast("已超出最多上传数量");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, getString(R.string.permission_storage),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        filesView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> list) {
                // Works on the list registered below under the field ID; it is created in every
                // branch of the value parsing.
                filePathsByField.get(fields.get(position).getID()).clear();
                filePathsByField.get(fields.get(position).getID()).addAll(list);
                filesView.setSubmitText(new Gson().toJson((List) list));
            }
        });

        filesView.setItemText(fields.get(position).getName());
        filesView.setItemTitleText(fields.get(position).getName());
        filesView.setViewID(position);
        String filedValue = fields.get(position).getListValue();
        // A stored JSON array of strings restores the files; no stored value or an unparsable
        // result starts an empty list with "[]" as the submit text.
        if (!TextUtils.isEmpty(filedValue)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            ArrayList<String> names = new Gson().fromJson(filedValue, type);
            if (names != null) {
                filePathsByField.put(fields.get(position).getID(), names);
                filesView.updateImages(filePathsByField.get(fields.get(position).getID()));
                filesView.setSubmitText(new Gson().toJson((List) filePathsByField.get(fields.get(position).getID())));
            } else {
                filePathsByField.put(fields.get(position).getID(), new ArrayList<String>());
                filesView.setSubmitText(new Gson().toJson((List) filePathsByField.get(fields.get(position).getID())));
            }
        } else {
            filePathsByField.put(fields.get(position).getID(), new ArrayList<String>());
            filesView.setSubmitText(new Gson().toJson((List) filePathsByField.get(fields.get(position).getID())));

        }
        filesView.setRequired(fields.get(position).isIsRequired());
        filesView.setSubmitID(fields.get(position).getID());

        filesView.setShowBottomLine(true);
        filesView.setFiledType(fields.get(position).getFiledType());
        views.add(filesView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(filesView);
        }
    }

    /**
     * Returns true when the view is invalid, after showing a toast that names its title. Rules are
     * picked by field type first, then by submit ID, then by the required flag and input kind.
     */
    private boolean validateView(BaseView view) {
        if (view == null) return false;
        // The toggle field is checked only while checkRequired is set, whatever its own required
        // flag says.
        if (view.getFiledType() == 26) {
            if (checkRequired) {
                if (TextUtils.isEmpty(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else if ("USCI".equals(view.getSubmitID())) {
            if (TextUtils.isEmpty(view.getSubmitText())) {
                if (view.isRequired()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            if (!TextUtils.isEmpty(view.getSubmitText())) {
                if (!CommonUtil.isIdCard(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else {
            // An empty file or image list is serialised as "[]", which is not an empty string, so
            // required types 51, 67 and 12 are compared against it directly.
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && (view.getFiledType() == 51)) {
                Toast.makeText(this, getString(R.string.label_tip_select_required, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && (view.getFiledType() == 67)) {
                Toast.makeText(this, getString(R.string.label_tip_select_required, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && (view.getFiledType() == 12)) {
                Toast.makeText(this, getString(R.string.label_tip_select_required, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // FixedPhone may be empty unless required. With the domestic dial code it must pass
            // isFixedPhone; with any other code only digits and dashes are accepted.
            if ("FixedPhone".equals(view.getSubmitID())) {
                if (TextUtils.isEmpty(view.getSubmitText())) {
                    if (view.isRequired()) {
                        Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                if (!TextUtils.isEmpty(view.getSubmitText())) {
                    if (defaultDialCode.equals(dialCode) && !CommonUtil.isFixedPhone(view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                if (!TextUtils.isEmpty(view.getSubmitText())) {
                    if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            } else {
                // Required typed inputs must be non-empty and, for email or type 34, well formed.
                // Required select views only need a non-empty submit text.
                if (view.isRequired()) {
                    if (view.isInput()) {
                        if (TextUtils.isEmpty(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !CommonUtil.isEmail(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // Type-34 values must be phone numbers under the domestic dial code and
                        // plain digits under any other; this runs only for required fields.
                        if (view.getFiledType() == 34 && !TextUtils.isEmpty(view.getSubmitText())) {
                            if (defaultDialCode.equals(dialCode) && !CommonUtil.isPhoneNumber(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            } else if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumeric(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.label_tip_select_required, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                } else {
                    // Optional email fields are checked only when they hold text, so an empty
                    // optional email passes.
                    if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                        if (view != null && view.isRequired()) {
                            if (!CommonUtil.isEmail(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        } else if (view != null && !view.isRequired()) {
                            if (!TextUtils.isEmpty(view.getSubmitText())) {
                                if (!CommonUtil.isEmail(view.getSubmitText())) {
                                    Toast.makeText(this, getString(R.string.label_tip_input_wrong, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Splits an edited Area value on "-" into province, city and district. "A-B-C" sets all three
     * and "A-B" only two. An address result is built only when none exists yet.
     */
    private void setRegionFromText(String fieldValueText) {
        if (TextUtils.isEmpty(fieldValueText)) return;
        String[] segments = fieldValueText.split("-");
        setDistrictParts(segments);
        if (selectedGeoResult == null) {
            selectedGeoResult = new MapGeoResultInfo();
            MapGeoResultInfo.AddressComponent component = selectedGeoResult.getAddressDetail();
            if (component == null) component = new MapGeoResultInfo.AddressComponent();
            if (segments.length > 0) component.province = segments[0];
            if (segments.length > 1) component.city = segments[1];
            if (segments.length > 2) component.district = segments[2];
            selectedGeoResult.setAddressDetail(component);
        }
    }

    /**
     * Clears the Address input's text; its text listener then clears the stored coordinates.
     */
    private void clearAddressInputs() {
        for (ItemInputViewNew inputViewNew : inputViews) {
            if ("Address".equals(inputViewNew.getSubmitID())) {
                inputViewNew.setInputText("");
            }
        }
    }

    /**
     * Dial code field, type 32. A stored value replaces dialCode; in create mode the view shows
     * the domestic code but submits an empty string until a nation is picked.
     */
    private void addDialCodeView(final int position) {
        dialCodeView = new SelectItemViewNew(this);
        String filedValue = fields.get(position).getValue();
        CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
        if (customerField != null && !TextUtils.isEmpty(customerField.getValue())) {
            dialCode = customerField.getValue();
        }
        bindSelectView(position, false, dialCodeView);
        if (!isEdit) {
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText(defaultDialCode);
        }
        // Phone and area views built earlier are refreshed here, and those built later read
        // dialCode when they are created, so the order of these fields in the list does not
        // matter.
        refreshDialCodes();
        refreshAreaHints();
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectItemViews.add(dialCodeView);
        views.add(dialCodeView);
    }

    private void dismissPopup() {
        if (cityPickerPopWindow != null && cityPickerPopWindow.isShowing()) {
            cityPickerPopWindow.dismiss();
        }
    }

    /**
     * Nation field, type 25. In create mode it shows and submits a default domestic nation. The
     * picker opens with no preselection, and its result also sets dialCode.
     */
    private void addNationView(final int position) {
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(mContext, ChooseNationsActivity.class);
            startActivityForResult(intent, nationRequestCode);
        });
        if (!isEdit) {
            nationView.setSelectedText("中国");
            nationView.setSubmitText("中国");
        }
        bindSelectView(position, false, nationView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(nationView);
        }
        selectItemViews.add(nationView);
        views.add(nationView);
    }

    /**
     * Launches the camera to write into a new time-stamped file. With external storage not mounted
     * it returns without any message and without taking the upload lock.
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
            File cameraFile = new File(Constants.picturesDirectory, cameraFileName);
            // The content URI and write grant let the camera app write into this app's file.
            Uri imageUri = FileUriHelper.getUriForFile(this, cameraFile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, cameraRequestCode);
            // Taken after launch; released by the upload, by a compression error or by a cancelled
            // result.
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-choice dialog for types 5, 6 and 9. Options whose value equals the current shown text
     * start checked. A tap records its index, and confirm writes the option's value as shown text
     * and its key as submit text.
     */
    private void showSingleSelectDialog(final int position, final SelectItemViewNew selectItem) {
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(mContext).create();
        // Shown before setContentView because an AlertDialog installs its own content when first
        // shown, which would replace a layout set earlier.
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = fields.get(position).getOptions();
        if (options.size() > 0) {
            for (final KeyValueBean bean : options) {
                if (bean.getValue().equals(selectItem.getSelectedText())) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        optionDialog.setContentView(R.layout.dialog_zone_lise);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.listView);
        TextView titleText = (TextView) optionDialog.getWindow().findViewById(R.id.title);
        TextView btnSure = (TextView) optionDialog.getWindow().findViewById(R.id.btn_sure);
        titleText.setText(fields.get(position).getName());
        listView.setAdapter(keyValueAdapter);

        optionDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (optionDialog != null && optionDialog.isShowing()) {
                optionDialog.dismiss();
                // Cancel drops the tapped index so the next confirm cannot reuse it.
                selectedOptionIndex = -1;
            }
        });

        btnSure.setOnClickListener(v -> {
            if (optionDialog != null && optionDialog.isShowing()) {
                optionDialog.dismiss();
            }
            if (selectedOptionIndex != -1) {
                String value = fields.get(position).getOptions().get(selectedOptionIndex).getValue();
                String key = fields.get(position).getOptions().get(selectedOptionIndex).getKey();
                selectItem.setSelectedText(value);
                selectItem.setSubmitText(key);
                selectedOptionIndex = -1;
            }

        });

        listView.setOnItemClickListener((parent, view, position1, id) -> {
            keyValueAdapter.initViewMap(fields.get(position).getOptions());
            fields.get(position).getOptions().get(position1).setChecked(true);
            keyValueAdapter.getSelectedMap().put(position1, true);
            keyValueAdapter.notifyDataSetChanged();
            // Only the last tapped index is applied on confirm.
            selectedOptionIndex = position1;
        });
    }

    /**
     * Reapplies the current dial code prefix to the Telephone and FixedPhone inputs.
     */
    private void refreshDialCodes() {
        for (ItemInputViewNew inputViewNew : inputViews) {
            if ("Telephone".equals(inputViewNew.getSubmitID())) {
                setPhoneDialCode(inputViewNew);
            } else if ("FixedPhone".equals(inputViewNew.getSubmitID())) {
                setPhoneDialCode(inputViewNew);
            }
        }
    }

    /**
     * Closes whichever option or photo dialog is open. Only the photo dialog reference is dropped;
     * a later multi-select opening replaces optionDialog anyway.
     */
    private void dismissDialogs() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    /**
     * An empty selection clears the shown text and the submitted label IDs.
     * customerMessage always receives the joined keys (null when empty), and the label picker
     * opens with them as its preselection.
     */
    private void updateLabels(List<KeyValueBean> labels) {
        if (labels == null || (labels != null && labels.size() == 0)) {
            labelsView.setSelectedText("");
            labelsView.setSubmitText("");
        } else {
            // Names are joined with "、", for example A and B give "A、B".
            String names = joinLabelNames(labels);
            labelsView.setSelectedText(names);
            labelsView.setSubmitText(joinLabelKeys(labels));
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinLabelKeys(labels));
        } else {
            customerMessage.setLabelIDs(joinLabelKeys(labels));
        }
    }

    /**
     * Multi-choice dialog for types 10 and 62. Checked flags live on the field's option beans, so
     * earlier choices stay checked when it reopens.
     */
    private void showMultiSelectDialog(final int position, final SelectItemViewNew select) {
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = fields.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        optionDialog.setContentView(R.layout.dialog_zone_lise);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.listView);
        TextView titleText = (TextView) optionDialog.getWindow().findViewById(R.id.title);
        TextView btnSure = (TextView) optionDialog.getWindow().findViewById(R.id.btn_sure);
        titleText.setText(fields.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);

        optionDialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialogs());

        // Confirm joins the checked options in list order: values for the shown text, keys for the
        // submit text. Checked (k1, A) and (k3, C) give "A,C" shown and "k1,k3" submitted.
        btnSure.setOnClickListener(v -> {
            StringBuilder key = new StringBuilder();
            StringBuilder value = new StringBuilder();
            List<KeyValueBean> selectOptions = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isChecked()) {
                    selectOptions.add(options.get(i));
                }
            }
            for (int i = 0; i < selectOptions.size(); i++) {
                key.append(selectOptions.get(i).getValue());
                value.append(selectOptions.get(i).getKey());
                if (i < selectOptions.size() - 1) {
                    key.append(",");
                    value.append(",");
                }
            }
            select.setSelectedText(key.toString());
            select.setSubmitText(value.toString());
            dismissDialogs();
        });

        listView.setOnItemClickListener((parent, view, position1, id) -> {
            // A tap flips the adapter's flag and mirrors it on the option bean, which confirm
            // reads.
            boolean oldValue = multipleSelectAdapter.getSelectedMap().get(position1);
            multipleSelectAdapter.getSelectedMap().put(position1, !oldValue);
            options.get(position1).setChecked(!oldValue);
            multipleSelectAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Uploads picked files for a type-67 field with the account context from preferences and
     * fileType 0. Each successful server path is paired with its local file name and appended to
     * the field's list, and the matching view is refreshed.
     */
    private void uploadFilesToStrings(final ArrayList<String> filesNeedUpload) {

        showLoadingDialog();

        Toast.makeText(ProjectTaskSonCreateActivity.this, R.string.toast_need_upload_file, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // An edited task links the upload to taskId; a new task sends an empty correlation ID.
        if (isEdit) {
            params.put("correlationId", taskId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 190);

        fileUploadUtils.upload(filesNeedUpload, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable throwable, boolean isServerError) {
                super.onError(throwable, isServerError);
                if (throwable != null) {
                    showToast(getString(R.string.tip_system_error));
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
                        JSONObject o = new JSONObject(result);
                        int code = o.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> strings = new ArrayList<>();
                            // Stops at the first item the server reports as failed. Paths
                            // collected before it are still attached, so part of a batch can
                            // succeed.
                            for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
                                if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                strings.add(uploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }

                            for (int i = 0; i < strings.size(); i++) {
                                StringBuffer buffer = new StringBuffer();
                                // Local file name and server path are joined with "|";
                                // "report.pdf" and path p give "report.pdf|p".
                                buffer.append(FileUtils.getFileName(pendingFiles.get(i)));
                                buffer.append("|");
                                buffer.append(strings.get(i));
                                filePathsByField.get(currentFieldId).add(buffer.toString());
                            }

                            // Only a type-67 view whose submit ID equals currentFieldId is
                            // refreshed, and its submit text becomes the JSON of the whole list.
                            for (int i = 0; i < views.size(); i++) {
                                if (currentFieldId.equals(views.get(i).getSubmitID())) {
                                    if (views.get(i).getFiledType() == 67) {
                                        SelectFileViewNewStr filesView = (SelectFileViewNewStr) views.get(i);
                                        if (filesView != null && filesView.getSubmitID().equals(currentFieldId)) {
                                            filesView.updateImages(filePathsByField.get(currentFieldId));
                                            filesView.setSubmitText(new Gson().toJson((List) filePathsByField.get(currentFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(o.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.tip_system_error));
                    }
                    // Cleared after any parsed or unparsable response, ready for the next pick.
                    pendingFiles.clear();
                }
            }
        });


    }

    /**
     * Request codes for the type-67 and type-51 file pickers respectively.
     */
    private final int fileRequestCode = 4659;
    private final int fileRequestCode1 = 4145;
    /**
     * Duration as typed and its value rounded up to whole days; showDatePicker reads them to
     * recalculate the end date.
     */
    private String durationText;
    private int durationDays = 0;

    /**
     * Per field ID, the name/url beans of a type-51 view; created when the view is built and
     * appended to by uploadFilesToBeans.
     */
    private Map<String, ArrayList<CeShiBean>> fileBeansByField = new HashMap<>();

    /**
     * Appends "、" after each label name, then drops the last character. ["A", "B"] gives "A、B"; an
     * empty or null list gives null.
     */
    private String joinLabelNames(List<KeyValueBean> labels) {
        StringBuilder labelBuilder = new StringBuilder();
        String names = null;
        if (labels != null && labels.size() != 0) {
            for (KeyValueBean label : labels) {
                labelBuilder.append(label.getValue());
                LogUtils.log("gton","labelBuilder:"+label.getValue());
                labelBuilder.append("、");
            }
            LogUtils.log("gton","labelBuilder-:"+labelBuilder.toString());
            names = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return names;
    }

    /**
     * Rotates the file in place where needed; a failure is only logged and the file is uploaded as
     * it is.
     */
    private void fixImageRotation(File imageFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared setup for the toggle input: title, submit ID, required flag and hints. In edit mode
     * the stored value is shown. The input type is forced to plain text.
     */
    private void bindInputView(int position, ItemInputViewNew input) {
        input.setInput(true);
        input.setFiledType(fields.get(position).getFiledType());
        input.setItemTitleText(fields.get(position).getName());
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                input.setInputText(customerField.getValue());
            }
        }
        input.setSubmitID(fields.get(position).getID());
        input.setRequired(fields.get(position).isIsRequired());
        input.setTitleName(fields.get(position).getName());
        input.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        input.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            input.setInputHintText(getString(R.string.please_input_required, fields.get(position).getName()));
        } else {
            input.setInputHintText(getString(R.string.please_tip_hint, fields.get(position).getName()));
        }

        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setShowBottomLine(true);
        input.setViewID(position);
        input.setShowType(fields.get(position).getID());
    }

    /**
     * Same upload as uploadFilesToStrings, but each success becomes a name/url bean for a type-51
     * field and only a type-51 view with the matching submit ID is refreshed.
     */
    private void uploadFilesToBeans(final ArrayList<String> filesNeedUpload) {

        showLoadingDialog();

        Toast.makeText(ProjectTaskSonCreateActivity.this, R.string.toast_need_upload_file, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", taskId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 190);

        fileUploadUtils.upload(filesNeedUpload, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable throwable, boolean isServerError) {
                super.onError(throwable, isServerError);
                if (throwable != null) {
                    showToast(getString(R.string.tip_system_error));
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
                        JSONObject o = new JSONObject(result);
                        int code = o.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> strings = new ArrayList<>();
                            for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
                                if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                strings.add(uploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }

                            // Bean i takes its name from local file i and its URL from server path
                            // i.
                            for (int i = 0; i < strings.size(); i++) {
                                CeShiBean bean = new CeShiBean();
                                bean.setName(FileUtils.getFileName(pendingFiles.get(i)));
                                bean.setUrl(strings.get(i));
                                fileBeansByField.get(currentFieldId).add(bean);
                            }

                            for (int i = 0; i < views.size(); i++) {
                                if (currentFieldId.equals(views.get(i).getSubmitID())) {
                                    if (views.get(i).getFiledType() == 51) {
                                        SelectFileView filesView = (SelectFileView) views.get(i);
                                        if (filesView != null && filesView.getSubmitID().equals(currentFieldId)) {
                                            filesView.updateImages(fileBeansByField.get(currentFieldId));
                                            filesView.setSubmitText(new Gson().toJson((List) fileBeansByField.get(currentFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(o.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.tip_system_error));
                    }
                    pendingFiles.clear();
                }
            }
        });


    }

    /**
     * Copies up to three split parts into districtInfo, creating it if needed; missing parts leave
     * earlier values.
     */
    private void setDistrictParts(String[] segments) {
        if (districtInfo == null) districtInfo = new DistrictInfo();
        if (segments.length > 0) districtInfo.setProvince(segments[0]);
        if (segments.length > 1) districtInfo.setCity(segments[1]);
        if (segments.length > 2) districtInfo.setDistrict(segments[2]);
    }

    /**
     * Shared setup for select views. Edit mode shows the stored value and submits its key. Create
     * mode sets a required or optional hint and presets only the CustomerID key, which is
     * submitted without shown text.
     */
    private void bindSelectView(final int position, boolean isInput, final SelectItemViewNew selectItem) {
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                selectItem.setSelectedText(customerField.getValue());
                selectItem.setSubmitText(customerField.getKey());
                // Either mode copies the CustomerID key to customerId, which the product picker
                // checks.
                if ("CustomerID".equals(fields.get(position).getID())) {
                    customerId = customerField.getKey();
                }
            }
        } else {
            if (fields.get(position).isIsRequired()) {
                selectItem.setSelectedHintText(getString(R.string.please_select_required, fields.get(position).getName()));
            } else {
                selectItem.setSelectedHintText(getString(R.string.label_tip_select_required, fields.get(position).getName()));
            }
            String filedValue = fields.get(position).getValue();

            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                if ("CustomerID".equals(fields.get(position).getID())) {
                    customerId = customerField.getKey();
                    selectItem.setSubmitText(customerField.getKey());
                }
            }
        }
        selectItem.setFiledType(fields.get(position).getFiledType());
        selectItem.setInput(isInput);
        selectItem.setItemText(fields.get(position).getName());
        selectItem.setViewID(position);
        selectItem.setTitleName(fields.get(position).getName());
        selectItem.setRequired(fields.get(position).isIsRequired());
        selectItem.setSubmitID(fields.get(position).getID());
        selectItem.setSelectedTextColor(Color.BLACK);
        selectItem.setShowBottomLine(true);
        selectItem.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItem.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Text input for types 1-4, 8, 34, 35 and 101. Type 101 is read-only. Address gets the address
     * picker and a coordinate-clearing listener, Telephone and FixedPhone get the dial prefix, and
     * Duration recalculates the plan end date.
     */
    private ItemInputViewNew addInputView(final int position, final int inputType, boolean isMutilLine) {
        ItemInputViewNew input = new ItemInputViewNew(mContext);
        bindTextInput(position, inputType, isMutilLine, input);
        if (fields.get(position).getFiledType() == 101) {
            input.setFocus(false);
            input.setEnable(false);
        }
        String fieldSubmitId = fields.get(position).getID();
        if ("Address".equals(fieldSubmitId)) {
            input.setRightImageSrc(R.mipmap.address_search);
            input.setShowRightView(true);
            input.setOnRightViewClickListener(() -> {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, addressRequestCode);
            });
            // A manual edit clears the coordinates and stores the typed text as the semantic
            // description. An edit made in code, with the flag cleared, only sets the flag back.
            input.setOnTextChangeListener(s -> {
                if (textChangeEnabled) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (selectedGeoResult != null) {
                        selectedGeoResult.setLocation(null);
                        selectedGeoResult.setSematicDescription(s);
                    }

                } else {
                    textChangeEnabled = true;
                }
                // Ensures an address result exists after any change, so later edits have somewhere
                // to store their text.
                if (selectedGeoResult == null) selectedGeoResult = new MapGeoResultInfo();
            });
            if (isEdit) {
                // In edit mode the stored address text seeds the address result.
                if (selectedGeoResult == null) selectedGeoResult = new MapGeoResultInfo();
                String filedValue = fields.get(position).getValue();
                CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
                if (customerField != null) {
                    selectedGeoResult.setSematicDescription(customerField.getValue());
                }
            }
        } else {
            if ("Telephone".equals(input.getSubmitID())) {
                input.setDialText(dialCode + "  ");
            } else if ("FixedPhone".equals(input.getSubmitID())) {
                input.setDialText(dialCode + "  ");
            } else if ("Duration".equals(fieldSubmitId)) {
                input.setOnTextChangeListener(s -> {
                    if (textChangeEnabled) {
                        try {
                            // Fractional durations round up: "2.5" gives 3 days. Text that is
                            // empty or not a number gives 0 and clears durationText.
                            int days = (int) Math.ceil(Double.valueOf(s));
                            durationDays = days;
                            durationText = s;
                        } catch (Exception e) {
                            durationDays = 0;
                            durationText = "";
                        }
                        if (!TextUtils.isEmpty(planStartDate)) {
                            for (SelectItemViewNew selectItemViewNew : selectItemViews) {
                                if ("PlanEndDate".equals(selectItemViewNew.getSubmitID())) {
                                    try {
                                        // The start day counts as day one, so 3 days ends 2 days
                                        // after the start; 0 days ends on the start day.
                                        if (durationDays == 0) {
                                            planEndDate = DateUtils.addDays(planStartDate, 0);
                                        } else {
                                            planEndDate = DateUtils.addDays(planStartDate, durationDays - 1);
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
                        textChangeEnabled = true;
                    }

                });
                if (isEdit) {
                    String filedValue = fields.get(position).getValue();
                    CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
                }
            }
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(input);
        }
        inputViews.add(input);
        views.add(input);
        return input;
    }

    /**
     * Applies title, type, length limit and hints to a text input. In create mode it attaches a
     * listener that takes the field position; in edit mode, and for type 101 in both modes, it
     * shows the stored value.
     */
    private void bindTextInput(final int position, int inputType, boolean isMutilLine, ItemInputViewNew input) {
        input.setItemTitleText(fields.get(position).getName());
        input.setInput(true);
        input.setFiledType(fields.get(position).getFiledType());
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                input.setInputText(customerField.getValue());
            }
        } else {
            input.setOnTextLengthChangeListener(new ProjectTaskSonCreateTextLengthListener(this, position));
        }

        if (fields.get(position).getFiledType() == 101) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                input.setInputText(customerField.getValue());
            }
        }
        input.setSubmitID(fields.get(position).getID());
        input.setRequired(fields.get(position).isIsRequired());
        input.setTitleName(fields.get(position).getName());
        input.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        input.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            input.setInputHintText(getString(R.string.please_input_required, fields.get(position).getName()));
        } else {
            input.setInputHintText(getString(R.string.please_tip_hint, fields.get(position).getName()));
        }
        // Multi-line input gets a 500-character limit and the multi-line flag; the flag makes the
        // number checks below fail for it.
        if (isMutilLine) {
            input.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // Integers allow 9 characters and decimals 10.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            input.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            input.setInputLength(10);
        }
        input.setInputType(inputType);
        input.setMultipleInput(isMutilLine);
        input.setShowBottomLine(true);
        input.setViewID(position);
        input.setShowType(fields.get(position).getID());
    }

    /**
     * Setup for the typed select views. In edit mode it shows the stored value and takes
     * PlanStartDate and PlanEndDate from the stored keys, so duration arithmetic works before any
     * date is picked.
     */
    private void bindSelectViewBasic(final int position, final SelectItemViewNew selectItem) {
        selectItem.setItemText(fields.get(position).getName());
        selectItem.setInput(false);
        selectItem.setViewID(position);
        selectItem.setFiledType(fields.get(position).getFiledType());
        if (isEdit) {
            String filedValue = fields.get(position).getValue();
            CustomerField.SelectValueBean customerField = new Gson().fromJson(filedValue, CustomerField.SelectValueBean.class);
            if (customerField != null) {
                selectItem.setSubmitText(customerField.getKey());
                selectItem.setSelectedText(customerField.getValue());
            }
            if ("PlanStartDate".equals(fields.get(position).getID())) {
                planStartDate = selectItem.getSubmitText();
            }
            if ("PlanEndDate".equals(fields.get(position).getID())) {
                planEndDate = selectItem.getSubmitText();
            }
        }
        if (fields.get(position).isIsRequired()) {
            selectItem.setSelectedHintText(getString(R.string.please_select_required, fields.get(position).getName()));
        } else {
            selectItem.setSelectedHintText(getString(R.string.label_tip_select_required, fields.get(position).getName()));
        }
        selectItem.setTitleName(fields.get(position).getName());
        selectItem.setRequired(fields.get(position).isIsRequired());
        selectItem.setSubmitID(fields.get(position).getID());
        selectItem.setSelectedTextColor(Color.BLACK);
        selectItem.setShowBottomLine(true);
        selectItem.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItem.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Date picker for type-7 fields. The chosen date is shown and submitted in yyyy-MM-dd form.
     * Picking PlanStartDate or PlanEndDate also recalculates Duration, or the end date from
     * Duration, by the day-count rules below.
     */
    private void showDatePicker(final SelectItemViewNew selectItem) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        datePickerDialog.setOnDateChangeListener(date -> {
            selectItem.setSelectedText(dateFormat.format(date));
            selectItem.setSubmitText(dateFormat.format(date));
            if ("PlanStartDate".equals(selectItem.getSubmitID())) {
                planStartDate = dateFormat.format(date);
                // With both dates set, Duration is the days between them plus one, counting both
                // ends: dates 4 days apart give 5.
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                    for (ItemInputViewNew itemInputViewNew : inputViews) {
                        if ("Duration".equals(itemInputViewNew.getSubmitID())) {
                            int days = DateUtils.getDaysBetween(planStartDate, planEndDate);
                            durationDays = days;

                            int newDays = days + 1;
                            itemInputViewNew.setSubmitText(newDays + "");
                            itemInputViewNew.setInputText(newDays + "");
                        }
                    }

                }

                // With a typed duration, the end date is moved to match the new start date.
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(durationText)) {
                    for (SelectItemViewNew selectItemViewNew : selectItemViews) {
                        if ("PlanEndDate".equals(selectItemViewNew.getSubmitID())) {
                            try {
                                if (durationDays == 0) {
                                    planEndDate = DateUtils.addDays(planStartDate, 0);
                                } else {
                                    planEndDate = DateUtils.addDays(planStartDate, durationDays - 1);
                                }
                                selectItemViewNew.setSelectedText(planEndDate);
                                selectItemViewNew.setSubmitText(planEndDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Picking the end date recalculates Duration from the start date in the same inclusive
            // way; the end date itself is not changed.
            if ("PlanEndDate".equals(selectItem.getSubmitID())) {
                planEndDate = dateFormat.format(date);
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                    for (ItemInputViewNew itemInputViewNew : inputViews) {
                        if ("Duration".equals(itemInputViewNew.getSubmitID())) {
                            int days = DateUtils.getDaysBetween(planStartDate, planEndDate);
                            durationDays = days;

                            int newDays = days + 1;
                            itemInputViewNew.setSubmitText(newDays + "");
                            itemInputViewNew.setInputText(newDays + "");
                        }
                    }

                }
            }
        });
        datePickerDialog.setDisplayText(true, getString(R.string.label_select_complete));
        try {
            // An empty or unparsable shown text throws here; the error is logged and the picker
            // keeps its own default date.
            datePickerDialog.setDate(dateFormat.parse(selectItem.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * Joins label keys with "、" in the same way as joinLabelNames, so LabelIDs are submitted as
     * "k1、k2"; an empty or null list gives null.
     */
    private String joinLabelKeys(List<KeyValueBean> labels) {
        StringBuilder keyBuilder = new StringBuilder();
        String keys = null;
        if (labels != null && labels.size() != 0) {
            for (KeyValueBean label : labels) {
                keyBuilder.append(label.getKey());
                keyBuilder.append("、");
            }
            keys = keyBuilder.substring(0, keyBuilder.toString().length() - 1);
        }
        return keys;
    }

    /**
     * Compresses the camera photo at gear 3 into a file named by the current time, fixes its
     * rotation, then queues and uploads it. A compression error releases the lock and hides the
     * loading dialog.
     */
    private void compressAndUploadImage(File cameraFile) {
        Luban.get(this)
                .load(cameraFile)
                .putGear(3)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageRotation(file);
                        pendingCompressedPaths.add(file.getAbsolutePath());
                        uploadImages(pendingCompressedPaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        isUploading = false;
                    }
                }).launch();
    }

    /**
     * Uploads the queued images with fileType 1. The paths returned by a successful response go to
     * the type-12 view whose view ID equals selectedImagePos.
     */
    private void uploadImages(ArrayList<String> compressedImages) {
        Toast.makeText(this, R.string.toast_need_upload_img, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", taskId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 190);

        fileUploadUtils.upload(compressedImages, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isServerError) {
                super.onError(throwable, isServerError);
                if (throwable != null) {
                    Toast.makeText(mContext, R.string.tip_system_error, Toast.LENGTH_SHORT).show();
                }
            }

            // Runs after success or error, so the queue and the lock are reset whatever the
            // outcome.
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                pendingCompressedPaths.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject o = new JSONObject(result);
                        int code = o.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);

                            // The image view is found by comparing selectedImagePos with its view
                            // ID, which is the field position.
                            for (int i = 0; i < views.size(); i++) {
                                if (views.get(i) instanceof SelectImageView) {
                                    if (views.get(i).getFiledType() == 12) {
                                        SelectImageView selectImage = (SelectImageView) views.get(i);
                                        if (selectImage != null && selectImage.getViewID() == selectedImagePos) {
                                            attachUploadedImages(uploadFilesBean, selectImage);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // A rejected upload drops the queued paths; the user has to pick
                            // again.
                            pendingCompressedPaths.clear();
                            showToast(o.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.tip_system_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Appends the server paths that succeeded, up to the first failure, after the images already
     * shown; the combined list becomes both the view's value and its submit JSON.
     */
    private void attachUploadedImages(BaseUploadFilesBean uploadFilesBean, final SelectImageView selectImage) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
            if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                break;
            }
            strings.add(uploadFilesBean.getResultValue().get(i).getFilePath());
            if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
            }
        }
        List<String> currentImages = selectImage.getSelectImageList();
        List<String> allImages1 = new ArrayList<>();
        allImages1.addAll(currentImages);
        allImages1.addAll(strings);
        selectImage.updateImages(allImages1);
        selectImage.setValue(new Gson().toJson(allImages1));
        selectImage.setSubmitText(new Gson().toJson(allImages1));

    }

    /**
     * Copies the picked address's province, city, district and text into districtInfo, so the
     * district picker and the address stay in agreement.
     */
    private void fillDistrictFromGeo(MapGeoResultInfo geoResult) {
        if (geoResult == null) return;
        if (districtInfo == null) districtInfo = new DistrictInfo();
        if (geoResult.getAddressDetail() != null) {
            districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
            districtInfo.setCity(geoResult.getAddressDetail().getCity());
            districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        }
        districtInfo.setAddress(geoResult.getSematicDescription());
    }

    /**
     * Prefixes the input with the current dial code and two spaces, for example "+86  ".
     */
    private void setPhoneDialCode(ItemInputViewNew inputViewNew) {
        inputViewNew.setDialText(dialCode + "  ");
    }

}
