/*
 * Builds and submits a server-defined form for creating or editing a project task.
 * loadCustomFields fetches the field list (the edit URL carries taskId, the create URL carries
 * projectId and categoryId), and createFields turns each field, by its numeric type, into a form
 * view that goes into allViews and, when the field's show flag is set, into llCustomerForm; text
 * views are also kept in inputViews and picker views in selectViews. Pickers opened from those
 * views report back through onActivityResult, which uses the request code to update the matching
 * view and shared state such as dialCode, mapGeoResult, the staff and predecessor lists and the
 * per-field image and file maps. Photos and files are uploaded as soon as they are picked, and the
 * returned server paths become the view's submit text. On submit, buildCustomerFieldInfo walks
 * allViews in creation order, stops at the first view validateView rejects, and otherwise posts
 * each view's submit ID and submit text.
 */
package com.elneto.esh.activity.application.project.task;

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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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
import com.elneto.esh.R;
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
import com.elneto.esh.view.popanddialog.application.project.ProjectSelectDocumentView;
import com.elneto.esh.view.popanddialog.workorder.ShowTextView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * Description:新建项目任务界面
 */
public class ProjectTaskCreateActivity extends BaseAnnotationActivity {
    /**
     * Request code for ChooseCustomerFlagActivity, started by the label field; onActivityResult
     * turns the returned labels into key/value pairs and hands them to setLabelSelection.
     */
    private static final int REQUEST_LABELS = 1001;
    private static final int REQUEST_PRODUCTS = 1011;
    /**
     * Request code for the system file chooser opened by type-51 file fields; the picked file goes
     * to uploadAttachments, while type-67 fields use a separate request code and go to
     * uploadPickedFiles.
     */
    private static final int REQUEST_FILE_SELECT = 4145;
    /**
     * Reference dial code for every dial-dependent rule. When dialCode is empty or equal to this,
     * the area field opens the city picker and phone numbers are checked with isPhoneNumber and
     * isFixedPhone. Otherwise the area is marked as not needed and phones only need to be numeric.
     */
    private final String defaultDialCode = "+86";
    /**
     * Set in initView from the "isEdit" extra. It selects the field-list URL, the submit URL,
     * whether stored values are shown in the views, and whether uploads carry taskId as
     * correlationId.
     */
    private boolean isEdit;
    /**
     * Holds the local path of the file being uploaded. Each pick replaces it with a new
     * one-element list, and the upload callbacks read it by index to pair each returned server
     * path with a local file name before clearing it.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>();
    /**
     * Year-month-day pattern used for both the shown and the submitted text of date fields.
     * showDatePicker also parses the shown text back with it to preset the picker.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Joined names of the other responsible staff, loaded from the field value in edit mode;
     * splitOtherStaffLists splits them on the full-width comma.
     */
    private String otherStaffNames;
    /**
     * Joined ids of the other responsible staff, loaded from the field value in edit mode;
     * splitOtherStaffLists splits them on the ASCII comma.
     */
    private String otherStaffIds;
    /**
     * Start and end dates as year-month-day strings. They are kept in step with the PlanStartDate
     * and PlanEndDate views and the Duration input, so that changing one of the three recalculates
     * the others.
     */
    private String planStartDate;
    private String planEndDate;
    /**
     * Field definitions from the server. A field's index in this list is the position passed to
     * every create and bind method and stored as the view's viewID, and dialogs read options and
     * names back through it.
     */
    private List<CustomerField> customFields = new ArrayList<>();
    /**
     * Text-entry views (plain, scan and toggle inputs). The Address, Duration, Telephone and
     * FixedPhone lookups search this list by submit ID.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    /**
     * Picker-style views. Area, PlanEndDate and similar lookups search this list by submit ID.
     * Image, file and display-text views are not added here.
     */
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    /**
     * Every field view in creation order, which matches the server's field order. Validation and
     * submission walk this list, so hidden views are validated and submitted too.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * The dialog currently open for a single or multiple choice. dismissDialogs closes it but
     * keeps the reference.
     */
    private AlertDialog selectDialog;
    /**
     * Index of the option tapped in the open single-select dialog. -1 means nothing was tapped,
     * and confirming then leaves the view's value unchanged.
     */
    private int selectedOptionIndex = -1;
    /**
     * Current service network. It is passed to ChooseServiceNetActivity as the preselection and
     * replaced by that picker's result.
     */
    private ServiceNetInfo selectedServiceNet;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private CityPickerPopWindow cityPickerWindow;
    /**
     * Image-source dialog (camera or album). dismissDialogs closes it and sets it to null.
     */
    private AlertDialog pickerDialog;
    /**
     * Current dial code, including the leading plus. It starts at the default, is replaced by a
     * non-empty dial-code field value, and changes again when a nation is picked. It drives the
     * area hint, the phone prefixes and phone validation.
     */
    private String dialCode = "+86";
    /**
     * Province, city, district and address that are passed to SelectCicyInfoDialogActivity so it
     * opens on the current choice. It is filled from a map result, from an area value in edit
     * mode, or from the area picker's own result.
     */
    private DistrictInfo districtInfo;
    Button btn_createCustomerSubmit;
    LinearLayout llCustomerForm;
    TitleLayout tl;

