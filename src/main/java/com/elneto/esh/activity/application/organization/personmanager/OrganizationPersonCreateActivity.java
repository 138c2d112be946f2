/*
 * Drives a form for creating or editing a service person. It loads the person record from the
 * server, fills the form when an id was supplied, collects selections from chooser screens,
 * uploads photos and attachments, and posts the edited record as JSON. `onViewClicked` starts
 * chooser screens with request codes, and `onActivityResult` matches those codes to store each
 * selected id and name in fields and show it in the UI. Submission copies all the form state into
 * the loaded `person` object, so nothing can be submitted until the detail load succeeds. The
 * `uploading` flag spans camera, album and upload callbacks, blocking new photo picks until the
 * current batch finishes or is cancelled.
 */
package com.elneto.esh.activity.application.organization.personmanager;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.organization.common.OrganizationChooseNetActivity;
import com.elneto.esh.activity.application.organization.common.OrganizationChooseRoleActivity;
import com.elneto.esh.activity.application.organization.servicenet.ChooseCityActivity;
import com.elneto.esh.activity.application.organization.servicenet.ChooseProductTypeMulActivity;
import com.elneto.esh.activity.application.organization.servicenet.ChooseWorkOrderTypeActivity;
import com.elneto.esh.activity.common.AlbumSelectActivity;
import com.elneto.esh.activity.common.ChooseFaultWithCategoryActivity;
import com.elneto.esh.activity.common.ChooseStaffFlagActivity;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.GridImageAdapterFault;
import com.elneto.esh.adapter.workorder.GridSelectFileAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.common.Constants;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonCreateBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.BaseUploadFilesBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.common.Image;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.workorder.FaultWithCatrgoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.BitmapDegreeUtils;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.FileHelper;
import com.elneto.esh.utils.FileUploadUtils;
import com.elneto.esh.utils.FileUriHelper;
import com.elneto.esh.utils.FileUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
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

public class OrganizationPersonCreateActivity extends BaseAnnotationActivity {
    TextView et_num;
    TextView et_year;
    RadioButton radio_man;
    RadioButton radio_woman;
    MyGridView gridview_image;
    MyGridView gridview_file;
    Button btn;

    TextView tv_service_fault_typea;
    TextView tv_service_work_type;
    TextView tv_service_product_type;
    TextView tv_service_area;
    TextView et_title;
    TextView et_level;
    private String title;

    TitleLayout tl;

    TextView et_name;
    TextView tv_flag;
    TextView et_phone;
    TextView et_email;

    TextView tv_net;
    TextView tv_role;
    RadioGroup radiogroup_gender;
    /**
     * An optional network passed in by the caller. When it is present, `initData` copies it into
     * `netBean` so that the network is preselected.
     */
    private CeShiBean fromBean;
    /**
     * The currently chosen service network. It is never null after `initData`, but its id stays
     * empty until a network is chosen or loaded, and submission checks that id.
     */
    private NetSettlementChooseNetBean.ResultValueBean netBean;
    /**
     * The chosen role. It is reset to null whenever the network changes, because the role chooser
     * is opened with the network's type.
     */
    private NetSettlementChooseNetBean.ResultValueBean roleBean;

    /**
     * An empty value means the form creates a new person; a non-empty value means
     * `loadPersonDetail` also fills the form through `fillForm`.
     */
    private String servicePersonId = "";
    /**
     * 1 stands for the "man" radio button and 2 for the "woman" one, and this value is written
     * directly into the submitted record.
     */
    private int gender = 1;
    /**
     * A string of tag keys joined with "、", built by `joinKeys` or loaded from the record. It is
     * also sent to the tag chooser so it can mark the current selection.
     */
    private String skillTagIds = "";
    /**
     * This and the other request codes are matched in `onActivityResult` to decide which selection
     * result has come back.
     */
    private final int chooseNetRequestCode = 0x1001;
    private final int chooseRoleRequestCode = 0x1011;
    private String netId = "";
    private String roleId = "";
    private final int chooseSkillRequestCode = 0x407;
    private final int unusedRequestCode = 0x3f0;
    private final int productTypeRequestCode = 0x454;
    /**
     * Null until the detail request succeeds. Both the skill-tag chooser and submission return
     * early while it is null, since both read from or write to it.
     */
    private OrganizationPersonCreateBean.ResultValueBean person;
    private GridImageAdapterFault imageAdapter;
    private GridSelectFileAdapter fileAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_person_create;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to a file named here, but the result arrives later; if the activity is
        // recreated in between, the name must survive so the result handler can find the photo.
        outState.putString("cameraFileName", cameraFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the pending photo name so that the camera result branch builds the correct file
        // path after recreation.
        cameraFileName = savedInstanceState.getString("cameraFileName");
    }

