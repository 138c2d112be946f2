/*
 * Builds a work-order form from a field list fetched for one service reminder, lets the user fill
 * it through picker screens, uploads, scans and dialogs, then validates and posts it. initView
 * reads the launch extras and seeds a CreateOrderSubmitData, and loadFormData hands the returned
 * items to buildFormItems, which makes one row per item according to its field type. Each row goes
 * into allViews and, by kind, into selectViews or inputViews; onActivityResult later finds rows in
 * those lists by submit ID to write picker results back. Maps keyed by field ID hold subtable
 * rows, scans and attachments between picks, and currentFieldId records which field a pending
 * result belongs to. onClick walks allViews, stops at the first invalid row, and otherwise turns
 * every row into a key/value custom field for submitOrder.
 */
package com.elneto.esh.activity.application.product.serviceremind;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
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
 * The activity is its own click listener, but onClick reacts only to the submit button registered
 * in initView; every form row gets its own listener where it is built.
 */
public class ServiceRemindCreateOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Booking time-slot picker. It stays null until the first successful loadBookingDates response
     * calls initTimePicker, and later reloads only reset its selection instead of rebuilding it.
     */
    private OptionsPickerView pvOptions;
    private CityPickerPopWindow cityPickerPopWindow;

    private Preferences preferences;
    /**
     * Dial prefix of the current customer. It decides three things: whether the area picker may
     * open, whether the area is copied from picks, and whether phone rows are checked as phone
     * numbers or only as digits. It is set by a customer pick, from a field-type 32 item on edit,
     * or defaulted when a ContactNumber row is built without one.
     */
    private String dialCode;
    /**
     * Prefix treated as the home one; the area picker, the copying of areas from picks and the
     * strict phone-number check in onClick apply only when dialCode equals it (some of these
     * checks also accept an empty dialCode).
     */
    private final String defaultDialCode = "+86";

    /**
     * Request codes routed by onActivityResult. They must stay distinct from each other and from
     * the literal codes used inline (1001, 1002, 1003, 1017, 2000, 4659, 8192, 61680, 61682), or
     * one picker's result would land in another's branch.
     */
    private final int productInfoRequestCode = 1004;
    private final int projectRequestCode = 1005;
    private final int mapRequestCode = 1007;
    private final int districtRequestCode = 1008;

    private TitleLayout titleLayout;

    /**
     * Chooses the MainActivity tab that the close button returns to: fragment_type 1 when true, 2
     * otherwise.
     */
    private boolean isFragmentIndexOrder;
    /**
     * Reminder ID from the launching intent; it is used to fetch the field list and is sent both
     * as the work-order ID and as ServiceReminderID on submit.
     */
    private String reminderId;
    /**
     * Read from the isEdited extra. It gates the field-list request in initView, makes every
     * builder prefill its row from the item's saved key, value or text, and locks the customer and
     * product pickers. It also selects the submit URL.
     */
    private boolean isEdited;

    private RxPermissions rxPermissions;
    private DistrictInfo districtInfo;
    private MapGeoResultInfo mapGeoInfo;
    /**
     * False until the user picks a start date through the time picker's date button; after that,
     * loadBookingDates resets the existing picker instead of creating another one.
     */
    private boolean isDatePicked;
    /**
     * One-shot guard for the ContactAddress text listener. While true, any change to the address
     * text clears latitude and longitude because they no longer match it. Code that has just
     * written fresh coordinates sets it false, so the address text it fills next is let through
     * once and the listener re-arms the flag.
     */
    private boolean suppressAddressChange = true;

    private View headerView;
    private ScrollView scrollView;
    private ImageView errorImageView;
    private ProgressBar progressBar;
    private RelativeLayout loadingLayout;
    private Button submitButton;
    private LinearLayout formContainer;
    private LinearLayout contentLayout;
    private ShowTextView showTextView;

    /**
     * Every built row in form order, including hidden ones; onClick validates and submits from it,
     * and subtable, scan and file results search it by submit ID and field type.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Rows filled by pickers; result handlers scan it for submit IDs such as ContactArea,
     * ContractPeriod, GuaranteedState and ProductID to prefill related rows.
     */
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * Free-text rows, scanned the same way for ContactNumber, ContactMail, ContactAddress and
     * SerialNumber when a pick carries those values.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();

    /**
     * Start date sent to the booking-date query. It is empty for a new order, taken from the saved
     * time slot on edit, and replaced when the user picks a date in the time picker.
     */
    private String selectedDate = "";
    /**
     * ID of the chosen customer. The contact, project, product, customer-subtable and
     * device-subtable pickers refuse to open with a toast while it is empty, because each of them
     * lists data for that customer.
     */
    private String customerId;

    private SelectItemView customerView;
    private SelectItemView contactView;
    /**
     * Companion row built with the contact row. It is never added to the layout, but it sits in
     * allViews, so the contact ID is submitted under ContactID next to the contact name.
     */
    private SelectItemView contactIdView;
    private SelectItemView areaView;

    private Dialog addressParseDialog;
    /**
     * Serial-number row from field type 15, which the 61680 scan result writes into; if several
     * such fields exist, only the last one built is held here.
     */
    private ItemInputView scanInputView;
    /**
     * The image row (field type 12). Upload results refresh it through updateImages.
     */
    private SelectImageView imageView = null;

    /**
     * Local image paths waiting for upload. uploadImages' onFinished clears it, so every album
     * pick or camera shot starts a fresh batch.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();
    /**
     * Server paths of uploaded images. onClick joins them into the UploadWorkOrderImg custom field
     * and uses them to check required image rows. The image row's change listener replaces the
     * contents whenever the user removes a picture.
     */
    private List<String> uploadedImagePaths = new ArrayList<>();
    /**
     * Cap on uploadedImagePaths. With one image uploaded, the album picker gets limit 4 - 1 = 3;
     * at four, both pick options refuse with a toast.
     */
    private final int maxImageCount = 4;
    /**
     * Blocks a second camera or album pick while one is in flight. It is set when the album or
     * camera is started and cleared when an image upload finishes. Any result without RESULT_OK
     * also clears it, because every such result reaches the final else of onActivityResult.
     */
    private boolean isUploading = false;
    /**
     * Name of the file the camera writes into picturesDirectory; the 8192 result rebuilds the File
     * from it, so it must keep its value until the camera returns.
     */
    private String cameraFileName;
    /**
     * The single AlertDialog reference shared by the image-pick, single-select and multi-select
     * dialogs; opening one replaces the reference, and onDestroy dismisses whichever is showing.
     */
    private AlertDialog dialog;
    private final int accessoryRequestCode = 1232;
    private final int productRequestCode = 4099;
    private final int customerRequestCode = 5171;
    private final int deviceRequestCode = 4899;
    /**
     * Chosen rows of each subtable field, keyed by form field ID so several subtables of one kind
     * can coexist. Each picker receives the current list for its field, and a non-empty result
     * replaces it.
     */
    private Map<String, ArrayList<AccessoryItemDetail>> accessoryMap = new HashMap<>();
    private Map<String, ArrayList<ProductNewBean.ResultValueBean.Bean>> productMap = new HashMap<>();
    private Map<String, ArrayList<CustomerProject>> customerMap = new HashMap<>();
    private Map<String, ArrayList<ProductInfo>> deviceMap = new HashMap<>();
    /**
     * ID of the field whose picker, scanner or file chooser was opened last. It is set on tap,
     * just before startActivityForResult, and read when the result or the attachment upload
     * returns, so the data lands on that field only.
     */
    private String currentFieldId;
    /**
     * Last scanned or saved value of each field-type 52 row, keyed by field ID.
     */
    private Map<String, String> scanResultMap = new HashMap<>();
    /**
     * Uploaded attachment entries (name and URL) of each field-type 51 row. addFileItem always
     * creates an entry, even an empty one, so upload results can append to it.
     */
    private Map<String, ArrayList<CeShiBean>> fileMap = new HashMap<>();
    /**
     * The file just chosen for upload. It is replaced for every pick, because attachments are
     * uploaded one at a time.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>();
    /**
     * Per-field attachment cap. With three files already stored for the field, 8 - 3 = 5 remain
     * and the chooser still opens; at eight it refuses.
     */
    private int maxFileCount = 8;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Index of the row tapped in the open single-select dialog, or -1 if none. Confirm applies it
     * only when it is not -1, and both buttons reset it.
     */
    private int selectedOptionIndex = -1;
    private SelectItemView faultCategoryView;
    private SelectItemView projectView;

    /**
     * Day format for field-type 7 rows, used both to write the picked date and to parse the row's
     * text back into the dialog.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date-and-minute format written into field-type 42 rows.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Field list from the server. Builders and their listeners look items up by the position
     * captured when each row was built, so the list must not be reordered after buildFormItems.
     */
    private List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> formItems;
    /**
     * First picker column, one "date week" label per bookable day. dateBeans and timePeriodLists
     * hold the raw objects at the same indices, so a picked pair (i, j) maps back to the day and
     * to the period whose status is checked.
     */
    private List<String> dateOptions = new ArrayList<>();
    /**
     * Second picker column: for each day, the list of that day's "start-end" labels.
     */
    private List<List<String>> timeOptions = new ArrayList<>();
    private List<CallCenterBookingChooseDateBean.ResultValueBean> dateBeans = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> timePeriodLists = new ArrayList<>();
    /**
     * Scratch list reused for each day; it is copied into a new list before being cleared for the
     * next day, so days do not share entries.
     */
    private List<String> timeOptionsTemp = new ArrayList<>();
    private SelectItemView timeSlotView;
    /**
     * Payload built up over the screen's life. initView sets the reminder, category, network,
     * staff and space IDs; onClick adds the customer, custom fields, user and reminder before
     * posting.
     */
    private CreateOrderSubmitData submitData;
    private SelectItemView attachmentView;
    /**
     * Format of selectedDate, used in the booking-date query and to parse it back when presetting
     * the date dialog.
     */
    private SimpleDateFormat pickerDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String categoryName;
    /**
     * Value of the ServicePattern extra, submitted as the service category ID.
     */
    private String servicePattern;
    private SelectItemView staffView;
    private SelectItemView productSelectView;
    private SelectItemView productView;
    /**
     * Category of the chosen product, passed to the fault-category picker. It is preset from the
     * checked product option at build time and replaced by every product pick.
     */
    private String productCategoryId = "";
    /**
     * Current fault-category choice, handed to FaultCategoryActivity so it opens preselected. Each
     * product pick resets it to an empty bean and clears the fault row.
     */
    private KeyValueBean faultKeyValue = new KeyValueBean();
    private SelectItemView serviceNetView;
    /**
     * Network handed to ChooseServiceNetActivity as the current choice. A staff pick overwrites
     * its ID and name with that staff member's network.
     */
    private ServiceNetInfo serviceNetInfo;
    private SelectItemView longitudeView;
    private SelectItemView latitudeView;
    /**
     * Current staff choice handed to the staff chooser. A network change replaces it with an empty
     * bean so the old staff member is not carried over.
     */
    private OrganizationPersonListBean.ResultValueBean selectedStaff;
    private final int serviceNetRequestCode = 1104;
    private final int staffRequestCode = 1103;
    private String productId;
    /**
     * Network ID used to filter the staff chooser. It is compared with each new network pick to
     * decide whether the staff row must be cleared, and is empty for a new order until a network
     * or staff is picked.
     */
    private String serviceNetworkId = "";
    /**
     * Contact bean passed to ChooseContactActivity. Its name and telephone are refreshed from
     * customer, project, product and saved values so the chooser opens on what the form shows.
     */
    private ContractsInfo.ResultValueEntity contractInfo;

    /**
     * Wires the header, reads the launch extras, seeds submitData from the extras and Preferences,
     * and, only when isEdited is set, sets the title and requests the field list. Without isEdited
     * no field list is requested here.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        titleLayout = findViewById(R.id.titleLayout);
        // The layout also contains a title_layout, which is hidden so that only titleLayout's
        // header shows.
        findViewById(R.id.title_layout).setVisibility(View.GONE);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close returns to MainActivity on tab 1 when isFragmentIndexOrder is set and tab
                // 2 otherwise, then finishes this screen in both cases.
                if (isFragmentIndexOrder) {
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
        // These extras are read after the close listener is attached; that order is fine because
        // the listener reads isFragmentIndexOrder only when tapped.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        reminderId = getIntent().getStringExtra("serviceReminderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        servicePattern = getIntent().getStringExtra("ServicePattern");
        categoryName = getIntent().getStringExtra("ServiceCategoryName");

        preferences = new Preferences(ServiceRemindCreateOrderActivity.this);

        headerView = findViewById(R.id.order_view);
        scrollView = findViewById(R.id.scroll_view);
        errorImageView = findViewById(R.id.no_data_image_view);
        contentLayout = findViewById(R.id.content_layout);

        submitData = new CreateOrderSubmitData();
        submitData.setWorkOrderId(reminderId);
        submitData.setServiceCategoryName(categoryName);
        submitData.setServiceCategoryID(servicePattern);
        submitData.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        // The network type is stored as an int and submitted as its decimal text, so 2 becomes
        // "2".
        submitData.setServiceNetworkType(preferences.getInt("ServiceNetworkType") + "");
        submitData.setServiceStaffID(preferences.getUserId());
        submitData.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        loadingLayout = findViewById(R.id.loading_layout);
        progressBar = findViewById(R.id.progress_bar);
        submitButton = findViewById(R.id.btn_submit);
        formContainer = findViewById(R.id.layout_form);
        submitButton.setOnClickListener(this);

        // Makes sure there is a contact bean before any row is built, since configureInputItem,
        // bindCommonItemFields and the project and product result branches write into it.
        if (contractInfo == null) {
            contractInfo = new ContractsInfo.ResultValueEntity();
        }
        if (isEdited) {
            // The title wraps the category name from the intent in a fixed prefix and suffix.
            titleLayout.setTitle("新建" + categoryName + "工单");
            // The form is built asynchronously; until this request returns, the container stays
            // empty and the loading overlay is shown.
            loadFormData(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), reminderId);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is applied right after super.onCreate so it covers this screen's
        // appearance.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        setContentView(R.layout.activity_create_order);
        initView();
        // Must run after initView, which looks up scrollView.
        setupTouchHideKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cityPickerPopWindow != null && cityPickerPopWindow.isShowing()) {
            cityPickerPopWindow.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Customer pick from addCustomerItem. Every select and input row is wiped first, so values
        // tied to a previous customer (contact, product, area, addresses and so on) do not
        // survive, and then the rows are refilled from the returned customer.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            for (SelectItemView selectView : selectViews) {
                selectView.setSubmitText("");
                selectView.setSelectedText("");
            }
            for (ItemInputView inputView : inputViews) {
                inputView.setSubmitText("");
                inputView.setInputText("");
            }
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            dialCode = customerMessage.getDial();
            customerId = customerMessage.getID();
            customerView.setSelectedText(customerMessage.getName());
            customerView.setSubmitText(customerMessage.getID());
            // Clearing the guard lets the ContactAddress text set below through once without
            // blanking the coordinates written next.
            suppressAddressChange = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerMessage.getLatitude() + "");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customerMessage.getLongitude() + "");
            }
            // Sets the hidden ContactID row and the visible contact name together.
            setContactValues(customerMessage.getContactID(), customerMessage.getContact());
            for (int i = 0; i < selectViews.size(); i++) {
                if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                    // A foreign dial code leaves the area empty with an editable hint, since the
                    // area picker refuses such customers; otherwise the customer's area is shown
                    // and submitted.
                    if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                        selectViews.get(i).setSelectedHintText(getString(R.string.please_select_area_editable));
                    } else {
                        selectViews.get(i).setSelectedText(customerMessage.getArea());
                        selectViews.get(i).setSubmitText(customerMessage.getArea());
                    }
                } else if ("ContractPeriod".equals(selectViews.get(i).getSubmitID())) {
                    // 0, 1 and 2 get labels; any other value keeps the label cleared above but
                    // still submits the number, for example "3".
                    int contractPeriod = customerMessage.getContractPeriod();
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
                if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(customerMessage.getTelephone());
                    inputViews.get(i).setSubmitText(customerMessage.getTelephone());
                    // The dial label uses the customer's own prefix when present and the default
                    // otherwise; two spaces separate it from the number in the row.
                    if (TextUtils.isEmpty(dialCode)) {
                        dialCode = defaultDialCode;
                    }
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        inputViews.get(i).setDialText(customerMessage.getDial() + "  ");
                    } else {
                        inputViews.get(i).setDialText(dialCode + "  ");
                    }
                } else if ("ContactMail".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(customerMessage.getMail());
                    inputViews.get(i).setSubmitText(customerMessage.getMail());
                } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(customerMessage.getAddress());
                    inputViews.get(i).setSubmitText(customerMessage.getAddress());
                }
            }
            // Keeps the contact bean in step with the customer's contact, so the contact chooser
            // opens on it.
            if (contractInfo != null) {
                contractInfo.setName(customerMessage.getContact());
                contractInfo.setTelephone(customerMessage.getTelephone());
            }
        } else if (requestCode == productInfoRequestCode && resultCode == RESULT_OK && data != null) {
            ProductInfo productInfo = data.getParcelableExtra("Data");
            productId = productInfo.getID();
            productSelectView.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
            productSelectView.setSubmitText(productInfo.getID());
            for (int i = 0; i < selectViews.size(); i++) {
                if ("ProductID".equals(selectViews.get(i).getSubmitID())) {
                    productView.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
                    productView.setSubmitText(productInfo.getProductID());
                } else if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                    SelectItemView view = selectViews.get(i);
                    if (productInfo.getGuaranteedState() == 1) {
                        view.setSelectedText("保内");
                    } else if (productInfo.getGuaranteedState() == 2) {
                        view.setSelectedText("保外");
                    }
                    view.setSubmitText(productInfo.getGuaranteedState() + "");

                }
            }
            for (int i = 0; i < inputViews.size(); i++) {
                if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(productInfo.getSerialNumber());
                    inputViews.get(i).setSubmitText(productInfo.getSerialNumber());
                }
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            contractInfo = (ContractsInfo.ResultValueEntity) data.getParcelableExtra("Data");
            if (contractInfo != null) {
                setContactValues(contractInfo.getID(), contractInfo.getName());
                suppressAddressChange = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(contractInfo.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(contractInfo.getLongitude());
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
            CustomerProject project = data.getParcelableExtra("Data");
            if (project != null) {
                projectView.setSelectedText(project.getProjectName());
                projectView.setSubmitText(project.getID());
                suppressAddressChange = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(project.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(project.getLongitude());
                }
                if (contactIdView != null) {
                    contactIdView.setSubmitText(project.getContactID());
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("Contact".equals(selectViews.get(i).getSubmitID())) {
                        contactView.setSubmitID("Contact");
                        contactView.setSelectedText(project.getContact());
                        contactView.setSubmitText(project.getContact());
                    } else if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals(defaultDialCode)) {
                            selectViews.get(i).setSelectedText(project.getArea());
                            selectViews.get(i).setSubmitText(project.getArea());
                        }
                    }
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(project.getTelephone());
                        inputViews.get(i).setSubmitText(project.getTelephone());
                        // Mirrors the phone into the contact bean so the contact chooser opens
                        // with it.
                        contractInfo.setTelephone(project.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(project.getAddress());
                        inputViews.get(i).setSubmitText(project.getAddress());
                    }
                }
            }
        } else if (requestCode == 61680 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                scanInputView.setInputText(result);
                scanInputView.setSubmitText(result);
                scanInputView.setSelection(result.length());
            }
            //扫码成功后按序列号查询产品信息
            loadSerialNumberInfo(result);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    pendingImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(ServiceRemindCreateOrderActivity.this, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                uploadImages(pendingImagePaths);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            File cameraFile = new File(Constants.picturesDirectory, cameraFileName);
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            compressAndUpload(cameraFile);
        } else if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
            boolean flag = data.getBooleanExtra(ProdectInfoFragment.productFlagExtra, false);

            ProductNewBean.ResultValueBean.Bean bean = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            productCategoryId = bean.getCategoryID();
            faultKeyValue = new KeyValueBean();
            if (flag) {
                productView.setSelectedText(bean.getName() + "-" + bean.getType());
                productView.setSubmitText(bean.getID());
                attachmentView.setSubmitText("");
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText("");
                    faultCategoryView.setSubmitText("");
                }
            } else {
                if (bean != null) {
                    productView.setSelectedText(bean.getName() + "-" + bean.getType());
                    productView.setSubmitText(bean.getID());
                    attachmentView.setSubmitText(bean.getProductFileID());
                    suppressAddressChange = false;
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(bean.getLatitude());
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(bean.getLongitude());
                    }
                    if (areaView != null) {
                        areaView.setSubmitText(bean.getArea());
                    }
                    if (contactIdView != null) {
                        contactIdView.setSubmitText(bean.getContactID());
                    }
                    if (contactView != null) {
                        contactView.setSelectedText(bean.getContact());
                        contactView.setSubmitText(bean.getContact());
                    }
                    if (areaView != null) {
                        areaView.setSubmitText(bean.getArea());
                        areaView.setSelectedText(bean.getArea());
                    }
                    for (int i = 0; i < inputViews.size(); i++) {
                        if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                            inputViews.get(i).setInputText(bean.getTelephone());
                            inputViews.get(i).setSubmitText(bean.getTelephone());
                            contractInfo.setTelephone(bean.getTelephone());
                        } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                            inputViews.get(i).setInputText(bean.getAddress());
                            inputViews.get(i).setSubmitText(bean.getAddress());
                        }
                        if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                            inputViews.get(i).setInputText(bean.getSerialNumber());
                            inputViews.get(i).setSubmitText(bean.getSerialNumber());
                        }
                    }
                    if (faultCategoryView != null) {
                        faultCategoryView.setSelectedText("");
                        faultCategoryView.setSubmitText("");
                    }
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                        // State 0 blanks the label and submits "0"; 1 and 2 submit their digit
                        // with a label; any other value leaves the row as it was.
                        int guaranteedState = bean.getGuaranteedState();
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
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String district = data.getStringExtra("Data");
            if (areaView != null) {
                areaView.setSubmitText(district);
                areaView.setSelectedText(district);
            }
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (mapGeoInfo != null) {
                mapGeoInfo.setLocation(null);
            }
        } else if (requestCode == mapRequestCode && resultCode == RESULT_OK) {
            mapGeoInfo = data.getParcelableExtra("Data");
            fillDistrictFromMap(mapGeoInfo);
            if (mapGeoInfo != null) {
                suppressAddressChange = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(mapGeoInfo.getLocation().latitude + "");
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(mapGeoInfo.getLocation().longitude + "");
                }
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoInfo.getAddressDetail();
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String district = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        if (areaView != null) {
                            areaView.setSelectedText(district);
                            areaView.setSubmitText(district);
                        }
                    } else {
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }
                }
                // Address text: with countryCode 0 only the semantic description is written; for
                // another code, province, city and district are prefixed with single spaces, e.g.
                // "P C D desc"; without detail only the description is written.
                for (ItemInputView inputView : inputViews) {
                    if ("ContactAddress".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = mapGeoInfo.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            inputView.setInputText(mapGeoInfo.getSematicDescription());
                        } else if (addressDetail != null) {
                            inputView.setInputText(addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + mapGeoInfo.getSematicDescription());
                        } else {
                            inputView.setInputText(mapGeoInfo.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            //配件
            ArrayList<AccessoryItemDetail> accessoryResultBeans = data.getParcelableArrayListExtra("Data");
            if (accessoryResultBeans != null && accessoryResultBeans.size() > 0) {
                for (int i = 0; i < accessoryResultBeans.size(); i++) {
                    if (accessoryResultBeans.get(i).getCount() == 0) {
                        accessoryResultBeans.get(i).setCount(1);
                    }
                }
                accessoryMap.remove(currentFieldId);
                accessoryMap.put(currentFieldId, accessoryResultBeans);
            } else {
                return;
            }

            for (int i = 0; i < allViews.size(); i++) {
                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                    CreateOrderSubtableView view = (CreateOrderSubtableView) allViews.get(i);
                    if (view != null) {
                        if (view.getSubmitID().equals(currentFieldId)) {
                            view.setBeans(accessoryMap.get(currentFieldId));
                            view.setSubmitText(new Gson().toJson(accessoryMap.get(currentFieldId)));
                        }
                    }
                }
            }
        } else if (requestCode == 1017 && resultCode == RESULT_OK && data != null) {
            KeyValueBean bean = data.getParcelableExtra("Data");
            if (bean != null) {
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText(bean.getValue());
                    faultCategoryView.setSubmitText(bean.getKey());
                }
                faultKeyValue.setKey(bean.getKey());
                faultKeyValue.setChecked(true);
                faultKeyValue.setValue(bean.getValue());
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            ServiceNetInfo bean = data.getParcelableExtra("Data");
            if (bean != null) {
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(bean.getName());
                    serviceNetView.setSubmitText(bean.getID());
                    if (!serviceNetworkId.equals(bean.getID())) {
                        if (staffView != null) {
                            staffView.setSubmitText("");
                            staffView.setSelectedText("");
                        }
                        selectedStaff = new OrganizationPersonListBean.ResultValueBean();
                    }
                    serviceNetworkId = bean.getID();
                }
            }
            serviceNetInfo = bean;
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK) {
            selectedStaff = (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            if (selectedStaff != null) {
                if (staffView != null) {
                    staffView.setSubmitText(selectedStaff.getStaffID());
                    staffView.setSelectedText(selectedStaff.getName());
                }
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(selectedStaff.getServiceNetworkName());
                    serviceNetView.setSubmitText(selectedStaff.getServiceNetworkID());
                    serviceNetworkId = selectedStaff.getServiceNetworkID();
                    serviceNetInfo.setID(selectedStaff.getServiceNetworkID());
                    serviceNetInfo.setName(selectedStaff.getServiceNetworkName());
                }
            }
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<ProductNewBean.ResultValueBean.Bean> productResultBeans = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (productResultBeans != null && productResultBeans.size() > 0) {
                for (int i = 0; i < productResultBeans.size(); i++) {
                    if (productResultBeans.get(i).getCount() == 0) {
                        productResultBeans.get(i).setCount(1);
                    }
                }
                productMap.remove(currentFieldId);
                productMap.put(currentFieldId, productResultBeans);
            } else {
                return;
            }
            for (int i = 0; i < allViews.size(); i++) {
                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                    CreateProductSubtableView view = (CreateProductSubtableView) allViews.get(i);
                    if (view != null) {
                        if (view.getSubmitID().equals(currentFieldId)) {
                            view.setBeans(productMap.get(currentFieldId));
                            view.setSubmitText(new Gson().toJson(productMap.get(currentFieldId)));
                        }
                    }
                }
            }
        } else if (requestCode == customerRequestCode && resultCode == RESULT_OK && data != null) {
            //客户
            ArrayList<CustomerProject> customers = data.getParcelableArrayListExtra("Data");
            if (customers != null && customers.size() > 0) {
                customerMap.remove(currentFieldId);
                customerMap.put(currentFieldId, customers);
            } else {
                return;
            }
            for (int i = 0; i < allViews.size(); i++) {
                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                    CreateCustomerSubtableView view = (CreateCustomerSubtableView) allViews.get(i);
                    if (view != null) {
                        if (view.getSubmitID().equals(currentFieldId)) {
                            view.setBeans(customerMap.get(currentFieldId));
                            view.setSubmitText(new Gson().toJson(customerMap.get(currentFieldId)));
                        }
                    }
                }
            }
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            //设备
            ArrayList<ProductInfo> devices = data.getParcelableArrayListExtra("Data");
            if (devices != null && devices.size() > 0) {
                deviceMap.remove(currentFieldId);
                deviceMap.put(currentFieldId, devices);
            } else {
                return;
            }
            for (int i = 0; i < allViews.size(); i++) {
                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                    CreateDeviceSubtableView view = (CreateDeviceSubtableView) allViews.get(i);
                    if (view != null) {
                        if (view.getSubmitID().equals(currentFieldId)) {
                            view.setBeans(deviceMap.get(currentFieldId));
                            view.setSubmitText(new Gson().toJson(deviceMap.get(currentFieldId)));
                        }
                    }
                }
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            //扫码附带值
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                scanResultMap.remove(currentFieldId);
                scanResultMap.put(currentFieldId, result);
            } else {
                return;
            }
            for (int i = 0; i < allViews.size(); i++) {
                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                    ItemInputView view = (ItemInputView) allViews.get(i);
                    if (view != null) {
                        if (view.getSubmitID().equals(currentFieldId)) {
                            view.setInputText(scanResultMap.get(currentFieldId));
                            view.setSubmitText(scanResultMap.get(currentFieldId));
                            view.setSelection(scanResultMap.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            String selectFilePath = FileHelper.getPath(ServiceRemindCreateOrderActivity.this, data.getData());
            if (!TextUtils.isEmpty(selectFilePath) && new File(selectFilePath).length() > 8 * 1024 * 1024) {
                CommonUtil.showGlobalToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(selectFilePath)) {
                pendingFilePaths = new ArrayList<>();
                pendingFilePaths.add(selectFilePath);
                if (pendingFilePaths == null || pendingFilePaths.size() == 0) {
                    return;
                }
                uploadAttachments(pendingFilePaths);
            }
        } else {
            if (resultCode != RESULT_OK) {
                isUploading = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            List<CreateOrderSubmitData.CustomFieldsBean> customFields = new ArrayList<>();
            // All uploaded images travel as one comma-joined field, so paths a and b become "a,b";
            // image rows (type 12) are skipped below so they are not sent again.
            if (uploadedImagePaths.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < uploadedImagePaths.size(); i++) {
                    sb.append(uploadedImagePaths.get(i));
                    if (i < uploadedImagePaths.size() - 1) {
                        sb.append(",");
                    }
                }
                CreateOrderSubmitData.CustomFieldsBean bean = new CreateOrderSubmitData.CustomFieldsBean();
                bean.setKey("UploadWorkOrderImg");
                bean.setValue(sb.toString());
                customFields.add(bean);
            }
            for (int i = 0; i < allViews.size(); i++) {
                BaseView baseView = allViews.get(i);
                CreateOrderSubmitData.CustomFieldsBean bean = new CreateOrderSubmitData.CustomFieldsBean();
                // Every non-image row contributes its submit ID and text, including hidden rows
                // such as ContactID and optional rows left empty, which send an empty value.
                if (baseView.getFiledType() != 12) {
                    bean.setKey(baseView.getSubmitID());
                    bean.setValue(baseView.getSubmitText());
                    customFields.add(bean);
                }
                // Subtable rows (type 40) also carry their subtable kind, the same value
                // buildFormItems used to choose product (1), accessory (2), customer (3) or device
                // (4).
                if (baseView != null && baseView.getFiledType() == 40) {
                    bean.setTabletype(baseView.getType());
                }
                if (baseView != null) {
                    // A required row with empty submit text fails with an input or select message
                    // depending on the row kind. Image rows are the exception and fail only when
                    // no image has been uploaded, since their value lives in uploadedImagePaths.
                    if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                        if (baseView.getFiledType() != 12) {
                            if (baseView.isInput()) {
                                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_input_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        } else {
                            if (uploadedImagePaths.size() == 0) {
                                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } else {
                        // A required image row whose submit text is not empty is still checked
                        // against uploadedImagePaths.
                        if ((baseView.isRequired() && uploadedImagePaths.size() == 0) && baseView.getFiledType() == 12) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A required attachment row starts with "[]", the JSON of an empty list,
                        // which is not empty text, so it is tested separately.
                        if (baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 51) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_item, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The email format is enforced on required email rows, and on optional
                        // ones only when filled; the check keys on the input type that
                        // buildFormItems set for field type 4.
                        if ((baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && baseView != null && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.item_format_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        } else if ((baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && baseView != null && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.item_format_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (baseView.getFiledType() == 34) {
                            if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                                if (defaultDialCode.equals(dialCode) && !CommonUtil.isPhoneNumber(baseView.getSubmitText())) {
                                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.item_format_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (!defaultDialCode.equals(dialCode) && !CommonUtil.isNumeric(baseView.getSubmitText())) {
                                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.item_format_error, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // The customer row submits the chosen customer's ID.
            submitData.setCustomerID(customerView.getSubmitText());
            submitData.setCustomFields(customFields);
            submitData.setUserID(getPreferences().getUserId());
            submitData.setServiceReminderID(reminderId);
            submitOrder(submitData);
        }
    }

    /**
     * Fetches the field definitions for this reminder. On ResultCode 0 the rows are built;
     * otherwise the form is replaced by the error image and the server message shown. onFinished
     * hides the overlay whatever the outcome, and a JSON parse failure is only logged.
     */
    private void loadFormData(String userId, String serviceSpaceId, String id) {
        String url = ConstantValue.getWorkOrderFieldsByServiceReminderIdUrl + userId + "&serviceSpaceId=" + serviceSpaceId + "&serviceReminderId=" + id
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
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
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            NewOrderInfo orderInfo = gson.fromJson(result, NewOrderInfo.class);
                            // Stored in the field before building, because row listeners look
                            // their items up by position later.
                            formItems = orderInfo.getResultValue().getFildes();

                            buildFormItems(formItems);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            errorImageView.setVisibility(View.VISIBLE);
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens the scanner for the serial-number row; the result returns under 61680.
     */
    private void launchQrScan() {
        Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    /**
     * Looks up a customer product by serial number. productView gets the product ID and
     * productSelectView the record ID, both showing "name-type", and GuaranteedState 1 and 2 get
     * labels while the number is submitted as is. Called after a scan and whenever the serial row
     * loses focus.
     */
    private void loadSerialNumberInfo(String serialNumber) {
        String url = ConstantValue.getCustomerProductBySerialNumberUrl + serialNumber + "&serviceSpaceId=" + preferences.getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProductSerialNumberInfo temp = gson.fromJson(result, ProductSerialNumberInfo.class);
                        if (temp != null) {
                            ProductSerialNumberInfo.ResultValueBean resultValueBean = temp.getResultValue();
                            String productResult = resultValueBean.getProductName() + "-" + resultValueBean.getProductType();
                            productView.setSelectedText(productResult);
                            productView.setSubmitText(resultValueBean.getProductID());
                            productSelectView.setSelectedText(productResult);
                            productSelectView.setSubmitText(resultValueBean.getID());
                            for (SelectItemView view : selectViews) {
                                if (view.getSubmitID().equals("GuaranteedState")) {
                                    if (resultValueBean.getGuaranteedState() == 1) {
                                        view.setSelectedText("保内");
                                    } else if (resultValueBean.getGuaranteedState() == 2) {
                                        view.setSelectedText("保外");
                                    }
                                    view.setSubmitText(resultValueBean.getGuaranteedState() + "");
                                }
                            }
                        }
                    } else {
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Device subtable row. Picks need a customer because DeviceMultipleActivity receives that
     * customer's ID. On edit, the saved JSON text is parsed so the row starts with its devices,
     * and quantity edits rewrite the stored list and its submit text.
     */
    private void addDeviceSubtable(final int position) {
        final CreateDeviceSubtableView view = new CreateDeviceSubtableView(this);

        view.setInput(false);

        view.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_customer), Toast.LENGTH_SHORT).show();
                } else {
                    // currentFieldId is set on tap rather than at build time, so the result
                    // returns to the subtable that was tapped.
                    currentFieldId = formItems.get(position).getID();
                    Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    intent.putExtra("checked_device_flag", (Serializable) deviceMap.get(currentFieldId));
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, deviceRequestCode);
                }
            }
        });
        // The saved text doubles as the initial submit text, so an untouched row resubmits exactly
        // what was stored.
        String key = formItems.get(position).getTextValue();
        view.setSubmitText(key);
        if (!TextUtils.isEmpty(key)) {
            Gson gson = new Gson();
            ArrayList<ProductInfo> temp = gson.fromJson(key,
                    new TypeToken<List<ProductInfo>>() {
                    }.getType());
            if (temp != null) {
                deviceMap.put(formItems.get(position).getID(), temp);
                view.setBeans(deviceMap.get(formItems.get(position).getID()));
            }
        }
        view.setOnAccessoryNumChangeListener(new CreateDeviceSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> accessoryResultBeans) {
                // clear followed by addAll keeps the same list object that setBeans received, so
                // the view and the map stay in sync.
                deviceMap.get(formItems.get(position).getID()).clear();
                deviceMap.get(formItems.get(position).getID()).addAll(accessoryResultBeans);
                view.setSubmitText(new Gson().toJson(accessoryResultBeans));
            }
        });
        view.setFiledType(formItems.get(position).getFiledType());
        view.setItemText(formItems.get(position).getName());
        view.setViewID(position);
        view.setType(formItems.get(position).getAdditionalData().getType());
        view.setTitleName(formItems.get(position).getName());
        view.setRequired(formItems.get(position).isIsRequired());
        view.setSubmitID(formItems.get(position).getID());
        view.setSelectedTextColor(Color.BLACK);
        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        // Hidden items are still registered below, so they are validated and submitted even though
        // they are not shown.
        if (formItems.get(position).isShow())
            formContainer.addView(view);
        selectViews.add(view);
        allViews.add(view);
    }

    /**
     * Staff row. The chooser is refused with a toast when the item is not editable; otherwise it
     * opens with the current staff and serviceNetworkId and returns under staffRequestCode. On
     * edit, selectedStaff is seeded from the saved key and value so the chooser opens on it.
     */
    private void addStaffItem(final int position) {
        staffView = new SelectItemView(this);
        staffView.setOnItemClickListener((view, position1) -> {
            if (!formItems.get(position).isEdit()) {
                CommonUtil.showGlobalToast("不能编辑");
                return;
            }
            Intent staffIntent = new Intent(this, CreateOrderChooseStaffWithNetActivity.class);
            staffIntent.putExtra("formBean", selectedStaff);
            staffIntent.putExtra("netWorkId", serviceNetworkId);
            startActivityForResult(staffIntent, staffRequestCode);
        });
        //编辑设置默认值
        if (isEdited) {
            selectedStaff = new OrganizationPersonListBean.ResultValueBean();
            selectedStaff.setStaffID(formItems.get(position).getSelectValue().getKey());
            selectedStaff.setName(formItems.get(position).getSelectValue().getValue());
        }

        bindCommonItemFields(position, false, staffView);

        if (formItems.get(position).isShow())
            formContainer.addView(staffView);
        selectViews.add(staffView);
        allViews.add(staffView);
    }

    /**
     * Contact row plus its hidden ContactID companion. The chooser needs a customer and receives
     * the customer ID, the current contact bean and the dial code, returning under 1002. On edit
     * both rows are prefilled from the saved key (ID) and value (name).
     */
    private void addContactItem(int position) {
        contactView = new SelectItemView(this);
        //为联系人添加点击
        contactView.setOnItemClickListener((view, position1) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_customer), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId); //客户ID
                intent.putExtra(ChooseContactActivity.contractItemFlag, contractInfo);
                intent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                intent.setClass(ServiceRemindCreateOrderActivity.this, ChooseContactActivity.class);
                startActivityForResult(intent, 1002);
            }
        });

        bindCommonItemFields(position, false, contactView);

        // The companion is built after bindCommonItemFields, and the edit prefill below writes
        // both rows, so the saved pair wins over the common defaults.
        contactIdView = new SelectItemView(this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        allViews.add(contactIdView);

        if (isEdited) {
            NewOrderInfo.ResultValueBean.NewOrderInfoItem.SelectValueBean selectValueBean = formItems.get(position).getSelectValue();
            if (selectValueBean != null) {
                contactIdView.setSelectedText(selectValueBean.getKey());
                contactIdView.setSubmitText(selectValueBean.getKey());
                contactView.setSubmitText(selectValueBean.getValue());
                contactView.setSelectedText(selectValueBean.getValue());
            }
        }

        if (formItems.get(position).isShow())
            formContainer.addView(contactView);
        selectViews.add(contactView);
        allViews.add(contactView);
    }

    /**
     * Asks for camera and storage. requestEach emits once per permission, so each denial shows the
     * toast, and the camera opens as soon as the camera grant arrives, whatever happens to
     * storage.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(final Permission permission) throws Exception {
                        if (!permission.granted) { // 没有授予权限
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.request_camera_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            launchCamera();
                        }
                    }
                });
    }

    /**
     * Row that holds the product attachment ID. It has no click listener and is only filled or
     * cleared by product picks under 1003.
     */
    private void addAttachmentItem(int position) {
        attachmentView = new SelectItemView(this);
        bindCommonItemFields(position, false, attachmentView);

        if (formItems.get(position).isShow())
            formContainer.addView(attachmentView);
        selectViews.add(attachmentView);
        allViews.add(attachmentView);
    }

    /**
     * Also drops the reference, so a later null check does not find a dialog that is already
     * closed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Customer row. It is locked with a toast on edit; otherwise it opens ChooseCustomerActivity
     * under 1001. On edit, customerId is restored from the saved key so the customer-dependent
     * pickers work without a new pick.
     */
    private void addCustomerItem(int position) {
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener((view, position1) -> {
            if (isEdited) {
                Toast.makeText(ServiceRemindCreateOrderActivity.this, "不能编辑客户信息！", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.setClass(ServiceRemindCreateOrderActivity.this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
        customerView.setItemText(formItems.get(position).getName());
        customerView.setViewID(position);
        if (isEdited) {
            customerId = formItems.get(position).getSelectValue().getKey();
            customerView.setSelectedText(formItems.get(position).getSelectValue().getValue());
            customerView.setSubmitText(formItems.get(position).getSelectValue().getKey());
        } else {
            if (formItems.get(position).isIsRequired()) {
                customerView.setSelectedHintText("请选择客户（必填）");
            } else {
                customerView.setSelectedHintText("请选择客户");
            }
        }
        customerView.setRequired(formItems.get(position).isIsRequired());
        customerView.setSubmitID(formItems.get(position).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        customerView.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isShow())
            formContainer.addView(customerView);
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * Writes the ID to the hidden ContactID row and the name to the contact row; either row may be
     * absent if the form has no contact field.
     */
    private void setContactValues(String contactId, String contactName) {
        if (contactIdView != null) {
            contactIdView.setSelectedText(contactId);
            contactIdView.setSubmitText(contactId);
        }
        if (contactView != null) {
            contactView.setSelectedText(contactName);
            contactView.setSubmitText(contactName);
        }
    }

    /**
     * Shared setup for plain select rows. On edit, an empty saved value falls back to the text
     * value for both display and submit; otherwise the value is shown and the key submitted, so
     * key k1 with value V1 shows V1 and sends k1. Each call also copies the saved value into
     * contractInfo's name, so the last row built through here decides it.
     */
    private void bindCommonItemFields(int position, boolean isInput, SelectItemView view) {
        view.setInput(isInput);
        view.setItemText(formItems.get(position).getName());
        view.setViewID(position);
        if (isEdited) {
            if (TextUtils.isEmpty(formItems.get(position).getSelectValue().getValue())) {
                view.setSelectedText(formItems.get(position).getTextValue());
                view.setSubmitText(formItems.get(position).getTextValue());
            } else {
                view.setSelectedText(formItems.get(position).getSelectValue().getValue());
                view.setSubmitText(formItems.get(position).getSelectValue().getKey());
            }
            if (contractInfo != null) {
                contractInfo.setName(formItems.get(position).getSelectValue().getValue());
            }
        } else {
            if (formItems.get(position).isIsRequired()) {
                view.setSelectedHintText(getString(R.string.please_select_item_required, formItems.get(position).getName()));
            } else {
                view.setSelectedHintText(getString(R.string.please_select_item, formItems.get(position).getName()));
            }
        }
        view.setRequired(formItems.get(position).isIsRequired());
        view.setSubmitID(formItems.get(position).getID());
        view.setSelectedTextColor(Color.BLACK);
        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
    }


    /**
     * Accessory subtable row. No customer is needed, the saved JSON is restored on edit, quantity
     * edits update the stored list in place, and ChooseAccessoryActivity receives the current list
     * for this field.
     */
    private void addAccessorySubtable(final int position) {
        final CreateOrderSubtableView view = new CreateOrderSubtableView(this);

        view.setInput(false);

        view.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFieldId = formItems.get(position).getID();
                Intent intent = new Intent(getApplication(), ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryMap.get(currentFieldId));
                startActivityForResult(intent, accessoryRequestCode);
            }
        });
        String key = formItems.get(position).getTextValue();
        view.setSubmitText(key);
        if (!TextUtils.isEmpty(key)) {
            Gson gson = new Gson();
            ArrayList<AccessoryItemDetail> temp = gson.fromJson(key,
                    new TypeToken<List<AccessoryItemDetail>>() {
                    }.getType());
            if (temp != null) {
                accessoryMap.put(formItems.get(position).getID(), temp);
                view.setBeans(accessoryMap.get(formItems.get(position).getID()));
            }
        }
        view.setOnAccessoryNumChangeListener(new CreateOrderSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> productResultBeans) {
                accessoryMap.get(formItems.get(position).getID()).clear();
                accessoryMap.get(formItems.get(position).getID()).addAll(productResultBeans);
                view.setSubmitText(new Gson().toJson(productResultBeans));
            }
        });
        view.setFiledType(formItems.get(position).getFiledType());
        view.setItemText(formItems.get(position).getName());
        view.setViewID(position);
        view.setType(formItems.get(position).getAdditionalData().getType());
        view.setTitleName(formItems.get(position).getName());
        view.setRequired(formItems.get(position).isIsRequired());
        view.setSubmitID(formItems.get(position).getID());
        view.setSelectedTextColor(Color.BLACK);
        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isShow())
            formContainer.addView(view);
        selectViews.add(view);
        allViews.add(view);
    }

    /**
     * Builds a text row through configureInputItem and adds extras by submit ID: ContactAddress
     * gets the map picker, the address-parse dialog and the coordinate-clearing text listener, and
     * ContactNumber gets its dial prefix.
     */
    private ItemInputView addInputItem(int position, int inputTypeEmail, boolean isMulti) {
        final ItemInputView itemInputView = new ItemInputView(ServiceRemindCreateOrderActivity.this);
        configureInputItem(position, inputTypeEmail, isMulti, itemInputView);
        String submitID = formItems.get(position).getID();
        if ("ContactAddress".equals(submitID)) {
            itemInputView.setShowRightView(true);
            itemInputView.setRightImageSrc(R.drawable.address_map);
            itemInputView.setOnRightViewClickListener(() -> {
                Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent, mapRequestCode);
            });

            itemInputView.setShowRightLeftView(true);
            itemInputView.setRightLeftImageSrc(R.drawable.address_ai);
            itemInputView.setOnRightLeftViewClickListener(new ItemInputView.OnRightLeftViewClickListener() {
                @Override
                public void onRightLeftViewClick() {
                    // Opens an input dialog; empty text is refused with a toast, otherwise the
                    // text goes to the address parser. The dialog is stored so recognizeAddress
                    // can close it on success.
                    addressParseDialog = DialogUtils.showEditDialog(ServiceRemindCreateOrderActivity.this, "地址智能解析", "", "识别", new DialogUtils.OnEditClickListener() {
                        @Override
                        public void onInputConfirmed(String inputAddress) {
                            if (TextUtils.isEmpty(inputAddress)) {
                                CommonUtil.showGlobalToast("请输入解析地址");
                            } else {
                                recognizeAddress(inputAddress);
                            }
                        }
                    }, true);
                }
            });

            // Typing in the address clears the coordinates and stores the text as the map
            // description. A fill made right after a coordinate pick finds the guard false, is let
            // through once, and re-arms it. mapGeoInfo is created lazily so later edits have
            // somewhere to write.
            itemInputView.setOnTextChangeListener(text -> {
                if (suppressAddressChange) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (mapGeoInfo != null) {
                        mapGeoInfo.setLocation(null);
                        mapGeoInfo.setSematicDescription(text);
                    }
                } else {
                    suppressAddressChange = true;
                }
                if (mapGeoInfo == null) {
                    mapGeoInfo = new MapGeoResultInfo();
                }
            });

            // On edit, the saved address seeds mapGeoInfo's description.
            if (isEdited) {
                if (mapGeoInfo == null) {
                    mapGeoInfo = new MapGeoResultInfo();
                }
                String address = formItems.get(position).getTextValue();
                mapGeoInfo.setSematicDescription(address);
            }
        } else if ("ContactNumber".equals(submitID)) {
            // A ContactNumber row built before any customer pick shows the default prefix; a dial
            // code applied earlier by a type-32 item is kept.
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            itemInputView.setDialText(dialCode + "  ");
        }
        if (formItems.get(position).isShow())
            formContainer.addView(itemInputView);
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        return itemInputView;
    }

    /**
     * Serial-number row (type 15): a scan button, or manual entry that triggers the product lookup
     * when focus leaves. Unlike configureInputItem, no length limit is set here.
     */
    private void addTextInputItem(int position, int inputTypeEmail, boolean isMulti) {
        scanInputView = new ItemInputView(ServiceRemindCreateOrderActivity.this);
        scanInputView.setItemTitleText(formItems.get(position).getName());
        scanInputView.setInput(true);
        scanInputView.setShowRightView(true);
        if (isEdited) {
            if (!TextUtils.isEmpty(formItems.get(position).getID()) && formItems.get(position).getID().equals("SerialNumber")) {
                contractInfo.setTelephone(formItems.get(position).getTextValue());
            }
            scanInputView.setInputText(formItems.get(position).getTextValue());
        }
        // The scan button asks for camera and storage and starts the scanner only on the camera
        // grant.
        scanInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(final Permission permission) throws Exception {
                                if (!permission.granted) { // 没有授予权限
                                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.request_camera_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    launchQrScan();
                                }
                            }
                        });
            }
        });
        // The lookup fires on every focus loss, so leaving the row again with the same text
        // repeats the request.
        scanInputView.setOnTextInputListener((text, hasFocus) -> {
            if (!hasFocus) {
                loadSerialNumberInfo(text);
            }
        });
        scanInputView.setInputHintText("请扫码或手动输入");
        scanInputView.setSubmitID(formItems.get(position).getID());
        scanInputView.setRequired(formItems.get(position).isIsRequired());
        scanInputView.setItemTitleSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        scanInputView.setInputTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isIsRequired()) {
            scanInputView.setInputHintText("请输入" + formItems.get(position).getName() + "（必填）");
        } else {
            scanInputView.setInputHintText("请输入" + formItems.get(position).getName());
        }
        // The multi-line flag is OR-ed onto the given class, e.g. TYPE_CLASS_TEXT |
        // TYPE_TEXT_FLAG_MULTI_LINE.
        int inputType = inputTypeEmail;
        if (isMulti) {
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType;
        }
        scanInputView.setInputType(inputType);
        scanInputView.setMultipleInput(isMulti);
        scanInputView.setShowBottomLine(true);
        scanInputView.setViewID(position);
        scanInputView.setShowType(formItems.get(position).getID());
        inputViews.add(scanInputView);
        allViews.add(scanInputView);
        if (formItems.get(position).isShow())
            formContainer.addView(scanInputView);
    }

    /**
     * Image row. Its icon opens the camera/album dialog, and its change callback replaces
     * uploadedImagePaths so deletions made in the view are what gets submitted. On edit the saved
     * paths seed both the list and the view. Unlike other rows, it is put in allViews only when
     * shown.
     */
    private void addImageItem(int position) {
        imageView = new SelectImageView(ServiceRemindCreateOrderActivity.this);
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(formItems.get(position).getFiledType());
        imageView.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 16));
        imageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                showImagePickDialog();
            }
        });
        imageView.setOnImageListChangeListener(new SelectImageView.OnImageListChangeListener() {
            @Override
            public void onImagesChanged(List<String> images) {
                uploadedImagePaths.clear();
                uploadedImagePaths.addAll(images);
            }
        });
        imageView.setItemText(formItems.get(position).getName());
        imageView.setItemTitleText(formItems.get(position).getName());
        imageView.setViewID(position);
        //编辑
        if (isEdited) {
            List<String> paths = formItems.get(position).getImgPaths();
            uploadedImagePaths.addAll(paths);
            imageView.updateImages(paths);
        }
        imageView.setRequired(formItems.get(position).isIsRequired());
        imageView.setSubmitID(formItems.get(position).getID());
        imageView.setShowBottomLine(true);
        if (formItems.get(position).isShow()) {
            formContainer.addView(imageView);
            allViews.add(imageView);
        }
    }

    /**
     * Attachment row (type 51). A tap asks for storage, checks how many files this field may still
     * take, and opens the system file chooser under 4659. fileMap always gets an entry here,
     * parsed from the saved JSON or empty, and the submit text is that list as JSON, "[]" when
     * empty.
     */
    private void addFileItem(final int position) {
        final SelectFileView view = new SelectFileView(ServiceRemindCreateOrderActivity.this);
        view.setShowBottomLine(true);
        view.setInput(false);
        view.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 16));
        view.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position1) {
                //请求读取文件权限
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(final Permission permission) throws Exception {
                                if (!permission.granted) { // 没有授予权限
                                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.request_file_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentFieldId = formItems.get(position).getID();
                                    // A field with no entry counts as empty, giving the full
                                    // eight.
                                    int remainCount = fileMap.get(currentFieldId) == null ? maxFileCount - 0 : maxFileCount - fileMap.get(currentFieldId).size();
                                    if (remainCount > 0) {
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                                    } else {
                                        CommonUtil.showGlobalToast("已超出最多上传数量");
                                    }
                                }
                            }
                        });
            }
        });
        // Removals in the view rewrite this field's stored list and its submit text.
        view.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> files) {
                fileMap.get(formItems.get(position).getID()).clear();
                fileMap.get(formItems.get(position).getID()).addAll(files);
                view.setSubmitText(new Gson().toJson(files));
            }
        });
        view.setItemText(formItems.get(position).getName());
        view.setItemTitleText(formItems.get(position).getName());
        view.setViewID(position);

        String key = formItems.get(position).getTextValue();
        if (!TextUtils.isEmpty(key)) {
            Gson gson = new Gson();
            ArrayList<CeShiBean> temp = gson.fromJson(key,
                    new TypeToken<List<CeShiBean>>() {
                    }.getType());
            if (temp != null) {
                fileMap.put(formItems.get(position).getID(), temp);
                view.updateImages(fileMap.get(formItems.get(position).getID()));
                view.setSubmitText(new Gson().toJson(fileMap.get(formItems.get(position).getID())));
            }
        } else {
            fileMap.put(formItems.get(position).getID(), new ArrayList<>());
            view.setSubmitText(new Gson().toJson(fileMap.get(formItems.get(position).getID())));
        }
        view.setRequired(formItems.get(position).isIsRequired());
        view.setSubmitID(formItems.get(position).getID());
        view.setShowBottomLine(true);
        view.setFiledType(formItems.get(position).getFiledType());
        if (formItems.get(position).isShow()) {
            formContainer.addView(view);
        }
        allViews.add(view);
    }

    /**
     * Copies province, city, district and description from the map result into districtInfo, which
     * the area picker receives as its current value.
     */
    private void fillDistrictFromMap(MapGeoResultInfo mapGeoResultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResultInfo.getSematicDescription());
    }

    /**
     * Fills as many levels as the array has: ["P","C"] sets province and city and leaves any
     * earlier district untouched.
     */
    private void fillDistrictFromArray(String[] parts) {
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

    // 将“省-市-区”格式的地区拆分后写入地区信息与地图地址信息
    private void fillAddressFromText(String address) {
        // "P-C-D" splits into three parts for districtInfo. mapGeoInfo's address detail is built
        // only when mapGeoInfo does not exist yet, so an existing map result keeps its own detail.
        if (!TextUtils.isEmpty(address)) {
            String[] parts = address.split("-");
            fillDistrictFromArray(parts);
            if (mapGeoInfo == null) {
                mapGeoInfo = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressDetail = mapGeoInfo.getAddressDetail();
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
                mapGeoInfo.setAddressDetail(addressDetail);
            }
        }
    }

    /**
     * Read-only text row (type 100). It is in allViews, so its submit ID and text are still sent.
     */
    private void addTextItem(int position) {
        showTextView = new ShowTextView(this);
        String text = formItems.get(position).getDisplayText();
        showTextView.setTextContent(text);
        if (formItems.get(position).isShow())
            formContainer.addView(showTextView);
        allViews.add(showTextView);
    }

    /**
     * Type 32 carries the saved dial code on edit. It updates dialCode and the prefix of any
     * ContactNumber row already built; rows built later take it up in addInputItem.
     */
    private void applyDialCode(int position) {
        if (isEdited) {
            dialCode = formItems.get(position).getTextValue();
            for (ItemInputView view : inputViews) {
                if ("ContactNumber".equals(view.getSubmitID())) {
                    view.setDialText(dialCode + "  ");
                }
            }
        }
    }

    /**
     * Booking time-slot row (type 142). On edit, the saved key has the form written by
     * setTimeSlotText (a date, a space, a start-end range), and its date part becomes selectedDate
     * before the slots are requested.
     */
    private SelectItemView addTimeSlotItem(final int position) {
        timeSlotView = new SelectItemView(this);
        timeSlotView.setItemText(formItems.get(position).getName());
        timeSlotView.setInput(false);
        timeSlotView.setViewID(position);

        if (isEdited) {
            timeSlotView.setSubmitText(formItems.get(position).getSelectValue().getKey());
            // Precondition: the saved key contains a space; the date is everything before the
            // first one.
            selectedDate = formItems.get(position).getSelectValue().getKey().substring(0, formItems.get(position).getSelectValue().getKey().indexOf(" "));
            if (TextUtils.isEmpty(formItems.get(position).getSelectValue().getValue())) {
                timeSlotView.setSelectedText(formItems.get(position).getTextValue());
            } else {
                timeSlotView.setSelectedText(formItems.get(position).getSelectValue().getValue());
            }
        }

        // Slots are requested at build time from selectedDate, which is empty for a new order, and
        // the picker only exists once this request returns.
        loadBookingDates();

        if (formItems.get(position).isIsRequired()) {
            timeSlotView.setSelectedHintText(getString(R.string.please_select_item_required, formItems.get(position).getName()));
        } else {
            timeSlotView.setSelectedHintText(getString(R.string.please_select_item, formItems.get(position).getName()));
        }
        timeSlotView.setTitleName(formItems.get(position).getName());
        timeSlotView.setRequired(formItems.get(position).isIsRequired());
        timeSlotView.setSubmitID(formItems.get(position).getID());
        timeSlotView.setSelectedTextColor(Color.BLACK);
        timeSlotView.setShowBottomLine(true);
        timeSlotView.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        timeSlotView.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        timeSlotView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position1) {
                // The keyboard is hidden first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                pvOptions.show();
            }
        });
        if (formItems.get(position).isShow())
            formContainer.addView(timeSlotView);
        selectViews.add(timeSlotView);
        allViews.add(timeSlotView);
        return timeSlotView;
    }

    /**
     * Product subtable row. No customer is needed, the saved JSON is restored on edit, and
     * ChooseProductMultipleActivity receives the current list for this field and returns under
     * productRequestCode.
     */
    private void addProductSubtable(final int position) {
        final CreateProductSubtableView view = new CreateProductSubtableView(this);

        view.setInput(false);

        view.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFieldId = formItems.get(position).getID();
                Intent intent = new Intent(getApplication(), ChooseProductMultipleActivity.class);
                intent.putExtra("checked_product_flag", (Serializable) productMap.get(currentFieldId));
                startActivityForResult(intent, productRequestCode);
            }
        });
        String key = formItems.get(position).getTextValue();
        view.setSubmitText(key);
        if (!TextUtils.isEmpty(key)) {
            Gson gson = new Gson();
            ArrayList<ProductNewBean.ResultValueBean.Bean> temp = gson.fromJson(key,
                    new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>() {
                    }.getType());
            if (temp != null) {
                productMap.put(formItems.get(position).getID(), temp);
                view.setBeans(productMap.get(formItems.get(position).getID()));
            }
        }
        view.setOnAccessoryNumChangeListener(new CreateProductSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductNewBean.ResultValueBean.Bean> productResultBeans) {
                productMap.get(formItems.get(position).getID()).clear();
                productMap.get(formItems.get(position).getID()).addAll(productResultBeans);
                view.setSubmitText(new Gson().toJson(productResultBeans));
            }
        });
        view.setType(formItems.get(position).getAdditionalData().getType());
        view.setFiledType(formItems.get(position).getFiledType());
        view.setItemText(formItems.get(position).getName());
        view.setViewID(position);
        view.setTitleName(formItems.get(position).getName());
        view.setRequired(formItems.get(position).isIsRequired());
        view.setSubmitID(formItems.get(position).getID());
        view.setSelectedTextColor(Color.BLACK);
        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isShow())
            formContainer.addView(view);
        selectViews.add(view);
        allViews.add(view);
    }

    /**
     * Customer subtable row. It needs a customer, whose ID is passed with the current list to
     * CustomerMultipleActivity, and its result returns under customerRequestCode.
     */
    private void addCustomerSubtable(final int position) {
        final CreateCustomerSubtableView view = new CreateCustomerSubtableView(this);

        view.setInput(false);

        view.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_customer), Toast.LENGTH_SHORT).show();
                } else {
                    currentFieldId = formItems.get(position).getID();
                    Intent intent = new Intent(getApplication(), CustomerMultipleActivity.class);
                    intent.putExtra("checkedAccessoryFlag", (Serializable) customerMap.get(currentFieldId));
                    intent.putExtra(CustomerMultipleActivity.customerIdExtraKey, customerId);
                    startActivityForResult(intent, customerRequestCode);
                }
            }
        });
        String key = formItems.get(position).getTextValue();
        view.setSubmitText(key);
        if (!TextUtils.isEmpty(key)) {
            Gson gson = new Gson();
            ArrayList<CustomerProject> temp = gson.fromJson(key,
                    new TypeToken<List<CustomerProject>>() {
                    }.getType());
            if (temp != null) {
                customerMap.put(formItems.get(position).getID(), temp);
                view.setBeans(customerMap.get(formItems.get(position).getID()));
            }
        }
        view.setOnAccessoryNumChangeListener(new CreateCustomerSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<CustomerProject> accessoryResultBeans) {
                customerMap.get(formItems.get(position).getID()).clear();
                customerMap.get(formItems.get(position).getID()).addAll(accessoryResultBeans);
                view.setSubmitText(new Gson().toJson(accessoryResultBeans));
            }
        });
        view.setFiledType(formItems.get(position).getFiledType());
        view.setItemText(formItems.get(position).getName());
        view.setViewID(position);
        view.setType(formItems.get(position).getAdditionalData().getType());
        view.setTitleName(formItems.get(position).getName());
        view.setRequired(formItems.get(position).isIsRequired());
        view.setSubmitID(formItems.get(position).getID());
        view.setSelectedTextColor(Color.BLACK);
        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isShow())
            formContainer.addView(view);
        selectViews.add(view);
        allViews.add(view);
    }

    /**
     * Longitude row (type 36). Its submit text is set by customer, contact, project, product and
     * map picks and blanked when the address is edited or the area is re-picked.
     */
    private void addLongitudeItem(final int position) {
        longitudeView = new SelectItemView(this);
        bindCommonItemFields(position, false, longitudeView);

        if (formItems.get(position).isShow())
            formContainer.addView(longitudeView);
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Latitude row (type 37), kept in step with the longitude row by the same code paths.
     */
    private void addLatitudeItem(final int position) {
        latitudeView = new SelectItemView(this);
        bindCommonItemFields(position, false, latitudeView);

        if (formItems.get(position).isShow())
            formContainer.addView(latitudeView);
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Product row (type 13). It is locked on edit and needs a customer; ChooseProductInfoActivity
     * receives the current product ID and the item's options, returning under 1003. A checked
     * option presets productCategoryId, and with several checked the last one wins.
     */
    private void addProductSelectItem(int position) {
        productView = new SelectItemView(this);
        productView.setInput(false);
        productView.setOnItemClickListener((view, position1) -> {
            ArrayList<KeyValueBean> productOptions = formItems.get(position).getOptions();
            if (isEdited) {
                Toast.makeText(ServiceRemindCreateOrderActivity.this, "不能编辑产品！", Toast.LENGTH_SHORT).show();
            } else {
                if (!TextUtils.isEmpty(customerId)) {
                    Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, ChooseProductInfoActivity.class);
                    intent.putExtra("productKeyFlag", productView.getSubmitText());
                    intent.putExtra("productItemData", productOptions);
                    intent.putExtra("editProductFlag", true);
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, 1003);
                } else {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_customer), Toast.LENGTH_SHORT).show();

                }
            }
        });
        ArrayList<KeyValueBean> productOptions = formItems.get(position).getOptions();
        if (productOptions != null && productOptions.size() > 0) {
            for (KeyValueBean bean : productOptions) {
                if (bean.isChecked()) {
                    productCategoryId = bean.getKey();
                }
            }
        }
        productView.setItemText(formItems.get(position).getName());
        productView.setViewID(position);
        if (isEdited) {
            productView.setSelectedText(formItems.get(position).getSelectValue().getValue());
            productView.setSubmitText(formItems.get(position).getSelectValue().getKey());
        } else {
            if (formItems.get(position).isIsRequired()) {
                productView.setSelectedHintText("请选择" + formItems.get(position).getName() + "（必填）");
            } else {
                productView.setSelectedHintText("请选择" + formItems.get(position).getName());
            }
        }
        productView.setTitleName(formItems.get(position).getName());
        productView.setRequired(formItems.get(position).isIsRequired());
        productView.setSubmitID(formItems.get(position).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isShow())
            formContainer.addView(productView);
        selectViews.add(productView);
        allViews.add(productView);
    }

    /**
     * A press anywhere on the scroll area hides the keyboard; returning false lets scrolling and
     * child taps proceed as usual.
     */
    private void setupTouchHideKeyboard() {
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
     * Area row (type 16). The picker is refused for a foreign dial code; otherwise
     * SelectCicyInfoDialogActivity opens on districtInfo. On edit, the saved
     * "province-city-district" text seeds districtInfo and mapGeoInfo.
     */
    private void addAreaItem(final int position) {
        areaView = new SelectItemView(this);
        areaView.setOnItemClickListener((view, position1) -> {
            if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_area_editable), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            }
        });

        bindCommonItemFields(position, false, areaView);
        if (isEdited) {
            String address = formItems.get(position).getTextValue();
            if (!TextUtils.isEmpty(address)) {
                fillAddressFromText(address);
            }
        }
        if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.please_select_area_editable));
        }

        if (formItems.get(position).isShow())
            formContainer.addView(areaView);
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    /**
     * Network row (type 29). It is refused when the item is not editable. On edit, serviceNetInfo
     * and serviceNetworkId take the saved key and value; otherwise the ID starts empty so any
     * first pick counts as a change.
     */
    private void addServiceNetItem(final int position) {
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener((view, position1) -> {
            if (!formItems.get(position).isEdit()) {
                CommonUtil.showGlobalToast("不能编辑");
                return;
            }
            Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, serviceNetRequestCode);
        });

        bindCommonItemFields(position, false, serviceNetView);
        if (isEdited) {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            serviceNetInfo.setID(formItems.get(position).getSelectValue().getKey());
            serviceNetInfo.setName(formItems.get(position).getSelectValue().getValue());
            serviceNetworkId = formItems.get(position).getSelectValue().getKey();
        } else {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            serviceNetworkId = "";
        }
        if (formItems.get(position).isShow())
            formContainer.addView(serviceNetView);
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * Fault-category row (type 70). The picker gets the product category, the current choice and a
     * multi-choice flag, and returns under 1017; on edit, the saved key and value seed
     * faultKeyValue.
     */
    private void addFaultCategoryItem(int position) {
        faultCategoryView = new SelectItemView(this);
        faultCategoryView.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, FaultCategoryActivity.class);
            intent.putExtra("productCategoryIdFlag", productCategoryId);
            intent.putExtra(FaultCategoryActivity.itemFlag, faultKeyValue);
            intent.putExtra("choosemore", true);
            startActivityForResult(intent, 1017);
        });
        bindCommonItemFields(position, false, faultCategoryView);
        if (isEdited) {
            if (faultKeyValue == null) {
                faultKeyValue = new KeyValueBean();
            }
            faultKeyValue.setKey(formItems.get(position).getSelectValue().getKey());
            faultKeyValue.setValue(formItems.get(position).getSelectValue().getValue());
        } else {
            if (faultKeyValue == null) {
                faultKeyValue = new KeyValueBean();

            }
        }
        if (formItems.get(position).isShow())
            formContainer.addView(faultCategoryView);
        selectViews.add(faultCategoryView);
        allViews.add(faultCategoryView);
    }

    /**
     * Project row (type 27). It needs a customer, whose ID is passed to
     * WorkOrderCustomerProjectActivity, and returns under projectRequestCode.
     */
    private void addProjectItem(int position) {
        projectView = new SelectItemView(this);
        projectView.setOnItemClickListener((view, position1) -> {
            formItems.get(position).getOptions();
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.please_select_customer), Toast.LENGTH_SHORT).show();

            } else {
                Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, WorkOrderCustomerProjectActivity.class);
                intent.putExtra(WorkOrderCustomerProjectActivity.CUSTOMER_ID_EXTRA_KEY, customerId);
                startActivityForResult(intent, projectRequestCode);
            }
        });
        bindCommonItemFields(position, false, projectView);
        if (formItems.get(position).isShow())
            formContainer.addView(projectView);
        selectViews.add(projectView);
        allViews.add(projectView);
    }

    /**
     * Fetches bookable days starting at selectedDate and rebuilds the picker columns. The first
     * response creates the picker; after a date pick the existing picker is kept and its selection
     * reset to the first day and slot.
     */
    private void loadBookingDates() {
        //获取预约时间
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderSubscribeDateUrl + getPreferences().getServiceSpaceId() +
                "&startDate=" + selectedDate + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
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
                CallCenterBookingChooseDateBean callCenterBookingChooseDateBean = new Gson().fromJson(result, CallCenterBookingChooseDateBean.class);
                if (callCenterBookingChooseDateBean.getResultCode() == 0) {
                    // dateBeans is replaced, while dateOptions, timePeriodLists and timeOptions
                    // are cleared and refilled in place, so they stay the same list objects the
                    // picker was given.
                    dateBeans = callCenterBookingChooseDateBean.getResultValue();
                    dateOptions.clear();
                    timePeriodLists.clear();
                    for (int i = 0; i < dateBeans.size(); i++) {
                        dateOptions.add(dateBeans.get(i).getDate() + " " + dateBeans.get(i).getWeek());
                        timePeriodLists.add(dateBeans.get(i).getTimePeriods());
                    }
                    timeOptions.clear();
                    // A day with periods S1 to E1 and S2 to E2 gives the labels "S1-E1" and
                    // "S2-E2" in its second-column list.
                    for (int i = 0; i < timePeriodLists.size(); i++) {
                        timeOptionsTemp.clear();
                        for (int j = 0; j < timePeriodLists.get(i).size(); j++) {
                            timeOptionsTemp.add(timePeriodLists.get(i).get(j).getStartTime() + "-" + timePeriodLists.get(i).get(j).getEndTime());
                        }
                        timeOptions.add(new ArrayList<>(timeOptionsTemp));
                    }
                    if (isDatePicked) {
                        //点击日期选择进来
                        pvOptions.setSelectOptions(0, 0);
                    } else {
                        initTimePicker();
                    }
                }
            }
        });
    }

    /**
     * Date-only picker for type 7, preset from the row's text. Empty text fails to parse and is
     * only logged, so the dialog keeps its own starting date.
     */
    private void showDatePicker(final SelectItemView view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(ServiceRemindCreateOrderActivity.this);
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                view.setSelectedText(dateFormat.format(date));
                view.setSubmitText(dateFormat.format(date));
            }
        });
        datePickerDialog.setDisplayText(true, "选择日期");
        try {
            datePickerDialog.setDate(dateFormat.parse(view.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * Multi-select for type 10. Taps toggle both the adapter's map and the option's checked flag;
     * confirm joins checked values for display and keys for submit, so keys a and c out of a, b, c
     * give "a,c". The flags live on formItems' options, so they persist across openings, and
     * cancel does not undo them.
     */
    private void showMultipleSelectDialog(int position, final SelectItemView view) {
        dialog = new AlertDialog.Builder(ServiceRemindCreateOrderActivity.this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> keyValuePairs = formItems.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(keyValuePairs, ServiceRemindCreateOrderActivity.this);
        dialog.setContentView(R.layout.dialog_select_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView titleText = (TextView) dialog.getWindow().findViewById(R.id.text_title);
        TextView textButton = (TextView) dialog.getWindow().findViewById(R.id.text_btn);
        titleText.setText(formItems.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.text_cancel).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        textButton.setOnClickListener(v -> {
            StringBuilder valueBuilder = new StringBuilder();
            StringBuilder keyBuilder = new StringBuilder();
            List<KeyValueBean> temp = new ArrayList<>();
            for (int i = 0; i < keyValuePairs.size(); i++) {
                if (keyValuePairs.get(i).isChecked()) {
                    temp.add(keyValuePairs.get(i));
                }
            }
            for (int i = 0; i < temp.size(); i++) {
                valueBuilder.append(temp.get(i).getValue());
                keyBuilder.append(temp.get(i).getKey());
                if (i < temp.size() - 1) {
                    valueBuilder.append(",");
                    keyBuilder.append(",");
                }
            }
            view.setSelectedText(valueBuilder.toString());
            view.setSubmitText(keyBuilder.toString());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition, long id) {
                boolean isChecked = multipleSelectAdapter.getSelectedMap().get(itemPosition);
                multipleSelectAdapter.getSelectedMap().put(itemPosition, !isChecked);
                keyValuePairs.get(itemPosition).setChecked(!isChecked);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends free text to the address parser. On state "ok" it fills districtInfo, blanks the
     * coordinates, sets the area for an empty or default dial code, and writes the parsed detail
     * into the address row; other states and error codes show the server's message.
     */
    private void recognizeAddress(String inputAddress) {
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(ConstantValue.addressParserUrl + "?address=" + inputAddress, new HttpCommonCallBackListener() {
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
                Gson gson = new Gson();
                AddressParserBean bean = gson.fromJson(result, AddressParserBean.class);
                AddressParserBean.ResultValueBean resultValueBean = bean.getResultValue();
                if (bean.getResultCode() == 0) {
                    if ("ok".equals(resultValueBean.getState())) {
                        if (districtInfo == null) {
                            districtInfo = new DistrictInfo();
                        }

                        districtInfo.setProvince(resultValueBean.getProvince());
                        districtInfo.setCity(resultValueBean.getCity());
                        districtInfo.setDistrict(resultValueBean.getDistrict());
                        districtInfo.setAddress(resultValueBean.getDetail());

                        // Kept true, so the address text written below also clears any
                        // coordinates, since the parsed address carries none.
                        suppressAddressChange = true;

                        if (latitudeView != null) {
                            latitudeView.setSubmitText("");
                        }
                        if (longitudeView != null) {
                            longitudeView.setSubmitText("");
                        }

                        if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                            if (!TextUtils.isEmpty(resultValueBean.getProvince())) {
                                String district = resultValueBean.getProvince() + "-" + resultValueBean.getCity() + "-" + resultValueBean.getDistrict();
                                if (areaView != null) {
                                    areaView.setSelectedText(district);
                                    areaView.setSubmitText(district);
                                }
                            } else {
                                if (areaView != null) {
                                    areaView.setSelectedText("");
                                    areaView.setSubmitText("");
                                }
                            }
                        }

                        for (ItemInputView view : inputViews) {
                            if ("ContactAddress".equals(view.getSubmitID())) {
                                view.setInputText(resultValueBean.getDetail());
                            }
                        }
                        // The dialog closes only on success, so a failed parse leaves it open for
                        // another try.
                        addressParseDialog.dismiss();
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
     * Scan-or-type row (type 52). On edit its saved text is stored under the field ID. The scan
     * button records currentFieldId and opens the scanner under 61682 once the camera is granted.
     */
    private void addScanInputItem(int position, int inputTypeEmail, boolean isMulti) {
        ItemInputView itemInputView = new ItemInputView(ServiceRemindCreateOrderActivity.this);
        itemInputView.setItemTitleText(formItems.get(position).getName());
        itemInputView.setInput(true);
        itemInputView.setShowRightView(true);
        if (isEdited) {
            scanResultMap.put(formItems.get(position).getID(), formItems.get(position).getTextValue());
            itemInputView.setInputText(scanResultMap.get(formItems.get(position).getID()));
        }
        itemInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(final Permission permission) throws Exception {
                                if (!permission.granted) { // 没有授予权限
                                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.request_camera_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    currentFieldId = formItems.get(position).getID();
                                    Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, QrActivity.class);
                                    startActivityForResult(intent, 61682);
                                }
                            }
                        });
            }
        });
        itemInputView.setInputHintText("请扫码或手动输入");
        itemInputView.setSubmitID(formItems.get(position).getID());
        itemInputView.setRequired(formItems.get(position).isIsRequired());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + formItems.get(position).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + formItems.get(position).getName());
        }
        int inputType = inputTypeEmail;
        if (isMulti) {
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType;
        }
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(isMulti);
        itemInputView.setShowBottomLine(true);
        itemInputView.setFiledType(formItems.get(position).getFiledType());
        itemInputView.setViewID(position);
        itemInputView.setShowType(formItems.get(position).getID());
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        if (formItems.get(position).isShow())
            formContainer.addView(itemInputView);
    }

    /**
     * Generic select row for types 5, 6, 7, 9, 10 and 42. On edit the saved key is submitted, and
     * the saved value, or the text value when the value is empty, is shown.
     */
    private SelectItemView addSelectItem(final int position) {
        final SelectItemView view = new SelectItemView(ServiceRemindCreateOrderActivity.this);
        view.setItemText(formItems.get(position).getName());
        view.setInput(false);
        view.setViewID(position);

        if (isEdited) {
            view.setSubmitText(formItems.get(position).getSelectValue().getKey());
            if (!TextUtils.isEmpty(formItems.get(position).getSelectValue().getValue())) {
                view.setSelectedText(formItems.get(position).getSelectValue().getValue());
            } else {
                view.setSelectedText(formItems.get(position).getTextValue());
            }
        }

        if (formItems.get(position).isIsRequired()) {
            view.setSelectedHintText(getString(R.string.please_select_item_required, formItems.get(position).getName()));
        } else {
            view.setSelectedHintText(getString(R.string.please_select_item, formItems.get(position).getName()));
        }
        view.setTitleName(formItems.get(position).getName());
        view.setRequired(formItems.get(position).isIsRequired());
        view.setSubmitID(formItems.get(position).getID());
        view.setSelectedTextColor(Color.BLACK);
        view.setShowBottomLine(true);
        view.setItemTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        view.setSelectedTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        view.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position1) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Types 5, 6 and 9 open the single-select dialog, 7 the date picker, 10 the
                // multi-select dialog and 42 the date-time picker; other types open nothing.
                switch (formItems.get(position).getFiledType()) {
                    case 5:
                    case 6:
                    case 9:
                        showSingleSelectDialog(position, view);
                        break;
                    case 7:
                        showDatePicker(view);
                        break;
                    case 10:
                        showMultipleSelectDialog(position, view);
                        break;
                    case 42:
                        selectDate(view);
                        break;
                }
            }
        });
        if (formItems.get(position).isShow())
            formContainer.addView(view);
        selectViews.add(view);
        allViews.add(view);
        return view;
    }

    /**
     * Date-time picker for type 42. It always opens on the current time and uses 24-hour time, and
     * its edit mode follows isEdited.
     */
    private void selectDate(final SelectItemView view) {
        SlideDateTimePicker.Builder builder = new SlideDateTimePicker.Builder(getSupportFragmentManager());
        builder.setListener(new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                view.setSelectedText(dateTimeFormat.format(date));
                view.setSubmitText(dateTimeFormat.format(date));
            }
        });
        builder.setInitialDate(new Date());
        builder.setEditMode(isEdited);
        builder.setIs24HourTime(true);
        builder.build().show();
    }


    /**
     * Single-select dialog. Options are first marked by comparing their value with the row's shown
     * text, so it opens preselected. A tap resets the adapter's map from the options, marks the
     * tapped option and records its index; confirm copies value and key only when a row was tapped
     * during this opening.
     */
    private void showSingleSelectDialog(int position, final SelectItemView view) {
        dialog = new AlertDialog.Builder(ServiceRemindCreateOrderActivity.this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> typeOptions = formItems.get(position).getOptions();
        if (typeOptions.size() > 0) {
            for (int i = 0; i < typeOptions.size(); i++) {
                if (typeOptions.get(i).getValue().equals(view.getSelectedText())) {
                    typeOptions.get(i).setChecked(true);
                } else {
                    typeOptions.get(i).setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(ServiceRemindCreateOrderActivity.this, typeOptions);
        dialog.setContentView(R.layout.dialog_select_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView title_text = (TextView) dialog.getWindow().findViewById(R.id.text_title);
        TextView titleBtn = (TextView) dialog.getWindow().findViewById(R.id.text_btn);
        title_text.setText(formItems.get(position).getName());
        listView.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        titleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (selectedOptionIndex != -1) {
                    KeyValueBean keyValueBean = formItems.get(position).getOptions().get(selectedOptionIndex);
                    String selectText = keyValueBean.getValue();
                    String selectValue = keyValueBean.getKey();
                    view.setSelectedText(selectText);
                    view.setSubmitText(selectValue);
                    selectedOptionIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position1, long id) {
                keyValueAdapter.initViewMap(formItems.get(position).getOptions());
                formItems.get(position).getOptions().get(position1).setChecked(true);
                keyValueAdapter.getSelectedMap().put(position1, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedOptionIndex = position1;
            }
        });
    }

    /**
     * Common text-row setup. Lengths are limited to 500 for multi-line rows, 9 for integers and 10
     * for decimals. Because the multi-line flag is OR-ed in before the number comparisons, only
     * single-line rows can match them. On edit, the saved text is shown, and for ContactNumber it
     * is also copied into the contact bean.
     */
    private void configureInputItem(int position, int inputType, boolean isMulti, ItemInputView itemInputView) {
        if (isEdited) {
            if (!TextUtils.isEmpty(formItems.get(position).getID()) && formItems.get(position).getID().equals("ContactNumber")) {
                contractInfo.setTelephone(formItems.get(position).getTextValue());
            }
            try {
                itemInputView.setInputText(formItems.get(position).getTextValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        itemInputView.setItemTitleText(formItems.get(position).getName());
        itemInputView.setInput(true);
        itemInputView.setSubmitID(formItems.get(position).getID());
        itemInputView.setRequired(formItems.get(position).isIsRequired());
        itemInputView.setTitleName(formItems.get(position).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(ServiceRemindCreateOrderActivity.this, 14));
        if (formItems.get(position).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + formItems.get(position).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + formItems.get(position).getName());
        }

        if (isMulti) {
            itemInputView.setInputLength(500);
            inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType;
        }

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
        itemInputView.setViewID(position);
        itemInputView.setShowType(formItems.get(position).getID());
    }

    /**
     * Camera/album choice dialog. Both options close it, refuse while an upload is running or at
     * the four-image cap, and request the needed permission; the album gets the remaining count as
     * its limit.
     */
    private void showImagePickDialog() {
        View imagePickView = LayoutInflater.from(ServiceRemindCreateOrderActivity.this).inflate(R.layout.image_pick_layout, null);
        imagePickView.findViewById(R.id.text_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, "正在处理图片，请稍后！", Toast.LENGTH_SHORT).show();
                } else {
                    if ((maxImageCount - uploadedImagePaths.size()) > 0) {
                        requestCameraPermission();
                    } else {
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, "照片数量已达上限！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        imagePickView.findViewById(R.id.text_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, "正在处理图片，请稍后！", Toast.LENGTH_SHORT).show();
                } else {
                    if ((maxImageCount - uploadedImagePaths.size()) > 0) {
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(final Permission permission) throws Exception {
                                        if (!permission.granted) { // 没有授予权限
                                            Toast.makeText(ServiceRemindCreateOrderActivity.this.getApplicationContext(), getString(R.string.request_read_file_permission_denied), Toast.LENGTH_SHORT).show();
                                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, AlbumSelectActivity.class);
                                            int totalSelect = maxImageCount - uploadedImagePaths.size();
                                            intent.putExtra("limit", totalSelect);
                                            startActivityForResult(intent, 2000);
                                            // Set only once the album actually opens, so a denied
                                            // permission does not lock further picks.
                                            isUploading = true;
                                        }
                                    }
                                });
                    } else {
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, "照片数量已达上限！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        dialog = new AlertDialog.Builder(ServiceRemindCreateOrderActivity.this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(imagePickView);
        dialog.show();
    }

    /**
     * Two-column day/slot picker. On confirm, a slot with status 3 shows its message and the
     * picker stays open; any other slot closes it and fills the row.
     */
    private void initTimePicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(ServiceRemindCreateOrderActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (timePeriodLists.get(options1).get(options2).getStatus() == 3) {
                    CommonUtil.showToastText(getApplicationContext(), timePeriodLists.get(options1).get(options2).getMsg());
                    return;
                }
                pvOptions.dismiss();
                // Day D with slot label "S-E" gives "D S-E", which becomes both the shown and the
                // submitted text.
                String tx = dateBeans.get(options1).getDate() + " " + timeOptions.get(options1).get(options2);
                setTimeSlotText(tx);
            }
        }).setLayoutRes(R.layout.timepicker_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button tvSubmit = v.findViewById(R.id.btn_confirm);
                final Button tvDateSelect = v.findViewById(R.id.btn_date_select);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to the select listener
                        // above.
                        pvOptions.returnData();
                    }
                });
                tvDateSelect.setOnClickListener(new View.OnClickListener() {
                    //点击选择进行 日期选择
                    @Override
                    public void onClick(View v) {
                        // Date button: a picked day replaces selectedDate and reloads the slots;
                        // with isDatePicked now true, the reload resets this picker instead of
                        // building another one.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(ServiceRemindCreateOrderActivity.this);
                        datePickerDialog.setOnDateChangeListener(date -> {
                            selectedDate = pickerDateFormat.format(date);
                            isDatePicked = true;
                            loadBookingDates();
                        });
                        datePickerDialog.setDisplayText(true, getString(R.string.select_date));
                        try {
                            datePickerDialog.setDate(pickerDateFormat.parse(selectedDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        datePickerDialog.show();
                    }
                });
            }
        }).setContentTextSize(18)//设置选项内容文字尺寸
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0)
                .setSelectOptions(0, 0)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {

                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;

                    }
                })
                .build();

        // Each first-column index i shows timeOptions.get(i) in the second column.
        pvOptions.setPicker(dateOptions, timeOptions);

    }

    /**
     * Photo capture. The timestamped name keeps earlier photos from being overwritten, and the
     * method returns silently without mounted storage. Write access to the content URI lets the
     * camera app store the photo there, and isUploading is set only once the intent has started.
     */
    private void launchCamera() {
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Uri mCameraUri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName));
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, 8192);
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rotation errors are only logged, so the image is uploaded as it is.
     */
    private void fixImageRotation(File cameraFile) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(ServiceRemindCreateOrderActivity.this, cameraFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses with Luban's third gear into a timestamp-named file, corrects the rotation of the
     * compressed copy, queues it and uploads it. A compression error leaves the overlay and
     * isUploading as they are.
     */
    private void compressAndUpload(File file) {
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        fixImageRotation(file);
                        pendingImagePaths.add(file.getAbsolutePath());
                        uploadImages(pendingImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Uploads the chosen file as fileType 0. Each successful returned path is paired with the
     * local file name at the same index, and the loop stops at the first failed entry, so only
     * files before it are recorded. Entries are appended under currentFieldId and the matching
     * type-51 row refreshed.
     */
    private void uploadAttachments(ArrayList<String> pendingFilePaths) {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdited) {
            params.put("correlationId", "");
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 90);
        fileUploadUtils.upload(pendingFilePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    CommonUtil.showGlobalToast(getString(R.string.upload_files_falied));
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
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFiles = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> uploadedFiles = new ArrayList<>();
                            for (int m = 0; m < baseUploadFiles.getResultValue().size(); m++) {
                                if (baseUploadFiles.getResultValue().get(m).getResult() == 0) {
                                    uploadedFiles.add(baseUploadFiles.getResultValue().get(m).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFiles.getResultValue().get(m).getTipsMsg())) {
                                        CommonUtil.showGlobalToast(baseUploadFiles.getResultValue().get(m).getTipsMsg());
                                    }
                                } else {
                                    CommonUtil.showGlobalToast(baseUploadFiles.getResultValue().get(m).getMessage());
                                    break;
                                }
                            }
                            for (int m = 0; m < uploadedFiles.size(); m++) {
                                CeShiBean bean = new CeShiBean();
                                bean.setName(FileUtils.getFileName(pendingFilePaths.get(m)));
                                bean.setUrl(uploadedFiles.get(m));
                                fileMap.get(currentFieldId).add(bean);
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileView view = (SelectFileView) allViews.get(i);
                                    if (view != null) {
                                        if (view.getSubmitID().equals(currentFieldId)) {
                                            view.updateImages(fileMap.get(currentFieldId));
                                            view.setSubmitText(new Gson().toJson(fileMap.get(currentFieldId)));
                                        }
                                    }
                                }
                            }
                        } else {
                            CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtil.showGlobalToast(getString(R.string.upload_files_falied));
                    }
                    // Clears the list passed in, which is pendingFilePaths itself.
                    pendingFilePaths.clear();
                }
            }
        });
    }

    /**
     * Uploads queued images as fileType 1. Returned paths are appended to uploadedImagePaths up to
     * the first failed entry, and the image row is refreshed. onFinished clears the queue and
     * releases isUploading whatever the outcome.
     */
    private void uploadImages(ArrayList<String> pendingFilePaths) {
        Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.uploading_files_2, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdited) {
            params.put("correlationId", "");
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 90);
        fileUploadUtils.upload(pendingFilePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.upload_files_falied, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                pendingImagePaths.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFiles = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> uploadedFiles = new ArrayList<String>();

                            for (int m = 0; m < baseUploadFiles.getResultValue().size(); m++) {
                                if (baseUploadFiles.getResultValue().get(m).getResult() == 0) {
                                    uploadedFiles.add(baseUploadFiles.getResultValue().get(m).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFiles.getResultValue().get(m).getTipsMsg())) {
                                        CommonUtil.showGlobalToast(baseUploadFiles.getResultValue().get(m).getTipsMsg());
                                    }
                                } else {
                                    CommonUtil.showGlobalToast(baseUploadFiles.getResultValue().get(m).getMessage());
                                    break;
                                }
                            }
                            uploadedImagePaths.addAll(uploadedFiles);
                            if (imageView != null) {
                                imageView.updateImages(uploadedImagePaths);
                            }
                        } else {
                            pendingImagePaths.clear();
                            CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.upload_files_falied, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The button is disabled until the request ends to stop double submits, and success closes the
     * screen. The payload is serialized whole with Gson, and the target URL is chosen by isEdited.
     */
    private void submitOrder(CreateOrderSubmitData orderInfo) {
        submitButton.setClickable(false);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(isEdited ? ConstantValue.createWorkOrderByServiceReminderIdUrl : null, new Gson().toJson(orderInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.failed_to_create_order, Toast.LENGTH_SHORT).show();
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
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.create_order_success, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The chosen slot text is both shown and submitted, in the same "date start-end" form the edit
     * prefill later splits.
     */
    private void setTimeSlotText(String timeString) {
        timeSlotView.setSubmitText(timeString);
        timeSlotView.setSelectedText(timeString);
    }

    /**
     * Builds rows in server order, which fixes display, validation and submission order. Type 32
     * applies the saved dial code before its own row is built, and type 40 picks the subtable kind
     * from AdditionalData. Types not listed produce no row and are not submitted.
     */
    private void buildFormItems(List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> formItems) {
        if (formItems != null) {
            for (int i = 0; i < formItems.size(); i++) {
                NewOrderInfo.ResultValueBean.NewOrderInfoItem item = formItems.get(i);
                switch (item.getFiledType()) {
                    case 1:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 2:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 3:
                        addInputItem(i, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 4:
                        addInputItem(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                    case 42:
                        addSelectItem(i);
                        break;
                    case 8:
                        addInputItem(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                        break;
                    case 11:
                        addCustomerItem(i);
                        break;
                    case 12:
                        addImageItem(i);
                        break;
                    case 13:
                        addProductSelectItem(i);
                        break;
                    case 14:
                        addContactItem(i);
                        break;
                    case 15:
                        addTextInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 16:
                        addAreaItem(i);
                        break;
                    case 17:
                        addAttachmentItem(i);
                        break;
                    case 27:
                        addProjectItem(i);
                        break;
                    case 29:
                        addServiceNetItem(i);
                        break;
                    case 30:
                        addStaffItem(i);
                        break;
                    case 32:
                        applyDialCode(i);
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 34:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 35:
                        addInputItem(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 36:
                        addLongitudeItem(i);
                        break;
                    case 37:
                        addLatitudeItem(i);
                        break;
                    case 40:
                        if (formItems.get(i).getAdditionalData().getType() == 1) {//产品
                            addProductSubtable(i);
                        }
                        if (formItems.get(i).getAdditionalData().getType() == 2) {//配件
                            addAccessorySubtable(i);
                        }
                        if (formItems.get(i).getAdditionalData().getType() == 3) {//客户
                            addCustomerSubtable(i);
                        }
                        if (formItems.get(i).getAdditionalData().getType() == 4) {//设备
                            addDeviceSubtable(i);
                        }
                        break;
                    case 51:
                        addFileItem(i);
                        break;
                    case 52:
                        addScanInputItem(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 70:
                        addFaultCategoryItem(i);
                        break;
                    case 100:
                        addTextItem(i);
                        break;
                    case 142:
                        addTimeSlotItem(i);
                        break;
                }
            }
        }
    }
}
