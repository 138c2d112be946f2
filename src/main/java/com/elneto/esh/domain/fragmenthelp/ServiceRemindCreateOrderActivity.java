/*
 * Builds a service work-order form from a server-supplied field list, lets the user fill it
 * through pickers, scanners and uploads, then checks it and posts it. initView reads the launch
 * extras and, in edit mode, requests the field list. createOrder then walks that list and hands
 * each field to a builder chosen by its numeric type. Each builder makes a view, pre-fills it from
 * saved values when editing, adds it to ll_createOrder if the field is shown, and registers it in
 * createViewList and usually in selectItemList or inputItemList. Pickers are started with
 * startActivityForResult, and onActivityResult writes their results into views found by submit ID
 * or by clickViewId. On submit, onClick turns the registered views into key/value custom fields,
 * stops at the first failed check, and passes the data to createWorkOrder.
 */
package com.elneto.esh.domain.fragmenthelp;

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

import com.elneto.esh.R;
import com.elneto.esh.activity.AlbumSelectActivity;
import com.elneto.esh.activity.ChooseAccessoryNewActivity;
import com.elneto.esh.activity.ChooseContactActivity;
import com.elneto.esh.activity.ChooseCustomerActivity;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.activity.workorder.ChooseAddressActivity;
import com.elneto.esh.activity.workorder.ChooseProductInfoActivity;
import com.elneto.esh.activity.workorder.ChooseProductMultipleActivity;
import com.elneto.esh.activity.workorder.CustomerMultipleActivity;
import com.elneto.esh.activity.workorder.DeviceMultipleActivity;
import com.elneto.esh.activity.workorder.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.workorder.WorkOrderCustomerProjectActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.ContractsInfo;
import com.elneto.esh.domain.CreateOrderSubmitData;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.Image;
import com.elneto.esh.domain.ImageUploadResult;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.NewOrderInfo;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.ProductSerialNumberInfo;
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
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.timepicker.SlideDateTimeListener;
import com.elneto.esh.view.timepicker.SlideDateTimePicker;
import com.elneto.esh.view.workorderview.BaseView;
import com.elneto.esh.view.workorderview.CreateCustomerSubtableView;
import com.elneto.esh.view.workorderview.CreateDefaultView;
import com.elneto.esh.view.workorderview.CreateDeviceSubtableView;
import com.elneto.esh.view.workorderview.CreateOrderSubtableView;
import com.elneto.esh.view.workorderview.CreateProductSubtableView;
import com.elneto.esh.view.workorderview.ItemInputView;
import com.elneto.esh.view.workorderview.SelectFileView;
import com.elneto.esh.view.workorderview.SelectImageView;
import com.elneto.esh.view.workorderview.SelectItemView;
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
 * Activity that also serves as the click listener for the back, comp and submit buttons wired in
 * initView. The form state lives in the fields below and is shared by the view builders, the
 * dialog and picker listeners, the upload callbacks and onActivityResult, so a change to one
 * field's meaning usually touches several of these methods.
 */
public class ServiceRemindCreateOrderActivity extends BaseActivity implements android.view.View.OnClickListener {
    //保存用户信息
    private Preferences preferences;

    private View rootView;
    /**
     * Form container. Its touch listener hides the keyboard, and it is hidden together with
     * llSubmit, with ivCreateOrder shown instead, when the edit field request returns a nonzero
     * ResultCode.
     */
    private ScrollView scrollowView;
    private ImageView ivCreateOrder;
    private LinearLayout llSubmit;
    //页面布局
    private TextView tv_newOrderTittles;
    private Button orderSubmit;
    private LinearLayout ll_createOrder;
    //dialog
    private AlertDialog alertDialog;

    //客户id
    private String customerId;
    /**
     * Read from the isEdited extra. When true, initView requests the saved fields and each builder
     * pre-fills its view from the item's textValue or selectValue. The customer and product
     * pickers then refuse to open and show a toast instead.
     */
    private boolean isEdited;
    /**
     * Created in initView with the category, network, staff and space IDs. onClick adds the
     * customer ID, custom fields, user and reminder ID on each submit and reuses the same object
     * on every attempt.
     */
    private CreateOrderSubmitData createOrderSubmitData;
    /**
     * Server field definitions. The position of each entry is the view ID given to its view, and
     * the listeners built in the create methods read the entry at that position for name, options
     * and ID. The list must therefore keep its order once createOrder has run.
     */
    private List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> newOrderInfoItemList;
    //电话区号
    private String mNationDial;
    /**
     * Default dial code. mNationDial holds the current one: empty or equal to this value enables
     * the area picker, area filling and mobile-number checks, while any other value disables area
     * selection and switches phone validation to general phone numbers.
     */
    private final String CHINA_DIAL = "+86";

    //选择客户
    public static final int CUSTOMER_RESULT_CODE = 1001;
    //选择联系人
    public static final int CONTRACT_RESULT_CODE = 1002;
    /**
     * Request codes matched in onActivityResult. Each must stay distinct from the other codes
     * declared here and from the literal codes 0xf0f0, 0xf0f2, 2000, 8192 and 234 used by the
     * scanner, album, camera and document branches.
     */
    public static final int PRODUCT_CHOOSE_CODE = 1003;
    private final int PRODUCT_CODE = 4099;
    private final int CUSTOMER_CODE = 5171;
    private final int DEVICE_CODE = 4899; //设备
    private final int ACCESSORY_CODE = 1232;
    /**
     * View for the type 15 SerialNumber field. Results of the 0xf0f0 scan are written straight
     * into this field, so when the list holds more than one such field only the last one built
     * receives scans.
     */
    private ItemInputView scannerBarView;
    /**
     * inputItemList and selectItemList let onActivityResult and the serial lookup find fields by
     * submit ID to fill them in. createViewList holds the views that produce custom fields on
     * submit, in field-list order.
     */
    private ArrayList<ItemInputView> inputItemList = new ArrayList<>();
    private ArrayList<SelectItemView> selectItemList = new ArrayList<>();
    private ArrayList<BaseView> createViewList = new ArrayList<>();
    /**
     * Contact name view, contact ID holder, customer project view and area view. Each stays null
     * until its field type appears in the list, which is why the result handlers null-check them
     * before writing.
     */
    private SelectItemView selectConstract, mSelectConstractIdView, mCustomerPrjectView, mSelectCityAreaView;
    /**
     * select_custom holds the chosen customer's ID as its submit text, and onClick reads that text
     * when submitting. mSelectCutomerFile receives the product file ID from the product chooser
     * result.
     */
    private SelectItemView select_custom, mSelectCutomerFile; //客户
    //省市区
    private DistrictInfo mDistrictInfo;
    /**
     * Row tapped in the single-select dialog, or -1 for none. It is reset after confirm or cancel,
     * so confirming without a tap leaves the field unchanged.
     */
    private int selectedPos = -1;
    private DialogKeyValueSelectAdapter keyValueSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;

    /**
     * Date-only format used for both the display and submit text of type 7 fields. showTimerPicker
     * also parses the current text with it, so both directions must use the same pattern.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date-time format for type 42 fields, written to both texts after the slide picker returns.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Read from the serviceReminderId extra. It is sent as the work order ID in initView and again
     * as the service reminder ID on submit, and it is the reminder ID used for the edit field
     * request.
     */
    private String workOrderID;

    //服务类型
    private String servicePattern;
    /**
     * servicePattern and this name come from the ServicePattern and ServiceCategoryName extras.
     * They are copied into the submit data as category ID and name, and the name is also used in
     * the edit-mode title.
     */
    private String serviceCategoryName;
    //选择产品
    private String productFileId;//客户关联产品
    /**
     * Product file selector built by createProductFileView. productFileId holds the chosen file's
     * ID; getNewProductInfo and the CHOOSE_PRODUCT_FILE result write into this view only when it
     * exists.
     */
    private SelectItemView selectProductFile; //客户关联产品
    private final int CHOOSE_PRODUCT_FILE = 1004;
    /**
     * Product field (type 13). Serial lookups, the product file result and the product chooser
     * result all write the product display text and ID into it.
     */
    private SelectItemView productSelectIttemView; //选择产品

    //关联联系人
    private ContractsInfo.ResultValueEntity constractItem;
    //位置信息
    private MapGeoResultInfo mGeoCodeResult;

    /**
     * Server URLs of uploaded images, not local paths. The picker checks cap it at MAN_IMAGE_NUMS,
     * and on submit it is joined with commas into a single UploadWorkOrderImg field.
     */
    private List<String> imagelist = new ArrayList<>();
    //标识是否正在上传图片，图片压缩上传中
    private boolean isUploading = false;
    /**
     * Name of the file in Constants.cacheDir that the camera writes to. The 8192 result rebuilds
     * the File from this name, so it must not change between takePicture and that result.
     * isUploading is set when the camera or album opens and cleared after an upload finishes or on
     * a non-OK result that falls to the last branch.
     */
    private String cameraImageName;

    /**
     * Overlay and spinner shown during network work and hidden in each request's onFinished.
     */
    private RelativeLayout rl_pb;
    private ProgressBar progressBar_create;
    /**
     * Picks fragment_type 1 when true and 2 otherwise when the comp button returns to
     * MainActivity.
     */
    private boolean isFragmentIndexOrder;

    /**
     * Latitude and longitude are only ever set as submit text. They come from the most recent
     * customer, contact, project, product or address choice and are blanked when the address is
     * typed by hand or the area changes.
     */
    private SelectItemView mSelectLongitudeView;
    private SelectItemView mSelectLatitudeView;

    /**
     * Created in initView. The scan, file, camera and album flows all request permissions through
     * it.
     */
    private RxPermissions mRxPermissions;

    /**
     * Upper limit for imagelist. For example, with 3 images already uploaded the album is opened
     * with a limit of 4 - 3 = 1.
     */
    private final int MAN_IMAGE_NUMS = 4;//最大限制图片张数
    //压缩后的图片文件
    private ArrayList<String> imagePathList = new ArrayList<>();
    //图片上传
    private SelectImageView selectImageView = null;
    //配件包
    private Map<String, ArrayList<AccessoryItemDetail>> accessoriesMap = new HashMap<>();
    /**
     * The subtable maps are keyed by field ID. Each map's list is what its subtable view is given
     * to display and what that field's picker receives as already-checked items. imagePathList
     * holds local images waiting for upload and is cleared when an upload finishes.
     * selectImageView is the image field's view.
     */
    private Map<String, ArrayList<ProductNewBean.ResultValueBean.Bean>> productMap = new HashMap<>();
    private Map<String, ArrayList<CustomerProject>> customerMap = new HashMap<>();
    private Map<String, ArrayList<ProductInfo>> deviceMap = new HashMap<>();
    /**
     * Field ID of the subtable, serial scanner or attachment field that started the latest picker.
     * Result handlers use it to find the target view and map entry, so only one such request can
     * be outstanding at a time.
     */
    private String clickViewId;
    private final int CHOOSE_CUSTOMER_PROJECT_CODE = 1005;
    //地址选择
    private final int CHOOSE_ADDRESS_CODE = 1007;
    /**
     * Request codes for the address and area pickers. isManaualInput is set false just before a
     * picker fills the address so that the next text-change event keeps the coordinates; the
     * listener then sets it back to true so later typing clears them.
     */
    private final int CHOOSE_CITY_AREA_CODE = 1008;
    private boolean isManaualInput = true;//区分是否手工录入
    /**
     * Dismissed in onDestroy if it is showing.
     */
    private CityPickerPopWindow pickerPopWindow;
    /**
     * Serial number per type 52 field ID, filled from edit data or from a 0xf0f2 scan result.
     */
    private Map<String, String> seriMap = new HashMap<>();
    /**
     * Attachments per type 51 field ID, uploaded as CeShiBean name and URL pairs. Fields with no
     * saved data get an empty list so uploads can add to it and its size can be read.
     */
    private Map<String, ArrayList<CeShiBean>> fileMap = new HashMap<>();

    /**
     * Upper limit for attachments per field. For example, with 3 files already attached the
     * document picker's max count is 8 - 3 = 5.
     */
    private int MAX_ATTACHMENT_COUNT = 8;//最大附件数量
    /**
     * Local paths chosen in the last document pick. They are passed back to the picker as the
     * preselection, and uploadDocFile names each returned URL after the path at the same index,
     * then clears the list.
     */
    private ArrayList<String> docPaths = new ArrayList<>();

