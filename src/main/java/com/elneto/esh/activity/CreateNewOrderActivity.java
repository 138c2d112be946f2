/*
 * Builds a work-order form from field definitions fetched from the server, empty for a new order
 * or prefilled when editing, and posts the collected values back. initView reads the intent
 * extras, seeds the payload and fetches the fields. createOrder hands each field, by its numeric
 * type, to a builder that registers a view in allViews (and in inputViews or selectViews for
 * lookup by submit ID) and puts it on screen only if the field is shown. Pickers, scanners and
 * uploads report through onActivityResult, which uses currentItemId to know which field asked. The
 * submit branch of onClick validates allViews in build order and sends the list through
 * createWorkOrder.
 */
package com.elneto.esh.activity;

import com.elneto.esh.R;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.activity.workorder.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.activity.common.ChooseProductMultipleActivity;
import com.elneto.esh.activity.workorder.CustomerMultipleActivity;
import com.elneto.esh.activity.common.DeviceMultipleActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.workorder.WorkOrderCustomerProjectActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.workorder.CreateOrderSubmitData;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.ImageUploadResult;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.NewOrderInfo;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.common.ProductSerialNumberInfo;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.fragment.workorder.ProdectInfoNewFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.timepicker.SlideDateTimeListener;
import com.elneto.esh.view.timepicker.SlideDateTimePicker;
import com.elneto.esh.view.workorderview.BaseView;
import com.elneto.esh.view.workorderview.CreateCustomerSubtableView;
import com.elneto.esh.view.workorderview.CreateDeviceSubtableView;
import com.elneto.esh.view.workorderview.CreateOrderSubtableView;
import com.elneto.esh.view.form.CreateProductSubtableView;
import com.elneto.esh.view.form.ItemInputView;
import com.elneto.esh.view.form.SelectFileView;
import com.elneto.esh.view.workorderview.SelectImageView;
import com.elneto.esh.view.form.SelectItemView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import droidninja.filepicker.FilePickerBuilder;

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
 * Acts as the click listener for the controls initView wires to it. onClick switches on the view
 * ID, and an ID with no case, such as the loading overlay, falls to the default branch and does
 * nothing.
 */
