/*
 * Builds a dynamic form for creating or editing a customer project. loadFields fetches the field
 * definitions into fieldList, and buildAllFields turns each definition into a custom view chosen
 * by its numeric field type. Clicks open dialogs, pickers or other activities, and
 * onActivityResult writes their results back into views it finds by reference or by submit IDs
 * such as "Telephone", "Address" and "Area". Images and documents are uploaded as soon as they are
 * picked, and the returned URLs are stored as JSON in the view's submit text. On confirm,
 * collectForm validates every view in allViews, and submitForm posts the resulting key/value list
 * as JSON. editMode picks the edit URLs and prefills views from each field's JSON value, so it
 * must be set before loadFields runs.
 */
package com.elneto.esh.activity.fragmenthelp;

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

import com.elneto.esh.R;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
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

/**
 * Every create and bind method reads its definition from fieldList by position, and listeners
 * capture that position, so fieldList must not be reordered after the views are built.
 */
public class CreateCustomerProjectActivity extends BaseAnnotationActivity {


    //客户
    private SelectItemView customerView;
    //合同
    private SelectItemView contractView;
    //联系人
    private SelectItemView contactView;

    /**
     * Set from the is_edit intent extra. It switches the load and submit URLs, enables prefilling
     * from stored values, sends recordId, and changes how the verify field starts.
     */
    private boolean editMode;
    public static String isEditExtra = "is_edit";

    /**
     * Read from the "id" extra and sent as the record ID only in edit mode.
     */
    private String recordId;
    /**
     * Used only as the projectId query parameter of the edit-fields URL.
     */
    private String projectId;
    /**
     * Set in takePicture and read again when the 8192 result arrives, so it must still hold the
     * name of the file the camera wrote into CAMERA_IMAGE_DIR.
     */
    private String cameraFileName;

    /**
     * When true, validateView treats the type 26 field as required. In create mode it is flipped
     * by the verify view's icon. In edit mode it is flipped from its initial false when that view
     * is built.
     */
    private boolean toggleChecked;

    //电话访问时使用的国家代码
    private String dialCode;
    /**
     * Treated as the home dial code. Only with it can the area dialog open and picked areas be
     * filled in, and type 34 phone checks use isMobile with it and isPhoneNumber otherwise.
     */
    private String defaultDialCode = "+86";

    /**
     * Last contact picked through request 1006. It is passed back to the chooser as the current
     * choice and read by fillContractInfo.
     */
    private ContractsInfo.ResultValueEntity contract;
    private ItemInputView verifyInputView;


    //选中的产品
    private KeyValueBean.ObjArrayEntity selectedProduct;
    private SelectItemView productView;
    private SelectItemView projectView;

    /**
     * Location state shared by the address input, the area field and the address picker. Its
     * location is cleared when the address text is edited by hand or a new district is picked.
     */
    private MapGeoResultInfo geoResult;
    private SelectItemView latitudeView;
    private SelectItemView longitudeView;
    private SelectItemView areaView;

    /**
     * Used both to show and to submit dates, and to parse the shown text back when the picker
     * opens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ItemInputView qrInputView;
    private DistrictInfo districtInfo;

    /**
     * Guard for image picking. It is set when the album or camera is launched, and cleared when
     * that activity returns without RESULT_OK, when compression fails, or when an upload finishes.
     * While it is true, new picks are refused.
     */
    private boolean uploading = false;
    /**
     * Comes from the customer picker (1001) or, in edit mode, from the stored key of the
     * "CustomerID" field. A contract can only be chosen when it is set, and it is passed to the
     * project chooser.
     */
    private String customerId;
    private DialogKeyValueSelectAdapter dialogKeyValueSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;

    /**
     * Container the dynamic views are added to. It and tv_title are filled by the view binder
     * before initView reads tv_title.
     */
    LinearLayout mLlDeviceFileForm;


    TextView tv_title;

    private ServiceNetInfo serviceNetInfo;
    private SelectItemView serviceNetView;
    /**
     * Local paths waiting for upload, from the album or the compressed camera shot. uploadImages
     * sends the whole list, and it is cleared when an upload finishes.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();//即将上传的图片路径
    /**
     * Server field definitions. The index into this list is the position passed to every create
     * and bind method and stored as each view's view ID.
     */
    private List<DeviceFileItemInfo> fieldList = new ArrayList<DeviceFileItemInfo>();
    /**
     * Searched by submit ID to fill "Telephone" and "Address" inputs from picker results.
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();//输入框
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * Only views in this list are validated and submitted, in the order they were added. Some
     * create methods add a view here only when the field is shown, while others add it either way.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();//所有的自定义控件

    /**
     * One field shared by the select dialogs and the image source dialog, so dismissDialog closes
     * whichever was opened last.
     */
    private AlertDialog dialog;
    /**
     * Row index tapped in the open single-select dialog, or -1 when nothing has been tapped.
     * Cancel and confirm both reset it to -1.
     */
    private int selectedOption = -1;

    /**
     * ID of the scanner or file field whose picker was last opened, so the result can be routed
     * back to that one field.
     */
    private String currentFieldId;
    private final int requestServiceNet = 1004;
    private int requestProject = 10005;
    /**
     * Snapshot of the tapped image view's current list, used only to count the free slots.
     */
    private List<String> selectedImages = new ArrayList<>();//选中的图片的路径
    /**
     * Limit per image view. For example, with 3 images already shown, remainingImageSlots gives 4
     * - 3 = 1, and the album is opened with limit 1.
     */
    private final int maxImages = 4;
    /**
     * Index passed by the image view's icon listener. uploadImages appends the uploaded names to
     * the type 12 view whose view ID equals it.
     */
    private int selectedImageIndex;
    private final int requestAddress = 1007;
    private final int requestDistrict = 1008;
    /**
     * When false, the next text change in the address input, caused by a picker filling it, keeps
     * the coordinates and only sets the flag back to true. A change made by typing clears them.
     */
    private boolean locationModify = true;
    /**
     * Created in initData. Several listeners call it without a null check, so it must exist before
     * the user can tap.
     */
    private RxPermissions permissions;

