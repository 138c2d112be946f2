/*
 * Builds a project-completion form at runtime from a field list the server returns, lets the user
 * fill it through inline inputs, option dialogs, sub-screens and uploads, then posts the collected
 * values back. initData starts loadFormFields, and its success callback runs createFormViews.
 * createFormViews sends each field's type code to a builder that creates a view, adds it to
 * llCustomerForm when the field is shown, and registers it in allViews, plus inputViews or
 * selectViews for most kinds. Sub-screens and uploads report back through onActivityResult and the
 * upload callbacks, which find their target views through shared state such as currentFieldId,
 * dialCode, geoResultInfo and the per-field file maps. On submit, collectFormInfo validates the
 * registered views in allViews order and turns each one into a key/value pair for submitForm.
 */
package com.elneto.esh.activity.application.project.project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The layout comes from getLayoutId, and the form body is generated into llCustomerForm. Every
 * builder indexes the fields list with the position it is given, so a view's view ID is its
 * field's index in that list.
 */
public class ProjectWorkCompleteActivity extends BaseAnnotationActivity {
    /**
     * Container for the generated views. A view whose field is hidden is still registered in
     * allViews, so it is validated and submitted even though it is never added here.
     */
    @BindView(R.id.ll_customerForm)
    LinearLayout llCustomerForm;
    @BindView(R.id.btn_createCustomerSubmit)
    Button btn_createCustomerSubmit;
    @BindView(R.id.tl)
    TitleLayout tl;
    private CityPickerPopWindow cityPicker;
    /**
     * Server-provided field definitions. loadFormFields replaces the list's contents, and
     * builders, dialogs and click handlers read it by position later, so it must not be reordered
     * once the views exist.
     */
    private List<CustomerField> fields = new ArrayList<>();
    /**
     * Text inputs that are scanned by submit ID: "Address" for map results and nation changes, and
     * "Telephone" and "FixedPhone" for the dial-code prefix.
     */
    private ArrayList<ItemInputViewNew> inputViews = new ArrayList<>();
    /**
     * Picker-style views. refreshAreaHints scans this list for the "Area" submit ID.
     */
    private ArrayList<SelectItemViewNew> selectViews = new ArrayList<>();
    /**
     * Every submittable view, in field order. Submission walks this list, and result and upload
     * handlers search it by submit ID and field type to find the view to update.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Index of the row tapped in the open single-select dialog, or -1 when no row has been tapped
     * since the dialog opened or last closed.
     */
    private int selectedOptionIndex = -1;
    private boolean isEdit;
    /**
     * Each request code below pairs a startActivityForResult call with one branch of
     * onActivityResult. A few other codes are written inline at their call sites instead of being
     * held in fields.
     */
    private final int labelRequestCode = 1001;
    private final int attachRequestCode = 1011;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private RxPermissions rxPermissions;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private AlertDialog optionDialog;
    private AlertDialog pickerDialog;
    /**
     * QR input values keyed by field ID, filled from the stored field value and from scan results.
     */
    private Map<String, String> textValues = new HashMap<>();
    /**
     * For each type 67 field ID, the list of entries built by uploadStringFiles as file name, "|",
     * then uploaded path. The list is serialized as the view's submit text.
     */
    private Map<String, ArrayList<String>> stringFileMap = new HashMap<>();
    private SelectItemViewNew labelView;
    /**
     * Name of the file the camera app writes into. openCamera sets it, and the camera result
     * branch rebuilds the File from it, so it must outlive the trip to the camera app.
     */
    private String cameraFileName;
    /**
     * Holds the one file chosen in the latest pick. Upload callbacks read the name at index j to
     * pair with the uploaded path at index j, then clear the list.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private final int nationRequestCode = 1002;
    private final int maintainRequestCode = 1003;
    private final int secondMaintainRequestCode = 1013;
    private final int serviceNetRequestCode = 1004;
    private SelectItemViewNew nationView;
    private SelectItemViewNew dialCodeView;
    private SelectItemViewNew maintainStaffView;
    private SelectItemViewNew secondMaintainStaffView;
    private SelectItemViewNew serviceNetView;
    private MapGeoResultInfo geoResultInfo;
    private MaintainEmployee maintainStaff;
    private MaintainEmployee secondMaintainEmployee;
    private CustomerInfo.CustomerMessage customerMessage;
    private ServiceNetInfo serviceNetInfo;
    private ShowTextView showTextView;
    /**
     * Cap per file field. For example, a field that already holds 8 entries leaves 8 - 8 = 0 free
     * slots, and the picker is not opened.
     */
    private int maxUploadCount = 8;
    private SelectItemViewNew districtView;
    /**
     * Current country calling code with its "+" prefix. It selects phone validation rules, the
     * Area hint, and whether the city picker opens at all, and it is shown before phone inputs
     * built after it is set.
     */
    private String dialCode = "+86";
    private final String defaultDialCode = "+86";
    private ItemInputViewNew qrInputView;
    /**
     * Field ID of the file or QR picker that was launched last. Result and upload handlers use it
     * to choose the map entry and view to update, so only one such pick can be pending at a time.
     */
    private String currentFieldId;
    private final int addressRequestCode = 1006;
    private final int districtRequestCode = 1007;
    private DistrictInfo district;
    /**
     * Cleared after a map result so that the text change caused by filling the address input
     * programmatically keeps the new coordinates. The next change then sets it back to true.
     */
    private boolean userEditingAddress = true;
    private SelectItemViewNew longitudeView;
    private SelectItemViewNew latitudeView;
    /**
     * Flipped on each tap of the type 26 edit icon, and once when that view is built in edit mode.
     * While it is true, validateField requires the type 26 value to be non-empty.
     */
    private boolean rightViewToggled;
    private ProjectSelectDocumentView documentView;
    /**
     * Documents shown by the type 54 view. The edit screen's result updates the entry at the
     * returned position.
     */
    private List<ProjectCreateDocBean> documentBeans = new ArrayList<>();
    private final int documentEditRequestCode = 1031;
    /**
     * Snapshot of the tapped image view's current list, taken on each icon tap.
     * remainingImageSlots counts against it.
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Set when the camera or album is launched, and reset when an image upload finishes,
     * compression fails, or any activity result is not OK. While it is true, the photo source
     * actions refuse to start.
     */
    private boolean uploading = false;
    /**
     * Image cap per image view, used both for the tap check and for the album's selection limit.
     */
    private final int maxImageCount = 8;
    private String projectId;
    private String categoryId;
    /**
     * The pos reported by the last image icon tap. uploadImages compares each image view's view ID
     * against it.
     */
    private int selectedImageIndex;
    /**
     * For each type 51 field ID, the list of uploaded file beans (name and URL) that is serialized
     * as that view's submit text.
     */
    private Map<String, ArrayList<CeShiBean>> fileBeanMap = new HashMap<>();
    /**
     * Hex 0x1031 is 4145, so this code does not collide with documentEditRequestCode, which is
     * decimal 1031.
     */
    private final int fileRequestCode = 0x1031;
    /**
     * Local image paths waiting to be uploaded. Album and camera results append to it, and the
     * image upload's onFinished empties it, so each upload sends only the new picks.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    /**
     * Prepares shared helpers and starts loading the field list. rxPermissions must exist before
     * any generated view can ask for permissions, and customerMessage supplies the label IDs
     * passed to the label picker.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        loadFormFields();
    }
    /**
     * Reads the launch extras and sets up the title bar. The edit flag chooses between the two
     * titles, and projectId is later used both in the field-list URL and as the submitted or
     * correlation ID.
     */
    @Override
    public void initView() {
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        getIntent().getStringExtra("name");
        categoryId = getIntent().getStringExtra("categoryId");
        projectId = getIntent().getStringExtra("id");
        String pName = isEdit ? "修改项目完工": "项目完工";
        tl.setTitle(pName).setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {//点击左侧关闭按钮后，返回首页
            @Override
            public void onClose() {
                // Closing starts the main screen; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    /**
     * Routes every sub-screen result by request code. Every branch except the last requires
     * RESULT_OK, so a cancelled or failed result for any code reaches the final branch and clears
     * the uploading flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label picker returns CustomerLabel items. Their ID becomes the key and their name
        // becomes the value, and the label view's submit ID is switched to "LabelIDs" before
        // updateCustomerLabels writes the joined text.
        if (requestCode == labelRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<CustomerLabel> labels = data.getParcelableArrayListExtra("Data");
                labelView.setSubmitID("LabelIDs");
                List<KeyValueBean> beans = new ArrayList<>();
                for (CustomerLabel item : labels) {
                    KeyValueBean bean = new KeyValueBean();
                    bean.setKey(item.getID());
                    bean.setValue(item.getName());
                    beans.add(bean);
                }
                updateCustomerLabels(beans);
            }
        } else if (requestCode == attachRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.getParcelableArrayListExtra("Data");
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == Activity.RESULT_OK) {
            ServiceNetInfo serviceNetInfo = data.getParcelableExtra("Data");
            this.serviceNetInfo = serviceNetInfo;
            if (this.serviceNetInfo != null && serviceNetView != null) {
                serviceNetView.setSelectedText(this.serviceNetInfo.getName());
                serviceNetView.setSubmitText(this.serviceNetInfo.getID());
            }
        } else if (requestCode == documentEditRequestCode && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("name");
            String content = data.getStringExtra("content");
            int position = data.getIntExtra("pos", -1);
            documentBeans.get(position).setCaption(name);//文件标题
            documentBeans.get(position).setContent(content);//文件描述内容
            documentView.setDocuments(documentBeans);
            documentView.setSubmitText((new Gson()).toJson(documentBeans));
        } else if (requestCode == maintainRequestCode && resultCode == Activity.RESULT_OK) {
            MaintainEmployee maintainEmployee = data.getParcelableExtra("Data");
            this.maintainStaff = maintainEmployee;
            if (maintainStaff != null && maintainStaffView != null) {
                maintainStaffView.setSubmitText(maintainStaff.getID());
                maintainStaffView.setSelectedText(maintainStaff.getName());
            }
        } else if (requestCode == secondMaintainRequestCode && resultCode == Activity.RESULT_OK) {
            MaintainEmployee maintainEmployee = data.getParcelableExtra("Data");
            this.secondMaintainEmployee = maintainEmployee;
            if (secondMaintainEmployee != null && secondMaintainStaffView != null) {
                secondMaintainStaffView.setSubmitText(secondMaintainEmployee.getID());
                secondMaintainStaffView.setSelectedText(secondMaintainEmployee.getName());
            }
        } else if (requestCode == nationRequestCode && resultCode == Activity.RESULT_OK) {
            NationInfo.NationNameInfo nationNameInfo = data.getParcelableExtra("Data");
            if (nationNameInfo != null) {
                this.dialCode = "+" + nationNameInfo.getDial();
                clearAddressInputs();
                refreshAreaHints();
                if (nationView != null) {
                    nationView.setSelectedText(nationNameInfo.getCn() + "(" + nationNameInfo.getName() + ")");
                    nationView.setSubmitText(nationNameInfo.getCn());
                }
                if (dialCodeView != null) {
                    dialCodeView.setSubmitText(nationNameInfo.getDial());
                    dialCodeView.setSelectedText("+" + nationNameInfo.getDial());
                }
                refreshPhoneDials();
            }
        } else if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            this.geoResultInfo = data.getParcelableExtra("Data");
            if (this.geoResultInfo != null && this.geoResultInfo.getAddressDetail() != null) {
                applyGeoResult(this.geoResultInfo);
            }
            if (this.geoResultInfo != null) {
                userEditingAddress = false;
                if (this.geoResultInfo.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(this.geoResultInfo.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(this.geoResultInfo.getLocation().longitude + "");
                    }
                }
                // The district text is derived only when the dial code is empty or the default. A
                // result whose countryCode is 0 gives "province-city-district", for example
                // "P-C-D". Any other result clears the district view.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent province = this.geoResultInfo.getAddressDetail();
                    if (province != null && province.countryCode == 0) {
                        String customerAddress = province.province + "-" + province.city + "-" + province.district;
                        if (districtView != null) {
                            districtView.setSelectedText(customerAddress);
                            districtView.setSubmitText(customerAddress);
                        }
                    } else {
                        if (districtView != null) {
                            districtView.setSelectedText("");
                            districtView.setSubmitText("");
                        }
                    }
                }
                // For countryCode 0, the address input gets only the semantic description.
                // Otherwise the province, city and district are prepended with spaces, for example
                // "P C D desc". Without an address detail, only the description is used.
                for (ItemInputViewNew view : inputViews) {
                    if ("Address".equals(view.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent tempProvince = this.geoResultInfo.getAddressDetail();
                        if (tempProvince != null && tempProvince.countryCode == 0) {
                            view.setInputText(this.geoResultInfo.getSematicDescription());
                        } else {
                            if (tempProvince != null) {
                                view.setInputText(tempProvince.province + " " + tempProvince.city + " " + tempProvince.district + " " + this.geoResultInfo.getSematicDescription());
                            } else {
                                view.setInputText(this.geoResultInfo.getSematicDescription());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == Activity.RESULT_OK) {
            String customerAddress = data.getStringExtra("Data");
            district = data.getParcelableExtra("districtInfoFlag");
            if (districtView != null) {
                districtView.setSubmitText(customerAddress);
                districtView.setSelectedText(customerAddress);
            }
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (this.geoResultInfo != null) {
                this.geoResultInfo.setLocation(null);
            }
        } else if (requestCode == 0xf0f2 && resultCode == Activity.RESULT_OK) {
            String value = data.getStringExtra("result");
            if (!TextUtils.isEmpty(value)) {
                textValues.remove(currentFieldId);
                textValues.put(currentFieldId, value);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputViewNew view = (ItemInputViewNew) allViews.get(i);
                        if (view != null) {
                            if (view.getSubmitID().equals(currentFieldId)) {
                                view.setInputText(textValues.get(currentFieldId));
                                view.setSubmitText(textValues.get(currentFieldId));
                                view.setSelection(textValues.get(currentFieldId).length());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 0x1233 && resultCode == Activity.RESULT_OK && data != null) {
            String fileRealPath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(fileRealPath)) {
                return;
            }
            File selectedFile = new File(fileRealPath);
            if (selectedFile.length() > 8388608) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(fileRealPath)) {
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(fileRealPath);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadStringFiles(selectedFilePaths);
                }
            }
        } else if (requestCode == fileRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            String fileRealPath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(fileRealPath)) {
                return;
            }
            File selectedFile = new File(fileRealPath);
            if (selectedFile.length() > 8388608) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(fileRealPath)) {
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(fileRealPath);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadDocumentFiles(selectedFilePaths);
                }
            }
        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {//从摄像头获取图片
            File file = new File(Constants.picturesDirectory, cameraFileName);
            hideLoadingDialog();
            compressAndUpload(file);
        }
        else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            List<Image> selectList = data.getParcelableArrayListExtra("images");
            if (selectList != null) {
                for (int i = 0; i < selectList.size(); i++) {
                    pendingImagePaths.add(selectList.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, selectList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(pendingImagePaths);
            }
        } else if (resultCode != Activity.RESULT_OK) {
            uploading = false;
        }
    }

    /**
     * Closes any open dialogs and the popup so they are not left attached to a destroyed window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        dismissPopup();
    }

    /**
     * Submits the form. A null result from collectFormInfo means a field failed validation, and
     * its toast has already been shown, so nothing is sent.
     */
    @OnClick({R.id.btn_createCustomerSubmit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_createCustomerSubmit:
                CustomerFieldInfo customerInfo = collectFormInfo();
                if (customerInfo == null)
                    return;
                submitForm(customerInfo);
                break;
        }
    }


    /**
     * Empty hook required by the base activity; the listeners are attached inside each view
     * builder instead.
     */
    @Override
    public void addListneer() {
    }


    /**
     * Builds the type 54 document list. The field's list value is a JSON array of document beans.
     * It becomes the initial submit text and, when it parses, replaces documentBeans. Tapping a
     * document opens the editor with the bean and its position, and the edit result comes back
     * through documentEditRequestCode.
     */
    private void addDocumentView(int position) {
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
                Intent intent = new Intent(ProjectWorkCompleteActivity.this.mContext, ProjectCreateEditDocActivity.class);
                intent.putExtra("bean", (Serializable) documentBeans.get(pos));
                intent.putExtra("pos", pos);
                startActivityForResult(intent, documentEditRequestCode);
            }
        });
        String value = fields.get(position).getListValue();
        documentView.setSubmitText(value);
        // With an empty list value, documentBeans keeps whatever it held and nothing is drawn.
        if (!TextUtils.isEmpty(value)) {
            List<ProjectCreateDocBean> docs = (new Gson()).fromJson(value, new TypeToken<List<ProjectCreateDocBean>>() {
            }.getType());
            if (docs != null) {
                documentBeans.clear();
                documentBeans.addAll(docs);
                documentView.setDocuments(documentBeans);
            }
        }
        documentView.setFiledType(fields.get(position).getFiledType());//设置类型
        documentView.setItemText(fields.get(position).getName());//设置item名字
        documentView.setViewID(position);//设置位置id
        documentView.setTitleName(fields.get(position).getName());//设置提示的名字
        documentView.setRequired(fields.get(position).isIsRequired());//设置是否必填
        documentView.setSubmitID(fields.get(position).getID());//唯一id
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
     * Builds the type 100 read-only text. It is registered in allViews, so it passes through
     * validation and submission with whatever ID and text ShowTextView reports.
     */
    private void addDisplayTextView(int position) {
        showTextView = new ShowTextView(this);
        String fieldValue = fields.get(position).getDisplayText();
        showTextView.setTextContent(fieldValue);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(showTextView);
        }
        allViews.add(showTextView);
    }

    /**
     * Each submitted pair uses the view's submit ID and submit text, not the shown text. For
     * example, a single-select view shows an option's value but submits its key.
     */
    private CustomerFieldInfo.FieldInfo buildFieldInfo(BaseView itemView) {
        CustomerFieldInfo.FieldInfo fieldInfo;

        fieldInfo = new CustomerFieldInfo.FieldInfo();
        fieldInfo.setKey(itemView.getSubmitID());
        fieldInfo.setValue(itemView.getSubmitText());

        return fieldInfo;
    }

    /**
     * Sends each field, in list order, to the builder for its type code. Several codes share a
     * builder, and the picker builder checks the type again on click. A code not listed here
     * produces no view, so that field is neither shown nor submitted.
     */
    private void createFormViews() {
        for (int i = 0; i < fields.size(); i++) {
            int type = fields.get(i).getFiledType();

            switch (type) {
                case 1:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);//文本输入
                break;
                case 2:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, true);//长文本输入
                break;
                case 3:
                    addTextInputView(i, InputType.TYPE_CLASS_NUMBER, false);//数字
                break;
                case 4:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                break;
                case 25:
                    addNationView(i);
                break;
                case 5:
                    addPickerSelectView(i);//单选
                break;
                case 6:
                    addPickerSelectView(i);
                break;
                case 7:
                    addPickerSelectView(i);//日期
                break;
                case 8:
                    addTextInputView(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);

                break;
                case 9:
                    addPickerSelectView(i);
                    break;
                case 10:
                    addPickerSelectView(i);
                    break;
                case 12:
                    addImageUploadView(i);//多图片
                break;
                case 100:
                    addDisplayTextView(i);
                break;
                case 101:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                break;
                case 16:
                    addCityPickerView(i);
                break;
                case 34:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);//手机
                break;
                case 35:
                    addTextInputView(i, InputType.TYPE_CLASS_TEXT, true);
                break;
                case 36:
                    addLocationSelectView(i);
                break;
                case 37:
                    addTextSelectView(i);
                break;
                case 29:
                    addServiceNetView(i);
                break;
                case 31:
                    addCustomerLabelView(i);
                break;
                case 51:
                    addFileUploadView(i);//文件
                break;
                case 54:
                    addDocumentView(i);
                break;
                case 26:
                    addToggleInputView(i);
                break;
                case 32:
                    addNationCodeView(i);
                break;
                case 62:
                    addPickerSelectView(i);
                break;
                case 63:
                    addSecondMaintainStaffView(i);
                    break;
                case 52:
                    addQrInputView(i, InputType.TYPE_CLASS_TEXT, false);//二维码
                    break;
                case 66:
                    addMaintainStaffView(i);
                break;
                case 67:
                    addStringFileUploadView(i);
                break;
            }
        }
    }

    /**
     * Builds the type 66 maintainer picker. In edit mode the stored {key, value} JSON also seeds
     * maintainStaff, so the first picker launch already passes the current choice. bindSelectView
     * then fills the shown and submitted text from the same value.
     */
    private void addMaintainStaffView(int position) {
        maintainStaffView = new SelectItemViewNew(this);
        maintainStaffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(ProjectWorkCompleteActivity.this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, maintainStaff);
            startActivityForResult(intent, maintainRequestCode);
        });
        if (isEdit) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                maintainStaff = new MaintainEmployee();
                maintainStaff.setID(valueBean.getKey());
                maintainStaff.setName(valueBean.getValue());
            }
        }
        bindSelectView(position, false, maintainStaffView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(maintainStaffView);
        }
        selectViews.add(maintainStaffView);
        allViews.add(maintainStaffView);
    }

    /**
     * Twin of the type 66 builder for type 63. It uses its own employee field and request code, so
     * its result lands only on this view.
     */
    private void addSecondMaintainStaffView(int position) {
        secondMaintainStaffView = new SelectItemViewNew(this);
        secondMaintainStaffView.setOnItemClickListener((view, pos) -> {
            Intent intent = new Intent(ProjectWorkCompleteActivity.this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_MAINTAIN_EMPLOYEE_ID_FLAG, secondMaintainEmployee);
            startActivityForResult(intent, secondMaintainRequestCode);
        });
        if (isEdit) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                secondMaintainEmployee = new MaintainEmployee();
                secondMaintainEmployee.setID(valueBean.getKey());
                secondMaintainEmployee.setName(valueBean.getValue());
            }
        }
        bindSelectView(position, false, secondMaintainStaffView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(secondMaintainStaffView);
        }
        selectViews.add(secondMaintainStaffView);
        allViews.add(secondMaintainStaffView);
    }

    //地区选择
    private void addNationView(int position) {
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
        selectViews.add(nationView);
        allViews.add(nationView);
    }

    /**
     * 绑定单选view
     *
     * @param position
     */
    private void bindSelectView(int position, boolean isInput, SelectItemViewNew selectItemView) {
        if (isEdit) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                selectItemView.setSelectedText(valueBean.getValue());
                selectItemView.setSubmitText(valueBean.getKey());
            }
        } else {
            if (fields.get(position).isIsRequired()) {
                selectItemView.setSelectedHintText(getString(R.string.string_please_choose2, fields.get(position).getName()));
            } else {
                selectItemView.setSelectedHintText(getString(R.string.string_please_choose, fields.get(position).getName()));
            }
        }
        selectItemView.setFiledType(fields.get(position).getFiledType());//设置类型
        selectItemView.setInput(isInput);//设置是否可输入
        selectItemView.setItemText(fields.get(position).getName());//设置item名字
        selectItemView.setViewID(position);//设置位置id
        selectItemView.setTitleName(fields.get(position).getName());//设置提示的名字
        selectItemView.setRequired(fields.get(position).isIsRequired());//设置是否必填
        selectItemView.setSubmitID(fields.get(position).getID());//唯一id
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * Builds a text input for the given input type. bindTextInputView must run first because the
     * phone checks below read the submit ID it sets. Type 101 inputs are shown but cannot be
     * focused or edited.
     */
    private void addTextInputView(int position, int type, boolean multi) {
        ItemInputViewNew textView = new ItemInputViewNew(mContext);
        bindTextInputView(position, type, multi, textView);
        if (fields.get(position).getFiledType() == 101) {
            textView.setFocus(false);
            textView.setEnable(false);
        }
        // The "Address" input gets a map icon that opens the address chooser, and a listener that
        // keeps geoResultInfo in step with the typed text.
        if ("Address".equals(fields.get(position).getID())) {
            textView.setRightImageSrc(R.mipmap.icon_location);
            textView.setShowRightView(true);
            textView.setOnRightViewClickListener(() -> {
                startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), addressRequestCode);
            });
            textView.setOnTextChangeListener(new ItemInputViewNew.OnTextChangeListener() {
                // A user edit invalidates the map point, so the coordinates are cleared and the
                // typed text becomes the description. The change made by a map result only re-arms
                // the flag. A geo object is created either way so later code has one to write
                // into.
                @Override
                public void onTextChanged3(String text) {
                    if (userEditingAddress) {
                        if (latitudeView != null) {
                            latitudeView.setSubmitText("");
                        }
                        if (longitudeView != null) {
                            longitudeView.setSubmitText("");
                        }
                        if (geoResultInfo != null) {
                            geoResultInfo.setLocation(null);
                            geoResultInfo.setSematicDescription(text);
                        }
                    } else {
                        userEditingAddress = true;
                    }
                    if (geoResultInfo == null) {
                        geoResultInfo = new MapGeoResultInfo();
                    }
                }
            });
            // In edit mode the stored address text seeds the description, so submitting without
            // touching the map keeps it.
            if (isEdit) {
                if (geoResultInfo == null) {
                    geoResultInfo = new MapGeoResultInfo();
                }
                String fieldValue = fields.get(position).getValue();
                CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
                if (valueBean != null) {
                    geoResultInfo.setSematicDescription(valueBean.getValue());
                }
            }
        } else if ("Telephone".equals(textView.getSubmitID())) {
            textView.setDialText(dialCode + "  ");
        } else if ("FixedPhone".equals(textView.getSubmitID())) {
            textView.setDialText(dialCode + "  ");
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(textView);
        }
        inputViews.add(textView);
        allViews.add(textView);
    }

    /**
     * Fills a text input from its field. A length listener is attached only on new forms. Type 101
     * takes its stored value even on a new form, since the user cannot type into it.
     */
    private void bindTextInputView(final int position, int type, boolean multi, ItemInputViewNew textView) {
        textView.setItemTitleText(fields.get(position).getName());//设置item名字
        textView.setInput(true);//文本输入
        textView.setFiledType(fields.get(position).getFiledType());
        if (isEdit) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                textView.getFiledType();
                textView.setInputText(valueBean.getValue());
            }
        } else {
            textView.setOnTextLengthChangeListener(new ProjectWorkCompleteLengthListener(this, position));
        }
        if (fields.get(position).getFiledType() == 101) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                textView.setInputText(valueBean.getValue());
            }
        }
        textView.setSubmitID(fields.get(position).getID());//唯一id
        textView.setRequired(fields.get(position).isIsRequired());//设置是否必填
        textView.setTitleName(fields.get(position).getName());//设置提示的名字
        textView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        textView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            textView.setInputHintText(getString(R.string.string_please_enter2, fields.get(position).getName()));
        } else {
            textView.setInputHintText(getString(R.string.string_please_enter, fields.get(position).getName()));
        }
        // Length caps depend on the final type. Multi-line inputs get 500. An exact
        // TYPE_CLASS_NUMBER, as type 3 passes, gets 9. Number with the decimal flag, as type 8
        // passes, gets 10. Other types, such as email, keep the view's own limit.
        if (multi) {
            textView.setInputLength(500);//设置最大输入数量
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (type == InputType.TYPE_CLASS_NUMBER) {
            textView.setInputLength(9);//设置最大输入数量
        } else if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            textView.setInputLength(10);//设置最大输入数量
        }
        textView.setInputType(type);
        textView.setMultipleInput(multi);//设置是否多行输入
        textView.setShowBottomLine(true);
        textView.setViewID(position);
        textView.setShowType(fields.get(position).getID());
    }

    /**
     * Builds the picker used for types 5, 6, 7, 9, 10 and 62. A click hides the soft keyboard,
     * then opens a single-select dialog, a date picker or a multi-select dialog depending on the
     * field type.
     */
    private SelectItemViewNew addPickerSelectView(int position) {
        SelectItemViewNew selectView = new SelectItemViewNew(this);
        bindBasicSelectView(position, selectView);
        if (fields.get(position).getFiledType() == 16) {
            if (!TextUtils.isEmpty(this.dialCode) && !this.defaultDialCode.equals(this.dialCode)) {
                selectView.setSelectedHintText(getString(R.string.string_please_choose3));
            }
        }
        selectView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                int type = fields.get(position).getFiledType();
                switch (type) {
                    case 5:
                    case 6:
                        showSingleSelectDialog(position, selectView);
                        break;
                    case 7:
                        showDatePicker(selectView);
                        break;
                    case 9:
                        showSingleSelectDialog(position, selectView);
                        break;
                    case 10:
                        showMultiSelectDialog(position, selectView);
                        break;
                    // Type 62 opens its dialog only on new forms, so in edit mode its value stays
                    // as loaded.
                    case 62:
                        if (isEdit == false)
                            showMultiSelectDialog(position, selectView);
                        break;
                }
            }
        });
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(selectView);
        }
        selectViews.add(selectView);
        allViews.add(selectView);
        return selectView;
    }

    /**
     * Shows the field's options with checkboxes. The checked state is stored on the field's own
     * option beans, so it persists when the dialog is reopened. The layout is set after show(),
     * replacing the dialog's default content.
     */
    private void showMultiSelectDialog(int position, final SelectItemViewNew selectView) {
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> keyValueBeans = fields.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(keyValueBeans, mContext);
        Window window = optionDialog.getWindow();
        optionDialog.setContentView(R.layout.list_view_dialog_layout_new);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.listView);
        TextView titleView = (TextView) optionDialog.getWindow().findViewById(R.id.title);
        TextView viewDone = (TextView) optionDialog.getWindow().findViewById(R.id.txt_done);
        titleView.setText(fields.get(position).getName());
        //用来设置Adapter
        listView.setAdapter(multipleSelectAdapter);
        window.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialogs());
        // Done joins the checked options in list order with commas. For example, checking options
        // keyed "a" and "c" with values "X" and "Z" shows "X,Z" and submits "a,c". With nothing
        // checked, both texts become empty.
        viewDone.setOnClickListener(v -> {
            StringBuilder selectedTextBuilder = new StringBuilder();
            StringBuilder submitTextBuilder = new StringBuilder();
            List<KeyValueBean> selectBeans = new ArrayList<>();
            for (int i = 0; i < keyValueBeans.size(); i++) {
                if (keyValueBeans.get(i).isChecked()) {
                    selectBeans.add(keyValueBeans.get(i));
                }
            }
            for (int i = 0; i < selectBeans.size(); i++) {
                selectedTextBuilder.append(selectBeans.get(i).getValue());
                submitTextBuilder.append(selectBeans.get(i).getKey());
                if (i < selectBeans.size() - 1) {
                    selectedTextBuilder.append(",");
                    submitTextBuilder.append(",");
                }
            }
            selectView.setSelectedText(selectedTextBuilder.toString());
            selectView.setSubmitText(submitTextBuilder.toString());
            dismissDialogs();
        });
        // A tap flips both the adapter's map entry and the bean's flag, so the list redraw and the
        // Done handler agree.
        listView.setOnItemClickListener((parent, v, itemPosition, id) -> {
            boolean checked = multipleSelectAdapter.getSelectedMap().get(itemPosition);
            multipleSelectAdapter.getSelectedMap().put(itemPosition, !checked);
            keyValueBeans.get(itemPosition).setChecked(!checked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Picker setup used by addPickerSelectView. Unlike bindSelectView, it always sets the required
     * or optional hint, in edit mode as well.
     */
    private void bindBasicSelectView(int position, SelectItemViewNew selectView) {
        selectView.setItemText(fields.get(position).getName());//设置item名字
        selectView.setInput(false);//设置是否可输入
        selectView.setViewID(position);//设置位置id
        selectView.setFiledType(fields.get(position).getFiledType());//设置类型
        if (isEdit) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                selectView.setSubmitText(valueBean.getKey());
                selectView.setSelectedText(valueBean.getValue());
            }
        }
        if (fields.get(position).isIsRequired()) {
            selectView.setSelectedHintText(getString(R.string.string_please_choose2, fields.get(position).getName()));
        } else {
            selectView.setSelectedHintText(getString(R.string.string_please_choose, fields.get(position).getName()));
        }
        selectView.setTitleName(fields.get(position).getName());//设置提示的名字
        selectView.setRequired(fields.get(position).isIsRequired());//设置是否必填
        selectView.setSubmitID(fields.get(position).getID());//唯一id
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    //文件上传
    private void addFileUploadView(int position) {
        SelectFileView fileView = new SelectFileView(this);
        fileView.setShowBottomLine(true);
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        // 文件浏览
        fileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int pos) {
                // Storage permission is asked for on each tap. Once granted, currentFieldId marks
                // this field as the upload target and the free slots are counted: with 3 files, 8
                // - 3 = 5. Any file type can be chosen.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        currentFieldId = fields.get(position).getID();
                                        int selectNumber = fileBeanMap.get(currentFieldId) == null ? maxUploadCount - 0 : maxUploadCount - fileBeanMap.get(currentFieldId).size();
                                        if (selectNumber > 0) {
                                            Intent intent;
                                            intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), fileRequestCode);
                                        } else
                                            showToast("已超出最多上传数量");
                                    }
                                } else {
                                    Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        //文件列表改变
        fileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            // Removals in the view replace the stored list's contents, so later uploads append to
            // the trimmed list. The submit text is re-serialized.
            @Override
            public void onImageListChanged(List<CeShiBean> images) {
                fileBeanMap.get(fields.get(position).getID()).clear();
                fileBeanMap.get(fields.get(position).getID()).addAll(images);
                fileView.setSubmitText((new Gson()).toJson(images));
            }
        });
        fileView.setItemText(fields.get(position).getName());//设置item名字
        fileView.setItemTitleText(fields.get(position).getName());//设置提示的名字
        fileView.setViewID(position);//设置位置id（列表中第几个）
        String fieldValue = fields.get(position).getValue();
        if (!TextUtils.isEmpty(fieldValue)) {
            SelectValue selectValue = new Gson().fromJson(fieldValue, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> files = (new Gson()).fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (files != null) {
                    fileBeanMap.put(fields.get(position).getID(), files);
                    fileView.updateImages(fileBeanMap.get(fields.get(position).getID()));
                    fileView.setSubmitText((new Gson()).toJson(fileBeanMap.get(fields.get(position).getID())));
                }
            } else {
                fileBeanMap.put(fields.get(position).getID(), new ArrayList<CeShiBean>());
                fileView.setSubmitText((new Gson()).toJson(fileBeanMap.get(fields.get(position).getID())));
            }
        } else {
            fileBeanMap.put(fields.get(position).getID(), new ArrayList<CeShiBean>());
        }
        fileView.setRequired(fields.get(position).isIsRequired());//设置是否必填
        fileView.setSubmitID(fields.get(position).getID());//唯一id
        fileView.setShowBottomLine(true);
        fileView.setFiledType(fields.get(position).getFiledType());
        allViews.add(fileView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(fileView);
        }
    }

    //上传string类型的文件列表
    private void addStringFileUploadView(int position) {
        SelectFileViewNewStr fileView = new SelectFileViewNewStr(this);
        fileView.setShowBottomLine(true);
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        // 文件浏览
        fileView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int pos) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        currentFieldId = fields.get(position).getID();

                                        // Free slots are counted as for type 51: for example, 6
                                        // stored entries leave 2. The chooser returns on request
                                        // code 0x1233, which routes to uploadStringFiles.
                                        int selectNumber = stringFileMap.get(currentFieldId) == null ? maxUploadCount - 0 : maxUploadCount - stringFileMap.get(currentFieldId).size();
                                        if (selectNumber > 0) {
                                            Intent intent;
                                            intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(Intent.createChooser(intent, "选择文件"), 0x1233);
                                        } else
                                            showToast("已超出最多上传数量");
                                    }
                                } else {
                                    Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        //文件列表改变
        fileView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> images) {
                stringFileMap.get(fields.get(position).getID()).clear();
                stringFileMap.get(fields.get(position).getID()).addAll(images);
                fileView.setSubmitText((new Gson()).toJson(images));
            }
        });
        fileView.setItemText(fields.get(position).getName());//设置item名字
        fileView.setItemTitleText(fields.get(position).getName());//设置提示的名字
        fileView.setViewID(position);//设置位置id（列表中第几个）
        String listValue = fields.get(position).getListValue();
        if (!TextUtils.isEmpty(listValue)) {
            ArrayList<String> files = (new Gson()).fromJson(listValue, new TypeToken<List<String>>() {
            }.getType());
            if (files != null) {
                stringFileMap.put(fields.get(position).getID(), files);
                fileView.updateImages(stringFileMap.get(fields.get(position).getID()));
                fileView.setSubmitText((new Gson()).toJson(stringFileMap.get(fields.get(position).getID())));
            } else {
                stringFileMap.put(fields.get(position).getID(), new ArrayList<String>());
                fileView.setSubmitText((new Gson()).toJson(stringFileMap.get(fields.get(position).getID())));
            }
        } else {
            stringFileMap.put(fields.get(position).getID(), new ArrayList<String>());
            fileView.setSubmitText((new Gson()).toJson(stringFileMap.get(fields.get(position).getID())));
        }
        fileView.setRequired(fields.get(position).isIsRequired());//设置是否必填
        fileView.setSubmitID(fields.get(position).getID());//唯一id
        fileView.setShowBottomLine(true);
        fileView.setFiledType(fields.get(position).getFiledType());
        allViews.add(fileView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(fileView);
        }
    }

    //添加可上传图片view
    private void addImageUploadView(final int position) {
        final List<String> urls = new ArrayList<>();//原始图片列表
        final SelectImageView imageView = new SelectImageView(this);
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(fields.get(position).getFiledType());
        imageView.setImageResource(R.mipmap.ic_capture_new);
        imageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        String listValue = fields.get(position).getListValue();
        imageView.setValue(listValue);

        if (!TextUtils.isEmpty(listValue)) {
            ArrayList<String> files = (new Gson()).fromJson(listValue, new TypeToken<List<String>>() {
            }.getType());
            urls.addAll(files);
            if (files != null) {
                imageView.updateImages(urls);
                imageView.setSubmitText(listValue);
            }
        }
        imageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int pos) {
                // Each tap snapshots the view's current images. With 8 images, 8 - 8 = 0 slots
                // remain and only a toast is shown.
                selectedImageIndex = pos;
                selectedImagePaths.clear();
                selectedImagePaths.addAll(imageView.getSelectImageList());
                int remaindedCount = maxImageCount - selectedImagePaths.size();
                if (remaindedCount > 0) {
                    showImageSourceDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        imageView.setItemText(fields.get(position).getName());
        imageView.setItemTitleText(fields.get(position).getName());
        imageView.setViewID(position);
        imageView.setRequired(fields.get(position).isIsRequired());
        imageView.setSubmitID(fields.get(position).getID());//唯一id
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(imageView);
        }
        allViews.add(imageView);
    }

    /**
     * Builds the type 31 label picker. The field's list value is a JSON array of key/value beans
     * that updateCustomerLabels turns into shown and submitted text, overwriting what
     * bindSelectView set. The picker receives the current label IDs from customerMessage.
     */
    private void addCustomerLabelView(int position) {
        labelView = new SelectItemViewNew(this);
        labelView.setOnItemClickListener(new SelectItemViewNew.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(ProjectWorkCompleteActivity.this, ChooseCustomerFlagActivity.class);
                if (ProjectWorkCompleteActivity.this.customerMessage != null) {
                    intent.putExtra("labelsFlag", customerMessage.getLabelIDs());//客户标签选择
                }
                startActivityForResult(intent, labelRequestCode);
            }
        });
        bindSelectView(position, false, labelView);
        String listValue = fields.get(position).getListValue();
        ArrayList<KeyValueBean> files = (new Gson()).fromJson(listValue, new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType());
        updateCustomerLabels(files);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(labelView);
        }
        selectViews.add(labelView);
        allViews.add(labelView);
    }

    /**
     * Offers camera or album. Each action first closes the dialog and refuses while an upload is
     * in progress. The album is limited to the remaining image slots, and the uploading flag is
     * set only after the album is actually launched.
     */
    private void showImageSourceDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.add_photo_dialog_1, null);
        view.findViewById(R.id.tv_take_photo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (uploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                } else
                    requestCameraPermission();
            }
        });

        view.findViewById(R.id.tv_select_photo).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
                if (uploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                } else
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {
                                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent albumIntent = new Intent(mContext, AlbumSelectActivity.class);
                                            albumIntent.putExtra("limit", remainingImageSlots());
                                            startActivityForResult(albumIntent, 2000);
                                            uploading = true;
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.camera_permission1), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
            }
        });

        // pickerDialog is closed through dismissDialogs, which also drops the reference, so each
        // call builds a new dialog.
        pickerDialog = new AlertDialog.Builder(mContext).create();
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.setView(view);
        pickerDialog.show();
    }

    /**
     * Builds the type 36 view held as longitudeView. It has no click handler; its submit text is
     * written by the map result and cleared by a district pick or by typing an address.
     */
    private void addLocationSelectView(int position) {
        longitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, longitudeView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Builds the type 29 service network picker. In edit mode the stored key and value seed
     * serviceNetInfo, so the first picker launch passes the current choice.
     */
    private void addServiceNetView(int position) {
        serviceNetView = new SelectItemViewNew(this);
        serviceNetView.setOnItemClickListener((v, itemPosition) -> {
            Intent intent = new Intent(ProjectWorkCompleteActivity.this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);//传递选中的服务网
            startActivityForResult(intent, serviceNetRequestCode);
        });
        bindSelectView(position, false, serviceNetView);
        if (isEdit) {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                serviceNetInfo.setID(valueBean.getKey());
                serviceNetInfo.setName(valueBean.getValue());
            }
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * Builds the type 26 input. On a new form it starts disabled, and each tap on the edit icon
     * flips rightViewToggled and switches between enabled and disabled, clearing the text both
     * ways. In edit mode there is no icon, and the single flip makes the value required.
     */
    private void addToggleInputView(int position) {
        qrInputView = new ItemInputViewNew(mContext);
        bindInputView(position, qrInputView);
        if (!isEdit) {
            qrInputView.setShowRightView(true);
            qrInputView.setEnable(false);

            qrInputView.setRightImageSrc(R.mipmap.icon_edit);
            qrInputView.setInputHintText(getString(R.string.string_not_editable));
            qrInputView.setInputHintTextColor(Color.parseColor("#333333"));
            qrInputView.setOnRightViewClickListener(() -> {
                rightViewToggled = !rightViewToggled;
                if (qrInputView.isInputEnabled()) {
                    qrInputView.setEnable(false);
                    qrInputView.setInputText("");
                    qrInputView.setInputHintText(getString(R.string.string_not_editable));
                    qrInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    qrInputView.setInputHintText(getString(R.string.string_editable));
                    qrInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    qrInputView.setInputText("");
                    qrInputView.setEnable(true);
                    qrInputView.setFocus(true);
                }
            });
        } else {
            rightViewToggled = !rightViewToggled;
        }

        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(qrInputView);
        }
        inputViews.add(qrInputView);
        allViews.add(qrInputView);
    }

    /**
     * Builds the type 32 dial-code view. A parsable field value sets dialCode in both modes. A new
     * form then shows "+86" with an empty submit text. The refresh calls only reach phone and Area
     * views already built earlier in field order.
     */
    private void addNationCodeView(int position) {
        dialCodeView = new SelectItemViewNew(this);
        String value = fields.get(position).getValue();
        CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(value, CustomerField.SelectValueBean.class);
        if (valueBean != null) {
            dialCode = valueBean.getValue();
        }
        bindSelectView(position, false, dialCodeView);
        if (!isEdit) {
            dialCodeView.setSubmitText("");
            dialCodeView.setSelectedText("+86");
        }
        refreshPhoneDials();
        refreshAreaHints();
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(dialCodeView);
        }
        selectViews.add(dialCodeView);
        allViews.add(dialCodeView);
    }

    /**
     * The code is followed by two spaces, for example "+86  ".
     */
    private void applyDialCodeText(ItemInputViewNew textView) {
        textView.setDialText(dialCode + "  ");
    }

    private void refreshPhoneDials() {
        for (ItemInputViewNew view : inputViews) {
            if ("Telephone".equals(view.getSubmitID())) {
                applyDialCodeText(view);
            } else if ("FixedPhone".equals(view.getSubmitID())) {
                applyDialCodeText(view);
            }
        }
    }

    /**
     * With the default or an empty dial code, the Area view gets the unchosen hint. With any other
     * code, its choice is cleared and it gets the alternate hint.
     */
    private void refreshAreaHints() {
        for (SelectItemViewNew selectView : selectViews) {
            if ("Area".equals(selectView.getSubmitID())) {
                if (TextUtils.isEmpty(dialCode) || dialCode.equals(defaultDialCode)) {
                    selectView.setSelectedHintText(getString(R.string.unchoiced));
                } else {
                    selectView.setSelectedHintText(getString(R.string.string_please_choose3));
                    selectView.setSelectedText("");
                    selectView.setSubmitText("");
                }
            }
        }
    }

    /**
     * Empties each input whose submit ID is "Address"; used when the country changes.
     */
    private void clearAddressInputs() {
        for (ItemInputViewNew view : inputViews) {
            if ("Address".equals(view.getSubmitID())) {
                view.setInputText("");
            }
        }
    }

    /**
     * Copies the map result's province, city and district and its description into district, which
     * is passed to the city picker. Callers must check that the address detail is not null.
     */
    private void applyGeoResult(MapGeoResultInfo geoResultInfo) {
        if (district == null) {
            district = new DistrictInfo();
        }
        district.setProvince(geoResultInfo.getAddressDetail().getProvince());
        district.setCity(geoResultInfo.getAddressDetail().getCity());
        district.setDistrict(geoResultInfo.getAddressDetail().getDistrict());
        district.setAddress(geoResultInfo.getSematicDescription());
    }

    /**
     * Requests the field definitions. The two branches send the same parameters, differing only in
     * where projectId and userId appear. On success the field list is replaced and the form is
     * built. On a server error the message is shown, and an unparsable body leaves the form empty.
     */
    private void loadFormFields() {
        String url = isEdit ? ConstantValue.getCreateCompletedFieldsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&projectId=" + projectId + "&userId=" + getPreferences().getUserId() : ConstantValue.getCreateCompletedFieldsUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&projectId=" + projectId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<CustomerResult> base = (new Gson()).fromJson(result, new TypeToken<BaseResponse<CustomerResult>>() {
                }.getType());
                if (base != null) {
                    if (base.isSuccess()) {
                        List<CustomerField> fields = base.getResultValue().getFields();
                        if (fields != null) {
                            ProjectWorkCompleteActivity.this.fields.clear();
                            ProjectWorkCompleteActivity.this.fields.addAll(fields);
                            createFormViews();
                        }
                    }else{
                        Toast.makeText(mContext, base.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builds the type 37 view held as latitudeView. Like the type 36 view, it is filled only by
     * the map result and cleared by district or address edits.
     */
    private void addTextSelectView(int position) {
        latitudeView = new SelectItemViewNew(this);
        bindSelectView(position, false, latitudeView);
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Builds the request body. Edit mode sends projectId as the ID, and a new form sends it as the
     * project ID. The first view that fails validation returns null, so no partial list is
     * submitted: a failure on the third view discards the two pairs already built.
     */
    private CustomerFieldInfo collectFormInfo() {
        CustomerFieldInfo customerInfo = new CustomerFieldInfo();
        customerInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        customerInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        customerInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        customerInfo.setUserID(getPreferences().getUserId());
        if (isEdit) {
            customerInfo.setID(projectId);
        } else
            customerInfo.setProjectid(projectId);
        List<CustomerFieldInfo.FieldInfo> fieldInfos = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView itemView = allViews.get(i);
            if (validateField(itemView))
                return null;
            fieldInfos.add(buildFieldInfo(itemView));
        }
        customerInfo.setCustomFields(fieldInfos);
        return customerInfo;
    }

    /**
     * Returns true when the view fails, after showing a toast. Only the first branch whose
     * condition matches is checked, so a type 26 view never reaches the USCI, phone or email
     * checks.
     */
    private boolean validateField(BaseView itemView) {
        if (itemView == null) {
            return false;
        }
        if (itemView.getFiledType() == 26) {
            if (rightViewToggled) {
                if (TextUtils.isEmpty(itemView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.string_please_enter, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else if ("USCI".equals(itemView.getSubmitID())) {
            if (TextUtils.isEmpty(itemView.getSubmitText()) && itemView.isRequired()) {
                Toast.makeText(this, getString(R.string.string_please_enter, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!TextUtils.isEmpty(itemView.getSubmitText()) && !CommonUtil.isIdCard(itemView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.string_format_incorrect, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 51) {
            Toast.makeText(this, getString(R.string.string_please_choose, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
            return true;
        } else if (itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 67) {
            Toast.makeText(this, getString(R.string.string_please_choose, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
            return true;
        } else if (itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 12) {
            Toast.makeText(this, getString(R.string.string_please_choose, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
            return true;

        } else if ("FixedPhone".equals(itemView.getSubmitID())) {
            if (TextUtils.isEmpty(itemView.getSubmitText()) && itemView.isRequired()) {
                Toast.makeText(this, getString(R.string.string_please_enter, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!TextUtils.isEmpty(itemView.getSubmitText()) && "+86".equals(dialCode) && !CommonUtil.isFixedPhone(itemView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.string_format_incorrect, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
            if (!TextUtils.isEmpty(itemView.getSubmitText()) && !"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(itemView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.string_format_incorrect, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (itemView.isRequired()) {
            if (itemView.isInput()) {
                if (TextUtils.isEmpty(itemView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.string_please_enter, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (itemView.getFiledType() == 34 && !TextUtils.isEmpty(itemView.getSubmitText())) {
                    if ("+86".equals(dialCode) && !CommonUtil.isMobile(itemView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.string_format_incorrect, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (!"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(itemView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.string_format_incorrect, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            } else {
                if (TextUtils.isEmpty(itemView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.string_please_choose, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else {
            // Required views never reach this branch, because the isRequired branch above catches
            // them first. Email format is therefore checked here only for optional fields that
            // hold text. The match is on the exact input type TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS that createFormViews gives type 4.
            if (itemView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && itemView != null && itemView.isRequired()) {
                if (!CommonUtil.isEmail(itemView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.string_format_incorrect, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            if (itemView.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && itemView != null && !itemView.isRequired() && !TextUtils.isEmpty(itemView.getSubmitText())) {
                if (!CommonUtil.isEmail(itemView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.string_format_incorrect, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Disables the submit button until the request finishes, whatever the outcome, so a second tap
     * cannot send a duplicate. Both modes post to the same URL. On success the screen closes;
     * otherwise the server's message is shown.
     */
    private void submitForm(CustomerFieldInfo customerInfo) {
        showLoadingDialog();
        btn_createCustomerSubmit.setClickable(false);
        HttpRequestUtils.httpPostJson(isEdit ? ConstantValue.createProjectFinishedUrl : ConstantValue.createProjectFinishedUrl, (new Gson()).toJson(customerInfo), new HttpCommonCallBackListener() {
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
                BaseResponse base = new Gson().fromJson(result, BaseResponse.class);
                if (base.isSuccess()) {
                    if (isEdit) {
                        showToast("成功");
                    } else {
                        showToast("成功");
                    }
                    finish();
                } else {
                    showToast(base.getErrorMsg());
                }
            }
        });

    }

    /**
     * Input setup for the type 26 view. Unlike bindTextInputView, it fixes the input type to plain
     * text and sets no length cap or length listener.
     */
    private void bindInputView(final int position, final ItemInputViewNew inputView) {
        inputView.setInput(true);
        inputView.setFiledType(fields.get(position).getFiledType());
        inputView.setItemTitleText(fields.get(position).getName());
        if (isEdit) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                inputView.setInputText(valueBean.getValue());
            }
        }
        inputView.setSubmitID(fields.get(position).getID());
        inputView.setRequired(fields.get(position).isIsRequired());
        inputView.setTitleName(fields.get(position).getName());//设置提示的名字
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.string_please_enter2, fields.get(position).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.string_please_enter, fields.get(position).getName()));
        }
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setShowBottomLine(true);
        inputView.setViewID(position);
        inputView.setShowType(fields.get(position).getID());
    }

    /**
     * Builds the type 52 input, which accepts typing or a scan. The stored value is read in both
     * modes and cached in textValues. The scan icon opens the QR screen once the camera is
     * granted, setting currentFieldId first so the result can find this view.
     */
    private void addQrInputView(int position, int type, boolean multi) {
        ItemInputViewNew qrInputView = new ItemInputViewNew(mContext);
        qrInputView.setItemTitleText(fields.get(position).getName());
        qrInputView.setInput(true);
        qrInputView.setShowRightView(true);
        String fieldValue = fields.get(position).getValue();
        if (!TextUtils.isEmpty(fieldValue)) {
            SelectValue selectValue = new Gson().fromJson(fieldValue, SelectValue.class);
            if (selectValue != null) {
                textValues.put(fields.get(position).getID(), selectValue.getValue());
                qrInputView.setInputText(textValues.get(fields.get(position).getID()));
            }
        }
        qrInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        currentFieldId = fields.get(position).getID();
                                        startActivityForResult(new Intent(ProjectWorkCompleteActivity.this, QrActivity.class), 0xf0f2);
                                    }
                                } else {
                                    Toast.makeText(mContext, getString(R.string.camera_permission), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        // This generic hint is replaced below by the required or optional hint.
        qrInputView.setInputHintText("请扫码或手动输入");
        qrInputView.setSubmitID(fields.get(position).getID());
        qrInputView.setRequired(fields.get(position).isIsRequired());
        qrInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        qrInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fields.get(position).isIsRequired()) {
            qrInputView.setInputHintText("请输入" + fields.get(position).getName() + "（必填）");
        } else {
            qrInputView.setInputHintText("请输入" + fields.get(position).getName());
        }
        if (multi) {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        qrInputView.setInputType(type);
        qrInputView.setMultipleInput(multi);
        qrInputView.setShowBottomLine(true);
        qrInputView.setFiledType(fields.get(position).getFiledType());
        qrInputView.setViewID(position);
        qrInputView.setShowType(fields.get(position).getID());
        inputViews.add(qrInputView);
        allViews.add(qrInputView);
        if (fields.get(position).isShow()) {
            llCustomerForm.addView(qrInputView);
        }
    }

    /**
     * Builds the type 16 district picker. A click opens the district screen only under the default
     * dial code. An empty code asks for a country first, and any other code shows a notice
     * instead. Edit mode splits the stored text on "-" into district parts.
     */
    private void addCityPickerView(int position) {
        districtView = new SelectItemViewNew(this);
        districtView.setOnItemClickListener((v, itemPosition) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.string_country_first), Toast.LENGTH_SHORT).show();
            } else if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", district);
                startActivityForResult(intent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.string_please_choose3), Toast.LENGTH_SHORT).show();
            }
        });
        bindSelectView(position, false, districtView);
        if (isEdit) {
            String fieldValue = fields.get(position).getValue();
            CustomerField.SelectValueBean valueBean = (new Gson()).fromJson(fieldValue, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                applyDistrictText(valueBean.getValue());
            }
        }
        if (!defaultDialCode.equals(dialCode)) {
            districtView.setSelectedHintText(getString(R.string.string_please_choose3));
        }
        if (fields.get(position).isIsShow()) {
            llCustomerForm.addView(districtView);
        }
        selectViews.add(districtView);
        allViews.add(districtView);
    }

    /**
     * optionDialog is only dismissed and stays referenced, while pickerDialog is also dropped so a
     * new one is built next time.
     */
    private void dismissDialogs() {
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    private void dismissPopup() {
        if (cityPicker != null && cityPicker.isShowing()) {
            cityPicker.dismiss();
        }
    }

    /**
     * Splits stored district text on "-": "P-C-D" gives three parts, while "P-C" leaves the
     * district part unset. A geo result is built from the parts only when none exists yet, so an
     * earlier map result keeps its own components.
     */
    private void applyDistrictText(String districtText) {
        if (!TextUtils.isEmpty(districtText)) {
            String[] extra = districtText.split("-");
            applyDistrictParts(extra);
            if (geoResultInfo == null) {
                geoResultInfo = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent component = geoResultInfo.getAddressDetail();
                if (component == null) {
                    component = new MapGeoResultInfo.AddressComponent();
                }
                if (extra.length > 0) {
                    component.province = extra[0];
                }
                if (extra.length > 1) {
                    component.city = extra[1];
                }
                if (extra.length > 2) {
                    component.district = extra[2];
                }
                geoResultInfo.setAddressDetail(component);
            }
        }
    }

    /**
     * Missing trailing parts leave district's existing values in place.
     */
    private void applyDistrictParts(String[] extra) {
        if (district == null) {
            district = new DistrictInfo();
        }
        if (extra.length > 0) {
            district.setProvince(extra[0]);
        }
        if (extra.length > 1) {
            district.setCity(extra[1]);
        }
        if (extra.length > 2) {
            district.setDistrict(extra[2]);
        }
    }

    /**
     * Shows the field's options with the current choice pre-checked by matching each option's
     * value to the shown text. A tapped row is only remembered; Done applies it, setting the shown
     * value and submitting the key, while Cancel and Done both reset the index to -1.
     */
    private void showSingleSelectDialog(final int position, final SelectItemViewNew selectView) {
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(mContext).create();
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> keyValueBeans = fields.get(position).getOptions();
        if (keyValueBeans.size() > 0) {
            for (KeyValueBean item : keyValueBeans) {
                if (item.getValue().equals(selectView.getSelectedText())) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, keyValueBeans);
        Window window = optionDialog.getWindow();
        optionDialog.setContentView(R.layout.list_view_dialog_layout_new);
        ListView listView = (ListView) optionDialog.getWindow().findViewById(R.id.listView);
        TextView titleView = (TextView) optionDialog.getWindow().findViewById(R.id.title);
        TextView viewDone = (TextView) optionDialog.getWindow().findViewById(R.id.txt_done);
        titleView.setText(fields.get(position).getName());
        //用来设置Adapter
        listView.setAdapter(keyValueAdapter);
        window.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                    if (optionDialog != null && optionDialog.isShowing()) {
                        optionDialog.dismiss();
                        selectedOptionIndex = -1;
                    }
                }
        );
        viewDone.setOnClickListener(v -> {
                    if (optionDialog != null && optionDialog.isShowing()) {
                        optionDialog.dismiss();
                    }
                    if (selectedOptionIndex != -1) {
                        String selectedText = fields.get(position).getOptions().get(selectedOptionIndex).getValue();
                        String selectedKey = fields.get(position).getOptions().get(selectedOptionIndex).getKey();
                        selectView.setSelectedText(selectedText);
                        selectView.setSubmitText(selectedKey);
                        selectedOptionIndex = -1;
                    }
                }
        );
        listView.setOnItemClickListener((parent, v, itemPosition, id) -> {
            keyValueAdapter.initViewMap(fields.get(position).getOptions());
            fields.get(position).getOptions().get(itemPosition).setChecked(true);
            keyValueAdapter.getSelectedMap().put(itemPosition, true);
            keyValueAdapter.notifyDataSetChanged();
            selectedOptionIndex = itemPosition;
        });
    }

    /**
     * Creates the photo directory when needed and asks a camera app to write to a fresh file whose
     * name includes the current time in milliseconds. The "output" extra carries the target URI,
     * and the write-grant flag lets the camera app write through it. When external storage is not
     * mounted, nothing happens.
     */
    private void openCamera() {
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists())
                    Constants.picturesDirectory.mkdirs();
                Uri photoUri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName));
                Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
                camera.putExtra("output", photoUri);
                camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(camera, 8192);
                uploading = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void requestCameraPermission() {
        // Camera, audio and storage are requested together. A denial of any one of them shows the
        // camera-permission toast, once for each denied permission.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // requestEach emits once per permission, so the camera is opened from
                            // the CAMERA grant alone. This starts it once rather than once
                            // per grant.
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                openCamera();
                            }
                        } else {
                            Toast.makeText(ProjectWorkCompleteActivity.this, getString(R.string.camera_permission), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Opens a date dialog seeded from the shown text in yyyy-MM-dd form. Text that does not parse,
     * such as an empty value, is logged and the dialog keeps its own starting date. A pick writes
     * the same formatted text to both the shown and submitted values.
     */
    private void showDatePicker(final SelectItemViewNew selectView) {

        DatePickerDialog datePicker = new DatePickerDialog(mContext);
        datePicker.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                selectView.setSelectedText(dateFormat.format(date));
                selectView.setSubmitText(dateFormat.format(date));
            }
        });
        datePicker.setDisplayText(true, getString(R.string.string_default_date));
        try {
            datePicker.setDate(dateFormat.parse(selectView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePicker.show();
    }


    /**
     * Joins keys with "、" and drops the trailing separator, so keys "1" and "2" give "1、2". Null
     * or empty input returns null.
     */
    private String joinLabelKeys(List<KeyValueBean> labels) {
        StringBuilder labelBuilder = new StringBuilder();
        if (labels != null && labels.size() != 0) {
            for (KeyValueBean label : labels) {
                labelBuilder.append(label.getKey());
                labelBuilder.append("、");
            }
            return labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return null;
    }

    /**
     * Same joining as joinLabelKeys but over the values, with each step logged.
     */
    private String joinLabelValues(List<KeyValueBean> labels) {
        StringBuilder labelBuilder = new StringBuilder();
        if (labels != null && labels.size() != 0) {
            for (KeyValueBean label : labels) {
                labelBuilder.append(label.getValue());
                LogUtils.log("gton", "labelBuilder:" + label.getValue());
                labelBuilder.append("、");
            }
            LogUtils.log("gton", "labelBuilder-:" + labelBuilder.toString());
            return labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return null;
    }

    /**
     * An empty list clears the shown and submitted text. customerMessage keeps the joined keys, so the next
     * label pick is sent them.
     */
    private void updateCustomerLabels(List<KeyValueBean> labels) {
        if (labels == null || labels.size() == 0) {
            labelView.setSelectedText("");
            labelView.setSubmitText("");
        } else {
            labelView.setSelectedText(joinLabelValues(labels));
            labelView.setSubmitText(joinLabelKeys(labels));
        }
        // A missing customerMessage is created here so the next label picker launch has IDs to
        // pass.
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinLabelKeys(labels));
        } else {
            customerMessage.setLabelIDs(joinLabelKeys(labels));
        }
    }

    /**
     * Uploads a type 51 pick with account and network parameters. correlationId is the project ID
     * only in edit mode. On ResultCode 0 the per-file results are read in order and stop at the
     * first failed entry, so only paths before it are kept. Each kept path is paired by index with
     * the chosen file's name and appended to the current field's list.
     */
    private void uploadDocumentFiles(ArrayList<String> files) {
        showLoadingDialog();
        Toast.makeText(this, R.string.string_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadfiles = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", projectId);//项目完工
        } else
            params.put("correlationId", "");//项目完工
        params.put("fileType", 0);
        params.put("type", 180);
        fileUploadfiles.upload(files, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null)
                    showToast(getString(R.string.string_upload_failed));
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
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = (new Gson()).fromJson(result, BaseUploadFilesBean.class);
                            List<String> urlImages = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    urlImages.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int j = 0; j < urlImages.size(); j++) {
                                CeShiBean info = new CeShiBean();
                                info.setName(FileUtils.getFileName(selectedFilePaths.get(j)));
                                info.setUrl(urlImages.get(j));
                                fileBeanMap.get(currentFieldId).add(info);
                            }
                            // Only the type 51 view whose submit ID matches currentFieldId is
                            // redrawn and re-serialized.
                            for (int j = 0; j < allViews.size(); j++) {
                                if (currentFieldId.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 51) {
                                    SelectFileView view = (SelectFileView) allViews.get(j);
                                    if (view != null) {
                                        if (view.getSubmitID().equals(currentFieldId)) {
                                            view.updateImages((List) fileBeanMap.get(currentFieldId));
                                            view.setSubmitText((new Gson()).toJson(fileBeanMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.string_upload_failed));
                    }
                    selectedFilePaths.clear();
                }
            }
        });
    }

    /**
     * Same flow as uploadDocumentFiles for type 67, but each kept result becomes the string
     * name|path. For example, a chosen file named a.pdf and a returned path p give "a.pdf|p".
     */
    private void uploadStringFiles(ArrayList<String> files) {
        showLoadingDialog();
        Toast.makeText(this, R.string.string_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadfiles = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", projectId);
        } else
            params.put("correlationId", "");//项目完工唯一标识，在编辑时传id、创建时传空字符串
        params.put("fileType", 0);
        params.put("type", 180);
        fileUploadfiles.upload(files, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null)
                    showToast(getString(R.string.string_upload_failed));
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
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = (new Gson()).fromJson(result, BaseUploadFilesBean.class);
                            List<String> urlImages = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    urlImages.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int j = 0; j < urlImages.size(); j++) {
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(FileUtils.getFileName(selectedFilePaths.get(j))).append("|").append(urlImages.get(j));
                                stringFileMap.get(currentFieldId).add(stringBuffer.toString());

                            }
                            for (int j = 0; j < allViews.size(); j++) {
                                if (currentFieldId.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 67) {
                                    SelectFileViewNewStr view = (SelectFileViewNewStr) allViews.get(j);
                                    if (view != null) {
                                        if (view.getSubmitID().equals(currentFieldId)) {
                                            view.updateImages((List) stringFileMap.get(currentFieldId));
                                            view.setSubmitText((new Gson()).toJson(stringFileMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.string_upload_failed));
                    }
                    selectedFilePaths.clear();
                }
            }
        });
    }

    /**
     * Rotates the image file in place when needed; an IOException is only logged.
     */
    private void fixImageOrientation(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Free image slots, from the snapshot taken at the last icon tap: 3 images leave 8 - 3 = 5.
     */
    private int remainingImageSlots() {
        int total = maxImageCount;
        int full = selectedImagePaths.size();
        int remainded = total - full;
        return remainded;
    }

    /**
     * Uploads the pending images with fileType 1, where the file uploads send 0. onFinished always
     * empties the pending list and clears the uploading flag, so the next pick starts fresh even
     * after an error.
     */
    private void uploadImages(ArrayList<String> files) {
        Toast.makeText(this, R.string.string_uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadImages = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", projectId);//项目完工
        } else
            params.put("correlationId", "");//项目完工
        params.put("fileType", 1);
        params.put("type", 180);
        fileUploadImages.upload(files, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null)
                    Toast.makeText(mContext, R.string.string_upload_failed, Toast.LENGTH_SHORT).show();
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
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = (new Gson()).fromJson(result, BaseUploadFilesBean.class);
                            for (int i = 0; i < allViews.size(); i++) {
                                // The image view is matched by its view ID, which is its field
                                // position.
                                if (allViews.get(i) instanceof SelectImageView && allViews.get(i).getFiledType() == 12) {
                                    SelectImageView imageView = (SelectImageView) allViews.get(i);
                                    if (imageView != null) {
                                        if (imageView.getViewID() == selectedImageIndex) {
                                            applyUploadedImages(baseUploadFilesBean, imageView);
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            pendingImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.string_upload_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Reads per-file results in order, stopping at the first failure. The new paths are appended
     * after the view's existing images, so 2 existing images and 3 uploads give 5. The view's
     * value and submit text both become the JSON array of the combined list.
     */
    private void applyUploadedImages(BaseUploadFilesBean baseUploadFilesBean, SelectImageView imageView) {
        List<String> urlImages = new ArrayList<>();
        for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
            if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                showToast((baseUploadFilesBean.getResultValue().get(i).getMessage()));
                break;
            } else {
                urlImages.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                }
            }
        }
        List<String> currentImages = imageView.getSelectImageList();
        List<String> selectImages = new ArrayList<>();
        selectImages.addAll(currentImages);
        selectImages.addAll(urlImages);
        imageView.updateImages(selectImages);
        imageView.setValue((new Gson()).toJson(selectImages));
        imageView.setSubmitText((new Gson()).toJson(selectImages));
    }

    /**
     * Compresses the camera photo with Luban before upload. The compressed file is rotated
     * upright, added to the pending list, and uploaded. If compression fails, only the uploading
     * flag is cleared.
     */
    private void compressAndUpload(File takePhotoFile) {
        Luban.get(this)
                .load(takePhotoFile)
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
                    public void onError(Throwable e) {
                        uploading = false;
                    }
                }).launch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_work_complete;
    }

}
