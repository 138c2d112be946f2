/*
 * Builds an editable receipt form for one project task from a list of field descriptions returned
 * by the server, lets the user fill it, and posts the answers back. initData reads the task ID and
 * edit flag and calls loadReceiptData, whose response fills receiptOrderInfos and runs
 * buildFormViews. buildFormViews picks one add method per field type, and every such method
 * appends its view to commonBaseViews, and to the layout when the field is shown. Pickers,
 * scanners, signature, file and photo flows report back through onActivityResult by request code,
 * which writes the result into the matching view, in some cases after uploading files first.
 * Shared state such as currentOrderId, imageItemIndex and the checked lists links a launched
 * picker to the field that receives its result, so it must be set before the picker starts. On
 * submit, each entry of commonBaseViews is validated in order, turned into a key/value pair and
 * posted by submitOrder.
 */
package com.elneto.esh.activity.application.project.task;

import android.Manifest;
import android.app.Activity;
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

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ProjectTaskReceiptActivity extends BaseAnnotationActivity{
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.scollowView)
    ScrollView mScrollowView;
    /**
     * Container of the form. Each field whose isShow is true gets its view appended here in field
     * order; hidden fields still get a view, which is kept in the lists but never attached.
     */
    @BindView(R.id.llReceiptMainRoot)
    LinearLayout mLlOrderReceiptRoot;
    @BindView(R.id.btnReceiptSubmit)
    Button mBtnReceiptSubmit;
    /**
     * Root view used as the anchor when the city picker popup is shown.
     */
    @BindView(R.id.rl_rootView)
    RelativeLayout rlRootView;
    /**
     * View of the type-11 field, built by addCustomerView. Tapping it only shows a toast, while
     * the result branch for request 1001 can still write a customer into it.
     */
    private SelectItemView customerView;
    /**
     * Read from the "isEdit" intent extra. It chooses the edit URL in submitOrder, and makes every
     * upload send taskId as correlationId instead of an empty string.
     */
    private boolean isEdit;

    /**
     * Taken from the stored value of the type-11 field or from a request 1001 result, and passed
     * to ChooseProductInfoActivity as "mCustomerIdFlag" when a product is picked.
     */
    private String customerId;
    private ContractsInfo.ResultValueEntity contractInfo;

    /**
     * Task ID from the "id" intent extra. It goes into the load URL, into the submitted TaskID
     * and, when editing, into upload parameters.
     */
    private String taskId;

    /**
     * View of the type-13 field. The request 1003 result writes the chosen product into it, and
     * its current submit text is sent to the product chooser as the current choice.
     */
    private SelectItemView productView;
    /**
     * Field ID of the file or scan field whose picker was launched last. Upload callbacks and the
     * request 61682 result use it to find both the map entry and the view to update, so each
     * launch overwrites it and only the latest launch is answered correctly.
     */
    private String currentOrderId;
    /**
     * Holds the view of the last type-100 field built; each type-100 field replaces it.
     */
    private ShowTextView showTextView;
    /**
     * Created in initData. Every permission request in the click handlers goes through it, and
     * those handlers exist only after the form is built from the network response.
     */
    private RxPermissions rxPermissions;
    /**
     * Source of the user, service space and network values copied into the submitted receipt.
     */
    private Preferences preferences;
    private Activity mContext;
    /**
     * File name chosen by takePhoto. The camera result rebuilds the file from
     * Constants.picturesDirectory and this name, so it must not change between launch and result.
     */
    private String cameraFileName;
    /**
     * Shared by the photo dialog and the single and multi select dialogs; each one replaces the
     * reference when it opens, and onDestroy dismisses whichever is still showing.
     */
    private AlertDialog dialog;
    private CityPickerPopWindow cityPicker;
    /**
     * Request code of the product list picker opened from the type-23 field.
     */
    private final int productRequestCode = 4099;
    /**
     * Pattern shared by the date picker: a chosen date is written with it as both display and
     * submit text, and showDatePicker parses the current display text with it, so text in any
     * other shape fails to parse and the picker opens on its own default.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Starts empty. Set from the checked option of the type-13 field and from each product picked
     * under request 1003, then sent to FaultCategoryActivity and ServiceItemActivity as
     * "productCategoryIdFlag".
     */
    private String productCategoryId = "";
    /**
     * Local paths waiting for upload. The album result and the camera compression both append
     * here, and uploadImages sends the whole list, which its onFinished clears again.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Current selection of the type-21 field. It is replaced by the picker result and by quantity
     * edits in the view, and its Gson JSON is the field's submit text.
     */
    private ArrayList<AccessoryItemDetail> checkedAccessories = new ArrayList<>();
    /**
     * Current selection of the type-23 field. The productRequestCode result replaces the list
     * object itself, not only its contents.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();
    /**
     * Current selection of the type-20 field. It is also emptied when a new product is picked,
     * since the service choices depend on the product category.
     */
    private ArrayList<OtherServiceItem.ServiceItem> checkedServiceItems = new ArrayList<>();
    /**
     * Source of held counts for applyHeldAccessoryCounts, which matches its entries to
     * checkedAccessories by ID.
     */
    private ArrayList<AccessoryItemDetail> accessoryNumModels = new ArrayList<>();
    private AccessorySelectView accessorySelectView;
    private ReceiptProductSelectView productSelectView;
    /**
     * Request code of CustomerSignActivity, opened by type-22 fields.
     */
    private final int signatureRequestCode = 19001;
    /**
     * Request code of the accessory picker opened from the type-21 field.
     */
    private final int  accessoryRequestCode = 1006;
    /**
     * Type-52 field ID to its current scanned or stored text. The request 61682 result writes the
     * scanned code here before copying it into the view.
     */
    private Map<String, String> submitValueMap = new HashMap<>();
    /**
     * Type-67 field ID to its list of entries in the form name, "|", server path. addFileStrView
     * puts an entry for every type-67 field in each of its branches, so uploads can append without
     * a null check.
     */
    private Map<String, ArrayList<String>> submitFileMap = new HashMap<>();
    /**
     * Copy of one image field's current URL list, taken when its icon is tapped;
     * remainingImageCount subtracts its size from the cap.
     */
    private List<String> selectImageList = new ArrayList<>();
    /**
     * Cap on files per type-51 or type-67 field, checked before the chooser opens. With 8 files
     * already attached, leftCount is 8 - 8 = 0 and a toast is shown instead.
     */
    private int maxImageCount = 8;
    /**
     * This holds the view ID (form index) of the image field in use. uploadImages compares it
     * with the view ID of each type-12 field.
     */
    private int imageItemIndex;
    /**
     * Field descriptions from the server. Index i is passed to every add method and kept as the
     * view ID; loadReceiptData appends with addAll.
     */
    private List<ReceiptOrderInfo>receiptOrderInfos=new ArrayList<>();
    /**
     * Collects the text input views built for types 1, 2, 3, 4, 8, 15 and 52.
     */
    private ArrayList<ItemInputView> editTexts = new ArrayList<>();
    /**
     * Every view built for the form, in field order, including hidden and display-only ones.
     * Submit walks it in this order, and the result and upload handlers scan it by submit ID or
     * view ID.
     */
    private ArrayList<BaseView> commonBaseViews = new ArrayList<>();
    /**
     * Select-style views that result handlers search by submit ID, such as "FaultCategoryID",
     * "FeeItems" and "Signature".
     */
    private ArrayList<SelectItemView> selectViews = new ArrayList<>();
    /**
     * View of the type-20 field. The request 1003 result resets it when a "FeeItems" select view
     * exists.
     */
    private ServiceProjectSelectNewView serviceSelectView;
    /**
     * Paths of the single file now uploading. Upload success pairs filePathList.get(j) with the
     * j-th returned path, then clears the list.
     */
    private ArrayList<String> filePathList = new ArrayList<>();
    /**
     * Adapter of the multi select dialog, rebuilt each time the dialog opens.
     */
    private DialogMultipleSelectAdapter multipleSelectAdapter;
    /**
     * Adapter of the single select dialog, rebuilt each time the dialog opens.
     */
    private DialogKeyValueSelectAdapter keyValueAdapter;
    /**
     * Index of the row tapped in the single-select dialog, or -1 for none. It is reset to -1 when
     * the dialog opens and after confirm or cancel.
     */
    private int positionForKeyValue = -1;
    /**
     * Cap on images per type-12 field. With 3 images already shown, the album is opened with limit
     * 8 - 3 = 5.
     */
    private final int maxUploadImages = 8;
    /**
     * True when the selected option text of a select field equals "保内". It is passed to the
     * accessory and product views whenever they are built or refreshed.
     */
    private boolean isInsuranceWarranty = false;
    /**
     * Maps a field ID to the CeShiBean list shown by its type-51 file view. Every type-51 field
     * gets an entry when it is built.
     */
    private Map<String, ArrayList<CeShiBean>> submitValueImageMap = new HashMap<>();
    /**
     * Request code of the system file chooser opened by type-51 fields.
     */
    private final int fileRequestCode=4145;


    @Override
    public void initData() {
        // mContext, rxPermissions and preferences must be set before loadReceiptData, because the
        // views built from its response use them in click handlers.
        mContext = this;
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(this);
        taskId = getIntent().getStringExtra("id");
        isEdit=getIntent().getBooleanExtra("isEdit",false);//是否编辑state
        // In edit mode the title changes; submitOrder and the upload methods also read isEdit
        // later.
        if (isEdit){
            titleLayout.setTitle("编辑回执");
        }

        if (contractInfo == null) {
            contractInfo = new ContractsInfo.ResultValueEntity();
        }
        // The request is asynchronous, so the form appears only when its success callback builds
        // the views.
        loadReceiptData();
    }

    @Override
    public void addListneer() {

    }


    @Override
    public void initView() {
        // Closing goes to MainActivity and then finishes, instead of only returning to the
        // previous screen.
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener(){
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_new_list;
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        this.startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Branches are tested in order and at most one runs. The not-OK branch comes before the
        // QR, customer, service, accessory, product, scan and file branches, so those are only
        // reached with RESULT_OK; any other result falls to the final else and hides the loading
        // dialog.
        if (requestCode == 2000 && resultCode ==RESULT_OK &&data !=null){

            // Album result: each chosen image path is appended to imagePaths and rotated in place
            // when needed; a rotation IOException is printed and the path is still uploaded.
            ArrayList<Image>images= data.getParcelableArrayListExtra("images");

            if (images!=null){

                for (int i=0; i<images.size(); i++){
                    imagePaths.add(images.get(i).path);


                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext,images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The loading dialog stays up until uploadImages reaches onFinished, which hides
                // it.
                showLoadingDialog();
                uploadImages(imagePaths);
            }
        }else if (requestCode== 1007 &&resultCode == RESULT_OK &&data !=null){
            // Fault category result: written to every select view with submit ID
            // "FaultCategoryID", showing the value and submitting the key.
            KeyValueBean keyValueBean = (KeyValueBean) data.getParcelableExtra("Data");
            if( keyValueBean !=null){
                for (SelectItemView itemView : selectViews) {
                    if ("FaultCategoryID".equals(itemView.getSubmitID())) {
                        itemView.setSelectedText(keyValueBean.getValue());
                        itemView.setSubmitText(keyValueBean.getKey());
                    }
                }
            }
        }else if (requestCode == 1003 && resultCode == RESULT_OK &&data !=null){
            // Product result: the new category ID is stored first, because the fault category and
            // service items chosen earlier belong to the old product and are cleared in the loop.
            ProductNewBean.ResultValueBean.Bean bean= (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            productCategoryId = bean.getCategoryID();

            for (SelectItemView itemView:selectViews) {
                LogUtils.log("gton","itemViewiD:"+itemView.getSubmitID());

                if ("FeeItems".equals(itemView.getSubmitID())) {
                    itemView.setSelectedText("");
                    itemView.setSubmitText("");
                    // Emptying checkedServiceItems and pushing it to serviceSelectView keeps the
                    // service view in step with the cleared "FeeItems" select view.
                    checkedServiceItems.clear();
                    serviceSelectView.setServiceItems(checkedServiceItems);
                }else if ("FaultCategoryID".equals(itemView.getSubmitID())) {
                    itemView.setSelectedText("");
                    itemView.setSubmitText("");
                }
            }

            if (bean !=null){
                // The product shows as name, "-", type; a name "A" with type "B" shows "A-B",
                // while the product ID is what is submitted.
                productView.setSelectedText(bean.getName()+"-"+bean.getType());
                productView.setSubmitText(bean.getID());
            }

        }else if (requestCode == 8192 &&resultCode == RESULT_OK){
            // Camera result: the photo is found again from the directory and cameraFileName set in
            // takePhoto, then compressed and uploaded.
            File file = new File(Constants.picturesDirectory, cameraFileName);
            hideLoadingDialog();
            compressAndUpload(file);
        }else if (requestCode == signatureRequestCode && resultCode == RESULT_OK) {
            // Signature result: the view with submit ID "Signature" shows "已签名" and keeps the
            // returned path as both submit text and value.
            for (SelectItemView itemView: selectViews) {
                if (!TextUtils.isEmpty(itemView.getSubmitID())) {
                    if (itemView.getSubmitID().equals("Signature")) {
                        String signPath = data.getStringExtra("Data");
                        itemView.setSelectedText("已签名");
                        itemView.setSubmitText(signPath);
                        itemView.setValue(signPath);
                    }
                }
            }
        }else if (resultCode != RESULT_OK) {
            // Any result that is not OK releases isPickingFile, so the photo dialog can start a
            // new pick after a cancelled camera or album.
            isPickingFile = false;
        }
        // 处理二维码扫描返回结果
        else if ((requestCode == 0xf0f0) && resultCode == RESULT_OK) {
            // Serial number scan result: written to serialNumberView, the last type-15 view built;
            // its submit ID is forced to "SerialNumber" and the cursor moved to the end of the
            // code.
            String code = data.getStringExtra("result");
            if (!TextUtils.isEmpty(code)) {
                serialNumberView.setInputText(code);
                serialNumberView.setSubmitID("SerialNumber");
                serialNumberView.setSubmitText(code);
                serialNumberView.setSelection( code.length());
            }
        }else if (requestCode == 1001 && resultCode == RESULT_OK && data != null){
            // Customer result: the customer ID becomes customerId and the submit text, and the
            // name is shown.
            CustomerInfo.CustomerMessage customer = data
                    .getParcelableExtra("Data");
            customerId = customer.getID();
            customerView.setSubmitID("CustomerID");
            customerView.setSelectedText(customer.getName());
            customerView.setSubmitText(customer.getID());
        }else if ( requestCode == 1005 &&resultCode == RESULT_OK && data !=null){
            // Service result: the list is emptied first, so after mergeServiceItems it holds just
            // the checked items of the result, one per ID.
            List<OtherServiceItem.ServiceItem>serviceItems=data.getParcelableArrayListExtra("Data");
            checkedServiceItems.clear();
            mergeServiceItems(serviceItems);
        }else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data !=null){
            List<AccessoryItemDetail>accessoryItemDetails=data.getParcelableArrayListExtra("Data");
            //先将原来已经选择的备件的使用数量和回收数量赋给重新选择的备件

            if (accessoryItemDetails!= null && accessoryItemDetails.size()>0){
                for (AccessoryItemDetail oldAccItemDetail:checkedAccessories) {

                    for (AccessoryItemDetail newAccessoryItemDetail:accessoryItemDetails) {
                        if (oldAccItemDetail.getID().equals(newAccessoryItemDetail.getID())){

                            newAccessoryItemDetail.setEmployNumber(oldAccItemDetail.getEmployNumber());
                            newAccessoryItemDetail.setRecoveryNumber(oldAccItemDetail.getRecoveryNumber());
                            break;
                        }
                    }
                }
            }
            checkedAccessories.clear();
            mergeAccessories(accessoryItemDetails);
        }else if ( requestCode == productRequestCode && resultCode == RESULT_OK && data !=null){
            // Product list result: the returned list replaces checkedProducts,
            // refreshProductCounts sets held counts, and the view gets the list, the warranty flag
            // and its JSON as submit text.
            checkedProducts.clear();
            checkedProducts   = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data
                    .getSerializableExtra("Data");
            refreshProductCounts();
            productSelectView.updateProducts(checkedProducts,isInsuranceWarranty);
            productSelectView.setSubmitText   (new Gson().toJson(checkedProducts));
        }else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // Scan result for a type-52 field: the code is stored under currentOrderId, and the
            // type-52 view with that submit ID gets it as text and submit text, with the cursor at
            // the end.
            String code = data.getStringExtra("result");
            if (!TextUtils.isEmpty(code)) {
                submitValueMap.remove(currentOrderId);
                submitValueMap.put(currentOrderId, code);
                for (int i = 0; i < commonBaseViews.size(); i++) {
                    if (currentOrderId.equals(commonBaseViews.get(i).getSubmitID())) {
                        if (commonBaseViews.get(i).getFiledType() == 52) {
                            ItemInputView itemInputView = (ItemInputView) commonBaseViews.get(i);
                            if (itemInputView != null && itemInputView.getSubmitID().equals(currentOrderId)) {
                                itemInputView.setInputText(submitValueMap.get(currentOrderId));
                                itemInputView.setSubmitText(submitValueMap.get(currentOrderId));
                                itemInputView.setSelection(submitValueMap.get(currentOrderId).length());
                            }
                        }
                    }
                }
            }
        }else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            // 获取文件真实路径（关键步骤）
            String realPath = FileHelper.getPath(this, data.getData());
            File file=new File(realPath == null ? "" : realPath);
            // 8 * 1024 * 1024 is 8388608 bytes; a larger file shows a toast and nothing is
            // uploaded.
            if (file.length()>8*1024*1024f){
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(realPath)) {
                // A fresh one-element list; uploadFileStrings reads the file name from
                // filePathList when its response arrives.
                filePathList=new ArrayList<>();
                filePathList.add(realPath);
                if (filePathList != null && filePathList.size() != 0) {
                    uploadFileStrings(filePathList);
                }
            }
        } else if (requestCode == fileRequestCode && resultCode == RESULT_OK && data != null) {
            // 获取文件真实路径（关键步骤）
            String realPath = FileHelper.getPath(this, data.getData());
            File file=new File(realPath == null ? "" : realPath);
            if (file.length()>8*1024*1024f){
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(realPath)) {
                filePathList=new ArrayList<>();
                filePathList.add(realPath);
                if (filePathList != null && filePathList.size() != 0) {
                    uploadFileBeans(filePathList);
                }
            }
        }else {
            hideLoadingDialog();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a photo or select dialog still showing when the screen is destroyed.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }

    }
    @OnClick({R.id.btnReceiptSubmit})
    public void onViewClicked(View view){
        // The switch compares the clicked view's ID against R.id.btn_receiptSubmit; only that case
        // builds and submits the receipt.
        switch (view.getId()){
            case R.id.btn_receiptSubmit:
                SubmitReceiptOrder receiptOrder =new SubmitReceiptOrder();
                List<ReceiptData.CustomFields> fieldsList = new ArrayList<>();
                // Fields are checked in form order and the first failing one shows its toast and
                // stops the whole submit. Hidden fields are in commonBaseViews too, so a required
                // hidden field with no value also blocks submission.
                for (BaseView itemView : commonBaseViews) {
                    // A required field with empty submit text fails; text inputs ask to enter, all
                    // other views ask to choose.
                    if ( itemView != null && itemView.isRequired() && TextUtils.isEmpty(itemView.getSubmitText())) {
                        if (itemView.isTextInput()) {
                            Toast.makeText(this, "请输入" + itemView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "请选择" + itemView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // "[]" is what Gson writes for an empty list, which list fields of types 12,
                    // 20, 21, 23, 51 and 67 hold after all items are removed, so the empty-text
                    // check alone would let them pass.
                    if ( itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 12) {
                        Toast.makeText(this, getString(R.string.please_select_tip, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ( itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 21) {
                        Toast.makeText(this, getString(R.string.please_select_tip, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    if ( itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 20) {
                        Toast.makeText(this, getString(R.string.please_select_tip, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ( itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 23) {
                        Toast.makeText(this, getString(R.string.please_select_tip, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ( itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 51) {
                        Toast.makeText(this, getString(R.string.please_select_tip, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ( itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 67) {
                        Toast.makeText(this, getString(R.string.please_select_tip, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ( itemView != null && itemView.isRequired() && "[]".equals(itemView.getSubmitText()) && itemView.getFiledType() == 12) {
                        Toast.makeText(this, getString(R.string.please_select_tip, itemView.getItemTitleText()), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Fields built with input type 32 (field type 4) must pass
                    // CommonUtil.isEmail. Required ones are always checked; optional ones are
                    // checked only when they are not empty.
                    if (itemView.getInputType() == 32 && itemView != null && itemView.isRequired() && !CommonUtil.isEmail(itemView.getSubmitText())){

                        Toast.makeText(this, "请输入正确的"+itemView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (itemView.getInputType() == 32 && itemView != null && !itemView.isRequired() && !TextUtils.isEmpty( itemView.getSubmitText()) && !CommonUtil.isEmail(itemView.getSubmitText())){

                        Toast.makeText(this, "请输入正确的"+itemView.getItemTitleText(), Toast.LENGTH_SHORT).show();
                        return;
                    }


                    // Each field becomes one pair keyed by its submit ID, including optional
                    // fields with empty values and display-only fields.
                    ReceiptData.CustomFields customFields =new ReceiptData.CustomFields();
                    customFields.setKey(itemView.getSubmitID());
                    customFields.setValue(itemView.getSubmitText());
                    fieldsList.add(customFields);

                }

                receiptOrder.setCustomFields(fieldsList);
                // User and service network values come from the stored preferences, not from the
                // form.
                receiptOrder.setUserID(preferences.getUserId());
                receiptOrder.setTaskID(taskId);
                receiptOrder.setServiceSpaceID(preferences.getServiceSpaceId());
                receiptOrder.setServiceNetworkType(preferences.getServiceNetworkType());
                receiptOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
                Log.e("gton",new Gson().toJson(receiptOrder));

                // The whole receipt is sent as one JSON body.
                submitOrder(new Gson().toJson(receiptOrder));
                break;
        }
    }

    private void submitOrder(String json) {
        // The button stays unclickable until onFinished, so a second tap cannot send a second
        // request while one is running.
        mBtnReceiptSubmit.setClickable(false);
        showLoadingDialog();
        // Edit mode posts to the edit URL; otherwise the new-report URL is used.
        String url = isEdit ? ConstantValue.editTaskReportUrl:ConstantValue.taskReportUrl;
        HttpRequestUtils.httpPostJson(url, json ,new HttpCommonCallBackListener() {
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
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg
                    // and keeps the form open for another try.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the type-11 customer view. Its stored value is a SelectValue JSON whose key is the
     * customer ID and whose value is the name shown.
     */
    private void addCustomerView(final int i) {
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping only shows a toast, so the customer cannot be changed from this form.
                Toast.makeText(mContext, "不能编辑客户信息！", Toast.LENGTH_SHORT).show();
            }
        });
        customerView.setItemText(receiptOrderInfos.get(i).getName());
        customerView.setViewID(i);
        if (!(TextUtils.isEmpty(receiptOrderInfos.get(i).getValue()))) {
            // The stored key becomes customerId as well, which the product chooser receives later.
            SelectValue value = new Gson().fromJson(receiptOrderInfos.get(i).getValue(), SelectValue.class);
            if (value != null) {
                customerId = value.getKey();
                customerView.setSelectedText(value.getValue());
                customerView.setSubmitText(value.getKey());
            }
        }
        customerView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        customerView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        customerView.setSubmitID(receiptOrderInfos.get(i).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(this,15));
        customerView.setSelectedTextSize(DensityUtil.dip2px(this,14));
        if (receiptOrderInfos.get(i).isShow()) {
            //判断动态表单是否需要显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(customerView);
        }
        // Added to selectViews so the request 1001 branch and other searches by submit ID can
        // reach it.
        selectViews.add(customerView);
        commonBaseViews.add(customerView);
    }

    private void loadReceiptData() {
        // The query string is built by concatenation, so ConstantValue.getTaskReportUrl must
        // already end where the serviceSpaceId value belongs.
        String url = ConstantValue.getTaskReportUrl +getPreferences().getServiceSpaceId()+ "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()+"&taskId="+taskId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure shows a toast and leaves the form empty; nothing retries.
                Toast.makeText(mContext, R.string.network_request_failed, Toast.LENGTH_SHORT).show();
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
                    // On ResultCode 0 the whole response is parsed again with Gson into
                    // ReceiptOrderResult; a null result list builds no form.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ReceiptOrderResult receiptOrderResult = gson.fromJson(result, ReceiptOrderResult.class);
                        List<ReceiptOrderInfo> resultValue = receiptOrderResult.getResultValue();
                        if (resultValue != null) {
                            receiptOrderInfos.addAll(resultValue);
                            buildFormViews();
                        }
                    } else {
                        // A non-zero ResultCode shows the server's ErrorMsg and no form is built.
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private  ItemInputView serialNumberView;

    /**
     * Builds a type-51 file field whose entries are CeShiBean items kept in submitValueImageMap
     * under the field ID; the upload in uploadFileBeans appends to that list and refreshes this
     * view.
     */
    private void addFileView(final int j) {
        SelectFileView fileView = new SelectFileView(this);
        fileView.setShowBottomLine(true);
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(this,16));
        fileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                // requestEach emits once per permission; only the emission for
                // WRITE_EXTERNAL_STORAGE opens the chooser.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        // currentOrderId must point at this field before the chooser opens,
                        // because the fileRequestCode result and uploadFileBeans use it to find
                        // where to store the file.
                        currentOrderId = receiptOrderInfos.get(j).getID();
                        int leftCount;
                        // A field with no map entry counts as holding zero files. Holding 3 gives
                        // 8 - 3 = 5 left and the chooser opens.
                        if (submitValueImageMap.get(currentOrderId) == null) {
                            leftCount = maxImageCount - 0;
                        } else{
                            leftCount = maxImageCount - submitValueImageMap.get(currentOrderId).size();
                        }
                        if (leftCount > 0) {
                            // 使用系统文件选择器（支持所有文件类型）
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*"); // 允许所有文件类型
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(Intent.createChooser(intent, "选择文件"),fileRequestCode);
                        } else {
                            showToast("已超出最多上传数量");
                        }
                    }
                });
            }
        });

        fileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<CeShiBean> imageList) {
                // The list is cleared and refilled instead of replaced, so the map keeps the same
                // list object that uploads append to.
                submitValueImageMap.get(receiptOrderInfos.get(j).getID()).clear();
                submitValueImageMap.get(receiptOrderInfos.get(j).getID()).addAll(imageList);
                fileView.setSubmitText(new Gson().toJson(imageList));
            }
        });
        fileView.setItemText(receiptOrderInfos.get(j).getName());
        fileView.setItemTitleText(receiptOrderInfos.get(j).getName());
        fileView.setViewID(j);
        if (!(TextUtils.isEmpty(receiptOrderInfos.get(j).getValue()))) {
            // The stored value is a SelectValue JSON whose Value is itself a JSON array of
            // CeShiBean.
            SelectValue selectValue = new Gson().fromJson(receiptOrderInfos.get(j).getValue(), SelectValue.class);
            if (!TextUtils.isEmpty(selectValue.getValue())) {
                List<CeShiBean> ceShiBeans = new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>() {}.getType());
                if (ceShiBeans != null) {
                    //有值得情况
                    submitValueImageMap.put(receiptOrderInfos.get(j).getID(), (ArrayList<CeShiBean>) ceShiBeans);
                    fileView.updateImages(submitValueImageMap.get(receiptOrderInfos.get(j).getID()));
                    fileView.setSubmitText(new Gson().toJson(submitValueImageMap.get(receiptOrderInfos.get(j).getID())));
                }
            } else {
                // A stored value with an empty inner value gives an empty list and "[]" as submit
                // text, which the required check treats as missing.
                submitValueImageMap.put(receiptOrderInfos.get(j).getID(), new ArrayList<CeShiBean>());
                fileView.setSubmitText(new Gson().toJson(submitValueImageMap.get(receiptOrderInfos.get(j).getID())));
            }
        }
        // Guarantees every type-51 field has a map entry, so the change listener and the upload
        // can call get(...) on it without a null check.
        if (submitValueImageMap.get(receiptOrderInfos.get(j).getID()) == null) {
            submitValueImageMap.put(receiptOrderInfos.get(j).getID(), new ArrayList<CeShiBean>());
        }

        fileView.setRequired(receiptOrderInfos.get(j).isIsRequired());
        fileView.setSubmitID(receiptOrderInfos.get(j).getID());
        fileView.setShowBottomLine(true);
        fileView.setFiledType(receiptOrderInfos.get(j).getFiledType());
        commonBaseViews.add(fileView);
        if (receiptOrderInfos.get(j).isShow()) {
            //判断动态表单是否需要显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(fileView);
        }
    }


    /**
     * Builds a type-67 file field. Unlike type 51, its entries are plain strings "name|path" kept
     * in submitFileMap, and its stored data is read from ListValue as a JSON string array.
     */
    private void addFileStrView(final int j) {
        SelectFileViewNewStr fileView = new SelectFileViewNewStr(this);
        fileView.setShowBottomLine(true);
        fileView.setInput(false);
        fileView.setItemTextSize(DensityUtil.dip2px(this,16));
        fileView.setOnItemIconClickListener(new SelectFileViewNewStr.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(mContext, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        // Sets the field that the request 4659 result and uploadFileStrings will
                        // fill.
                        currentOrderId = receiptOrderInfos.get(j).getID();
                        int leftCount;
                        if (submitFileMap.get(currentOrderId) == null) {
                            leftCount = maxImageCount - 0;
                        } else{
                            leftCount = maxImageCount - submitFileMap.get(currentOrderId).size();
                        }
                        if (leftCount > 0) {
                            // 使用系统文件选择器（支持所有文件类型）
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*"); // 允许所有文件类型
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            // Request code 4659 routes the chosen file to uploadFileStrings, not
                            // uploadFileBeans.
                            startActivityForResult(Intent.createChooser(intent, "选择文件"),4659);
                        } else {
                            showToast("已超出最多上传数量");
                        }
                    }
                });
            }
        });

        fileView.setOnImageListChangeListener(new SelectFileViewNewStr.OnImageListChangeListener() {
            @Override
            public void onImageListChanged(List<String> imageList) {
                // Clears and refills the same list object so uploads keep appending to the list
                // the map holds.
                submitFileMap.get(receiptOrderInfos.get(j).getID()).clear();
                submitFileMap.get(receiptOrderInfos.get(j).getID()).addAll(imageList);
                fileView.setSubmitText(new Gson().toJson(imageList));
            }
        });
        fileView.setItemText(receiptOrderInfos.get(j).getName());
        fileView.setItemTitleText(receiptOrderInfos.get(j).getName());
        fileView.setViewID(j);
        if (!(TextUtils.isEmpty(receiptOrderInfos.get(j).getListValue()))) {
            // ListValue is parsed directly as a JSON array of strings; no SelectValue wrapper is
            // used here.
            List<String> itemList = new Gson().fromJson(receiptOrderInfos.get(j).getListValue(), new TypeToken<List<String>>() {
            }.getType());

            if (itemList != null) {
                //有值得情况
                submitFileMap.put(receiptOrderInfos.get(j).getID(), (ArrayList<String>) itemList);
                fileView.updateImages(submitFileMap.get(receiptOrderInfos.get(j).getID()));
                fileView.setSubmitText(new Gson().toJson(submitFileMap.get(receiptOrderInfos.get(j).getID())));
            } else {
                submitFileMap.put(receiptOrderInfos.get(j).getID(), new ArrayList<String>());
                fileView.setSubmitText(new Gson().toJson(submitFileMap.get(receiptOrderInfos.get(j).getID())));
            }
        } else {
            // Without a stored list the field starts empty with "[]" as submit text, which fails
            // the required check until a file is added.
            submitFileMap.put(receiptOrderInfos.get(j).getID(), new ArrayList<String>());
            fileView.setSubmitText(new Gson().toJson(submitFileMap.get(receiptOrderInfos.get(j).getID())));
        }

        fileView.setRequired(receiptOrderInfos.get(j).isIsRequired());
        fileView.setSubmitID(receiptOrderInfos.get(j).getID());
        fileView.setShowBottomLine(true);
        fileView.setFiledType(receiptOrderInfos.get(j).getFiledType());
        commonBaseViews.add(fileView);
        if (receiptOrderInfos.get(j).isShow()) {
            //判断动态表单是否需要显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(fileView);
        }
    }


    /**
     * Builds a type-12 image field. Its stored URLs come from ListValue as a JSON string array,
     * and new uploads are added to it by applyUploadedImages.
     */
    private void addImageView(final int j) {
        final List<String> itemImages = new ArrayList<>();
        final SelectImageView imageView = new SelectImageView(this);
        imageView.setShowBottomLine(true);
        imageView.setInput(false);
        imageView.setFiledType(receiptOrderInfos.get(j).getFiledType());
        imageView.setImageResource(R.mipmap.icon_order_list_person_new);
        imageView.setItemTextSize(DensityUtil.dip2px(this,15));
        String resultImageUrls=receiptOrderInfos.get(j).getListValue();
        // The raw stored JSON is also kept as the view's value; applyUploadedImages later replaces
        // it with the merged list.
        imageView.setValue(resultImageUrls);
        if (!(TextUtils.isEmpty(resultImageUrls))) {
            List<String> BOImageUrl = new Gson().fromJson(resultImageUrls, new TypeToken<List<String>>() {
            }.getType());

            //有值得情况
            itemImages.addAll(BOImageUrl);
            if (BOImageUrl != null) {
                imageView.updateImages(itemImages);
                // The raw stored JSON is used as submit text as is, so a field that loads with
                // images is already filled for validation.
                imageView.setSubmitText(resultImageUrls);
            }
        }
        imageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onIconClick(View view, int position) {
                // imageItemIndex records which image field opened the dialog; uploadImages uses it
                // to send the result back to this view.
                imageItemIndex = j;
                selectImageList.clear();
                // A snapshot of the images now shown, used by remainingImageCount to limit how
                // many the album may return.
                selectImageList.addAll(imageView.getSelectImageList());
                if (maxUploadImages - selectImageList.size() > 0) {
                    showImagePickDialog();
                } else {
                    Toast.makeText(mContext, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        imageView.setItemText(receiptOrderInfos.get(j).getName());
        imageView.setItemTitleText(receiptOrderInfos.get(j).getName());
        imageView.setViewID(j);
        imageView.setRequired(receiptOrderInfos.get(j).isIsRequired());
        imageView.setSubmitID(receiptOrderInfos.get(j).getID());
        if (receiptOrderInfos.get(j).isShow()) {//从接口获取动态表单是否显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(imageView);
        }
        commonBaseViews.add(imageView);
    }

    /**
     * Builds the select view for types 6, 7, 9, 10 and 22; the click handler below picks the
     * dialog or screen from the field type.
     */
    private SelectItemView addSelectView(final int i) {
        final SelectItemView itemView = new SelectItemView(this);
        // Holds the stored key and value marked checked; it is passed to FaultCategoryActivity as
        // the current choice.
        final KeyValueBean keyValueBean = new KeyValueBean();
        itemView.setItemText(receiptOrderInfos.get(i).getName());
        itemView.setInput(false);
        itemView.setShowBottomLine(true);
        itemView.setViewID(i);
        if (!TextUtils.isEmpty(receiptOrderInfos.get(i).getValue())) {
            SelectValue selectValue = new Gson().fromJson(receiptOrderInfos.get(i).getValue(), SelectValue.class);
            keyValueBean.setKey(selectValue.getKey());
            keyValueBean.setChecked(true);
            keyValueBean.setValue(selectValue.getValue());

            if (selectValue !=null && !TextUtils.isEmpty( selectValue.getValue() )) {
                //有值得情况
                if (receiptOrderInfos.get(i).getID().equals("Signature")) {
                    itemView.setSelectedText("已签名");
                    itemView.setSubmitText(selectValue.getValue());
                } else {
                    // A stored "保内" sets the warranty flag. Accessory and product views built
                    // earlier are refreshed here; those built later read the flag when they are
                    // created.
                    if (selectValue.getValue().equals("保内")) {
                        isInsuranceWarranty = true;
                    } else {
                        isInsuranceWarranty = false;
                    }
                    if (accessorySelectView != null) accessorySelectView.updateAccessories(checkedAccessories, isInsuranceWarranty);
                    if (productSelectView != null) productSelectView.updateProducts(checkedProducts, isInsuranceWarranty);
                    itemView.setSelectedText(selectValue.getValue());
                    // Other select fields show the stored value and submit the stored key.
                    itemView.setSubmitText(selectValue.getKey());
                }

            }else{
                //没值的情况下
                //给出提醒文字
                setSelectHintText(i, itemView);
            }
        } else {
            setSelectHintText(i, itemView);
        }
        itemView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        itemView.setTitleName(receiptOrderInfos.get(i).getName());
        itemView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        itemView.setSubmitID(receiptOrderInfos.get(i).getID());
        itemView.setSelectedTextColor(Color.BLACK);
        itemView.setItemTextSize(DensityUtil.dip2px(this,15));
        itemView.setSelectedTextSize(DensityUtil.dip2px(this,14));
        itemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    // The soft keyboard is hidden first so it does not cover the dialog or picker
                    // that opens next.
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                switch (receiptOrderInfos.get(i).getFiledType()) {
                    case 5:
                    case 6:
                        // The fault category field opens its own screen under request 1007 with
                        // the current choice and product category; other type 5 or 6 fields use
                        // the single select dialog.
                        if ("FaultCategoryID".equals(receiptOrderInfos.get(i).getID())) {

                            Intent intent = new Intent(mContext, FaultCategoryActivity.class);
                            intent.putExtra(FaultCategoryActivity.itemFlag, keyValueBean);
                            intent.putExtra("productCategoryIdFlag", productCategoryId);
                            startActivityForResult(intent, 1007);

                        }else{
                            showSingleSelectDialog(i, itemView);
                        }
                        break;
                    case 7://日期
                        showDatePicker(itemView);
                        break;
                    case 9://单选
                        showSingleSelectDialog(i, itemView);
                        break;
                    case 10://多选
                        showMultiSelectDialog(i, itemView);
                        break;
                    case 16://地区
                        showCityPicker(itemView);
                        break;
                    // Type 22 opens the signature screen; its result goes to the view whose submit
                    // ID is "Signature".
                    case 22://签名
                        Intent intent=new Intent();
                        intent.setClass(mContext, CustomerSignActivity.class);
                        startActivityForResult(intent,signatureRequestCode);
                        break;
                }
            }
        });

        if (receiptOrderInfos.get(i).isShow()) {
            //判断动态表单是否需要显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(itemView);
        }
        // Registered in selectViews so result branches can find it by submit ID.
        selectViews.add(itemView);
        commonBaseViews.add(itemView);
        return itemView;
    }

    /**
     * 打开二维码扫描
     */
    private void openQrScanner() {
        // The result comes back under 0xf0f0 and is written to serialNumberView.
        Intent intent = new Intent(this, QrActivity.class);
        startActivityForResult(intent, 0xf0f0);
    }

    /**
     * Builds a display-only text field for type 100 from its display text; it is still added to
     * commonBaseViews and so passes through submit validation and output.
     */
    private void addTextView(final int i) {
        // 添加纯文本显示
        showTextView = new ShowTextView(this);
        String text = receiptOrderInfos.get(i).getDisplayText();
        showTextView.setTextContent(text);
        if (receiptOrderInfos.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(showTextView);
        }
        commonBaseViews.add(showTextView);
    }

    /**
     * Builds the type-21 accessory field, backed by checkedAccessories, whose JSON is the submit
     * text after any change.
     */
    private void addAccessoryView(final int i) {
        accessorySelectView = new AccessorySelectView(this);
        accessorySelectView.setInput(false);//点选
        accessorySelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecepityUserAccessoryActivity.class);
                // The current selection is sent so the picker can show what is already chosen; its
                // result is merged by mergeAccessories.
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", checkedAccessories);
                startActivityForResult(intent, accessoryRequestCode);
            }
        });
        String holdenData=receiptOrderInfos.get(i).getListValue();
        // The stored JSON is used as submit text as is, until a picker result or quantity change
        // rewrites it.
        accessorySelectView.setSubmitText(holdenData);
        if (!TextUtils.isEmpty(holdenData)) {

            List<AccessoryItemDetail> holdenDatas=new Gson().fromJson(holdenData, new TypeToken<List<AccessoryItemDetail>>(){}.getType());
            if (holdenDatas!=null) {
                // Stored accessories join the selection, receive held counts by ID, and are shown
                // with the current warranty flag.
                checkedAccessories.addAll(holdenDatas);
                applyHeldAccessoryCounts();
                accessorySelectView.updateAccessories(checkedAccessories,isInsuranceWarranty);
            }
        }
        accessorySelectView.setOnAccessoryNumChangeListener(new AccessorySelectView.OnAccessoryNumChangeListener() {
            @Override
            public void onAccessoryNumChanged(List<AccessoryItemDetail> details) {
                // Quantity edits in the view replace the whole selection and its submit JSON.
                checkedAccessories.clear();
                checkedAccessories.addAll(details);
                accessorySelectView.setSubmitText(new Gson().toJson(details));
            }

        });
        accessorySelectView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        accessorySelectView.setItemText(receiptOrderInfos.get(i).getName());
        accessorySelectView.setViewID(i);
        accessorySelectView.setTitleName(receiptOrderInfos.get(i).getName());
        accessorySelectView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        accessorySelectView.setSubmitID(receiptOrderInfos.get(i).getID());
        accessorySelectView.setSelectedTextColor(Color.BLACK);
        accessorySelectView.setShowBottomLine(true);
        accessorySelectView.setItemTextSize(DensityUtil.dip2px(this,15));
        accessorySelectView.setSelectedTextSize(DensityUtil.dip2px(this,14));
        if (receiptOrderInfos.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(accessorySelectView);
        }
        selectViews.add(accessorySelectView);
        commonBaseViews.add(accessorySelectView);

    }

    /**
     * Builds the type-23 product list field, backed by checkedProducts; the productRequestCode
     * result and quantity edits both rewrite its submit JSON.
     */
    private void addProductView(final int i) {
        productSelectView = new ReceiptProductSelectView(this);
        productSelectView.setInput(false);//点选
        productSelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecepityUserProductActivity.class);
                // The current selection is sent so the picker starts from it.
                intent.putExtra("checkedProductFlag", checkedProducts);
                startActivityForResult(intent, productRequestCode);
            }
        });
        String holdenData=receiptOrderInfos.get(i).getListValue();
        productSelectView.setSubmitText(holdenData);
        if (!TextUtils.isEmpty(holdenData)) {

            List<ProductNewBean.ResultValueBean.Bean> holdenDatas=new Gson().fromJson(holdenData, new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>(){}.getType());
            if (holdenDatas!=null) {
                checkedProducts.addAll(holdenDatas);
                productSelectView.updateProducts(checkedProducts,isInsuranceWarranty);
            }
        }
        productSelectView.setOnAccessoryNumChangeListener(new ReceiptProductSelectView.OnAccessoryNumChangeListener() {
            @Override
            public void onProductNumChanged(List<ProductNewBean.ResultValueBean.Bean> details) {
                // Quantity edits replace the selection and its submit JSON.
                checkedProducts.clear();
                checkedProducts.addAll(details);
                productSelectView.setSubmitText(new Gson().toJson(details));
            }

        });
        productSelectView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        productSelectView.setItemText(receiptOrderInfos.get(i).getName());
        productSelectView.setViewID(i);
        productSelectView.setTitleName(receiptOrderInfos.get(i).getName());
        productSelectView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        productSelectView.setSubmitID(receiptOrderInfos.get(i).getID());
        productSelectView.setSelectedTextColor(Color.BLACK);
        productSelectView.setShowBottomLine(true);
        productSelectView.setItemTextSize(DensityUtil.dip2px(this,15));
        productSelectView.setSelectedTextSize(DensityUtil.dip2px(this,14));
        if (receiptOrderInfos.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productSelectView);
        }
        selectViews.add(productSelectView);
        commonBaseViews.add(productSelectView);

    }

    /**
     * Builds the type-20 service field, backed by checkedServiceItems; the request 1005 result is
     * merged by mergeServiceItems.
     */
    private void addServiceView(final int i) {
        serviceSelectView = new ServiceProjectSelectNewView(this);
        serviceSelectView.setInput(false);//点选
        serviceSelectView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("gton","onChooseItemClick:");

                Intent intent = new Intent();
                intent.setClass(mContext, ServiceItemActivity.class);
                // The product category and the current selection let the service screen list
                // matching services and mark chosen ones.
                intent.putExtra("productCategoryIdFlag", productCategoryId);
                intent.putExtra("serviceItemsFlag", checkedServiceItems);

                startActivityForResult(intent, 1005);
            }
        });
        serviceSelectView.setAddServiceListener(new ServiceProjectSelectNewView.AddServiceListener() {
            @Override
            public void onServiceItemsChanged(List<OtherServiceItem.ServiceItem> items) {
                // Changes made inside the view replace checkedServiceItems, which the next picker
                // launch sends as the current selection.
                checkedServiceItems.clear();
                checkedServiceItems.addAll(items);

            }
        });
        String holdenData=receiptOrderInfos.get(i).getListValue();
        serviceSelectView.setSubmitText(holdenData);
        if (!TextUtils.isEmpty(holdenData)) {

            List<OtherServiceItem.ServiceItem> holdenDatas=new Gson().fromJson(holdenData, new TypeToken<List<OtherServiceItem.ServiceItem>>(){}.getType());
            if (holdenDatas!=null) {
                // Stored services join the selection and are shown in the view.
                checkedServiceItems.addAll(holdenDatas);
                serviceSelectView.setServiceItems(checkedServiceItems);
            }
        }
        serviceSelectView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        serviceSelectView.setItemText(receiptOrderInfos.get(i).getName());
        serviceSelectView.setViewID(i);
        serviceSelectView.setTitleName(receiptOrderInfos.get(i).getName());
        serviceSelectView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        serviceSelectView.setSubmitID(receiptOrderInfos.get(i).getID());
        serviceSelectView.setSelectedTextColor(Color.BLACK);
        serviceSelectView.setShowBottomLine(true);
        serviceSelectView.setItemTextSize(DensityUtil.dip2px(this,15));
        serviceSelectView.setSelectedTextSize(DensityUtil.dip2px(this,14));
        if (receiptOrderInfos.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(serviceSelectView);
        }
        selectViews.add(serviceSelectView);
        commonBaseViews.add(serviceSelectView);

    }

    /**
     * 创建表单，按字段类型添加对应的控件
     */
    private void buildFormViews() {
        // Each field's index j is passed on and becomes its view ID, so view IDs match positions
        // in receiptOrderInfos. Types 5 and 14, and any type without a case, get no view and are
        // therefore left out of submission.
        if ( receiptOrderInfos!= null && receiptOrderInfos.size() > 0) {
            for (int j = 0; j < receiptOrderInfos.size(); j++) {
                switch (receiptOrderInfos.get(j).getFiledType()) {
                    // Types 1 to 4 and 8 share addTextInputView with input type numbers 1, 1, 2,
                    // 32 and 8194; type 2 alone is multi-line.
                    case 1:
                        addTextInputView(j, 1, false);
                        break;
                    case 2:
                        addTextInputView(j, 1, true);
                        break;
                    case 3:
                        addTextInputView(j, 2, false);
                        break;
                    case 4:
                        addTextInputView(j, 32, false);
                        break;
                    case 5:
                    case 14:
                        break;
                    case 6:
                        addSelectView(j);
                        break;
                    case 7:
                        addSelectView(j);
                        break;
                    case 8:
                        addTextInputView(j, 8194, false);
                        break;
                    case 9:
                        addSelectView(j);
                        break;
                    case 10:
                        addSelectView(j);
                        break;
                    case 11:
                        addCustomerView(j);
                        break;
                    case 12:
                        addImageView(j);
                        break;
                    case 13:
                        addProductSelectView(j);
                        break;
                    case 15:
                        addSerialNumberView(j, 1, false);
                        break;
                    case 20:
                        addServiceView(j);
                        break;
                    case 21:
                        addAccessoryView(j);
                        break;
                    case 22:
                        addSelectView(j);
                        break;
                    case 23:
                        addProductView(j);
                        break;
                    case 51:
                        addFileView(j);
                        break;
                    case 52:
                        addOrderScanInputView(j, 1, false);
                        break;
                    case 67:
                        addFileStrView(j);
                        break;
                    case 100:
                        // 添加纯文本显示
                        addTextView(j);
                        break;
                }
            }
        }
    }

    /**
     * Builds a type-52 input that can be typed or scanned; a scan for this field comes back under
     * request 61682 and is stored in submitValueMap.
     */
    private void addOrderScanInputView(int i, int inputType, boolean isMultipleInput) {
        ItemInputView inputView = new ItemInputView(mContext);
        inputView.setItemTitleText(receiptOrderInfos.get(i).getName());
        inputView.setInput(true);
        inputView.setShowRightView(true);
        if (!(TextUtils.isEmpty(receiptOrderInfos.get(i).getValue()))) {
            // The stored SelectValue's value is both shown and kept in submitValueMap under the
            // field ID.
            SelectValue value = new Gson().fromJson(receiptOrderInfos.get(i).getValue(), SelectValue.class);
            if (value != null) {
                submitValueMap.put(receiptOrderInfos.get(i).getID(), value.getValue());
                inputView.setInputText(submitValueMap.get(receiptOrderInfos.get(i).getID()));
            }

        }
        inputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    // Both permissions are requested, but only the CAMERA emission starts the
                    // scanner, so a full grant opens it once.
                    rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)){

                            // currentOrderId tells the request 61682 result which field gets the
                            // scanned code.
                            currentOrderId = receiptOrderInfos.get(i).getID();
                            Intent intent = new Intent(ProjectTaskReceiptActivity.this, QrActivity.class);
                            startActivityForResult(intent, 61682);
                        }
                    });
                }

            }
        });
        inputView.setInputHintText("请扫码或手动输入");
        inputView.setSubmitID(receiptOrderInfos.get(i).getID());
        inputView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        inputView.setItemTitleSize(DensityUtil.dip2px(mContext,15));
        inputView.setInputTextSize(DensityUtil.dip2px(mContext,14));
        if (receiptOrderInfos.get(i).isIsRequired()) {
            inputView.setInputHintText("请输入" + receiptOrderInfos.get(i).getName() + "（必填）");
        } else {
            inputView.setInputHintText("请输入" + receiptOrderInfos.get(i).getName());
        }
        // The only caller passes false, so the input type stays as given; with true, the
        // multi-line flag would be OR'd in.
        if (isMultipleInput) {
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        inputView.setInputType(inputType);
        inputView.setMultipleInput(isMultipleInput);
        inputView.setShowBottomLine(true);
        inputView.setFiledType(receiptOrderInfos.get(i).getFiledType());

        inputView.setViewID(i);
        inputView.setShowType(receiptOrderInfos.get(i).getID());
        editTexts.add(inputView);
        commonBaseViews.add(inputView);
        if (receiptOrderInfos.get(i).isShow()) {
            //判断动态表单是否需要显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(inputView);
        }
    }

    /**
     * Builds the type-13 product field. The category comes from the checked options; when several
     * are checked, the last one wins.
     */
    private void addProductSelectView(final int i) {
        productView = new SelectItemView(this);
        productView.setInput(false);
        productView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(mContext, ChooseProductInfoActivity.class);
                // The current product ID, an edit flag and customerId go to
                // ChooseProductInfoActivity; the answer comes back under request 1003.
                intent.putExtra("productKeyFlag", productView.getSubmitText());
                intent.putExtra("editProductFlag", true);
                intent.putExtra("mCustomerIdFlag", customerId);
                startActivityForResult(intent, 1003);
            }
        });
        ArrayList<KeyValueBean> options = receiptOrderInfos.get(i).getOptions();
        if (options != null &&  options.size() >0){
            for (KeyValueBean keyValueBean:options) {
                if (keyValueBean.isChecked()){
                    productCategoryId = keyValueBean.getKey();
                }
            }
        }

        if (!TextUtils.isEmpty(receiptOrderInfos.get(i).getValue())) {
            SelectValue selectValue = new Gson().fromJson(receiptOrderInfos.get(i).getValue(), SelectValue.class);
            if (selectValue !=null){
                // A stored value with text shows it and submits its key; otherwise a hint is
                // shown, with "（必填）" appended when required.
                if (!TextUtils.isEmpty( selectValue.getValue() )) {
                    //有值得情况
                    productView.setSubmitText(selectValue.getKey());
                    productView.setSelectedText(selectValue.getValue());
                }else{
                    //给出提示性数据
                    if (receiptOrderInfos.get(i).isIsRequired()) {
                        productView.setSelectedHintText("请选择" + receiptOrderInfos.get(i).getName() + "（必填）");
                    } else {
                        productView.setSelectedHintText("请选择" + receiptOrderInfos.get(i).getName());
                    }
                }
            }
        }

        productView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        productView.setItemText(receiptOrderInfos.get(i).getName());
        productView.setViewID(i);
        productView.setTitleName(receiptOrderInfos.get(i).getName());
        productView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        productView.setSubmitID(receiptOrderInfos.get(i).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this,15));
        productView.setSelectedTextSize(DensityUtil.dip2px(this,14));
        if (receiptOrderInfos.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productView);
        }
        selectViews.add(productView);
        commonBaseViews.add(productView);
    }

    private void takePhoto() {
        // A timestamp in the name gives each photo its own file; the same name is read back in the
        // camera result branch.
        cameraFileName = "camera_receipt_" + System.currentTimeMillis() + ".jpg";
        String state = Environment.getExternalStorageState();
        // Without mounted external storage nothing is launched and isPickingFile stays false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    Constants.picturesDirectory.mkdirs();
                }
                // The camera writes to a content URI for the target file, granted write access by
                // the intent flag.
                Uri imageUri = FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName));
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 8192);
                // Set only after the launch succeeds, so an exception in the steps above leaves
                // picking allowed.
                isPickingFile=true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 添加输入框，多行输入时追加多行标志并限制为500字
     */
    private BaseView addTextInputView(final int i, int inputType, boolean isMultipleInput) {

        ItemInputView itemInputView = new ItemInputView(this);
        itemInputView.setItemTitleText(receiptOrderInfos.get(i).getName());
        itemInputView.setInput(true);
        // A stored SelectValue gives the submit key and the shown text.
        if (!TextUtils.isEmpty(receiptOrderInfos.get(i).getValue())) {
            SelectValue value = new Gson().fromJson(receiptOrderInfos.get(i).getValue(), SelectValue.class);
            if (value !=null){
                itemInputView.setSubmitText(value.getKey());
                itemInputView.setInputText(value.getValue());
            }
        }
        itemInputView.setOnTextLengthChangeListener(new ItemInputView.OnTextLengthChangeListener() {
        });
        // Input type 2 limits input to 9 characters and 8194 to 10; the multi-line branch below
        // resets the limit to 500.
        if (inputType == 2) {
            itemInputView.setInputLength(9);
        } else if (inputType == 8194){
            itemInputView.setInputLength(10);
        }
        itemInputView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        itemInputView.setSubmitID(receiptOrderInfos.get(i).getID());
        itemInputView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        itemInputView.setTitleName(receiptOrderInfos.get(i).getName());

        itemInputView.setItemTitleSize(DensityUtil.dip2px(mContext,15));
        itemInputView.setInputTextSize(DensityUtil.dip2px(mContext,14));

        // The hint is "请输入" plus the field name, with "（必填）" for required fields.
        if (receiptOrderInfos.get(i).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + receiptOrderInfos.get(i).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + receiptOrderInfos.get(i).getName());
        }
        if (isMultipleInput) {
            inputType = inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
            itemInputView.setInputLength(500);
        }
        itemInputView.setInputType(inputType);
        itemInputView.setMultipleInput(isMultipleInput);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(i);
        itemInputView.setShowType(receiptOrderInfos.get(i).getID());
        if (receiptOrderInfos.get(i).isShow()) {
            //判断动态表单是否需要显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(itemInputView);
        }
        editTexts.add(itemInputView);
        commonBaseViews.add(itemInputView);
        return itemInputView;
    }

    private int remainingImageCount() {
        // For example, with 3 images shown, 8 - 3 = 5 is passed as the album's "limit".
        return maxUploadImages - selectImageList.size();
    }



    /**
     * For each entry of accessoryNumModels, every checked accessory with the same ID gets that
     * entry's count as its held count; entries with no match change nothing.
     */
    private void applyHeldAccessoryCounts() {
        if (accessoryNumModels != null && accessoryNumModels.size() > 0) {
            for (AccessoryItemDetail holdenItem : accessoryNumModels) {
                for (AccessoryItemDetail checkedItem : checkedAccessories) {
                    if (holdenItem.getID().equals(checkedItem.getID())) {
                        checkedItem.setHoldenCount(holdenItem.getCount());
                    }
                }
            }
        }
    }



    /**
     * While true, both buttons of the photo dialog refuse to start another pick. It is set once
     * the camera or album is launched. It is cleared when an image upload finishes, when photo
     * compression fails, or when any activity result comes back not OK.
     */
    private boolean isPickingFile = false;

    /**
     * 动态权限申请汇总
     */
    private void requestCameraAndTakePhoto() {
        // requestEach emits once for each permission. takePhoto is tied to the CAMERA
        // emission, so a full grant opens the camera once, not three times. Each denied permission
        // shows its own toast.
        rxPermissions.requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (!permission.granted) {
                Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
            } else if (permission.name.equals(Manifest.permission.CAMERA)){
                takePhoto();
            }
        });
    }

    /**
     * 弹出照片选择框
     */

    private void showImagePickDialog() {
        // Each button dismisses the dialog first, then refuses to start while isPickingFile is
        // set, so one pick is handled at a time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_new, null);
        View btnTakePhoto = view.findViewById(R.id.btnCameraOrVideo);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isPickingFile){
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The camera path asks for permissions and then calls takePhoto, which sets
                // isPickingFile.
                requestCameraAndTakePhoto();
            }
        });
        View btnPickPhotos = view.findViewById(R.id.btnPickPhotos);
        btnPickPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (isPickingFile){
                    Toast.makeText(mContext, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(getApplicationContext(), ProjectTaskReceiptActivity.this.getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){

                        // The album returns through request 2000 with at most remainingImageCount
                        // images.
                        Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                        intent.putExtra("limit", remainingImageCount());
                        ProjectTaskReceiptActivity.this.startActivityForResult(intent, 2000);
                        isPickingFile = true;

                    }
                });
            }
        });
        // A new dialog replaces the shared dialog field; dismissDialog and onDestroy close it
        // through that field.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }



    /**
     * 获取sn号并显示
     */

    private void addSerialNumberView(final int i,final int inputType,final boolean multi_Input) {


        // serialNumberView holds the last type-15 view built, and the QR result under 0xf0f0
        // always writes there.
        serialNumberView=new ItemInputView(mContext);
        serialNumberView.setItemTitleText(receiptOrderInfos.get(i).getName());
        serialNumberView.setInput(true);
        serialNumberView.setShowRightView(true);
        if (!TextUtils.isEmpty(receiptOrderInfos.get(i).getValue())) {
            SelectValue value = new Gson().fromJson(receiptOrderInfos.get(i).getValue(), SelectValue.class);

            if (value != null) {
                // A stored SelectValue gives the submit key and the shown text.
                serialNumberView.setSubmitText(value.getKey());
                serialNumberView.setInputText(value.getValue());
            }
        }
        serialNumberView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {
            @Override
            public void onRightViewClick() {
                if (rxPermissions != null) {
                    // Only the CAMERA emission opens the scanner, so granting both permissions
                    // starts it once.
                    rxPermissions.requestEach(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(mContext, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)){
                            openQrScanner();
                        }
                    });
                }
            }
        });
        serialNumberView.setFiledType(receiptOrderInfos.get(i).getFiledType());
        serialNumberView.setInputHintText("请扫码或手动输入");
        serialNumberView.setSubmitID(receiptOrderInfos.get(i).getID());
        serialNumberView.setRequired(receiptOrderInfos.get(i).isIsRequired());
        serialNumberView.setItemTitleSize(DensityUtil.dip2px(mContext,15));
        serialNumberView.setInputTextSize(DensityUtil.dip2px(mContext,14));
        if (receiptOrderInfos.get(i).isIsRequired()) {
            serialNumberView.setInputHintText("请输入" + receiptOrderInfos.get(i).getName() + "（必填）");
        } else {
            serialNumberView.setInputHintText("请输入" + receiptOrderInfos.get(i).getName());
        }
        // With multi_Input true the multi-line flag is OR'd into the given type; the only caller
        // passes input type 1 and false.
        int inputsType = inputType;
        if (multi_Input) {
            inputsType = inputsType | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        serialNumberView.setInputType(inputsType);
        serialNumberView.setMultipleInput(multi_Input);
        serialNumberView.setShowBottomLine(true);

        serialNumberView.setViewID(i);
        serialNumberView.setShowType(receiptOrderInfos.get(i).getID());
        editTexts.add(serialNumberView);
        commonBaseViews.add(serialNumberView);
        if (receiptOrderInfos.get(i).isShow()) {
            //判断动态表单是否需要显示，true显示，false不显示
            mLlOrderReceiptRoot.addView(serialNumberView);
        }
    }



    private void dismissDialog() {
        // The field is cleared only when a dialog was showing; a dialog already closed keeps its
        // reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    private void refreshProductCounts() {
        if (checkedProducts != null && checkedProducts.size() > 0) {
            // Compares the list with itself, so each product's held count ends up as the count of
            // the last product with the same ID. With unique IDs, a product with count 2 gets held
            // count 2.
            for (ProductNewBean.ResultValueBean.Bean holdenItem : checkedProducts) {
                for (ProductNewBean.ResultValueBean.Bean checkedItem : checkedProducts) {
                    if (holdenItem.getID().equals(checkedItem.getID())) {
                        checkedItem.setHoldenCount(holdenItem.getCount());
                    }
                }
            }
        }
    }

    /**
     * 单选dialog
     */
    private void showSingleSelectDialog(final int i, final SelectItemView itemView) {
        // Reset so a confirm without a new tap changes nothing.
        positionForKeyValue = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = receiptOrderInfos.get(i).getOptions();

        // Options whose value equals the current display text are marked checked and all others
        // unchecked, before the adapter reads them.
        if (options.size() >0) {
            for (KeyValueBean keyValueBean:options) {
                if (keyValueBean.getValue().equals(itemView.getSelectedText())) {
                    keyValueBean.setChecked(true);
                }else{
                    keyValueBean.setChecked(false);
                }
            }
        }
        keyValueAdapter = new DialogKeyValueSelectAdapter(mContext, options);

        // The custom layout is set after show, when the dialog window exists, and its views are
        // then found through that window.
        dialog.setContentView(R.layout.dialog_layout);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_dialog);
        TextView tvTitle = dialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tvEnsure = dialog.getWindow().findViewById(R.id.tv_ensure);
        tvTitle.setText(receiptOrderInfos.get(i).getName());
        listView.setAdapter(keyValueAdapter);
        View tvCancel = dialog.getWindow().findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and forgets the tapped row, leaving the field
                // unchanged.
                if ( dialog != null && dialog.isShowing()) {
                    dialog.dismiss();

                    positionForKeyValue=-1;
                }
            }
        });
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Only a tapped row is applied: its value is shown, its key submitted, and the row
                // index reset.
                if (positionForKeyValue != -1) {
                    String checkedValue = receiptOrderInfos.get(i).getOptions().get(positionForKeyValue).getValue();
                    String checkedKey = receiptOrderInfos.get(i).getOptions().get(positionForKeyValue).getKey();
                    itemView.setSelectedText(checkedValue);
                    itemView.setSubmitText(checkedKey);
                    positionForKeyValue = -1;


                    //处理保内保外
                    if (checkedValue.equals("保内")) {
                        isInsuranceWarranty = true;
                    } else {
                        isInsuranceWarranty = false;
                    }
                    if (accessorySelectView != null){
                        accessorySelectView.updateAccessories(checkedAccessories, isInsuranceWarranty);//备件
                    }

                    if (productSelectView != null) {
                        productSelectView.updateProducts(checkedProducts, isInsuranceWarranty);//产品
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //全部先设置成false,再设置当前选项为true
                keyValueAdapter.initViewMap(receiptOrderInfos.get(i).getOptions());
                receiptOrderInfos.get(i).getOptions().get(position).setChecked(true);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                positionForKeyValue = position;

            }
        });
    }

    /**
     * 输出提示性语言
     */
    private void setSelectHintText(final int i, final SelectItemView itemView) {
        //给出提示性语类
        if (receiptOrderInfos.get(i).getID().equals("Signature")) {
            if (receiptOrderInfos.get(i).isIsRequired()) {
                itemView.setSelectedHintText("请输入（必填）");
            } else {
                itemView.setSelectedHintText("请输入" );

            }
        } else {
            if (receiptOrderInfos.get(i).isIsRequired()) {
                itemView.setSelectedHintText("请选择" + receiptOrderInfos.get(i).getName() + "（必填）" );
            } else {
                itemView.setSelectedHintText("请选择" + receiptOrderInfos.get(i).getName());

            }
        }
    }

    /**
     * 设置多选数据
     *
     * @param selectedValues 选中项的显示值
     * @param selectedKeys 选中项的提交值
     * @param itemView 显示结果的控件
     */
    private void setMultiSelectValues(StringBuilder selectedValues, StringBuilder selectedKeys, SelectItemView itemView) {
        // An empty builder yields char 0, so the comma checks fail and an empty string is set.
        String temp = selectedValues.toString();
        char firstTemp = temp.length() == 0 ? 0 : selectedValues.toString().charAt(0);
        String temp2 = selectedKeys.toString();
        char firstTemp2 = temp2.length() == 0 ? 0 : selectedKeys.toString().charAt(0);

        //如果多选值首位有逗号,去掉首位的逗号
        if (firstTemp == ',') {
            itemView.setSelectedText(selectedValues.toString().substring(1, selectedValues.toString().length()));
        } else {
            itemView.setSelectedText(selectedValues.toString());
        }

        //如果多选值首位有逗号,去掉首位的逗号
        if (firstTemp2 == ',') {
            itemView.setSubmitText(selectedKeys.toString().substring(1, selectedKeys.toString().length()));
        } else {
            itemView.setSubmitText(selectedKeys.toString());
        }
    }

    /**
     * 选择城市
     */
    private void showCityPicker(final SelectItemView selectItemView) {
        // A new picker each time, preset from the current display text; the picked name is both
        // shown and submitted.
        cityPicker = new CityPickerPopWindow(mContext);
        cityPicker.setDefaultCity(selectItemView.getSelectedText() .toString());
        cityPicker.show(rlRootView);
        cityPicker.setCityPickListener(new CityPickerPopWindow.CityPickListener() {
            @Override
            public void onCityPicked(String cityName) {

                selectItemView.setSelectedText(cityName);
                selectItemView.setSubmitText(cityName);
            }
        });
    }

    /**
     * 多选(复选框)dialog
     */
    private void showMultiSelectDialog(final int i, final SelectItemView itemView) {
        // The options are the field's own KeyValueBean objects, so toggles write straight into
        // them and persist between openings.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = receiptOrderInfos.get(i).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, mContext);
        dialog.setContentView(R.layout.dialog_layout);
        ListView listView = dialog.getWindow().findViewById(R.id.lv_dialog);
        TextView tvTitle = dialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tvEnsure = dialog.getWindow().findViewById(R.id.tv_ensure);
        tvTitle.setText(receiptOrderInfos.get(i).getName());
        listView.setAdapter(multipleSelectAdapter);
        View tvCancel = dialog.getWindow().findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; options already toggled stay as they are.
                if ( dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                StringBuilder selectedValues = new StringBuilder();
                StringBuilder selectedKeys = new StringBuilder();
                // Checked options are joined in option order, values for display and keys for
                // submit; setMultiSelectValues drops a leading comma.
                for (int j = 0; j < options.size(); j++) {
                    if (options.get(j).isChecked()) {
                        if (j != 0) {
                            selectedValues.append(",");
                            selectedKeys.append(",");
                        }
                        selectedValues.append(options.get(j).getValue());
                        selectedKeys.append(options.get(j).getKey());
                    }
                }
                setMultiSelectValues(selectedValues, selectedKeys, itemView);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips both the adapter's map and the option's checked flag, keeping
                // them equal.
                boolean checked = multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !checked);
                options.get(position).setChecked(!checked);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showDatePicker(final SelectItemView itemView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChanged2(Date date) {
                // The same yyyy-MM-dd text is used for display and submit.
                itemView.setSelectedText(dateFormat.format(date));
                itemView.setSubmitText(dateFormat.format(date));
            }
        });
        datePickerDialog.setDisplayText(true, "选择日期");
        try {
            // An empty or hint text fails to parse; the exception is printed and the picker opens
            // without a preset date.
            datePickerDialog.setDate(dateFormat.parse(itemView.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }



    /**
     * 上传文件，结果以“文件名|地址”保存
     *
     * @param path 待上传文件的本地路径
     */
    private void uploadFileStrings(ArrayList<String> path) {
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());//公司id
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());//用户Id
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());//服务网络类型
        // The task ID is sent as correlationId only when editing; new reports send an empty
        // string.
        if (isEdit) {
            params.put("correlationId", taskId);//任务Id
        } else {
            params.put("correlationId", "");
        }
        // Files use fileType 0, while uploadImages sends 1; both use type 200.
        params.put("fileType", 0);
        params.put("type", 200);
        fileUploadUtils.upload(path, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a non-null error shows the failure toast.
                if (ex != null) {
                    showToast(getString(R.string.upload_failure));
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                            ArrayList<String> itemUrl = new ArrayList<>();
                            // Results are read in order and reading stops at the first non-zero
                            // Result, showing its message; paths before it are kept. Tips from
                            // successful results are also shown.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast( baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    itemUrl.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty( baseUploadFilesBean.getResultValue().get(i).getTipsMsg() )) {
                                        showToast( baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int j = 0; j < itemUrl.size(); j++) {
                                StringBuffer separateItem=new StringBuffer();
                                // With a local name N and a returned path P the stored entry is
                                // "N|P"; entry j uses filePathList.get(j), so the order of paths
                                // and results must match.
                                separateItem.append(FileUtils.getFileName(filePathList.get(j))).append("|").append(itemUrl.get(j));
                                submitFileMap.get(currentOrderId).add( separateItem.toString());
                            }
                            for (int i = 0; i < commonBaseViews.size(); i++) {
                                if (currentOrderId.equals(commonBaseViews.get(i).getSubmitID())) {
                                    if (commonBaseViews.get(i).getFiledType() == 67) {
                                        SelectFileViewNewStr iSelectFileStr = (SelectFileViewNewStr) commonBaseViews.get(i);
                                        if (iSelectFileStr != null && iSelectFileStr.getSubmitID().equals(currentOrderId)) {
                                            iSelectFileStr.updateImages(submitFileMap.get(currentOrderId));
                                            iSelectFileStr.setSubmitText(new Gson().toJson(submitFileMap.get(currentOrderId)));
                                        }
                                    }
                                }
                            }

                        } else {
                            showToast( jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }

                    // Cleared after any response with a body, whether it succeeded or not.
                    filePathList.clear();
                }
            }
        });

    }

    /**
     * 上传文件
     *
     * @param path 待上传文件的本地路径
     */
    private void uploadFileBeans(ArrayList<String> path) {
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());//公司id
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());//用户Id
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());//服务网络类型
        if (isEdit) {
            params.put("correlationId", taskId);//任务Id
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 200);
        fileUploadUtils.upload(path, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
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
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                            ArrayList<String> itemUrl = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast( baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                } else {
                                    itemUrl.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty( baseUploadFilesBean.getResultValue().get(i).getTipsMsg() )) {
                                        showToast( baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                            }
                            for (int j = 0; j < itemUrl.size(); j++) {

                                // Each bean takes the local file name and the returned path at the
                                // same index.
                                CeShiBean cShiBean = new CeShiBean();
                                cShiBean.setName(FileUtils.getFileName(filePathList.get(j)));
                                cShiBean.setUrl(itemUrl.get(j));
                                submitValueImageMap.get(currentOrderId).add(cShiBean);
                            }

                            // Only the type-51 view whose submit ID is currentOrderId is redrawn,
                            // and it gets the updated list's JSON as submit text.
                            for (int i = 0; i < commonBaseViews.size(); i++) {
                                if (currentOrderId.equals(commonBaseViews.get(i).getSubmitID())) {
                                    if (commonBaseViews.get(i).getFiledType() == 51) {
                                        SelectFileView iSelectFile = (SelectFileView) commonBaseViews.get(i);
                                        if (iSelectFile != null && iSelectFile.getSubmitID().equals(currentOrderId)) {
                                            iSelectFile.updateImages(submitValueImageMap.get(currentOrderId));
                                            iSelectFile.setSubmitText(new Gson().toJson(submitValueImageMap.get(currentOrderId)));
                                        }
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

                    filePathList.clear();
                }
            }
        });

    }

    /**
     * 上传图片
     *
     * @param images 待上传图片的本地路径
     */
    private void uploadImages(final ArrayList<String> images) {
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());//公司id
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());//用户Id
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());//服务网络类型
        if (isEdit) {
            params.put("correlationId", taskId);//任务Id
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 200);
        fileUploadUtils.upload(images, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    Toast.makeText(mContext, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure: hides the loading dialog, empties imagePaths and
                // releases isPickingFile, so the next pick starts from an empty list.
                super.onFinished();
                hideLoadingDialog();
                imagePaths.clear();
                isPickingFile = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);

                            for (int i = 0; i < commonBaseViews.size(); i++) {
                                // The upload is applied only to the entry with field type 12
                                // whose view ID equals imageItemIndex. After the first match the
                                // method returns, so one upload fills one image field.
                                if (commonBaseViews.get(i).getFiledType() == 12) {
                                    SelectImageView iSelectImage = (SelectImageView) commonBaseViews.get(i);
                                    if (iSelectImage != null && iSelectImage.getViewID() == imageItemIndex) {
                                        applyUploadedImages(baseUploadFilesBean, iSelectImage);
                                        return;
                                    }
                                }
                            }

                        } else {
                            // A non-zero ResultCode also empties imagePaths and shows the server
                            // message.
                            imagePaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                }
            }
        });
    }

    /**
     * The new list is the view's current URLs followed by the uploaded paths in server order.
     * Reading stops at the first failed result: with 2 URLs shown and 3 uploads where the second
     * fails, the view ends with 2 + 1 = 3 URLs.
     */
    private void applyUploadedImages(BaseUploadFilesBean uploadFilesBean, SelectImageView imageView) {
        ArrayList<String> itemUrl = new ArrayList<>();
        for (int i = 0; i < uploadFilesBean.getResultValue().size(); i++) {
            if (uploadFilesBean.getResultValue().get(i).getResult() != 0) {
                showToast( uploadFilesBean.getResultValue().get(i).getMessage());
                break;
            } else {
                itemUrl.add(uploadFilesBean.getResultValue().get(i).getFilePath());
                if (!TextUtils.isEmpty( uploadFilesBean.getResultValue().get(i).getTipsMsg() )) {
                    showToast( uploadFilesBean.getResultValue().get(i).getTipsMsg());
                }
            }
        }
        List<String> EidotImageList = imageView.getSelectImageList();
        ArrayList<String> imageUrlList = new ArrayList<>();
        imageUrlList.addAll(EidotImageList);
        imageUrlList.addAll(itemUrl);
        imageView.updateImages(imageUrlList);
        // Value and submit text both take the merged JSON, so validation and a later upload see
        // the same list.
        imageView.setValue(new Gson().toJson(imageUrlList));
        imageView.setSubmitText(new Gson().toJson(imageUrlList));
    }

    /**
     * A checked item is appended only when no selected item has its ID; an unchecked one is
     * removed with List.remove, which matches by equals. The view and its submit JSON are
     * refreshed afterwards.
     */
    private void mergeServiceItems(List<OtherServiceItem.ServiceItem> newItems) {
        String newId;
        boolean isHeld;
        for (int i = 0; i < newItems.size(); i++) {
            if (newItems.get(i).isChecked()) {
                newId = newItems.get(i).getID();
                isHeld = false;
                // The size is read before the inner loop; items appended during this pass are
                // added after it, so each check sees the list as it was before that item.
                int count = checkedServiceItems.size();
                for (int j = 0; j < count; j++) {
                    if (newId.equals(checkedServiceItems.get(j).getID())) {
                        isHeld = true;
                    }
                }
                if (!isHeld)
                    checkedServiceItems.add(newItems.get(i));
            } else {
                checkedServiceItems.remove(newItems.get(i));
            }

        }
        serviceSelectView.setServiceItems(checkedServiceItems);
        serviceSelectView.setSubmitText(new Gson().toJson(checkedServiceItems));
    }

    /**
     * Same merge as mergeServiceItems, but a newly added accessory flagged newAdd starts with
     * count 1 and employ number 1 before joining the list.
     */
    private void mergeAccessories(List<AccessoryItemDetail> newItems) {
        String newID;
        boolean isHeld;
        for (int i = 0; i < newItems.size(); i++) {
            if (newItems.get(i).isChecked()) {
                newID = newItems.get(i).getID();
                isHeld = false;
                int count = checkedAccessories.size();
                for (int j = 0; j < count; j++) {
                    if (newID.equals(checkedAccessories.get(j).getID())) {
                        isHeld = true;
                    }
                }
                if (!isHeld) {
                    AccessoryItemDetail itemDetail = newItems.get(i);
                    if (itemDetail.isNewAdd()) {
                        itemDetail.setCount(1);
                        itemDetail.setEmployNumber(1);
                    }
                    checkedAccessories.add(itemDetail);
                }
            } else {
                checkedAccessories.remove(newItems.get(i));
            }
        }
        // Held counts are applied after merging, then the view is redrawn with the warranty flag
        // and the submit text set to the list JSON.
        applyHeldAccessoryCounts();
        accessorySelectView.updateAccessories(checkedAccessories,isInsuranceWarranty);
        accessorySelectView.setSubmitText(new Gson().toJson(checkedAccessories));
    }

    /**
     * 判断照片的角度, 如果被手动修改, 则旋转图片
     *
     */
    private void fixImageRotation(File newFile) {
        try {
            // An IOException is only printed and the file is uploaded as it is.
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, newFile.getAbsolutePath());
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 压缩拍摄照片并上传
     * @param file 拍摄的照片文件
     */
    private void compressAndUpload(File file) {
        // Compresses the photo with Luban at THIRD_GEAR under a timestamp file name, rotates the
        // compressed file when needed, then uploads every path in imagePaths.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR).setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(File newFile) {

                        // 判断照片的角度, 如果被手动修改, 则旋转图片
                        fixImageRotation(newFile);
                        imagePaths.add(newFile.getAbsolutePath());

                        uploadImages(imagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure nothing is uploaded and no message is shown; only
                        // isPickingFile is released so picking can start again.
                        isPickingFile = false;
                    }
                }).launch();

    }
}
