/*
 * Builds a work-order form from field definitions fetched for one customer booking, lets the user
 * fill it through pickers, scanners and uploads, then validates it and posts it as a JSON order.
 * After onCreate calls initView, loadOrderForm requests the fields only when the isEdited extra is
 * true. buildFieldViews then hands each field to an add builder chosen by its filedType; each
 * builder adds its view to containerLayout when the field is shown, and all but the image builder
 * register it in allViews, the ordered list read at submit time. Pickers start with
 * startActivityForResult and come back through onActivityResult, which matches the request code
 * and writes into views found by submit ID, using the shared currentKey to tell which subtable,
 * file or scan field a result belongs to. Uploads store the returned server paths, and onClick
 * checks fields in form order before submitOrder sends submitData.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.elneto.esh.activity.workorder.CreateOrderChooseStaffWithNetActivity;
import com.elneto.esh.activity.workorder.FaultCategoryActivity;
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
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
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
 * @description: 呼叫中心 创建受理单
 */

public class CallCenterBookingCreateOrderActivity extends BaseActivity implements View.OnClickListener {

    private ProgressBar progressBar;
    /**
     * Full-screen loading overlay shown together with progressBar while the form loads, while
     * files or images upload and while the order is submitted; each request hides it again in its
     * onFinished callback, and a failed image compression hides it as well.
     */
    private RelativeLayout loadingLayout;
    private ScrollView scrollView;
    /**
     * Disabled for the duration of a submit request and re-enabled in that request's onFinished,
     * so one tap sends at most one order at a time.
     */
    private Button submitButton;
    /**
     * Views created by the field builders. Each stays null when the server form has no field of
     * that type, which is why the result handlers check latitudeView, longitudeView, districtView
     * and contactView for null before writing to them.
     */
    private SelectItemView customerView, contactView, productView, latitudeView, longitudeView, districtView, dateSelectView;
    private SelectItemView productInfoView;
    private ShowTextView textView;
    private RxPermissions rxPermissions;
    private Preferences preferences;
    /**
     * Dial code of the chosen customer, or dialPrefix once a phone field or customer sets a
     * default. District picking and area autofill run only while it is empty or equal to
     * dialPrefix, and phone validation at submit switches its rule on it.
     */
    private String dialCode;
    /**
     * Default dial code. Comparing dialCode with it decides whether districts may be chosen and
     * filled, and whether a phone field is checked as a mobile number or only as digits and
     * dashes.
     */
    private final String dialPrefix = "+86";
    private String productId;
    /**
     * ID of the chosen customer. The contact, project and product pickers and the customer and
     * device subtable pickers refuse to open with a toast while it is empty; the product subtable
     * does not check it.
     */
    private String customerId;
    private TitleLayout titleLayout;
    /**
     * Order body sent by submitOrder. initView seeds category, network, staff and space IDs from
     * the intent and stored preferences, and onClick adds customer, custom fields, user and
     * booking ID just before it is serialized with Gson.
     */
    private CreateOrderSubmitData submitData;
    /**
     * Booking ID from the intent. It becomes the work-order ID, keys the form request in
     * loadOrderForm and is sent again as CustomerSubscribeID at submit.
     */
    private String subscribeId;
    /**
     * Chooses which MainActivity tab the close button returns to: fragment_type 1 when true, 2
     * otherwise.
     */
    private boolean fromIndex;
    private LinearLayout containerLayout;
    /**
     * Address-parsing input dialog; kept so parseAddressRemote can dismiss it after a successful
     * parse and leave it open otherwise.
     */
    private Dialog addressDialog;
    /**
     * Staff currently selected. It is handed to the staff picker as the preselection, restored
     * from the saved value when editing, and replaced by an empty bean when a different service
     * network is picked.
     */
    private OrganizationPersonListBean.ResultValueBean staff;
    /**
     * Service category ID from the intent; set on submitData and sent as serviceCategoryId when
     * the form definition is requested.
     */
    private String servicePattern;

    /**
     * Request codes for the product, customer and device subtable pickers and the accessory
     * picker. onActivityResult matches the first three by the same literal values rather than by
     * these names, so a value changed here must be changed there too.
     */
    private final int productRequestCode = 0x1003;
    private final int customerRequestCode = 0x1433;
    private final int deviceRequestCode = 0x1323;
    private final int accessoryRequestCode = 0x04D0;

    /**
     * Text input views registered by the builders; result handlers search them by submit ID
     * (ContactNumber, ContactMail, ContactAddress, SerialNumber) to fill text from a picked
     * customer, contact, project, product or address.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    /**
     * Select views registered by the builders; result handlers search them by submit ID such as
     * ContactArea or GuaranteedState, and the customer result clears every one of them before
     * refilling.
     */
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * Every registered form view in server order. onClick walks it to build the submitted custom
     * fields and to validate, so views registered here while hidden are still submitted.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Row index tapped in the single-select dialog; -1 means no row was tapped, in which case
     * confirm leaves the view unchanged.
     */
    private int selectedOption = -1;
    /**
     * The image-source, single-select or multiple-select dialog currently open; only one is
     * tracked at a time, and onDestroy dismisses it if still showing.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Format of the value produced by the plain date picker used for filedType 7.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Most files one file field may hold; the file chooser opens only while fewer than this are
     * stored in fileMap for that field.
     */
    private int maxFileCount = 8;
    /**
     * Format of the value produced by the date-time picker used for filedType 42.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Local path of the file being uploaded, replaced with a one-item list on each pick and
     * cleared once the upload response has been handled.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private final int chooseProductRequestCode = 0x03EC;
    /**
     * Server paths of uploaded images for the image field. onClick joins them into
     * UploadWorkOrderImg, and their count is checked against maxImageCount before a new pick.
     */
    private List<String> imagePaths = new ArrayList<>();
    private List<CeShiBean> fileBeans = new ArrayList<>();
    /**
     * True from launching the camera or album until the upload finishes, compression fails or a
     * non-OK result returns; while true the image source dialog refuses new picks with a toast.
     */
    private boolean uploading = false;
    /**
     * Most images the image field accepts; the album is asked only for the remaining count.
     */
    private final int maxImageCount = 4;
    /**
     * Name of the photo file the camera writes; set just before launch and read back by the
     * capture result to locate the photo.
     */
    private String cameraFileName;
    /**
     * Local image paths waiting to be sent in one upload batch; cleared in the upload's onFinished
     * so the next batch starts empty.
     */
    private ArrayList<String> pendingImages = new ArrayList<>();
    /**
     * The single image field view, or null when the form has none; uploaded paths are then kept
     * only in imagePaths.
     */
    private SelectImageView imageView = null;
    private SelectFileView fileView2 = null;
    /**
     * Values of scan-capable inputs keyed by field ID, filled from the saved text when editing and
     * from scan results.
     */
    private Map<String, String> inputValues = new HashMap<>();
    /**
     * Per-field lists keyed by field ID: uploaded files, accessories, products, customer projects
     * and devices. Each subtable or file view submits the Gson JSON of its list here, so a map
     * entry and its view's submit text are kept in step.
     */
    private Map<String, ArrayList<CeShiBean>> fileMap = new HashMap<>();
    private Map<String, ArrayList<AccessoryItemDetail>> accessoryMap = new HashMap<>();
    private Map<String, ArrayList<ProductNewBean.ResultValueBean.Bean>> productMap = new HashMap<>();
    private Map<String, ArrayList<CustomerProject>> customerMap = new HashMap<>();
    private Map<String, ArrayList<ProductInfo>> deviceMap = new HashMap<>();
    private final int projectRequestCode = 0x03ED;
    /**
     * Serial number input; filled by scanning, and both a scan and a focus loss look the serial up
     * through getProductSerialInfo.
     */
    private ItemInputView serialView;
    private final int mapRequestCode = 0x03EF;
    private final int districtRequestCode = 0x03F0;
    /**
     * Tells the address text listener whether a change should clear coordinates. Handlers that set
     * coordinates from a pick set it false before filling the address; the listener then only
     * resets it to true instead of clearing latitude and longitude, so the picked coordinates
     * survive that one update.
     */
    private boolean locationFromPicker = true;
    private SelectItemView staffView;
    /**
     * Service network handed to the network picker as its current choice; filled when editing and
     * updated from network and staff results.
     */
    private ServiceNetInfo serviceNet;
    private SelectItemView serviceNetView;
    private SelectItemView faultView;
    private LinearLayout formLayout;
    private ImageView errorImage;
    private ContractsInfo.ResultValueEntity contract;
    /**
     * Field definitions from the server; a field's index here is the view ID given to its builder,
     * and click listeners read the field back by that index.
     */
    private List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> fields;
    private SelectItemView projectView;
    private View headerView;
    private CityPickerPopWindow cityPicker;
    /**
     * Province, city and district last picked, parsed or located; passed to the district picker so
     * it opens on the current area.
     */
    private DistrictInfo districtInfo;
    /**
     * Last map result or typed address; its location is nulled whenever the district or address
     * text changes so stale coordinates are not kept.
     */
    private MapGeoResultInfo geoInfo;
    /**
     * Field ID of the subtable, file or scan field whose picker was opened last. The matching
     * onActivityResult branch and uploadFiles write into that field's map entry and view, so it
     * must be set before each launch.
     */
    private String currentKey;
    /**
     * Wheel labels for the date/slot picker, one per bookable date as date plus weekday, refilled
     * by loadTimeSlots.
     */
    private List<String> dateOptions = new ArrayList<>();//日期项
    /**
     * Two-level date and slot picker; built by initTimePicker after a successful slot load and
     * shown when the time-slot field is tapped.
     */
    private OptionsPickerView pickerView;
    /**
     * Slot labels per date as start-end, index-aligned with dateOptions and periodBeans.
     */
    private List<List<String>> timeOptions = new ArrayList<>();//时间项
    private boolean edited;
    /**
     * Raw dates and slot beans from the server, index-aligned with the wheel lists so a picked
     * position maps back to its date text and slot status.
     */
    private List<CallCenterBookingChooseDateBean.ResultValueBean> dateBeans = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> periodBeans = new ArrayList<>();
    /**
     * Scratch list reused while building each date's slot labels; each date receives a copy.
     */
    private List<String> periodTexts = new ArrayList<>();
    /**
     * Start date sent with the time-slot query; empty until an edited value or the date dialog
     * sets it.
     */
    private String selectedDate = "";
    private SimpleDateFormat pickerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Becomes true once a start date is picked in the date dialog; later slot loads then reset the
     * existing picker's selection instead of building a new picker.
     */
    private boolean dateChosen;
    /**
     * Product category used to narrow the fault picker; set from the checked product option and
     * from a picked product.
     */
    private String categoryId = "";
    /**
     * Current fault choice handed to the fault picker; replaced by an empty bean when a new
     * product is picked.
     */
    private KeyValueBean faultKeyValue = new KeyValueBean();
    /**
     * Request codes for the service network and staff pickers.
     */
    private final int serviceNetRequestCode = 0x0450;
    private final int staffRequestCode = 0x044F;
    /**
     * Hidden select view submitted under ContactID; registered but never added to the layout, it
     * carries the contact's ID next to the visible contact name.
     */
    private SelectItemView contactIdView;
    private DialogMultipleSelectAdapter multipleAdapter;
    private SelectItemView productFileView;
    private String serviceCategoryName;
    /**
     * ID of the chosen service network, empty until picked or restored. It is passed to the staff
     * picker and compared with a newly picked network to decide whether the staff choice must be
     * cleared.
     */
    private String serviceNetId = "";

