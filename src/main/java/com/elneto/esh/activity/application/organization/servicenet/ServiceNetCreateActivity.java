/*
 * A form screen that creates or edits a service network record, with its name, phone, address,
 * area, category selections, images and attachments. initView creates the three grid adapters, and
 * initData and addListneer use them, so initView has to run first. initData fills the form from a
 * "fromBean" extra when one is present. Each selection row starts a picker activity with its own
 * request code, and onActivityResult stores the chosen ids and names in fields and labels. Images
 * and files are uploaded as soon as they are picked, and their server paths are kept in lists.
 * Saving posts everything as JSON to the create or edit URL.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseFaultWithCategoryActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.organization.servicenet.OrganizationNetDetailBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.FaultWithCatrgoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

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
 * 新建服务网点
 */
public class ServiceNetCreateActivity extends BaseAnnotationActivity {


    /**
     * Package-visible so the view binder can assign these fields. They are null before binding and
     * after unbind.
     */
    TextView et_name;
    TextView et_address;
    TextView et_phone;
    TextView tvConstractArea;
    TitleLayout tl;
    Button btn;
    MyGridView gridview_image;
    MyGridView gridview_file;
    MyGridView gridview_base_image;
    TextView tv_service_fault_typea;
    TextView tv_service_work_type;
    TextView tv_service_product_type;
    TextView tv_service_area;


    //地址城区
    private DistrictInfo districtInfo;
    /**
     * Selected ids are kept here next to their display names. Save sends the ids from these fields
     * but takes the names from the matching labels.
     */
    private String serviceArea, serviceAreaName, serviceCategoryIds, serviceCategoryNames, productCategoryIds, productCategoryNames, faultCategoryIds, faultCategoryNames;
    private RxPermissions rxPermissions;  // 权限
    /**
     * Request codes that link each startActivityForResult call to its branch in onActivityResult.
     * The other codes are written inline.
     */
    private final int districtRequestCode = 1008;
    private final int serviceAreaRequestCode = 1308;//服务区域
    private final int productTypeRequestCode = 1108;
    private OrganizationNetDetailBean.ResultValueBean detailBean;
    /**
     * cameraFileName names the photo file the camera app writes to. It is set in openCamera and
     * read back when the result arrives.
     */
    private String title = "", cameraFileName;
    /**
     * Read only when an image upload succeeds, to decide whether the server paths replace the base
     * image or are appended to the normal images.
     */
    private boolean selectingBaseImage;  // 区分基础图片和普通图片
    /**
     * True from the launch of an image picker or the camera until the upload finishes or the pick
     * fails. While it is set, both image dialogs refuse to start a new pick.
     */
    private boolean isUploading = false; // 图片上传状态跟踪

    private AlertDialog alertDialog;
    /**
     * Limits only imageList. The base image picker always asks for one image.
     */
    private final int maxImageCount = 4; //最大图片选择数
    private GridImageAdapterFault baseImageAdapter, imageAdapter;
    private GridSelectFileAdapter fileAdapter;
    private ArrayList<String> baseImageList = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Local paths of the current image batch. It is filled by the album result or by compression
     * and cleared in the upload's onFinished.
     */
    private ArrayList<String> compressedImagePaths = new ArrayList<>();  // 待上传图片路径
    private int maxFileCount = 4;
    /**
     * Each entry has the form "localFileName|serverPath" and is built after a file upload
     * succeeds.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Holds the local path of the file being uploaded, so its name can be paired with the server
     * path that comes back.
     */
    private ArrayList<String> pendingFilePaths = new ArrayList<>(); // 临时存储待上传的文件路径
    /**
     * Chooses whether uploads send the edited record's ID or an empty string as correlationId.
     */
    private boolean isEdit;//编辑flag
    private KeyValueBean faultCategory = new KeyValueBean(); //故障分类
    private KeyValueBean serviceCategory = new KeyValueBean(); //业务类型
    private BaseFilter productCategory = new BaseFilter();// 产品类型
    private KeyValueBean serviceAreaBean = new KeyValueBean(); //服务区域
    /**
     * Current fault selections, passed to the picker so it can show them as already checked.
     */
    private ArrayList<FaultWithCatrgoryBean.ResultValueBean.Bean> faultCategoryList = new ArrayList<>();//故障类型 ，因为多选 所以定义为数组

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_net_create;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can cause this activity to be recreated. Without the saved name, the
        // camera result could not locate the photo it wrote.
        outState.putString("cameraFileName", cameraFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFileName = savedInstanceState.getString("cameraFileName");
    }

