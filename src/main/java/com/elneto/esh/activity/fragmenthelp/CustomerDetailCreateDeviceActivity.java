/*
 * Builds a device creation form at run time from field definitions fetched from the server, then
 * submits the entered values. loadFieldDefinitions fills fieldItems, and createFieldViews turns
 * each definition, by its field type, into an input, select, image, file or scan view. Each view
 * is registered in inputViews, selectViews and allViews, and is added to the form layout when
 * shown. Pickers for customer, project, contact, address, area, product and service net are
 * separate activities, and onActivityResult writes their results back into the views and into
 * shared state such as dialCode, geoResult and district. On submit, buildDeviceInfo validates
 * allViews in order and collects each view's submit ID and text, which submitDevice posts as JSON.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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

import com.elneto.esh.R;
import com.elneto.esh.activity.AlbumSelectActivity;
import com.elneto.esh.activity.ChooseContactActivity;
import com.elneto.esh.activity.ChooseCustomerActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.activity.workorder.ChooseAddressActivity;
import com.elneto.esh.activity.workorder.ChooseProductNewActivity;
import com.elneto.esh.activity.workorder.ChooseServiceNetActivity;
import com.elneto.esh.activity.workorder.CustomerProjectActivity;
import com.elneto.esh.activity.workorder.SelectCicyInfoDialogActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.ContractsInfo;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.Image;
import com.elneto.esh.domain.ImageUploadResult;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.hd.SelectValue;
import com.elneto.esh.domain.workorder.CustomerField;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.domain.workorder.DeviceFidleInfo;
import com.elneto.esh.domain.workorder.DeviceFileInfoResult;
import com.elneto.esh.domain.workorder.DeviceFileItemInfo;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.elneto.esh.view.workorderview.BaseView;
import com.elneto.esh.view.workorderview.ItemInputView;
import com.elneto.esh.view.workorderview.SelectFileView;
import com.elneto.esh.view.workorderview.SelectImageView;
import com.elneto.esh.view.workorderview.SelectItemView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import droidninja.filepicker.FilePickerBuilder;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述:创建设备
 */

public class CustomerDetailCreateDeviceActivity extends BaseAnnotationActivity {

    /**
     * Container that the field creators fill, in the order they run; a field is added to it only
     * when its show flag is set.
     */
    @BindView(R.id.ll_device_file_form)
    LinearLayout mLlDeviceFileForm;
    /**
     * Submit button; its click reaches onViewClicked, which validates the form, builds it and
     * posts it.
     */
    @BindView(R.id.btn_device_file_submit)
    Button mBtnDeviceFileSubmit;

