/*
 * Builds a work-order form from field definitions the server returns for a customer mail, lets the
 * user fill it through dialogs and child activities, and posts it as a new work order. In edit
 * mode initView calls loadOrderForm, whose response goes to buildForm; buildForm dispatches each
 * field's type code to an add method that creates a view, prefills it, adds it to formContainer
 * when shown, and registers it in selectViews, inputViews and allViews. Child-activity results
 * come back through onActivityResult, keyed by request code, and are copied into the views and
 * into per-field maps keyed by currentFieldId. Images and files are uploaded before submitting,
 * and their server paths are kept in imagePaths and fileMap. onClick then validates every
 * registered view, gathers submit IDs and texts into custom fields, and submitOrder posts them as
 * JSON.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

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
 * 呼叫中心创建邮件转单页面
 */
public class CallCenterEmailCreateOrderActivity extends BaseActivity implements View.OnClickListener {

    private CityPickerPopWindow cityPickerWindow;
    /**
     * Only ever set to true, by the booking picker's choose-date button, so after the first date
     * change every later loadBookingDates response resets the wheels to the first option instead
     * of building a new picker.
     */
    private boolean dateChosen;//已在时段选择器中重新选择过日期，刷新时段后只重置选项
    /**
     * Request body. initView fills the header values (mail id, service category, network, staff
     * and space from preferences); onClick adds customer, custom fields and user just before
     * submitOrder serialises it.
     */
    private CreateOrderSubmitData submitData;
    /**
     * setBookingTime writes the picked slot here; tapping it shows optionsPicker, which exists
     * only once the first loadBookingDates response has arrived.
     */
    private SelectItemView bookingTimeView;//预约时间  类型 - 142
    /**
     * From the MailID extra; it serves as the work order id, as customerMailId in the form URL and
     * as CustomerMailID on submit.
     */
    private String mailId;
    /**
     * Set when the address-parse icon is tapped; parseAddress dismisses it only when the parse
     * state is "ok", so after a failed parse the dialog stays open for another try.
     */
    private Dialog addressParseDialog;
    /**
     * From the isEdited extra. loadOrderForm is called only when it is true, and the add methods
     * use it to choose between prefilling server values and showing hint text.
     */
    private boolean editMode;
    private SelectItemView faultCategoryView;//故障类别
    private RelativeLayout loadingLayout;
    /**
     * Hidden when the form request returns a nonzero ResultCode; its touch listener from
     * setupKeyboardDismiss closes the keyboard.
     */
    private ScrollView scrollView;
    /**
     * Decides whether the close button reopens MainActivity with fragment_type 1 (true) or 2
     * (false).
     */
    private boolean fromIndexOrder;//标记是否是从首页单据进来的
    private SelectItemView serviceNetView;//服务网点
    /**
     * Passed to the service-network chooser as the current choice. addServiceNetField creates it;
     * a technician pick later overwrites its ID and name with the technician's network.
     */
    private ServiceNetInfo serviceNetInfo;
    private SelectItemView staffView;//技术员
    /**
     * Passed to the technician chooser as the current choice; replaced by an empty bean whenever a
     * different service network is picked.
     */
    private OrganizationPersonListBean.ResultValueBean selectedStaff;
    /**
     * launchCamera builds it from the current time in milliseconds; the camera result rebuilds the
     * file from Constants.picturesDirectory and this name before compressing it.
     */
    private String cameraFileName;// 拍照保存的文件名
    private Button submitButton;
    /**
     * Set by a customer pick or by the edit-mode prefill of the customer field. The contact,
     * product, customer-project, customer-subtable and device-subtable pickers refuse to open
     * while it is empty.
     */
    private String customerId;//客户id
    /**
     * A null, empty or "+86" value is treated as mainland in the region and map branches. Any
     * other code blocks region picking and switches phone validation in onClick from isMobile to
     * isNumericWithDash.
     */
    private String dialCode;//国家区号 - 通过联系人或客户获取    地址智能解析 - 非+86无此功能
    /**
     * ID of the form field whose chooser, scanner or file picker was opened last. Results for the
     * scan input, accessory, product, customer and device subtables, and file uploads are stored
     * under it, so it must be set before startActivityForResult.
     */
    private String currentFieldId;
    private String productId;
    private LinearLayout formContainer;
    /**
     * initView creates it empty when null so prefill code can write telephone and name. It is
     * passed to the contact chooser as the current selection, and a contact pick replaces it with
     * the returned object.
     */
    private ContractsInfo.ResultValueEntity contractInfo;//联系人字段信息
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private SelectItemView productView;//产品
    private SelectItemView customerProjectView;//客户项目
    /**
     * Holds the product file ID. It is cleared when the product chooser reports a plain product
     * and set from the record's file ID when a customer product record is chosen.
     */
    private SelectItemView productFileView;
    private View topLeftContainer;
    private RxPermissions rxPermissions;
    /**
     * Shared by the image-source, single-choice and multi-choice dialogs; each new dialog replaces
     * the reference. dismissDialog also nulls it, and onDestroy dismisses one that is still
     * showing.
     */
    private AlertDialog alertDialog;
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private SelectItemView regionView;//客户所在区域
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Also sent as ServiceCategoryID in submitData and as serviceCategoryId in the form URL.
     */
    private String servicePattern;//工单种类编码
    /**
     * Besides map picks, it is built from region text in edit mode or created lazily by the
     * address text listener; its location is set to null whenever the address changes without new
     * coordinates.
     */
    private MapGeoResultInfo geoResult;//地图选点返回对象
    private String serviceCategoryName;
    private SelectItemView longitudeView;//经度
    private Preferences preferences;
    private ProgressBar progressBar;
    private SelectItemView latitudeView;//纬度
    private DistrictInfo districtInfo;//国家城市区传值
    /**
     * Server field definitions. Every add method takes an index i into this list and stores it as
     * the view ID, and the click listeners read formItems.get(i) when tapped rather than when
     * built.
     */
    private List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> formItems;
    private TitleLayout titleLayout;
    private SelectItemView customerView;//客户
    private ShowTextView showTextView;
    private SelectItemView contactView;//联系人
    /**
     * Built only by initOptionsPicker, on the first successful loadBookingDates response.
     */
    private OptionsPickerView optionsPicker;//预约时间选择器
    private SelectItemView contactIdView;//联系人ID
    private SelectItemView productInfoView;
    private ItemInputView scanInputView;//扫码
    private final String defaultDialCode = "+86";
    /**
     * Request codes that tell child-activity results apart in onActivityResult; they must differ
     * from each other and from the literal codes used there (1001, 1002, 1003, 1017, 2000, 4659,
     * 8192, 61680, 61682).
     */
    private final int requestProductMultiple = 4099;//选择多个产品----------产品    类型 - 40
    private final int requestCustomerMultiple = 5171;//客户    类型 - 40
    private final int requestDeviceMultiple = 4899;//设备    类型 - 40
    private final int requestAccessory = 1232;//选择配件    类型 - 40
    /**
     * inputViews and selectViews are scanned by submit ID when a customer, contact, project or
     * product pick fills related fields. allViews also holds file, image and text views and drives
     * both validation and the submitted field list.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();//输入框集合
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();//选择框集合
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * A value of -1 means nothing is picked; it is reset when the dialog opens, when it is closed
     * with the close icon, and after a confirmed choice.
     */
    private int selectedOptionIndex = -1;//当前选中的下标 - 用于单选类型
    /**
     * Used by type-7 date fields both to show the picked date and to parse the current text back
     * when the picker reopens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Per file field. The remaining count is maxFileCount minus the files already in that field's
     * list; for example, 6 stored files allow 2 more, and 8 give the "limit exceeded" toast.
     */
    private int maxFileCount = 8;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Replaced with a one-element list for each file pick. uploadFiles pairs returned server paths
     * with these local paths by index to get file names, then clears the list.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private final int requestProductInfo = 1004;//产品信息
    /**
     * One list shared by all image fields. The album limit is maxImageCount minus its size, and on
     * submit it is joined with commas under the key UploadWorkOrderImg.
     */
    private List<String> imagePaths = new ArrayList<>();//图片字段上传后的路径 - 类型12
    private List<CeShiBean> attachmentList = new ArrayList<>();
    /**
     * Set when the camera or album is launched; cleared when an image upload finishes, when
     * compression fails, or when any child activity returns without RESULT_OK.
     */
    private boolean imageProcessing = false;//此变量用于在拍照或选择图片时控制弹框显示时，不允许在处理图片时多次运行
    /**
     * For example, with 3 uploaded images the album is opened with a limit of 1, and with 4 both
     * sources show the limit toast.
     */
    private final int maxImageCount = 4;//最大的图片数量
    /**
     * Local image paths waiting for upload. Album picks add all chosen paths and camera shots add
     * one compressed file; uploadImages clears the list when its request finishes.
     */
    private ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * The most recently built image field; successful image uploads refresh it with imagePaths.
     */
    private SelectImageView imagePickerView = null;
    private SelectFileView filePickerView = null;
    /**
     * Used by type-52 scan inputs: edit mode seeds it with the stored text, and each scan result
     * replaces the entry for currentFieldId.
     */
    private Map<String, String> inputMap = new HashMap<>();//输入框类型集合
    /**
     * The lists in these maps are handed to their views with setData or updateImages. Count-change
     * and list-change listeners clear and refill the same mapped list, so the map keeps the view's
     * edits and the submit text is re-serialised from it.
     */
    private Map<String, ArrayList<CeShiBean>> fileMap = new HashMap<>();//文件类型集合 - 类型51
    private Map<String, ArrayList<AccessoryItemDetail>> accessoryMap = new HashMap<>();//配件类型集合 - 类型40
    private Map<String, ArrayList<ProductNewBean.ResultValueBean.Bean>> productMap = new HashMap<>();//产品类型集合 - 类型40
    private Map<String, ArrayList<CustomerProject>> customerMap = new HashMap<>();//客户类型集合 - 类型40
    private Map<String, ArrayList<ProductInfo>> deviceMap = new HashMap<>();//设备类型集合 - 类型40
    private final int requestCustomerProject = 1005;//客户项目
    private final int requestMapLocation = 1007;//地图选点
    private final int requestRegion = 1008;//客户区域
    /**
     * For example, a customer pick sets it to false before filling the address. The next
     * address-text change then only turns it back on, keeping the customer's coordinates; a later
     * manual edit clears latitude and longitude.
     */
    private boolean coordinateSyncEnabled = true;//为false时跳过下一次地址变化对经纬度的清空
    /**
     * The picker's first wheel. Index i lines up with bookingDates and timePeriodLists, and each
     * label is the date plus its week text.
     */
    private List<String> dateLabels = new ArrayList<>();
    /**
     * The second wheel. timeLabels[i][j] is "start-end" of timePeriodLists[i][j], which
     * onOptionsSelect uses to check the slot status.
     */
    private List<List<String>> timeLabels = new ArrayList<>();
    private List<CallCenterBookingChooseDateBean.ResultValueBean> bookingDates = new ArrayList<>();
    private List<List<CallCenterBookingChooseDateBean.ResultValueBean.TimePeriodsBean>> timePeriodLists = new ArrayList<>();
    /**
     * Scratch list reused for each date; its contents are copied into a new ArrayList before it is
     * cleared for the next date, so the stored rows stay intact.
     */
    private List<String> timeLabelsTemp = new ArrayList<>();
    /**
     * Start date sent to the booking-dates query. It starts empty, takes the date part of the
     * stored booking in edit mode, and takes the user's pick from the choose-date button.
     */
    private String selectedDate = "";
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Key of the last checked option on the product field, or the category of a chosen product;
     * passed to the fault-category chooser.
     */
    private String productCategoryId = "";
    /**
     * Current fault choice passed to the fault chooser; replaced with an empty bean when a product
     * is chosen, because the fault list depends on the product category.
     */
    private KeyValueBean faultCategory = new KeyValueBean();//故障类别
    private final int requestServiceNet = 1104;//服务网点
    private final int requestStaff = 1103;//技术员
    /**
     * A new network pick is compared with it to decide whether the technician choice must be
     * cleared, and it is sent to the technician chooser as netWorkId.
     */
    private String serviceNetId = "";//服务网点ID(用于取技术员)