    /**
     * Document limit per field. For example, with 3 files already uploaded, the picker allows 8 -
     * 3 = 5 more.
     */
    private int maxFiles = 8;
    /**
     * Paths from the document picker, also passed back to it as preselected files. They are
     * cleared after an upload response, so the next pick starts empty.
     */
    private ArrayList<String> docPaths = new ArrayList<>();
    /**
     * Field ID to the scanned or stored text of each type 52 field.
     */
    private Map<String, String> scanValues = new HashMap<>();
    /**
     * Field ID to that field's uploaded documents (name and URL). Their JSON becomes the file
     * view's submit text.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();

    private void compressWithLs(File file) {
        // Compresses the camera shot with Luban's third gear under a timestamp file name, then
        // uploads it in onSuccess.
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
                        //旋转修正图片
                        rotateImage(file);
                        // The compressed file is rotated first, then added to the pending list,
                        // and the whole list is uploaded together.
                        selectedImagePaths.add(file.getAbsolutePath());
                        uploadImages(selectedImagePaths);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed, so the guard is released to let the user pick again.
                        uploading = false;
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    /**
     * Type 16 area picker. It needs a dial code, and it opens the district dialog only for the
     * default code, passing the last districtInfo so the dialog can show it.
     */
    private void createChooseCityAreaView(int position) {
        areaView = new SelectItemView(this);
        areaView.setOnItemClickListener((view, postion) -> {
            if (TextUtils.isEmpty(dialCode)) {
                Toast.makeText(mContext, getString(R.string.u_lease_select_phone), Toast.LENGTH_SHORT).show();
                return;
            }
            if (dialCode.equals(defaultDialCode)) {
                Intent it = new Intent(mContext, SelectCicyInfoDialogActivity.class);
                it.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(it, requestDistrict);
            } else {
                Toast.makeText(mContext, getString(R.string.invalid_phone_data_pull), Toast.LENGTH_SHORT).show();
            }
        });
        bindSelectItemView(position, false, areaView);
        // In edit mode the stored value, for example "P-C-D", seeds districtInfo and geoResult
        // through setMapArea.
        if (editMode) {
            String isEditValue = fieldList.get(position).getValue();
            CustomerField.SelectValueBean selectedValue = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
            if (selectedValue != null) {
                setMapArea(selectedValue.getValue());
            }

        }
        //告诉用户手机号为非国内时，不能设置区域
        if (!defaultDialCode.equals(dialCode)) {
            // A foreign dial code disables picking, so the hint explains why instead of asking for
            // a choice.
            areaView.setSelectedHintText(getString(R.string.invalid_phone_data_pull));
        }

        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(areaView);
        }
        // Added to both lists even when hidden, so a hidden area field is still validated and
        // submitted.
        selectViews.add(areaView);
        allViews.add(areaView);
    }

    /**
     * 合同
     *
     * @param position
     */
    private void createContractView(int position) {
        // Builds two linked views. contractView is shown and opens ChooseContactActivity with
        // request 1006. contactView is never added to the layout and carries the chosen ID under
        // submit ID "ContactID".
        contractView = new SelectItemView(this);
        //合同被选中
        contractView.setOnItemClickListener((view, index) -> {
            // The contact chooser lists contacts of one customer, so a customer must be chosen
            // first.
            if (TextUtils.isEmpty(customerId)) {
                Toast.makeText(mContext, getString(R.string.please_select_customer), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            //传入客户id
            intent.putExtra(ChooseContactActivity.CUSTOMER_ID_KEY, customerId);
            //被选中的合同
            intent.putExtra(ChooseContactActivity.CONTACT_KEY, contract);
            //传入区号
            intent.putExtra(ChooseContactActivity.DIAL_KEY, dialCode);
            intent.setClass(mContext, ChooseContactActivity.class);
            startActivityForResult(intent, 1006);
        });
        bindSelectItemView(position, false, contractView);

        contactView = new SelectItemView(this);
        contactView.setSubmitID("ContactID");

        // contactView is registered before contractView and whatever the visibility, so ContactID
        // is always validated and submitted.
        selectViews.add(contactView);
        allViews.add(contactView);


        // In edit mode the stored key fills contactView and the stored value fills contractView,
        // both as shown and as submitted text.
        if (editMode) {
            String isEditValue = fieldList.get(position).getValue();
            CustomerField.SelectValueBean selectedValue = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
            if (selectedValue != null) {
                contactView.setSelectedText(selectedValue.getKey());
                contactView.setSubmitText(selectedValue.getKey());
                //被选中的合同的Name
                contractView.setSubmitText(selectedValue.getValue());
                contractView.setSelectedText(selectedValue.getValue());
            }

        }

        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(contractView);
        }
        selectViews.add(contractView);
        allViews.add(contractView);
    }


    /**
     * 文本框输入框
     *
     * @param position    位置
     * @param inputType   输入类型：为1时输入字符串，为2时输入数字，为32时为邮箱
     * @param isMultiLine 是否是多行
     */
    private ItemInputView createInputVeiw(int position, int inputType, boolean isMultiLine) {
        // Builds a text input. The "Address" field also gets a map search icon and a text listener
        // that ties it to geoResult and to the latitude and longitude views.
        ItemInputView inputView = new ItemInputView(mContext);
        bindTextInputView(position, inputType, isMultiLine, inputView);
        //地址单独处理

        if ("Address".equals(fieldList.get(position).getID())) {

            inputView.setRightImageSrc(R.mipmap.icon_search_map);
            inputView.setShowRightView(true);
            inputView.setOnRightViewClickListener(() -> {
                startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), requestAddress);
            });

            // Typed text no longer matches the stored coordinates, so they are cleared and the
            // description follows the text. A change made by a picker, with locationModify false,
            // is skipped once and the flag is set back to true.
            inputView.setOnTextChangeListener(content -> {
                //输入改变要清空经纬度信息
                if (locationModify) {
                    latitudeView.setSubmitText("");
                    longitudeView.setSubmitText("");
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        geoResult.setSematicDescription(content);
                    }
                } else {
                    locationModify = true;
                }
                // Ensures geoResult exists, so that later edits update its description.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            });

            // In edit mode the stored address text becomes geoResult's description, so the address
            // picker result and later edits start from it.
            if (editMode) {
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
                String isEditValue = fieldList.get(position).getValue();
                CustomerField.SelectValueBean select = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
                if (select != null) {
                    geoResult.setSematicDescription(select.getValue());
                }
            }
        }


        // Hidden inputs are left out of allViews, so they are neither validated nor submitted.
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(inputView);
            inputViews.add(inputView);
            allViews.add(inputView);
        }
        return inputView;
    }

    /**
     * 设置纬度
     */
    private void createLatitudeView(int position) {
        // Latitude holder with no click listener. It is filled only from customer, project,
        // contact or address picker results. It is added to the lists even when hidden, so
        // coordinates are always submitted.
        latitudeView = new SelectItemView(this);
        bindSelectItemView(position, false, latitudeView);
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(latitudeView);
        }
        selectViews.add(latitudeView);
        allViews.add(latitudeView);
    }

    /**
     * 设置经度
     */
    private void createLongitudeView(int position) {
        // Longitude holder, built and filled the same way as the latitude view.
        longitudeView = new SelectItemView(this);
        bindSelectItemView(position, false, longitudeView);
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(longitudeView);
        }
        selectViews.add(longitudeView);
        allViews.add(longitudeView);
    }

    /**
     * 扫码
     *
     * @param position    位置
     * @param inputType   输入类型：为1时输入字符串，为2时输入数字，为32时为邮箱
     * @param isMultiLine 是否是多行
     */
    private void createScannerVeiw(int position, int inputType, boolean isMultiLine) {


        // Type 52 scanner input. Unlike the other inputs, it reads the stored value in both create
        // and edit mode and keeps it in scanValues. The scan result returns as request 61682.
        ItemInputView inputView = new ItemInputView(mContext);

        inputView.setItemTitleText(fieldList.get(position).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        String isEditValue = fieldList.get(position).getValue();
        if (!TextUtils.isEmpty(isEditValue)) {
            SelectValue values = new Gson().fromJson(isEditValue, SelectValue.class);
            if (values != null) {
                scanValues.put(fieldList.get(position).getID(), values.getValue());
                inputView.setInputText(scanValues.get(fieldList.get(position).getID()));
            }
        }
        inputView.setOnRightViewClickListener(() -> {
            if (permissions != null) {
                // Camera and storage are requested together. requestEach reports each permission
                // separately, and only the camera grant opens the scanner.
                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {//请求权限成功
                            if (!permission.granted) {
                                //用户已经彻底拒绝授予权限，一般会提示用户进入设置权限界面
                                Toast.makeText(mContext, getString(R.string.camera_permission_tip_is_forbought), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                // Several scanner fields share one request code, so the field ID
                                // is saved before launching to route the result back to this
                                // field.
                                currentFieldId = fieldList.get(position).getID();
                                startActivityForResult(new Intent(this, QrActivity.class), 61682);
                            }
                        });
            }
        });
        //设置输入框提示
        inputView.setInputHintText("请扫码或手动输入");

        //设置FieldId
        inputView.setSubmitID(fieldList.get(position).getID());
        inputView.setRequired(fieldList.get(position).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        //设置输入框的hint

        if (fieldList.get(position).isIsRequired()) {
            // This required or optional hint replaces the fixed hint set just above.
            inputView.setInputHintText("请输入" + fieldList.get(position).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + fieldList.get(position).getName());
        }
        //判断是否是多行输入
        if (isMultiLine) {
            // The multi-line flag is OR-ed into the class bits, for example 1 |
            // TYPE_TEXT_FLAG_MULTI_LINE.
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(isMultiLine);

        inputView.setShowBottomLine(true);

        inputView.setFiledType(fieldList.get(position).getFiledType());
        inputView.setViewID(position);
        inputView.setShowType(fieldList.get(position).getID());

        // Added to the lists before the visibility check, so hidden scanner fields are still
        // submitted.
        inputViews.add(inputView);
        allViews.add(inputView);
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(inputView);
        }

    }


    /**
     * 生产型号视图
     *
     * @param position 位置
     */
    private void createProductView(int position) {
        // Opens ChooseProductNewActivity with request 1002, passing the current product key when
        // there is one so the chooser can mark it.
        productView = new SelectItemView(this);
        productView.setOnItemClickListener((view, index) -> {
            //启动选择产品型号的界面
            Intent intent = new Intent(this, ChooseProductNewActivity.class);
            //传入被选中的产品
            if (selectedProduct != null)
                intent.putExtra("productKeyFlag", selectedProduct.getKey());
            startActivityForResult(intent, 1002);
        });


        bindSelectItemView(position, false, productView);

        // In edit mode a product entity is created that holds only the stored key, so reopening
        // the chooser marks the saved product.
        if (editMode) {
            if (selectedProduct == null) {
                selectedProduct = new KeyValueBean.ObjArrayEntity();
            }
            String isEditValue = fieldList.get(position).getValue();
            CustomerField.SelectValueBean select = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
            if (select != null) {
                selectedProduct.setKey(select.getKey());
            }
        }

        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(productView);
            selectViews.add(productView);
            allViews.add(productView);
        }
    }

    /**
     * 访问电话：设置区号
     *
     * @param position 位置
     */
    private void setUpdaeTelphoneInfo(int position) {
        // Type 32 creates no view. It only sets dialCode from the stored key and shows it as the
        // prefix of the "Telephone" input. That input is reached only if its field came earlier in
        // fieldList, because inputViews fills as fields are built.
        String isEditValue = fieldList.get(position).getValue();
        CustomerField.SelectValueBean select = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
        if (select != null) {
            dialCode = select.getKey();
            for (ItemInputView itemInputView : inputViews) {
                if ("Telephone".equals(itemInputView.getSubmitID())) {
                    itemInputView.setDialText(select.getKey() + "  ");
                }
            }
        }

    }

    /**
     * 显示单选对话框
     *
     * @param position 位置
     */
    private void showSingleSelectDialog(int position, SelectItemView selectItemView) {
        // Single-select dialog over the field's options. Confirm shows the option's value and
        // submits its key.
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView so that the custom layout replaces
        // AlertDialog's own content.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        List<KeyValueBean> options = fieldList.get(position).getOptions();

        //根据当前选中信息修改adapter的数据

        if (options.size() > 0) {
            // The checked mark is rebuilt from the view's shown text, so after a confirmed choice
            // the same option appears checked when the dialog reopens.
            for (KeyValueBean selectedOption : options) {
                if (selectedOption.getValue().equals(selectItemView.getSelectedText())) {
                    selectedOption.setChecked(true);
                } else {
                    selectedOption.setChecked(false);
                }
            }
        }
        dialogKeyValueSelectAdapter = new DialogKeyValueSelectAdapter(mContext, options);

        dialog.setContentView(R.layout.dialog_select_two);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tv_tittle = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        tv_tittle.setText(fieldList.get(position).getName());
        listView.setAdapter(dialogKeyValueSelectAdapter);
        // Cancel drops a tapped row by resetting the index. The view keeps its previous choice.
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                selectedOption = -1;
            }
        });
        confirm.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Confirming without tapping a row leaves the view unchanged.
            if (selectedOption != -1) {
                String content = fieldList.get(position).getOptions().get(selectedOption).getValue();
                String contentID = fieldList.get(position).getOptions().get(selectedOption).getKey();
                selectItemView.setSelectedText(content);
                selectItemView.setSubmitText(contentID);
                selectedOption = -1;
            }

        });
        // Clears every option, checks only the tapped row, and remembers its index for confirm.
        listView.setOnItemClickListener((parent, view, i, id) -> {
            //进入先将所有的都置未选中
            dialogKeyValueSelectAdapter.clearSelection(fieldList.get(position).getOptions());
            //radiobutton单选
            fieldList.get(position).getOptions().get(i).setChecked(true);
            dialogKeyValueSelectAdapter.getCheckedStates().put(i, true);
            dialogKeyValueSelectAdapter.notifyDataSetChanged();
            selectedOption = i;
        });
    }

    /**
     * 显示多选对话框
     *
     * @param position 位置
     */
    private void showMultipleSelectDialog(int position, SelectItemView selectItemView) {
        // Multi-select dialog. Checked states live on the option objects, so they persist between
        // openings, and cancel does not undo toggles already made.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);


        List<KeyValueBean> options = fieldList.get(position).getOptions();

        //根据当前选中信息修改adapter的数据
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_select_two);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView tv_tittle = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        TextView confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        tv_tittle.setText(fieldList.get(position).getName());
        listView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        confirm.setOnClickListener(view -> {
            StringBuilder sb = new StringBuilder();
            StringBuilder valueIDs = new StringBuilder();
            List<KeyValueBean> tempOptions = new ArrayList<>();
            // Checked options are collected in list order, then joined with commas. For example,
            // checked A (key 1) and C (key 3) show "A,C" and submit "1,3". With none checked, both
            // texts become empty.
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).isChecked()) {
                    tempOptions.add(options.get(i));
                }
            }
            for (int i = 0; i < tempOptions.size(); i++) {
                sb.append(tempOptions.get(i).getValue());
                valueIDs.append(tempOptions.get(i).getKey());
                if (i < tempOptions.size() - 1) {
                    sb.append(",");
                    valueIDs.append(",");
                }
            }
            selectItemView.setSelectedText(sb.toString());
            selectItemView.setSubmitText(valueIDs.toString());
            dismissDialog();
        });
        listView.setOnItemClickListener((parent, view, i, id) -> {
            // Flips the tapped row in both the adapter's states and the option, so the two stay in
            // step.
            boolean isChecked = (Boolean) multipleSelectAdapter.getCheckedStates().get(i);
            multipleSelectAdapter.getCheckedStates().put(i, !isChecked);
            options.get(i).setChecked(!isChecked);
            multipleSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 显示时间选择器
     *
     * @param selectItemView 时间选择控件
     */
    private void showTimerPicker(SelectItemView selectItemView) {
        // Opens a date picker preset to the shown date. The chosen date is written in the same
        // format as shown and submitted text.
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setOnDateSelectListener(date -> {
            selectItemView.setSelectedText(dateFormat.format(date));
            selectItemView.setSubmitText(dateFormat.format(date));

        });
        dialog.setConfirmButton(true, getString(R.string.confirm_bt));
        try {
            // Parsing fails when nothing has been picked yet. That is only logged, and the picker
            // keeps its default date.
            dialog.setDate(dateFormat.parse(selectItemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Fills user and network IDs from preferences, and the record ID in edit mode, then walks
     * allViews in order. The first view that fails validation shows its toast and makes the method
     * return null. Each passing view adds its submit ID and submit text.
     */
    private DeviceFidleInfo collectForm() {
        DeviceFidleInfo deviceFidleInfo = new DeviceFidleInfo();
        deviceFidleInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
        deviceFidleInfo.setServiceNetworkType(getPreferences().getServiceNetworkType());
        deviceFidleInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        deviceFidleInfo.setUserID(getPreferences().getUserId());

        if (editMode) {
            deviceFidleInfo.setID(recordId);
        }

        List<DeviceFidleInfo.FieldInfo> infos = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            BaseView baseView = allViews.get(i);
            boolean unValid = validateView(baseView);
            if (unValid) return null;
            DeviceFidleInfo.FieldInfo fieldInfo = buildFieldInfo(baseView);
            infos.add(fieldInfo);
        }
        deviceFidleInfo.setCustomFields(infos);
        return deviceFidleInfo;
    }

    /**
     * Posts to the create or the edit endpoint, depending on editMode. The loading dialog is
     * hidden in onFinished, whatever the outcome.
     */
    private void submitForm(DeviceFidleInfo deviceFidleInfo) {
        String url = "http://app.service.example/newapi/Customer/DynamicCreateCustomerProject";
        if (editMode) {
            url = "http://app.service.example/newapi/Customer/DynamicEditCustomerProject";
        }
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(deviceFidleInfo),
                new HttpCommonCallBackListener() {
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
                        BaseResponse resultData = new Gson().fromJson(result, BaseResponse.class);
                        if (resultData.isSuccess()) {
                            if (editMode) {
                                showToast(R.string.edit_project);
                            } else {
                                showToast(R.string.success_add_project);
                            }
                            // Sets the NeedRefresh preference so another screen can reload its
                            // list, then closes this one.
                            getPreferences().setBoolean("NeedRefresh", true);
                            finish();
                        } else {
                            // On a failure response the server's error message is shown and the
                            // form stays open for correction.
                            showToast(resultData.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * Receives the three clicks wired by the view binder.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.bt_confirm) {
            DeviceFidleInfo deviceFidleInfo = collectForm();
            // Validation failed and a toast has already been shown. The loading dialog is shown
            // only after this check passes.
            if (deviceFidleInfo == null) return;
            showLoadingDialog();
            submitForm(deviceFidleInfo);
        } else if (i == R.id.iv_home) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_type", 3);
            startActivity(intent);
        } else if (i == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Scanner for the type 15 QR field. Its result returns as request 61680 and is written into
     * qrInputView.
     */
    private void startCaptureActivityForResult() {
        startActivityForResult(new Intent(this, QrActivity.class), 61680);
    }

    /**
     * Dispatches on request code to service net, product, district, customer, project, contact,
     * QR, camera, album, address, scanner and document results. Most branches check that the
     * target view exists first, so a form without that field simply skips the update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled album or camera request releases the upload guard. A successful one keeps it
        // until the upload finishes.
        if ((requestCode == 8192 || requestCode == 2000) && resultCode != RESULT_OK) {
            uploading = false;
        }
        if (requestCode == requestServiceNet && resultCode == RESULT_OK) {
            ServiceNetInfo info = data.getParcelableExtra("Data");
            this.serviceNetInfo = info;
            if (info != null) {
                serviceNetView.setSelectedText(info.getName());
                serviceNetView.setSubmitText(info.getID());
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            KeyValueBean.ObjArrayEntity productInfo = data.getParcelableExtra("Data");
            if (productInfo != null) {
                productView.setSelectedText(productInfo.getValue());
                productView.setSubmitText(productInfo.getKey());
                selectedProduct = productInfo;
            }
        } else if (requestCode == requestDistrict && resultCode == RESULT_OK) {
            // The district dialog returns both the structured district and its display text. The
            // text is shown and submitted as the area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String content = data.getStringExtra("Data");
            if (areaView != null) {
                areaView.setSelectedText(content);
                areaView.setSubmitText(content);
            }
            // A new district no longer matches the old coordinates, so they are cleared.
            if (latitudeView != null) {
                latitudeView.setSubmitText("");
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText("");
            }
            if (geoResult != null) {
                geoResult.setLocation(null);

            }

        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            //选择客户
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            // A customer without a dial code falls back to the default code, which also enables
            // the area picker.
            customerId = customerMessage.getID();
            dialCode = customerMessage.getDial();
            if (TextUtils.isEmpty(dialCode)) {
                dialCode = defaultDialCode;
            }
            customerView.setSelectedText(customerMessage.getName());
            customerView.setSubmitText(customerMessage.getID());
            // Set before the inputs are filled below, so the address change they cause keeps the
            // coordinates just set.
            locationModify = false;
            //客户决定了市，区，电话，地址，经纬度信息
            if (latitudeView != null) {
                latitudeView.setSubmitText(customerMessage.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(customerMessage.getLongitude());
            }
            // A project belongs to the previous customer, so it is cleared.
            if (projectView != null) {
                projectView.setSubmitText("");
                projectView.setSelectedText("");
            }
            //输入框，只要手机号和地址
            for (ItemInputView itemInputView : inputViews) {
                if ("Telephone".equals(itemInputView.getSubmitID())) {
                    //设置区号
                    if (!TextUtils.isEmpty(customerMessage.getDial())) {
                        itemInputView.setDialText(customerMessage.getDial() + "  ");
                    } else {
                        itemInputView.setDialText(dialCode + "  ");
                    }
                    //设置手机号
                    itemInputView.setInputText(customerMessage.getTelephone());

                } else if ("Address".equals(itemInputView.getSubmitID())) {
                    //设置地址
                    itemInputView.setInputText(customerMessage.getAddress());
                }
            }
            // For a foreign dial code the area is cleared and the hint explains why. Otherwise the
            // customer's area is shown, with the required hint restored.
            for (SelectItemView selectItemView : selectViews) {
                if ("Area".equals(selectItemView.getSubmitID())) {
                    //设置区域
                    if (!TextUtils.isEmpty(dialCode) && !dialCode.equals(defaultDialCode)) {
                        selectItemView.setSelectedHintText(getString(R.string.invalid_phone_data_pull));
                        selectItemView.setSelectedText("");
                        selectItemView.setSubmitText("");
                    } else {
                        if (selectItemView.isRequired()) {
                            selectItemView.setSelectedHintText(getString(R.string.unchoiced) + "(必填)");
                        } else {
                            selectItemView.setSelectedHintText(getString(R.string.unchoiced));
                        }

                        selectItemView.setSelectedText(customerMessage.getArea());
                        selectItemView.setSubmitText(customerMessage.getArea());
                    }
                }
                //设置联系人和合同
                setSelectContractInfo(customerMessage.getContactID(), customerMessage.getContact());
            }

        } else if (requestCode == requestProject && resultCode == RESULT_OK && data != null) {

            //选择项目
            CustomerProject customerProject = data.getParcelableExtra("Data");
            // Project name is shown and project ID is submitted.
            if (customerProject != null) {
                projectView.setSelectedText(customerProject.getProjectName());
                projectView.setSubmitText(customerProject.getID());
            }
            // Set before the address input is filled, so that change keeps the project's
            // coordinates.
            locationModify = false;
            //项目中拥有联系人，合同，地址，电话，经纬度信息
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

            // The project's address and telephone are written as both input and submitted text.
            for (ItemInputView itemInputView : inputViews) {
                //设置地址
                if ("Address".equals(itemInputView.getSubmitID())) {
                    //设置地址
                    itemInputView.setInputText(customerProject.getAddress());
                    itemInputView.setSubmitText(customerProject.getAddress());
                } else if ("Telephone".equals(itemInputView.getSubmitID())) {
                    //设置电话
                    itemInputView.setInputText(customerProject.getTelephone());
                    itemInputView.setSubmitText(customerProject.getTelephone());

                }
            }


        } else if (requestCode == 1006 && resultCode == RESULT_OK && data != null) {
            //选择联系人
            ContractsInfo.ResultValueEntity contract = data.getParcelableExtra("Data");
            // The picked contact is kept for the next chooser launch and for fillContractInfo.
            this.contract = contract;
            //地址，经纬度, 电话信息
            locationModify = false;
            if (latitudeView != null) {
                latitudeView.setSubmitText(contract.getLatitude());
            }
            if (longitudeView != null) {
                longitudeView.setSubmitText(contract.getLongitude());
            }
            if (this.contract != null) {
                setSelectContractInfo(this.contract.getID(), this.contract.getName());
                fillContractInfo();
            }

        } else if (requestCode == 61680 && resultCode == RESULT_OK && data != null) {
            // The scanned text fills the QR input, and the cursor is moved to its end.
            String result = data.getStringExtra("result");
            qrInputView.setInputText(result);
            qrInputView.setSelection(result.length());
            qrInputView.setSubmitText(result);
        } else if (requestCode == 8192 && resultCode == -1) {
            // The camera wrote into the file named in takePicture. Compression and upload continue
            // in compressWithLs.
            File outputFile = new File(Constants.CAMERA_IMAGE_DIR, this.cameraFileName);
            hideLoadingDialog();
            compressWithLs(outputFile);
        } else if (requestCode == 2000 && resultCode == -1 && data != null) {
            // Each picked path is rotated in place if needed. The whole list is then uploaded in
            // one request, under the loading dialog.
            ArrayList<Image> imageList = data.getParcelableArrayListExtra("images");
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    selectedImagePaths.add(imageList.get(i).path);
                    //旋转图片
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageList.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                uploadImages(selectedImagePaths);
            }
        } else if (requestCode == requestAddress && resultCode == RESULT_OK && data != null) {
            // geoResult is replaced by the picker's result. districtInfo is updated only when the
            // result has address details.
            MapGeoResultInfo resultInfo = data.getParcelableExtra("Data");
            geoResult = resultInfo;
            if (resultInfo != null && resultInfo.getAddressDetail() != null) {
                updateDistrict(geoResult);
            }
            if (resultInfo != null) {
                // Set before the address input is filled, so its change keeps the coordinates
                // below.
                locationModify = false;
                //设置经纬度
                if (resultInfo.getLocation() != null) {
                    if (latitudeView != null) {
                        latitudeView.setSubmitText("" + resultInfo.getLocation().latitude);
                    }
                    if (longitudeView != null) {
                        longitudeView.setSubmitText("" + resultInfo.getLocation().longitude);
                    }
                }


                // The area is filled only for an empty or default dial code. Otherwise it keeps
                // its value.
                if (TextUtils.isEmpty(dialCode) || defaultDialCode.equals(dialCode)) {
                    //只有客户所属区域为默认区时才填充，区域信息
                    MapGeoResultInfo.AddressComponent addressComponent = resultInfo.getAddressDetail();
                    if (addressComponent != null && addressComponent.countryCode == 0) {
                        // For example, province P, city C and district D give "P-C-D", the same
                        // format setMapArea splits.
                        String area = addressComponent.province +
                                "-" + addressComponent.city +
                                "-" + addressComponent.district;
                        if (areaView != null) {
                            areaView.setSelectedText(area);
                            areaView.setSubmitText(area);
                        }
                    } else {
                        //其他情况区域都是空的
                        if (areaView != null) {
                            areaView.setSelectedText("");
                            areaView.setSubmitText("");
                        }
                    }

                }


                //输入框，只要地址
                for (ItemInputView itemInputView : inputViews) {
                    if ("Address".equals(itemInputView.getSubmitID())) {
                        // With countryCode 0, only the description is shown. Any other code
                        // prefixes province, city and district separated by spaces. Without
                        // address details, the description alone is used.
                        MapGeoResultInfo.AddressComponent addressComponent = resultInfo.getAddressDetail();
                        //设置地址
                        if (addressComponent != null && addressComponent.countryCode == 0) {
                            //国内就只要显示具体的地址
                            itemInputView.setInputText(resultInfo.getSematicDescription());
                        } else if (addressComponent != null) {
                            //国外有额外自己的区域名称
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(addressComponent.province).append(" ")
                                    .append(addressComponent.city).append(" ")
                                    .append(addressComponent.district).append(" ")
                                    .append(resultInfo.getSematicDescription());
                            itemInputView.setInputText(stringBuilder.toString());
                        } else {
                            itemInputView.setInputText(resultInfo.getSematicDescription());
                        }
                    }
                }
            }
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {

            // An empty result is ignored. Otherwise the value is stored under currentFieldId and
            // written into the type 52 view with that submit ID.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                scanValues.remove(currentFieldId);
                scanValues.put(currentFieldId, result);
                for (int i = 0; i < allViews.size(); i++) {
                    if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() == 52) {
                        ItemInputView inputView = (ItemInputView) allViews.get(i);
                        if (inputView != null && inputView.getSubmitID().equals(currentFieldId)) {
                            inputView.setInputText(scanValues.get(currentFieldId));
                            inputView.setSubmitText(scanValues.get(currentFieldId));
                            inputView.setSelection(scanValues.get(currentFieldId).length());
                        }
                    }
                }


            }


        } else if (requestCode == 234 && resultCode == RESULT_OK && data != null) {
            // The picked paths replace docPaths. The upload goes to currentFieldId, which was set
            // when the picker opened.
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_DOCS");
            if (paths != null) {
                docPaths = new ArrayList<>();
                docPaths.addAll(paths);
            } else {
                return;
            }
            if (docPaths == null || docPaths.size() == 0) {
                return;
            }

            uploadDocFile(docPaths, "http://app.service.example/api/WorkOrder//UploadReportFiles");
        }
    }

    /**
     * Writes the ID into contactView and the name into contractView, both as shown and submitted
     * text. Either view may be missing.
     */
    private void setSelectContractInfo(String contractID, String contactName) {
        if (contactView != null) {
            contactView.setSelectedText(contractID);
            contactView.setSubmitText(contractID);
        }
        if (contractView != null) {
            contractView.setSelectedText(contactName);
            contractView.setSubmitText(contactName);
        }
    }

    /**
     * 根据区域数组（省、市、区）设置区域信息
     */
    private void setDistrictInfo(String[] areas) {
        // Copies up to three parts in order. For example, ["P", "C"] sets province and city and
        // leaves district unchanged.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (areas.length > 0) {
            districtInfo.setProvince(areas[0]);
        }
        if (areas.length > 1) {
            districtInfo.setCity(areas[1]);
        }
        if (areas.length > 2) {
            districtInfo.setDistrict(areas[2]);
        }
    }

    /**
     * 解析"省-市-区"格式的区域，回显区域及地址信息
     */
    private void setMapArea(String area) {
        // Splits on "-", for example "P-C-D" gives province P, city C and district D. geoResult's
        // address detail is built from these parts only when geoResult does not exist yet.
        if (!TextUtils.isEmpty(area)) {
            String[] areas = area.split("-");
            setDistrictInfo(areas);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if (addressComponent == null) {
                    addressComponent = new MapGeoResultInfo.AddressComponent();
                }
                if (areas.length > 0) {
                    addressComponent.province = areas[0];
                }
                if (areas.length > 1) {
                    addressComponent.city = areas[1];
                }
                if (areas.length > 2) {
                    addressComponent.district = areas[2];
                }
                geoResult.setAddressDetail(addressComponent);
            }
        }
    }

    /**
     * Creates one view per definition, in fieldList order, so the form shows fields in server
     * order. Types not listed create nothing and are not submitted.
     */
    private void buildAllFields() {
        for (int position = 0; position < fieldList.size(); position++) {
            int filedType = fieldList.get(position).getFiledType();
            switch (filedType) {
                case 1://创建单行文本
                    createInputVeiw(position, 1, false);
                    break;
                case 2://创建多行文本
                    createInputVeiw(position, 1, true);
                    break;
                case 3:
                    // Passes 2, which equals InputType.TYPE_CLASS_NUMBER, so bindTextInputView
                    // gives this field the 9-character limit.
                    createInputVeiw(position, 2, false);
                    break;
                case 4://邮件
                    // Email input type. validateView recognises email fields by exactly this input
                    // type.
                    createInputVeiw(position, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                    break;
                case 5://下拉选择
                    createSelectView(position);
                    break;
                case 6://下拉搜索
                    createSelectView(position);
                    break;
                case 7://时间
                    createSelectView(position);
                    break;
                case 8://数字
                    // This exact combination gets the 10-character limit in bindTextInputView.
                    createInputVeiw(position, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                    break;
                case 9://单选
                    createSelectView(position);
                    break;
                case 10://多选
                    createSelectView(position);
                    break;
                case 11://客户
                    createCustomerView(position);
                    break;
                case 12://图片
                    createSelectImageView(position);
                    break;
                case 14://关联合同
                    createContractView(position);
                    break;
                case 15://二维码
                    createQrInputView(position);
                    break;
                case 16://城市
                    createChooseCityAreaView(position);
                    break;
                case 26://验证信息
                    createVerifyInputView(position);
                    break;
                case 27:
                    //项目
                    createProjectView(position);
                    break;
                case 28:
                    //产品
                    createProductView(position);
                    break;
                case 29:
                    //服务网点
                    createServiceNetView(position);
                    break;
                case 32:
                    //访问电话
                    setUpdaeTelphoneInfo(position);
                    break;
                case 51:
                    //仅上传文档文件
                    createSelectFileView(position);
                    break;
                case 52:
                    //扫描编辑框
                    createScannerVeiw(position, 1, false);
                    break;
                case 34:
                    createInputVeiw(position, 1, false);
                    break;
                case 35://多行文本框
                    createInputVeiw(position, 1, true);
                    break;
                case 36://经度
                    createLongitudeView(position);
                    break;
                case 37://纬度
                    createLatitudeView(position);
                    break;
            }
        }
    }

    /**
     * Opens ChooseServiceNetActivity with request requestServiceNet, passing the current service
     * net so it can be marked.
     */
    private void createServiceNetView(int position) {
        serviceNetView = new SelectItemView(this);
        serviceNetView.setOnItemClickListener((view, index) -> {
            //启动选择服务网点的界面
            Intent intent = new Intent(this, ChooseServiceNetActivity.class);
            //传入被选中的服务网点
            intent.putExtra("choosedServiceNetItemFlag", serviceNetInfo);
            startActivityForResult(intent, requestServiceNet);
        });


        bindSelectItemView(position, false, serviceNetView);

        // In edit mode the stored key and value seed serviceNetInfo as ID and name, so the chooser
        // can mark the saved entry.
        if (editMode) {
            String isEditValue = fieldList.get(position).getValue();
            CustomerField.SelectValueBean select = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
            if (select != null) {
                if (serviceNetInfo == null) {
                    serviceNetInfo = new ServiceNetInfo();
                }
                serviceNetInfo.setID(select.getKey());
                serviceNetInfo.setName(select.getValue());
            }
        }

        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(serviceNetView);
            selectViews.add(serviceNetView);
            allViews.add(serviceNetView);
        }
    }

    /**
     * 选择项目
     *
     * @param position 位置
     */
    private void createProjectView(int position) {
        // Opens the project chooser for customerId. The customer branch clears this field, because
        // projects depend on the customer.
        projectView = new SelectItemView(this);
        projectView.setOnItemClickListener((view, index) -> {
            Intent it = new Intent(mContext, CustomerProjectActivity.class);
            it.putExtra(CustomerProjectActivity.CUSTOMER_ID_KEY, customerId);
            startActivityForResult(it, requestProject);
        });
        bindSelectItemView(position, false, projectView);
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(projectView);
            selectViews.add(projectView);
            allViews.add(projectView);
        }
    }

    /**
     * Type 15 QR input. The scan result is written only into qrInputView, so if there are several
     * QR fields, the last one built receives every scan.
     */
    private void createQrInputView(int position) {
        qrInputView = new ItemInputView(mContext);
        qrInputView.setShowRightView(true);
        qrInputView.setRightImageSrc(R.mipmap.icon_edit_scan);
        bindInputView(position, qrInputView);
        qrInputView.setOnRightViewClickListener(() -> {
            if (permissions != null) {
                permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {//请求权限成功
                            if (!permission.granted) {
                                //用户已经彻底拒绝授予权限，一般会提示用户进入设置权限界面
                                Toast.makeText(this, getString(R.string.camera_permission_tip_is_forbought), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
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
     * Type 26 verify input. In create mode it starts disabled with a toggle icon, and in edit mode
     * no toggle is offered.
     */
    private void createVerifyInputView(int position) {
        verifyInputView = new ItemInputView(mContext);
        bindInputView(position, verifyInputView);
        //创建时出现开启状态
        if (!editMode) {
            verifyInputView.setShowRightView(true);
            verifyInputView.setEnable(false);
            verifyInputView.setRightImageSrc(R.mipmap.icon_verify_broadcast_cank);
            verifyInputView.setInputHintText(getString(R.string.unvefiy_support));
            verifyInputView.setInputHintTextColor(Color.parseColor("#333333"));
            // toggleChecked and the enabled state both start off and each tap flips both, so they
            // stay in step. Each flip clears the text.
            verifyInputView.setOnRightViewClickListener(() -> {
                toggleChecked = !toggleChecked;
                if (verifyInputView.isEnable()) {
                    verifyInputView.setEnable(false);
                    verifyInputView.setInputText("");
                    verifyInputView.setInputHintText(getString(R.string.unvefiy_support));
                    verifyInputView.setInputHintTextColor(Color.parseColor("#333333"));
                } else {
                    verifyInputView.setInputHintText(getString(R.string.support_hint));
                    verifyInputView.setInputHintTextColor(Color.parseColor("#999999"));
                    verifyInputView.setInputText("");
                    verifyInputView.setEnable(true);
                    verifyInputView.setFocus(true);
                }
            });
        } else {
            //否则为关闭
            toggleChecked = !toggleChecked;
        }


        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(verifyInputView);
            inputViews.add(verifyInputView);
            allViews.add(verifyInputView);
        }
    }

    /**
     * Tapping opens the customer chooser (1001) only when this field's stored value has no key. A
     * stored customer cannot be changed.
     */
    private void createCustomerView(int position) {
        customerView = new SelectItemView(this);
        customerView.setOnItemClickListener((view, index) -> {
            String isEditValue = fieldList.get(position).getValue();
            // 有值说明是编辑的话就不能选择客户了
            CustomerField.SelectValueBean customer = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);

            if (customer == null || TextUtils.isEmpty(customer.getKey())) {
                Intent intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
            } else {
                showToast("客户不能编辑");
            }
        });
        bindSelectItemView(position, false, customerView);
        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(customerView);
            selectViews.add(customerView);
            allViews.add(customerView);
        }
    }

    private void createSelectImageView(int position) {
        // Type 12 image field. Tapping records which view was tapped and opens the source dialog
        // while there are free slots.
        SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setOnItemIconClickListener((view, index) -> {
            selectedImageIndex = index;
            selectedImages.clear();
            selectedImages.addAll(selectImageView.getSelectImageList());
            // For example, with 4 images already shown, 4 - 4 = 0, so a toast is shown instead of
            // the dialog.
            int remainingSize = maxImages - selectedImages.size();
            if (remainingSize > 0) {
                seclectImageDialog();
            } else
                Toast.makeText(mContext, getString(R.string.imagecount_cannot_more), Toast.LENGTH_SHORT).show();
        });
        bindSelectImageView(position, selectImageView);
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(selectImageView);
            allViews.add(selectImageView);
        }
    }

    /**
     * The caller checks that address details exist. The description becomes the district's
     * address.
     */
    private void updateDistrict(MapGeoResultInfo resultInfo) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(resultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(resultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(resultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(resultInfo.getSematicDescription());
    }

    /**
     * 填充合同返回的信息
     */
    private void fillContractInfo() {
        //填充区域，电话，地址等信息
        //区域
        for (int j = 0; j < selectViews.size(); j++) {
            // Copies the picked contact's area, telephone and address into the views whose submit
            // IDs are Area, Telephone and Address.
            if ("Area".equals(selectViews.get(j).getSubmitID())) {
                selectViews.get(j).setSelectedText(contract.getArea());
                selectViews.get(j).setSubmitText(contract.getArea());
            }
        }
        //其他一切都是输入框
        for (int j = 0; j < inputViews.size(); j++) {
            //电话
            if ("Telephone".equals(inputViews.get(j).getSubmitID())) {
                inputViews.get(j).setInputText(contract.getTelephone());
                inputViews.get(j).setSubmitText(contract.getTelephone());
                //地址
            } else if ("Address".equals(inputViews.get(j).getSubmitID())) {
                inputViews.get(j).setInputText(contract.getAddress());
                inputViews.get(j).setSubmitText(contract.getAddress());
            }
        }
    }


    /**
     * Each view is submitted as its submit ID and submit text. Hidden or empty values are sent as
     * they are.
     */
    private DeviceFidleInfo.FieldInfo buildFieldInfo(BaseView baseView) {
        DeviceFidleInfo.FieldInfo fieldInfo = new DeviceFidleInfo.FieldInfo();
        fieldInfo.setKey(baseView.getSubmitID());
        fieldInfo.setValue(baseView.getSubmitText());
        return fieldInfo;
    }

    /**
     * 验证每一个选择控件或者输入控件填写是否正确
     *
     * @param baseView 自定义基础控件对象
     * @return true为验证没有通过
     */
    private boolean validateView(BaseView baseView) {
        // Returns true on the first failed rule, after showing a toast. Type 26 is checked only
        // when toggleChecked is true. Other views fail when required and empty, or when a required
        // type 51 field holds "[]", the JSON of an empty document list.
        if (baseView.getFiledType() == 26) {
            //如果是验证信息
            if (toggleChecked) {
                if (TextUtils.isEmpty(baseView.getSubmitText())) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        } else {
            //如果是必填的并且为空
            if (baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                // The toast asks the user to enter text for inputs and to make a choice for select
                // views.
                if (baseView.isInput()) {
                    Toast.makeText(this, getString(R.string.please_tip_hint, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                }
                return true;
            } else if (baseView != null && baseView.isRequired() &&
                    baseView.getSubmitText().equals("[]") && baseView.getFiledType() == 51) {
                //文档文件为必填时验证
                Toast.makeText(this, getString(R.string.please_select_tip, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                return true;
            }

            //如果是邮件
            else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                //如果是必填的，填写的内容又不是邮件
                if (baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {
                    // A required email must match the format. An optional one is checked only when
                    // filled. For example, "abc" fails in both cases.
                    Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                    return true;
                }
                //如果填写了内容
                if (!baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText())) {
                    //填写的内容不符合邮件格式
                    if (!CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
            }
            // 电话
            if (baseView.getFiledType() == 34) {
                // An empty phone passes here, because the required check above already handled
                // that case.
                if (!TextUtils.isEmpty(baseView.getSubmitText())) {
                    // Mobile format is checked for the default dial code, and general phone format
                    // for other codes.
                    if (defaultDialCode.equals(dialCode)) {
                        if (!CommonUtil.isMobile(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    } else {
                        if (!CommonUtil.isPhoneNumber(baseView.getSubmitText())) {
                            Toast.makeText(this, getString(R.string.please_tip_rightful, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    }

                }
            }

        }
        return false;
    }


    @Override
    public void addListneer() {

    }

    /**
     * The permission helper is created before fields are loaded, because the views built from the
     * response use it in their listeners.
     */
    @Override
    public void initData() {
        permissions = new RxPermissions(this);
        this.projectId = getIntent().getStringExtra("projectId");
        this.recordId = getIntent().getStringExtra("id");
        loadFields();
    }

    /**
     * Builds the create-fields query from the stored space, network and user identifiers.
     */
    private String buildCreateFieldsUrl() {
        StringBuilder sb = new StringBuilder("http://app.service.example/newapi/Customer/GetCustomerProjectFildes?")
                .append("serviceSpaceId=").append(getPreferences().getServiceSpaceId())
                .append("&serviceNetworkId=").append(getPreferences().getServiceNetworkId())
                .append("&serviceNetworkType=").append(getPreferences().getServiceNetworkType())
                .append("&userId=").append(getPreferences().getUserId());
        return sb.toString();
    }

    /**
     * Same query as the create URL plus projectId, which selects the stored values to prefill.
     */
    private String buildEditFieldsUrl() {
        StringBuilder sb = new StringBuilder("http://app.service.example/newapi/Customer/GetEditCustomerProjectFildes?")
                .append("serviceSpaceId=").append(getPreferences().getServiceSpaceId())
                .append("&serviceNetworkId=").append(getPreferences().getServiceNetworkId())
                .append("&serviceNetworkType=").append(getPreferences().getServiceNetworkType())
                .append("&userId=").append(getPreferences().getUserId())
                .append("&projectId=").append(projectId);
        return sb.toString();
    }

    /**
     * 选择控件（下拉、时间、单选、多选）
     *
     * @param position 位置
     */
    private SelectItemView createSelectView(int position) {
        // Select view for types 5, 6, 9 and 10, which open a single or multi-select dialog, and
        // type 7, which opens a date picker. The keyboard is hidden first.
        SelectItemView selectItemView = new SelectItemView(this);
        bindSelectItemView(position, false, selectItemView);

        if (fieldList.get(position).getFiledType() == 16) {
            //告诉用户手机号为非国内时，不能设置区域
            if (!TextUtils.isEmpty(dialCode) && !defaultDialCode.equals(dialCode)) {
                selectItemView.setSelectedHintText(getString(R.string.invalid_phone_data_pull));
            }
        }

        selectItemView.setOnItemClickListener((view, index) -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            //判断键盘是否是弹出状态
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

            switch (fieldList.get(position).getFiledType()) {
                case 5://下拉选择
                    showSingleSelectDialog(position, selectItemView);
                    break;
                case 6://下拉搜索
                    showSingleSelectDialog(position, selectItemView);
                    break;
                case 7://时间
                    showTimerPicker(selectItemView);
                    break;
                case 9://单选
                    showSingleSelectDialog(position, selectItemView);
                    break;
                case 10://多选
                    showMultipleSelectDialog(position, selectItemView);
                    break;
            }
        });

        if (fieldList.get(position).isIsShow()) {
            mLlDeviceFileForm.addView(selectItemView);
            selectViews.add(selectItemView);
            allViews.add(selectItemView);
        }
        return selectItemView;
    }

    /**
     * Chooses the URL by editMode. On ResultCode 0 with a successful parse, the fields are
     * appended and every view is built once. A non-zero code shows the server's ErrorMsg, and any
     * parse failure shows the generic error toast.
     */
    private void loadFields() {
        HttpRequestUtils.httpGet(editMode ? buildEditFieldsUrl() : buildCreateFieldsUrl(),
                new HttpCommonCallBackListener() {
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
                            JSONObject res = new JSONObject(result);
                            int resultCode = res.getInt("ResultCode");
                            if (resultCode == 0) {
                                Type type = new TypeToken<BaseResponse<DeviceFileInfoResult>>() {
                                }.getType();
                                BaseResponse<DeviceFileInfoResult> resultData = new Gson().fromJson(result, type);
                                if (resultData != null && resultData.isSuccess()) {
                                    DeviceFileInfoResult opnionTypeBeanResult = resultData.getResultValue();
                                    List<DeviceFileItemInfo> objArray = opnionTypeBeanResult.getFields();
                                    fieldList.addAll(objArray);
                                    buildAllFields();
                                }
                            } else {
                                showToast(res.getString("ErrorMsg"));
                            }

                        } catch (Exception e) {
                            showErrToast();
                        }
                    }
                });
    }

    /**
     * 文档文件上传
     *
     * @param docFilePaths
     * @param url
     */
    private void uploadDocFile(ArrayList<String> docFilePaths, String url) {
        // Uploads the picked documents for currentFieldId, under the loading dialog.
        showLoadingDialog();
        Toast.makeText(this, R.string.start_upload_msg, Toast.LENGTH_SHORT).show();
        FileUploadUtils uploadUtils = new FileUploadUtils();
        uploadUtils.uploadFiles(docFilePaths, url, new HttpCommonCallBackListener() {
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
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult imageUploadResult = gson.fromJson(result, ImageUploadResult.class);
                            List<String> urlList = imageUploadResult.getResultValue();
                            // Each returned URL is paired with the name of the path at the same
                            // index. For example, [a.pdf, b.doc] and [u1, u2] add {a.pdf, u1} and
                            // {b.doc, u2} to the field's list.
                            if (fileValues.get(currentFieldId) == null) {
                                fileValues.put(currentFieldId, new ArrayList<CeShiBean>());
                            }
                            for (int x = 0; x < urlList.size(); x++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                ceShiBean.setName(FileUtils.getFileName(docPaths.get(x)));
                                ceShiBean.setUrl(urlList.get(x));
                                fileValues.get(currentFieldId).add(ceShiBean);
                            }
                            // The type 51 view with this submit ID shows the merged list and
                            // submits its JSON.
                            for (int i = 0; i < allViews.size(); i++) {
                                //此ID 为获取的fieldlist中所有可变动字段ID
                                if (currentFieldId.equals(allViews.get(i).getSubmitID()) && allViews.get(i).getFiledType() ==
                                        51) {
                                    SelectFileView fileView = (SelectFileView) allViews.get(i);
                                    if (fileView != null && fileView.getSubmitID().equals(currentFieldId)) {
                                        fileView.updateImages(fileValues.get(currentFieldId));
                                        fileView.setSubmitText(new Gson().toJson(fileValues.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {
                            showToast(getString(R.string.upload_failure));
                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    // Cleared on any response, so the next pick starts with nothing preselected.
                    docPaths.clear();
                }
            }
        });
    }

    /**
     * Type 51 document field. Tapping asks for storage permission, remembers the field ID and
     * opens the document picker with the remaining slots.
     */
    private void createSelectFileView(int position) {
        SelectFileView selectImageView = new SelectFileView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 16));
        //文档点击监听
        selectImageView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int idx) {

                //申请存储权限
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (!permission.granted) {
                                Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                currentFieldId = fieldList.get(position).getID();

                                int remaningFileSize;
                                // A field with no entry yet counts as empty, so it gets the full 8
                                // slots.
                                if (fileValues.get(currentFieldId) == null) {
                                    remaningFileSize = maxFiles - 0;
                                } else {
                                    remaningFileSize = maxFiles - fileValues.get(currentFieldId).size();

                                }
                                FilePickerBuilder.getInstance()
                                        .setMaxCount(remaningFileSize)
                                        .setSelectedFiles(docPaths)
                                        .enableDocSupport(true)
                                        .setActivityTheme(R.style.FilePickerThemeRegular)
                                        .pickFile((Activity) mContext);
                            }
                        });

            }
        });
        //删除监听
        selectImageView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> beans) {
                // After a removal, the view's new list replaces the stored one and becomes the
                // submit text.
                fileValues.get(fieldList.get(position).getID()).clear();
                fileValues.get(fieldList.get(position).getID()).addAll(beans);
                selectImageView.setSubmitText(new Gson().toJson(beans));
            }
        });


        selectImageView.setItemText(fieldList.get(position).getName());
        selectImageView.setItemTitleText(fieldList.get(position).getName());
        selectImageView.setViewID(position);
        //回显已上传的文件
        String isEditValue = fieldList.get(position).getValue();
        // Only a stored value seeds the field. In create mode there is no entry and no submit text
        // until the first upload, so a required empty field fails validation.
        if (!TextUtils.isEmpty(isEditValue)) {
            SelectValue values = new Gson().fromJson(isEditValue, SelectValue.class);
            if (!TextUtils.isEmpty(values.getValue())) {
                ArrayList<CeShiBean> beans = new Gson().fromJson(values.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (beans != null) {
                    fileValues.put(fieldList.get(position).getID(), beans);
                    selectImageView.updateImages(fileValues.get(fieldList.get(position).getID()));
                    selectImageView.setSubmitText(new Gson().toJson(fileValues.get(fieldList.get(position).getID())));

                }
            } else {
                // A stored value with an empty list gives an entry and submits "[]", which the
                // required check for type 51 rejects.
                fileValues.put(fieldList.get(position).getID(), new ArrayList<CeShiBean>());
                selectImageView.setSubmitText(new Gson().toJson(fileValues.get(fieldList.get(position).getID())));
            }
        }

        selectImageView.setRequired(fieldList.get(position).isIsRequired());
        selectImageView.setSubmitID(fieldList.get(position).getID());
        selectImageView.setShowBottomLine(true);
        selectImageView.setFiledType(fieldList.get(position).getFiledType());
        // Added before the visibility check, so hidden document fields are still submitted.
        allViews.add(selectImageView);
        if (fieldList.get(position).isShow()) {
            mLlDeviceFileForm.addView(selectImageView);
        }
    }

    /**
     * Free image slots in the tapped view, used as the album's limit.
     */
    private int remainingImageSlots() {
        return maxImages - selectedImages.size();
    }

    /**
     * Offers album or camera. Both options close this dialog and are refused while an upload is in
     * progress.
     */
    private void seclectImageDialog() {
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.layout_slect_picture1, null);
        View tv_choosePhoto = inflater.findViewById(R.id.tv_choose_photo);
        View tv_takePhoto = inflater.findViewById(R.id.tv_send_take_photo);
        tv_choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //从相册里面获取图片
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {//请求权限成功
                    if (!permission.granted) {
                        //用户已经彻底拒绝授予权限，一般会提示用户进入设置权限界面
                        Toast.makeText(getApplicationContext(), getString(R.string.read_and_write_permission_tip_is_forbought), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                        int maxImageSize = remainingImageSlots();
                        intent.putExtra("limit", maxImageSize);
                        startActivityForResult(intent, 2000);
                        // Set after the album is launched, so the guard covers the upload that
                        // follows the pick.
                        uploading = true;
                    }
                });

            }
        });
        tv_takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍摄新的图片
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, getString(R.string.picture_uploading), Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCamera();
            }
        });

        dialog = new AlertDialog.Builder(mContext)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(inflater);
        dialog.show();


    }


    /**
     * Camera and storage are requested together, and the camera grant alone triggers the shot.
     */
    private void requestCamera() {
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {//请求权限成功
                    if (!permission.granted) {
                        //用户已经彻底拒绝授予权限，一般会提示用户进入设置权限界面
                        Toast.makeText(this, getString(R.string.camera_permission_tip_is_forbought), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        takePicture();
                    }
                });
    }

    /**
     * If external storage is not mounted, nothing is launched and the guard stays unchanged.
     */
    private void takePicture() {
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.CAMERA_IMAGE_DIR.exists()) {
                Constants.CAMERA_IMAGE_DIR.mkdirs();
            }
            // The camera writes into this URI, which is why the write grant flag is added. The
            // 8192 result then reads the same file.
            Uri imgUri = FileUriHelper.getUriForFile(this, new File(Constants.CAMERA_IMAGE_DIR, this.cameraFileName));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 8192);
            uploading = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Nulls the shared field after dismissing, so a second call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_g11_create_project;
    }

    /**
     * Reads edit mode from the intent and shows the matching title.
     */
    @Override
    public void initView() {
        this.editMode = getIntent().getBooleanExtra(CreateCustomerProjectActivity.isEditExtra, false);
        String title = editMode ? "编辑客户项目" : "新建客户项目";
        tv_title.setText(title);
    }

    /**
     * Stored images come as a JSON list of strings in listValue. When it is empty or missing,
     * images is null, the value becomes the JSON text null, and the submit text is left unset.
     */
    private void bindSelectImageView(int position, SelectImageView selectImageView) {
        String listValue = fieldList.get(position).getListValue();
        List<String> images = new Gson().fromJson(listValue, new TypeToken<List<String>>() {
        }.getType());
        selectImageView.setValue(new Gson().toJson(images));
        if (images != null) {
            selectImageView.updateImages(images);
            selectImageView.setSubmitText(new Gson().toJson(images));
        }
        selectImageView.setFiledType(fieldList.get(position).getFiledType());
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(fieldList.get(position).getFiledType());
        selectImageView.setImageResource(R.mipmap.add);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        selectImageView.setItemText(fieldList.get(position).getName());
        selectImageView.setViewID(position);
        selectImageView.setRequered(fieldList.get(position).isIsRequired());
        selectImageView.setSubmitID(fieldList.get(position).getID());
    }

    /**
     * In edit mode the stored JSON's value is shown and its key is submitted. Required fields get
     * the required select hint.
     */
    private void bindSelectItemView(int position, boolean isInput, SelectItemView selectItemView) {
        if (editMode) {
            String isEditValue = fieldList.get(position).getValue();
            CustomerField.SelectValueBean select = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
            if (select != null) {
                selectItemView.setSelectedText(select.getValue());
                selectItemView.setSubmitText(select.getKey());

                //如果修改的是客户那么，得到修改的客户信息的id
                if ("CustomerID".equals(fieldList.get(position).getID())) {
                    customerId = select.getKey();
                }


            }
        }
        if (fieldList.get(position).isIsRequired()) {
            selectItemView.setSelectedHintText(getString(R.string.please_tip_select, fieldList.get(position).getName()));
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
     * Shared setup for the QR and verify inputs. The input type is always plain text, and edit
     * mode fills only the input text.
     */
    private void bindInputView(int position, ItemInputView itemInputView) {
        itemInputView.setInput(true);
        itemInputView.setItemTitleText(fieldList.get(position).getName());
        if (editMode) {
            String isEditValue = fieldList.get(position).getValue();
            CustomerField.SelectValueBean select = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
            if (select != null) {
                itemInputView.setInputText(select.getValue());
            }

        }
        itemInputView.setFiledType(fieldList.get(position).getFiledType());
        itemInputView.setSubmitID(fieldList.get(position).getID());
        itemInputView.setRequired(fieldList.get(position).isIsRequired());
        itemInputView.setTitleName(fieldList.get(position).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        //设置输入框的hint

        if (fieldList.get(position).isIsRequired()) {
            itemInputView.setInputHintText(getString(R.string.please_input_hint, fieldList.get(position).getName()));
        } else {
            itemInputView.setInputHintText(getString(R.string.please_tip_hint, fieldList.get(position).getName()));
        }
        itemInputView.setInputType(InputType.TYPE_CLASS_TEXT);


        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(position);
        itemInputView.setShowType(fieldList.get(position).getID());

    }

    /**
     * Shared setup for plain text inputs. It sets length limits from the input type and fills the
     * stored value in edit mode.
     */
    private void bindTextInputView(int position, int inputType, boolean isMultiLine, ItemInputView inputView) {
        inputView.setItemTitleText(fieldList.get(position).getName());
        inputView.setInput(true);
        inputView.setFiledType(fieldList.get(position).getFiledType());
        if (editMode) {
            String isEditValue = fieldList.get(position).getValue();
            CustomerField.SelectValueBean select = new Gson().fromJson(isEditValue, CustomerField.SelectValueBean.class);
            if (select != null) {
                inputView.setInputText(select.getValue());
            }

        } else {
            inputView.setOnTextLengthChangeListener((lengthofInput) -> {
                //判断是否超出长度限制，超出限制则隐藏该控件
                if (lengthofInput > 500) {
                    fieldList.get(position).setShow(false);
                }
            });
        }

        inputView.setSubmitID(fieldList.get(position).getID());
        inputView.setRequired(fieldList.get(position).isIsRequired());
        inputView.setTitleName(fieldList.get(position).getName());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        //设置输入框的hint

        if (fieldList.get(position).isIsRequired()) {
            inputView.setInputHintText(getString(R.string.please_input_hint, fieldList.get(position).getName()));
        } else {
            inputView.setInputHintText(getString(R.string.please_tip_hint, fieldList.get(position).getName()));
        }
        //判断是否是多行输入
        if (isMultiLine) {
            // Multi-line inputs are limited to 500 characters.
            inputView.setInputLength(500);
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        //判断是否为整数
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            // For example, type 3 passes TYPE_CLASS_NUMBER and is limited to 9 characters, and
            // type 8 passes the decimal combination and is limited to 10.
            inputView.setInputLength(9);
        } else //如果是小数
            if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                inputView.setInputLength(10);
            }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(isMultiLine);

        inputView.setShowBottomLine(true);
        inputView.setViewID(position);
        inputView.setShowType(fieldList.get(position).getID());

    }

    /**
     * Uploads all pending paths in one request. On ResultCode 0 the returned names go to the first
     * type 12 view whose view ID equals selectedImageIndex.
     */
    private void uploadImages(ArrayList<String> paths) {
        Toast.makeText(this, R.string.upload_msg, Toast.LENGTH_SHORT).show();
        FileUploadUtils uploadUtils = new FileUploadUtils();
        uploadUtils.uploadFiles(paths, "http://app.service.example/api/WorkOrder/Postfiles", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                // Runs on every outcome: it hides the loading dialog, clears the pending list and
                // releases the upload guard.
                super.onFinished();
                hideLoadingDialog();
                selectedImagePaths.clear();
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ImageUploadResult imageUploadResult = gson.fromJson(result, ImageUploadResult.class);
                            for (int i = 0; i < allViews.size(); i++) {
                                if (allViews.get(i).getFiledType() ==
                                        12) {
                                    SelectImageView imageView = (SelectImageView) allViews.get(i);
                                    if (imageView != null && imageView.getViewID() == selectedImageIndex) {
                                        appendUploadedImages(imageUploadResult, imageView);
                                        return;
                                    }
                                }
                            }
                        } else {
                            selectedImagePaths.clear();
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
     * Existing images come first and new ones follow, for example [u1] plus [u2, u3] gives [u1,
     * u2, u3]. The list is set as shown images, value and submit text.
     */
    private void appendUploadedImages(ImageUploadResult imageUploadResult, SelectImageView imageView) {
        List<String> uploadFilenames = imageUploadResult.getResultValue();
        List<String> existImages = imageView.getSelectImageList();
        List<String> data = new ArrayList<>();
        data.addAll(existImages);
        data.addAll(uploadFilenames);
        imageView.updateImages(data);
        imageView.setValue(new Gson().toJson(data));
        imageView.setSubmitText(new Gson().toJson(data));
    }

    /**
     * Rotates the file in place when needed. An IO error is only logged, and the upload still goes
     * ahead.
     */
    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open dialog so it is not left attached to the destroyed activity.
        dismissDialog();
    }
}
