/*
 * Builds a customer create or edit form at runtime from a field list fetched from the server, then
 * validates it and posts it. When the field request succeeds, createAllFields walks customFields
 * and builds an input, select, file or scanner view for each known type code. Visible views go
 * into llCustomerForm, and every built view goes into allViews. Pickers launched with
 * startActivityForResult come back through onActivityResult, which writes display and submit text
 * into the stored views and into shared state such as dialCode, geoResult and fileValues. On
 * submit, buildCustomerInfo validates allViews in order and stops at the first failure; otherwise
 * it posts one key/value pair per view.
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.ChooseCustomerFlagActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.CustomerLabel;
import com.elneto.esh.domain.ImageUploadResult;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.hd.SelectValue;
import com.elneto.esh.domain.workorder.CustomerField;
import com.elneto.esh.domain.workorder.CustomerFieldInfo;
import com.elneto.esh.domain.workorder.CustomerResult;
import com.elneto.esh.domain.workorder.MaintainEmployee;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.NationInfo;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.elneto.esh.view.workorderview.BaseView;
import com.elneto.esh.view.workorderview.ItemInputView;
import com.elneto.esh.view.workorderview.SelectFileView;
import com.elneto.esh.view.workorderview.SelectItemView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import droidninja.filepicker.FilePickerBuilder;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建或编辑客户界面
 */
public class CreateDynamicCustomerActivity extends BaseAnnotationActivity {

    private final String defaultDialCode = "+86";
    /**
     * Read in initView from the editCustomerFLAG extra. It selects the field-list URL and the
     * submit URL, decides whether stored JSON values prefill the views, and picks which success
     * toast is shown.
     */
    private boolean isEditMode;  //是否处于编辑模式
    /**
     * Starts null. It is set from the phone-code field's stored value, or to "+" plus the dial
     * digits of a nation pick. Empty or "+86" allows district picking and applies the stricter
     * fixed-phone and mobile checks; any other value turns the area picker into a "not needed"
     * hint.
     */
    private String dialCode;//国家地区电话代码
    private RxPermissions rxPermissions;
    /**
     * Used by showTimerPicker both to format the picked date and to parse the current display text
     * back, so the date field's display and submit text share the yyyy-MM-dd form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    //已选择待上传的文件路径
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Field definitions from the server. The index i given to every create, bind and dialog
     * method, and captured in their listeners, points into this list. It is cleared and refilled
     * in loadFields just before createAllFields builds the views.
     */
    private List<CustomerField> customFields = new ArrayList<>();
    /**
     * Every ItemInputView built, including scanner and toggle inputs. The Address, Telephone and
     * FixedPhone lookups search only this list, so they reach only views that already exist when
     * the lookup runs.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    /**
     * Every SelectItemView built. updateAreaHints finds the Area view by its submit ID here.
     */
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * Every built field view, in creation order. Validation, submission, scan fill-back and upload
     * fill-back all walk this list, so submitted pairs follow the server's field order, and hidden
     * fields are included as well.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();

    private DialogKeyValueSelectAdapter singleSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Row tapped in the open single-select dialog, or -1 for none. It is reset when the dialog
     * opens, when it is cancelled and after a confirmed choice, so a confirm with no tap changes
     * nothing.
     */
    private int selectedOptionIndex = -1;

    //选择器
    private AlertDialog dialog;

    /**
     * Assigned by CreateDynamicCustomerActivity$$ViewBinder. Each visible field view is appended
     * to it in field order.
     */
    LinearLayout llCustomerForm;
    Button btnCreateCustomerSubmit;
    /**
     * These request codes are matched in onActivityResult to tell picker results apart, together
     * with the literal codes used for the scanner and the document picker.
     */
    private final int labelRequestCode = 1001;
    //选择城市地区选择器
    private CityPickerPopWindow cityPickerPopWindow;
    //选择的区地区
    private DistrictInfo districtInfo;
    /**
     * Customer passed in for editing, or created by updateLabels when absent. Here only its ID and
     * its label IDs are used; the label IDs are handed back to the label picker as the current
     * selection.
     */
    private CustomerInfo.CustomerMessage customerMessage;
    private String customerId;
    //记录扫描的值
    private Map<String, String> scannedValues = new HashMap<>();
    //记录当前操作的字段ID
    private String currentFieldId;
    /**
     * Files per file-field ID. The list for a field is displayed by its SelectFileView and
     * serialized to JSON as that view's submit text; an empty list serializes to "[]".
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();
    private SelectItemView nationSelectView;
    private final int nationRequestCode = 1002;
    private final int employeeRequestCode = 1003;
    private final int serviceNetRequestCode = 1004;
    /**
     * Caps the files per field. The picker is limited to this value minus the files already held
     * for that field, so with 3 held the picker allows 5 more.
     */
    private int maxFileCount = 8;
    /**
     * Chosen service net. It is sent to the picker as the current choice and is set either from
     * the picker result or, in edit mode, from the field's stored key and value.
     */
    private ServiceNetInfo serviceNetInfo;
    private SelectItemView areaSelectView;
    private final int addressRequestCode = 1006;
    private final int districtRequestCode = 1007;
    private SelectItemView latitudeView;
    private SelectItemView longitudeView;
    private Preferences preferences;
    private SelectItemView maintainEmployeeView;
    private MaintainEmployee maintainEmployee;
    private SelectItemView labelSelectView;
    /**
     * Last map result. An address pick replaces it, typed Address edits clear its location and
     * store their text as its description, and district picks clear its location. Edit mode may
     * create it from stored area and address values. It feeds districtInfo but is never submitted
     * itself.
     */
    private MapGeoResultInfo geoResult;
    private SelectItemView serviceNetView;
    private ItemInputView toggleInputView;
    private SelectItemView phoneCodeView;
    /**
     * Flipped on each tap of the toggle field's right icon. It is true exactly while manual entry
     * is switched on, because the first tap both flips it and enables the input. In edit mode it
     * is flipped once at creation instead. validateView requires the type 26 field to be non-empty
     * only while this is true.
     */
    private boolean requiredEnabled;
    // 为false时跳过地址输入框的下一次文本变化，不清空经纬度
    private boolean suppressAddressReset = true;

    @Override
    public void initData() {
        // Created here so that the scanner and file icons can request permissions later from their
        // listeners.
        rxPermissions = new RxPermissions(this);
        // The customerItemFalg extra is null when creating a customer. When editing, its ID is put
        // into the edit field-list URL and into the submitted record.
        customerMessage = getIntent().getParcelableExtra("customerItemFalg");
        if (customerMessage != null) {
            customerId = customerMessage.getID();
        }
        preferences = new Preferences(this);
        // The form stays empty until the response arrives, since views are built only from the
        // returned field list.
        loadFields();
    }

    @Override
    public void initView() {
        //是否是编辑修改
        isEditMode = getIntent().getBooleanExtra("editCustomerFLAG", false);
        String title = isEditMode ? getString(R.string.edit_customer) : getString(R.string.create_customer);

        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        builder.setTitleColor(Color.WHITE);
        builder.setTitle(title);
        builder.create();
    }