    /**
     * Hides the soft keyboard whenever a touch starts in the form. Returning false leaves the
     * event to the scroll view, so scrolling still works.
     */
    private void addOnScrollowViewTouchListener() {
        scrollowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

                        mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 默认luban压缩图片
     */
    private void compressWithLs(File file) {
        // Compresses a camera photo with Luban at THIRD_GEAR into a file named after the current
        // time. On success it fixes the rotation, queues the path and uploads the whole pending
        // list through fileUpload. onStart and onError do nothing.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rotation runs before the path is queued, so the file that is uploaded
                        // already has the corrected orientation.
                        rotateImage(file);
                        imagePathList.add(file.getAbsolutePath());
                        fileUpload(imagePathList, "http://app.service.example/api/WorkOrder/Postfiles");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
    }

    /**
     * Builds the province, city and district field (type 16). The picker opens only when
     * mNationDial is empty or CHINA_DIAL; otherwise a toast shows and the hint says area selection
     * is unavailable. In edit mode the saved dash-separated area is parsed by setMapArea into
     * mDistrictInfo and, when none exists yet, a new geocode.
     */
    private void createChooseCityAreaView(final int index) {
        mSelectCityAreaView = new SelectItemView(this);
        mSelectCityAreaView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (!TextUtils.isEmpty(mNationDial) && !mNationDial.equals(CHINA_DIAL)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.choose_area_fail), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", mDistrictInfo);
                startActivityForResult(intent, CHOOSE_CITY_AREA_CODE);

            }
        });
        setSelectItemData(index, false, mSelectCityAreaView);

        if (isEdited) {
            String value = newOrderInfoItemList.get(index).getTextValue();

            if (!TextUtils.isEmpty(value)) {
                setMapArea(value);
            }
        }


        if (!TextUtils.isEmpty(mNationDial)) {
            if (!CHINA_DIAL.equals(mNationDial)) {
                mSelectCityAreaView.setSelectedHintText(getString(R.string.choose_area_fail));
            }
        }

        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(mSelectCityAreaView);
        }
        // Registered in selectItemList so the customer, contact and project results can find it by
        // submit ID.
        selectItemList.add(mSelectCityAreaView);
        createViewList.add(mSelectCityAreaView);
    }

    /**
     * Builds the contact field (type 14) as two views. selectConstract is visible and submits the
     * contact name; mSelectConstractIdView is never added to the layout but is still submitted
     * under ContactID. The picker needs a chosen customer and receives the current contact and the
     * dial code. In edit mode the saved key goes to the ID view and the saved value to the name
     * view.
     */
    private void createContractView(final int index) {
        selectConstract = new SelectItemView(this);

        selectConstract.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.no_choose_customer), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlagExtra, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlagExtra, constractItem);
                intent.putExtra(ChooseContactActivity.nationDialFlagExtra, mNationDial);
                intent.setClass(ServiceRemindCreateOrderActivity.this, ChooseContactActivity.class);
                startActivityForResult(intent, CONTRACT_RESULT_CODE);
            }
        });
        setSelectItemData(index, false, selectConstract);

        // The hidden ID holder is registered before the visible view, so ContactID is submitted
        // just before the contact name.
        mSelectConstractIdView = new SelectItemView(this);
        mSelectConstractIdView.setSubmitID("ContactID");
        selectItemList.add(mSelectConstractIdView);
        createViewList.add(mSelectConstractIdView);

        if (isEdited) {
            NewOrderInfo.ResultValueBean.NewOrderInfoItem.SelectValueBean selectValueBean = newOrderInfoItemList.get(index).getSelectValue();

            if (selectValueBean != null) {
                mSelectConstractIdView.setSelectedText(selectValueBean.getKey());
                mSelectConstractIdView.setSubmitText(selectValueBean.getKey());
                selectConstract.setSubmitText(selectValueBean.getValue());
                selectConstract.setSelectedText(selectValueBean.getValue());
            }

        }

        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(selectConstract);
        }
        selectItemList.add(selectConstract);
        createViewList.add(selectConstract);
    }

    /**
     * Customer product file field (type 17) with no click handler. Its submit text is set only by
     * the product chooser result, which writes the chosen product's file ID or clears it.
     */
    private void createCusomerFileView(final int index) {
        mSelectCutomerFile = new SelectItemView(this);
        setSelectItemData(index, false, mSelectCutomerFile);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(mSelectCutomerFile);
        }
        selectItemList.add(mSelectCutomerFile);
        createViewList.add(mSelectCutomerFile);
    }

    /**
     * Customer project field (type 27). It needs a chosen customer. The project that comes back
     * also fills the coordinates, contact, contact ID, area, phone and address in
     * onActivityResult.
     */
    private void createCusomerProjectView(final int index) {
        mCustomerPrjectView = new SelectItemView(this);
        mCustomerPrjectView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<KeyValueBean> keyValueBeanList = newOrderInfoItemList.get(index).getOptions();

                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.no_choose_customer), Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, WorkOrderCustomerProjectActivity.class);
                intent.putExtra(WorkOrderCustomerProjectActivity.customerIdFlagKey, customerId);
                startActivityForResult(intent, CHOOSE_CUSTOMER_PROJECT_CODE);
            }
        });
        setSelectItemData(index, false, mCustomerPrjectView);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(mCustomerPrjectView);
        }
        selectItemList.add(mCustomerPrjectView);
        createViewList.add(mCustomerPrjectView);
    }

    /**
     * Customer project subtable (type 40 with additional type 3). Saved JSON in textValue is
     * parsed into customerMap under the field ID and shown, and the picker receives that list as
     * its checked items. When rows change inside the view, the map entry is refilled and
     * serialized again as the submit text, so two rows give a JSON array of two objects.
     */
    private void createCustomerSubtableView(final int index) {
        final CreateCustomerSubtableView createCustomerSubtableView = new CreateCustomerSubtableView(this);
        createCustomerSubtableView.setInput(false);
        createCustomerSubtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.no_choose_customer), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Records which subtable opened the picker so the CUSTOMER_CODE result updates
                // this one.
                clickViewId = newOrderInfoItemList.get(index).getID();
                Intent intent = new Intent(getApplication(), CustomerMultipleActivity.class);
                intent.putExtra("checkedAccessoryFlag", (Serializable) customerMap.get(clickViewId));
                intent.putExtra(CustomerMultipleActivity.customerIdExtra, customerId);
                startActivityForResult(intent, CUSTOMER_CODE);

            }
        });
        //初始化
        String value = newOrderInfoItemList.get(index).getTextValue();
        // The saved JSON stays the submit text until rows change or the picker returns, so an
        // untouched subtable is submitted exactly as it was loaded.
        createCustomerSubtableView.setSubmitText(value);

        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            List<CustomerProject> list = gson.fromJson(value, new com.google.gson.reflect.TypeToken<List<CustomerProject>>() {
            }.getType());
            if (list != null) {
                // The cast works because Gson builds an ArrayList when the target type is List.
                customerMap.put(newOrderInfoItemList.get(index).getID(), (ArrayList<CustomerProject>) list);
                createCustomerSubtableView.setItems(customerMap.get(newOrderInfoItemList.get(index).getID()));
            }
        }
        createCustomerSubtableView.setOnAccessoryNumChangeListener(new CreateCustomerSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<CustomerProject> itemInfoList) {
                // Reading the map entry requires one to exist, which holds once saved JSON was
                // parsed or the picker returned at least one row.
                customerMap.get(newOrderInfoItemList.get(index).getID()).clear();
                customerMap.get(newOrderInfoItemList.get(index).getID()).addAll(itemInfoList);
                Gson gson = new Gson();
                String str = gson.toJson(itemInfoList);
                createCustomerSubtableView.setSubmitText(str);
            }

        });
        createCustomerSubtableView.setFiledType(newOrderInfoItemList.get(index).getFiledType());
        createCustomerSubtableView.setItemText(newOrderInfoItemList.get(index).getName());
        createCustomerSubtableView.setViewID(index);
        createCustomerSubtableView.setType(newOrderInfoItemList.get(index).getAdditionalData().getType());
        createCustomerSubtableView.setTitleName(newOrderInfoItemList.get(index).getName());

        createCustomerSubtableView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        createCustomerSubtableView.setSubmitID(newOrderInfoItemList.get(index).getID());

        createCustomerSubtableView.setSelectedTextColor(Color.BLACK);
        createCustomerSubtableView.setShowBottomLine(true);
        createCustomerSubtableView.setItemTextSize(DensityUtil.dip2px(this, 15));
        createCustomerSubtableView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(createCustomerSubtableView);
        }
        selectItemList.add(createCustomerSubtableView);
        createViewList.add(createCustomerSubtableView);
    }

    //创建客户相关控件
    private void createCustomerView(final int index) {
        // Customer field (type 11). Its submit text is the customer ID, and it also sets
        // customerId, the value that every customer-dependent picker checks first. In edit mode
        // the customer cannot be changed: a click only shows a toast, and the saved selectValue
        // supplies the ID and name.
        select_custom = new SelectItemView(this);
        select_custom.setInput(false);
        select_custom.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isEdited) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, "\u4e0d\u80fd\u7f16\u8f91\u5ba2\u6237\u4fe1\u606f\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ServiceRemindCreateOrderActivity.this, ChooseCustomerActivity.class);
                    startActivityForResult(intent, CUSTOMER_RESULT_CODE);
                }
            }
        });
        select_custom.setItemText(newOrderInfoItemList.get(index).getName());
        select_custom.setViewID(index);
        if (isEdited) {
            customerId = newOrderInfoItemList.get(index).getSelectValue().getKey();
            select_custom.setSelectedText(newOrderInfoItemList.get(index).getSelectValue().getValue());
            select_custom.setSubmitText(newOrderInfoItemList.get(index).getSelectValue().getKey());
        } else {
            if (newOrderInfoItemList.get(index).isIsRequired()) {
                select_custom.setSelectedHintText("\u8bf7\u9009\u62e9\u5ba2\u6237\uff08\u5fc5\u586b\uff09");
            } else {
                select_custom.setSelectedHintText("\u8bf7\u9009\u62e9\u5ba2\u6237");
            }
        }


        select_custom.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        select_custom.setSubmitID(newOrderInfoItemList.get(index).getID());

        select_custom.setSelectedTextColor(Color.BLACK);
        select_custom.setShowBottomLine(true);
        select_custom.setItemTextSize(DensityUtil.dip2px(this, 15));
        select_custom.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(select_custom);
        }
        selectItemList.add(select_custom);
        createViewList.add(select_custom);
    }


    /**
     * Adds a CreateDefaultView for the given field. It is registered only in createViewList, so on
     * submit it contributes whatever submit ID and text that view reports.
     */
    private void createDefaultView(final int index) {
        CreateDefaultView defaultView = new CreateDefaultView(this);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(defaultView);
        }
        createViewList.add(defaultView);
    }


    /**
     * Device subtable (type 40 with additional type 4). It works like the customer project
     * subtable but uses deviceMap, needs a chosen customer, and passes the already-checked devices
     * and the customer ID to the device picker under DEVICE_CODE.
     */
    private void createDeviceSubtableView(final int index) {
        final CreateDeviceSubtableView createDeviceSubtableView = new CreateDeviceSubtableView(this);
        createDeviceSubtableView.setInput(false);
        createDeviceSubtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.no_choose_customer), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Records which subtable opened the picker so the DEVICE_CODE result updates this
                // one.
                clickViewId = newOrderInfoItemList.get(index).getID();
                Intent intent = new Intent(getApplication(), DeviceMultipleActivity.class);
                intent.putExtra("checked_device_flag", (Serializable) deviceMap.get(clickViewId));
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, DEVICE_CODE);

            }
        });
        //初始化
        String value = newOrderInfoItemList.get(index).getTextValue();
        createDeviceSubtableView.setSubmitText(value);

        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            List<ProductInfo> list = gson.fromJson(value, new com.google.gson.reflect.TypeToken<List<ProductInfo>>() {
            }.getType());
            if (list != null) {
                // Gson returns an ArrayList for a List target type, so the cast holds.
                deviceMap.put(newOrderInfoItemList.get(index).getID(), (ArrayList<ProductInfo>) list);
                createDeviceSubtableView.setItems(deviceMap.get(newOrderInfoItemList.get(index).getID()));
            }
        }
        createDeviceSubtableView.setOnAccessoryNumChangeListener(new CreateDeviceSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<ProductInfo> list) {
                // Row edits refill the existing map entry and serialize it again as the submit
                // text.
                deviceMap.get(newOrderInfoItemList.get(index).getID()).clear();
                deviceMap.get(newOrderInfoItemList.get(index).getID()).addAll(list);
                Gson gson = new Gson();
                String str = gson.toJson(list);
                createDeviceSubtableView.setSubmitText(str);
            }

        });
        createDeviceSubtableView.setFiledType(newOrderInfoItemList.get(index).getFiledType());
        createDeviceSubtableView.setItemText(newOrderInfoItemList.get(index).getName());
        createDeviceSubtableView.setViewID(index);
        createDeviceSubtableView.setType(newOrderInfoItemList.get(index).getAdditionalData().getType());
        createDeviceSubtableView.setTitleName(newOrderInfoItemList.get(index).getName());

        createDeviceSubtableView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        createDeviceSubtableView.setSubmitID(newOrderInfoItemList.get(index).getID());

        createDeviceSubtableView.setSelectedTextColor(Color.BLACK);
        createDeviceSubtableView.setShowBottomLine(true);
        createDeviceSubtableView.setItemTextSize(DensityUtil.dip2px(this, 15));
        createDeviceSubtableView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(createDeviceSubtableView);
        }
        selectItemList.add(createDeviceSubtableView);
        createViewList.add(createDeviceSubtableView);
    }

    //返回EditText控件
    private ItemInputView createInputVeiw(final int index, int type, boolean isMoreLine) {
        // Builds a text input through setInputItemData, then adds behaviour by field ID.
        // ContactAddress gets a location button that opens the address picker and a text listener
        // that drops stale coordinates. ContactNumber shows the dial code, defaulting to
        // CHINA_DIAL. The view is registered in inputItemList and createViewList and returned.
        ItemInputView itemInputView = new ItemInputView(this);
        setInputItemData(index, type, isMoreLine, itemInputView);

        String keyValue = newOrderInfoItemList.get(index).getID();
        if ("ContactAddress".equals(keyValue)) {
            itemInputView.setShowRightView(true);
            itemInputView.setRightImageSrc(R.drawable.ic_location);

            itemInputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
                @Override
                public void onRightViewClickListener() {
                    Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, ChooseAddressActivity.class);
                    startActivityForResult(intent, CHOOSE_ADDRESS_CODE);
                }
            });

            itemInputView.setOnTextChangeListener(new ItemInputView.OnTextChangeListener() {
                @Override
                public void onTextChanged(String s) {
                    //直接输入联系地址则经纬度置空 从列表获得则经纬度默认存在
                    if (isManaualInput) {
                        // Typed text makes the picked location invalid: latitude and longitude are
                        // blanked, and the geocode keeps only the typed text as its description. A
                        // change caused by a picker arrives with the flag false; it is let through
                        // once and the flag is set back to true.
                        mSelectLatitudeView.setSubmitText("");
                        mSelectLongitudeView.setSubmitText("");
                        if (mGeoCodeResult != null) {
                            mGeoCodeResult.setLocation(null);
                            mGeoCodeResult.setSematicDescription(s);
                        }

                    } else
                        isManaualInput = true;
                    // Makes sure a geocode object exists for later description and district
                    // updates.
                    if (mGeoCodeResult == null)
                        mGeoCodeResult = new MapGeoResultInfo();
                }
            });

            //编辑时回显
            if (isEdited) {
                // In edit mode the geocode is seeded with the saved address as its description.
                if (mGeoCodeResult == null)
                    mGeoCodeResult = new MapGeoResultInfo();
                String detailAddress = newOrderInfoItemList.get(index).getTextValue();
                mGeoCodeResult.setSematicDescription(detailAddress);
            }

        } else if ("ContactNumber".equals(keyValue)) {
            //填充默认电话区号
            if (TextUtils.isEmpty(mNationDial)) mNationDial = CHINA_DIAL;
            // If a type 32 dial field came earlier in edit mode, mNationDial already holds the
            // saved code and is kept. If that field comes later, setUpdaeTelphoneInfo rewrites
            // this view's dial text.
            itemInputView.setDialText(mNationDial + "  ");
        }

        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(itemInputView);
        }
        inputItemList.add(itemInputView);
        createViewList.add(itemInputView);
        return itemInputView;
    }

    /**
     * Latitude field (type 37). It is display-only and receives values from the pickers; forms
     * without it rely on the null checks in the result handlers.
     */
    private void createLatitudeView(final int index) {
        mSelectLatitudeView = new SelectItemView(this);
        setSelectItemData(index, false, mSelectLatitudeView);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(mSelectLatitudeView);
        }
        selectItemList.add(mSelectLatitudeView);
        createViewList.add(mSelectLatitudeView);
    }

    /**
     * Longitude field (type 36). It is handled the same way as latitude and blanked together with
     * it.
     */
    private void createLongitudeView(final int index) {
        mSelectLongitudeView = new SelectItemView(this);
        setSelectItemData(index, false, mSelectLongitudeView);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(mSelectLongitudeView);
        }
        selectItemList.add(mSelectLongitudeView);
        createViewList.add(mSelectLongitudeView);
    }

    /**
     * Builds a view for each field definition, in list order, which is also the on-screen order
     * and the order of custom fields on submit. Several types share a builder: 1 and 34 are
     * single-line text, 2 and 35 multi-line, 3 integer, 8 decimal, 4 email, and 5, 6, 7, 9, 10 and
     * 42 select-type views. Types without a case get no view and no submit entry. A null list
     * builds nothing.
     */
    private void createOrder(List<NewOrderInfo.ResultValueBean.NewOrderInfoItem> newOrderInfoItemList) {

        if (newOrderInfoItemList != null) {
            for (int i = 0; i < newOrderInfoItemList.size(); i++) {
                int filedType = newOrderInfoItemList.get(i).getFiledType();
                switch (filedType) {
                    case 1://单行文本
                        createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 2://多行文本
                        createInputVeiw(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 35://多行文本
                        createInputVeiw(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 37://latitude
                        createLatitudeView(i);
                        break;
                    case 36://longitude
                        createLongitudeView(i);
                        break;
                    case 3://整型
                        createInputVeiw(i, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 4://邮箱
                        // Email fields are marked only by this input type value, which onClick
                        // later compares against to run the email format check.
                        createInputVeiw(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 34://手机号(PHONE_NUMBER)
                        createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 8://数字
                        createInputVeiw(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                        break;
                    case 5://单选
                        createSelectView(i);
                        break;
                    case 6:
                        createSelectView(i);
                        break;
                    case 7://日期
                        createSelectView(i);
                        break;
                    case 42://日期时间
                        createSelectView(i);
                        break;
                    case 9://下拉
                        createSelectView(i);
                        break;
                    case 10://多选
                        createSelectView(i);
                        break;
                    case 11://客户
                        createCustomerView(i);
                        break;
                    case 12://图片
                        createSelectImageView(i);
                        break;
                    case 13://产品
                        createProductView(i);
                        break;
                    case 14:
                        createContractView(i);
                        break;
                    case 52://产品序列号
                        createScannerVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                        break;

                    case 15://SerialNumber
                        createScannerBarInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 16:
                        createChooseCityAreaView(i);
                        break;
                    case 17:
                        createCusomerFileView(i);
                        break;
                    case 27:
                        createCusomerProjectView(i);
                        break;
                    case 51://附件类型
                        createSelectFileView(i);
                        break;
                    case 40: //子表视图
                        // The additional type chooses the subtable: 1 products, 2 accessories, 3
                        // customer projects, 4 devices. Any other value produces no view.
                        if (newOrderInfoItemList.get(i).getAdditionalData().getType() == 1) {
                            createProductSubtableView(i);
                        }
                        if (newOrderInfoItemList.get(i).getAdditionalData().getType() == 2) {
                            createSubtableView(i);
                        }
                        if (newOrderInfoItemList.get(i).getAdditionalData().getType() == 3) {
                            createCustomerSubtableView(i);
                        }
                        if (newOrderInfoItemList.get(i).getAdditionalData().getType() == 4) {
                            createDeviceSubtableView(i);
                        }
                        break;
                    case 32://电话区号
                        // In edit mode the saved dial code is stored and pushed to any
                        // ContactNumber input already built. The dial field itself is then built
                        // as an ordinary text input.
                        setUpdaeTelphoneInfo(i);
                        createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds a product file selector that needs a chosen customer. In edit mode the saved key
     * becomes productFileId and the saved value is shown. Unlike the other builders it is added to
     * the layout whether or not the field is marked shown, with any exception from addView only
     * logged.
     */
    private void createProductFileView(final int index) {
        selectProductFile = new SelectItemView(this);
        selectProductFile.setInput(false);
        selectProductFile.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(customerId)) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.no_choose_customer), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("isChooseProductFile", true);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, CHOOSE_PRODUCT_FILE);
            }
        });
        selectProductFile.setItemText(newOrderInfoItemList.get(index).getName());
        selectProductFile.setViewID(index);
        selectProductFile.setRequired(newOrderInfoItemList.get(index).isIsRequired());

        if (isEdited) {
            productFileId = newOrderInfoItemList.get(index).getSelectValue().getKey();
            selectProductFile.setSelectedText(newOrderInfoItemList.get(index).getSelectValue().getValue());
            selectProductFile.setSubmitText(newOrderInfoItemList.get(index).getSelectValue().getKey());
        } else {
            if (newOrderInfoItemList.get(index).isIsRequired()) {
                selectProductFile.setSelectedHintText("\u8bf7\u9009\u62e9" + newOrderInfoItemList.get(index).getName() + "\uff08\u5fc5\u586b\uff09");
            } else {
                selectProductFile.setSelectedHintText("\u8bf7\u9009\u62e9" + newOrderInfoItemList.get(index).getName());
            }
        }
        selectProductFile.setTitleName(newOrderInfoItemList.get(index).getName());
        selectProductFile.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        selectProductFile.setSubmitID(newOrderInfoItemList.get(index).getID());

        selectProductFile.setSelectedTextColor(Color.BLACK);
        selectProductFile.setShowBottomLine(true);
        selectProductFile.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectProductFile.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        try {
            ll_createOrder.addView(selectProductFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        selectItemList.add(selectProductFile);
        createViewList.add(selectProductFile);
    }

    /**
     * Product subtable (type 40 with additional type 1). It keeps its rows in productMap and,
     * unlike the customer and device subtables, opens its picker without checking for a chosen
     * customer.
     */
    private void createProductSubtableView(final int index) {
        final CreateProductSubtableView createProductSubtableView = new CreateProductSubtableView(this);
        createProductSubtableView.setInput(false);
        createProductSubtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records which subtable opened the picker so the PRODUCT_CODE result updates this
                // one.
                clickViewId = newOrderInfoItemList.get(index).getID();
                Intent intent = new Intent(getApplication(), ChooseProductMultipleActivity.class);
                intent.putExtra("checked_product_flag", (Serializable) productMap.get(clickViewId));
                startActivityForResult(intent, PRODUCT_CODE);

            }
        });
        //初始化
        String value = newOrderInfoItemList.get(index).getTextValue();
        createProductSubtableView.setSubmitText(value);

        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            List<ProductNewBean.ResultValueBean.Bean> list = gson.fromJson(value, new com.google.gson.reflect.TypeToken<List<ProductNewBean.ResultValueBean.Bean>>() {
            }.getType());
            if (list != null) {
                // Gson returns an ArrayList for a List target type, so the cast holds.
                productMap.put(newOrderInfoItemList.get(index).getID(), (ArrayList<ProductNewBean.ResultValueBean.Bean>) list);
                createProductSubtableView.setItems(productMap.get(newOrderInfoItemList.get(index).getID()));
            }
        }
        createProductSubtableView.setOnAccessoryNumChangeListener(new CreateProductSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> itemInfoList) {
                // Row edits refill the map entry and serialize it again as the submit text.
                productMap.get(newOrderInfoItemList.get(index).getID()).clear();
                productMap.get(newOrderInfoItemList.get(index).getID()).addAll(itemInfoList);
                Gson gson = new Gson();
                String str = gson.toJson(itemInfoList);
                createProductSubtableView.setSubmitText(str);
            }

        });
        createProductSubtableView.setType(newOrderInfoItemList.get(index).getAdditionalData().getType());
        createProductSubtableView.setFiledType(newOrderInfoItemList.get(index).getFiledType());
        createProductSubtableView.setItemText(newOrderInfoItemList.get(index).getName());
        createProductSubtableView.setViewID(index);
        createProductSubtableView.setTitleName(newOrderInfoItemList.get(index).getName());

        createProductSubtableView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        createProductSubtableView.setSubmitID(newOrderInfoItemList.get(index).getID());

        createProductSubtableView.setSelectedTextColor(Color.BLACK);
        createProductSubtableView.setShowBottomLine(true);
        createProductSubtableView.setItemTextSize(DensityUtil.dip2px(this, 15));
        createProductSubtableView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(createProductSubtableView);
        }
        selectItemList.add(createProductSubtableView);
        createViewList.add(createProductSubtableView);
    }

    /**
     * Product field (type 13). Outside edit mode, and only with a customer chosen, it opens the
     * product chooser with the current product key, the field's options and the customer ID. The
     * result can then fill product, product file, coordinates, contact, area, phone, address,
     * serial and warranty fields.
     */
    private void createProductView(final int index) {
        productSelectIttemView = new SelectItemView(this);
        productSelectIttemView.setInput(false);
        productSelectIttemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<KeyValueBean> keyValueBeanList = newOrderInfoItemList.get(index).getOptions();

                if (isEdited) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, "\u4e0d\u80fd\u7f16\u8f91\u4ea7\u54c1\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(customerId)) {
                        Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, ChooseProductInfoActivity.class);
                        intent.putExtra("productKeyFlag", productSelectIttemView.getSubmitText());
                        intent.putExtra("productItemData", (Serializable) keyValueBeanList);
                        intent.putExtra("editProductFlag", true);
                        intent.putExtra("mCustomerIdFlag", customerId);
                        startActivityForResult(intent, PRODUCT_CHOOSE_CODE);
                    } else {
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.no_choose_customer), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        productSelectIttemView.setItemText(newOrderInfoItemList.get(index).getName());
        productSelectIttemView.setViewID(index);
        if (isEdited) {
            productSelectIttemView.setSelectedText(newOrderInfoItemList.get(index).getSelectValue().getValue());
            productSelectIttemView.setSubmitText(newOrderInfoItemList.get(index).getSelectValue().getKey());
        } else {
            if (newOrderInfoItemList.get(index).isIsRequired()) {
                productSelectIttemView.setSelectedHintText("\u8bf7\u9009\u62e9" + newOrderInfoItemList.get(index).getName() + "\uff08\u5fc5\u586b\uff09");
            } else {
                productSelectIttemView.setSelectedHintText("\u8bf7\u9009\u62e9" + newOrderInfoItemList.get(index).getName());
            }
        }
        productSelectIttemView.setTitleName(newOrderInfoItemList.get(index).getName());
        productSelectIttemView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        productSelectIttemView.setSubmitID(newOrderInfoItemList.get(index).getID());

        productSelectIttemView.setSelectedTextColor(Color.BLACK);
        productSelectIttemView.setShowBottomLine(true);
        productSelectIttemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productSelectIttemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(productSelectIttemView);
        }
        selectItemList.add(productSelectIttemView);
        createViewList.add(productSelectIttemView);
    }

    /**
     * SerialNumber input (type 15). Its right button asks for camera and storage permission and
     * opens the scanner with code 0xf0f0. Finishing manual entry, signalled by isInputFlag being
     * false, starts a product lookup for the typed serial. Because scannerBarView is a single
     * field, only the last type 15 field built receives scan results.
     */
    private void createScannerBarInputVeiw(final int index, int type, boolean isMoreLine) {
        scannerBarView = new ItemInputView(this);
        scannerBarView.setItemTitleText(newOrderInfoItemList.get(index).getName());
        scannerBarView.setInput(true);
        scannerBarView.setShowRightView(true);

        if (isEdited) {
            String keyValue = newOrderInfoItemList.get(index).getID();
            if (!TextUtils.isEmpty(keyValue) && keyValue.equals("SerialNumber")) {
                constractItem.setTelephone(newOrderInfoItemList.get(index).getTextValue());
            }
            scannerBarView.setInputText(newOrderInfoItemList.get(index).getTextValue());
        }

        //扫码输入
        scannerBarView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClickListener() {
                if (mRxPermissions != null) {
                    mRxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    // requestEach emits once per permission: each denied one shows
                                    // its own toast, and only the CAMERA emission opens the
                                    // scanner.
                                    if (!permission.granted) {
                                        Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.camera_permission_fail), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        startCaptureActivityForResult();
                                    }
                                }
                            });
                }
            }
        });
        //设备序列号手动输入后 解析
        scannerBarView.setOnTextInputListener(new ItemInputView.OnTextInputListener() {
            @Override
            public void onTextInputListener(String text, boolean isInputFlag) {
                // The lookup runs only after entry ends, not on every keystroke.
                if (!isInputFlag) { //输入后
                    getNewProductInfo(text);
                }
            }
        });
        scannerBarView.setInputHintText("\u8bf7\u626b\u7801\u6216\u624b\u52a8\u8f93\u5165");

        scannerBarView.setSubmitID(newOrderInfoItemList.get(index).getID());
        scannerBarView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        scannerBarView.setItemTitleSize(DensityUtil.dip2px(this, 15));
        scannerBarView.setInputTextSize(DensityUtil.dip2px(this, 14));


        if (newOrderInfoItemList.get(index).isIsRequired()) {
            scannerBarView.setInputHintText("\u8bf7\u8f93\u5165" + newOrderInfoItemList.get(index).getName() + "\uff08\u5fc5\u586b\uff09");
        } else {
            scannerBarView.setInputHintText("\u8bf7\u8f93\u5165" + newOrderInfoItemList.get(index).getName());
        }
        // Multi-line adds TYPE_TEXT_FLAG_MULTI_LINE to the class bits, so TYPE_CLASS_TEXT becomes
        // a multi-line text input.
        if (isMoreLine) {
            type = type | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        scannerBarView.setInputType(type);
        scannerBarView.setMultipleInput(isMoreLine);
        scannerBarView.setShowBottomLine(true);
        scannerBarView.setViewID(index);
        scannerBarView.setShowType(newOrderInfoItemList.get(index).getID());
        inputItemList.add(scannerBarView);
        createViewList.add(scannerBarView);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(scannerBarView);
        }
    }

    /**
     * 产品序列号 扫码添加 单个选择
     *
     * @param index
     * @param type
     * @param isMoreLine
     */
    private void createScannerVeiw(final int index, int type, boolean isMoreLine) {
        // Unlike the SerialNumber field, this scanner keeps no shared reference: it relies on
        // seriMap and clickViewId, so several type 52 fields can each receive their own scan.
        final ItemInputView scannerView = new ItemInputView(this);
        scannerView.setItemTitleText(newOrderInfoItemList.get(index).getName());
        scannerView.setInput(true);
        scannerView.setShowRightView(true);

        // In edit mode the saved serial is stored under the field ID so the view and the scan
        // result path read the same value.
        if (isEdited) {
            seriMap.put(newOrderInfoItemList.get(index).getID(), newOrderInfoItemList.get(index).getTextValue());
            scannerView.setInputText(seriMap.get(newOrderInfoItemList.get(index).getID()));
        }

        //扫码输入
        scannerView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClickListener() {
                if (mRxPermissions != null) {
                    mRxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.camera_permission_fail), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        // Ties the 0xf0f2 result to this field; the result handler
                                        // looks the view up again by this ID and type 52.
                                        clickViewId = newOrderInfoItemList.get(index).getID();
                                        Intent intent = new Intent(ServiceRemindCreateOrderActivity.this, QrActivity.class);
                                        startActivityForResult(intent, 0xf0f2);
                                    }
                                }
                            });
                }
            }
        });
        scannerView.setInputHintText("\u8bf7\u626b\u7801\u6216\u624b\u52a8\u8f93\u5165");
        scannerView.setSubmitID(newOrderInfoItemList.get(index).getID());
        scannerView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        scannerView.setItemTitleSize(DensityUtil.dip2px(this, 15));
        scannerView.setInputTextSize(DensityUtil.dip2px(this, 14));

        if (newOrderInfoItemList.get(index).isIsRequired()) {
            scannerView.setInputHintText("\u8bf7\u8f93\u5165" + newOrderInfoItemList.get(index).getName() + "\uff08\u5fc5\u586b\uff09");
        } else {
            scannerView.setInputHintText("\u8bf7\u8f93\u5165" + newOrderInfoItemList.get(index).getName());
        }
        if (isMoreLine) {
            type = type | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        scannerView.setInputType(type);
        scannerView.setMultipleInput(isMoreLine);
        scannerView.setShowBottomLine(true);
        scannerView.setFiledType(newOrderInfoItemList.get(index).getFiledType());
        scannerView.setViewID(index);
        scannerView.setShowType(newOrderInfoItemList.get(index).getID());
        inputItemList.add(scannerView);
        createViewList.add(scannerView);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(scannerView);
        }
    }

    private void createSelectFileView(final int index) {
        // Attachment field (type 51). The icon asks for storage permission and opens the document
        // picker limited to the free slots; the chosen files come back to onActivityResult and are
        // uploaded by uploadDocFile. The submit text is always the JSON of this field's fileMap
        // list, "[]" when empty, and onClick treats that as missing for a required field. It is
        // registered only in createViewList.
        final SelectFileView selectFileView = new SelectFileView(this);

        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View v, int pos) {
                mRxPermissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            // Each denied permission shows a toast; only the storage emission
                            // opens the picker.
                            if (!permission.granted) {
                                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.select_file_permission_fail), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                clickViewId = newOrderInfoItemList.get(index).getID();

                                int attachmentNumber;
                                // Free slots: with no entry all 8 are allowed, while 3 attached
                                // files leave 8 - 3 = 5.
                                if (fileMap.get(clickViewId) == null) {
                                    attachmentNumber = MAX_ATTACHMENT_COUNT - 0;
                                } else {
                                    attachmentNumber = MAX_ATTACHMENT_COUNT - fileMap.get(clickViewId).size();
                                }
                                FilePickerBuilder filePickerBuilder = FilePickerBuilder.getInstance();
                                filePickerBuilder.setMaxCount(attachmentNumber);
                                // The previous pick is passed as the preselection, and the
                                // picker's returned list replaces docPaths.
                                filePickerBuilder.setSelectedFiles(docPaths);
                                filePickerBuilder.enableDocSupport(true);
                                filePickerBuilder.setActivityTheme(R.style.CustomPickerMaterialTheme);
                                filePickerBuilder.pickFile(ServiceRemindCreateOrderActivity.this);
                            }
                        });
            }
        });

        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                // Removing a row in the view refills the map entry and serializes it again as the
                // submit text.
                fileMap.get(newOrderInfoItemList.get(index).getID()).clear();
                fileMap.get(newOrderInfoItemList.get(index).getID()).addAll(list);
                Gson gson = new Gson();
                String str = gson.toJson(list);
                selectFileView.setSubmitText(str);

            }
        });

        selectFileView.setItemText(newOrderInfoItemList.get(index).getName());
        selectFileView.setItemTitleText(newOrderInfoItemList.get(index).getName());
        selectFileView.setViewID(index);

        String fileStr = newOrderInfoItemList.get(index).getTextValue();
        if (!TextUtils.isEmpty(fileStr)) {
            Gson gson = new Gson();
            ArrayList<CeShiBean> fileList = gson.fromJson(fileStr, new TypeToken<List<CeShiBean>>() {
            }.getType());

            if (fileList != null) {
                fileMap.put(newOrderInfoItemList.get(index).getID(), fileList);
                selectFileView.setItems(fileMap.get(newOrderInfoItemList.get(index).getID()));
                selectFileView.setSubmitText(gson.toJson(fileMap.get(newOrderInfoItemList.get(index).getID())));
            }
        } else {
            // An empty list is stored so uploads can add to it and the submit text starts as "[]".
            fileMap.put(newOrderInfoItemList.get(index).getID(), new ArrayList<CeShiBean>());
            Gson gson = new Gson();
            String str = gson.toJson(fileMap.get(newOrderInfoItemList.get(index).getID()));
            selectFileView.setSubmitText(str);
        }
        selectFileView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        selectFileView.setSubmitID(newOrderInfoItemList.get(index).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(newOrderInfoItemList.get(index).getFiledType());
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(selectFileView);
        }
        createViewList.add(selectFileView);
    }

    private void createSelectImageView(final int index) {
        // Image field (type 12). Its icon opens the camera or album chooser, and the view shows
        // imagelist, the URLs already uploaded, which it keeps in step when images are removed. It
        // joins createViewList only when shown, and onClick submits images as a separate
        // UploadWorkOrderImg entry rather than under this view's submit ID.
        selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(newOrderInfoItemList.get(index).getFiledType());
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {

            @Override
            public void onItemIconClick(View v, int pos) {
                seclectImageDialog();
            }
        });

        selectImageView.setOnImageListChangeListener(new SelectImageView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> items) {
                imagelist.clear();
                imagelist.addAll(items);
            }
        });
        selectImageView.setItemText(newOrderInfoItemList.get(index).getName());
        selectImageView.setItemTitleText(newOrderInfoItemList.get(index).getName());
        selectImageView.setViewID(index);
        if (isEdited) {
            List<String> imgPaths = newOrderInfoItemList.get(index).getImgPaths();
            // In edit mode imagelist starts with the saved image paths, so the MAN_IMAGE_NUMS
            // limit counts them.
            imagelist.addAll(imgPaths);
            selectImageView.updateImages(imgPaths);
        }

        selectImageView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        selectImageView.setSubmitID(newOrderInfoItemList.get(index).getID());
        selectImageView.setShowBottomLine(true);
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(selectImageView);
            createViewList.add(selectImageView);
        }
    }

    //    创建选择类型控件
    private SelectItemView createSelectView(final int index) {
        // Builds a picker-backed field for types 5, 6 and 9 (single choice), 10 (multiple choice),
        // 7 (date) and 42 (date and time). The submit text holds option keys and the visible text
        // holds option values. In edit mode the saved value is shown, falling back to textValue
        // when the value is empty; hint texts are set in both modes. The view is returned after
        // registration.
        SelectItemView selectItemView = new SelectItemView(this);
        selectItemView.setItemText(newOrderInfoItemList.get(index).getName());
        selectItemView.setInput(false);
        selectItemView.setViewID(index);
        if (isEdited) {
            selectItemView.setSubmitText(newOrderInfoItemList.get(index).getSelectValue().getKey());
            if (!TextUtils.isEmpty(newOrderInfoItemList.get(index).getSelectValue().getValue())) {
                selectItemView.setSelectedText(newOrderInfoItemList.get(index).getSelectValue().getValue());
            } else {
                selectItemView.setSelectedText(newOrderInfoItemList.get(index).getTextValue());
            }
        }
        if (newOrderInfoItemList.get(index).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.required_tips, newOrderInfoItemList.get(index).getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.optional_tips, newOrderInfoItemList.get(index).getName()));
        }

        selectItemView.setTitleName(newOrderInfoItemList.get(index).getName());
        selectItemView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        selectItemView.setSubmitID(newOrderInfoItemList.get(index).getID());

        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        selectItemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Closes the soft keyboard before any dialog or picker opens.
                InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //单选  多选
                switch (newOrderInfoItemList.get(index).getFiledType()) {
                    // Types 5, 6 and 9 share the single-choice dialog and type 10 uses the
                    // multiple-choice one; 7 and 42 use different date pickers and formats.
                    case 5:
                    case 6:
                        showSingleSelectDialog(index, selectItemView);
                        break;
                    case 7:
                        showTimerPicker(selectItemView);
                        break;
                    case 42://日期选择器
                        showTimerPicker1(selectItemView);
                        break;
                    case 9:
                        showSingleSelectDialog(index, selectItemView);
                        break;
                    case 10:
                        showMultipleSelectDialog(index, selectItemView);
                        break;
                    default:
                        break;
                }
            }
        });

        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(selectItemView);
        }
        selectItemList.add(selectItemView);
        createViewList.add(selectItemView);
        return selectItemView;
    }

    /**
     * Accessory subtable (type 40 with additional type 2). It keeps its rows in accessoriesMap and
     * hands the already-checked accessories to the chooser as a parcelable list under
     * ACCESSORY_CODE.
     */
    private void createSubtableView(final int index) {
        final CreateOrderSubtableView createOrderSubtableView = new CreateOrderSubtableView(this);
        createOrderSubtableView.setInput(false);
        createOrderSubtableView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickViewId = newOrderInfoItemList.get(index).getID();
                Intent intent = new Intent(getApplication(), ChooseAccessoryNewActivity.class);
                // Records which subtable opened the chooser so the ACCESSORY_CODE result updates
                // this one.
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoriesMap.get(clickViewId));
                startActivityForResult(intent, ACCESSORY_CODE);

            }
        });
        //初始化
        String value = newOrderInfoItemList.get(index).getTextValue();
        createOrderSubtableView.setSubmitText(value);

        if (!TextUtils.isEmpty(value)) {
            Gson gson = new Gson();
            List<AccessoryItemDetail> list = gson.fromJson(value, new com.google.gson.reflect.TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (list != null) {
                // Gson returns an ArrayList for a List target type, so the cast holds.
                accessoriesMap.put(newOrderInfoItemList.get(index).getID(), (ArrayList<AccessoryItemDetail>) list);
                createOrderSubtableView.setItems(accessoriesMap.get(newOrderInfoItemList.get(index).getID()));
            }
        }
        createOrderSubtableView.setOnAccessoryNumChangeListener(new CreateOrderSubtableView.OnAccessoryNumChangeListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> itemInfoList) {
                // Row edits refill the map entry and serialize it again as the submit text.
                accessoriesMap.get(newOrderInfoItemList.get(index).getID()).clear();
                accessoriesMap.get(newOrderInfoItemList.get(index).getID()).addAll(itemInfoList);
                Gson gson = new Gson();
                String str = gson.toJson(itemInfoList);
                createOrderSubtableView.setSubmitText(str);
            }

        });
        createOrderSubtableView.setFiledType(newOrderInfoItemList.get(index).getFiledType());
        createOrderSubtableView.setItemText(newOrderInfoItemList.get(index).getName());
        createOrderSubtableView.setViewID(index);
        createOrderSubtableView.setType(newOrderInfoItemList.get(index).getAdditionalData().getType());
        createOrderSubtableView.setTitleName(newOrderInfoItemList.get(index).getName());

        createOrderSubtableView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        createOrderSubtableView.setSubmitID(newOrderInfoItemList.get(index).getID());

        createOrderSubtableView.setSelectedTextColor(Color.BLACK);
        createOrderSubtableView.setShowBottomLine(true);
        createOrderSubtableView.setItemTextSize(DensityUtil.dip2px(this, 15));
        createOrderSubtableView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (newOrderInfoItemList.get(index).isShow()) {
            ll_createOrder.addView(createOrderSubtableView);
        }
        selectItemList.add(createOrderSubtableView);
        createViewList.add(createOrderSubtableView);
    }

    /**
     * Posts the assembled submit data with the overlay shown. ResultCode 0 shows a success toast
     * and finishes the activity; any other code shows the server's ErrorMsg and leaves the form
     * open for another attempt.
     */
    private void createWorkOrder(CreateOrderSubmitData createOrderSubmitData) {

        rl_pb.setVisibility(View.VISIBLE);
        progressBar_create.setVisibility(View.VISIBLE);
        String url = isEdited ? "http://app.service.example/newapi/ServicePlan/CreateWorkOrder" : null;

        HttpRequestUtils.post(url, createOrderSubmitData, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultInfo = new JSONObject(result);
                        int resultCode = resultInfo.getInt("ResultCode");
                        // A response that is not valid JSON or has no ResultCode is only logged,
                        // leaving the form as it was.
                        if (resultCode == 0) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.create_order_success, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            String errorMsg = resultInfo.getString("ErrorMsg");
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs whatever the outcome, so the submit button is enabled again and
                // the overlay hidden even after an error.
                orderSubmit.setEnabled(true);
                rl_pb.setVisibility(View.GONE);
                progressBar_create.setVisibility(View.GONE);
            }

            @Override
            public void onError(final Throwable ex, final boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.create_order_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Dismisses the shared alertDialog and clears the reference, but only while it is showing.
     */
    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Uploads every path in filePathList as one request. On ResultCode 0 the returned URLs are
     * appended to imagelist and the image view is refreshed; any other code or an error shows a
     * toast. onFinished always hides the overlay, clears the pending paths and clears isUploading,
     * so the next pick can start.
     */
    private void fileUpload(ArrayList<String> filePathList, String httpUrl) {
        Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.image_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.upload(filePathList, httpUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.image_upload_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                rl_pb.setVisibility(View.GONE);
                progressBar_create.setVisibility(View.GONE);
                imagePathList.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultInfo = new JSONObject(result);
                        int resultCode = resultInfo.getInt("ResultCode");
                        // The response is parsed twice: once as JSON to read ResultCode, then with
                        // Gson into ImageUploadResult for the URL list.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult imageUploadResult = gson.fromJson(result, ImageUploadResult.class);
                            List<String> pathList = imageUploadResult.getResultValue();
                            //刷新界面
                            imagelist.addAll(pathList);
                            // Shows every uploaded URL, not only the new ones, because the view is
                            // refreshed from the full imagelist.
                            if (selectImageView != null) {
                                selectImageView.updateImages(imagelist);
                            }

                        } else {
                            imagePathList.clear();
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.image_upload_fail, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }


        });
    }


    //获取编辑工单所需字段
    private void getEditWorkOrderFildes(String userID, String spaceID, String reminderID) {
        // Requests the field list for editing by user, service space and reminder, adding the
        // stored network type. Each ID is URL-encoded so reserved characters cannot break the
        // query. On success the parsed fields replace newOrderInfoItemList and createOrder builds
        // the form; on a nonzero code the form and submit bar are hidden and the empty-state image
        // shown with the error.
        String url = "http://app.service.example/newapi/ServicePlan/GetWorkOrderFildes?userId=" + Uri.encode(userID) + "&serviceSpaceId=" + Uri.encode(spaceID) + "&serviceReminderId=" + Uri.encode(reminderID)
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        rl_pb.setVisibility(View.VISIBLE);
        progressBar_create.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                rl_pb.setVisibility(View.GONE);
                progressBar_create.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultInfo = new JSONObject(result);
                        int resultCode = resultInfo.getInt("ResultCode");
                        if (resultCode == 0) {
                            NewOrderInfo newOrderInfo = new Gson().fromJson(result, NewOrderInfo.class);
                            newOrderInfoItemList = newOrderInfo.getResultValue().getFildes();
                            createOrder(newOrderInfoItemList);
                        } else {
                            scrollowView.setVisibility(View.GONE);
                            llSubmit.setVisibility(View.GONE);
                            ivCreateOrder.setVisibility(View.VISIBLE);
                            String errorMsg = resultInfo.getString("ErrorMsg");
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 根据序列号查询产品信息
     *
     * @param serialNumber
     */
    private void getNewProductInfo(String serialNumber) {
        // Looks up a product by serial number in the stored service space. On ResultCode 0 it
        // writes the product into the product and product file views when they exist and sets the
        // warranty field; otherwise it shows ErrorMsg. A non-JSON response is only logged.
        String url = "http://app.service.example/api/WorkOrder/GetCustomerProduct?serialNumber=" + Uri.encode(serialNumber) + "&serviceSpaceId=" + preferences.getServiceSpaceId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject resultInfo = new JSONObject(result);
                    int resultCode = resultInfo.getInt("ResultCode");
                    if (resultCode == 0) {
                        ProductSerialNumberInfo productSerialNumberInfo = new Gson().fromJson(result, ProductSerialNumberInfo.class);
                        if (productSerialNumberInfo != null) {
                            ProductSerialNumberInfo.ResultValueBean resultValueBean = productSerialNumberInfo.getResultValue();
                            // Display text joins name and type with a dash, so name A and type B
                            // show "A-B". The product view submits the product ID while the file
                            // view submits the record ID.
                            String productNameType = resultValueBean.getProductName() + "-" + resultValueBean.getProductType();
                            if (productSelectIttemView != null) {
                                productSelectIttemView.setSelectedText(productNameType);
                                productSelectIttemView.setSubmitText(resultValueBean.getProductID());
                            }

                            if (selectProductFile != null) {
                                selectProductFile.setSelectedText(productNameType);
                                selectProductFile.setSubmitText(resultValueBean.getID());
                            }

                            // Warranty states 1 and 2 get their own display texts and other values
                            // leave the text as it was, but the number itself is always submitted,
                            // for example 2 submits "2".
                            for (int i = 0; i < selectItemList.size(); i++) {
                                if (selectItemList.get(i).getSubmitID().equals("GuaranteedState")) {
                                    if (resultValueBean.getGuaranteedState() == 1) {
                                        selectItemList.get(i).setSelectedText("\u4fdd\u5185");
                                    } else if (resultValueBean.getGuaranteedState() == 2) {
                                        selectItemList.get(i).setSelectedText("\u4fdd\u5916");
                                    }
                                    selectItemList.get(i).setSubmitText(resultValueBean.getGuaranteedState() + "");
                                }
                            }
                        }
                    } else {
                        String errorMsg = resultInfo.getString("ErrorMsg");
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    //获取工单字段
    private void getWorkOrderFildes(String userID, String spaceID, String tag) {
        // Requests the field list for a new order by space, category and user. Success builds the
        // form the same way as the edit request; failure only shows ErrorMsg and leaves the layout
        // as it is.
        String url = "http://app.service.example/api/WorkOrder/GetWorkOrderFildes?serviceSpaceId=" + Uri.encode(spaceID) + "&serviceCategoryId=" + Uri.encode(tag) + "&userId=" + Uri.encode(userID);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                rl_pb.setVisibility(View.GONE);
                progressBar_create.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultInfo = new JSONObject(result);
                        int resultCode = resultInfo.getInt("ResultCode");
                        if (resultCode == 0) {
                            NewOrderInfo newOrderInfo = new Gson().fromJson(result, NewOrderInfo.class);
                            newOrderInfoItemList = newOrderInfo.getResultValue().getFildes();
                            createOrder(newOrderInfoItemList);
                        } else {
                            String errorMsg = resultInfo.getString("ErrorMsg");
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the launch extras, finds the views and pre-fills the submit data with IDs from
     * Preferences. constractItem is created before any fields are built because edit-mode pre-fill
     * writes into it. Only in edit mode does it set the title and request the field list.
     */
    private void initView() {
        mRxPermissions = new RxPermissions(this);
        Intent intent = getIntent();
        isFragmentIndexOrder = intent.getBooleanExtra("isFragmentIndexOrder", false);
        workOrderID = intent.getStringExtra("serviceReminderId");
        isEdited = intent.getBooleanExtra("isEdited", false);

        servicePattern = getIntent().getStringExtra("ServicePattern");
        serviceCategoryName = getIntent().getStringExtra("ServiceCategoryName");

        preferences = new Preferences(this);
        rootView = findViewById(R.id.view_new_order);
        scrollowView = findViewById(R.id.sv_order);
        ivCreateOrder = findViewById(R.id.iv_create_order);
        llSubmit = findViewById(R.id.ll_submit);
        tv_newOrderTittles = (TextView) findViewById(R.id.tv_tittle);
        createOrderSubmitData = new CreateOrderSubmitData();
        createOrderSubmitData.setWorkOrderId(workOrderID);
        createOrderSubmitData.setServiceCategoryName(serviceCategoryName);
        createOrderSubmitData.setServiceCategoryID(servicePattern);
        createOrderSubmitData.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
        // The stored network type is an int but is sent as a string.
        createOrderSubmitData.setServiceNetworkType(preferences.getInt("ServiceNetworkType") + "");
        createOrderSubmitData.setServiceStaffID(preferences.getUserId());
        createOrderSubmitData.setServiceSpaceID(preferences.getStringValue("ServiceSpaceID"));

        rl_pb = (RelativeLayout) findViewById(R.id.rl_pb);
        progressBar_create = (ProgressBar) findViewById(R.id.pb_create);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.comp).setOnClickListener(this);
        orderSubmit = (Button) findViewById(R.id.btn_order_submit);
        ll_createOrder = findViewById(R.id.ll_createOrder);
        orderSubmit.setOnClickListener(this);
        // Created empty here so the setters called during edit pre-fill and by the pickers always
        // have an object.
        if (constractItem == null) {
            constractItem = new ContractsInfo.ResultValueEntity();
        }

        // Without isEdited no field request is made here, so the form stays empty until fields are
        // supplied some other way.
        if (isEdited) {
            tv_newOrderTittles.setText("\u65b0\u5efa" + serviceCategoryName + "\u5de5\u5355");
            getEditWorkOrderFildes(preferences.getUserId(), preferences.getStringValue("ServiceSpaceID"), workOrderID);
        }
    }

    /**
     * Asks for camera and storage. Each denied permission shows a toast, and takePicture runs only
     * on the CAMERA emission.
     */
    private void requestCamera() {
        mRxPermissions
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.camera_permission_fail), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        takePicture();
                    }
                });
    }

    /**
     * 旋转图片
     *
     * @param imagefile
     */
    private void rotateImage(final File imagefile) {
        // A rotation failure is only logged; the file is still queued and uploaded unrotated.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(this, imagefile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the camera or album chooser in the shared alertDialog. Each button first dismisses it,
     * then refuses while a pick or upload is in progress or when imagelist already holds
     * MAN_IMAGE_NUMS URLs. The album is given the remaining count as its limit.
     */
    private void seclectImageDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.newpopuwindow_layout, null);
        view.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, "\u6b63\u5728\u5904\u7406\u56fe\u7247\uff0c\u8bf7\u7a0d\u540e\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    // With 3 uploaded images, 4 - 3 = 1 is still above zero, so one more photo is
                    // allowed; at 4 the limit toast shows.
                    if ((MAN_IMAGE_NUMS - imagelist.size()) > 0) {
                        requestCamera();
                    } else {
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, "\u7167\u7247\u6570\u91cf\u5df2\u8fbe\u4e0a\u9650\uff01", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        view.findViewById(R.id.btn_albums).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(ServiceRemindCreateOrderActivity.this, "\u6b63\u5728\u5904\u7406\u56fe\u7247\uff0c\u8bf7\u7a0d\u540e\uff01", Toast.LENGTH_SHORT).show();
                } else {
                    if ((MAN_IMAGE_NUMS - imagelist.size()) > 0) {
                        mRxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.album_permission_fail), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent intent1 = new Intent(ServiceRemindCreateOrderActivity.this, AlbumSelectActivity.class);
                                intent1.putExtra("limit", MAN_IMAGE_NUMS - imagelist.size());
                                startActivityForResult(intent1, 2000);
                                // isUploading is set only after storage permission is granted and
                                // the album opens, so a denial leaves picking available.
                                isUploading = true;
                            }
                        });
                    } else {
                        Toast.makeText(ServiceRemindCreateOrderActivity.this, "\u7167\u7247\u6570\u91cf\u5df2\u8fbe\u4e0a\u9650\uff01", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Copies up to three parts into province, city and district; missing parts leave the earlier
     * values. For example ["A", "B"] sets only province A and city B.
     */
    private void setDistrictInfo(String[] areaInfo) {
        if (mDistrictInfo == null) {
            mDistrictInfo = new DistrictInfo();
        }
        if (areaInfo.length > 0) {
            mDistrictInfo.setProvince(areaInfo[0]);
        }

        if (areaInfo.length > 1) {
            mDistrictInfo.setCity(areaInfo[1]);
        }

        if (areaInfo.length > 2) {
            mDistrictInfo.setDistrict(areaInfo[2]);
        }
    }

    /**
     * Shared setup for text inputs. In edit mode the saved text is shown and, for ContactNumber,
     * also stored as constractItem's telephone so the contact picker starts with it. Hints mark
     * required fields. Multi-line inputs are limited to 500 characters, plain integers to 9 and
     * decimals to 10.
     */
    private void setInputItemData(int index, int inputType, boolean isMoreLine, ItemInputView itemInputView) {
        if (isEdited) {
            String keyValue = newOrderInfoItemList.get(index).getID();
            if (!TextUtils.isEmpty(keyValue) && keyValue.equals("ContactNumber")) {
                constractItem.setTelephone(newOrderInfoItemList.get(index).getTextValue());
            }
            try {
                itemInputView.setInputText(newOrderInfoItemList.get(index).getTextValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        itemInputView.setItemTitleText(newOrderInfoItemList.get(index).getName());
        itemInputView.setInput(true);
        itemInputView.setSubmitID(newOrderInfoItemList.get(index).getID());
        itemInputView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        itemInputView.setTitleName(newOrderInfoItemList.get(index).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(this, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(this, 14));


        if (newOrderInfoItemList.get(index).isIsRequired()) {
            itemInputView.setInputHintText("\u8bf7\u8f93\u5165" + newOrderInfoItemList.get(index).getName() + "\uff08\u5fc5\u586b\uff09");
        } else {
            itemInputView.setInputHintText("\u8bf7\u8f93\u5165" + newOrderInfoItemList.get(index).getName());
        }

        if (isMoreLine) {
            itemInputView.setInputLength(500);//多行文本限制长度
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        // The checks compare exact combined values, so a multi-line number input matches neither.
        // Nine digits allow at most 999999999, which is below Integer.MAX_VALUE.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);//整型限制长度
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);//小数限制长度
        }
        try {
            itemInputView.setInputType(inputType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemInputView.setMultipleInput(isMoreLine);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(index);
        itemInputView.setShowType(newOrderInfoItemList.get(index).getID());
    }

    /**
     * Splits a saved area such as "P-C-D" on "-" into mDistrictInfo as province P, city C and
     * district D. Only when no geocode exists yet is one created with an address detail holding
     * the same parts; an existing geocode is left unchanged.
     */
    private void setMapArea(String value) {

        if (!TextUtils.isEmpty(value)) {
            String[] areaInfoArray = value.split("-");
            setDistrictInfo(areaInfoArray);

            if (mGeoCodeResult == null) {
                MapGeoResultInfo.AddressComponent addressComponent;
                mGeoCodeResult = new MapGeoResultInfo();
                addressComponent = mGeoCodeResult.getAddressDetail();
                if (addressComponent == null)
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                if (areaInfoArray.length > 0) {
                    addressComponent.province = areaInfoArray[0];
                }

                if (areaInfoArray.length > 1) {
                    addressComponent.city = areaInfoArray[1];
                }

                if (areaInfoArray.length > 2) {
                    addressComponent.district = areaInfoArray[2];
                }
                mGeoCodeResult.setAddressDetail(addressComponent);
            }

        }
    }

    /**
     * Writes the contact ID to the hidden ID holder and the contact name to the visible view.
     * Either may be null when the form has no contact field.
     */
    private void setSelectContractInfo(String id, String name) {
        if (mSelectConstractIdView != null) {
            mSelectConstractIdView.setSelectedText(id);
            mSelectConstractIdView.setSubmitText(id);
        }

        if (selectConstract != null) {
            selectConstract.setSelectedText(name);
            selectConstract.setSubmitText(name);
        }
    }

    /**
     * Shared setup for select views. In edit mode it shows the saved selectValue and submits its
     * key when the value is non-empty; otherwise it uses the raw textValue for both texts. Outside
     * edit mode it sets the required or optional hint. It also applies the submit ID, required
     * flag and text styling.
     */
    private void setSelectItemData(final int index, boolean isInputType, SelectItemView selectItemView) {
        selectItemView.setInput(isInputType);
        selectItemView.setItemText(newOrderInfoItemList.get(index).getName());
        selectItemView.setViewID(index);
        if (isEdited) {
            // Shown when the saved selectValue has no value, for example a plain text saved for
            // this field.
            if (TextUtils.isEmpty(newOrderInfoItemList.get(index).getSelectValue().getValue())) {
                selectItemView.setSelectedText(newOrderInfoItemList.get(index).getTextValue());
                selectItemView.setSubmitText(newOrderInfoItemList.get(index).getTextValue());
            } else {
                selectItemView.setSelectedText(newOrderInfoItemList.get(index).getSelectValue().getValue());
                selectItemView.setSubmitText(newOrderInfoItemList.get(index).getSelectValue().getKey());
            }

            if (constractItem != null) {
                constractItem.setName(newOrderInfoItemList.get(index).getSelectValue().getValue());
            }

        } else {
            if (newOrderInfoItemList.get(index).isIsRequired()) {
                selectItemView.setSelectedHintText(getString(R.string.required_tips, newOrderInfoItemList.get(index).getName()));
            } else {
                selectItemView.setSelectedHintText(getString(R.string.optional_tips, newOrderInfoItemList.get(index).getName()));
            }
        }


        selectItemView.setRequired(newOrderInfoItemList.get(index).isIsRequired());
        selectItemView.setSubmitID(newOrderInfoItemList.get(index).getID());

        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    private void setUpdaeTelphoneInfo(int index) {

        // Only edit mode carries a saved dial code; the ContactNumber inputs built so far are
        // updated, and later ones read mNationDial when they are built.
        if (isEdited) {
            mNationDial = newOrderInfoItemList.get(index).getTextValue();
            for (ItemInputView inputView : inputItemList) {
                if ("ContactNumber".equals(inputView.getSubmitID())) {
                    inputView.setDialText(mNationDial + "  ");
                }
            }

        }
    }

    /**
     * Shows the field's options with check marks in the shared alertDialog. Taps flip both the
     * adapter's state and the option's own checked flag, so choices stay on the option objects
     * between openings, and cancel does not undo taps already made. Confirm writes the checked
     * values for display and the checked keys for submit.
     */
    private void showMultipleSelectDialog(final int index, final SelectItemView selectItemView) {
        alertDialog = new AlertDialog.Builder(ServiceRemindCreateOrderActivity.this).create();
        // The dialog is shown before setContentView so its window exists when the custom layout
        // replaces the default content.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> list = newOrderInfoItemList.get(index).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(list, ServiceRemindCreateOrderActivity.this);
        alertDialog.setContentView(R.layout.dialog_select_options_layout);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_options);
        TextView textTittle = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView complete = (TextView) alertDialog.getWindow().findViewById(R.id.tv_select_complete);
        textTittle.setText(newOrderInfoItemList.get(index).getName());
        listView.setAdapter(multipleSelectAdapter);
        alertDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        //确定
        complete.setOnClickListener((v) -> {
            StringBuilder builder = new StringBuilder();
            StringBuilder builder1 = new StringBuilder();
            List<KeyValueBean> keyValueBeans = new ArrayList<>();
            // Checked options are collected in option order, not tap order.
            for (int i = 0; i < list.size(); i++) {
                KeyValueBean bean = list.get(i);
                if (bean.isChecked())
                    keyValueBeans.add(list.get(i));
            }
            // Values and keys are joined with commas and no trailing comma: checked keys 2 and 5
            // submit "2,5", and nothing checked submits an empty text.
            for (int j = 0; j < keyValueBeans.size(); j++) {
                builder.append(keyValueBeans.get(j).getValue());
                builder1.append(keyValueBeans.get(j).getKey());
                if (j < keyValueBeans.size() - 1) {
                    builder.append(",");
                    builder1.append(",");
                }
            }
            selectItemView.setSelectedText(builder.toString());
            selectItemView.setSubmitText(builder1.toString());

            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //item实现多选事件
                boolean flag = multipleSelectAdapter.getCheckedStates().get(position);
                // Toggles the tapped row in the adapter and on the option itself, then redraws the
                // list.
                multipleSelectAdapter.getCheckedStates().put(position, !flag);
                list.get(position).setChecked(!flag);
                multipleSelectAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Single-choice dialog. The option whose value equals the current display text is marked
     * checked before the list opens. Tapping a row clears all marks, checks that row and remembers
     * it in selectedPos. Confirm writes the chosen option's value and key; confirming without a
     * tap leaves the field unchanged.
     */
    private void showSingleSelectDialog(final int index, final SelectItemView selectItemView) {
        alertDialog = new AlertDialog.Builder(ServiceRemindCreateOrderActivity.this).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> list = newOrderInfoItemList.get(index).getOptions();

        // Matching is by displayed value, so an empty field checks nothing and two options with
        // equal values would both be checked.
        if (list.size() > 0) {
            String itemValue = selectItemView.getSelectedText();
            for (final KeyValueBean bean : list) {
                if (bean.getValue().equals(itemValue)) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }
        }

        keyValueSelectAdapter = new DialogKeyValueSelectAdapter(ServiceRemindCreateOrderActivity.this, list);
        alertDialog.setContentView(R.layout.dialog_select_options_layout);
        ListView listView = (ListView) alertDialog.getWindow().findViewById(R.id.lv_options);
        TextView textView = (TextView) alertDialog.getWindow().findViewById(R.id.tv_title);
        TextView complete = (TextView) alertDialog.getWindow().findViewById(R.id.tv_select_complete);
        textView.setText(newOrderInfoItemList.get(index).getName());
        listView.setAdapter(keyValueSelectAdapter);

        alertDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    selectedPos = -1;
                }
            }
        });

        //确定
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // selectedPos is reset after use so the next dialog starts with no choice.
                if (selectedPos != -1) {
                    String value = newOrderInfoItemList.get(index).getOptions().get(selectedPos).getValue();
                    String key = newOrderInfoItemList.get(index).getOptions().get(selectedPos).getKey();
                    selectItemView.setSelectedText(value);
                    selectItemView.setSubmitText(key);
                    selectedPos = -1;

                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //item实现单选事件
                keyValueSelectAdapter.clearSelection(newOrderInfoItemList.get(index).getOptions());
                // Only one row stays checked because clearSelection runs first.
                newOrderInfoItemList.get(index).getOptions().get(position).setChecked(true);
                keyValueSelectAdapter.getCheckedStates().put(position, true);
                keyValueSelectAdapter.notifyDataSetChanged();
                selectedPos = position;
            }

        });
    }

    /**
     * 选择日期
     *
     * @param selectItemView
     */
    private void showTimerPicker(final SelectItemView selectItemView) {
        // The listener writes the same yyyy-MM-dd text for display and submit.
        DatePickerDialog pickerDialog = new DatePickerDialog(this);
        pickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged(Date date) {
                selectItemView.setSelectedText(format.format(date));
                selectItemView.setSubmitText(format.format(date));
            }
        });
        pickerDialog.setTitleInfo(true, "\u9009\u62e9\u65e5\u671f");
        // The picker starts at the current date text; an empty or unparseable text raises
        // ParseException, which is logged, and the picker keeps its own starting date.
        try {
            pickerDialog.setDate(format.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        pickerDialog.show();
    }

    /**
     * 日期选择器
     *
     * @param selectItemView
     */
    private void showTimerPicker1(SelectItemView selectItemView) {
        // Always opens at the current time rather than the field's value, in 24-hour mode, and
        // writes yyyy-MM-dd HH:mm to both texts.
        SlideDateTimePicker.Builder builder = new SlideDateTimePicker.Builder(getSupportFragmentManager());
        builder.setListener(new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                selectItemView.setSelectedText(simpleDateFormat.format(date));
                selectItemView.setSubmitText(simpleDateFormat.format(date));
            }

        });
        builder.setInitialDate(new Date());
        builder.setEditMode(isEdited);
        builder.setIs24HourTime(true);
        builder.build().show();
    }

    /**
     * Request code 0xf0f0 routes the scan to scannerBarView; per-field serial scans use 0xf0f2
     * instead.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 0xf0f0);
    }

    /**
     * Builds a time-stamped file name, returns without doing anything when external storage is not
     * mounted, creates the cache directory if needed and asks the camera app to write into it
     * through a content URI.
     */
    private void takePicture() {
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {// 这句作用是如果没有这个文件夹则创建它
            if (!Constants.cacheDir.exists()) {
                Constants.cacheDir.mkdirs();
            }
            Uri uri = FileUriHelper.getUriForFile(this, new File(Constants.cacheDir, cameraImageName));

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 照相获取图片
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);// 这样就将文件的存储方式和uri指定到了Camera应用中
            // The camera app must be allowed to write to the URI, since it saves the photo
            // directly into the cache file.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            // Set only after the camera intent is started; an exception before that is only logged
            // and leaves picking available.
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies province, city, district and the description from a picked address into
     * mDistrictInfo, so the area picker opens on that address next time.
     */
    private void updateDistrict(MapGeoResultInfo mapGeoResultInfo) {
        if (mDistrictInfo == null)
            mDistrictInfo = new DistrictInfo();
        mDistrictInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());//province
        mDistrictInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());//city
        mDistrictInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());//district
        mDistrictInfo.setAddress(mapGeoResultInfo.getSematicDescription());//sematicDescription
    }

    /**
     * Uploads the picked documents with the overlay shown. On ResultCode 0 each returned URL
     * becomes a CeShiBean named after the path at the same index and is added to fileMap under
     * clickViewId; the matching type 51 view is then refreshed and its submit text set to the
     * list's JSON. docPaths is cleared once a non-null response is handled.
     */
    private void uploadDocFile(ArrayList<String> pathList, String httpUrl) {
        rl_pb.setVisibility(View.VISIBLE);
        progressBar_create.setVisibility(View.VISIBLE);
        Toast.makeText(ServiceRemindCreateOrderActivity.this, R.string.file_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.upload(pathList, httpUrl, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                rl_pb.setVisibility(View.GONE);
                progressBar_create.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    CommonUtil.showGlobalToast(getString(R.string.image_upload_fail));
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultInfo = new JSONObject(result);
                        int resultCode = resultInfo.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult imageUploadResult = gson.fromJson(result, ImageUploadResult.class);
                            List<String> pathList = imageUploadResult.getResultValue();
                            // Pairs by index: with two paths and two URLs, path 0 names URL 0 and
                            // path 1 names URL 1, so the server's order must match the upload
                            // order.
                            for (int i = 0; i < pathList.size(); i++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                ceShiBean.setName(FileUtils.getFileName(docPaths.get(i)));
                                ceShiBean.setUrl(pathList.get(i));
                                fileMap.get(clickViewId).add(ceShiBean);
                            }
                            // The view is found by both submit ID and type 51, so a subtable with
                            // the same ID is never cast to SelectFileView.
                            for (int i = 0; i < createViewList.size(); i++) {
                                if (clickViewId.equals(createViewList.get(i).getSubmitID()) && createViewList.get(i).getFiledType() == 51) {
                                    SelectFileView selectFileView = (SelectFileView) (createViewList.get(i));
                                    if (selectFileView != null && selectFileView.getSubmitID().equals(clickViewId)) {
                                        selectFileView.setItems(fileMap.get(clickViewId));
                                        Gson gson1 = new Gson();
                                        String str = gson1.toJson(fileMap.get(clickViewId));
                                        selectFileView.setSubmitText(str);
                                    }
                                }
                            }
                        } else {
                            CommonUtil.showGlobalToast(getString(R.string.image_upload_fail));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Cleared after any non-null response, so the next pick starts with no
                    // preselection.
                    docPaths.clear();
                }
            }
        });
    }

    /**
     * Every way out plays the slide-out animation, including the finish after a successful submit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_right_to_center, R.anim.anim_center_to_left);
    }

    /**
     * Opens login and closes this form.
     */
    @Override
    protected void launchLogin() {
        startActivity(new Intent(ServiceRemindCreateOrderActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Sends picker results to a branch by request code. Each branch writes into views found by
     * submit ID, clickViewId or direct reference. Where the choice carries a location it updates
     * the coordinate views and sets isManaualInput to false so the address change it causes keeps
     * them. A non-OK result that reaches the last branch clears isUploading, which releases a
     * cancelled camera or album pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new customer first blanks every select and input view, then refills the
        // customer-derived ones, so nothing from an earlier customer is carried over.
        if (requestCode == CUSTOMER_RESULT_CODE && resultCode == RESULT_OK && data != null) {

            //清空由客户带出的所有控件
            for (SelectItemView selectItemView : selectItemList) {
                selectItemView.setSubmitText("");
                selectItemView.setSelectedText("");

            }
            for (ItemInputView itemInputView : inputItemList) {
                itemInputView.setSubmitText("");
                itemInputView.setInputText("");
            }
            CustomerInfo.CustomerMessage customer = data.getParcelableExtra("Data");
            // The customer's dial code replaces mNationDial before the area and phone fields below
            // are decided.
            mNationDial = customer.getDial();
            customerId = customer.getID();
            select_custom.setSelectedText(customer.getName());
            select_custom.setSubmitText(customer.getID());
            isManaualInput = false;
            if (mSelectLatitudeView != null)
                mSelectLatitudeView.setSubmitText(customer.getLatitude() + "");
            if (mSelectLongitudeView != null)
                mSelectLongitudeView.setSubmitText(customer.getLongitude() + "");
            setSelectContractInfo(customer.getContactID(), customer.getContact());

            for (int i = 0; i < selectItemList.size(); i++) {
                if ("ContactArea".equals(selectItemList.get(i).getSubmitID())) {
                    // A non-CHINA_DIAL code leaves the area empty with the unavailable hint; an
                    // empty code or CHINA_DIAL shows and submits the customer's area.
                    if (!TextUtils.isEmpty(mNationDial) && !mNationDial.equals(CHINA_DIAL)) {
                        selectItemList.get(i).setSelectedHintText(getString(R.string.choose_area_fail));

                    } else {

                        selectItemList.get(i).setSelectedText(customer.getArea());
                        selectItemList.get(i).setSubmitText(customer.getArea());
                    }
                } else if ("ContractPeriod".equals(selectItemList.get(i).getSubmitID())) {
                    int contractTime = customer.getContractPeriod();

                    // Contract periods 0, 1 and 2 each get a display text; the number itself is
                    // always submitted, for example 2 submits "2".
                    if (contractTime == 0) {
                        selectItemList.get(i).setSelectedText("\u672a\u77e5");
                    } else if (contractTime == 1) {
                        selectItemList.get(i).setSelectedText("\u5408\u540c\u671f\u5185");
                    } else if (contractTime == 2) {
                        selectItemList.get(i).setSelectedText("\u5408\u540c\u671f\u5916");
                    }

                    selectItemList.get(i).setSubmitText(contractTime + "");
                }
            }

            for (int i = 0; i < inputItemList.size(); i++) {
                if ("ContactNumber".equals(inputItemList.get(i).getSubmitID())) {
                    inputItemList.get(i).setInputText(customer.getTelephone());
                    inputItemList.get(i).setSubmitText(customer.getTelephone());
                    // The dial text uses the customer's own code when present, else mNationDial,
                    // which is first defaulted to CHINA_DIAL.
                    if (TextUtils.isEmpty(mNationDial)) mNationDial = CHINA_DIAL;
                    if (!TextUtils.isEmpty(customer.getDial())) {
                        inputItemList.get(i).setDialText(customer.getDial() + "  ");
                    } else {
                        inputItemList.get(i).setDialText(mNationDial + "  ");
                    }
                } else if ("ContactMail".equals(inputItemList.get(i).getSubmitID())) {
                    inputItemList.get(i).setInputText(customer.getMail());
                    inputItemList.get(i).setSubmitText(customer.getMail());
                } else if ("ContactAddress".equals(inputItemList.get(i).getSubmitID())) {
                    inputItemList.get(i).setInputText(customer.getAddress());
                    inputItemList.get(i).setSubmitText(customer.getAddress());
                }
            }
            if (constractItem != null) {
                constractItem.setName(customer.getContact());
                constractItem.setTelephone(customer.getTelephone());
            }
        } else if (requestCode == CHOOSE_PRODUCT_FILE && resultCode == RESULT_OK && data != null) {
            // Product file result: sets productFileId and the file view, then the product,
            // warranty and serial fields. The product view is written through its direct reference
            // whenever a ProductID field is in the list.
            ProductInfo productInfo = data.getParcelableExtra("Data");
            productFileId = productInfo.getID();
            selectProductFile.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
            selectProductFile.setSubmitText(productInfo.getID());

            for (int i = 0; i < selectItemList.size(); i++) {
                if ("ProductID".equals(selectItemList.get(i).getSubmitID())) {
                    productSelectIttemView.setSelectedText(productInfo.getProductName() + "-" + productInfo.getProductType());
                    productSelectIttemView.setSubmitText(productInfo.getProductID());
                } else if ("GuaranteedState".equals(selectItemList.get(i).getSubmitID())) {
                    SelectItemView selectItemView = selectItemList.get(i);
                    if (productInfo.getGuaranteedState() == 1) {
                        selectItemView.setSelectedText("\u4fdd\u5185");
                    } else if (productInfo.getGuaranteedState() == 2) {
                        selectItemView.setSelectedText("\u4fdd\u5916");
                    }
                    selectItemView.setSubmitText(productInfo.getGuaranteedState() + "");
                }
            }

            for (int i = 0; i < inputItemList.size(); i++) {
                // The serial field is matched by submit ID, so both type 15 and type 52 inputs
                // with that ID are filled.
                if ("SerialNumber".equals(inputItemList.get(i).getSubmitID())) {
                    inputItemList.get(i).setInputText(productInfo.getSerialNumber());
                    inputItemList.get(i).setSubmitText(productInfo.getSerialNumber());
                }
            }
        } else if (requestCode == CONTRACT_RESULT_CODE && resultCode == RESULT_OK && data != null) {
            // The returned contact replaces constractItem and fills the contact ID and name views,
            // the coordinates and the phone, mail and address inputs.
            constractItem = data.getParcelableExtra("Data");
            if (constractItem != null) {
                setSelectContractInfo(constractItem.getID(), constractItem.getName());
                isManaualInput = false;
                if (mSelectLatitudeView != null)
                    mSelectLatitudeView.setSubmitText(constractItem.getLatitude());
                if (mSelectLongitudeView != null)
                    mSelectLongitudeView.setSubmitText(constractItem.getLongitude());

                for (int i = 0; i < selectItemList.size(); i++) {
                    // The area is copied only when mNationDial is exactly CHINA_DIAL; an empty
                    // code leaves it untouched here.
                    if ("ContactArea".equals(selectItemList.get(i).getSubmitID()) && !TextUtils.isEmpty(mNationDial) && mNationDial.equals(CHINA_DIAL)) {
                        selectItemList.get(i).setSelectedText(constractItem.getArea());
                        selectItemList.get(i).setSubmitText(constractItem.getArea());
                    }
                }

                for (int i = 0; i < inputItemList.size(); i++) {
                    if ("ContactNumber".equals(inputItemList.get(i).getSubmitID())) {
                        inputItemList.get(i).setInputText(constractItem.getTelephone());
                        inputItemList.get(i).setSubmitText(constractItem.getTelephone());
                    } else if ("ContactMail".equals(inputItemList.get(i).getSubmitID())) {
                        inputItemList.get(i).setInputText(constractItem.getMail());
                        inputItemList.get(i).setSubmitText(constractItem.getMail());
                    } else if ("ContactAddress".equals(inputItemList.get(i).getSubmitID())) {
                        inputItemList.get(i).setInputText(constractItem.getAddress());
                        inputItemList.get(i).setSubmitText(constractItem.getAddress());
                    }
                }
            }
        } else if (requestCode == CHOOSE_CUSTOMER_PROJECT_CODE && resultCode == RESULT_OK) {
            // Project result: fills the project view, coordinates and contact ID, then the contact
            // name, the area under CHINA_DIAL, and the phone and address inputs.
            CustomerProject customerProject = data.getParcelableExtra("Data");
            if (customerProject != null) {
                mCustomerPrjectView.setSelectedText(customerProject.getProjectName());
                mCustomerPrjectView.setSubmitText(customerProject.getID());
                isManaualInput = false;
                //更新经纬度
                if (mSelectLatitudeView != null)
                    mSelectLatitudeView.setSubmitText(customerProject.getLatitude());
                // A missing latitude or longitude view is skipped independently.
                if (mSelectLongitudeView != null)
                    mSelectLongitudeView.setSubmitText(customerProject.getLongitude());
                if (mSelectConstractIdView != null)
                    mSelectConstractIdView.setSubmitText(customerProject.getContactID());

                for (int i = 0; i < selectItemList.size(); i++) {
                    if ("Contact".equals(selectItemList.get(i).getSubmitID())) {
                        // The contact view's submit ID is set to Contact before its text is
                        // written.
                        selectConstract.setSubmitID("Contact");
                        selectConstract.setSelectedText(customerProject.getContact());
                        selectConstract.setSubmitText(customerProject.getContact());
                    } else if ("ContactArea".equals(selectItemList.get(i).getSubmitID()) && !TextUtils.isEmpty(mNationDial) && mNationDial.equals(CHINA_DIAL)) {
                        selectItemList.get(i).setSelectedText(customerProject.getArea());
                        selectItemList.get(i).setSubmitText(customerProject.getArea());
                    }
                }

                for (int i = 0; i < inputItemList.size(); i++) {
                    if ("ContactNumber".equals(inputItemList.get(i).getSubmitID())) {
                        inputItemList.get(i).setInputText(customerProject.getTelephone());
                        inputItemList.get(i).setSubmitText(customerProject.getTelephone());
                        constractItem.setTelephone(customerProject.getTelephone());
                    } else if ("ContactAddress".equals(inputItemList.get(i).getSubmitID())) {
                        inputItemList.get(i).setInputText(customerProject.getAddress());
                        inputItemList.get(i).setSubmitText(customerProject.getAddress());
                    }
                }
            }
        } else if (requestCode == 0xf0f0 && resultCode == RESULT_OK) {
            // The scanned text fills the SerialNumber field with the cursor at the end, then the
            // product lookup runs with that text.
            String result = data.getStringExtra("result");

            if (!TextUtils.isEmpty(result)) {
                scannerBarView.setInputText(result);
                scannerBarView.setSubmitText(result);
                scannerBarView.setSelection(result.length());//edit文本输入后，光标定位到末尾
            }
            getNewProductInfo(result);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && null != data) {
            // Each picked image path is queued and rotated in place, then all queued paths are
            // uploaded together with the overlay shown.
            ArrayList resultImgList = data.getParcelableArrayListExtra("images");
            if (resultImgList != null) {
                for (int i = 0; i < resultImgList.size(); i++) {
                    imagePathList.add(((Image) resultImgList.get(i)).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(this, ((Image) resultImgList.get(i)).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                rl_pb.setVisibility(View.VISIBLE);
                progressBar_create.setVisibility(View.VISIBLE);
                fileUpload(imagePathList, "http://app.service.example/api/WorkOrder/Postfiles");
            }
            //拍照后压缩上传
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // The camera wrote to cameraImageName in the cache directory; the file is compressed
            // and then uploaded by compressWithLs.
            File file = new File(Constants.cacheDir, cameraImageName);
            rl_pb.setVisibility(View.VISIBLE);
            progressBar_create.setVisibility(View.VISIBLE);
            compressWithLs(file);
        } else if (requestCode == PRODUCT_CHOOSE_CODE && resultCode == RESULT_OK && data != null) {
            // When the chooser reports a product file edit, only the product is set and the file
            // ID is cleared. Otherwise a non-null product also fills the file ID, coordinates,
            // area, contact, phone, address and serial. The warranty field is then updated in both
            // cases.
            boolean isEditProduct = data.getBooleanExtra(ProdectInfoNewFragment.isProductFileFlag, false);
            ProductNewBean.ResultValueBean.Bean productItemInfo = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");

            if (isEditProduct) {
                productSelectIttemView.setSelectedText(productItemInfo.getName() + "-" + productItemInfo.getType());
                productSelectIttemView.setSubmitText(productItemInfo.getID());
                mSelectCutomerFile.setSubmitText("");
            } else {
                // isManaualInput is set false here so the address text change below keeps the
                // product's coordinates.
                if (productItemInfo != null) {
                    productSelectIttemView.setSelectedText(productItemInfo.getName() + "-" + productItemInfo.getType());
                    productSelectIttemView.setSubmitText(productItemInfo.getID());
                    mSelectCutomerFile.setSubmitText(productItemInfo.getProductFileID());
                    isManaualInput = false;
                    //更新经纬度
                    if (mSelectLatitudeView != null)
                        mSelectLatitudeView.setSubmitText(productItemInfo.getLatitude());
                    if (mSelectLongitudeView != null)
                        mSelectLongitudeView.setSubmitText(productItemInfo.getLongitude());
                    if (mSelectCityAreaView != null)
                        mSelectCityAreaView.setSubmitText(productItemInfo.getArea());
                    if (mSelectConstractIdView != null)
                        mSelectConstractIdView.setSubmitText(productItemInfo.getContactID());

                    if (selectConstract != null) {
                        selectConstract.setSelectedText(productItemInfo.getContact());
                        selectConstract.setSubmitText(productItemInfo.getContact());
                    }

                    if (mSelectCityAreaView != null) {
                        mSelectCityAreaView.setSubmitText(productItemInfo.getArea());
                        mSelectCityAreaView.setSelectedText(productItemInfo.getArea());
                    }
                    for (int i = 0; i < inputItemList.size(); i++) {
                        if ("ContactNumber".equals(inputItemList.get(i).getSubmitID())) {
                            inputItemList.get(i).setInputText(productItemInfo.getTelephone());
                            inputItemList.get(i).setSubmitText(productItemInfo.getTelephone());
                            constractItem.setTelephone(productItemInfo.getTelephone());
                        } else if ("ContactAddress".equals(inputItemList.get(i).getSubmitID())) {
                            inputItemList.get(i).setInputText(productItemInfo.getAddress());
                            inputItemList.get(i).setSubmitText(productItemInfo.getAddress());
                        }

                        if ("SerialNumber".equals(inputItemList.get(i).getSubmitID())) {
                            inputItemList.get(i).setInputText(productItemInfo.getSerialNumber());
                            inputItemList.get(i).setSubmitText(productItemInfo.getSerialNumber());
                        }
                    }
                }

                for (int i = 0; i < selectItemList.size(); i++) {
                    if ("GuaranteedState".equals(selectItemList.get(i).getSubmitID())) {
                        // Warranty 0 shows a blank text and submits "0"; 1 and 2 show their texts
                        // and submit "1" and "2"; any other value leaves the field as it was.
                        int nuGuaranteedState = productItemInfo.getGuaranteedState();

                        if (nuGuaranteedState == 0) {
                            selectItemList.get(i).setSelectedText("");
                            selectItemList.get(i).setSubmitText("0");
                        } else if (nuGuaranteedState == 1) {
                            selectItemList.get(i).setSelectedText("\u4fdd\u5185");
                            selectItemList.get(i).setSubmitText("1");
                        } else if (nuGuaranteedState == 2) {
                            selectItemList.get(i).setSelectedText("\u4fdd\u5916");
                            selectItemList.get(i).setSubmitText("2");
                        }
                    }
                }
            }

        } else if (requestCode == CHOOSE_CITY_AREA_CODE && resultCode == RESULT_OK) {
            // The picked area replaces mDistrictInfo and the area view, and the coordinates and
            // geocode location are cleared because they were taken from the earlier address.
            mDistrictInfo = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");

            if (mSelectCityAreaView != null) {
                mSelectCityAreaView.setSubmitText(area);
                mSelectCityAreaView.setSelectedText(area);
            }

            // Blanking here does not touch the address text, so isManaualInput is unaffected.
            if (mSelectLatitudeView != null) {
                mSelectLatitudeView.setSubmitText("");
            }

            if (mSelectLongitudeView != null) {
                mSelectLongitudeView.setSubmitText("");
            }

            if (mGeoCodeResult != null)
                mGeoCodeResult.setLocation(null);

        } else if (requestCode == CHOOSE_ADDRESS_CODE && resultCode == RESULT_OK) {
            //选择地址，更新各个数据
            mGeoCodeResult = data.getParcelableExtra("Data");
            // Address result: the picked geocode replaces mGeoCodeResult and updates
            // mDistrictInfo, then fills the coordinates, the area under an empty or CHINA_DIAL
            // code, and the address input.
            updateDistrict(mGeoCodeResult);
            if (mGeoCodeResult != null) {
                isManaualInput = false;
                if (mSelectLatitudeView != null)
                    mSelectLatitudeView.setSubmitText(mGeoCodeResult.getLocation().latitude + "");
                if (mSelectLongitudeView != null)
                    mSelectLongitudeView.setSubmitText(mGeoCodeResult.getLocation().longitude + "");
                //为空或者为+86才解析省市区 非+86则不解析
                if ((TextUtils.isEmpty(mNationDial) || CHINA_DIAL.equals(mNationDial))) {
                    // countryCode 0 builds "province-city-district" for the area; any other code
                    // or a missing detail blanks the area.
                    MapGeoResultInfo.AddressComponent address = mGeoCodeResult.getAddressDetail();
                    if (address != null && address.countryCode == 0) {
                        String area = address.province + "-" + address.city + "-" + address.district;
                        //构造提交数据
                        if (mSelectCityAreaView != null) {
                            mSelectCityAreaView.setSelectedText(area);
                            mSelectCityAreaView.setSubmitText(area);
                        }
                    } else {
                        if (mSelectCityAreaView != null) {
                            mSelectCityAreaView.setSelectedText("");
                            mSelectCityAreaView.setSubmitText("");
                        }
                    }
                }
                // countryCode 0 fills the address with the description alone; other codes prefix
                // province, city and district separated by spaces; without detail only the
                // description is used.
                for (ItemInputView inputView : inputItemList) {
                    if ("ContactAddress".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent address = mGeoCodeResult.getAddressDetail();
                        if (address != null && address.countryCode == 0) {
                            inputView.setInputText(mGeoCodeResult.getSematicDescription());
                        } else if (address != null) {
                            inputView.setInputText(address.province + " " +
                                    address.city + " " +
                                    address.district + " " + mGeoCodeResult.getSematicDescription());
                        } else {
                            inputView.setInputText(mGeoCodeResult.getSematicDescription());
                        }

                    }
                }
            }
        } else if (requestCode == ACCESSORY_CODE && resultCode == RESULT_OK && data != null) {
            //选择配件包
            ArrayList<AccessoryItemDetail> detailList = data.getParcelableArrayListExtra("Data");
            // Accessory result: a zero count becomes 1, so every chosen row has a quantity. The
            // list replaces the field's entry and is shown and serialized in the type 40 view
            // whose submit ID equals clickViewId. An empty or missing result keeps the earlier
            // selection.
            if (detailList != null && detailList.size() > 0) {
                for (int i = 0; i < detailList.size(); i++) {
                    if (detailList.get(i).getCount() == 0) {
                        detailList.get(i).setCount(1);
                    }
                }
                accessoriesMap.remove(clickViewId);
                accessoriesMap.put(clickViewId, detailList);
                for (int i = 0; i < createViewList.size(); i++) {
                    // The submit ID must match and the type must be 40, otherwise the cast to the
                    // accessory subtable is skipped.
                    if (clickViewId.equals(createViewList.get(i).getSubmitID()) && createViewList.get(i).getFiledType() == 40) {
                        CreateOrderSubtableView createOrderSubtableView = (CreateOrderSubtableView) (createViewList.get(i));
                        if (createOrderSubtableView != null && createOrderSubtableView.getSubmitID().equals(clickViewId)) {
                            createOrderSubtableView.setItems(accessoriesMap.get(clickViewId));
                            Gson gson1 = new Gson();
                            String str = gson1.toJson(accessoriesMap.get(clickViewId));
                            createOrderSubtableView.setSubmitText(str);
                        }
                    }
                }

            }
        } else if (requestCode == PRODUCT_CODE && resultCode == RESULT_OK && data != null) {
            //产品
            ArrayList<ProductNewBean.ResultValueBean.Bean> detailList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            // Product subtable result, handled like the accessory one: zero counts become 1, the
            // list replaces productMap's entry, and the matching type 40 view is refreshed and
            // serialized.
            if (detailList != null && detailList.size() > 0) {
                for (int i = 0; i < detailList.size(); i++) {
                    if (detailList.get(i).getCount() == 0) {
                        detailList.get(i).setCount(1);
                    }
                }
                productMap.remove(clickViewId);
                productMap.put(clickViewId, detailList);
                for (int i = 0; i < createViewList.size(); i++) {
                    if (clickViewId.equals(createViewList.get(i).getSubmitID()) && createViewList.get(i).getFiledType() == 40) {
                        CreateProductSubtableView createProductSubtableView = (CreateProductSubtableView) (createViewList.get(i));
                        if (createProductSubtableView != null && createProductSubtableView.getSubmitID().equals(clickViewId)) {
                            createProductSubtableView.setItems(productMap.get(clickViewId));
                            Gson gson1 = new Gson();
                            String str = gson1.toJson(productMap.get(clickViewId));
                            createProductSubtableView.setSubmitText(str);
                        }
                    }
                }

            }
        } else if (requestCode == CUSTOMER_CODE && resultCode == RESULT_OK && data != null) {
            //客户
            ArrayList<CustomerProject> detailList = data.getParcelableArrayListExtra("Data");
            // Customer project subtable result: the list replaces customerMap's entry and the
            // matching type 40 view is refreshed and serialized. No counts are adjusted, and an
            // empty result keeps the earlier selection.
            if (detailList != null && detailList.size() > 0) {
                customerMap.remove(clickViewId);
                customerMap.put(clickViewId, detailList);
                for (int i = 0; i < createViewList.size(); i++) {
                    if (clickViewId.equals(createViewList.get(i).getSubmitID()) && createViewList.get(i).getFiledType() == 40) {
                        CreateCustomerSubtableView createCustomerSubtableView = (CreateCustomerSubtableView) (createViewList.get(i));
                        if (createCustomerSubtableView != null && createCustomerSubtableView.getSubmitID().equals(clickViewId)) {
                            createCustomerSubtableView.setItems(customerMap.get(clickViewId));
                            Gson gson1 = new Gson();
                            String str = gson1.toJson(customerMap.get(clickViewId));
                            createCustomerSubtableView.setSubmitText(str);
                        }
                    }
                }
            }
        } else if (requestCode == DEVICE_CODE && resultCode == RESULT_OK && data != null) {
            //设备
            ArrayList<ProductInfo> detailList = data.getParcelableArrayListExtra("Data");
            // Device subtable result: the list replaces deviceMap's entry and the matching type 40
            // view is refreshed and serialized. An empty result keeps the earlier selection.
            if (detailList != null && detailList.size() > 0) {
                deviceMap.remove(clickViewId);
                deviceMap.put(clickViewId, detailList);
                for (int i = 0; i < createViewList.size(); i++) {
                    if (clickViewId.equals(createViewList.get(i).getSubmitID()) && createViewList.get(i).getFiledType() == 40) {
                        CreateDeviceSubtableView createDeviceSubtableView = (CreateDeviceSubtableView) (createViewList.get(i));
                        if (createDeviceSubtableView != null && createDeviceSubtableView.getSubmitID().equals(clickViewId)) {
                            createDeviceSubtableView.setItems(deviceMap.get(clickViewId));
                            Gson gson1 = new Gson();
                            String str = gson1.toJson(deviceMap.get(clickViewId));
                            createDeviceSubtableView.setSubmitText(str);
                        }
                    }
                }
            }
        } else if (requestCode == 0xf0f2 && resultCode == RESULT_OK) {
            //产品序列号
            String detail = data.getStringExtra("result");

            // Serial scan result for a type 52 field: stored under clickViewId, then written to
            // the matching view with the cursor at the end. An empty scan changes nothing.
            if (!TextUtils.isEmpty(detail)) {
                seriMap.remove(clickViewId);
                seriMap.put(clickViewId, detail);
                for (int i = 0; i < createViewList.size(); i++) {
                    if (clickViewId.equals(createViewList.get(i).getSubmitID()) && createViewList.get(i).getFiledType() == 52) {
                        ItemInputView scannerVeiw = (ItemInputView) (createViewList.get(i));
                        if (scannerVeiw != null && scannerVeiw.getSubmitID().equals(clickViewId)) {
                            scannerVeiw.setInputText(seriMap.get(clickViewId));
                            scannerVeiw.setSubmitText(seriMap.get(clickViewId));
                            scannerVeiw.setSelection(seriMap.get(clickViewId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 234 && resultCode == RESULT_OK && data != null) {
            //选择附件
            ArrayList<String> list = data.getStringArrayListExtra("SELECTED_DOCS");
            // Results with request code 234 are read as the list of chosen document paths. That
            // list replaces docPaths and, when not empty, is uploaded; uploadDocFile relies on
            // clickViewId having been set when the picker opened.
            if (list != null) {
                docPaths = new ArrayList<>();
                docPaths.addAll(list);

                if (docPaths != null && docPaths.size() != 0) {
                    uploadDocFile(docPaths, "http://app.service.example/api/WorkOrder/Postfiles");
                }
            }
        } else if (resultCode != Activity.RESULT_OK) {
            // Any non-OK result that no branch above handled releases the pick lock, for example a
            // cancelled album or camera.
            isUploading = false;
        }
    }

    /**
     * The submit button collects every field and checks it before posting; back only finishes;
     * comp opens MainActivity with fragment_type 1 or 2 and finishes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_submit:
                //检查是否有空数据
                List<CreateOrderSubmitData.CustomFieldsBean> customFieldsBeanList = new ArrayList<>();
                //添加图片信息
                if (imagelist.size() > 0) {
                    // Image URLs are joined with commas and no trailing comma, so two uploads give
                    // "u1,u2" under UploadWorkOrderImg.
                    StringBuffer imgUrls = new StringBuffer();
                    for (int i = 0; i < imagelist.size(); i++) {
                        imgUrls.append(imagelist.get(i));
                        if (i < imagelist.size() - 1)
                            imgUrls.append(",");
                    }
                    CreateOrderSubmitData.CustomFieldsBean imageBean = new CreateOrderSubmitData.CustomFieldsBean();
                    imageBean.setKey("UploadWorkOrderImg");
                    imageBean.setValue(imgUrls.toString());
                    customFieldsBeanList.add(imageBean);
                }

                for (int i = 0; i < createViewList.size(); i++) {
                    BaseView baseView = createViewList.get(i);
                    // Every view except the image view adds its submit ID and text as a field. The
                    // bean is added before its tabletype is set, which still reaches the submitted
                    // list because the same object is used.
                    CreateOrderSubmitData.CustomFieldsBean bean = new CreateOrderSubmitData.CustomFieldsBean();

                    if (baseView.getFiledType() != 12) {//不是图片时才可以使用
                        bean.setKey(baseView.getSubmitID());
                        bean.setValue(baseView.getSubmitText());
                        customFieldsBeanList.add(bean);
                    }

                    // Subtable rows carry the view's additional type, so the receiver can tell
                    // products, accessories, customer projects and devices apart.
                    if (baseView != null && baseView.getFiledType() == 40) {
                        bean.setTabletype(baseView.getType());
                    }

                    //非图片处理
                    if (baseView != null && baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                        // A required field with an empty submit text stops the submit: input views
                        // and selectors get different messages. For the image view its own submit
                        // text is ignored, and only an empty imagelist stops the submit.
                        if (baseView.getFiledType() != 12) {
                            if (baseView.isInput()) {
                                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.order_input_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.optional_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        } else {
                            if (imagelist.size() == 0) {
                                Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.optional_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } else { //图片处理
                        // Fields that are filled in or optional are checked further: a required
                        // image with no uploads and a required attachment still "[]" both stop the
                        // submit.
                        if (baseView != null && baseView.isRequired() && imagelist.size() == 0 && baseView.getFiledType() == 12) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.optional_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //附件
                        if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 51) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.optional_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Email format is checked for required fields and for optional ones that
                        // have text; an empty optional email passes.
                        if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.input_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                            Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.input_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //+86 校验手机号，其他区号校验电话号码
                        if (baseView.getFiledType() == 34 && !TextUtils.isEmpty(baseView.getSubmitText())) {
                            // Phone fields (type 34) with text are checked as mobile numbers under
                            // CHINA_DIAL and as general phone numbers under any other code; an
                            // empty optional phone passes.
                            if (CHINA_DIAL.equals(mNationDial)) {
                                if (!CommonUtil.isMobile(baseView.getSubmitText())) {
                                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.input_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                if (!CommonUtil.isPhoneNumber(baseView.getSubmitText())) {
                                    Toast.makeText(ServiceRemindCreateOrderActivity.this, getString(R.string.input_tips, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                }

                // The customer ID comes from the customer view's submit text, set by the picker or
                // by the edit data. Reaching this point means every view passed its checks.
                String customerID = select_custom.getSubmitText();

                createOrderSubmitData.setCustomerID(customerID);
                createOrderSubmitData.setCustomFields(customFieldsBeanList);
                createOrderSubmitData.setUserID(getPreferences().getUserId());
                createOrderSubmitData.setServiceReminderID(workOrderID);
                createWorkOrder(createOrderSubmitData);

                break;

            case R.id.back:
                finish();
                break;

            case R.id.comp:
                // comp returns to MainActivity, choosing fragment_type 1 or 2 from the
                // isFragmentIndexOrder extra, then closes this form.
                if (isFragmentIndexOrder) {
                    Intent intent1 = new Intent(ServiceRemindCreateOrderActivity.this, MainActivity.class);
                    intent1.putExtra("fragment_type", 1);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(ServiceRemindCreateOrderActivity.this, MainActivity.class);
                    intent1.putExtra("fragment_type", 2);
                    startActivity(intent1);
                }
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The order matters: the layout must be set before initView looks up views, and initView
     * before the touch listener, which needs scrollowView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        setContentView(R.layout.activity_create_order);
        initView();
        addOnScrollowViewTouchListener();

    }

    /**
     * Dismisses any showing city popup or dialog so their windows do not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁所有可能发生内存泄漏的对象
        if (pickerPopWindow != null && pickerPopWindow.isShowing()) {
            pickerPopWindow.dismiss();
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

    }
}
