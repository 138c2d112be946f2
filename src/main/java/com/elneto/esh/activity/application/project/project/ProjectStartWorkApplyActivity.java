/*
 * Builds a start-work application form for a project from field definitions fetched from the
 * server, lets the user fill it through inputs, dialogs, picker screens, scanning and uploads,
 * then posts the collected values as JSON. loadCustomerFields fetches the definitions, and
 * addFormViews turns each one into a form view through a per-type add method. Each of those
 * methods registers its view in allViews, and in inputViews or selectViews where later refreshes
 * need it, and adds it to llCustomerForm when the field is shown. Picker screens are started with
 * request codes, and onActivityResult writes their results back into the matching views. Uploads
 * find their target through the shared pendingFieldId or selectedImageIndex, so one pick or upload
 * is expected to be in flight at a time. On submit, buildCustomerFieldInfo walks allViews in
 * order, stops at the first view that fails validateView, and otherwise hands the key/value list
 * to submitCustomerInfo.
 */
package com.elneto.esh.activity.application.project.project;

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

import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.ChooseMaintainStaffActivity;
import com.elneto.esh.activity.application.customer.customer.ChooseNationsActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseCustomerFlagActivity;
import com.elneto.esh.activity.common.ChooseServiceNetActivity;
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
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;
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
 * Activity holding the whole start-work form; every field view is created at runtime from the
 * server definitions in customFields rather than from the layout, so llCustomerForm starts empty
 * and is filled only after the field request succeeds.
 */
public class ProjectStartWorkApplyActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    Button btn_createCustomerSubmit;
    /**
     * One-shot switch for the Address input's text listener. When false, the next text change does
     * not clear the coordinates; the listener then sets it back to true. The map-pick branch
     * clears it just before writing the picked address into the input.
     */
    private boolean addressWatchEnabled = true;
    LinearLayout llCustomerForm;
    /**
     * Carries the label IDs handed to the label chooser as its current selection; updateLabels
     * creates it when it is still null, so it may exist even when no extra was passed.
     */
    private CustomerInfo.CustomerMessage customerMessage;//客户信息
    /**
     * Current dial prefix including the plus sign. It sets the prefix shown on Telephone and
     * FixedPhone inputs, whether the Area and address pickers are enabled, and which phone rules
     * validateView applies.
     */
    private String dialCode = "+86"; //电话号码国家区号
    private MaintainEmployee maintainStaff;//维护员工
    private MaintainEmployee secondMaintainStaff;//第二维护员工
    private static final String defaultDialCode = "+86"; // 默认国家代码
    private ServiceNetInfo selectedServiceNet;//服务网点
    private RxPermissions rxPermissions;//权限
    /**
     * Index of the option tapped in the open single-select dialog; -1 means nothing has been
     * tapped since the dialog opened, and confirm then leaves the field unchanged.
     */
    private int selectedOptionIndex = -1;
    private DistrictInfo districtInfo;
    private MapGeoResultInfo geoResultInfo;
    private CityPickerPopWindow cityPickerWindow;
    private String projectId;//项目ID
    /**
     * The request codes below must stay distinct from one another and from the literal codes used
     * in onActivityResult, because results are dispatched purely by equality on the code.
     */
    private final int labelRequestCode = 1001;//标签请求码
    private final int attachmentRequestCode = 1011;
    private final int nationRequestCode = 1002;//国家
    private final int maintainRequestCode = 1003;//维护员工
    private final int secondMaintainRequestCode = 1013;//第二维护员工
    private final int serviceNetRequestCode = 1004;//服务网点
    private final int addressRequestCode = 1006;//地图选址
    private final int districtRequestCode = 1007;//地址
    private final int documentRequestCode = 1031;//文档
    /**
     * Upper limit of images per image field; the space left is this minus the images the tapped
     * view already holds, for example 8 - 3 = 5.
     */
    private final int maxImageCount = 8;
    /**
     * Request code for file picks on fields whose value is a list of CeShiBean; string-list file
     * fields use the literal 0x1233 instead.
     */
    private final int fileRequestCode = 4145;
    /**
     * Scanned or stored values of scan fields (type 52), keyed by field ID; the scan result branch
     * writes here before copying into the view.
     */
    private Map<String, String> fieldTextValues = new HashMap<>();//输入框
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    private SelectItemViewNew dialCodeView;
    private SelectItemViewNew nationView;
    private SelectItemViewNew maintainStaffView;
    private SelectItemViewNew secondMaintainStaffView;
    private SelectItemViewNew addressView;
    private SelectItemViewNew longitudeView;
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew serviceNetView;
    private SelectItemViewNew labelsView;
    private ItemInputViewNew toggleInputView;
    /**
     * Field definitions in server order; a definition's index in this list is the position passed
     * to every add method and used as its view ID.
     */
    private List<CustomerField> customFields = new ArrayList<>();
    /**
     * Every created field view in creation order; buildCustomerFieldInfo validates and submits in
     * this order, and upload callbacks search it for their target view.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Field ID waiting for a scan or file result; both upload callbacks and the scan branch use it
     * to choose the map entry and view to update.
     */
    private String pendingFieldId;
    private ShowTextView showTextView;
    /**
     * Snapshot of the tapped image view's current paths, taken on each icon tap, from which
     * remainingImageCount is computed.
     */
    private List<String> selectedImagePaths = new ArrayList<>();//选中的图片路径
    /**
     * Guard against starting a second camera or album flow. It is set once the camera or album
     * screen is launched and cleared when an image upload finishes, when compression fails, or
     * when an unmatched activity result is not RESULT_OK.
     */
    private boolean uploading = false;
    private boolean editMode;//编辑模式
    private AlertDialog optionDialog;
    /**
     * When true, the type 26 input must not be empty on submit; the edit icon flips it in create
     * mode and edit mode flips it once at build time.
     */
    private boolean toggleChecked;
    private AlertDialog photoDialog;
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Format used both to show and to submit dates and to parse the current text back when the
     * picker reopens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ProjectSelectDocumentView documentView;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private List<ProjectCreateDocBean> documentBeans = new ArrayList<>();//文档列表
    /**
     * Per field ID, the entries of a string-list file field (type 67); upload adds entries of the
     * form fileName|serverPath.
     */
    private Map<String, ArrayList<String>> stringFileMap = new HashMap<>();
    /**
     * Per field ID, the files of a CeShiBean file field (type 51); upload adds a bean with name
     * and server URL.
     */
    private Map<String, ArrayList<CeShiBean>> fileBeanMap = new HashMap<>();//文件列表
    private int maxFileCount = 8;//文件最大上传数量
    /**
     * View ID of the image field whose add icon was tapped last; uploadImages compares it with
     * each image view's getViewID to choose the target.
     */
    private int selectedImageIndex;//当前图片字段位置
    /**
     * Name of the file the camera writes into Constants.picturesDirectory; the camera branch of
     * onActivityResult rebuilds the File from it.
     */
    private String cameraFileName;
    /**
     * Local image paths queued for the next upload; uploadImages clears it in onFinished whatever
     * the outcome.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();//上传的图片

    @Override
    public void addListneer() {

    }

    /**
     * Only starts the field request; form views are built later, in the request's success
     * callback.
     */
    @Override
    public void initData() {
        // One RxPermissions instance tied to this activity serves every permission request on the
        // form.
        rxPermissions = new RxPermissions(this);
        customerMessage = this.getIntent().getParcelableExtra("customerItemFalg");
        // 加载字段配置
        loadCustomerFields();
    }

    /**
     * Reads the launch extras. editMode and projectId decide the field URL, the submit body and
     * the correlationId of uploads, so they must be set before those run.
     */
    @Override
    public void initView() {
        // 获取传递的参数
        editMode = getIntent().getBooleanExtra("isEdit", false);

        getIntent().getStringExtra("name");
        String categoryId = getIntent().getStringExtra("categoryId");
        currentFieldId = categoryId;
        projectId = getIntent().getStringExtra("id");

        // 设置标题
        String title = editMode ? "修改开工申请" : "开工申请";
        // The close action starts MainActivity; this activity is not finished by this listener.
        tl.setTitle(title)
                .setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // 回到首页
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_start_work_apply;
    }

    /**
     * Dispatches each returned result by request code, and each branch acts only when resultCode
     * is RESULT_OK. A result that matches no branch reaches the final else.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Chosen labels are converted to key/value pairs so updateLabels can show names and submit
        // keys; the list is iterated directly, so the chooser must return it under "Data".
        if (requestCode == labelRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<CustomerLabel> labels = data.getParcelableArrayListExtra("Data");
            
            // Replaces the labels view's submit ID, so after a pick its value is sent under the
            // key LabelIDs instead of the field's server ID.
            labelsView.setSubmitID("LabelIDs");
            List<KeyValueBean> keyValueList = new ArrayList<>();
            
            for (CustomerLabel label : labels) {
                KeyValueBean kvBean = new KeyValueBean();
                kvBean.setKey(label.getID());
                kvBean.setValue(label.getName());
                keyValueList.add(kvBean);
            }
            
            updateLabels(keyValueList);
        } else if (requestCode == attachmentRequestCode && resultCode == RESULT_OK && data != null) {
            data.getParcelableArrayListExtra("Data");
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // The service point's name is shown and its ID is submitted; the object is kept so the
            // chooser can reopen with it selected.
            selectedServiceNet = data.getParcelableExtra("Data");
            if (selectedServiceNet != null && serviceNetView != null) {
                serviceNetView.setSelectedText(selectedServiceNet.getName());
                serviceNetView.setSubmitText(selectedServiceNet.getID());
            }
        } else if (requestCode == documentRequestCode && resultCode == RESULT_OK) {
            // The edited document comes back with its index under "pos"; the matching bean is
            // updated in place, and the whole list is re-serialized as the field's submit text.
            String title = data.getStringExtra("name");
            String content = data.getStringExtra("content");
            int position = data.getIntExtra("pos", -1);
            documentBeans.get(position).setCaption(title);
            documentBeans.get(position).setContent(content);
            documentView.setDocuments(documentBeans);
            documentView.setSubmitText(new Gson().toJson(documentBeans));
        } else if (requestCode == maintainRequestCode && resultCode == RESULT_OK) {
            maintainStaff = data.getParcelableExtra("Data");
            if (maintainStaff != null && maintainStaffView != null) {
                maintainStaffView.setSubmitText(maintainStaff.getID());
                maintainStaffView.setSelectedText(maintainStaff.getName());
            }
        } else if (requestCode == secondMaintainRequestCode && resultCode == RESULT_OK) {
            secondMaintainStaff = data.getParcelableExtra("Data");
            if (secondMaintainStaff != null && secondMaintainStaffView != null) {
                secondMaintainStaffView.setSubmitText(secondMaintainStaff.getID());
                secondMaintainStaffView.setSelectedText(secondMaintainStaff.getName());
            }
        } else if (requestCode == nationRequestCode && resultCode == RESULT_OK) {
            // A new nationality changes dialCode first, because clearAddressInputs,
            // refreshAreaFields and refreshPhoneFields read it. For example, a dial value of 1
            // gives "+1": Area selections are emptied with the not-needed hint, and phone inputs
            // show "+1  " as their prefix.
            NationInfo.NationNameInfo nation = data.getParcelableExtra("Data");
            if (nation != null) {
                // 处理国籍选择结果
                dialCode = "+" + nation.getDial();

                // 清空地址信息
                clearAddressInputs();

                refreshAreaFields();

                if (nationView != null) {
                    nationView.setSelectedText(nation.getCn() + "(" + nation.getName() + ")");
                    nationView.setSubmitText(nation.getCn());
                }

                // 设置国家区号
                if (dialCodeView != null) {
                    // The dial code view submits the bare dial digits while showing them with a
                    // leading plus sign.
                    dialCodeView.setSubmitText(nation.getDial());
                    dialCodeView.setSelectedText("+" + nation.getDial());
                }

                refreshPhoneFields();
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // 区县地址选择回调
            String addressData = data.getStringExtra("Data");
            // A region picked from the list no longer matches any stored map point, so latitude,
            // longitude and the stored location are cleared.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (addressView != null) {
                addressView.setSubmitText(addressData);
                addressView.setSelectedText(addressData);
            }
            // 清空坐标信息
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (geoResultInfo != null) {
                geoResultInfo.setLocation(null);
            }
        } else if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            // Map-picked address. fillDistrictFromGeo copies its parts into districtInfo so the
            // region picker later opens on the same province, city and district.
            MapGeoResultInfo geoResult = data.getParcelableExtra("Data");
            geoResultInfo = geoResult;

            // 同步地址信息到districtInfo
            fillDistrictFromGeo(geoResult);

            if (geoResult != null) {
                // 跳过一次地址输入监听
                addressWatchEnabled = false;

                // 更新经纬度
                if (geoResult.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(geoResult.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(geoResult.getLocation().longitude + "");
                    }
                }

                // 处理国内地址
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        // 国内地址，填充省市区
                        String addressText = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (addressView != null) {
                            addressView.setSelectedText(addressText);
                            addressView.setSubmitText(addressText);
                        }
                    } else {
                        if (addressView != null) {
                            addressView.setSelectedText("");
                            addressView.setSubmitText("");
                        }
                    }
                }

                // 更新输入框地址
                for (ItemInputViewNew view : inputViews) {
                    if ("Address".equals(view.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            view.setInputText(geoResult.getSematicDescription());
                        } else if (addressDetail != null) {
                            String detailedAddress = addressDetail.province + " " +
                                    addressDetail.city + " " +
                                    addressDetail.district + " " +
                                    geoResult.getSematicDescription();
                            view.setInputText(detailedAddress);
                        } else {
                            view.setInputText(geoResult.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // 扫码结果回调
            String result = data.getStringExtra("result");

            if (!TextUtils.isEmpty(result)) {
                fieldTextValues.remove(pendingFieldId);
                fieldTextValues.put(pendingFieldId, result);

                // 更新对应的输入框
                for (int i = 0; i < allViews.size(); i++) {
                    if (pendingFieldId.equals(allViews.get(i).getSubmitID())) {
                        if (allViews.get(i).getFiledType() == 52) {
                            ItemInputViewNew inputView = (ItemInputViewNew) allViews.get(i);
                            if (inputView != null && inputView.getSubmitID().equals(pendingFieldId)) {
                                inputView.setInputText(fieldTextValues.get(pendingFieldId));
                                inputView.setSubmitText(fieldTextValues.get(pendingFieldId));
                                inputView.setSelection(fieldTextValues.get(pendingFieldId).length());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 0x1233 && resultCode == RESULT_OK && data != null) {
            String path = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (file.length() > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            } else {
                if (!TextUtils.isEmpty(path)) {
                    selectedFilePaths = new ArrayList<>();
                    selectedFilePaths.add(path);
                    if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                        uploadStringFiles(selectedFilePaths);
                    }
                }
            }
        } else if (requestCode == fileRequestCode && resultCode == RESULT_OK && data != null) {
            String path = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            if (file.length() > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            } else {
                if (!TextUtils.isEmpty(path)) {
                    selectedFilePaths = new ArrayList<>();
                    selectedFilePaths.add(path);
                    if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                        uploadBeanFiles(selectedFilePaths);
                    }
                }
            }
        } else if (requestCode == 0x2000 && resultCode == RESULT_OK) {//相机
            File photoFile = new File(Constants.picturesDirectory, cameraFileName);
            hideLoadingDialog();
            compressImage(photoFile);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) { // 相册
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    pendingImagePaths.add(imageList.get(i).path);
                    try {
                        // 校正图片角度
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                showLoadingDialog();
                uploadImages(pendingImagePaths);
            }
        } else {
            // -1 is RESULT_OK. Any other result here, such as a cancelled camera (0x2000 with
            // RESULT_CANCELED matches no branch above), clears uploading so the photo dialog can
            // start a new flow.
            if (resultCode != -1) {//取消时重置处理状态
                uploading = false;
            }
        }
    }


    /**
     * Dialogs and the city popup are dismissed here so none is left showing after the activity's
     * window is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        dismissPopup();
    }

    /**
     * buildCustomerFieldInfo returns null after validateView has already shown the reason, so
     * nothing is sent.
     */
    @OnClick({R.id.btn_createCustomerSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_createCustomerSubmit:
                CustomerFieldInfo customerFieldInfo = buildCustomerFieldInfo();
                if (customerFieldInfo == null) {
                    return;
                }
                submitCustomerInfo(customerFieldInfo);
                break;
        }
    }


    // 类别ID
    private String currentFieldId;

    /**
     * 国家视图
     *
     * @param position
     */
    private void addNationView(int position) {
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(mContext, ChooseNationsActivity.class);
            startActivityForResult(intent, nationRequestCode);
        });
        // 添加默认值
        if (!editMode) {
            nationView.setSelectedText("中国");
            nationView.setSubmitText("中国");
        }
        // Hidden fields are still registered in selectViews and allViews below, so their values
        // are validated and submitted like visible ones.
        bindSelectView(position, false, nationView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(nationView);
        }
        selectViews.add(nationView);
        allViews.add(nationView);
    }

    /**
     * 地址view
     *
     * @param position
     */
    private void addAddressView(int position) {
        addressView = new SelectItemViewNew(this);
        addressView.setOnItemClickListener((view, pos) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            } else if (dialCode.equals(defaultDialCode)) {
                Intent addressIntent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                addressIntent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(addressIntent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
            }
        });
        bindSelectView(position, false, addressView);
        // In edit mode the stored "province-city-district" text seeds districtInfo and
        // geoResultInfo, so the picker opens on the saved region.
        if (editMode) {
            String submitText = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(submitText, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                fillAddressFromString(selectValueBean.getValue());
            }
        }
        if (!defaultDialCode.equals(dialCode)) {
            addressView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(addressView);
        }
        selectViews.add(addressView);
        allViews.add(addressView);
    }

    /**
     * Builds one view per field definition, choosing the add method by field type and passing the
     * index as the position. Type 30 and unlisted types create no view, so they take no part in
     * validation or submission. This appends to llCustomerForm and allViews without clearing them,
     * so it should run once per loaded definition list.
     */
    private void addFormViews() {
        for (int i = 0; i < customFields.size(); i++) {
            switch (customFields.get(i).getFiledType()) {
                case 1:
                case 34:
                case 101:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                case 35:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    addTextInputView(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 8:
                    addTextInputView(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 62:
                    addSelectWithDialog(i);
                    break;
                case 12:
                    addImageSelectView(i);
                    break;
                case 16:
                    addAddressView(i);
                    break;
                case 25:
                    addNationView(i);
                    break;
                case 26:
                    addToggleInputView(i);
                    break;
                case 29: // 服务网点
                    addServiceNetView(i);
                    break;
                case 30:
                    break;
                case 31:
                    addLabelView(i);
                    break;
                case 32:
                    addDialCodeView(i);
                    break;
                case 36:
                    addPlainSelectView(i);
                    break;
                case 37:
                    addCustomSelectView(i);
                    break;
                case 51:
                    addFileSelectView(i);
                    break;
                case 52:
                    addNumberInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 54:
                    addDocumentView(i);
                    break;
                case 63: //第二维护员
                    addSecondMaintainStaffView(i);
                    break;
                case 66: //维护员
                    addMaintainStaffView(i);
                    break;
                case 67:
                    addFileSelectStrView(i);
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
     * Requests the field definitions for this project and user. The two URL forms differ only in
     * where projectId is placed. On a successful response with a non-null field list, customFields
     * is replaced and the form is built; a failed response only shows its error message.
     */
    private void loadCustomerFields() {
        String endpoint = editMode
                ? ConstantValue.getCreateStartRequestFieldsUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&projectId=" + projectId
                + "&userId=" + getPreferences().getUserId()
                : ConstantValue.getCreateStartRequestFieldsUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&projectId=" + projectId;

        HttpRequestUtils.httpGet(endpoint, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished hides the loading dialog whether the request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String resultJson) {
                super.onSuccess(resultJson);

                BaseResponse<CustomerResult> customerResultBaseResponse = new Gson().fromJson(resultJson, new TypeToken<BaseResponse<CustomerResult>>() {
                }.getType());
                if (customerResultBaseResponse != null) {
                    if (customerResultBaseResponse.isSuccess()) {
                        List<CustomerField> list = customerResultBaseResponse.getResultValue().getFields();
                        if (list != null) {
                            customFields.clear();
                            customFields.addAll(list);
                            addFormViews();
                        }
                    } else {
                        Toast.makeText(mContext, customerResultBaseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    /**
     * Type 36 view kept in longitudeView; the map-pick branch writes the picked longitude into its
     * submit text, and region or manual address changes clear it.
     */
    private void addPlainSelectView(int position) {
        longitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, longitudeView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Type 37 view kept in latitudeView, which receives the picked latitude and is cleared by the
     * same address changes.
     */
    private void addCustomSelectView(int position) {
        latitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, latitudeView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Document list field. Its list value is a JSON array of ProjectCreateDocBean that fills
     * documentBeans. Tapping a document opens the editor with that bean and its index, and the
     * document result branch writes the changes back by that index.
     */
    private void addDocumentView(int position) {
        documentView = new ProjectSelectDocumentView(this);
        documentView.setInput(false);
        documentView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        documentView.setOnFileClickListener(new ProjectSelectDocumentView.OnClickListener() {
            @Override
            public void onFileClick(final int position) {
                Intent intent = new Intent(mContext, ProjectCreateEditDocActivity.class);
                intent.putExtra("bean", (Serializable) documentBeans.get(position));
                intent.putExtra("pos", position);
                startActivityForResult(intent, documentRequestCode);
            }
        });
        String submitText = customFields.get(position).getListValue();
        // The raw list value becomes the submit text first, so an unedited document field submits
        // exactly what the server sent.
        documentView.setSubmitText(submitText);
        if (!TextUtils.isEmpty(submitText)) {
            List<ProjectCreateDocBean> caseContentBeans = new Gson().fromJson(submitText, new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType());
            if (caseContentBeans != null) {
                documentBeans.clear();
                documentBeans.addAll(caseContentBeans);
                documentView.setDocuments(documentBeans);
            }
        }
        documentView.setFiledType(customFields.get(position).getFiledType());
        documentView.setItemText(customFields.get(position).getName());
        documentView.setViewID(position);
        documentView.setTitleName(customFields.get(position).getName());
        documentView.setRequired(customFields.get(position).isIsRequired());
        documentView.setSubmitID(customFields.get(position).getID());
        documentView.setSelectedTextColor(Color.BLACK);
        documentView.setShowBottomLine(true);
        documentView.setItemTextSize(DensityUtil.dip2px(this, 15));
        documentView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(documentView);
        }
        selectViews.add(documentView);
        allViews.add(documentView);

    }

    /**
     * Read-only text from the field's display text; it enters allViews, so validateView and the
     * submit list also see it.
     */
    private void addDisplayTextView(int position) {
        showTextView = new ShowTextView(this);
        String submitText = customFields.get(position).getDisplayText();
        // 设置文本内容
        showTextView.setTextContent(submitText);
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(showTextView);
        }
        allViews.add(showTextView);
    }

    /**
     * Each field is sent as its submit ID and raw submit text, for example key Address with the
     * typed address as value.
     */
    private CustomerFieldInfo.FieldInfo buildFieldInfo(BaseView baseView) {
        CustomerFieldInfo.FieldInfo fieldInfo = new CustomerFieldInfo.FieldInfo();
        fieldInfo.setKey(baseView.getSubmitID());
        fieldInfo.setValue(baseView.getSubmitText());
        return fieldInfo;
    }


    /**
     * Builds the submit body. Edit mode identifies the record through ID and create mode through
     * projectid. Views are checked in allViews order and the first failure returns null, so later
     * fields are not checked and only one toast is shown.
     */
    private CustomerFieldInfo buildCustomerFieldInfo() {
        CustomerFieldInfo customerFieldInfo = new CustomerFieldInfo();
        customerFieldInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        customerFieldInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        customerFieldInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        customerFieldInfo.setUserID(getPreferences().getUserId());
        if (editMode) {
            customerFieldInfo.setID(projectId);
        } else {
            customerFieldInfo.setProjectid(projectId);
        }
        List<CustomerFieldInfo.FieldInfo> fieldInfoList = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView view = allViews.get(i);
            if (validateView(view)) return null;
            fieldInfoList.add(buildFieldInfo(view));
        }
        customerFieldInfo.setCustomFields(fieldInfoList);
        return customerFieldInfo;
    }

    /**
     * Image field. The list value is a JSON array of image paths that seeds the view and its
     * submit text. A tap records which field is active and snapshots its images; with 3 already
     * present, 8 - 3 = 5 more are allowed and the source dialog opens, while at 8 a toast says the
     * limit is reached.
     */
    private void addImageSelectView(int position) {
        List<String> imageList = new ArrayList<>();
        SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(customFields.get(position).getFiledType());
        selectImageView.setImageResource(R.mipmap.add_img);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        String submitText = customFields.get(position).getListValue();
        selectImageView.setValue(submitText);
        if (!TextUtils.isEmpty(submitText)) {
            imageList = new Gson().fromJson(submitText, new TypeToken<List<String>>() {
            }.getType());
            List<String> submitList = new ArrayList<>();
            submitList.addAll(imageList);
            if (submitList != null) {
                selectImageView.updateImages(submitList);
                selectImageView.setSubmitText(submitText);
            }
        }
        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int viewPos) {
                // selectedImageIndex takes the position the view reports, which uploadImages later
                // compares with getViewID; the two must agree for the upload to land in this
                // field.
                selectedImageIndex = viewPos;
                selectedImagePaths.clear();
                selectedImagePaths.addAll(selectImageView.getSelectImageList());
                int remainingCount = maxImageCount - selectedImagePaths.size();
                if (remainingCount > 0) {
                    showPhotoDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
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

    /**
     * Type 26 input. In create mode it starts disabled with an auto-generate hint, and the edit
     * icon switches between automatic and manual entry. Each switch flips toggleChecked, so an odd
     * number of taps leaves manual mode on and an empty value is then rejected on submit.
     */
    private void addToggleInputView(int position) {
        toggleInputView = new ItemInputViewNew(mContext);
        bindInputItem(position, toggleInputView);
        if (!editMode) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            toggleInputView.setInputHintText(getString(R.string.code_auto_generate));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(() -> {
                toggleChecked = !toggleChecked;
                // Leaving manual mode clears the typed text, so switching back to automatic never
                // submits a half-typed value.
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
            // In edit mode toggleChecked goes from its initial false to true, so validateView
            // rejects an empty value here.
            toggleChecked = !toggleChecked;
        }
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(toggleInputView);
        }
        inputViews.add(toggleInputView);
        allViews.add(toggleInputView);
    }

    /**
     * 文件view
     *
     * @param position
     */
    private void addFileSelectView(int position) {
        SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int pos) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Only a granted WRITE_EXTERNAL_STORAGE result opens the file
                                // chooser. The space left is maxFileCount minus the files already
                                // stored, counted as 0 when the field has no entry; for example 8
                                // - 3 = 5 still allows a pick.
                                boolean granted = permission.granted;
                                if (!granted) {
                                    Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        pendingFieldId = customFields.get(position).getID();
                                        int remainingCount = 0;
                                        if (fileBeanMap.get(pendingFieldId) == null) {
                                            remainingCount = maxFileCount - 0;
                                        } else {
                                            remainingCount = maxFileCount - fileBeanMap.get(pendingFieldId).size();
                                        }
                                        if (remainingCount > 0) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), fileRequestCode);
                                        } else {
                                            showToast("已超出最多上传数量");
                                        }
                                    }
                                }
                            }
                        });
            }
        });
        // When the user removes files in the view, the field's map entry is replaced by the view's
        // list and re-serialized, so a later upload appends to the reduced list.
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                fileBeanMap.get(customFields.get(position).getID()).clear();
                fileBeanMap.get(customFields.get(position).getID()).addAll(list);
                selectFileView.setSubmitText(new Gson().toJson(list));
            }
        });
        selectFileView.setItemText(customFields.get(position).getName());
        selectFileView.setItemTitleText(customFields.get(position).getName());
        selectFileView.setViewID(position);
        String submitText = customFields.get(position).getValue();
        if (!TextUtils.isEmpty(submitText)) {
            SelectValue selectValue = new Gson().fromJson(submitText, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> ceShiBeans = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (ceShiBeans != null) {
                    fileBeanMap.put(customFields.get(position).getID(), ceShiBeans);
                    selectFileView.updateImages(fileBeanMap.get(customFields.get(position).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(customFields.get(position).getID())));
                }
            } else {
                fileBeanMap.put(customFields.get(position).getID(), new ArrayList<CeShiBean>());
                selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(customFields.get(position).getID())));
            }
        } else {
            fileBeanMap.put(customFields.get(position).getID(), new ArrayList<CeShiBean>());
            selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(customFields.get(position).getID())));
        }
        selectFileView.setRequired(customFields.get(position).isIsRequired());
        selectFileView.setSubmitID(customFields.get(position).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(customFields.get(position).getFiledType());
        allViews.add(selectFileView);
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    /**
     * String-list file field. Same flow as the CeShiBean variant, but the list value is a plain
     * JSON string array and picks use request code 0x1233. A null parse or an empty value
     * registers an empty list, so the field submits "[]".
     */
    private void addFileSelectStrView(int position) {
        SelectFileViewNewStr selectFileView = new SelectFileViewNewStr(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int pos) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                boolean granted = permission.granted;
                                if (!granted) {
                                    Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        pendingFieldId = customFields.get(position).getID();
                                        int remainingCount = 0;
                                        if (stringFileMap.get(pendingFieldId) == null) {
                                            remainingCount = maxFileCount - 0;
                                        } else {
                                            remainingCount = maxFileCount - stringFileMap.get(pendingFieldId).size();
                                        }
                                        if (remainingCount > 0) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), 0x1233);
                                        } else {
                                            showToast("已超出最多上传数量");
                                        }
                                    }
                                }
                            }
                        });
            }
        });
        selectFileView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> list) {
                stringFileMap.get(customFields.get(position).getID()).clear();
                stringFileMap.get(customFields.get(position).getID()).addAll(list);
                selectFileView.setSubmitText(new Gson().toJson(list));
            }
        });
        selectFileView.setItemText(customFields.get(position).getName());
        selectFileView.setItemTitleText(customFields.get(position).getName());
        selectFileView.setViewID(position);
        String submitText = customFields.get(position).getListValue();
        if (!TextUtils.isEmpty(submitText)) {
            ArrayList<String> list = new Gson().fromJson(submitText, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                stringFileMap.put(customFields.get(position).getID(), list);
                selectFileView.updateImages(stringFileMap.get(customFields.get(position).getID()));
                selectFileView.setSubmitText(new Gson().toJson(stringFileMap.get(customFields.get(position).getID())));
            } else {
                stringFileMap.put(customFields.get(position).getID(), new ArrayList<String>());
                selectFileView.setSubmitText(new Gson().toJson(stringFileMap.get(customFields.get(position).getID())));
            }
        } else {
            stringFileMap.put(customFields.get(position).getID(), new ArrayList<String>());
            selectFileView.setSubmitText(new Gson().toJson(stringFileMap.get(customFields.get(position).getID())));
        }
        selectFileView.setRequired(customFields.get(position).isIsRequired());
        selectFileView.setSubmitID(customFields.get(position).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(customFields.get(position).getFiledType());
        allViews.add(selectFileView);
        if (customFields.get(position).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    /**
     * Selection field opened by a dialog or date picker. The keyboard is hidden first so it does
     * not cover the dialog. Types 5, 6 and 9 open single choice, 7 the date picker, 10 multiple
     * choice, and 62 multiple choice in create mode only, leaving it fixed while editing.
     */
    private SelectItemViewNew addSelectWithDialog(int position) {
        SelectItemViewNew selectItemViewNew = new SelectItemViewNew(this);
        bindSelectItemBase(position, selectItemViewNew);
        if (customFields.get(position).getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
                selectItemViewNew.setSelectedHintText(getString(R.string.area_not_needed_hint));
            }
        }
        selectItemViewNew.setOnItemClickListener((view, pos) -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // 根据字段类型处理不同的选择逻辑
            switch (customFields.get(position).getFiledType()) {
                case 5:
                case 6:
                    showSingleSelectDialog(position, selectItemViewNew);
                    break;
                case 7: // 日期字段
                    showDatePicker(selectItemViewNew);
                    break;
                case 9:
                    showSingleSelectDialog(position, selectItemViewNew);
                    break;
                case 10:
                    showMultipleSelectDialog(position, selectItemViewNew);
                    break;

                case 62: // 仅新建时可选
                    if (!editMode) {
                        showMultipleSelectDialog(position, selectItemViewNew);
                    }
                    break;

                default:
                    break;
            }
        });
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew);
        }
        selectViews.add(selectItemViewNew);
        allViews.add(selectItemViewNew);
        return selectItemViewNew;
    }

    /**
     * Text input for types 1, 2, 3, 4, 8, 34, 35 and 101. Type 101 is shown but neither focusable
     * nor editable. The Address field gets a map button and a watcher, and Telephone and
     * FixedPhone get the current dial prefix.
     */
    private void addTextInputView(int pos, int inputType, boolean multiline) {
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        bindTextInputView(pos, inputType, multiline, inputView);
        if (customFields.get(pos).getFiledType() == 101) {
            inputView.setFocus(false);
            inputView.setEnable(false);
        }
        if ("Address".equals(customFields.get(pos).getID())) {
            inputView.setRightImageSrc(R.mipmap.icon_address_location);
            inputView.setShowRightView(true);
            // The map button opens the address chooser; its result fills the coordinates and this
            // input through the addressRequestCode branch.
            inputView.setOnRightViewClickListener(() -> {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, addressRequestCode);
            });
            // A manual edit invalidates the picked map point: latitude and longitude are cleared
            // and the typed text becomes the semantic description. After a map pick the clearing
            // is skipped once, and geoResultInfo is created here if missing so later edits have
            // somewhere to go.
            inputView.setOnTextChangeListener(s -> {
                if (addressWatchEnabled) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (geoResultInfo != null) {
                        geoResultInfo.setLocation(null);
                        geoResultInfo.setSematicDescription(s);
                    }
                } else {
                    addressWatchEnabled = true;
                }
                if (geoResultInfo == null) {
                    geoResultInfo = new MapGeoResultInfo();
                }
            });
            // In edit mode the saved address becomes the semantic description, so it survives even
            // when the map picker is never reopened.
            if (editMode) {
                if (geoResultInfo == null) {
                    geoResultInfo = new MapGeoResultInfo();
                }
                String fieldValue = customFields.get(pos).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(fieldValue, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    geoResultInfo.setSematicDescription(selectValueBean.getValue());
                }
            }
        } else if ("Telephone".equals(inputView.getSubmitID())) {
            inputView.setDialText((dialCode) + "  ");
        } else if ("FixedPhone".equals(inputView.getSubmitID())) {
            inputView.setDialText((dialCode) + "  ");
        }
        if (customFields.get(pos).isIsShow()) {
            llCustomerForm.addView(inputView);
        }
        inputViews.add(inputView);
        allViews.add(inputView);

    }

    /**
     * Applies the common settings of a text input. Edit mode pre-fills the value from the stored
     * key/value JSON, while create mode attaches ProjectStartWorkApplyLengthListener instead. Type
     * 101 is pre-filled in both modes, since it cannot be typed into.
     */
    private void bindTextInputView(int pos, int inputType, boolean multiline, ItemInputViewNew inputView) {
        inputView.setItemTitleText(customFields.get(pos).getName());
        inputView.setInput(true);
        inputView.setFiledType(customFields.get(pos).getFiledType());
        if (editMode) {
            String fieldValue = customFields.get(pos).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.getFiledType();
                inputView.setInputText(selectValueBean.getValue());
            }
        } else {
            inputView.setOnTextLengthChangeListener(new ProjectStartWorkApplyLengthListener(this, pos));
        }
        if (customFields.get(pos).getFiledType() == 101) {
            String fieldValue = customFields.get(pos).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputView.setInputText(selectValueBean.getValue());
            }
        }
        inputView.setSubmitID(customFields.get(pos).getID());
        inputView.setRequired(customFields.get(pos).isIsRequired());
        inputView.setTitleName(customFields.get(pos).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        // The hint marks required fields differently, for example the required form of the hint
        // for a required name field.
        if (customFields.get(pos).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, customFields.get(pos).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, customFields.get(pos).getName()));
        }
        // Multiline fields allow 500 characters, number fields 9 and decimal fields 10. The
        // multiline flag is added only to text types, so it never affects the two number
        // comparisons: type 3 passes exactly TYPE_CLASS_NUMBER and gets 9.
        if (multiline) {
            inputView.setInputLength(500);
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            inputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputView.setInputLength(10);
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(multiline);
        inputView.setShowBottomLine(true);
        inputView.setViewID(pos);
        inputView.setShowType(customFields.get(pos).getID());
    }

    /**
     * Settings for the type 26 input: plain text with no length limit and no length listener,
     * pre-filled from the stored value only in edit mode.
     */
    private void bindInputItem(int mCurrentPosition, ItemInputViewNew itemInputView) {
        itemInputView.setInput(true);
        itemInputView.setFiledType(customFields.get(mCurrentPosition).getFiledType());
        itemInputView.setItemTitleText(customFields.get(mCurrentPosition).getName());
        if (editMode) {
            String fieldValue = customFields.get(mCurrentPosition).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                itemInputView.setInputText(selectValueBean.getValue());
            }
        }
        itemInputView.setSubmitID(customFields.get(mCurrentPosition).getID());
        itemInputView.setRequired(customFields.get(mCurrentPosition).isIsRequired());
        itemInputView.setTitleName(customFields.get(mCurrentPosition).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (customFields.get(mCurrentPosition).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_required, customFields.get(mCurrentPosition).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, customFields.get(mCurrentPosition).getName()));
        }
        itemInputView.setInputType(InputType.TYPE_CLASS_TEXT);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(mCurrentPosition);
        itemInputView.setShowType(customFields.get(mCurrentPosition).getID());
    }


    /**
     * Shows label names and submits label keys, both joined with "、". For example, keys k1 and k2
     * named A and B show "A、B" and submit "k1、k2"; a null or empty list clears both. The same keys
     * go into customerMessage so the chooser reopens with them selected.
     */
    private void updateLabels(List<KeyValueBean> labels) {
        if (labels != null && labels.size() != 0) {
            String labelNames = joinValueNames(labels);
            labelsView.setSelectedText(labelNames);
            labelsView.setSubmitText(joinValueKeys(labels));
        } else {
            labelsView.setSelectedText("");
            labelsView.setSubmitText("");
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinValueKeys(labels));
        } else {
            customerMessage.setLabelIDs(joinValueKeys(labels));
        }
    }

    /**
     * Type 52 scan field. The stored value is pre-filled in both modes and also kept in
     * fieldTextValues. The right icon requests camera and storage access and opens QrActivity on
     * the CAMERA result only, with pendingFieldId marking which field receives the scan.
     */
    private void addNumberInputView(int pos, int inputType, boolean multiline) {
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        inputView.setItemTitleText(customFields.get(pos).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String fieldValue = customFields.get(pos).getValue();
        if (!TextUtils.isEmpty(fieldValue)) {
            SelectValue selectValueBean = new Gson().fromJson(fieldValue, SelectValue.class);
            if (selectValueBean != null) {
                fieldTextValues.put(customFields.get(pos).getID(), selectValueBean.getValue());
                inputView.setInputText(fieldTextValues.get(customFields.get(pos).getID()));
            }
        }
        inputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                boolean granted = permission.granted;
                                if (!granted) {
                                    Toast.makeText(mContext, getString(R.string.camera_permission_denied),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        pendingFieldId = customFields.get(pos).getID();
                                        Intent intent = new Intent(ProjectStartWorkApplyActivity.this, QrActivity.class);
                                        startActivityForResult(intent, 61682);
                                    }
                                }
                            }
                        });
            }
        });

        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(customFields.get(pos).getID());
        inputView.setRequired(customFields.get(pos).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        // These hints replace the scan hint set just above, so the field name is what the user
        // sees.
        if (customFields.get(pos).isIsRequired()) {
            inputView.setInputHintText("请输入" + customFields.get(pos).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + customFields.get(pos).getName());
        }
        int type = inputType;
        if (multiline) {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        inputView.setInputType(type);
        inputView.setMultipleInput(multiline);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(customFields.get(pos).getFiledType());
        inputView.setViewID(pos);
        inputView.setShowType(customFields.get(pos).getID());
        inputViews.add(inputView);
        allViews.add(inputView);
        if (customFields.get(pos).isShow()) {
            llCustomerForm.addView(inputView);
        }

    }

    /**
     * Dial code field. Its stored value, when present, becomes dialCode in both modes, and create
     * mode then shows +86 with an empty submit value. Phone prefixes and Area fields already built
     * are refreshed here; inputs built later read dialCode themselves when they are created.
     */
    private void addDialCodeView(int position) {
        dialCodeView = new SelectItemViewNew(this);
        String submitText = customFields.get(position).getValue();
        CustomerField.SelectValueBean selectItemBean = new Gson().fromJson(submitText, CustomerField.SelectValueBean.class);
        if (selectItemBean != null) {
            dialCode = selectItemBean.getValue();
        }
        bindSelectView(position, false, dialCodeView);
        if (!editMode) {
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText("+86");
        }
        refreshPhoneFields();
        refreshAreaFields();
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectViews.add(dialCodeView);
        allViews.add(dialCodeView);

    }

    /**
     * Common setup for picker-backed selects: edit mode shows the stored value and submits its
     * key, and create mode shows a required or optional hint instead.
     */
    private void bindSelectView(int position, boolean input, SelectItemViewNew selectItemView) {
        if (editMode) {
            String submitText = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(submitText, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemView.setSelectedText(selectValueBean.getValue());
                selectItemView.setSubmitText(selectValueBean.getKey());
            }
        } else {
            if (customFields.get(position).isIsRequired()) {
                selectItemView.setSelectedHintText(getString(R.string.please_select_required, customFields.get(position).getName()));
            } else {
                selectItemView.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(position).getName()));
            }
        }
        selectItemView.setFiledType(customFields.get(position).getFiledType());
        selectItemView.setInput(input);
        selectItemView.setItemText(customFields.get(position).getName());
        selectItemView.setViewID(position);
        selectItemView.setTitleName(customFields.get(position).getName());
        selectItemView.setRequired(customFields.get(position).isIsRequired());
        selectItemView.setSubmitID(customFields.get(position).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Maintenance staff field. In edit mode the stored key and value rebuild maintainStaff, so the
     * staff chooser opens with the current person selected; the result branch replaces it.
     */
    private void addMaintainStaffView(int position) {
        maintainStaffView = new SelectItemViewNew(this);
        maintainStaffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, maintainStaff);
            startActivityForResult(intent, maintainRequestCode);
        });
        if (editMode) {
            String fieldValue = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                maintainStaff = new MaintainEmployee();
                maintainStaff.setID(selectValueBean.getKey());
                maintainStaff.setName(selectValueBean.getValue());
            }
        }
        bindSelectView(position, false, maintainStaffView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(maintainStaffView);
        }
        selectViews.add(maintainStaffView);
        allViews.add(maintainStaffView);
    }

    /**
     * Second staff field, the same flow as addMaintainStaffView but held in secondMaintainStaff
     * with its own request code so the two results never overwrite each other.
     */
    private void addSecondMaintainStaffView(int position) {
        secondMaintainStaffView = new SelectItemViewNew(this);
        secondMaintainStaffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, secondMaintainStaff);
            startActivityForResult(intent, secondMaintainRequestCode);
        });
        if (editMode) {
            String fieldValue = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                secondMaintainStaff = new MaintainEmployee();
                secondMaintainStaff.setID(selectValueBean.getKey());
                secondMaintainStaff.setName(selectValueBean.getValue());
            }
        }
        bindSelectView(position, false, secondMaintainStaffView);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(secondMaintainStaffView);
        }
        selectViews.add(secondMaintainStaffView);
        allViews.add(secondMaintainStaffView);
    }

    /**
     * Service point field. In edit mode the stored key and value fill selectedServiceNet, creating
     * it when missing, so the chooser opens on the saved service point.
     */
    private void addServiceNetView(int position) {
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", selectedServiceNet);
            startActivityForResult(intent, serviceNetRequestCode);
        });
        bindSelectView(position, false, serviceNetView);
        if (editMode) {
            if (selectedServiceNet == null) {
                selectedServiceNet = new ServiceNetInfo();
            }
            String fieldValue = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(fieldValue, CustomerField.SelectValueBean.class);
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

    private void compressImage(File file) {
        // Luban compresses the camera photo into a file named after the current time; the
        // compressed file is rotated and then uploaded. A failed compression clears uploading.
        Luban.get(this)
                .load(file)
                .putGear(3)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy is rotated in place first, and its path, not the
                        // original photo's, is queued for upload.
                        rotateImage(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploading = false;
                    }
                }).launch();
    }

    /**
     * 对图片进行旋转校正。
     *
     * @param file 需要校正的图片文件对象。
     */
    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Multiple-choice dialog. The checked flags live on the field's option objects, so reopening
     * shows earlier choices. Confirm joins the checked options in list order, for example values A
     * and C with keys 1 and 3 giving shown "A,C" and submitted "1,3"; none checked gives empty
     * strings.
     */
    private void showMultipleSelectDialog(final int position, final SelectItemViewNew selectItemViewNew) {
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);

        final List<KeyValueBean> options = customFields.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);

        optionDialog.setContentView(R.layout.dialog_select_two);
        ListView listView = optionDialog.getWindow().findViewById(R.id.dialog_listView);
        TextView titleView = optionDialog.getWindow().findViewById(R.id.dialog_title);
        TextView confirmView = optionDialog.getWindow().findViewById(R.id.btn_confirm);
        titleView.setText(customFields.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);

        optionDialog.getWindow().findViewById(R.id.btn_cancel)
                .setOnClickListener((v) -> dismissDialogs());

        confirmView.setOnClickListener((v) -> {
            StringBuilder selectedText = new StringBuilder();
            StringBuilder selectedKeys = new StringBuilder();
            List<KeyValueBean> celectList = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isChecked()) {
                    celectList.add(options.get(i));
                }
            }

            for (int i = 0; i < celectList.size(); i++) {
                selectedText.append(celectList.get(i).getValue());
                selectedKeys.append(celectList.get(i).getKey());
                if (i < celectList.size() - 1) {
                    selectedText.append(",");
                    selectedKeys.append(",");
                }
            }

            selectItemViewNew.setSelectedText(selectedText.toString());
            selectItemViewNew.setSubmitText(selectedKeys.toString());
            dismissDialogs();
        });

        // Each tap flips both the adapter's map and the option's own flag, keeping the drawn
        // checkbox and the value read on confirm in step.
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            boolean currentlyChecked = multipleSelectAdapter.getSelectedMap().get(pos);
            multipleSelectAdapter.getSelectedMap().put(pos, !currentlyChecked);
            options.get(pos).setChecked(!currentlyChecked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Label field. The list value is a JSON array of key/value pairs passed straight to
     * updateLabels, which shows their names and submits their keys. The tap handler passes the
     * current label IDs so the chooser opens preselected.
     */
    private void addLabelView(int position) {
        labelsView = new SelectItemViewNew(this);
        labelsView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(this, ChooseCustomerFlagActivity.class);
            if (customerMessage != null) {
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            }
            startActivityForResult(intent, labelRequestCode);
        });
        bindSelectView(position, false, labelsView);
        String listValue = customFields.get(position).getListValue();
        List<KeyValueBean> keyValueBeanList = (ArrayList<KeyValueBean>) new Gson().fromJson(listValue,
                new TypeToken<ArrayList<KeyValueBean>>() {
                }.getType());
        updateLabels(keyValueBeanList);
        if (customFields.get(position).isIsShow()) {
            llCustomerForm.addView(labelsView);
        }
        selectViews.add(labelsView);
        allViews.add(labelsView);
    }

    /**
     * 上传附件（字段值保存为字符串列表）
     *
     * @param files 选择的文件列表
     */
    private void uploadStringFiles(ArrayList<String> files) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();

        FileUploadUtils uploadUtils = new FileUploadUtils();

        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", projectId);
        } else {
            params.put("correlationId", "");
        }
        // fileType 0 marks attachments and 1 marks images; type 170 is sent with every upload from
        // this form.
        params.put("fileType", 0); // 0附件，1图片
        params.put("type", 170);

        uploadUtils.upload(files, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                        JSONObject response = new JSONObject(result);
                        if (response.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean uploadResult = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> uploadedPaths = new ArrayList<>();

                            for (int i = 0; i < uploadResult.getResultValue().size(); i++) {
                                if (uploadResult.getResultValue().get(i).getResult() == 0) {
                                    uploadedPaths.add(uploadResult.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(uploadResult.getResultValue().get(i).getTipsMsg())) {
                                        showToast(uploadResult.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(uploadResult.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }

                            for (int i = 0; i < uploadedPaths.size(); i++) {
                                StringBuffer fileInfo = new StringBuffer();
                                String fileName = FileUtils.getFileName(selectedFilePaths.get(i));
                                fileInfo.append(fileName).append("|").append(uploadedPaths.get(i));
                                stringFileMap.get(pendingFieldId).add(fileInfo.toString());
                            }

                            for (int i = 0; i < allViews.size(); i++) {
                                if (pendingFieldId.equals(allViews.get(i).getSubmitID())) {
                                    if (allViews.get(i).getFiledType() == 67) {
                                        SelectFileViewNewStr selectFileView = (SelectFileViewNewStr) allViews.get(i);
                                        if (selectFileView != null && selectFileView.getSubmitID().equals(pendingFieldId)) {
                                            selectFileView.updateImages(stringFileMap.get(pendingFieldId));
                                            selectFileView.setSubmitText(new Gson().toJson(stringFileMap.get(pendingFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(response.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }

                    // The picked paths are dropped once the response has been handled, so a later
                    // pick starts from an empty list.
                    selectedFilePaths.clear();
                }
            }
        });
    }

    // 上传附件（字段值保存为CeShiBean列表）
    private void uploadBeanFiles(ArrayList<String> files) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();

        FileUploadUtils uploadUtils = new FileUploadUtils();

        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", projectId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0); // 0附件，1图片
        params.put("type", 170);

        uploadUtils.upload(files, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                        JSONObject response = new JSONObject(result);
                        if (response.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean uploadResult = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> uploadedPaths = new ArrayList<>();

                            for (int i = 0; i < uploadResult.getResultValue().size(); i++) {
                                if (uploadResult.getResultValue().get(i).getResult() == 0) {
                                    uploadedPaths.add(uploadResult.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(uploadResult.getResultValue().get(i).getTipsMsg())) {
                                        showToast(uploadResult.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(uploadResult.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }

                            for (int i = 0; i < uploadedPaths.size(); i++) {
                                CeShiBean fileBean = new CeShiBean();
                                String fileName = FileUtils.getFileName(selectedFilePaths.get(i));
                                fileBean.setName(fileName);
                                fileBean.setUrl(uploadedPaths.get(i));
                                fileBeanMap.get(pendingFieldId).add(fileBean);
                            }

                            for (int i = 0; i < allViews.size(); i++) {
                                if (pendingFieldId.equals(allViews.get(i).getSubmitID())) {
                                    if (allViews.get(i).getFiledType() == 51) {
                                        SelectFileView selectFileView = (SelectFileView) allViews.get(i);
                                        if (selectFileView != null && selectFileView.getSubmitID().equals(pendingFieldId)) {
                                            selectFileView.updateImages(fileBeanMap.get(pendingFieldId));
                                            selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(pendingFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(response.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }

                    selectedFilePaths.clear();
                }
            }
        });
    }

    /**
     * Date picker for type 7. Each date chosen is shown and submitted as yyyy-MM-dd. The current
     * text is parsed to preset the picker; text that does not parse, such as an empty field, is
     * only logged and the picker opens on its own default.
     */
    private void showDatePicker(final SelectItemViewNew selectItemViewNew) {
        DatePickerDialog picker = new DatePickerDialog(mContext);
        picker.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                selectItemViewNew.setSelectedText(dateFormat.format(date));
                selectItemViewNew.setSubmitText(dateFormat.format(date));
            }
        });
        picker.setDisplayText(true, getString(R.string.clear));
        try {
            picker.setDate(dateFormat.parse(selectItemViewNew.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        picker.show();
    }

    /**
     * Splits a stored region such as "A-B-C" into province A, city B and district C for
     * districtInfo. geoResultInfo is created and filled only when none exists yet; fewer than
     * three parts leave the missing parts unset.
     */
    private void fillAddressFromString(String addressText) {
        if (!TextUtils.isEmpty(addressText)) {
            String[] regionArray = addressText.split("-");
            fillDistrictInfo(regionArray);
            if (geoResultInfo == null) {
                geoResultInfo = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = geoResultInfo.getAddressDetail();
                if (addressDetail == null) {
                    addressDetail = new MapGeoResultInfo.AddressComponent();
                }
                if (regionArray.length > 0) {
                    addressDetail.province = regionArray[0];
                }
                if (regionArray.length > 1) {
                    addressDetail.city = regionArray[1];
                }
                if (regionArray.length > 2) {
                    addressDetail.district = regionArray[2];
                }
                geoResultInfo.setAddressDetail(addressDetail);
            }
        }
    }

    /**
     * Fills districtInfo part by part, creating it first; a one-part array sets only the province.
     */
    private void fillDistrictInfo(String[] regionParts) {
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
     * Copies the map result's province, city and district into districtInfo, plus its semantic
     * description as the detailed address, so the region picker reflects the map pick.
     */
    private void fillDistrictFromGeo(MapGeoResultInfo geoResult) {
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

    /**
     * Setup for dialog-backed selects. Unlike bindSelectView it sets the required or optional hint
     * in both modes and always marks the view as non-input, which sends validateView down its
     * selection branch.
     */
    private void bindSelectItemBase(int position, SelectItemViewNew selectItemView) {
        selectItemView.setItemText(customFields.get(position).getName());
        selectItemView.setInput(false);
        selectItemView.setViewID(position);
        selectItemView.setFiledType(customFields.get(position).getFiledType());
        if (editMode) {
            String submitText = customFields.get(position).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(submitText, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemView.setSubmitText(selectValueBean.getKey());
                selectItemView.setSelectedText(selectValueBean.getValue());
            }
        }
        if (customFields.get(position).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.please_select_required, customFields.get(position).getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(position).getName()));
        }
        selectItemView.setTitleName(customFields.get(position).getName());
        selectItemView.setRequired(customFields.get(position).isIsRequired());
        selectItemView.setSubmitID(customFields.get(position).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Joins the values with "、" by appending the separator after each item and cutting the last
     * character; A and B give "A、B、" and then "A、B". Null or empty input returns null.
     */
    private String joinValueNames(List<com.elneto.esh.domain.common.KeyValueBean> items) {
        StringBuilder nameBuilder = new StringBuilder();
        String result = null;
        if (items != null && items.size() != 0) {
            for (com.elneto.esh.domain.common.KeyValueBean item : items) {
                nameBuilder.append(item.getValue());
                LogUtils.log("gton", "labelBuilder:" + item.getValue());
                nameBuilder.append("、");
            }
            LogUtils.log("gton", "labelBuilder-:" + nameBuilder.toString());
            result = nameBuilder.substring(0, nameBuilder.toString().length() - 1);
        }
        return result;
    }

    /**
     * Same joining for the keys, returning null for a null or empty list.
     */
    private String joinValueKeys(List<com.elneto.esh.domain.common.KeyValueBean> items) {
        StringBuilder keyBuilder = new StringBuilder();
        String result = null;
        if (items != null && items.size() != 0) {
            for (com.elneto.esh.domain.common.KeyValueBean item : items) {
                keyBuilder.append(item.getKey());
                keyBuilder.append("、");
            }
            result = keyBuilder.substring(0, keyBuilder.toString().length() - 1);
        }
        return result;
    }

    /**
     * Posts the collected fields. The submit button stays unclickable until onFinished, which
     * prevents a second post while one is running. Both modes use the same URL, and success shows
     * a toast and closes the screen, while a failed response shows the server's message and keeps
     * the form.
     */
    private void submitCustomerInfo(CustomerFieldInfo customerFieldInfo) {
        showLoadingDialog();
        btn_createCustomerSubmit.setClickable(false);
        HttpRequestUtils.httpPostJson(editMode ? ConstantValue.startProjectRequestUrl :
                ConstantValue.startProjectRequestUrl, new Gson()
                .toJson(customerFieldInfo), new HttpCommonCallBackListener() {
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
                BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    if (editMode) {
                        showToast("成功");
                    } else {
                        showToast("成功");
                    }
                    finish();
                } else {
                    showToast(baseResponse.getErrorMsg());
                }
            }
        });
    }

    // 校验字段，未通过时提示并返回true
    private boolean validateView(BaseView view) {
        if (view == null) return false;
        if (view.getFiledType() == 26) {
            if (toggleChecked && TextUtils.isEmpty(view.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }
        // USCI must be present when required, and any non-empty value must pass isCreditCode.
        if ("USCI".equals(view.getSubmitID())) {
            if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            } else if (!TextUtils.isEmpty(view.getSubmitText()) && !CommonUtil.isIdCard(view.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            // File and image fields submit a JSON array, so an empty required field has the text
            // "[]" rather than an empty string, for example a required type 51 field with no
            // files.
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 51) {
                Toast.makeText(this, getString(R.string.please_select_tip,
                        view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 67) {
                Toast.makeText(this, getString(R.string.please_select_tip,
                        view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.please_select_tip,
                        view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // FixedPhone uses CommonUtil.isFixedPhone under the default dial code and
            // CommonUtil.isNumericWithDash under any other code; an empty optional value passes.
            if ("FixedPhone".equals(view.getSubmitID())) {
                if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(view.getSubmitText()) && defaultDialCode.equals(dialCode) && !CommonUtil.isFixedPhone(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!TextUtils.isEmpty(view.getSubmitText()) && !defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                            Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                // Required inputs must be non-empty. Type 34 is then checked as a mobile number
                // under the default dial code and as digits with dashes otherwise, and an
                // email-type input must pass CommonUtil.isEmail.
                if (view.isRequired()) {
                    if (view.isInput()) {
                        if (TextUtils.isEmpty(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()),
                                    Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (view.getFiledType() == 34 && !TextUtils.isEmpty(view.getSubmitText())) {
                            if (defaultDialCode.equals(dialCode) && !CommonUtil.isMobile(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                                        Toast.LENGTH_SHORT).show();
                                return true;
                            } else if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                                        Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        } else if (view.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && !CommonUtil.isEmail(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                                    Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        // Required non-input views, such as selects, fail only when nothing is
                        // chosen.
                        if (TextUtils.isEmpty(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_select_tip,
                                    view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                } else {
                    if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && view != null && view.isRequired() && !CommonUtil.isEmail
                            (view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                                Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // An optional email input may be left empty, but any text it does contain must
                    // pass CommonUtil.isEmail.
                    if (view.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && view != null && !view.isRequired() && !TextUtils.isEmpty(view
                            .getSubmitText()) && !CommonUtil.isEmail
                            (view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()),
                                Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Writes the current dialCode plus two spaces as the prefix of every Telephone and FixedPhone
     * input already created.
     */
    private void refreshPhoneFields() {
        for (ItemInputViewNew inputView1 : inputViews) {
            if ("Telephone".equals(inputView1.getSubmitID())) {
                setDialCodePrefix(inputView1);
            } else if ("FixedPhone".equals(inputView1.getSubmitID())) {
                setDialCodePrefix(inputView1);
            }
        }
    }

    private void setDialCodePrefix(ItemInputViewNew inputView1) {
        inputView1.setDialText(dialCode + "  ");
    }

    /**
     * Area selects are cleared and marked not needed under a non-default dial code. Under the
     * default code, or with none, only their hint is reset and the chosen value stays.
     */
    private void refreshAreaFields() {
        for (SelectItemViewNew selectView1 : selectViews) {
            if ("Area".equals(selectView1.getSubmitID())) {
                if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                    selectView1.setSelectedHintText(getString(R.string.area_not_needed_hint));
                    selectView1.setSelectedText("");
                    selectView1.setSubmitText("");
                } else {
                    selectView1.setSelectedHintText(getString(R.string.unchoiced));
                }
            }
        }
    }


    /**
     * Image source dialog. The btn_pick_photo button starts the camera flow and btn_take_photo the
     * album flow; both dismiss the dialog first and refuse while uploading is set.
     */
    private void showPhotoDialog() {
        View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_image_source, null);
        dialogView.findViewById(R.id.btn_pick_photo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialogs();
                        if (uploading) {
                            Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        requestCameraPermission();
                    }
                });
        dialogView.findViewById(R.id.btn_take_photo)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialogs();
                        if (uploading) {
                            Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe((Consumer<Permission>) permission -> {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(),
                                                getString(R.string.read_write_permission_denied),
                                                Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext,
                                                AlbumSelectActivity.class);
                                        // The album screen is limited to the space left, for
                                        // example 5 when 3 of 8 images are already present.
                                        intent.putExtra("limit",
                                                remainingImageCount());
                                        startActivityForResult(intent, 2000);
                                        // uploading is set only after the album screen has been
                                        // started, so a denied permission leaves the dialog
                                        // usable.
                                        uploading = true;
                                    }
                                });
                    }
                });

        photoDialog = new AlertDialog.Builder(mContext).create();
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.setView(dialogView);
        photoDialog.show();
    }

    private void clearAddressInputs() {
        for (ItemInputViewNew view : inputViews) {
            if ("Address".equals(view.getSubmitID())) {
                view.setInputText("");
            }
        }
    }

    /**
     * Counts against the snapshot taken on the last icon tap, not against the view's live list.
     */
    private int remainingImageCount() {
        return maxImageCount - selectedImagePaths.size();
    }

    /**
     * Requests camera, audio and storage together; each denied permission shows its own toast, so
     * denying two shows two toasts.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this,
                                getString(R.string.camera_permission_denied),
                                Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        // requestEach emits one result per permission. Starting the camera only on
                        // the CAMERA result opens it once rather than once per granted
                        // permission.
                        takePhoto();
                    }
                });
    }

    // 拍照保存图片
    private void takePhoto() {
        // The millisecond timestamp makes each photo file name unique; the name is stored before
        // the storage check, and an unmounted storage returns without starting the camera.
        String timestamp = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        cameraFileName = timestamp;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return;
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            File photoFile = new File(Constants.picturesDirectory, cameraFileName);
            // The camera app writes the photo through the URI from FileUriHelper, so it is given
            // write permission on it; uploading is set only once the camera has been started.
            Uri fileUri = FileUriHelper.getUriForFile(this, photoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 0x2000);
            uploading = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Single-choice dialog. Options whose value equals the shown text start checked. A row tap
     * resets the adapter's marks through initViewMap before marking that row and recording its
     * index. Confirm applies the recorded option, for example a tap on the second row gives index
     * 1, whose value is shown and whose key is submitted; with no tap nothing changes.
     */
    private void showSingleSelectDialog(int position, SelectItemViewNew selectView) {
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = customFields.get(position).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean option1 : options) {
                if (option1.getValue().equals(selectView.getSelectedText())) {
                    option1.setChecked(true);
                } else {
                    option1.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        optionDialog.setContentView(R.layout.dialog_select_two);
        ListView listView = optionDialog.getWindow().findViewById(R.id.dialog_listView);
        TextView titleView = optionDialog.getWindow().findViewById(R.id.dialog_title);
        TextView confirmView = optionDialog.getWindow().findViewById(R.id.btn_confirm);
        titleView.setText(customFields.get(position).getName());
        listView.setAdapter(keyValueAdapter);
        optionDialog.getWindow().findViewById(R.id.btn_cancel)
                .setOnClickListener((v) -> {
                    if (optionDialog != null && optionDialog.isShowing()) {
                        optionDialog.dismiss();
                        selectedOptionIndex = -1;
                    }
                });
        confirmView.setOnClickListener((v) -> {
            if (optionDialog != null && optionDialog.isShowing()) optionDialog.dismiss();
            if (selectedOptionIndex != -1) {
                String optionLabel = customFields.get(position).getOptions().get(selectedOptionIndex).getValue();
                String optionKey = customFields.get(position).getOptions().get(selectedOptionIndex).getKey();
                selectView.setSelectedText(optionLabel);
                selectView.setSubmitText(optionKey);
                selectedOptionIndex = -1;
            }
        });
        listView.setOnItemClickListener((parent, view, optionPosition, id) -> {
            keyValueAdapter.initViewMap(customFields.get(position).getOptions());
            customFields.get(position).getOptions().get(optionPosition).setChecked(true);
            keyValueAdapter.getSelectedMap().put(optionPosition, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedOptionIndex = optionPosition;
        });
    }

    /**
     * Closes whichever dialog is open; photoDialog is also cleared, while optionDialog is kept and
     * replaced when the next option dialog opens.
     */
    private void dismissDialogs() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    private void dismissPopup() {
        if (cityPickerWindow != null && cityPickerWindow.isShowing()) {
            cityPickerWindow.dismiss();
        }
    }


    /**
     * Uploads queued images with fileType 1. Whatever the outcome, onFinished hides the loading
     * dialog, empties the queue and clears uploading. On success the first type 12 image view
     * whose view ID equals selectedImageIndex receives the new paths.
     */
    private void uploadImages(ArrayList<String> filePaths) {
        // 显示上传提示
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();

        // 创建文件上传工具实例
        FileUploadUtils uploadUtils = new FileUploadUtils();

        // 准备上传参数
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", projectId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1); // 1表示图片类型
        params.put("type", 170);

        uploadUtils.upload(filePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT)
                            .show();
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
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result,
                                    BaseUploadFilesBean.class);

                            for (int i = 0; i < allViews.size(); i++) {
                                // The image view is matched by its view ID, which is its field
                                // position.
                                if (allViews.get(i) instanceof SelectImageView) {
                                    if (allViews.get(i).getFiledType() == 12) {
                                        SelectImageView selectImageView = (SelectImageView) allViews.get(i);
                                        if (selectImageView != null && selectImageView.getViewID() == selectedImageIndex) {
                                            applyUploadedImages(baseUploadFilesBean, selectImageView);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            pendingImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Reads the server entries in order and stops at the first one with a non-zero result, so
     * later images in the same batch are dropped. The successful paths are appended to the view's
     * current images, for example 2 existing plus 3 new giving 5, and that list is saved as both
     * value and submit text.
     */
    private void applyUploadedImages(BaseUploadFilesBean baseUploadFilesBean,
            SelectImageView selectImageView) {
        List<String> uploadedPaths = new ArrayList<>();
        for (int j = 0; j < baseUploadFilesBean.getResultValue().size(); j++) {
            if (baseUploadFilesBean.getResultValue().get(j).getResult() == 0) {
                uploadedPaths.add(baseUploadFilesBean.getResultValue().get(j).getFilePath());
                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(j).getTipsMsg())) {
                    showToast(baseUploadFilesBean.getResultValue().get(j).getTipsMsg());
                }
            } else {
                showToast(baseUploadFilesBean.getResultValue().get(j).getMessage());
                break;
            }
        }

        List<String> success = selectImageView.getSelectImageList();
        List<String> submitImages = new ArrayList<>();
        submitImages.addAll(success);
        submitImages.addAll(uploadedPaths);
        selectImageView.updateImages(submitImages);
        selectImageView.setValue(new Gson().toJson(submitImages));
        selectImageView.setSubmitText(new Gson().toJson(submitImages));
    }
}
