/*
 * Screen for filing a return or exchange of ordered goods. It fetches the order named by the
 * intent's orderId and goodsId, stores it in orderBean, and fills the goods list, contact, area
 * and address fields from it. The user picks a type, a reason, an area or map location, and up to
 * four photos, which are rotated or compressed, uploaded, and collected as server paths in
 * imageUrls. Submit copies the form and image paths into orderBean and posts it as JSON, closing
 * the screen on success.
 */
package com.elneto.esh.activity.application.customerservice.shoporder;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.adapter.application.customerservice.shoporder.CallCenterOrderRemoveGoodsAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderRemoveGoodslBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 呼叫中心--退换货详情
 */

public class CallCenterShopOrderDetailRemoveGoodsActivity extends BaseAnnotationActivity {
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_code)
    TextView et_code;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_constractArea)
    TextView tv_constractArea;

    @BindView(R.id.list_view)
    ExpendListView list_view;
    @BindView(R.id.gridview_image)
    MyGridView gridview_image;
    @BindView(R.id.ll_goods_change)
    LinearLayout ll_goods_change;
    @BindView(R.id.tv_service_type)
    TextView tv_service_type;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_explain)
    EditText et_explain;
    @BindView(R.id.btn)
    Button btn;
    private AlertDialog dialog;
    /**
     * Set when the camera or album is launched, and cleared in onResume and after an upload
     * finishes; while it is set, both photo options refuse to start.
     */
    private boolean imageProcessing= false;
    /**
     * Name of the file the camera writes into Constants.picturesDirectory; set in openCamera and
     * read back when the camera result arrives.
     */
    private String cameraFileName;
    /*图片*/
    private final int maxImageCount = 4;      // 允许选择图片最大数
    private RxPermissions rxPermissions;
    private GridImageAdapterFault imageAdapter;
    /**
     * Server paths of photos already uploaded. Its size against maxImageCount decides how many
     * more may be added, and submit copies it into orderBean.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Local files queued for the next upload. It is emptied when an upload finishes, so each
     * upload sends only newly added files.
     */
    private ArrayList<String> localImagePaths = new ArrayList<>();
    //类型选择
    private DialogKeyValueSelectAdapter keyValueAdapter;
    private List<KeyValueBean> typeOptions = new ArrayList<>();
    /**
     * Row tapped in the type dialog, or -1 when none; it is reset on each dialog opening and after
     * confirming.
     */
    private int selectedIndex = -1;
    private String changeType="1";//默认退货
    // 请求码：选择地址、选择区域
    private final int requestCodeAddress = 1007;
    private final int requestCodeDistrict = 1008;

    // 国家码
    private String countryCode;
    private final String defaultCountryCode = "+86";

    // 区域信息
    private DistrictInfo districtInfo;

    // 地址解析结果
    private MapGeoResultInfo mapGeoResult;

    /**
     * Request code for the reason picker. onActivityResult matches it alongside 1007, 1008, 2000
     * for the album and 0x2000 for the camera.
     */
    private int requestCodeReason = 0x1001;
    //退换货理由
    private String reasonType="1";
    /**
     * 参数
     */
    private String goodsId;
    /**
     * orderId and goodsId both go into the detail URL; goodsId is also sent as the correlationId
     * of uploads.
     */
    private String orderId;

    /**
     * 适配器
     */
    private CallCenterOrderRemoveGoodsAdapter goodsAdapter;
    /**
     * Starts as an empty list handed to the adapter; fillOrderView replaces the reference with the
     * order's own details and passes those to the adapter.
     */
    private List<CallCenterOrderRemoveGoodslBean.ResultValueBean.DetailsBean> goodsDetails = new ArrayList<>();

    /**
     * Intent flag forwarded to the adapter together with the goods list.
     */
    private boolean isAll;
    private String serviceTypeName;//申请原因名称


    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_shop_remove_goods_ltem;
    }

    /**
     * Needs imageAdapter to exist already, which initView sets up, because its delete listener is
     * registered here.
     */
    @Override
    public void addListneer() {
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String picPath = imageUrls.get(position);

                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                // The tapped position indexes imageUrls, so the grid must show imageUrls in the
                // same order for the viewer to open the right image.
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", position);
                startActivity(intent);

            }
        });
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> filePathList) {
                if (filePathList != null) {
                    int size = filePathList.size();

                }
            }
        });
    }

    @Override
    public void initData() {

        rxPermissions = new RxPermissions(this);
        goodsId = getIntent().getStringExtra("goodsId");

        orderId = getIntent().getStringExtra("orderId");

        isAll = getIntent().getBooleanExtra("isAll", false);
        // A missing goodsId becomes an empty string, because Java string concatenation would
        // otherwise put the text null into the detail URL.
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = "";
        }
        // The fetch is asynchronous: orderBean stays null until it succeeds, and until then the
        // reason row does nothing.
        loadOrderDetail();
    }

    /**
     * The goods adapter starts with the empty goodsDetails list and is refreshed once the order
     * arrives.
     */
    @Override
    public void initView() {
        goodsAdapter = new CallCenterOrderRemoveGoodsAdapter(CallCenterShopOrderDetailRemoveGoodsActivity.this, goodsDetails);
        list_view.setAdapter(goodsAdapter);

        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
    }

    /**
     * Dispatches on request code. Map location, district picker, album, camera and reason picker
     * each either update the form or start an upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeAddress && resultCode == RESULT_OK) {
            // The result is stored as the current geo result and mirrored into districtInfo before
            // the text fields are filled.
            MapGeoResultInfo mapGeoResult = data.getParcelableExtra("Data");
            this.mapGeoResult = mapGeoResult;
            setDistrictFromGeo(mapGeoResult);
            if (mapGeoResult != null) {

                // 国家码未选择，或者为"+86"（中国）时，此时需要填充省-地级市-区县定位信息
                if (TextUtils.isEmpty(countryCode) || "+86".equals(countryCode)) {
                    MapGeoResultInfo.AddressComponent addressDetail;
                    addressDetail = mapGeoResult.getAddressDetail();
                    String area;
                    // Within this branch the area text is rewritten only when the address detail
                    // exists and its countryCode is 0; otherwise the previous area text stays.
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        area = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        tv_constractArea.setText(area);
                    }
                } else {
                    tv_constractArea.setText("");
                }
                //如果是国内
                if (mapGeoResult.getAddressDetail().countryCode == 0) {
                    // The address becomes the semantic description, and the cursor is moved to its
                    // end so the user can keep typing.
                    et_address.setText(mapGeoResult.getSematicDescription());
                    if (!TextUtils.isEmpty(mapGeoResult.getSematicDescription())) {
                        et_address.setSelection(mapGeoResult.getSematicDescription().length());
                    }
                } else {
                    tv_constractArea.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = mapGeoResult.getAddressDetail();
                    if (addressDetail != null) {
                        // For other country codes the parts are joined with spaces, e.g. province
                        // P, city C, district D and description S give "P C D S".
                        String detail = addressDetail.province + " "
                                + addressDetail.city + " "
                                + addressDetail.district + " "
                                + mapGeoResult.getSematicDescription();
                        et_address.setText(detail);
                    } else {
                        et_address.setText(mapGeoResult.getSematicDescription());
                    }
                }

            }
        } else if (requestCode == requestCodeDistrict && resultCode == RESULT_OK) {
            // A newly picked district replaces the area text and clears the location held in the
            // geo result, since those coordinates no longer match the chosen area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String desDetail = data.getStringExtra("Data");
            tv_constractArea.setText(desDetail);
            if (mapGeoResult != null)
                mapGeoResult.setLocation(null);
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        // Each picked path is queued and rotated in place if needed; a failed
                        // rotation is only logged and the file is still uploaded.
                        localImagePaths.add(images.get(i).path);
                        try {
                            BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // All queued paths go up in one request, and the loading dialog is hidden when
                    // that upload finishes.
                    showLoadingDialog();
                    uploadImages(localImagePaths);
                }
            }
        }
        else if (requestCode == 0x2000) {
            if (resultCode == RESULT_OK) {
                // The capture is read back from the file named before launch and is compressed
                // before it is uploaded.
                File cameraFile = new File(Constants.picturesDirectory, cameraFileName);
                showLoadingDialog();
                compressAndUpload(cameraFile);
            }
        } else if (requestCode == requestCodeReason&& resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns a key/value pair: the key becomes the submitted reason code
                // and the value is shown. The shown text is also what submit checks to confirm a
                // reason was chosen.
                BaseKeyValueBean bean= (BaseKeyValueBean) data.getSerializableExtra("data");
                reasonType = bean.getKey();
                serviceTypeName = bean.getValue();
                tv_service_type.setText(serviceTypeName);
            }


        }
    }
    @Override
    protected void onResume() {
        // Clears the photo busy flag whenever the screen returns to the front.
        super.onResume();
        imageProcessing = false;
    }
    /**
     * Order returned by the detail request. It is null until that request succeeds, and the same
     * object is later filled from the form and posted on submit.
     */
    CallCenterOrderRemoveGoodslBean.ResultValueBean orderBean;

    /**
     * Single handler for the six clickable views, told apart by id.
     */
    @OnClick({R.id.ll_type, R.id.ll_service_type, R.id.btn,R.id.rl_camera,
            R.id.iv_location,R.id.rl_select_area})
    public void onViewClicked(final View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_type:
                showOptionDialog(typeOptions, "类型");

                break;
            case R.id.rl_camera:
                showPhotoPickerDialog();
                break;
            case R.id.rl_select_area:
                intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, requestCodeDistrict);
                break;

            case R.id.ll_service_type://申请原因
                intent = new Intent(this, CallCenterOrderRemoveChooseReasonActivity.class);
                // Before the order loads, tapping the reason row does nothing.
                if (orderBean == null)
                    break;
                // The reason list depends on the order: goodsType 1 uses the service return
                // reasons, while other types use the accessory exchange list when exchange ("2")
                // is chosen and the accessory return list otherwise.
                if (orderBean.getGoodsType() == 1 ){
                    intent.putExtra("bean", (Serializable) orderBean.getServiceReturnReasonTypeList());
                } else {
                    if (changeType.equals("2")) {
                        intent.putExtra("bean", (Serializable) orderBean.getAccessoryExchangeReasonTypeList());
                    }else {
                        intent.putExtra("bean", (Serializable) orderBean.getAccessoryReturnReasonTypeList());
                    }
                }
                startActivityForResult(intent, requestCodeReason);
                break;

            case R.id.iv_location://选择位置
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, requestCodeAddress);
                break;

            case R.id.btn:
                // The reason text is the check that a reason was picked; changing the type clears
                // it, so a new pick is required.
                if (TextUtils.isEmpty(tv_service_type.getText().toString())) {
                    showToast("请选择申请原因");
                    return;
                }
                // Type and reason are sent as integers parsed from their string codes, e.g. "2"
                // becomes 2.
                orderBean.setType(Integer.valueOf(changeType));
                orderBean.setReasonType(Integer.valueOf(reasonType));
                orderBean.setRemark(et_explain.getText().toString());
                orderBean.setContactName(et_name.getText().toString());
                orderBean.setContactTelephone(et_phone.getText().toString());
                orderBean.setArea(tv_constractArea.getText().toString());
                orderBean.setAddress(et_address.getText().toString());
                // The image list is rebuilt from imageUrls only when it holds at least one path;
                // with none, whatever the order already carried is left unchanged.
                if (imageUrls.size() != 0) {
                    orderBean.getUploadImgs().clear();
                    for (int i = 0; i < imageUrls.size(); i++) {
                        CallCenterOrderRemoveGoodslBean.ResultValueBean.UploadImgsBean uploadImgsBean= new CallCenterOrderRemoveGoodslBean.ResultValueBean.UploadImgsBean();
                        uploadImgsBean.setFileUrl(imageUrls.get(i));
                        orderBean.getUploadImgs().add(uploadImgsBean);
                    }
                }
                // Submission goes ahead only when CommonUtil.isNotRapidClick returns true;
                // submitRemoveGoods also disables the button until its request finishes.
                if (CommonUtil.isNotRapidClick())
                    submitRemoveGoods();
                break;
        }

    }

    /**
     * Only rotates the file in place when needed and logs any IO failure; the compressed camera
     * image passes through it before upload.
     */
    private void compressImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 加载退换货订单详情
     */
    private void loadOrderDetail() {
        // The URL is the base followed by orderId, then userId, ServiceSpaceID and GoodsID
        // parameters taken from preferences and the intent.
        final String subscribeOrderUrl = ConstantValue.getCreateSaledUrl + orderId + "&userId=" + getPreferences().getUserId()
                + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId() + "&GoodsID=" + goodsId;
        HttpRequestUtils.httpGet(subscribeOrderUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterOrderRemoveGoodslBean orderChangeBean = new Gson().fromJson(result, CallCenterOrderRemoveGoodslBean.class);
                // A ResultCode of 0 is the only case that sets orderBean and fills the form; any
                // other code shows the server's error message.
                if (orderChangeBean.getResultCode() == 0) {
                    orderBean = orderChangeBean.getResultValue();
                    fillOrderView();

                } else {
                    CallCenterShopOrderDetailRemoveGoodsActivity.this.showToast(orderChangeBean.getErrorMsg());
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden both on finish and on error.
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }
        });
    }
    /**
     * 填充控件，整理数据
     */
    private void fillOrderView() {

        // Fills the form from orderBean, which must be non-null when this runs.
        et_code.setText(orderBean.getOrderNumber());
        goodsDetails=orderBean.getDetails();
        for (int i = 0; i < goodsDetails.size(); i++) {
            // Each line's held count starts as its ordered count, e.g. an item with count 3 gets
            // holdenCount 3.
            goodsDetails.get(i).setHoldenCount(goodsDetails.get(i).getCount());
        }
        goodsAdapter.updateGoods(goodsDetails,isAll);
        // Type options are built with return preselected, matching the default changeType of "1".
        buildTypeOptions("1");

        et_name.setText(orderBean.getContactName());
        et_phone.setText(orderBean.getContactTelephone());

        tv_constractArea.setText(orderBean.getArea());
        et_address.setText(orderBean.getAddress());
        // After loading, a geo result always exists and holds the saved address as its
        // description, so the creation branch inside restoreAddressFromArea is skipped on this
        // path.
        if (mapGeoResult == null) {
            mapGeoResult = new MapGeoResultInfo();
        }
        mapGeoResult.setSematicDescription(orderBean.getAddress());
        restoreAddressFromArea(orderBean.getArea());
    }
    /**
     * Splits a dash-joined area into province, city and district for districtInfo, e.g. "A-B" sets
     * only the province and city. An empty area changes nothing.
     */
    private void restoreAddressFromArea( String area) {
        if (TextUtils.isEmpty(area)) {
            return;
        }

        String[] areaArray = area.split("-");
        setDistrictFromParts(areaArray);

        if (mapGeoResult == null) {
            mapGeoResult = new MapGeoResultInfo();
            MapGeoResultInfo.AddressComponent addressComponent = mapGeoResult.getAddressDetail();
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
            mapGeoResult.setAddressDetail(addressComponent);
        }
    }
    /**
     * requestEach emits one result per permission, so denying either one shows the toast. The
     * camera opens only on the grant event for CAMERA, and a storage grant alone does nothing.
     */
    private void requestCameraPermission() {
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe((Consumer<Permission>) permission -> {
                    if (!permission.granted) {
                        Toast.makeText(CallCenterShopOrderDetailRemoveGoodsActivity.this, getString(R.string.open_camera_permission_denied), Toast.LENGTH_SHORT).show();
                    } else if(permission.name.equals(Manifest.permission.CAMERA)){
                        openCamera();
                    }
                });
    }
    /**
     * Builds a two-choice dialog. Each choice first dismisses it, then refuses while an image is
     * still being processed or when imageUrls already holds maxImageCount entries.
     */
    private void showPhotoPickerDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo_picker, null);
        view.findViewById(R.id.rl_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后");
                    return;
                }

                int limit = maxImageCount - imageUrls.size();
                if (limit > 0) {
                    requestCameraPermission();
                } else
                    showToast("照片数量已达上限");
            }
        });
        view.findViewById(R.id.rl_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (imageProcessing) {
                    showToast("正在处理图片，请稍后");
                    return;
                }

                int limit = maxImageCount - imageUrls.size();
                if (limit > 0)
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (!permission.granted) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.open_file_permission_denied), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Intent intentAlbum = new Intent(mContext, AlbumSelectActivity.class);
                                        // The album may return at most the remaining slots, e.g. 4
                                        // minus 1 uploaded leaves 3.
                                        intentAlbum.putExtra("limit", maxImageCount - imageUrls.size());
                                        startActivityForResult(intentAlbum, 2000);
                                        // The busy flag is set only after the album starts, so a
                                        // denied permission leaves it clear.
                                        imageProcessing = true;
                                    }
                                }
                            });
                else
                    showToast("照片数量已达上限");
            }
        });

        // The dialog is kept in the shared field so dismissDialog can close it; opening the type
        // dialog later replaces that same field.
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }
    /**
     * 解析选中的省市区信息
     *
     * @param areaArray 省市区数据
     */
    private void setDistrictFromParts(String[] areaArray) {
        // Creates districtInfo on first use and overwrites only the parts present; parts beyond
        // the array length keep their earlier values.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        if (areaArray.length > 0) {
            districtInfo.setProvince(areaArray[0]);
        }

        if (areaArray.length > 1) {
            districtInfo.setCity(areaArray[1]);
        }

        if (areaArray.length > 2) {
            districtInfo.setDistrict(areaArray[2]);
        }

    }
    /**
     * 打开相机
     */
    private void openCamera() {
        // The timestamped name gives each capture a new file. It is stored before the storage
        // check so onActivityResult can rebuild the path.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";

        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED))// 判断sdcard是否存在，不存在就退出
            return;

        try {
            if (!Constants.picturesDirectory.exists())
                Constants.picturesDirectory.mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the photo to the URI that FileUriHelper builds for this file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriHelper.getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName)));
            startActivityForResult(intent, 0x2000);
            // A failure while preparing the capture is only logged, and in that case the busy flag
            // stays unset.
            imageProcessing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Closes and forgets the shared dialog only when it is showing; a dialog that is not showing
     * stays referenced.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
    /**
     * 构建退换货类型选项：退货；满足条件的备件订单另有换货
     */
    private void buildTypeOptions(String type) {
        // Rebuilds the shared list on each call and needs orderBean loaded. Type "1" or "2"
        // decides which option is checked; any other value leaves both unchecked.
        typeOptions.clear();
        KeyValueBean returnOption = new KeyValueBean();
        returnOption.setKey("1");
        returnOption.setValue("退货");

        KeyValueBean exchangeOption = new KeyValueBean();
        // Exchange ("2") is offered only when goodsType is 2 or 3 and orderState is 5. Otherwise
        // the list holds just return ("1"). exchangeOption is always built but is added only under
        // the same condition.
        if ((orderBean.getGoodsType() == 2 || orderBean.getGoodsType() == 3) && orderBean.getOrderState() == 5) {
            exchangeOption.setKey("2");
            exchangeOption.setValue("换货");
        }
        if (type.equals("1")) {
            returnOption.setChecked(true);
            exchangeOption.setChecked(false);
        } else if (type.equals("2")) {
            exchangeOption.setChecked(true);
            returnOption.setChecked(false);
        }
        typeOptions.add(returnOption);

        if ((orderBean.getGoodsType() == 2 || orderBean.getGoodsType() == 3) && orderBean.getOrderState() == 5) {
            typeOptions.add(exchangeOption);
        }

    }
    /**
     * Compresses with Luban's third gear under a timestamp file name. On success the result is
     * rotated, queued and uploaded; on failure the loading dialog is hidden and an upload-failure
     * toast is shown.
     */
    private void compressAndUpload(final File file) {
        Luban.get(this).load(file).putGear(Luban.THIRD_GEAR)
                .setFilename("" + System.currentTimeMillis())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File f) {
                        compressImage(f);

                        localImagePaths.add(f.getAbsolutePath());
                        uploadImages(localImagePaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast(getString(R.string.file_upload_fail));
                    }
                }).launch();
    }

    /**
     * 提交退换货申请
     */
    private void submitRemoveGoods() {
        // The button stays unclickable and the loading dialog shows until onFinished, which blocks
        // a second submission while the first is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.httpPostJson(ConstantValue.createSaledUrl, new Gson().toJson(orderBean), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 closes the screen; any other code shows ErrorMsg and keeps the
                    // form for another try. A malformed body is only logged.
                    if (resultCode == 0) {
                        showToast("成功");
                        CallCenterShopOrderDetailRemoveGoodsActivity.this.finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 上传图片
     */
    private void uploadImages(ArrayList<String> imagePaths) {
        // Sends all given paths in one request with the user's organization, space and network
        // ids, goodsId as correlationId, fileType 1 and type 0.
        Toast.makeText(this, R.string.file_start_upload_file, Toast.LENGTH_SHORT).show();

        final FileUploadUtils fileUploadUtils = new FileUploadUtils();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("organizationId", getPreferences().getOrganizationId());
        paramsMap.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        paramsMap.put("userId", getPreferences().getUserId());
        paramsMap.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        paramsMap.put("serviceNetworkType", getPreferences().getServiceNetworkType());

        paramsMap.put("correlationId", goodsId);                                        // 关联ID
        paramsMap.put("fileType", 1);                                                   // 文件类型
        paramsMap.put("type", 0);

        fileUploadUtils.upload(imagePaths, paramsMap, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.file_upload_fail));
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs after both success and error: the queue is emptied and photo actions are
                // allowed again, so files that failed are not sent again by the next upload.
                localImagePaths.clear();
                imageProcessing = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if (null != result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");

                        if (resultCode == 0) {
                            Gson gson = new Gson();

                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);

                            List<String> imgUrlList = new ArrayList<>();
                            // A per-file Result of 0 keeps the path and shows any tip. The first
                            // failure shows its message and stops, so later entries are skipped.
                            // Kept paths are appended after earlier ones, so the grid order
                            // follows upload order.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                // 判断图片成功上传
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                    imgUrlList.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());

                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                }
                                else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // 根据上传结果拼接imageUrls
                            imageUrls.addAll(imgUrlList);
                            // 更新数据到适配器
                            imageAdapter.setData(imageUrls);
                            // 刷新图片列表
                            if (imageUrls != null && imageUrls.size() > 0)
                                gridview_image.setVisibility(View.VISIBLE);

                        } else {
                            localImagePaths.clear();
                            String errorMsg = jsonObject.getString("ErrorMsg");
                            showToast(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.file_upload_fail));
                    }
                }

            }
        });
    }
    /**
     * Shows keyValueList as a single-choice dialog; a tap only marks a row, and the confirm button
     * applies it.
     */
    private void showOptionDialog(final List<KeyValueBean> keyValueList, final String typeName) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        View.OnClickListener dissmissOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {//dialog消失
                dismissDialog();
            }
        };

        // AlertDialog installs its own layout when first shown, so the custom layout is set
        // afterwards to replace it, and its views are looked up through the window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        keyValueAdapter = new DialogKeyValueSelectAdapter(CallCenterShopOrderDetailRemoveGoodsActivity.this, keyValueList);
        dialog.setContentView(com.elneto.esh.R.layout.dialog_key_value_list);

        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView titleTv = (TextView) dialog.getWindow().findViewById(R.id.title);

        TextView subTv = (TextView) dialog.getWindow().findViewById(R.id.tv_submit);
        TextView EmptyTv = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);


        // An empty list hides the list view and shows an empty-state message in its place.
        if (keyValueList.size() > 0) {
            EmptyTv.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            EmptyTv.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            EmptyTv.setText("您还没有添加数据");
        }

        titleTv.setText(typeName);
        listView.setAdapter(keyValueAdapter);
        dialog.getWindow().findViewById(R.id.iv_cancel).setOnClickListener(dissmissOnClickListener);
        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Confirming without tapping a row changes nothing.
                if (selectedIndex != -1) {

                    changeType = keyValueList.get(selectedIndex).getKey();
                    tv_type.setText(keyValueList.get(selectedIndex).getValue());
                    for(int i=0;i<keyValueList.size();i++){
                        keyValueList.get(i).setChecked(false);
                    }
                    // Return hides the goods change section and exchange shows it. Both clear the
                    // reason, because the reason lists differ by type.
                    if (changeType.equals("1")) {
                        ll_goods_change.setVisibility(View.GONE);
                        tv_service_type.setText("");
                        reasonType="";
                    } else {
                        ll_goods_change.setVisibility(View.VISIBLE);
                        tv_service_type.setText("");
                        reasonType="";
                    }
                    // Checked flags are reset and then set on the chosen row, so typeOptions keeps
                    // the selection for the next opening.
                    keyValueList.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is marked in the adapter's selected map and its index is kept
                // until confirm.
                keyValueAdapter.initViewMap(keyValueList);
                keyValueAdapter.getSelectedMap().put(position, true);
                keyValueAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });

    }
    /**
     * 解析选中的省市区信息
     *
     * @param mapGeoResult 区域定位数据
     */
    private void setDistrictFromGeo(MapGeoResultInfo mapGeoResult) {
        // Copies province, city, district and description from a location result into
        // districtInfo, creating it on first use. The result and its address detail must be
        // non-null.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        districtInfo.setProvince(mapGeoResult.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResult.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResult.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResult.getSematicDescription());
    }
}