    @Override
    public void addListneer() {
    }

    /**
     * Dispatches on request code, and every branch acts only on RESULT_OK, so a cancelled picker
     * leaves the form unchanged. Each branch writes both the visible text and the submit text of
     * the views it touches, because submission reads only the submit text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == labelRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // The label picker returns the full current selection, not a delta. Each label
                // becomes a key/value pair of ID and name so that updateLabels can set display
                // names and submitted IDs together.
                List<CustomerLabel> labels = data.getParcelableArrayListExtra("Data");
                labelSelectView.setSubmitID("LabelIDs");
                List<KeyValueBean> keyValueBeens = new ArrayList<>();
                for (CustomerLabel label : labels) {
                    KeyValueBean bean = new KeyValueBean();
                    bean.setKey(label.getID());
                    bean.setValue(label.getName());
                    keyValueBeens.add(bean);
                }
                updateLabels(keyValueBeens);
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // The picked net is also kept in serviceNetInfo so the next picker launch can mark it;
            // the display shows the name and the submit text holds the ID.
            serviceNetInfo = data.getParcelableExtra("Data");
            if (serviceNetInfo != null && serviceNetView != null) {
                serviceNetView.setSelectedText(serviceNetInfo.getName());
                serviceNetView.setSubmitText(serviceNetInfo.getID());
            }
        } else if (requestCode == employeeRequestCode && resultCode == RESULT_OK) {
            maintainEmployee = data.getParcelableExtra("Data");
            if (maintainEmployee != null && maintainEmployeeView != null) {
                maintainEmployeeView.setSubmitText(maintainEmployee.getID());
                maintainEmployeeView.setSelectedText(maintainEmployee.getName());
            }
        } else if (requestCode == nationRequestCode && resultCode == RESULT_OK) {
            //获取国家名称属性
            NationInfo.NationNameInfo nationNameInfo = data.getParcelableExtra("Data");
            if (nationNameInfo != null) {
                // The new dial code is "+" plus the returned digits, so digits 44 give "+44". The
                // Address inputs are then cleared, the area hints refreshed and the phone prefixes
                // redrawn, so that every field tied to the country follows the new code.
                dialCode = "+" + nationNameInfo.getDial();
                clearAddressInputs();
                updateAreaHints();
                if (nationSelectView != null) {
                    // The display joins getCn and getName as "cn(name)", while only getCn is
                    // submitted.
                    nationSelectView.setSelectedText(nationNameInfo.getCn()+"("+nationNameInfo.getName()+")");
                    nationSelectView.setSubmitText(nationNameInfo.getCn());
                }
                //更新区号
                if (phoneCodeView != null) {
                    // The phone-code field submits the bare digits and displays them with a
                    // leading "+".
                    phoneCodeView.setSubmitText(nationNameInfo.getDial());
                    phoneCodeView.setSelectedText("+" + nationNameInfo.getDial());
                }
                updatePhoneInputs();
            }
        } else if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            //获取地址选择结果
            MapGeoResultInfo items = data.getParcelableExtra("Data");
            // The picked result replaces geoResult, and updateDistrict copies its province, city,
            // district and description into districtInfo, so the district picker opens at the
            // place just picked.
            geoResult = items;
            updateDistrict(geoResult);
            if (items != null) {
                // This must be set before the Address inputs are written below, so that their text
                // listener keeps the coordinates being set here.
                suppressAddressReset = false;
                if (items.getLocation() != null) {
                    //更新经纬度
                    if (latitudeView != null) {
                        // Coordinates are submitted as the decimal strings produced by
                        // concatenating them with an empty string.
                        latitudeView.setSubmitText(items.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(items.getLocation().longitude + "");
                    }
                }
                //更新地址
                if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent address = items.getAddressDetail();
                    if (address != null && address.countryCode == 0) {
                        String removeAddressPrefix = address.province + "-" + address.city + "-" + address.district;
                        //更新地址所在区域
                        if (areaSelectView != null) {
                            areaSelectView.setSelectedText(removeAddressPrefix);
                            areaSelectView.setSubmitText(removeAddressPrefix);
                        }
                    } else {
                        //还原
                        if (areaSelectView != null) {
                            areaSelectView.setSelectedText("");
                            areaSelectView.setSubmitText("");
                        }
                    }
                }

                //更新所有地址
                if (inputViews.size() > 0) {
                    // Each Address input gets the description alone when countryCode is 0.
                    // Otherwise it gets province, city and district joined with spaces in front of
                    // the description, and the description alone when there is no address
                    // component.
                    for (ItemInputView temp : inputViews) {
                        if ("Address".equals(temp.getSubmitID())) {
                            MapGeoResultInfo.AddressComponent addressComponent = items.getAddressDetail();
                            if (addressComponent != null && addressComponent.countryCode == 0) {
                                temp.setInputText(items.getSematicDescription());
                            } else {
                                if (addressComponent != null) {
                                    temp.setInputText(addressComponent.province + " " +
                                            addressComponent.city + " " + addressComponent.district
                                            + " " + items.getSematicDescription());
                                } else {
                                    temp.setInputText(items.getSematicDescription());
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // The picked area string is both display and submit text. Latitude, longitude and
            // geoResult's location are cleared, so submitted coordinates never stay from an
            // earlier address pick after the district changes.
            String result = data.getStringExtra("Data");
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            if (areaSelectView != null) {
                areaSelectView.setSubmitText(result);
                areaSelectView.setSelectedText(result);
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
            // 61682 is the code the scanner icon uses to start QrActivity. currentFieldId was set
            // at that tap and names the field to fill. Only type 52 views with that submit ID are
            // updated, and the cursor is placed after the scanned text.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                scannedValues.remove(currentFieldId);
                scannedValues.put(currentFieldId, result);
                for (int j = 0; j < allViews.size(); j++) {
                    if (currentFieldId.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 52) {
                        ItemInputView inputView = (ItemInputView) allViews.get(j);
                        if (inputView != null) {
                            if (inputView.getSubmitID().equals(currentFieldId)) {
                                inputView.setInputText(scannedValues.get(currentFieldId));
                                inputView.setSubmitText(scannedValues.get(currentFieldId));
                                inputView.setSelection(scannedValues.get(currentFieldId).length());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 234 && resultCode == RESULT_OK) {
            // A non-empty list of picked documents replaces selectedDocPaths and is uploaded at
            // once. The upload response adds the files to the field named by currentFieldId, which
            // the file icon set before opening the picker.
            if (data != null) {
                ArrayList<String> temp = data.getStringArrayListExtra("SELECTED_DOCS");
                if (temp != null) {
                    selectedDocPaths = new ArrayList<>();
                    selectedDocPaths.addAll(temp);
                    if (selectedDocPaths != null && selectedDocPaths.size() != 0) {
                        String url = "http://backend.example/api/WorkOrder//UploadReportFiles";
                        uploadDocFile(selectedDocPaths, url);
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open select dialog and the city popup so that neither is left showing after
        // the activity is destroyed.
        dismissDialog();
        dismissPopup();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_dynamic_customer_2;
    }

    /**
     * For a submit click, buildCustomerInfo returns null after showing a toast for the first
     * invalid field, and then nothing is sent. Otherwise the loading dialog stays up until the
     * request's onFinished hides it.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_create_customer_submit) {
            CustomerFieldInfo customerInfo = buildCustomerInfo();
            if (customerInfo == null) {
                return;
            }
            showLoadingDialog();
            LogUtils.log("CreateDynamicCustomerAc", "createcustomerInfo-json:" + new Gson().toJson(customerInfo));
            submitCustomer(customerInfo);
        }
    }



    private void loadFields() {
        // Fetches the edit or create field list depending on isEditMode. On success it replaces
        // customFields and builds the form; a failed response shows its error message; a null
        // parse does nothing. onFinished hides the loading dialog in every case.
        HttpRequestUtils.httpGet(isEditMode ? buildEditFieldsUrl() : buildFieldsUrl(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CreateDynamicCustomerAc", "CustomerFields-result：" + result);
                BaseResponse<CustomerResult> response = new Gson().fromJson(result, new TypeToken<BaseResponse<CustomerResult>>() {
                }.getType());
                if (response != null) {
                    if (response.isSuccess()) {
                        List<CustomerField> items = response.getResultValue().getFields();
                        // A null field list leaves customFields and the form as they were.
                        if (items != null) {
                            customFields.clear();
                            customFields.addAll(items);
                            createAllFields();
                        }
                    } else {
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builds one view per field, in list order. Codes 1 and 34 make single-line text, 2 and 35
     * multi-line text, 3 integer, 8 decimal and 4 email inputs. Codes 5, 6, 7, 9 and 10 make
     * generic select views, and the remaining listed codes have their own builders. Any other code
     * builds no view, so nothing is submitted for it.
     */
    private void createAllFields() {
        for (int i = 0; i < customFields.size(); i++) {
            switch (customFields.get(i).getFiledType()) {
                case 1:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3:
                    createInputVeiw(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 4:
                    // The email variation is passed without a class flag, and validateView
                    // compares getInputType against this exact value to decide when to run the
                    // email check.
                    createInputVeiw(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5:
                    createSelectView(i);
                    break;
                case 6:
                    createSelectView(i);
                    break;
                case 7:
                    createSelectView(i);
                    break;
                case 8:
                    createInputVeiw(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9:
                    createSelectView(i);
                    break;
                case 10:
                    createSelectView(i);
                    break;
                case 16:  //所在地区城市
                    //创建城市选择
                    createChooseCityAreaView(i);
                    break;
                case 25:  //国家地区
                    createNationView(i);
                    break;
                case 26: //切换输入
                    createToggleInputView(i);
                    break;
                case 29:  //服务网点
                    createServiceNetView(i);
                    break;
                case 30:
                    createMaintainEmployeeView(i); //维修人员属性
                    break;
                case 31: //客户标识
                    createLabelView(i);
                    break;
                case 32: //电话区号
                    createPhoneCodeView(i);
                    break;
                case 34:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 36: //经度
                    createLongitudeView(i);
                    break;
                case 37: //纬度
                    createLatitudeView(i);
                    break;
                case 51:
                    createSelectFileView(i); //选择文件
                    break;
                case 52:  //扫码类型
                    createScannerVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                default:
                    break;
            }
        }
    }

    private void createToggleInputView(int i) {
        toggleInputView=new ItemInputView(mContext);
        bindInputField(i, toggleInputView);
        if(!isEditMode) {
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            toggleInputView.setInputHintText(getString(R.string.code_auto_generate));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(() -> {
                requiredEnabled = !requiredEnabled;
                // isEnable gives the state before this tap, so an enabled input means manual entry
                // is being switched off.
                if (toggleInputView.isEnable()) {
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
        }else{
            requiredEnabled = !requiredEnabled;
        }
        // A hidden field is still registered in inputViews and allViews, so it is validated and
        // submitted with its prefilled or empty value. The other builders follow the same pattern.
        if(customFields.get(i).isIsShow()){
            llCustomerForm.addView(toggleInputView);
        }
        inputViews.add(toggleInputView);
        allViews.add(toggleInputView);

    }

    /**
     * Stamps the space, network and user IDs from Preferences, and adds the customer ID only in
     * edit mode. Each view in allViews is then validated in order; the first failure returns null,
     * so later fields go unchecked and only one toast appears.
     */
    private CustomerFieldInfo buildCustomerInfo() {

        CustomerFieldInfo customerFieldInfo = new CustomerFieldInfo();
        //填充客户空间ID和网络ID和网络类型
        customerFieldInfo.setServiceSpaceID(preferences.getServiceSpaceId());
        customerFieldInfo.setServiceNetworkType(preferences.getServiceNetworkType());
        customerFieldInfo.setServiceNetworkID(preferences.getServiceNetworkId());
        customerFieldInfo.setUserID(preferences.getUserId());
        if(isEditMode) {
            customerFieldInfo.setID(customerId);
        }
        // 组装客户表单信息
        List<CustomerFieldInfo.FieldInfo> fieldInfos = new ArrayList<>();
        for (int j = 0; j < allViews.size(); j++) {
            BaseView currentView = allViews.get(j);
            if (validateView(currentView)) {
                return null;
            }
            fieldInfos.add(buildFieldInfo(currentView));
        }
        customerFieldInfo.setCustomFields(fieldInfos);
        return customerFieldInfo;
    }

    private String buildFieldsUrl() {
        return "http://backend.example/newapi/Customer/GetCustomerFildes?" +
                "serviceSpaceId=" + preferences.getServiceSpaceId() +
                "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                "&serviceNetworkType=" + preferences.getServiceNetworkType() +
                "&userId=" + preferences.getUserId();
    }

    private String buildEditFieldsUrl() {
        // Same query as buildFieldsUrl with customerId added; customerId comes from the customer
        // passed in initData.
        return "http://backend.example/newapi/Customer/GetEditCustomerFildes?" +
                "serviceSpaceId=" + preferences.getServiceSpaceId() +
                "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                "&serviceNetworkType=" + preferences.getServiceNetworkType() +
                "&customerId=" + customerId +
                "&userId=" + preferences.getUserId();
    }

    private String buildSubmitUrl() {
        return isEditMode ?
                "http://backend.example/newapi/Customer/DynamicEditCustomer" :
                "http://backend.example/newapi/Customer/DynamicCreateCustomer";
    }

    /**
     * Empties every input whose submit ID is Address; it runs when the nation changes.
     */
    private void clearAddressInputs() {
        for (ItemInputView temp : inputViews) {
            if ("Address".equals(temp.getSubmitID())) {
                temp.setInputText("");
            }
        }
    }

    /**
     * Redraws the dial-code prefix on the Telephone and FixedPhone inputs from the current
     * dialCode; only inputs already built are reached.
     */
    private void updatePhoneInputs() {
        for (ItemInputView temp : inputViews) {
            if ("Telephone".equals(temp.getSubmitID())) {
                applyDialCode(temp);
            } else if ("FixedPhone".equals(temp.getSubmitID())) {
                applyDialCode(temp);
            }
        }
    }

    /**
     * For each Area select view, a non-empty dial code other than "+86" sets the "not needed" hint
     * and clears both texts. Any other dial code restores the unchosen hint without touching a
     * chosen value.
     */
    private void updateAreaHints() {
        for (SelectItemView temp : selectViews) {
            if ("Area".equals(temp.getSubmitID())) {
                if (!TextUtils.isEmpty(dialCode) && !dialCode.equals("+86")) {
                    temp.setSelectedHintText(getString(R.string.area_not_needed_hint));
                    temp.setSelectedText("");
                    temp.setSubmitText("");
                } else {
                    temp.setSelectedHintText(getString(R.string.unchoiced));
                }
            }
        }
    }

    private void submitCustomer(CustomerFieldInfo customerInfo) {
        // Posts the whole CustomerFieldInfo as JSON to the create or edit URL. On success it sets
        // the CustomerChanged preference to true and finishes; a failed response shows its message
        // and keeps the form. Transport errors are only logged, and onFinished hides the loading
        // dialog in all cases.
        HttpRequestUtils.httpPostJson(buildSubmitUrl(), new Gson().toJson(customerInfo), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                LogUtils.log("CreateDynamicCustomerAc", "onError:" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CreateDynamicCustomerAc", "createCustomer-result:" + result);
                BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
                if (response.isSuccess()) {
                    if(isEditMode){
                        Toast.makeText(mContext,getString(R.string.edit_success),Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(mContext,getString(R.string.create_success),Toast.LENGTH_SHORT).show();
                    }
                    preferences.setBoolean("CustomerChanged", true);
                    finish();
                } else {
                    Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 组装客户表单项信息
     */
    private CustomerFieldInfo.FieldInfo buildFieldInfo(BaseView baseView) {
        // Each view becomes one pair of its submit ID and submit text, whatever its type or
        // visibility.
        CustomerFieldInfo.FieldInfo fieldInfo = new CustomerFieldInfo.FieldInfo();

        fieldInfo.setKey(baseView.getSubmitID());
        fieldInfo.setValue(baseView.getSubmitText());

        return fieldInfo;
    }

    //校验自定义字段项目
    private boolean validateView(BaseView baseView) {
        // Returns true when the view fails, after a toast has been shown. Only the first matching
        // branch applies, in this order: type 26, submit ID USCI, required type 51, FixedPhone,
        // then all other views. A required file field holding "[]" therefore fails in its own
        // branch, while the generic check would have passed it as non-empty.
        if (baseView != null) {
            // While manual entry is off, the code field passes even when empty.
            if(baseView.getFiledType()==26){ //切换输入，未启用时，直接提交
                if(requiredEnabled&&TextUtils.isEmpty(baseView.getSubmitText())){
                    Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }else if(baseView.getSubmitID().equals("USCI")){
                // An empty USCI passes unless the field is required; a non-empty value must
                // satisfy CommonUtil.isIdCard.
                if (TextUtils.isEmpty(baseView.getSubmitText())) {
                    if (baseView.isRequired()) {
                        Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else if(!TextUtils.isEmpty(baseView.getSubmitText())&&!CommonUtil.isIdCard(baseView.getSubmitText())){
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 51) {
                Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (baseView.getSubmitID().equals("FixedPhone")) {  //固定电话
                //判断是否必填字段
                //必填非空
                if (TextUtils.isEmpty(baseView.getSubmitText())) {
                    if (baseView.isRequired()) {
                        Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    if (!TextUtils.isEmpty(baseView.getSubmitText()) && "+86".equals(dialCode) && !CommonUtil.isFixedPhone(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (!TextUtils.isEmpty(baseView.getSubmitText()) && !"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            } else {
                // A required input must be non-empty, an email-typed input must pass isEmail, and
                // a type 34 input must pass isMobile under "+86" or isNumericWithDash otherwise. A
                // required select view only needs non-empty submit text. An optional field is
                // checked only when it is email-typed and non-empty.
                if (baseView.isRequired()) {
                    if (baseView.isInput()) {
                        if (TextUtils.isEmpty(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !CommonUtil.isEmail(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (baseView.getFiledType() == 34 && !TextUtils.isEmpty(baseView.getSubmitText())  //判断手机字段
                                && "+86".equals(dialCode) && !CommonUtil.isMobile(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (baseView.getFiledType() == 34 && !TextUtils.isEmpty(baseView.getSubmitText())  //判断手机字段
                                && !"+86".equals(dialCode) && !CommonUtil.isNumericWithDash(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        if (TextUtils.isEmpty(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }
                } else {
                    //开始非必填识别
                    if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && baseView.isRequired()
                            && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    //如果确实不为必填，但是形式不对，依旧不能提交
                    if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && !baseView.isRequired() &&
                            !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {

                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void createMaintainEmployeeView(int i) {
        // The picker receives the current employee. In edit mode that employee is first rebuilt
        // from the field's stored key and value, so the picker can mark it while
        // bindSelectItemWithHint shows the same value.
        maintainEmployeeView = new SelectItemView(this);
        maintainEmployeeView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CreateDynamicCustomerActivity.this, ChooseMaintainStaffActivity.class);
            intent.putExtra(ChooseMaintainStaffActivity.EXTRA_CHOOSED_EMPLOYEE_ID_FLAG, maintainEmployee);
            startActivityForResult(intent, employeeRequestCode);
        });
        //处于编辑态更新
        if (isEditMode) {
            String selectValue = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                maintainEmployee=new MaintainEmployee();
                maintainEmployee.setID(selectValueBean.getKey());
                maintainEmployee.setName(selectValueBean.getValue());
            }
        }
        bindSelectItemWithHint(i, false, maintainEmployeeView);
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(maintainEmployeeView);
        }
        selectViews.add(maintainEmployeeView);
        allViews.add(maintainEmployeeView);
    }

    /**
     * 区域选择项
     */
    private void createChooseCityAreaView(int i) {
        areaSelectView = new SelectItemView(this);
        // If no dial code is set yet, a tap asks for the nation first. Under "+86" it opens the
        // district picker with the current districtInfo; under any other code it only shows the
        // "not needed" message.
        areaSelectView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            } else if (dialCode.equals("+86")) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
            }
        });
        bindSelectItemWithHint(i, false, areaSelectView);
        //处于编辑态更新
        if (isEditMode) {
            String selectValue = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                // In edit mode the stored "province-city-district" value seeds districtInfo, and
                // also geoResult's address component when geoResult does not exist yet.
                setMapArea(selectValueBean.getValue());
            }
        }

        //是否切换显式内容
        //区域，国家代码切换
        if (!"+86".equals(dialCode)) {
            // Here a null dialCode also counts as non-default, unlike in updateAreaHints, so the
            // area starts with the "not needed" hint when no phone-code value has set dialCode
            // yet.
            areaSelectView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(areaSelectView);
        }
        selectViews.add(areaSelectView);
        allViews.add(areaSelectView);
    }

    /**
     * Copies the province, city, district and description from a map result into districtInfo,
     * creating districtInfo on first use. It expects a result whose address detail is present.
     */
    private void updateDistrict(MapGeoResultInfo geoResult) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
        districtInfo.setCity(geoResult.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResult.getSematicDescription());
    }

    /**
     * Splits on '-', so "A-B-C" gives province A, city B and district C, and fewer parts fill only
     * the leading ones. geoResult is built and filled only when absent, so an existing map result
     * keeps its own address.
     */
    private void setMapArea(String selectValueBean) {
        if (!TextUtils.isEmpty(selectValueBean)) {
            String[] areaDesc = selectValueBean.split("-");
            setDistrictInfo(areaDesc);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (areaDesc.length > 0) {
                    addressComponent.province = areaDesc[0];
                }
                if (areaDesc.length > 1) {
                    addressComponent.city = areaDesc[1];
                }
                if (areaDesc.length > 2) {
                    addressComponent.district = areaDesc[2];
                }
                geoResult.setAddressDetail(addressComponent);
            }
        }
    }

    private void setDistrictInfo(String[] areaDesc) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (areaDesc.length > 0) {
            districtInfo.setProvince(areaDesc[0]);

        }
        if (areaDesc.length > 1) {
            districtInfo.setCity(areaDesc[1]);

        }
        if (areaDesc.length > 2) {
            districtInfo.setDistrict(areaDesc[2]);
        }
    }


    private void showMultipleSelectDialog(int i, SelectItemView selectItemView) {
        // show() comes before setContentView because AlertDialog builds its own content when first
        // shown, which would replace a layout set earlier.
        dialog = (new AlertDialog.Builder(mContext)).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // The options are the KeyValueBean objects inside customFields, so their checked flags
        // persist between openings of the dialog, even after a cancel.
        List<KeyValueBean> selectOptions = customFields.get(i).getOptions();

        multipleSelectAdapter = new DialogMultipleSelectAdapter(selectOptions, mContext);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_select);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_select_title);
        TextView btnConfirm = (TextView) dialog.getWindow().findViewById(R.id.btn_select_confirm_sure);

        tvTitle.setText(customFields.get(i).getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.btn_select_confirm_cancel).setOnClickListener(v -> dismissDialog());
        // Confirm joins the checked options, in list order, with commas. keyStringBuilder collects
        // values for the display and valueStringBuilder collects keys for submission, so (k1,A)
        // and (k2,B) both checked show "A,B" and submit "k1,k2". No checked option gives two empty
        // strings.
        btnConfirm.setOnClickListener(v -> {
            StringBuilder keyStringBuilder = new StringBuilder();
            StringBuilder valueStringBuilder = new StringBuilder();
            List<KeyValueBean> selectedValueBeans = new ArrayList<>();
            for (int k = 0; k < selectOptions.size(); k++) {
                if (selectOptions.get(k).isChecked()) {
                    selectedValueBeans.add(selectOptions.get(k));
                }
            }
            for (int j = 0; j < selectedValueBeans.size(); j++) {
                keyStringBuilder.append(selectedValueBeans.get(j).getValue());
                valueStringBuilder.append(selectedValueBeans.get(j).getKey());
                if (j < selectedValueBeans.size() - 1) {
                    keyStringBuilder.append(",");
                    valueStringBuilder.append(",");
                }
            }
            selectItemView.setSelectedText(keyStringBuilder.toString());
            selectItemView.setSubmitText(valueStringBuilder.toString());
            dismissDialog();
        });
        // A tap toggles both the adapter's state map and the option's own flag, keeping the two in
        // step for the next redraw and for confirm.
        listView.setOnItemClickListener((adapterView, view1, pos, id) -> {
            boolean checked = (boolean) multipleSelectAdapter.getCheckedStates().get(pos);
            multipleSelectAdapter.getCheckedStates().put(pos, !checked);
            selectOptions.get(pos).setChecked(!checked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Before opening, only the option whose value equals the current display text is marked
     * checked, so the previous choice shows as selected. A tap records selectedOptionIndex, and
     * confirm writes that option's value as display text and its key as submit text.
     */
    private void showSingleSelectDialog(int i, SelectItemView selectItemView) {
        selectedOptionIndex = -1;
        dialog = (new AlertDialog.Builder(mContext)).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> selectOptions = customFields.get(i).getOptions();
        if (selectOptions.size() > 0) {
            for (KeyValueBean tempbean : selectOptions) {
                if (tempbean.getValue().equals(selectItemView.getSelectedText())) {
                    tempbean.setChecked(true);
                } else {
                    tempbean.setChecked(false);
                }
            }
        }
        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, selectOptions);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_select);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_select_title);
        TextView btnConfirm = (TextView) dialog.getWindow().findViewById(R.id.btn_select_confirm_sure);

        tvTitle.setText(customFields.get(i).getName());
        listView.setAdapter(singleSelectAdapter);
        dialog.getWindow().findViewById(R.id.btn_select_confirm_cancel).setOnClickListener(view -> {
            //取消dialog状态
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOptionIndex = -1;
            }
        });
        btnConfirm.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            //选择值刷新
            if (selectedOptionIndex != -1) {
                String selectedValue = customFields.get(i).getOptions().get(selectedOptionIndex).getValue();
                String selectedKey = customFields.get(i).getOptions().get(selectedOptionIndex).getKey();
                selectItemView.setSelectedText(selectedValue);
                selectItemView.setSubmitText(selectedKey);
                selectedOptionIndex = -1;
            }
        });
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            singleSelectAdapter.clearSelection(customFields.get(i).getOptions());
            // The tapped row is marked in the option list and in the adapter map, after
            // clearSelection, before notifyDataSetChanged redraws the list.
            customFields.get(i).getOptions().get(pos).setChecked(true);
            singleSelectAdapter.getCheckedStates().put(pos, true);
            singleSelectAdapter.notifyDataSetChanged();
            selectedOptionIndex = pos;
        });
    }

    /**
     * Builds a text-like input. The Address field also gets a location icon that opens the address
     * picker, plus a text listener for typed edits; in edit mode geoResult is seeded with the
     * stored address. Telephone and FixedPhone inputs get the dial-code prefix.
     */
    private ItemInputView createInputVeiw(int i, int type, boolean isMutiple) {
        ItemInputView itemInputView = new ItemInputView(mContext);
        bindInputFieldWithType(i, type, isMutiple, itemInputView);
        if("Address".equals(customFields.get(i).getID())){
            itemInputView.setRightImageSrc(R.mipmap.icon_address_location);
            itemInputView.setShowRightView(true);
            itemInputView.setOnRightViewClickListener(()->{
                Intent intent=new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent,addressRequestCode);
            });
            itemInputView.setOnTextChangeListener(text ->{
                // 手动修改地址时清空经纬度
                if (suppressAddressReset) {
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
                    // 地址选择返回后回填的文本不清空经纬度
                    suppressAddressReset = true;
                }
                // Created after a text change if still absent, so a later typed edit can record
                // its description.
                if(geoResult==null){
                    geoResult=new MapGeoResultInfo();
                }
            });
            if(isEditMode){
                if(geoResult==null){
                    geoResult=new MapGeoResultInfo();
                }
                String selectValue = customFields.get(i).getValue();
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectValue, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    geoResult.setSematicDescription(selectValueBean.getValue());
                }
            }
        }else if ("Telephone".equals(itemInputView.getSubmitID())) {
            applyDialCode(itemInputView);
        }else if ("FixedPhone".equals(itemInputView.getSubmitID())) {
            applyDialCode(itemInputView);
        }
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(itemInputView);
        }

        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        return itemInputView;
    }

    /**
     * Coordinate fields are select views with no click handler. Their submit text is set only by
     * the address-picker result and cleared by district picks and typed Address edits.
     */
    private void createLatitudeView(int i) {
        latitudeView = new SelectItemView(this);
        bindSelectItemWithHint(i, false, latitudeView);
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Same as createLatitudeView, for longitude.
     */
    private void createLongitudeView(int i) {
        longitudeView = new SelectItemView(this);
        bindSelectItemWithHint(i, false, longitudeView);
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    private void bindInputFieldWithType(int i, int type, boolean isMultiple, ItemInputView itemInputView) {
        itemInputView.setItemTitleText(customFields.get(i).getName());
        itemInputView.setInput(true);
        itemInputView.setFiledType(customFields.get(i).getFiledType());
        // In edit mode the field's JSON value prefills the text, and a type 34 field also gets the
        // dial prefix. When creating, a PrincipalMobile field shows a length warning whenever its
        // text length exceeds 20.
        if (isEditMode) {
            String inputValue = customFields.get(i).getValue();
            CustomerField.SelectValueBean inputValueBean = new Gson().fromJson(inputValue, CustomerField.SelectValueBean.class);
            if (inputValueBean != null) {
                if(itemInputView.getFiledType()==34) applyDialCode(itemInputView);
                itemInputView.setInputText(inputValueBean.getValue());
            }
        } else {
            itemInputView.setOnTextLengthChangeListener(numCount -> {
                if (!TextUtils.isEmpty(customFields.get(i).getID())
                        &&(customFields.get(i).getID().equals("PrincipalMobile")
                        &&numCount>20)) {
                    Toast.makeText(this, getString(R.string.length_exceeds, customFields.get(i).getName()), Toast.LENGTH_SHORT).show();
                }
            });
        }
        itemInputView.setSubmitID(customFields.get(i).getID());
        itemInputView.setRequired(customFields.get(i).isIsRequired());
        itemInputView.setTitleName(customFields.get(i).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0f));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0f));
        if (customFields.get(i).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_required, customFields.get(i).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, customFields.get(i).getName()));
        }
        // Multi-line fields get a 500-character cap and the multi-line flag. Plain numbers are
        // capped at 9 characters and decimals at 10. These comparisons use the type after the
        // multi-line flag is added, so a multi-line field never matches them.
        if (isMultiple) {
            itemInputView.setInputLength(500);
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (type == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);
        } else if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);
        }
        itemInputView.setInputType(type);
        itemInputView.setMultipleInput(isMultiple);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(i);
        itemInputView.setShowType(customFields.get(i).getID());
    }

    private void createPhoneCodeView(int i) {
        phoneCodeView = new SelectItemView(this);
        // The stored value becomes dialCode in both modes. When creating, the view then shows
        // "+86" with empty submit text, while dialCode keeps the stored value. The following
        // refresh reaches only phone inputs and area views that are already built.
        String selectValue = customFields.get(i).getValue();
        CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectValue, CustomerField.SelectValueBean.class);
        if (selectValueBean != null) {
            dialCode = selectValueBean.getValue();
        }
        bindSelectItemWithHint(i, false, phoneCodeView);
        if(!isEditMode){
            phoneCodeView.setSubmitText("");
            phoneCodeView.setSelectedText("+86");
        }
        updatePhoneInputs();
        updateAreaHints();
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(phoneCodeView);
        }

        selectViews.add(phoneCodeView);
        allViews.add(phoneCodeView);

    }

    private void createNationView(int i) {
        //创建选择国家地区选项
        nationSelectView = new SelectItemView(this);
        nationSelectView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, ChooseNationsActivity.class);
            startActivityForResult(intent, nationRequestCode);
        });
        // When creating, display and submit text both start with the literal default nation text;
        // edit mode takes them from the stored value through bindSelectItemWithHint.
        if (!isEditMode) {
            nationSelectView.setSelectedText("中国");
            nationSelectView.setSubmitText("中国");
        }
        bindSelectItemWithHint(i, false, nationSelectView);
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(nationSelectView);
        }
        selectViews.add(nationSelectView);
        allViews.add(nationSelectView);
    }

    private void createServiceNetView(int i) {
        serviceNetView = new SelectItemView(this);
        // The picker receives the current ServiceNetInfo. In edit mode it is rebuilt from the
        // stored key and value before any tap can happen.
        serviceNetView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CreateDynamicCustomerActivity.this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, serviceNetRequestCode);
        });