    @Override
    public void addListneer() {
        // Keeps `gender` in sync with the radio group. Any checked id other than the two buttons
        // leaves the previous value unchanged.
        radiogroup_gender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_man:
                    gender = 1;
                    break;
                case R.id.radio_woman:
                    gender = 2;
                    break;
                default:
                    break;
            }
        });

        fileAdapter.setDeleteListener(new GridSelectFileAdapter.OnImageDeleteListener() {
            @Override
            public void onImagesChanged(List<String> paths) {
            }
        });
        imageAdapter.setOnImageDeleteListener(new GridImageAdapterFault.OnImageDeleteListener() {
            @Override
            public void onImageDeleted(List<String> remainingPaths) {
                if (remainingPaths != null) {
                    int size = remainingPaths.size();
                }
            }
        });
        // Opens the full-screen viewer with all the uploaded server paths and the tapped index, so
        // it can start at the tapped image and page through the rest.
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imagePaths);
                intent.putExtra("Position", position);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        rxPermissions = new RxPermissions(this);
        fromBean = (CeShiBean) getIntent().getSerializableExtra("fromBean");
        title = getIntent().getStringExtra("title");
        servicePersonId = getIntent().getStringExtra("servicePersonId");
        // Converts a missing extra to an empty string; otherwise string concatenation in
        // `loadPersonDetail` would put the literal text "null" into the query.
        if (TextUtils.isEmpty(servicePersonId)) servicePersonId = "";
        tl.setTitle(title);
        // Creates an empty network before the optional prefill, so later code can call
        // `netBean.getID()` without a null check.
        netBean = new NetSettlementChooseNetBean.ResultValueBean();
        if (fromBean != null) {
            tv_net.setText(fromBean.getName());
            netBean.setID(fromBean.getID());
            netBean.setName(fromBean.getName());
            netBean.setType(fromBean.getType());
        }
        // The detail is loaded even in create mode, because the returned `person` object becomes
        // the record that is submitted.
        loadPersonDetail();
    }

    @Override
    public void initView() {
        // Closing the title bar starts the main screen instead of just finishing this one.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // `addListneer` dereferences both adapters, so it only works after this method has created
        // them.
        imageAdapter = new GridImageAdapterFault(this);
        gridview_image.setAdapter(imageAdapter);

        fileAdapter = new GridSelectFileAdapter(this);
        gridview_file.setAdapter(fileAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both RESULT_OK and, where it reads extras, non-null data; a chooser
        // that was backed out of leaves the current selection untouched.
        if (requestCode == chooseNetRequestCode && resultCode == RESULT_OK && data != null) {
            netBean = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("data");
            tv_net.setText(netBean.getName());
            netId = netBean.getID();
            // Clears the role along with its id and label, so a role belonging to a different
            // network cannot be submitted.
            roleBean = null;
            tv_role.setText("");
            roleId = "";
        } else if (requestCode == chooseRoleRequestCode && resultCode == RESULT_OK && data != null) {
            roleBean = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("data");
            tv_role.setText(roleBean.getName());
            roleId = roleBean.getID();
        } else if (requestCode == chooseSkillRequestCode && resultCode == RESULT_OK && data != null) {
            // Converts the chooser's filters into key/value pairs: the id becomes the key and the
            // name becomes the value, which is the shape `showSkillTags` joins.
            ArrayList<BaseFilter> list = (ArrayList<BaseFilter>) data.getSerializableExtra("Data");
            List<KeyValueBean> selectStaffFlagList = new ArrayList<>();
            for (BaseFilter baseFilter : list) {
                KeyValueBean staffFlag = new KeyValueBean();
                staffFlag.setKey(baseFilter.getID());
                staffFlag.setValue(baseFilter.getName());
                selectStaffFlagList.add(staffFlag);
            }
            showSkillTags(selectStaffFlagList);
        } else if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // 获取相册选择的图片路径
            ArrayList<Image> tempImages = data.getParcelableArrayListExtra("images");
            if (tempImages != null) {
                for (int i = 0; i < tempImages.size(); i++) {
                    compressedPaths.add(tempImages.get(i).path);
                    try {
                        // Any needed rotation is applied to each selected file before upload; a
                        // failure is only logged, and that file is still uploaded.
                        BitmapDegreeUtils.rotateImageIfNeeded(mContext, tempImages.get(i).path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 显示加载框并开始上传
                showLoadingDialog();
                uploadImages(compressedPaths);
            }
        } else if (requestCode == 8192 && resultCode == RESULT_OK) {
            // 拍照成功后处理
            File finalFile = new File(Constants.picturesDirectory, cameraFileName);
            showLoadingDialog();
            compressAndUpload(finalFile);
        } else if (requestCode == 4659 && resultCode == RESULT_OK && data != null) {
            String path = FileHelper.getPath(OrganizationPersonCreateActivity.this, data.getData());
            // Rejects files larger than 8 MiB (1024 × 1024 × 8 = 8,388,608 bytes). An unresolvable
            // path becomes null and is skipped by the empty check below.
            if (path != null && new File(path).length() > 1024 * 1024 * 8) {
                showToast("请选择8M以内的文件");
                return;
            }
            if (!TextUtils.isEmpty(path)) {
                // A fresh one-element list is built each time, so each upload sends exactly the
                // one file just picked, and `uploadFiles` pairs the server's response with it by
                // index.
                selectedFilePaths = new ArrayList<>();
                selectedFilePaths.add(path);
                if (selectedFilePaths != null && selectedFilePaths.size() != 0) {
                    uploadFiles(selectedFilePaths);
                }
            }
        } else if (requestCode == 1017 && resultCode == RESULT_OK && data != null) {
            ArrayList<FaultWithCatrgoryBean.ResultValueBean.Bean> beanList = (ArrayList<FaultWithCatrgoryBean.ResultValueBean.Bean>) data
                    .getSerializableExtra("Data");
            if (beanList != null && beanList.size() >= 0) {
                // The chooser returns the full selection, so it replaces the previous list instead
                // of adding to it.
                faultBeans.clear();
                faultBeans.addAll(beanList);

                // Ids are joined with an ASCII comma and names with a full-width "，". Two picks
                // with ids "5" and "9" named A and B give "5,9" and "A，B", the same separators
                // `fillForm` splits on.
                StringBuilder idsBuilder = new StringBuilder();
                StringBuilder namesBuilder = new StringBuilder();

                for (int i = 0; i < faultBeans.size(); i++) {
                    idsBuilder.append(faultBeans.get(i).getID());
                    if (i < faultBeans.size() - 1) {
                        idsBuilder.append(",");
                    }
                    namesBuilder.append(faultBeans.get(i).getName());
                    if (i < faultBeans.size() - 1) {
                        namesBuilder.append("，");
                    }
                }
                if (faultCategory == null) {
                    faultCategory = new KeyValueBean();
                }
                faultCategoryIds = idsBuilder.toString();
                faultCategoryNames = namesBuilder.toString();
                tv_service_fault_typea.setText(namesBuilder.toString());
                faultCategory.setKey(faultCategoryIds);
                faultCategory.setValue(faultCategoryNames);
            }
        } else if (requestCode == chooseAreaRequestCode && resultCode == RESULT_OK
                && data != null) {
            // Only this chooser's result is read as a Parcelable; the product chooser's result
            // below is read as a Serializable.
            KeyValueBean bean = data.getParcelableExtra("Data");
            if (bean != null) {
                tv_service_area.setText(bean.getValue());
                serviceAreaId = bean.getKey();
                serviceAreaName = bean.getValue();
                // The shared bean is updated as well as the plain fields, because it is handed
                // back to the area chooser the next time it opens.
                serviceAreaBean.setKey(bean.getKey());
                serviceAreaBean.setValue(bean.getValue());
            }
        } else if (requestCode == 1117
                && resultCode == RESULT_OK
                && data != null) {
            KeyValueBean keyValueBean = (KeyValueBean) data
                    .getParcelableExtra("Data");
            if (keyValueBean != null) {
                tv_service_work_type.setText(keyValueBean.getValue());
                serviceCategoryIds = keyValueBean.getKey();
                serviceCategoryNames = keyValueBean.getValue();
                // The work-type bean is reopened in the chooser on the next click, so it must
                // mirror the current selection.
                workTypeBean.setKey(keyValueBean.getKey());
                workTypeBean.setValue(keyValueBean.getValue());
            }
        } else if (requestCode == productTypeRequestCode
                && resultCode == RESULT_OK
                && data != null) {
            BaseFilter bean = (BaseFilter) data.getSerializableExtra("Data");
            if (bean != null) {
                tv_service_product_type.setText(bean.getName());
                productCategoryIds = bean.getID();
                productCategoryNames = bean.getName();
                // The product filter is passed as "bean" to the product chooser, so keeping it
                // updated preserves the current selection across reopens.
                productTypeFilter.setID(bean.getID());
                productTypeFilter.setName(bean.getName());
            }
        } else if(resultCode != RESULT_OK){
            // The camera and album flows set `uploading` before their screens return. A cancelled
            // pick would otherwise leave the flag stuck and block every later photo.
            uploading = false;
        }
    }

    /**
     * Single click entry for every bound row and for the submit button, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_net:
                Intent intentNet = new Intent(this, OrganizationChooseNetActivity.class);
                // The current network is passed to the chooser, so it can show the present choice.
                intentNet.putExtra("fromBean", netBean);
                startActivityForResult(intentNet, chooseNetRequestCode);
                break;
            case R.id.rl_role:
                if (netBean == null) {
                    showToast("请选择所属网点");
                    return;
                }
                Intent intentRole = new Intent(this, OrganizationChooseRoleActivity.class);
                intentRole.putExtra("fromBean", roleBean);
                // The role list is requested for the chosen network's type; this is why changing
                // the network clears the role.
                intentRole.putExtra("type", netBean.getType());
                startActivityForResult(intentRole, chooseRoleRequestCode);
                break;
            case R.id.rl_flag:
                if (person == null) {
                    return;
                }
                Intent intentFlag = new Intent(this, ChooseStaffFlagActivity.class);
                intentFlag.putExtra("labelsFlag", skillTagIds);
                // The tag options come from the loaded record, so this row does nothing until the
                // detail request has succeeded.
                intentFlag.putExtra("data", person.getSkillTagList());
                startActivityForResult(intentFlag, chooseSkillRequestCode);
                break;
            case R.id.ll_service_area:
                Intent intent = new Intent(OrganizationPersonCreateActivity.this, ChooseCityActivity.class);
                intent.putExtra("data", serviceAreaBean);
                startActivityForResult(intent, chooseAreaRequestCode);
                break;
            case R.id.ll_service_work_type:
                Intent intentNew = new Intent(OrganizationPersonCreateActivity.this, ChooseWorkOrderTypeActivity.class);
                // An empty product-category flag and the "choosemore" extra are sent along with
                // the current selection.
                intentNew.putExtra("productCategoryIdFlag", "");
                intentNew.putExtra(ChooseWorkOrderTypeActivity.FAULT_CATEGORY_EXTRA_KEY, workTypeBean);
                intentNew.putExtra("choosemore", true);
                startActivityForResult(intentNew,
                        1117);
                break;
            case R.id.ll_service_product_type:
                Intent intentProduct = new Intent(OrganizationPersonCreateActivity.this, ChooseProductTypeMulActivity.class);
                intentProduct.putExtra("bean",
                        productTypeFilter);
                startActivityForResult(intentProduct,
                        productTypeRequestCode);
                break;
            case R.id.ll_service_fault_type:
                Intent intentFault = new Intent(OrganizationPersonCreateActivity.this, ChooseFaultWithCategoryActivity.class);
                intentFault.putExtra("checked_product_flag", faultBeans);
                startActivityForResult(intentFault,
                        1017);
                break;
            case R.id.btn:
                // Validation runs in this order: name, phone, phone format, optional email format,
                // network, role. The first failure shows a message and stops without submitting.
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String email = et_email.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!CommonUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Email is optional; it is validated only when something has been typed.
                if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
                    showToast(R.string.email_format_error);
                    return;
                }
                // `TextUtils.isEmpty` also treats a null id as empty, which covers the empty
                // network created in `initData`.
                if (TextUtils.isEmpty(netBean.getID())) {
                    showToast("请选择所属网点");
                    return;
                }
                if (TextUtils.isEmpty(roleId)) {
                    showToast("请选择所属角色");
                    return;
                }
                // Without a loaded record there is nothing to fill in and post, so the tap is
                // silently ignored.
                if (person == null) {
                    return;
                }
                // Every form value is copied onto the loaded record. Display names are taken from
                // the text views, while ids come from the stored fields.
                person.setName(name);
                person.setGender(gender);
                person.setTelephone(phone);
                person.setEmail(email);
                person.setServiceNetworkID(netBean.getID());
                person.setServiceNetworkName(tv_net.getText().toString());
                person.setRoleID(roleId);
                person.setRoleName(tv_role.getText().toString());
                person.setCertNumber(et_num.getText().toString());
                person.setWorkYear(et_year.getText().toString());
                person.setTitile(et_title.getText().toString());
                person.setLevel(et_level.getText().toString());
                person.setSkillTagIDs(skillTagIds);
                person.setServiceArea(serviceAreaId);
                person.setServiceAreaName(tv_service_area.getText().toString());
                person.setServiceCategoryIds(serviceCategoryIds);
                person.setServiceCategoryNames(tv_service_work_type.getText().toString());
                person.setProductCategoryIds(productCategoryIds);
                person.setProductCategoryNames(tv_service_product_type.getText().toString());
                person.setFaultCategoryIds(faultCategoryIds);
                person.setFaultCategoryNames(tv_service_fault_typea.getText().toString());
                // The uploaded image and file lists are the ones the grids display, including
                // entries loaded from the record in `fillForm`.
                person.setUploadImgList(imagePaths);
                person.setUploadFileList(fileList);
                // The button stays disabled until `onFinished`, so a second request cannot start
                // while one is in flight.
                btn.setClickable(false);
                showLoadingDialog();
                Gson gson = new Gson();
                // A record without an id is sent to the create endpoint, and a record that has one
                // is sent to the edit endpoint.
                HttpRequestUtils.httpPostJson(TextUtils.isEmpty(person.getID()) ?
                        ConstantValue.createServicePersonUrl : ConstantValue.editServicePersonUrl, gson.toJson(person),
                        new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A ResultCode of 0 counts as success and closes the screen. Any other
                            // code shows the server's ErrorMsg and keeps the form open for
                            // correction.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("提交成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs after success and failure alike, so the button is always re-enabled
                        // and the dialog hidden.
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }
                });
                break;
            case R.id.ll_photo:
                showPhotoDialog();
                break;
            case R.id.ll_upload_file:
                // Blocks the picker once `fileList` holds `maxFileCount` (4) entries. `pickFile`
                // checks this again after the permission prompt.
                if (fileList.size() >= maxFileCount) {
                    showToast("附件最大选择数4");
                }else{
                    pickFile();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the keys with "、" and removes the trailing separator; null or empty input gives null.
     */
    private String joinKeys(List<KeyValueBean> list) {
        if (list == null || list.size() == 0) return null;
        StringBuilder keyBuilder = new StringBuilder();
        for (KeyValueBean staff : list) {
            keyBuilder.append(staff.getKey());
            keyBuilder.append("、");
        }
        // The last character is always the separator, so dropping it turns "3、7、" into "3、7".
        return keyBuilder.substring(0, keyBuilder.toString().length() - 1);
    }

    private String joinLabels(List<KeyValueBean> list) {
        if (list == null || list.size() == 0) return null;
        StringBuilder labelBuilder = new StringBuilder();
        for (KeyValueBean staff : list) {
            labelBuilder.append(staff.getValue());
            LogUtils.log("gton", "labelBuilder:" + staff.getValue());
            labelBuilder.append("、");
        }
        LogUtils.log("gton", "labelBuilder-:" + labelBuilder.toString());
        // Same trimming as `joinKeys`, applied to the display names.
        return labelBuilder.substring(0, labelBuilder.toString().length() - 1);
    }

    private void showSkillTags(List<KeyValueBean> selectStaffFlagList) {
        // An empty selection clears both the label and the ids; otherwise the label shows the
        // names while the keys are kept for submission.
        if (selectStaffFlagList == null || selectStaffFlagList.size() == 0) {
            tv_flag.setText("");
            skillTagIds = "";
        } else {
            String labels = joinLabels(selectStaffFlagList);
            tv_flag.setText(labels);
            skillTagIds = joinKeys(selectStaffFlagList);
        }
    }


    private void loadPersonDetail() {
        // Builds the query from the stored space and network preferences, with the person id last;
        // in create mode that id is an empty value.
        HttpRequestUtils.httpGet(ConstantValue.getEditServicePersonUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&servicePersonId="
                        + servicePersonId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        OrganizationPersonCreateBean bean = gson.fromJson(result, OrganizationPersonCreateBean.class);
                        // `person` is assigned before the result code is checked, but on failure
                        // the screen finishes anyway.
                        person = bean.getResultValue();
                        if (bean.getResultCode() == 0) {
                            // Create mode keeps the blank form, yet it still uses the returned
                            // object as the record it will submit.
                            if (!TextUtils.isEmpty(servicePersonId)) {
                                fillForm();
                            }
                        } else {
                            showToast(bean.getErrorMsg());
                            // A failed load closes the screen, since the form cannot be submitted
                            // without a record.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }
                });
    }


    /**
     * Set only while the photo source dialog exists; `dismissPhotoDialog` sets it back to null.
     */
    private AlertDialog alertDialog;
    private boolean correlated;


    private void showPhotoDialog() {
        // Builds a two-choice dialog. Both choices first dismiss it, then refuse while a batch is
        // still being processed or when 4 images already exist.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_image_source, null);
        view.findViewById(R.id.iv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (uploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                // For example, with 3 images already uploaded, 4 − 3 = 1 slot remains and the
                // camera may open; at 4 it refuses.
                int remainingCount = maxImageCount - imagePaths.size();
                if (remainingCount > 0) {
                    checkCameraPermission();
                } else {
                    showToast("照片数量已达上限！");
                }
            }
        });
        view.findViewById(R.id.btnAlbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPhotoDialog();
                if (uploading) {
                    showToast("正在处理图片，请稍后！");
                    return;
                }
                int remainingCount = maxImageCount - imagePaths.size();
                if (remainingCount > 0) {
                    // The album needs only storage permission. A denial shows a message and leaves
                    // `uploading` false.
                    rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (!permission.granted) {
                                Toast.makeText(getApplicationContext(), getString(R.string.read_write_permission_denied),
                                        Toast.LENGTH_SHORT).show();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                Intent albumIntent = new Intent(mContext, AlbumSelectActivity.class);
                                // The album selection is capped at the slots left, so a
                                // multi-select cannot push the image count past 4.
                                albumIntent.putExtra("limit", maxImageCount - imagePaths.size());
                                startActivityForResult(albumIntent, 2000);
                                // Set only once the album is actually launched; a cancelled pick
                                // clears it in the last branch of `onActivityResult`.
                                uploading = true;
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


    private void fillForm() {
        // Copies the loaded record into every field and into the chooser-state objects, so
        // reopening any chooser shows the saved selection.
        et_name.setText(person.getName());
        gender = person.getGender();
        // Any gender other than 1 checks the "woman" button.
        if (gender == 1) {
            radio_man.setChecked(true);
            radio_woman.setChecked(false);
        } else {
            radio_man.setChecked(false);
            radio_woman.setChecked(true);
        }
        et_phone.setText(person.getTelephone());
        et_email.setText(person.getEmail());
        et_email.setText(person.getEmail());
        // A fresh network bean is built from the record, including its type, which the role
        // chooser needs.
        netBean = new NetSettlementChooseNetBean.ResultValueBean();
        tv_net.setText(person.getServiceNetworkName());
        netBean.setID(person.getServiceNetworkID());
        netBean.setName(person.getServiceNetworkName());
        netBean.setType(person.getServiceNetworkType());
        roleBean = new NetSettlementChooseNetBean.ResultValueBean();
        tv_role.setText(person.getRoleName());
        roleId = person.getRoleID();
        roleBean.setID(person.getRoleID());
        roleBean.setName(person.getRoleName());
        et_num.setText(person.getCertNumber());
        et_year.setText(person.getWorkYear());
        et_title.setText(person.getTitile());
        et_level.setText(person.getLevel());
        tv_flag.setText(person.getSkillTagsName());
        skillTagIds = person.getSkillTagIDs();
        if (faultCategory == null) {
            faultCategory = new KeyValueBean();
        }
        faultCategoryIds = person.getFaultCategoryIds();
        faultCategoryNames = person.getFaultCategoryNames();
        tv_service_fault_typea.setText(person.getFaultCategoryNames());
        faultCategory.setKey(person.getFaultCategoryIds());
        faultCategory.setValue(person.getFaultCategoryNames());
        faultBeans.clear();
        // Rebuilds the fault chooser's selection from the stored strings, splitting on the same
        // separators used when they were built.
        if (!TextUtils.isEmpty(faultCategoryIds) && !TextUtils.isEmpty(faultCategoryNames)) {
            String[] ids = faultCategoryIds.split(",");
            String[] names = faultCategoryNames.split("，");
            // The list is rebuilt only when the id and name counts match, so no id is paired with
            // the wrong name; otherwise the chooser opens with nothing selected.
            if (ids.length == names.length) {
                for (int i = 0; i < ids.length; i++) {
                    FaultWithCatrgoryBean.ResultValueBean.Bean bean = new FaultWithCatrgoryBean.ResultValueBean.Bean();
                    bean.setID(ids[i]);
                    bean.setName(names[i]);
                    faultBeans.add(bean);
                }
            }
        }
        if (workTypeBean == null) {
            workTypeBean = new KeyValueBean();
        }
        serviceCategoryIds = person.getServiceCategoryIds();
        serviceCategoryNames = person.getServiceCategoryNames();
        tv_service_work_type.setText(person.getServiceCategoryNames());
        workTypeBean.setKey(person.getServiceCategoryIds());
        workTypeBean.setValue(person.getServiceCategoryNames());
        if (productTypeFilter == null) {
            productTypeFilter = new BaseFilter();
        }
        productCategoryIds = person.getProductCategoryIds();
        productCategoryNames = person.getProductCategoryNames();
        tv_service_product_type.setText(person.getProductCategoryNames());
        productTypeFilter.setID(person.getProductCategoryIds());
        productTypeFilter.setName(person.getProductCategoryNames());


        if (serviceAreaBean == null) {
            serviceAreaBean = new KeyValueBean();
        }
        serviceAreaId = person.getServiceArea();
        serviceAreaName = person.getServiceAreaName();
        tv_service_area.setText(person.getServiceAreaName());
        serviceAreaBean.setKey(person.getServiceArea());
        serviceAreaBean.setValue(person.getServiceAreaName());

        // The record's list becomes the working list: later uploads append to it, and submission
        // sends it back.
        imagePaths = person.getUploadImgList();
        imageAdapter.setData(imagePaths);

        fileList = person.getUploadFileList();
        fileAdapter.setData(fileList);
    }

    /**
     * Upper bound on uploaded images, checked before each camera or album launch.
     */
    private final int maxImageCount = 4;
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The batch waiting to be uploaded. It is cleared in `uploadImages`' `onFinished`, so each
     * batch is sent only once.
     */
    private ArrayList<String> compressedPaths = new ArrayList<>();
    /**
     * True from launching the camera or album until the upload finishes or the pick is cancelled;
     * while it is true, new photo picks are refused.
     */
    private boolean uploading = false;

    /**
     * 启动相机拍摄
     */
    private void openCamera() {
        // A timestamped name keeps each capture in its own file; it is stored in a field so the
        // result handler can find the file.
        cameraFileName = "camera_order_" + System.currentTimeMillis() + ".jpg";
        // Without mounted external storage the method returns before setting `uploading`, so the
        // photo dialog stays usable.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        try {
            if (!Constants.picturesDirectory.exists()) {
                Constants.picturesDirectory.mkdirs();
            }
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The capture target is passed as a content Uri from the helper, and the camera writes
            // the full-size photo there.
            Uri imageUri = FileUriHelper
                    .getUriForFile(this, new File(Constants.picturesDirectory, cameraFileName));
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, 8192);
            // Set only after the launch call succeeds; if an exception is thrown, the flag stays
            // unchanged.
            uploading = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RxPermissions rxPermissions;
    private String cameraFileName;

    /**
     * 检查相机并跳转相机
     */
    private void checkCameraPermission() {
        // `requestEach` reports every permission separately. A denial of either one shows a
        // message, and only the CAMERA grant opens the camera, so the camera starts at most once.
        rxPermissions.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            Toast.makeText(OrganizationPersonCreateActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
                        } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                            openCamera();
                        }
                    }
                });
    }

    private void dismissPhotoDialog() {
        // Dismisses the dialog and drops the reference, so a later call is a no-op.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }


    private final int chooseAreaRequestCode = 0x51c;
    /**
     * 服务区域
     */
    private KeyValueBean serviceAreaBean = new KeyValueBean();
    private String serviceAreaId;
    private String serviceAreaName;
    /**
     * 服务类型
     */
    private KeyValueBean workTypeBean = new KeyValueBean();
    /**
     * 服务品类
     */
    private BaseFilter productTypeFilter = new BaseFilter();
    private String serviceCategoryIds;
    private String serviceCategoryNames;
    private String productCategoryIds;
    private String productCategoryNames;
    /**
     * 服务故障
     */
    private ArrayList<FaultWithCatrgoryBean.ResultValueBean.Bean> faultBeans = new ArrayList<>();
    private KeyValueBean faultCategory = new KeyValueBean();
    private String faultCategoryIds;
    private String faultCategoryNames;


    private void pickFile() {
        // Permission is asked on every pick; on a grant, the slot count is checked again before
        // the system picker opens.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (!permission.granted) {
                    Toast.makeText(OrganizationPersonCreateActivity.this, getString(R.string.storage_permission_denied),
                            Toast.LENGTH_SHORT).show();
                } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    int leftCount = maxFileCount - fileList.size();
                    if (leftCount > 0) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        startActivityForResult(Intent.createChooser(intent, "选择文件"),
                                4659);
                    } else {
                        showToast("已超出最多上传数量");
                    }
                }
            }
        });
    }

    /**
     * Upper bound on attachments, checked both on click and after permission is granted.
     */
    private int maxFileCount = 4;
    /**
     * Each entry has the form "localName|serverPath", e.g. "report.pdf|<returned path>", so the
     * grid can show a name while the server path is kept.
     */
    private List<String> fileList = new ArrayList<>();

    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    /**
     * 上传文件到服务器
     */
    private void uploadFiles(ArrayList<String> filePaths) {
        // The loading dialog is shown here, not by the caller; `onFinished` hides it whether the
        // upload succeeds or fails.
        showLoadingDialog();
        Toast.makeText(this, R.string.uploading_files, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (correlated) {
            params.put("correlationId", fromBean.getID());
        } else {
            params.put("correlationId", "");
        }
        // Apart from the files sent, this parameter is the only one that differs from
        // `uploadImages`, which sends 1.
        params.put("fileType", 0);
        params.put("type", 260);
        fileUploadUtils.upload(filePaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> backFiles = new ArrayList<>();
                            // Server results are read in order, and the first entry marked as
                            // failed shows its message and stops the loop; only entries before it
                            // are kept.
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                    backFiles.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }

                            // Returned paths are paired by index with the local names in
                            // `selectedFilePaths`, so the result order must match the upload
                            // order.
                            for (int i = 0; i < backFiles.size(); i++) {
                                StringBuffer buffer = new StringBuffer();
                                buffer.append(FileUtils.getFileName(selectedFilePaths.get(i)));
                                buffer.append("|");
                                buffer.append(backFiles.get(i));
                                fileList.add(buffer.toString());
                            }
                            fileAdapter.setData(fileList);
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                    // Cleared after each response so the next pick starts from an empty list.
                    selectedFilePaths.clear();
                }
            }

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
        });
    }

    private void compressAndUpload(File file) {
        // Compresses the captured photo with Luban's third gear under a timestamped name, then
        // adds the result to the batch and uploads it.
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setFilename(System.currentTimeMillis() + "")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Rotation is fixed on the compressed copy, which is the file that gets
                        // uploaded.
                        fixImageDegree(file);
                        compressedPaths.add(file.getAbsolutePath());
                        uploadImages(compressedPaths);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression ends the batch here, since no upload, and therefore
                        // no `onFinished`, will follow.
                        hideLoadingDialog();
                        uploading = false;
                    }
                }).launch();
    }

    /**
     * 上传图片到服务器
     */
    private void uploadImages(ArrayList<String> compressedPaths) {
        // Uploads every path in the batch. Successful server paths are appended to `imagePaths`,
        // and the batch and flag are reset when the request ends.
        Toast.makeText(this, R.string.uploading_pictures, Toast.LENGTH_SHORT).show();
        FileUploadUtils fileUploadUtils = new FileUploadUtils();
        Map<String, Object> params = new HashMap<>();
        params.put("organizationId", getPreferences().getOrganizationId());
        params.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        params.put("userId", getPreferences().getUserId());
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("serviceNetworkType", getPreferences().getServiceNetworkType());
        if (correlated) {
            params.put("correlationId", fromBean.getID());
        } else {
            params.put("correlationId", "");
        }
        params.put("fileType", 1);
        params.put("type", 260);
        fileUploadUtils.upload(compressedPaths, params, ConstantValue.uploadResourceFilesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            BaseUploadFilesBean baseUploadFilesBean = gson.fromJson(result, BaseUploadFilesBean.class);
                            List<String> backImages = new ArrayList<>();
                            for (int i = 0; i < baseUploadFilesBean.getResultValue().size(); i++) {
                                if (baseUploadFilesBean.getResultValue().get(i).getResult() == 0) {
                                    backImages.add(baseUploadFilesBean.getResultValue().get(i).getFilePath());
                                    if (!TextUtils.isEmpty(baseUploadFilesBean.getResultValue().get(i).getTipsMsg())) {
                                        showToast(baseUploadFilesBean.getResultValue().get(i).getTipsMsg());
                                    }
                                } else {
                                    showToast(baseUploadFilesBean.getResultValue().get(i).getMessage());
                                    break;
                                }
                            }
                            // Server paths are appended, not substituted, so existing images stay,
                            // and the grid always shows the server copies.
                            imagePaths.addAll(backImages);
                            imageAdapter.setData(imagePaths);
                            if (imagePaths != null && imagePaths.size() > 0) {
                                gridview_image.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A rejected batch is discarded right away; `onFinished` clears it
                            // again in any case.
                            compressedPaths.clear();
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(getString(R.string.upload_failure));
                    }
                }
            }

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
                // Clearing here, on every outcome, keeps a failed batch from being sent again
                // along with the next photo.
                compressedPaths.clear();
                // Reopens the camera and album options once this batch has finished.
                uploading = false;
            }
        });
    }

    private void fixImageDegree(File file) {
        // Applies any needed rotation to the file in place; an IOException is only logged, and the
        // file is still uploaded.
        try {
            BitmapDegreeUtils.rotateImageIfNeeded(mContext, file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
