/*
 * Shows a logistics work order's goods for receipt confirmation and posts the receiver's result
 * back to the server. initData reads the intent extras, builds the three goods-status options and
 * requests the detail; the response becomes receiverInfo, which fillDetail spreads over the views
 * and which submitReceiving later fills in and serializes. Photos come from the camera, compressed
 * with Luban, or from the album, and both are uploaded. The server paths the uploads return gather
 * in imagePaths, which feeds the grid, the preview screen and the submitted record.
 * isProcessingImage blocks a new pick while one is still running.
 */
package com.elneto.esh.activity.workorder;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.elneto.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.LogisticsReceiverBean;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 物流接收物资界面
 */

public class LogisticsReceivingGoodsActivity extends BaseAnnotationActivity {
    /**
     * The generated ViewBinder writes and later nulls these views directly, so they must stay
     * non-private.
     */
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;
    ExpendListView lvAccessory;
    ExpendListView lvProduct;
    TextView tvState;
    ScrollEditText edit;
    LinearLayout ll_photo;
    RelativeLayout rl_product;
    RelativeLayout rl_accessory;
    TitleLayout tl;
    Button btn_submit;
    MyGridView gridview_image;

    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;
    private GridImageAdapterFault imageAdapter;
    /**
     * This flag is handed to intent2Main when the title bar's close button is pressed.
     */
    private boolean fromFragmentIndexOrder;
    private String workOrderId;
    /**
     * isEdited selects the edit URL over the receive URL on submit, and it makes uploads carry
     * workOrderId as correlationId.
     */
    private boolean isEdited;
    private RxPermissions rxPermissions;
    private Preferences preferences;
    /**
     * The order matters: index 0, 1 and 2 hold keys "1", "2" and "3", and showGoodsStatus and the
     * dialog's commit rely on index plus one equalling the goodsStatus value.
     */
    private List<KeyValueBean> goodsStatusList = new ArrayList<>();
    /**
     * Index of the status picked in the dialog but not yet committed, or of the status loaded from
     * the record; -1 means there is none.
     */
    private int selectedStatusIndex = -1;
    /**
     * receiverInfo stays null until the detail response arrives, so the submit check and the
     * dialog handlers test it before use.
     */
    private LogisticsReceiverBean.ResultValueBean receiverInfo;
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * One field is shared by the photo dialog and the goods-status dialog, so whichever dialog was
     * opened last is the one it refers to.
     */
    private AlertDialog dialog;
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Set once the camera or album is launched. It is cleared when an upload finishes, when
     * compression fails, or when the pick returns without RESULT_OK.
     */
    private boolean isProcessingImage = false; // 防止并发处理

