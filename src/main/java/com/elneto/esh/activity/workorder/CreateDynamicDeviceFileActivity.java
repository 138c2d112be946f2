/*
 * Builds a device-file form whose fields come from the server. loadFields fetches the field list,
 * using the create or edit variant chosen by isEditMode, and createAllViews turns each
 * DeviceFileItemInfo into an input, select, image, file or scanner view according to its numeric
 * field type. The views are tracked in allViews, and in inputViews or selectViews, so later code
 * can find fields by submit ID such as Telephone, InstallationAddress, Area or WarrantyStart.
 * Pickers are started with startActivityForResult, and onActivityResult copies the chosen
 * customer, project, contact, address, city, scan or uploaded files back into the matching views.
 * On submit, buildDeviceInfo validates the views in allViews order and posts their submit ID and
 * submit text pairs as JSON.
 */
package com.elneto.esh.activity.workorder;

import com.elneto.esh.R;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import com.elneto.esh.activity.AlbumSelectActivity;
import com.elneto.esh.activity.ChooseContactActivity;
import com.elneto.esh.activity.ChooseCustomerActivity;
import com.elneto.esh.activity.QrActivity;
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
import com.elneto.esh.domain.ProductInfo;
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
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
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
 * 新建设备档案-(资产管理)--动态字段
 */

public class CreateDynamicDeviceFileActivity extends BaseAnnotationActivity {
    /**
     * Intent extra key read in initView. When true, the activity uses the edit fields URL and the
     * edit submit URL, pre-fills views from each field's stored JSON value, and sends the product
     * ID.
     */
    public static String EDIT_FLAG_EXTRA = "createDevieFileIsEditFlag";
    /**
     * The generated view binder assigns both fields from R.id.beginning and R.id.ll_create. The
     * container receives every displayed field view built by createAllViews.
     */
    Button mBtnDeviceFileSubmit;
    LinearLayout mLlDeviceFileForm;
    /**
     * Created in initData. The camera, scanner, album and file-picker click handlers request their
     * permissions through it.
     */
    private RxPermissions rxPermissions;
    /**
     * With this dial code the city/area picker opens and phone fields must pass isMobile. Any
     * other dial code, including null in some checks, makes the area field show the not-needed
     * hint instead.
     */
    private String defaultDialCode = "+86";
    private Preferences preferences;
    /**
     * Taken from the incoming product or from a picked customer. The contact picker refuses to
     * open while it is empty, and the project picker receives it as is.
     */
    private String customerId;
    private SelectItemView customerView;
    private AlertDialog dialog;
    private boolean isEditMode;
    /**
     * The type 26 input. Its right icon toggles it between a disabled automatic state and manual
     * entry.
     */
    private ItemInputView lockableInputView;
    /**
     * The type 15 barcode input. Scan results returned with request code 61680 are written into
     * it.
     */
    private ItemInputView cameraInputView;
    /**
     * Stays null until a customer is picked or a type 32 field supplies a stored key. It drives
     * the area behaviour and which phone check validateView applies.
     */
    private String dialCode;
    /**
     * Flipped in step with lockableInputView's enabled state. validateView demands a value for
     * type 26 only while this is true.
     */
    private boolean telephoneEditable;
    private SelectItemView serviceNetView;
    private SelectItemView contractView;
    private SelectItemView contactView;
    private SelectItemView cityAreaView;
    private DistrictInfo districtInfo;
    private KeyValueBean.ObjArrayEntity productEntity;
    private ContractsInfo.ResultValueEntity contractInfo;
    private SelectItemView productView;
    /**
     * Shared by the date picker and the warranty end calculation, so displayed, submitted and
     * parsed dates all use the same yyyy-MM-dd text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set once the camera or album is launched. It is cleared when an upload finishes, a pick is
     * cancelled, or compression fails. While it is true, both options in the image dialog only
     * show the uploading toast.
     */
    private boolean isPickingImage = false;
    /**
     * Local image paths waiting for upload. uploadImages sends the whole list and clears it in
     * onFinished.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();
    /**
     * Server field definitions in server order. Each view's viewID is its index here, and the
     * creators read name, ID, type, required flag and stored value by that index.
     */
    private List<DeviceFileItemInfo> fieldItems = new ArrayList<>();
    /**
     * allViews decides submit order and validation order. inputViews and selectViews let result
     * handlers find fields by submit ID.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * -1 means no row has been tapped in the open single-select dialog. OK and cancel both reset
     * it to -1.
     */
    private int singleSelectIndex = -1;
    private String productId;
    private ProductInfo productInfo;
    /**
     * Same value as the literal 1004 used by createServiceNetView; onActivityResult matches
     * results on this field.
     */
    private final int requestServiceNetCode = 1004;
    private ServiceNetInfo serviceNetInfo;
    /**
     * ID of the scanner or file field whose result is awaited. It is set just before the scanner
     * or file picker opens, and read when the result or upload response arrives.
     */
    private String currentFieldId;
    private DialogKeyValueSelectAdapter singleSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private SelectItemView customerProjectView;
    private int customerProjectRequestCode = 10005;
    /**
     * Address, location and description from the address picker, or seeded from stored edit
     * values. The address text listener and the city picker clear its location.
     */
    private MapGeoResultInfo mapGeoInfo;
    /**
     * Generated in takePicture. The 8192 result rebuilds the photo file from PHOTO_DIR plus this
     * name.
     */
    private String photoFileName;
    /**
     * Position in fieldItems of the type 12 image field that opened the photo dialog. uploadImages
     * compares it with each image view's getViewID to pick the target.
     */
    private int selectedImageIndex;
    /**
     * Snapshot of that field's current images, used only by remainingImageCount.
     */
    private List<String> selectedImageList = new ArrayList<>();
    /**
     * Per-field image cap. With 3 images already present, remainingImageCount gives 4 - 3 = 1, and
     * the album receives 1 as its limit.
     */
    private final int maxImageCount = 4;

    private final int addressRequestCode = 1007; //手动定位地址请求code
    private final int chooseCityRequestCode = 1008; //手动选择城市请求code
    private SelectItemView latitudeView, longitudeView;
    /**
     * True means the next InstallationAddress text change counts as manual editing and clears
     * coordinates. Programmatic fills set it to false, so the text change they cause keeps the new
     * coordinates and resets the flag to true.
     */
    private boolean suppressAddressChange = true;
    /**
     * Per-field document cap. The file picker gets 8 minus the files already attached, for example
     * 8 - 3 = 5.
     */
    private int maxFileCount = 8;
    /**
     * Paths returned by the file picker. The picker also receives them as its preselected files,
     * and uploadDocFile empties the list after a response.
     */
    private ArrayList<String> docPaths = new ArrayList<>();
    /**
     * Latest scanned or stored value for each type 52 field, keyed by field ID.
     */
    private Map<String, String> scannedValues = new HashMap<>();
    /**
     * Uploaded documents (name plus URL) for each type 51 field, keyed by field ID. The JSON of
     * each list is that view's submit text.
     */
    private Map<String, ArrayList<CeShiBean>> fileBeans = new HashMap<>();

