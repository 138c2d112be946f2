/*
 * Fetches the field list of an existing work order (workOrderId) and builds a form from it,
 * prefilling the fields when isEdited is set, so the user can adjust them and post the result as a
 * new order. initView starts loadFormData, and buildFormFields turns each server item into a view
 * according to its field type. Each view is added to formContainer when shown and registered in
 * allViews, plus selectViews or inputViews. Pickers are started with startActivityForResult, and
 * onActivityResult writes their results back into those views and into shared state such as
 * customerId, dialCode, contact, geoResult and the per-field maps keyed by field ID. Photos and
 * attachments are uploaded before submission, and onClick validates allViews in form order before
 * submitOrder posts the JSON.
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
import com.elneto.esh.utils.MessageEvent;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Activity behind the copy form. It is also the click listener for the submit button and the
 * loading overlay, and onClick only reacts to the submit button id.
 */
public class CreateOrderCopyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Default dial prefix. addTextInput assigns it to dialCode when a ContactNumber input is built
     * and no dial code is known yet; many checks compare dialCode with this same literal to decide
     * whether the contact is domestic.
     */
    private final String countryCode = "+86";
    /**
     * Request code for the multi-product subtable picker. As a hex literal it is 4099, which
     * differs from the decimal 1003 used by the single product picker in addProductView, so the
     * two results are handled by separate branches of onActivityResult.
     */
    private final int productRequestCode = 0x1003;
    /**
     * Request code for the customer-project subtable picker started from addCustomerSubtable; its
     * result replaces the customerValues entry for currentFieldId.
     */
    private final int customerRequestCode = 5171;
    /**
     * Request code for the device subtable picker started from addDeviceSubtable; its result
     * replaces the deviceValues entry for currentFieldId.
     */
    private final int deviceRequestCode = 0x1323;
    /**
     * Request code for the accessory subtable picker started from addAccessorySubtable; its result
     * replaces the accessoryValues entry for currentFieldId.
     */
    private final int accessoryRequestCode = 0x4D0;
    /**
     * Field definitions from the server, in display order. Every add* method reads its item by
     * index from this list, so it must be set before buildFormFields runs. The customer-result
     * branch edits these items in place and rebuilds the whole form from them.
     */
    private List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> formItems;
    private TitleLayout titleLayout;
    private ScrollView scrollView;
    private LinearLayout formContainer;
    /**
     * inputViews holds the text inputs and selectViews the picker-style views, while allViews
     * holds every view that onClick submits and validates, in build order. The three lists are
     * cleared together before a rebuild; otherwise old views would stay in them and be submitted
     * alongside the new ones.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Shared by the photo pick dialog and the single and multiple select dialogs. Each new dialog
     * overwrites the reference, and onDestroy dismisses whichever one is still showing.
     */
    private AlertDialog alertDialog;
    private ImageView emptyImage;
    private LinearLayout contentLayout;

    /**
     * Row tapped in the single-select dialog, or -1 when none. The confirm button applies it only
     * when it is not -1, and both confirm and cancel reset it to -1.
     */
    private int selectedOptionIndex = -1;
    private String workOrderId;
    /**
     * Pattern for plain date fields (field type 7), used both to show the chosen date and to parse
     * the current text back into an initial date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ProgressBar progressBar;
    private RelativeLayout loadingLayout;
    private String servicePattern;
    private String serviceCategoryName;
    /**
     * Request body. initView fills in the IDs that come from the intent and from preferences;
     * onClick adds the customer ID and the custom fields just before submitOrder serialises it
     * with Gson.
     */
    private CreateOrderSubmitData submitData;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Local path of the attachment currently being uploaded by uploadWorkOrderImages. The upload
     * callback reads file names from it by index and clears it after any response.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Booking time view for field type 142; the booking picker writes the chosen slot into it
     * through setBookingDateText.
     */
    private SelectItemView bookingDateView;
    /**
     * Intent flag saying the screen was opened from the index order list; it only selects the
     * fragment_type passed back to MainActivity when the title's close button is pressed.
     */
    private boolean isFromIndexOrder;
    /**
     * Intent flag. When true, every add* method prefills its view from the item's selectValue or
     * textValue, and the customer picker is enabled. When false, the views only get hint texts.
     */
    private boolean isEdited;
    /**
     * Location state for the ContactAddress field. It holds the semantic description and, after a
     * map pick, the location. Typing in the address clears the location so that stale coordinates
     * are not reused.
     */
    private MapGeoResultInfo geoResult;
    private Preferences preferences;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private RxPermissions rxPermissions;

    /**
     * Dial code of the current customer or of the edited order. Empty or the default prefix counts
     * as domestic: only then can the district picker open and ContactArea be filled, and phone
     * validation switches between a phone-number check and a numeric check.
     */
    private String dialCode;
    /**
     * Set by addCustomerView in edit mode from the customer item's key. The contact, product,
     * project, customer subtable and device subtable pickers refuse to open while it is empty.
     */
    private String customerId;
    /**
     * Request code checked in onActivityResult. The matching branch fills productIdView, the
     * product view, GuaranteedState and the serial number input from a ProductInfo.
     */
    private final int productSelectRequestCode = 0x03EC;
    private String productId = "";
    /**
     * Working contact record that initView makes non-null. The contact picker receives it as the
     * current selection, and several result branches and the input binders update its name and
     * telephone.
     */
    private ContractsInfo.ResultValueEntity contact;
    /**
     * Server file paths of uploaded photos. The image view's change listener replaces the list's
     * content, uploadImages appends to it, and onClick joins it into the UploadWorkOrderImg custom
     * field. Its size compared with maxImageCount limits further picks.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * True from launching the camera or the album until compression fails, the upload finishes, or
     * the picker returns without RESULT_OK. While it is true, the photo dialog refuses new picks.
     */
    private boolean isProcessingImage = false;
    private Button submitButton;
    private final int maxImageCount = 4;
    /**
     * Local paths queued for uploadImages: album picks are added directly and camera shots after
     * compression. uploadImages clears the list when its request finishes, so each batch is sent
     * once.
     */
    private ArrayList<String> compressedImagePaths = new ArrayList<>();

    /**
     * Single product view (field type 13). The product, serial and product-record results all
     * write into it.
     */
    private SelectItemView productView;
    /**
     * Customer view (field type 11); onClick takes its submit text as the order's customer ID.
     */
    private SelectItemView customerView;
    /**
     * Serial number input (field type 15), kept in a field because the QR scan result is written
     * into it.
     */
    private ItemInputView serialNumberInput;
    /**
     * Header area of the layout; it is looked up in initView and not used further here.
     */
    private View headerView;
    /**
     * Last read-only text view created for field type 100.
     */
    private ShowTextView displayTextView;
    /**
     * Photo field view (field type 12). uploadImages refreshes it with imagePaths after each
     * successful upload.
     */
    private SelectImageView imageView;
    /**
     * Per-field values keyed by form item ID: textValues for scan-capable inputs, fileValues for
     * attachment lists, and one map for each subtable kind. The lists stored here are the same
     * objects handed to the views, and onActivityResult replaces an entry before refreshing the
     * view with the matching submit ID.
     */
    private Map<String, String> textValues = new HashMap();
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap();
    private Map<String, ArrayList<AccessoryItemDetail>> accessoryValues = new HashMap();
    private Map<String, ArrayList<ProductNewBean.ResultValueBean.Bean>> productValues = new HashMap();
    private Map<String, ArrayList<CustomerProject>> customerValues = new HashMap();
    private Map<String, ArrayList<ProductInfo>> deviceValues = new HashMap();
    /**
     * Explanation dialog shown before the first camera or storage permission request; it is
     * dismissed when a permission result arrives.
     */
    private Dialog permissionDialog;
    /**
     * ID of the field whose picker, scanner or upload is in progress. It is set before the
     * activity starts and read in onActivityResult and the upload callback to find the view to
     * update, so only one such operation can be routed at a time.
     */
    private String currentFieldId;
    private String currentItemId;
    /**
     * District view for field type 16, written by the district, location, product and
     * address-parse results.
     */
    private SelectItemView districtView;
    // 地址解析相关
    private Dialog addressDialog;
    /**
     * Controls the ContactAddress text watcher. While true, an address change clears latitude,
     * longitude and the geo location. Code that fills in the address together with known
     * coordinates sets it to false first; the watcher then skips one change and flips it back to
     * true instead of wiping the coordinates just written.
     */
    private boolean suppressAddressWatch = true;
    private SelectItemView latitudeView;
    private SelectItemView longitudeView;
    /**
     * Current service network selection, passed to the network picker as its preselection;
     * addServiceNetView makes it non-null.
     */
    private ServiceNetInfo serviceNetInfo;
    private SelectItemView serviceNetView;
    /**
     * Current staff selection, passed to the staff picker. A change of network replaces it with an
     * empty bean.
     */
    private OrganizationPersonListBean.ResultValueBean selectedStaff;
    private SelectItemView staffView;
    /**
     * ID of the service network chosen last. The staff picker receives it as the network to choose
     * from, and picking a different network clears the staff selection.
     */
    private String lastServiceNetId = "";
    /**
     * Created by showTimePicker after the first successful loadBookingDates; the booking time view
     * shows it on click.
     */
    private OptionsPickerView timePicker;
    /**
     * Booking picker data built by loadBookingDates. dateOptions has one label per date and
     * timeOptions one list of slot labels per date, while dateBeans and timePeriodBeans hold the
     * matching beans, so a picker position (date, slot) indexes all four the same way.
     */
    private List<String> dateOptions = new ArrayList<>();
    private List<List<String>> timeOptions = new ArrayList<>();
    private List<CallCenterBookingChooseDateBean.ResultValueBean> dateBeans = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> timePeriodBeans = new ArrayList<>();
    private List<String> timeSlotTexts = new ArrayList<>();
    /**
     * Start date sent with the booking-dates request, in yyyy-MM-dd format. It stays empty unless
     * the edited order had a booking or the user chose another start date in the picker.
     */
    private String selectedDate = "";
    private SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * False until the user picks a start date in the booking picker; after that, reloading only
     * resets the picker's selection instead of building a new picker.
     */
    private boolean dateChosen;
    private SelectItemView contactView;
    /**
     * Hidden view created by addContactView with submit ID ContactID. It is never added to the
     * layout but is included in allViews, so the contact's ID is still submitted.
     */
    private SelectItemView contactIdView;
    /**
     * Product record view written by the serial lookup and by the ProductInfo result; each write
     * is skipped when the view is absent.
     */
    private SelectItemView productIdView;
    private SelectItemView projectView;
    /**
     * Request codes for the project, map location and district pickers, each matched by its own
     * branch of onActivityResult.
     */
    private final int projectRequestCode = 1005;
    private final int locationRequestCode = 1007;
    private final int districtRequestCode = 1008;
    /**
     * Province, city, district and address chosen or parsed most recently; passed to the district
     * picker as its initial selection.
     */
    private DistrictInfo districtInfo;
    /**
     * Product category ID. It comes from the checked option of the product item or from the picked
     * product, and is passed to the fault category picker.
     */
    private String categoryId = "";
    private SelectItemView productFileView;
    private SelectItemView faultCategoryView;
    /**
     * Current fault category, passed back to the fault category picker as its preselection. It is
     * reset whenever a single product is picked, since categoryId changes with the product.
     */
    private KeyValueBean faultCategory = new KeyValueBean();
    /**
     * Request codes for the service network picker and the staff picker.
     */
    private final int serviceNetRequestCode = 1104;
    private final int staffRequestCode = 0x44f;

    /**
     * Reads the intent extras, wires the title's close button, seeds submitData from the intent
     * and stored preferences, then starts the form download. The form views themselves are created
     * later, by buildFormFields, when the download succeeds.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        isFromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        servicePattern = getIntent().getStringExtra("ServicePattern");
        serviceCategoryName = getIntent().getStringExtra("ServiceCategoryName");
        preferences = new Preferences(CreateOrderCopyActivity.this);
        headerView = findViewById(R.id.header_layout);
        scrollView = findViewById(R.id.scroll_wr_container);
        emptyImage = findViewById(R.id.iv_basedata_empty);
        contentLayout = findViewById(R.id.ll_content_container);

        titleLayout = findViewById(R.id.title_layout);
        // A second title view in the layout is hidden; title_layout is the one used.
        findViewById(R.id.titleLayout).setVisibility(View.GONE);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing returns to MainActivity with fragment_type 1 when the screen was opened
                // from the index order list, otherwise with 2, and then finishes this activity.
                if (isFromIndexOrder) {
                    Intent intent = new Intent(CreateOrderCopyActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CreateOrderCopyActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        loadingLayout = findViewById(R.id.loading_layout);
        submitData = new CreateOrderSubmitData();
        submitData.setWorkOrderId(workOrderId);

        submitData.setServiceCategoryName(serviceCategoryName);
        submitData.setServiceCategoryID(servicePattern);
        submitData.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        // The stored int is concatenated with an empty string because the bean's field is a
        // string.
        submitData.setServiceNetworkType(preferences.getInt("ServiceNetworkType") + "");
        submitData.setServiceStaffID(preferences.getUserId());
        submitData.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        progressBar = findViewById(R.id.progress_bar);
        // The overlay gets this activity as its click listener, so taps on it do not reach the
        // form while it is visible; onClick ignores every id except the submit button.
        loadingLayout.setOnClickListener(this);

        submitButton = findViewById(R.id.btn_submit);
        formContainer = findViewById(R.id.ll_form_container);
        submitButton.setOnClickListener(this);
        // Guarantees contact is non-null before the binders and result branches write its
        // telephone and name.
        if (contact == null) {
            contact = new ContractsInfo.ResultValueEntity();
        }
        // The title and the form request do not depend on isEdited; the flag only changes how the
        // built views are prefilled.
        if (isEdited) {
            titleLayout.setTitle("复制" + serviceCategoryName + "工单");
            loadFormData(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), workOrderId);
        } else {
            titleLayout.setTitle("复制" + serviceCategoryName + "工单");
            loadFormData(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), workOrderId);
        }
    }

    @Override
    public void finish() {
        // Every exit uses the slide-out animation, which mirrors the slide-in started in onCreate.
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        // Overrides the base class hook: opens the login screen and closes this form.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 打开二维码扫描页。
     */
    private void openQrScanner() {
        // Started from the serial number field's scan button. The scanned text comes back under
        // request code 61680, which fills serialNumberInput and looks the product up.
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes each picker, scanner, camera and upload result by request code, and each branch
        // writes into the views held in the fields and lists. Branches that set the address or
        // coordinates set suppressAddressWatch to false first. A non-OK result that matches no
        // earlier branch only resets isProcessingImage.
        super.onActivityResult(requestCode, resultCode, data);
        // Customer chosen (0x3E9 is the 1001 used by addCustomerView). All views and lists are
        // cleared, the items are patched with the customer's data, and buildFormFields recreates
        // everything. Because the picker only opens in edit mode, the rebuild prefills from the
        // patched items and also refreshes customerId from the customer item.
        if (requestCode == 0x3E9 && resultCode == RESULT_OK && data != null) {
            formContainer.removeAllViews();
            selectViews.clear();
            allViews.clear();
            inputViews.clear();
            CustomerInfo.CustomerMessage customerInfo = data.getParcelableExtra("Data");
            dialCode = customerInfo.getDial();

            for (int i = 0; i < formItems.size(); i++) {
                if ("CustomerID".equals(formItems.get(i).getID())) {
                    formItems.get(i).getSelectValue().setKey(customerInfo.getID());
                    formItems.get(i).getSelectValue().setValue(customerInfo.getName());
                }
                if ("Longitude".equals(formItems.get(i).getID())) {
                    formItems.get(i).getSelectValue().setKey(customerInfo.getID());
                }
                if ("Latitude".equals(formItems.get(i).getID())) {
                    formItems.get(i).getSelectValue().setKey(customerInfo.getID());
                }

                if ("Contact".equals(formItems.get(i).getID())) {
                    formItems.get(i).getSelectValue().setKey(customerInfo.getContactID());
                    formItems.get(i).getSelectValue().setValue(customerInfo.getContact());
                }
                // The area is only copied for a domestic dial code.
                if ("ContactArea".equals(formItems.get(i).getID())) {
                    if (TextUtils.isEmpty(dialCode) || dialCode.equals("+86")) {
                        formItems.get(i).setTextValue(customerInfo.getArea());
                        formItems.get(i).setTextValue(customerInfo.getArea());
                    }
                }

                // Items tied to the previous customer are emptied: product, project and serial
                // number, plus the device and customer subtables (field type 40 with additional
                // type 4 or 3) further down.
                if ("ProductID".equals(formItems.get(i).getID())) {
                    formItems.get(i).getSelectValue().setKey("");
                    formItems.get(i).getSelectValue().setValue("");
                }
                if ("ProjectID".equals(formItems.get(i).getID())) {
                    formItems.get(i).getSelectValue().setKey("");
                    formItems.get(i).getSelectValue().setValue("");
                    formItems.get(i).setTextValue("");
                }
                // For the phone item, dialCode falls back to the domestic prefix, and the Dial
                // item is set to the customer's dial code or cleared. The inner loop scans the
                // whole list because the Dial item may come before or after the phone item.
                if ("ContactNumber".equals(formItems.get(i).getID())) {
                    if (TextUtils.isEmpty(dialCode)) {
                        dialCode = "+86";
                    }
                    for (int j = 0; j < formItems.size(); j++) {
                        if ("Dial".equals(formItems.get(j).getID())) {
                            if (!TextUtils.isEmpty(customerInfo.getDial())) {
                                formItems.get(j).setTextValue(customerInfo.getDial());
                            } else {
                                formItems.get(j).setTextValue("");
                            }
                        }
                    }
                    formItems.get(i).setTextValue(customerInfo.getTelephone());
                }
                if ("ContactMail".equals(formItems.get(i).getID())) {
                    formItems.get(i).setTextValue(customerInfo.getMail());
                }
                if ("ContactAddress".equals(formItems.get(i).getID())) {
                    formItems.get(i).setTextValue(customerInfo.getAddress());
                }
                if ("SerialNumber".equals(formItems.get(i).getID())) {
                    formItems.get(i).setTextValue("");
                }
                if (formItems.get(i).getFiledType() == 40) {
                    if (formItems.get(i).getAdditionalData() != null) {
                        if (formItems.get(i).getAdditionalData().getType() == 4) {
                            formItems.get(i).setTextValue("");
                        }
                        if (formItems.get(i).getAdditionalData().getType() == 3) {
                            formItems.get(i).setTextValue("");
                        }
                    }
                }
            }
            // Lets the next ContactAddress change keep the coordinates instead of clearing them.
            suppressAddressWatch = false;
            // The contact record follows the new customer's contact name and telephone, so the
            // contact picker starts from them.
            if (contact != null) {
                contact.setName(customerInfo.getContact());
                contact.setTelephone(customerInfo.getTelephone());
            }
            buildFormFields(formItems);
        } else if (requestCode == productSelectRequestCode && resultCode == RESULT_OK && data != null) {
            // Product record result: productIdView shows name-type and submits the record ID,
            // while the ProductID view submits the product's own ProductID. GuaranteedState gets a
            // label for 1 or 2 and always the number as its submit text, and the serial number
            // input takes the record's serial.
            ProductInfo productInfo = (ProductInfo) data.getParcelableExtra("Data");
            productId = productInfo.getID();
            productIdView.setSelectedText(
                    productInfo.getProductName() + "-" + productInfo.getProductType());
            productIdView.setSubmitText(productInfo.getID());
            for (int i = 0; i < selectViews.size(); i++) {
                if ("ProductID".equals(selectViews.get(i).getSubmitID())) {
                    productView.setSelectedText(
                            productInfo.getProductName() + "-" + productInfo.getProductType());
                    productView.setSubmitText(productInfo.getProductID());
                } else if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                    SelectItemView guaranteedStateText = selectViews.get(i);
                    if (productInfo.getGuaranteedState() == 1) {
                        guaranteedStateText.setSelectedText("保内");
                    } else if (productInfo.getGuaranteedState() == 2) {
                        guaranteedStateText.setSelectedText("保外");
                    }
                    guaranteedStateText.setSubmitText(productInfo.getGuaranteedState() + "");
                }
            }
            for (int i = 0; i < inputViews.size(); i++) {
                if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                    inputViews.get(i).setInputText(productInfo.getSerialNumber());
                    inputViews.get(i).setSubmitText(productInfo.getSerialNumber());
                }
            }
        } else if (requestCode == 0x3EA && resultCode == RESULT_OK && data != null) {
            // Contact chosen (0x3EA is the 1002 used by addContactView). The contact's ID and name
            // go to the two contact views, followed by its coordinates, its area (domestic only),
            // phone, mail and address.
            contact = data.getParcelableExtra("Data");
            if (contact != null) {
                setContactTexts(contact.getID(), contact.getName());
                suppressAddressWatch = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(contact.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(contact.getLongitude());
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals("+86")) {
                            selectViews.get(i).setSelectedText(contact.getArea());
                            selectViews.get(i).setSubmitText(contact.getArea());
                        }
                    }
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contact.getTelephone());
                        inputViews.get(i).setSubmitText(contact.getTelephone());
                    } else if ("ContactMail".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contact.getMail());
                        inputViews.get(i).setSubmitText(contact.getMail());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(contact.getAddress());
                        inputViews.get(i).setSubmitText(contact.getAddress());
                    }
                }
            }
        } else if (requestCode == projectRequestCode && resultCode == RESULT_OK) {
            // Project chosen: its name is shown and its ID submitted. Its coordinates, contact ID,
            // contact name, area, phone and address overwrite those fields, and contact's
            // telephone is updated as well.
            CustomerProject projectData = data.getParcelableExtra("Data");
            if (projectData != null) {
                projectView.setSelectedText(projectData.getProjectName());
                projectView.setSubmitText(projectData.getID());
                suppressAddressWatch = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(projectData.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(projectData.getLongitude());
                }
                if (contactIdView != null) {
                    contactIdView.setSubmitText(projectData.getContactID());
                }
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("Contact".equals(selectViews.get(i).getSubmitID())) {
                        contactView.setSubmitID("Contact");
                        contactView.setSelectedText(projectData.getContact());
                        contactView.setSubmitText(projectData.getContact());
                    } else if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals("+86")) {
                            selectViews.get(i).setSelectedText(projectData.getArea());
                            selectViews.get(i).setSubmitText(projectData.getArea());
                        }
                    }
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(projectData.getTelephone());
                        inputViews.get(i).setSubmitText(projectData.getTelephone());
                        contact.setTelephone(projectData.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(projectData.getAddress());
                        inputViews.get(i).setSubmitText(projectData.getAddress());
                    }
                }
            }
        } else if (requestCode == 61680 && resultCode == RESULT_OK) {
            // Serial number scanned: the text is shown with the cursor at its end, and the product
            // lookup runs with it.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                serialNumberInput.setInputText(result);
                serialNumberInput.setSubmitText(result);
                serialNumberInput.setSelection(result.length());
            }
            loadProductBySerial(result);
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // Scan result for a type-52 input: the text is stored in textValues under
            // currentFieldId and written into the input with that submit ID, with the cursor
            // placed at the end.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                textValues.remove(currentFieldId);
                textValues.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                        if (allViews.get(i).getFiledType() == 52) {
                            ItemInputView itemInputView = (ItemInputView) allViews.get(i);
                            if (itemInputView != null) {
                                if (itemInputView.getSubmitID().equals(currentFieldId)) {
                                    itemInputView.setInputText(textValues.get(currentFieldId));
                                    itemInputView.setSubmitText(textValues.get(currentFieldId));
                                    itemInputView.setSelection(textValues.get(currentFieldId).length());
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Album result (0x7D0 in showImagePickDialog is the same 2000). Each path is queued in
            // compressedImagePaths and rotated in place by BitmapDegreeUtils when needed; rotation
            // errors are only logged. The queue is uploaded without the compression used for
            // camera shots.
            List<Image> selectedAlbumPaths = data.getParcelableArrayListExtra("images");
            if (selectedAlbumPaths != null) {
                for (int i = 0; i < selectedAlbumPaths.size(); i++) {
                    compressedImagePaths.add(selectedAlbumPaths.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(CreateOrderCopyActivity.this, selectedAlbumPaths.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                uploadImages(compressedImagePaths);
            }
        } else if (requestCode == 0x2000 && resultCode == RESULT_OK) {
            // Camera shot: the file is located through cameraImageName, which launchCamera set,
            // and compressed; compressImage then uploads it.
            File cameraFile = new File(Constants.picturesDirectory, cameraImageName);
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            compressImage(cameraFile);
        } else if (requestCode == 1003
                && resultCode == RESULT_OK && data != null) {
            // Single product from addProductView. With the fragment flag set, only the product
            // itself is taken, and the product file and fault category are cleared. Otherwise the
            // product's file, coordinates, area, contact, phone, address and serial fill their
            // fields too. In both cases categoryId and faultCategory restart from the new product.
            boolean isFlag = data.getBooleanExtra(ProdectInfoFragment.productFlagExtra, false);
            ProductNewBean.ResultValueBean.Bean productInfo = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");

            categoryId = productInfo.getCategoryID();
            faultCategory = new KeyValueBean();
            if (isFlag) {
                productView.setSelectedText(productInfo.getName() + "-" + productInfo.getType());
                productView.setSubmitText(productInfo.getID());
                productFileView.setSubmitText("");
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText("");
                    faultCategoryView.setSubmitText("");
                }
            } else {
                if (productInfo != null) {
                    productView.setSelectedText(productInfo.getName() + "-" + productInfo.getType());
                    productView.setSubmitText(productInfo.getID());
                    productFileView.setSubmitText(productInfo.getProductFileID());
                    suppressAddressWatch = false;
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(productInfo.getLatitude());
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(productInfo.getLongitude());
                    }
                    if (districtView != null) {
                        districtView.setSubmitText(productInfo.getArea());
                    }
                    if (contactIdView != null) {
                        contactIdView.setSubmitText(productInfo.getContactID());
                    }
                    if (contactView != null) {
                        contactView.setSelectedText(productInfo.getContact());
                        contactView.setSubmitText(productInfo.getContact());
                    }
                    if (districtView != null) {
                        districtView.setSubmitText(productInfo.getArea());
                        districtView.setSelectedText(productInfo.getArea());
                    }

                    for (int i = 0; i < inputViews.size(); i++) {
                        if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                            inputViews.get(i).setInputText(productInfo.getTelephone());
                            inputViews.get(i).setSubmitText(productInfo.getTelephone());
                            contact.setTelephone(productInfo.getTelephone());
                        } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                            inputViews.get(i).setInputText(productInfo.getAddress());
                            inputViews.get(i).setSubmitText(productInfo.getAddress());
                        }

                        if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                            inputViews.get(i).setInputText(productInfo.getSerialNumber());
                            inputViews.get(i).setSubmitText(productInfo.getSerialNumber());
                        }
                    }
                    if (faultCategoryView != null) {
                        faultCategoryView.setSelectedText("");
                        faultCategoryView.setSubmitText("");
                    }
                }
                // GuaranteedState 0 clears the field; 1 and 2 get their labels with the number as
                // submit text; any other value leaves the field unchanged.
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                        int productGuaranteedState = productInfo.getGuaranteedState();
                        if (productGuaranteedState == 0) {
                            selectViews.get(i).setSelectedText("");
                            selectViews.get(i).setSubmitText("");
                        } else if (productGuaranteedState == 1) {
                            selectViews.get(i).setSelectedText("保内");
                            selectViews.get(i).setSubmitText("1");
                        } else if (productGuaranteedState == 2) {
                            selectViews.get(i).setSelectedText("保外");
                            selectViews.get(i).setSubmitText("2");
                        }
                    }
                }
            }
        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // A new district makes the stored coordinates stale, so latitude, longitude and the
            // geo location are cleared. districtInfo keeps the picker's selection for the next
            // opening.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String districtName = data.getStringExtra("Data");
            if (districtView != null) {
                districtView.setSubmitText(districtName);
                districtView.setSelectedText(districtName);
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
        } else if (requestCode == locationRequestCode && resultCode == RESULT_OK) {
            // Map pick: districtInfo and both coordinate views take the result. For a domestic
            // dial code, the district text is built as province-city-district when the address
            // detail's countryCode is 0, and cleared otherwise.
            MapGeoResultInfo geoResult = data.getParcelableExtra("Data");
            this.geoResult = geoResult;
            applyGeoResult(this.geoResult);
            if (geoResult != null) {
                suppressAddressWatch = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(geoResult.getLocation().latitude + "");
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(geoResult.getLocation().longitude + "");
                }
                if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent detail = geoResult.getAddressDetail();
                    if (detail != null && detail.countryCode == 0) {
                        String districtName =
                                detail.province + "-" + detail.city + "-" + detail.district;
                        if (districtView != null) {
                            districtView.setSelectedText(districtName);
                            districtView.setSubmitText(districtName);
                        }
                    } else {
                        if (districtView != null) {
                            districtView.setSelectedText("");
                            districtView.setSubmitText("");
                        }
                    }
                }
                // The address input gets the semantic description. When the detail's countryCode
                // is not 0, province, city and district are prefixed, separated by spaces.
                for (ItemInputView itemInputView : inputViews) {
                    if ("ContactAddress".equals(itemInputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent detail = geoResult.getAddressDetail();
                        if (detail != null && detail.countryCode == 0) {
                            itemInputView.setInputText(geoResult.getSematicDescription());
                        } else if (detail != null) {
                            itemInputView.setInputText(
                                    detail.province
                                            + " "
                                            + detail.city
                                            + " "
                                            + detail.district
                                            + " "
                                            + geoResult.getSematicDescription());
                        } else {
                            itemInputView.setInputText(geoResult.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // Accessory subtable result: zero counts become 1, the list replaces the field's
            // accessoryValues entry, and the type-40 view with that submit ID gets the list and
            // its Gson JSON as submit text.
            ArrayList<AccessoryItemDetail> selectedData = data.getParcelableArrayListExtra("Data");
            if (selectedData != null && selectedData.size() > 0) {
                for (int i = 0; i < selectedData.size(); i++) {
                    if (selectedData.get(i).getCount() == 0) {
                        selectedData.get(i).setCount(1);
                    }
                }
                accessoryValues.remove(currentFieldId);
                accessoryValues.put(currentFieldId, selectedData);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                        if (allViews.get(i).getFiledType() == 40) {
                            CreateOrderSubtableView subtableView = ((CreateOrderSubtableView) allViews.get(i));
                            if (subtableView != null) {
                                if (subtableView.getSubmitID().equals(currentFieldId)) {
                                    subtableView.setBeans(accessoryValues.get(currentFieldId));
                                    subtableView.setSubmitText(new Gson().toJson(accessoryValues.get(currentFieldId)));
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 0x3f9 && resultCode == RESULT_OK && data != null) {
            // Fault category chosen (0x3f9 matches addFaultCategoryView): the view shows the value
            // and submits the key, and faultCategory is marked checked so the next opening starts
            // from it.
            KeyValueBean kv = (KeyValueBean) data.getParcelableExtra("Data");
            if (kv != null) {
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText(kv.getValue());
                    faultCategoryView.setSubmitText(kv.getKey());
                }
                faultCategory.setKey(kv.getKey());
                faultCategory.setChecked(true);
                faultCategory.setValue(kv.getValue());
            }
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // Service network chosen. A network different from lastServiceNetId clears the staff
            // view and selectedStaff, because staff are chosen within a network. serviceNetInfo
            // keeps the choice for the next opening.
            ServiceNetInfo info = data.getParcelableExtra("Data");
            if (info != null) {
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(info.getName());
                    serviceNetView.setSubmitText(info.getID());
                    if (!lastServiceNetId.equals(info.getID())) {
                        if (staffView != null) {
                            staffView.setSubmitText("");
                            staffView.setSelectedText("");
                        }
                        selectedStaff = new OrganizationPersonListBean.ResultValueBean();
                    }
                    lastServiceNetId = info.getID();
                }
            }
            serviceNetInfo = info;
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK) {
            // Staff chosen: the staff view submits the staff ID. The staff's own network then
            // overwrites the service network view, lastServiceNetId and serviceNetInfo, so the two
            // fields agree.
            OrganizationPersonListBean.ResultValueBean resultValueBean =
                    (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            selectedStaff = resultValueBean;
            if (resultValueBean != null) {
                if (staffView != null) {
                    staffView.setSubmitText(resultValueBean.getStaffID());
                    staffView.setSelectedText(resultValueBean.getName());
                }
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(resultValueBean.getServiceNetworkName());
                    serviceNetView.setSubmitText(resultValueBean.getServiceNetworkID());
                    lastServiceNetId = resultValueBean.getServiceNetworkID();
                    serviceNetInfo.setID(resultValueBean.getServiceNetworkID());
                    serviceNetInfo.setName(resultValueBean.getServiceNetworkName());
                }
            }
        } else if (requestCode == productRequestCode
                && resultCode == RESULT_OK
                && data != null) {
            // Multi-product subtable result, handled like accessories: zero counts become 1 before
            // the list replaces the productValues entry and refreshes the type-40 view.
            ArrayList<ProductNewBean.ResultValueBean.Bean> selectedData =
                    (ArrayList<ProductNewBean.ResultValueBean.Bean>)
                            data.getSerializableExtra("Data");
            if (selectedData != null && selectedData.size() > 0) {
                for (int i = 0; i < selectedData.size(); i++) {
                    if (selectedData.get(i).getCount() == 0) {
                        selectedData.get(i).setCount(1);
                    }
                }
                productValues.remove(currentFieldId);
                productValues.put(currentFieldId, selectedData);

                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                        if (allViews.get(i).getFiledType() == 40) {
                            CreateProductSubtableView subtableView = ((CreateProductSubtableView) allViews.get(i));
                            if (subtableView != null) {
                                if (subtableView.getSubmitID().equals(currentFieldId)) {
                                    subtableView.setBeans(productValues.get(currentFieldId));
                                    subtableView.setSubmitText(new Gson().toJson(productValues.get(currentFieldId)));
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == customerRequestCode
                && resultCode == RESULT_OK
                && data != null) {
            // Customer-project subtable result. Unlike products and accessories, the counts are
            // not adjusted; the list simply replaces the customerValues entry.
            ArrayList<CustomerProject> selectedData =
                    data.getParcelableArrayListExtra("Data");
            if (selectedData != null && selectedData.size() > 0) {
                customerValues.remove(currentFieldId);
                customerValues.put(currentFieldId, selectedData);

                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                        if (allViews.get(i).getFiledType() == 40) {
                            CreateCustomerSubtableView subtableView = ((CreateCustomerSubtableView) allViews.get(i));
                            if (subtableView != null) {
                                if (subtableView.getSubmitID().equals(currentFieldId)) {
                                    subtableView.setBeans(customerValues.get(currentFieldId));
                                    subtableView.setSubmitText(new Gson().toJson(customerValues.get(currentFieldId)));
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == deviceRequestCode && resultCode == RESULT_OK && data != null) {
            // Device subtable result, handled like the customer subtable but stored in
            // deviceValues.
            ArrayList<ProductInfo> selectedData =
                    data.getParcelableArrayListExtra("Data");
            if (selectedData != null && selectedData.size() > 0) {
                deviceValues.remove(currentFieldId);
                deviceValues.put(currentFieldId, selectedData);

                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                        if (allViews.get(i).getFiledType() == 40) {
                            CreateDeviceSubtableView subtableView = ((CreateDeviceSubtableView) allViews.get(i));
                            if (subtableView != null) {
                                if (subtableView.getSubmitID().equals(currentFieldId)) {
                                    subtableView.setBeans(deviceValues.get(currentFieldId));
                                    subtableView.setSubmitText(new Gson().toJson(deviceValues.get(currentFieldId)));
                                }
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            String realPath;
            // Attachment chosen through the system chooser. An unresolved path stops here, and a
            // file larger than 8 × 1024 × 1024 = 8,388,608 bytes is rejected with a toast.
            // Otherwise selectedFilePaths is replaced by this single path and uploaded.
            Uri uri = data.getData();
            realPath = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(realPath)) {
                return;
            }
            File file = new File(realPath);
            if (file.length() > 8 * 1024 * 1024.0f) {
                CommonUtil.showGlobalToast("请选择8M以内的文件");
                return;
            }
            selectedFilePaths = new ArrayList<>();
            selectedFilePaths.add(realPath);
            if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                uploadWorkOrderImages(selectedFilePaths);
            }
        } else if (resultCode != RESULT_OK) {
            // Covers a cancelled camera or album, so the photo dialog accepts picks again.
            isProcessingImage = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            List<CreateOrderSubmitData.CustomFieldsBean> customFields = new ArrayList<>();

            // Uploaded photo paths go first, as one comma-joined value; for example, paths a and b
            // become "a,b".
            if (imagePaths.size() > 0) {
                StringBuffer filePathStr = new StringBuffer();
                for (int i = 0; i < imagePaths.size(); i++) {
                    filePathStr.append(imagePaths.get(i));
                    if (i < imagePaths.size() - 1) {
                        filePathStr.append(",");
                    }
                }
                CreateOrderSubmitData.CustomFieldsBean customFieldsBean =
                        new CreateOrderSubmitData.CustomFieldsBean();
                customFieldsBean.setKey("UploadWorkOrderImg");
                customFieldsBean.setValue(filePathStr.toString());
                customFields.add(customFieldsBean);
            }

            for (int i = 0; i < allViews.size(); i++) {
                BaseView view = allViews.get(i);
                CreateOrderSubmitData.CustomFieldsBean customField =
                        new CreateOrderSubmitData.CustomFieldsBean();
                // 排除相片上传新添加的key
                if (view.getFiledType() != 12) {
                    customField.setKey(view.getSubmitID());
                    customField.setValue(view.getSubmitText());
                    customFields.add(customField);
                }
                // Subtable fields also carry their subtable type from the view.
                if (view != null && view.getFiledType() == 40) {
                    customField.setTabletype(view.getType());
                }
                // A required field with empty submit text fails at once: inputs and selectors get
                // different tip strings. An image field fails only when no photo has been
                // uploaded.
                if (view != null && view.isRequired() && TextUtils.isEmpty(view.getSubmitText())) {
                    // 图片类型另算
                    if (view.getFiledType() != 12) {
                        if (view.isInput()) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this,
                                    getString(R.string.service_main_input_tips, view.getItemTitleText()),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this,
                                    getString(R.string.service_main_select_tips, view.getItemTitleText()),
                                    Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    if (imagePaths.size() == 0) {
                        Toast.makeText(
                                CreateOrderCopyActivity.this,
                                getString(R.string.service_main_select_tips, view.getItemTitleText()),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Fields with text can still fail: a required image field with no photos; a
                    // required file or subtable field holding only "[]", which those views submit
                    // for an empty list; an invalid email (optional ones only when not empty); or
                    // a type-34 value that fails the phone check for a domestic dialCode or the
                    // numeric check otherwise.
                    if (view != null && view.isRequired() && imagePaths.size() == 0 && view.getFiledType() == 12) {
                        Toast.makeText(
                                CreateOrderCopyActivity.this,
                                getString(R.string.service_main_select_tips, view.getItemTitleText()),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 51) {
                        Toast.makeText(
                                CreateOrderCopyActivity.this,
                                getString(R.string.service_main_select_tips, view.getItemTitleText()),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 40) {
                        Toast.makeText(
                                CreateOrderCopyActivity.this,
                                getString(R.string.service_main_select_tips, view.getItemTitleText()),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            && view != null
                            && view.isRequired()
                            && !CommonUtil.isEmail(view.getSubmitText())) {
                        Toast.makeText(CreateOrderCopyActivity.this, getString(R.string.tips_email, view.getItemTitleText()), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            && view != null
                            && !view.isRequired()
                            && !TextUtils.isEmpty(view.getSubmitText())
                            && !CommonUtil.isEmail(view.getSubmitText())) {
                        Toast.makeText(CreateOrderCopyActivity.this, getString(R.string.tips_email, view.getItemTitleText()), Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    if (view.getFiledType() == 34
                            && !TextUtils.isEmpty(view.getSubmitText())) {
                        if ("+86".equals(dialCode) && !CommonUtil.isPhoneNumber(view.getSubmitText())) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this, getString(R.string.tips_email, view.getItemTitleText()), Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                        if (!"+86".equals(dialCode) && !CommonUtil.isNumeric(view.getSubmitText())) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this, getString(R.string.tips_email, view.getItemTitleText()), Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                    }
                }
            }
            // customerView is created by the type-11 item; its submitted key becomes the order's
            // customer ID.
            submitData.setCustomerID(customerView.getSubmitText());
            submitData.setCustomFields(customFields);
            // isNotRapidClick filters repeated taps, and submitOrder also disables the button
            // until its request finishes.
            if (CommonUtil.isNotRapidClick()) {
                submitOrder(submitData);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Slide-in animation, layout, then initView, which starts the form download. Keyboard
        // hiding is attached last because it needs the scrollView found by initView.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_create_order);
        initView();
        hideKeyboardOnTouch();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        super.onDestroy();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void addDistrictView(final int i) {
        // District selector for field type 16. The picker opens only for a domestic dialCode and
        // starts from districtInfo. In edit mode the stored text, in province-city-district form,
        // seeds districtInfo and geoResult. For other dial codes, the msg_district string replaces
        // the usual hint.
        districtView = new SelectItemView(this);
        districtView.setOnItemClickListener((view1, position) -> {
            if (TextUtils.isEmpty(dialCode) || dialCode.equals("+86")) {
                Intent intent = new Intent(CreateOrderCopyActivity.this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            } else {
                Toast.makeText(
                        CreateOrderCopyActivity.this, getString(R.string.msg_district), Toast.LENGTH_SHORT).show();
            }
        });

        bindCommonSelectView(i, false, districtView);
        if (isEdited) {
            String area = formItems.get(i).getTextValue();
            if (!TextUtils.isEmpty(area)) {
                fillAddressFromText(area);
            }
        }

        if (!TextUtils.isEmpty(dialCode) && !"+86".equals(dialCode)) {
            districtView.setSelectedHintText(getString(R.string.msg_district));
        }

        if (formItems.get(i).isShow()) {
            formContainer.addView(districtView);
        }
        selectViews.add(districtView);
        allViews.add(districtView);
    }

    private void addStaffView(int i) {
        // Staff selector for field type 30. It opens only when the item is editable, and passes
        // selectedStaff and lastServiceNetId so the picker knows the current choice and network.
        // In edit mode selectedStaff is rebuilt from the item's key and value.
        staffView = new SelectItemView(this);
        staffView.setOnItemClickListener((view, position) -> {
            if (!formItems.get(i).isEdit()) {
                CommonUtil.showGlobalToast("不能编辑");
                return;
            }
            Intent intent = new Intent(CreateOrderCopyActivity.this, CreateOrderChooseStaffWithNetActivity.class);
            intent.putExtra("formBean", selectedStaff);
            intent.putExtra("netWorkId", lastServiceNetId);
            startActivityForResult(intent, staffRequestCode);
        });
        if (isEdited) {
            selectedStaff = new OrganizationPersonListBean.ResultValueBean();
            selectedStaff.setStaffID(formItems.get(i).getSelectValue().getKey());
            selectedStaff.setName(formItems.get(i).getSelectValue().getValue());
        }
        bindCommonSelectView(i, false, staffView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(staffView);
        }
        selectViews.add(staffView);
        allViews.add(staffView);
    }

    private void addContactView(final int index) {
        // Contact selector for field type 14; it is launched with 1002 and answered by the 0x3EA
        // branch, and needs customerId. It also creates contactIdView, which is registered before
        // contactView, so ContactID is submitted before Contact. In edit mode the item's key fills
        // contactIdView and its value contactView.
        contactView = new SelectItemView(this);
        contactView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(
                        CreateOrderCopyActivity.this, getString(R.string.tips_customer), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlag, contact);
                intent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);
                intent.setClass(CreateOrderCopyActivity.this, ChooseContactActivity.class);
                startActivityForResult(intent, 1002);
            }
        });
        bindCommonSelectView(index, false, contactView);

        this.contactIdView = new SelectItemView(this);
        this.contactIdView.setSubmitID("ContactID");
        selectViews.add(this.contactIdView);
        allViews.add(this.contactIdView);

        if (isEdited) {
            NewOrderInfo.ResultValueBean.NewOrderInfoItem.SelectValueBean selectValueBean =
                    formItems.get(index).getSelectValue();
            if (selectValueBean != null) {
                contactIdView.setSelectedText(selectValueBean.getKey());
                contactIdView.setSubmitText(selectValueBean.getKey());
                contactView.setSubmitText(selectValueBean.getValue());
                contactView.setSelectedText(selectValueBean.getValue());
            }
        }
        if (formItems.get(index).isShow()) {
            formContainer.addView(contactView);
        }
        selectViews.add(contactView);
        allViews.add(contactView);
    }

    /**
     * 申请相机权限并在拿到权限后启动拍照。
     */
    private void requestCameraPermission() {
        // Requests camera and storage. requestEach emits once per permission, so a denial toast
        // can show twice, and launchCamera runs only on the CAMERA grant. On the first call the
        // explanation dialog is shown and the preference flag cleared, so later calls skip it; the
        // dialog is dismissed on each emission.
        if (getPreferences().isFirstMainCamer()) {
            permissionDialog = DialogUtils.showPermissionDialog(this, false, 2);
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this, getString(R.string.permission_camera), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            launchCamera();
                        }
                        permissionDialog.dismiss();
                    });
            getPreferences().clearFirstMainCamer();
        } else {
            rxPermissions
                    .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this, getString(R.string.permission_camera), Toast.LENGTH_SHORT)
                                    .show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            launchCamera();
                        }
                    });
        }
    }

    /**
     * 弹出拍照或选图列表，并处理对应的权限申请。
     */
    private void showImagePickDialog() {
        // Two-choice dialog: camera or album. Both options refuse while isProcessingImage is set
        // or when maxImageCount photos are already uploaded. The album gets the remaining count as
        // its limit: with 3 of 4 uploaded it may return one. As with the camera, the storage
        // explanation dialog appears only on the first request.
        View dialogView =
                LayoutInflater.from(CreateOrderCopyActivity.this).inflate(R.layout.dialog_common_photo, null);
        dialogView
                .findViewById(R.id.dialog_photo_take_picture)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissAlertDialog();
                                // 检查相片是否处理完成
                                if (isProcessingImage) {
                                    Toast.makeText(
                                            CreateOrderCopyActivity.this,
                                            "正在处理图片，请稍后",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (maxImageCount - imagePaths.size() > 0) {
                                    requestCameraPermission();
                                } else {
                                    Toast.makeText(
                                            CreateOrderCopyActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        });
        dialogView
                .findViewById(R.id.dialog_photo_open_file)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissAlertDialog();
                                // 检查图片是否处理完成
                                if (isProcessingImage) {
                                    Toast.makeText(
                                            CreateOrderCopyActivity.this,
                                            "正在处理图片，请稍后",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (maxImageCount - imagePaths.size() > 0) {
                                    if (getPreferences().isFirstMainStorage()) {
                                        permissionDialog =
                                                DialogUtils.showPermissionDialog(
                                                        CreateOrderCopyActivity.this, false, 3);
                                        rxPermissions
                                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(permission -> {
                                                    if (!permission.granted) {
                                                        Toast.makeText(
                                                                        CreateOrderCopyActivity.this, getString(R.string.permission_storage), Toast.LENGTH_SHORT)
                                                                .show();
                                                    } else if (permission.name.equals(
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                        Intent intent =
                                                                new Intent(
                                                                        CreateOrderCopyActivity.this,
                                                                        AlbumSelectActivity.class);
                                                        intent.putExtra(
                                                                "limit",
                                                                maxImageCount - imagePaths.size());
                                                        startActivityForResult(intent, 0x7D0);
                                                        // Set after starting the album so that a second pick
                                                        // cannot start before this one is uploaded.
                                                        isProcessingImage = true;
                                                    }
                                                    permissionDialog.dismiss();
                                                });
                                        getPreferences().clearFirstMainStorage();
                                    } else {
                                        rxPermissions
                                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(permission -> {
                                                    if (!permission.granted) {
                                                        Toast.makeText(
                                                                        CreateOrderCopyActivity.this, getString(R.string.permission_storage), Toast.LENGTH_SHORT)
                                                                .show();
                                                    } else if (permission.name.equals(
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                        Intent intent =
                                                                new Intent(
                                                                        CreateOrderCopyActivity.this,
                                                                        AlbumSelectActivity.class);
                                                        intent.putExtra(
                                                                "limit",
                                                                maxImageCount - imagePaths.size());
                                                        startActivityForResult(intent, 0x7D0);
                                                        isProcessingImage = true;
                                                    }
                                                });
                                    }
                                } else {
                                    Toast.makeText(
                                            CreateOrderCopyActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        });
        // Tapping outside the dialog closes it; each option first dismisses it through
        // dismissAlertDialog.
        alertDialog = new AlertDialog.Builder(CreateOrderCopyActivity.this).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    private void addCustomerSubtable(final int position) {
        // Customer-project subtable (type 40, additional type 3). Its submit text starts as the
        // item's JSON, which is parsed into customerValues so that the view and the map share one
        // list; empty text gets an empty list. Choosing requires customerId and passes the current
        // list as preselection.
        CreateCustomerSubtableView accessorySubtableView = new CreateCustomerSubtableView(this);
        accessorySubtableView.setInput(false);
        accessorySubtableView.setOnChooseItemListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(customerId)) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this,
                                    getString(R.string.tips_customer),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            currentFieldId = formItems.get(position).getID();
                            Intent intent =
                                    new Intent(
                                            getApplication(), CustomerMultipleActivity.class);
                            intent.putExtra(
                                    "checkedAccessoryFlag",
                                    (Serializable) customerValues.get(currentFieldId));
                            intent.putExtra(
                                    CustomerMultipleActivity.customerIdExtraKey, customerId);
                            startActivityForResult(intent, customerRequestCode);
                        }
                    }
                });

        String cusData = formItems.get(position).getTextValue();
        accessorySubtableView.setSubmitText(cusData);
        currentItemId = formItems.get(position).getID();

        if (!TextUtils.isEmpty(cusData)) {
            ArrayList<CustomerProject> cusDataBeans =
                    (ArrayList<CustomerProject>)
                            new Gson()
                                    .fromJson(
                                            cusData,
                                            new TypeToken<
                                                    List<CustomerProject>>() {
                                            }.getType());
            if (cusDataBeans != null) {
                customerValues.put(formItems.get(position).getID(), cusDataBeans);
                accessorySubtableView.setBeans(
                        customerValues.get(formItems.get(position).getID()));
            }
        } else {
            customerValues.put(formItems.get(position).getID(), new ArrayList<>());
            accessorySubtableView.setBeans(
                    customerValues.get(formItems.get(position).getID()));
        }

        accessorySubtableView.setOnAccessoryNumChangeListener(
                new CreateCustomerSubtableView.OnAccessoryNumChangeListener() {
                    // When counts change in the view, the map's list is refilled with the view's
                    // beans and the submit text is re-serialised as JSON.
                    @Override
                    public void onAccessoryNumChanged(List<CustomerProject> beans) {
                        customerValues.get(formItems.get(position).getID()).clear();
                        customerValues.get(formItems.get(position).getID()).addAll(beans);
                        accessorySubtableView.setSubmitText(new Gson().toJson(beans));
                    }
                });

        accessorySubtableView.setFiledType(formItems.get(position).getFiledType());
        accessorySubtableView.setItemText(formItems.get(position).getName());
        accessorySubtableView.setViewID(position);
        // getAdditionalData is non-null here because buildFormFields only calls this method for
        // type-40 items that have it.
        accessorySubtableView.setType(formItems.get(position).getAdditionalData().getType());
        accessorySubtableView.setTitleName(formItems.get(position).getName());
        accessorySubtableView.setRequired(formItems.get(position).isIsRequired());
        accessorySubtableView.setSubmitID(formItems.get(position).getID());
        accessorySubtableView.setSelectedTextColor(Color.BLACK);
        accessorySubtableView.setShowBottomLine(true);
        accessorySubtableView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        accessorySubtableView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(position).isShow()) {
            formContainer.addView(accessorySubtableView);
        }
        selectViews.add(accessorySubtableView);
        allViews.add(accessorySubtableView);
    }

    /**
     * Name of the photo file the camera writes; it is kept between launchCamera and the camera
     * result so that branch can find the file.
     */
    private String cameraImageName;

    private void launchCamera() {
        // Builds a unique file name from the current time in milliseconds, makes sure the pictures
        // directory exists, and hands the camera a content URI with write permission so the photo
        // is saved there. Any failure is only logged, and no camera is started.
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Uri photoUri =
                    FileUriHelper.getUriForFile(
                            CreateOrderCopyActivity.this,
                            new File(Constants.picturesDirectory, cameraImageName));
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, 0x2000);
            isProcessingImage = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addDeviceSubtable(final int position) {
        // Device subtable (type 40, additional type 4). It is built like the customer subtable but
        // uses deviceValues and the device picker, which also needs customerId.
        CreateDeviceSubtableView accessorySubtableView = new CreateDeviceSubtableView(this);
        accessorySubtableView.setInput(false);
        accessorySubtableView.setOnChooseItemListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(customerId)) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this,
                                    getString(R.string.tips_customer),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            currentFieldId = formItems.get(position).getID();
                            Intent intent =
                                    new Intent(
                                            getApplication(), DeviceMultipleActivity.class);
                            intent.putExtra(
                                    "checked_device_flag",
                                    (Serializable) deviceValues.get(currentFieldId));
                            intent.putExtra("mCustomerIdFlag", customerId);
                            startActivityForResult(intent, deviceRequestCode);
                        }
                    }
                });

        String cusData = formItems.get(position).getTextValue();
        accessorySubtableView.setSubmitText(cusData);

        if (!TextUtils.isEmpty(cusData)) {
            ArrayList<ProductInfo> cusDataBeans =
                    (ArrayList<ProductInfo>)
                            new Gson()
                                    .fromJson(
                                            cusData,
                                            new TypeToken<
                                                    List<ProductInfo>>() {
                                            }.getType());
            if (cusDataBeans != null) {
                deviceValues.put(formItems.get(position).getID(), cusDataBeans);
                accessorySubtableView.setBeans(
                        deviceValues.get(formItems.get(position).getID()));
            }
        } else {
            deviceValues.put(formItems.get(position).getID(), new ArrayList<>());
            accessorySubtableView.setBeans(
                    deviceValues.get(formItems.get(position).getID()));
        }
        accessorySubtableView.setOnAccessoryNumChangeListener(
                new CreateDeviceSubtableView.OnAccessoryNumChangeListener() {
                    @Override
                    public void onAccessoryNumChanged(List<ProductInfo> beans) {
                        deviceValues.get(formItems.get(position).getID()).clear();
                        deviceValues.get(formItems.get(position).getID()).addAll(beans);
                        accessorySubtableView.setSubmitText(new Gson().toJson(beans));
                    }
                });

        accessorySubtableView.setFiledType(formItems.get(position).getFiledType());
        accessorySubtableView.setItemText(formItems.get(position).getName());
        accessorySubtableView.setViewID(position);
        accessorySubtableView.setType(formItems.get(position).getAdditionalData().getType());
        accessorySubtableView.setTitleName(formItems.get(position).getName());
        accessorySubtableView.setRequired(formItems.get(position).isIsRequired());
        accessorySubtableView.setSubmitID(formItems.get(position).getID());
        accessorySubtableView.setSelectedTextColor(Color.BLACK);
        accessorySubtableView.setShowBottomLine(true);
        accessorySubtableView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        accessorySubtableView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(position).isShow()) {
            formContainer.addView(accessorySubtableView);
        }
        selectViews.add(accessorySubtableView);
        allViews.add(accessorySubtableView);
    }

    private void addFaultCategoryView(final int i) {
        // Fault category selector (type 70). The picker gets categoryId from the product and
        // faultCategory as the current selection; in edit mode faultCategory is seeded from the
        // item's key and value.
        faultCategoryView = new SelectItemView(this);
        faultCategoryView.setOnItemClickListener((view1, position) -> {
            Intent intent = new Intent(CreateOrderCopyActivity.this, FaultCategoryActivity.class);
            intent.putExtra("productCategoryIdFlag", categoryId);
            intent.putExtra(FaultCategoryActivity.itemFlag, faultCategory);
            intent.putExtra("choosemore", true);
            startActivityForResult(intent, 0x3f9);
        });

        bindCommonSelectView(i, false, faultCategoryView);

        if (isEdited) {
            if (faultCategory == null) {
                faultCategory = new KeyValueBean();
            }
            faultCategory.setKey(formItems.get(i).getSelectValue().getKey());
            faultCategory.setValue(formItems.get(i).getSelectValue().getValue());
        } else {
            if (faultCategory == null) {
                faultCategory = new KeyValueBean();
            }
        }

        if (formItems.get(i).isShow()) {
            formContainer.addView(faultCategoryView);
        }
        selectViews.add(faultCategoryView);
        allViews.add(faultCategoryView);
    }

    private void addLatitudeView(final int i) {
        // Display-only coordinate field: no click listener is set. Result handlers and the address
        // watcher write its submit text.
        latitudeView = new SelectItemView(this);
        bindCommonSelectView(i, false, latitudeView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    private void addLongitudeView(final int i) {
        // Display-only like the latitude field; it is always updated together with latitudeView.
        longitudeView = new SelectItemView(this);
        bindCommonSelectView(i, false, longitudeView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    private void addProductSubtable(final int position) {
        // Multi-product subtable (type 40, additional type 1). The productValues entry is created
        // here only when the item has JSON text; otherwise the first picker result creates it. The
        // picker gets the current list as preselection and, unlike the customer and device
        // subtables, does not require customerId.
        CreateProductSubtableView accessorySubtableView = new CreateProductSubtableView(this);
        accessorySubtableView.setInput(false);
        accessorySubtableView.setOnChooseItemListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentFieldId = formItems.get(position).getID();
                        Intent intent =
                                new Intent(
                                        getApplication(),
                                        ChooseProductMultipleActivity.class);
                        intent.putExtra(
                                "checked_product_flag",
                                (Serializable) productValues.get(currentFieldId));
                        startActivityForResult(intent, productRequestCode);
                    }
                });

        String cusData = formItems.get(position).getTextValue();
        accessorySubtableView.setSubmitText(cusData);

        if (!TextUtils.isEmpty(cusData)) {
            ArrayList<ProductNewBean.ResultValueBean.Bean> cusDataBeans =
                    (ArrayList<ProductNewBean.ResultValueBean.Bean>)
                            new Gson()
                                    .fromJson(
                                            cusData,
                                            new TypeToken<
                                                    List<ProductNewBean.ResultValueBean.Bean>>() {
                                            }.getType());
            if (cusDataBeans != null) {
                productValues.put(formItems.get(position).getID(), cusDataBeans);
                accessorySubtableView.setBeans(productValues.get(formItems.get(position).getID()));
            }
        }
        accessorySubtableView.setOnAccessoryNumChangeListener(
                new CreateProductSubtableView.OnAccessoryNumChangeListener() {
                    @Override
                    public void onAccessoryNumChanged(List<ProductNewBean.ResultValueBean.Bean> beans) {
                        productValues.get(formItems.get(position).getID()).clear();
                        productValues.get(formItems.get(position).getID()).addAll(beans);
                        accessorySubtableView.setSubmitText(new Gson().toJson(beans));
                    }
                });

        accessorySubtableView.setType(formItems.get(position).getAdditionalData().getType());
        accessorySubtableView.setFiledType(formItems.get(position).getFiledType());
        accessorySubtableView.setItemText(formItems.get(position).getName());
        accessorySubtableView.setViewID(position);
        accessorySubtableView.setTitleName(formItems.get(position).getName());
        accessorySubtableView.setRequired(formItems.get(position).isIsRequired());
        accessorySubtableView.setSubmitID(formItems.get(position).getID());
        accessorySubtableView.setSelectedTextColor(Color.BLACK);
        accessorySubtableView.setShowBottomLine(true);
        accessorySubtableView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        accessorySubtableView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(position).isShow()) {
            formContainer.addView(accessorySubtableView);
        }
        selectViews.add(accessorySubtableView);
        allViews.add(accessorySubtableView);
    }

    private void addProductView(final int i) {
        // Product selector (type 13). The picker needs customerId, receives the current product
        // key, and answers with 1003. categoryId is taken from the item's checked options
        // beforehand.
        productView = new SelectItemView(this);
        productView.setInput(false);
        productView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(
                        CreateOrderCopyActivity.this, getString(R.string.tips_customer), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(CreateOrderCopyActivity.this, ChooseProductInfoActivity.class);
                intent.putExtra("productKeyFlag", productView.getSubmitText());
                intent.putExtra("editProductFlag", true);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, 1003);
            }
        });

        ArrayList<KeyValueBean> productKey = formItems.get(i).getOptions();
        if (productKey != null) {
            if (productKey.size() > 0) {
                // If several options are checked, the last one wins.
                for (KeyValueBean temp : productKey) {
                    if (temp.isChecked()) {
                        categoryId = temp.getKey();
                    }
                }
            }
        }
        productView.setItemText(formItems.get(i).getName());
        productView.setViewID(i);
        if (isEdited) {
            productView.setSelectedText(formItems.get(i).getSelectValue().getValue());
            productView.setSubmitText(formItems.get(i).getSelectValue().getKey());
        } else {
            if (formItems.get(i).isIsRequired()) {
                productView.setSelectedHintText(
                        "请选择" + formItems.get(i).getName() + "（必填）");
            } else {
                productView.setSelectedHintText("请选择" + formItems.get(i).getName());
            }
        }
        productView.setTitleName(formItems.get(i).getName());
        productView.setRequired(formItems.get(i).isIsRequired());
        productView.setSubmitID(formItems.get(i).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(i).isShow()) {
            formContainer.addView(productView);
        }
        selectViews.add(productView);
        allViews.add(productView);
    }

    private void addFileUploadView(final int i) {
        // Attachment list (type 51). Its submit text is the JSON list of name and URL beans; an
        // empty field submits "[]", which onClick treats as unset for required fields. Picking
        // needs storage permission and allows 8 files per field: with 5 present 3 remain, and at 8
        // a toast is shown instead.
        final SelectFileView fileUploadView = new SelectFileView(this);
        fileUploadView.setShowBottomLine(true);
        fileUploadView.setInput(false);
        fileUploadView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 16));
        fileUploadView.setOnItemIconClickListener(
                new SelectFileView.OnItemIconClickListener() {
                    @Override
                    public void onItemIconClick(View view, int position) {
                        rxPermissions
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(permission -> {
                                    if (!permission.granted) {
                                        Toast.makeText(CreateOrderCopyActivity.this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT)
                                                .show();
                                    } else if (permission.name.equals(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        // currentFieldId tells the file result and the upload
                                        // callback which field to extend.
                                        currentFieldId = formItems.get(i).getID();

                                        int maxCount =
                                                fileValues.get(currentFieldId) != null
                                                        ? 8 - fileValues.get(currentFieldId).size()
                                                        : 8;

                                        if (maxCount > 0) {
                                            Intent intent =
                                                    new Intent(
                                                            Intent.ACTION_GET_CONTENT);
                                            intent.setType("*/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            startActivityForResult(
                                                    Intent.createChooser(
                                                            intent, "选择文件"),
                                                    4659);
                                        } else {
                                            CommonUtil.showGlobalToast("已超出最多上传数量");
                                        }
                                    }
                                });
                    }
                });

        fileUploadView.setOnImageListChangeListener(
                new SelectFileView.OnImageListChangeListener() {
                    @Override
                    public void onImageListChanged(List<CeShiBean> imagePahts) {
                        // Removing files in the view refills the shared list and re-serialises the
                        // submit text.
                        fileValues.get(formItems.get(i).getID()).clear();
                        fileValues.get(formItems.get(i).getID()).addAll(imagePahts);
                        fileUploadView.setSubmitText(new Gson().toJson(imagePahts));
                    }
                });

        fileUploadView.setItemText(formItems.get(i).getName());
        fileUploadView.setItemTitleText(formItems.get(i).getName());
        fileUploadView.setViewID(i);
        String fileData = formItems.get(i).getTextValue();
        fileUploadView.setSubmitText(fileData);
        if (!TextUtils.isEmpty(fileData)) {
            ArrayList<CeShiBean> values =
                    (ArrayList<CeShiBean>)
                            new Gson()
                                    .fromJson(
                                            fileData,
                                            new TypeToken<
                                                    List<CeShiBean>>() {
                                            }.getType());
            if (values != null) {
                fileValues.put(formItems.get(i).getID(), values);
                fileUploadView.updateImages(fileValues.get(formItems.get(i).getID()));
            }
        } else {
            fileValues.put(formItems.get(i).getID(), new ArrayList<>());
            fileUploadView.setSubmitText(new Gson().toJson(fileValues.get(formItems.get(i).getID())));
        }
        fileUploadView.setRequired(formItems.get(i).isIsRequired());
        fileUploadView.setSubmitID(formItems.get(i).getID());
        fileUploadView.setShowBottomLine(true);
        fileUploadView.setFiledType(formItems.get(i).getFiledType());
        if (formItems.get(i).isShow()) {
            formContainer.addView(fileUploadView);
        }
        allViews.add(fileUploadView);
    }

    private void addImageUploadView(final int i) {
        // Photo field (type 12). Its icon opens the pick dialog, and changes in the view replace
        // imagePaths, which onClick submits separately. In edit mode the item's paths seed
        // imagePaths. The view joins allViews only when it is shown, so a hidden photo field is
        // never validated.
        imageView = new SelectImageView(this);
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(formItems.get(i).getFiledType());
        imageView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 16));
        imageView.setOnItemIconClickListener(
                new SelectImageView.OnItemIconClickListener() {
                    @Override
                    public void onIconClick(View view, int position) {
                        showImagePickDialog();
                    }
                });

        imageView.setOnImageListChangeListener(
                new SelectImageView.OnImageListChangeListener() {
                    @Override
                    public void onImagesChanged(List<String> imagePahts) {
                        imagePaths.clear();
                        imagePaths.addAll(imagePahts);
                    }
                });

        imageView.setItemText(formItems.get(i).getName());
        imageView.setItemTitleText(formItems.get(i).getName());
        imageView.setViewID(i);
        if (isEdited) {
            List<String> imagePahts = formItems.get(i).getImgPaths();
            imagePaths.addAll(imagePahts);
            imageView.updateImages(imagePahts);
        }
        imageView.setRequired(formItems.get(i).isIsRequired());
        imageView.setSubmitID(formItems.get(i).getID());
        imageView.setShowBottomLine(true);
        if (formItems.get(i).isShow()) {
            formContainer.addView(imageView);
            allViews.add(imageView);
        }
    }

    // 新增下拉选择View
    private SelectItemView addSelectView(final int position) {
        // Generic selector for types 5, 6, 7, 9, 10 and 42. In edit mode it submits the item's key
        // and shows its value, or its text value when the value is empty. A click hides the
        // keyboard first, so the dialog is not covered.
        SelectItemView selectView = new SelectItemView(this);
        selectView.setItemText(formItems.get(position).getName());
        selectView.setInput(false);
        selectView.setViewID(position);
        if (isEdited) {
            selectView.setSubmitText(formItems.get(position).getSelectValue().getKey());
            if (!TextUtils.isEmpty(formItems.get(position).getSelectValue().getValue())) {
                selectView.setSelectedText(formItems.get(position).getSelectValue().getValue());
            } else {
                selectView.setSelectedText(formItems.get(position).getTextValue());
            }
        }
        if (formItems.get(position).isIsRequired()) {
            selectView.setSelectedHintText(getString(R.string.service_main_must_select_tips, formItems.get(position).getName()));
        } else {
            selectView.setSelectedHintText(getString(R.string.service_main_select_tips, formItems.get(position).getName()));
        }
        selectView.setTitleName(formItems.get(position).getName());
        selectView.setRequired(formItems.get(position).isIsRequired());
        selectView.setSubmitID(formItems.get(position).getID());
        selectView.setSelectedTextColor(Color.BLACK);
        selectView.setShowBottomLine(true);
        selectView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        selectView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));

        selectView.setOnItemClickListener(
                new SelectItemView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position1) {
                        // 在点击时候隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        // 5, 6 and 9 share the single-choice dialog, 7 is a date, 10 is multiple
                        // choice and 42 is date plus time; any other type does nothing on click.
                        switch (formItems.get(position).getFiledType()) {
                            case 5:
                            case 6:
                            case 9:
                                showSingleSelectDialog(position, selectView);
                                break;
                            case 7:
                                showDatePicker(selectView);
                                break;
                            case 10:
                                showMultipleSelectDialog(position, selectView);
                                break;
                            case 42:
                                showDateTimePicker(selectView);
                                break;
                            default:
                                break;
                        }
                    }
                });
        if (formItems.get(position).isShow()) {
            formContainer.addView(selectView);
        }
        selectViews.add(selectView);
        allViews.add(selectView);

        return selectView;
    }

    private void addServiceNetView(final int i) {
        // Service network selector (type 29), guarded by the item's edit flag. serviceNetInfo is
        // always created here and, in edit mode, seeded with the item's key and value; the key
        // also becomes lastServiceNetId.
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener((view, position) -> {
            if (!formItems.get(i).isEdit()) {
                CommonUtil.showGlobalToast("不能编辑");
                return;
            }
            Intent intent = new Intent(CreateOrderCopyActivity.this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, serviceNetRequestCode);
        });

        bindCommonSelectView(i, false, serviceNetView);

        if (isEdited) {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            serviceNetInfo.setID(formItems.get(i).getSelectValue().getKey());
            serviceNetInfo.setName(formItems.get(i).getSelectValue().getValue());
            lastServiceNetId = formItems.get(i).getSelectValue().getKey();
        } else {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            lastServiceNetId = "";
        }
        if (formItems.get(i).isShow()) {
            formContainer.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    private void addAccessorySubtable(final int position) {
        // Accessory subtable (type 40, additional type 2), backed by accessoryValues. As with
        // products, the map entry exists only after JSON text is present or a picker result
        // arrives.
        CreateOrderSubtableView accessorySubtableView = new CreateOrderSubtableView(this);
        accessorySubtableView.setInput(false);
        accessorySubtableView.setOnChooseItemListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentFieldId = formItems.get(position).getID();
                        Intent intent =
                                new Intent(
                                        getApplication(), ChooseAccessoryActivity.class);
                        // The current list is sent as parcelables so the picker starts with the
                        // existing accessories checked.
                        intent.putParcelableArrayListExtra(
                                "checkedAccessoryFlag",
                                accessoryValues.get(currentFieldId));
                        startActivityForResult(intent, accessoryRequestCode);
                    }
                });

        String cusData = formItems.get(position).getTextValue();
        accessorySubtableView.setSubmitText(cusData);

        if (!TextUtils.isEmpty(cusData)) {
            ArrayList<AccessoryItemDetail> cusDataBeans =
                    (ArrayList<AccessoryItemDetail>)
                            new Gson()
                                    .fromJson(
                                            cusData,
                                            new TypeToken<
                                                    List<AccessoryItemDetail>>() {
                                            }.getType());
            if (cusDataBeans != null) {
                accessoryValues.put(formItems.get(position).getID(), cusDataBeans);
                accessorySubtableView.setBeans(
                        accessoryValues.get(formItems.get(position).getID()));
            }
        }
        accessorySubtableView.setOnAccessoryNumChangeListener(
                new CreateOrderSubtableView.OnAccessoryNumChangeListener() {
                    @Override
                    public void onAccessoryNumChanged(List<AccessoryItemDetail> beans) {
                        accessoryValues.get(formItems.get(position).getID()).clear();
                        accessoryValues.get(formItems.get(position).getID()).addAll(beans);
                        accessorySubtableView.setSubmitText(new Gson().toJson(beans));
                    }
                });

        accessorySubtableView.setFiledType(formItems.get(position).getFiledType());
        accessorySubtableView.setItemText(formItems.get(position).getName());
        accessorySubtableView.setViewID(position);
        accessorySubtableView.setType(formItems.get(position).getAdditionalData().getType());
        accessorySubtableView.setTitleName(formItems.get(position).getName());
        accessorySubtableView.setRequired(formItems.get(position).isIsRequired());
        accessorySubtableView.setSubmitID(formItems.get(position).getID());
        accessorySubtableView.setSelectedTextColor(Color.BLACK);
        accessorySubtableView.setShowBottomLine(true);
        accessorySubtableView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        accessorySubtableView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(position).isShow()) {
            formContainer.addView(accessorySubtableView);
        }
        selectViews.add(accessorySubtableView);
        allViews.add(accessorySubtableView);
    }

    // 添加的固定的显示文本，不可编辑
    private void addShowTextView(int i) {
        // The view is also added to allViews, so onClick collects and checks it like the other
        // fields.
        displayTextView = new ShowTextView(this);
        String content = formItems.get(i).getDisplayText();
        displayTextView.setTextContent(content);
        if (formItems.get(i).isShow()) {
            formContainer.addView(displayTextView);
        }
        allViews.add(displayTextView);
    }

    private void updateDialCode(final int i) {
        // Handles the type-32 item in edit mode: its text becomes dialCode and updates the prefix
        // of the ContactNumber inputs built so far. A ContactNumber input built later reads
        // dialCode itself in addTextInput.
        if (isEdited) {
            dialCode = formItems.get(i).getTextValue();
            for (ItemInputView phoneView : inputViews) {
                if ("ContactNumber".equals(phoneView.getSubmitID())) {
                    phoneView.setDialText(dialCode + "  ");
                }
            }
        }
    }

    /**
     * 监听触摸事件在触碰到非输入框按钮的时候隐藏键盘。
     */
    private void hideKeyboardOnTouch() {
        // Returns false so the scroll view still scrolls after the keyboard is hidden on touch
        // down.
        scrollView.setOnTouchListener(
                (v, event) -> {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (getCurrentFocus() != null
                                    && getCurrentFocus().getWindowToken() != null) {
                                imm.hideSoftInputFromWindow(
                                        getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            break;
                    }
                    return false;
                });
    }

    /**
     * 使用日期时间选择器，并将结果写回输入框。
     */
    private void showDateTimePicker(final SelectItemView itemView) {
        // The result is formatted with the yyyy-MM-dd HH:mm pattern for both display and
        // submission; the picker starts at the current time.
        SlideDateTimePicker.Builder builder =
                new SlideDateTimePicker.Builder(CreateOrderCopyActivity.this.getSupportFragmentManager());
        builder.setListener(
                new SlideDateTimeListener() {
                    @Override
                    public void onDateTimeSet(Date date) {
                        itemView.setSelectedText(dateTimeFormat.format(date));
                        itemView.setSubmitText(dateTimeFormat.format(date));
                    }
                });
        builder.setInitialDate(new Date());
        builder.setEditMode(isEdited);
        builder.setIs24HourTime(true);
        builder.build().show();
    }


    // 预约时间选择
    private SelectItemView addDateSelectView(final int i) {
        // Booking time selector (type 142). In edit mode the key, a date and a time range
        // separated by a space, is submitted as it is, and the part before the first space becomes
        // selectedDate. loadBookingDates then fetches slots from that date; the click shows
        // timePicker, which exists only after that request succeeds.
        bookingDateView = new SelectItemView(this);
        bookingDateView.setItemText(formItems.get(i).getName());
        bookingDateView.setInput(false);
        bookingDateView.setViewID(i);
        if (isEdited) {
            bookingDateView.setSubmitText(formItems.get(i).getSelectValue().getKey());
            selectedDate = formItems.get(i).getSelectValue().getKey().substring(0,formItems.get(i).getSelectValue().getKey().indexOf(" "));
            if (!TextUtils.isEmpty(formItems.get(i).getSelectValue().getValue())) {
                bookingDateView.setSelectedText(formItems.get(i).getSelectValue().getValue());
            } else {
                bookingDateView.setSelectedText(formItems.get(i).getTextValue());
            }
        }
        loadBookingDates();
        if (formItems.get(i).isIsRequired()) {
            bookingDateView.setSelectedHintText(getString(R.string.service_main_must_select_tips,formItems.get(i).getName()));
        } else {
            bookingDateView.setSelectedHintText(getString(R.string.service_main_select_tips,formItems.get(i).getName()));
        }
        bookingDateView.setTitleName(formItems.get(i).getName());
        bookingDateView.setRequired(formItems.get(i).isIsRequired());
        bookingDateView.setSubmitID(formItems.get(i).getID());
        bookingDateView.setSelectedTextColor(Color.BLACK);
        bookingDateView.setShowBottomLine(true);
        bookingDateView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        bookingDateView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        bookingDateView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 在点击时候隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                timePicker.show();
            }
        });
        if (formItems.get(i).isShow()) {
            formContainer.addView(bookingDateView);
        }
        selectViews.add(bookingDateView);
        allViews.add(bookingDateView);

        return bookingDateView;
    }


    private void addProjectView(final int i) {
        // Project selector (type 27). It needs customerId and answers with projectRequestCode,
        // whose branch also fills coordinates and contact data.
        projectView = new SelectItemView(this);
        projectView.setOnItemClickListener((view, position) -> {
            ArrayList<KeyValueBean> projectKey = formItems.get(i).getOptions();
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(CreateOrderCopyActivity.this, getString(R.string.tips_customer), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(CreateOrderCopyActivity.this, WorkOrderCustomerProjectActivity.class);
                intent.putExtra(WorkOrderCustomerProjectActivity.CUSTOMER_ID_EXTRA_KEY, customerId);
                startActivityForResult(intent, projectRequestCode);
            }
        });

        bindCommonSelectView(i, false, projectView);

        if (formItems.get(i).isShow()) {
            formContainer.addView(projectView);
        }
        selectViews.add(projectView);
        allViews.add(projectView);
    }

    private void addProductFileView(final int i) {
        // Display-only product file field (type 17); the single-product result writes the product
        // file ID into it.
        productFileView = new SelectItemView(this);

        bindCommonSelectView(i, false, productFileView);

        if (formItems.get(i).isShow()) {
            formContainer.addView(productFileView);
        }
        selectViews.add(productFileView);
        allViews.add(productFileView);
    }

    private void fillAddressFromText(String city) {
        // Splits a stored district such as "P-C-D" on hyphens into districtInfo, then creates
        // geoResult with the same parts unless geoResult already exists. Missing parts stay unset:
        // a two-part text sets only province and city.
        if (!TextUtils.isEmpty(city)) {
            String[] districtParts = city.split("-");
            applyDistrictParts(districtParts);

            if (geoResult != null) {
                return;
            }
            geoResult = new MapGeoResultInfo();
            MapGeoResultInfo.AddressComponent address = geoResult.getAddressDetail();
            if (address == null) {
                address = new MapGeoResultInfo.AddressComponent();
            }
            if (districtParts.length > 0) {
                address.province = districtParts[0];
            }
            if (districtParts.length > 1) {
                address.city = districtParts[1];
            }
            if (districtParts.length > 2) {
                address.district = districtParts[2];
            }
            geoResult.setAddressDetail(address);
        }
    }

    private void applyDistrictParts(String[] districtParts) {
        // Copies up to three hyphen-separated parts into districtInfo, creating it when needed;
        // extra parts are ignored.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (districtParts.length > 0) {
            districtInfo.setProvince(districtParts[0]);
        }
        if (districtParts.length > 1) {
            districtInfo.setCity(districtParts[1]);
        }
        if (districtParts.length > 2) {
            districtInfo.setDistrict(districtParts[2]);
        }
    }

    private void addCustomerView(final int i) {
        // Customer selector (type 11). It opens the customer picker (1001) only in edit mode, and
        // in edit mode it also sets customerId from the item's key, which the other pickers
        // require. Without edit mode customerId stays empty.
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener((view, position) -> {
            if (isEdited) {
                Intent intent = new Intent();
                intent.setClass(CreateOrderCopyActivity.this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                Toast.makeText(CreateOrderCopyActivity.this, "不能编辑客户信息", Toast.LENGTH_SHORT).show();
            }
        });

        customerView.setItemText(formItems.get(i).getName());
        customerView.setViewID(i);
        if (isEdited) {
            customerId = formItems.get(i).getSelectValue().getKey();
            customerView.setSelectedText(formItems.get(i).getSelectValue().getValue());
            customerView.setSubmitText(formItems.get(i).getSelectValue().getKey());
        } else {
            if (formItems.get(i).isIsRequired()) {
                customerView.setSelectedHintText("请选择客户（必填）");
            } else {
                customerView.setSelectedHintText("请选择客户");
            }
        }
        customerView.setRequired(formItems.get(i).isIsRequired());
        customerView.setSubmitID(formItems.get(i).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        customerView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(i).isShow()) {
            formContainer.addView(customerView);
        }
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    private void dismissAlertDialog() {
        // Clears the reference after dismissing, so later checks see no dialog.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    // 获取表单数据
    private void loadFormData(String userId, String serviceSpaceId, String workOrderId) {
        // The URL carries the user, service space, service category and source order IDs, with
        // isGetSubscribeType=1 fixed. The overlay stays up until the request finishes. ResultCode
        // 0 parses NewOrderInfo into formItems and builds the form; any other code hides the form,
        // shows the empty image and the server's ErrorMsg.
        String url = ConstantValue.getCopyWorkOrderFieldsUrl
                + userId
                + "&serviceSpaceId="
                + serviceSpaceId
                + "&isGetSubscribeType=1"
                + "&serviceCategoryId="
                + servicePattern
                + "&workOrderId="
                + workOrderId;
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        HttpRequestUtils.httpGet(
                url,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        loadingLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    NewOrderInfo info =
                                            new Gson().fromJson(response, NewOrderInfo.class);
                                    formItems = info.getResultValue().getFildes();
                                    buildFormFields(formItems);
                                } else {
                                    scrollView.setVisibility(View.GONE);
                                    contentLayout.setVisibility(View.GONE);
                                    emptyImage.setVisibility(View.VISIBLE);
                                    Toast.makeText(
                                            CreateOrderCopyActivity.this,
                                            jsonObject.getString("ErrorMsg"),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void addScannableInput(final int i, int inputType, boolean isMultiple) {
        // Text input with a scan button (type 52). In edit mode its value goes through textValues.
        // Scanning needs camera and storage; on the camera grant currentFieldId is set and the
        // scanner answers with 61682. With isMultiple the multi-line flag is OR-ed into inputType.
        ItemInputView serialNumInput = new ItemInputView(this);
        serialNumInput.setItemTitleText(formItems.get(i).getName());
        serialNumInput.setInput(true);
        serialNumInput.setShowRightView(true);
        if (isEdited) {
            textValues.put(formItems.get(i).getID(), formItems.get(i).getTextValue());
            serialNumInput.setInputText(textValues.get(formItems.get(i).getID()));
        }

        serialNumInput.setOnRightViewClickListener(
                () -> {
                    if (rxPermissions != null) {
                        rxPermissions
                                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(permission -> {
                                    if (!permission.granted) {
                                        Toast.makeText(
                                                CreateOrderCopyActivity.this, getString(R.string.permission_camera), Toast.LENGTH_SHORT)
                                                .show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        currentFieldId = formItems.get(i).getID();
                                        Intent intent =
                                                new Intent(CreateOrderCopyActivity.this, QrActivity.class);
                                        startActivityForResult(
                                                intent,
                                                61682);
                                    }
                                });
                    }
                });

        // This hint is replaced below by the required or optional hint.
        serialNumInput.setInputHintText("请扫码或手动输入");
        serialNumInput.setSubmitID(formItems.get(i).getID());
        serialNumInput.setRequired(formItems.get(i).isIsRequired());
        serialNumInput.setItemTitleSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        serialNumInput.setInputTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(i).isIsRequired()) {
            serialNumInput.setInputHintText("请输入" + formItems.get(i).getName() + "（必填）");
        } else {
            serialNumInput.setInputHintText("请输入" + formItems.get(i).getName());
        }
        if (isMultiple) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        serialNumInput.setInputType(inputType);
        serialNumInput.setMultipleInput(isMultiple);
        serialNumInput.setShowBottomLine(true);
        serialNumInput.setFiledType(formItems.get(i).getFiledType());
        serialNumInput.setViewID(i);
        serialNumInput.setShowType(formItems.get(i).getID());
        inputViews.add(serialNumInput);
        allViews.add(serialNumInput);
        if (formItems.get(i).isShow()) {
            formContainer.addView(serialNumInput);
        }
    }

    // 显示时间选择器
    private void showTimePicker() {
        // Two-level picker over dateOptions and timeOptions. A slot with status 3 shows its
        // message and keeps the picker open. Any other slot closes it and writes the date, a space
        // and the slot label into bookingDateView; for a slot from S to E the text is the date
        // followed by "S-E".
        timePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean date = timePeriodBeans.get(
                        options1).get(options2);
                if (date.getStatus() == 3) {// 不可预约
                    CommonUtil.showToastText(getApplicationContext(), timePeriodBeans.get(
                            options1).get(options2).getMsg());
                    return;
                }
                timePicker.dismiss();
                setBookingDateText(dateBeans.get(options1).getDate() + " " + timeOptions.get(options1).get(options2));
            }
        })
                .setLayoutRes(R.layout.pickerview_booking_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // In the custom layout btnSubmit confirms through returnData, which fires
                        // onOptionsSelect, while btnCancel opens a date dialog to load slots from
                        // another start date.
                        Button text_view_cancel = (Button) v.findViewById(R.id.btnSubmit);
                        Button text_view_choose_date_more = (Button) v.findViewById(R.id.btnCancel);
                        text_view_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData();
                            }
                        });
                        text_view_choose_date_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DatePickerDialog datePickerDialog = new DatePickerDialog(CreateOrderCopyActivity.this);
                                datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {

                                    @Override
                                    public void onDateChanged2(Date date) {
                                        // The chosen date becomes the new start date, and
                                        // dateChosen makes the reload reuse this picker.
                                        selectedDate = dateOnlyFormat.format(date);
                                        dateChosen = true;
                                        loadBookingDates();
                                    }
                                });
                                datePickerDialog.setDisplayText(true, getString(R.string.choose_date));
                                // An empty selectedDate fails to parse; the error is logged and
                                // the dialog opens without a preset date.
                                try {
                                    datePickerDialog.setDate(dateOnlyFormat.parse(selectedDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                datePickerDialog.show();
                            }
                        });
                    }
                }).setContentTextSize(18)
                .setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0)
                .setSelectOptions(0, 0)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();
        // The date list drives the first wheel and the matching slot list the second.
        timePicker.setPicker(dateOptions,timeOptions);
    }

    /**
     * Creates one view per item in list order, which is also the order of allViews and therefore
     * of submission and validation. The add* methods read formItems by index, so the list passed
     * in must be formItems. Unknown types are skipped; type 40 needs additionalData, whose type 1
     * to 4 picks the subtable.
     */
    private void buildFormFields(List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> infoItems) {
        if (infoItems != null) {
            for (int i = 0; i < infoItems.size(); i++) {
                switch (infoItems.get(i).getFiledType()) {
                    case 1:
                        addTextInput(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 2:
                        addTextInput(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 3:
                        addTextInput(i, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 4:
                        addTextInput(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                    case 42:
                        addSelectView(i);
                        break;
                    case 8:
                        // Decimal numbers: TYPE_CLASS_NUMBER with the decimal flag gives 8194,
                        // which bindInputView limits to 10 characters.
                        addTextInput(i, InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 11:
                        addCustomerView(i);
                        break;
                    case 12:
                        addImageUploadView(i);
                        break;
                    case 13:
                        addProductView(i);
                        break;
                    case 14:
                        addContactView(i);
                        break;
                    case 15:
                        addSerialInput(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 16:
                        addDistrictView(i);
                        break;
                    case 17:
                        addProductFileView(i);
                        break;
                    case 27:
                        addProjectView(i);
                        break;
                    case 29:
                        addServiceNetView(i);
                        break;
                    case 30:
                        addStaffView(i);
                        break;
                    case 32:
                        // Type 32 sets dialCode before its own input is built, so a ContactNumber
                        // input built afterwards shows that prefix.
                        updateDialCode(i);
                        addTextInput(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 34:
                        addTextInput(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 35:
                        addTextInput(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 36:
                        addLongitudeView(i);
                        break;
                    case 37:
                        addLatitudeView(i);
                        break;
                    case 40:
                        // 子表，按附加数据类型区分
                        if (infoItems.get(i).getAdditionalData() != null) {
                            int subtableType = infoItems.get(i).getAdditionalData().getType();
                            if (subtableType == 1) {
                                addProductSubtable(i);
                            }
                            if (subtableType == 2) {
                                addAccessorySubtable(i);
                            }
                            if (subtableType == 3) {
                                addCustomerSubtable(i);
                            }
                            if (subtableType == 4) {
                                addDeviceSubtable(i);
                            }
                        }
                        break;
                    case 51:
                        addFileUploadView(i);
                        break;
                    case 52:
                        addScannableInput(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 70:
                        addFaultCategoryView(i);
                        break;
                    case 100:
                        addShowTextView(i);
                        break;
                    case 142:
                        addDateSelectView(i);
                        break;
                    default:
                        break;
                }
            }

        }

    }

    private void loadProductBySerial(String serialNum) {
        // Looks up a customer product by serial in the current service space. On ResultCode 0 the
        // product view shows name-type and submits ProductID, productIdView submits the record ID,
        // and GuaranteedState is updated; other codes show ErrorMsg.
        String url = ConstantValue.getCustomerProductBySerialNumberUrl + serialNum + "&serviceSpaceId=" + preferences.getServiceSpaceId();
        HttpRequestUtils.httpGet(
                url,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int resultCode = jsonObject.getInt("ResultCode");
                            if (resultCode == 0) {
                                ProductSerialNumberInfo productSerialNumberInfo =
                                        new Gson().fromJson(response, ProductSerialNumberInfo.class);
                                if (productSerialNumberInfo != null) {
                                    ProductSerialNumberInfo.ResultValueBean resultValueBean =
                                            productSerialNumberInfo.getResultValue();
                                    String productTemp =
                                            resultValueBean.getProductName()
                                                    + "-"
                                                    + resultValueBean.getProductType();
                                    productView.setSelectedText(productTemp);
                                    productView.setSubmitText(resultValueBean.getProductID());
                                    if (productIdView != null) {
                                        productIdView.setSelectedText(productTemp);
                                        productIdView.setSubmitText(resultValueBean.getID());
                                    }
                                    for (SelectItemView selectItemView : selectViews) {
                                        if (selectItemView.getSubmitID().equals("GuaranteedState")) {
                                            if (resultValueBean.getGuaranteedState() == 1) {
                                                selectItemView.setSelectedText("保内");
                                            } else if (resultValueBean.getGuaranteedState() == 2) {
                                                selectItemView.setSelectedText("保外");
                                            }
                                            selectItemView.setSubmitText(
                                                    resultValueBean.getGuaranteedState() + "");
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(
                                        CreateOrderCopyActivity.this,
                                        jsonObject.getString("ErrorMsg"),
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取可预约时间段
     */
    private void loadBookingDates() {
        // Fetches bookable dates from selectedDate for the stored space, user and network. On
        // ResultCode 0 the lists are cleared and refilled in place: each date gets a "date week"
        // label and its own list of "start-end" slots. The first success builds timePicker; once
        // the user has chosen a date, a reload only resets the selection to the first date and
        // slot.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderSubscribeDateUrl +
                getPreferences().getServiceSpaceId() + "&startDate=" + selectedDate + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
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
                CallCenterBookingChooseDateBean date =
                        new Gson().fromJson(result, CallCenterBookingChooseDateBean.class);
                if (date.getResultCode() == 0) {
                    dateBeans = date.getResultValue();
                    dateOptions.clear();
                    timePeriodBeans.clear();
                    for (int i = 0; i < dateBeans.size(); i++) {
                        dateOptions.add(dateBeans.get(i).getDate() + " " + dateBeans.get(i).getWeek());
                        timePeriodBeans.add(dateBeans.get(i).getTimePeriods());
                    }

                    timeOptions.clear();
                    for (int i = 0; i < timePeriodBeans.size(); i++) {
                        // 每个日期使用各自的时间段列表
                        timeSlotTexts = new ArrayList<>();
                        for (int j = 0; j < timePeriodBeans.get(i).size(); j++) {
                            timeSlotTexts.add(timePeriodBeans.get(i).get(j).getStartTime() + "-" + timePeriodBeans.get(i).get(j).getEndTime());
                        }
                        timeOptions.add(timeSlotTexts);
                    }
                    if (dateChosen) {
                        timePicker.setSelectOptions(0,0);
                    } else {
                        showTimePicker();
                    }
                }
            }
        });
    }

    private void setBookingDateText(String bookingDateText) {
        // Display and submit text are the same string, built by the picker as date plus slot.
        bookingDateView.setSubmitText(bookingDateText);
        bookingDateView.setSelectedText(bookingDateText);
    }

    /**
     * 添加序列号输入框，可扫码并按序列号查询产品。
     */
    private void addSerialInput(final int i, int inputType, boolean isMultiple) {
        // The scan button requests camera and storage and opens the QR scanner. Typed text
        // triggers the product lookup whenever the listener reports isFinish as false. The input
        // is kept in a field because the 61680 result writes into it.
        serialNumberInput = new ItemInputView(this);
        serialNumberInput.setItemTitleText(formItems.get(i).getName());
        serialNumberInput.setInput(true);
        serialNumberInput.setShowRightView(true);
        if (isEdited) {
            if (!TextUtils.isEmpty(formItems.get(i).getID()) &&
                    formItems.get(i).getID().equals("SerialNumber")) {
                contact.setTelephone(formItems.get(i).getTextValue());
            }
            serialNumberInput.setInputText(formItems.get(i).getTextValue());
        }

        serialNumberInput.setOnRightViewClickListener(
                () -> {
                    if (rxPermissions != null) {
                        rxPermissions
                                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(permission -> {
                                    if (!permission.granted) {
                                        Toast.makeText(
                                                CreateOrderCopyActivity.this, getString(R.string.permission_camera), Toast.LENGTH_SHORT)
                                                .show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        openQrScanner();
                                    }
                                });
                    }
                });

        serialNumberInput.setOnTextInputListener(
                (text, isFinish) -> {
                    if (!isFinish) {
                        loadProductBySerial(text);
                    }
                });

        serialNumberInput.setInputHintText("请扫码或手动输入");
        serialNumberInput.setSubmitID(formItems.get(i).getID());
        serialNumberInput.setRequired(formItems.get(i).isIsRequired());
        serialNumberInput.setItemTitleSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        serialNumberInput.setInputTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(i).isIsRequired()) {
            serialNumberInput.setInputHintText("请输入" + formItems.get(i).getName() + "（必填）");
        } else {
            serialNumberInput.setInputHintText("请输入" + formItems.get(i).getName());
        }
        if (isMultiple) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        serialNumberInput.setInputType(inputType);
        serialNumberInput.setMultipleInput(isMultiple);
        serialNumberInput.setShowBottomLine(true);
        serialNumberInput.setViewID(i);
        serialNumberInput.setShowType(formItems.get(i).getID());
        inputViews.add(serialNumberInput);
        allViews.add(serialNumberInput);
        if (formItems.get(i).isShow()) {
            formContainer.addView(serialNumberInput);
        }
    }

    private void parseAddress(String address) {
        // Sends the free-form address to the parser endpoint. When the state is ok, districtInfo
        // takes the parsed parts, the coordinates are cleared, and the district text becomes
        // province-city-district for a domestic dial code (cleared when there is no province). The
        // address input gets the detail and the dialog closes. suppressAddressWatch is set first,
        // so the resulting address change also clears the geo location.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(
                ConstantValue.addressParserUrl
                        + "?address="
                        + address,
                new HttpCommonCallBackListener() {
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
                        AddressParserBean addressParserBean =
                                new Gson().fromJson(result, AddressParserBean.class);
                        AddressParserBean.ResultValueBean resultValueBean =
                                addressParserBean.getResultValue();
                        if (addressParserBean.getResultCode() == 0) {
                            if ("ok".equals(resultValueBean.getState())) {
                                if (districtInfo == null) {
                                    districtInfo = new DistrictInfo();
                                }
                                districtInfo.setProvince(resultValueBean.getProvince());
                                districtInfo.setCity(resultValueBean.getCity());
                                districtInfo.setDistrict(resultValueBean.getDistrict());
                                districtInfo.setAddress(resultValueBean.getDetail());

                                suppressAddressWatch = true;

                                if (latitudeView != null) {
                                    latitudeView.setSubmitText("");
                                }
                                if (longitudeView != null) {
                                    longitudeView.setSubmitText("");
                                }

                                if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                                    if (!TextUtils.isEmpty(resultValueBean.getProvince())) {
                                        String districtName =
                                                resultValueBean.getProvince()
                                                        + "-"
                                                        + resultValueBean.getCity()
                                                        + "-"
                                                        + resultValueBean.getDistrict();
                                        if (districtView != null) {
                                            districtView.setSelectedText(districtName);
                                            districtView.setSubmitText(districtName);
                                        }
                                    } else {
                                        if (districtView != null) {
                                            districtView.setSelectedText("");
                                            districtView.setSubmitText("");
                                        }
                                    }
                                }

                                for (ItemInputView itemInputView : inputViews) {
                                    if ("ContactAddress".equals(itemInputView.getSubmitID())) {
                                        itemInputView.setInputText(resultValueBean.getDetail());
                                    }
                                }
                                addressDialog.dismiss();
                            } else {
                                CommonUtil.showGlobalToast(resultValueBean.getMessage());
                            }
                        } else {
                            CommonUtil.showGlobalToast(addressParserBean.getErrorMsg());
                        }
                    }
                });
    }

    // 显示单项选择弹窗
    private void showSingleSelectDialog(final int position, final SelectItemView selectView) {
        // The dialog is shown before setContentView so that the custom layout replaces the content
        // AlertDialog installs when it is shown.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        // Options whose value equals the current text are marked checked, so the list opens on the
        // current choice.
        List<KeyValueBean> keyValueBeans = formItems.get(position).getOptions();
        if (keyValueBeans.size() > 0) {
            for (KeyValueBean keyValueBean : keyValueBeans) {
                if (keyValueBean.getValue().equals(selectView.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(CreateOrderCopyActivity.this, keyValueBeans);
        alertDialog.setContentView(R.layout.dialog_contract_choose);

        ListView listView = alertDialog.getWindow().findViewById(R.id.list_view_dialog_choose_contract);
        TextView titleTextView = alertDialog.getWindow().findViewById(R.id.text_view_dialog_header);
        TextView confirmTextView = alertDialog.getWindow().findViewById(R.id.text_view_confirm);

        titleTextView.setText(formItems.get(position).getName());
        listView.setAdapter(keyValueAdapter);
        alertDialog.getWindow().findViewById(R.id.text_view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        selectedOptionIndex = -1;
                    }
                }
            }
        });

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }

                // Nothing changes when confirm is pressed without a row having been tapped.
                if (selectedOptionIndex != -1) {
                    String text = formItems.get(position).getOptions()
                            .get(selectedOptionIndex).getValue();
                    String value = formItems.get(position).getOptions()
                            .get(selectedOptionIndex).getKey();
                    selectView.setSelectedText(text);
                    selectView.setSubmitText(value);

                    selectedOptionIndex = -1;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Reinitialises the adapter's map from the options, then marks the tapped row in
                // both the options and the map and remembers it for confirm.
                keyValueAdapter.initViewMap(formItems.get(position).getOptions());
                formItems.get(position).getOptions().get(pos).setChecked(true);
                keyValueAdapter.getSelectedMap().put(pos, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedOptionIndex = pos;
            }
        });
    }

    /**
     * 弹出年月日选择框并将选中的日期展示在控件上。
     */
    private void showDatePicker(final SelectItemView itemView) {
        // The current text, parsed with yyyy-MM-dd, is the start date; an empty or different text
        // only logs a ParseException. The chosen date is shown and submitted in the same format.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(CreateOrderCopyActivity.this);
        datePickerDialog.setOnDateChangeListener(
                new DatePickerDialog.OnDateChangeListener() {
                    @Override
                    public void onDateChanged2(Date date) {
                        itemView.setSelectedText(dateFormat.format(date));
                        itemView.setSubmitText(dateFormat.format(date));
                    }
                });
        datePickerDialog.setDisplayText(true, "选择日期");
        try {
            datePickerDialog.setDate(dateFormat.parse(itemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * 将图片旋转到正确方向。
     */
    private void rotateImage(File file) {
        // Rotation errors are logged, and the file is then used as it is.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(CreateOrderCopyActivity.this, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传附件文件到服务器。
     */
    private void uploadWorkOrderImages(ArrayList<String> filePahts) {
        // Uploads attachments with fileType 0 (photos use 1), type 90 and the stored organisation,
        // space, user and network. Entries are read until the first whose result is not 0. Each
        // successful path is paired by index with selectedFilePaths for its name and appended to
        // the fileValues entry of currentFieldId, and then the type-51 view is refreshed.
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(CreateOrderCopyActivity.this, R.string.upload_file, Toast.LENGTH_SHORT).show();

        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> values = new HashMap<>();
        values.put("organizationId", getPreferences().getOrganizationId());
        values.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        values.put("userId", getPreferences().getUserId());
        values.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        values.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdited) {
            values.put("correlationId", "");
        } else {
            values.put("correlationId", "");
        }
        values.put("fileType", 0);
        values.put("type", 90);

        fileUploadUtils.upload(filePahts, values, ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (ex != null) {
                            CommonUtil.showGlobalToast(getString(R.string.upload_error));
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
                                int resultCode = jsonObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    BaseUploadFilesBean baseUploadFilesBean =
                                            new Gson().fromJson(result, BaseUploadFilesBean.class);
                                    List<String> imgUrl = new ArrayList();
                                    for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                        if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                            CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                            break;
                                        }
                                        imgUrl.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                        if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                            CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                        }
                                    }
                                    for (int i = 0; i < imgUrl.size(); i++) {
                                        CeShiBean ceShiBean = new CeShiBean();
                                        ceShiBean.setName(FileUtils.getFileName(selectedFilePaths.get(i)));
                                        ceShiBean.setUrl(imgUrl.get(i));
                                        fileValues.get(currentFieldId).add(ceShiBean);
                                    }
                                    for (int i = 0; i < allViews.size(); i++) {
                                        if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                                            if (allViews.get(i).getFiledType() == 51) {
                                                SelectFileView fileView = (SelectFileView) allViews.get(i);
                                                if (fileView != null) {
                                                    if (fileView.getSubmitID().equals(currentFieldId)) {
                                                        fileView.updateImages(fileValues.get(currentFieldId));
                                                        fileView.setSubmitText(new Gson().toJson(fileValues.get(currentFieldId)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonUtil.showGlobalToast(getString(R.string.upload_error));
                            }
                            // Cleared after every response with a body, whether it succeeded or
                            // not.
                            selectedFilePaths.clear();
                        }
                    }
                });
    }

    private void setContactTexts(String contractId, String contractName) {
        // Writes the contact ID and name to both the visible text and the submit text of their
        // views; either view may be absent.
        if (contactIdView != null) {
            contactIdView.setSelectedText(contractId);
            contactIdView.setSubmitText(contractId);
        }
        if (contactView != null) {
            contactView.setSelectedText(contractName);
            contactView.setSubmitText(contractName);
        }
    }

    /**
     * 绑定通用下拉控件的标题、提示文案与提交字段。
     */
    private void bindCommonSelectView(int i, boolean isInput, SelectItemView selectItemView) {
        // In edit mode, a selector whose selectValue value is empty shows and submits its
        // textValue; otherwise it shows the value and submits the key. Each edit-mode call also
        // copies the selectValue value into contact's name, so after the build contact's name
        // holds the value of the last selector bound here.
        selectItemView.setInput(isInput);

        selectItemView.setItemText(formItems.get(i).getName());
        selectItemView.setViewID(i);
        if (isEdited) {
            if (TextUtils.isEmpty(formItems.get(i).getSelectValue().getValue())) {
                selectItemView.setSelectedText(formItems.get(i).getTextValue());
                selectItemView.setSubmitText(formItems.get(i).getTextValue());
            } else {
                selectItemView.setSelectedText(formItems.get(i).getSelectValue().getValue());
                selectItemView.setSubmitText(formItems.get(i).getSelectValue().getKey());
            }
            if (contact != null) {
                contact.setName(formItems.get(i).getSelectValue().getValue());
            }
        } else {
            if (formItems.get(i).isIsRequired()) {
                selectItemView.setSelectedHintText(getString(R.string.service_main_must_select_tips,formItems.get(i).getName()));
            } else {
                selectItemView.setSelectedHintText(getString(R.string.service_main_select_tips,formItems.get(i).getName()));
            }
        }
        selectItemView.setRequired(formItems.get(i).isIsRequired());
        selectItemView.setSubmitID(formItems.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
    }

    // 文本输入
    private ItemInputView addTextInput(final int i, int inputType, boolean isMultiple) {
        // Builds a text input and adds field-specific behaviour: ContactAddress gets a map button
        // and a parse button, and ContactNumber gets a dial prefix.
        ItemInputView textInput = new ItemInputView(this);
        bindInputView(i, inputType, isMultiple, textInput);

        String code = formItems.get(i).getID();
        if ("ContactAddress".equals(code)) {
            //设置地图图标
            textInput.setShowRightView(true);
            textInput.setRightImageSrc(R.drawable.new_location_accent);
            textInput.setOnRightViewClickListener(() -> {
                Intent intent = new Intent(CreateOrderCopyActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent, locationRequestCode);
            });
            //设置地址解析
            textInput.setShowRightLeftView(true);
            textInput.setRightLeftImageSrc(R.drawable.icon_address);
            textInput.setOnRightLeftViewClickListener(new ItemInputView.OnRightLeftViewClickListener() {
                @Override
                public void onRightLeftViewClick() {
                    addressDialog = DialogUtils.showEditDialog(CreateOrderCopyActivity.this, "地址智能解析", "",
                            "识别", new DialogUtils.OnEditClickListener() {
                                @Override
                                public void onInputConfirmed(String text) {
                                    if (TextUtils.isEmpty(text)) {
                                        CommonUtil.showGlobalToast("请输入解析地址");
                                    } else {
                                        parseAddress(text);
                                    }
                                }
                            }, true);
                }
            });

            // Applies the suppressAddressWatch rule to each address change, and makes sure
            // geoResult exists afterwards.
            textInput.setOnTextChangeListener(value -> {
                if (suppressAddressWatch) {
                    latitudeView.setSubmitText("");
                    longitudeView.setSubmitText("");

                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(value);
                    }
                } else {
                    suppressAddressWatch = true;
                }
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });

            // In edit mode the stored address becomes the semantic description.
            if (isEdited) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String address = formItems.get(i).getTextValue();
                geoResult.setSematicDescription(address);
            }
        } else if ("ContactNumber".equals(code)) {
            // dialCode falls back to the domestic prefix; the two spaces separate the prefix from
            // the number.
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = countryCode;
            }
            textInput.setDialText(dialCode + "  ");
        }

        if (formItems.get(i).isShow()) {
            formContainer.addView(textInput);
        }
        inputViews.add(textInput);
        allViews.add(textInput);
        return textInput;
    }

    private void bindInputView(int i, int inputType, boolean isMultiple, ItemInputView textInput) {
        // In edit mode the text value is loaded into the input and, for ContactNumber, also copied
        // to contact's telephone.
        if (isEdited) {
            if (!TextUtils.isEmpty(formItems.get(i).getID()) &&
                    formItems.get(i).getID().equals("ContactNumber")) {
                contact.setTelephone(formItems.get(i).getTextValue());
            }

            try {
                textInput.setInputText(formItems.get(i).getTextValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textInput.setItemTitleText(formItems.get(i).getName());
        textInput.setInput(true);
        textInput.setSubmitID(formItems.get(i).getID());
        textInput.setRequired(formItems.get(i).isIsRequired());
        textInput.setTitleName(formItems.get(i).getName());
        textInput.setItemTitleSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 15));
        textInput.setInputTextSize(DensityUtil.dip2px(CreateOrderCopyActivity.this, 14));
        if (formItems.get(i).isIsRequired()) {
            textInput.setInputHintText("请输入" + formItems.get(i).getName() + "（必填）");
        } else {
            textInput.setInputHintText("请输入" + formItems.get(i).getName());
        }

        // Multi-line inputs allow 500 characters, number inputs 9 and decimal inputs 10. The
        // checks compare raw values: TYPE_CLASS_NUMBER is 2, and with the decimal flag 8192 the
        // value is 8194, so an input type with the multi-line flag added matches neither.
        if (isMultiple) {
            textInput.setInputLength(500);
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == 2) {//InputType.TYPE_CLASS_NUMBER
            textInput.setInputLength(9);
        } else if (inputType == 8194) {//InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER
            textInput.setInputLength(10);
        }

        try {
            textInput.setInputType(inputType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textInput.setMultipleInput(isMultiple);
        textInput.setShowBottomLine(true);
        textInput.setViewID(i);
        textInput.setShowType(formItems.get(i).getID());
    }

    // 显示多选弹窗
    private void showMultipleSelectDialog(final int position, final SelectItemView selectItemView) {
        // The checked state lives in the item's options, so it persists between openings, and
        // cancel keeps any toggles made.
        alertDialog = new AlertDialog.Builder(CreateOrderCopyActivity.this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        final List<KeyValueBean> keyValueBeans = formItems.get(position).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(keyValueBeans, CreateOrderCopyActivity.this);
        alertDialog.setContentView(R.layout.dialog_contract_choose);

        ListView listView = alertDialog.getWindow().findViewById(R.id.list_view_dialog_choose_contract);
        TextView titleTextView = alertDialog.getWindow().findViewById(R.id.text_view_dialog_header);
        TextView confirmTextView = alertDialog.getWindow().findViewById(R.id.text_view_confirm);
        titleTextView.setText(formItems.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);
        alertDialog.getWindow().findViewById(R.id.text_view_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }
        });

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the checked options in list order, values for display and keys for
                // submission, separated by commas. With A (key a) and C (key c) checked, the view
                // shows "A,C" and submits "a,c". With nothing checked both strings are empty.
                StringBuilder selectedText = new StringBuilder();
                StringBuilder selectedValue = new StringBuilder();
                final List<KeyValueBean> selectedKeyValueBeans = new ArrayList<>();
                for (int i = 0; i < keyValueBeans.size(); i++) {
                    if (keyValueBeans.get(i).isChecked()) {
                        selectedKeyValueBeans.add(keyValueBeans.get(i));
                    }
                }
                for (int i = 0; i < selectedKeyValueBeans.size(); i++) {
                    selectedText.append(selectedKeyValueBeans.get(i).getValue());
                    selectedValue.append(selectedKeyValueBeans.get(i).getKey());
                    if (i < selectedKeyValueBeans.size() - 1) {
                        selectedText.append(",");
                        selectedValue.append(",");
                    }
                }
                selectItemView.setSelectedText(selectedText.toString());
                selectItemView.setSubmitText(selectedValue.toString());

                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Each tap flips the row in both the adapter map and the option.
                boolean selected = multipleSelectAdapter.getSelectedMap().get(pos);
                multipleSelectAdapter.getSelectedMap().put(pos, !selected);
                keyValueBeans.get(pos).setChecked(!selected);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 调用复制工单接口，显示成功提示并返回上一页。
     */
    private void submitOrder(CreateOrderSubmitData data) {
        // The button stays unclickable and the overlay visible until onFinished. The URL is the
        // copy endpoint in either case. ResultCode 0 posts BACK_ACTIVITY on EventBus and closes
        // the screen; other codes show ErrorMsg and keep the form open.
        submitButton.setClickable(false);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String url = isEdited ? ConstantValue.copyWorkOrderUrl : ConstantValue.copyWorkOrderUrl;
        Gson gson = new Gson();
        String json = gson.toJson(data);
        HttpRequestUtils.httpPostJson(
                url,
                json,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (ex != null) {
                            Toast.makeText(
                                    CreateOrderCopyActivity.this,
                                    R.string.msg_net_err,
                                    Toast.LENGTH_SHORT)
                                    .show();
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
                        try {
                            if (result != null) {
                                JSONObject jsonObject = new JSONObject(result);

                                int resultValue = jsonObject.getInt("ResultCode");
                                if (resultValue == 0) {
                                    Toast.makeText(
                                            CreateOrderCopyActivity.this,
                                            R.string.msg_submit_success,
                                            Toast.LENGTH_SHORT)
                                            .show();
                                    EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                                    finish();
                                } else {
                                    Toast.makeText(
                                            CreateOrderCopyActivity.this,
                                            jsonObject.getString("ErrorMsg"),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void applyGeoResult(MapGeoResultInfo resultInfo) {
        // Copies the map pick's province, city, district and description into districtInfo, so the
        // district picker opens on them.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(resultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(resultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(resultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(resultInfo.getSematicDescription());
    }

    /**
     * 调用鲁班压缩库压缩照片。
     */
    private void compressImage(File file) {
        // Compresses with gear 3 under a time-based file name. The result is rotated when needed,
        // queued and uploaded. On failure the overlay hides and isProcessingImage resets, and the
        // shot is not uploaded.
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
                        rotateImage(file);
                        compressedImagePaths.add(file.getAbsolutePath());
                        uploadImages(compressedImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        isProcessingImage = false;
                    }
                })
                .launch();
    }

    private void uploadImages(ArrayList<String> paths) {
        // Uploads the queued photos with fileType 1 and type 90. Server paths up to the first
        // failed entry are appended to imagePaths and shown in imageView. onFinished always clears
        // the queue and isProcessingImage, so new picks are allowed.
        Toast.makeText(CreateOrderCopyActivity.this, R.string.upload_image, Toast.LENGTH_SHORT)
                .show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> values = new HashMap<>();
        values.put("organizationId", getPreferences().getOrganizationId());
        values.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        values.put("userId", getPreferences().getUserId());
        values.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        values.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdited) {
            values.put("correlationId", "");
        } else {
            values.put("correlationId", "");
        }
        values.put("fileType", 1);
        values.put("type", 90);

        fileUploadUtils.upload(paths, values, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(CreateOrderCopyActivity.this, R.string.upload_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                compressedImagePaths.clear();
                isProcessingImage = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> imgUrl = new ArrayList();
                            for (int j = 0; j < baseUploadFilesBean.getResultValue().size(); j++) {
                                if (baseUploadFilesBean.getResultValue().get(j).getResult() != 0) {
                                    CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(j).getMessage());
                                    break;
                                }
                                imgUrl.add(baseUploadFilesBean.getResultValue().get(j).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(j).getTipsMsg())) {
                                    CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(j).getTipsMsg());
                                }
                            }
                            imagePaths.addAll(imgUrl);
                            if (imageView != null) {
                                imageView.updateImages(imagePaths);
                            }
                        } else {
                            compressedImagePaths.clear();
                            CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CreateOrderCopyActivity.this, R.string.upload_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
