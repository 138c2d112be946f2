/*
 * Lets the user create or edit a material plan. The plan comes from the server; the user picks a
 * project, team, source, area, address and material rows, uploads images and attachments, and the
 * plan is posted back as JSON. initData reads the intent extras and calls loadPlanDetail. Its
 * response becomes planBean and fills the form through fillForm, and choosing a project calls
 * loadLastInfo to prefill the receipt contact and address. Child screens report back through
 * onActivityResult, keyed by request code. Images and files upload as soon as they are picked, and
 * only the returned server paths go into the plan. The uploading flag blocks a new image pick
 * until the previous one finishes or is cancelled.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseAddressActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.common.SelectCicyInfoDialogActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.materialplan.ProjectMaterialPlanCreateAdapter;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialPlanCreateBean;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialPlanCreateLastInfoBean;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.MapGeoResultInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * Holds the form's working state: planBean, the material rows, and the uploaded and pending image
 * and file paths. That state is written back into planBean only when submit is tapped.
 */
public class MaterialManageCreateActivity extends BaseAnnotationActivity {
    private static final int REQUEST_PROJECT = 1007;
    private static final int REQUEST_GROUP = 1017;
    private static final int REQUEST_ADDRESS = 1037;
    /**
     * REQUEST_DISTRICT has the same value as districtRequestCode, so the area picker started with
     * districtRequestCode reports back in the REQUEST_DISTRICT branch of onActivityResult.
     */
    private static final int REQUEST_DISTRICT = 1008;
    /**
     * This constant is used only as the request code for the album picker; it is not a count.
     */
    private static final int MAX_PICTURE = 2000;
    private static final int REQUEST_TAKE_PHOTO = 8192;
    private static final int REQUEST_FILE = 4659;
    private static final int REQUEST_MATERIAL = 1027;
    Button btn;
    private GridSelectFileAdapter fileAdapter;
    private GridImageAdapterFault imageAdapter;
    TextView tv_project_name;
    TextView tv_group;
    MyGridView gridview_image;
    MyGridView gridview_file;
    ExpendListView listAccessory;
    EditText et_address;
    EditText et_name;
    EditText et_remark;
    EditText et_phone;
    TextView tvConstractArea;
    TextView tv_from;
    TitleLayout tlayout;
    private AlertDialog dialog;
    private ProjectMaterialPlanCreateAdapter materialAdapter;
    private String projectId;
    private MapGeoResultInfo geoResult;
    private ProjectMaterialPlanCreateBean.ResultValueBean planBean;
    /**
     * Material rows taken from planBean in fillForm. A result from the material chooser either
     * appends a row or replaces the row at editingIndex.
     */
    private List<ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean> boms;
    private String planId;
    /**
     * When true, the edit URL is used for submit, planId is sent as correlationId for uploads, and
     * the project cannot be changed.
     */
    private boolean isEdit;
    private RxPermissions rxPermissions;
    private String projectTeamId;
    private final int districtRequestCode = 1008;
    private final int geoRequestCode = REQUEST_ADDRESS;
    private DistrictInfo districtInfo;
    /**
     * Set to true once the camera or album is launched. It goes back to false when the image
     * upload finishes, when compression fails, or when the picker returns a result other than OK.
     */
    private boolean uploading = false;
    /**
     * The camera writes to the file given in EXTRA_OUTPUT and returns no data, so the name set in
     * openCamera is needed to find the photo again when the result comes back.
     */
    private String cameraFileName;
    private final int maxImageCount = 4;//最大图片数量
    /**
     * uploadedImages holds server paths that are shown and submitted. pendingImages holds the
     * local paths of the current upload and is cleared when that upload finishes.
     */
    private ArrayList<String> uploadedImages = new ArrayList<>();
    private ArrayList<String> pendingImages = new ArrayList<>();
    private int maxAttachmentCount = 4;
    private List<String> uploadedFiles = new ArrayList<>();
    private ArrayList<String> pendingFiles = new ArrayList<>();
    /**
     * While true, any change to the address text clears the coordinates. The geo picker sets it to
     * false just before its own setText, so that one change keeps the picked coordinates, and the
     * watcher then sets it back to true.
     */
    private boolean skipAddressWatch = true;