    @Override
    public void addListneer() {

        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> remainingImagePaths) {
            }
        });

        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> remainingImagePaths) {
                if (remainingImagePaths != null) {
                    remainingImagePaths.size();

                }
            }
        });

        baseImageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> remainingImagePaths) {
                if (remainingImagePaths != null) {
                    remainingImagePaths.size();

                }
            }
        });

        //点击item事件
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 使用 ImageDetailActivity
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                // Opens the tapped image from the list of uploaded server paths, starting at the
                // tapped position.
                intent.putExtra("ImageUrlList", imageList);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
        //点击item事件
        gridview_base_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 使用ImageDetailActivity
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", baseImageList);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        // title, fromBean and isEdit come from the launching intent. With no fromBean, the form
        // starts empty for a new record.
        title = getIntent().getStringExtra("title");
        detailBean = (OrganizationNetDetailBean.ResultValueBean) getIntent().getSerializableExtra("fromBean");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (TextUtils.isEmpty(title)) {
            tl.setTitle("新建自建网点");
        } else {
            tl.setTitle(title);
        }
        if (detailBean != null) {
            // Rebuilds districtInfo from the "-"-separated area text, so the area picker opens on
            // the saved province, city and district.
            if (!TextUtils.isEmpty(detailBean.getArea())) {
                setAreaFromString(detailBean.getArea());
            }
            et_name.setText(detailBean.getName());
            et_phone.setText(detailBean.getContactNumber());
            tvConstractArea.setText(detailBean.getArea());
            et_address.setText(detailBean.getAddress());
            if (serviceAreaBean == null) {
                serviceAreaBean = new KeyValueBean();
            }
            serviceArea = detailBean.getServiceArea();
            serviceAreaName = detailBean.getServiceAreaName();
            tv_service_area.setText(detailBean.getServiceAreaName());
            serviceAreaBean.setKey(detailBean.getServiceArea());
            serviceAreaBean.setValue(detailBean.getServiceAreaName());
            if (faultCategory == null) {
                faultCategory = new KeyValueBean();
            }
            faultCategoryIds = detailBean.getFaultCategoryIds();
            faultCategoryNames = detailBean.getFaultCategoryNames();
            tv_service_fault_typea.setText(detailBean.getFaultCategoryNames());
            faultCategory.setKey(detailBean.getFaultCategoryIds());
            faultCategory.setValue(detailBean.getFaultCategoryNames());
            faultCategoryList.clear();
            // Rebuilds the multi-select list by pairing ids split on "," with names split on the
            // full-width "，", the same separators onActivityResult joins with. For example, ids
            // "a,b" and names "X，Y" give two beans. If the counts differ, the list stays empty.
            if (!TextUtils.isEmpty(faultCategoryIds) && !TextUtils.isEmpty(faultCategoryNames)) {
                String[] ids = faultCategoryIds.split(",");
                String[] names = faultCategoryNames.split("，");
                if (ids.length == names.length) {
                    for (int i = 0; i < ids.length; i++) {
                        FaultWithCatrgoryBean.ResultValueBean.Bean bean = new FaultWithCatrgoryBean.ResultValueBean.Bean();
                        bean.setID(ids[i]);
                        bean.setName(names[i]);
                        faultCategoryList.add(bean);
                    }
                }
            }
            if (serviceCategory == null) {
                serviceCategory = new KeyValueBean();
            }
            serviceCategoryIds = detailBean.getServiceCategoryIds();
            serviceCategoryNames = detailBean.getServiceCategoryNames();
            tv_service_work_type.setText(detailBean.getServiceCategoryNames());
            serviceCategory.setKey(detailBean.getServiceCategoryIds());
            serviceCategory.setValue(detailBean.getServiceCategoryNames());
            if (productCategory == null) {
                productCategory = new BaseFilter();
            }
            productCategoryIds = detailBean.getProductCategoryIds();
            productCategoryNames = detailBean.getProductCategoryNames();
            tv_service_product_type.setText(detailBean.getProductCategoryNames());
            productCategory.setID(detailBean.getProductCategoryIds());
            productCategory.setName(detailBean.getProductCategoryNames());
            // imageList is replaced by the bean's own list, so later uploads append to that list.
            imageList = detailBean.getUploadImgList();
            imageAdapter.setData(imageList);
            baseImageList.clear();
            // The record holds at most one base image URL, so the base list has either zero or one
            // entry.
            if (!TextUtils.isEmpty(detailBean.getImgUrl())) {
                baseImageList.add(detailBean.getImgUrl());
            }
            baseImageAdapter.setData(baseImageList);
            fileList = detailBean.getUploadFileList();
            fileAdapter.setData(fileList);
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The close button goes to MainActivity instead of simply finishing this screen.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                });

        // Each grid gets its own adapter. Image uploads and initData push lists into these
        // adapters with setData.
        baseImageAdapter = new GridImageAdapterFault(this);
        gridview_base_image.setAdapter(baseImageAdapter);
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 地区回调
        if (requestCode == districtRequestCode && resultCode == RESULT_OK) {
            // districtInfo is kept so the area picker can reopen on the current choice. The label
            // shows the picker's "Data" text, which Save sends as Area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String values = data.getStringExtra("Data");
            tvConstractArea.setText(values);
        }
        // 相册图片选择
        else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // 选择完成回调
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    compressedImagePaths.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //上传
                showLoadingDialog();
                uploadImages(compressedImagePaths);

            }
        }
        // 拍照
        else if (requestCode == 8192 && resultCode == RESULT_OK) {
            //创建的文件
            File file = new File(Constants.picturesDirectory, cameraFileName);
            showLoadingDialog();
            compressAndUpload(file);

        } // 文件选择
        else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // 用FileHelper获取真实路径
            String absolutePath = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(absolutePath)) {
                return;
            }
            // 判断大小
            File file = new File(absolutePath);
            long length = file.length();
            // 8 * 1024 * 1024 is 8388608 bytes. A 9 MB file is rejected with a toast and is not
            // uploaded.
            if (length > 8 * 1024 * 1024) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(absolutePath)) {
                // A fresh list each time means each upload sends exactly one file.
                pendingFilePaths = new ArrayList<>();
                pendingFilePaths.add(absolutePath);

                if (pendingFilePaths != null && pendingFilePaths.size() != 0) {
                    uploadFiles(pendingFilePaths);
                }

            }
        }else if (requestCode == 1017 && resultCode == RESULT_OK && data != null){
            // The picker returns the full multi-select list. It replaces the current list and is
            // joined into ids with "," and names with "，". For example, beans 1:A and 2:B give
            // "1,2" and "A，B".
            ArrayList<FaultWithCatrgoryBean.ResultValueBean.Bean> checkedFlag = (ArrayList<FaultWithCatrgoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (checkedFlag != null && checkedFlag.size() >= 0) {
                faultCategoryList.clear();
                faultCategoryList.addAll(checkedFlag);
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < faultCategoryList.size(); i++) {
                    ids.append(faultCategoryList.get(i).getID());
                    if (i < faultCategoryList.size() - 1) {
                        ids.append(",");
                    }
                    names.append(faultCategoryList.get(i).getName());
                    if (i < faultCategoryList.size() - 1) {
                        names.append("，");
                    }
                }
                if (faultCategory == null) {
                    faultCategory = new KeyValueBean();
                }
                faultCategoryIds = ids.toString();
                faultCategoryNames = names.toString();
                tv_service_fault_typea.setText(names.toString());
                faultCategory.setKey(faultCategoryIds);
                faultCategory.setValue(faultCategoryNames);
            }
        }
        // 服务区域
        else if (requestCode == serviceAreaRequestCode && resultCode == RESULT_OK && data != null) {
            // One service area is chosen. Its key and value go to the fields and to
            // serviceAreaBean, which is passed back to the picker the next time it opens.
            KeyValueBean serviceAreaData = data.getParcelableExtra("Data");
            if (serviceAreaData != null) {
                tv_service_area.setText(serviceAreaData.getValue());
                serviceArea = serviceAreaData.getKey();
                serviceAreaName = serviceAreaData.getValue();
                serviceAreaBean.setKey(serviceAreaData.getKey());
                serviceAreaBean.setValue(serviceAreaData.getValue());
            }
        }
        // 业务类型
        else if (requestCode == 1117 && resultCode == RESULT_OK && data != null) {
            // The business type result is a single key/value pair. Its key may hold several ids,
            // since the picker is opened with "choosemore".
            KeyValueBean choosedData = data.getParcelableExtra("Data");
            if (choosedData != null) {
                tv_service_work_type.setText(choosedData.getValue());
                serviceCategoryIds = choosedData.getKey();
                serviceCategoryNames = choosedData.getValue();
                serviceCategory.setKey(choosedData.getKey());
                serviceCategory.setValue(choosedData.getValue());
            }
        }
        // 产品类型
        else if (requestCode == productTypeRequestCode && resultCode == RESULT_OK && data != null) {
            // The product type picker returns a BaseFilter with id and name. productCategory is
            // handed back to the picker as "bean" on the next open.
            BaseFilter bean = (BaseFilter) data.getSerializableExtra("Data");
            if (bean != null) {
                tv_service_product_type.setText(bean.getName());
                productCategoryIds = bean.getID();
                productCategoryNames = bean.getName();
                productCategory.setID(bean.getID());
                productCategory.setName(bean.getName());
            }
        } else if (resultCode != RESULT_OK) {
            isUploading = false;
        }
    }


    /**
     * Click dispatcher for every view registered by the binder. The picker rows start activities
     * for result, btn saves, and the photo and attachment rows start uploads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_chooseArea: // 所属区域
                Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
                break;
            case R.id.ll_service_area: // 服务区域
                Intent serviceAreaIntent = new Intent(this, ChooseCityActivity.class);
                serviceAreaIntent.putExtra("data", serviceAreaBean);
                startActivityForResult(serviceAreaIntent, serviceAreaRequestCode);
                break;
            case R.id.ll_service_work_type: // 业务类型
                Intent serviceCategoryIntent = new Intent(this, ChooseWorkOrderTypeActivity.class);
                // The business type picker is opened in multi-select mode, with an empty product
                // filter and the current selection.
                serviceCategoryIntent.putExtra("productCategoryIdFlag", "");
                serviceCategoryIntent.putExtra(ChooseWorkOrderTypeActivity.FAULT_CATEGORY_EXTRA_KEY, serviceCategory);
                serviceCategoryIntent.putExtra("choosemore", true);
                startActivityForResult(serviceCategoryIntent, 1117);
                break;
            case R.id.ll_service_fault_type: // 故障类型
                Intent faultCategoryIntent = new Intent(this, ChooseFaultWithCategoryActivity.class);
                faultCategoryIntent.putExtra("checked_product_flag", faultCategoryList);
                startActivityForResult(faultCategoryIntent, 1017);
                break;
            case R.id.ll_service_product_type: // 产品类型
                Intent productCategoryIntent = new Intent(this, ChooseProductTypeMulActivity.class);
                productCategoryIntent.putExtra("bean", productCategory);
                startActivityForResult(productCategoryIntent, productTypeRequestCode);
                break;
            case R.id.btn: // 保存
                String name = et_name.getText().toString();
                // status holds the area label text, and it is sent as Area.
                String status = tvConstractArea.getText().toString();
                String address = et_address.getText().toString();
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入网点名称");
                    return;
                }
                if (TextUtils.isEmpty(status)) {
                    showToast("请选择所属区域");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入网点地址");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入网点联系电话");
                    return;
                }
                // A phone number is accepted if it passes either the fixed-line check or the
                // all-numeric check.
                if (!CommonUtil.isFixedPhone(phone) && !CommonUtil.isNumeric(phone)) {
                    showToast("网点联系电话格式不正确");
                    return;
                }
                // Disabling the button blocks duplicate saves until the request's onFinished
                // enables it again.
                btn.setClickable(false);
                showLoadingDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("Name", name);
                map.put("ContactNumber", phone);
                map.put("Address", address);
                map.put("Area", status);
                // The organisation, space, user and network ids come from the stored preferences,
                // not from the form.
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                map.put("OrganizationID", getPreferences().getOrganizationId());
                map.put("UserID", getPreferences().getUserId());
                map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
                map.put("ServiceArea", serviceArea);
                // Names are taken from the labels, while ids come from the fields set by the
                // pickers.
                map.put("ServiceAreaName", tv_service_area.getText().toString());
                map.put("ServiceCategoryIds", serviceCategoryIds);
                map.put("ServiceCategoryNames", tv_service_work_type.getText().toString());
                map.put("ProductCategoryIds", productCategoryIds);
                map.put("ProductCategoryNames", tv_service_product_type.getText().toString());
                map.put("FaultCategoryIds", faultCategoryIds);
                map.put("FaultCategoryNames", tv_service_fault_typea.getText().toString());
                // Only the first base image is sent. It is an empty string when none has been
                // uploaded.
                map.put("ImgUrl", baseImageList.size() == 0 ? "" : baseImageList.get(0));
                map.put("UploadImgList", imageList);
                map.put("UploadFileList", fileList);
                // An empty ID plus the create URL means a new record. An existing detailBean sends
                // its ID to the edit URL.
                if (detailBean == null) {
                    map.put("ID", "");
                } else {
                    map.put("ID", detailBean.getID());
                }
                String json = new Gson().toJson(map);
                HttpRequestUtils.httpPostJson(detailBean == null ? ConstantValue.createServiceNetworkUrl : ConstantValue.editServiceNetworkUrl, json, new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // ResultCode 0 closes the screen. Any other code shows the server's
                            // ErrorMsg and leaves the form as it is.
                            if (jsonObject1.getInt("ResultCode") == 0) {
                                showToast("保存成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(jsonObject1.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            case R.id.ll_photo: // 网点图片
                showImageDialog();
                // Setting the flag after the dialog opens is enough, because it is read only when
                // the upload result arrives.
                selectingBaseImage = false;
                break;
            case R.id.ll_upload_file: // 附件
                // Up to 4 attachments. With 4 already in fileList, allCount is 0 and only a toast
                // appears.
                int allCount = maxFileCount - fileList.size();
                if (allCount > 0) {
                    pickFile();
                } else {
                    showToast("附件最大选择数" + 4);
                }
                break;
            case R.id.ll_base_photo: // 基础图片
                selectingBaseImage = true;
                showBaseImageDialog();
                break;
        }
    }


    /**
     * 根据地址字符串设置districtInfo
     */
    private void setAreaFromString(String areaString) {
        if (!TextUtils.isEmpty(areaString)) {
            // For example, "A-B-C" sets province A, city B and district C. Fewer parts leave the
            // remaining fields unchanged.
            String[] parts = areaString.split("-");
            applyDistrict(parts);
        }
    }

    private void checkCameraPermission() {
        // requestEach emits one Permission per requested name. Any denial shows a toast, and only
        // a granted CAMERA event opens the camera, so a storage denial alone does not stop the
        // photo.
        rxPermissions
                .requestEach(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            Toast.makeText(
                                            ServiceNetCreateActivity.this,
                                            ServiceNetCreateActivity.this.getString(R.string.camera_permission_denied),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        } else if (permission.name
                                .equals(android.Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }


    /**
     * The dialog for the single base image. There is no count check, because a successful upload
     * replaces the base list.
     */
    private void showBaseImageDialog() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_image_source, null);
        view.findViewById(R.id.ll_photo).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the busy check, so a refused tap still
                        // dismisses it.
                        dismissDialog();

                        if (isUploading) {
                            showToast("正在处理图片，请稍后！");
                            return;
                        }

                        checkCameraPermission();

                    }
                });
        view.findViewById(R.id.ll_pic).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();

                        if (isUploading) {
                            showToast("正在处理图片，请稍后！");
                            return;
                        }

                        rxPermissions
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) {
                                        if (!permission.granted) {
                                            Toast.makeText(
                                                            getApplicationContext(),
                                                            getString(R.string.read_write_permission_denied),
                                                            Toast.LENGTH_SHORT)
                                                    .show();
                                        } else if (permission.name
                                                .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                            // Only one image is requested, matching the single
                                            // base image slot.
                                            intent.putExtra("limit", 1);
                                            startActivityForResult(intent, 2000);
                                            // isUploading is set only after the picker has been
                                            // launched. A denied permission leaves it false.
                                            isUploading = true;
                                        }
                                    }
                                });
                    }
                });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(view);
        alertDialog.show();
    }

    private void showImageDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_source, null);
        view.findViewById(R.id.ll_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                if (isUploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }

                // Counts only the normal images. For example, with 4 already uploaded, both camera
                // and album are refused.
                if (maxImageCount - imageList.size() > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });

        view.findViewById(R.id.ll_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                if (isUploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }

                if (maxImageCount - imageList.size() > 0) {
                    rxPermissions.requestEach(android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied), Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                // The album limit is the number of slots left. With 1 image
                                // uploaded, up to 3 can be picked.
                                intent.putExtra("limit", maxImageCount - imageList.size());
                                startActivityForResult(intent, 2000);
                                isUploading = true;
                            }
                        }
                    });
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(view);
        alertDialog.show();
    }


    /**
     * Starts the camera with a timestamped file in the pictures directory as its output. The
     * result comes back with request code 8192.
     */
    private void openCamera() {
        // 文件命名
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg"; // 增加.jpg后缀
        String storageState = Environment.getExternalStorageState();
        // Does nothing unless external storage is mounted. In that case isUploading stays false
        // and no result is expected.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }
                File file = new File(Constants.picturesDirectory, cameraFileName);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The Uri for the output file comes from FileUriHelper, which the camera app then
                // writes to.
                Uri fileUri = FileUriHelper.getUriForFile(this, file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, 8192);
                isUploading = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills province, city and district from up to the first three parts, creating districtInfo if
     * needed. Parts beyond the third are ignored.
     */
    private void applyDistrict(String[] district) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        if (district.length > 0) {
            districtInfo.setProvince(district[0]);
        }
        if (district.length > 1) {
            districtInfo.setCity(district[1]);
        }
        if (district.length > 2) {
            districtInfo.setDistrict(district[2]);
        }
    }

    /**
     * 关闭弹出框
     */
    private void dismissDialog() {
        // Clearing the reference after dismissing means a later call does nothing until a new
        // dialog is built.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }


    /**
     * Requests storage permission and then opens the system file chooser, whose result arrives
     * with request code 4659.
     */
    private void pickFile() {
        // 请求权限
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            Toast.makeText(ServiceNetCreateActivity.this,
                                    getString(R.string.storage_permission_denied),
                                    Toast.LENGTH_SHORT).show();
                        } else if (permission.name
                                .equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            //选择文件

                            int allCount = maxFileCount - fileList.size();
                            if (allCount > 0) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // 跳转到文件选择
                                Intent wrapperIntent = Intent.createChooser(intent, "选择文件");
                                startActivityForResult(wrapperIntent, 4659);
                            } else {
                                showToast("已超出最多上传数量");
                            }
                        }
                    }
                });
    }

    /**
     * 文件上传
     */
    private void uploadFiles(ArrayList<String> filePaths) {
        // Sends the given local files to the shared resource upload URL and appends the returned
        // paths to fileList.
        showLoadingDialog();
        Toast.makeText(ServiceNetCreateActivity.this,
                R.string.uploading_files,
                Toast.LENGTH_SHORT).show();

        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        // When editing, the upload is tied to the record's ID. A new record sends an empty
        // correlationId.
        if (isEdit) {
            params.put("correlationId", detailBean.getID());
        } else {
            params.put("correlationId", "");
        }
        // uploadFiles sends fileType 0, while uploadImages sends 1 to the same URL.
        params.put("fileType", 0);
        params.put("type", 260);

        fileUploadUtils.upload(filePaths,
                params,
                ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {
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
                                JSONObject object = new JSONObject(result);
                                if (object.getInt("ResultCode") == 0) {
                                    BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                                    List<String> fileFath = new ArrayList<>();
                                    // Collects the FilePath of each item whose Result is 0. The
                                    // first failing item shows its message and stops the loop, so
                                    // the items after it are not added.
                                    for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                        if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                            fileFath.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                            if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                                showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                            }
                                        } else {
                                            showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                            break;
                                        }
                                    }
                                    // The i-th returned path is paired with the i-th pending local
                                    // path. For example, a local "plan.pdf" gives the entry
                                    // "plan.pdf|" followed by the server path.
                                    for (int i = 0; i < fileFath.size(); i++) {
                                        StringBuffer buffer = new StringBuffer();
                                        buffer.append(FileUtils.getFileName(pendingFilePaths.get(i)))
                                                .append("|")
                                                .append(fileFath.get(i));
                                        fileList.add(buffer.toString());
                                    }
                                    fileAdapter.setData(fileList);
                                } else {
                                    showToast(object.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast(getString(R.string.upload_failure));
                            }
                            // pendingFilePaths is cleared on any non-null response, whether or not
                            // the upload succeeded.
                            pendingFilePaths.clear();
                        }
                    }
                });
    }


    /**
     * 压缩并上传
     */
    private void compressAndUpload(File file) {

        // Compresses the camera photo with Luban into a file named by the current time. Each
        // compressed file is added to the batch and the batch is uploaded.
        Luban.get(this)
                .load(file)
                .putGear(3)
                .setFilename("" + System.currentTimeMillis())
                //设置回调
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Orientation is corrected on the compressed copy, so the fixed image is
                        // the one uploaded.
                        rotateImage(file);
                        compressedImagePaths.add(file.getAbsolutePath());
                        uploadImages(compressedImagePaths);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No upload will follow a failed compression, so the loading dialog and
                        // the busy flag are reset here.
                        hideLoadingDialog();
                        isUploading = false;
                    }
                }).launch();
    }


    /**
     * 调整图片方向
     */
    private void rotateImage(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 图片上传
     */
    private void uploadImages(ArrayList<String> filePaths) {
        // Uploads the batch in filePaths and puts the returned server paths into the base or the
        // normal image list.
        Toast.makeText(ServiceNetCreateActivity.this,
                R.string.uploading_pictures,
                Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (isEdit) {
            params.put("correlationId", detailBean.getID());
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 260);
        fileUploadUtils.upload(filePaths,
                params,
                ConstantValue.uploadResourceFilesUrl,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (ex != null) {
                            showToast(ServiceNetCreateActivity.this.getString(R.string.upload_failure));
                        }
                    }

                    @Override
                    public void onFinished() {
                        // Clearing the batch here means the next pick starts a new batch rather
                        // than re-sending earlier paths.
                        super.onFinished();
                        hideLoadingDialog();
                        compressedImagePaths.clear();
                        // 重置上传状态
                        isUploading = false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject object = new JSONObject(result);
                                if (object.getInt("ResultCode") == 0) {
                                    BaseUploadFilesBean baseUploadFileBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                                    List<String> headImageList = new ArrayList<>();
                                    // As with files, successful items are collected until the
                                    // first failure, whose message is shown.
                                    for (int i = 0; i < baseUploadFileBean.getResultValue().size(); i++) {
                                        if (baseUploadFileBean.getResultValue().get(i).getResult() == 0) {
                                            headImageList.add(baseUploadFileBean.getResultValue().get(i).getFilePath());
                                            if (!TextUtils.isEmpty(baseUploadFileBean.getResultValue().get(i).getTipsMsg())) {
                                                showToast(baseUploadFileBean.getResultValue().get(i).getTipsMsg());
                                            }
                                        } else {
                                            showToast(baseUploadFileBean.getResultValue().get(i).getMessage());
                                            break;
                                        }
                                    }

                                    // A base upload replaces the single base image. A normal
                                    // upload appends, so 2 existing plus 2 uploaded gives 4, which
                                    // reaches maxImageCount.
                                    if (selectingBaseImage) {
                                        baseImageList.clear();
                                        baseImageList.addAll(headImageList);
                                        baseImageAdapter.setData(baseImageList);
                                        if (baseImageList != null && baseImageList.size() > 0) {
                                            gridview_base_image.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        imageList.addAll(headImageList);
                                        imageAdapter.setData(imageList);
                                        if (imageList != null && imageList.size() > 0) {
                                            gridview_image.setVisibility(View.VISIBLE);
                                        }
                                    }


                                } else {
                                    // On a non-zero ResultCode the batch is cleared here as well,
                                    // and the server's ErrorMsg is shown.
                                    compressedImagePaths.clear();
                                    showToast(object.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast(ServiceNetCreateActivity.this.getString(R.string.upload_failure));
                            }
                        }
                    }
                });
    }
}
