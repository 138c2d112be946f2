/*
 * Builds a customer-project form at run time from field definitions fetched from the server, and
 * posts the entered values back to create the project. loadFormFields appends the definitions to
 * formFields, and createFormViews makes one view per field according to its numeric field type.
 * Each view is registered in allViews, and many also in inputViews or selectViews, so later code
 * can find them by submit id. Picker screens are started with startActivityForResult, and
 * onActivityResult writes their results into those views, often filling related fields such as
 * telephone, address, area and coordinates. Shared fields such as customerId, dialCode,
 * mapGeoInfo, currentFieldId and selectedImageIndex carry the context from a picker launch to its
 * result. On submit, buildDeviceFidleInfo checks the views in allViews order and stops at the
 * first one that fails.
 */
package com.elneto.esh.activity.fragmenthelp;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.activity.AlbumSelectActivity;
import com.elneto.esh.activity.ChooseContactActivity;
import com.elneto.esh.activity.ChooseCustomerActivity;
import com.elneto.esh.activity.MainActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CustomerDetailCreateCustomerProjectActivity extends BaseAnnotationActivity {


    //region 控件绑定
    LinearLayout mLlDeviceFileForm;
    TextView tv_title;

    //endregion
    public static String isEditExtraKey = "is_edit";
    /**
     * This dial code is treated as the home region. When dialCode equals it, the area picker opens
     * and telephone numbers are checked with isMobile. Any other value, including null, shows the
     * area hint and makes validateView use isPhoneNumber.
     */
    private String defaultDialCode = "+86";
    /**
     * The same format is used to write the picked date and to parse the shown text back when the
     * picker reopens, so both directions use yyyy-MM-dd.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Passed to the service network picker so it can mark the current choice. In edit mode it is
     * seeded from the stored key and name.
     */
    private ServiceNetInfo serviceNetInfo;
    //服务站请求码
    private final int serviceNetRequestCode = 1004;
    /**
     * Kept so the product picker reopens with the current key. In edit mode only the key is
     * filled, taken from the stored value.
     */
    private KeyValueBean.ObjArrayEntity selectedProduct;
    private String recordId;
    /**
     * Paths returned by the document picker. uploadDocFile pairs them by index with the URLs the
     * server returns, so their order must match the upload order. The list is cleared after every
     * non-null upload response.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Set before the camera starts, and read again when request code 8192 returns, to rebuild the
     * path of the photo the camera wrote.
     */
    private String cameraFileName;
    /**
     * Set when the camera or album is launched. It is cleared when that picker returns without
     * RESULT_OK, when compression fails, or when an image upload finishes. While it is true, the
     * image source dialog will not open another picker.
     */
    private boolean isUploading = false;
    //文件缓存
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Server field definitions. Each created view keeps its index in this list as its view id, and
     * the click handlers read options, names and stored values back by that index.
     */
    private List<DeviceFileItemInfo> formFields = new ArrayList<>();
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    private ArrayList<SelectItemView> selectViews  = new ArrayList<>();
    /**
     * Every view that is validated and submitted, in creation order. That order decides which
     * error toast the user sees first.
     */
    private ArrayList<BaseView> allViews  = new ArrayList<>();
    private SelectItemView customerView;
    private ItemInputView toggleInputView;
    private DialogKeyValueSelectAdapter singleSelectAdapter;
    /**
     * Row tapped in the open single-select dialog, or -1 if none. It is reset on both cancel and
     * confirm, so confirming without a tap leaves the view unchanged.
     */
    private int selectedOptionIndex = -1;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    private SelectItemView customerProjectView ;
    /**
     * Flipped by the type-26 locked input. validateView reads it to decide whether an empty value
     * in that field is rejected.
     */
    private boolean telephoneToggled;
    private int customerProjectRequestCode = 10005;
    private String projectId;
    private String customerId;
    private SelectItemView contactIdView;
    private SelectItemView contractView;
    /**
     * Dial code taken from a chosen customer or from a stored type-32 value. It stays null until
     * one of those sets it.
     */
    private String dialCode;

    //选择照片索引
    private int selectedImageIndex;
    /**
     * Snapshot of that view's images, taken when the icon is tapped. Together with maxImageCount
     * it gives the number of further images the album may return.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Example: with 3 images already shown, the album gets a limit of 1. With 4 images, the source
     * dialog is not shown at all.
     */
    private final int maxImageCount = 4;
    private RxPermissions rxPermissions;
    private boolean isEditMode;
    /**
     * Address picked on the map or typed in. Its location is dropped whenever the coordinates are
     * cleared by an edit or an area pick.
     */
    private MapGeoResultInfo mapGeoInfo;
    private SelectItemView areaView;
    /**
     * Current province, city and district. It is passed to the district picker so the picker opens
     * on the current selection.
     */
    private DistrictInfo districtInfo;
    private final int addressRequestCode = 1007;
    private SelectItemView latitudeView;
    private SelectItemView longitudeView;
    /**
     * Example: 8 minus 3 files already attached to the field gives the document picker a limit of
     * 5.
     */
    private int maxFileCount = 8;
    private AlertDialog dialog;
    /**
     * Points at the last type-15 input created. Results for request code 61680 are written only to
     * this view.
     */
    private ItemInputView scanInputView;
    /**
     * Scanned text for each scanner field, keyed by field id.
     */
    private Map<String, String> scanResults = new HashMap<>();
    /**
     * Field id of the scanner or file view that launched a picker. Results for request codes 61682
     * and 234 are routed to the view whose submit id matches it, which lets several such fields
     * share one result path.
     */
    private String currentFieldId;
    /**
     * Attached files for each file field id. The file view's submit text is the Gson JSON of this
     * list, so the map and the view are always updated together.
     */
    private Map<String, ArrayList<CeShiBean>> fileSelections =  new HashMap<>();
    private SelectItemView serviceNetView;
    /**
     * Last contact chosen. It is passed back to the contact picker and read by
     * fillContractDetails.
     */
    private ContractsInfo.ResultValueEntity contractInfo;
    private final int districtRequestCode = 1008;
    //不触发地址变化标识
    private boolean suppressAddressChange = true;
    private SelectItemView productView;


    /**
     * Compresses the captured photo with Luban under a timestamp file name. On success it corrects
     * the orientation, queues the path in imagePaths and uploads the whole queue. On failure it
     * only clears isUploading and shows a toast.
     */
    private void compressWithLs(File file) {
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Orientation is corrected on the compressed file before its path is
                        // queued, so the uploaded file is the rotated one.
                        rotateImage(file);
                        imagePaths.add(file.getAbsolutePath());
                        uploadImages(imagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // TODO 当压缩过程出现问题时调用
                        isUploading = false;
                        showToast(getString(R.string.upload_failure));
                    }
                }).launch();
    }

    /**
     * Creates the area picker for field type 16. A click first needs a dial code: with the home
     * code it opens the district picker on the current districtInfo under districtRequestCode, and
     * with any other code it only shows a hint. In edit mode the stored value seeds districtInfo
     * and mapGeoInfo through setMapArea. The view is added to selectViews and allViews even when
     * it is hidden, so its value is still submitted.
     */
    private void createChooseCityAreaView(int i) {

        areaView = new SelectItemView(this);
        areaView.setOnItemClickListener((view, position) -> {
            if (TextUtils.isEmpty(dialCode)){
                Toast.makeText(mContext, getString(R.string.choose_country_code_first), Toast.LENGTH_SHORT).show();
                return;
            }
                //如果是大陆地区
            if (dialCode.equals(defaultDialCode)) {
                Intent intent = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
            }else {
                Toast.makeText(mContext, getString(R.string.area_not_needed_hint), Toast.LENGTH_SHORT).show();
            }
        });
        fillSelectItemView(i, false, areaView);


        //编辑模式回写
        if (isEditMode) {
            String selectJson = formFields.get(i).getValue();//Json数据
            //含有JSon数据解析
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            //初始化空间位置信息
            if (selectValueBean!=null){
                setMapArea(selectValueBean.getValue());
            }
        }

        // A null dialCode also counts as non-home here, so the hint shows until a customer or a
        // type-32 value supplies a code.
        if (!defaultDialCode.equals(dialCode)){
                areaView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        if (formFields.get(i).isIsShow()){
            mLlDeviceFileForm.addView(areaView);
        }
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    /**
     * Creates the contact picker for field type 14. It also creates a companion view with submit
     * id ContactID that carries the contact's id, while the visible view carries the name. The
     * picker needs a customer first, and opens under request code 1006 with the customer id, the
     * last contact and the dial code.
     */
    private void createContractView(int i) {
        contractView = new SelectItemView(this);
        contractView.setOnItemClickListener((view, position) -> {
            //未选择客户时需要提醒用户先选择客户
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(mContext, getString(R.string.choose_customer_first), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.contractFlagExtra, customerId);
                intent.putExtra(ChooseContactActivity.contractItemFlagExtra, contractInfo);
                intent.putExtra(ChooseContactActivity.nationDialFlagExtra,dialCode);
                //跳转到联系人列表
                intent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent, 1006);
            }

        });
        fillSelectItemView(i, false, contractView);

        // The companion view is never added to the layout, only to the lists, so the id is
        // submitted without being shown.
        contactIdView = new SelectItemView(this);
        contactIdView.setSubmitID("ContactID");
        selectViews.add(contactIdView);
        allViews.add(contactIdView);

        //编辑模式回写
        if (isEditMode) {
            String selectJson = formFields.get(i).getValue();//Json数据
            //含有JSon数据解析
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            if (selectValueBean!=null){
                // In edit mode the stored key fills the id view and the stored value fills the
                // name view.
                contactIdView.setSelectedText(selectValueBean.getKey());
                contactIdView.setSubmitText(selectValueBean.getKey());
                contractView.setSubmitText(selectValueBean.getValue());
                contractView.setSelectedText(selectValueBean.getValue());
            }
        }

        if (formFields.get(i).isShow()){
            mLlDeviceFileForm.addView(contractView);
        }
        selectViews.add(contractView);
        allViews.add(contractView);
    }

    /**
     * Creates a typed input view for text, multi-line, number, email, decimal and phone-like field
     * types. The field whose id is Address also gets a location button that opens the address
     * picker, and a text listener that keeps the coordinates in step with typed edits. Unlike most
     * select views, these inputs join inputViews and allViews only when shown, so a hidden one is
     * neither checked nor submitted.
     */
    private ItemInputView createInputVeiw(int i, int inputType, boolean isMultiLine) {
        ItemInputView inputView = new ItemInputView(mContext);
        fillInputViewWithType(i, inputType, isMultiLine, inputView);
        if ("Address".equals(formFields.get(i).getID())) {
            inputView.setRightImageSrc(R.mipmap.icon_address_location);
            inputView.setShowRightView(true);
            inputView.setOnRightViewClickListener(()-> {
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, addressRequestCode);
            });

            //地址输入文本改变
            inputView.setOnTextChangeListener((text) -> {
                if (suppressAddressChange){
                    latitudeView.setSubmitText("");
                    longitudeView.setSubmitText("");
                    if (mapGeoInfo != null){
                        mapGeoInfo.setLocation(null);
                        mapGeoInfo.setSematicDescription(text);
                    }
                } else{
                    suppressAddressChange = true;
                }

                // If mapGeoInfo was null before this change, it is created here, but the typed
                // description is only copied into an object that already existed.
                if (mapGeoInfo == null){
                    mapGeoInfo = new MapGeoResultInfo();
                }

            });

            // In edit mode the stored address value is kept as the description, so it can be
            // carried forward alongside the map data.
            if (isEditMode) {
                if (mapGeoInfo == null){
                    mapGeoInfo = new MapGeoResultInfo();
                }
                String selectJson = formFields.get(i).getValue();//Json数据
                //含有JSon数据解析
                CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);

                //编辑模式回写详细地址
                if (selectValueBean != null) {
                    mapGeoInfo.setSematicDescription(selectValueBean.getValue());
                }

            }
        }
        if (formFields.get(i).isIsShow()){
            mLlDeviceFileForm.addView(inputView);
            inputViews.add(inputView);
            allViews.add(inputView);
        }
        return inputView;
    }

    /**
     * Latitude is never clickable. Its submit text is written only by the customer, project,
     * contact and address results, and cleared by address edits and area picks. It is registered
     * even when hidden, so it is always submitted.
     */
    private void createLatitudeView(int i) {
        latitudeView = new SelectItemView(this);
        fillSelectItemView(i, false, latitudeView);

        if (formFields.get(i).isIsShow()){
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * Same rules as the latitude view: it is written only by picker results, and registered
     * whether shown or not.
     */
    private void createLongitudeView(int i) {
        longitudeView = new SelectItemView(this);
        fillSelectItemView(i, false, longitudeView);

        if (formFields.get(i).isIsShow()){
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * Creates a type-52 input whose right button starts the scanner under request code 61682,
     * after camera and storage permission are granted. The field id is stored in currentFieldId
     * before launch so the result returns to this field even when several scanner fields exist. A
     * stored value is parsed and shown at once, whether or not the form is in edit mode.
     */
    private void createScannerVeiw(final int i, int inputType, boolean isMultiLine) {
        ItemInputView inputView = new ItemInputView(mContext);
        inputView.setItemTitleText(formFields.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String selectValue = formFields.get(i).getValue();

        if (!TextUtils.isEmpty(selectValue)) {
            SelectValue selectInfo = new Gson().fromJson(selectValue, SelectValue.class);
            if (selectInfo != null) {
                scanResults.put(formFields.get(i).getID(), selectInfo.getValue());
                inputView.setInputText(scanResults.get(formFields.get(i).getID()));
            }
        }
        inputView.setOnRightViewClickListener(()-> {
            if (rxPermissions != null) {
                // requestEach emits one Permission per name. Only the camera emission launches the
                // scanner, while a denied storage permission still shows the camera toast.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if(!permission.granted){
                                Toast.makeText(mContext,getString(R.string.camera_permission_denied),Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                currentFieldId = formFields.get(i).getID();
                                Intent intent = new Intent(this, QrActivity.class);
                                startActivityForResult(intent, 61682);
                            }
                        });

            }
        });
        // This hint is replaced a few lines below by the required or optional hint.
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(formFields.get(i).getID());
        inputView.setRequired(formFields.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (formFields.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + formFields.get(i).getName()+"（必填）");
        } else {
            inputView.setInputHintText("请输入" + formFields.get(i).getName());
        }
        // Example: with the multi-line flag this gives TYPE_CLASS_TEXT |
        // TYPE_TEXT_FLAG_MULTI_LINE. The only caller passes false, so the type stays
        // TYPE_CLASS_TEXT.
        inputType = isMultiLine?inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE:inputType ;
        inputView.setInputType(inputType);
        inputView.setMultipleInput(isMultiLine);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(formFields.get(i).getFiledType());
        inputView.setViewID(i);
        inputView.setShowType(formFields.get(i).getID());
        // Registered in inputViews and allViews even when hidden, so its value is checked and
        // submitted.
        inputViews.add(inputView);
        allViews.add(inputView);

        if (formFields.get(i).isShow()){
            mLlDeviceFileForm.addView(inputView);
        }
    }

    /**
     * Creates the document attachment view for field type 51. The icon opens the document picker,
     * limited to the slots left out of maxFileCount. When items change in the view, the new list
     * is copied into fileSelections and the submitted JSON is refreshed. A stored attachment list
     * is read from the field value as a SelectValue whose inner value is itself a JSON list of
     * CeShiBean.
     */
    private void createSelectFileView(int i) {
        SelectFileView fileSelectView = new SelectFileView(this);
        fileSelectView.setShowBottomLine(true);
        fileSelectView.setInput(false);

        fileSelectView.setItemTextSize(DensityUtil.dip2px(this, 16.0F));
        fileSelectView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                currentFieldId = formFields.get(i).getID();

                                int maxSelectFileCount;
                                // Example: with no list yet for this field the limit is 8; with 3
                                // files it is 5.
                                if (fileSelections.get(currentFieldId) == null) {
                                    maxSelectFileCount = maxFileCount - 0;
                                } else {
                                    maxSelectFileCount = maxFileCount - fileSelections.get(currentFieldId).size();
                                }
                                FilePickerBuilder builder = FilePickerBuilder.getInstance();
                                builder.setMaxCount(maxSelectFileCount);
                                builder.setSelectedFiles(selectedFilePaths);
                                builder.enableDocSupport(true);
                                builder.setActivityTheme(R.style.FilePickerThemeRegular);
                                builder.pickFile((Activity) mContext);
                            }
                        });

            }
        });
        fileSelectView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> items) {
                // This looks up an existing list and does not create one. The list comes either
                // from a stored value below or from the first uploadDocFile result.
                fileSelections.get(formFields.get(i).getID()).clear();
                fileSelections.get(formFields.get(i).getID()).addAll(items);
                fileSelectView.setSubmitText(new Gson().toJson(items));

            }
        });
        fileSelectView.setItemText(formFields.get(i).getName());
        fileSelectView.setItemTitleText(formFields.get(i).getName());
        fileSelectView.setViewID(i);

        String fileSelect = formFields.get(i).getValue();
        if (!TextUtils.isEmpty(fileSelect)) {
            SelectValue fileS = new Gson().fromJson(fileSelect, SelectValue.class);

            //已经选择好的文件
            if (!TextUtils.isEmpty(fileS.getValue())){
                ArrayList<CeShiBean> ces = new Gson().fromJson(fileS.getValue(),new TypeToken<List<CeShiBean>>(){}.getType());
                if (ces != null){
                    fileSelections.put(formFields.get(i).getID(),ces);
                    fileSelectView.updateImages(fileSelections.get(formFields.get(i).getID()));
                    fileSelectView.setSubmitText(new Gson().toJson(fileSelections.get(formFields.get(i).getID())));
                }
            } else {
                fileSelections.put(formFields.get(i).getID(),new ArrayList<CeShiBean>());

                fileSelectView.setSubmitText(new Gson().toJson(fileSelections.get(formFields.get(i).getID())));
            }
        }

        fileSelectView.setRequired(formFields.get(i).isIsRequired());
        fileSelectView.setSubmitID(formFields.get(i).getID());
        fileSelectView.setShowBottomLine(true);
        fileSelectView.setFiledType(formFields.get(i).getFiledType());
        // Added to allViews whether shown or not.
        allViews.add(fileSelectView);
        if (formFields.get(i).isShow()){
            mLlDeviceFileForm.addView(fileSelectView);
        }
    }

    /**
     * Creates the image view for field type 12. Tapping the add icon records which form index is
     * active and snapshots the images it already shows. The source dialog opens only while fewer
     * than maxImageCount images exist. Only a shown view joins allViews, so uploadImages and
     * submission never see a hidden image field.
     */
    private void createSelectImageView(int i) {
        SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setOnItemIconClickListener((view, position)->{
            //选择图片索引
            selectedImageIndex = i;
            selectedImages.clear();
            selectedImages.addAll(selectImageView.getSelectImageList());
            if (maxImageCount - selectedImages.size() > 0) {
                seclectImageDialog();
            } else {
                Toast.makeText(mContext, getString(R.string.image_count_limit), Toast.LENGTH_SHORT).show();
            }
        });

        fillImageSelectView(i, selectImageView);
        if (formFields.get(i).isShow()) {
            mLlDeviceFileForm.addView(selectImageView);
            allViews.add(selectImageView);
        }
    }

    /**
     * Creates a generic picker view for field types 5, 6, 7, 9 and 10. It joins the lists only
     * when shown.
     */
    private SelectItemView createSelectView(int i) {
        SelectItemView selectItemView = new SelectItemView(this);
        fillSelectItemView(i, false, selectItemView);

        //如果不是大陆，提示不支持选择该地区
        if (formFields.get(i).getFiledType() == 16 && !TextUtils.isEmpty(dialCode)&&!defaultDialCode.equals(dialCode)) {
            selectItemView.setSelectedHintText(getString(R.string.area_not_needed_hint));
        }

        // The soft keyboard is hidden first so it does not cover the dialog. The field type then
        // chooses the dialog: types 5, 6 and 9 use single select, 10 uses multiple select and 7
        // uses the date picker.
        selectItemView.setOnItemClickListener((view, position) -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (CustomerDetailCreateCustomerProjectActivity.this.getCurrentFocus() != null && CustomerDetailCreateCustomerProjectActivity.this.getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(CustomerDetailCreateCustomerProjectActivity.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            switch (formFields.get(i).getFiledType()) {
                case 5:
                    showSingleSelectDialog(i, selectItemView);
                    break;
                case 6:
                    showSingleSelectDialog(i, selectItemView);
                    break;
                case 7:
                    showTimerPicker(selectItemView);
                    break;
                case 9:
                    showSingleSelectDialog(i, selectItemView);
                    break;
                case 10:
                    showMultipleSelectDialog(i, selectItemView);
                    break;
            }
        });

        if (formFields.get(i).isIsShow()) {

            mLlDeviceFileForm.addView(selectItemView);
            selectViews.add(selectItemView);
            allViews.add(selectItemView);
        }
        return  selectItemView;
    }
    /**
     * Clears the reference after dismissing, so a second call does nothing. The single-select
     * dialog dismisses itself directly and leaves the reference set.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Only the camera grant starts the capture. A denied storage permission still shows the camera
     * toast.
     */
    private void requestCamera() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if(!permission.granted){
                        Toast.makeText(this,getString(R.string.camera_permission_denied),Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        takePicture();
                    }
                });
    }

    /**
     * An IOException is only logged, and the file is then used without rotation.
     */
    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a two-option dialog: one option captures a photo, the other opens the album under
     * request code 2000, limited to the remaining image slots. Both options close the dialog first
     * and refuse to act while isUploading is set, so a second batch cannot start before the first
     * one finishes.
     */
    private void seclectImageDialog() {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_create_dynamic_device_file, null);

        view.findViewById(R.id.ll_head_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {
                    requestCamera();
                }
            }
        });
        view.findViewById(R.id.ll_head_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isUploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                } else {

                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    // 限制图片的最大选择数量
                                    intent.putExtra("limit", getRemainingImageCount());
                                    startActivityForResult(intent, 2000);
                                    // Set after the album is launched. onActivityResult clears it
                                    // again if the album returns without RESULT_OK.
                                    isUploading = true;
                                }
                            });

                }
            }
        });

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }



    /**
     * Fills only as many parts as exist. Example: ["A","B"] sets province A and city B and leaves
     * the district unchanged.
     */
    private void setDistrictInfo(String[] split) {

        if (districtInfo == null){
            districtInfo = new DistrictInfo();
        }
        if (split.length > 0){
            districtInfo.setProvince(split[0]);
        }
        if (split.length > 1){
            districtInfo.setCity(split[1]);
        }
        if (split.length > 2){
            districtInfo.setDistrict(split[2]);
        }
    }

    /**
     * Splits a stored area such as "X-Y-Z" on '-' into districtInfo. An address detail is built
     * only when mapGeoInfo is still null, so an existing mapGeoInfo keeps its own detail.
     */
    private void setMapArea(String value) {
        if (!TextUtils.isEmpty(value)){
            String userAddress = value;
            String[] split = userAddress.split("-");
            setDistrictInfo(split);
            if (mapGeoInfo == null){
                mapGeoInfo = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = mapGeoInfo.getAddressDetail();
                if (addressComponent == null){
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (split.length > 0){
                    addressComponent.province = split[0];
                }
                if (split.length > 1){
                    addressComponent.city = split[1];
                }

                if (split.length > 2){
                    addressComponent.district = split[2];
                }
                mapGeoInfo.setAddressDetail(addressComponent);
            }
        }
    }

    /**
     * Writes the id to the ContactID view and the name to the visible contact view. Either view
     * can be null when its field is not part of the form.
     */
    private void setSelectContractInfo(String contactId, String name) {
        if (contactIdView != null) {
            contactIdView.setSelectedText(contactId);
            contactIdView.setSubmitText(contactId);
        }

        if (contractView != null) {
            contractView.setSelectedText(name);
            contractView.setSubmitText(name);
        }
    }

    /**
     * Type 32 creates no view. It only takes the dial code from the stored key and puts it in
     * front of any Telephone input. Because it searches inputViews, the Telephone input gets the
     * prefix only if it was created earlier in field order. This runs whether or not the form is
     * in edit mode.
     */
    private void setUpdaeTelphoneInfo(int i) {
        String selectJson = formFields.get(i).getValue();//Json数据
        //含有JSon数据解析
        CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
        if (selectValueBean != null) {
            //回写电话区号
            dialCode = selectValueBean.getKey();
            for (ItemInputView view : inputViews) {
                if ("Telephone".equals(view.getSubmitID())) {
                    view.setDialText(selectValueBean.getKey()+"  ");
                }
            }
        }
    }

    /**
     * Shows the field's options with check boxes. The checked flag is stored on the option objects
     * themselves, so the choices are still there when the same field's dialog opens again. Confirm
     * joins the checked values and keys with commas. Example: options a/1 and c/3 checked give the
     * shown text "a,c" and the submit text "1,3".
     */
    private void showMultipleSelectDialog(int i, final SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        // show runs before setContentView so the custom layout replaces the AlertDialog's own
        // content, which is installed when the dialog is first shown. Only then can the views
        // below be looked up in its window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        final List<KeyValueBean> filters = formFields.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(filters, mContext);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);

        ListView listview = (ListView) dialog.getWindow().findViewById(R.id.list_view_left);
        TextView cancel = (TextView) dialog.getWindow().findViewById(R.id.tv_bottomLine);
        TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_brand);
        TextView mTextTitc = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        mTextTitc.setText(formFields.get(i).getName());
        listview.setAdapter(multipleSelectAdapter);

        cancel.setOnClickListener(v -> {
            dismissDialog();
        });

        confirm.setOnClickListener(v -> {
            StringBuilder sbValue = new StringBuilder();
            StringBuilder sbKey = new StringBuilder();
            List<KeyValueBean> result = new ArrayList<>();
            for (int j=0; j<filters.size(); j++) {
                if (filters.get(j).isChecked()) {
                    result.add(filters.get(j));
                }
            }

            for(int j=0; j<result.size(); j++){
                sbValue.append(result.get(j).getValue());
                sbKey.append(result.get(j).getKey());
                if (j < result.size()-1) {
                    sbValue.append(",");
                    sbKey.append(",");
                }
            }
            selectItemView.setSelectedText(sbValue.toString());
            selectItemView.setSubmitText(sbKey.toString());
            dismissDialog();
        });

        listview.setOnItemClickListener((parent, view, position, id) -> {
           // Toggles both the adapter's state map and the option itself, so the drawn row and the
           // confirm step agree.
           boolean initialState = (Boolean) multipleSelectAdapter.getCheckedStates().get(position);
           multipleSelectAdapter.getCheckedStates().put(position,!initialState);
           filters.get(position).setChecked(!initialState);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Marks the option whose value equals the text now shown, then lets one row be chosen. Confirm
     * writes that option's value as the shown text and its key as the submit text. Example: with
     * options (Red,1) and (Blue,2) and Blue shown, Blue starts checked; tapping Red and confirming
     * shows Red and submits 1.
     */
    private void showSingleSelectDialog(int i, final SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        final List<KeyValueBean> filters = formFields.get(i).getOptions();
        if (filters.size() > 0){
            for (KeyValueBean keyValueBean:filters) {
                if (keyValueBean.getValue().equals(selectItemView.getSelectedText())){
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }


        singleSelectAdapter = new DialogKeyValueSelectAdapter(mContext, filters);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);

        ListView listview = (ListView) dialog.getWindow().findViewById(R.id.list_view_left);
        TextView cancel = (TextView) dialog.getWindow().findViewById(R.id.tv_bottomLine);
        TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_brand);
        TextView mTextTitc = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        mTextTitc.setText(formFields.get(i).getName());
        listview.setAdapter(singleSelectAdapter);


        cancel.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOptionIndex = -1;

            }
        });

        confirm.setOnClickListener(v -> {

            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();

            }
            // Without a tap during this opening, the index is -1 and confirm changes nothing.
            if (selectedOptionIndex != -1) {
                String value = formFields.get(i).getOptions().get(selectedOptionIndex).getValue();
                String key = formFields.get(i).getOptions().get(selectedOptionIndex).getKey();

                selectItemView.setSelectedText(value);
                selectItemView.setSubmitText(key);
                selectedOptionIndex = -1;
            }
        });

        listview.setOnItemClickListener((parent, view, position, id) -> {

            // All options are cleared first, so exactly one stays checked.
            singleSelectAdapter.clearSelection(formFields.get(i).getOptions());
            formFields.get(i).getOptions().get(position).setChecked(true);
            singleSelectAdapter.getCheckedStates().put(position,true);
            singleSelectAdapter.notifyDataSetChanged();
            selectedOptionIndex = position;
        });
    }

    /**
     * Preselects the shown date when it parses as yyyy-MM-dd. Empty or other text only logs the
     * ParseException, and the picker opens on its default date. The chosen date is written as both
     * the shown text and the submit text.
     */
    private void showTimerPicker(SelectItemView selectItemView) {
        DatePickerDialog timePickerDialog = new DatePickerDialog(mContext);
        timePickerDialog.setOnDateSelectedListener(date -> {
            String dateStr = dateFormat.format(date);
            selectItemView.setSelectedText(dateStr);
            selectItemView.setSubmitText(dateStr);
        });

        timePickerDialog.setTitleVisible(true,getString(R.string.clear));

        try {
            timePickerDialog.setSelectedDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        timePickerDialog.show();
    }


    /**
     * The result under 61680 goes to scanInputView, so only the last type-15 field created
     * receives scans.
     */
    private void startCaptureActivityForResult() {
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 61680);
    }

    /**
     * Names a timestamped file in Constants.PHOTO_DIR, shares it through a content URI with write
     * permission, and asks the camera app to save the photo there. If external storage is not
     * mounted it returns before launching, so isUploading stays unset. cameraFileName is still
     * changed in that case.
     */
    private void takePicture() {
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return;
        try {
            if (!Constants.PHOTO_DIR.exists()) {
                Constants.PHOTO_DIR.mkdirs();
            }
            File out = new File(Constants.PHOTO_DIR, cameraFileName);
            Uri uri = FileUriHelper.getUriForFile(this, out);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            isUploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the picked address detail and its description into districtInfo, so the area picker
     * later opens on that location.
     */
    private void updateDistrict(MapGeoResultInfo addressInfo) {
        if (addressInfo == null || addressInfo.getAddressDetail() == null) {
            return;
        }
        if (districtInfo == null){
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(addressInfo.getAddressDetail().getProvince());
        districtInfo.setCity(addressInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(addressInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(addressInfo.getSematicDescription());
    }


    /**
     * Uploads the picked documents. On ResultCode 0 it pairs each returned URL with the file name
     * of the path at the same index, appends the pairs to the current field's list, and refreshes
     * the matching type-51 view. Example: paths [a.pdf, b.doc] and URLs [u1, u2] add {a.pdf, u1}
     * and {b.doc, u2}. selectedFilePaths is cleared after any non-null response, including a
     * failed one.
     */
    private void uploadDocFile(ArrayList<String> uploadImages, String url) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(uploadImages, url, new HttpCommonCallBackListener() {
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
            public void onSuccess(String resultJson) {
                super.onSuccess(resultJson);
                if (resultJson != null) {
                    try {
                        JSONObject result = new JSONObject(resultJson);
                        if (result.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(resultJson, ImageUploadResult.class);
                            List<String> fileUrlList = imageUploadResult.getResultValue();
                            if (fileSelections.get(currentFieldId) == null) {
                                fileSelections.put(currentFieldId, new ArrayList<CeShiBean>());
                            }
                            for (int j=0; j< fileUrlList.size(); j++){
                                CeShiBean ces = new CeShiBean();
                                ces.setName(FileUtils.getFileName(selectedFilePaths.get(j)));
                                ces.setUrl(fileUrlList.get(j));
                                fileSelections.get(currentFieldId).add(ces);
                            }

                            // allViews is searched by submit id and type so that only the file
                            // view that launched the picker is updated.
                            for (int index=0; index < allViews.size(); index++){
                                if (currentFieldId.equals(allViews.get(index).getSubmitID())){
                                    if (allViews.get(index).getFiledType() == 51){
                                        SelectFileView selectFileView = (SelectFileView) allViews.get(index);
                                        if (selectFileView != null && selectFileView.getSubmitID().equals(currentFieldId)){
                                            selectFileView.updateImages(fileSelections.get(currentFieldId));
                                            selectFileView.setSubmitText(new Gson().toJson(fileSelections.get(currentFieldId)));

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

                    selectedFilePaths.clear();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Every create and fill method branches on isEditMode, so it must be set before the field
        // definitions arrive and the views are built.
        isEditMode = getIntent().getBooleanExtra(isEditExtraKey,false);
        tv_title.setText("新建客户项目");
    }

    @Override
    public void initData() {
        // rxPermissions must exist before any permission-gated button is tapped. customerId from
        // the intent also becomes part of the field request URL.
        rxPermissions = new RxPermissions(this);
        projectId = getIntent().getStringExtra("projectId");
        recordId = getIntent().getStringExtra("id");
        customerId = getIntent().getStringExtra("customerId");

        loadFormFields();
    }

    @Override
    public void addListneer() {

    }

    /**
     * Dispatches each picker result by request code. Several branches cascade into related fields.
     * A customer sets the dial code, coordinates, telephone, address, area and contact, and clears
     * the chosen project. A project or a contact fills coordinates, contact, area, telephone and
     * address. A map address fills coordinates, area and the address text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before the branches, so a cancelled camera or album always re-enables the
        // image dialog.
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            isUploading = false;
        }
        if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {

            serviceNetInfo = data.getParcelableExtra("Data");
            if (serviceNetInfo != null) {
                serviceNetView.setSelectedText(serviceNetInfo.getName());
                serviceNetView.setSubmitText(serviceNetInfo.getID());
            }

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            KeyValueBean.ObjArrayEntity result = data.getParcelableExtra("Data");
            if (result != null) {
                productView.setSelectedText(result.getValue());
                productView.setSubmitText(result.getKey());
                selectedProduct = result;
            }


        } else if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // A new area makes the old coordinates invalid, so they are blanked and the stored
            // location is dropped.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");

            if (areaView != null) {
                areaView.setSelectedText(area);
                areaView.setSubmitText(area);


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
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {

            if (data != null){
                CustomerInfo.CustomerMessage customerMsg = (CustomerInfo.CustomerMessage) data.getParcelableExtra("Data");
                customerId = customerMsg.getID();
                dialCode = customerMsg.getDial();
                // A customer without a dial code is treated as being in the home region.
                if (TextUtils.isEmpty(dialCode)){
                    dialCode = defaultDialCode;
                }
                customerView.setSelectedText(customerMsg.getName());
                customerView.setSubmitText(customerMsg.getID());

                // Set to false before the address text is written below, so that write keeps the
                // coordinates written here.
                suppressAddressChange = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(customerMsg.getLatitude());
                }

                if (longitudeView != null) {
                    longitudeView.setSubmitText(customerMsg.getLongitude());
                }

                // A new customer makes the previously chosen project invalid, so it is cleared.
                if (customerProjectView != null) {
                    customerProjectView.setSubmitText("");
                    customerProjectView.setSelectedText("");
                }


                for (ItemInputView view: inputViews) {
                    if ("Telephone".equals(view.getSubmitID())){
                        if (!TextUtils.isEmpty(customerMsg.getDial())){
                            view.setDialText(customerMsg.getDial()+"  ");
                        }else {
                            view.setDialText(dialCode+"  ");
                        }
                        view.setInputText(customerMsg.getTelephone());
                    } else if ("Address".equals(view.getSubmitID())){
                        view.setInputText(customerMsg.getAddress());
                    }
                }

                for (SelectItemView view: selectViews) {
                    if ("Area".equals(view.getSubmitID())){
                        // Outside the home region the area is blanked and only a hint is shown.
                        // Otherwise the customer's area is written, with a required or optional
                        // placeholder.
                        if (!TextUtils.isEmpty(dialCode)&&!dialCode.equals(defaultDialCode)){
                            view.setSelectedHintText(getString(R.string.area_not_needed_hint));
                            view.setSelectedText("");
                            view.setSubmitText("");
                        }else {
                            if (view.isRequired()){
                                view.setSelectedHintText(getString(R.string.unchoiced)+"(必填)");
                            }else {
                                view.setSelectedHintText(getString(R.string.unchoiced));
                            }
                            view.setSelectedText(customerMsg.getArea());
                            view.setSubmitText(customerMsg.getArea());
                        }

                    }
                    // This call sits inside the loop, so it repeats once per select view with the
                    // same values; the result is the same as a single call.
                    setSelectContractInfo(customerMsg.getContactID(), customerMsg.getContact());


                }
            }

        }else if (requestCode == customerProjectRequestCode && resultCode == RESULT_OK) {

            if (data != null){
                CustomerProject project = (CustomerProject) data.getParcelableExtra("Data");

                if (project != null){
                    customerProjectView.setSelectedText(project.getProjectName());
                    customerProjectView.setSubmitText(project.getID());
                }

                //回写经纬度
                suppressAddressChange = false;
                if (latitudeView != null) {
                    latitudeView.setSubmitText(project.getLatitude());
                }

                if (longitudeView != null) {
                    longitudeView.setSubmitText(project.getLongitude());
                }

                if (contactIdView != null){
                    contactIdView.setSubmitText(project.getContactID());
                }

                if (contractView != null){
                    contractView.setSelectedText(project.getContact());
                    contractView.setSubmitText(project.getContact());
                }

                if (areaView != null){
                    areaView.setSelectedText(project.getArea());
                    areaView.setSubmitText(project.getArea());
                }



                for (ItemInputView view: inputViews) {
                    if ("Address".equals(view.getSubmitID())){
                        view.setInputText(project.getAddress());
                        view.setSubmitText(project.getAddress());
                    } else if ("Telephone".equals(view.getSubmitID())){
                        view.setInputText(project.getTelephone());
                        view.setSubmitText(project.getTelephone());
                    }
                }

            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            ContractsInfo.ResultValueEntity contract = data.getParcelableExtra("Data");
            contractInfo = contract;

            // Set to false so the contact's address, written by fillContractDetails, does not
            // clear the coordinates written here.
            suppressAddressChange = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(contractInfo.getLatitude());
            }

            if (longitudeView != null) {
                longitudeView.setSubmitText(contractInfo.getLongitude());
            }


            if (contractInfo != null) {
                setSelectContractInfo(contract.getID(), contract.getName());
                fillContractDetails();
            }
        }else if (requestCode == 61680 && resultCode == RESULT_OK && data != null) {
            String scan_result = data.getStringExtra("result");
            scanInputView.setInputText(scan_result);
            scanInputView.setSelection(scan_result.length());
            scanInputView.setSubmitText(scan_result);
        }else if(requestCode == 8192 && resultCode == RESULT_OK){
            // The photo path is rebuilt from cameraFileName, which takePicture set before
            // launching the camera.
            File out = new File(Constants.PHOTO_DIR, cameraFileName);
            hideLoadingDialog();
            //使用luban进行图片压缩
            compressWithLs(out);
        }else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
           // 获取选择的图片
            ArrayList<Image> images = data
                    .getParcelableArrayListExtra("images");
            if (images != null) {
                for (int j = 0; j < images.size(); j++) {
                    // Album paths are added to the same queue that compressWithLs uses, and the
                    // whole queue is uploaded together.
                    imagePaths.add(images.get(j).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(j).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(imagePaths);
            }
        }else if (requestCode == addressRequestCode && resultCode == RESULT_OK) {
            //更新地址
            mapGeoInfo = data.getParcelableExtra("Data");
            updateDistrict(mapGeoInfo);
            if (mapGeoInfo != null){

                //不触发地址变化改变事件
                suppressAddressChange = false;

                //回写经纬度
                if (mapGeoInfo.getLocation() != null){
                    if (latitudeView != null) {
                        latitudeView.setSubmitText(mapGeoInfo.getLocation().latitude + "");
                    }

                    if (longitudeView != null) {
                        longitudeView.setSubmitText(mapGeoInfo.getLocation().longitude + "");
                    }
                }

                // The area is only written from the map for the home or an unknown dial code. With
                // countryCode 0 it becomes province-city-district, for example "P-C-D". Any other
                // code clears the area.
                if (TextUtils.isEmpty(dialCode)||defaultDialCode.equals(dialCode)) {
                    MapGeoResultInfo.AddressComponent addressComponent = mapGeoInfo.getAddressDetail();

                    //只有大陆需要默认写入区域选项
                    if (addressComponent != null && addressComponent.countryCode == 0) {
                        String areaStr = addressComponent.province + "-" + addressComponent.city + "-" + addressComponent.district;
                        if (areaView != null) {

                            areaView.setSelectedText(areaStr);
                            areaView.setSubmitText(areaStr);

                        }
                    }else {
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }
                }

                //地址写入
                for (ItemInputView inputView: inputViews) {
                    if ("Address".equals(inputView.getSubmitID())){
                        MapGeoResultInfo.AddressComponent addressComponent = mapGeoInfo.getAddressDetail();
                        // Example: with countryCode 0 only the description goes into the address.
                        // With any other code, province, city and district are put in front with
                        // spaces, as in "P C D street".
                        if (addressComponent != null && addressComponent.countryCode == 0){
                            inputView.setInputText(mapGeoInfo.getSematicDescription());

                        } else if (addressComponent != null){
                            inputView.setInputText(addressComponent.province +" " + addressComponent.city +" "+ addressComponent.district +" "+mapGeoInfo.getSematicDescription());

                        } else{
                            inputView.setInputText(mapGeoInfo.getSematicDescription());
                        }
                    }
                }
            }

        }else if (requestCode == 61682 && resultCode == RESULT_OK) {

            String scan_result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(scan_result)) {
                // The scan is stored under the field that launched it, then written to the type-52
                // view with that submit id, with the cursor placed at the end.
                scanResults.remove(currentFieldId);
                scanResults.put(currentFieldId, scan_result);

                for (int index=0; index < allViews.size(); index++){
                    if (currentFieldId.equals(allViews.get(index).getSubmitID())){
                        if (allViews.get(index).getFiledType() == 52){
                            ItemInputView itemInputView = (ItemInputView) allViews.get(index);
                            if (itemInputView != null&&itemInputView.getSubmitID().equals(currentFieldId)){
                                itemInputView.setInputText(scanResults.get(currentFieldId));
                                itemInputView.setSubmitText(scanResults.get(currentFieldId));
                                itemInputView.setSelection(scanResults.get(currentFieldId).length());
                            }
                        }
                    }

                }

            }
        }else if(requestCode == 234 && resultCode == RESULT_OK && data != null){
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            if (docPaths != null) {
                // A fresh list replaces selectedFilePaths so its indexes match the upload
                // response.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.addAll(docPaths);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadDocFile(selectedFilePaths, "http://api.example/api/WorkOrder//UploadReportFiles");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still showing, so it does not outlive the activity.
        dismissDialog();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beginning:
                // A null result means a field failed a check and its toast has already been shown.
                // The loading dialog appears only after all checks pass.
                DeviceFidleInfo deviceFidleInfo = buildDeviceFidleInfo();
                if (deviceFidleInfo == null) {
                    return;
                }

                showLoadingDialog();
                submitCustomerProject(deviceFidleInfo);
                break;
            case R.id.img:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
                break;
            case R.id.icon_group:
                finish();
                break;
        }

    }

    /**
     * Creates the product picker for field type 28. It reopens with the chosen product's key under
     * request code 1002, and in edit mode the stored key seeds selectedProduct. It joins the lists
     * only when shown.
     */
    private void createProductView(int i) {
        productView = new SelectItemView(this);
        productView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ChooseProductNewActivity.class);
            if (selectedProduct != null) {
                intent.putExtra("productKeyFlag", selectedProduct.getKey());
            }
            startActivityForResult(intent, 1002);
        });
        fillSelectItemView(i, false, productView);

        if (isEditMode){
            if(selectedProduct == null){
                selectedProduct = new KeyValueBean.ObjArrayEntity();
            }
            String selectJson = formFields.get(i).getValue();//Json数据
            CustomerField.SelectValueBean selected = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            if (selected != null) {
                selectedProduct.setKey(selected.getKey());
            }
        }

        if (formFields.get(i).isShow()) {

            mLlDeviceFileForm.addView(productView);
            selectViews.add(productView);
            allViews.add(productView);
        }
    }

    /**
     * Dispatches on each field's numeric type. An unknown type creates no view and is therefore
     * never submitted. Field order matters for lookups done during creation; for example, type 32
     * searches inputViews for a Telephone input built earlier.
     */
    private void createFormViews() {
        //按字段类型创建对应的表单控件
        for (int i = 0; i < formFields.size(); i++) {
            switch (formFields.get(i).getFiledType()) {
                case 52:
                    createScannerVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 51:
                    createSelectFileView(i);
                    break;
                case 32:
                    setUpdaeTelphoneInfo(i);
                    break;
                case 26:
                    createLockedInputView(i);
                    break;
                case 11:
                    createCustomerView(i);
                    break;
                case 27:
                    createCustomerProjectView(i);
                    break;
                case 28:
                    createProductView(i);
                    break;
                case 14:
                    createContractView(i);
                    break;
                case 36:
                    createLongitudeView(i);
                    break;
                case 37:
                    createLatitudeView(i);
                    break;
                case 15:
                    createCameraInputView(i);
                    break;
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
                    createInputVeiw(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 8:
                    createInputVeiw(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 34:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, false);
                    break;
                case 35:
                    createInputVeiw(i, InputType.TYPE_CLASS_TEXT, true);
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
                case 9:
                    createSelectView(i);
                    break;
                case 10:
                    createSelectView(i);
                    break;
                case 29:
                    createServiceNetView(i);
                    break;
                case 16:
                    createChooseCityAreaView(i);
                    break;
                case 12:
                    createSelectImageView(i);
                    break;

            }
        }
    }

    /**
     * Slots left, measured against the snapshot taken when the add icon was tapped.
     */
    private int getRemainingImageCount() {
        return maxImageCount - selectedImages.size();
    }

    /**
     * Builds the query from the stored service space, network, network type and user, plus
     * customerId. A null customerId is appended as the text "null".
     */
    private String buildFieldsUrl() {
        return "http://api.example/newapi/Customer/GetCustomerProjectFildesByCustomer?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerId=" + customerId+"&userId=" + getPreferences().getUserId();
    }

    /**
     * Requests the field definitions, appends them to formFields and builds the views. A
     * ResultCode other than 0 shows the server's ErrorMsg. Any parse or build exception shows the
     * generic error toast. The loading dialog is hidden in onFinished whatever the outcome.
     */
    private void loadFormFields() {
        HttpRequestUtils.httpGet(buildFieldsUrl(), new HttpCommonCallBackListener() {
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

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        BaseResponse<DeviceFileInfoResult> response = new Gson().fromJson(result, new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                        }.getType());
                        if (response != null && response.isSuccess()) {
                            // This local variable shadows the field, which is why the next line
                            // uses the qualified this.
                            List<DeviceFileItemInfo> formFields = response.getResultValue().getFields();
                            CustomerDetailCreateCustomerProjectActivity.this.formFields.addAll(formFields);
                            createFormViews();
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
     * Returns null at the first view that fails validateView, after that view's toast has been
     * shown. Otherwise each view becomes one key/value pair of submit id and submit text. The
     * record id is sent only in edit mode.
     */
    private DeviceFidleInfo buildDeviceFidleInfo() {
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        deviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        deviceFidleInfo.setUserID(getPreferences().getUserId());//userId
        if (isEditMode) {
            deviceFidleInfo.setID(recordId);
        }

        List<DeviceFidleInfo.FieldInfo> fields = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            if(validateView(allViews.get(i))){
                return null;
            }
            fields.add(buildFieldInfo(allViews.get(i)));
        }

        deviceFidleInfo.setCustomFields(fields);
        return deviceFidleInfo;
    }

    /**
     * Copies the chosen contact's area, telephone and address into the views whose submit ids are
     * Area, Telephone and Address.
     */
    private void fillContractDetails() {
        for (int j = 0; j < selectViews.size(); j++) {
            if ("Area".equals(selectViews.get(j).getSubmitID())){
                selectViews.get(j).setSelectedText(contractInfo.getArea());
                selectViews.get(j).setSubmitText(contractInfo.getArea());
            }
        }
        for (int index = 0; index < inputViews.size(); index++) {
            if ("Telephone".equals(inputViews.get(index).getSubmitID())) {
                inputViews.get(index).setInputText(contractInfo.getTelephone());
                inputViews.get(index).setSubmitText(contractInfo.getTelephone());
            } else if ("Address".equals(inputViews.get(index).getSubmitID())) {
                inputViews.get(index).setInputText(contractInfo.getAddress());
                inputViews.get(index).setSubmitText(contractInfo.getAddress());
            }
        }
    }

    /**
     * One submitted pair: the view's submit id as key and its submit text as value, which may be
     * empty.
     */
    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView baseView) {
        DeviceFidleInfo.FieldInfo fieldInfo = new DeviceFidleInfo.FieldInfo();
        fieldInfo.setKey(baseView.getSubmitID());
        fieldInfo.setValue(baseView.getSubmitText());
        return fieldInfo;
    }

    /**
     * Creates the customer picker for field type 11. The picker opens only when the stored field
     * value parses and has an empty key; a stored customer key blocks any change. An empty value
     * makes Gson return null, and then the click does nothing.
     */
    private void createCustomerView(int i) {
        customerView = new SelectItemView(this);
        customerView.setOnItemClickListener((view, position) -> {
            String selectJson = formFields.get(i).getValue();//Json数据
            //含有JSon数据解析
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            if (selectValueBean != null){
                if (TextUtils.isEmpty(selectValueBean.getKey())){
                    Intent intent = new Intent(this, ChooseCustomerActivity.class);
                    startActivityForResult(intent, 1001);
                }else {
                    showToast("客户不能编辑");
                }
            }
        });
        fillSelectItemView(i, false, customerView);
        if (formFields.get(i).isIsShow()) {
            mLlDeviceFileForm.addView(customerView);
            selectViews.add(customerView);
            allViews.add(customerView);
        }
    }

    /**
     * Creates the service network picker for field type 29. It passes the current serviceNetInfo
     * to the picker under request code 1004. In edit mode serviceNetInfo is seeded from the stored
     * key and name.
     */
    private void createServiceNetView(int i) {
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, 1004);
        });
        fillSelectItemView(i, false, serviceNetView);

        if (isEditMode){
            //如果是编辑模式
            String selectJson = formFields.get(i).getValue();//Json数据
            //含有JSon数据解析
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            if (selectValueBean != null){
                if (serviceNetInfo == null){
                    serviceNetInfo = new ServiceNetInfo();
                }
                serviceNetInfo.setID(selectValueBean.getKey());
                serviceNetInfo.setName(selectValueBean.getValue());
            }
        }

        if (formFields.get(i).isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            allViews.add(serviceNetView);
        }
    }

    /**
     * Creates a type-15 text input with a scan button. After camera permission is granted the
     * button starts the scanner, and the result is written back through scanInputView.
     */
    private void createCameraInputView(int i) {
        scanInputView = new ItemInputView(mContext);
        scanInputView.setShowRightView(true);
        scanInputView.setRightImageSrc(R.mipmap.scanner_icon);
        fillInputView(i, scanInputView);
        scanInputView.setOnRightViewClickListener(()-> {
            if (rxPermissions != null) {
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Permission>) permission -> {
                            if (!permission.granted) {
                                Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                startCaptureActivityForResult();
                            }
                        });

            }
        });

        if (formFields.get(i).isIsShow()) {

            mLlDeviceFileForm.addView(scanInputView);
            inputViews.add(scanInputView);
            allViews.add(scanInputView);
        }
    }

    /**
     * Creates the type-26 input. In edit mode it starts disabled with the auto-generate hint, and
     * the right button switches between that state and manual entry, flipping telephoneToggled
     * each time. Outside edit mode the flag is flipped once at creation. With a single such field,
     * the flag starts true when creating and false when editing, so an empty value is rejected
     * unless editing in the auto-generate state.
     */
    private void createLockedInputView(int i) {
        toggleInputView = new ItemInputView(mContext);
        fillInputView(i, toggleInputView);

        if (isEditMode){
            toggleInputView.setShowRightView(true);
            toggleInputView.setEnable(false);
            toggleInputView.setRightImageSrc(R.mipmap.icon_edit);
            toggleInputView.setInputHintText(getString(R.string.project_code_auto_generate));
            toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
            toggleInputView.setOnRightViewClickListener(()->{
                telephoneToggled = !telephoneToggled;
                if (toggleInputView.isEnable()){
                    toggleInputView.setEnable(false);
                    toggleInputView.setInputText("");
                    toggleInputView.setInputHintText(getString(R.string.project_code_auto_generate));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#333333"));
                }else {
                    toggleInputView.setInputHintText(getString(R.string.project_code_input_manually));
                    toggleInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    toggleInputView.setInputText("");
                    toggleInputView.setEnable(true);
                    toggleInputView.setFocus(true);
                }
            });
        }else {
            telephoneToggled = !telephoneToggled;
        }

        if (formFields.get(i).isShow()) {
            mLlDeviceFileForm.addView(toggleInputView);
            inputViews.add(toggleInputView);
            allViews.add(toggleInputView);
        }
    }

    /**
     * Posts the built record as JSON. On success it sets the NeedRefresh preference and closes the
     * screen; otherwise it shows the server's message. Errors rely only on the base callback, and
     * onFinished always hides the loading dialog.
     */
    private void submitCustomerProject(DeviceFidleInfo deviceFidleInfo) {

        HttpRequestUtils.httpPostJson("http://api.example/newapi/Customer/DynamicCreateCustomerProject", new Gson().toJson(deviceFidleInfo), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse baseResponse = new Gson().fromJson(result, BaseResponse.class);
                if (baseResponse.isSuccess()) {
                    showToast(R.string.create_success);
                    getPreferences().setBoolean("NeedRefresh", true);//标记需要刷新
                    finish();
                } else {
                    showToast(baseResponse.getErrorMsg());
                }
            }
        });
    }

    /**
     * Returns true and shows a toast when the view's value is rejected. Type 26 is checked only
     * against telephoneToggled. Other types check required emptiness, an empty JSON list for a
     * required type 51, email format for the email input type, and phone format for type 34.
     * Example: a required email field holding "abc" fails, while an empty optional one passes.
     */
    private boolean validateView(BaseView baseView) {
        if (baseView.getFiledType() == 26){
            if (telephoneToggled && TextUtils.isEmpty(baseView.getSubmitText())) {
                Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }
        }else {
            if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                if (baseView.isInput()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }
                return true;
            }else if(baseView != null && baseView.isRequired() && baseView.getSubmitText().equals("[]")&&baseView.getFiledType()==51){
                Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }

            if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS){
                if (baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }else if (!baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }

            if (baseView.getFiledType() == 34&&!TextUtils.isEmpty(baseView.getSubmitText())){
                // A phone number with the home dial code must pass isMobile. With any other dial
                // code, including null, it must pass isPhoneNumber.
                if (defaultDialCode.equals(dialCode) && !CommonUtil.isMobile(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (!defaultDialCode.equals(dialCode)  && !CommonUtil.isPhoneNumber(baseView.getSubmitText())){
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * Creates the project picker for field type 27. It opens the project list for the current
     * customerId under customerProjectRequestCode, and joins the lists only when shown.
     */
    private void createCustomerProjectView(int i) {
        customerProjectView = new SelectItemView(this);
        customerProjectView.setOnItemClickListener((view, position) -> {
                Intent intent = new Intent(mContext, CustomerProjectActivity.class);
                intent.putExtra(CustomerProjectActivity.customerIdExtraKey, customerId);
                startActivityForResult(intent, customerProjectRequestCode);
        });

        fillSelectItemView(i, false, customerProjectView);
        if (formFields.get(i).isShow()){
            mLlDeviceFileForm.addView(customerProjectView);
            selectViews.add(customerProjectView);
            allViews.add(customerProjectView);
        }
    }

    /**
     * Reads the stored image URLs from the field's list value as a JSON string list. The submit
     * text is set only when the list parses. If nothing parses, Gson gives null and setValue
     * receives the text "null".
     */
    private void fillImageSelectView(int i, SelectImageView selectImageView) {
        String fileSelect = formFields.get(i).getListValue();
        List<String> urls = new Gson().fromJson(fileSelect, new TypeToken<List<String>>() {}.getType());
        selectImageView.setValue(new Gson().toJson(urls));
        if (urls != null){
            selectImageView.updateImages(urls);
            selectImageView.setSubmitText(new Gson().toJson(urls));

        }
        selectImageView.setFiledType(formFields.get(i).getFiledType());
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(formFields.get(i).getFiledType());
        selectImageView.setImageResource(R.mipmap.add);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectImageView.setItemText(formFields.get(i).getName());
        selectImageView.setViewID(i);
        selectImageView.setRequered(formFields.get(i).isIsRequired());
        selectImageView.setSubmitID(formFields.get(i).getID());
    }

    /**
     * Shared setup for select views. In edit mode the stored value becomes the shown text and the
     * key becomes the submit text. A field with id CustomerID also sets customerId so the
     * customer-dependent pickers can use it. The hints come from string resources with the field
     * name inserted.
     */
    private void fillSelectItemView(int i, boolean isInput, SelectItemView selectItemView) {

        if (isEditMode){
            //如果是编辑模式
            String selectJson = formFields.get(i).getValue();//Json数据
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            if (selectValueBean!= null){
                selectItemView.setSelectedText(selectValueBean.getValue());
                selectItemView.setSubmitText(selectValueBean.getKey());
                if ("CustomerID".equals(formFields.get(i).getID())){
                    customerId = selectValueBean.getKey();
                }
            }
        }

        if (formFields.get(i).isIsRequired()){
            selectItemView.setSelectedHintText(getString(R.string.please_select_required, formFields.get(i).getName()));
        }else {
            selectItemView.setSelectedHintText(getString(R.string.please_select_tip, formFields.get(i).getName()));
        }

        selectItemView.setFiledType(formFields.get(i).getFiledType());
        selectItemView.setInput(isInput);
        selectItemView.setItemText(formFields.get(i).getName());
        selectItemView.setViewID(i);
        selectItemView.setTitleName(formFields.get(i).getName());
        selectItemView.setRequired(formFields.get(i).isIsRequired());
        selectItemView.setSubmitID(formFields.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setShowBottomLine(true);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
    }

    /**
     * Shared setup for the locked and camera inputs. The input type is always plain text, and
     * there is no length limit.
     */
    private void fillInputView(int i, ItemInputView inputView) {
        inputView.setInput(true);
        inputView.setItemTitleText(formFields.get(i).getName());

        if (isEditMode){
            //如果是编辑模式
            String selectJson = formFields.get(i).getValue();//Json数据
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            if (selectValueBean != null){
                inputView.setInputText(selectValueBean.getValue());
            }
        }

        inputView.setFiledType(formFields.get(i).getFiledType());
        inputView.setSubmitID(formFields.get(i).getID());
        inputView.setRequired(formFields.get(i).isIsRequired());
        inputView.setTitleName(formFields.get(i).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (formFields.get(i).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, formFields.get(i).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, formFields.get(i).getName()));
        }
        inputView.setInputType(InputType.TYPE_CLASS_TEXT);
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);
        inputView.setShowType(formFields.get(i).getID());
    }

    /**
     * Outside edit mode a TextLengthChangeListener is attached, and in edit mode the stored text
     * is filled instead. Example: type 3 passes TYPE_CLASS_NUMBER and gets a limit of 9; type 8
     * passes number with decimal and gets 10. Multi-line types get 500 and the multi-line flag.
     */
    private void fillInputViewWithType(int i, int inputType, boolean isMultiLine, ItemInputView inputView) {
        inputView.setItemTitleText(formFields.get(i).getName());
        inputView.setInput(true);
        inputView.setFiledType(formFields.get(i).getFiledType());

        if (isEditMode){
            //如果是编辑模式
            String selectJson = formFields.get(i).getValue();//Json数据
            CustomerField.SelectValueBean selectValueBean = new Gson().fromJson(selectJson, CustomerField.SelectValueBean.class);
            if (selectValueBean != null){
                inputView.setInputText(selectValueBean.getValue());
            }
        }else{

            inputView.setOnTextLengthChangeListener(new TextLengthChangeListener(this,i));

        }

        inputView.setSubmitID(formFields.get(i).getID());
        inputView.setRequired(formFields.get(i).isIsRequired());
        inputView.setTitleName(formFields.get(i).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15.0F));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14.0F));
        if (formFields.get(i).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_required, formFields.get(i).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, formFields.get(i).getName()));
        }
        if (isMultiLine){
            inputView.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        if (inputType == InputType.TYPE_CLASS_NUMBER){
            inputView.setInputLength(9);
        }else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)){
            inputView.setInputLength(10);
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(isMultiLine);
        inputView.setShowBottomLine(true);
        inputView.setViewID(i);
        inputView.setShowType(formFields.get(i).getID());
    }

    /**
     * Uploads the queued paths and adds the returned URLs to the type-12 image view whose view id
     * equals selectedImageIndex, stopping at the first match. onFinished always clears the queue,
     * hides the loading dialog and re-enables the image dialog.
     */
    private void uploadImages(ArrayList<String> imagePaths) {
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        fileUploadUtils.uploadFiles(imagePaths, "http://api.example/api/WorkOrder/Postfiles", new HttpCommonCallBackListener() {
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
                // The parameter is the imagePaths field itself in both callers, so clearing it
                // here empties the shared queue.
                imagePaths.clear();
                isUploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        if (resultJson.getInt("ResultCode") == 0) {
                            ImageUploadResult imageUploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            for (int index=0; index < allViews.size(); index++){
                                //如果图片组件CODE码为图片就更新
                                if (allViews.get(index) instanceof SelectImageView){
                                    if (allViews.get(index).getFiledType() == 12){
                                        SelectImageView imageView = (SelectImageView) allViews.get(index);
                                        if (imageView != null && imageView.getViewID() == selectedImageIndex){
                                            appendUploadedImages(imageUploadResult, imageView);
                                            return;
                                        }
                                    }
                                }

                            }
                        } else {
                            imagePaths.clear();
                            Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Keeps the images already shown and adds the new URLs after them. Example: two shown images
     * plus one returned URL give three, and that list's JSON becomes both the value and the submit
     * text.
     */
    private void appendUploadedImages(ImageUploadResult imageUploadResult, SelectImageView selectImageView) {
        List<String> urls = imageUploadResult.getResultValue();
        List<String> selectedImages = selectImageView.getSelectImageList();
        List<String> allImages = new ArrayList<>();
        allImages.addAll(selectedImages);
        allImages.addAll(urls);
        selectImageView.updateImages(allImages);
        selectImageView.setValue(new Gson().toJson(allImages));
        selectImageView.setSubmitText(new Gson().toJson(allImages));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail_create_customer_project;
    }
}