    /**
     * Reads the launch extras, seeds submitData from them and stored preferences, and wires the
     * close, overlay and submit clicks. The form is requested only when the isEdited extra is
     * true, so with false the page shows no fields.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        fromIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        subscribeId = getIntent().getStringExtra("customerSubscribeId");
        edited = getIntent().getBooleanExtra("isEdited", false);
        servicePattern = getIntent().getStringExtra("ServicePattern");

        serviceCategoryName = getIntent().getStringExtra("ServiceCategoryName");
        preferences = new Preferences(this);
        headerView = findViewById(R.id.header_view);
        scrollView = findViewById(R.id.sv_content);
        errorImage = findViewById(R.id.iv_json_form_error);
        formLayout = findViewById(R.id.ll_title);
        titleLayout = findViewById(R.id.title_layout);
        // Closing returns to MainActivity on the tab chosen by fromIndex and then finishes this
        // page, instead of only popping it.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                if (fromIndex) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        loadingLayout = findViewById(R.id.ll_loading);
        submitData = new CreateOrderSubmitData();
        submitData.setWorkOrderId(subscribeId);
        submitData.setServiceCategoryName(serviceCategoryName);
        submitData.setServiceCategoryID(servicePattern);
        // Service network, staff and space default to the logged-in user's stored values; the
        // network type is stored as an int and sent as a string.
        submitData.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        submitData.setServiceNetworkType("" + preferences.getInt("ServiceNetworkType"));
        submitData.setServiceStaffID(preferences.getUserId());
        submitData.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        progressBar = findViewById(R.id.pb_loading);
        // Giving the loading overlay a click listener makes it clickable, so while visible it
        // takes taps meant for the form beneath; onClick ignores its ID.
        findViewById(R.id.ll_loading).setOnClickListener(this);
        submitButton = findViewById(R.id.btn_ok);
        containerLayout = findViewById(R.id.ll_fill_all);
        submitButton.setOnClickListener(this);
        // Keeps a contact bean in place so handlers that copy a phone number into contract have an
        // object to write to before any contact is picked.
        if (contract == null) {
            contract = new ContractsInfo.ResultValueEntity();
        }
        // The title inserts the category name, and the form is fetched for the current user, space
        // and booking.
        if (edited) {
            titleLayout.setTitle("新建" + serviceCategoryName + "工单");
            loadOrderForm(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), subscribeId);
        }
    }

    /**
     * Plays the slide-down exit animation on every finish, pairing with the slide-up entry set in
     * onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.exit_stay, R.anim.exit_to_bottom);
    }

    @Override
    protected void launchLogin() {
        // Opens the login page and closes this form.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Routes every picker, scanner, camera and file result into the form by request code. Each
     * branch requires RESULT_OK, so a cancelled or failed result of any kind falls through to the
     * final else.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Customer result. Every select and input view is cleared first so a previous customer's
        // contact, address and area cannot survive a customer change; then the new customer's
        // values are filled.
        if (requestCode == 0x03E9 && resultCode == RESULT_OK && data != null) {
            for (SelectItemView itemView : selectViews) {
                itemView.setSubmitText("");
                itemView.setSelectedText("");
            }
            for (ItemInputView itemView : inputViews) {
                itemView.setSubmitText("");
                itemView.setInputText("");
            }
            //返回客户信息
            CustomerInfo.CustomerMessage item = data.getParcelableExtra("Data");
            // The dial code is read before the loops below, because the ContactArea and
            // ContactNumber handling both depend on it.
            dialCode = item.getDial();
            customerId = item.getID();
            customerView.setSelectedText(item.getName());
            customerView.setSubmitText(item.getID());
            // Set false so the address text filled below keeps these coordinates: the address
            // listener, seeing false, only flips the flag back.
            locationFromPicker = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(item.getLatitude() + "");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(item.getLongitude() + "");
            }

            setContactValues(item.getContactID(), item.getContact());
            // Area is copied only for an empty or default dial code; any other code shows the
            // not-supported hint, and the value stays empty because the clearing loop above
            // emptied it.
            for (int i = 0; i < selectViews.size(); i++) {
                if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                    if (TextUtils.isEmpty(dialCode) || dialCode.equals(dialPrefix)) {
                        selectViews.get(i).setSelectedText(item.getArea());
                        selectViews.get(i).setSubmitText(item.getArea());
                    } else {
                        selectViews.get(i).setSelectedHintText(getString(R.string.not_support_area));
                    }
                } else if ("ContractPeriod".equals(selectViews.get(i).getSubmitID())) {
                    // Contract period 0, 1 and 2 get labels; any other number leaves the display
                    // empty but is still submitted as its digits, for example 5 submits "5".
                    int contractPeriod = item.getContractPeriod();
                    if (contractPeriod == 0) {
                        selectViews.get(i).setSelectedText("未知");
                    } else if (contractPeriod == 1) {
                        selectViews.get(i).setSelectedText("合同期内");
                    } else if (contractPeriod == 2) {
                        selectViews.get(i).setSelectedText("合同期外");
                    }
                    selectViews.get(i).setSubmitText(contractPeriod + "");
                }
            }

            for (int i = 0; i < inputViews.size(); i++) {
                // The phone field shows the customer's own dial code when present, otherwise the
                // default, which is also stored in dialCode when it was empty.
                if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(item.getTelephone());
                    inputViews.get(i).setSubmitText(item.getTelephone());
                    if (TextUtils.isEmpty(dialCode)) {
                        dialCode = dialPrefix;//设置默认值
                    }
                    if (!TextUtils.isEmpty(item.getDial())) {
                        inputViews.get(i).setDialText(item.getDial() + "  ");
                    } else {
                        inputViews.get(i).setDialText(dialCode + "  ");
                    }
                } else if ("ContactMail".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(item.getMail());
                    inputViews.get(i).setSubmitText(item.getMail());
                } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(item.getAddress());
                    inputViews.get(i).setSubmitText(item.getAddress());
                }
            }
            // Name and phone are mirrored into contract, which the contact picker receives, so it
            // opens on this customer's contact.
            if (contract != null) {
                contract.setName(item.getContact());
                contract.setTelephone(item.getTelephone());
            }
        } else if (requestCode == 0x03EC && resultCode == RESULT_OK && data != null) {
            //返回产品信息
            ProductInfo item = data.getParcelableExtra("Data");
            // Product result: the product name and type are joined with a dash for display,
            // guarantee state 1 or 2 gets a label while any state is submitted as its digits, and
            // the serial field takes the product's serial.
            productId = item.getID();
            productInfoView.setSelectedText(item.getProductName() + "-" + item.getProductType());
            productInfoView.setSubmitText(item.getID());

            for (int i = 0; i < selectViews.size(); i++) {
                //如果是产品 ID
                if ("ProductID".equals(selectViews.get(i).getSubmitID())) {
                    productView.setSelectedText(item.getProductName() + "-" + item.getProductType());
                    productView.setSubmitText(item.getProductID());
                    //如果是质保状态
                } else if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                    SelectItemView itemView = selectViews.get(i);
                    if (item.getGuaranteedState() == 1) {
                        itemView.setSelectedText("保内");
                    } else if (item.getGuaranteedState() == 2) {
                        itemView.setSelectedText("保外");
                    }
                    itemView.setSubmitText(item.getGuaranteedState() + "");
                }
            }

            for (int i = 0; i < inputViews.size(); i++) {
                if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(item.getSerialNumber());
                    inputViews.get(i).setSubmitText(item.getSerialNumber());
                }
            }
        } else if (requestCode == 0x03EA && resultCode == RESULT_OK && data != null) {
            // Contact result: the picked contact replaces contract, its ID goes to the hidden
            // ContactID view and its name to the contact view.
            contract = data.getParcelableExtra("Data");
            if (contract != null) {
                setContactValues(contract.getID(), contract.getName());
                locationFromPicker = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(contract.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(contract.getLongitude());
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        // Unlike the customer branch, an empty dial code does not allow the area
                        // to be copied here; only a code equal to dialPrefix does.
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals(dialPrefix)) {
                            selectViews.get(i).setSelectedText(contract.getArea());
                            selectViews.get(i).setSubmitText(contract.getArea());
                        }
                    }
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contract.getTelephone());
                        inputViews.get(i).setSubmitText(contract.getTelephone());
                    } else if ("ContactMail".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contract.getMail());
                        inputViews.get(i).setSubmitText(contract.getMail());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contract.getAddress());
                        inputViews.get(i).setSubmitText(contract.getAddress());
                    }
                }
            }
        } else if (requestCode == projectRequestCode && resultCode == RESULT_OK) {
            // Project result: the project's coordinates, contact ID, contact name, area and phone
            // fill the form, with the flag cleared so the address fill keeps those coordinates.
            CustomerProject item = data.getParcelableExtra("Data");
            if (item != null) {
                projectView.setSelectedText(item.getProjectName());
                projectView.setSubmitText(item.getID());
                locationFromPicker = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(item.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(item.getLongitude());
                }
                if (contactIdView != null) {
                    contactIdView.setSubmitText(item.getContactID());
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("Contact".equals(selectViews.get(i).getSubmitID())) {
                        contactView.setSubmitID("Contact");
                        contactView.setSelectedText(item.getContact());
                        contactView.setSubmitText(item.getContact());
                    } else if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals(dialPrefix)) {
                            selectViews.get(i).setSelectedText(item.getArea());
                            selectViews.get(i).setSubmitText(item.getArea());
                        }
                    }
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(item.getTelephone());
                        inputViews.get(i).setSubmitText(item.getTelephone());
                        // The phone also goes into contract so a later contact pick starts from
                        // it.
                        contract.setTelephone(item.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(item.getAddress());
                        inputViews.get(i).setSubmitText(item.getAddress());
                    }
                }
            }
        } else if (requestCode == 61680 && resultCode == RESULT_OK) {
            // Serial scan result from openQrScanner: the text fills the serial field with the
            // cursor at its end, then the product behind that serial is fetched to fill product
            // and guarantee fields.
            String scanResult = data.getStringExtra("result");
            if (!TextUtils.isEmpty(scanResult)) {
                serialView.setInputText(scanResult);
                serialView.setSubmitText(scanResult);
                serialView.setSelection(scanResult.length());
            }
            //获取产品信息
            getProductSerialInfo(scanResult);

        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // Scan result for a scan input: the value is stored under currentKey, which that
            // field's scan button set, and written into the view with that submit ID and filedType
            // 52; only addQrInputView gives views filedType 52, which keeps the cast to
            // ItemInputView on those views.
            String scanResult = data.getStringExtra("result");
            if (!TextUtils.isEmpty(scanResult)) {
                inputValues.remove(currentKey);
                inputValues.put(currentKey, scanResult);
                for (int j = 0; j < allViews.size(); j++) {
                    if (currentKey.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 52) {
                        ItemInputView itemView = (ItemInputView) (allViews.get(j));
                        if (itemView != null && itemView.getSubmitID().equals(currentKey)) {
                            itemView.setInputText(inputValues.get(currentKey));
                            itemView.setSubmitText(inputValues.get(currentKey));
                            itemView.setSelection(inputValues.get(currentKey).length());
                        }
                    }
                }
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Album result: every chosen path is queued and rotated in place if its orientation
            // needs it, then the whole queue is uploaded in one request behind the loading
            // overlay.
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int index = 0; index < imageList.size(); index++) {
                    pendingImages.add(imageList.get(index).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(this, imageList.get(index).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                uploadImages(pendingImages);
            }
        } else if (requestCode == 0x2000 && resultCode == RESULT_OK) {

            //加载 拍照之后的图片
            File file = new File(Constants.picturesDirectory, cameraFileName);
            // Camera result: the photo written under cameraFileName in the pictures directory is
            // compressed before upload, and the overlay stays up until the upload or a compression
            // error ends.
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            //图片压缩
            compressImage(file);
        } else if (requestCode == 0x03EB && resultCode == RESULT_OK && data != null) {
            // Product info result. categoryId and the fault choice are reset first because the
            // fault picker lists faults for the product's category.
            boolean isProductManager = data.getBooleanExtra(ProdectInfoFragment.productFlagExtra, false);

            ProductNewBean.ResultValueBean.Bean item = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            categoryId = item.getCategoryID();
            faultKeyValue = new KeyValueBean();
            // In product-manager mode only the product itself is set: product file and fault are
            // cleared and the method returns before contact, location and guarantee fields are
            // touched.
            if (isProductManager) {
                productView.setSelectedText(item.getName() + "-" + item.getType());
                productView.setSubmitText(item.getID());
                productFileView.setSubmitText("");
                if (faultView != null) {
                    faultView.setSelectedText("");
                    faultView.setSubmitText("");
                }
                return;
            }
            if (item != null) {
                productView.setSelectedText(item.getName() + "-" + item.getType());
                productView.setSubmitText(item.getID());
                productFileView.setSubmitText(item.getProductFileID());//产品档案
                // Set false so the address text filled below keeps the product's coordinates.
                locationFromPicker = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(item.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(item.getLongitude());
                }
                if (districtView != null) {
                    districtView.setSubmitText(item.getArea());
                }
                if (contactIdView != null) {
                    contactIdView.setSubmitText(item.getContactID());
                }
                if (contactView != null) {
                    contactView.setSelectedText(item.getContact());
                    contactView.setSubmitText(item.getContact());
                }
                if (districtView != null) {
                    districtView.setSubmitText(item.getArea());
                    districtView.setSelectedText(item.getArea());
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(item.getTelephone());
                        inputViews.get(i).setSubmitText(item.getTelephone());
                        contract.setTelephone(item.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(item.getAddress());
                        inputViews.get(i).setSubmitText(item.getAddress());
                    }
                    // SerialNumber is checked apart from the contact fields, so every input is
                    // examined for both groups in one pass.
                    if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(item.getSerialNumber());
                        inputViews.get(i).setSubmitText(item.getSerialNumber());
                    }
                }
                if (faultView != null) {
                    faultView.setSelectedText("");
                    faultView.setSubmitText("");
                }
            }

            // Guarantee state 0 shows nothing but submits "0"; 1 and 2 show their labels and
            // submit their digits; other values leave the view untouched.
            for (int i = 0; i < selectViews.size(); i++) {
                //如果是质保状态
                if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                    int guaranteedState = item.getGuaranteedState();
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


        } else if (requestCode == 0x03F0 && resultCode == RESULT_OK) {

            // District result: a new area makes old coordinates meaningless, so latitude,
            // longitude and the located point are cleared, while districtInfo keeps the picked
            // area for the next picker launch.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            if (districtView != null) {
                districtView.setSubmitText(area);
                districtView.setSelectedText(area);
            }
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (geoInfo != null) {
                geoInfo.setLocation(null);
            }
        } else if (requestCode == 0x03EF && resultCode == RESULT_OK) {
            // Map result: districtInfo and coordinates come from the located place, and area and
            // address text are rebuilt from its address parts.
            geoInfo = data.getParcelableExtra("Data");
            setDistrictFromGeo(geoInfo);
            if (geoInfo != null) {
                locationFromPicker = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(geoInfo.getLocation().latitude + "");
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(geoInfo.getLocation().longitude + "");
                }
                //为空或默认值+86，则自动填充
                if (TextUtils.isEmpty(dialCode) || dialPrefix.equals(dialCode)) {
                    // Area autofill only for an empty or default dial code: countryCode 0 yields
                    // province-city-district, for example P, C and D give "P-C-D"; any other case
                    // clears the area.
                    MapGeoResultInfo.AddressComponent addressComponent = geoInfo.getAddressDetail();
                    if (addressComponent != null && addressComponent.countryCode == 0) {
                        String area = addressComponent.province + "-" + addressComponent.city + "-" + addressComponent.district;
                        if (districtView != null) {
                            districtView.setSelectedText(area);
                            districtView.setSubmitText(area);
                        }
                    } else {
                        if (districtView != null) {
                            districtView.setSelectedText("");
                            districtView.setSubmitText("");
                        }
                    }
                }

                // Address text is the place description alone when countryCode is 0 or no address
                // parts exist; otherwise province, city and district are prefixed with spaces, as
                // in "P C D description".
                for (ItemInputView itemView : inputViews) {
                    if ("ContactAddress".equals(itemView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressComponent = geoInfo.getAddressDetail();
                        if (addressComponent != null && addressComponent.countryCode == 0) {
                            itemView.setInputText(geoInfo.getSematicDescription());
                        } else if (addressComponent != null) {
                            itemView.setInputText(addressComponent.province + " " + addressComponent.city + " " + addressComponent.district + " " + geoInfo.getSematicDescription());
                        } else {
                            itemView.setInputText(geoInfo.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            //选择配件返回最新的数据
            ArrayList<AccessoryItemDetail> items = data.getParcelableArrayListExtra("Data");
            // Accessory result: counts of 0 become 1, the list replaces the entry under
            // currentKey, and the accessory table with that ID shows it and submits it as JSON; an
            // empty or missing list leaves the field unchanged.
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getCount() == 0) {
                        items.get(i).setCount(1);
                    }
                }
                accessoryMap.remove(currentKey);
                accessoryMap.put(currentKey, items);
                for (int j = 0; j < allViews.size(); j++) {
                    // filedType 40 is shared by all four subtable kinds; the field ID in
                    // currentKey is what singles out the accessory table for this cast.
                    if (currentKey.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 40) {
                        CreateOrderSubtableView tableView = (CreateOrderSubtableView) (allViews.get(j));
                        if (tableView != null && tableView.getSubmitID().equals(currentKey)) {
                            tableView.setBeans(accessoryMap.get(currentKey));
                            tableView.setSubmitText(new Gson().toJson(accessoryMap.get(currentKey)));
                        }
                    }
                }
            }

        } else if (requestCode == 0x03F9 && resultCode == RESULT_OK && data != null) {
            // Fault result: both the view and faultKeyValue are updated, so reopening the fault
            // picker shows this choice as checked.
            KeyValueBean keyValueBean = data.getParcelableExtra("Data");
            if (keyValueBean != null) {
                if (faultView != null) {
                    faultView.setSelectedText(keyValueBean.getValue());
                    faultView.setSubmitText(keyValueBean.getKey());
                }
                faultKeyValue.setKey(keyValueBean.getKey());
                faultKeyValue.setChecked(true);
                faultKeyValue.setValue(keyValueBean.getValue());
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // Service network result: a network with a different ID clears the staff choice,
            // because the staff picker is filtered by serviceNetId.
            ServiceNetInfo item = data.getParcelableExtra("Data");
            if (item != null) {
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(item.getName());
                    serviceNetView.setSubmitText(item.getID());
                    if (!serviceNetId.equals(item.getID())) {
                        if (staffView != null) {
                            staffView.setSubmitText("");
                            staffView.setSelectedText("");
                        }
                        staff = new OrganizationPersonListBean.ResultValueBean();
                    }
                    serviceNetId = item.getID();
                }
            }
            this.serviceNet = item;
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK) {
            // Staff result: choosing a person also sets the service network to that person's
            // network, so the two fields stay consistent.
            OrganizationPersonListBean.ResultValueBean item = (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            staff = item;
            if (item != null) {
                if (staffView != null) {
                    staffView.setSubmitText(item.getStaffID());
                    staffView.setSelectedText(item.getName());
                }
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(item.getServiceNetworkName());
                    serviceNetView.setSubmitText(item.getServiceNetworkID());
                    serviceNetId = item.getServiceNetworkID();
                    serviceNet.setID(item.getServiceNetworkID());
                    serviceNet.setName(item.getServiceNetworkName());
                }
            }
        } else if (requestCode == 0x1003 && resultCode == RESULT_OK && data != null) {
            // Product subtable result: counts of 0 become 1 before the list is stored under
            // currentKey and serialized into the matching product table.
            ArrayList<ProductNewBean.ResultValueBean.Bean> items = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (items != null && items.size() > 0) {
                //选择的数量为 0 取 1
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getCount() == 0) {
                        items.get(i).setCount(1);
                    }
                }
                productMap.remove(currentKey);
                productMap.put(currentKey, items);
                for (int j = 0; j < allViews.size(); j++) {
                    if (currentKey.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 40) {
                        CreateProductSubtableView tableView = (CreateProductSubtableView) (allViews.get(j));
                        if (tableView != null && tableView.getSubmitID().equals(currentKey)) {
                            tableView.setBeans(productMap.get(currentKey));
                            tableView.setSubmitText(new Gson().toJson(productMap.get(currentKey)));
                        }
                    }
                }
            }
        } else if (requestCode == 0x1433 && resultCode == RESULT_OK && data != null) {
            //选择客户返回最新的数据
            ArrayList<CustomerProject> items = data.getParcelableArrayListExtra("Data");
            // Customer subtable result: chosen projects replace the field's list without count
            // changes and are submitted as JSON.
            if (items != null && items.size() > 0) {
                customerMap.remove(currentKey);
                customerMap.put(currentKey, items);
                for (int j = 0; j < allViews.size(); j++) {
                    if (currentKey.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 40) {
                        CreateCustomerSubtableView tableView = (CreateCustomerSubtableView) (allViews.get(j));
                        if (tableView != null && tableView.getSubmitID().equals(currentKey)) {
                            tableView.setBeans(customerMap.get(currentKey));
                            tableView.setSubmitText(new Gson().toJson(customerMap.get(currentKey)));
                        }
                    }
                }
            }
        } else if (requestCode == 0x1323 && resultCode == RESULT_OK && data != null) {
            //选择设备返回最新的数据
            ArrayList<ProductInfo> items = data.getParcelableArrayListExtra("Data");
            // Device subtable result: same pattern as the customer subtable, storing device items
            // under currentKey.
            if (items != null && items.size() > 0) {
                deviceMap.remove(currentKey);
                deviceMap.put(currentKey, items);
                for (int j = 0; j < allViews.size(); j++) {
                    if (currentKey.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 40) {
                        CreateDeviceSubtableView tableView = (CreateDeviceSubtableView) (allViews.get(j));
                        if (tableView != null && tableView.getSubmitID().equals(currentKey)) {
                            tableView.setBeans(deviceMap.get(currentKey));
                            tableView.setSubmitText(new Gson().toJson(deviceMap.get(currentKey)));
                        }
                    }
                }
            }
        } else if (requestCode == 0x1233 && resultCode == RESULT_OK && data != null) {
            //获取选择的文件，上传
            String selectedPath = FileHelper.getPath(this, data.getData());
            // File result: the content URI is resolved to a path; an unresolved URI is ignored,
            // and a file over 8 * 1024 * 1024 = 8,388,608 bytes is refused with a toast before any
            // upload starts.
            if (TextUtils.isEmpty(selectedPath)) {
                return;
            }
            File selectedFile = new File(selectedPath);
            if (selectedFile.length() > 8 * 1024 * 1024) {
                CommonUtil.showGlobalToast("请选择8M以内的文件");
                return;
            } else {
                if (!TextUtils.isEmpty(selectedPath)) {
                    // A fresh one-item list per pick; uploadFiles names stored entries by index
                    // from this list.
                    selectedFilePaths = new ArrayList<>();
                    selectedFilePaths.add(selectedPath);
                    if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                        uploadFiles(selectedFilePaths);
                    }
                }
            }
        } else {
            // Any non-OK result ends a pending image pick, so the image source dialog accepts
            // picks again.
            if (resultCode != RESULT_OK) {
                uploading = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Submit: builds the custom field list and validates in form order, stopping at the first
        // invalid field with a toast; only when every field passes is the order sent.
        if (v.getId() == R.id.btn_ok) {
            List<CreateOrderSubmitData.CustomFieldsBean> customFieldsBeans = new ArrayList<>();
            //添加图片
            if (imagePaths.size() > 0) {
                // Uploaded image paths are joined with commas, for example ["a.jpg", "b.jpg"]
                // becomes "a.jpg,b.jpg", and sent under UploadWorkOrderImg rather than through the
                // image view's own submit text.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < imagePaths.size(); i++) {
                    stringBuffer.append(imagePaths.get(i));
                    if (i < (imagePaths.size() - 1)) {
                        stringBuffer.append(",");
                    }
                }
                CreateOrderSubmitData.CustomFieldsBean bean = new CreateOrderSubmitData.CustomFieldsBean();
                bean.setKey("UploadWorkOrderImg");
                bean.setValue(stringBuffer.toString());
                customFieldsBeans.add(bean);
            }
            //校验表单必填项，并设置提交值
            for (int i = 0; i < allViews.size(); i++) {
                // Every view except the image field adds its submit ID and text before its checks
                // run; the list is dropped if a later field fails.
                BaseView itemView = allViews.get(i);
                CreateOrderSubmitData.CustomFieldsBean bean = new CreateOrderSubmitData.CustomFieldsBean();
                if (itemView.getFiledType() != 12) {
                    bean.setKey(itemView.getSubmitID());
                    bean.setValue(itemView.getSubmitText());
                    customFieldsBeans.add(bean);
                }

                // Subtable fields also carry their table type, taken from the field's
                // additionalData type.
                if (itemView != null && itemView.getFiledType() == 40) {
                    bean.setTabletype(itemView.getType());
                }

                // Required and empty: the image field passes instead when imagePaths has entries,
                // since its value lives there; other fields get an input or choose prompt
                // according to isInput.
                if (itemView != null && itemView.isRequired() && TextUtils.isEmpty(itemView.getSubmitText())) {
                    if (itemView.getFiledType() != 12) {
                        if (itemView.isInput()) {
                            Toast.makeText(this, getString(R.string.please_input_field, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, getString(R.string.please_choose_field, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else {
                        if (imagePaths.size() == 0) {
                            Toast.makeText(this, getString(R.string.please_choose_field, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else if (itemView != null && itemView.isRequired() && imagePaths.size() == 0 && itemView.getFiledType() == 12) {
                    // A required image field with some submit text still fails when no image has
                    // been uploaded.
                    Toast.makeText(this, getString(R.string.please_choose_field, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // A required file field starts with "[]" from addFileView, so an empty JSON
                    // list counts as missing.
                    if (itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 51) {
                        Toast.makeText(this, getString(R.string.please_choose_field, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //提交前验证邮箱和电话格式
                    //输入值为必填项
                    if (itemView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && itemView != null && itemView.isRequired() && !CommonUtil.isEmail(itemView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.invalid_field_format, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }//输入值为非必填项，但非空
                    else if (itemView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && itemView != null && !itemView.isRequired() && !TextUtils.isEmpty(itemView.getSubmitText()) && !CommonUtil.isEmail(itemView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.invalid_field_format, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else if (itemView.getFiledType() == 34 && !TextUtils.isEmpty(itemView.getSubmitText())) {
                        // Non-empty filedType 34 text is checked as a mobile number under the
                        // default dial code and as digits with dashes under any other code.
                        if (dialPrefix.equals(dialCode) && !CommonUtil.isMobile(itemView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.invalid_field_format, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!dialPrefix.equals(dialCode) && !CommonUtil.isNumericWithDash(itemView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.invalid_field_format, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }
            // Customer comes from the customer view's submit text; user and booking IDs are set
            // last, just before the post.
            submitData.setCustomerID(customerView.getSubmitText());
            submitData.setCustomFields(customFieldsBeans);
            submitData.setUserID(getPreferences().getUserId());
            submitData.setCustomerSubscribeID(subscribeId);
            submitOrder(submitData);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation runs before the layout is set, and the layout must exist before
        // initView looks up its views.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_keep);
        setContentView(R.layout.activity_call_center_booking_tax_card);
        initView();
        hideKeyboardOnTouch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the city popup and any open dialog so no window stays attached to the
        // destroyed activity.
        if (cityPicker != null && cityPicker.isShowing()) {
            cityPicker.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 区域
     */
    private void addDistrictView(int i) {
        districtView = new SelectItemView(this);
        districtView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // District picker opens on the current districtInfo, but only for an empty or
                // default dial code; any other code shows a not-supported toast.
                if (TextUtils.isEmpty(dialCode) || dialCode.equals(dialPrefix)) {
                    Intent intent = new Intent(CallCenterBookingCreateOrderActivity.this, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(intent, districtRequestCode);
                } else {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_support_area), Toast.LENGTH_SHORT).show();
                }
            }
        });
        bindCommonFields(i, false, districtView);
        // When editing, saved "province-city-district" text seeds districtInfo and geoInfo through
        // applyAddressText.
        if (edited) {
            String value = fields.get(i).getTextValue();
            if (!TextUtils.isEmpty(value)) {
                applyAddressText(value);
            }
        }
        // For a non-default dial code the field shows the not-supported hint from the start.
        if (!TextUtils.isEmpty(dialCode) && !dialPrefix.equals(dialCode)) {
            districtView.setSelectedHintText(getString(R.string.not_support_area));
        }
        if (fields.get(i).isShow()) {
            containerLayout.addView(districtView);
        }
        // Registered even when hidden, so its value is still submitted.
        selectViews.add(districtView);
        allViews.add(districtView);
    }

    /**
     * 添加 担当人
     */
    private void addStaffView(int i) {
        staffView = new SelectItemView(this);
        staffView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A field marked not editable shows a toast instead of opening the picker;
                // otherwise the picker gets the current staff and network ID.
                if (!fields.get(i).isEdit()) {
                    CommonUtil.showGlobalToast("不能编辑");
                    return;
                }
                Intent intent = new Intent(CallCenterBookingCreateOrderActivity.this, CreateOrderChooseStaffWithNetActivity.class);
                intent.putExtra("formBean", staff);
                intent.putExtra("netWorkId", serviceNetId);
                startActivityForResult(intent, staffRequestCode);
            }
        });
        // When editing, the saved key and value rebuild staff so the picker opens on the saved
        // person.
        if(edited){
            staff = new OrganizationPersonListBean.ResultValueBean();
            staff.setStaffID(fields.get(i).getSelectValue().getKey());
            staff.setName(fields.get(i).getSelectValue().getValue());
        }
        bindCommonFields(i, false, staffView);
        if (fields.get(i).isShow()) {
            containerLayout.addView(staffView);
        }
        selectViews.add(staffView);
        allViews.add(staffView);

    }

    /**
     * 添加联系人
     */
    private void addContactViews(int i) {
        contactView = new SelectItemView(this);
        contactView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Contact picking needs a customer; the picker receives the customer ID, the
                // current contract and dialCode and returns under 0x03EA.
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_choose_customer), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlag, contract);
                intent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                intent.setClass(CallCenterBookingCreateOrderActivity.this, ChooseContactActivity.class);
                startActivityForResult(intent, 0x03EA);
            }
        });
        bindCommonFields(i, false, contactView);
        // Hidden companion view submitted as ContactID; registered but never added to the layout,
        // so it has no visible row.
        contactIdView = new SelectItemView(this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        allViews.add(contactIdView);
        // When editing, the saved key goes to ContactID and the saved name to the visible contact
        // field.
        if (edited) {
            NewOrderInfo.ResultValueBean.NewOrderInfoItem.SelectValueBean selectValue = fields.get(i).getSelectValue();
            if (selectValue != null) {
                contactIdView.setSelectedText(selectValue.getKey());
                contactIdView.setSubmitText(selectValue.getKey());
                contactView.setSubmitText(selectValue.getValue());
                contactView.setSelectedText(selectValue.getValue());
            }
        }
        if (fields.get(i).isShow()) {
            containerLayout.addView(contactView);
        }
        selectViews.add(contactView);
        allViews.add(contactView);
    }

    /**
     * 申请相机权限后拍照
     */
    private void checkCameraPermission() {
        // requestEach reports each permission separately; the camera opens on the CAMERA grant and
        // each denied permission shows its own toast, so the camera can open even when storage is
        // denied.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_permission_about_camera), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }

    /**
     * 弹出照片来源选择对话框
     */
    private void showImagePickerDialog() {

        // Image source dialog. Both options close it, refuse while an earlier pick or upload is
        // still running, and refuse once maxImageCount images are stored.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fragment_image_picker, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    // Remaining room: with 3 of 4 images stored, 4 - 3 = 1 more may be added; at 0
                    // or below the option is refused.
                    if (maxImageCount - imagePaths.size() <= 0) {
                        Toast.makeText(CallCenterBookingCreateOrderActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    checkCameraPermission();

                }

            }
        });
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    if (maxImageCount - imagePaths.size() <= 0) {
                        Toast.makeText(CallCenterBookingCreateOrderActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    rxPermissions
                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.not_permission_about_write), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(CallCenterBookingCreateOrderActivity.this, AlbumSelectActivity.class);
                                        // The album is told how many more images may be picked, so
                                        // one batch cannot push the total past maxImageCount.
                                        intent.putExtra("limit", (maxImageCount - imagePaths.size()));
                                        startActivityForResult(intent, 2000);
                                        // Set after launching so further picks are refused until
                                        // the result arrives.
                                        uploading = true;
                                    }
                                }
                            });
                }

            }
        });
        // Kept in dialog so dismissDialog and onDestroy can close it.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 添加关联客户
     */
    private void addCustomerSubtable(int finalI) {
        CreateCustomerSubtableView selectView = new CreateCustomerSubtableView(this);
        selectView.setInput(false);
        selectView.setOnChooseItemListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Customer subtable: needs a chosen customer, records the field ID in currentKey
                // and opens the multi-select picker with the current selection and customer ID.
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_choose_customer), Toast.LENGTH_SHORT).show();
                } else {
                    currentKey = fields.get(finalI).getID();
                    //打开选择页面
                    Intent intent = new Intent(getApplication(), CustomerMultipleActivity.class);
                    intent.putExtra("checkedAccessoryFlag", customerMap.get(currentKey));
                    intent.putExtra(CustomerMultipleActivity.customerIdExtraKey, customerId);
                    startActivityForResult(intent, customerRequestCode);
                }
            }
        });
        // Saved JSON is parsed into customerMap under the field ID and shown; the raw text stays
        // as submit text until the list changes.
        String value = fields.get(finalI).getTextValue();
        selectView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<CustomerProject> resultValue = new Gson().fromJson(value, new TypeToken<List<CustomerProject>>() {
            }.getType());
            if (resultValue != null) {
                customerMap.put(fields.get(finalI).getID(), resultValue);
                selectView.setBeans(customerMap.get(fields.get(finalI).getID()));
            }
        }
        // Row edits replace the stored list's contents in place and re-serialize them, keeping
        // customerMap and submit text in step.
        selectView.setOnAccessoryNumChangeListener(new CreateCustomerSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<CustomerProject> beans) {
                customerMap.get(fields.get(finalI).getID()).clear();
                customerMap.get(fields.get(finalI).getID()).addAll(beans);
                selectView.setSubmitText(new Gson().toJson(beans));
            }
        });
        selectView.setFiledType(fields.get(finalI).getFiledType());
        selectView.setItemText(fields.get(finalI).getName());
        selectView.setViewID(finalI);
        selectView.setType(fields.get(finalI).getAdditionalData().getType());
        selectView.setTitleName(fields.get(finalI).getName());
        selectView.setRequired(fields.get(finalI).isIsRequired());
        selectView.setSubmitID(fields.get(finalI).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        // Added to the layout only when shown, but registered either way so a hidden subtable is
        // still submitted.
        if (fields.get(finalI).isShow()) {
            containerLayout.addView(selectView);
        }
        selectViews.add(selectView);
        allViews.add(selectView);
    }

    /**
     * 启动本地相机拍照，需要处理读写权限
     */
    private void openCamera() {
        // A timestamp makes each photo name distinct, for example "camera_order_1700.jpg"; the
        // name is stored before the storage check.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage the camera is not launched and uploading stays
        // unchanged.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            // The target file is exposed through a content URI with write permission granted, so
            // the camera app can write the photo into it.
            Uri photoUri = FileUriHelper.getUriForFile(this,
                    new File(Constants.picturesDirectory, cameraFileName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 0x2000);
            // Set after launch so new picks are refused until the capture result is handled.
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加设备
     */
    private void addDeviceSubtable(int finalI) {
        CreateDeviceSubtableView selectView = new CreateDeviceSubtableView(this);
        selectView.setInput(false);
        selectView.setOnChooseItemListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Device subtable: same flow as the customer subtable, using deviceMap and the
                // device picker with the customer ID.
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_choose_customer), Toast.LENGTH_SHORT).show();
                } else {
                    currentKey = fields.get(finalI).getID();
                    //打开选择页面
                    Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    intent.putExtra("checked_device_flag", deviceMap.get(currentKey));
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, deviceRequestCode);
                }
            }
        });
        // Saved device JSON is parsed into deviceMap and shown.
        String value = fields.get(finalI).getTextValue();
        selectView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<ProductInfo> resultValue = new Gson().fromJson(value, new TypeToken<List<ProductInfo>>() {
            }.getType());
            if (resultValue != null) {
                deviceMap.put(fields.get(finalI).getID(), resultValue);
                selectView.setBeans(deviceMap.get(fields.get(finalI).getID()));
            }
        }
        // Row edits replace deviceMap's list in place and re-serialize it as submit text.
        selectView.setOnAccessoryNumChangeListener(new CreateDeviceSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> beans) {
                deviceMap.get(fields.get(finalI).getID()).clear();
                deviceMap.get(fields.get(finalI).getID()).addAll(beans);
                selectView.setSubmitText(new Gson().toJson(beans));
            }
        });
        selectView.setFiledType(fields.get(finalI).getFiledType());
        selectView.setItemText(fields.get(finalI).getName());
        selectView.setViewID(finalI);
        selectView.setType(fields.get(finalI).getAdditionalData().getType());
        selectView.setTitleName(fields.get(finalI).getName());
        selectView.setRequired(fields.get(finalI).isIsRequired());
        selectView.setSubmitID(fields.get(finalI).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        if (fields.get(finalI).isShow()) {
            containerLayout.addView(selectView);
        }
        selectViews.add(selectView);
        allViews.add(selectView);
    }

    /**
     * 故障类型
     */
    private void addFaultView(int i) {
        faultView = new SelectItemView(this);
        faultView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Fault picker receives the product category, the current fault and the choosemore
                // flag, and returns under 0x03F9.
                Intent intent = new Intent(CallCenterBookingCreateOrderActivity.this, FaultCategoryActivity.class);
                intent.putExtra("productCategoryIdFlag", categoryId);
                intent.putExtra(FaultCategoryActivity.itemFlag, faultKeyValue);
                intent.putExtra("choosemore", true);
                startActivityForResult(intent, 0x03F9);
            }
        });
        bindCommonFields(i, false, faultView);
        // When editing, faultKeyValue takes the saved key and value so the picker opens on them;
        // otherwise an empty bean is ensured.
        if (edited) {
            if (faultKeyValue == null) {
                faultKeyValue = new KeyValueBean();
            }
            faultKeyValue.setKey(fields.get(i).getSelectValue().getKey());
            faultKeyValue.setValue(fields.get(i).getSelectValue().getValue());
        } else {
            if (faultKeyValue == null) {
                faultKeyValue = new KeyValueBean();
            }
        }
        if (fields.get(i).isShow()) {
            containerLayout.addView(faultView);
        }
        selectViews.add(faultView);
        allViews.add(faultView);
    }

    /**
     * 添加纬度
     */
    private void addLatitudeView(int i) {
        // Latitude has no click handler; customer, contact, project, product and map results set
        // it, and district, typing or address parsing clear it.
        latitudeView = new SelectItemView(this);
        bindCommonFields(i, false, latitudeView);
        if (fields.get(i).isShow()) {
            containerLayout.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * 添加经度
     */
    private void addLongitudeView(int i) {
        // Longitude follows the same set and clear rules as latitude.
        longitudeView = new SelectItemView(this);
        bindCommonFields(i, false, longitudeView);
        if (fields.get(i).isShow()) {
            containerLayout.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * 添加关联产品
     */
    private void addProductSubtable(int finalI) {
        CreateProductSubtableView selectView = new CreateProductSubtableView(this);
        selectView.setInput(false);
        // Product subtable: unlike the customer and device subtables it opens without a chosen
        // customer.
        selectView.setOnChooseItemListener(new View.OnClickListener() {
            public void onClick(View v) {
                // currentKey must be set before launching, because the result branch stores the
                // list under it.
                currentKey = fields.get(finalI).getID();
                //打开选择页面
                Intent intent = new Intent(getApplication(), ChooseProductMultipleActivity.class);
                intent.putExtra("checked_product_flag", productMap.get(currentKey));
                startActivityForResult(intent, productRequestCode);
            }
        });
        String value = fields.get(finalI).getTextValue();
        selectView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<ProductNewBean.ResultValueBean.Bean> resultValue = new Gson().fromJson(value, new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>() {
            }.getType());
            if (resultValue != null) {
                productMap.put(fields.get(finalI).getID(), resultValue);
                selectView.setBeans(productMap.get(fields.get(finalI).getID()));
            }
        }
        // Row edits replace productMap's list in place and re-serialize it.
        selectView.setOnAccessoryNumChangeListener(new CreateProductSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductNewBean.ResultValueBean.Bean> beans) {
                productMap.get(fields.get(finalI).getID()).clear();
                productMap.get(fields.get(finalI).getID()).addAll(beans);
                selectView.setSubmitText(new Gson().toJson(beans));
            }
        });
        selectView.setType(fields.get(finalI).getAdditionalData().getType());
        selectView.setFiledType(fields.get(finalI).getFiledType());
        selectView.setItemText(fields.get(finalI).getName());
        selectView.setViewID(finalI);
        selectView.setTitleName(fields.get(finalI).getName());
        selectView.setRequired(fields.get(finalI).isIsRequired());
        selectView.setSubmitID(fields.get(finalI).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        if (fields.get(finalI).isShow()) {
            containerLayout.addView(selectView);
        }
        selectViews.add(selectView);
        allViews.add(selectView);
    }

    /**
     * 添加产品信息
     */
    private void addProductInfoView(int i) {
        productView = new SelectItemView(this);
        productView.setInput(false);
        productView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Product picking needs a customer; the picker gets the current product ID, edit
                // mode and the customer ID, and returns under 0x03EB.
                if (!TextUtils.isEmpty(customerId)) {
                    Intent intent = new Intent(CallCenterBookingCreateOrderActivity.this, ChooseProductInfoActivity.class);
                    intent.putExtra("productKeyFlag", productView.getSubmitText());
                    intent.putExtra("editProductFlag", true);
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, 0x03EB);
                } else {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_choose_customer), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The checked option's key becomes categoryId for the fault picker; with several checked
        // the last one wins.
        ArrayList<KeyValueBean> options = fields.get(i).getOptions();
        if (options != null && options.size() > 0) {
            for (KeyValueBean keyValueBean : options) {
                if (keyValueBean.isChecked()) {
                    categoryId = keyValueBean.getKey();
                }
            }
        }
        productView.setItemText(fields.get(i).getName());
        productView.setViewID(i);
        // Editing shows the saved product; a new order shows a choose hint marked required when
        // needed.
        if (edited) {
            productView.setSelectedText(fields.get(i).getSelectValue().getValue());
            productView.setSubmitText(fields.get(i).getSelectValue().getKey());
        } else {
            if (fields.get(i).isIsRequired()) {
                productView.setSelectedHintText("请选择" + fields.get(i).getName() + "（必填）");
            } else {
                productView.setSelectedHintText("请选择" + fields.get(i).getName());
            }
        }

        productView.setTitleName(fields.get(i).getName());
        productView.setRequired(fields.get(i).isIsRequired());
        productView.setSubmitID(fields.get(i).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));

        if (fields.get(i).isShow()) {
            containerLayout.addView(productView);
        }
        selectViews.add(productView);
        allViews.add(productView);
    }

    /**
     * 添加附件上传
     */
    private void addFileView(int i) {
        SelectFileView selectView = new SelectFileView(this);
        selectView.setShowBottomLine(true);
        selectView.setInput(false);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 16.0F));
        selectView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                // File field: tapping checks storage permission, then opens the system file
                // chooser if the field still has room.
                rxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_permission_about_write_storage), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentKey = fields.get(i).getID();
                                    // Remaining slots are maxFileCount minus stored files, for
                                    // example 8 - 5 = 3; with no entry yet all 8 are free.
                                    int more = 0;
                                    if (fileMap.get(currentKey) == null) {
                                        more = maxFileCount - 0;
                                    } else {
                                        more = maxFileCount - fileMap.get(currentKey).size();
                                    }
                                    if (more > 0) {
                                        // ACTION_GET_CONTENT with any MIME type and
                                        // CATEGORY_OPENABLE lets the user pick one openable file
                                        // of any kind.
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        startActivityForResult(Intent.createChooser(intent, "选择文件"), 0x1233);
                                    } else {
                                        CommonUtil.showGlobalToast("已超出最多上传数量");
                                    }

                                }
                            }
                        });
            }
        });
        // Removals in the view replace fileMap's list in place and re-serialize it as submit text.
        selectView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> beans) {
                fileMap.get(fields.get(i).getID()).clear();
                fileMap.get(fields.get(i).getID()).addAll(beans);
                //设置选择控件的提交值
                selectView.setSubmitText(new Gson().toJson(beans));
            }
        });
        selectView.setItemText(fields.get(i).getName());
        selectView.setItemTitleText(fields.get(i).getName());
        selectView.setViewID(i);
        String value = fields.get(i).getTextValue();
        selectView.setSubmitText(value);
        // Saved JSON is parsed into fileMap and shown.
        if (!TextUtils.isEmpty(value)) {
            ArrayList<CeShiBean> resultValue = new Gson().fromJson(value, new TypeToken<List<CeShiBean>>() {
            }.getType());
            if (resultValue != null) {
                fileMap.put(fields.get(i).getID(), resultValue);
                selectView.updateImages(fileMap.get(fields.get(i).getID()));
            }
        } else {
            // With no saved value an empty list is stored and its JSON "[]" becomes the submit
            // text, which onClick treats as missing for a required field.
            fileMap.put(fields.get(i).getID(), new ArrayList<CeShiBean>());
            selectView.setSubmitText(new Gson().toJson(fileMap.get(fields.get(i).getID())));
        }
        selectView.setRequired(fields.get(i).isIsRequired());
        selectView.setSubmitID(fields.get(i).getID());
        selectView.setShowBottomLine(true);
        selectView.setFiledType(fields.get(i).getFiledType());
        if (fields.get(i).isShow()) {
            containerLayout.addView(selectView);
        }
        // Only in allViews, not selectViews, so handlers that search selectViews never touch it.
        allViews.add(selectView);
    }

    /**
     * 添加图片上传
     */
    private void addImageView(int i) {
        imageView = new SelectImageView(this);
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(fields.get(i).getFiledType());
        imageView.setItemTextSize(DensityUtil.dip2px(this, 16.0F));
        // Image field: the icon opens the source dialog, and any change in the view's list
        // replaces imagePaths.
        imageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                showImagePickerDialog();
            }
        });
        imageView.setOnImageListChangeListener(new SelectImageView.OnImageListChangeListener() {
            @Override
            public void onImagesChanged(List<String> paths) {
                //将选择照片添加到提交值中
                imagePaths.clear();
                imagePaths.addAll(paths);
            }
        });
        imageView.setItemText(fields.get(i).getName());
        imageView.setItemTitleText(fields.get(i).getName());
        imageView.setViewID(i);
        // When editing, saved image paths join imagePaths and are shown, so they count toward the
        // limit and are resubmitted.
        if (edited) {
            List<String> imgPaths = fields.get(i).getImgPaths();
            imagePaths.addAll(imgPaths);
            imageView.updateImages(imgPaths);
        }
        imageView.setRequired(fields.get(i).isIsRequired());
        imageView.setSubmitID(fields.get(i).getID());
        imageView.setShowBottomLine(true);
        // Registered in allViews only when shown, so a hidden image field is skipped by the field
        // loop in onClick; its images still go out through imagePaths.
        if (fields.get(i).isShow()) {
            containerLayout.addView(imageView);
            allViews.add(imageView);
        }
    }

    /**
     * 添加下拉框
     */
    private SelectItemView addSelectView(int i) {
        // Generic select field; the picker depends on filedType: 7 date, 42 date and time, 5, 6
        // and 9 single choice, 10 multiple choice.
        final SelectItemView selectView = new SelectItemView(this);
        selectView.setItemText(fields.get(i).getName());
        selectView.setInput(false);
        selectView.setViewID(i);
        // When editing, the saved key is submitted and the display uses the saved value, falling
        // back to the saved text.
        if (edited) {
            selectView.setSubmitText(fields.get(i).getSelectValue().getKey());
            if (!TextUtils.isEmpty(fields.get(i).getSelectValue().getValue())) {
                selectView.setSelectedText(fields.get(i).getSelectValue().getValue());
            } else {
                selectView.setSelectedText(fields.get(i).getTextValue());
            }
        }
        if (fields.get(i).isIsRequired()) {
            selectView.setSelectedHintText(getString(R.string.please_choose_field_required, fields.get(i).getName()));
        } else {
            selectView.setSelectedHintText(getString(R.string.please_choose_field, fields.get(i).getName()));
        }

        selectView.setTitleName(fields.get(i).getName());
        selectView.setRequired(fields.get(i).isIsRequired());
        selectView.setSubmitID(fields.get(i).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        selectView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The keyboard is hidden first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                int filedType = fields.get(i).getFiledType();
                if (filedType == 7) {
                    showDatePicker(selectView);
                } else if (filedType == 42) {
                    showDateTimePicker(selectView);
                } else if (filedType == 5 || filedType == 6 || filedType == 9) {
                    showSingleSelectDialog(i, selectView);
                } else if (filedType == 10) {
                    showMultipleSelectDialog(i, selectView);
                }
            }
        });
        if (fields.get(i).isShow()) {
            containerLayout.addView(selectView);
        }
        selectViews.add(selectView);
        allViews.add(selectView);
        return selectView;
    }

    /**
     * 添加服务网点
     */
    private void addServiceNetView(int i) {
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A field marked not editable shows a toast; otherwise the network picker opens on
                // the current serviceNet.
                if (!fields.get(i).isEdit()) {
                    CommonUtil.showGlobalToast("不能编辑");
                    return;
                }
                Intent intent = new Intent(CallCenterBookingCreateOrderActivity.this, ChooseServiceNetActivity.class);
                intent.putExtra("choosedServiceNetItemFlag", serviceNet);
                startActivityForResult(intent, serviceNetRequestCode);
            }
        });
        bindCommonFields(i, false, serviceNetView);
        // When editing, serviceNet and serviceNetId come from the saved key and value; otherwise
        // serviceNetId starts empty, so a first pick with an ID counts as a change and clears
        // staff.
        if (edited) {
            if (serviceNet == null) {
                serviceNet = new ServiceNetInfo();
            }
            serviceNet.setID(fields.get(i).getSelectValue().getKey());
            serviceNet.setName(fields.get(i).getSelectValue().getValue());
            serviceNetId = fields.get(i).getSelectValue().getKey();
        } else {
            if (serviceNet == null) {
                serviceNet = new ServiceNetInfo();
            }
            serviceNetId = "";
        }
        if (fields.get(i).isShow()) {
            containerLayout.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);

    }

    /**
     * 添加关联配件
     */
    private void addAccessorySubtable(int finalI) {
        CreateOrderSubtableView selectView = new CreateOrderSubtableView(this);
        selectView.setInput(false);
        selectView.setOnChooseItemListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Accessory subtable: records the field ID in currentKey and opens the accessory
                // picker with the current accessories.
                currentKey = fields.get(finalI).getID();
                //打开选择页面
                Intent intent = new Intent(getApplication(), ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryMap.get(currentKey));
                startActivityForResult(intent, accessoryRequestCode);
            }

        });
        // Saved accessory JSON is parsed into accessoryMap and shown.
        String value = fields.get(finalI).getTextValue();
        selectView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<AccessoryItemDetail> resultValue = new Gson().fromJson(value, new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (resultValue != null) {
                accessoryMap.put(fields.get(finalI).getID(), resultValue);
                selectView.setBeans(accessoryMap.get(fields.get(finalI).getID()));
            }
        }
        // Count edits replace accessoryMap's list in place and re-serialize it.
        selectView.setOnAccessoryNumChangeListener(new CreateOrderSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> beans) {
                accessoryMap.get(fields.get(finalI).getID()).clear();
                accessoryMap.get(fields.get(finalI).getID()).addAll(beans);
                selectView.setSubmitText(new Gson().toJson(beans));
            }
        });
        selectView.setFiledType(fields.get(finalI).getFiledType());
        selectView.setItemText(fields.get(finalI).getName());
        selectView.setViewID(finalI);
        selectView.setType(fields.get(finalI).getAdditionalData().getType());
        selectView.setTitleName(fields.get(finalI).getName());
        selectView.setRequired(fields.get(finalI).isIsRequired());
        selectView.setSubmitID(fields.get(finalI).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        if (fields.get(finalI).isShow()) {
            containerLayout.addView(selectView);
        }
        selectViews.add(selectView);
        allViews.add(selectView);
    }

    /**
     * 添加文本型控件
     */
    private void addTextView(int i) {
        // Display-only text showing the field's display text from the server.
        textView = new ShowTextView(this);
        String content = fields.get(i).getDisplayText();
        textView.setTextContent(content);
        if (fields.get(i).isShow()) {
            containerLayout.addView(textView);
        }
        // Registered in allViews, so onClick still sends its submit ID and text.
        allViews.add(textView);
    }

    /**
     * 恢复电话国家码
     */
    private void restoreDialCode(int i) {
        // Dial code field: when editing, its saved text becomes dialCode and updates any
        // ContactNumber field already built; one built later reads dialCode in addTextInputView.
        if (edited) {
            dialCode = fields.get(i).getTextValue();
            for (ItemInputView itemView : inputViews) {
                if ("ContactNumber".equals(itemView.getSubmitID())) {
                    itemView.setDialText(dialCode + "  ");
                }
            }
        }
    }

    /**
     * 点击空白处，软键盘消失
     */
    private void hideKeyboardOnTouch() {
        // Touching the scroll area hides the keyboard on touch-down.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works.
                return false;
            }
        });
    }

    /**
     * 添加产品档案选择控件
     */
    private void addProductFileView(int i) {
        // Product file field has no click handler; the product result sets or clears its submit
        // text.
        productFileView = new SelectItemView(this);
        bindCommonFields(i, false, productFileView);
        if (fields.get(i).isShow()) {
            containerLayout.addView(productFileView);
        }
        selectViews.add(productFileView);
        allViews.add(productFileView);

    }

    /**
     * 显示时间选择器，支持选择时分
     */
    private void showDateTimePicker(final SelectItemView selectItemView) {
        // Opens on the current time with a 24-hour clock; the chosen time is shown and submitted
        // as yyyy-MM-dd HH:mm.
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        selectItemView.setSelectedText(dateTimeFormat.format(date));
                        selectItemView.setSubmitText(dateTimeFormat.format(date));
                    }
                })
                .setInitialDate(new Date())
                .setEditMode(edited)
                .setIs24HourTime(true)
                .build()
                .show();
    }

    /**
     * 添加 时间段 控件
     */
    private SelectItemView addTimeSlotView(int i) {
        // Time-slot field: the value is one string made of a date and a slot, such as "D
        // 09:00-10:00".
        dateSelectView = new SelectItemView(this);
        dateSelectView.setItemText(fields.get(i).getName());
        dateSelectView.setInput(false);
        dateSelectView.setViewID(i);
        if (edited) {
            dateSelectView.setSubmitText(fields.get(i).getSelectValue().getKey());
            // When editing, the text before the first space of the saved key becomes selectedDate,
            // so "D 09:00-10:00" gives "D" and slots load from that date.
            selectedDate = fields.get(i).getSelectValue().getKey().substring(0, fields.get(i).getSelectValue().getKey().indexOf(" "));
            if (!TextUtils.isEmpty(fields.get(i).getSelectValue().getValue())) {
                dateSelectView.setSelectedText(fields.get(i).getSelectValue().getValue());
            } else {
                dateSelectView.setSelectedText(fields.get(i).getTextValue());
            }
        }
        // Slots are requested as soon as the field is built; the picker exists only after such a
        // request succeeds, and the click below shows it.
        loadTimeSlots();
        if (fields.get(i).isIsRequired()) {
            dateSelectView.setSelectedHintText(getString(R.string.please_choose_field_required, fields.get(i).getName()));
        } else {
            dateSelectView.setSelectedHintText(getString(R.string.please_choose_field, fields.get(i).getName()));
        }

        dateSelectView.setTitleName(fields.get(i).getName());
        dateSelectView.setRequired(fields.get(i).isIsRequired());
        dateSelectView.setSubmitID(fields.get(i).getID());
        dateSelectView.setSelectedTextColor(Color.BLACK);
        dateSelectView.setShowBottomLine(true);
        dateSelectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        dateSelectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        dateSelectView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                pickerView.show();
            }
        });
        if (fields.get(i).isShow()) {
            containerLayout.addView(dateSelectView);
        }
        selectViews.add(dateSelectView);
        allViews.add(dateSelectView);
        return dateSelectView;
    }

    /**
     * 工程/项目
     */
    private void addProjectView(int i) {
        projectView = new SelectItemView(this);
        projectView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //如果客户ID为空，不允许选择
                ArrayList<KeyValueBean> options = fields.get(i).getOptions();
                // Project picking needs a customer and opens that customer's project list under
                // projectRequestCode.
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_choose_customer), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(CallCenterBookingCreateOrderActivity.this, WorkOrderCustomerProjectActivity.class);
                intent.putExtra(WorkOrderCustomerProjectActivity.CUSTOMER_ID_EXTRA_KEY, customerId);
                startActivityForResult(intent, projectRequestCode);
            }
        });
        bindCommonFields(i, false, projectView);
        if (fields.get(i).isShow()) {
            containerLayout.addView(projectView);
        }
        selectViews.add(projectView);
        allViews.add(projectView);
    }

    /**
     * 解析区域文本，填充区域信息
     *
     * @param address 区域名称，以“-”分隔
     */
    private void applyAddressText(String address) {
        // Splits "province-city-district" into districtInfo, for example "P-C-D"; parts past the
        // third are ignored and missing parts leave old values.
        if (!TextUtils.isEmpty(address)) {
            String[] result = address.split("-");
            setDistrictFromParts(result);
            // geoInfo is built from the parts only when none exists, so an existing map result is
            // kept.
            if (geoInfo == null) {
                geoInfo = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoInfo.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (result.length > 0) {
                    addressComponent.province = result[0];
                }
                if (result.length > 1) {
                    addressComponent.city = result[1];
                }
                if (result.length > 2) {
                    addressComponent.district = result[2];
                }
                geoInfo.setAddressDetail(addressComponent);
            }
        }
    }

    /**
     * 添加可扫码的输入控件
     */
    private void addQrInputView(int i, int inputType, boolean multipleMode) {
        // Scan-or-type input: the scan button requests camera and storage permission, records the
        // field in currentKey and opens the scanner under 61682.
        ItemInputView inputView = new ItemInputView(this);
        inputView.setItemTitleText(fields.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        // When editing, the saved text is stored in inputValues and shown.
        if (edited) {
            inputValues.put(fields.get(i).getID(), fields.get(i).getTextValue());
            inputView.setInputText(inputValues.get(fields.get(i).getID()));
        }
        inputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_permission_about_camera), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        currentKey = fields.get(i).getID();
                                        startActivityForResult(new Intent(CallCenterBookingCreateOrderActivity.this, QrActivity.class), 61682);
                                    }
                                }
                            });
                }
            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(fields.get(i).getID());
        inputView.setRequired(fields.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(this, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(this, 14.0F));
        if (fields.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + fields.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + fields.get(i).getName());
        }
        // Multi-line mode adds the multi-line flag to the given input type.
        inputView.setInputType(multipleMode ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        inputView.setMultipleInput(multipleMode);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(fields.get(i).getFiledType());
        inputView.setViewID(i);
        inputView.setShowType(fields.get(i).getID());
        // Registered before the shown check, so a hidden scan field still submits.
        inputViews.add(inputView);
        allViews.add(inputView);
        if (fields.get(i).isShow()) {
            containerLayout.addView(inputView);
        }
    }

    /**
     * 添加输入型控件
     */
    private ItemInputView addTextInputView(int i, int inputType, boolean multipleMode) {
        ItemInputView inputView = new ItemInputView(this);
        bindInputFields(i, inputType, multipleMode, inputView);
        String submitID = fields.get(i).getID();
        // Address field: a map button picks a location, an analyse button sends typed text to the
        // address parser, and typing clears stale coordinates.
        if ("ContactAddress".equals(submitID)) {
            inputView.setShowRightView(true);
            inputView.setRightImageSrc(R.mipmap.ic_map);
            inputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    startActivityForResult(new Intent(CallCenterBookingCreateOrderActivity.this, ChooseAddressActivity.class), mapRequestCode);
                }
            });
            inputView.setShowRightLeftView(true);
            inputView.setRightLeftImageSrc(R.mipmap.ic_analysis);
            inputView.setOnRightLeftViewClickListener(new ItemInputView.OnRightLeftViewClickListener() {
                @Override
                public void onRightLeftViewClick() {
                    addressDialog = DialogUtils.showEditDialog(CallCenterBookingCreateOrderActivity.this,
                            "地址智能解析", "", "识别", new DialogUtils.OnEditClickListener() {
                                @Override
                                public void onInputConfirmed(String text) {
                                    // Empty text shows a toast; otherwise parseAddressRemote runs
                                    // and the dialog closes only on a successful parse.
                                    if (TextUtils.isEmpty(text)) {
                                        CommonUtil.showGlobalToast("请输入解析地址");
                                    } else {
                                        parseAddressRemote(text);
                                    }
                                }
                            }, true);
                }
            });
            inputView.setOnTextChangeListener(new ItemInputView.OnTextChangeListener() {
                @Override
                public void onTextChanged2(String text) {
                    // Typing makes coordinates stale, so they are cleared and the text becomes
                    // geoInfo's description; right after a programmatic fill, marked by false, the
                    // change is skipped once.
                    if (locationFromPicker) {
                        if (latitudeView != null) {
                            latitudeView.setSubmitText("");
                        }
                        if (longitudeView != null) {
                            longitudeView.setSubmitText("");
                        }
                        if (geoInfo != null) {
                            geoInfo.setLocation(null);
                            geoInfo.setSematicDescription(text);
                        }
                    } else {
                        locationFromPicker = true;
                    }
                    // geoInfo is created on demand so later address handling has an object to
                    // update.
                    if (geoInfo == null) {
                        geoInfo = new MapGeoResultInfo();
                    }
                }
            });
            // When editing, the saved address text becomes geoInfo's description.
            if (edited) {
                if (geoInfo == null) {
                    geoInfo = new MapGeoResultInfo();
                }
                String textValue = fields.get(i).getTextValue();
                geoInfo.setSematicDescription(textValue);
            }
        } else if ("ContactNumber".equals(submitID)) {
            // The phone field shows dialCode, defaulting it to dialPrefix when no code field or
            // customer set one.
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = dialPrefix;//设置默认值
            }
            inputView.setDialText(dialCode + "  ");
        }
        if (fields.get(i).isShow()) {
            containerLayout.addView(inputView);
        }
        inputViews.add(inputView);
        allViews.add(inputView);
        return inputView;
    }

    /**
     * Closes the image source dialog and drops the reference, so later checks see null.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 添加客户
     */
    private void addCustomerView(int i) {
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Customer picker opens under 0x03E9 for a new order and refuses with a toast when
                // editing; when editing, customerId comes from the saved key.
                if (edited) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, "不能编辑客户信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(CallCenterBookingCreateOrderActivity.this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 0x03E9);
            }
        });
        customerView.setItemText(fields.get(i).getName());
        customerView.setViewID(i);
        if (edited) {
            customerId = fields.get(i).getSelectValue().getKey();
            customerView.setSelectedText(fields.get(i).getSelectValue().getValue());
            customerView.setSubmitText(fields.get(i).getSelectValue().getKey());
        } else {
            if (fields.get(i).isIsRequired()) {
                customerView.setSelectedHintText("请选择客户（必填）");
            } else {
                customerView.setSelectedHintText("请选择客户");
            }
        }

        customerView.setRequired(fields.get(i).isIsRequired());
        customerView.setSubmitID(fields.get(i).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        customerView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        if (fields.get(i).isShow()) {
            containerLayout.addView(customerView);
        }
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * 加载表单控件
     *
     * @param customerID 预约单 ID
     */
    private void loadOrderForm(String organizationID, String serviceSpaceID, String customerID) {
        // Form request with user, space, category, booking ID and network type in the query; the
        // overlay stays up until onFinished.
        String requestStr = ConstantValue.getWorkOrderFieldsByCustomerSubscribeIdUrl
                + preferences.getUserId() + "&serviceSpaceId=" + preferences.getServiceSpaceId()
                + "&serviceCategoryId=" + servicePattern
                + "&customerSubscribeId=" + customerID + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(requestStr, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //显示表单列表
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // ResultCode 0 builds the form from the field list; any other code hides
                        // the form, shows the error image and the server message.
                        if (object.getInt("ResultCode") == 0) {
                            NewOrderInfo info = new Gson().fromJson(result, NewOrderInfo.class);
                            fields = info.getResultValue().getFildes();
                            buildFieldViews(fields);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            formLayout.setVisibility(View.GONE);
                            errorImage.setVisibility(View.VISIBLE);
                            Toast.makeText(CallCenterBookingCreateOrderActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Builds the date and slot picker: the first wheel lists dateOptions, the second the selected
     * date's slots from timeOptions.
     */
    private void initTimePicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A slot with status 3 is refused with its server message and the picker stays
                // open; any other slot closes the picker and fills the field.
                if (periodBeans.get(options1).get(option2).getStatus() == 3) {
                    CommonUtil.showToastText(getApplicationContext(), periodBeans.get(options1).get(option2).getMsg());
                    return;
                }
                pickerView.dismiss();
                //返回的分别是三个级别的选中位置
                String tx = dateBeans.get(options1).getDate() + " " + timeOptions.get(options1).get(option2);
                // The field gets the raw date plus slot text, such as "D 09:00-10:00", without the
                // weekday shown in the wheel.
                setDateViewText(tx);
            }
        });
        builder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button button_calc = (Button) v.findViewById(R.id.btnCalc);
                Button close = (Button) v.findViewById(R.id.stop);

                button_calc.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The custom confirm button hands the current wheel positions to the
                        // select listener.
                        pickerView.returnData();
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second button opens a date dialog on selectedDate; picking a date
                        // sets dateChosen and reloads slots from that date.
                        DatePickerDialog dialog = new DatePickerDialog(CallCenterBookingCreateOrderActivity.this);
                        dialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
                            @Override
                            public void onDateChanged2(Date date) {
                                selectedDate = pickerDateFormat.format(date);
                                dateChosen = true;
                                loadTimeSlots();
                            }
                        });
                        dialog.setDisplayText(true, getString(R.string.choose_date));
                        // An empty or unparsable selectedDate skips the preset.
                        try {
                            dialog.setDate(pickerDateFormat.parse(selectedDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        dialog.show();
                    }
                });
            }
        });
        builder.setContentTextSize(18);
        builder.setDividerType(WheelView.DividerType.WRAP);
        builder.setBgColor(0);
        // Both wheels start at the first date and its first slot.
        builder.setSelectOptions(0, 0);
        builder.setTextColorCenter(Color.BLACK);
        builder.isRestoreItem(true);
        builder.isCenterLabel(false);
        builder.setOutSideColor(0);
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int option2, int options3) {
                String str = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
            }
        });

        // The picker is given the shared dateOptions and timeOptions lists, which loadTimeSlots
        // refills in place.
        pickerView = builder.build();
        pickerView.setPicker(dateOptions, timeOptions);

    }

    /**
     * 动态构造表单
     */
    private void buildFieldViews(List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> fields) {
        // Each field index goes to one builder chosen by filedType; unknown types get no view and
        // so are not submitted.
        if (fields != null) {
            for (int i = 0; i < fields.size(); i++) {
                //根据不同的控件类型，加载不同的控件，并设置默认值或选项
                int filedType = fields.get(i).getFiledType();
                switch (filedType) {
                    case 1:
                        addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 2:
                        addTextInputView(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 3:
                        addTextInputView(i, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 4:
                        addTextInputView(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 32:
                        // The dial code is read before this field's own input is built, so a later
                        // ContactNumber field starts with the saved code.
                        restoreDialCode(i);
                        addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 34:
                        addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 35:
                        addTextInputView(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 5:
                        addSelectView(i);
                        break;
                    case 6:
                        addSelectView(i);
                        break;
                    case 7:
                        addSelectView(i);
                        break;

                    case 8:
                        addTextInputView(i, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 9:
                        addSelectView(i);
                        break;
                    case 10:
                        addSelectView(i);
                        break;
                    case 11:
                        addCustomerView(i);//客户
                        break;
                    case 12:
                        //添加照片
                        addImageView(i);
                        break;
                    case 13:
                        //产品信息
                        addProductInfoView(i);
                        break;
                    case 14:
                        //联系人
                        addContactViews(i);
                        break;
                    case 15:
                        addSerialInputView(i, InputType.TYPE_CLASS_TEXT, false);//序列号
                        break;
                    case 16:
                        //区域
                        addDistrictView(i);
                        break;
                    case 17:
                        //产品档案
                        addProductFileView(i);
                        break;
                    case 27:
                        //工程/项目
                        addProjectView(i);
                        break;
                    case 36:
                        //经度
                        addLongitudeView(i);
                        break;
                    case 37:
                        //纬度
                        addLatitudeView(i);
                        break;
                    // Subtables pick their builder from additionalData type: 1 products, 2
                    // accessories, 3 customer projects, 4 devices; other types get no view.
                    case 40:
                        //子表
                        if (fields.get(i).getAdditionalData().getType() == 1) {
                            addProductSubtable(i);
                        }
                        if (fields.get(i).getAdditionalData().getType() == 2) {
                            addAccessorySubtable(i);
                        }
                        if (fields.get(i).getAdditionalData().getType() == 3) {
                            addCustomerSubtable(i);
                        }
                        if (fields.get(i).getAdditionalData().getType() == 4) {
                            addDeviceSubtable(i);
                        }
                        break;
                    case 42:
                        addSelectView(i);
                        break;
                    case 142:
                        //时间段
                        addTimeSlotView(i);
                        break;
                    case 70:
                        //故障类型
                        addFaultView(i);
                        break;
                    case 100:
                        //文本型控件
                        addTextView(i);
                        break;
                    case 29:
                        //服务网点
                        addServiceNetView(i);
                        break;
                    case 30:
                        //担当人
                        addStaffView(i);
                        break;
                    case 51:
                        //添加文件上传
                        addFileView(i);
                        break;
                    case 52:
                        //扫码输入
                        addQrInputView(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 根据序列号，获取产品信息
     */
    private void getProductSerialInfo(String serialNumber) {
        // Looks up the customer product by serial; on ResultCode 0 product fields show name-type
        // and the guarantee field gets its label and digits, otherwise the server message is
        // shown.
        String requestUrl = ConstantValue.getCustomerProductBySerialNumberUrl + serialNumber + "&serviceSpaceId=" + preferences.getServiceSpaceId();
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        ProductSerialNumberInfo info = new Gson().fromJson(result, ProductSerialNumberInfo.class);
                        if (info != null) {
                            ProductSerialNumberInfo.ResultValueBean item = info.getResultValue();
                            String productInfo = item.getProductName() + "-" + item.getProductType();
                            productView.setSelectedText(productInfo);
                            productView.setSubmitText(item.getProductID());
                            productInfoView.setSelectedText(productInfo);
                            productInfoView.setSubmitText(item.getID());
                            for (SelectItemView selectItemView : selectViews) {
                                //如果是质保状态
                                if (selectItemView.getSubmitID().equals("GuaranteedState")) {
                                    if (item.getGuaranteedState() == 1) {
                                        selectItemView.setSelectedText("保内");
                                    } else if (item.getGuaranteedState() == 2) {
                                        selectItemView.setSelectedText("保外");
                                    }
                                    selectItemView.setSubmitText(item.getGuaranteedState() + "");
                                }
                            }
                        }
                    } else {
                        Toast.makeText(CallCenterBookingCreateOrderActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取时间段
     */
    private void loadTimeSlots() {
        // Requests bookable dates and slots from selectedDate for the user's space and network;
        // only ResultCode 0 changes anything.
        String requestUrl = ConstantValue.getWorkOrderSubscribeDateUrl + getPreferences().getServiceSpaceId() + "&startDate=" + selectedDate + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                //处理数据
                CallCenterBookingChooseDateBean bean = new Gson().fromJson(result, CallCenterBookingChooseDateBean.class);
                if (bean.getResultCode() == 0) {
                    dateBeans = bean.getResultValue();
                    dateOptions.clear();
                    periodBeans.clear();
                    // Each date yields one wheel label "date week" and its raw slot list at the
                    // same index in periodBeans.
                    for (int i = 0; i < dateBeans.size(); i++) {
                        dateOptions.add(dateBeans.get(i).getDate() + " " + dateBeans.get(i).getWeek());
                        periodBeans.add(dateBeans.get(i).getTimePeriods());
                    }
                    timeOptions.clear();
                    // Each slot becomes "start-end"; slots 09:00-10:00 and 14:00-15:00 give
                    // ["09:00-10:00", "14:00-15:00"].
                    for (int j = 0; j < periodBeans.size(); j++) {
                        periodTexts.clear();
                        for (int k = 0; k < periodBeans.get(j).size(); k++) {
                            periodTexts.add(periodBeans.get(j).get(k).getStartTime() + "-" + periodBeans.get(j).get(k).getEndTime());
                        }
                        // A copy is stored because periodTexts is cleared for the next date.
                        timeOptions.add(new ArrayList<>(periodTexts));
                    }
                    // After a user-picked date the existing picker's selection is reset to the
                    // first date and slot; otherwise a new picker is built.
                    if (dateChosen) {
                        pickerView.setSelectOptions(0, 0);
                    } else {
                        initTimePicker();
                    }
                }
            }
        });
    }

    /**
     * 添加输入框和二维码
     */
    private void addSerialInputView(int i, int inputType, boolean multipleMode) {
        // Serial field: the scan button opens the scanner under 61680 after camera permission.
        serialView = new ItemInputView(this);
        serialView.setItemTitleText(fields.get(i).getName());
        serialView.setInput(true);
        serialView.setShowRightView(true);
        if (edited) {
            if (!TextUtils.isEmpty(fields.get(i).getID()) && fields.get(i).getID().equals("SerialNumber")) {
                contract.setTelephone(fields.get(i).getTextValue());
            }
            serialView.setInputText(fields.get(i).getTextValue());
        }
        serialView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(CallCenterBookingCreateOrderActivity.this, getString(R.string.not_permission_about_camera), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        //启动扫码界面
                                        openQrScanner();
                                    }
                                }
                            });
                }
            }
        });
        // Losing focus looks up the typed serial through getProductSerialInfo.
        serialView.setOnTextInputListener(new ItemInputView.OnTextInputListener() {
            @Override
            public void onTextInput(String text, boolean isFocus) {
                if (!isFocus) {
                    getProductSerialInfo(text);
                }
            }
        });
        serialView.setInputHintText("请扫码或手动输入");
        serialView.setSubmitID(fields.get(i).getID());
        serialView.setRequired(fields.get(i).isIsRequired());
        serialView.setItemTitleSize(DensityUtil.dip2px(this, 15.0F));
        serialView.setInputTextSize(DensityUtil.dip2px(this, 14.0F));

        if (fields.get(i).isIsRequired()) {
            serialView.setInputHintText("请输入" + fields.get(i).getName() + "（必填）");
        } else {
            serialView.setInputHintText("请输入" + fields.get(i).getName());
        }
        if (multipleMode) {
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        serialView.setInputType(inputType);
        serialView.setMultipleInput(multipleMode);
        serialView.setShowBottomLine(true);
        serialView.setViewID(i);
        serialView.setShowType(fields.get(i).getID());
        inputViews.add(serialView);
        allViews.add(serialView);
        if (fields.get(i).isShow()) {
            containerLayout.addView(serialView);
        }
    }

    /**
     * 打开扫码界面
     */
    private void openQrScanner() {
        // The result returns to the 61680 branch of onActivityResult.
        startActivityForResult(new Intent(this, QrActivity.class), 61680);
    }

    /**
     * 设置选择的时间段
     */
    private void setDateViewText(String dateStr) {
        // The slot is shown and submitted as the same text.
        dateSelectView.setSubmitText(dateStr);
        dateSelectView.setSelectedText(dateStr);
    }

    /**
     * 地址解析-远程
     */
    private void parseAddressRemote(final String text) {
        // Sends the typed address to the parser service; the progress bar stays until onFinished.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(ConstantValue.addressParserUrl + "?address=" + text, new HttpCommonCallBackListener() {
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                AddressParserBean bean = new Gson().fromJson(result, AddressParserBean.class);
                AddressParserBean.ResultValueBean resultValueBean = bean.getResultValue();
                // ResultCode 0 with state "ok" fills districtInfo and the form; another state
                // shows the parser's message and another code the error message, leaving the
                // dialog open.
                if (bean.getResultCode() == 0) {
                    if ("ok".equals(resultValueBean.getState())) {
                        if (districtInfo == null) {
                            districtInfo = new DistrictInfo();
                        }
                        districtInfo.setProvince(resultValueBean.getProvince());
                        districtInfo.setCity(resultValueBean.getCity());
                        districtInfo.setDistrict(resultValueBean.getDistrict());
                        districtInfo.setAddress(resultValueBean.getDetail());
                        // Parsed text has no coordinates, so latitude and longitude are cleared
                        // and the flag set true so typing clears them too.
                        locationFromPicker = true;
                        if (latitudeView != null) {
                            latitudeView.setSubmitText("");
                        }
                        if (longitudeView != null) {
                            longitudeView.setSubmitText("");
                        }
                        //为空或默认值+86，则自动填充
                        if (TextUtils.isEmpty(dialCode) || dialPrefix.equals(dialCode)) {
                            // Area autofill follows the dial code rule; a parse without a province
                            // clears the area.
                            if (!TextUtils.isEmpty(resultValueBean.getProvince())) {
                                String area = resultValueBean.getProvince() + "-" + resultValueBean.getCity() + "-" + resultValueBean.getDistrict();
                                if (districtView != null) {
                                    districtView.setSelectedText(area);
                                    districtView.setSubmitText(area);
                                }
                            } else {
                                if (districtView != null) {
                                    districtView.setSelectedText("");
                                    districtView.setSubmitText("");
                                }
                            }
                        }
                        // The address field gets the parsed detail part.
                        for (ItemInputView itemView : inputViews) {
                            if ("ContactAddress".equals(itemView.getSubmitID())) {
                                itemView.setInputText(resultValueBean.getDetail());
                            }
                        }
                        // Dismissed only here, after a successful parse.
                        addressDialog.dismiss();
                    } else {
                        CommonUtil.showGlobalToast(resultValueBean.getMessage());
                    }
                } else {
                    CommonUtil.showGlobalToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 显示单选对话框
     */
    private void showSingleSelectDialog(int position, SelectItemView selectItemView) {
        // Single-choice dialog over the field's options, shown before its content is set.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // Reset so confirming without a tap changes nothing.
        selectedOption = -1;
        final List<KeyValueBean> optionsList = fields.get(position).getOptions();
        // The option whose value equals the current text is checked, all others unchecked.
        if (optionsList.size() > 0) {
            for (KeyValueBean keyValueBean : optionsList) {
                if (keyValueBean.getValue().equals(selectItemView.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(this, optionsList);
        dialog.setContentView(R.layout.dialog_layout);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_data);
        TextView confirm_tv = dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView titleText = dialog.getWindow().findViewById(R.id.tv_title);
        titleText.setText(fields.get(position).getName());
        listView.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedOption = -1;
                }
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Confirm applies the tapped option: its value is shown and its key submitted.
                if (selectedOption != -1) {
                    String selectedValue = fields.get(position).getOptions().get(selectedOption).getValue();
                    String key = fields.get(position).getOptions().get(selectedOption).getKey();
                    selectItemView.setSelectedText(selectedValue);
                    selectItemView.setSubmitText(key);
                    selectedOption = -1;
                }

            }
        });
        // A tap reinitialises the adapter's map from the options, then marks the tapped row
        // checked and remembers its index.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                keyValueAdapter.initViewMap(fields.get(position).getOptions());
                fields.get(position).getOptions().get(position1).setChecked(true);//设置选中
                keyValueAdapter.getSelectedMap().put(position1, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedOption = position1;
            }
        });
    }

    /**
     * 按省、市、区设置区域信息
     */
    private void setDistrictFromParts(String[] result) {
        // Copies up to three parts into districtInfo, creating it if needed; shorter arrays leave
        // later parts unchanged.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (result.length > 0) {
            districtInfo.setProvince(result[0]);
        }
        if (result.length > 1) {
            districtInfo.setCity(result[1]);
        }
        if (result.length > 2) {
            districtInfo.setDistrict(result[2]);
        }
    }

    /**
     * 旋转图片
     */
    private void rotateImage(File file) {
        // Rotates the file in place when needed; a failure is only logged and the file goes out as
        // it is.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(this, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker(final SelectItemView selectItemView) {
        //弹出日期选择框
        DatePickerDialog dialog = new DatePickerDialog(this);
        // The chosen date is shown and submitted as yyyy-MM-dd.
        dialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                selectItemView.setSelectedText(dateFormat.format(date));
                selectItemView.setSubmitText(dateFormat.format(date));
            }
        });
        dialog.setDisplayText(true, "选择日期");
        // Presets the dialog from the current text; text that does not parse as yyyy-MM-dd skips
        // the preset.
        try {
            dialog.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * 上传选择的文件
     */
    private void uploadFiles(ArrayList<String> selectedFilePaths) {
        // Uploads the picked file and appends it to the field in currentKey; the overlay stays
        // until onFinished.
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(this, R.string.start_upload_file, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (edited) {
            params.put("correlationId", "");
        } else {
            params.put("correlationId", "");
        }
        // fileType is 0 here and 1 in uploadImages; both send type 90.
        params.put("fileType", 0);
        params.put("type", 90);
        fileUploadUtils.upload(selectedFilePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    CommonUtil.showGlobalToast(getString(R.string.image_upload_error));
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
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean imageRsponse = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> fileUrls = new ArrayList<>();
                            // Collects server paths up to the first failed entry, whose message is
                            // shown; tips from successful entries are shown too.
                            for (int i = 0; i < imageRsponse.getResultValue().size(); i++) {
                                BaseUploadFilesBean.ResultValueBean valueBean = imageRsponse.getResultValue().get(i);
                                if (valueBean.getResult() != 0) {
                                    CommonUtil.showGlobalToast(valueBean.getMessage());
                                    break;
                                } else {
                                    fileUrls.add(imageRsponse.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(imageRsponse.getResultValue().get(i).getTipsMsg())) {
                                        CommonUtil.showGlobalToast(imageRsponse.getResultValue().get(i).getTipsMsg());
                                    }
                                }

                            }
                            // Each path is paired by index with its local file for the entry name,
                            // then appended to fileMap under currentKey.
                            for (int j = 0; j < fileUrls.size(); j++) {
                                CeShiBean sceneImage = new CeShiBean();
                                sceneImage.setName(FileUtils.getFileName(selectedFilePaths.get(j)));
                                sceneImage.setUrl(fileUrls.get(j));
                                fileMap.get(currentKey).add(sceneImage);
                            }
                            // The file view with that ID (filedType 51) is refreshed and its
                            // submit text re-serialized.
                            for (int j = 0; j < allViews.size(); j++) {
                                if (currentKey.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 51) {
                                    SelectFileView itemView = (SelectFileView) (allViews.get(j));
                                    if (itemView != null && itemView.getSubmitID().equals(currentKey)) {
                                        itemView.updateImages(fileMap.get(currentKey));
                                        itemView.setSubmitText(new Gson().toJson(fileMap.get(currentKey)));
                                    }
                                }
                            }
                        } else {
                            CommonUtil.showGlobalToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtil.showGlobalToast(getString(R.string.image_upload_error));
                    }
                    // Cleared after any non-null response so the next pick starts fresh.
                    selectedFilePaths.clear();
                }
            }
        });

    }

    /**
     * 设置联系人 ID 和名称
     */
    private void setContactValues(String key, String value) {
        // Writes the contact ID to the hidden ContactID view and the name to the contact view,
        // each only if built.
        if (contactIdView != null) {
            contactIdView.setSelectedText(key);
            contactIdView.setSubmitText(key);
        }
        if (contactView != null) {
            contactView.setSelectedText(value);
            contactView.setSubmitText(value);
        }
    }

    /**
     * 绑定公共字段
     */
    private void bindCommonFields(int i, boolean isInput, SelectItemView selectItemView) {

        // Common setup for picker fields: title, view ID, required flag, submit ID and styling,
        // plus the saved value when editing or a choose hint otherwise.
        selectItemView.setInput(isInput);
        selectItemView.setItemText(fields.get(i).getName());
        selectItemView.setViewID(i);
        if (edited) {

            // Without a saved option value the saved text is shown and submitted; with one, the
            // value is shown and its key submitted.
            if (TextUtils.isEmpty(fields.get(i).getSelectValue().getValue())) {
                selectItemView.setSelectedText(fields.get(i).getTextValue());
                selectItemView.setSubmitText(fields.get(i).getTextValue());
            } else {
                selectItemView.setSelectedText(fields.get(i).getSelectValue().getValue());
                selectItemView.setSubmitText(fields.get(i).getSelectValue().getKey());
            }
            if (contract != null) {
                contract.setName(fields.get(i).getSelectValue().getValue());
            }
        } else {
            if (fields.get(i).isIsRequired()) {
                selectItemView.setSelectedHintText(getString(R.string.please_choose_field_required, fields.get(i).getName()));
            } else {
                selectItemView.setSelectedHintText(getString(R.string.please_choose_field, fields.get(i).getName()));
            }
        }
        selectItemView.setRequired(fields.get(i).isIsRequired());
        selectItemView.setSubmitID(fields.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));

    }

    /**
     * 为文本输入型控件设置属性
     */
    private void bindInputFields(int i, int inputType, boolean multipleMode, ItemInputView inputView) {
        // Common setup for text inputs: saved text when editing, hints, length limits and input
        // type.
        if (edited) {
            if (!TextUtils.isEmpty(fields.get(i).getID()) && fields.get(i).getID().equals("ContactNumber")) {
                contract.setTelephone(fields.get(i).getTextValue());
            }
            try {
                inputView.setInputText(fields.get(i).getTextValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        inputView.setItemTitleText(fields.get(i).getName());
        inputView.setInput(true);
        inputView.setSubmitID(fields.get(i).getID());
        inputView.setRequired(fields.get(i).isIsRequired());
        inputView.setTitleName(fields.get(i).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(this, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(this, 14.0F));
        if (fields.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + fields.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + fields.get(i).getName());
        }
        // Multi-line fields allow 500 characters and gain the multi-line flag, so the number
        // limits below no longer match them.
        if (multipleMode) {
            inputView.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // Plain numbers allow 9 characters, decimals 10.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            inputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER)) {
            inputView.setInputLength(10);
        }
        try {
            inputView.setInputType(inputType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        inputView.setMultipleInput(multipleMode);
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);
        inputView.setShowType(fields.get(i).getID());
    }

    /**
     * 显示多选对话框
     */
    private void showMultipleSelectDialog(int position, SelectItemView selectItemView) {
        // Multi-choice dialog; check state lives on the option beans, so earlier choices show
        // again on reopening.
        dialog = new AlertDialog.Builder(CallCenterBookingCreateOrderActivity.this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> optionsList = fields.get(position).getOptions();
        multipleAdapter = new DialogMultipleSelectAdapter(optionsList, CallCenterBookingCreateOrderActivity.this);
        dialog.setContentView(R.layout.dialog_layout);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_data);
        TextView confirm_tv = dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView titleText = dialog.getWindow().findViewById(R.id.tv_title);
        titleText.setText(fields.get(position).getName());
        listView.setAdapter(multipleAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();

            }
        });
        // Confirm joins checked values and keys with commas: values A and C with keys 1 and 3 show
        // "A,C" and submit "1,3"; no checks gives empty text.
        confirm_tv.setOnClickListener(v -> {
            StringBuilder selectText = new StringBuilder();
            StringBuilder selectValue = new StringBuilder();
            List<KeyValueBean> checkedItems = new ArrayList<>();
            for (int i = 0; i < optionsList.size(); i++) {
                if (optionsList.get(i).isChecked()) {
                    checkedItems.add(optionsList.get(i));
                }
            }
            for (int i = 0; i < checkedItems.size(); i++) {
                selectText.append(checkedItems.get(i).getValue());
                selectValue.append(checkedItems.get(i).getKey());
                if (i < checkedItems.size() - 1) {
                    selectText.append(",");
                    selectValue.append(",");
                }
            }
            selectItemView.setSelectedText(selectText.toString());
            selectItemView.setSubmitText(selectValue.toString());
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // A tap flips both the adapter's map and the option bean, so toggles stay on the beans
        // even if the dialog is cancelled.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                boolean isChecked = multipleAdapter.getSelectedMap().get(position1);
                multipleAdapter.getSelectedMap().put(position1, !isChecked);
                optionsList.get(position1).setChecked(!isChecked);
                multipleAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder(CreateOrderSubmitData submitData) {
        // The button is disabled and the overlay shown until onFinished, so the order cannot be
        // sent twice while waiting.
        submitButton.setClickable(false);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String requestStr = null;
        if (edited) {
            requestStr = ConstantValue.createWorkOrderByCustomerSubscribeIdUrl;
        }
        HttpRequestUtils.httpPostJson(requestStr, new Gson().toJson(submitData), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, R.string.submit_failure, Toast.LENGTH_SHORT).show();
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // ResultCode 0 posts a BACK_ACTIVITY event and closes this page; other
                        // codes show the server message and keep the form.
                        if (object.getInt("ResultCode") == 0) {
                            Toast.makeText(CallCenterBookingCreateOrderActivity.this, R.string.toast_proposer_voucher_submit_success, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                            finish();
                        } else {
                            Toast.makeText(CallCenterBookingCreateOrderActivity.this, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Copies the located province, city, district and description into districtInfo, creating it
     * if needed.
     */
    private void setDistrictFromGeo(MapGeoResultInfo geoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(geoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(geoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(geoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(geoResultInfo.getSematicDescription());
    }

    /**
     * 图片压缩
     */
    private void compressImage(File file) {
        // Compresses the photo with Luban under a timestamp name before upload.
        Luban.get(this).load(file).putGear(3)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is rotated, queued and the queue uploaded.
                        rotateImage(file);
                        pendingImages.add(file.getAbsolutePath());
                        uploadImages(pendingImages);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is uploaded; the overlay is hidden and uploading
                        // cleared so another pick is allowed.
                        loadingLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        uploading = false;
                    }
                }).launch();
    }

    /**
     * 上传本地图片到服务器
     */
    private void uploadImages(ArrayList<String> filePaths) {
        // Uploads queued local images and appends their server paths to imagePaths; the count
        // limit is applied before picking.
        Toast.makeText(this, R.string.start_upload_image, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (edited) {
            params.put("correlationId", "");
        } else {
            params.put("correlationId", "");
        }
        // fileType is 1 for images, against 0 in uploadFiles.
        params.put("fileType", 1);
        params.put("type", 90);
        fileUploadUtils.upload(filePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(CallCenterBookingCreateOrderActivity.this, R.string.image_upload_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Clears the queue and uploading on every outcome, so a failed batch is not resent
                // with the next one.
                pendingImages.clear();
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean imageRsponse = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> fileUrls = new ArrayList<>();
                            // Paths are collected up to the first failed entry, whose message is
                            // shown.
                            for (int i = 0; i < imageRsponse.getResultValue().size(); i++) {
                                BaseUploadFilesBean.ResultValueBean valueBean = imageRsponse.getResultValue().get(i);
                                if (valueBean.getResult() != 0) {
                                    CommonUtil.showGlobalToast(valueBean.getMessage());
                                    break;
                                } else {
                                    fileUrls.add(imageRsponse.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(imageRsponse.getResultValue().get(i).getTipsMsg())) {
                                        CommonUtil.showGlobalToast(imageRsponse.getResultValue().get(i).getTipsMsg());
                                    }
                                }

                            }
                            // New paths are appended and the image view redrawn with the full
                            // list.
                            imagePaths.addAll(fileUrls);
                            if (imageView != null) {
                                imageView.updateImages(imagePaths);
                            }
                        } else {
                            pendingImages.clear();
                            CommonUtil.showGlobalToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(CallCenterBookingCreateOrderActivity.this, R.string.image_upload_error, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

}