    /**
     * Compresses the camera photo with Luban's THIRD_GEAR under a timestamp file name. It then
     * corrects the rotation of the compressed file and uploads it together with any paths already
     * queued in selectedImagePaths. On failure it hides the loading dialog and clears
     * isPickingImage itself, because no upload runs to do it.
     */
    private void compressWithLs(File file) {
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //  压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        //  压缩成功后调用，返回压缩后的图片文件
                        rotateImage(file);
                        selectedImagePaths.add(file.getAbsolutePath());
                        //  拍摄图片上传
                        uploadImages(selectedImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //  图片压缩失败
                        hideLoadingDialog();
                        isPickingImage = false;
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT)
                                .show();
                    }
                }).launch();    //  启动压缩
    }

    /**
     * Builds the type 16 area selector. A click opens the city picker (chooseCityRequestCode) only
     * for the default dial code. With no dial code it asks for a country code first, and with any
     * other code it only shows a hint. In edit mode setMapArea splits the stored value to seed
     * districtInfo and mapGeoInfo. The view is tracked in selectViews and allViews even when
     * hidden, so its value is still submitted.
     */
    private void createChooseCityAreaView(int position) {
        cityAreaView = new SelectItemView(this);
        cityAreaView.setOnItemClickListener((view, i) -> {
            //判断手机号
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, chooseCityRequestCode);
            } else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT)
                        .show();

            }

        });
        bindSelectItem(position, false, cityAreaView);
        if (isEditMode) {
            // Gson returns null for a null or empty string, and the null check below then skips
            // seeding.
            String json = fieldItems.get(position)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                setMapArea(selectValueBean.getValue());
            }
        }

        // The constant is the receiver of equals, so a null dialCode also gets the not-needed hint
        // here.
        if (!defaultDialCode.equals(dialCode)) {
            cityAreaView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }
        if (fieldItems.get(position)
                .isIsShow()) {
            mLlDeviceFileForm.addView(cityAreaView);
        }
        selectViews.add(cityAreaView);
        allViews.add(cityAreaView);
    }

    /**
     * Builds the type 14 contact selector plus a companion view with submit ID ContactID that
     * carries the contact's ID. The companion is never added to the form. The picker requires
     * customerId and receives the current contact and dial code, and its result returns on request
     * code 1006. In edit mode the stored key goes to the ID view and the stored value to the
     * contact view. The ID view enters allViews first, so it is submitted first.
     */
    private void createContractView(int position) {
        contractView = new SelectItemView(this);
        contractView.setOnItemClickListener((view, i) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(mContext, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT)
                        .show();
            } else {
                Intent intent = new Intent();

                intent.putExtra(ChooseContactActivity.contractFlagExtra, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlagExtra, contractInfo);
                intent.putExtra(ChooseContactActivity.nationDialFlagExtra, dialCode);
                intent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent, 1006);
            }
        });
        bindSelectItem(position, false, contractView);

        contactView = new SelectItemView(this);
        contactView.setSubmitID("ContactID");
        selectViews.add(contactView);
        allViews.add(contactView);
        if (isEditMode) {
            String json = fieldItems.get(position)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                contactView.setSelectedText(selectValueBean.getKey());
                contactView.setSubmitText(selectValueBean.getKey());

                contractView.setSubmitText(selectValueBean.getValue());
                contractView.setSelectedText(selectValueBean.getValue());
            }
        }
        if (fieldItems.get(position)
                .isShow()) {
            mLlDeviceFileForm.addView(contractView);
        }
        selectViews.add(contractView);
        allViews.add(contractView);

    }

    /**
     * Builds a typed text input through bindInputItemWithType. For InstallationAddress it adds a
     * location icon that opens the address picker, and a text listener driven by
     * suppressAddressChange. Hidden inputs are not added to inputViews or allViews, so they are
     * neither filled by result handlers nor submitted.
     */
    private ItemInputView createInputVeiw(int i, int inputTypeTelephone, boolean isMultiple) {
        ItemInputView itemInputView = new ItemInputView(mContext);
        bindInputItemWithType(i, inputTypeTelephone, isMultiple, itemInputView);
        if ("InstallationAddress".equals(fieldItems.get(i)
                .getID())) {
            itemInputView.setRightImageSrc(R.mipmap.icon_address_location);
            itemInputView.setShowRightView(true);
            itemInputView.setOnRightViewClickListener(() -> {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, addressRequestCode);
            });
            itemInputView.setOnTextChangeListener(text -> {
                LogUtils.d("CreateDynamicDeviceFile", "TextChange-text:" + text);
                // Manual edit: the previous coordinates no longer match the typed text, so
                // latitude and longitude are blanked and mapGeoInfo keeps only the typed
                // description. On the programmatic path the change is accepted once and the flag
                // is reset to true.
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
                // Makes sure mapGeoInfo exists after any address change, so later text changes can
                // store their description on it.
                if (mapGeoInfo == null) {
                    mapGeoInfo = new MapGeoResultInfo();
                }


            });

            // In edit mode the stored address value seeds mapGeoInfo's description, so it is known
            // before any picker runs.
            if (isEditMode) {
                if (mapGeoInfo == null) {
                    mapGeoInfo = new MapGeoResultInfo();
                }
                String json = fieldItems.get(i)
                        .getValue();
                Gson gson = new Gson();
                CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
                if (selectValueBean != null) {
                    mapGeoInfo.setSematicDescription(selectValueBean.getValue());
                }
            }
        }
        if (fieldItems.get(i)
                .isIsShow()) {
            mLlDeviceFileForm.addView(itemInputView);
            inputViews.add(itemInputView);
            allViews.add(itemInputView);
        }
        return itemInputView;
    }

    /**
     * Latitude and longitude are read-only selectors. Customer, project, contact and
     * address-picker results fill their submit text. They are tracked in allViews even when
     * hidden, so the coordinates are submitted.
     */
    private void createLatitudeView(int i) {
        latitudeView = new SelectItemView(this);
        bindSelectItem(i, false, latitudeView);
        if (fieldItems.get(i)
                .isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    private void createLongitudeView(int i) {
        longitudeView = new SelectItemView(this);
        bindSelectItem(i, false, longitudeView);
        if (fieldItems.get(i)
                .isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Builds a type 52 scan-or-type input. A non-empty stored JSON value seeds scannedValues and
     * the text in both create and edit mode. The right icon requests camera and storage
     * permission. When the camera permission arrives it records currentFieldId and starts the
     * scanner with request code 61682, whose result is matched back by field ID and type 52.
     */
    private void createScannerVeiw(int i, int selectViewType, boolean isInput) {
        ItemInputView itemInputView = new ItemInputView(mContext);
        itemInputView.setItemTitleText(fieldItems.get(i)
                .getName());
        itemInputView.setInput(true);
        itemInputView.setShowRightView(true);

        String json = fieldItems.get(i)
                .getValue();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            SelectValue selectValue = gson.fromJson(json, SelectValue.class);
            if (selectValue != null) {
                scannedValues.put(fieldItems.get(i)
                        .getID(), selectValue.getValue());
                itemInputView.setInputText(scannedValues.get(fieldItems.get(i)
                        .getID()));
            }
        }
        //右边条形码点击事件
        itemInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    currentFieldId = fieldItems.get(i)
                                            .getID();
                                    Intent intent2 = new Intent(CreateDynamicDeviceFileActivity.this, QrActivity.class);
                                    startActivityForResult(intent2, 61682);
                                }
                            }
                        });
            }
        });
        // The required/optional hint set a few lines below replaces this one.
        itemInputView.setInputHintText("请扫码或手动输入");

        itemInputView.setSubmitID(fieldItems.get(i)
                .getID());
        itemInputView.setRequired(fieldItems.get(i)
                .isIsRequired());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(i)
                .isIsRequired()) {
            itemInputView.setInputHintText(
                    "请输入" + fieldItems.get(i)
                            .getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + fieldItems.get(i)
                    .getName());
        }

        /**
         * 设置输入类型
         */
        if (isInput) {
            selectViewType = selectViewType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        itemInputView.setInputType(selectViewType);
        itemInputView.setMultipleInput(isInput);
        itemInputView.setShowBottomLine(true);
        itemInputView.setFiledType(fieldItems.get(i)
                .getFiledType());
        itemInputView.setViewID(i);
        itemInputView.setShowType(fieldItems.get(i)
                .getID());

        // Tracked in inputViews and allViews whether or not it is displayed.
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        if (fieldItems.get(i)
                .isShow()) {
            mLlDeviceFileForm.addView(itemInputView);
        }

    }

    /**
     * Builds a type 51 document field backed by the fileBeans list for its field ID. After storage
     * permission, the add icon records currentFieldId and opens the file picker, capped at
     * maxFileCount minus the files already attached. The picked paths return on request code 234
     * and are uploaded by uploadDocFile.
     */
    private void createSelectFileView(int i) {
        SelectFileView selectImageView = new SelectFileView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectImageView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    currentFieldId = fieldItems.get(i)
                                            .getID();
                                    int beansSize;
                                    // No list exists yet when the stored value was empty, so the
                                    // count starts from 0.
                                    if (fileBeans.get(currentFieldId) == null) {
                                        beansSize = 0;
                                    } else {
                                        beansSize = fileBeans.get(currentFieldId)
                                                .size();
                                    }
                                    int maxSelectCount = maxFileCount - beansSize;
                                    FilePickerBuilder.getInstance()
                                            .setMaxCount(maxSelectCount)
                                            .setSelectedFiles(docPaths)
                                            .enableDocSupport(true)
                                            .setActivityTheme(R.style.FilePickerThemeRegular)
                                            .pickFile(((Activity) mContext));
                                }
                            }
                        });

            }
        });
        // Fires when the view changes its list, for example on removal. The stored list is cleared
        // and refilled in place rather than replaced, so uploadDocFile keeps appending to the same
        // object. The submit JSON is rebuilt from the new list.
        selectImageView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> imageList) {
                fileBeans.get(fieldItems.get(i)
                        .getID())
                        .clear();
                fileBeans.get(fieldItems.get(i)
                        .getID())
                        .addAll(imageList);
                selectImageView.setSubmitText(new Gson().toJson(imageList));
            }
        });
        selectImageView.setItemText(fieldItems.get(i)
                .getName());
        selectImageView.setItemTitleText(fieldItems.get(i)
                .getName());
        selectImageView.setViewID(i);
        String json = fieldItems.get(i)
                .getValue();
        // The stored Value is itself a JSON array string of name/URL entries. An empty Value
        // creates an empty list, submitted as []. An empty stored JSON creates no entry here.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            SelectValue selectValue = gson.fromJson(json, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> imageList = gson.fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (imageList != null) {
                    fileBeans.put(fieldItems.get(i)
                            .getID(), imageList);
                    selectImageView.updateImages(fileBeans.get(fieldItems.get(i)
                            .getID()));
                    selectImageView.setSubmitText(new Gson().toJson(fileBeans.get(fieldItems.get(i)
                            .getID())));
                }
            } else {
                fileBeans.put(fieldItems.get(i)
                        .getID(), new ArrayList<CeShiBean>());
                selectImageView.setSubmitText(new Gson().toJson(fileBeans.get(fieldItems.get(i)
                        .getID())));
            }
        }
        selectImageView.setRequired(fieldItems.get(i)
                .isIsRequired());
        selectImageView.setSubmitID(fieldItems.get(i)
                .getID());
        selectImageView.setShowBottomLine(true);
        selectImageView.setFiledType(fieldItems.get(i)
                .getFiledType());
        allViews.add(selectImageView);
        if (fieldItems.get(i)
                .isShow()) {
            mLlDeviceFileForm.addView(selectImageView);
        }
    }

    /**
     * Builds a type 12 photo field. A click first records this field's position and snapshots its
     * images, so remainingImageCount and the later upload target this view. The photo-source
     * dialog opens only if fewer than maxImageCount images exist, otherwise a limit toast is
     * shown.
     */
    private void createSelectImageView(int i) {
        SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setOnItemIconClickListener((view, position) -> {
            selectedImageIndex = i;
            selectedImageList.clear();
            selectedImageList.addAll(selectImageView.getSelectImageList());
            int remainCount = remainingImageCount();
            if (remainCount > 0) {
                seclectImageDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT)
                        .show();
            }
        });
        // Only a displayed image field is added to allViews, which uploadImages searches to find
        // its target.
        bindSelectImage(i, selectImageView);
        if (fieldItems.get(i)
                .isShow()) {
            mLlDeviceFileForm.addView(selectImageView);
            allViews.add(selectImageView);
        }

    }

    /**
     * Builds the select field used for types 5, 6, 7, 9 and 10. A click dispatches on the field
     * type: single-select dialog for 5, 6 and 9, date picker for 7, multi-select dialog for 10.
     */
    private SelectItemView createSelectView(int i) {
        SelectItemView selectView = new SelectItemView(this);
        bindSelectItem(i, false, selectView);
        if (fieldItems.get(i)
                .getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode)) {
                if (!defaultDialCode.equals(dialCode)) {
                    selectView.setSelectedHintText(getString(R.string.area_not_needed_hint));
                }
            }
        }

        selectView.setOnItemClickListener((parent, position) -> {
            // Hides the soft keyboard left open by a focused input before a dialog appears.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            switch (fieldItems.get(i)
                    .getFiledType()) {
                case 5:
                case 6:
                case 9:
                    showSingleSelectDialog(i, selectView);
                    break;
                case 7:
                    showTimerPicker(selectView);
                    break;
                case 10:
                    showMultipleSelectDialog(i, selectView);
                    break;
            }
        });
        // Only displayed selects are tracked, so a hidden WarrantyEnd or WarrantyStart cannot be
        // found by the warranty helpers.
        if (fieldItems.get(i)
                .isIsShow()) {
            mLlDeviceFileForm.addView(selectView);
            selectViews.add(selectView);
            allViews.add(selectView);
        }
        return selectView;

    }

    /**
     * Clears the shared dialog reference only when the dialog is still showing. Both the dialog
     * buttons and onDestroy use it.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Launches the camera only on the CAMERA grant emission. A denied storage permission shows the
     * toast, but the camera can still open once the camera permission is granted.
     */
    private void requestCamera() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            takePicture();
                        }
                    }
                });
    }

    /**
     * A rotation IOException is only logged, and the unrotated file is uploaded anyway.
     */
    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a two-option dialog. The ll_head_self view takes a photo and ll_head_type opens the
     * album. Each option first closes the dialog and refuses while isPickingImage is set, so two
     * uploads cannot be queued at once.
     */
    private void seclectImageDialog() {
        View imagedialog = LayoutInflater.from(mContext)
                .inflate(R.layout.item_create_dynamic_device_file, null);
        View takePhotoView, picSelectView;
        takePhotoView = imagedialog.findViewById(R.id.ll_head_self);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isPickingImage) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    requestCamera();
                }
            }
        });
        picSelectView = imagedialog.findViewById(R.id.ll_head_type);
        picSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isPickingImage) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(getApplicationContext(),
                                            getString(R.string.read_write_permission_denied),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                } else {
                                    if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        // The album limit is the number of free slots, and
                                        // isPickingImage is set only after the album is started.
                                        Intent intent1 = new Intent(mContext, AlbumSelectActivity.class);
                                        intent1.putExtra("limit", remainingImageCount());
                                        startActivityForResult(intent1,
                                                2000);
                                        isPickingImage = true;
                                    }
                                }
                            });

                }
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(imagedialog);
        dialog.show();
    }

    /**
     * Copies up to three parts into province, city and district. Extra parts are ignored, and
     * missing parts leave the earlier values.
     */
    private void setDistrictInfo(String[] selectedArea) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (selectedArea.length > 0) {
            districtInfo.setProvince(selectedArea[0]);
        }
        if (selectedArea.length > 1) {
            districtInfo.setCity(selectedArea[1]);
        }
        if (selectedArea.length > 2) {
            districtInfo.setDistrict(selectedArea[2]);
        }
    }

    /**
     * Splits an area string on "-", for example "A-B-C" gives province A, city B and district C,
     * and stores them in districtInfo. mapGeoInfo's address detail is seeded only when mapGeoInfo
     * did not exist yet, so an existing address detail is left as it is.
     */
    private void setMapArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] areaArray = area.split("-");
            setDistrictInfo(areaArray);
            if (mapGeoInfo == null) {
                mapGeoInfo = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = mapGeoInfo.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (areaArray.length > 0) {
                    addressComponent.province = areaArray[0];
                }
                if (areaArray.length > 1) {
                    addressComponent.city = areaArray[1];
                }
                if (areaArray.length > 2) {
                    addressComponent.district = areaArray[2];
                }
                mapGeoInfo.setAddressDetail(addressComponent);
            }
        }
    }

    /**
     * Writes the contact ID into the hidden ContactID view, and the contact name into the visible
     * contact field as both text and submit value.
     */
    private void setSelectContractInfo(String contactId, String contact) {
        if (contactView != null) {
            contactView.setSelectedText(contactId);
            contactView.setSubmitText(contactId);
        }
        if (contractView != null) {

            contractView.setSelectedText(contact);
            contractView.setSubmitText(contact);
        }
    }

    /**
     * A type 32 field makes no view. Its stored key becomes dialCode and is shown as a prefix on
     * Telephone inputs. Only inputs already in inputViews get the prefix, so the prefix appears
     * only if the Telephone field comes earlier in the server order.
     */
    private void setUpdaeTelphoneInfo(int i) {
        String json = fieldItems.get(i)
                .getValue();
        Gson gson = new Gson();
        CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);

        if (selectValueBean != null) {
            dialCode = selectValueBean.getKey();
            for (ItemInputView itemInputView : inputViews) {
                /**
                 * 显示区号
                 */
                if ("Telephone".equals(itemInputView.getSubmitID())) {
                    itemInputView.setDialText(selectValueBean.getKey() + "  ");
                }
            }
        }
    }

    /**
     * Multi-select dialog whose checked state is stored on the option beans themselves, so
     * reopening the dialog shows earlier ticks. Cancel closes without touching the view, but ticks
     * made in the dialog remain on the beans.
     */
    private void showMultipleSelectDialog(int position, final SelectItemView selectItemView) {

        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView, so the custom layout replaces the content of
        // the window that show created.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> items = fieldItems.get(position)
                .getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(items, mContext);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = (ListView) dialog.getWindow()
                .findViewById(R.id.list_view_left);
        TextView titleTv = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_brand_tv);
        TextView okTv = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_brand);
        titleTv.setText(fieldItems.get(position)
                .getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow()
                .findViewById(R.id.tv_bottomLine)
                .setOnClickListener(v -> dismissDialog());
        // Joins the checked options in list order, comma-separated, with values for display and
        // keys for submission. For example, checked (k1, Red) and (k3, Blue) give "Red,Blue" and
        // "k1,k3". With nothing checked, both texts become empty.
        okTv.setOnClickListener(v -> {
            StringBuilder showValueBuilder = new StringBuilder();
            StringBuilder submitValueBuilder = new StringBuilder();
            List<KeyValueBean> showItems = new ArrayList<>();
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j)
                        .isChecked()) {
                    showItems.add(items.get(j));
                }
            }
            for (int i1 = 0; i1 < showItems.size(); i1++) {
                showValueBuilder.append(showItems.get(i1)
                        .getValue());
                submitValueBuilder.append(showItems.get(i1)
                        .getKey());
                if (i1 < showItems.size() - 1) {
                    showValueBuilder.append(",");
                    submitValueBuilder.append(",");
                }
            }
            selectItemView.setSelectedText(showValueBuilder.toString());
            selectItemView.setSubmitText(submitValueBuilder.toString());
            dismissDialog();
        });
        // Flips the row in the adapter's state map and on the bean, so the OK handler, which reads
        // the beans, sees the change.
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            boolean isChecked = multipleSelectAdapter.getCheckedStates()
                    .get(pos);
            multipleSelectAdapter.getCheckedStates()
                    .put(pos, !isChecked);
            items.get(pos)
                    .setChecked(!isChecked);
            multipleSelectAdapter.notifyDataSetChanged();

        });
    }

    /**
     * Single-select dialog. The option whose display value equals the view's current text starts
     * checked. A row tap stores its index, and OK writes that option's value and key to the view.
     * OK without a tap changes nothing. Choosing a WarrantyPeriod option also recomputes
     * WarrantyEnd.
     */
    private void showSingleSelectDialog(int position, SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> items = fieldItems.get(position)
                .getOptions();
        if (items.size() > 0) {
            // Re-marks checks from the displayed text each time, so edits left in an earlier
            // dialog do not carry over.
            for (KeyValueBean itemBean : items) {
                if (itemBean.getValue()
                        .equals(selectItemView.getSelectedText())) {
                    itemBean.setChecked(true);
                } else {
                    itemBean.setChecked(false);
                }
            }
        }

        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, items);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listView = (ListView) dialog.getWindow()
                .findViewById(R.id.list_view_left);
        TextView titleTv = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_brand_tv);
        TextView okTv = (TextView) dialog.getWindow()
                .findViewById(R.id.tv_brand);
        titleTv.setText(fieldItems.get(position)
                .getName());
        listView.setAdapter(singleSelectAdapter);
        dialog.getWindow()
                .findViewById(R.id.tv_bottomLine)
                .setOnClickListener(v -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        singleSelectIndex = -1;
                    }

                });
        okTv.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            if (singleSelectIndex != -1) {
                String selectedText = fieldItems.get(position)
                        .getOptions()
                        .get(singleSelectIndex)
                        .getValue();
                String submitText = fieldItems.get(position)
                        .getOptions()
                        .get(singleSelectIndex)
                        .getKey();
                selectItemView.setSelectedText(selectedText);
                selectItemView.setSubmitText(submitText);

                // The period label chosen here drives setWarrantyPeriod, which needs WarrantyStart
                // to be filled already.
                if ("WarrantyPeriod".equals(selectItemView.getSubmitID())) {
                    setWarrantyPeriod(selectedText);
                }

                singleSelectIndex = -1;
            }
        });
        // Clears every check and then checks only the tapped row, so exactly one option is marked.
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            singleSelectAdapter.clearSelection(fieldItems.get(position)
                    .getOptions());
            fieldItems.get(position)
                    .getOptions()
                    .get(pos)
                    .setChecked(true);
            singleSelectAdapter.getCheckedStates()
                    .put(pos, true);
            singleSelectAdapter.notifyDataSetChanged();
            singleSelectIndex = pos;

        });
    }

    /**
     * Date picker for type 7 fields. The chosen date is written as yyyy-MM-dd to both display and
     * submit text. Empty or unparseable current text throws ParseException, which is logged, and
     * setDate is skipped.
     */
    private void showTimerPicker(final SelectItemView selectItemView) {
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setOnDateSelectedListener(date -> {
            // 回调
            selectItemView.setSelectedText(dateFormat.format(date));
            selectItemView.setSubmitText(dateFormat.format(date));
        });
        //显示天
        dialog.setShowDay(true, getString(R.string.clear));
        try {
            dialog.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * The scan result returns on 61680 and is written into cameraInputView.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(CreateDynamicDeviceFileActivity.this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    /**
     * Names the photo camera_receipt_<millis>.jpg before the storage check, so onActivityResult
     * can find it. When external storage is not mounted it returns without a message and
     * isPickingImage stays false. The camera writes to a FileUriHelper content URI in PHOTO_DIR
     * and gets write permission on it. isPickingImage is set only after the camera intent starts,
     * and any exception is logged.
     */
    private void takePicture() {
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.PHOTO_DIR.exists()) {
                Constants.PHOTO_DIR.mkdirs();
            }
            Uri uri = FileUriHelper.getUriForFile(this, new File(Constants.PHOTO_DIR, photoFileName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            isPickingImage = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies province, city, district and the description from a picker result into districtInfo.
     * It does nothing when there is no address detail.
     */
    private void updateDistrict(MapGeoResultInfo result) {
        if (result == null || result.getAddressDetail() == null) {
            return;
        }
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(result.getAddressDetail().getProvince());
        districtInfo.setCity(result.getAddressDetail().getCity());
        districtInfo.setDistrict(result.getAddressDetail().getDistrict());
        districtInfo.setAddress(result.getSematicDescription());
    }

    /**
     * Uploads the picked documents and pairs each returned URL with the local path at the same
     * index to make a name/URL entry. The entries are appended to fileBeans under currentFieldId.
     * Only the type 51 view with that submit ID is refreshed. Pairing by index assumes the
     * response lists the URLs in upload order.
     */
    private void uploadDocFile(final ArrayList<String> docPaths, String submitUrl) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT)
                .show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(docPaths, submitUrl, new HttpCommonCallBackListener() {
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
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult imageUploadResult = gson.fromJson(result, ImageUploadResult.class);
                            List<String> imageUrls = imageUploadResult.getResultValue();
                            // Each entry's name comes from the local path at the same index j. The
                            // parameter is the same list object as the docPaths field, which is
                            // cleared only after this loop.
                            for (int j = 0; j < imageUrls.size(); j++) {
                                CeShiBean imageBean = new CeShiBean();
                                imageBean.setName(FileUtils.getFileName(docPaths.get(j)));
                                imageBean.setUrl(imageUrls.get(j));
                                fileBeans.get(currentFieldId)
                                        .add(imageBean);
                            }
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i)
                                        .getSubmitID()) && allViews.get(i)
                                        .getFiledType() == 51) {
                                    SelectFileView selectImageView = (SelectFileView) allViews.get(i);
                                    if ((selectImageView != null) && selectImageView.getSubmitID()
                                            .equals(currentFieldId)) {
                                        selectImageView.updateImages(fileBeans.get(currentFieldId));
                                        selectImageView.setSubmitText(new Gson().toJson(fileBeans.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {
                            showToast(getString(R.string.upload_failure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs for every non-null response, including ResultCode errors and JSON
                    // exceptions, so the next picker starts with no preselected paths. After a
                    // network error the paths are kept.
                    CreateDynamicDeviceFileActivity.this.docPaths.clear();

                }
            }
        });
    }

    /**
     * Reads the product passed as productItemFlag. Its ID goes into the edit fields URL and the
     * submitted record ID, and its customer ID lets the contact picker open. loadFields reads
     * isEditMode, which is assigned in initView.
     */
    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(this);
        productInfo = getIntent().getParcelableExtra("productItemFlag");
        if (productInfo != null) {
            productId = productInfo.getID();
            customerId = productInfo.getCustomerID();
        }
        loadFields();
    }

    /**
     * Reads the edit flag from the intent and sets the matching title on the navigation bar.
     */
    @Override
    public void initView() {
        //判断是否编辑
        isEditMode = getIntent().getBooleanExtra(EDIT_FLAG_EXTRA, false);
        String title = "";
        if (isEditMode) {
            title = getString(R.string.edit_device_file);
        } else {
            title = getString(R.string.create_device_file);
        }
        DefaultNavigationBar.Builder builder = new
                DefaultNavigationBar.Builder(CreateDynamicDeviceFileActivity.this);
        builder.setRightIcon(-1);
        builder.setTitle(title);
        builder.create();
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail_create_device;
    }

    /**
     * Dispatches picker results by request code, and only RESULT_OK results are applied. A
     * cancelled camera (8192) or album (2000) also clears isPickingImage, so the photo dialog
     * accepts a new pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != Activity.RESULT_OK) {
            isPickingImage = false;
        }

        // The chosen service point is kept as serviceNetInfo and passed back to the picker the
        // next time it opens. Its name is displayed and its ID submitted.
        if ((requestCode == requestServiceNetCode) && (resultCode == Activity.RESULT_OK)) {
            ServiceNetInfo serviceNetBean = data.getParcelableExtra("Data");
            this.serviceNetInfo = serviceNetBean;
            if (serviceNetBean != null) {
                serviceNetView.setSelectedText(serviceNetBean.getName());
                serviceNetView.setSubmitText(serviceNetBean.getID());
            }
        } else if ((requestCode == 1002) && (resultCode == Activity.RESULT_OK)) {
            KeyValueBean.ObjArrayEntity selectedProduct;
            selectedProduct = data.getParcelableExtra("Data");
            if (selectedProduct != null) {
                productView.setSelectedText(selectedProduct.getValue());
                productView.setSubmitText(selectedProduct.getKey());
                this.productEntity = selectedProduct;
            }
        } else if ((requestCode == chooseCityRequestCode) && (resultCode == Activity.RESULT_OK)) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String desc = data.getStringExtra("Data");
            if (cityAreaView != null) {
                cityAreaView.setSelectedText(desc);
                cityAreaView.setSubmitText(desc);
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


        } else if ((requestCode == 1001) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                CustomerInfo.CustomerMessage selectedCustomer = data.getParcelableExtra("Data");
                LogUtils.d("CreateDynamicDeviceFile", "onActivityResult:" + selectedCustomer.getName());

                customerId = selectedCustomer.getID();
                dialCode = selectedCustomer.getDial();
                if (TextUtils.isEmpty(dialCode)) {
                    dialCode = defaultDialCode;
                }
                customerView.setSelectedText(selectedCustomer.getName());
                customerView.setSubmitText((selectedCustomer.getID()));
                suppressAddressChange = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(selectedCustomer.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(selectedCustomer.getLongitude());
                }
                if (customerProjectView != null) {
                    customerProjectView.setSubmitText("");
                    customerProjectView.setSelectedText("");
                }

                for (ItemInputView itemInputView : inputViews) {
                    /**
                     * 显示区号
                     */
                    if ("Telephone".equals(itemInputView.getSubmitID())) {
                        if (!TextUtils.isEmpty(selectedCustomer.getDial())) {
                            itemInputView.setDialText(selectedCustomer.getDial() + "  ");
                        } else {
                            itemInputView.setDialText(dialCode + "  ");
                        }
                        itemInputView.setInputText(selectedCustomer.getTelephone());
                    } else if ("InstallationAddress".equals(itemInputView.getSubmitID())) {
                        itemInputView.setInputText(selectedCustomer.getAddress());
                    }
                }
                // For a non-default dial code the area is emptied and shows the not-needed hint.
                // Otherwise the normal hint is restored, with the required suffix for required
                // fields, and the customer's area is applied.
                for (SelectItemView selectItemView : selectViews) {
                    if ("Area".equals(selectItemView.getSubmitID())) {
                        if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                            selectItemView.setSelectedHintText(getString(R.string.area_not_needed_hint));
                            selectItemView.setSelectedText("");
                            selectItemView.setSubmitText("");
                        } else {
                            if (selectItemView.isRequired()) {
                                selectItemView.setSelectedHintText(getString(R.string.unchoiced) + "(必填)");
                            } else {
                                selectItemView.setSelectedHintText(getString(R.string.unchoiced));
                            }
                            selectItemView.setSelectedText(selectedCustomer.getArea());
                            selectItemView.setSubmitText(selectedCustomer.getArea());

                        }
                    }

                    setSelectContractInfo(selectedCustomer.getContactID(), selectedCustomer.getContact());
                }
            }
        } else if ((requestCode == customerProjectRequestCode) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            CustomerProject customerProject = data.getParcelableExtra("Data");
            if (customerProject != null) {
                customerProjectView.setSelectedText(customerProject.getProjectName());
                customerProjectView.setSubmitText(customerProject.getID());
            }
            suppressAddressChange = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerProject.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customerProject.getLongitude());
            }
            if (contactView != null) {
                contactView.setSubmitText(customerProject.getContactID());
            }
            if (contractView != null) {
                contractView.setSelectedText(customerProject.getContact());
                contractView.setSubmitText(customerProject.getContact());
            }
            if (cityAreaView != null) {
                cityAreaView.setSelectedText(customerProject.getArea());
                cityAreaView.setSubmitText(customerProject.getArea());
            }
            for (ItemInputView inputViewBean : inputViews) {
                if ("InstallationAddress".equals(inputViewBean.getSubmitID())) {
                    inputViewBean.setInputText(customerProject.getAddress());
                    inputViewBean.setSubmitText(customerProject.getAddress());
                } else if ("Telephone".equals(inputViewBean.getSubmitID())) {
                    inputViewBean.setInputText(customerProject.getTelephone());
                    inputViewBean.setSubmitText(customerProject.getTelephone());
                }
            }

        } else if ((requestCode == 1006) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                contractInfo = data.getParcelableExtra("Data");
                suppressAddressChange = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(contractInfo.getLatitude());
                }
                if (longitudeView != null) {
                    longitudeView.setSubmitText(contractInfo.getLongitude());
                }
                if (contractInfo != null) {
                    setSelectContractInfo(contractInfo.getID(), contractInfo.getName());
                    fillContractInfo();
                }
            }
        } else if ((requestCode == 61680) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                String result = data.getStringExtra("result");
                cameraInputView.setInputText(result);
                cameraInputView.setSelection(result.length());
                cameraInputView.setSubmitText(result);
            }
        } else if ((requestCode == 8192) && (resultCode == Activity.RESULT_OK)) {
            File file = new File(Constants.PHOTO_DIR, photoFileName);
            showLoadingDialog();
            compressWithLs(file);
        } else if ((requestCode == 2000) && (resultCode == Activity.RESULT_OK)
                && (data != null)) {
            ArrayList<Image> uris = data.getParcelableArrayListExtra("images");
            if (uris != null) {
                for (int i = 0; i < uris.size(); i++) {
                    selectedImagePaths.add(uris.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext,
                                uris.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(selectedImagePaths);
            }
        } else if ((requestCode == addressRequestCode) && (resultCode == Activity.RESULT_OK)) {
            mapGeoInfo = data.getParcelableExtra("Data");
            updateDistrict(mapGeoInfo);
            if (mapGeoInfo != null) {
                suppressAddressChange = false;
                if (mapGeoInfo.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("" + mapGeoInfo.getLocation().latitude);
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("" + mapGeoInfo.getLocation().longitude);
                    }
                }

                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressComponent = mapGeoInfo.getAddressDetail();
                    if (addressComponent != null && addressComponent.countryCode == 0) {
                        //设置区域
                        String addressText = addressComponent.province + "-" + addressComponent.city + "-"
                                + addressComponent.district;
                        if (cityAreaView != null) {
                            cityAreaView.setSelectedText(addressText);
                            cityAreaView.setSubmitText(addressText);
                        }

                    } else {
                        if (cityAreaView != null) {
                            cityAreaView.setSelectedText("");
                            cityAreaView.setSubmitText("");
                        }

                    }
                }

                for (ItemInputView itemInputView : inputViews) {
                    if ("InstallationAddress".equals(itemInputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent addressComponent2 = mapGeoInfo.getAddressDetail();
                        if ((addressComponent2 != null) && (addressComponent2.countryCode == 0)) {
                            itemInputView.setInputText(mapGeoInfo.getSematicDescription());
                        } else if (addressComponent2 != null) {
                            itemInputView.setInputText(
                                    addressComponent2.province + " " + addressComponent2.city + " "
                                            + addressComponent2.district + " "
                                            + mapGeoInfo.getSematicDescription());
                        } else {
                            itemInputView.setInputText(mapGeoInfo.getSematicDescription());
                        }

                    }
                }

            }
        } else if ((requestCode == 61682) && (resultCode == Activity.RESULT_OK)) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                scannedValues.remove(currentFieldId);
                scannedValues.put(currentFieldId, result);

                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i)
                            .getSubmitID()) && allViews.get(i)
                            .getFiledType() == 52) {
                        ItemInputView inputView = (ItemInputView) allViews.get(i);
                        if ((inputView != null) && inputView.getSubmitID()
                                .equals(currentFieldId)) {
                            inputView.setInputText(scannedValues.get(currentFieldId));
                            inputView.setSubmitText(scannedValues.get(currentFieldId));
                            inputView.setSelection(scannedValues.get(currentFieldId)
                                    .length());

                        }
                    }
                }
            }
        } else if ((requestCode == 234) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                ArrayList<String> selectedDocPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                if (selectedDocPaths != null) {
                    this.docPaths = new ArrayList<>();
                    this.docPaths.addAll(selectedDocPaths);
                    if ((this.docPaths != null) && (this.docPaths.size() != 0)) {
                        uploadDocFile(this.docPaths, "http://app.service.example/api/WorkOrder//UploadReportFiles");
                    }
                }
            }
        }
    }

    /**
     * Dismisses any open select or photo dialog so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * buildDeviceInfo returns null after showing a toast for the first invalid field, and nothing
     * is sent. Otherwise the payload is logged and posted behind a loading dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beginning:
                DeviceFidleInfo deviceInfo = buildDeviceInfo();
                if (deviceInfo == null) {
                    return;
                }
                LogUtils.log("CreateDynamicDeviceFile",
                        "CreateDeviceFileInfo-json：" + new Gson().toJson(deviceInfo));
                showLoadingDialog();
                submitDevice(deviceInfo);
                break;
        }
    }

    /**
     * Builds the type 11 customer selector. The picker opens only while the field's stored value
     * has no key. Once a key exists, a toast refuses the change. The check reads the stored value
     * from fieldItems, not the current selection, so picking a customer in this screen does not
     * lock the field.
     */
    private void createCustomerView(int position) {
        customerView = new SelectItemView(this);
        customerView.setOnItemClickListener((view, i) -> {
            String json = fieldItems.get(position)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean == null || TextUtils.isEmpty(selectValueBean.getKey())) {
                Intent intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                showToast("客户不能编辑");
            }

        });
        bindSelectItem(position, false, customerView);
        if (fieldItems.get(position)
                .isIsShow()) {
            mLlDeviceFileForm.addView(customerView);
            selectViews.add(customerView);
            allViews.add(customerView);
        }
    }

    /**
     * Builds the type 28 product selector. In edit mode the stored key seeds productEntity, and
     * the picker receives it as productKeyFlag. The result returns on request code 1002.
     */
    private void createProductView(int position) {
        productView = new SelectItemView(this);
        productView.setOnItemClickListener((view, i) -> {
            Intent intent = new Intent(this, ChooseProductNewActivity.class);
            if (productEntity != null) {
                intent.putExtra("productKeyFlag", productEntity.getKey());
            }
            startActivityForResult(intent, 1002);
        });
        bindSelectItem(position, false, productView);
        if (isEditMode) {
            if (productEntity == null) {
                productEntity = new KeyValueBean.ObjArrayEntity();
            }
            String json = fieldItems.get(position)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                productEntity.setKey(selectValueBean.getKey());
            }
        }
        if (fieldItems.get(position)
                .isShow()) {
            mLlDeviceFileForm.addView(productView);
            selectViews.add(productView);
            allViews.add(productView);
        }
    }

    /**
     * Creates one view per field in server order, and that order becomes the submit and validation
     * order. Types with no case, such as 13, get no view and are not submitted. Type 32 makes no
     * view and only sets the dial code. Types 1 and 34 build the same single-line text input, and
     * 2 and 35 the same multi-line one.
     */
    private void createAllViews() {
        for (int i = 0; i < fieldItems.size(); i++) {
            int type = fieldItems.get(i)
                    .getFiledType();
            switch (type) {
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
                    // The bare email variation is stored as the input type. validateView applies
                    // its email check only when the type equals exactly this value.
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
                    // The decimal number type gets a 10-character limit in bindInputItemWithType,
                    // and the plain number type in case 3 gets 9.
                    createInputVeiw(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9:
                    createSelectView(i);
                    break;
                case 10:
                    createSelectView(i);
                    break;
                case 11:
                    createCustomerView(i);
                    break;
                case 12:
                    createSelectImageView(i);
                    break;
                case 14:
                    createContractView(i);
                    break;
                case 15:
                    createCameraInputView(i);
                    break;
                case 16:
                    createChooseCityAreaView(i);
                    break;
                case 26:
                    createTelephoneView(i);
                    break;
                case 27:
                    createProjectView(i);
                    break;
                case 28:
                    createProductView(i);
                    break;
                case 29:
                    createServiceNetView(i);
                    break;
                case 32:
                    setUpdaeTelphoneInfo(i);
                    break;
                case 34:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, true);
                    break;
                case 36:
                    createLongitudeView(i);
                    break;
                case 37:
                    createLatitudeView(i);
                    break;
                case 51:
                    createSelectFileView(i);
                    break;
                case 52:
                    createScannerVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
            }
        }
    }

    /**
     * Free image slots in the field being edited, for example 4 - 1 = 3.
     */
    private int remainingImageCount() {
        return maxImageCount - selectedImageList.size();
    }

    /**
     * Fills the identity fields from Preferences and adds the product ID in edit mode. It then
     * walks allViews, stops at the first view that fails validation and returns null after that
     * view's toast. Each passing view, including tracked hidden ones, adds its submit ID and
     * submit text.
     */
    private DeviceFidleInfo buildDeviceInfo() {
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        deviceFidleInfo.setServiceSpaceID(preferences.getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(preferences.getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(preferences.getServiceNetworkId());
        deviceFidleInfo.setUserID(preferences.getUserId());
        if (isEditMode) {
            deviceFidleInfo.setID(productInfo.getID());
        }

        List<DeviceFidleInfo.FieldInfo> deviceFields = new ArrayList<>();

        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            if (validateView(baseView)) {
                return null;
            } else {
                DeviceFidleInfo.FieldInfo fieldInfo = buildFieldInfo(baseView);
                deviceFields.add(fieldInfo);
            }
        }
        deviceFidleInfo.setCustomFields(deviceFields);
        return deviceFidleInfo;
    }

    /**
     * Edit mode posts to the edit endpoint, create mode to the create endpoint. Both receive the
     * same payload shape.
     */
    private String getSubmitUrl() {
        if (isEditMode) {
            return "http://app.service.example/newapi/Customer/DynamicEditCustomerProduct";
        } else {
            return "http://app.service.example/newapi/Customer/DynamicCreateCustomerProduct";
        }
    }

    /**
     * Query parameters are the service space, network, network type and user ID from Preferences.
     * The edit variant adds productId.
     */
    private String getFieldsUrl() {
        return "http://app.service.example/newapi/Customer/GetCustomerProductFildes" + "?" + "serviceSpaceId="
                + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&userId=" + preferences.getUserId();
    }

    /**
     * Fetches the field definitions and, when the response is successful, appends them to
     * fieldItems and builds all views. A null or non-success response leaves the form empty with
     * no message. Because fieldItems is appended to and views are added, this must run once per
     * activity.
     */
    private void loadFields() {
        String url;
        if (isEditMode) {
            url = getEditFieldsUrl();
        } else {
            url = getFieldsUrl();
        }

        LogUtils.log("CreateDynamicDeviceFile", "createDeviceUrl--:" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("CreateDynamicDeviceFile", "create-device-url:" + result);
                Gson gson = new Gson();
                BaseResponse<DeviceFileInfoResult> fileInfoResultBaseResponse = gson.fromJson(result,
                        new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                        }.getType());
                if (fileInfoResultBaseResponse != null) {
                    if (fileInfoResultBaseResponse.isSuccess()) {
                        DeviceFileInfoResult deviceFileInfoResult = fileInfoResultBaseResponse.getResultValue();
                        List<DeviceFileItemInfo> items = deviceFileInfoResult.getFields();
                        fieldItems.addAll(items);

                        createAllViews();
                    }
                }
            }
        });
    }

    private String getEditFieldsUrl() {
        return "http://app.service.example/newapi/Customer/GetEditCustomerProductFildes" + "?" + "serviceSpaceId="
                + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType() + "&userId=" + preferences.getUserId()
                + "&productId=" + productId;
    }

    /**
     * Copies the picked contact's area, phone and address into the fields with those submit IDs,
     * as both display and submit text.
     */
    private void fillContractInfo() {
        for (int i = 0; i < selectViews.size(); i++) {
            if ("Area".equals(selectViews.get(i)
                    .getSubmitID())) {
                selectViews.get(i)
                        .setSelectedText(contractInfo.getArea());
                selectViews.get(i)
                        .setSubmitText(contractInfo.getArea());
            }
        }
        for (int j = 0; j < inputViews.size(); j++) {
            if ("Telephone".equals(inputViews.get(j)
                    .getSubmitID())) {
                inputViews.get(j)
                        .setInputText(contractInfo.getTelephone());
                inputViews.get(j)
                        .setSubmitText(contractInfo.getTelephone());
            } else if ("InstallationAddress".equals(inputViews.get(j)
                    .getSubmitID())) {
                inputViews.get(j)
                        .setInputText(contractInfo.getAddress());
                inputViews.get(j)
                        .setSubmitText(contractInfo.getAddress());
            }
        }

    }

    /**
     * A field's payload entry is just the view's submit ID and submit text.
     */
    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView baseView) {
        DeviceFidleInfo.FieldInfo fieldInfo = new DeviceFidleInfo.FieldInfo();
        fieldInfo.setKey(baseView.getSubmitID());
        fieldInfo.setValue(baseView.getSubmitText());
        return fieldInfo;
    }

    /**
     * Builds the type 29 service-point selector. In edit mode the stored key and value seed
     * serviceNetInfo, so the picker receives the current choice. The result returns on request
     * code 1004.
     */
    private void createServiceNetView(int position) {
        //服务网点
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener((view, i) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, 1004);
        });
        bindSelectItem(position, false, serviceNetView);

        if (isEditMode) {
            String json = fieldItems.get(position)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                if (serviceNetInfo == null) {
                    serviceNetInfo = new ServiceNetInfo();
                }
                serviceNetInfo.setID(selectValueBean.getKey());
                serviceNetInfo.setName(selectValueBean.getValue());
            }
        }
        if (fieldItems.get(position)
                .isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            allViews.add(serviceNetView);
        }

    }

    /**
     * Builds the type 15 barcode input with a scanner icon. The right icon requests camera and
     * storage permission, and the CAMERA grant starts the scanner for request code 61680.
     */
    private void createCameraInputView(int position) {
        //设备条码
        cameraInputView = new ItemInputView(mContext);
        cameraInputView.setShowRightView(true);
        cameraInputView.setRightImageSrc(R.mipmap.scanner_icon);
        bindInputItem(position, cameraInputView);
        cameraInputView.setOnRightViewClickListener(() -> {
            //权限请求
            if (rxPermissions != null) {

                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    startCaptureActivityForResult();
                                }
                            }
                        });
            }
        });
        if (fieldItems.get(position)
                .isIsShow()) {
            mLlDeviceFileForm.addView(cameraInputView);
            inputViews.add(cameraInputView);
            allViews.add(cameraInputView);
        }

    }

    /**
     * Posts the payload as JSON. On success it shows the create or edit toast, sets RefreshFlag to
     * true in Preferences and finishes. On a server-side failure it shows the server's error
     * message and stays. Network errors are only logged, and onFinished hides the loading dialog
     * in every case.
     */
    private void submitDevice(DeviceFidleInfo deviceInfo) {
        HttpRequestUtils.httpPostJson(getSubmitUrl(),
                new Gson().toJson(deviceInfo),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        LogUtils.log("CreateDynamicDeviceFile", "createCustomer-ex:" + ex.getMessage());
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        LogUtils.log("CreateDynamicDeviceFile", "CreateDeviceFileInfo-result:" + result);
                        Gson gson = new Gson();
                        BaseResponse baseResponse = gson.fromJson(result,
                                BaseResponse.class);
                        if (baseResponse.isSuccess()) {
                            if (isEditMode) {
                                Toast.makeText(mContext, getString(R.string.edit_success), Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                Toast.makeText(mContext, getString(R.string.create_success), Toast.LENGTH_SHORT)
                                        .show();
                            }
                            preferences.setBoolean("RefreshFlag", true);
                            finish();
                        } else {
                            Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Builds the type 26 lockable input. In create mode it starts disabled with the automatic
     * hint, and the right icon switches between automatic and manual entry, clearing the text each
     * time. In edit mode no icon is added and telephoneEditable becomes true, so validation
     * requires a value.
     */
    private void createTelephoneView(int position) {
        //联系电话
        lockableInputView = new ItemInputView(mContext);
        bindInputItem(position, lockableInputView);
        if (!isEditMode) {
            lockableInputView.setShowRightView(true);
            lockableInputView.setEnable(false);
            //设置显示的图片
            lockableInputView.setRightImageSrc(R.mipmap.icon_edit);
            lockableInputView.setInputHintText(getString(R.string.warranty_auto_calculate));
            lockableInputView.setInputHintTextColor(Color.parseColor("#333333"));
            lockableInputView.setOnRightViewClickListener(() -> {
                // The flag and the enabled state both start false, and each click flips both. The
                // first click enables manual entry and sets the flag to true.
                telephoneEditable = !telephoneEditable;
                if (lockableInputView.isEnable()) {
                    lockableInputView.setEnable(false);
                    lockableInputView.setInputText("");
                    lockableInputView.setInputHintText(getString(R.string.warranty_auto_calculate));
                    lockableInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    lockableInputView.setInputHintText(getString(R.string.warranty_input_manually));
                    lockableInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    lockableInputView.setInputText("");
                    lockableInputView.setEnable(true);
                    lockableInputView.setFocus(true);

                }
            });
        } else {
            telephoneEditable = !telephoneEditable;
        }
        if (fieldItems.get(position)
                .isShow()) {
            mLlDeviceFileForm.addView(lockableInputView);
            inputViews.add(lockableInputView);
            allViews.add(lockableInputView);
        }

    }

    /**
     * Returns true, after a toast, when a view is invalid. Type 26 is checked only for emptiness
     * and only in manual mode. Other views go through the rules in order: required and empty;
     * required image (12) or file (51) list equal to "[]"; email failing isEmail when required, or
     * when optional but non-empty; type 34 with the default dial code failing isMobile, or with
     * any other dial code, including null, failing isMobileOrFixedPhone.
     */
    private boolean validateView(BaseView baseView) {
        boolean result = false;
        if (baseView.getFiledType() == 26) {
            if (telephoneEditable && TextUtils.isEmpty(baseView.getSubmitText())) {
                Toast.makeText(this,
                        getString(R.string.please_tip_hint, baseView.getItemTitleText()),
                        Toast.LENGTH_SHORT)
                        .show();
                result = true;
            }
        } else {
            if ((baseView.isRequired()) && TextUtils.isEmpty(baseView.getSubmitText())) {
                if (baseView.isInput()) {
                    Toast.makeText(this,
                            getString(R.string.please_tip_hint, baseView.getItemTitleText()),
                            Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(this,
                            getString(R.string.please_select_tip, baseView.getItemTitleText()),
                            Toast.LENGTH_SHORT)
                            .show();
                }
                result = true;
            } else {
                if ((baseView.isRequired()) && TextUtils.isEmpty(baseView.getSubmitText()) &&
                        baseView.getFiledType() == 12) {
                    Toast.makeText(this,
                            getString(R.string.please_select_tip, baseView.getItemTitleText()),
                            Toast.LENGTH_SHORT)
                            .show();
                    result = true;
                } else {
                    // "[]" is what Gson writes for an empty list, so a required image field that
                    // has been emptied fails here.
                    if ((baseView.isRequired()) && "[]".equals(baseView.getSubmitText()) &&
                            baseView.getFiledType() == 12) {
                        Toast.makeText(this,
                                getString(R.string.please_select_tip, baseView.getItemTitleText()),
                                Toast.LENGTH_SHORT)
                                .show();
                        result = true;
                    } else {

                        if ((baseView != null) && (baseView.isRequired()) && "[]".equals(baseView.getSubmitText()) &&
                                baseView.getFiledType() == 51) {
                            Toast.makeText(this,
                                    getString(R.string.please_select_tip, baseView.getItemTitleText()),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            result = true;
                        } else {
                            if ((baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && baseView
                                    .isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                                Toast.makeText(this,
                                        getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                                        Toast.LENGTH_SHORT)
                                        .show();
                                result = true;
                            } else {
                                if ((baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && !baseView
                                        .isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) &&
                                        !CommonUtil.isEmail(baseView.getSubmitText())) {
                                    Toast.makeText(this,
                                            getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                    result = true;
                                } else {
                                    if (baseView.getFiledType() == 34 && !TextUtils
                                            .isEmpty(baseView.getSubmitText())) {
                                        if (defaultDialCode.equals(dialCode) && !CommonUtil.isMobile(baseView
                                                .getSubmitText())) {
                                            Toast.makeText(this,
                                                    getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                                                    Toast.LENGTH_SHORT)
                                                    .show();
                                            result = true;
                                        } else if (!defaultDialCode.equals(dialCode) &&
                                                !CommonUtil.isMobileOrFixedPhone(baseView.getSubmitText())) {
                                            Toast.makeText(this,
                                                    getString(R.string.please_tip_rightful, baseView.getItemTitleText()),
                                                    Toast.LENGTH_SHORT)
                                                    .show();
                                            result = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Writes the computed end date to every tracked select with submit ID WarrantyEnd.
     */
    private void setWarrantyEnd(String endTime) {
        for (int i = 0; i < selectViews.size(); i++) {
            if ("WarrantyEnd".equals(selectViews.get(i)
                    .getSubmitID())) {
                selectViews.get(i)
                        .setSelectedText(endTime);
                selectViews.get(i)
                        .setSubmitText(endTime);
            }
        }
    }

    /**
     * Maps each period label to a Calendar field and amount. The first three labels add months,
     * the year labels add years, and the lifetime label adds 100 years. The no-warranty label and
     * any unknown label leave WarrantyEnd unchanged.
     */
    private void setWarrantyPeriod(String period) {
        if ("无保修".equals(period)) {
            // 无保修时不计算截止日期
        }
        if ("一个月".equals(period)) {
            updateWarrantyEnd(Calendar.MONTH, 1);
        }
        if ("三个月".equals(period)) {
            updateWarrantyEnd(Calendar.MONTH, 3);
        }
        if ("六个月".equals(period)) {
            updateWarrantyEnd(Calendar.MONTH, 6);
        }
        if ("一年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 1);
        }
        if ("二年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 2);
        }
        if ("三年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 3);
        }
        if ("四年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 4);
        }
        if ("五年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 5);
        }
        if ("六年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 6);
        }
        if ("七年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 7);
        }
        if ("八年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 8);
        }
        if ("九年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 9);
        }
        if ("十年".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 10);
        }
        if ("终生".equals(period)) {
            updateWarrantyEnd(Calendar.YEAR, 100);
        }


    }

    /**
     * Builds the type 27 project selector. It passes the current customerId, which is still null
     * if no customer has been chosen yet. The result returns on customerProjectRequestCode.
     */
    private void createProjectView(int position) {
        //项目
        customerProjectView = new SelectItemView(this);
        customerProjectView.setOnItemClickListener((view, i) -> {
            Intent intent = new Intent(mContext, CustomerProjectActivity.class);
            intent.putExtra(CustomerProjectActivity.customerIdExtraKey, customerId);
            startActivityForResult(intent, customerProjectRequestCode);
        });
        bindSelectItem(position, false, customerProjectView);
        if (fieldItems.get(position)
                .isShow()) {
            mLlDeviceFileForm.addView(customerProjectView);
            selectViews.add(customerProjectView);
            allViews.add(customerProjectView);
        }
    }

    /**
     * Seeds a photo field from the field's ListValue, a JSON array of image URLs. setValue
     * receives Gson's JSON of the parsed list, which is the text null when ListValue is absent.
     * Submit text is set only when a list exists.
     */
    private void bindSelectImage(int position, SelectImageView selectImageView) {
        String listJson = fieldItems.get(position)
                .getListValue();
        Gson gson = new Gson();
        List<String> images = gson.fromJson(listJson, new TypeToken<List<String>>() {
        }.getType());
        selectImageView.setValue(new Gson().toJson(images));
        if (images != null) {
            selectImageView.updateImages(images);
            selectImageView.setSubmitText(new Gson().toJson(images));
        }
        selectImageView.setFiledType(fieldItems.get(position)
                .getFiledType());
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(fieldItems.get(position)
                .getFiledType());
        selectImageView.setImageResource(R.mipmap.add);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectImageView.setItemText(fieldItems.get(position)
                .getName());
        selectImageView.setItemTitleText(fieldItems.get(position)
                .getName());
        selectImageView.setViewID(position);
        selectImageView.setRequired(fieldItems.get(position)
                .isIsRequired());
        selectImageView.setSubmitID(fieldItems.get(position)
                .getID());
    }

    /**
     * Applies the shared select setup. In edit mode the stored JSON's value is displayed and its
     * key submitted, for example key k7 with value Red shows Red and submits k7. The hint uses the
     * required resource when the field is required.
     */
    private void bindSelectItem(int i, boolean isInput, SelectItemView selectItemView) {
        if (isEditMode) {
            String json = fieldItems.get(i)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                selectItemView.setSelectedText(selectValueBean.getValue());
                selectItemView.setSubmitText(selectValueBean.getKey());
            }
        }

        if (fieldItems.get(i)
                .isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.please_select_required, fieldItems.get(i)
                    .getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.please_select_tip, fieldItems.get(i)
                    .getName()));
        }
        selectItemView.setFiledType(fieldItems.get(i)
                .getFiledType());
        selectItemView.setInput(isInput);
        selectItemView.setItemText(fieldItems.get(i)
                .getName());
        selectItemView.setViewID(i);
        selectItemView.setTitleName(fieldItems.get(i)
                .getName());
        selectItemView.setRequired(fieldItems.get(i)
                .isIsRequired());
        selectItemView.setSubmitID(fieldItems.get(i)
                .getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

    }

    /**
     * Shared setup for the type 15 and type 26 inputs. It always uses a plain single-line text
     * type, and in edit mode the stored value becomes the input text.
     */
    private void bindInputItem(int i, ItemInputView itemInputView) {
        itemInputView.setInput(true);
        itemInputView.setItemTitleText(fieldItems.get(i)
                .getName());
        if (isEditMode) {
            String json = fieldItems.get(i)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                itemInputView.setInputText(selectValueBean.getValue());
            }

        }
        itemInputView.setFiledType(fieldItems.get(i)
                .getFiledType());
        itemInputView.setSubmitID(fieldItems.get(i)
                .getID());
        itemInputView.setRequired(fieldItems.get(i)
                .isIsRequired());
        itemInputView.setTitleName(fieldItems.get(i)
                .getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(i)
                .isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_required, fieldItems.get(i)
                    .getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, fieldItems.get(i)
                    .getName()));
        }

        /**
         * 设置输入类型
         */
        itemInputView.setInputType(InputType.TYPE_CLASS_TEXT);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(i);
        itemInputView.setShowType(fieldItems.get(i)
                .getID());


    }

    /**
     * Shared setup for typed inputs. Multi-line fields get a 500-character limit and the
     * MULTI_LINE flag. After that, an exact plain number type gets 9 characters and number plus
     * decimal gets 10. The comparison runs after the OR, so a multi-line number would keep 500.
     */
    private void bindInputItemWithType(int i, int selectViewType, boolean isInput, ItemInputView itemInputView) {
        itemInputView.setItemTitleText(fieldItems.get(i)
                .getName());
        itemInputView.setInput(true);
        itemInputView.setFiledType(fieldItems.get(i)
                .getFiledType());
        if (isEditMode) {
            String json = fieldItems.get(i)
                    .getValue();
            Gson gson = new Gson();
            CustomerField.SelectValueBean selectValueBean = gson.fromJson(json, CustomerField.SelectValueBean.class);
            if (selectValueBean != null) {
                itemInputView.setInputText(selectValueBean.getValue());
            }
        } else {
            // 新建时监听输入长度变化
            itemInputView.setOnTextLengthChangeListener(length -> {
            });
        }
        itemInputView.setSubmitID(fieldItems.get(i)
                .getID());
        itemInputView.setRequired(fieldItems.get(i)
                .isIsRequired());
        itemInputView.setTitleName(fieldItems.get(i)
                .getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldItems.get(i)
                .isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_required, fieldItems.get(i)
                    .getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, fieldItems.get(i)
                    .getName()));
        }

        /**
         * 设置输入类型
         */
        if (isInput) {
            itemInputView.setInputLength(500);
            selectViewType = selectViewType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (selectViewType == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);
        } else if (selectViewType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);
        }

        itemInputView.setInputType(selectViewType);

        itemInputView.setMultipleInput(isInput);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(i);
        itemInputView.setShowType(fieldItems.get(i)
                .getID());
    }

    /**
     * Adds the chosen period to the WarrantyStart date and writes the result to WarrantyEnd. A
     * start on the 31st plus one month lands on the last day of a shorter month, because
     * Calendar.add clamps the day. An empty or unparseable start leaves the end unchanged.
     */
    private void updateWarrantyEnd(int type, int value) {
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            if ("WarrantyStart".equals(baseView.getSubmitID())) {
                if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                    String startTime = baseView.getSubmitText();
                    try {
                        Date dt = dateFormat.parse(startTime);
                        Calendar rightNow = Calendar.getInstance();
                        rightNow.setTime(dt);
                        rightNow.add(type, value);
                        Date dt1 = rightNow.getTime();
                        String endTime = dateFormat.format(dt1);
                        setWarrantyEnd(endTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }


    /**
     * 上传图片
     */
    private void uploadImages(ArrayList<String> photoarray) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT)
                .show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(photoarray, "http://app.service.example/api/WorkOrder/Postfiles", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                selectedImagePaths.clear();
                isPickingImage = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult imageUploadResult = gson.fromJson(result, ImageUploadResult.class);
                            for (int i = 0; i < allViews.size(); i++) {
                                if (allViews.get(i)
                                        .getFiledType() == 12) {
                                    SelectImageView selectImageView = (SelectImageView) allViews.get(i);
                                    if ((selectImageView != null) && (selectImageView.getViewID() == selectedImageIndex)) {
                                        appendUploadedImages(imageUploadResult, selectImageView);
                                        break;
                                    }
                                }
                            }
                        } else {
                            selectedImagePaths.clear();
                            Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Keeps the existing URLs first and the new ones after, for example [a] plus [b, c] gives [a,
     * b, c]. The combined list's JSON becomes both the value and the submit text.
     */
    private void appendUploadedImages(ImageUploadResult imageUploadResult, SelectImageView selectImageView) {
        List<String> imageList = imageUploadResult.getResultValue();
        List<String> oldImageList = selectImageView.getSelectImageList();
        List<String> samllImageList = new ArrayList<>();
        samllImageList.addAll(oldImageList);
        samllImageList.addAll(imageList);
        selectImageView.updateImages(samllImageList);
        selectImageView.setValue(new Gson().toJson(samllImageList));
        selectImageView.setSubmitText(new Gson().toJson(samllImageList));
    }


}
