/*
 * Builds a server-defined form for creating a device record and posts the filled values back.
 * initView reads the project ID, customer ID and edit flag from the Intent, and loadFormFields
 * puts them in the request URL. createFieldViews then turns each returned field definition into an
 * input, select, image, file or scanner view, chosen by its field type. Pickers started from those
 * views report back through onActivityResult, which fills the view and related fields such as
 * coordinates, area, telephone and address. Images and documents are uploaded first, and the
 * returned URLs become the field's submit text. On submit, every view in allViews is validated in
 * creation order and sent as a key/value pair.
 */
package com.elneto.esh.activity.fragmenthelp;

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

public class CustomerProjectCreateDeviceActivity extends BaseAnnotationActivity {
    /**
     * Container for the generated field views; the binder assigns it, and each create method adds
     * its view here only when the field definition's isShow flag is set.
     */
    LinearLayout mLlDeviceFileForm;
    Button mBtnDeviceFileSubmit;

    private SelectItemView projectView;
    /**
     * Toggled by the edit icon of the type-26 field in edit mode; validateField requires a value
     * for that field only while this is true.
     */
    private boolean editEnabled;
    /**
     * Holds the fieldList position of the image field whose add icon was tapped last; a successful
     * upload is appended to the SelectImageView whose viewID equals this value.
     */
    private int selectedImageIndex;
    private String customerId;
    /**
     * Country dial code of the chosen customer or of the stored telephone field. When it equals
     * defaultDialCode, the area picker opens and type-34 values are checked as mobile numbers; any
     * other value disables the area picker and uses the digits-with-dash check instead.
     */
    private String dialCode;
    private boolean isEdit;
    private SelectItemView customerView;
    private SelectItemView areaView;
    private SelectItemView longitudeView;
    private SelectItemView latitudeView;
    /**
     * Submit ID of the field that last opened the scanner or the document picker; the scan result
     * and the document upload use it to find the view they fill.
     */
    private String currentFieldId;
    private RxPermissions rxPermissions;
    private SelectItemView productView;
    /**
     * Set by takePicture before the camera starts; the camera result branch rebuilds the file from
     * this name, so it must not change between the two steps.
     */
    private String photoFileName;
    private ServiceNetInfo serviceNetInfo;
    private SelectItemView contractView;
    private ContractsInfo.ResultValueEntity contractInfo;
    private SelectItemView contactView;
    private String projectId;
    private KeyValueBean.ObjArrayEntity productInfo;
    private SelectItemView serviceNetView;
    /**
     * Geographic result shared by the address input, the area view and the address picker; the
     * address text listener clears its location when the user edits the text by hand.
     */
    private MapGeoResultInfo mapGeoResultInfo;

    private String defaultDialCode = "+86";
    private DistrictInfo districtInfo;
    /**
     * One pattern serves the date picker, the stored date texts and the warranty calculation, so
     * WarrantyStart values must be in this form or updateWarrantyEnd cannot parse them.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Set when a camera or album request starts, so a second capture or pick is refused while the
     * first is still running. It is cleared when that request is cancelled, when compression
     * fails, or when the upload finishes.
     */
    private boolean isPickingImage = false;

    /**
     * Local paths waiting for upload; uploadSelectedImages sends the whole list and its onFinished
     * callback clears it, so one batch never carries over into the next.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();

    /**
     * Field definitions from the server in display order; a definition's index here is the
     * position passed to every create method and stored as the view's viewID.
     */
    private List<DeviceFileItemInfo> fieldList = new ArrayList<>();
    /**
     * Input views that autofill code searches by submit ID, such as Telephone and
     * InstallationAddress.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    /**
     * Select views that autofill code searches by submit ID, such as Area and WarrantyEnd.
     */
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * Every view whose value is validated and submitted; collectDeviceInfo walks it in insertion
     * order, so the first invalid field in this order is the one reported.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();

    /**
     * 请求码
     */

    private final int serviceNetRequestCode = 1004;
    /**
     * Request code for the project picker; the result fills the project view together with
     * coordinates, contact, area, address and telephone.
     */
    private int projectRequestCode = 10005;

    /**
     * Copy of the image URLs already on the tapped image field; getRemainingImageCount subtracts
     * its size from maxImageCount to get the album limit.
     */
    private List<String> selectedImages = new ArrayList<>();
    private final int maxImageCount = 4;

    private ItemInputView qrInputView;
    private final int addressRequestCode = 1007;
    private final int districtRequestCode = 1008;

    /**
     * When a picker writes the address text itself, this is set to false so the text-change
     * listener keeps the coordinates that picker just set. The listener resets it to true on that
     * first change, so later manual edits clear the coordinates again.
     */
    private boolean resetLocationOnChange = true;
    private ItemInputView editableInputView;

    /**
     * Upper bound on documents per file field; the picker is opened with this value minus the
     * files the field already holds.
     */
    private int maxFileCount = 8;
    private ArrayList<String> selectedDocPaths = new ArrayList<>();

    // 获取上次扫码结果
    private Map<String, String> scannedValues = new HashMap<>();