public class CreateNewOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * takePicture sets this just before launching the camera. The camera branch of
     * onActivityResult rebuilds the photo file from this name under Constants.picturesDirectory,
     * so it must still hold the name of the last capture when that result arrives.
     */
    private String cameraFileName;
    /**
     * Read from the isFragmentIndexOrder extra. The back button passes fragment_type 1 to
     * MainActivity when this is true and 2 when it is false.
     */
    private boolean fromFragmentIndex;
    private ScrollView scrollView;
    private ImageView errorImage;
    private RelativeLayout loadingLayout;
    private LinearLayout contentLayout;
    private TextView titleText;
    private RxPermissions rxPermissions;
    /**
     * True when the isEdited extra is set. It selects the edit-field fetch and the edit endpoint,
     * makes the builders prefill saved values, and makes the customer field refuse changes.
     */
    private boolean edited;
    private String workOrderId;
    private CityPickerPopWindow cityPicker;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private ProgressBar progressBar;
    private String serviceCategoryName;
    private String servicePattern;
    /**
     * Field definitions returned by the fetch. Builders and their listeners call
     * orderItems.get(index) with the loop index from createOrder, so the view built for position i
     * reads definition i of whatever list is held here when the lookup runs.
     */
    private List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> orderItems;
    private LinearLayout container;
    private Button submitButton;
    private Preferences preferences;
    private AlertDialog dialog;
    private SelectItemView areaView;
    private SelectItemView contractView;
    private SelectItemView productView;
    private SelectItemView projectView;
    private SelectItemView productFileView;
    private ItemInputView serialNumberInput;
    private SelectItemView contactIdView;
    private SelectItemView customerView;
    private SelectItemView productInfoView;
    //==================地图定位相关的元素===========================
    private MapGeoResultInfo mapGeoInfo;
    private SelectItemView latitudeView;
    private SelectItemView longitudeView;
    private DistrictInfo districtInfo;
    private String customerId;
    private String productId;
    private ContractsInfo.ResultValueEntity contactInfo;
    private String currentItemId;
    /**
     * Fallback dial code for contact numbers. Several checks compare dialCode with the literal
     * "+86" rather than with this field, so both spellings decide the same rule.
     */
    private final String defaultDialCode = "+86";
    /**
     * Dial code of the current contact. It is taken from the chosen customer, from a type-32 field
     * when editing, or set to the default when a ContactNumber field is built. A non-default code
     * blocks the area picker and makes submit check type-34 numbers with isPhoneNumber instead of
     * isMobile.
     */
    private String dialCode;
    private View rootView;
    /**
     * Request codes for the four multi-select subtable pickers. Each result is stored in its map
     * under currentItemId and written to the type-40 view whose submit ID matches, so
     * currentItemId must be set before each launch.
     */
    private final int productRquestCode = 0x1003;
    private final int customerRequestCode = 0x1433;
    private final int deviceRequestCode = 0x1323;
    private final int accessoryRequestCode = 0x4d0;
    /**
     * Lookup lists. onActivityResult scans inputViews and selectViews by submit ID, such as
     * ContactNumber or GuaranteedState, to push picker results into the right field. A view is
     * added here even when its field is not shown.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * Every view that takes part in submission, in build order; onClick validates and serializes
     * exactly this list. The document field appears only in this list, and the image field is
     * added only when it is shown.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Row chosen in the open single-select dialog, or -1 when none is chosen. A list tap sets it.
     * OK applies it and resets it to -1, and cancel resets it too, so the value does not carry
     * into the next dialog after OK or cancel.
     */
    private int selectedIndex = -1;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Cap on documents per type-51 field. The picker is offered only the remaining room, for
     * example 8 - 3 = 5 when three files are already attached.
     */
    private int maxFileCount = 8;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Local paths returned by the file picker, which are also handed back to it as preselected.
     * uploadDocFile pairs the i-th returned URL with the i-th path here to get a display name. The
     * list is cleared after each non-null upload reply.
     */
    private ArrayList<String> selectedDocs = new ArrayList<>();
    private final int productInfoRquestCode = 0x03ec;
    /**
     * Server paths of uploaded images. Every type-12 field shares this one list. Submit joins the
     * paths with commas under UploadWorkOrderImg, and the pick dialog allows at most maxImageCount
     * entries.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<CeShiBean> attachments = new ArrayList<>();
    private CreateOrderSubmitData submitData;
    /**
     * True from the launch of the camera or album until the upload finishes. While it is set, the
     * pick dialog refuses another pick. A result other than RESULT_OK for any request also clears
     * it.
     */
    private boolean uploading = false;
    private final int maxImageCount = 4;
    /**
     * Local image files waiting to be uploaded. fileUpload's onFinished clears the list, so each
     * upload sends only the files queued since the previous one.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    private SelectImageView imageView = null;
    private SelectFileView selectFileView = null;
    /**
     * Last scanned or saved value of each type-52 field, keyed by field ID.
     */
    private Map<String, String> scannedValues = new HashMap<>();
    /**
     * Per-field lists keyed by field ID, for the file, accessory, product, customer-project and
     * device fields. Each builder seeds its entry from the saved JSON, onActivityResult replaces
     * the entry with a picked list, and the list's JSON becomes the view's submit text.
     */
    private Map<String, ArrayList<CeShiBean>> fileLists = new HashMap<>();
    private Map<String, ArrayList<AccessoryItemDetail>> accessoryMap = new HashMap<>();
    private Map<String, ArrayList<ProductNewBean.ResultValueBean.Bean>> productMap = new HashMap<>();
    private Map<String, ArrayList<CustomerProject>> customerProjectMap = new HashMap<>();
    private Map<String, ArrayList<ProductInfo>> deviceMap = new HashMap<>();
    private final int projectRquestCode = 0x03ed;
    private final int addressRequestCode = 0x03ef;
    private final int areaRequestCode = 1008;
    /**
     * Guard for the ContactAddress text listener. While it is true, every text change clears the
     * latitude and longitude submit text and the stored location. Pickers set it to false before
     * filling coordinates, so the next change only flips it back to true and keeps those
     * coordinates.
     */
    private boolean skipAddressReset = true;

    /**
     * Opens the login screen and finishes this one, so the form does not stay beneath it on the
     * back stack.
     */
    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the left-slide entry animation set in onCreate. It must run right after
        // super.finish() to apply to this exit.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    //给ScrollView添加事件
    private void addOnScrollowViewTouchListener() {
        // Hides the soft keyboard when a touch starts anywhere in the scroll view, provided some
        // view currently holds focus and has a window token.
        scrollView.setOnTouchListener((view, motionEvent) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the event unconsumed, so the scroll view still scrolls and
            // its children still receive touches.
            return false;
        });
    }

    // 压缩拍照得到的图片后上传
    private void compressWithLs(File file) {
        // Compresses a camera photo with Luban at gear 3 under a timestamp name, then corrects its
        // rotation, queues it and uploads the queue. onStart and onError are empty, so a
        // compression failure produces no upload and no message.
        Luban.get(this)
                .load(file)
                .putGear(3)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File compressed) {
                        // Rotation is corrected on the compressed copy before its path is queued,
                        // so the file that is sent is the rotated one.
                        rotateImage(compressed);
                        pendingImagePaths.add(compressed.getAbsolutePath());
                        // Uploads everything in pendingImagePaths. Normally that is only this
                        // photo, because the queue is emptied when each upload finishes.
                        fileUpload(pendingImagePaths, "http://api.workorder.example/api/WorkOrder/Postfiles");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //==============筛选的省市区县选取===============
    private void createChooseCityAreaView(int index) {
        // Builds the area field. A tap opens SelectCicyInfoDialogActivity with the current
        // districtInfo under districtInfoFlag, so the picker starts on the earlier choice. The
        // pick comes back under areaRequestCode.
        areaView = new SelectItemView(this);
        areaView.setOnItemClickListener((v, position) -> {
            if (!TextUtils.isEmpty(dialCode) && !dialCode.equals("+86")) {           // 如果国家区号不是中国，则不允许选择行政区域
                Toast.makeText(this, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
            } else {
                // An empty dialCode counts as domestic in the check above, so the picker also
                // opens before any customer has been chosen.
                Intent i = new Intent(this, SelectCicyInfoDialogActivity.class);
                i.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(i, areaRequestCode);
            }
        });
        setSelectItemData(index, false, areaView);
        // When editing, a saved text such as "A-B-C" is split into districtInfo. If no map result
        // exists yet, a new one also gets province A, city B and district C, so the area picker
        // opens on the saved area.
        if (edited) {
            String area = orderItems.get(index).getTextValue();
            if (!TextUtils.isEmpty(area)) {
                setMapArea(area);
            }
        }
        // The hint reflects dialCode as it stands at build time. Here it can be non-default only
        // when a type-32 field earlier in the list set it while editing. A later customer pick
        // updates the hint in onActivityResult.
        if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        // A hidden field gets no on-screen view, but it is still registered below, so its
        // prefilled value is validated and submitted like any other.
        if (orderItems.get(index).isShow())
            container.addView(areaView);
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    //====================创建主合同选择对象=============
    private void createContractView(int index) {
        contractView = new SelectItemView(this);
        contractView.setOnItemClickListener((v, position) -> {
            String contactIdFlag = customerId;
            if (TextUtils.isEmpty(contactIdFlag)) {
                Toast.makeText(this, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent();
            i.putExtra(ChooseContactActivity.contractFlagExtra, contactIdFlag);
            i.putExtra(ChooseContactActivity.contractItemFlagExtra, contactInfo);
            i.putExtra(ChooseContactActivity.nationDialFlagExtra, dialCode);
            i.setClass(this, ChooseContactActivity.class);
            startActivityForResult(i, 0x03EA);

        });
        setSelectItemData(index, false, contractView);
        contactIdView = new SelectItemView(this);
        contactIdView.setSubmitID("ContactID");
        // Registered ahead of contractView, so ContactID comes before the contact field in the
        // submitted list.
        selectViews.add(contactIdView);
        allViews.add(contactIdView);
        if (edited) {

            // In the saved select value, the key is the contact ID and the value is the display
            // name.
            NewOrderInfo.ResultValueBean.NewOrderInfoItem.SelectValueBean value = orderItems.get(index).getSelectValue();
            if (value != null) {
                contactIdView.setSelectedText(value.getKey());
                contactIdView.setSubmitText(value.getKey());
                contractView.setSubmitText(value.getValue());
                contractView.setSelectedText(value.getValue());
            }
        }
        if (orderItems.get(index).isShow())
            container.addView(contractView);
        selectViews.add(contractView);
        allViews.add(contractView);
    }

    //===================创建产品档案选择对象====================
    private void createCusomerFileView(int index) {
        productFileView = new SelectItemView(this);
        setSelectItemData(index, false, productFileView);
        if (orderItems.get(index).isShow())
            container.addView(productFileView);
        selectViews.add(productFileView);
        allViews.add(productFileView);
    }

    //==========================创建客户项目信息选择对象===========================
    private void createCusomerProjectView(int index) {
        projectView = new SelectItemView(this);
        projectView.setOnItemClickListener((v, position) -> {
            List<KeyValueBean> list = orderItems.get(index).getOptions();
            String contactIdFlag = customerId;
            if (TextUtils.isEmpty(contactIdFlag)) {
                Toast.makeText(this, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, WorkOrderCustomerProjectActivity.class);
            intent.putExtra(WorkOrderCustomerProjectActivity.customerIdFlagKey, customerId);
            startActivityForResult(intent, projectRquestCode);

        });
        setSelectItemData(index, false, projectView);
        if (orderItems.get(index).isShow())
            container.addView(projectView);
        selectViews.add(projectView);
        allViews.add(projectView);
    }

    //===============创建客户项目子表，子表数据以json数组字符串提交===========================
    private void createCustomerSubtableView(int index) {
        CreateCustomerSubtableView cusomerSubtable = new CreateCustomerSubtableView(this);
        cusomerSubtable.setInput(false);
        cusomerSubtable.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customerId = CreateNewOrderActivity.this.customerId;
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CreateNewOrderActivity.this, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Records which field started the pick, because onActivityResult receives only the
                // request code and finds the field by this ID.
                currentItemId = orderItems.get(index).getID();
                Intent intent = new Intent(getApplication(), CustomerMultipleActivity.class);
                intent.putExtra("checkedAccessoryFlag", (Serializable) customerProjectMap.get(currentItemId));
                intent.putExtra(CustomerMultipleActivity.customerIdExtra, customerId);
                startActivityForResult(intent, customerRequestCode);
            }
        });
        String submitText = orderItems.get(index).getTextValue();
        cusomerSubtable.setSubmitText(submitText);
        if (!TextUtils.isEmpty(submitText)) {
            Gson gson = new Gson();
            // Gson builds the list from the saved JSON array. An empty string skips this step,
            // which leaves the view with its raw submit text and no map entry until a pick result
            // arrives.
            ArrayList<CustomerProject> items = gson.fromJson(submitText, new TypeToken<List<CustomerProject>>() {
            }.getType());
            if (null != items) {
                customerProjectMap.put(orderItems.get(index).getID(), items);
                cusomerSubtable.setItems(customerProjectMap.get(orderItems.get(index).getID()));
            }
        }
        cusomerSubtable.setOnAccessoryNumChangeListener(new CreateCustomerSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<CustomerProject> items) {
                // Clearing and refilling keeps the list object already stored in the map instead
                // of storing a new one. The view's submit text is then rebuilt from the items it
                // reported.
                customerProjectMap.get(orderItems.get(index).getID()).clear();
                customerProjectMap.get(orderItems.get(index).getID()).addAll(items);
                Gson gson = new Gson();
                String accessoryJsons = gson.toJson(items);
                cusomerSubtable.setSubmitText(accessoryJsons);
            }
        });
        cusomerSubtable.setFiledType(orderItems.get(index).getFiledType());
        cusomerSubtable.setItemText(orderItems.get(index).getName());
        cusomerSubtable.setViewID(index);
        cusomerSubtable.setType(orderItems.get(index).getAdditionalData().getType());/*子表的类型产品和配件的类型不一样*/
        cusomerSubtable.setTitleName(orderItems.get(index).getName());
        cusomerSubtable.setRequired(orderItems.get(index).isIsRequired());
        cusomerSubtable.setSubmitID(orderItems.get(index).getID());
        cusomerSubtable.setSelectedTextColor(Color.BLACK);
        cusomerSubtable.setShowBottomLine(true);
        cusomerSubtable.setItemTextSize(DensityUtil.dip2px(this, 15));
        cusomerSubtable.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isShow())
            container.addView(cusomerSubtable);
        selectViews.add(cusomerSubtable);
        allViews.add(cusomerSubtable);
    }


    /**
     * initView must come after setContentView because it looks up views. The scroll listener needs
     * the scrollView that initView assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_create_new_order);
        initView();
        addOnScrollowViewTouchListener();
    }

    //======================创建工单主体信息客户选择模块=====================
    private void createCustomerView(int index) {
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener((v, position) -> {
            if (edited) {
                Toast.makeText(CreateNewOrderActivity.this, "不能编辑客户信息！", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent i = new Intent();
            i.setClass(this, ChooseCustomerActivity.class);
            startActivityForResult(i, 0x03E9);
        });
        customerView.setItemText(orderItems.get(index).getName());
        customerView.setViewID(index);
        if (edited) {
            // Seeding customerId here lets the contact, project, product and subtable pickers work
            // in edit mode without choosing the customer again.
            customerId = orderItems.get(index).getSelectValue().getKey();
            customerView.setSelectedText(orderItems.get(index).getSelectValue().getValue());
            customerView.setSubmitText(orderItems.get(index).getSelectValue().getKey());
        } else {
            if (orderItems.get(index).isIsRequired()) {
                customerView.setSelectedHintText("请选择客户（必填）");
            } else {
                customerView.setSelectedHintText("请选择客户");
            }
        }

        customerView.setRequired(orderItems.get(index).isIsRequired());
        customerView.setSubmitID(orderItems.get(index).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(this, 15));
        customerView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isShow())
            container.addView(customerView);
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    //==============创建设备子表信息=====================
    private void createDeviceSubtableView(int index) {
        CreateDeviceSubtableView cusomerSubtable = new CreateDeviceSubtableView(this);
        cusomerSubtable.setInput(false);
        cusomerSubtable.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customerId = CreateNewOrderActivity.this.customerId;
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CreateNewOrderActivity.this, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                currentItemId = orderItems.get(index).getID();
                Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                intent.putExtra("checked_device_flag", (Serializable) deviceMap.get(currentItemId));
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, deviceRequestCode);
            }
        });
        String submitText = orderItems.get(index).getTextValue();
        cusomerSubtable.setSubmitText(submitText);
        if (!TextUtils.isEmpty(submitText)) {
            Gson gson = new Gson();
            ArrayList<ProductInfo> items = gson.fromJson(submitText, new TypeToken<List<ProductInfo>>() {
            }.getType());
            if (null != items) {
                deviceMap.put(orderItems.get(index).getID(), items);
                cusomerSubtable.setItems(deviceMap.get(orderItems.get(index).getID()));
            }
        }
        cusomerSubtable.setOnAccessoryNumChangeListener(new CreateDeviceSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<ProductInfo> items) {
                deviceMap.get(orderItems.get(index).getID()).clear();
                deviceMap.get(orderItems.get(index).getID()).addAll(items);
                Gson gson = new Gson();
                String accessoryJsons = gson.toJson(items);
                cusomerSubtable.setSubmitText(accessoryJsons);
            }
        });
        cusomerSubtable.setFiledType(orderItems.get(index).getFiledType());
        cusomerSubtable.setItemText(orderItems.get(index).getName());
        cusomerSubtable.setViewID(index);
        cusomerSubtable.setType(orderItems.get(index).getAdditionalData().getType());/*子表的类型产品和配件的类型不一样*/
        cusomerSubtable.setTitleName(orderItems.get(index).getName());
        cusomerSubtable.setRequired(orderItems.get(index).isIsRequired());
        cusomerSubtable.setSubmitID(orderItems.get(index).getID());
        cusomerSubtable.setSelectedTextColor(Color.BLACK);
        cusomerSubtable.setShowBottomLine(true);
        cusomerSubtable.setItemTextSize(DensityUtil.dip2px(this, 15));
        cusomerSubtable.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isShow())
            container.addView(cusomerSubtable);
        selectViews.add(cusomerSubtable);
        allViews.add(cusomerSubtable);
    }

    /**
     * Builds a text-style input from a field index and an input type. ContactAddress gets a
     * location button and a text listener that invalidates coordinates; ContactNumber gets the
     * dial prefix. createOrder does not use the returned view.
     */
    private ItemInputView createInputVeiw(int index, int type, boolean isMultiple) {
        ItemInputView inputVeiw = new ItemInputView(this);
        setInputItemData(index, type, isMultiple, inputVeiw);
        String sumbitID = orderItems.get(index).getID();
        if ("ContactAddress".equals(sumbitID)) {
            inputVeiw.setShowRightView(true);
            inputVeiw.setRightImageSrc(R.mipmap.icon_address_location);
            // The address picker result comes back under addressRequestCode. It fills the
            // coordinates, the area and the address text.
            inputVeiw.setOnRightViewClickListener(() -> startActivityForResult(new Intent(this, ChooseAddressActivity.class), addressRequestCode));
            // Example: the address picker sets skipAddressReset to false, so the next change
            // reported here keeps the new coordinates and only resets the flag. Any change after
            // that clears the coordinates and stores the typed text as the description.
            inputVeiw.setOnTextChangeListener(s -> {
                if (skipAddressReset) {
                    latitudeView.setSubmitText("");
                    longitudeView.setSubmitText("");
                    if (mapGeoInfo != null) {
                        mapGeoInfo.setLocation(null);
                        mapGeoInfo.setSematicDescription(s);
                    }
                } else {
                    skipAddressReset = true;
                }
                // The first change while no map result exists only creates an empty one.
                // Descriptions are stored from the following changes on.
                if (mapGeoInfo == null)
                    mapGeoInfo = new MapGeoResultInfo();

            });
            // When editing, the saved address becomes the stored description.
            if (edited) {
                if (mapGeoInfo == null)
                    mapGeoInfo = new MapGeoResultInfo();
                String address = orderItems.get(index).getTextValue();
                mapGeoInfo.setSematicDescription(address);
            }
        } else if ("ContactNumber".equals(sumbitID)) {
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            inputVeiw.setDialText(dialCode + "  ");
        }
        if (orderItems.get(index).isShow())
            container.addView(inputVeiw);
        // Unlike the select builders, input builders add their views to inputViews. The customer,
        // contact, project and product results scan that list by submit ID.
        inputViews.add(inputVeiw);
        allViews.add(inputVeiw);
        return inputVeiw;
    }

    //========================创建纬度信息选取==================
    private void createLatitudeView(int index) {
        latitudeView = new SelectItemView(this);
        setSelectItemData(index, false, latitudeView);
        if (orderItems.get(index).isShow())
            container.addView(latitudeView);
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    //====================创建经度信息选取===========================
    private void createLongitudeView(int index) {
        longitudeView = new SelectItemView(this);
        setSelectItemData(index, false, longitudeView);
        if (orderItems.get(index).isShow())
            container.addView(longitudeView);
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    // 按字段类型创建对应的表单视图
    private void createOrder(List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> newOrderList) {
        if (newOrderList != null) {
            // The index passed on is the position in this list, which is orderItems itself, so
            // builders can read orderItems.get(index).
            for (int index = 0; index < newOrderList.size(); index++) {
                switch (newOrderList.get(index).getFiledType()) {
                    case 1:
                        createInputVeiw(index, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 2:
                        createInputVeiw(index, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 3:
                        createInputVeiw(index, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 4:
                        // The email variation is passed without a class flag. Submit recognizes
                        // email fields by comparing the view's input type with this same constant.
                        createInputVeiw(index, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 5:
                        createSelectView(index);
                        break;
                    case 6:
                        createSelectView(index);
                        break;
                    case 7:
                        createSelectView(index);
                        break;
                    case 8:
                        // Decimal numbers. setInputItemData limits these to 10 characters, against
                        // 9 for plain numbers.
                        createInputVeiw(index, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                        break;
                    case 9:
                        createSelectView(index);
                        break;
                    case 10:
                        createSelectView(index);
                        break;
                    case 11:
                        createCustomerView(index);
                        break;
                    case 12:
                        createSelectImageView(index);
                        break;
                    case 13:
                        createProductView(index);
                        break;
                    case 14:
                        createContractView(index);
                        break;
                    case 15:
                        createScannerBarInputVeiw(index, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 16:
                        createChooseCityAreaView(index);
                        break;
                    case 17:
                        createCusomerFileView(index);
                        break;
                    case 27:
                        createCusomerProjectView(index);
                        break;
                    // When editing, the saved dial code is applied first, which updates
                    // ContactNumber inputs built earlier. Inputs built later read dialCode in
                    // createInputVeiw.
                    case 32:
                        setUpdaeTelphoneInfo(index);
                        createInputVeiw(index, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 34:
                        createInputVeiw(index, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 35:
                        createInputVeiw(index, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 36:
                        createLongitudeView(index);
                        break;
                    case 37:
                        createLatitudeView(index);
                        break;
                    // The four checks are mutually exclusive, so at most one subtable is built per
                    // type-40 field.
                    case 40:
                        if (newOrderList.get(index).getAdditionalData().getType() == 1) {
                            createProductSubtableView(index);
                        }
                        if (newOrderList.get(index).getAdditionalData().getType() == 2) {
                            createSubtableView(index);
                        }
                        if (newOrderList.get(index).getAdditionalData().getType() == 3) {
                            createCustomerSubtableView(index);
                        }
                        if (newOrderList.get(index).getAdditionalData().getType() == 4) {
                            createDeviceSubtableView(index);
                        }
                        break;
                    case 42:
                        createSelectView(index);
                        break;
                    case 51:
                        createSelectFileView(index);
                        break;
                    case 52:
                        createScannerVeiw(index, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    //=================创建产品子表信息模块，可获取多个子表数据的json格式转化的字符串=======================
    private void createProductSubtableView(int index) {
        CreateProductSubtableView cusomerSubtable = new CreateProductSubtableView(this);
        cusomerSubtable.setInput(false);
        cusomerSubtable.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItemId = orderItems.get(index).getID();
                Intent intent = new Intent(getApplication(), ChooseProductMultipleActivity.class);
                intent.putExtra("checked_product_flag", (Serializable) productMap.get(currentItemId));
                startActivityForResult(intent, productRquestCode);
            }
        });
        String submitText = orderItems.get(index).getTextValue();
        cusomerSubtable.setSubmitText(submitText);
        if (!TextUtils.isEmpty(submitText)) {
            Gson gson = new Gson();
            ArrayList<ProductNewBean.ResultValueBean.Bean> items = gson.fromJson(submitText, new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>() {
            }.getType());
            if (null != items) {
                productMap.put(orderItems.get(index).getID(), items);
                cusomerSubtable.setItems(productMap.get(orderItems.get(index).getID()));
            }
        }
        cusomerSubtable.setOnAccessoryNumChangeListener(new CreateProductSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items) {
                productMap.get(orderItems.get(index).getID()).clear();
                productMap.get(orderItems.get(index).getID()).addAll(items);
                Gson gson = new Gson();
                String accessoryJsons = gson.toJson(items);
                cusomerSubtable.setSubmitText(accessoryJsons);
            }
        });
        cusomerSubtable.setType(orderItems.get(index).getAdditionalData().getType());/*子表的类型产品和配件的类型不一样*/
        cusomerSubtable.setFiledType(orderItems.get(index).getFiledType());
        cusomerSubtable.setItemText(orderItems.get(index).getName());
        cusomerSubtable.setViewID(index);
        cusomerSubtable.setTitleName(orderItems.get(index).getName());
        cusomerSubtable.setRequired(orderItems.get(index).isIsRequired());
        cusomerSubtable.setSubmitID(orderItems.get(index).getID());
        cusomerSubtable.setSelectedTextColor(Color.BLACK);
        cusomerSubtable.setShowBottomLine(true);
        cusomerSubtable.setItemTextSize(DensityUtil.dip2px(this, 15));
        cusomerSubtable.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isShow())
            container.addView(cusomerSubtable);
        selectViews.add(cusomerSubtable);
        allViews.add(cusomerSubtable);
    }

    //=================创建服务产品选择信息视图======================
    private void createProductView(int index) {
        productView = new SelectItemView(this);
        productView.setInput(false);
        productView.setOnItemClickListener((v, position) -> {
            if (!TextUtils.isEmpty(customerId)) {
                Intent i = new Intent(this, ChooseProductInfoActivity.class);
                i.putExtra("productKeyFlag", productView.getSubmitText());
                i.putExtra("editProductFlag", true);
                i.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(i, 0x03EB);
            } else {
                Toast.makeText(this, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
            }

        });
        productView.setItemText(orderItems.get(index).getName());
        productView.setViewID(index);
        // In edit mode the saved value is shown and its key is submitted. Otherwise the hint marks
        // the field as required when it is.
        if (edited) {
            productView.setSelectedText(orderItems.get(index).getSelectValue().getValue());
            productView.setSubmitText(orderItems.get(index).getSelectValue().getKey());
        } else {
            if (orderItems.get(index).isIsRequired()) {
                productView.setSelectedHintText("请选择" + orderItems.get(index).getName() + "（必填）");
            } else {
                productView.setSelectedHintText("请选择" + orderItems.get(index).getName());
            }
        }

        productView.setTitleName(orderItems.get(index).getName());
        productView.setRequired(orderItems.get(index).isIsRequired());
        productView.setSubmitID(orderItems.get(index).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isShow())
            container.addView(productView);
        selectViews.add(productView);
        allViews.add(productView);
    }

    /**
     * Builds the serial-number input. The camera button scans through QrActivity under 0xF0F0, and
     * leaving the field looks the serial up with getNewProductInfo. serialNumberInput holds only
     * the last type-15 field built, so scan results go to that one.
     */
    private void createScannerBarInputVeiw(int index, int type, boolean isMultiple) {
        //扫描条形码的方式
        serialNumberInput = new ItemInputView(this);
        serialNumberInput.setItemTitleText(orderItems.get(index).getName());
        serialNumberInput.setInput(true);
        serialNumberInput.setShowRightView(true);
        if (edited) {
            if (!TextUtils.isEmpty(orderItems.get(index).getID()))
                if (orderItems.get(index).getID().equals("SerialNumber")) {
                    contactInfo.setTelephone(orderItems.get(index).getTextValue());
                }
            serialNumberInput.setInputText(orderItems.get(index).getTextValue());
        }
        serialNumberInput.setOnRightViewClickListener(() -> {
            if (null != rxPermissions) {
                // requestEach emits one Permission per name. Each denied permission shows a toast,
                // a granted storage permission does nothing, and only a granted camera permission
                // starts the scan.
                rxPermissions.requestEach(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CreateNewOrderActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        startCaptureActivityForResult();
                    }
                });
            }
        });
        // The lookup runs whenever focus is lost, whatever the text, including when it is empty.
        serialNumberInput.setOnTextInputListener((text, hasFocus) -> {
            if (!hasFocus) {
                getNewProductInfo(text);
            }
        });
        serialNumberInput.setInputHintText("请扫码或手动输入");
        serialNumberInput.setSubmitID(orderItems.get(index).getID());
        serialNumberInput.setRequired(orderItems.get(index).isIsRequired());
        serialNumberInput.setItemTitleSize(DensityUtil.dip2px(this, 15));
        serialNumberInput.setInputTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isIsRequired()) {
            serialNumberInput.setInputHintText("请输入" + orderItems.get(index).getName() + "（必填）");
        } else {
            serialNumberInput.setInputHintText("请输入" + orderItems.get(index).getName());
        }

        if (isMultiple) {
            type = type | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }

        serialNumberInput.setInputType(type);
        serialNumberInput.setMultipleInput(isMultiple);
        serialNumberInput.setShowBottomLine(true);
        serialNumberInput.setViewID(index);

        serialNumberInput.setShowType(orderItems.get(index).getID());
        inputViews.add(serialNumberInput);
        allViews.add(serialNumberInput);
        if (orderItems.get(index).isShow())
            container.addView(serialNumberInput);

    }

    /**
     * Builds a generic scan input for type 52, whose value comes from QrActivity under request
     * 0xF0F2 or from typing. scannedValues keeps the last value per field ID. currentItemId, set
     * before launch, tells the result which field to fill.
     */
    private void createScannerVeiw(int index, int type, boolean isMultiple) {
        //扫描条形码的方式
        ItemInputView earVeiw = new ItemInputView(this);
        earVeiw.setItemTitleText(orderItems.get(index).getName());
        earVeiw.setInput(true);
        earVeiw.setShowRightView(true);
        if (edited) {
            // When editing, the saved text goes through scannedValues, so the map and the view
            // start with the same value.
            scannedValues.put(orderItems.get(index).getID(), orderItems.get(index).getTextValue());
            earVeiw.setInputText(scannedValues.get(orderItems.get(index).getID()));
        }
        earVeiw.setOnRightViewClickListener(() -> {
            if (null != rxPermissions) {
                rxPermissions.requestEach(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CreateNewOrderActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        currentItemId = orderItems.get(index).getID();
                        Intent intent = new Intent(this, QrActivity.class);
                        startActivityForResult(intent, 0xF0F2);
                    }
                });
            }
        });

        earVeiw.setInputHintText("请扫码或手动输入");
        earVeiw.setSubmitID(orderItems.get(index).getID());
        earVeiw.setRequired(orderItems.get(index).isIsRequired());
        earVeiw.setItemTitleSize(DensityUtil.dip2px(this, 15));
        earVeiw.setInputTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isIsRequired()) {
            earVeiw.setInputHintText("请输入" + orderItems.get(index).getName() + "（必填）");
        } else {
            earVeiw.setInputHintText("请输入" + orderItems.get(index).getName());
        }
        if (isMultiple) {
            type = type | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        earVeiw.setInputType(type);
        earVeiw.setMultipleInput(isMultiple);
        earVeiw.setShowBottomLine(true);
        earVeiw.setFiledType(orderItems.get(index).getFiledType());
        earVeiw.setViewID(index);

        earVeiw.setShowType(orderItems.get(index).getID());
        inputViews.add(earVeiw);
        allViews.add(earVeiw);
        if (orderItems.get(index).isShow())
            container.addView(earVeiw);
    }

    /**
     * Builds a document field. It always has a fileLists entry: either the parsed saved JSON, or
     * an empty list whose submit text is "[]", which submit treats as missing for a required
     * field. Picks go through the file picker; uploadDocFile then adds the uploaded files and
     * refreshes this view.
     */
    private void createSelectFileView(int index) {
        SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View v, int position) {
                // onActivityResult handles the picked paths in its request-234 branch, where it
                // reads SELECTED_DOCS.
                rxPermissions.requestEach(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CreateNewOrderActivity.this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        currentItemId = orderItems.get(index).getID();
                        // The picker is limited to the remaining slots, for example 8 - 0 = 8 with
                        // no files yet, or 8 - 3 = 5 with three.
                        int documentCount = 0;
                        if (null == fileLists.get(currentItemId)) {
                            documentCount = maxFileCount - 0;
                        } else {
                            documentCount = maxFileCount - fileLists.get(currentItemId).size();
                        }
                        FilePickerBuilder builder = FilePickerBuilder.getInstance();
                        builder.setMaxCount(documentCount);
                        // selectedDocs is cleared after each upload reply, so this preselection is
                        // normally empty.
                        builder.setSelectedFiles(selectedDocs);
                        builder.enableDocSupport(true);
                        builder.setActivityTheme(R.style.FilePickerThemeRegular);
                        builder.pickFile(CreateNewOrderActivity.this);
                    }
                });
            }
        });
        // Removing a file in the view rewrites the field's list and its JSON submit text.
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                fileLists.get(orderItems.get(index).getID()).clear();
                fileLists.get(orderItems.get(index).getID()).addAll(list);
                Gson gson = new Gson();
                String imagesJson = gson.toJson(list);
                selectFileView.setSubmitText(imagesJson);
            }
        });
        selectFileView.setItemText(orderItems.get(index).getName());
        selectFileView.setItemTitleText(orderItems.get(index).getName());
        selectFileView.setViewID(index);
        String imagesJson = orderItems.get(index).getTextValue();
        selectFileView.setSubmitText(imagesJson);
        if (!TextUtils.isEmpty(imagesJson)) {
            Gson gson = new Gson();
            ArrayList<CeShiBean> items = gson.fromJson(imagesJson, new TypeToken<List<CeShiBean>>() {
            }.getType());
            if (null != items) {
                fileLists.put(orderItems.get(index).getID(), items);
                selectFileView.updateImages(fileLists.get(orderItems.get(index).getID()));
            }
        } else {
            fileLists.put(orderItems.get(index).getID(), new ArrayList<CeShiBean>());
            selectFileView.setSubmitText(new Gson().toJson(fileLists.get(orderItems.get(index).getID())));
        }
        selectFileView.setRequired(orderItems.get(index).isIsRequired());
        selectFileView.setSubmitID(orderItems.get(index).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(orderItems.get(index).getFiledType());
        if (orderItems.get(index).isShow())
            container.addView(selectFileView);
        allViews.add(selectFileView);
    }

    /**
     * Builds the image field. All type-12 fields share imagePaths, which submit sends under
     * UploadWorkOrderImg instead of the field's own ID. The view joins allViews only when shown,
     * so a hidden image field is never checked as required.
     */
    private void createSelectImageView(int index) {
        imageView = new SelectImageView(this);
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(orderItems.get(index).getFiledType());
        imageView.setItemTextSize(DensityUtil.dip2px(this, 16));
        imageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View v, int position) {
                seclectImageDialog();
            }
        });
        // Deletions in the view are copied into imagePaths, which both the pick-count limit and
        // submission read.
        imageView.setOnImageListChangeListener(new SelectImageView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> list) {
                imagePaths.clear();
                imagePaths.addAll(list);
            }
        });
        imageView.setItemText(orderItems.get(index).getName());
        imageView.setItemTitleText(orderItems.get(index).getName());
        imageView.setViewID(index);
        // When editing, the saved image paths seed both the shared list and the view.
        if (edited) {
            List<String> imagePathsList = orderItems.get(index).getImgPaths();
            imagePaths.addAll(imagePathsList);
            imageView.updateImages(imagePathsList);
        }
        imageView.setRequired(orderItems.get(index).isIsRequired());
        imageView.setSubmitID(orderItems.get(index).getID());
        imageView.setShowBottomLine(true);
        if (orderItems.get(index).isShow()) {
            container.addView(imageView);
            allViews.add(imageView);
        }
    }

    /**
     * Builds a selectable field whose picker depends on the field type: single choice for 5, 6 and
     * 9, multiple choice for 10, a date for 7, and a date with time for 42. When editing, the
     * saved key is submitted and the saved value is shown, falling back to the saved text when the
     * value is empty.
     */
    private SelectItemView createSelectView(int index) {
        SelectItemView itemView2 = new SelectItemView(this);
        itemView2.setItemText(orderItems.get(index).getName());
        itemView2.setInput(false);
        itemView2.setViewID(index);
        if (edited) {
            itemView2.setSubmitText(orderItems.get(index).getSelectValue().getKey());
            if (TextUtils.isEmpty(orderItems.get(index).getSelectValue().getValue())) {
                itemView2.setSelectedText(orderItems.get(index).getTextValue());
            } else {
                itemView2.setSelectedText(orderItems.get(index).getSelectValue().getValue());
            }
        }
        if (orderItems.get(index).isIsRequired()) {
            itemView2.setSelectedHintText(getString(R.string.please_select_required, orderItems.get(index).getName()));
        } else {
            itemView2.setSelectedHintText(getString(R.string.please_select_tip, orderItems.get(index).getName()));
        }
        itemView2.setTitleName(orderItems.get(index).getName());
        itemView2.setRequired(orderItems.get(index).isIsRequired());
        itemView2.setSubmitID(orderItems.get(index).getID());
        itemView2.setSelectedTextColor(Color.BLACK);
        itemView2.setShowBottomLine(true);
        itemView2.setItemTextSize(DensityUtil.dip2px(this, 15));
        itemView2.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        // The keyboard is hidden first, so it is not left open over the dialog or picker that
        // opens next.
        itemView2.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                InputMethodManager imm = (InputMethodManager) CreateNewOrderActivity.this
                        .getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                switch (orderItems.get(index).getFiledType()) {
                    case 5:
                    case 6:
                        showSingleSelectDialog(index, itemView2);
                        break;
                    case 7:
                        showTimerPicker(itemView2);
                        break;
                    case 9:
                        showSingleSelectDialog(index, itemView2);
                        break;
                    case 10:
                        showMultipleSelectDialog(index, itemView2);
                        break;
                    case 42:
                        showTimerPicker1(itemView2);
                        break;
                    default:
                        break;

                }
            }
        });
        if (orderItems.get(index).isShow())
            container.addView(itemView2);
        selectViews.add(itemView2);
        allViews.add(itemView2);
        return itemView2;
    }

    /**
     * Builds the accessory subtable with the same JSON-list pattern, using accessoryMap,
     * ChooseAccessoryNewActivity and accessoryRequestCode. The current list is passed as a
     * parcelable extra.
     */
    private void createSubtableView(int index) {

        CreateOrderSubtableView cusomerSubtable = new CreateOrderSubtableView(this);
        cusomerSubtable.setInput(false);
        cusomerSubtable.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItemId = orderItems.get(index).getID();
                Intent intent = new Intent(getApplication(), ChooseAccessoryNewActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryMap.get(currentItemId));
                startActivityForResult(intent, accessoryRequestCode);
            }
        });
        String submitText = orderItems.get(index).getTextValue();
        cusomerSubtable.setSubmitText(submitText);
        if (!TextUtils.isEmpty(submitText)) {
            Gson gson = new Gson();
            ArrayList<AccessoryItemDetail> items = gson.fromJson(submitText, new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (null != items) {
                accessoryMap.put(orderItems.get(index).getID(), items);
                cusomerSubtable.setItems(accessoryMap.get(orderItems.get(index).getID()));
            }
        }
        cusomerSubtable.setOnAccessoryNumChangeListener(new CreateOrderSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> items) {
                accessoryMap.get(orderItems.get(index).getID()).clear();
                accessoryMap.get(orderItems.get(index).getID()).addAll(items);
                Gson gson = new Gson();
                String accessoryJsons = gson.toJson(items);
                cusomerSubtable.setSubmitText(accessoryJsons);
            }
        });
        cusomerSubtable.setFiledType(orderItems.get(index).getFiledType());
        cusomerSubtable.setItemText(orderItems.get(index).getName());
        cusomerSubtable.setViewID(index);
        cusomerSubtable.setType(orderItems.get(index).getAdditionalData().getType());/*子表的类型产品和配件的类型不一样*/
        cusomerSubtable.setTitleName(orderItems.get(index).getName());
        cusomerSubtable.setRequired(orderItems.get(index).isIsRequired());
        cusomerSubtable.setSubmitID(orderItems.get(index).getID());
        cusomerSubtable.setSelectedTextColor(Color.BLACK);
        cusomerSubtable.setShowBottomLine(true);
        cusomerSubtable.setItemTextSize(DensityUtil.dip2px(this, 15));
        cusomerSubtable.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isShow())
            container.addView(cusomerSubtable);
        selectViews.add(cusomerSubtable);
        allViews.add(cusomerSubtable);
    }

    //==================创建新的工单信息=======================
    private void createWorkOrder(CreateOrderSubmitData data) {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String url = null;
        if (edited) {
            url = "http://api.workorder.example/api/WorkOrder/EditWorkOrder";
        } else {
            url = "http://api.workorder.example/api/WorkOrder/CreateWorkOrder";
        }
        HttpRequestUtils.post(url, data, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    Toast.makeText(CreateNewOrderActivity.this, R.string.network_request_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Restores the submit button and hides the overlay once the request ends.
                submitButton.setEnabled(true);
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Toast.makeText(CreateNewOrderActivity.this, R.string.create_order_success, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(CreateNewOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Dismisses the option dialog and drops the reference, but only when the dialog is showing;
     * otherwise the reference is left as it is.
     */
    private void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Uploads local images. On ResultCode 0 the returned server paths are appended to imagePaths,
     * and the image view is redrawn from the whole list. onFinished clears the queue and the
     * uploading flag once the request ends.
     */
    private void fileUpload(ArrayList<String> paths, String url) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(paths, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    Toast.makeText(CreateNewOrderActivity.this, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                pendingImagePaths.clear();
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult resp = gson.fromJson(result, ImageUploadResult.class);
                            List<String> uploads = resp.getResultValue();
                            // Only server paths go into imagePaths, so the four-image limit and
                            // the submitted list both count uploaded images only.
                            imagePaths.addAll(uploads);
                            if (null != imageView) {
                                imageView.updateImages(imagePaths);
                            }
                        } else {
                            pendingImagePaths.clear();
                            Toast.makeText(CreateNewOrderActivity.this, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the saved fields of workOrderId while showing the overlay. ResultCode 0 builds the
     * form. Any other code hides the form and shows the error image and the server's message.
     */
    private void getEditWorkOrderFildes(String userId, String serverSpaceId, String workorderId) {
        String url = "http://api.workorder.example/api/WorkOrder/GetEditWorkOrderFildes?userId=" + userId + "&serviceSpaceId=" + serverSpaceId + "&workOrderId=" + workorderId;
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            NewOrderInfo newOrderInfo = gson.fromJson(result, NewOrderInfo.class);
                            orderItems = newOrderInfo.getResultValue().getFildes();
                            createOrder(orderItems);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            errorImage.setVisibility(View.VISIBLE);
                            Toast.makeText(CreateNewOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //==========================通过序列号获取产品基本信息=============================
    private void getNewProductInfo(String serialNumber) {
        String url = "http://api.workorder.example/api/WorkOrder/GetCustomerProduct?serialNumber=" + serialNumber + "&serviceSpaceId=" + preferences.getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ProductSerialNumberInfo serialNumberInfo = gson.fromJson(result, ProductSerialNumberInfo.class);
                        if (null != serialNumberInfo) {
                            ProductSerialNumberInfo.ResultValueBean productBean = serialNumberInfo.getResultValue();
                            String productInfo = productBean.getProductName() + "-" + productBean.getProductType();
                            productView.setSelectedText(productInfo);
                            productView.setSubmitText(productBean.getProductID());
                            if (null != productInfoView) {
                                productInfoView.setSelectedText(productInfo);
                                productInfoView.setSubmitText(productBean.getID());
                            }
                            // Each select with submit ID GuaranteedState is updated. Codes 1 and 2
                            // set their label, and any code is submitted as text, for example 2
                            // becomes "2".
                            for (SelectItemView itemView : selectViews) {
                                if (itemView.getSubmitID().equals("GuaranteedState")) {
                                    if (productBean.getGuaranteedState() == 1) {
                                        itemView.setSelectedText("保内");
                                    } else if (productBean.getGuaranteedState() == 2) {
                                        itemView.setSelectedText("保外");
                                    }
                                    itemView.setSubmitText(productBean.getGuaranteedState() + "");
                                }
                            }
                        }
                    } else {
                        Toast.makeText(CreateNewOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the fields for a new order of the service category. ResultCode 0 builds the form;
     * any other code only shows the server's message.
     */
    private void getWorkOrderFildes(String userId, String serverSpaceId, String servicePattern) {
        String url = "http://api.workorder.example/api/WorkOrder/GetWorkOrderFildes?serviceSpaceId=" + serverSpaceId + "&serviceCategoryId=" + servicePattern + "&userId=" + userId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            NewOrderInfo newOrderInfo = gson.fromJson(result, NewOrderInfo.class);
                            orderItems = newOrderInfo.getResultValue().getFildes();
                            createOrder(orderItems);
                        } else {
                            Toast.makeText(CreateNewOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the intent, builds the submit payload from intent values and stored preferences, binds
     * the layout views, and starts the field fetch for the current mode. contactInfo is created
     * empty first, so builders and results can write into it.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
        edited = getIntent().getBooleanExtra("isEdited", false);
        servicePattern = getIntent().getStringExtra("ServicePattern");
        serviceCategoryName = getIntent().getStringExtra("ServiceCategoryName");
        preferences = new Preferences(this);
        rootView = findViewById(R.id.rg_project);
        scrollView = findViewById(R.id.rl_notice);
        errorImage = findViewById(R.id.img_normal_company_name);
        contentLayout = findViewById(R.id.ll_nodata);
        loadingLayout = findViewById(R.id.recycle_shenpiPerson);
        titleText = findViewById(R.id.tv_date_end);
        // The payload's fixed fields are set once here. onClick adds the customer and the custom
        // field list at submit time.
        submitData = new CreateOrderSubmitData();
        submitData.setWorkOrderId(workOrderId);
        submitData.setServiceCategoryName(serviceCategoryName);
        submitData.setServiceCategoryID(servicePattern);
        submitData.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        submitData.setServiceNetworkType(preferences.getStringValue("ServiceNetworkType") + "");
        submitData.setServiceStaffID(preferences.getUserId());
        submitData.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        progressBar = findViewById(R.id.match_parent);
        findViewById(R.id.img_notice_clear).setOnClickListener(this);
        findViewById(R.id.img6).setOnClickListener(this);
        // Clicks on this overlay reach onClick's default branch, so taps on it are consumed
        // without effect.
        findViewById(R.id.recycle_shenpiPerson).setOnClickListener(this);
        submitButton = findViewById(R.id.base_dialog_tv_content);
        container = findViewById(R.id.ll_citypicker);
        submitButton.setOnClickListener(this);
        if (contactInfo == null)
            contactInfo = new ContractsInfo.ResultValueEntity();
        // The title and the fetch depend on the mode. The edit fetch shows the loading overlay
        // itself.
        if (edited) {
            titleText.setText("编辑工单");
            getEditWorkOrderFildes(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), workOrderId);
        } else {
            titleText.setText("新建" + serviceCategoryName + "工单");
            getWorkOrderFildes(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), servicePattern);
        }
    }

    /**
     * Starts the camera only from the camera permission's emission. Each denied permission shows
     * its own toast.
     */
    private void requestCamera() {
        rxPermissions.requestEach(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe((Consumer<Permission>) permission -> {
            if (!permission.granted) {
                Toast.makeText(CreateNewOrderActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                takePicture();
            }
        });
    }

    /**
     * Passes rotation to BitmapDegreeUtils. An IOException is logged, and the upload goes ahead
     * anyway.
     */
    private void rotateImage(File origin) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(CreateNewOrderActivity.this, origin.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the camera-or-album chooser. Both options dismiss it, refuse while an upload is
     * running, and check the remaining room. With three images the album may return one more; with
     * four, both options only show a toast.
     */
    private void seclectImageDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_create_dynamic_device_file, null);
        view.findViewById(R.id.ll_head_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(CreateNewOrderActivity.this, "正在处理图片，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                int count = maxImageCount - imagePaths.size();
                if (count > 0) {
                    requestCamera();
                } else {
                    Toast.makeText(CreateNewOrderActivity.this, "照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        view.findViewById(R.id.ll_head_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(CreateNewOrderActivity.this, "正在处理图片，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                int count = maxImageCount - imagePaths.size();
                if (count > 0) {
                    rxPermissions.requestEach(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            Toast.makeText(CreateNewOrderActivity.this.getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(CreateNewOrderActivity.this, AlbumSelectActivity.class);
                            // The album receives the remaining room as its limit, for example 4 -
                            // 1 = 3.
                            intent.putExtra("limit", maxImageCount - imagePaths.size());
                            startActivityForResult(intent, 2000);
                            // uploading is set only after the launch, so the chooser blocks new
                            // picks until the upload finishes or a cancelled result clears the
                            // flag.
                            uploading = true;
                        }
                    });
                } else {
                    Toast.makeText(CreateNewOrderActivity.this, "照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The dialog is kept in the field so that dismissDialog and onDestroy can close it.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Copies up to three parts of a split area into districtInfo, creating it if needed. Missing
     * parts keep their older values: for "A-B" the province and city change and the district
     * stays. Parts past the third are ignored.
     */
    private void setDistrictInfo(String[] areaList) {
        if (districtInfo == null)
            districtInfo = new DistrictInfo();
        if (areaList.length > 0)
            districtInfo.setProvince(areaList[0]);

        if (areaList.length > 1)
            districtInfo.setCity(areaList[1]);

        if (areaList.length > 2)
            districtInfo.setDistrict(areaList[2]);
    }

    /**
     * Fills an input view from field definition index. Multi-line inputs allow 500 characters,
     * plain numbers 9 and decimals 10. When editing, the saved text is shown, and a ContactNumber
     * value is copied into contactInfo.
     */
    private void setInputItemData(int index, int type, boolean isMultiple, ItemInputView inputVeiw) {
        if (edited) {
            if (!TextUtils.isEmpty(orderItems.get(index).getID()))
                if (orderItems.get(index).getID().equals("ContactNumber")) {
                    contactInfo.setTelephone(orderItems.get(index).getTextValue());
                }
            try {
                inputVeiw.setInputText(orderItems.get(index).getTextValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        inputVeiw.setItemTitleText(orderItems.get(index).getName());
        inputVeiw.setInput(true);
        inputVeiw.setSubmitID(orderItems.get(index).getID());
        inputVeiw.setRequired(orderItems.get(index).isIsRequired());
        inputVeiw.setTitleName(orderItems.get(index).getName());
        inputVeiw.setItemTitleSize(DensityUtil.dip2px(this, 15));
        inputVeiw.setInputTextSize(DensityUtil.dip2px(this, 14));
        if (orderItems.get(index).isIsRequired()) {
            inputVeiw.setInputHintText("请输入" + orderItems.get(index).getName() + "（必填）");
        } else {
            inputVeiw.setInputHintText("请输入" + orderItems.get(index).getName());
        }
        if (isMultiple) {
            inputVeiw.setInputLength(500);
            type = type | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // Exact comparison against the whole type value. Type 3 passes TYPE_CLASS_NUMBER and gets
        // 9; type 8 passes the number class with the decimal flag and gets 10. The multi-line flag
        // was merged above, so a multi-line type would match neither.
        if (type == InputType.TYPE_CLASS_NUMBER) {
            inputVeiw.setInputLength(9);
        } else if (type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            inputVeiw.setInputLength(10);
        }
        try {
            inputVeiw.setInputType(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        inputVeiw.setMultipleInput(isMultiple);
        inputVeiw.setShowBottomLine(true);
        inputVeiw.setViewID(index);
        inputVeiw.setShowType(orderItems.get(index).getID());
    }

    /**
     * Splits a saved area such as "A-B-C" on "-" into districtInfo. Only when no map result exists
     * yet is one created with the same parts; an existing result keeps its address detail.
     */
    private void setMapArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] areaList = area.split("-");
            setDistrictInfo(areaList);
            if (mapGeoInfo == null) {
                mapGeoInfo = new MapGeoResultInfo();
                // A fresh result may have no address detail, so a new component is made when
                // needed before the parts are copied.
                MapGeoResultInfo.AddressComponent components = mapGeoInfo.getAddressDetail();
                if (components == null)
                    components = new MapGeoResultInfo.AddressComponent();

                if (areaList.length > 0)
                    components.province = areaList[0];
                if (areaList.length > 1)
                    components.city = areaList[1];
                if (areaList.length > 2)
                    components.district = areaList[2];
                mapGeoInfo.setAddressDetail(components);

            }
        }
    }

    //====================设置联系人信息======================
    private void setSelectContractInfo(String key, String value) {
        if (null != contactIdView) {
            contactIdView.setSelectedText(key);
            contactIdView.setSubmitText(key);
        }
        if (null != contractView) {
            contractView.setSelectedText(value);
            contractView.setSubmitText(value);
        }
    }

    //===============设置选择条目的数据===================
    private void setSelectItemData(int index, boolean isInput, SelectItemView itemView) {
        itemView.setInput(isInput);
        itemView.setItemText(orderItems.get(index).getName());
        itemView.setViewID(index);
        if (edited) {

            if (TextUtils.isEmpty(orderItems.get(index).getSelectValue().getValue())) {
                itemView.setSelectedText(orderItems.get(index).getTextValue());
                itemView.setSubmitText(orderItems.get(index).getTextValue());
            } else {
                itemView.setSelectedText(orderItems.get(index).getSelectValue().getValue());
                itemView.setSubmitText(orderItems.get(index).getSelectValue().getKey());
            }
            if (contactInfo != null)
                contactInfo.setName(orderItems.get(index).getSelectValue().getValue());
        } else {
            if (orderItems.get(index).isIsRequired()) {
                itemView.setSelectedHintText(getString(R.string.please_select_required, orderItems.get(index).getName()));
            } else {
                itemView.setSelectedHintText(getString(R.string.please_select_tip, orderItems.get(index).getName()));
            }
        }
        itemView.setRequired(orderItems.get(index).isIsRequired());
        itemView.setSubmitID(orderItems.get(index).getID());
        itemView.setSelectedTextColor(Color.BLACK);
        itemView.setShowBottomLine(true);
        itemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        itemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    //===============设置手机号码信息=======================
    private void setUpdaeTelphoneInfo(int index) {
        if (edited) {
            dialCode = orderItems.get(index).getTextValue();
            for (ItemInputView item : inputViews) {
                if ("ContactNumber".equals(item.getSubmitID())) {
                    item.setDialText(dialCode + "  ");
                }
            }
        }
    }

    /**
     * Shows a multiple-choice dialog over the field's options. Checks are stored on the option
     * beans, so reopening shows the earlier ticks, including ones left after a cancel. OK joins
     * the chosen values and keys in option order: checking (k1, A) and (k2, B) shows "A,B" and
     * submits "k1,k2".
     */
    private void showMultipleSelectDialog(int index, SelectItemView itemView) {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = orderItems.get(index).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, this);
        // The layout is applied after show(), once the dialog window exists, and its views are
        // then looked up through getWindow().
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list_view_left);
        TextView title = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        TextView ok = (TextView) dialog.getWindow().findViewById(R.id.tv_brand);
        title.setText(orderItems.get(index).getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_bottomLine).setOnClickListener(v -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(v -> {
            StringBuilder texts = new StringBuilder();
            StringBuilder values = new StringBuilder();
            List<KeyValueBean> selectBeans = new ArrayList<>();
            for (int temp = 0; temp < options.size(); temp++) {
                if (options.get(temp).isChecked()) {
                    selectBeans.add(options.get(temp));
                }
            }
            for (int temp = 0; temp < selectBeans.size(); temp++) {
                texts.append(selectBeans.get(temp).getValue());
                values.append(selectBeans.get(temp).getKey());
                if (temp < selectBeans.size() - 1) {
                    texts.append(",");
                    values.append(",");
                }
            }
            itemView.setSelectedText(texts.toString());
            itemView.setSubmitText(values.toString());
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // A tap flips the row in both the adapter's checked states and the option bean, then
        // redraws the list. The field itself changes only on OK.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean checked = multipleSelectAdapter.getCheckedStates().get(position);
                multipleSelectAdapter.getCheckedStates().put(position, !checked);
                options.get(position).setChecked(!checked);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows a single-choice dialog. Options whose value equals the displayed text start checked. A
     * tap records the row in selectedIndex, and OK writes its value and key. Example: with options
     * (1, A) and (2, B) and A shown, tapping B and then OK shows B and submits 1's neighbour key
     * 2.
     */
    private void showSingleSelectDialog(int index, SelectItemView itemView) {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = orderItems.get(index).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean bean : options) {
                if (bean.getValue().equals(itemView.getSelectedText())) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }

            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list_view_left);
        TextView title = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        TextView ok = (TextView) dialog.getWindow().findViewById(R.id.tv_brand);
        title.setText(orderItems.get(index).getName());
        listView.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.tv_bottomLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedIndex = -1;
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // If no row was tapped since the dialog opened, OK just closes it and the field
                // keeps its value.
                if (selectedIndex != -1) {
                    String value = orderItems.get(index).getOptions().get(selectedIndex).getValue();
                    String key = orderItems.get(index).getOptions().get(selectedIndex).getKey();
                    itemView.setSelectedText(value);
                    itemView.setSubmitText(key);
                    selectedIndex = -1;
                }
            }
        });

        // Clears every option's check through the adapter before checking the tapped row, so only
        // one row stays checked.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                keyValueAdapter.clearSelection(orderItems.get(index).getOptions());
                orderItems.get(index).getOptions().get(position).setChecked(true);
                keyValueAdapter.getCheckedStates().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    /**
     * Picks a date for type 7 and writes it as yyyy-MM-dd for both display and submit. The dialog
     * starts on the parsed current text. When that text is empty or in another format, the
     * ParseException is logged and the dialog keeps its own start date.
     */
    private void showTimerPicker(SelectItemView itemView) {

        DatePickerDialog dateTimeDialog = new DatePickerDialog(this);
        dateTimeDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                itemView.setSelectedText(dateFormat.format(date));
                itemView.setSubmitText(dateFormat.format(date));
            }
        });
        dateTimeDialog.setDisplayText(true, "选择日期");
        try {
            dateTimeDialog.setDate(dateFormat.parse(itemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateTimeDialog.show();
    }

    // 选择日期和时分
    private void showTimerPicker1(SelectItemView itemView) {
        SlideDateTimePicker.Builder builder = new SlideDateTimePicker.Builder(getSupportFragmentManager());
        builder.setListener(new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                itemView.setSelectedText(dateTimeFormat.format(date));
                itemView.setSubmitText(dateTimeFormat.format(date));
            }
        });

        builder.setInitialDate(new Date());
        builder.setEditMode(edited);
        builder.setIs24HourTime(true);
        builder.build().show();
    }

    /**
     * Scans for the serial-number field. The result returns under 0xF0F0.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 0xF0F0);
    }

    /**
     * Launches the camera to write a timestamped JPEG into Constants.picturesDirectory. Without
     * mounted external storage it returns quietly. Errors while building the URI or launching are
     * only logged.
     */
    private void takePicture() {
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            // The file is exposed through FileUriHelper, and the camera is granted write access
            // because it writes the photo to that URI itself.
            Uri outUri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 0x2000);
            // uploading is set after the launch, so the chooser blocks new picks until the upload
            // ends or the camera is cancelled.
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the province, city, district and description from a map result into districtInfo,
     * creating it if needed, so the area picker opens on the picked address.
     */
    private void updateDistrict(MapGeoResultInfo mapGeoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResultInfo.getSematicDescription());
    }

    /**
     * Uploads picked documents. On ResultCode 0, each returned URL i is paired with the file name
     * of selectedDocs i (two paths give two entries) and appended to the current field's list. The
     * matching type-51 view is then refreshed, and its submit text is reset to the list's JSON.
     */
    private void uploadDocFile(ArrayList<String> imagePaths, String url) {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(imagePaths, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    CommonUtil.showGlobalToast(getString(R.string.upload_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult resp = gson.fromJson(result, ImageUploadResult.class);
                            List<String> uploads = resp.getResultValue();
                            // The loop follows the reply's length and reads selectedDocs by the
                            // same index, so the server's list must match the picked files in
                            // count and order.
                            for (int index = 0; index < uploads.size(); index++) {
                                CeShiBean bean = new CeShiBean();
                                bean.setName(FileUtils.getFileName(selectedDocs.get(index)));
                                bean.setUrl(uploads.get(index));
                                fileLists.get(currentItemId).add(bean);
                            }
                            // The current field is found by submit ID and type 51, so only its
                            // document view is cast and updated.
                            for (int temp = 0; temp < allViews.size(); temp++) {
                                if (currentItemId.equals(allViews.get(temp).getSubmitID()) && allViews.get(temp).getFiledType() == 51) {
                                    SelectFileView itemInputView = (SelectFileView) allViews.get(temp);
                                    if (null != itemInputView) {
                                        if (itemInputView.getSubmitID().equals(currentItemId)) {
                                            itemInputView.updateImages(fileLists.get(currentItemId));
                                            itemInputView.setSubmitText(new Gson().toJson(fileLists.get(currentItemId)));
                                        }

                                    }
                                }
                            }
                        } else {
                            CommonUtil.showGlobalToast(getString(R.string.upload_failure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared after every non-null reply, whether or not it succeeded, so the next
                    // pick starts empty.
                    selectedDocs.clear();
                }
            }
        });
    }

    /**
     * Handles submit, back and close. Submit builds the custom field list while validating
     * allViews in build order. It returns at the first failure with a toast, so nothing is sent
     * until every field passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_dialog_tv_content:
                List<CreateOrderSubmitData.CustomFieldsBean> list = new ArrayList<>();
                // Uploaded images go first, joined by commas: two paths p1 and p2 become "p1,p2".
                if (imagePaths.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int temp = 0; temp < imagePaths.size(); temp++) {
                        stringBuffer.append(imagePaths.get(temp));
                        if (temp < imagePaths.size() - 1) {
                            stringBuffer.append(",");
                        }
                    }
                    CreateOrderSubmitData.CustomFieldsBean fieldsBean = new CreateOrderSubmitData.CustomFieldsBean();
                    fieldsBean.setKey("UploadWorkOrderImg");
                    fieldsBean.setValue(stringBuffer.toString());
                    list.add(fieldsBean);
                }
                for (int temp = 0; temp < allViews.size(); temp++) {

                    BaseView baseView = allViews.get(temp);
                    CreateOrderSubmitData.CustomFieldsBean fieldsBean = new CreateOrderSubmitData.CustomFieldsBean();
                    // Type-12 image fields are left out here, because their paths were already
                    // added above.
                    if (baseView.getFiledType() != 12) {
                        fieldsBean.setKey(baseView.getSubmitID());
                        fieldsBean.setValue(baseView.getSubmitText());
                        list.add(fieldsBean);
                    }
                    // The bean is already in the list. Setting the table type afterwards still
                    // reaches the payload because it is the same object.
                    if (baseView != null && baseView.getFiledType() == 40) {
                        fieldsBean.setTabletype(baseView.getType());
                    }
                    // A required field with empty submit text fails with an input or select
                    // prompt. Image fields are the exception: they fail only when no image has
                    // been uploaded.
                    if (baseView != null && baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                        if (baseView.getFiledType() != 12) { /* 上传图片不需要进行如下提示 */
                            if (baseView.isInput()) {
                                Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this,
                                        getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        } else {
                            if (imagePaths.size() == 0) {
                                Toast.makeText(CreateNewOrderActivity.this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } else if (baseView != null && baseView.isRequired() && imagePaths.size() == 0 && baseView.getFiledType() == 12) {
                        Toast.makeText(CreateNewOrderActivity.this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 51) {
                        // Document fields always hold JSON, so an empty one is "[]" rather than an
                        // empty string, and this check catches it.
                        Toast.makeText(CreateNewOrderActivity.this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        // Email fields are matched by input type. A required one must pass
                        // isEmail; an optional one is checked only when it is not empty.
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView.getFiledType() == 34) {
                        // Type-34 numbers are checked only when filled: with isMobile for the +86
                        // code, and with isPhoneNumber for any other code, including an empty
                        // dialCode.
                        if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                            if ("+86".equals(dialCode) && !CommonUtil.isMobile(baseView.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!"+86".equals(dialCode) && !CommonUtil.isPhoneNumber(baseView.getSubmitText())) {
                                Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }

                // The customer ID is set here from the customer view, in addition to appearing
                // among the custom fields.
                submitData.setCustomerID(customerView.getSubmitText());
                submitData.setCustomFields(list);
                createWorkOrder(submitData);
                break;
            case R.id.img6:
                // The back button returns to MainActivity with fragment_type 1 when the form was
                // opened from the index fragment, otherwise 2, and then closes the form.
                if (fromFragmentIndex) {
                    Intent intent = new Intent(CreateNewOrderActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CreateNewOrderActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.img_notice_clear:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Dispatches every picker result by request code. Every branch except the last requires
     * RESULT_OK, so any other result code reaches the final branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Customer result. Every select and input view is cleared first, including fields not tied
        // to the customer. Then the customer's ID, name, dial code, coordinates, contact, area,
        // contract period, phone, mail and address are filled in.
        if (requestCode == 0x03E9 && resultCode == RESULT_OK && data != null) {
            for (SelectItemView item : selectViews) {
                item.setSubmitText("");
                item.setSelectedText("");
            }
            for (ItemInputView item : inputViews) {
                item.setSubmitText("");
                item.setInputText("");
            }
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            // dialCode follows the new customer before the area and phone checks below read it.
            dialCode = customerMessage.getDial();
            customerId = customerMessage.getID();
            customerView.setSelectedText(customerMessage.getName());
            customerView.setSubmitText(customerMessage.getID());
            // The address fill below must not clear the coordinates set next, so the address
            // listener is told to skip one reset.
            skipAddressReset = false;
            if (null != latitudeView) {
                latitudeView.setSubmitText(customerMessage.getLatitude() + "");
            }
            if (null != longitudeView) {
                longitudeView.setSubmitText(customerMessage.getLongitude() + "");
            }
            setSelectContractInfo(customerMessage.getContactID(), customerMessage.getContact());

            for (int temp = 0; temp < selectViews.size(); temp++) {
                if ("ContactArea".equals(selectViews.get(temp).getSubmitID())) {
                    if (!TextUtils.isEmpty(dialCode) && !dialCode.equals("+86")) {           // 如果国家区号不是中国，则不允许选择行政区域
                        selectViews.get(temp).setSelectedHintText(getString(R.string.area_not_needed_hint));
                    } else {
                        selectViews.get(temp).setSelectedText(customerMessage.getArea());
                        selectViews.get(temp).setSubmitText(customerMessage.getArea());
                    }
                } else if ("ContractPeriod".equals(selectViews.get(temp).getSubmitID())) {
                    // Contract periods 0, 1 and 2 get labels. The number itself is submitted, for
                    // example 2 becomes "2"; other numbers are submitted with no label.
                    int contractPeriod = customerMessage.getContractPeriod();
                    if (contractPeriod == 0) {
                        selectViews.get(temp).setSelectedText("未知");
                    } else if (contractPeriod == 1) {
                        selectViews.get(temp).setSelectedText("合同期内");
                    } else if (contractPeriod == 2) {
                        selectViews.get(temp).setSelectedText("合同期外");
                    }
                    selectViews.get(temp).setSubmitText(contractPeriod + "");
                }
            }

            for (int temp = 0; temp < inputViews.size(); temp++) {
                if ("ContactNumber".equals(inputViews.get(temp).getSubmitID())) {
                    inputViews.get(temp).setInputText(customerMessage.getTelephone());
                    inputViews.get(temp).setSubmitText(customerMessage.getTelephone());
                    // The prefix uses the customer's own dial code when it has one; otherwise it
                    // uses dialCode, set to the default first if it is still empty.
                    if (TextUtils.isEmpty(dialCode)) {
                        dialCode = defaultDialCode;
                    }
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        inputViews.get(temp).setDialText(customerMessage.getDial() + "  ");
                    } else {
                        inputViews.get(temp).setDialText(dialCode + "  ");
                    }
                } else if ("ContactMail".equals(inputViews.get(temp).getSubmitID())) {
                    inputViews.get(temp).setInputText(customerMessage.getMail());
                    inputViews.get(temp).setSubmitText(customerMessage.getMail());
                } else if ("ContactAddress".equals(inputViews.get(temp).getSubmitID())) {
                    inputViews.get(temp).setInputText(customerMessage.getAddress());
                    inputViews.get(temp).setSubmitText(customerMessage.getAddress());
                }
            }
            // contactInfo mirrors the customer's contact, so the contact picker opens on it.
            if (contactInfo != null) {
                contactInfo.setName(customerMessage.getContact());
                contactInfo.setTelephone(customerMessage.getTelephone());
            }
        } else if (requestCode == 0x03ec && resultCode == RESULT_OK && data != null) {
            // Product-detail result. The product name and type, joined as "name-type", are shown,
            // and the matching ProductID, GuaranteedState and SerialNumber fields are filled from
            // the same record.
            ProductInfo info = data.getParcelableExtra("Data");
            productId = info.getID();
            productInfoView.setSelectedText(info.getProductName() + "-" + info.getProductType());
            productInfoView.setSubmitText(info.getID());
            for (int temp = 0; temp < selectViews.size(); temp++) {
                if ("ProductID".equals(selectViews.get(temp).getSubmitID())) {
                    productView.setSelectedText(info.getProductName() + "-" + info.getProductType());
                    productView.setSubmitText(info.getProductID());
                } else if ("GuaranteedState".equals(selectViews.get(temp).getSubmitID())) {
                    SelectItemView dialItemView = selectViews.get(temp);
                    if (info.getGuaranteedState() == 1) {
                        dialItemView.setSelectedText("保内");
                    } else if (info.getGuaranteedState() == 2) {
                        dialItemView.setSelectedText("保外");
                    }
                    dialItemView.setSubmitText(info.getGuaranteedState() + "");
                }
            }
            for (int temp = 0; temp < inputViews.size(); temp++) {
                if ("SerialNumber".equals(inputViews.get(temp).getSubmitID())) {
                    inputViews.get(temp).setInputText(info.getSerialNumber());
                    inputViews.get(temp).setSubmitText(info.getSerialNumber());
                }
            }

        } else if (requestCode == 0x03EA && resultCode == RESULT_OK && data != null) {

            // Contact result. The picked contact replaces contactInfo and fills ContactID, the
            // contact name, coordinates, phone, mail and address. The area is filled only when
            // dialCode is exactly "+86", so an empty dialCode leaves it unchanged.
            contactInfo = data.getParcelableExtra("Data");
            if (contactInfo != null) {
                setSelectContractInfo(contactInfo.getID(), contactInfo.getName());
                skipAddressReset = false;
                if (null != latitudeView) {
                    latitudeView.setSubmitText(contactInfo.getLatitude());
                }
                if (null != longitudeView) {
                    longitudeView.setSubmitText(contactInfo.getLongitude());
                }
                for (int temp = 0; temp < selectViews.size(); temp++) {
                    if ("ContactArea".equals(selectViews.get(temp).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals("+86")) {          // 如果国家区号是中国，则允许选择行政区域
                            selectViews.get(temp).setSelectedText(contactInfo.getArea());
                            selectViews.get(temp).setSubmitText(contactInfo.getArea());
                        }
                    }
                }

                for (int temp = 0; temp < inputViews.size(); temp++) {
                    if ("ContactNumber".equals(inputViews.get(temp).getSubmitID())) {
                        inputViews.get(temp).setInputText(contactInfo.getTelephone());
                        inputViews.get(temp).setSubmitText(contactInfo.getTelephone());
                    } else if ("ContactMail".equals(inputViews.get(temp).getSubmitID())) {
                        inputViews.get(temp).setInputText(contactInfo.getMail());
                        inputViews.get(temp).setSubmitText(contactInfo.getMail());
                    } else if ("ContactAddress".equals(inputViews.get(temp).getSubmitID())) {
                        inputViews.get(temp).setInputText(contactInfo.getAddress());
                        inputViews.get(temp).setSubmitText(contactInfo.getAddress());
                    }
                }

            }

        } else if (requestCode == projectRquestCode && resultCode == Activity.RESULT_OK) {
            // Project result. It fills the project, ContactID, contact name, coordinates, phone
            // and address, fills the area for a +86 dialCode, and copies the phone into
            // contactInfo.
            CustomerProject tempProject = data.getParcelableExtra("Data");
            if (tempProject != null) {
                projectView.setSelectedText(tempProject.getProjectName());
                projectView.setSubmitText(tempProject.getID());
                skipAddressReset = false;
                if (null != latitudeView) {
                    latitudeView.setSubmitText(tempProject.getLatitude());
                }
                if (null != longitudeView) {
                    longitudeView.setSubmitText(tempProject.getLongitude());
                }
                if (contactIdView != null) {
                    contactIdView.setSubmitText(tempProject.getContactID());
                }
                for (int temp = 0; temp < selectViews.size(); temp++) {
                    if ("Contact".equals(selectViews.get(temp).getSubmitID())) {
                        contractView.setSubmitID("Contact");
                        contractView.setSelectedText(tempProject.getContact());
                        contractView.setSubmitText(tempProject.getContact());
                    } else if ("ContactArea".equals(selectViews.get(temp).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals("+86")) {          // 如果国家区号是中国，则允许选择行政区域
                            selectViews.get(temp).setSelectedText(tempProject.getArea());
                            selectViews.get(temp).setSubmitText(tempProject.getArea());
                        }
                    }
                }

                for (int temp = 0; temp < inputViews.size(); temp++) {
                    if ("ContactNumber".equals(inputViews.get(temp).getSubmitID())) {
                        inputViews.get(temp).setInputText(tempProject.getTelephone());
                        inputViews.get(temp).setSubmitText(tempProject.getTelephone());
                        contactInfo.setTelephone(tempProject.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(temp).getSubmitID())) {
                        inputViews.get(temp).setInputText(tempProject.getAddress());
                        inputViews.get(temp).setSubmitText(tempProject.getAddress());
                    }
                }
            }
        } else if (requestCode == 0xF0F2 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                // The scanned text replaces the stored value for the field that started the scan.
                scannedValues.remove(currentItemId);
                scannedValues.put(currentItemId, result);
                for (int temp = 0; temp < allViews.size(); temp++) {

                    // The target is found by the recorded field ID and type 52. The caret is then
                    // moved to the end of the text.
                    if (currentItemId.equals(allViews.get(temp).getSubmitID()) && allViews.get(temp).getFiledType() == 52) {
                        ItemInputView itemInputView = (ItemInputView) allViews.get(temp);

                        if (null != itemInputView && itemInputView.getSubmitID().equals(currentItemId)) {
                            itemInputView.setInputText(scannedValues.get(currentItemId));
                            itemInputView.setSubmitText(scannedValues.get(currentItemId));
                            itemInputView.setSelection(scannedValues.get(currentItemId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 0xF0F0 && resultCode == Activity.RESULT_OK) {
            // Serial scan. A non-empty result fills the serial field, and the lookup then runs
            // with whatever came back.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                serialNumberInput.setInputText(result);
                serialNumberInput.setSubmitText(result);
                serialNumberInput.setSelection(result.length());
            }
            getNewProductInfo(result);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && null != data) {
            // Album result. Every picked image is rotated if needed and queued, then the overlay
            // is shown and the queue is uploaded. A null list uploads nothing.
            ArrayList<Image> list = data.getParcelableArrayListExtra("images");
            if (null != list) {
                for (int temp = 0; temp < list.size(); temp++) {
                    pendingImagePaths.add(list.get(temp).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(CreateNewOrderActivity.this, list.get(temp).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                fileUpload(pendingImagePaths, "http://api.workorder.example/api/WorkOrder/Postfiles");
            }

        } else if (requestCode == 0x2000 && resultCode == RESULT_OK) {
            // Camera result. Camera apps given EXTRA_OUTPUT need not return data, so the photo
            // file is rebuilt from cameraFileName and compressed before upload.
            File image = new File(Constants.picturesDirectory, cameraFileName);
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            compressWithLs(image);
        } else if (requestCode == 0x03EB && resultCode == RESULT_OK && data != null) {
            // Product result. With the clear flag set, only the product is set, the product file
            // ID is emptied, and the method returns before the warranty update. Otherwise the
            // product, file, coordinates, area, contact, phone, address and serial are filled.
            boolean isClearData = data.getBooleanExtra(ProdectInfoNewFragment.flagExtra, false);
            ProductNewBean.ResultValueBean.Bean info = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            if (isClearData) {     // 如果清除查询信息
                productView.setSelectedText(info.getName() + "-" + info.getType());
                productView.setSubmitText(info.getID());
                productFileView.setSubmitText("");
                return;
            } else {
                if (info != null) {
                    productView.setSelectedText(info.getName() + "-" + info.getType());
                    productView.setSubmitText(info.getID());
                    productFileView.setSubmitText(info.getProductFileID());
                    // The address change that follows must keep the product's coordinates.
                    skipAddressReset = false;
                    if (null != latitudeView) {
                        latitudeView.setSubmitText(info.getLatitude());
                    }
                    if (null != longitudeView) {
                        longitudeView.setSubmitText(info.getLongitude());
                    }
                    if (null != areaView) {
                        areaView.setSubmitText(info.getArea());
                    }
                    if (contactIdView != null) {
                        contactIdView.setSubmitText(info.getContactID());
                    }
                    if (contractView != null) {
                        contractView.setSelectedText(info.getContact());
                        contractView.setSubmitText(info.getContact());
                    }
                    if (null != areaView) {
                        areaView.setSubmitText(info.getArea());
                        areaView.setSelectedText(info.getArea());
                    }

                    for (int temp = 0; temp < inputViews.size(); temp++) {
                        if ("ContactNumber".equals(inputViews.get(temp).getSubmitID())) {
                            inputViews.get(temp).setInputText(info.getTelephone());
                            inputViews.get(temp).setSubmitText(info.getTelephone());
                            contactInfo.setTelephone(info.getTelephone());
                        } else if ("ContactAddress".equals(inputViews.get(temp).getSubmitID())) {
                            inputViews.get(temp).setInputText(info.getAddress());
                            inputViews.get(temp).setSubmitText(info.getAddress());
                        }
                        if ("SerialNumber".equals(inputViews.get(temp).getSubmitID())) {
                            inputViews.get(temp).setInputText(info.getSerialNumber());
                            inputViews.get(temp).setSubmitText(info.getSerialNumber());
                        }
                    }
                }
            }
            // Warranty state 0 clears the label and submits "0"; states 1 and 2 set their label
            // and submit "1" or "2"; any other value leaves the field unchanged.
            for (int temp = 0; temp < selectViews.size(); temp++) {
                if ("GuaranteedState".equals(selectViews.get(temp).getSubmitID())) {
                    int key = info.getGuaranteedState();
                    if (key == 0) {
                        selectViews.get(temp).setSelectedText("");
                        selectViews.get(temp).setSubmitText("0");
                    } else if (key == 1) {
                        selectViews.get(temp).setSelectedText("保内");
                        selectViews.get(temp).setSubmitText("1");
                    } else if (key == 2) {
                        selectViews.get(temp).setSelectedText("保外");
                        selectViews.get(temp).setSubmitText("2");
                    }

                }
            }

        } else if (requestCode == areaRequestCode && resultCode == RESULT_OK) {
            // Area result. It replaces districtInfo and the area text, and clears the coordinates
            // and stored location so that old coordinates are not submitted with a new area.
            districtInfo = (DistrictInfo) data.getParcelableExtra("districtInfoFlag");
            String areaFlag = data.getStringExtra("Data");
            if (null != areaView) {
                areaView.setSubmitText(areaFlag);
                areaView.setSelectedText(areaFlag);
            }
            if (null != latitudeView) {
                latitudeView.setSubmitText("");
            }
            if (null != longitudeView) {
                longitudeView.setSubmitText("");
            }
            if (mapGeoInfo != null) {
                mapGeoInfo.setLocation(null);
            }
        } else if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            // Address result. The map result becomes mapGeoInfo and feeds districtInfo, sets the
            // coordinates and, for a domestic dial code, the area, then rewrites the address text.
            MapGeoResultInfo resultInfo = data.getParcelableExtra("Data");
            mapGeoInfo = resultInfo;
            updateDistrict(mapGeoInfo);
            if (resultInfo != null) {
                skipAddressReset = false;
                if (null != latitudeView) {
                    latitudeView.setSubmitText("" + resultInfo.getLocation().latitude);
                }
                if (null != longitudeView) {
                    longitudeView.setSubmitText("" + resultInfo.getLocation().longitude);
                }
                // With a foreign dial code, the area field is left as it is.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = resultInfo.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {     // 国家代码：0表示是中国
                        // Example: province P, city C and district D give "P-C-D", the same form
                        // that setMapArea splits.
                        String area = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (null != areaView) {
                            areaView.setSelectedText(area);
                            areaView.setSubmitText(area);
                        }
                    } else {                                  // 非国内地址不允许填写行政区域
                        if (null != areaView) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }
                }

                for (ItemInputView itemInputView : inputViews) {
                    if ("ContactAddress".equals(itemInputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = resultInfo.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {     // 国家代码：0表示是中国
                            itemInputView.setInputText(resultInfo.getSematicDescription());
                        } else {           // 非国内地址，预填完整地址
                            // Joins province, city, district and description with spaces, for
                            // example "P C D street". Without address detail, only the description
                            // is used.
                            if (addressDetail != null)
                                itemInputView.setInputText(addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + resultInfo.getSematicDescription());
                            else
                                itemInputView.setInputText(resultInfo.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == accessoryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Accessory result. The picked list replaces the field's map entry and is shown and
            // serialized in the matching type-40 view. An empty or missing list leaves the
            // previous selection.
            ArrayList<AccessoryItemDetail> list = data.getParcelableArrayListExtra("Data");

            if (null != list && list.size() > 0) {
                for (int temp = 0; temp < list.size(); temp++) {
                    if (list.get(temp).getCount() == 0) {     // 如果选择后为未填写数量，默认为1
                        list.get(temp).setCount(1);
                    }
                }
                accessoryMap.remove(currentItemId);
                accessoryMap.put(currentItemId, list);
                for (int temp = 0; temp < allViews.size(); temp++) {

                    // The view is found by the recorded field ID and type 40. The cast relies on
                    // the type-40 view with that ID being the accessory subtable.
                    if (currentItemId.equals(allViews.get(temp).getSubmitID()) && allViews.get(temp).getFiledType() == 40) {
                        CreateOrderSubtableView cusomerSubtable = (CreateOrderSubtableView) allViews.get(temp);

                        if (null != cusomerSubtable && cusomerSubtable.getSubmitID().equals(currentItemId)) {
                            cusomerSubtable.setItems(accessoryMap.get(currentItemId));
                            cusomerSubtable.setSubmitText(new Gson().toJson(accessoryMap.get(currentItemId)));
                        }
                    }
                }

            }

        } else if (requestCode == productRquestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Product-subtable result, handled like accessories: zero counts become 1, the list
            // replaces productMap's entry, and the matching view is refreshed.
            ArrayList<ProductNewBean.ResultValueBean.Bean> list = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");

            if (null != list && list.size() > 0) {
                for (int temp = 0; temp < list.size(); temp++) {
                    if (list.get(temp).getCount() == 0) {     // 如果选择后为未填写数量，默认为1
                        list.get(temp).setCount(1);
                    }
                }
                productMap.remove(currentItemId);
                productMap.put(currentItemId, list);
                for (int temp = 0; temp < allViews.size(); temp++) {

                    if (currentItemId.equals(allViews.get(temp).getSubmitID()) && allViews.get(temp).getFiledType() == 40) {
                        CreateProductSubtableView cusomerSubtable = (CreateProductSubtableView) allViews.get(temp);

                        if (null != cusomerSubtable && cusomerSubtable.getSubmitID().equals(currentItemId)) {
                            cusomerSubtable.setItems(productMap.get(currentItemId));
                            cusomerSubtable.setSubmitText(new Gson().toJson(productMap.get(currentItemId)));
                        }
                    }
                }

            }

        } else if (requestCode == customerRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Customer-project result, handled like the other subtables but with no count
            // adjustment.
            ArrayList<CustomerProject> list = data.getParcelableArrayListExtra("Data");
            if (null != list && list.size() > 0) {
                customerProjectMap.remove(currentItemId);
                customerProjectMap.put(currentItemId, list);
                for (int temp = 0; temp < allViews.size(); temp++) {

                    if (currentItemId.equals(allViews.get(temp).getSubmitID()) && allViews.get(temp).getFiledType() == 40) {
                        CreateCustomerSubtableView cusomerSubtable = (CreateCustomerSubtableView) allViews.get(temp);

                        if (null != cusomerSubtable && cusomerSubtable.getSubmitID().equals(currentItemId)) {
                            cusomerSubtable.setItems(customerProjectMap.get(currentItemId));
                            cusomerSubtable.setSubmitText(new Gson().toJson(customerProjectMap.get(currentItemId)));
                        }
                    }
                }

            }
        } else if (requestCode == deviceRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Device result, following the same pattern with deviceMap.
            ArrayList<ProductInfo> list = data.getParcelableArrayListExtra("Data");
            if (null != list && list.size() > 0) {
                deviceMap.remove(currentItemId);
                deviceMap.put(currentItemId, list);
                for (int temp = 0; temp < allViews.size(); temp++) {

                    if (currentItemId.equals(allViews.get(temp).getSubmitID()) && allViews.get(temp).getFiledType() == 40) {
                        CreateDeviceSubtableView cusomerSubtable = (CreateDeviceSubtableView) allViews.get(temp);

                        if (null != cusomerSubtable && cusomerSubtable.getSubmitID().equals(currentItemId)) {
                            cusomerSubtable.setItems(deviceMap.get(currentItemId));
                            cusomerSubtable.setSubmitText(new Gson().toJson(deviceMap.get(currentItemId)));
                        }
                    }
                }

            }
        } else if (requestCode == 234 && resultCode == RESULT_OK && data != null) {
            // Document result. The picked paths become a fresh selectedDocs list and are uploaded
            // when there is at least one.
            ArrayList<String> list = data.getStringArrayListExtra("SELECTED_DOCS");
            if (null != list) {
                selectedDocs = new ArrayList<>();
                selectedDocs.addAll(list);
                if (null != selectedDocs && selectedDocs.size() != 0) {
                    uploadDocFile(selectedDocs, "http://api.workorder.example/api/WorkOrder/Postfiles");
                }
            }
        } else if (resultCode != RESULT_OK) {
            // A cancelled or failed result from any request lands here and clears uploading, so a
            // cancelled camera or album pick does not block further picks.
            uploading = false;
        }
    }

    /**
     * Closes a still-showing dialog when the activity is destroyed, so its window does not outlive
     * the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != cityPicker && cityPicker.isShowing()) {
            cityPicker.dismiss();
        }
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
