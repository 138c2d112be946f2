/*
 * Builds a project form whose fields are defined by the server, lets the user fill it in, and
 * posts it to the create or edit endpoint chosen by the isEdit intent extra. loadFormFields
 * fetches the field definitions into formFields. buildFormFields then turns each definition into a
 * view by field type, adds it to llCustomerForm when shown, and registers it in allViews, usually
 * whether or not it is shown. Pickers, scans and uploads report back through onActivityResult or
 * upload callbacks. These find their target view through currentFieldId, imagePosition,
 * teamPosition or a stored view reference, and set its display and submit text. On submit,
 * buildSubmitInfo validates allViews in order and sends each view's submit ID and submit text.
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

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.ChooseNationsActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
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
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.CustomerField;
import com.elneto.esh.domain.workorder.CustomerFieldInfo;
import com.elneto.esh.domain.workorder.CustomerResult;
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
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.CreateProductMoreView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputViewNew;
import com.elneto.esh.view.form.ProjectCreateTeamView;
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

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 创建项目
 */
public class ProjectCreateActivity extends BaseAnnotationActivity {
    /**
     * Disabled while submitForm's request is in flight and re-enabled in its onFinished callback,
     * so repeated taps do not start a second request in the meantime.
     */
    @BindView(R.id.btn_createCustomerSubmit)
    Button btn_createCustomerSubmit;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Dial code treated as domestic. When dialCode equals it, the region field opens the district
     * picker, the Area select keeps its value, and phone fields are checked with isMobile or
     * isFixedPhone. Any other non-empty code clears Area and switches phone checks to
     * isNumericWithDash.
     */
    private final String defaultDialCode = "+86";
    /**
     * Form container. A view joins it only when its definition is marked shown, while allViews,
     * and with it validation and submission, usually includes hidden views too.
     */
    @BindView(R.id.ll_customerForm)
    LinearLayout llCustomerForm;
    /**
     * Created in initData and shared by the permission requests in the field listeners; the QR
     * scan listener is the one that checks it for null before use.
     */
    private RxPermissions permissions;
    private SelectItemViewNew regionView;
    private SelectItemViewNew customerView;
    /**
     * Customer chosen for the project. It is set by the customer picker result (request 1041) or,
     * when editing, from the CustomerID field's stored key in configureSelectView. The product
     * field refuses to open the device picker while it is empty.
     */
    private String customerId;
    private SelectItemViewNew projectManagerView;
    private SelectItemViewNew areaManagerView;


    /**
     * Cap for one image view, compared with the images that view already holds when its add icon
     * is tapped; what remains is also passed to the album picker as its limit.
     */
    private final int maxImageCount = 8;
    /**
     * Cap for the file fields of types 51 and 67. Before the file chooser opens, it is compared
     * with the number of entries already held in fileBeans or fileValues for that field.
     */
    private int maxUploadCount = 8;
    /**
     * Request code for the type-51 file chooser. Its result is size-checked and passed to
     * uploadFileList, while type-67 fields use request 4659 and uploadDocuments.
     */
    private final int fileRequestCode = 4145;
    /**
     * Uploaded files of each type-51 field, keyed by field ID. createFileField seeds an entry for
     * such a field, uploadFileList appends to the entry for currentFieldId, and the view's
     * list-change listener replaces its contents.
     */
    private Map<String, ArrayList<CeShiBean>> fileBeans = new HashMap<>();
    /**
     * Whether an empty type-26 scan field fails validation. It starts false and each switch tap in
     * create mode flips it, so with one scan field it is true exactly while manual input is on. In
     * edit mode it is flipped once at build time. isRequired is not consulted for that field type.
     */
    private boolean requireEmptyCheck;
    /**
     * Local path of the file being uploaded. The upload callbacks read file names from it at the
     * same index as the returned server paths, and clear it when a non-null response arrives.
     */
    private java.util.ArrayList<String> selectedPaths = new java.util.ArrayList<>();
    /**
     * Set once the camera or album picker is launched. It is cleared when the image upload
     * finishes, when compression fails, or when any picker returns a non-OK result.
     * showImagePicker refuses to start another capture while it is set.
     */
    private boolean uploading = false;
    /**
     * Local images queued for one upload request. Camera photos arrive one at a time after
     * compression, album picks all at once, and the queue is emptied in uploadImages' onFinished.
     */
    private ArrayList<String> compressedPaths = new ArrayList<>();


    /**
     * The upload callback attaches images only to the image view whose view ID equals this
     * value.
     */
    private int imagePosition;
    /**
     * Most recently built type-100 view, which only displays the definition's text.
     */
    private ShowTextView textView;
    private SelectItemViewNew serviceNetView;
    /**
     * Products shown in the type-69 view. The list is handed to the device picker as already
     * checked, and is replaced by the picker's result or by accessory count changes.
     */
    private ArrayList<ProductInfo> products = new ArrayList<>();
    private CreateProductMoreView productView;
    /**
     * Last chosen service net, passed to the service net picker so it opens on the current choice;
     * in edit mode it is rebuilt from the field's stored key and value.
     */
    private ServiceNetInfo serviceNet;


    /**
     * Project manager IDs joined with an ASCII comma, as stored on the server;
     * parseProjectManagers splits them into projectManagerIdList when editing.
     */
    private String projectManagerIds;
    /**
     * Project manager names joined with the full-width comma, the separator parseProjectManagers
     * splits on.
     */
    private String projectManagerNames;
    /**
     * Parallel lists: entry i of the ID list belongs to entry i of the name list. They are passed
     * to the staff picker as the current selection and joined back into the view by
     * refreshProjectManagerText.
     */
    private List<String> projectManagerIdList = new ArrayList<>();
    private List<String> projectManagerNameList = new ArrayList<>();
    private OrganizationPersonListBean.ResultValueBean projectManager;

    /**
     * Area manager counterparts of the project manager fields above, with the same separators and
     * the same index pairing between the two lists.
     */
    private String areaManagerIds;
    private String areaManagerNames;
    private List<String> areaManagerIdList = new ArrayList<>();
    private List<String> areaManagerNameList = new ArrayList<>();
    private OrganizationPersonListBean.ResultValueBean areaManager;

    /**
     * Staff picker request codes; onActivityResult tells the two manager fields apart only by
     * these values.
     */
    private final int projectManagerRequestCode = 1003;
    private final int areaManagerRequestCode = 1013;

    private final int serviceNetRequestCode = 1004;
    /**
     * Read from the intent. When true, the form loads the edit field set for projectId, prefills
     * views from stored values, sends the project ID as the upload correlationId and posts to the
     * edit URL; type-62 selects do not open.
     */
    private boolean isEdit;
    /**
     * Snapshot of the tapped image view's current images, taken so remainingImageCount can size
     * the album limit.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * File name chosen by openCamera. The camera result (request 8192) rebuilds the output file
     * from it, so it must stay unchanged until that result arrives.
     */
    private String photoFileName;
    /**
     * The single- or multi-select dialog currently open; each opening replaces it, and
     * dismissDialogs closes it.
     */
    private AlertDialog dialog;
    private CityPickerPopWindow cityPicker;
    private SelectItemViewNew nationView;
    private final int nationRequestCode = 1002;
    /**
     * Dial code that drives phone prefixes, region behaviour and phone validation. It starts as
     * the default and is replaced by the dial code field's stored value, by a chosen nation
     * (prefixed with "+"), or by a chosen customer's dial, falling back to the default when the
     * customer has none.
     */
    private String dialCode = "+86";
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Used both to write the chosen date and to parse it back when the picker reopens, so a select
     * view's text must keep this pattern for the picker to start on it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private final int addressRequestCode = 1006;
    /**
     * Latest address result, from the address picker or built on demand. Its location is dropped
     * when the user types into Address or picks a region, and parseRegion fills its address detail
     * in edit mode when it did not exist yet.
     */
    private MapGeoResultInfo geoResult;
    private final int districtRequestCode = 1007;
    /**
     * One-shot guard for the Address text listener. Code that fills the Address input sets it to
     * false so the resulting text change keeps the coordinates. The listener then sets it back to
     * true, and later typing clears latitude and longitude.
     */
    private boolean addressEdited = true;
    private AlertDialog bottomDialog;
    /**
     * Documents of the type-54 view; the document editor's result overwrites caption and content
     * at the returned position.
     */
    private List<ProjectCreateDocBean> documents = new ArrayList<>();
    private ProjectSelectDocumentView documentView;
    private final int documentRequestCode = 1031;
    /**
     * Teams of the type-68 view. The team editor's result is appended for request 1061 and
     * replaces the entry at teamPosition for request 1071.
     */
    private List<ProjectCreateTeamBean> teams = new ArrayList<>();
    private ProjectCreateTeamView teamView;
    /**
     * Index of the team opened for editing, stored before the editor is launched so the 1071
     * result replaces the right entry.
     */
    private int teamPosition;
    private final int deviceRequestCode = 4899;

    /**
     * Listeners are attached to each view while it is built, so nothing is registered here.
     */
    @Override
    public void addListneer() {

    }