        bindSelectItemWithHint(i, false, serviceNetView);
        //处于编辑态更新
        if (isEditMode) {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            String selectValue = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                serviceNetInfo.setID(selectValueBean.getKey());
                serviceNetInfo.setName(selectValueBean.getValue());
            }
        }
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * Joins the values with "、" and drops the last separator, so A and B give "A、B". A null or
     * empty list returns null. "、" is a single char, so cutting one char removes exactly the
     * trailing separator.
     */
    private String joinValues(List<KeyValueBean> beans) {
        StringBuilder labelBuilder = new StringBuilder();
        String labelText = null;
        if (beans != null && beans.size() != 0) {
            for (KeyValueBean item : beans) {
                labelBuilder.append(item.getValue());
                LogUtils.log("CreateDynamicCustomerAc", "labelBuilder:" + item.getValue());
                labelBuilder.append("、");
            }
            LogUtils.log("CreateDynamicCustomerAc", "labelBuilder-:" + labelBuilder.toString());
            labelText = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }

        return labelText;
    }

    /**
     * Shows joined names and submits joined keys; an empty list clears only the display text and
     * leaves the previous submit text. The joined keys, null when the list is empty, are also
     * stored on customerMessage, which is created if needed, so the next label picker receives the
     * current selection.
     */
    private void updateLabels(List<KeyValueBean> beans) {
        if (beans != null && beans.size() != 0) {
            String labelText = joinValues(beans);
            labelSelectView.setSelectedText(labelText);
            labelSelectView.setSubmitText(joinKeys(beans));
        } else {
            labelSelectView.setSelectedText("");
        }
        if (customerMessage == null) {
            customerMessage = new CustomerInfo.CustomerMessage();
            customerMessage.setLabelIDs(joinKeys(beans));
        } else {
            customerMessage.setLabelIDs(joinKeys(beans));
        }
    }

    @Nullable
    private String joinKeys(List<KeyValueBean> beans) {
        // Same joining as joinValues, applied to the keys.
        StringBuilder builder = new StringBuilder();
        String labelKeysText = null;
        if (beans != null && beans.size() != 0) {
            for (KeyValueBean item : beans) {
                builder.append(item.getKey());
                builder.append("、");
            }
            labelKeysText = builder.substring(0, builder.toString().length() - 1);
        }
        return labelKeysText;
    }

    private void createLabelView(int i) {
        labelSelectView = new SelectItemView(this);
        labelSelectView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CreateDynamicCustomerActivity.this, ChooseCustomerFlagActivity.class);
            //附带已选标签ID
            if (customerMessage != null) {
                intent.putExtra("labelsFlag", customerMessage.getLabelIDs());
            }
            startActivityForResult(intent, labelRequestCode);
        });
        bindSelectItemWithHint(i, false, labelSelectView);
        // The initial labels come from the field's list value JSON, not from getValue, and are
        // applied in both modes.
        String datasource = customFields.get(i).getListValue();
        Type listType = new TypeToken<ArrayList<KeyValueBean>>() {
        }.getType();
        List<KeyValueBean> keyValueBeens = new Gson().fromJson(datasource, listType);
        updateLabels(keyValueBeens);
        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(labelSelectView);
        }
        selectViews.add(labelSelectView);
        allViews.add(labelSelectView);
    }

    /**
     * Builds the type 52 scanner input. A stored JSON value prefills the text in both modes and is
     * recorded in scannedValues.
     */
    private void createScannerVeiw(int i, int type, boolean isMutiple) {
        ItemInputView itemInputView = new ItemInputView(mContext);
        itemInputView.setItemTitleText(customFields.get(i).getName());
        itemInputView.setInput(true);
        itemInputView.setShowRightView(true);
        //编辑状态下作数据更新
        String inputValue = customFields.get(i).getValue();
        if (!TextUtils.isEmpty(inputValue)) {
            SelectValue inputValueBean = new Gson().fromJson(inputValue, SelectValue.class);
            if (inputValueBean != null) {
                scannedValues.put(customFields.get(i).getID(), inputValueBean.getValue());
                itemInputView.setInputText(scannedValues.get(customFields.get(i).getID()));
            }
        }
        itemInputView.setOnRightViewClickListener(() -> {
         if(rxPermissions!=null){
             // requestEach emits once per permission. Any denial shows the camera toast, and only
             // a granted camera emission records the field and launches QrActivity.
             rxPermissions.requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                     .subscribe(permission -> {
                         if (!permission.granted) {
                             Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                         } else {
                             if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                 // currentFieldId is shared with the file fields, so the latest
                                 // icon tap decides which field a returning result fills.
                                 currentFieldId = customFields.get(i).getID();
                                 startActivityForResult(new Intent(this, QrActivity.class), 61682);
                             }
                         }
                     });
         }

        });
        itemInputView.setInputHintText("请扫码或手动输入");
        itemInputView.setSubmitID(customFields.get(i).getID());
        itemInputView.setRequired(customFields.get(i).isIsRequired());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0f));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0f));
        if (customFields.get(i).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + customFields.get(i).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + customFields.get(i).getName());
        }
        if (isMutiple) {
            type |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        itemInputView.setInputType(type);
        itemInputView.setMultipleInput(isMutiple);
        itemInputView.setShowBottomLine(true);
        itemInputView.setFiledType(customFields.get(i).getFiledType());
        itemInputView.setViewID(i);
        itemInputView.setShowType(customFields.get(i).getID());
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        if(customFields.get(i).isShow()) {
            llCustomerForm.addView(itemInputView);
        }
    }

    /**
     * Builds the type 51 file list. It is registered only in allViews and fileValues, and its
     * submit text is the JSON of that field's list.
     */
    private void createSelectFileView(int i) {
        SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16.0f));
        //点击选择文件
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                rxPermissions.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else {
                        if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentFieldId = customFields.get(i).getID();
                            int choosedCount = 0;
                            if (fileValues.get(currentFieldId) == null) {
                                choosedCount = 0;
                            } else {
                                choosedCount = fileValues.get(currentFieldId).size();
                            }
                            // The picker allows maxFileCount minus the files already held for this
                            // field, and receives selectedDocPaths as files already chosen.
                            int maximumCount = maxFileCount;
                            FilePickerBuilder.getInstance().setMaxCount(maximumCount - choosedCount).setSelectedFiles(selectedDocPaths).enableDocSupport(true).setActivityTheme(R.style.FilePickerThemeRegular).pickFile((Activity) mContext);
                        }
                    }
                });
            }
        });
        //图像发生变更事件
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> ceShiBeanList) {
                // The field's list is replaced in place, not swapped in the map; the view's
                // removals become the new contents and new JSON submit text.
                fileValues.get(customFields.get(i).getID()).clear();
                fileValues.get(customFields.get(i).getID()).addAll(ceShiBeanList);
                selectFileView.setSubmitText(new Gson().toJson(ceShiBeanList));
            }
        });
        selectFileView.setItemText(customFields.get(i).getName());
        selectFileView.setItemTitleText(customFields.get(i).getName());
        selectFileView.setViewID(i);
        String inputValue = customFields.get(i).getValue();
        // A stored value holds a JSON list inside its value. A non-empty inner value prefills
        // fileValues and the view, while an empty one starts an empty list whose submit text is
        // "[]".
        if (!TextUtils.isEmpty(inputValue)) {
            SelectValue selectValueBean = new Gson().fromJson(inputValue, SelectValue.class);
            if (!TextUtils.isEmpty(selectValueBean.getValue())) {
                ArrayList<CeShiBean> images = new Gson().fromJson(selectValueBean.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (images != null) {
                    fileValues.put(customFields.get(i).getID(), images);
                    selectFileView.updateImages(fileValues.get(customFields.get(i).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(fileValues.get(customFields.get(i).getID())));
                }
            } else {
                fileValues.put(customFields.get(i).getID(), new ArrayList<CeShiBean>());
                selectFileView.setSubmitText(new Gson().toJson(fileValues.get(customFields.get(i).getID())));
            }
        }
        selectFileView.setRequired(customFields.get(i).isIsRequired());
        selectFileView.setSubmitID(customFields.get(i).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(customFields.get(i).getFiledType());
        allViews.add(selectFileView);
        if(customFields.get(i).isShow()) {
            llCustomerForm.addView(selectFileView);
        }
    }

    /**
     * Uploads the picked paths. When ResultCode is 0, the i-th returned URL is paired with the
     * file name of the i-th picked path, appended to the current field's list, and that view and
     * its JSON submit text are refreshed. Any other code shows the failure toast.
     */
    private void uploadDocFile(final ArrayList<String> filePaths, String url) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        new FileUploadUtils().uploadFiles(filePaths, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable error, boolean isCallbackError) {
                super.onError(error, isCallbackError);
                if (error != null) {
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
                        JSONObject resultObject = new JSONObject(result);
                        if (resultObject.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            List<String> imagePaths = imageUploadResult.getResultValue();
                            if (fileValues.get(currentFieldId) == null) {
                                fileValues.put(currentFieldId, new ArrayList<CeShiBean>());
                            }
                            for (int i = 0; i < imagePaths.size(); i++) {
                                CeShiBean newFile = new CeShiBean();
                                newFile.setName(FileUtils.getFileName(selectedDocPaths.get(i)));
                                newFile.setUrl(imagePaths.get(i));
                                fileValues.get(currentFieldId).add(newFile);
                            }
                            //更新
                            for (int j = 0; j < allViews.size(); j++) {
                                // A view is matched by submit ID and by type 51 before the cast,
                                // so only file views are cast.
                                if (currentFieldId.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 51) {
                                    SelectFileView selectFileView = (SelectFileView) allViews.get(j);
                                    if (selectFileView != null) {
                                        if (selectFileView.getSubmitID().equals(currentFieldId)) {
                                            selectFileView.updateImages(fileValues.get(currentFieldId));
                                            selectFileView.setSubmitText(new Gson().toJson(fileValues.get(currentFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            showToast(getString(R.string.upload_failure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after every non-null response, success or not, so the next pick starts
                    // from an empty preset list.
                    selectedDocPaths.clear();
                }
            }
        });
    }

    /**
     * 创建选择视图
     */
    private SelectItemView createSelectView(int i) {

        // Builds generic select views for types 5, 6, 7, 9 and 10. Each tap first hides the soft
        // keyboard, then opens a single-select dialog for 5, 6 and 9, a multi-select dialog for
        // 10, or the date picker for 7.
        SelectItemView selectItemView = new SelectItemView(this);
        bindSelectItem(i, selectItemView);
        if (customFields.get(i).getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode) && !"+86".equals(dialCode)) {
                selectItemView.setSelectedHintText(getString(R.string.area_not_needed_hint));
            }
        }
        //选择项目变更事件处理
        selectItemView.setOnItemClickListener((selectitemView, secondposition) -> {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            switch (customFields.get(i).getFiledType()) {
                case 5:
                    showSingleSelectDialog(i, selectItemView);
                    break;
                case 6:
                    showSingleSelectDialog(i, selectItemView);
                    break;
                case 9:
                    showSingleSelectDialog(i, selectItemView);
                    break;
                case 10:
                    showMultipleSelectDialog(i, selectItemView);
                    break;
                case 7: //日期类型
                    showTimerPicker(selectItemView);
                    break;
            }
        });

        if(customFields.get(i).isIsShow()) {
            llCustomerForm.addView(selectItemView);
        }
        selectViews.add(selectItemView);
        allViews.add(selectItemView);
        return selectItemView;
    }


    private void applyDialCode(ItemInputView itemInputView) {
        // The prefix is the current dialCode followed by two spaces, so "+44" shows as "+44  ".
        itemInputView.setDialText(dialCode+"  ");
    }

    private void showTimerPicker(SelectItemView selectItemView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        // The picked date becomes both display and submit text in yyyy-MM-dd form.
        datePickerDialog.setOnDateSelectedListener(date -> {
            selectItemView.setSelectedText(dateFormat.format(date));
            selectItemView.setSubmitText(dateFormat.format(date));
        });
        datePickerDialog.setTitle(true, getString(R.string.clear));
        //创建时默认时间显示
        try {
            // The current display text is parsed to preselect the date. Text that will not parse,
            // such as an empty value, is only logged, and the dialog keeps its own default date.
            datePickerDialog.setSelectedDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * 绑定常用单选项目
     */
    private void bindSelectItem(int i, SelectItemView selectItemView) {
        // In edit mode the submit text comes from the stored key and the display from its value.
        // Unlike bindSelectItemWithHint, the required or optional hint is set in both modes.
        selectItemView.setItemText(customFields.get(i).getName());
        selectItemView.setInput(false);
        selectItemView.setViewID(i);
        selectItemView.setFiledType(customFields.get(i).getFiledType());
        if (isEditMode) {
            String selectValue = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemView.setSubmitText(selectValueBean.getKey());
                selectItemView.setSelectedText(selectValueBean.getValue());
            }
        }

        if (customFields.get(i).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.please_select_required, customFields.get(i).getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(i).getName()));
        }
        selectItemView.setTitleName(customFields.get(i).getName());
        selectItemView.setRequired(customFields.get(i).isIsRequired());
        selectItemView.setSubmitID(customFields.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15.0f));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0f));
    }

    private void bindSelectItemWithHint(int i, boolean isinput, SelectItemView selectItemView) {
        // Edit mode prefills display and submit text from the stored JSON, while create mode sets
        // the required or optional hint instead. The dedicated select builders use this method.
        if (isEditMode) {
            String selectValue = customFields.get(i).getValue();
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectValue, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemView.setSelectedText(selectValueBean.getValue());
                selectItemView.setSubmitText(selectValueBean.getKey());
            }
        } else {
            if (customFields.get(i).isIsRequired()) {
                selectItemView.setSelectedHintText(getString(R.string.please_select_required, customFields.get(i).getName()));
            } else {
                selectItemView.setSelectedHintText(getString(R.string.please_select_tip, customFields.get(i).getName()));
            }
        }
        selectItemView.setFiledType(customFields.get(i).getFiledType());
        selectItemView.setInput(isinput);
        selectItemView.setItemText(customFields.get(i).getName());
        selectItemView.setViewID(i);
        selectItemView.setTitleName(customFields.get(i).getName());
        selectItemView.setRequired(customFields.get(i).isIsRequired());
        selectItemView.setSubmitID(customFields.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15.0f));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0f));
    }

    /**
     * 绑定常用输入项目
     */
    private void bindInputField(int i, ItemInputView itemInputView) {
        //绑定文本框
        itemInputView.setInput(true);
        // Plain-text binding used by the toggle field. It sets no length caps and no dial prefix,
        // and in edit mode prefills from the stored value.
        itemInputView.setFiledType(customFields.get(i).getFiledType());
        itemInputView.setItemTitleText(customFields.get(i).getName());
        if (isEditMode) {
            String inputValue = customFields.get(i).getValue();
            CustomerField.SelectValueBean inputValueBean = new Gson().fromJson(inputValue, CustomerField.SelectValueBean.class);
            if (inputValueBean != null) {
                itemInputView.setInputText(inputValueBean.getValue());
            }
        }
        itemInputView.setSubmitID(customFields.get(i).getID());
        itemInputView.setRequired(customFields.get(i).isIsRequired());
        itemInputView.setTitleName(customFields.get(i).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0f));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0f));
        if (customFields.get(i).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_required, customFields.get(i).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, customFields.get(i).getName()));
        }
        itemInputView.setInputType(InputType.TYPE_CLASS_TEXT);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(i);
        itemInputView.setShowType(customFields.get(i).getID());
    }

    private void dismissPopup() {
        if (cityPickerPopWindow != null) {
            if (cityPickerPopWindow.isShowing()) {
                cityPickerPopWindow.dismiss();
            }
        }
    }

    /**
     * 关闭选择对话框
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

}
