/*
 * Builds a work-order form for creating or editing an order from field definitions fetched from
 * the server, then checks the input and posts it as JSON. initView reads the launch extras, seeds
 * submitData with ids from preferences and requests the field list; initFields then turns each
 * field's type code into a view, adds it to formContainer when the field is shown, and records
 * nearly every one in allViews, with select and input views also kept in selectViews and
 * inputViews. Picker screens return through onActivityResult, which matches the request code and
 * writes display text and submit text into views held in fields, so one choice (a customer, a
 * product, a map point) can fill several other fields at once. Subtable, file and scan fields are
 * updated under currentFieldId, which a listener must set before it starts the picker. The submit
 * click walks allViews in order, collects one custom field per view, and stops at the first
 * required or format check that fails.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAccessoryActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ChooseContactActivity;
import com.elneto.esh.activity.common.ChooseCustomerActivity;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.activity.common.ChooseProductMultipleActivity;
import com.elneto.esh.activity.common.ChooseServiceNetActivity;
import com.elneto.esh.activity.common.CustomerMultipleActivity;
import com.elneto.esh.activity.common.DeviceMultipleActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.common.WorkOrderCustomerProjectActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingChooseDateBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.ProductSerialNumberInfo;
import com.elneto.esh.domain.workorder.AddressParserBean;
import com.elneto.esh.domain.workorder.CreateOrderSubmitData;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.NewOrderInfo;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.fragment.common.ProdectInfoFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.CreateCustomerSubtableView;
import com.elneto.esh.view.form.CreateDeviceSubtableView;
import com.elneto.esh.view.form.CreateOrderSubtableView;
import com.elneto.esh.view.form.CreateProductSubtableView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputView;
import com.elneto.esh.view.form.SelectFileView;
import com.elneto.esh.view.form.SelectImageView;
import com.elneto.esh.view.form.SelectItemView;
import com.elneto.esh.view.popanddialog.workorder.ShowTextView;
import com.elneto.esh.view.timepicker.SlideDateTimeListener;
import com.elneto.esh.view.timepicker.SlideDateTimePicker;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.contrarywind.view.WheelView;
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

public class CreateOrderActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout loadingLayout;
    private ProgressBar progressBar;
    private ScrollView scrollView;
    private ImageView errorImage;
    private LinearLayout contentLayout;
    private LinearLayout formContainer;
    private View headerView;
    private TitleLayout titleLayout;
    private Button submitButton;
    /**
     * Source of the user id, service space id and service network values that go into request
     * URLs, upload parameters and the fixed header of submitData.
     */
    private Preferences preferences;
    /**
     * Set from the "isEdited" extra; it selects the edit field URL, makes the add* methods prefill
     * views from stored values, locks the customer item, and picks the edit URL over the create
     * URL in submitOrder.
     */
    private boolean isEditing;
    private String workOrderId;
    private boolean isFromFragmentIndex;
    /**
     * Field definitions from the server; initFields passes each position to an add* method, and
     * click listeners capture that position and read this list again at click time, so positions
     * must stay aligned with the list that built the views.
     */
    private List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> fieldList;
    /**
     * These single-purpose items stay null until a field of the matching type is built, which is
     * why onActivityResult and the address helpers test most of them before writing.
     */
    private SelectItemView customerItem;
    private SelectItemView contactItem;
    private SelectItemView contactIdItem;
    private SelectItemView productItem;
    private SelectItemView projectItem;
    private SelectItemView productIdItem;
    private SelectItemView staffItem;
    private SelectItemView faultItem;
    private SelectItemView areaItem;
    private SelectItemView latitudeItem;
    private SelectItemView longitudeItem;
    private SelectItemView productFileItem;
    private ItemInputView serialNumberInput;
    private ShowTextView displayTextView;
    private SelectItemView serviceNetItem;
    private Dialog permissionDialog;
    private AlertDialog alertDialog;
    private Dialog addressParseDialog;
    private CreateOrderSubmitData submitData;
    /**
     * The three lists hold the same view objects: inputViews for text inputs, selectViews for
     * pickers and subtables, allViews for everything that is submitted; the order of allViews is
     * the order of validation and of the custom fields sent.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Customer id from the chosen customer or, when editing, from the stored customer field;
     * contact, project, product and the customer and device subtables show a "select a customer
     * first" toast while it is empty.
     */
    private String customerId;
    private RxPermissions rxPermissions;
    /**
     * Row index tapped in the single-select dialog; -1 means no row was tapped, and the confirm
     * button then leaves the item unchanged.
     */
    private int selectedOptionIndex = -1;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Created in initView when null so later paths can set its name and telephone without a check;
     * it mirrors the current contact and is handed to ChooseContactActivity as the preselected
     * entry.
     */
    private ContractsInfo.ResultValueEntity contractInfo;
    private ServiceNetInfo serviceNetInfo;
    private OrganizationPersonListBean.ResultValueBean selectedStaff;
    /**
     * Last map result, or a stub built from an edited region string; its location is nulled
     * whenever the region or the address text changes so stale coordinates are not kept.
     */
    private MapGeoResultInfo geoResult;
    /**
     * Country dialing code of the current customer; empty or equal to defaultDialCode enables the
     * region picker and the mobile-number check, while any other code switches to a
     * digits-and-dashes check and a manual-entry hint for the region.
     */
    private String dialCode;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Local path of the file being uploaded; uploadFiles names each returned URL after the entry
     * at the same index here and clears the list once a response arrives.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>();
    /**
     * False until a date is picked inside the time-slot picker; after that, loadBookingDates only
     * resets the existing picker's selection instead of building a new picker.
     */
    private boolean isDateChanged;
    private final int productInfoRequestCode = 1004;
    /**
     * Server paths of uploaded images in display order; submit joins them with commas into a
     * single UploadWorkOrderImg field, and the photo dialog compares their count with
     * maxImageCount.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Set when the camera or album screen is launched and cleared when the upload finishes,
     * compression fails, or any result comes back not OK; while set, both photo dialog options
     * refuse with a toast.
     */
    private boolean isProcessingImage = false;
    private String servicePattern;
    private String cameraFileName;
    /**
     * Upper bound for images: with 3 already uploaded, the album limit is 4 - 3 = 1; with 4, both
     * the camera and the album option show the limit toast.
     */
    private final int maxImageCount = 4;
    /**
     * Local files waiting for the next upload; album results and compressed camera photos are
     * queued here, and uploadImages clears it in onFinished.
     */
    private ArrayList<String> albumPaths = new ArrayList<>();
    private SelectImageView imageItem = null;
    /**
     * Set by subtable, file and scan listeners just before startActivityForResult; the result
     * branches use it as the map key and to find the view whose submit ID matches.
     */
    private String currentFieldId;//点击的字段id
    /**
     * Per-field state keyed by field ID: scanned text, uploaded files, and the rows of the
     * accessory, product, customer and device subtables; each list is also serialized with Gson
     * into its view's submit text.
     */
    private Map<String, String> textValues = new HashMap<>();
    private Map<String, ArrayList<CeShiBean>> fileMap = new HashMap<>();
    private Map<String, ArrayList<AccessoryItemDetail>> accessoryMap = new HashMap<>();
    private Map<String, ArrayList<ProductNewBean.ResultValueBean.Bean>> productMap = new HashMap<>();
    private Map<String, ArrayList<CustomerProject>> customerMap = new HashMap<>();
    private Map<String, ArrayList<ProductInfo>> deviceMap = new HashMap<>();
    private String productId = "";
    /**
     * Request codes that onActivityResult uses to pick a branch; they must stay distinct from each
     * other and from the literal codes used for customer, contact, product, fault, album, camera,
     * file and scan results.
     */
    private final int projectRequestCode = 1005;
    private final int mapRequestCode = 1007;
    private final int districtRequestCode = 1008;
    private final int deviceRequestCode = 4899;
    private final int productDialogRequestCode = 4099;
    private final int accessoryRequestCode = 1232;
    private final int customerDialogRequestCode = 5171;
    /**
     * Starts true; a picker that writes the address text sets it false, so the next address text
     * change keeps the picked coordinates and only re-arms the flag, while later edits clear the
     * latitude, longitude and map location.
     */
    private boolean isAddressFromSelection = true;
    /**
     * Province, city and district last chosen or parsed; it is passed to the region dialog as the
     * preselection.
     */
    private DistrictInfo districtInfo;
    private final String defaultDialCode = "+86";

    /**
     * Data for the two-level time-slot picker: dateOptions holds one label per bookable date,
     * timeOptions one list of "start-end" strings per date, and bookingDates and
     * bookingTimePeriods keep the raw beans at the same indexes so wheel positions map back to
     * them.
     */
    private List<String> dateOptions = new ArrayList<>();
    private List<List<String>> timeOptions = new ArrayList<>();
    private List<CallCenterBookingChooseDateBean.ResultValueBean> bookingDates = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> bookingTimePeriods = new ArrayList<>();
    private List<String> currentTimeOptions = new ArrayList<>();
    private OptionsPickerView optionsPicker;
    /**
     * Start date ("yyyy-MM-dd") sent with the booking query; empty for a new order until a date is
     * picked, and when editing it is the part of the stored slot before the first space.
     */
    private String selectedDate = "";
    private SimpleDateFormat pickerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Category of the current product, passed to the fault category picker; it comes from the
     * checked option of the product field or from the product picker result.
     */
    private String productCategoryId = "";
    private SelectItemView timeSlotItem;
    /**
     * Current fault category, handed back to the fault picker as its preselection; a new product
     * replaces it with an empty bean because fault categories follow the product category.
     */
    private KeyValueBean faultValue = new KeyValueBean();
    private final int serviceNetRequestCode = 1104;
    private final int staffRequestCode = 1103;
    /**
     * Id of the service network now shown; a newly picked network with a different id clears the
     * staff choice, and the staff picker receives it to filter staff by network.
     */
    private String lastServiceNetId = "";
    private String serviceCategoryName;

    /**
     * Reads the launch extras, binds the layout, fills the fixed part of submitData and starts the
     * asynchronous field request; the form views exist only after that request succeeds and
     * initFields runs.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        Intent intent = getIntent();
        isFromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = intent.getStringExtra("workOrderID");
        isEditing = intent.getBooleanExtra("isEdited", false);
        servicePattern = intent.getStringExtra("ServicePattern");
        serviceCategoryName = intent.getStringExtra("ServiceCategoryName");
        preferences = new Preferences(this);
        headerView = findViewById(R.id.view_top);
        scrollView = (ScrollView) findViewById(R.id.sv_main);
        errorImage = (ImageView) findViewById(R.id.iv_blank);
        contentLayout = (LinearLayout) findViewById(R.id.ll_create_order);
        titleLayout = (TitleLayout) findViewById(R.id.tl_create_order);
        // Closing returns to MainActivity with fragment_type 1 when the form was opened from the
        // fragment index and 2 otherwise, then finishes this screen.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                if (isFromFragmentIndex) {
                    Intent intent = new Intent(CreateOrderActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CreateOrderActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        // submitData carries the header values set here; the customer id and the custom fields are
        // added only when the form is submitted.
        submitData = new CreateOrderSubmitData();
        submitData.setWorkOrderId(workOrderId);
        submitData.setServiceCategoryName(serviceCategoryName);
        submitData.setServiceCategoryID(servicePattern);
        submitData.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        // The stored int is appended to "" to turn it into text, so a stored 3 is sent as "3".
        submitData.setServiceNetworkType(preferences.getInt("ServiceNetworkType") + "");
        submitData.setServiceStaffID(preferences.getUserId());
        submitData.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        progressBar = findViewById(R.id.pb_loading);
        // Giving the loading overlay a click listener makes it clickable, so taps while it is
        // visible land on it instead of the form below; onClick ignores any id other than the
        // submit button.
        findViewById(R.id.rl_loading).setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.btn_submit);
        formContainer = (LinearLayout) findViewById(R.id.ll_container);
        submitButton.setOnClickListener(this);
        // contractInfo must exist before fields are built, because initInputItem and several
        // result branches call its setters without a null check.
        if (null == contractInfo) {
            contractInfo = new ContractsInfo.ResultValueEntity();
        }
        // Editing fetches the stored values of this work order by its id; creating fetches the
        // empty field set of the service category passed as ServicePattern.
        if (isEditing) {
            titleLayout.setTitle("编辑工单");
            loadEditOrderFields(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), workOrderId);
        } else {
            titleLayout.setTitle("新建" + serviceCategoryName + "工单");
            loadOrderFields(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), servicePattern);
        }
    }

    /**
     * Plays the close animation on every finish, matching the open animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.other_anim_close_in, R.anim.other_anim_close_out);
    }

    /**
     * Hook from BaseActivity: opens the login screen and closes this form.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Routes each returning picker by request code; every branch requires RESULT_OK, so any
     * cancelled or failed result falls through to the last branch, which clears isProcessingImage
     * and unlocks the photo dialog after a cancelled camera or album pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new customer blanks every select view except service network and staff, and every
        // input view, so values from the previous customer do not survive, before the customer's
        // details are copied in.
        if (requestCode == 1001 && resultCode == RESULT_OK && null != data) {
            for (int i = 0; i < selectViews.size(); i++) {
                if (!selectViews.get(i).getSubmitID().equals("ServiceNetworkID") && !selectViews.get(i).getSubmitID().equals("ServiceStaffID")) {
                    selectViews.get(i).setSubmitText("");
                    selectViews.get(i).setSelectedText("");
                }
            }
            for (int i = 0; i < inputViews.size(); i++) {
                inputViews.get(i).setSubmitText("");
                inputViews.get(i).setInputText("");
            }
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            // The dial code is taken from the customer and may be empty; the ContactNumber branch
            // below falls back to defaultDialCode in that case.
            dialCode = customerMessage.getDial();
            customerId = customerMessage.getID();
            customerItem.setSelectedText(customerMessage.getName());
            customerItem.setSubmitText(customerMessage.getID());
            // Set false before the address is written below, so the first address text change
            // keeps the customer's coordinates.
            isAddressFromSelection = false;
            // 如果有经纬度字段，则更新
            if (null != latitudeItem) {
                // Latitude and longitude go only into submit text, as strings built by appending
                // "".
                latitudeItem.setSubmitText(customerMessage.getLatitude() + "");
            }
            if (null != longitudeItem) {
                longitudeItem.setSubmitText(customerMessage.getLongitude() + "");
            }
            // 联系人
            setContact(customerMessage.getContactID(), customerMessage.getContact());
            for (int i = 0; i < selectViews.size(); i++) {
                if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                    // The region is copied only for an empty or default dial code; for another
                    // code the item gets a hint that the region must be filled in by hand.
                    if (TextUtils.isEmpty(dialCode) || dialCode.equals(defaultDialCode)) {
                        selectViews.get(i).setSelectedText(customerMessage.getArea());
                        selectViews.get(i).setSubmitText(customerMessage.getArea());
                    } else {
                        selectViews.get(i).setSelectedHintText(getString(R.string.client_outside_area_fillin));
                    }
                } else if ("ContractPeriod".equals(selectViews.get(i).getSubmitID())) {
                    // Contract period codes 0, 1 and 2 get their labels; the submit text keeps the
                    // numeric code in all cases, so another value submits its number with the old
                    // label left in place.
                    int period = customerMessage.getContractPeriod();
                    if (period == 0) {
                        selectViews.get(i).setSelectedText("未知");
                    } else if (period == 1) {
                        selectViews.get(i).setSelectedText("合同期内");
                    } else if (period == 2) {
                        selectViews.get(i).setSelectedText("合同期外");
                    }
                    selectViews.get(i).setSubmitText(period + "");
                }
            }
            for (int i = 0; i < inputViews.size(); i++) {
                if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(customerMessage.getTelephone());
                    inputViews.get(i).setSubmitText(customerMessage.getTelephone());
                    // The dial shown is the customer's own when present, otherwise the current
                    // dialCode, which is defaulted first; the two trailing spaces separate the
                    // code from the number on screen.
                    if (TextUtils.isEmpty(dialCode)) {
                        dialCode = defaultDialCode;
                    }
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        inputViews.get(i).setDialText(customerMessage.getDial() + "  ");
                    } else inputViews.get(i).setDialText(dialCode + "  ");
                } else if ("ContactMail".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(customerMessage.getMail());
                    inputViews.get(i).setSubmitText(customerMessage.getMail());
                } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(customerMessage.getAddress());
                    inputViews.get(i).setSubmitText(customerMessage.getAddress());
                }
            }
            // contractInfo mirrors the contact name and telephone so the contact picker opens with
            // them preselected.
            if (null != contractInfo) {
                contractInfo.setName(customerMessage.getContact());
                contractInfo.setTelephone(customerMessage.getTelephone());
            }
        } else if (requestCode == 1004 && resultCode == RESULT_OK && null != data) {
            ProductInfo productInfo = data.getParcelableExtra("Data");
            productId = productInfo.getID();
            productIdItem.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
            productIdItem.setSubmitText(productInfo.getID());
            for (int i = 0; i < selectViews.size(); i++) {
                // The product item is written only when a ProductID view exists among the select
                // views.
                if ("ProductID".equals(selectViews.get(i).getSubmitID())) {
                    productItem.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
                    productItem.setSubmitText(productInfo.getProductID());
                } else if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                    SelectItemView itemView = selectViews.get(i);
                    if (productInfo.getGuaranteedState() == 1) {
                        itemView.setSelectedText("保内");
                    } else if (productInfo.getGuaranteedState() == 2) {
                        itemView.setSelectedText("保外");
                    }
                    itemView.setSubmitText(productInfo.getGuaranteedState() + "");
                }
            }
            for (int i = 0; i < inputViews.size(); i++) {
                if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(productInfo.getSerialNumber());
                    inputViews.get(i).setSubmitText(productInfo.getSerialNumber());
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK && null != data) {
            contractInfo = (ContractsInfo.ResultValueEntity) data.getParcelableExtra("Data");
            if (null != contractInfo) {
                setContact(contractInfo.getID(), contractInfo.getName());
                isAddressFromSelection = false;
                // 如果有经纬度字段，则更新
                if (null != latitudeItem) {
                    latitudeItem.setSubmitText(contractInfo.getLatitude());
                }
                if (null != longitudeItem) {
                    longitudeItem.setSubmitText(contractInfo.getLongitude());
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals(defaultDialCode)) {
                            selectViews.get(i).setSelectedText(contractInfo.getArea());
                            selectViews.get(i).setSubmitText(contractInfo.getArea());
                        }
                    }
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contractInfo.getTelephone());
                        inputViews.get(i).setSubmitText(contractInfo.getTelephone());
                    } else if ("ContactMail".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contractInfo.getMail());
                        inputViews.get(i).setSubmitText(contractInfo.getMail());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contractInfo.getAddress());
                        inputViews.get(i).setSubmitText(contractInfo.getAddress());
                    }
                }
            }
        } else if (requestCode == projectRequestCode && resultCode == RESULT_OK) {
            CustomerProject customerProject = data.getParcelableExtra("Data");
            if (customerProject != null) {
                projectItem.setSelectedText(customerProject.getProjectName());
                projectItem.setSubmitText(customerProject.getID());
                isAddressFromSelection = false;
                // 如果有经纬度字段，则更新
                if (null != latitudeItem) {
                    latitudeItem.setSubmitText(customerProject.getLatitude());
                }
                if (null != longitudeItem) {
                    longitudeItem.setSubmitText(customerProject.getLongitude());
                }
                if (null != contactIdItem) {
                    contactIdItem.setSubmitText(customerProject.getContactID());
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("Contact".equals(selectViews.get(i).getSubmitID())) {
                        // The contact item's submit ID is reset to "Contact" before the project's
                        // contact name is written.
                        contactItem.setSubmitID("Contact");

                        contactItem.setSelectedText(customerProject.getContact());
                        contactItem.setSubmitText(customerProject.getContact());
                    } else if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals(defaultDialCode)) {
                            selectViews.get(i).setSelectedText(customerProject.getArea());
                            selectViews.get(i).setSubmitText(customerProject.getArea());
                        }
                    }
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(customerProject.getTelephone());
                        inputViews.get(i).setSubmitText(customerProject.getTelephone());
                        // The project telephone is mirrored into contractInfo so the contact
                        // picker sees it.
                        contractInfo.setTelephone(customerProject.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(customerProject.getAddress());
                        inputViews.get(i).setSubmitText(customerProject.getAddress());
                    }
                }
            }
        } else if (requestCode == 61680 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                serialNumberInput.setInputText(result);
                serialNumberInput.setSubmitText(result);
                serialNumberInput.setSelection(result.length());
            }
            loadProductBySerialNumber(result);
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {

            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                textValues.remove(currentFieldId);
                textValues.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputView inputView = (ItemInputView) allViews.get(i);
                        if (null != inputView && inputView.getSubmitID().equals(currentFieldId)) {
                            inputView.setInputText(textValues.get(currentFieldId));
                            inputView.setSubmitText(textValues.get(currentFieldId));
                            inputView.setSelection(textValues.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK && null != data) {
            ArrayList<Image> results = data.getParcelableArrayListExtra("images");
            if (null != results) {
                for (int i = 0; i < results.size(); i++) {
                    albumPaths.add(results.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(this, results.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                uploadImages(albumPaths);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // 获取拍摄的图片并进行压缩
            File temp = new File(Constants.picturesDirectory, cameraFileName);
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            compressImage(temp);
        } else if (requestCode == 1003 && resultCode == RESULT_OK && null != data) {//选择产品返回
            // The product picker's flag selects between a single-select reply, which only sets the
            // product and clears archive and fault, and a full reply that also copies contact,
            // address, location and serial number.
            boolean isSingleSelect = data.getBooleanExtra(ProdectInfoFragment.productFlagExtra, false);
            ProductNewBean.ResultValueBean.Bean productBean = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            productCategoryId = productBean.getCategoryID();
            // Fault choices depend on the product category, so the stored fault selection is reset
            // whenever a product comes back.
            faultValue = new KeyValueBean();
            if (isSingleSelect) {
                productItem.setSelectedText(productBean.getName() + "-" + productBean.getType());
                productItem.setSubmitText(productBean.getID());
                productFileItem.setSubmitText("");
                if (faultItem != null) {
                    faultItem.setSelectedText("");
                    faultItem.setSubmitText("");
                }
                // The early return skips the guarantee-state update below for single-select
                // replies.
                return;
            }
            // 仅仅更新需要更新的 item
            if (productBean != null) {
                productItem.setSelectedText(productBean.getName() + "-" + productBean.getType());
                productItem.setSubmitText(productBean.getID());
                productFileItem.setSubmitText(productBean.getProductFileID());
                isAddressFromSelection = false;
                // 如果有经纬度字段，则更新
                if (null != latitudeItem) {
                    latitudeItem.setSubmitText(productBean.getLatitude());
                }
                if (null != longitudeItem) {
                    longitudeItem.setSubmitText(productBean.getLongitude());
                }

                if (null != areaItem) {
                    areaItem.setSubmitText(productBean.getArea());
                }
                if (null != contactIdItem) {
                    contactIdItem.setSubmitText(productBean.getContactID());
                }
                if (null != contactItem) {
                    contactItem.setSelectedText(productBean.getContact());
                    contactItem.setSubmitText(productBean.getContact());
                }
                if (null != areaItem) {
                    areaItem.setSubmitText(productBean.getArea());
                    areaItem.setSelectedText(productBean.getArea());
                }

                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(productBean.getTelephone());
                        inputViews.get(i).setSubmitText(productBean.getTelephone());
                        contractInfo.setTelephone(productBean.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(productBean.getAddress());
                        inputViews.get(i).setSubmitText(productBean.getAddress());
                    }
                    if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(productBean.getSerialNumber());
                        inputViews.get(i).setSubmitText(productBean.getSerialNumber());
                    }
                }
                if (faultItem != null) {
                    faultItem.setSelectedText("");
                    faultItem.setSubmitText("");
                }
            }
            // Guarantee state 0 clears the label and submits "0"; 1 and 2 show their labels and
            // submit "1" and "2"; other values leave the item unchanged.
            for (int i = 0; i < selectViews.size(); i++) {
                if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                    int guaranteedState = productBean.getGuaranteedState();
                    if (guaranteedState == 0) {
                        selectViews.get(i).setSelectedText("");
                        selectViews.get(i).setSubmitText("0");
                    } else if (guaranteedState == 1) {
                        selectViews.get(i).setSelectedText("保内");
                        selectViews.get(i).setSubmitText("1");
                    } else if (guaranteedState == 2) {
                        selectViews.get(i).setSelectedText("保外");
                        selectViews.get(i).setSubmitText("2");
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // 行政区域返回
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String region = data.getStringExtra("Data");
            // 仅仅更新需要更新的 item
            if (null != areaItem) {
                // A new region invalidates the old position, so latitude, longitude and the map
                // location are cleared along with writing the region text.
                areaItem.setSubmitText(region);
                areaItem.setSelectedText(region);
            }
            if (null != latitudeItem) {
                latitudeItem.setSubmitText("");
            }
            if (null != longitudeItem) {
                longitudeItem.setSubmitText("");
            }
            if (null != geoResult) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == mapRequestCode && resultCode == RESULT_OK) {
            // 地理位置回调
            geoResult = data.getParcelableExtra("Data");
            // districtInfo is refreshed from the map result first so the region dialog opens on
            // the picked place.
            updateDistrict(geoResult);
            if (geoResult != null) {
                isAddressFromSelection = false;
                // 如果有经纬度字段，则更新
                if (null != latitudeItem) {
                    // Coordinates are written from the picked location as decimal strings.
                    latitudeItem.setSubmitText(geoResult.getLocation().latitude + "");
                }
                if (null != longitudeItem) {
                    longitudeItem.setSubmitText(geoResult.getLocation().longitude + "");
                }
                // Region text is written only for an empty or default dial code; countryCode 0
                // gives "province-city-district", any other result blanks the region.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                    if (addressComponent != null && addressComponent.countryCode == 0) {
                        String detailAddress = addressComponent.province + "-" + addressComponent.city + "-" + addressComponent.district;
                        if (null != areaItem) {
                            areaItem.setSelectedText(detailAddress);
                            areaItem.setSubmitText(detailAddress);
                        }
                    } else {
                        if (null != areaItem) {
                            areaItem.setSelectedText("");
                            areaItem.setSubmitText("");
                        }
                    }
                }
                for (ItemInputView inputView : inputViews) {
                    if ("ContactAddress".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                        if (addressComponent != null && addressComponent.countryCode == 0) {
                            // For countryCode 0 the address is the semantic description alone;
                            // otherwise province, city and district are prefixed with spaces so
                            // the address reads in full without the region item.
                            inputView.setInputText(geoResult.getSematicDescription());
                        } else {
                            if (addressComponent != null) {
                                inputView.setInputText(addressComponent.province + " " + addressComponent.city + " " + addressComponent.district + " " + geoResult.getSematicDescription());
                            } else {
                                inputView.setInputText(geoResult.getSematicDescription());
                            }
                        }
                    }
                }
            }
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && null != data) {
            // Accessory subtable result: rows with count 0 are raised to 1, so a fresh pick such
            // as one row with count 0 is stored with count 1; the list replaces the field's entry
            // and its JSON becomes the view's submit text.
            ArrayList<AccessoryItemDetail> selectedAccessories = data.getParcelableArrayListExtra("Data");
            if (null != selectedAccessories && selectedAccessories.size() > 0) {
                for (int i = 0; i < selectedAccessories.size(); i++) {
                    if (selectedAccessories.get(i).getCount() == 0) {
                        selectedAccessories.get(i).setCount(1);
                    }
                }
                accessoryMap.remove(currentFieldId);
                accessoryMap.put(currentFieldId, selectedAccessories);
                for (int i = 0; i < allViews.size(); i++) {
                    // The view is found by matching submit ID and field type 40, then cast to the
                    // accessory subtable class.
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateOrderSubtableView orderSubtableView = (CreateOrderSubtableView) allViews.get(i);
                        if (null != orderSubtableView && orderSubtableView.getSubmitID().equals(currentFieldId)) {
                            orderSubtableView.setData(accessoryMap.get(currentFieldId));
                            orderSubtableView.setSubmitText(new Gson().toJson(accessoryMap.get(currentFieldId)));

                        }
                    }
                }
            }
        } else if (requestCode == 1017 && resultCode == RESULT_OK && null != data) {
            // Fault category result: the name is shown and the key submitted, and faultValue keeps
            // both, marked checked, as the next preselection.
            KeyValueBean faultCategoryInfo = data.getParcelableExtra("Data");
            if (null != faultCategoryInfo) {
                if (null != faultItem) {
                    faultItem.setSelectedText(faultCategoryInfo.getValue());
                    faultItem.setSubmitText(faultCategoryInfo.getKey());
                }
                faultValue.setKey(faultCategoryInfo.getKey());
                faultValue.setChecked(true);
                faultValue.setValue(faultCategoryInfo.getValue());
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // 服务网点选定
            ServiceNetInfo temp = data.getParcelableExtra("Data");
            if (null != temp) {
                if (null != serviceNetItem) {
                    serviceNetItem.setSelectedText(temp.getName());
                    serviceNetItem.setSubmitText(temp.getID());
                    if (!lastServiceNetId.equals(temp.getID())) {
                        if (null != staffItem) {
                            staffItem.setSubmitText("");
                            staffItem.setSelectedText("");
                        }
                        selectedStaff = new OrganizationPersonListBean.ResultValueBean();
                    }
                    lastServiceNetId = temp.getID();
                }
            }
            serviceNetInfo = temp;
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK) {
            // 服务员工选定，员工一定是属于服务网点的
            OrganizationPersonListBean.ResultValueBean temp = (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            selectedStaff = temp;
            if (null != selectedStaff) {
                if (null != staffItem) {
                    staffItem.setSubmitText(temp.getStaffID());
                    staffItem.setSelectedText(temp.getName());
                }
                // 选定员工后，服务网点也选定了
                if (null != serviceNetItem) {
                    serviceNetItem.setSelectedText(temp.getServiceNetworkName());
                    serviceNetItem.setSubmitText(temp.getServiceNetworkID());
                    lastServiceNetId = temp.getServiceNetworkID();
                    serviceNetInfo.setID(temp.getServiceNetworkID());
                    serviceNetInfo.setName(temp.getServiceNetworkName());
                }
            }
        } else if (requestCode == productDialogRequestCode && resultCode == RESULT_OK && null != data) {
            // Product subtable result: zero counts become 1, the list is stored under
            // currentFieldId, and the view shows it with its JSON as submit text.
            ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (null != selectedProducts && selectedProducts.size() > 0) {
                for (int i = 0; i < selectedProducts.size(); i++) {
                    if (selectedProducts.get(i).getCount() == 0) {
                        selectedProducts.get(i).setCount(1);
                    }
                }
                productMap.remove(currentFieldId);
                productMap.put(currentFieldId, selectedProducts);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateProductSubtableView productView = (CreateProductSubtableView) allViews.get(i);
                        if (null != productView && productView.getSubmitID().equals(currentFieldId)) {
                            productView.setData(productMap.get(currentFieldId));
                            productView.setSubmitText(new Gson().toJson(productMap.get(currentFieldId)));

                        }
                    }
                }
            }
        } else if (requestCode == customerDialogRequestCode && resultCode == RESULT_OK && null != data) {
            // Customer subtable result: stored under currentFieldId without count adjustment and
            // shown with its JSON as submit text.
            ArrayList<CustomerProject> selectedCustomers = data.getParcelableArrayListExtra("Data");
            if (null != selectedCustomers && selectedCustomers.size() > 0) {
                customerMap.remove(currentFieldId);
                customerMap.put(currentFieldId, selectedCustomers);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateCustomerSubtableView customerView = (CreateCustomerSubtableView) allViews.get(i);
                        if (null != customerView && customerView.getSubmitID().equals(currentFieldId)) {
                            customerView.setData(customerMap.get(currentFieldId));
                            customerView.setSubmitText(new Gson().toJson(customerMap.get(currentFieldId)));

                        }
                    }
                }
            }
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && null != data) {
            // 获得设备信息回调
            ArrayList<ProductInfo> selectedDevices = data.getParcelableArrayListExtra("Data");
            if (null != selectedDevices && selectedDevices.size() > 0) {
                deviceMap.remove(currentFieldId);
                deviceMap.put(currentFieldId, selectedDevices);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateDeviceSubtableView customerView = (CreateDeviceSubtableView) allViews.get(i);
                        if (null != customerView && customerView.getSubmitID().equals(currentFieldId)) {
                            customerView.setData(deviceMap.get(currentFieldId));
                            customerView.setSubmitText(new Gson().toJson(deviceMap.get(currentFieldId)));
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && null != data) {
            // File result: the content uri is resolved to a path; an unresolved path or a file
            // over 8 * 1024 * 1024 = 8,388,608 bytes stops here, otherwise a one-entry list is
            // uploaded.
            Uri uri = data.getData();
            String filePath = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            if (new File(filePath).length() > 8 * 1024 * 1024) {
                CommonUtil.showGlobalToast("请选择8M以内的文件");
                return;
            }
            // A fresh list replaces pendingFilePaths so uploadFiles names the returned URL after
            // this file only.
            pendingFilePaths = new ArrayList<>();
            pendingFilePaths.add(filePath);
            if (pendingFilePaths != null && pendingFilePaths.size() != 0) {
                uploadFiles(pendingFilePaths);
            }
        } else if (resultCode != RESULT_OK) {
            isProcessingImage = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            List<CreateOrderSubmitData.CustomFieldsBean> customFieldsBeanList = new ArrayList<>();
            // Uploaded image paths become one field; for example "a.jpg" and "b.jpg" are sent as
            // "a.jpg,b.jpg".
            if (imagePaths.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < imagePaths.size(); i++) {
                    stringBuffer.append(imagePaths.get(i));
                    if (i < imagePaths.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
                CreateOrderSubmitData.CustomFieldsBean customFieldsBean = new CreateOrderSubmitData.CustomFieldsBean();
                customFieldsBean.setKey("UploadWorkOrderImg");
                customFieldsBean.setValue(stringBuffer.toString());
                customFieldsBeanList.add(customFieldsBean);
            }
            for (int i = 0; i < allViews.size(); i++) {
                BaseView item = allViews.get(i);
                CreateOrderSubmitData.CustomFieldsBean customFieldsBean = new CreateOrderSubmitData.CustomFieldsBean();
                // Image fields (type 12) are skipped here because their value travels in the
                // UploadWorkOrderImg entry built above.
                if (item.getFiledType() != 12) {
                    customFieldsBean.setKey(item.getSubmitID());
                    customFieldsBean.setValue(item.getSubmitText());
                    customFieldsBeanList.add(customFieldsBean);
                }
                if (item != null && item.getFiledType() == 40) {
                    customFieldsBean.setTabletype(item.getType());//1产品 2配件 3客户 4设备
                }
                // A required field with empty submit text fails with a "choose" or "enter" message
                // depending on whether it is a select type; a required image field instead falls
                // through to the image-count check.
                if (item != null && item.isRequired() && TextUtils.isEmpty(item.getSubmitText())) {
                    if (item.getFiledType() != 12) {
                        if (item.isSelectType()) {
                            Toast.makeText(this, getString(R.string.toast_need_text_choice, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, getString(R.string.toast_need_text, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    if (imagePaths.size() == 0) {
                        Toast.makeText(this, getString(R.string.toast_need_text, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (item != null && item.isRequired() && imagePaths.size() == 0 && item.getFiledType() == 12) {
                    Toast.makeText(this, getString(R.string.toast_need_text, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return;
                } else if (item != null && item.isRequired() && "[]".equals(item.getSubmitText()) && item.getFiledType() == 51) {//文件上传
                    Toast.makeText(this, getString(R.string.toast_need_text, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return;

                } else if (item != null && item.isRequired() && "[]".equals(item.getSubmitText()) && item.getFiledType() == 40) {
                    Toast.makeText(this, getString(R.string.toast_need_text, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return;
                } else if (item.getInputType() == 32 && item != null && item.isRequired() && !CommonUtil.isEmail(item.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.toast_format_error, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return;
                } else if (item.getInputType() == 32 && item != null && !item.isRequired() && !TextUtils.isEmpty(item.getSubmitText()) && !CommonUtil.isEmail(item.getSubmitText())) { //邮箱格式校验
                    Toast.makeText(this, getString(R.string.toast_format_error, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return;
                } else if (item.getFiledType() == 34 && !TextUtils.isEmpty(item.getSubmitText())) { //手机号格式校验
                    if (defaultDialCode.equals(dialCode)) {
                        if (!CommonUtil.isMobile(item.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.toast_format_error, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (!CommonUtil.isNumericWithDash(item.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.toast_format_error, item.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
            // The customer id comes from the customer item's submit text just before sending.
            submitData.setCustomerID(customerItem.getSubmitText());
            submitData.setCustomFields(customFieldsBeanList);
            // The rapid-click guard drops repeated taps; submitOrder also disables the button
            // until the response arrives.
            if (CommonUtil.isNotRapidClick()) {
                submitOrder(submitData);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The open animation is set before the layout so it applies to this launch.
        overridePendingTransition(R.anim.other_anim_open_in, R.anim.other_anim_open_out);
        setContentView(R.layout.activity_order_create);
        // initView starts the field request; initScrollView then adds keyboard hiding on touch.
        initView();
        initScrollView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed so its window does
        // not outlive the activity.
        if (null != alertDialog) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * 故障地区
     *
     * @param index
     */
    private void addAreaItem(int index) {
        areaItem = new SelectItemView(this);
        areaItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(dialCode) || dialCode.equals(defaultDialCode)) {
                    Intent it = new Intent(CreateOrderActivity.this, SelectCicyInfoDialogActivity.class);
                    it.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(it, districtRequestCode);
                } else {
                    Toast.makeText(CreateOrderActivity.this, getString(R.string.client_outside_area_fillin), Toast.LENGTH_SHORT).show();
                }
            }
        });
        initSelectItem(index, false, areaItem);
        if (isEditing) {
            String area = fieldList.get(index).getTextValue();
            if (!TextUtils.isEmpty(area)) {
                initArea(area);
            }
        }
        if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
            areaItem.setSelectedHintText(getString(R.string.client_outside_area_fillin));
        }
        if (fieldList.get(index).isShow()) {
            formContainer.addView(areaItem);
        }
        // Kept in selectViews so a new customer selection blanks it.
        selectViews.add(areaItem);
        allViews.add(areaItem);
    }

    /**
     * Staff item: the staff picker opens only when the field is editable and receives the current
     * staff and network id; when editing, selectedStaff is rebuilt from the stored key and value.
     */
    private void addStaffItem(int index) {
        staffItem = new SelectItemView(this);
        staffItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (fieldList.get(index).isEdit()) {
                    Intent it = new Intent(CreateOrderActivity.this, CreateOrderChooseStaffWithNetActivity.class);
                    // 提供已选定项给 activity
                    it.putExtra("formBean", selectedStaff);
                    it.putExtra("netWorkId", lastServiceNetId);
                    startActivityForResult(it, staffRequestCode);
                } else {
                    CommonUtil.showGlobalToast("不能编辑");
                }
            }
        });
        if (isEditing) {
            selectedStaff = new OrganizationPersonListBean.ResultValueBean();
            selectedStaff.setStaffID(fieldList.get(index).getSelectValue().getKey());
            selectedStaff.setName(fieldList.get(index).getSelectValue().getValue());
        }
        initSelectItem(index, false, staffItem);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(staffItem);
        }
        selectViews.add(staffItem);
        allViews.add(staffItem);
    }

    /**
     * Contact item: the contact picker needs a customer and gets the customer id, current contact
     * and dial code; a hidden companion item carries the contact id.
     */
    private void addContactItem(int index) {
        contactItem = new SelectItemView(this);
        contactItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CreateOrderActivity.this, getString(R.string.client_need_select), Toast.LENGTH_SHORT).show();
                } else {
                    Intent it = new Intent();
                    it.putExtra(ChooseContactActivity.contractFlag, customerId);
                    it.putExtra(ChooseContactActivity.contractItemFlag, contractInfo);
                    it.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                    it.setClass(CreateOrderActivity.this, ChooseContactActivity.class);
                    startActivityForResult(it, 1002);
                }
            }
        });
        initSelectItem(index, false, contactItem);
        // contactIdItem is never added to the layout but sits in both lists, so the contact id is
        // submitted under "ContactID" and cleared by a new customer selection.
        contactIdItem = new SelectItemView(this);
        contactIdItem.setSubmitID("ContactID");
        selectViews.add(contactIdItem);
        allViews.add(contactIdItem);
        if (isEditing) {
            NewOrderInfo.ResultValueBean.NewOrderInfoItem.SelectValueBean bean = fieldList.get(index).getSelectValue();
            if (null != bean) {
                contactIdItem.setSelectedText(bean.getKey());
                contactIdItem.setSubmitText(bean.getKey());
                contactItem.setSubmitText(bean.getValue());
                contactItem.setSelectedText(bean.getValue());
            }
        }
        if (fieldList.get(index).isShow()) {
            formContainer.addView(contactItem);
        }
        selectViews.add(contactItem);
        allViews.add(contactItem);
    }

    /**
     * Requests camera and storage permission and opens the camera; requestEach emits one result
     * per permission, so takePhoto runs once, on the granted CAMERA result, and a denied one shows
     * a toast.
     */
    private void requestCameraPermission() {
        // The first time, an explanatory dialog is shown during the request and dismissed after
        // each emitted result; the first-time flag is cleared right after subscribing so later
        // calls skip the dialog.
        if (getPreferences().isFirstMainCamer()) {
            permissionDialog = DialogUtils.showPermissionDialog(this, false, 2);
            rxPermissions
                    .requestEach(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            Toast.makeText(CreateOrderActivity.this, getString(R.string.request_permission_again), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            takePhoto();
                        }
                        permissionDialog.dismiss();
                    });
            getPreferences().clearFirstMainCamer();
        } else {
            rxPermissions
                    .requestEach(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            Toast.makeText(CreateOrderActivity.this, getString(R.string.request_permission_again), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            takePhoto();
                        }
                    });
        }
    }

    /**
     * Shows the camera or album choice; each option closes the dialog, refuses while an image is
     * still being processed, and checks free slots against maxImageCount before asking for
     * permission.
     */
    private void showPhotoDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_photo, null);
        v.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (isProcessingImage) {
                    Toast.makeText(CreateOrderActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    int canSelectCount = maxImageCount - imagePaths.size();
                    if (canSelectCount > 0) {
                        requestCameraPermission();
                    } else {
                        Toast.makeText(CreateOrderActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        v.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (isProcessingImage) {
                    Toast.makeText(CreateOrderActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    int canSelectCount = maxImageCount - imagePaths.size();
                    if (canSelectCount > 0) {
                        if (getPreferences().isFirstMainStorage()) {
                            permissionDialog = DialogUtils.showPermissionDialog(CreateOrderActivity.this, false, 3);
                            rxPermissions
                                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe((Consumer<Permission>) permission -> {
                                        if (!permission.granted) {
                                            Toast.makeText(CreateOrderActivity.this, getString(R.string.get_read_permission), Toast.LENGTH_SHORT).show();
                                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            // The album screen gets the number of free slots as
                                            // its limit, and isProcessingImage is set once it has
                                            // been started.
                                            Intent intent = new Intent(CreateOrderActivity.this, AlbumSelectActivity.class);
                                            // 最多选择照片数量
                                            intent.putExtra("limit", (maxImageCount - imagePaths.size()));
                                            startActivityForResult(intent, 2000);
                                            isProcessingImage = true;
                                        }
                                        permissionDialog.dismiss();
                                    });
                            getPreferences().clearFirstMainStorage();
                        } else {
                            rxPermissions
                                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe((Consumer<Permission>) permission -> {
                                        if (!permission.granted) {
                                            Toast.makeText(CreateOrderActivity.this, getString(R.string.get_read_permission), Toast.LENGTH_SHORT).show();
                                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent intent = new Intent(CreateOrderActivity.this, AlbumSelectActivity.class);
                                            // 最多选择照片数量
                                            intent.putExtra("limit", (maxImageCount - imagePaths.size()));
                                            startActivityForResult(intent, 2000);
                                            isProcessingImage = true;
                                        }
                                    });
                        }
                    } else {
                        Toast.makeText(CreateOrderActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(v);
        alertDialog.show();
    }

    /**
     * 添加客户多选层级控件
     *
     * @param index
     */
    private void addCustomerSubtable(int index) {
        CreateCustomerSubtableView customerView = new CreateCustomerSubtableView(this);
        customerView.setInput(false);
        customerView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CreateOrderActivity.this, getString(R.string.client_need_select), Toast.LENGTH_SHORT).show();
                } else {
                    currentFieldId = fieldList.get(index).getID();
                    Intent intent = new Intent(getApplication(), CustomerMultipleActivity.class);
                    intent.putExtra("checkedAccessoryFlag", (Serializable) customerMap.get(currentFieldId));
                    intent.putExtra(CustomerMultipleActivity.customerIdExtraKey, customerId);
                    startActivityForResult(intent, customerDialogRequestCode);
                }
            }
        });
        String value = fieldList.get(index).getTextValue();
        customerView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            // The TypeToken gives Gson the element type of the list, so the stored JSON becomes a
            // list of CustomerProject.
            List<CustomerProject> temp = new Gson().fromJson(value, new TypeToken<List<CustomerProject>>() {}.getType());
            if (null != temp) {
                customerMap.put(fieldList.get(index).getID(), (ArrayList<CustomerProject>) temp);
                customerView.setData(customerMap.get(fieldList.get(index).getID()));
            }
        }
        // Row changes made inside the view replace the stored list's contents in place and refresh
        // the JSON submit text.
        customerView.setOnAccessoryNumChangeListener(new CreateCustomerSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<CustomerProject> selectedCustomer) {
                customerMap.get(fieldList.get(index).getID()).clear();
                customerMap.get(fieldList.get(index).getID()).addAll(selectedCustomer);
                customerView.setSubmitText(new Gson().toJson(selectedCustomer));
            }
        });
        customerView.setFiledType(fieldList.get(index).getFiledType());
        customerView.setItemText(fieldList.get(index).getName());
        customerView.setViewID(index);
        customerView.setType(fieldList.get(index).getAdditionalData().getType());
        customerView.setTitleName(fieldList.get(index).getName());
        customerView.setRequired(fieldList.get(index).isIsRequired());
        customerView.setSubmitID(fieldList.get(index).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(this, 15));
        customerView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isShow()) {
            formContainer.addView(customerView);
        }
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * 拍照获取图片，此时照片为原始大小，需要进行压缩
     */
    private void takePhoto() {
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mImageUri;
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            File temp = new File(Constants.picturesDirectory, cameraFileName);
            mImageUri = FileUriHelper.getUriForFile(this, temp);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            // The lock is set only after the camera has been started; if anything in the block
            // throws, the error is printed and the lock stays clear.
            isProcessingImage = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设备多选
     *
     * @param index
     */
    private void addDeviceSubtable(int index) {
        CreateDeviceSubtableView deviceView = new CreateDeviceSubtableView(this);
        deviceView.setInput(false);
        deviceView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CreateOrderActivity.this, getString(R.string.client_need_select), Toast.LENGTH_SHORT).show();
                } else {
                    currentFieldId = fieldList.get(index).getID();
                    Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    intent.putExtra("checked_device_flag", (Serializable) deviceMap.get(currentFieldId));
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, deviceRequestCode);
                }
            }
        });
        String value = fieldList.get(index).getTextValue();
        deviceView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            List<ProductInfo> temp = new Gson().fromJson(value, new TypeToken<List<ProductInfo>>() {}.getType());
            if (null != temp) {
                deviceMap.put(fieldList.get(index).getID(), (ArrayList<ProductInfo>) temp);
                deviceView.setData(deviceMap.get(fieldList.get(index).getID()));
            }
        }
        // Row changes made inside the view replace the stored device list's contents and refresh
        // the JSON submit text.
        deviceView.setOnAccessoryNumChangeListener(new CreateDeviceSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> selectedProducts) {
                deviceMap.get(fieldList.get(index).getID()).clear();
                deviceMap.get(fieldList.get(index).getID()).addAll(selectedProducts);
                deviceView.setSubmitText(new Gson().toJson(selectedProducts));
            }
        });
        deviceView.setFiledType(fieldList.get(index).getFiledType());
        deviceView.setItemText(fieldList.get(index).getName());
        deviceView.setViewID(index);
        deviceView.setType(fieldList.get(index).getAdditionalData().getType());
        deviceView.setTitleName(fieldList.get(index).getName());
        deviceView.setRequired(fieldList.get(index).isIsRequired());
        deviceView.setSubmitID(fieldList.get(index).getID());
        deviceView.setSelectedTextColor(Color.BLACK);
        deviceView.setShowBottomLine(true);
        deviceView.setItemTextSize(DensityUtil.dip2px(this, 15));
        deviceView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isShow()) {
            formContainer.addView(deviceView);
        }
        selectViews.add(deviceView);
        allViews.add(deviceView);
    }

    /**
     * 故障分类，层级选择
     *
     * @param index
     */
    private void addFaultCategoryItem(int index) {
        faultItem = new SelectItemView(this);
        faultItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent it = new Intent(CreateOrderActivity.this, FaultCategoryActivity.class);
                it.putExtra("productCategoryIdFlag", productCategoryId);
                it.putExtra(FaultCategoryActivity.itemFlag, faultValue);
                it.putExtra("choosemore", true);
                startActivityForResult(it, 1017);
            }
        });
        initSelectItem(index, false, faultItem);
        if (isEditing) {
            if (null == faultValue) {
                faultValue = new KeyValueBean();
            }
            faultValue.setKey(fieldList.get(index).getSelectValue().getKey());
            faultValue.setValue(fieldList.get(index).getSelectValue().getValue());
        } else {
            if (null == faultValue) {
                faultValue = new KeyValueBean();
            }
        }
        if (fieldList.get(index).isShow()) {
            formContainer.addView(faultItem);
        }
        selectViews.add(faultItem);
        allViews.add(faultItem);
    }

    /**
     * 纬度
     *
     * @param index
     */
    private void addLatitudeItem(int index) {
        latitudeItem = new SelectItemView(this);
        initSelectItem(index, false, latitudeItem);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(latitudeItem);
        }
        selectViews.add(latitudeItem);
        allViews.add(latitudeItem);
    }

    /**
     * 经度
     *
     * @param index
     */
    private void addLongitudeItem(int index) {
        longitudeItem = new SelectItemView(this);
        initSelectItem(index, false, longitudeItem);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(longitudeItem);
        }
        selectViews.add(longitudeItem);
        allViews.add(longitudeItem);
    }

    /**
     * 添加产品多选层级控件
     *
     * @param index
     */
    private void addProductSubtable(int index) {
        CreateProductSubtableView productView = new CreateProductSubtableView(this);
        productView.setInput(false);
        productView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFieldId = fieldList.get(index).getID();
                Intent intent = new Intent(getApplication(), ChooseProductMultipleActivity.class);
                intent.putExtra("checked_product_flag", (Serializable) productMap.get(currentFieldId));
                startActivityForResult(intent, productDialogRequestCode);
            }
        });
        String value = fieldList.get(index).getTextValue();
        productView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            List<ProductNewBean.ResultValueBean.Bean> temp = new Gson().fromJson(value, new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>() {}.getType());
            if (null != temp) {
                productMap.put(fieldList.get(index).getID(), (ArrayList<ProductNewBean.ResultValueBean.Bean>) temp);
                productView.setData(productMap.get(fieldList.get(index).getID()));
            }
        }
        // Count changes made inside the view replace the stored product list's contents and
        // refresh the JSON submit text.
        productView.setOnAccessoryNumChangeListener(new CreateProductSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductNewBean.ResultValueBean.Bean> selectedProducts) {
                productMap.get(fieldList.get(index).getID()).clear();
                productMap.get(fieldList.get(index).getID()).addAll(selectedProducts);
                productView.setSubmitText(new Gson().toJson(selectedProducts));
            }
        });
        productView.setType(fieldList.get(index).getAdditionalData().getType());
        productView.setFiledType(fieldList.get(index).getFiledType());
        productView.setItemText(fieldList.get(index).getName());
        productView.setViewID(index);
        productView.setTitleName(fieldList.get(index).getName());
        productView.setRequired(fieldList.get(index).isIsRequired());
        productView.setSubmitID(fieldList.get(index).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isShow()) {
            formContainer.addView(productView);
        }
        selectViews.add(productView);
        allViews.add(productView);
    }

    /**
     * 产品
     *
     * @param index
     */
    private void addProductItem(int index) {
        productItem = new SelectItemView(this);
        productItem.setInput(false);
        productItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(customerId)) {
                    Intent it = new Intent(CreateOrderActivity.this, ChooseProductInfoActivity.class);
                    it.putExtra("productKeyFlag", productItem.getSubmitText());
                    it.putExtra("editProductFlag", true);
                    it.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(it, 1003);
                } else {
                    Toast.makeText(CreateOrderActivity.this, getString(R.string.client_need_select), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The product category comes from the checked options; when several are checked, the last
        // one wins.
        ArrayList<KeyValueBean> keyValueBeen = fieldList.get(index).getOptions();
        if (null != keyValueBeen && keyValueBeen.size() > 0) {
            for (KeyValueBean bean : keyValueBeen) {
                if (bean.isChecked()) {
                    productCategoryId = bean.getKey();
                }
            }
        }
        productItem.setItemText(fieldList.get(index).getName());
        productItem.setViewID(index);
        if (isEditing) {
            productItem.setSelectedText(fieldList.get(index).getSelectValue().getValue());
            productItem.setSubmitText(fieldList.get(index).getSelectValue().getKey());
        } else if (fieldList.get(index).isIsRequired()) {
            productItem.setSelectedHintText("请选择" + fieldList.get(index).getName() + "（必填）");
        } else {
            productItem.setSelectedHintText("请选择" + fieldList.get(index).getName());
        }
        productItem.setTitleName(fieldList.get(index).getName());
        productItem.setRequired(fieldList.get(index).isIsRequired());
        productItem.setSubmitID(fieldList.get(index).getID());
        productItem.setSelectedTextColor(Color.BLACK);
        productItem.setShowBottomLine(true);
        productItem.setItemTextSize(DensityUtil.dip2px(this, 15));
        productItem.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isShow()) {
            formContainer.addView(productItem);
        }
        selectViews.add(productItem);
        allViews.add(productItem);
    }

    /**
     * File field: up to 8 files per field, selected one at a time through the system content
     * chooser after storage permission; uploaded files are kept in fileMap under the field ID.
     */
    private void addFileItem(int index) {
        SelectFileView fileView = new SelectFileView(this);
        fileView.setShowBottomLine(true);
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        fileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(CreateOrderActivity.this, getString(R.string.get_read_permission_first), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                currentFieldId = fieldList.get(index).getID();
                                // For example 3 uploaded files leave 8 - 3 = 5 slots; with 8
                                // uploaded the toast is shown and no chooser opens.
                                int canSelectCount = 8;//最多上传8个文件
                                if (null != fileMap.get(currentFieldId)) {
                                    canSelectCount = canSelectCount - fileMap.get(currentFieldId).size();
                                }
                                if (canSelectCount > 0) {
                                    Intent target = new Intent(Intent.ACTION_GET_CONTENT);
                                    target.setType("*/*");//所有文件的类型
                                    target.addCategory(Intent.CATEGORY_OPENABLE);
                                    Intent temp = Intent.createChooser(target, "选择文件");
                                    startActivityForResult(temp, 4659);
                                } else {
                                    CommonUtil.showGlobalToast("已超出最多上传数量");
                                }
                            }
                        });
            }
        });
        // Removals made in the view replace the stored list's contents and refresh the JSON submit
        // text.
        fileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> fileUrls) {
                fileMap.get(fieldList.get(index).getID()).clear();
                fileMap.get(fieldList.get(index).getID()).addAll(fileUrls);
                fileView.setSubmitText(new Gson().toJson(fileUrls));
            }
        });
        fileView.setItemText(fieldList.get(index).getName());
        fileView.setItemTitleText(fieldList.get(index).getName());
        fileView.setViewID(index);
        String value = fieldList.get(index).getTextValue();
        fileView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            List<CeShiBean> temp = new Gson().fromJson(value, new TypeToken<List<CeShiBean>>() {}.getType());
            if (null != temp) {
                fileMap.put(fieldList.get(index).getID(), (ArrayList<CeShiBean>) temp);
                fileView.updateImages(fileMap.get(fieldList.get(index).getID()));
            }
        } else {
            // Without a stored value the field starts with an empty list whose JSON, "[]", is the
            // submit text the required-file check looks for.
            fileMap.put(fieldList.get(index).getID(), new ArrayList<CeShiBean>());
            fileView.setSubmitText(new Gson().toJson(fileMap.get(fieldList.get(index).getID())));
        }
        fileView.setRequired(fieldList.get(index).isIsRequired());
        fileView.setSubmitID(fieldList.get(index).getID());
        fileView.setShowBottomLine(true);
        fileView.setFiledType(fieldList.get(index).getFiledType());
        if (fieldList.get(index).isShow()) {
            formContainer.addView(fileView);
        }
        allViews.add(fileView);
    }

    /**
     * Image field: the icon opens the photo dialog, and list changes from the view (such as a
     * removal) overwrite imagePaths; when editing, stored image paths are loaded into both.
     */
    private void addImageItem(int index) {
        imageItem = new SelectImageView(this);
        imageItem.setShowBottomLine(true);
        imageItem.setInput(false);
        imageItem.setFiledType(fieldList.get(index).getFiledType());
        imageItem.setItemTextSize(DensityUtil.dip2px(this, 16));
        imageItem.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                showPhotoDialog();
            }
        });
        imageItem.setOnImageListChangeListener(new SelectImageView.OnImageListChangeListener() {
            @Override
            public void onImagesChanged(List<String> filePath) {
                imagePaths.clear();
                imagePaths.addAll(filePath);
            }
        });
        imageItem.setItemText(fieldList.get(index).getName());
        imageItem.setItemTitleText(fieldList.get(index).getName());
        imageItem.setViewID(index);
        if (isEditing) {
            List<String> imgPaths = fieldList.get(index).getImgPaths();
            imagePaths.addAll(imgPaths);
            imageItem.updateImages(imgPaths);
        }
        imageItem.setRequired(fieldList.get(index).isIsRequired());
        imageItem.setSubmitID(fieldList.get(index).getID());
        imageItem.setShowBottomLine(true);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(imageItem);
            // The image item is added to allViews only when shown, so a hidden image field is
            // neither validated nor submitted as a view.
            allViews.add(imageItem);
        }
    }

    /**
     * 通用创建选择型SelectItemView
     *
     * @param index
     */
    private SelectItemView addSelectItem(final int index) {
        SelectItemView itemView = new SelectItemView(this);
        itemView.setItemText(fieldList.get(index).getName());
        itemView.setInput(false);
        itemView.setViewID(index);
        if (isEditing) {
            itemView.setSubmitText(fieldList.get(index).getSelectValue().getKey());
            if (!TextUtils.isEmpty(fieldList.get(index).getSelectValue().getValue())) {
                itemView.setSelectedText(fieldList.get(index).getSelectValue().getValue());
            } else itemView.setSelectedText(fieldList.get(index).getTextValue());
        }
        if (fieldList.get(index).isIsRequired()) {
            itemView.setSelectedHintText(getString(R.string.hint_choose, fieldList.get(index).getName()));
        } else itemView.setSelectedHintText(getString(R.string.toast_need_text, fieldList.get(index).getName()));
        itemView.setTitleName(fieldList.get(index).getName());
        itemView.setRequired(fieldList.get(index).isIsRequired());
        itemView.setSubmitID(fieldList.get(index).getID());
        itemView.setSelectedTextColor(Color.BLACK);
        itemView.setShowBottomLine(true);
        itemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        itemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        itemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any open keyboard is hidden first so the dialog is not covered.
                InputMethodManager imm = (InputMethodManager) CreateOrderActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (CreateOrderActivity.this.getCurrentFocus() != null && CreateOrderActivity.this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(CreateOrderActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                int filedType = fieldList.get(index).getFiledType();
                switch (filedType) {
                    case 5:// 单选
                    case 6:
                    case 9:
                        showSingleSelectDialog(index, itemView);
                        break;
                    case 7:// 日期
                        showDatePicker(itemView);
                        break;
                    case 10:// 多选
                        showMultipleSelectDialog(index, itemView);
                        break;
                    case 42:// 日期时间
                        showDateTimePicker(itemView);
                        break;
                }
            }
        });
        if (fieldList.get(index).isShow()) {
            formContainer.addView(itemView);
        }
        selectViews.add(itemView);
        allViews.add(itemView);
        return itemView;
    }

    /**
     * 服务网点
     *
     * @param index
     */
    private void addServiceNetItem(int index) {
        // Service network item: the network picker opens only when the field is editable and
        // receives serviceNetInfo as preselection; lastServiceNetId is set from the stored key
        // when editing and emptied for a new order.
        serviceNetItem = new SelectItemView(this);
        serviceNetItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (fieldList.get(index).isEdit()) {
                    Intent it = new Intent(CreateOrderActivity.this, ChooseServiceNetActivity.class);
                    it.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
                    startActivityForResult(it, serviceNetRequestCode);
                } else {
                    CommonUtil.showGlobalToast("不能编辑");
                }
            }
        });
        initSelectItem(index, false, serviceNetItem);
        if (isEditing) {
            if (null == serviceNetInfo) {
                serviceNetInfo = new ServiceNetInfo();
            }
            serviceNetInfo.setID(fieldList.get(index).getSelectValue().getKey());
            serviceNetInfo.setName(fieldList.get(index).getSelectValue().getValue());
            lastServiceNetId = fieldList.get(index).getSelectValue().getKey();
        } else {
            if (null == serviceNetInfo) {
                serviceNetInfo = new ServiceNetInfo();
            }
            lastServiceNetId = "";// 新建工单，将服务网点记录变量设空
        }
        if (fieldList.get(index).isShow()) {
            formContainer.addView(serviceNetItem);
        }
        selectViews.add(serviceNetItem);
        allViews.add(serviceNetItem);
    }

    /**
     * Accessory subtable: the accessory picker gets the current rows of this field; stored JSON is
     * parsed into accessoryMap when editing.
     */
    private void addAccessorySubtable(int index) {
        CreateOrderSubtableView orderSubtableView = new CreateOrderSubtableView(this);
        orderSubtableView.setInput(false);
        orderSubtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFieldId = fieldList.get(index).getID();
                Intent intent = new Intent(getApplication(), ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", (ArrayList) accessoryMap.get(currentFieldId));
                startActivityForResult(intent, accessoryRequestCode);
            }
        });
        String value = fieldList.get(index).getTextValue();
        orderSubtableView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            List<AccessoryItemDetail> temp = new Gson().fromJson(value, new TypeToken<List<AccessoryItemDetail>>() {}.getType());
            if (null != temp) {
                accessoryMap.put(fieldList.get(index).getID(), (ArrayList<AccessoryItemDetail>) temp);
                orderSubtableView.setData(accessoryMap.get(fieldList.get(index).getID()));
            }
        }
        // Count changes made inside the view replace the stored accessory list's contents and
        // refresh the JSON submit text.
        orderSubtableView.setOnAccessoryNumChangeListener(new CreateOrderSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> selectedAccessories) {
                accessoryMap.get(fieldList.get(index).getID()).clear();
                accessoryMap.get(fieldList.get(index).getID()).addAll(selectedAccessories);
                orderSubtableView.setSubmitText(new Gson().toJson(selectedAccessories));
            }
        });
        orderSubtableView.setFiledType(fieldList.get(index).getFiledType());
        orderSubtableView.setItemText(fieldList.get(index).getName());
        orderSubtableView.setViewID(index);
        orderSubtableView.setType(fieldList.get(index).getAdditionalData().getType());
        orderSubtableView.setTitleName(fieldList.get(index).getName());
        orderSubtableView.setRequired(fieldList.get(index).isIsRequired());
        orderSubtableView.setSubmitID(fieldList.get(index).getID());
        orderSubtableView.setSelectedTextColor(Color.BLACK);
        orderSubtableView.setShowBottomLine(true);
        orderSubtableView.setItemTextSize(DensityUtil.dip2px(this, 15));
        orderSubtableView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isShow()) {
            formContainer.addView(orderSubtableView);
        }
        selectViews.add(orderSubtableView);
        allViews.add(orderSubtableView);
    }

    /**
     * 通用创建不可点击的文本
     *
     * @param index
     */
    private void addDisplayText(final int index) {
        displayTextView = new ShowTextView(this);
        String content = fieldList.get(index).getDisplayText();
        displayTextView.setTextContent(content);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(displayTextView);
        }
        allViews.add(displayTextView);
    }

    /**
     * 联系电话根据国家区号决定
     *
     * @param index
     */
    private void initDialCode(int index) {
        if (isEditing) {
            dialCode = fieldList.get(index).getTextValue();
            for (int i = 0; i < inputViews.size(); i++) {
                if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setDialText(dialCode + "  ");
                }
            }
        }
    }

    /**
     * A touch-down on the scroll view hides the keyboard; returning false leaves the event to the
     * scroll view so scrolling still works.
     */
    private void initScrollView() {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 根据服务分类获取工单字段
     *
     * @param mOrganizationIdFlag
     * @param mServiceSpaceIDFlag
     * @param mServiceCategoryID
     */
    private void loadOrderFields(String mOrganizationIdFlag, String mServiceSpaceIDFlag, String mServiceCategoryID) {
        String orderFieldUrl =
                ConstantValue.getWorkOrderFieldsUrl + "serviceSpaceId=" + mServiceSpaceIDFlag + "&serviceCategoryId="
                        + mServiceCategoryID + "&isGetSubscribeType=1&userId=" + mOrganizationIdFlag;
        HttpRequestUtils.httpGet(orderFieldUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                if (msg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            NewOrderInfo info = new Gson().fromJson(msg, NewOrderInfo.class);
                            fieldList = info.getResultValue().getFildes();
                            initFields(fieldList);
                        } else {
                            Toast.makeText(CreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 时间片
     *
     * @param index
     */
    private SelectItemView addTimeSlotItem(int index) {
        timeSlotItem = new SelectItemView(this);
        timeSlotItem.setItemText(fieldList.get(index).getName());
        timeSlotItem.setInput(false);
        timeSlotItem.setViewID(index);
        if (isEditing) {
            timeSlotItem.setSubmitText(fieldList.get(index).getSelectValue().getKey());
            selectedDate = fieldList.get(index).getSelectValue().getKey().substring(0, fieldList.get(index).getSelectValue().getKey().indexOf(" "));
            if (!TextUtils.isEmpty(fieldList.get(index).getSelectValue().getValue())) {
                timeSlotItem.setSelectedText(fieldList.get(index).getSelectValue().getValue());
            } else {
                timeSlotItem.setSelectedText(fieldList.get(index).getTextValue());
            }
        }
        loadBookingDates();
        if (fieldList.get(index).isIsRequired()) {
            timeSlotItem.setSelectedHintText(getString(R.string.hint_choose, fieldList.get(index).getName()));
        } else timeSlotItem.setSelectedHintText(getString(R.string.toast_need_text, fieldList.get(index).getName()));
        timeSlotItem.setTitleName(fieldList.get(index).getName());
        timeSlotItem.setRequired(fieldList.get(index).isIsRequired());
        timeSlotItem.setSubmitID(fieldList.get(index).getID());
        timeSlotItem.setSelectedTextColor(Color.BLACK);
        timeSlotItem.setShowBottomLine(true);
        timeSlotItem.setItemTextSize(DensityUtil.dip2px(this, 15));
        timeSlotItem.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        timeSlotItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InputMethodManager imm = (InputMethodManager) CreateOrderActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (CreateOrderActivity.this.getCurrentFocus() != null && CreateOrderActivity.this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(CreateOrderActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The picker built by initTimePicker is shown on tap after the keyboard is hidden.
                optionsPicker.show();
            }
        });
        if (fieldList.get(index).isShow()) {
            formContainer.addView(timeSlotItem);
        }
        selectViews.add(timeSlotItem);
        allViews.add(timeSlotItem);
        return timeSlotItem;
    }

    /**
     * Date-time picker starting at the current moment in 24-hour mode; the chosen value is shown
     * and submitted as "yyyy-MM-dd HH:mm".
     */
    private void showDateTimePicker(final SelectItemView dateTimeItem) {
        SlideDateTimeListener listener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                dateTimeItem.setSelectedText(dateTimeFormat.format(date));
                dateTimeItem.setSubmitText(dateTimeFormat.format(date));
            }

        };
        SlideDateTimePicker.Builder builder = new SlideDateTimePicker.Builder(getSupportFragmentManager());
        builder.setListener(listener);
        builder.setInitialDate(new Date());
        builder.setEditMode(isEditing);
        builder.setIs24HourTime(true);
        builder.build().show();
    }

    /**
     * Project item: the project picker needs a customer and receives its id.
     */
    private void addProjectItem(int index) {
        projectItem = new SelectItemView(this);
        projectItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                fieldList.get(index).getOptions();
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CreateOrderActivity.this, getString(R.string.client_need_select), Toast.LENGTH_SHORT).show();
                } else {
                    Intent it = new Intent(CreateOrderActivity.this, WorkOrderCustomerProjectActivity.class);
                    it.putExtra(WorkOrderCustomerProjectActivity.CUSTOMER_ID_EXTRA_KEY, customerId);
                    startActivityForResult(it, projectRequestCode);
                }
            }
        });
        initSelectItem(index, false, projectItem);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(projectItem);
        }
        selectViews.add(projectItem);
        allViews.add(projectItem);
    }

    /**
     * Product archive id item with no click action; the product picker result fills or clears its
     * submit text.
     */
    private void addProductFileItem(int index) {
        productFileItem = new SelectItemView(this);
        initSelectItem(index, false, productFileItem);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(productFileItem);
        }
        selectViews.add(productFileItem);
        allViews.add(productFileItem);
    }

    /**
     * Splits a stored "province-city-district" string on "-" into districtInfo and, when no map
     * result exists yet, into a stub geoResult; "A-B-C" gives province A, city B, district C,
     * while "A-B" leaves the district unset.
     */
    private void initArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] temp = area.split("-");
            setDistrictNames(temp);
            if (null == geoResult) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if (null == addressComponent) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (temp.length > 0) {
                    addressComponent.province = temp[0];
                }
                if (temp.length > 1) {
                    addressComponent.city = temp[1];
                }
                if (temp.length > 2) {
                    addressComponent.district = temp[2];
                }
                geoResult.setAddressDetail(addressComponent);
            }
        }
    }

    /**
     * Customer item: a new order opens the customer picker, while an edited order keeps its
     * customer and shows a toast.
     */
    private void addCustomerItem(int index) {
        customerItem = new SelectItemView(this);
        customerItem.setInput(false);
        customerItem.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isEditing) {
                    Toast.makeText(CreateOrderActivity.this, "不能编辑客户信息", Toast.LENGTH_SHORT).show();
                } else {
                    Intent it = new Intent();
                    it.setClass(CreateOrderActivity.this, ChooseCustomerActivity.class);
                    startActivityForResult(it, 1001);
                }
            }
        });
        customerItem.setItemText(fieldList.get(index).getName());
        customerItem.setViewID(index);
        if (isEditing) {
            customerId = fieldList.get(index).getSelectValue().getKey();
            customerItem.setSelectedText(fieldList.get(index).getSelectValue().getValue());
            customerItem.setSubmitText(fieldList.get(index).getSelectValue().getKey());
        } else if (fieldList.get(index).isIsRequired()) {
            customerItem.setSelectedHintText("请选择客户（必填）");
        } else {
            customerItem.setSelectedHintText("请选择客户");
        }
        customerItem.setRequired(fieldList.get(index).isIsRequired());
        customerItem.setSubmitID(fieldList.get(index).getID());
        customerItem.setSelectedTextColor(Color.BLACK);
        customerItem.setShowBottomLine(true);
        customerItem.setItemTextSize(DensityUtil.dip2px(this, 15));
        customerItem.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isShow()) {
            formContainer.addView(customerItem);
        }
        selectViews.add(customerItem);
        allViews.add(customerItem);
    }

    /**
     * alertDialog is nulled after dismissal so the next dialog starts from a fresh reference.
     */
    private void dismissPhotoDialog() {
        if (null != alertDialog) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
        }
    }

    /**
     * Fetches the stored fields of an existing work order; ResultCode 0 builds the form, any other
     * code hides the form, shows the blank image and shows ErrorMsg.
     */
    private void loadEditOrderFields(String userID, String spaceID, String orderID) {
        String orderFieldUrl = ConstantValue.getEditWorkOrderFieldsUrl + userID + "&serviceSpaceId=" + spaceID + "&isGetSubscribeType=1&workOrderId=" + orderID;
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(orderFieldUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                if (msg != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            NewOrderInfo info = new Gson().fromJson(msg, NewOrderInfo.class);
                            fieldList = info.getResultValue().getFildes();
                            initFields(fieldList);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            errorImage.setVisibility(View.VISIBLE);
                            Toast.makeText(CreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Text input with a scan button for field type 52; the scan result returns with its own
     * request code and is written back by matching currentFieldId.
     */
    private void addScanInputItem(int index, int inputType, boolean isMulti) {
        final ItemInputView itemInputView = new ItemInputView(this);
        itemInputView.setItemTitleText(fieldList.get(index).getName());
        itemInputView.setInput(true);
        itemInputView.setShowRightView(true);
        if (isEditing) {
            textValues.put(fieldList.get(index).getID(), fieldList.get(index).getTextValue());
            itemInputView.setInputText(textValues.get(fieldList.get(index).getID()));
        }
        itemInputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (null != rxPermissions) {
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(CreateOrderActivity.this, getString(R.string.request_permission_again), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)){
                                    currentFieldId = fieldList.get(index).getID();
                                    Intent intent = new Intent(CreateOrderActivity.this, QrActivity.class);
                                    startActivityForResult(intent, 61682);
                                }
                            });
                }
            }
        });
        itemInputView.setInputHintText("请扫码或手动输入");
        itemInputView.setSubmitID(fieldList.get(index).getID());
        itemInputView.setRequired(fieldList.get(index).isIsRequired());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(this, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + fieldList.get(index).getName() + "（必填）");
        } else itemInputView.setInputHintText("请输入" + fieldList.get(index).getName());
        itemInputView.setInputType(isMulti ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        itemInputView.setMultipleInput(isMulti);
        itemInputView.setShowBottomLine(true);
        itemInputView.setFiledType(fieldList.get(index).getFiledType());
        itemInputView.setViewID(index);
        itemInputView.setShowType(fieldList.get(index).getID());
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(itemInputView);
        }
    }

    /**
     * Builds the two-level date and time-slot picker on the lists filled by loadBookingDates;
     * positions picked in it index bookingDates and bookingTimePeriods.
     */
    private void initTimePicker() {
        OptionsPickerBuilder optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A period whose status is 3 is refused with its message and the picker stays
                // open; any other period closes the picker and is stored as "<date>
                // <start>-<end>".
                if (CreateOrderActivity.this.bookingTimePeriods.get(options1).get(option2).getStatus() == 3) {
                    CommonUtil.showToastText(getApplicationContext(), CreateOrderActivity.this.bookingTimePeriods.get(options1).get(option2).getMsg());
                } else {
                    optionsPicker.dismiss();
                    setTimeSlot(CreateOrderActivity.this.bookingDates.get(options1).getDate() + " " + CreateOrderActivity.this.timeOptions.get(options1).get(option2));
                }
            }
        });
        optionsPickerView.setLayoutRes(R.layout.picker_view_custom_option, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btnFinish = (Button) v.findViewById(R.id.btn_finish);
                Button btnChooseDate = (Button) v.findViewById(R.id.btn_choose_date);
                btnFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel positions to the select listener
                        // above.
                        optionsPicker.returnData();
                    }
                });
                btnChooseDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a different start date reloads the bookable dates from it;
                        // isDateChanged makes the reload reset the current picker instead of
                        // building a new one.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(CreateOrderActivity.this);
                        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
                            @Override
                            public void onDateChanged2(Date date) {
                                selectedDate = pickerDateFormat.format(date);
                                isDateChanged = true;
                                loadBookingDates();
                            }
                        });
                        datePickerDialog.setDisplayText(true, getString(R.string.hint_choose_order_date));
                        try {
                            // An empty selectedDate cannot be parsed; the error is only logged and
                            // the dialog opens without a preset date.
                            datePickerDialog.setDate(pickerDateFormat.parse(selectedDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        datePickerDialog.show();
                    }
                });
            }
        });
        optionsPickerView.setContentTextSize(18);
        optionsPickerView.setDividerType(WheelView.DividerType.WRAP);
        optionsPickerView.setBgColor(0);
        optionsPickerView.setSelectOptions(0, 0);
        optionsPickerView.setTextColorCenter(Color.BLACK);
        optionsPickerView.isRestoreItem(true);
        optionsPickerView.isCenterLabel(false);
        optionsPickerView.setOutSideColor(0);
        optionsPickerView.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = "options1: " + options1 + "\n"
                        + "options2: " + options2 + "\n"
                        + "options3: " + options3;
            }
        });
        optionsPicker = optionsPickerView.build();
        optionsPicker.setPicker(dateOptions, timeOptions);
    }

    /**
     * 初始化工单相关字段的显示
     */
    private void initFields(List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> fieldList) {
        if (null != fieldList) {
            for (int i = 0; i < fieldList.size(); i++) {
                int filedType = fieldList.get(i).getFiledType();
                switch (filedType) {
                    // 单行文本
                    case 1:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    // 多行文本
                    case 2:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    // 数字
                    case 3:
                        addInputItem(i, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    // 邮箱
                    case 4:
                        addInputItem(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 5:
                        addSelectItem(i);
                        break;
                    case 6:
                        addSelectItem(i);
                        break;
                    case 7:
                        addSelectItem(i);
                        break;
                    // 小数
                    case 8:
                        addInputItem(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                        break;
                    case 9:
                        addSelectItem(i);
                        break;
                    case 10:
                        addSelectItem(i);
                        break;
                    // 客户
                    case 11:
                        addCustomerItem(i);
                        break;
                    // 图片
                    case 12:
                        addImageItem(i);
                        break;
                    // 产品
                    case 13:
                        addProductItem(i);
                        break;
                    // 联系人
                    case 14:
                        addContactItem(i);
                        break;
                    // 序列号，可扫码
                    case 15:
                        addSerialNumberItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    // 行政区域
                    case 16:
                        addAreaItem(i);
                        break;
                    // 产品档案
                    case 17:
                        addProductFileItem(i);
                        break;
                    // 客户项目
                    case 27:
                        addProjectItem(i);
                        break;
                    // 服务网点
                    case 29:
                        addServiceNetItem(i);
                        break;
                    // 服务人员
                    case 30:
                        addStaffItem(i);
                        break;
                    // 国家区号
                    case 32:
                        // The dial code is read before the input is built so this input shows the
                        // stored code.
                        initDialCode(i);
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    // 联系电话
                    case 34:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 35:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    // 经度
                    case 36:
                        addLongitudeItem(i);
                        break;
                    // 纬度
                    case 37:
                        addLatitudeItem(i);
                        break;
                    // 子表
                    case 40:
                        // Subtables pick their view by additional-data type: 1 product, 2
                        // accessory, 3 customer, 4 device.
                        if (fieldList.get(i).getAdditionalData().getType() == 1) {
                            addProductSubtable(i);
                        }
                        if (fieldList.get(i).getAdditionalData().getType() == 2) {
                            addAccessorySubtable(i);
                        }
                        if (fieldList.get(i).getAdditionalData().getType() == 3) {
                            addCustomerSubtable(i);
                        }
                        if (fieldList.get(i).getAdditionalData().getType() == 4) {
                            addDeviceSubtable(i);
                        }
                        break;
                    // 日期时间
                    case 42:
                        addSelectItem(i);
                        break;
                    // 文件
                    case 51:
                        addFileItem(i);
                        break;
                    case 52://带扫码的输入框
                        addScanInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    // 故障分类
                    case 70:
                        addFaultCategoryItem(i);
                        break;
                    // 显示文本内容
                    case 100:
                        addDisplayText(i);
                        break;
                    // 预约时间片
                    case 142:
                        addTimeSlotItem(i);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 通过序列号，获取产品信息
     *
     * @param serialNumber
     */
    private void loadProductBySerialNumber(final String serialNumber) {
        String url = ConstantValue.getCustomerProductBySerialNumberUrl + serialNumber + "&serviceSpaceId=" + preferences.getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    int result = jsonObject.getInt("ResultCode");
                    if (result == 0) {
                        ProductSerialNumberInfo info = new Gson().fromJson(msg, ProductSerialNumberInfo.class);
                        if (info != null) {
                            ProductSerialNumberInfo.ResultValueBean bean = info.getResultValue();
                            String productNameAndMode = bean.getProductName() + "-" + bean.getProductType();
                            productItem.setSelectedText(productNameAndMode);
                            productItem.setSubmitText(bean.getProductID());
                            productIdItem.setSelectedText(productNameAndMode);
                            productIdItem.setSubmitText(bean.getID());
                            for (SelectItemView itemView : selectViews) {
                                if (itemView.getSubmitID().equals("GuaranteedState")) {
                                    if (bean.getGuaranteedState() == 1) {
                                        itemView.setSelectedText("保内");
                                    } else if (bean.getGuaranteedState() == 2) {
                                        itemView.setSelectedText("保外");
                                    }
                                    itemView.setSubmitText(bean.getGuaranteedState() + "");
                                }
                            }
                        }
                    } else {
                        Toast.makeText(CreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取可预约的日期和时间段
     */
    private void loadBookingDates() {
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderSubscribeDateUrl + getPreferences().getServiceSpaceId() +
                        "&startDate=" + selectedDate +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        super.onSuccess(msg);
                        CallCenterBookingChooseDateBean bookingChooseDateBean = new Gson().fromJson(msg, CallCenterBookingChooseDateBean.class);
                        // Lists are rebuilt only on ResultCode 0; otherwise the previous options
                        // stay in place.
                        if (bookingChooseDateBean.getResultCode() == 0) {
                            bookingDates = bookingChooseDateBean.getResultValue();
                            dateOptions.clear();
                            bookingTimePeriods.clear();
                            for (int i = 0; i < bookingDates.size(); i++) {
                                dateOptions.add(bookingDates.get(i).getDate() + " " + bookingDates.get(i).getWeek());
                                // 这里按照日期初始化时间选项
                                bookingTimePeriods.add(bookingDates.get(i).getTimePeriods());
                            }
                            // 将上门时间初始化，这里直接列出所有时间，但是选中任意一个后会判断是否可选
                            timeOptions.clear();
                            for (int i = 0; i < bookingTimePeriods.size(); i++) {
                                currentTimeOptions = new ArrayList<>();
                                for (int j = 0; j < bookingTimePeriods.get(i).size(); j++) {
                                    currentTimeOptions.add(bookingTimePeriods.get(i).get(j).getStartTime() + "-" + bookingTimePeriods.get(i).get(j).getEndTime());
                                }
                                timeOptions.add(currentTimeOptions);
                            }
                            // The first successful load builds the picker; after a date change
                            // only the selection is reset to the first date and slot.
                            if (isDateChanged) {
                                // 日期改变，刷新时间
                                optionsPicker.setSelectOptions(0, 0);
                            } else {
                                // 初始化选择器
                                initTimePicker();
                            }
                        }
                    }
                });
    }

    private void startScanSerialNumber() {
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    /**
     * The same "<date> <start>-<end>" string is shown and submitted.
     */
    private void setTimeSlot(String chosenOption) {
        timeSlotItem.setSubmitText(chosenOption);
        timeSlotItem.setSelectedText(chosenOption);
    }

    /**
     * Serial number input with a scan button; when the input loses focus its text is looked up to
     * fill the product fields.
     */
    private void addSerialNumberItem(int index, int inputType, boolean isMulti) {
        serialNumberInput = new ItemInputView(this);
        serialNumberInput.setItemTitleText(fieldList.get(index).getName());
        serialNumberInput.setInput(true);
        serialNumberInput.setShowRightView(true);
        if (isEditing) {
            if (!TextUtils.isEmpty(fieldList.get(index).getID())) {
                if (fieldList.get(index).getID().equals("SerialNumber")) {
                    contractInfo.setTelephone(fieldList.get(index).getTextValue());
                }
            }
            serialNumberInput.setInputText(fieldList.get(index).getTextValue());
        }
        serialNumberInput.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (null != rxPermissions) {
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(CreateOrderActivity.this, getString(R.string.request_permission_again), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    startScanSerialNumber();
                                }
                            });
                }
            }
        });
        // 针对序列号，输入框失去焦点后去网络请求产品信息
        serialNumberInput.setOnTextInputListener(new ItemInputView.OnTextInputListener() {
            @Override
            public void onTextInput(String inputText, boolean hasFocus) {
                if (!hasFocus) {
                    loadProductBySerialNumber(inputText);
                }
            }
        });
        serialNumberInput.setInputHintText("请扫码或手动输入");
        serialNumberInput.setSubmitID(fieldList.get(index).getID());
        serialNumberInput.setRequired(fieldList.get(index).isIsRequired());
        serialNumberInput.setItemTitleSize(DensityUtil.dip2px(this, 15));
        serialNumberInput.setInputTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isIsRequired()) {
            serialNumberInput.setInputHintText("请输入" + fieldList.get(index).getName() + "（必填）");
        } else serialNumberInput.setInputHintText("请输入" + fieldList.get(index).getName());
        inputType = isMulti ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType;
        serialNumberInput.setInputType(inputType);
        serialNumberInput.setMultipleInput(isMulti);
        serialNumberInput.setShowBottomLine(true);
        serialNumberInput.setViewID(index);
        serialNumberInput.setShowType(fieldList.get(index).getID());
        inputViews.add(serialNumberInput);
        allViews.add(serialNumberInput);
        if (fieldList.get(index).isShow()) {
            formContainer.addView(serialNumberInput);
        }
    }

    /**
     * Sends free-form address text to the address parser; on a successful parse it fills
     * districtInfo, clears coordinates, sets the region for a default dial code and writes the
     * detail address.
     */
    private void parseAddress(String location) {
        progressBar.setVisibility(View.VISIBLE);
        String url = ConstantValue.addressParserUrl + "?address=" + location;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                AddressParserBean addressParserBean = new Gson().fromJson(msg, AddressParserBean.class);
                AddressParserBean.ResultValueBean valueBean = addressParserBean.getResultValue();
                if (addressParserBean.getResultCode() == 0) {
                    if ("ok".equals(valueBean.getState())) {
                        if (null == districtInfo) {
                            districtInfo = new DistrictInfo();
                        }
                        districtInfo.setProvince(valueBean.getProvince());
                        districtInfo.setCity(valueBean.getCity());
                        districtInfo.setDistrict(valueBean.getDistrict());
                        districtInfo.setAddress(valueBean.getDetail());
                        // 设置 地址联动标记为真
                        isAddressFromSelection = true;
                        if (null != latitudeItem) {
                            latitudeItem.setSubmitText("");
                        }
                        if (null != longitudeItem) {
                            longitudeItem.setSubmitText("");
                        }
                        if (TextUtils.isEmpty(dialCode) || dialCode.equals(defaultDialCode)) {
                            //市区行政区域
                            if (!TextUtils.isEmpty(valueBean.getProvince())) {
                                String detailAddress = valueBean.getProvince() + "-" + valueBean.getCity() + "-" + valueBean.getDistrict();
                                if (null != areaItem) {
                                    areaItem.setSelectedText(detailAddress);
                                    areaItem.setSubmitText(detailAddress);
                                }
                            } else {
                                if (null != areaItem) {
                                    areaItem.setSelectedText("");
                                    areaItem.setSubmitText("");
                                }
                            }
                        }
                        for (ItemInputView inputView : inputViews) {
                            if ("ContactAddress".equals(inputView.getSubmitID())) {
                                inputView.setInputText(valueBean.getDetail());
                            }
                        }
                        // The parse dialog closes only on success, so the user can correct the
                        // text after a failed parse.
                        addressParseDialog.dismiss();
                    } else {
                        CommonUtil.showGlobalToast(valueBean.getMessage());
                    }
                } else {
                    CommonUtil.showGlobalToast(addressParserBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 下拉单选框
     *
     * @param index
     */
    private void showSingleSelectDialog(final int index, SelectItemView layout) {
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> dataSource = fieldList.get(index).getOptions();
        if (dataSource.size() > 0) {
            for (KeyValueBean bean : dataSource) {
                if (bean.getValue().equals(layout.getSelectedText())) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(this, dataSource);
        alertDialog.setContentView(R.layout.dialog_select);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_select);
        TextView textView = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView tvChoose = (TextView) alertDialog.getWindow().findViewById(R.id.tv_choose);
        textView.setText(fieldList.get(index).getName());
        listView.setAdapter(keyValueAdapter);
        alertDialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != alertDialog) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        // Closing resets the tapped index so the next dialog does not apply a
                        // stale row.
                        selectedOptionIndex = -1;
                    }
                }
            }
        });
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != alertDialog) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
                if (selectedOptionIndex != -1) {
                    String value = fieldList.get(index).getOptions().get(selectedOptionIndex).getValue();
                    String key = fieldList.get(index).getOptions().get(selectedOptionIndex).getKey();
                    layout.setSelectedText(value);
                    layout.setSubmitText(key);
                    selectedOptionIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap resets the adapter's selection map before the tapped row is marked,
                // so only one row shows as ticked.
                keyValueAdapter.initViewMap(fieldList.get(index).getOptions());
                fieldList.get(index).getOptions().get(position).setChecked(true);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }

    /**
     * Copies up to three region parts into districtInfo, creating it when needed; missing parts
     * leave the old values.
     */
    private void setDistrictNames(String[] regions) {
        if (null == districtInfo) {
            districtInfo = new DistrictInfo();
        }
        if (regions.length > 0) {
            districtInfo.setProvince(regions[0]);
        }
        if (regions.length > 1) {
            districtInfo.setCity(regions[1]);
        }
        if (regions.length > 2) {
            districtInfo.setDistrict(regions[2]);
        }
    }

    /**
     * 日期选择框
     *
     * @param layout
     */
    private void showDatePicker(final SelectItemView layout) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                layout.setSelectedText(dateFormat.format(date));
                layout.setSubmitText(dateFormat.format(date));
            }
        });
        datePickerDialog.setDisplayText(true, "选择日期");
        try {
            datePickerDialog.setDate(dateFormat.parse(layout.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * Rotates the compressed photo upright in place; a read error is only logged and the file is
     * uploaded as is.
     */
    private void correctImageDegree(final File temp) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(this, temp.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置联系人
     *
     * @param contactID
     * @param contactField
     */
    private void setContact(String contactID, String contactField) {
        if (null != contactIdItem) {
            contactIdItem.setSelectedText(contactID);
            contactIdItem.setSubmitText(contactID);
        }
        if (null != contactItem) {
            contactItem.setSelectedText(contactField);
            contactItem.setSubmitText(contactField);
        }
    }

    /**
     * 文件上传
     *
     * @param stringList
     */
    private void uploadFiles(ArrayList<String> stringList) {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.toast_upload_is_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils instance = new FileUploadUtils();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("organizationId", getPreferences().getOrganizationId());
        mapParams.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        mapParams.put("userId", getPreferences().getUserId());
        mapParams.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        mapParams.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEditing) {
            mapParams.put("correlationId", workOrderId);
        } else {
            mapParams.put("correlationId", "");
        }
        mapParams.put("fileType", 0);
        mapParams.put("type", 90);
        instance.upload(stringList, mapParams, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    CommonUtil.showGlobalToast(getString(R.string.toast_upload_failed));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                if (null != msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            BaseUploadFilesBean baseUploadFileBean = new Gson().fromJson(msg, BaseUploadFilesBean.class);
                            List<String> resultPath = new ArrayList<>();
                            // Entries are taken in order up to the first failed one, whose message
                            // is shown; earlier successes are still kept.
                            for (int i = 0; i < baseUploadFileBean.getResultValue().size(); i++) {
                                if (baseUploadFileBean.getResultValue().get(i).getResult() == 0) {
                                    resultPath.add(baseUploadFileBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFileBean.getResultValue().get(i).getTipsMsg())) {
                                        CommonUtil.showGlobalToast(baseUploadFileBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    CommonUtil.showGlobalToast(baseUploadFileBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            for (int i = 0; i < resultPath.size(); i++) {
                                CeShiBean fileBean = new CeShiBean();
                                // Each returned URL is named after the local file at the same
                                // index in pendingFilePaths.
                                fileBean.setName(FileUtils.getFileName(pendingFilePaths.get(i)));
                                fileBean.setUrl(resultPath.get(i));
                                fileMap.get(currentFieldId).add(fileBean);
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileView fileView = (SelectFileView) allViews.get(i);
                                    if (null != fileView && fileView.getSubmitID().equals(currentFieldId)) {
                                        fileView.updateImages(fileMap.get(currentFieldId));
                                        fileView.setSubmitText(new Gson().toJson(fileMap.get(currentFieldId)));

                                    }
                                }
                            }
                        } else {
                            CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtil.showGlobalToast(getString(R.string.toast_upload_failed));
                    }
                    // The pending list is cleared after any non-null response, whether the upload
                    // succeeded or not.
                    pendingFilePaths.clear();
                }
            }
        });
    }

    /**
     * 通用创建ItemView，仅仅赋值，不生成view
     *
     * @param index
     */
    private void initSelectItem(int index, boolean isMulSelect, SelectItemView layout) {
        layout.setInput(isMulSelect);
        layout.setItemText(fieldList.get(index).getName());
        layout.setViewID(index);
        if (isEditing) {
            if (TextUtils.isEmpty(fieldList.get(index).getSelectValue().getValue())) {
                layout.setSelectedText(fieldList.get(index).getTextValue());
                layout.setSubmitText(fieldList.get(index).getTextValue());
            } else {
                layout.setSelectedText(fieldList.get(index).getSelectValue().getValue());
                layout.setSubmitText(fieldList.get(index).getSelectValue().getKey());
            }
            if (null != contractInfo) {
                contractInfo.setName(fieldList.get(index).getSelectValue().getValue());
            }
        } else if (fieldList.get(index).isIsRequired()) {
            layout.setSelectedHintText(getString(R.string.hint_choose, fieldList.get(index).getName()));
        } else layout.setSelectedHintText(getString(R.string.toast_need_text, fieldList.get(index).getName()));
        layout.setRequired(fieldList.get(index).isIsRequired());
        layout.setSubmitID(fieldList.get(index).getID());
        layout.setSelectedTextColor(Color.BLACK);
        layout.setShowBottomLine(true);
        layout.setItemTextSize(DensityUtil.dip2px(this, 15));
        layout.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * 通用创建ItemInputView
     *
     * @param index
     * @param inputType
     * @param isMulti
     */
    private ItemInputView addInputItem(final int index, int inputType, boolean isMulti) {
        ItemInputView itemInputView = new ItemInputView(this);
        initInputItem(index, inputType, isMulti, itemInputView);
        String submitID = fieldList.get(index).getID();
        if ("ContactAddress".equals(submitID)) {
            itemInputView.setShowRightView(true);
            itemInputView.setRightImageSrc(R.mipmap.icon_map);
            itemInputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    Intent it = new Intent(CreateOrderActivity.this, ChooseAddressActivity.class);
                    startActivityForResult(it, mapRequestCode);
                }
            });
            itemInputView.setShowRightLeftView(true);
            itemInputView.setRightLeftImageSrc(R.mipmap.ic_voice_input);
            itemInputView.setOnRightLeftViewClickListener(new ItemInputView.OnRightLeftViewClickListener() {
                @Override
                public void onRightLeftViewClick() {
                    addressParseDialog = DialogUtils.showEditDialog(CreateOrderActivity.this, "地址智能解析", "", "识别", new DialogUtils.OnEditClickListener() {
                        @Override
                        public void onInputConfirmed(String input) {
                            if (TextUtils.isEmpty(input)) {
                                CommonUtil.showGlobalToast("请输入解析地址");
                            } else {
                                parseAddress(input);
                            }
                        }
                    }, true);
                }
            });
            itemInputView.setOnTextChangeListener(new ItemInputView.OnTextChangeListener() {
                @Override
                public void onTextChanged2(String s) {
                    // 监听输入内容的变化，如果来自地址选择，则因为东西太多且关联回调中处理过，所以这里不再处理，
                    // 如果不来自地址选择，更新地址信息为字符串内容，经纬度清空
                    if (isAddressFromSelection) {
                        if (null != latitudeItem) {
                            latitudeItem.setSubmitText("");
                        }
                        if (null != longitudeItem) {
                            longitudeItem.setSubmitText("");
                        }
                        if (null != geoResult) {
                            geoResult.setLocation(null);
                            geoResult.setSematicDescription(s);
                        }
                    } else {
                        // 设置为 true，后续再编辑字符串时按手动输入处理
                        isAddressFromSelection = true;
                    }
                    if (null == geoResult) {
                        geoResult = new MapGeoResultInfo();
                    }
                }
            });

            // 编辑状态下，初始化地址数据，只初始化可用于显示字符串的部分即可
            if (isEditing) {
                // When editing, only the stored text is put into geoResult, enough to show the
                // address.
                if (null == geoResult) {
                    geoResult = new MapGeoResultInfo();
                }
                String value = fieldList.get(index).getTextValue();
                geoResult.setSematicDescription(value);
            }

        } else if ("ContactNumber".equals(submitID)) {
            // 联系号码，显示区号
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            itemInputView.setDialText(dialCode + "  ");
        }
        if (fieldList.get(index).isShow()) {
            formContainer.addView(itemInputView);
        }
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        return itemInputView;
    }

    /**
     * Shared setup for text inputs; multi-line fields allow 500 characters, integer fields 9 and
     * decimal fields 10.
     */
    private void initInputItem(int index, int inputType, boolean isMulti, final ItemInputView itemInputView) {
        if (isEditing) {
            if (!TextUtils.isEmpty(fieldList.get(index).getID())) {
                if (fieldList.get(index).getID().equals("ContactNumber")) {
                    contractInfo.setTelephone(fieldList.get(index).getTextValue());
                }
            }
            try {
                itemInputView.setInputText(fieldList.get(index).getTextValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        itemInputView.setItemTitleText(fieldList.get(index).getName());
        itemInputView.setInput(true);
        itemInputView.setSubmitID(fieldList.get(index).getID());
        itemInputView.setRequired(fieldList.get(index).isIsRequired());
        itemInputView.setTitleName(fieldList.get(index).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(this, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(this, 14));
        if (fieldList.get(index).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + fieldList.get(index).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + fieldList.get(index).getName());
        }
        if (isMulti) {
            itemInputView.setInputLength(500);
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // The comparisons are exact, so a type carrying the multi-line flag keeps the 500 limit
        // set above and gets no numeric limit.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);
        }
        try {
            itemInputView.setInputType(inputType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemInputView.setMultipleInput(isMulti);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(index);
        itemInputView.setShowType(fieldList.get(index).getID());
    }

    /**
     * 多选界面
     *
     * @param index
     */
    private void showMultipleSelectDialog(final int index, SelectItemView layout) {
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> dataSource = fieldList.get(index).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(dataSource, this);
        alertDialog.setContentView(R.layout.dialog_select);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_select);
        TextView textView = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView tvChoose = (TextView) alertDialog.getWindow().findViewById(R.id.tv_choose);
        textView.setText(fieldList.get(index).getName());
        listView.setAdapter(multipleSelectAdapter);
        alertDialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != alertDialog) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }
        });
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder selectedTextBuilder = new StringBuilder();
                StringBuilder submitTextBuilder = new StringBuilder();
                List<KeyValueBean> checkedOptions = new ArrayList<>();
                for (int i = 0; i < dataSource.size(); i++) {
                    if (dataSource.get(i).isChecked()) {
                        checkedOptions.add(dataSource.get(i));
                    }
                }
                // For options A (k1), B (k2) and C (k3) with A and C ticked, the text becomes
                // "A,C" and the submit text "k1,k3".
                for (int i = 0; i < checkedOptions.size(); i++) {
                    selectedTextBuilder.append(checkedOptions.get(i).getValue());
                    submitTextBuilder.append(checkedOptions.get(i).getKey());
                    if (i < checkedOptions.size() - 1) {
                        selectedTextBuilder.append(",");
                        submitTextBuilder.append(",");
                    }
                }
                layout.setSelectedText(selectedTextBuilder.toString());
                layout.setSubmitText(submitTextBuilder.toString());
                if (null != alertDialog) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isChecked = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !isChecked);
                dataSource.get(position).setChecked(!isChecked);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 工单相关选择结束后，获取提交数据，提交工单
     *
     * @param submitData
     */
    private void submitOrder(CreateOrderSubmitData submitData) {
        submitButton.setClickable(false);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String url = isEditing ? ConstantValue.editWorkOrderUrl : ConstantValue.createWorkOrderUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(submitData), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    Toast.makeText(CreateOrderActivity.this, R.string.toast_net_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                if (null != msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            Toast.makeText(CreateOrderActivity.this, R.string.toast_create_order_success, Toast.LENGTH_SHORT).show();
                            // After a successful edit the screen closes; after a create the main
                            // screen is opened.
                            if (isEditing) {
                                finish();
                            } else
                                startActivity(new Intent(CreateOrderActivity.this, MainActivity.class));
                        } else {
                            Toast.makeText(CreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Copies the map result's province, city, district and description into districtInfo, creating
     * it when needed.
     */
    private void updateDistrict(MapGeoResultInfo geoResult) {
        if (null == districtInfo) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResult.getAddressDetail().getProvince());
        districtInfo.setCity(geoResult.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResult.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResult.getSematicDescription());
    }

    private void compressImage(File file) {
        // Compresses the camera photo under a millisecond-based file name. On success the rotation
        // is fixed, and then the file is queued in albumPaths and uploaded. The upload clears the
        // overlay and the lock; a failed compression clears them in onError.
        Luban.get(this).load(file).putGear(Luban.THIRD_GEAR).setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                correctImageDegree(file);
                albumPaths.add(file.getAbsolutePath());
                uploadImages(albumPaths);
            }

            @Override
            public void onError(Throwable e) {
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                isProcessingImage = false;
            }
        }).launch();
    }

    /**
     * 图片上传功能
     *
     * @param paths
     */
    private void uploadImages(ArrayList<String> paths) {
        Toast.makeText(this, R.string.toast_upload_is_uploading1, Toast.LENGTH_SHORT).show();
        FileUploadUtils instance = new FileUploadUtils();
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("organizationId", getPreferences().getOrganizationId());
        mapParams.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        mapParams.put("userId", getPreferences().getUserId());
        mapParams.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        mapParams.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEditing) {
            mapParams.put("correlationId", workOrderId);
        } else {
            mapParams.put("correlationId", "");
        }
        mapParams.put("fileType", 1);
        mapParams.put("type", 90);
        instance.upload(paths, mapParams, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (null != ex) {
                    Toast.makeText(CreateOrderActivity.this, R.string.toast_upload_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                albumPaths.clear();
                isProcessingImage = false;
            }

            @Override
            public void onSuccess(String msg) {
                super.onSuccess(msg);
                if (null != msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        int result = jsonObject.getInt("ResultCode");
                        if (result == 0) {
                            BaseUploadFilesBean baseUploadFileBean = new Gson().fromJson(msg, BaseUploadFilesBean.class);
                            List<String> resultPath = new ArrayList<>();
                            // Paths are collected in order up to the first failed entry, whose
                            // message is shown; earlier successes still reach imagePaths.
                            for (int i = 0; i < baseUploadFileBean.getResultValue().size(); i++) {
                                if (baseUploadFileBean.getResultValue().get(i).getResult() == 0) {
                                    resultPath.add(baseUploadFileBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFileBean.getResultValue().get(i).getTipsMsg())) {
                                        CommonUtil.showGlobalToast(baseUploadFileBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    CommonUtil.showGlobalToast(baseUploadFileBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            imagePaths.addAll(resultPath);
                            if (null != imageItem) {
                                imageItem.updateImages(imagePaths);
                            }
                        } else {
                            albumPaths.clear();
                            Toast.makeText(CreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(CreateOrderActivity.this, R.string.toast_upload_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