    /**
     * This dereferences imageAdapter and gridview_image, so it must run after initView has created
     * the adapter.
     */
    @Override
    public void addListneer() {
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> imagePaths) {
                if (imagePaths != null) {
                    int i = imagePaths.size();
                }
            }
        });
        //图片点击大图
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer gets the whole imagePaths list plus the tapped index, so it can page
                // through every uploaded image.
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imagePaths);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_receiving_goods;
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        preferences = new Preferences(this);
        fromFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        initStatusOptions();
        // The response calls fillDetail, which uses the adapters and views from initView, so those
        // must exist before the reply arrives.
        requestDetail();

    }

    @Override
    public void initView() {
        ll_photo.setVisibility(View.VISIBLE);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromFragmentIndexOrder);
            }
        });
        // Gives the remark box focus and a visible cursor as soon as the screen opens.
        edit.requestFocus();
        edit.setFocusableInTouchMode(true);
        edit.setFocusable(true);
        edit.setCursorVisible(true);
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);

        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
    }

    /**
     * Request code 2000 is the album picker and 8192 is the camera, matching the codes used in
     * showPhotoDialog and openCamera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> selectImages = data.getParcelableArrayListExtra("images");
            if (selectImages != null) {
                for (int i = 0; i < selectImages.size(); i++) {
                    // Album images are queued for upload as-is, with no compression; they are
                    // rotated in place at their original path before the upload starts.
                    compressedPaths.add(selectImages.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, selectImages.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                //批量上传
                uploadImages(compressedPaths);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // The camera result intent is not read, because EXTRA_OUTPUT made the camera write to
            // this file, so the file is rebuilt from the saved cameraImageName.
            File cameraFile = new File(Constants.picturesDirectory, cameraImageName);
            showLoadingDialog();
            compressAndUpload(cameraFile);
        } else {
            // A cancelled pick clears the busy flag so another photo can be started.
            if (resultCode != RESULT_OK) {
                isProcessingImage = false;
            }
        }
    }

    /**
     * Click entry point wired by the ViewBinder for the photo row, the goods-status row and the
     * submit button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                showPhotoDialog();
                break;
            case R.id.sl_goods_status:
                showGoodsStatusDialog("货品情况");
                break;
            case R.id.btn_submit:
                // A goodsStatus of 0 counts as no choice made, so submission waits until one of
                // the three options is committed.
                if (receiverInfo == null || receiverInfo.getGoodsStatus() == 0) {
                    showToast("请选择货品情况");
                    return;
                }
                // The remark and the current image list are copied into receiverInfo right before
                // sending; isNotRapidClick then stops repeated taps from posting twice.
                receiverInfo.setRemark(edit.getText().toString());
                receiverInfo.setImgPaths(imagePaths);
                if (CommonUtil.isNotRapidClick()) {
                    submitReceiving();
                }
                break;
            default:
                break;
        }
    }


    private void showProducts() {
        // Products apply only when goodsType is 2; the product row is shown when the list is
        // non-empty and is never hidden here.
        if (receiverInfo.getGoodsType() == 2) {
            productList = receiverInfo.getProducts();
            if (productList != null && productList.size() != 0) {
                rl_product.setVisibility(View.VISIBLE);
                productAdapter.setProducts(productList);
            }
        }
    }

    private void fillRemark() {
        edit.setText(receiverInfo.getRemark());
    }

    /**
     * Sender, lists, status and remark are filled first; then the record's stored image paths are
     * added to imagePaths, so later uploads and the submit include them.
     */
    private void fillDetail() {
        fillSenderInfo();
        showAccessories();
        showProducts();
        showGoodsStatus();
        fillRemark();
        imagePaths.addAll(receiverInfo.getImgPaths());
        imageAdapter.setData(imagePaths);
    }

    private String cameraImageName;

    private void openCamera() {
        // The name is kept in a field because onActivityResult must open the same file after the
        // camera returns.
        cameraImageName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage the camera is not launched and isProcessingImage stays
        // false, so the user can try again.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) Constants.picturesDirectory.mkdirs();
            Intent takePic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // FileUriHelper turns the target file into a Uri that is passed to the camera app as
            // its output location.
            takePic.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraImageName)));
            startActivityForResult(takePic, 8192);
            // The busy flag is set only after the launch succeeds; an exception leaves it clear.
            isProcessingImage = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestDetail() {
        // workOrderId is appended directly to the base URL, followed by the user and
        // service-network query parameters from Preferences.
        HttpRequestUtils.httpGet(ConstantValue.getReceiveGoodsUrl + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String r) {
                super.onSuccess(r);
                // Each successful response replaces receiverInfo completely before the views are
                // refilled.
                LogisticsReceiverBean receiverBean = new Gson().fromJson(r, LogisticsReceiverBean.class);
                receiverInfo = receiverBean.getResultValue();
                fillDetail();
            }
        });
    }

    /**
     * Builds the fixed options with keys "1" to "3"; option one starts checked, and
     * showGoodsStatus later re-marks whichever option matches the loaded record.
     */
    private void initStatusOptions() {
        goodsStatusList.clear();
        KeyValueBean statusBeanOne = new KeyValueBean();
        statusBeanOne.setKey("1");
        statusBeanOne.setValue("货品完好");
        statusBeanOne.setChecked(true);
        KeyValueBean statusBeanTwo = new KeyValueBean();
        statusBeanTwo.setKey("2");
        statusBeanTwo.setValue("货品损坏");
        statusBeanTwo.setChecked(false);
        KeyValueBean statusBeanThree = new KeyValueBean();
        statusBeanThree.setKey("3");
        statusBeanThree.setValue("未收到货");
        statusBeanThree.setChecked(false);
        goodsStatusList.add(statusBeanOne);
        goodsStatusList.add(statusBeanTwo);
        goodsStatusList.add(statusBeanThree);
    }

    /**
     * Sends receiverInfo as JSON after stamping it with the user, order and service-network ids
     * from Preferences.
     */
    private void submitReceiving() {
        // The button stays unclickable until onFinished, which blocks a second submit while the
        // request is in flight.
        btn_submit.setClickable(false);
        showLoadingDialog();
        //进行提交
        receiverInfo.setUserID(preferences.getUserId());
        receiverInfo.setWorkOrderID(workOrderId);
        receiverInfo.setServiceNetworkID(preferences.getServiceNetworkId());
        receiverInfo.setServiceNetworkType(preferences.getServiceNetworkType());
        receiverInfo.setServiceSpaceID(preferences.getServiceSpaceId());
        String url = isEdited ? ConstantValue.editReceiveGoodsUrl : ConstantValue.receiveGoodsUrl;
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(receiverInfo), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String r) {
                super.onSuccess(r);
                try {
                    JSONObject jsonObject = new JSONObject(r);
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg;
                    // a body that is not valid JSON is only logged, and the screen stays open.
                    if (jsonObject.getInt("ResultCode") == 0) {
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

    // 请求相机权限方法
    private void requestCameraPermission() {
        // requestEach emits one result per permission. Any denial shows the refusal toast, while
        // the camera opens only on the CAMERA grant, so it can still open even if storage was
        // denied.
        rxPermissions
                .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (!permission.granted) {
                        Toast.makeText(this, getString(R.string.permission_refuse_camera), Toast.LENGTH_SHORT).show();
                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                        openCamera();
                    }
                });
    }

    /**
     * Inflates the picker with two choices. Both first close the dialog, refuse while another
     * image is being processed, and check the four-image cap.
     */
    private void showPhotoDialog() {
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.popupwindow_camera_photo, null);
        mDialogView.findViewById(R.id.ll_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                // Example: with 3 uploaded images, remaining is 4 − 3 = 1, so one more photo is
                // allowed; at 4 the limit toast shows instead.
                int remaining = maxImageCount - imagePaths.size();
                if (remaining > 0) {
                    requestCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        mDialogView.findViewById(R.id.tv_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (isProcessingImage) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                int remaining = maxImageCount - imagePaths.size();
                if (remaining > 0) {
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.permission_refuse_photos), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    // The album's limit is the room left, for example 4 − 1 = 3
                                    // when one image exists, so the selection cannot go past the
                                    // cap.
                                    intent.putExtra("limit", maxImageCount - imagePaths.size());
                                    startActivityForResult(intent, 2000);
                                    isProcessingImage = true;
                                }
                            });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(mDialogView);
        dialog.show();
    }

    /**
     * Accessories apply only when goodsType is 1; an empty or null list hides the accessory row.
     */
    private void showAccessories() {
        if (receiverInfo.getGoodsType() == 1) {
            accessoryList = receiverInfo.getAccessorys();
            if (accessoryList == null || accessoryList.size() == 0) {
                rl_accessory.setVisibility(View.GONE);
            } else {
                rl_accessory.setVisibility(View.VISIBLE);
                accessoryAdapter.setAccessories(accessoryList);
            }
        }
    }

    /**
     * Maps goodsStatus 1, 2 or 3 to index 0, 1 or 2 and checks only that option. Any other value
     * leaves selectedStatusIndex and the check marks unchanged, though the status name is still
     * shown.
     */
    private void showGoodsStatus() {
        tvState.setText(receiverInfo.getGoodsStatusName());
        if (receiverInfo.getGoodsStatus() == 1) {
            selectedStatusIndex = 0;
            goodsStatusList.get(0).setChecked(true);
            goodsStatusList.get(1).setChecked(false);
            goodsStatusList.get(2).setChecked(false);
        } else {
            if (receiverInfo.getGoodsStatus() == 2) {
                selectedStatusIndex = 1;
                goodsStatusList.get(1).setChecked(true);
                goodsStatusList.get(0).setChecked(false);
                goodsStatusList.get(2).setChecked(false);
            } else {
                if (receiverInfo.getGoodsStatus() == 3) {
                    selectedStatusIndex = 2;
                    goodsStatusList.get(2).setChecked(true);
                    goodsStatusList.get(0).setChecked(false);
                    goodsStatusList.get(1).setChecked(false);
                }
            }
        }
    }

    /**
     * Each address is the area text passed through simplifyDashes, followed by the street; a null
     * street adds nothing.
     */
    private void fillSenderInfo() {
        tvSendName.setText(receiverInfo.getSendManName());
        tvSendPhone.setText(receiverInfo.getSendManMobile());
        tvSendLocation.setText(StringUtils.simplifyDashes(receiverInfo.getSendManPrintArea()) + (receiverInfo.getSendManPrintStreet() == null ? "" : receiverInfo.getSendManPrintStreet()));

        tvSendeeName.setText(receiverInfo.getRecManName());
        tvSendeePhone.setText(receiverInfo.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.simplifyDashes(receiverInfo.getRecManPrintArea()) + (receiverInfo.getRecManPrintStreet() == null ? "" : receiverInfo.getRecManPrintStreet()));
    }

    /**
     * Clearing the shared field means a later showGoodsStatusDialog always builds a new dialog
     * instead of reusing this one.
     */
    private void dismissPhotoDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // 修改文件旋转问题的方法
    private void fixImageRotation(File imageFile) {
        // Rotation is applied to the file in place; a failure is only logged, and the unrotated
        // file is still uploaded.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //货品情况选择对话框
    private void showGoodsStatusDialog(String selectTitle) {
        // Snapshot of the selection when the dialog opens, used by the tv_search handler to undo
        // taps made inside this dialog.
        final int selectedIndex = selectedStatusIndex;
        dialog = new AlertDialog.Builder(mContext).create();
        // setContentView comes after show() because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, goodsStatusList);

        dialog.setContentView(R.layout.dialog_device_select);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.goodList);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView btn_cancel = (TextView) dialog.getWindow().findViewById(R.id.btn_cancel);
        TextView mDialogTextView = (TextView) dialog.getWindow().findViewById(R.id.noList);
        //判断数据源是否为空
        if (goodsStatusList.size() > 0) {
            mDialogTextView.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            mDialogTextView.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            mDialogTextView.setText("您还没有选择货品情况");
        }
        tv_title.setText(selectTitle);
        lv.setAdapter(dialogAdapter);
        // The tv_search button reverts the dialog: all checks are cleared, then the option from
        // the snapshot index is re-checked, or the option is re-derived from receiverInfo when the
        // snapshot was -1.
        dialog.getWindow().findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                for (int i = 0; i < goodsStatusList.size(); i++) {
                    goodsStatusList.get(i).setChecked(false);
                }
                if (selectedIndex >= 0) {
                    goodsStatusList.get(selectedIndex).setChecked(true);
                } else if (receiverInfo != null) {
                    showGoodsStatus();
                }
            }
        });
        // The btn_cancel button commits the pending choice. For example, after tapping the second
        // option (index 1), goodsStatus becomes 2 and its name is copied, showGoodsStatus
        // refreshes the label, and the index resets to -1.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 未选择任何选项时不修改货品情况
                if (selectedStatusIndex < 0 || receiverInfo == null) {
                    return;
                }
                goodsStatusList.get(selectedStatusIndex).setChecked(true);
                receiverInfo.setGoodsStatus(Integer.valueOf(goodsStatusList.get(selectedStatusIndex).getKey()));
                receiverInfo.setGoodsStatusName(goodsStatusList.get(selectedStatusIndex).getValue());
                showGoodsStatus();
                selectedStatusIndex = -1;
            }
        });
        // A tap marks only this position in the adapter's selection map after initViewMap is
        // called with the list; the choice is held in selectedStatusIndex until a button commits
        // or reverts it.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogAdapter.initViewMap(goodsStatusList);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedStatusIndex = position;

            }
        });


    }

    /**
     * 上传图片到服务器
     */
    private void uploadImages(final ArrayList<String> fils) {
        Toast.makeText(LogisticsReceivingGoodsActivity.this, R.string.img_uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // An edit links uploads to the existing work order; a new receipt sends an empty
        // correlationId.
        if (isEdited)
            params.put("correlationId", workOrderId);
        else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 125);
        fileUploadUtils.upload(fils, params,
                ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (ex != null) {
                            showToast(getString(R.string.img_uploadFailed));
                        }

                    }

                    @Override
                    public void onFinished() {
                        // Whatever the outcome, the local queue is emptied and the busy flag is
                        // cleared, so the next pick starts fresh.
                        super.onFinished();
                        hideLoadingDialog();
                        compressedPaths.clear(); // 清空引用
                        isProcessingImage = false; // 处理完成
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        try {
                            if (s == null) return;
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ResultCode") == 0) {
                                BaseUploadFilesBean uploadBean = new Gson().fromJson(s, BaseUploadFilesBean.class);
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < uploadBean.getResultValue().size(); i++) {
                                    // The loop stops at the first entry with a non-zero result;
                                    // paths from earlier successful entries are still added.
                                    if (uploadBean.getResultValue().get(i).getResult() != 0) {
                                        showToast(uploadBean.getResultValue().get(i).getMessage());
                                        break;
                                    }
                                    list.add(uploadBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(uploadBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(uploadBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                                imagePaths.addAll(list);

                                imageAdapter.setData(imagePaths);
                                if (imagePaths != null && imagePaths.size() > 0) {
                                    gridview_image.setVisibility(View.VISIBLE);
                                }
                            } else {
                                compressedPaths.clear();
                                showToast(jsonObject.getString("ErrorMsg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast(getString(R.string.img_uploadFailed));
                        }
                    }
                });
    }

    /**
     * Cap on imagePaths, which holds both the loaded record's images and new uploads.
     */
    private final int maxImageCount = 4;
    /**
     * Holds server-side paths; it is filled by fillDetail and by each successful upload.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private final int cameraRequestCode = 4113;
    /**
     * Holds local files waiting for upload; it is cleared after each upload attempt.
     */
    private ArrayList<String> compressedPaths = new ArrayList<>();

    /**
     * Compresses the camera shot with Luban's third gear under a timestamp filename, fixes its
     * rotation, then uploads it.
     */
    private void compressAndUpload(File inputImage) {
        Luban.get(this)
                .load(inputImage)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rotation is fixed on the compressed output, the file that is actually
                        // uploaded.
                        fixImageRotation(file);
                        compressedPaths.add(file.getAbsolutePath());
                        uploadImages(compressedPaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression skips the upload, so the loading dialog and busy
                        // flag are reset here instead of in uploadImages' onFinished.
                        hideLoadingDialog();
                        isProcessingImage = false;
                    }
                }).launch();
    }


}