    /**
     * Reads the launch extras, binds the layout views and seeds submitData. Only in edit mode does
     * it set the title and start loadOrderForm, so form fields are fetched only when isEdited is
     * true.
     */
    private void initView() {
        rxPermissions = new RxPermissions(this);
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        mailId = getIntent().getStringExtra("MailID");
        editMode = getIntent().getBooleanExtra("isEdited", false);
        servicePattern = getIntent().getStringExtra("ServicePattern");
        serviceCategoryName = getIntent().getStringExtra("ServiceCategoryName");
        preferences = new Preferences(this);
        topLeftContainer = findViewById(R.id.top_left_container);
        scrollView = findViewById(R.id.scrollview);
        emptyImage = findViewById(R.id.empty_logo);
        emptyLayout = findViewById(R.id.layout_empty);
        titleLayout = findViewById(R.id.title_layout);
        findViewById(R.id.titleLayout).setVisibility(View.GONE);
        // Both branches reopen MainActivity and differ only in the fragment_type extra; finish()
        // then applies the slide-back animation.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                //判断从哪里进入的新建工单分别做处理
                if (fromIndexOrder) {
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
        loadingLayout = findViewById(R.id.rl_loading);
        // Header values come from Preferences. ServiceNetworkType is stored as an int and turned
        // into a string by concatenation, so 3 becomes "3".
        submitData = new CreateOrderSubmitData();
        submitData.setWorkOrderId(mailId);
        submitData.setServiceCategoryName(serviceCategoryName);
        submitData.setServiceCategoryID(servicePattern);
        submitData.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        submitData.setServiceNetworkType("" + preferences.getInt("ServiceNetworkType"));
        submitData.setServiceStaffID(preferences.getUserId());
        submitData.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.rl_loading).setOnClickListener(this);
        submitButton = findViewById(R.id.btn_submit);
        formContainer = findViewById(R.id.ll_form_container);
        submitButton.setOnClickListener(this);

        // Created before any form is built so bindSelectItemView, bindInputView and the pick
        // handlers can write name and telephone into it.
        if (contractInfo == null) {
            contractInfo = new ContractsInfo.ResultValueEntity();
        }

        if (editMode) {
            titleLayout.setTitle("新建" + serviceCategoryName + "工单");
            loadOrderForm(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), mailId);
        }
    }

    /**
     * Overridden so every close, including the close button and a successful submit, plays the
     * reverse of the slide-in animation set in onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 处理从其他Activity返回的结果，更新各类视图字段及数据映射。
     *
     * @param requestCode 请求码，用于区分不同的请求来源
     * @param resultCode  结果码，表示操作结果是否成功
     * @param data        返回的Intent对象，包含所需的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code. Each branch copies the returned object into the matching
        // views and shared state; several branches set coordinateSyncEnabled to false before
        // writing the address so its coordinates survive the text change. Any result that is not
        // RESULT_OK reaches only the last branch.
        super.onActivityResult(requestCode, resultCode, data);
        // A customer pick first blanks every select and input, so values tied to the previous
        // customer cannot survive. It then refills customer, coordinates, contact, area, contract
        // period, phone, mail and address from the new customer.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {//选择客户返回
            // 重置所有选择视图和输入框视图的值
            for (SelectItemView selectView : selectViews) {
                selectView.setSubmitText("");
                selectView.setSelectedText("");
            }
            for (ItemInputView inputView : inputViews) {
                inputView.setSubmitText("");
                inputView.setInputText("");
            }

            // 从返回的Intent中获取客户信息对象
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            // 获取客户相关信息
            dialCode = customerMessage.getDial();
            customerId = customerMessage.getID();

            customerView.setSelectedText(customerMessage.getName());
            customerView.setSubmitText(customerMessage.getID());

            // Set before the address input is filled below, so the address text listener keeps the
            // customer's coordinates instead of clearing them.
            coordinateSyncEnabled = false; // 禁用坐标同步

            // 更新纬度和经度视图的值
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerMessage.getLatitude() + "");
            }

            if (longitudeView != null) {
                longitudeView.setSubmitText(customerMessage.getLongitude() + "");
            }

            // 获取并更新联系人信息
            String contactId = customerMessage.getContactID();
            String contactName = customerMessage.getContact();
            setContactValues(contactId, contactName);

            // 更新联系人区域和合同期限相关字段
            for (int i = 0; i < selectViews.size(); i++) {
                if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                    // 如果存在国家代码并且不等于默认代码，则提示非+86地区
                    if (!TextUtils.isEmpty(dialCode) && !dialCode.equals("+86")) {
                        selectViews.get(i).setSelectedHintText(getString(R.string.select_province_city));
                    } else {
                        selectViews.get(i).setSelectedText(customerMessage.getArea());
                        selectViews.get(i).setSubmitText(customerMessage.getArea());
                    }
                } else if ("ContractPeriod".equals(selectViews.get(i).getSubmitID())) {
                    // 设置合同期限文本
                    int strContractTime = customerMessage.getContractPeriod();
                    // Contract codes: 0 shows 未知, 1 shows 合同期内 and 2 shows 合同期外. Any other value
                    // leaves the blanked text empty but still submits the number as a string.
                    if (strContractTime == 0) {
                        selectViews.get(i).setSelectedText("未知");
                    } else if (strContractTime == 1) {
                        selectViews.get(i).setSelectedText("合同期内");
                    } else if (strContractTime == 2) {
                        selectViews.get(i).setSelectedText("合同期外");
                    }
                    selectViews.get(i).setSubmitText(strContractTime + "");
                }
            }

            // 更新输入框相关字段
            for (int i = 0; i < inputViews.size(); i++) {
                String inputViewId = inputViews.get(i).getSubmitID();
                if ("ContactNumber".equals(inputViewId)) {
                    String phoneNumber = customerMessage.getTelephone();
                    inputViews.get(i).setInputText(phoneNumber);
                    inputViews.get(i).setSubmitText(phoneNumber);

                    // A customer with no dial code falls back to +86, which makes onClick validate
                    // type-34 phones with isMobile. The prefix shown is the customer's own code
                    // when one exists.
                    if (TextUtils.isEmpty(dialCode)) {
                        dialCode = "+86";
                    }
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        inputViews.get(i).setDialText(customerMessage.getDial() + "  ");
                    } else {
                        inputViews.get(i).setDialText(dialCode + "  ");
                    }
                } else if ("ContactMail".equals(inputViewId)) {
                    String email = customerMessage.getMail();
                    inputViews.get(i).setInputText(email);
                    inputViews.get(i).setSubmitText(email);
                } else if ("ContactAddress".equals(inputViewId)) {
                    String address = customerMessage.getAddress();
                    inputViews.get(i).setInputText(address);
                    inputViews.get(i).setSubmitText(address);
                }
            }

            // Keeps the stored contact in step so the contact chooser opens with this customer's
            // contact and phone.
            if (contractInfo != null) {
                contractInfo.setName(customerMessage.getContact());
                contractInfo.setTelephone(customerMessage.getTelephone());
            }

        } else if (requestCode == requestProductInfo && resultCode == RESULT_OK && data != null) {//选择产品信息
            ProductInfo productInfo = data.getParcelableExtra("Data");
            productId = productInfo.getID();
            productInfoView.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
            productInfoView.setSubmitText(productInfo.getID());
            for (int i = 0; i < selectViews.size(); i++) {
                String id = selectViews.get(i).getSubmitID();
                if ("ProductID".equals(id)) {
                    productView.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
                    productView.setSubmitText(productInfo.getProductID());
                } else if ("GuaranteedState".equals(id)) {
                    SelectItemView selectItemView = selectViews.get(i);
                    // Warranty codes: 1 shows 保内 and 2 shows 保外. Other values keep the old text
                    // while the number is still submitted.
                    if (productInfo.getGuaranteedState() == 1) {
                        selectItemView.setSelectedText("保内");
                    } else if (productInfo.getGuaranteedState() == 2) {
                        selectItemView.setSelectedText("保外");
                    }
                    selectItemView.setSubmitText(productInfo.getGuaranteedState() + "");
                }
            }

            for (int i = 0; i < inputViews.size(); i++) {
                String id = inputViews.get(i).getSubmitID();
                if ("SerialNumber".equals(id)) {
                    inputViews.get(i).setInputText(productInfo.getSerialNumber());
                    inputViews.get(i).setSubmitText(productInfo.getSerialNumber());
                }
            }

        } else if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {//选择联系人
            contractInfo = data.getParcelableExtra("Data");

            // 设置联系人视图的值
            if (contractInfo != null) {
                setContactValues(contractInfo.getID(), contractInfo.getName());
                coordinateSyncEnabled = false; // 禁用经纬度同步

                // 更新纬度和经度视图的值
                if (latitudeView != null) {
                    latitudeView.setSubmitText(contractInfo.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(contractInfo.getLongitude());
                }

                // 更新联系人区域视图的值
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals("+86")) {
                            selectViews.get(i).setSelectedText(contractInfo.getArea());
                            selectViews.get(i).setSubmitText(contractInfo.getArea());
                        }
                    }
                }

                // 更新输入框的值
                for (int i = 0; i < inputViews.size(); i++) {
                    String inputTypeId = inputViews.get(i).getSubmitID();
                    if ("ContactNumber".equals(inputTypeId)) {
                        inputViews.get(i).setInputText(contractInfo.getTelephone());
                        inputViews.get(i).setSubmitText(contractInfo.getTelephone());
                    } else if ("ContactMail".equals(inputTypeId)) {
                        inputViews.get(i).setInputText(contractInfo.getMail());
                        inputViews.get(i).setSubmitText(contractInfo.getMail());
                    } else if ("ContactAddress".equals(inputTypeId)) {
                        inputViews.get(i).setInputText(contractInfo.getAddress());
                        inputViews.get(i).setSubmitText(contractInfo.getAddress());
                    }
                }
            }

        } else if (requestCode == requestCustomerProject && resultCode == RESULT_OK) {//选择客户项目
            CustomerProject customerProject = data.getParcelableExtra("Data");
            if (customerProject != null) {
                customerProjectView.setSelectedText(customerProject.getProjectName());
                customerProjectView.setSubmitText(customerProject.getID());
                coordinateSyncEnabled = false;
                // 更新纬度和经度视图的值
                if (latitudeView != null) {
                    latitudeView.setSubmitText(customerProject.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(customerProject.getLongitude());
                }
                // 更新联系人视图的Id
                if (contactIdView != null) {
                    contactIdView.setSubmitText(customerProject.getContactID());
                }
                // 更新联系人视图的关联内容
                for (int i = 0; i < selectViews.size(); i++) {
                    if ("Contact".equals(selectViews.get(i).getSubmitID())) {
                        contactView.setSubmitID("Contact");
                        contactView.setSelectedText(customerProject.getContact());
                        contactView.setSubmitText(customerProject.getContact());
                    } else if ("ContactArea".equals(selectViews.get(i).getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && dialCode.equals("+86")) {
                            selectViews.get(i).setSelectedText(customerProject.getArea());
                            selectViews.get(i).setSubmitText(customerProject.getArea());
                        }
                    }
                }
                // 更新联系人相关信息
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(customerProject.getTelephone());
                        inputViews.get(i).setSubmitText(customerProject.getTelephone());
                        contractInfo.setTelephone(customerProject.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(customerProject.getAddress());
                        inputViews.get(i).setSubmitText(customerProject.getAddress());
                    }
                }
            }

        } else if (requestCode == 61680 && resultCode == RESULT_OK) {//处理序列号扫码结果
            String scanResult = data.getStringExtra("result");//获取扫码结果
            // 检查扫码结果是否为空，不为空则填充到扫码输入框中
            if (!TextUtils.isEmpty(scanResult)) {
                scanInputView.setInputText(scanResult);//显示文本
                scanInputView.setSubmitText(scanResult);//提交的真实数据
                scanInputView.setSelection(scanResult.length());
            }

            // 加载产品信息
            loadProductBySerial(scanResult);

        } else if (requestCode == 61682 && resultCode == RESULT_OK) {// 处理扫码输入框(类型52)的扫码结果
            String inputResult = data.getStringExtra("result");
            // 如果扫码结果不为空，则更新输入框内容和提交值，并设置光标位置
            if (!TextUtils.isEmpty(inputResult)) {
                inputMap.remove(currentFieldId);
                inputMap.put(currentFieldId, inputResult);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputView selectItemView = (ItemInputView) allViews.get(i);
                        if (selectItemView != null && selectItemView.getSubmitID().equals(currentFieldId)) {
                            selectItemView.setInputText(inputMap.get(currentFieldId));
                            selectItemView.setSubmitText(inputMap.get(currentFieldId));//提交的真实文本
                            selectItemView.setSelection(inputMap.get(currentFieldId).length());
                        }
                    }
                }
            }

        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {//从相册选择图片
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");//获取选择的图片列表
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    compressedPaths.add(images.get(i).path);//存储图片路径集合
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(this, images.get(i).path);//修复旋转图片
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                loadingLayout.setVisibility(View.VISIBLE); //显示加载布局
                progressBar.setVisibility(View.VISIBLE); //显示进度条
                uploadImages(compressedPaths);//新建工单字段图片上传
            }

        } else if (requestCode == 8192 && resultCode == RESULT_OK) {//拍照返回

            // 获取存储图片的文件信息
            File imageFile = new File(Constants.picturesDirectory, cameraFileName);
            //去压缩
            loadingLayout.setVisibility(View.VISIBLE); //显示加载布局
            progressBar.setVisibility(View.VISIBLE); //显示进度条
            compressImage(imageFile);
        } else if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {//选择产品
            boolean isProduct = data.getBooleanExtra(ProdectInfoFragment.productFlagExtra, false);
            ProductNewBean.ResultValueBean.Bean product = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            productCategoryId = product.getCategoryID();
            // A new product invalidates the earlier fault choice, so a fresh bean is passed to the
            // fault chooser next time.
            faultCategory = new KeyValueBean();
            if (isProduct) {
                productView.setSelectedText(product.getName() + "-" + product.getType());
                productView.setSubmitText(product.getID());
                productFileView.setSubmitText("");
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText("");
                    faultCategoryView.setSubmitText("");
                }
                return;
            }
            if (product != null) {
                productView.setSelectedText(product.getName() + "-" + product.getType());
                productView.setSubmitText(product.getID());
                productFileView.setSubmitText(product.getProductFileID());
                // Set before the address is filled so the record's coordinates written below are
                // not cleared by the address text listener.
                coordinateSyncEnabled = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(product.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(product.getLongitude());
                }
                if (regionView != null) {
                    regionView.setSubmitText(product.getArea());
                }
                if (contactIdView != null) {
                    contactIdView.setSubmitText(product.getContactID());
                }
                if (contactView != null) {
                    contactView.setSelectedText(product.getContact());
                    contactView.setSubmitText(product.getContact());
                }
                if (regionView != null) {
                    regionView.setSubmitText(product.getArea());
                    regionView.setSelectedText(product.getArea());
                }
                for (int i = 0; i < inputViews.size(); i++) {
                    if ("ContactNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(product.getTelephone());
                        inputViews.get(i).setSubmitText(product.getTelephone());
                        contractInfo.setTelephone(product.getTelephone());
                    } else if ("ContactAddress".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(product.getAddress());
                        inputViews.get(i).setSubmitText(product.getAddress());
                    }
                    if ("SerialNumber".equals(inputViews.get(i).getSubmitID())) {
                        inputViews.get(i).setInputText(product.getSerialNumber());
                        inputViews.get(i).setSubmitText(product.getSerialNumber());
                    }
                }
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText("");
                    faultCategoryView.setSubmitText("");
                }
            }
            // Warranty mapping for product picks: 0 shows nothing and submits "0", 1 shows 保内, and
            // 2 shows 保外.
            for (int i = 0; i < selectViews.size(); i++) {
                if ("GuaranteedState".equals(selectViews.get(i).getSubmitID())) {
                    int guaranteedState = product.getGuaranteedState();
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
        } else if (requestCode == requestRegion && resultCode == RESULT_OK) {// 国家城选择
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            if (regionView != null) {
                regionView.setSubmitText(area);
                regionView.setSelectedText(area);
            }
            //清空经纬度
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (geoResult != null) {
                geoResult.setLocation(null);//有地址没有经纬度
            }

        } else if (requestCode == requestMapLocation && resultCode == RESULT_OK) {// 地图选点
            // 从Intent中获取地图地理编码结果信息
            MapGeoResultInfo mapGeoResultInfo = data.getParcelableExtra("Data");
            // The map result becomes geoResult and also refills districtInfo, so the region picker
            // later opens at the picked point.
            geoResult = mapGeoResultInfo;
            fillDistrictFromGeo(geoResult);
            // 检查结果中是否含有可识别的地理位置信息
            if (mapGeoResultInfo != null) {
                // 更新经纬度视图的显示
                coordinateSyncEnabled = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(mapGeoResultInfo.getLocation().latitude + "");
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(mapGeoResultInfo.getLocation().longitude + "");
                }
                // 根据地址详情更新客户所在区域(如果非+86时不显示)文本显示
                if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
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

                // 更新地址输入框中的地址信息
                for (ItemInputView inputView : inputViews) {
                    if ("ContactAddress".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressDetail = mapGeoResultInfo.getAddressDetail();
                        if (addressDetail != null && addressDetail.countryCode == 0) {
                            String sematicDescription = mapGeoResultInfo.getSematicDescription();
                            inputView.setInputText(sematicDescription);
                        } else if (addressDetail != null) {
                            String province = addressDetail.province;
                            String city = addressDetail.city;
                            String district = addressDetail.district;
                            inputView.setInputText(province + " " + city + " " + district + " " + mapGeoResultInfo.getSematicDescription());
                        } else {
                            String sematicDescription = mapGeoResultInfo.getSematicDescription();
                            inputView.setInputText(sematicDescription);
                        }

                    }
                }
            }
        } else if (requestCode == requestAccessory && resultCode == RESULT_OK && data != null) {//选择配件
            ArrayList<AccessoryItemDetail> checkedList = data.getParcelableArrayListExtra("Data");
            if (checkedList != null && checkedList.size() > 0) {
                for (int i = 0; i < checkedList.size(); i++) {
                    if (checkedList.get(i).getCount() == 0) {
                        checkedList.get(i).setCount(1);
                    }
                }
                accessoryMap.remove(currentFieldId);
                accessoryMap.put(currentFieldId, checkedList);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateOrderSubtableView subtableView = (CreateOrderSubtableView) allViews.get(i);
                        if (subtableView != null && subtableView.getSubmitID().equals(currentFieldId)) {
                            subtableView.setData(accessoryMap.get(currentFieldId));
                            subtableView.setSubmitText(new Gson().toJson(accessoryMap.get(currentFieldId)));
                        }
                    }
                }
            }
        } else if (requestCode == 1017 && resultCode == RESULT_OK && data != null) {//选择故障目录
            // 从Intent中获取选中的故障项
            KeyValueBean faultItem = data.getParcelableExtra("Data");
            // Updates both the view and the shared bean, and marks the bean checked so it goes
            // back to the fault chooser as the current choice.
            if (faultItem != null) {
                if (faultCategoryView != null) {
                    faultCategoryView.setSelectedText(faultItem.getValue());
                    faultCategoryView.setSubmitText(faultItem.getKey());
                }
                faultCategory.setKey(faultItem.getKey());
                faultCategory.setChecked(true);
                faultCategory.setValue(faultItem.getValue());
            }
        } else if (requestCode == requestServiceNet && resultCode == RESULT_OK) {//选择服务网点
            // 提取选定的服务网点信息
            ServiceNetInfo servicePoint = data.getParcelableExtra("Data");
            // 检查服务点是否存在，如果存在则更新界面信息
            if (servicePoint != null) {
                if (serviceNetView != null) {
                    // 更新服务点名称和ID
                    serviceNetView.setSelectedText(servicePoint.getName());
                    serviceNetView.setSubmitText(servicePoint.getID());
                    // 如果服务点ID发生变化，则重置员工信息
                    if (!serviceNetId.equals(servicePoint.getID())) {
                        if (staffView != null) {
                            staffView.setSubmitText("");
                            staffView.setSelectedText("");
                        }
                        //初始化
                        selectedStaff = new OrganizationPersonListBean.ResultValueBean();
                    }
                    // 更新服务点ID
                    serviceNetId = servicePoint.getID();
                }
            }

            serviceNetInfo = servicePoint;
        } else if (requestCode == requestStaff && resultCode == RESULT_OK) {//选择员工
            // 从返回的Intent中获取所选员工信息
            OrganizationPersonListBean.ResultValueBean staff = (OrganizationPersonListBean.ResultValueBean) data.getSerializableExtra("data");
            selectedStaff = staff;

            // 如果员工对象不为空，则更新相关UI视图
            if (staff != null) {
                if (staffView != null) {
                    staffView.setSubmitText(staff.getStaffID());
                    staffView.setSelectedText(staff.getName());
                }
                if (serviceNetView != null) {
                    serviceNetView.setSelectedText(staff.getServiceNetworkName());
                    serviceNetView.setSubmitText(staff.getServiceNetworkID());
                    serviceNetId = staff.getServiceNetworkID();//更新服务网点ID
                    serviceNetInfo.setID(staff.getServiceNetworkID());
                    serviceNetInfo.setName(staff.getServiceNetworkName());
                }

            }

        } else if (requestCode == requestProductMultiple && resultCode == RESULT_OK && data != null) {//选择多个产品 => 产品 类型:40
            ArrayList<ProductNewBean.ResultValueBean.Bean> checkedList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (checkedList != null && checkedList.size() > 0) {
                for (int i = 0; i < checkedList.size(); i++) {
                    if (checkedList.get(i).getCount() == 0) {
                        checkedList.get(i).setCount(1);
                    }
                }
                productMap.remove(currentFieldId);
                productMap.put(currentFieldId, checkedList);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateProductSubtableView subtableView = (CreateProductSubtableView) allViews.get(i);
                        if (subtableView != null && subtableView.getSubmitID().equals(currentFieldId)) {
                            subtableView.setData(productMap.get(currentFieldId));
                            subtableView.setSubmitText(new Gson().toJson(productMap.get(currentFieldId)));
                        }
                    }
                }
            }

        } else if (requestCode == requestCustomerMultiple && resultCode == RESULT_OK && data != null) {//选择多个客户 => 客户 类型:40
            ArrayList<CustomerProject> checkedList = data.getParcelableArrayListExtra("Data");
            if (checkedList != null && checkedList.size() > 0) {
                customerMap.remove(currentFieldId);
                customerMap.put(currentFieldId, checkedList);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateCustomerSubtableView subtableView = (CreateCustomerSubtableView) allViews.get(i);
                        if (subtableView != null && subtableView.getSubmitID().equals(currentFieldId)) {
                            subtableView.setData(customerMap.get(currentFieldId));
                            subtableView.setSubmitText(new Gson().toJson(customerMap.get(currentFieldId)));
                        }
                    }
                }
            }

        } else if (requestCode == requestDeviceMultiple && resultCode == RESULT_OK && data != null) {//选择多个设备 => 设备 类型:40
            ArrayList<ProductInfo> checkedList = data.getParcelableArrayListExtra("Data");
            if (checkedList != null && checkedList.size() > 0) {
                deviceMap.remove(currentFieldId);
                deviceMap.put(currentFieldId, checkedList);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 40) {
                        CreateDeviceSubtableView subtableView = (CreateDeviceSubtableView) allViews.get(i);
                        if (subtableView != null && subtableView.getSubmitID().equals(currentFieldId)) {
                            subtableView.setData(deviceMap.get(currentFieldId));
                            subtableView.setSubmitText(new Gson().toJson(deviceMap.get(currentFieldId)));
                        }
                    }
                }
            }

        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {//选择文件
            String filePath = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            //判断文件的大小,不能超过8MB
            File file = new File(filePath);
            float fileSize = file.length();

            if (fileSize > 8 * 1048576) {
                CommonUtil.showGlobalToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(filePath)) {
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(filePath);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadFiles(selectedFilePaths);
                }
            }
        } else if (resultCode != RESULT_OK) {
            imageProcessing = false;
        }

    }

    /**
     * Builds the custom-field list, then checks the views in allViews order and stops at the first
     * failure with a toast, leaving the form and submitData untouched until every check passes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            List<CreateOrderSubmitData.CustomFieldsBean> filedList = new ArrayList<>();//自定义字段
            //------添加有附件类型 => 12
            if (imagePaths.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < imagePaths.size(); i++) {
                    buffer.append(imagePaths.get(i));
                    if (i < imagePaths.size() - 1) {
                        buffer.append(",");
                    }
                }
                CreateOrderSubmitData.CustomFieldsBean customFieldsBean = new CreateOrderSubmitData.CustomFieldsBean();
                customFieldsBean.setKey("UploadWorkOrderImg");
                customFieldsBean.setValue(buffer.toString());
                filedList.add(customFieldsBean);
            }
            //判断视图有没有是必填却没有写的数据
            for (int i = 0; i < allViews.size(); i++) {
                BaseView view = allViews.get(i);
                // Every view except image fields adds its submit ID and text, including views that
                // were not added to the layout, such as the hidden contact ID; subtables also
                // carry their table type.
                CreateOrderSubmitData.CustomFieldsBean ff = new CreateOrderSubmitData.CustomFieldsBean();
                if (view.getFiledType() != 12) {
                    ff.setKey(view.getSubmitID());
                    ff.setValue(view.getSubmitText());
                    filedList.add(ff);
                }
                if (view != null && view.getFiledType() == 40) {
                    ff.setTabletype(view.getType());
                }
                // An empty required value fails with "cannot be empty" for input views and "please
                // select" otherwise. An image field fails only when no image has been uploaded,
                // since its own submit text is not used.
                if (view != null && view.isRequired() && TextUtils.isEmpty(view.getSubmitText())) {
                    if (view.getFiledType() != 12) {
                        if (view.isInput()) {
                            Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.field_cannot_empty2, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.select_work_order_type_hant3, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else {
                        if (imagePaths.size() == 0) {
                            Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.select_work_order_type_hant3, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    // Required image fields are also rejected here when their submit text is set
                    // but imagePaths is empty.
                    if (view != null && view.isRequired() && imagePaths.size() == 0 && view.getFiledType() == 12) {
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.select_work_order_type_hant3, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A file field's submit text is the JSON of its list, so an empty required
                    // list arrives as "[]" and is caught here rather than by the empty-text check.
                    if (view != null && view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 51) {
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.select_work_order_type_hant3, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //邮箱格式
                    if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && view != null && view.isRequired() && !CommonUtil.isEmail(view.getSubmitText())) {
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.field_input_error, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (view.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && view != null && !view.isRequired()
                            && !TextUtils.isEmpty(view.getSubmitText()) && !CommonUtil.isEmail(view.getSubmitText())) {
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.field_input_error, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Type-34 phones are checked with isMobile when dialCode is +86. Any other
                    // value, including null, uses isNumericWithDash.
                    if (view.getFiledType() == 34 && !TextUtils.isEmpty(view.getSubmitText())) {//电话区分+86与非+86
                        if ("+86".equals(dialCode)) {
                            if (!CommonUtil.isMobile(view.getSubmitText())) {
                                Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.field_input_error, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            if (!CommonUtil.isNumericWithDash(view.getSubmitText())) {
                                Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.field_input_error, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }
            }
            // The customer ID comes from the customer view and the user ID from preferences; only
            // after this does the request go out.
            submitData.setCustomerID(customerView.getSubmitText());
            submitData.setCustomFields(filedList);
            submitData.setUserID(getPreferences().getUserId());
            submitData.setCustomerMailID(mailId);//邮件id
            submitOrder(submitData);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView binds its views, and setupKeyboardDismiss needs
        // the scrollView that initView binds.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);//切换动画
        setContentView(R.layout.activity_create_order);
        initView();
        setupKeyboardDismiss();
    }

    @Override
    protected void onDestroy() {
        // Closes a city picker or dialog that is still showing, so no window outlives the
        // activity.
        super.onDestroy();
        if (cityPickerWindow != null && cityPickerWindow.isShowing()) {
            cityPickerWindow.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Type-16 region picker. For non-+86 dial codes a tap only shows a toast; otherwise
     * SelectCicyInfoDialogActivity opens with the current districtInfo. In edit mode the stored
     * "province-city-district" text seeds districtInfo and geoResult.
     */
    private void addRegionField(final int i) {
        regionView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        regionView.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(dialCode) && !dialCode.equals("+86")) {
                Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.select_province_city), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(CallCenterEmailCreateOrderActivity.this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, requestRegion);
            }
        });
        bindSelectItemView(i, false, regionView);
        //处理回填
        if (editMode) {
            String textValue = formItems.get(i).getTextValue();
            if (!TextUtils.isEmpty(textValue)) {
                fillGeoFromText(textValue);
            }
        }
        //非中国区处理
        if (!TextUtils.isEmpty(dialCode) && !"+86".equals(dialCode)) {
            regionView.setSelectedHintText(getString(R.string.select_province_city));
        }
        if (formItems.get(i).isShow()) {
            formContainer.addView(regionView);
        }
        // Registered even when hidden so its value is still submitted and can be filled by later
        // picks.
        selectViews.add(regionView);
        allViews.add(regionView);
    }

    /**
     * Type-30 technician picker. It opens the chooser with the current technician and network ID
     * only when the definition allows editing; otherwise it shows a toast.
     */
    private void addStaffField(int i) {
        staffView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        staffView.setOnItemClickListener((view, position) -> {
            if (formItems.get(i).isEdit()) {
                Intent intent = new Intent(CallCenterEmailCreateOrderActivity.this, CreateOrderChooseStaffWithNetActivity.class);
                intent.putExtra("formBean", selectedStaff);
                intent.putExtra("netWorkId", serviceNetId);
                startActivityForResult(intent, requestStaff);
            } else {
                CommonUtil.showGlobalToast("不能编辑");
            }
        });
        //处理回填
        if (editMode) {
            // Edit mode rebuilds the technician bean from the stored key and value so the chooser
            // opens with it selected.
            selectedStaff = new OrganizationPersonListBean.ResultValueBean();
            selectedStaff.setStaffID(formItems.get(i).getSelectValue().getKey());
            selectedStaff.setName(formItems.get(i).getSelectValue().getValue());
        }
        bindSelectItemView(i, false, staffView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(staffView);
        }
        selectViews.add(staffView);
        allViews.add(staffView);
    }

    /**
     * Type 14 creates two views: the visible contact-name picker and a ContactID view that is
     * registered but not added to the layout, so the contact ID is submitted without being shown.
     * Picking a contact requires a customer first.
     */
    private void addContactFields(int i) {
        contactView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        contactView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.choose_contractor_first), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlag, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlag, contractInfo);
                intent.putExtra(ChooseContactActivity.nationDialFlag, dialCode);//区号
                intent.setClass(CallCenterEmailCreateOrderActivity.this, ChooseContactActivity.class);
                startActivityForResult(intent, 1002);
            }
        });
        bindSelectItemView(i, false, contactView);
        contactIdView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        allViews.add(contactIdView);
        if (editMode) {//编辑状态回填
            // In edit mode the stored select key is the contact ID and the value is the contact
            // name.
            NewOrderInfo.ResultValueBean.NewOrderInfoItem.SelectValueBean selectValue = formItems.get(i).getSelectValue();
            if (selectValue != null) {
                contactIdView.setSelectedText(selectValue.getKey());
                contactIdView.setSubmitText(selectValue.getKey());
                contactView.setSubmitText(selectValue.getValue());
                contactView.setSelectedText(selectValue.getValue());
            }
        }
        if (formItems.get(i).isShow()) {
            formContainer.addView(contactView);
        }
        selectViews.add(contactView);
        allViews.add(contactView);
    }


    /**
     * 检查相机及存储权限
     */
    private void checkCameraPermission() {
        // requestEach emits one result per permission. The camera starts on the CAMERA grant
        // alone, while each denied permission, camera or storage, shows its own toast.
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (!permission.granted) {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.img_camera), Toast.LENGTH_SHORT).show();
                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                    launchCamera();
                }
            }
        });
    }


    /**
     * 显示图片来源选择对话框(拍照、图册)
     */
    private void showImageSourceDialog() {
        // Both options dismiss the dialog, refuse while an image is still being handled, and need
        // free slots (maxImageCount minus imagePaths.size()). With 4 images already uploaded
        // neither source opens.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_img_source, null);
        dialogView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // 检查是否正在处理图片
                if (imageProcessing) {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 检查是否还可以添加更多图片
                if (maxImageCount - imagePaths.size() > 0) {
                    checkCameraPermission();
                } else {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogView.findViewById(R.id.tv_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // 检查是否正在处理图片
                if (imageProcessing) {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, "正在处理图片，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 检查是否还可以添加更多图片
                if (maxImageCount - imagePaths.size() > 0) {
                    rxPermissions.requestEach(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted) {
                            Toast.makeText(getApplicationContext(), getString(R.string.img_album), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(CallCenterEmailCreateOrderActivity.this, AlbumSelectActivity.class);
                            // The album limit is the number of free slots, so the picker cannot
                            // return more images than the field can still take.
                            intent.putExtra("limit", maxImageCount - imagePaths.size());
                            startActivityForResult(intent, 2000);
                            // Set right after the album is launched so a second tap before the
                            // result cannot start another pick.
                            imageProcessing = true;//正在处理图片
                        }
                    });
                } else {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, "照片数量已达上限", Toast.LENGTH_SHORT).show();
                }
            }


        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Type-40 subtable with additional type 3. Choosing requires a customer; the chooser gets the
     * field's current list and the customer ID, and its result is handled by the
     * requestCustomerMultiple branch.
     */
    private void addCustomerSubtable(final int i) {
        final CreateCustomerSubtableView subtableView = new CreateCustomerSubtableView(CallCenterEmailCreateOrderActivity.this);
        subtableView.setInput(false);
        subtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//选择客户
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.choose_contractor_first), Toast.LENGTH_SHORT).show();
                } else {
                    currentFieldId = formItems.get(i).getID();
                    Intent intent = new Intent(getApplication(), CustomerMultipleActivity.class);
                    intent.putExtra("checkedAccessoryFlag", (Serializable) customerMap.get(currentFieldId));
                    intent.putExtra(CustomerMultipleActivity.customerIdExtraKey, customerId);
                    startActivityForResult(intent, requestCustomerMultiple);
                }
            }
        });
        // The submit text starts as the stored JSON, so an untouched subtable resubmits what the
        // server sent; parsed rows are also placed in customerMap for editing.
        String value = formItems.get(i).getTextValue();
        subtableView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<CustomerProject> data = new Gson().fromJson(value, new TypeToken<List<CustomerProject>>() {
            }.getType());
            if (data != null) {
                customerMap.put(formItems.get(i).getID(), data);
                subtableView.setData(customerMap.get(formItems.get(i).getID()));
            }
        }
        subtableView.setOnAccessoryNumChangeListener(new CreateCustomerSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<CustomerProject> data) {
                // Edits the mapped list in place, so the map and the view share the same rows, and
                // re-serialises the new rows as the submit text.
                customerMap.get(formItems.get(i).getID()).clear();
                customerMap.get(formItems.get(i).getID()).addAll(data);
                subtableView.setSubmitText(new Gson().toJson(data));
            }
        });
        subtableView.setFiledType(formItems.get(i).getFiledType());
        subtableView.setItemText(formItems.get(i).getName());
        subtableView.setViewID(i);
        subtableView.setType(formItems.get(i).getAdditionalData().getType());//获取类型
        subtableView.setTitleName(formItems.get(i).getName());
        subtableView.setRequired(formItems.get(i).isIsRequired());
        subtableView.setSubmitID(formItems.get(i).getID());
        subtableView.setSelectedTextColor(Color.BLACK);
        subtableView.setShowBottomLine(true);
        subtableView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        subtableView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        if (formItems.get(i).isShow()) {
            formContainer.addView(subtableView);
        }
        selectViews.add(subtableView);
        allViews.add(subtableView);
    }

    /**
     * 相机
     */
    private void launchCamera() {
        // 为拍摄的图片生成文件名
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // 检查外部存储是否可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Without mounted external storage nothing is launched, and imageProcessing stays
            // false.
            return;
        }

        // The picture directory is created if needed, the target file is turned into a shareable
        // URI, and the camera app gets write permission on it. imageProcessing is set only after
        // the launch succeeds; any exception is only printed.
        try {
            // 确保图片存储目录存在
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            // 获取图片文件的URI路径
            Uri uri = FileUriHelper.getUriForFile(CallCenterEmailCreateOrderActivity.this, new File(Constants.picturesDirectory, cameraFileName));

            // 创建拍照的Intent
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(captureIntent, 8192);

            imageProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type-40 subtable with additional type 4. Choosing requires a customer; the device chooser
     * receives the field's current devices and the customer ID.
     */
    private void addDeviceSubtable(final int i) {
        final CreateDeviceSubtableView subtableView = new CreateDeviceSubtableView(CallCenterEmailCreateOrderActivity.this);
        subtableView.setInput(false);
        subtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.choose_contractor_first), Toast.LENGTH_SHORT).show();
                } else {
                    currentFieldId = formItems.get(i).getID();//获取选择设备的字段ID
                    Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                    intent.putExtra("checked_device_flag", (Serializable) deviceMap.get(currentFieldId));
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, requestDeviceMultiple);
                }
            }
        });
        String value = formItems.get(i).getTextValue();
        subtableView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<ProductInfo> data = new Gson().fromJson(value, new TypeToken<List<ProductInfo>>() {
            }.getType());
            if (data != null) {
                deviceMap.put(formItems.get(i).getID(), data);
                subtableView.setData(deviceMap.get(formItems.get(i).getID()));
            }
        }
        subtableView.setOnAccessoryNumChangeListener(new CreateDeviceSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductInfo> data) {
                // Count changes edit the mapped device list in place and re-serialise it as the
                // submit text.
                deviceMap.get(formItems.get(i).getID()).clear();
                deviceMap.get(formItems.get(i).getID()).addAll(data);
                subtableView.setSubmitText(new Gson().toJson(data));
            }
        });
        subtableView.setFiledType(formItems.get(i).getFiledType());
        subtableView.setItemText(formItems.get(i).getName());
        subtableView.setViewID(i);
        subtableView.setType(formItems.get(i).getAdditionalData().getType());//获取类型
        subtableView.setTitleName(formItems.get(i).getName());
        subtableView.setRequired(formItems.get(i).isIsRequired());
        subtableView.setSubmitID(formItems.get(i).getID());
        subtableView.setSelectedTextColor(Color.BLACK);
        subtableView.setShowBottomLine(true);
        subtableView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        subtableView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        if (formItems.get(i).isShow()) {
            formContainer.addView(subtableView);
        }
        selectViews.add(subtableView);
        allViews.add(subtableView);
    }

    /**
     * Type-70 fault-category picker. The chooser gets the current product category ID and the
     * current fault bean; in edit mode the bean is seeded from the stored key and value.
     */
    private void addFaultCategoryField(int i) {
        faultCategoryView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        faultCategoryView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CallCenterEmailCreateOrderActivity.this, FaultCategoryActivity.class);
            intent.putExtra("productCategoryIdFlag", productCategoryId);
            intent.putExtra(FaultCategoryActivity.itemFlag, faultCategory);
            intent.putExtra("choosemore", true);
            startActivityForResult(intent, 1017);
        });
        bindSelectItemView(i, false, faultCategoryView);
        if (editMode) {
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

    /**
     * Type-37 latitude field with no click handler. Its value is set by customer, contact,
     * project, product and map picks, and cleared by address changes or region picks.
     */
    private void addLatitudeField(final int i) {
        latitudeView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        bindSelectItemView(i, false, latitudeView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Type-36 longitude field, filled and cleared together with latitude.
     */
    private void addLongitudeField(int i) {
        longitudeView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        bindSelectItemView(i, false, longitudeView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Type-40 subtable with additional type 1. Unlike the customer and device subtables it does
     * not require a customer; the chooser gets the field's currently chosen products.
     */
    private void addProductSubtable(final int i) {
        final CreateProductSubtableView subtableView = new CreateProductSubtableView(CallCenterEmailCreateOrderActivity.this);
        subtableView.setInput(false);
        subtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFieldId = formItems.get(i).getID();//获取选择产品的字段ID
                Intent intent = new Intent(getApplication(), ChooseProductMultipleActivity.class);
                intent.putExtra("checked_product_flag", (Serializable) productMap.get(currentFieldId));
                startActivityForResult(intent, requestProductMultiple);
            }
        });
        String value = formItems.get(i).getTextValue();
        subtableView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<ProductNewBean.ResultValueBean.Bean> data = new Gson().fromJson(value, new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>() {
            }.getType());
            if (data != null) {
                productMap.put(formItems.get(i).getID(), data);
                subtableView.setData(productMap.get(formItems.get(i).getID()));
            }
        }
        subtableView.setOnAccessoryNumChangeListener(new CreateProductSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<ProductNewBean.ResultValueBean.Bean> data) {
                // Count changes edit the mapped product list in place and re-serialise it as the
                // submit text.
                productMap.get(formItems.get(i).getID()).clear();
                productMap.get(formItems.get(i).getID()).addAll(data);
                subtableView.setSubmitText(new Gson().toJson(data));
            }
        });
        subtableView.setType(formItems.get(i).getAdditionalData().getType());//获取类型
        subtableView.setFiledType(formItems.get(i).getFiledType());
        subtableView.setItemText(formItems.get(i).getName());
        subtableView.setViewID(i);
        subtableView.setTitleName(formItems.get(i).getName());
        subtableView.setRequired(formItems.get(i).isIsRequired());
        subtableView.setSubmitID(formItems.get(i).getID());
        subtableView.setSelectedTextColor(Color.BLACK);
        subtableView.setShowBottomLine(true);
        subtableView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        subtableView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        if (formItems.get(i).isShow()) {
            formContainer.addView(subtableView);
        }
        selectViews.add(subtableView);
        allViews.add(subtableView);
    }

    /**
     * Type-13 product picker. It requires a customer and passes the current product key, the edit
     * flag and the customer ID to the chooser, whose result arrives under request code 1003.
     */
    private void addProductField(int i) {

        productView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        productView.setInput(false);
        productView.setOnItemClickListener((view, position) -> {
            if (!TextUtils.isEmpty(customerId)) {
                Intent intent = new Intent(CallCenterEmailCreateOrderActivity.this, ChooseProductInfoActivity.class);
                intent.putExtra("productKeyFlag", productView.getSubmitText());
                intent.putExtra("editProductFlag", true);
                intent.putExtra("mCustomerIdFlag", customerId);//客户ID
                startActivityForResult(intent, 1003);
            } else {
                Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.choose_contractor_first), Toast.LENGTH_SHORT).show();
            }
        });
        //记录选项中已选中项的ID作为产品分类ID
        ArrayList<KeyValueBean> options = formItems.get(i).getOptions();
        // The last checked option wins; options A unchecked, B checked and C checked give C's key
        // as productCategoryId.
        if (options != null && options.size() > 0) {
            for (KeyValueBean option : options) {
                if (option.isChecked()) {
                    productCategoryId = option.getKey();
                }
            }

        }
        productView.setItemText(formItems.get(i).getName());
        productView.setViewID(i);
        // In edit mode the stored label is shown and its key is submitted; otherwise the hint
        // names the field and adds a required marker when needed.
        if (editMode) {
            productView.setSelectedText(formItems.get(i).getSelectValue().getValue());
            productView.setSubmitText(formItems.get(i).getSelectValue().getKey());
        } else {
            if (formItems.get(i).isIsRequired()) {
                productView.setSelectedHintText("请选择" + formItems.get(i).getName() + "（必填）");
            } else {
                productView.setSelectedHintText("请选择" + formItems.get(i).getName());
            }
        }
        productView.setTitleName(formItems.get(i).getName());
        productView.setRequired(formItems.get(i).isIsRequired());
        productView.setSubmitID(formItems.get(i).getID());

        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        productView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));

        if (formItems.get(i).isShow()) {
            formContainer.addView(productView);
        }

        selectViews.add(productView);
        allViews.add(productView);
    }

    //文件--类型 => 51
    private void addFileField(int i) {
        // Type-51 file field. Tapping the icon asks for storage permission, records currentFieldId
        // and opens the system file picker when the field has free slots; the file list is
        // submitted as JSON.
        final SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 16));
        selectFileView.setOnItemIconClickListener(
                new SelectFileView.OnItemIconClickListener() {
                    @Override
                    public void onItemIconClick(View v, int position) {
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (!permission.granted) {
                                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.file_album), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentFieldId = formItems.get(i).getID();//获取选择文件的字段ID
                                    // A field with no list yet counts as zero files, so it has all
                                    // 8 slots free.
                                    int remainingCount = (fileMap.get(currentFieldId) == null) ? maxFileCount - 0 : maxFileCount - fileMap.get(currentFieldId).size();
                                    if (remainingCount > 0) {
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
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> images) {
                // Removals in the view clear and refill the mapped list in place, then
                // re-serialise it as the submit text.
                fileMap.get(formItems.get(i).getID()).clear();
                fileMap.get(formItems.get(i).getID()).addAll(images);
                selectFileView.setSubmitText(new Gson().toJson(images));
            }
        });
        selectFileView.setItemText(formItems.get(i).getName());
        selectFileView.setItemTitleText(formItems.get(i).getName());
        selectFileView.setViewID(i);
        String path = formItems.get(i).getTextValue();
        selectFileView.setSubmitText(path);
        if (!TextUtils.isEmpty(path)) {
            ArrayList<CeShiBean> data = new Gson().fromJson(path, new TypeToken<List<CeShiBean>>() {
            }.getType());
            if (data != null) {
                fileMap.put(formItems.get(i).getID(), data);
                selectFileView.updateImages(fileMap.get(formItems.get(i).getID()));
            }
        } else {
            // With no stored value an empty list is registered, so uploadFiles has a list to
            // append to and the required check sees "[]".
            fileMap.put(formItems.get(i).getID(), new ArrayList<CeShiBean>());
            selectFileView.setSubmitText(new Gson().toJson(fileMap.get(formItems.get(i).getID())));
        }
        selectFileView.setRequired(formItems.get(i).isIsRequired());
        selectFileView.setSubmitID(formItems.get(i).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(formItems.get(i).getFiledType());
        if (formItems.get(i).isShow()) {
            formContainer.addView(selectFileView);
        }
        allViews.add(selectFileView);
    }

    //图片-- 类型 => 12
    private void addImageField(int i) {
        // Type-12 image field. Its icon opens the camera-or-album dialog, and all image fields
        // share imagePaths.
        imagePickerView = new SelectImageView(this);
        imagePickerView.setShowBottomLine(true);
        imagePickerView.setInput(false);
        imagePickerView.setFiledType(formItems.get(i).getFiledType());
        imagePickerView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 16));
        imagePickerView.setOnItemIconClickListener(
                new SelectImageView.OnItemIconClickListener() {
                    @Override
                    public void onIconClick(View v, int position) {
                        showImageSourceDialog();
                    }
                });
        imagePickerView.setOnImageListChangeListener(
                new SelectImageView.OnImageListChangeListener() {
                    @Override
                    public void onImagesChanged(List<String> images) {
                        // Replaces the shared path list with the view's current images, so
                        // deletions in the view drop those paths from the submission.
                        imagePaths.clear();
                        imagePaths.addAll(images);
                    }
                });
        imagePickerView.setItemText(formItems.get(i).getName());
        imagePickerView.setItemTitleText(formItems.get(i).getName());
        imagePickerView.setViewID(i);
        if (editMode) {
            List<String> urlsList = formItems.get(i).getImgPaths();
            // Stored image URLs count toward the four-image limit and are resubmitted with new
            // uploads.
            imagePaths.addAll(urlsList);
            imagePickerView.updateImages(urlsList);
        }
        imagePickerView.setRequired(formItems.get(i).isIsRequired());
        imagePickerView.setSubmitID(formItems.get(i).getID());
        imagePickerView.setShowBottomLine(true);
        // The view is registered in allViews only when shown, so a hidden image field is not part
        // of the required-field checks.
        if (formItems.get(i).isShow()) {
            formContainer.addView(imagePickerView);
            allViews.add(imagePickerView);
        }

    }

    /**
     * Generic picker for types 5, 6, 7, 9, 10 and 42. A tap hides the keyboard and opens the
     * dialog for the field's type; other type codes do nothing on tap.
     */
    private SelectItemView addSelectField(final int i) {
        final SelectItemView selectItemView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        selectItemView.setItemText(formItems.get(i).getName());
        selectItemView.setInput(false);
        selectItemView.setViewID(i);
        if (editMode) {
            // Edit mode submits the stored key and shows its label, falling back to the plain text
            // value when the label is empty.
            selectItemView.setSubmitText(formItems.get(i).getSelectValue().getKey());
            if (!TextUtils.isEmpty(formItems.get(i).getSelectValue().getValue())) {
                selectItemView.setSelectedText(formItems.get(i).getSelectValue().getValue());
            } else {
                selectItemView.setSelectedText(formItems.get(i).getTextValue());
            }
        }
        if (formItems.get(i).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.select_work_order_type_hant2, formItems.get(i).getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.select_work_order_type_hant3, formItems.get(i).getName()));
        }
        selectItemView.setTitleName(formItems.get(i).getName());
        selectItemView.setRequired(formItems.get(i).isIsRequired());
        selectItemView.setSubmitID(formItems.get(i).getID());//编码正式用这个提交
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));//字号
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));//默认值字号
        selectItemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {//关闭键盘
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                int filedType = formItems.get(i).getFiledType();
                switch (filedType) {
                    case 5:
                    case 6:
                    case 9:
                        showSingleChoiceDialog(i, selectItemView);
                        break;
                    case 7: //年月日
                        showDatePicker(selectItemView);
                        break;
                    case 10:
                        showMultiSelectDialog(i, selectItemView);
                        break;
                    case 42: //选择年月日 时分
                        showDateTimePicker(selectItemView);
                        break;
                }
            }
        });
        if (formItems.get(i).isShow()) {
            formContainer.addView(selectItemView);
        }
        selectViews.add(selectItemView);
        allViews.add(selectItemView);
        return selectItemView;
    }

    /**
     * Type-29 service-network picker, which opens only when the definition allows editing. In edit
     * mode serviceNetInfo and serviceNetId are seeded from the stored value; otherwise
     * serviceNetId starts empty so the first pick counts as a change.
     */
    private void addServiceNetField(int i) {

        serviceNetView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        serviceNetView.setOnItemClickListener((view, position) -> {
            if (formItems.get(i).isEdit()) {
                Intent intent = new Intent(CallCenterEmailCreateOrderActivity.this, ChooseServiceNetActivity.class);
                intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
                startActivityForResult(intent, requestServiceNet);//服务网点
            } else {
                CommonUtil.showGlobalToast("不能编辑");
            }
        });
        bindSelectItemView(i, false, serviceNetView);
        if (editMode) {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            serviceNetInfo.setID(formItems.get(i).getSelectValue().getKey());
            serviceNetInfo.setName(formItems.get(i).getSelectValue().getValue());
            serviceNetId = formItems.get(i).getSelectValue().getKey();//赋值
        } else {
            if (serviceNetInfo == null) {
                serviceNetInfo = new ServiceNetInfo();
            }
            serviceNetId = "";
        }
        if (formItems.get(i).isShow()) {
            formContainer.addView(serviceNetView);
        }
        selectViews.add(serviceNetView);
        allViews.add(serviceNetView);
    }

    /**
     * Type-40 subtable with additional type 2, for accessories. The chooser receives the field's
     * current accessory list, and the requestAccessory branch writes the result back.
     */
    private void addAccessorySubtable(final int i) {
        final CreateOrderSubtableView subtableView = new CreateOrderSubtableView(CallCenterEmailCreateOrderActivity.this);
        subtableView.setInput(false);
        subtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFieldId = formItems.get(i).getID();//获取选择配件的字段ID
                Intent intent = new Intent(getApplication(), ChooseAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryMap.get(currentFieldId));
                startActivityForResult(intent, requestAccessory);
            }
        });
        String value = formItems.get(i).getTextValue();
        subtableView.setSubmitText(value);
        if (!TextUtils.isEmpty(value)) {
            ArrayList<AccessoryItemDetail> data = new Gson().fromJson(value, new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (data != null) {
                accessoryMap.put(formItems.get(i).getID(), data);
                subtableView.setData(accessoryMap.get(formItems.get(i).getID()));
            }
        }
        subtableView.setOnAccessoryNumChangeListener(new CreateOrderSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> data) {
                // Count changes edit the mapped accessory list in place and re-serialise it as the
                // submit text.
                accessoryMap.get(formItems.get(i).getID()).clear();
                accessoryMap.get(formItems.get(i).getID()).addAll(data);
                subtableView.setSubmitText(new Gson().toJson(data));
            }
        });
        subtableView.setFiledType(formItems.get(i).getFiledType());
        subtableView.setItemText(formItems.get(i).getName());
        subtableView.setViewID(i);
        subtableView.setType(formItems.get(i).getAdditionalData().getType());//获取类型
        subtableView.setTitleName(formItems.get(i).getName());
        subtableView.setRequired(formItems.get(i).isIsRequired());
        subtableView.setSubmitID(formItems.get(i).getID());
        subtableView.setSelectedTextColor(Color.BLACK);
        subtableView.setShowBottomLine(true);
        subtableView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        subtableView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        if (formItems.get(i).isShow()) {
            formContainer.addView(subtableView);
        }
        selectViews.add(subtableView);
        allViews.add(subtableView);
    }

    /**
     * Type-100 read-only text. It is registered in allViews, so its submit ID and text are also
     * added to the submitted field list.
     */
    private void addTextField(int i) {
        showTextView = new ShowTextView(CallCenterEmailCreateOrderActivity.this);
        String text = formItems.get(i).getDisplayText();
        showTextView.setTextContent(text);
        if (formItems.get(i).isShow()) {
            formContainer.addView(showTextView);
        }
        allViews.add(showTextView);
    }

    /**
     * In edit mode a type-32 field's stored text is the dial code. It updates the prefix of
     * ContactNumber inputs already built; inputs built later use dialCode in addInputField.
     */
    private void applyDialCodeFromForm(int i) {
        if (editMode) {
            dialCode = formItems.get(i).getTextValue();
            for (ItemInputView inputView : inputViews) {
                if ("ContactNumber".equals(inputView.getSubmitID())) {
                    inputView.setDialText(dialCode + "  ");
                }
            }
        }
    }

    private void setupKeyboardDismiss() {
        // Closes the keyboard on each touch-down in the scroll area and returns false so scrolling
        // still works.
        scrollView.setOnTouchListener((view, motionEvent) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return false;
        });
    }

    /**
     * Type-17 product-file field with no click handler. Product picks fill it with the product
     * file ID or clear it.
     */
    private void addProductFileField(int i) {
        productFileView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        bindSelectItemView(i, false, productFileView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(productFileView);
        }
        selectViews.add(productFileView);
        allViews.add(productFileView);
    }

    /**
     * 日期时间选择器(年月日 时分)
     */
    private void showDateTimePicker(final SelectItemView selectItemView) {
        // Type-42 date and time picker in 24-hour mode. It always opens at the current moment, and
        // the same "yyyy-MM-dd HH:mm" string is both shown and submitted.
        SlideDateTimePicker.Builder builder = new SlideDateTimePicker.Builder(getSupportFragmentManager());
        builder.setListener(new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                selectItemView.setSelectedText(dateTimeFormat.format(date));
                selectItemView.setSubmitText(dateTimeFormat.format(date));
            }
        });
        builder.setInitialDate(new Date());
        builder.setEditMode(editMode);
        builder.setIs24HourTime(true);
        builder.build().show();
    }

    //预约时间-- 类型 => 142
    private SelectItemView addBookingTimeField(int i) {
        // Type-142 booking-time field. Building it starts loadBookingDates, whose first response
        // builds optionsPicker, and a tap on the field shows that picker.
        bookingTimeView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        bookingTimeView.setItemText(formItems.get(i).getName());
        bookingTimeView.setInput(false);
        bookingTimeView.setViewID(i);
        if (editMode) {
            // Edit mode takes the text before the first space of the stored key as the query start
            // date; for a key "<date> 09:00-10:00" this is the date part.
            bookingTimeView.setSubmitText(formItems.get(i).getSelectValue().getKey());
            //取已选预约时间中的日期部分作为查询时段的起始日期
            selectedDate = formItems.get(i).getSelectValue().getKey().substring(0, formItems.get(i).getSelectValue().getKey().indexOf(" "));
            if (!TextUtils.isEmpty(formItems.get(i).getSelectValue().getValue())) {
                bookingTimeView.setSelectedText(formItems.get(i).getSelectValue().getValue());
            } else {
                bookingTimeView.setSelectedText(formItems.get(i).getTextValue());
            }
        }
        loadBookingDates();
        if (formItems.get(i).isIsRequired()) {
            bookingTimeView.setSelectedHintText(getString(R.string.select_work_order_type_hant2, formItems.get(i).getName()));
        } else {
            bookingTimeView.setSelectedHintText(getString(R.string.select_work_order_type_hant3, formItems.get(i).getName()));
        }
        bookingTimeView.setTitleName(formItems.get(i).getName());
        bookingTimeView.setRequired(formItems.get(i).isIsRequired());
        bookingTimeView.setSubmitID(formItems.get(i).getID());
        bookingTimeView.setSelectedTextColor(Color.BLACK);
        bookingTimeView.setShowBottomLine(true);
        bookingTimeView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        bookingTimeView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        bookingTimeView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {//关闭键盘
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                optionsPicker.show();
            }
        });
        if (formItems.get(i).isShow()) {
            formContainer.addView(bookingTimeView);
        }
        selectViews.add(bookingTimeView);
        allViews.add(bookingTimeView);
        return bookingTimeView;
    }

    /**
     * Type-27 customer-project picker. It requires a customer and passes the customer ID to the
     * project chooser.
     */
    private void addCustomerProjectField(int i) {
        customerProjectView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        customerProjectView.setOnItemClickListener((view, position) -> {
            formItems.get(i).getOptions();
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.choose_contractor_first), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(CallCenterEmailCreateOrderActivity.this, WorkOrderCustomerProjectActivity.class);
                intent.putExtra(WorkOrderCustomerProjectActivity.CUSTOMER_ID_EXTRA_KEY, customerId);
                startActivityForResult(intent, requestCustomerProject);
            }
        });
        bindSelectItemView(i, false, customerProjectView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(customerProjectView);
        }
        selectViews.add(customerProjectView);
        allViews.add(customerProjectView);
    }

    /**
     * 编辑回填时，根据"省-市-区"文本封装地址
     */
    private void fillGeoFromText(String text) {
        // Splits "province-city-district" text on hyphens, so "A-B-C" gives province A, city B and
        // district C, while shorter text fills only the leading parts. districtInfo is always
        // updated; geoResult is built only if none exists yet.
        if (!TextUtils.isEmpty(text)) {
            String[] parts = text.split("-");
            fillDistrictFromParts(parts);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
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
    }

    //扫码输入框-- 类型 => 52
    private void addScanInputField(int i, int inputType, boolean multiLine) {
        // Type-52 input that can be typed or scanned. The scan button needs camera permission,
        // records currentFieldId and opens QrActivity with request code 61682; edit mode seeds
        // inputMap with the stored text.
        ItemInputView inputView = new ItemInputView(CallCenterEmailCreateOrderActivity.this);
        inputView.setItemTitleText(formItems.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        if (editMode) {
            inputMap.put(formItems.get(i).getID(), formItems.get(i).getTextValue());
            inputView.setInputText(inputMap.get(formItems.get(i).getID()));
        }
        inputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.img_camera), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        currentFieldId = formItems.get(i).getID();
                        startActivityForResult(new Intent(CallCenterEmailCreateOrderActivity.this, QrActivity.class), 61682);
                    }
                });
            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(formItems.get(i).getID());
        inputView.setRequired(formItems.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        if (formItems.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + formItems.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + formItems.get(i).getName());
        }
        // With multiLine the multi-line flag is added to the given Android input type; buildForm
        // passes type 1, which is plain text.
        inputView.setInputType(multiLine ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        inputView.setMultipleInput(multiLine);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(formItems.get(i).getFiledType());
        inputView.setViewID(i);
        inputView.setShowType(formItems.get(i).getID());
        inputViews.add(inputView);
        allViews.add(inputView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(inputView);
        }
    }

    private void dismissDialog() {
        // Also nulls the reference, so later null checks treat the dialog as gone.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    //客户-- 类型 => 11
    private void addCustomerField(int i) {
        // Type-11 customer picker. In edit mode it is locked and customerId comes from the stored
        // key, which enables the pickers that need a customer; otherwise a tap opens
        // ChooseCustomerActivity with request code 1001.
        customerView = new SelectItemView(CallCenterEmailCreateOrderActivity.this);
        customerView.setInput(false);
        customerView.setOnItemClickListener((view, position) -> {
            if (editMode) {
                Toast.makeText(CallCenterEmailCreateOrderActivity.this, "不能编辑客户信息", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.setClass(CallCenterEmailCreateOrderActivity.this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
        customerView.setItemText(formItems.get(i).getName());
        customerView.setViewID(i);
        if (editMode) {
            customerId = formItems.get(i).getSelectValue().getKey();
            customerView.setSelectedText(formItems.get(i).getSelectValue().getValue());
            customerView.setSubmitText(formItems.get(i).getSelectValue().getKey());
        } else if (formItems.get(i).isIsRequired()) {
            customerView.setSelectedHintText("请选择客户（必填）");
        } else {
            customerView.setSelectedHintText("请选择客户");
        }
        customerView.setRequired(formItems.get(i).isIsRequired());
        customerView.setSubmitID(formItems.get(i).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        customerView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        if (formItems.get(i).isShow()) {
            formContainer.addView(customerView);
        }
        selectViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * 加载邮件转单的表单字段
     */
    private void loadOrderForm(String userId, String serviceSpaceId, String customerMailId) {
        // The URL takes user, service space and network type from preferences, plus the category
        // and mail ID. The loading overlay stays until onFinished.
        String url = ConstantValue.getWorkOrderFieldsByCustomerMailIdUrl + preferences.getUserId() + "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&serviceCategoryId="
                + servicePattern + "&customerMailId=" + customerMailId + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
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
                        // ResultCode 0 parses the body into NewOrderInfo and builds the form. Any
                        // other code hides the form and shows the empty image with the server
                        // message; JSON errors are only printed.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            NewOrderInfo info = new Gson().fromJson(result, NewOrderInfo.class);
                            formItems = info.getResultValue().getFildes();
                            buildForm(formItems);
                        } else {
                            scrollView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.VISIBLE);
                            Toast.makeText(CallCenterEmailCreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 初始化预约日期-时段选择器
     */
    private void initOptionsPicker() {
        // Two-wheel picker of dates and their time periods. A period with status 3 cannot be
        // booked: its message is shown and the picker stays open. Otherwise the picker closes and
        // the slot is written as "date start-end", for example "D 09:00-10:00".
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //状态3的时段不可预约
                if (timePeriodLists.get(options1).get(options2).getStatus() == 3) {
                    CommonUtil.showToastText(getApplicationContext(), timePeriodLists.get(options1).get(options2).getMsg());
                    return;
                }
                optionsPicker.dismiss();
                setBookingTime(bookingDates.get(options1).getDate() + " " + timeLabels.get(options1).get(options2));
            }
        });
        builder.setLayoutRes(R.layout.pickerview_booking_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button confirmButton = (Button) v.findViewById(R.id.btn_confirm);
                Button chooseDateButton = (Button) v.findViewById(R.id.btn_choose_date);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the current wheel positions to the select listener above, which
                        // applies the status check.
                        optionsPicker.returnData();
                    }
                });
                chooseDateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a start date stores it, marks dateChosen and reloads the dates,
                        // so the wheels refill from that day onward; a parse error of the current
                        // date is only printed.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(CallCenterEmailCreateOrderActivity.this);
                        datePickerDialog.setOnDateChangeListener(date -> {
                            selectedDate = isoDateFormat.format(date);
                            dateChosen = true;
                            loadBookingDates();
                        });
                        datePickerDialog.setDisplayText(true, getString(R.string.choose_start_date));
                        try {
                            datePickerDialog.setDate(isoDateFormat.parse(selectedDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        datePickerDialog.show();
                    }
                });
            }
        });
        builder.setContentTextSize(18);
        builder.setDividerType(WheelView.DividerType.WRAP);
        builder.setBgColor(0);
        // Starts on the first date and its first period.
        builder.setSelectOptions(0, 0);
        builder.setTextColorCenter(Color.BLACK);
        builder.isRestoreItem(true);
        builder.isCenterLabel(false);
        builder.setOutSideColor(0);
        builder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
            }
        });
        // The reload in loadBookingDates clears and refills the same list objects passed here.
        optionsPicker = builder.build();
        optionsPicker.setPicker(dateLabels, timeLabels);
    }

    /**
     * 根据字段类型创建表单视图
     */
    private void buildForm(List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> list) {
        // Builds views in list order, dispatching on each field's type code. Type 40 is split by
        // its additional type (1 product, 2 accessory, 3 customer, 4 device), and unknown codes
        // are skipped. The Android input types passed are 1 text, 2 number, 32 email variation and
        // 8194 decimal number.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                int filedType = list.get(i).getFiledType();
                switch (filedType) {
                    case 27:
                        addCustomerProjectField(i);
                        break;
                    case 32:
                        // The dial code is applied before the field's own input is built, so that
                        // input and later phone inputs show it.
                        applyDialCodeFromForm(i);
                        addInputField(i, 1, false);
                        break;
                    case 34:
                        addInputField(i, 1, false);
                        break;
                    case 40:
                        if (list.get(i).getAdditionalData().getType() == 1) {
                            addProductSubtable(i);
                        }
                        if (list.get(i).getAdditionalData().getType() == 2) {
                            addAccessorySubtable(i);
                        }
                        if (list.get(i).getAdditionalData().getType() == 3) {
                            addCustomerSubtable(i);
                        }
                        if (list.get(i).getAdditionalData().getType() == 4) {
                            addDeviceSubtable(i);
                        }
                        break;
                    case 42:
                        addSelectField(i);
                        break;
                    case 70:
                        addFaultCategoryField(i);
                        break;
                    case 100:
                        addTextField(i);
                        break;
                    case 142:
                        addBookingTimeField(i);
                        break;
                    case 29:
                        addServiceNetField(i);
                        break;
                    case 30:
                        addStaffField(i);
                        break;
                    case 51:
                        addFileField(i);
                        break;
                    case 52:
                        addScanInputField(i, 1, false);
                        break;
                    case 1:
                        addInputField(i, 1, false);
                        break;
                    case 2:
                        addInputField(i, 1, true);
                        break;
                    case 3:
                        addInputField(i, 2, false);
                        break;
                    case 4:
                        addInputField(i, 32, false);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                        addSelectField(i);
                        break;
                    case 8:
                        addInputField(i, 8194, false);
                        break;
                    case 11:
                        addCustomerField(i);
                        break;
                    case 12:
                        addImageField(i);
                        break;
                    case 13:
                        addProductField(i);
                        break;
                    case 14:
                        addContactFields(i);
                        break;
                    case 15:
                        addSerialNumberField(i, 1, false);
                        break;
                    case 16:
                        addRegionField(i);
                        break;
                    case 17:
                        addProductFileField(i);
                        break;
                    case 35:
                        addInputField(i, 1, true);
                        break;
                    case 36:
                        addLongitudeField(i);
                        break;
                    case 37:
                        addLatitudeField(i);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 根据序列号加载产品信息
     */
    private void loadProductBySerial(String serialNumber) {
        // Looks up a customer product by serial within the current service space. On ResultCode 0
        // it fills the product view with the product ID, the product-info view with the record ID,
        // and the warranty state; otherwise it shows the server message.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductBySerialNumberUrl + serialNumber + "&serviceSpaceId=" + preferences.getServiceSpaceId(),
                new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProductSerialNumberInfo info = new Gson().fromJson(result, ProductSerialNumberInfo.class);
                        if (info != null) {
                            ProductSerialNumberInfo.ResultValueBean resultValue = info.getResultValue();
                            String productText = resultValue.getProductName() + "-" + resultValue.getProductType();
                            productView.setSelectedText(productText);
                            productView.setSubmitText(resultValue.getProductID());
                            if (productInfoView != null) {
                                productInfoView.setSelectedText(productText);
                                productInfoView.setSubmitText(resultValue.getID());
                            }
                            for (SelectItemView selectView : selectViews) {
                                if (selectView.getSubmitID().equals("GuaranteedState")) {
                                    if (resultValue.getGuaranteedState() == 1) {
                                        selectView.setSelectedText("保内");
                                    } else if (resultValue.getGuaranteedState() == 2) {
                                        selectView.setSelectedText("保外");
                                    }
                                    selectView.setSubmitText("" + resultValue.getGuaranteedState());
                                }
                            }
                        }
                    } else {
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载可预约的日期及时段
     */
    private void loadBookingDates() {
        // Requests bookable dates from selectedDate onward for the current user, network and
        // space, then rebuilds the label lists. The first response builds the picker; after a date
        // change only the selection is reset.
        HttpRequestUtils.httpGet(ConstantValue.getWorkOrderSubscribeDateUrl + getPreferences().getServiceSpaceId() + "&startDate=" + selectedDate + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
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
                CallCenterBookingChooseDateBean bean = new Gson().fromJson(result, CallCenterBookingChooseDateBean.class);
                if (bean.getResultCode() == 0) {
                    bookingDates = bean.getResultValue();
                    dateLabels.clear();
                    timePeriodLists.clear();
                    for (int i = 0; i < bookingDates.size(); i++) {
                        // The date label adds the weekday text, while setBookingTime later uses
                        // only the raw date from bookingDates.
                        dateLabels.add(bookingDates.get(i).getDate() + " " + bookingDates.get(i).getWeek());
                        timePeriodLists.add(bookingDates.get(i).getTimePeriods());
                    }
                    timeLabels.clear();
                    for (int i = 0; i < timePeriodLists.size(); i++) {
                        timeLabelsTemp.clear();
                        for (int j = 0; j < timePeriodLists.get(i).size(); j++) {
                            timeLabelsTemp.add(timePeriodLists.get(i).get(j).getStartTime() + "-"
                                    + timePeriodLists.get(i).get(j).getEndTime());
                        }
                        // Copied because timeLabelsTemp is cleared for the next date.
                        timeLabels.add(new ArrayList<>(timeLabelsTemp));
                    }
                    if (dateChosen) {
                        optionsPicker.setSelectOptions(0, 0);
                    } else {
                        initOptionsPicker();
                    }
                }
            }
        });
    }

    private void startScan() {
        // Request code 61680 routes the scan to the serial-number branch, which also looks up the
        // product.
        startActivityForResult(new Intent(this, QrActivity.class), 61680);
    }

    //序列号-- 类型 => 15
    private void addSerialNumberField(int i, int inputType, boolean multiLine) {
        // Type-15 serial input. A scan or losing focus triggers loadProductBySerial, which fills
        // product and warranty fields from the serial.
        scanInputView = new ItemInputView(CallCenterEmailCreateOrderActivity.this);
        scanInputView.setItemTitleText(formItems.get(i).getName());
        scanInputView.setInput(true);
        scanInputView.setShowRightView(true);
        if (editMode) {
            if (!TextUtils.isEmpty(formItems.get(i).getID()) && formItems.get(i).getID().equals("SerialNumber")) {
                contractInfo.setTelephone(formItems.get(i).getTextValue());
            }
            scanInputView.setInputText(formItems.get(i).getTextValue());
        }
        scanInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, getString(R.string.img_camera), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        startScan();
                    }
                });
            }
        });
        scanInputView.setOnTextInputListener((text, hasFocus) -> {
            if (!hasFocus) {
                loadProductBySerial(text);
            }
        });
        scanInputView.setInputHintText("请扫码或手动输入");
        scanInputView.setSubmitID(formItems.get(i).getID());
        scanInputView.setRequired(formItems.get(i).isIsRequired());
        scanInputView.setItemTitleSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        scanInputView.setInputTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
        if (formItems.get(i).isIsRequired()) {
            scanInputView.setInputHintText("请输入" + formItems.get(i).getName() + "（必填）");
        } else {
            scanInputView.setInputHintText("请输入" + formItems.get(i).getName());
        }
        int type = multiLine ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType;
        scanInputView.setInputType(type);
        scanInputView.setMultipleInput(multiLine);
        scanInputView.setShowBottomLine(true);
        scanInputView.setViewID(i);
        scanInputView.setShowType(formItems.get(i).getID());
        inputViews.add(scanInputView);
        allViews.add(scanInputView);
        if (formItems.get(i).isShow()) {
            formContainer.addView(scanInputView);
        }
    }

    private void setBookingTime(String time) {
        // The same "date start-end" text is both shown and submitted.
        bookingTimeView.setSubmitText(time);
        bookingTimeView.setSelectedText(time);
    }

    /**
     * 地址智能解析
     */
    private void parseAddress(String address) {
        // Sends the free-text address to the parser. On state "ok" it updates districtInfo, clears
        // the coordinates, writes the region for mainland dial codes and the detail address, then
        // closes the dialog; other states and result codes show their message.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(ConstantValue.addressParserUrl + "?address=" + address, new HttpCommonCallBackListener() {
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
                AddressParserBean.ResultValueBean resultValue = bean.getResultValue();
                if (bean.getResultCode() == 0) {
                    if ("ok".equals(resultValue.getState())) {
                        if (districtInfo == null) {
                            districtInfo = new DistrictInfo();
                        }
                        districtInfo.setProvince(resultValue.getProvince());
                        districtInfo.setCity(resultValue.getCity());
                        districtInfo.setDistrict(resultValue.getDistrict());
                        districtInfo.setAddress(resultValue.getDetail());
                        // Re-enables coordinate clearing, since the parsed address has no
                        // coordinates of its own.
                        coordinateSyncEnabled = true;
                        if (latitudeView != null) {
                            latitudeView.setSubmitText("");
                        }
                        if (longitudeView != null) {
                            longitudeView.setSubmitText("");
                        }
                        if (TextUtils.isEmpty(dialCode) || "+86".equals(dialCode)) {
                            if (!TextUtils.isEmpty(resultValue.getProvince())) {
                                String region = resultValue.getProvince() + "-" + resultValue.getCity() + "-"
                                        + resultValue.getDistrict();
                                if (regionView != null) {
                                    regionView.setSelectedText(region);
                                    regionView.setSubmitText(region);
                                }
                            } else if (regionView != null) {
                                regionView.setSelectedText("");
                                regionView.setSubmitText("");
                            }
                        }
                        for (ItemInputView inputView : inputViews) {
                            if ("ContactAddress".equals(inputView.getSubmitID())) {
                                inputView.setInputText(resultValue.getDetail());
                            }
                        }
                        addressParseDialog.dismiss();
                    } else {
                        CommonUtil.showGlobalToast(resultValue.getMessage());
                    }
                } else {
                    CommonUtil.showGlobalToast(bean.getErrorMsg());
                }
            }
        });
    }

    //单选-- 类型 => 5 /6 /9
    private void showSingleChoiceDialog(int i, SelectItemView selectItemView) {
        // Single choice for types 5, 6 and 9. The option whose value equals the shown text is
        // pre-checked; a tap only records its index, and OK writes that option's value as shown
        // text and its key as submit text.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        selectedOptionIndex = -1;
        List<KeyValueBean> options = formItems.get(i).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean option : options) {
                if (option.getValue().equals(selectItemView.getSelectedText())) {
                    option.setChecked(true);
                } else {
                    option.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(CallCenterEmailCreateOrderActivity.this, options);
        alertDialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_contents);
        TextView titleTextView = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView okTextView = (TextView) alertDialog.getWindow().findViewById(R.id.tv_select_ok);
        titleTextView.setText(formItems.get(i).getName());
        listView.setAdapter(keyValueAdapter);
        alertDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    selectedOptionIndex = -1;//取消时屏蔽此次操作
                }
            }
        });
        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (selectedOptionIndex != -1) {
                    String value = formItems.get(i).getOptions().get(selectedOptionIndex).getValue();
                    String key = formItems.get(i).getOptions().get(selectedOptionIndex).getKey();
                    selectItemView.setSelectedText(value);
                    selectItemView.setSubmitText(key);
                    selectedOptionIndex = -1;
                }

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is reset before marking the tapped row, so only one
                // row shows as selected.
                keyValueAdapter.initViewMap(formItems.get(i).getOptions());//先清除map中的之前存的data
                formItems.get(i).getOptions().get(position).setChecked(true);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();//刷新listview
                selectedOptionIndex = position;
            }
        });
    }


    /**
     * 封装地址
     *
     * @param parts
     */
    private void fillDistrictFromParts(String[] parts) {
        // Fills province, city and district from up to three parts; missing parts leave the older
        // values in place.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (parts.length > 0) districtInfo.setProvince(parts[0]);
        if (parts.length > 1) districtInfo.setCity(parts[1]);
        if (parts.length > 2) districtInfo.setDistrict(parts[2]);
    }


    /**
     * 修复图片的方向
     *
     * @param imageFile 图片文件
     */
    private void fixImageRotation(File imageFile) {
        // Rotation errors are only printed, so the image is uploaded even if its orientation could
        // not be fixed.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(CallCenterEmailCreateOrderActivity.this, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 时间选择器
     */
    private void showDatePicker(SelectItemView selectItemView) {
        // Type-7 date picker. The current text is parsed to preselect the day, and an empty or
        // unparsable text only prints the parse error.
        DatePickerDialog datePickerDialog = new DatePickerDialog(CallCenterEmailCreateOrderActivity.this);
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                selectItemView.setSelectedText(dateFormat.format(date));
                selectItemView.setSubmitText(dateFormat.format(date));
            }
        });
        datePickerDialog.setDisplayText(true, "选择日期");
        try {
            datePickerDialog.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();

    }

    /**
     * Uploads picked files with fileType 0 and type 90, along with organization, space, user and
     * network values. Each returned path is paired with the local file name at the same index and
     * appended to the list for currentFieldId, and the file view is refreshed.
     */
    private void uploadFiles(ArrayList<String> fileList) {
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Toast.makeText(CallCenterEmailCreateOrderActivity.this, R.string.start_upload, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", "");
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);//文件类型 0 文件 1 图片
        params.put("type", 90);
        fileUploadUtils.upload(fileList, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    CommonUtil.showGlobalToast(getString(R.string.file_filed));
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
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> serverPaths = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                // Stops at the first entry with a nonzero result, keeping the
                                // paths returned before it.
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                serverPaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            for (int j = 0; j < serverPaths.size(); j++) {
                                CeShiBean fileBean = new CeShiBean();
                                fileBean.setName(FileUtils.getFileName(selectedFilePaths.get(j)));
                                fileBean.setUrl(serverPaths.get(j));
                                fileMap.get(currentFieldId).add(fileBean);
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 51) {
                                    SelectFileView selectFileView = (SelectFileView) allViews.get(i);
                                    if (selectFileView != null && selectFileView.getSubmitID().equals(currentFieldId)) {
                                        selectFileView.updateImages(fileMap.get(currentFieldId));
                                        selectFileView.setSubmitText(new Gson().toJson(fileMap.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {
                            CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtil.showGlobalToast(getString(R.string.file_filed));
                    }
                    // The local paths are cleared after any non-null response, success or not.
                    selectedFilePaths.clear();
                }
            }
        });
    }


    /**
     * Writes the ID into the hidden ContactID view and the name into the visible contact view,
     * skipping either view when the form has none.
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
     * 该方法用于绑定选择视图(SelectItemView)和表单项数据。
     *
     * @param i         表单项的索引
     * @param isInput   标记是否为输入类型
     * @param itemView  选择视图对象
     */
    private void bindSelectItemView(int i, boolean isInput, SelectItemView itemView) {
        // 设置选择视图的输入状态
        itemView.setInput(isInput);
        // 设置选择视图的标题文本
        itemView.setItemText(formItems.get(i).getName());
        // 设置选择视图的视图ID
        itemView.setViewID(i);

        // 如果处于编辑模式
        if (editMode) {
            // 如果选中值的文本为空，则使用表单项的文本值
            if (TextUtils.isEmpty(formItems.get(i).getSelectValue().getValue())) {
                // Fields without a select label store plain text, so that text is both shown and
                // submitted.
                itemView.setSelectedText(formItems.get(i).getTextValue());
                itemView.setSubmitText(formItems.get(i).getTextValue());
            } else {
                // 否则使用选中值
                itemView.setSelectedText(formItems.get(i).getSelectValue().getValue());
                itemView.setSubmitText(formItems.get(i).getSelectValue().getKey());
            }
            // 如果联系信息不为空，则设置联系人姓名
            if (contractInfo != null) {
                contractInfo.setName(formItems.get(i).getSelectValue().getValue());
            }
        } else {
            // 非编辑模式下，根据是否必填设置提示文本
            if (formItems.get(i).isIsRequired()) {
                itemView.setSelectedHintText(getString(R.string.select_work_order_type_hant2, formItems.get(i).getName()));
            } else {
                itemView.setSelectedHintText(getString(R.string.select_work_order_type_hant3, formItems.get(i).getName()));
            }
        }
        // 设置是否必填
        itemView.setRequired(formItems.get(i).isIsRequired());
        // 设置提交ID
        itemView.setSubmitID(formItems.get(i).getID());
        // 设置选中文本的颜色为黑色
        itemView.setSelectedTextColor(Color.BLACK);
        // 设置是否显示底部线条
        itemView.setShowBottomLine(true);
        // 设置选项文本大小
        itemView.setItemTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));
        // 设置选中文本大小
        itemView.setSelectedTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));
    }

    //文本-- 类型 => 1 /2 /3 /4 /8 /32 /34 /35
    private ItemInputView addInputField(final int i, int filedType, boolean filedType2) {
        // Builds a text input. ContactAddress also gets a map button, an address-parse button and
        // a text listener that clears coordinates on manual edits; ContactNumber gets the
        // dial-code prefix, defaulting to +86.
        final ItemInputView inputView = new ItemInputView(CallCenterEmailCreateOrderActivity.this);
        bindInputView(i, filedType, filedType2, inputView);
        String customId = formItems.get(i).getID();//根据ID处理
        if ("ContactAddress".equals(customId)) {
            inputView.setShowRightView(true);
            inputView.setRightImageSrc(R.drawable.address_view);
            //取地图
            inputView.setOnRightViewClickListener(() -> startActivityForResult(new Intent(CallCenterEmailCreateOrderActivity.this, ChooseAddressActivity.class), requestMapLocation));
            //地址关联经纬度和省市区
            inputView.setShowRightLeftView(true);
            inputView.setRightLeftImageSrc(R.drawable.address_parse);
            inputView.setOnRightLeftViewClickListener(new ItemInputView.OnRightLeftViewClickListener() {
                @Override
                public void onRightLeftViewClick() {//地址智能识别
                    addressParseDialog = DialogUtils.showEditDialog(CallCenterEmailCreateOrderActivity.this, "地址智能解析", "", "识别", new DialogUtils.OnEditClickListener() {
                        @Override
                        public void onInputConfirmed(String inputText) {
                            if (TextUtils.isEmpty(inputText)) {
                                CommonUtil.showGlobalToast("请输入解析地址");
                                return;
                            }
                            parseAddress(inputText);
                        }
                    }, true);
                }
            });
            //手动修改地址时清除经纬度
            inputView.setOnTextChangeListener(text -> {
                if (coordinateSyncEnabled) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (geoResult != null) {
                        geoResult.setLocation(null);//有地址没有经纬度
                        geoResult.setSematicDescription(text);
                    }
                } else {
                    coordinateSyncEnabled = true;
                }

                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });
            //编辑状态回填
            if (editMode) {
                // Edit mode keeps the stored address as the map description, so a later region or
                // map pick has an object to work with.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String textValue = formItems.get(i).getTextValue();
                geoResult.setSematicDescription(textValue);
            }

        } else if ("ContactNumber".equals(customId)) {
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = "+86";
            }
            inputView.setDialText(dialCode + "  ");

        }
        if (formItems.get(i).isShow()) {
            formContainer.addView(inputView);
        }
        inputViews.add(inputView);
        allViews.add(inputView);
        return inputView;
    }

    /**
     * Applies the shared input settings. Multi-line fields add the multi-line flag and a
     * 500-character limit, type 2 limits input to 9 digits, and 8194 limits it to 10 characters.
     */
    private void bindInputView(int i, int filedType, boolean filedType2, ItemInputView inputView) {
        if (editMode) {
            if (!TextUtils.isEmpty(formItems.get(i).getID()) && formItems.get(i).getID().equals("ContactNumber")) {
                contractInfo.setTelephone(formItems.get(i).getTextValue());
            }
            try {
                inputView.setInputText(formItems.get(i).getTextValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        inputView.setItemTitleText(formItems.get(i).getName());
        inputView.setInput(true);
        inputView.setSubmitID(formItems.get(i).getID());//设置提交ID
        inputView.setRequired(formItems.get(i).isIsRequired());
        inputView.setTitleName(formItems.get(i).getName());//设置类型的名称
        inputView.setItemTitleSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 15));//标题的字号
        inputView.setInputTextSize(DensityUtil.dip2px(CallCenterEmailCreateOrderActivity.this, 14));//输入框的字号
        if (formItems.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + formItems.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + formItems.get(i).getName());
        }
        if (filedType2) {
            inputView.setInputLength(500);
            filedType = filedType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;//多行
        }
        if (filedType == 2) {//数字,用户限制输入9位数字
            inputView.setInputLength(9);
        } else if (filedType == 8194) {//小数
            inputView.setInputLength(10);
        }
        try {
            inputView.setInputType(filedType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        inputView.setMultipleInput(filedType2);//设置多行
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);//字段在接口合集中的位置
        inputView.setShowType(formItems.get(i).getID());
    }

    //多选 类型=> 10
    private void showMultiSelectDialog(final int i, SelectItemView selectItemView) {
        // Multi-select for type 10. Taps toggle the checked flag on the field's own option list,
        // so toggles persist even if the dialog is closed. OK joins the checked options in list
        // order; for example, A (k1) and C (k3) show "A,C" and submit "k1,k3".
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = formItems.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, CallCenterEmailCreateOrderActivity.this);
        alertDialog.setContentView(R.layout.dialog_key_value_select);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_contents);
        TextView titleTextView = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView okTextView = (TextView) alertDialog.getWindow().findViewById(R.id.tv_select_ok);
        titleTextView.setText(formItems.get(i).getName());
        listView.setAdapter(multipleSelectAdapter);
        alertDialog.getWindow().findViewById(R.id.img_close).setOnClickListener(view -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }

        });
        okTextView.setOnClickListener(view -> {
            StringBuilder builderValue = new StringBuilder();
            StringBuilder builderKey = new StringBuilder();
            List<KeyValueBean> newChoosedList = new ArrayList<KeyValueBean>();
            for (int j = 0; j < options.size(); j++) {
                if (options.get(j).isChecked()) {
                    newChoosedList.add(options.get(j));
                }
            }
            for (int j = 0; j < newChoosedList.size(); j++) {
                builderValue.append(newChoosedList.get(j).getValue());
                builderKey.append(newChoosedList.get(j).getKey());
                if (j < newChoosedList.size() - 1) {
                    builderValue.append(",");
                    builderKey.append(",");
                }
            }
            selectItemView.setSelectedText(builderValue.toString());
            selectItemView.setSubmitText(builderKey.toString());
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                boolean currentChecked = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !currentChecked);
                options.get(position).setChecked(!currentChecked);
                multipleSelectAdapter.notifyDataSetChanged();//刷新listview
            }
        });
    }

    /**
     * Disables the submit button and shows the overlay until onFinished, which prevents double
     * submits. The target URL is set only in edit mode, the same mode in which the form is loaded.
     */
    private void submitOrder(CreateOrderSubmitData submitData) {
        submitButton.setClickable(false);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String url = null;
        if (editMode) {
            url = ConstantValue.createWorkOrderByCustomerMailIdUrl;
        }
        String submitJson = new Gson().toJson(submitData);
        HttpRequestUtils.httpPostJson(url, submitJson, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, R.string.submit_filed, Toast.LENGTH_SHORT).show();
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
                        // On success it posts BACK_ACTIVITY on EventBus for other screens and
                        // closes this one; a nonzero code shows the server message and leaves the
                        // form as it is.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Toast.makeText(CallCenterEmailCreateOrderActivity.this, R.string.order_create_success, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                            finish();
                        } else {
                            Toast.makeText(CallCenterEmailCreateOrderActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Copies province, city, district and the description from a map result into districtInfo,
     * creating it if needed.
     */
    private void fillDistrictFromGeo(MapGeoResultInfo resultInfo) {
        if (districtInfo == null) districtInfo = new DistrictInfo();
        districtInfo.setProvince(resultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(resultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(resultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(resultInfo.getSematicDescription());
    }


    /**
     * Compresses a camera shot with Luban's third gear under a timestamp name. On success the
     * compressed file is rotated, queued and uploaded; on error the overlay closes and
     * imageProcessing is cleared so the user can try again.
     */
    private void compressImage(File imagePath) {
        Luban.get(this).load(imagePath).putGear(Luban.THIRD_GEAR).setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressedFile) {
                fixImageRotation(compressedFile);//修复压缩后的图片方向
                compressedPaths.add(compressedFile.getAbsolutePath());
                uploadImages(compressedPaths);

            }

            @Override
            public void onError(Throwable e) {
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imageProcessing = false;
            }
        }).launch();
    }

    /**
     * Uploads queued images with fileType 1. onFinished always clears the queue and
     * imageProcessing; on success the server paths are appended to imagePaths and the image view
     * is refreshed.
     */
    private void uploadImages(ArrayList<String> pathList) {
        Toast.makeText(CallCenterEmailCreateOrderActivity.this, R.string.img_start_upload, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (editMode) {
            params.put("correlationId", "");
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);//文件类型 0 文件 1 图片
        params.put("type", 90);
        fileUploadUtils.upload(pathList, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(CallCenterEmailCreateOrderActivity.this, R.string.file_filed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                loadingLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                compressedPaths.clear();
                imageProcessing = false;//处理完图片，可以重新上传
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> serverPaths = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                // Stops at the first failed entry; paths returned before it are
                                // still added.
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                serverPaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    CommonUtil.showGlobalToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            imagePaths.addAll(serverPaths);
                            if (imagePickerView != null) {
                                imagePickerView.updateImages(imagePaths);
                            }
                            return;
                        }
                        // On a nonzero ResultCode the queue is dropped, so the next camera or
                        // album pick starts a fresh upload.
                        compressedPaths.clear();//上传失败，再次拍照或选取，重新压缩在上传
                        CommonUtil.showGlobalToast(jsonObject.getString("ErrorMsg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(CallCenterEmailCreateOrderActivity.this, R.string.file_filed, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