    private String latitude = "";
    private String longitude = "";
    private String source;
    private List<KeyValueBean> sourceTypes = new ArrayList<>();
    private DialogKeyValueSelectAdapter keyValueSelectAdapter;
    /**
     * The row chosen in the open source dialog; -1 means none has been tapped yet.
     */
    private int selectedIndex = -1;
    /**
     * Set when projectId came in through the intent, which blocks picking another project.
     */
    private boolean projectFixed;
    /**
     * -1 means the next material result is appended. Any other value is the list position that the
     * result will replace.
     */
    private int editingIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_manage_create;
    }

    @Override
    public void addListneer() {
        // A tap on a material row opens the chooser with that row. The position is kept so that
        // the returned row replaces it rather than being added.
        listAccessory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editingIndex = position;
                Intent intent = new Intent(mContext, MaterialManageCreateChooseMaterialActivity.class);
                intent.putExtra("data", (Serializable) boms.get(position));
                startActivityForResult(intent, REQUEST_MATERIAL);
            }
        });
        et_address.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Typing in the address drops the picked coordinates, because they no longer match the
            // text, and copies the new text into geoResult's description. The one change made by
            // the geo picker is skipped by resetting the flag instead.
            @Override
            public void afterTextChanged(Editable s) {
                if (skipAddressWatch) {
                    if (geoResult != null) {
                        geoResult.setLocation(null);
                        if (s != null)
                            geoResult.setSematicDescription(s.toString());
                    }
                    latitude = "";
                    longitude = "";
                } else {
                    skipAddressWatch = true;
                }
                // Makes sure geoResult is not null after any edit, so that later code can write
                // into it.
                if (geoResult == null) {
                    geoResult = new MapGeoResultInfo();
                }
            }
        });
        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> data) {
            }
        });
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> data) {
                if (data != null) {
                    data.size();
                }
            }
        });
        // The preview gets the server paths and the tapped position, so it shows the uploaded
        // images rather than the local files.
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", uploadedImages);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        planId = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        rxPermissions = new RxPermissions(this);
        projectId = getIntent().getStringExtra("projectId");
        // Setting an empty id to "" keeps the request URL from containing the text "null" when it
        // is built by string concatenation.
        if (TextUtils.isEmpty(planId)) {
            planId = "";
            tlayout.setTitle("新建物料计划");
        } else {
            tlayout.setTitle("编辑物料计划");
        }
        // A projectId passed in through the intent fixes the project for this screen.
        if (TextUtils.isEmpty(projectId)) {
            projectId = "";
        } else {
            projectFixed = true;
            tlayout.setTitle("新建物料计划");
        }
        // This call is made for both new and existing plans. Its response supplies planBean, which
        // submit requires.
        loadPlanDetail();
    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // addListneer sets listeners on these adapters, so they must be created before it runs.
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);
        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);
        materialAdapter = new ProjectMaterialPlanCreateAdapter(MaterialManageCreateActivity.this);
        listAccessory.setAdapter(materialAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROJECT && resultCode == RESULT_OK && data != null) {
            ProjectBean.ResultValueBean bean = (ProjectBean.ResultValueBean) data.getSerializableExtra("data");
            projectId = bean.getID();
            tv_project_name.setText(bean.getName());
            // A newly chosen project triggers a fetch of its last receipt details to prefill the
            // form.
            loadLastInfo();
        } else if (requestCode == REQUEST_GROUP && resultCode == RESULT_OK && data != null) {
            BaseKeyValueBean bean = (BaseKeyValueBean) data.getSerializableExtra("data");
            projectTeamId = bean.getKey();
            tv_group.setText(bean.getValue());
        } else if (requestCode == REQUEST_MATERIAL && resultCode == RESULT_OK && data != null) {
            ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean bean = (ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean) data.getSerializableExtra("data");
            if (bean != null) {
                // If editingIndex is -1 the row was added through "add" and is appended; otherwise
                // it replaces the edited row, and the index is reset so that the next add appends.
                if (editingIndex == -1) {
                    boms.add(bean);
                    materialAdapter.setData(boms);
                } else {
                    boms.set(editingIndex, bean);
                    materialAdapter.setData(boms);
                    editingIndex = -1;
                }
            }
        } else if (requestCode == MAX_PICTURE && resultCode == RESULT_OK && data != null) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("images");
            if (images != null) {
                // Each picked path is queued and passed to rotateImageIfNeeded. A failure there is
                // only logged, and the file is still uploaded.
                for (int i = 0; i < images.size(); i++) {
                    pendingImages.add(images.get(i).path);
                    try {
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, images.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                showLoadingDialog();
                // All the images picked from the album go up in one upload request.
                uploadImages(pendingImages);
            }

        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // The photo is found from the same directory and name that openCamera gave the camera.
            File photoFile = new File(Constants.picturesDirectory, cameraFileName);
            showLoadingDialog();
            compressAndUpload(photoFile);

        } else if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            String path = FileHelper.getPath(this, uri);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            // The limit is 8 * 1024 * 1024 = 8,388,608 bytes, so a file of 9,000,000 bytes is
            // refused with a toast and is not uploaded.
            float length = file.length();
            if (length > 8 * 1024 * 1024) {
                //选择文件大小超限
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // The list is replaced with a single path each time, so every picked file goes in
                // its own upload request.
                pendingFiles = new ArrayList<>();
                pendingFiles.add(path);
                if (pendingFiles != null && pendingFiles.size() != 0) {
                    uploadFiles(pendingFiles);
                }
            }
        } else if (requestCode == REQUEST_DISTRICT && resultCode == RESULT_OK) {
            // The area picker returns its DistrictInfo and its display text. The coordinates are
            // cleared because they may no longer lie inside the new area.
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String address = data.getStringExtra("Data");
            latitude = "";
            longitude = "";
            tvConstractArea.setText(address);
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (requestCode == geoRequestCode && resultCode == RESULT_OK) {
            // The geo picker result replaces geoResult and feeds districtInfo. The coordinates are
            // copied as strings when a location is present.
            MapGeoResultInfo geoResult = (MapGeoResultInfo) data.getParcelableExtra("Data");
            this.geoResult = geoResult;
            fillDistrictFromGeo(this.geoResult);
            // This must be set before the et_address.setText calls below; otherwise the watcher
            // would erase the coordinates just taken from the result.
            skipAddressWatch = false;
            if (geoResult != null) {
                if (geoResult.getLocation() != null) {
                    this.latitude = geoResult.getLocation().latitude + "";
                    this.longitude = geoResult.getLocation().longitude + "";
                }
                MapGeoResultInfo.AddressComponent addressComponent = geoResult.getAddressDetail();
                if (addressComponent != null) {
                    // When countryCode is 0, the area shows as province-city-district (for example
                    // "P-C-D") and the address field gets the description alone. Otherwise the
                    // area is cleared and the address field gets province, city, district and
                    // description joined by spaces.
                    if (addressComponent.countryCode == 0) {
                        //国内
                        String address = addressComponent.province + "-" + addressComponent.city + "-" + addressComponent.district;
                        tvConstractArea.setText(address);
                    }
                }
                if (addressComponent != null && addressComponent.countryCode == 0) {
                    //国内
                    et_address.setText(geoResult.getSematicDescription());
                    //选中最后位置
                    if (!TextUtils.isEmpty(geoResult.getSematicDescription())) {
                        et_address.setSelection(geoResult.getSematicDescription().length());
                    }
                } else {
                    //国外
                    tvConstractArea.setText("");
                    addressComponent = geoResult.getAddressDetail();
                    if (addressComponent != null) {
                        String address = addressComponent.province + " " + addressComponent.city + " " + addressComponent.district + " " + geoResult.getSematicDescription();
                        et_address.setText(address);
                    } else {
                        et_address.setText(geoResult.getSematicDescription());
                    }

                }
            }

        } else {
            // This also runs for a cancelled camera or album, because their branches above need
            // RESULT_OK. Resetting uploading lets the pickers open again.
            if (resultCode != RESULT_OK) {
                uploading = false;
            }
        }
    }

    /**
     * Runs rotateImageIfNeeded on the file's path. An IOException is only logged, so the caller
     * goes on with the file as it is.
     */
    private void correctImageDegree(File file) {
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the camera photo with Luban at gear 3 under a name built from the current time.
     * On success it passes the compressed file to correctImageDegree, queues it and uploads it. On
     * error it hides the loading dialog and resets uploading itself, because no upload will run to
     * do that.
     */
    private void compressAndUpload(File photoFile) {

        Luban.get(this).load(photoFile).putGear(3).setFilename("" + System.currentTimeMillis()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                correctImageDegree(file);
                pendingImages.add(file.getAbsolutePath());
                uploadImages(pendingImages);
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                uploading = false;
            }
        }).launch();
    }

    /**
     * Copies province, city and district from the geo result into districtInfo, which is later
     * handed to the area picker. The address is set even when there are no address details. info
     * must not be null.
     */
    private void fillDistrictFromGeo(MapGeoResultInfo info) {
        if (districtInfo == null) districtInfo = new DistrictInfo();
        if (info.getAddressDetail() != null) {
            districtInfo.setProvince(info.getAddressDetail().getProvince());
            districtInfo.setCity(info.getAddressDetail().getCity());
            districtInfo.setDistrict(info.getAddressDetail().getDistrict());
        }
        districtInfo.setAddress(info.getSematicDescription());
    }

    /**
     * 点击事件
     */
    public void onViewClicked(View view) {
        // A single handler for every bound click view, chosen by view id.
        switch (view.getId()) {
            case R.id.ll_project_name:
                // The project cannot be changed while editing or when it was passed in through the
                // intent.
                if (isEdit || projectFixed) {
                    showToast("编辑不能选择项目");
                } else {
                    Intent intent = new Intent(MaterialManageCreateActivity.this, MateriaManageChooseProjectActivity.class);
                    startActivityForResult(intent, REQUEST_PROJECT);
                }
                break;
            case R.id.ll_group:
                Intent intentGroup = new Intent(MaterialManageCreateActivity.this, MateriaManageChooseGroupActivity.class);
                // The team chooser receives the current projectId, which is "" if no project has
                // been chosen yet.
                intentGroup.putExtra("projectId", projectId);
                startActivityForResult(intentGroup, REQUEST_GROUP);
                break;
            case R.id.iv_address:
                Intent intentAddress = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intentAddress, geoRequestCode);
                break;
            case R.id.rl_chooseArea:
                Intent intent = new Intent(this, SelectCicyInfoDialogActivity.class);
                // The current districtInfo, which may be null, is passed so that the picker can
                // start from it.
                intent.putExtra("districtInfoFlag", districtInfo);
                startActivityForResult(intent, districtRequestCode);
                break;
            case R.id.btn:
                //提交
                if (TextUtils.isEmpty(tv_project_name.getText().toString())) {
                    showToast("请选择项目");
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请输入收货人");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast("请输入收货电话");
                    return;
                }
                if (planBean == null) {
                    showToast("数据加载中，请稍后");
                    return;
                }
                // The form is copied into the server-loaded planBean, so any fields the form does
                // not set keep the values from loadPlanDetail.
                planBean.setProjectID(projectId);
                planBean.setProjectName(tv_project_name.getText().toString());
                planBean.setProjectTeamID(projectTeamId);
                planBean.setProjectName(tv_project_name.getText().toString());
                planBean.setReceiptContact(et_name.getText().toString());
                planBean.setReceiptTelephone(et_phone.getText().toString());
                planBean.setReceiptArea(tvConstractArea.getText().toString());
                planBean.setReceiptAddress(et_address.getText().toString());
                planBean.setSource(source);
                planBean.setSourceName(tv_from.getText().toString());

                planBean.setBoms(boms);
                // Only server paths go into the plan; local pending paths are never submitted.
                planBean.setUploadImgs(uploadedImages);
                planBean.setUploadFiles(uploadedFiles);
                planBean.setCreateID(getPreferences().getUserId());
                planBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                planBean.setServiceNetWorkID(getPreferences().getServiceNetworkId());
                planBean.setUserid(getPreferences().getUserId());
                planBean.setRemark(et_remark.getText().toString());
                // The rapid-click check guards against double taps. submit also makes btn
                // unclickable until its request finishes.
                if (CommonUtil.isNotRapidClick()) {
                    submit();
                }
                break;
            case R.id.ll_photo:
                //图片
                showImagePicker();
                break;
            case R.id.ll_upload_file:
                //文件
                if (uploadedFiles.size() >= maxAttachmentCount) {
                    showToast("附件最大选择数4");
                } else {
                    chooseFile();
                }
                break;
            case R.id.ll_accessory:
                // Resetting editingIndex makes the chooser's result a new row.
                editingIndex = -1;
                startActivityForResult(new Intent(mContext, MaterialManageCreateChooseMaterialActivity.class), REQUEST_MATERIAL);
                break;
            case R.id.rl_from:
                showKeyValueDialog(sourceTypes, "物料来源");
                break;
        }
    }

    /**
     * Splits area text such as "P-C-D" on '-' into province P, city C and district D; shorter text
     * fills fewer parts. districtInfo is always updated, but geoResult is built only if none
     * exists yet. Empty or null text changes nothing.
     */
    private void fillAddressFromText(String text) {
        if (!TextUtils.isEmpty(text)) {
            String[] ads = text.split("-");
            fillDistrict(ads);
            if (geoResult == null) {
                geoResult = new MapGeoResultInfo();
                MapGeoResultInfo.AddressComponent component = geoResult.getAddressDetail();
                if (component == null) {
                    component = new MapGeoResultInfo.AddressComponent();
                }
                if (ads.length > 0) component.province = ads[0];
                if (ads.length > 1) component.city = ads[1];
                if (ads.length > 2) component.district = ads[2];
                geoResult.setAddressDetail(component);
            }
        }
    }

    private void loadPlanDetail() {
        // Sends projectId and planId (both may be "") along with the ids from preferences. The
        // resultValue is stored as planBean before the result code is checked, and the form is
        // filled only when the code is 0.
        HttpRequestUtils.httpGet(ConstantValue.getEditAccessoryPurchasePlanUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&projectId=" + projectId + "&planId=" + planId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProjectMaterialPlanCreateBean createBean = new Gson().fromJson(result, ProjectMaterialPlanCreateBean.class);
                planBean = createBean.getResultValue();
                if (createBean.getResultCode() == 0) {
                    //成功
                    fillForm();
                } else {
                    showToast(createBean.getErrorMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden in onFinished, so it closes on success and on
                // failure alike.
                hideLoadingDialog();
            }
        });
    }

    private void loadLastInfo() {
        // Fetches the receipt contact, phone, area and address last used for projectId and fills
        // them into the form when the result code is 0.
        HttpRequestUtils.httpGet(ConstantValue.getLastAccessoryPurchasePlanUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&projectId=" + projectId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProjectMaterialPlanCreateLastInfoBean infoBean = new Gson().fromJson(result, ProjectMaterialPlanCreateLastInfoBean.class);
                if (infoBean.getResultCode() == 0) {
                    //成功
                    fillLastInfo(infoBean.getResultValue());
                } else {
                    showToast(infoBean.getErrorMsg());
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
     * Posts planBean as JSON to the edit or create URL depending on isEdit. btn stays unclickable
     * until onFinished. ResultCode 0 shows a toast and closes the screen, any other code shows
     * ErrorMsg, and a parse failure shows a failure toast.
     */
    private void submit() {
        showLoadingDialog();
        String url = "";
        if (isEdit) {
            url = ConstantValue.editAccessoryPurchasePlanUrl;
        } else {
            url = ConstantValue.createAccessoryPurchasePlanUrl;
        }
        btn.setClickable(false);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(planBean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("提交失败");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // requestEach reports each permission separately. The camera opens only on the CAMERA
        // grant, and each denial shows its own toast, so denying both shows two.
        rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                if (permission.name.equals(Manifest.permission.CAMERA)) {
                    openCamera();
                }
            } else {
                Toast.makeText(this, getString(R.string.no_camera_permission), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示照片选择提示框
     */
    private void showImagePicker() {
        // Shows a dialog offering the camera or the album. Either choice dismisses the dialog,
        // refuses while an upload is running, and checks the free slots as maxImageCount -
        // uploadedImages.size(); for example, 3 uploaded images leave 1 slot.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_picker, null);
        view.findViewById(R.id.take_photo_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    showToast("正在处理图片，请稍后！");
                } else {
                    if (maxImageCount - uploadedImages.size() > 0) {
                        //拍照
                        requestCameraPermission();
                    } else {
                        showToast("照片数量已达上限！");

                    }
                }
            }
        });

        view.findViewById(R.id.take_album_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (uploading) {
                    showToast("正在处理图片，请稍后！");
                } else {
                    if (maxImageCount - uploadedImages.size() > 0) {
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                            if (permission.granted) {
                                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    Intent intent = new Intent(mContext, AlbumSelectActivity.class);
                                    //限制照片个数，剩余照片数量
                                    intent.putExtra("limit", maxImageCount - uploadedImages.size());
                                    startActivityForResult(intent, MAX_PICTURE);
                                    // uploading is set only after the album is launched. From then
                                    // on, further picks are refused until the upload finishes or
                                    // the album is cancelled.
                                    uploading = true;
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.Set_phone_photo_memory_rights), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        showToast("照片数量已达上限！");
                    }

                }
            }
        });
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Shared by the image picker dialog and the source dialog. After dismissing, the field is set
     * to null so that a later call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Copies planBean into the views and the working lists, and the adapters show those lists.
     */
    private void fillForm() {
        tv_project_name.setText(planBean.getProjectName());
        tv_group.setText(planBean.getProjectTeamName());
        et_name.setText(planBean.getReceiptContact());
        et_phone.setText(planBean.getReceiptTelephone());
        tvConstractArea.setText(planBean.getReceiptArea());
        et_address.setText(planBean.getReceiptAddress());
        tv_from.setText(planBean.getSourceName());
        source = planBean.getSource();
        et_remark.setText(planBean.getRemark());
        boms = planBean.getBoms();
        materialAdapter.setData(boms);
        uploadedImages = planBean.getUploadImgs();
        imageAdapter.setData(uploadedImages);
        uploadedFiles = planBean.getUploadFiles();
        fileAdapter.setData(uploadedFiles);
        projectId = planBean.getProjectID();
        projectTeamId = planBean.getProjectTeamID();
        // The source types are appended to the list used by the source dialog.
        sourceTypes.addAll(planBean.getSourceTypeData());
        // With a project set, loadLastInfo runs and, once it returns, may overwrite the receipt
        // fields just filled.
        if (!TextUtils.isEmpty(projectId)) {
            loadLastInfo();
        }
        // Parses the stored area text into districtInfo and, if none exists yet, into geoResult.
        fillAddressFromText(planBean.getReceiptArea());
    }

    /**
     * Does nothing unless external storage is mounted. It creates the pictures directory if needed
     * and gives the camera a file URI from FileUriHelper. Any exception is only logged, in which
     * case no camera is launched and uploading stays unchanged.
     */
    private void openCamera() {
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        Intent cameraIntent;
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!Constants.picturesDirectory.exists()) {
                    Constants.picturesDirectory.mkdirs();
                }
                cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


                File photoFile = new File(Constants.picturesDirectory, cameraFileName);
                Uri contentUri = FileUriHelper.getUriForFile(this, photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
                uploading = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After storage permission is granted, opens the system chooser for any openable file type,
     * checking the attachment limit again. A denial shows a toast.
     */
    private void chooseFile() {
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (maxAttachmentCount - uploadedFiles.size() > 0) {
                        //选择文件
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");//任意类型
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE);
                    } else {
                        showToast("已超出最多上传数量");
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.storage_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the receipt fields from the project's last plan, then parses its area text the same
     * way fillForm does.
     */
    private void fillLastInfo(ProjectMaterialPlanCreateLastInfoBean.ResultValueBean bean) {
        et_name.setText(bean.getReceiptContact());
        et_phone.setText(bean.getReceiptTelephone());
        tvConstractArea.setText(bean.getReceiptArea());
        et_address.setText(bean.getReceiptAddress());
        fillAddressFromText(bean.getReceiptArea());
    }

    /**
     * Uploads the picked file with ids from preferences. correlationId is planId when editing and
     * "" otherwise. Files send fileType 0, while images send 1. The loading dialog is shown here
     * and hidden in onFinished.
     */
    private void uploadFiles(ArrayList<String> pendingFiles) {
        showLoadingDialog();
        Toast.makeText(this, R.string.Uploading_file, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        //假如没有父实体id为空字符串
        if (isEdit) {
            params.put("correlationId", planId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 0);
        params.put("type", 260);
        fileUploadUtils.upload(pendingFiles, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.Upload_failed));
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();
                            // The loop stops at the first entry whose result is not 0, so only the
                            // entries before it are kept. For example, if the second of three
                            // entries fails, only the first path is kept.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                filePaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            // Each server path is paired by index with the local file name taken
                            // from pendingFiles, giving "name|serverPath", for example
                            // "report.pdf|<serverPath>".
                            for (int i = 0; i < filePaths.size(); i++) {
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append(FileUtils.getFileName(MaterialManageCreateActivity.this.pendingFiles.get(i))).append("|").append(filePaths.get(i));
                                uploadedFiles.add(stringBuffer.toString());
                            }
                            fileAdapter.setData(uploadedFiles);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.Upload_failed));
                    }
                    // The pending list is cleared once a response has been handled, whatever its
                    // outcome.
                    MaterialManageCreateActivity.this.pendingFiles.clear();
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
     * Sets only the parts present in the array, so a one-element array changes the province and
     * keeps the previous city and district.
     */
    private void fillDistrict(String[] strArr) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (strArr.length > 0) {
            districtInfo.setProvince(strArr[0]);
        }

        if (strArr.length > 1) {
            districtInfo.setCity(strArr[1]);
        }
        if (strArr.length > 2) {
            districtInfo.setDistrict(strArr[2]);
        }
    }

    /**
     * 上传图片
     *
     * @param pendingImages 待上传的图片路径
     */
    private void uploadImages(ArrayList<String> pendingImages) {
        Toast.makeText(this, R.string.Uploading, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        //假如没有父实体id为空字符串
        if (isEdit) {
            params.put("correlationId", planId);
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 260);
        fileUploadUtils.upload(pendingImages, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ex != null) {
                    showToast(getString(R.string.Upload_failed));
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            BaseUploadFilesBean baseUploadFilesBean = new Gson().fromJson(result, BaseUploadFilesBean.class);
                            List<String> filePaths = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() != 0) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                                filePaths.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                }
                            }
                            uploadedImages.addAll(filePaths);
                            imageAdapter.setData(uploadedImages);
                            // The image grid is shown once at least one image has been uploaded.
                            if (uploadedImages != null && uploadedImages.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MaterialManageCreateActivity.this.pendingImages.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.Upload_failed));
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Clearing here means the next pick does not send the paths from this batch again.
                MaterialManageCreateActivity.this.pendingImages.clear();
                uploading = false;
            }
        });
    }

    /**
     * Selection takes two steps. A row tap marks it in the adapter and stores selectedIndex; save
     * then writes the key to source and the value to tv_from, and checks only that row.
     * Cancelling, or saving without a tap, changes nothing.
     */
    private void showKeyValueDialog(final List<KeyValueBean> addBeen, String title) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // show() is called first because AlertDialog installs its own content when it is created.
        // Calling setContentView afterwards makes this custom layout replace it.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        keyValueSelectAdapter = new DialogKeyValueSelectAdapter(this, addBeen);
        dialog.setContentView(R.layout.dialog_key_value_select);
        ListView category = (ListView) dialog.getWindow().findViewById(R.id.list_value);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_save = (TextView) dialog.getWindow().findViewById(R.id.tv_save);
        TextView et_empty = (TextView) dialog.getWindow().findViewById(R.id.et_empty);
        // An empty list hides the ListView and shows a placeholder message instead.
        if (addBeen.size() > 0) {
            et_empty.setVisibility(View.GONE);
            category.setVisibility(View.VISIBLE);
        } else {
            et_empty.setVisibility(View.VISIBLE);
            category.setVisibility(View.GONE);
            et_empty.setText("您还没有数据");
        }
        tv_title.setText(title);
        category.setAdapter(keyValueSelectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedIndex != -1) {
                    source = addBeen.get(selectedIndex).getKey();
                    tv_from.setText(addBeen.get(selectedIndex).getValue());
                    for (int i = 0; i < addBeen.size(); i++) {
                        addBeen.get(i).setChecked(false);
                    }
                    addBeen.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }

            }
        });
        category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // initViewMap is called with the list before the tapped position is marked true.
                // The adapter is then refreshed so that the tapped row shows as selected.
                keyValueSelectAdapter.initViewMap(addBeen);
                keyValueSelectAdapter.getSelectedMap().put(position, true);
                keyValueSelectAdapter.notifyDataSetChanged();
                selectedIndex = position;

            }
        });

    }

}
