/*
 * Builds and submits a server-defined fault-analysis form for a work order. loadFields fetches the
 * field list, and createFormViews turns each field's type number into a text input, picker, file
 * list, image list or product/accessory list, appended to llCustomerForm and kept in allViews in
 * field order. Pickers, the scanner, the camera and uploads run through startActivityForResult,
 * and onActivityResult writes each result back by request code into the matching view and into
 * shared state such as currentFieldId, selectedImagePos, dialCode, the plan dates and the staff
 * lists. On submit, buildFieldInfo validates allViews in order, stops at the first failure, and
 * otherwise posts every view's submit ID and submit text to the create or edit URL chosen by
 * isEdited.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The layout comes from getLayoutId and the annotated fields are bound to views inside it, so the
 * create methods can only append field views once that binding has run.
 */
public class WorkOrderFaultActivity extends BaseAnnotationActivity {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    /**
     * Container that each visible field view is appended to, in the order of the server's field
     * list.
     */
    @BindView(R.id.tv_startService)
    LinearLayout llCustomerForm;
    /**
     * Made unclickable by submitForm while the post is in flight and clickable again in its
     * onFinished, so repeated taps do not post again until the request ends.
     */
    @BindView(R.id.btn_createCustomerSubmit)
    Button btn_createCustomerSubmit;

    //工单id
    private String  workOrderId;
    //是否为编辑
    private boolean isEdited;
    //当前点击的图片位置
    private int     selectedImagePos;
    /**
     * Gate for the type 26 emptiness check in validateView; createToggleInputView flips it with
     * XOR rather than assigning it, so it starts false on new forms, turns true on the first tap
     * of the toggle icon and false again on the second.
     */
    private boolean    requireCheckEnabled;
    // 默认国际区号
    private final String defaultDialCode  = "+86";

    //存放选择的所有文件路径
    private ArrayList<String>                   selectedFilePaths = new ArrayList<>();
    /**
     * Shared date pattern: showDatePicker formats chosen dates with it and also parses the view's
     * current text with it to preset the picker.
     */
    private SimpleDateFormat                    dateFormat        = new SimpleDateFormat("yyyy-MM-dd");
    //当前操作的字段id
    private String                              currentFieldId;
    /**
     * Server field definitions in display order; the integer position into this list is the
     * argument every create and configure method receives, and click listeners read the list again
     * by that position later, so its order must stay as built.
     */
    private List<CustomerField>                 fields            = new ArrayList<>();
    /**
     * Every ItemInputViewNew created, searched by submit ID to find the Address, Duration,
     * Telephone and FixedPhone inputs after a country, address or date change.
     */
    private ArrayList<ItemInputViewNew>         inputViews        = new ArrayList<>();
    private ArrayList<SelectItemViewNew>        selectViews       = new ArrayList<>();
    /**
     * All field views in creation order, hidden ones included; buildFieldInfo validates and
     * submits exactly this list, and scan and upload results search it by submit ID or view ID.
     */
    private ArrayList<BaseView>                 allViews          = new ArrayList<>();
    /**
     * Index of the option tapped in the open single-choice dialog, or -1 when nothing was tapped
     * since the dialog opened; the confirm button only writes back when it is not -1.
     */
    private int                                 selectedOption    = -1;
    /**
     * Holds the most recent single or multi choice dialog; each opening replaces it, and
     * dismissDialogs closes it without clearing it.
     */
    private AlertDialog                         dialog;
    private DialogKeyValueSelectAdapter         keyValueAdapter;
    private CityPickerPopWindow                 cityPicker;
    private DialogMultipleSelectAdapter         multipleAdapter;
    /**
     * Label picker request code; createLabelsView launches with the literal 1001 while the result
     * branch compares against this field, so both values must stay equal.
     */
    private final int                           requestLabels     = 1001;
    private final int                           requestPlaceholder= 1011;
    /**
     * Request code for the type 51 file picker; onActivityResult matches it through the literal
     * 4145 and sends the file to uploadFiles.
     */
    private final int                           requestFilePick= 4145;
    /**
     * Scanned or preset values of type 52 scan inputs keyed by field ID; a scan result replaces
     * the entry for currentFieldId before it is copied into the view.
     */
    private Map<String, String>                 fieldValues       = new HashMap<>();
    /**
     * Per field ID, the list of "name|path" strings behind a type 67 SelectFileViewNewStr;
     * createFileStrView creates the entry, uploadImages appends to it and the view's change
     * listener replaces its contents.
     */
    private Map<String, ArrayList<String>>      stringFileMap     = new HashMap<>();
    /**
     * Per field ID, the CeShiBean list behind a type 51 SelectFileView; createFileView seeds it,
     * uploadFiles appends to it and the view's change listener replaces its contents.
     */
    private Map<String, ArrayList<CeShiBean>>   beanFileMap       = new HashMap<>();
    //请求码
    private final int                           requestNation     = 1002; 
    private final int                           requestStaffSingle = 1003;
    private final int                           requestMaintainEmployee = 1013;
    private final int                           requestBeforeTask  = 1023;
    private final int                           requestOtherStaff  = 1033;
    private final int                           requestAccessory   = 1012;
    private final int                           requestServiceNet  = 1004;
    private ServiceNetInfo                      serviceNetInfo;
    private SelectItemViewNew                   serviceNetView;
    /**
     * Cap on files per file field; the chooser opens only while the field's list holds fewer, e.g.
     * 6 stored files leave 2 more picks.
     */
    private  int                                maxFileCount = 8;
    private String                              customerId;
    /**
     * Current dial code: replaced by the dial code field's stored value and by the nation picker,
     * and compared with the default to pick phone rules, the area picker's behaviour and the area
     * hint.
     */
    private  String                             dialCode = "+86";
    private CustomerInfo.CustomerMessage        customerMessage;
    private final int                           requestAddress     = 1006;
    private final int                           requestDistrict    = 1007;
    private SelectItemViewNew                   nationView;
    private SelectItemViewNew                   areaView;
    private SelectItemViewNew                   dialCodeView;
    private SelectItemViewNew                   labelsView;
    private DistrictInfo                        districtInfo;
    private ItemInputViewNew                    toggleInputView;
    private MapGeoResultInfo                    geoResult;
    private AlertDialog                         pickerDialog;
    private RxPermissions                       permissions;
    /**
     * One-shot switch shared by the Address and Duration text listeners: code that fills text
     * itself sets it false so the next change event skips its side effects, and that listener then
     * sets it back to true.
     */
    private boolean                             textListenerEnabled  = true;
    private WorkOrderFaultAccessoryView         accessoryView;
    private ArrayList<AccessoryItemDetail>      selectedAccessories = new ArrayList<>();
    private List<ProjectCreateDocBean>          documents = new ArrayList<>();
    private ProjectSelectDocumentView           documentView;
    private ShowTextView                        showTextView;
    private String                              categoryId;
    private final int                           requestDocument   = 1031;
    //图片选择相关
    private List<String> selectedImages = new ArrayList<>();
    /**
     * True from launching the camera or album until the upload finishes, compression fails or a
     * picker returns a non-OK result; while true both buttons of the image pick dialog only show a
     * wait toast.
     */
    private boolean                             uploading         = false;
    /**
     * Per image field limit; remainingImageCount and the image icon listener subtract the field's
     * current image count from it.
     */
    private final int                           maxImageCount     = 8;
    /**
     * Local photo paths waiting for upload; the album branch and compressAndUpload add to it, and
     * uploadImageList's onFinished empties it so each batch is sent once.
     */
    private ArrayList<String>                   pendingImagePaths = new ArrayList<>();
    //拍照
    private String                              photoFileName;
    //前置任务
    private String                              beforeTaskIds;
    private String                              beforeTaskNames;
    /**
     * Parallel to beforeTaskNameList: index i of both lists describes the same task, and
     * refreshBeforeTaskText walks them in step.
     */
    private List<String>                        beforeTaskIdList = new ArrayList<>();
    private List<String>                        beforeTaskNameList = new ArrayList<>();
    private SelectItemViewNew                   beforeTaskView;
    //其他参与人
    private String                              otherStaffIds;
    private String                              otherStaffNames;
    /**
     * Parallel to otherStaffNameList in the same way; both are passed to the participant picker
     * and rejoined by refreshOtherStaffText.
     */
    private List<String>                        otherStaffIdList = new ArrayList<>();
    private List<String>                        otherStaffNameList = new ArrayList<>();
    private SelectItemViewNew                   otherStaffView;
    /**
     * Main staff chosen by the single-staff picker or rebuilt from stored data; it is passed to
     * that picker as its current choice and to the participant picker as mainStaff.
     */
    private ProjectTaskChooseStaffBean.ResultValueBean staffBean;
    private CreateProductMoreView               productView;
    private final int                           requestProducts= 4899;
    private ArrayList<ProductInfo>              selectedProducts = new ArrayList<>();
    private SelectItemViewNew                   latitudeView;
    private SelectItemViewNew                   longitudeView;
    //单选人员
    private SelectItemViewNew                   staffView;
    /**
     * Whole days from the Duration input (rounded up) or from the difference between plan dates; 0
     * and 1 both place the end date on the start day.
     */
    private int                                 durationDays = 0;
    private String                              planStartDate;
    private String                              planEndDate;
    /**
     * Raw Duration text; empty until a number is typed, and a newly picked start date only moves
     * the end date when this is not empty.
     */
    private String                              durationText;
    private MaintainEmployee                    maintainEmployee;
    private SelectItemViewNew                   maintainEmployeeView;
    private SelectItemViewNew                   customerView;
    //产品类型Id
    private String                              productCategoryId = "";
    /**
     * Current fault category, passed to FaultCategoryActivity so it can show the existing choice;
     * replaced by the 1017 result branch and rebuilt from stored data when editing.
     */
    private  KeyValueBean                       faultCategoryBean = new KeyValueBean();
    private SelectItemViewNew                   faultCategoryView;
    //工作流程id
    private String                              workProcessId = "";

    /**
     * Reads the customer extras and starts loadFields; the field views are built later inside the
     * fetch callback, so none exist yet when this returns.
     */
    @Override
    public void initData() {
        // Needed before any view is built, since the scan, file and image listeners all request
        // permissions through it.
        permissions = new RxPermissions(this);
        // Customer data passed in by the caller; its label IDs preset the label picker and
        // setLabels keeps them current.
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        // Customer ID from the intent; a CustomerID field with a stored key overwrites it in
        // configureSelectView, and createProductView's picker requires it.
        customerId = getIntent().getStringExtra("customerId");
        // loadFields builds its URL from workOrderId, which initView reads from the intent, so
        // that value must be set before this request is made.
        loadFields();
    }

    /**
     * Reads the edit flag, category and work order ID from the intent and wires the title bar's
     * close button.
     */
    @Override
    public void initView() {
        // 判断是否已经编辑
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        workOrderId = getIntent().getStringExtra("workOrderId");
        // Closing starts MainActivity; this activity is not finished here.
        titleLayout.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_fault;
    }

