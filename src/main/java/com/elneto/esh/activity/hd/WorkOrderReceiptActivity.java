/*
 * Builds and submits the completion report for one work order: on create it reads the order ID and
 * edit flag from the intent, fetches the report's field definitions and stored values, and turns
 * each field whose type it recognizes into a form row kept in allViews in field order. Each row
 * gets its server field ID as submit ID and its index in receiptFields as viewID; picker screens,
 * scanners, camera, album and file pickers return through onActivityResult, which finds the row
 * again by submit ID, viewID, or the pendingFieldId and currentImageIndex fields recorded just
 * before launching. Photos and documents are uploaded first, and the returned URLs are stored in
 * the row's submit text as a JSON array. Submit walks allViews, stops at the first required or
 * email field that fails, and posts every field as a key/value pair; draft save posts the same
 * pairs unchecked. A shared isInsured flag, set from single-choice values, is passed to the
 * accessory and product lists whenever they are redrawn.
 */
package com.elneto.esh.activity.hd;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.AlbumSelectActivity;
import com.elneto.esh.activity.CamerNewActivity;
import com.elneto.esh.activity.CustomerSignActivity;
import com.elneto.esh.activity.FaultCategoryActivity;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.activity.RecepityUserAccessoryActivity;
import com.elneto.esh.activity.RecepityUserProductActivity;
import com.elneto.esh.activity.ServiceItemActivity;
import com.elneto.esh.activity.workorder.ChooseProductInfoActivity;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.DialogMultipleSelectAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.ContractsInfo;
import com.elneto.esh.domain.CustomerInfo;
import com.elneto.esh.domain.Image;
import com.elneto.esh.domain.ImageUploadResult;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.OtherServiceItem;
import com.elneto.esh.domain.ReceiptData;
import com.elneto.esh.domain.hd.ReceiptOrderInfo;
import com.elneto.esh.domain.hd.ReceiptOrderResult;
import com.elneto.esh.domain.hd.SelectValue;
import com.elneto.esh.domain.hd.SubmitReceiptOrder;
import com.elneto.esh.domain.hd.UserKeepAccessory;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.DatePickerDialog;
import com.elneto.esh.view.citypicker.widget.CityPickerPopWindow;
import com.elneto.esh.view.workorderview.AccessorySelectView;
import com.elneto.esh.view.workorderview.BaseView;
import com.elneto.esh.view.workorderview.ItemInputView;
import com.elneto.esh.view.workorderview.ReceiptProductSelectView;
import com.elneto.esh.view.workorderview.SelectFileView;
import com.elneto.esh.view.workorderview.SelectImageView;
import com.elneto.esh.view.workorderview.SelectItemView;
import com.elneto.esh.view.workorderview.ServiceProjectSelectNewView;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

// 工单回单界面：
// 根据服务端返回的字段动态生成表单，支持拍照、相册、文件上传，以及暂存与提交回单
public class WorkOrderReceiptActivity extends BaseActivity
{
    /**
     * The views below are bound by ButterKnife.bind in onCreate and stay null until that call, so
     * initData, which sets the title text and hides btn_save, must run after it.
     */
    @BindView(R.id.iv_close_receipt_page) ImageView mIvCloseReceiptPage;
    @BindView(R.id.iv_order_receipt) ImageView mIvOrderReceipt;
    // 标题
    @BindView(R.id.tv_huidan_tittles) TextView mTvHuidanTittles;
    @BindView(R.id.iv_function) ImageView mIvFunction;
    @BindView(R.id.iv_receipt_backs) ImageView mIvReceiptBacks;
    // 提交按钮
    @BindView(R.id.btn_receipt_submit) Button mBtnReceiptSubmit;
    // 暂存按钮
    @BindView(R.id.btn_save) Button btn_save;
    @BindView(R.id.rl_huidan_tile) RelativeLayout mRlHuidanTile;
    // 滚动视图
    @BindView(R.id.scrollow_view) ScrollView mScrollowView;
    // 表单项容器
    @BindView(R.id.ll_order_receipt_root) LinearLayout mLlOrderReceiptRoot;
    // 根布局
    @BindView(R.id.rl_root_view) RelativeLayout rlRootView;
    // 加载进度条
    @BindView(R.id.progress_bar_receipt) ProgressBar mProgressBarReceipt;
    /**
     * Same object as this, set in initData; the anonymous listeners use it as the Context for
     * dialogs, adapters and intents.
     */
    private Activity activity;
    private Preferences preferences;
    private RxPermissions rxPermissions;
    /**
     * Shared slot for whichever AlertDialog is open: the single-select, multiple-select or image
     * source chooser. Each new dialog replaces the reference, and onDestroy dismisses whatever it
     * still points to if it is showing.
     */
    private AlertDialog dialog;
    private CityPickerPopWindow cityPicker;
    /**
     * Also chooses the edit endpoint in submitReport and hides the draft button in initData.
     */
    private boolean isEdited;// 是否为修改回单
    // 业务数据模型
    private List<ReceiptOrderInfo> receiptFields = new ArrayList<>();// 表单字段
    private ArrayList<ItemInputView> inputViews = new ArrayList<>();// 所有输入框
    /**
     * Holds every built row, including rows of fields with isShow false that were never added to
     * the layout, so hidden fields are still validated and submitted. Order follows receiptFields,
     * minus types that get no row.
     */
    private ArrayList<BaseView> allViews = new ArrayList<>();// 所有表单项（用于提交时收集值）
    /**
     * Searched by submit ID in onActivityResult to place the fault category and the signature, and
     * to clear FeeItems and FaultCategoryID after a product change.
     */
    private ArrayList<SelectItemView> selectItemViews = new ArrayList<>();// 选择类表单项
    /**
     * 0x1003 is 4099, so this code differs from the literal 1003 that createProductView uses; the
     * two results reach different branches of onActivityResult.
     */
    private final int productRequestCode = 0x1003;// 请求码：回单产品选择界面
    /**
     * Set right before the scan-input scanner or the file picker is started and read when its
     * result or upload arrives; a second pick started before the first finishes overwrites it.
     */
    private String pendingFieldId;// 当前正在处理的字段ID（用于扫码、文件回调定位）
    private final int signRequestCode = 0x4A39;// 请求码：客户签名界面
    private final int accessoryRequestCode = 1006;// 请求码：配件选择界面
    private SelectItemView productSelectView;// 产品选择项（跳转到产品选择界面）
    private String workOrderId;// 工单ID
    private String customerId;// 客户ID
    private ContractsInfo.ResultValueEntity contractInfo;
    private boolean fromIndexOrder;// 是否从首页工单进入（决定返回MainActivity时的fragment_type）
    private final int defaultImageLimit = 8;
    /**
     * Copy of the tapped image row's list, made before the source chooser opens;
     * getRemainingImageCount subtracts its size from 8 to cap the album pick.
     */
    private List<String> selectedImages = new ArrayList<>();// 当前已选图片列表
    /**
     * Used as the document cap per file field: the picker may add maxImageCount minus the files
     * already attached to that field.
     */
    private int maxImageCount = 8;// 文件最大选择数量
    /**
     * Index into the current single-select field's options of the row last tapped; -1 means no row
     * was tapped, and OK then keeps the old value.
     */
    private int selectedOptionIndex = -1;// 单选对话框当前选中项索引（-1表示未选中）
    /**
     * Passed to the file picker as its already-selected set, replaced by the document result
     * branch, read by index in uploadDocFile to name each returned URL, then cleared.
     */
    private ArrayList<String> selectedDocs = new ArrayList<>();// 待上传的文档路径
    /**
     * Paths collected from camera or album before fileUpload sends them together; fileUpload's
     * onFinished empties it so each upload sends only its own pick.
     */
    private ArrayList<String> pendingImagePaths = new ArrayList<>();// 待上传的图片路径列表
    private AccessorySelectView accessoryView;// 配件列表视图
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();// 已选配件列表
    private SelectItemView customerView;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();// 已选产品列表
    /**
     * Seeded by createProductView from the checked option and replaced by the product picker
     * result; passed to the fault category and service item screens.
     */
    private String productCategoryId = "";// 产品分类ID（用于服务项、故障分类联动）
    private ArrayList<OtherServiceItem.ServiceItem> selectedServiceItems = new ArrayList<>();// 已选服务项列表
    /**
     * Filled asynchronously by loadStaffAccessories; syncAccessoryHoldenCounts can only copy held
     * counts that have already arrived.
     */
    private ArrayList<AccessoryItemDetail> keptAccessories = new ArrayList<>();// 员工持有的配件
    private String searchKey = "";// 员工持有配件搜索关键词
    private ReceiptProductSelectView productView;// 回单产品选择视图
    /**
     * Only type-52 fields use it; the value stored here is what the row shows and submits after a
     * scan.
     */
    private Map<String, String> scannedValues = new HashMap<>();// 字段ID → 扫码值映射
    private ServiceProjectSelectNewView serviceProjectView;
    /**
     * A field's list is created by createSelectFileView when a stored value exists, or by
     * uploadDocFile; the row's change listener clears and refills the same list object.
     */
    private Map<String, ArrayList<CeShiBean>> fileValues = new HashMap<>();// 字段ID → 文件列表映射
    /**
     * Only the last type-15 row built is kept here, and the serial scan result is written into
     * that row.
     */
    private ItemInputView scannerInputView;// 序列号输入框（支持手动输入和扫码）
    private String rawText = "";
    private DialogKeyValueSelectAdapter singleSelectAdapter;// 单选对话框适配器
    /**
     * Used both to format picked dates for display and submit and to parse the row's current text
     * back when the picker reopens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");// 日期格式化
    private DialogMultipleSelectAdapter multipleSelectAdapter;// 多选对话框适配器
    /**
     * Compared with each image item's viewID when upload results arrive.
     */
    private int currentImageIndex;// 当前正在处理的图片表单项索引
    private int g_nSelectedNum = 1;
    /**
     * Passed to the accessory and product rows whenever they are redrawn, so price display can
     * depend on it.
     */
    private boolean isInsured = false; // 收费状态是否为保内
    /**
     * Set when the album opens and cleared by fileUpload's onFinished or by any non-OK activity
     * result; while set, both image sources only toast.
     */
    private boolean uploading = false; // 是否正在处理图片（防重复点击）