    /**
     * Uploaded document entries per file field ID; the file view's submit text is the JSON form of
     * its entry here.
     */
    private Map<String, ArrayList<CeShiBean>> fileItemsByField = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail_create_device;
    }

    /**
     * Compresses a captured photo, then on success rotates the result, queues its path and uploads
     * the queue. The output name is the current time in milliseconds. Failure clears
     * isPickingImage so the user can try again.
     */
    private void compressWithLs(File file) {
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
                        // Rotation runs before the path is queued, so the uploaded file already
                        // carries the corrected orientation.
                        rotateImage(file);
                        selectedImagePaths.add(file.getAbsolutePath());
                        uploadSelectedImages(selectedImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isPickingImage = false;
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * 设置城市选择框
     *
     * @param position
     */
    private void createChooseCityAreaView(int position) {
        // Area field (type 16). A tap is refused until a dial code is known, and the district
        // picker opens only for defaultDialCode; it is given the current districtInfo and answers
        // under districtRequestCode.
        areaView = new SelectItemView(this);
        areaView.setOnItemClickListener((view, position1) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
            } else {
                if (dialCode.equals(defaultDialCode)) {
                    Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(intent, districtRequestCode);
                } else {
                    Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
                }
            }

        });
        initSelectItemView(position, false, areaView);
        // In edit mode the stored value's "value" part, a dash-separated area, seeds districtInfo
        // and, if none exists yet, mapGeoResultInfo.
        if (isEdit) {
            DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
            String value = deviceFileItemInfo.getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                setMapArea(bean.getValue());
            }

        }


        // The hint also appears while dialCode is still null, because equals(null) returns false.
        if (!defaultDialCode.equals(dialCode)) {
            areaView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(areaView);
        }
        // The area view is tracked whether or not it is shown, so a hidden area field is still
        // validated and submitted.
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    /**
     * 创建选择联系人视图
     *
     * @param position
     */
    private void createContractView(int position) {

        // Contact field (type 14). It needs a chosen customer first; the picker receives the
        // customer ID, the current contact and the dial code, and answers under request code 1006.
        contractView = new SelectItemView(this);
        contractView.setOnItemClickListener((view, position1) -> {
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(mContext, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlagExtra, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlagExtra, contractInfo);
                intent.putExtra(ChooseContactActivity.nationDialFlagExtra, dialCode);
                intent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent, 1006);
            }

        });
        initSelectItemView(position, false, contractView);
        // A second view that is never added to the layout. It carries the contact's ID under
        // submit ID "ContactID", while contractView carries the name under the field's own ID, so
        // both are submitted.
        contactView = new SelectItemView(this);
        contactView.setSubmitID("ContactID");

        selectViews.add(contactView);
        allViews.add(contactView);

        // The stored key is the contact ID and the stored value is the contact name.
        if (isEdit) {
            DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
            String value = deviceFileItemInfo.getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                contactView.setSelectedText(bean.getKey());
                contactView.setSubmitText(bean.getKey());
                contractView.setSubmitText(bean.getValue());
                contractView.setSelectedText(bean.getValue());
            }
        }

        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(contractView);
        }

        // Like contactView, this view is tracked even when its field is hidden.
        selectViews.add(contractView);
        allViews.add(contractView);

    }

    /**
     * 创建输入视图
     *
     * @param position
     */
    private ItemInputView createInputVeiw(int position, int inputType, boolean isMultipleInput) {
        // Text-like input field. For the InstallationAddress field it also adds a location icon
        // that opens ChooseAddressActivity, and a listener that keeps the map coordinates in step
        // with the typed text.
        ItemInputView itemInputView = new ItemInputView(mContext);
        initTextInputView(position, inputType, isMultipleInput, itemInputView);

        if ("InstallationAddress".equals(fieldList.get(position).getID())) {
            itemInputView.setRightImageSrc(R.mipmap.icon_address_location);
            itemInputView.setShowRightView(true);
            itemInputView.setOnRightViewClickListener(() -> {
                startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), addressRequestCode);
            });
            // A hand edit of the address makes the stored coordinates stale, so latitude and
            // longitude are blanked and the typed text becomes the semantic description. A change
            // written by a picker (flag false) is let through once, and the flag is set back to
            // true.
            itemInputView.setOnTextChangeListener(text -> {
                if (resetLocationOnChange) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("");
                    }
                    if (mapGeoResultInfo != null) {
                        mapGeoResultInfo.setLocation(null);
                        mapGeoResultInfo.setSematicDescription(text);
                    }
                } else {
                    resetLocationOnChange = true;
                }
                // Makes sure a result object exists, so the next text change has an object to
                // update.
                if (mapGeoResultInfo == null) {
                    mapGeoResultInfo = new MapGeoResultInfo();
                }
            });
            // In edit mode the stored address becomes the semantic description, so the coordinates
            // can be cleared later without losing the text.
            if (isEdit) {
                if (mapGeoResultInfo == null) {
                    mapGeoResultInfo = new MapGeoResultInfo();
                }
                DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
                String value = deviceFileItemInfo.getValue();
                CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
                if (bean != null) {
                    mapGeoResultInfo.setSematicDescription(bean.getValue());
                }
            }
        }
        // Only shown input views are tracked, so a hidden input field is neither validated nor
        // submitted and is not touched by autofill.
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(itemInputView);
            inputViews.add(itemInputView);
            allViews.add(itemInputView);
        }
        return itemInputView;
    }

    private void createLatitudeView(int position) {
        // Latitude field (type 37) with no click handler. Only the customer, project, contact and
        // address pickers write its submit text, and address edits or a district pick blank it. It
        // is tracked even when hidden.
        latitudeView = new SelectItemView(this);
        initSelectItemView(position, false, latitudeView);
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * 设置扫描输入框
     *
     * @param position
     * @param inputType
     * @param isMultipleInput
     */
    private void createScannerVeiw(int position, int inputType, boolean isMultipleInput) {
        // Scanner field (type 52). The right icon starts the QR scanner under request code 61682
        // after recording this field's ID, and a stored value is shown and remembered in
        // scannedValues.
        ItemInputView itemInputView = new ItemInputView(mContext);
        itemInputView.setItemTitleText(fieldList.get(position).getName());
        itemInputView.setInput(true);
        itemInputView.setShowRightView(true);
        String value = fieldList.get(position).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                scannedValues.put(fieldList.get(position).getID(), selectValue.getValue());
                itemInputView.setInputText(scannedValues.get(fieldList.get(position).getID()));
            }
        }
        // requestEach emits once per permission. Only the CAMERA grant starts the scanner, while a
        // denial of either permission shows the toast.
        itemInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                    currentFieldId = fieldList.get(position).getID();
                                    startActivityForResult(new Intent(CustomerProjectCreateDeviceActivity.this, QrActivity.class), 61682);
                                }
                            }
                        });
            }

        });

        itemInputView.setInputHintText("请扫码或手动输入");
        itemInputView.setSubmitID(fieldList.get(position).getID());
        itemInputView.setRequired(fieldList.get(position).isIsRequired());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        // This assignment replaces the fixed hint set just above, so the final hint depends only
        // on the field's name and required flag.
        if (fieldList.get(position).isIsRequired()) {
            itemInputView.setInputHintText("请" + "输入" + fieldList.get(position).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请" + "输入" + fieldList.get(position).getName());
        }
        // Multi-line is added as a flag bit, so the base input class is kept.
        if (isMultipleInput) {
            inputType = inputType | (InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(isMultipleInput);
        itemInputView.setShowBottomLine(true);
        itemInputView.setFiledType(fieldList.get(position).getFiledType());
        itemInputView.setViewID(position);
        itemInputView.setShowType(fieldList.get(position).getID());
        // Scanner views are tracked even when hidden, so a hidden required scanner field can still
        // block submission.
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(itemInputView);
        }
    }

    private void createLongitudeView(int position) {
        longitudeView = new SelectItemView(this);
        initSelectItemView(position, false, longitudeView);
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Document field (type 51). The icon asks for storage permission and opens the document
     * picker, which answers in onActivityResult's document branch; the uploaded entries are kept
     * in fileItemsByField under this field's ID.
     */
    private void createSelectFileView(final int position) {
        final SelectFileView selectFileView = new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int itemPosition) {
                rxPermissions.requestEach(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                currentFieldId = fieldList.get(position).getID();
                                int curFileMaxCount;
                                // Worked limit: with maxFileCount 8 and 3 stored entries, the
                                // picker allows 5 more; a field with no entry yet allows all 8.
                                if (fileItemsByField.get(currentFieldId) == null) {
                                    curFileMaxCount = maxFileCount - 0;
                                } else {
                                    curFileMaxCount = maxFileCount - fileItemsByField.get(currentFieldId).size();
                                }
                                FilePickerBuilder builder = FilePickerBuilder.getInstance();
                                builder.setMaxCount(curFileMaxCount);
                                // Paths already chosen are passed so the picker shows them as
                                // selected.
                                builder.setSelectedFiles(selectedDocPaths);
                                builder.enableDocSupport(true);
                                builder.setActivityTheme(R.style.FilePickerThemeRegular);
                                builder.pickFile((Activity) mContext);
                            }

                        });
            }
        });
        // When the view's list changes, for example after a removal, the map entry and the submit
        // JSON are replaced by the new list. This assumes an entry for this field ID already
        // exists, put there by the initial-value block below or by uploadDocFile.
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                fileItemsByField.get(fieldList.get(position).getID()).clear();
                fileItemsByField.get(fieldList.get(position).getID()).addAll(list);
                selectFileView.setSubmitText(new Gson().toJson(list));
            }
        });


        selectFileView.setItemText(fieldList.get(position).getName());
        selectFileView.setItemTitleText(fieldList.get(position).getName());
        selectFileView.setViewID(position);


        // The stored value is a JSON object whose "value" is itself a JSON array of file entries.
        // An empty inner value gives an empty list, submitted as "[]". An empty outer value leaves
        // both the map and the submit text unset.
        String value = fieldList.get(position).getValue();

        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                List<CeShiBean> list = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());

                if (list != null) {
                    // Gson builds an ArrayList for a List type, so this cast holds for data parsed
                    // here.
                    fileItemsByField.put(fieldList.get(position).getID(), (ArrayList<CeShiBean>) list);
                    selectFileView.updateImages(fileItemsByField.get(fieldList.get(position).getID()));
                    selectFileView.setSubmitText(new Gson().toJson((fileItemsByField.get(fieldList.get(position).getID()))));
                }
            } else {
                fileItemsByField.put(fieldList.get(position).getID(), new ArrayList<CeShiBean>());
                selectFileView.setSubmitText(new Gson().toJson((fileItemsByField.get(fieldList.get(position).getID()))));
            }
        }
        selectFileView.setRequired(fieldList.get(position).isIsRequired());
        selectFileView.setSubmitID(fieldList.get(position).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(fieldList.get(position).getFiledType());
        // Tracked even when hidden.
        allViews.add(selectFileView);
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(selectFileView);
        }
    }

    /**
     * 创建选择图片View
     *
     * @param position
     */
    private void createSelectImageView(final int position) {
        // Image field (type 12). A tap records this field's position and copies its current URLs.
        // With maxImageCount 4 and, for example, 3 images present, 1 more may be picked and the
        // source dialog opens; at 4 the limit toast shows instead.
        SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setOnItemIconClickListener((itemView, position1) -> {
            selectedImageIndex = position;
            selectedImages.clear();
            selectedImages.addAll(selectImageView.getSelectImageList());
            if (maxImageCount - selectedImages.size() > 0) {
                seclectImageDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT).show();
            }

        });

        initSelectImageView(position, selectImageView);

        // Only shown image fields are tracked, so upload results can reach only a shown image
        // view.
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(selectImageView);
            allViews.add(selectImageView);
        }


    }

    /**
     * 创建选择视图
     *
     * @param position
     */
    private SelectItemView createSelectView(int position) {
        // Generic select field. The tap handler hides the soft keyboard, then picks by field type:
        // 5, 6 and 9 open the single-choice dialog, 7 the date picker, and 10 the multi-choice
        // dialog. Other types do nothing on tap.
        SelectItemView selectItemView = new SelectItemView(this);
        initSelectItemView(position, false, selectItemView);
        if (fieldList.get(position).getFiledType() == 16) {
            if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
                selectItemView.setSelectedHintText(getString(R.string.area_not_needed_hint));
            }
        }

        selectItemView.setOnItemClickListener((view, position1) -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                // The keyboard is closed first so it does not sit on top of the dialog or picker
                // opened next.
                imm.hideSoftInputFromWindow(CustomerProjectCreateDeviceActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            switch (fieldList.get(position).getFiledType()) {
                case 5:
                    showSingleSelectDialog(position, selectItemView);
                    break;
                case 6:
                    showSingleSelectDialog(position, selectItemView);
                    break;
                case 7:
                    showTimerPicker(selectItemView);
                    break;
                case 9:
                    showSingleSelectDialog(position, selectItemView);
                    break;
                case 10:
                    showMultipleSelectDialog(position, selectItemView);
            }
        });
        // Only shown select fields are tracked, so hidden ones are not validated, submitted or
        // autofilled.
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(selectItemView);
            selectViews.add(selectItemView);
            allViews.add(selectItemView);
        }
        return selectItemView;
    }

    /**
     * All dialogs share the alertDialog field; this closes the current one and drops the reference
     * only when it is showing.
     */
    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * Asks for camera and storage permission; only the camera grant starts the capture, and a
     * denial of either shows the toast.
     */
    private void requestCamera() {
        rxPermissions.requestEach(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                        takePicture();
                    }
                });
    }

    /**
     * A rotation failure is only logged, so the file is still uploaded in its original
     * orientation.
     */
    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the image-source, single-choice and multi-choice dialogs; opening a new dialog
     * replaces the reference, and dismissDialog and onDestroy close whichever one is current.
     */
    private AlertDialog alertDialog;

    /**
     * Offers camera or album for the image field chosen in createSelectImageView. Both choices
     * close the dialog first and are refused while an earlier pick or upload is still running.
     */
    private void seclectImageDialog() {
        View mDialogView = LayoutInflater.from(mContext).inflate(R.layout.item_create_dynamic_device_file, null);
        mDialogView.findViewById(R.id.tv_custom_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isPickingImage) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCamera();

            }
        });
        mDialogView.findViewById(R.id.tv_custom_open_photos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isPickingImage) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
                rxPermissions.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                // The album limit is maxImageCount minus the images the field
                                // already has, so the field can never hold more than the maximum.
                                intent.putExtra("limit", getRemainingImageCount());
                                startActivityForResult(intent, 2000);
                                // The guard is set only after the album has been launched, so a
                                // denied permission never leaves it stuck on.
                                isPickingImage = true;
                            }

                        });
            }
        });
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(mDialogView);
        alertDialog.show();
    }

    /**
     * Copies up to three dash-separated parts into province, city and district. For "P-C-D" all
     * three are set; for "P-C" the district keeps its earlier value.
     */
    private void setDistrictInfo(String[] areaInfos) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (areaInfos.length > 0) {
            districtInfo.setProvince(areaInfos[0]);
        }

        if (areaInfos.length > 1) {
            districtInfo.setCity(areaInfos[1]);
        }

        if (areaInfos.length > 2) {
            districtInfo.setDistrict(areaInfos[2]);
        }
    }

    /**
     * Splits a stored area string into districtInfo. It also builds mapGeoResultInfo with the same
     * province, city and district, but only when no result object exists yet; an existing result
     * is left as it is.
     */
    private void setMapArea(String value) {
        if (!TextUtils.isEmpty(value)) {
            String[] areaInfos = value.split("-");
            setDistrictInfo(areaInfos);

            MapGeoResultInfo.AddressComponent addressComponent = null;
            if (mapGeoResultInfo == null) {
                mapGeoResultInfo = new MapGeoResultInfo();
                addressComponent = mapGeoResultInfo.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (areaInfos.length > 0) {
                    addressComponent.province = areaInfos[0];
                }

                if (areaInfos.length > 1) {
                    addressComponent.city = areaInfos[1];
                }

                if (areaInfos.length > 2) {
                    addressComponent.district = areaInfos[2];
                }
                mapGeoResultInfo.setAddressDetail(addressComponent);
            }
        }


    }

    /**
     * contactView shows and submits the contact ID, and contractView shows and submits the contact
     * name; either one is skipped while it does not exist yet.
     */
    private void setSelectContractInfo(String contactID, String contact) {
        if (contactView != null) {
            contactView.setSelectedText(contactID);
            contactView.setSubmitText(contactID);
        }

        if (contractView != null) {
            contractView.setSelectedText(contact);
            contractView.setSubmitText(contact);
        }

    }

    /**
     * Type-32 field, which creates no view. Its stored key becomes dialCode and is shown in front
     * of the Telephone input. Because this runs inside the creation loop, only Telephone views
     * created from earlier positions in fieldList get the dial text.
     */
    private void setUpdaeTelphoneInfo(int position) {
        DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
        String value = deviceFileItemInfo.getValue();
        CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
        if (bean != null) {
            dialCode = bean.getKey();
            for (ItemInputView view : inputViews) {
                if ("Telephone".equals(view.getSubmitID())) {
                    // Two spaces separate the dial code from the number, as in the customer branch
                    // of onActivityResult.
                    view.setDialText(bean.getKey() + "  ");
                }
            }
        }
    }

    private DialogMultipleSelectAdapter adapter;


    /**
     * Multi-choice dialog over the field's options. The checked flags live on the option objects
     * in fieldList, so they persist between openings. The back button discards nothing and applies
     * nothing.
     */
    private void showMultipleSelectDialog(int position, SelectItemView baseView) {
        alertDialog = new AlertDialog.Builder(mContext).create();
        // The content view and the lookups through getWindow follow show(), so they act on the
        // dialog's window after it has been set up.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        List<KeyValueBean> beanList = fieldList.get(position).getOptions();

        adapter = new DialogMultipleSelectAdapter(beanList, mContext);
        alertDialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listview = (ListView) alertDialog.getWindow().findViewById(R.id.list_view_choose);
        TextView titleview = (TextView) alertDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView buttonSure = (TextView) alertDialog.getWindow().findViewById(R.id.button_sure);
        titleview.setText(fieldList.get(position).getName());
        listview.setAdapter(adapter);

        alertDialog.getWindow().findViewById(R.id.btn_dialog_back).setOnClickListener(v -> {
            dismissDialog();
        });

        // Joins the checked options in list order. With options A (key 1), B (key 2) and C (key
        // 3), and A and C checked, the text becomes "A,C" and the submit text "1,3"; with nothing
        // checked both become empty.
        buttonSure.setOnClickListener(v -> {
            StringBuilder choosedStr = new StringBuilder();
            StringBuilder choosedCode = new StringBuilder();
            List<KeyValueBean> list = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).isChecked()) {
                    list.add(beanList.get(i));
                }
            }

            for (int i = 0; i < list.size(); i++) {
                choosedStr.append(list.get(i).getValue());
                choosedCode.append(list.get(i).getKey());
                if (i < list.size() - 1) {
                    choosedStr.append(",");
                    choosedCode.append(",");
                }
            }
            baseView.setSelectedText(choosedStr.toString());
            baseView.setSubmitText(choosedCode.toString());
            dismissDialog();
        });
        // A tap flips the row's state both in the adapter's map and on the option object, so the
        // dialog and the confirm step agree.
        listview.setOnItemClickListener((parent, view, position1, id) -> {
            boolean option = (Boolean) adapter.getCheckedStates().get(position1);
            adapter.getCheckedStates().put(position1, !option);
            beanList.get(position1).setChecked(!option);
            adapter.notifyDataSetChanged();
        });
    }

    private DialogKeyValueSelectAdapter singleSelectAdapter;

    /**
     * Index of the option tapped in the open single-choice dialog; -1 means no tap yet. It is
     * reset after confirming or on back, so one dialog's choice does not carry into the next.
     */
    private int selectedOptionIndex = -1;

    /**
     * Single-choice dialog. The option whose value equals the view's current text starts checked.
     * Confirm applies only a tapped option; confirming without a tap just closes the dialog and
     * keeps the old selection.
     */
    private void showSingleSelectDialog(int position, SelectItemView selectItemView) {
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        List<KeyValueBean> beanList = fieldList.get(position).getOptions();
        if (beanList.size() > 0) {
            for (KeyValueBean bean : beanList) {
                if (bean.getValue().equals(selectItemView.getSelectedText())) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }

            }
        }
        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, beanList);
        alertDialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView listview = (ListView) alertDialog.getWindow().findViewById(R.id.list_view_choose);
        TextView titleview = (TextView) alertDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView buttonSure = (TextView) alertDialog.getWindow().findViewById(R.id.button_sure);
        titleview.setText(fieldList.get(position).getName());

        listview.setAdapter(singleSelectAdapter);

        alertDialog.getWindow().findViewById(R.id.btn_dialog_back).setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                selectedOptionIndex = -1;
            }
        });

        buttonSure.setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            if (selectedOptionIndex != -1) {
                // The option's value is shown and its key submitted.
                String value = fieldList.get(position).getOptions().get(selectedOptionIndex).getValue();
                String key = fieldList.get(position).getOptions().get(selectedOptionIndex).getKey();
                selectItemView.setSelectedText(value);
                selectItemView.setSubmitText(key);

                // Picking a warranty period also recomputes the WarrantyEnd field from
                // WarrantyStart.
                if ("WarrantyPeriod".equals(selectItemView.getSubmitID())) {
                    applyWarrantyPeriod(value);
                }
                selectedOptionIndex = -1;
            }
        });
        listview.setOnItemClickListener((parent, view, position1, id) -> {
            // Clears every other option first so only one remains checked.
            singleSelectAdapter.clearSelection(fieldList.get(position).getOptions());
            fieldList.get(position).getOptions().get(position1).setChecked(true);
            singleSelectAdapter.getCheckedStates().put(position1, true);
            singleSelectAdapter.notifyDataSetChanged();
            selectedOptionIndex = position1;
        });
    }

    /**
     * Date picker for type 7. The chosen date is formatted with dateFormat into both the display
     * and the submit text. An empty or unparsable current text throws ParseException, which is
     * logged, and the picker opens at its own default date.
     */
    private void showTimerPicker(SelectItemView selectItemView) {
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setOnDateSelectedListener(date -> {
            selectItemView.setSelectedText(dateFormat.format(date));
            selectItemView.setSubmitText(dateFormat.format(date));
        });
        dialog.showTitle(true, getString(R.string.clear));
        try {
            dialog.setSelectedDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * The result under request code 61680 is written into qrInputView.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    /**
     * Starts the camera with an output file in Constants.PHOTO_DIR named by timestamp. When
     * external storage is not mounted it returns without starting anything and without setting
     * isPickingImage.
     */
    private void takePicture() {
        photoFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.PHOTO_DIR.exists()) {
                Constants.PHOTO_DIR.mkdirs();
            }
            File photoFile = new File(Constants.PHOTO_DIR, photoFileName);
            // The file is passed as a content URI with write permission so the camera app can
            // write the image into it.
            Uri photoURI = FileUriHelper.getUriForFile(this, photoFile);
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(i, 8192);
            // The guard is set only after the camera intent was started; if startActivityForResult
            // throws, it stays false.
            isPickingImage = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Copies province, city, district and semantic description from an address-picker result into
     * districtInfo, so the district picker later opens at that place; a result without address
     * detail changes nothing.
     */
    private void updateDistrict(MapGeoResultInfo mapGeoResultInfo1) {
        if (mapGeoResultInfo1 == null || mapGeoResultInfo1.getAddressDetail() == null) {
            return;
        }
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(mapGeoResultInfo1.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResultInfo1.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResultInfo1.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResultInfo1.getSematicDescription());

    }

    @Override
    public void initData() {
        // rxPermissions must exist before any camera, scanner or file icon is tapped, and
        // loadFormFields builds those views, so this line has to come first.
        rxPermissions = new RxPermissions(this);
        loadFormFields();
    }

    @Override
    public void initView() {
        // projectId and customerId feed the field request in loadFormFields, so they must be read
        // before initData runs.
        projectId = getIntent().getStringExtra("projectId");
        customerId = getIntent().getStringExtra("customerId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);


        String projectName = getString(R.string.create_device_file);
        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        builder.setTitleColor(-1);
        builder.setTitle(projectName);
        builder.create();
    }

    @Override
    public void addListneer() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each branch below acts only on RESULT_OK; the first check handles the cancel of a camera
        // or album request so the image guard is released.
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            isPickingImage = false;
        }
        // Service network picker: the name is displayed and the ID submitted, and the object is
        // kept to preselect it next time.
        if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            ServiceNetInfo serviceNetInfo = data.getParcelableExtra("Data");
            this.serviceNetInfo = serviceNetInfo;
            if (serviceNetInfo != null) {
                serviceNetView.setSelectedText(serviceNetInfo.getName());
                serviceNetView.setSubmitText(serviceNetInfo.getID());
            }
        }

        else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Product picker: the value is displayed, the key submitted, and the object kept so
            // the next picker opens on this product.
            KeyValueBean.ObjArrayEntity choosedProductInfo = data.getParcelableExtra("Data");
            if (choosedProductInfo != null) {
                productView.setSelectedText(choosedProductInfo.getValue());
                productView.setSubmitText(choosedProductInfo.getKey());
                productInfo = choosedProductInfo;
            }
        }

        else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // A new district makes the old coordinates invalid, so latitude, longitude and the map
            // location are cleared.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String areaResult = data.getStringExtra("Data");
            if (areaView != null) {
                areaView.setSelectedText(areaResult);
                areaView.setSubmitText(areaResult);
            }

            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }

            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }

            if (mapGeoResultInfo != null) {
                mapGeoResultInfo.setLocation(null);
            }
        }

        else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {

            // Customer picker. It sets the customer ID and dial code, falling back to
            // defaultDialCode, and fills coordinates, telephone, address and area from the
            // customer. Any chosen project is cleared.
            CustomerInfo.CustomerMessage customerDescription = data.getParcelableExtra("Data");
            customerId = customerDescription.getID();
            dialCode = customerDescription.getDial();
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            customerView.setSelectedText(customerDescription.getName());
            customerView.setSubmitText(customerDescription.getID());

            // The address written below would otherwise trigger the text listener and blank the
            // coordinates set just below.
            resetLocationOnChange = false;

            if (latitudeView != null) {
                latitudeView.setSubmitText(customerDescription.getLatitude());
            }

            if (longitudeView != null) {
                longitudeView.setSubmitText(customerDescription.getLongitude());
            }

            if (projectView != null) {
                projectView.setSubmitText("");
                projectView.setSelectedText("");
            }

            for (ItemInputView inputView : inputViews) {
                if ("Telephone".equals(inputView.getSubmitID())) {
                    if (!TextUtils.isEmpty(customerDescription.getDial())) {
                        inputView.setDialText(customerDescription.getDial() + "  ");        // 号码与区号之间间隔两格
                    } else {
                        inputView.setDialText(dialCode + "  ");
                    }
                    inputView.setInputText(customerDescription.getTelephone());
                } else if ("InstallationAddress".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerDescription.getAddress());
                }
            }

            for (SelectItemView selectView : selectViews) {
                if ("Area".equals(selectView.getSubmitID())) {
                    // Outside the default dial code the area is emptied and marked as not needed;
                    // otherwise the customer's area is filled in with the normal hint.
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
                        selectView.setSelectedText(customerDescription.getArea());
                        selectView.setSubmitText(customerDescription.getArea());
                    }
                }
                // Runs once per select view with the same values, so the contact is set whenever
                // at least one select view exists.
                setSelectContractInfo(customerDescription.getContactID(), customerDescription.getContact());
            }
        }
        else if (requestCode ==projectRequestCode && resultCode == RESULT_OK && data != null) {
            // Project picker. It fills the project, and from the project the coordinates, contact,
            // area, address and telephone; the flag stops the address write from clearing those
            // coordinates.
            CustomerProject customerProject = data.getParcelableExtra("Data");
            if (customerProject == null) {
                return;
            }
            projectView.setSelectedText(customerProject.getProjectName());
            projectView.setSubmitText(customerProject.getID());
            resetLocationOnChange = false;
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

            if (areaView != null) {
                areaView.setSelectedText(customerProject.getArea());
                areaView.setSubmitText(customerProject.getArea());
            }

            for (ItemInputView inputView : inputViews) {
                if ("InstallationAddress".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerProject.getAddress());
                    inputView.setSubmitText(customerProject.getAddress());
                } else if ("Telephone".equals(inputView.getSubmitID())) {
                    inputView.setInputText(customerProject.getTelephone());
                    inputView.setSubmitText(customerProject.getTelephone());
                }
            }
        }


        else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            // Contact picker. Coordinates come from the contact and, with the flag off, survive
            // the address write. fillContractFields then copies area, telephone and address.
            contractInfo = data.getParcelableExtra("Data");
            if (contractInfo == null) {
                return;
            }
            resetLocationOnChange = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(contractInfo.getLatitude());
            }

            if (longitudeView != null) {
                longitudeView.setSubmitText(contractInfo.getLongitude());
            }
            if (contractInfo != null) {
                setSelectContractInfo(contractInfo.getID(), contractInfo.getName());
                fillContractFields();
            }
        }

        else if (requestCode == 61680 && resultCode == RESULT_OK && data != null) {
            // Request code 61680 comes from startCaptureActivityForResult; the scan text fills
            // qrInputView and the cursor moves to its end.
            String result = data.getStringExtra("result");
            qrInputView.setInputText(result);
            qrInputView.setSelection(result.length());
            qrInputView.setSubmitText(result);
        }
        else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // Rebuilds the captured file from photoFileName; compressWithLs then rotates and
            // uploads it.
            File imgFile = new File(Constants.PHOTO_DIR, photoFileName);
            hideLoadingDialog();
            compressWithLs(imgFile);
        }

        else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Album result. Each picked file is rotated in place if needed and queued, then the
            // whole queue is uploaded once.
            ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("images");
            if (selectedImages != null) {
                for (int i = 0; i < selectedImages.size(); i++) {
                    selectedImagePaths.add(selectedImages.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, selectedImages.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadSelectedImages(selectedImagePaths);
            }
        }

        else if (requestCode == addressRequestCode && resultCode == RESULT_OK && data != null) {
            // Address picker. The result replaces mapGeoResultInfo and updates districtInfo; its
            // location, when present, fills latitude and longitude, and the flag keeps the address
            // write below from clearing them.
            mapGeoResultInfo = data.getParcelableExtra("Data");

            updateDistrict(mapGeoResultInfo);
            if (mapGeoResultInfo != null) {
                resetLocationOnChange = false;
                if (mapGeoResultInfo.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(mapGeoResultInfo.getLocation().latitude + "");
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText(mapGeoResultInfo.getLocation().longitude + "");
                    }
                }

                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent detail = mapGeoResultInfo.getAddressDetail();

                    // With countryCode 0 the area is built as "province-city-district", for
                    // example "P-C-D". Any other code, or no detail, empties the area. This runs
                    // only when dialCode is empty or the default.
                    if (detail != null && detail.countryCode == 0) {
                        String area = detail.province + "-" + detail.city + "-" + detail.district;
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

                for (ItemInputView inputView : inputViews) {
                    if ("InstallationAddress".equals(inputView.getSubmitID())) {
                        MapGeoResultInfo.AddressComponent detail = mapGeoResultInfo.getAddressDetail();

                        // With countryCode 0 the address is only the semantic description;
                        // otherwise province, city and district are put in front of it, separated
                        // by spaces.
                        if (detail != null && detail.countryCode == 0) {
                            inputView.setInputText(mapGeoResultInfo.getSematicDescription());
                        } else {
                            if (detail != null) {
                                inputView.setInputText(detail.province + " " + detail.city + " " + detail.district + " " + mapGeoResultInfo.getSematicDescription());
                            } else {
                                inputView.setInputText(mapGeoResultInfo.getSematicDescription());
                            }
                        }
                    }
                }
            }
        }

        else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // Scanner-field result (61682). It is stored in scannedValues under currentFieldId and
            // written to the type-52 view with that submit ID, with the cursor moved to the end.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                scannedValues.remove(currentFieldId);
                scannedValues.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                        switch (allViews.get(i).getFiledType()) {
                            case 52:
                                ItemInputView scannerInputView = (ItemInputView) allViews.get(i);
                                if (scannerInputView != null && scannerInputView.getSubmitID().equals(currentFieldId)) {
                                    scannerInputView.setInputText(scannedValues.get(currentFieldId));
                                    scannerInputView.setSubmitText(scannedValues.get(currentFieldId));
                                    scannerInputView.setSelection(scannedValues.get(currentFieldId).length());
                                }
                                break;
                        }
                    }
                }
            }
        }

        else if (requestCode == 234 && resultCode == RESULT_OK && data != null) {
            // Document picker result: the picked paths replace the earlier selection and are
            // uploaded; uploadDocFile pairs each returned URL with the file name at the same index
            // of this list.
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            if (docPaths != null) {
                selectedDocPaths = new ArrayList<>();
                selectedDocPaths.addAll(docPaths);

                if (selectedDocPaths != null && selectedDocPaths.size() != 0) {
                    uploadDocFile(selectedDocPaths, "http://app.fieldservice.example/api/WorkOrder//UploadReportFiles");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any shared dialog still showing so it does not outlive the activity's window.
        dismissDialog();
    }

    public void onViewClicked(View view) {
        // Acts only for the view whose ID is btn_device_file_submit. Validation failure returns
        // before the loading dialog shows; the validator has already shown its toast.
        if (view.getId() == R.id.btn_device_file_submit) {
            DeviceFidleInfo deviceFidleInfo = collectDeviceInfo();
            if (deviceFidleInfo == null) {
                return;
            }
            showLoadingDialog();
            submitDeviceInfo(deviceFidleInfo);
        }
    }

    /**
     * 设置客户选择视图
     *
     * @param position
     */
    private void createCustomerView(int position) {
        // Customer field (type 11). A tap opens ChooseCustomerActivity (request code 1001) only
        // when the stored value parses and its key is empty. A non-empty key means the customer is
        // fixed, and an empty or absent stored value makes Gson return null, so the tap does
        // nothing.
        customerView = new SelectItemView(this);
        customerView.setOnItemClickListener((view, position1) -> {
            String value = fieldList.get(position).getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                if (TextUtils.isEmpty(bean.getKey())) {
                    Intent intent = new Intent(this, ChooseCustomerActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    showToast("客户不能编辑");
                }
            }


        });
        initSelectItemView(position, false, customerView);

        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(customerView);
            selectViews.add(customerView);
            allViews.add(customerView);
        }

    }

    /**
     * Product field (type 28). The picker gets the current product key to preselect it, and in
     * edit mode the stored key seeds productInfo before any pick.
     */
    private void createProductView(int position) {
        productView = new SelectItemView(this);
        productView.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(this, ChooseProductNewActivity.class);
            if (productInfo != null) {
                intent.putExtra("productKeyFlag", productInfo.getKey());
            }
            startActivityForResult(intent, 1002);
        });
        initSelectItemView(position, false, productView);
        if (isEdit) {
            if (productInfo == null) {
                productInfo = new KeyValueBean.ObjArrayEntity();
            }
            DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
            String value = deviceFileItemInfo.getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                productInfo.setKey(bean.getKey());
            }
        }

        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(productView);
            selectViews.add(productView);
            allViews.add(productView);
        }

    }

    /**
     * Creates one view per definition, chosen by field type. Type 32 only applies the stored dial
     * code and creates no view, and types with no case are skipped. The index is passed as the
     * position, so a view's viewID always points back into fieldList.
     */
    private void createFieldViews() {
        for (int index = 0; index < fieldList.size(); index++) {
            int textType = fieldList.get(index).getFiledType();
            switch (textType) {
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
                case 14:
                    createContractView(index);
                    break;
                case 15:
                    createQrInputView(index);
                    break;
                case 16:
                    createChooseCityAreaView(index);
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

                case 51:
                    createSelectFileView(index);
                    break;

                case 52:
                    createScannerVeiw(index, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 27:
                    createProjectView(index);
                    break;
                case 26:    //可编辑输入
                    createEditableInputView(index);
                    break;
                case 28:
                    createProductView(index);
                    break;
                case 29:
                    createServiceNetView(index);
                    break;
                case 32:
                    setUpdaeTelphoneInfo(index);
            }
        }
    }

    /**
     * Example: with 1 image already on the field, 4 - 1 = 3 may still be picked.
     */
    private int getRemainingImageCount() {
        return maxImageCount - selectedImages.size();
    }

    /**
     * Builds the submit body from the stored service space, network and user, plus one key/value
     * pair per tracked view. It returns null at the first view that fails validation, which has
     * already shown its toast, so nothing is sent.
     */
    private DeviceFidleInfo collectDeviceInfo() {
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        deviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        deviceFidleInfo.setUserID(getPreferences().getUserId());
        List<DeviceFidleInfo.FieldInfo> customFields = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView iView = allViews.get(i);
            if (validateField(iView)) {
                return null;
            }
            DeviceFidleInfo.FieldInfo customfieldItem = buildFieldInfo(iView);
            customFields.add(customfieldItem);
        }
        deviceFidleInfo.setCustomFields(customFields);
        return deviceFidleInfo;
    }

    /**
     * Fetches the field definitions for the project, customer, service space and user. On
     * ResultCode 0 they are appended to fieldList and the views are built; otherwise the server's
     * ErrorMsg is shown. A parse error shows the generic error toast, and onFinished closes the
     * loading dialog either way.
     */
    private void loadFormFields() {
        HttpRequestUtils.httpGet("http://app.fieldservice.example/newapi/Customer/GetCustomerProductFildesByProject?projectId=" + projectId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&customerId=" + customerId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        BaseResponse<DeviceFileInfoResult> baseResponse = new Gson().fromJson(t, new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                        }.getType());
                        if (baseResponse != null && baseResponse.isSuccess()) {
                            List<DeviceFileItemInfo> deviceFileItemInfoResults = baseResponse.getResultValue().getFields();
                            // Definitions are appended, not replaced, so a second successful load
                            // would add every field and view again.
                            fieldList.addAll(deviceFileItemInfoResults);
                            createFieldViews();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }


                } catch (Exception e) {
                    showErrToast();
                }
            }
        });
    }

    /**
     * Copies the chosen contact's area, telephone and address into the Area, Telephone and
     * InstallationAddress views; it reads contractInfo, so it must run after that field is set.
     */
    private void fillContractFields() {
        for (int i = 0; i < selectViews.size(); i++) {
            if ("Area".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(contractInfo.getArea());
                selectViews.get(i).setSubmitText(contractInfo.getArea());
            }
        }

        for (int i = 0; i < inputViews.size(); i++) {
            if ("Telephone".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contractInfo.getTelephone());
                inputViews.get(i).setSubmitText(contractInfo.getTelephone());
            } else if ("InstallationAddress".equals(inputViews.get(i).getSubmitID())) {
                inputViews.get(i).setInputText(contractInfo.getAddress());
                inputViews.get(i).setSubmitText(contractInfo.getAddress());
            }
        }
    }

    /**
     * The submitted pair is the view's submit ID and submit text, not the displayed text, so
     * select views send keys rather than labels.
     */
    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView iView) {
        DeviceFidleInfo.FieldInfo fieldInfo = new DeviceFidleInfo.FieldInfo();
        fieldInfo.setKey(iView.getSubmitID());
        fieldInfo.setValue(iView.getSubmitText());
        return fieldInfo;
    }

    /**
     * Service network field (type 29). The picker receives the current selection, and in edit mode
     * the stored key and value become that selection's ID and name.
     */
    private void createServiceNetView(int position) {
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, serviceNetRequestCode);
        });
        initSelectItemView(position, false, serviceNetView);
        if (isEdit) {
            DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
            String value = deviceFileItemInfo.getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                if (serviceNetInfo == null) {
                    serviceNetInfo = new ServiceNetInfo();
                }
                serviceNetInfo.setID(bean.getKey());
                serviceNetInfo.setName(bean.getValue());
            }
        }
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            allViews.add(serviceNetView);
        }
    }


    /**
     * QR field (type 15). Its scan result always lands in the single qrInputView field, so if
     * several type-15 fields exist, the one created last receives every scan.
     */
    private void createQrInputView(int position) {
        qrInputView = new ItemInputView(mContext);
        qrInputView.setShowRightView(true);
        qrInputView.setRightImageSrc(R.mipmap.scanner_icon);
        initInputView(position, qrInputView);
        qrInputView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (permission.name.equals(android.Manifest.permission.CAMERA)) {
                                startCaptureActivityForResult();
                            }
                        });
            }
        });
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(qrInputView);
            inputViews.add(qrInputView);
            allViews.add(qrInputView);
        }
    }

    /**
     * Posts the collected values as JSON. On success it sets the "DeviceChanged" preference flag,
     * which other screens can read, and finishes the activity; on a server error it shows the
     * returned message.
     */
    private void submitDeviceInfo(DeviceFidleInfo deviceFidleInfo) {
        HttpRequestUtils.httpPostJson(getSubmitUrl(), new Gson().toJson(deviceFidleInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                BaseResponse baseResponse = new Gson().fromJson(t, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    Toast.makeText(mContext, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
                    getPreferences().setBoolean("DeviceChanged", true);
                    finish();
                } else {
                    Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Editable code field (type 26). In edit mode it starts disabled with an auto-generate hint.
     * The icon flips editEnabled and the view: enabling clears the text and focuses it, disabling
     * restores the hint. Outside edit mode it is an ordinary input.
     */
    private void createEditableInputView(int position) {
        editableInputView = new ItemInputView(mContext);
        initInputView(position, editableInputView);
        if (isEdit) {
            editableInputView.setShowRightView(true);
            editableInputView.setEnable(false);
            editableInputView.setRightImageSrc(R.mipmap.icon_edit);
            editableInputView.setInputHintText(this.getString(R.string.code_auto_generate));
            editableInputView.setInputHintTextColor(Color.parseColor("#333333"));
            editableInputView.setOnRightViewClickListener(() -> {
                // editEnabled is flipped in step with the view's own enabled state, so
                // validateField asks for a value exactly while manual entry is on.
                editEnabled = !editEnabled;

                if (editableInputView.isEnable()) {
                    editableInputView.setEnable(false);
                    editableInputView.setInputHintText(this.getString(R.string.code_auto_generate));
                    editableInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    editableInputView.setInputHintText(this.getString(R.string.code_input_manually));
                    editableInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    editableInputView.setInputText("");
                    editableInputView.setEnable(true);
                    editableInputView.setFocus(true);
                }
            });
        }

        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(editableInputView);
            inputViews.add(editableInputView);
            allViews.add(editableInputView);
        }
    }

    /**
     * Returns true when the view is invalid, after showing a toast that names the field. Type 26
     * is checked only while manual entry is on. Other types fail when required and empty, when
     * required with "[]" for image (12) or file (51) fields, when an email is not a valid address,
     * or when a type-34 number fails its check.
     */
    private boolean validateField(BaseView sv) {
        boolean isValidate = true;
        if (sv.getFiledType() == 26) {
            if (editEnabled && TextUtils.isEmpty(sv.getSubmitText())) {

                Toast.makeText(this, getString(R.string.please_tip_hint, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            if (sv.isRequired() && TextUtils.isEmpty(sv.getSubmitText())) {
                if (sv.isInput()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.please_select_tip, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }

                return true;
            } else if (sv.isRequired() && TextUtils.isEmpty(sv.getSubmitText()) && sv.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.please_select_tip, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (sv.isRequired() && "[]".equals(sv.getSubmitText()) && sv.getFiledType() == 12) {
                Toast.makeText(this, getString(R.string.please_select_tip, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (sv != null && sv.isRequired() && sv.getSubmitText().equals("[]") && sv.getFiledType() == 51) {
                Toast.makeText(this, getString(R.string.please_select_tip, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (sv.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && sv.isRequired() && !CommonUtil.isEmail(sv.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_rightful, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (sv.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && !sv.isRequired() && !TextUtils.isEmpty(sv.getSubmitText()) && !CommonUtil.isEmail(sv.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_rightful, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            } else if (sv.getFiledType() == 34 && !TextUtils.isEmpty(sv.getSubmitText())) {
                // Type-34 numbers are checked as mobile numbers under defaultDialCode; any other
                // dial code, including none yet, allows digits with dashes.
                if (defaultDialCode.equals(dialCode)) {
                    if (!CommonUtil.isMobile(sv.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                } else {
                    if (!CommonUtil.isNumericWithDash(sv.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, sv.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }

        }


        // Reaching this line means no check failed, so false ("valid") is returned.
        return !isValidate;
    }

    /**
     * Writes the same date into the display and submit text of every select view with submit ID
     * WarrantyEnd.
     */
    private void setWarrantyEnd(String warrantyEnd) {
        for (int i = 0; i < selectViews.size(); i++) {
            if ("WarrantyEnd".equals(selectViews.get(i).getSubmitID())) {
                selectViews.get(i).setSelectedText(warrantyEnd);
                selectViews.get(i).setSubmitText(warrantyEnd);
            }
        }
    }

    /**
     * Maps each known warranty label to a Calendar field and an amount added to WarrantyStart. The
     * longest label adds 100 years, and the label with an empty branch or an unknown label leaves
     * WarrantyEnd unchanged.
     */
    private void applyWarrantyPeriod(String warrantyStyle) {
        if ("无保修".equals(warrantyStyle)) {

        }
        if ("一个月".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.MONTH, 1);
        }
        if ("三个月".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.MONTH, 3);
        }
        if ("六个月".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.MONTH, 6);
        }
        if ("一年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 1);
        }
        if ("二年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 2);
        }
        if ("三年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 3);
        }
        if ("四年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 4);
        }
        if ("五年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 5);
        }

        if ("六年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 6);
        }
        if ("七年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 7);
        }
        if ("八年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 8);
        }
        if ("九年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 9);
        }
        if ("十年".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 10);
        }
        if ("终生".equals(warrantyStyle)) {
            updateWarrantyEnd(Calendar.YEAR, 100);
        }
    }

    /**
     * Project field (type 27). The picker is limited to the current customer ID and answers under
     * projectRequestCode.
     */
    private void createProjectView(int position) {
        projectView = new SelectItemView(this);
        projectView.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(mContext, CustomerProjectActivity.class);
            intent.putExtra(CustomerProjectActivity.customerIdExtraKey, customerId);
            startActivityForResult(intent, projectRequestCode);
        });
        initSelectItemView(position, false, projectView);
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(projectView);
            selectViews.add(projectView);
            allViews.add(projectView);
        }

    }

    /**
     * The stored list value is a JSON array of image URLs; it is shown and copied into both value
     * and submit text, so an unchanged image field submits the same array.
     */
    private void initSelectImageView(int position, SelectImageView selectImageView) {
        String listValue = fieldList.get(position).getListValue();
        List<String> valueEntityArrayList = new Gson().fromJson(listValue, new TypeToken<List<String>>() {
        }.getType());
        selectImageView.setValue(new Gson().toJson(valueEntityArrayList));
        if (valueEntityArrayList != null) {
            selectImageView.updateImages(valueEntityArrayList);
            selectImageView.setSubmitText(new Gson().toJson(valueEntityArrayList));
        }
        selectImageView.setFiledType(fieldList.get(position).getFiledType());
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(fieldList.get(position).getFiledType());
        selectImageView.setImageResource(R.mipmap.add);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectImageView.setItemText(fieldList.get(position).getName());
        selectImageView.setItemTitleText(fieldList.get(position).getName());
        selectImageView.setViewID(position);
        selectImageView.setRequired(fieldList.get(position).isIsRequired());
        selectImageView.setSubmitID(fieldList.get(position).getID());
    }


    /**
     * Shared setup for every select view. In edit mode the stored JSON value becomes the display
     * text and the key the submit text. The hint marks required fields, and the field ID becomes
     * the submit ID that autofill and submission use.
     */
    private void initSelectItemView(int position, boolean isInput, SelectItemView selectItemView) {
        if (isEdit) {
            DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
            String value = deviceFileItemInfo.getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                selectItemView.setSelectedText(bean.getValue());
                selectItemView.setSubmitText(bean.getKey());
            }
        }
        if (fieldList.get(position).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.please_select_required, fieldList.get(position).getName()));
        } else {
            selectItemView.setSelectedHintText(getString(R.string.please_select_tip, fieldList.get(position).getName()));
        }

        selectItemView.setFiledType(fieldList.get(position).getFiledType());
        selectItemView.setInput(isInput);
        selectItemView.setItemText(fieldList.get(position).getName());
        selectItemView.setViewID(position);
        selectItemView.setTitleName(fieldList.get(position).getName());
        selectItemView.setRequired(fieldList.get(position).isIsRequired());
        selectItemView.setSubmitID(fieldList.get(position).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
    }

    /**
     * 初始化输入
     *
     * @param position
     * @param itemInputView
     */
    private void initInputView(int position, ItemInputView itemInputView) {
        // Shared setup for the QR and editable code inputs. The input type is always plain text,
        // and in edit mode the stored value fills the text.
        itemInputView.setInput(true);
        itemInputView.setItemTitleText(fieldList.get(position).getName());
        if (isEdit) {

            DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
            String value = deviceFileItemInfo.getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                itemInputView.setInputText(bean.getValue());
            }
        }
        itemInputView.setFiledType(fieldList.get(position).getFiledType());
        itemInputView.setSubmitID(fieldList.get(position).getID());
        itemInputView.setRequired(fieldList.get(position).isIsRequired());
        itemInputView.setTitleName(fieldList.get(position).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldList.get(position).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_required, fieldList.get(position).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, fieldList.get(position).getName()));
        }
        itemInputView.setInputType(InputType.TYPE_CLASS_TEXT);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(position);
        itemInputView.setShowType(fieldList.get(position).getID());
    }

    /**
     * Setup for text-like inputs. In create mode a length listener is attached; in edit mode the
     * stored value fills the text. Length limits follow the input type: multi-line gets 500,
     * number 9, decimal 10.
     */
    private void initTextInputView(int position, int inputType, boolean isMultipleInput, ItemInputView itemInputView) {
        itemInputView.setItemTitleText(fieldList.get(position).getName());
        itemInputView.setInput(true);
        itemInputView.setFiledType(fieldList.get(position).getFiledType());
        if (isEdit) {
            DeviceFileItemInfo deviceFileItemInfo = fieldList.get(position);
            String value = deviceFileItemInfo.getValue();
            CustomerField.SelectValueBean bean = new Gson().fromJson(value, CustomerField.SelectValueBean.class);
            if (bean != null) {
                itemInputView.setInputText(bean.getValue());
            }
        } else {
            itemInputView.setOnTextLengthChangeListener(new InputLengthListener(this, position));
        }
        itemInputView.setSubmitID(fieldList.get(position).getID());
        itemInputView.setRequired(fieldList.get(position).isIsRequired());
        itemInputView.setTitleName(fieldList.get(position).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (fieldList.get(position).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_required, fieldList.get(position).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, fieldList.get(position).getName()));
        }

        if (isMultipleInput) {
            itemInputView.setInputLength(500);
            inputType = inputType | (InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        // These comparisons run after the multi-line flag was added, so a multi-line field never
        // matches them and keeps the 500 limit.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);
        }
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(isMultipleInput);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(position);
        itemInputView.setShowType(fieldList.get(position).getID());
    }

    /**
     * Parses WarrantyStart with dateFormat, adds the amount to the given Calendar field and writes
     * the result to WarrantyEnd. Calendar clamps the day when the target month is shorter. An
     * empty or unparsable start leaves WarrantyEnd untouched.
     */
    private void updateWarrantyEnd(int timeType, int timeCount) {
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            if ("WarrantyStart".equals(baseView.getSubmitID())) {
                if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                    String warrantyStart = baseView.getSubmitText();
                    try {
                        Date startDate = dateFormat.parse(warrantyStart);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(startDate);
                        calendar.add(timeType, timeCount);
                        Date warrantyEnd = calendar.getTime();
                        setWarrantyEnd(dateFormat.format(warrantyEnd));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Uploads the queued image paths. On success the returned URLs are appended to the type-12
     * image view whose viewID equals selectedImageIndex. onFinished runs whatever the outcome, so
     * the queue and the pick guard are always reset.
     */
    private void uploadSelectedImages(ArrayList<String> selectedImages) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(selectedImages, "http://app.fieldservice.example/api/WorkOrder/Postfiles", new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable t, boolean isOnCallback) {
                super.onError(t, isOnCallback);
                if (t != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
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
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(t, ImageUploadResult.class);
                            for (int i = 0; i < allViews.size(); i++) {
                                if (allViews.get(i) instanceof SelectImageView) {
                                    if (allViews.get(i).getFiledType() == 12) {
                                        SelectImageView imageView = (SelectImageView) allViews.get(i);
                                        if (imageView != null && imageView.getViewID() == selectedImageIndex) {
                                            appendUploadedImages(imageUploadResult, imageView);
                                            // Only the first matching image view is updated; the
                                            // loop stops there.
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            selectedImagePaths.clear();
                            Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show(); }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Keeps the existing URLs first and appends the new ones; for example, 2 existing and 1 new
     * give a 3-item list, submitted as a JSON array.
     */
    private void appendUploadedImages(ImageUploadResult imageUploadResult, SelectImageView imageView) {
        List<String> imageList = imageUploadResult.getResultValue();
        List<String> oldList = imageView.getSelectImageList();
        List<String> mergeList = new ArrayList<>();
        mergeList.addAll(oldList);
        mergeList.addAll(imageList);
        imageView.updateImages(mergeList);
        imageView.setValue(new Gson().toJson(mergeList));
        imageView.setSubmitText(new Gson().toJson(mergeList));
    }

    /**
     * Uploads the picked documents. On ResultCode 0 each returned URL is paired with the file name
     * at the same index of selectedDocPaths and added to the entry for currentFieldId. This
     * assumes the server returns URLs in upload order, one for each file.
     */
    private void uploadDocFile(ArrayList<String> fileList, String url) {
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(fileList, url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                if (e != null) {
                    showToast(getString(R.string.upload_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(t, ImageUploadResult.class);
                            List<String> imageList = imageUploadResult.getResultValue();
                            if (fileItemsByField.get(currentFieldId) == null) {
                                fileItemsByField.put(currentFieldId, new ArrayList<CeShiBean>());
                            }
                            for (int i = 0; i < imageList.size(); i++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                ceShiBean.setName(FileUtils.getFileName(selectedDocPaths.get(i)));
                                ceShiBean.setUrl(imageList.get(i));
                                fileItemsByField.get(currentFieldId).add(ceShiBean);
                            }
                            // Refreshes only the type-51 view whose submit ID is currentFieldId,
                            // so its list and submit JSON match the map entry.
                            for (int i = 0; i < allViews.size(); i++) {
                                if (currentFieldId.equals(allViews.get(i).getSubmitID())) {
                                    if (allViews.get(i).getFiledType() == 51) {
                                        SelectFileView imageView = (SelectFileView) allViews.get(i);
                                        if (imageView != null && imageView.getSubmitID().equals(currentFieldId)) {
                                            imageView.updateImages(fileItemsByField.get(currentFieldId));
                                            imageView.setSubmitText(new Gson().toJson(fileItemsByField.get(currentFieldId)));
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
                    // Runs whenever a response body arrived, so the next pick starts with no
                    // preselected paths.
                    selectedDocPaths.clear();
                }
            }
        });
    }

    private String getSubmitUrl() {
        return "http://app.fieldservice.example/newapi/Customer/DynamicCreateCustomerProduct";
    }
}