    /**
     * Dispatches every picker result by request code in one else-if chain; each branch writes the
     * returned data into its view and the shared state that mirrors it. Every branch but the last
     * needs RESULT_OK, so any cancelled or failed result falls through to the final branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 首先处理标签选择结果，标签请求码=1001
        if (requestCode == this.requestLabels/**1001*/ && resultCode == RESULT_OK && data != null) {
            // Each returned label becomes a key/value pair so setLabels can join names for display
            // and IDs for submission; the submit ID is forced to LabelIDs.
            ArrayList<CustomerLabel> checkDeviceCateList = data.getParcelableArrayListExtra("Data");
            labelsView.setSubmitID("LabelIDs");
            List<KeyValueBean> selectLabelsList = new ArrayList<>();
            for (CustomerLabel bean : checkDeviceCateList) {
                KeyValueBean dataBean = new KeyValueBean();
                dataBean.setKey(bean.getID());
                dataBean.setValue(bean.getName());
                selectLabelsList.add(dataBean);
            }
            //更新视图
            setLabels(selectLabelsList);
        }
        else if (requestCode == this.requestPlaceholder && resultCode == RESULT_OK && data != null) {
            ArrayList<CustomerLabel> checkDeviceCateList = data.getParcelableArrayListExtra("Data");
        } // 拍照结果处理，相机
        else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // Rebuilds the capture path from photoFileName, which launchCamera set before starting
            // the camera; the photo is compressed and rotated before it is uploaded.
            File captureFile = new File(Constants.picturesDirectory,photoFileName);
            hideLoadingDialog();
            compressAndUpload(captureFile);
        } // 多图选择结果
        else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                // 遍历图片
                for (int i = 0; i < images.size(); i++) {
                    // Each picked path is queued and the same path is handed to
                    // rotateImageIfNeeded; a failed rotation is only printed and the image is
                    // still uploaded.
                    pendingImagePaths.add(images.get(i).path);
                    try {
                        // 修正图片旋转角度
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // All picked images go up in one uploadImageList call, whose onFinished hides this
                // dialog and empties the queue.
                showLoadingDialog();
                uploadImageList(pendingImagePaths);
            }
        }
        //服务网点选择结果
        else if (requestCode == 1004 && resultCode == RESULT_OK) {
            // The chosen network's name goes to the display and its ID to the submit text; a null
            // extra clears serviceNetInfo but leaves the view's previous text.
            ServiceNetInfo newData = data.getParcelableExtra("Data");
            serviceNetInfo = newData;
            if (serviceNetInfo != null) {
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(serviceNetInfo.getName());
                    serviceNetView.setSubmitText(serviceNetInfo.getID());
                }
            }
        }
        //故障类型选择结果
        else if (requestCode == 1017 && resultCode == RESULT_OK && data != null) {
            // The chosen category is written to both the view and faultCategoryBean, marked
            // checked, so the next FaultCategoryActivity launch receives it.
            KeyValueBean dataBean = data.getParcelableExtra("Data");
            if (dataBean != null){
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText(dataBean.getValue());
                    faultCategoryView.setSubmitText(dataBean.getKey());
                }
                faultCategoryBean.setKey(dataBean.getKey());
                faultCategoryBean.setChecked(true);
                faultCategoryBean.setValue(dataBean.getValue());
            }
        }
        //文档编辑结果
        else if (requestCode == requestDocument && resultCode == RESULT_OK) {
            // The editor returns the document's position, and only that document's caption and
            // content are replaced; the whole list is then re-serialized as the submit text.
            String caption = data.getStringExtra("name");
            String content = data.getStringExtra("content");
            int pos = data.getIntExtra("pos", -1);
            documents.get(pos).setCaption(caption);
            documents.get(pos).setContent(content);
            documentView.setDocuments(documents);
            documentView.setSubmitText(new Gson().toJson(documents));
        }
        //工作人员选择结果
        else if (requestCode == requestStaffSingle && resultCode == RESULT_OK) {
            // Stores the chosen main staff member; the staff ID becomes the submit text and the
            // name the display text.
            ProjectTaskChooseStaffBean.ResultValueBean newData = (ProjectTaskChooseStaffBean.ResultValueBean) data.getSerializableExtra("Data");
            staffBean = newData;
            if (staffBean != null) {
                if (staffView != null) {
                    staffView.setSubmitText(staffBean.getStaffID());
                    staffView.setSelectedText(staffBean.getName());
                }
            }
        }
        //负责人选择结果
        else if (requestCode == requestMaintainEmployee && resultCode == RESULT_OK) {
            // Same pattern for the responsible person: ID as submit text, name as display text.
            MaintainEmployee newData = data.getParcelableExtra("Data");
            maintainEmployee = newData;
            if (maintainEmployee != null) {
                if (maintainEmployeeView != null) {
                    maintainEmployeeView.setSubmitText(maintainEmployee.getID());
                    maintainEmployeeView.setSelectedText(maintainEmployee.getName());
                }
            }

        } //前置任务选择结果 
        else if (requestCode == requestBeforeTask && resultCode == RESULT_OK) {
            // The picker returns parallel ID and name lists; an empty ID list clears both lists
            // and the view, otherwise both lists are replaced and refreshBeforeTaskText rebuilds
            // the display and submit strings.
            List<String> newData = (List<String>) data.getSerializableExtra("Data");
            List<String> newData2 = (List<String>) data.getSerializableExtra("nameData");
            if (newData.size() == 0) {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                beforeTaskIds = "";
                beforeTaskNames = "";
                beforeTaskView.setSubmitText(beforeTaskIds);
                beforeTaskView.setSelectedText(beforeTaskNames);
            } else {
                beforeTaskIdList.clear();
                beforeTaskNameList.clear();
                for (int i = 0; i < newData.size(); i++) {
                    beforeTaskIdList.add(newData.get(i));
                    beforeTaskNameList.add(newData2.get(i));
                }
                refreshBeforeTaskText();
            }
        }
        //其他参与人选择结果
        else if (requestCode == requestOtherStaff && resultCode == RESULT_OK) {
            // Same replace-or-clear handling for the other participants, rebuilt by
            // refreshOtherStaffText.
            List<String> newData = (List<String>) data.getSerializableExtra("Data");
            List<String> newData2 = (List<String>) data.getSerializableExtra("nameData");
            if (newData.size() == 0) {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                otherStaffIds = "";
                otherStaffNames = "";
                otherStaffView.setSubmitText(otherStaffIds);
                otherStaffView.setSelectedText(otherStaffNames);
            } else {
                otherStaffIdList.clear();
                otherStaffNameList.clear();
                for (int i = 0; i < newData.size(); i++) {
                    otherStaffIdList.add(newData.get(i));
                    otherStaffNameList.add(newData2.get(i));
                }
                refreshOtherStaffText();
            }
        } //国家选择结果
        else if (requestCode == this.requestNation && resultCode == RESULT_OK) {
            // A new country replaces dialCode first, then clears typed addresses and refreshes the
            // area hint, which for a non-default code also empties the area; the nation and dial
            // code views are updated next, and updateDialPrefix finally re-labels the phone inputs
            // with the new code.
            NationInfo.NationNameInfo newData = data.getParcelableExtra("Data");
            if (newData != null) {
                dialCode = newData.getDial();
                clearAddressInputs();
                updateAreaHint();
                if (nationView != null) {
                    nationView.setSelectedText(newData.getCn() + "(" + newData.getName() + ")");
                    nationView.setSubmitText(newData.getCn());
                }
                if (dialCodeView != null) {
                    dialCodeView.setSubmitText(newData.getDial());
                    dialCodeView.setSelectedText("+" + newData.getDial());
                }
                updateDialPrefix();
            }
        } //地址选择结果
        else if (requestCode == this.requestAddress && resultCode == RESULT_OK) {
            // Fills coordinates, area and Address text from the map result; fillDistrictFromGeo
            // copies province, city, district and description into districtInfo so the district
            // picker next opens on this place.
            MapGeoResultInfo newData = data.getParcelableExtra("Data");
            geoResult = newData;
            fillDistrictFromGeo(newData);
            if (newData != null) {
                // Set false so the Address text listener skips blanking the coordinates just
                // written; that listener sets it back on its next change event.
                textListenerEnabled = false;
                if (newData.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("" + newData.getLocation().latitude);
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("" + newData.getLocation().longitude);
                    }
                }
                // The area is rewritten only while the dial code is empty or the default; with any
                // other code it keeps what updateAreaHint left.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    Object object = newData.getAddressDetail();
                    // countryCode 0 yields an area joined by hyphens, e.g. province A, city B and
                    // district C give "A-B-C"; any other code, or no address detail, empties the
                    // area.
                    if (object != null && ((MapGeoResultInfo.AddressComponent) object).countryCode == 0) {
                        StringBuilder adData = new StringBuilder().append(((MapGeoResultInfo.AddressComponent) object).province).append("-").append(((MapGeoResultInfo.AddressComponent) object).city).append("-").append(((MapGeoResultInfo.AddressComponent) object).district);
                        if (areaView != null) {
                            areaView.setSelectedText(adData.toString());
                            areaView.setSubmitText(adData.toString());
                        }
                    } else {
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }
                }
                // For countryCode 0 the Address input gets the map description alone; otherwise
                // province, city and district are prefixed with spaces, or the description stands
                // alone when no detail is present.
                for (ItemInputViewNew itemView : inputViews) {
                    if ("Address".equals(itemView.getSubmitID())) {
                        Object object = newData.getAddressDetail();
                        if (object != null && ((MapGeoResultInfo.AddressComponent) object).countryCode == 0) {
                            itemView.setInputText(newData.getSematicDescription());
                        } else {
                            if (object != null) {
                                itemView.setInputText(((MapGeoResultInfo.AddressComponent) object).province + " " + ((MapGeoResultInfo.AddressComponent) object).city + " " + ((MapGeoResultInfo.AddressComponent) object).district + " " + newData.getSematicDescription());
                            } else {
                                itemView.setInputText(newData.getSematicDescription());
                            }
                        }
                    }
                }
            }
        } //所在地选择结果
        else if (requestCode == this.requestDistrict && resultCode == RESULT_OK) {
            // Picking from the district list replaces the area text and districtInfo, and blanks
            // the coordinates and geoResult's location because they no longer match the picked
            // district.
            String newData = data.getStringExtra("Data");
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (areaView != null) {
                areaView.setSubmitText(newData);
                areaView.setSelectedText(newData);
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
        } //扫码选择结果
        else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // Scanner result for the field remembered in currentFieldId; only a type 52 view with
            // that submit ID is updated, and the cursor is moved to the end of the new text.
            String newData = data.getStringExtra("result");
            if (!TextUtils.isEmpty(newData)) {
                fieldValues.remove(currentFieldId);
                fieldValues.put(currentFieldId, newData);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                        if (allViews.get(i).getFiledType() == 52) {
                            ItemInputViewNew itemView = (ItemInputViewNew) allViews.get(i);
                            if (itemView != null && itemView.getSubmitID().equals(currentFieldId)) {
                                itemView.setInputText(fieldValues.get(currentFieldId));
                                itemView.setSubmitText(fieldValues.get(currentFieldId));
                                itemView.setSelection(fieldValues.get(currentFieldId).length());
                            }
                        }
                    }
                }
            }
        } //文件选择结果
        else if (requestCode == 4659 && data != null && resultCode == RESULT_OK) {
            // Type 67 file result: the URI is resolved to a path, files over 8 MB (8,388,608
            // bytes) are refused with a toast, and the single path replaces selectedFilePaths so
            // uploadImages can name the upload from it.
            Uri uri = data.getData();
            String path = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            // 文件大小判断
            if (file.length() > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                selectedFilePaths = new ArrayList<>();
                // 将选中的文件添加到选中文件路径列表中
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    // 上传文件
                    uploadImages(selectedFilePaths);
                }
            }
        }  //文件选择结果
        else if (requestCode == 4145 && data != null && resultCode == RESULT_OK) {
            // Type 51 file result with the same path and size rules, but the file goes to
            // uploadFiles, which stores CeShiBean entries instead of strings.
            Uri uri = data.getData();
            String path = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (file.length() > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                selectedFilePaths = new ArrayList<>();
                // 将选中的文件添加到选中文件路径列表中
                selectedFilePaths.add(path);
                // 检查选中文件路径列表是否为空
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    // 上传文件
                    uploadFiles(selectedFilePaths);
                }
            }
        } //产品选择结果跟明细
        else if (requestCode == requestProducts && data != null && resultCode == RESULT_OK) {
            // An empty or missing list is ignored, so the previous product selection stays;
            // otherwise the list is replaced and re-serialized as the submit text.
            ArrayList<ProductInfo> productBeans = data.getParcelableArrayListExtra("Data");
            if (productBeans != null && productBeans.size() > 0) {
                selectedProducts.clear();
                selectedProducts.addAll(productBeans);
                productView.setProducts(selectedProducts);
                productView.setSubmitText(new Gson().toJson(selectedProducts));
            }
        } //配件选择结果
        else if (requestCode == requestAccessory && data != null && resultCode == RESULT_OK) {
            // The returned list replaces the selection, and any accessory with count 0 is raised
            // to 1 before being shown and serialized, e.g. counts 0 and 3 become 1 and 3.
            ArrayList<AccessoryItemDetail> newData = data.getParcelableArrayListExtra("Data");
            if (newData != null && newData.size() > 0) {
                selectedAccessories.clear();
                selectedAccessories = newData;
                for (int i = 0; i < selectedAccessories.size(); i++) {
                    if (selectedAccessories.get(i).getCount() == 0) {
                        selectedAccessories.get(i).setCount(1);
                    }
                }
                accessoryView.setAccessoryItems(selectedAccessories);
                accessoryView.setSubmitText(new Gson().toJson(selectedAccessories));
            }
        } else if (resultCode != RESULT_OK) {
            // Reached for any non-OK result, because every branch above requires RESULT_OK; it
            // frees the image pickers after a cancelled camera or album.
            uploading = false;
        }
    }

    /**
     * Closes any open choice dialog, image pick dialog and city popup so none outlives the
     * activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        dismissPopup();
    }

    /**
     * 提交按钮点击
     */
    @OnClick({R.id.btn_createCustomerSubmit})
    public void onViewClicked(View view) {
        // 检查被点击的视图是否是提交按钮
        if (view.getId() == R.id.btn_createCustomerSubmit) {
            // A null from buildFieldInfo means a field failed validation and its toast was already
            // shown, so nothing is sent.
            CustomerFieldInfo fieldInfo = buildFieldInfo();
            if (fieldInfo == null) {
                return;
            }
            submitForm(fieldInfo);
        }
    }

    /**
     * 创建选择视图
     */

    private SelectItemViewNew createSelectView(int headcount) {
        // Builds a picker for field types 5, 6, 7, 9, 10 and 62; its click opens the dialog for
        // that type, and the view joins selectViews and allViews even when hidden, so hidden
        // fields are still validated and submitted.
        SelectItemViewNew selectView = new SelectItemViewNew(this);
        // 配置选择视图
        configureSelect(headcount, selectView);
        int fieldType = fields.get(headcount).getFiledType();
        if (fieldType == 16) {
            // 国家代码有效且不是中国时更换提示
            if (!TextUtils.isEmpty(dialCode)) {
                if (!defaultDialCode.equals(dialCode)) {
                    selectView.setSelectedHintText(getString(R.string.hint_select_date));
                }
            }
        }
        // 设置选择视图的点击事件监听器
        selectView.setOnItemClickListener((selectTextView, pos) -> {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden first so it does not cover the dialog or date picker opened
            // next; with no focused view there is nothing to hide.
            if (getCurrentFocus() != null) {
                IBinder wtoken = getCurrentFocus().getWindowToken();
                if (wtoken != null) {
                    imm.hideSoftInputFromWindow(wtoken,InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // 根据字段类型显示相应的选择弹窗
            int showFieldType = fields.get(headcount).getFiledType();
            // The type is read again at click time: 5, 6 and 9 open the single-choice list, 7 the
            // date picker, 10 the multi-choice list, and 62 the multi-choice list only on new
            // forms, so it cannot be changed while editing.
            switch (showFieldType) {
                case 5:
                case 6:
                    showSingleChoiceDialog(headcount, selectView);
                    break;
                case 7:
                    showDatePicker(selectView);
                    break;
                case 9:
                    showSingleChoiceDialog(headcount, selectView);
                    break;
                case 10:
                    showMultiChoiceDialog(headcount, selectView);
                    break;
                case 62:
                    if (!isEdited) {
                        showMultiChoiceDialog(headcount, selectView);
                    }
                    break;
                default:
                    break;
            }
        });
        
        // 如果字段需要显示，则将选择视图添加到表单布局中
        if (fields.get(headcount).isIsShow()) {
            llCustomerForm.addView(selectView);
        }
        // 将选择视图添加到选择视图列表和答案视图列表中
        selectViews.add(selectView);
        // Both lists receive the view whatever its visibility, so the submission covers every
        // field the server sent.
        allViews.add(selectView);
        return selectView;
    }

    /**
     * Service network picker (type 29). When editing, serviceNetInfo is rebuilt from the stored
     * key/value JSON so the picker receives the current network as its preset choice.
     */
    private void createServiceNetView(int position) {
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(WorkOrderFaultActivity.this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, requestServiceNet);
        });
        configureSelectView(position, false, serviceNetView);
        if (isEdited) {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                serviceNetInfo.setID(bean.getKey());
                serviceNetInfo.setName(bean.getValue());
            }
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * Document list (type 54) seeded from the list value JSON, which also stays the submit text
     * until a document is edited. Tapping a document opens ProjectCreateEditDocActivity with that
     * document and its position, and the result branch writes caption and content back at that
     * position.
     */
    private void createDocumentView(int position) {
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
                Intent intent = new Intent(mContext, ProjectCreateEditDocActivity.class);
                intent.putExtra("bean", (Serializable) documents.get(pos));
                intent.putExtra("pos", pos);
                startActivityForResult(intent, requestDocument);
            }
        });
        // The raw list value becomes the submit text before parsing, so an unedited field submits
        // exactly what the server sent.
        String value = fields.get(position).getListValue();
        documentView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            Type type = new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType();
            List<ProjectCreateDocBean> docList = new Gson().fromJson(value, type);
            if (docList != null) {
                // The activity-wide documents list is cleared before filling so it mirrors this
                // field; the result branch indexes into it by position.
                documents.clear();
                documents.addAll(docList);
                documentView.setDocuments(documents);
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
        selectViews.add(documentView);
        allViews.add(documentView);
    }

    /**
     * Read-only text (type 100); it goes into allViews but not selectViews, so it passes through
     * validateView and toFieldInfo like every other view.
     */
    private void createTextView(int position) {
        showTextView = new ShowTextView(this);
        String displayText = fields.get(position).getDisplayText();
        showTextView.setTextContent(displayText);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(showTextView);
        }
        allViews.add(showTextView);
    }

    /**
     * Area picker (type 16) whose tap depends on dialCode: empty shows a choose-country toast, the
     * default opens SelectCicyInfoDialogActivity preset with districtInfo, and any other code
     * shows a hint toast. When editing, the stored hyphen-joined area seeds districtInfo and
     * geoResult through fillGeoFromAddress.
     */
    private void createAreaView(int position) {
        areaView = new SelectItemViewNew(this);
        areaView.setOnItemClickListener((view, pos) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            } else if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, requestDistrict);
            } else {
                Toast.makeText(mContext, getString(R.string.hint_select_date), Toast.LENGTH_SHORT).show();
            }
        });
        configureSelectView(position, false, areaView);
        if (isEdited) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                fillGeoFromAddress(bean.getValue());
            }
        }
        // The hint reflects dialCode when this view is built; later country changes reach it
        // through updateAreaHint, which finds it by the submit ID Area.
        if (!defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.hint_select_date));
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(areaView);
        }
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    // 剩余可选图片数量
    private int remainingImageCount() {
        // Slots left in the image field last tapped, e.g. 8 minus 3 images gives 5; this is the
        // limit handed to the album picker.
        return maxImageCount - selectedImages.size();
    }

    // 显示日期选择器
    private void showDatePicker(SelectItemViewNew selectItemView) {
        // Date picker for type 7 fields; besides filling the tapped view, picks for PlanStartDate
        // and PlanEndDate keep the Duration input and the end date consistent with each other.
        DatePickerDialog datePicker = new DatePickerDialog(mContext);
        datePicker.setOnDateChangeListener(date -> {
            selectItemView.setSelectedText(dateFormat.format(date));
            selectItemView.setSubmitText(dateFormat.format(date));
            // A new start date recomputes Duration when an end date exists, then, if a duration
            // was typed, moves the end date to the start plus the duration minus one day.
            if ("PlanStartDate".equals(selectItemView.getSubmitID())) {
                planStartDate = dateFormat.format(date);
                // 开始和结束日期都有时重新计算工期
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                    for (ItemInputViewNew inputView : inputViews) {
                        if ("Duration".equals(inputView.getSubmitID())) {
                            // Both end days are counted: if getDaysBetween returns 3, Duration
                            // shows 4.
                            durationDays = DateUtils.getDaysBetween(planStartDate, planEndDate);
                            int days = durationDays + 1;
                            inputView.setSubmitText("" + days);
                            inputView.setInputText("" + days);
                        }
                    }
                }
                // 已填写工期时重新计算结束日期
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(durationText)) {
                    for (SelectItemViewNew endView : selectViews) {
                        if ("PlanEndDate".equals(endView.getSubmitID())) {
                            try {
                                // A duration of 0 or 1 places the end on the start day; 5 gives
                                // the start plus 4 days.
                                if (durationDays == 0) {
                                    planEndDate = DateUtils.addDays(planStartDate, 0);
                                } else {
                                    planEndDate = DateUtils.addDays(planStartDate, durationDays - 1);
                                }
                                endView.setSelectedText(planEndDate);
                                endView.setSubmitText(planEndDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // A new end date only recomputes Duration; the start date is left as it was.
            if ("PlanEndDate".equals(selectItemView.getSubmitID())) {
                planEndDate = dateFormat.format(date);
                if (!TextUtils.isEmpty(planStartDate) && !TextUtils.isEmpty(planEndDate)) {
                    for (ItemInputViewNew inputView : inputViews) {
                        if ("Duration".equals(inputView.getSubmitID())) {
                            durationDays = DateUtils.getDaysBetween(planStartDate, planEndDate);
                            int days = durationDays + 1;
                            inputView.setSubmitText("" + days);
                            inputView.setInputText("" + days);
                        }
                    }
                }
            }
        });
        datePicker.setDisplayText(true, getString(R.string.clear));
        // Presets the picker from the view's text; empty or non-date text fails to parse, is
        // printed, and setDate is skipped.
        try {
            datePicker.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show();
    }

    /**
     * 客户标签选择视图
     * @param fieldId 字段位置
     */
    private void createLabelsView(int fieldId) {
        // Customer label picker (type 31); the current label IDs travel to
        // ChooseCustomerFlagActivity through customerMessage, and the list value JSON of key/value
        // pairs seeds the view through setLabels.
        labelsView = new SelectItemViewNew(this);
        // 设置点击事件监听器
        labelsView.setOnItemClickListener((selectTextView, pos) -> {
            Intent intent = new Intent(WorkOrderFaultActivity.this, ChooseCustomerFlagActivity.class);
            // 如果客户信息不为空，则将客户标签信息传递给 Intent
            if (customerMessage != null) {
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            }
             // 启动 Activity，并等待结果
            startActivityForResult(intent, 1001);
        });

        // 配置视图
        configureSelectView(fieldId, false, labelsView);

        // 获取字段值
        String value = fields.get(fieldId).getListValue();
        // 解析 JSON 数据
        Type type = new TypeToken<ArrayList<KeyValueBean>>() {}.getType();
        // A null or empty list leaves the display empty, and setLabels writes the joined keys,
        // null in that case, into customerMessage.
        List<KeyValueBean> list = new Gson().fromJson(value, type);
        setLabels(list);
           // 如果字段需要显示，则将视图添加到表单布局中
        if (fields.get(fieldId).isIsShow()) {
            llCustomerForm.addView(labelsView);
        }
        selectViews.add(labelsView);
        allViews.add(labelsView);
    }

    /**
     * Posts the serialized form to the edit URL when isEdited, else the create URL. On success it
     * toasts, finishes and posts BACK_ACTIVITY on EventBus; on a failed result the server's
     * message is shown and the screen stays open so the user can try again.
     */
    private void submitForm(CustomerFieldInfo serviceTypeInfoImpl) {
        showLoadingDialog();
        // Re-enabled, and the loading dialog hidden, in onFinished.
        btn_createCustomerSubmit.setClickable(false);
        String url = isEdited ? ConstantValue.editFaultAnalysisUrl : ConstantValue.faultAnalysisUrl;
        String postJson = new Gson().toJson(serviceTypeInfoImpl);
        HttpRequestUtils.httpPostJson(url, postJson, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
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
                // Success is decided by the parsed BaseResponse; its error message is shown as it
                // comes from the server.
                BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                if (response.isSuccess()) {
                    if (isEdited) {
                        showToast(R.string.edit_fault_analysis_successful);
                    } else {
                        showToast(R.string.CreateSuccessful);
                    }

                    finish();
                    EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                } else {
                    showToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Single staff picker (type 57). The picker receives the current main staff and the other
     * participants' IDs; when editing, staffBean is rebuilt from the stored key/value JSON before
     * the view is configured.
     */
    private void createStaffView(int position) {
        staffView = new SelectItemViewNew(this);
        staffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(WorkOrderFaultActivity.this, ProjectTaskCreateChooseStaffSingleActivity.class);
            intent.putExtra(ProjectTaskCreateChooseStaffSingleActivity.choosedMaintainEmployeeIdFlagKey, staffBean);
            intent.putExtra("otherStaff", (Serializable) otherStaffIdList);
            startActivityForResult(intent, requestStaffSingle);
        });

        if (isEdited){
            String value = fields.get(position).getValue();
            Type type = new TypeToken<CustomerField.SelectValueBean>() {
            }.getType();
            CustomerField.SelectValueBean selectValuesBean = new Gson().fromJson(value, type);
            if (selectValuesBean != null){
                staffBean = new ProjectTaskChooseStaffBean.ResultValueBean();
                staffBean.setStaffID(selectValuesBean.getKey());
                staffBean.setName(selectValuesBean.getValue());
            }
        }
        configureSelectView(position, false, staffView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(staffView);
        }
        selectViews.add(staffView);
        allViews.add(staffView);
    }

    /**
     * Single-choice list built from the field's options. On opening, the option whose value equals
     * the view's text is marked checked and the rest unchecked; a tap records its index, and
     * confirm copies that option's value to the display and its key to the submit text.
     */
    private void showSingleChoiceDialog(int position, SelectItemViewNew selectView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectedOption = -1;
        List<KeyValueBean> options = fields.get(position).getOptions();
        // 根据当前选中的文字标记选项
        if (options.size() > 0) {
            for (KeyValueBean option : options) {
                if (option.getValue().equals(selectView.getSelectedText())) {
                    option.setChecked(true);
                    continue;
                }
                option.setChecked(false);
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_listview);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_customList);
        TextView tv_Title = dialog.getWindow().findViewById(R.id.tv_Title);
        TextView tv_enter = dialog.getWindow().findViewById(R.id.tv_enter);
        tv_Title.setText(fields.get(position).getName());
        listView.setAdapter(keyValueAdapter);

        dialog.getWindow().findViewById(R.id.ll_close).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOption = -1;
            }
        });

        tv_enter.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (selectedOption != -1) {
                String value = fields.get(position).getOptions().get(selectedOption).getValue();
                String key = fields.get(position).getOptions().get(selectedOption).getKey();
                selectView.setSelectedText(value);
                selectView.setSubmitText(key);
                selectedOption = -1;
            }
        });

        listView.setOnItemClickListener((parent, view, pos, id) -> {
            // initViewMap is called with the options before the tapped row is put into the
            // adapter's selected map; other options keep their checked flags until the next
            // opening, which resets every flag from the view's text.
            keyValueAdapter.initViewMap(fields.get(position).getOptions());
            fields.get(position).getOptions().get(pos).setChecked(true);
            keyValueAdapter.getSelectedMap().put(pos, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedOption = pos;
        });
    }

    /**
     * Multi-choice list over the field's options. Taps flip both the adapter's map and the
     * option's own checked flag, so choices live on the options and survive closing; confirm
     * collects checked options in list order and joins values and keys with commas, e.g. A (k1)
     * and C (k3) give "A,C" and "k1,k3".
     */
    private void showMultiChoiceDialog(int position, SelectItemViewNew selectView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = fields.get(position).getOptions();
        multipleAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_listview);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_customList);
        TextView tv_Title = dialog.getWindow().findViewById(R.id.tv_Title);
        TextView tv_enter = dialog.getWindow().findViewById(R.id.tv_enter);
        tv_Title.setText(fields.get(position).getName());
        listView.setAdapter(multipleAdapter);

        // Closing only dismisses; the view keeps its old text even though flags toggled in this
        // dialog remain on the options.
        dialog.getWindow().findViewById(R.id.ll_close).setOnClickListener(v -> {
            dismissDialogs();
        });

        tv_enter.setOnClickListener(v -> {
            StringBuilder selectCustomerTypeName = new StringBuilder();
            StringBuilder selectCustomerTypeID = new StringBuilder();
            List<KeyValueBean> resultList = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isChecked()) {
                    resultList.add(options.get(i));
                }
            }
            for (int i = 0; i < resultList.size(); i++) {
                selectCustomerTypeName.append(resultList.get(i).getValue());
                selectCustomerTypeID.append(resultList.get(i).getKey());
                if (i < resultList.size() - 1) {
                    selectCustomerTypeName.append(",");
                    selectCustomerTypeID.append(",");
                }
            }
            selectView.setSelectedText(selectCustomerTypeName.toString());
            selectView.setSubmitText(selectCustomerTypeID.toString());
            dismissDialogs();
        });

        
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            // The Boolean is unboxed here, so the adapter's map needs an entry for every row
            // before any row is tapped.
            boolean orNot = multipleAdapter.getSelectedMap().get(pos);
            multipleAdapter.getSelectedMap().put(pos, !orNot);
            options.get(pos).setChecked(!orNot);
            multipleAdapter.notifyDataSetChanged();
        });
    }
    /**
     * Uploads the type 67 picker's file, tied to the work order when editing. On success, each
     * accepted server path is paired with the local file name from selectedFilePaths as
     * "name|path", appended to the field's list in stringFileMap, and the matching type 67 view is
     * refreshed and re-serialized.
     */
    private void uploadImages(ArrayList<String> strings) {
        showLoadingDialog();
        Toast.makeText(this, R.string.image_uploadinginfo, Toast.LENGTH_SHORT).show();
        FileUploadUtils avatarUploader = new FileUploadUtils();
        // 上传参数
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
        // fileType 0 here and in uploadFiles; uploadImageList sends 1 for photos.
        params.put("fileType", 0);
        params.put("type", 130);
        avatarUploader.upload(strings, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (throwable != null) {
                    showToast(getString(R.string.upload_failed));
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
                        JSONObject mJsonObject = new JSONObject(result);
                        int code = mJsonObject.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean bean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();

                            // Results are taken in order until the first one with a non-zero
                            // result, whose message is shown and ends the loop; successes before
                            // it are kept.
                            for (int i = 0; i < bean.getResultValue().size(); i++) {
                                if (bean.getResultValue().get(i).getResult() == 0) {
                                    filePaths.add(bean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(bean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    String message = bean.getResultValue().get(i).getMessage();
                                    showToast(message);
                                    break;
                                }
                            }
                            //处理多个文件路径
                            for (int i = 0; i < filePaths.size(); i++) {
                                StringBuffer sb = new StringBuffer();
                                // Pairs the i-th server path with the i-th local path, e.g. a
                                // local file named a.pdf and server path P give "a.pdf|P".
                                sb.append(FileUtils.getFileName(selectedFilePaths.get(i))).append("|").append(filePaths.get(i));
                                stringFileMap.get(currentFieldId).add(sb.toString());
                            }
                            //处理文件容器刷新
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                                    if (allViews.get(i).getFiledType() == 67) {
                                        SelectFileViewNewStr selectFileViewNewStr = (SelectFileViewNewStr) allViews.get(i);
                                        {
                                            if (selectFileViewNewStr != null && selectFileViewNewStr.getSubmitID().equals(currentFieldId)) {
                                                selectFileViewNewStr.updateImages(stringFileMap.get(currentFieldId));
                                                selectFileViewNewStr.setSubmitText(new Gson().toJson(stringFileMap.get(currentFieldId)));
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(mJsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failed));
                    }
                    // The path list is cleared after every non-null response, whatever its code,
                    // ready for the next pick.
                    selectedFilePaths.clear();
                }
            }
        });
    }

    /**
     * Same upload for the type 51 picker, but each accepted result becomes a CeShiBean holding the
     * local file name and the returned URL in beanFileMap, and only a type 51 view with
     * currentFieldId is refreshed.
     */
    private void uploadFiles(ArrayList<String> strings) {
        showLoadingDialog();
        Toast.makeText(this, R.string.image_uploadinginfo, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploader = new FileUploadUtils();
        // 上传参数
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
        params.put("fileType", 0);
        params.put("type", 130);
        fileUploader.upload(strings, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (throwable != null) {
                    showToast(getString(R.string.upload_failed));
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
                        JSONObject mJsonObject = new JSONObject(result);
                        int code = mJsonObject.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean bean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();

                            for (int i = 0; i < bean.getResultValue().size(); i++) {
                                if (bean.getResultValue().get(i).getResult() == 0) {
                                    filePaths.add(bean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(bean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    String message = bean.getResultValue().get(i).getMessage();
                                    showToast(message);
                                    break;
                                }
                            }
                            //处理多个文件路径
                            for (int i = 0; i < filePaths.size(); i++) {
                                CeShiBean fileBean = new CeShiBean();
                                fileBean.setName(FileUtils.getFileName(selectedFilePaths.get(i)));
                                fileBean.setUrl(filePaths.get(i));
                                beanFileMap.get(currentFieldId).add(fileBean);
                            }
                            //处理文件容器刷新
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                                    if (allViews.get(i).getFiledType() == 51) {
                                        SelectFileView selectFileView = (SelectFileView) allViews.get(i);
                                        if (selectFileView != null && selectFileView.getSubmitID().equals(currentFieldId)) {
                                            selectFileView.updateImages(beanFileMap.get(currentFieldId));
                                            selectFileView.setSubmitText(new Gson().toJson(beanFileMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(mJsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failed));
                    }
                    selectedFilePaths.clear();
                }
            }
        });
    }

    /**
     * Runs the rotation fix on a compressed photo; an IOException is printed and the file is
     * uploaded as it is.
     */
    private void fixImageRotation(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Joins label values with "、" and drops the trailing separator, e.g. A and B give "A、B"; null
     * or empty input returns null. Each value is also logged.
     */
    private String joinValues(List<KeyValueBean> list) {
        String tempLabel = null;
        if (list != null && list.size() != 0) {
            StringBuilder labelBuilder = new StringBuilder();
            for (KeyValueBean bean : list) {
                labelBuilder.append(bean.getValue());
                LogUtils.log("gton", "labelBuilder:" + bean.getValue());
                labelBuilder.append("、");
            }
            LogUtils.log("gton", "labelBuilder-:" + labelBuilder.toString());
            tempLabel = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return tempLabel;
    }

    /**
     * Same join for label IDs, giving the LabelIDs submit text and the IDs stored in
     * customerMessage.
     */
    private String joinKeys(List<KeyValueBean> list) {
        String tempLabel = null;
        if (list != null && list.size() != 0) {
            StringBuilder labelBuilder = new StringBuilder();
            for (KeyValueBean bean : list) {
                labelBuilder.append(bean.getKey());
                labelBuilder.append("、");
            }
            tempLabel = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return tempLabel;
    }

    /**
     * Shows joined names and submits joined IDs; an empty list only blanks the display and leaves
     * the previous submit text. customerMessage is created if missing and in both cases receives
     * the joined IDs, so the label picker's next launch sees the current choice.
     */
    private void setLabels(List<KeyValueBean> list) {
        if (list != null && list.size() != 0) {
            String labelNames = joinValues(list);
            labelsView.setSelectedText(labelNames);
            labelsView.setSubmitText(joinKeys(list));
        } else {
            labelsView.setSelectedText("");
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinKeys(list));
        } else {
            customerMessage.setLabelIDs(joinKeys(list));
        }
    }

    /**
     * 文本框绑定字段
     * 
     * @param field
     * @param inputView
     */
    private void configureInput(int field, ItemInputViewNew inputView) {
        // Binds the type 26 toggle input to its field: plain text type, required or optional hint,
        // and the stored value when editing. Unlike configureInputView it sets no length cap and
        // attaches no length listener.
        inputView.setInput(true);

        inputView.setFiledType(fields.get(field).getFiledType());

        inputView.setItemTitleText(fields.get(field).getName());
        if (isEdited) {
            String value = fields.get(field).getValue();
            Type type = new TypeToken<CustomerField.SelectValueBean>() {
            }.getType();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, type);
            if (bean != null) {
                inputView.setInputText(bean.getValue());
            }
        }
        inputView.setSubmitID(fields.get(field).getID());
        inputView.setRequired(fields.get(field).isIsRequired());
        inputView.setTitleName(fields.get(field).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(field).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.rule_required, fields.get(field).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.rule_no_required, fields.get(field).getName()));
        }
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setShowBottomLine(true);
        inputView.setViewID(field);
        inputView.setShowType(fields.get(field).getID());
    }

    /**
     * Text input for types 1, 2, 3, 4, 8, 34 and 35 with the given input type and multiline flag;
     * fields with ID Address, Telephone, FixedPhone or Duration get extra wiring, and the view
     * joins inputViews and allViews even when hidden.
     */
    private ItemInputViewNew createInputView(int position, int inputType, boolean multiline) {
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        configureInputView(position, inputType, multiline, inputView);
        String id = fields.get(position).getID();
        if ("Address".equals(id)) {
            inputView.setRightImageSrc(R.mipmap.icon_address_location);
            inputView.setShowRightView(true);
            // The right icon opens the map picker; its result fills this input through the address
            // branch of onActivityResult.
            inputView.setOnRightViewClickListener(() -> startActivityForResult(new Intent(mContext,
                    ChooseAddressActivity.class), requestAddress));
            // Typed edits leave the stored coordinates stale, so they are blanked and the typed
            // text becomes the geo description; a fill done by code after clearing
            // textListenerEnabled is skipped once and re-enables the flag.
            inputView.setOnTextChangeListener(text -> {
                // 手动修改地址时清空经纬度
                if (textListenerEnabled) {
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
                    textListenerEnabled = true;
                }
                // geoResult is created on demand so later address handling always has an object to
                // update.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });
            // When editing, the stored address seeds the geo description before any text event
            // arrives.
            if (isEdited) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String value = fields.get(position).getValue();
                CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                if (bean != null) {
                    geoResult.setSematicDescription(bean.getValue());
                }
            }
        } else if ("Telephone".equals(inputView.getSubmitID())) {
            // The prefix reflects dialCode when this view is built; updateDialPrefix refreshes it
            // after a country change.
            inputView.setDialText(dialCode + "  ");
        } else if ("FixedPhone".equals(inputView.getSubmitID())) {
            inputView.setDialText(dialCode + "  ");
        } else if ("Duration".equals(id)) {
            inputView.setOnTextChangeListener(text -> {
                // 根据工期重新计算结束日期
                if (textListenerEnabled) {
                    try {
                        // Duration is rounded up to whole days, e.g. 2.5 gives 3; non-numeric text
                        // resets it to 0 and empties durationText.
                        durationDays = (int) Math.ceil(Double.valueOf(text));
                        durationText = text;
                    } catch (Exception e) {
                        durationDays = 0;
                        durationText = "";
                    }
                    // The end date follows only when a start date is known, using the same rule as
                    // showDatePicker, so 3 days end two days after the start.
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
                    textListenerEnabled = true;
                }
            });
            if (isEdited) {
                String value = fields.get(position).getValue();
                CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            }
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(inputView);
        }
        inputViews.add(inputView);
        allViews.add(inputView);
        return inputView;
    }

    /**
     * Shared setup for createInputView: title, type, required or optional hint, and the stored
     * value when editing. New forms attach a FaultTextLengthListener for this position; editing
     * forms do not.
     */
    private void configureInputView(int position, int inputType, boolean multiline, ItemInputViewNew inputView) {
        inputView.setItemTitleText(fields.get(position).getName());
        inputView.setInput(true);
        inputView.setFiledType(fields.get(position).getFiledType());
        if (isEdited) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                inputView.getFiledType();
                inputView.setInputText(bean.getValue());
            }
        } else {
            inputView.setOnTextLengthChangeListener(new FaultTextLengthListener(this, position));
        }
        inputView.setSubmitID(fields.get(position).getID());
        inputView.setRequired(fields.get(position).isIsRequired());
        inputView.setTitleName(fields.get(position).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.rule_required, fields.get(position).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.rule_no_required, fields.get(position).getName()));
        }
        // 多行输入
        if (multiline) {
            // A multiline input is capped at 500 characters and gets the multi-line flag OR-ed in,
            // so the equality checks against 2 and 8194 below no longer match and the 500 cap
            // stands.
            inputView.setInputLength(500);
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // Single-line inputs created with type 2 are capped at 9 characters and with 8194 at 10;
        // other types keep the view's own limit.
        if (inputType == 2) {
            inputView.setInputLength(9);
        } else if (inputType == 8194) {
            inputView.setInputLength(10);
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(multiline);
        inputView.setShowBottomLine(true);
        inputView.setViewID(position);
        inputView.setShowType(fields.get(position).getID());
    }

    /**
     * Type 52 input filled by typing or by the QR scanner. A stored value is loaded whether or not
     * editing and kept in fieldValues; tapping the icon asks for camera and storage, and the
     * CAMERA grant records this field in currentFieldId before QrActivity starts with code 61682.
     */
    private void createScanInputView(int position, int inputType, boolean multiline) {
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        inputView.setItemTitleText(fields.get(position).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String value = fields.get(position).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                fieldValues.put(fields.get(position).getID(), selectValue.getValue());
                inputView.setInputText(fieldValues.get(fields.get(position).getID()));
            }
        }
        // 点击右侧图标扫码
        inputView.setOnRightViewClickListener(() -> {
            if (permissions != null) {
                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            // requestEach reports each permission separately: any denial shows the
                            // toast, and only the CAMERA grant starts the scanner, so it starts at
                            // most once per tap.
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.workorder_the_camera_permission_is_not_open), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                currentFieldId = fields.get(position).getID();
                                startActivityForResult(new Intent(this, QrActivity.class), 61682);
                            }
                        });
            }
        });
        // This hint is replaced a few lines below by the required or optional hint.
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(fields.get(position).getID());
        inputView.setRequired(fields.get(position).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            inputView.setInputHintText("请输入" + fields.get(position).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + fields.get(position).getName());
        }
        inputView.setInputType(multiline ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        inputView.setMultipleInput(multiline);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(fields.get(position).getFiledType());
        inputView.setViewID(position);
        inputView.setShowType(fields.get(position).getID());
        inputViews.add(inputView);
        allViews.add(inputView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(inputView);
        }
    }

    /**
     * Type 26 code input. New forms start locked with an auto-generate hint; each icon tap flips
     * requireCheckEnabled and the lock together and clears the text, so an unlocked field must be
     * filled and a locked one is sent empty. Editing forms get no icon.
     */
    private void createToggleInputView(int position) {
        toggleInputView = new ItemInputViewNew(mContext);
        configureInput(position, toggleInputView);
        if (!isEdited) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            toggleInputView.setInputHintText(getString(R.string.code_auto_generate));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            // 点击右侧图标切换是否可输入
            toggleInputView.setOnRightViewClickListener(() -> {
                // XOR flips the flag in step with the enabled state read next, e.g. false becomes
                // true on the first tap, which unlocks the input.
                requireCheckEnabled ^= true;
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
            // Editing flips the flag once from its starting false, turning the emptiness check on;
            // it is a flip, not an assignment.
            requireCheckEnabled ^= true;
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(toggleInputView);
        }
        inputViews.add(toggleInputView);
        allViews.add(toggleInputView);
    }


    /**
     * 文件
     */
    private void createFileView(int position) {
        // Type 51 file list backed by beanFileMap. The add icon asks for storage, records this
        // field in currentFieldId and opens the system chooser for any file while fewer than
        // maxFileCount are stored; the result comes back with code 4145 and goes to uploadFiles.
        SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int pos) {
                // 请求写外部存储权限
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (!permission.granted) {
                                // 权限获取失败，显示提示信息
                                Toast.makeText(mContext, getString(R.string.select_file_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // 权限获取成功，处理选择文件操作
                                currentFieldId = fields.get(position).getID();
                                int pickCount;
                                ArrayList<CeShiBean> currentSelectedFileDetails = beanFileMap.get(currentFieldId);
                                if (currentSelectedFileDetails == null) {
                                    // No list yet counts as zero files, so all 8 slots are free.
                                    pickCount = maxFileCount - 0;
                                } else {
                                    pickCount = maxFileCount - beanFileMap.get(currentFieldId).size();
                                }
                                // 如果可选文件数量大于0，启动文件选择界面
                                if (pickCount > 0) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");	// 选择文件类型为任意文件
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(intent, "选择文件"), requestFilePick);
                                } else {
                                    // 提示已达到最大上传数量限制
                                    showToast("已超出最多上传数量");
                                }
                            }
                        });
            }
        });
        // 设置文件列表变化监听器
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            // Deleting in the view hands back the new list, which replaces the stored list's
            // contents and the submit text.
            @Override
            public void onImageListChanged(List<CeShiBean> newImageList) {
                // 更新文件列表数据
                beanFileMap.get(fields.get(position).getID()).clear();
                beanFileMap.get(fields.get(position).getID()).addAll(newImageList);
                // 更新提交文本
                selectFileView.setSubmitText(new Gson().toJson(newImageList));
            }
        });
        // 设置项目文本
        selectFileView.setItemText(fields.get(position).getName());
        // 设置项目标题文本
        selectFileView.setItemTitleText(fields.get(position).getName());
        // 设置视图ID
        selectFileView.setViewID(position);
        // 获取字段值
        String value = fields.get(position).getValue();
        // The stored value is a wrapper whose value string is itself a JSON list of files; an
        // empty inner value starts an empty list serialized as [], which validateView treats as
        // nothing chosen.
        if (!TextUtils.isEmpty(value)) {
            // 解析JSON数据
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            {
                if (!TextUtils.isEmpty(selectValue.getValue())) {
                    // 解析文件列表数据
                    Type type = new TypeToken<List<CeShiBean>>() {}.getType();
                    ArrayList<CeShiBean> pstVOList = new Gson().fromJson(selectValue.getValue(), type);
                    if (pstVOList != null) {
                        // 更新文件列表数据
                        beanFileMap.put(fields.get(position).getID(), pstVOList);
                        selectFileView.updateImages(beanFileMap.get(fields.get(position).getID()));
                        selectFileView.setSubmitText(new Gson().toJson(beanFileMap.get(fields.get(position).getID())));
                    }
                } else {
                    // 初始化文件列表数据
                    beanFileMap.put(fields.get(position).getID(), new ArrayList<>());
                    selectFileView.setSubmitText(new Gson().toJson(beanFileMap.get(fields.get(position).getID())));

                }
            }

        } else {
            // 初始化文件列表数据
            beanFileMap.put(fields.get(position).getID(), new ArrayList<>());
        }
        selectFileView.setRequired(fields.get(position).isIsRequired());
        selectFileView.setSubmitID(fields.get(position).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(fields.get(position).getFiledType());
        allViews.add(selectFileView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    /**
     * Type 67 file list of "name|path" strings read directly from the list value JSON. Every
     * branch stores a list for the field and a submit text, [] when empty, so uploadImages can
     * append and validateView can spot an empty required field; picks return with code 4659.
     */
    private void createFileStrView(int position) {
        SelectFileViewNewStr selectFileView = new SelectFileViewNewStr(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int pos) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (!permission.granted) {
                                // 权限被拒绝
                                Toast.makeText(mContext, getString(R.string.select_file_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // 用户已授予权限
                                currentFieldId = fields.get(position).getID();
                                int pickCount;
                                ArrayList<String> currentSelectedFileDetails = stringFileMap.get(currentFieldId);
                                if (currentSelectedFileDetails == null) {
                                    // Same slot count as the type 51 field, e.g. 8 minus 5 stored
                                    // entries allows the chooser to open for 3 more.
                                    pickCount = maxFileCount - 0;
                                } else {
                                    pickCount = maxFileCount - stringFileMap.get(currentFieldId).size();
                                }
                                if (pickCount > 0) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                                } else {
                                    showToast("已超出最多上传数量");
                                }
                            }
                        });
            }
        });
        selectFileView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> newImageList) {
                stringFileMap.get(fields.get(position).getID()).clear();
                stringFileMap.get(fields.get(position).getID()).addAll(newImageList);
                selectFileView.setSubmitText(new Gson().toJson(newImageList));
            }
        });
        selectFileView.setItemText(fields.get(position).getName());
        selectFileView.setItemTitleText(fields.get(position).getName());
        selectFileView.setViewID(position);
        // 设置文件初始数据
        String value = fields.get(position).getListValue();
        if (!TextUtils.isEmpty(value)) {
                Type type = new TypeToken<List<String>>() {}.getType();
                ArrayList<String> pstVOList = new Gson().fromJson(value, type);
                if (pstVOList != null) {
                    // 更新文件列表数据
                    stringFileMap.put(fields.get(position).getID(), pstVOList);
                    selectFileView.updateImages(stringFileMap.get(fields.get(position).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(stringFileMap.get(fields.get(position).getID())));
                } else {
                    // 初始化文件列表数据
                    stringFileMap.put(fields.get(position).getID(), new ArrayList<>());
                    selectFileView.setSubmitText(new Gson().toJson(stringFileMap.get(fields.get(position).getID())));

                }
        } else {
                // 初始化文件列表数据
                stringFileMap.put(fields.get(position).getID(), new ArrayList<>());
                selectFileView.setSubmitText(new Gson().toJson(stringFileMap.get(fields.get(position).getID())));
        }
        selectFileView.setRequired(fields.get(position).isIsRequired());
        selectFileView.setSubmitID(fields.get(position).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(fields.get(position).getFiledType());
        allViews.add(selectFileView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    // 校验 View 的有效性
    private boolean validateView(BaseView baseView) {
        // Returns true when the view fails a rule, after showing one toast, and false when it
        // passes. Rules are tried in order: type 26, the USCI field, empty [] lists for required
        // types 51, 67 and 12, the FixedPhone field, then general required and email checks.
        if (baseView == null) {
            return false;
        }
        // 可切换输入的字段，启用时校验必填
        if (baseView.getFiledType() == 26) {
            // Type 26 is checked only while requireCheckEnabled is on, and then emptiness fails
            // whatever isRequired says.
            if (requireCheckEnabled) {
                if (TextUtils.isEmpty(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.rule_no_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else if ("USCI".equals(baseView.getSubmitID())) {
            // USCI fails when required and empty, or when filled but rejected by
            // CommonUtil.isIdCard; an optional empty value passes.
            if (TextUtils.isEmpty(baseView.getSubmitText()) && baseView.isRequired()) { 
                Toast.makeText(this, getString(R.string.rule_no_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else {
                if (!TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isIdCard(baseView.getSubmitText())) { 
                    Toast.makeText(this, getString(R.string.rule_type_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }else {
            // 如果是文件或照片类型的 View，进行必填项校验
            if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 51) {
                Toast.makeText(this, getString(R.string.no_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }

            // "[]" is the serialized empty list that file and image views carry as submit text, so
            // required list fields are compared with it rather than with an empty string.
            if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 67) {
                Toast.makeText(this, getString(R.string.no_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }

            if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.no_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }

            // 对固定电话号码进行特殊校验
            if ("FixedPhone".equals(baseView.getSubmitID())) {
                // FixedPhone: empty fails only when required; a filled number must match the
                // domestic pattern under the default dial code, or digits and dashes under any
                // other.
                if (TextUtils.isEmpty(baseView.getSubmitText()) && baseView.isRequired()) { 
                    Toast.makeText(this, getString(R.string.rule_no_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(baseView.getSubmitText()) && defaultDialCode.equals(dialCode) && !CommonUtil.isFixedPhone(baseView.getSubmitText())) { //校验国内固定电话号码
                    Toast.makeText(this, getString(R.string.rule_type_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(baseView.getSubmitText()) && !defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(baseView.getSubmitText())) { //校验国外固定电话号码
                    Toast.makeText(this, getString(R.string.rule_type_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                // 对其他类型的 View 进行必填项校验
                if (baseView.isRequired()) {
                    // Required fields: inputs must be non-empty and, for type 34, pass the mobile
                    // check under the default dial code or a plain numeric check otherwise;
                    // non-input views must be non-empty.
                    if (baseView.isInput()) {
                        if (TextUtils.isEmpty((baseView.getSubmitText()))) {
                            Toast.makeText(this, getString(R.string.rule_no_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (baseView.getFiledType() == 34 && !TextUtils.isEmpty(baseView.getSubmitText())) {
                            if (defaultDialCode.equals(dialCode) && !CommonUtil.isPhoneNumber(baseView.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.rule_type_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            } else if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumeric(baseView.getSubmitText())) { //验证 海外手机固话
                                Toast.makeText(this, getString(R.string.rule_type_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                    } else if (TextUtils.isEmpty(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.no_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    // Optional fields face only the email rule: input type 32 with filled text
                    // that is not an email fails, while empty text passes.
                    if (baseView.getInputType() == 32 && baseView != null && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.rule_type_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (baseView.getInputType() == 32 && baseView != null && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.rule_type_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 从地址中填充区域信息
     * @param address
     */
    private void fillGeoFromAddress(String address){
        // Parses a stored area such as "A-B-C" into districtInfo, and builds a geoResult from the
        // same parts only when none exists yet; an empty string changes nothing.
        if (!TextUtils.isEmpty(address)) {
            String[] parts = address.split("-");
            applyDistrictParts(parts);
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
    }

    /**
     * Writes as many of province, city and district as the parts provide, e.g. two parts set
     * province and city and leave district as it was.
     */
    private void applyDistrictParts(String[] parts) {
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
     * Copies province, city, district and the semantic description from a map result into
     * districtInfo, creating it if needed, so the next district picker opens on that place.
     */
    private void fillDistrictFromGeo(MapGeoResultInfo info) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(info.getAddressDetail().getProvince());
        districtInfo.setCity(info.getAddressDetail().getCity());
        districtInfo.setDistrict(info.getAddressDetail().getDistrict());
        districtInfo.setAddress(info.getSematicDescription());
    }

    /**
     * Country picker (type 25). New forms start with the fixed country name as both display and
     * submit text; edits take the stored value through configureSelectView, and picks arrive in
     * the nation branch of onActivityResult.
     */
    private void createNationView(int headcount) {
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, pos) -> {
            startActivityForResult(new Intent(mContext, ChooseNationsActivity.class), requestNation);
        });
        if (!isEdited){
            nationView.setSelectedText("中国");
            nationView.setSubmitText("中国");
        }
        configureSelectView(headcount, false, nationView);
        if (fields.get(headcount).isIsShow()) {
            llCustomerForm.addView(nationView);
        }
        selectViews.add(nationView);
        allViews.add(nationView);
    }

    /**
     * Empties every Address input after a country change, since an address typed for the old
     * country no longer fits.
     */
    private void clearAddressInputs(){
        for (ItemInputViewNew itemInput : inputViews){
            if ("Address".equals(itemInput.getSubmitID())){
                itemInput.setInputText("");
            }
        }
    }

    /**
     * Rewrites the dial prefix on the Telephone and FixedPhone inputs built so far; inputs created
     * after this call read dialCode themselves.
     */
    private void updateDialPrefix() {
        for (ItemInputViewNew itemInput : inputViews) {
            if ("Telephone".equals(itemInput.getSubmitID())) {
                setDialPrefix(itemInput);
                continue;
            }
            if ("FixedPhone".equals(itemInput.getSubmitID())) {
                setDialPrefix(itemInput);
            }
        }
    }

    /**
     * The prefix is the code followed by two spaces, e.g. "+86" gives "+86  ".
     */
    private void setDialPrefix(ItemInputViewNew itemInput) {
        itemInput.setDialText(dialCode + "  ");
    }


    /**
     * For the Area picker: an empty or default dialCode shows the address hint; any other code
     * swaps the hint and empties both texts, since the district list is offered only for the
     * default code.
     */
    private void updateAreaHint(){
        for (SelectItemViewNew selectView : selectViews){
            if ("Area".equals(selectView.getSubmitID())) {
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)){
                    selectView.setSelectedHintText(getString(R.string.myworkorder_address));
                }else {
                    selectView.setSelectedHintText(getString(R.string.hint_select_date));
                    selectView.setSelectedText("");
                    selectView.setSubmitText("");
                }
            }
        }
    }

    /**
     * Closes the city picker when it exists and is showing; called from onDestroy.
     */
    private void dismissPopup() {
        if (cityPicker != null && cityPicker.isShowing()) {
            cityPicker.dismiss();
        }
    }

    /**
     * Closes the choice dialog and the image pick dialog; only pickerDialog is also cleared, while
     * the choice dialog object stays until the next opening replaces it.
     */
    private void dismissDialogs() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }


    /**
     * Other participants picker (type 58). The picker gets the current ID and name lists plus the
     * main staff; when editing, the stored comma-joined IDs and names are split into those lists.
     */
    private void createOtherStaffView(int position) {
        otherStaffView = new SelectItemViewNew(this);
        otherStaffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseStaffActivity.class);
            intent.putExtra("checked_device_flag", (Serializable) otherStaffIdList);
            intent.putExtra("nameList", (Serializable) otherStaffNameList);
            intent.putExtra("mainStaff", staffBean);
            startActivityForResult(intent, requestOtherStaff);
        });
        configureSelectView(position, false, otherStaffView);
        if (isEdited){
            String value = fields.get(position).getValue();
            Type type = new TypeToken<CustomerField.SelectValueBean>() {
            }.getType();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, type);
            if (bean != null){
                otherStaffIds = bean.getKey();
                otherStaffNames = bean.getValue();
                splitOtherStaff();
            }
        }

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(otherStaffView);
        }
        selectViews.add(otherStaffView);
        allViews.add(otherStaffView);
    }

    /**
     * IDs are split on an ASCII comma and names on a full-width comma, the same separators
     * refreshOtherStaffText writes, so each ID lines up with its name. The lists are appended to,
     * not cleared, and this is called only while building the view.
     */
    private void splitOtherStaff(){
        if (!TextUtils.isEmpty(otherStaffIds)){
            String[] splits = otherStaffIds.split(",");
            for (int i = 0 ; i < splits.length; i++){
                otherStaffIdList.add(splits[i]);
            }
            String[] splitNames = otherStaffNames.split("，");
            for (int i = 0 ; i < splitNames.length; i++){
                otherStaffNameList.add(splitNames[i]);
            }
        }
    }

    /**
     * Before-task picker (type 60), same pattern as the participant picker: it gets the ID and
     * name lists, and editing splits the stored strings into them before the view is configured.
     */
    private void createBeforeTaskView(int position){
        beforeTaskView = new SelectItemViewNew(this);
        beforeTaskView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ProjectTaskCreateChooseBeforeTaskActivity.class);
            intent.putExtra("checked_device_flag", (Serializable) beforeTaskIdList);
            intent.putExtra("nameList", (Serializable) beforeTaskNameList);
            startActivityForResult(intent, requestBeforeTask);
        });
        if (isEdited){
            String value = fields.get(position).getValue();
            Type type = new TypeToken<CustomerField.SelectValueBean>() {
            }.getType();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, type);
            if (bean != null){
                beforeTaskIds = bean.getKey();
                beforeTaskNames = bean.getValue();
                splitBeforeTask();
            }
        }
        configureSelectView(position, false, beforeTaskView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(beforeTaskView);
        }
        selectViews.add(beforeTaskView);
        allViews.add(beforeTaskView);
    }
    /**
     * Joins the lists into display and submit strings, names with a full-width comma and IDs with
     * a comma, e.g. IDs a, b and names X, Y give "X，Y" and "a,b"; the name list needs at least as
     * many entries as the ID list.
     */
    private void refreshBeforeTaskText(){
        StringBuilder sb = new StringBuilder();
        StringBuilder sbId = new StringBuilder();
        for (int i = 0; i < beforeTaskIdList.size(); i++) {
            sb.append(beforeTaskNameList.get(i));
            sbId.append(beforeTaskIdList.get(i));
            if (i < beforeTaskIdList.size() - 1) {
                sb.append("，");
                sbId.append(",");
            }
        }
        beforeTaskView.setSelectedText(sb.toString());
        beforeTaskView.setSubmitText(sbId.toString());
    }

    /**
     * Same join for the other participants; splitOtherStaff reverses it.
     */
    private void refreshOtherStaffText(){
        StringBuilder sb = new StringBuilder();
        StringBuilder sbId = new StringBuilder();
        for (int i = 0; i < otherStaffIdList.size(); i++) {
            sb.append(otherStaffNameList.get(i));
            sbId.append(otherStaffIdList.get(i));
            if (i < otherStaffIdList.size() - 1) {
                sb.append("，");
                sbId.append(",");
            }
        }
        otherStaffView.setSelectedText(sb.toString());
        otherStaffView.setSubmitText(sbId.toString());
    }

    /**
     * Reverse of refreshBeforeTaskText, appending to the lists; called only from
     * createBeforeTaskView when editing.
     */
    private void splitBeforeTask(){
        if (!TextUtils.isEmpty(beforeTaskIds)){
            String[] splits = beforeTaskIds.split(",");
            for (int i = 0 ; i < splits.length; i++){
                beforeTaskIdList.add(splits[i]);
            }
            String[] splitNames = beforeTaskNames.split("，");
            for (int i = 0 ; i < splitNames.length; i++){
                beforeTaskNameList.add(splitNames[i]);
            }
        }
    }



    /**
     * Dial code field (type 32). The stored value replaces dialCode even on new forms, then phone
     * prefixes and the area hint are refreshed; those refreshes reach only views built earlier in
     * the field list, while later views read dialCode when built. New forms show +86 with an empty
     * submit text.
     */
    private void createDialCodeView(int position) {
        dialCodeView = new SelectItemViewNew(this) ;
        String value = fields.get(position).getValue();
        Type type = new TypeToken<CustomerField.SelectValueBean>() {
        }.getType();
        CustomerField.SelectValueBean bean = new Gson().fromJson(value, type);
        if(bean!=null){
            dialCode = bean.getValue();
        }
        configureSelectView(position, false, dialCodeView);
        if (!isEdited){
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText("+86");
        }
        updateDialPrefix();
        updateAreaHint();
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectViews.add(dialCodeView);
        allViews.add(dialCodeView);
    }

    /**
     * 选择视图绑定字段（可指定是否可输入）
     */
    private void configureSelectView(int position, boolean input, SelectItemViewNew selectView) {
        // Common binding for pickers: edits copy the stored value and key into display and submit
        // text, new forms show a required or optional hint. A field with ID CustomerID sets
        // customerId in both modes when it has a stored key; on new forms that key becomes the
        // submit text with no display text.
        if (isEdited) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                selectView.setSelectedText(bean.getValue());
                selectView.setSubmitText(bean.getKey());
                if ("CustomerID".equals(fields.get(position).getID())) {
                    customerId = bean.getKey();
                }
            }
        } else {
            if (fields.get(position).isIsRequired()) {
                selectView.setSelectedHintText(getString(R.string.please_select_required, fields.get(position).getName()));
            } else {
                selectView.setSelectedHintText(getString(R.string.no_select_item, fields.get(position).getName()));
            }
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null && "CustomerID".equals(fields.get(position).getID())) {
                customerId = bean.getKey();
                selectView.setSubmitText(bean.getKey());
            }
        }
        selectView.setFiledType(fields.get(position).getFiledType());
        selectView.setInput(input);
        selectView.setItemText(fields.get(position).getName());
        selectView.setViewID(position);
        selectView.setTitleName(fields.get(position).getName());
        selectView.setRequired(fields.get(position).isIsRequired());
        selectView.setSubmitID(fields.get(position).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * 选项/日期类选择视图绑定字段
     */
    private void configureSelect(int position, SelectItemViewNew selectView) {
        // Binding used by createSelectView. When editing it also captures planStartDate and
        // planEndDate from the stored submit text, so the Duration and end-date math works before
        // any date is picked.
        selectView.setItemText(fields.get(position).getName());
        selectView.setInput(false);
        selectView.setViewID(position);
        selectView.setFiledType(fields.get(position).getFiledType());
        if (isEdited) {
            String value = fields.get(position).getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                selectView.setSubmitText(bean.getKey());
                selectView.setSelectedText(bean.getValue());
            }
            if ("PlanStartDate".equals(fields.get(position).getID())) {
                planStartDate = selectView.getSubmitText();
            }
            if ("PlanEndDate".equals(fields.get(position).getID())) {
                planEndDate = selectView.getSubmitText();
            }
        }
        if (fields.get(position).isIsRequired()) {
            selectView.setSelectedHintText(getString(R.string.please_select_required, fields.get(position).getName()));
        } else {
            selectView.setSelectedHintText(getString(R.string.no_select_item, fields.get(position).getName()));
        }
        selectView.setTitleName(fields.get(position).getName());
        selectView.setRequired(fields.get(position).isIsRequired());
        selectView.setSubmitID(fields.get(position).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * 加载故障分析字段并创建表单视图
     */
    private void loadFields() {
        // Fetches this work order's fault analysis fields, scoped by the IDs in preferences. On
        // result code 0 the list replaces fields and createFormViews builds the form;
        // productCategoryId and workProcessId are stored afterwards and read later at tap and
        // submit time. Other codes show ErrorMsg, and a null field list leaves the form empty.
        String pathUrl = ConstantValue.getFaultAnalysisFieldsUrl + workOrderId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(pathUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseFieldsResultValueBean basePropertiesValueBean = new Gson().fromJson(result, BaseFieldsResultValueBean.class);
                if (basePropertiesValueBean.getResultCode() == 0) {
                    List<CustomerField> fieldsList = basePropertiesValueBean.getResultValue().getFields();
                    if (fieldsList != null) {
                        fields.clear();
                        fields.addAll(fieldsList);
                        createFormViews();
                        productCategoryId = basePropertiesValueBean.getResultValue().getProductCategoryID();
                        workProcessId = basePropertiesValueBean.getResultValue().getWorkProcessID();
                    }
                } else {
                    showToast(basePropertiesValueBean.getErrorMsg());
                }

            }
        });
    }

    /**
     * 构建提交的字段信息
     * 
     * @return 校验不通过时返回 null
     */
    private CustomerFieldInfo buildFieldInfo() {
        // Fills the request with scope IDs, the work order and the workProcessId from loadFields,
        // then walks allViews in field order; the first view failing validateView aborts with
        // null, so at most one toast appears and nothing partial is sent.
        CustomerFieldInfo fieldInfo = new CustomerFieldInfo();
        fieldInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        fieldInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        fieldInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        fieldInfo.setUserID(getPreferences().getUserId());
        fieldInfo.setWorkOrderID(workOrderId);
        fieldInfo.setWorkProcessID(workProcessId);
        List<CustomerFieldInfo.FieldInfo> customFields = new ArrayList<>();
        for (BaseView baseView : allViews) {
            if (validateView(baseView)) return null;
            customFields.add(toFieldInfo(baseView));
        }
        fieldInfo.setCustomFields(customFields);

        return fieldInfo;
    }

    /**
     * Used by the camera choice of showImagePickDialog; RECORD_AUDIO is requested together with
     * camera and storage.
     */
    private void requestCameraPermission() {
        // requestEach emits one result per permission. The camera starts on the granted
        // CAMERA result, and any denied permission shows the toast.
        permissions.requestEach(Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.workorder_the_camera_permission_is_not_open), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            launchCamera();
                        }
                    }
                });
    }

    /**
     * Names the capture with the current time and asks a camera app to write it into
     * Constants.picturesDirectory through a content URI with write permission; the result arrives
     * as code 8192. Without mounted external storage it returns without launching, so uploading
     * stays false.
     */
    private void launchCamera() {
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Uri uri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, photoFileName));
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            // Marked busy only after the camera has been started; an exception before this leaves
            // the pickers usable.
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出图片选择对话框，通过相册或拍照获取图片
     */
    private void showImagePickDialog() {
        // Two-choice dialog for camera or album. Both choices close it and refuse while uploading
        // is set; the album needs storage access and opens AlbumSelectActivity limited to the
        // tapped field's free slots, returning with code 2000.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_imagepick, null); // 加载布局
        view.findViewById(R.id.tv_Take_a_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (uploading) {
                    Toast.makeText(mContext, "正在处理，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCameraPermission();
            }
        });
        view.findViewById(R.id.tv_select_from_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialogs();
                if (uploading) {
                    Toast.makeText(mContext, "正在处理，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.no_access_storage_permission), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                intent.putExtra("limit", remainingImageCount());
                                startActivityForResult(intent, 2000);
                                // Set after launching so neither picker opens again until the
                                // result handler or the upload releases it.
                                uploading = true;
                            }
                        });
            }
        });
        pickerDialog = new AlertDialog.Builder(mContext).create();
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setView(view);
        pickerDialog.show();
    }

    /**
     * Compresses a camera photo with Luban under a time-based name, fixes its rotation, queues it
     * and uploads the whole queue; a compression error releases uploading and shows a failure
     * toast.
     */
    private void compressAndUpload(File file) {
        Luban.get(this).load(file).putGear(3).setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        fixImageRotation(compressedFile);
                        pendingImagePaths.add(compressedFile.getAbsolutePath());
                        uploadImageList(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploading = false;
                        showToast(getString(R.string.upload_failed));
                    }

                    @Override
                    public void onStart() {
                    }
                }).launch();
    }

    /**
     * Uploads the queued photos with fileType 1 and hands a code 0 response to the image field
     * last tapped; onFinished hides the loading dialog, empties the queue and releases uploading.
     */
    private void uploadImageList(ArrayList<String> imagePaths) {
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils imageUploader = new FileUploadUtils();
        // 上传参数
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
        params.put("fileType", 1);
        params.put("type", 130);
        imageUploader.upload(imagePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                if (throwable != null) {
                    Toast.makeText(mContext, R.string.upload_failed, Toast.LENGTH_SHORT).show();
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
                        JSONObject mJsonObject = new JSONObject(result);
                        if (mJsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean bean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            // 找到当前点击的图片视图并追加图片
                            for (int i = 0; i < allViews.size(); i++) {
                                // Only the type 12 image view whose view ID equals
                                // selectedImagePos is updated; otherwise the uploaded images go
                                // nowhere.
                                if (allViews.get(i).getFiledType() == 12) {
                                    SelectImageView selectImageView = (SelectImageView) allViews.get(i);
                                    if (selectImageView != null && selectImageView.getViewID() == selectedImagePos) {
                                        appendUploadedImages(bean, selectImageView);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // A rejected batch also empties the queue here, before onFinished does
                            // the same.
                            pendingImagePaths.clear();
                            showToast(mJsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failed));
                    }
                }
            }
        });
    }

    /**
     * Collects accepted paths in order until the first failed item, whose message is shown; the
     * view's existing images come first and new ones follow, e.g. 2 existing plus 3 new give 5,
     * and the result is stored as JSON in both value and submit text.
     */
    private void appendUploadedImages(BaseUploadFilesBean bean, SelectImageView selectImageView) {
        List<String> filePaths = new ArrayList<>();
        for (int i = 0; i < bean.getResultValue().size(); i++) {
            if (bean.getResultValue().get(i).getResult() != 0) {
                showToast(bean.getResultValue().get(i).getMessage());
                break;
            }
            filePaths.add(bean.getResultValue().get(i).getFilePath());
            if (!TextUtils.isEmpty(bean.getResultValue().get(i).getTipsMsg())) {
                showToast(bean.getResultValue().get(i).getTipsMsg());
            }
        }
        List<String> selectImageList = selectImageView.getSelectImageList();
        List<String> allImages = new ArrayList<>();
        allImages.addAll(selectImageList);
        allImages.addAll(filePaths);
        selectImageView.updateImages(allImages);
        selectImageView.setValue(new Gson().toJson(allImages));
        selectImageView.setSubmitText(new Gson().toJson(allImages));
    }

    /**
     * Product list (type 69) seeded from the list value JSON. Choosing requires customerId from
     * the CustomerID field and hands the picker the current selection; quantity changes in the
     * view replace selectedProducts and the submit text.
     */
    private void createProductView(int position) {
        productView = new CreateProductMoreView(this);
        productView.setInput(false);
        productView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.fail_select_choice_cust);
                } else {
                    Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    intent.putExtra("checked_device_flag", selectedProducts);
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, requestProducts);
                }
            }
        });
        String value = fields.get(position).getListValue();
        productView.setSubmitText(value);

        if (!TextUtils.isEmpty(value)) {
            Type type = new TypeToken<List<ProductInfo>>() {
            }.getType();
            ArrayList<ProductInfo> pstVOList = new Gson().fromJson(value, type);
            if (pstVOList != null) {
                selectedProducts = pstVOList;
                productView.setProducts(selectedProducts);
            }
        } else {
            selectedProducts = new ArrayList<>();
        }
        productView.setOnAccessoryNumChangeListener(new CreateProductMoreView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> selectedAccessories1) {
                selectedProducts.clear();
                selectedProducts.addAll(selectedAccessories1);
                productView.setSubmitText(new Gson().toJson(selectedAccessories1));
            }
        });
        productView.setFiledType(fields.get(position).getFiledType());
        productView.setItemText(fields.get(position).getName());
        productView.setViewID(position);
        productView.setTitleName(fields.get(position).getName());
        productView.setRequired(fields.get(position).isIsRequired());
        productView.setSubmitID(fields.get(position).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        if (fields.get(position).isShow()) {
            llCustomerForm.addView(productView);
        }
        selectViews.add(productView);
        allViews.add(productView);
    }

    /**
     * Fault category picker (type 70). The picker gets productCategoryId from loadFields, the
     * current choice and multi-select enabled, and answers with code 1017; edits rebuild
     * faultCategoryBean from the stored data.
     */
    private void createFaultCategoryView(int position) {
        faultCategoryView = new SelectItemViewNew(this);
        faultCategoryView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(WorkOrderFaultActivity.this, FaultCategoryActivity.class);
            intent.putExtra("productCategoryIdFlag", productCategoryId);
            intent.putExtra(FaultCategoryActivity.itemFlag, faultCategoryBean);
            intent.putExtra("choosemore", true);
            startActivityForResult(intent, 1017);
        });
        configureSelectView(position, false, faultCategoryView);
        if (isEdited){
            if (faultCategoryBean == null){
                faultCategoryBean = new KeyValueBean();
            }
            String value = fields.get(position).getValue();
            Type type = new TypeToken<CustomerField.SelectValueBean>() {
            }.getType();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, type);
            if(bean!=null){
                faultCategoryBean.setKey(bean.getKey());
                faultCategoryBean.setValue(bean.getValue());
            }
        }

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(faultCategoryView);
        }
        selectViews.add(faultCategoryView);
        allViews.add(faultCategoryView);
    }

    /**
     * Accessory list (type 71). Stored items from the list value JSON are appended to
     * selectedAccessories and shown, count edits replace the list and the submit text, and the
     * chooser gets the current list and answers through requestAccessory.
     */
    private void createAccessoryView(int position) {
        accessoryView = new WorkOrderFaultAccessoryView(this);
        accessoryView.setInput(false);
        accessoryView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", selectedAccessories);
                startActivityForResult(intent, requestAccessory);
            }
        });
        String value = fields.get(position).getListValue();
        accessoryView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            Type type = new TypeToken<List<AccessoryItemDetail>>() {
            }.getType();
            ArrayList<AccessoryItemDetail> pstVOList = new Gson().fromJson(value, type);
            if (pstVOList != null) {
                selectedAccessories.addAll(pstVOList);
                accessoryView.setAccessoryItems(selectedAccessories);
            }
        }
        accessoryView.setOnAccessoryNumChangeListener(new WorkOrderFaultAccessoryView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> newList) {
                selectedAccessories.clear();
                selectedAccessories.addAll(newList);
                accessoryView.setSubmitText(new Gson().toJson(newList));
            }
        });
        accessoryView.setFiledType(fields.get(position).getFiledType());
        accessoryView.setItemText(fields.get(position).getName());
        accessoryView.setViewID(position);
        accessoryView.setTitleName(fields.get(position).getName());
        accessoryView.setRequired(fields.get(position).isIsRequired());
        accessoryView.setSubmitID(fields.get(position).getID());
        accessoryView.setSelectedTextColor(Color.BLACK);
        accessoryView.setShowBottomLine(true);
        accessoryView.setItemTextSize(DensityUtil.dip2px(this, 15));
        accessoryView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        if (fields.get(position).isShow()) {
            llCustomerForm.addView(accessoryView);
        }
        selectViews.add(accessoryView);
        allViews.add(accessoryView);
    }
    /**
     * Image field (type 12) whose list value is a JSON array of image paths, kept in both value
     * and submit text. Its add icon refreshes selectedImages and opens the pick dialog only while
     * fewer than 8 images are held; finished uploads reach it through uploadImageList.
     */
    private void createImageView(int position) {
        SelectImageView selectImageView;
        List<String > selectImageList = new ArrayList<>();
        selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(fields.get(position).getFiledType());
        selectImageView.setImageResource(R.mipmap.add_image);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        String value = fields.get(position).getListValue();
        selectImageView.setValue(value);
        if (!TextUtils.isEmpty(value)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> pstVOList = new Gson().fromJson(value, type);
            selectImageList.addAll(pstVOList);
            if (pstVOList != null) {
                selectImageView.updateImages(selectImageList);
                selectImageView.setSubmitText(value);
            }
        }
        // 设置一个图标点击事件
        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int pos) {
                // The view ID, remembered for the upload callback, which puts the new images into
                // the image view with this view ID.
                selectedImagePos = pos;

                // 将用户选择的图片列表添加到 selectedImages 中
                selectedImages.clear();
                selectedImages.addAll(selectImageView.getSelectImageList());

                // 检查剩余数量是否大于0，若没有则不执行后续操作
                int canSelectCount = maxImageCount - selectedImages.size();
                // E.g. 5 images leave 3 slots, which remainingImageCount then passes as the album
                // limit; 8 leave none and show the limit toast.
                if (canSelectCount > 0) {
                    showImagePickDialog();
                } else {
                    // 已达到最大数量，显示Toast提示用户
                    Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
        selectImageView.setItemText(fields.get(position).getName());
        selectImageView.setItemTitleText(fields.get(position).getName());
        selectImageView.setViewID(position);
        selectImageView.setRequired(fields.get(position).isIsRequired());
        selectImageView.setSubmitID(fields.get(position).getID());
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(selectImageView);
        }
        allViews.add(selectImageView);
    }

    /**
     * Latitude field (type 37) with no click action; the address result writes its submit text,
     * and manual address edits or district picks blank it.
     */
    private void createLatitudeView(int position) {
        latitudeView = new SelectItemViewNew(this);
        configureSelectView(position,false,latitudeView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }
    /**
     * Longitude field (type 36), filled and blanked in the same places as the latitude field.
     */
    private void createLongitudeView(int position) {
        longitudeView = new SelectItemViewNew(this);
        configureSelectView(position,false,longitudeView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * 客户选择视图
     * @param position 
     */
    private void createCustomerView(int position) {
        // Customer field (type 11). It opens no picker: a tap only warns when a customer key is
        // already stored, and configureSelectView copies that key into customerId for the product
        // picker.
        customerView = new SelectItemViewNew(this);
        customerView.setOnItemClickListener((view, pos) -> {
           // 从字段中获取选定的客户值
            String value = fields.get(position).getValue();
            // 使用Gson解析客户值对象
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getKey())) {
                // 客户不可点击（不编辑）
                showToast("客户不能编辑");
            }
        });
        // 配置选择视图
        configureSelectView(position, false, customerView);
        // 如果字段显示为可见，则将选择视图添加到表单布局中
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(customerView);
        }
        // 将选择视图添加到选择视图列表和答案视图列表中
        selectViews.add(customerView);
        allViews.add(customerView);
    }



    
    /**
     * 构建新的字段信息对象
     */
    private CustomerFieldInfo.FieldInfo toFieldInfo(BaseView baseView) {
        // Each view becomes one key/value pair of its submit ID and current submit text, whatever
        // the view type.
        CustomerFieldInfo.FieldInfo field = new CustomerFieldInfo.FieldInfo();
        field.setKey(baseView.getSubmitID());
        field.setValue(baseView.getSubmitText());
        return field;
    }

    /** 
     * 创建表单视图
     */
    private void createFormViews() {
        // Builds one view per field in list order, so screen order, allViews order and validation
        // order all follow the server list; the position passed is the index into fields. Types
        // with no case get no view and are left out of the submission.
        for (int pos = 0; pos < fields.size(); pos++) {
              // 根据字段类型调用相应的创建视图方法
            int i = fields.get(pos).getFiledType();
            switch (i) {
                case 1:
                case 34:
                    // Types 1 and 34 become single-line text inputs; type 34 also gets the phone
                    // rule in validateView.
                    createInputView(pos, 1, false);
                    break;
                case 2:
                case 35:
                    createInputView(pos, 1, true);
                    break;
                case 3:
                    createInputView(pos, 2, false);
                    break;
                case 4:
                    createInputView(pos, 32, false);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 62:
                    createSelectView(pos);
                    break;
                case 8:
                    createInputView(pos, 8194, false);
                    break;
                case 11:
                    createCustomerView(pos);
                    break;
                case 12:
                    createImageView(pos);
                    break;
                case 16:
                    createAreaView(pos);
                    break;
                case 25:
                    createNationView(pos);
                    break;
                case 26:
                    createToggleInputView(pos);
                    break;
                case 29:
                    createServiceNetView(pos);
                    break;
                case 31:
                    createLabelsView(pos);
                    break;
                case 32:
                    createDialCodeView(pos);
                    break;
                case 36:
                    createLongitudeView(pos);
                    break;
                case 37:
                    createLatitudeView(pos);
                    break;
                case 51:
                    createFileView(pos);
                    break;
                case 52:
                    createScanInputView(pos, 1, false);
                    break;
                case 54:
                    createDocumentView(pos);
                    break;
                case 57:
                    createStaffView(pos);
                    break;
                case 58:
                    createOtherStaffView(pos);
                    break;
                case 60:
                    createBeforeTaskView(pos);
                    break;
                case 67:
                    createFileStrView(pos);
                    break;
                case 69:
                    createProductView(pos);
                    break;
                case 70:
                    createFaultCategoryView(pos);
                    break;
                case 71:
                    createAccessoryView(pos);
                    break;
                case 100:
                    createTextView(pos);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Empty; every listener is attached while its view is built from the field list.
     */
    @Override
    public void addListneer() {

    }

}
