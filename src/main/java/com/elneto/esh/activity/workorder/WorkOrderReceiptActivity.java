/*
 * Builds an editable work-order receipt form from field definitions fetched from the server and
 * submits the filled values back. initData reads the intent extras and starts loadReceiptOrder and
 * loadKeptAccessories. When the fields arrive, buildFormFields turns each entry of orderFields
 * into a form view chosen by its field type, and every built view is collected in allViews.
 * Pickers, scanners and child activities return through onActivityResult, which finds the target
 * view by submit ID or view ID and updates its shown and submit texts. Images and files are
 * uploaded separately, and their server paths are kept as JSON in the owning view's submit text.
 * onViewClicked then serializes every view's submit ID and text into a SubmitReceiptOrder and
 * posts it as a draft or as a validated submission.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.elneto.esh.domain.workorder.UserKeepAccessory;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.form.BaseView;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.form.ItemInputView;
import com.elneto.esh.view.form.SelectFileView;
import com.elneto.esh.view.form.SelectImageView;
import com.elneto.esh.view.form.SelectItemView;
import com.elneto.esh.view.popanddialog.workorder.AccessorySelectView;
import com.elneto.esh.view.popanddialog.workorder.ReceiptProductSelectView;
import com.elneto.esh.view.popanddialog.workorder.ServiceProjectSelectNewView;
import com.elneto.esh.view.popanddialog.workorder.ShowTextView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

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

public class WorkOrderReceiptActivity extends BaseAnnotationActivity {

    TitleLayout tl;   //actionBar工具
    /**
     * Container that visible form views are appended to, in orderFields order. Fields whose isShow
     * is false are still built and kept in allViews, so their values are submitted even though
     * they are never added here.
     */
    LinearLayout mLlOrderReceiptRoot;
    Button btn_save;
    Button mBtnReceiptSubmit;
    ScrollView mScrollowView;

    /**
     * One shared reference for the image-source, single-choice and multi-choice dialogs. Each new
     * dialog overwrites it, dismissDialog clears it to null, and onDestroy dismisses whichever
     * dialog is still showing so it does not outlive the activity.
     */
    private AlertDialog alertDialog;  //弹窗
    private DialogMultipleSelectAdapter multipleSelectAdapter;  //多选弹窗适配器
    private DialogKeyValueSelectAdapter keyValueAdapter;   //单选弹窗适配器

    /**
     * Reassigned for every display-only text field, so after the form is built it refers only to
     * the last one created.
     */
    private ShowTextView showTextView;

    /**
     * Set only when the form has a service-item field (type 20). updateServiceItems and the
     * product-category result handler use it to redraw the selected items.
     */
    private ServiceProjectSelectNewView serviceProjectView; //服务项目
    /**
     * Set only when the form has an accessory field (type 21). The warranty toggles check it for
     * null before refreshing prices.
     */
    private AccessorySelectView accessorySelectView; //配件选择
    /**
     * Set only when the form has a product field (type 23). Like the accessory view, it is
     * refreshed with isInWarranty whenever that flag changes after the view exists.
     */
    private ReceiptProductSelectView productSelectView; //产品选择

    /**
     * Holds the most recently built serial-number field (type 15). The 61680 scan result is always
     * written into this view, so with several such fields only the last one receives scans.
     */
    private ItemInputView serialNumberView; //序列号
    /**
     * Read-only customer field. Its submit text is the customer key, and clicks only show a toast.
     */
    private SelectItemView customerView;   //客户选择
    /**
     * Product-category field (type 13). Its submit text is the chosen product ID and is passed
     * back to the picker as the current selection.
     */
    private SelectItemView productItemView;   //产品类别
    private RxPermissions rxPermissions;

    private Preferences preferences;
    private String workOrderId; //工单id
    /**
     * Index into the current single-choice dialog's options that was tapped but not yet confirmed.
     * -1 means nothing is pending; both confirming and the close icon reset it.
     */
    private int pendingOptionIndex = -1; //选择的选项
    private boolean isEdit; //是否修改回单
    /**
     * Chooses the fragment_type extra (1 when true, 2 otherwise) sent to MainActivity on close,
     * and is forwarded to the signature screen.
     */
    private boolean fromFragmentIndex; //fragment
    /**
     * Records the position reported by an image field's add-icon click. uploadImages compares it
     * with each image view's view ID to decide which image field receives the uploaded paths.
     */
    private int imagePosition;   //选择图片位置
    /**
     * Last chosen fault category. It is passed to FaultCategoryActivity as the preselection,
     * seeded from the stored value in addSelectField and replaced by the 1007 result.
     */
    private KeyValueBean faultCategory = new KeyValueBean();
    private CityPickerPopWindow cityPicker;     //城市选择
    RelativeLayout rlRootView;
    private final int productRequestCode = 4099;  //选择产品
    /**
     * Warranty flag passed to the accessory and product views whenever they are redrawn. It is set
     * from single-choice values that equal the literal "保内".
     */
    private boolean isInWarranty = false;   //是否保内
    private String pendingText = "";
    /**
     * Submit ID of the scan or file field that launched the pending activity. The 61682 scan
     * result, the 4659 file result and uploadFiles all use it to find their target view and file
     * list.
     */
    private String currentFieldId;     //当前操作的字段id
    private final int defaultLimit = 8;   //default size
    /**
     * Customer key taken from the stored customer value or a 1001 result. It is sent to
     * ChooseProductInfoActivity when picking a product category.
     */
    private String customerId;   //客户id
    /**
     * One pattern serves both directions: showDatePicker parses the current text with it to preset
     * the picker, and formats the picked date with it, so stored dates stay in yyyy-MM-dd form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//时间类型
    /**
     * Product-category key sent to the service-item and fault-category pickers. It comes from the
     * checked option of the category field or from a 1003 result, and starts empty.
     */
    private String categoryId = ""; //产品类别id
    /**
     * Appended as-is to the kept-accessories query. Nothing in this class assigns it after
     * initialization, so the query always carries an empty searchKey.
     */
    private String searchKey = ""; //搜索关键字
    private ContractsInfo.ResultValueEntity contractInfo;


    /**
     * 回单数据
     */
    private List<ReceiptOrderInfo> orderFields = new ArrayList<>();
    /**
     * 存储所有输入框
     */
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();
    /**
     * 存储全部形式表格内容
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();
    /**
     * 存储单选形式表格内容
     */
    private ArrayList<SelectItemView> selectItemViews = new ArrayList<>();
    /**
     * 待上传的文件路径
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * 是否正在处理图片
     */
    private boolean isProcessing = false;
    /**
     * 待上传的图片路径
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * 已经选择配件
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    /**
     * 已经选择产品
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();
    /**
     * 已经选择服务项目
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedServiceItems = new ArrayList<>();
    /**
     * 原有的保养配件
     */
    private ArrayList<AccessoryItemDetail> keptAccessories = new ArrayList<>();
    /**
     * 签名选择
     */
    private final int signatureRequestCode = 19001;
    /**
     * //配件选择结果回调
     */
    private final int accessoryRequestCode = 1006;
    /**
     * 扫描输入框的值
     */
    private Map<String, String> inputValues = new HashMap<>();
    /**
     * map储存所有文件数据
     */
    private Map<String, ArrayList<CeShiBean>> fileListMap = new HashMap<>();
    /**
     * 已选择图片
     */
    private List<String> selectedImagePaths = new ArrayList<>();
    /**
     * 最大上传可选数量
     */
    private int maxImageCount = 8;

    private Activity mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workorder_receipt;
    }

    /**
     * Reads the launch extras and configures edit mode, then starts both network loads. The two
     * loads are independent: syncAccessoryCounts uses keptAccessories only if it has already been
     * filled when it runs.
     */
    @Override
    public void initData() {
        mContext = this;
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(this);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("receiptOrderWorkorderIdFlag");
        isEdit = getIntent().getBooleanExtra("receiptOrderIsEdited", false);
        // Editing an existing receipt retitles the screen and hides the draft button, so drafts
        // can only be saved for new receipts.
        if (isEdit) {
            tl.setTitle("修改回单");
            btn_save.setVisibility(View.GONE);
        }

        if (contractInfo == null) {
            contractInfo = new ContractsInfo.ResultValueEntity();
        }
        loadReceiptOrder();
        loadKeptAccessories();
    }

    @Override
    public void initView() {
        // The close button always returns to MainActivity, choosing the tab extra from
        // fromFragmentIndex, and then finishes this screen instead of just popping back.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                if (fromFragmentIndex) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Dispatches child-activity results by request code, and branch order matters. The album,
     * fault-category, product-category, both camera and signature branches come before the generic
     * resultCode != RESULT_OK branch. That branch resets isProcessing, so every branch after it
     * runs only for RESULT_OK. The final else hides the loading dialog for an OK result that no
     * branch claimed, such as one with null data for a code that requires data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album result: each chosen path is queued in imagePaths and rotated in place before the
        // whole queue is uploaded as added images (isReplaceImg false). A rotation IOException is
        // only printed, and that image is still uploaded.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");

            if (images != null) {
                int size = images.size();
                for (int i = 0; i < size; i++) {
                    //上传服务器
                    imagePaths.add((images.get(i)).path);

                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, (images.get(i)).path);   //图片自旋转方法
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                /**
                 * 上传图片
                 */
                showLoadingDialog();
                uploadImages(imagePaths, false);
            }

        } else if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {   //故障类型
            KeyValueBean item = data.getParcelableExtra("Data");
            if (item != null) {
                faultCategory = item;

                // Writes the chosen category's value as the shown text and its key as the submit
                // text into every select view whose submit ID is "FaultCategoryID".
                for (SelectItemView itemView : selectItemViews) {
                    if ("FaultCategoryID".equals(itemView.getSubmitID())) {
                        itemView.setSelectedText(item.getValue());
                        itemView.setSubmitText(item.getKey());
                    }
                }
            }
        } else if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {  //产品类别
            ProductNewBean.ResultValueBean.Bean bean = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            categoryId = bean.getCategoryID();
            // A new product category clears both the service-item field ("FeeItems") and the
            // fault-category field, because both pickers are opened with categoryId and earlier
            // picks may not belong to the new category.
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
            if (bean != null) {
                // The category field shows "name-type", for example "Boiler-X2", while submitting
                // the product ID.
                productItemView.setSelectedText(bean.getName() + "-" + bean.getType());
                productItemView.setSubmitText(bean.getID());
            }

        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // Camera result with RESULT_OK: the extra holds a file name inside
            // Constants.picturesDirectory. That file is compressed by compressAndUpload before
            // upload.
            String path = data.getStringExtra("path");
            File file = new File(Constants.picturesDirectory, path);
            showLoadingDialog();
            compressAndUpload(file, false);
        } else if (requestCode == 8192 && resultCode == 1) {
            // Camera result with code 1: the extra is a full path. It is queued and uploaded
            // without compression, with isReplaceImg true.
            String path = data.getStringExtra("path");
            File file = new File(path);
            showLoadingDialog();
            imagePaths.add(file.getAbsolutePath());
            uploadImages(imagePaths, true);
        } else if (requestCode == signatureRequestCode && resultCode == RESULT_OK) {   //签名
            // Signature result: the returned Base64 string becomes both the submit text and the
            // value of the "Signature" view, while the view itself only shows a fixed label.
            for (SelectItemView itemView : selectItemViews) {
                if (!TextUtils.isEmpty(itemView.getSubmitID()) && itemView.getSubmitID().equals("Signature")) {
                    String base64String = data.getStringExtra("Data");
                    itemView.setSelectedText("已签名");
                    itemView.setSubmitText(base64String);
                    itemView.setValue(base64String);
                }
            }
        } else if (resultCode != RESULT_OK) {
            // Any other non-OK result clears isProcessing so the image-source dialog accepts taps
            // again after a cancelled pick.
            isProcessing = false;
        } else if (requestCode == 61680 && resultCode == RESULT_OK) {   //序列号
            // Serial-number scan: a non-empty result fills serialNumberView's text and submit text
            // and moves the cursor to the end. An empty result changes nothing.
            String result = data.getStringExtra("result");

            if (!TextUtils.isEmpty(result)) {
                serialNumberView.setInputText(result);
                serialNumberView.setSubmitID("SerialNumber");
                serialNumberView.setSubmitText(result);
                serialNumberView.setSelection(result.length());
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {   //选择客户
            // Customer result: the picked customer's ID becomes customerId and the submit text,
            // and the name is shown.
            CustomerInfo.CustomerMessage customerMessage = data.getParcelableExtra("Data");
            customerId = customerMessage.getID();
            customerView.setSubmitID("CustomerID");
            customerView.setSelectedText(customerMessage.getName());
            customerView.setSubmitText(customerMessage.getID());
        } else if (requestCode == 1005 && resultCode == RESULT_OK && data != null) { //服务项目
            // Service items: the selection is emptied first, so updateServiceItems rebuilds it
            // only from the checked items the picker returned.
            List<OtherServiceItem.ServiceItem> serviceItems = data.getParcelableArrayListExtra("Data");
            selectedServiceItems.clear();
            updateServiceItems(serviceItems);
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {   //选择配件
            // Accessories: every returned entry is marked checked. Employ and recovery counts are
            // copied from any previously selected entry with the same ID, so counts typed earlier
            // survive a re-pick. The selection is then cleared and rebuilt by updateAccessories.
            List<AccessoryItemDetail> accessories = data.getParcelableArrayListExtra("Data");
            if (accessories != null && accessories.size() > 0) {
                for (int i = 0; i < accessories.size(); i++) {
                    accessories.get(i).setChecked(true);
                }
                for (AccessoryItemDetail accessory1 : selectedAccessories) {
                    for (AccessoryItemDetail accessory2 : accessories) {
                        if (accessory1.getID().equals(accessory2.getID())) {
                            accessory2.setEmployNumber(accessory1.getEmployNumber());
                            accessory2.setRecoveryNumber(accessory1.getRecoveryNumber());
                            break;
                        }
                    }
                }
            }
            selectedAccessories.clear();
            updateAccessories(accessories);
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {  //选择产品
            selectedProducts.clear();
            selectedProducts = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            syncProductCounts();//计算各数量
            productSelectView.updateProducts(selectedProducts, isInWarranty);
            // The product view's submit text is the JSON of the whole returned selection, which is
            // what the required "[]" check in onViewClicked inspects.
            productSelectView.setSubmitText(new Gson().toJson(selectedProducts));
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {  //序列号扫描
            // Generic scan result: the value is stored in inputValues under currentFieldId and
            // written into the type-52 view with that submit ID. The cursor is placed after the
            // last character.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                inputValues.remove(currentFieldId);
                inputValues.put(currentFieldId, result);
                for (int m = 0; m < allViews.size(); m++) {
                    if (currentFieldId.equals(allViews.get(m).getSubmitID()) && allViews.get(m).getFiledType() == 52) {
                        ItemInputView itemView = (ItemInputView) allViews.get(m);

                        if (itemView != null && itemView.getSubmitID().equals(currentFieldId)) {
                            itemView.setInputText(inputValues.get(currentFieldId));
                            itemView.setSubmitText(inputValues.get(currentFieldId));
                            itemView.setSelection(inputValues.get(currentFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            // File pick: the content URI is resolved to a file path. If no path can be resolved,
            // the result is dropped silently.
            String path = FileHelper.getPath(this, data.getData());
            if (TextUtils.isEmpty(path)) {
                return;
            }
            //文件大小不超过8M
            File uploadFile = new File(path);
            long length = uploadFile.length();
            //8M的限制
            if (length > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }

            //开始上传
            if (!TextUtils.isEmpty(path)) {
                // The pending list is replaced by a one-element list. uploadFiles reads local file
                // names from it by index when pairing them with the server paths.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadFiles(selectedFilePaths);
                }
            }
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Builds the request body from allViews, so each built view contributes one key/value pair in
     * orderFields order, including hidden fields and display-only text views.
     */
    public void onViewClicked(View view) {
        // btn_save saves a draft through saveReceipt and skips all required and email
        // checks. btn_receiptSubmit validates first.
        switch (view.getId()) {
            case R.id.btn_save:
                SubmitReceiptOrder submitReceiptOrder1 = new SubmitReceiptOrder();
                List<ReceiptData.CustomFields> fieldList1 = new ArrayList<>();
                for (BaseView baseView : allViews) {
                    ReceiptData.CustomFields customFields = new ReceiptData.CustomFields();
                    customFields.setKey(baseView.getSubmitID());
                    customFields.setValue(baseView.getSubmitText());
                    fieldList1.add(customFields);
                }
                submitReceiptOrder1.setCustomFields(fieldList1);
                submitReceiptOrder1.setWorkOrderID(workOrderId);
                submitReceiptOrder1.setUserID(preferences.getUserId());
                submitReceiptOrder1.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
                saveReceipt(new Gson().toJson(submitReceiptOrder1));
                break;
            case R.id.btn_receiptSubmit:
                SubmitReceiptOrder submitReceiptOrder = new SubmitReceiptOrder();
                List<ReceiptData.CustomFields> fieldList = new ArrayList<>();
                // Validation stops at the first failing view and shows a toast. An empty submit
                // text fails any required field. List fields (types 12, 21, 20, 23 and 51)
                // serialize an empty list as "[]", which is not empty, so a required image field
                // with no images passes the first test and is caught by its type-specific test.
                for (BaseView baseView : allViews) {
                    //必填项
                    if (baseView != null && baseView.isRequired() && TextUtils.isEmpty(baseView.getSubmitText())) {
                        if (baseView.isInput()) {
                            Toast.makeText(this, "请输入" + baseView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "请选择" + baseView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    } else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 12) {     //图片
                        Toast.makeText(this, getString(R.string.item_s_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 21) {  //配件
                        Toast.makeText(this, getString(R.string.item_s_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 20) {  //服务项目
                        Toast.makeText(this, getString(R.string.item_s_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 23) {  //产品
                        Toast.makeText(this, getString(R.string.item_s_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView != null && baseView.isRequired() && "[]".equals(baseView.getSubmitText()) && baseView.getFiledType() == 51) {
                        Toast.makeText(this, getString(R.string.item_s_required, baseView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && baseView.isRequired() && !CommonUtil.isEmail(baseView.getSubmitText())) {  //邮箱提示
                        Toast.makeText(this, "请输入正确的" + baseView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (baseView.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS && baseView != null && !baseView.isRequired() && !TextUtils.isEmpty(baseView.getSubmitText()) && !CommonUtil.isEmail(baseView.getSubmitText())) {
                        Toast.makeText(this, "请输入正确的" + baseView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    ReceiptData.CustomFields customFields = new ReceiptData.CustomFields();
                    customFields.setKey(baseView.getSubmitID());
                    customFields.setValue(baseView.getSubmitText());
                    fieldList.add(customFields);
                }
                submitReceiptOrder.setCustomFields(fieldList);
                submitReceiptOrder.setWorkOrderID(workOrderId);
                submitReceiptOrder.setUserID(preferences.getUserId());
                submitReceiptOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
                // The full JSON body is logged just before sending.
                Log.e("gton", new Gson().toJson(submitReceiptOrder));
                submitReceipt(new Gson().toJson(submitReceiptOrder));
                break;
        }
    }


    /**
     * 提交回单
     *
     * @param body
     */
    private void submitReceipt(String body) {
        // The submit button stays unclickable until onFinished, which blocks duplicate posts while
        // a request is in flight. ResultCode 0 closes the screen. Any other code shows ErrorMsg,
        // and a malformed response is only printed.
        mBtnReceiptSubmit.setClickable(false);
        showLoadingDialog();
        // Edits post to editReportUrl and new receipts to reportUrl, with the same body format.
        String url = isEdit ? ConstantValue.editReportUrl : ConstantValue.reportUrl;
        HttpRequestUtils.httpPostJson(url, body, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mBtnReceiptSubmit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载回单数据
     */
    private void loadReceiptOrder() {
        // workOrderId is appended directly to getReportUrl, followed by the userId parameter. On
        // success the field list is appended to orderFields and the form is built once. A
        // transport error shows the generic error toast.
        String url = ConstantValue.getReportUrl + workOrderId + "&userId=" + preferences.getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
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
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        ReceiptOrderResult receiptOrderResult = new Gson().fromJson(result, ReceiptOrderResult.class);
                        List<ReceiptOrderInfo> resultValue = receiptOrderResult.getResultValue();
                        if (resultValue != null) {
                            // Fields are appended, not replaced. Each built view refers to its
                            // field by position in orderFields, so entries must not be reordered
                            // after buildFormFields runs.
                            orderFields.addAll(resultValue);
                            buildFormFields();
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取保养配件
     */
    private void loadKeptAccessories() {
        // Fetches the accessories the user already holds for this work order. On ResultCode 0 with
        // a list, keptAccessories is replaced. Every other outcome leaves it unchanged without
        // telling the user.
        String url = ConstantValue.getStaffAccessoriesByKeyUrl + "?workOrderId=" + workOrderId + "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&userId=" + preferences.getUserId() + "&searchKey=" + searchKey;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        UserKeepAccessory employeeAccessory = new Gson().fromJson(result, UserKeepAccessory.class);
                        List<AccessoryItemDetail> resultValue = employeeAccessory.getResultValue();
                        if (resultValue != null) {
                            keptAccessories.clear();
                            keptAccessories.addAll(resultValue);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 增加图片上传
     */
    private void addImageField(int i) {
        // Stored images arrive as a JSON array of paths in listValue. Those paths are shown and
        // also used unchanged as the submit text, so an untouched field resubmits what the server
        // sent.
        List<String> strings = new ArrayList<>();

        SelectImageView imageView = new SelectImageView(this);
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(orderFields.get(i).getFiledType());
        imageView.setImageResource(R.mipmap.ic_add);
        imageView.setItemTextSize(DensityUtil.dip2px(this, 15));
        String listValue = orderFields.get(i).getListValue();
        imageView.setValue(listValue);
        if (!TextUtils.isEmpty(listValue)) {
            List<String> list = new Gson().fromJson(listValue, new TypeToken<List<String>>() {
            }.getType());
            strings.addAll(list);
            if (list != null) {
                imageView.updateImages(strings);
                imageView.setSubmitText(listValue);
            }
        }
        imageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                // Before offering a source, the current image list is copied into
                // selectedImagePaths. For example, 5 existing images leave 8 - 5 = 3 slots and
                // open the dialog, while 8 images show the limit toast.
                imagePosition = position;
                selectedImagePaths.clear();
                selectedImagePaths.addAll(imageView.getSelectImageList());
                int i = maxImageCount - selectedImagePaths.size();
                if (i > 0) {
                    showImageSourceDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        imageView.setItemText(orderFields.get(i).getName());
        imageView.setItemTitleText(orderFields.get(i).getName());
        // The view ID is the field's index in orderFields. uploadImages matches image views by
        // this ID.
        imageView.setViewID(i);
        imageView.setRequired(orderFields.get(i).isIsRequired());
        imageView.setSubmitID(orderFields.get(i).getID());
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(imageView);
        }
        allViews.add(imageView);
    }

    /**
     * 显示图片选择源对话框
     */
    private void showImageSourceDialog() {
        // Offers camera or album. Both choices first close the dialog, then refuse to start while
        // isProcessing is set, so only one pick-and-upload runs at a time.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_image_select, null);
        View tv_camer = contentView.findViewById(R.id.tv_camer);
        tv_camer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                if (isProcessing) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }

                requestCameraAndRecord();
            }
        });

        View tv_album = contentView.findViewById(R.id.tv_album);
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                if (isProcessing) {
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // requestEach emits once per permission. The album opens only on the storage
                // grant, with its limit set to the remaining slot count. isProcessing stays set
                // until a non-OK result or the end of an upload clears it.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(getApplicationContext(), getString(R.string.rx_per_read_sdcard), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //相册选择
                        Intent albumIntent = new Intent(mContext, AlbumSelectActivity.class);
                        int remainingCount = getRemainingImageSlots();
                        albumIntent.putExtra("limit", remainingCount);
                        startActivityForResult(albumIntent, 2000);
                        isProcessing = true;
                    }
                });
            }
        });

        // Stored in alertDialog so dismissDialog can close it from either option's handler.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(contentView);
        alertDialog.show();
    }

    /**
     * 增加服务项目
     */
    private void addServiceField(int i) {
        serviceProjectView = new ServiceProjectSelectNewView(this);

        serviceProjectView.setInput(false);
        // Opens the service-item picker with the current category and the current selection. Its
        // result comes back as request 1005.
        serviceProjectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("gton", "onChooseItemClick:");
                Intent intent = new Intent();
                intent.setClass(mContext, ServiceItemActivity.class);
                intent.putExtra("productCategoryIdFlag", categoryId);
                intent.putExtra("serviceItemsFlag", selectedServiceItems);
                startActivityForResult(intent, 1005);
            }
        });

        /**
         * 服务项目输入监听
         */
        serviceProjectView.setAddServiceListener(new ServiceProjectSelectNewView.AddServiceListener() {
            @Override
            public void onServiceItemsChanged(List<OtherServiceItem.ServiceItem> list) {
                selectedServiceItems.clear();
                selectedServiceItems.addAll(list);
            }
        });
        // Stored items arrive as a JSON array in listValue. The raw string becomes the submit text
        // even when it is empty, and a non-empty array also seeds selectedServiceItems.
        String listValue = orderFields.get(i).getListValue();
        serviceProjectView.setSubmitText(listValue);
        if (!TextUtils.isEmpty(listValue)) {
            List<OtherServiceItem.ServiceItem> list = new Gson().fromJson(listValue, new TypeToken<List<OtherServiceItem.ServiceItem>>() {
            }.getType());
            if (list != null) {
                selectedServiceItems.addAll(list);
                serviceProjectView.setServiceItems(selectedServiceItems);
            }
        }
        serviceProjectView.setFiledType(orderFields.get(i).getFiledType());
        serviceProjectView.setItemText(orderFields.get(i).getName());
        serviceProjectView.setViewID(i);
        serviceProjectView.setTitleName(orderFields.get(i).getName());
        serviceProjectView.setRequired(orderFields.get(i).isIsRequired());
        serviceProjectView.setSubmitID(orderFields.get(i).getID());
        serviceProjectView.setSelectedTextColor(Color.BLACK);
        serviceProjectView.setShowBottomLine(true);
        serviceProjectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        serviceProjectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(serviceProjectView);
        }
        // Kept in selectItemViews as well as allViews so result handlers that search by submit ID,
        // such as the category reset, can reach it.
        selectItemViews.add(serviceProjectView);
        allViews.add(serviceProjectView);
    }

    /**
     * 显示内容
     *
     * @param i 元素位置
     */
    private void addTextField(int i) {
        // Display-only text from the field definition. No submit ID is set here, but the view
        // still sits in allViews and contributes a pair to the submitted fields.
        showTextView = new ShowTextView(this);
        String displayText = orderFields.get(i).getDisplayText();
        showTextView.setTextContent(displayText);
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(showTextView);
        }
        allViews.add(showTextView);
    }

    /**
     * 序列号扫一扫
     */
    private void startQrScan() {
        // The scanner result comes back as request 61680 and is written into serialNumberView.
        startActivityForResult(new Intent(this, QrActivity.class), 61680);
    }

    /**
     * 增加选择产品
     */
    private void addProductField(int i) {
        productSelectView = new ReceiptProductSelectView(this);
        productSelectView.setInput(false);
        // Opens the product picker with the current selection and work order ID. Its result
        // returns under productRequestCode.
        productSelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecepityUserProductActivity.class);
                intent.putExtra("checkedProductFlag", selectedProducts);
                intent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(intent, productRequestCode);
            }
        });
        // Stored products arrive as a JSON array. The raw string is the initial submit text, and a
        // parsed list seeds selectedProducts and is drawn with the current warranty flag.
        String listValue = orderFields.get(i).getListValue();
        productSelectView.setSubmitText(listValue);
        if (!TextUtils.isEmpty(listValue)) {
            List<ProductNewBean.ResultValueBean.Bean> list = new Gson().fromJson(listValue, new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>() {
            }.getType());
            if (list != null) {
                selectedProducts.addAll(list);
                productSelectView.updateProducts(selectedProducts, isInWarranty);
            }
        }

        /**
         * 产品输入监听
         */
        productSelectView.setOnAccessoryNumChangeListener(new ReceiptProductSelectView.OnAccessoryNumChangeListener() {
            @Override
            public void onProductNumChanged(List<ProductNewBean.ResultValueBean.Bean> accessories) {
                selectedProducts.clear();
                selectedProducts.addAll(accessories);
                productSelectView.setSubmitText(new Gson().toJson(accessories));
            }
        });
        productSelectView.setFiledType(orderFields.get(i).getFiledType());
        productSelectView.setItemText(orderFields.get(i).getName());
        productSelectView.setViewID(i);
        productSelectView.setTitleName(orderFields.get(i).getName());
        productSelectView.setRequired(orderFields.get(i).isIsRequired());
        productSelectView.setSubmitID(orderFields.get(i).getID());
        productSelectView.setSelectedTextColor(Color.BLACK);
        productSelectView.setShowBottomLine(true);
        productSelectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productSelectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productSelectView);
        }
        selectItemViews.add(productSelectView);
        allViews.add(productSelectView);
    }

    /**
     * 保存暂存
     *
     * @param body
     */
    private void saveReceipt(String body) {
        // Posts the unvalidated body to the draft endpoint. The draft button is disabled until
        // onFinished, and ResultCode 0 closes the screen just like a submission.
        btn_save.setClickable(false);
        String url = ConstantValue.tempStorageReportUrl;
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(url, body, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_save.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 增加配件选择
     */
    private void addAccessoryField(int i) {
        accessorySelectView = new AccessorySelectView(this);
        accessorySelectView.setInput(false);
        // Opens the accessory picker with the current selection as parcelables. Its result returns
        // under accessoryRequestCode and is merged in onActivityResult.
        accessorySelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecepityUserAccessoryActivity.class);
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", selectedAccessories);
                intent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(intent, accessoryRequestCode);
            }
        });
        // Stored accessories arrive as a JSON array. A parsed list seeds selectedAccessories, and
        // syncAccessoryCounts fills holden counts if keptAccessories has already loaded.
        String listValue = orderFields.get(i).getListValue();
        accessorySelectView.setSubmitText(listValue);
        if (!TextUtils.isEmpty(listValue)) {
            List<AccessoryItemDetail> list = new Gson().fromJson(listValue, new TypeToken<List<AccessoryItemDetail>>() {
            }.getType());
            if (list != null) {
                selectedAccessories.addAll(list);
                syncAccessoryCounts();
                accessorySelectView.updateAccessories(selectedAccessories, isInWarranty);
            }
        }
        /**
         * 配件输入监听
         */
        accessorySelectView.setOnAccessoryNumChangeListener(new AccessorySelectView.OnAccessoryNumChangeListener() {
            // Quantity edits in the view replace selectedAccessories and reserialize the submit
            // text.
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> accessories) {
                selectedAccessories.clear();
                selectedAccessories.addAll(accessories);
                accessorySelectView.setSubmitText(new Gson().toJson(accessories));
            }
        });
        accessorySelectView.setFiledType(orderFields.get(i).getFiledType());
        accessorySelectView.setItemText(orderFields.get(i).getName());
        accessorySelectView.setViewID(i);
        accessorySelectView.setTitleName(orderFields.get(i).getName());
        accessorySelectView.setRequired(orderFields.get(i).isIsRequired());
        accessorySelectView.setSubmitID(orderFields.get(i).getID());
        accessorySelectView.setSelectedTextColor(Color.BLACK);
        accessorySelectView.setShowBottomLine(true);
        accessorySelectView.setItemTextSize(DensityUtil.dip2px(this, 15));
        accessorySelectView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(accessorySelectView);
        }
        selectItemViews.add(accessorySelectView);
        allViews.add(accessorySelectView);
    }

    /**
     * 增加品牌类别选择
     *
     * @param i
     */
    private void addCategoryField(int i) {
        productItemView = new SelectItemView(this);
        productItemView.setInput(false);
        // Opens ChooseProductInfoActivity with the current product ID and customerId. The choice
        // returns as request 1003, which also resets the dependent fields.
        productItemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(mContext, ChooseProductInfoActivity.class);
                intent.putExtra("productKeyFlag", productItemView.getSubmitText());
                intent.putExtra("editProductFlag", true);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, 1003);
            }
        });

        // categoryId takes the key of the last checked option. For example, with options A
        // unchecked, B checked and C checked, categoryId becomes C's key.
        ArrayList<KeyValueBean> listValue3 = orderFields.get(i).getOptions();
        if (listValue3 != null && listValue3.size() > 0) {
            for (KeyValueBean keyValueBean : listValue3) {
                if (keyValueBean.isChecked()) {
                    categoryId = keyValueBean.getKey();
                }
            }
        }
        // A stored value with text shows its value and submits its key. A stored value with empty
        // text gets the placeholder hint instead, while an entirely empty stored string gets
        // neither.
        String value = orderFields.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                if (!TextUtils.isEmpty(selectValue.getValue())) {
                    productItemView.setSubmitText(selectValue.getKey());
                    productItemView.setSelectedText(selectValue.getValue());
                } else {
                    if (orderFields.get(i).isIsRequired()) {
                        productItemView.setSelectedHintText("请选择" + orderFields.get(i).getName() + "（必填）");
                    } else {
                        productItemView.setSelectedHintText("请选择" + orderFields.get(i).getName());
                    }
                }
            }
        }
        productItemView.setFiledType(orderFields.get(i).getFiledType());
        productItemView.setItemText(orderFields.get(i).getName());
        productItemView.setViewID(i);
        productItemView.setTitleName(orderFields.get(i).getName());
        productItemView.setRequired(orderFields.get(i).isIsRequired());
        productItemView.setSubmitID(orderFields.get(i).getID());
        productItemView.setSelectedTextColor(Color.BLACK);
        productItemView.setShowBottomLine(true);
        productItemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        productItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));

        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productItemView);
        }
        selectItemViews.add(productItemView);
        allViews.add(productItemView);
    }

    /**
     * 构建回单表单
     */
    private void buildFormFields() {
        // Dispatches each field definition by type. Types 5 and 14, and any type not listed,
        // produce no view, so they are absent from allViews and from the submitted fields. Types
        // 6, 7, 9, 10 and 22 share addSelectField, whose click handler picks the matching picker.
        if (orderFields != null && orderFields.size() > 0) {

            for (int i = 0; i < orderFields.size(); i++) {
                int type = orderFields.get(i).getFiledType();
                switch (type) {
                    case 100: //Text
                        addTextField(i);
                        break;
                    case 4:  //邮箱
                        addTextInputField(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    case 3:  //数字
                        addTextInputField(i, InputType.TYPE_CLASS_NUMBER, false);
                        break;
                    case 1:  //单行文本
                        addTextInputField(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 2:  //多行文本
                        addTextInputField(i, InputType.TYPE_CLASS_TEXT, true);
                        break;
                    case 8:  //小数
                        addTextInputField(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false);
                        break;
                    case 15:  //序列号扫描
                        addQrInputField(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    //扫描
                    case 52:  //扫描
                        addScanField(i, InputType.TYPE_CLASS_TEXT, false);
                        break;
                    case 51:  //文件
                        addFileField(i);
                        break;
                    case 11:  //客户
                        addCustomerField(i);
                        break;
                    case 6:  //单选
                        addSelectField(i);
                        break;
                    case 13:  //品牌类别
                        addCategoryField(i);
                        break;
                    case 7:
                        addSelectField(i); //日期
                        break;
                    case 10:
                        addSelectField(i); //多选
                        break;
                    case 9:
                        addSelectField(i); //单选
                        break;
                    case 5:
                    case 14:
                        break;
                    case 12:
                        addImageField(i);  //图片
                        break;
                    case 20:
                        addServiceField(i); //服务项目
                        break;
                    case 21:
                        addAccessoryField(i); //配件选择
                        break;
                    case 22:
                        addSelectField(i);  //客户签名
                        break;
                    case 23:
                        addProductField(i); //产品
                        break;
                }
            }
        }
    }

    /**
     * 二维码扫描
     *
     * @param i
     * @param inputType
     * @param multipleInput
     */
    private void addScanField(int i, int inputType, boolean multipleInput) {
        // Scan-or-type field. A stored value is kept in inputValues under the field ID and shown.
        // The right icon starts the scanner after recording currentFieldId, so the 61682 result
        // knows which field to fill.
        ItemInputView itemView = new ItemInputView(mContext);
        itemView.setItemTitleText(orderFields.get(i).getName());
        itemView.setInput(true);
        itemView.setShowRightView(true);

        String value = orderFields.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                inputValues.put(orderFields.get(i).getID(), selectValue.getValue());
                itemView.setInputText(inputValues.get(orderFields.get(i).getID()));
            }
        }

        itemView.setOnRightViewClickListener(() -> {
            if (rxPermissions != null) {
                // requestEach emits once per permission. Each denial shows its own toast, and the
                // scanner opens only on the CAMERA grant. For example, camera granted and storage
                // denied opens the scanner and shows one toast.
                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.rx_per_camer), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        currentFieldId = orderFields.get(i).getID();
                        startActivityForResult(new Intent(this, QrActivity.class), 61682);
                    }
                });
            }
        });

        itemView.setInputHintText("请扫码或手动输入");
        itemView.setSubmitID(orderFields.get(i).getID());
        itemView.setRequired(orderFields.get(i).isIsRequired());

        itemView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemView.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (orderFields.get(i).isIsRequired()) {
            itemView.setInputHintText("请输入" + orderFields.get(i).getName() + "（必填）");
        } else {
            itemView.setInputHintText("请输入" + orderFields.get(i).getName());
        }

        // Multi-line input ORs TYPE_TEXT_FLAG_MULTI_LINE into the given class. Scan fields are
        // built with false, so they stay single-line.
        int inputTypeNew = multipleInput ? InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType : inputType;
        itemView.setInputType(inputTypeNew);
        itemView.setMultipleInput(multipleInput);
        itemView.setShowBottomLine(true);
        itemView.setFiledType(orderFields.get(i).getFiledType());
        itemView.setViewID(i);
        itemView.setShowType(orderFields.get(i).getID());
        inputViews.add(itemView);
        allViews.add(itemView);
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(itemView);
        }
    }

    /**
     * 增加文件上传
     */
    private void addFileField(int i) {
        // File field. Its list of uploaded files lives in fileListMap under the field ID, and its
        // submit text is that list as JSON.
        SelectFileView selectImageView = new SelectFileView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 16));
        selectImageView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                //申请权限
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.rx_file_anquan), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        currentFieldId = orderFields.get(i).getID();
                        // Remaining slots are 8 minus the files already stored for this field,
                        // with a missing map entry counted as 0. For example, 3 stored files leave
                        // 5 slots and open the system chooser, which returns as 4659.
                        int s = maxImageCount - (fileListMap.get(currentFieldId) == null ? 0 : fileListMap.get(currentFieldId).size());
                        if (s > 0) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(Intent.createChooser(intent, "选择文件"), 4659);
                        } else {
                            showToast("已超出最多上传数量");
                        }
                    }
                });
            }
        });

        // Removals inside the view replace this field's list in fileListMap and reserialize the
        // submit text.
        selectImageView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> list) {
                fileListMap.get(orderFields.get(i).getID()).clear();
                fileListMap.get(orderFields.get(i).getID()).addAll(list);
                selectImageView.setSubmitText(new Gson().toJson(list));
            }
        });

        selectImageView.setItemText(orderFields.get(i).getName());
        selectImageView.setItemTitleText(orderFields.get(i).getName());
        selectImageView.setViewID(i);

        // The stored value is a SelectValue whose value is itself a JSON array of file entries. An
        // empty inner value creates an empty list with submit text "[]", which the required check
        // for type 51 rejects.
        String value = orderFields.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                List<CeShiBean> oldList = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {
                }.getType());
                if (oldList != null) {
                    fileListMap.put(orderFields.get(i).getID(), (ArrayList<CeShiBean>) oldList);
                    selectImageView.updateImages(fileListMap.get(orderFields.get(i).getID()));
                    selectImageView.setSubmitText(new Gson().toJson(fileListMap.get(orderFields.get(i).getID())));
                }
            } else {
                fileListMap.put(orderFields.get(i).getID(), new ArrayList<CeShiBean>());
                selectImageView.setSubmitText(new Gson().toJson(fileListMap.get(orderFields.get(i).getID())));
            }
        }

        selectImageView.setRequired(orderFields.get(i).isIsRequired());
        selectImageView.setSubmitID(orderFields.get(i).getID());
        selectImageView.setShowBottomLine(true);
        selectImageView.setFiledType(orderFields.get(i).getFiledType());
        allViews.add(selectImageView);
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(selectImageView);
        }
    }

    /**
     * 增加客户选择
     */
    private void addCustomerField(int i) {
        // The customer cannot be changed here. Clicks only toast, and the stored key seeds
        // customerId for the product-category picker.
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Toast.makeText(mContext, "不能编辑客户信息！", Toast.LENGTH_SHORT).show();
            }
        });
        customerView.setItemText(orderFields.get(i).getName());
        customerView.setViewID(i);
        String value = orderFields.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                customerId = selectValue.getKey();
                customerView.setSelectedText(selectValue.getValue());
                customerView.setSubmitText(selectValue.getKey());
            }
        }
        customerView.setFiledType(orderFields.get(i).getFiledType());
        customerView.setRequired(orderFields.get(i).isIsRequired());
        customerView.setSubmitID(orderFields.get(i).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(this, 15));
        customerView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(customerView);
        }
        selectItemViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * 同步数量配件数量
     */
    private void syncProductCounts() {
        if (selectedProducts != null && selectedProducts.size() > 0) {
            for (ProductNewBean.ResultValueBean.Bean ac1 : selectedProducts) {
                for (ProductNewBean.ResultValueBean.Bean ac2 : selectedProducts) {
                    if (ac1.getID().equals(ac2.getID())) {
                        ac2.setHoldenCount(ac1.getCount());
                    }
                }
            }
        }
    }

    /**
     * 增加下拉选择
     */
    private SelectItemView addSelectField(int i) {
        // Shared builder for select-style fields. A stored "FaultCategoryID" value seeds
        // faultCategory. A stored "Signature" value shows a fixed label and keeps the signature
        // data as submit text. Any other stored value shows its value, submits its key and may
        // change the warranty flag.
        SelectItemView itemView = new SelectItemView(this);
        itemView.setItemText(orderFields.get(i).getName());
        itemView.setInput(false);
        itemView.setShowBottomLine(true);
        itemView.setViewID(i);
        String value = orderFields.get(i).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);

            if ("FaultCategoryID".equals(orderFields.get(i).getID())) {
                faultCategory = new KeyValueBean();
                faultCategory.setKey(selectValue.getKey());
                faultCategory.setValue(selectValue.getValue());
            }

            if (selectValue != null && !TextUtils.isEmpty(selectValue.getValue())) {
                if (orderFields.get(i).getID().equals("Signature")) {
                    itemView.setSelectedText("已签名");
                    itemView.setSubmitText(selectValue.getValue());
                } else {
                    //保内保外切换
                    if (selectValue.getValue().equals("保内")) {
                        isInWarranty = true;
                    } else if (orderFields.get(i).getFiledType() == 6 || orderFields.get(i).getFiledType() == 9) {
                        isInWarranty = false;
                    }
                    if (accessorySelectView != null) {
                        accessorySelectView.updateAccessories(selectedAccessories, isInWarranty);
                    }
                    if (productSelectView != null) {
                        productSelectView.updateProducts(selectedProducts, isInWarranty);
                    }
                    itemView.setSelectedText(selectValue.getValue());
                    itemView.setSubmitText(selectValue.getKey());
                }
            } else {
                setSelectHint(i, itemView);
            }
        } else {
            setSelectHint(i, itemView);
        }
        itemView.setFiledType(orderFields.get(i).getFiledType());
        itemView.setTitleName(orderFields.get(i).getName());
        itemView.setRequired(orderFields.get(i).isIsRequired());
        itemView.setSubmitID(orderFields.get(i).getID());
        itemView.setSelectedTextColor(Color.BLACK);
        itemView.setItemTextSize(DensityUtil.dip2px(this, 15));
        itemView.setSelectedTextSize(DensityUtil.dip2px(this, 14));
        itemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                int filedType = orderFields.get(i).getFiledType();
                // Routes clicks by field type. A 5 or 6 field with ID "FaultCategoryID" opens the
                // fault-category screen, and other 5 or 6 fields use the single-choice dialog.
                // Type 7 uses the date picker, 9 single choice, 10 multi choice, 16 the city
                // picker, and 22 the signature screen, which returns under signatureRequestCode.
                switch (filedType) {
                    case 5:
                    case 6:
                        if ("FaultCategoryID".equals(orderFields.get(i).getID())) {
                            Intent intent = new Intent(mContext, FaultCategoryActivity.class);
                            intent.putExtra(FaultCategoryActivity.itemFlag, faultCategory);
                            intent.putExtra("productCategoryIdFlag", categoryId);
                            intent.putExtra("choosemore", true);
                            startActivityForResult(intent, 1007);
                        } else {
                            showSingleChoiceDialog(i, itemView);
                        }
                        break;
                    case 7: //日期
                        showDatePicker(itemView);
                        break;
                    case 9: //单选
                        showSingleChoiceDialog(i, itemView);
                        break;
                    case 10://多选
                        showMultiChoiceDialog(i, itemView);
                        break;
                    case 16: //省市选择
                        showCityPicker(itemView);
                        break;
                    case 22:   //客户签名
                        Intent signIntent = new Intent();
                        signIntent.putExtra("workOrderID", workOrderId);
                        signIntent.setClass(mContext, CustomerSignActivity.class);
                        signIntent.putExtra("isFragmentIndexOrder", fromFragmentIndex);
                        startActivityForResult(signIntent, signatureRequestCode);
                        break;
                }

            }
        });
        if (orderFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(itemView);
        }
        selectItemViews.add(itemView);
        allViews.add(itemView);
        return itemView;
    }

    /**
     * 普通文本&数据输入
     *
     * @param index        下标
     * @param inputType    类型
     * @param multipleLine 是否多行输入
     */
    private BaseView addTextInputField(int index, int inputType, boolean multipleLine) {

        // Plain text or number input. A stored SelectValue supplies the submit text from its key
        // and the shown text from its value.
        ItemInputView itemView = new ItemInputView(this);

        itemView.setItemTitleText(orderFields.get(index).getName());
        itemView.setInput(true); //设置是否可输入

        String value = orderFields.get(index).getValue();
        if (!TextUtils.isEmpty(value)) {
            SelectValue selectValue = new Gson().fromJson(value, SelectValue.class);
            if (selectValue != null) {
                itemView.setSubmitText(selectValue.getKey());
                itemView.setInputText(selectValue.getValue());
            }
        }

        itemView.setOnTextLengthChangeListener(new ItemInputView.OnTextLengthChangeListener() {
        });

        // Length limits are matched on the exact input type: plain numbers get 9 characters and
        // decimals 10. Multi-line text gets 500 below, and single-line text and email get no limit
        // here.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            itemView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemView.setInputLength(10);
        }

        itemView.setFiledType(orderFields.get(index).getFiledType());
        itemView.setSubmitID(orderFields.get(index).getID());
        itemView.setRequired(orderFields.get(index).isIsRequired());
        itemView.setTitleName(orderFields.get(index).getName());
        itemView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        itemView.setInputTextSize(DensityUtil.dip2px(mContext, 14));
        if (orderFields.get(index).isIsRequired()) {
            itemView.setInputHintText("请输入" + orderFields.get(index).getName() + "（必填）");
        } else {
            itemView.setInputHintText("请输入" + orderFields.get(index).getName());
        }
        int inputTypeNew = multipleLine ? InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType : inputType;
        if (multipleLine) {
            itemView.setInputLength(500);
        }
        itemView.setInputType(inputTypeNew);
        itemView.setMultipleInput(multipleLine);
        itemView.setShowBottomLine(true);
        itemView.setViewID(index);
        itemView.setShowType(orderFields.get(index).getID());
        if (orderFields.get(index).isShow()) {
            mLlOrderReceiptRoot.addView(itemView);
        }
        inputViews.add(itemView);
        allViews.add(itemView);
        return itemView;
    }

    /**
     * 请求摄像头和麦克风权限并开始摄像
     */
    private void requestCameraAndRecord() {
        // Camera, microphone and storage are requested together. The camera screen opens only on
        // the CAMERA result, and each denied permission shows its own toast.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (!permission.granted) {
                Toast.makeText(this, getString(R.string.rx_per_camer), Toast.LENGTH_SHORT).show();
            } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                // The camera screen returns as request 8192, with either a picture name or a full
                // path depending on its result code.
                Intent intent = new Intent(mContext, CamerActivity.class);
                startActivityForResult(intent, 8192);
            }
        });
    }

    /**
     * 更新已选配件的持有数量
     */
    private void syncAccessoryCounts() {
        // Copies each kept accessory's count into the holden count of the selected accessory with
        // the same ID. For example, kept (ID A, count 4) and selected A give selected A a holden
        // count of 4. It does nothing while keptAccessories is empty.
        if (keptAccessories != null && keptAccessories.size() > 0) {
            for (AccessoryItemDetail ac1 : keptAccessories) {
                for (AccessoryItemDetail ac2 : selectedAccessories) {
                    if (ac1.getID().equals(ac2.getID())) {
                        ac2.setHoldenCount(ac1.getCount());
                    }
                }
            }
        }
    }

    /**
     * 扫描输入
     *
     * @param index        下标位置
     * @param inputType    输入类型
     * @param multipleLine 是否多行输入
     */
    private void addQrInputField(int index, int inputType, boolean multipleLine) {
        // Serial-number field with a scan icon. It is stored in the single serialNumberView field,
        // which startQrScan's result targets.
        serialNumberView = new ItemInputView(mContext);
        serialNumberView.setItemTitleText(orderFields.get(index).getName());
        serialNumberView.setInput(true);
        serialNumberView.setShowRightView(true);
        String value = orderFields.get(index).getValue();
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
                if (rxPermissions != null) {
                    // Like the generic scan field, the scanner starts only on the CAMERA grant,
                    // and each denial shows a toast.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            showToast(R.string.rx_per_camer);
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            startQrScan();
                        }
                    });
                }
            }
        });

        serialNumberView.setFiledType(orderFields.get(index).getFiledType());

        serialNumberView.setInputHintText("请扫码或手动输入");
        serialNumberView.setSubmitID(orderFields.get(index).getID());
        serialNumberView.setRequired(orderFields.get(index).isIsRequired());

        serialNumberView.setItemTitleSize(DensityUtil.dip2px(mContext, 15));
        serialNumberView.setInputTextSize(DensityUtil.dip2px(mContext, 14));

        if (orderFields.get(index).isIsRequired()) {
            serialNumberView.setInputHintText("请输入" + orderFields.get(index).getName() + "（必填）");
        } else {
            serialNumberView.setInputHintText("请输入" + orderFields.get(index).getName());
        }

        int inputTypeNew = multipleLine ? InputType.TYPE_TEXT_FLAG_MULTI_LINE | inputType : inputType;

        serialNumberView.setInputType(inputTypeNew);
        serialNumberView.setMultipleInput(multipleLine);
        serialNumberView.setShowBottomLine(true);
        serialNumberView.setViewID(index);
        serialNumberView.setShowType(orderFields.get(index).getID());
        inputViews.add(serialNumberView);
        allViews.add(serialNumberView);
        if (orderFields.get(index).isShow()) {
            mLlOrderReceiptRoot.addView(serialNumberView);
        }
    }

    /**
     * 可选择图片数量
     *
     * @return
     */
    private int getRemainingImageSlots() {
        // Slots left for the current image field. For example, 8 - 6 selected = 2, which becomes
        // the album's pick limit.
        int availableSlots = maxImageCount - selectedImagePaths.size();
        return availableSlots;
    }

    /**
     * Clears the reference after dismissing so a later null check in onDestroy skips it.
     */
    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    /**
     * 单选Dialog
     *
     * @param i        元素位置
     * @param itemView
     */
    private void showSingleChoiceDialog(int i, SelectItemView itemView) {
        // Options are marked checked when their value equals the view's current text, so the
        // dialog opens on the existing choice. Outside taps do not close it; only the close icon
        // or confirm does.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = orderFields.get(i).getOptions();

        //判断默认值
        if (options.size() > 0) {
            for (KeyValueBean keyValue : options) {
                if (keyValue.getValue().equals(itemView.getSelectedText())) {
                    keyValue.setChecked(true);
                } else {
                    keyValue.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        alertDialog.setContentView(R.layout.dialog_single_select);
        ListView lvItems = (ListView) alertDialog.getWindow().findViewById(R.id.lv_items);
        TextView tv_cancel = (TextView) alertDialog.getWindow().findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) alertDialog.getWindow().findViewById(R.id.tv_confirm);
        tv_cancel.setText(orderFields.get(i).getName());
        lvItems.setAdapter(keyValueAdapter);
        alertDialog.getWindow().findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    pendingOptionIndex = -1;
                }
            }
        });
        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            // Confirm applies the pending option: its value is shown, its key submitted, and the
            // pending index reset. Here any confirmed value other than "保内" clears the warranty
            // flag, and the accessory and product views are redrawn if they exist.
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (pendingOptionIndex != -1) {
                    String value = orderFields.get(i).getOptions().get(pendingOptionIndex).getValue();
                    String key = orderFields.get(i).getOptions().get(pendingOptionIndex).getKey();
                    itemView.setSelectedText(value);
                    itemView.setSubmitText(key);
                    pendingOptionIndex = -1;
                    //保内保外切换
                    if (value.equals("保内")) {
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
        // A tap only marks and records the option. Nothing reaches the view until confirm, so
        // closing the dialog discards the tap.
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                keyValueAdapter.initViewMap(orderFields.get(i).getOptions());
                orderFields.get(i).getOptions().get(position).setChecked(true);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                pendingOptionIndex = position;
            }
        });
    }

    /**
     * 设置下拉选择提示信息
     */
    private void setSelectHint(int position, SelectItemView itemView) {
        // The signature field gets a generic input hint, and every other select field gets a
        // "choose" hint with its name. Required fields add a required suffix in both cases.
        if (orderFields.get(position).getID().equals("Signature")) {
            if (orderFields.get(position).isIsRequired()) {
                itemView.setSelectedHintText("请输入（必填）");
            } else {
                itemView.setSelectedHintText("请输入");
            }
        } else {
            if (orderFields.get(position).isIsRequired()) {
                itemView.setSelectedHintText("请选择" + orderFields.get(position).getName() + "（必填）");
            } else {
                itemView.setSelectedHintText("请选择" + orderFields.get(position).getName());
            }
        }

    }

    /**
     * 多选逻辑
     */
    private void applyMultiSelection(StringBuilder valueBuilder, StringBuilder keyBuilder, SelectItemView itemView) {
        // Drops one leading comma from each builder. For example, with option 0 unchecked and
        // options 1 and 2 checked with values B and C, the builder holds ",B,C" and the view shows
        // "B,C". If option 0 is checked, there is no leading comma to remove.
        char value0 = (valueBuilder.toString().length() != 0) ? valueBuilder.toString().charAt(0) : 0;
        char value1 = (keyBuilder.toString().length() != 0) ? keyBuilder.toString().charAt(0) : 0;
        if (value0 == ',') {
            itemView.setSelectedText(valueBuilder.toString().substring(1, valueBuilder.toString().length()));
        } else {
            itemView.setSelectedText(valueBuilder.toString());
        }
        if (value1 == ',') {
            itemView.setSubmitText(keyBuilder.toString().substring(1, keyBuilder.toString().length()));
        } else {
            itemView.setSubmitText(keyBuilder.toString());
        }
    }

    /**
     * 选择日期
     *
     * @param itemView
     */
    private void showDatePicker(SelectItemView itemView) {
        // The picked date is formatted as yyyy-MM-dd for both the shown and submitted text. If the
        // current text cannot be parsed, for example while only a hint is shown, the error is
        // printed and the picker opens without a preset.
        DatePickerDialog picker = new DatePickerDialog(mContext);
        picker.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                String result = dateFormat.format(date);
                itemView.setSelectedText(result);
                itemView.setSubmitText(result);
            }
        });
        picker.setDisplayText(true, "选择日期");
        try {
            picker.setDate(dateFormat.parse(itemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        picker.show();
    }

    /**
     * 多选Dialog
     *
     * @param i        选项下标
     * @param itemView
     */
    private void showMultiChoiceDialog(int i, SelectItemView itemView) {
        // Checked flags live on the option objects in orderFields, so they persist between
        // openings of this dialog. Closing without confirming keeps any toggled flags but leaves
        // the view's texts unchanged.
        alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = orderFields.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        alertDialog.setContentView(R.layout.dialog_single_select);
        ListView lvItems = (ListView) alertDialog.getWindow().findViewById(R.id.lv_items);
        TextView tvCancel = (TextView) alertDialog.getWindow().findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) alertDialog.getWindow().findViewById(R.id.tv_confirm);
        tvCancel.setText(orderFields.get(i).getName());
        lvItems.setAdapter(multipleSelectAdapter);
        alertDialog.getWindow().findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                StringBuilder keyBuilder = new StringBuilder();
                StringBuilder valueBuilder = new StringBuilder();
                // Confirm joins the keys and values of every checked option in option order, and
                // applyMultiSelection then trims the leading separator.
                for (int j = 0; j < options.size(); j++) {
                    if (options.get(j).isChecked()) {
                        // 前导逗号由applyMultiSelection去掉
                        if (j != 0) {
                            keyBuilder.append(",");
                            valueBuilder.append(",");
                        }
                        valueBuilder.append(options.get(j).getValue());
                        keyBuilder.append(options.get(j).getKey());
                    }
                }
                applyMultiSelection(valueBuilder, keyBuilder, itemView);
            }
        });
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each tap flips the option in both the adapter's selection map and the option's
                // own checked flag, keeping the list display and the data that confirm reads in
                // step.
                boolean isSelected = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !isSelected);
                options.get(position).setChecked(!isSelected);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 省市地区选择
     *
     * @param itemView
     */
    private void showCityPicker(SelectItemView itemView) {
        // The picker starts at the field's current text, and the picked city becomes both the
        // shown and submitted text.
        cityPicker = new CityPickerPopWindow(mContext);
        cityPicker.setDefaultCity(itemView.getSelectedText().toString());
        cityPicker.show(rlRootView);
        cityPicker.setCityPickListener(new CityPickerPopWindow.CityPickListener() {
            @Override
            public void onCityPicked(String city) {
                itemView.setSelectedText(city);
                itemView.setSubmitText(city);
            }
        });

    }

    @Override
    public void addListneer() {

    }

    /**
     * 上传图片文件
     *
     * @param imagePaths
     */
    private void uploadImages(final ArrayList<String> imagePaths, boolean isReplaceImg) {
        // Uploads the queued images with the user's organization context. correlationId is the
        // work order only when editing, and isCover carries the replace flag. Every caller passes
        // the imagePaths field, so clearing the list in onFinished empties the queue for the next
        // pick.
        Toast.makeText(this, R.string.post_file_update, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());  //大区id
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());  //站点id
        params.put("userId", getPreferences().getUserId());  //用户id
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());  //网点id
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());  //网点类型
        if (isEdit) {
            params.put("correlationId", workOrderId);  //业务id
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);  //文件类型
        params.put("type", 100);
        params.put("isCover", isReplaceImg);   //是否替换图片

        fileUtils.upload(imagePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFileBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            int size = allViews.size();
                            for (int i = 0; i < size; i++) {
                                // The upload result goes to the image field (type 12) whose view ID,
                                // its index in orderFields, is imagePosition.
                                    int filedType = allViews.get(i).getFiledType();
                                    if (filedType == 12) {  //图片类型
                                        SelectImageView imageView = (SelectImageView) allViews.get(i);
                                        if (imageView != null && imageView.getViewID() == imagePosition) {
                                            List<String> filePaths = new ArrayList<>(); //新上传的图片路径
                                            // Successful entries (Result 0) have their paths
                                            // collected. The first failing entry shows its message
                                            // and stops the loop. For example, results 0, 0, 1
                                            // keep two paths and report the third.
                                            for (int j = 0; j < baseUploadFileBean.getResultValue().size(); j++) {
                                                if (baseUploadFileBean.getResultValue().get(j).getResult() == 0) {
                                                    filePaths.add(baseUploadFileBean.getResultValue().get(j).getFilePath());
                                                    if (!TextUtils.isEmpty(baseUploadFileBean.getResultValue().get(j).getTipsMsg())) {
                                                        showToast(baseUploadFileBean.getResultValue().get(j).getTipsMsg());
                                                    }
                                                } else {
                                                    showToast(baseUploadFileBean.getResultValue().get(j).getMessage());
                                                    break;
                                                }
                                            }
                                            // New paths are appended after the images the view
                                            // already shows. The combined list becomes both the
                                            // value and the submit text, for example 2 old plus 3
                                            // new gives a five-path array.
                                            List<String> oldFilePaths = imageView.getSelectImageList();
                                            List<String> addFilePaths = new ArrayList<>();    //存储总的路径

                                            addFilePaths.addAll(oldFilePaths);
                                            addFilePaths.addAll(filePaths);
                                            //更新上传完成界面
                                            imageView.updateImages(addFilePaths);
                                            imageView.setValue(new Gson().toJson(addFilePaths));
                                            imageView.setSubmitText(new Gson().toJson(addFilePaths));
                                            break;
                                        }
                                    }
                            }

                        } else {
                            // On a server-level failure, the queue is dropped and ErrorMsg is
                            // shown.
                            imagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs after success or failure: it hides the loading dialog, clears the queue and
                // lets the image-source dialog start a new pick.
                imagePaths.clear();
                isProcessing = false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 更新服务项目
     *
     * @param serviceItems
     */
    private void updateServiceItems(List<OtherServiceItem.ServiceItem> serviceItems) {
        // Checked items are added when no selected item has the same ID, and unchecked items are
        // removed from the selection. The caller empties the selection first, so the result is the
        // checked returned items, with duplicates by ID dropped; for example, checked A, A, B
        // gives A, B.
        for (int i = 0; i < serviceItems.size(); i++) {
            if (serviceItems.get(i).isChecked()) {
                String key = serviceItems.get(i).getID();
                boolean isSelected = false;
                for (int j = 0, size = selectedServiceItems.size(); j < size; j++) {
                    if (key.equals(selectedServiceItems.get(j).getID())) {
                        isSelected = true;
                    }
                }
                if (!isSelected)
                    selectedServiceItems.add(serviceItems.get(i));
            } else {
                selectedServiceItems.remove(serviceItems.get(i));
            }
        }
        // The redrawn view and its JSON submit text both reflect the rebuilt selection.
        serviceProjectView.setServiceItems(selectedServiceItems);
        serviceProjectView.setSubmitText(new Gson().toJson(selectedServiceItems));
    }

    /**
     * 增加选择配件
     */
    private void updateAccessories(List<AccessoryItemDetail> accessories) {
        // Merges the picker's accessories by ID the same way. An entry not yet selected and
        // flagged as newly added gets count and employ number 1, replacing any carried-over employ
        // number.
        for (int i = 0; i < accessories.size(); i++) {
            if (accessories.get(i).isChecked()) {
                String key = accessories.get(i).getID();
                boolean isSelected = false;
                for (int j = 0, size = selectedAccessories.size(); j < size; j++) {
                    String ke = selectedAccessories.get(j).getID();
                    if (key.equals(ke)) {
                        isSelected = true;
                    }
                }
                if (!isSelected) {
                    AccessoryItemDetail detail = accessories.get(i);
                    if (detail.isNewAdd()) {
                        //新添加的配件默认数量为1
                        detail.setCount(1);
                        detail.setEmployNumber(1);
                    }
                    selectedAccessories.add(detail);
                }
            } else {
                selectedAccessories.remove(accessories.get(i));
            }
        }
        // Holden counts are refreshed from keptAccessories before the view is redrawn and the JSON
        // submit text is rebuilt.
        syncAccessoryCounts();
        accessorySelectView.updateAccessories(selectedAccessories, isInWarranty);
        accessorySelectView.setSubmitText(new Gson().toJson(selectedAccessories));
    }

    /**
     * 文件压缩
     *
     * @param file
     */
    private void compressAndUpload(File file, final boolean isReplaceFlag) {
        // Compresses a camera picture with Luban at gear 3 and names the output with the current
        // millisecond time. On success the compressed file is rotated, queued and uploaded. On a
        // compression error the loading dialog is hidden and a failure toast shown.
        Luban.get(this)
                .load(file)
                .putGear(3)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file2) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        fixImageRotation(file2);
                        imagePaths.add(file2.getAbsolutePath());

                        // 上传文件
                        uploadImages(imagePaths, isReplaceFlag);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        LogUtils.log("aaa", e.toString());
                        hideLoadingDialog();
                        Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();//启动压缩
    }

    /**
     * 图片旋转
     *
     * @param file2
     */
    private void fixImageRotation(File file2) {
        // Rotation failures are only printed, so an image may be uploaded without rotation.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file2.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件：pdf,doc
     *
     * @param imagePaths
     */
    private void uploadFiles(final ArrayList<String> imagePaths) {
        // Uploads the picked document with fileType 0 and the same context parameters as images.
        // No loading dialog is shown for this upload.
        Toast.makeText(this, R.string.post_file, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());  //大区id
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());  //站点id
        params.put("userId", getPreferences().getUserId());  //用户id
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());  //网点id
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());  //网点类型
        if (isEdit) {
            params.put("correlationId", workOrderId);  //业务id
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);  //文件
        params.put("type", 100);

        fileUtils.upload(imagePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            BaseUploadFilesBean baseUploadFileBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>(); //新上传的文件路径
                            for (int j = 0; j < baseUploadFileBean.getResultValue().size(); j++) {
                                // Successful entries have their server paths collected. The first
                                // failing entry shows its message and ends collection, as in
                                // uploadImages.
                                if (baseUploadFileBean.getResultValue().get(j).getResult() == 0) {
                                    filePaths.add(baseUploadFileBean.getResultValue().get(j).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFileBean.getResultValue().get(j).getTipsMsg())) {
                                        showToast(baseUploadFileBean.getResultValue().get(j).getTipsMsg());
                                    }
                                } else {
                                    showToast(baseUploadFileBean.getResultValue().get(j).getMessage());
                                    break;
                                }
                            }
                            // Creates the field's list on first use so files can be appended even
                            // when the field arrived without a stored value.
                            if (fileListMap.get(currentFieldId) == null) {
                                fileListMap.put(currentFieldId, new ArrayList<CeShiBean>());
                            }
                            for (int k = 0; k < filePaths.size(); k++) {
                                CeShiBean ceShiBean = new CeShiBean();
                                // The k-th returned path is paired with the k-th local path for
                                // its display name. With the one-element list built in
                                // onActivityResult, k is 0.
                                ceShiBean.setName(FileUtils.getFileName(selectedFilePaths.get(k)));
                                ceShiBean.setUrl(filePaths.get(k));
                                // Appends to the list for currentFieldId, created above when the
                                // field arrived without a stored value.
                                fileListMap.get(currentFieldId).add(ceShiBean);
                            }
                            //更新状态
                            for (int m = 0; m < allViews.size(); m++) {
                                // Only the type-51 view whose submit ID matches currentFieldId is
                                // redrawn and given the new JSON list as submit text.
                                if (currentFieldId.equals(allViews.get(m).getSubmitID()) && allViews.get(m).getFiledType() == 51) {
                                    SelectFileView itemView = (SelectFileView) allViews.get(m);
                                    if (itemView != null && itemView.getSubmitID().equals(currentFieldId)) {
                                        itemView.updateImages(fileListMap.get(currentFieldId));
                                        itemView.setSubmitText(new Gson().toJson(fileListMap.get(currentFieldId)));
                                    }
                                }
                            }
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                    // The pending local paths are cleared after any parsed response or parse
                    // error, but not after a transport error.
                    selectedFilePaths.clear();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.upload_failure));
                }
            }
        });
    }

}