    /**
     * Reads the mode and the IDs that loadFormFields and buildSubmitInfo need, and sets the title
     * to the edit or create label.
     */
    @Override
    public void initView() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        projectId = getIntent().getStringExtra("id");
        tl.setTitle(isEdit ? "编辑项目" : "新建项目").setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    /**
     * Creates the permission helper before the form is built, because field listeners use it. It
     * keeps the customer passed in the intent so the label picker can start from its label IDs,
     * then loadFormFields fetches the definitions asynchronously.
     */
    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        loadFormFields();
    }

    /**
     * Routes picker, scanner, camera and upload results by request code. Each branch writes the
     * target view's display text and submit text separately, because buildSubmitInfo sends only
     * submit text. Every branch requires RESULT_OK, so any cancelled result reaches the last
     * branch, which clears uploading so the image picker can be used again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Converts the chosen labels to key/value pairs (ID as key, name as value) and reuses
        // updateLabels, which also keeps customerMessage's label IDs in step. The submit ID of
        // this view is set to LabelIDs.
        if (requestCode == labelRequestCode && resultCode == RESULT_OK) { //选择客户标签
            if (data != null) {
                ArrayList<CustomerLabel> customerLabelList = data.getParcelableArrayListExtra("Data");
                labelView.setSubmitID("LabelIDs");
                List<KeyValueBean> list = new ArrayList<>();
                for (int i = 0; i < customerLabelList.size(); i++) {
                    KeyValueBean keyValueBean = new KeyValueBean();
                    keyValueBean.setKey(customerLabelList.get(i).getID());
                    keyValueBean.setValue(customerLabelList.get(i).getName());
                    list.add(keyValueBean);
                }
                updateLabels(list);
            }
        } else if (requestCode == extraRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                data.getParcelableArrayListExtra("Data");
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            ServiceNetInfo info = data.getParcelableExtra("Data");
            serviceNet = info;
            if (info != null) {
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(info.getName());
                    serviceNetView.setSubmitText(info.getID());
                }
            }
        } else if (requestCode == documentRequestCode && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            String content = data.getStringExtra("content");
            int pos = data.getIntExtra("pos", -1);
            documents.get(pos).setCaption(name);
            documents.get(pos).setContent(content);
            documentView.setDocuments(documents);
            documentView.setSubmitText(new Gson().toJson(documents));
        } else if (requestCode == 1061 && resultCode == RESULT_OK) {
            ProjectCreateTeamBean bean = (ProjectCreateTeamBean) data.getSerializableExtra("data");
            teams.add(bean);
            teamView.setSubmitText(new Gson().toJson(teams));
            teamView.setBeans(teams);
        } else if (requestCode == 1071 && resultCode == RESULT_OK) {
            ProjectCreateTeamBean bean = (ProjectCreateTeamBean) data.getSerializableExtra("data");
            teams.set(teamPosition, bean);
            teamView.setSubmitText(new Gson().toJson(teams));
            teamView.setBeans(teams);
        } else if (requestCode == projectManagerRequestCode && resultCode == RESULT_OK) {
            List<String> checkIdList = (List<String>) data.getSerializableExtra("Data");
            List<String> nameList = (List<String>) data.getSerializableExtra("nameData");
            if (checkIdList.size() == 0) {
                projectManagerIdList.clear();
                projectManagerNameList.clear();
                projectManagerIds = "";
                projectManagerNames = "";
                projectManagerView.setSubmitText(projectManagerIds);
                projectManagerView.setSelectedText(projectManagerNames);
            } else {
                projectManagerIdList.clear();
                projectManagerNameList.clear();
                for (int i = 0; i < checkIdList.size(); i++) {
                    projectManagerIdList.add(checkIdList.get(i));
                    projectManagerNameList.add(nameList.get(i));
                }
                refreshProjectManagerText();
            }
        } else if (requestCode == areaManagerRequestCode && resultCode == RESULT_OK) {
            List<String> checkIdList = (List<String>) data.getSerializableExtra("Data");
            List<String> nameList = (List<String>) data.getSerializableExtra("nameData");
            if (checkIdList.size() == 0) {
                areaManagerIdList.clear();
                areaManagerNameList.clear();
                areaManagerIds = "";
                areaManagerNames = "";
                areaManagerView.setSubmitText(areaManagerIds);
                areaManagerView.setSelectedText(areaManagerNames);
            } else {
                areaManagerIdList.clear();
                areaManagerNameList.clear();
                for (int i = 0; i < checkIdList.size(); i++) {
                    areaManagerIdList.add(checkIdList.get(i));
                    areaManagerNameList.add(nameList.get(i));
                }
                refreshAreaManagerText();
            }
        } else if (requestCode == nationRequestCode && resultCode == RESULT_OK) {
            NationInfo.NationNameInfo nameInfo = data.getParcelableExtra("Data");
            if (nameInfo != null) {
                dialCode = "+" + nameInfo.getDial();
                clearAddressInputs();
                refreshAreaHint();
                if (nationView != null) {
                    nationView.setSelectedText(nameInfo.getCn() + "(" + nameInfo.getName() + ")");
                    nationView.setSubmitText(nameInfo.getCn());
                }
                if (dialCodeView != null) {
                    dialCodeView.setSubmitText(nameInfo.getDial());
                    dialCodeView.setSelectedText("+" + nameInfo.getDial());
                }
                refreshPhoneDial();
            }
        } else if (requestCode == addressRequestCode && resultCode == RESULT_OK && data != null) {
            MapGeoResultInfo info = data.getParcelableExtra("Data");
            geoResult = info;
            if (info != null) {
                applyGeoResult(info);
                addressEdited = false; // 不去清空经纬度
                if (info.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(info.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(info.getLocation().longitude + "");
                    }
                }
                // Region is filled only while the dial code is empty or default and the result's
                // country code is 0. It is joined with "-" as the district picker and parseRegion
                // expect: province P, city C and district D give "P-C-D". Any other result clears
                // it.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent comp = info.getAddressDetail();
                    if (comp != null && comp.countryCode == 0) {
                        String region = comp.province + "-" + comp.city + "-" + comp.district;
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
                // The Address input gets the description alone when the country code is 0. For
                // other countries it gets province, city, district and description separated by
                // spaces, and the description alone when no detail came back.
                for (ItemInputViewNew inputView : inputViews) {
                    if ("Address".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent comp = info.getAddressDetail();
                        if (comp != null && comp.countryCode == 0) {
                            inputView.setInputText(info.getSematicDescription());
                        } else if (comp != null) {
                            inputView.setInputText(
                                    comp.province + " " + comp.city + " " + comp.district + " " + info.getSematicDescription());
                        } else {
                            inputView.setInputText(info.getSematicDescription());
                        }
                    }
                }

            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) { // 省市区结果返回
            String item = data.getStringExtra("Data");
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (regionView != null) {
                regionView.setSubmitText(item);
                regionView.setSelectedText(item);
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
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            //处理扫描结果（在界面上显示）
            String result = data.getStringExtra("result");
            // The scan result is filed under currentFieldId, which was recorded when the scanner
            // was launched. It is then copied into the type-52 input with that submit ID and the
            // cursor moved to the end; an empty result changes nothing.
            if (!TextUtils.isEmpty(result)) {
                inputViewsValue.remove(currentFieldId);
                inputViewsValue.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew inputView = (ItemInputViewNew) allViews.get(i);
                        if (inputView != null && inputView.getSubmitID().equals(currentFieldId)) {
                            inputView.setInputText(inputViewsValue.get(currentFieldId));
                            inputView.setSubmitText(inputViewsValue.get(currentFieldId));
                            inputView.setSelection(inputViewsValue.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            String filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) return;
            File file = new File(filePath);
            float size = file.length();
            if (size > 8388608) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                selectedPaths = new ArrayList<>();
                selectedPaths.add(filePath);
                if (selectedPaths != null && selectedPaths.size() != 0) {
                    uploadDocuments(selectedPaths);
                }
            }
        } else if (requestCode == 1041 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            customerId = customerMessage.getID();
            dialCode = customerMessage.getDial();
            if (TextUtils.isEmpty(dialCode)) dialCode = defaultDialCode;
            customerView.setSelectedText(customerMessage.getName());
            customerView.setSubmitText(customerMessage.getID());
            addressEdited = false; // 不去清空经纬度
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerMessage.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customerMessage.getLongitude());
            }
            for (ItemInputViewNew inputView : inputViews) {
                if ("Telephone".equals(inputView.getSubmitID())) {
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        inputView.setDialText(customerMessage.getDial() + "  ");
                    } else {
                        inputView.setDialText(dialCode + "  ");
                    }
                    inputView.setInputText(customerMessage.getTelephone());
                } else if ("Address".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerMessage.getAddress());
                } else if ("Contact".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerMessage.getContact());
                } else if ("ContactNumber".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerMessage.getTelephone());
                } else if ("ContactMail".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerMessage.getMail());
                }
            }

            // For the Area select, a default or empty dial code keeps the customer's area, with a
            // hint that marks required fields. Any other dial code clears Area and shows the
            // generic hint.
            for (SelectItemViewNew selectView : selectViews) {
                if ("Area".equals(selectView.getSubmitID())) {
                    if (TextUtils.isEmpty(dialCode) || dialCode.equals(defaultDialCode)) {
                        if (selectView.isRequired()) {
                            selectView.setSelectedHintText(getString(R.string.select_area) + "(必填)");
                        } else {
                            selectView.setSelectedHintText(getString(R.string.select_area));
                        }
                        selectView.setSelectedText(customerMessage.getArea());
                        selectView.setSubmitText(customerMessage.getArea());
                    } else {
                        selectView.setSelectedHintText(getString(R.string.global_select));
                        selectView.setSelectedText("");
                        selectView.setSubmitText("");
                    }
                }
                doNothing(customerMessage.getContactID(),customerMessage.getContact());
            }
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ProductInfo> productInfos = data.getParcelableArrayListExtra("Data");
            if (productInfos != null && productInfos.size() > 0) {
                products.clear();
                products.addAll(productInfos);
                productView.setProductList(products);
                productView.setSubmitText(new Gson().toJson(products));
            }
        } else if (requestCode == fileRequestCode && resultCode == RESULT_OK && data != null) {
            String filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) return;
            File file = new File(filePath);
            float size = file.length();
            if (size > 8388608) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                selectedPaths = new ArrayList<>();
                selectedPaths.add(filePath);
                if (selectedPaths != null && selectedPaths.size() != 0) {
                    uploadFileList(selectedPaths);
                }
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) { // 拍照返回
            File out = new File(Constants.picturesDirectory, photoFileName);
            hideLoadingDialog();
            compressImage(out);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> extraImages = data.getParcelableArrayListExtra("images");
            if (extraImages != null) {
                for (int i = 0; i < extraImages.size(); i++) {
                    compressedPaths.add(extraImages.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, extraImages.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(compressedPaths);
            }
        } else if (resultCode != RESULT_OK) {
            uploading = false;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_create_elneto;
    }


    /**
     * Closes any open select dialog, image source sheet and city picker when the activity goes
     * away, so none of them outlives it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        dismissCityPicker();
    }

    /**
     * buildSubmitInfo returns null after showing the toast for the first invalid view, and nothing
     * is sent in that case.
     */
    @OnClick(R.id.btn_createCustomerSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_createCustomerSubmit:
                CustomerFieldInfo customerFieldInfo = buildSubmitInfo();
                if (customerFieldInfo == null) {
                    return;
                }
                submitForm(customerFieldInfo);
                break;
        }
    }

    /**
     * ID of the field whose scan or file pick is pending. It is set in the permission callback
     * just before launching, and read by the scan result branch and the file upload callbacks to
     * find the target list and view.
     */
    private String currentFieldId;

    /**
     * Builds a type-51 file list field. The add icon asks for storage permission, checks the
     * remaining slots, and opens the system file chooser with fileRequestCode; the upload then
     * adds to fileBeans and redraws this view. The submit text is the JSON of the field's file
     * list, so an empty list submits "[]", which validateView rejects for required fields.
     */
    private void createFileField(int field) {
        SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentFieldId = formFields.get(field).getID();
                            // Remaining slots are the cap minus the files this field already
                            // holds. With the cap of 8 and 8 files stored, the count is 0 and the
                            // chooser stays closed.
                            int remainCount = maxUploadCount;
                            if (fileBeans.get(currentFieldId) == null) {
                                remainCount = maxUploadCount - 0;
                            } else {
                                remainCount = maxUploadCount - fileBeans.get(currentFieldId).size();
                            }
                            if (remainCount > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*"); //设置类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                Intent chooser = Intent.createChooser(intent, "选择文件");
                                startActivityForResult(chooser, fileRequestCode);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.permission_write_external_storage), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Changes made in the view, such as removals, replace the stored list's contents, so later
        // uploads append to the current set and the submit text matches it.
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> files) {
                fileBeans.get(formFields.get(field).getID()).clear();
                fileBeans.get(formFields.get(field).getID()).addAll(files);
                selectFileView.setSubmitText(new Gson().toJson(files));
            }
        });
        selectFileView.setItemText(formFields.get(field).getName());
        selectFileView.setItemTitleText(formFields.get(field).getName());
        selectFileView.setViewID(field);
        String fileInfo = formFields.get(field).getValue();
        if (!TextUtils.isEmpty(fileInfo)) {
            // The stored value is a JSON object whose value string is itself a JSON array of file
            // entries, so it is parsed twice. An empty inner value starts an empty list.
            SelectValue selectValue = new Gson().fromJson(fileInfo, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                List<CeShiBean> fileNames = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (fileNames != null) {
                    fileBeans.put(formFields.get(field).getID(), (ArrayList<CeShiBean>) fileNames);
                    selectFileView.updateImages(fileBeans.get(formFields.get(field).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(fileBeans.get(formFields.get(field).getID())));
                }
            } else {
                fileBeans.put(formFields.get(field).getID(), new ArrayList<>());
                selectFileView.setSubmitText(new Gson().toJson(fileBeans.get(formFields.get(field).getID())));
            }
        } else {
            fileBeans.put(formFields.get(field).getID(), new ArrayList<>());
            selectFileView.setSubmitText(new Gson().toJson(fileBeans.get(formFields.get(field).getID())));
        }
        selectFileView.setRequired(formFields.get(field).isIsRequired());
        selectFileView.setSubmitID(formFields.get(field).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(formFields.get(field).getFiledType());
        // Added to allViews even when hidden, so a hidden file field is still validated and
        // submitted.
        allViews.add(selectFileView);
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    /**
     * Builds a type-67 file field whose entries are plain strings of the form name|url, created by
     * uploadDocuments. It mirrors createFileField, but reads its initial list straight from the
     * definition's list value and launches the chooser with request 4659.
     */
    private void createFileStringField(int field) {
        SelectFileViewNewStr selectFileView = new SelectFileViewNewStr(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentFieldId = formFields.get(field).getID();
                                    int remainCount = maxUploadCount;
                                    if (fileValues.get(currentFieldId) == null) {
                                        remainCount = maxUploadCount - 0;
                                    } else {
                                        remainCount = maxUploadCount - fileValues.get(currentFieldId).size();
                                    }
                                    if (remainCount > 0) {
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*"); //设置类型
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        Intent chooser = Intent.createChooser(intent, "选择文件");
                                        startActivityForResult(chooser, 4659);
                                    } else {
                                        showToast("已超出最多上传数量");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, getString(R.string.permission_write_external_storage), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        selectFileView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> files) {
                fileValues.get(formFields.get(field).getID()).clear();
                fileValues.get(formFields.get(field).getID()).addAll(files);
                selectFileView.setSubmitText(new Gson().toJson(files));
            }
        });
        selectFileView.setItemText(formFields.get(field).getName());
        selectFileView.setItemTitleText(formFields.get(field).getName());
        selectFileView.setViewID(field);
        // The list value is a JSON array of strings; unlike the type-51 field, there is no
        // wrapping object.
        String fileInfo = formFields.get(field).getListValue();
        if (!TextUtils.isEmpty(fileInfo)) {
            List<String> fileNames = new Gson().fromJson(fileInfo, new TypeToken<List<String>>() {
            }.getType());
            if (fileNames != null) {
                fileValues.put(formFields.get(field).getID(), (ArrayList<String>) fileNames);
                selectFileView.updateImages(fileValues.get(formFields.get(field).getID()));
                selectFileView.setSubmitText(new Gson().toJson(fileValues.get(formFields.get(field).getID())));
            } else {
                fileValues.put(formFields.get(field).getID(), new ArrayList<>());
                selectFileView.setSubmitText(new Gson().toJson(fileValues.get(formFields.get(field).getID())));
            }
        } else {
            fileValues.put(formFields.get(field).getID(), new ArrayList<>());
            selectFileView.setSubmitText(new Gson().toJson(fileValues.get(formFields.get(field).getID())));
        }
        selectFileView.setRequired(formFields.get(field).isIsRequired());
        selectFileView.setSubmitID(formFields.get(field).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(formFields.get(field).getFiledType());
        allViews.add(selectFileView);
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    /**
     * Builds a type-12 image field. Its initial list value is a JSON array of server image paths,
     * which becomes both the view's images and its submit text. Tapping the add icon stores the
     * tap position in imagePosition, snapshots the current images, and opens the camera/album
     * sheet when below the cap. uploadImages later attaches results to the image view whose view
     * ID, set here to the field index, equals imagePosition.
     */
    private void createImageField(int field) {
        List<String> images = new ArrayList<>();
        SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(formFields.get(field).getFiledType());
        selectImageView.setImageResource(R.mipmap.icon_image);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        String imageList = formFields.get(field).getListValue();
        selectImageView.setValue(imageList);
        if (!TextUtils.isEmpty(imageList)) {
            List<String> imageBeans = new Gson().fromJson(imageList, new TypeToken<List<String>>() {
            }.getType());
            images.addAll(imageBeans);
            if (imageBeans != null) {
                selectImageView.updateImages(images);
                selectImageView.setSubmitText(imageList);
            }
        }
        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                imagePosition = position;
                selectedImages.clear();
                selectedImages.addAll(selectImageView.getSelectImageList());
                // With 5 images already shown, the count is 8 − 5 = 3 and the sheet opens; at 8,
                // the limit toast appears instead.
                int remainCount = maxImageCount - selectedImages.size();
                if (remainCount > 0) {
                    showImagePicker();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限", Toast.LENGTH_SHORT).show();
                }

            }
        });
        selectImageView.setItemText(formFields.get(field).getName());
        selectImageView.setItemTitleText(formFields.get(field).getName());
        selectImageView.setViewID(field);
        selectImageView.setRequired(formFields.get(field).isIsRequired());
        selectImageView.setSubmitID(formFields.get(field).getID());
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(selectImageView);
        }
        allViews.add(selectImageView);

    }


    /**
     * Builds the select field used for types 5, 6, 7, 9, 10 and 62. A tap first hides the soft
     * keyboard, then picks the editor by type: a single-choice dialog for 5, 6 and 9, and a date
     * picker for 7. Type 10 gets a multi-choice dialog, and so does type 62 but only when
     * creating, so a type-62 field cannot be changed while editing.
     */
    private SelectItemViewNew createSelectField(final int field) {
        SelectItemViewNew select = new SelectItemViewNew(this);
        configureSelectItem(field, select);

        if (formFields.get(field).getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
                select.setSelectedHintText(getString(R.string.global_select));
            }
        }

        select.setOnItemClickListener((view, position) -> {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            switch (formFields.get(field).getFiledType()) {
                case 5://单选
                case 6:
                case 9:
                    showSingleSelectDialog(field, select);
                    break;
                case 7:
                    showDatePicker(select);
                    break;
                case 10://复选
                    showMultiSelectDialog(field, select);
                    break;
                case 62: {
                    if (!isEdit) {
                        showMultiSelectDialog(field, select);
                    }
                    break;
                }
            }

        });

        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(select);
        }
        selectViews.add(select);
        allViews.add(select);
        return select;
    }


    /**
     * requestEach emits one result per permission. The camera opens only on the CAMERA
     * grant, so it opens at most once per request; each denial shows its own toast.
     */
    private void requestCameraPermission() {
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(ProjectCreateActivity.this, getString(R.string.permission_camera), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the type-26 input, kept in scanInputView. When creating, it starts in scan mode with
     * manual typing disabled. A switch icon toggles between scan mode and manual input, clearing
     * the text on each switch.
     */
    private void createScanInputField(final int field) {
        scanInputView = new ItemInputViewNew(mContext);
        configureInput(field, scanInputView);

        if (!isEdit) {
            scanInputView.setShowRightView(true);
            scanInputView.setEnable(false); // 默认可扫码，不可手动输入
            scanInputView.setRightImageSrc(R.mipmap.icon_switch_off);
            scanInputView.setInputHintText(getString(R.string.click_to_use_manual_input));
            scanInputView.setInputHintTextColor(Color.parseColor("#333333"));
            scanInputView.setOnRightViewClickListener(() -> {
                // Flips on every tap. Starting false in scan mode, the first tap turns on manual
                // input and sets it true; the second returns to scan mode and sets it false.
                requireEmptyCheck = !requireEmptyCheck; // 是否强制校验
                if (scanInputView.isInputEnabled()) { // 如果可以输入，切换到扫码
                    scanInputView.setEnable(false);
                    scanInputView.setInputText("");
                    scanInputView.setInputHintText(getString(R.string.click_to_use_manual_input));
                    scanInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else { // 如果可以扫码，切换到手动输入
                    scanInputView.setInputHintText(getString(R.string.please_scan_or_manual_input));
                    scanInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    scanInputView.setInputText("");
                    scanInputView.setEnable(true);
                    scanInputView.setFocus(true);
                }
            });
        } else {
            // In edit mode the flag is flipped once here, so the empty check applies from the
            // start.
            requireEmptyCheck = !requireEmptyCheck; // 是否强制校验
        }
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(scanInputView);
        }
        inputViews.add(scanInputView);
        allViews.add(scanInputView);

    }

    /**
     * Builds the type-69 product field. Choosing products needs a customer, because the device
     * picker is given customerId along with the products already chosen. The initial list value is
     * parsed into products and also used as-is for the submit text; later changes from the picker
     * or from accessory counts re-serialize the list.
     */
    private void createProductField(int field) {
        productView = new CreateProductMoreView(this);
        productView.setInput(false);
        productView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.choose_customer_hint);
                } else {
                    Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    intent.putExtra("checked_device_flag", products);
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, deviceRequestCode);
                }
            }
        });

        String productInfo = formFields.get(field).getListValue();
        productView.setSubmitText(productInfo);
        if (!TextUtils.isEmpty(productInfo)) {
            ArrayList<ProductInfo> infos = new Gson().fromJson(productInfo, new TypeToken<List<ProductInfo>>() {
            }.getType());
            if (infos != null) {
                products = infos;
                productView.setProductList(infos);
            }
        } else {
            products = new ArrayList<>();
        }
        // Accessory count edits in the view replace products and re-serialize them, so the picker
        // and the submit text see the edited counts.
        productView.setOnAccessoryNumChangeListener(new CreateProductMoreView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> infos) {
                products.clear();
                products.addAll(infos);
                productView.setSubmitText(new Gson().toJson(infos));
            }
        });
        productView.setFiledType(formFields.get(field).getFiledType());
        productView.setItemText(formFields.get(field).getName());
        productView.setViewID(field);
        productView.setTitleName(formFields.get(field).getName());
        productView.setRequired(formFields.get(field).isIsRequired());
        productView.setSubmitID(formFields.get(field).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(productView);
        }
        selectViews.add(productView);
        allViews.add(productView);
    }

    /**
     * Builds the type-37 latitude view. It is not an input and has no click listener here; only
     * the address picker, customer picker, district picker and Address typing change its submit
     * text.
     */
    private void createLatitudeField(int field) {
        latitudeView = new SelectItemViewNew(this);
        configureSelectView(field, false, latitudeView);
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Type-36 longitude counterpart of createLatitudeField, updated by the same flows.
     */
    private void createLongitudeField(int field) {
        longitudeView = new SelectItemViewNew(this);
        configureSelectView(field, false, longitudeView);
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Builds the type-11 customer field. A tap opens the customer picker only when the stored
     * value's key is empty, meaning no customer is set yet; with a key, a toast says the customer
     * cannot be edited. If the stored value is missing, Gson yields null and the tap does nothing.
     */
    private void createCustomerField(int field) {
        customerView = new SelectItemViewNew(this);
        customerView.setOnItemClickListener((view, position) -> {
            String selectedValue = formFields.get(field).getValue();
            CustomerField.SelectValueBean beans = new Gson().fromJson(selectedValue, CustomerField.SelectValueBean.class);
            if (beans != null) {
                if (TextUtils.isEmpty(beans.getKey())) {
                    startActivityForResult(new Intent(this, ChooseCustomerActivity.class), 1041);
                } else {
                    showToast("客户不能编辑");
                }
            }

        });
        configureSelectView(field, false, customerView);
        // Unlike the other builders, this view is registered for validation and submission only
        // when it is shown.
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(customerView);
            selectViews.add(customerView);
            allViews.add(customerView);
        }

    }

    /**
     * Posts the form as JSON to the edit or create URL. The submit button stays unclickable and
     * the loading dialog stays up until onFinished. On success it shows the matching toast,
     * finishes, and posts a BACK_ACTIVITY event on the default EventBus; otherwise it shows the
     * server's error message.
     */
    private void submitForm(CustomerFieldInfo customerFieldInfo) {
        showLoadingDialog();
        btn_createCustomerSubmit.setClickable(false);
        HttpRequestUtils.httpPostJson(isEdit ? ConstantValue.editProjectUrl : ConstantValue.createProjectUrl, new Gson().toJson(customerFieldInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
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
                BaseResponse successData = new Gson().fromJson(result, BaseResponse.class);
                if (successData.isSuccess()) {
                    if (isEdit) {
                        showToast(R.string.workorder_edit_done);
                    } else {
                        showToast(R.string.create_done);
                    }
                    finish();
                    EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                } else {
                    showToast(successData.getErrorMsg());
                }
            }
        });
    }

    /**
     * Project being edited; used in the edit field URL, as the ID of the edit request, and as the
     * upload correlationId.
     */
    private String projectId;
    /**
     * Category of a new project; sent in the create field URL and in the create request.
     */
    private String categoryId;
    /**
     * Field definitions in server order. A field's index is its views' view ID, and it is what the
     * builders and dialogs take as their field argument.
     */
    private List<CustomerField> formFields = new ArrayList<>();
    /**
     * Text inputs, searched by submit ID when dial code, address or customer data change.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    /**
     * Select-style views, searched by submit ID for Area hint updates and customer fills.
     */
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    /**
     * All registered views in build order. buildSubmitInfo validates and submits in this order,
     * and the upload and scan callbacks search it by field type together with submit ID or view
     * ID.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    private DialogMultipleSelectAdapter multiAdapter;
    /**
     * Row tapped in the open single-choice dialog, or -1 when none has been tapped since it
     * opened.
     */
    private int selectedIndex = -1;
    private SelectItemViewNew labelView;
    private final int labelRequestCode = 1001;
    private final int extraRequestCode = 1011;
    /**
     * Current values of type-52 inputs keyed by field ID, seeded from stored values and replaced
     * by scan results.
     */
    private Map<String, String> inputViewsValue = new HashMap<>();
    /**
     * String entries of each type-67 field keyed by field ID, seeded in createFileStringField and
     * extended by uploadDocuments.
     */
    private Map<String, ArrayList<String>> fileValues = new HashMap<>();

    /**
     * Fetches the field definitions. The edit URL adds the project ID and the create URL the
     * category ID; both carry service space, service network, network type and user ID from
     * preferences. On success with a non-null field list, formFields is replaced and
     * buildFormFields adds the views. A failed response shows its error message, and a null parse
     * result is ignored.
     */
    private void loadFormFields() {
        HttpRequestUtils.httpGet(isEdit ? ConstantValue.getProjectEditFieldsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() + "&projectId=" + projectId
                        + "&userId=" + getPreferences().getUserId() :
                ConstantValue.getProjectCreateFieldsUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&categoryId="
                        + categoryId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<CustomerResult> parse = new Gson().fromJson(result, new TypeToken<BaseResponse<CustomerResult>>() {
                }
                        .getType());
                if (parse != null) {
                    if (parse.isSuccess()) {
                        List<CustomerField> beans = parse.getResultValue().getFields();
                        if (beans != null) {
                            formFields.clear();
                            formFields.addAll(beans);
                            buildFormFields();
                        }
                    } else {
                        Toast.makeText(mContext, parse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Fills the request header from preferences, plus the project ID when editing or the category
     * ID when creating, then walks allViews in order. The first view that fails validateView makes
     * it return null, after that view's toast; otherwise every view becomes one key/value pair.
     */
    private CustomerFieldInfo buildSubmitInfo() {
        CustomerFieldInfo customerFieldInfo = new CustomerFieldInfo();
        customerFieldInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        customerFieldInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        customerFieldInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        customerFieldInfo.setUserID(getPreferences().getUserId());
        if (isEdit) {
            customerFieldInfo.setID(projectId);
        } else {
            customerFieldInfo.setCategoryID(categoryId);
        }
        List<CustomerFieldInfo.FieldInfo> fields = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView view = allViews.get(i);
            if (validateView(view)) {
                return null;
            }
            fields.add(toFieldInfo(view));
        }
        customerFieldInfo.setCustomFields(fields);
        return customerFieldInfo;
    }

    /**
     * Maps each definition's field type to a builder, in server order, which is also the on-screen
     * order. The second argument of createInputField is the input type handed to the view, and the
     * third asks for multi-line input. Field type 4 gets input type 32, which validateView treats
     * as email. Types not listed get no view and are not submitted.
     */
    private void buildFormFields() {
        for (int i = 0; i < formFields.size(); i++) {
            switch (formFields.get(i).getFiledType()) {
                case 1:
                case 34:
                    createInputField(i, 1, false);
                    break;
                case 2:
                case 35:
                    createInputField(i, 1, true);
                    break;
                case 3:
                    createInputField(i, 2, false);
                    break;
                case 4:
                    createInputField(i, 32, false);
                    break;
                case 8:
                    createInputField(i, 8194, false);
                    break;
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 62: {
                    // 创建下拉选择字段（单选复选相同）
                    createSelectField(i);
                    break;
                }
                case 11:
                    createCustomerField(i);
                    break;
                case 12:
                    createImageField(i);
                    break;
                case 16:
                    createRegionField(i);
                    break;
                case 25:
                    createNationField(i);
                    break;
                case 26:
                    createScanInputField(i);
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
                    createCodeInputField(i, 1, false);
                    break;
                case 54:
                    createDocumentField(i);
                    break;
                case 63:
                    createAreaManagerField(i);
                    break;
                case 66:
                    createProjectManagerField(i);
                    break;
                case 67:
                    createFileStringField(i);
                    break;
                case 68:
                    createTeamField(i);
                    break;
                case 69:
                    createProductField(i);
                    break;
                case 100:
                    createTextField(i);
                    break;
            }
        }
    }

    /**
     * Returns true, after showing a toast, when the view must block submission; false means it
     * passes, and a null view passes. Checks go by priority: type 26 by the scan flag, USCI by
     * ID-card format, file and image lists by emptiness, FixedPhone by a dial-dependent format,
     * then the generic required and email rules.
     */
    private boolean validateView(BaseView view) {
        if (view == null) return false;
        if (view.getFiledType() == 26) {
            // Only requireEmptyCheck matters for this type; the view's required flag is not read.
            if (requireEmptyCheck && TextUtils.isEmpty(view.getSubmitText())) {
                Toast.makeText(this, getString(R.string.topic_check_input, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        else if ("USCI".equals(view.getSubmitID())) {
            // 必填且为空
            if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                // USCI fails when required and empty; a non-empty value must also pass
                // CommonUtil.isIdCard, whether or not the field is required.
                Toast.makeText(this, getString(R.string.topic_check_input, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            else if (!TextUtils.isEmpty(view.getSubmitText())) {
                if (!CommonUtil.isIdCard(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        else {
            // 如果是选择类型，必选字段为空
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 51) {
                // File and image views submit a JSON array, so an empty list appears as "[]"
                // rather than an empty string. These three checks catch it for required fields of
                // types 51, 67 and 12.
                Toast.makeText(this, getString(R.string.topic_check_select, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 67) {
                Toast.makeText(this, getString(R.string.topic_check_select, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.topic_check_select, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            // FixedPhone fails when empty only if required. A non-empty number is checked with
            // isFixedPhone under the default dial code and with isNumericWithDash under any other.
            if ("FixedPhone".equals(view.getSubmitID())) {
                // 座机号码必填且为空
                if (TextUtils.isEmpty(view.getSubmitText()) && view.isRequired()) {
                    Toast.makeText(this, getString(R.string.topic_check_input, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                else if (!TextUtils.isEmpty(view.getSubmitText()) && defaultDialCode.equals(dialCode) && !CommonUtil.isFixedPhone(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                else if (!TextUtils.isEmpty(view.getSubmitText()) && !defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            else {
                // 其它字段必选
                if (view.isRequired()) {
                    // 如果是输入类型，必填字段为空
                    if (view.isInput()) {
                        // Required input views fail when empty. A filled type-34 field is checked
                        // as a mobile number under the default dial code and as numeric-with-dash
                        // otherwise; other filled inputs with input type 32 must pass isEmail. An
                        // optional type-34 field gets no format check.
                        if (TextUtils.isEmpty(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.topic_check_input, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        else if (view.getFiledType() == 34 && !TextUtils.isEmpty(view.getSubmitText())) {
                            if (defaultDialCode.equals(dialCode) && !CommonUtil.isMobile(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            else if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumericWithDash(view.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                        else if (view.getInputType() == 32 && !CommonUtil.isEmail(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                    else {
                        // Required non-input views, such as selects, fail when their submit text
                        // is empty; this is what catches a required select with nothing chosen.
                        if (TextUtils.isEmpty(view.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.topic_check_select, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                }
                else {
                    // 邮箱格式校验
                    if (view.getInputType() == 32 && view != null && view.isRequired()
                            && !CommonUtil.isEmail(view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // An optional input of type 32 may stay empty, but any text in it must pass
                    // isEmail.
                    if (view.getInputType() == 32 && view != null && !view.isRequired() && !TextUtils.isEmpty(view.getSubmitText())
                            && !CommonUtil.isEmail(view.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.topic_check_input_correct, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Submit ID and submit text are copied unchanged, so each view's submit text format, whether a
     * plain key, a comma list or a JSON array, is what the server receives.
     */
    private CustomerFieldInfo.FieldInfo toFieldInfo(BaseView view) {
        CustomerFieldInfo.FieldInfo fieldInfo = new CustomerFieldInfo.FieldInfo();
        fieldInfo.setKey(view.getSubmitID());
        fieldInfo.setValue(view.getSubmitText());
        return fieldInfo;
    }

    /**
     * Configures the type-26 scan input. Like configureInputView, it prefills the stored value
     * when editing and picks the required or optional hint. Unlike it, it fixes the input type to
     * text and attaches no length listener.
     */
    private void configureInput(final int field, ItemInputViewNew item) {
        item.setInput(true);
        item.setFiledType(formFields.get(field).getFiledType());
        item.setItemTitleText(formFields.get(field).getName());
        if (isEdit) { // 编辑
            String customerMessage = formFields.get(field).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMessage, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                item.setInputText(selectValueBean.getValue());
            }
        }
        item.setSubmitID(formFields.get(field).getID());
        item.setRequired(formFields.get(field).isIsRequired());
        item.setTitleName(formFields.get(field).getName());
        item.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        item.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (formFields.get(field).isIsRequired()) {
            item.setInputHintText(getString(R.string.global_input, formFields.get(field).getName()));
        } else {
            item.setInputHintText(getString(R.string.topic_check_input, formFields.get(field).getName()));
        }
        item.setInputType(InputType.TYPE_CLASS_TEXT);
        item.setShowBottomLine(true);
        item.setViewID(field);
        item.setShowType(formFields.get(field).getID());
    }

    /**
     * Shared setup for select views built by dedicated builders. When editing, the stored value's
     * display part becomes the shown text and its key the submit text, and a CustomerID field also
     * seeds customerId. When creating, only the hint is set. The callers here pass false for
     * isInput.
     */
    private void configureSelectView(final int field, boolean isInput, SelectItemViewNew select) {
        if (isEdit) { // 编辑时
            String customerMessage = formFields.get(field).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMessage, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                select.setSelectedText(selectValueBean.getValue());
                select.setSubmitText(selectValueBean.getKey());
                if ("CustomerID".equals(formFields.get(field).getID())) {
                    customerId = selectValueBean.getKey();
                }
            }
        } else {
            if (formFields.get(field).isIsRequired()) {
                select.setSelectedHintText(getString(R.string.please_select, formFields.get(field).getName()));
            } else {
                select.setSelectedHintText(getString(R.string.topic_check_select, formFields.get(field).getName()));
            }
        }
        select.setFiledType(formFields.get(field).getFiledType());
        select.setInput(isInput);
        select.setItemText(formFields.get(field).getName());
        select.setViewID(field);
        select.setTitleName(formFields.get(field).getName());
        select.setRequired(formFields.get(field).isIsRequired());
        select.setSubmitID(formFields.get(field).getID());
        select.setSelectedTextColor(Color.BLACK);
        select.setShowBottomLine(true);
        select.setItemTextSize(DensityUtil.dip2px(this, 15));
        select.setSelectedTextSize(DensityUtil.dip2px(this, 14));

    }


    /**
     * Builds the type-29 service net field. A tap opens the picker with the current serviceNet,
     * and the serviceNetRequestCode branch writes the chosen name and ID back.
     */
    private void createServiceNetField(final int field) {
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNet);
            startActivityForResult(intent, serviceNetRequestCode);
        });
        configureSelectView(field, false, serviceNetView);

        // Rebuilds serviceNet from the stored key and value when editing, so the picker opens on
        // the saved choice.
        if (isEdit) { // 编辑时
            if (serviceNet == null) {
                serviceNet = new ServiceNetInfo();
            }
            String serviceNetInfo = formFields.get(field).getValue();
            CustomerField.SelectValueBean value =
                    new Gson().fromJson(serviceNetInfo, CustomerField.SelectValueBean.class);
            if (value != null) {
                serviceNet.setID(value.getKey());
                serviceNet.setName(value.getValue());
            }
        }
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * Builds the type-54 document field. Its list value, a JSON array of documents, is loaded into
     * documents and also used as the initial submit text. Tapping a document opens the document
     * editor with that document and its position, and the result branch writes caption and content
     * back at that position.
     */
    private void createDocumentField(final int field) {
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
                Intent intent = new Intent(mContext, ProjectCreateEditDocActivity.class);
                intent.putExtra("bean", (Serializable) documents.get(position));
                intent.putExtra("pos", position);
                startActivityForResult(intent, documentRequestCode);
            }
        });
        String documentInfo = formFields.get(field).getListValue();
        documentView.setSubmitText(documentInfo);
        if (!TextUtils.isEmpty(documentInfo)) {
            List<ProjectCreateDocBean> beans = new Gson().fromJson(documentInfo, new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType());
            if (beans != null) {
                documents.clear();
                documents.addAll(beans);
                documentView.setDocuments(documents);
            }
        }
        documentView.setFiledType(formFields.get(field).getFiledType());
        documentView.setItemText(formFields.get(field).getName());
        documentView.setViewID(field);
        documentView.setTitleName(formFields.get(field).getName());
        documentView.setRequired(formFields.get(field).isIsRequired());
        documentView.setSubmitID(formFields.get(field).getID());
        documentView.setSelectedTextColor(Color.BLACK);
        documentView.setShowBottomLine(true);
        documentView.setItemTextSize(DensityUtil.dip2px(this, 15));
        documentView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(documentView);
        }
        selectViews.add(documentView);
        allViews.add(documentView);
    }

    /**
     * Builds a type-100 read-only text view from the definition's display text. It is also added
     * to allViews, so it passes through validateView and appears among the submitted fields.
     */
    private void createTextField(final int field) {
        textView = new ShowTextView(this);
        String content = formFields.get(field).getDisplayText();
        textView.setTextContent(content);
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(textView);
        }
        allViews.add(textView);
    }

    /**
     * Builds the type-25 nation field, where a tap opens the nation picker. When creating, it
     * defaults to China for both display and submit before configureSelectView runs; that method
     * only sets hints in create mode, so the default stays.
     */
    private void createNationField(final int field) {
        nationView = new SelectItemViewNew(this);
        nationView.setOnItemClickListener((view, position) -> {
            startActivityForResult(new Intent(mContext, ChooseNationsActivity.class), nationRequestCode);
        });
        if (!isEdit) {
            nationView.setSelectedText("中国");
            nationView.setSubmitText("中国");
        }
        configureSelectView(field, false, nationView);
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(nationView);
        }
        selectViews.add(nationView);
        allViews.add(nationView);
    }

    /**
     * Builds the type-68 team field. The choose action opens the team editor with the full list
     * under request 1061 to add a team. Tapping a row stores teamPosition and opens the editor
     * with that team and the list under request 1071.
     */
    private void createTeamField(final int field) {
        teamView = new ProjectCreateTeamView(this);
        teamView.setInput(false);
        teamView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), ProjectDispatchEditTeamActivity.class);
                intent.putExtra("list", (Serializable) teams);
                startActivityForResult(intent, 1061);
            }
        });
        String teamInfo = formFields.get(field).getListValue();
        teamView.setSubmitText(teamInfo);
        if (!TextUtils.isEmpty(teamInfo)) {
            List<ProjectCreateTeamBean> beans = new Gson().fromJson(teamInfo, new TypeToken<List<ProjectCreateTeamBean>>() {
            }.getType());
            if (beans != null) {
                teams = beans;
                teamView.setBeans(beans);
            }
        }
        teamView.setOnChangeListener(new ProjectCreateTeamView.OnChangeListener() {
            @Override
            public void onBeansChanged(List<ProjectCreateTeamBean> beans) {
                // Changes made inside the view, such as removals, replace the teams reference and
                // re-serialize the submit text, so later add and edit results apply to the changed
                // list.
                teams = beans;
                teamView.setSubmitText(new Gson().toJson(beans));
            }

            @Override
            public void onItemSelected(int position) {
                Intent intent = new Intent(getApplication(), ProjectDispatchEditTeamActivity.class);
                teamPosition = position;
                intent.putExtra("bean", (Serializable) teams.get(position));
                intent.putExtra("list", (Serializable) teams);
                startActivityForResult(intent, 1071);
            }
        });
        teamView.setFiledType(formFields.get(field).getFiledType());
        teamView.setItemText(formFields.get(field).getName());
        teamView.setViewID(field);
        teamView.setTitleName(formFields.get(field).getName());
        teamView.setRequired(formFields.get(field).isIsRequired());
        teamView.setSubmitID(formFields.get(field).getID());
        teamView.setSelectedTextColor(Color.BLACK);
        teamView.setShowBottomLine(true);
        teamView.setItemTextSize(DensityUtil.dip2px(this, 15));
        teamView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(teamView);
        }
        selectViews.add(teamView);
        allViews.add(teamView);
    }


    /**
     * Builds the type-63 area manager field. The staff picker receives the current ID and name
     * lists, each under two extras. When editing, the stored key holds comma-joined IDs and the
     * stored value full-width-comma-joined names. parseAreaManagers splits these into the lists
     * before configureSelectView shows the stored value.
     */
    private void createAreaManagerField(int field) {
        areaManagerView = new SelectItemViewNew(this);
        areaManagerView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(ProjectCreateActivity.this, ProjectChooseServiceStaffActivity.class);
            intent.putExtra("title", "选择区域经理");
            intent.putExtra("checkIdList", (Serializable) areaManagerIdList);
            intent.putExtra("checkNetIdList", (Serializable) areaManagerIdList);
            intent.putExtra("nameList", (Serializable) areaManagerNameList);
            intent.putExtra("netNameList", (Serializable) areaManagerNameList);
            startActivityForResult(intent, areaManagerRequestCode);
        });
        if (isEdit) {
            String projectManagerInfo = formFields.get(field).getValue();
            CustomerField.SelectValueBean projectManagerBean = new Gson().fromJson(projectManagerInfo, CustomerField.SelectValueBean.class);
            if (projectManagerBean != null) {
                areaManager = new OrganizationPersonListBean.ResultValueBean();
                areaManagerIds = projectManagerBean.getKey();
                areaManagerNames = projectManagerBean.getValue();
                areaManager.setID(projectManagerBean.getKey());
                areaManager.setName(projectManagerBean.getValue());
                parseAreaManagers();
            }
        }
        configureSelectView(field, false, areaManagerView);
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(areaManagerView);
        }
        selectViews.add(areaManagerView);
        allViews.add(areaManagerView);

    }

    /**
     * Builds the type-66 project manager field, with the same picker extras and edit-mode parsing
     * as createAreaManagerField, applied to the project manager lists.
     */
    private void createProjectManagerField(int field) {
        projectManagerView = new SelectItemViewNew(this);
        projectManagerView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(ProjectCreateActivity.this, ProjectChooseServiceStaffActivity.class);
            intent.putExtra("title", "选择项目经理");
            intent.putExtra("checkIdList", (Serializable) projectManagerIdList);
            intent.putExtra("checkNetIdList", (Serializable) projectManagerIdList);
            intent.putExtra("nameList", (Serializable) projectManagerNameList);
            intent.putExtra("netNameList", (Serializable) projectManagerNameList);
            startActivityForResult(intent, projectManagerRequestCode);
        });
        if (isEdit) {
            String projectManagerInfo = formFields.get(field).getValue();
            CustomerField.SelectValueBean projectManagerBean = new Gson().fromJson(projectManagerInfo, CustomerField.SelectValueBean.class);
            if (projectManagerBean != null) {
                projectManager = new OrganizationPersonListBean.ResultValueBean();
                projectManagerIds = projectManagerBean.getKey();
                projectManagerNames = projectManagerBean.getValue();
                projectManager.setID(projectManagerBean.getKey());
                projectManager.setName(projectManagerBean.getValue());
                parseProjectManagers();
            }
        }
        configureSelectView(field, false, projectManagerView);
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(projectManagerView);
        }
        selectViews.add(projectManagerView);
        allViews.add(projectManagerView);
    }

    /**
     * Type-32 view; a nation choice rewrites its display and submit text.
     */
    private SelectItemViewNew dialCodeView;

    /**
     * Builds the type-32 dial code field. A non-empty stored value replaces dialCode in both
     * modes; when creating, the view shows "+86" with an empty submit text. Views are built in
     * server order, so refreshPhoneDial and refreshAreaHint reach only phone and Area views built
     * before this one. Phone inputs built later read dialCode themselves in createInputField.
     */
    private void createDialCodeField(final int field) {
        dialCodeView = new SelectItemViewNew(this);
        String dialCodeBean = formFields.get(field).getValue();
        CustomerField.SelectValueBean value =
                new Gson().fromJson(dialCodeBean, CustomerField.SelectValueBean.class);
        if (value != null && !TextUtils.isEmpty(value.getValue())) {
            dialCode = value.getValue();
        }
        configureSelectView(field, false, dialCodeView);
        if (!isEdit) { // 创建时
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText("+86");
        }

        // 国际区号不是86，则清空地区选择，重置地址提示

        refreshPhoneDial();
        refreshAreaHint();

        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectViews.add(dialCodeView);
        allViews.add(dialCodeView);
    }

    /**
     * The type-26 input; its switch listener reads this field to toggle between scan and manual
     * modes.
     */
    private ItemInputViewNew scanInputView;

    /**
     * Latitude and longitude views, null when the form has no such field; the code that writes
     * them checks for null first.
     */
    private SelectItemViewNew latitudeView;
    private SelectItemViewNew longitudeView;

    /**
     * Builds a text input for the field types routed here. An Address field gets a map icon that
     * opens the address picker and a text listener that guards the coordinates. Telephone and
     * FixedPhone fields start with the current dial code as their prefix.
     */
    private void createInputField(final int field, final int type, boolean isMulti) {
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        configureInputView(field, type, isMulti, inputView);

        if ("Address".equals(formFields.get(field).getID())) {
            inputView.setRightImageSrc(R.mipmap.icon_address);
            inputView.setShowRightView(true);
            inputView.setOnRightViewClickListener(() -> startActivityForResult(new Intent(mContext, ChooseAddressActivity.class),
                    addressRequestCode));
            // Typing in Address while addressEdited is true clears latitude, longitude and the
            // stored location, and keeps the typed text as the description. A change made by code
            // that cleared addressEdited only re-arms the flag. A geoResult is created if it is
            // still missing.
            inputView.setOnTextChangeListener((newContent) -> {
                if (addressEdited) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(newContent);
                    }
                } else {
                    addressEdited = true;
                }

                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });
            // When editing, the stored address becomes the description of geoResult, which is
            // created first if needed.
            if (isEdit) { // 编辑时
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String geoInfo = formFields.get(field).getValue();
                CustomerField.SelectValueBean geoBean = new Gson().fromJson(geoInfo, CustomerField.SelectValueBean.class);
                if (geoBean != null) {
                    geoResult.setSematicDescription(geoBean.getValue());
                }
            }
        } else if ("Telephone".equals(inputView.getSubmitID())) {
            inputView.setDialText(dialCode + "  ");
        } else if ("FixedPhone".equals(inputView.getSubmitID())) {
            inputView.setDialText(dialCode + "  ");
        }
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(inputView);
        }
        inputViews.add(inputView);
        allViews.add(inputView);
    }


    /**
     * Re-applies dialCode as the prefix on the Telephone and FixedPhone inputs built so far.
     */
    private void refreshPhoneDial() {
        for (ItemInputViewNew inputView : inputViews) {
            if ("Telephone".equals(inputView.getSubmitID())) {
                setPhoneDial(inputView);
            } else if ("FixedPhone".equals(inputView.getSubmitID())) {
                setPhoneDial(inputView);
            }
        }
    }

    /**
     * For the Area select, a non-empty, non-default dial code clears its value and shows the
     * generic hint; otherwise only the area hint is restored and any chosen value is kept.
     */
    private void refreshAreaHint() {
        for (SelectItemViewNew selectView : selectViews) {
            if ("Area".equals(selectView.getSubmitID())) {
                if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                    selectView.setSelectedHintText(getString(R.string.global_select));
                    selectView.setSelectedText("");
                    selectView.setSubmitText("");
                } else {
                    selectView.setSelectedHintText(getString(R.string.select_area));
                }
            }
        }
    }

    /**
     * Empties the Address input; called when the nation changes.
     */
    private void clearAddressInputs() {
        for (ItemInputViewNew inputView : inputViews) {
            if ("Address".equals(inputView.getSubmitID())) {
                inputView.setInputText("");
            }
        }
    }

    /**
     * Two spaces separate the prefix from the number, so "+86" becomes "+86  ".
     */
    private void setPhoneDial(ItemInputViewNew inputView) {
        inputView.setDialText(dialCode + "  ");
    }

    /**
     * Launches the camera, writing to a new file in the pictures directory named with the current
     * millisecond time. The file is shared through FileUriHelper with write permission granted to
     * the camera app. If external storage is not mounted, it returns without launching and
     * uploading stays as it was; uploading is set only after the launch call returns.
     */
    private void openCamera() {
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
            return;
        } else
            try {
                if (!Constants.picturesDirectory.exists()) { // 判断文件夹是否存在，不存在就创建一个文件夹
                    Constants.picturesDirectory.mkdirs();
                }
                File out = new File(Constants.picturesDirectory, photoFileName);
                Uri photoUri = FileUriHelper.getUriForFile(this, out);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // "android.media.action.IMAGE_CAPTURE"
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定图片的输出地址为photoUri
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 8192);
                uploading = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Compresses a camera photo with Luban at gear 3 under a time-based file name. On success, the
     * result is rotated, queued and uploaded with the whole queue; on failure, uploading is
     * cleared and an error toast is shown.
     */
    private void compressImage(File file) {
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
                        fixImageRotation(file);
                        compressedPaths.add(file.getAbsolutePath());
                        uploadImages(compressedPaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploading = false;
                        Toast.makeText(mContext, R.string.upload_error, Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Rotates the image file in place when needed; an IOException is logged and the file is used
     * as it is.
     */
    private void fixImageRotation(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the snapshot taken when the image view was tapped; with 3 images it gives 8 − 3 = 5 as
     * the album limit.
     */
    private int remainingImageCount() {
        return maxImageCount - selectedImages.size();
    }

    /**
     * Uploads the queued images in one request with the user's organization, service space,
     * network and user IDs. It also sends the project ID as correlationId when editing (empty
     * otherwise), file type 1 and type 150. onFinished empties the queue and clears uploading
     * whatever the outcome. With ResultCode 0, the first type-12 view whose view ID equals
     * imagePosition receives the returned paths; any other code shows the server's ErrorMsg.
     */
    private void uploadImages(ArrayList<String> images) {
        Toast.makeText(this, R.string.image_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            map.put("correlationId", projectId);
        } else {
            map.put("correlationId", "");
        }
        map.put("fileType", 1);
        map.put("type", 150);
        fileUploadUtils.upload(images, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                compressedPaths.clear();  // 清空
                uploading = false;

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A response without ResultCode, or one that is not JSON, throws
                        // JSONException and ends in the upload error toast.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean filesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            for (int j = 0; j < allViews.size(); j++) {
                                if (allViews.get(j).getFiledType() == 12) {
                                    SelectImageView selectImageView = (SelectImageView) allViews.get(j);
                                    if (selectImageView != null && selectImageView.getViewID() == imagePosition) {
                                        attachUploadedImages(filesBean, selectImageView);
                                        // Stops after the first matching image view.
                                        return;
                                    }
                                }
                            }
                        }  else {
                            compressedPaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.upload_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Collects returned server paths in order until the first item whose result is non-zero; that
     * item's message is shown and the loop ends. Tip messages of successful items are shown too.
     * The paths are appended after the view's existing images, and the combined JSON array becomes
     * both its value and its submit text. For existing [a, b] and results ok c, failed, ok d, the
     * view ends with [a, b, c].
     */
    private void attachUploadedImages(BaseUploadFilesBean file, SelectImageView selectImageView) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < file.getResultValue().size(); i++) {
            if (file.getResultValue().get(i).getResult() != 0) {
                showToast(file.getResultValue().get(i).getMessage());
                break;
            } else {
                images.add(file.getResultValue().get(i).getFilePath());
                if (!TextUtils.isEmpty(file.getResultValue().get(i).getTipsMsg())) {
                    showToast(file.getResultValue().get(i).getTipsMsg());
                }
            }
        }
        List<String> imageBeans1 = selectImageView.getSelectImageList();
        List<String> fileServers = new ArrayList();
        fileServers.addAll(imageBeans1);
        fileServers.addAll(images);
        selectImageView.updateImages(fileServers);
        selectImageView.setValue(new Gson().toJson(fileServers));
        selectImageView.setSubmitText(new Gson().toJson(fileServers));
    }

    /**
     * Joins the parallel lists into the view: names with the full-width comma for display, IDs
     * with an ASCII comma for submission, with no trailing separator. For IDs [1, 2] and names [A,
     * B], it shows "A，B" and submits "1,2".
     */
    private void refreshProjectManagerText() {
        StringBuilder allNames = new StringBuilder();
        StringBuilder allIds = new StringBuilder();
        for (int i = 0; i < projectManagerIdList.size(); i++) {
            allNames.append(projectManagerNameList.get(i));
            allIds.append(projectManagerIdList.get(i));
            if (i < projectManagerIdList.size() - 1) {
                allNames.append("，");
                allIds.append(",");
            }
        }
        projectManagerView.setSelectedText(allNames.toString());
        projectManagerView.setSubmitText(allIds.toString());
    }

    /**
     * Area manager counterpart of refreshProjectManagerText, with the same separators.
     */
    private void refreshAreaManagerText() {
        StringBuilder allNames = new StringBuilder();
        StringBuilder allIds = new StringBuilder();
        for (int i = 0; i < areaManagerIdList.size(); i++) {
            allNames.append(areaManagerNameList.get(i));
            allIds.append(areaManagerIdList.get(i));
            if (i < areaManagerIdList.size() - 1) {
                allNames.append("，");
                allIds.append(",");
            }
        }
        areaManagerView.setSelectedText(allNames.toString());
        areaManagerView.setSubmitText(allIds.toString());
    }

    /**
     * Splits the stored IDs on the ASCII comma and the names on the full-width comma and appends
     * them to the lists, so "1,2" with "A，B" gives [1, 2] and [A, B]. The lists are appended to,
     * not cleared, and nothing is added when the ID string is empty.
     */
    private void parseProjectManagers() {
        if (!TextUtils.isEmpty(projectManagerIds)) {
            String[] idArray = projectManagerIds.split(",");
            for (int i = 0; i < idArray.length; i++) {
                projectManagerIdList.add(idArray[i]);
            }
            String[] nameArray = projectManagerNames.split("，");
            for (int i = 0; i < nameArray.length; i++) {
                projectManagerNameList.add(nameArray[i]);
            }
        }
    }

    /**
     * Area manager counterpart of parseProjectManagers, with the same separators and the same
     * append behaviour.
     */
    private void parseAreaManagers() {
        if (!TextUtils.isEmpty(areaManagerIds)) {
            String[] idArray = areaManagerIds.split(",");
            for (int i = 0; i < idArray.length; i++) {
                areaManagerIdList.add(idArray[i]);
            }
            String[] nameArray = areaManagerNames.split("，");
            for (int i = 0; i < nameArray.length; i++) {
                areaManagerNameList.add(nameArray[i]);
            }
        }
    }

    /**
     * Builds the type-16 region field. A tap with an empty dialCode asks for a nation first. With
     * the default dial code it opens the district picker seeded with districtInfo; with any other
     * code it only shows the generic hint toast. When editing, the stored region text is parsed
     * into districtInfo and geoResult.
     */
    private void createRegionField(int field) {
        regionView = new SelectItemViewNew(this);
        regionView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.select_nation), Toast.LENGTH_SHORT).show();
                return;
            }
            if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.global_select), Toast.LENGTH_SHORT).show();
            }

        });
        configureSelectView(field, false, regionView);

        if (isEdit) { // 编辑时
            String regionInfo = formFields.get(field).getValue();
            CustomerField.SelectValueBean regionValue = new Gson().fromJson(regionInfo, CustomerField.SelectValueBean.class);
            if (regionValue != null) {
                parseRegion(regionValue.getValue());
            }
        }
        // Outside the default dial code, the region hint is the generic one, matching
        // refreshAreaHint.
        if (!defaultDialCode.equals(dialCode)) { // 国内外的地址提示要和国际区号绑定
            regionView.setSelectedHintText(getString(R.string.global_select));
        }


        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(regionView);
        }
        selectViews.add(regionView);
        allViews.add(regionView);
    }


    private DistrictInfo districtInfo;

    /**
     * Splits a non-empty stored region on "-" into province, city and district: "P-C-D" gives P, C
     * and D, while "P-C" leaves the district unchanged. districtInfo is updated, but geoResult's
     * address detail is filled only when geoResult did not exist yet. An Address field built
     * earlier in edit mode has already created it, and its detail is then left as is.
     */
    private void parseRegion(String region) {
        if (!TextUtils.isEmpty(region)) {
            String[] regions = region.split("-");
            applyDistrictParts(regions);

            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent comp = geoResult.getAddressDetail();
                if (comp == null) {
                    comp = new MapGeoResultInfo.AddressComponent();
                }
                if (regions.length > 0) {
                    comp.province = regions[0];
                }
                if (regions.length > 1) {
                    comp.city = regions[1];
                }
                if (regions.length > 2) {
                    comp.district = regions[2];
                }
                geoResult.setAddressDetail(comp);
            }
        }
    }

    /**
     * Setup for the plain select fields. When editing, the stored key becomes the submit text and
     * the stored display value the shown text. Unlike configureSelectView, it sets the required or
     * optional hint in both modes.
     */
    private void configureSelectItem(int field, SelectItemViewNew select) {
        select.setItemText(formFields.get(field).getName());
        select.setInput(false);
        select.setViewID(field);
        select.setFiledType(formFields.get(field).getFiledType());
        if (isEdit) { // 编辑时渲染值
            String currentValue = formFields.get(field).getValue();
            CustomerField.SelectValueBean selectValue = new Gson().fromJson(currentValue, CustomerField.SelectValueBean.class);
            if (selectValue != null) {
                select.setSubmitText(selectValue.getKey());
                select.setSelectedText(selectValue.getValue());
            }
        }
        if (formFields.get(field).isIsRequired()) {
            select.setSelectedHintText(getString(R.string.please_select, formFields.get(field).getName()));
        } else {
            select.setSelectedHintText(getString(R.string.topic_check_select, formFields.get(field).getName()));
        }
        select.setTitleName(formFields.get(field).getName());
        select.setRequired(formFields.get(field).isIsRequired());
        select.setSubmitID(formFields.get(field).getID());
        select.setSelectedTextColor(Color.BLACK);
        select.setShowBottomLine(true);
        select.setItemTextSize(DensityUtil.dip2px(this, 15));
        select.setSelectedTextSize(DensityUtil.dip2px(this, 14));

    }

    /**
     * Setup for the text inputs built by createInputField. When editing, the stored value prefills
     * the text; when creating, a ProjectCreateTextLengthListener for this field is attached
     * instead. Multi-line inputs get a 500-character limit and the multi-line flag, input type 2
     * gets 9 characters, and 8194 gets 10.
     */
    private void configureInputView(final int field, int inputType, boolean isMulti, ItemInputViewNew item) {
        item.setItemTitleText(formFields.get(field).getName());
        item.setInput(true);
        item.setFiledType(formFields.get(field).getFiledType());
        if (isEdit) {  // 编辑时渲染
            String customerMessage = formFields.get(field).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(customerMessage, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                item.getFiledType();
                item.setInputText(selectValueBean.getValue());
            }
        } else { // 创建时
            item.setOnTextLengthChangeListener(new ProjectCreateTextLengthListener(this, field));
        }
        item.setSubmitID(formFields.get(field).getID());
        item.setRequired(formFields.get(field).isIsRequired());
        item.setTitleName(formFields.get(field).getName());
        item.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        item.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (formFields.get(field).isIsRequired()) {
            item.setInputHintText(getString(R.string.global_input, formFields.get(field).getName()));
        } else {
            item.setInputHintText(getString(R.string.topic_check_input, formFields.get(field).getName()));
        }
        if (isMulti) {
            item.setInputLength(500);
            // The flag is ORed into the type before the checks below, so a multi-line input
            // matches neither of them and keeps the 500 limit; the callers that ask for multi-line
            // pass type 1.
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == 2) {
            item.setInputLength(9);
        } else if (inputType == 8194) {
            item.setInputLength(10);
        }
        item.setInputType(inputType);
        item.setMultipleInput(isMulti);
        item.setShowBottomLine(true);
        item.setViewID(field);
        item.setShowType(formFields.get(field).getID());
    }

    /**
     * Builds the type-52 input, filled by typing or by scanning. Any stored value, in either mode,
     * is cached in inputViewsValue and shown. The right icon requests camera and storage
     * permission; on the camera grant it records currentFieldId and opens QrActivity with request
     * 61682, whose result branch writes the scan into this view.
     */
    private void createCodeInputField(final int field, int inputType, boolean isMulti) {
        ItemInputViewNew inputView = new ItemInputViewNew(mContext);
        inputView.setItemTitleText(formFields.get(field).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String inputValue = formFields.get(field).getValue();
        if (!TextUtils.isEmpty(inputValue)) {
            SelectValue selectValue = new Gson().fromJson(inputValue, SelectValue.class);
            if (selectValue != null) {
                inputViewsValue.put(formFields.get(field).getID(), selectValue.getValue());
                inputView.setInputText(inputViewsValue.get(formFields.get(field).getID()));
            }
        }
        inputView.setOnRightViewClickListener(() -> {
            if (permissions != null) {
                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            currentFieldId = formFields.get(field).getID();
                            startActivityForResult(new Intent(this, QrActivity.class), 61682);

                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.permission_camera), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(formFields.get(field).getID());
        inputView.setRequired(formFields.get(field).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        // This hint replaces the scan hint set above; required fields get a "（必填）" suffix.
        if (formFields.get(field).isIsRequired()) {
            inputView.setInputHintText("请输入" + formFields.get(field).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + formFields.get(field).getName());
        }
        inputView.setInputType(isMulti ? (inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE) : inputType);
        inputView.setMultipleInput(isMulti);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(formFields.get(field).getFiledType());
        inputView.setViewID(field);
        inputView.setShowType(formFields.get(field).getID());

        inputViews.add(inputView);
        allViews.add(inputView);
        if (formFields.get(field).isShow()) {
            llCustomerForm.addView(inputView);
        }
    }

    /**
     * Builds the type-31 label field. A tap passes the label IDs kept in customerMessage to the
     * label picker as the current selection. The initial list value, a JSON array of key/value
     * pairs, goes through updateLabels, which fills the view and those label IDs.
     */
    private void createLabelField(int field) {
        labelView = new SelectItemViewNew(this);
        labelView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ChooseCustomerFlagActivity.class);
            if (customerMessage != null) {
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs()); // 传客户已有标签
            }
            startActivityForResult(intent, labelRequestCode);
        });
        configureSelectView(field, false, labelView);
        String customerMessage = formFields.get(field).getListValue();
        List<KeyValueBean> items = new Gson().fromJson(customerMessage, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType());
        updateLabels(items);
        if (formFields.get(field).isIsShow()) {
            llCustomerForm.addView(labelView);
        }
        selectViews.add(labelView);
        allViews.add(labelView);

    }

    /**
     * Shows the label names joined by "、" and submits the keys joined the same way: k1:A and k2:B
     * show "A、B" and submit "k1、k2"; a null or empty list clears both. The keys are also stored on
     * customerMessage, which is created if absent, so the next picker opening starts from this
     * selection; for an empty list the stored IDs become null.
     */
    private void updateLabels(List<KeyValueBean> items) {
        if (items != null && items.size() != 0) {
            String keys = joinValues(items);
            // 渲染标签值
            labelView.setSelectedText(keys);
            labelView.setSubmitText(joinKeys(items));
        } else {
            labelView.setSelectedText("");
            labelView.setSubmitText("");
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinKeys(items));
        } else {
            customerMessage.setLabelIDs(joinKeys(items));
        }
    }

    /**
     * Customer taken from the intent, or created by updateLabels; here it carries the label IDs
     * handed to the label picker.
     */
    private CustomerInfo.CustomerMessage customerMessage;

    /**
     * Appends each value followed by "、" and drops the final character, which removes the last
     * separator; returns null for a null or empty list.
     */
    private String joinValues(List<KeyValueBean> customerLabels) {
        String value = null;
        StringBuilder builder = new StringBuilder();
        if (customerLabels != null && customerLabels.size() != 0) {
            for (KeyValueBean customerLabel : customerLabels) {
                builder.append(customerLabel.getValue());
                LogUtils.log("gton", "labelBuilder:" + customerLabel.getValue());
                builder.append("、");
            }
            LogUtils.log("gton", "labelBuilder-:" + builder.toString());
            value = builder.substring(0, builder.toString().length() - 1);
        }
        return value;
    }

    /**
     * Key counterpart of joinValues, with the same separator and the same null result when there
     * are no labels.
     */
    private String joinKeys(List<KeyValueBean> customerLabels) {
        StringBuilder builder = new StringBuilder();
        String key = null;
        if (customerLabels != null && customerLabels.size() != 0) {
            for (KeyValueBean customerLabel : customerLabels) {
                builder.append(customerLabel.getKey());
                builder.append("、");
            }
            key = builder.substring(0, builder.toString().length() - 1);
        }
        return key;
    }

    /**
     * Opens a multi-choice dialog over the field's options. Taps toggle both the adapter's map and
     * the option bean, so the beans carry the checked state. Confirm reads that state in option
     * order and joins with ",": checking A and C among a:A, b:B, c:C shows "A,C" and submits
     * "a,c". Cancel closes without updating the view, while the option beans keep their toggles.
     */
    private void showMultiSelectDialog(int field, SelectItemViewNew select) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> applyResultlist = formFields.get(field).getOptions();
        multiAdapter = new DialogMultipleSelectAdapter(applyResultlist, mContext);
        dialog.setContentView(R.layout.popup_dialog_key_value);
        ListView workDialogList = (ListView) dialog.getWindow().findViewById(R.id.lv_dialog_select);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ensure);
        tv_title.setText(formFields.get(field).getName());
        workDialogList.setAdapter(multiAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dismissDialogs();
        });
        tvConfirm.setOnClickListener(v -> {
            StringBuilder values = new StringBuilder();
            StringBuilder keys = new StringBuilder();
            List<KeyValueBean> checkBeanList = new ArrayList<>();
            for (int k = 0; k < applyResultlist.size(); k++) {
                if (applyResultlist.get(k).isChecked()) {
                    checkBeanList.add(applyResultlist.get(k));
                }
            }
            for (int i = 0; i < checkBeanList.size(); i++) {
                values.append(checkBeanList.get(i).getValue());
                keys.append(checkBeanList.get(i).getKey());
                if (i < checkBeanList.size() - 1) {
                    values.append(",");
                    keys.append(",");
                }
            }
            select.setSelectedText(values.toString());
            select.setSubmitText(keys.toString());
            dismissDialogs();
        });
        workDialogList.setOnItemClickListener((parent, view, pos, id) -> {
            boolean isChecked = multiAdapter.getSelectedMap().get(pos);
            multiAdapter.getSelectedMap().put(pos, !isChecked);
            applyResultlist.get(pos).setChecked(!isChecked);
            multiAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Opens a single-choice dialog. Options whose value equals the view's current text start
     * checked. A tap resets the adapter's marks, checks that row and records it in selectedIndex.
     * Confirm applies that row's value as display text and its key as submit text, so confirming
     * without a tap leaves the view unchanged. selectedIndex is reset on opening, so a tap from an
     * earlier opening is never applied.
     */
    private void showSingleSelectDialog(int field, SelectItemViewNew select) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> applyResultlist = formFields.get(field).getOptions();
        if (applyResultlist.size() > 0) {
            for (KeyValueBean keyValueBean : applyResultlist) {
                if (keyValueBean.getValue().equals(select.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, applyResultlist);
        dialog.setContentView(R.layout.popup_dialog_key_value);
        ListView workDialogList = (ListView) dialog.getWindow().findViewById(R.id.lv_dialog_select);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ensure);
        tv_title.setText(formFields.get(field).getName());
        workDialogList.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
                selectedIndex = -1;
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (selectedIndex != -1) {
                String selectedText = formFields.get(field).getOptions().get(selectedIndex).getValue();
                String submitText = formFields.get(field).getOptions().get(selectedIndex).getKey();
                select.setSelectedText(selectedText);
                select.setSubmitText(submitText);
                selectedIndex = -1;
            }
        });
        workDialogList.setOnItemClickListener((parent, view, pos, id) -> {
            keyValueAdapter.initViewMap(formFields.get(field).getOptions());
            formFields.get(field).getOptions().get(pos).setChecked(true);
            keyValueAdapter.getSelectedMap().put(pos, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedIndex = pos;
        });
    }

    /**
     * Opens the date picker on the view's current date, and both display and submit text use
     * yyyy-MM-dd. Empty or unparsable text throws a ParseException, which is logged, and the
     * picker then opens without a preset date.
     */
    private void showDatePicker(SelectItemViewNew select) {
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setOnDateChangeListener((date) -> {
            select.setSelectedText(dateFormat.format(date));
            select.setSubmitText(dateFormat.format(date));
        });
        dialog.setDisplayText(true, getString(R.string.choose_date_hint));
        try {
            Date date = dateFormat.parse(select.getSelectedText());
            dialog.setDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    private void dismissCityPicker() {
        if (cityPicker != null && cityPicker.isShowing()) {
            cityPicker.dismiss();
        }
    }

    /**
     * Closes the select dialog and the image source sheet if they are showing; the sheet reference
     * is also cleared, the dialog reference is not.
     */
    private void dismissDialogs() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    /**
     * Shows a sheet offering camera or album. Both choices close the sheet first and refuse while
     * uploading is set. The album choice requests storage permission, opens the album picker
     * limited to remainingImageCount, and then sets uploading; the camera choice goes through
     * requestCameraPermission.
     */
    private void showImagePicker() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo_bag, null);
        view.findViewById(R.id.tv_photograph).setOnClickListener(v -> {
            dismissDialogs();
            if (uploading) {
                Toast.makeText(mContext, "正在处理，请稍后", Toast.LENGTH_SHORT).show();
            } else {
                requestCameraPermission();
            }
        });
        view.findViewById(R.id.tv_album).setOnClickListener(v -> {
            dismissDialogs();
            if (uploading) {
                Toast.makeText(mContext, "正在处理，请稍后", Toast.LENGTH_SHORT).show();
            } else {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    // 打开图库前申请存储权限
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    intent.putExtra("limit", remainingImageCount());
                                    startActivityForResult(intent, 2000);
                                    uploading = true;
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.permission_album), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        bottomDialog = new AlertDialog.Builder(mContext).create();
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setView(view);
        bottomDialog.show();
    }

    /**
     * Uploads one type-51 file with file type 0 and the same IDs as uploadImages. With ResultCode
     * 0, the returned server paths, up to the first failed item, become file entries named after
     * the matching local path in selectedPaths and are appended to currentFieldId's list in
     * fileBeans. The type-51 view with that submit ID is then redrawn and its submit text
     * re-serialized. Any other code shows the server's ErrorMsg.
     */
    private void uploadFileList(ArrayList<String> paths) {
        showLoadingDialog();
        Toast.makeText(this, R.string.file_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            map.put("correlationId", projectId);
        } else {
            map.put("correlationId", "");
        }
        map.put("fileType", 0);
        map.put("type", 150);
        fileUploadUtils.upload(paths, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                if (ex != null) {
                    showToast(getString(R.string.upload_error));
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
                            BaseUploadFilesBean file = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < file.getResultValue().size(); i++) {
                                if (file.getResultValue().get(i).getResult() != 0) {
                                    showToast(file.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    images.add(file.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(file.getResultValue().get(i).getTipsMsg())) {
                                        showToast(file.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int j = 0; j < images.size(); j++) {
                                CeShiBean bean = new CeShiBean();
                                bean.setName(FileUtils.getFileName(selectedPaths.get(j)));
                                bean.setUrl(images.get(j));
                                fileBeans.get(currentFieldId).add(bean);
                            }
                            for (int k = 0; k < allViews.size(); k++) {
                                if (currentFieldId.equals(allViews.get(k).getSubmitID()) && allViews.get(k).getFiledType() == 51) {
                                    SelectFileView selectFileView = (SelectFileView) allViews.get(k);
                                    if (selectFileView != null && selectFileView.getSubmitID().equals(currentFieldId)) {
                                        selectFileView.updateImages(fileBeans.get(currentFieldId));
                                        selectFileView.setSubmitText(new Gson().toJson(fileBeans.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_error));
                    }
                    // Cleared whenever a non-null response arrives, whether parsing succeeded or
                    // not; the error callback leaves it as is.
                    selectedPaths.clear();
                }
            }
        });
    }

    /**
     * Type-67 counterpart of uploadFileList. Each returned server path is stored in fileValues as
     * the local file name, "|", and the path, as in "report.pdf|path". The type-67 view whose
     * submit ID is currentFieldId is then redrawn.
     */
    private void uploadDocuments(ArrayList<String> paths) {
        showLoadingDialog();
        Toast.makeText(this, R.string.file_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> map = new HashMap<>();
        map.put("organizationId", getPreferences().getOrganizationId());
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        map.put("userId", getPreferences().getUserId());
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            map.put("correlationId", projectId);

        } else {
            map.put("correlationId", "");

        }
        map.put("fileType", 0);
        map.put("type", 150);
        fileUploadUtils.upload(paths, map, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                if (ex != null) {
                    showToast(getString(R.string.upload_error));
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
                            BaseUploadFilesBean file = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < file.getResultValue().size(); i++) {
                                if (file.getResultValue().get(i).getResult() != 0) {
                                    showToast(file.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    images.add(file.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(file.getResultValue().get(i).getTipsMsg())) {
                                        showToast(file.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int j = 0; j < images.size(); j++) {
                                String fileName = FileUtils.getFileName(selectedPaths.get(j));
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(fileName).append("|").append(images.get(j));
                                fileValues.get(currentFieldId).add(stringBuffer.toString());
                            }
                            for (int k = 0; k < allViews.size(); k++) {
                                if (currentFieldId.equals(allViews.get(k).getSubmitID()) && allViews.get(k).getFiledType() == 67) {
                                    SelectFileViewNewStr selectFileView = (SelectFileViewNewStr) allViews.get(k);
                                    if (selectFileView != null && selectFileView.getSubmitID().equals(currentFieldId)) {
                                        selectFileView.updateImages(fileValues.get(currentFieldId));
                                        selectFileView.setSubmitText(new Gson().toJson(fileValues.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_error));
                    }
                    selectedPaths.clear();
                }
            }
        });
    }

    private void doNothing(String contactID, String contact) {
    }

    /**
     * Copies up to three region parts into districtInfo, creating it if needed. Missing trailing
     * parts leave earlier values in place, so [P, C] keeps any previous district.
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
     * Copies the picked address into districtInfo so the district picker opens on it; province,
     * city and district are copied only when the result carries address detail.
     */
    private void applyGeoResult(MapGeoResultInfo info) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (info.getAddressDetail() != null) {
            districtInfo.setProvince(info.getAddressDetail().getProvince());
            districtInfo.setCity(info.getAddressDetail().getCity());
            districtInfo.setDistrict(info.getAddressDetail().getDistrict());
        }
        districtInfo.setAddress(info.getSematicDescription());
    }
}