    /**
     * Carries the label ids that the label chooser receives as its preselection; setLabelSelection
     * creates it if the intent supplied none.
     */
    private CustomerInfo.CustomerMessage customerMessage;//所需的客户信息
    /**
     * Customer whose devices the product field may pick from. It comes from the intent or from a
     * CustomerID field value through bindSelectView, and product picking is refused while it is
     * empty.
     */
    private String customerId;
    /**
     * Text of scan-input (type 52) fields keyed by field id. A scan result replaces the entry for
     * currentFieldId and is copied into the matching view.
     */
    private Map<String, String> customerMsgShowTypeValue = new HashMap<>();
    /**
     * Per type-67 field id, the uploaded files as strings of the form file name, "|" and server
     * path. createFileStrField creates each entry, so upload callbacks can append without a null
     * check.
     */
    private Map<String, ArrayList<String>> imageListMap = new HashMap<>();
    /**
     * Per type-51 field id, the uploaded files as CeShiBean name and url pairs. createFileField
     * creates each entry before any upload.
     */
    private Map<String, ArrayList<CeShiBean>> imageMap = new HashMap<>();
    /**
     * Last known address and location. Typing in the Address input or picking an area clears its
     * location; edit mode seeds it from the stored address and area.
     */
    private MapGeoResultInfo mapGeoResult;
    private final int nationId = 0x3EA;
    private final int staffId = 0x3EB;
    private final int maintainId = 1013;
    private final int bId = 1023;//前置任务requestCode
    private final int oId = 1033;//其他负责人requestCode
    private final int serviceNetworkId = 0x3EC;
    /**
     * Set from the itemPosition that an image field reports on an icon click. uploadImages looks
     * for the type-12 view whose viewID equals it, so the uploaded images land in the field that
     * was tapped.
     */
    private int selectedImageIndex;
    /**
     * 是否进行必填校验
     */
    private boolean validateRequired = false;
    /**
     * Timestamped file name created in openCamera. The camera result branch rebuilds the file from
     * Constants.picturesDirectory and this name, so it must survive until the camera returns.
     */
    private String cameraImageName;
    /**
     * Predecessor task ids and names as joined strings, read from the field value in edit mode and
     * reset to "" when the chooser returns an empty selection.
     */
    private String beforeTaskIds;
    private String beforeTaskNames;
    /**
     * Products currently chosen. The list is passed to DeviceMultipleActivity as the preselection
     * and is replaced by the picker's result or by quantity changes in the product view.
     */
    private ArrayList<ProductInfo> selectedProducts = new ArrayList<>();//选择的产品
    /**
     * taskId is sent only when editing; categoryId and projectId are sent only when creating.
     * projectId is also passed to the staff and predecessor choosers.
     */
    private String taskId;
    private String categoryId;
    private String projectId;
    private MaintainEmployee selectedMaintainEmployee;//主维人

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_create;
    }

    @Override
    public void initData() {
        // Bound to this activity; the camera, album, file and scan permission requests all go
        // through it.
        rxPermissions = new RxPermissions(this);
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        customerId = getIntent().getStringExtra("customerId");
        // loadCustomFields builds its URL from isEdit, taskId, projectId and categoryId at call
        // time, so these values have to be read from the intent before the request is built.
        loadCustomFields();
    }

    @Override
    public void initView() {
        // These intent values feed the field-list URL and the submit payload, and they must be set
        // before loadCustomFields runs.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        String title = getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");//任务分类编号
        projectId = getIntent().getStringExtra("projectId");//所属项目编号
        taskId = getIntent().getStringExtra("taskId");
        // The "name" extra is replaced in both branches, so the title depends only on isEdit.
        if (isEdit) {
            title = "编辑任务";
        } else {
            title = "新建任务";
        }
        // Closing starts MainActivity; this handler itself does not call finish.
        tl.setTitle(title).setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each result by request code. Every branch except the last also needs RESULT_OK,
        // so any cancelled or failed result falls through to the final branch, which clears
        // isUploading so the image picker can be opened again.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LABELS && resultCode == RESULT_OK && data != null) {
            // Each returned label becomes a pair with the label ID as key and the name as value;
            // setLabelSelection then shows the names, submits the ids and stores the ids for the
            // next chooser launch.
            ArrayList<CustomerLabel> resultLabels = data.getParcelableArrayListExtra("Data");
            labelView.setSubmitID("LabelIDs");
            List<KeyValueBean> labels = new ArrayList<>();
            for (CustomerLabel label : resultLabels) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(label.getID());
                keyValueBean.setValue(label.getName());
                labels.add(keyValueBean);
            }
            setLabelSelection(labels);
        } else if (requestCode == REQUEST_PRODUCTS && resultCode == RESULT_OK && data != null) {
            data.getParcelableArrayListExtra("Data");
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {//拍照
            // The camera wrote the photo to the file named in openCamera; it is compressed and
            // then uploaded by compressAndUpload.
            File cameraFile = new File(Constants.picturesDirectory, cameraImageName);
            hideLoadingDialog();
            compressAndUpload(cameraFile);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {//相册
            // Each chosen album image is queued in imagePaths and rotated in place if needed. A
            // failed rotation is only logged, and the path is still uploaded.
            ArrayList<Image> selectImages = data.getParcelableArrayListExtra("images");
            if (selectImages != null) {
                for (int i = 0; i < selectImages.size(); i++) {
                    imagePaths.add(selectImages.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, selectImages.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                // The whole queue is sent in one request; the upload's onFinished clears
                // imagePaths and isUploading.
                uploadImages(imagePaths);
            }
        } else if (requestCode == serviceNetworkId && resultCode == RESULT_OK) {
            // The picker returns a ServiceNetInfo: its name is shown and its ID is submitted.
            selectedServiceNet = data.getParcelableExtra("Data");
            if (selectedServiceNet != null && serviceNetView != null) {
                serviceNetView.setSelectedText(selectedServiceNet.getName());
                serviceNetView.setSubmitText(selectedServiceNet.getID());
            }
        } else if (requestCode == fileRequestId && resultCode == RESULT_OK) {
            // The document editor returns the new caption and content for the document at "pos".
            // The whole list is then redrawn and serialised again as JSON into the submit text.
            String name = data.getStringExtra("name");
            String content = data.getStringExtra("content");
            int index = data.getIntExtra("pos", -1);
            docBeans.get(index).setCaption(name);
            docBeans.get(index).setContent(content);
            docSelectView.setDocuments(docBeans);
            docSelectView.setSubmitText(new Gson().toJson(docBeans));
        } else if (requestCode == staffId && resultCode == RESULT_OK) {
            // The single-staff chooser returns the main responsible person: the name is shown and
            // the staff ID is submitted. It is also remembered for the other-staff chooser.
            selectedStaff = (ProjectTaskChooseStaffBean.ResultValueBean) data.getSerializableExtra("Data");
            if (selectedStaff != null && staffView != null) {
                staffView.setSubmitText(selectedStaff.getStaffID());
                staffView.setSelectedText(selectedStaff.getName());
            }
        } else if (requestCode == maintainId && resultCode == RESULT_OK) {
            selectedMaintainEmployee = data.getParcelableExtra("Data");
            if (selectedMaintainEmployee != null && maintainEmployeeView != null) {
                maintainEmployeeView.setSubmitText(selectedMaintainEmployee.getID());
                maintainEmployeeView.setSelectedText(selectedMaintainEmployee.getName());
            }
        } else if (requestCode == bId && resultCode == RESULT_OK) {
            // "Data" holds ids and "nameData" holds names as parallel lists, and the name list is
            // read at each id index. An empty id list clears both lists and the view; otherwise
            // the lists are rebuilt and joined again by refreshBeforeTaskView.
            List<String> id = (List<String>) data.getSerializableExtra("Data");
            List<String> name = (List<String>) data.getSerializableExtra("nameData");
            if (id.size() == 0) {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                beforeTaskIds = "";
                beforeTaskNames = "";
                beforeTaskView.setSubmitText(beforeTaskIds);
                beforeTaskView.setSelectedText(beforeTaskNames);
            } else {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                for (int i = 0; i < id.size(); i++) {
                    beforeTaskIdList.add(id.get(i));
                    beforeTaskNameList.add(name.get(i));
                }
                refreshBeforeTaskView();
            }
        } else if (requestCode == oId && resultCode == RESULT_OK) {
            // Same handling as the predecessor result, but for the other responsible staff;
            // refreshOtherStaffView rebuilds the view text.
            List<String> id = (List<String>) data.getSerializableExtra("Data");
            List<String> name = (List<String>) data.getSerializableExtra("nameData");
            if (id.size() == 0) {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                otherStaffIds = "";
                otherStaffNames = "";
                otherStaffView.setSubmitText(otherStaffIds);
                otherStaffView.setSelectedText(otherStaffNames);
            } else {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                for (int i = 0; i < id.size(); i++) {
                    otherStaffIdList.add(id.get(i));
                    otherStaffNameList.add(name.get(i));
                }
                refreshOtherStaffView();
            }
        } else if (requestCode == nationId && resultCode == RESULT_OK) {
            // A picked nation changes dialCode to "+" plus its dial number, for example dial "44"
            // gives "+44". Addresses are cleared and the area hint is updated because the area
            // rule depends on the dial code. The nation view shows "cn(name)" and submits cn; the
            // dial-code view submits the bare number and shows it with a plus; phone prefixes are
            // then refreshed.
            NationInfo.NationNameInfo nationInfo = data.getParcelableExtra("Data");
            if (nationInfo != null) {
                dialCode = "+" + nationInfo.getDial();
                clearAddressInputs();
                updateAreaHint();
                if (nationView != null) {
                    nationView.setSelectedText(nationInfo.getCn() + "(" + nationInfo.getName() + ")");
                    nationView.setSubmitText(nationInfo.getCn());
                }
                if (dialCodeView != null) {
                    dialCodeView.setSubmitText(nationInfo.getDial());
                    dialCodeView.setSelectedText("+" + nationInfo.getDial());
                }
                updatePhoneDialFields();
            }
        } else if (requestCode == mapGeoRequestCode && resultCode == RESULT_OK) {
            // The map result is stored and copied into districtInfo so the city picker later opens
            // on the mapped place.
            MapGeoResultInfo geoResult = data.getParcelableExtra("Data");
            mapGeoResult = geoResult;
            applyGeoResult(geoResult);
            if (geoResult != null) {
                // Cleared just before the Address input is set from code below; the Address text
                // listener skips one change while it is false and then sets it back to true, so
                // the coordinates set here are not wiped.
                isMapGeo = false;
                // Coordinates are submitted as plain strings in the latitude and longitude views.
                if (geoResult.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(geoResult.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(geoResult.getLocation().longitude + "");
                    }
                }

                // With the default or an empty dial code, the area is filled only when
                // addressDetail exists with countryCode 0; otherwise the area is cleared. For
                // example province A, city B and district C become "A-B-C", the same dash format
                // that fillRegionFromString splits in edit mode.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {//如果是中国地址，就将地理位置反编译回显到地区那里
                    if (geoResult.getAddressDetail() == null || geoResult.getAddressDetail().countryCode != 0) {
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    } else {
                        String tAreaText = geoResult.getAddressDetail().province + "-" + geoResult.getAddressDetail().city + "-" + geoResult.getAddressDetail().district;
                        if (areaView != null) {
                            areaView.setSelectedText(tAreaText);
                            areaView.setSubmitText(tAreaText);
                        }
                    }
                }
                // For the Address input, countryCode 0 gives only the semantic description. Any
                // other code gives province, city and district joined by spaces followed by the
                // description, and a result without address detail also gives the description
                // alone.
                for (ItemInputViewNew inputView : inputViews) {
                    if ("Address".equals(inputView.getSubmitID())) {
                        if (geoResult.getAddressDetail() == null || geoResult.getAddressDetail().countryCode != 0) {
                            if (geoResult.getAddressDetail() != null) {
                                inputView.setInputText(geoResult.getAddressDetail().province + " " + geoResult.getAddressDetail().city + " " +
                                        geoResult.getAddressDetail().district + " " + geoResult.getSematicDescription());
                            } else {
                                inputView.setInputText(geoResult.getSematicDescription());
                            }
                        } else {
                            inputView.setInputText(geoResult.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // The area picker returns the area text and a DistrictInfo. The coordinates are
            // cleared because they were tied to the previous address, not to the newly chosen
            // region.
            String districtText = data.getStringExtra("Data");
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (areaView != null) {
                areaView.setSubmitText(districtText);
                areaView.setSelectedText(districtText);
            }
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (mapGeoResult != null) {
                mapGeoResult.setLocation(null);
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {//扫码
            // currentFieldId was recorded when the scan started. The result replaces that field's
            // entry in customerMsgShowTypeValue and is written into each type-52 view with that
            // submit ID, with the cursor moved to the end.
            String valueResult = data.getStringExtra("result");
            if (!TextUtils.isEmpty(valueResult)) {
                customerMsgShowTypeValue.remove(currentFieldId);
                customerMsgShowTypeValue.put(currentFieldId, valueResult);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew multipleSelectView = (ItemInputViewNew) allViews.get(i);
                        if (multipleSelectView != null &&
                                multipleSelectView.getSubmitID().equals(currentFieldId)) {
                            multipleSelectView.setInputText(customerMsgShowTypeValue.get(currentFieldId));
                            multipleSelectView.setSubmitText(customerMsgShowTypeValue.get(currentFieldId));
                            multipleSelectView.setSelection(customerMsgShowTypeValue.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            // The file chosen for a type-67 field is resolved to a path. Files larger than 8 *
            // 1024 * 1024 = 8,388,608 bytes are refused with a toast, and an empty path does
            // nothing. Otherwise the file is queued alone and uploaded by uploadPickedFiles.
            String path = FileHelper.getPath(this, data.getData());
            if (!TextUtils.isEmpty(path) && new File(path).length() > 8 * 1024 * 1024) {//大于8M
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                pendingFilePaths = new ArrayList<>();
                pendingFilePaths.add(path);
                if (pendingFilePaths != null && pendingFilePaths.size() != 0) {//如果有上传的文件
                    uploadPickedFiles(pendingFilePaths);
                }
            }
        } else if (requestCode == REQUEST_FILE_SELECT && resultCode == RESULT_OK && data != null) {
            // Same size rule for a type-51 field, but the upload goes through uploadAttachments,
            // which stores the result as CeShiBean entries.
            String path = FileHelper.getPath(this, data.getData());
            if (!TextUtils.isEmpty(path) && new File(path).length() > 8 * 1024 * 1024) {//大于8M
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                pendingFilePaths = new ArrayList<>();
                pendingFilePaths.add(path);
                if (pendingFilePaths != null && pendingFilePaths.size() != 0) {//如果有上传的文件
                    uploadAttachments(pendingFilePaths);
                }
            }
        } else if (requestCode == productRequestId && resultCode == RESULT_OK && data != null) {
            // A non-empty product result replaces the selection and the submit JSON. A null or
            // empty result leaves the previous selection unchanged.
            ArrayList<ProductInfo> products = data.getParcelableArrayListExtra("Data");
            if (products != null && products.size() > 0) {
                selectedProducts.clear();
                selectedProducts.addAll(products);
                productMoreView.setProductList(selectedProducts);
                productMoreView.setSubmitText(new Gson().toJson(selectedProducts));
            }
        } else if (resultCode != RESULT_OK) {
            // Reached by any non-OK result because each branch above also tests for RESULT_OK;
            // clearing isUploading lets the image picker open again.
            isUploading = false;
        }
    }

    public void onViewClicked(View view) {
        // buildCustomerFieldInfo returns null after showing a toast for the first invalid field;
        // in that case nothing is sent.
        if (view.getId() == R.id.btn_createCustomerSubmit) {
            CustomerFieldInfo info = buildCustomerFieldInfo();
            if (info == null) {
                return;
            }
            sumbitCustomerInfo(info);
        }
    }

    /**
     * 文件回调
     */
    private String currentFieldId;

    /**
     * Uploads a type-67 file with fileType 0 and type 190, and with taskId as correlationId when
     * editing. Results are read in order: the first with a non-zero Result shows its message and
     * stops the loop, but the paths accepted before it are kept. Each kept path is joined with "|"
     * to the file name that FileUtils.getFileName gives for pendingFilePaths at the same index,
     * appended to imageListMap for currentFieldId, and the matching type-67 view is redrawn with
     * the list serialised as JSON.
     */
    private void uploadPickedFiles(final ArrayList<String> newFilePaths) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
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
        fileUploadUtils.upload(newFilePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                // Runs after success or error, so the loading dialog shown at the start is always
                // hidden.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filesUrl = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {//解析返回的文件信息
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filesUrl.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int i = 0; i < filesUrl.size(); i++) {
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(FileUtils.getFileName(pendingFilePaths.get(i))).append("|").append(filesUrl.get(i));
                                imageListMap.get(currentFieldId).add(stringBuffer.toString());
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 67) {
                                    SelectFileViewNewStr selectFileView = (SelectFileViewNewStr) allViews.get(i);
                                    if (selectFileView != null && selectFileView.getSubmitID()
                                            .equals(currentFieldId)) {
                                        selectFileView.updateImages(imageListMap.get(currentFieldId));
                                        selectFileView.setSubmitText(new Gson().toJson(imageListMap.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {//文件上传失败，resultCode != 0
                            // A non-zero ResultCode for the whole request shows the server's
                            // ErrorMsg, and no paths are added.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {//解析返回报文异常
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                    // The pending path is cleared once a response body arrives, whether it parsed
                    // or not; the error callback leaves it alone.
                    pendingFilePaths.clear();
                }
            }

        });
    }

    /**
     * Same upload request as uploadPickedFiles, but used by type-51 fields. Each accepted server
     * path becomes a CeShiBean with the local file name and the url, appended to imageMap for
     * currentFieldId, and the matching type-51 view is updated with the list serialised as JSON.
     */
    private void uploadAttachments(final ArrayList<String> newFilePaths) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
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
        fileUploadUtils.upload(newFilePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filesUrl = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {//解析返回的文件信息
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    filesUrl.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int i = 0; i < filesUrl.size(); i++) {
                                CeShiBean fileBean = new CeShiBean();
                                fileBean.setName(FileUtils.getFileName(pendingFilePaths.get(i)));
                                fileBean.setUrl(filesUrl.get(i));
                                imageMap.get(currentFieldId).add(fileBean);
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileView selectFileView = (SelectFileView) allViews.get(i);
                                    if (selectFileView != null && selectFileView.getSubmitID()
                                            .equals(currentFieldId)) {
                                        selectFileView.updateImages(imageMap.get(currentFieldId));
                                        selectFileView.setSubmitText(new Gson().toJson(imageMap.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {//文件上传失败，resultCode != 0
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {//解析返回报文异常
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                    pendingFilePaths.clear();
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs and the city picker window are closed here so they do not outlive the
        // activity window.
        dismissDialogs();
        dismissCityPicker();
    }

    private void dismissCityPicker() {
        if (cityPickerWindow != null && cityPickerWindow.isShowing()) {
            cityPickerWindow.dismiss();
        }
    }

    private void dismissDialogs() {
        // selectDialog is dismissed but kept, so its cancel and confirm handlers can still test
        // isShowing; pickerDialog is set to null.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    private void updateAreaHint() {
        // Called whenever dialCode may have changed. With the default or an empty code, the Area
        // view only gets the "unchoiced" hint. With any other code, its value is cleared and the
        // hint says no area is needed.
        for (SelectItemViewNew selectView : selectViews) {
            if ("Area".equals(selectView.getSubmitID())) {
                if (TextUtils.isEmpty(dialCode) || dialCode.equals(defaultDialCode)) {
                    selectView.setSelectedHintText(getString(R.string.unchoiced));
                } else {
                    selectView.setSelectedHintText(getString(R.string.area_not_needed_hint));
                    selectView.setSelectedText("");
                    selectView.setSubmitText("");
                }
            }
        }
    }

    private void updatePhoneDialFields() {
        // Refreshes the prefix shown in front of the Telephone and FixedPhone inputs after
        // dialCode changes.
        for (ItemInputViewNew inputView : inputViews) {
            if ("Telephone".equals(inputView.getSubmitID())) {
                setDialPrefix(inputView);
            } else if ("FixedPhone".equals(inputView.getSubmitID())) {
                setDialPrefix(inputView);
            }
        }
    }

    private void setDialPrefix(ItemInputViewNew inputView) {
        // The prefix is the dial code followed by two spaces, for example "+44" is shown as "+44
        // ".
        inputView.setDialText(dialCode + "  ");
    }

    private void clearAddressInputs() {
        // Called when a nation is picked, because an address typed for the previous country no
        // longer applies.
        for (ItemInputViewNew inputView : inputViews) {
            if ("Address".equals(inputView.getSubmitID())) {
                inputView.setInputText("");
            }
        }
    }

    private void applyGeoResult(MapGeoResultInfo geoResult) {
        // Copies province, city and district when the result has address detail, and always copies
        // the semantic description as the address, creating districtInfo if needed. This lets the
        // city picker open on the mapped location.
        if (geoResult == null) {
            return;
        }
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (geoResult.getAddressDetail() != null) {
            districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
            districtInfo.setCity(geoResult.getAddressDetail().getCity());
            districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        }
        districtInfo.setAddress(geoResult.getSematicDescription());
    }

    private void compressAndUpload(final File cameraFile) {
        // Luban compresses the photo at gear 3 into a timestamp-named file. On success the copy is
        // rotated, queued in imagePaths and uploaded with the rest of the queue. On failure
        // isUploading is cleared so the user can try again.
        Luban.get(this).load(cameraFile).putGear(3).setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                fixImageRotation(file);
                imagePaths.add(file.getAbsolutePath());
                uploadImages(imagePaths);
            }

            @Override
            public void onError(Throwable e) {
                isUploading = false;
                Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
            }
        }).launch();
    }

    private void fixImageRotation(File imageFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the queued images with fileType 1, unlike the file uploads, which use 0. onFinished
     * clears the queue and isUploading after success or error. On success the results go to the
     * first type-12 view whose viewID matches selectedImageIndex; if none matches, the server
     * paths are not stored.
     */
    private void uploadImages(final ArrayList<String> newImagePaths) {
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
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
        fileUploadUtils.upload(newImagePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            for (int i = 0; i < allViews.size(); i++) {
                                // The target must be a type-12 view whose viewID equals
                                // selectedImageIndex. The callback returns after the first match.
                                if (allViews.get(i).getFiledType() == 12) {
                                    SelectImageView selectImageView = (SelectImageView) allViews.get(i);//之前的
                                    if (selectImageView != null && selectImageView.getViewID() == selectedImageIndex) {
                                        appendImageResults(baseUploadFilesBean, selectImageView);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // A failed request drops the queued paths so they are not sent again
                            // with the next picture.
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

    private void appendImageResults(BaseUploadFilesBean baseUploadFilesBean, SelectImageView selectImageView) {
        // Reads upload results in order and stops at the first with a non-zero Result, keeping the
        // paths accepted before it. New URLs are appended after the view's existing list, for
        // example 2 stored plus 3 new gives 5. The combined list, as JSON, becomes both the view
        // value and the submit text.
        List<String> imagesUrl = new ArrayList<>();
        for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
            if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                break;
            } else {
                imagesUrl.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                }
            }
        }
        List<String> selectImageList = selectImageView.getSelectImageList();
        List<String> tempList = new ArrayList<>();
        tempList.addAll(selectImageList);
        tempList.addAll(imagesUrl);
        selectImageView.updateImages(tempList);
        selectImageView.setValue(new Gson().toJson(tempList));
        selectImageView.setSubmitText(new Gson().toJson(tempList));
    }

    private final int productRequestId = 4899;
    /**
     * Holds only the most recently created display-text view.
     */
    private ShowTextView displayTextView;

    private void createDisplayTextField(int position) {
        // Type-100 field: read-only text. It is added to allViews even when hidden, so it is
        // validated and submitted like the other fields.
        displayTextView = new ShowTextView(this);
        String titleText = customFields.get(position).getDisplayText();
        displayTextView.setTextContent(titleText);

        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(displayTextView);
        }
        allViews.add(displayTextView);
    }

    /**
     * 产品
     *
     * @param position
     */
    private void createProductField(final int position) {
        // Type-69 product field. Tapping it asks for a customer first; with a customer, it opens
        // DeviceMultipleActivity with the current selection and the customer id. The stored list
        // is parsed from the field's listValue JSON.
        productMoreView = new CreateProductMoreView(this);
        productMoreView.setInput(false);
        productMoreView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.choose_customer_first);
                } else {
                    Intent deviceIntent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    deviceIntent.putExtra("checked_device_flag", selectedProducts);
                    deviceIntent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(deviceIntent, productRequestId);
                }
            }
        });
        String devicesInfo = customFields.get(position).getListValue();
        // The raw listValue is submitted as it is until the user changes something, so an
        // untouched field sends back the server's original JSON.
        productMoreView.setSubmitText(devicesInfo);
        if (!TextUtils.isEmpty(devicesInfo)) {
            ArrayList<ProductInfo> devices = new Gson().fromJson(devicesInfo,
                    new TypeToken<List<ProductInfo>>() {
                    }.getType());
            if (devices != null) {
                selectedProducts = devices;
                productMoreView.setProductList(devices);
            }
        } else {
            selectedProducts = new ArrayList<>();
        }

        // A quantity change in the view replaces selectedProducts and serialises the list again,
        // so the submit text follows the visible quantities.
        productMoreView.setOnAccessoryNumChangeListener(new CreateProductMoreView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> productList) {
                selectedProducts.clear();
                selectedProducts.addAll(productList);
                productMoreView.setSubmitText(new Gson().toJson(productList));
            }
        });

        productMoreView.setFiledType(customFields.get(position).getFiledType());
        productMoreView.setItemText(customFields.get(position).getName());
        productMoreView.setViewID(position);
        productMoreView.setTitleName(customFields.get(position).getName());
        productMoreView.setRequired(customFields.get(position).isIsRequired());
        productMoreView.setSubmitID(customFields.get(position).getID());
        productMoreView.setSelectedTextColor(0xff000000);
        productMoreView.setShowBottomLine(true);
        productMoreView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productMoreView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(productMoreView);
        }
        selectViews.add(productMoreView);
        allViews.add(productMoreView);
    }

    private CreateProductMoreView productMoreView;//产品多个

    private SelectItemViewNew createSelectField(int position) {
        // Handles the option and date types routed here by createFields (5, 6, 7, 9, 10 and 62).
        // Each tap hides the soft keyboard first so the dialog is not covered.
        final SelectItemViewNew selectItem = new SelectItemViewNew(this);
        bindSelectItem(position, selectItem);
        if (customFields.get(position).getFiledType() == 16 && !TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
            selectItem.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        selectItem.setOnItemClickListener((view, itemPosition) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // Types 5, 6 and 9 open the single-choice dialog, 7 the date picker and 10 the
            // multi-choice dialog. Type 62 opens the multi-choice dialog only when creating, so in
            // edit mode its value cannot be changed.
            switch (customFields.get(position).getFiledType()) {
                case 5:
                case 6:
                case 9:
                    showSingleSelectDialog(position, selectItem);
                    break;
                case 7:
                    showDatePicker(selectItem);
                    break;
                case 10:
                    showMultipleSelectDialog(position, selectItem);
                    break;
                case 62:
                    if (!isEdit) {
                        showMultipleSelectDialog(position, selectItem);
                    }
                    break;
            }
        });

        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItem);
        }
        selectViews.add(selectItem);
        allViews.add(selectItem);
        return selectItem;
    }

    /**
     * Documents of the type-54 field, parsed from listValue. An item's index here is the "pos"
     * sent to ProjectCreateEditDocActivity and read back in onActivityResult.
     */
    private List<ProjectCreateDocBean> docBeans = new ArrayList<>();
    private ProjectSelectDocumentView docSelectView;
    private final int fileRequestId = 1031;//文档requestCode

    /**
     * 文档
     *
     * @param position
     */
    private void createDocumentField(final int position) {
        // Type-54 document field. Tapping the item row does nothing; tapping a document opens the
        // editor for that bean, and the edited caption and content come back through
        // fileRequestId.
        docSelectView = new ProjectSelectDocumentView(this);
        docSelectView.setInput(false);
        docSelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        docSelectView.setOnFileClickListener(new ProjectSelectDocumentView.OnClickListener() {
            @Override
            public void onFileClick(int pos) {
                Intent intent = new Intent(mContext, ProjectCreateEditDocActivity.class);
                intent.putExtra("bean", (Serializable) docBeans.get(pos));
                intent.putExtra("pos", pos);
                startActivityForResult(intent, fileRequestId);
            }
        });
        String devicesInfo = customFields.get(position).getListValue();
        docSelectView.setSubmitText(devicesInfo);
        if (!TextUtils.isEmpty(devicesInfo)) {
            List<ProjectCreateDocBean> devices = new Gson().fromJson(devicesInfo,
                    new TypeToken<List<ProjectCreateDocBean>>() {
                    }.getType());
            if (devices != null) {
                docBeans.clear();
                docBeans.addAll(devices);
                docSelectView.setDocuments(docBeans);
            }
        }

        docSelectView.setFiledType(customFields.get(position).getFiledType());
        docSelectView.setItemText(customFields.get(position).getName());
        docSelectView.setViewID(position);
        docSelectView.setTitleName(customFields.get(position).getName());
        docSelectView.setRequired(customFields.get(position).isIsRequired());
        docSelectView.setSubmitID(customFields.get(position).getID());
        docSelectView.setSelectedTextColor(0xff000000);
        docSelectView.setShowBottomLine(true);
        docSelectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        docSelectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(docSelectView);
        }
        selectViews.add(docSelectView);
        allViews.add(docSelectView);
    }

    private void createLatitudeField(int position) {
        // Type-37 field. It has no click handler: it is set only from a map result and cleared
        // when the address is typed or an area is picked.
        latitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, latitudeView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    private void createLongitudeField(int position) {
        // Type-36 field, handled the same way as the latitude field: set only from map results and
        // cleared when the address changes.
        longitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, longitudeView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * 地区
     *
     * @param position
     */
    private void createAreaField(final int position) {
        // Type-16 area field. On a tap, an empty dialCode asks for a dial code first, the default
        // dialCode opens the city picker at districtInfo, and any other dialCode only shows a
        // toast that no area is needed.
        areaView = new SelectItemViewNew(this);
        areaView.setOnItemClickListener((view, itemPosition) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            } else if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
            }
        });
        bindSelectView(position, false, areaView);

        // In edit mode the stored area text, for example "A-B-C", seeds districtInfo and
        // mapGeoResult so the pickers open on it.
        if (isEdit) {//编辑操作的 回显地区
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                fillRegionFromString(selectValueBean.getValue());
            }
        }

        // dialCode here reflects only fields created earlier in server order; when the dial-code
        // field comes later, createDialCodeField calls updateAreaHint to correct this hint.
        if (!defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(areaView);
        }
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    private void fillRegionFromString(String regionText) {
        // Splits "province-city-district" on "-" and fills the parts that exist, for example "A-B"
        // sets province A and city B and leaves the district alone. mapGeoResult is seeded only
        // when it does not exist yet, so a value already set from the map is kept.
        if (!TextUtils.isEmpty(regionText)) {
            String[] parts = regionText.split("-");
            setDistrictParts(parts);
            if (mapGeoResult == null) {
                mapGeoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = mapGeoResult.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (parts.length > 0) {
                    addressComponent.province = parts[0];
                }
                if (parts.length > 1) {
                    addressComponent.city = parts[1];
                }
                if (parts.length > 2) {
                    addressComponent.district = parts[2];
                }
                mapGeoResult.setAddressDetail(addressComponent);
            }
        }
    }

    private void setDistrictParts(String[] parts) {
        // Creates districtInfo if needed and copies up to three parts in order, province, city and
        // district; extra parts are ignored.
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
     * 负责人
     *
     * @param position
     */
    private void createStaffField(final int position) {
        // Type-57 main responsible person. The chooser receives the current choice, the
        // other-staff ids and the project. In edit mode the stored key and value rebuild
        // selectedStaff so the chooser opens on it.
        staffView = new SelectItemViewNew(this);
        staffView.setOnItemClickListener((view, itemPosition) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseStaffSingleActivity.class);
            intent.putExtra(ProjectTaskCreateChooseStaffSingleActivity.choosedMaintainEmployeeIdFlagKey, selectedStaff);
            intent.putExtra("otherStaff", (Serializable) otherStaffIdList);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, staffId);
        });
        if (isEdit) {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectedStaff = new ProjectTaskChooseStaffBean.ResultValueBean();
                selectedStaff.setStaffID(selectValueBean.getKey());
                selectedStaff.setName(selectValueBean.getValue());
            }
        }
        bindSelectView(position, false, staffView);

        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(staffView);
        }
        selectViews.add(staffView);
        allViews.add(staffView);
    }

    private ProjectTaskChooseStaffBean.ResultValueBean selectedStaff;

    private void bindSelectView(int position, boolean isInput, SelectItemViewNew selectItemView) {
        // In edit mode the stored value is shown and the stored key is submitted. In create mode
        // only a hint is set, and a CustomerID field gets its key as submit text without shown
        // text. In both modes a CustomerID field also sets customerId, which the product field
        // needs.
        if (isEdit) {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemView.setSelectedText(selectValueBean.getValue());
                selectItemView.setSubmitText(selectValueBean.getKey());
                if ("CustomerID".equals(customFields.get(position).getID())) {
                    customerId = selectValueBean.getKey();
                }
            }
        } else {
            if (customFields.get(position).isIsRequired()) {
                selectItemView.setSelectedHintText(getString(R.string.please_select_required, customFields.get(position).getName()));
            } else {
                selectItemView.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(position).getName()));
            }

            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                if ("CustomerID".equals(customFields.get(position).getID())) {
                    customerId = selectValueBean.getKey();
                    selectItemView.setSubmitText(selectValueBean.getKey());
                }
            }
        }


        selectItemView.setFiledType(customFields.get(position).getFiledType());
        selectItemView.setInput(isInput);
        selectItemView.setItemText(customFields.get(position).getName());
        selectItemView.setViewID(position);
        selectItemView.setTitleName(customFields.get(position).getName());
        selectItemView.setRequired(customFields.get(position).isIsRequired());
        selectItemView.setSubmitID(customFields.get(position).getID());
        selectItemView.setSelectedTextColor(0xff000000);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * 其他负责人
     *
     * @param position
     */
    private void createOtherStaffField(final int position) {
        // Type-58 other responsible staff. The chooser receives the current ids, names and the
        // main staff member. In edit mode the stored joined strings are split into the parallel
        // lists the chooser needs, and bindSelectView has already shown the joined names.
        otherStaffView = new SelectItemViewNew(this);
        otherStaffView.setOnItemClickListener((view, itemPosition) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseStaffActivity.class);
            intent.putExtra("checked_device_flag", (Serializable) otherStaffIdList);
            intent.putExtra("nameList", (Serializable) otherStaffNameList);
            intent.putExtra("mainStaff", selectedStaff);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, oId);
        });
        bindSelectView(position, false, otherStaffView);
        if (isEdit) {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                otherStaffIds = selectValueBean.getKey();
                otherStaffNames = selectValueBean.getValue();
                splitOtherStaffLists();
            }
        }

        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(otherStaffView);
        }
        selectViews.add(otherStaffView);
        allViews.add(otherStaffView);
    }

    /**
     * 服务网点
     *
     * @param position
     */
    private void createServiceNetField(int position) {
        // Type-29 service network field. In edit mode the stored key and value rebuild
        // selectedServiceNet so the picker opens on the current network.
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((view, itemPosition) -> {
            Intent chooseServiceNetIntent = new Intent(this, ChooseServiceNetActivity.class);
            chooseServiceNetIntent.putExtra("choosedServiceNetItemFlag", selectedServiceNet);
            startActivityForResult(chooseServiceNetIntent, serviceNetworkId);
        });
        bindSelectView(position, false, serviceNetView);

        if (isEdit) {
            if (selectedServiceNet == null) {
                selectedServiceNet = new ServiceNetInfo();
            }
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectedServiceNet.setID(selectValueBean.getKey());
                selectedServiceNet.setName(selectValueBean.getValue());
            }
        }

        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    private SelectItemViewNew serviceNetView;

    private void createDialCodeField(final int position) {
        // Type-32 dial-code field. A non-empty stored value replaces dialCode in both modes, and
        // create mode then shows "+86" with an empty submit text.
        dialCodeView = new SelectItemViewNew(this);
        String customerMsgStr = customFields.get(position).getValue();
        CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
        if (selectValueBean != null && !TextUtils.isEmpty(selectValueBean.getValue())) {
            dialCode = selectValueBean.getValue();
        }
        bindSelectView(position, false, dialCodeView);

        if (!isEdit) {
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText("+86");
        }
        // Views created earlier were built with the dialCode in effect at that time, so the phone
        // prefixes and the area hint are applied again here.
        updatePhoneDialFields();
        updateAreaHint();
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectViews.add(dialCodeView);
        allViews.add(dialCodeView);
    }

    private SelectItemViewNew dialCodeView;

    private SelectItemViewNew nationView;

    /**
     * 国家
     *
     * @param position
     */
    private void createNationField(final int position) {
        // Type-25 nation field; it opens ChooseNationsActivity. In create mode it shows and
        // submits "中国" before binding, and bindSelectView in create mode sets only the hint, so
        // that default stays.
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(mContext, ChooseNationsActivity.class);
            startActivityForResult(intent, nationId);
        });
        if (!isEdit) {
            nationView.setSelectedText("中国");
            nationView.setSubmitText("中国");
        }
        bindSelectView(position, false, nationView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(nationView);
        }
        selectViews.add(nationView);
        allViews.add(nationView);
    }

    private SelectItemViewNew areaView;
    private final int mapGeoRequestCode = 0x3ee;//经纬度
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew longitudeView;
    /**
     * 是否允许执行文本变化监听
     */
    private boolean isMapGeo = true;
    private final int districtRequestCode = 1007;//地区

    private SelectItemViewNew labelView;

    /**
     * True while the camera or album is open or an image upload is running; while it is set, the
     * picker dialog refuses to start another source.
     */
    private boolean isUploading = false;
    /**
     * Image limit per image field. remainingImageSlots gives 8 minus the tapped field's current
     * count, for example 3 images leave 5, and that number is the album's "limit".
     */
    private final int maxImageCount = 8;
    /**
     * Snapshot of the tapped image field's current images, taken on each icon click.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Local image paths waiting to be uploaded; the camera and album paths share it, and it is
     * emptied after each upload.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private int remainingImageSlots() {
        return maxImageCount - selectedImagePaths.size();
    }

    private void openCamera() {
        // The name is generated before the storage check. If external storage is not mounted the
        // method returns without opening the camera and leaves isUploading false.
        cameraImageName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            // The content URI, with write permission granted, lets the camera app write the
            // full-size photo to the file that the result branch reads.
            Uri uri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraImageName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            // Set only after the camera activity started, so a failure here does not block the
            // picker.
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * requestEach emits one result per permission. The camera opens only on the CAMERA
     * emission, so it opens once, and only when that permission is granted. Each denied permission
     * shows its own toast.
     */
    private void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        rxPermissions.requestEach(permissions)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(ProjectTaskCreateActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }

    private void showPickerDialog() {
        // Image-source dialog. Both choices dismiss it first and refuse to start while isUploading
        // is set. The album choice needs storage permission and passes the remaining slot count as
        // its limit.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_source, null);
        View cameraTakePhotoView = layout.findViewById(R.id.ll_photo);
        cameraTakePhotoView.setOnClickListener(new View.OnClickListener() {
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
        View photoSelectView = layout.findViewById(R.id.ll_pic);
        photoSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (isUploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                } else {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                intent.putExtra("limit", remainingImageSlots());
                                startActivityForResult(intent, 2000);
                                isUploading = true;
                            }
                        }
                    });
                }
            }
        });
        pickerDialog = new AlertDialog.Builder(mContext).create();
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setView(layout);
        pickerDialog.show();
    }

    private void createImageField(final int position) {
        // Type-12 image field. Its listValue is a JSON list of image URLs, kept both as the view
        // value and, when present, as the submit text.
        List<String> selectImageList = new ArrayList<>();
        final SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(customFields.get(position).getFiledType());
        selectImageView.setImageResource(R.mipmap.add_img);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        String images = customFields.get(position).getListValue();
        selectImageView.setValue(images);
        if (!TextUtils.isEmpty(images)) {
            List<String> imagesUrl = new Gson().fromJson(images, new TypeToken<List<String>>() {
            }.getType());
            selectImageList.addAll(imagesUrl);
            if (imagesUrl != null) {
                selectImageView.updateImages(selectImageList);
                selectImageView.setSubmitText(images);
            }
        }

        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int itemPosition) {
                // Snapshots the field's images; the picker opens only while fewer than 8 are
                // present, otherwise a toast says the limit is reached.
                selectedImageIndex = itemPosition;
                selectedImagePaths.clear();
                selectedImagePaths.addAll(selectImageView.getSelectImageList());
                int limit = maxImageCount - selectedImagePaths.size();
                if (limit > 0) {
                    showPickerDialog();
                } else
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();

            }
        });
        selectImageView.setItemText(customFields.get(position).getName());
        selectImageView.setItemTitleText(customFields.get(position).getName());
        selectImageView.setViewID(position);
        selectImageView.setRequired(customFields.get(position).isIsRequired());
        selectImageView.setSubmitID(customFields.get(position).getID());
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(selectImageView);
        }
        allViews.add(selectImageView);
    }

    private SelectItemViewNew maintainEmployeeView;
    private SelectItemViewNew staffView;

    private void bindSelectItem(int position, SelectItemViewNew selectItem) {
        // Binds a choice or date view. In edit mode it shows the stored value, submits the key,
        // and records PlanStartDate and PlanEndDate so duration arithmetic works before the user
        // touches a date.
        selectItem.setItemText(customFields.get(position).getName());
        selectItem.setInput(false);
        selectItem.setViewID(position);
        selectItem.setFiledType(customFields.get(position).getFiledType());
        if (isEdit) {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItem.setSubmitText(selectValueBean.getKey());
                selectItem.setSelectedText(selectValueBean.getValue());
            }
            if ("PlanStartDate".equals(customFields.get(position).getID())) {
                planStartDate = selectItem.getSubmitText();
            }
            if ("PlanEndDate".equals(customFields.get(position).getID())) {
                planEndDate = selectItem.getSubmitText();
            }
        }
        if (customFields.get(position).isIsRequired()) {
            selectItem.setSelectedHintText(getString(R.string.please_select_required, customFields.get(position).getName()));
        } else {
            selectItem.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(position).getName()));
        }
        selectItem.setTitleName(customFields.get(position).getName());
        selectItem.setRequired(customFields.get(position).isIsRequired());
        selectItem.setSubmitID(customFields.get(position).getID());
        selectItem.setSelectedTextColor(0xff000000);
        selectItem.setShowBottomLine(true);
        selectItem.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItem.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    private void showDatePicker(final SelectItemViewNew selectItem) {
        // When the start date changes and both dates are set, Duration becomes getDaysBetween plus
        // 1, counting both ends; if getDaysBetween returns 2, it shows 3. If a Duration was typed,
        // the end date then becomes start plus durationDays minus 1, or the start itself when
        // durationDays is 0. Changing the end date only recalculates Duration.
        DatePickerDialog datePicker = new DatePickerDialog(mContext);
        datePicker.setOnDateChangeListener(date -> {
            selectItem.setSelectedText(dateFormat.format(date));
            selectItem.setSubmitText(dateFormat.format(date));
            if ("PlanStartDate".equals(selectItem.getSubmitID())) {
                planStartDate = dateFormat.format(date);
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                    for (ItemInputViewNew inputView : inputViews) {
                        if ("Duration".equals(inputView.getSubmitID())) {
                            durationDays = DateUtils.getDaysBetween(planStartDate, planEndDate);
                            int duration = durationDays + 1;
                            inputView.setSubmitText(duration + "");
                            inputView.setInputText(duration + "");
                        }
                    }
                }
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(durationText)) {
                    for (SelectItemViewNew selectView : selectViews) {
                        if ("PlanEndDate".equals(selectView.getSubmitID())) {
                            try {
                                if (durationDays == 0) {
                                    planEndDate = DateUtils.addDays(planStartDate, 0);
                                } else {
                                    planEndDate = DateUtils.addDays(planStartDate, durationDays - 1);
                                }
                                selectView.setSelectedText(planEndDate);
                                selectView.setSubmitText(planEndDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            if ("PlanEndDate".equals(selectItem.getSubmitID())) {
                planEndDate = dateFormat.format(date);
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                    for (ItemInputViewNew inputView : inputViews) {
                        if ("Duration".equals(inputView.getSubmitID())) {
                            durationDays = DateUtils.getDaysBetween(planStartDate, planEndDate);
                            int duration = durationDays + 1;
                            inputView.setSubmitText(duration + "");
                            inputView.setInputText(duration + "");
                        }
                    }
                }
            }
        });
        datePicker.setDisplayText(true, getString(R.string.clear));
        // Presets the picker from the shown text; empty or unparsable text is logged and the
        // picker opens without a preset date.
        try {
            Date date = dateFormat.parse(selectItem.getSelectedText());
            datePicker.setDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show();
    }

    /**
     * Last duration in whole days. From the Duration input it is the ceiling of the typed number,
     * for example "2.3" gives 3. From the dates it is getDaysBetween, which is one less than the
     * displayed duration.
     */
    private int durationDays = 0;

    private void showMultipleSelectDialog(int position, final SelectItemViewNew selectItemView) {
        // The checked flags are stored on the option beans, so reopening the dialog shows the
        // earlier choices. Confirm joins the checked values and keys with commas in option order:
        // options A(k1), B(k2) and C(k3) with A and C checked show "A,C" and submit "k1,k3".
        selectDialog = new AlertDialog.Builder(mContext).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> optionlist = customFields.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(optionlist, mContext);
        selectDialog.setContentView(R.layout.dialog_select_two);//必须在win.findViewId前调用
        Window win = selectDialog.getWindow();
        ListView listView = (ListView) win.findViewById(R.id.list_select);
        TextView nameTv = (TextView) win.findViewById(R.id.tv_dialogTitle);
        TextView deliver = (TextView) win.findViewById(R.id.tv_dialogSubmit);
        nameTv.setText(customFields.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);
        // Cancel closes without writing, but toggles made in the dialog stay on the option beans.
        win.findViewById(R.id.tv_dialogCancel).setOnClickListener(v -> dismissDialogs());
        deliver.setOnClickListener(v -> {
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder idsBuilder = new StringBuilder();
            final List<KeyValueBean> selectedList = new ArrayList<>();
            for (int i = 0; i < optionlist.size(); i++) {
                if (optionlist.get(i).isChecked()) {
                    selectedList.add(optionlist.get(i));
                }
            }
            for (int i = 0; i < selectedList.size(); i++) {
                stringBuilder.append(selectedList.get(i).getValue());
                idsBuilder.append(selectedList.get(i).getKey());
                if (i < selectedList.size() - 1) {
                    stringBuilder.append(",");
                    idsBuilder.append(",");
                }
            }
            selectItemView.setSelectedText(stringBuilder.toString());
            selectItemView.setSubmitText(idsBuilder.toString());
            dismissDialogs();
        });

        listView.setOnItemClickListener((parent, view, position1, id) -> {
            // A tap flips both the adapter's map and the option bean, so the list and the confirm
            // step agree.
            boolean isChecked = multipleSelectAdapter.getSelectedMap().get(position1);
            multipleSelectAdapter.getSelectedMap().put(position1, !isChecked);
            optionlist.get(position1).setChecked(!isChecked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Parallel lists of predecessor task ids and names; index i in one list belongs to index i in
     * the other.
     */
    private List<String> beforeTaskIdList = new ArrayList<>();
    private List<String> beforeTaskNameList = new ArrayList<>();

    /**
     * 前置任务
     *
     * @param position
     */
    private void createBeforeTaskField(final int position) {
        // Type-60 predecessor-task field. The chooser receives the current ids, names and project,
        // and its result arrives through bId.
        beforeTaskView = new SelectItemViewNew(this);
        beforeTaskView.setOnItemClickListener((view, itemPosition) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseBeforeTaskActivity.class);
            intent.putExtra("checked_device_flag", (Serializable) beforeTaskIdList);
            intent.putExtra("nameList", (Serializable) beforeTaskNameList);
            intent.putExtra("projectId", projectId);
            startActivityForResult(intent, bId);
        });
        if (isEdit) {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                beforeTaskIds = selectValueBean.getKey();
                beforeTaskNames = selectValueBean.getValue();
                splitBeforeTaskLists();
            }
        }
        bindSelectView(position, false, beforeTaskView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(beforeTaskView);
        }
        selectViews.add(beforeTaskView);
        allViews.add(beforeTaskView);
    }

    /**
     * 分割前置任务字符串
     */
    private void splitBeforeTaskLists() {
        // Ids split on the ASCII comma and names on the full-width comma, the same separators
        // refreshBeforeTaskView joins with; for example ids "a,b" and names "X，Y". It appends
        // without clearing, so it expects empty lists.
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
     * 前置任务
     */
    private SelectItemViewNew beforeTaskView;

    /**
     * 刷新前置任务视图
     */
    private void refreshBeforeTaskView() {
        // Joins the parallel lists: names with the full-width comma for display, ids with the
        // ASCII comma for submission. An empty list gives empty text.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        for (int i = 0; i < beforeTaskIdList.size(); i++) {
            stringBuilder.append(beforeTaskNameList.get(i));
            idsBuilder.append(beforeTaskIdList.get(i));
            if (i < beforeTaskIdList.size() - 1) {
                stringBuilder.append("，");
                idsBuilder.append(",");
            }
        }
        beforeTaskView.setSelectedText(stringBuilder.toString());
        beforeTaskView.setSubmitText(idsBuilder.toString());
    }

    /**
     * 刷新其他负责人
     */
    private void refreshOtherStaffView() {
        // Same join as refreshBeforeTaskView, but for the other-staff lists.
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder idsBuilder = new StringBuilder();
        for (int i = 0; i < otherStaffIdList.size(); i++) {
            stringBuilder.append(otherStaffNameList.get(i));
            idsBuilder.append(otherStaffIdList.get(i));
            if (i < otherStaffIdList.size() - 1) {
                stringBuilder.append("，");
                idsBuilder.append(",");
            }
        }
        otherStaffView.setSelectedText(stringBuilder.toString());
        otherStaffView.setSubmitText(idsBuilder.toString());
    }

    /**
     * Parallel lists of other-staff ids and names, filled from the edit value or from the chooser
     * result.
     */
    private List<String> otherStaffIdList = new ArrayList<>();
    private List<String> otherStaffNameList = new ArrayList<>();

    /**
     * 分割其他负责人字符串
     */
    private void splitOtherStaffLists() {
        // Same splitting rule as splitBeforeTaskLists: ASCII comma for ids and full-width comma
        // for names, appended to the lists.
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

    private SelectItemViewNew otherStaffView;

    /**
     * 标签
     *
     * @param position
     */
    private void createLabelField(final int position) {
        // Type-31 label field. The chooser gets the label ids from customerMessage as its
        // preselection. The stored listValue is parsed as key/value pairs, and setLabelSelection
        // shows them.
        labelView = new SelectItemViewNew(this);
        labelView.setOnItemClickListener((view, itemPosition) -> {
            Intent intent = new Intent(this, ChooseCustomerFlagActivity.class);
            if (customerMessage != null) {
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            }
            startActivityForResult(intent, REQUEST_LABELS);
        });
        bindSelectView(position, false, labelView);
        String labelsValue = customFields.get(position).getListValue();
        setLabelSelection(new Gson().fromJson(labelsValue, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType()));
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(labelView);
        }
        selectViews.add(labelView);
        allViews.add(labelView);
    }

    /**
     * A null or empty list clears the shown and submitted text. The ids on customerMessage become
     * null, and that is what the chooser receives next time.
     */
    private void setLabelSelection(List<KeyValueBean> labels) {
        if (labels == null || labels.size() == 0) {
            labelView.setSelectedText("");
            labelView.setSubmitText("");
        } else {
            String labelsText = joinLabelNames(labels);
            labelView.setSelectedText(labelsText);
            labelView.setSubmitText(joinLabelIds(labels));
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinLabelIds(labels));
        } else {
            customerMessage.setLabelIDs(joinLabelIds(labels));
        }

    }

    private String joinLabelIds(List<KeyValueBean> labels) {
        // Joins keys with "、" and cuts off the final separator, for example keys 3 and 7 give
        // "3、7". A null or empty list gives null.
        StringBuilder stringBuilder = new StringBuilder();
        if ((labels == null) || (labels.size() == 0)) {
            return null;
        }
        for (KeyValueBean label : labels) {
            stringBuilder.append(label.getKey()).append("、");
        }
        return stringBuilder.substring(0, stringBuilder.toString().length() - 1);
    }

    private String joinLabelNames(List<KeyValueBean> labels) {
        // Joins values the same way as joinLabelIds, with "、" between them, and logs each step; a
        // null or empty list gives null.
        StringBuilder stringBuilder = new StringBuilder();
        if ((labels == null) || (labels.size() == 0)) {
            return null;
        }
        for (KeyValueBean label : labels) {
            stringBuilder.append(label.getValue());
            LogUtils.log("gton", "labelBuilder:" + label.getValue());
            stringBuilder.append("、");
        }
        LogUtils.log("gton", "labelBuilder-:" + stringBuilder.toString());
        return stringBuilder.substring(0, stringBuilder.toString().length() - 1);
    }

    private void showSingleSelectDialog(final int position, final SelectItemViewNew selectItemView) {
        // Checks the option whose value equals the shown text and unchecks the others, so the
        // current choice is highlighted. selectedOptionIndex starts at -1 in each dialog, so
        // confirming without a tap keeps the existing value.
        selectedOptionIndex = -1;
        selectDialog = new AlertDialog.Builder(mContext).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> optionlist = customFields.get(position).getOptions();
        //编辑时，回显单选对象
        if (optionlist.size() > 0) {
            for (KeyValueBean optionBean : optionlist) {
                if (optionBean.getValue().equals(selectItemView.getSelectedText())) {
                    optionBean.setChecked(true);
                } else {
                    optionBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, optionlist);
        selectDialog.setContentView(R.layout.dialog_select_two);//必须在win.findViewId前调用
        Window win = selectDialog.getWindow();
        ListView listView = (ListView) win.findViewById(R.id.list_select);
        TextView nameTv = (TextView) win.findViewById(R.id.tv_dialogTitle);
        TextView deliver = (TextView) win.findViewById(R.id.tv_dialogSubmit);
        nameTv.setText(customFields.get(position).getName());
        listView.setAdapter(keyValueAdapter);
        win.findViewById(R.id.tv_dialogCancel).setOnClickListener(v -> {
            if (selectDialog != null && selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectedOptionIndex = -1;
            }
        });
        deliver.setOnClickListener(v -> {
            if (selectDialog != null && selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
            if (selectedOptionIndex != -1) {

                String value = customFields.get(position).getOptions().get(selectedOptionIndex).getValue();
                String key = customFields.get(position).getOptions().get(selectedOptionIndex).getKey();
                selectItemView.setSelectedText(value);
                selectItemView.setSubmitText(key);
                selectedOptionIndex = -1;
            }
        });
        // initViewMap resets the adapter's marks before the tapped option is checked, so only one
        // row appears selected; the index is then remembered for confirm.
        listView.setOnItemClickListener((parent, view, optionPosition, id) -> {
            keyValueAdapter.initViewMap(customFields.get(position).getOptions());
            customFields.get(position).getOptions().get(optionPosition).setChecked(true);
            keyValueAdapter.getSelectedMap().put(optionPosition, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedOptionIndex = optionPosition;
        });
    }

    /**
     * The type-26 code field; its enabled state and validateRequired are flipped together.
     */
    private ItemInputViewNew toggleInputView;

    /**
     * 扫码输入
     *
     * @param position
     */
    private void createTextField(final int position, int inputType, boolean isMutipleLine) {
        // Type-52 scan field. A stored SelectValue is shown and remembered per field id. The right
        // button asks for camera and storage permission; once CAMERA is granted it records this
        // field as currentFieldId and opens QrActivity, whose result fills the view.
        final ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        inputView.setItemTitleText(customFields.get(position).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String text = customFields.get(position).getValue();
        if (!TextUtils.isEmpty(text)) {
            SelectValue selectValueBean = new Gson().fromJson(text, SelectValue.class);
            if (selectValueBean != null) {
                customerMsgShowTypeValue.put(customFields.get(position).getID(), selectValueBean.getValue());
                inputView.setInputText(customerMsgShowTypeValue.get(customFields.get(position).getID()));
            }
        }
        inputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                rxPermissions.requestEach(permissions)
                        .subscribe(permission -> {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                            } else {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    currentFieldId = customFields.get(position).getID();
                                    Intent intent = new Intent(this, QrActivity.class);
                                    startActivityForResult(intent, 61682);
                                }
                            }
                        });
            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(customFields.get(position).getID());
        inputView.setRequired(customFields.get(position).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customFields.get(position).isIsRequired()) {
            inputView.setInputHintText("请输入" + customFields.get(position).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + customFields.get(position).getName());
        }
        // Multi-line fields add the multi-line flag to the given input type.
        if (isMutipleLine) {
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(isMutipleLine);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(customFields.get(position).getFiledType());
        inputView.setViewID(position);
        inputView.setShowType(customFields.get(position).getID());
        inputViews.add(inputView);
        allViews.add(inputView);
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(inputView);
        }
    }

    private SelectItemViewNew customerView;

    /**
     * 客户
     *
     * @param position
     */
    private void createCustomerField(final int position) {
        // Type-11 customer field. It has no picker: a tap only shows a toast when a customer key
        // is already stored. Its value and customerId come from bindSelectView.
        customerView = new SelectItemViewNew(this);
        customerView.setOnItemClickListener((view, itemPosition) -> {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null && !TextUtils.isEmpty(selectValueBean.getKey())) {
                showToast("客户不能编辑");
            }
        });
        bindSelectView(position, false, customerView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(customerView);
        }
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * 附件
     *
     * @param position
     */
    private void createFileField(final int position) {
        // Type-51 attachment field. After storage permission, the free slots are maxFileCount
        // minus the files already stored, for example 3 leave 5 and 8 leave 0, which shows a
        // toast. When the view reports a changed list, the map entry and submit JSON are replaced.
        final SelectFileView fileView = new SelectFileView(this);
        fileView.setShowBottomLine(true);
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        fileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {

            @Override
            public void onItemIconClick(View view, int itemPosition) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentFieldId = customFields.get(position).getID();
                            int imageSize = imageMap.get(currentFieldId) == null ? maxFileCount - 0 : maxFileCount - imageMap.get(currentFieldId).size();
                            if (imageSize > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE_SELECT);
                            } else {
                                showToast("已超出最多上传数量");
                            }

                        }
                    }
                });
            }
        });
        fileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> newImagePaths) {
                imageMap.get(customFields.get(position).getID()).clear();
                imageMap.get(customFields.get(position).getID()).addAll(newImagePaths);
                fileView.setSubmitText(new Gson().toJson(newImagePaths));
            }
        });
        fileView.setItemText(customFields.get(position).getName());
        fileView.setItemTitleText(customFields.get(position).getName());
        fileView.setViewID(position);
        // The stored value is a SelectValue whose value is itself a JSON list of CeShiBean. When
        // there is no list, an empty map entry is created so uploads and the list listener can add
        // to it.
        String value = customFields.get(position).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> images = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (images != null) {
                    imageMap.put(customFields.get(position).getID(), images);
                    fileView.updateImages(imageMap.get(customFields.get(position).getID()));
                    fileView.setSubmitText(new Gson().toJson(imageMap.get(customFields.get(position).getID())));
                }
            } else {//当没有value时，把回调的集合初始化，防止空指针
                imageMap.put(customFields.get(position).getID(), new ArrayList<>());
                fileView.setSubmitText(new Gson().toJson(imageMap.get(customFields.get(position).getID())));
            }
        } else {
            imageMap.put(customFields.get(position).getID(), new ArrayList<>());
        }
        fileView.setRequired(customFields.get(position).isIsRequired());
        fileView.setSubmitID(customFields.get(position).getID());
        fileView.setShowBottomLine(true);
        fileView.setFiledType(customFields.get(position).getFiledType());
        allViews.add(fileView);
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(fileView);
        }
    }

    /**
     * 文件（字符串）
     *
     * @param position
     */
    private void createFileStrField(final int position) {
        // Type-67 file field. It works like the attachment field but keeps "name|path" strings in
        // imageListMap and uses its own request code. Every branch creates a map entry, and submit
        // text is always set, to "[]" when empty.
        final SelectFileViewNewStr fileStrView = new SelectFileViewNewStr(this);
        fileStrView.setShowBottomLine(true);
        fileStrView.setInput(false);
        fileStrView.setItemTextSize(DensityUtil.dip2px(this, 16));
        fileStrView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int itemPosition) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentFieldId = customFields.get(position).getID();
                            int imageSize = imageListMap.get(currentFieldId) == null ? maxFileCount - 0 : maxFileCount - imageListMap.get(currentFieldId).size();
                            if (imageSize > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                            } else {
                                showToast("已超出最多上传数量");
                            }

                        }
                    }
                });
            }
        });
        fileStrView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> newImagePaths) {
                imageListMap.get(customFields.get(position).getID()).clear();
                imageListMap.get(customFields.get(position).getID()).addAll(newImagePaths);
                fileStrView.setSubmitText(new Gson().toJson(newImagePaths));
            }
        });
        fileStrView.setItemText(customFields.get(position).getName());
        fileStrView.setItemTitleText(customFields.get(position).getName());
        fileStrView.setViewID(position);
        String value = customFields.get(position).getListValue();
        if (!TextUtils.isEmpty(value)) {
            ArrayList<String> images = new Gson().fromJson(value, new TypeToken<List<String>>() {
            }.getType());
            if (images != null) {
                imageListMap.put(customFields.get(position).getID(), images);
                fileStrView.updateImages(imageListMap.get(customFields.get(position).getID()));
                fileStrView.setSubmitText(new Gson().toJson(imageListMap.get(customFields.get(position).getID())));
            } else {//当没有value时，把回调的集合初始化，防止空指针
                imageListMap.put(customFields.get(position).getID(), new ArrayList<>());
                fileStrView.setSubmitText(new Gson().toJson(imageListMap.get(customFields.get(position).getID())));
            }
        } else {
            imageListMap.put(customFields.get(position).getID(), new ArrayList<>());
            fileStrView.setSubmitText(new Gson().toJson(imageListMap.get(customFields.get(position).getID())));
        }
        fileStrView.setRequired(customFields.get(position).isIsRequired());
        fileStrView.setSubmitID(customFields.get(position).getID());
        fileStrView.setShowBottomLine(true);
        fileStrView.setFiledType(customFields.get(position).getFiledType());
        allViews.add(fileStrView);
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(fileStrView);
        }
    }

    /**
     * Maximum files per file field; both file field types use it.
     */
    private int maxFileCount = 8;

    private void bindInputView(int position, int inputType, boolean isMutipleLine, ItemInputViewNew inputView) {
        // Binds a text input. A multi-line field gets a 500-character limit and the multi-line
        // flag. Because the flag is added first, only a pure number type gets 9 characters and
        // number plus decimal gets 10.
        inputView.setItemTitleText(customFields.get(position).getName());
        inputView.setInput(true);
        inputView.setFiledType(customFields.get(position).getFiledType());
        if (isEdit) {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.getFiledType();
                inputView.setInputText(selectValueBean.getValue());
            }
        } else {
            inputView.setOnTextLengthChangeListener(new ItemInputViewNew.OnTextLengthChangeListener() {
            });
        }
        inputView.setSubmitID(customFields.get(position).getID());
        inputView.setRequired(customFields.get(position).isIsRequired());
        inputView.setTitleName(customFields.get(position).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customFields.get(position).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, customFields.get(position).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, customFields.get(position).getName()));
        }
        if (isMutipleLine) {
            inputView.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            inputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputView.setInputLength(10);
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(isMutipleLine);
        inputView.setShowBottomLine(true);
        inputView.setViewID(position);
        inputView.setShowType(customFields.get(position).getID());
    }

    /**
     * 输入框(文本)
     */
    private ItemInputViewNew createInputField(final int position, int inputType, boolean isMutipleLine) {
        // Creates the input for text, number, email and decimal types and adds per-field behaviour
        // for Address, Telephone, FixedPhone and Duration, chosen by field ID.
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        bindInputView(position, inputType, isMutipleLine, inputView);
        String fieldId = customFields.get(position).getID();
        if ("Address".equals(fieldId)) {
            inputView.setRightImageSrc(R.mipmap.icon_address_location);
            inputView.setShowRightView(true);
            // The location button opens ChooseAddressActivity, and its result arrives through
            // mapGeoRequestCode.
            inputView.setOnRightViewClickListener(() -> {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, mapGeoRequestCode);
            });
            // Typing clears the coordinates and keeps the typed text as the description, except
            // for the one change that follows a map result, when isMapGeo is false. mapGeoResult
            // exists after any change.
            inputView.setOnTextChangeListener(text -> {
                if (isMapGeo) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (mapGeoResult != null) {
                        mapGeoResult.setLocation(null);
                        mapGeoResult.setSematicDescription(text);
                    }
                } else {
                    isMapGeo = true;
                }
                if (mapGeoResult == null) {
                    mapGeoResult = new MapGeoResultInfo();
                }
            });
            if (isEdit) {//编辑操作的 回显地区
                if (mapGeoResult == null) {
                    mapGeoResult = new MapGeoResultInfo();
                }
                String customerMsgStr = customFields.get(position).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    mapGeoResult.setSematicDescription(selectValueBean.getValue());
                }
            }
        } else if ("Telephone".equals(inputView.getSubmitID())) {
            inputView.setDialText(dialCode + "  ");
        } else if ("FixedPhone".equals(inputView.getSubmitID())) {
            inputView.setDialText(dialCode + "  ");
        } else if ("Duration".equals(fieldId)) {
            // Typed duration: the ceiling of the number becomes durationDays, for example "2.5"
            // gives 3, and unparsable text gives 0 with an empty durationText. With a start date,
            // the end becomes start plus durationDays minus 1, for example addDays(start, 2) for
            // 3, or the start itself for 0. It shares the isMapGeo skip flag with the Address
            // listener.
            inputView.setOnTextChangeListener(text -> {
                if (isMapGeo) {
                    try {
                        durationDays = (int) (Math.ceil(Double.valueOf(text)));
                        durationText = text;
                    } catch (Exception e) {
                        durationDays = 0;
                        durationText = "";
                    }
                    if (!TextUtils.isEmpty(planStartDate)) {
                        for (SelectItemViewNew selectView : selectViews) {
                            if ("PlanEndDate".equals(selectView.getSubmitID())) {
                                try {
                                    if (durationDays == 0) {
                                        planEndDate = DateUtils.addDays(planStartDate, 0);
                                    } else {
                                        planEndDate = DateUtils.addDays(planStartDate, durationDays - 1);
                                    }
                                    selectView.setSelectedText(planEndDate);
                                    selectView.setSubmitText(planEndDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    isMapGeo = true;
                }
            });
            if (isEdit) {
                String customerMsgStr = customFields.get(position).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            }
        }

        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(inputView);
        }
        inputViews.add(inputView);
        allViews.add(inputView);
        return inputView;
    }

    private String durationText;

    private void createToggleInputField(final int position) {
        // Type-26 code input. In create mode it starts disabled with the auto-generate hint, and
        // the edit button flips both validateRequired and editability, so manual entry always
        // means it is required. In edit mode each such field flips validateRequired once, so with
        // a single field it becomes required.
        toggleInputView = new ItemInputViewNew(mContext);
        initInputView(position, toggleInputView);
        if (!isEdit) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            toggleInputView.setInputHintText(getString(R.string.code_auto_generate));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(() -> {
                //切换输入框是否可编辑
                validateRequired = !validateRequired;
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
            validateRequired = !validateRequired;
        }

        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(toggleInputView);
        }
        inputViews.add(toggleInputView);
        allViews.add(toggleInputView);
    }

    /**
     * Binds a plain text input without length limits, showing the stored value in edit mode.
     */
    private void initInputView(int position, ItemInputViewNew inputView) {
        inputView.setInput(true);
        inputView.setFiledType(customFields.get(position).getFiledType());
        inputView.setItemTitleText(customFields.get(position).getName());
        if (isEdit) {
            String customerMsgStr = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMsgStr, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.setInputText(selectValueBean.getValue());
            }
        }
        inputView.setSubmitID(customFields.get(position).getID());
        inputView.setRequired(customFields.get(position).isIsRequired());
        inputView.setTitleName(customFields.get(position).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customFields.get(position).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, customFields.get(position).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, customFields.get(position).getName()));
        }
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setShowBottomLine(true);
        inputView.setViewID(position);
        inputView.setShowType(customFields.get(position).getID());
    }

    private void loadCustomFields() {
        // The edit URL carries the task, and the create URL carries the project and category. On
        // success with a field list, customFields is replaced and createFields adds views without
        // removing earlier ones. A server error shows its message, and the loading dialog is
        // hidden in all cases.
        HttpRequestUtils.httpGet(isEdit
                ? ConstantValue.getTaskEditFieldsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&taskId=" + taskId + "&userId=" + getPreferences().getUserId()
                : ConstantValue.getTaskCreateFieldsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&projectId=" + projectId
                + "&categoryId=" + categoryId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<CustomerResult> response = new Gson()
                        .fromJson(result, new TypeToken<BaseResponse<CustomerResult>>() {
                        }.getType());
                if (response != null) {
                    if (response.isSuccess()) {
                        List<CustomerField> fields = response.getResultValue().getFields();
                        if (fields != null) {
                            customFields.clear();
                            customFields.addAll(fields);
                            createFields();
                        }
                    } else {
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void sumbitCustomerInfo(CustomerFieldInfo info) {
        showLoadingDialog();
        // The button stays unclickable until onFinished runs, so a second tap cannot post the task
        // twice.
        btn_createCustomerSubmit.setClickable(false);
        HttpRequestUtils.httpPostJson(isEdit ? ConstantValue.editTaskUrl : ConstantValue.createTaskUrl, new Gson().toJson(info),
                new HttpCommonCallBackListener() {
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

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // On success the activity shows the edit or create message, finishes, and
                        // posts a "BACK_ACTIVITY" event; on failure it shows the server's message
                        // and stays open.
                        BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                        if (baseResponse.isSuccess()) {
                            if (isEdit) {
                                showToast(R.string.edit_success);
                            } else {
                                showToast(R.string.create_success);
                            }
                            finish();
                            EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                        } else
                            showToast(baseResponse.getErrorMsg());
                    }
                });
    }

    /**
     * 验证view是否确定可以跳转下一步
     *
     * @param inputView
     * @return
     */
    private boolean validateView(BaseView inputView) {
        // Returns true when the view is invalid; the toast has already been shown and the caller
        // stops submitting. Type 26 is checked only against validateRequired, and USCI against
        // required and isIdCard. Required file and image types count as empty only when the submit
        // text is exactly "[]".
        if (null == inputView) {
            return false;
        }
        if (inputView.getFiledType() == 26) {
            if (validateRequired && TextUtils.isEmpty(inputView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_hint, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if ("USCI".equals(inputView.getSubmitID())) {
            if (TextUtils.isEmpty(inputView.getSubmitText()) && inputView.isRequired()) {
                Toast.makeText(this, getString(R.string.please_tip_hint, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (!TextUtils.isEmpty(inputView.getSubmitText()) && !(CommonUtil.isIdCard(inputView.getSubmitText()))) {
                Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (null != inputView && inputView.isRequired() && "[]".equals(inputView.getSubmitText()) && inputView.getFiledType() == 51) {
                Toast.makeText(this, getString(R.string.please_select_tip, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (null != inputView && inputView.isRequired() && "[]".equals(inputView.getSubmitText()) && inputView.getFiledType() == 67) {
                Toast.makeText(this, getString(R.string.please_select_tip, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (null != inputView && inputView.isRequired() && "[]".equals(inputView.getSubmitText()) && inputView.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.please_select_tip, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if ("FixedPhone".equals(inputView.getSubmitID())) {
                if (TextUtils.isEmpty(inputView.getSubmitText()) && inputView.isRequired()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(inputView.getSubmitText()) && defaultDialCode.equals(dialCode) && !CommonUtil.isFixedPhone(inputView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(inputView.getSubmitText()) && !defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(inputView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else if (inputView.isRequired()) {
                // Required input views need text. An email input type must also pass isEmail, and
                // type 34 must pass isPhoneNumber with the default dial code or isNumeric with
                // others. Required picker views need non-empty submit text.
                if (inputView.isInput()) {
                    if (TextUtils.isEmpty(inputView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_hint, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (inputView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !CommonUtil.isEmail(inputView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (inputView.getFiledType() == 34 && !TextUtils.isEmpty(inputView.getSubmitText())) {
                        if (defaultDialCode.equals(dialCode) && !CommonUtil.isPhoneNumber(inputView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumeric(inputView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                } else if (TextUtils.isEmpty(inputView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_select_tip, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                if (inputView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && null != inputView && inputView.isRequired()) {
                    if (!CommonUtil.isEmail(inputView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else if (inputView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && null != inputView && !inputView.isRequired()) {
                    if (!TextUtils.isEmpty(inputView.getSubmitText()))
                        if (!CommonUtil.isEmail(inputView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, inputView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                }
            }
        }
        return false;
    }

    /**
     * 将字段view转化为对应的FieldInfo对象
     *
     * @param baseView
     * @return
     */
    private CustomerFieldInfo.FieldInfo toFieldInfo(BaseView baseView) {
        // Each field is sent as its submit ID and submit text, whether the view is shown or
        // hidden.
        CustomerFieldInfo.FieldInfo fieldInfo = new CustomerFieldInfo.FieldInfo();
        fieldInfo.setKey(baseView.getSubmitID());
        fieldInfo.setValue(baseView.getSubmitText());
        return fieldInfo;
    }

    /**
     * 创建任务信息对象
     *
     * @return
     */
    private CustomerFieldInfo buildCustomerFieldInfo() {
        // Editing sends the task ID, and creating sends the category and project. Views are
        // checked in allViews order and the first invalid one returns null; otherwise each view
        // becomes one field entry.
        CustomerFieldInfo temp = new CustomerFieldInfo();
        temp.setServiceSpaceID(getPreferences().getServiceSpaceId());
        temp.setServiceNetworkType(getPreferences().getServiceNetworkType());
        temp.setServiceNetworkID(getPreferences().getServiceNetworkId());
        temp.setUserID(getPreferences().getUserId());
        if (isEdit) {
            temp.setID(taskId);
        } else {
            temp.setTaskCategoryID(categoryId);
            temp.setProjectid(projectId);
        }
        int viewsNum = allViews.size();
        List<CustomerFieldInfo.FieldInfo> fieldInfos = new ArrayList<>();
        for (int i = 0; i < viewsNum; i++) {
            BaseView itemView = allViews.get(i);
            if (validateView(itemView)) {
                return null;
            } else {
                CustomerFieldInfo.FieldInfo fieldInfo = toFieldInfo(itemView);
                fieldInfos.add(fieldInfo);
            }
        }
        temp.setCustomFields(fieldInfos);
        return temp;
    }

    /**
     * Maps each field type to its builder. Types 1 and 34 are single-line text, 2 and 35
     * multi-line, 3 number, 4 email and 8 decimal. Unknown types create no view and are never
     * submitted. The loop index is the position each builder uses to read customFields.
     */
    private void createFields() {
        for (int i = 0; i < customFields.size(); i++) {
            switch (customFields.get(i).getFiledType()) {
                case 1:
                case 34:
                    createInputField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                case 35:
                    createInputField(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    createInputField(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    createInputField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 62:
                    createSelectField(i);
                    break;
                case 8:
                    createInputField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 11:
                    createCustomerField(i);
                    break;
                case 12:
                    createImageField(i);
                    break;
                case 16:
                    createAreaField(i);
                    break;
                case 25:
                    createNationField(i);
                    break;
                case 26:
                    createToggleInputField(i);
                    break;
                case 29:
                    createServiceNetField(i);
                    break;
                case 31:
                    createLabelField(i);
                    break;
                case 32:
                    createDialCodeField(i);
                    break;
                case 36:
                    createLongitudeField(i);
                    break;
                case 37:
                    createLatitudeField(i);
                    break;
                case 51:
                    createFileField(i);
                    break;
                case 52:
                    createTextField(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 54:
                    createDocumentField(i);
                    break;
                case 57:
                    createStaffField(i);
                    break;
                case 58:
                    createOtherStaffField(i);
                    break;
                case 60:
                    createBeforeTaskField(i);
                    break;
                case 67:
                    createFileStrField(i);
                    break;
                case 69:
                    createProductField(i);
                    break;
                case 100:
                    createDisplayTextField(i);
                    break;
                default:
                    break;
            }
        }
    }

}