    /**
     * Views that picker results update. Each creator reassigns its field, so if the definitions
     * hold a type twice, the last view created receives the results. contactView is never added to
     * the layout and only carries the contact ID for submission.
     */
    private SelectItemView customerView, productView, serviceNetView, contractView, contactView;
    /**
     * Last contact chosen; it is passed back to the contact picker to mark the current choice, and
     * fillContractFields reads it.
     */
    private ContractsInfo.ResultValueEntity contract;//联系人信息
    private ServiceNetInfo serviceNet;//服务网点
    private KeyValueBean.ObjArrayEntity product;//产品
    /**
     * customerId scopes the field-definition request, the project picker and the contact picker,
     * and the contact picker refuses to open while it is empty. It starts from the intent extra
     * and is replaced by a customer pick.
     */
    private String customerId, projectId;
    /**
     * When true, the creators prefill views from each definition's stored value, and the telephone
     * field starts locked behind an edit toggle.
     */
    private boolean isEdit;
    /**
     * Dial code of the current customer; null until a customer is picked or a type-32 field sets
     * it. It decides whether the area picker opens, how type-34 numbers are checked and which hint
     * the area view shows.
     */
    private String dialCode;
    /**
     * Dial code for which the area picker and the mobile-number check apply; any other non-empty
     * code marks the area as not needed.
     */
    private String defaultDialCode = "+86";
    /**
     * Created in initData. Every camera, storage and scan button goes through it, and the scan
     * buttons check it for null first.
     */
    private RxPermissions permissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail_create_device;
    }

    @Override
    public void initData() {
        // Creates the permission helper before the form is requested, so the views built from the
        // response can use it.
        permissions = new RxPermissions(this);
        // Fetches the field definitions; the form stays empty until this request succeeds.
        loadFieldDefinitions();
    }

    @Override
    public void initView() {
        // Reads the launch extras: the customer ID used by the definition request and the pickers,
        // and isEdit, which switches the creators to prefill mode.
        projectId = getIntent().getStringExtra("projectId");
        customerId = getIntent().getStringExtra("customerId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        String titleName = getString(R.string.create_device_file);
        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        builder.setColor(Color.WHITE);
        builder.setTitle(titleName);
        builder.create();
    }

    @Override
    public void addListneer() {

    }

    /**
     * Shared pattern for the date picker, for parsing WarrantyStart and for the WarrantyEnd
     * output; a picked date is shown and submitted in this text form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 判断是否正在选择图片
     */
    private boolean pickingImage = false;

    /**
     * 图片列表
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();

    /**
     * 表单栏目的总的字段定义，接口读取到的字段定义列表
     */
    private List<DeviceFileItemInfo> fieldItems = new ArrayList<>();

    /**
     * 普通输入框
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();

    /**
     * 选择类型的控件
     */
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();


    /**
     * Every view whose value is submitted, in creation order. buildDeviceInfo validates and
     * serialises them in this order, and the result handlers search it by submit ID or field type.
     * Some creators register a view here even when it is hidden; others register it only when it
     * is shown.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * Single slot shared by the image-source, single-select and multi-select dialogs. Opening a
     * dialog overwrites this reference, and dismissDialog acts on whichever dialog is stored.
     */
    private AlertDialog dialog;
    /**
     * Request codes matched in onActivityResult; the other pickers use literal codes there.
     */
    private final int REQUEST_SERVICE_NET = 1004;
    private int REQUEST_PROJECT = 10005;
    private final int REQUEST_ADDRESS = 1007;
    private final int REQUEST_CHOOSE_CITY = 1008;
    private SelectItemView projectView;

    /**
     * requestEach emits one result per permission. A denial of either permission shows a toast,
     * and only the camera grant starts takePicture, even if storage is refused.
     */
    private void requestCamera() {
        permissions
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(CustomerDetailCreateDeviceActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            takePicture();
                        }
                    }
                });
    }

    private void takePicture() {
        // The timestamped name is kept in photoFileName because the camera app writes to this
        // file, and the 8192 result reads it back from the same directory.
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        String storageState = Environment.getExternalStorageState();
        // Without mounted external storage nothing is launched and pickingImage is left unchanged.
        if (storageState.equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.IMAGE_DIR.exists()) {
                    Constants.IMAGE_DIR.mkdirs();
                }
                // The write-grant flag below lets the camera app write through this content Uri
                // into the target file.
                Uri uri = FileUriHelper.getUriForFile(this, new File(Constants.IMAGE_DIR, photoFileName));
                // 启动拍照,并保存到临时文件
                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(mIntent, 8192);
                // Set after the launch call returns; an exception before this point leaves it
                // false.
                pickingImage = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private String photoFileName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera or album pick releases the pick lock here, before the
        // branches below, since no upload will run to clear it.
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != Activity.RESULT_OK) {
            pickingImage = false;
        }
        // Each branch handles one request code. Most require RESULT_OK; some also require non-null
        // data, while others read data directly.
        if (requestCode == REQUEST_SERVICE_NET && resultCode == RESULT_OK) {
            // The chosen net is kept so the next picker launch can show it; its ID is submitted
            // and its name displayed.
            ServiceNetInfo item = data.getParcelableExtra("Data");
            this.serviceNet = item;
            if (item != null) {
                serviceNetView.setSelectedText(item.getName());
                serviceNetView.setSubmitText(item.getID());
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {//选择产品
            // The product key is submitted and its value displayed; product is kept so the next
            // picker launch opens on this key.
            KeyValueBean.ObjArrayEntity item = data.getParcelableExtra("Data");
            if (item != null) {
                productView.setSelectedText(item.getValue());
                productView.setSubmitText(item.getKey());
                product = item;
            }
        } else if (requestCode == REQUEST_CHOOSE_CITY && resultCode == RESULT_OK) {
            // District info comes back from the city picker and is passed to it again next time;
            // the area text is both shown and submitted.
            district = data.getParcelableExtra("districtInfoFlag");
            String infoProd = data.getStringExtra("Data");
            if (areaView != null) {
                areaView.setSelectedText(infoProd);
                areaView.setSubmitText(infoProd);
            }

            // Choosing an area by hand clears latitude, longitude and the stored location, so no
            // earlier point is submitted with the new area.
            if (null != latitudeView) {
                latitudeView.setSubmitText("");
            }
            if (null != longitudeView) {
                longitudeView.setSubmitText("");
            }

            if (null != geoResult) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {//客户
            // Customer pick: replaces customerId and dialCode, falling back to defaultDialCode
            // when the customer has none. It then copies the customer's coordinates, phone,
            // address, area and contact into the form.
            CustomerInfo.CustomerMessage item = data.getParcelableExtra("Data");
            customerId = item.getID();
            dialCode = item.getDial();
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            customerView.setSelectedText(item.getName());
            customerView.setSubmitText(item.getID());
            // Lets the next address text change keep the coordinates set just below.
            suppressAddressReset = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(item.getLatitude());//纬度
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(item.getLongitude());//经度
            }
            // Clears any project chosen for the earlier customer.
            if (projectView != null) {
                projectView.setSubmitText("");
                projectView.setSelectedText("");
            }
            for (ItemInputView view : inputViews) {
                if ("Telephone".equals(view.getSubmitID())) {
                    if (!TextUtils.isEmpty(item.getDial())) {
                        // The dial prefix is followed by two spaces, so a dial code of +86 is
                        // shown as "+86  " before the number.
                        view.setDialText(item.getDial() + "  ");
                    } else {
                        view.setDialText(dialCode + "  ");
                    }
                    view.setInputText(item.getTelephone());
                } else if ("InstallationAddress".equals(view.getSubmitID())) {
                    view.setInputText(item.getAddress());
                }
            }
            for (SelectItemView selectView : selectViews) {
                if ("Area".equals(selectView.getSubmitID())) {
                    // With a foreign dial code the area is cleared and hinted as not needed.
                    // Otherwise the usual hint returns, with a suffix for required fields, and the
                    // customer's area is filled in.
                    if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                        selectView.setSelectedHintText(getString(R.string.area_not_needed_hint));
                        selectView.setSelectedText("");
                        selectView.setSubmitText("");
                    } else {
                        if (selectView.isRequired()) {
                            selectView.setSelectedHintText(getString(R.string.unchoiced) + "(必填)");
                        } else {
                            selectView.setSelectedHintText(getString(R.string.unchoiced));
                        }
                        selectView.setSelectedText(item.getArea());
                        selectView.setSubmitText(item.getArea());
                    }
                }
                // This call sits inside the loop, so it runs once per select view with the same
                // arguments. The result equals one call, and with no select views it never runs.
                setSelectContractInfo(item.getContactID(), item.getContact());
            }
        } else if (requestCode == REQUEST_PROJECT && resultCode == RESULT_OK && data != null) {
            // Project pick: fills the project, coordinates, contact, area, address and telephone
            // from the chosen project.
            CustomerProject customerProject = data.getParcelableExtra("Data");
            if (customerProject != null) {
                projectView.setSelectedText(customerProject.getProjectName());
                projectView.setSubmitText(customerProject.getID());
            }
            suppressAddressReset = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerProject.getLatitude());//纬度
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customerProject.getLongitude());//经度
            }
            // contactView carries the contact ID and contractView the contact name; both are
            // submitted.
            if (contactView != null) {
                contactView.setSubmitText(customerProject.getContactID());
            }
            if (contractView != null) {
                contractView.setSelectedText(customerProject.getContact());
                contractView.setSubmitText(customerProject.getContact());
            }

            if (areaView != null) {
                areaView.setSelectedText(customerProject.getArea());
                areaView.setSubmitText(customerProject.getArea());
            }

            for (ItemInputView view : inputViews) {
                if ("InstallationAddress".equals(view.getSubmitID())) {
                    view.setInputText(customerProject.getAddress());
                    view.setSubmitText(customerProject.getAddress());
                } else if ("Telephone".equals(view.getSubmitID())) {
                    view.setInputText(customerProject.getTelephone());
                    view.setSubmitText(customerProject.getTelephone());
                }
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            // Contact pick: contract keeps the chosen contact for the next picker launch and for
            // fillContractFields.
            contract = data.getParcelableExtra("Data");
            suppressAddressReset = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(contract.getLatitude());//纬度
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(contract.getLongitude());//经度
            }
            if (contract != null) {
                setSelectContractInfo(contract.getID(), contract.getName());
                fillContractFields();
            }
        } else if (requestCode == 61680 && resultCode == Activity.RESULT_OK && data != null) {
            // Result of the scan started by the type-15 field; the cursor is moved to the end of
            // the scanned text.
            String qrResult = data.getStringExtra("result");
            qrInput.setInputText(qrResult);
            qrInput.setSelection(qrResult.length());
            qrInput.setSubmitText(qrResult);
        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {//拍摄照片回调
            // The camera wrote into photoFileName. The file is compressed here and uploaded later
            // from the compress callback.
            File iconFile = new File(Constants.IMAGE_DIR, photoFileName);
            hideLoadingDialog();
            compressWithLs(iconFile);
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) {
            //图片选择回调
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    selectedImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadPostFiles(selectedImagePaths);
            }
        } else if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            // Address pick: stores the geocode result, updates district, and fills the
            // coordinates, area and address text from it.
            MapGeoResultInfo result = data.getParcelableExtra("Data");
            this.geoResult = result;
            updateDistrict(geoResult);
            if (result != null) {
                suppressAddressReset = false;
                if (result.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(result.getLocation().latitude + "");//纬度
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(result.getLocation().longitude + "");//经度
                    }
                }

                // The area is derived from the geocode only for the default dial code or none. A
                // component with countryCode 0 yields "province-city-district", for example
                // "A-B-C"; any other result clears the area.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent component = result.getAddressDetail();
                    if (component != null && component.countryCode == 0) {
                        String area = component.province + "-" + component.city + "-" + component.district;
                        if (areaView != null) {
                            areaView.setSelectedText(area);
                            areaView.setSubmitText(area);
                        }
                    } else {
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }
                }
                // Address text: with countryCode 0 it is the semantic description only. With
                // another component it is province, city and district followed by the description,
                // separated by spaces. Without a component it is the description only.
                for (ItemInputView address : inputViews) {
                    if ("InstallationAddress".equals(address.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent component = result.getAddressDetail();
                        if (component != null && component.countryCode == 0) {
                            address.setInputText(result.getSematicDescription());
                        } else if (component != null) {
                            address.setInputText(component.province + " " + component.city + " " + component.district + " " + result.getSematicDescription());
                        } else {
                            address.setInputText(result.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == 61682 && resultCode == Activity.RESULT_OK) {
            // Scan result for a type-52 field: stored in scanResults under currentFieldId, then
            // written to the type-52 view with that submit ID. An empty result leaves the field
            // unchanged.
            String qrResult = data.getStringExtra("result");
            if (!TextUtils.isEmpty(qrResult)) {
                scanResults.remove(currentFieldId);
                scanResults.put(currentFieldId, qrResult);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {

                        ItemInputView view = (ItemInputView) allViews.get(i);
                        if (view != null && view.getSubmitID().equals(currentFieldId)) {
                            view.setInputText(scanResults.get(currentFieldId));
                            view.setSubmitText(scanResults.get(currentFieldId));
                            view.setSelection(scanResults.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 234 && resultCode == RESULT_OK && data != null) {
            // Picked documents replace docPaths and are uploaded at once; uploadDocFile later
            // pairs each returned URL with the path at the same index.
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            if (docPaths != null) {
                this.docPaths = new ArrayList<>();
                this.docPaths.addAll(docPaths);
                if (this.docPaths != null && this.docPaths.size() != 0) {
                    uploadDocFile(this.docPaths, "http://server.example/api/WorkOrder//UploadReportFiles");
                }
            }
        }
    }

    private ArrayList<String> docPaths = new ArrayList<>();

    public void onViewClicked(View view) {
        // Only the submit button is handled. A null from buildDeviceInfo means a field failed
        // validation and its toast has already been shown, so nothing is sent.
        switch (view.getId()) {
            case R.id.btn_device_file_submit:
                DeviceFidleInfo deviceFidleInfo = buildDeviceInfo();
                if (null == deviceFidleInfo) {
                    return;
                }
                showLoadingDialog();
                submitDevice(deviceFidleInfo);
                break;
        }
    }

    private void submitDevice(DeviceFidleInfo deviceFidleInfo) {
        String url = getSubmitUrl();
        // The device is posted as the JSON of DeviceFidleInfo. On success the NeedRefresh
        // preference is set before finish; on a server error its message is shown and the screen
        // stays open.
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(deviceFidleInfo), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    Toast.makeText(mContext, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
                    getPreferences().setBoolean("NeedRefresh", true);
                    finish();
                } else {
                    Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog that onViewClicked showed before posting.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any select or image-source dialog still showing when the screen is destroyed.
        dismissDialog();
    }

    /**
     * 判断是否编辑联系电话
     */
    private boolean phoneEditEnabled;
    /**
     * 地址定位结果
     */
    private MapGeoResultInfo geoResult;
    /**
     * 经度
     */
    private SelectItemView longitudeView;
    /**
     * 纬度
     */
    private SelectItemView latitudeView;
    /**
     * Area view built for a type-16 field; city picker, customer, project and address results
     * write the area text into it.
     */
    private SelectItemView areaView;

    /**
     * 联系电话输入框
     */
    private ItemInputView telephoneInput;
    /**
     * Scan input created for a type-15 field; the 61680 result writes into it.
     */
    private ItemInputView qrInput;

    /**
     * 构建表单基础信息，包括服务空间ID 网络ID等
     */
    private DeviceFidleInfo buildDeviceInfo() {
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        // The header values come from stored preferences: service space, network type, network ID
        // and user.
        deviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        deviceFidleInfo.setUserID(getPreferences().getUserId());
        List<DeviceFidleInfo.FieldInfo> list = new ArrayList<>();
        // Validates and collects in allViews order and stops at the first failing view, so a
        // single toast names the earliest invalid field. Each view yields a pair of its submit ID
        // and submit text, including hidden views that their creators still registered.
        for (int i = 0; i < allViews.size(); i++) {
            BaseView view = allViews.get(i);
            if (validateView(view)) {
                return null;
            }
            list.add(buildFieldInfo(view));
        }
        deviceFidleInfo.setCustomFields(list);
        return deviceFidleInfo;
    }

    private boolean validateView(BaseView view) {
        // Returns true when the view fails a check, after showing a toast that names its title. A
        // type-26 telephone is required only while phoneEditEnabled is set, whatever its required
        // flag says.
        if (view.getFiledType() == 26) {
            if (phoneEditEnabled && TextUtils.isEmpty(view.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            // An empty required value fails here, with input or select wording chosen by isInput;
            // this covers every required type whose submit text is empty.
            if (view.isRequired() && TextUtils.isEmpty(view.getSubmitText())) {
                if (view.isInput()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (view.isRequired() && TextUtils.isEmpty(view.getSubmitText()) && view.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (view.isRequired() && "[]".equals(view.getSubmitText()) && view.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (null != view && view.isRequired() && view.getSubmitText().equals("[]") && view.getFiledType() == 51) {//附件类型判断非空
                Toast.makeText(this, getString(R.string.please_select_tip, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (view.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    && view.isRequired() && !CommonUtil.isEmail(view.getSubmitText())) {//必填邮箱
                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (view.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    && !view.isRequired() && !TextUtils.isEmpty(view.getSubmitText()) && !CommonUtil.isEmail(view.getSubmitText())) {//非必填邮箱
                Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (view.getFiledType() == 34 && !TextUtils.isEmpty(view.getSubmitText())) {
                if (defaultDialCode.equals(dialCode) && !CommonUtil.isMobile(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!defaultDialCode.equals(dialCode) && !CommonUtil.isPhoneNumber(view.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, view.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        }

        return false;
    }

    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView baseView) {
        // Each submitted field has the view's submit ID as its key and the view's submit text as
        // its value.
        DeviceFidleInfo.FieldInfo info = new DeviceFidleInfo.FieldInfo();
        info.setKey(baseView.getSubmitID());
        info.setValue(baseView.getSubmitText());
        return info;
    }

    /**
     * 为false时，地址输入框的下一次文本变化不清空经纬度
     */
    private boolean suppressAddressReset = true;
    /**
     * Province, city and district passed to the city picker; filled from edit-mode area values,
     * geocode results and city picker results.
     */
    private DistrictInfo district;


    /**
     * 设置保修期结束时间 WarrantyEnd
     *
     * @param warrantyEnd
     */
    private void setWarrantyEnd(String warrantyEnd) {
        // Writes the end date to every select view whose submit ID is WarrantyEnd, as both the
        // shown text and the submitted value.
        for (int i = 0; i < selectViews.size(); i++) {
            if ("WarrantyEnd".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(warrantyEnd);
                selectViews.get(i).setSubmitText(warrantyEnd);
            }
        }
    }

    /**
     * 根据保质期 修改结束日期 保修期计算器
     *
     * @param field
     * @param stepint
     */
    private void updateWarrantyEnd(int field, int stepint) {
        // Finds the WarrantyStart view, adds stepint units of field to its date and writes the
        // result to WarrantyEnd. An empty or unparseable start leaves WarrantyEnd unchanged.
        // Calendar.add keeps the day within the target month, so a start on the 31st plus one
        // month ends on the last day of the next month.
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            if ("WarrantyStart".equals(baseView.getSubmitID())) {
                if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                    String warrantyStart = baseView.getSubmitText();
                    try {
                        Date date = dateFormat.parse(warrantyStart);
                        Calendar calender = Calendar.getInstance();
                        calender.setTime(date);
                        calender.add(field, stepint);
                        Date threeMonthAfterDate = calender.getTime();
                        String end = dateFormat.format(threeMonthAfterDate);
                        setWarrantyEnd(end);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 修改保质期 计算保修期结束时间
     *
     * @param warrantyPeriod
     */
    private void applyWarrantyPeriod(String warrantyPeriod) {
        // Matches the chosen option text against fixed period texts. Month options add 1, 3 or 6
        // months, year options add 1 to 10 years, and the last option adds 100 years. The first
        // text and any unmatched value leave WarrantyEnd as it is.
        if ("无保修".equals(warrantyPeriod)) {
        }
        if ("一个月".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.MONTH, 1);
        }
        if ("三个月".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.MONTH, 3);
        }
        if ("六个月".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.MONTH, 6);
        }
        if ("一年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 1);
        }
        if ("二年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 2);
        }
        if ("三年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 3);
        }
        if ("四年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 4);
        }
        if ("五年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 5);
        }
        if ("六年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 6);
        }
        if ("七年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 7);
        }
        if ("八年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 8);
        }
        if ("九年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 9);
        }
        if ("十年".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 10);
        }

        if ("终生".equals(warrantyPeriod)) {
            updateWarrantyEnd(Calendar.YEAR, 100);
        }
    }

    /**
     * Row picked in the open single-select dialog; -1 means none, so confirm does nothing. It is
     * reset after each confirm that had a pick, and on cancel.
     */
    private int selectedOptionIndex = -1;


    /**
     * Splits a stored "province-city-district" area on '-', so "A-B-C" gives A, B and C, and fills
     * district with the parts. geoResult gets the same parts only when it does not exist yet,
     * which leaves an existing geocode untouched. Missing parts are left unset.
     */
    private void setMapArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] mapArea = area.split("-");
            setDistrictInfo(mapArea);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent component = geoResult.getAddressDetail();
                if (component == null) {
                    component = new MapGeoResultInfo.AddressComponent();
                }
                if (mapArea.length > 0) {
                    component.province = mapArea[0];
                }
                if (mapArea.length > 1) {
                    component.city = mapArea[1];
                }
                if (mapArea.length > 2) {
                    component.district = mapArea[2];
                }
                geoResult.setAddressDetail(component);
            }
        }
    }

    private void setDistrictInfo(String[] mapArea) {
        if (district == null) {
            district = new DistrictInfo();
        }
        if (mapArea.length > 0) {
            district.setProvince(mapArea[0]);
        }
        if (mapArea.length > 1) {
            district.setCity(mapArea[1]);
        }
        if (mapArea.length > 2) {
            district.setDistrict(mapArea[2]);
        }
    }

    /**
     * 根据地址选择结果更新区域信息
     *
     * @param info
     */
    private void updateDistrict(MapGeoResultInfo info) {
        // Without an address detail nothing changes. Otherwise all four district values are
        // overwritten from the geocode, including null ones.
        if (info == null || info.getAddressDetail() == null) {
            return;
        }
        if (district == null) {
            district = new DistrictInfo();
        }
        district.setProvince(info.getAddressDetail().getProvince());
        district.setCity(info.getAddressDetail().getCity());
        district.setDistrict(info.getAddressDetail().getDistrict());
        district.setAddress(info.getSematicDescription());

    }

    /**
     * 使用luban库压缩并上传
     *
     * @param iconFile ：要压缩的文件
     */
    private void compressWithLs(File iconFile) {
        // Compresses the camera photo. The success callback then corrects its rotation and uploads
        // it together with any paths already queued in selectedImagePaths.
        Luban.get(this)
                .load(iconFile)                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次，默认三挡
                .setFilename("" + System.currentTimeMillis())      //设定文件名称
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        rotateImage(file);
                        selectedImagePaths.add(file.getAbsolutePath());
                        uploadPostFiles(selectedImagePaths);
                    }

                    // A compression failure shows the upload failure toast, and nothing is uploaded.
                    @Override
                    public void onError(Throwable e) {
                        pickingImage = false;
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();    //启动压缩
    }

    /**
     * ID of the scan or file field whose picker was opened last; scan and document results are
     * routed to the field it names.
     */
    private String currentFieldId;
    /**
     * Stays set after an upload, so a later upload targets the same view until another image field
     * is pressed.
     */
    private int selectedImageIndex;
    /**
     * Copy of the pressed view's current images, used only to count the free slots.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Image limit per image field. The add icon opens the source dialog only below this count, and
     * the album picker gets the remaining slots as its limit.
     */
    private final int maxImages = 4;

    /**
     * 根据字段类型创建对应的表单控件
     */
    private void createFieldViews() {
        // Index i is the position in fieldItems; each creator reads the definition there and
        // stores it as the view's viewID. Types not listed build no view. Type 32 builds none
        // either: it sets dialCode and prefixes telephone views that already exist, which are
        // those built from earlier definitions.
        for (int i = 0; i < fieldItems.size(); i++) {
            switch (fieldItems.get(i).getFiledType()) {
                case 1://单行文本
                case 34://电话号码
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 2://多行文本
                case 35:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 3://数字
                    createInputVeiw(i, InputType.TYPE_CLASS_NUMBER, false);
                    break;
                case 27://项目
                    createProjectView(i);
                    break;
                case 4://邮箱
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 32://电话区号
                    setUpdaeTelphoneInfo(i);
                    break;
                case 26://联系电话
                    createTelephoneView(i);
                    break;
                case 5://单选
                    createSelectView(i);
                    break;
                case 6://下拉列表
                    createSelectView(i);
                    break;
                case 7://日期选择
                    createSelectView(i);
                    break;
                case 8://小数
                    createInputVeiw(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9://单项下拉列表
                    createSelectView(i);
                    break;
                case 10://多项下拉列表
                    createSelectView(i);
                    break;
                case 11://客户选择
                    createCustomerView(i);
                    break;
                case 12://图片选择
                    createSelectImageView(i);
                    break;
                case 14://联系人选择
                    createContractView(i);
                    break;
                case 15://扫描二维码
                    createQrInputView(i);
                    break;
                case 16://城市选择
                    createChooseCityAreaView(i);
                    break;
                case 28://产品选择
                    createProductView(i);
                    break;
                case 29://服务网点
                    createServiceNetView(i);
                    break;
                case 36://经度
                    createLongitudeView(i);
                    break;
                case 37://纬度
                    createLatitudeView(i);
                    break;
                case 51://文件类型
                    createSelectFileView(i);
                    break;
                case 52:
                    createScannerVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * 创建可扫码的输入框
     */
    private void createScannerVeiw(int i, int text, boolean b) {
        // Builds a type-52 text input with a scan button; its stored value is read as SelectValue
        // JSON into scanResults and shown. Once the camera is granted, the scan button records
        // this field's ID in currentFieldId and opens QrActivity under 61682, so the result can
        // find its view.
        final ItemInputView inputView = new ItemInputView(mContext);
        inputView.setItemTitleText(fieldItems.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);

        String json = fieldItems.get(i).getValue();
        if (!TextUtils.isEmpty(json)) {
            SelectValue selectValue = new Gson().fromJson(json, SelectValue.class);
            if (selectValue != null) {
                scanResults.put(fieldItems.get(i).getID(), selectValue.getValue());
                inputView.setInputText(scanResults.get(fieldItems.get(i).getID()));
            }
        }

        inputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (null != permissions) {
                    permissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        currentFieldId = fieldItems.get(i).getID();
                                        Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, QrActivity.class);
                                        startActivityForResult(intent, 61682);
                                    }
                                }
                            });
                }
            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(fieldItems.get(i).getID());
        inputView.setRequired(fieldItems.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + fieldItems.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + fieldItems.get(i).getName());
        }
        // Multi-line adds the flag to the input type; each caller here passes false.
        if (b) {
            text |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        inputView.setInputType(text);
        inputView.setMultipleInput(b);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(fieldItems.get(i).getFiledType());
        inputView.setViewID(i);
        inputView.setShowType(fieldItems.get(i).getID());
        // Registered in both lists even when hidden; only shown ones join the layout.
        inputViews.add(inputView);
        allViews.add(inputView);
        if (fieldItems.get(i).isShow()) {
            mLlDeviceFileForm.addView(inputView);
        }
    }


    /**
     * 扫码字段的ID及扫描结果
     */
    private Map<String, String> scanResults = new HashMap<>();

    /**
     * Select view that opens the service net picker under 1004 with the current choice. In edit
     * mode the stored key and value seed serviceNet so the picker starts on it. The view is
     * registered only when shown.
     */
    private void createServiceNetView(int pos) {
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNet);
            startActivityForResult(intent, 1004);
        });
        configureSelectItem(pos, false, serviceNetView);
        if (isEdit) {
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                if (serviceNet == null) {
                    serviceNet = new ServiceNetInfo();
                }
                serviceNet.setID(valueBean.getKey());
                serviceNet.setName(valueBean.getValue());
            }
        }
        if (fieldItems.get(pos).isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            allViews.add(serviceNetView);
        }
    }

    /**
     * The area picker opens only for defaultDialCode: an empty dial code asks for a country code
     * first, and any other code says no area is needed. In edit mode the stored area seeds
     * district and geoResult. The view is always registered for submission, even when hidden.
     */
    private void createChooseCityAreaView(final int pos) {
        areaView = new SelectItemView(this);
        areaView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            } else if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", district);
                startActivityForResult(intent, REQUEST_CHOOSE_CITY);
            } else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
            }
        });
        configureSelectItem(pos, false, areaView);
        if (isEdit) {
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                setMapArea(valueBean.getValue());
            }
        }
        // A null dialCode at build time also counts as different, so the not-needed hint is set
        // unless an earlier type-32 field set the default code.
        if (!defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        if (fieldItems.get(pos).isIsShow()) {
            mLlDeviceFileForm.addView(areaView);
        }
        selectViews.add(areaView);
        allViews.add(areaView);
    }


    /**
     * 创建附件选择控件
     *
     * @param pos
     */
    private void createSelectFileView(final int pos) {
        // Attachment field: the icon asks for storage, then opens the document picker limited to
        // the slots left of maxFileCount. For example, 3 files already attached gives 8 - 3 = 5.
        // The picked files are uploaded from onActivityResult and listed in fileAttachments under
        // this field's ID, and their JSON becomes the submit text.
        final SelectFileView fileView = new SelectFileView(CustomerDetailCreateDeviceActivity.this);
        fileView.setShowBottomLine(true);
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        fileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                permissions
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentFieldId = fieldItems.get(pos).getID();
                                    int canSelectFilsecount;
                                    if (fileAttachments.get(currentFieldId) == null) {
                                        canSelectFilsecount = maxFileCount - 0;
                                    } else {
                                        canSelectFilsecount = maxFileCount - fileAttachments.get(currentFieldId).size();
                                    }
                                    FilePickerBuilder builder = FilePickerBuilder.getInstance();
                                    builder.setMaxCount(canSelectFilsecount);
                                    // docPaths is passed as the preselected set; it is emptied
                                    // after each document upload response.
                                    builder.setSelectedFiles(docPaths);
                                    builder.enableDocSupport(true);
                                    builder.setActivityTheme(R.style.FilePickerThemeRegular);
                                    builder.pickFile((Activity) mContext);
                                }
                            }
                        });
            }
        });
        fileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> imgPaths) {
                fileAttachments.get(fieldItems.get(pos).getID()).clear();
                fileAttachments.get(fieldItems.get(pos).getID()).addAll(imgPaths);
                fileView.setSubmitText(new Gson().toJson(imgPaths));
            }
        });
        fileView.setItemText(fieldItems.get(pos).getName());
        fileView.setItemTitleText(fieldItems.get(pos).getName());
        fileView.setViewID(pos);
        String json = fieldItems.get(pos).getValue();

        // A stored value is SelectValue JSON whose value is itself a JSON list of files. A map
        // entry is put only here or by uploadDocFile, so with no stored value the field has no
        // entry until its first upload.
        if (!TextUtils.isEmpty(json)) {
            SelectValue selectValue = new Gson().fromJson(json, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> images = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (images != null) {
                    fileAttachments.put(fieldItems.get(pos).getID(), images);
                    fileView.updateImages(fileAttachments.get(fieldItems.get(pos).getID()));
                    fileView.setSubmitText(new Gson().toJson(fileAttachments.get(fieldItems.get(pos).getID())));
                }
            } else {
                fileAttachments.put(fieldItems.get(pos).getID(), new ArrayList<CeShiBean>());
                fileView.setSubmitText(new Gson().toJson(fileAttachments.get(fieldItems.get(pos).getID())));
            }

        }
        fileView.setRequired(fieldItems.get(pos).isIsRequired());
        fileView.setSubmitID(fieldItems.get(pos).getID());
        fileView.setShowBottomLine(true);
        fileView.setFiledType(fieldItems.get(pos).getFiledType());
        // Always registered for submission and validation, but added to the layout only when
        // shown.
        allViews.add(fileView);
        boolean isVisible = fieldItems.get(pos).isShow();
        if (isVisible) {
            mLlDeviceFileForm.addView(fileView);
        }
    }


    private Map<String, ArrayList<CeShiBean>> fileAttachments = new HashMap<>();
    private int maxFileCount = 8;

    /**
     * Image field: tapping add records the field and its current images, then opens the source
     * dialog while fewer than maxImages are held; with 4 already held, a limit toast shows
     * instead. Only a shown view is registered, so uploads can land only in shown image fields.
     */
    private void createSelectImageView(final int pos) {
        final SelectImageView imageView = new SelectImageView(CustomerDetailCreateDeviceActivity.this);
        imageView.setOnItemIconClickListener((view, position) -> {
            // uploadPostFiles matches this field index with the viewID of the image views.
            selectedImageIndex = pos;
            selectedImages.clear();
            selectedImages.addAll(imageView.getSelectImageList());
            if ((maxImages - selectedImages.size()) > 0) {
                seclectImageDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT).show();
            }
        });
        configureImageView(pos, imageView);
        if (fieldItems.get(pos).isShow()) {
            mLlDeviceFileForm.addView(imageView);
            allViews.add(imageView);
        }
    }

    /**
     * 创建文本输入框
     *
     * @param pos
     */
    private ItemInputView createInputVeiw(final int pos, final int inputType, final boolean multipleInput) {
        // Plain input for text, number, decimal and email types. The InstallationAddress field
        // also gets a map button that opens the address picker, and a text watcher that clears the
        // coordinates when the address is edited by hand.
        final ItemInputView editText = new ItemInputView(mContext);
        configureTextInput(pos, inputType, multipleInput, editText);
        if ("InstallationAddress".equals(fieldItems.get(pos).getID())) {
            editText.setRightImageSrc(R.mipmap.icon_address_location);

            editText.setShowRightView(true);
            editText.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), REQUEST_ADDRESS);
                }
            });
            editText.setOnTextChangeListener(new ItemInputView.OntextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    // After a picker filled the address, suppressAddressReset is false, so this
                    // change only re-arms the flag and the picked coordinates survive. A later
                    // edit clears latitude, longitude and the stored location, and stores the
                    // typed text as the description.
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
                        suppressAddressReset = true;
                    }

                    // Created after the check, so the first edit made while geoResult is null does
                    // not record the text.
                    if (geoResult == null) {
                        geoResult = new MapGeoResultInfo();
                    }
                }
            });
            // Edit mode seeds the geocode description from the stored address value.
            if (isEdit) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String json = fieldItems.get(pos).getValue();
                CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
                if (valueBean != null) {
                    geoResult.setSematicDescription(valueBean.getValue());
                }
            }
        }
        // Only shown inputs are registered; a hidden one is neither validated nor submitted.
        if (fieldItems.get(pos).isIsShow()) {
            mLlDeviceFileForm.addView(editText);
            inputViews.add(editText);
            allViews.add(editText);
        }
        return editText;
    }

    /**
     * Generic select for types 5, 6, 7, 9 and 10. A tap hides the keyboard, then opens a
     * single-select dialog, a date picker or a multi-select dialog according to the field type.
     */
    private SelectItemView createSelectView(final int pos) {
        final SelectItemView selectItem = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        configureSelectItem(pos, false, selectItem);
        if ((fieldItems.get(pos).getFiledType() == 16) && !TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
            selectItem.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        selectItem.setOnItemClickListener((view, position) -> {//点击条目所有弹框默认不可以被点击外部关闭
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            switch (fieldItems.get(pos).getFiledType()) {
                case 5://单选
                case 6://下拉列表
                case 9://单项下拉列表
                    showSingleSelectDialog(pos, selectItem);
                    break;
                case 7://日期选择
                    showTimerPicker(selectItem);
                    break;
                case 10://多项下拉列表
                    showMultipleSelectDialog(pos, selectItem);
                    break;
            }
        });
        if (fieldItems.get(pos).isIsShow()) {
            mLlDeviceFileForm.addView(selectItem);
            selectViews.add(selectItem);
            allViews.add(selectItem);
        }
        return selectItem;
    }


    private DialogKeyValueSelectAdapter singleSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;

    private void dismissDialog() {
        // Clears the reference only while a dialog is showing; a reference to a dialog that is
        // already dismissed is left as it is.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 展示多选下拉框
     */
    private void showMultipleSelectDialog(int pos, SelectItemView selectItem) {
        // The dialog is shown first and then given the custom layout, whose views are looked up on
        // the dialog window.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        // 外部点击事件
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = fieldItems.get(pos).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView lv_content = (ListView) dialog.getWindow().findViewById(R.id.lv_content);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        tv_title.setText(fieldItems.get(pos).getName());
        lv_content.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancle).setOnClickListener(v -> dismissDialog());
        // Confirm joins the checked options in list order, values for display and keys for
        // submission, both comma-separated. For example, options A/k1 and C/k3 checked give "A,C"
        // and "k1,k3"; none checked gives empty strings.
        tv_confirm.setOnClickListener(v -> {//多选条目选择
            StringBuilder valueStringBuilder = new StringBuilder();
            StringBuilder keyStringBuilder = new StringBuilder();
            List<KeyValueBean> selectedOptions = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isChecked()) {
                    selectedOptions.add(options.get(i));
                }
            }
            for (int i = 0; i < selectedOptions.size(); i++) {
                valueStringBuilder.append(selectedOptions.get(i).getValue());
                keyStringBuilder.append(selectedOptions.get(i).getKey());
                if (i < selectedOptions.size() - 1) {
                    valueStringBuilder.append(",");
                    keyStringBuilder.append(",");
                }
            }
            selectItem.setSelectedText(valueStringBuilder.toString());
            selectItem.setSubmitText(keyStringBuilder.toString());
            dismissDialog();
        });
        lv_content.setOnItemClickListener((parent, view, position, id) -> {
            //切换条目的选中状态并刷新
            boolean state = multipleSelectAdapter.getCheckedStates().get(position);
            multipleSelectAdapter.getCheckedStates().put(position, !state);
            options.get(position).setChecked(!state);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 展示单选下拉框
     */
    private void showSingleSelectDialog(int pos, SelectItemView selectItem) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        // 外部点击事件
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> chooseItems = fieldItems.get(pos).getOptions();
        // Pre-checks the option whose value equals the current selected text, so reopening the
        // dialog shows the previous choice.
        if (chooseItems.size() > 0) {
            for (KeyValueBean item : chooseItems) {
                if (item.getValue().equals(selectItem.getSelectedText())) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
            }
        }
        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, chooseItems);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView lv_content = (ListView) dialog.getWindow().findViewById(R.id.lv_content);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        tv_title.setText(fieldItems.get(pos).getName());
        lv_content.setAdapter(singleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOptionIndex = -1;
            }
        });
        // Confirm without a row tap leaves the view as it is. A pick shows the value and submits
        // the key; a WarrantyPeriod pick then recomputes WarrantyEnd.
        tv_confirm.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (selectedOptionIndex != -1) {
                String value = fieldItems.get(pos).getOptions().get(selectedOptionIndex).getValue();
                String key = fieldItems.get(pos).getOptions().get(selectedOptionIndex).getKey();
                selectItem.setSelectedText(value);
                selectItem.setSubmitText(key);
                selectedOptionIndex = -1;
                if ("WarrantyPeriod".equals(selectItem.getSubmitID())) {
                    applyWarrantyPeriod(value);
                }
            }
        });
        lv_content.setOnItemClickListener((parent, view, position, id) -> {
            // Clears the other checks and records the tapped row for confirm.
            singleSelectAdapter.clearSelection(fieldItems.get(pos).getOptions());
            fieldItems.get(pos).getOptions().get(position).setChecked(true);
            singleSelectAdapter.getCheckedStates().put(position, true);
            singleSelectAdapter.notifyDataSetChanged();
            selectedOptionIndex = position;
        });
    }

    /**
     * 展示日期选择框
     */
    private void showTimerPicker(SelectItemView selectItem) {
        // A chosen date is shown and submitted in yyyy-MM-dd form. The current text seeds the
        // picker; empty or unparseable text throws ParseException, which is logged, and setDate is
        // skipped.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        datePickerDialog.setOnDateSelectedListener(date -> {
            selectItem.setSelectedText(dateFormat.format(date));
            selectItem.setSubmitText(dateFormat.format(date));
        });
        datePickerDialog.showTitle(true, getString(R.string.clear));
        try {
            datePickerDialog.setDate(dateFormat.parse(selectItem.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * Opens the product picker under 1002 with the current product key; in edit mode the stored
     * key seeds product so the picker starts on it.
     */
    private void createProductView(final int pos) {
        productView = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        productView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, ChooseProductNewActivity.class);
            if (product != null) {
                intent.putExtra("productKeyFlag", product.getKey());
            }
            startActivityForResult(intent, 1002);
        });
        configureSelectItem(pos, false, productView);
        if (isEdit) {
            if (product == null) {
                product = new KeyValueBean.ObjArrayEntity();
            }
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                product.setKey(valueBean.getKey());
            }
        }
        if (fieldItems.get(pos).isShow()) {
            mLlDeviceFileForm.addView(productView);
            selectViews.add(productView);
            allViews.add(productView);
        }
    }

    /**
     * Opens the project list for the current customerId under REQUEST_PROJECT; the view is
     * registered only when shown.
     */
    private void createProjectView(final int pos) {
        projectView = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        projectView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, CustomerProjectActivity.class);
            intent.putExtra(CustomerProjectActivity.CUSTOMER_ID, customerId);
            startActivityForResult(intent, REQUEST_PROJECT);
        });
        configureSelectItem(pos, false, projectView);
        if (fieldItems.get(pos).isShow()) {
            mLlDeviceFileForm.addView(projectView);
            selectViews.add(projectView);
            allViews.add(projectView);
        }
    }

    /**
     * A tap reads the field's stored value. A non-empty key means the customer is fixed, so only a
     * toast shows; an empty key opens the customer picker under 1001; a missing value does
     * nothing.
     */
    private void createCustomerView(final int pos) {
        customerView = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        customerView.setOnItemClickListener((view, position) -> {
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (null != valueBean) {
                if (!TextUtils.isEmpty(valueBean.getKey())) {
                    showToast("客户不能编辑");
                } else {
                    Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, ChooseCustomerActivity.class);
                    startActivityForResult(intent, 1001);
                }
            }
        });
        configureSelectItem(pos, false, customerView);
        if (fieldItems.get(pos).isIsShow()) {
            mLlDeviceFileForm.addView(customerView);
            selectViews.add(customerView);
            allViews.add(customerView);
        }
    }


    /**
     * Builds two views: contractView shows the contact name, and contactView, which is never laid
     * out and has submit ID ContactID, carries the contact ID. Both are always registered. The
     * picker needs a customer first and receives the customer, the current contact and the dial
     * code.
     */
    private void createContractView(final int pos) {
        contractView = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        contractView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(mContext, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
            } else {
                Intent contactIntent = new Intent();
                contactIntent.putExtra(ChooseContactActivity.CUSTOMER_ID, customerId);
                contactIntent.putExtra(ChooseContactActivity.CONTACT_INFO, contract);
                contactIntent.putExtra(ChooseContactActivity.DIAL_CODE, dialCode);
                contactIntent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(contactIntent, 1006);
            }
        });
        configureSelectItem(pos, false, contractView);
        contactView = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        contactView.setSubmitID("ContactID");
        selectViews.add(contactView);
        allViews.add(contactView);
        if (isEdit) {
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                // Edit mode: the stored key is the contact ID and the stored value is the name.
                contactView.setSelectedText(valueBean.getKey());
                contactView.setSubmitText(valueBean.getKey());
                contractView.setSubmitText(valueBean.getValue());
                contractView.setSelectedText(valueBean.getValue());
            }
        }
        if (fieldItems.get(pos).isShow()) {
            mLlDeviceFileForm.addView(contractView);
        }
        selectViews.add(contractView);
        allViews.add(contractView);
    }


    /**
     * 联系人详情填充
     */
    private void fillContractFields() {
        // Copies the chosen contact's area to Area select views, and its telephone and address to
        // the Telephone and InstallationAddress inputs; fields with other submit IDs are
        // untouched.
        for (int i = 0; i < selectViews.size(); i++) {
            if ("Area".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(contract.getArea());
                selectViews.get(i).setSubmitText(contract.getArea());
            }
        }
        for (int i = 0; i < inputViews.size(); i++) {
            if ("Telephone".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contract.getTelephone());
                inputViews.get(i).setSubmitText(contract.getTelephone());
            } else if ("InstallationAddress".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contract.getAddress());
                inputViews.get(i).setSubmitText(contract.getAddress());
            }

        }
    }

    /**
     * Coordinate views have no click handler. Their submit text is written by customer, project,
     * contact and address results, and cleared by manual address edits and city picks. They are
     * always registered, even when hidden.
     */
    private void createLongitudeView(final int pos) {
        longitudeView = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        configureSelectItem(pos, false, longitudeView);
        if (fieldItems.get(pos).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }


    /**
     * Same as the longitude view, holding the latitude instead.
     */
    private void createLatitudeView(final int pos) {
        latitudeView = new SelectItemView(CustomerDetailCreateDeviceActivity.this);
        configureSelectItem(pos, false, latitudeView);
        if (fieldItems.get(pos).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }


    /**
     * Type-15 text input with a scan button; once the camera is granted, QrActivity starts under
     * 61680 and the result fills this input.
     */
    private void createQrInputView(final int pos) {
        qrInput = new ItemInputView(mContext);
        qrInput.setShowRightView(true);
        qrInput.setRightImageSrc(R.mipmap.scanner_icon);
        configureInputView(pos, qrInput);
        qrInput.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (permissions != null) {
                    permissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(CustomerDetailCreateDeviceActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        startCaptureActivityForResult();
                                    }
                                }
                            });
                }
            }
        });
        if (fieldItems.get(pos).isIsShow()) {
            mLlDeviceFileForm.addView(qrInput);
            inputViews.add(qrInput);
            allViews.add(qrInput);
        }
    }


    /**
     * Type-26 field. Outside edit mode it is a plain input and, since phoneEditEnabled stays
     * false, it never blocks submission. In edit mode it starts disabled, with an edit button that
     * toggles manual entry; turning entry on clears the text and makes validateView require a
     * value.
     */
    private void createTelephoneView(final int pos) {
        telephoneInput = new ItemInputView(mContext);
        configureInputView(pos, telephoneInput);
        if (isEdit) {
            telephoneInput.setShowRightView(true);
            telephoneInput.setEnable(false);
            telephoneInput.setRightImageSrc(R.mipmap.icon_edit);
            telephoneInput.setInputHintText(getString(R.string.code_auto_generate));
            telephoneInput.setInputHintTextColor(Color.parseColor("#333333"));
            telephoneInput.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
                @Override
                public void onRightViewClick() {
                    // The flag and the enabled state both start false and flip together on each
                    // click, so they stay in step.
                    phoneEditEnabled = !phoneEditEnabled;
                    if (telephoneInput.isEnable()) {
                        telephoneInput.setEnable(false);
                        telephoneInput.setInputHintText(getString(R.string.code_auto_generate));
                        telephoneInput.setInputHintTextColor(Color.parseColor("#333333"));
                    } else {
                        telephoneInput.setInputHintText(getString(R.string.code_input_manually));
                        telephoneInput.setInputHintTextColor(Color.parseColor("#999999"));
                        telephoneInput.setInputText("");
                        telephoneInput.setEnable(true);
                        telephoneInput.setFocus(true);
                    }
                }
            });
        }
        if (fieldItems.get(pos).isShow()) {
            mLlDeviceFileForm.addView(telephoneInput);
            inputViews.add(telephoneInput);
            allViews.add(telephoneInput);
        }
    }

    /**
     * Shared setup for createInputVeiw: title, type, submit ID, required flag, hint and length
     * limits. In edit mode the stored value fills the input; otherwise a type-3 input longer than
     * 10 characters is emptied.
     */
    private void configureTextInput(final int pos, int inputType, final boolean multipleInput, ItemInputView editText) {
        editText.setItemTitleText(fieldItems.get(pos).getName());
        editText.setInput(true);
        editText.setFiledType(fieldItems.get(pos).getFiledType());
        if (isEdit) {
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                editText.setInputText(valueBean.getValue());
            }
        }else {
            editText.setOnTextLengthChangeListener(new ItemInputView.OnTextLengthChangeListener() {
                @Override
                public void lengthChange(int length) {
                    if (3 == fieldItems.get(pos).getFiledType()) {//数字输入超过10位时清空
                        if (length > 10) {
                            editText.setInputText("");
                        }
                    }
                }
            });
        }

        editText.setSubmitID(fieldItems.get(pos).getID());
        editText.setRequired(fieldItems.get(pos).isIsRequired());
        editText.setTitleName(fieldItems.get(pos).getName());
        editText.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        editText.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(pos).isIsRequired()) {
            editText.setInputHintText(getString(R.string.please_input_required, fieldItems.get(pos).getName()));
        } else {
            editText.setInputHintText(getString(R.string.please_tip_hint, fieldItems.get(pos).getName()));
        }
        // Multi-line inputs get 500 characters and the multi-line flag. A plain number type gets
        // 9, the 8194 type gets 10, and other types get no limit from here.
        if (multipleInput) {
            editText.setInputLength(500);
            inputType|= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            editText.setInputLength(9);
        } else if (inputType == 8194) {
            editText.setInputLength(10);
        }
        editText.setInputType(inputType);
        editText.setMultipleInput(multipleInput);
        editText.setShowBottomLine(true);
        editText.setViewID(pos);
        editText.setShowType(fieldItems.get(pos).getID());
    }

    /**
     * 配置图片选择控件
     *
     * @param pos
     */
    private void configureImageView(final int pos, final SelectImageView imageView) {
        // Stored images come from the definition's list value as a JSON list of strings. When
        // present they are shown, and their JSON becomes the submit text, which later uploads
        // extend.
        String json = fieldItems.get(pos).getListValue();
        List<String> originalImages = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        imageView.setValue(new Gson().toJson(originalImages));
        if (originalImages != null) {
            imageView.updateImages(originalImages);
            imageView.setSubmitText(new Gson().toJson(originalImages));
        }
        imageView.setFiledType(fieldItems.get(pos).getFiledType());
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(fieldItems.get(pos).getFiledType());
        imageView.setImageResource(R.mipmap.add);
        imageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        imageView.setItemText(fieldItems.get(pos).getName());
        imageView.setItemTitleText(fieldItems.get(pos).getName());
        imageView.setViewID(pos);
        imageView.setRequired(fieldItems.get(pos).isIsRequired());
        imageView.setSubmitID(fieldItems.get(pos).getID());
    }

    /**
     * In edit mode the stored value is shown and its key submitted. The select argument becomes
     * setInput, and each caller passes false.
     */
    private void configureSelectItem(final int pos, boolean select, SelectItemView selectItem) {
        if (isEdit) {
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                selectItem.setSelectedText(valueBean.getValue());
                selectItem.setSubmitText(valueBean.getKey());
            }
        }
        if (fieldItems.get(pos).isIsRequired()) {
            selectItem.setSelectedHintText(getString(R.string.please_select_required, fieldItems.get(pos).getName()));
        } else {
            selectItem.setSelectedHintText(getString(R.string.please_select_tip, fieldItems.get(pos).getName()));
        }
        selectItem.setFiledType(fieldItems.get(pos).getFiledType());
        selectItem.setInput(select);
        selectItem.setItemText(fieldItems.get(pos).getName());
        selectItem.setViewID(pos);
        selectItem.setTitleName(fieldItems.get(pos).getName());
        selectItem.setRequired(fieldItems.get(pos).isIsRequired());
        selectItem.setSubmitID(fieldItems.get(pos).getID());
        selectItem.setSelectedTextColor(Color.BLACK);
        selectItem.setShowBottomLine(true);
        selectItem.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItem.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * 配置输入框信息
     *
     * @param pos
     * @param inputView
     */
    private void configureInputView(final int pos, ItemInputView inputView) {
        // Setup for the telephone and scan inputs: like configureTextInput, but always
        // TYPE_CLASS_TEXT and without length limits or the number watcher.
        inputView.setInput(true);
        inputView.setItemTitleText(fieldItems.get(pos).getName());
        if (isEdit) {
            String json = fieldItems.get(pos).getValue();
            CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
            if (valueBean != null) {
                inputView.setInputText(valueBean.getValue());
            }
        }
        inputView.setFiledType(fieldItems.get(pos).getFiledType());
        inputView.setSubmitID(fieldItems.get(pos).getID());
        inputView.setRequired(fieldItems.get(pos).isIsRequired());
        inputView.setTitleName(fieldItems.get(pos).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(pos).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, fieldItems.get(pos).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, fieldItems.get(pos).getName()));
        }
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setShowBottomLine(true);
        inputView.setViewID(pos);
        inputView.setShowType(fieldItems.get(pos).getID());
    }


    /**
     * 纠正图片的旋转角度
     */
    private void rotateImage(File file) {
        // Rotates the file by its orientation if needed; an IOException is logged and the file is
        // uploaded as it is.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择图片来源（拍照或相册）的弹框
     */
    private void seclectImageDialog() {
        // Offers camera or album; both options first dismiss this dialog, then refuse to start
        // while pickingImage is set.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_create_dynamic_device_file, null);
        inflate.findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissDialog();
                // Blocks a second camera or album pick while one is still pending. The flag is
                // cleared when an upload finishes or the pick ends without one.
                if (pickingImage) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {
                    requestCamera();
                }
            }
        });
        inflate.findViewById(R.id.fromAlbum).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissDialog();
                if (pickingImage) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {
                    permissions
                            .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                        // The album may return at most the slots left, for example
                                        // 4 - 1 held = 3.
                                        intent.putExtra("limit", remainingImageSlots());
                                        startActivityForResult(intent, 2000);
                                        pickingImage = true;
                                    }
                                }
                            });
                }
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        // Unlike the select dialogs, this one closes on an outside touch.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(inflate);
        dialog.show();
    }

    /**
     * 上传文件
     */
    private void uploadPostFiles(ArrayList<String> imgUrls) {
        // Uploads the queued paths and, on ResultCode 0, appends the returned URLs to the target
        // image view. onFinished empties the queue and releases pickingImage.
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(imgUrls, "http://server.example/api/WorkOrder/Postfiles", new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            for (int i = 0; i < allViews.size(); i++) {
                                // The target is the type-12 image view whose viewID equals
                                // selectedImageIndex.
                                if (allViews.get(i).getFiledType() == 12) {
                                    SelectImageView view = (SelectImageView) allViews.get(i);
                                    if (view != null && view.getViewID() == selectedImageIndex) {
                                        applyUploadedImages(imageUploadResult, view);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // On a server error the queue is cleared and nothing is added to the
                            // view.
                            selectedImagePaths.clear();
                            Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                selectedImagePaths.clear();
                pickingImage = false;
            }
        });

    }

    /**
     * Existing images keep their order and the new URLs follow. For example, 2 held plus 1
     * returned gives 3, and the JSON of all three becomes both the value and the submit text.
     */
    private void applyUploadedImages(ImageUploadResult imageUploadResult, SelectImageView view) {
        List<String> resultValue = imageUploadResult.getResultValue();
        List<String> originalImges = view.getSelectImageList();
        List<String> merges = new ArrayList<>();
        merges.addAll(originalImges);
        merges.addAll(resultValue);
        view.updateImages(merges);
        view.setValue(new Gson().toJson(merges));
        view.setSubmitText(new Gson().toJson(merges));
    }


    /**
     * 功能描述: 上传附件（带参数）
     *
     * @param fileData
     * @param url
     */
    private void uploadDocFile(ArrayList<String> fileData, String url) {
        // On ResultCode 0 each returned URL becomes an entry named after the picked path at the
        // same index and is appended to currentFieldId's attachments. The type-51 view with that
        // ID is then refreshed from the list.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(fileData, url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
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
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            List<String> resultValue = imageUploadResult.getResultValue();
                            if (fileAttachments.get(currentFieldId) == null) {
                                fileAttachments.put(currentFieldId, new ArrayList<CeShiBean>());
                            }
                            for (int i = 0; i < resultValue.size(); i++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                ceShiBean.setName(FileUtils.getFileName(docPaths.get(i)));
                                ceShiBean.setUrl(resultValue.get(i));
                                fileAttachments.get(currentFieldId).add(ceShiBean);
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                                    if (allViews.get(i).getFiledType() == 51) {
                                        SelectFileView view = (SelectFileView) allViews.get(i);
                                        if (view != null && view.getSubmitID().equals(currentFieldId)) {
                                            view.updateImages(fileAttachments.get(currentFieldId));
                                            view.setSubmitText(new Gson().toJson(fileAttachments.get(currentFieldId)));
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
                    // Cleared whenever a response body arrives, whether or not it reported
                    // success.
                    docPaths.clear();
                }
            }
        });

    }

    /**
     * Free slots of the pressed image field, for example 4 - 3 = 1.
     */
    private int remainingImageSlots() {
        return maxImages - selectedImages.size();
    }

    /**
     * 获取设备表单的字段定义
     */
    private void loadFieldDefinitions() {
        // Requests the definitions for customerId as it is at call time, together with the stored
        // service space and user.
        String url = "http://server.example/newapi/Customer/GetCustomerProductFildesByCustomer?customerId="
                + customerId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // On ResultCode 0 and success, the definitions are appended and the form is
                    // built; a non-zero code shows the server's ErrorMsg. Any exception, including
                    // one thrown while building the views, ends in the generic error toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        BaseResponse<DeviceFileInfoResult> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                        }.getType());
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            List<DeviceFileItemInfo> items = baseResponse.getResultValue().getFields();
                            fieldItems.addAll(items);
                            createFieldViews();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (Exception e) {
                    showErrToast();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });

    }

    /**
     * key goes to contactView as the submitted ContactID; value goes to contractView as the shown
     * and submitted name.
     */
    private void setSelectContractInfo(String key, String value) {
        if (contactView != null) {
            contactView.setSelectedText(key);
            contactView.setSubmitText(key);
        }
        if (contractView != null) {
            contractView.setSelectedText(value);
            contractView.setSubmitText(value);
        }
    }

    /**
     * 根据字段值设置电话区号
     *
     * @param pos
     */
    private void setUpdaeTelphoneInfo(int pos) {
        // Type-32 field: its stored key becomes dialCode, and Telephone inputs already built get
        // it as their prefix. Inputs built later, and an area view built earlier, do not pick up
        // this code.
        String json = fieldItems.get(pos).getValue();
        CustomerField.SelectValueBean valueBean = new Gson().fromJson(json, CustomerField.SelectValueBean.class);
        if (valueBean != null) {
            dialCode = valueBean.getKey();
            for (ItemInputView phoneView : inputViews) {
                if ("Telephone".equals(phoneView.getSubmitID())) {
                    phoneView.setDialText(valueBean.getKey() + "  ");
                }
            }
        }
    }


    private String getSubmitUrl() {
        // Endpoint that submitDevice posts the device JSON to.
        return "http://server.example/newapi/Customer/DynamicCreateCustomerProduct";
    }

    /**
     * 打开摄像头扫描二维码控件
     */
    private void startCaptureActivityForResult() {
        // Opens the scanner under 61680; the result is written to qrInput.
        Intent intent = new Intent(CustomerDetailCreateDeviceActivity.this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }
}
