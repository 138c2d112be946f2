/*
 * Builds a project acceptance form from field definitions fetched from the server, lets the user
 * fill it in, and posts the values back. initData requests the field list, and createFormViews
 * picks a builder for each field by its numeric type. Each builder makes a custom view, presets it
 * when editing, adds it to llCustomerForm if the field is shown, and registers it in allViews and
 * often in inputViews or selectViews. Pickers, the scanner, the camera and the album are started
 * for a result, and onActivityResult routes each result by request code into the views and into
 * shared state such as dialCode, geoResult, districtInfo, the file maps and textValues. On submit,
 * buildSubmitInfo validates every registered view in creation order, stops at the first failure,
 * and otherwise posts one key/value pair per view.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProjectAcceptActivity extends BaseAnnotationActivity {


    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Container for the generated field views; a view is added only when its field's show flag is
     * set, but hidden views are still registered in allViews and submitted.
     */
    @BindView(R.id.ll_customer_form)
    LinearLayout llCustomerForm;
    /**
     * Made unclickable while a submission is in flight and clickable again in that request's
     * onFinished, whatever the outcome.
     */
    @BindView(R.id.btn_createCustomer_submit)

    Button btn_createCustomerSubmit;
    /**
     * 是否编辑
     */
    private boolean isEdit;
    /**
     * 动态字段集合
     */
    private List<CustomerField> customFields = new ArrayList<>();
    /**
     * Read from the launching intent; this activity uses only its LabelIDs, which go to the label
     * picker and are replaced by updateLabels.
     */
    private CustomerInfo.CustomerMessage customerMessage;
    /**
     * Holds the most recently built document view; document edit results update this view together
     * with the shared documentBeans list.
     */
    private ProjectSelectDocumentView documentView;
    /**
     * Reassigned for each display-only text field; nothing reads it after the view is built.
     */
    private ShowTextView showTextView;
    //输入框
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    //下拉选择
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    //所有
    private ArrayList<BaseView> allViews = new ArrayList<>();
    //权限
    private RxPermissions rxPermissions;
    //拍照名字
    private String cameraFileName;
    /**
     * Adapter of the multi-select dialog currently open; item clicks flip entries in its selected
     * map.
     */
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Position clicked in the open single-select dialog, with -1 meaning no choice; it is reset
     * when the dialog opens, on cancel and after a choice is applied.
     */
    private int selectedOptionIndex = -1;
    /**
     * Shared by the single-select and multi-select dialogs, so opening one replaces the reference
     * to the other; dismissDialogs closes whichever is held.
     */
    private AlertDialog optionDialog;
    /**
     * Adapter of the single-select dialog; its item click handler rebuilds its selection map on
     * every click.
     */
    private DialogKeyValueSelectAdapter keyValueAdapter;
    //客户标签
    private final int labelsRequestCode = 1001;
    private final int parcelListRequestCode = 1011;
    /**
     * Set by addLabelsView; updateLabels writes the joined label names and IDs into it.
     */
    private SelectItemViewNew labelsView;

    /**
     * Maps a QR field's ID to its current text, filled from preset values and from scan results
     * before being copied into the matching input view.
     */
    private Map<String, String> textValues = new HashMap<>();
    /**
     * ID of the field whose chooser or scanner was last launched; upload callbacks and scan
     * results use it to find the map entry and view to update, so it must be set before the
     * launch.
     */
    private String currentFieldId;
    /**
     * For each file field of type 67, keyed by field ID, the list of "name|url" strings shown by
     * its view; every such field gets an entry when built, and the view's submit text is this list
     * as JSON.
     */
    private Map<String, ArrayList<String>> stringFileMap = new HashMap<>();

    //国籍
    private final int nationRequestCode = 1002;
    /**
     * Set by addNationView; a nation picked later changes its shown and submitted text.
     */
    private SelectItemViewNew nationView;
    /**
     * Set by addRegionView; the address picker and the district picker both write the
     * "province-city-district" text into it.
     */
    private SelectItemViewNew regionView;

    //归属地
    private CityPickerPopWindow cityPickerPopWindow;
    /**
     * Shows the dial code with a leading "+" and submits the bare dial number after a nation is
     * picked.
     */
    private SelectItemViewNew areaCodeView;
    /**
     * Longitude and latitude views are display-only; they are filled from a picked address and
     * cleared when the address is edited by hand or a district is picked.
     */
    private SelectItemViewNew longitudeView;
    private SelectItemViewNew latitudeView;

    //责任人
    private final int maintainRequestCode = 1003;
    //其他责任人
    private final int otherMaintainRequestCode = 1013;
    /**
     * Current responsible person, passed back to the picker as the existing choice; when editing
     * it is rebuilt from the field's preset key and value.
     */
    private MaintainEmployee maintainStaff;
    private MaintainEmployee otherMaintainStaff;
    /**
     * The two staff views submit the picked employee ID and show the name.
     */
    private SelectItemViewNew maintainStaffView;
    private SelectItemViewNew otherMaintainStaffView;
    private SelectItemViewNew serviceNetView;
    //服务网点
    private final int serviceNetRequestCode = 1004;
    /**
     * Current service point, passed to the picker as the existing choice and filled from the
     * preset when editing.
     */
    private ServiceNetInfo selectedServiceNet;


    // 最大上传数量
    private int maxFileCount = 8;
    /**
     * Last known province, city, district and address; passed to the district picker as its preset
     * and updated from that picker, the address picker and preset region text.
     */
    private DistrictInfo districtInfo;
    //默认区号
    private final String defaultDialCode = "+86";
    /**
     * Current dial prefix including "+". Region picking is allowed only while it equals the
     * default, and phone and mobile validation switch rules on it.
     */
    private String dialCode = defaultDialCode;
    private final int addressRequestCode = 1006;
    //省市区
    private final int districtRequestCode = 1007;
    /**
     * Last picked or typed address; manual text changes update its description and drop its
     * location, so coordinates stay tied to a picked address.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Set to false just before a picked address is written into the Address input, so the text
     * change that write triggers is not taken as a manual edit; that change sets it back to true.
     */
    private boolean isAddressUserEdit = true;
    /**
     * Documents shown by the document view; edits replace entries in place and the whole list is
     * re-serialised as that view's submit text.
     */
    private List<ProjectCreateDocBean> documentBeans = new ArrayList<>();
    /**
     * 修改文档返回
     */
    private final int docEditRequestCode = 1031;
    /**
     * 选中图片集合
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * 待上传图片集合
     */
    private ArrayList<String> compressedImagePaths = new ArrayList<>();
    /**
     * 是否正在处理图片
     */
    private boolean isUploading = false;
    /**
     * 刷新当前图片选中位置
     */
    private int selectedImagePosition;
    /**
     * 图片选择对话框
     */
    private AlertDialog mediaPickDialog;

    /**
     * 最大图片上传数量
     */
    private final int maxImageCount = 8;
    /**
     * 项目id
     */
    private String projectId;

    private String categoryId;

    /**
     * For each file field of type 51, keyed by field ID, the uploaded files as name/URL beans; the
     * view's submit text is this list as JSON.
     */
    private Map<String, ArrayList<CeShiBean>> fileBeanMap = new HashMap<>();
    //文件上传requestCode
    private final int fileRequestCode = 4145;
    //选中的文件路径
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Only one toggle view is tracked, so with several type 26 fields the toggle listener acts on
     * the last one built.
     */
    private ItemInputViewNew toggleInputView;
    /**
     * Flipped on each toggle press when creating, and once at build time when editing;
     * validateView demands text for type 26 fields only while it is true.
     */
    private boolean hasToggledInput;
    /**
     * Used both to format a picked date and to parse the shown text back when the picker reopens,
     * so both directions share the "yyyy-MM-dd" pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initData() {
        // Permission requests for storage, camera and audio all go through this instance.
        rxPermissions = new RxPermissions(this);
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        // loadFormFields builds its URL from isEdit and projectId, which initView reads from the
        // intent.
        loadFormFields();
    }

    @Override
    public void initView() {
        // In edit mode builders preset views from each field's stored value, uploads carry
        // projectId as correlation ID, and the submission sets ID instead of the project ID.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        projectId = getIntent().getStringExtra("id");
        // Title chosen by mode: "编辑验收" when editing, "验收" otherwise.
        String actionBarTitle = isEdit ? "编辑验收" : "验收";
        //对标题栏的属性赋值
        tl.setTitle(actionBarTitle)
                .setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title bar starts MainActivity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch except the last requires RESULT_OK, so any cancelled or failed result,
        // whatever its request code, falls to the final branch and clears isUploading.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == labelsRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // The label picker returns CustomerLabel items under "Data"; each becomes a
                // key/value pair of label ID and name.
                ArrayList<CustomerLabel> labelsList = data.getParcelableArrayListExtra("Data");
                // The labels view's submit key becomes the fixed "LabelIDs" here, replacing the
                // field ID set when it was built.
                labelsView.setSubmitID("LabelIDs");
                List<KeyValueBean> labelsStrList = new ArrayList<>();
                for (CustomerLabel labelInfo : labelsList) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setKey(labelInfo.getID());
                    keyValueBean.setValue(labelInfo.getName());
                    labelsStrList.add(keyValueBean);
                }
                updateLabels(labelsStrList);
            }
        } else if (requestCode == parcelListRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                data.getParcelableArrayListExtra("Data");
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // The picked service point's name is shown and its ID submitted; nothing changes when
            // no item comes back.
            selectedServiceNet = data.getParcelableExtra("Data");
            if (selectedServiceNet != null && serviceNetView != null) {
                serviceNetView.setSelectedText(selectedServiceNet.getName());
                serviceNetView.setSubmitText(selectedServiceNet.getID());
            }
        } else if (requestCode == docEditRequestCode && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String content = data.getStringExtra("content");
            int posotion = data.getIntExtra("pos", -1);
            // The index comes from the "pos" extra set in addDocumentView's file click handler;
            // the edited caption and content replace that document, then the full list is redrawn
            // and re-serialised as submit text.
            documentBeans.get(posotion).setCaption(name);
            documentBeans.get(posotion).setContent(content);
            documentView.setDocuments(documentBeans);
            String jsonArray = new Gson().toJson(documentBeans);
            documentView.setSubmitText(jsonArray);
        } else if (requestCode == maintainRequestCode && resultCode == RESULT_OK) {
            // The chosen employee is kept so the picker can reopen on it; the view submits the ID
            // and shows the name.
            maintainStaff = data.getParcelableExtra("Data");
            if (maintainStaff != null && maintainStaffView != null) {
                maintainStaffView.setSubmitText(maintainStaff.getID());
                maintainStaffView.setSelectedText(maintainStaff.getName());
            }
        } else if (requestCode == otherMaintainRequestCode && resultCode == RESULT_OK) {
            otherMaintainStaff = data.getParcelableExtra("Data");
            if (otherMaintainStaff != null && otherMaintainStaffView != null) {
                otherMaintainStaffView.setSubmitText(otherMaintainStaff.getID());
                otherMaintainStaffView.setSelectedText(otherMaintainStaff.getName());
            }
        } else if (requestCode == nationRequestCode && resultCode == RESULT_OK) {
            // A picked nation resets everything tied to the dial code: dialCode, Address inputs,
            // the Area hint, the nation and area code views, and the phone prefixes.
            NationInfo.NationNameInfo nationInfo = data.getParcelableExtra("Data");
            if (nationInfo != null) {
                // The dial number gets a "+" prefix, so a dial of "44" makes dialCode "+44".
                dialCode = "+" + nationInfo.getDial();
                // Address text is cleared before the Area hint update; with a non-default dial
                // code updateAreaHint also empties the Area value.
                clearAddressInputs();
                updateAreaHint();
                if (nationView != null) {
                    // The nation view shows "Chinese name(name)" but submits only the Chinese
                    // name.
                    nationView.setSelectedText(nationInfo.getCn() + "(" + nationInfo.getName() + ")");
                    nationView.setSubmitText(nationInfo.getCn());
                }
                if (areaCodeView != null) {
                    // The area code view submits the bare dial number and shows it with "+".
                    areaCodeView.setSubmitText(nationInfo.getDial());
                    areaCodeView.setSelectedText("+" + nationInfo.getDial());
                }
                updatePhoneDialCode();
            }
        } else if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            // The picked address replaces geoResult, and applyGeoResult copies its parts into
            // districtInfo for the next district picker launch.
            geoResult = data.getParcelableExtra("Data");
            applyGeoResult(geoResult);
            if (geoResult != null) {
                // Set before the Address input is written below, so the text listener does not
                // clear the coordinates written just after.
                isAddressUserEdit = false;
                if (geoResult.getLocation() != null) {
                    if (latitudeView != null) {
                        // Coordinates are stored as their decimal string forms.
                        latitudeView.setSubmitText(geoResult.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(geoResult.getLocation().longitude + "");
                    }
                }
                // The region is filled from the address only when the dial code is empty or the
                // default; for any other dial code the region is left as it is.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                    // With countryCode 0 the region becomes "province-city-district", for example
                    // P, C and D give "P-C-D", the same format applyDistrictText splits; other
                    // country codes clear the region.
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String region = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (regionView != null) {
                            regionView.setSelectedText(region);
                            regionView.setSubmitText(region);
                        }
                    } else {
                        if (regionView != null) {
                            regionView.setSelectedText("");
                            regionView.setSubmitText("");
                        }
                    }
                }
                // Every input whose submit ID is "Address" gets the description alone when
                // countryCode is 0 or no detail exists; other country codes get province, city and
                // district joined by spaces before the description.
                for (ItemInputViewNew inputActionGapLengthView : inputViews) {
                    if ("Address".equals(inputActionGapLengthView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = geoResult.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            inputActionGapLengthView.setInputText(geoResult.getSematicDescription());
                        } else {
                            if (addressDetail != null) {
                                inputActionGapLengthView.setInputText(addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + geoResult.getSematicDescription());
                            } else {
                                inputActionGapLengthView.setInputText(geoResult.getSematicDescription());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // The district picker returns display text and a DistrictInfo; the text is both shown
            // and submitted as the region.
            final String data1 = data.getStringExtra("Data");
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (regionView != null) {
                regionView.setSubmitText(data1);
                regionView.setSelectedText(data1);
            }
            // Coordinates are cleared and the geocode location dropped, so no stale point stays
            // tied to a newly picked region.
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (geoResult != null) {
                geoResult.setLocation(null);
            }

        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            //扫码返回
            String result = data.getStringExtra("result");
            // An empty scan result leaves the field unchanged.
            if (!TextUtils.isEmpty(result)) {
                textValues.remove(currentFieldId);
                textValues.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    // Only the view with this field ID and type 52 is updated; addQrInputView
                    // builds type 52 views as ItemInputViewNew, so the cast matches.
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew qrValue = (ItemInputViewNew) allViews.get(i);
                        if (qrValue != null && qrValue.getSubmitID().equals(currentFieldId)) {
                            qrValue.setInputText(textValues.get(currentFieldId));
                            qrValue.setSubmitText(textValues.get(currentFieldId));
                            // Moves the cursor to the end of the scanned text.
                            qrValue.setSelection(textValues.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == fileRequestCode && resultCode == RESULT_OK && data != null) {
            Uri fileUrl = data.getData();
            // Resolves the chosen content URI to a file path; when no path can be found the pick
            // is ignored.
            String path = FileHelper.getPath(this, fileUrl);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            float length = file.length();
            // The limit is 1024 * 1024 * 8 = 8,388,608 bytes; a 9,000,000-byte file is refused
            // with a toast and not uploaded.
            if (length > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // selectedFilePaths is replaced with this single path; uploadFileAttachments later
                // pairs the n-th returned URL with the n-th path here.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadFileAttachments(selectedFilePaths);
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            // Same checks as the previous branch, but for type 67 fields, whose results go to
            // uploadStringFiles as "name|url" strings.
            Uri fileUrl = data.getData();
            String path = FileHelper.getPath(this, fileUrl);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            float length = file.length();
            if (length > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadStringFiles(selectedFilePaths);
                }
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            //拍照返回
            File file = new File(Constants.picturesDirectory, cameraFileName);
            // The photo sits in picturesDirectory under the name launchCamera set; it is
            // compressed, rotated and then uploaded.
            hideLoadingDialog();
            compressAndUpload(file);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Album picks are uploaded as the original files: each path is added to
            // compressedImagePaths and rotated in place if needed before the whole list is sent.
            final ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    compressedImagePaths.add(imageList.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageList.get(i).path);
                    } catch (IOException e) {
                        // A failed rotation is only logged; that image is still uploaded.
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(compressedImagePaths);
            }
        } else if (resultCode != RESULT_OK) {
            // Lets the media dialog accept a new camera or album pick after a cancelled one.
            isUploading = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the option dialog, media dialog and city popup so none outlives the activity.
        dismissDialogs();
        dismissPopup();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_accept;
    }

    @OnClick(R.id.btn_createCustomer_submit)
    public void onViewClicked(View view) {
        // A null submit info means a view failed validation and its toast is already shown.
        switch (view.getId()) {
            case R.id.btn_createCustomerSubmit:
                CustomerFieldInfo submitInfo = buildSubmitInfo();
                if (submitInfo == null) return; // 字段校验未通过
                submitForm(submitInfo);
                break;
        }
    }

    /**
     * 获取验收字段
     */
    private void loadFormFields() {
        String url;
        // Both branches send the same five query parameters, only in a different order; the
        // service space ID is appended straight after the base URL.
        if (isEdit) {
            url = ConstantValue.getCreateProjectAcceptanceUrl + getPreferences().getServiceSpaceId()
                    + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                    + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                    + "&projectId=" + projectId + "&userId=" + getPreferences().getUserId();
        } else {
            url = ConstantValue.getCreateProjectAcceptanceUrl + getPreferences().getServiceSpaceId()
                    + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                    + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                    + "&userId=" + getPreferences().getUserId() + "&projectId=" + projectId;
        }
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog when the request ends, whether it succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<CustomerResult> response = new Gson().fromJson(result, new TypeToken<BaseResponse<CustomerResult>>() {
                }.getType());
                // On success the field list replaces customFields and the views are built; a null
                // field list leaves the form empty, and a failed response shows the server's
                // message.
                if (response != null) {
                    if (response.isSuccess()) {
                        List<CustomerField> fields = response.getResultValue().getFields();
                        if (fields != null) {
                            customFields.clear();
                            customFields.addAll(fields);
                            createFormViews();
                        }
                    } else {
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 提交验收
     */
    private void submitForm(CustomerFieldInfo submitInfo) {
        // The button stays unclickable until this request ends, so one tap sends one submission;
        // on success the activity finishes.
        showLoadingDialog();
        btn_createCustomerSubmit.setClickable(false);
        HttpRequestUtils.httpPostJson(ConstantValue.createProjectAcceptanceUrl, new Gson().toJson(submitInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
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
                // Parsed as a raw BaseResponse because only the success flag and error message are
                // read.
                BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                if (response.isSuccess()) {
                    showToast("成功");
                    finish();
                } else {
                    showToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Builds the document list view for type 54; tapping a document opens the editor with that
     * document and its index, and the edited result comes back through docEditRequestCode.
     */
    private void addDocumentView(int i) {
        documentView = new ProjectSelectDocumentView(ProjectAcceptActivity.this);
        documentView.setInput(false);
        documentView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        documentView.setOnFileClickListener(new ProjectSelectDocumentView.OnClickListener() {
            @Override
            public void onFileClick(int pos) {
                Intent intent = new Intent(mContext, ProjectCreateEditDocActivity.class);
                intent.putExtra("bean", (Serializable) documentBeans.get(pos));
                intent.putExtra("pos", pos);
                startActivityForResult(intent, docEditRequestCode);
            }
        });
        // The submit text starts as the raw list value even when parsing yields no documents.
        String valueEntity = customFields.get(i).getListValue();
        documentView.setSubmitText(valueEntity);
        if (!TextUtils.isEmpty(valueEntity)) {
            // The stored value is a JSON array of documents; parsed entries replace documentBeans
            // so edit results index into the same list the view shows.
            List<ProjectCreateDocBean> documents = new Gson().fromJson(valueEntity, new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType());
            if (documents != null) {
                documentBeans.clear();
                documentBeans.addAll(documents);
                documentView.setDocuments(documentBeans);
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
        // Registered in selectViews and allViews even when hidden, so its text is validated and
        // submitted.
        selectViews.add(documentView);
        allViews.add(documentView);
    }

    //文本框
    private void addTextView(int i) {
        // Builds a display-only text block for type 100; its display text comes from the field
        // definition.
        showTextView = new ShowTextView(ProjectAcceptActivity.this);
        String valueEntity = customFields.get(i).getDisplayText();

        showTextView.setTextContent(valueEntity);
        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(showTextView);
        }
        // It still sits in allViews, so buildSubmitInfo runs it through validateView and sends a
        // FieldInfo for it.
        allViews.add(showTextView);
    }

    //添加字段前先构建一条条数据
    private CustomerFieldInfo.FieldInfo buildFieldInfo(BaseView view) {
        // Each submitted pair is the view's submit ID as key and its submit text as value, for
        // example a field ID with a picked option's key.
        CustomerFieldInfo.FieldInfo filed = new CustomerFieldInfo.FieldInfo();
        filed.setKey(view.getSubmitID());
        filed.setValue(view.getSubmitText());
        return filed;
    }


    //动态创建视图（添加进对应布局）
    private void createFormViews() {
        // Each field's index becomes its view ID. Types not listed below create no view, so they
        // are neither validated nor submitted.
        for (int i = 0; i < customFields.size(); i++) {
            switch (customFields.get(i).getFiledType()) {
                case 1:
                case 34:
                case 101:
                    // Single-line text; type 101 is then made read-only in addInputView, and type
                    // 34 gets mobile-number checks in validateView.
                    addInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                case 35:
                    //多行文本
                    addInputView(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    //整型
                    addInputView(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    // validateView compares getInputType() to this exact combination, so the two
                    // must change together.
                    addInputView(i, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 8:
                    //双精度
                    addInputView(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 62:
                    // Shared selection view; the click handler in addSelectView picks
                    // single-select, date or multi-select behaviour from the type.
                    addSelectView(i);
                    break;
                case 12:
                    //添加图片
                    addImageView(i);
                    break;
                case 16:
                    //省市区
                    addRegionView(i);
                    break;
                case 25:
                    //国籍
                    addNationView(i);
                    break;
                case 26:
                    // Text input that is locked until its right icon is pressed when creating.
                    addToggleInputView(i);
                    break;
                case 29:
                    //服务网点
                    addServiceNetView(i);
                    break;
                case 31:
                    //客户标签
                    addLabelsView(i);
                    break;
                case 32:
                    //区号
                    addAreaCodeView(i);
                    break;
                case 36:
                    //经度
                    addLongitudeView(i);
                    break;
                case 37:
                    //纬度
                    addLatitudeView(i);
                    break;
                case 51:
                    //文件
                    addFileView(i);
                    break;
                case 52:
                    //二维码
                    addQrInputView(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 54:
                    //文档
                    addDocumentView(i);
                    break;
                case 63:
                    //其他责任人
                    addOtherMaintainStaffView(i);
                    break;
                case 66:
                    //责任人
                    addMaintainStaffView(i);
                    break;
                case 67:
                    //文件 默认多个
                    addStringFileView(i);
                    break;
                case 100:
                    //显示字段 文本框
                    addTextView(i);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 文件上传  默认多个
     *
     * @param index
     */
    private void addStringFileView(final int index) {
        // Builds a multi-file field of type 67. A click asks for storage permission, checks the
        // remaining count, then opens a generic file chooser under request code 4659; the chosen
        // file goes to uploadStringFiles, which appends "name|url" entries to stringFileMap.
        final SelectFileViewNewStr selectFileViewNew = new SelectFileViewNewStr(this);
        selectFileViewNew.setShowBottomLine(true);
        selectFileViewNew.setInput(false);
        selectFileViewNew.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileViewNew.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                // requestEach emits one result per permission name, so the chooser opens from the
                // emission for the storage permission.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.open_fileStorage_permission), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                // Set before the count check so the upload callback knows which
                                // field's list to extend.
                                currentFieldId = customFields.get(index).getID();
                                // Remaining slots are maxFileCount minus files already held; with
                                // 5 files 3 more may be added, and with 8 a toast is shown
                                // instead.
                                int canChooseNumber = stringFileMap.get(currentFieldId) == null ? maxFileCount : (maxFileCount - stringFileMap.get(currentFieldId).size());
                                if (canChooseNumber > 0) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");//无类型限制
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(intent, "选择文件"),
                                            4659);
                                } else {
                                    showToast("已超出最多上传数量");
                                }
                            }
                        }
                    }
                });
            }
        });
        selectFileViewNew.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> list) {
                // The map's list is refilled in place from the view's list, so uploads keep
                // appending to the same list object.
                stringFileMap.get(customFields.get(index).getID()).clear();
                stringFileMap.get(customFields.get(index).getID()).addAll(list);
                selectFileViewNew.setSubmitText(new Gson().toJson(list));
            }
        });
        selectFileViewNew.setItemText(customFields.get(index).getName());
        selectFileViewNew.setItemTitleText(customFields.get(index).getName());
        selectFileViewNew.setViewID(index);
        // The preset is a JSON array of "name|url" strings; it fills both the map entry and the
        // view.
        String listValue = customFields.get(index).getListValue();
        if (!TextUtils.isEmpty(listValue)) {
            ArrayList<String> list = new Gson().fromJson(listValue, new TypeToken<List<String>>() {

            }.getType());
            if (list != null) {
                stringFileMap.put(customFields.get(index).getID(), list);
                selectFileViewNew.updateImages(stringFileMap.get(customFields.get(index).getID()));
                selectFileViewNew.setSubmitText(new Gson().toJson(stringFileMap.get(customFields.get(index).getID())));
            } else {
                // When parsing yields null the field still gets an empty list, so later lookups
                // and appends find an entry and the submit text is "[]".
                stringFileMap.put(customFields.get(index).getID(), new ArrayList<>());
                selectFileViewNew.setSubmitText(new Gson().toJson(stringFileMap.get(customFields.get(index).getID())));
            }
        } else {
            // A field with no preset starts with an empty list and submit text "[]", which
            // validateView treats as empty for required file fields.
            stringFileMap.put(customFields.get(index).getID(), new ArrayList<>());
            selectFileViewNew.setSubmitText(new Gson().toJson(stringFileMap.get(customFields.get(index).getID())));
        }

        selectFileViewNew.setRequired(customFields.get(index).isIsRequired());
        selectFileViewNew.setSubmitID(customFields.get(index).getID());
        selectFileViewNew.setShowBottomLine(true);
        selectFileViewNew.setFiledType(customFields.get(index).getFiledType());
        allViews.add(selectFileViewNew);
        if (customFields.get(index).isShow()) {
            llCustomerForm.addView(selectFileViewNew);
        }
    }

    /***
     * 用于上传文件再创建的View
     */
    private void addFileView(final int index) {
        // Builds a multi-file field of type 51; it works like addStringFileView but keeps name/URL
        // beans in fileBeanMap and launches the chooser with fileRequestCode.
        final SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int pos) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.open_fileStorage_permission), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                currentFieldId = customFields.get(index).getID();
                                // Remaining slots follow the same rule as the string file field: 8
                                // minus files already held.
                                int canChooseNumber = fileBeanMap.get(currentFieldId) == null ? maxFileCount : (maxFileCount - fileBeanMap.get(currentFieldId).size());
                                if (canChooseNumber > 0) {

                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("*/*");//无类型限制
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(Intent.createChooser(intent, "选择文件"),
                                            fileRequestCode);
                                } else {
                                    showToast("已超出最多上传数量");
                                }
                            }

                        }
                    }
                });
            }
        });
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                //刷新值  当其图片集合修改 监听  重新设置上值
                fileBeanMap.get(customFields.get(index).getID()).clear();
                // The map's list is refilled in place so later uploads append to the list the view
                // reflects.
                fileBeanMap.get(customFields.get(index).getID()).addAll(list);
                selectFileView.setSubmitText(new Gson().toJson(list));
            }
        });

        selectFileView.setItemText(customFields.get(index).getName());
        selectFileView.setItemTitleText(customFields.get(index).getName());
        selectFileView.setViewID(index);
        // The preset is a JSON object whose value is itself the JSON text of the bean list, so it
        // is parsed twice.
        String valueEntity = customFields.get(index).getValue();
        if (!TextUtils.isEmpty(valueEntity)) {
            SelectValue selectValue = new Gson().fromJson(valueEntity, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> list = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null) {
                    fileBeanMap.put(customFields.get(index).getID(), list);
                    selectFileView.updateImages(fileBeanMap.get(customFields.get(index).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(customFields.get(index).getID())));
                }
            } else {
                // A preset with an empty inner value gives an empty list and "[]" as submit text.
                fileBeanMap.put(customFields.get(index).getID(), new ArrayList<CeShiBean>());
                selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(customFields.get(index).getID())));
            }
        } else {
            // No preset: empty list and "[]" as submit text.
            fileBeanMap.put(customFields.get(index).getID(), new ArrayList<CeShiBean>());
            selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(customFields.get(index).getID())));
        }
        selectFileView.setRequired(customFields.get(index).isIsRequired());
        selectFileView.setSubmitID(customFields.get(index).getID());
        selectFileView.setShowBottomLine(true);

        selectFileView.setFiledType(customFields.get(index).getFiledType());
        allViews.add(selectFileView);
        if (customFields.get(index).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    //添加图片
    private void addImageView(final int i) {

        // Builds an image field of type 12. The preset list value is a JSON array of image URLs; a
        // tap records the reported position and the current images, then opens the camera/album
        // chooser if fewer than 8 images are held.
        final List<String> selectImageList = new ArrayList<>();
        final SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(customFields.get(i).getFiledType());
        selectImageView.setImageResource(R.drawable.select_app_add);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        String listValue = customFields.get(i).getListValue();
        // The raw list value is passed as the view's value, while submit text is set only when it
        // parses to a list.
        selectImageView.setValue(listValue);


        if (!TextUtils.isEmpty(listValue)) {
            List<String> imageList = new Gson().fromJson(listValue, new TypeToken<List<String>>() {
            }.getType());
            if (imageList != null) {
                selectImageList.addAll(imageList);
                selectImageView.updateImages(selectImageList);
                selectImageView.setSubmitText(listValue);
            }

        }
        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                // uploadImages later attaches uploaded URLs to the type 12 view whose view ID
                // equals this value.
                selectedImagePosition = position;
                // The snapshot of current images sets the remaining count: with 6 images 2 more
                // may be picked, and with 8 a toast is shown.
                selectedImagePaths.clear();
                selectedImagePaths.addAll(selectImageView.getSelectImageList());
                int number = maxImageCount - selectedImagePaths.size();
                if (number > 0) {
                    showMediaPickDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        selectImageView.setItemText(customFields.get(i).getName());
        selectImageView.setItemTitleText(customFields.get(i).getName());
        selectImageView.setViewID(i);
        selectImageView.setRequired(customFields.get(i).isIsRequired());
        selectImageView.setSubmitID(customFields.get(i).getID());
        if (customFields.get(i).isShow())
            llCustomerForm.addView(selectImageView);
        allViews.add(selectImageView);


    }

    /**
     * 下拉选择
     *
     * @param i
     */
    private SelectItemViewNew addSelectView(final int i) {
        // Builds the shared selection view for types 5, 6, 7, 9, 10 and 62; setupSelectView
        // applies presets and hints, and the click handler picks the dialog.
        final SelectItemViewNew selectItemViewNew = new SelectItemViewNew(this);
        setupSelectView(i, selectItemViewNew);
        // 省市区字段，且区号不为+86 时单独提示
        if (customFields.get(i).getFiledType() == 16
                && !TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
            selectItemViewNew.setSelectedHintText(getString(R.string.custom_region_hint));
        }
        // The soft keyboard is hidden first, and only when a focused view has a window, before any
        // dialog opens.
        selectItemViewNew.setOnItemClickListener((view, position) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            int filedType = customFields.get(i).getFiledType();
            switch (filedType) {
                case 5:
                case 6:
                case 9:
                    //单选
                    showSingleSelectDialog(i, selectItemViewNew);
                    break;
                // Opens a date picker preset from the current shown date.
                case 7://时间选择器
                    showDatePicker(selectItemViewNew);
                    break;
                case 10:
                    //多选
                    showMultiSelectDialog(i, selectItemViewNew);
                    break;
                case 62:
                    //多选 编辑时不可修改
                    if (!isEdit) {
                        showMultiSelectDialog(i, selectItemViewNew);
                    }
                    break;
                default:
                    break;
            }

        });
        // Added to the layout only when the field's show flag is set; it is registered for
        // validation and submission either way.
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(selectItemViewNew);
        }
        selectViews.add(selectItemViewNew);
        allViews.add(selectItemViewNew);
        return selectItemViewNew;
    }

    //list转换String
    private String joinKeys(List<KeyValueBean> labelsList) {
        // Joins the label keys with "、" and drops the trailing separator, so keys "a" and "b" give
        // "a、b"; a null or empty list gives null.
        StringBuilder labelBuilder = new StringBuilder();
        String keys = null;
        if (labelsList != null && labelsList.size() != 0) {
            for (KeyValueBean label : labelsList) {
                labelBuilder.append(label.getKey());
                labelBuilder.append("、");
            }
            // Removes the final character, which is the separator added after the last key.
            keys = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return keys;
    }

    //标签名称拼接
    private String joinValues(List<KeyValueBean> labelsList) {
        // Joins label names the same way as joinKeys, logging each name and the joined text; a
        // null or empty list gives null.
        StringBuilder labelBuilder = new StringBuilder();
        String values = null;
        if (labelsList != null && labelsList.size() != 0) {
            for (KeyValueBean label : labelsList) {
                labelBuilder.append(label.getValue());
                LogUtils.log("devlog", "labelBuilder:" + label.getValue());
                labelBuilder.append("、");
            }
            LogUtils.log("devlog", "labelBuilder-:" + labelBuilder.toString());
            values = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return values;
    }

    /**
     * An empty or null list clears the displayed names and the submit text. customerMessage is created if missing, so the label picker can receive the current
     * IDs.
     */
    private void updateLabels(List<KeyValueBean> labelsList) {
        if (labelsList != null && labelsList.size() != 0) {
            String labelNames = joinValues(labelsList);
            labelsView.setSelectedText(labelNames);
            labelsView.setSubmitText(joinKeys(labelsList));
        } else {
            labelsView.setSelectedText("");
            labelsView.setSubmitText("");
        }
        // With an empty or null list joinKeys returns null, so LabelIDs becomes null and the
        // picker gets no current labels.
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinKeys(labelsList));
        } else {
            customerMessage.setLabelIDs(joinKeys(labelsList));
        }
    }

    /**
     * Edit mode presets shown text and submit key from the field's stored value; create mode sets
     * a hint naming the field, in a required or optional form. The isInput argument decides
     * whether validation treats the view as typed input or a selection.
     */
    private void initSelectView(final int i, boolean isInput, final SelectItemViewNew selectItemViewNew) {
        if (isEdit) {
            String valueEntity = customFields.get(i).getValue();
            // Gson returns null for a null value string, so a field with no stored value stays
            // empty.
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemViewNew.setSelectedText(selectValueBean.getValue());
                selectItemViewNew.setSubmitText(selectValueBean.getKey());
            }
        } else {
            if (customFields.get(i).isIsRequired()) {
                selectItemViewNew.setSelectedHintText(getString(R.string.required_select, customFields.get(i).getName()));
            } else {
                selectItemViewNew.setSelectedHintText(getString(R.string.custom_select, customFields.get(i).getName()));
            }
        }
        selectItemViewNew.setFiledType(customFields.get(i).getFiledType());
        selectItemViewNew.setInput(isInput);
        selectItemViewNew.setItemText(customFields.get(i).getName());
        selectItemViewNew.setViewID(i);
        selectItemViewNew.setTitleName(customFields.get(i).getName());
        selectItemViewNew.setRequired(customFields.get(i).isIsRequired());
        selectItemViewNew.setSubmitID(customFields.get(i).getID());
        selectItemViewNew.setSelectedTextColor(Color.BLACK);
        selectItemViewNew.setShowBottomLine(true);
        selectItemViewNew.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemViewNew.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    //时间选择器
    private void showDatePicker(final SelectItemViewNew selectItemViewNew) {
        // Picking a date shows and submits it in "yyyy-MM-dd" form.
        DatePickerDialog dataPickerDialog = new DatePickerDialog(mContext);
        dataPickerDialog.setOnDateChangeListener(date -> {
            selectItemViewNew.setSelectedText(dateFormat.format(date));
            selectItemViewNew.setSubmitText(dateFormat.format(date));
        });
        dataPickerDialog.setDisplayText(true, getString(R.string.time_picker_hint));
        try {
            // Reopening starts on the shown date; empty or unparseable text throws ParseException,
            // which is logged, and the picker opens on its own default date.
            dataPickerDialog.setDate(dateFormat.parse(selectItemViewNew.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dataPickerDialog.show();
    }

    /**
     * 省市区选择器
     */
    private void addRegionView(final int i) {

        // Builds the province/city/district field of type 16. A tap opens the district picker only
        // while dialCode is the default, shows a requirement toast when dialCode is empty, and a
        // hint toast for other dial codes.
        regionView = new SelectItemViewNew(this);
        regionView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext,
                        getString(R.string.address_region_required), Toast.LENGTH_SHORT).show();
            } else if (defaultDialCode.equals(dialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.custom_region_hint), Toast.LENGTH_SHORT).show();
            }
        });
        initSelectView(i, false, regionView);
        // When editing, the stored "P-C-D" text is split into districtInfo, and into geoResult if
        // none exists yet.
        if (isEdit) {
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                applyDistrictText(selectValueBean.getValue());
            }
        }
        // dialCode here reflects only area code fields built earlier in the list; an area code
        // field built later changes it afterwards.
        if (!defaultDialCode.equals(dialCode)) {
            regionView.setSelectedHintText(getString(R.string.custom_region_hint));
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(regionView);
        }
        selectViews.add(regionView);
        allViews.add(regionView);
    }

    /**
     * Splits "province-city-district" text on "-", so "P-C-D" gives P, C and D, and stores the
     * parts in districtInfo. Empty text is ignored.
     */
    private void applyDistrictText(String districtText) {
        if (TextUtils.isEmpty(districtText)) {
            return;
        }
        String[] parts = districtText.split("-");
        setDistrictParts(parts);
        // The parts go into a new geoResult only when none exists; if an Address field already
        // created one, it keeps its own address detail.
        if (geoResult == null) {
            geoResult = new MapGeoResultInfo();
            // A fresh geoResult may have no address detail, so one is created before the parts are
            // filled in.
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
     * 动态创建国籍View
     *
     * @param i
     */
    private void addNationView(final int i) {
        // Builds the nationality field of type 25; a tap opens the nation picker, whose result
        // also resets the dial code.
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, position) ->
                startActivityForResult(new Intent(mContext, ChooseNationsActivity.class), nationRequestCode));
        // A new form defaults to "中国" as both shown and submitted text; initSelectView only adds
        // hints in create mode, so this default stays.
        if (!isEdit) {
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

    /**
     * 动态创建区号View
     *
     * @param i
     */
    private void addAreaCodeView(final int i) {
        // Builds the dial code field of type 32. A stored value, when present, becomes dialCode as
        // it is, in create and edit mode alike.
        areaCodeView = new SelectItemViewNew(this);
        String valueEntity = customFields.get(i).getValue();
        CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
        if (selectValueBean != null) {
            dialCode = selectValueBean.getValue();
        }
        initSelectView(i, false, areaCodeView);
        // When creating, the view shows the default dial code but submits an empty string until a
        // nation is picked.
        if (!isEdit) {
            areaCodeView.setSubmitText("");
            areaCodeView.setSelectedText(defaultDialCode);
        }
        // Pushes the current prefix to phone inputs built so far and refreshes the Area hint.
        updatePhoneDialCode();
        updateAreaHint();
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(areaCodeView);
        }
        selectViews.add(areaCodeView);
        allViews.add(areaCodeView);
    }

    /**
     * 动态创建责任人View
     *
     * @param i
     */
    private void addMaintainStaffView(final int i) {
        // Builds the responsible-person field of type 66; the picker opens with the current
        // employee, and its result is handled under maintainRequestCode.
        maintainStaffView = new SelectItemViewNew(this);
        maintainStaffView.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, maintainStaff);
            startActivityForResult(intent, maintainRequestCode);
        });
        // When editing, the stored key and value become an employee object, so the picker opens on
        // the saved choice.
        if (isEdit) {
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                maintainStaff = new MaintainEmployee();
                maintainStaff.setID(selectValueBean.getKey());
                maintainStaff.setName(selectValueBean.getValue());
            }
        }
        initSelectView(i, false, maintainStaffView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(maintainStaffView);
        }
        selectViews.add(maintainStaffView);
        allViews.add(maintainStaffView);
    }

    /**
     * 动态创建其他责任人View
     *
     * @param i
     */
    private void addOtherMaintainStaffView(final int i) {
        // Builds the other responsible-person field of type 63, parallel to addMaintainStaffView
        // but with its own employee, view and request code.
        otherMaintainStaffView = new SelectItemViewNew(this);
        otherMaintainStaffView.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, otherMaintainStaff);
            startActivityForResult(intent, otherMaintainRequestCode);
        });
        if (isEdit) {
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                otherMaintainStaff = new MaintainEmployee();
                otherMaintainStaff.setID(selectValueBean.getKey());
                otherMaintainStaff.setName(selectValueBean.getValue());
            }
        }
        initSelectView(i, false, otherMaintainStaffView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(otherMaintainStaffView);
        }
        selectViews.add(otherMaintainStaffView);
        allViews.add(otherMaintainStaffView);
    }


    /**
     * 动态创建服务网点
     *
     * @param i
     */
    private void addServiceNetView(final int i) {
        // Builds the service point field of type 29; the picker receives the current service point
        // and returns one under serviceNetRequestCode.
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", selectedServiceNet);
            startActivityForResult(intent, serviceNetRequestCode);
        });
        initSelectView(i, false, serviceNetView);
        // When editing, a service point object is filled with the stored ID and name so the picker
        // opens on it.
        if (isEdit) {
            if (selectedServiceNet == null) {
                selectedServiceNet = new ServiceNetInfo();
            }
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectedServiceNet.setID(selectValueBean.getKey());
                selectedServiceNet.setName(selectValueBean.getValue());
            }
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * 输入框
     */
    private ItemInputViewNew addInputView(final int i, final int inputType, final boolean isMultipleInput) {
        // Builds a text or number input through setupInputView, then adds per-field behaviour:
        // type 101 is made read-only, an "Address" field gets a map picker and a text listener,
        // and "Telephone" and "FixedPhone" fields show the dial prefix.
        final ItemInputViewNew inputActionGapLengthView = new ItemInputViewNew(mContext);
        setupInputView(i, inputType, isMultipleInput, inputActionGapLengthView);
        if (customFields.get(i).getFiledType() == 101) {
            inputActionGapLengthView.setFocus(false);
            inputActionGapLengthView.setEnable(false);
        }
        // Compares the field ID, which setupInputView has already set as the view's submit ID, so
        // it matches the submit-ID checks below.
        if ("Address".equals(customFields.get(i).getID())) {
            //地址
            inputActionGapLengthView.setRightImageSrc(R.drawable.ic_address_add);
            inputActionGapLengthView.setShowRightView(true);
            inputActionGapLengthView.setOnRightViewClickListener(() ->
                    startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), addressRequestCode));
            // A manual edit clears both coordinates and the geocode location and copies the new
            // text as its description; the first change after a picked address only resets the
            // flag.
            inputActionGapLengthView.setOnTextChangeListener(inputText -> {
                if (isAddressUserEdit) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(inputText);
                    }
                } else {
                    isAddressUserEdit = true;
                }
                // After any text change geoResult exists, so later edits always have an object to
                // record the description on.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });
            // When editing, the stored address text becomes the geocode description.
            if (isEdit) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String valueEntity = customFields.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    geoResult.setSematicDescription(selectValueBean.getValue());
                }
            }
        } else if ("Telephone".equals(inputActionGapLengthView.getSubmitID())) {
            setDialCode(inputActionGapLengthView);
        } else if ("FixedPhone".equals(inputActionGapLengthView.getSubmitID())) {
            setDialCode(inputActionGapLengthView);
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(inputActionGapLengthView);
        }
        inputViews.add(inputActionGapLengthView);
        allViews.add(inputActionGapLengthView);
        return inputActionGapLengthView;
    }


    private void setDialCode(ItemInputViewNew inputActionGapLengthView) {
        // The prefix is shown with two trailing spaces, so the default appears as "+86  ".
        inputActionGapLengthView.setDialText(dialCode + "  ");

    }

    /**
     * 动态创建二维码输入View
     *
     * @param i
     * @param inputType
     * @param isMultipleInput
     */
    private void addQrInputView(final int i, final int inputType, final boolean isMultipleInput) {
        // Builds a QR input of type 52 that can be typed in or filled by scanning; the right icon
        // opens QrActivity, and onActivityResult writes the scan back through textValues.
        final ItemInputViewNew inputActionGapLengthView = new ItemInputViewNew(mContext);
        inputActionGapLengthView.setItemTitleText(customFields.get(i).getName());
        inputActionGapLengthView.setInput(true);
        inputActionGapLengthView.setShowRightView(true);
        String valueEntity = customFields.get(i).getValue();
        if (!TextUtils.isEmpty(valueEntity)) {
            // The stored value is a JSON object whose value becomes the initial text, also
            // recorded in textValues.
            SelectValue selectValue = new Gson().fromJson(valueEntity, SelectValue.class);
            if (selectValue != null) {
                textValues.put(customFields.get(i).getID(), selectValue.getValue());
                inputActionGapLengthView.setInputText(textValues.get(customFields.get(i).getID()));
            }

        }
        inputActionGapLengthView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                // One emission arrives per requested permission; each denial shows a toast, and
                // only the emission for the camera starts the scanner.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.open_camera_permission), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                currentFieldId = customFields.get(i).getID();
                                // currentFieldId is set just before the scanner starts, so the
                                // result is written into this field.
                                startActivityForResult(new Intent(ProjectAcceptActivity.this, QrActivity.class), 61682);
                            }
                        }
                    }
                });
            }
        });
        inputActionGapLengthView.setInputHintText("请扫码或手动输入");
        inputActionGapLengthView.setSubmitID(customFields.get(i).getID());
        inputActionGapLengthView.setRequired(customFields.get(i).isIsRequired());
        inputActionGapLengthView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputActionGapLengthView.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (customFields.get(i).isIsRequired()) {
            inputActionGapLengthView.setInputHintText("请输入" + customFields.get(i).getName() + "（必填）");
        } else {
            inputActionGapLengthView.setInputHintText("请输入" + customFields.get(i).getName());
        }
        //输入内容为多行模式
        int inputFlag = inputType;
        if (isMultipleInput) {
            // The multi-line flag is OR-ed onto the base input type.
            inputFlag = InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType;
        }
        inputActionGapLengthView.setInputType(inputFlag);
        inputActionGapLengthView.setMultipleInput(isMultipleInput);
        inputActionGapLengthView.setShowBottomLine(true);
        inputActionGapLengthView.setFiledType(customFields.get(i).getFiledType());
        inputActionGapLengthView.setViewID(i);
        inputActionGapLengthView.setShowType(customFields.get(i).getID());
        inputViews.add(inputActionGapLengthView);
        allViews.add(inputActionGapLengthView);
        if (customFields.get(i).isShow()) {
            llCustomerForm.addView(inputActionGapLengthView);
        }
    }

    /**
     * Shared setup for typed inputs. In edit mode the stored value fills the text; in create mode
     * a length listener built with this activity and the field index is attached. Multi-line
     * inputs are limited to 500 characters, plain integers to 9 and plain decimals to 10.
     */
    private void setupInputView(final int i, final int inputType, final boolean isMultipleInput, final ItemInputViewNew inputActionGapLengthView) {
        inputActionGapLengthView.setItemTitleText(customFields.get(i).getName());
        inputActionGapLengthView.setInput(true);
        inputActionGapLengthView.setFiledType(customFields.get(i).getFiledType());
        if (isEdit) {
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputActionGapLengthView.getFiledType();
                inputActionGapLengthView.setInputText(selectValueBean.getValue());
            }
        } else {
            inputActionGapLengthView.setOnTextLengthChangeListener(new ProjectAcceptLengthListener(this, i));


        }

        // Type 101 is read-only, so its stored value is shown in create mode too.
        if (customFields.get(i).getFiledType() == 101) {
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputActionGapLengthView.setInputText(selectValueBean.getValue());
            }
        }
        inputActionGapLengthView.setSubmitID(customFields.get(i).getID());
        inputActionGapLengthView.setRequired(customFields.get(i).isIsRequired());
        inputActionGapLengthView.setTitleName(customFields.get(i).getName());
        inputActionGapLengthView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputActionGapLengthView.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (customFields.get(i).isIsRequired()) {
            inputActionGapLengthView.setInputHintText(getString(R.string.required_enter1, customFields.get(i).getName()));
        } else {
            inputActionGapLengthView.setInputHintText(getString(R.string.custom_enter, customFields.get(i).getName()));
        }
        //输入内容为多行模式
        int inputFlag = inputType;

        if (isMultipleInput) {
            inputActionGapLengthView.setInputLength(500);
            inputFlag = InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType;
        }
        // Exact comparisons, so only a plain integer or a plain decimal input gets these limits;
        // other input types keep the view's default.
        if (inputFlag == InputType.TYPE_CLASS_NUMBER) {
            inputActionGapLengthView.setInputLength(9);
        } else if (inputFlag == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputActionGapLengthView.setInputLength(10);
        }
        inputActionGapLengthView.setInputType(inputFlag);
        inputActionGapLengthView.setMultipleInput(isMultipleInput);
        inputActionGapLengthView.setShowBottomLine(true);
        inputActionGapLengthView.setViewID(i);
        inputActionGapLengthView.setShowType(customFields.get(i).getID());


    }


    /**
     * Like initSelectView, except the hint is set in both modes and the preset submit key and
     * shown text come first.
     */
    private void setupSelectView(final int i, final SelectItemViewNew selectItemViewNew) {
        selectItemViewNew.setItemText(customFields.get(i).getName());
        selectItemViewNew.setInput(false);
        selectItemViewNew.setViewID(i);
        selectItemViewNew.setFiledType(customFields.get(i).getFiledType());
        if (isEdit) {
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemViewNew.setSubmitText(selectValueBean.getKey());
                selectItemViewNew.setSelectedText(selectValueBean.getValue());
            }
        }
        if (customFields.get(i).isIsRequired()) {
            selectItemViewNew.setSelectedHintText(getString(R.string.required_select, customFields.get(i).getName()));
        } else {
            selectItemViewNew.setSelectedHintText(getString(R.string.custom_select, customFields.get(i).getName()));
        }
        selectItemViewNew.setTitleName(customFields.get(i).getName());
        selectItemViewNew.setRequired(customFields.get(i).isIsRequired());
        selectItemViewNew.setSubmitID(customFields.get(i).getID());
        selectItemViewNew.setSelectedTextColor(Color.BLACK);
        selectItemViewNew.setShowBottomLine(true);
        selectItemViewNew.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemViewNew.setSelectedTextSize(DensityUtil.dip2px(this, 14));

    }

    /**
     * 客户标签
     *
     * @param i
     */
    private void addLabelsView(final int i) {

        // Builds the customer label field of type 31. A tap opens the label picker with the
        // current LabelIDs; the preset list value, a JSON array of key/value pairs, goes through
        // updateLabels.
        labelsView = new SelectItemViewNew(this);
        labelsView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(ProjectAcceptActivity.this, ChooseCustomerFlagActivity.class);
            if (customerMessage != null)
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            startActivityForResult(intent, labelsRequestCode);
        });
        initSelectView(i, false, labelsView);
        String listValue = customFields.get(i).getListValue();
        // Gson yields null for a null value string, and updateLabels then clears the view.
        ArrayList<KeyValueBean> labelsItems = new Gson().fromJson(listValue, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType());
        updateLabels(labelsItems);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(labelsView);
        }
        selectViews.add(labelsView);
        allViews.add(labelsView);
    }

    /**
     * 最后构建提交数据
     *
     * @return
     */
    private CustomerFieldInfo buildSubmitInfo() {
        // Collects every registered view in creation order, hidden ones included. Editing sets the
        // record ID to projectId, while creating sets the project ID field instead; the first view
        // that fails validation aborts with null after its toast.
        CustomerFieldInfo customerFieldInfo = new CustomerFieldInfo();
        customerFieldInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        customerFieldInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        customerFieldInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        customerFieldInfo.setUserID(getPreferences().getUserId());
        if (isEdit) {
            customerFieldInfo.setID(projectId);
        } else {
            customerFieldInfo.setProjectid(projectId);
        }
        List<CustomerFieldInfo.FieldInfo> customerFieldInfos = new ArrayList<CustomerFieldInfo.FieldInfo>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);

            if (validateView(baseView)) {
                return null;
            }
            CustomerFieldInfo.FieldInfo filed = buildFieldInfo(baseView);
            customerFieldInfos.add(filed);
        }
        customerFieldInfo.setCustomFields(customerFieldInfos);
        return customerFieldInfo;
    }

    //用于点击按钮判断视图内容是否有空的并且弹出提示
    private boolean validateView(BaseView baseView) {
        // Returns true when the view is invalid, after showing a toast; the checks are picked by
        // field type, then submit ID, then required flag and input kind.
        if (baseView == null) {
            return false;
        }
        // Type 26 fields are checked only while the toggle is on; their required flag is ignored.
        if (baseView.getFiledType() == 26) {
            //开关打开后才校验
            if (hasToggledInput && TextUtils.isEmpty(baseView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.custom_enter, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if ("USCI".equals(baseView.getSubmitID())) {
            if (TextUtils.isEmpty(baseView.getSubmitText()) && baseView.isRequired()) {
                Toast.makeText(this, getString(R.string.custom_enter, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // USCI values are checked with CommonUtil.isIdCard whenever non-empty, required or
            // not.
            if (!TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isIdCard(baseView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            //图片、文件为空
            if (baseView.isRequired() && "[]".equals(baseView.getSubmitText())
                    && (baseView.getFiledType() == 51 || baseView.getFiledType() == 67 || baseView.getFiledType() == 12)) {
                Toast.makeText(this, getString(R.string.custom_select, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if ("FixedPhone".equals(baseView.getSubmitID())) {
                if (TextUtils.isEmpty(baseView.getSubmitText()) && baseView.isRequired()) {
                    Toast.makeText(this, getString(R.string.custom_enter, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Under the default dial code a non-empty fixed phone must pass isFixedPhone;
                // under any other dial code it only has to be digits with dashes.
                if (!TextUtils.isEmpty(baseView.getSubmitText()) && defaultDialCode.equals(dialCode)
                        && !CommonUtil.isFixedPhone(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (!TextUtils.isEmpty(baseView.getSubmitText()) && !defaultDialCode.equals(dialCode)
                        && !CommonUtil.isNumericWithDash(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else if (baseView.isRequired()) {
                if (baseView.isInput()) {
                    if (TextUtils.isEmpty(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.custom_enter, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    //邮箱
                    if (baseView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                            && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    //手机号
                    if (baseView.getFiledType() == 34 && !TextUtils.isEmpty(baseView.getSubmitText())) {
                        if (defaultDialCode.equals(dialCode) && !CommonUtil.isMobile(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                } else if (TextUtils.isEmpty(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.custom_select, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                //邮箱
                if (baseView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && baseView.isRequired()
                        && !CommonUtil.isEmail(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                // An optional email field is checked only when something was typed.
                if (baseView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && !baseView.isRequired()
                        && !TextUtils.isEmpty(baseView.getSubmitText())
                        && !CommonUtil.isEmail(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        return false;
    }

    private void showSingleSelectDialog(final int i, final SelectItemViewNew selectItemViewNew) {
        // Options whose value equals the shown text are marked checked so the current choice
        // appears selected; a click only records a position, and the choice is applied on submit.
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = customFields.get(i).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean keyValueBean : options) {
                // Matching is by display value, not key, so two options with the same value would
                // both be marked.
                if (keyValueBean.getValue().equals(selectItemViewNew.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }


        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        optionDialog.setContentView(R.layout.dialog_listview_submit);
        // show() runs before setContentView, so the custom layout replaces the dialog's content
        // and its views are looked up from the dialog window.
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.dialog_lv_list);
        TextView tvTitle = (TextView) optionDialog.getWindow().findViewById(R.id.title);
        TextView btnSubmit = (TextView) optionDialog.getWindow().findViewById(R.id.submit);
        tvTitle.setText(customFields.get(i).getName());
        listView.setAdapter(keyValueAdapter);
        //取消
        optionDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionDialog != null && optionDialog.isShowing()) {
                    optionDialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        //提交
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (optionDialog != null && optionDialog.isShowing()) {
                    optionDialog.dismiss();
                }
                //判断是否单选
                if (selectedOptionIndex != -1) {
                    // Shows the chosen option's value and submits its key; if no row was clicked,
                    // the previous selection stays.
                    String value = customFields.get(i).getOptions().get(selectedOptionIndex).getValue();
                    String key = customFields.get(i).getOptions().get(selectedOptionIndex).getKey();
                    selectItemViewNew.setSelectedText(value);
                    selectItemViewNew.setSubmitText(key);
                    selectedOptionIndex = -1;
                }
            }
        });


        //监听分类选项
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //清空选项
                keyValueAdapter.initViewMap(customFields.get(i).getOptions());
                // The clicked option is marked checked in the field's own options and in the
                // adapter's selected map, and its position is kept for submit.
                customFields.get(i).getOptions().get(position).setChecked(true);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });


    }

    /**
     * 请求权限
     */
    private void requestCameraPermissions() {
        //启动系统相机
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Each denied permission shows its own toast; only the camera grant starts the
                // camera, so audio and storage denials do not block it.
                if (!permission.granted) {
                    Toast.makeText(ProjectAcceptActivity.this, getString(R.string.open_camera_permission), Toast.LENGTH_SHORT).show();
                } else {
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        launchCamera();
                    }
                }
            }
        });
    }

    /**
     * The option dialog is dismissed but its reference kept, while the media dialog reference is
     * also cleared.
     */
    private void dismissDialogs() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
        if (mediaPickDialog != null && mediaPickDialog.isShowing()) {
            mediaPickDialog.dismiss();
            mediaPickDialog = null;
        }
    }


    /**
     * Closes the city picker popup if showing.
     */
    private void dismissPopup() {
        if (cityPickerPopWindow != null && cityPickerPopWindow.isShowing()) {
            cityPickerPopWindow.dismiss();
        }

    }

    /**
     * 启动相机
     */
    private void launchCamera() {
        // The photo name uses the current time in milliseconds and is kept for onActivityResult.
        // When external storage is not mounted the method returns without starting the camera.
        cameraFileName = "camera_receipt_"
                + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            // The output URI comes from FileUriHelper and the camera gets write permission on it,
            // so the photo lands in picturesDirectory under cameraFileName.
            Uri imageUri1 = FileUriHelper.getUriForFile(this, new File(
                    Constants.picturesDirectory, cameraFileName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri1);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            // Set only after the camera starts, so an exception leaves isUploading false and the
            // media dialog usable.
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Uploads picked files for a type 51 field. With ResultCode 0, URLs are collected up to the
     * first failed item, whose message is shown; each URL is paired by index with the local path
     * to make a name/URL bean appended to currentFieldId's list. For example, one picked file and
     * one successful result give one bean with that file's name and the returned path.
     */
    private void uploadFileAttachments(ArrayList<String> pathList) {
        showLoadingDialog();
        Toast.makeText(this, R.string.fileuploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", getPreferences().getOrganizationId());
        paramsMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsMap.put("userId", getPreferences().getUserId());
        paramsMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // Edit mode ties uploads to the project ID; new forms send an empty correlation ID.
        if (isEdit) {
            paramsMap.put("correlationId", projectId);
        } else {
            paramsMap.put("correlationId", "");
        }
        paramsMap.put("fileType", 0);
        paramsMap.put("type", 230);

        fileUploadUtils.upload(pathList, paramsMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing ResultCode throws JSONException, handled by the failure toast
                        // below.
                        int fileResultCode = jsonObject.getInt("ResultCode");
                        if (fileResultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(response, BaseUploadFilesBean.class);
                            List<String> urlList = new ArrayList<String>();

                            for (int j = 0; j < baseUploadFilesBean.getResultValue().size(); j++) {
                                if (baseUploadFilesBean.getResultValue().get(j).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(j).getMessage());
                                    break;
                                }
                                urlList.add(baseUploadFilesBean.getResultValue().get(j).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(j).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(j).getTipsMsg());
                                }
                            }
                            for (int k = 0; k < urlList.size(); k++) {
                                CeShiBean imageInfo = new CeShiBean();
                                // The name comes from the local path at the same index as the
                                // returned URL.
                                imageInfo.setName(FileUtils.getFileName(selectedFilePaths.get(k)));
                                imageInfo.setUrl(urlList.get(k));
                                //每次获取一个确定的fileBeanMap集合  再向集合中 add
                                fileBeanMap.get(currentFieldId).add(imageInfo);
                            }
                            // Only the type 51 view whose submit ID equals currentFieldId is
                            // refreshed and given the list as JSON submit text.
                            for (int l = 0; l < allViews.size(); l++) {
                                if (currentFieldId.equals(allViews.get(l).getSubmitID())) {
                                    if (allViews.get(l).getFiledType() == 51) {
                                        SelectFileView selectFileView = (SelectFileView) allViews.get(l);
                                        if (selectFileView != null && selectFileView.getSubmitID().equals(currentFieldId)) {
                                            //将集合转换格式放到Submit值里
                                            selectFileView.updateImages(fileBeanMap.get(currentFieldId));
                                            selectFileView.setSubmitText(new Gson().toJson(fileBeanMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            }


                        } else {//上传不成功
                            // A non-zero ResultCode shows the server's ErrorMsg and adds nothing.
                            String errorMsg = jsonObject.getString("ErrorMsg");
                            showToast(errorMsg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.filefailed));
                    }
                    // Cleared after every parsed response, success or failure, so the next pick
                    // starts fresh.
                    selectedFilePaths.clear();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                if (throwable != null) {
                    showToast( getString(R.string.filefailed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog when the request ends in any way.
                hideLoadingDialog();
            }
        });
    }


    //上传文件（字符串形式保存）
    private void uploadStringFiles(ArrayList<String> pathList) {
        // Uploads picked files for a type 67 field, like uploadFileAttachments, but stores each
        // file as "name|url" text in stringFileMap and refreshes the type 67 view.
        showLoadingDialog();
        Toast.makeText(this, R.string.fileuploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", getPreferences().getOrganizationId());
        paramsMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsMap.put("userId", getPreferences().getUserId());
        paramsMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            paramsMap.put("correlationId", projectId);
        } else {
            paramsMap.put("correlationId", "");
        }
        paramsMap.put("fileType", 0);
        paramsMap.put("type", 230);

        fileUploadUtils.upload(pathList, paramsMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int fileResultCode = jsonObject.getInt("ResultCode");
                        if (fileResultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(response, BaseUploadFilesBean.class);
                            List<String> urlList = new ArrayList<String>();

                            for (int j = 0; j < baseUploadFilesBean.getResultValue().size(); j++) {
                                if (baseUploadFilesBean.getResultValue().get(j).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(j).getMessage());
                                    break;
                                }
                                urlList.add(baseUploadFilesBean.getResultValue().get(j).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(j).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(j).getTipsMsg());
                                }
                            }
                            for (int k = 0; k < urlList.size(); k++) {
                                //拼接 文件名+|+文件url
                                StringBuffer stringBuffer = new StringBuffer();
                                // A file named report.pdf uploaded to URL U gives "report.pdf|U",
                                // with the name taken from FileUtils.getFileName on the local
                                // path.
                                stringBuffer.append(FileUtils.getFileName(selectedFilePaths.get(k))).append("|").append(urlList.get(k));
                                stringFileMap.get(currentFieldId).add(stringBuffer.toString());
                            }
                            for (int l = 0; l < allViews.size(); l++) {
                                if (currentFieldId.equals(allViews.get(l).getSubmitID())) {
                                    // Only the type 67 view whose submit ID equals currentFieldId
                                    // gets the new list and its JSON submit text.
                                    if (allViews.get(l).getFiledType() == 67) {
                                        SelectFileViewNewStr selectFileViewNew = (SelectFileViewNewStr) allViews.get(l);

                                        if (selectFileViewNew != null && selectFileViewNew.getSubmitID().equals(currentFieldId)) {
                                            //刷新文件列表并更新提交值
                                            selectFileViewNew.updateImages(stringFileMap.get(currentFieldId));
                                            selectFileViewNew.setSubmitText(new Gson().toJson(stringFileMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            }


                        } else {//上传不成功
                            String errorMsg = jsonObject.getString("ErrorMsg");
                            showToast(errorMsg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.filefailed));
                    }
                    selectedFilePaths.clear();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                if (throwable != null) {
                    showToast(getString(R.string.filefailed));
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
     * 多选对话框
     *
     * @param i
     */
    private void showMultiSelectDialog(final int i, final SelectItemViewNew selectItemViewNew) {
        // Check flags live on the field's own option objects, so they carry over between openings;
        // clicks flip them, and submit joins the checked ones.
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = customFields.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        optionDialog.setContentView(R.layout.dialog_listview_submit);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.dialog_lv_list);
        TextView tvTitle = (TextView) optionDialog.getWindow().findViewById(R.id.title);
        TextView btnSubmit = (TextView) optionDialog.getWindow().findViewById(R.id.submit);
        tvTitle.setText(customFields.get(i).getName());
        listView.setAdapter(multipleSelectAdapter);
        //取消
        optionDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling closes without writing to the view, but flags flipped before
                // cancelling remain set on the options.
                dismissDialogs();
            }
        });
        //提交
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder selectedTextBuilder = new StringBuilder();
                StringBuilder submitTextBuilder = new StringBuilder();
                List<KeyValueBean> checkedList = new ArrayList<>();
                //遍历集合
                for (int checkIndex = 0; checkIndex < options.size(); checkIndex++) {
                    if (options.get(checkIndex).isChecked()) checkedList.add(options.get(checkIndex));
                }
                //拼接选中的值和key
                for (int j = 0; j < checkedList.size(); j++) {
                    selectedTextBuilder.append(checkedList.get(j).getValue());
                    submitTextBuilder.append(checkedList.get(j).getKey());
                    // Values and keys are joined with ",", so checked options (k1, A) and (k3, C)
                    // show "A,C" and submit "k1,k3"; none checked gives empty text for both.
                    if (j < checkedList.size() - 1) {
                        selectedTextBuilder.append(",");
                        submitTextBuilder.append(",");
                    }
                }
                selectItemViewNew.setSelectedText(selectedTextBuilder.toString());
                selectItemViewNew.setSubmitText(submitTextBuilder.toString());
                dismissDialogs();
            }
        });


        //监听分类选项
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //切换该项的选中状态
                boolean flag = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !flag);
                options.get(position).setChecked(!flag);
                multipleSelectAdapter.notifyDataSetChanged();


            }
        });

    }

    /**
     * 图片选择对话框（拍照、相册）
     */
    private void showMediaPickDialog() {
        // Offers camera or album; each choice first closes the dialog and refuses while
        // isUploading is set, so a second pick cannot start before the previous upload finishes.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_media_pick, null);
        //拍照
        contentView.findViewById(R.id.media_pick_dialog_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (isUploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCameraPermissions();
            }
        });
        //本地图片
        contentView.findViewById(R.id.media_pick_dialog_tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (isUploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                            // The album is limited to the slots left when the icon was tapped:
                            // with 5 images held, it allows 3.
                            intent.putExtra("limit", getRemainingImageCount());
                            startActivityForResult(intent, 2000);
                            // Set after the album opens; uploadImages' onFinished or a cancelled
                            // result clears it.
                            isUploading = true;
                        }
                    }
                });
            }
        });
        mediaPickDialog = new AlertDialog.Builder(mContext).create();
        mediaPickDialog.setCanceledOnTouchOutside(true);
        mediaPickDialog.setView(contentView);
        mediaPickDialog.show();
    }

    /**
     * 还可选择的图片数量
     */
    private int getRemainingImageCount() {
        // Uses the snapshot taken when the image icon was tapped, so the limit is 8 minus the
        // images then held.
        return maxImageCount - selectedImagePaths.size();
    }

    /**
     * 旋转图片
     *
     * @param imgFile
     */
    private void fixImageRotation(File imgFile) {
        try {
            // Rotates the file in place if needed; a failure is only logged.
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imgFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * 调用luban压缩技术
     *
     * @param imageFile
     */
    private void compressAndUpload(File imageFile) {
        // Compresses a camera photo with Luban's third gear under a millisecond-based name; on
        // success the compressed file is rotated, added to compressedImagePaths and the whole list
        // uploaded, and on failure isUploading is cleared with a toast.
        Luban.get(this)
                .load(imageFile)   //传入要压缩的图片
                .putGear(Luban.THIRD_GEAR)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageRotation(file);

                        // 压缩成功后调用，返回压缩后的图片文件

                        compressedImagePaths.add(file.getAbsolutePath());
                        uploadImages(compressedImagePaths);


                    }

                    @Override
                    public void onError(Throwable e) {
                        isUploading = false;
                        Toast.makeText(mContext, R.string.filefailed, Toast.LENGTH_SHORT).show();
                    }
                }).launch();//启动压缩
    }

    /**
     * 调用文件上传服务
     *
     * @param pathList 文件地址集合
     */
    private void uploadImages(ArrayList<String> pathList) {


        // Uploads the pending images with fileType 1, where file fields send 0. With ResultCode 0
        // the URLs go to the first type 12 view whose view ID equals selectedImagePosition;
        // whatever the outcome, onFinished clears the pending list and isUploading.
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();


        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", getPreferences().getOrganizationId());
        paramsMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsMap.put("userId", getPreferences().getUserId());
        paramsMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            paramsMap.put("correlationId", projectId);
        } else {
            paramsMap.put("correlationId", "");
        }
        paramsMap.put("fileType", 1);
        paramsMap.put("type", 230);

        fileUploadUtils.upload(pathList, paramsMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int fileResultCode = jsonObject.getInt("ResultCode");
                        if (fileResultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(response, BaseUploadFilesBean.class);
                            //将图片放到对应的图片控件中
                            for (int i = 0; i < allViews.size(); i++) {

                                // An image is attached only to the image view of type 12 whose
                                // view ID (its field position) equals selectedImagePosition.
                                if (allViews.get(i) instanceof SelectImageView) {

                                    if (allViews.get(i).getFiledType() == 12) {

                                        SelectImageView selectImageView = (SelectImageView) allViews.get(i);
                                        if (selectImageView != null && selectImageView.getViewID() == selectedImagePosition) {
                                            attachImages(baseUploadFilesBean, selectImageView);
                                            // Stops at the first matching view, so one upload
                                            // extends one image field.
                                            return;
                                        }

                                    }

                                }

                            }
                        } else {//上传不成功
                            String errorMsg = jsonObject.getString("ErrorMsg");
                            showToast(errorMsg);
                            // The pending list is cleared here and again in onFinished.
                            compressedImagePaths.clear();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.filefailed, Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                if (throwable != null) {
                    Toast.makeText(mContext, R.string.filefailed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

                // Clearing lets the next pick start with an empty list, and resetting isUploading
                // lets the media dialog accept new picks.
                compressedImagePaths.clear();
                isUploading = false;
            }
        });
    }

    /**
     * @param baseUploadFilesBean
     * @param selectImageView
     */
    private void attachImages(BaseUploadFilesBean baseUploadFilesBean, SelectImageView selectImageView) {
        // Collects URLs up to the first failed item, showing its message and any tips, then
        // appends them after the view's current images; a view holding [u1] that receives u2 and
        // u3 gets ["u1","u2","u3"] as its images, value and submit text.
        List<String> urlList = new ArrayList<String>();
        for (int j = 0; j < baseUploadFilesBean.getResultValue().size(); j++) {
            if (baseUploadFilesBean.getResultValue().get(j).getResult() != 0) {
                showToast(baseUploadFilesBean.getResultValue().get(j).getMessage());
                break;
            }
            urlList.add(baseUploadFilesBean.getResultValue().get(j).getFilePath());
            if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(j).getTipsMsg())) {
                showToast(baseUploadFilesBean.getResultValue().get(j).getTipsMsg());
            }
        }
        List<String> selectImageList = selectImageView.getSelectImageList();
        List<String> tempList = new ArrayList<>();
        tempList.addAll(selectImageList);
        tempList.addAll(urlList);
        selectImageView.updateImages(tempList);
        selectImageView.setValue(new Gson().toJson(tempList));
        selectImageView.setSubmitText(new Gson().toJson(tempList));
    }


    /**
     * 开关输入框：点击右侧图标切换是否可输入
     */
    private void addToggleInputView(final int i) {
        // Builds the toggle input of type 26 through initInputView. When creating, it starts
        // locked with a right icon; each press flips hasToggledInput and switches between locked
        // and editable, clearing the text both ways.
        toggleInputView = new ItemInputViewNew(mContext);
        initInputView(i, toggleInputView);
        if (!isEdit) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.drawable.vector_drawable_close_item_input);
            toggleInputView.setInputHintText(getString(R.string.project_accept_action_hint));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(() -> {
                hasToggledInput = !hasToggledInput;
                // Switches on the view's enabled state; it stays in step with hasToggledInput
                // because each press flips both.
                if (toggleInputView.isInputEnabled()) {
                    toggleInputView.setEnable(false);
                    toggleInputView.setInputText("");
                    toggleInputView.setInputHintText(getString(R.string.project_accept_action_hint));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    toggleInputView.setInputHintText(getString(R.string.adt_end_date_hint));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    toggleInputView.setInputText("");
                    toggleInputView.setEnable(true);
                    toggleInputView.setFocus(true);
                }
            });

        } else {
            // In edit mode there is no icon; the flag is flipped once here, which turns validation
            // on when it started false.
            hasToggledInput = !hasToggledInput;
        }
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(toggleInputView);
        }
        inputViews.add(toggleInputView);
        allViews.add(toggleInputView);
    }

    /**
     * Builds a display-only latitude view; only the address picker fills it, and manual address
     * edits or district picks clear it.
     */
    private void addLatitudeView(final int i) {
        latitudeView = new SelectItemViewNew(this);
        initSelectView(i, false, latitudeView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Builds a display-only longitude view, filled and cleared together with the latitude view.
     */
    private void addLongitudeView(final int i) {
        longitudeView = new SelectItemViewNew(this);
        initSelectView(i, false, longitudeView);
        if (customFields.get(i).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Creates districtInfo if needed and sets only the parts present, so ["P", "C"] sets province
     * and city and leaves the district as it was.
     */
    private void setDistrictParts(String[] parts) {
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
     * Copies province, city and district from the address detail when present, and always sets the
     * address to the description; a null result changes nothing.
     */
    private void applyGeoResult(MapGeoResultInfo geoInfo) {
        if (geoInfo == null) {
            return;
        }
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        MapGeoResultInfo.AddressComponent addressDetail = geoInfo.getAddressDetail();
        if (addressDetail != null) {
            districtInfo.setProvince(addressDetail.getProvince());
            districtInfo.setCity(addressDetail.getCity());
            districtInfo.setDistrict(addressDetail.getDistrict());
        }
        districtInfo.setAddress(geoInfo.getSematicDescription());
    }

    /**
     * Empties every input whose submit ID is "Address"; that text change runs the Address
     * listener, which clears the coordinates when the flag is set.
     */
    private void clearAddressInputs() {
        for (ItemInputViewNew gap : inputViews) {
            if ("Address".equals(gap.getSubmitID())) {
                gap.setInputText("");
            }
        }
    }

    /**
     * Re-applies the current dial prefix to every "Telephone" and "FixedPhone" input.
     */
    private void updatePhoneDialCode() {
        for (ItemInputViewNew gap : inputViews) {
            if ("Telephone".equals(gap.getSubmitID())) {
                setDialCode(gap);
            } else if ("FixedPhone".equals(gap.getSubmitID())) {
                setDialCode(gap);
            }
        }
    }

    /**
     * For selection views with submit ID "Area": a non-empty, non-default dial code sets the
     * custom hint and clears the value; otherwise the "unchosen" hint is set and the value kept.
     */
    private void updateAreaHint() {
        for (SelectItemViewNew item : selectViews) {
            if ("Area".equals(item.getSubmitID())) {
                if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                    item.setSelectedHintText(getString(R.string.custom_region_hint));
                    item.setSelectedText("");
                    item.setSubmitText("");
                } else {
                    item.setSelectedHintText(getString(R.string.unchoiced));
                }
            }
        }
    }

    /**
     * Plain single-line text setup for the toggle field: edit mode fills the stored value, and,
     * unlike setupInputView, no length limit or length listener is set.
     */
    private void initInputView(final int i, final ItemInputViewNew inputActionGapLengthView) {
        inputActionGapLengthView.setInput(true);
        inputActionGapLengthView.setFiledType(customFields.get(i).getFiledType());
        inputActionGapLengthView.setItemTitleText(customFields.get(i).getName());
        if (isEdit) {
            String valueEntity = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(valueEntity, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                inputActionGapLengthView.setInputText(selectValueBean.getValue());
            }
        }
        inputActionGapLengthView.setSubmitID(customFields.get(i).getID());
        inputActionGapLengthView.setRequired(customFields.get(i).isIsRequired());
        inputActionGapLengthView.setTitleName(customFields.get(i).getName());
        inputActionGapLengthView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputActionGapLengthView.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (customFields.get(i).isIsRequired()) {
            inputActionGapLengthView.setInputHintText(getString(R.string.required_enter1, customFields.get(i).getName()));
        } else {
            inputActionGapLengthView.setInputHintText(getString(R.string.custom_enter, customFields.get(i).getName()));
        }
        int inputFlag = InputType.TYPE_CLASS_TEXT;

        inputActionGapLengthView.setInputType(inputFlag);
        inputActionGapLengthView.setShowBottomLine(true);
        inputActionGapLengthView.setViewID(i);
        inputActionGapLengthView.setShowType(customFields.get(i).getID());


    }


}