    /**
     * ButterKnife binds this to four layout IDs: btn_cancel posts the report after validation,
     * btn_commitGetAccessory posts a draft without it, img_choose returns to MainActivity, and
     * iv_icon only closes this screen.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_commitGetAccessory, R.id.img_choose, R.id.iv_icon})
    public void onViewClicked(View p1)
    {
        switch (p1.getId()) {
            case R.id.btn_cancel: {
                // 提交回单：先校验必填项
                SubmitReceiptOrder receiptOrder=new SubmitReceiptOrder();
                List<ReceiptData.CustomFields> fields=new ArrayList<>();
                // Validation and collection share one pass: a row is appended only after it
                // passes, and the first failure shows a toast and returns, so a partly valid form
                // sends nothing.
                for (BaseView baseView:allViews){
                    // An empty submit text on a required row fails first; isInput picks "enter"
                    // wording for text rows and "select" wording for the rest.
                    if(baseView!=null&&baseView.isRequired()&&TextUtils.isEmpty(baseView.getSubmitText())){
                        if(baseView.isInput()){
                            Toast.makeText(this,"请输入"+baseView.getItemTitleText(),Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(this,"请选择"+baseView.getItemTitleText(),Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }else if(baseView!=null&&baseView.isRequired()&&"[]".equals(baseView.getSubmitText())&&baseView.getFiledType()==12){
                        Toast.makeText(this,getString(R.string.please_select_tip,baseView.getItemTitleText()),Toast.LENGTH_SHORT).show();
                        return;
                    }else if(baseView!=null&&baseView.isRequired()&&"[]".equals(baseView.getSubmitText())&&baseView.getFiledType()==21){
                        Toast.makeText(this,getString(R.string.please_select_tip,baseView.getItemTitleText()),Toast.LENGTH_SHORT).show();
                        return;
                    }else if(baseView!=null&&baseView.isRequired()&&"[]".equals(baseView.getSubmitText())&&baseView.getFiledType()==20){
                        Toast.makeText(this,getString(R.string.please_select_tip,baseView.getItemTitleText()),Toast.LENGTH_SHORT).show();
                        return;
                    }else if(baseView!=null&&baseView.isRequired()&&"[]".equals(baseView.getSubmitText())&&baseView.getFiledType()==23){
                        Toast.makeText(this,getString(R.string.please_select_tip,baseView.getItemTitleText()),Toast.LENGTH_SHORT).show();
                        return;
                    }else if(baseView!=null&&baseView.isRequired()&&"[]".equals(baseView.getSubmitText())&&baseView.getFiledType()==51){
                        Toast.makeText(this,getString(R.string.please_select_tip,baseView.getItemTitleText()),Toast.LENGTH_SHORT).show();
                        return;
                    }else if(baseView.getInputType()==InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS&& baseView!=null&&baseView.isRequired()&&!CommonUtil.isEmail(baseView.getSubmitText())){
                        Toast.makeText(this,"请输入正确的"+baseView.getItemTitleText(),Toast.LENGTH_SHORT).show();
                        return;
                    }else if(baseView.getInputType()==InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS&& baseView!=null&&!baseView.isRequired()&&!TextUtils.isEmpty(baseView.getSubmitText())&&!CommonUtil.isEmail(baseView.getSubmitText())){
                        Toast.makeText(this,"请输入正确的"+baseView.getItemTitleText(),Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Each field is sent with its server field ID as key and its submit text as
                    // value; for list rows that value is a JSON array string, not the text shown
                    // on screen.
                    ReceiptData.CustomFields customFields=new ReceiptData.CustomFields();
                    customFields.setKey(baseView.getSubmitID());
                    customFields.setValue(baseView.getSubmitText());
                    fields.add(customFields);
                }
                receiptOrder.setCustomFields(fields);
                receiptOrder.setWorkOrderID(workOrderId);
                receiptOrder.setUserID(preferences.getUserId());
                // ServiceNetworkID is read from Preferences by string key, the user from
                // getUserId, and workOrderId from the launching intent.
                receiptOrder.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
                Log.e("WorkOrderReceiptActivit",new Gson().toJson(receiptOrder));
                submitReport(new Gson().toJson(receiptOrder));
                break;
            }
            case R.id.btn_commitGetAccessory :{
                // 暂存：不做校验，收集所有表单值
                SubmitReceiptOrder receiptOrder1=new SubmitReceiptOrder();
                List<ReceiptData.CustomFields> fields1=new ArrayList<>();
                // Draft save sends every row's current submit text as is, including empty required
                // fields and values that would fail the email check.
                for (BaseView baseView:allViews){
                    ReceiptData.CustomFields customFields2=new ReceiptData.CustomFields();
                    customFields2.setKey(baseView.getSubmitID());
                    customFields2.setValue(baseView.getSubmitText());
                    fields1.add(customFields2);
                }
                receiptOrder1.setCustomFields(fields1);
                receiptOrder1.setWorkOrderID(workOrderId);
                receiptOrder1.setUserID(preferences.getUserId());
                receiptOrder1.setServiceNetworkID(preferences.getStringValue("ServiceNetworkID"));
                String json1=new Gson().toJson(receiptOrder1);
                Log.e("WorkOrderReceiptActivit",json1);
                saveTempReport(new Gson().toJson(receiptOrder1));
                break;
            }
            case R.id.img_choose:
                // 返回首页对应的工单列表
                if (fromIndexOrder) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.iv_icon:
                // 仅关闭当前回单界面
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_work_order_receipt);
        ButterKnife.bind(this);
        // initData must come first because both request URLs use workOrderId and the user IDs it
        // loads. The two requests then run together, and their callbacks may arrive in either
        // order.
        initData();
        loadReceiptOrders();
        loadStaffAccessories();
    }

    private void initData() {
        activity = this;
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(this);
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("receiptOrderWorkorderIdFlag");
        isEdited = getIntent().getBooleanExtra("receiptOrderIsEdited", false);
        // In edit mode the title changes and the draft button is hidden, so only the full,
        // validated submit is offered.
        if (isEdited) {
            mTvHuidanTittles.setText("修改回单");
            btn_save.setVisibility(View.GONE);
        }
        if (contractInfo == null) {
            contractInfo = new ContractsInfo.ResultValueEntity();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed, so its window does not
        // outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Posts the report JSON to the edit or the create endpoint chosen by isEdited; the progress
     * bar shows until onFinished. ResultCode 0 closes the screen, any other code toasts the
     * server's ErrorMsg, and a response that is not JSON or lacks ResultCode is only printed.
     * Network errors go to super.onError only.
     */
    private void submitReport(String json){
        String url;
        if(isEdited){// 修改回单
            url = "https://app.service.example/api/WorkOrder/EditReport";
        }else {
            url = "https://app.service.example/api/WorkOrder/Report";
        }
        mProgressBarReceipt.setVisibility(View.VISIBLE);
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mProgressBarReceipt.setVisibility(View.GONE);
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
                        Toast.makeText(WorkOrderReceiptActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same response handling as submitReport but always posts to the temp-storage endpoint; on
     * ResultCode 0 the screen closes, leaving the draft stored on the server.
     */
    private void saveTempReport(String json){
        mProgressBarReceipt.setVisibility(View.VISIBLE);
        String url = "https://app.service.example/api/WorkOrder/TempStorageReport";
        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mProgressBarReceipt.setVisibility(View.GONE);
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
                        Toast.makeText(WorkOrderReceiptActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the field definitions with their stored values for this work order and user. On
     * ResultCode 0 the list is appended to receiptFields and the form is built; a null list builds
     * nothing. onFinished hides the progress bar whatever the outcome.
     */
    private void loadReceiptOrders() {
        String url = "https://app.service.example/api/WorkOrder/GetReport?workOrderId="+workOrderId+"&userId="+preferences.getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
                Toast.makeText(WorkOrderReceiptActivity.this,R.string.network_request_failed,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mProgressBarReceipt.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object=new JSONObject(s);
                    int result=object.getInt("ResultCode");
                    if(result==0){
                        ReceiptOrderResult receiptOrderResult=new Gson().fromJson(s,ReceiptOrderResult.class);
                        List<ReceiptOrderInfo> list=receiptOrderResult.getResultValue();
                        if(list!=null){
                            receiptFields.addAll(list);
                            // createOrderViews walks receiptFields from its start, so it runs here
                            // only after the list has been filled.
                            createOrderViews();
                        }
                    }else{
                        Toast.makeText(WorkOrderReceiptActivity.this,object.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取员工持有的配件，用于同步已选配件的持有数量
    private void loadStaffAccessories() {
        // searchKey is never changed in this class, so it is always sent as an empty string.
        String url = "https://app.service.example/api/WorkOrder/GetStaffAccessoriesByKey?workOrderId=" + workOrderId
                + "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&userId=" + preferences.getUserId() + "&searchKey=" + searchKey;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    // Only a ResultCode 0 with a non-null list replaces keptAccessories; any other
                    // response leaves the previous contents, which start empty.
                    if (new JSONObject(s).getInt("ResultCode") == 0) {
                        List<AccessoryItemDetail> resultValue = new Gson().fromJson(s, UserKeepAccessory.class)
                                .getResultValue();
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
     * Dispatches on each field's type and passes the field's index on, which becomes the row's
     * viewID. Types 5 and 14 and unknown types get no row, so they are neither shown nor
     * submitted. Type 22 uses the generic select row, whose click handler opens the signature
     * screen.
     */
    private void createOrderViews(){
        if (receiptFields != null && receiptFields.size() > 0) {
            for (int i = 0; i < receiptFields.size(); i++) {
                switch (receiptFields.get(i).getFiledType()) {
                    case 1:// 单行文本
                        createInputVeiw(i, InputType.TYPE_CLASS_TEXT,false);
                        break;
                    case 2:// 多行文本
                        createInputVeiw(i, InputType.TYPE_CLASS_TEXT,true);
                        break;
                    case 3:// 数字
                        createInputVeiw(i, InputType.TYPE_CLASS_NUMBER,false);
                        break;
                    case 4:// Email
                        // This input type value is stored on the row, and submit validation
                        // compares against exactly this value to find email rows.
                        createInputVeiw(i, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, false);
                        break;
                    // Fields of these types are skipped: no row is built and nothing is added to
                    // allViews.
                    case 5:
                    case 14:
                        break;
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                        createSelectView(i);
                        break;
                    case 8:// 小数
                        createInputVeiw(i, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,false);
                        break;
                    case 11:// 客户
                        createCustomerView(i);
                        break;
                    case 12:// 图片
                        createSelectImageView(i);
                        break;
                    case 13:// 产品
                        createProductView(i);
                        break;
                    case 15:// 序列号扫码
                        // Type 15 passes input type 0 and no multi-line, unlike the other text
                        // rows.
                        createScannerBarInputVeiw(i, 0,false);
                        break;
                    case 20:// 服务项目
                        createServiceProjectView(i);
                        break;
                    case 21:// 配件
                        AccessoryView(i);
                        break;
                    case 22:// 客户签名
                        createSelectView(i);
                        break;
                    case 23:// 回单产品
                        createReceiptProductView(i);
                        break;
                    case 51:// 文件
                        createSelectFileView(i);
                        break;
                    case 52:// 扫码输入
                        createScannerVeiw(i, InputType.TYPE_CLASS_TEXT,false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Resets each option's checked flag to match the row's current display text, so the dialog
     * opens with the current value marked. Tapping a row only records selectedOptionIndex; the
     * choice is applied on OK.
     */
    private void showSingleSelectDialog(final int index, final SelectItemView view){
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        List<KeyValueBean> options = receiptFields.get(index).getOptions();
        // 选中与当前显示值相同的选项
        if (options.size() > 0) {
            for (KeyValueBean bean : options) {
                if (bean.getValue().equals(view.getSelectedText())){
                    bean.setChecked(true);
                }else {
                    bean.setChecked(false);
                }
            }
        }
        singleSelectAdapter=new DialogKeyValueSelectAdapter(activity,options);
        // The custom layout is set after show, on the dialog's window, and the list and title
        // views are looked up from that window.
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView cpListView = (ListView) dialog.getWindow().findViewById(R.id.list_view_left);
        TextView tv_content=(TextView)dialog.getWindow().findViewById(R.id.tv_brand_tv);
        TextView tv_isOk=(TextView)dialog.getWindow().findViewById(R.id.tv_brand);
        // 设置对话框标题
        tv_content.setText(receiptFields.get(index).getName());
        cpListView.setAdapter(singleSelectAdapter);
        // Cancel resets selectedOptionIndex so a row tapped before canceling is not applied by a
        // later OK; the checked flags on the options stay as tapped.
        dialog.getWindow().findViewById(R.id.tv_bottomLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        // 确定按钮
        tv_isOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // With no row tapped, OK only closes the dialog and the row keeps its previous
                // value.
                if (selectedOptionIndex != -1) {
                    String value=receiptFields.get(index).getOptions().get(selectedOptionIndex).getValue();
                    String id=receiptFields.get(index).getOptions().get(selectedOptionIndex).getKey();
                    view.setSelectedText(value);
                    view.setSubmitText(id);
                    selectedOptionIndex = -1;// 重置选择索引
                    // Picking the display value "保内" in any single-select field sets isInsured,
                    // and picking any other value in any single-select field clears it; the
                    // accessory and product rows, if built, are then redrawn with the new flag.
                    if (value.equals("保内")) {
                        isInsured = true;
                    } else {
                        isInsured = false;
                    }
                    if (accessoryView != null) {
                        accessoryView.setAccessoryList(selectedAccessories, isInsured);
                    }
                    if (productView != null) {
                        productView.setProductList(selectedProducts, isInsured);
                    }
                }
            }
        });
        cpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // clearChecked followed by setChecked gives single-choice behaviour on the
                    // field's own option objects; the adapter's selected map is also updated so
                    // the tapped row redraws as selected.
                    singleSelectAdapter.clearChecked(receiptFields.get(index).getOptions());
                    receiptFields.get(index).getOptions().get(position).setChecked(true);
                    singleSelectAdapter.getSelectedMap().put(position, true);
                    singleSelectAdapter.notifyDataSetChanged();
                    selectedOptionIndex = position;// 记录选择索引
                }
            }
        );
    }

    /**
     * Unlike single select, tapping a row toggles its checked flag right away on the field's
     * option objects, so toggles persist after cancel and show again next time. OK joins the
     * checked options in list order.
     */
    private void showMultipleSelectDialog(int index, final SelectItemView view){
        dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        final List<KeyValueBean> options = receiptFields.get(index).getOptions();
        multipleSelectAdapter = new DialogMultipleSelectAdapter(options, activity);
        dialog.setContentView(R.layout.custom_dialog_multiple_select_layout);
        ListView cpListView = (ListView) dialog.getWindow().findViewById(R.id.list_view_left);
        TextView tv_content = (TextView) dialog.getWindow().findViewById(R.id.tv_brand_tv);
        TextView tv_isOk = (TextView) dialog.getWindow().findViewById(R.id.tv_brand);
        tv_content.setText(receiptFields.get(index).getName());
        cpListView.setAdapter(multipleSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_bottomLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tv_isOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // 以逗号拼接选中项的显示值和key
                StringBuilder values = new StringBuilder();
                StringBuilder keys = new StringBuilder();
                // For example, options A (key k1) checked, B (k2) unchecked and C (k3) checked
                // give display "A,C" and submit "k1,k3"; with nothing checked both strings are
                // empty.
                for (int j = 0; j < options.size(); j++) {
                    if (options.get(j).isChecked()) {
                        if (values.length() > 0) {
                            values.append(",");
                            keys.append(",");
                        }
                        values.append(options.get(j).getValue());
                        keys.append(options.get(j).getKey());
                    }
                }
                setMultipleSelectResult(values, keys, view);
            }
        });
        cpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The adapter's map holds each row's current state, which is inverted and written
                // both back to the map and to the option so OK reads the new state.
                boolean checked = (Boolean) multipleSelectAdapter.getSelectedMap().get(position);
                multipleSelectAdapter.getSelectedMap().put(position, !checked);
                options.get(position).setChecked(!checked);
                multipleSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the joined display text and key text on the row, dropping one leading comma from
     * each. The join loop never adds a leading comma, so the drop only changes a value whose first
     * option itself starts with a comma. Empty input gives empty display and submit text.
     */
    private void setMultipleSelectResult(StringBuilder values, StringBuilder keys, SelectItemView view) {
        int length = values.toString().length();
        char firstKey = '\0';
        // '\0' stands for "no first character" when the string is empty, so the comma test below
        // fails for empty input.
        char firstValue = length != 0 ? values.toString().charAt(0) : '\0';
        if (keys.toString().length() != 0) {
            firstKey = keys.toString().charAt(0);
        }
        // 去掉开头多余的逗号
        if (firstValue == ',') {
            view.setSelectedText(values.toString().substring(1, values.toString().length()));
        } else {
            view.setSelectedText(values.toString());
        }
        if (firstKey == ',') {
            view.setSubmitText(keys.toString().substring(1, keys.toString().length()));
        } else {
            view.setSubmitText(keys.toString());
        }
    }

    /**
     * Stores the same yyyy-MM-dd string as display and submit text, e.g. a pick of 3 March 2021
     * gives "2021-03-03" for both. The current text is parsed to preselect a date; empty or other
     * text throws ParseException, which is printed, and the picker opens with its own default.
     */
    private void showTimerPicker(final SelectItemView view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
            @Override
            public void onDateChange(Date date) {
                view.setSelectedText(dateFormat.format(date));
                view.setSubmitText(dateFormat.format(date));
            }
        });
        datePickerDialog.setTitleVisible(true, "选择日期");
        try {
            datePickerDialog.setSelectedDate(dateFormat.parse(view.getSelectedText()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog.show();
    }

    /**
     * Shows the city popup anchored on the root layout with the current text as default; the
     * picked city string becomes both display and submit text.
     */
    private void showCityPicker(final SelectItemView view) {
        cityPicker = new CityPickerPopWindow(activity);
        cityPicker.setDefaultCity(view.getSelectedText().toString());
        cityPicker.show(rlRootView);
        cityPicker.setCityPickListener(new CityPickerPopWindow.CityPickListener() {
            @Override
            public void onCityPicked(String city) {
                view.setSelectedText(city);
                view.setSubmitText(city);
            }
        });
    }

    /**
     * Unlike the dialogs' own buttons, this also clears the shared reference after dismissing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Builds the type-15 serial number row, filled by typing or by a scan from its right icon. A
     * stored JSON {key, value} puts the key in the submit text and the value in the input. The row
     * is kept in scannerInputView, where the scan result branch writes the scanned text.
     */
    private void createScannerBarInputVeiw(final int index, int inputType, boolean b){
        scannerInputView = new ItemInputView(activity);
        scannerInputView.setItemTitleText(receiptFields.get(index).getName());
        scannerInputView.setInput(true);
        scannerInputView.setShowRightView(true);
        String infos = receiptFields.get(index).getValue();
        if (!TextUtils.isEmpty(infos)){
            SelectValue values = new Gson().fromJson(infos, SelectValue.class);
            if (values != null){
                scannerInputView.setSubmitText(values.getKey());
                scannerInputView.setInputText(values.getValue());
            }
        }
        scannerInputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {

            @Override
            public void onRightViewClick() {
                // requestEach emits one Permission per name. A denial of either shows the camera
                // toast, and the scanner opens only on the CAMERA grant event, so at most once per
                // tap.
                if (rxPermissions != null) {
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    Toast.makeText(WorkOrderReceiptActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    startCaptureActivityForResult();
                                }
                            }
                        });
                }
            }
        });
        scannerInputView.setFiledType(receiptFields.get(index).getFiledType());
        // This hint is replaced a few steps below by the required or optional hint built from the
        // field name.
        scannerInputView.setInputHintText("请扫码或手动输入");
        scannerInputView.setSubmitID(receiptFields.get(index).getID());
        scannerInputView.setRequired(receiptFields.get(index).isIsRequired());
        scannerInputView.setItemTitleSize(DensityUtil.dip2px(activity, 15.0F));
        scannerInputView.setInputTextSize(DensityUtil.dip2px(activity, 14.0F));
        if (receiptFields.get(index).isIsRequired()) {
            scannerInputView.setInputHintText("请输入" + receiptFields.get(index).getName() + "（必填）");
        } else {
            scannerInputView.setInputHintText("请输入" + receiptFields.get(index).getName());
        }
        int inputTyped = b ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType;
        scannerInputView.setInputType(inputTyped);
        scannerInputView.updateInputType();
        scannerInputView.setMultipleInput(b);
        scannerInputView.setShowBottomLine(true);
        // viewID is the field's index in receiptFields and showType is its server field ID.
        scannerInputView.setViewID(index);
        scannerInputView.setShowType(receiptFields.get(index).getID());
        inputViews.add(scannerInputView);
        allViews.add(scannerInputView);
        if (receiptFields.get(index).isShow()){
            mLlOrderReceiptRoot.addView(scannerInputView);
        }
    }

    /**
     * Builds a type-52 scan-or-type row. It is not stored in a field; the scan result branch finds
     * it in allViews by pendingFieldId and type 52, so several such rows can exist at once. A
     * stored value is kept in scannedValues and shown in the input; the submit text is not set
     * here.
     */
    private void createScannerVeiw(final int index, int inputType, boolean b){
        ItemInputView scannerInputView = new ItemInputView(activity);
        scannerInputView.setItemTitleText(receiptFields.get(index).getName());
        scannerInputView.setInput(true);
        scannerInputView.setShowRightView(true);
        String infos = receiptFields.get(index).getValue();
        if (!TextUtils.isEmpty(infos)) {
            SelectValue values= new Gson().fromJson(infos, SelectValue.class);
            if (values != null) {
                scannedValues.put(receiptFields.get(index).getID(),values.getValue());
                scannerInputView.setInputText(scannedValues.get(receiptFields.get(index).getID()));
            }

        }
        scannerInputView.setOnRightViewClickListener(new ItemInputView.OnRightViewClickListener() {

                @Override
                public void onRightViewClick() {
                    if (rxPermissions != null) {
                        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {

                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(activity, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        // 记录扫码对应的字段
                                        pendingFieldId=receiptFields.get(index).getID();
                                        startActivityForResult(new Intent(WorkOrderReceiptActivity.this, QrActivity.class), 61682);
                                    }
                                }
                            });
                    }
                }
            });
        scannerInputView.setInputHintText("请扫码或手动输入");
        scannerInputView.setSubmitID(receiptFields.get(index).getID());
        scannerInputView.setRequired(receiptFields.get(index).isIsRequired());
        scannerInputView.setItemTitleSize(DensityUtil.dip2px(activity, 15.0F));
        scannerInputView.setInputTextSize(DensityUtil.dip2px(activity, 14.0F));
        if (receiptFields.get(index).isIsRequired()) {
            scannerInputView.setInputHintText("请输入" + receiptFields.get(index).getName() + "（必填）");
        } else {
            scannerInputView.setInputHintText("请输入" + receiptFields.get(index).getName());
        }
        scannerInputView.setInputType(b ? inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE : inputType);
        scannerInputView.setMultipleInput(b);
        scannerInputView.setShowBottomLine(true);
        scannerInputView.setFiledType(receiptFields.get(index).getFiledType());
        scannerInputView.setViewID(index);
        scannerInputView.setShowType(receiptFields.get(index).getID());
        inputViews.add(scannerInputView);
        allViews.add(scannerInputView);
        if (receiptFields.get(index).isShow()){
            mLlOrderReceiptRoot.addView(scannerInputView);
        }
    }

    /**
     * Builds text, number, email and decimal rows. A stored JSON {key, value} puts the key in the
     * submit text and the value in the input. Whole numbers are limited to 9 characters, decimals
     * to 10, and multi-line text to 500.
     */
    private BaseView createInputVeiw(int i, int inputType, boolean b){
        ItemInputView itemInputView=new ItemInputView(this);
        itemInputView.setItemTitleText(receiptFields.get(i).getName());
        itemInputView.setInput(true);
        String infos = receiptFields.get(i).getValue();
        if (!TextUtils.isEmpty(infos)) {
            SelectValue selectValue= new Gson().fromJson(infos, SelectValue.class);
            if (selectValue != null) {
                itemInputView.setSubmitText(selectValue.getKey());
                itemInputView.setInputText(selectValue.getValue());
            }
        }
        itemInputView.setOnTextLengthChangeListener(new ItemInputView.OnTextLengthChangeListener() {});
        // The comparison is on the exact input type, so single-line text and email rows get no
        // length limit here.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            itemInputView.setInputLength(9);
        } else if (inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            itemInputView.setInputLength(10);
        }
        itemInputView.setFiledType(receiptFields.get(i).getFiledType());
        itemInputView.setSubmitID(receiptFields.get(i).getID());
        itemInputView.setRequired(receiptFields.get(i).isIsRequired());
        itemInputView.setTitleName(receiptFields.get(i).getName());
        itemInputView.setItemTitleSize(DensityUtil.dip2px(activity, 15.0F));
        itemInputView.setInputTextSize(DensityUtil.dip2px(activity, 14.0F));
        if (receiptFields.get(i).isIsRequired()) {
            itemInputView.setInputHintText("请输入" + receiptFields.get(i).getName() + "（必填）");
        } else {
            itemInputView.setInputHintText("请输入" + receiptFields.get(i).getName());
        }
        int inputTyped=inputType;
        if (b) {
            inputTyped |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;// 设置多行输入，不设置无法输入换行回车符
            itemInputView.setInputLength(500);
        }
        itemInputView.setInputType(inputTyped);
        itemInputView.setMultipleInput(b);
        itemInputView.setShowBottomLine(true);
        itemInputView.setViewID(i);
        itemInputView.setShowType(receiptFields.get(i).getID());
        // Rows of hidden fields are only left out of the layout; they are still added to
        // inputViews and allViews below and therefore validated and submitted.
        if (receiptFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(itemInputView);
        }
        inputViews.add(itemInputView);
        allViews.add(itemInputView);
        return itemInputView;
    }

    /**
     * Builds a type-51 document row. Its files live in fileValues under the field ID, and its
     * submit text is that list as JSON. The icon asks for storage access, records pendingFieldId
     * and opens the file picker, whose result goes through the document branch of onActivityResult
     * to uploadDocFile.
     */
    private void createSelectFileView(final int i){
        final SelectFileView selectFileView=new SelectFileView(this);
        selectFileView.setShowBottomLine(true);
        selectFileView.setInput(false);
        selectFileView.setItemTextSize(DensityUtil.dip2px(this, 16.0F));
        selectFileView.setOnItemIconClickListener(new SelectFileView.OnItemIconClickListener() {

                @Override
                public void onItemIconClick(View view, int viewID) {
                    // 选择本地文档
                   rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {

                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (!permission.granted) {
                                    Toast.makeText(activity, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    pendingFieldId = receiptFields.get(i).getID();
                                    // Remaining picks = maxImageCount minus files already
                                    // attached, e.g. 8 - 3 = 5; with no list yet for this field
                                    // the full 8 is allowed.
                                    int remaining = fileValues.get(pendingFieldId) == null
                                            ? maxImageCount
                                            : maxImageCount - fileValues.get(pendingFieldId).size();
                                    FilePickerBuilder builder = FilePickerBuilder.getInstance();
                                    builder.setMaxCount(remaining);
                                    // selectedDocs is handed over as the already-selected set; it
                                    // is empty again after each upload response.
                                    builder.setSelectedFiles(selectedDocs);
                                    builder.enableDocSupport(true);
                                    builder.setActivityTheme(R.style.FilePickerThemeRegular);
                                    builder.pickFile(activity);
                                }
                            }
                        });
                }
            });
        selectFileView.setOnImageListChangeListener(new SelectFileView.OnImageListChangeListener() {

            @Override
            public void onImageListChange(List<CeShiBean> imagePaths) {
                // Replaces the field's list in place with the row's current list and rewrites the
                // submit JSON; it needs fileValues to hold a list for this field already.
                fileValues.get(receiptFields.get(i).getID()).clear();
                fileValues.get(receiptFields.get(i).getID()).addAll(imagePaths);
                selectFileView.setSubmitText(new Gson().toJson(imagePaths));
            }
        });
        selectFileView.setItemText(receiptFields.get(i).getName());
        selectFileView.setItemTitleText(receiptFields.get(i).getName());
        selectFileView.setViewID(i);
        String infos = receiptFields.get(i).getValue();
        // The stored value is JSON {key, value} whose value is itself a JSON array of name/url
        // beans. An empty inner value stores an empty list and submit text "[]", which the
        // required check treats as unfilled. With no stored value at all, no list is created here
        // and the submit text stays unset.
        if(!TextUtils.isEmpty(infos)){
            SelectValue selectValue= new Gson().fromJson(infos,SelectValue.class);
            if(!TextUtils.isEmpty(selectValue.getValue())){
                List<CeShiBean> beans= new Gson().fromJson(selectValue.getValue(), new TypeToken<List<CeShiBean>>(){}.getType());
                if(beans!=null){
                    fileValues.put(receiptFields.get(i).getID(),(ArrayList<CeShiBean>)beans);
                    selectFileView.setFileList(fileValues.get(receiptFields.get(i).getID()));
                    selectFileView.setSubmitText(new Gson().toJson(fileValues.get(receiptFields.get(i).getID())));
                }
            }else {
                fileValues.put(receiptFields.get(i).getID(),new ArrayList<CeShiBean>());
                selectFileView.setSubmitText(new Gson().toJson(fileValues.get(receiptFields.get(i).getID())));
            }
        }
        selectFileView.setRequired(receiptFields.get(i).isIsRequired());
        selectFileView.setSubmitID(receiptFields.get(i).getID());
        selectFileView.setShowBottomLine(true);
        selectFileView.setFiledType(receiptFields.get(i).getFiledType());
        allViews.add(selectFileView);
        if(receiptFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(selectFileView);
        }
    }

    /**
     * Builds a type-12 photo row. Its stored list value is a JSON array of URL strings, shown as
     * thumbnails and used as submit text. Tapping the add icon records this row's viewID in
     * currentImageIndex and copies its images into selectedImages before offering camera or album,
     * so the upload result lands in this row.
     */
    private void createSelectImageView(int i){
        List<String> imageList = new ArrayList<>();
        final SelectImageView selectImageView = new SelectImageView(this);
        selectImageView.setShowBottomLine(true);
        selectImageView.setInput(false);
        selectImageView.setFiledType(receiptFields.get(i).getFiledType());
        selectImageView.setImageResource(R.mipmap.add_img);
        selectImageView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        String listValue = receiptFields.get(i).getListValue();
        selectImageView.setValue(listValue);
        if (!TextUtils.isEmpty(listValue)) {
            List<String> values = new Gson().fromJson(listValue, new TypeToken<List<String>>(){}.getType());
            imageList.addAll(values);
            if (values != null) {
                selectImageView.setImageList(imageList);
                selectImageView.setSubmitText(listValue);
            }
        }
        selectImageView.setOnItemIconClickListener(new SelectImageView.OnItemIconClickListener() {
            @Override
            public void onItemIconClick(View view, int position) {
                currentImageIndex = selectImageView.getViewID();
                selectedImages.clear();
                selectedImages.addAll(selectImageView.getSelectImageList());
                // The cap is 8: with 7 images, 8 - 7 = 1 so the chooser opens; with 8 the limit
                // toast shows instead.
                if (8 - selectedImages.size() > 0) {
                    seclectImageDialog();
                } else {
                    Toast.makeText(activity, "上传照片数量已达上限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        selectImageView.setItemText(receiptFields.get(i).getName());
        selectImageView.setItemTitleText(receiptFields.get(i).getName());
        selectImageView.setViewID(i);
        selectImageView.setRequired(receiptFields.get(i).isIsRequired());
        selectImageView.setSubmitID(receiptFields.get(i).getID());
        if (receiptFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(selectImageView);
        }
        allViews.add(selectImageView);
    }

    // 选择图片来源：拍照或相册
    private void seclectImageDialog() {
        // Both choices close the chooser first; while an album pick is still being processed
        // (uploading), they only toast.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_create_dynamic_device_file, null);
        view.findViewById(R.id.ll_head_self).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(activity, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestCamera();
            }
        });
        view.findViewById(R.id.ll_head_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    Toast.makeText(activity, "正在处理，请稍后！", Toast.LENGTH_SHORT).show();
                    return;
                }
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Intent intent = new Intent(activity, AlbumSelectActivity.class);
                            // The album is limited to the remaining slots, e.g. 5 images already
                            // attached allows 3 more.
                            intent.putExtra("limit", getRemainingImageCount());
                            startActivityForResult(intent, 2000);
                            // uploading is set once the album opens; fileUpload's onFinished or
                            // any non-OK activity result clears it.
                            uploading = true;
                        }
                    }
                });
            }
        });
        // The chooser goes into the shared dialog field so its buttons can close it through
        // dismissDialog; tapping outside also closes it.
        dialog = new AlertDialog.Builder(activity).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    private void requestCamera() {
        // requestEach emits one Permission per name. A denial of any of the three shows a toast.
        // The camera screen opens on the CAMERA grant event, so it starts at most once per
        // tap and only when the camera is granted.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            Toast.makeText(WorkOrderReceiptActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            startActivityForResult(new Intent(activity, CamerNewActivity.class), 8192);
                        }
                    }
                });
    }

    /**
     * Uses the copy made when the add icon was tapped, not the row's live list; e.g. 3 images
     * gives 8 - 3 = 5.
     */
    private int getRemainingImageCount() {
        return 8 - selectedImages.size();
    }

    /**
     * The result for this request code fills scannerInputView, the last type-15 row built.
     */
    private void startCaptureActivityForResult() {
        startActivityForResult(new Intent(this, QrActivity.class), 61680);
    }

    /**
     * Compresses a camera photo with Luban, then corrects its orientation, appends it to
     * pendingImagePaths and uploads the whole pending list. On compression failure the progress
     * bar is hidden and a failure toast shown, and pendingImagePaths is left as it is.
     */
    private void compressWithLs(File file) {
        Luban.get(this).load(file).putGear(3).setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(File compressedFile) {
                        rotateImage(compressedFile);
                        pendingImagePaths.add(compressedFile.getAbsolutePath());
                        fileUpload(pendingImagePaths, "https://app.service.example/api/WorkOrder/Postfiles");
                    }

                    @Override
                    public void onError(Throwable e) {
                        mProgressBarReceipt.setVisibility(View.GONE);
                        Toast.makeText(activity, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    private void rotateImage(File file) {
        try {
            // An IOException is only printed; the upload then goes ahead with the file as it is.
            BitmapDegreeUtils.rotateImageIfNeeded(activity, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 上传图片，成功后追加到当前图片表单项
    private void fileUpload(ArrayList<String> list, String url) {
        // Sends all listed paths in one request. onFinished always hides the progress bar, empties
        // pendingImagePaths and clears uploading. On ResultCode 0 the returned URLs are appended
        // after the target row's images, e.g. row [u1] plus result [u2, u3] gives [u1, u2, u3],
        // stored as both value and submit JSON.
        Toast.makeText(this, R.string.uploading, Toast.LENGTH_SHORT).show();
        new FileUploadUtils().uploadFiles(list, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                if (e != null) {
                    Toast.makeText(activity, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                mProgressBarReceipt.setVisibility(View.GONE);
                pendingImagePaths.clear();
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        int resultCode = new JSONObject(result).getInt("ResultCode");
                        if (resultCode == 0) {
                            ImageUploadResult uploadResult = new Gson().fromJson(result, ImageUploadResult.class);
                            for (int j = 0; j < allViews.size(); j++) {
                                // currentImageIndex, taken from the image item's icon click,
                                // holds that item's viewID, which is its index in receiptFields,
                                // and is compared with each image item's viewID.
                                if (allViews.get(j).getFiledType() == 12) {
                                    SelectImageView view = (SelectImageView) allViews.get(j);
                                    if (view != null && view.getViewID() == currentImageIndex) {
                                        List<String> resultValue = uploadResult.getResultValue();
                                        List<String> selectImageList = view.getSelectImageList();
                                        List<String> images = new ArrayList<>();
                                        images.addAll(selectImageList);
                                        images.addAll(resultValue);
                                        view.setImageList(images);
                                        view.setValue(new Gson().toJson(images));
                                        view.setSubmitText(new Gson().toJson(images));
                                        // Returns after the first matching row, so each upload
                                        // updates one image row only.
                                        return;
                                    }
                                }
                            }
                        } else {
                            pendingImagePaths.clear();
                            Toast.makeText(activity, R.string.upload_failure, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 上传文档，成功后追加到当前文件表单项
    private void uploadDocFile(ArrayList<String> list, String url) {
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        new FileUploadUtils().uploadFiles(list, url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                if (e != null) {
                    CommonUtil.showGlobalToast(getString(R.string.upload_failure));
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
                        if (new JSONObject(result).getInt("ResultCode") == 0) {
                            List<String> resultValue = new Gson().fromJson(result, ImageUploadResult.class).getResultValue();
                            if (fileValues.get(pendingFieldId) == null) {
                                fileValues.put(pendingFieldId, new ArrayList<CeShiBean>());
                            }
                            // For example, two picked paths and two returned URLs give two beans:
                            // the first path's file name with the first URL, the second with the
                            // second.
                            for (int j = 0; j < resultValue.size(); j++) {
                                CeShiBean bean = new CeShiBean();
                                bean.setName(FileUtils.getFileName(selectedDocs.get(j)));
                                bean.setUrl(resultValue.get(j));
                                // Needs a list in fileValues for pendingFieldId, created
                                // above when the field arrived without a stored value.
                                fileValues.get(pendingFieldId).add(bean);
                            }
                            // A row matches only when both its submit ID equals pendingFieldId and
                            // its type is 51.
                            for (int j = 0; j < allViews.size(); j++) {
                                if (pendingFieldId.equals(allViews.get(j).getSubmitID())
                                        && allViews.get(j).getFiledType() == 51) {
                                    SelectFileView view = (SelectFileView) allViews.get(j);
                                    if (view != null && view.getSubmitID().equals(pendingFieldId)) {
                                        view.setFileList(fileValues.get(pendingFieldId));
                                        view.setSubmitText(new Gson().toJson(fileValues.get(pendingFieldId)));
                                    }
                                }
                            }
                        } else {
                            CommonUtil.showGlobalToast(getString(R.string.upload_failure));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    selectedDocs.clear();
                }
            }
        });
    }

    /**
     * Builds the type-23 receipt product row. The stored list JSON is kept as the submit text,
     * parsed into selectedProducts and drawn with isInsured. The choose button opens the product
     * picker with the current selection under productRequestCode; quantity edits in the row
     * replace selectedProducts and rewrite the submit JSON.
     */
    private void createReceiptProductView(int i){
        productView=new ReceiptProductSelectView(this);
        productView.setInput(false);
        productView.setOnChooseItemListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1)
            {
                Intent intent = new Intent(activity, RecepityUserProductActivity.class);
                intent.putExtra("checkedProductFlag", selectedProducts);
                intent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(intent, productRequestCode);
            }
        });
        String infos = receiptFields.get(i).getListValue();
        // The raw list value may be null or empty, and the required check then counts this row as
        // unfilled.
        productView.setSubmitText(infos);
        if (!TextUtils.isEmpty(infos)) {
            List<ProductNewBean.ResultValueBean.Bean> beans= new Gson().fromJson(
                infos, new TypeToken<List<ProductNewBean.ResultValueBean.Bean>>(){}
                .getType());
            if (beans != null) {
                selectedProducts.addAll(beans);
                productView.setProductList(selectedProducts, isInsured);
            }
        }
        productView.setOnAccessoryNumChangeListener(new ReceiptProductSelectView.OnAccessoryNumChangeListener() {
                @Override
                public void onAccessoryNumChange(List<ProductNewBean.ResultValueBean.Bean> productListSelectList) {
                    selectedProducts.clear();
                    selectedProducts.addAll(productListSelectList);
                    productView.setSubmitText(new Gson().toJson(productListSelectList));
                }
            });
        productView.setFiledType(receiptFields.get(i).getFiledType());
        productView.setItemText(receiptFields.get(i).getName());
        productView.setViewID(i);
        productView.setTitleName(receiptFields.get(i).getName());
        productView.setRequired(receiptFields.get(i).isIsRequired());
        productView.setSubmitID(receiptFields.get(i).getID());
        productView.setSelectedTextColor(Color.BLACK);
        productView.setShowBottomLine(true);
        productView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        productView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));

        if (receiptFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productView);
        }
        selectItemViews.add(productView);
        allViews.add(productView);

    }
    /**
     * Builds the type-11 customer row, which cannot be edited: a tap only toasts. A stored key
     * becomes customerId, which createProductView's picker receives.
     */
    private void createCustomerView(final int i){
        customerView = new SelectItemView(this);
        customerView.setInput(false);
        customerView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {

            @Override
            public void onItemClick(View view,int viewID) {
                Toast.makeText(activity,"不能编辑客户信息！",Toast.LENGTH_SHORT).show();
            }
        });
        customerView.setItemText(receiptFields.get(i).getName());
        customerView.setViewID(i);
        String infos = receiptFields.get(i).getValue();
        if (!TextUtils.isEmpty(infos)){
            SelectValue selectValue= new Gson().fromJson(infos,SelectValue.class);
            if (selectValue != null) {
                customerId=selectValue.getKey();
                customerView.setSelectedText(selectValue.getValue());
                customerView.setSubmitText(selectValue.getKey());
            }
        }
        customerView.setFiledType(receiptFields.get(i).getFiledType());
        customerView.setRequired(receiptFields.get(i).isIsRequired());
        customerView.setSubmitID(receiptFields.get(i).getID());
        customerView.setSelectedTextColor(Color.BLACK);
        customerView.setShowBottomLine(true);
        customerView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        customerView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));

        if (receiptFields.get(i).isShow()){
            mLlOrderReceiptRoot.addView(customerView);
        }
        selectItemViews.add(customerView);
        allViews.add(customerView);
    }

    /**
     * Builds the generic tap-to-choose row used for types 6, 7, 9, 10 and 22. From a stored JSON
     * {key, value}, the Signature field shows a fixed "signed" label and submits the value, while
     * every other field shows the value and submits the key. keyValueBean holds that stored pair
     * and goes to the fault category screen as the current choice.
     */
    private SelectItemView createSelectView(final int i){
        final SelectItemView selectItemView = new SelectItemView(this);
        final KeyValueBean keyValueBean=new KeyValueBean();
        selectItemView.setItemText(receiptFields.get(i).getName());
        selectItemView.setInput(false);
        selectItemView.setShowBottomLine(true);
        selectItemView.setViewID(i);
        String fInfos = receiptFields.get(i).getValue();
        if (!TextUtils.isEmpty(fInfos)) {
            SelectValue selectValue=new Gson().fromJson(fInfos, SelectValue.class);
            keyValueBean.setKey(selectValue.getKey());
            keyValueBean.setChecked(true);
            keyValueBean.setValue(selectValue.getValue());
            if (selectValue!=null && !TextUtils.isEmpty(selectValue.getValue())) {
                // Signature stores the value rather than the key as submit text, the same as the
                // signature result branch writes.
                if (receiptFields.get(i).getID().equals("Signature")) {
                    selectItemView.setSelectedText("已签名");
                    selectItemView.setSubmitText(selectValue.getValue());
                } else {
                    // A prefilled "保内" sets isInsured, and any other prefilled single-choice
                    // (type 6 or 9) value clears it, so the last such field in server order decides
                    // the flag. Accessory and product views that already exist are redrawn; ones
                    // created later read the flag when built.
                    if (selectValue.getValue().equals("保内")) {
                        isInsured = true;
                    } else if (receiptFields.get(i).getFiledType() == 6 || receiptFields.get(i).getFiledType() == 9) {
                        isInsured = false;
                    }
                    if (accessoryView != null) {
                        accessoryView.setAccessoryList(selectedAccessories, isInsured);
                    }
                    if (productView != null) {
                        productView.setProductList(selectedProducts, isInsured);
                    }
                    selectItemView.setSelectedText(selectValue.getValue());
                    selectItemView.setSubmitText(selectValue.getKey());
                }
            } else {
                // A stored value with an empty display value is treated like no value: the row
                // shows only the hint.
                setSelectHint(i, selectItemView);
            }
        } else {
            setSelectHint(i, selectItemView);
        }
        selectItemView.setFiledType(receiptFields.get(i).getFiledType());
        selectItemView.setTitleName(receiptFields.get(i).getName());
        selectItemView.setRequired(receiptFields.get(i).isIsRequired());
        selectItemView.setSubmitID(receiptFields.get(i).getID());
        selectItemView.setSelectedTextColor(Color.BLACK);
        selectItemView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        selectItemView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        selectItemView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int viewID) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus is null when no view has focus, hence the check before hiding
                // the keyboard.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                switch (receiptFields.get(i).getFiledType()){
                    case 5:
                    case 6:
                        // Only the field with ID FaultCategoryID opens a separate screen, passing
                        // productCategoryId so the categories offered follow the chosen product;
                        // its result, under request code 1007, is written to the row with that
                        // submit ID.
                        if ("FaultCategoryID".equals(receiptFields.get(i).getID())) {
                            // 故障分类
                            Intent intent = new Intent(activity, FaultCategoryActivity.class);
                            intent.putExtra(FaultCategoryActivity.CHECKED_FAULT_CATEGORY_FLAG, keyValueBean);
                            intent.putExtra("productCategoryIdFlag", productCategoryId);
                            startActivityForResult(intent, 1007);
                        } else {
                            showSingleSelectDialog(i, selectItemView);
                        }
                        break;
                    case 7:// 日期
                        showTimerPicker(selectItemView);
                        break;
                    case 9:// 单选
                        showSingleSelectDialog(i, selectItemView);
                        break;
                    case 10:// 多选
                        showMultipleSelectDialog(i, selectItemView);
                        break;
                    case 16:// 城市
                        showCityPicker(selectItemView);
                        break;
                    case 22:// 客户签名
                        // The signature screen gets the work order ID and the origin flag; its
                        // result fills the row whose submit ID is Signature.
                        Intent receiptIntent = new Intent();
                        receiptIntent.putExtra("workOrderID", workOrderId);
                        receiptIntent.setClass(activity, CustomerSignActivity.class);
                        receiptIntent.putExtra("isFragmentIndexOrder", fromIndexOrder);
                        startActivityForResult(receiptIntent, signRequestCode);
                        break;
                    default:
                        break;
                }

            }
        });
        if (receiptFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(selectItemView);
        }
        selectItemViews.add(selectItemView);
        allViews.add(selectItemView);
        return selectItemView;
    }

    private void setSelectHint(int i, SelectItemView view) {
        // Signature gets a hint of its own; other fields get a "select" hint naming the field,
        // with a required marker when needed.
        if (receiptFields.get(i).getID().equals("Signature")) {
            view.setSelectedHintText("请输入");
        } else if (receiptFields.get(i).isIsRequired()) {
            view.setSelectedHintText("请选择" + receiptFields.get(i).getName() + "（必填）");
        } else {
            view.setSelectedHintText("请选择" + receiptFields.get(i).getName());
        }
    }

    /**
     * Builds the type-13 product row. A tap opens the product chooser under request code 1003, not
     * productRequestCode, passing the current product key and customerId. The checked option's key
     * seeds productCategoryId, and when several are checked the last one wins.
     */
    private void createProductView(int i){
        productSelectView=new SelectItemView(this);
        productSelectView.setInput(false);
        productSelectView.setOnItemClickListener(new SelectItemView.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int viewID) {
                    Intent intent = new Intent(activity, ChooseProductInfoActivity.class);
                    intent.putExtra("productKeyFlag", productSelectView.getSubmitText());
                    intent.putExtra("editProductFlag", true);
                    intent.putExtra("mCustomerIdFlag", customerId);
                    startActivityForResult(intent, 1003);
                }
            });
        // 默认选中项的key作为产品分类ID
        ArrayList<KeyValueBean> options = receiptFields.get(i).getOptions();
        if (options != null && options.size() > 0) {
            for (KeyValueBean bean : options) {
                if (bean.isChecked()) {
                    productCategoryId = bean.getKey();
                }
            }
        }
        String infos = receiptFields.get(i).getValue();
        if (!TextUtils.isEmpty(infos)) {
            SelectValue selectValue = new Gson().fromJson(infos, SelectValue.class);
            if (selectValue != null) {
                // A stored value with an empty display value only sets the hint; the submit text
                // stays unset, so a required product counts as missing.
                if (!TextUtils.isEmpty(selectValue.getValue())) {
                    productSelectView.setSubmitText(selectValue.getKey());
                    productSelectView.setSelectedText(selectValue.getValue());
                } else if (receiptFields.get(i).isIsRequired()) {
                    productSelectView.setSelectedHintText("请选择" + receiptFields.get(i).getName() + "（必填）");
                } else {
                    productSelectView.setSelectedHintText("请选择" + receiptFields.get(i).getName());
                }
            }
        }
        productSelectView.setFiledType(receiptFields.get(i).getFiledType());
        productSelectView.setItemText(receiptFields.get(i).getName());
        productSelectView.setViewID(i);
        productSelectView.setTitleName(receiptFields.get(i).getName());
        productSelectView.setRequired(receiptFields.get(i).isIsRequired());
        productSelectView.setSubmitID(receiptFields.get(i).getID());
        productSelectView.setSelectedTextColor(Color.BLACK);
        productSelectView.setShowBottomLine(true);
        productSelectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        productSelectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        if (receiptFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(productSelectView);
        }
        selectItemViews.add(productSelectView);
        allViews.add(productSelectView);

    }
    /**
     * Builds the type-20 service item row. The stored list is kept as submit text and parsed into
     * selectedServiceItems. The chooser, under request code 1005, gets productCategoryId and the
     * current selection; changes made in the row replace selectedServiceItems.
     */
    private void createServiceProjectView(final int i){
        serviceProjectView=new ServiceProjectSelectNewView(this);
        serviceProjectView.setInput(false);
        serviceProjectView.setOnChooseItemListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.log("WorkOrderReceiptActivit","onChooseItemClick:");
                    Intent intent=new Intent();
                    intent.setClass(activity, ServiceItemActivity.class);
                    intent.putExtra("productCategoryIdFlag",productCategoryId);
                    intent.putExtra("serviceItemsFlag", selectedServiceItems);
                    startActivityForResult(intent,1005);
                }
            });
        serviceProjectView.setAddFuwuListener(new ServiceProjectSelectNewView.AddFuwuListener()
            {
                @Override
                public void onAddFuwu(List<OtherServiceItem.ServiceItem> serviceItems1)
                {
                    selectedServiceItems.clear();
                    selectedServiceItems.addAll(serviceItems1);
                }
            });
        String listInfos = receiptFields.get(i).getListValue();
        serviceProjectView.setSubmitText(listInfos);
        if(!TextUtils.isEmpty(listInfos)){
            List<OtherServiceItem.ServiceItem> userFee1=new Gson().fromJson(listInfos,new TypeToken<List<OtherServiceItem.ServiceItem>>(){}.getType());
            if(userFee1!=null){
                selectedServiceItems.addAll(userFee1);
                serviceProjectView.setServiceItems(selectedServiceItems);
            }
        }

        serviceProjectView.setFiledType(receiptFields.get(i).getFiledType());
        serviceProjectView.setItemText(receiptFields.get(i).getName());
        serviceProjectView.setViewID(i);
        serviceProjectView.setTitleName(receiptFields.get(i).getName());
        serviceProjectView.setRequired(receiptFields.get(i).isIsRequired());
        serviceProjectView.setSubmitID(receiptFields.get(i).getID());
        serviceProjectView.setSelectedTextColor(Color.BLACK);
        serviceProjectView.setShowBottomLine(true);
        serviceProjectView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        serviceProjectView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        if (receiptFields.get(i).isShow()) {
            mLlOrderReceiptRoot.addView(serviceProjectView);
        }
        selectItemViews.add(serviceProjectView);
        allViews.add(serviceProjectView);
    }

    /**
     * Builds the type-21 accessory row. The stored list goes into selectedAccessories, gets held
     * counts from keptAccessories and is drawn with isInsured. The chooser, under
     * accessoryRequestCode, receives the current selection; quantity edits in the row replace the
     * list and rewrite the submit JSON.
     */
    private void AccessoryView(final int i){
        accessoryView = new AccessorySelectView(this);
        accessoryView.setInput(false);
        // 配件选择
        accessoryView.setOnChooseItemListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, RecepityUserAccessoryActivity.class);
                    intent.putParcelableArrayListExtra("checkedAccessoryFlag", selectedAccessories);
                    intent.putExtra("workOrderIdFlag", workOrderId);
                    startActivityForResult(intent, accessoryRequestCode);
                }
            });
        String listInfos = receiptFields.get(i).getListValue();
        accessoryView.setSubmitText(listInfos);
        if(!TextUtils.isEmpty(listInfos)){
            List<AccessoryItemDetail> bean1= new Gson().fromJson(listInfos,new TypeToken<List<AccessoryItemDetail>>(){}.getType());
            if(bean1!=null){
                selectedAccessories.addAll(bean1);
                syncAccessoryHoldenCounts();
                accessoryView.setAccessoryList(selectedAccessories,isInsured);
            }
        }

        accessoryView.setOnAccessoryNumChangeListener(new AccessorySelectView.OnAccessoryNumChangeListener() {
                @Override
                public void onAccessoryNumChange(List<AccessoryItemDetail> accessoryListSelectList) {
                    selectedAccessories.clear();
                    selectedAccessories.addAll(accessoryListSelectList);
                    accessoryView.setSubmitText(new Gson().toJson(accessoryListSelectList));
                }
            });

        accessoryView.setFiledType(receiptFields.get(i).getFiledType());
        accessoryView.setItemText(receiptFields.get(i).getName());
        accessoryView.setViewID(i);
        accessoryView.setTitleName(receiptFields.get(i).getName());
        accessoryView.setRequired(receiptFields.get(i).isIsRequired());
        accessoryView.setSubmitID(receiptFields.get(i).getID());
        accessoryView.setSelectedTextColor(Color.BLACK);
        accessoryView.setShowBottomLine(true);
        accessoryView.setItemTextSize(DensityUtil.dip2px(this, 15.0F));
        accessoryView.setSelectedTextSize(DensityUtil.dip2px(this, 14.0F));
        if(receiptFields.get(i).isShow())
            mLlOrderReceiptRoot.addView(accessoryView);
        selectItemViews.add(accessoryView);
        allViews.add(accessoryView);
    }

    // 用员工持有数量更新已选配件
    private void syncAccessoryHoldenCounts() {
        // Matches by ID: each selected accessory gets the count of the kept accessory with the
        // same ID as its held count, e.g. kept A with count 4 gives selected A a held count of 4.
        // Selected accessories with no kept match keep their previous held count.
        ArrayList<AccessoryItemDetail> kept = keptAccessories;
        if (kept != null && kept.size() > 0) {
            for (AccessoryItemDetail detail : keptAccessories) {
                for (AccessoryItemDetail selected : selectedAccessories) {
                    if (detail.getID().equals(selected.getID())) {
                        selected.setHoldenCount(detail.getCount());
                    }
                }
            }
        }
    }

    /**
     * Both loops walk selectedProducts, so each product's held count is set to the count of every
     * entry with the same ID, its own included; with unique IDs the held count simply equals the
     * count.
     */
    private void syncProductHoldenCounts() {
        ArrayList<ProductNewBean.ResultValueBean.Bean> products = selectedProducts;
        if (products != null && products.size() > 0) {
            for (ProductNewBean.ResultValueBean.Bean bean : selectedProducts) {
                for (ProductNewBean.ResultValueBean.Bean other : selectedProducts) {
                    if (bean.getID().equals(other.getID())) {
                        other.setHoldenCount(bean.getCount());
                    }
                }
            }
        }
    }

    // 合并服务项选择结果：新选中的追加，取消选中的移除
    private void mergeServiceItems(List<OtherServiceItem.ServiceItem> list) {
        // A checked item is added only when no selected item has its ID; an unchecked item is
        // removed by equals. Because the result branch clears the list first, the result is the
        // returned checked items in order, later duplicates by ID skipped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                String id = list.get(i).getID();
                int size = selectedServiceItems.size();
                boolean exists = false;
                for (int j = 0; j < size; j++) {
                    if (id.equals(selectedServiceItems.get(j).getID())) {
                        exists = true;
                    }
                }
                if (!exists) {
                    selectedServiceItems.add(list.get(i));
                }
            } else {
                selectedServiceItems.remove(list.get(i));
            }
        }
        // serviceProjectView is set by createServiceProjectView; this only runs from the 1005
        // result, whose chooser that row opens.
        serviceProjectView.setServiceItems(selectedServiceItems);
        serviceProjectView.setSubmitText(new Gson().toJson(selectedServiceItems));
    }

    // 合并配件选择结果：新增配件默认数量为1
    private void mergeAccessories(List<AccessoryItemDetail> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                String id = list.get(i).getID();
                int size = selectedAccessories.size();
                boolean exists = false;
                for (int j = 0; j < size; j++) {
                    if (id.equals(selectedAccessories.get(j).getID())) {
                        exists = true;
                    }
                }
                if (!exists) {
                    AccessoryItemDetail detail = list.get(i);
                    // Only accessories flagged as new start with count and employ number 1;
                    // re-selected ones keep the numbers copied onto them in the result branch.
                    if (detail.isNewAdd()) {
                        detail.setCount(1);
                        detail.setEmployNumber(1);
                    }
                    selectedAccessories.add(detail);
                }
            } else {
                selectedAccessories.remove(list.get(i));
            }
        }
        // Held counts are synced again so newly added accessories get the staff's held quantity
        // before redraw.
        syncAccessoryHoldenCounts();
        accessoryView.setAccessoryList(selectedAccessories, isInsured);
        accessoryView.setSubmitText(new Gson().toJson(selectedAccessories));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // 相册选图
            ArrayList images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int j = 0; j < images.size(); j++) {
                    // Each album image is rotated in place and added to pendingImagePaths, and the
                    // upload is appended to the row recorded in currentImageIndex; album and
                    // direct camera files use a different upload endpoint than compressed camera
                    // photos.
                    pendingImagePaths.add(((Image) images.get(j)).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(activity, ((Image) images.get(j)).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                mProgressBarReceipt.setVisibility(View.VISIBLE);
                fileUpload(pendingImagePaths, "https://app.service.example/api/WorkOrder//UploadReportFiles");
            }
        } else if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {
            // 故障分类
            KeyValueBean faultCategory = (KeyValueBean) data.getParcelableExtra("Data");
            // Writes the chosen category to every select row whose submit ID is FaultCategoryID:
            // its value as display text, its key as submit text.
            if (faultCategory != null) {
                for (SelectItemView view : selectItemViews) {
                    if ("FaultCategoryID".equals(view.getSubmitID())) {
                        view.setSelectedText(faultCategory.getValue());
                        view.setSubmitText(faultCategory.getKey());
                    }
                }
            }
        } else if (requestCode == 1003 && resultCode == RESULT_OK && data != null) {
            // 产品变更后清空服务项和故障分类
            ProductNewBean.ResultValueBean.Bean product = (ProductNewBean.ResultValueBean.Bean) data.getSerializableExtra("Data");
            // The new product's category replaces productCategoryId, so the service items and
            // fault category that depended on the old one are cleared; the FeeItems reset also
            // empties selectedServiceItems.
            productCategoryId = product.getCategoryID();
            for (SelectItemView view : selectItemViews) {
                LogUtils.log("WorkOrderReceiptActivit", "itemViewiD:" + view.getSubmitID());
                if ("FeeItems".equals(view.getSubmitID())) {
                    view.setSelectedText("");
                    view.setSubmitText("");
                    selectedServiceItems.clear();
                    serviceProjectView.setServiceItems(selectedServiceItems);
                    continue;
                }
                if ("FaultCategoryID".equals(view.getSubmitID())) {
                    view.setSelectedText("");
                    view.setSubmitText("");
                }
            }
            if (product != null) {
                // Shown as name-type, e.g. name "N1" and type "T2" display "N1-T2", while the
                // product ID is submitted.
                productSelectView.setSelectedText(product.getName() + "-" + product.getType());
                productSelectView.setSubmitText(product.getID());
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // 拍照，压缩后上传
            String path = data.getStringExtra("path");
            File file = new File(Constants.IMAGE_DIR, path);
            mProgressBarReceipt.setVisibility(View.VISIBLE);
            compressWithLs(file);
        } else if (requestCode == 8192 && resultCode == 1) {
            String path = data.getStringExtra("path");
            File file = new File(path);
            mProgressBarReceipt.setVisibility(View.VISIBLE);
            pendingImagePaths.add(file.getAbsolutePath());
            fileUpload(pendingImagePaths, "https://app.service.example/api/WorkOrder//UploadReportFiles");
        } else if (requestCode == signRequestCode && resultCode == RESULT_OK) {
            // 客户签名
            for (SelectItemView view : selectItemViews) {
                // The row shows a fixed "signed" label while both submit text and value hold the
                // returned signature data.
                if (!TextUtils.isEmpty(view.getSubmitID()) && view.getSubmitID().equals("Signature")) {
                    String sign = data.getStringExtra("Data");
                    view.setSelectedText("已签名");
                    view.setSubmitText(sign);
                    view.setValue(sign);
                }
            }
        } else if (resultCode != RESULT_OK) {
            // A canceled or failed album, camera or other pick ends here and releases the
            // uploading guard so images can be picked again.
            uploading = false;
        } else if (requestCode == 61680 && resultCode == RESULT_OK) {
            // 序列号扫码
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                // Besides the text, the submit ID is overwritten with SerialNumber, so after a
                // scan this row is submitted under that key instead of its server field ID.
                scannerInputView.setInputText(result);
                scannerInputView.setSubmitID("SerialNumber");
                scannerInputView.setSubmitText(result);
                scannerInputView.setSelection(result.length());
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            CustomerInfo.CustomerMessage customer = (CustomerInfo.CustomerMessage) data.getParcelableExtra("Data");
            customerId = customer.getID();
            customerView.setSubmitID("CustomerID");
            customerView.setSelectedText(customer.getName());
            customerView.setSubmitText(customer.getID());
            LogUtils.log("WorkOrderReceiptActivit", "customerMessage-Id:" + customer.getID());
        } else if (requestCode == 1005 && resultCode == RESULT_OK && data != null) {
            // 服务项
            ArrayList serviceItems = data.getParcelableArrayListExtra("Data");
            selectedServiceItems.clear();
            mergeServiceItems(serviceItems);
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // 配件：保留已填写的使用数量和回收数量
            ArrayList accessories = data.getParcelableArrayListExtra("Data");
            if (accessories != null && accessories.size() > 0) {
                // Employ and recovery numbers already entered for selected accessories are copied
                // onto the returned objects with the same ID, e.g. employ 2 and recovery 1 on A
                // carry over; the list is then cleared and rebuilt by mergeAccessories.
                for (AccessoryItemDetail detail : selectedAccessories) {
                    for (AccessoryItemDetail selected : (ArrayList<AccessoryItemDetail>) accessories) {
                        if (detail.getID().equals(selected.getID())) {
                            selected.setEmployNumber(detail.getEmployNumber());
                            selected.setRecoveryNumber(detail.getRecoveryNumber());
                            break;
                        }
                    }
                }
            }
            selectedAccessories.clear();
            mergeAccessories(accessories);
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // 回单产品
            selectedProducts.clear();
            // The list reference itself is replaced by the returned list, so the row and later
            // callbacks work on the new object.
            selectedProducts = (ArrayList) data.getSerializableExtra("Data");
            syncProductHoldenCounts();
            productView.setProductList(selectedProducts, isInsured);
            productView.setSubmitText(new Gson().toJson(selectedProducts));
        } else if (requestCode == 61682 && resultCode == RESULT_OK) {
            // 扫码输入项
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                // The scanned text replaces the stored value for pendingFieldId, and the matching
                // type-52 row shows and submits it with the cursor placed at its end.
                scannedValues.remove(pendingFieldId);
                scannedValues.put(pendingFieldId, result);
                for (int j = 0; j < allViews.size(); j++) {
                    if (pendingFieldId.equals(allViews.get(j).getSubmitID()) && allViews.get(j).getFiledType() == 52) {
                        ItemInputView view = (ItemInputView) allViews.get(j);
                        if (view != null && view.getSubmitID().equals(pendingFieldId)) {
                            view.setInputText(scannedValues.get(pendingFieldId));
                            view.setSubmitText(scannedValues.get(pendingFieldId));
                            view.setSelection(scannedValues.get(pendingFieldId).length());
                        }
                    }
                }
            }
        } else if (requestCode == 234 && resultCode == RESULT_OK && data != null) {
            // 文档选择
            ArrayList<String> docs = data.getStringArrayListExtra("SELECTED_DOCS");
            if (docs != null) {
                // The picked paths replace selectedDocs; an empty pick starts no upload.
                selectedDocs = new ArrayList<>();
                selectedDocs.addAll(docs);
                ArrayList<String> list = selectedDocs;
                if (list != null && list.size() != 0) {
                    uploadDocFile(selectedDocs, "https://app.service.example/api/WorkOrder//UploadReportFiles");
                }
            }
        } else {
            // Any other combination, such as an OK result for an unmatched request code or a
            // result that lacks the data its branch needs, only hides the progress bar.
            mProgressBarReceipt.setVisibility(View.GONE);
        }
    }
}
