/*
 * Builds and submits a task audit form whose fields come from the server. loadReceiptOrders
 * fetches the field list for taskId into receiptOrderList, and addReceiptViews turns each entry
 * into a view by its field type. Every created view goes into formViews whether or not it is
 * shown, and pickers also go into selectItemViews. Pickers, scanners, the camera, the album and
 * file choosers are started with request codes, and onActivityResult writes their chosen keys or
 * uploaded paths back into the matching view's submit text, using currentOrderId, selectedPosition
 * and the uploading flag to route each result. On submit, onViewClicked validates formViews in
 * order and posts every view's submit ID and text as custom fields.
 */
package com.elneto.esh.activity.application.project.task;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseProductInfoActivity;
import com.elneto.esh.activity.common.QrActivity;
import com.elneto.esh.activity.common.ServiceItemActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.workorder.CustomerSignActivity;
import com.elneto.esh.activity.workorder.FaultCategoryActivity;
import com.elneto.esh.activity.workorder.RecepityUserAccessoryActivity;
import com.elneto.esh.activity.workorder.RecepityUserProductActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.ContractsInfo;
import com.elneto.esh.domain.common.CustomerInfo;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ReceiptData;
import com.elneto.esh.domain.workorder.ReceiptOrderInfo;
import com.elneto.esh.domain.workorder.ReceiptOrderResult;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.domain.workorder.SubmitReceiptOrder;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputView;
import com.elneto.esh.view.form.SelectFileView;
import com.elneto.esh.view.form.SelectFileViewNewStr;
import com.elneto.esh.view.form.SelectImageView;
import com.elneto.esh.view.form.SelectItemView;
import com.elneto.esh.view.popanddialog.workorder.AccessorySelectView;
import com.elneto.esh.view.popanddialog.workorder.ReceiptProductSelectView;
import com.elneto.esh.view.popanddialog.workorder.ServiceProjectSelectNewView;
import com.elneto.esh.view.popanddialog.workorder.ShowTextView;
import com.elneto.esh.view.titlelayout.TitleLayout;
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

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProjectTaskAuditActivity extends BaseAnnotationActivity {

    ScrollView mScrollowView;
    RelativeLayout rlRootView;
    LinearLayout mLlOrderReceiptRoot;
    Button mBtnReceiptSubmit;
    TitleLayout tl;
    /**
     * Set from the saved customer value or from a picked customer, and handed to the product
     * chooser as mCustomerIdFlag.
     */
    private String customerId; //客户的id
    /**
     * Accessories shown in the accessory field. Filled from the saved list, rebuilt after each
     * accessory pick, replaced on quantity edits, and serialized as JSON into that field's submit
     * text.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    /**
     * Products of the type-23 field. The picker result replaces this list wholesale, and the
     * current list is passed to the picker as checkedProductFlag.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the single local path from the latest file pick. Upload callbacks read the file name
     * at the same index as each returned server path, then clear the list.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>();
    private RxPermissions permissions;
    private ShowTextView showTextView;
    /**
     * -1 means no row has been tapped in the single-choice dialog. It is set on each tap and reset
     * after OK or cancel.
     */
    private int selectedOptionIndex = -1;
    private ArrayList<OtherServiceItem.ServiceItem> selectedServiceItems = new ArrayList<>();
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();//含有输入框的view
    private ArrayList<SelectItemView> selectItemViews = new ArrayList<>();
    /**
     * Every field view in creation order, hidden ones included. Submit validation and
     * serialization walk this list, and upload and scan results search it by submit ID and field
     * type.
     */
    private ArrayList<BaseView> formViews = new ArrayList<>();
    /**
     * Name of the file the camera writes to. It is set before capture starts and read back on
     * result 8192 to locate the photo.
     */
    private String cameraFileName;
    /**
     * Limit of 8 used for image fields, type-51 attachments and type-67 string files.
     */
    private int maxImageCount = 8;
    /**
     * Last type-15 view built. QR results for request 0xf0f0 are written only to this view.
     */
    private ItemInputView serialNumberView;
    private Activity mContext;
    /**
     * Field ID of the view that started the latest file pick or type-52 scan. Result handlers use
     * it to find both the stored list and the view to refresh.
     */
    private String currentOrderId;
    /**
     * Field definitions from the server. An index into this list is each view's view ID and the i
     * captured by its listeners.
     */
    private List<ReceiptOrderInfo> receiptOrderList = new ArrayList<>();
    private SelectItemView customerView;
    private SelectItemView productView;
    private ServiceProjectSelectNewView serviceProjectView;
    /**
     * Attachment lists of type-51 fields, keyed by field ID.
     */
    private Map<String, ArrayList<CeShiBean>> uploadedFiles = new HashMap<>();
    /**
     * Request code of the type-51 attachment chooser; its result is uploaded by uploadAttachments.
     */
    private final int fileRequestCode = 0x1031;
    private final int maxFileCount = 8;
    /**
     * Request code of the accessory picker, handled with onAccessoriesChosen.
     */
    private final int accessoryRequestCode = 1006;
    /**
     * Position given by the last image-icon click; uploadImages delivers its result to the image
     * view whose view ID matches it.
     */
    private int selectedPosition;
    /**
     * Request code of the signature screen; its result fills the view whose submit ID is
     * Signature.
     */
    private final int signatureRequestCode = 19001;
    /**
     * Request code of the consumable-part picker. It differs from the literal 1003 used by the
     * single-product chooser, so the two results take separate branches.
     */
    private final int productRequestCode = 0x1003;
    /**
     * Category of the chosen product, from the checked option or the product chooser. It is passed
     * to the fault category and service item pickers and stays empty until one is set.
     */
    private String productCategoryId = "";
    private DialogKeyValueSelectAdapter keyValueSelectAdapter;
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Shared by the photo, single-choice and multiple-choice dialogs, so only the most recently
     * created one can be dismissed through it.
     */
    private AlertDialog dialog;
    /**
     * Text of type-52 scan-or-type fields keyed by field ID. A scan result replaces the entry and
     * is then copied into the view.
     */
    private Map<String, String> textValues = new HashMap<>();
    /**
     * File entries of type-67 fields keyed by field ID. Each entry is the file name, a bar, then
     * the server path.
     */
    private Map<String, ArrayList<String>> stringListValues = new HashMap<>();
    /**
     * Copy of the clicked image view's current list, used only to count how many more images are
     * allowed.
     */
    private List<String> pickedImages = new ArrayList<>();
    private String taskId;
    /**
     * Chooses the edit or the create audit endpoint, and whether uploads send taskId as
     * correlationId.
     */
    private boolean isEdit;
    private ReceiptProductSelectView productSelectView;
    private AccessorySelectView accessorySelectView;
    /**
     * Local image paths waiting for upload. The list is cleared when the upload finishes.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();
    private ArrayList<AccessoryItemDetail> holdenAccessories = new ArrayList<>();
    /**
     * True from launching the camera or album until the upload finishes or a non-OK result
     * arrives. While it is true the photo dialog refuses a new pick.
     */
    private boolean uploading;
    private Preferences preferences;
    private CityPickerPopWindow cityPickerWindow;
    /**
     * True when the selected option's text is exactly 保内. It is passed to the accessory and
     * product views whenever they redraw.
     */
    private boolean isInWarranty;
    private ContractsInfo.ResultValueEntity contractInfo;

    @Override
    public void initData() {
        mContext = this;
        // Created before any field exists, so every listener that requests permissions finds it
        // set.
        permissions = new RxPermissions(this); // 隐私权限
        preferences = new Preferences(this);
        // Identifies the task both when loading the form and when submitting or uploading.
        taskId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            tl.setTitle("编辑审核");
        }

        if (contractInfo == null) {
            contractInfo = new ContractsInfo.ResultValueEntity();
        }

        // Builds the form asynchronously. Views and the view lists stay empty until the response
        // arrives.
        loadReceiptOrders();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_audit;
    }

    @Override
    public void initView() {
        // Close goes to MainActivity and finishes this screen, instead of going back to the
        // previous one.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {
        // Finishes this screen after opening login, so back does not return to the form.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on request code. Each branch before the non-OK branch requires RESULT_OK, so
        // any cancelled or failed result not caught earlier lands there, and the branches after it
        // run only on RESULT_OK. The final else hides the loading dialog for unmatched codes or
        // missing data.
        super.onActivityResult(requestCode, resultCode, data);
        // Album result. Each path is queued and its rotation corrected on disk before one upload
        // of the whole queue; a rotation failure is only logged and the file is still uploaded.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK && data != null) { // 选择照片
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
                uploadImages(selectedImagePaths);
            }

        } else if (requestCode == 1007 && resultCode == Activity.RESULT_OK && null != data) {
            KeyValueBean checkedItem = data.getParcelableExtra("Data");
            if (checkedItem != null) {
                for (SelectItemView itemView : selectItemViews) {
                    if ("FaultCategoryID".equals(itemView.getSubmitID())) {
                        itemView.setSelectedText(checkedItem.getValue());
                        itemView.setSubmitText(checkedItem.getKey());
                    }
                }
            }
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK && null != data) {

            ProductNewBean.ResultValueBean.Bean selectedProduct = (ProductNewBean.ResultValueBean.Bean) data
                    .getSerializableExtra("Data");
            // A new product changes the category, so fee items and fault category chosen for the
            // old category are cleared, together with the shared service item list.
            productCategoryId = selectedProduct.getCategoryID();
            for (SelectItemView itemView : selectItemViews) {
                LogUtils.log("gton", "itemViewiD:" + itemView.getSubmitID());
                if ("FeeItems".equals(itemView.getSubmitID())) {
                    itemView.setSelectedText("");
                    itemView.setSubmitText("");
                    selectedServiceItems.clear();
                    serviceProjectView.setServiceItems(selectedServiceItems);
                } else if ("FaultCategoryID".equals(itemView.getSubmitID())) {
                    itemView.setSelectedText("");
                    itemView.setSubmitText("");
                }
            }
            if (selectedProduct != null) {
                productView.setSelectedText(selectedProduct.getName() + "-" + selectedProduct.getType());
                productView.setSubmitText(selectedProduct.getID());
            }

        } else if (requestCode == 8192 && resultCode == Activity.RESULT_OK) {

            // Rebuilds the path the camera wrote to from cameraFileName; compression and upload
            // then continue in compressAndUpload.
            File takenPhoto = new File(Constants.picturesDirectory, cameraFileName);
            hideLoadingDialog();
            compressAndUpload(takenPhoto);

        } else if (requestCode == signatureRequestCode && resultCode == Activity.RESULT_OK) {
            // The signature screen returns a name in Data. It becomes both submit text and value
            // while the label shows 已签名.
            for (SelectItemView view : selectItemViews) {
                if (!TextUtils.isEmpty(view.getSubmitID()) && view.getSubmitID().equals("Signature")) {
                    String signatureName = data.getStringExtra("Data");
                    view.setSelectedText("已签名");
                    view.setSubmitText(signatureName);
                    view.setValue(signatureName);
                }
            }
        } else if (resultCode != Activity.RESULT_OK) {
            // A cancelled camera, album or other picker resets uploading, so the photo dialog
            // accepts a new pick.
            uploading = false;
        } else if (requestCode == 0xf0f0 && resultCode == Activity.RESULT_OK) {
            // The scanned code goes to serialNumberView. Its submit ID is set to SerialNumber,
            // replacing the field ID set when it was built, and the cursor moves to the end.
            String serialCode = data.getStringExtra("result");
            if (!TextUtils.isEmpty(serialCode)) {
                serialNumberView.setInputText(serialCode);
                serialNumberView.setSubmitID("SerialNumber");
                serialNumberView.setSubmitText(serialCode);
                serialNumberView.setSelection(serialCode.length());
            }
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK && null != data) {

            // The picked customer's ID becomes customerId and the submit text, and the name is
            // shown.
            CustomerInfo.CustomerMessage selectCustomer = data.getParcelableExtra("Data");
            customerId = selectCustomer.getID();
            customerView.setSubmitID("CustomerID");
            customerView.setSelectedText(selectCustomer.getName());
            customerView.setSubmitText(selectCustomer.getID());

        } else if (requestCode == 1005 && resultCode == Activity.RESULT_OK && null != data) {
            // The current selection is cleared first, so onServiceItemsChosen rebuilds it only
            // from checked items in the result.
            List<OtherServiceItem.ServiceItem> serviceItems = data.getParcelableArrayListExtra("Data");
            selectedServiceItems.clear();
            onServiceItemsChosen(serviceItems);
        } else if (requestCode == accessoryRequestCode && resultCode == Activity.RESULT_OK && null != data) {
            List<AccessoryItemDetail> accessories = data.getParcelableArrayListExtra("Data");
            // Before the list is rebuilt, each returned item that was already selected takes back
            // its previous employ and recovery numbers, so quantities edited earlier survive a new
            // pick.
            if (accessories != null && accessories.size() > 0) {
                for (AccessoryItemDetail selectedAccessory : selectedAccessories) {
                    for (AccessoryItemDetail accessoryItemDetail : accessories) {
                        if (selectedAccessory.getID().equals(accessoryItemDetail.getID())) {
                            accessoryItemDetail.setEmployNumber(selectedAccessory.getEmployNumber());//让已选的配件个数跟选配件之前的一样
                            accessoryItemDetail.setRecoveryNumber(selectedAccessory.getRecoveryNumber());
                            break;
                        }
                    }
                }
            }

            // Cleared only after the numbers are copied, because the copy reads the old selection.
            selectedAccessories.clear();

            onAccessoriesChosen(accessories);

        } else if (requestCode == productRequestCode && resultCode == Activity.RESULT_OK && null != data) {
            // The picker result replaces the product list. Counts are synced, the view is redrawn
            // with the warranty state, and the list is serialized as the field's submit text.
            selectedProducts.clear();
            selectedProducts = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            restoreProductCounts();
            productSelectView.updateProducts(selectedProducts, isInWarranty);
            productSelectView.setSubmitText(new Gson().toJson(selectedProducts));

        } else if (requestCode == 61682 && resultCode == Activity.RESULT_OK) {
            // Scan for a type-52 field. The code is stored under currentOrderId and copied into
            // the type-52 view with that submit ID, with the cursor at the end.
            String serialCode = data.getStringExtra("result");
            if (!TextUtils.isEmpty(serialCode)) {
                textValues.remove(currentOrderId);
                textValues.put(currentOrderId, serialCode);
                for (int i = 0; i < formViews.size(); i++) {
                    if (currentOrderId.equals(formViews.get(i).getSubmitID()) && formViews.get(i).getFiledType() == 52) {
                        ItemInputView inputView = (ItemInputView) formViews.get(i);
                        if (inputView != null && inputView.getSubmitID().equals(currentOrderId)) {
                            inputView.setInputText(textValues.get(currentOrderId));
                            inputView.setSubmitText(textValues.get(currentOrderId));
                            inputView.setSelection(textValues.get(currentOrderId).length());
                        }

                    }

                }
            }
        } else if (requestCode == 4659 && resultCode == Activity.RESULT_OK && null != data) {

            // Type-67 file. Files over 8 × 1024 × 1024 = 8,388,608 bytes are refused. A null path
            // maps to File with an empty name, whose length is 0, so it passes the size check and
            // is stopped by the empty-path check.
            String filePath = FileHelper.getPath(this, data.getData());
            File file = new File(filePath == null ? "" : filePath);
            float size = file.length();
            if (size > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
            } else {
                if (!TextUtils.isEmpty(filePath)) {
                    pendingFilePaths = new ArrayList<>();
                    pendingFilePaths.add(filePath);
                    if (pendingFilePaths != null && pendingFilePaths.size() != 0) {
                        uploadFiles(pendingFilePaths);
                    }
                }
            }

        } else if (requestCode == fileRequestCode && resultCode == Activity.RESULT_OK && null != data) {

            // Same size and path checks as the type-67 branch, but the file goes to
            // uploadAttachments for a type-51 field.
            String filePath = FileHelper.getPath(this, data.getData());
            File file = new File(filePath == null ? "" : filePath);
            float size = file.length();
            if (size > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
            } else {
                if (!TextUtils.isEmpty(filePath)) {
                    pendingFilePaths = new ArrayList<>();
                    pendingFilePaths.add(filePath);
                    if (pendingFilePaths != null && pendingFilePaths.size() != 0) {
                        uploadAttachments(pendingFilePaths);
                    }
                }
            }

        } else {
            // Reached for RESULT_OK with an unmatched request code or without data.
            hideLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void onViewClicked(View view) {
        // Validation stops at the first failing field in formViews order with a single toast.
        // Hidden fields are in formViews too, so an empty required hidden field also blocks
        // submission.
        if (view.getId() == R.id.btn_receiptSubmit) {
            SubmitReceiptOrder submitReceiptOrder = new SubmitReceiptOrder();
            List<ReceiptData.CustomFields> customFields = new ArrayList<>();

            for (BaseView formView : formViews) {
                if (formView != null && formView.isRequired()) {
                    // Empty submit text on a required field: input views ask the user to type,
                    // others to choose.
                    if (TextUtils.isEmpty(formView.getSubmitText())) {
                        if (formView.isInput()) {
                            Toast.makeText(this, "请输入" + formView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "请选择" + formView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                }
                // For list fields (types 12, 20, 21, 23, 51, 67) an empty selection serializes as
                // "[]", which is not empty text, so it is checked separately.
                if (formView != null && formView.isRequired() && "[]".equals(formView.getSubmitText())
                        && formView.getFiledType() == 12) {
                    Toast.makeText(this, getString(R.string.view_empty, formView.getItemTitleText()), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (formView != null && formView.isRequired() && "[]".equals(formView.getSubmitText())
                        && formView.getFiledType() == 21) {
                    Toast.makeText(this, getString(R.string.view_empty, formView.getItemTitleText()), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (formView != null && formView.isRequired() && "[]".equals(formView.getSubmitText())
                        && formView.getFiledType() == 20) {
                    Toast.makeText(this, getString(R.string.view_empty, formView.getItemTitleText()), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (formView != null && formView.isRequired() && "[]".equals(formView.getSubmitText())
                        && formView.getFiledType() == 23) {
                    Toast.makeText(this, getString(R.string.view_empty, formView.getItemTitleText()), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (formView != null && formView.isRequired() && "[]".equals(formView.getSubmitText())
                        && formView.getFiledType() == 51) {
                    Toast.makeText(this, getString(R.string.view_empty, formView.getItemTitleText()), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (formView != null && formView.isRequired() && "[]".equals(formView.getSubmitText())
                        && formView.getFiledType() == 67) {
                    Toast.makeText(this, getString(R.string.view_empty, formView.getItemTitleText()), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (formView != null && formView.isRequired() && "[]".equals(formView.getSubmitText())
                        && formView.getFiledType() == 12) {
                    Toast.makeText(this, getString(R.string.view_empty, formView.getItemTitleText()), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // Email fields are recognized by the bare email variation constant, the same value
                // addTextInputView sets for type 4. Required ones must pass CommonUtil.isEmail.
                if ((formView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && (formView != null)
                        && (formView.isRequired())) {
                    if (!CommonUtil.isEmail(formView.getSubmitText())) {
                        Toast.makeText(this, "请输入正确的" + formView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Optional email fields are checked only when something was entered.
                if ((formView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) && (formView != null)
                        && (!formView.isRequired())) {
                    if (!TextUtils.isEmpty(formView.getSubmitText())) {
                        if (!CommonUtil.isEmail(formView.getSubmitText())) {
                            Toast.makeText(this, "请输入正确的" + formView.getItemTitleText(), Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                    }
                }

                // Every view, including display text and hidden fields, contributes its submit ID
                // and submit text as one custom field.
                ReceiptData.CustomFields field = new ReceiptData.CustomFields();
                field.setKey(formView.getSubmitID());
                field.setValue(formView.getSubmitText());
                customFields.add(field);
            }
            submitReceiptOrder.setCustomFields(customFields);
            // User, service space and network identity come from stored preferences, not from the
            // form.
            submitReceiptOrder.setUserID(preferences.getUserId());
            submitReceiptOrder.setTaskID(taskId);
            submitReceiptOrder.setServiceSpaceID(preferences.getServiceSpaceId());
            submitReceiptOrder.setServiceNetworkType(preferences.getServiceNetworkType());
            submitReceiptOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
            Log.e("gton", new Gson().toJson(submitReceiptOrder));
            submitReceipt(new Gson().toJson(submitReceiptOrder));
        }
    }


    private void submitReceipt(String json) {
        // The button stays unclickable from here until onFinished, so repeated taps cannot start
        // another request while one is open.
        mBtnReceiptSubmit.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(isEdit ? ConstantValue.editAuditTaskUrl : ConstantValue.auditTaskUrl, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 closes the screen; any other code shows ErrorMsg and keeps the
                    // form for another try.
                    if (0 == jsonObject.getInt("ResultCode")) {
                        finish();
                    } else
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mBtnReceiptSubmit.setClickable(true);
                hideLoadingDialog();
            }

        });

    }


    /**
     * Customer field (type 11) is read-only: tapping only shows a toast. The saved value is JSON
     * with key and value; the key becomes customerId and submit text, the value the shown name.
     */
    private void addCustomerView(final int i) {// 客户信息
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View clickView, int position) {
                Toast.makeText(mContext, "不能编辑客户信息！", Toast.LENGTH_SHORT).show();
            }
        });
        customerView.setItemText(receiptOrderList.get(i).getName());
        customerView.setViewID(i);
        String value = receiptOrderList.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                customerId = selectValue.getKey();
                customerView.setSelectedText(selectValue.getValue());
                customerView.setSubmitText(selectValue.getKey());
            }

        }
        customerView.setFiledType(receiptOrderList.get(i).getFiledType());
        customerView.setRequired(receiptOrderList.get(i).isIsRequired());
        customerView.setSubmitID(receiptOrderList.get(i).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);//设置底部线
        customerView.setItemTextSize(DensityUtil.dip2px(this, 15f));
        customerView.setSelectedTextSize(DensityUtil.dip2px(this, 14f));
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(customerView);
        }
        selectItemViews.add(customerView);
        formViews.add(customerView);
    }

    //获取工单表单列表
    private void loadReceiptOrders() {
        // The query string is built from stored preferences plus taskId.
        HttpRequestUtils.httpGet(ConstantValue.getAuditTaskUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&" +
                "userId=" + getPreferences().getUserId() + "&taskId=" + taskId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast and leaves the form empty.
                super.onError(ex, isOnCallback);
                Toast.makeText(mContext, R.string.net_connect_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (0 == jsonObject.getInt("ResultCode")) {
                        ReceiptOrderResult receiptOrderResult = new Gson().fromJson(result, ReceiptOrderResult.class);
                        List<ReceiptOrderInfo> lists = receiptOrderResult.getResultValue();
                        if (lists != null) {
                            // Appends, so calling this twice would build every field twice.
                            receiptOrderList.addAll(lists);
                            addReceiptViews();
                        }
                    } else
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }


    /**
     * Attachment field (type 51). The saved value is a JSON object whose value is itself a JSON
     * array of name/url beans, so it is parsed in two steps.
     */
    private void addFileView(final int i) {
        final SelectFileView fileView = new SelectFileView(this);
        fileView.setShowBottomLine(true);//底部线
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(ProjectTaskAuditActivity.this, 16f));
        fileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentOrderId = receiptOrderList.get(i).getID();
                            // Remaining slots are 8 minus the attachments stored for this field,
                            // with a missing entry counted as 0. For example, 8 stored leaves 0
                            // and the chooser is not opened.
                            if ((uploadedFiles.get(currentOrderId) != null ? maxImageCount - uploadedFiles.get(currentOrderId).size() : maxImageCount - 0) > 0) {
                                // Any MIME type, limited to openable content so FileHelper can
                                // turn the returned URI into a path.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), fileRequestCode);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // Removing files in the view replaces the stored list and the JSON submit text.
        fileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> imageList) {
                uploadedFiles.get(receiptOrderList.get(i).getID()).clear();
                uploadedFiles.get(receiptOrderList.get(i).getID()).addAll(imageList);
                fileView.setSubmitText(new Gson().toJson(imageList));
            }

        });
        fileView.setItemText(receiptOrderList.get(i).getName());
        fileView.setItemTitleText(receiptOrderList.get(i).getName());
        fileView.setViewID(i);
        String value = receiptOrderList.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                ArrayList<CeShiBean> list = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (list != null) {
                    uploadedFiles.put(receiptOrderList.get(i).getID(), list);
                    fileView.updateImages(uploadedFiles.get(receiptOrderList.get(i).getID()));
                    fileView.setSubmitText(new Gson().toJson(uploadedFiles.get(receiptOrderList.get(i).getID())));
                }
            } else {
                uploadedFiles.put(receiptOrderList.get(i).getID(), new ArrayList<>());
                fileView.setSubmitText(new Gson().toJson(uploadedFiles.get(receiptOrderList.get(i).getID())));
            }
        }
        fileView.setRequired(receiptOrderList.get(i).isIsRequired());
        fileView.setSubmitID(receiptOrderList.get(i).getID());
        fileView.setShowBottomLine(true);//底部线
        fileView.setFiledType(receiptOrderList.get(i).getFiledType());
        formViews.add(fileView);
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(fileView);
        }
    }

    /**
     * String file field (type 67). The saved listValue is a JSON string array. An entry is always
     * put in stringListValues, empty when nothing is saved or the JSON parses to null, so later
     * uploads can append to it.
     */
    private void addStringFileView(final int i) {
        final SelectFileViewNewStr fileView = new SelectFileViewNewStr(this);
        fileView.setShowBottomLine(true);//底部线
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(ProjectTaskAuditActivity.this, 16f));
        fileView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            currentOrderId = receiptOrderList.get(i).getID();
                            // Same slot count as attachments, against the string entries of this
                            // field; the result comes back as request 4659.
                            if ((stringListValues.get(currentOrderId) != null ? maxImageCount - stringListValues.get(currentOrderId).size() : maxImageCount - 0) > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.need_permission), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        fileView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> imageList) {
                // Removing files in the view replaces the stored string list and the JSON submit
                // text.
                stringListValues.get(receiptOrderList.get(i).getID()).clear();
                stringListValues.get(receiptOrderList.get(i).getID()).addAll(imageList);
                fileView.setSubmitText(new Gson().toJson(imageList));
            }

        });
        fileView.setItemText(receiptOrderList.get(i).getName());
        fileView.setItemTitleText(receiptOrderList.get(i).getName());
        fileView.setViewID(i);
        String value = receiptOrderList.get(i).getListValue();
        if (!TextUtils.isEmpty(value)) {
            ArrayList<String> list = new Gson().fromJson(value, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                stringListValues.put(receiptOrderList.get(i).getID(), list);
                fileView.updateImages(stringListValues.get(receiptOrderList.get(i).getID()));
                fileView.setSubmitText(new Gson().toJson(stringListValues.get(receiptOrderList.get(i).getID())));
            } else {
                stringListValues.put(receiptOrderList.get(i).getID(), new ArrayList<String>());
                fileView.setSubmitText(new Gson().toJson(stringListValues.get(receiptOrderList.get(i).getID())));
            }
        } else {
            stringListValues.put(receiptOrderList.get(i).getID(), new ArrayList<String>());
            fileView.setSubmitText(new Gson().toJson(stringListValues.get(receiptOrderList.get(i).getID())));
        }
        fileView.setRequired(receiptOrderList.get(i).isIsRequired());
        fileView.setSubmitID(receiptOrderList.get(i).getID());
        fileView.setShowBottomLine(true);//底部线
        fileView.setFiledType(receiptOrderList.get(i).getFiledType());
        formViews.add(fileView);
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(fileView);
        }
    }

    /**
     * Image field (type 12). The saved listValue is a JSON array of image paths, used both as the
     * view's value and as its submit text.
     */
    private void addImageView(final int i) {// 图片
        final List<String> images = new ArrayList<>();
        final SelectImageView imageView = new SelectImageView(this);
        imageView.setShowBottomLine(true);//底部线
        imageView.setInput(false);
        imageView.setFiledType(receiptOrderList.get(i).getFiledType());
        imageView.setImageResource(R.drawable.ic_add_pic);
        imageView.setItemTextSize(DensityUtil.dip2px(this, 15f));
        String value = receiptOrderList.get(i).getListValue();
        imageView.setValue(value);
        if (!TextUtils.isEmpty(value)) {
            List<String> valueList = new Gson().fromJson(value, new TypeToken<List<String>>() {
            }.getType());
            images.addAll(valueList);
            if (valueList != null) {
                imageView.updateImages(images);
                imageView.setSubmitText(value);
            }
        }
        imageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View iconView, int position) {
                // Records the clicked position and a copy of the view's current images before the
                // dialog opens; upload routing and the album limit rely on both.
                selectedPosition = position;
                pickedImages.clear();
                pickedImages.addAll(imageView.getSelectImageList());
                if (remainingImageCount() > 0) {
                    showImagePickerDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        imageView.setItemText(receiptOrderList.get(i).getName());
        imageView.setItemTitleText(receiptOrderList.get(i).getName());
        imageView.setViewID(i);
        imageView.setRequired(receiptOrderList.get(i).isIsRequired());
        imageView.setSubmitID(receiptOrderList.get(i).getID());
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(imageView);
        }
        formViews.add(imageView);

    }

    /**
     * Builds dropdown (6), date (7), single (9), multiple (10) and signature (22) fields. The
     * saved value is JSON with key and value, and its text decides the warranty state, so a
     * warranty field placed before the accessory or product field sets isInWarranty before those
     * views are built.
     */
    private SelectItemView addSelectView(final int i) {
        final SelectItemView selectItemView = new SelectItemView(this);
        final KeyValueBean checkedKeyValue = new KeyValueBean();
        selectItemView.setItemText(receiptOrderList.get(i).getName());
        selectItemView.setInput(false);
        selectItemView.setShowBottomLine(true);//底部线
        selectItemView.setViewID(i);
        String value = receiptOrderList.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            checkedKeyValue.setKey(selectValue.getKey());
            checkedKeyValue.setChecked(true);
            checkedKeyValue.setValue(selectValue.getValue());
            if (selectValue != null && !TextUtils.isEmpty(selectValue.getValue())) {
                // Signature shows a fixed label and submits the saved value rather than the key.
                if (receiptOrderList.get(i).getID().equals("Signature")) {
                    selectItemView.setSelectedText("已签名");
                    selectItemView.setSubmitText(selectValue.getValue());
                } else {
                    if (selectValue.getValue().equals("保内")) {
                        isInWarranty = true;
                    } else {
                        isInWarranty = false;
                    }
                    if (accessorySelectView != null) {
                        accessorySelectView.updateAccessories(selectedAccessories, isInWarranty);
                    }
                    if (productSelectView != null) {
                        productSelectView.updateProducts(selectedProducts, isInWarranty);

                    }
                    selectItemView.setSelectedText(selectValue.getValue());
                    selectItemView.setSubmitText(selectValue.getKey());
                }
            } else {
                setSelectHint(i, selectItemView);
            }
        } else {
            setSelectHint(i, selectItemView);
        }
        selectItemView.setFiledType(receiptOrderList.get(i).getFiledType());
        selectItemView.setTitleName(receiptOrderList.get(i).getName());
        selectItemView.setRequired(receiptOrderList.get(i).isIsRequired());
        selectItemView.setSubmitID(receiptOrderList.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15f));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14f));
        selectItemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View clickView, int position) {
                // Hides the keyboard before any picker or dialog opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null
                        && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Opens a picker by field type. For types 5 and 6 only the FaultCategoryID field
                // uses the fault category screen, with the current product category; types without
                // a case do nothing.
                switch (receiptOrderList.get(i).getFiledType()) {
                    case 5:
                    case 6:// 下拉选择框
                        if ("FaultCategoryID".equals(receiptOrderList.get(i).getID())) {
                            Intent intent = new Intent(mContext, FaultCategoryActivity.class);
                            intent.putExtra(FaultCategoryActivity.itemFlag, checkedKeyValue);
                            intent.putExtra("productCategoryIdFlag",
                                    productCategoryId);
                            startActivityForResult(intent, 1007);
                        } else {
                            showOptionDialog(i, selectItemView);
                        }
                        break;
                    case 7://日期类型
                        showDatePicker(selectItemView);
                        break;
                    case 9:
                        showOptionDialog(i, selectItemView);//单选
                        break;
                    case 16://地址
                        showCityPicker(selectItemView);
                        break;
                    case 10:
                        showMultipleSelectDialog(i, selectItemView);
                        break;
                    case 22:// 签名
                        Intent intent = new Intent();
                        intent.setClass(mContext, CustomerSignActivity.class);
                        startActivityForResult(intent, signatureRequestCode);
                        break;
                }
            }
        });
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(selectItemView);
        }
        selectItemViews.add(selectItemView);
        formViews.add(selectItemView);
        return selectItemView;
    }

    private void openQrScanner() {
        // The scanner result returns with request 0xf0f0 and is written to serialNumberView.
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 0xf0f0);
    }

    /**
     * Display-only text (type 100). It is still added to formViews, so submission also iterates
     * it.
     */
    private void addTextView(int i) {// 文本
        showTextView = new ShowTextView(this);
        String text = receiptOrderList.get(i).getDisplayText();
        showTextView.setTextContent(text);
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(showTextView);
        }
        formViews.add(showTextView);
    }

    private void addAccessoryView(final int i) {// 配件

        // Accessory field (type 21). The picker gets the current selection, and the saved
        // listValue JSON becomes both the initial submit text and the initial selection.
        accessorySelectView = new AccessorySelectView(this);
        accessorySelectView.setInput(false);
        accessorySelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecepityUserAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", selectedAccessories);

                startActivityForResult(intent, accessoryRequestCode);
            }
        });

        String selectedAccessoriesStr = receiptOrderList.get(i).getListValue();
        accessorySelectView.setSubmitText(selectedAccessoriesStr);
        if (!TextUtils.isEmpty(selectedAccessoriesStr)) {
            List<AccessoryItemDetail> mAccessoryItems = new Gson().fromJson(selectedAccessoriesStr,
                    new TypeToken<List<AccessoryItemDetail>>() {
                    }.getType());
            if (mAccessoryItems != null) {
                selectedAccessories.addAll(mAccessoryItems);
                restoreAccessoryCounts();
                accessorySelectView.updateAccessories(selectedAccessories, isInWarranty);
            }
        }
        // Quantity edits in the view replace the selection and its JSON submit text.
        accessorySelectView.setOnAccessoryNumChangeListener(new AccessorySelectView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> accessoryItemDetails) {
                selectedAccessories.clear();
                selectedAccessories.addAll(accessoryItemDetails);
                accessorySelectView.setSubmitText(new Gson().toJson(accessoryItemDetails));
            }
        });
        accessorySelectView.setFiledType(receiptOrderList.get(i).getFiledType());
        accessorySelectView.setItemText(receiptOrderList.get(i).getName());
        accessorySelectView.setViewID(i);
        accessorySelectView.setTitleName(receiptOrderList.get(i).getName());
        accessorySelectView.setRequired(receiptOrderList.get(i).isIsRequired());
        accessorySelectView.setSubmitID(receiptOrderList.get(i).getID());
        accessorySelectView.setSelectedTextColor(Color.BLACK);
        accessorySelectView.setShowBottomLine(true);//底部线
        accessorySelectView.setItemTextSize(DensityUtil.dip2px(this, 15f));
        accessorySelectView.setSelectedTextSize(DensityUtil.dip2px(this, 14f));
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(accessorySelectView);
        }
        selectItemViews.add(accessorySelectView);
        formViews.add(accessorySelectView);
    }

    private void addReceiptProductView(final int i) {//易损件选择

        // Consumable-part field (type 23). The picker gets the current products, and the saved
        // listValue JSON becomes the initial submit text and products.
        productSelectView = new ReceiptProductSelectView(this);
        productSelectView.setInput(false);
        productSelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecepityUserProductActivity.class);
                intent.putExtra("checkedProductFlag", selectedProducts);
                startActivityForResult(intent, productRequestCode);
            }
        });
        String products = receiptOrderList.get(i).getListValue();
        productSelectView.setSubmitText(products);
        if (!TextUtils.isEmpty(products)) {
            List<ProductNewBean.ResultValueBean.Bean> mAccessoryItems = new Gson().fromJson(products, new TypeToken<List<ProductNewBean
                    .ResultValueBean.Bean>>() {
            }.getType());
            if (mAccessoryItems != null) {
                selectedProducts.addAll(mAccessoryItems);
                productSelectView.updateProducts(selectedProducts, isInWarranty);
            }
        }
        // Quantity edits in the view replace the product list and its JSON submit text.
        productSelectView.setOnAccessoryNumChangeListener(new ReceiptProductSelectView.OnAccessoryNumChangeListener() {
            @Override
            public void onProductNumChanged(List<ProductNewBean.ResultValueBean.Bean> products) {
                selectedProducts.clear();
                selectedProducts.addAll(products);
                productSelectView.setSubmitText(new Gson().toJson(products));
            }
        });
        productSelectView.setFiledType(receiptOrderList.get(i).getFiledType());
        productSelectView.setItemText(receiptOrderList.get(i).getName());
        productSelectView.setViewID(i);
        productSelectView.setTitleName(receiptOrderList.get(i).getName());
        productSelectView.setRequired(receiptOrderList.get(i).isIsRequired());
        productSelectView.setSubmitID(receiptOrderList.get(i).getID());
        productSelectView.setSelectedTextColor(Color.BLACK);
        productSelectView.setShowBottomLine(true);//底部线
        productSelectView.setItemTextSize(DensityUtil.dip2px(this, 15f));
        productSelectView.setSelectedTextSize(DensityUtil.dip2px(this, 14f));
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productSelectView);
        }
        selectItemViews.add(productSelectView);
        formViews.add(productSelectView);
    }


    private void addServiceView(final int i) {//服务项目选择
        // Fee item field (type 20). The picker gets the current category and selection, and the
        // saved listValue JSON becomes the initial submit text and items.
        serviceProjectView = new ServiceProjectSelectNewView(this);
        serviceProjectView.setInput(false);
        serviceProjectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("gton", "onChooseItemClick:");
                Intent intent = new Intent();
                intent.setClass(mContext, ServiceItemActivity.class);
                intent.putExtra("productCategoryIdFlag", productCategoryId);
                intent.putExtra("serviceItemsFlag", selectedServiceItems);
                startActivityForResult(intent, 1005);
            }
        });
        // Edits in the view only update selectedServiceItems; the submit text is rewritten when a
        // picker result reaches onServiceItemsChosen.
        serviceProjectView.setAddServiceListener(new ServiceProjectSelectNewView.AddServiceListener() {
            @Override
            public void onServiceItemsChanged(List<OtherServiceItem.ServiceItem> list) {
                selectedServiceItems.clear();
                selectedServiceItems.addAll(list);
            }
        });
        String serviceItems = receiptOrderList.get(i).getListValue();
        serviceProjectView.setSubmitText(serviceItems);
        if (!TextUtils.isEmpty(serviceItems)) {
            List<OtherServiceItem.ServiceItem> mServiceItems = new Gson().fromJson(serviceItems, new TypeToken<List<OtherServiceItem.ServiceItem>>() {
            }.getType());
            if (mServiceItems != null) {
                selectedServiceItems.addAll(mServiceItems);
                serviceProjectView.setServiceItems(selectedServiceItems);

            }
        }
        serviceProjectView.setFiledType(receiptOrderList.get(i).getFiledType());
        serviceProjectView.setItemText(receiptOrderList.get(i).getName());
        serviceProjectView.setViewID(i);
        serviceProjectView.setTitleName(receiptOrderList.get(i).getName());
        serviceProjectView.setRequired(receiptOrderList.get(i).isIsRequired());
        serviceProjectView.setSubmitID(receiptOrderList.get(i).getID());
        serviceProjectView.setSelectedTextColor(Color.BLACK);
        serviceProjectView.setShowBottomLine(true);//底部线
        serviceProjectView.setItemTextSize(DensityUtil.dip2px(this, 15f));
        serviceProjectView.setSelectedTextSize(DensityUtil.dip2px(this, 14f));
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(serviceProjectView);
        }
        selectItemViews.add(serviceProjectView);
        formViews.add(serviceProjectView);
    }

    /**
     * Maps each field type to a builder. Types 5 and 14, and any type without a case, get no view,
     * so they are left out of formViews and out of the submission.
     */
    private void addReceiptViews() {
        if (receiptOrderList != null && receiptOrderList.size() > 0) {
            for (int i = 0; i < receiptOrderList.size(); i++) {
                int filedType = receiptOrderList.get(i).getFiledType();
                switch (filedType) {
                    case 11://客户
                        addCustomerView(i);
                        break;
                    case 1://单行文本
                        addTextInputView(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 2://多行文本
                        addTextInputView(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 3://数字
                        addTextInputView(i, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 4://邮箱
                        addTextInputView(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 5:
                    case 14:
                        break;
                    case 6://下拉选择
                        addSelectView(i);
                        break;
                    case 7://日期
                        addSelectView(i);
                        break;
                    case 8://小数
                        addTextInputView(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                        break;
                    case 10://多选
                        addSelectView(i);
                        break;
                    case 9://单选
                        addSelectView(i);
                        break;
                    case 12://上传图片
                        addImageView(i);
                        break;
                    case 13://产品
                        addProductSelectView(i);
                        break;
                    case 15://序列号（扫码输入）
                        addBarcodeInputView(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 20://费用项目
                        addServiceView(i);
                        break;
                    case 21://配件(多)
                        addAccessoryView(i);
                        break;
                    case 22://签名
                        addSelectView(i);
                        break;
                    case 23:// 易损件（多）
                        addReceiptProductView(i);
                        break;
                    case 100:// 文本
                        addTextView(i);
                        break;
                    case 51://附件
                        addFileView(i);
                        break;
                    case 67://文件(多)
                        addStringFileView(i);
                        break;
                    case 52://扫描 + 单行
                        addInputView(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                }
            }
        }
    }

    /**
     * Scan-or-type field (type 52). The saved value's text is loaded into textValues and the
     * input.
     */
    private void addInputView(final int i, int inputType, boolean isMultiple) {//仅仅是扫描输入
        final ItemInputView itemInputView = new ItemInputView(mContext);
        itemInputView.setItemTitleText(receiptOrderList.get(i).getName());
        itemInputView.setInput(true);
        itemInputView.setShowRightView(true);
        String value = receiptOrderList.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                textValues.put(receiptOrderList.get(i).getID(), selectValue.getValue());
                itemInputView.setInputText(textValues.get(receiptOrderList.get(i).getID()));
            }
        }
        // The field ID is stored in currentOrderId before scanning, because result 61682 finds the
        // textValues entry and the view by it. The scanner starts only on the CAMERA emission.
        itemInputView.setOnRightViewClickListener(() -> {
            if (permissions == null)
                return;
            permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                if (permission.granted) {
                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                        currentOrderId = receiptOrderList.get(i).getID();
                        Intent intent = new Intent(this, QrActivity.class);
                        startActivityForResult(intent, 61682);
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.need_permission_common), Toast.LENGTH_SHORT).show();
                }
            });
        });
        itemInputView.setInputHintText("请扫码或手动输入");
        itemInputView.setSubmitID(receiptOrderList.get(i).getID());
        itemInputView.setRequired(receiptOrderList.get(i).isIsRequired());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15f));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14f));
        if (receiptOrderList.get(i).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + receiptOrderList.get(i).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + receiptOrderList.get(i).getName());
        }
        // Adds the multi-line flag when isMultiple; the only call passes false, so the type stays
        // plain text.
        inputType = isMultiple ? inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType;
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(isMultiple);//是否多行输入
        itemInputView.setShowBottomLine(true);
        itemInputView.setFiledType(receiptOrderList.get(i).getFiledType());
        itemInputView.setViewID(i);
        itemInputView.setShowType(receiptOrderList.get(i).getID());
        inputViews.add(itemInputView);
        formViews.add(itemInputView);
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(itemInputView);
        }
    }

    /**
     * Single product field (type 13). The chooser gets the current product ID, edit mode and
     * customerId.
     */
    private void addProductSelectView(final int i) {// 产品(单)
        productView = new SelectItemView(this);
        productView.setInput(false);
        productView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {

            @Override
            public void onItemClick(View clickView, int position) {

                Intent intent = new Intent(mContext, ChooseProductInfoActivity.class);
                intent.putExtra("productKeyFlag", productView.getSubmitText());
                intent.putExtra("editProductFlag", true);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, 1003);
            }
        });
        ArrayList<KeyValueBean> list = receiptOrderList.get(i).getOptions();
        // productCategoryId takes the key of each checked option in turn, so with several checked
        // the last one wins.
        if (list != null && list.size() > 0) {
            for (KeyValueBean keyValueBean : list) {
                if (keyValueBean.isChecked()) {
                    productCategoryId = keyValueBean.getKey();
                }
            }
        }

        String value = receiptOrderList.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                if (!TextUtils.isEmpty(selectValue.getValue())) {
                    productView.setSubmitText(selectValue.getKey());
                    productView.setSelectedText(selectValue.getValue());
                } else {
                    // A saved key with an empty display text shows the choose hint instead.
                    if (receiptOrderList.get(i).isIsRequired()) {
                        productView.setSelectedHintText("请选择" + receiptOrderList.get(i).getName() + "（必填）");
                    } else {
                        productView.setSelectedHintText("请选择" + receiptOrderList.get(i).getName());
                    }
                }

            }
        }
        productView.setFiledType(receiptOrderList.get(i).getFiledType());
        productView.setItemText(receiptOrderList.get(i).getName());
        productView.setViewID(i);
        productView.setTitleName(receiptOrderList.get(i).getName());
        productView.setRequired(receiptOrderList.get(i).isIsRequired());
        productView.setSubmitID(receiptOrderList.get(i).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);//底部线
        productView.setItemTextSize(DensityUtil.dip2px(this, 15f));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14f));
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productView);
        }
        selectItemViews.add(productView);
        formViews.add(productView);
    }


    private void takePhoto() {
        // The file name includes the current time so each capture writes a new file.
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        // Nothing happens when external storage is not mounted, and uploading stays false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) { // 照片目录不存在则创建
                    Constants.picturesDirectory.mkdirs();
                }
                // Passes a content URI with write permission so the camera app can write into the
                // pictures directory.
                Uri uri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 8192);
                // Set after the launch so the photo dialog refuses another pick until the result
                // arrives.
                uploading = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Adds an item input view
     */
    private BaseView addTextInputView(final int i, int inputType, boolean isMultiple) {//正常文本
        // Plain input for types 1, 2, 3, 4 and 8. The saved key goes to the submit text and the
        // saved value to the input.
        final ItemInputView itemInputView = new ItemInputView(this);
        itemInputView.setItemTitleText(receiptOrderList.get(i).getName());
        itemInputView.setInput(true);


        String value = receiptOrderList.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                itemInputView.setSubmitText(selectValue.getKey());
                itemInputView.setInputText(selectValue.getValue());
            }

        }

        itemInputView.setOnTextLengthChangeListener(new ItemInputView.OnTextLengthChangeListener() {
        });
        // Length caps: 9 characters for whole numbers, 10 for decimals, 500 for multi-line text;
        // other inputs keep the view's default.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);
        }
        itemInputView.setFiledType(receiptOrderList.get(i).getFiledType());
        itemInputView.setSubmitID(receiptOrderList.get(i).getID());
        itemInputView.setRequired(receiptOrderList.get(i).isIsRequired());
        itemInputView.setTitleName(receiptOrderList.get(i).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext, 15f));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext, 14f));
        if (receiptOrderList.get(i).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + receiptOrderList.get(i).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + receiptOrderList.get(i).getName());
        }

        if (isMultiple) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            itemInputView.setInputLength(500);
        }
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(isMultiple);//是否多行输入
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(i);
        itemInputView.setShowType(receiptOrderList.get(i).getID());
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(itemInputView);
        }
        inputViews.add(itemInputView);
        formViews.add(itemInputView);
        return itemInputView;
    }


    private int remainingImageCount() {
        // For example, 5 current images leave 8 − 5 = 3, which is the limit handed to the album
        // picker.
        return maxImageCount - pickedImages.size();
    }


    // 按已保存的配件同步已选配件的 holdenCount
    private void restoreAccessoryCounts() {
        // Every selected accessory with a held accessory's ID gets that held count; with no held
        // accessories nothing changes.
        if (holdenAccessories != null && holdenAccessories.size() > 0) {
            for (AccessoryItemDetail accessoryItem : holdenAccessories) {
                for (AccessoryItemDetail mAccessoryItem : selectedAccessories) {
                    if (accessoryItem.getID().equals(mAccessoryItem.getID())) {
                        mAccessoryItem.setHoldenCount(accessoryItem.getCount());
                    }
                }
            }
        }
    }


    private void requestCameraPermission() {//请求拍照的权限
        permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                permission -> {
                    if (permission.granted) {
                        // requestEach emits once per permission in request order. Photo capture is
                        // started only on the CAMERA emission, so it runs at most once per
                        // request rather than once for each granted permission. Each denied
                        // permission shows its own toast.
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            takePhoto();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.need_permission_common), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 显示选择照片的弹框
     */
    private void showImagePickerDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_photo_new, null);
        view.findViewById(R.id.tvPickPhotoCamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both choices dismiss the dialog first, then refuse while an upload is still in
                // progress.
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCameraPermission();
            }
        });
        view.findViewById(R.id.tvPickPhotoExisting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                    if (permission.granted) {
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                            // The album is limited to the remaining slots; uploading is set so
                            // another pick is refused until this upload ends.
                            intent.putExtra("limit", remainingImageCount());
                            startActivityForResult(intent, 2000);
                            uploading = true;
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.need_permission_write), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Adds an barcode input view.
     *
     * @param inputType is the inputType of the TextView.
     */

    private void addBarcodeInputView(final int i, int inputType, boolean isMultiple) {//扫描输入

        // Serial field (type 15). Each call replaces serialNumberView, so with several such fields
        // scans go to the last one built.
        serialNumberView = new ItemInputView(mContext);
        serialNumberView.setItemTitleText(receiptOrderList.get(i).getName());
        serialNumberView.setInput(true);
        serialNumberView.setShowRightView(true);

        String value = receiptOrderList.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                serialNumberView.setSubmitText(selectValue.getKey());
                serialNumberView.setInputText(selectValue.getValue());
            }
        }
        serialNumberView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (permissions == null)
                    return;
                permissions.
                        requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                        (Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    openQrScanner();
                                }
                            } else {
                                Toast.makeText(mContext, getString(R.string.need_permission_common), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        serialNumberView.setFiledType(receiptOrderList.get(i).getFiledType());
        serialNumberView.setInputHintText("请扫码或手动输入");
        serialNumberView.setSubmitID(receiptOrderList.get(i).getID());
        serialNumberView.setRequired(receiptOrderList.get(i).isIsRequired());
        serialNumberView.setItemTitleSize(DensityUtil.dip2px(mContext, 15f));
        serialNumberView.setInputTextSize(DensityUtil.dip2px(mContext, 14f));
        if (receiptOrderList.get(i).isIsRequired()) {
            serialNumberView.setInputHintText("请输入" + receiptOrderList.get(i).getName() + "（必填）");
        } else {
            serialNumberView.setInputHintText("请输入" + receiptOrderList.get(i).getName());
        }
        // isMultiple is false in the only call, so the input type is used unchanged.
        inputType = isMultiple ? inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType;
        serialNumberView.setInputType(inputType);
        serialNumberView.setMultipleInput(isMultiple);//是否多行输入
        serialNumberView.setShowBottomLine(true);
        serialNumberView.setViewID(i);
        serialNumberView.setShowType(receiptOrderList.get(i).getID());
        inputViews.add(serialNumberView);
        formViews.add(serialNumberView);
        if (receiptOrderList.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(serialNumberView);
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the reference makes a later dismiss do nothing.
            dialog = null;
        }
    }


    // 按 ID 同步已选产品的 holdenCount
    private void restoreProductCounts() {
        // For each pair of products sharing an ID, one's count becomes the other's holdenCount;
        // with unique IDs each product's holdenCount becomes its own count.
        if (selectedProducts != null && selectedProducts.size() > 0) {
            for (ProductNewBean.ResultValueBean.Bean holdenItem : selectedProducts) {
                for (ProductNewBean.ResultValueBean.Bean selectedItem : selectedProducts) {
                    if (holdenItem.getID().equals(selectedItem.getID())) {
                        selectedItem.setHoldenCount(holdenItem.getCount());
                    }
                }
            }
        }
    }

    /**
     * Single-choice dialog over the field's options list, which is the same list held by
     * receiptOrderList, so checked flags stay on the model between openings.
     */
    private void showOptionDialog(final int i, final SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = receiptOrderList.get(i).getOptions();
        if (options.size() > 0) {
            for (KeyValueBean keyValueBean : options) {
                // Pre-checks the option whose value equals the current text.
                if (keyValueBean.getValue().equals(selectItemView.getSelectedText())) {
                    keyValueBean.setChecked(true);
                } else {
                    keyValueBean.setChecked(false);
                }
            }
        }

        keyValueSelectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        // The custom layout is set after show(), and its views are found through the dialog
        // window.
        dialog.setContentView(R.layout.dialog_choose_category_one_version);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_category);
        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.tv_choose_title);
        TextView okTv = (TextView) dialog.getWindow().findViewById(R.id.tv_choose_ok);
        titleTv.setText(receiptOrderList.get(i).getName());
        listView.setAdapter(keyValueSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // OK with nothing tapped changes nothing. Otherwise the value is shown, the key
                // submitted, and the warranty state recomputed from the option text and pushed to
                // the accessory and product views.
                if (selectedOptionIndex != -1) {
                    String text = receiptOrderList.get(i).getOptions().get(selectedOptionIndex).getValue();
                    String key = receiptOrderList.get(i).getOptions().get(selectedOptionIndex).getKey();
                    selectItemView.setSelectedText(text);
                    selectItemView.setSubmitText(key);
                    selectedOptionIndex = -1;

                    //配件选择处
                    if (text.equals("保内")) {
                        isInWarranty = true;
                    } else {
                        isInWarranty = false;
                    }
                    if (accessorySelectView != null) {
                        accessorySelectView.updateAccessories(selectedAccessories, isInWarranty);
                    }
                    if (productSelectView != null) {
                        productSelectView.updateProducts(selectedProducts, isInWarranty);

                    }


                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap resets the adapter's selection from the options before the tapped
                // row is marked, so only one row shows as selected.
                keyValueSelectAdapter.initViewMap(receiptOrderList.get(i).getOptions());
                receiptOrderList.get(i).getOptions().get(position).setChecked(true);
                keyValueSelectAdapter.getSelectedMap().put(position, true); // 设置当前点击选中
                keyValueSelectAdapter.notifyDataSetChanged(); // 告知适配器内容改变
                selectedOptionIndex = position;
            }
        });
    }

    private void setSelectHint(int position, SelectItemView selectItemView) {
        // Signature gets a type hint, other fields a choose hint with the field name; required
        // fields append (必填).
        if (receiptOrderList.get(position).getID().equals("Signature")) {
            if (receiptOrderList.get(position).isIsRequired()) {
                selectItemView.setSelectedHintText("请输入（必填）");
            } else {
                selectItemView.setSelectedHintText("请输入");
            }
        } else {
            if (receiptOrderList.get(position).isIsRequired()) {
                selectItemView.setSelectedHintText("请选择" + receiptOrderList.get(position).getName() + "（必填）");
            } else {
                selectItemView.setSelectedHintText("请选择" + receiptOrderList.get(position).getName());
            }
        }

    }

    private void setJoinedSelection(StringBuilder text, StringBuilder key, SelectItemView selectItemView) {
        // Drops one leading comma from text and key. For example, options B and C checked at
        // indexes 1 and 2 build ",B,C", shown as "B,C". The char 0 stands for an empty builder,
        // which is passed through unchanged.
        char firstSelected = text.toString().length() == 0 ? 0 : text.toString().charAt(0);
        char firstKey = key.toString().length() == 0 ? 0 : key.toString().charAt(0);
        if (firstSelected == ',') {
            selectItemView.setSelectedText(text.toString().substring(1, text.toString().length()));
        } else {
            selectItemView.setSelectedText(text.toString());
        }
        if (firstKey == ',') {
            selectItemView.setSubmitText(key.toString().substring(1, key.toString().length()));
        } else {
            selectItemView.setSubmitText(key.toString());
        }
    }


    /**
     * The chosen date is both shown and submitted as yyyy-MM-dd.
     */
    private void showDatePicker(final SelectItemView itemView) {
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {

            @Override
            public void onDateChanged2(Date date) {
                itemView.setSelectedText(dateFormat.format(date));
                itemView.setSubmitText(dateFormat.format(date));
            }
        });
        dialog.setDisplayText(true, "选择日期");

        try {
            // Reopening starts at the shown date; empty or other text throws ParseException, which
            // is logged, and the picker keeps its own default.
            dialog.setDate(dateFormat.parse(itemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.show();

    }


    /**
     * Uploads type-67 files with fileType 0 and type 160. correlationId is taskId in edit mode and
     * empty otherwise. No loading dialog is shown.
     */
    private void uploadFiles(ArrayList<String> pendingImages) {
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit)
            params.put("correlationId", taskId);
        else
            params.put("correlationId", "");

        params.put("fileType", 0);
        params.put("type", 160);

        fileUploadUtils.upload(pendingImages, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.update_picture_fail));
                }
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (0 == jsonObject.getInt("ResultCode")) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> uploadFileIds = new ArrayList<>();

                            // Results are read in order and reading stops at the first entry with
                            // a non-zero result, whose message is shown; only paths before it are
                            // kept. Tips are shown as toasts.
                            for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
                                if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                uploadFileIds.add(uploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }

                            // Pairs the i-th server path with the i-th pending local path. For
                            // example, report.pdf uploaded to path P is stored as report.pdf|P
                            // under currentOrderId.
                            for (int i = 0; i < uploadFileIds.size(); i++) {
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(FileUtils.getFileName(pendingFilePaths.get(i)));
                                stringBuffer.append("|");
                                stringBuffer.append(uploadFileIds.get(i));
                                stringListValues.get(currentOrderId).add(stringBuffer.toString());
                            }
                            // Refreshes the type-67 view for currentOrderId from the stored list
                            // and its JSON.
                            for (int i = 0; i < formViews.size(); i++) {
                                if (currentOrderId.equals(formViews.get(i).getSubmitID()) && formViews.get(i).getFiledType() == 67) {
                                    SelectFileViewNewStr imageView = (SelectFileViewNewStr) formViews.get(i);
                                    if (imageView != null && imageView.getSubmitID().equals(currentOrderId)) {
                                        imageView.updateImages(stringListValues.get(currentOrderId));
                                        imageView.setSubmitText(new Gson().toJson(stringListValues.get(currentOrderId)));
                                    }

                                }

                            }

                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.update_picture_fail));
                    }
                    // Cleared after any non-null response, whatever the result code.
                    pendingFilePaths.clear();
                }
            }
        });
    }


    private void showCityPicker(final SelectItemView itemView) {
        // Starts from the shown address, anchored on rlRootView; the picked city string becomes
        // both shown and submitted value.
        cityPickerWindow = new CityPickerPopWindow(mContext);
        cityPickerWindow.setDefaultCity(itemView.getSelectedText().toString());//点击编辑时，选中之前已选的地址
        cityPickerWindow.show(rlRootView);
        cityPickerWindow.setCityPickListener(new CityPickerPopWindow.CityPickListener() {
            @Override
            public void onCityPicked(String city) {
                itemView.setSelectedText(city);
                itemView.setSubmitText(city);
            }
        });
    }


    /**
     * Multiple-choice dialog. Taps toggle both the adapter map and the options' checked flags, so
     * choices stay in receiptOrderList for the next opening.
     */
    private void showMultipleSelectDialog(final int i, final SelectItemView selectItemView) {
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = receiptOrderList.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_choose_category_one_version);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_category);
        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.tv_choose_title);
        TextView okTv = (TextView) dialog.getWindow().findViewById(R.id.tv_choose_ok);
        titleTv.setText(receiptOrderList.get(i).getName());
        listView.setAdapter(multipleSelectAdapter);


        dialog.getWindow().findViewById(R.id.tv_choose_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Joins checked values and keys. For example, A (k1) and C (k3) at indexes 0 and 2
                // give "A,C" and "k1,k3".
                StringBuilder selectedBuilder = new StringBuilder();
                StringBuilder keyBuilder = new StringBuilder();
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).isChecked()) {
                        // 开头多余的逗号由 setJoinedSelection 去掉
                        if (i != 0) {
                            selectedBuilder.append(",");
                            keyBuilder.append(",");
                        }
                        selectedBuilder.append(options.get(i).getValue());
                        keyBuilder.append(options.get(i).getKey());
                    }
                }
                setJoinedSelection(selectedBuilder, keyBuilder, selectItemView);//设置多选的文字

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped row in both the adapter map and the model.
                boolean currentChecked = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !currentChecked); // 设置当前点击选中
                options.get(position).setChecked(!currentChecked);
                multipleSelectAdapter.notifyDataSetChanged(); // 告知适配器内容改变
            }
        });
    }


    /**
     * Uploads the queued images with fileType 1. On success the paths are appended to the image
     * view matching selectedPosition; a non-zero ResultCode drops the queue and shows ErrorMsg.
     */
    private void uploadImages(ArrayList<String> pendingImages) {
        Toast.makeText(this, R.string.uploading_image, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit)
            params.put("correlationId", taskId);
        else
            params.put("correlationId", "");

        params.put("fileType", 1);
        params.put("type", 160);

        fileUploadUtils.upload(pendingImages, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.update_picture_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (0 == jsonObject.getInt("ResultCode")) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            for (int i = 0; i < formViews.size(); i++) {
                                // The target image field is the type-12 view whose view ID (the
                                // receiptOrderList index set in addImageView) equals
                                // selectedPosition, which is the position given by the icon click.
                                // Only that view receives the uploaded paths. The loop stops after
                                // the first match.
                                if (formViews.get(i).getFiledType() == 12) {
                                    SelectImageView imageView = (SelectImageView) formViews.get(i);
                                    if (imageView != null && imageView.getViewID() == selectedPosition) {
                                        applyUploadedImages(uploadFilesBean, imageView);
                                        break;
                                    }
                                }

                            }

                        } else {
                            selectedImagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.update_picture_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinished() {
                // Always hides loading, clears the queue and resets uploading, so a new pick is
                // allowed after success or failure.
                super.onFinished();
                hideLoadingDialog();
                selectedImagePaths.clear();
                uploading = false;
            }
        });
    }

    /**
     * Same upload as uploadFiles but for type-51 fields, with a loading dialog, and each result
     * stored as a name/url bean.
     */
    private void uploadAttachments(ArrayList<String> pendingImages) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit)
            params.put("correlationId", taskId);
        else
            params.put("correlationId", "");

        params.put("fileType", 0);
        params.put("type", 160);

        fileUploadUtils.upload(pendingImages, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.update_picture_fail));
                }
            }

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (0 == jsonObject.getInt("ResultCode")) {
                            BaseUploadFilesBean uploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> uploadFileIds = new ArrayList<>();

                            // Reading stops at the first failed entry; only paths before it are
                            // stored, and tips are shown as toasts.
                            for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
                                if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                uploadFileIds.add(uploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }

                            for (int i = 0; i < uploadFileIds.size(); i++) {
                                // Bean name is the local file name at the same index and url is
                                // the server path.
                                CeShiBean ceShiBean = new CeShiBean();
                                ceShiBean.setName(FileUtils.getFileName(pendingFilePaths.get(i)));
                                ceShiBean.setUrl(uploadFileIds.get(i));
                                // The map entry for currentOrderId is created in addFileView only
                                // when that field had a saved value, otherwise it is created here.
                                if (uploadedFiles.get(currentOrderId) == null) {
                                    uploadedFiles.put(currentOrderId, new ArrayList<>());
                                }
                                uploadedFiles.get(currentOrderId).add(ceShiBean);
                            }
                            // Refreshes the type-51 view for currentOrderId from the stored beans
                            // and their JSON.
                            for (int i = 0; i < formViews.size(); i++) {
                                if (currentOrderId.equals(formViews.get(i).getSubmitID()) && formViews.get(i).getFiledType() == 51) {
                                    SelectFileView imageView = (SelectFileView) formViews.get(i);
                                    if (imageView != null && imageView.getSubmitID().equals(currentOrderId)) {
                                        imageView.updateImages(uploadedFiles.get(currentOrderId));
                                        imageView.setSubmitText(new Gson().toJson(uploadedFiles.get(currentOrderId)));
                                    }

                                }

                            }

                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.update_picture_fail));
                    }
                    pendingFilePaths.clear();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Keeps server paths up to the first failed entry and appends them to the view's current list.
     * For example, existing [a, b] plus uploaded [c] becomes [a, b, c], stored as JSON in both
     * value and submit text.
     */
    private void applyUploadedImages(BaseUploadFilesBean uploadFilesBean, SelectImageView myImageView) {
        List<String> uploadFileIds = new ArrayList<>();
        for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
            if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                showToast(uploadFilesBean.getResultValue().get(i).getMessage());
                break;
            }
            uploadFileIds.add(uploadFilesBean.getResultValue().get(i).getFilePath());
            if (!TextUtils.isEmpty(uploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                showToast(uploadFilesBean.getResultValue().get(i).getTipsMsg());
            }

        }
        List<String> imageList = myImageView.getSelectImageList();
        List<String> totalList = new ArrayList<>();
        totalList.addAll(imageList);
        totalList.addAll(uploadFileIds);
        myImageView.updateImages(totalList);
        myImageView.setValue(new Gson().toJson(totalList));
        myImageView.setSubmitText(new Gson().toJson(totalList));

    }

    /**
     * Adds each checked returned item whose ID is not yet selected and removes unchecked ones. The
     * caller clears the selection first, so the ID check only filters duplicates within the
     * result. The view and its JSON submit text are then refreshed.
     */
    private void onServiceItemsChosen(List<OtherServiceItem.ServiceItem> serviceItems) {

        for (int i = 0; i < serviceItems.size(); i++) {
            if (serviceItems.get(i).isChecked()) {
                String newServiceId = serviceItems.get(i).getID();
                boolean isExisting = false;
                for (int j = 0, selectedAccessoriesSize = selectedServiceItems.size(); j < selectedAccessoriesSize; j++) {

                    if (newServiceId.equals(selectedServiceItems.get(j).getID())) {
                        isExisting = true;
                    }

                }
                if (!isExisting) {
                    selectedServiceItems.add(serviceItems.get(i));
                }
            } else {
                // 从已选集合中去除未选择的
                selectedServiceItems.remove(serviceItems.get(i));
            }
        }
        serviceProjectView.setServiceItems(selectedServiceItems);
        serviceProjectView.setSubmitText(new Gson().toJson(selectedServiceItems));

    }

    private void onAccessoriesChosen(List<AccessoryItemDetail> mAccessoryItems) {
        // Same rebuild as for service items: checked accessories are added once per ID and
        // unchecked ones removed.
        for (int i = 0; i < mAccessoryItems.size(); i++) {
            if (mAccessoryItems.get(i).isChecked()) {
                String newAccessoryId = mAccessoryItems.get(i).getID();
                boolean isExisting = false;
                for (int j = 0, selectedAccessoriesSize = selectedAccessories.size(); j < selectedAccessoriesSize; j++) {

                    if (newAccessoryId.equals(selectedAccessories.get(j).getID())) {
                        isExisting = true;
                    }

                }
                if (!isExisting) {
                    AccessoryItemDetail accessoryItemDetail = mAccessoryItems.get(i);
                    // Newly added accessories start with count and employ number 1.
                    if (accessoryItemDetail.isNewAdd()) {
                        //新添加的配件，数量显示为1；
                        accessoryItemDetail.setCount(1);
                        accessoryItemDetail.setEmployNumber(1);
                    }
                    selectedAccessories.add(accessoryItemDetail);
                }
            } else {
                // 从已选集合中去除未选择的
                selectedAccessories.remove(mAccessoryItems.get(i));
            }
        }
        // Held counts are reapplied after the rebuild, then the view and JSON submit text are
        // updated with the current warranty state.
        restoreAccessoryCounts();
        accessorySelectView.updateAccessories(selectedAccessories, isInWarranty);
        accessorySelectView.setSubmitText(new Gson().toJson(selectedAccessories));
    }


    /**
     * Runs BitmapDegreeUtils.rotateImageIfNeeded on the file; an IOException is logged and the
     * caller goes on with the file as it is.
     */
    private void fixImageRotation(File takenPhoto) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, takenPhoto.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void compressAndUpload(File takenPhoto) {
        // Compresses with Luban at gear 3 under a time-based name. On success the compressed file
        // is rotated and uploaded; on a compression error the original photo is rotated and
        // uploaded instead, so the capture is still sent.
        Luban.get(this).load(takenPhoto).putGear(3).setFilename(System.currentTimeMillis() + "").setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                fixImageRotation(file);
                selectedImagePaths.add(file.getAbsolutePath());
                uploadImages(selectedImagePaths);
            }

            @Override
            public void onError(Throwable e) {
                fixImageRotation(takenPhoto);
                selectedImagePaths.add(takenPhoto.getAbsolutePath());
                uploadImages(selectedImagePaths);
            }
        }).launch();

    }
}
